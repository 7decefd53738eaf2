package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.Map;

import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Ipush_Record;
import app.garberen.qd.com.newindustry.MainActivity;
import app.garberen.qd.com.newindustry.PersonInfo;
import app.garberen.qd.com.newindustry.PushDetails;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.Spread_SaveBitmapToPhoto;
import app.garberen.qd.com.newindustry.Spread_ready;
import app.garberen.qd.com.newindustry.WaitForApply;
import app.garberen.qd.com.newindustry.Fragment.PushFragment;
import app.garberen.qd.com.newindustry.Fragment.SaleFragment;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseDetails;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import standin.WebApiStandIn;

/**
 * Promotion: apply to promote a provider's services, or to become a promoter, from its detail page;
 * the approved promotions on my tabs; the poster an approved promoter saves.
 */
public class PromotionTest extends AppTest {

    @Test
    public void applyToPromoteAProvider() {
        // The returned record's id is what the saved application must carry as genUserid.
        Map<String, Object> me = Orders.signedIn();
        // The details page is opened with genUsertype "2", and the application it saves is
        // expected to have genUserType "3" (see below).
        Activity_spread spread = launch(Activity_spread.class, fromDetails("2"));
        // The provider name shown here comes from organizationName in the data extra that
        // fromDetails builds.
        assertTrue(Screens.text().contains("青岛知信服务"));

        Screens.click(spread.findViewById(R.id.button1));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!"已提交申请".equals(toast()) && System.currentTimeMillis() < deadline) {
            Screens.settle(30);
        }
        assertEquals("已提交申请", toast());
        // This takes the first promotion record in the store, which is the application just
        // submitted.
        Map<String, Object> applied = WebApiStandIn.store().records(PROMOTIONS).get(0);
        assertEquals("3", applied.get("genUserType"));
        // 88 is the userid in the provider row of the data extra.
        assertEquals("88", applied.get("orderUserId"));
        assertEquals(String.valueOf(me.get("id")), applied.get("genUserid"));
    }

    /** From a provider's service page (PushDetails: userID, no data) the application goes to that provider. */
    @Test
    public void applyToPromoteAProviderFromItsServicePage() {
        Map<String, Object> me = Orders.signedIn();
        // The page gets only a userID extra here, so the organisation of provider 88 is seeded for
        // it to look up.
        provider("88", "青岛知信服务", "1");
        Activity_spread spread = launch(Activity_spread.class, new Intent().putExtra("userID", "88").putExtra("ShareFlag", "NewSer")
                .putExtra("FLAG", "1").putExtra("genUsertype", "2"));
        Screens.click(spread.findViewById(R.id.button1));
        // until does the same polling for the toast as the explicit loop in the first test.
        until(() -> "已提交申请".equals(toast()));
        Map<String, Object> applied = WebApiStandIn.store().records(PROMOTIONS).get(0);
        assertEquals("88", applied.get("orderUserId"));
        assertEquals(String.valueOf(me.get("id")), applied.get("genUserid"));
    }

    @Test
    public void becomingAPromoterOpensTheReadyPage() {
        Orders.signedIn();
        Activity_spread spread = launch(Activity_spread.class, fromDetails("1"));
        // button2 is the become-a-promoter choice; it stores a genUserType "2" application and
        // then starts Spread_ready.
        Screens.click(spread.findViewById(R.id.button2));
        Intent ready = Orders.waitStarted(spread, Spread_ready.class);
        assertEquals(2, ready.getIntExtra("f", 0));
        assertEquals("2", WebApiStandIn.store().records(PROMOTIONS).get(0).get("genUserType"));
    }

    @Test
    public void approvedPromotionsShowOnMyTabs() {
        Object me = Orders.signedIn().get("id");
        provider("88", "青岛知信服务", "1");
        provider("89", "岛城财税云店", "1");
        // An approved (state "2") genUserType 1 row is expected on the push tab as 已通过, and a
        // pending (state "1") genUserType 3 row on the sales tab as 待审核.
        Orders.row(PROMOTIONS, "genUserid", me, "orderUserId", "88", "genUserType", "1", "state", "2");
        Orders.row(PROMOTIONS, "genUserid", me, "orderUserId", "89", "genUserType", "3", "state", "1");
        // The genUserType 2 row is on neither tab, which is why each list is expected to count 1.
        Orders.row(PROMOTIONS, "genUserid", me, "orderUserId", "0", "genUserType", "2", "state", "2"); // the promoter himself
        MainActivity main = Orders.workbench();
        Screens.click(main.findViewById(R.id.currency_3));
        PersonInfo info = follow(main, PersonInfo.class);

        ListView sales = list(info, SaleFragment.class);
        ListView pushed = list(info, PushFragment.class);
        // row polls because each row loads its provider name separately.
        assertEquals("岛城财税云店 待审核", row(sales, "岛城财税云店 待审核"));
        assertEquals("青岛知信服务 已通过", row(pushed, "青岛知信服务 已通过"));
        assertEquals(1, sales.getCount());
        assertEquals(1, pushed.getCount());
        pushed.performItemClick(pushed.getChildAt(0), 0, 0);
        Intent record = started(info);
        assertEquals(Ipush_Record.class.getName(), record.getComponent().getClassName());
        // The record page is given the provider's userid, 88, as its Flag.
        assertEquals("88", record.getStringExtra("Flag"));
    }

    @Test
    @Config(shadows = Gallery.class)
    public void anApprovedPromoterSavesTheProvidersPoster() throws Exception {
        Object me = Orders.signedIn().get("id");
        provider("88", "青岛知信服务", "1");
        // An approved genUserType 3 promotion on an open provider lets the apply button lead to
        // the poster page.
        Orders.row(PROMOTIONS, "genUserid", me, "orderUserId", "88", "genUserType", "3", "state", "2");
        PushDetails details = launch(PushDetails.class, pushS());
        // tap is used here instead of a plain click so that ButtonUtil's one-second guard does not
        // drop the tap.
        tap(details.findViewById(R.id.button_apple));
        Orders.waitStarted(details, Spread_SaveBitmapToPhoto.class);
        Spread_SaveBitmapToPhoto poster = follow(details, Spread_SaveBitmapToPhoto.class);
        tap(poster.findViewById(R.id.Savebutton));
        until(() -> "已保存到手机相册".equals(toast()));

        File dir = new File(Environment.getExternalStorageDirectory(), "demo");
        // dir.list() is null until the directory exists, so both null and empty keep the loop
        // going; 200 rounds of 50 ms cap the wait at about 10 s.
        for (int i = 0; i < 200 && (dir.list() == null || dir.list().length == 0); i++) {
            Screens.settle(50);
        }
        // Exactly one saved image is expected, and it must not be empty.
        assertEquals(1, dir.list().length);
        assertTrue(dir.listFiles()[0].length() > 0);
    }

    @Test
    public void onlyOpenProvidersAndNoPendingPromotersMayApply() throws Exception {
        Object me = Orders.signedIn().get("id");
        // isMarket "0" marks the provider as closed to promoters, so applying is refused with the
        // toast checked below.
        provider("88", "青岛知信服务", "0");
        PushDetails details = launch(PushDetails.class, pushS());
        tap(details.findViewById(R.id.button_apple));
        assertEquals("商家未开通此服务", toast());
        tap(details.findViewById(R.id.button_call));   // 拨打: the day's first call may be made
        // The number is the phone from the pushS extras.
        Screens.waitFor("联系电话：13800000088");

        MainActivity main = Orders.workbench();   // not a promoter yet: the application opens
        Intent apply = null;
        // currency_4 is clicked again on each round until an explicit activity start is seen, for
        // at most 200 rounds.
        for (int i = 0; i < 200 && apply == null; i++) {
            Screens.settle(50);
            Screens.click(main.findViewById(R.id.currency_4));
            apply = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            // A start with no component, such as a dial or share intent, is dropped so the loop
            // keeps waiting.
            apply = apply == null || apply.getComponent() == null ? null : apply;   // not a call or a share
        }
        assertEquals(Activity_spread.class.getName(), apply.getComponent().getClassName());
        assertEquals("3", apply.getStringExtra("FLAG"));

        // With a pending genUserType 2 application, the same button only shows the waiting toast.
        Orders.row(PROMOTIONS, "genUserid", me, "orderUserId", "0", "genUserType", "2", "state", "1");
        MainActivity again = Orders.workbench();
        for (int i = 0; i < 200 && !"你的申请正在审核中,请耐心等待".equals(toast()); i++) {
            Screens.settle(50);
            Screens.click(again.findViewById(R.id.currency_4));
        }
        assertEquals("你的申请正在审核中,请耐心等待", toast());
    }

    @Test
    public void aPendingApplicationWaitsForReview() throws Exception {
        Map<String, Object> me = Orders.signedIn();
        // This creates order 501 of provider 88, which the product row below refers to.
        OrdersTest.order("88", "501", 2, "代理记账");
        Orders.row(PROMOTIONS, "genUserid", me.get("id"), "orderUserId", "88", "genUserType", "3", "state", "1");
        // Gson builds the search result the way the list would pass it; isMarket "1" opens it to
        // promoters.
        SeekServiceBean.Data product = new Gson().fromJson("{\"orderListInfo\":[{\"id\":\"501\",\"publicityImg\":\"\"}],"
                + "\"organizationInfo\":[{\"userid\":\"88\",\"organizationName\":\"\",\"otherA\":\"青岛知信服务\","
                + "\"businesslicense\":\"lic.jpg\",\"userType\":\"2\",\"isMarket\":\"1\"}]}", SeekServiceBean.Data.class);
        BaseDetails details = launch(BaseDetails.class, new Intent().putExtra("Seek", product).putExtra("Flag", "2"));
        tap(details.findViewById(R.id.button_apple));
        // Because a pending genUserType 3 application exists, the apply button opens WaitForApply
        // instead of the application page.
        Orders.waitStarted(details, WaitForApply.class);
        WaitForApply waiting = follow(details, WaitForApply.class);
        // The company name shown comes from otherA in the organisation data.
        assertEquals("青岛知信服务", ((TextView) waiting.findViewById(R.id.comname)).getText().toString());
    }

    /**
     * This is the store table the app writes promotion applications to; Orders.row and records use
     * the same name.
     */
    private static final String PROMOTIONS = "Generalize/GeneralizeUser";

    /** The gallery takes the saved file's bitmap: Robolectric's legacy graphics can't open a file with ImageDecoder. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            // Only the path overload is replaced by this class; the call here goes on to the
            // Bitmap overload with the decoded file.
            return MediaStore.Images.Media.insertImage(cr, BitmapFactory.decodeFile(imagePath), name, description);
        }
    }

    /** A service provider's organisation as the web API holds it; isMarket "1": open to promoters. */
    private static void provider(String userid, String name, String isMarket) {
        // Apart from userid, otherA and isMarket, every field is the same for all providers in
        // these tests.
        Orders.row("User/Organization", "userid", userid, "organizationName", "", "otherA", name, "businesslicense", "lic.jpg",
                "wxCode", "poster.jpg", "isMarket", isMarket);
    }

    /** The extras FirstFragment opens a provider's service with. */
    private static Intent pushS() {
        // The phone 13800000088 is the number that the call test waits to see displayed.
        ReceptionBean.Data data = new Gson().fromJson("{\"orderInfo\":[{\"userid\":\"88\",\"title\":\"代理记账\",\"phone\":\"13800000088\",\"other1\":\"\","
                + "\"budget\":\"0.00\",\"detail\":\"\",\"publicityImg\":\"\"}]}", ReceptionBean.Data.class);
        return new Intent().putExtra("pushS", data).putExtra("Flag", "2");
    }

    private static ListView list(PersonInfo info, Class<?> tab) {
        // The first attached fragment of the requested class supplies the list; if none is
        // attached, the test fails with an AssertionError.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The first row's name and state, once it reads as expected or 10 s have passed (each row asks for its name). */
    private static String row(ListView list, String expected) {
        String shown = "";
        // This polls in 50 ms steps for up to 10 s; until the adapter lays out a first child, the
        // row reads as "".
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            Screens.settle(50);
            View row = list.getChildAt(0);
            shown = row == null ? "" : ((TextView) row.findViewById(R.id.Title)).getText() + " " + ((TextView) row.findViewById(R.id.button)).getText();
        }
        // The last text read is returned even if it never matched, so the caller's assertEquals
        // shows what was actually displayed.
        return shown;
    }

    /** Taps as a user who waited since the last tap (ButtonUtil lets one tap a second through). */
    private static void tap(View view) throws ReflectiveOperationException {
        // lastClickTime is a private static field, so reflection is needed to reach it.
        java.lang.reflect.Field last = ButtonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting it to -1000 makes the time since the last click long enough for ButtonUtil to
        // let the tap through.
        last.setLong(null, -1000);
        Screens.click(view);
        // The click has just stored its own time, so the field is reset again.
        last.setLong(null, -1000); // the next tap, here or in another test, passes too
    }

    /** The extras BaseDetails passes for a provider (SeekServiceBean row) and its genUsertype. */
    private static Intent fromDetails(String genUsertype) {
        SeekServiceBean.Data data = new Gson().fromJson("{\"organizationInfo\":[{\"userid\":\"88\",\"organizationName\":\"青岛知信服务\","
                + "\"businesslicense\":\"lic.jpg\",\"otherA\":\"\"}]}", SeekServiceBean.Data.class);
        // ShareFlag "BaseDetail" and FLAG "1" are the extras the details page passes, alongside
        // the provider data.
        return new Intent().putExtra("data", data).putExtra("FLAG", "1").putExtra("genUsertype", genUsertype)
                .putExtra("ShareFlag", "BaseDetail");
    }
}
