package app.garberen.qd.com.newindustry.util;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

/**
 * Login gate for actions that need an account.
 */
public class LoginUtil {

    /**
     * True when the stored loginState is "200". Otherwise the login screen is opened (from any
     * context, hence a new task) and false is returned, so the caller does nothing more.
     */
    public boolean LoginUtil(Context context) {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(context, 0);
        if ("200".equals(userinfo.get("loginState"))) {
            return true;
        }
        Intent intent = new Intent(context, VerificationLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
