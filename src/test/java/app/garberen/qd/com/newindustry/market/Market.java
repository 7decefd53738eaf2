package app.garberen.qd.com.newindustry.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Screens;
import standin.WebApiStandIn;

/** Test helpers of the marketplace tests. */
final class Market {
    private Market() {
    }

    /** Lets the next tap through the screen's 5 s double-tap guard (lastClickTime), as if 5 s had passed. */
    static void pastGuard(Object screen) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : screen, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's organisation as the web API holds it (a company: no 云店 name). */
    static void organisation(String user, String name) {
        WebApiStandIn.store().insert("User/Organization", java.util.Map.of("userid", user, "otherA", "0", "organizationName", name,
                "info", "商标与专利代理", "userType", "2", "businesslicense", "", "img", ""));
    }

    /** Runs the main looper until the last toast says text, or 10 s pass. */
    static void toastSays(String text) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!text.equals(app.garberen.qd.com.newindustry.AppTest.toast()) && System.currentTimeMillis() < deadline) {
            Screens.settle(20);
        }
        org.junit.Assert.assertEquals(text, app.garberen.qd.com.newindustry.AppTest.toast());
    }

    /** The shown view (in any window, newest first) whose text is text. */
    static TextView shown(String text) {
        java.util.List<View> roots = Screens.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView t = withText(roots.get(i), text);
            if (t != null) {
                return t;
            }
        }
        throw new AssertionError("not shown: " + text + "\n" + Screens.text());
    }

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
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
