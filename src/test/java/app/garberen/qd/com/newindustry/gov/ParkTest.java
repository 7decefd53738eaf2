/*
 * Drives the park, open-class, news and feed screens under Robolectric and checks both what they
 * show and what they write to the WebApiStandIn store. Most tests sign an account in and publish a
 * park through the shared publish helper. They then mount a fragment with host and follow each
 * started intent from a list row to its detail screen. Background loads are awaited with waitIn or
 * until rather than read at once. Records are seeded into the store directly, or read from it to
 * see what the UI sent.
 */
package app.garberen.qd.com.newindustry.gov;

import static app.garberen.qd.com.newindustry.gov.GovTest.pick;
import static app.garberen.qd.com.newindustry.gov.GovTest.shown;
import static app.garberen.qd.com.newindustry.gov.GovTest.waitIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.*;
import app.garberen.qd.com.newindustry.Fragment.AreaFragment;
import app.garberen.qd.com.newindustry.Fragment.ParkFragment;
import app.garberen.qd.com.newindustry.Fragment.ThirdFragment;
import standin.WebApiStandIn;

/** A park published from the park list comes back in the list, on its detail screen and in its owner's 动态 (with a follower after 关注, listed on its 粉丝 tab); a post from the feed shows with its poster, whose page's 关注 makes a follower. */
public class ParkTest extends AppTest {
    @Test
    public void publishedParkShowsInTheListAndItsDetail() throws IOException {
        // The account gets a profile before it signs in; publish later types this same number as
        // the park's phone.
        profile(account("13800000011", "pw123456"));
        signIn("13800000011", "pw123456");
        // publish leaves its own host behind. A fresh host is built next so its fragment loads the
        // list after the park is stored.
        publish(host(new ParkFragment()));

        MainActivity host = host(new ParkFragment());
        // waitIn returns the text holding the park name; the assertion checks values typed in
        // publish (demand1, parkarea, regionDetail) in that row.
        String row = waitIn(host, "蓝谷产业园");
        assertTrue(row, row.contains("临海园区") && row.contains("5000") && row.contains("海尔路1号"));
        Screens.click(host.findViewById(R.id.onclick));
        // The detail intent is kept and relaunched later, for the repeat intention and for the
        // second member.
        Intent open = started(host);
        Park_Details detail = launch(Park_Details.class, open);
        String shown = waitIn(detail, "蓝谷产业园");
        assertTrue(shown, shown.contains("交通便利") && shown.contains("食堂宿舍") && shown.contains("价格面议"));
        Screens.click(detail.findViewById(R.id.sendMessage));
        InvestmentTest.waitToast("意向发送");
        // A second detail screen from the same intent sends again for the same account and park,
        // and is refused this time.
        Screens.click(launch(Park_Details.class, open).findViewById(R.id.sendMessage));
        InvestmentTest.waitToast("您已提交过意向");
        Screens.click(detail.findViewById(R.id.dynamic));
        String lately = waitIn(follow(detail, Activity_Lately.class), "蓝谷产业园");
        assertTrue(lately, lately.contains("已发布") && lately.contains("临海园区"));

        // A second account, so the follow below comes from someone other than the owner.
        profile(account("13800000014", "pw123456"));
        signIn("13800000014", "pw123456");
        Park_Details member = launch(Park_Details.class, open);
        waitIn(member, "蓝谷产业园");
        Screens.click(member.findViewById(R.id.focus));
        // The 关注 tap writes one Garden/GardenAttent record; the test waits until exactly one
        // exists.
        until(() -> WebApiStandIn.store().records("Garden/GardenAttent").size() == 1);
        Screens.click(member.findViewById(R.id.dynamic));
        Activity_Lately owner = follow(member, Activity_Lately.class);
        // The fan count is polled until it reads "1", since the owner's page loads it in the
        // background.
        TextView fans = owner.getWindow().getDecorView().findViewById(R.id.focuscount);
        until(() -> "1".equals(String.valueOf(fans.getText())));
        // Its 粉丝列表 opens the 粉丝 tab, listing the follower alone.
        Screens.click(owner.findViewById(R.id.fansList));
        FocusAndFansActivity fansTab = follow(owner, FocusAndFansActivity.class);
        waitIn(fansTab, "13800000014");
        // Exactly one row, so the list holds the follower and no one else.
        assertEquals(1, ((android.widget.ListView) fansTab.findViewById(R.id.lv)).getCount());

        // Staff refuse it (State 2): the public park list no longer shows it.
        Object id = WebApiStandIn.store().records("Garden/Garden").get(0).get("id");
        // Posts the state change directly, as staff would. execute().close() sends it and closes
        // the response.
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("http://webapi.example/api/Garden/GardenChange", "id", id, "State", "2").execute().close();
        android.widget.ListView parks = host(new ParkFragment()).findViewById(R.id.kopulist);
        // Waits for an adapter before counting, since the list fills in the background.
        until(() -> parks.getAdapter() != null);
        // Footer rows are not parks, so they are subtracted; no park rows may remain.
        assertEquals(0, parks.getCount() - parks.getFooterViewsCount());
    }

