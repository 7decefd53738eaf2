package app.garberen.qd.com.newindustry.gov;

import static app.garberen.qd.com.newindustry.gov.GovTest.pick;
import static app.garberen.qd.com.newindustry.gov.GovTest.waitIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import standin.WebApiStandIn;

/** Area I job 2: carriers, demands and housing published, seen again where the app manages them. */
public class InvestmentTest extends AppTest {
    @Test
    public void publishedCarrierIsListedAndChanged() throws IOException {
        signIn("13800000021", "pw123456");
        String user = String.valueOf(account("13800000021", "pw123456").get("id"));
        Map<String, Object> project = new LinkedHashMap<>();
        for (String[] kv : new String[][] {{"title", "蓝谷招商项目"}, {"imgurl", ""}, {"Time", "/Date(1500000000000)/"},
                {"laiyuan", "青岛"}, {"shenid", "1"}, {"shiid", "11"}, {"quid", "111"}, {"type", "3"}}) {
            project.put(kv[0], kv[1]);
        }
        WebApiStandIn.store().insert("Project/zhaoshangku", project);

        Carrierrelease release = launch(Carrierrelease.class, new Intent().putExtra("id", user));
        Screens.click(release.findViewById(R.id.button));
        assertEquals("载体名不能为空", toast());
        type(release, R.id.proname, "海洋科技大厦");
        type(release, R.id.username, "王经理");
        type(release, R.id.phonenumber, "13800000021");
        type(release, R.id.acreage, "1200");
        type(release, R.id.address, "科苑纬一路");
        type(release, R.id.xmdemand, "整层招租");
        Screens.click(release.findViewById(R.id.addpic));
        pick(release);
        Screens.click(release.findViewById(R.id.prosubject));
        choose(release, Prosubject.class);
        Screens.click(release.findViewById(R.id.button));
        waitToast("上传成功");
        assertEquals(MainActivity.class.getName(), started(release).getComponent().getClassName());

        Carriermanagement list = launch(Carriermanagement.class, new Intent().putExtra("id", user));
        String row = waitIn(list, "海洋科技大厦");
        assertTrue(row, row.contains("整层招租"));
        ListView rows = list.findViewById(R.id.Listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Carriermodification change = follow(list, Carriermodification.class);
        String shown = waitIn(change, "海洋科技大厦");
        assertTrue(shown, shown.contains("王经理") && shown.contains("1200") && shown.contains("13800000021"));
        type(change, R.id.proname, "海洋科技大厦B座");
        Screens.click(change.findViewById(R.id.addpic));
        pick(change);
        Screens.click(change.findViewById(R.id.button));
        waitToast("上传成功");
        waitIn(launch(Carriermanagement.class, new Intent().putExtra("id", user)), "海洋科技大厦B座");
    }

    @Test
    public void publishedDemandIsListedAndShown() {
        signIn("13800000022", "pw123456");
        String user = String.valueOf(account("13800000022", "pw123456").get("id"));
        DemandRelease release = launch(DemandRelease.class, new Intent().putExtra("id", user));
        Screens.click(release.findViewById(R.id.button));
        assertEquals("需求区域不能为空", toast());
        Screens.settle(300);
        Screens.click(release.findViewById(R.id.quyu));
        Screens.click(GovTest.shown("确定"));
        Screens.click(release.findViewById(R.id.type));
        ListView types = GovTest.find(Screens.windows().get(Screens.windows().size() - 1), ListView.class);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        type(release, R.id.proname, "厂房租赁需求");
        type(release, R.id.username, "李女士");
        type(release, R.id.phonenumber, "13800000022");
        type(release, R.id.xmdemand, "两千平米");
        Screens.click(release.findViewById(R.id.button));
        waitToast("上传成功");

        DemandManagement list = launch(DemandManagement.class, new Intent().putExtra("id", user));
        String row = waitIn(list, "厂房租赁需求");
        assertTrue(row, row.contains("李女士"));
        ListView rows = list.findViewById(R.id.Listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        String shown = waitIn(follow(list, DemandQuery.class), "厂房租赁需求");
        assertTrue(shown, shown.contains("两千平米") && shown.contains("13800000022"));
    }

    @Test
    public void publishedHouseIsListed() throws IOException {
        signIn("13800000023", "pw123456");
        Housingrelease release = launch(Housingrelease.class);
        Screens.click(release.findViewById(R.id.button));
        assertEquals("房源名不能为空", toast());
        type(release, R.id.proname, "崂山写字楼");
        type(release, R.id.username, "赵先生");
        type(release, R.id.phonenumber, "13800000023");
        type(release, R.id.acreage, "300");
        type(release, R.id.price, "80");
        type(release, R.id.address, "株洲路88号");
        type(release, R.id.xmdemand, "精装修");
        Screens.settle(300);
        Screens.click(release.findViewById(R.id.quyu));
        Screens.click(GovTest.shown("确定"));
        Screens.click(release.findViewById(R.id.type));
        Screens.click(GovTest.shown("确定"));
        Screens.click(release.findViewById(R.id.addpic));
        pick(release);
        Screens.click(release.findViewById(R.id.button));
        waitToast("发布成功");

        String row = waitIn(launch(LocationManagement.class), "崂山写字楼");
        assertTrue(row, row.contains("株洲路88号") && row.contains("赵先生"));
    }

    /** Picks the first row of a list screen that {@code from} opened for a result. */
    static void choose(android.app.Activity from, Class<? extends android.app.Activity> screen) {
        Intent asked = started(from);
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        android.app.Activity picker = org.robolectric.Robolectric.buildActivity(screen, asked).setup().get();
        ListView rows = GovTest.find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < 200 && rows.getAdapter() == null; i++) {
            Screens.settle(50);
        }
        waitIn(picker, "");
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void waitToast(String text) {
        for (int i = 0; i < 200 && !text.equals(toast()); i++) {
            Screens.settle(50);
        }
        assertEquals(text, toast());
    }
}
