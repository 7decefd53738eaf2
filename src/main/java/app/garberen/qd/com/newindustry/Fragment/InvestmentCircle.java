/*
 * Runs a four-tab screen whose content is swapped inside the container R.id.frameperson.
 * onCreateView looks up the four clickable tab rows and their labels, opens tab 4 and wires the
 * rows to onClick. Each click recolors the labels so the chosen one is #58A1FF and the other three
 * are #222222, then calls setTabSelection. setTabSelection hides every child fragment created so
 * far and, in the same transaction, either adds the chosen one on first use or shows the cached
 * instance. The cached fragment fields are the shared state: a tab's fragment is built once and
 * kept, so it survives switching away and back.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

public class InvestmentCircle extends Fragment implements View.OnClickListener {

    FragmentManager fragmentManager;
    private TextView guanzhu,xiangmu,zaiti,quyu1;
    private LinearLayout follow,openclass,qanda,quyu;
    /**
     * Each tab's fragment stays null until its tab is first selected. After that this class only
     * hides and shows the same instance and never re-creates it.
     */
    ListofConcernsFragment mFollowFragment;
    ProjectFragment mOpenclassFragment;
    CarrierFragment mQandaFragment;
    AreaFragment mAreaFragment;
    RecommendedlistFragment mRecommendFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment_circle,container,false);
        // Must be assigned before setTabSelection(4) runs below, because setTabSelection begins
        // its transaction on this manager.
        fragmentManager = getFragmentManager();
        //关注
        follow = (LinearLayout)view.findViewById(R.id.follow);
        //项目
        openclass = (LinearLayout)view.findViewById(R.id.openclass);
        //载体
        qanda = (LinearLayout)view.findViewById(R.id.qanda);
        //区域
        quyu = (LinearLayout)view.findViewById(R.id.quyu);
        //关注
        guanzhu = (TextView)view.findViewById(R.id.guanzhuziti);
        //项目
        xiangmu = (TextView)view.findViewById(R.id.xiangmuziti);
        //载体
        zaiti = (TextView)view.findViewById(R.id.zaitiziti);
        //区域
        quyu1 = (TextView)view.findViewById(R.id.quyuziti);
        //第一次进来默认值
        setTabSelection(4);
        //区域字体颜色
         guanzhu.setTextColor(Color.parseColor("#222222"));
         // These colors match the default tab 4 chosen above, so only the area label is
         // highlighted.
         xiangmu.setTextColor(Color.parseColor("#222222"));
         zaiti.setTextColor(Color.parseColor("#222222"));
         quyu1.setTextColor(Color.parseColor("#58A1FF"));
        //点击事件
        follow.setOnClickListener(this);
        // All four rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        openclass.setOnClickListener(this);
        qanda.setOnClickListener(this);
        quyu.setOnClickListener(this);
        return view;
    }

    /**
     * Hides every existing tab fragment, then adds or shows the one for the given number, all in
     * one committed transaction. Example: starting on tab 4, choosing 1 hides the area fragment
     * and adds a new ListofConcernsFragment. Choosing 4 again hides that fragment and shows the
     * cached area fragment. A number outside 1 to 4 hides everything and shows nothing.
     */
    private void setTabSelection(int parseInt) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding runs before the add, so a fragment created in this call is not hidden by the same
        // transaction.
        hideFragments(transaction);
        switch (parseInt) {
            case 1:
                if (mFollowFragment == null) {
                    mFollowFragment = new ListofConcernsFragment();
                    transaction.add(R.id.frameperson, mFollowFragment);
                } else {
                    transaction.show(mFollowFragment);
                }
                break;
            case 2:
                if (mOpenclassFragment == null) {
                    mOpenclassFragment = new ProjectFragment();
                    transaction.add(R.id.frameperson, mOpenclassFragment);
                } else {
                    transaction.show(mOpenclassFragment);
                }
                break;
            case 3: //载体
                if (mQandaFragment == null) {
                    mQandaFragment = new CarrierFragment();
                    transaction.add(R.id.frameperson, mQandaFragment);
                } else {
                    transaction.show(mQandaFragment);
                }
                break;
            case 4:
                if (mAreaFragment == null) {
                    mAreaFragment = new AreaFragment();
                    transaction.add(R.id.frameperson, mAreaFragment);
                } else {
                    transaction.show(mAreaFragment);
                }
                break;
        }
        transaction.commit();
    }
    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip tabs that were never opened, since those fragments were never
        // added.
        if (mFollowFragment != null) {
            transaction.hide(mFollowFragment);
        }
        if (mOpenclassFragment != null) {
            transaction.hide(mOpenclassFragment);
        }
        if (mQandaFragment != null) {
            transaction.hide(mQandaFragment);
        }
        if (mAreaFragment != null) {
            transaction.hide(mAreaFragment);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case highlights its own label, resets the other three, then switches the content to
        // the matching tab number.
        switch (view.getId()){
            case R.id.follow://关注
                guanzhu.setTextColor(Color.parseColor("#58A1FF"));
                xiangmu.setTextColor(Color.parseColor("#222222"));
                zaiti.setTextColor(Color.parseColor("#222222"));
                quyu1.setTextColor(Color.parseColor("#222222"));
                setTabSelection(1);
                break;
            case R.id.openclass://项目
                guanzhu.setTextColor(Color.parseColor("#222222"));
                xiangmu.setTextColor(Color.parseColor("#58A1FF"));
                zaiti.setTextColor(Color.parseColor("#222222"));
                quyu1.setTextColor(Color.parseColor("#222222"));
                setTabSelection(2);
                break;
            case R.id.qanda://载体
                guanzhu.setTextColor(Color.parseColor("#222222"));
                xiangmu.setTextColor(Color.parseColor("#222222"));
                zaiti.setTextColor(Color.parseColor("#58A1FF"));
                quyu1.setTextColor(Color.parseColor("#222222"));
                setTabSelection(3);
                break;
            case R.id.quyu://区域
                guanzhu.setTextColor(Color.parseColor("#222222"));
                xiangmu.setTextColor(Color.parseColor("#222222"));
                zaiti.setTextColor(Color.parseColor("#222222"));
                quyu1.setTextColor(Color.parseColor("#58A1FF"));
                setTabSelection(4);
                break;

        }
    }
}
