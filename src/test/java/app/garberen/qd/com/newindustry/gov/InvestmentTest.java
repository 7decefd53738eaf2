/*
 * Publishes government projects, carriers, resources, demands, houses and investment projects
 * through the app's release forms, and checks each one on the management, list, search and detail
 * screens that show it. user signs in and builds the intent carrying the account id. fill types
 * id–text pairs, submit clears old toasts, taps R.id.button and waits for the expected toast, and
 * openFirst waits for a row, clicks the first one and follows the screen it starts. choose runs a
 * picker activity for a result and hands its result back to the form. Records are seeded and
 * checked through WebApiStandIn.store().
 */
package app.garberen.qd.com.newindustry.gov;

import static app.garberen.qd.com.newindustry.gov.GovTest.pick;
import static app.garberen.qd.com.newindustry.gov.GovTest.shown;
import static app.garberen.qd.com.newindustry.gov.GovTest.waitIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import standin.WebApiStandIn;

/** Projects, carriers, resources, demands and housing published, then seen where the app manages them. */
public class InvestmentTest extends AppTest {
    /**
     * A project needs a picture before it can be sent. Once published it is listed, renamed
     * through Resourcemodification, and then offered under the new name as the subject of a
     * carrier release.
     */
    @Test
    public void publishedProjectIsManagedChangedAndChosenAsSubject() throws IOException {
        Intent user = user("13800000025");
        Projectrelease release = launch(Projectrelease.class, user);
        fill(release, R.id.proname, "海洋生物产业园", R.id.xmdemand, "引进龙头企业");
        Screens.click(release.findViewById(R.id.button));
        // Name and demand are filled but no picture is picked yet, so the first tap is refused.
        assertEquals("图片不能为空", toast());
        Screens.click(release.findViewById(R.id.addpic));
        pick(release);
        Screens.settle(300);
        Screens.click(release.findViewById(R.id.city));
        Screens.click(shown("确定"));
        overTlsOnly(() -> submit(release, "上传成功"));

        ProjectManagement list = launch(ProjectManagement.class, user);
        assertTrue(waitIn(list, "海洋生物产业园").contains("引进龙头企业"));
        // openFirst waits for the name, clicks the list's first row and returns the edit screen
        // that row started.
        Resourcemodification change = openFirst(list, Resourcemodification.class, "海洋生物产业园");
        fill(change, R.id.proname, "海洋生物产业园二期");
        Screens.click(change.findViewById(R.id.addpic));
        pick(change);
        submit(change, "上传成功");
        waitIn(launch(ProjectManagement.class, user), "海洋生物产业园二期");
        Carrierrelease carrier = launch(Carrierrelease.class, user);
        Screens.click(carrier.findViewById(R.id.prosubject));
        // choose picks the first row of Prosubject, and the next line checks that this row is the
        // renamed project.
        choose(carrier, Prosubject.class);
        assertEquals("海洋生物产业园二期", ((TextView) carrier.findViewById(R.id.prosubject)).getText().toString());
    }

    @Test
    public void aProjectChangeNeedsTheNameAsTyped() throws IOException {
        Intent user = user("13800000029");
        // The seeded project's managerid is the id from the user's intent, so it is listed on that
        // user's ProjectManagement.
        WebApiStandIn.store().insert("Administration/GovernmentProject", Map.of("title", "海洋生物产业园",
                "content", "引进龙头企业", "imgurl", "", "Time", "/Date(1500000000000)/", "shenid", "1", "shiid", "11", "quid", "111",
                "managerid", user.getStringExtra("id")));
        Resourcemodification change = openFirst(launch(ProjectManagement.class, user), Resourcemodification.class, "海洋生物产业园");
        // Clears the name field while a picture is picked, so the only thing missing is the name.
        fill(change, R.id.proname, "");
        Screens.click(change.findViewById(R.id.addpic));
        pick(change);
        Screens.click(change.findViewById(R.id.button));
        assertEquals("项目名不能为空", toast());
    }

