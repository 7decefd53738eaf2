/*
 * Collects a demand description and a contact phone and passes them in a BusinessBean to
 * Requirement_Perfect_information. onCreate lays the content under the status bar, binds the views
 * and pre-fills the phone from the saved user info. A throttled submit tap runs Validate and then
 * upload. Unlike the cooperation screen, it reads no intent extras and always sends the same
 * category codes.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.util.Map;

public class ReleaseDemand extends Activity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cooperation_title)
    TextView cooperationTitle;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.release_title)
    TextView releaseTitle;
    private String UserId;
    private String UserName;
    /**
     * Epoch milliseconds of the last accepted submit tap. Starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;
    private Gson gson = new Gson();
    private String Phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }

        // setContentView must come before ButterKnife.bind, and binding must come before initview,
        // which writes to editPhone.
        setContentView(R.layout.activity_release_demand);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        initview();

    }

    private void initview() {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = userinfo.get("userId");
        UserName = userinfo.get("account");
        Phone = userinfo.get("phone");
        // The phone field starts with the saved profile phone, and the user may change it before
        // submitting.
        editPhone.setText(Phone);
    }

    @OnClick({R.id.back, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                long currentTimeMillis = System.currentTimeMillis();
                //防止多次点击
                if (currentTimeMillis - lastClickTime > 5000) {
                    lastClickTime = currentTimeMillis;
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

    /**
     * The category path is always "2" followed by three "0" codes. The title and phone are
     * trimmed, FLAG "ReleaseDem" marks the bean as a demand, and the bean is passed under the
     * "Business" key.
     */
    private void upload() {
        Intent intent = new Intent(getApplicationContext(), Requirement_Perfect_information.class);
        BusinessBean businessBean = new BusinessBean();
        businessBean.setUserid(UserId);
        businessBean.setOneType("2");
        businessBean.setTwoType("0");
        businessBean.setThreeType("0");
        businessBean.setFourType("0");

        businessBean.setTitle(editTitle.getText().toString().trim());
        businessBean.setPhone(editPhone.getText().toString().trim());
        businessBean.setFLAG("ReleaseDem");
        intent.putExtra("Business", businessBean);
        startActivity(intent);
    }

    /**
     * Checks the raw, untrimmed text, the demand first and then the phone. It stops at the first
     * empty field and shows one toast.
     */
    private boolean Validate() {
        if ("".equals(editTitle.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写你的需求", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(editPhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写联系方式", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
