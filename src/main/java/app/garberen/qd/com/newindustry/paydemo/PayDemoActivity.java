package app.garberen.qd.com.newindustry.paydemo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.util.ToastUtil;

/**
 * Stand-in for the Alipay payment screen (billing service, not rebuilt). It shows the order
 * passed by kopyPay ("aliPay", int) or BuyvipActivity ("payMoney", "ptitle") and always answers
 * unpaid: the "SendAction" broadcast carries resultStatus "4000" (支付失败), never "9000".
 */
public class PayDemoActivity extends BaseActivity {

    /**
     * Alipay resultStatus for a payment that did not go through.
     */
    public static final String RESULT_UNPAID = "4000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
        Intent intent = getIntent();
        String money = intent.getStringExtra("payMoney");
        if (money == null) {
            money = String.valueOf(intent.getIntExtra("aliPay", 0));
        }
        String title = intent.getStringExtra("ptitle");
        ((TextView) findViewById(R.id.ptitle)).setText(title == null ? "支付订单" : title);
        ((TextView) findViewById(R.id.price)).setText("¥" + money);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        Button pay = findViewById(R.id.button);
        pay.setOnClickListener(v -> {
            Intent result = new Intent("SendAction");
            result.putExtra("alipay", RESULT_UNPAID);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(result);
            ToastUtil.show(getApplicationContext(), "支付失败");
            finish();
        });
    }
}
