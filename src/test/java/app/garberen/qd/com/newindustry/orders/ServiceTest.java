package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Business_ReceiptList_end_details;
import app.garberen.qd.com.newindustry.MainActivity;
import app.garberen.qd.com.newindustry.NewRequirement;
import app.garberen.qd.com.newindustry.OrderDetails;
import app.garberen.qd.com.newindustry.Order_Record;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReceiptDetails;
import app.garberen.qd.com.newindustry.ReceiptEndDetails;
import app.garberen.qd.com.newindustry.ReceiptListActivity;
import app.garberen.qd.com.newindustry.ReceiptList_Wait;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.ServiceProvide_Info;
import app.garberen.qd.com.newindustry.ServieceProvide_List;
import app.garberen.qd.com.newindustry.Fragment.LatestFragment;
import standin.WebApiStandIn;

/** Following the service of an order: its servicer, a change of servicer, the end; the order lists by type. */
public class ServiceTest extends AppTest {

    @Test
    public void theChosenServicerIsChangedAndFinishesSeenOnBothSides() {
        Map<String, Object> me = account("13900000009", "secret9");
        Map<String, Object> first = servicer("13700000007", "s7", "青岛知信服务");
        Map<String, Object> second = servicer("13600000006", "p6", "青岛远航服务");
        Map<String, Object> order = OrdersTest.demand(me.get("id"), "601", 4, "商标注册代办");
        Map<String, Object> taken = took(me, first);
        took(me, second);
        order.put("Choice_userID", first.get("id")); // as choosing it left the order (OrdersTest)
        order.put("Choice_listID", taken.get("id"));

        Orders.login("13900000009", "secret9");
        ReceiptDetails details = inService();
        Screens.waitFor("服务商：青岛知信服务");
        Screens.click(details.findViewById(R.id.service_button_change));
        Screens.click(Orders.view(R.id.Reason_2));
        Screens.click(Orders.view(R.id.button));
        Intent toList = started(details);
        assertEquals(2, toList.getIntExtra("switchId", 0));
        assertEquals("该服务商正在为你服务", choose(toList, 0));
        assertEquals("切换成功", choose(toList, 1));
        assertEquals(second.get("id"), WebApiStandIn.store().records("Orders/Orders").get(0).get("Choice_userID"));

        details = inService();
        Screens.waitFor("服务商：青岛远航服务");
        Screens.click(details.findViewById(R.id.service_button_finish));
        AlertDialog ask = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ask = d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : ask;
        }
        Screens.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.click(Orders.view(R.id.submit));
        assertEquals("评价完成", toast());

        NewRequirement mine = OrdersTest.requirements();
        Screens.click(mine.findViewById(R.id.page4));
        Orders.click(mine, "查看");
        follow(mine, ReceiptEndDetails.class);
        Screens.waitFor("服务商：青岛远航服务");

