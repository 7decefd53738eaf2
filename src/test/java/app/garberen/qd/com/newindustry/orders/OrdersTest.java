package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Fragment.Page3Fragment;
import app.garberen.qd.com.newindustry.Fragment.Page4Fragment;
import app.garberen.qd.com.newindustry.NewRequirement;
import app.garberen.qd.com.newindustry.OrderDetails;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReceiptListActivity;
import app.garberen.qd.com.newindustry.ReceiptEndDetails;
import app.garberen.qd.com.newindustry.Requirement_Perfect_information;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.ServiceProvide_Info;
import standin.WebApiStandIn;

/** My requirements (my demands only): choose the servicer of a waiting order, rate a finished one, edit one; an order's types on its details. */
public class OrdersTest extends AppTest {

    @Test
    public void aServicerTakesMyOrderAndIChooseIt() {
        Map<String, Object> me = account("13900000009", "secret9");
        Map<String, Object> servicer = account("13700000007", "s7");
        // Profile fields that the servicer's row and ServiceProvide_Info are expected to show.
        servicer.putAll(map("company", "青岛知信服务", "linkpeople", "李经理", "address", "市南区", "otherO", "十年经验"));
        demand(me.get("id"), "501", 2, "商标注册代办");
        Orders.login("13700000007", "s7");
        // Taken while the servicer is signed in; the owner signs in again before choosing.
        assertEquals("接单成功", take("501", me.get("id")));

        Orders.login("13900000009", "secret9");
        NewRequirement mine = requirements();
        // page2 is the tab where the taken order waits for its servicer to be chosen.
        Screens.click(mine.findViewById(R.id.page2));
        Orders.click("查看");
        OrderDetails order = follow(mine, OrderDetails.class);
        Screens.waitFor("青岛知信服务");
        Orders.click("选择");  // the row's button
        ServiceProvide_Info info = follow(order, ServiceProvide_Info.class);
        assertTrue(Screens.text().contains("用户名：李经理"));
        Screens.click(info.findViewById(R.id.service_button_selection));

        assertEquals("选择成功", toast());
        // Choosing writes the servicer's id into Choice_userID of the order's record.
        assertEquals(String.valueOf(servicer.get("id")),
                String.valueOf(WebApiStandIn.store().records("Orders/Orders").get(0).get("Choice_userID")));
        assertEquals("4", WebApiStandIn.store().records("Orders/Orders").get(0).get("status")); // in service
    }

