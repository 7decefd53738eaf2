/*
 * Tests the wallet screens under Robolectric against WebApiStandIn's record store. walletUser logs
 * in a user with a 300 balance. Each test then opens a withdrawal or account screen, types and
 * clicks, and checks the toasts, the shown text and the records the app sent. The static helpers
 * are shared: walletUser and PHONE also serve SigninTest. awaitToast and awaitNext poll in 50 ms
 * steps, while withdrawal waits on the store through until.
 */
package app.garberen.qd.com.newindustry.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.ActivityCashWithdrawal;
import app.garberen.qd.com.newindustry.ActivityTiXian;
import app.garberen.qd.com.newindustry.ActivityZHGL;
import app.garberen.qd.com.newindustry.ActivityaddAccount;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.CashDetailed;
import app.garberen.qd.com.newindustry.LoginActivity;
import app.garberen.qd.com.newindustry.MainActivity;
import app.garberen.qd.com.newindustry.Part_time_job;
import app.garberen.qd.com.newindustry.Perfectinformation;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.WithdrawCash;
import standin.WebApiStandIn;

/** Wallet: balance, payout accounts, a withdrawal request (stored, never paid out) and its record. */
public class WalletTest extends AppTest {
    /**
     * The login phone number; walletUser signs in with it, and tests look the account up again
     * with the same phone and password.
     */
    static final String PHONE = "13900000013";

