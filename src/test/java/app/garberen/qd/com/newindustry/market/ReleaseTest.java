package app.garberen.qd.com.newindustry.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import app.garberen.qd.com.newindustry.Fragment.Personal_Workbench;
import standin.WebApiStandIn;

/** Publishing a demand or a cooperation from the older main screen; each comes back in the user's lists. */
public class ReleaseTest extends AppTest {

    @Test
    public void publishADemand() {
        // This must come before fromMenu, since the main screen reads back the profile fields that
        // user() fills in.
        user();
        ReleaseDemand first = (ReleaseDemand) fromMenu("发需求");
        // A send with an empty title is refused with a toast, and no next screen is started.
        Screens.click(first.findViewById(R.id.button));
        assertEquals("请填写你的需求", toast());
        type(first, R.id.edit_title, "求租三百平厂房");
        Market.pastGuard(first);
        Screens.click(first.findViewById(R.id.button));
        Requirement_Perfect_information details = follow(first, Requirement_Perfect_information.class);
        // The area picker is confirmed at once, so the order's quId of 111 checked below is the
        // area this default pick stores.
        Screens.click(details.findViewById(R.id.choose_Area));
        Screens.click(Market.shown("确定"));
        Screens.click(details.findViewById(R.id.button));
        assertEquals("请选择需求类型", toast());
        pickDemandType(details);
        type(details, R.id.edit_budget, "20");
        type(details, R.id.input_Content, "市南区，层高八米");
        Market.pastGuard(details);
        Screens.click(details.findViewById(R.id.button));
        assertEquals("提交成功", toast());
        follow(details, MainActivity.class);
        // The new demand is read back as the first stored order.
        Map<String, Object> order = WebApiStandIn.store().records("Orders/Orders").get(0);
        assertEquals("68", order.get("TwoType"));
        assertEquals("111", order.get("quId"));

        NewRequirement mine = workbench(R.id.requirement, NewRequirement.class);
        Screens.waitFor("求租三百平厂房");
        View row = Market.shown("求租三百平厂房");
        // Climbs from the title's text view up to the row that is a direct child of the ListView,
        // because performItemClick needs that row and its position.
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        follow(mine, OrderDetails.class);
        // The budget of 20 typed above must come back in the order's details.
        Screens.waitFor("预算： 20"); // the budget typed
    }

    /** A second tap on the demand's area lists each province once. */
    @Test
    public void demandAreaPickerListsEachProvinceOnce() {
        user();
        ReleaseDemand first = (ReleaseDemand) fromMenu("发需求");
        type(first, R.id.edit_title, "求租三百平厂房");
        Market.pastGuard(first);
        Screens.click(first.findViewById(R.id.button));
        Requirement_Perfect_information details = follow(first, Requirement_Perfect_information.class);
        // The first tap and confirm fill the area, and the second tap reopens the picker; the
        // second listing is the one that must not repeat provinces.
        Screens.click(details.findViewById(R.id.choose_Area));
        Screens.click(Market.shown("确定"));
        Screens.click(details.findViewById(R.id.choose_Area));
        // The reopened picker is the newest window, so its wheel is read from the last entry.
        java.util.List<View> windows = Screens.windows();
        java.util.List<String> provinces = java.util.Arrays.asList(app.garberen.qd.com.newindustry.projects.ProjectTest.wheel(windows.get(windows.size() - 1)).getDisplayedValues());
        // A set drops repeats, so its size matches the list's only when no province repeats; for
        // example, three values with two equal give 2 against 3.
        assertEquals(new java.util.HashSet<>(provinces).size(), provinces.size());
    }

    @Test
    public void publishACooperation() {
        // The user's id is kept so that a project owned by the same user can be stored later.
        Object me = user().get("id");
        TabFragment tabs = (TabFragment) fromMenu("找合作");
        // These two taps on the cooperation tabs pick the 商贸服务 category, and the release screen
        // then shows it as its title.
        Screens.click(tabs.findViewById(R.id.tv_setting));
        Screens.click(tabs.findViewById(R.id.Commerce_service));
        ReleaseCooperation first = follow(tabs, ReleaseCooperation.class);
        assertEquals("商贸服务", ((TextView) first.findViewById(R.id.release_title)).getText().toString());
        type(first, R.id.edit_title, "进口红酒分销");
        Screens.click(first.findViewById(R.id.button));
        Cooperation_Perfect_information details = follow(first, Cooperation_Perfect_information.class);
        // Sending with no area is refused before the area is chosen.
        Screens.click(details.findViewById(R.id.button));
        assertEquals("请选择合作区域", toast());
        Screens.click(details.findViewById(R.id.choose_Area));
        Screens.click(Market.shown("确定"));
        type(details, R.id.edit_budget, "300000");
        type(details, R.id.input_Content, "寻找青岛区域代理");
        Market.pastGuard(details);
        Screens.click(details.findViewById(R.id.button));
        assertEquals("提交成功", toast());
        follow(details, MainActivity.class);
        Map<String, Object> order = WebApiStandIn.store().records("Orders/Orders").get(0);
        assertEquals("22", order.get("ThreeType"));
        // The budget typed as 300000 is stored with two decimals.
        assertEquals("300000.00", order.get("budget"));

        // A project order of oneType 114 for the same user, which the cooperation list must leave
        // out.
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", me, "oneType", "114", "title", "智慧园区项目", "detail", "", "addTime", "/Date(1500000000000)/"));
        workbench(R.id.cooperation, NewCooperation.class);
        String shown = Screens.waitFor("进口红酒分销");
        org.junit.Assert.assertFalse(shown, shown.contains("智慧园区项目")); // the user's project is no cooperation
    }

