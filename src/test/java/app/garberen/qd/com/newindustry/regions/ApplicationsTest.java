/*
 * A region is published and approved, then a user stored with identity "1" signs in, opens it from
 * the workbench and submits an application for it. The test then opens the applications screen
 * from the same main activity and expects both the region's name and the pending state there. The
 * sent record is checked between the two halves.
 */
package app.garberen.qd.com.newindustry.regions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.AreaApply;
import app.garberen.qd.com.newindustry.Property.ProApply;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.demands.Drive;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** The regions a user applied for, under "my applications" (ProApply). */
public class ApplicationsTest extends AppTest {

    @Test
    public void anApplicantSeesTheRegionAppliedForInTheirApplications() throws Exception {
        RegionsTest.publishRegion();
        // The region is approved before sign-in, so the workbench can already list it when it
        // loads.
        Drive.approve("KPCY_AREALIST");
        SaveGetUserInfo.saveidentity(RuntimeEnvironment.getApplication(), "1"); // a project owner
        Activity main = Drive.workbench(signIn("13800000004", "pw123456"));
        Drive.tap(Drive.shows(main, "青岛高新园"));
        Region_detail region = follow(main, Region_detail.class);
        Drive.tap(region.findViewById(R.id.apply));
        AreaApply apply = follow(region, AreaApply.class);
        type(apply, R.id.proname, "智能制造项目");
        Drive.tap(apply.findViewById(R.id.button));
        // Waiting for the form to close ensures the submitted record is in the store before it is
        // read.
        Drive.closed(apply);
        Map<String, Object> sent = WebApiStandIn.store().records("KPCY_GARDENAPPLY").get(0);
        // The first KPCY_GARDENAPPLY record must carry the same value in APPLYID and USERID.
        assertEquals(sent.get("APPLYID"), sent.get("USERID"));

        // The same main activity stays open after the form closes, so its duijie view is tapped to
        // reach ProApply.
        Drive.tap(main.findViewById(R.id.duijie));
        ProApply mine = follow(main, ProApply.class);
        Drive.shows(mine, "青岛高新园");
        Drive.shows(mine, "待审核"); // the application's own state, not the approved region's
    }
}
