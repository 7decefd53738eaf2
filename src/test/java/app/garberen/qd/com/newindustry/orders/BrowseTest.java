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

    /** The home page's search lists the orders whose title holds the words. */
    @Test
    public void theSearchFindsOrdersByTheirTitle() {
        OrdersTest.order("61", "801", 2, "智能水表");
        OrdersTest.order("61", "802", 2, "厂房租赁");
        ActivitySearch search = launch(ActivitySearch.class); // as the home page's search opens it
        type(search, R.id.ed_search, "水表");
        Screens.click(search.findViewById(R.id.imageView));
        String shown = Screens.waitFor("#title \"智能水表");
        assertFalse(shown, shown.contains("厂房租赁"));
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
        String shown = Screens.text();
        assertTrue(shown, shown.contains("厂房租赁") && shown.contains("联系人：13500000005"));
    }

    /** Home page → 融资空间 (OldSeekP) → 个人中心 tile → NewProductInfo on that tile's tab. */
    private static NewProductInfo productInfo(Activity main, int tile) {
        Screens.click(main.findViewById(R.id.go_online));
        OldSeekP seek = follow(main, OldSeekP.class);
        Screens.click(seek.findViewById(tile));
        return follow(seek, NewProductInfo.class);
    }
}
