package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.AddLoadBearing;
import app.garberen.qd.com.newindustry.Property.Appointment_Off;
import app.garberen.qd.com.newindustry.Property.Carrier_detail;
import app.garberen.qd.com.newindustry.Property.ChangeBearingList;
import app.garberen.qd.com.newindustry.Property.MyCarrierOrderList;
import app.garberen.qd.com.newindustry.Property.OptionalList;
import app.garberen.qd.com.newindustry.Property.PreviewOrder;
import app.garberen.qd.com.newindustry.Property.Scard_detail;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardP;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardPer;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** Booking orders of the space service card: booking a workspace, the list, the detail, a comment, a cancel, the owner's answer and a delay. */
public class CarrierTest extends AppTest {
    static final String PHONE = "13900000020";

    static String user() {
        return SaveGetUserInfo.getUserinfo(org.robolectric.RuntimeEnvironment.getApplication(), 0).get("userId");
    }

    static Map<String, Object> order(String name, String status, String start) {
        return Vip.row("KP_ORDER", "USERID", user(), "NAME", name, "CODE", "KP" + name.length(), "ORDERSTATUS1", status,
                "APPOINTSTARTTIME", start, "ORDERPRICE", "150.00", "IMAGEURL", "room.png");
    }

    /** The user's order list, opened from the card's last tab as the app opens it. */
    static MyCarrierOrderList orders() {
        return orders(R.id.order_1);
    }

    /** Opens one of the user's order tiles. */
    static MyCarrierOrderList orders(int tile) {
        Service_Card card = launch(Service_Card.class);
        ((TabLayout) card.findViewById(R.id.tab_collect)).getTabAt(3).select();
        Screens.settle(100);
        View page = Vip.page(card, ScardPer.class);
        Vip.tap(page.findViewById(tile));
        return follow(card, MyCarrierOrderList.class);
    }

    /** Signs in a certified owner with one listing; returns the listing's id. */
    static Object owner() {
        Vip.signIn("13900000031");
        Vip.row("KP_PROPERTYUSER", "USERID", user(), "NAME", "科普园", "VERIFYSTATUS", "2");
        return Vip.row("KP_PROPERTY", "USERID", user(), "NAME", "科普大厦", "PROPERTYTYPE", "1", "ImageUrlList", "a.png",
                "DETAILEDADDRESS", "香港中路1号", "VERIFYSTATUS", "2").get("PK_GUID");
    }

    /** A booking of the user PHONE on the owner's listing. */
    static Map<String, Object> booking(Object property, String name, String status) {
        return Vip.row("KP_ORDER", "USERID", account(PHONE, "pw123456").get("userId"), "PROPERTYID", property, "NAME", name,
                "CODE", "KP1", "ORDERSTATUS1", status, "APPOINTSTARTTIME", "2099-01-01 08:00", "IMAGEURL", "room.png");
    }

    /** A listing as the owner's publishing stores it. */
    static Map<String, Object> listing(String name) {
        return Vip.row("KP_PROPERTY", "NAME", name, "PROPERTYTYPE", "写字楼", "IMAGEURL", "", "ImageUrlList", "a.png",
                "RENTSTARTTIME", "2020-01-01 08:00", "RENTENDTIME", "2099-12-31 18:00");
    }

    /** A listing's page, as the card's list opens it. */
    static Scard_detail detail(Map<String, Object> listing) {
        return launch(Scard_detail.class, new Intent().putExtra("data", Vip.bean(listing)));
    }

    /** The detail of a listed order, opened from its row. */
    static Carrier_detail open(MyCarrierOrderList list, String name) {
        Vip.until(() -> Vip.find(list.getWindow().getDecorView(), name) != null);
        Screens.click(Vip.row(Vip.find(list.getWindow().getDecorView(), name)).findViewById(R.id.GridViewOnClick));
        return follow(list, Carrier_detail.class);
    }

    /** The owner's order list, from the first order entry of the owner's page. */
    static MyCarrierOrderList ownerOrders() {
        Service_Card owner = OwnerTest.ownerPage();
        Vip.tap(Vip.page(owner, ScardP.class).findViewById(R.id.order_1));
        return follow(owner, MyCarrierOrderList.class);
    }

    /** Presses a button of the detail, waits for it to close, and hands its result to the list. */
    static String answer(MyCarrierOrderList list, Carrier_detail detail, int button) {
        org.robolectric.shadows.ShadowToast.reset();
        Vip.tap(detail.findViewById(button));
        Vip.until(detail::isFinishing);
        org.robolectric.Shadows.shadowOf(list).receiveResult(new Intent().setClassName(list, Carrier_detail.class.getName()),
                org.robolectric.Shadows.shadowOf(detail).getResultCode(), org.robolectric.Shadows.shadowOf(detail).getResultIntent());
        return toast();
    }

