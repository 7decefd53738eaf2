package app.garberen.qd.com.newindustry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import app.garberen.qd.com.newindustry.moudle.NewBaseshowPickType;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import standin.WebApiStandIn;

/**
 * Base of the tests that run the app's screens: the web API stand-in is up and empty (but for its
 * seed records) before each test, and the app is driven the way a user would drive it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void standIn() {
        WebApiStandIn.install();
        WebApiStandIn.reset();
    }

    /** Lets replies still on their way land in this test, not in the next one. */
    @After
    public void quiet() {
        Screens.settle(300);
    }

    /** Runs the main looper until {@code done} holds, as replies come back in their own time; fails after 10 s. */
    public static void until(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Screens.settle(20)) {
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
        }
    }

    /** Runs {@code step} with plain http refused, as a network that lets only TLS through would. */
    public static void overTlsOnly(Runnable step) {
        throughProxyPort(closedPort(), step, "http.proxyPort");
    }

    /** A local port that nothing listens on, so a connection to it is refused. */
    public static int closedPort() {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            return closed.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs {@code step} with the given proxy port properties (http.proxyPort, https.proxyPort) set to {@code port},
     * after closing the connections that the app's shared client keeps alive, so that its requests go there; then
     * sets them back.
     */
    public static void throughProxyPort(int port, Runnable step, String... properties) {
        Map<String, String> before = new java.util.HashMap<>();
        for (String property : properties) {
            before.put(property, System.getProperty(property));
            System.setProperty(property, String.valueOf(port));
        }
        try {
            java.lang.reflect.Field client = app.garberen.qd.com.newindustry.moudle.BaseGetData.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            ((okhttp3.OkHttpClient) client.get(null)).connectionPool().evictAll();
            step.run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            before.forEach(System::setProperty);
        }
    }

    /** Starts a screen through its whole start-up lifecycle. */
    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that {@code from} started last (waiting 10 s at most for a reply that starts it); the test fails when it started none. */
    public static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Screens.settle(30);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen was started", next);
        return next;
    }

    /** Starts the screen that {@code from} started last, checking that it is {@code screen}. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Picks the first demand kind (isTypeNO10) on the type picker that a form's choose_Type opens, and hands the choice back to the form. */
    public static void pickDemandType(Activity form) {
        Screens.click(form.findViewById(R.id.choose_Type));
        Intent asked = started(form);
        NewBaseshowPickType types = launch(NewBaseshowPickType.class, asked);
        Screens.click(types.findViewById(R.id.isTypeNO10));
        shadowOf(form).receiveResult(asked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    /** A whole 1x1 picture, as a picked file holds it. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Waits until this view shows an uploaded picture (PNG, 1x1), not the loading one. */
    public static void awaitUploaded(android.widget.ImageView picture) {
        until(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 1);
    }

    /**
     * Puts these pictures in the device's picture folder and picks them all through the image picker
     * the screen just opened, handing them back to it; returns what its done button said (完成(n/limit)).
     */
    public static String pickPictures(Activity from, String... names) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), PNG);
        }
        Intent asked = started(from);
        ImageGridActivity picker = launch(ImageGridActivity.class, asked);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int i = 0; i < names.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        Button done = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        String said = done.getText().toString();
        Screens.click(done);
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return said;
    }

    /** How many pictures the screen's banner (ImageCycleView) pages through. */
    public static int bannerPages(Activity screen) {
        return ((ViewPager) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    /** Types text into a field of a screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gives a stored account the profile fields the server keeps (empty), which the older main screen reads back: it keeps the user id only when all are there. */
    public static Map<String, Object> profile(Map<String, Object> user) {
        for (String f : ("linkpeople nickName headImage company address gender user_type viptype viprole downcount otherO otherT"
                + " shangJing shangjingqu rememberPwd UserType tixianZmoney shenfenz creatTime").split(" ")) {
            user.putIfAbsent(f, "");
        }
        return user;
    }

    /** An account the web API knows, as registering stores it. */
    public static Map<String, Object> account(String phone, String password) {
        for (Map<String, Object> known : WebApiStandIn.store().records("user")) {
            if (phone.equals(known.get("phone")) && password.equals(known.get("password"))) {
                return known; // signing in again: registered already
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", phone);
        user.put("account", phone);
        user.put("password", password);
        Map<String, Object> stored = WebApiStandIn.store().insert("user", user);
        stored.putIfAbsent("userId", stored.get("id"));
        return stored;
    }

    /**
     * Logs in through the app's own password login screen and returns the screen it opens
     * (Property.MainFragment).
     */
    public static Activity signIn(String phone, String password) {
        account(phone, password);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.accountnumber, phone);
        type(login, R.id.password, password);
        String before = SaveGetUserInfo.getToken(login, 0); // the last session's token, if any
        shadowOf(login.getApplication()).clearNextStartedActivities(); // earlier screens' starts (e.g. permission requests)
        Screens.click(login.findViewById(R.id.button));
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next = null;
        // The login stores the account's new single-login token while it opens the main screen;
        // the main screen checks that token, so it is opened once the token is stored.
        while ((next == null || SaveGetUserInfo.getToken(login, 0).equals(before))
                && System.currentTimeMillis() < deadline) {
            Screens.settle(50);
            next = shadowOf(login).peekNextStartedActivity();
        }
        assertNotNull("login opened no screen: " + toast(), next);
        Activity main = follow(login, app.garberen.qd.com.newindustry.Property.MainFragment.class);
        // The main screen builds its pages once the account's details come back.
        for (int i = 0; i < 200 && main.findViewById(R.id.go_online) == null; i++) {
            Screens.settle(50);
        }
        return main;
    }
}
