/*
 * Hosts two tabs, each backed by a fragment placed in the same container; selecting a tab hides
 * both fragments and then adds or shows the chosen one in a single transaction. The "FLAG" extra
 * picks the starting tab: "1" opens the first, any other value the second. Fragments are first
 * looked up by tag, so after the activity is recreated the existing instances are reused instead
 * of being added twice. The two labels are recoloured on every switch to mark the selected one.
 */
package app.garberen.qd.com.newindustry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.FansFragment;
import app.garberen.qd.com.newindustry.Fragment.FocusFragment;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

public class FocusAndFansActivity extends BaseActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    //关注
    private TextView tvfocus;
    //粉丝
    private TextView tvfans;
    /**
     * Stay null until their tab is first selected, unless the fragment manager already holds them
     * under their tag.
     */
    private FocusFragment focusFragment;
    private FansFragment fansFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_and_fans);
        String Flag = getIntent().getStringExtra("FLAG");
        fragmentManager = getFragmentManager();
        // After recreation the manager restores fragments under "focus" and "fans"; picking them
        // up here stops setTabSelection from adding duplicates.
        focusFragment = (FocusFragment) fragmentManager.findFragmentByTag("focus");
        fansFragment = (FansFragment) fragmentManager.findFragmentByTag("fans");
        tvfocus = (TextView) findViewById(R.id.Tvfocus);
        tvfans = (TextView) findViewById(R.id.Tvfans);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        tvfocus.setOnClickListener(this);
        tvfans.setOnClickListener(this);
        // The "FLAG" extra must be present, since equals is called on it directly.
        if(Flag.equals("1")){
            setTabSelection(0);
            tvfocus.setTextColor(Color.parseColor("#4192F2"));
            tvfans.setTextColor(Color.parseColor("#222222"));
        }else{
            setTabSelection(1);
            tvfocus.setTextColor(Color.parseColor("#222222"));
            tvfans.setTextColor(Color.parseColor("#4192F2"));

        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示关注，1表示粉丝。
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // The first selection creates and adds the fragment with its tag; later selections only
        // show it again.
        switch (index) {
            case 0:
                if (focusFragment == null) {
                    focusFragment = new FocusFragment();
                    transaction.add(R.id.content, focusFragment, "focus");
                } else {
                    transaction.show(focusFragment);
                }
                break;
            case 1:
                if (fansFragment == null) {
                    fansFragment = new FansFragment();
                    transaction.add(R.id.content, fansFragment, "fans");
                } else {
                    transaction.show(fansFragment);
                }
                break;
            default:
                break;
        }
        // Hide and show apply together on commit, so the two fragments are never both visible.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden; a tab never opened has nothing to hide.
        if (focusFragment != null) {
            transaction.hide(focusFragment);
        }
        if (fansFragment != null) {
            transaction.hide(fansFragment);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Tvfocus:
                setTabSelection(0);
                // These colours repeat the ones set in onCreate, so both places must change
                // together to keep the highlight the same.
                tvfocus.setTextColor(Color.parseColor("#4192F2"));
                tvfans.setTextColor(Color.parseColor("#222222"));
                break;
            case R.id.Tvfans:
                setTabSelection(1);
                tvfocus.setTextColor(Color.parseColor("#222222"));
                tvfans.setTextColor(Color.parseColor("#4192F2"));
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
