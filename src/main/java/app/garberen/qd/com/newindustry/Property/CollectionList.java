/*
 * Shows the user's collected items in two tabs. Each tab's page is a fragment, cList_proAndneed
 * and then cList_area, held in a CustomViewPager. The TabLayout takes its tabs from the pager's
 * adapter. setNoScroll(true) is applied to the pager, leaving the tabs to change pages.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.cList_area;
import app.garberen.qd.com.newindustry.Property.ThisFragment.cList_proAndneed;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionList extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        initview();
    }

    private void initview() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new cList_proAndneed());
        fragments.add(new cList_area());

        // Titles are listed in the same order as the fragments, and both lists go to
        // AppFragmentPageAdapter.
        List<String> titles = new ArrayList<>();
        titles.add("项目");
        titles.add("区域");

        AppFragmentPageAdapter appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        mcContainer.setAdapter(appFragmentPageAdapter);
        mcContainer.setNoScroll(true);
        // MODE_FIXED spreads the tabs evenly across the bar. setupWithViewPager creates one tab
        // per adapter page, titled from the adapter's page titles, and keeps the tab selection and
        // the pager in step.
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
