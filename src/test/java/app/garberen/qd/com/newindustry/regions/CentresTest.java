package app.garberen.qd.com.newindustry.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.AreaApply;
import app.garberen.qd.com.newindustry.Property.HatchManageDetail;
import app.garberen.qd.com.newindustry.Property.IndustryBaseManage;
import app.garberen.qd.com.newindustry.Property.Insert_industryBase;
import app.garberen.qd.com.newindustry.Property.JDbaseDetail;
import app.garberen.qd.com.newindustry.Property.KopuShow_List;
import app.garberen.qd.com.newindustry.Property.KopuShow_detail;
import app.garberen.qd.com.newindustry.Property.Kopu_Video;
import app.garberen.qd.com.newindustry.Property.NewMainA_List;
import app.garberen.qd.com.newindustry.Property.Hatch_center;
import app.garberen.qd.com.newindustry.Property.Hatch_center_re1;
import app.garberen.qd.com.newindustry.Property.Hatch_center_re2;
import app.garberen.qd.com.newindustry.Property.Hatch_industry;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.demands.Drive;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
import standin.WebApiStandIn;

/** Incubation centres, industry bases, videos and roadshows. */
public class CentresTest extends AppTest {

    /** The operator publishes an incubation carrier from the workbench's incubation centre. */
    static Hatch_center publishCarrier() {
        Activity qzti = RegionsTest.operator("13800000005");
        Drive.tap(qzti.findViewById(R.id.manager3));
        Hatch_center centre = follow(qzti, Hatch_center.class);
        Drive.tap(Drive.shows(centre, "发布管理")); // settles the list with its header row
        Drive.tap(centre.findViewById(R.id.release2));
        Hatch_center_re1 form = follow(centre, Hatch_center_re1.class);
        type(form, R.id.input_Name, "海创孵化器");
        type(form, R.id.input_Area, "500");
        type(form, R.id.demand1, "孵化器简介");
        Drive.tap(form.findViewById(R.id.button));
        assertEquals("请填写联系人", toast());
        type(form, R.id.input_Person, "赵六");
        type(form, R.id.input_Phone, "13900000000");
        Drive.tap(form.findViewById(R.id.radio2));
        Drive.tap(form.findViewById(R.id.button));
        Drive.closed(form);
        Drive.shows(centre, "海创孵化器");
        Drive.shows(centre, "产业园区");
        Drive.shows(centre, "待审核");
        return centre;
    }

    /** The part of a shown list row that opens it (a sibling of the shown text). */
    static View row(View shown, int id) {
        return ((View) shown.getParent()).findViewById(id);
    }

    @Test
    public void anOperatorPublishesACarrierThatThePublicListShows() {
        publishCarrier();
        Drive.approve("KPCY_HATCHDETAIL");
        Map<String, Object> hatch = WebApiStandIn.store().records("KPCY_HATCHDETAIL").get(0);
        assertEquals("2", hatch.get("CODE"));
        assertEquals("2", hatch.get("TYPE"));

        HatchManageDetail detail = visit("13800000006");
        Drive.shows(detail, "500 m²");
    }

    /** The operator's carrier is deleted elsewhere while the centre still lists it: its detail loads nothing, and 编辑 opens nothing. */
    @Test
    public void aCarrierDeletedSinceTheListLoadedOpensNoEditor() throws java.io.IOException {
        Hatch_center centre = publishCarrier();
        deleteTheHatch();
        Drive.tap(row(Drive.shows(centre, "海创孵化器"), R.id.intoDetail));
        HatchManageDetail detail = follow(centre, HatchManageDetail.class);
        Screens.settle(300);
        Drive.tap(detail.findViewById(R.id.edit_));
        assertEquals(null, org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
    }

    /** Deletes the one hatch record (a carrier or a policy) through the web API, as another device would. */
    private static void deleteTheHatch() throws java.io.IOException {
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_HATCHDETAIL",
                "PK_GUID", WebApiStandIn.store().records("KPCY_HATCHDETAIL").get(0).get("PK_GUID")).execute().close();
    }

