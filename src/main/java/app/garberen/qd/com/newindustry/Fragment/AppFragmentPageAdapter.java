/*
 * A FragmentPagerAdapter over a caller-supplied list of fragments, with optional tab titles, that
 * can swap the fragment shown at one position. replaceFragment stores a pending swap and calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then
 * re-instantiates its pages, and instantiateItem performs the swap when it reaches the stored
 * position.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class AppFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    /**
     * Set only by the three-argument constructor, and getPageTitle reads it. The two-argument form
     * suits pagers that show no titles.
     */
    private List<String> tabs;
    private Fragment replaceFragment;
    /**
     * True from replaceFragment until the instantiateItem call that performs the swap.
     */
    private boolean canReplace;
    private FragmentManager mFm;
    private int mPosition;

    public AppFragmentPageAdapter(FragmentManager fm, List<Fragment> fraList) {
        super(fm);
        mFragmentList = fraList;
        mFm = fm;
    }

    public AppFragmentPageAdapter(FragmentManager fm, List<Fragment> fraList, List<String> tabs) {
        super(fm);
        this.tabs = tabs;
        mFragmentList = fraList;
        mFm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    /**
     * Out-of-range positions are ignored. mFm is set by both constructors, and
     * the swap needs it.
     */
    public void replaceFragment(int position, Fragment fragment) {
        if (position >= 0 && position < mFragmentList.size()) {
            replaceFragment = fragment;
            mPosition = position;
            canReplace = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already attached under this position's tag, if there is one.
        // The replacement is added under that same tag, so later lookups find it instead of the
        // old fragment.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        if (canReplace) {
            if (mPosition == position) {
                FragmentTransaction ft = mFm.beginTransaction();
                ft.remove(fragment);
                fragment = replaceFragment;
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                // Cleared so the swap happens only once. Later instantiations at this position go
                // back to super.
                canReplace = false;
            }
        }
        return fragment;
    }

    /**
     * Reporting every page as changed makes notifyDataSetChanged rebuild each page, which lets
     * instantiateItem run again for the swap.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Leaving this empty keeps fragments attached when pages scroll off screen, so
     * super.instantiateItem finds them again later.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 保留页面，不销毁
    }
}