    @Test
    public void aProvinceWithoutCitiesIsRefusedOnTheProjectForm() {
        // a province the server lists without any city
        ((com.google.gson.JsonArray) WebApiStandIn.store().records("House/Area").get(0).get("Province"))
                .add(com.google.gson.JsonParser.parseString("{\"ID\": 3, \"ProvinceName\": \"海南省\"}"));
        Projectrelease release = launch(Projectrelease.class, user("13800000028"));
        Screens.settle(300); // the region tree loads in the background
        Screens.click(release.findViewById(R.id.city));
        // Turns the newest window's wheel to index 2 before confirming, then checks that the pick
        // is refused.
        app.garberen.qd.com.newindustry.projects.ProjectTest.wheel(Screens.windows().get(Screens.windows().size() - 1)).setValue(2);
        Screens.click(shown("确定"));
        assertEquals("暂无该区域,请重新选择", toast());
        // The refused pick leaves the city field empty.
        assertEquals("", ((TextView) release.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void publishedCarrierIsListedAndChanged() throws IOException {
        Intent user = user("13800000021");
        Carrierrelease release = launch(Carrierrelease.class, user);
        Screens.click(release.findViewById(R.id.button));
        // The empty form is refused with the carrier-name prompt first.
        assertEquals("载体名不能为空", toast());
        fill(release, R.id.proname, "海洋科技大厦", R.id.username, "王经理", R.id.phonenumber, "13800000021",
                R.id.acreage, "1200", R.id.address, "科苑纬一路", R.id.xmdemand, "整层招租");
        withSubjectAndPicture(release);
        submit(release, "上传成功");
        // Publishing a carrier ends on the main screen.
        assertEquals(MainActivity.class.getName(), started(release).getComponent().getClassName());

        Carriermanagement list = launch(Carriermanagement.class, user);
        assertTrue(waitIn(list, "海洋科技大厦").contains("整层招租"));
        Carriermodification change = openFirst(list, Carriermodification.class, "海洋科技大厦");
        // The edit screen loads the stored fields; contact, area and phone are all expected on it.
        String shown = waitIn(change, "王经理");
        assertTrue(shown, shown.contains("1200") && shown.contains("13800000021"));
        fill(change, R.id.proname, "海洋科技大厦B座");
        Screens.click(change.findViewById(R.id.addpic));
        pick(change);
        submit(change, "上传成功");
        waitIn(launch(Carriermanagement.class, user), "海洋科技大厦B座");
        // The stored record's quid is 111, the same quid the subject project was seeded with in
        // withSubjectAndPicture.
        assertEquals("111", WebApiStandIn.store().records("Administration/GovernmentZiyuan").get(0).get("quid"));
    }

    @Test
    public void publishedResourceIsListedApartFromCarriersAndChanged() throws IOException {
        Intent user = user("13800000024");
        Resourcerelease release = launch(Resourcerelease.class, user);
        fill(release, R.id.proname, "人才公寓资源", R.id.username, "孙主任", R.id.phonenumber, "13800000024",
                R.id.address, "松岭路", R.id.xmdemand, "拎包入住");
        Screens.click(release.findViewById(R.id.button));
        // Every text field is filled but there is no picture, so the refusal names the picture.
        assertEquals("图片不能为空", toast());
        withSubjectAndPicture(release);
        submit(release, "上传成功");

        // The carrier list stays empty (toast 暂时没有项目), so a resource is not listed among carriers.
        launch(Carriermanagement.class, user);
        waitToast("暂时没有项目");
        // Resources are managed on Resourcemanagement, and their rows open Modification.
        Modification change = openFirst(launch(Resourcemanagement.class, user), Modification.class, "人才公寓资源");
        assertTrue(waitIn(change, "孙主任").contains("松岭路"));
        fill(change, R.id.proname, "人才公寓二期");
        Screens.click(change.findViewById(R.id.addpic));
        pick(change);
        submit(change, "上传成功");
        waitIn(launch(Resourcemanagement.class, user), "人才公寓二期");
        assertEquals("111", WebApiStandIn.store().records("Administration/GovernmentZiyuan").get(0).get("quid"));
    }

    @Test
    public void publishedDemandIsListedAndShown() {
        Intent user = user("13800000022");
        DemandRelease release = launch(DemandRelease.class, user);
        Screens.click(release.findViewById(R.id.button));
        // An empty form is refused with the demand-area prompt first.
        assertEquals("需求区域不能为空", toast());
        Screens.settle(300);
        Screens.click(release.findViewById(R.id.quyu));
        Screens.click(shown("确定"));
        Screens.click(release.findViewById(R.id.type));
        // Takes row 1 of the type popup that the tap just opened.
        pickRow(1);
        fill(release, R.id.proname, "厂房租赁需求", R.id.username, "李女士", R.id.phonenumber, "13800000022",
                R.id.xmdemand, "两千平米");
        submit(release, "上传成功");

        DemandManagement list = launch(DemandManagement.class, user);
        assertTrue(waitIn(list, "厂房租赁需求").contains("李女士"));
        // The DemandQuery detail shows the demand text together with the phone number.
        assertTrue(waitIn(openFirst(list, DemandQuery.class, "厂房租赁需求"), "两千平米").contains("13800000022"));
    }

    @Test
    public void publishedHouseIsListed() throws IOException {
        // The intent is not needed here, since these screens are launched without extras.
        user("13800000023");
        Housingrelease release = launch(Housingrelease.class);
        Screens.click(release.findViewById(R.id.button));
        assertEquals("房源名不能为空", toast());
        house(release, "崂山写字楼", 0); // 厂房 (1), 求租 (3)
        house(launch(Housingrelease.class), "市南办公楼", 3); // 办公 (4)
        Housingrelease sale = launch(Housingrelease.class);
        Screens.click(sale.findViewById(R.id.tv2)); // 求售 (4)
        house(sale, "黄岛厂房", 0);

        // LocationManagement lists the user's own houses with the contact name.
        assertTrue(waitIn(launch(LocationManagement.class), "崂山写字楼").contains("赵先生"));
        EnterprisesLogistics list = launch(EnterprisesLogistics.class);
        String all = waitIn(list, "崂山写字楼");
        assertTrue(all, all.contains("株洲路88号") && all.contains("市南办公楼") && all.contains("黄岛厂房"));
        // Opens the filter; rows 1 and 2 of the successive popups choose 厂房 and 求租.
        Screens.click(list.findViewById(R.id.qiyeleixing));
        pickRow(1); // 厂房
        pickRow(2); // 求租
        // Retries until the filtered list keeps only the house published as 厂房 and 求租.
        until(() -> {
            String shown = waitIn(list, "崂山写字楼");
            return !shown.contains("市南办公楼") && !shown.contains("黄岛厂房");
        });
    }

    @Test
    public void listedHouseShowsItsMonthlyCostAndUnitPrice() {
        // A rental shows rent × area in whole yuan; a sale shows price ÷ area and the price in 万.
        WebApiStandIn.store().insert("House/UserHouse", listing("月租厂房", "1", "1.25", "100.5", "0"));
        WebApiStandIn.store().insert("House/UserHouse", listing("整售园区", "2", "1", "300", "15000000"));
        WebApiStandIn.store().insert("House/UserHouse", listing("整售地块", "2", "1", "0", "500000"));
        EnterprisesLogistics list = launch(EnterprisesLogistics.class);
        String shown = waitIn(list, "整售园区");
        // Rental: 1.25 × 100.5 = 125.625, shown as 125 (truncated, not rounded). Sale: 15000000 ÷
        // 300 = 50000.00, and 15000000 ÷ 10000 = 1500.00万. With area 0 the unit price shows 0.00
        // instead of dividing, and 500000 ÷ 10000 = 50.00万.
        assertTrue(shown, shown.contains("月租厂房|李先生|100.5|1.25|125|"));
        assertTrue(shown, shown.contains("整售园区|李先生|300|50000.00|1500.00万|"));
        assertTrue(shown, shown.contains("整售地块|李先生|0|0.00|50.00万|"));
    }

    /** 导航 on a listed house routes the map app to the house's coordinates (x, y as its publishing stored them), or to its address when it has none (the route had no destination). */
    @Test
    public void aListedHouseIsNavigatedTo() {
        // listing returns a mutable map, so extra fields can be added to it before it is stored.
        Map<String, Object> located = listing("海湾仓储", "1", "1.25", "100.5", "0");
        located.putAll(Map.of("x", "120.38", "y", "36.07", "describe", "临港", "time", "2024-05-01", "creatTime", "2024-05-01", "LookCount", "0"));
        Map<String, Object> stored = WebApiStandIn.store().insert("House/UserHouse", located);
        // Registers the map app's package as installed, so the 导航 tap sends its route to it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                new android.content.pm.PackageInfo() {{ packageName = "com.autonavi.minimap"; }}); // 高德地图
        android.net.Uri route = navigateTo("海湾仓储");
        // y is used as the destination latitude and x as the longitude.
        assertEquals("36.07", route.getQueryParameter("dlat"));
        assertEquals("120.38", route.getQueryParameter("dlon"));
        // Changes the map that insert returned, so the next load of the detail gets zero
        // coordinates.
        stored.putAll(Map.of("x", "0", "y", "0")); // its address wasn't found
        android.net.Uri byAddress = navigateTo("海湾仓储");
        assertEquals("株洲路88号", byAddress.getQueryParameter("keyword"));
    }

    /** Opens the listed house from EnterprisesLogistics, taps 导航 once its detail is in and returns the link the map app gets. */
    private static android.net.Uri navigateTo(String name) {
        ActivityListdetails details = openFirst(launch(EnterprisesLogistics.class), ActivityListdetails.class, name);
        waitIn(details, "厂房"); // 类别: the detail is in
        Screens.click(details.findViewById(R.id.Navigation));
        // The returned value is the data URI of the intent the tap started, which is the route the
        // map app gets.
        return started(details).getData();
    }

    private static Map<String, Object> listing(String name, String type, String rent, String area, String price) {
        // A LinkedHashMap keeps the fields in the listed order and can be added to by callers.
        Map<String, Object> house = new LinkedHashMap<>();
        for (String[] kv : new String[][] {{"houseName", name}, {"imgUrl", ""}, {"address", "株洲路88号"}, {"area", area},
                {"DayMoney", ""}, {"MotherMoney", rent}, {"linkperople", "李先生"}, {"price", price}, {"type", type},
                {"linkMobile", "13800000024"}, {"housetype", "1"}}) {
            house.put(kv[0], kv[1]);
        }
        return house;
    }

    /** Taps this row of the list in the newest window (the popup a tap just opened). */
    private static void pickRow(int row) {
        // Clicks with no row view; the position and the id are both row.
        GovTest.find(Screens.windows().get(Screens.windows().size() - 1), ListView.class).performItemClick(null, row, row);
    }

    /** Publishes a house through the Housingrelease form: the first region, the type picker's row typeRow, a picture. */
    private static void house(Housingrelease release, String name, int typeRow) throws IOException {
        fill(release, R.id.proname, name, R.id.username, "赵先生", R.id.phonenumber, "13800000023",
                R.id.acreage, "300", R.id.price, "80", R.id.address, "株洲路88号", R.id.xmdemand, "精装修");
        Screens.settle(300);
        Screens.click(release.findViewById(R.id.quyu));
        Screens.click(shown("确定"));
        Screens.click(release.findViewById(R.id.type));
        // The type wheel is set to typeRow before its dialog is confirmed.
        app.garberen.qd.com.newindustry.projects.ProjectTest.wheel(Screens.windows().get(Screens.windows().size() - 1)).setValue(typeRow);
        Screens.click(shown("确定"));
        Screens.click(release.findViewById(R.id.addpic));
        pick(release);
        submit(release, "发布成功");
    }

    @Test
    public void publishedInvestmentProjectIsFoundAndShown() throws IOException {
        user("13800000026");
        ZSXMRelease release = launch(ZSXMRelease.class);
        Screens.click(release.findViewById(R.id.button));
        // The first tap is refused because no picture is picked yet.
        assertEquals("图片不能为空", toast());
        publish(release, "智能装备基地", "13800000026");

        InvestmentSearch search = launch(InvestmentSearch.class);
        fill(search, R.id.ed_search, "智能装备基地");
        Screens.click(search.findViewById(R.id.imageView));
        // Searches by the full title, opens the first hit and waits for its demand text.
        String shown = waitIn(openFirst(search, ActivityPurchase.class, "智能装备基地"), "需要厂房");
        assertTrue(shown, shown.contains("硕士以上") && shown.contains("13800000026"));
    }

    @Test
    public void publishedInvestmentProjectIsListedInReleaseManage() throws IOException {
        user("13800000027");
        publish(launch(ZSXMRelease.class), "海洋牧场项目", "13800000027");
        ReleaseManage manage = launch(ReleaseManage.class);
        waitIn(manage, "海洋牧场项目");
        // The list shows today's date as yyyy-MM-dd in the device's default time zone.
        waitIn(manage, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    @Test
    public void anInvestmentProjectWhosePictureIsUnpickedAsksForOne() throws IOException {
        user("13800000029");
        ZSXMRelease release = launch(ZSXMRelease.class);
        publish(release, "海洋牧场项目", "13800000029");
        // Takes the start of the main screen out of the way, so the form can be used again.
        started(release); // 发布成功 opened the main screen
        Screens.click(release.findViewById(R.id.mImage));
        pick(release); // the chosen picture tapped again: none left
        Screens.click(release.findViewById(R.id.button));
        assertEquals("图片不能为空", toast());
    }

    /** Publishes an investment project (需要厂房) through the ZSXMRelease form, with a picture, area, type and talent need. */
    private static void publish(ZSXMRelease release, String title, String phone) throws IOException {
        // The picture comes first, then the area and type pickers, each confirmed as they open.
        Screens.click(release.findViewById(R.id.mImage));
        pick(release);
        Screens.settle(300);
        Screens.click(release.findViewById(R.id.quyu));
        Screens.click(shown("确定"));
        Screens.click(release.findViewById(R.id.type));
        Screens.click(shown("确定"));
        Screens.click(release.findViewById(R.id.tv2));
        fill(release, R.id.proname, title, R.id.username, "周经理", R.id.phonenumber, phone,
                R.id.xmdemand, "需要厂房");
        submit(release, "发布成功");
    }

    /** Signs a new user in; the intent carries the user id as the workbench passes it ("id"). */
    private static Intent user(String phone) {
        signIn(phone, "pw123456");
        // The id is turned into a String, because the screens read it as a string extra.
        return new Intent().putExtra("id", String.valueOf(account(phone, "pw123456").get("id")));
    }

    static void fill(Activity screen, Object... idAndText) {
        // The arguments alternate between an Integer view id and a String text; swapping them
        // throws ClassCastException, and an odd count runs past the end of the array.
        for (int i = 0; i < idAndText.length; i += 2) {
            type(screen, (Integer) idAndText[i], (String) idAndText[i + 1]);
        }
    }

    /** Picks a picture, then a government project of type 3 that another user published as subject. */
    private static void withSubjectAndPicture(Activity release) throws IOException {
        // The seeded project has managerid 0, so it belongs to no signed-in user, and typeId 3,
        // which is what the subject picker lists.
        Map<String, Object> project = new LinkedHashMap<>();
        for (String[] kv : new String[][] {{"title", "蓝谷招商项目"}, {"content", "蓝谷"}, {"imgurl", ""}, {"Time", "/Date(1500000000000)/"},
                {"laiyuan", "青岛"}, {"shenid", "1"}, {"shiid", "11"}, {"quid", "111"}, {"typeId", "3"}, {"managerid", "0"}}) {
            project.put(kv[0], kv[1]);
        }
        WebApiStandIn.store().insert("Administration/GovernmentProject", project);
        Screens.click(release.findViewById(R.id.addpic));
        pick(release);
        Screens.click(release.findViewById(R.id.prosubject));
        choose(release, Prosubject.class);
    }

    /** Opens the first row of a list screen once it shows text, and the screen the row starts. */
    private static <T extends Activity> T openFirst(Activity list, Class<T> screen, String text) {
        waitIn(list, text);
        // The window's first ListView is the one clicked; waitIn has already laid it out, so its
        // rows exist.
        ListView rows = GovTest.find(list.getWindow().getDecorView(), ListView.class);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        return follow(list, screen);
    }

    /** Picks the first row of a list screen that {@code from} opened for a result. */
    private static void choose(Activity from, Class<? extends Activity> screen) {
        Intent asked = started(from);
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        // Runs the picker through create, start and resume with the intent the form sent.
        Activity picker = Robolectric.buildActivity(screen, asked).setup().get();
        ListView rows = GovTest.find(picker.getWindow().getDecorView(), ListView.class);
        // Waits up to about 10 s for the picker's list to get its adapter.
        for (int i = 0; i < 200 && rows.getAdapter() == null; i++) {
            Screens.settle(50);
        }
        waitIn(picker, "");
        // getChildAt(0) needs the list laid out, which waitIn does.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Passes the picker's result code and intent back to from as the answer to asked.
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void submit(Activity screen, String said) {
        org.robolectric.shadows.ShadowToast.reset(); // an earlier step's toast may say the same
        Screens.click(screen.findViewById(R.id.button));
        waitToast(said);
    }

    static void waitToast(String text) {
        // Polls up to 200 × 50 ms, then asserts, so a timeout reports the last toast shown.
        for (int i = 0; i < 200 && !text.equals(toast()); i++) {
            Screens.settle(50);
        }
        assertEquals(text, toast());
    }
}
