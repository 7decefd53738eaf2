/*
 * Shows a fixed set of service category rows and returns the tapped one to the caller with result
 * code 100. NewBaseshowPickType_ViewBinding binds each row view and routes every tap to
 * onViewClicked. That handler puts the row's Type2 and Type3 strings and its display Text into an
 * Intent, sets it as the result and finishes. The back button finishes without setting a result.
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

public class NewBaseshowPickType extends BaseActivity {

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

    @BindView(R.id.back)
    ImageView back;
    /**
     * ButterKnife.bind must come after setContentView, because the binding looks up every row view
     * in the inflated layout and fails if one is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_baseshow_pick_type);
        ButterKnife.bind(this);
    }

    /**
     * These ids decide which views send clicks here. Each must exist in the layout and needs a
     * matching case below, or its tap does nothing.
     */
    @OnClick({R.id.back, R.id.isTypeNO0, R.id.isTypeNO1, R.id.isTypeNO2,
             R.id.isTypeNO10, R.id.isTypeNO11, R.id.isTypeNO12, R.id.isTypeNO13,
            R.id.isTypeNO20, R.id.isTypeNO21, R.id.isTypeNO22, R.id.isTypeNO23, R.id.isTypeNO30,})
    public void onViewClicked(View view) {
        // The rows are grouped by Type2: isTypeNO0 to NO2 send "64", NO10 to NO13 send "68", NO20
        // to NO23 send "6", and NO30 sends "62". Unlike NewBaseShowPickTypeService2, this screen
        // sets no Type4 extra and uses result code 100 instead of 200.
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and
            // null data.
            case R.id.back:
                finish();
                break;

            // Example: tapping isTypeNO0 returns Type2 "64", Type3 "65", and that row's label as
            // Text.
            case R.id.isTypeNO0:
                Intent intent0=new Intent();
                intent0.putExtra("Type2","64");
                intent0.putExtra("Type3","65");
                intent0.putExtra("Text","政府对接");
                // setResult must be called before finish so the Intent is delivered when the
                // activity closes.
                setResult(100,intent0);
                finish();
                break;
            case R.id.isTypeNO1:
                Intent intent1=new Intent();
                intent1.putExtra("Type2","64");
                intent1.putExtra("Type3","66");
                intent1.putExtra("Text","投融资对接");
                setResult(100,intent1);
                finish();
                break;
            case R.id.isTypeNO2:
                Intent intent2=new Intent();
                intent2.putExtra("Type2","64");
                intent2.putExtra("Type3","67");
                intent2.putExtra("Text","技术对接");
                setResult(100,intent2);
                finish();
                break;
            // Second group: Type2 "68", with Type3 running from "69" to "72" in row order.
            case R.id.isTypeNO10:
                Intent intent10=new Intent();
                intent10.putExtra("Type2","68");
                intent10.putExtra("Type3","69");
                intent10.putExtra("Text","企业选址");
                setResult(100,intent10);
                finish();
                break;
            case R.id.isTypeNO11:
                Intent intent11=new Intent();
                intent11.putExtra("Type2","68");
                intent11.putExtra("Type3","70");
                intent11.putExtra("Text","工商服务");
                setResult(100,intent11);
                finish();
                break;
            case R.id.isTypeNO12:
                Intent intent12=new Intent();
                intent12.putExtra("Type2","68");
                intent12.putExtra("Type3","71");
                intent12.putExtra("Text","代账税筹");
                setResult(100,intent12);
                finish();
                break;
            case R.id.isTypeNO13:
                Intent intent13=new Intent();
                intent13.putExtra("Type2","68");
                intent13.putExtra("Type3","72");
                intent13.putExtra("Text","人力资源");
                setResult(100,intent13);
                finish();
                break;
            // Third group: Type2 "6". Its Type3 values are 73, 25, 29 and 28, which are not
            // consecutive, so each case has to be edited separately.
            case R.id.isTypeNO20:
                Intent intent20=new Intent();
                intent20.putExtra("Type2","6");
                intent20.putExtra("Type3","73");
                intent20.putExtra("Text","科技服务");
                setResult(100,intent20);
                finish();
                break;
            case R.id.isTypeNO21:
                Intent intent21=new Intent();
                intent21.putExtra("Type2","6");
                intent21.putExtra("Type3","25");
                intent21.putExtra("Text","品牌服务");
                setResult(100,intent21);
                finish();
                break;
            case R.id.isTypeNO22:
                Intent intent22=new Intent();
                intent22.putExtra("Type2","6");
                intent22.putExtra("Type3","29");
                intent22.putExtra("Text","法律服务");
                setResult(100,intent22);
                finish();
                break;
            case R.id.isTypeNO23:
                Intent intent23=new Intent();
                intent23.putExtra("Type2","6");
                intent23.putExtra("Type3","28");
                intent23.putExtra("Text","商贸服务");
                setResult(100,intent23);
                finish();
                break;
            // The last row sends Type3 "0", the same value NewBaseShowPickTypeService2 returns for
            // its id-116 choice.
            case R.id.isTypeNO30:
                Intent intent30=new Intent();
                intent30.putExtra("Type2","62");
                intent30.putExtra("Type3","0");
                intent30.putExtra("Text","其他");
                setResult(100,intent30);
                finish();
                break;
        }
    }



}
