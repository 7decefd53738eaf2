/*
 * Drives the investment-promotion screens under Robolectric against the records held by
 * WebApiStandIn: an operator publishes a plan and a policy, opens them from its region's detail
 * and deletes a plan, and a visitor applies for a policy. Plans are KPCY_REGIONALCENTER rows with
 * CODE "1" whose REGIONBIND is a region's PK_GUID in KPCY_AREALIST, and policies are CODE "2" rows
 * bound to a plan's PK_GUID, so any region must be stored before its plans. Several tests seed
 * these rows straight into the store. Others cut HTTPS by pointing its proxy at a closed port, or
 * leave a screen while a reply waits on the unrun main looper. Both kinds then check that no stale
 * row stays on show and that nothing throws.
 */
package app.garberen.qd.com.newindustry.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.AreaApply;
import app.garberen.qd.com.newindustry.Property.Base_industry;
import app.garberen.qd.com.newindustry.Property.MerchantsDetail;
import app.garberen.qd.com.newindustry.Property.MerchantsManageDetailOther;
import app.garberen.qd.com.newindustry.Property.Merchants_center;
import app.garberen.qd.com.newindustry.Property.Region_Carrier;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.Property.region_center_re1;
import app.garberen.qd.com.newindustry.Property.region_center_re1_next;
import app.garberen.qd.com.newindustry.Property.region_center_re2;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.demands.Drive;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** The investment-promotion centre of a region's operator. */
public class MerchantsTest extends AppTest {

    @Test
    public void aMemberOperatorPublishesARegionalPlanThatTheListAndTheDetailShow() throws Exception {
        // Signs the operator in, publishes one region through the forms, and leaves it as the only
        // row in KPCY_AREALIST, which the plan form later binds.
        RegionsTest.publishRegion();
        // A member (bought earlier): the workbench is vipFragment1, whose centre opens at once.
        SaveGetUserInfo.saveVIP(RuntimeEnvironment.getApplication(), "1");
        // Signs in again as the operator that published the region, so the centre lists that
        // operator's own plans and regions.
        Activity bench = RegionsTest.operator("13800000003");
        Drive.tap(bench.findViewById(R.id.manager2));
        Merchants_center centre = follow(bench, Merchants_center.class);
        Drive.tap(Drive.shows(centre, "发布管理"));
        // release1 opens the plan form; it is reached through the "发布管理" tab tapped just before.
        Drive.tap(centre.findViewById(R.id.release1));
        region_center_re1 form = follow(centre, region_center_re1.class);
        Drive.shows(form, "青岛高新园"); // the operator's only region, bound at once
        type(form, R.id.input_Name, "高新区产业规划");
        Drive.tap(form.findViewById(R.id.button));
        // A name alone is refused: the picture check comes before the form moves on to its second
        // page.
        assertEquals("请上传图片", toast());
        Drive.tap(form.findViewById(R.id.btn_open_gallery));
        RegionsTest.pickImage(form);
        Drive.tap(form.findViewById(R.id.button));
        region_center_re1_next next = follow(form, region_center_re1_next.class);
        type(next, R.id.demand1, "新一代信息技术");
        type(next, R.id.demand2, "规划方案");
        type(next, R.id.demand3, "产业空间");
        Drive.tap(next.findViewById(R.id.button));
        // The second page closes once the plan is saved, and the centre reloads with the new plan
        // still awaiting review.
        Drive.closed(next);
        Drive.shows(centre, "高新区产业规划");
        Drive.shows(centre, "待审核");
        // The first stored plan must carry CODE "1" and point at the region's PK_GUID, which is
        // how the region's detail later finds it.
        Map<String, Object> plan = WebApiStandIn.store().records("KPCY_REGIONALCENTER").get(0);
        assertEquals("1", plan.get("CODE"));
        assertEquals(WebApiStandIn.store().records("KPCY_AREALIST").get(0).get("PK_GUID"), plan.get("REGIONBIND"));

        // A policy (招商政策) with two pictures, bound to the plan: its detail shows both.
        Drive.tap(centre.findViewById(R.id.release2));
        // The policy form loads the operator's plans, and with exactly one it binds that plan
        // without a choice.
        region_center_re2 policy = follow(centre, region_center_re2.class);
        Drive.shows(policy, "高新区产业规划"); // the only plan, bound at once
        type(policy, R.id.input_Name, "人才引进政策");
        Drive.tap(policy.findViewById(R.id.btn_open_gallery2));
        // Two pictures are handed back, so the policy's detail later lays out two children in
        // ll_group1.
        RegionsTest.pickImage(policy, 2);
        Drive.tap(policy.findViewById(R.id.button));
        Drive.closed(policy);
        RecyclerView rows = centre.findViewById(R.id.recycler);
        // The list reloads after the policy form closes, so the test polls until header, plan and
        // policy give three rows.
        until(() -> rows.getAdapter().getItemCount() == 3); // the header, the plan and the policy, reloaded
        // The row must be laid out before its text can be found and tapped.
        rows.scrollToPosition(2); // below the plan's row
        Drive.tap(Drive.shows(centre, "人才引进政策"));
        MerchantsManageDetailOther shown = follow(centre, MerchantsManageDetailOther.class);
        Drive.shows(shown, "招商政策详情");
        // One child per picked picture: two pictures give a count of 2.
        assertEquals(2, ((ViewGroup) shown.findViewById(R.id.ll_group1)).getChildCount());

        // The region's own detail lists its centre and opens the centre's detail.
        Region_Carrier carrier = RegionsTest.carrier(bench);
        Drive.tap(Drive.shows(carrier, "青岛高新园"));
        Region_detail region = follow(carrier, Region_detail.class);
        // The tab's text sits inside the clickable tab view, so the click goes to its parent.
        Screens.click((View) Drive.shows(region, "区域招商").getParent()); // the tab
        Drive.started();
        MerchantsDetail detail = follow(region, MerchantsDetail.class);
        Drive.shows(detail, "高新区产业规划");
        Drive.shows(detail, "新一代信息技术");
    }

