package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.ActivityInvoice;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.Applyinvoice;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.PayedProject;
import app.garberen.qd.com.newindustry.Property.PushVipList;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.Property.ThisFragment.vip1_fragment;
import app.garberen.qd.com.newindustry.Property.ThisFragment.vipFragment1;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.wxapi.WXPayEntryActivity;
import standin.WebApiStandIn;

/** KOPU membership: buying it, the members' workbench, and invoices. */
public class VipTest extends AppTest {
    /**
     * Every test signs in with this number through Vip.signIn, which always uses the password
     * pw123456.
     */
    static final String PHONE = "13900000040";

    /** Buys the yearly membership on UpLevel; the payment service answers as the stand-in is set. */
    static UpLevel buy() {
        UpLevel up = launch(UpLevel.class);
        View page = Vip.page(up, vip1_fragment.class);
        // Vip.tap first moves ButtonUtil's last-click time far into the past by reflection, so the
        // app's repeated-tap guard does not drop these two quick taps.
        Vip.tap(page.findViewById(R.id.type3));
        Vip.tap(page.findViewById(R.id.button));
        // Vip.shown searches the newest window first, so it finds take_wechat in the payment
        // chooser that the buy button just opened.
        Screens.click(Vip.shown(R.id.take_wechat));
        Screens.settle(300);
        return up;
    }

