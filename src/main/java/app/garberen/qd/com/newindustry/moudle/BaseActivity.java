/*
 * A base for plain Activities. It registers each instance with the AppPush singleton on creation
 * and unregisters it on destroy. It also sets the status bar colour, runs a network check and
 * locks the screen to portrait.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.githang.statusbar.StatusBarCompat;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with removal in onDestroy, so AppPush's record holds only
        // live activities.
        AppPush.getInstance().addActivity(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.defaultColor),true);
        IsNetWorkAvailable.checkNetWork(getApplicationContext());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏显示
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppPush.getInstance().removeActivity(this);
    }
}
