/*
 * Shows a centred privacy-agreement popup over a dimmed window as soon as the activity is created.
 * The popup's four links feed onClick: two open ActivityAgreement with different "xy" values,
 * Cancel leaves to the home screen and ends the process, and Confirm records consent. Consent is
 * stored as isFirstIn = false in shared preferences and announced through a local "SendAction"
 * broadcast before MainFragment is started. The popup reference kept in the field lets onDestroy
 * dismiss it if it is still showing.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.Property.MainFragment;

public class NavigationActivity extends Activity implements View.OnClickListener {

    private PopupWindow popupWindow;
    private LinearLayout thisview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        showPrivacy();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup still attached when the activity is destroyed keeps its window from
        // being leaked.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    //显示隐私协议
    private void showPrivacy() {
        // The returned popup is kept in the field so onClick and onDestroy can dismiss it.
        popupWindow = ThisShowPrivacy();
    }

    public PopupWindow ThisShowPrivacy() {
        final View vPopupWindow = LayoutInflater.from(this).inflate(R.layout.privacy, null);
        TextView tv_cancel_privacy = (TextView) vPopupWindow.findViewById(R.id.Cancel);
        TextView tv_confirm_privacy = (TextView) vPopupWindow.findViewById(R.id.Confirm);
        TextView tv_servicer_privacy = (TextView) vPopupWindow.findViewById(R.id.Service);
        TextView tv_privacy_privacy = (TextView) vPopupWindow.findViewById(R.id.Privacy);
        tv_servicer_privacy.setOnClickListener(this);
        tv_privacy_privacy.setOnClickListener(this);
        tv_cancel_privacy.setOnClickListener(this);
        tv_confirm_privacy.setOnClickListener(this);
        // The final true makes the popup focusable, so it takes key and touch input ahead of the
        // dimmed window behind it.
        PopupWindow popupWindow = new PopupWindow(vPopupWindow, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity only once the popup is really gone, undoing the 0.7 alpha
                // set below.
                if (!popupWindow.isShowing()) {
                    //dismiss的时候恢复背景为加载状态的背景颜色，透明度设为1不透明
                    WindowManager.LayoutParams vlp = getWindow().getAttributes();
                    vlp.alpha = 1f;
                    getWindow().setAttributes(vlp);
                }
            }
        });
        thisview = (LinearLayout) findViewById(R.id.thisView);
        // Showing is posted to the root view so it runs once the view is attached and has a window
        // token; showing straight from onCreate would fail.
        thisview.post(() -> popupWindow.showAtLocation(thisview, Gravity.CENTER, 0, 0));
        popupWindow.setAnimationStyle(R.style.popwin_anim_center);
        // 设置背景颜色变暗
        WindowManager.LayoutParams vlp = getWindow().getAttributes();
        // Dimming is done by lowering the whole activity window's alpha while the popup is open.
        vlp.alpha = 0.7f;
        getWindow().setAttributes(vlp);

        popupWindow.update();
        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Service:
                //服务
                Intent intent_xieyi = new Intent(getApplicationContext(), ActivityAgreement.class);
                // ActivityAgreement receives "xy" = 2 here and 1 for the privacy link, which
                // selects the document shown.
                intent_xieyi.putExtra("xy", 2);
                startActivity(intent_xieyi);

                break;

            case R.id.Privacy:
                //隐私协议
                Intent intent_yinsi = new Intent(getApplicationContext(), ActivityAgreement.class);
                intent_yinsi.putExtra("xy", 1);
                startActivity(intent_yinsi);
                break;

            case R.id.Cancel:
                //取消后退出App
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Starting the home screen first moves the task to the background before
                // System.exit ends the process.
                System.exit(0);

                break;

            case R.id.Confirm:
                //确定
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myActivityName", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstIn", false);
                // commit writes synchronously, so the flag is saved before the broadcast goes out
                // and this activity finishes.
                editor.commit();
                popupWindow.dismiss();
                //发送本地广播告知已同意
                Intent intentAction = new Intent("SendAction");
                intentAction.putExtra("agree","agree");
                // Receivers registered with LocalBroadcastManager for "SendAction" get the "agree"
                // extra; nothing outside the app sees it.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentAction);
                startActivity(new Intent(getApplicationContext(), MainFragment.class));
                finish();

                break;
        }
    }

}
