/*
 * A two-tab screen that switches between MineFragment and SomeoneFragment inside R.id.content
 * using the framework FragmentManager. setTabSelection hides whichever fragments exist, then shows
 * the chosen one or adds it on first use under the tag "mine" or "someone". Those tags let a
 * recreated activity find fragments the system has restored instead of adding duplicates. onClick
 * swaps the tab backgrounds to mark the selection and then switches the fragment.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.MineFragment;
import app.garberen.qd.com.newindustry.Fragment.SomeoneFragment;

public class Browserecords extends Activity implements View.OnClickListener {
    TextView mine, someone;
    private FragmentManager fragmentManager;// fragment管理器
    private SomeoneFragment someoneFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browserecords);

        fragmentManager = getFragmentManager();
        // After recreation the restored fragments are looked up by tag. Without this,
        // setTabSelection would see null fields and add a second copy into the container.
        if (savedInstanceState != null) {
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
            someoneFragment = (SomeoneFragment) fragmentManager.findFragmentByTag("someone");
        }

        // The first tab is always opened at start, including after recreation. The backgrounds set
        // just below match that selection.
        setTabSelection(0);

        init();
        mine.setBackgroundResource(R.drawable.userdynamice);
        someone.setBackgroundResource(R.drawable.useranswer);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        mine = (TextView) findViewById(R.id.mine);
        someone = (TextView) findViewById(R.id.someone);
        //给两个标签设置响应事件
        mine.setOnClickListener(this);
        someone.setOnClickListener(this);
    }

    /**
     * Index 0 selects the mine tab and 1 the someone tab. Any other value just hides both
     * fragments and commits.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;

            case 1:
                if (someoneFragment == null) {
                    someoneFragment = new SomeoneFragment();
                    transaction.add(R.id.content, someoneFragment, "someone");
                } else {
                    transaction.show(someoneFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments that have already been created are hidden. A tab that was never opened has no
     * fragment to hide.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }

        if (someoneFragment != null) {
            ft.hide(someoneFragment);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine:
                mine.setBackgroundResource(R.drawable.userdynamice);
                someone.setBackgroundResource(R.drawable.useranswer);
                setTabSelection(0);
                break;
            case R.id.someone:
                // The selected and unselected drawables are swapped relative to the tab 0 case,
                // marking the right-hand tab as active.
                mine.setBackgroundResource(R.drawable.userdy_left_unselect);
                someone.setBackgroundResource(R.drawable.useranswer_right_select);
                setTabSelection(1);
                break;
        }
    }
}
