/*
 * Drives the app's publish and browse screens under Robolectric and checks that what a signed-in
 * user publishes comes back in the lists, detail pages and searches that show it. Each test signs
 * in, launches a screen, fills forms with type and Screens.click, follows the activity a tap
 * started, and polls toasts or on-screen text until the expected value appears. Server records are
 * seeded and read through WebApiStandIn.store(). waitIn, shown, withText, find and pick are the
 * shared view helpers, and InvestmentTest reuses several of them through static imports.
 */
package app.garberen.qd.com.newindustry.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;

import app.garberen.qd.com.newindustry.*;

/** An area release, a business-circle item, and comments with replies, each seen again where the app lists it. */
public class GovTest extends AppTest {
    /**
     * Walks both area-release forms. The first tap with an empty form is refused with the name
     * prompt. After the second form, the new park is listed as 审核中 until an AreaChange call with
     * audit 1 turns it into 已发布.
     */
    @Test
    public void areaReleaseShowsInTheUsersList() throws IOException {
        signIn("13800000001", "pw123456");
        AreaReleaseList list = launch(AreaReleaseList.class);
        Screens.click(list.findViewById(R.id.release));
        ActivityAreaRelease first = follow(list, ActivityAreaRelease.class);
        Screens.click(first.findViewById(R.id.button));
        // toast() gives the newest toast's text, so this checks the refusal that the empty form's
        // first tap produced.
        assertEquals("请填写园区名称", toast());

        type(first, R.id.name, "蓝谷园区");
        type(first, R.id.synopsis, "临海产业园");
        // Runs the looper for 300 ms before the area picker opens, so anything the form loads in
        // the background has arrived.
        Screens.settle(300);
        Screens.click(first.findViewById(R.id.area));
        // Confirms the picker with whatever it starts on; the next line pins the text that this
        // initial selection gives.
        Screens.click(shown("确定"));
        assertEquals("山东省青岛市市南区", ((TextView) first.findViewById(R.id.area)).getText().toString());
        Screens.click(first.findViewById(R.id.addpic));
        pick(first);
        Screens.settle(1100); // a second tap within 1 s of the first is dropped
        first.findViewById(R.id.button).performClick();
        NextAreaRelease next = follow(first, NextAreaRelease.class);
        type(next, R.id.demand1, "土地优惠");
        Screens.click(next.findViewById(R.id.addpic1));
        pick(next);
        Screens.click(next.findViewById(R.id.button));
        // Polls up to 200 × 50 ms, about 10 s, for the success toast without asserting it; the
        // started-activity check below is what fails if publishing did not finish.
        for (int i = 0; i < 200 && !"发布成功".equals(toast()); i++) {
            Screens.settle(50);
        }
        // started(next) takes the intent the second form launched, which after publishing is the
        // main screen.
        assertEquals(MainActivity.class.getName(), started(next).getComponent().getClassName());
        list = launch(AreaReleaseList.class);
        String row = waitIn(list, "蓝谷园区");
        assertTrue(row, row.contains("临海产业园") && row.contains("审核中"));
        // Staff approve it (audit 1): it stays in the list, as 已发布.
        Object id = standin.WebApiStandIn.store().records("IndexArea/Area").get(0).get("id");
        // Posts id and audit to AreaChange and closes the response, so the record is updated
        // before the list is launched again.
        app.garberen.qd.com.newindustry.moudle.BaseGetData.form("http://webapi.example/api/IndexArea/AreaChange", "id", id, "audit", "1").execute().close();
        row = waitIn(launch(AreaReleaseList.class), "蓝谷园区");
        assertTrue(row, row.contains("已发布"));
    }

    /**
     * The item that publishBusinessCircleItem published is listed by the LatestAttract screen the
     * last form opens, with its text and the 审核中 status.
     */
    @Test
    public void businessCircleItemShowsInTheUsersList() throws IOException {
        signIn("13800000002", "pw123456");
        LatestAttract list = follow(publishBusinessCircleItem(), LatestAttract.class);
        String row = waitIn(list, "智能制造项目");
        assertTrue(row, row.contains("工业机器人") && row.contains("审核中"));
    }

