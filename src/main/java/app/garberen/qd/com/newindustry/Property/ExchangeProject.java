/*
 * Submits an exchange offer for the project given by the ProjectID and Title extras, using the
 * user's own project name, description and contact details. onCreate fills the contact fields from
 * saved user info. onClick needs a project name and a phone, then the fast-click guard. submit
 * posts the form. On success it broadcasts SendAction with InsertKPCY_ModeExchange set to "1" and
 * then closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 项目交换对接：用自己的项目交换对接该项目(ProjectID/Title)。提交 InsertKPCY_ModeExchange 成功后
 * 发送本地广播 SendAction(InsertKPCY_ModeExchange=1)，项目详情页据此记录对接申请。
 */
public class ExchangeProject extends BaseActivity implements View.OnClickListener {

    private EditText proname, info, person, phone;
    private Button button;
    /**
     * ProjectID and Title are sent unchanged and may be null. Userid comes from saved user info.
     */
    private String ProjectID, Title, Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_project);
        ((TextView) findViewById(R.id.title)).setText("项目交换");
        findViewById(R.id.back).setOnClickListener(this);
        ProjectID = getIntent().getStringExtra("ProjectID");
        Title = getIntent().getStringExtra("Title");
        ((TextView) findViewById(R.id.project)).setText("对接项目：" + (Title == null ? "" : Title));
        proname = (EditText) findViewById(R.id.proname);
        info = (EditText) findViewById(R.id.info);
        person = (EditText) findViewById(R.id.person);
        phone = (EditText) findViewById(R.id.phone);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        person.setText(userinfo.get("account"));
        phone.setText(userinfo.get("phone"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Unlike Demand_Docking, the contact person is not required here, and the
                // description is optional too.
                if ("".equals(proname.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请填写交换的项目名称");
                } else if ("".equals(phone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系电话");
                } else if (ButtonUtil.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        BaseGetData.form("https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ModeExchange",
                "PROJECTID", ProjectID,
                "TITLE", Title,
                "USERID", Userid,
                "PROJECTNAME", proname.getText().toString().trim(),
                "PROJECTINFO", info.getText().toString().trim(),
                "PERSON", person.getText().toString().trim(),
                "PHONENUMBER", phone.getText().toString().trim()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows the same message as a rejected submission.
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // On success the broadcast is sent first, from the callback thread, and only the
                // toast and finish are posted to the UI thread. Any other hasError value,
                // including null, shows only a failure toast.
                if ("false".equals(JsonUtil.hasError(s, new TryResultObject()))) {
                    Intent intent = new Intent("SendAction");
                    intent.putExtra("InsertKPCY_ModeExchange", "1");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    runOnUiThread(() -> {
                        // Disabling the button keeps a second tap from sending a duplicate offer
                        // before finish takes effect.
                        button.setEnabled(false);
                        ToastUtil.show(getApplicationContext(), "提交成功");
                        finish();
                    });
                } else {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
                }
            }
        });
    }
}
