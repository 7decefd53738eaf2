/*
 * Shows an application form with phone and contact-person inputs, start and end time fields, a
 * submit button and an agreement link, all bound from the activity_service_apply3 layout. Five
 * clickable views go to one onViewClicked switch, which tells them apart by view id.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class Service_apply2 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.choose_Startime)
    TextView chooseStartime;
    @BindView(R.id.choose_Endtime)
    TextView chooseEndtime;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_apply3);
        // Binding takes place after setContentView, and every @BindView id above must be present
        // in activity_service_apply3, or the bind fails.
        ButterKnife.bind(this);

    }
    @OnClick({R.id.back, R.id.choose_Startime, R.id.choose_Endtime, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        // The back case closes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_Startime:
                break;
            case R.id.choose_Endtime:
                break;
            case R.id.button:
                break;
            case R.id.xieyi:
                // Starts Xieyi on top of this screen, so returning with back shows the form again
                // with what was typed.
                startActivity(new Intent(getApplicationContext(),Xieyi.class));
                //进入协议
                break;
        }
    }
}
