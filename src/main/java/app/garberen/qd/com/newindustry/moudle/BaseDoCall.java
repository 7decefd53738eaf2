/*
 * Starts a phone call to the given number. On Android 6.0 and later it first checks the CALL_PHONE
 * permission and, if that is not granted, shows a toast instead of calling. No permission request
 * is made here, and earlier versions call directly.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.garberen.qd.com.newindustry.util.ToastUtil;

public class BaseDoCall {
    public BaseDoCall() {
    }

    public void docall(Context context, String Phone) {
                /*兼容android6.0以及之后的版本*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int callPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CALL_PHONE);
            if (callPermission != PackageManager.PERMISSION_GRANTED) {

                ToastUtil.show(context, "请授予电话权限，不然无法使用该功能");
            } else {

                callPhone(Phone, context);
            }


        } else {
            //直接调用拨打电话

            callPhone(Phone, context);
        }

    }

    private void callPhone(String Phone, Context context) {
        //直接调用拨打电话
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI dials the number itself rather than opening the dialer.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context passed in is not an
        // activity.
        intent.setData(Uri.parse("tel:" + Phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
