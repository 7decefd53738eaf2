package app.garberen.qd.com.newindustry;

import android.app.Activity;

import com.igexin.sdk.PushManager;

import java.util.LinkedList;
import java.util.List;

import app.garberen.qd.com.newindustry.moudle.MyApplication;
import app.garberen.qd.com.newindustry.util.DemoIntentService;
import app.garberen.qd.com.newindustry.util.DemoPushService;

/**
 * The application: MyApplication's set-up, plus the push service start, the list of open screens
 * (every base activity adds itself, so logout can close them all) and the id of the administrator
 * of the current user's organisation, shared between screens.
 */
public class AppPush extends MyApplication {
    private static AppPush instance;
    private final List<Activity> activityList = new LinkedList<>();
    private String adminId;

    /**
     * The running application, set when it is created.
     */
    public static AppPush getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Starts the push service; pushed messages arrive in DemoIntentService.
        PushManager.getInstance().initialize(this, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);
        // The picking screens and their picture lists show images through the picker's loader;
        // most screens only set its limit, so it is set once here.
        com.lzy.imagepicker.ImagePicker.getInstance().setImageLoader(new app.garberen.qd.com.newindustry.moudle.GlideImageLoader());
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open screen, e.g. after logout.
     */
    public void exitAllActivity() {
        for (Activity activity : new LinkedList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }
}
