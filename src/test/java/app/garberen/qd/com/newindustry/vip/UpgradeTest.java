package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import app.garberen.qd.com.newindustry.Activityupgrade;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.BuyvipActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.paydemo.PayDemoActivity;
import standin.WebApiStandIn;

/**
 * The older membership screens, which nothing in the running app opens: BuyvipActivity (tier
 * pages, then the payment screen) and Activityupgrade (the user's upgrade progress).
 */
public class UpgradeTest extends AppTest {
    static final String PHONE = "13900000050";

    /** Signs in a user whose record holds the profile fields the server keeps (no membership yet). */
    static Map<String, Object> user() {
        Map<String, Object> u = profile(account(PHONE, "pw123456"));
        u.put("viptype", "0");
        u.put("viprole", "0");
        u.put("downcount", "0");
        Vip.signIn(PHONE);
        return u;
    }

    /** Opens the tier pages and waits for the user's membership in the header. */
    static BuyvipActivity tiers(String count) {
        BuyvipActivity buy = launch(BuyvipActivity.class);
        Vip.until(() -> count.contentEquals(((TextView) buy.findViewById(R.id.count)).getText()));
        assertEquals(count, ((TextView) buy.findViewById(R.id.count)).getText().toString());
        return buy;
    }

    /** Swipes to a tier's page and presses its buy button. */
    static void choose(BuyvipActivity buy, int page, String title) {
        ViewPager pages = buy.findViewById(R.id.viewpage);
        pages.setCurrentItem(page);
        Screens.settle(100);
        Screens.click(((View) Vip.find(pages, title).getParent()).findViewById(R.id.button));
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void membershipIsBoughtOnlyByAPaidOrder() {
        Map<String, Object> me = user();
        BuyvipActivity buy = tiers("0");
        choose(buy, 1, "招商商务版");
        PayDemoActivity pay = follow(buy, PayDemoActivity.class);
        assertEquals("招商商务版", text(pay, R.id.ptitle));
        assertEquals("¥5000", text(pay, R.id.price));
        Screens.click(pay.findViewById(R.id.button));
        assertEquals("支付失败", toast());
        assertEquals("0", WebApiStandIn.store().records("user").get(0).get("viptype"));
        assertEquals("", text(tiers("0"), R.id.vipname));

        // Once the server has recorded a paid order, the header shows the membership.
        me.put("viptype", "1");
        me.put("viprole", "2");
        me.put("downcount", "3");
        buy = tiers("3");
        assertEquals("个人vip", text(buy, R.id.vipname));
        assertEquals("招商商务版", text(buy, R.id.getviptitle));
    }

    @Test
    public void anEnterpriseBuysOnlyEnterpriseTiers() {
        user();
        // The user's type as the older main screen stores it from the account's record.
        SaveGetUserInfo.saveUserInfo1(RuntimeEnvironment.getApplication(), "200", PHONE, "", "", "",
                SaveGetUserInfo.getUserinfo(RuntimeEnvironment.getApplication(), 0).get("userId"), "", "", "", "2", PHONE);
        BuyvipActivity buy = tiers("0");
        choose(buy, 0, "招商会员版");
        assertEquals("您已是企业会员，只能购买企业会员", toast());
        assertNull(Shadows.shadowOf(buy).getNextStartedActivity());
        choose(buy, 3, "企业会员版");
        assertEquals("¥30000", text(follow(buy, PayDemoActivity.class), R.id.price));
    }

    @Test
    public void upgradeShowsTheUsersProgress() {
        user();
        String me = SaveGetUserInfo.getUserinfo(RuntimeEnvironment.getApplication(), 0).get("userId");
        for (int i = 0; i < 5; i++) {
            Vip.row("User/invitations", "userid", me, "type", "0");
        }
        for (int i = 0; i < 3; i++) {
            Vip.row("User/invitations", "userid", me, "type", "2");
        }
        Vip.row("User/invitations", "userid", "someone-else", "type", "1");
        Activityupgrade up = launch(Activityupgrade.class, new Intent().putExtra("UserType", "1"));
        Screens.waitFor("有效信息数≥5(3/5)");
        assertEquals("发展5个推客(5/5)", text(up, R.id.invitations));
        assertEquals("所发展推客成员，升级成为经纪人数≥10(0/10)", text(up, R.id.invitation1));
        assertEquals(R.mipmap.updata_star_full, Shadows.shadowOf(((android.widget.ImageView) up.findViewById(R.id.star2))
                .getDrawable()).getCreatedFromResId());
        assertEquals(PHONE, text(up, R.id.username)); // no nickname: the account name
    }
}
