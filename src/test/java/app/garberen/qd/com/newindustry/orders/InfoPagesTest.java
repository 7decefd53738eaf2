/*
 * Robolectric tests of the workbench's information pages: my requirements, my projects and my
 * services. Each test puts records into the WebApiStandIn store with Orders.row or the OrdersTest
 * helpers, signs a user in, and only then opens the page through Orders.workbench, which taps an
 * entry on the legacy main screen's workbench tab. The tests then check which rows each tab lists,
 * which screen a row's button starts, or which records a tap writes or removes. The store and the
 * signed-in account are the state shared between the seeding steps and the screens.
 */
package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.NewProjectInfo;
import app.garberen.qd.com.newindustry.NewRequirement;
import app.garberen.qd.com.newindustry.NewServiceInfo;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReceiptDetails;
import app.garberen.qd.com.newindustry.Screens;
import standin.WebApiStandIn;

/** The workbench's information pages: my requirements, my projects, my services, each with its tabs. */
public class InfoPagesTest extends AppTest {
    /**
     * One addTime for every record here, in the /Date(ms)/ form the web API's JSON uses, so no two
     * rows differ by time.
     */
    private static final String TIME = "/Date(1500000000000)/";

    @Test
    public void requirementTabsListMyOrdersByState() {
        // Signs in as 13900000009 through the login screen; the records below are owned by that
        // account's id.
        Map<String, Object> me = profile(Orders.signedIn());
        // Two demands in different states: the first tab should list only the status-1 one, and
        // the third tab (page3) only the status-4 one.
        OrdersTest.demand(me.get("id"), "601", 1, "待审核的需求");
        OrdersTest.demand(me.get("id"), "602", 4, "服务中的需求");
        NewRequirement mine = Orders.workbench(R.id.requirement, NewRequirement.class);
        Orders.shown(mine, "待审核的需求");
        // find walks the whole decor view, hidden views included, so null means the status-4 row
        // is not in the tree at all, not merely out of sight.
        assertEquals(null, find(mine.getWindow().getDecorView(), "服务中的需求"));

        Screens.click(mine.findViewById(R.id.page3));
        // The title's parent is the list row, and button1 is looked up inside that row so the
        // click hits this order's button.
        View row = (View) Orders.shown(mine, "服务中的需求").getParent();
        // The chosen tab's text turns #4192F2 and the tab left behind goes back to #666666.
        assertEquals(Color.parseColor("#4192F2"), ((TextView) mine.findViewById(R.id.page3)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) mine.findViewById(R.id.page1)).getCurrentTextColor());
        Screens.click(row.findViewById(R.id.button1));
        assertEquals(ReceiptDetails.class.getName(), started(mine).getComponent().getClassName());
    }

    @Test
    public void projectInfoListsMyProjectsWhoDockedAndWhatIApplied() {
        Map<String, Object> me = profile(Orders.signedIn());
        Map<String, Object> other = account("13700000007", "s7");
        // One project of mine, kept to check that the projects list shows it and hands its id to
        // the details.
        Map<String, Object> project = Orders.row("Orders/Orders", "userid", me.get("id"), "oneType", "114", "twoType", "118",
                "title", "智能农机", "addTime", TIME, "isPass", "1", "hitsCount", "0", "detail", "");
        Orders.row("Orders/UserOrders", "userid", me.get("id"), "receiveUserId", other.get("id"), "orderId", project.get("id"),
                "title", "智能农机", "other2", "4", "addTime", TIME);
        Orders.row("Orders/UserOrders", "userid", other.get("id"), "receiveUserId", me.get("id"), "orderId", "888",
                "title", "文创园区", "other2", "5", "addTime", TIME);
        NewProjectInfo info = Orders.workbench(R.id.projectM, NewProjectInfo.class);

        String shown = Screens.waitFor("对接者：13700000007");
        // The 对接者 shown is the other account, never my own 13900000009.
        assertFalse(shown, shown.contains("对接者：13900000009"));
        Screens.waitFor("对接项目：智能农机");
        Screens.waitFor("对接类型：落地对接");
        Screens.waitFor("对接类型：融资对接");
        // Orders.view picks listview3 from the newest window that shows it. It must hold exactly
        // one row, the project seeded above.
        ListView projects = (ListView) Orders.view(R.id.listview3);
        assertEquals(1, projects.getCount());
        Screens.click(projects.getChildAt(0).findViewById(R.id.button1));
        android.content.Intent detail = started(info);
        assertEquals(ProJectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The details screen gets the project's store id as a string in the Flag extra.
        assertEquals(String.valueOf(project.get("id")), detail.getStringExtra("Flag"));
    }

    @Test
    public void anOrderSentToMeIsTakenAndThenInMyServiceManagement() {
        Map<String, Object> owner = account("13900000009", "secret9");
        OrdersTest.order(owner.get("id"), "701", 2, "商标注册代办");
        Map<String, Object> me = profile(account("13700000007", "s7"));
        Orders.row("Orders/UserSendOrders", "userid", me.get("id"), "orderId", "701", "addTime", TIME);
        Orders.login("13700000007", "s7");
        NewServiceInfo info = Orders.workbench(R.id.service, NewServiceInfo.class);
        Screens.click(((View) Orders.shown(info, "商标注册代办").getParent()).findViewById(R.id.button1));
        // Confirms the question dialog that 接单 opens.
        Orders.click("确定");
        // The toast comes after the server answers, so the test polls for it.
        until(() -> "接单成功".equals(toast()));
        assertEquals("接单成功", toast());
        // Taking the order creates a UserOrders record whose receiveUserId is my id.
        assertEquals(String.valueOf(me.get("id")),
                String.valueOf(WebApiStandIn.store().records("Orders/UserOrders").get(0).get("receiveUserId")));

        // Reopens the service page from a new main screen. The loop polls for at most 200 × 50 ms
        // = 10 s until listview3, the orders being served, fills.
        ListView serving = Orders.workbench(R.id.service, NewServiceInfo.class).findViewById(R.id.listview3);
        for (int i = 0; i < 200 && serving.getCount() == 0; i++) {
            Screens.settle(50);
        }
        assertEquals(1, serving.getCount());
    }

    /** 接单 on the first of two orders sent to me takes that order, not the row bound last. */
    @Test
    public void takingAnOrderTakesThatRowsOrder() {
        Map<String, Object> owner = account("13900000009", "secret9");
        OrdersTest.order(owner.get("id"), "701", 2, "商标注册代办");
        OrdersTest.order(owner.get("id"), "702", 2, "代理记账");
        Map<String, Object> me = profile(account("13700000007", "s7"));
        Orders.row("Orders/UserSendOrders", "userid", me.get("id"), "orderId", "701", "addTime", TIME);
        // Two sent orders, so a click on the first row can be told apart from one on the
        // last-bound row.
        Orders.row("Orders/UserSendOrders", "userid", me.get("id"), "orderId", "702", "addTime", TIME);
        Orders.login("13700000007", "s7");
        NewServiceInfo info = Orders.workbench(R.id.service, NewServiceInfo.class);
        // Waits for the second order too, so both rows are bound before the first row's button is
        // clicked.
        Orders.shown(info, "代理记账");
        Screens.click(((View) Orders.shown(info, "商标注册代办").getParent()).findViewById(R.id.button1));
        Orders.click("确定");
        until(() -> "接单成功".equals(toast()));
        // The taken record must name 701, the order whose row was clicked.
        assertEquals("701", String.valueOf(WebApiStandIn.store().records("Orders/UserOrders").get(0).get("orderId")));
    }

    /** 拒单 takes the refused order off my list. */
    @Test
    public void aRefusedOrderLeavesTheList() {
        Map<String, Object> owner = account("13900000009", "secret9");
        OrdersTest.order(owner.get("id"), "701", 2, "商标注册代办");
        Map<String, Object> me = profile(account("13700000007", "s7"));
        Orders.row("Orders/UserSendOrders", "userid", me.get("id"), "orderId", "701", "addTime", TIME);
        Orders.login("13700000007", "s7");
        NewServiceInfo info = Orders.workbench(R.id.service, NewServiceInfo.class);
        // button2 of the row is 拒单.
        Screens.click(((View) Orders.shown(info, "商标注册代办").getParent()).findViewById(R.id.button2));
        Orders.click("确定");
        until(() -> "拒单成功".equals(toast()));
        // Refusing deletes the UserSendOrders record, and listview1 is then empty.
        assertEquals(true, WebApiStandIn.store().records("Orders/UserSendOrders").isEmpty());
        assertEquals(0, ((ListView) info.findViewById(R.id.listview1)).getCount());
    }

    /** The view with this text anywhere in the tree, shown or not. */
    private static View find(View v, String text) {
        // Matches the whole text exactly. Unlike Orders.find it ignores visibility, so it also
        // finds rows on tabs not shown.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first in child order; a view that is not a ViewGroup ends the loop at once. The
        // first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
