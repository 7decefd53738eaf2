/*
 * Hosts two child pages, Proj_new1_det and Proj_new2_det, in a CustomViewPager with a fixed-mode
 * TabLayout above it. onCreateView binds the views and then calls initview, which builds the
 * adapter from parallel lists of fragments and titles and attaches the tabs to the pager. The
 * ButterKnife binding is released in onDestroyView.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProJect_Detail extends Fragment {
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_pro_ject__detail, container, false);
        unbinder= ButterKnife.bind(this,view);
        // Called after binding because initview dereferences tabCollect and mcContainer.
        initview();
        return view;
    }

    /**
     * viewpager
     */
    private void initview() {

        // The fragment and title lists are index-parallel: the page at position 0 gets the first
        // title, so any new page needs an entry in both lists.
        List<Fragment> fragments = new ArrayList<>();
         Proj_new1_det proj_new1_det = new Proj_new1_det();
         Proj_new2_det proj_new2_det = new Proj_new2_det();
        fragments.add(proj_new1_det); //项目简介
        fragments.add(proj_new2_det);  //会员BP预览
        List<String> title = new ArrayList<>();
        title.add("项目简介");
        title.add("会员BP预览");
        // getChildFragmentManager makes the pages children of this fragment, so they follow this
        // fragment's lifecycle rather than the activity's.
        AppFragmentPageAdapter adapter=new AppFragmentPageAdapter(getChildFragmentManager(),fragments,title);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);//禁止左右滑动
        tabCollect.setTabMode(TabLayout.MODE_FIXED);//一个界面
        // Runs after setAdapter so the tabs mirror the pages already in the pager.
        tabCollect.setupWithViewPager(mcContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
