/*
 * Lets the user complete personal details. On open it fetches the stored profile on a background
 * thread and keeps account, gender, company, address and otherO in fields. Submit stays disabled
 * until that fetch yields a non-null account. On submit, five form fields are checked, then
 * another thread sends them with the fetched profile values. A status of 200 shows a toast and
 * closes the screen.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.HashMap;
import java.util.Map;

public class Perfectinformation extends BaseActivity implements View.OnClickListener {

    private EditText username, phone, ID, bankcard, bankname;
    private String userid;//用户ID
    /**
     * Created with the activity on the main thread, so Runnables posted from the worker threads
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Profile values written by the fetch thread and read later by the submit thread; they are not
     * shown in the form but are sent back on submit as fetched.
     */
    private String account, gender, company, address, otherO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfectinformation);
        initview();
    }
    private void initview() {
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        userid = map.get("userId");//用户id
        username = (EditText) findViewById(R.id.username);
        phone = (EditText) findViewById(R.id.phone);
        ID = (EditText) findViewById(R.id.ID);
        bankcard = (EditText) findViewById(R.id.bankcard);
        bankname = (EditText) findViewById(R.id.bankname);
        Button Submit = (Button) findViewById(R.id.Submit);
        ImageView back = (ImageView) findViewById(R.id.back);
        Submit.setOnClickListener(this);
        // Disabled here and enabled only from getdata, so submitting waits until the profile fetch
        // has returned an account.
        Submit.setEnabled(false);
        back.setOnClickListener(this);
        getdata();
    }

    private void getdata() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The network call and the JSON parsing block, so they run on this thread; the
                // Context and handler are passed on to the helpers.
                String result = new AppServiceImp().userinfo(userid, getApplicationContext(), handler);
                HashMap<String, String> map = JsonTools.userinfo(result, getApplicationContext(), handler);
                account = map.get("account");
                gender = map.get("gender");
                company = map.get("company");
                address = map.get("address");
                otherO = map.get("otherO");
                // If the fetch yields no account, Submit stays disabled and nothing can be sent
                // from this screen.
                if (account != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.Submit).setEnabled(true);
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Submit://提交信息
                if (validate()) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // The text fields are sent as typed, without trimming, together with
                            // the profile values from the earlier fetch.
                            String data = new AppServiceImp().Perfectinformation(userid, account, username.getText().toString(),
                                    gender,  company,  address,  otherO,
                                    bankcard.getText().toString(),bankname.getText().toString(),
                                   phone.getText().toString(), ID.getText().toString(),
                                    getApplicationContext(), handler);
                            // On any status other than 200 nothing is shown and the screen stays
                            // open.
                            Integer status = JsonUtil.tryParseJsonToObjectWithStatus(data, new TryResultObject());
                            if (status == 200) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            }
                        }
                    }.start();

                }
                break;
        }
    }

    /**
     * Checks name, phone, ID number, bank card and bank name in that order; the first empty one
     * gets a toast and ends the check. The text is not trimmed, so a field holding only spaces
     * passes.
     */
    private boolean validate() {
        if (username.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (phone.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ID.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写身份证", Toast.LENGTH_SHORT).show();
            return false;
        } else if (bankcard.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写银行卡", Toast.LENGTH_SHORT).show();
            return false;
        } else if (bankname.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写开户行", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }
}
