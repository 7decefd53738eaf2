/*
 * Checks that a user acting as an institution, identity 2, sees the needs it published and the
 * applications to them on the Jgou_Man_demand screen. as() signs in and, when the stored identity
 * differs, switches through the workbench's identity dialog, which starts a new MainFragment that
 * is then awaited. The test switches identities between users in turn, so each publish or
 * application is made under the identity taken just before it.
 */
package app.garberen.qd.com.newindustry.demands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.Demandetails;
import app.garberen.qd.com.newindustry.Property.Jgou_Man_demand;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** An institution's needs and the applications to them, from its workbench. */
public class InstitutionTest extends AppTest {

    /** Signs in and takes identity {@code id} (2: institution) through the workbench's identity dialog. */
    static Activity as(String phone, String id) {
        Activity main = DemandsTest.workbench(phone);
        // The identity is read from what the device stores, so switching back to the same identity
        // skips the dialog.
        if (id.equals(SaveGetUserInfo.getidentity(main, 0))) {
            return main; // the device keeps the last identity taken
        }
        Drive.tap(main.findViewById(R.id.change_button));
        View pick = null;
        // The identity dialog's buttons live in another window, so every window is searched and
        // the last match is kept.
        for (View root : Screens.windows()) {
            View v = root.findViewById(id.equals("2") ? R.id.identity_2 : R.id.identity_1);
            pick = v != null ? v : pick;
        }
        // Drains started intents left by earlier sign-ins so that follow after the tap gets the
        // MainFragment this switch starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the older sessions started on their own are not this one's
        }
        Drive.tap(pick);
        Drive.started();
        return Drive.workbench(follow(main, MainFragment.class));
    }

    @Test
    public void anInstitutionSeesItsNeedAndTheApplicationToIt() {
        // Switches to the institution first so the need is published under identity 2; the
        // applicant then applies as identity 1.
        as("13800000005", "2");
        DemandsTest.publish("13800000005", "厂房需求");
        Drive.approve("KPCY_PROJECTNEED");
        DemandsTest.applyFor(as("13800000002", "1"));

        Activity main = as("13800000005", "2");
        Drive.tap(main.findViewById(R.id.demand_man));
        Jgou_Man_demand manage = follow(main, Jgou_Man_demand.class);
        Drive.shows(manage, "厂房需求");
        Drive.tap("申请记录");
        // The institution's list has a 申请记录 tab; opening the application there marks it 已查看 and
        // sets orderStatus to 1.
        Drive.tap(Drive.shows(manage, "申请项目：新能源电池项目"));
        Drive.shows(follow(manage, Demandetails.class), "已查看");
        until(() -> "1".equals(WebApiStandIn.store().records("KPCY_Projectinfo").get(0).get("orderStatus")));
    }
}