    /** Signs in a user whose record holds the wallet fields the server keeps (balance 300). */
    static void walletUser() {
        // The pairs below are put into the map account returns, giving the signed-in user the
        // fields the wallet screens read. shangJing is the 300 balance, and tixianZmoney and
        // shenfenz stay at 0 until a withdrawal or the identity form changes them.
        Map<String, Object> u = account(PHONE, "pw1234");
        // Alternating key and value, 19 pairs; the array must keep an even length or fields[i + 1]
        // runs past its end.
        String[] fields = {"linkpeople", "张三", "nickName", "zs", "headImage", "", "company", "", "address", "",
                "gender", "1", "user_type", "1", "viptype", "0", "viprole", "0", "downcount", "0", "otherO", "",
                "otherT", "5.0", "shangJing", "300", "shangjingqu", "20", "rememberPwd", "null", "UserType", "1",
                "tixianZmoney", "0", "shenfenz", "0", "creatTime", "/Date(1577836800000)/"};
        for (int i = 0; i < fields.length; i += 2) {
            u.put(fields[i], fields[i + 1]);
        }
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.accountnumber, PHONE);
        type(login, R.id.password, "pw1234");
        Screens.click(login.findViewById(R.id.button));
        // Polls up to 200 × 50 ms, about 10 s of settled time, and stops as soon as the login
        // screen starts another activity.
        for (int i = 0; i < 200 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            Screens.settle(50);
        }
        // The latest toast goes into the failure message, so a refused login shows the app's own
        // reason.
        assertNotNull("login failed: " + toast(), started(login));
    }

    /** Clicks the view with this id in the newest window that has it (popups included). */
    static void tap(int id) {
        List<View> windows = Screens.windows();
        // Newest window first, so a popup's view wins over a view with the same id underneath it;
        // isShown skips hidden copies.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                Screens.click(v);
                return;
            }
        }
        // No window shows the id, so the message can give only the id number.
        throw new AssertionError("not shown: " + id);
    }

    static void awaitToast(String text) {
        // The same 10 s poll, on the current toast text; the assert after it reports the toast
        // actually seen if the wanted one never came.
        for (int i = 0; i < 200 && !text.equals(toast()); i++) {
            Screens.settle(50);
        }
        assertEquals(text, toast());
    }

    static <T extends Activity> T awaitNext(Activity from, Class<T> screen) {
        // Waits only for some activity to start; follow then takes it as the given screen.
        for (int i = 0; i < 200 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Screens.settle(50);
        }
        return follow(from, screen);
    }

    /** The withdrawal request the web API received (waiting 5 s at most for it). */
    static Map<String, Object> withdrawal() {
        until(() -> !WebApiStandIn.store().records("Account/Withdrawcash").isEmpty());
        // Only the first request is returned, so a test that sends two sees the earliest one.
        return WebApiStandIn.store().records("Account/Withdrawcash").get(0);
    }

    /**
     * Full wallet path: the empty account list, adding an account through the popup, refusing the
     * same account twice, a 100 withdrawal from 300, and the pending entry in the details.
     */
    @Test
    public void addAccountWithdrawAndSeeTheRequestInTheDetails() {
        walletUser();
        WithdrawCash wallet = launch(WithdrawCash.class);
        Screens.waitFor("300");

        Screens.click(wallet.findViewById(R.id.zhanghaoguanli));
        ActivityZHGL accounts = follow(wallet, ActivityZHGL.class);
        awaitToast("暂未添加");
        Screens.click(accounts.findViewById(R.id.add));
        // test1 sits in a popup window over the list, so tap searches the windows instead of the
        // activity.
        tap(R.id.test1);
        ActivityaddAccount add = follow(accounts, ActivityaddAccount.class);
        type(add, R.id.zhanghao, "alice@pay.example");
        Screens.click(add.findViewById(R.id.button));
        awaitNext(add, ActivityZHGL.class);
        Screens.waitFor("alice@pay.example");
        Screens.click(add.findViewById(R.id.button)); // the same account again (this screen stays open)
        awaitToast("账号已存在");
        // After the duplicate, the store still holds a single account record.
        assertEquals(1, WebApiStandIn.store().records("Account/addaccount").size());

        Screens.click(wallet.findViewById(R.id.buttontixian));
        ActivityCashWithdrawal cash = follow(wallet, ActivityCashWithdrawal.class);
        Screens.settle(500);
        type(cash, R.id.inputaccount, "alice@pay.example");
        type(cash, R.id.inputmoney, "100");
        Screens.click(cash.findViewById(R.id.Submit));
        Map<String, Object> request = withdrawal();
        assertEquals("100", request.get("money"));
        // A fresh request is stored with state 0; the details below show this request as 处理中.
        assertEquals("0", request.get("state"));
        assertEquals("100.00", WebApiStandIn.store().records("user").get(0).get("tixianZmoney")); // the total withdrawn, read by the next withdrawal
        launch(WithdrawCash.class);
        // 300 − 100 = 200, shown with two decimals after a fresh launch.
        Screens.waitFor("#tixian \"200.00"); // the balance less the requested sum

        Screens.click(cash.findViewById(R.id.userbonusdetail));
        CashDetailed details = follow(cash, CashDetailed.class);
        Screens.click(details.findViewById(R.id.tixian));
        // waitFor returns the matched text, which is then checked for the account and the channel
        // label of the entry.
        String shown = Screens.waitFor("处理中");
        assertTrue(shown, shown.contains("alice@pay.example") && shown.contains("支付宝"));
    }

    @Test
    public void theOlderMainScreensFourthTabOpensTheWithdrawalThatTakesASum() {
        walletUser();
        MainActivity main = launch(MainActivity.class);
        Screens.click(main.findViewById(R.id.Line4));
        Screens.click(main.findViewById(R.id.workbench4)); // the workbench page, its 提现 entry
        ActivityCashWithdrawal cash = follow(main, ActivityCashWithdrawal.class);
        TextView balance = cash.findViewById(R.id.money);
        // The balance is loaded by the screen itself here, so the test waits for 300 before
        // typing.
        until(() -> "300".contentEquals(balance.getText()));
        Screens.settle(500); // the account's totals, asked for beside the balance
        type(cash, R.id.inputaccount, "a@pay.example");
        type(cash, R.id.inputmoney, "100");
        Screens.click(cash.findViewById(R.id.Submit));
        assertEquals("100", withdrawal().get("money"));
    }

    /** The older withdrawal screen (its 支付宝 tab) takes the balance as the server keeps it, two decimals, and a sum with cents. */
    @Test
    public void theOlderWithdrawalTakesABalanceAndSumWithCents() throws java.io.IOException {
        walletUser();
        // Posts straight to the server's Perfectinformation form, bypassing the screens, so the
        // stored balance becomes the string 300.00.
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("http://webapi.withdraw.example/api/Account/Perfectinformation",
                "userId", account(PHONE, "pw1234").get("id"), "shangJing", "300.00").execute().close(); // as a withdrawal leaves it
        ActivityTiXian tixian = launch(ActivityTiXian.class);
        // The two-decimal balance must be shown as stored.
        Screens.waitFor("#jine \"300.00\"");
        type(tixian, R.id.zhanghao, "alice@pay.example");
        type(tixian, R.id.money, "100.50");
        Screens.click(tixian.findViewById(R.id.button));
        // The sum with cents reaches the request unchanged, as 100.50.
        assertEquals("100.50", withdrawal().get("money"));
        awaitToast("提现成功");
    }

    @Test
    public void withdrawalIsCheckedBeforeItIsSent() {
        walletUser();
        // Each row holds an account, a sum and the expected toast. The rows hit the checks in
        // turn: no account, no sum, 6000 over the 5000 per-request cap, and 400 over the 300
        // balance passed as reward.
        String[][] cases = {{"", "100", "请输入提现账号"}, {"a@pay.example", "", "请输入提现金额"},
                {"a@pay.example", "6000", "单次提现不得超过5000"}, {"a@pay.example", "400", "提现金额不得超过余额"}};
        for (String[] c : cases) {
            // A fresh screen for each case, so one case's typed text cannot carry into the next.
            ActivityCashWithdrawal cash = launch(ActivityCashWithdrawal.class,
                    new Intent().putExtra("reward", "300"));
            Screens.settle(300);
            type(cash, R.id.inputaccount, c[0]);
            type(cash, R.id.inputmoney, c[1]);
            Screens.click(cash.findViewById(R.id.Submit));
            assertEquals(c[2], toast());
        }
        // Gives any late request time to land before checking that none of the four cases sent
        // one.
        Screens.settle(200);
        assertTrue(WebApiStandIn.store().records("Account/Withdrawcash").isEmpty());
    }

    /** Asks for 100 as a promoter (推客). */
    private static ActivityCashWithdrawal withdrawAsPromoter() {
        ActivityCashWithdrawal cash = launch(ActivityCashWithdrawal.class, new Intent().putExtra("reward", "300"));
        Screens.settle(300);
        type(cash, R.id.inputaccount, "a@pay.example");
        type(cash, R.id.inputmoney, "100");
        // choose1 picks the promoter option before submitting.
        Screens.click(cash.findViewById(R.id.choose1));
        Screens.click(cash.findViewById(R.id.Submit));
        return cash;
    }

    /** Withdrawing as a promoter (推客) asks for the part-time registration first, once. */
    @Test
    public void aPromotersWithdrawalRegistersThePartTimeJobFirst() {
        walletUser();
        // The first promoter withdrawal opens the part-time registration instead of sending a
        // request.
        Part_time_job job = follow(withdrawAsPromoter(), Part_time_job.class);
        type(job, R.id.idcard, "370202199001011234");
        Screens.click(job.findViewById(R.id.Submit));
        awaitToast("提交成功");

        // The second one goes straight through, now with collectionType 1 for the promoter option.
        withdrawAsPromoter();
        assertEquals("1", withdrawal().get("collectionType"));
    }

    @Test
    public void overEightHundredTheIdentityIsAskedFirst() {
        walletUser();
        // A 1000 balance lets the 900 sum pass the balance check, so only the over-800 rule sends
        // it to Perfectinformation.
        ActivityCashWithdrawal cash = launch(ActivityCashWithdrawal.class, new Intent().putExtra("reward", "1000"));
        Screens.settle(300);
        type(cash, R.id.inputaccount, "a@pay.example");
        type(cash, R.id.inputmoney, "900");
        Screens.click(cash.findViewById(R.id.Submit));
        Perfectinformation info = follow(cash, Perfectinformation.class);
        Screens.settle(300);
        type(info, R.id.username, "张三");
        type(info, R.id.phone, PHONE);
        // Name and phone alone are refused, because the ID card is required.
        Screens.click(info.findViewById(R.id.Submit));
        assertEquals("请填写身份证", toast());
        type(info, R.id.ID, "370202199001011234");
        type(info, R.id.bankcard, "6222000000000000");
        type(info, R.id.bankname, "工商银行");
        Screens.click(info.findViewById(R.id.Submit));
        awaitToast("提交成功");
        // The ID is saved on the user record, and the identity form sends no withdrawal by itself.
        assertEquals("370202199001011234", WebApiStandIn.store().records("user").get(0).get("shenfenz"));
        assertTrue(WebApiStandIn.store().records("Account/Withdrawcash").isEmpty());
    }

    /** Withdrawn 1000 before, 4000 as labour (劳务) more: 640 tax, 3360 arrives (not the taxed base). */
    @Test
    public void aLabourWithdrawalShowsTheSumThatArrives() throws java.io.IOException {
        walletUser();
        // Sets the total withdrawn so far to 1000 on the server, which the tax figure below builds
        // on.
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("http://webapi.withdraw.example/api/Account/Perfectinformation",
                "userId", account(PHONE, "pw1234").get("id"), "tixianZmoney", "1000").execute().close(); // the total withdrawn so far
        ActivityCashWithdrawal cash = launch(ActivityCashWithdrawal.class, new Intent().putExtra("reward", "5000"));
        Screens.settle(300);
        // choose2 is the labour option; picking it before typing lets the arrival figure follow
        // the typed sum.
        Screens.click(cash.findViewById(R.id.choose2));
        type(cash, R.id.inputmoney, "4000");
        // 4000 − 640 tax = 3360 arrives.
        assertEquals("3360.00", ((TextView) cash.findViewById(R.id.arrival)).getText().toString());
        // Choosing the same option again must change neither the tax nor the arrival.
        Screens.click(cash.findViewById(R.id.choose2));
        assertEquals("640.00", ((TextView) cash.findViewById(R.id.tax)).getText().toString());
        assertEquals("3360.00", ((TextView) cash.findViewById(R.id.arrival)).getText().toString());
    }

    @Test
    public void accountManagementOpensOnTheChosenChannel() {
        walletUser();
        ActivityCashWithdrawal cash = launch(ActivityCashWithdrawal.class, new Intent().putExtra("reward", "1"));
        // The wechat channel reaches accounts management as chooseCode 1, and the list opens with
        // ziti2 in the highlight colour 0xFF58A1FF.
        Screens.click(cash.findViewById(R.id.wechat));
        Screens.click(cash.findViewById(R.id.accountmanage));
        ActivityZHGL accounts = follow(cash, ActivityZHGL.class);
        assertEquals("1", accounts.getIntent().getStringExtra("chooseCode"));
        assertTrue(((TextView) accounts.findViewById(R.id.ziti2)).getCurrentTextColor() == 0xFF58A1FF);
    }
}
