package app.garberen.qd.com.newindustry.vip;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.garberen.qd.com.newindustry.AppTest;
import app.garberen.qd.com.newindustry.Screens;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import standin.WebApiStandIn;

/** Helpers of this area's tests (reaching screens the way card.CardTest does). */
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

    /** Runs the looper until done says so, 10 s at most. */
    static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Screens.settle(50);
        }
    }

    /**
     * Signs in, then waits until the login's token is stored: a screen opened before that finds the
     * token differs from the server's and signs the user out (BaseAppCompatActivity's check).
     */
    static void signIn(String phone) {
        AppTest.signIn(phone, "pw123456");
    }

    static void waitToast(String text) {
        until(() -> text.equals(AppTest.toast()));
        assertEquals(text, AppTest.toast());
    }

    /** The view of the host's page of this class, once the host has made it. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        View[] found = new View[1];
        until(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(f) && f.getView() != null ? f.getView() : found[0];
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + type.getSimpleName() + " for "
                    + app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo.getUserinfo(host, 0));
        }
        return found[0];
    }

    /** The list row that holds a view. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view with this id, or else with this text, in the newest window that has one. */
    static View shown(Object idOrText) {
        List<View> roots = Screens.windows();
        Collections.reverse(roots);
        for (View root : roots) {
            View v = idOrText instanceof Integer ? root.findViewById((Integer) idOrText) : find(root, (String) idOrText);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + idOrText + "\n" + Screens.text());
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Stores a record as the web API's other users or staff would have made it. */
    static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return WebApiStandIn.store().insert(table, r);
    }

    /** A stored record as the app's list rows hand it on. */
    static PK_Bean.Data bean(Map<String, Object> record) {
        Gson gson = new Gson();
        String json = gson.toJson(Collections.singletonMap("data", Collections.singletonList(record)));
        return gson.fromJson(json, PK_Bean.class).getData().get(0);
    }
}
