package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Map;

import app.garberen.qd.com.newindustry.AboutAllOrderList;
import app.garberen.qd.com.newindustry.ActivitySearch;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.NewProductInfo;
import app.garberen.qd.com.newindustry.OrderBrowseInfo;
import app.garberen.qd.com.newindustry.OrderBrowseList;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.Property.OldSeekP;
import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import standin.WebApiStandIn;

/** The product information pages: my products, and who browsed my orders; the search for orders. */
public class BrowseTest extends AppTest {

    @Test
    public void myProductsTabListsWhatIPublished() {
        Map<String, Object> me = account("13600000006", "p6");
        OrdersTest.order(me.get("id"), "701", 1, "智能水表");
        NewProductInfo info = productInfo(Orders.login("13600000006", "p6"), R.id.m2);
        Screens.waitFor("智能水表");
        assertTrue(info.findViewById(R.id.vp_container) != null);
    }

    /** The home page's search lists the orders whose title holds the words, 10 a page: a pull-up adds the next ones. */
    @Test
    public void theSearchFindsOrdersByTheirTitle() {
        for (int i = 1; i <= 12; i++) {
            OrdersTest.order("61", String.valueOf(800 + i), 2, "智能水表" + i);
        }
        OrdersTest.order("61", "820", 2, "厂房租赁");
        ActivitySearch search = launch(ActivitySearch.class); // as the home page's search opens it
        type(search, R.id.ed_search, "水表");
        Screens.click(search.findViewById(R.id.imageView));
        String shown = Screens.waitFor("#title \"智能水表");
        assertFalse(shown, shown.contains("厂房租赁"));
        androidx.recyclerview.widget.RecyclerView.Adapter<?> rows = ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter();
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = search.findViewById(R.id.refreshLayout);
        for (int shows : new int[] {10, 12, 12}) { // the first page, a pull-up at its end, one past the last page
            until(() -> rows.getItemCount() >= shows);
            Screens.settle(200);
            org.junit.Assert.assertEquals(shows, rows.getItemCount());
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the load-more's finishLoadMore(1000)
            pull.autoLoadMore(); // as a pull-up at the list's end
        }
    }

    @Test
    public void aVisitOfMyOrderShowsInMyBrowseHistory() {
        Map<String, Object> owner = account("13600000006", "p6");
        OrdersTest.order(owner.get("id"), "702", 2, "厂房租赁");
        AppTest.signIn("13500000005", "v5");
        String row = "{\"orderInfo\":{\"id\":\"702\",\"userid\":\"" + owner.get("id") + "\",\"title\":\"厂房租赁\","
                + "\"addTime\":\"/Date(1500000000000)/\",\"detail\":\"三层\",\"shen\":\"暂未选择地址\",\"budget\":\"0.00\"},"
                + "\"relationInfo\":[{\"name\":\"产品\",\"orderTypeId\":\"116\"}]}";
        launch(AboutAllOrderList.class, new Intent().putExtra("ListDetail", new Gson().fromJson(row, TypeReceptionBean.Data.class)));
        long deadline = System.currentTimeMillis() + 10_000;
        while (WebApiStandIn.store().records("Orders/OrderBrowse").isEmpty() && System.currentTimeMillis() < deadline) {
            Screens.settle(30);
        }

        NewProductInfo info = productInfo(Orders.login("13600000006", "p6"), R.id.m4);
        Screens.waitFor("用户：13500000005");
        ListView rows = null;
        for (android.view.View root : Screens.windows()) {
            android.view.View v = root.findViewById(R.id.listview);
            if (v instanceof ListView && ((ListView) v).getCount() > 0 && v.isShown()) {
                rows = (ListView) v;
            }
        }
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        OrderBrowseInfo visit = follow(info, OrderBrowseInfo.class);
        String shown = Screens.waitFor("厂房租赁"); // filled once the order's detail is back
        assertTrue(shown, shown.contains("厂房租赁") && shown.contains("联系人：13500000005"));
    }

    /** A visit's page shows the visitor while the server has yet to answer (it waited for the order's detail on the main thread) and the order once it comes; a visit of an order deleted since shows the visitor only (it threw). */
    @Test
    public void aVisitShowsBeforeItsOrderComesAndWithoutIt() {
        OrdersTest.order("61", "704", 2, "厂房租赁");
        synchronized (WebApiStandIn.store()) { // the stand-in answers nothing meanwhile
            launch(OrderBrowseInfo.class, visit("704", "13500000005"));
            Screens.waitFor("联系人：13500000005");
        }
        Screens.waitFor("厂房租赁");
        launch(OrderBrowseInfo.class, visit("799", "13400000004")); // no such order any more
        Screens.settle(300);
        Screens.waitFor("联系人：13400000004");
    }

    /** A visit of an order, as the browse lists hand it to its page. */
    private static Intent visit(String orderId, String visitor) {
        String row = "{\"orderId\":\"" + orderId + "\",\"people\":\"" + visitor + "\",\"phone\":\"" + visitor + "\",\"addTime\":\"/Date(1500000000000)/\"}";
        return new Intent().putExtra("Info", new Gson().fromJson(row, app.garberen.qd.com.newindustry.bean.MessageBean.Data.class));
    }

    /** The older list of my orders' visits (OrderBrowseList) shows a visit with its order's title, and a pull-down shows a new visit. */
    @Test
    public void theOrderBrowseListShowsVisitsWithTheirOrderAfterARefresh() {
        Map<String, Object> owner = account("13600000006", "p6");
        OrdersTest.order(owner.get("id"), "703", 2, "厂房租赁");
        Orders.row("Orders/OrderBrowse", "orderId", "703", "severid", owner.get("id"), "people", "13500000005", "addTime", "/Date(1500000000000)/");
        Orders.login("13600000006", "p6");
        OrderBrowseList list = launch(OrderBrowseList.class);
        Orders.shown(list, "用户：13500000005");
        Orders.shown(list, "厂房租赁");
        Orders.row("Orders/OrderBrowse", "orderId", "703", "severid", owner.get("id"), "people", "13400000004", "addTime", "/Date(1500000000000)/");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        Orders.shown(list, "用户：13400000004");
    }

    /** Home page → 融资空间 (OldSeekP) → 个人中心 tile → NewProductInfo on that tile's tab. */
    private static NewProductInfo productInfo(Activity main, int tile) {
        Screens.click(main.findViewById(R.id.go_online));
        OldSeekP seek = follow(main, OldSeekP.class);
        Screens.click(seek.findViewById(tile));
        return follow(seek, NewProductInfo.class);
    }
}
