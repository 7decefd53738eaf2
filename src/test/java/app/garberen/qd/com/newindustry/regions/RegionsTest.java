/*
 * Covers how an operator publishes, edits and views a region, how visitors find, collect and apply
 * for one, and how the operator sees applications, all against the WebApiStandIn store. It also
 * holds static helpers that MerchantsTest reuses, and they build on each other in a fixed order.
 * Switching identity comes first, then opening the operator's region centre from the workbench,
 * then publishing a region through the two-page form with pictures handed back as the picker
 * returns them. A visitor's view is built by publishing, approving the stored region and signing
 * in as a second account. Tests that leave a screen early sleep while replies arrive, then destroy
 * the screen before the main looper runs.
 */
package app.garberen.qd.com.newindustry.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.AreaApply;
import app.garberen.qd.com.newindustry.Property.Base_industry;
import app.garberen.qd.com.newindustry.Property.BaseIndustryDetail;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.QuyuRecord;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.Property.Region_Carrier;
import app.garberen.qd.com.newindustry.Property.region_re1;
import app.garberen.qd.com.newindustry.Property.region_re1_next;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.demands.Drive;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.projects.ProjectTest;
import standin.WebApiStandIn;

/** Regions published by their operator, browsed, collected and applied for. */
public class RegionsTest extends AppTest {