    /** 发区域: the area's title, then its place and wishes, go in as a project order of type 115. */
    @Test
    public void publishAnArea() {
        user();
        ReleaseService_Organization first = (ReleaseService_Organization) fromMenu("发区域");
        type(first, R.id.edit_title, "西海岸产业园招商");
        Screens.click(first.findViewById(R.id.button));
        MainGovMenu wishes = follow(first, MainGovMenu.class);
        Screens.click(wishes.findViewById(R.id.button));
        assertEquals("请选择意向区域", toast());
        Screens.click(wishes.findViewById(R.id.choose_Area));
        Screens.click(Market.shown("确定"));
        type(wishes, R.id.demand1, "新能源企业");
        type(wishes, R.id.demand2, "三年免租");
        Screens.click(wishes.findViewById(R.id.button));
        // Lets the send finish before the return to the main screen is followed.
        Screens.settle(500);
        follow(wishes, MainActivity.class);
        Map<String, Object> order = WebApiStandIn.store().records("Orders/Orders").get(0);
        assertEquals("115", order.get("oneType"));
        assertEquals("新能源企业", order.get("projectDetail"));
        assertEquals("西海岸产业园招商", order.get("title"));
    }

    /** 发区域's 意向区域 picker refuses a province the area list holds no city of, as it refuses a city without districts. */
    @Test
    public void areaPickerRefusesAProvinceWithoutCities() throws java.io.IOException {
        user();
        ReleaseService_Organization first = (ReleaseService_Organization) fromMenu("发区域");
        Object areas = WebApiStandIn.store().records("House/Area").get(0).get("id");
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("http://api.example/api/House/AreaDel", "id", areas).execute().close();
        // 台湾省 comes first and no city has its ProvinceID 3, while 山东省 holds 青岛市 and that city
        // holds 市南区.
        WebApiStandIn.store().insert("House/Area", Map.of(
                "Province", java.util.List.of(Map.of("ID", 3, "ProvinceName", "台湾省"), Map.of("ID", 1, "ProvinceName", "山东省")),
                "City", java.util.List.of(Map.of("ID", 11, "ProvinceID", 1, "CityName", "青岛市")),
                "District", java.util.List.of(Map.of("ID", 111, "CityID", 11, "DistrictName", "市南区"))));
        type(first, R.id.edit_title, "西海岸产业园招商");
        Screens.click(first.findViewById(R.id.button));
        MainGovMenu wishes = follow(first, MainGovMenu.class);
        Screens.click(wishes.findViewById(R.id.choose_Area));
        Screens.click(Market.shown("确定")); // the first province, 台湾省, with no city under it
        assertEquals("暂无该区域,请重新选择", toast());
        // After the refusal the area text stays empty, so the form still lacks an area.
        assertEquals("", ((TextView) wishes.findViewById(R.id.choose_Area_text)).getText().toString());
    }

    /** Signs in a user whose record holds the profile fields the older main screen reads back. */
    static Map<String, Object> user() {
        // account creates the login and profile returns its record; putIfAbsent adds an empty
        // serverType only when the record has none.
        Map<String, Object> u = profile(account("13800000001", "pw123456"));
        u.putIfAbsent("serverType", "");
        signIn("13800000001", "pw123456");
        return u;
    }

    /** Opens an entry of the older main screen's publish menu. */
    private static Activity fromMenu(String entry) {
        MainActivity main = launch(MainActivity.class);
        Screens.settle(300);
        // Drops activities started by the main screen's own setup, so started(main) below returns
        // the one the menu tap started.
        shadowOf(main.getApplication()).clearNextStartedActivities(); // its permission requests
        Screens.click(main.findViewById(R.id.release_new));
        // The tap goes to the parent of the entry's text, which is the menu cell.
        Screens.click((View) Market.shown(entry).getParent());
        Intent next = started(main);
        try {
            // Launches the started class with the same intent, so its extras reach the screen.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A component class that can't be found fails the test.
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of the workbench page of the older main screen. */
    private static <T extends Activity> T workbench(int entry, Class<T> screen) {
        // The workbench page is added straight to a freshly built main screen with commitNow, so
        // its views exist before the settle and the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragmentManager().beginTransaction().add(R.id.content, new Personal_Workbench()).commitNow();
        Screens.settle(500);
        // As in fromMenu, earlier starts are cleared so follow sees the workbench entry's screen.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        Screens.click(main.findViewById(entry));
        return follow(main, screen);
    }
}
