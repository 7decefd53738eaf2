/*
 * Shows an identity introduction screen. Its title changes when the incoming Authentication extra
 * is 1, and its button starts the Authentication screen for a result, passing the same value
 * along.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class explain_ide extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.button)
    Button button;
    /**
     * Defaults to 0 when the launching intent carries no Authentication extra.
     */
    int Authentication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_ide);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Authentication = intent.getIntExtra("Authentication", 0);

        if (Authentication == 1) {
            aboutinfo.setText("经理人身份介绍");
        }
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Authentication.class is a class literal, so it names the activity class and not
                // the int field of the same name.
                Intent intent = new Intent(getApplicationContext(), Authentication.class);
                intent.putExtra("Authentication", Authentication);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

}
