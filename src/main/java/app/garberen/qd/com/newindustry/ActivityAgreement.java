/*
 * Picks a title and a body text from string resources by one integer intent extra, shows them, and
 * closes when the back view is clicked; the screen has no network calls or saved state.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;

/**
 * 协议页面：xy为1显示隐私政策，为2显示服务协议
 */
public class ActivityAgreement extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        TextView back = (TextView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        TextView content = (TextView) findViewById(R.id.content);
        back.setOnClickListener(this);
        // A missing extra reads as 1, and every value except 2 (0, 1, 3 and so on) falls to the
        // privacy texts.
        int xy = getIntent().getIntExtra("xy", 1);
        if (xy == 2) {
            title.setText(R.string.agreement_service_title);
            content.setText(R.string.agreement_service_text);
        } else {
            title.setText(R.string.agreement_privacy_title);
            content.setText(R.string.agreement_privacy_text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
