/*
 * Lets the user request a withdrawal of their balance to a receiving account. The balance arrives
 * as the Intent extra "reward" and is shown as given, or as "0.00" when absent. On submit,
 * Validate checks the amount against that balance and checks that the four account fields are
 * filled. A worker thread then sends the request through AppServiceImp.putCash, and when the
 * reply's status is 200 it posts a confirmation toast back through the main-thread Handler.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.githang.statusbar.StatusBarCompat;

import java.util.Map;

public class InstitutionWithdrawals extends Activity implements View.OnClickListener {

    private EditText inputmoney,ed1,ed2,ed3,ed4;

    private String userID,reward;
    /**
     * Created on the main thread, so Runnables posted to it from the worker thread run on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institution_withdrawals);


        // From API 21 onward, the layout extends under the status bar, which is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 设置状态栏颜色
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        }

        // When the keyboard opens, the window pans to keep the focused field visible instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initview();
    }


    private void initview() {
        ImageView quit = findViewById(R.id.back);
        TextView money = findViewById(R.id.money);
        Button Submit = findViewById(R.id.Submit);
        inputmoney = findViewById(R.id.inputmoney);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        Map<String,String> map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // Stored user id that is sent with each withdrawal request.
        userID = map.get("userId");
        Intent intent = getIntent();
        reward = intent.getStringExtra("reward");
        if(reward!=null&&!reward.equals("")){
            money.setText(reward );
        }else{
            money.setText("0.00");
        }
        Submit.setOnClickListener(this);
        quit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.Submit:
                if(Validate()){//输入符合要求
                    // putCash waits on the network, so it runs on a new thread. The text fields
                    // are read from that thread when it starts.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            AppServiceImp appServiceImp = new AppServiceImp();
                            // ed1's text is passed in two argument positions; each of the other
                            // fields appears once.
                            String data = appServiceImp.putCash(userID, 3, 3, ed1.getText().toString().trim(), ed4.getText().toString().trim(), "0", ed2.getText().toString().trim(), inputmoney.getText().toString().trim(), ed1.getText().toString().trim(), ed3.getText().toString().trim(), getApplicationContext(), handler);
                            Integer re = JsonUtil.tryParseJsonToObjectWithStatus(data, new TryResultObject());
                            // Only status 200 produces any feedback; any other result shows
                            // nothing.
                            if(re==200){//提交成功
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(),"已提交申请",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }.start();
                }
                break;
        }
    }

    /**
     * Returns true only when the amount is a positive whole number no larger than the balance and
     * all four account fields are non-empty. Checks run in that order, and the first one that
     * fails shows its own toast and returns false.
     */
    private boolean Validate(){
        int inputm;
        int yuem;
        try {
            inputm= Integer.parseInt(inputmoney.getText().toString().trim());
            // Both the amount and the balance must be whole-number text. Input such as "12.50", an
            // empty field or a missing reward makes parseInt throw, and the amount-error toast is
            // shown. For example, input 50 with reward "30" passes parsing but fails the balance
            // check below.
            yuem= Integer.parseInt(reward);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(),"提现金额有误",Toast.LENGTH_SHORT).show();
            return false;
        }
        String number= ed1.getText().toString().trim();
        String CompanyName= ed2.getText().toString().trim();
        String CompanyCode= ed3.getText().toString().trim();
        String bankName= ed4.getText().toString().trim();
        if(inputm<=0){
            Toast.makeText(getApplicationContext(),"提现金额有误",Toast.LENGTH_SHORT).show();
            return false;
        }else if(inputm>yuem){
            Toast.makeText(getApplicationContext(),"提现金额不得超过余额",Toast.LENGTH_SHORT).show();
            return false;
        }else if("".equals(number)||"".equals(CompanyName)||"".equals(CompanyCode)||"".equals(bankName)){
            Toast.makeText(getApplicationContext(),"请填写正确的收款信息",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
