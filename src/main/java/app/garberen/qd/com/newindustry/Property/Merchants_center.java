/*
 * Shows two fragments, Merchants_Release then Merchants_Record, as pages of a CustomViewPager with
 * fixed-width tabs, and closes the activity when the back icon is tapped.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Merchants_Record;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Merchants_Release;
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

public class Merchants_center extends BaseAppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_center);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        // Colour 0 as an ARGB int is fully transparent.
        StatusBarCompat.setStatusBarColor(this,0,true);
        // Pages and tab titles are matched by index, so the two lists must be kept the same length
        // and order.
        List<Fragment> fragments = new ArrayList();
        fragments.add(new Merchants_Release());
        fragments.add(new Merchants_Record());
        //定义数据
        List<String> title = new ArrayList();
        title.add("发布管理");
        title.add("申请记录");
        //定义适配器
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(),fragments,title);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab per adapter page, taking labels from the adapter's page titles, and
        // keeps tab and page selection in step.
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