    /** Types a name, a detail and the contact 赵六 with a phone into a centre's form (policy, industry base), and submits it. */
    private static void submit(Activity form, String name, String detail) {
        type(form, R.id.input_Name, name);
        type(form, R.id.demand1, detail);
        type(form, R.id.input_Person, "赵六");
        type(form, R.id.input_Phone, "13900000000");
        Drive.tap(form.findViewById(R.id.button));
        Drive.closed(form);
    }

    /** Opens the record's detail from the centre and renames it in the form that 编辑 opens, filled from the record; the detail. */
    private static HatchManageDetail rename(Hatch_center centre, String name, String details, Class<? extends Activity> screen, String newName) {
        Drive.tap(row(Drive.shows(centre, name), R.id.intoDetail));
        HatchManageDetail detail = follow(centre, HatchManageDetail.class);
        Drive.shows(detail, details);
        Drive.tap(detail.findViewById(R.id.edit_));
        Activity form = follow(detail, screen);
        assertEquals(details, ((TextView) form.findViewById(R.id.demand1)).getText().toString());
        assertEquals("赵六", ((TextView) form.findViewById(R.id.input_Person)).getText().toString());
        type(form, R.id.input_Name, newName);
        Drive.tap(form.findViewById(R.id.button));
        Drive.closed(form);
        assertEquals(1, org.robolectric.Shadows.shadowOf(form).getResultCode()); // the detail reloads on 1
        Drive.shows(centre, newName);
        return detail;
    }

    /** A visitor opens the approved carrier from the region tab's incubation list. */
    static HatchManageDetail visit(String phone) {
        Activity visitor = signIn(phone, "pw123456");
        for (int i = 0; i < 200 && visitor.findViewById(R.id.mainA_2) == null; i++) {
            Screens.settle(50); // the tabs are built once the user's record is back
        }
        Drive.tap(visitor.findViewById(R.id.mainA_2));
        Hatch_industry industry = follow(visitor, Hatch_industry.class);
        Drive.tap(row(Drive.shows(industry, "海创孵化器"), R.id.intoDetail));
        HatchManageDetail detail = follow(industry, HatchManageDetail.class);
        Drive.shows(detail, "孵化器简介");
        return detail;
    }

    @Test
    public void theOperatorsApplicationRecordsListTheApplicationsToItsCarrier() {
        publishCarrier();
        Drive.approve("KPCY_HATCHDETAIL");
        HatchManageDetail detail = visit("13800000006");
        Drive.tap(detail.findViewById(R.id.apply));
        AreaApply apply = follow(detail, AreaApply.class);
        type(apply, R.id.person, "王五");
        type(apply, R.id.proname, "智能制造项目");
        Drive.tap(apply.findViewById(R.id.button));
        Drive.closed(apply);

        Activity qzti = RegionsTest.operator("13800000005");
        Drive.tap(qzti.findViewById(R.id.manager3));
        Hatch_center centre = follow(qzti, Hatch_center.class);
        Drive.tap(Drive.shows(centre, "申请记录"));
        Drive.shows(centre, "王五");
    }

    /** A carrier, then a policy, each edited from its detail in its own form, stays the one record. */
    @Test
    public void theOperatorEditsItsCarrierInTheCarrierFormAndDeletesIt() {
        Hatch_center centre = publishCarrier();
        HatchManageDetail detail = rename(centre, "海创孵化器", "孵化器简介", Hatch_center_re1.class, "海创孵化器二期");
        List<Map<String, Object>> hatches = WebApiStandIn.store().records("KPCY_HATCHDETAIL");
        assertEquals(1, hatches.size());
        assertEquals("2", hatches.get(0).get("TYPE"));

        Drive.tap(detail.findViewById(R.id.delete));
        Drive.tap("确定");
        Drive.closed(detail);
        assertTrue(WebApiStandIn.store().records("KPCY_HATCHDETAIL").isEmpty());

        Drive.tap(centre.findViewById(R.id.release1));
        submit(follow(centre, Hatch_center_re2.class), "人才政策", "政策简介");
        rename(centre, "人才政策", "政策简介", Hatch_center_re2.class, "人才政策二期");
        hatches = WebApiStandIn.store().records("KPCY_HATCHDETAIL");
        assertEquals(1, hatches.size());
        assertEquals("1", hatches.get(0).get("CODE"));
    }

