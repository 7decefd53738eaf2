/*
 * Collects a service title and a contact phone, then sends the user to a follow-up screen chosen
 * by the "Type" extra. onCreate runs initview before getSomeData because the user-info request
 * needs the UserId that initview reads from saved user info. That request runs in the background
 * and only fills authentication, which only the "115" route forwards. A submit tap is throttled
 * and validated, then upload either packs the fields into a BusinessBean or, in edit mode,
 * forwards the received order data instead.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReleaseService_Organization extends BaseActivity {
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Time of the last accepted submit tap, in milliseconds, used for a 5000 ms throttle.
     */
    private long lastClickTime = 0;
    /**
     * Routing key from the "Type" extra; upload compares it against "116", "11" to "14" and "115".
     */
    private String Type2;
    private String UserId;
    private String UserName;
    private String Phone;
    private Gson gson = new Gson();
    /**
     * Replaced in initview by the "Info" extra, which is null when absent; only "1" changes
     * behavior, switching the "116" route to forward mData.
     */
    private String info = "";
    /**
     * Written by getSomeData's callback; stays null until that response has been parsed.
     */
    private String authentication;
    @BindView(R.id.release_title)
    TextView releaseTitle;
    @BindView(R.id.cooperation_title)
    TextView cooperationTitle;
    @BindView(R.id.xieyi)
    TextView xieyi;
    private ReceptionBean.Data mData;
    /**
     * Copied from the "Change" extra and passed on unchanged by the "115" route.
     */
    private String changeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the layout extends under the status bar, which the next lines make
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_release_service__organization);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(ReleaseService_Organization.this, getResources().getColor(R.color.transparent), true);
        // initview must come first: it sets UserId, which getSomeData sends.
        initview();
        getSomeData();
    }

    private void getSomeData() {
        BaseGetData data = new BaseGetData();
        Call call = data.GetUserInfo(UserId, "https://webapi.industry.example/api/Account/UserInfo");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // This callback runs on OkHttp's background thread, so a submit tapped before it
                // finishes forwards a null authentication.
                final String responseFromServer = response.body().string();
                UserInfoBean bean = gson.fromJson(responseFromServer, UserInfoBean.class);
                authentication = bean.getData().getAuthentication();
            }
        });
    }

    private void initview() {
        changeFlag = getIntent().getStringExtra("Change");

        Map<String, String> user = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = user.get("userId");
        UserName = user.get("account");
        Phone = user.get("phone");
        Type2 = getIntent().getStringExtra("Type");
        String Title = getIntent().getStringExtra("AboutTitle");
        //为1时表示重新编辑信息
        info = getIntent().getStringExtra("Info");

        // Codes "1" to "5" set the header text, and "5" also relabels the name field; any other
        // value, or a missing extra, keeps the layout's own text.
        if (Title != null) {
            switch (Title) {
                case "1":
                    releaseTitle.setText("服务机构");
                    break;
                case "2":
                    releaseTitle.setText("服务商家");
                    break;
                case "3":
                    releaseTitle.setText("发区域");
                    break;
                case "4":
                    releaseTitle.setText("找园区");
                    break;
                case "5":
                    releaseTitle.setText("发产品");
                    cooperationTitle.setText("产品名称");
                    break;
            }
        }
        ReceptionBean.Data mdata = (ReceptionBean.Data) getIntent().getSerializableExtra("mData");
        mData = mdata;
        // In edit mode the title is prefilled from the first order entry, so getOrderInfo must
        // hold at least one element.
        if (mdata != null) {
            editTitle.setText(mdata.getOrderInfo().get(0).getTitle());
        }
        // The phone comes from saved user info, not from the intent.
        editPhone.setText(Phone);
    }

    @OnClick({R.id.back, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        long currentTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // lastClickTime is updated before validation, so even a rejected tap blocks the
                // next 5 s; a failed tap at 0 ms means a tap at 3000 ms is ignored and one at 6000
                // ms is accepted.
                if (currentTime - lastClickTime > 5000) {
                    lastClickTime = currentTime;
                    if (Validate()) {
                        upload();
                    }
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Release_agreement.class));
                break;
        }
    }

    private boolean Validate() {
        // Title is checked before phone and only the first empty field is reported; nothing is
        // trimmed here, so spaces alone pass, although upload later trims them.
        if ("".equals(editTitle.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写你的服务名称", Toast.LENGTH_SHORT).show();
        } else if ("".equals(editPhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写联系方式", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }

    private void upload() {
        // Type2 picks both the target screen and the bean layout; values outside the listed ones
        // do nothing.
        if ("116".equals(Type2)) {
            if ("1".equals(info)) {
                //修改已有信息，不需要重新填写
                Intent intent = new Intent(getApplicationContext(), Service1_Perfect_information.class);
                intent.putExtra("mData", mData);
                intent.putExtra("Ptitle", editTitle.getText().toString().trim());
                intent.putExtra("Info", "1");
                startActivity(intent);
                finish();
            } else {
                // A new "116" entry keeps Type2 as the first type and sets the three lower types
                // to "0".
                Intent intent = new Intent(getApplicationContext(), Service1_Perfect_information.class);
                BusinessBean bean = new BusinessBean();
                bean.setUserid(UserId);
                bean.setOneType(Type2);
                bean.setTwoType("0");
                bean.setThreeType("0");
                bean.setFourType("0");
                bean.setTitle(editTitle.getText().toString().trim());
                bean.setPhone(editPhone.getText().toString().trim());
                bean.setFLAG("ReleaseSer");
                intent.putExtra("Business", bean);
                startActivity(intent);
                finish();
            }
        } else if ("11".equals(Type2) || "12".equals(Type2)) {
            Intent intent = new Intent(getApplicationContext(), Service1_Perfect_information.class);
            BusinessBean bean = new BusinessBean();
            bean.setUserid(UserId);
            bean.setOneType("3");
            bean.setTwoType(Type2);
            bean.setThreeType("0");
            bean.setFourType("0");
            bean.setTitle(editTitle.getText().toString().trim());
            bean.setPhone(editPhone.getText().toString().trim());
            bean.setFLAG("ReleaseSer");
            intent.putExtra("Business", bean);
            startActivity(intent);
            finish();
        } else if ("13".equals(Type2) || "14".equals(Type2)) {
            Intent intent = new Intent(getApplicationContext(), Service2_Perfect_information.class);
            BusinessBean bean = new BusinessBean();
            bean.setUserid(UserId);
            bean.setOneType("3");
            bean.setTwoType(Type2);
            bean.setThreeType("0");
            bean.setFourType("0");
            bean.setTitle(editTitle.getText().toString().trim());
            bean.setPhone(editPhone.getText().toString().trim());
            bean.setFLAG("ReleaseSer");
            intent.putExtra("Business", bean);
            startActivity(intent);
            finish();

        } else if ("115".equals(Type2)) {
            //跳转到其他
            Intent intent = new Intent(getApplicationContext(), MainGovMenu.class);
            // For "115" the bean also carries the account name and authentication under a
            // different flag, and this screen is not finished, so going back returns here.
            BusinessBean bean = new BusinessBean();
            bean.setUserid(UserId);
            bean.setOneType(Type2);
            bean.setTitle(editTitle.getText().toString().trim());
            bean.setPhone(editPhone.getText().toString().trim());
            bean.setPeople(UserName);
            bean.setAuthentication(authentication);
            bean.setFLAG("mainGovupload");
            intent.putExtra("Change", changeFlag);
            intent.putExtra("Business", bean);
            startActivity(intent);
        }


    }
}
