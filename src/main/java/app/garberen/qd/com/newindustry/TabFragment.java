/*
 * Hosts two pages in a ViewPager, FrontPageFragment at index 0 and NextPageFragment at index 1,
 * with a bottom bar of two labels and two icons that mirror the selected page. onCreate binds the
 * views through ButterKnife, builds the page list and the parallel label and icon lists, and marks
 * index 0 active. Swiping or tapping a label changes the page. The page-change listener then
 * recolors the bar from the selected position, so the three lists must keep the same order and
 * length.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.FrontPageFragment;
import app.garberen.qd.com.newindustry.Fragment.NextPageFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends AppCompatActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.homeImg)
    ImageView homeImg;
    @BindView(R.id.homepage)
    TextView homepage;
    @BindView(R.id.setImg)
    ImageView setImg;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    /**
     * 添加每一页的fragment;
     */
    private List<Fragment> fragmentList;

    /**
     * 未选中时文字的显示色
     */
    private int mDefaultColor = Color.parseColor("#666666");

    /**
     * 点击之后文字的显示色
     */
    private int mActiveColor = Color.parseColor("#4192F2");

    private Fragment mFrontPageFragment;
    private Fragment mSettingFragment;
    /**
     * Index i of textViewList and imageViewList belongs to page i in fragmentList; onPageSelected
     * relies on this alignment.
     */
    private List<TextView> textViewList;
    private List<ImageView> imageViewList;

    private AppFragmentPageAdapter appFragmentPageAdapter = null;

    /********************************************************************************************************************************************
     * @function onCreate
     * @descri  初始化数据
     * @param savedInstanceState
     ********************************************************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tab_fragment);
        // Binding happens right after the layout is set, and the lists below read the bound views,
        // so this order must hold.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);

        // 首页
        mFrontPageFragment = new FrontPageFragment();
        // 设置
        mSettingFragment = new NextPageFragment();

        // 数据的初始化
        fragmentList = new ArrayList<>();
        // Insertion order sets page order: 0 is the home page and 1 the settings page, matching
        // the setCurrentItem calls in onViewClicked.
        fragmentList.add(mFrontPageFragment);
        fragmentList.add(mSettingFragment);

        textViewList = new ArrayList<>();
        textViewList.add(homepage);
        textViewList.add(tvSetting);
        // onPageSelected does not fire for the initial page, so page 0's label and icon are
        // highlighted by hand here.
        textViewList.get(0).setTextColor(mActiveColor);

        imageViewList = new ArrayList<>();
        imageViewList.add(homeImg);
        imageViewList.add(setImg);
        imageViewList.get(0).setBackgroundColor(mActiveColor);

        // 设置ViewPager的adapter
        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mcContainer.setAdapter(appFragmentPageAdapter);

        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager随着滑动，改变底部文本框的颜色
                //先将所有的textview和imageView设置为未选中状态
                for (TextView textView : textViewList) {
                    textView.setTextColor(mDefaultColor);
                }
                for (ImageView imageView : imageViewList) {
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                //对当前选中的设置为选中颜色
                textViewList.get(position).setTextColor(mActiveColor);
                imageViewList.get(position).setBackgroundColor(mActiveColor);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /********************************************************************************************************************************************
     * @function 按钮点击事件
     * @param view
     ********************************************************************************************************************************************/
    @OnClick({R.id.back, R.id.homepage, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage:
                // Passing false jumps without the scroll animation; the page change still triggers
                // onPageSelected, which updates the bar colors.
                mcContainer.setCurrentItem(0, false);    // 让ViewPager选中主页
                break;
            case R.id.tv_setting:
                mcContainer.setCurrentItem(1, false);    // 让ViewPager选中设置
                break;

            // back closes the activity; homeImg and setImg have no click handling here.
            case R.id.back:
                finish();
            default:
                break;
        }
    }
}
