/*
 * Robolectric tests of the message list and of push notices. Messages are seeded as
 * User/Information records and read through ActivityMessageList. A push is simulated by starting
 * DemoIntentService with a GTTransmitMessage extra; the posted notice is then read from the
 * NotificationManager's Robolectric shadow. NoticeInfo is opened either with the notice's saved
 * content intent or directly with a GTpayload extra holding an order id, and a later push reaches
 * the same screen through newIntent.
 */
package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.garberen.qd.com.newindustry.ActivityMessageList;
import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.NoticeInfo;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.TypeQuery;
import app.garberen.qd.com.newindustry.util.DemoIntentService;
import standin.WebApiStandIn;

/** Messages and push: the message list marks a read message, a push opens the order it names. */
public class MessagesTest extends AppTest {

    @Test
    public void readingAMessageMarksItRead() {
        Map<String, Object> me = Orders.signedIn();
        // A type-2 message with state 2, which the list shows as 未读; reading it must store state
        // "1".
        Orders.row("User/Information", "userid", me.get("id"), "type", 2, "money", "50",
                "state", 2, "addtime", "/Date(1500000000000)/");

        ActivityMessageList list = launch(ActivityMessageList.class);
        Screens.waitFor("推客赏金 50 元到账");
        assertTrue(Screens.text().contains("未读"));
        ListView rows = list.findViewById(R.id.listview);
        // Tapping the first row opens TypeQuery for that message and marks it read.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Orders.waitStarted(list, TypeQuery.class);
        Screens.settle(100);
        assertEquals("已读", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.read)).getText().toString()); // the list it was read from too

        // The stored record changed too, and a freshly launched list shows 已读.
        assertEquals("1", String.valueOf(WebApiStandIn.store().records("User/Information").get(0).get("state")));
        launch(ActivityMessageList.class);
        Screens.waitFor("已读");
    }

    /** A page of messages that failed to come is asked for again on the next tap of the list's footer (it stayed loading for good). */
    @Test
    public void aFailedPageOfMessagesIsAskedForAgain() {
        Map<String, Object> me = Orders.signedIn();
        // Eleven messages: the first page shows ten rows plus the footer, 11 in the adapter. Once
        // the next page comes there are 11 rows plus the footer, 12 in all.
        for (int i = 1; i <= 11; i++) {
            Orders.row("User/Information", "userid", me.get("id"), "type", 2, "money", String.valueOf(i), "state", 2, "addtime", "/Date(1500000000000)/");
        }
        ListView rows = launch(ActivityMessageList.class).findViewById(R.id.listview);
        until(() -> rows.getAdapter().getCount() == 11); // the first page and the footer
        // The footer is the adapter's view at position 10, right after the ten rows; tapping it
        // asks for the next page.
        android.view.View footer = rows.getAdapter().getView(10, null, rows);
        // The first tap runs inside overTlsOnly, and per the test's javadoc its page fails to
        // come. The tap after it, outside, must ask again and bring the eleventh row.
        overTlsOnly(() -> {
            Screens.click(footer);
            Screens.settle(500);
        });
        Screens.click(footer);
        until(() -> rows.getAdapter().getCount() == 12);
    }

    @Test
    public void aPushShowsItsNoticeThatOpensTheOrder() {
        Map<String, Object> order = order("厂房招租");
        // The payload carries the order id, the notice title and its text, and is sent as UTF-8
        // bytes.
        String payload = "\"id\":\"" + order.get("id") + "\",\"name\":\"新订单\",\"detail\":\"有人发布了需求\"";
        Intent start = new Intent().putExtra(GTIntentService.EXTRA_MESSAGE,
                new GTTransmitMessage("t1", "m1", payload.getBytes(StandardCharsets.UTF_8), "app", "cid", "pkg"));
        Robolectric.buildService(DemoIntentService.class, start).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice's id is the order id parsed as an int, so this lookup needs a numeric order
        // id.
        Notification shown = shadowOf(manager).getNotification(Integer.parseInt(String.valueOf(order.get("id"))));
        assertEquals("新订单", shadowOf(shown).getContentTitle().toString());
        assertEquals("有人发布了需求", shadowOf(shown).getContentText().toString());

        // The intent the notice's PendingIntent would start; launching NoticeInfo with it is what
        // a tap on the notice does.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        launch(NoticeInfo.class, opened);
        String text = Screens.waitFor("厂房招租");
        // The order's budget 0.00 shows as 面议, and its shen 暂未选择地址 as 暂未选择区域.
        assertTrue(text, text.contains("预算： 面议") && text.contains("区域： 暂未选择区域"));
    }

    /** A second push tapped while the first one's notice is open (onNewIntent) shows the second order. */
    @Test
    public void aSecondPushShowsItsOwnOrder() {
        Object first = order("厂房招租").get("id"), second = order("仓库出售").get("id");
        org.robolectric.android.controller.ActivityController<NoticeInfo> notice = Robolectric.buildActivity(NoticeInfo.class,
                new Intent().putExtra("GTpayload", String.valueOf(first))).setup();
        Screens.waitFor("厂房招租");
        // The second order reaches the already open NoticeInfo through onNewIntent, and its title
        // must replace the first one's.
        notice.newIntent(new Intent().putExtra("GTpayload", String.valueOf(second)));
        Screens.waitFor("仓库出售");
    }

    /** A push for an order deleted since opens an empty notice, and the next push still shows its order. */
    @Test
    public void aPushForADeletedOrderOpensEmpty() {
        Object kept = order("厂房招租").get("id");
        org.robolectric.android.controller.ActivityController<NoticeInfo> notice = Robolectric.buildActivity(NoticeInfo.class,
                new Intent().putExtra("GTpayload", "9999")).setup(); // no such order any more
        // Gives the request for the missing order time to come back empty before the next push
        // arrives.
        Screens.settle(500);
        notice.newIntent(new Intent().putExtra("GTpayload", String.valueOf(kept)));
        Screens.waitFor("厂房招租");
    }

    @Test
    public void aPushWithNoPayloadShowsNoNotice() {
        // A push with a null payload posts no notice at all.
        Intent start = new Intent().putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("t1", "m1", null, "app", "cid", "pkg"));
        Robolectric.buildService(DemoIntentService.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** An order as the web API keeps it, with this title. */
    private static Map<String, Object> order(String title) {
        // No id is given; callers read the order's id back from the record that Orders.row
        // returns.
        return Orders.row("Orders/Orders", "title", title, "addTime", "/Date(1500000000000)/",
                "phone", "13800000001", "people", "王先生", "budget", "0.00", "detail", "三层厂房整租", "shen", "暂未选择地址");
    }
}
