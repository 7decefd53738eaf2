package app.garberen.qd.com.newindustry.util;

import android.content.Context;

import java.util.Map;

import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

/**
 * Login gate for actions that need an account.
 */
public class LoginUtil {

    /**
     * True when the stored loginState is "200". The callers decide what a logged-out user sees (a
     * toast, or the login screen they open themselves).
     */
    public boolean LoginUtil(Context context) {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(context, 0);
        return "200".equals(userinfo.get("loginState"));
    }
}
