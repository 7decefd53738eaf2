/*
 * Collects an application for the item whose ID arrives as the "id" extra: unit name, contact name
 * and phone. Submit validates the form, checks network access, then runs lorunable on a new
 * thread. That thread sends the data and reports success or failure through handler on the UI
 * thread. Success closes the screen; the agreement link opens another screen.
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
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Policyapplication extends Activity implements View.OnClickListener {
    EditText name, people, phonenumber;
    ImageView back;
    Button btn;
    /**
     * Created with the activity on the main thread, so posts from lorunable run on the UI thread.
     */
    Handler handler = new Handler();
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policyapplication);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        Intent intent = getIntent();
        // Used as the target ID in the request; it is not checked here, and getStringExtra gives
        // null if the caller did not set it.
        id = intent.getStringExtra("id");

        btn = (Button) findViewById(R.id.button);
        btn.setOnClickListener(this);
        name = (EditText) findViewById(R.id.name);
        people = (EditText) findViewById(R.id.people);
        phonenumber = (EditText) findViewById(R.id.phone);
        TextView xieyi = (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
    }

    /**
     * Checks in order: phone present, phone format, unit name, then contact name; the first
     * failure shows its toast and returns false. All fields are trimmed first.
     */
    private boolean validate() {
        String phone = phonenumber.getText().toString().trim();
        String name1 = name.getText().toString().trim();
        String people1 = people.getText().toString().trim();
        if (phone.equals("")) {
            Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Accepts 11 digits that start with 1 followed by a digit from 3 to 9: "13812345678"
        // passes and "12812345678" fails. The regex alone already fixes the length at 11.
        Pattern p = Pattern
                .compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        if (phone.length() != 11 || !m.matches()) {
            Toast.makeText(getApplicationContext(), "手机格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else if (name1.equals("")) {
            Toast.makeText(getApplicationContext(), "单位名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (people1.equals("")) {
            Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                if (validate()) {
                    // Without network a toast is shown and nothing is sent.
                    boolean network = IsNetWorkAvailable.checkNetWork(getApplicationContext());
                    if (network) {
                        new Thread(lorunable).start();
                    } else {
                        Toast.makeText(getApplicationContext(), "服务器维护", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.xieyi://协议
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }


    /**
     * Runs on the thread started in onClick; the form text is read again here and trimmed the same
     * way validate read it.
     */
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            String unitName = name.getText().toString().trim();
            String person = people.getText().toString().trim();
            String phone = phonenumber.getText().toString().trim();
            String data = new AppServiceImp().policy(id, person, phone, unitName, getApplicationContext(), handler);
            // A null reply shows nothing. Status 200 shows success and closes the screen; any
            // other status shows a failure toast and keeps the form.
            if (data != null) {
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(data, new TryResultObject());
                if (status == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "提交成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                } else
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "提交失败!", Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        }
    };

}
