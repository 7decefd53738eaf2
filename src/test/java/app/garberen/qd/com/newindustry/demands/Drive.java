package app.garberen.qd.com.newindustry.demands;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.util.ButtonUtil;

/** Taps for the area's tests: past the app's one-second double-tap guard, and by shown text. */
public final class Drive {
    private Drive() {
    }

    /**
     * Clicks a view, or the row holding it that takes taps, as a user who waited a second since the
     * last tap (ButtonUtil lets one tap a second through).
     */
    public static void tap(View view) {
        try {
            Field last = ButtonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, System.currentTimeMillis() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View clickable = view;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        Screens.click(clickable.hasOnClickListeners() ? clickable : view);
    }

    /** Taps the last shown view whose text is {@code text}. */
    public static void tap(String text) {
        View found = null;
        for (View root : Screens.windows()) {
            View v = find(root, text);
            found = v != null ? v : found;
        }
        if (found == null) {
            throw new AssertionError("not shown: " + text + "\n" + Screens.text());
        }
        tap(found);
    }

    /** The platform approves every record of a DFHandler table (VERIFYSTATUS 1), as its staff do. */
    public static void approve(String table) {
        for (java.util.Map<String, Object> r : standin.WebApiStandIn.store().records(table)) {
            try {
                app.garberen.qd.com.newindustry.moudle.BaseGetData.form("https://webapi.example/DFHandler.ashx?action=DynamicForm"
                        + ".Interfaces.Kopu_industryInterface.Update" + table, "PK_GUID", r.get("PK_GUID"), "VERIFYSTATUS", "1").execute().close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the screen has finished (it closes itself after a reply), or 5 s pass. */
    public static void closed(android.app.Activity screen) {
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Screens.settle(50);
        }
        Screens.settle(50); // a reply may finish the screen off the main thread before its toast is run
    }

    /** Waits for the workbench tab of a main screen (built once the user's record is back). */
    public static android.app.Activity workbench(android.app.Activity main) {
        for (int i = 0; i < 200 && main.findViewById(app.garberen.qd.com.newindustry.R.id.manager) == null; i++) {
            Screens.settle(50);
        }
        Screens.settle(1000); // replies to the screens still open may rebuild it once
        return main;
    }

    /** Runs the main looper until a screen has been started (after a reply), or 5 s pass. */
    public static void started() {
        for (int i = 0; i < 100 && org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Screens.settle(50);
        }
    }

    /** Waits until {@code screen} itself shows {@code text}, and returns that view. */
    public static View shows(android.app.Activity screen, String text) {
        for (int i = 0; i < 200; i++) {
            View v = find(screen.getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
            Screens.settle(50);
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " shows no " + text + "\n" + Screens.text());
    }

    /** The last view under {@code v} whose text is {@code text}, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
