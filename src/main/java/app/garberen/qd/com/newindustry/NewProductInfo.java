/*
 * Shows a screen of four fragment pages in a ViewPager, linked to a TabLayout, and opens it on the
 * page index given by the "setCurrentItem" intent extra. onCreate binds the views, colours the
 * status bar, reads that index and then calls initview. initview builds the page list and the
 * matching title list, then hands them to the inner adapter. The adapter reads both lists straight
 * from the activity, pairing them by index. The back button closes the activity.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.OrderBrowseFragment;
import app.garberen.qd.com.newindustry.Fragment.Product_0page;
import app.garberen.qd.com.newindustry.Fragment.Product_1page;
import app.garberen.qd.com.newindustry.Fragment.Product_2page;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewProductInfo extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    private List<Fragment> fragmentList;
    private List<String> tabs = new ArrayList<>();
    /**
     * Index of the page to show first. It is read from the "setCurrentItem" intent extra and is 0
     * when the extra is absent.
     */
    private int Current;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_info);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        Current=getIntent().getIntExtra("setCurrentItem",0);
        initview();
    }

    private void initview() {
        Product_0page modelproduct= new Product_0page();
        Product_1page conceptcom = new Product_1page();
        Product_2page recmd = new Product_2page();



        // The order of pages here fixes the tab order. Fragment i is paired with title i in tabs,
        // so both lists must stay the same length or getPageTitle would read past the end of tabs.
        fragmentList = new ArrayList<>();
        fragmentList.add(modelproduct);
        fragmentList.add(conceptcom);
        fragmentList.add(recmd);

        OrderBrowseFragment browseFragment=new OrderBrowseFragment();
        fragmentList.add(browseFragment);

        tabs.add("销售管理");
        tabs.add("产品管理");
        tabs.add("意向客户");
        tabs.add("访客记录");




        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager());
        mcContainer.setAdapter(adapter);
        // This is set before setupWithViewPager so the tab strip selects the tab for the page
        // already showing. ViewPager clamps an index past the last page to that last page.
        mcContainer.setCurrentItem(Current);
        tabCollect.setTabMode(tabCollect.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
        // A limit of 4 with only four pages keeps every page created while the user swipes.
        mcContainer.setOffscreenPageLimit(4);
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * This is an inner (non-static) class so it can read the activity's fragmentList and tabs
     * directly. It only has pages to serve once initview has filled them.
     */
    public class AppFragmentPageAdapter extends FragmentPagerAdapter {


        public AppFragmentPageAdapter(FragmentManager fm) {
            super(fm);

        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList == null ? null : fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }



        // Pages are kept alive and never destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }
    }
}
