/*
 * Collects a company name, a contact name, a phone number and an SMS code to enroll in a course,
 * then submits them with the openid and userid passed in by the launching intent. Requesting a
 * code first checks the phone format, starts a 60-second countdown on the code button and runs
 * sendCodeRunnable on a new thread, which stores the code returned by the server in message.
 * Submitting runs validate, which compares the typed code with message, and then runs lorunable on
 * a new thread. Worker threads hand UI updates back through handler, which posts to the main
 * thread, and a 200 status closes the screen.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AccountLoginImp;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**开课报名**/
public class OpenclassApply extends Activity implements View.OnClickListener {
    /**提交信息**/
    Button btn;
    /**获取验证码**/
    Button buttonyz;
    /**单位名称**/
    EditText name;
    /**姓名**/
    EditText people;
    /**电话号码**/
    EditText phonenumber;
    /**验证码**/
    EditText Verification;
    /**返回键**/
    ImageView back;
    /**验证码的值**/
    String message;
    /**
     * A new timer is created on each accepted code request; onDestroy cancels the latest one so
     * its ticks stop changing the button after the screen closes.
     */
    MyCount myCount;

    /**
     * openid and userid arrive as intent extras and are sent unchanged with the enrollment in
     * lorunable.
     */
    String openid;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openclass_apply);
        openid=getIntent().getStringExtra("openid");
        userid=getIntent().getStringExtra("userid");
        initView();
    }

    @Override
    protected void onDestroy() {
        // myCount stays null until a code request has passed the phone and network checks, hence
        // the check.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        name= (EditText) findViewById(R.id.name);
        people= (EditText) findViewById(R.id.people);
        phonenumber= (EditText) findViewById(R.id.phone);
        Verification= (EditText) findViewById(R.id.Verification);
        btn= (Button) findViewById(R.id.button);
        btn.setOnClickListener(this);
        buttonyz= (Button) findViewById(R.id.btnyz);
        buttonyz.setOnClickListener(this);
        back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                this.finish();
                break;
            case R.id.btnyz:
                // A code is requested only when yanzhengma accepts the phone and the network check
                // passes. The countdown starts on the main thread before the request thread, so
                // its ticks begin at once.
                if (yanzhengma()) {
                    if (IsNetWorkAvailable.checkNetWork(OpenclassApply.this
                            .getApplicationContext())) {
                        myCount = new MyCount(60000, 1000);
                        myCount.start();
                        Thread thread =new Thread(sendCodeRunnable);
                        thread.start(); // 线程启动

                    } else {
                        Context ctx = getApplicationContext();
                        Toast.makeText(ctx, "服务器维护", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.button:
                // The enrollment is sent only after validate passes every field check, including
                // the match against the code stored in message.
                if (validate()) {

                    if (IsNetWorkAvailable.checkNetWork(OpenclassApply.this
                            .getApplicationContext())) {
                        Thread thread = new Thread(lorunable);
                        thread.start(); // 线程启动
                    } else {
                        Context ctx = getApplicationContext();
                        Toast.makeText(ctx, "服务器维护", Toast.LENGTH_SHORT).show();
                    }


                }
                break;
        }
    }

    /** 获取验证码前检查手机号 **/
    private boolean yanzhengma() {
        Context context = getApplicationContext();
        String phone = phonenumber.getText().toString().trim();
        // An empty number gets its own toast, separate from a malformed one.
        if (phone.equals("")) {// 电话号码为空时
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();;
            return false;
        }
        // Accepts 11 digits starting with 13, 14, 15, 17, 18 or 19; for example, 13900000000
        // passes, while 12900000000 or a 10-digit number fails.
        String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|"
                + "(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        if (phone.length() != 11 || !m.matches()) {
            Toast.makeText(context, "手机格式输入不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
    /**
     * Drives the code button's label during the 60-second wait. sendCodeRunnable makes the button
     * unclickable, and only onFinish makes it clickable again.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59400 ms left the label shows 59 seconds.
            buttonyz.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }
        @Override
        public void onFinish() {
            buttonyz.setClickable(true);
            buttonyz.setText("获取验证码");
        }
    }
    /** 判读输入信息是否有效 **/
    private boolean validate() {
        Context context = getApplicationContext();
        // 电话号码的判断
        String phone = phonenumber.getText().toString().trim();
        String yzm = Verification.getText().toString().trim();
        String names = name.getText().toString().trim();
        String peoplename = people.getText().toString().trim();
        // The checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty phone, phone format, empty code, code mismatch, empty company name, empty contact
        // name.
        if (phone.equals("")) {// 电话号码为空时
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|"
                + "(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        if (phone.length() != 11 || !m.matches()) {
            Toast.makeText(context, "手机格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (yzm.equals("")) {// 验证码为空时
                Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // message stays null until a code request has returned data, so before that any
                // typed code is rejected as wrong.
                if (yzm.equals(message)) {// 验证码正确
                    if (names.equals("")) {// 单位名为空时
                        Toast.makeText(context, "单位名不能为空", Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        if (peoplename.equals("")) {// 姓名为空时
                            Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {// 验证码错误
                    Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

    }
    /**
     * Runs on a worker thread started by the code button. handler is declared further down, but it
     * is assigned when the activity object is built, before any click can start this runnable.
     */
    private Runnable sendCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (IsNetWorkAvailable.checkNetWork(OpenclassApply.this.getApplicationContext())) {
                String phone = phonenumber.getText().toString().trim();
                // The button is locked through handler because view changes must happen on the
                // main thread. It stays locked until the countdown's onFinish, even if the request
                // fails.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonyz.setClickable(false);
                    }
                });

                // A null result leaves message and the phone field unchanged and shows no message.
                String result = null;
                result = new AccountLoginImp()
                        .accountSms(phone, OpenclassApply.this.getApplicationContext(), handler);
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        // The reply's data field is kept as the expected code. A reply without
                        // that field, or one that is not JSON, throws JSONException and leads to
                        // the toast about the per-number daily limit below.
                        message = jsonObject.getString("data");
                        Integer images = JsonTools.sendVerify(result, OpenclassApply.this.getApplicationContext(), handler);

                        // When JsonTools.sendVerify returns 1, the phone field is locked so the
                        // number cannot change after the code was sent to it; any other value
                        // keeps the field editable.
                        if (images == 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    phonenumber.setEnabled(false);//发送成功,手机号不可修改
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    phonenumber.setEnabled(true);//发送失败,手机号可修改
                                }
                            });
                        }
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
    };
    /**
     * Created with the activity on the main thread, so every Runnable posted to it runs there.
     */
    Handler handler = new Handler();
    /**开课报名**/
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {

            // Reads the form on the worker thread and sends the contact name, company name, phone,
            // openid and userid through AppServiceImp.openapply.
            String name1 = name.getText().toString().trim();
            String people1 = people.getText().toString().trim();
            String phonenumber1 = phonenumber.getText().toString().trim();
            String restult = new AppServiceImp().openapply(openid,people1,name1,phonenumber1,userid,getApplicationContext(),handler);
            if (restult != null) {
                TryResultObject object = new TryResultObject();
                // Only a status of 200 from JsonUtil counts as success: it shows a toast and
                // finishes the activity. Any other status keeps the form open for a retry, and a
                // null response shows no message.
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(restult, object);
                if (status.intValue() == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "提交成功!", Toast.LENGTH_SHORT).show();
                            OpenclassApply.this.finish();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "提交失败请稍后重试!", Toast.LENGTH_SHORT).show();

                        }
                    });

                }
            }
        }
    };
}