    /** The centre left before its empty application records are back (their view is gone): it closes quietly. */
    @Test
    public void aCentreLeftBeforeItsEmptyRecordsAreBackClosesQuietly() throws Exception {
        // Signs in without switching identity; the centre is then built directly so the test holds
        // its controller.
        signIn("13800000003", "pw123456");
        ActivityController<Merchants_center> centre = Robolectric.buildActivity(Merchants_center.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), Merchants_center.class.getName())).setup();
        // Sleeping the test thread lets the reply arrive while its callback stays queued on the
        // main looper, which Robolectric does not run during the sleep.
        Thread.sleep(1500); // the empty page comes back while the main looper is not run
        centre.pause().stop().destroy(); // the user leaves
        // Runs the queued callback after the screen is destroyed; the test fails if that callback
        // throws.
        Screens.settle(300);
    }

    @Test
    public void theOperatorDeletesItsPlanFromThePlansDetail() throws Exception {
        Region_Carrier carrier = RegionsTest.publishRegion();
        // Seeds a plan bound to the published region instead of going through the forms.
        WebApiStandIn.store().insert("KPCY_REGIONALCENTER", Map.of("CODE", "1", "AREANAME", "高新区产业规划",
                "REGIONBIND", WebApiStandIn.store().records("KPCY_AREALIST").get(0).get("PK_GUID"),
                "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "3"));
        Drive.tap(Drive.shows(carrier, "青岛高新园"));
        Region_detail region = follow(carrier, Region_detail.class);
        Screens.click((View) Drive.shows(region, "区域招商").getParent()); // the tab
        Drive.started();
        MerchantsDetail detail = follow(region, MerchantsDetail.class);
        Drive.shows(detail, "高新区产业规划");
        // The row is flagged as the viewer's own, so the detail offers the delete button.
        Drive.tap(detail.findViewById(R.id.delete)); // the owner's row (flag 1)
        // Confirms the delete in the dialog; the detail closes only after that.
        Drive.tap("确定");
        Drive.closed(detail);
        // The delete removes the plan's row from the store, leaving none.
        assertEquals(0, WebApiStandIn.store().records("KPCY_REGIONALCENTER").size());
    }

    /** Plans reloaded on a delete's broadcast (as MerchantsDetail sends it) show no old one while the reload fails. */
    @Test
    public void theRegionsPlansReloadedAfterADeleteShowNoOldOneWhenTheReloadFails() {
        // The region is approved and public, so the plan shows in the public list without signing
        // in.
        Map<String, Object> area = approvedRegion();
        WebApiStandIn.store().insert("KPCY_REGIONALCENTER", Map.of("CODE", "1", "AREANAME", "高新区产业规划",
                "REGIONBIND", area.get("PK_GUID"), "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1"));
        Base_industry list = launch(Base_industry.class);
        Drive.tap(Drive.shows(list, "青岛高新园"));
        Region_detail region = follow(list, Region_detail.class);
        Screens.click((View) Drive.shows(region, "区域招商").getParent()); // the tab
        Drive.shows(region, "高新区产业规划");
        // Lets the first plan list finish loading before the network is cut, so the reload below
        // is the only request that fails.
        Screens.settle(300);
        // Runs the block with https.proxyPort pointed at a closed port, so the reload's request
        // fails.
        throughProxyPort(closedPort(), () -> {
            // sendBroadcastSync delivers at once on this thread, with the same action and extra
            // that MerchantsDetail sends after a delete.
            LocalBroadcastManager.getInstance(region).sendBroadcastSync(new Intent("SendAction").putExtra("MerchantsDetail", "refresh"));
            Screens.settle(300);
        }, "https.proxyPort");
        assertNull(Drive.find(region.getWindow().getDecorView(), "高新区产业规划")); // a tap on it would read a plan no longer held
    }

    /** A region that is left before its plans are back opens no plan, and closes quietly. */
    @Test
    public void aRegionLeftBeforeItsPlansAreBackOpensNone() throws Exception {
        Map<String, Object> area = approvedRegion();
        WebApiStandIn.store().insert("KPCY_REGIONALCENTER", Map.of("CODE", "1", "AREANAME", "高新区产业规划",
                "REGIONBIND", area.get("PK_GUID"), "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1"));
        Base_industry list = launch(Base_industry.class);
        Drive.tap(Drive.shows(list, "青岛高新园"));
        // Builds the region's screen from the intent the list started, so the test can pause and
        // destroy it itself.
        ActivityController<Region_detail> region = Robolectric.buildActivity(Region_detail.class, started(list)).setup();
        View tab = (View) Drive.shows(region.get(), "区域招商").getParent();
        Screens.settle(300);
        // Empties the queue of started screens, so the last assertion sees only screens started
        // after the tab click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tab.performClick(); // its plans are asked for
        Thread.sleep(1500); // they come back while the main looper is not run
        region.pause().stop().destroy(); // the user leaves
        Screens.settle(300);
        // No screen started means the late plan reply was dropped rather than opening
        // MerchantsDetail for a screen already gone.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An approved region (type 1) in the public list. */
    private static Map<String, Object> approvedRegion() {
        // Returns the inserted row, which holds the PK_GUID that plans bind to through REGIONBIND.
        return WebApiStandIn.store().insert("KPCY_AREALIST", Map.of("AREANAME", "青岛高新园",
                "PROVINCE", "1", "CITY", "11", "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1", "TYPE", "1"));
    }

    @Test
    public void applyingForAPolicyTappedBeforeItsPlanIsBackWaitsForIt() {
        Map<String, Object> area = WebApiStandIn.store().insert("KPCY_AREALIST", Map.of("AREANAME", "青岛高新园",
                "PROVINCE", "1", "CITY", "11", "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1", "TYPE", "1"));
        Map<String, Object> plan = WebApiStandIn.store().insert("KPCY_REGIONALCENTER", Map.of("CODE", "1",
                "AREANAME", "高新区产业规划", "REGIONBIND", area.get("PK_GUID"), "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1"));
        // A policy row bound through REGIONBIND to the plan's PK_GUID, so the plan's centre tab
        // lists it.
        WebApiStandIn.store().insert("KPCY_REGIONALCENTER", Map.of("CODE", "2", "INVESTMENTNAME", "人才引进政策",
                "POLICYDETAIL", "政策内容", "REGIONBIND", plan.get("PK_GUID"), "APPLYTIME", "2026-01-02 10:00:00", "VERIFYSTATUS", "1"));
        Base_industry list = launch(Base_industry.class);
        Drive.tap(Drive.shows(list, "青岛高新园"));
        Region_detail region = follow(list, Region_detail.class);
        Screens.click((View) Drive.shows(region, "区域招商").getParent()); // the tab
        Drive.started();
        MerchantsDetail detail = follow(region, MerchantsDetail.class);
        // Inside the plan's detail, this tab lists the policies bound to the plan.
        Screens.click((View) Drive.shows(detail, "区域招商中心").getParent()); // the tab
        Drive.tap(Drive.shows(detail, "人才引进政策"));
        MerchantsManageDetailOther policy = follow(detail, MerchantsManageDetailOther.class);
        Drive.tap(policy.findViewById(R.id.apply)); // at once, while the plan it is bound to is on its way
        // Waiting for the title shows that the policy detail, and the plan it needs, have loaded.
        Drive.shows(policy, "招商政策详情");
        // The second tap, after loading, must start the apply form.
        Drive.tap(policy.findViewById(R.id.apply));
        // The next started intent must name AreaApply.
        assertEquals(AreaApply.class.getName(), started(policy).getComponent().getClassName());
    }

    /** A policy form whose plans could not be fetched says so, and saves no policy bound to none. */
    @Test
    public void aPolicyFormWhosePlansDidNotComeSaysSoAndSavesNoneUnbound() {
        // A one-element array lets the lambda assign the launched screen, since a captured local
        // must be effectively final.
        region_center_re2[] policy = new region_center_re2[1];
        throughProxyPort(closedPort(), () -> {
            policy[0] = launch(region_center_re2.class);
            // With HTTPS cut, the plan fetch fails and the form shows its failure toast; polling
            // waits for it.
            until(() -> "获取数据失败".equals(toast()));
        }, "https.proxyPort");
        type(policy[0], R.id.input_Name, "人才引进政策");
        Drive.tap(policy[0].findViewById(R.id.button));
        // With no plan bound, the submit is refused before anything is sent.
        assertEquals("请先绑定产业规划", toast());
        Screens.settle(300);
        // No policy row was written, so a policy with no plan never reaches the store.
        assertEquals(0, WebApiStandIn.store().records("KPCY_REGIONALCENTER").size());
    }

    @Test
    public void aPlanWithSeveralRegionsGoesOnOnlyOnceOneIsBound() throws Exception {
        RegionsTest.publishRegion();
        Map<String, Object> first = WebApiStandIn.store().records("KPCY_AREALIST").get(0);
        // A second region for the same USERID makes two regions available, so the form cannot bind
        // one on its own.
        WebApiStandIn.store().insert("KPCY_AREALIST", Map.of("AREANAME", "南京软件园", "USERID", first.get("USERID"),
                "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1", "TYPE", "2"));
        SaveGetUserInfo.saveVIP(RuntimeEnvironment.getApplication(), "1");
        Activity bench = RegionsTest.operator("13800000003");
        Drive.tap(bench.findViewById(R.id.manager2));
        Merchants_center centre = follow(bench, Merchants_center.class);
        Drive.tap(Drive.shows(centre, "发布管理"));
        Drive.tap(centre.findViewById(R.id.release1));
        region_center_re1 form = follow(centre, region_center_re1.class);
        type(form, R.id.input_Name, "高新区产业规划");
        Drive.tap(form.findViewById(R.id.btn_open_gallery));
        RegionsTest.pickImage(form);
        // Both regions must be loaded before the submit, or the refusal could come from an
        // unfinished load.
        Screens.settle(300); // both regions are back
        Drive.tap(form.findViewById(R.id.button));
        // With two regions and none picked, the submit is refused.
        assertEquals("请先绑定区域", toast());
        // Opens the binding dialog, and its confirm keeps the selection it opens with.
        Drive.tap(form.findViewById(R.id.binding));
        Drive.tap("确定");
        Drive.tap(form.findViewById(R.id.button));
        // Once a region is bound, the same submit opens the second page.
        follow(form, region_center_re1_next.class);
    }
}
