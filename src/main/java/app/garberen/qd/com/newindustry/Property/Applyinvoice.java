/*
 * Collects invoice request details in a form and posts them to a server endpoint as one invoice
 * record for the logged-in user. onCreate reads the invoice kind from the intent and sets the
 * labels to match. onCheckedChanged switches between postal and email delivery and keeps oc in
 * step. A submit click passes the login and click checks, validates the form with ver1 or ver
 * depending on the kind, empties the fields of the delivery option not chosen, and calls upload.
 * upload sends the fields together with Type and oc through OkHttp, and parsedData returns to the
 * UI thread to report success and close with result code 1.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Applyinvoice extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.edit_BILLRise)
    EditText editBILLRise;
    @BindView(R.id.edit_TAXPAYERID)
    EditText editTAXPAYERID;
    @BindView(R.id.edit_REGISTERADDRESS)
    EditText editREGISTERADDRESS;
    @BindView(R.id.edit_REGISTERPHONE)
    EditText editREGISTERPHONE;
    @BindView(R.id.edit_USERBANK)
    EditText editUSERBANK;
    @BindView(R.id.edit_USERACCOUNT)
    EditText editUSERACCOUNT;
    @BindView(R.id.edit_USERMONEY)
    EditText editUSERMONEY;
    @BindView(R.id.edit_RECIPIENT)
    EditText editRECIPIENT;
    @BindView(R.id.edit_ACCOUNTPHONE)
    EditText editACCOUNTPHONE;
    @BindView(R.id.edit_SHIPPINGADDRESS)
    EditText editSHIPPINGADDRESS;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.p_1)
    LinearLayout p1;
    @BindView(R.id.edit_EMAil)
    EditText editEMAil;
    @BindView(R.id.p_2)
    LinearLayout p2;
    @BindView(R.id.p_3)
    LinearLayout p3;
    @BindView(R.id.p_4)
    LinearLayout p4;
    @BindView(R.id.must_1)
    TextView must1;
    @BindView(R.id.must_2)
    TextView must2;
    @BindView(R.id.must_3)
    TextView must3;

    /**
     * Invoice kind from the launching intent: "1" is checked with ver1 and "2" with the fuller
     * ver. Any other value matches no case in onCreate or in the submit switch, so the submit
     * button then does nothing.
     */
    private String Type = "1";
    /**
     * Delivery choice: "1" for the postal fields and "2" for email. Starting at "1" means the
     * postal fields are required until radio2 is checked.
     */
    private String oc = "1";
    /**
     * Read once in onCreate and sent as the first argument of every submission.
     */
    private String Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_apply_inv);
        ButterKnife.bind(this);
        Type = getIntent().getStringExtra("Type");
        // The VIP workbench opens this form without a type: then it is the ordinary invoice ("1").
        if (Type == null) Type = "1";
        switch (Type) {
            case "1":
                aboutinfo.setText("增值税普通发票");
                break;
            case "2":
                must1.setText("  发票抬头");
                must2.setText("  纳税人号");
                must3.setText("  开票金额");
                // With the radio group hidden, oc cannot change and stays at its initial "1", so
                // kind "2" always requires the postal fields.
                group1.setVisibility(View.GONE);
                aboutinfo.setText("增值税专用发票");
                break;
        }
        // Registered after the labels are set, so oc keeps its starting value until the user picks
        // a radio button.
        group1.setOnCheckedChangeListener(this);
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // A failed login check ends the click with nothing submitted.
                if (!new LoginUtil().LoginUtil(getApplicationContext())) return;
                // The kind switch runs only when ButtonUtil.isFastClick returns true; otherwise
                // the click is dropped.
                if (ButtonUtil.isFastClick())
                    switch (Type) {
                        case "1":
                            if (ver1()) {
                                // Clear the fields of the delivery option that was not chosen
                                if ("2".equals(oc)) {
                                    editRECIPIENT.setText("");
                                    editACCOUNTPHONE.setText("");
                                    editSHIPPINGADDRESS.setText("");
                                } else if ("1".equals(oc)) {
                                    editEMAil.setText("");
                                }
                                // upload reads every field, so the fields just cleared are sent as
                                // empty strings. For example, with oc "2" the recipient, phone and
                                // address go out as "" and only the email carries a value. The
                                // clearing is also visible on screen.
                                upload();
                            }
                            break;
                        case "2":
                            if (ver()) {
                                if ("2".equals(oc)) {
                                    editRECIPIENT.setText("");
                                    editACCOUNTPHONE.setText("");
                                    editSHIPPINGADDRESS.setText("");
                                } else if ("1".equals(oc)) {
                                    editEMAil.setText("");
                                }
                                upload();
                            }

                            break;
                    }
                break;
        }
    }

    /**
     * Validates the ordinary invoice. Title, taxpayer id and amount must be non-blank after
     * trimming, followed by either the three postal fields (oc "1") or the email (oc "2"). Checks
     * stop at the first failure, so with both the title and the amount empty only the title prompt
     * appears. Register address, phone, bank and account are not checked here.
     */
    private boolean ver1() {
        if ("".equals(editBILLRise.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入发票抬头");
            return false;
        }
        if ("".equals(editTAXPAYERID.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入纳税人识别号");
            return false;
        }
        if ("".equals(editUSERMONEY.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入开票金额");
            return false;
        }
        if ("1".equals(oc)) {
            if ("".equals(editRECIPIENT.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入收件人");
                return false;
            }
            if ("".equals(editACCOUNTPHONE.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入手机号码");
                return false;
            }
            if ("".equals(editSHIPPINGADDRESS.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入收件地址");
                return false;
            }
        }
        if ("2".equals(oc)) {
            // The email passes when IsEmpty.emp returns true for its trimmed text, instead of
            // being compared with "" like the other fields.
            if (!IsEmpty.emp(editEMAil.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入邮箱");
                return false;
            }
        }
        return true;
    }

    /**
     * Validates the special invoice with the same checks as ver1, plus register address, register
     * phone, bank and account placed between the taxpayer id and the amount. A missing bank is
     * therefore reported before a missing amount.
     */
    private boolean ver() {
        if ("".equals(editBILLRise.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入发票抬头");
            return false;
        }
        if ("".equals(editTAXPAYERID.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入纳税人识别号");
            return false;
        }

        if ("".equals(editREGISTERADDRESS.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入注册地址");
            return false;
        }
        if ("".equals(editREGISTERPHONE.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入注册电话");
            return false;
        }
        if ("".equals(editUSERBANK.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入开户银行");
            return false;
        }
        if ("".equals(editUSERACCOUNT.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入开户账号");
            return false;
        }
        if ("".equals(editUSERMONEY.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入开票金额");
            return false;
        }
        if ("1".equals(oc)) {
            if ("".equals(editRECIPIENT.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入收件人");
                return false;
            }
            if ("".equals(editACCOUNTPHONE.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入手机号码");
                return false;
            }
            if ("".equals(editSHIPPINGADDRESS.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入收件地址");
                return false;
            }
        }
        if ("2".equals(oc)) {
            if (!IsEmpty.emp(editEMAil.getText().toString().trim())) {
                ToastUtil.show(getApplicationContext(), "请输入邮箱");
                return false;
            }
        }
        return true;
    }

    private void upload() {
        // Passes the user id and all eleven trimmed text fields, then the kind and the delivery
        // choice. The arguments are positional, so their order must match InsertInv's parameters.
        // enqueue returns at once and the answer arrives in the callback.
        new BaseGetData().InsertInv(Userid, editBILLRise.getText().toString().trim(),
                editTAXPAYERID.getText().toString().trim(),
                editREGISTERADDRESS.getText().toString().trim(),
                editREGISTERPHONE.getText().toString().trim(),
                editUSERBANK.getText().toString().trim(),
                editUSERACCOUNT.getText().toString().trim(),
                editUSERMONEY.getText().toString().trim(),
                editRECIPIENT.getText().toString().trim(),
                editACCOUNTPHONE.getText().toString().trim(),
                editSHIPPINGADDRESS.getText().toString().trim(),
                editEMAil.getText().toString().trim(), Type, oc,
                "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_BILL")
                .enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this off the main thread, so the toast is posted to the UI thread.
                // The form stays open for another try.
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text on the OkHttp worker thread; parsing also runs
                // there, and only UI work is posted back.
                String string = response.body().string();
                parsedData(string);
            }
        });
    }

    private void parsedData(String string) {
        TryResultObject tryResultObject = new TryResultObject();
        // hasError fills tryResultObject and returns a string, and only the exact value "false"
        // counts as success. Any other value leaves the activity open.
        String error = JsonUtil.hasError(string, tryResultObject);
        if ("false".equals(error)) {
            runOnUiThread(() -> {
                ToastUtil.show(getApplicationContext(), "提交成功");
                // Result code 1 reaches the caller's onActivityResult once finish closes this
                // activity.
                setResult(1);
                finish();
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                oc = "1";
                must1.setText("*发票抬头");
                must2.setText("*纳税人号");
                must3.setText("*开票金额");
                p1.setVisibility(View.VISIBLE);
                p2.setVisibility(View.VISIBLE);
                p3.setVisibility(View.VISIBLE);
                p4.setVisibility(View.GONE);
                break;
            case R.id.radio2:
                oc = "2";
                must1.setText("  发票抬头");
                must2.setText("  纳税人号");
                must3.setText("  开票金额");
                p1.setVisibility(View.GONE);
                p2.setVisibility(View.GONE);
                p3.setVisibility(View.GONE);
                p4.setVisibility(View.VISIBLE);
                break;
        }
    }
}