    /** The published item opens from the older main screen's 招商圈 tab, and from its search, with its title and text. */
    @Test
    public void businessCircleItemOpensWithItsText() throws IOException {
        signIn("13800000002", "pw123456");
        publishBusinessCircleItem();
        MainActivity tab = launch(MainActivity.class);
        // Line2 is the tap that brings up the 招商圈 tab, whose page is then searched for the new
        // title.
        Screens.click(tab.findViewById(R.id.Line2));
        waitIn(tab, "智能制造项目");
        android.view.View page = tab.getFragmentManager().getFragments().get(1).getView();   // the tab's page, after 首页's
        android.widget.ListView rows = page.findViewById(R.id.secListview);
        // getChildAt(0) only exists because waitIn measured and laid out the window; the click
        // opens the first row's Information screen.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        showsItsText(follow(tab, Information.class));
        // The tab's own search button opens SearchingActivity, where the keyword 智能 is a prefix of
        // the published title.
        Screens.click(page.findViewById(R.id.search));
        SearchingActivity search = follow(tab, SearchingActivity.class);
        type(search, R.id.ed_search, "智能");
        Screens.click(search.findViewById(R.id.search));
        waitIn(search, "智能制造项目");
        android.widget.ListView found = search.findViewById(R.id.Listview);
        found.performItemClick(found.getChildAt(0), 0, 0);
        showsItsText(follow(search, Information.class));
    }

    /** After a load-more past the 招商圈 tab's last page, a pull-down lets load-more ask for the next page again. */
    @Test
    public void businessCircleTabLoadsMoreAgainAfterARefresh() throws IOException {
        signIn("13800000002", "pw123456");
        publishBusinessCircleItem();
        MainActivity tab = launch(MainActivity.class);
        Screens.click(tab.findViewById(R.id.Line2));
        waitIn(tab, "智能制造项目");
        View page = tab.getFragmentManager().getFragments().get(1).getView();
        // withText finds the list footer by its idle label; the same TextView is watched as its
        // label changes.
        TextView footer = withText(page, "点击加载更多");
        Screens.click(footer);
        // One load-more past the last page turns the footer into 没有更多了; until polls for that.
        until(() -> "没有更多了".equals(footer.getText().toString()));
        in.srain.cube.views.ptr.PtrFrameLayout pull = page.findViewById(R.id.listptrp);
        pull.setDurationToCloseHeader(0); // the header's scrolls run on a clock that stands still here
        pull.autoRefresh(true, 0); // as a pull-down
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // onRefreshBegin's postDelayed(1000)
        // After the refresh's delayed work runs, the footer shows its idle label again, so a
        // further load-more would ask for the next page.
        until(() -> "点击加载更多".equals(footer.getText().toString()));
    }

    /** 发送意向 on a project's page applies once: the user's second try for that project is refused, another project takes one. */
    @Test
    public void sendingInterestAppliesOncePerProject() throws IOException {
        // The account's userId is read up front so it can be compared with the stored application
        // below.
        Object userId = account("13800000004", "pw123456").get("userId");
        signIn("13800000004", "pw123456");
        LatestAttract list = follow(publishBusinessCircleItem(), LatestAttract.class);
        waitIn(list, "工业机器人");
        Screens.click(list.findViewById(R.id.content));   // the row's text opens the project's page
        // The intent the row started carries the project's ID extra, which each Latest_Details
        // launch below reuses.
        Intent page = started(list);
        // A Supplier so that each call reads the ZSQ/ZSQApply records afresh, after the latest tap
        // has been stored.
        java.util.function.Supplier<java.util.List<java.util.Map<String, Object>>> applied = () -> standin.WebApiStandIn.store().records("ZSQ/ZSQApply");
        // Each launch gets a copy of the row's intent, so changing one copy's extras leaves the
        // others as they were.
        Screens.click(launch(Latest_Details.class, new Intent(page)).findViewById(R.id.sendMessage));
        until(() -> "申请提交".equals(toast()));
        assertEquals(1, applied.get().size());
        java.util.Map<String, Object> one = applied.get().get(0);
        // User and project are joined into one string, so a failing assert shows both values at
        // once.
        assertEquals(userId + " " + page.getStringExtra("ID"), one.get("userId") + " " + one.get("projectId"));
        Screens.click(launch(Latest_Details.class, new Intent(page)).findViewById(R.id.sendMessage));   // a new page: its double-tap guard is its own
        until(() -> "您已提交过申请".equals(toast()));
        // The refused second try leaves the count at 1, so no duplicate record is stored for the
        // same user and project.
        assertEquals(1, applied.get().size());
        // The same user with ID 9999 counts as another project and is accepted, which gives a
        // second record.
        Screens.click(launch(Latest_Details.class, new Intent(page).putExtra("ID", "9999")).findViewById(R.id.sendMessage));
        until(() -> "申请提交".equals(toast()));
        assertEquals(2, applied.get().size());
    }

