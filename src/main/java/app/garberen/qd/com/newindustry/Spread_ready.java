/*
 * Shows a screen with a back arrow and one button. onCreate reads the int extra f and the
 * ShareFlag string, and when f is 0 it also keeps either a user id or a SeekServiceBean.Data
 * extra, depending on the flag. Both controls close the screen, and the button first opens
 * TabFragment when f is 2.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class Spread_ready extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.button)
    Button button;
    private int f;
    private SeekServiceBean.Data data;
    private String ShareFlag;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_ready);
        ButterKnife.bind(this);
        // An absent extra gives f 0.
        f = getIntent().getIntExtra("f", 0);
        ShareFlag =getIntent().getStringExtra("ShareFlag");
        // Extras are read only when f is 0. NewSer keeps the user id, and any other flag, null
        // included, keeps the data extra.
        if (f == 0) {
            if ("NewSer".equals(ShareFlag))
            {
                userID=getIntent().getStringExtra("userID");
            }else
            {
                data = (SeekServiceBean.Data) getIntent().getSerializableExtra("data");
            }
        }
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Only f equal to 2 starts TabFragment before closing. Any other value just closes
                // the screen.
                if (f == 2) {
                    startActivity(new Intent(getApplicationContext(),TabFragment.class));
                }
                finish();
                break;
        }
    }
}
