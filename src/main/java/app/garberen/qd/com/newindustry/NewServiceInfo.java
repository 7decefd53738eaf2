/*
 * Hosts a three-tab workbench: a ViewPager of three fragments with a fixed TabLayout bound to it,
 * and a back button that closes the screen.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.OrderBrowseFragment;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page1;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page3;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 找服务 workbench: orders received, orders in service, and the visitors of the order type the
 * caller passes as "Flag" (read by OrderBrowseFragment).
 */
public class NewServiceInfo extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project_info);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        // The fragment list and the title list are built in the same order, so page 0 goes with
        // 接单管理, page 1 with 服务管理 and page 2 with 访客记录; reordering one list without the other
        // mislabels the tabs.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ServiceInfo_page1());
        fragmentList.add(new ServiceInfo_page3());
        fragmentList.add(new OrderBrowseFragment());
        List<String> tabs = new ArrayList<>();
        tabs.add("接单管理");
        tabs.add("服务管理");
        tabs.add("访客记录");
        mcContainer.setAdapter(new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList, tabs));
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // This runs after the adapter is set, so the tabs are built from the adapter's pages, a
        // tab tap switches the page and a swipe moves the selected tab.
        tabCollect.setupWithViewPager(mcContainer);
        // With three pages, a limit of 3 keeps all of them alive while swiping, so no page is
        // destroyed and rebuilt when it leaves the screen.
        mcContainer.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
