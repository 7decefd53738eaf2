package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Ipush_Record;
import app.garberen.qd.com.newindustry.MainActivity;
import app.garberen.qd.com.newindustry.NewProductInfo;
import app.garberen.qd.com.newindustry.NewServiceInfo;
import app.garberen.qd.com.newindustry.Push_Record;
import app.garberen.qd.com.newindustry.Push_Servicer_Details;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.TeamListFragment;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.intoPushServicer;
import standin.WebApiStandIn;

/**
 * My team, the promoters of my services and products, and the push records of a promotion with
 * the provider's data page.
 */
public class PushInfoTest extends AppTest {
    private static final String TIME = "/Date(1500000000000)/";
    private static final String PROMOTIONS = "Generalize/GeneralizeUser";

    @Test
    public void myTeamListsDirectAndRecommendedMembers() {
        signedIn();
        String code = invitationCode("13900000009");
        signUp("13700001234", code); // invited by me
        signUp("13500005678", invitationCode("13700001234")); // invited by my member
        Orders.login("13900000009", "secret9");
        TeamListFragment team = Orders.workbench(R.id.workbench3, TeamListFragment.class);
        Screens.waitFor("邀请码：" + code + "\"");
        Screens.waitFor("****1234");
        Screens.click(team.findViewById(R.id.recommend));
        Screens.waitFor("****5678");
    }

