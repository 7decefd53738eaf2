/*
 * A screen that collects an address, contact person, phone number and demand text, then submits
 * them through BaseGetData.InsertLYT together with the user id, the literal type "6" and the
 * stored identity, as an asynchronous OkHttp call. onCreate must run first: it binds the views and
 * reads Userid, which every submission sends. The network callbacks run off the main thread, so
 * each toast and view change inside them is posted with runOnUiThread. A separate branch, gated by
 * a login check, shows a dialog that can start a phone call.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class applyEntrust extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.demand)
    EditText demand;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.apply)
    LinearLayout apply;
    @BindView(R.id.appointment)
    ImageView appointment;
    private AppPush appPush;
    /**
     * Read once in onCreate and sent as the first argument of every submit request.
     */
    private String Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_entrust);
        ButterKnife.bind(this);
        //获取自定义的application
        appPush= (AppPush) getApplication();
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
    }

    /**
     * One handler for every click wired by the generated binding class. The collection and apply
     * ids are registered but fall through to default and do nothing.
     */
    @OnClick({R.id.back, R.id.button, R.id.collection, R.id.apply, R.id.appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // The submission only proceeds when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    String id= SaveGetUserInfo.getidentity(getApplicationContext(),0);
                    // Each field is trimmed before sending. Empty fields go out as empty strings
                    // because there is no local validation.
                    new BaseGetData().InsertLYT(Userid,"6",editAddress.getText().toString().trim(),editPerson.getText().toString().trim(),editPhone.getText().toString().trim(),demand.getText().toString().trim(), id,"https://webapi.backend.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ADDLYT")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // The failure toast is posted to the main thread because OkHttp
                                // delivers callbacks on a background thread.
                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                TryResultObject tryResultObject = new TryResultObject();
                                String s = response.body().string();
                                // Success means JsonUtil.hasError returned the string "false". Any
                                // other result leaves the screen unchanged and shows no message.
                                if ("false".equals(JsonUtil.hasError(s,tryResultObject ))) {
                                    runOnUiThread(() -> {
                                        // Disabling the button after success stops this screen
                                        // from sending the same form a second time.
                                        button.setEnabled(false);
                                        ToastUtil.show(getApplicationContext(), "提交成功");
                                    });
                                }
                            }

                        });

                }
                break;
            case R.id.appointment:
                // The contact dialog appears only when the login check passes and isFastClick also
                // returns true.
                if (new LoginUtil().LoginUtil(getApplicationContext())) {
                    if (ButtonUtil.isFastClick()) {
                        new AlertDialog.Builder(this)
                                .setIcon(R.mipmap.logoo)
                                .setTitle("")
                                .setMessage("联系电话：13000000000")
                                .setPositiveButton("拨打", (dialogInterface, i) -> new BaseDoCall().docall(getApplicationContext(), "13000000000"))
                                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                                .create().show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
