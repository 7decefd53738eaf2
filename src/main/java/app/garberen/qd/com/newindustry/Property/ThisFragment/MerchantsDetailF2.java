/*
 * Hosts two child pages under a fixed tab bar inside a CustomViewPager. onCreateView builds the
 * page list and the title list, pairing them by index. It hands both to an AppFragmentPageAdapter
 * backed by the child fragment manager, then links the TabLayout to the pager. onDestroyView only
 * releases the ButterKnife bindings.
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

/**
 * 招商详情 Fragment 2
 */
public class MerchantsDetailF2 extends Fragment {

    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants_detail_f2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pages and titles must stay the same length and in the same order: index 0 pairs
        // Merchants_center_Fragment1 with "招商政策", and index 1 pairs Merchants_center_Fragment2
        // with "招商资源".
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(new Merchants_center_Fragment1());
        list.add(new Merchants_center_Fragment2());

        List<String> list1 = new ArrayList<>();
        list1.add("招商政策");
        list1.add("招商资源");
        // Using getChildFragmentManager makes this fragment own the pages, so they follow its
        // lifecycle instead of the activity's.
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getChildFragmentManager(), list, list1);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true); // 禁止ViewPager滑动
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // The adapter is set before setupWithViewPager, so the tabs are created from the adapter's
        // page titles.
        tabCollect.setupWithViewPager(mcContainer);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