    /** My team, made again with its saved state (e.g. turned), shows one list. */
    @Test
    public void myTeamMadeAgainShowsOneList() {
        signedIn();
        Intent asked = Orders.workbench(R.id.workbench3, TeamListFragment.class).getIntent();
        TeamListFragment team = org.robolectric.Robolectric.buildActivity(TeamListFragment.class, asked).setup().recreate().get();
        assertEquals(1, ((android.view.ViewGroup) team.findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void serviceInfoShowsWhoContactedMeAndMyPromoters() {
        Object me = signedIn();
        Object other = account("13700000007", "s7").get("id");
        Orders.row("Orders/UserOrders", "userid", me, "receiveUserId", other, "orderId", "701", "title", "商标注册",
                "other2", "3", "isPicketing", 0, "addTime", TIME);
        promoters(me, other);
        NewServiceInfo info = Orders.workbench(R.id.service, NewServiceInfo.class);

        Screens.click(info.findViewById(R.id.service_info_2));
        Screens.waitFor("13700000007");
        Screens.waitFor("待服务");
        Screens.click(info.findViewById(R.id.service_info_3));
        ListView list = info.findViewById(R.id.listview1);
        String shown = Screens.waitFor("推广员：王推广");
        assertFalse(shown, shown.contains("李代理") || shown.contains("别家推广"));
        Screens.waitFor("已通过");
        Screens.click(list.getChildAt(0).findViewById(R.id.isMargin));
        Map<String, Object> buyer = account("13500005678", "c5");
        buyer.put("linkpeople", "赵先生");
        OrdersTest.order(me, "702", 2, "代理记账");
        provider(me); // the header shows me, the provider: the promoter has no organisation
        Orders.row("Generalize/Generalize", "genUserid", other, "orderUserId", me, "userid", buyer.get("id"), "orderId", "702", "addTime", TIME);
        Push_Record record = follow(info, Push_Record.class);
        assertEquals(String.valueOf(other), record.getIntent().getStringExtra("Flag"));
        until(() -> "知信".equals(((TextView) record.findViewById(R.id.ServicerTitle)).getText().toString())); // filled once the provider's info is back
        Screens.waitFor("用户 ：赵先生");
        Screens.waitFor("代理记账");
    }

    @Test
    public void productSalesListTheAgentsPromotingMyProducts() {
        Object me = signedIn();
        promoters(me, "77");
        Orders.workbench(R.id.product, NewProductInfo.class);
        String shown = Screens.waitFor("代理商：李代理");
        assertFalse(shown, shown.contains("王推广"));
    }

    @Test
    public void pushRecordsCountAndListWhoOrderedThroughMe() {
        Object me = Orders.signedIn().get("id");
        Map<String, Object> buyer = account("13500005678", "c5");
        buyer.put("linkpeople", "赵先生");
        OrdersTest.order("88", "501", 2, "代理记账");
        provider("88");
        Orders.row("Generalize/Generalize", "genUserid", me, "orderUserId", "88", "userid", buyer.get("id"), "orderId", "501", "addTime", TIME);
        Orders.row("Generalize/Generalize", "genUserid", "66", "orderUserId", "88", "userid", "66", "orderId", "501", "addTime", TIME);
        // as PushFragment opens it for an approved promotion
        Ipush_Record record = launch(Ipush_Record.class, new Intent().putExtra("Flag", "88").putExtra("genUserType", "1"));
        Screens.waitFor("用户 ：赵先生");
        assertEquals("1", ((TextView) record.findViewById(R.id.push_count)).getText().toString());
        until(() -> "知信".equals(((TextView) record.findViewById(R.id.ServicerTitle)).getText().toString())); // filled once the provider's info is back
        Screens.waitFor("代理记账");

        Screens.click(record.findViewById(R.id.button_add));
        intoPushServicer servicer = follow(record, intoPushServicer.class);
        Screens.click(servicer.findViewById(R.id.page2));
        until(() -> "财税服务".contentEquals(((TextView) servicer.findViewById(R.id.thisdetails)).getText()));
        assertEquals("知信", ((TextView) servicer.findViewById(R.id.C_compName)).getText().toString());
        assertEquals("青岛市市南区", ((TextView) servicer.findViewById(R.id.C_address)).getText().toString());
    }

    /** A push record of a provider the server keeps no data for, by a user whose account is gone, on an order deleted since: the header stays as laid out and the row names no one (each threw). */
    @Test
    public void aPushRecordShowsWithoutItsProviderUserOrOrder() {
        Object me = Orders.signedIn().get("id");
        Orders.row("Generalize/Generalize", "genUserid", me, "orderUserId", "88", "userid", "55", "orderId", "599", "addTime", TIME);
        Ipush_Record record = launch(Ipush_Record.class, new Intent().putExtra("Flag", "88").putExtra("genUserType", "1"));
        Screens.waitFor("#ServicerDetails \"用户 ：\"\n");
        Screens.settle(300); // the provider's info is back
        assertEquals("", ((TextView) record.findViewById(R.id.ServicerTitle)).getText().toString());
    }

    /** The push records, a row of them and the provider's data page are made at once while the web API is slow to answer. */
    @Test
    public void pushRecordsAndTheProvidersDataDoNotWaitForSlowReplies() {
        Object me = Orders.signedIn().get("id");
        OrdersTest.order("88", "501", 2, "代理记账");
        provider("88");
        Orders.row("Generalize/Generalize", "genUserid", me, "orderUserId", "88", "userid", me, "orderId", "501", "addTime", TIME);
        Intent asked = new Intent().putExtra("Flag", "88").putExtra("genUserType", "1");
        long open = withoutReplies(() -> launch(Ipush_Record.class, asked));
        assertTrue("opening took " + open + " ms", open < 5000);
        Screens.settle(300); // its requests fail: nothing to show
        Ipush_Record record = launch(Ipush_Record.class, asked);
        Screens.waitFor("代理记账");
        ListView list = record.findViewById(R.id.listview);
        long row = withoutReplies(() -> list.getAdapter().getView(0, null, list));
        assertTrue("a row took " + row + " ms", row < 5000);

        Screens.click(record.findViewById(R.id.button_add));
        intoPushServicer servicer = follow(record, intoPushServicer.class);
        long page = withoutReplies(() -> Screens.click(servicer.findViewById(R.id.page2)));
        assertTrue("the data page took " + page + " ms", page < 5000);
    }

    @Test
    public void homePagerOpensAProviderWithItsOrdersAndData() {
        signedIn();
        provider("88");
        OrdersTest.order("88", "501", 2, "代理记账");
        MainActivity main = launch(MainActivity.class);
        android.view.View page = main.findViewById(R.id.pager);
        until(() -> page.findViewById(R.id.thisView) != null); // the list below the pager may show 知信 first
        assertEquals(1, ((android.view.ViewGroup) page.findViewById(R.id.thisView)).getChildCount()); // its order
        Screens.click(page.findViewById(R.id.onclick));
        Push_Servicer_Details details = follow(main, Push_Servicer_Details.class);
        Screens.click(details.findViewById(R.id.page2));
        until(() -> "财税服务".contentEquals(((TextView) details.findViewById(R.id.thisdetails)).getText()));
        assertEquals("青岛市市南区", ((TextView) details.findViewById(R.id.C_address)).getText().toString());
    }

    @Test
    public void homeAdSlotsOpenNothingWhileNoOrderIsListed() {
        signedIn();
        MainActivity main = launch(MainActivity.class);
        Screens.settle(500); // the ad slots' reply: no orders
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        Screens.click(main.findViewById(R.id.ad1));
        Screens.click(main.findViewById(R.id.ad2));
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** How long {@code step} takes, in ms, while the web API takes requests but answers none (kept-alive connections closed). */
    private static long withoutReplies(Runnable step) {
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            long start = System.currentTimeMillis();
            throughProxyPort(silent.getLocalPort(), step, "http.proxyPort", "https.proxyPort");
            return System.currentTimeMillis() - start;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The organisation the server holds for a provider. */
    private static void provider(Object userid) {
        Orders.row("User/Organization", "userid", userid, "organizationName", "知信", "otherA", "青岛知信服务", "businesslicense", "",
                "userType", "2", "info", "财税服务", "address", "青岛市市南区", "name", "刘经理", "img", "", "otherB", "91370200");
    }

    /** A promoter of my services (genUserType 1) and an agent of my products (genUserType 3), as applied. */
    private static void promoters(Object me, Object promoter) {
        Orders.row(PROMOTIONS, "genUserid", promoter, "orderUserId", me, "genUserType", "1", "state", "2", "people", "王推广", "addTime", TIME);
        Orders.row(PROMOTIONS, "genUserid", "78", "orderUserId", me, "genUserType", "3", "state", "1", "people", "李代理", "addTime", TIME);
        Orders.row(PROMOTIONS, "genUserid", "79", "orderUserId", "5", "genUserType", "1", "state", "2", "people", "别家推广", "addTime", TIME);
    }

    /** The signed-in user's invitation code, which the workbench asks for once. */
    private static String invitationCode(String phone) {
        Orders.workbench();
        String code = "";
        for (int i = 0; i < 200 && code.isEmpty(); i++) {
            Screens.settle(50);
            for (Map<String, Object> u : WebApiStandIn.store().records("user")) {
                code = phone.equals(u.get("phone")) ? String.valueOf(u.get("rememberPwd")) : code;
            }
        }
        return code;
    }

    /** A new user signs up with an invitation code (the sign-up its QR code opens). */
    private static void signUp(String phone, String code) {
        VerificationLogin login = launch(VerificationLogin.class, new Intent().putExtra("TKcode", code));
        type(login, R.id.phone, phone);
        type(login, R.id.Verification, "1");
        org.robolectric.Shadows.shadowOf(login.getApplication()).clearNextStartedActivities(); // earlier screens' starts
        Screens.click(login.findViewById(R.id.button));
        Orders.waitStarted(login, app.garberen.qd.com.newindustry.Property.MainFragment.class);
    }

    /** Signs in with a full profile (the older main screen keeps the user id only when all its fields are there). */
    private static Object signedIn() {
        Object me = profile(account("13900000009", "secret9")).get("id");
        Orders.login("13900000009", "secret9");
        return me;
    }
}
