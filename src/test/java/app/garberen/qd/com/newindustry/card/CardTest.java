/*
 * Tests the space service card screens against the rows in WebApiStandIn.store(). They cover
 * activating a card, listing, filtering and paging spaces, booking one, paying an order and
 * applying for services. Most tests seed the store, launch Service_Card or a detail screen, and
 * then move through fragments, pickers and dialogs with the finders here. page picks a fragment's
 * view, row climbs to a list row, and windowId and windowView search every window. tap resets the
 * app's click guard, and waitToast and the loops poll with Screens.settle for up to ten seconds.
 */
package app.garberen.qd.com.newindustry.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Property.Appointment_Off;
import app.garberen.qd.com.newindustry.Property.OptionalList;
import app.garberen.qd.com.newindustry.Property.PreviewOrder;
import app.garberen.qd.com.newindustry.Property.Scard_detail;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardA;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardS;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.vip.OwnerTest;
import standin.WebApiStandIn;

/** The space service card: activating the card, browsing spaces and booking one. */
public class CardTest extends AppTest {
    /**
     * A different number from AccountTest.PHONE.
     */
    static final String PHONE = "13900000010";

    /** Clicks a view that the app guards against repeated taps (one tap a second). */
    static void tap(View view) {
        try {
            // lastClickTime is a private static field of ButtonUtil, so reflection sets it with a
            // null target. Long.MIN_VALUE / 2 puts the last click far in the past. Any check of
            // the form now - lastClickTime then stays positive, whereas Long.MIN_VALUE itself
            // would overflow that difference.
            java.lang.reflect.Field last = ButtonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.click(view);
    }

    /** Waits until the latest toast says {@code text}. */
    static void waitToast(String text) {
        // This loop has its own ten-second deadline and ends with an assert. A timeout therefore
        // reports both the expected toast and the last one shown.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!text.equals(toast()) && System.currentTimeMillis() < deadline) {
            Screens.settle(50);
        }
        assertEquals(text, toast());
    }

