/*
 * Exercises the account screens end to end against the records in WebApiStandIn.store(). Each test
 * types into a screen's fields and clicks. It then waits for a toast or a started screen and
 * checks the stored rows and the UserInfo shared preferences. The static helpers at the bottom are
 * shared with SettingsTest and WorkbenchTest. The app changes state on other threads, so
 * assertions follow the matching waitStarted, waitToast or until.
 */
package app.garberen.qd.com.newindustry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.ForgetPassword;
import app.garberen.qd.com.newindustry.LoginActivity;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Register;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** Logging in by SMS code and by password, registering, resetting the password, the single-login check. */
public class AccountTest extends AppTest {
    /**
     * Eleven digits. The first test types a seven-digit prefix of it to trigger the format error.
     */
    static final String PHONE = "13800000001";

    @Test
    public void smsCodeLoginFromTheWorkbenchTab() {
        MainFragment main = launch(MainFragment.class);
        Screens.settle(100);
        // Index 3 is the workbench tab. With no user logged in, selecting it is expected to open
        // VerificationLogin.
        tabs(main).getTabAt(3).select();
        VerificationLogin login = follow(main, VerificationLogin.class);
        type(login, R.id.phone, "1380000");
        Screens.click(login.findViewById(R.id.yanzhengmabtn));
        assertEquals("手机格式输入不正确", toast());

        type(login, R.id.phone, PHONE);
        Screens.click(login.findViewById(R.id.yanzhengmabtn));
        waitToast("获取验证码成功");
        Screens.settle(200);
        // The code the app must accept is the one stored in the newest sms row. It is read after
        // the settle so that the row exists.
        type(login, R.id.Verification, last("sms").get("code").toString());
        Screens.click(login.findViewById(R.id.button));
        waitStarted(login, MainFragment.class);
        // The user id saved in the preferences must match the id of the newest user row.
        assertEquals(last("user").get("id"), prefs().get("userId"));
        // The token is saved apart from the user id, so it is polled until it is non-empty and
        // then compared with the newest PTOKEN.
        until(() -> !token().isEmpty());
        assertEquals(last("KPCY_TWOJWT").get("PTOKEN"), token());
    }

    @Test
    public void aWrongSmsCodeDoesNotLogIn() {
        VerificationLogin login = launch(VerificationLogin.class);
        type(login, R.id.phone, PHONE);
        Screens.click(login.findViewById(R.id.yanzhengmabtn));
        waitToast("获取验证码成功");
        type(login, R.id.Verification, "000000");
        Screens.click(login.findViewById(R.id.button));
        waitToast("验证码错误");
        assertNull(prefs().get("userId"));
    }

    @Test
    public void aScannedInvitationCodeRegistersTheInvitedUserOnce() {
        Intent invited = new Intent(RuntimeEnvironment.getApplication(), VerificationLogin.class).putExtra("TKcode", "TK42");
        VerificationLogin login = launch(VerificationLogin.class, invited);
        type(login, R.id.phone, PHONE);
        type(login, R.id.Verification, "1");
        Screens.click(login.findViewById(R.id.button));
        waitStarted(login, MainFragment.class);
        // The invitation code from the TKcode extra is expected to be stored on the new user.
        assertEquals("TK42", last("user").get("TKcode"));
        assertEquals(last("user").get("id"), prefs().get("userId"));

        login = launch(VerificationLogin.class, invited);
        type(login, R.id.phone, PHONE);
        type(login, R.id.Verification, "1");
        Screens.click(login.findViewById(R.id.button));
        waitToast("手机号已存在");
        // A second registration with the same phone is refused, so the store still holds exactly
        // one user row.
        assertEquals(1, WebApiStandIn.store().records("user").size());
    }

    @Test
    public void thirdPartySignInReportsItIsNotAvailable() {
        VerificationLogin login = launch(VerificationLogin.class);
        Screens.click(login.findViewById(R.id.wechatlogin));
        assertTrue(toast(), toast().startsWith("失败"));
        assertNull(prefs().get("userId"));
    }

