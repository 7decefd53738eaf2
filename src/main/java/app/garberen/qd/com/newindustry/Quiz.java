/*
 * Posts the typed question as a dynamic with state "2" for the signed-in user. submit rejects
 * blank text, sends a form request and parses the status code from the reply. Only status 200
 * counts as success, which closes the screen. Any other status, or a failed request, shows a toast
 * and keeps the text for another try.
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
 * 提问: posts a question as a dynamic of state "2", the state AnswerFragment lists.
 */
public class Quiz extends Activity {
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        content = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> submit());
    }

    private void submit() {
        String text = content.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input is rejected without a request.
        if (text.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入问题", Toast.LENGTH_SHORT).show();
            return;
        }
        // String.valueOf turns a missing user id into the text "null" instead of throwing.
        BaseGetData.form("http://webapi.industry-app.example/api/User/DynamicAdd",
                "userid", String.valueOf(SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId")),
                "content", text,
                "state", "2").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject());
                runOnUiThread(() -> {
                    // A null status means the reply could not be parsed, and it is reported as
                    // failure like any non-200 code.
                    if (status != null && status == 200) {
                        Toast.makeText(getApplicationContext(), "提问成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "提问失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