        Orders.login("13600000006", "p6");
        MainActivity work = Orders.workbench();
        Screens.click(work.findViewById(R.id.workbench1));
        Order_Record record = follow(work, Order_Record.class);
        Orders.click(record, "查看");
        Business_ReceiptList_end_details done = follow(record, Business_ReceiptList_end_details.class);
        Screens.waitFor("商标注册代办");
        assertEquals(View.GONE, done.findViewById(R.id.go_evaluate).getVisibility()); // rated already
    }

    /** IndentList answers approved orders, type 0 with one order object per row, other types with a list; UserIndentList by p4. */
    @Test
    public void orderListsAnswerTheShapeEachTypeReads() {
        Map<String, Object> me = Orders.signedIn();
        OrdersTest.order(me.get("id"), "611", 2, "智能水表");
        OrdersTest.order(me.get("id"), "612", 2, "人才公寓项目").putAll(Map.of("oneType", "114", "twoType", "117"));
        OrdersTest.order(me.get("id"), "613", 2, "待审订单").put("isPass", 1); // not approved yet: in no public list

        MainActivity work = Orders.workbench();
        Screens.click(work.findViewById(R.id.more));
        ReceiptListActivity all = follow(work, ReceiptListActivity.class);
        assertEquals(2, rows(all.findViewById(R.id.listview), 2)); // all orders
        Screens.click(all.findViewById(R.id.find_chanpin)); // 找产品: type 116
        assertEquals(1, rows(all.findViewById(R.id.listview), 1));

        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        LatestFragment latest = new LatestFragment();  // projects: type 114
        main.getFragmentManager().beginTransaction().add(R.id.content, latest).commitNow();
        assertEquals(1, rows(latest.getView().findViewById(R.id.listview), 1));
        assertTrue(rows(launch(ReceiptList_Wait.class).findViewById(R.id.listview), 2) >= 2); // p4 0: objects
    }

    /** The projects page pages on (10 a pull-up) to its end; a change of category lists the new one from its own page 1, and a pull-up adds its page 2. */
    @Test
    public void anotherProjectCategoryPagesOnFromItsSecondPage() {
        Orders.signedIn();
        for (int i = 1; i <= 11; i++) {
            OrdersTest.order("61", String.valueOf(620 + i), 2, "人才公寓" + i).putAll(Map.of("oneType", "114", "twoType", "117"));
        }
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        LatestFragment latest = new LatestFragment();
        main.getFragmentManager().beginTransaction().add(R.id.content, latest).commitNow();
        ListView list = latest.getView().findViewById(R.id.listview);
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = latest.getView().findViewById(R.id.refreshLayout);
        for (int shows : new int[] {10, 11, 11}) { // 全部 (114): the first page, a pull-up at its end, one past the last page
            assertEquals(shows, rows(list, shows));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // finishLoadMore(1500)
            pull.autoLoadMore(); // as a pull-up at the list's end
        }
        Screens.settle(300);
        android.widget.GridView categories = latest.getView().findViewById(R.id.gridview);
        categories.performItemClick(categories.getChildAt(1), 1, 1); // 科创人才 (117)
        assertEquals(10, rows(list, 10));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        pull.autoLoadMore();
        assertEquals(11, rows(list, 11));
    }

    /** 待接单 lists each waiting order once, when it opens and again when the user comes back to it. */
    @Test
    public void theWaitingListShowsEachOrderOnce() {
        Map<String, Object> me = Orders.signedIn();
        OrdersTest.order(me.get("id"), "631", 2, "智能水表");
        org.robolectric.android.controller.ActivityController<ReceiptList_Wait> wait = org.robolectric.Robolectric.buildActivity(ReceiptList_Wait.class,
                new Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), ReceiptList_Wait.class.getName())).setup();
        ListView list = wait.get().findViewById(R.id.listview);
        rows(list, 1);
        Screens.settle(500); // both page-1 replies (onCreate's, onResume's) landed
        assertEquals(1, list.getCount());

        wait.pause().stop().restart().resume(); // back from another screen
        Screens.settle(500);
        assertEquals(1, list.getCount());
    }

    /** A tap on a 待接单 row opens that order's details (OrderDetails). */
    @Test
    public void aWaitingOrderOpensItsDetails() {
        Map<String, Object> me = Orders.signedIn();
        OrdersTest.order(me.get("id"), "631", 2, "智能水表");
        ReceiptList_Wait wait = launch(ReceiptList_Wait.class);
        ListView list = wait.findViewById(R.id.listview);
        rows(list, 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        follow(wait, OrderDetails.class);
        Screens.waitFor("智能水表");
    }

    /** An order without types (no relation info): 完善信息 on its details while under review opens nothing (it threw), and another user still takes it (我要接单 threw too). */
    @Test
    public void anOrderWithoutTypesStaysOpenAndIsTaken() {
        Object owner = account("13900000009", "secret9").get("id");
        account("13700000007", "s7");
        Orders.login("13900000009", "secret9");
        OrderDetails mine = launch(OrderDetails.class, untyped("Audit", owner, 1)); // as 我的需求's 审核中 opens it
        org.robolectric.Shadows.shadowOf(mine.getApplication()).clearNextStartedActivities();
        Screens.click(mine.findViewById(R.id.button)); // 完善信息
        assertEquals(null, org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity());

        Orders.login("13700000007", "s7");
        OrderDetails listed = launch(OrderDetails.class, untyped("ZERO", owner, 2)); // as the order list opens it
        Screens.click(listed.findViewById(R.id.button)); // 我要接单
        AlertDialog ask = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ask = d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : ask;
        }
        Screens.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("接单成功", toast());
    }

    /** How a list hands order 521, with no relation info, to its details (FLAG: the list's kind; isPass 1: under review). */
    private static Intent untyped(String flag, Object owner, int isPass) {
        String row = "{\"orderInfo\":[{\"id\":\"521\",\"userid\":\"" + owner + "\",\"title\":\"商标注册代办\",\"isPass\":" + isPass
                + ",\"addTime\":\"/Date(1500000000000)/\",\"detail\":\"尽快办理\",\"shen\":\"暂未选择地址\",\"budget\":\"0.00\"}],\"relationInfo\":[]}";
        return new Intent().putExtra("FLAG", flag)
                .putExtra("ListDetail", new com.google.gson.Gson().fromJson(row, app.garberen.qd.com.newindustry.bean.ReceptionBean.Data.class));
    }

    /** The row count of a list once it has at least {@code expected} rows (or after 10 s). */
    private static int rows(View list, int expected) {
        for (int i = 0; i < 300 && ((ListView) list).getCount() < expected; i++) {
            Screens.settle(30);
        }
        Screens.settle(100); // replies still landing
        return ((ListView) list).getCount();
    }

    /** The signed-in owner's 服务中 page (我的需求, third tab) opens its order. */
    private static ReceiptDetails inService() {
        NewRequirement mine = OrdersTest.requirements();
        Screens.click(mine.findViewById(R.id.page3));
        Orders.click(mine, "查看");
        return follow(mine, ReceiptDetails.class);
    }

    /** Picks the servicer of row {@code row} on the servicer list the change opened; returns the toast. */
    private static String choose(Intent toList, int row) {
        ServieceProvide_List list = launch(ServieceProvide_List.class, toList);
        rows(list.findViewById(R.id.listview), 2);
        Screens.click(((ListView) list.findViewById(R.id.listview)).getChildAt(row).findViewById(R.id.button1));
        ServiceProvide_Info info = follow(list, ServiceProvide_Info.class);
        Screens.click(info.findViewById(R.id.service_button_selection));
        return toast();
    }

    private static Map<String, Object> servicer(String phone, String password, String company) {
        Map<String, Object> s = account(phone, password);
        s.putAll(Map.of("company", company, "linkpeople", "李经理", "address", "市南区", "otherO", "十年经验"));
        return s;
    }

    /** The record taking the order leaves (OrderDetails' 我要接单, see OrdersTest). */
    private static Map<String, Object> took(Map<String, Object> owner, Map<String, Object> servicer) {
        return Orders.row("Orders/UserOrders", "userid", owner.get("id"), "receiveUserId", servicer.get("id"),
                "orderId", "601", "title", "商标注册代办", "addTime", "/Date(1500000000000)/");
    }
}