    @Test
    public void passwordLoginStoresTheUserAndItsToken() {
        Map<String, Object> user = account(PHONE, "pw1");
        // An empty password is rejected without a request, so the toast is read at once rather
        // than waited for.
        LoginActivity login = passwordLogin(PHONE, "");
        assertEquals("密码不能为空", toast());
        type(login, R.id.password, "wrong");
        Screens.click(login.findViewById(R.id.button));
        waitToast("登录code出现错误");

        waitStarted(passwordLogin(PHONE, "pw1"), MainFragment.class);
        // After a successful password login, loginState holds the string "200".
        assertEquals("200", prefs().get("loginState"));
        assertEquals(user.get("id"), prefs().get("userId"));
        until(() -> !token().isEmpty());
        assertEquals(last("KPCY_TWOJWT").get("PTOKEN"), token());
    }

    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        Screens.click(login.findViewById(R.id.register));
        Register register = follow(login, Register.class);
        // Passing an explicit wrong code checks the refusal first. The same form is then
        // resubmitted with the code that was actually sent.
        fill(register, "000000", "pw2");
        waitToast("验证码错误");
        type(register, R.id.Verification, last("sms").get("code").toString());
        Screens.click(register.findViewById(R.id.button));
        waitToast("注册成功");
        // Registration finishes the Register screen, and the new password is then tried on a fresh
        // login screen.
        assertTrue(register.isFinishing());
        waitStarted(passwordLogin(PHONE, "pw2"), MainFragment.class);
    }

    @Test
    public void resetPasswordFromTheLoginScreen() {
        // account creates the user with the old password so that the reset has an account to find.
        account(PHONE, "old");
        LoginActivity login = launch(LoginActivity.class);
        Screens.click(login.findViewById(R.id.forget));
        ForgetPassword reset = follow(login, ForgetPassword.class);
        fill(reset, null, "new");
        waitToast("密码重置成功");
        waitStarted(passwordLogin(PHONE, "new"), MainFragment.class);
    }

    @Test
    public void aCodeNeverSentOrAResetWithNoAccountIsRefused() {
        Register register = launch(Register.class);
        type(register, R.id.phone, PHONE);
        type(register, R.id.Verification, "123456");
        type(register, R.id.password, "pw");
        Screens.click(register.findViewById(R.id.button));
        waitToast("验证码错误");
        // A reset with no account fails as well, and neither this step nor the refused
        // registration leaves a user row.
        fill(launch(ForgetPassword.class), null, "new");
        waitToast("用户不存在");
        assertTrue(WebApiStandIn.store().records("user").isEmpty());
    }

    @Test
    public void anotherLoginSignsThisOneOut() {
        signIn(PHONE, "pw");
        until(() -> !token().isEmpty());
        launch(MainFragment.class);
        Screens.settle(500);
        assertFalse(Screens.text().contains("您的账号已在其他地方登陆"));

        // Overwriting the saved token makes the next screen that checks it see a token that no
        // longer matches, which should bring up the signed-out dialog.
        SaveGetUserInfo.saveToken(RuntimeEnvironment.getApplication(), "replaced");
        launch(Service_Card.class); // any screen checks; MainFragment's own user refresh could save the user back after the clear
        Screens.waitFor("您的账号已在其他地方登陆");
        until(() -> prefs().get("userId") == null); // cleared on the network thread after the dialog is posted
    }

    /** Asks for a code, then sends the form with the given code (null: the one sent) and password. */
    private static void fill(Register screen, String code, String password) {
        type(screen, R.id.phone, PHONE);
        Screens.click(screen.findViewById(R.id.yanzhengmabtn));
        waitToast("获取验证码成功");
        // null selects the code from the newest sms row. The waitToast above ensures that row
        // exists.
        type(screen, R.id.Verification, code != null ? code : last("sms").get("code").toString());
        type(screen, R.id.password, password);
        Screens.click(screen.findViewById(R.id.button));
    }

    /**
     * Fills and submits the password form without waiting, so callers wait for a toast or for
     * MainFragment themselves.
     */
    static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.accountnumber, phone);
        type(login, R.id.password, password);
        Screens.click(login.findViewById(R.id.button));
        return login;
    }

    /** Waits until {@code screen} is started (started screens are kept app-wide: others before it are passed over). */
    static <T extends Activity> T waitStarted(Activity from, Class<T> screen) {
        // Started intents queue app-wide. Heads for other screens are popped until the head is the
        // wanted screen or the queue is empty. A matching head is only peeked, which leaves it for
        // follow.
        until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return follow(from, screen);
    }

    static void waitToast(String text) {
        until(() -> text.equals(toast()));
    }

    /**
     * Takes the last row in the list the store returns as the newest. An empty table fails with
     * the table's name.
     */
    static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = WebApiStandIn.store().records(table);
        assertFalse(table + " is empty", rows.isEmpty());
        return rows.get(rows.size() - 1);
    }

    /**
     * Rereads the whole UserInfo file on each call, so a lambda polled by until sees later writes.
     * A missing key reads as null.
     */
    static Map<String, ?> prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getAll();
    }

    /**
     * Read fresh on each call so that it works inside until.
     */
    static String token() {
        return SaveGetUserInfo.getToken(RuntimeEnvironment.getApplication(), 0);
    }

    /** The main screen's own tab bar (a tab's page may hold another view with its id). */
    static TabLayout tabs(MainFragment main) {
        // Example: if the parent holds the pager and then the bar, getChildCount() is 2 and index
        // 1 is the bar. This relies on the bar being the parent's last child.
        android.view.ViewGroup bar = (android.view.ViewGroup) main.findViewById(R.id.vp_container).getParent();
        return (TabLayout) bar.getChildAt(bar.getChildCount() - 1);
    }

    /** The view with this id in any shown window (dialogs included). */
    static View shown(int id) {
        // Unlike StartTest.popup, a view that exists but is hidden is skipped. The failure message
        // also lists all text on screen.
        for (View root : Screens.windows()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("not shown: " + id + "\n" + Screens.text());
    }
}
