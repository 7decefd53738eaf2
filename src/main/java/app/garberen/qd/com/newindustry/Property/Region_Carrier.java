/*
 * Hosts two tab pages, release management and application records, in a CustomViewPager linked to
 * a fixed-width TabLayout. The opening page comes from the "setCurrentItem" extra, where 0 is the
 * release page and 1 the records page. The pager's noScroll flag is switched on, and the tabs are
 * linked to the pager so tapping a tab changes the page.
 */
package app.garberen.qd.com.newindustry.Property;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Region_Carrier_Record;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Region_Carrier_Release;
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

public class Region_Carrier extends BaseAppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region__carrier);
        ButterKnife.bind(this);
        // The status bar is made transparent, and the true flag asks the library for dark
        // status-bar icons.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);

        // Defaults to 0, the release page; the value indexes the fragment list in the order built
        // below.
        int intExtra = getIntent().getIntExtra("setCurrentItem", 0);
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new Region_Carrier_Release());
        mFragmentList.add(new Region_Carrier_Record());

        // The titles must stay in the same order as the fragments, because both lists are matched
        // by position.
        List<String> mTitle = new ArrayList<>();
        mTitle.add("发布管理");
        mTitle.add("申请记录");
        AppFragmentPageAdapter appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(),  mFragmentList,mTitle);
        mcContainer.setAdapter(appFragmentPageAdapter);
        mcContainer.setCurrentItem(intExtra);
        // Turns on CustomViewPager's noScroll flag after the start page is chosen.
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are built from the pager's adapter, which received mTitle, and selecting a tab
        // moves the pager.
        tabCollect.setupWithViewPager(mcContainer);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