    /** The view of the shown fragment of the given class. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        // Returns the first fragment of the type in the support manager's list, without checking
        // visibility.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list row that holds a view. */
    static View row(View v) {
        // Climbs parents until it reaches the direct child of a RecyclerView, so the view must sit
        // inside one.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View windowId(int id) {
        List<View> roots = Screens.windows();
        // Searches from the last window back, so a dialog on top wins over a view with the same id
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + id);
    }

    static View windowView(String text) {
        for (View root : Screens.windows()) {
            View v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + text + "\n" + Screens.text());
    }

    private static View find(View v, String text) {
        // Matches the exact text on a shown TextView. Children are searched from the last one,
        // topmost in drawing order, first.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void activatedCardShowsOnTheCardTab() {
        signIn(PHONE, "pw123456");
        Service_Card card = launch(Service_Card.class);
        ((TabLayout) card.findViewById(R.id.tab_collect)).getTabAt(1).select();
        Screens.settle(100);
        View form = page(card, ScardS.class);
        // The card code prefilled in the form is read now so it can be found on the card tab after
        // activation.
        String code = ((EditText) form.findViewById(R.id.input_code)).getText().toString();
        ((EditText) form.findViewById(R.id.input_Phone)).setText(PHONE);
        tap(form.findViewById(R.id.getCode));
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits for the code request to produce an sms row, then settles before reading the code
        // from it.
        while (WebApiStandIn.store().records("sms").isEmpty() && System.currentTimeMillis() < deadline) {
            Screens.settle(50);
        }
        Screens.settle(300);
        ((EditText) form.findViewById(R.id.input_Ver)).setText((String) WebApiStandIn.store().records("sms").get(0).get("code"));

        // The first attempt lacks the unit name and is refused before any request.
        tap(form.findViewById(R.id.button));
        assertEquals("单位名称必须填写", toast());

        ((EditText) form.findViewById(R.id.input_Person)).setText("青岛科普");
        tap(form.findViewById(R.id.button));
        waitToast("激活成功");
        // Activation saves the card state 已开通 in the preferences.
        assertEquals("已开通", SaveGetUserInfo.getCard(card, 0));
        // Activation is expected to start Service_Card again, and its card tab should then show
        // the code read above.
        follow(card, Service_Card.class);
        Screens.waitFor(code);
    }

    @Test
    public void bookedSpaceShowsInThePreview() throws Exception {
        Map<String, Object> held = new LinkedHashMap<>(); // the main screen's own card query says so too
        held.put("USERID", String.valueOf(account(PHONE, "pw123456").get("userId")));
        WebApiStandIn.store().insert("KP_CARD", held);
        signIn(PHONE, "pw123456");
        // The card state is saved locally too, as the activation test shows the app does.
        SaveGetUserInfo.saveCard(org.robolectric.RuntimeEnvironment.getApplication(), "已开通");
        Map<String, Object> space = new LinkedHashMap<>();
        space.put("NAME", "科普大厦");
        space.put("PROPERTYTYPE", "写字楼");
        space.put("ImageUrlList1", "space.png");
        space.put("RENTSTARTTIME", "2020-01-01 08:00");
        space.put("RENTENDTIME", "2099-12-31 18:00");
        // insert returns the row with its generated PK_GUID, which the order is later expected to
        // carry as PROPERTYID.
        String id = (String) WebApiStandIn.store().insert("KP_PROPERTY", space).get("PK_GUID");
        WebApiStandIn.store().insert("KP_WORK", Map.of("PROPERTYID", id, "WORKTYPE", "2&0", "DCURRENTPRICE", "150.00", "IMAGEURL", "desk.png")); // its seat
        Service_Card card = launch(Service_Card.class);
        Screens.waitFor("科普大厦");
        // The click goes to the grid target in the row that holds the name, not to the name text
        // itself.
        Screens.click(row(windowView("科普大厦")).findViewById(R.id.GridViewOnClick));
        Scard_detail detail = follow(card, Scard_detail.class);
        tap(detail.findViewById(R.id.appointment));
        // case2 is a choice in a dialog, and windowId finds it in the topmost window.
        Screens.click(windowId(R.id.case2));
        Appointment_Off form = follow(detail, Appointment_Off.class);

        tap(form.findViewById(R.id.button));
        assertEquals("请选择开始时间", toast());

        // The day option is chosen before the start time, and the time picker is confirmed with
        // its default value.
        Screens.click(form.findViewById(R.id.day));
        Screens.click(form.findViewById(R.id.choose_Startime));
        Screens.click(windowView("确定"));
        String start = ((TextView) form.findViewById(R.id.choose_Startime)).getText().toString();
        tap(form.findViewById(R.id.button));
        assertEquals("请选择结束时间", toast()); // an order takes its end and its seat too
        Screens.click(form.findViewById(R.id.choose_Endtime));
        // The end picker's wheel is moved with OwnerTest.nextOnWheel before it is confirmed.
        OwnerTest.nextOnWheel();
        Screens.click(windowView("确定"));
        Screens.click(form.findViewById(R.id.returnText));
        // The seat list is launched with the intent the form started. Its result is handed back to
        // the form below by receiveResult.
        Intent asked = started(form);
        OptionalList seats = launch(OptionalList.class, asked);
        Screens.waitFor("￥ 150.00/天");
        Screens.click(windowId(R.id.button));
        org.robolectric.Shadows.shadowOf(form).receiveResult(asked, org.robolectric.Shadows.shadowOf(seats).getResultCode(),
                org.robolectric.Shadows.shadowOf(seats).getResultIntent());
        tap(form.findViewById(R.id.button));
        // A confirmation dialog must be accepted before the order is sent. The loop then waits for
        // the form to finish.
        Screens.click(windowView("好的"));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!form.isFinishing() && System.currentTimeMillis() < deadline) {
            Screens.settle(50);
        }
        List<Map<String, Object>> orders = WebApiStandIn.store().records("KP_ORDER");
        // The message includes the last toast and the screen text to explain a missing or extra
        // order.
        assertEquals(toast() + Screens.text(), 1, orders.size());
        assertEquals(id, orders.get(0).get("PROPERTYID"));
        follow(form, PreviewOrder.class);
        // The preview shows fields as #Name "value, and the start time must match the one chosen
        // earlier.
        String shown = Screens.waitFor("#OrderNO \"" + orders.get(0).get("CODE"));
        assertTrue(shown, shown.contains("#OrderStime \"" + start));
    }

    @Test
    public void spaceListUnderTheWholeCountryListsEveryPlace() {
        // Each entry is a name, a PROVINCE and a CITY, giving two places in different provinces.
        for (String[] p : new String[][] {{"科普大厦", "1", "11"}, {"南京软件园", "2", "21"}}) {
            WebApiStandIn.store().insert("KP_PROPERTY", Map.of("NAME", p[0], "PROPERTYTYPE", "写字楼", "ImageUrlList", "a.png", "PROVINCE", p[1], "CITY", p[2]));
        }
        Service_Card card = launch(Service_Card.class);
        View list = page(card, ScardA.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // The window count before tapping shows when the picker has opened, and the taps repeat
        // until it has.
        int shown = Screens.windows().size();
        until(() -> { // the area picker opens once the places have loaded
            tap(list.findViewById(R.id.Area));
            return Screens.windows().size() > shown;
        });
        Screens.click(windowView("确定")); // 全国 (999)
        assertEquals("全国", ((TextView) list.findViewById(R.id.TvArea)).getText().toString());
        until(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theSpaceAreaPickerKeepsTheWholeCountryAfterTheNeedFormLoadsItsAreas() {
        View list = page(launch(Service_Card.class), ScardA.class);
        int shown = Screens.windows().size();
        until(() -> { // the area picker opens once the areas have loaded
            tap(list.findViewById(R.id.Area));
            return Screens.windows().size() > shown;
        });
        Screens.click(windowView("确定"));
        launch(app.garberen.qd.com.newindustry.Property.Release_.class);
        Screens.settle(500); // its region tree (no 全国) loads in the background
        tap(list.findViewById(R.id.Area));
        Screens.click(windowView("确定")); // the first entry: 全国
        assertEquals("全国", ((TextView) list.findViewById(R.id.TvArea)).getText().toString());
    }

    @Test
    public void spaceSearchAfterTheListsEndPagesOn() {
        for (int i = 1; i <= 12; i++) {
            WebApiStandIn.store().insert("KP_PROPERTY", Map.of("NAME", "科普楼" + i, "PROPERTYTYPE", "写字楼", "ImageUrlList", "a.png"));
        }
        WebApiStandIn.store().insert("KP_PROPERTY", Map.of("NAME", "南京软件园", "PROPERTYTYPE", "写字楼", "ImageUrlList", "a.png"));
        Service_Card card = launch(Service_Card.class);
        View list = page(card, ScardA.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = list.findViewById(R.id.refreshLayout);
        // Example: with 13 rows and pages of 10, the first load shows 10, a load-more adds 3 to
        // make 13, and one more load-more stays at 13.
        for (int shows : new int[] {10, 13, 13}) { // the first page, a pull-up at its end, one past the last page
            until(() -> rows.getAdapter().getItemCount() >= shows);
            Screens.settle(200);
            assertEquals(shows, rows.getAdapter().getItemCount());
            // Advances the main looper by 1.5 s so the previous load-more's delay ends before the
            // next one.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // finishLoadMore(1500)
            pull.autoLoadMore(); // as a pull-up at the list's end
        }
        Screens.settle(300);
        EditText search = list.findViewById(R.id.ed_search);
        search.requestFocus();
        search.setText("科普楼");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A search starts paging over: 12 rows match, shown as 10 and then 12 after one load-more.
        until(() -> rows.getAdapter().getItemCount() >= 10);
        Screens.settle(200);
        assertEquals(10, rows.getAdapter().getItemCount());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        pull.autoLoadMore();
        until(() -> rows.getAdapter().getItemCount() >= 12);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void cardPaymentIsRefusedUntilTheBillingServicePays() {
        signIn(PHONE, "pw123456");
        String user = SaveGetUserInfo.getUserinfo(org.robolectric.RuntimeEnvironment.getApplication(), 0).get("userId");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("USERID", user);
        card.put("CARDBALANCE", "500.00");
        WebApiStandIn.store().insert("KP_CARD", card);
        PreviewOrder preview = preview(user);

        Screens.click(preview.findViewById(R.id.button));
        Screens.click(windowId(R.id.take_kopupay));
        // Without the paid flag the payment is refused with a toast, and no screen is started.
        waitToast("未支付");
        assertEquals(null, org.robolectric.Shadows.shadowOf(preview).peekNextStartedActivity());

        // setPaid(true) lets the same click succeed, after which the app returns to Service_Card.
        WebApiStandIn.store().setPaid(true);
        Screens.click(preview.findViewById(R.id.button));
        Screens.click(windowId(R.id.take_kopupay));
        waitToast("提交成功");
        follow(preview, Service_Card.class);
    }

    /** The preview of an order of the user waiting for payment. */
    private static PreviewOrder preview(String user) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("USERID", user);
        order.put("CODE", "KP001");
        order.put("ORDERPRICE", "150.00");
        String id = (String) WebApiStandIn.store().insert("KP_ORDER", order).get("PK_GUID");
        // orderid is the generated PK_GUID, and the screen loads the order by it.
        PreviewOrder preview = launch(PreviewOrder.class, new android.content.Intent().putExtra("orderid", id));
        Screens.waitFor("KP001");
        return preview;
    }

    @Test
    public void cardPaymentWithoutACardSaysSo() {
        signIn(PHONE, "pw123456");
        PreviewOrder preview = preview(SaveGetUserInfo.getUserinfo(org.robolectric.RuntimeEnvironment.getApplication(), 0).get("userId"));
        Screens.click(preview.findViewById(R.id.button));
        Screens.click(windowId(R.id.take_kopupay));
        // A user with no KP_CARD row gets the card-not-opened toast.
        waitToast("空间卡暂未开通");
    }

    @Test
    public void payingAnOrderThatIsNotFoundDoesNothing() {
        signIn(PHONE, "pw123456");
        PreviewOrder preview = launch(PreviewOrder.class, new android.content.Intent().putExtra("orderid", "424242"));
        waitToast("未查询到订单");
        // An unknown order id shows a toast. The window count then proves the button opens nothing
        // new.
        int shown = Screens.windows().size();
        Screens.click(preview.findViewById(R.id.button));
        assertEquals(shown, Screens.windows().size());
    }

    @Test
    public void spaceServiceApplicationIsPosted() {
        signIn(PHONE, "pw123456");
        app.garberen.qd.com.newindustry.Property.Space_Service service = launch(
                app.garberen.qd.com.newindustry.Property.Space_Service.class,
                new android.content.Intent().putExtra("sp_card", "3"));
        // With sp_card "3", the stored application is expected to carry ABOUTINFO 招商会务 and the
        // user's phone.
        tap(service.findViewById(R.id.button));
        waitToast("申请成功");
        assertTrue(service.isFinishing());
        Map<String, Object> applied = WebApiStandIn.store().records("KP_SERVICEAPPLY").get(0);
        assertEquals("招商会务", applied.get("ABOUTINFO"));
        assertEquals(PHONE, applied.get("PHONE"));

        app.garberen.qd.com.newindustry.Property.Service_apply form = launch(
                app.garberen.qd.com.newindustry.Property.Service_apply.class,
                new android.content.Intent().putExtra("sp", "3"));
        tap(form.findViewById(R.id.button));
        // Service_apply with sp "3" refuses to post until a service content is chosen.
        assertEquals("请选择服务内容", toast());
    }
}
