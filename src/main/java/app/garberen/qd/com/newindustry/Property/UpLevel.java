/*
 * Shows a single membership fragment in a pager that is tied to a fixed-mode tab bar, with a
 * tinted status bar and a back button that closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.vip1_fragment;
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

public class UpLevel extends BaseAppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_level);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this
                , getResources().getColor(R.color.defaultColor), true);
        initview();
    }

    /**
     * The adapter gets one fragment and one title in matching order, so the tab bar shows a single
     * tab.
     */
    private void initview(){

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new vip1_fragment());
        List<String> title = new ArrayList<>();
        title.add("KOPU会员");
        AppFragmentPageAdapter pagerAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments,title);
        mcContainer.setAdapter(pagerAdapter);
        // Turns off page swiping; the tab bar is still linked to the pager, and with only one page
        // there is nothing to switch to.
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
