/*
 * Hosts two tabs: Industry_Release and Industry_Record, titled 发布管理 and 申请记录. The fragments and
 * titles go to AppFragmentPageAdapter in matching order. The pager gets its no-scroll flag, and
 * TabLayout is linked to it so that tapping a tab changes the page. The back icon closes the
 * screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.Industry_Record;
import app.garberen.qd.com.newindustry.Fragment.Industry_Release;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IndustryBaseManage extends AppCompatActivity {

    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_base_manage);
        ButterKnife.bind(this);
        // The color 0 is fully transparent, and true requests a light status bar style.
        StatusBarCompat.setStatusBarColor(this, 0, true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Industry_Release());
        fragments.add(new Industry_Record());
        List<String> titles = new ArrayList<>();
        titles.add("发布管理");
        titles.add("申请记录");
        // Fragments and titles are paired by index, so both lists must have the same length and
        // order.
        AppFragmentPageAdapter appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        mcContainer.setAdapter(appFragmentPageAdapter);
        mcContainer.setNoScroll(true);
        // In fixed mode all tabs share the width instead of scrolling.
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // TabLayout takes its tab labels from the pager adapter's page titles, which is why the
        // titles are handed to the adapter.
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
