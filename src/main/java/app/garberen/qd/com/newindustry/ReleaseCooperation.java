/*
 * Collects a cooperation title and a contact phone, then hands them with four category codes to
 * Cooperation_Perfect_information inside a BusinessBean. onCreate lays the content behind the
 * status bar, binds the views with ButterKnife and calls initview. initview reads the saved user
 * info and the Type1 to Type4 and AboutTitle extras, then relabels the header for the chosen
 * AboutTitle. A submit tap is throttled, and Validate must pass before upload builds the bean and
 * starts the next screen. The bean and AboutTitle travel as intent extras under the keys
 * "Business" and "AboutType".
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

public class ReleaseCooperation extends Activity {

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
    private String UserId;
    private String UserName;
    /**
     * Epoch milliseconds of the last accepted submit tap. Starting at 0 lets the first tap
     * through, because any current time is more than 5000 past it.
     */
    private long lastClickTime = 0;
    private Gson gson = new Gson();
    private String Phone;
    /**
     * These "0" defaults are overwritten by initview from the intent. getStringExtra yields null
     * for any extra the caller did not set, and that null is what reaches the bean.
     */
    private String Type1 = "0";
    private String Type2 = "0";
    private String Type3 = "0";
    private String Type4 = "0";
    private String CID;
    private String PID;
    private String SID;
    private String budget = "0";
    private String Remuneration = "0";
    private String address = "0";
    @BindView(R.id.release_title)
    TextView releaseTitle;
    private String AboutTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and up, the fullscreen and stable layout flags let the content draw under the
        // status bar. The transparent status bar colour set after binding then shows the layout's
        // own header in that area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_release_cooperation);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. initview writes to those fields, so it must run last.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        initview();
    }

    private void initview() {
        // The phone from the saved profile pre-fills the phone field, and the user can still edit
        // it before submitting.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = userinfo.get("userId");
        UserName = userinfo.get("account");
        Phone = userinfo.get("phone");
        Type1 = getIntent().getStringExtra("Type1");
        Type2 = getIntent().getStringExtra("Type2");
        Type3 = getIntent().getStringExtra("Type3");
        Type4 = getIntent().getStringExtra("Type4");
        editPhone.setText(Phone);
        AboutTitle = getIntent().getStringExtra("AboutTitle");
        // A null AboutTitle keeps the layout's default labels. Codes 1 to 9 set both the header
        // and the name label, while codes 10 to 15 and 61 set only the header, so the name label
        // keeps its layout text. Any other code changes nothing. For example, "4" sets both labels
        // to the investment wording.
        if (AboutTitle != null) {
            switch (AboutTitle) {
                case "1":
                    releaseTitle.setText("人才科创");
                    cooperationTitle.setText("人才名称");
                    break;
                case "2":
                    releaseTitle.setText("技术转移");
                    cooperationTitle.setText("技术名称");
                    break;
                case "3":
                    releaseTitle.setText("企业选址");
                    cooperationTitle.setText("选址名称");
                    break;
                case "4":
                    releaseTitle.setText("企业投资");
                    cooperationTitle.setText("投资名称");
                    break;
                case "5":
                    releaseTitle.setText("区域招商");
                    cooperationTitle.setText("区域名称");
                    break;
                case "6":
                    releaseTitle.setText("产业项目");
                    cooperationTitle.setText("产业名称");
                    break;
                case "7":
                    releaseTitle.setText("政府对接");
                    cooperationTitle.setText("对接项目");
                    break;
                case "8":
                    releaseTitle.setText("投融资");
                    cooperationTitle.setText("项目名称");
                    break;
                case "9":
                    releaseTitle.setText("技术");
                    cooperationTitle.setText("技术名称");
                    break;
                case "10":
                    releaseTitle.setText("品牌服务");
                    break;
                case "11":
                    releaseTitle.setText("工商服务");
                    break;
                case "12":
                    releaseTitle.setText("人力资源");
                    break;
                case "13":
                    releaseTitle.setText("商贸服务");
                    break;
                case "14":
                    releaseTitle.setText("法律服务");
                    break;
                case "15":
                    releaseTitle.setText("财税服务");
                    break;
                case "61":
                    releaseTitle.setText("科技服务");
                    break;

            }
        }
    }

    @OnClick({R.id.back, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Taps within 5000 ms of the last accepted tap are ignored. The time is stored
                // before Validate runs, so a tap at t=10000 that fails validation blocks a retry
                // at t=15000 (a gap of exactly 5000), while one at t=15001 is handled.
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
                // Opens the release agreement screen. Unlike submit, this tap is not throttled.
                startActivity(new Intent(getApplicationContext(), Release_agreement.class));
                break;
        }
    }

    private void upload() {
        // Title and phone are trimmed here, but Validate checks the untrimmed text. A title made
        // only of spaces therefore reaches the bean as an empty string.
        Intent intent = new Intent(getApplicationContext(), Cooperation_Perfect_information.class);
        BusinessBean businessBean = new BusinessBean();
        businessBean.setUserid(UserId);
        businessBean.setOneType(Type1);
        businessBean.setTwoType(Type2);
        businessBean.setThreeType(Type3);
        businessBean.setFourType(Type4);
        businessBean.setTitle(editTitle.getText().toString().trim());
        businessBean.setPhone(editPhone.getText().toString().trim());
        // Tags the bean as coming from this cooperation screen. ReleaseDemand uses "ReleaseDem"
        // instead.
        businessBean.setFLAG("ReleaseCoo");
        intent.putExtra("Business",businessBean);
        intent.putExtra("AboutType",AboutTitle);
        startActivity(intent);

    }

    /**
     * Checks the title before the phone and returns false at the first empty field after showing
     * its toast, so each tap shows at most one toast.
     */
    private boolean Validate() {
        if ("".equals(editTitle.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写合作名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(editPhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写联系方式", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
