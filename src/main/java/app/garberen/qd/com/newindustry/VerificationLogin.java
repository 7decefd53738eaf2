/*
 * Signs a user in either with a phone number and SMS code or through WeChat or QQ authorization
 * via the Umeng SDK, then stores the user's data and a token and opens MainFragment. The code
 * button starts a 60-second countdown and requests a code; the server's Cid from that reply is
 * kept in a field. The login button sends phone, typed code and that Cid over OkHttp, and on
 * success both addUserToken and parsed run, and parsed saves the profile and switches screens. If
 * the launching intent carries a TKcode extra, login goes through the TKcodelogin worker thread
 * instead. Third-party taps set state and phone, and then authListener starts lorunable, which may
 * ask for a phone to bind and rerun itself. Fields such as phone, state and Cid are shared between
 * the UI thread, OkHttp callbacks and these worker threads.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/****
 * 手机验证码登录页面，另支持QQ、微信登录
 */
public class VerificationLogin extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    private Button btn, buttonyz;
    private EditText phonenumber, Verification;
    private ProgressDialog dialog;

    private TextView Passwordlanding;
    private ImageView qq, wechat;
    /**
     * Time in milliseconds of the last login tap that got past the 2000 ms guard in onClick.
     */
    private long lastClickTime = 0;
    /**
     * Countdown for the code button; a new one is created on each code request and cancelled in
     * onDestroy.
     */
    private MyCount myCount;

    /**
     * Used only for the code request; login, token and profile calls go through the separate
     * baseGetData instance.
     */
    BaseGetData dataRequester = new BaseGetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_login);
        init();
    }

    /**
     * Binds the views, routes every click to onClick, and reads the TKcode extra that selects the
     * login path.
     */
    private void init() {
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        phonenumber = (EditText) findViewById(R.id.phone);
        // The field gets focus first so that showSoftInput has a focused target for the implicit
        // keyboard request.
        phonenumber.requestFocus();
        //自动弹出键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(phonenumber, InputMethodManager.SHOW_IMPLICIT);
        Verification = (EditText) findViewById(R.id.Verification);
        btn = (Button) findViewById(R.id.button);
        btn.setOnClickListener(this);
        buttonyz = (Button) findViewById(R.id.yanzhengmabtn);
        buttonyz.setOnClickListener(this);
        Passwordlanding = (TextView) findViewById(R.id.Passwordlanding);
        Passwordlanding.setOnClickListener(this);

        wechat = (ImageView) findViewById(R.id.wechatlogin);
        qq = (ImageView) findViewById(R.id.qqlogin);
        wechat.setOnClickListener(this);
        qq.setOnClickListener(this);

        // Null when the intent has no such extra; any non-null value makes the login button run
        // TKcodelogin instead of the SMS request.
        TKcode = this.getIntent().getStringExtra("TKcode");
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                // Back opens MainFragment with a new intent rather than finishing this screen.
                intent = new Intent(getApplicationContext(), MainFragment.class);
                startActivity(intent);
                break;
            case R.id.Passwordlanding:
                intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.button:
                // Taps are debounced: with the last accepted tap at 10000, a tap at 11500 is
                // ignored (1500 ≤ 2000) and one at 12100 is accepted. The time is recorded even if
                // validation then fails.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 2000) {
                    lastClickTime = currentTime;
                    if (validate()) {
                        // The TKcode path skips the network check that the SMS path does.
                        if (TKcode != null) {
                            new Thread(TKcodelogin).start();
                        } else if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                            // Sends the trimmed phone, the typed code and the Cid saved by the
                            // last successful code request; Cid is still null if no code was
                            // obtained in this activity instance.
                            baseGetData.phoneRegister_Verification(phonenumber.getText().toString().trim(), Verification.getText().toString().trim(), Cid, "http://203.0.113.10:9991/api/UserManager/LoginAndRegiser")
                                    .enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "登录失败"));
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            if (response.isSuccessful()) {
                                                // The body can be read only once, so it is kept in
                                                // str and parsed again below.
                                                String str = response.body().string();
                                                Log.i("Check", "cb= " + str);
                                                String data = JsonUtil.ObjectWithdata(str, raw);
                                                // When the check on the extracted data passes, the
                                                // full body is parsed as dataBean and its id drives
                                                // the token and profile requests.
                                                if (IsEmpty.emp(data)) {
                                                    dataBean b = new Gson().fromJson(str, dataBean.class);
                                                    if (b.getData() != null) {
                                                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "登录成功"));
                                                        // The token and profile requests run in parallel
                                                        // with no ordering; only parsed switches screens, so
                                                        // the token may be saved after MainFragment has
                                                        // opened.
                                                        addUserToken(b.getData().getId());
                                                        //获取用户资料
                                                        parsed(b.getData().getId());
                                                    }
                                                } else {
                                                    // The server message is shown; an empty message
                                                    // falls back to the generic login-failed text.
                                                    String msg = JsonUtil.tryParseJsonToObjectWithMessage(str, raw);
                                                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "".equals(msg) ? "登录失败" : msg));
                                                }
                                            } else {
                                                // The body is not read on this branch, so the
                                                // response is closed explicitly to release the
                                                // connection.
                                                response.close();
                                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "登录code出现错误"));
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
            //请求验证码
            case R.id.yanzhengmabtn:
                if (yanzhengma()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        // 60000 ms with 1000 ms ticks gives about 60 updates; it starts before the
                        // request, so the button stays locked even if the request fails.
                        myCount = new MyCount(60000, 1000);
                        myCount.start();
                        dataRequester.phoneRegister_Verification(phonenumber.getText().toString().trim(), "http://203.0.113.10:9991/api/User/PostVerify")
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取验证码失败"));
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        if (response.isSuccessful()) {
                                            String str = response.body().string();
                                            Log.i("Check", "cb received");
                                            dataBean b = new Gson().fromJson(str, dataBean.class);
                                            if (b != null && b.getData() != null) {
                                                // Saved for the later login request; written on the
                                                // OkHttp thread and read on the UI thread when login
                                                // is tapped.
                                                Cid = b.getData().getCid();
                                                Log.i("Check", "Cid= " + Cid);
                                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取验证码成功"));
                                            } else {
                                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取验证码失败"));
                                            }
                                        } else {
                                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "code出现错误"));
                                        }
                                    }
                                });

                    } else {
                        Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.wechatlogin:
                // Authorization starts only while no unionid is stored; once authListener saves a
                // non-null unionid, further WeChat taps do nothing in this activity.
                if (wxIdentifier == null) {
                    // state "3" marks WeChat and "2" marks QQ for newLogin, and phone is reset to
                    // "0" so the first newLogin call does not send the typed number.
                    state = "3";
                    phone = "0";
                    UMShareConfig config = new UMShareConfig();
                    // Asks Umeng to run authorization before it returns user info, so the map in
                    // onComplete comes from a fresh authorization.
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.qqlogin:
                if (QQIdentifier == null) {
                    state = "2";
                    phone = "0";
                    // QQ uses doOauthVerify rather than getPlatformInfo, so onComplete receives
                    // the OAuth result map for QQ.
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户Token
     */
    final void addUserToken(String UserId) {
        // Sends the user id with "1" and saves the returned token only when JsonUtil.hasError
        // yields the string "false"; any other result is dropped without a message. It is called
        // from OkHttp callbacks and from the lorunable worker thread.
        baseGetData.QueryLogin(UserId, "1", "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_TWOJWT").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read without checking isSuccessful, so error replies also go to
                // hasError.
                String body = response.body().string();
                //处理请求到的token
                String ifNoError = JsonUtil.hasError(body, new TryResultObject());
                if ("false".equals(ifNoError)) {
                    Gson gson = new Gson();
                    UserInfoBean b = gson.fromJson(body, UserInfoBean.class);
                    Log.i("Check", "addUserToken received");
                    SaveGetUserInfo.saveToken(getApplicationContext(), b.getData().getToken());
                }
            }
        });
    }

    /**
     * Fetches the profile for the given id. On success it saves it with code "200", opens
     * MainFragment and finishes this screen; every failure path only shows a toast.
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
                    String str = response.body().string();
                    Log.i("Check", "cb= " + str);
                    dataBean b = new Gson().fromJson(str, dataBean.class);
                    if (b != null && b.getData() != null) {
                        // The account value is passed in two argument positions of saveUserInfo.
                        SaveGetUserInfo.saveUserInfo(getApplicationContext(), "200", b.getData().getId(), b.getData().getPhone(),
                                b.getData().getAccount(), b.getData().getAccount(), b.getData().getHeadImage());
                        startActivity(new Intent(getApplicationContext(), MainFragment.class));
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

    //友盟第三方授权回调
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Shows the progress dialog through SocializeUtils, whose safe helpers are also used
            // to close it in every other callback.
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Copies unionid, openid, name and iconurl from the map whatever the platform, so a
            // key the platform did not return becomes null, then starts lorunable on a new thread.
            SocializeUtils.safeCloseDialog(dialog);
            if (data != null) {
                Log.i("Check", "WXloginData received");
                wxIdentifier = data.get("unionid");
                QQIdentifier = data.get("openid");
                name = data.get("name");
                iconurl = data.get("iconurl");
                new Thread(lorunable).start();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // Shows the Throwable's message to the user.
            Toast.makeText(getApplicationContext(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * 把授权页面返回的结果交给友盟处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the authorization activity's result forwarded here to deliver it to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set by validate, reset to "0" by the third-party taps, replaced by the bind dialog, and read
     * by lorunable and TKcodelogin.
     */
    String phone;
    private String message;
    String name = "";
    String iconurl = "";
    String state;
    String wxIdentifier;
    String QQIdentifier;
    String Cid;
    /**
     * Shared result holder for the JsonUtil calls in the SMS login callback.
     */
    TryResultObject raw = new TryResultObject();
    /**
     * Created during field initialization on the main thread, so posted runnables run on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Disables the code button, asks accountSms for a code, and reads the "data" string into
     * message. A sendVerify status of 1 locks the phone field, and any other status unlocks it. A
     * JSONException, including a missing "data" key, shows the daily-limit toast.
     */
    private Runnable sendCodeTask = new Runnable() {
        @Override
        public void run() {
            boolean flag = IsNetWorkAvailable.checkNetWork(getApplicationContext());
            if (flag) {
                buttonyz.setClickable(false);
                String realPhone = phonenumber.getText().toString().trim();
                AccountLoginImp imp = new AccountLoginImp();
                String sendResult = imp.accountSms(realPhone, getApplicationContext(), handler);
                if (sendResult != null) {
                    try {
                        JSONObject json = new JSONObject(sendResult);
                        message = json.getString("data");
                        Integer sendStatus = JsonTools.sendVerify(sendResult, getApplicationContext(), handler);
                        if (sendStatus == 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    phonenumber.setEnabled(false);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    phonenumber.setEnabled(true);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "同一号码一天发送验证码不能超过5条!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    //获取验证码里的倒计时
    private class MyCount extends CountDownTimer {
        /**
         * The button is disabled as soon as the timer is built, and only onFinish enables it
         * again.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            buttonyz.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59999 ms left shows 59 seconds, 58999 shows 58.
            buttonyz.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            buttonyz.setClickable(true);
            buttonyz.setText("获取验证码");
        }
    }

    //验证手机号是否正确
    private boolean validate() {
        phone = phonenumber.getText().toString().trim();
        String yanzhengma = Verification.getText().toString().trim();
        if (phone.equals("")) {
            Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Requires 1, then one of 3, 4, 5, 7, 8 or 9, then 8 digits: "13812345678" matches, while
        // "16612345678" fails at the second digit.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        if (phone.length() != 11 || !m.matches()) {
            Toast.makeText(getApplicationContext(), "手机格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (yanzhengma.equals("")) {
                Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }

    //验证手机号 比较简单的验证
    private boolean yanzhengma() {
        String mobile = phonenumber.getText().toString().trim();
        if (mobile.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobile);
        if (mobile.length() != 11 || !m.matches()) {
            Toast.makeText(getApplicationContext(), "手机格式输入不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Intent extra read in init; TKcodelogin uses it as the verification code.
     */
    private String TKcode;

    /**
     * Logs in with the typed phone and TKcode. Any status other than 200 shows the phone-exists
     * toast. On 200 it parses a map, saves its "code" and "id" with the phone stored by validate,
     * and opens MainFragment.
     */
    private Runnable TKcodelogin = new Runnable() {
        @Override
        public void run() {
            AccountLoginImp imp = new AccountLoginImp();
            String realPhone = phonenumber.getText().toString().trim();
            String yanzhengma = TKcode;
            String loginResult = imp.TKcodelogin(realPhone, yanzhengma, getApplicationContext(), handler);
            TryResultObject responseRR = new TryResultObject();
            Integer statusCode = JsonUtil.tryParseJsonToObjectWithStatus(loginResult, responseRR);
            //返回的状态码
            if (statusCode != 200) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "手机号已存在", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                HashMap<String, String> UserInfo = JsonTools.accountLoginJsonPare3(loginResult, getApplicationContext(), handler);
                if (UserInfo != null) {
                    SaveGetUserInfo.saveUserInfo1(getApplicationContext(), UserInfo.get("code"), phone, null, null, null,
                            UserInfo.get("id"), null, null, null, null, null);
                    Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    /**
     * Used for login, token, profile and registration calls; the code request uses dataRequester
     * instead.
     */
    BaseGetData baseGetData = new BaseGetData();
    //第三方登录请求
    Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            AccountLoginImp imp = new AccountLoginImp();
            // Sends the current phone, the platform state and both identifiers; the last string
            // argument is always empty here.
            String info = imp.newLogin(phone, state, wxIdentifier, QQIdentifier, "",
                    getApplicationContext(), handler);
            TryResultObject responseRR = new TryResultObject();
            Integer statusCode = JsonUtil.tryParseJsonToObjectWithStatus(info, responseRR);
            if (info != null) {
                // Status 100 opens a phone-binding dialog on the UI thread. OK with an
                // 11-character entry stores it in phone and reruns lorunable, which now sends that
                // number. Any other length, such as 10 characters, shows a toast and finishes the
                // activity.
                if (statusCode == 100) {//未绑定手机，弹出绑定手机号对话框
                    handler.post(() -> {
                        final EditText editText = new EditText(VerificationLogin.this);
                        AlertDialog.Builder inputDialog = new AlertDialog.Builder(VerificationLogin.this);
                        inputDialog.setTitle("请绑定手机号").setView(editText);
                        inputDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        phone = editText.getText().toString().trim();
                                        // Only emptiness and length are checked here, not the
                                        // number pattern used by validate.
                                        if (!phone.equals("") && phone.length() == 11)  {
                                            new Thread(lorunable).start();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "手机格式输入不正确", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }
                                }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel removes the WeChat authorization, even after a QQ
                                        // login, and closes this screen.
                                        UMShareAPI.get(VerificationLogin.this).deleteOauth(VerificationLogin.this, SHARE_MEDIA.WEIXIN, authListener);
                                        finish();
                                    }
                                }).show();
                    });
                } else if (statusCode == 200) {
                    String message = JsonUtil.tryParseJsonToObjectWithMessage(info, responseRR);
                    // The message "注册成功" takes the new-user path, which also calls RegisterData
                    // with the id; any other message takes the existing-user branch below.
                    if (message.equals("注册成功")) { //新注册的用户
                        if ((state.equals("2")) || (state.equals("3"))) {//第三方登录
                            // The list parser is used and its first entry's id is taken; an empty
                            // list does nothing and shows no message.
                            List<HashMap<String, String>> UserInfo = JsonTools.accountLoginJsonPare2(info, getApplicationContext(), handler);
                            if (UserInfo != null) {
                                if (UserInfo.size() > 0) {
                                    addUserToken(UserInfo.get(0).get("id"));
                                    SaveGetUserInfo.saveUserInfo1(getApplicationContext(), "200", phone, name, iconurl, null,
                                            UserInfo.get(0).get("id"), null, null, null, null, null);
                                    UMShareAPI.get(VerificationLogin.this).deleteOauth(VerificationLogin.this, SHARE_MEDIA.WEIXIN, authListener);
                                    baseGetData.RegisterData(UserInfo.get(0).get("id"));
                                    Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {//常规登录
                            // When state is neither "2" nor "3", a single map is parsed instead,
                            // and name and icon are not saved.
                            HashMap<String, String> today = JsonTools.accountLoginJsonPare1(info, getApplicationContext(), handler);
                            if (today != null) {
                                addUserToken(today.get("id"));
                                SaveGetUserInfo.saveUserInfo1(getApplicationContext(), "200", phone, null, null, null,
                                        today.get("id"), null, null, null, null, null);
                                UMShareAPI.get(VerificationLogin.this).deleteOauth(VerificationLogin.this, SHARE_MEDIA.WEIXIN, authListener);
                                baseGetData.RegisterData(today.get("id"));
                                Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        // Returning user: the profile is saved with the name in both name
                        // positions, and RegisterData is not called.
                        List<HashMap<String, String>> UserInfo = JsonTools.accountLoginJsonPare2(info, getApplicationContext(), handler);
                        if (UserInfo != null) {
                            if (UserInfo.size() > 0) {
                                addUserToken(UserInfo.get(0).get("id"));
                                SaveGetUserInfo.saveUserInfo(getApplicationContext(), "200", UserInfo.get(0).get("id"), phone, name, name, iconurl);
                                UMShareAPI.get(VerificationLogin.this).deleteOauth(VerificationLogin.this, SHARE_MEDIA.WEIXIN, authListener);
                                Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // The toast appears only when the parser returns null; an empty list
                            // passes silently.
                            handler.post(() -> Toast.makeText(getApplicationContext(), "请求服务器失败，请稍后重试", Toast.LENGTH_SHORT).show());
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing, so this activity stays on
        // its task; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
