/*
 * Login screen: once validate confirms both fields are non-empty and a network check passes, it
 * shows a progress dialog and posts the account and password through BaseGetData with OkHttp. A
 * reply carrying a user record starts two independent requests keyed by the user id: addUserToken
 * stores a token through SaveGetUserInfo, while parsed fetches the profile, saves it, opens
 * MainFragment and closes this screen. OkHttp delivers callbacks on background threads, so toasts
 * and dialog dismissal are wrapped in runOnUiThread. The back, forget and register controls share
 * the activity's onClick, which closes the screen or opens ForgetPassword or Register.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AccountLoginImp;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.dataBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout back;
    TextView forget, register;
    Button button;
    private EditText accountnumber, password_edit;
    private RelativeLayout layout;
    private CustomProgress customProgress;
    /**
     * Holder passed to JsonUtil.ObjectWithdata when reading the login reply; the same instance is
     * reused on every login attempt.
     */
    TryResultObject raw = new TryResultObject();
    Handler handler = new Handler();
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            String loname = accountnumber.getText().toString().trim();
            String password = password_edit.getText().toString().trim();

            String model1 = new AccountLoginImp().newLogin(loname, "4", "", "", password, getApplicationContext(), handler);

            if (model1 != null) {

                final List<HashMap<String, String>> data = JsonTools.accountLoginJsonPare2(model1, getApplicationContext(), handler);
                TryResultObject tryResultObject = new TryResultObject();
                final int vindex = JsonUtil.tryParseJsonToObjectWithStatus(model1, tryResultObject);

                if (data != null) {
                    if (vindex == 200) {
                        customProgress.dismiss();
                        addUserToken(data.get(0).get("id"));
                        SaveGetUserInfo.saveUserInfo1(getApplicationContext(), String.valueOf(vindex), loname, null, null
                                , null, data.get(0).get("id"), null, null, null, null, null);
                        Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                        startActivity(intent);
                        finish();

                    } else {
                        customProgress.dismiss();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                customProgress.dismiss();
                                Toast.makeText(getApplicationContext(), "账号或密码错误", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    customProgress.dismiss();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            customProgress.dismiss();
                            Toast.makeText(getApplicationContext(), "请求服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } else {
                customProgress.dismiss();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        customProgress.dismiss();
                        Toast.makeText(getApplicationContext(), "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    };
    /**
     * Shared wrapper used by parsed and addUserToken; the login request itself builds its own
     * BaseGetData.
     */
    private BaseGetData baseGetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must exist before any login reply can reach parsed or addUserToken, both of which use
        // it.
        baseGetData = new BaseGetData();
        back = (RelativeLayout) findViewById(R.id.back);
        forget = (TextView) findViewById(R.id.forget);
        register = (TextView) findViewById(R.id.register);
        button = (Button) findViewById(R.id.button);
        back.setOnClickListener(this);
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        // init runs after button is looked up because init attaches the login listener to it.
        init();
    }

    private void init() {
        accountnumber = (EditText) findViewById(R.id.accountnumber);
        password_edit = (EditText) findViewById(R.id.password);
        layout = (RelativeLayout) findViewById(R.id.activity_login);
        // Touching the background hides the soft keyboard; returning false lets the touch continue
        // through normal handling.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                methodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    //判断网络
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        // The dialog is kept in customProgress so the callbacks below can dismiss
                        // it; each press creates a new dialog and a new request.
                        customProgress = CustomProgress.show(LoginActivity.this, "登录中...", true, null);
                        new BaseGetData().phoneRegister_Verification(
                                accountnumber.getText().toString().trim(), password_edit.getText().toString().trim(),
                                "http://203.0.113.10:9991/api/UserManager/LoginByPassword").enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> {
                                    customProgress.dismiss();
                                    ToastUtil.show(getApplicationContext(), "登录失败");
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The dialog is dismissed for every response before the body is
                                // examined, so every branch below leaves it closed.
                                runOnUiThread(() -> customProgress.dismiss());
                                if (response.isSuccessful()) {
                                    // body().string() reads the whole body and closes the
                                    // response, which is why only the unsuccessful branch calls
                                    // close explicitly.
                                    String msg = response.body().string();
                                    Log.i("Check", "cb= " + msg);
                                    String data = JsonUtil.ObjectWithdata(msg, raw);
                                    // Login continues only when IsEmpty.emp accepts the string
                                    // that ObjectWithdata extracts; otherwise nothing further
                                    // happens and no message appears.
                                    if (IsEmpty.emp(data)) {
                                        Gson gson = new Gson();
                                        dataBean bean = gson.fromJson(msg, dataBean.class);
                                        // A reply whose data object is null is likewise dropped
                                        // without a message.
                                        if (bean.getData() != null) {
                                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "登录成功"));
                                            // Token storage and profile loading are started back
                                            // to back with no ordering between them, so
                                            // MainFragment can open before or after the token is
                                            // saved.
                                            addUserToken(bean.getData().getId());
                                            parsed(bean.getData().getId());
                                        }
                                    }
                                } else {
                                    response.close();
                                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "登录code出现错误"));
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fetches the profile for the logged-in id. A successful reply with a data object saves status
     * "200", the id, phone, account (supplied for two of the fields) and head image, then opens
     * MainFragment. A failed request, an unsuccessful status or an empty reply only shows a toast
     * and keeps the login screen open.
     */
    private void parsed(String id) {
        baseGetData.getUserInfo(id, "http://203.0.113.10:9991/api/UserManager/GetUserManagerById").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取用户资料失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String msg = response.body().string();
                    Log.i("Check", "cb= " + msg);
                    Gson gson = new Gson();
                    dataBean bean = gson.fromJson(msg, dataBean.class);
                    if (bean != null && bean.getData() != null) {
                        SaveGetUserInfo.saveUserInfo(getApplicationContext(), "200",
                                bean.getData().getId(),
                                bean.getData().getPhone(),
                                bean.getData().getAccount(),
                                bean.getData().getAccount(),
                                bean.getData().getHeadImage());
                        //页面跳转
                        startActivity(new Intent(getApplicationContext(), MainFragment.class));
                        // Finishing removes the login screen from the back stack, so pressing Back
                        // in MainFragment does not return here.
                        finish();
                    } else {
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取用户资料失败"));
                    }
                } else {
                    response.close();
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取用户资料失败"));
                }
            }
        });
    }

    /**
     * Requests a token for UserId, with the fixed second argument "1", and saves it with
     * SaveGetUserInfo.saveToken. JsonUtil.hasError returns a string, and only the exact value
     * "false" leads to saving; any other value leaves the stored token unchanged without a
     * message, and only a connection failure shows a toast.
     */
    private void addUserToken(String UserId) {
        baseGetData.QueryLogin(UserId, "1",
                "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_TWOJWT").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read without checking isSuccessful, so error replies also pass
                // through hasError.
                String msg = response.body().string();
                TryResultObject resultObject = new TryResultObject();
                String vindex = JsonUtil.hasError(msg, resultObject);
                if ("false".equals(vindex)) {
                    Gson gson = new Gson();
                    UserInfoBean bean = gson.fromJson(msg, UserInfoBean.class);
                    Log.i("Check", "addUserToken received");
                    SaveGetUserInfo.saveToken(getApplicationContext(), bean.getData().getToken());
                }
            }
        });
    }

    //判断账号密码
    private boolean validate() {
        // Both fields are trimmed first, so input made only of spaces counts as empty. The account
        // is checked before the password, and only the first problem found is reported.
        String loname = accountnumber.getText().toString().trim();
        String password = password_edit.getText().toString().trim();
        if (loname.equals("")) {
            Toast.makeText(getApplicationContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < 1) {
            Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Handles back, forget and register; the login button has its own listener, set in init.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back:
                this.finish();
                break;

            //跳转忘记密码页
            case R.id.forget:
                Intent intent = new Intent(getApplicationContext(), ForgetPassword.class);
                startActivity(intent);
                break;

            //跳转注册
            case R.id.register:
                Intent intent1 = new Intent(getApplicationContext(), Register.class);
                startActivity(intent1);
                break;

        }
    }
}
