/*
 * Hosts two pages, release management and application records, in a CustomViewPager with a fixed
 * tab strip. The fragment and title lists are paired by index and handed to
 * AppFragmentPageAdapter. The TabLayout then takes its tab labels from that adapter.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Hatch_Record;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Hatch_Release;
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

public class Hatch_center extends BaseAppCompatActivity {

    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatch_center);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, 0,true);
        //fragment添加进来，给viewpager使用
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Hatch_Release());
        fragments.add(new Hatch_Record());
        //标题
        List<String> title = new ArrayList<>();
        title.add("发布管理");
        title.add("申请记录");
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(),fragments,title);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);
        //关联
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates tabs from the adapter's page titles. The adapter must
        // therefore be set first, as it is above.
        tabCollect.setupWithViewPager(mcContainer);
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
