/*
 * Runs the workbench tab of MainFragment after a password login. login prepares the account with a
 * chosen WeChat identifier and waits for the main screen, and workbench polls for the page
 * fragment at position 3. Tests then click into the page's dialogs and screens, sometimes
 * recreating the activity to check that a dialog survives. Assertions check the rows in
 * WebApiStandIn.store() and the shown views. Most helpers come from AccountTest; certify fills the
 * certification form that two tests share.
 */
package app.garberen.qd.com.newindustry.account;

import static app.garberen.qd.com.newindustry.account.AccountTest.PHONE;
import static app.garberen.qd.com.newindustry.account.AccountTest.last;
import static app.garberen.qd.com.newindustry.account.AccountTest.passwordLogin;
import static app.garberen.qd.com.newindustry.account.AccountTest.prefs;
import static app.garberen.qd.com.newindustry.account.AccountTest.shown;
import static app.garberen.qd.com.newindustry.account.AccountTest.waitStarted;
import static app.garberen.qd.com.newindustry.account.AccountTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.Activitysetup;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Feedbackinformation;
import app.garberen.qd.com.newindustry.Identity_Authentication;
import app.garberen.qd.com.newindustry.Property.Authentication;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.NewMainM;
import app.garberen.qd.com.newindustry.Property.NewMainM_Jgou;
import app.garberen.qd.com.newindustry.Property.explain_ide;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.Screens;
import standin.WebApiStandIn;

/** The workbench tab: switching identity, settings and profile, certification, feedback. */
public class WorkbenchTest extends AppTest {

    /**
     * wx becomes the user's wxIdentifier before logging in, and callers pass "" for no WeChat
     * binding.
     */
    private static MainFragment login(String wx) {
        Map<String, Object> user = account(PHONE, "pw");
        user.put("wxIdentifier", wx);
        return waitStarted(passwordLogin(PHONE, "pw"), MainFragment.class);
    }

    private static Fragment workbench(MainFragment main) {
        // The tag FragmentPagerAdapter gives the page at position 3. The page appears only after
        // the pager builds it, hence the wait.
        String tab = "android:switcher:" + R.id.vp_container + ":3";
        until(() -> main.getSupportFragmentManager().findFragmentByTag(tab) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tab);
    }

    @Test
    public void switchingIdentityChangesTheWorkbench() {
        MainFragment main = login("");
        Fragment bench = workbench(main);
        // A user with the default identity gets NewMainM as the workbench page.
        assertTrue(bench instanceof NewMainM);
        Map<String, Object> money = new LinkedHashMap<>();
        // The money row is keyed by the logged-in user's id from the preferences, so the switched
        // workbench can find this total.
        money.put("USERID", prefs().get("userId"));
        money.put("ZMONEY", "12.5");
        WebApiStandIn.store().insert("KPCY_MONEY", money);

        Screens.click(bench.getView().findViewById(R.id.change_button));
        Screens.click(shown(R.id.identity_2));
        // Switching identity starts MainFragment again, so the new instance is taken and its
        // workbench is looked up afresh.
        main = waitStarted(main, MainFragment.class);
        assertEquals("2", last("user").get("standbyO"));
        bench = workbench(main);
        // With standbyO "2", the page is NewMainM_Jgou, which shows the inserted ZMONEY of 12.5 in
        // moneyA.
        assertTrue(bench instanceof NewMainM_Jgou);
        TextView total = bench.getView().findViewById(R.id.moneyA);
        until(() -> "12.5".equals(total.getText().toString()));
    }

    /** The identity dialog outlives a rotation of its screen: it marks the current identity again, and its choice still switches it. */
    @Test
    public void identityDialogOutlivesARotation() {
        MainFragment main = login("");
        Screens.settle(1100); // past the one-second tap guard
        Screens.click(workbench(main).getView().findViewById(R.id.change_button));
        main.recreate(); // as a rotation does
        Screens.settle(100);
        // The recreated dialog must again mark the current identity on text1.
        assertEquals("当前身份", ((TextView) shown(R.id.text1)).getText().toString());
        Screens.click(shown(R.id.identity_2));
        until(() -> "2".equals(last("user").get("standbyO")));
    }

    /** The certification choice outlives a rotation of its screen: it still offers 服务机构/经理人, and confirming opens the explanation. */
    @Test
    public void certificationChoiceOutlivesARotation() {
        // Both certification tests save identity "2" before logging in.
        SaveGetUserInfo.saveidentity(RuntimeEnvironment.getApplication(), "2");
        MainFragment main = login("");
        Screens.click(workbench(main).getView().findViewById(R.id.cooperation));
        main.recreate(); // as a rotation does
        Screens.settle(100);
        assertEquals("经理人", ((TextView) shown(R.id.radio2)).getText().toString());
        Screens.click(shown(R.id.dialog_confirm_sure));
        waitStarted(main, explain_ide.class);
    }

