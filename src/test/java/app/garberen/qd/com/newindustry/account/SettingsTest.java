/*
 * Checks the settings screen's unbind flow for a user bound to both WeChat and QQ. Both
 * identifiers are put on the user before login, then the QQ row is confirmed and the stored user
 * is checked. The intent that opened settings is kept so a second instance can be launched to
 * verify the remaining WeChat binding.
 */
package app.garberen.qd.com.newindustry.account;

import static app.garberen.qd.com.newindustry.account.AccountTest.PHONE;
import static app.garberen.qd.com.newindustry.account.AccountTest.last;
import static app.garberen.qd.com.newindustry.account.AccountTest.passwordLogin;
import static app.garberen.qd.com.newindustry.account.AccountTest.waitStarted;
import static app.garberen.qd.com.newindustry.account.AccountTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;

/** Settings: unbinding QQ clears the QQ identifier only; WeChat stays bound. */
public class SettingsTest extends AppTest {

    @Test
    public void unbindingQqKeepsWeChat() {
        Map<String, Object> user = account(PHONE, "pw");
        user.put("wxIdentifier", "wx-1");
        user.put("QQIdentifier", "qq-1");
        MainFragment main = waitStarted(passwordLogin(PHONE, "pw"), MainFragment.class);
        // This is the tag FragmentPagerAdapter gives the page at position 3, the workbench.
        String tab = "android:switcher:" + R.id.vp_container + ":3";
        until(() -> main.getSupportFragmentManager().findFragmentByTag(tab) != null);
        Screens.click(main.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.message));
        // Copied before follow so the same settings intent can relaunch the screen later.
        Intent open = new Intent(shadowOf(main).peekNextStartedActivity());
        ActivityNewsetup setup = follow(main, ActivityNewsetup.class);
        confirm(setup, R.id.qq).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("解除成功");
        // Unbinding writes an empty string, not null, to QQIdentifier, while wxIdentifier keeps
        // its value.
        assertEquals("", last("user").get("QQIdentifier"));
        assertEquals("wx-1", last("user").get("wxIdentifier"));

        setup = launch(ActivityNewsetup.class, open);
        confirm(setup, R.id.wechat).dismiss();
        Screens.click(setup.findViewById(R.id.qq));
        // With QQ already cleared, a click on its row shows a toast at once instead of opening a
        // dialog.
        assertEquals("你没有绑定QQ", toast());
    }

    /** Clicks a bound row until the user info has come and its confirmation shows. */
    private static AlertDialog confirm(Activity setup, int row) {
        // The dialogs are compared by reference. Clicks repeat until a different dialog object is
        // the latest, since the row only opens one after the user info has arrived.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        until(() -> {
            Screens.click(setup.findViewById(row));
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
