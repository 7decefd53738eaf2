/*
 * Registers an account by phone number with an SMS code and a password; subclasses change the
 * texts and the reset flag to reuse the same flow. Requesting a code validates the phone, starts a
 * 60-second countdown that locks the code button, and stores the cid the server returns in Cid.
 * Submitting validates all three fields and posts phone, code, Cid, password and reset together.
 * Replies come back on OkHttp threads, and every UI update is posted through runOnUiThread.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.dataBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/****
 * 手机号注册：获取短信验证码，设置密码后注册(LoginAndRegiser)
 * ForgetPassword 用同一流程重设密码
 */
public class Register extends BaseActivity implements View.OnClickListener {

    protected EditText phonenumber, Verification, password;
    protected Button buttonyz, button;
    /**
     * Filled only by a successful code request; until then submit sends it empty.
     */
    private String Cid = "";
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((TextView) findViewById(R.id.title)).setText(titleText());
        findViewById(R.id.back).setOnClickListener(this);
        phonenumber = (EditText) findViewById(R.id.phone);
        Verification = (EditText) findViewById(R.id.Verification);
        password = (EditText) findViewById(R.id.password);
        buttonyz = (Button) findViewById(R.id.yanzhengmabtn);
        button = (Button) findViewById(R.id.button);
        // Like the title, the button is labelled by titleText, so one override relabels both.
        button.setText(titleText());
        buttonyz.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    protected String titleText() {
        return "注册";
    }

    protected String doneText() {
        return "注册成功";
    }

    /** "1" when the form resets the password of an account that must exist already. */
    protected String reset() {
        return "0";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            //请求验证码
            case R.id.yanzhengmabtn:
                if (isPhone() && IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                    // The countdown starts as soon as the request is sent, not when it succeeds,
                    // so the button stays locked for 60 seconds even if the code request fails.
                    myCount = new MyCount(60000, 1000);
                    myCount.start();
                    new BaseGetData().phoneRegister_Verification(phone(), "http://203.0.113.10:9991/api/User/PostVerify")
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取验证码失败"));
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String str = response.body().string();
                                    dataBean b = null;
                                    // A body that is not valid JSON leaves b null and falls
                                    // through to the failure toast instead of ending the callback
                                    // with an exception.
                                    try {
                                        b = new Gson().fromJson(str, dataBean.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Success needs an HTTP 2xx response, a parsed body and a data
                                    // object. Only then is Cid replaced, so a failed retry keeps
                                    // the earlier cid.
                                    if (response.isSuccessful() && b != null && b.getData() != null) {
                                        Cid = b.getData().getCid();
                                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取验证码成功"));
                                    } else {
                                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取验证码失败"));
                                    }
                                }
                            });
                }
                break;
            case R.id.button:
                if (validate() && IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                    submit();
                }
                break;
        }
    }

    //手机号、验证码、密码一起提交，账号不存在时注册，存在时更新密码
    private void submit() {
        BaseGetData.form("http://203.0.113.10:9991/api/UserManager/LoginAndRegiser",
                "phone", phone(),
                "code", Verification.getText().toString().trim(),
                "cid", Cid,
                "password", password.getText().toString().trim(),
                "reset", reset()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                TryResultObject raw = new TryResultObject();
                // Status and message are parsed separately from the same body, each into its own
                // TryResultObject.
                int status = JsonUtil.tryParseJsonToObjectWithStatus(str, raw);
                String message = JsonUtil.tryParseJsonToObjectWithMessage(str, new TryResultObject());
                runOnUiThread(() -> {
                    if (status == 200) {
                        ToastUtil.show(getApplicationContext(), doneText());
                        finish();
                    } else {
                        // The server's message is preferred; an empty or missing one falls back to
                        // a generic failure text.
                        ToastUtil.show(getApplicationContext(), message == null || "".equals(message) ? "提交失败" : message);
                    }
                });
            }
        });
    }

    private String phone() {
        return phonenumber.getText().toString().trim();
    }

    private boolean isPhone() {
        String mobile = phone();
        if (mobile.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Accepts 11 digits: a leading 1, a second digit of 3, 4, 5, 7, 8 or 9, then eight more.
        // For example, 13912345678 passes, 16912345678 fails on its second digit, and 10-digit
        // input fails on length.
        if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", mobile)) {
            Toast.makeText(getApplicationContext(), "手机格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order phone, code, password and stop at the first failure, so each tap
     * shows at most one toast.
     */
    private boolean validate() {
        if (!isPhone()) {
            return false;
        }
        if (Verification.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The password is trimmed before the length check, so spaces alone count as empty.
        if (password.getText().toString().trim().length() < 1) {
            Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //获取验证码里的倒计时
    private class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The button is locked when the timer is built, before start, so a second tap cannot
            // begin another countdown.
            buttonyz.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds; for example, 59400 ms left shows 59.
            buttonyz.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            buttonyz.setClickable(true);
            buttonyz.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating the button after the screen is gone; myCount is
        // null if no code was ever requested.
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