    /** A policy deleted elsewhere while its editor is open: the save is refused, and the form says 提交失败 and stays open. */
    @Test
    public void aRefusedSaveOfAPolicyTellsTheUser() throws java.io.IOException {
        Activity qzti = RegionsTest.operator("13800000005");
        Drive.tap(qzti.findViewById(R.id.manager3));
        Hatch_center centre = follow(qzti, Hatch_center.class);
        Drive.tap(Drive.shows(centre, "发布管理"));
        Drive.tap(centre.findViewById(R.id.release1));
        submit(follow(centre, Hatch_center_re2.class), "人才政策", "政策简介");
        Drive.tap(row(Drive.shows(centre, "人才政策"), R.id.intoDetail));
        HatchManageDetail detail = follow(centre, HatchManageDetail.class);
        Drive.shows(detail, "政策简介");
        Drive.tap(detail.findViewById(R.id.edit_));
        Activity form = follow(detail, Hatch_center_re2.class);
        deleteTheHatch();
        org.robolectric.shadows.ShadowToast.reset();
        type(form, R.id.input_Name, "人才政策二期");
        Drive.tap(form.findViewById(R.id.button));
        until(() -> "提交失败".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void anOperatorPublishesAnIndustryBaseThatThePublicListShows() {
        signIn("13800000007", "pw123456");
        IndustryBaseManage manage = launch(IndustryBaseManage.class);
        Drive.tap(Drive.shows(manage, "添加"));
        submit(follow(manage, Insert_industryBase.class), "蓝谷产业基地", "基地简介");
        ((SmartRefreshLayout) manage.findViewById(R.id.refreshLayout)).autoRefresh();
        Drive.shows(manage, "蓝谷产业基地");
        Drive.shows(manage, "待审核");

        Drive.approve("KPCY_INDUSTRYBASE");
        NewMainA_List list = launch(NewMainA_List.class);
        Drive.tap(row(Drive.shows(list, "蓝谷产业基地"), R.id.intoDetail));
        JDbaseDetail detail = follow(list, JDbaseDetail.class);
        Drive.shows(detail, "基地简介");
    }

    @Test
    public void aVisitorWatchesAVideoAndSignsUpForTheRoadshow() {
        Map<String, Object> show = new LinkedHashMap<>();
        show.put("TITLE", "智能制造路演");
        show.put("DETAIL", "路演详情");
        show.put("REMARK", "青岛会展中心");
        show.put("CREATETIME", "2024-05-01 09:00:00");
        show.put("ImageUrlList", "");
        WebApiStandIn.store().insert("KPCY_LYT", show);
        video("园区宣传片", "5");
        video("招商短片", "6");

        Activity main = signIn("13800000008", "pw123456");
        Drive.shows(main, "智能制造路演");
        Drive.tap(main.findViewById(R.id.homapage_2));
        KopuShow_List list = follow(main, KopuShow_List.class);
        Drive.shows(list, "园区宣传片");
        RecyclerView rows = list.findViewById(R.id.recycler);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the last video lies below the first screenful
        Drive.shows(list, "招商短片");
        rows.scrollToPosition(0);
        Screens.settle(50);
        int both = rows.getAdapter().getItemCount();
        Drive.tap(list.findViewById(R.id.type1)); // the first video type filter: VideoType 5
        // reloaded with one video; the list grows on OkHttp's thread before the screen is redrawn
        until(() -> rows.getAdapter().getItemCount() == both - 1 && !Screens.text().contains("招商短片"));
        Drive.tap(row(Drive.shows(list, "园区宣传片"), R.id.GridViewOnClick));
        Drive.shows(follow(list, Kopu_Video.class), "宣传片简介");

        Drive.tap(row(Drive.shows(list, "智能制造路演"), R.id.OnClick));
        KopuShow_detail detail = follow(list, KopuShow_detail.class);
        Drive.shows(detail, "路演详情");
        Drive.tap(detail.findViewById(R.id.button));
        assertEquals("请输入联系电话", toast());
        type(detail, R.id.edit_phone, "13900000002");
        Drive.tap(detail.findViewById(R.id.button));
        for (int i = 0; i < 100 && !"提交成功".equals(toast()); i++) {
            Screens.settle(50);
        }
        assertEquals("提交成功", toast());
        assertEquals("13900000002", WebApiStandIn.store().records("KPCY_ADDLYT").get(0).get("PHONE"));
    }

    /** A stored video of this title and type (VideoType), with its text 宣传片简介. */
    static void video(String title, String type) {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("VideoTitle", title);
        video.put("VideoDetails", "宣传片简介");
        video.put("MP4UrlList", "http://video.example/a.mp4");
        video.put("ImageUrlList", "");
        video.put("VideoType", type);
        WebApiStandIn.store().insert("KPCY_Videomanagement", video);
    }

    /** A video found through the list's 搜索 opens as one tapped in the list: its text shows. */
    @Test
    public void aVideoFoundBySearchShowsItsText() {
        video("园区宣传片", "5");
        KopuShow_List list = launch(KopuShow_List.class);
        Drive.tap(list.findViewById(R.id.ed_search));
        Ed_SearchBase search = follow(list, Ed_SearchBase.class);
        type(search, R.id.ed_search, "宣传");
        Drive.tap(search.findViewById(R.id.imageView));
        Drive.tap(row(Drive.shows(search, "园区宣传片"), R.id.GridViewOnClick));
        Drive.shows(follow(search, Kopu_Video.class), "宣传片简介");
    }

    /** A second search, sent while the first one's reply is still on its way, lists only its own videos. */
    @Test
    public void aSecondSearchListsOnlyItsOwnVideos() {
        video("园区宣传片", "5");
        video("招商推介会", "5");
        Ed_SearchBase search = launch(Ed_SearchBase.class, new android.content.Intent().putExtra("s", 3)); // as the videos' 搜索 opens it
        type(search, R.id.ed_search, "宣传");
        Screens.click(search.findViewById(R.id.imageView));
        type(search, R.id.ed_search, "招商");
        Screens.click(search.findViewById(R.id.imageView));
        Drive.shows(search, "招商推介会");
        Screens.settle(500);
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** The industry bases, more than a screenful: scrolled through, each row shows its own base, none another's. */
    @Test
    public void aLongListShowsEachBaseOnceWhenScrolled() {
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> base = new LinkedHashMap<>();
            base.put("INDUSTRYBASENAME", "基地" + i);
            base.put("INDUSTRYBASEDETAIL", "简介");
            base.put("CREATETIME", "2024-05-01 09:00:00");
            base.put("ImageUrlList", "");
            base.put("VERIFYSTATUS", "1");
            WebApiStandIn.store().insert("KPCY_INDUSTRYBASE", base);
        }
        NewMainA_List list = launch(NewMainA_List.class);
        Drive.shows(list, "基地1");
        RecyclerView rows = list.findViewById(R.id.recycler);
        Map<Integer, String> shown = new java.util.TreeMap<>();
        for (int step = 0; step < 50; step++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                shown.put(rows.getChildAdapterPosition(row), ((TextView) row.findViewById(R.id.info)).getText().toString());
            }
            rows.scrollBy(0, 50);
            Screens.settle(10);
        }
        assertTrue("a screenful: " + rows.getChildCount(), rows.getChildCount() < 8);
        assertEquals(8, shown.size());
        assertEquals(shown.toString(), 8, new java.util.HashSet<>(shown.values()).size());
    }
}
