/*
 * Collects a name, ID number and phone number and posts them, with the intent's userId, as a form
 * request; the screen closes only when the response parses to status 200. onCreate fills the name
 * and phone fields from intent extras, and submit checks that all three fields are filled before
 * sending. The OkHttp callbacks run off the UI thread, so every toast and finish is posted back
 * with runOnUiThread.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 兼职推客登记: a withdrawal as a promoter needs the user registered as part-time worker first
 * (selectToKopu answers "0" before and "2" after a refusal). Sends name, ID number and phone.
 */
public class Part_time_job extends Activity {
    private EditText name, idcard, phone;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_job);
        // userId is sent unchanged as the "id" form field; without the extra it is null.
        userId = getIntent().getStringExtra("userId");
        name = findViewById(R.id.name);
        idcard = findViewById(R.id.idcard);
        phone = findViewById(R.id.phone);
        String userName = getIntent().getStringExtra("userName");
        // A userName of "0" is treated as no name, so the field stays empty instead of showing
        // "0".
        if (userName != null && !"0".equals(userName)) {
            name.setText(userName);
        }
        phone.setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.Submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Each field is trimmed first, so input made only of spaces counts as empty and blocks the
        // request.
        if (name.getText().toString().trim().equals("") || idcard.getText().toString().trim().equals("")
                || phone.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseGetData.form("http://webapi.withdraw.example/api/User/ToKopuAdd",
                "id", userId,
                "name", name.getText().toString().trim(),
                "idcard", idcard.getText().toString().trim(),
                "phone", phone.getText().toString().trim()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the callback thread, and only the outcome is
                // handed to the UI thread.
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject());
                runOnUiThread(() -> {
                    // A null status counts as failure, the same as any status other than 200.
                    if (status != null && status == 200) {
                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