    /**
     * Checks an opened item: the title view holds the name, and the text is in the HTML last
     * loaded into the WebView through loadDataWithBaseURL.
     */
    private static void showsItsText(Information item) {
        assertEquals("智能制造项目", ((TextView) item.findViewById(R.id.title)).getText().toString());
        String page = shadowOf((android.webkit.WebView) item.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("工业机器人"));
    }

    /** Publishes the business-circle item 智能制造项目 (text 工业机器人) from LatestAttract; returns its last form. */
    static NextBusinessRelease publishBusinessCircleItem() throws IOException {
        LatestAttract list = launch(LatestAttract.class);
        Screens.click(list.findViewById(R.id.release));
        NewBusinessRelease first = follow(list, NewBusinessRelease.class);
        Screens.click(first.findViewById(R.id.button));
        // An empty first form is refused with the project-name prompt before any field is typed.
        assertEquals("请填写项目名", toast());
        type(first, R.id.projectname, "智能制造项目");
        type(first, R.id.companyName, "蓝谷科技");
        type(first, R.id.synopsis, "工业机器人");
        Screens.settle(300);
        // The type picker and the area picker are each confirmed with their initial selection.
        Screens.click(first.findViewById(R.id.type));
        Screens.click(shown("确定"));
        Screens.click(first.findViewById(R.id.area));
        Screens.click(shown("确定"));
        Screens.click(first.findViewById(R.id.addpic));
        pick(first);
        Screens.settle(1100); // a second tap within 1 s of the first is dropped
        first.findViewById(R.id.button).performClick();
        NextBusinessRelease next = follow(first, NextBusinessRelease.class);
        type(next, R.id.demand2, "A轮");
        Screens.click(next.findViewById(R.id.button));
        // Waits up to about 10 s for the success toast; callers check what the returned form
        // started.
        for (int i = 0; i < 200 && !"发布成功".equals(toast()); i++) {
            Screens.settle(50);
        }
        return next;
    }

    @Test
    public void commentAndReplyShowUnderTheDynamic() {
        // Signs in as a third user, so the comments are posted under that account.
        signIn("13800000003", "pw123456");
        // The extras describe the dynamic that Activitycomment shows and comments on, and the same
        // intent is reused for every launch below.
        Intent dynamic = new Intent().putExtra("Detail", "园区动态").putExtra("dynamincId", "d7")
                .putExtra("userid", "u9").putExtra("userName", "园区君").putExtra("Img", "").putExtra("city", "青岛");
        Activitycomment screen = launch(Activitycomment.class, dynamic);
        Screens.settle(300);
        // Opens the comment dialog; an empty post is refused with 评论内容不能为空.
        Screens.click(screen.findViewById(R.id.detail_page_do_comment));
        Screens.click(shown("发布"));
        assertEquals("评论内容不能为空", toast());
        // The newest window is the open dialog, and its first EditText takes the comment text.
        find(Screens.windows().get(Screens.windows().size() - 1), android.widget.EditText.class).setText("配套很好");
        Screens.click(shown("发布"));
        assertEquals("评论成功", toast());
        // Gives the post time to be stored before the screen is launched again and reloads the
        // comments.
        Screens.settle(500);

        screen = launch(Activitycomment.class, dynamic);
        waitIn(screen, "配套很好");
        android.widget.ExpandableListView list = find(screen.getWindow().getDecorView(), android.widget.ExpandableListView.class);
        // Clicking the first group row of the expandable list opens the reply dialog for that
        // comment.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Screens.settle(100);
        find(Screens.windows().get(Screens.windows().size() - 1), android.widget.EditText.class).setText("同意");
        Screens.click(shown("发布"));
        assertEquals("回复成功", toast());
        Screens.settle(500);
        // A fresh screen shows the reply 同意 together with the comment it answers.
        String shown = waitIn(launch(Activitycomment.class, dynamic), "同意");
        assertTrue(shown, shown.contains("配套很好"));
    }

    /** A followed post without pictures (Img "", cancelcode "2" as the 关注 list sends) opens its comment screen. */
    @Test
    public void followedDynamicWithoutPicturesOpensItsComments() {
        // Only checks that the screen opens and shows the dynamic's text when Img is empty and
        // cancelcode is "2".
        signIn("13800000003", "pw123456");
        Intent dynamic = new Intent().putExtra("Detail", "园区动态").putExtra("dynamincId", "d7").putExtra("cancelcode", "2")
                .putExtra("userid", "u9").putExtra("userName", "园区君").putExtra("Img", "").putExtra("city", "青岛");
        waitIn(launch(Activitycomment.class, dynamic), "园区动态");
    }

