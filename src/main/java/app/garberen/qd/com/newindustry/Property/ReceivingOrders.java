/*
 * Form that submits an order for the id passed in the "orders" extra. The user must fill in a
 * contact and a landing area; the demand text is optional. The post also carries the stored user
 * id and phone. A non-cancelable loading dialog covers the request, and the callbacks dismiss it
 * on both failure and response. The screen closes only when the server reports no error.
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
import app.garberen.qd.com.newindustry.util.LoadingDialog;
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

public class ReceivingOrders extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input1_Content)
    EditText input1Content;
    @BindView(R.id.input2_Content)
    EditText input2Content;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.button)
    Button button;
    /**
     * Taken from the "orders" intent extra and sent unchanged with every submission.
     */
    private String orderID;

    private String Name;
    private String USERID;
    /**
     * Starts as "" but is overwritten in onCreate with whatever is stored under "phone".
     */
    private String Phone = "";
    private TryResultObject raw = new TryResultObject();
    private BaseGetData baseGetData = new BaseGetData();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_orders);
        ButterKnife.bind(this);
        // Not cancelable by back press or outside touch, so it stays up until a network callback
        // dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Reads the saved login data; the keys used are "userId", "account" and "phone".
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        USERID = userinfo.get("userId");
        Name = userinfo.get("account");
        Phone = userinfo.get("phone");
        orderID = getIntent().getStringExtra("orders");
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Submission proceeds only when ButtonUtil.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (ButtonUtil.isFastClick()) {
                    // Only the exact empty string is rejected, so a field holding just spaces
                    // passes both checks.
                    if("".equals(input1Content.getText().toString())){
                        ToastUtil.show(getApplicationContext(),"请输入联系人");
                        return;
                    }
                    if("".equals(input2Content.getText().toString())){
                        ToastUtil.show(getApplicationContext(),"请输入申请落地区域");
                        return;
                    }
                    loadingDialog.show();
                    upload();
                }
                break;
        }
    }

    private void upload() {
        // Argument order is user id, order id, contact, area, demand, phone, then the endpoint.
        baseGetData.InsertOrder(USERID, orderID,
                input1Content.getText().toString(),
                input2Content.getText().toString(),
                demand1.getText().toString(), Phone, "https://webapi.industry-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ORDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // No message on failure; the dialog goes away and the form keeps its input
                        // for another try.
                        runOnUiThread(() -> loadingDialog.dismiss());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        parsedData(result);
                    }
                });
    }

    /**
     * Called on the OkHttp thread, so the dismiss and the toast are posted to the UI thread. Any
     * result other than hasError "false" leaves the screen open with its input intact.
     */
    private void parsedData(String result) {
        runOnUiThread(() -> loadingDialog.dismiss());
        String s = JsonUtil.hasError(result, raw);
        if ("false".equals(s)) {
            runOnUiThread(() -> ToastUtil.show(getApplicationContext(),"提交成功"));
            finish();
        }

    }
}
