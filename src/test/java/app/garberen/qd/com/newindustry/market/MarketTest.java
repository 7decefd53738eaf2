package app.garberen.qd.com.newindustry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import app.garberen.qd.com.newindustry.moudle.NewBaseShowPickTypeService2;
import app.garberen.qd.com.newindustry.moudle.goNextType;
import standin.WebApiStandIn;

/** The older service marketplace: organisations, publishing, browsing, cases. */
public class MarketTest extends AppTest {

    /** Applies to become an organisation; the application is stored under the user, and its products show its address. */
    @Test
    public void becomeAnOrganisation() {
        signIn("13800000001", "pw123456");
        String user = String.valueOf(WebApiStandIn.store().records("user").get(0).get("id"));
        // As the workbench opens it.
        ActivityOrganization first = launch(ActivityOrganization.class, new android.content.Intent().putExtra("id", user));
        Screens.settle(500);
        Screens.click(first.findViewById(R.id.button));
        assertEquals("请填写云店名称", toast());
        type(first, R.id.name, "青岛财税云店");
        type(first, R.id.username, "王经理");
        type(first, R.id.address, "香港中路8号");
        Screens.click(first.findViewById(R.id.type));
        Screens.click(Market.shown("确定"));
        Screens.click(first.findViewById(R.id.area));
        Screens.click(Market.shown("确定"));
        assertEquals("山东省青岛市市南区", ((TextView) first.findViewById(R.id.area)).getText().toString());
        Market.pastGuard(first);
        first.findViewById(R.id.button).performClick();
        ActivitySecOrganization second = follow(first, ActivitySecOrganization.class);
        type(second, R.id.synopsis, "代理记账与税务筹划");
        Screens.click(second.findViewById(R.id.button));
        Market.toastSays("申请已提交");
        List<Map<String, Object>> orgs = WebApiStandIn.store().records("User/Organization");
        assertEquals(1, orgs.size());
        assertEquals(user, orgs.get(0).get("userid"));
        assertEquals("青岛财税云店", orgs.get(0).get("otherA"));
        assertEquals("代理记账与税务筹划", orgs.get(0).get("info"));
        assertTrue(second.isFinishing());

        // A product of the organisation, found with the home page's 搜索, shows the organisation's address.
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", user, "title", "智能水表", "oneType", "116", "twoType", "132", "isPass", "2",
                "budget", "0.00", "detail", "远程抄表，按月结算", "shen", "暂未选择地址", "other1", "upload-1.jpg", "publicityImg", ""));
        ActivitySearch search = launch(ActivitySearch.class);
        type(search, R.id.ed_search, "水表");
        Screens.click(search.findViewById(R.id.imageView));
        Screens.waitFor("#title \"智能水表");
        Screens.click(search.findViewById(R.id.GridViewOnClick));
        NewSer_product product = follow(search, NewSer_product.class);
        Screens.waitFor("香港中路8号");
        assertEquals("香港中路8号", ((TextView) product.findViewById(R.id.ServicerArea)).getText().toString());
    }

    /** Browses the providers from the older home page: an organisation with a service is listed and opens with its approved services and counts; a search finds it by name. */
    @Test
    public void browseProviders() {
        signIn("13800000001", "pw123456");
        provider("77", "海岸知识产权", "商标注册");
        provider("78", "蓝海财税", "代理记账");
        WebApiStandIn.store().insert("Orders/Case", Map.of("userid", "77", "title", "商标案例"));
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", "77", "title", "专利申请", "budget", "900", "oneType", "3", "twoType", "75")); // not approved
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", "77", "title", "智能水表", "budget", "900", "other1", "a.jpg", "oneType", "116", "twoType", "132", "isPass", "2", "addTime", "/Date(1500000000000)/")); // a product
        MainActivity main = launch(MainActivity.class);
        Screens.waitFor("商标注册");
        Screens.click(main.findViewById(R.id.seek_service));
        SeekService list = follow(main, SeekService.class);
        String shown = Screens.waitFor("海岸知识产权");
        assertTrue(shown, shown.contains("商标注册") && shown.contains("¥800") && shown.contains("服务机构"));
        Screens.click(list.findViewById(R.id.onclick1));
        SeekService_Details details = follow(list, SeekService_Details.class);
        Screens.waitFor("商标与专利代理");
        Screens.waitFor("#ServiceCount \"1\"");
        Screens.waitFor("#CaseCount \"1\"");
        android.widget.ListView services = details.findViewById(R.id.listview);
        assertEquals(1, services.getCount());
        assertEquals("商标注册", ((app.garberen.qd.com.newindustry.bean.SeekServiceBean.orderListInfo) services.getItemAtPosition(0)).getTitle());

        Screens.click(list.findViewById(R.id.ed_search));
        app.garberen.qd.com.newindustry.moudle.BaseSearch search = follow(list, app.garberen.qd.com.newindustry.moudle.BaseSearch.class);
        type(search, R.id.ed_search, "蓝海");
        Screens.click(search.findViewById(R.id.imageView));
        android.widget.ListView found = search.findViewById(R.id.Listview);
        until(() -> found.getCount() != 0);
        assertEquals(1, found.getCount());
        assertEquals("蓝海财税", ((TextView) found.getChildAt(0).findViewById(R.id.ServicerTitle)).getText().toString());

        // With more providers than fit, a finger swipe up scrolls the list to lower rows; at its end, one more swipe loads the next page.
        for (int i = 80; i < 90; i++) provider(String.valueOf(i), "机构" + i, "代理记账");
        SeekService more = launch(SeekService.class);
        android.widget.ListView rows = more.findViewById(R.id.Listview);
        until(() -> rows.getCount() == 10);
        swipeUp(rows);
        assertTrue("first shown row " + rows.getFirstVisiblePosition() + ", list " + rows.getHeight() + " px", rows.getFirstVisiblePosition() > 0);
        until(() -> { swipeUp(rows); return rows.getCount() == 12; });
    }

    /** A provider without a logo is shared from its page: the chosen platform closes the share board. */
    @Test
    public void aProviderWithoutALogoIsShared() {
        signIn("13800000001", "pw123456");
        provider("77", "海岸知识产权", "商标注册");
        SeekService list = launch(SeekService.class);
        Screens.waitFor("海岸知识产权");
        Screens.click(list.findViewById(R.id.onclick1));
        SeekService_Details details = follow(list, SeekService_Details.class);
        Screens.click(details.findViewById(R.id.share));
        android.app.Dialog board = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) board).getListView().performItemClick(null, 1, 1); // 微信朋友圈
        assertFalse(board.isShowing());
    }

    /** The providers' search, after a pull-up loaded a second page, lists a new search's first page. */
    @Test
    public void aNewSearchAfterLoadingMoreListsItsFirstPage() {
        for (int i = 80; i < 92; i++) provider(String.valueOf(i), "机构" + i, "代理记账");
        provider("78", "蓝海财税", "代理记账");
        app.garberen.qd.com.newindustry.moudle.BaseSearch search = launch(app.garberen.qd.com.newindustry.moudle.BaseSearch.class, new android.content.Intent().putExtra("Flag", "SeekService")); // as the providers' 搜索 opens it
        type(search, R.id.ed_search, "机构");
        Screens.click(search.findViewById(R.id.imageView));
        android.widget.ListView found = search.findViewById(R.id.Listview);
        until(() -> found.getCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore(); // as a pull-up at the list's end
        until(() -> found.getCount() == 12);
        type(search, R.id.ed_search, "蓝海");
        Screens.click(search.findViewById(R.id.imageView));
        until(() -> found.getCount() == 1);
        assertEquals("蓝海财税", ((TextView) found.getChildAt(0).findViewById(R.id.ServicerTitle)).getText().toString());
    }

    /** A provider's service without pictures is shared from its page to QQ without a crash. */
    @Test
    public void shareAServiceWithoutPictures() {
        SeekService list = serviceTapped();
        app.garberen.qd.com.newindustry.moudle.BaseDetails page = follow(list, app.garberen.qd.com.newindustry.moudle.BaseDetails.class);
        until(() -> "商标注册".equals(((TextView) page.findViewById(R.id.title)).getText().toString())); // the detail, with its pictures, is back
        Screens.click(page.findViewById(R.id.share));
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // QQ: threw NullPointerException on the missing picture
    }

    /** A provider's service page opens while the server has yet to answer (it waited for the detail on the main thread), and shows the detail once it comes; one whose detail the network refuses says so (it threw on the missing detail). */
    @Test
    public void aServicePageOpensBeforeItsDetailComes() {
        SeekService list = serviceTapped();
        android.content.Intent open = started(list);
        app.garberen.qd.com.newindustry.moudle.BaseDetails page;
        synchronized (WebApiStandIn.store()) { // the stand-in answers nothing meanwhile
            page = launch(app.garberen.qd.com.newindustry.moudle.BaseDetails.class, open);
            Screens.click(page.findViewById(R.id.button_call));
            assertEquals("暂无联系方式", toast());
        }
        until(() -> "商标注册".equals(((TextView) page.findViewById(R.id.title)).getText().toString()));
        overTlsOnly(() -> {
            launch(app.garberen.qd.com.newindustry.moudle.BaseDetails.class, open);
            until(() -> "请求服务器失败，请稍后重试".equals(toast()));
        });
    }

    /** The providers' 区域 says so when the area list can't be had (it threw on the missing lists), and else opens the picker: 全国 lists all. */
    @Test
    public void theProvidersAreaPicker() {
        provider("77", "海岸知识产权", "商标注册");
        SeekService list = launch(SeekService.class);
        Screens.waitFor("海岸知识产权");
        overTlsOnly(() -> until(() -> { // past the 1 s tap guard
            Screens.click(list.findViewById(R.id.Area));
            return "请求服务器失败，请稍后重试".equals(toast());
        }));
        int shown = Screens.windows().size();
        until(() -> {
            Screens.click(list.findViewById(R.id.Area));
            return Screens.windows().size() > shown;
        });
        Screens.click(Market.shown("确定")); // the first entry: 全国
        assertEquals("全国", ((TextView) list.findViewById(R.id.TvArea)).getText().toString());
        Screens.waitFor("海岸知识产权");
    }

    /** The WeChat share's 320x256 cover is the best that fits its 32 KB limit (a plain one: its quality-100 JPEG, as its PNG is larger here), not the lowest JPEG quality. */
    @Test
    public void aShareCoverKeepsTheBestQualityWithinTheLimit() {
        android.graphics.Bitmap cover = android.graphics.Bitmap.createBitmap(320, 256, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream best = new java.io.ByteArrayOutputStream();
        cover.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, best);
        org.junit.Assert.assertArrayEquals(best.toByteArray(), new app.garberen.qd.com.newindustry.moudle.ShareListener().bmpToByteArray(cover, 32));
    }

    /** Signed in, the service list with 海岸知识产权's 商标注册 (no pictures) tapped, as it opens the service's page. */
    private SeekService serviceTapped() {
        signIn("13800000001", "pw123456");
        Market.organisation("77", "海岸知识产权");
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", "77", "title", "商标注册", "budget", "800", "detail", "商标代理", "other1", "", "publicityImg", "", "oneType", "3", "twoType", "75", "isPass", "2"));
        SeekService list = launch(SeekService.class);
        Screens.waitFor("海岸知识产权");
        Screens.click(list.findViewById(R.id.onclick2));
        return list;
    }

    /** A finger drags up over the lower part of view, in its window. */
    private static void swipeUp(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + 30 * i, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() * (0.9f - 0.16f * Math.min(i, 5)), 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.settle(200);
    }

    /** The financing space's 类型: choosing 知识产权 lists only its providers, under that label; 全部 lists all again. */
    @Test
    public void typeNarrowsTheProviders() {
        provider("77", "海岸知识产权", "商标注册", "132");
        provider("78", "蓝海财税", "代理记账", "131");
        app.garberen.qd.com.newindustry.Property.OldSeekP space = launch(app.garberen.qd.com.newindustry.Property.OldSeekP.class);
        android.widget.ListView rows = space.findViewById(R.id.Listview);
        Screens.waitFor("海岸知识产权");
        until(() -> rows.getCount() == 2);
        pickType(space, "知识产权");
        until(() -> rows.getCount() == 1);
        assertTrue(Screens.waitFor("海岸知识产权"), Screens.text().contains("商标注册"));
        assertEquals("知识产权", ((TextView) space.findViewById(R.id.TvType)).getText().toString());
        pickType(space, "全部");
        until(() -> rows.getCount() == 2);
        Screens.waitFor("海岸知识产权");

        // A provider's page from this 找产品 space opens its product as a product.
        signIn("13800000001", "pw123456");
        Screens.click(space.findViewById(R.id.onclick1));
        SeekService_Details details = follow(space, SeekService_Details.class);
        Screens.settle(300);
        android.widget.ListView products = details.findViewById(R.id.listview);
        products.performItemClick(products.getChildAt(0), 0, 0);
        android.content.Intent opened = started(details);
        assertEquals(NewSer_product.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("Flag"));
    }

    /** Taps 类型 and picks the type named name; a type with no finer types returns at once. */
    private static void pickType(android.app.Activity space, String name) {
        Screens.click(space.findViewById(R.id.Type));
        android.content.Intent asked = started(space);
        NewBaseShowPickTypeService2 types = launch(NewBaseShowPickTypeService2.class, asked);
        Screens.waitFor(name);
        ((android.view.View) Market.shown(name).getParent()).findViewById(R.id.goNext).performClick();
        android.app.Activity last = types;
        if (!"全部".equals(name)) {
            android.content.Intent next = started(types);
            last = launch(goNextType.class, next);
            Screens.settle(800);
            shadowOf(types).receiveResult(next, shadowOf(last).getResultCode(), shadowOf(last).getResultIntent());
        }
        shadowOf(space).receiveResult(asked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    /** An organisation of the user with one approved service order (oneType 3), as the web API holds them. */
    private static void provider(String user, String name, String service) {
        provider(user, name, service, "3", "75");
    }

    /** The same, its order a product (oneType 116) of the type twoType. */
    private static void provider(String user, String name, String service, String twoType) {
        provider(user, name, service, "116", twoType);
    }

    /** The same, its order of the types oneType and twoType. */
    private static void provider(String user, String name, String service, String oneType, String twoType) {
        Market.organisation(user, name);
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", user, "title", service, "budget", "800", "other1", "a.jpg", "oneType", oneType, "twoType", twoType, "isPass", "2", "addTime", "/Date(1500000000000)/"));
    }

    /** Publishes a product from the financing space: its name goes on to the details form, which asks for pictures first. */
    @Test
    public void publishAProductChecksItsFields() {
        signIn("13800000001", "pw123456");
        app.garberen.qd.com.newindustry.Property.OldSeekP space = launch(app.garberen.qd.com.newindustry.Property.OldSeekP.class);
        Screens.click(space.findViewById(R.id.release_new));
        ReleaseService_Organization release = follow(space, ReleaseService_Organization.class);
        assertEquals("发产品", ((TextView) release.findViewById(R.id.release_title)).getText().toString());
        assertEquals("13800000001", ((TextView) release.findViewById(R.id.edit_phone)).getText().toString());
        Screens.click(release.findViewById(R.id.button));
        assertEquals("请填写你的服务名称", toast());
        type(release, R.id.edit_title, "智能水表");
        Market.pastGuard(release);
        Screens.click(release.findViewById(R.id.button));
        Service1_Perfect_information details = follow(release, Service1_Perfect_information.class);
        assertEquals("产品类型", ((TextView) details.findViewById(R.id.chang_pr)).getText().toString());
        Screens.click(details.findViewById(R.id.button));
        assertEquals("请上传图片", toast());
    }
}
