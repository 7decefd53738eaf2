/*
 * Loads one user's profile from the server, shows the phone read-only beside four editable fields,
 * and on save sends each edited field as its own change request. getUserInfo fills the fields
 * through show, which records every loaded value in loaded. save compares the trimmed inputs with
 * those records and calls change for each difference. A successful change writes the new value
 * back so it is not sent again. Replies arrive on OkHttp threads, and every view and loaded update
 * is posted to the UI thread.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 个人资料：读取用户资料(UserInfo)，修改后逐项提交(ChangeUserInfo)
 */
public class Activitysetup extends BaseActivity implements View.OnClickListener {

    private TextView phone;
    private EditText account, linkpeople, company, address;
    /**
     * Whose profile is read and changed: the "id" extra, or the stored userId of the logged-in
     * user when the extra is null or empty.
     */
    private String id;
    /**
     * 资料字段名 → 读取时的原值，提交时只发送改过的字段
     */
    private Map<String, String> loaded = new LinkedHashMap<>();
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ((TextView) findViewById(R.id.title)).setText("个人资料");
        findViewById(R.id.back).setOnClickListener(this);
        phone = (TextView) findViewById(R.id.phone);
        account = (EditText) findViewById(R.id.account);
        linkpeople = (EditText) findViewById(R.id.linkpeople);
        company = (EditText) findViewById(R.id.company);
        address = (EditText) findViewById(R.id.address);
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        //未传id时使用当前登录用户
        id = getIntent().getStringExtra("id");
        if (id == null || "".equals(id)) {
            id = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        }
        getUserInfo();
    }

    private void getUserInfo() {
        // The reply is handled in the callback; until it arrives the edit texts stay as laid out
        // and loaded stays empty.
        baseGetData.GetUserInfo(id, "https://api.backend.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取用户资料失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                // Only a reply whose parsed message is "成功" fills the form; any other reply toasts
                // and leaves the fields blank, and a null data object below returns without a
                // toast.
                if (!"成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(str, new TryResultObject()))) {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取用户资料失败"));
                    return;
                }
                UserInfoBean bean = gson.fromJson(str, UserInfoBean.class);
                if (bean.getData() == null) {
                    return;
                }
                runOnUiThread(() -> {
                    phone.setText(bean.getData().getPhone());
                    show("account", account, bean.getData().getAccount());
                    show("linkpeople", linkpeople, bean.getData().getLinkpeople());
                    show("company", company, bean.getData().getCompany());
                    show("address", address, bean.getData().getAddress());
                });
            }
        });
    }

    private void show(String field, EditText editText, String value) {
        // A null field is shown and recorded as "", so an untouched empty field never counts as
        // changed.
        value = value == null ? "" : value;
        loaded.put(field, value);
        editText.setText(value);
    }

    private void save() {
        Map<String, String> now = new LinkedHashMap<>();
        now.put("account", account.getText().toString().trim());
        now.put("linkpeople", linkpeople.getText().toString().trim());
        now.put("company", company.getText().toString().trim());
        now.put("address", address.getText().toString().trim());
        boolean changed = false;
        for (Map.Entry<String, String> e : now.entrySet()) {
            // Example: a loaded account "abc" with input "abc " trims to "abc" and is skipped,
            // while a loaded address "" with input "x" sends the address alone. If loading failed,
            // loaded is empty and every non-empty input is sent.
            String old = loaded.get(e.getKey());
            // A field with no loaded value is sent only when something was typed into it.
            if (old == null ? !e.getValue().isEmpty() : !e.getValue().equals(old)) {
                changed = true;
                // Each changed field starts its own request, so two edits give two requests and
                // two result toasts, in whatever order the replies come.
                change(e.getKey(), e.getValue());
            }
        }
        // The toast shows only when no field differed; sent changes report through their callbacks
        // instead.
        if (!changed) {
            ToastUtil.show(getApplicationContext(), "资料未修改");
        }
    }

    private void change(String field, String value) {
        baseGetData.ChangeUserInfo(id, value, field, "http://api.backend.example/api/Account/ChangeUserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "保存失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed here on the OkHttp thread; only the message string crosses to
                // the UI thread.
                String s = JsonUtil.tryParseJsonToObjectWithMessage(response.body().string(), new TryResultObject());
                runOnUiThread(() -> {
                    if ("成功".equals(s)) {
                        // Recording the saved value makes a second tap on save skip this field; a
                        // failed save keeps the old record, so the field is sent again next time.
                        loaded.put(field, value);
                        ToastUtil.show(getApplicationContext(), "保存成功");
                    } else {
                        ToastUtil.show(getApplicationContext(), "保存失败");
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                save();
                break;
        }
    }
}
