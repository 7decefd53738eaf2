/*
 * Drives the project screens end to end against the records that WebApiStandIn.store() holds.
 * Helpers seed records (project, insert), sign in and open a project from the projects tab (open),
 * and apply for it (apply). The tests then check toasts, the texts found by id in the view tree
 * (titles, listed), the intents the screens start, and the stored records. Each test seeds its
 * data before it launches the screen that reads it. The paging tests count ten rows a page, and
 * they idle the main looper past finishLoadMore's 1500 ms delay before each further pull-up.
 */
package app.garberen.qd.com.newindustry.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.LatesSearch;
import app.garberen.qd.com.newindustry.MainProjectMenu;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.NewMainP_List;
import app.garberen.qd.com.newindustry.Property.Orders_pro1_details;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Orders_pro1;
import app.garberen.qd.com.newindustry.Property.ProJectDetailActivityOrders;
import app.garberen.qd.com.newindustry.Property.ProjectDocking;
import app.garberen.qd.com.newindustry.Property.ProjectRecord;
import app.garberen.qd.com.newindustry.Property.ReceivingOrders;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.Property.ServiceProgress;
import app.garberen.qd.com.newindustry.Property.Sqdetail;
import app.garberen.qd.com.newindustry.Property.ReleaseP;
import app.garberen.qd.com.newindustry.mainProjectUpload;
import app.garberen.qd.com.newindustry.mainProjectUploadpage2;
import app.garberen.qd.com.newindustry.moudle.mainProjectType;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** Projects: home page, browse and search, detail (apply, pay, BP), publish, applications received, institution orders. */
public class ProjectTest extends AppTest {
    @Test
    public void theDownloadRecordsLetGoOfTheirSpinnerWhenTheCallFails() {
        // The launch runs inside overTlsOnly; the test passes once the latest shown dialog, the
        // loading spinner, is no longer showing.
        overTlsOnly(() -> {
            launch(app.garberen.qd.com.newindustry.Downloadrecord.class, new Intent().putExtra("id", "1"));
            until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void theUploadScreensBackArrowClosesIt() {
        app.garberen.qd.com.newindustry.Property.ReleaseP_upload upload = launch(app.garberen.qd.com.newindustry.Property.ReleaseP_upload.class);
        Screens.click(upload.findViewById(R.id.back));
        // isFinishing turns true as soon as finish() is called, so no settling is needed after the
        // click.
        assertTrue(upload.isFinishing());
    }

    /** A project another user published, with the fields OrdersProjectAdd stores. */
    static String project(String owner, String title) {
        // Uses the defaults: second-level type "118", membershipProgram "1" and projectlibrary
        // "0".
        return project(owner, title, "118", "1", "0");
    }

    static String project(String owner, String title, String type, String member, String library) {
        // Stores an Orders/Orders record under oneType "114" with isPass "2", the 农机介绍 detail, the
        // 融资500万 terms and the BP file bp.pdf that other tests wait for or check. The empty detail
        // and image fields are set explicitly rather than left out. Returns the id the store
        // assigned, as a string.
        return String.valueOf(insert("Orders/Orders", "userid", owner, "oneType", "114", "twoType", type, "title", title,
            "phone", "13900000000", "other1", "p1.png", "projectDetail", "农机介绍", "financialterms", "融资500万",
            "projectlibrary", library, "membershipProgram", member, "standbyA", "bp.pdf", "isPass", "2", "hitsCount", "0",
            "projectImg", "", "teamDetail", "", "teamImg", "", "jshuDetail", "", "jshuImg", "", "shicDetail", "", "shicImg", "",
            "groundcondition", "", "messageCost", "").get("id"));
    }

    /** A record the web API holds, from field/value pairs. */
    static Map<String, Object> insert(String table, String... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Reads the arguments as field/value pairs, so kv must have an even length; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key. A repeated key keeps its later
        // value. For example, insert("T", "a", "1", "b", "2") stores {a=1, b=2}, in that order,
        // because the map is a LinkedHashMap.
        for (int i = 0; i < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        // Returns the record as the store keeps it; callers read the generated id or PK_GUID from
        // it.
        return WebApiStandIn.store().insert(table, r);
    }

    /** The first wheel of a picker window. */
    public static NumberPicker wheel(View v) {
        // Searches depth-first and returns the view itself if it is a NumberPicker, else the first
        // picker found in child order, else null. On a leaf view the ViewGroup check fails, so the
        // loop does not run.
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The texts of the views with this id (0: of all text views), in order. */
    static List<String> titles(View v, int id) {
        List<String> out = new java.util.ArrayList<>();
        // Visits the tree pre-order, parent before children, so the list follows the layout's
        // order. With id 0 every TextView counts, including Buttons and EditTexts, since both
        // extend TextView.
        if ((id == 0 || v.getId() == id) && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(titles(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    /** Waits until the screen lists these titles. */
    static void listed(Activity screen, String expected) {
        // List.toString renders the titles as, for example, "[智能农机, 文创园区]", which is the form
        // callers pass. The assert repeats the check so that a mismatch fails with both strings
        // shown.
        until(() -> expected.equals(titles(screen.getWindow().getDecorView(), R.id.title).toString()));
        assertEquals(expected, titles(screen.getWindow().getDecorView(), R.id.title).toString());
    }

    /** Taps the BP on the detail's second tab. */
    static void bpTab(Activity detail) {
        ((ViewPager) detail.findViewById(R.id.vp_container)).setCurrentItem(1);
        // Lets the page change settle before the BP image on the second page is looked up among
        // the shown views.
        Screens.settle(100);
        Tap.tap(Tap.view(R.id.pdf_Imager));
    }

    static String me() {
        // This is the signed-in user's id from the saved user info; tests use it as the USERID of
        // seeded records and to check the stored applicant.
        return SaveGetUserInfo.getUserinfo(org.robolectric.RuntimeEnvironment.getApplication(), 0).get("userId");
    }

    /** Signs in and opens the project from the projects tab's list. */
    static ProJectDetailActivity open(String phone, String title) {
        signIn(phone, "pw123456");
        // The projects tab loads its list after sign-in, so the title must show before an item is
        // tapped. The first GridViewOnClick view found is the one tapped, so the seeded project
        // should be the only one or come first.
        Screens.waitFor("#title \"" + title + "\"");
        View item = Tap.view(R.id.GridViewOnClick);
        Screens.click(item);
        ProJectDetailActivity detail = follow(Screens.screen(item), ProJectDetailActivity.class);
        Screens.waitFor("#Case_details1 \"农机介绍\"");
        // Gives the page's remaining replies time to land before callers tap its buttons.
        Screens.settle(300);
        return detail;
    }

    /** Applies for the opened project, paying nothing now (the dialog's second choice). */
    static void apply(ProJectDetailActivity detail) {
        Tap.tap(detail.findViewById(R.id.apply));
        // radio2 is the fee dialog's pay-later choice; #apply_project_ok appears once the
        // application is accepted.
        Tap.tap(Tap.view(R.id.radio2));
        Tap.tap(Tap.view(R.id.dialog_confirm_sure));
        Screens.waitFor("#apply_project_ok");
    }

    @Test
    public void theApplicantsDockingListShowsTheProjectAndOpensIt() {
        // The owner is "999", not the applicant, so the applicant sees another user's project.
        project("999", "智能农机");
        apply(open("13800000012", "智能农机"));
        View concat = Tap.view(R.id.concat);
        Tap.tap(concat);
        Activity docking = follow(Screens.screen(concat), ProjectDocking.class);
        listed(docking, "[智能农机]");
        Tap.tap(docking.findViewById(R.id.GridViewOnClick));
        // Only the target of the started intent is checked; the detail itself is not run.
        assertEquals(ProJectDetailActivity.class.getName(), started(docking).getComponent().getClassName());
    }

    @Test
    public void applyingForAProjectIsRecordedOnce() {
        String id = project("999", "智能农机");
        ProJectDetailActivity detail = open("13800000004", "智能农机");
        Tap.tap(detail.findViewById(R.id.apply));
        Screens.waitFor("此项目需支付项目信息费：500元");
        Tap.tap(Tap.view(R.id.radio2));
        Tap.tap(Tap.view(R.id.dialog_confirm_sure));
        Screens.waitFor("#apply_project_ok");
        // Exactly one application row is expected: ProjectID is the project, USERID the applicant
        // from the saved info, and INLISTUSERID the owner "999".
        List<Map<String, Object>> applied = WebApiStandIn.store().records("KPCY_Projectinfo");
        assertEquals(1, applied.size());
        assertEquals(id, applied.get(0).get("ProjectID"));
        assertEquals(me(), applied.get(0).get("USERID"));
        assertEquals("999", applied.get(0).get("INLISTUSERID"));
        Tap.tap("确定");
        // A second apply, after the success dialog is closed, must be refused by toast.
        Tap.tap(detail.findViewById(R.id.apply));
        assertEquals("请勿重复联系项目方", toast());

        bpTab(detail);
        // The test user is not a regional member, so the BP tab asks them to join, and 立即开通 must
        // start UpLevel.
        Screens.waitFor("该功能属于会员专享，您还不是区域会员，请成为会员后查看BP");
        Tap.tap("立即开通");
        assertEquals(UpLevel.class.getName(), started(detail).getComponent().getClassName());
    }

    /** The fee dialog outlives a rotation of the project's screen: it shows the fee again, and paying nothing now still applies. */
    @Test
    public void feeDialogOutlivesARotation() {
        project("999", "智能农机");
        ProJectDetailActivity detail = open("13800000004", "智能农机");
        Tap.tap(detail.findViewById(R.id.apply));
        Screens.waitFor("此项目需支付项目信息费：500元");
        // recreate destroys and rebuilds the activity as a configuration change does. The fee
        // dialog must come back with the same text in textinfo, and its choices must still work.
        detail.recreate(); // as a rotation does
        Screens.settle(300);
        assertEquals("此项目需支付项目信息费：500元", ((TextView) Tap.view(R.id.textinfo)).getText().toString());
        Tap.tap(Tap.view(R.id.radio2));
        Tap.tap(Tap.view(R.id.dialog_confirm_sure));
        Screens.waitFor("#apply_project_ok");
    }

    @Test
    public void aFavouriteCancelledEarlierIsAddedAgainOnTheNextVisit() {
        project("999", "智能农机");
        ProJectDetailActivity detail = open("13800000013", "智能农机");
        // Each collection tap writes the user's KPCY_RECORDS row, whose PROJECTID field
        // favourite() reads as the flag.
        Tap.tap(detail.findViewById(R.id.collection));
        until(() -> "1".equals(favourite()));
        Tap.tap(detail.findViewById(R.id.collection));
        Tap.tap("确定"); // 取消收藏
        until(() -> "0".equals(favourite()));

        // A fresh launch with the same intent reads the user's favourite record again. The star
        // switching to evaluate_star shows that the read happened, so the next tap must turn the
        // cancelled "0" back into "1".
        ProJectDetailActivity again = launch(ProJectDetailActivity.class, detail.getIntent());
        android.widget.ImageView star = again.findViewById(R.id.shoucang);
        android.graphics.drawable.Drawable.ConstantState queried = again.getDrawable(R.mipmap.evaluate_star).getConstantState();
        until(() -> star.getDrawable() != null && queried.equals(star.getDrawable().getConstantState())); // the user's record was read
        Tap.tap(again.findViewById(R.id.collection));
        until(() -> "1".equals(favourite()));
    }

    /** PROJECTID of the user's favourite record: "1" added, "0" cancelled. */
    private static Object favourite() {
        List<Map<String, Object>> records = WebApiStandIn.store().records("KPCY_RECORDS");
        // Returns null while no record exists, and reads only the first record; the test leaves at
        // most one row.
        return records.isEmpty() ? null : records.get(0).get("PROJECTID");
    }

    @Test
    public void payingByCardIsRefusedUntilTheBillingServicePays() {
        project("999", "智能农机");
        ProJectDetailActivity detail = open("13800000005", "智能农机");
        // Gives the signed-in user a card holding 500.00, so each round goes through the same card
        // payment and differs only in the store's paid flag.
        insert("KP_CARD", "USERID", me(), "CARDBALANCE", "500.00");
        // The first round runs unpaid and must toast 未支付; the second runs paid and must toast
        // 提交成功.
        for (boolean paid : new boolean[] {false, true}) {
            WebApiStandIn.store().setPaid(paid);
            Tap.tap(detail.findViewById(R.id.apply));
            Tap.tap(Tap.view(R.id.radio1));
            Tap.tap(Tap.view(R.id.dialog_confirm_sure));
            Tap.tap("支付");
            Tap.tap(Tap.view(R.id.take_kopupay));
            String want = paid ? "提交成功" : "未支付";
            until(() -> want.equals(toast()));
            assertEquals(want, toast());
        }
        // After the paid round, the detail must start Service_Card.
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(Service_Card.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void publishedProjectWithItsBpShowsInTheListAndDetail() throws Exception {
        signIn("13800000003", "pw123456");
        ReleaseP release = launch(ReleaseP.class);
        Tap.tap(release.findViewById(R.id.button));
        // An empty title is refused by toast before the upload form opens.
        assertEquals("请填写你的项目名称", toast());
        type(release, R.id.edit_title, "智能农机");
        Tap.tap(release.findViewById(R.id.button));
        mainProjectUpload up = follow(release, mainProjectUpload.class);
        Tap.tap(up.findViewById(R.id.go_wechat));
        assertEquals("请选择项目区域", toast());
        chooseAreaAndType(up);
        type(up, R.id.demand1, "融资500万");
        Tap.tap(up.findViewById(R.id.go_wechat));
        // A temp file starting with the PDF header is handed back as the chosen BP. Robolectric
        // does not route a result on its own, so receiveResult delivers it to the activity that
        // asked.
        File bp = File.createTempFile("plan", ".pdf");
        Files.write(bp.toPath(), "%PDF-1.4".getBytes());
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(bp)));
        mainProjectUploadpage2 page2 = follow(up, mainProjectUploadpage2.class);
        type(page2, R.id.demand1, "农机介绍");
        Tap.tap(page2.findViewById(R.id.btn_open_gallery)); // two photos for the banner, sent as two "image" parts
        assertEquals("完成(2/9)", pickPictures(page2, "tractor.png", "harvester.png"));
        Tap.tap(page2.findViewById(R.id.button));
        // Dismisses the prompt shown on submit; the submit then goes on to its toast.
        Tap.tap("暂不考虑");
        until(() -> "提交成功".equals(toast()));
        assertEquals("提交成功", toast());
        Map<String, Object> stored = WebApiStandIn.store().records("Orders/Orders").get(0);
        // The first type chosen in chooseAreaAndType is stored as twoType "118"; the BP is stored
        // under a generated name that starts with upload-.
        assertEquals("118", stored.get("twoType"));
        assertTrue(String.valueOf(stored.get("standbyA")).startsWith("upload-"));

        MainFragment main = follow(page2, MainFragment.class);
        Screens.waitFor("#title \"智能农机\"");
        View item = Tap.view(R.id.GridViewOnClick);
        Screens.click(item);
        ProJectDetailActivity detail = follow(main, ProJectDetailActivity.class);
        String shown = Screens.waitFor("#rongzi \"融资500万\"");
        assertTrue(shown, shown.contains("#Tips \"科创项目\""));
        // Two banner pages are expected, one for each picture picked.
        assertEquals(2, bannerPages(detail));
        bpTab(detail);
        // The started viewer must get the files host's UploadFile/Order/ path followed by the
        // stored BP name.
        assertEquals("http://webapi.files.example/UploadFile/Order/" + stored.get("standbyA"),
                started(detail).getStringExtra("bpURL"));
    }

    @Test
    public void aLibraryProjectPublishedAsPaidKeepsItsType() {
        signIn("13800000003", "pw123456");
        ReleaseP release = launch(ReleaseP.class);
        type(release, R.id.edit_title, "智能农机");
        // radio2 files the project in the project library and radio3 marks it paid, with 100 typed
        // into edit_. The BusinessBean passed on must carry type "1" and isvip "2".
        Tap.tap(release.findViewById(R.id.radio2)); // the project library
        Tap.tap(release.findViewById(R.id.radio3)); // paid
        type(release, R.id.edit_, "100");
        Tap.tap(release.findViewById(R.id.button));
        mainProjectUpload up = follow(release, mainProjectUpload.class);
        BusinessBean sent = (BusinessBean) up.getIntent().getSerializableExtra("Business");
        assertEquals("1", sent.getType());
        assertEquals("2", sent.getIsvip());
    }

    /** Signs in, names 智能农机 on the project menu, picks its area and type and describes it on the second page. */
    private static mainProjectUploadpage2 describedOnItsSecondPage(String phone) {
        signIn(phone, "pw123456");
        MainProjectMenu menu = launch(MainProjectMenu.class);
        type(menu, R.id.edit_title, "智能农机");
        Tap.tap(menu.findViewById(R.id.button));
        mainProjectUpload up = follow(menu, mainProjectUpload.class);
        chooseAreaAndType(up);
        // This path goes on with the form's button, not go_wechat, and the test never answers a
        // document picker.
        Tap.tap(up.findViewById(R.id.button));
        mainProjectUploadpage2 page2 = follow(up, mainProjectUploadpage2.class);
        type(page2, R.id.demand1, "农机介绍");
        return page2;
    }

    @Test
    public void aProjectPublishedFromTheMenuOpensForEditing() {
        mainProjectUploadpage2 page2 = describedOnItsSecondPage("13800000013");
        Tap.tap(page2.findViewById(R.id.button));
        Tap.tap("暂不考虑");
        until(() -> "提交成功".equals(toast()));
        Object id = WebApiStandIn.store().records("Orders/Orders").get(0).get("id");
        ProJectDetailActivity detail = launch(ProJectDetailActivity.class,
                new Intent().putExtra("Flag", String.valueOf(id)).putExtra("ManagePro", 1)); // the owner's view
        Screens.waitFor("#Case_details1 \"农机介绍\"");
        Tap.tap(detail.findViewById(R.id.edit_));
        ReleaseP edit = follow(detail, ReleaseP.class);
        assertEquals("智能农机", ((TextView) edit.findViewById(R.id.edit_title)).getText().toString());
    }

    @Test
    public void aProjectSubmittedAgainSendsItsPictureOnce() throws Exception {
        mainProjectUploadpage2 page2 = describedOnItsSecondPage("13800000014");
        Tap.tap(page2.findViewById(R.id.btn_open_gallery));
        pickPictures(page2, "tractor.png");
        // The same page is submitted twice. The second stored record must hold one picture name in
        // other1, where names are joined with &, so a list sent twice would split into two or more
        // parts.
        for (int i = 0; i < 2; i++) { // submitted again, as after a failed try
            org.robolectric.shadows.ShadowToast.reset();
            Tap.tap(page2.findViewById(R.id.button));
            Tap.tap("暂不考虑");
            until(() -> "提交成功".equals(toast()));
        }
        assertEquals(1, String.valueOf(WebApiStandIn.store().records("Orders/Orders").get(1).get("other1")).split("&").length);
    }

    @Test
    public void memberProjectsFilterByTypeAndSearchFindsByTitle() {
        // Only projects with membershipProgram "2" belong on mainP_2's list, so 普通农机, with "1", is
        // left out.
        project("999", "智能农机", "118", "2", "0");
        project("999", "文创园区", "119", "2", "0");
        project("999", "普通农机", "118", "1", "0");
        Activity main = signIn("13800000007", "pw123456");
        Screens.waitFor("#mainP_2");
        Tap.tap(Tap.view(R.id.mainP_2));
        NewMainP_List list = follow(main, NewMainP_List.class);
        listed(list, "[智能农机, 文创园区]");
        Tap.tap(list.findViewById(R.id.Type));
        // The newest window is the type picker; value 2 selects 科创项目, as TvType then shows, and
        // keeps only the twoType "118" project.
        wheel(Screens.windows().get(Screens.windows().size() - 1)).setValue(2);
        Tap.tap("确定");
        Screens.waitFor("#TvType \"科创项目\"");
        listed(list, "[智能农机]");

        Tap.tap("搜索项目");
        LatesSearch search = follow(main, LatesSearch.class);
        Tap.tap(search.findViewById(R.id.imageView));
        // An empty keyword is refused by toast.
        assertEquals("请输入要搜索的关键字...", toast());
        type(search, R.id.ed_search, "农机");
        Tap.tap(search.findViewById(R.id.imageView));
        // The search matches 农机 in titles whatever their membership value, so both 农机 projects
        // show, unlike on the mainP_2 list.
        listed(search, "[智能农机, 普通农机]");
    }

    /** A search that finds nothing ends the paging of that search only: the next search's pull-up loads its second page. */
    @Test
    public void aNewSearchAfterOneThatFoundNothingLoadsItsNextPage() {
        // Twelve matching projects give ten rows on the first page and two on the second.
        for (int i = 1; i <= 12; i++) {
            project("999", "农机" + i);
        }
        LatesSearch search = launch(LatesSearch.class); // as the projects page's 搜索项目 opens it
        type(search, R.id.ed_search, "水表");
        Tap.tap(search.findViewById(R.id.imageView));
        // emp shows when a search returns nothing; that end of paging must not carry over to the
        // next search.
        until(() -> search.findViewById(R.id.emp).getVisibility() == View.VISIBLE);
        type(search, R.id.ed_search, "农机");
        Tap.tap(search.findViewById(R.id.imageView));
        android.widget.ListView rows = search.findViewById(R.id.Listview);
        // autoLoadMore starts the pull-up load as a drag at the list's end would.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore(); // as a pull-up at the list's end
        until(() -> rows.getAdapter().getCount() == 12);
    }

    /** After the list ran out of pages, another project type pages again: its pull-up loads the second page. */
    @Test
    public void anotherTypeAfterTheLastPageLoadsItsNextPage() {
        for (int i = 1; i <= 12; i++) {
            project("999", "农机" + i);
        }
        NewMainP_List list = launch(NewMainP_List.class); // as 找项目 opens it
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler);
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = list.findViewById(R.id.refreshLayout);
        until(() -> rows.getAdapter().getItemCount() == 10);
        pull.autoLoadMore(); // as a pull-up at the list's end
        until(() -> rows.getAdapter().getItemCount() == 12);
        // Idles past finishLoadMore's 1500 ms delay so that the layout accepts another load.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // finishLoadMore(1500)
        // The third page returns nothing, which ends paging for this type.
        pull.autoLoadMore(); // the third page is empty
        Screens.settle(500);
        Tap.tap(list.findViewById(R.id.Type));
        wheel(Screens.windows().get(Screens.windows().size() - 1)).setValue(2);
        Tap.tap("确定");
        Screens.waitFor("#TvType \"科创项目\"");
        // The type change reloads from page 1 with 10 rows; the following pull-up must load page 2
        // again and reach 12.
        until(() -> rows.getAdapter().getItemCount() == 10);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        pull.autoLoadMore();
        until(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void theOwnerSeesApplicationsAndMarksThemViewedAndDocked() {
        // The project is filed under the owner's account, so the other user's application appears
        // in the owner's records, titled with the applicant's phone.
        Object owner = account("13800000008", "pw123456").get("id");
        project(String.valueOf(owner), "智能农机");
        ProJectDetailActivity detail = open("13800000009", "智能农机");
        apply(detail);

        Activity main = signIn("13800000008", "pw123456");
        Tap.tap(Tap.view(R.id.record));
        ProjectRecord record = follow(main, ProjectRecord.class);
        Screens.waitFor("#Title1 \"13800000009\"");
        Tap.tap(Tap.view(R.id.button1));
        Sqdetail sq = follow(record, Sqdetail.class);
        Screens.waitFor("#title \"智能农机\"");
        Screens.waitFor("#ispass \"已查看\"");
        // Opening the application sets orderStatus to "1" (已查看); dialing, below, sets it to "2"
        // (已对接).
        until(() -> "1".equals(WebApiStandIn.store().records("KPCY_Projectinfo").get(0).get("orderStatus")));
        Tap.tap(sq.findViewById(R.id.button));
        Screens.waitFor("联系电话：13800000009");
        Tap.tap("拨打");
        // The docking update needs time to land before the status label is checked.
        Screens.settle(300);
        Screens.waitFor("#ispass \"已对接\"");
        assertEquals("2", WebApiStandIn.store().records("KPCY_Projectinfo").get(0).get("orderStatus"));
    }

    @Test
    public void anInstitutionTakesALibraryProjectAndRecordsItsProgress() {
        // projectlibrary "1" places the project on the mainP_1 list.
        project("999", "智能农机", "118", "1", "1");
        Activity main = signIn("13800000010", "pw123456");
        // The verified organization record is inserted after sign-in, because me() reads the
        // signed-in user's id.
        insert("KPCY_ORGANIZATION", "USERID", me(), "VERIFYSTATUS", "1");
        Screens.waitFor("#mainP_1");
        Tap.tap(Tap.view(R.id.mainP_1));
        NewMainP_List list = follow(main, NewMainP_List.class);
        listed(list, "[智能农机]");
        Screens.click(list.findViewById(R.id.GridViewOnClick));
        ProJectDetailActivity detail = follow(list, ProJectDetailActivity.class);
        Screens.waitFor("#Case_details1 \"农机介绍\"");
        Screens.settle(300);
        Tap.tap(detail.findViewById(R.id.library_orders));
        ReceivingOrders take = follow(detail, ReceivingOrders.class);
        Tap.tap(take.findViewById(R.id.button));
        // An empty contact is refused by toast.
        assertEquals("请输入联系人", toast());
        type(take, R.id.input1_Content, "张经理");
        type(take, R.id.input2_Content, "青岛");
        Tap.tap(take.findViewById(R.id.button));
        until(take::isFinishing);

        ProJectDetailActivityOrders orders = launch(ProJectDetailActivityOrders.class);
        listed(orders, "[智能农机]");
        Screens.click(orders.findViewById(R.id.GridViewOnClick));
        Orders_pro1_details details = follow(orders, Orders_pro1_details.class);
        Tap.tap(details.findViewById(R.id.addorders));
        ServiceProgress progress = follow(details, ServiceProgress.class);
        Tap.tap(progress.findViewById(R.id.button));
        assertEquals("请填写当前阶段性进度", toast());
        type(progress, R.id.demand, "完成尽调");
        Tap.tap(progress.findViewById(R.id.button));
        until(progress::isFinishing);
        // Relaunching with the same intent reloads the order detail, so its second page must list
        // the new progress entry.
        Orders_pro1_details again = launch(Orders_pro1_details.class, details.getIntent());
        ((ViewPager) again.findViewById(R.id.vp_container)).setCurrentItem(1);
        until(() -> titles(again.getWindow().getDecorView(), 0).contains("完成尽调"));
        // Screens.text() is the failure message, which shows what the screen held.
        assertTrue(Screens.text(), titles(again.getWindow().getDecorView(), 0).contains("完成尽调"));
    }

    @Test
    public void anOrderRowRecycledBeforeItsDetailCameKeepsItsOwnOrder() {
        signIn("13800000022", "pw123456");
        insert("KPCY_ORDER", "USERID", me(), "ProjectId", project("999", "智能农机"));
        // Project "404" has no record, so this row's detail never arrives and its title stays
        // empty.
        insert("KPCY_ORDER", "USERID", me(), "ProjectId", "404"); // its project is gone: no detail
        ProJectDetailActivityOrders orders = launch(ProJectDetailActivityOrders.class);
        listed(orders, "[智能农机, ]");
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            list = f instanceof Orders_pro1 ? f.getView().findViewById(R.id.recycler) : list;
        }
        // The second row's holder is bound to order 0 and then back to order 1, which starts two
        // detail fetches. The title must stay empty, so a late reply for 智能农机 must not fill a
        // holder that now shows order 1.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        list.getAdapter().bindViewHolder(row, 0); // scrolled past: the holder takes the first order
        list.getAdapter().bindViewHolder(row, 1); // and comes back before that order's detail does
        Screens.settle(500);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theOwnerSigningInWithTheDetailOpenGetsTheBp() {
        String owner = String.valueOf(account("13800000023", "pw123456").get("id"));
        // The detail opens before anyone signs in; signing in afterwards must still let bpTab
        // start the viewer with bp.pdf's address.
        ProJectDetailActivity detail = launch(ProJectDetailActivity.class,
                new Intent().putExtra("Flag", project(owner, "智能农机")));
        Screens.waitFor("#Case_details1 \"农机介绍\"");
        signIn("13800000023", "pw123456");
        bpTab(detail);
        assertEquals("http://webapi.files.example/UploadFile/Order/bp.pdf", started(detail).getStringExtra("bpURL"));
    }

    @Test
    public void theHomePageShowsARegionAndARoadshowAndOpensTheRegion() {
        // This VERIFYSTATUS "3" row is kept off the home page, so only the VERIFYSTATUS "1" region
        // shows.
        insert("KPCY_AREALIST", "AREANAME", "待审园区", "APPLYTIME", "2026-01-01 09:00:00", "VERIFYSTATUS", "3", "TYPE", "1"); // under review: not listed, so the row opened is 崂山科创园
        Object id = insert("KPCY_AREALIST", "AREANAME", "崂山科创园", "AREAINTRODUCE", "园区介绍",
                "APPLYTIME", "2026-01-01 10:00:00", "VERIFYSTATUS", "1", "TYPE", "1").get("PK_GUID");
        insert("KPCY_LYT", "TITLE", "路演日", "CREATETIME", "2026-01-02 10:00:00", "REMARK", "项目路演", "ImageUrlList", "show.png");
        Activity main = signIn("13800000011", "pw123456");
        Screens.waitFor("#LYTdetail \"路演日\"");
        Screens.waitFor("#title \"崂山科创园\"");
        // intoDetail and OnClick_area1 must both start Region_detail, passing a PK_Bean.Data whose
        // PK_GUID is the stored region's.
        Screens.click(main.findViewById(R.id.intoDetail));
        Intent next = started(main);
        assertEquals(Region_detail.class.getName(), next.getComponent().getClassName());
        assertEquals(id, ((PK_Bean.Data) next.getSerializableExtra("list")).getPK_GUID());
        Screens.waitFor("#AFtext_t1 \"崂山科创园\""); // the 创新区域 block, whose first slot opens the region too
        Screens.waitFor("#AFtext_time1 \"2026-01-01\"");
        Screens.click(main.findViewById(R.id.OnClick_area1));
        next = started(main);
        assertEquals(Region_detail.class.getName(), next.getComponent().getClassName());
        assertEquals(id, ((PK_Bean.Data) next.getSerializableExtra("list")).getPK_GUID());
    }

    /** A library project filed under a first-level type only still shows on the home page. */
    @Test
    public void theHomePageShowsALibraryProjectWithOneTypeOnly() {
        // The empty twoType leaves the project with oneType "114" only, yet Lib_1_tit must still
        // show it.
        project("999", "智能农机", "", "1", "1");
        launch(MainFragment.class);
        Screens.waitFor("#Lib_1_tit \"智能农机\"");
    }

    /** Picks the upload form's first area and its first project type, as a user does. */
    private static void chooseAreaAndType(mainProjectUpload up) {
        // Confirming the area picker without turning it keeps its starting area.
        Tap.tap(up.findViewById(R.id.choose_Area));
        Tap.tap("确定");
        Tap.tap(up.findViewById(R.id.choose_Type));
        mainProjectType picker = follow(up, mainProjectType.class);
        Tap.tap(picker.findViewById(R.id.isTypeNO1));
        // mainProjectType hands its choice back as an activity result, which Robolectric does not
        // route on its own, so the picker's result code and intent are passed to the upload form
        // here.
        shadowOf(up).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
