package app.garberen.qd.com.newindustry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import app.garberen.qd.com.newindustry.moudle.BaseDetails;
import app.garberen.qd.com.newindustry.moudle.NewBaseShowPickTypeService2;
import app.garberen.qd.com.newindustry.moudle.goNextType;
import standin.WebApiStandIn;

/** Publishing in the older marketplace: a product through its type, area and picture screens. */
public class PublishTest extends AppTest {

    /** Publishes a product from the financing space and finds it in the user's product list. */
    @Test
    public void publishAProduct() throws Exception {
        signIn("13800000001", "pw123456");
        String user = String.valueOf(WebApiStandIn.store().records("user").get(0).get("id"));
        app.garberen.qd.com.newindustry.Property.OldSeekP space = launch(app.garberen.qd.com.newindustry.Property.OldSeekP.class);
        Screens.click(space.findViewById(R.id.release_new));
        ReleaseService_Organization release = follow(space, ReleaseService_Organization.class);
        type(release, R.id.edit_title, "智能水表");
        Screens.click(release.findViewById(R.id.button));
        Service1_Perfect_information details = follow(release, Service1_Perfect_information.class);
        Screens.click(details.findViewById(R.id.btn_open_gallery));
        pickImage(details);
        Screens.click(details.findViewById(R.id.choose_Type));
        Intent asked = started(details);
        NewBaseShowPickTypeService2 types = launch(NewBaseShowPickTypeService2.class, asked);
        Screens.waitFor("知识产权");
        ((View) Market.shown("知识产权").getParent()).findViewById(R.id.goNext).performClick();
        Intent next = started(types);
        goNextType sub = launch(goNextType.class, next);
        Screens.settle(800); // no finer types: the pick returns at once
        shadowOf(types).receiveResult(next, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        shadowOf(details).receiveResult(asked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("知识产权", ((TextView) details.findViewById(R.id.choose_Type_text)).getText().toString());
        Screens.click(details.findViewById(R.id.choose_Area));
        Screens.waitFor("城市选择"); // the picker, once the area list is in
        Screens.click(Market.shown("确定"));
        Screens.click(details.findViewById(R.id.button));
        assertEquals("请填写服务详情", toast());
        type(details, R.id.input_Content, "远程抄表，按月结算");
        Market.pastGuard(details);
        Screens.click(details.findViewById(R.id.skip)); // 面议
        Market.pastGuard(details);
        Screens.click(details.findViewById(R.id.button));
        Screens.waitFor("custom_dialog_sure"); // not an organisation yet: offers to become one
        List<Map<String, Object>> orders = WebApiStandIn.store().records("Orders/Orders");
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals(user, order.get("userid"));
        assertEquals("116", order.get("OneType"));
        assertEquals("132", order.get("TwoType"));
        assertEquals("111", order.get("quId"));
        assertTrue(String.valueOf(order.get("other1")).startsWith("upload-"));
        Screens.click(Market.shown("取消"));
        assertTrue(details.isFinishing());

        space.findViewById(R.id.m2).performClick();
        follow(space, NewProductInfo.class);
        Screens.waitFor("智能水表");

        // Though the user is an organisation, the 融资空间 list doesn't show the product before staff approve it.
        Market.organisation("91", "甲服务商"); // two providers registered before it with no approved product
        Market.organisation("92", "乙服务商");
        Market.organisation(user, "海岸知识产权");
        app.garberen.qd.com.newindustry.Property.OldSeekP list = launch(app.garberen.qd.com.newindustry.Property.OldSeekP.class);
        until(() -> list.findViewById(R.id.share).getVisibility() == View.VISIBLE); // the list's reply has come
        assertEquals(0, ((android.widget.ListView) list.findViewById(R.id.Listview)).getCount());

        // Before staff approve it, 搜索 does not find it: only an approved project of the same words shows.
        WebApiStandIn.store().insert("Orders/Orders", Map.of("userid", "77", "title", "水表产业园", "oneType", "114", "twoType", "118", "isPass", "2",
                "detail", "", "shen", "暂未选择地址", "other1", ""));
        ActivitySearch search = launch(ActivitySearch.class);
        type(search, R.id.ed_search, "水表");
        Screens.click(search.findViewById(R.id.imageView));
        String found = Screens.waitFor("#title \"水表产业园");
        assertFalse(found, found.contains("智能水表"));

        // Once staff approve it (isPass 2), 搜索 finds it, the 融资空间 list shows it and its detail its price as 面议, the home page's list shows it as 找产品 and opens it as a product, and the home 金融空间 block shows it first, though providers with nothing approved came before.
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("http://webapi.industry.example/api/Orders/OrdersProjectChange",
                "id", order.get("id"), "isPass", "2").execute().close();
        Screens.click(search.findViewById(R.id.imageView));
        Screens.waitFor("#title \"智能水表");
        app.garberen.qd.com.newindustry.Property.OldSeekP listed = launch(app.garberen.qd.com.newindustry.Property.OldSeekP.class);
        Screens.waitFor("海岸知识产权");
        Screens.click(listed.findViewById(R.id.onclick2));
        BaseDetails shown = follow(listed, BaseDetails.class);
        until(() -> "面议".equals(((TextView) shown.findViewById(R.id.Money)).getText().toString())); // filled once the detail is back
        MainActivity main = launch(MainActivity.class);
        until(() -> ((android.view.ViewGroup) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
        Screens.waitFor("找产品");
        View row = ((android.view.ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("智能水表", ((TextView) row.findViewById(R.id.ListTitle)).getText().toString());
        Screens.click(row.findViewById(R.id.GridViewOnClick));
        Intent opened = started(main);
        assertEquals(NewSer_product.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.get("id"), opened.getStringExtra("id"));
        assertEquals("2", opened.getStringExtra("Flag"));
        launch(app.garberen.qd.com.newindustry.Property.MainFragment.class); // the home 金融空间 block's first slot
        Screens.waitFor("#TF_1 \"智能水表\"");
    }

    /** A service edited as its details' 编辑 opens it (no new title), with its picture and no promotion pictures: its 区域 answers before the area list comes; changed once, title kept; a send the network refused says so and can be sent again. */
    @Test
    public void editingAServiceWithoutPromotionPicturesChangesItOnce() {
        signIn("13800000001", "pw123456");
        Object user = WebApiStandIn.store().records("user").get(0).get("id");
        Map<String, Object> stored = WebApiStandIn.store().insert("Orders/Orders", Map.of("id", "741", "userid", user, "title", "代办营业执照", "other1", "a.jpg", "isPass", "3"));
        String order = "{\"orderInfo\":[{\"id\":\"741\",\"userid\":\"" + user + "\",\"title\":\"代办营业执照\",\"phone\":\"13800000001\","
                + "\"budget\":\"800\",\"other1\":\"a.jpg\",\"publicityImg\":\"\",\"detail\":\"三天办结\"}],"
                + "\"relationInfo\":[{\"name\":\"企业服务\",\"orderTypeId\":\"3\"},{\"name\":\"工商服务\",\"orderTypeId\":\"11\"}]}";
        Service1_Perfect_information edit = launch(Service1_Perfect_information.class, new Intent().putExtra("Info", "1")
                .putExtra("mData", new com.google.gson.Gson().fromJson(order, app.garberen.qd.com.newindustry.bean.ReceptionBean.Data.class)));
        org.robolectric.shadows.ShadowToast.reset();
        synchronized (WebApiStandIn.store()) { // the stand-in answers nothing meanwhile
            Screens.click(edit.findViewById(R.id.choose_Area));
            assertNull(toast()); // the tap is answered at once: it waited for the area list on the main thread
        }
        Screens.waitFor("城市选择");
        Screens.click(Market.shown("确定"));
        until(() -> { // the order's picture, downloaded to be sent again
            try {
                java.lang.reflect.Field old = Service1_Perfect_information.class.getDeclaredField("oldFileList");
                old.setAccessible(true);
                return !((List<?>) old.get(edit)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        throughProxyPort(closedPort(), () -> {
            Screens.click(edit.findViewById(R.id.button));
            until(() -> "提交失败".equals(toast()) && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }, "http.proxyPort");
        Market.pastGuard(edit);
        org.robolectric.shadows.ShadowToast.reset();
        Screens.click(edit.findViewById(R.id.button));
        until(() -> "已修改".equals(toast()));
        Screens.settle(500);
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertFalse(String.valueOf(stored.get("other1")).contains("&")); // the one picture, sent once
        assertEquals("代办营业执照", stored.get("title"));
        assertEquals("1", stored.get("isPass")); // changed: back to review
    }

    /** The organisation check answers a status: none opens the application, "0" waits, "1" opens the organisation's page. */
    @Test
    public void organisationStatusOnTheWorkbench() {
        signIn("13800000001", "pw123456");
        Object user = WebApiStandIn.store().records("user").get(0).get("id");
        assertEquals(ActivityOrganization.class.getName(), started(benchTap()).getComponent().getClassName());
        Map<String, Object> org = new java.util.HashMap<>();
        org.put("userid", user);
        org.put("state", "0");
        org.put("organizationName", "海岸知识产权");
        org.put("businesslicense", "");
        Map<String, Object> stored = WebApiStandIn.store().insert("User/Organization", org);
        benchTap();
        assertEquals("你已提交过申请,请等待审核", toast());
        stored.put("state", "1"); // approved
        assertEquals(Institutional_synopsis.class.getName(), started(benchTap()).getComponent().getClassName());
    }

    /** Taps 机构 on the workbench of the older main screen once its checks have answered. */
    private static Activity benchTap() {
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragmentManager().beginTransaction().add(R.id.content, new app.garberen.qd.com.newindustry.Fragment.Personal_Workbench()).commitNow();
        Screens.settle(1000);
        Screens.click(main.findViewById(R.id.currency_5));
        return main;
    }

    /** Picks the one picture in the device's picture folder for the screen that asked for it. */
    static void pickImage(Activity from) throws Exception {
        assertEquals("完成(1/9)", pickPictures(from, "meter.png"));
    }
}