    /** A servicer who never filled in a profile opens under its account, its region not filled in; a pull-up past the servicers' last page ends their paging. */
    @Test
    public void aServicerWithoutAProfileOpens() {
        Map<String, Object> me = account("13900000009", "secret9");
        // The servicer account has no profile fields, so its row shows the account's phone number.
        account("13700000007", "s7");
        demand(me.get("id"), "501", 2, "商标注册代办");
        Orders.login("13700000007", "s7");
        take("501", me.get("id"));
        Orders.login("13900000009", "secret9");
        NewRequirement mine = requirements();
        Screens.click(mine.findViewById(R.id.page2));
        Orders.click("查看");
        OrderDetails order = follow(mine, OrderDetails.class);
        Screens.waitFor("13700000007"); // the row names the servicer by its account
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = order.findViewById(R.id.refreshLayout);
        pull.autoLoadMore(); // page 2: 暂无数据
        Screens.settle(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // finishLoadMore(1500)
        // A second autoLoadMore must not start once the servicers' paging has ended.
        assertTrue(!pull.autoLoadMore());
        Orders.click("选择");
        follow(order, ServiceProvide_Info.class);
        assertTrue(Screens.text().contains("所属区域：暂未填写"));
    }

    @Test
    public void anOrderIsTakenOnceAndNeverByItsOwner() {
        Map<String, Object> me = account("13900000009", "secret9");
        account("13700000007", "s7");
        order(me.get("id"), "503", 2, "专利申请");
        Orders.login("13900000009", "secret9");
        // The owner can't take an own order, a servicer takes it once, and a second take is
        // refused; only one UserOrders record is left.
        assertEquals("无法接取自己的订单", take("503", me.get("id")));
        Orders.login("13700000007", "s7");
        assertEquals("接单成功", take("503", me.get("id")));
        assertEquals("你已经接过此单", take("503", me.get("id")));
        assertEquals(1, WebApiStandIn.store().records("Orders/UserOrders").size());
    }

    /** Takes an order from the order list's detail page (我要接单, then 确定); returns the toast. */
    static String take(String id, Object owner) {
        // The order as the order list hands it to its detail page: a ReceptionBean.Data parsed
        // from JSON, with orderInfo as a one-element array. The page is opened with FLAG set to
        // ZERO.
        String row = "{\"orderInfo\":[{\"id\":\"" + id + "\",\"userid\":\"" + owner + "\",\"title\":\"订单\",\"isPass\":2,"
                + "\"addTime\":\"/Date(1500000000000)/\",\"detail\":\"尽快办理\",\"shen\":\"暂未选择地址\",\"budget\":\"0.00\"}],"
                + "\"relationInfo\":[{\"name\":\"发需求\",\"orderTypeId\":\"6\"}]}";
        OrderDetails details = launch(OrderDetails.class, new android.content.Intent().putExtra("FLAG", "ZERO")
                .putExtra("ListDetail", new com.google.gson.Gson().fromJson(row, app.garberen.qd.com.newindustry.bean.ReceptionBean.Data.class)));
        // Clears earlier toasts so toast() below returns this take's answer.
        org.robolectric.shadows.ShadowToast.reset();
        Screens.click(details.findViewById(R.id.button));
        // Keeps the last AlertDialog still showing among all dialogs shown so far.
        android.app.AlertDialog ask = null;  // the page's question, not a loading dialog of another screen
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            ask = d instanceof android.app.AlertDialog && d.isShowing() ? (android.app.AlertDialog) d : ask;
        }
        Screens.click(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Lets the server's answer and its toast arrive.
        Screens.settle(100);
        return toast();
    }

    @Test
    public void rateAFinishedOrder() {
        Map<String, Object> me = Orders.signedIn();
        // Status 5 marks the order finished, and Choice_userID names the servicer being rated.
        demand(me.get("id"), "502", 5, "园区厂房选址").put("Choice_userID", account("13700000007", "s7").get("id"));
        NewRequirement mine = requirements();
        // page4 is the tab of finished orders.
        Screens.click(mine.findViewById(R.id.page4));
        Orders.click("查看");
        ReceiptEndDetails done = follow(mine, ReceiptEndDetails.class);
        Screens.waitFor("还未评价");
        Screens.click(done.findViewById(R.id.go_evaluate));
        // The third star is stored as oClass "2", as the last assertion checks.
        Screens.click(Orders.view(R.id.eva_star3));
        Screens.click(Orders.view(R.id.submit));

        assertEquals("评价完成", toast());
        // The details page closes after rating. Rebuilt from the same intent, it hides go_evaluate
        // because the Evaluate record now exists.
        assertTrue(done.isFinishing());
        ReceiptEndDetails again = Robolectric.buildActivity(ReceiptEndDetails.class, done.getIntent()).setup().get();
        assertEquals(android.view.View.GONE, again.findViewById(R.id.go_evaluate).getVisibility());
        assertEquals("2", String.valueOf(WebApiStandIn.store().records("Orders/Evaluate").get(0).get("oClass")));
    }

    /** 服务中 and 已完成: a pull-up past the last page ends the paging, so the next pull-up only says there is no more. */
    @Test
    public void inServiceAndFinishedOrdersStopPagingAfterTheLastPage() {
        Map<String, Object> me = Orders.signedIn();
        demand(me.get("id"), "509", 4, "求租三百平厂房");
        demand(me.get("id"), "510", 5, "园区厂房选址");
        NewRequirement mine = requirements();
        // Each entry holds a tab id, a title that tab should show, and the fragment class that
        // shows it.
        for (Object[] tab : new Object[][] {{R.id.page3, "求租三百平厂房", Page3Fragment.class}, {R.id.page4, "园区厂房选址", Page4Fragment.class}}) {
            Screens.click(mine.findViewById((Integer) tab[0]));
            Orders.shown(mine, (String) tab[1]);
            androidx.fragment.app.Fragment page = null;
            // Picks the fragment of the tab's exact class, the last one if several match, so the
            // refresh layout comes from that tab.
            for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
                page = tab[2].equals(f.getClass()) ? f : page;
            }
            com.scwang.smartrefresh.layout.SmartRefreshLayout pull = page.getView().findViewById(R.id.refreshLayout);
            pull.autoLoadMore(); // page 2: 暂无数据
            Screens.settle(500);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // finishLoadMore(1500)
            assertTrue(tab[1] + "", !pull.autoLoadMore());
        }
    }

    @Test
    public void aPublishedDemandShowsItsKindOnMyRequirements() {
        Map<String, Object> me = Orders.signedIn();
        demand(me.get("id"), "504", 1, "求租三百平厂房");
        NewRequirement mine = requirements();
        // A demand's types (2, 68) must show as 发需求 in the row's Tips1.
        android.view.View row = rowHolding(Orders.shown(mine, "求租三百平厂房"), R.id.Tips1);
        assertEquals("发需求", ((android.widget.TextView) row.findViewById(R.id.Tips1)).getText().toString());
    }

