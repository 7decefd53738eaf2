/*
 * Shows one of four space services, chosen by the "sp_card" extra, and lets the user apply for it.
 * onCreate loads the user's id, account and phone from stored user info, then sets the title,
 * picture and description for sp values "1" to "4". The apply button posts an application whose
 * service name is the title text, so the title set in onCreate decides what is applied for. A
 * successful reply shows a toast and closes the screen, and the agreement link opens the Xieyi
 * screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Space_Service extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.service_img)
    ImageView serviceImg;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * sp is the service code from the intent; Userid, acc and phone come from stored user info and
     * are sent with the application.
     */
    private String sp,Userid,acc,phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space__service);
        ButterKnife.bind(this);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(),0);
        Userid = userinfo.get("userId");
        sp = getIntent().getStringExtra("sp_card");
        acc = userinfo.get("account");
        // A blank account name is replaced with a fallback name before it is sent as the
        // applicant.
        if("".equals(acc.trim())){
            acc = "acme用户";
        }
        phone = userinfo.get("phone");
        // Switching on a String needs sp to be non-null. A code outside "1" to "4" leaves the
        // layout's default title, image and text.
        switch (sp){
            case "1":
                aboutinfo.setText("挂牌服务");
                serviceImg.setImageResource(R.mipmap.sp_s1);
                serviceText.setText("8000元/年\n\n\n提供区域招商服务处，\n招商服务中心挂牌服务\n\n\n该服务需开通会员");
                break;
            case "2":
                aboutinfo.setText("视频会议");
                serviceImg.setImageResource(R.mipmap.sp_s2);
                serviceText.setText("50元/小时\n\n\n提供视频设备，\n并提供相应视频连线操作服务");
                break;
            case "3":
                aboutinfo.setText("招商会务");
                serviceImg.setImageResource(R.mipmap.sp_s3);
                serviceText.setText("招商（区域推介）类会议：" +
                        "\n提供主持，会议组织，" +
                        "\n嘉宾邀请，企业家邀请，" +
                        "\n会场预定，媒体宣传。" +
                        "\n根据客户要求定制。");
                break;
            case "4":
                aboutinfo.setText("会议服务");
                serviceImg.setImageResource(R.mipmap.sp_s4);
                serviceText.setText("50元/小时 \n\n\n提供茶水，水果，小吃，" +
                        "\n摆设等会议服务");
                break;
        }
    }

    @OnClick({R.id.back, R.id.button,R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                if (ButtonUtil.isFastClick()) {
                    // Example: with sp "2" the title is "视频会议", so that text is sent as the
                    // service name together with the user id, account and phone.
                    new BaseGetData().appleService(Userid,"0"
                            ,aboutinfo.getText().toString().trim(),"",acc,phone,
                            "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_SERVICEAPPLY")
                            .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure only shows a toast; the screen stays open so the
                            // user can press the button again.
                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常"));
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            TryResultObject res = new TryResultObject();
                            // The body is read on OkHttp's callback thread, and only the parsed
                            // result is passed into the UI-thread block.
                            String res1 = JsonUtil.hasError(response.body().string(),res);
                            runOnUiThread(()-> {
                                // A result of "false" from hasError means no error, so the screen
                                // shows a success toast and finishes. Any other result is ignored
                                // without a message.
                                if ("false".equals(res1)) {
                                    ToastUtil.show(getApplicationContext(), "申请成功");
                                    finish();
                                }
                            });

                        }
                    });
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    /**
     * Picks the detailed form by code. "3" opens Service_apply, whose layout has six checkboxes,
     * and every other code opens Service_apply2, which has start and end time fields. Both receive
     * the code under the extra "sp".
     */
    private void openApplyForm(){
        if("3".equals(sp)){
            Intent t = new Intent(getApplicationContext(), Service_apply.class);
            t.putExtra("sp",sp);
            startActivity(t);
        }else{
            Intent t = new Intent(getApplicationContext(), Service_apply2.class);
            t.putExtra("sp",sp);
            startActivity(t);
        }

    }
}