    /** The WeChat app hands the payment's result to the app's WXPayEntryActivity; returns the pay button's text then. */
    private static String wechatReports(int errCode, TextView pay) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Calls onResp directly on a launched WXPayEntryActivity, as the WeChat SDK would after a
        // payment.
        launch(WXPayEntryActivity.class).onResp(resp);
        Screens.settle(100);
        // Reads the result from the pay button on the page that started the payment, which is
        // where the tests expect the outcome to show.
        return pay.getText().toString();
    }

    @Test
    public void membershipIsGrantedOnlyByAPaidOrder() {
        Vip.signIn(PHONE);
        SaveGetUserInfo.saveidentity(RuntimeEnvironment.getApplication(), "3");
        buy();
        assertTrue(WebApiStandIn.store().records("KPCY_VIPTIME").isEmpty());
        assertNotEquals("1", SaveGetUserInfo.getVIP(RuntimeEnvironment.getApplication(), 0));

        WebApiStandIn.store().setPaid(true);
        UpLevel up = buy();
        TextView pay = Vip.page(up, vip1_fragment.class).findViewById(R.id.button);
        // A cancel (-2) and a failure (-1) each change only the button text, and the next
        // assertion checks that the store still holds no KPCY_VIPTIME row.
        assertEquals("支付取消", wechatReports(-2, pay));
        assertEquals("支付失败", wechatReports(-1, pay));
        assertTrue(WebApiStandIn.store().records("KPCY_VIPTIME").isEmpty());
        // errCode 0 is success, after which UpLevel finishes by itself; until polls for this for
        // at most 10 s.
        wechatReports(0, pay);
        Vip.until(up::isFinishing);
        // The type3 purchase stores DAYNUM "3" and sets the user's companyType to "1".
        assertEquals("3", WebApiStandIn.store().records("KPCY_VIPTIME").get(0).get("DAYNUM"));
        assertEquals("1", WebApiStandIn.store().records("user").get(0).get("companyType"));

        // The workbench of a member: paid and pushed projects.
        String user1 = SaveGetUserInfo.getUserinfo(RuntimeEnvironment.getApplication(), 0).get("userId");
        // The id generated for this Orders/Orders row is the link that ties the KPCY_PAYORDER and
        // KPCY_Program rows below to the same project for this user.
        String project = String.valueOf(Vip.row("Orders/Orders", "title", "海洋科技项目", "oneType", "1").get("id"));
        Vip.row("KPCY_PAYORDER", "USERID", user1, "PROJECTID", project);
        Vip.row("KPCY_Program", "USERID", user1, "Programid", project);
        MainFragment main = follow(up, MainFragment.class);
        View bench = Vip.page(main, vipFragment1.class);
        TextView until = bench.findViewById(R.id.time);
        // The expiry line is filled in by a request, so the test waits for its prefix before it
        // clicks on to the lists.
        Vip.until(() -> until.getText().toString().startsWith("有效期至："));
        Screens.click(bench.findViewById(R.id.center));
        follow(main, PayedProject.class);
        Screens.waitFor("海洋科技项目");
        Screens.click(bench.findViewById(R.id.center2));
        PushVipList pushed = follow(main, PushVipList.class);
        Screens.waitFor("海洋科技项目");
        // A pull-down empties the pushed list at once: with no reply, no old row stays on show.
        throughProxyPort(closedPort(), () -> {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) pushed.findViewById(R.id.refreshLayout)).autoRefresh();
            // The proxy points at a closed port, so the refresh request gets no reply; whatever
            // the list shows afterwards is what the pull-down cleared by itself.
            Screens.settle(300);
        }, "http.proxyPort", "https.proxyPort");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) pushed.findViewById(R.id.recycler)).getChildCount());
    }

    @Test
    public void aPaidProjectDeletedSinceLeavesThePaidListOpen() {
        Vip.signIn(PHONE);
        SaveGetUserInfo.saveidentity(RuntimeEnvironment.getApplication(), "3");
        SaveGetUserInfo.saveVIP(RuntimeEnvironment.getApplication(), "1");
        String user = SaveGetUserInfo.getUserinfo(RuntimeEnvironment.getApplication(), 0).get("userId");
        // This paid order names a project id that matches no Orders/Orders record.
        Vip.row("KPCY_PAYORDER", "USERID", user, "PROJECTID", "424242"); // its project is no longer stored
        String project = String.valueOf(Vip.row("Orders/Orders", "title", "海洋科技项目", "oneType", "1").get("id"));
        Vip.row("KPCY_PAYORDER", "USERID", user, "PROJECTID", project);
        // VIP "1" is saved and Status "3" is passed, so the workbench opens without a purchase.
        MainFragment main = launch(MainFragment.class, new Intent().putExtra("Status", "3"));
        Screens.click(Vip.page(main, vipFragment1.class).findViewById(R.id.center));
        PayedProject paid = follow(main, PayedProject.class);
        Screens.waitFor("海洋科技项目");
        Screens.settle(500);
        // An extra 500 ms lets late replies arrive; the adapter still counts both paid orders,
        // including the one whose project is missing.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) paid.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void invoiceRequestsArePosted() {
        Vip.signIn(PHONE);
        SaveGetUserInfo.saveidentity(RuntimeEnvironment.getApplication(), "3");
        SaveGetUserInfo.saveVIP(RuntimeEnvironment.getApplication(), "1");
        MainFragment main = launch(MainFragment.class, new Intent().putExtra("Status", "3"));
        Screens.click(Vip.page(main, vipFragment1.class).findViewById(R.id.center4));
        Applyinvoice form = follow(main, Applyinvoice.class);
        Vip.tap(form.findViewById(R.id.button));
        // Submitting with every field empty is stopped first at the missing invoice title.
        assertEquals("请输入发票抬头", toast());
        type(form, R.id.edit_BILLRise, "青岛科普有限公司");
        type(form, R.id.edit_TAXPAYERID, "91370200");
        type(form, R.id.edit_USERMONEY, "450");
        type(form, R.id.edit_RECIPIENT, "李雷");
        type(form, R.id.edit_ACCOUNTPHONE, PHONE);
        type(form, R.id.edit_SHIPPINGADDRESS, "香港中路1号");
        Vip.tap(form.findViewById(R.id.button));
        Vip.waitToast("提交成功");
        // The first KPCY_BILL record holds the typed title and amount, both as strings.
        Map<String, Object> bill = WebApiStandIn.store().records("KPCY_BILL").get(0);
        assertEquals("青岛科普有限公司", bill.get("BILLRISE"));
        assertEquals("450", bill.get("USERMONEY"));

        // The budget extra, not a typed field, becomes mBudget in the posted Orders/FP record.
        ActivityInvoice legacy = launch(ActivityInvoice.class, new Intent().putExtra("budget", "300").putExtra("orderId", 7));
        Vip.tap(legacy.findViewById(R.id.button));
        assertEquals("请选择发票类型", toast());
        // The type picker, and later the region picker, are confirmed through their 确定 text, which
        // Vip.shown finds in the newest window.
        Vip.tap(legacy.findViewById(R.id.invoice_type));
        Vip.tap(Vip.shown("确定"));
        type(legacy, R.id.invoice_company, "青岛科普有限公司");
        type(legacy, R.id.invoice_mail, "kp@example.com");
        Vip.tap(legacy.findViewById(R.id.invoice_region));
        Vip.tap(Vip.shown("确定"));
        type(legacy, R.id.invoice_address, "香港中路1号");
        type(legacy, R.id.invoice_Tax, "91370200");
        Vip.tap(legacy.findViewById(R.id.button));
        Vip.waitToast("提交成功");
        List<Map<String, Object>> sent = WebApiStandIn.store().records("Orders/FP");
        assertEquals(sent.toString(), "300", sent.get(0).get("mBudget"));
        // invoicePhone is the signed-in account's number, since no field on this form holds a
        // phone.
        assertEquals(PHONE, sent.get(0).get("invoicePhone"));

        // This form is launched with a budget but without an orderId.
        ActivityInvoice e = launch(ActivityInvoice.class, new Intent().putExtra("budget", "300"));
        Vip.tap(e.findViewById(R.id.invoice_type));
        Vip.tap(Vip.shown("确定"));
        type(e, R.id.invoice_company, "青岛科普有限公司");
        Vip.tap(e.findViewById(R.id.radio1));
        // Choosing radio1, the electronic invoice, makes the mail field visible.
        assertTrue("电子发票 shows the mail field", e.findViewById(R.id.invoice_mail).isShown());
        type(e, R.id.invoice_mail, "e@example.com");
        type(e, R.id.invoice_Tax, "91370200");
        Vip.tap(e.findViewById(R.id.button));
        // This submission is detected by the second Orders/FP record appearing in the store, not
        // by a toast.
        Vip.until(() -> WebApiStandIn.store().records("Orders/FP").size() == 2);
        assertEquals("e@example.com", WebApiStandIn.store().records("Orders/FP").get(1).get("invoiceMail"));
    }
}