    @Test
    public void anEditedDemandShowsItsNewBudgetAndText() {
        Map<String, Object> me = Orders.signedIn();
        demand(me.get("id"), "508", 1, "求租三百平厂房").put("isPass", 3); // 未通过: its details offer 修改信息
        NewRequirement mine = requirements();
        Screens.click(rowHolding(Orders.shown(mine, "求租三百平厂房"), R.id.button1).findViewById(R.id.button1)); // 查看
        OrderDetails order = follow(mine, OrderDetails.class);
        Screens.click(order.findViewById(R.id.button)); // 修改信息
        Requirement_Perfect_information edit = follow(order, Requirement_Perfect_information.class);
        // Picks an area and confirms its dialog, so the form has an area.
        Screens.click(edit.findViewById(R.id.choose_Area));
        Orders.click("确定");
        pickDemandType(edit);
        type(edit, R.id.edit_budget, "30000");
        type(edit, R.id.input_Content, "求租五百平厂房，层高八米");
        Screens.click(edit.findViewById(R.id.button));
        assertEquals("提交成功", toast());

        // The title is left unchanged, so the row is found again by it; the details must show the
        // new budget and text.
        mine = requirements();
        Screens.click(rowHolding(Orders.shown(mine, "求租三百平厂房"), R.id.button1).findViewById(R.id.button1));
        follow(mine, OrderDetails.class);
        assertTrue(Screens.waitFor("预算： 30000").contains("求租五百平厂房，层高八米"));
    }

    @Test
    public void myRequirementsListMyDemandsNotMyServices() {
        Map<String, Object> me = Orders.signedIn();
        demand(me.get("id"), "505", 2, "求租三百平厂房");
        // An order of mine with service types, which must not appear among my requirements.
        order(me.get("id"), "506", 2, "代办营业执照").putAll(map("oneType", "3", "twoType", "11")); // a service of mine
        NewRequirement mine = requirements();
        Screens.click(mine.findViewById(R.id.page2)); // 待服务
        android.view.View list = Orders.shown(mine, "求租三百平厂房");
        // Climbs from the title up to its ListView, so the count covers the whole tab.
        while (!(list instanceof android.widget.ListView)) {
            list = (android.view.View) list.getParent();
        }
        Screens.settle(100);
        // Only the demand is listed, not the service.
        assertEquals(1, ((android.widget.ListView) list).getCount());
    }

    @Test
    public void aServiceShowsItsTypeOnItsDetails() {
        Map<String, Object> me = Orders.signedIn();
        // Four type levels are stored as 发服务 sends them; the details show the kind as 服务机构 and the
        // second level as 工商服务.
        order(me.get("id"), "507", 2, "代办营业执照").putAll(map("oneType", "3", "twoType", "11", "threeType", "78", "fourType", "80")); // 工商服务, as 发服务 sends it
        // The workbench's more entry opens the order list, whose find_fuwu tab lists services.
        ReceiptListActivity list = Orders.workbench(R.id.more, ReceiptListActivity.class);
        Screens.click(list.findViewById(R.id.find_fuwu));
        Screens.click(rowHolding(Orders.shown(list, "代办营业执照"), R.id.button1).findViewById(R.id.button1));
        OrderDetails details = follow(list, OrderDetails.class);
        Screens.waitFor("代办营业执照");
        assertEquals("服务机构", ((android.widget.TextView) details.findViewById(R.id.Tips1)).getText().toString());
        assertEquals("工商服务", ((android.widget.TextView) details.findViewById(R.id.Tips3)).getText().toString());
    }

    /** The list row that a shown text lies in: its nearest enclosing view holding {@code id}. */
    private static android.view.View rowHolding(android.view.View shown, int id) {
        // findViewById also checks the view itself, so a shown view that already holds the id is
        // returned as it is; otherwise the walk goes up parent by parent.
        android.view.View row = shown;
        while (row.findViewById(id) == null) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** The workbench page of the legacy main screen, with its 我的需求 entry. */
    static NewRequirement requirements() {
        // Builds a new legacy main screen on every call, so the list loads again with what the
        // store holds now.
        return Orders.workbench(R.id.requirement, NewRequirement.class);
    }

    /** An order the user published, as the web API holds it. */
    static Map<String, Object> order(Object owner, String id, int status, String title) {
        // Defaults: isPass 2, types 116/118, other2 "0", budget 5000. Callers adjust the returned
        // record with put or putAll.
        return Orders.row("Orders/Orders", "id", id, "userid", owner, "status", status, "title", title,
                "addTime", "/Date(1500000000000)/", "isPass", 2, "phone", "13900000009", "people", "张女士",
                "budget", "5000", "detail", "尽快办理", "shen", "暂未选择地址", "oneType", "116", "twoType", "118", "other1", "", "other2", "0");
    }

    /** A demand (发需求) the user published, as the web API holds it. */
    static Map<String, Object> demand(Object owner, String id, int status, String title) {
        Map<String, Object> d = order(owner, id, status, title);
        // Replaces the types with 2/68, which my requirements show as 发需求.
        d.putAll(map("oneType", "2", "twoType", "68"));
        return d;
    }

    /**
     * Arguments come in name, value pairs; an odd count throws at kv[i + 1].
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
