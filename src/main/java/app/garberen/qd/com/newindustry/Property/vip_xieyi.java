/*
 * Displays the membership agreement layout; the back arrow, which closes the screen, is its only
 * control.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows the membership service agreement (R.string.vip_xieyi_text).
 */
public class vip_xieyi extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_xieyi);
        // Binding must follow setContentView so the back arrow exists when its click is wired.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
