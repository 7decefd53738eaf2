/*
 * Shows four tabs in one content container using the framework FragmentManager. Clicking a tab row
 * sets that row's background to Navyblue and the others to gary, then calls setTabSelection.
 * setTabSelection hides every existing fragment, then in a single transaction either adds the
 * chosen one on first use, tagged "fragment1" to "fragment4", or shows it if it already exists.
 * init looks fragments up by those tags first, so fragments the manager restored after recreation
 * are reused rather than added a second time. Tab 0 is selected on start.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.Fragment.Parkcarrier;
import app.garberen.qd.com.newindustry.Fragment.ProductionManufacturing;
import app.garberen.qd.com.newindustry.Fragment.TalentprojectFragment;
import app.garberen.qd.com.newindustry.Fragment.TechnologyEnterprises;

public class RegionalServices extends Activity implements View.OnClickListener{
    private FragmentManager fragmentManager;
    /**
     * Tab rows whose ids match the tags; their click handlers set the highlight and pick the index
     * passed to setTabSelection.
     */
    private LinearLayout LL1, LL2, LL3, LL4;
    /**
     * Each fragment field is null until its tab is first selected or a restored instance is found
     * by its tag.
     */
    private TalentprojectFragment fragment1;
    private TechnologyEnterprises fragment2;
    private Parkcarrier fragment3;
    private ProductionManufacturing fragment4;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regional_services);
        init();
    }
    private void init() {
        fragmentManager = getFragmentManager();
        // findFragmentByTag returns fragments the manager kept across recreation and null on a
        // fresh start; without this, a restored fragment would overlap a newly added copy.
        fragment1 = (TalentprojectFragment) fragmentManager.findFragmentByTag("fragment1");
        fragment2 = (TechnologyEnterprises) fragmentManager.findFragmentByTag("fragment2");
        fragment3 = (Parkcarrier) fragmentManager.findFragmentByTag("fragment3");
        fragment4 = (ProductionManufacturing) fragmentManager.findFragmentByTag("fragment4");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        LL1 = (LinearLayout) findViewById(R.id.fragment1);
        LL2 = (LinearLayout) findViewById(R.id.fragment2);
        LL3 = (LinearLayout) findViewById(R.id.fragment3);
        LL4 = (LinearLayout) findViewById(R.id.fragment4);
        LL1.setOnClickListener(this);
        LL2.setOnClickListener(this);
        LL3.setOnClickListener(this);
        LL4.setOnClickListener(this);
        // Shows the first tab before any click; the next lines give it the matching highlight.
        setTabSelection(0);
        LL1.setBackgroundResource(R.color.Navyblue);
        LL2.setBackgroundResource(R.color.gary);
        LL3.setBackgroundResource(R.color.gary);
        LL4.setBackgroundResource(R.color.gary);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fragment1:
                LL1.setBackgroundResource(R.color.Navyblue);
                LL2.setBackgroundResource(R.color.gary);
                LL3.setBackgroundResource(R.color.gary);
                LL4.setBackgroundResource(R.color.gary);
                setTabSelection(0);
                break;
            case R.id.fragment2:
                LL1.setBackgroundResource(R.color.gary);
                LL2.setBackgroundResource(R.color.Navyblue);
                LL3.setBackgroundResource(R.color.gary);
                LL4.setBackgroundResource(R.color.gary);
                setTabSelection(1);
                break;
            case R.id.fragment3:
                LL1.setBackgroundResource(R.color.gary);
                LL2.setBackgroundResource(R.color.gary);
                LL3.setBackgroundResource(R.color.Navyblue);
                LL4.setBackgroundResource(R.color.gary);
                setTabSelection(2);
                break;
            case R.id.fragment4:
                LL1.setBackgroundResource(R.color.gary);
                LL2.setBackgroundResource(R.color.gary);
                LL3.setBackgroundResource(R.color.gary);
                LL4.setBackgroundResource(R.color.Navyblue);
                setTabSelection(3);
                break;
        }
    }

    /**
     * Hiding all fragments first ensures only one stays visible; for example, the first call with
     * 2 hides any existing fragments, creates Parkcarrier and adds it as "fragment3", and a later
     * call with 2 only shows it again. An index outside 0 to 3 just hides everything.
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (fragment1 == null) {
                    // 如果TalentprojectFragment为空，则创建一个并添加到界面上
                    fragment1 = new TalentprojectFragment();
                    transaction.add(R.id.content, fragment1, "fragment1");
                } else {
                    // 如果TalentprojectFragment不为空，则直接将它显示出来
                    transaction.show(fragment1);
                }
                break;
            case 1:
                if (fragment2 == null) {
                    // 如果TechnologyEnterprises为空，则创建一个并添加到界面上
                    fragment2 = new TechnologyEnterprises();
                    transaction.add(R.id.content, fragment2, "fragment2");
                } else {
                    // 如果TechnologyEnterprises不为空，则直接将它显示出来
                    transaction.show(fragment2);
                }
                break;
            case 2:
                if (fragment3 == null) {
                    // 如果Parkcarrier为空，则创建一个并添加到界面上
                    fragment3 = new Parkcarrier();
                    transaction.add(R.id.content, fragment3, "fragment3");
                } else {
                    // 如果Parkcarrier不为空，则直接将它显示出来
                    transaction.show(fragment3);
                }
                break;
            case 3:
                if (fragment4 == null) {
                    // 如果ProductionManufacturing为空，则创建一个并添加到界面上
                    fragment4 = new ProductionManufacturing();
                    transaction.add(R.id.content, fragment4, "fragment4");
                } else {
                    // 如果ProductionManufacturing不为空，则直接将它显示出来
                    transaction.show(fragment4);
                }
                break;
        }
        // commit schedules the transaction on the main thread rather than running it immediately.
        transaction.commit();
    }

    /**
     * Each fragment is null-checked because it is created only when its tab is first selected.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }
}
