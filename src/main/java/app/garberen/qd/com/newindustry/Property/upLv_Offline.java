/*
 * Collects a contact name and phone for an offline membership request and posts them as a service
 * application. onCreate prefills both fields from the stored user info and keeps the user id for
 * the request. The submit button checks that neither field is blank and that
 * ButtonUtil.isFastClick allows the tap. apply then sends the request on OkHttp's background
 * thread and returns to the UI thread to report the outcome.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 线下开通会员: leaves contact and phone as a service application, so that staff can arrange the
 * membership offline. It grants no membership itself.
 */
public class upLv_Offline extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.button)
    Button button;
    private String Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_lv__offline);
        ButterKnife.bind(this);
        // The stored account and phone prefill the form, so the user can often submit without
        // typing; both fields stay editable before sending.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        inputPerson.setText(userinfo.get("account"));
        inputPhone.setText(userinfo.get("phone"));
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                String person = inputPerson.getText().toString().trim();
                String phone = inputPhone.getText().toString().trim();
                // Both values are trimmed first, so a field holding only spaces counts as blank
                // and nothing is sent.
                if ("".equals(person) || "".equals(phone)) {
                    ToastUtil.show(getApplicationContext(), "请填写联系人和联系电话");
                } else if (ButtonUtil.isFastClick()) {
                    // Reached only when ButtonUtil.isFastClick returned true; otherwise the tap is
                    // dropped without a message.
                    apply(person, phone);
                }
                break;
        }
    }

    private void apply(String person, String phone) {
        // The fixed "0" and the title label the application as an offline membership request;
        // Userid comes from onCreate.
        new BaseGetData().appleService(Userid, "0", "线下开通会员", "", person, phone,
                "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_SERVICEAPPLY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp calls back off the main thread, so the toast is posted through
                        // runOnUiThread.
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常，请稍后重试"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // JsonUtil.hasError returns a string. Only "false" counts as success,
                        // which shows a confirmation toast and closes the screen; any other value
                        // leaves the form open with no message from this code.
                        String res = JsonUtil.hasError(response.body().string(), new TryResultObject());
                        runOnUiThread(() -> {
                            if ("false".equals(res)) {
                                ToastUtil.show(getApplicationContext(), "申请已提交，工作人员将尽快与您联系");
                                finish();
                            }
                        });
                    }
                });
    }
}
