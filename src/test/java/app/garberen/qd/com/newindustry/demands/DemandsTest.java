/*
 * Drives the need screens end to end from signed-in users' workbenches, checking both what the
 * screens show and what the web API's in-memory store holds afterwards. The static helpers build
 * on each other. workbench signs in, and publish fills and submits the Release_ form from that
 * workbench. find opens the need list, searches it and opens 厂房需求, and applyFor continues from
 * find to submit an application. Tests that involve a second user call publish, then Drive.approve
 * on KPCY_PROJECTNEED, before that user's find or applyFor, because those helpers look for an
 * approved need.
 */
package app.garberen.qd.com.newindustry.demands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.CollectionList;
import app.garberen.qd.com.newindustry.Property.Demand_Docking;
import app.garberen.qd.com.newindustry.Property.Demandetails;
import app.garberen.qd.com.newindustry.Property.ProjectDemandRecord;
import app.garberen.qd.com.newindustry.Property.ProjectDocking;
import app.garberen.qd.com.newindustry.Property.Release_;
import app.garberen.qd.com.newindustry.Property.Release_Manage;
import app.garberen.qd.com.newindustry.Property.Release_Manage_info;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** Needs published, managed, searched, collected and applied for, from the workbench. */
public class DemandsTest extends AppTest {

    /** Signs in and waits for the workbench tab (built once the user's record is back). */
    static Activity workbench(String phone) {
        // Every test user shares this password; Drive.workbench polls up to 200 times at 50 ms for
        // the manager view, then settles one more second.
        return Drive.workbench(signIn(phone, "pw123456"));
    }

