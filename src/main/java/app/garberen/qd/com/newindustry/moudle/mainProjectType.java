/*
 * Shows five selectable rows plus a back button, and returns the row the user picks to the
 * activity that launched this one. onCreate inflates the layout and binds it through ButterKnife,
 * which sends all six clicks into onViewClicked. A row click puts a "Type2" code string and a
 * "Text" label into a new Intent, sets it as the result with code 90, and finishes. Back finishes
 * without setting a result, so the caller gets a cancelled result with no data.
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

public class mainProjectType extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.isTypeNO0)
   LinearLayout isTypeNO0;
    @BindView(R.id.isTypeNO1)
    LinearLayout isTypeNO1;
    @BindView(R.id.isTypeNO2)
    LinearLayout isTypeNO2;
    @BindView(R.id.isTypeNO3)
    LinearLayout isTypeNO3;
    @BindView(R.id.isTypeNO4)
    LinearLayout isTypeNO4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_project_type);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout inflated there.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back,R.id.isTypeNO0,R.id.isTypeNO1,R.id.isTypeNO2,R.id.isTypeNO3,R.id.isTypeNO4})
    public void onViewClicked(View view) {
        // Each row maps to a fixed pair, with Type2 running from "117" to "121" in row order, so
        // the caller must read both extras as strings.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.isTypeNO0:
                Intent intent=new Intent();
                intent.putExtra("Type2","117");
                intent.putExtra("Text","人才项目");
                // The result code is 90, not RESULT_OK, so the caller's onActivityResult has to
                // match 90 to tell a picked row apart from a back press.
                setResult(90,intent);
                finish();
                break;

            case R.id.isTypeNO1:
                Intent intent1=new Intent();
                intent1.putExtra("Type2","118");
                intent1.putExtra("Text","科创项目");
                setResult(90,intent1);
                finish();
                break;
            case R.id.isTypeNO2:
                Intent intent2=new Intent();
                intent2.putExtra("Type2","119");
                intent2.putExtra("Text","文化创意项目");
                setResult(90,intent2);
                finish();
                break;
            case R.id.isTypeNO3:
                    Intent intent3=new Intent();
                    intent3.putExtra("Type2","120");
                    intent3.putExtra("Text","平台类项目");
                    setResult(90,intent3);
                    finish();

                break;

            case R.id.isTypeNO4:
                Intent intent4=new Intent();
                intent4.putExtra("Type2","121");
                intent4.putExtra("Text","产业项目");
                setResult(90,intent4);
                finish();
                break;
        }
    }
}
