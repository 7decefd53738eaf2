/*
 * Adds a payment account for the signed-in user after checking that it is not already registered.
 * The type extra decides whether the bank row is shown and required, which happens only for type
 * "3". Pressing the button validates the input, checks the network and runs add on a worker
 * thread. add asks the service whether the account exists and only sends the add request when the
 * reply message is not "1". On status 200 it opens ActivityZHGL and posts a success toast through
 * handler.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

/**
 * @描述 添加账号
 */
public class ActivityaddAccount extends Activity implements View.OnClickListener {
    /**
     * zhanghao is the account input; huhang is the bank input, which is used only for type "3".
     */
    EditText zhanghao, huhang;
    LinearLayout kaihuyinhang;
    String userId;
    String type;
    /**
     * Stays "0" for every type except "3", where add replaces it with the trimmed bank input
     * before sending.
     */
    String kaihuhang = "0";
    /**
     * Created on the main thread, so the toasts that add posts through it run on the UI thread.
     */
    Handler handler = new Handler();
    private Runnable add = new Runnable() {

        @Override
        public void run() {
            AppService appService = new AppServiceImp();
            TryResultObject tr = new TryResultObject();
            if (type.equals("3")) {
                kaihuhang = huhang.getText().toString().trim();
            }
            // The existence check's message field is compared with "1"; a null reply or any other
            // message goes on to the add step.
            String addstr1 = JsonUtil.tryParseJsonToObjectWithMessage(appService.judge(userId, zhanghao.getText().toString().trim(), type, getApplicationContext(), handler), tr);
            if (addstr1 != null && addstr1.equals("1")) {//账号已存在
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "账号已存在", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                String addstr = appService.addaccount(userId, zhanghao.getText().toString().trim(), type, kaihuhang, getApplicationContext(), handler);
                // Only status 200 leads to the next screen; any other status ends without
                // feedback.
                if (JsonUtil.tryParseJsonToObjectWithStatus(addstr, tr) == 200) {
                    // ActivityZHGL is started from the worker thread through the application
                    // context, and this screen is not finished.
                    Intent intent = new Intent(getApplicationContext(), ActivityZHGL.class);
                    startActivity(intent);
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityadd_account);
        userId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        type = getIntent().getStringExtra("type");
        huhang = (EditText) findViewById(R.id.kaihuhang);
        kaihuyinhang = (LinearLayout) findViewById(R.id.kaihuyinhang);
        // type must be present; for any value other than "3" the bank row is hidden.
        if (!type.equals("3")) {
            kaihuyinhang.setVisibility(View.GONE);
        }

        zhanghao = (EditText) findViewById(R.id.zhanghao);
        Button ecm_check = (Button) findViewById(R.id.button);
        ecm_check.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        new Thread(add).start();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 验证
     */
    private boolean validate() {
        // An empty or whitespace-only account is rejected first; the bank check that follows
        // applies only to type "3".
        if (zhanghao.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (type.equals("3") && huhang.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "开户银行不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
