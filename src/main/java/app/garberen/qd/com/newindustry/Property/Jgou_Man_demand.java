/*
 * Two-tab screen. It puts Jgou_Fragment_demand and Jgou_Fragment_apply into a CustomViewPager
 * through AppFragmentPageAdapter and links a fixed-width TabLayout to the pager. The back button
 * finishes the activity.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Jgou_Fragment_apply;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Jgou_Fragment_demand;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Jgou_Man_demand extends BaseAppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgou__man_demand);
        ButterKnife.bind(this);
        // Sets the status bar colour through StatusBarCompat before the pager is built.
        StatusBarCompat.setStatusBarColor(this,0,true);

        // The fragments and titles lists are parallel by index: page 0 is the demand fragment with
        // the first title, page 1 the apply fragment with the second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Jgou_Fragment_demand());
        fragments.add(new Jgou_Fragment_apply());
        List<String> titles = new ArrayList<>();
        titles.add("需求管理");
        titles.add("申请记录");
        AppFragmentPageAdapter fragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        mcContainer.setAdapter(fragmentPageAdapter);
        // setNoScroll(true) is set on the pager before the tabs are linked.
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds one tab per adapter page from the adapter's titles, so both
        // lists must keep the same length. MODE_FIXED splits the width equally between the tabs.
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
