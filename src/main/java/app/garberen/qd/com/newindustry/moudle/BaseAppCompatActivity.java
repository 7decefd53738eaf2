/*
 * A base for AppCompat activities. It locks portrait orientation and tracks each instance in
 * AppPush. On creation it checks whether the stored session token still matches the server's
 * token. When they differ, it shows a notice that the account is logged in elsewhere and clears
 * the saved user data. The OK button opens VerificationLogin. Activities are removed from AppPush
 * in onDestroy.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏显示
        AppPush.getInstance().addActivity(this);
        QueryLogin();
    }

    /**
     * 多端登陆
     */
    private void QueryLogin() {
        // The server is queried only when LoginUtil reports a login and IsEmpty.emp accepts the
        // stored user id.
        if (new LoginUtil().LoginUtil(getApplicationContext())) {
            String userId = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
            if (IsEmpty.emp(userId)) {
                new BaseGetData().QueryLogin(userId, "1", "https://webapi-cn.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_TWOJWT").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // JsonUtil.hasError is handed a TryResultObject, and only the string
                        // "false" lets parsing go on.
                        TryResultObject tryObj = new TryResultObject();
                        String str = response.body().string();
                        String error = JsonUtil.hasError(str, tryObj);
                        if ("false".equals(error)) {
                            Gson gson = new Gson();
                            PK_Bean pkBean = gson.fromJson(str, PK_Bean.class);
                            // An empty data array means there is no token to compare, so nothing
                            // happens.
                            if (pkBean.getData().size() > 0) {
                                String ptoken = pkBean.getData().get(0).getPTOKEN();
                                Log.i("Check", "token received");
                                String token = SaveGetUserInfo.getToken(getApplicationContext(), 0);
                                // Only the first entry's PTOKEN is compared with the locally saved
                                // token.
                                if (!ptoken.equals(token)) {
                                    // Dialogs must be built on the UI thread, while this callback
                                    // runs on an OkHttp thread.
                                    BaseAppCompatActivity.this.runOnUiThread(() -> {
                                        new AlertDialog.Builder(BaseAppCompatActivity.this).setIcon(R.mipmap.logoo) //icon
                                                .setTitle("提示")//标题
                                                .setMessage("您的账号已在其他地方登陆")//内容
                                                .setPositiveButton("确定", (dialog, which) -> {
                                                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                                                }).setNegativeButton("", (dialog, which) -> {

                                        }).create().show();
                                    });

                                    // This runs on the callback thread straight after posting the
                                    // dialog, so saved data is cleared whether or not the user
                                    // taps OK.
                                    SaveGetUserInfo.clear1(BaseAppCompatActivity.this);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        AppPush.getInstance().removeActivity(this);
    }
}