    /** The owner accepts one booking and refuses another (CheckKP_ORDER); both states show to the owner and the user. */
    @Test
    public void ownerAcceptsAndRefusesBookingsAndTheUserSeesIt() throws Exception {
        Object property = owner();
        booking(property, "会议室A", "3");
        booking(property, "会议室B", "3");
        Object gone = booking(property, "会议室C", "3").get("PK_GUID");
        MyCarrierOrderList list = ownerOrders();
        Carrier_detail detail = open(list, "会议室A");
        assertEquals("同意预约", ((android.widget.Button) detail.findViewById(R.id.button)).getText().toString());
        assertEquals("操作成功", answer(list, detail, R.id.button));
        assertEquals("操作成功", answer(list, open(list, "会议室B"), R.id.Cancel_order));
        Screens.waitFor("未通过");
        assertTrue(Screens.text().contains("待使用"));
        // The user deleted an order the owner still has on the list: the server refuses the answer.
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recycler)).scrollToPosition(2);
        detail = open(list, "会议室C");
        BaseGetData.form(OwnerTest.DF + "DeleteKP_ORDER", "PK_GUID", gone).execute().close();
        assertEquals("请求超时，请联系客服", answer(list, detail, R.id.button));

        Vip.signIn(PHONE);
        View mine = orders().getWindow().getDecorView();
        Vip.until(() -> Vip.find(mine, "待使用") != null && Vip.find(mine, "未通过") != null);
        assertTrue(Vip.find(mine, "待使用") != null && Vip.find(mine, "未通过") != null);
        View waiting = orders(R.id.order_2).getWindow().getDecorView(); // the 待使用 tile
        Vip.until(() -> Vip.find(waiting, "会议室A") != null);
        assertNull(Vip.find(waiting, "会议室B"));
    }

    /**
     * The user asks for a delay of a booking (end-time picker, free-space query, delay order, card payment);
     * the owner agrees to it and the user sees it agreed.
     */
    @Test
    public void userDelaysABookingAndTheOwnerAgrees() throws Exception {
        Object property = owner();
        Map<String, Object> order = booking(property, "研发室", "4");
        order.putAll(Map.of("APPOINTENDTIME", "2099-01-01 18:00", "PRICE", "50.00", "CHARGEMODE", "0"));
        Vip.signIn(PHONE);
        Vip.row("KP_CARD", "USERID", user(), "CARDBALANCE", "500.00");
        // The picker starts at the next hour: a booking ending later can't be prolonged to it.
        Carrier_detail detail = launch(Carrier_detail.class, new Intent().putExtra("data", Vip.bean(order)).putExtra("status", "2"));
        Vip.tap(detail.findViewById(R.id.choose_Endtime));
        Vip.tap(Vip.shown("确定"));
        assertEquals("结束时间必须大于开始时间", toast());

        order.put("APPOINTENDTIME", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        detail = open(orders(), "研发室");
        Vip.tap(detail.findViewById(R.id.choose_Endtime));
        OwnerTest.turn(OwnerTest.wheels().get(2), 0); // the first hour offered: late in the evening the picker opens on the next day at this hour
        Vip.tap(Vip.shown("确定"));
        Screens.waitFor("#button \"立即支付");
        Vip.tap(detail.findViewById(R.id.button));
        Screens.waitFor("#take_kopupay");
        WebApiStandIn.store().setPaid(true);
        Screens.click(Vip.shown(R.id.take_kopupay));
        Vip.waitToast("提交成功");
        assertEquals(Service_Card.class.getName(), started(detail).getComponent().getClassName());

        Vip.signIn("13900000031");
        MyCarrierOrderList list = ownerOrders();
        Carrier_detail asked = open(list, "研发室");
        TextView delay = asked.findViewById(R.id.DELAY);
        Vip.until(() -> delay.length() > 0);
        assertEquals("待载体确认 1小时 50元", delay.getText() + " " + ((TextView) asked.findViewById(R.id.Time)).getText() + " "
                + ((TextView) asked.findViewById(R.id.Money)).getText());
        assertEquals("操作成功", answer(list, asked, R.id.button));
        Vip.signIn(PHONE);
        open(orders(), "研发室");
        Screens.waitFor("#DELAY \"审核通过");
    }

    /** A listing shows its workspaces; one is picked for the chosen days, and then for hours, and booked, and the booking shows in the order list; once agreed, the hourly one is delayed past its end. */
    @Test
    public void aWorkspaceOfAListingIsBookedAndListed() throws Exception {
        Vip.row("KP_CARD", "USERID", account(PHONE, "pw123456").get("userId"), "CARDBALANCE", "500.00"); // the card the main screen finds
        Vip.signIn(PHONE);
        SaveGetUserInfo.saveCard(org.robolectric.RuntimeEnvironment.getApplication(), "已开通");
        Map<String, Object> listing = listing("科普大厦");
        AddLoadBearing work = launch(AddLoadBearing.class, new Intent().putExtra("id", (String) listing.get("PK_GUID"))); // its workspace, as the owner's form adds it
        type(work, R.id.input_day_m_new, "150");
        type(work, R.id.input_hour_m_new, "20");
        Vip.tap(work.findViewById(R.id.btn_open_gallery));
        pickPictures(work, "desk.png");
        Vip.tap(work.findViewById(R.id.button));
        Vip.waitToast("提交成功");
        // The owner edits it without picking pictures: the form shows its picture, and the listing's row still loads it from its address.
        ChangeBearingList edits = launch(ChangeBearingList.class, new Intent().putExtra("id", (String) listing.get("PK_GUID")));
        Screens.waitFor("#nowMoney \"现价￥150.00元/月");
        Vip.tap(Vip.row(Vip.shown("现价￥150.00元/月")).findViewById(R.id.GridViewOnClick));
        AddLoadBearing edit = follow(edits, AddLoadBearing.class);
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Vip.tap(edit.findViewById(R.id.button));
        Vip.until(edit::isFinishing); // saved
        Scard_detail shown = detail(listing);
        until(() -> shown.findViewById(R.id.im_space) != null);
        awaitUploaded(shown.findViewById(R.id.im_space));
        book(listing, R.id.day, "￥ 150.00/天");
        book(listing, R.id.hour, "￥ 20.00/小时");

        View list = orders().getWindow().getDecorView();
        Vip.until(() -> Vip.find(list, "科普大厦") != null);
        View row = Vip.row(Vip.find(list, "科普大厦"));
        assertEquals("待支付", ((TextView) row.findViewById(R.id.Type)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.orderTime)).getText().toString().matches("下单时间: 20\\d\\d-.*"));

        // The owner agrees to the hourly booking, and its user asks for 延时 past the end time its form took.
        Map<String, Object> booked = WebApiStandIn.store().records("KP_ORDER").stream().filter(o -> "0".equals(o.get("CHARGEMODE"))).findFirst().get();
        BaseGetData.form(OwnerTest.DF + "CheckKP_ORDER", "ID", booked.get("PK_GUID"), "WORKTYPE", "2").execute().close();
        Carrier_detail detail = open(orders(), "待使用");
        Vip.tap(detail.findViewById(R.id.choose_Endtime));
        OwnerTest.nextOnWheel(); // as the form's end picker was turned
        OwnerTest.nextOnWheel();
        Vip.tap(Vip.shown("确定"));
        Screens.waitFor("#button \"立即支付");
        Vip.tap(detail.findViewById(R.id.button));
        Screens.waitFor("#take_kopupay");
        Map<String, Object> delay = WebApiStandIn.store().records("KP_ORDER").stream().filter(o -> booked.get("PK_GUID").equals(o.get("PARENTID"))).findFirst().get();
        assertEquals(booked.get("APPOINTENDTIME") + " " + ((TextView) detail.findViewById(R.id.choose_Endtime)).getText() + " " + delay.get("ORDERPRICE") + "元",
                delay.get("APPOINTSTARTTIME") + " " + delay.get("APPOINTENDTIME") + " " + ((TextView) detail.findViewById(R.id.Money)).getText());
    }

    /** Takes a seat of the listing's workspace by the day or by the hour (its tab), seeing its price, up to the order preview. */
    static void book(Map<String, Object> listing, int by, String price) throws Exception {
        Scard_detail detail = detail(listing);
        Screens.waitFor("#count \"园区载体");
        Vip.tap(detail.findViewById(R.id.appointment));
        Vip.tap(Vip.shown(R.id.case1));
        Appointment_Off form = follow(detail, Appointment_Off.class);
        Vip.tap(form.findViewById(by));
        Vip.tap(form.findViewById(R.id.choose_Startime));
        Vip.tap(Vip.shown("确定"));
        Vip.tap(form.findViewById(R.id.choose_Endtime));
        OwnerTest.nextOnWheel();
        Vip.tap(Vip.shown("确定"));
        Vip.tap(form.findViewById(R.id.choose_Single));
        Intent asked = started(form);
        OptionalList seats = launch(OptionalList.class, asked);
        Screens.waitFor(price);
        Vip.tap(Vip.shown(R.id.button));
        org.robolectric.Shadows.shadowOf(form).receiveResult(asked, org.robolectric.Shadows.shadowOf(seats).getResultCode(),
                org.robolectric.Shadows.shadowOf(seats).getResultIntent());
        Vip.tap(form.findViewById(R.id.button));
        Vip.tap(Vip.shown("好的"));
        follow(form, PreviewOrder.class);
    }

    /** The owner's workspaces list by the month and, on the hour tab, by the hour; a row of that tab opens its editor too. */
    @Test
    public void aWorkspaceOpensItsEditorFromTheHourTab() {
        Vip.signIn("13900000031");
        Map<String, Object> listing = listing("科普大厦");
        Vip.row("KP_WORK", "PROPERTYID", listing.get("PK_GUID"), "WORKTYPE", "1&1", "DCURRENTPRICE", "150.00", "HCURRENTPRICE", "20.00");
        ChangeBearingList edits = launch(ChangeBearingList.class, new Intent().putExtra("id", (String) listing.get("PK_GUID")));
        Screens.waitFor("#nowMoney \"现价￥150.00元/月");
        Vip.tap(edits.findViewById(R.id.hour));
        Screens.waitFor("#nowMoney \"现价￥20.00/小时");
        Vip.tap(Vip.row(Vip.shown("现价￥20.00/小时")).findViewById(R.id.GridViewOnClick));
        AddLoadBearing edit = follow(edits, AddLoadBearing.class);
        assertEquals("20.00", ((TextView) edit.findViewById(R.id.input_hour_m_new)).getText().toString());
    }

    @Test
    public void commentOnAnOrderShowsInItsDetail() {
        Vip.signIn(PHONE);
        Map<String, Object> listing = listing("会议中心");
        order("会议室A", "7", "2020-01-01 08:00").put("PROPERTYID", listing.get("PK_GUID"));
        MyCarrierOrderList list = orders();
        Screens.waitFor("会议室A"); // the list's own row: the workbench behind it shows 待评价 too
        Screens.click(Vip.row(Vip.shown("会议室A")).findViewById(R.id.GridViewOnClick));
        Carrier_detail detail = follow(list, Carrier_detail.class);

        Vip.tap(detail.findViewById(R.id.button));
        assertEquals("请输入评价", toast());

        type(detail, R.id.evaluate, "环境很好");
        Vip.tap(detail.findViewById(R.id.button));
        Vip.waitToast("提交成功");
        List<Map<String, Object>> comments = WebApiStandIn.store().records("KP_COMMENT");
        assertEquals("环境很好", comments.get(0).get("DETAIL"));
        // The order is done now, and its detail and its listing's page show the comment; another listing's page doesn't.
        list = orders();
        View done = list.getWindow().getDecorView();
        Vip.until(() -> Vip.find(done, "已完成") != null);
        open(list, "会议室A");
        Screens.waitFor("用户评价： 环境很好");
        detail(listing);
        Screens.waitFor("KOPU用户评价： 环境很好");
        View other = detail(listing("研发楼")).findViewById(R.id.evaluate_line);
        Vip.until(() -> other.getVisibility() == View.GONE);
        assertEquals(View.GONE, other.getVisibility());
    }

    /** Signed out, the order list asks to sign in and lets the screen be used: its loading dialog closes. */
    @Test
    public void signedOutTheOrderListAsksToSignInAndIsNotBlocked() {
        orders();
        Screens.settle(300);
        assertEquals("请先登录", toast());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelIsRefusedWithinTwelveHoursAndSentBefore() {
        Vip.signIn(PHONE);
        Map<String, Object> soon = order("工位", "4", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        Carrier_detail detail = launch(Carrier_detail.class, new Intent().putExtra("data", Vip.bean(soon)).putExtra("status", "2"));
        Screens.click(detail.findViewById(R.id.Cancel_order));
        assertEquals("距预约时间小于12小时，不允许取消订单", toast());

        Map<String, Object> later = order("办公室", "4", "2099-01-01 08:00");
        detail = launch(Carrier_detail.class, new Intent().putExtra("data", Vip.bean(later)).putExtra("status", "2"));
        Screens.click(detail.findViewById(R.id.Cancel_order));
        Screens.click(Vip.shown("确定"));
        Vip.waitToast("取消成功");
        View mine = orders().getWindow().getDecorView();
        Vip.until(() -> Vip.find(mine, "取消中") != null);
        assertTrue(Vip.find(mine, "取消中") != null);
    }
}
