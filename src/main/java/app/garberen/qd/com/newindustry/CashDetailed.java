/*
 * Withdrawal history screen with two tabs, pending review and completed, each backed by a fragment
 * placed in the same container. initview looks up existing fragments by tag, opens the first tab,
 * then wires the back button and the two tab headers. Tapping a header recolours both headers and
 * calls setTabSelection. That method hides every fragment already created, then adds or shows the
 * chosen one in a single transaction.
 */
package app.garberen.qd.com.newindustry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.Examine;
import app.garberen.qd.com.newindustry.Fragment.Withdrawcash;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

/**
 * 提现明细
 */
public class CashDetailed extends BaseActivity implements View.OnClickListener{

    private TextView ziti1;
    private TextView ziti2;
    private ImageView img2; private ImageView img1;
    private FragmentManager fragmentManager;
    private Examine examine;//等待审核
    private Withdrawcash withdrawcash;//提现成功
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_detailed);
        initview();
    }
    private void initview() {
        fragmentManager = getFragmentManager();
        // Fragments kept by the manager across recreation are found here by their tags, so
        // setTabSelection shows them instead of adding a second copy.
        examine = (Examine) fragmentManager.findFragmentByTag("examine");
        withdrawcash = (Withdrawcash) fragmentManager.findFragmentByTag("withdrawcash");
        // Opening tab 0 before the header views are found works because setTabSelection touches
        // only fragments.
        setTabSelection(0);
        ziti1=(TextView)findViewById(R.id.ziti1);
        ziti2=(TextView)findViewById(R.id.ziti2);
        img1=(ImageView)findViewById(R.id.img1);
        img2=(ImageView)findViewById(R.id.img2);
        ImageView ba=(ImageView)findViewById(R.id.back);
        ba.setOnClickListener(this);
        LinearLayout shenhe=(LinearLayout)findViewById(R.id.shenhe);
        LinearLayout tixian=(LinearLayout)findViewById(R.id.tixian);
        shenhe.setOnClickListener(this);
        tixian.setOnClickListener(this);
        // The initial look matches tab 0: the selected text and indicator are blue, and the other
        // tab gets dark text and a grey indicator.
        ziti1.setTextColor(Color.parseColor("#58A1FF"));
        ziti2.setTextColor(Color.parseColor("#222222"));
        img1.setBackgroundColor(Color.parseColor("#58A1FF"));
        img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
    }

    /**
     * Index 0 is the pending list and 1 the completed list; any other index only hides both. Each
     * fragment is created on its first selection, using the tag that initview looks up, and is
     * shown rather than recreated afterwards.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (examine == null) {
                    examine = new Examine();
                    transaction.add(R.id.frameperson, examine, "examine");
                } else {
                    transaction.show(examine);
                }
                break;
            case 1:
                if (withdrawcash == null) {
                    withdrawcash = new Withdrawcash();
                    transaction.add(R.id.frameperson, withdrawcash, "withdrawcash");
                } else {
                    transaction.show(withdrawcash);
                }
                break;
        }
        transaction.commit();
    }
    /**
     * Hiding both first leaves only the chosen fragment visible; fragments not yet created are
     * skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (examine != null) {
            transaction.hide(examine);
        }
        if (withdrawcash != null) {
            transaction.hide(withdrawcash);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.shenhe:
                ziti1.setTextColor(Color.parseColor("#58A1FF"));
                ziti2.setTextColor(Color.parseColor("#222222"));
                img1.setBackgroundColor(Color.parseColor("#58A1FF"));
                img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
                setTabSelection(0);
                break;
            case R.id.tixian:
                ziti1.setTextColor(Color.parseColor("#222222"));
                ziti2.setTextColor(Color.parseColor("#58A1FF"));
                img1.setBackgroundColor(Color.parseColor("#E6E6E6"));
                img2.setBackgroundColor(Color.parseColor("#58A1FF"));
                setTabSelection(1);
                break;
        }
    }
}
