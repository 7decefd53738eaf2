/*
 * Sends a docking application for the demand passed as the serializable "list" extra. onCreate
 * shows the demand's name and type and fills the contact fields from saved user info. onClick
 * requires a project name, a contact and a phone, then applies the fast-click guard. submit posts
 * the form and closes the screen when hasError returns "false".
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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
 * 需求对接申请：对"list"中的需求提交申请项目，写入 KPCY_Projectinfo(类型"2"为需求)，
 * other1 为需求id(Release_Manage_info 以 others 查询需求)，发布者在需求申请记录中查看。
 */
public class Demand_Docking extends BaseActivity implements View.OnClickListener {

    private EditText proname, info, person, phone;
    private Button button;
    /**
     * Must be present: onCreate reads its name and type right away, so a missing "list" extra
     * fails there. submit later reads its PK_GUID, RequType and USERID.
     */
    private PK_Bean.Data mData;
    /**
     * identity comes from SaveGetUserInfo.getidentity and is sent only as other3.
     */
    private String Userid, identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_docking);
        ((TextView) findViewById(R.id.title)).setText("需求对接");
        findViewById(R.id.back).setOnClickListener(this);
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        ((TextView) findViewById(R.id.demand)).setText("需求：" + mData.getPROJECTNAME());
        ((TextView) findViewById(R.id.Tips)).setText("需求类型：" + mData.getRequType());
        proname = (EditText) findViewById(R.id.proname);
        info = (EditText) findViewById(R.id.info);
        person = (EditText) findViewById(R.id.person);
        phone = (EditText) findViewById(R.id.phone);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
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
                // Checks run in order and stop at the first empty field. The description (info) is
                // optional.
                if ("".equals(proname.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请填写申请项目");
                } else if ("".equals(person.getText().toString().trim()) || "".equals(phone.getText().toString().trim())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系人和联系电话");
                } else if (ButtonUtil.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The demand's PK_GUID fills both other1 and ProjectID. The demand owner's USERID goes in
        // INLISTUSERID, and the applicant's Userid goes in USERID.
        BaseGetData.form("https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_Projectinfo",
                "other1", mData.getPK_GUID(),
                "ProjectID", mData.getPK_GUID(),
                "RequType", mData.getRequType(),
                "PROJECTYPE", "2",
                "USERID", Userid,
                "INLISTUSERID", mData.getUSERID(),
                "PROJECTNAME", proname.getText().toString().trim(),
                "PROJECTINFO", info.getText().toString().trim(),
                "other2", person.getText().toString().trim(),
                "other3", identity,
                "other4", phone.getText().toString().trim(),
                "orderStatus", "0",
                "PayTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a hasError result of exactly "false" counts as success, and it is computed
                // before switching to the UI thread.
                boolean ok = "false".equals(JsonUtil.hasError(response.body().string(), new TryResultObject()));
                runOnUiThread(() -> {
                    if (ok) {
                        // Disabling the button keeps a repeat tap from sending a second
                        // application while the activity finishes.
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