    /** A tap on a park's map starts the route to its address in the installed map app. */
    @Test
    public void theParkMapStartsNavigationInTheInstalledMapApp() throws IOException {
        // Registers a package under the map app's name with Robolectric's package manager, so the
        // detail screen finds it installed.
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        profile(account("13800000017", "pw123456"));
        signIn("13800000017", "pw123456");
        publish(host(new ParkFragment()));
        MainActivity host = host(new ParkFragment());
        waitIn(host, "蓝谷产业园");
        Screens.click(host.findViewById(R.id.onclick));
        Park_Details detail = launch(Park_Details.class, started(host));
        waitIn(detail, "蓝谷产业园");
        // The map tap starts a route intent instead of a screen of the app.
        Screens.click(detail.findViewById(R.id.map));
        Intent route = started(detail);
        assertEquals("androidamap", route.getScheme());
        // dname only has to end with the typed street (海尔路1号), so any region text put before it is
        // allowed.
        assertTrue(route.getData().getQueryParameter("dname"), route.getData().getQueryParameter("dname").endsWith("海尔路1号"));
    }

    @Test
    public void followedOpenClassIsListedAndSignUpChecksTheCode() {
        // Signs in without a profile call here, unlike the park tests.
        signIn("13800000012", "pw123456");
        Map<String, Object> course = new LinkedHashMap<>();
        course.put("title", "园区招商实务");
        course.put("detail", "招商政策解读");
        course.put("img", "class1.png");
        // insert returns the stored record with its new id. The id is turned into a String because
        // the screen gets it as a string extra.
        String id = String.valueOf(WebApiStandIn.store().insert("Project/OpenClass", course).get("id"));
        Intent open = new Intent().putExtra("id", id).putExtra("img", "class1.png").putExtra("detail", "招商政策解读");
        // Each of the three time extras gets the same /Date(...)/ string, the form the store's
        // records use elsewhere in these tests.
        for (String time : new String[] {"addTime", "actionTime", "applyTime"}) {
            open.putExtra(time, "/Date(1500000000000)/");
        }
        OpenclassDetails details = launch(OpenclassDetails.class, open);
        Screens.click(details.findViewById(R.id.follow));
        InvestmentTest.waitToast("关注成功");
        // Onlinerecord's fragment4 tab lists the classes the user follows, so the class followed
        // above must appear there.
        Onlinerecord record = launch(Onlinerecord.class);
        Screens.click(record.findViewById(R.id.fragment4));
        String row = waitIn(record, "园区招商实务");
        assertTrue(row, row.contains("招商政策解读"));

        Screens.click(details.findViewById(R.id.signup));
        OpenclassApply apply = follow(details, OpenclassApply.class);
        type(apply, R.id.phone, "13800000012");
        // btnyz asks for a code. The store records each sent SMS, with its code, under "sms".
        Screens.click(apply.findViewById(R.id.btnyz));
        InvestmentTest.waitToast("验证码发送成功");
        type(apply, R.id.name, "蓝谷科技");
        type(apply, R.id.people, "张三");
        // A code that was not sent, to check the refusal first.
        type(apply, R.id.Verification, "000000");
        Screens.click(apply.findViewById(R.id.button));
        assertEquals("验证码错误", toast());
        List<Map<String, Object>> sent = WebApiStandIn.store().records("sms");
        // Types the code of the latest SMS, so the test never needs to know which code was
        // generated.
        type(apply, R.id.Verification, String.valueOf(sent.get(sent.size() - 1).get("code")));
        Screens.click(apply.findViewById(R.id.button));
        InvestmentTest.waitToast("提交成功!");
    }

