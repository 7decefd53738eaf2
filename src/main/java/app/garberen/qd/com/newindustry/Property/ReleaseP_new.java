/*
 * Creates or updates a project record by posting the form fields directly to the server. With a
 * "c" extra it edits an existing PK_Bean.Data: the form is prefilled, the record's key and list
 * position are kept, and the update endpoint is used. On a successful edit, a MessageWrap carrying
 * the position is posted on EventBus before the screen closes. Without the extra, the phone
 * defaults to the stored one and the insert endpoint is used. The project type is picked from the
 * fixed mData list, whose index order matches the codes "0" to "5" held in proJectType.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.MessageWrap;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ReleaseP_new extends AppCompatActivity {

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
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.edit_bg)
    EditText editBg;
    @BindView(R.id.edit_touzi)
    EditText editTouzi;
    @BindView(R.id.edit_jieshao)
    EditText editJieshao;
    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.choose_Type)
    LinearLayout chooseType;
    @BindView(R.id.item)
    LinearLayout item;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.item3)
    LinearLayout item3;
    @BindView(R.id.chang_pr)
    TextView changPr;
    /**
     * Picker options. Position i corresponds to type code i, matching the switches in onCreate and
     * showPickerTypeView.
     */
    List<String> mData = new ArrayList<>();
    /**
     * Type code "0" to "5". It stays null until the user picks a type or it is loaded from an
     * edited record.
     */
    String proJectType;
    String userid;
    String phone;
    String identity;
    private BaseGetData baseGetData = new BaseGetData();
    String change;
    PK_Bean.Data data;
    /**
     * List position of the edited record, 999 when the extra is absent. It is sent back in the
     * refresh message.
     */
    int pos;
    /**
     * Empty for a new project. In edit mode it holds the record's key and is sent with the update.
     */
    String pkid = "";
    private TryResultObject raw = new TryResultObject();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Build.VERSION_CODES vc = new Build.VERSION_CODES();
        Build.VERSION vr = new Build.VERSION();
        if (vr.SDK_INT >= vc.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_release_p_new);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // Non-null selects edit mode here and the update endpoint in upload.
        change = getIntent().getStringExtra("c");
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        userid = userinfo.get("userId");
        phone = userinfo.get("phone");
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        mData.add("人才项目");
        mData.add("科创项目");
        mData.add("文化创意项目");
        mData.add("平台类项目");
        mData.add("产业项目");
        mData.add("其他");
        if (change != null) {
            // In edit mode the data extra is required, because a missing one makes the next line
            // throw NullPointerException.
            data = (PK_Bean.Data) getIntent().getSerializableExtra("data");
            pos = getIntent().getIntExtra("pos", 999);
            pkid = data.getPK_GUID();
            editTitle.setText(data.getProjectName());
            editPhone.setText(data.getUserPhone());
            editArea.setText(data.getPROVINCE());
            editBg.setText(data.getOtherc());
            editTouzi.setText(data.getInvestmentProfile());
            editJieshao.setText(data.getProjectIntroduction());
            proJectType=data.getProjectType();
            // A code outside "0" to "5" leaves the label at its layout default while proJectType
            // still holds the code. A null type makes this switch throw.
            switch (data.getProjectType()) {
                case "0":
                    chooseTypeText.setText("人才项目");
                    break;
                case "1":
                    chooseTypeText.setText("科创项目");
                    break;
                case "2":
                    chooseTypeText.setText("文化创意项目");
                    break;
                case "3":
                    chooseTypeText.setText("平台类项目");
                    break;
                case "4":
                    chooseTypeText.setText("产业项目");
                    break;
                case "5":
                    chooseTypeText.setText("其他");
                    break;
            }

        } else {
            editPhone.setText(phone);
        }
    }


    @OnClick({R.id.back, R.id.button, R.id.choose_Type})
    public void onViewClicked(View view) {
        // Fetched on every click, but only the type chooser uses it.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.button:

                if (ButtonUtil.isFastClick()) {
                    // The checks run in order and stop at the first failure with a toast. The text
                    // fields are not checked before upload.
                    if (!IsEmpty.emp(userid)) {
                        ToastUtil.show(getApplicationContext(), "请登录后发布项目");
                        return;
                    }
                    if (!IsEmpty.emp(proJectType)) {
                        ToastUtil.show(getApplicationContext(), "请选择项目类型");
                        return;
                    }
                    upload();
                }
                break;
            case R.id.choose_Type:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                // The keyboard is hidden even when the fast-click guard then blocks the picker.
                if (ButtonUtil.isFastClick()) {
                    showPickerTypeView();
                }

                break;


        }
    }

    private void upload() {
        String url;
        // Both endpoints receive the same parameters, with pkid empty for an insert.
        if (change != null) {
            url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_KopuPreate";
        } else {
            url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_KopuPreate";
        }
        // Text fields are sent untrimmed, exactly as typed.
        baseGetData.InsertOrUpdate_KopuProject(
                pkid
                , userid
                , identity
                , editTitle.getText().toString()
                , editPhone.getText().toString()
                , proJectType
                , editArea.getText().toString()
                , editBg.getText().toString()
                , editTouzi.getText().toString()
                , editJieshao.getText().toString()
                ,
                url

        ).enqueue(new Callback() {
            // Network failures are ignored, so the screen stays open and shows no message.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                String error = JsonUtil.hasError(body, raw);
                // Only a helper result of "false" counts as success. Any other result keeps the
                // screen open with no message.
                if ("false".equals(error)) {
                    // Only edits post the refresh. pos is sent as a string, e.g. 3 becomes "3", or
                    // "999" when no position was passed.
                    if (change != null){
                        MessageWrap messageWrap=new MessageWrap();
                        messageWrap.setRefresh(""+pos);
                        EventBus.getDefault().post(messageWrap);
                    }
                    finish();


                }

            }
        });
    }

    private void showPickerTypeView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Sets the label from the chosen index, then maps the label back to its code. For
                // example, index 2 gives "文化创意项目" and code "2".
                chooseTypeText.setText(mData.get(options1));
                switch (chooseTypeText.getText().toString()) {
                    case "人才项目":
                        proJectType = "0";

                        break;
                    case "科创项目":
                        proJectType = "1";
                        break;
                    case "文化创意项目":
                        proJectType = "2";
                        break;
                    case "平台类项目":
                        proJectType = "3";
                        break;
                    case "产业项目":
                        proJectType = "4";
                        break;
                    case "其他":
                        proJectType = "5";
                        break;

                }


            }
        })
                .setTitleText("类型选择")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(16)//滚轮文字大小
                .build();

        // Single-column picker over mData. Nothing changes unless the user confirms an option.
        pvOptions.setPicker(mData);
        pvOptions.show();
    }
}
