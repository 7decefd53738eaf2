/*
 * Submits an application to the entry identified by the PKID, ListUid and Type extras, with
 * contact details taken from the saved user info. onCreate reads the extras and user info. onClick
 * runs its checks in order: login, applying to one's own listing, contact fields, project name,
 * then the fast-click guard. Only when all of them pass does submit post the form. On a successful
 * response the button is disabled and the screen closes; any other outcome shows a failure toast.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 入驻申请：向区域/招商中心/孵化/产业基地(PKID，发布者ListUid，类型Type)提交项目申请，
 * 写入 KPCY_GARDENAPPLY(USERID/APPLYID 申请人，INLISTUSERID 发布者)，发布者在申请记录中查看，
 * 申请人在我的申请(ProApply)中查看，LOOK "0"为待处理。
 */
public class AreaApply extends BaseActivity implements View.OnClickListener {

    private EditText person, phone, proname, info;
    private Button button;
    /**
     * PKID, ListUid and Type come from the intent and are sent as AREAID, INLISTUSERID and TYPE.
     * Userid comes from the saved user info and is sent as both USERID and APPLYID.
     */
    private String PKID, ListUid, Type, Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_apply);
        ((TextView) findViewById(R.id.title)).setText("申请入驻");
        findViewById(R.id.back).setOnClickListener(this);
        PKID = getIntent().getStringExtra("PKID");
        ListUid = getIntent().getStringExtra("ListUid");
        Type = getIntent().getStringExtra("Type");
        person = (EditText) findViewById(R.id.person);
        phone = (EditText) findViewById(R.id.phone);
        proname = (EditText) findViewById(R.id.proname);
        info = (EditText) findViewById(R.id.info);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        // The contact fields start with the saved account and phone but stay editable, and
        // whatever is in them at submit time is what gets sent.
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
                // Only the first failing check shows its toast. The description field (info) is
                // never required.
                if (!new LoginUtil().LoginUtil(getApplicationContext())) {
                    ToastUtil.show(getApplicationContext(), "请先登录");
                } else if (Userid != null && Userid.equals(ListUid)) {
                    ToastUtil.show(getApplicationContext(), "无法申请自己发布的信息");
                } else if ("".equals(person.getText().toString().trim()) || "".equals(phone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系人和联系电话");
                } else if ("".equals(proname.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请填写项目名称");
                } else if (ButtonUtil.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // APPLYTIME is the device's local time formatted as year-month-day hour:minute:second in
        // 24-hour form, and LOOK starts as "0".
        BaseGetData.form("https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_GARDENAPPLY",
                "AREAID", PKID,
                "USERID", Userid,
                "INLISTUSERID", ListUid,
                "APPLYID", Userid,
                "TYPE", Type,
                "PERSON", person.getText().toString().trim(),
                "PHONENUMBER", phone.getText().toString().trim(),
                "PROJECTNAME", proname.getText().toString().trim(),
                "PROJECTINFO", info.getText().toString().trim(),
                "LOOK", "0",
                "APPLYTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // Success means hasError returned exactly "false"; any other value, including
                // null, is a failure. The check runs on the worker thread before switching to the
                // UI thread.
                boolean ok = "false".equals(JsonUtil.hasError(s, new TryResultObject()));
                runOnUiThread(() -> {
                    if (ok) {
                        // Disabling the button stops a second tap from submitting again before
                        // finish takes effect.
                        button.setEnabled(false);
                        ToastUtil.show(getApplicationContext(), "提交成功");
                        finish();
                    } else {
                        ToastUtil.show(getApplicationContext(), "提交失败");
                    }
                });
            }
        });
    }
}