    @Test
    public void settingsEditProfileUnbindAndLogOut() {
        MainFragment main = login("wx-1");
        Screens.click(workbench(main).getView().findViewById(R.id.message));
        ActivityNewsetup setup = follow(main, ActivityNewsetup.class);
        Screens.click(setup.findViewById(R.id.qq));
        assertEquals("你没有绑定QQ", toast());
        Screens.settle(300);
        Screens.click(setup.findViewById(R.id.wechat));
        // Only the WeChat row opened a dialog, because the QQ click only showed a toast, so the
        // latest dialog is WeChat's confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("解除成功");

        Screens.click(setup.findViewById(R.id.ziliao));
        Activitysetup profile = follow(setup, Activitysetup.class);
        TextView phone = profile.findViewById(R.id.phone); // filled once the user info is back
        // contentEquals compares the CharSequence from getText without converting it to a String.
        until(() -> PHONE.contentEquals(phone.getText()));
        Screens.click(profile.findViewById(R.id.button));
        // Saving unchanged fields is refused at once with a toast.
        assertEquals("资料未修改", toast());
        type(profile, R.id.company, "青岛科普");
        Screens.click(profile.findViewById(R.id.button));
        waitToast("保存成功");
        assertEquals("青岛科普", last("user").get("company"));

        Screens.click(setup.findViewById(R.id.tuichu));
        // Log-out has cleared userId by the time the click returns. MainFragment is then started.
        assertNull(prefs().get("userId"));
        waitStarted(setup, MainFragment.class);
    }

    @Test
    public void organisationCertificationFromTheWorkbench() {
        SaveGetUserInfo.saveidentity(RuntimeEnvironment.getApplication(), "2");
        MainFragment main = login("");
        Fragment bench = workbench(main);
        Screens.click(bench.getView().findViewById(R.id.cooperation));
        Screens.click(shown(R.id.radio1));
        Screens.click(shown(R.id.dialog_confirm_sure));
        explain_ide explain = waitStarted(main, explain_ide.class);
        Screens.click(explain.findViewById(R.id.button));
        // Copied before follow so the form can be relaunched later to show its pending status.
        Intent open = new Intent(org.robolectric.Shadows.shadowOf(explain).peekNextStartedActivity());
        Authentication form = follow(explain, Authentication.class);
        Screens.click(form.findViewById(R.id.button));
        // Submitting the empty form fails on the contact field first.
        assertEquals("请填写联系人", toast());
        Map<String, Object> org = certify(form, R.id.chk1);
        assertEquals("张三", org.get("CONTACT"));
        assertEquals("财税服务", org.get("INTRODUCE"));
        form = launch(Authentication.class, open);
        Screens.waitFor("待审核");
        // With the certification pending, the button only closes the form.
        Screens.click(form.findViewById(R.id.button));
        assertTrue(form.isFinishing());
    }

    /** Fills the certification form's required fields, ticks the given service scopes and submits it. */
    private static Map<String, Object> certify(Authentication form, int... scopes) {
        // Only these three fields are filled. until(form::isFinishing) waits for the submission to
        // succeed, and the newest KPCY_ORGANIZATION row is then the one just sent.
        type(form, R.id.input_Person, "张三");
        type(form, R.id.input_Phone, "13800000002");
        type(form, R.id.demand1, "财税服务");
        for (int scope : scopes) {
            Screens.click(form.findViewById(scope));
        }
        Screens.click(form.findViewById(R.id.button));
        until(form::isFinishing);
        return last("KPCY_ORGANIZATION");
    }

    @Test
    public void certificationFormTicksBackTheScopesChosen() {
        login("");
        Map<String, Object> org = certify(launch(Authentication.class), R.id.chk2, R.id.chk4);
        // Example: chk2 and chk4 give the second and fourth scope names, joined by a comma with no
        // space.
        assertEquals("工商服务,法律服务", org.get("SCOPESERVICES"));
        // as the status screen's 编辑 button reopens the form
        Authentication edit = launch(Authentication.class, new Intent().putExtra("change", "c"));
        // The change extra makes the form load the stored organisation, and waiting for chk2 to be
        // ticked waits for that load.
        until(((CheckBox) edit.findViewById(R.id.chk2))::isChecked);
        String ticked = "";
        for (int id : new int[] {R.id.chk1, R.id.chk2, R.id.chk3, R.id.chk4, R.id.chk5}) {
            ticked += ((CheckBox) edit.findViewById(id)).isChecked() ? "x" : "-";
        }
        // One character per box, chk1 to chk5, with x for ticked and - for not ticked. Only the
        // second and fourth are ticked.
        assertEquals("-x-x-", ticked);
    }

    @Test
    public void identityCertificationSavesTheChosenIdentity() {
        login("");
        Identity_Authentication choose = launch(Identity_Authentication.class);
        // Line3 is the third choice, which is stored as authentication "3".
        Screens.click(choose.findViewById(R.id.Line3));
        overTlsOnly(() -> {
            Screens.click(choose.findViewById(R.id.button));
            until(choose::isFinishing);
        });
        assertEquals("3", last("user").get("authentication"));
        TextView chosen = launch(Identity_Authentication.class).findViewById(R.id.text3);
        // The reopened screen marks the saved choice with the opaque text colour 0xFF4192F2 once
        // the user data has loaded.
        until(() -> chosen.getCurrentTextColor() == 0xFF4192F2);
    }

    @Test
    public void feedbackIsPosted() {
        Feedbackinformation feedback = launch(Feedbackinformation.class);
        Screens.click(feedback.findViewById(R.id.button));
        assertEquals("必须要填写意见或建议", toast());
        // Waiting 1100 ms passes the one-second tap guard, so the second click is not ignored.
        Screens.settle(1100);
        type(feedback, R.id.feed, "希望增加园区筛选");
        Screens.click(feedback.findViewById(R.id.button));
        waitToast("已提交");
        // Feedback is stored under the table name User/Feedback, with its text in detail.
        assertEquals("希望增加园区筛选", last("User/Feedback").get("detail"));
    }
}
