/*
 * Lets the user enter either a charge amount or a progress note for one order and submit it to the
 * server. onCreate reads the user id from saved user info and takes the order id and type from the
 * intent extras. A tap on the button that comes with non-blank text shows a blocking loading
 * dialog and starts an asynchronous request. The reply is checked with JsonUtil.hasError, and on
 * success a local "SendAction" broadcast asks listeners to refresh before the screen closes.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.DateUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ServiceProgress extends BaseActivity {

    /**
     * Read once in onCreate, so a login or logout made while this screen is open is not seen by
     * upload.
     */
    private String USERID;

    private TryResultObject raw = new TryResultObject();
    private BaseGetData baseGetData;
    private LoadingDialog loadingDialog;
    private String orderId;
    private String type;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.demand)
    EditText demand;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.about)
    TextView about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_progress);
        ButterKnife.bind(this);
        baseGetData =new BaseGetData();

        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        // Neither the back key nor an outside touch can close the dialog, so it stays up until one
        // of the request callbacks dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(),0).get("userId");
        orderId =getIntent().getStringExtra("proID");
        type = getIntent().getStringExtra("type");

        String data = DateUtil.getCurDate("yyyy年MM月dd日");
        time.setText(data);
        // Only type "1" gets the fee-record label; any other value, including a missing extra,
        // gets the add-progress label.
        if ("1".equals(type)){
            about.setText("收费记录");
        }else {
            about.setText("添加进度");
        }
    }




    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                if (ButtonUtil.isFastClick()){
                    // The text is trimmed first, so input made only of spaces shows the prompt
                    // instead of submitting.
                    if (!"".equals(demand.getText().toString().trim())){
                        loadingDialog.show();
                        upload();
                    }else {
                        ToastUtil.show(getApplicationContext(),"请填写当前阶段性进度");
                    }
                }
                break;
        }
    }
    private void upload(){
        String money ="";
        String content="";
        // The same trimmed text is sent in just one of money or content, chosen by type, and the
        // other goes as an empty string; for a type such as "3" both are sent empty.
        if ("1".equals(type)){
           money =demand.getText().toString().trim();
        }else if ("2".equals(type)){
            content =demand.getText().toString().trim();
        }
        Call response  =  baseGetData.InsertOrder(USERID,orderId,money,content,"https://webapi.backend.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_SERVICEPROGRESS");
        // OkHttp runs these callbacks on a background thread, which is why the dialog and toast
        // changes are posted with runOnUiThread.
        response.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(()->{
                    loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(),"提交失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into a string on the background thread, and parsedData is
                // then called from that same thread.
                String parsed =response.body().string();
                parsedData(parsed);
            }
        });
    }

    private void parsedData(String data){
        // The dismissal is posted to the UI thread before the reply is parsed, so the dialog
        // closes whatever hasError returns.
        runOnUiThread(()->loadingDialog.dismiss());
        String msg = JsonUtil.hasError(data, raw);
        // Only the exact string "false" from hasError counts as success; any other result leaves
        // the screen open with the typed text kept, so the user can submit again.
        if ("false".equals(msg)){
            // The broadcast goes out before finish, so a receiver registered for "SendAction" gets
            // the ServiceProgress=refresh extra even though this activity is closing.
            sendBorcast();
            finish();
        }
    }
    private void sendBorcast(){
        Intent intent = new Intent("SendAction");
        intent.putExtra("ServiceProgress","refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
