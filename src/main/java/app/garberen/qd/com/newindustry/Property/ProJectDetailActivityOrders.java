/*
 * Hosts two record fragments, service records and consultation records, as pages of a
 * CustomViewPager under a fixed-mode TabLayout, with a back button that finishes the activity.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Orders_pro1;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Orders_pro2;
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

/**
 * 项目详情订单记录
 */
public class ProJectDetailActivityOrders extends BaseAppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_ject_detail_orders);
        ButterKnife.bind(this);
        // The true flag asks for dark status bar icons on the default colour.
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.defaultColor),true);
        initview();
    }

    private void initview() {
        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        List<Fragment> list= new ArrayList<>();
        list.add(new Orders_pro1());
        list.add(new Orders_pro2());
        List<String> titleList= new ArrayList<>();
        titleList.add("服务记录");
        titleList.add("咨询记录");
        // The fragment manager and both lists go to the shared page adapter, which supplies pages
        // and tab titles.
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(),list,titleList);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);
        // Fixed mode spreads the two tabs across the full width.
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are created from the pager's adapter, so this call has to come after setAdapter.
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
