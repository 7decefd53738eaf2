/*
 * Hosts two fragment pages, Hatch_policy then Hatch_carrier, in a CustomViewPager with
 * setNoScroll(true) and links a fixed-mode TabLayout to it, with listTitle passed to the adapter
 * alongside the fragments. The back button finishes the activity.
 */
package app.garberen.qd.com.newindustry.Property;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Hatch_carrier;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Hatch_policy;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Hatch_industry extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatch_industry);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor( this, Color.TRANSPARENT, true);
        List<Fragment> list = new ArrayList<>();
        list.add(new Hatch_policy());
        list.add(new Hatch_carrier());
        // Titles are matched to fragments by index, so both lists must stay in the same order and
        // length.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("孵化政策");
        listTitle.add("孵化载体");
        AppFragmentPageAdapter fragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), list, listTitle);
        mcContainer.setAdapter(fragmentPageAdapter);
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // Called after setAdapter so the tabs are built from the two pages at once.
        tabCollect.setupWithViewPager(mcContainer);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
