package app.garberen.qd.com.newindustry.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.OtherManagement;
import app.garberen.qd.com.newindustry.OtherRelease;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RecommendedBonus;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.TaxPolicy;
import app.garberen.qd.com.newindustry.TechnicalManagement;
import app.garberen.qd.com.newindustry.TechnologyTransfer;
import app.garberen.qd.com.newindustry.TuikeMenu;
import app.garberen.qd.com.newindustry.TypeQuery;
import app.garberen.qd.com.newindustry.WithdrawCash;
import app.garberen.qd.com.newindustry.zstkRelease;
import app.garberen.qd.com.newindustry.zztkRelease;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import standin.WebApiStandIn;

/** Referral publishing (推客): a recommendation is published, earns the bonus screen and is managed. */
public class ReferralTest extends AppTest {

    /** Clicks the view showing this text in the newest window (a picker's confirm bar). */
    static void tapText(String text) {
        List<View> windows = Screens.windows();
        // Only the last window is searched, because a picker opened by the click just before
        // appears there.
        View found = find(windows.get(windows.size() - 1), text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        Screens.click(found);
    }

    /**
     * A depth-first search for a TextView whose text equals the given one. Unlike Vip.find, it
     * does not require the view to be shown.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Signs in, opens this release form from 推客's menu and fills its name (if any) and contact. */
    private static <T extends Activity> T open(int line, Class<T> form, String name) {
        WalletTest.walletUser();
        TuikeMenu menu = launch(TuikeMenu.class);
        Screens.click(menu.findViewById(line));
        T release = follow(menu, form);
        // Waits 500 ms for the form to finish loading before typing into it.
        Screens.settle(500);
        // A null name skips the proname field, as the zztkRelease test does.
        if (name != null) {
            type(release, R.id.proname, name);
        }
        type(release, R.id.username, "李四");
        type(release, R.id.phonenumber, "13700000000");
        return release;
    }

    @Test
    public void publishARecommendationAndManageIt() {
        OtherRelease release = open(R.id.Line4, OtherRelease.class, "园区企业服务");
        type(release, R.id.xmdemand, "代办工商注册");
        Screens.click(release.findViewById(R.id.quyu));
        tapText("确定");
        // Confirming the region picker without changing it fills the area row with the picked
        // region's name.
        assertEquals("山东省青岛市市南区", ((TextView) release.findViewById(R.id.area)).getText().toString());
        Screens.click(release.findViewById(R.id.button));
        RecommendedBonus bonus = WalletTest.awaitNext(release, RecommendedBonus.class);
        // For an item published on OtherRelease, the bonus screen shows 50~200.
        assertEquals("50~200", ((TextView) bonus.findViewById(R.id.money)).getText().toString());
        Screens.click(bonus.findViewById(R.id.buttontixian));
        follow(bonus, WithdrawCash.class);

        String userId = SaveGetUserInfo.getUserinfo(RuntimeEnvironment.getApplication()).get("userId");
        // The management list takes the user id as its "id" extra.
        OtherManagement manage = launch(OtherManagement.class, new Intent().putExtra("id", userId));
        String shown = Screens.waitFor("#people \"李四\""); // a row of the list, not the release form's field
        assertTrue(shown, shown.contains("#title \"园区企业服务") && shown.contains("#phone \"13700000000"));
        ListView list = manage.findViewById(R.id.Listview);
        // Clicking the first row opens TypeQuery, which shows that item's title.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TypeQuery query = follow(manage, TypeQuery.class);
        assertEquals("园区企业服务", ((TextView) query.findViewById(R.id.title)).getText().toString());
    }

    /** A 技术转移 item published with two pictures shows the first on its list's row. */
    @Test
    public void aPublishedItemShowsItsPictureOnItsList() throws Exception {
        TechnologyTransfer release = open(R.id.Line5, TechnologyTransfer.class, "专利转让");
        Screens.click(release.findViewById(R.id.quyu));
        tapText("确定");
        Screens.click(release.findViewById(R.id.type));
        tapText("确定");
        Screens.click(release.findViewById(R.id.addpic));
        // Hands the two files to the picker that addpic opened, in this order.
        pickPictures(release, "patent.png", "drawing.png");
        Screens.click(release.findViewById(R.id.button));
        WalletTest.awaitNext(release, RecommendedBonus.class);

        TechnicalManagement list = launch(TechnicalManagement.class);
        Screens.waitFor("#title \"专利转让\"");
        // Waits until the first row's image view shows the item's first picture.
        awaitUploaded(((ListView) list.findViewById(R.id.Listview)).getChildAt(0).findViewById(R.id.mImage));
    }

    /** 招商推荐, 技术转移 and 税收推荐 send each picture once when the picker, opened again, hands the earlier picks back. */
    @Test
    public void aPictureKeptOnASecondPickIsSentOnce() throws Exception {
        // One picture picked once and kept on the second pick must give exactly one entry.
        assertEquals(1, picturesSentAfterASecondPick(open(R.id.Line2, zstkRelease.class, "智能装备项目"), "plant.png"));
    }

    @Test
    public void picturesPickedAgainAreSentOnce() throws Exception {
        // With two pictures the count must be 2, not the 4 a duplicated pick would give.
        assertEquals(2, picturesSentAfterASecondPick(open(R.id.Line5, TechnologyTransfer.class, "专利转让"), "patent.png", "drawing.png"));
    }

    @Test
    public void aTaxRecommendationSendsARepickedPictureOnce() throws Exception {
        assertEquals(1, picturesSentAfterASecondPick(open(R.id.Line3, TaxPolicy.class, "税收项目"), "tax.png"));
    }

    /** Picks region, type and these pictures, opens the picker again and confirms, publishes; the pictures sent. */
    private static int picturesSentAfterASecondPick(Activity release, String... pictures) throws Exception {
        Screens.click(release.findViewById(R.id.quyu));
        tapText("确定");
        Screens.click(release.findViewById(R.id.type));
        tapText("确定");
        Screens.click(release.findViewById(R.id.addpic));
        pickPictures(release, pictures);
        Screens.click(release.findViewById(R.id.addpic));
        // Nothing new is picked on this second pick, so the earlier pictures come back once more.
        pickPictures(release); // the picker opens on the earlier picks
        Screens.click(release.findViewById(R.id.button));
        WalletTest.awaitNext(release, RecommendedBonus.class);
        // The img field joins the sent pictures with "&", so the number of parts is the number of
        // pictures sent.
        return String.valueOf(WebApiStandIn.store().records("User/DtPusher").get(0).get("img")).split("&").length;
    }

    /** 招租推荐 stores the region picked on its 区域 row, not its preset one. */
    @Test
    public void aRentalRecommendationKeepsThePickedRegion() {
        zztkRelease release = open(R.id.Line1, zztkRelease.class, null);
        Screens.click(release.findViewById(R.id.quyu));
        tapText("确定");
        assertEquals("山东省青岛市市南区", ((TextView) release.findViewById(R.id.area)).getText().toString());
        Screens.click(release.findViewById(R.id.type));
        tapText("确定");
        Screens.click(release.findViewById(R.id.button));
        WalletTest.awaitNext(release, RecommendedBonus.class);
        Map<String, Object> item = WebApiStandIn.store().records("User/DtPusher").get(0);
        // The stored shen, city and qu values are joined with spaces and compared as one string
        // against the codes of the region picked above.
        assertEquals("1 11 111", item.get("shen") + " " + item.get("city") + " " + item.get("qu"));
    }

    @Test
    public void aRecommendationNeedsRegionAndContact() {
        WalletTest.walletUser();
        OtherRelease release = launch(OtherRelease.class);
        Screens.settle(500);
        Screens.click(release.findViewById(R.id.button));
        // The checks run in a fixed order: region first, then contact, then phone, and each one
        // stops the submit with its own toast.
        assertEquals("区域不能为空", toast());
        Screens.click(release.findViewById(R.id.quyu));
        tapText("确定");
        Screens.click(release.findViewById(R.id.button));
        assertEquals("联系人不能为空", toast());
        type(release, R.id.username, "李四");
        Screens.click(release.findViewById(R.id.button));
        assertEquals("联系电话不能为空", toast());
        // Waits 200 ms before checking, so a request sent in spite of the toasts would already
        // have reached the store.
        Screens.settle(200);
        assertTrue(WebApiStandIn.store().records("User/DtPusher").isEmpty());
    }

    @Test
    public void theBonusRangeDependsOnWhatWasPublished() {
        // Opened on its own with testcode "3", the bonus screen shows 20~100 instead of the 50~200
        // shown after an OtherRelease item.
        RecommendedBonus talent = launch(RecommendedBonus.class, new Intent().putExtra("testcode", "3"));
        assertEquals("20~100", ((TextView) talent.findViewById(R.id.money)).getText().toString());
        // buttonzhuanqian leads back to TuikeMenu.
        Screens.click(talent.findViewById(R.id.buttonzhuanqian));
        follow(talent, TuikeMenu.class);
    }
}
