/*
 * Sends a service application for the service and region handed over in the intent, together with
 * the contact details typed here. submit requires a contact name and phone, fills the
 * intent-derived fields through extra, and posts everything as one form. The reply's status
 * decides the outcome: 200 closes the screen with a success toast, anything else keeps it open
 * with a failure toast.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 服务申请: applies for the regional service that CaseDetails passes ("id", "typeid" and the
 * region "proid", "cityid", "disid") with a contact name, phone and company.
 */
public class RegionalServicesApply extends Activity {
    private EditText name, phone, company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regional_services_apply);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        company = findViewById(R.id.company);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.Submit).setOnClickListener(v -> submit());
    }

    /**
     * Missing extras become empty strings so that every form field is sent with a value; for
     * example, an intent without "disid" sends disId as "".
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private void submit() {
        // Company is not checked, so it may be submitted empty. Name and phone are trimmed, so
        // spaces alone count as blank.
        if (name.getText().toString().trim().equals("") || phone.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写联系人和电话", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseGetData.form("http://webapi.industry.example/api/ZSFW/ServiceApplyAdd",
                "userId", String.valueOf(SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId")),
                "serviceId", extra("id"),
                "typeId", extra("typeid"),
                "proId", extra("proid"),
                "cityId", extra("cityid"),
                "disId", extra("disid"),
                "people", name.getText().toString().trim(),
                "phone", phone.getText().toString().trim(),
                "company", company.getText().toString().trim()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures arrive on an OkHttp thread; the toast is posted to the UI
                // thread and the form stays filled for a retry.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject());
                runOnUiThread(() -> {
                    // A null status, from a reply that could not be parsed, is treated as failure.
                    if (status != null && status == 200) {
                        Toast.makeText(getApplicationContext(), "申请成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "申请失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