    @Test
    public void policySearchListsThePoliciesWhoseTitleHoldsTheKeyword() {
        // Seeds two policies, of which only one has 人才 in its title.
        for (String title : new String[] {"人才引进政策", "税收优惠政策"}) {
            standin.WebApiStandIn.store().insert("Government/Government",
                    java.util.Map.of("title", title, "laiyuan", "青岛市", "fawenzihao", "青政发1号", "fenlei", "市级"));
        }
        Areasearch search = launch(Areasearch.class);
        type(search, R.id.ed_search, "人才");
        // imageView is the search button that sends the typed keyword.
        Screens.click(search.findViewById(R.id.imageView));
        String shown = waitIn(search, "人才引进政策");
        // Only the matching policy is listed.
        assertTrue(shown, !shown.contains("税收优惠政策"));
        type(search, R.id.ed_search, "土地");
        Screens.click(search.findViewById(R.id.imageView));
        // A keyword with no match lists nothing and shows the 没有相关信息 toast.
        until(() -> "没有相关信息".equals(toast()));
    }

    /** 区域政策 lists the policies of the district picked on 选择区域; a new pick after the list's end lets load-more ask again. */
    @Test
    public void regionalPoliciesFollowThePickedDistrict() {
        // Seeds one policy per jd value, 111 and 112; the picker's initial district is the one
        // whose policies carry 111, as the asserts below show.
        for (String jd : new String[] {"111", "112"}) {
            standin.WebApiStandIn.store().insert("Government/Government", java.util.Map.of("title", "政策" + jd, "laiyuan", "青岛市", "fawenzihao", "青政发1号", "fenlei", "区级", "jd", jd));
        }
        Regionalpolicy policies = launch(Regionalpolicy.class);
        Screens.settle(300);
        Screens.click(policies.findViewById(R.id.zhengcejibie));
        Screens.click(shown("确定"));
        String list = waitIn(policies, "政策111");
        assertTrue(list, !list.contains("政策112"));
        TextView footer = withText(policies.getWindow().getDecorView(), "点击加载更多");
        Screens.click(footer);
        // Loading past the end turns the footer into 没有更多了.
        until(() -> "没有更多了".equals(footer.getText().toString()));
        Screens.click(policies.findViewById(R.id.zhengcejibie));
        Screens.click(shown("确定"));
        // Confirming a district again resets the footer, so load-more can ask for the first page
        // of the new pick.
        until(() -> "点击加载更多".equals(footer.getText().toString()));
    }

    /** Runs the main looper until the screen's own views show text; returns what they show. */
    static String waitIn(Activity screen, String text) {
        StringBuilder shown = new StringBuilder();
        // Up to 200 rounds of 50 ms each, about 10 s, before failing.
        for (int i = 0; i < 200; i++) {
            Screens.settle(50);
            View root = screen.getWindow().getDecorView();
            // Measures and lays out the whole window at 1080×1920 every round; without this a
            // ListView creates no rows for newly arrived data, and callers' getChildAt(0) would
            // find nothing.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // Cleared each round, so the returned text is one snapshot and not an accumulation of
            // every round.
            shown.setLength(0);
            texts(root, shown);
            if (shown.indexOf(text) >= 0) {
                return shown.toString();
            }
        }
        // The failure message carries the last snapshot, to show what was on screen instead.
        throw new AssertionError("not shown: " + text + "\n" + shown);
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE, together with its subtree. Each
     * TextView's text, including buttons and edit fields, is followed by '|', so callers can match
     * neighbouring fields such as 月租厂房|李先生|100.5|.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Picks the newest picture through the image picker the screen just opened. */
    static void pick(Activity from) throws IOException {
        // Selects park.png through AppTest's pickPictures in the picker that from just opened.
        pickPictures(from, "park.png");
    }

    /**
     * Pre-order depth-first search that checks the root itself first and then its children in
     * order; it returns the first view of the type, or null when there is none.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view (in any window) whose text is text. */
    static TextView shown(String text) {
        // Windows are searched in the order Screens.windows() lists them, and the first window
        // holding the text wins.
        for (View root : Screens.windows()) {
            TextView t = withText(root, text);
            if (t != null) {
                return t;
            }
        }
        // Fails with all shown text, so a missing label can be told apart from a differently
        // worded one.
        throw new AssertionError("not shown: " + text + "\n" + Screens.text());
    }

    /**
     * Matches only a TextView whose whole text equals text; null if none.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched from last to first, so when labels repeat, the child added
            // last wins.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
