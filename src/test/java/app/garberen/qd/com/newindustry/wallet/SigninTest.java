/*
 * Drives the daily sign-in screen and the invite-code card under Robolectric, using
 * WebApiStandIn's record store as the server's data. Each test but the last logs in through
 * WalletTest.walletUser. Rows inserted beforehand set up the sign-in history or a broadcast, and
 * record counts show what the app sent. The last test skips the login to see the card turn the
 * visitor away.
 */
package app.garberen.qd.com.newindustry.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.garberen.qd.com.newindustry.Activity_Signin;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.TKQRcode;
import app.garberen.qd.com.newindustry.UserCode;
import app.garberen.qd.com.newindustry.VerificationLogin;
import standin.WebApiStandIn;

/** Daily sign-in and its bonus; the invite code with its QR card and the bonus broadcast. */
public class SigninTest extends AppTest {

    /**
     * The second launch reads today's sign-in back as 0.2, and clicking again must leave User/Sign
     * at one record.
     */
    @Test
    public void signInOnceADayAndSeeTheBonus() {
        WalletTest.walletUser();
        Activity_Signin today = launch(Activity_Signin.class);
        Screens.settle(500);
        Screens.click(today.findViewById(R.id.button));
        Screens.waitFor("\"0.2\"");
        assertEquals(1, WebApiStandIn.store().records("User/Sign").size());

        Activity_Signin again = launch(Activity_Signin.class);
        until(() -> "0.2".contentEquals(((TextView) again.findViewById(R.id.money)).getText()));
        Screens.click(again.findViewById(R.id.button));
        Screens.settle(300);
        assertEquals(1, WebApiStandIn.store().records("User/Sign").size());
    }

    /** Signing in the day after a week of sign-ins earns the second week's bonus (0.4). */
    @Test
    public void aWeeksStreakEarnsMore() {
        WalletTest.walletUser();
        // Server-style /Date(ms)/ stamp exactly 86,400,000 ms (one day) before now, so the
        // inserted row counts as yesterday's sign-in.
        String yesterday = "/Date(" + (System.currentTimeMillis() - 86_400_000L) + ")/";
        // The row belongs to the first user record, the one walletUser logged in. A 7-day streak
        // with 1.4 earned so far means today's 0.4 brings the total to 1.8.
        WebApiStandIn.store().insert("User/Sign", java.util.Map.of("userid", WebApiStandIn.store().records("user").get(0).get("id"),
                "addTime", yesterday, "signAccount", "9", "continuouAccount", "7", "signMoney", "1.4"));
        Activity_Signin today = launch(Activity_Signin.class);
        Screens.settle(500);
        Screens.click(today.findViewById(R.id.button));
        // Two records: the inserted one plus today's.
        until(() -> WebApiStandIn.store().records("User/Sign").size() >= 2);
        until(() -> "1.8".contentEquals(((TextView) today.findViewById(R.id.money)).getText())); // the day-8 bonus shown at once
        // A fresh launch must show the same 1.8, read back from the store rather than kept on the
        // first screen.
        launch(Activity_Signin.class);
        Screens.waitFor("#money \"1.8\"");
    }

    @Test
    public void theInviteCodeShowsAsQrCodeAndCopies() {
        WalletTest.walletUser();
        // One broadcast row for the card to show; in the expected text its people value appears as
        // the first character followed by **.
        WebApiStandIn.store().insert("User/DtPusher", java.util.Map.of("puid", "7", "title", "园区企业服务", "people", "李四",
                "detail", "代办工商注册", "addtime", "/Date(1500033600000)/"));
        TKQRcode card = launch(TKQRcode.class, new Intent().putExtra("TKcode", "TK8080"));
        Screens.waitFor("李**  2017-07-14  已领赏"); // the bonus broadcast
        assertEquals("TK8080", ((TextView) card.findViewById(R.id.code)).getText().toString());
        // A BitmapDrawable on the QR view shows that a code image was set on it.
        assertTrue(((ImageView) card.findViewById(R.id.contentIvWithLogo)).getDrawable() instanceof BitmapDrawable);
        Screens.click(card.findViewById(R.id.Explain));
        UserCode code = follow(card, UserCode.class);
        Screens.click(code.findViewById(R.id.copycode));
        // The copy button must put the code itself on the system clipboard.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TK8080", clip.getText().toString());
        assertEquals("已复制", toast());
    }

    @Test
    public void theCardNeedsALogin() {
        // There is no walletUser call, so no one is logged in: the card toasts, starts
        // VerificationLogin and finishes itself.
        TKQRcode card = launch(TKQRcode.class, new Intent().putExtra("TKcode", "TK8080"));
        assertEquals("请登陆后查看名片...", toast());
        assertEquals(VerificationLogin.class.getName(), started(card).getComponent().getClassName());
        assertTrue(card.isFinishing());
    }
}
