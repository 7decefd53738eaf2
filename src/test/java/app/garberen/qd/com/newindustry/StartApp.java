package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WebApiStandIn;

/**
 * The start command (README): runs the manifest's launcher activity under Robolectric, with the
 * web API stand-in up, and prints what it shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        WebApiStandIn.install();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> activity =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Robolectric.buildActivity(activity, main).setup();
        Screens.settle(1000);
        System.out.println(Screens.text());
    }
}
