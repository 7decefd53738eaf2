/*
 * Tests screens reached from MainActivity: the government area tab with its sign-in gate, search,
 * city picker and detail page, and the home banner's detail page. area() puts rows in the store
 * before launch, and the tests read them back through the screens. Pickers opened for a result are
 * run by answer(), which builds the started screen from its intent, lets a lambda act on it and
 * feeds its result back to the opener. row() waits for a list to have a position before clicking
 * it.
 */
package app.garberen.qd.com.newindustry.gov;

import static app.garberen.qd.com.newindustry.gov.GovTest.waitIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import standin.WebApiStandIn;

/** Screens the legacy main screen reaches: the government area tab (search, city, detail) and the home banner. */
public class CommunityTest extends AppTest {
    @Test
    public void governmentAreaIsListedSearchedAndShown() {
        // Two areas are stored so that the search can be seen to drop one of them.
        area("蓝谷园区", "海洋科技产业集聚区");
        area("崂山科技城", "高新技术企业孵化");
        MainActivity main = launch(MainActivity.class);
        Screens.click(main.findViewById(R.id.Line3));
        waitIn(main, "崂山科技城");
        Screens.click(GovTest.shown("海洋科技产业集聚区"));
        // Without a user, tapping an area only toasts 请登录 and starts VerificationLogin.
        assertEquals("请登录", toast());
        assertEquals(VerificationLogin.class.getName(), started(main).getComponent().getClassName());

        signIn("13800000031", "pw123456");
        main = launch(MainActivity.class);
        Screens.click(main.findViewById(R.id.Line3));
        // The area tab is a platform fragment in the content container, so its view is taken
        // through getFragmentManager.
        View gov = main.getFragmentManager().findFragmentById(R.id.content).getView();
        waitIn(main, "崂山科技城");
        Screens.click(gov.findViewById(R.id.ed_search));
        // Searching happens on SeekGovernment, opened for a result; after the answer only 蓝谷园区 may
        // remain, with province and city joined by a middle dot.
        answer(main, SeekGovernment.class, seek -> {
            type(seek, R.id.ed_search, "蓝谷");
            Screens.click(seek.findViewById(R.id.search));
        });
        String shown = waitIn(main, "蓝谷园区");
        assertTrue(shown, !shown.contains("崂山科技城") && shown.contains("山东省 · 青岛市"));

        Screens.click(gov.findViewById(R.id.Location));
        // The region picker opens AllCity for its own result, so answers nest. Region row 1, then
        // city row 0, must yield 青岛市.
        answer(main, AllRegion.class, region -> {
            row(region, 1);
            answer(region, AllCity.class, city -> row(city, 0));
        });
        assertEquals("青岛市", ((TextView) gov.findViewById(R.id.cityName)).getText().toString());

        Screens.click(GovTest.shown("海洋科技产业集聚区"));
        // The detail page shows the advantage text that area() gives every area.
        shown = waitIn(follow(main, AreaDetail.class), "蓝谷园区");
        assertTrue(shown, shown.contains("交通便利配套齐全") && shown.contains("山东省 · 青岛市"));
    }

    @Test
    public void homeBannerOpensItsDetail() {
        MainActivity main = launch(MainActivity.class);
        View banner = main.findViewById(R.id.banner);
        // The banner's images appear only after its data loads, so it is polled for an ImageView
        // for up to 10 s.
        for (int i = 0; i < 200 && GovTest.find(banner, android.widget.ImageView.class) == null; i++) {
            Screens.settle(50);
        }
        Screens.click(GovTest.find(banner, android.widget.ImageView.class));
        BannerDetailsActivity detail = follow(main, BannerDetailsActivity.class);
        WebView web = detail.findViewById(R.id.web);
        // The detail page fills its WebView with loadDataWithBaseURL, which the shadow records, so
        // polling waits for that call.
        for (int i = 0; i < 200 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Screens.settle(50);
        }
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("园区招商"));
    }

    /** A government area as the platform's staff store it: type 0, passed (audit 1). */
    private static void area(String title, String info) {
        // The fields are kept in insertion order, and every area gets the same advantage, address
        // and image values.
        Map<String, Object> a = new LinkedHashMap<>();
        for (String[] kv : new String[][] {{"title", title}, {"info", info}, {"advantage", "交通便利配套齐全"}, {"let", "0"},
                {"policy", "0"}, {"provinceName", "山东省"}, {"cityName", "青岛市"}, {"districtName", "崂山区"}, {"address", "海尔路"},
                {"phone", "053200000000"}, {"advantageImg", "a1.png"}, {"letImg", ""}, {"policyImg", ""}, {"infoImg", "i1.png"},
                {"addTime", "/Date(1500000000000)/"}, {"standbyA", "0"}, {"type", "0"}, {"audit", "1"}}) {
            a.put(kv[0], kv[1]);
        }
        WebApiStandIn.store().insert("IndexArea/Area", a);
    }

    /**
     * Lets answer() and row() take lambdas typed to the opened screen.
     */
    interface Use<T> {
        void on(T screen);
    }

    /** Runs the screen {@code from} opened for a result and hands its result back to {@code from}. */
    private static <T extends Activity> void answer(Activity from, Class<T> screen, Use<T> use) {
        // Checks that the intent from started() targets the expected class, then builds the screen
        // from that intent so it sees the extras. After 100 ms it hands the screen's result code
        // and intent to the opener's onActivityResult.
        Intent asked = started(from);
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, asked).setup().get();
        use.on(opened);
        Screens.settle(100);
        shadowOf(from).receiveResult(asked, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Clicks a list row once the list has it. */
    private static void row(Activity screen, int position) {
        ListView rows = GovTest.find(screen.getWindow().getDecorView(), ListView.class);
        // Waits up to 10 s for the adapter to hold more than position rows before clicking that
        // row.
        for (int i = 0; i < 200 && (rows.getAdapter() == null || rows.getAdapter().getCount() <= position); i++) {
            Screens.settle(50);
        }
        waitIn(screen, "");
        rows.performItemClick(rows.getChildAt(position), position, position);
        Screens.settle(100);
    }
}
