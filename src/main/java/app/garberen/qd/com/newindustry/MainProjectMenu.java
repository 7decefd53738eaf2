/*
 * First step of releasing a project: collects the project title and a contact phone, then hands
 * them to mainProjectUpload. On creation it reads the stored user id, phone and account, prefills
 * the phone field, and starts an asynchronous request whose response fills the authentication
 * value. The submit button checks both fields and packs them, with the stored user data and the
 * authentication value, into a BusinessBean sent as the "Business" extra. The "Change" id is
 * forwarded unchanged under the same key, so the later screens can tell an edit from a new entry.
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
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;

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

public class MainProjectMenu extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cooperation_title)
    TextView cooperationTitle;
    @BindView(R.id.release_title)
    TextView releaseTitle;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;

    /**
     * UserId and Account come from stored user info; authentication is written only by the
     * user-info callback, on OkHttp's background thread.
     */
    private String UserId;
    private String Account;
    private String authentication;
    private String changeId;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 on, the layout extends under the status bar, which is then made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_main_project_menu);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        Map<String, String> MineInfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = MineInfo.get("userId");
        String phone = MineInfo.get("phone");
        Account = MineInfo.get("account");
        // The phone field is prefilled from stored user info but can still be edited before
        // submitting.
        editPhone.setText(phone);
        changeId = getIntent().getStringExtra("Change");
        getSomeData();
    }

    /**
     * The callback runs on a background thread and only assigns a field, so it touches no views.
     * On failure authentication keeps its previous value, and a bean built before the response
     * arrives carries that value.
     */
    private void getSomeData() {
        /**
         * 获取个人信息
         */
        new BaseGetData().GetUserInfo(UserId, "https://api.example/api/Account/UserInfo")
                .enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String myData = response.body().string();
                UserInfoBean ui = gson.fromJson(myData, UserInfoBean.class);
                authentication = ui.getData().getAuthentication();
            }
        });
    }

    private boolean Validate() {
        // The title is checked before the phone, so only the first missing field is reported. The
        // checks use the raw text, while the values put into the bean are trimmed.
        if ("".equals(editTitle.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写你的项目名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(editPhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写联系方式", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick({R.id.back,  R.id.button,R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Validate runs first, so isFastClick is reached only when both fields are filled.
                if (Validate() && ButtonUtil.isFastClick()) {
                    // The bean is sent as a Serializable extra under "Business" and the edit id
                    // under "Change", the same keys MainGovMenu reads.
                    Intent intent = new Intent(getApplicationContext(), mainProjectUpload.class);
                    BusinessBean bb = new BusinessBean();
                    bb.setUserid(UserId);
                    bb.setPeople(Account);
                    bb.setAuthentication(authentication);
                    bb.setTitle(editTitle.getText().toString().trim());
                    bb.setPhone(editPhone.getText().toString().trim());
                    // This FLAG value is stored in the bean for screens further along to read.
                    bb.setFLAG("mainprojectupload");
                    intent.putExtra("Business", bb);
                    intent.putExtra("Change", changeId);
                    startActivity(intent);
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Release_agreement.class));
                break;
        }
    }

}
