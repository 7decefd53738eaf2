package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.util.ButtonUtil;

/** Helpers of this area's tests (the same ways of reaching screens as card.CardTest). */
final class Vip {
    private Vip() {
    }

    /** Clicks a view that the app guards against repeated taps. */
    static void tap(View view) {
        try {
            java.lang.reflect.Field last = ButtonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.click(view);
    }

    static void waitToast(String text) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!text.equals(AppTest.toast()) && System.currentTimeMillis() < deadline) {
            Screens.settle(50);
        }
        assertEquals(text, AppTest.toast());
    }

    /** The view of the host's page of this class, once the host has made it (10 s at most). */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return f.getView();
                }
            }
            Screens.settle(50);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list row that holds a view. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view with this id in the newest window that has one. */
    static View windowId(int id) {
        java.util.List<View> roots = Screens.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + id);
    }

    /** The shown view with this text, in the newest window that has one. */
    static View shown(String text) {
        java.util.List<View> roots = Screens.windows();
        Collections.reverse(roots);
        for (View root : roots) {
            View v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + text + "\n" + Screens.text());
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A stored record as the app's list rows hand it on. */
    static PK_Bean.Data bean(Map<String, Object> record) {
        Gson gson = new Gson();
        String json = gson.toJson(Collections.singletonMap("data", Collections.singletonList(record)));
        return gson.fromJson(json, PK_Bean.class).getData().get(0);
    }
}
