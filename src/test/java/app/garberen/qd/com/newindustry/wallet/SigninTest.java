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

/** Daily sign-in and its bonus; the invite code with its QR card. */
public class SigninTest extends AppTest {

    @Test
    public void signInOnceADayAndSeeTheBonus() {
        WalletTest.walletUser();
        Activity_Signin today = launch(Activity_Signin.class);
        Screens.settle(500);
        Screens.click(today.findViewById(R.id.button));
        Screens.waitFor("\"0.2\"");
        assertEquals(1, WebApiStandIn.store().records("User/Sign").size());

        Activity_Signin again = launch(Activity_Signin.class);
        Screens.settle(500);
        assertEquals("0.2", ((TextView) again.findViewById(R.id.money)).getText().toString());
        Screens.click(again.findViewById(R.id.button));
        Screens.settle(300);
        assertEquals(1, WebApiStandIn.store().records("User/Sign").size());
    }

    @Test
    public void theInviteCodeShowsAsQrCodeAndCopies() {
        WalletTest.walletUser();
        TKQRcode card = launch(TKQRcode.class, new Intent().putExtra("TKcode", "TK8080"));
        assertEquals("TK8080", ((TextView) card.findViewById(R.id.code)).getText().toString());
        assertTrue(((ImageView) card.findViewById(R.id.contentIvWithLogo)).getDrawable() instanceof BitmapDrawable);
        Screens.click(card.findViewById(R.id.Explain));
        UserCode code = follow(card, UserCode.class);
        Screens.click(code.findViewById(R.id.copycode));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TK8080", clip.getText().toString());
        assertEquals("已复制", toast());
    }

    @Test
    public void theCardNeedsALogin() {
        TKQRcode card = launch(TKQRcode.class, new Intent().putExtra("TKcode", "TK8080"));
        assertEquals("请登陆后查看名片...", toast());
        assertEquals(VerificationLogin.class.getName(), started(card).getComponent().getClassName());
        assertTrue(card.isFinishing());
    }
}