    /** Signs in and takes the operator identity (3) through the workbench's identity dialog. */
    static Activity operator(String phone) {
        // Signs in with the shared test password and takes the workbench the sign-in leads to.
        Activity main = Drive.workbench(signIn(phone, "pw123456"));
        // A workbench with demand_rel is not the operator's, so the identity must be switched
        // through the dialog.
        if (main.findViewById(R.id.demand_rel) == null) {
            return main; // the operator's workbench already
        }
        Drive.tap(main.findViewById(R.id.change_button));
        View three = null;
        // The dialog opens in its own window, so every window is searched, and the last one
        // holding identity_3 wins.
        for (View root : Screens.windows()) {
            three = root.findViewById(R.id.identity_3) != null ? root.findViewById(R.id.identity_3) : three;
        }
        // Drains the queue of started screens, so that follow below reads the intent the identity
        // tap starts and not one an earlier session queued.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the older sessions started on their own are not this one's
        }
        Drive.tap(three);
        Drive.started();
        return Drive.workbench(follow(main, MainFragment.class));
    }

    /** Picks one image in the app's picker, as it hands the choice back. */
    static void pickImage(Activity screen) throws Exception {
        pickImage(screen, 1);
    }

    /** Picks this many images in the app's picker, as it hands the choice back. */
    static void pickImage(Activity screen, int count) throws Exception {
        // The intent the gallery button started; receiveResult matches the result to that request.
        Intent picker = started(screen);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each item gets a real temporary file holding the PNG bytes, so its path leads to a
            // readable image.
            File png = File.createTempFile("pic", ".png");
            Files.write(png.toPath(), PNG);
            ImageItem item = new ImageItem();
            item.path = png.getPath();
            items.add(item);
        }
        // Hands the items back with the picker's own result code and extra key, as the image
        // picker library returns a choice.
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** The operator's region centre, opened from the workbench. */
    static Region_Carrier carrier(Activity qzti) {
        // The manager button on the operator's workbench opens its region centre.
        Drive.tap(qzti.findViewById(R.id.manager));
        return follow(qzti, Region_Carrier.class);
    }

    @Test
    public void anOperatorPublishesARegionThatItsListShows() throws Exception {
        Region_Carrier carrier = publishRegion();
        Drive.tap(Drive.shows(carrier, "青岛高新园"));
        Region_detail detail = follow(carrier, Region_detail.class);
        Drive.shows(detail, "园区环境");
        // publishRegion picks two pictures, so the banner has two pages.
        assertEquals(2, bannerPages(detail)); // both banner pictures
    }

    /** The area list names its districts, and its 确定 hands the one picked back as "area". */
    @Test
    public void theAreaListNamesItsDistrictsAndHandsBackThePickedOne() {
        app.garberen.qd.com.newindustry.ActivityArea areas = launch(app.garberen.qd.com.newindustry.ActivityArea.class);
        View row = Drive.shows(areas, "市南区");
        android.widget.ListView list = areas.findViewById(R.id.listViewarea);
        // performItemClick selects the row as a user tap would, at its position in the list.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // arearltv1 confirms the choice and sets the result that the assertion reads.
        Screens.click(areas.findViewById(R.id.arearltv1));
        assertEquals("市南区", ((app.garberen.qd.com.newindustry.moudle.area) shadowOf(areas).getResultIntent().getSerializableExtra("area")).getDistrictName());
    }

    @Test
    public void theRegionsListTakesAWholeProvinceAndTheWholeCountry() {
        // Two approved public regions in different provinces and cities, so the filter can leave
        // one out.
        for (String[] r : new String[][] {{"青岛高新园", "1", "11"}, {"南京软件园", "2", "21"}}) {
            WebApiStandIn.store().insert("KPCY_AREALIST", Map.of("AREANAME", r[0], "PROVINCE", r[1], "CITY", r[2],
                    "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1", "TYPE", "1"));
        }
        Base_industry list = launch(Base_industry.class);
        Drive.shows(list, "南京软件园");
        Drive.tap(list.findViewById(R.id.Location));
        ProjectTest.wheel(Screens.windows().get(Screens.windows().size() - 1)).setValue(1); // 山东省, 全省 (999)
        Drive.tap("确定");
        // The list reloads for the chosen province, so the test polls until the other province's
        // region is gone.
        until(() -> Drive.find(list.getWindow().getDecorView(), "南京软件园") == null);
        Drive.shows(list, "青岛高新园");
        Drive.tap(list.findViewById(R.id.Location));
        // Confirming the picker's starting choice widens the list to the whole country, so both
        // regions show again.
        Drive.tap("确定"); // 全国 (999)
        Drive.shows(list, "南京软件园");
    }

    @Test
    public void settlingIsAskedForFromTheRegionTab() {
        Activity main = Drive.workbench(signIn("13800000004", "pw123456"));
        Drive.tap(main.findViewById(R.id.mainA_1));
        BaseIndustryDetail ask = follow(main, BaseIndustryDetail.class);
        type(ask, R.id.edit_person, "王五");
        Drive.tap(ask.findViewById(R.id.button));
        // A contact name without a phone is refused before anything is sent.
        assertEquals("请输入联系电话", toast());
        type(ask, R.id.edit_phone, "13900000001");
        Drive.tap(ask.findViewById(R.id.button));
        // Polls up to 100 times, 50 ms apart, until the submit button turns disabled.
        for (int i = 0; i < 100 && ask.findViewById(R.id.button).isEnabled(); i++) {
            Screens.settle(50);
        }
        assertEquals("提交成功", toast());
        assertEquals("13900000001", WebApiStandIn.store().records("KPCY_ADDLYT").get(0).get("PHONE"));
        // A roadshow with empty remarks and pictures, which the home page must still show.
        WebApiStandIn.store().insert("KPCY_LYT", Map.of("TITLE", "路演日", "CREATETIME", "2026-01-02 10:00:00", "REMARK", "", "ImageUrlList", ""));
        launch(MainFragment.class); // the home page shows the first roadshow: the request is none
        Screens.waitFor("#LYTdetail \"路演日\"");
    }

    @Test
    public void theApplicationsReloadedAfterOneWasHandledCanBeScrolledWhileTheyLoad() {
        Activity qzti = operator("13800000003");
        // Ten applications addressed to this operator, enough that the list scrolls.
        for (int i = 0; i < 10; i++) {
            WebApiStandIn.store().insert("KPCY_GARDENAPPLY", Map.of("INLISTUSERID", SaveGetUserInfo.getUserinfo(qzti, 0).get("userId"), "TYPE", "0",
                    "PERSON", "王" + i, "CREATETIME", "2026-01-01 09:00:00", "LOOK", "1"));
        }
        Region_Carrier carrier = carrier(qzti);
        Drive.shows(carrier, "王0");
        // The carrier's second fragment is the application records list.
        Fragment record = carrier.getSupportFragmentManager().getFragments().get(1);
        // Result code 1 stands for a changed application, which makes the list reload.
        record.onActivityResult(0, 1, null); // back from QuyuRecord, which changed the application
        ((RecyclerView) record.getView().findViewById(R.id.recycler)).scrollBy(0, 2000); // before the reload came
        // The rows must still show once the reload is back.
        Drive.shows(carrier, "王0");
    }

    /** The region centre left before its empty application records are back (their view is gone): it closes quietly. */
    @Test
    public void aCentreLeftBeforeItsEmptyApplicationsAreBackClosesQuietly() throws Exception {
        Activity main = signIn("13800000003", "pw123456");
        WebApiStandIn.store().insert("KPCY_AREALIST", Map.of("AREANAME", "青岛高新园", "USERID", SaveGetUserInfo.getUserinfo(main, 0).get("userId"),
                "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1", "TYPE", "2")); // its own region, so its region list is not empty
        // Built directly so the test holds the controller and can destroy the screen before the
        // reply is handled.
        ActivityController<Region_Carrier> carrier = Robolectric.buildActivity(Region_Carrier.class,
                new Intent().setClassName(main, Region_Carrier.class.getName())).setup();
        Thread.sleep(1500); // the empty page comes back while the main looper is not run
        carrier.pause().stop().destroy(); // the user leaves
        Screens.settle(300);
    }

    @Test
    public void anApplicationWithNoViewedStateYetOpensItsRecord() {
        Activity qzti = operator("13800000003");
        WebApiStandIn.store().insert("KPCY_GARDENAPPLY", Map.of("INLISTUSERID", SaveGetUserInfo.getUserinfo(qzti, 0).get("userId"), "TYPE", "0",
                "PERSON", "王五", "PHONENUMBER", "13900000001", "CREATETIME", "2026-01-01 09:00:00")); // no LOOK
        Region_Carrier carrier = carrier(qzti);
        Drive.tap(Drive.shows(carrier, "王五"));
        // The record screen opens even though the stored application has no LOOK value.
        Drive.shows(follow(carrier, QuyuRecord.class), "王五");
    }

    /** The operator publishes a region (type 2) through region_re1 and region_re1_next. */
    static Region_Carrier publishRegion() throws Exception {
        Activity qzti = operator("13800000003");
        Region_Carrier carrier = carrier(qzti);
        Drive.started();
        region_re1 form = follow(carrier, region_re1.class);
        // A name with no area chosen is refused first.
        type(form, R.id.input_Name, "青岛高新园");
        Drive.tap(form.findViewById(R.id.button));
        assertEquals("请选择所属地区", toast());
        Drive.tap(form.findViewById(R.id.choose_Area_text));
        // Confirms the area picker with its starting choice.
        Drive.tap("确定");
        Drive.tap(form.findViewById(R.id.button));
        assertEquals("请上传滚动图片", toast());
        Drive.tap(form.findViewById(R.id.btn_open_gallery));
        pickImage(form, 2);
        // radio2 chooses region type 2, which the store check below asserts.
        Drive.tap(form.findViewById(R.id.radio2));
        Drive.tap(form.findViewById(R.id.button));
        region_re1_next next = follow(form, region_re1_next.class);
        type(next, R.id.demand1, "园区简介");
        type(next, R.id.demand2, "园区环境");
        type(next, R.id.demand3, "园区地址");
        Drive.tap(next.findViewById(R.id.button));
        // The second page closes once the save succeeds, and the centre then lists the new region.
        Drive.closed(next);
        assertEquals("提交成功", toast());
        List<Map<String, Object>> areas = WebApiStandIn.store().records("KPCY_AREALIST");
        assertEquals("2", areas.get(0).get("TYPE"));
        Drive.shows(carrier, "青岛高新园");
        return carrier;
    }

    @Test
    public void editingARegionWithoutANewPictureKeepsItsBanner() throws Exception {
        Region_Carrier carrier = publishRegion();
        // The stored picture list, to compare after an edit that picks no new picture.
        Object banner = WebApiStandIn.store().records("KPCY_AREALIST").get(0).get("ImageUrlList");
        Drive.tap(Drive.shows(carrier, "青岛高新园"));
        Region_detail detail = follow(carrier, Region_detail.class);
        Drive.shows(detail, "园区环境");
        Drive.tap(detail.findViewById(R.id.edit_));
        region_re1 form = follow(detail, region_re1.class);
        // Submits the edit form unchanged, so no new picture is handed back.
        Drive.tap(form.findViewById(R.id.button));
        region_re1_next next = follow(form, region_re1_next.class);
        Drive.tap(next.findViewById(R.id.button));
        Drive.closed(next);
        // The edit must leave the stored picture list exactly as it was.
        assertEquals(banner, WebApiStandIn.store().records("KPCY_AREALIST").get(0).get("ImageUrlList"));
    }

    /** A region stored with no picture list, edited without picking one, is asked for a picture as a new one is. */
    @Test
    public void editingARegionStoredWithNoPicturesAsksForOne() {
        // Data is an inner class of PK_Bean, so it needs an outer instance to be built.
        PK_Bean.Data region = new PK_Bean().new Data(); // as Region_detail hands it on, with no ImageUrlList
        region.setAREANAME("青岛高新园");
        region.setTYPE("2");
        // The "change" flag puts the form into edit mode for the region passed as "list".
        region_re1 form = launch(region_re1.class, new Intent().putExtra("flag", "change").putExtra("list", region));
        Drive.tap(form.findViewById(R.id.button));
        assertEquals("请上传滚动图片", toast());
    }

    /** An approved region published by the operator, opened by a signed-in visitor from the home list. */
    static Region_detail visitorOpensRegion() throws Exception {
        publishRegion();
        // Marks the stored region approved, so the visitor's home list shows it.
        Drive.approve("KPCY_AREALIST");
        Activity visitor = signIn("13800000004", "pw123456");
        Drive.tap(Drive.shows(visitor, "青岛高新园"));
        Region_detail detail = follow(visitor, Region_detail.class);
        Drive.shows(detail, "园区环境");
        return detail;
    }

    @Test
    public void aVisitorIsOfferedNoDeleteOrEditOfTheRegion() throws Exception {
        Region_detail detail = visitorOpensRegion();
        // A visitor sees the collect button but neither delete nor edit.
        assertTrue(detail.findViewById(R.id.collection).isShown());
        assertFalse(detail.findViewById(R.id.delete).isShown());
        assertFalse(detail.findViewById(R.id.edit_).isShown());
    }

    @Test
    public void aVisitorFindsCollectsAndAppliesAndTheOperatorSeesIt() throws Exception {
        Region_detail detail = visitorOpensRegion();
        Drive.tap(detail.findViewById(R.id.collection));
        // The collect call is asynchronous, so the test polls until a record appears.
        until(() -> !WebApiStandIn.store().records("KPCY_RECORDS").isEmpty());
        assertEquals("1", WebApiStandIn.store().records("KPCY_RECORDS").get(0).get("AREAID"));

        Drive.tap(detail.findViewById(R.id.apply));
        AreaApply apply = follow(detail, AreaApply.class);
        type(apply, R.id.person, "王五");
        Drive.tap(apply.findViewById(R.id.button));
        // A name without a project name is refused.
        assertEquals("请填写项目名称", toast());
        type(apply, R.id.proname, "智能制造项目");
        Drive.tap(apply.findViewById(R.id.button));
        Drive.closed(apply);
        assertEquals("提交成功", toast());

        // Switches back to the operator within the same test, to see the visitor's application.
        Region_Carrier carrier = carrier(operator("13800000003"));
        Drive.tap(Drive.shows(carrier, "王五"));
        Drive.started();
        Drive.shows(follow(carrier, QuyuRecord.class), "王五");
        // Opening the record marks the application as seen, so LOOK becomes "1".
        assertEquals("1", WebApiStandIn.store().records("KPCY_GARDENAPPLY").get(0).get("LOOK"));
    }
}
