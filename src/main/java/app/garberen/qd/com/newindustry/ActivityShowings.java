/*
 * Lets a user book a viewing of the house passed in as the "houseid" extra. The user enters a
 * name, phone number and SMS code, and picks a time in a TimePickerDialog. The code button checks
 * the phone format, starts a 60-second countdown and runs ver on a worker thread, which requests
 * an SMS and stores the code the server returns in message. The submit button runs validate, which
 * compares the typed code against message, then runs lorunable on a worker thread to send the
 * reservation. Worker threads reach the UI only by posting to handler.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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

/**
 * Implements the dialog's callback interface so the picker reports the chosen time back through
 * positiveListener.
 */
public class ActivityShowings extends Activity implements TimePickerDialog.TimePickerDialogInterface {

    Button btn;// 提交按钮
    String houseid;

    ImageView imgback;

    EditText yuyueren; // 姓名
    EditText yuyuedianhua; // 手机号
    EditText Verification; // 验证码输入框
    Button buttonyz; // 验证码

    /**
     * Written by ver on a worker thread from the reply's "data" field and read by validate on the
     * UI thread; while it is still null, any typed code fails the comparison.
     */
    String message; // 服务器返回的验证码


    MyCount myCount;

    private TextView textView;

    private TimePickerDialog mTimePickerDialog;
    private View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.yuyueback: //返回
                    finish();
                    break;
                case R.id.button:  //提交
                    if (validate() == true) {
                        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                            // Both validation and the network check must pass before the
                            // reservation thread is started; otherwise no request is made.
                            new Thread(lorunable).start();
                        }
                    }
                    break;
                case R.id.yanzhengmabtn: //验证码
                    if (yanzhengma() == true) {
                        if (IsNetWorkAvailable.checkNetWork(getApplicationContext()) == true) {
                            // The countdown starts before the request so the label shows the wait
                            // right away; ver makes the button unclickable once its thread runs.
                            myCount = new MyCount(60000, 1000);
                            myCount.start();
                            new Thread(ver).start();
                        } else {
                            Toast.makeText(getApplicationContext(), "服务器维护", Toast.LENGTH_SHORT).show();
                        }

                    }
                default:
                    break;
            }
        }
    };

    /**
     * Runs off the main thread: reads the form, calls AppServiceImp.Reservations, and on status
     * 200 shows a toast and opens MainActivity; a null result ends the run without any message
     * here.
     */
    private Runnable lorunable = new Runnable() {

        @Override
        public void run() {
            String yuyuedian = yuyuedianhua.getText().toString().trim();
            String houseID = houseid;
            String yuyueYb = yuyueren.getText().toString().trim();
            String yuYueTime = textView.getText().toString().trim();

            String result = new AppServiceImp().Reservations(houseID, yuyueYb, yuYueTime, yuyuedian,
                    getApplicationContext(), handler);
            if (result != null) {
                int k = JsonUtil.tryParseJsonToObjectWithStatus(result, new TryResultObject());
                if (k == 200) {
                    handler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "预约成功!", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so everything posted to it
     * runs on the UI thread; the runnables above read it only when they run, after it is assigned.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showings);
        mTimePickerDialog = new TimePickerDialog(ActivityShowings.this);
        imgback = (ImageView) findViewById(R.id.yuyueback);
        imgback.setOnClickListener(onclick); //返回

        textView = (TextView) findViewById(R.id.yuyueshijian);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mTimePickerDialog.showDateAndTimePickerDialog();
            }
        });

        //初始化
        yuyueren = (EditText) findViewById(R.id.yuyueren);
        yuyuedianhua = (EditText) findViewById(R.id.yueyuephone);
        Verification = (EditText) findViewById(R.id.Verification);
        buttonyz = (Button) findViewById(R.id.yanzhengmabtn);
        buttonyz.setOnClickListener(onclick); //验证码按钮
        btn = (Button) findViewById(R.id.button);
        btn.setOnClickListener(onclick);// 提交


        // Null when the extra is absent; passed unchanged to the reservation call.
        houseid = getIntent().getStringExtra("houseid");

        TextView xieyi = (TextView) findViewById(R.id.xieyi);

        xieyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(),
                        Xieyi.class);
                startActivity(intent);
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    private class MyCount extends CountDownTimer {
        /**
         * Counts down for the given total in steps of the given interval; the code button uses
         * 60000 and 1000.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again, undoing the lock set in ver, once the full
            // countdown has passed.
            buttonyz.setClickable(true);
            buttonyz.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds: with 45300 ms left the label shows 45.
            buttonyz.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }
    }

    /**
     * Checks only the phone number before an SMS is requested. It must be non-empty and match the
     * pattern: a 1, then 3, 4, 5, 7, 8 or 9, then eight more digits. So 13812345678 passes and
     * 16812345678 fails.
     */
    private boolean yanzhengma() {
        String yuyuedian = yuyuedianhua.getText().toString().trim();
        if (yuyuedian.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Pattern pattern = Pattern
                    .compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
            Matcher matcher = pattern.matcher(yuyuedian);
            if (yuyuedian.length() == 11 && matcher.matches()) {
                return true;
            } else {
                Toast.makeText(getApplicationContext(), "手机格式输入不正确", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first problem, showing one toast: phone present,
     * phone format, code present, code equal to message, name present, time present.
     */
    private boolean validate() {

        String yuyuedian = yuyuedianhua.getText().toString().trim();
        String yuyueYB = Verification.getText().toString().trim();
        String yuyueren1 = yuyueren.getText().toString().trim();
        if (yuyuedian.equals("")) {
            Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Pattern pattern = Pattern
                    .compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
            Matcher matcher = pattern.matcher(yuyuedian);
            if (yuyuedian.length() == 11 && matcher.matches()) {
                if (yuyueYB.equals("")) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (!yuyueYB.equals(message)) {
                    Toast.makeText(getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (yuyueren1.equals("")) {
                    Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (textView.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "预约时间不能为空", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    return true;
                }
            } else {
                Toast.makeText(getApplicationContext(), "手机格式不正确", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Requests the SMS code off the main thread; the button is locked by posting to handler so the
     * view change happens on the UI thread.
     */
    private Runnable ver = new Runnable() {

        @Override
        public void run() {
            if (IsNetWorkAvailable.checkNetWork(getApplicationContext()) == true) {
                handler.post(new Runnable() {
                    public void run() {
                        buttonyz.setClickable(false);
                    }
                });
                String yuyuephone = yuyuedianhua.getText().toString().trim();
                String result = new AccountLoginImp().accountSms(yuyuephone, getApplicationContext(), handler);
                if (result != null) {
                    try {
                        JSONObject mjson = new JSONObject(result);
                        // message is taken from "data" before sendVerify judges the reply, so
                        // whatever the server puts there becomes the code validate expects.
                        message = mjson.getString("data");
                        int k = JsonTools.sendVerify(result, getApplicationContext(), handler);
                        // When sendVerify returns 1 the phone field is locked, so the number that
                        // received the code cannot be edited before submitting; any other value
                        // leaves it editable.
                        if (k == 1) {
                            handler.post(new Runnable() {

                                public void run() {
                                    yuyuedianhua.setEnabled(false);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                public void run() {
                                    yuyuedianhua.setEnabled(true);
                                }

                            });
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed as JSON or lacks a "data" field shows the
                        // daily-limit toast.
                        handler.post(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), "同一号码一天发送验证码不能超过5条!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

            }
        }
    };

    @Override
    public void positiveListener() {
        int year = mTimePickerDialog.getYear();
        int month = mTimePickerDialog.getMonth();
        int day = mTimePickerDialog.getDay();
        int hour = mTimePickerDialog.getHour();
        int minute = mTimePickerDialog.getMinute();
        // Values are joined without zero padding, so hour 9 and minute 5 show as 9:5; the month is
        // shown exactly as getMonth returns it.
        textView.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
    }

    /**
     * Cancelling the dialog leaves any previously chosen time unchanged.
     */
    @Override
    public void negativeListener() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not update the button after the activity is
        // gone.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

}
