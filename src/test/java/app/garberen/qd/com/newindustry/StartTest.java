/*
 * Drives the first-run flow of NavigationActivity. The test waits for the privacy popup by its
 * text, finds the popup's buttons across every window with popup, and checks each click against
 * what the app stores, broadcasts and starts. consentOpensTheMainScreen registers its receiver
 * before launching, so the receiver is already listening when the confirm click sends its
 * broadcast. eachLinkShowsItsAgreement first collects the two intents the links start, then opens
 * each one in ActivityAgreement.
 */
package app.garberen.qd.com.newindustry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.garberen.qd.com.newindustry.Property.MainFragment;

/** The start job: the privacy popup, its agreements, and consent that opens the main screen. */
public class StartTest extends AppTest {
    @Test
    public void consentOpensTheMainScreen() {
        // The receiver below fills this list. If no SendAction broadcast arrived, heard.get(0)
        // throws IndexOutOfBoundsException and the test fails.
        final List<String> heard = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("agree"));
            }
        }, new IntentFilter("SendAction"));
        NavigationActivity start = launch(NavigationActivity.class);
        String shown = Screens.waitFor("隐私政策");

        Screens.click(popup(R.id.Confirm));

        // This lookup defaults the first-run flag to true, so reading false means the confirm
        // click wrote it.
        assertFalse(app.getSharedPreferences("myActivityName", Activity.MODE_PRIVATE).getBoolean("isFirstIn", true));
        assertEquals("agree", heard.get(0));
        MainFragment main = follow(start, MainFragment.class);
        // The start screen is expected to finish once it hands over to the main screen.
        assertTrue(start.isFinishing());
        // shown, the popup text captured earlier, serves as the failure message.
        assertTrue(shown, main.findViewById(R.id.vp_container) != null);
    }

    @Test
    public void eachLinkShowsItsAgreement() {
        NavigationActivity start = launch(NavigationActivity.class);
        Screens.waitFor("服务协议");
        Screens.click(popup(R.id.Service));
        Intent service = started(start);
        Screens.click(popup(R.id.Privacy));
        Intent privacy = started(start);
        // The xy extra tells the agreement screen which text to show: 2 for the service link and 1
        // for the privacy link. A missing extra reads as the default 0.
        assertEquals(2, service.getIntExtra("xy", 0));
        assertEquals(1, privacy.getIntExtra("xy", 0));

        ActivityAgreement shown = launch(ActivityAgreement.class, service);
        assertTrue(Screens.text().contains(shown.getString(R.string.agreement_service_title)));
        shown = launch(ActivityAgreement.class, privacy);
        assertTrue(Screens.text().contains(shown.getString(R.string.agreement_privacy_title)));
    }

    /**
     * Returns the first view with the id, searching the windows in Screens.windows() order,
     * dialogs included. Unlike AccountTest.shown, it does not check visibility, and a missing id
     * fails with only the numeric id.
     */
    private static TextView popup(int id) {
        for (android.view.View root : Screens.windows()) {
            android.view.View view = root.findViewById(id);
            if (view != null) {
                return (TextView) view;
            }
        }
        throw new AssertionError("not shown: " + id);
    }
}
