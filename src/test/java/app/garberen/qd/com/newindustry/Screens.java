package app.garberen.qd.com.newindustry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the app shows, for the start command and the tests: every shown window (activity,
 * dialog, popup) as lines of class, id name and text; and drives the main looper while the app's
 * okhttp callbacks come back from the web API stand-in.
 */
public final class Screens {
    private Screens() {
    }

    /** The root views of every window the app has added, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows a user sees: the newest open screen's and those shown over it (dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> top() {
        List<View> all = windows();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field params = global.getDeclaredField("mParams");
            params.setAccessible(true);
            List<WindowManager.LayoutParams> types = new ArrayList<>(
                    (List<WindowManager.LayoutParams>) params.get(global.getMethod("getInstance").invoke(null)));
            int from = 0;
            for (int i = 0; i < types.size() && i < all.size(); i++) {
                from = types.get(i).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && !finishing(all.get(i)) ? i : from;
            }
            return all.subList(from, all.size());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a screen's window belongs to a screen that has been closed. */
    private static boolean finishing(View root) {
        View content = root.findViewById(android.R.id.content);
        Activity screen = content == null ? null : screen(content);
        return screen != null && screen.isFinishing();
    }

    /** The screen a view is shown in, or null (a window of no screen). */
    public static Activity screen(View v) {
        Context c = v.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Every shown window, as text. */
    public static String text() {
        return text(windows());
    }

    private static String text(List<View> roots) {
        StringBuilder out = new StringBuilder();
        for (View root : roots) {
            if (root.getVisibility() == View.VISIBLE) {
                out.append("[window ").append(root.getClass().getSimpleName()).append("]\n");
                print(root, 1, out);
            }
        }
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // An id made in code has no name.
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint \"").append(((EditText) view).getHint()).append('"');
            }
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /**
     * Runs the main looper until the newest screen, or a window shown over it, shows {@code expected}
     * (screens behind it may show the same text before the newest has loaded), or 10 s pass.
     */
    public static String waitFor(String expected) {
        long deadline = System.currentTimeMillis() + 10_000;
        String shown = "";
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = text(top());
            if (shown.contains(expected)) {
                return shown;
            }
            sleep();
        }
        throw new AssertionError("not shown: " + expected + "\n" + shown);
    }

    /** Runs the main looper for a while, so that pending replies are handled. */
    public static void settle(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and runs what the click posted (ButterKnife re-enables clicks by a post). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
