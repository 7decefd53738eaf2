package app.garberen.qd.com.newindustry.Interface;

import android.content.Context;
import android.os.Handler;

import app.garberen.qd.com.newindustry.moudle.BaseGetData;

/**
 * Account calls made on worker threads: login (password, or third-party identifiers by state),
 * the SMS code and the code login of the 推客 flow. Each returns the reply's text, null when the
 * request failed.
 */
public class AccountLoginImp {

    /** state names the way in (2 QQ, 3 WeChat, others phone/password); the reply's code is 100 when the account has no phone yet. */
    public String newLogin(String phone, String state, String wxIdentifier, String qqIdentifier, String password,
                           Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(AppServiceImp.HOST + "/api/Account/Login", "phone", phone,
                "state", state, "wxIdentifier", wxIdentifier, "QQIdentifier", qqIdentifier, "password", password));
    }

    /** Asks for an SMS code; the reply's status is 1 and its data the code when it was sent. */
    public String accountSms(String phone, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(AppServiceImp.HOST + "/api/Account/SendSms", "phone", phone));
    }

    public String TKcodelogin(String phone, String code, Context context, Handler handler) {
        return BaseGetData.text(BaseGetData.form(AppServiceImp.HOST + "/api/Account/TKcodeLogin", "phone", phone,
                "code", code));
    }
}
