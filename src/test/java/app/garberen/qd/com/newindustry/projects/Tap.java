package app.garberen.qd.com.newindustry.projects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Screens;

/** Taps past the app's one-second double-tap guard (ButtonUtil reads the wall clock), by view or shown text. */
final class Tap {
    private Tap() {
    }

    static void tap(View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Screens.click(view);
    }

    /** Taps the last shown view whose text is {@code text} (a dialog's or picker's button). */
    static void tap(String text) {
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

    /** The view with this id in the last shown window that has one. */
    static View view(int id) {
        View found = null;
        for (View root : Screens.windows()) {
            View v = root.getVisibility() == View.VISIBLE ? root.findViewById(id) : null;
            found = v != null ? v : found;
        }
        return found;
    }

    private static View find(View v, String text) {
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
