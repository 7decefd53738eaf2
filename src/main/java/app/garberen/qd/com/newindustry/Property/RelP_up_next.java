/*
 * Opens the screen and at once shows a confirmation dialog asking about applying for member
 * status; either button shows a short toast and closes the dialog, and initview does nothing yet.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;

public class RelP_up_next extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rel_p_up_next);
        initview();
        isNeed();
    }

    /**
     * The sure button toasts "true" and the cancel button toasts "dismiss" before dismissing.
     */
    private void isNeed() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage("是否申请成为会员项目，获得更多\n推荐机会？");
        dialog.setBtnS("好的");
        dialog.setBtnC("暂不考虑");
        dialog.setOnSureListener(v -> {
            ToastUtil.show(getApplicationContext(),"true");

            dialog.dismiss();
        });
        dialog.setOnCanlceListener(v -> {
            ToastUtil.show(getApplicationContext(),"dismiss");
            dialog.dismiss();
        });
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void initview() {


    }
}
