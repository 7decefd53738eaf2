package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;

/**
 * 收款类型说明: the text that explains the withdrawal collection types.
 */
public class WithdrawalExplain extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_explain);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
