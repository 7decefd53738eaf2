/*
 * Collects a service application. onCreate prefills the phone from the saved user data, and
 * onViewClicked routes taps on back, submit and the agreement link. A submit runs Validate and
 * then apply. checked builds the service list from the six checkboxes and is used both by
 * Validate, to require at least one, and by apply, to send them. Only a reply that
 * JsonUtil.hasError reports as "false" shows success and closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Application form for the 招商会务 space service (sp "3"): the six checkboxes pick the wanted
 * parts of the meeting, sent with contact and phone as one service application.
 */
public class Service_apply extends BaseActivity {

    ImageView back;
    TextView aboutinfo;
    CheckBox chk1;
    CheckBox chk2;
    CheckBox chk3;
    CheckBox chk4;
    CheckBox chk5;
    CheckBox chk6;
    EditText inputPerson;
    EditText inputPhone;
    Button button;
    TextView xieyi;
    /**
     * Read once in onCreate from the saved login data and sent as the applicant id.
     */
    private String Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_apply);
        ButterKnife.bind(this);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        inputPhone.setText(userinfo.get("phone"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // isFastClick is tested first, so a repeat tap is dropped before any validation
                // toast can appear.
                if (ButtonUtil.isFastClick() && Validate()) {
                    apply();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    /**
     * The checked items' labels, joined by "、", e.g. "主持、媒体宣传".
     */
    private String checked() {
        StringBuilder sb = new StringBuilder();
        // Boxes are walked in fixed order chk1 to chk6, so the joined string follows that order
        // whatever order they were ticked in.
        for (CheckBox c : new CheckBox[]{chk1, chk2, chk3, chk4, chk5, chk6}) {
            if (c.isChecked()) {
                if (sb.length() > 0) sb.append("、");
                sb.append(c.getText());
            }
        }
        return sb.toString();
    }

    private void apply() {
        new BaseGetData().appleService(Userid, "0", aboutinfo.getText().toString().trim(), checked(),
                inputPerson.getText().toString().trim(), inputPhone.getText().toString().trim(),
                "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_SERVICEAPPLY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is checked on the worker thread; any result other than "false"
                        // shows no message and keeps the form open.
                        String res = JsonUtil.hasError(response.body().string(), new TryResultObject());
                        runOnUiThread(() -> {
                            if ("false".equals(res)) {
                                ToastUtil.show(getApplicationContext(), "申请成功");
                                finish();
                            }
                        });
                    }
                });
    }

    private boolean Validate() {
        // Checks run in order and stop at the first failure, so each tap shows at most one hint
        // toast.
        if ("".equals(checked())) {
            ToastUtil.show(getApplicationContext(), "请选择服务内容");
            return false;
        } else if ("".equals(inputPerson.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入联系人");
            return false;
        } else if ("".equals(inputPhone.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入联系电话");
            return false;
        }
        return true;
    }
}
