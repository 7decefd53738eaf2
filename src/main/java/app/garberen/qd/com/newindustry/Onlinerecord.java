/*
 * Hosts four list fragments in one container (R.id.frameperson) behind four tab bars and shows one
 * of them at a time. onCreate first recovers any fragments the FragmentManager already holds under
 * their tags, shows the first list and then wires the tabs. Each tab click recolours the bars and
 * calls setTabSelection, which hides every existing fragment and then either shows the chosen one
 * or creates and adds it under its tag. The four fragment fields are shared state: null means the
 * fragment has not been added yet, so each one is created at most once per activity instance.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.Fragment.Listofinvestmentprojects;
import app.garberen.qd.com.newindustry.Fragment.Openclasslist;
import app.garberen.qd.com.newindustry.Fragment.Projectdeclarationlist;
import app.garberen.qd.com.newindustry.Fragment.Recruitmentintelligencelist;

/**网上档案页的fragment切换**/
public class Onlinerecord extends Activity implements View.OnClickListener {
    /**
     * 投资项目列表
     **/
    LinearLayout tab1;
    /**
     * 招聘信息列表
     **/
    LinearLayout tab2;
    /**
     * 项目申报列表
     **/
    LinearLayout tab3;
    /**
     * 开课列表
     **/
    LinearLayout tab4;


    /**
     * Assigned in onCreate before the first transaction, because setTabSelection begins every
     * transaction from it.
     */
    FragmentManager fragmentManager;

    /**
     * 投资项目列表的fragment
     **/
    Listofinvestmentprojects industryconsultation;
    /**
     * 招聘信息列表的fragment
     **/
    Recruitmentintelligencelist industrialtalents;
    /**
     * 项目申报列表的fragment
     **/
    Projectdeclarationlist investmenttraining;
    /**
     * 开课列表的fragment
     **/
    Openclasslist scienceandTechnologyFinance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinerecord);
        fragmentManager = getFragmentManager();
        // Looks fragments up by the same tags setTabSelection adds them with. After the activity
        // is recreated, the restored fragments are reused and hidden instead of being added a
        // second time. Any tag that is not found leaves its field null.
        industryconsultation = (Listofinvestmentprojects) fragmentManager.findFragmentByTag("industryconsultation");
        industrialtalents = (Recruitmentintelligencelist) fragmentManager.findFragmentByTag("industrialtalents");
        investmenttraining = (Projectdeclarationlist) fragmentManager.findFragmentByTag("investmenttraining");
        scienceandTechnologyFinance = (Openclasslist) fragmentManager.findFragmentByTag("scienceandTechnologyFinance");
        // This can run before init() because setTabSelection touches only fragments, not the tab
        // views; index 0 shows the investment project list.
        setTabSelection(0);
        init();
        // The highlight must come after init(), which is where the tab fields are assigned; tab1
        // starts Navyblue to match the fragment shown by setTabSelection(0).
        tab1.setBackgroundResource(R.color.Navyblue);
        tab2.setBackgroundResource(R.color.gary);
        tab3.setBackgroundResource(R.color.gary);
        tab4.setBackgroundResource(R.color.gary);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Onlinerecord.this.finish();
            }
        });
    }

    private void init() {
        tab1 = (LinearLayout) findViewById(R.id.fragment1);
        tab2 = (LinearLayout) findViewById(R.id.fragment2);
        tab3 = (LinearLayout) findViewById(R.id.fragment3);
        tab4 = (LinearLayout) findViewById(R.id.fragment4);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
    }

    /***设置fragment显示**/
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 想要显示一个fragment,先隐藏所有fragment
        hideFragments(transaction);
        // Indexes 0 to 3 map to the four fragments in tab order. For an index outside that range,
        // only the hides are committed, which leaves the container blank.
        switch (index) {
            case 0:
                // A null field means this fragment was never added, so it is created and added
                // with its tag so onCreate can find it later; otherwise the existing hidden
                // instance is shown again without being recreated.
                if (industryconsultation == null) {
                    industryconsultation = new Listofinvestmentprojects();
                    transaction.add(R.id.frameperson, industryconsultation, "industryconsultation");
                } else {
                    transaction.show(industryconsultation);
                }
                break;
            case 1:
                if (industrialtalents == null) {
                    industrialtalents = new Recruitmentintelligencelist();
                    transaction.add(R.id.frameperson, industrialtalents, "industrialtalents");
                } else {
                    transaction.show(industrialtalents);
                }
                break;
            case 2:
                if (investmenttraining == null) {
                    investmenttraining = new Projectdeclarationlist();
                    transaction.add(R.id.frameperson, investmenttraining, "investmenttraining");
                } else {
                    transaction.show(investmenttraining);
                }
                break;
            case 3:
                if (scienceandTechnologyFinance == null) {
                    scienceandTechnologyFinance = new Openclasslist();
                    transaction.add(R.id.frameperson, scienceandTechnologyFinance, "scienceandTechnologyFinance");
                } else {
                    transaction.show(scienceandTechnologyFinance);
                }

                break;
            default:
                break;
        }
        // commit() applies the hides and the show or add together as one transaction, scheduled to
        // run on the main thread rather than at once.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     * 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction ft) {
        // Only fragments that have already been created are hidden; null fields are skipped
        // because they were never added to the manager.
        if (industryconsultation != null) {
            ft.hide(industryconsultation);
        }
        if (industrialtalents != null) {
            ft.hide(industrialtalents);
        }

        if (investmenttraining != null) {
            ft.hide(investmenttraining);
        }
        if (scienceandTechnologyFinance != null) {
            ft.hide(scienceandTechnologyFinance);
        }
    }

    /**
     * Only the four tab bars are registered with this listener. Each tab id sets its own bar
     * Navyblue and the other three gary, then selects the matching fragment; for example,
     * fragment3 selects index 2, the project declaration list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment1:
                tab1.setBackgroundResource(R.color.Navyblue);
                tab2.setBackgroundResource(R.color.gary);
                tab3.setBackgroundResource(R.color.gary);
                tab4.setBackgroundResource(R.color.gary);
                // 选中第1个tab
                setTabSelection(0);
                break;
            case R.id.fragment2:
                tab1.setBackgroundResource(R.color.gary);
                tab2.setBackgroundResource(R.color.Navyblue);
                tab3.setBackgroundResource(R.color.gary);
                tab4.setBackgroundResource(R.color.gary);
                // 选中第2个tab
                setTabSelection(1);
                break;
            case R.id.fragment3:
                tab1.setBackgroundResource(R.color.gary);
                tab2.setBackgroundResource(R.color.gary);
                tab3.setBackgroundResource(R.color.Navyblue);
                tab4.setBackgroundResource(R.color.gary);
                // 选中第3个tab
                setTabSelection(2);
                break;
            case R.id.fragment4:
                tab1.setBackgroundResource(R.color.gary);
                tab2.setBackgroundResource(R.color.gary);
                tab3.setBackgroundResource(R.color.gary);
                tab4.setBackgroundResource(R.color.Navyblue);
                // 选中第4个tab
                setTabSelection(3);
                break;
            default:
                break;
        }
    }


}
