/*
 * Shows a screen of twelve service options and returns the one the user taps to the activity that
 * started it. onCreate binds the back button and the option rows with ButterKnife. onViewClicked
 * then finishes the activity. For an option row it first sets result code 90 with the extras
 * Type3, Type4 and Text; for back it sets no result. The caller reads the choice when the result
 * comes back, so it must start this screen for a result and check for code 90.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class NewBaseShowPickTypeService1 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    /**
     * Rows are grouped by the tens digit of their id. Rows 0 to 2 send Type3 "74", rows 10 to 13
     * send "78", rows 20 to 23 send "37", and row 30 alone sends "84".
     */
    @BindView(R.id.isTypeNO0)
    LinearLayout isTypeNO0;
    @BindView(R.id.isTypeNO1)
    LinearLayout isTypeNO1;
    @BindView(R.id.isTypeNO2)
    LinearLayout isTypeNO2;
    @BindView(R.id.isTypeNO10)
    LinearLayout isTypeNO10;
    @BindView(R.id.isTypeNO11)
    LinearLayout isTypeNO11;
    @BindView(R.id.isTypeNO12)
    LinearLayout isTypeNO12;
    @BindView(R.id.isTypeNO13)
    LinearLayout isTypeNO13;
    @BindView(R.id.isTypeNO20)
    LinearLayout isTypeNO20;
    @BindView(R.id.isTypeNO21)
    LinearLayout isTypeNO21;
    @BindView(R.id.isTypeNO22)
    LinearLayout isTypeNO22;
    @BindView(R.id.isTypeNO23)
    LinearLayout isTypeNO23;
    @BindView(R.id.isTypeNO30)
    LinearLayout isTypeNO30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_base_show_pick_type_service1);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view for each id and throws if one is missing.
        ButterKnife.bind(this);
    }



    /**
     * Every option case follows one pattern: build an intent carrying Type3, Type4 and Text, call
     * setResult with code 90, then finish, which is when the result is delivered to the caller.
     */
    @OnClick({R.id.back,R.id.isTypeNO30, R.id.isTypeNO0, R.id.isTypeNO1, R.id.isTypeNO2, R.id.isTypeNO10, R.id.isTypeNO11, R.id.isTypeNO12, R.id.isTypeNO13, R.id.isTypeNO20, R.id.isTypeNO21, R.id.isTypeNO22, R.id.isTypeNO23})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller gets the default
            // RESULT_CANCELED and no intent data.
            case R.id.back:
                finish();
                break;
            case R.id.isTypeNO0:
                Intent intent0 = new Intent();
                intent0.putExtra("Type3", "74");
                intent0.putExtra("Type4", "75");
                intent0.putExtra("Text", "政府对接");
                setResult(90, intent0);
                finish();
                break;
            case R.id.isTypeNO1:
                Intent intent1 = new Intent();
                intent1.putExtra("Type3", "74");
                intent1.putExtra("Type4", "76");
                intent1.putExtra("Text", "投融资对接");
                setResult(90, intent1);
                finish();
                break;
            // Type4 values repeat across groups: this row and isTypeNO20 both send "77", so a
            // caller must read Type3 together with Type4 to tell them apart.
            case R.id.isTypeNO2:
                Intent intent2 = new Intent();
                intent2.putExtra("Type3", "74");
                intent2.putExtra("Type4", "77");
                intent2.putExtra("Text", "技术对接");
                setResult(90, intent2);
                finish();
                break;
            case R.id.isTypeNO10:
                Intent intent3 = new Intent();
                intent3.putExtra("Type3", "78");
                intent3.putExtra("Type4", "79");
                intent3.putExtra("Text", "企业选址");
                setResult(90, intent3);
                finish();
                break;
            // For example, tapping isTypeNO11 returns an intent with Type3 "78", Type4 "80" and
            // this row's label in Text, delivered with code 90.
            case R.id.isTypeNO11:
                Intent intent4 = new Intent();
                intent4.putExtra("Type3", "78");
                intent4.putExtra("Type4", "80");
                intent4.putExtra("Text", "工商服务");
                setResult(90, intent4);
                finish();
                break;
            case R.id.isTypeNO12:
                Intent intent5 = new Intent();
                intent5.putExtra("Type3", "78");
                intent5.putExtra("Type4", "81");
                intent5.putExtra("Text", "代账税筹");
                setResult(90, intent5);
                finish();
                break;
            case R.id.isTypeNO13:
                Intent intent6 = new Intent();
                intent6.putExtra("Type3", "78");
                intent6.putExtra("Type4", "82");
                intent6.putExtra("Text", "人力资源");
                setResult(90, intent6);
                finish();
                break;
            case R.id.isTypeNO20:
                Intent intent7 = new Intent();
                intent7.putExtra("Type3", "37");
                intent7.putExtra("Type4", "77");
                intent7.putExtra("Text", "科技服务");
                setResult(90, intent7);
                finish();
                break;
            case R.id.isTypeNO21:
                Intent intent8 = new Intent();
                intent8.putExtra("Type3", "37");
                intent8.putExtra("Type4", "40");
                intent8.putExtra("Text", "品牌服务");
                setResult(90, intent8);
                finish();
                break;
            case R.id.isTypeNO22:
                Intent intent9 = new Intent();
                intent9.putExtra("Type3", "37");
                intent9.putExtra("Type4", "44");
                intent9.putExtra("Text", "法律服务");
                setResult(90, intent9);
                finish();
                break;
            case R.id.isTypeNO23:
                Intent intent10 = new Intent();
                intent10.putExtra("Type3", "37");
                intent10.putExtra("Type4", "43");
                intent10.putExtra("Text", "商贸服务");
                setResult(90, intent10);
                finish();
                break;
            // This row sends Type4 "0" with Type3 "84", a pair that no other row uses.
            case R.id.isTypeNO30:
                Intent intent11 = new Intent();
                intent11.putExtra("Type3", "84");
                intent11.putExtra("Type4", "0");
                intent11.putExtra("Text", "其他");
                setResult(90, intent11);
                finish();
                break;
            // Reached only for a view id missing from the @OnClick list, since every listed id has
            // its own case.
            default:
                break;
        }
    }
}
