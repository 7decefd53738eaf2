/*
 * Lets a user submit an address, contact person and phone number to a remote endpoint. onCreate
 * binds the views and reads the stored user id once. The submit button's handler checks the input
 * and sends the form asynchronously through BaseGetData.InsertLYT. When the reply reports no
 * error, it disables the button so the same form is not sent twice. The back view simply closes
 * the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BaseIndustryDetail extends BaseActivity {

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
    @BindView(R.id.button)
    Button button;
    /**
     * Read from saved user info in onCreate and reused for every submission from this screen.
     */
    private String Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_industry_detail);
        ButterKnife.bind(this);
        Userid=SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // The whole submission runs only when IsEmpty.emp returns true for the user id.
                // Otherwise the tap does nothing.
                if (IsEmpty.emp(Userid)){
                    String identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
                    // When IsEmpty.emp returns false for the trimmed phone text, a toast asks for
                    // a contact phone and nothing is sent.
                    if (!IsEmpty.emp(editPhone.getText().toString().trim())){
                        ToastUtil.show(getApplicationContext(),"请输入联系电话");
                        return;
                    }
                    // The request goes out only when ButtonUtil.isFastClick returns true. Taps it
                    // rejects are ignored without feedback.
                    if (ButtonUtil.isFastClick()){
                        new BaseGetData().InsertLYT(Userid,
                                "3",
                                editAddress.getText().toString().trim(),
                                editPerson.getText().toString().trim(),
                                editPhone.getText().toString().trim(),
                                "",
                                identity,
                                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ADDLYT").enqueue(new Callback() {
                                    // OkHttp runs these callbacks off the main thread, so every
                                    // toast and view change is posted with runOnUiThread.
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        runOnUiThread(()->{
                                            ToastUtil.show(getApplicationContext(),"提交失败");
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body is read once into a string. JsonUtil.hasError
                                        // fills tryResultObject and returns a text flag.
                                        String body = response.body().string();
                                        TryResultObject tryResultObject = new TryResultObject();
                                        String haserr = JsonUtil.hasError(body, tryResultObject);
                                        // Only the exact string "false" counts as success. Any
                                        // other flag leaves the button enabled and shows nothing,
                                        // so the user can submit again.
                                        if ("false".equals(haserr)){
                                            runOnUiThread(()->{
                                                button.setEnabled(false);
                                                ToastUtil.show(getApplicationContext(),"提交成功");
                                            });
                                        }
                                    }
                                });
                    }
                }

                break;
        }
    }
}