    @Test
    public void hotInvestmentNewsOpensAndTakesALike() {
        Map<String, Object> news = new LinkedHashMap<>();
        // imgurl holds two names joined by &, and like "3" must show in the row next to the
        // source.
        for (String[] kv : new String[][] {{"title", "蓝谷招商动态"}, {"fabutime", "/Date(1500000000000)/"}, {"imgurl", "a.png&b.png"},
                {"content", "新入驻企业十家"}, {"like", "3"}, {"laiyuan", "蓝谷管理局"}}) {
            news.put(kv[0], kv[1]);
        }
        WebApiStandIn.store().insert("Project/gethotzs", news);
        MainActivity host = host(new AreaFragment());
        String row = waitIn(host, "蓝谷招商动态");
        assertTrue(row, row.contains("蓝谷管理局") && row.contains("3"));
        // replyCount acts as the like button on this row.
        Screens.click(host.findViewById(R.id.replyCount));
        InvestmentTest.waitToast("点赞+1");
        // newlinetest opens the news item in Information.
        Screens.click(host.findViewById(R.id.newlinetest));
        waitIn(follow(host, Information.class), "蓝谷招商动态");
    }

    @Test
    public void postPublishedFromTheFeedShowsItsPosterAndTakesALike() throws IOException {
        profile(account("13800000013", "pw123456"));
        signIn("13800000013", "pw123456");
        // The same publish helper works here because ThirdFragment also has a listadd button
        // leading to Park_Release.
        publish(host(new ThirdFragment()));
        MainActivity feed = host(new ThirdFragment());
        // The row is found by the poster's phone number, with the demand1 text and the city in it.
        String row = waitIn(feed, "13800000013");
        assertTrue(row, row.contains("临海园区") && row.contains("青岛市"));
        Screens.click(feed.findViewById(R.id.replyCount));
        InvestmentTest.waitToast("点赞+1");
        // A new host reloads the feed, so the like count comes from the store: it goes from none
        // to "1".
        feed = host(new ThirdFragment());
        waitIn(feed, "13800000013");
        assertEquals("1", ((TextView) feed.findViewById(R.id.praise)).getText().toString());

        // Another member follows the poster from the poster's page (opened from the avatar): one 粉丝 more.
        profile(account("13800000014", "pw123456"));
        signIn("13800000014", "pw123456");
        feed = host(new ThirdFragment());
        waitIn(feed, "13800000013");
        // mImage is the poster's avatar in the row, which opens UserDynamicsActivity.
        Screens.click(feed.findViewById(R.id.mImage));
        UserDynamicsActivity poster = follow(feed, UserDynamicsActivity.class);
        Screens.click(poster.findViewById(R.id.guanzhu));
        InvestmentTest.waitToast("已关注");
        // Relaunches the poster's page from its own intent so the fan count is fetched again, then
        // polls it.
        TextView fans = launch(UserDynamicsActivity.class, poster.getIntent()).findViewById(R.id.fensishu);
        until(() -> "1".equals(String.valueOf(fans.getText())));
    }

