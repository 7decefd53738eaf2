/*
 * Shows a money range chosen by the "testcode" intent extra and routes taps to other screens. The
 * back arrow goes to MainActivity, and the two buttons and the details text open WithdrawCash,
 * TuikeMenu and CashDetailed through the single onClick handler. initview runs after
 * setContentView because it looks up views in that layout.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class RecommendedBonus extends Activity implements View.OnClickListener {
    private Button tixian, zhuanqian;
    private TextView money, mx;
    /**
     * Set from the "testcode" extra in initview and used only to choose the range that money
     * shows.
     */
    private String releaseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_bonus);
        ImageView back = findViewById(R.id.back);
        // Back starts MainActivity and then finishes this screen, so this screen is not left on
        // the stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        initview();

    }


    private void initview() {
        releaseType = getIntent().getStringExtra("testcode");
        money = findViewById(R.id.money);
        mx = findViewById(R.id.mingxi);
        tixian = findViewById(R.id.buttontixian);
        zhuanqian = findViewById(R.id.buttonzhuanqian);

        // A releaseType of "3" shows the range 20~100, and every other value shows 50~200.
        if (releaseType.equals("3")) {
            money.setText("20~100");
        } else {
            money.setText("50~200");
        }

        // All three views share this activity as their listener, so onClick tells them apart by
        // view id.
        tixian.setOnClickListener(this);
        mx.setOnClickListener(this);
        zhuanqian.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each registered id opens one screen and leaves this one open underneath; any other id
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.buttontixian:
                startActivity(new Intent(getApplicationContext(), WithdrawCash.class));
                break;
            case R.id.buttonzhuanqian:
                startActivity(new Intent(getApplicationContext(), TuikeMenu.class));
                break;
            case R.id.mingxi:
                startActivity(new Intent(getApplicationContext(), CashDetailed.class));
                break;
            default:
                break;
        }

    }
}