    /** Publishes a need from the workbench of a fresh user and returns that workbench. */
    static Activity publish(String phone, String name) {
        Activity main = workbench(phone);
        // demand_rel starts the Release_ form, which follow picks up as the next started screen.
        Drive.tap(main.findViewById(R.id.demand_rel));
        Release_ form = follow(main, Release_.class);
        type(form, R.id.input_Name, name);
        type(form, R.id.input_Person, "李雷");
        type(form, R.id.input_Phone, "13900000000");
        type(form, R.id.demand1, "需要一块厂房");
        // Opens the area picker and confirms its preselected area; the edit test later expects
        // this to show as 青岛市,市南区.
        Drive.tap(form.findViewById(R.id.choose_Area_text));
        Drive.tap("确定");
        // Submitting before any need type is checked must be refused with a toast, and the form
        // stays open, so the same form is filled further.
        Drive.tap(form.findViewById(R.id.button));
        assertEquals("请选择需求类型", toast());
        ((CheckBox) form.findViewById(R.id.chk1)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.chk3)).setChecked(true);
        // chk1 and chk3 together are listed later as 融资需求,落地支持.
        Drive.tap(form.findViewById(R.id.button));
        // The success toast comes with the server's reply, so the form must have finished before
        // toast() is read.
        Drive.closed(form);
        assertEquals("提交成功", toast());
        // Returns the workbench rather than the form, so callers go on from the main screen.
        return main;
    }

    /** Searches the workbench's need list for the approved need 厂房需求 and opens it. */
    static Release_Manage_info find(Activity main) {
        // demand_man opens the Release_Manage list; its search field starts a separate
        // Ed_SearchBase screen rather than filtering in place.
        Drive.tap(main.findViewById(R.id.demand_man));
        Release_Manage mine = follow(main, Release_Manage.class);
        Drive.tap(mine.findViewById(R.id.ed_search));
        Ed_SearchBase search = follow(mine, Ed_SearchBase.class);
        type(search, R.id.ed_search, "厂房");
        // imageView runs the search; the result row is then tapped by its text, and Drive.tap
        // climbs to the row that takes the click.
        Drive.tap(search.findViewById(R.id.imageView));
        Drive.tap(Drive.shows(search, "厂房需求"));
        Release_Manage_info info = follow(search, Release_Manage_info.class);
        Drive.shows(info, "需要一块厂房"); // as a user, wait for the need's page to load
        star(info, R.mipmap.collection_1); // and for its own query of the user's collection
        return info;
    }

    /** Waits until the need's star shows this picture: collected or not, as the page's query or a reply sets it. */
    static void star(Release_Manage_info info, int picture) {
        // Drawables loaded from the same resource share one ConstantState, so comparing those
        // tells which picture is set even though the instances differ; the null check lets polling
        // start before any picture is set.
        android.widget.ImageView star = info.findViewById(R.id.shoucang);
        android.graphics.drawable.Drawable.ConstantState want = info.getDrawable(picture).getConstantState();
        until(() -> star.getDrawable() != null && want.equals(star.getDrawable().getConstantState()));
    }

    /** Finds the approved need 厂房需求 and applies for it with 新能源电池项目. */
    static void applyFor(Activity main) {
        // Depends on find, so the need must already be published and approved by another user.
        Release_Manage_info info = find(main);
        Drive.tap(info.findViewById(R.id.apply));
        Demand_Docking docking = follow(info, Demand_Docking.class);
        type(docking, R.id.proname, "新能源电池项目");
        Drive.tap(docking.findViewById(R.id.button));
        // Unlike the full application test, this checks no toast; waiting for the screen to close
        // is enough for later steps.
        Drive.closed(docking);
    }

    @Test
    public void aNeedsPageLetsGoOfItsSpinnerWhenTheCallFails() {
        // Data is a non-static inner class of PK_Bean, hence the outer instance; only PK_GUID is
        // set, and the page is launched with it under the "data" extra.
        PK_Bean.Data need = new PK_Bean().new Data();
        need.setPK_GUID("1");
        throughProxyPort(closedPort(), () -> {
            launch(Release_Manage_info.class, new android.content.Intent().putExtra("data", need));
            until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }, "https.proxyPort");
    }

    @Test
    public void aNeedThatIsGoneOffersNothingToDo() {
        // Unlike the test above, a user is signed in, so the page's calls reach the store and find
        // no need with this key.
        signIn("13800000001", "pw123456");
        PK_Bean.Data need = new PK_Bean().new Data();
        need.setPK_GUID("1"); // no such need any more
        Release_Manage_info info = launch(Release_Manage_info.class, new android.content.Intent().putExtra("data", need));
        until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // With nothing loaded, both collect and apply must do nothing: no screen starts and no
        // KPCY_RECORDS row is written.
        Drive.tap(info.findViewById(R.id.collection));
        Drive.tap(info.findViewById(R.id.apply));
        // Gives any late reply 300 ms to arrive before the negative assertions.
        Screens.settle(300);
        assertEquals(null, org.robolectric.Shadows.shadowOf(info).getNextStartedActivity());
        assertTrue(WebApiStandIn.store().records("KPCY_RECORDS").isEmpty());
    }

    @Test
    public void myNeedsCanBeScrolledWhileTheyReload() {
        Activity main = workbench("13800000001");
        for (int i = 0; i < 10; i++) {
            // Rows are keyed to the signed-in user's userId so they land in this user's list; each
            // has VERIFYSTATUS 3 and a distinct name, 需求0 to 需求9.
            WebApiStandIn.store().insert("KPCY_PROJECTNEED", Map.of("USERID", SaveGetUserInfo.getUserinfo(main, 0).get("userId"), "PROJECTNAME", "需求" + i,
                    "RequType", "融资需求", "APPLYTIME", "2026-01-01 09:00:00", "VERIFYSTATUS", "3"));
        }
        Drive.tap(main.findViewById(R.id.demand_man));
        Release_Manage manage = follow(main, Release_Manage.class);
        Drive.shows(manage, "需求0");
        ((SmartRefreshLayout) manage.findViewById(R.id.refreshLayout)).autoRefresh(); // a pull-down
        ((RecyclerView) manage.findViewById(R.id.recycler)).scrollBy(0, 2000); // before the reply came
        Drive.shows(manage, "需求0");
    }

    @Test
    public void theApplicantOpensTheirOwnApplicationWithoutMarkingIt() {
        // The need is published and approved, and the second user applies; this user then opens
        // that application from their own records under concat.
        publish("13800000001", "厂房需求");
        Drive.approve("KPCY_PROJECTNEED");
        Activity other = workbench("13800000002");
        applyFor(other);
        Drive.tap(other.findViewById(R.id.concat));
        ProjectDocking mine = follow(other, ProjectDocking.class);
        Drive.tap(Drive.shows(mine, "申请项目：新能源电池项目"));
        Demandetails detail = follow(mine, Demandetails.class);
        Drive.shows(detail, "待处理");
        // The applicant sees the status 待处理 but not the action button, and opening the application
        // must leave orderStatus at 0; the publisher's view in the last test sets it to 1.
        assertFalse(detail.findViewById(R.id.button).isShown());
        Screens.settle(300);
        assertEquals("0", WebApiStandIn.store().records("KPCY_Projectinfo").get(0).get("orderStatus"));
    }

    @Test
    public void aPublishedNeedIsListedShownEditedAndDeleted() {
        Activity main = publish("13800000001", "厂房需求");
        Drive.tap(main.findViewById(R.id.demand_man));
        Release_Manage manage = follow(main, Release_Manage.class);
        // The list joins the checked types with a comma and shows 待审核 because the need is not
        // approved yet.
        Drive.shows(manage, "融资需求,落地支持");
        Drive.shows(manage, "待审核");

        Drive.tap("厂房需求");
        Release_Manage_info info = follow(manage, Release_Manage_info.class);
        Drive.shows(info, "联系人：李雷");
        Drive.shows(info, "需求区域：青岛市,市南区");
        Drive.shows(info, "待审核");

        Drive.tap(info.findViewById(R.id.edit_));
        Release_ edit = follow(info, Release_.class);
        // The edit form is prefilled from the stored need, so chk3 is already checked.
        assertTrue(((CheckBox) edit.findViewById(R.id.chk3)).isChecked());
        type(edit, R.id.input_Name, "仓库需求");
        Drive.tap(edit.findViewById(R.id.button));
        Drive.closed(edit);
        // Saving the edit must update the existing row, not add one, so there is still exactly one
        // need; DISTRICT keeps the value stored at publish.
        List<Map<String, Object>> needs = WebApiStandIn.store().records("KPCY_PROJECTNEED");
        assertEquals(1, needs.size());
        assertEquals("仓库需求", needs.get(0).get("PROJECTNAME"));
        assertEquals("111", needs.get(0).get("DISTRICT"));

        Drive.tap(info.findViewById(R.id.delete));
        // Deleting asks for confirmation; the info screen closes once the reply is back.
        Drive.tap("确定");
        Drive.closed(info);
        assertTrue(WebApiStandIn.store().records("KPCY_PROJECTNEED").isEmpty());
        // the list it was opened from no longer lists it
        RecyclerView.Adapter<?> listed = ((RecyclerView) manage.findViewById(R.id.recycler)).getAdapter();
        // The list screen that opened the info page must drop the row as well, so its adapter is
        // polled until it is empty.
        until(() -> listed.getItemCount() == 0);
    }

    @Test
    public void anotherUserFindsCollectsAndAppliesAndThePublisherSeesTheApplication() {
        publish("13800000001", "厂房需求");
        Drive.approve("KPCY_PROJECTNEED");
        Activity other = workbench("13800000002");
        Release_Manage_info info = find(other);

        // The first tap collects, which turns the star to evaluate_star, and the need then appears
        // in the user's CollectionList.
        Drive.tap(info.findViewById(R.id.collection));
        star(info, R.mipmap.evaluate_star);
        Drive.tap(other.findViewById(R.id.Collection));
        Drive.shows(follow(other, CollectionList.class), "厂房需求");
        // The second tap asks for confirmation before uncollecting. The KPCY_RECORDS row is kept
        // with INDUSTRYID 0 instead of being removed, and after 500 ms the fresh collection list
        // must not show the need.
        Drive.tap(info.findViewById(R.id.collection));
        Drive.tap("确定");
        star(info, R.mipmap.collection_1);
        assertEquals("0", WebApiStandIn.store().records("KPCY_RECORDS").get(0).get("INDUSTRYID"));
        Drive.tap(other.findViewById(R.id.Collection));
        CollectionList none = follow(other, CollectionList.class);
        Screens.settle(500);
        assertEquals(null, Drive.find(none.getWindow().getDecorView(), "厂房需求"));

        Drive.tap(info.findViewById(R.id.apply));
        Demand_Docking docking = follow(info, Demand_Docking.class);
        // Submitting an empty project name is refused with a toast before the filled-in submit
        // goes through.
        Drive.tap(docking.findViewById(R.id.button));
        assertEquals("请填写申请项目", toast());
        type(docking, R.id.proname, "新能源电池项目");
        Drive.tap(docking.findViewById(R.id.button));
        Drive.closed(docking);
        assertEquals("提交成功", toast());

        // The publisher signs in again and opens the application from demand_rec. Seeing the
        // detail as 已查看 goes with orderStatus changing to 1, the opposite of the applicant's own
        // view.
        Activity publisher = workbench("13800000001");
        Drive.tap(publisher.findViewById(R.id.demand_rec));
        ProjectDemandRecord record = follow(publisher, ProjectDemandRecord.class);
        Drive.shows(record, "申请项目：新能源电池项目");
        Drive.tap("申请项目：新能源电池项目");
        Drive.shows(follow(record, Demandetails.class), "已查看");
        until(() -> "1".equals(WebApiStandIn.store().records("KPCY_Projectinfo").get(0).get("orderStatus")));
    }
}
