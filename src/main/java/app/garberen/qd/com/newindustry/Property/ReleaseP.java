/*
 * Collects a project title, contact phone, project type and a free-or-paid mode with an optional
 * fee, then passes them in a BusinessBean to mainProjectUpload, which does the upload. When
 * started with a "Change" extra, it edits an existing orderDetailBean: the fields are prefilled,
 * the mode and servicer rows are hidden, and the bean is passed along. For a new entry by a user
 * whose stored identity is "2", it first queries the server for organization records. An empty
 * result shows Projece_dialog_1, whose choice opens explain_ide for a result, and result code 1
 * reveals the servicer row. Radio changes keep the shared Check and IsVip fields in step with the
 * form, and the submit button reads them.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.mainProjectUpload;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Projece_dialog_1;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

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

public class ReleaseP extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener, Projece_dialog_1.OnDialogListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.release_title)
    TextView releaseTitle;
    @BindView(R.id.cooperation_title)
    TextView cooperationTitle;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.setLine)
    LinearLayout setLine;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    private String Userid;
    private String Account;
    @BindView(R.id.mode)
    LinearLayout mode;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.group2)
    RadioGroup group2;
    @BindView(R.id.edit_)
    EditText edit;
    private TryResultObject raw = new TryResultObject();
    private Gson gson;
    /**
     * Project type sent as the bean's type: 0 for radio1 and 1 for radio2. In edit mode it is
     * parsed from the stored project library value.
     */
    private int Check;
    private String Phone;
    /**
     * Mode code: "1" for free and "2" for paid. radio3 and radio4 set it, and only "2" makes the
     * fee mandatory in Validate.
     */
    private String IsVip = "1";
    /**
     * Non-null means edit mode. The value is also forwarded unchanged to the next screen.
     */
    private String changeExtra;
    private orderDetailBean detailBean;//修改传递过来的项目
    @BindView(R.id.isUp)
    LinearLayout isUp;
    @BindView(R.id.isServicer)
    LinearLayout isServicer;
    private boolean showSer = false;//是否展示服务商分类
    /**
     * Stored identity code read in initview. Only "2" triggers the organization query and lets
     * radio1 reveal the servicer row.
     */
    private String identity;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Build.VERSION_CODES vc = new Build.VERSION_CODES();
        Build.VERSION vr = new Build.VERSION();
        if (vr.SDK_INT >= vc.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_release_p);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        // Read before initview, because initview skips the organization query when this is
        // non-null.
        changeExtra=getIntent().getStringExtra("Change");


        // Must run before the else branch below, because it loads Phone from stored user info.
        initview();
        if (changeExtra != null) {
            //如果是修改，则将title设置成修改
            releaseTitle.setText("修改");
            //将项目模式隐藏
            mode.setVisibility(View.GONE);
            //不展示服务商用户分类
            isServicer.setVisibility(View.GONE);
            detailBean = (orderDetailBean) getIntent().getSerializableExtra("data");
            if (detailBean != null) {
                editTitle.setText(detailBean.getData().getTitle());
                editPhone.setText(detailBean.getData().getPhone());
                edit.setText(detailBean.getData().getMessageCost());
                // Replaces the default "1" with the stored mode, so a stored paid project keeps
                // its fee requirement in Validate.
                IsVip = detailBean.getData().getMembershipProgram();
                // Integer.parseInt throws NumberFormatException if the stored value is not an
                // integer string.
                Check = Integer.parseInt(detailBean.getData().getProjectlibrary());
            }
        } else {
            editPhone.setText(Phone);
        }
    }

    //获取企业认证信息；
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reveals the servicer row and sets showSer; any other code, including
        // a cancel, changes nothing. The request code is not checked, so result code 1 from either
        // started activity has this effect.
        if(resultCode==1){
            showSer=true;
            isServicer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the authentication dialog. The user's choice comes back through onDialogClick.
     */
    private void Dialog() {
        Projece_dialog_1 dialog_1
                = new Projece_dialog_1(this, "Authentication");
        dialog_1.show(getSupportFragmentManager(), "android");
    }

    /**
     * 页面数据初始化；
     */
    private void initview() {
        gson = new Gson();
        // The values loaded here are read later by the prefill in onCreate and by the submit
        // button.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        Account = userinfo.get("account");
        Phone=userinfo.get("phone");
        group1.setOnCheckedChangeListener(this);
        group2.setOnCheckedChangeListener(this);
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        if ("2".equals(identity)&&changeExtra==null)
            Istrue();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // matches needs the whole text to match, so only text that is exactly "0" is
                // cleared, while "05" or "10" stay. The setText call re-enters this watcher with
                // empty text, which no longer matches.
                if (edit.getText().toString().matches("^0")) {
                    edit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //判断是否认证过了
    private void Istrue() {
        // Runs asynchronously and the callback runs off the main thread. A failure is ignored, so
        // showSer stays false.
        new BaseGetData().QueryProjectV(
                Userid, ""
                , "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_ORGANIZATION"
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is read here and passed on as a
                // string.
                String string = response.body().string();
                parsedData(string);
            }
        });
    }

    private void parsedData(String string) {
        // The body is parsed only when the helper reports "false". Any other value leaves the
        // screen state unchanged.
        String error = JsonUtil.hasError(string, raw);
        if ("false".equals(error)) {
            //解析data；
            PK_Bean pk_bean = gson.fromJson(string, PK_Bean.class);
            // Any organization record sets showSer, which later lets radio1 reveal the servicer
            // row. No records means the user is asked to authenticate.
            if (pk_bean.getData().size() > 0) {
                showSer=true;

            } else {
                // Showing a dialog is UI work, so it is posted to the main thread from the network
                // callback.
                runOnUiThread(() -> {
                    Dialog();
                });
            }
        }
    }

    private boolean Validate() {
        // A fee is required only in paid mode "2", and whitespace alone counts as empty. Title and
        // phone are checked and sent trimmed.
        if (IsVip.equals("2") && edit.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "必须填写信息费", Toast.LENGTH_SHORT).show();
            return false;

        }
        if ("".equals(editTitle.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请填写你的项目名称", Toast.LENGTH_SHORT).show();
            return false;

        }
        if ("".equals(editPhone.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请填写联系方式", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    @OnClick({R.id.back, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Validation and navigation run only when isFastClick returns true.
                if (ButtonUtil.isFastClick()) {

                    if (Validate()) {
                        //跳转到发布项目
                        Intent next = new Intent(getApplicationContext(), mainProjectUpload.class);
                        BusinessBean bean = new BusinessBean();
                        bean.setUserid(Userid);
                        bean.setPeople(Account);
                        bean.setAuthentication(identity);
                        bean.setTitle(editTitle.getText().toString().trim());
                        bean.setPhone(editPhone.getText().toString().trim());
                        // The type is sent as a string, e.g. Check 1 becomes "1".
                        bean.setType("" + Check);
                        // Unlike the title and phone, the fee is sent untrimmed.
                        bean.setBudget(edit.getText().toString());
                        bean.setIsvip(IsVip);
                        bean.setFLAG("mainprojectupload");
                        // Null for a new project, because detailBean is set only in edit mode.
                        bean.setProData(detailBean);
                        next.putExtra("Business", bean);
                        next.putExtra("Change", changeExtra);
                        // Started for a result with request code 0, and onActivityResult reacts to
                        // its result code as well.
                        startActivityForResult(next, 0);
                    }
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;

        }
    }

    /**
     * 标签项目分解；
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Group2 keeps Check in line with group1, and a type change keeps paid mode. Switching to a
        // free mode also clears the fee text.
        switch (checkedId) {
            // radio1 reveals the servicer row only for identity "2" with showSer set, for example
            // after the organization query found records.
            case R.id.radio1:
                Check = 0;
                if (!"2".equals(IsVip)) {
                    IsVip = "1";
                    edit.setText("");
                }
                if ("2".equals(identity)&&showSer)
                    isServicer.setVisibility(View.VISIBLE);
                break;
            case R.id.radio2:
                Check = 1;
                if (!"2".equals(IsVip)) {
                    IsVip = "1";
                    edit.setText("");
                }
                // radio2 hides the servicer row whatever the identity.
                isServicer.setVisibility(View.GONE);
                break;
            case R.id.radio3:
                IsVip = "2";
                Check = radio2.isChecked() ? 1 : 0;
                // isUp holds the fee entry, shown only in paid mode.
                isUp.setVisibility(View.VISIBLE);
                break;
            case R.id.radio4:
                IsVip = "1";
                Check = radio2.isChecked() ? 1 : 0;
                edit.setText("");
                isUp.setVisibility(View.GONE);
                break;



        }
    }

    /**
     * 将认证项目信息传递过来；
     */
    @Override
    public void onDialogClick(String tag) {
        // Both tags open explain_ide with request code 1, passing 0 or 1 as the Authentication
        // extra. Any other tag does nothing.
        switch (tag) {
            case "Authentication_1":
                startActivityForResult(new Intent(getApplicationContext(), explain_ide.class).putExtra("Authentication", 0),1);
                break;
            case "Authentication_2":
                startActivityForResult(new Intent(getApplicationContext(), explain_ide.class).putExtra("Authentication", 1),1);
                break;


        }
    }
}
