/*
 * Collects an application form, verifies the phone number with an SMS code, and submits the form
 * to the server. The code button checks the phone format, starts a 60-second MyCount countdown
 * that locks the button, and runs ver on a new thread; ver stores the code the server returns in
 * message. The submit button runs validate, which compares the typed code with message, and then
 * runs lorunable on another thread to post the form together with the address, proid and disid
 * extras read in onCreate. Both worker threads post their UI changes through handler.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class Onlineapplication extends Activity implements View.OnClickListener {
    ImageView back;
    EditText name, people, phonenumber, Verification, demand;
    LinearLayout layout;
    MyCount myCount;
    Button btn, buttonyz;
    String address;
    String proid;
    String disid;
    /**
     * These start as empty strings and are passed unchanged to the submission in lorunable, along
     * with cityid.
     */
    String type = "";// 获取类型
    String hangye = "";// 获取行业Id
    String wenjian = "";
    String wenzhangid = "";
    String cityid = "";
    /**
     * Filled by ver from the "data" field of the SMS reply. validate requires the typed code to
     * equal it, so submission cannot pass until a code reply has arrived.
     */
    String message;// 跟服务器存放的验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineapplication);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView xieyi = (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        address = getIntent().getStringExtra("address");// 获取区域adres
        proid = getIntent().getStringExtra("proid");
        disid = getIntent().getStringExtra("disid");
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop writing to buttonyz once the activity is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化页面控件
     */
    private void init() {
        layout = (LinearLayout) findViewById(R.id.activity_onlineapplication);
        // Touching the background hides the soft keyboard. Returning false leaves the touch
        // unconsumed, so other handlers still receive it.
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                        0);
                return false;
            }
        });
        name = (EditText) findViewById(R.id.name);
        people = (EditText) findViewById(R.id.people);
        phonenumber = (EditText) findViewById(R.id.phone);
        Verification = (EditText) findViewById(R.id.Verification);
        demand = (EditText) findViewById(R.id.demand);
        btn = (Button) findViewById(R.id.button);
        btn.setOnClickListener(this);
        buttonyz = (Button) findViewById(R.id.btnyz);
        buttonyz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.btnyz:
                if (yanzhengma()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        // Any running countdown is cancelled before a new one starts, so two
                        // timers never update the button label at once. 60000 ms at 1000 ms
                        // intervals gives about one tick per second.
                        if (myCount != null) {
                            myCount.cancel();
                        }
                        myCount = new MyCount(60000, 1000);
                        myCount.start();
                        // The button stays unclickable until MyCount.onFinish enables it again.
                        buttonyz.setClickable(false);
                        new Thread(ver).start();// 开启线程，发送验证码
                    } else {
                        Toast.makeText(getApplicationContext(), "服务器维护",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.button:
                if (validate()) {
                    // With no network, no thread starts and the maintenance toast is shown
                    // instead.
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        new Thread(lorunable).start();// 开启一个线程，发送请求
                    } else {
                        Toast.makeText(getApplicationContext(), "服务器维护",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            default:
                break;
        }
    }

    /**
     * 提交申请
     */
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            // Runs off the main thread. It reads the form, calls appServiceImp.Onlineapplication
            // and parses the status with JsonUtil, and posts toasts through handler because views
            // must change on the UI thread.
            String username = name.getText().toString().trim();
            String peoplename = people.getText().toString().trim();
            String Phone = phonenumber.getText().toString().trim();
            String Demand = demand.getText().toString().trim();
            // 将提交的返回值转换
            AppServiceImp appServiceImp = new AppServiceImp();
            String str = appServiceImp.Onlineapplication(type, hangye, wenjian,
                    username, Phone, peoplename, Demand, wenzhangid, address,
                    proid, cityid, disid, getApplicationContext(), handler);
            // A null reply shows nothing. A status of 200 shows success and closes the activity;
            // any other status shows a failure toast.
            if (str != null) {
                TryResultObject raw = new TryResultObject();
                Integer jo = JsonUtil.tryParseJsonToObjectWithStatus(str, raw);
                if (jo == 200) {
                    handler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "提交成功!",
                                    Toast.LENGTH_SHORT).show();
                            Onlineapplication.this.finish();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "提交失败!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };
    /**
     * Created when the activity is created on the main thread, so runnables that the worker
     * threads post to it run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * 验证码发送
     */
    private Runnable ver = new Runnable() {
        @Override
        public void run() {
            // Checks the network again inside the thread; without a connection the thread ends
            // with no feedback.
            if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                String Phone = phonenumber.getText().toString().trim();
                // 调用服务器发送验证码
                AccountLoginImp al = new AccountLoginImp();
                String jsonDataResult = al.accountSms(Phone,
                        getApplicationContext(), handler);
                if (jsonDataResult != null) {
                    JSONObject object;
                    try {
                        object = new JSONObject(jsonDataResult);
                        // The code is stored before the status check, so message is set even when
                        // sendVerify returns a status other than 1. Invalid JSON or a reply with
                        // no "data" field throws JSONException, and the catch shows the
                        // daily-limit toast.
                        message = object.getString("data");
                        Integer status = JsonTools.sendVerify(jsonDataResult,
                                getApplicationContext(), handler);
                        // Status 1 disables the phone field so the number cannot change after a
                        // code is sent; any other status enables it again.
                        if (status == 1) {
                            handler.post(new Runnable() {
                                public void run() {
                                    phonenumber.setEnabled(false);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                public void run() {
                                    phonenumber.setEnabled(true);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        handler.post(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(),
                                        "同一号码一天发送验证码不能超过5条!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * 验证提交条件
     */
    private boolean validate() {
        // Checks run in this order: empty phone, phone format, empty code, a code that differs
        // from message, empty unit name, then empty person name. The first failure shows its toast
        // and returns false.
        String Phone = phonenumber.getText().toString().trim();
        String Veri = Verification.getText().toString().trim();
        String username = name.getText().toString().trim();
        String peoplename = people.getText().toString().trim();
        if (Phone.equals("")) {
            Toast.makeText(getApplicationContext(), "手机号不能为空",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {// 先判断手机格式 再判断验证码
            // Accepts 11 digits: a 1, then a 3, 4, 5, 7, 8 or 9, then eight more digits. For
            // example, 13912345678 matches and 16012345678 does not.
            String REGEX_MOBILE = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
            Pattern p;
            Matcher m;
            p = Pattern.compile(REGEX_MOBILE);
            m = p.matcher(Phone);
            if (Phone.length() == 11 && m.matches()) {
                if (Veri.equals("")) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空",
                            Toast.LENGTH_SHORT).show();
                    return false;
                } else if (!Veri.equals(message)) {
                    Toast.makeText(getApplicationContext(), "验证码错误",
                            Toast.LENGTH_SHORT).show();
                    return false;
                } else if (username.equals("")) {// 验证完验证码之后 再判断下面所有是否为空
                    Toast.makeText(getApplicationContext(), "单位名不能为空",
                            Toast.LENGTH_SHORT).show();
                    return false;
                } else if (peoplename.equals("")) {
                    Toast.makeText(getApplicationContext(), "姓名不能为空",
                            Toast.LENGTH_SHORT).show();
                    return false;
                } else {

                    return true;
                }

            } else {
                Toast.makeText(getApplicationContext(), "手机格式不正确",
                        Toast.LENGTH_SHORT).show();
                return false;
            }

        }

    }

    /**
     * 发送验证码前检查手机号
     */
    private boolean yanzhengma() {
        // Applies the same empty and format checks on the phone number as validate, but not the
        // code or name checks, before an SMS is requested.
        String Phone = phonenumber.getText().toString().trim();
        if (Phone.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入手机号码",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            String REGEX_MOBILE = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
            Pattern p;
            Matcher m;
            p = Pattern.compile(REGEX_MOBILE);
            m = p.matcher(Phone);
            if (Phone.length() == 11 && m.matches()) {
                return true;
            } else {
                Toast.makeText(getApplicationContext(), "手机格式输入不正确",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * 自定义验证码countDownTimer
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and restores its label, so a new code can be
            // requested.
            buttonyz.setClickable(true);
            buttonyz.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left by integer division; for example, 59400 ms left shows
            // 59.
            buttonyz.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }
    }

}
