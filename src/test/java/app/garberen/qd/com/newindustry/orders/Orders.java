package app.garberen.qd.com.newindustry.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Screens;
import standin.WebApiStandIn;

/** Helpers of this area's tests: records the server side already holds, a signed-in user. */
final class Orders {
    private Orders() {
    }

    /** A record the web API holds (made by another job or by the server), as name, value pairs. */
    static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return WebApiStandIn.store().insert(table, r);
    }

    /** Logs a known account in through the login screen; returns the main screen it opens. */
    static Activity login(String phone, String password) {
        return AppTest.signIn(phone, password);
    }

    /** Signs in through the login screen; returns the stored account. */
    static Map<String, Object> signedIn() {
        AppTest.signIn("13900000009", "secret9");
        return WebApiStandIn.store().records("user").get(0);
    }

    /** The legacy main screen showing its workbench page (Personal_Workbench), its fourth tab. */
    static app.garberen.qd.com.newindustry.MainActivity workbench() {
        app.garberen.qd.com.newindustry.MainActivity main = org.robolectric.Robolectric
                .buildActivity(app.garberen.qd.com.newindustry.MainActivity.class).setup().get();
        Screens.click(main.findViewById(app.garberen.qd.com.newindustry.R.id.Line4));
        return main;
    }

    /** Clicks the first view whose text is {@code text} on the newest screen or a window over it. */
    static void click(String text) {
        Screens.waitFor(text);
        for (android.view.View root : Screens.top()) {
            android.view.View v = find(root, text);
            if (v != null) {
                Screens.click(v);
                return;
            }
        }
    }

    /** Taps an entry of the workbench page of the older main screen; returns the screen it opens. */
    static <T extends Activity> T workbench(int entry, Class<T> screen) {
        app.garberen.qd.com.newindustry.MainActivity main = workbench();
        Screens.settle(300);
        shadowOf(main.getApplication()).clearNextStartedActivities();
        Screens.click(main.findViewById(entry));
        return AppTest.follow(main, screen);
    }

    /** Clicks the first shown view of {@code screen} whose text is {@code text}, once it shows. */
    static void click(Activity screen, String text) {
        Screens.click(shown(screen, text));
    }

    /** The first shown view of {@code screen} whose text is {@code text}, once it shows (10 s at most). */
    static android.view.View shown(Activity screen, String text) {
        android.view.View v = null;
        for (long end = System.currentTimeMillis() + 10_000; v == null && System.currentTimeMillis() < end; ) {
            Screens.settle(30);
            v = find(screen.getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("not shown: " + text);
        }
        return v;
    }

    /** A view of the newest shown window that has it (a popup's too). */
    static android.view.View view(int id) {
        java.util.List<android.view.View> roots = Screens.windows();
        java.util.Collections.reverse(roots);
        for (android.view.View root : roots) {
            android.view.View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + id);
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until {@code from} starts a screen and checks that it is {@code screen}. */
    static Intent waitStarted(Activity from, Class<?> screen) {
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            Screens.settle(30);
            next = shadowOf(from).peekNextStartedActivity();
        }
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