    /** The 关注 list shows the posts of the users one follows, a post without pictures (Img "") among them. */
    @Test
    public void followedPostsWithoutPicturesAreListed() {
        // profile returns the stored profile; its id becomes each post's userid, so the signed-in
        // user's follow list matches both posts.
        Object me = profile(account("13800000015", "pw123456")).get("id");
        signIn("13800000015", "pw123456");
        for (String detail : new String[] {"蓝谷园区今日开放参观", "园区招商政策说明会将于下月在蓝谷会展中心举行，欢迎各位企业代表报名参加并现场交流入驻事宜，名额有限请尽早报名"}) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("userid", me); // followed by the signed-in user (the list's filter, matched before the poster's UserId)
            // Id is "d" plus the detail's length, so the short and the long post get different
            // ids.
            for (String[] kv : new String[][] {{"Id", "d" + detail.length()}, {"DateTime", "/Date(1500000000000)/"}, {"Detail", detail},
                    {"Img", ""}, {"State", "1"}, {"address", "海尔路1号"}, {"provinceName", "山东省"}, {"cityName", "青岛市"},
                    {"districtName", "崂山区"}, {"UserId", "7"}, {"UserName", "蓝谷管理局"}, {"HeadImage", ""}, {"ReplyCount", "0"},
                    {"like", "null"}, {"Integral", "0"}}) {
                post.put(kv[0], kv[1]);
            }
            WebApiStandIn.store().insert("Garden/GardenAttent", post);
        }
        MainActivity host = host(new app.garberen.qd.com.newindustry.Fragment.ListofConcernsFragment());
        waitIn(host, "蓝谷园区今日开放参观");
        waitIn(host, "园区招商政策说明会");
        // Runs the looper a while after both rows show, so the list keeps rendering before the
        // test ends.
        Screens.settle(300);
    }

    /** A park published at a price with cents shows that price on its detail screen. */
    @Test
    public void aParkPriceWithCentsIsPublished() throws IOException {
        profile(account("13800000016", "pw123456"));
        signIn("13800000016", "pw123456");
        // Price 12.5 is typed, and the detail is expected to show it with two decimals as
        // 12.50/m².
        publish(host(new ParkFragment()), "12.5");
        MainActivity host = host(new ParkFragment());
        waitIn(host, "蓝谷产业园");
        Screens.click(host.findViewById(R.id.onclick));
        waitIn(launch(Park_Details.class, started(host)), "12.50/m²");
    }

    /** Publishes the park 蓝谷产业园 through Park_Release, which the page's 发布 button opens. */
    static void publish(MainActivity host) throws IOException {
        // An empty price skips the price field, so the detail shows 价格面议, as the first test
        // asserts.
        publish(host, "");
    }

    /** The same, at the price typed after 输入价格 (none: 价格面议). */
    static void publish(MainActivity host, String price) throws IOException {
        // listadd on the hosted page opens Park_Release.
        Screens.click(host.findViewById(R.id.listadd));
        Park_Release release = follow(host, Park_Release.class);
        // The empty form is tapped first and must be refused for missing pictures. This tap also
        // starts the guard window waited out below.
        Screens.click(release.findViewById(R.id.button));
        assertEquals("请添加园区简介图片", toast());

        Screens.click(release.findViewById(R.id.addpic1));
        // pick supplies an image for the picture slot opened by addpic1.
        pick(release);
        Screens.settle(300);
        // The region and type pickers are each accepted with 确定 at the entry they open on.
        Screens.click(release.findViewById(R.id.region));
        Screens.click(shown("确定"));
        Screens.click(release.findViewById(R.id.type));
        Screens.click(shown("确定"));
        InvestmentTest.fill(release, R.id.regionDetail, "海尔路1号", R.id.parkname, "蓝谷产业园", R.id.parkarea, "5000",
                R.id.phonenumber, "13800000011", R.id.demand1, "临海园区", R.id.demand2, "交通便利", R.id.demand3, "标准厂房",
                R.id.demand4, "食堂宿舍");
        // Only a non-empty price opens the price input; otherwise nothing is typed.
        if (!price.isEmpty()) {
            Screens.click(release.findViewById(R.id.inputprice));
            type(release, R.id.price, price);
        }
        Screens.settle(5000); // a second tap within 5 s of the first is dropped
        Screens.click(release.findViewById(R.id.button));
        InvestmentTest.waitToast("已提交");
        // A successful submit finishes the release screen.
        assertTrue(release.isFinishing());
    }

    /** The legacy main screen with a fragment of this area in its content frame. */
    static MainActivity host(Fragment page) {
        // setup() takes the activity through create, start and resume, so its content frame
        // exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found as soon as host returns.
        main.getFragmentManager().beginTransaction().add(R.id.content, page).commitNow();
        return main;
    }
}
