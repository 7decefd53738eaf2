/*
 * Shows a form with a two-option radio choice and opens RelP_up_next once the second option is
 * chosen. onCreate inflates the layout, binds the views through ButterKnife and then makes this
 * activity the radio group's listener. The listener keeps Check in step with the selection, and
 * onViewClicked reads Check when the submit button is tapped.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.util.ButtonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ReleaseP_upload extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.chang_pr)
    TextView changPr;
    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.input1_Content)
    EditText input1Content;
    @BindView(R.id.input2_Content)
    EditText input2Content;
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

    private BusinessBean businessBean;
    /**
     * Check is 0 while radio1 is chosen or while nothing has been chosen yet, and 1 after radio2
     * is chosen; because it starts at 0, the button does nothing until radio2 is picked.
     */
    private  int Check;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_p_upload);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // Reads the serialized "Business" extra; if the extra is absent, the null result is stored
        // as it is.
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        group1.setOnCheckedChangeListener(this);
    }

    /**
     * The type and area texts are bound to this method but match no case in the switch, so taps on
     * them do nothing.
     */
    @OnClick({R.id.back, R.id.choose_Type_text, R.id.choose_Area_text, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // ButtonUtil.isFastClick gates the action, and the next screen opens only when it
                // returns true.
                if (ButtonUtil.isFastClick()){
                    if (Check!=0){
                        // Opened with request code 0; this class has no onActivityResult override
                        // of its own.
                        startActivityForResult(new Intent(getApplicationContext(),RelP_up_next.class),0);
                    }
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(),Xieyi.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                Check = 0;
                break;
            case R.id.radio2:
                Check = 1;
                break;
        }
    }
}
