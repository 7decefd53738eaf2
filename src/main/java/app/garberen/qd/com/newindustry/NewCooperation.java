/*
 * A two-tab screen: a ViewPager holds Cooperation_page1 and Cooperation_page2, and two headers,
 * each a TextView with an ImageView underline, mirror the current page. Tapping a header jumps to
 * its page without animation; swiping or jumping fires onPageSelected, which resets every header
 * to the default look and then highlights the header at the new index. The fragment, text and
 * image lists share one index order, so index 0 in each is the first tab. ButterKnife binds the
 * views in onCreate before initview reads them.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.Cooperation_page1;
import app.garberen.qd.com.newindustry.Fragment.Cooperation_page2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class NewCooperation extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.page1Img)
    ImageView page1Img;
    @BindView(R.id.page1)
    TextView page1;
    @BindView(R.id.page2Img)
    ImageView page2Img;
    @BindView(R.id.page2)
    TextView page2;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.include)
    LinearLayout include;
    /**
     * The three lists are index-aligned with the pager: a page index selects both its fragment and
     * its header views.
     */
    private List<Fragment> fragmentList;
    private List<TextView> textViewList;
    private List<ImageView> imageViewList;
    /**
     * Grey for inactive header text; the blue below colors the active text and underline.
     */
    private int mDefaultColor = Color.parseColor("#666666");
    private int mActiveColor = Color.parseColor("#4192F2");
    private Fragment mPage1Fragment, mPage2Fragment;
    private AppFragmentPageAdapter appFragmentPageAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        setContentView(R.layout.activity_new_cooperation);
        // Fills the @BindView fields; initview relies on them being non-null.
        ButterKnife.bind(this);
        //改变状体栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        initview();
    }

    private void initview() {
        mPage1Fragment = new Cooperation_page1();
        mPage2Fragment = new Cooperation_page2();
        // 装载ViewPager页面的每一个Fragment对象
        fragmentList = new ArrayList<>();
        fragmentList.add(mPage1Fragment);
        fragmentList.add(mPage2Fragment);
        // 装载TextView按钮对象
        textViewList = new ArrayList<>();
        textViewList.add(page1);
        textViewList.add(page2);
        // The first page starts highlighted here, since onPageSelected does not fire for the
        // initial page.
        textViewList.get(0).setTextColor(mActiveColor);
        //装载ImageView按钮对象
        imageViewList=new ArrayList<>();
        imageViewList.add(page1Img);
        imageViewList.add(page2Img);
        imageViewList.get(0).setBackgroundColor(mActiveColor);


        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mcContainer.setAdapter(appFragmentPageAdapter);
        // 监听ViewPager页面切换
        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears both headers before highlighting one, so exactly one header is active
                // after any page change.
                for (TextView textView : textViewList) {
                    textView.setTextColor(mDefaultColor);
                }
                for (ImageView imageView : imageViewList) {
                    // A transparent background hides the underline of the inactive tab.
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                textViewList.get(position).setTextColor(mActiveColor);
                imageViewList.get(position).setBackgroundColor(mActiveColor);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.back, R.id.page1, R.id.page2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.page1:
                // Jumps without smooth scrolling; onPageSelected still fires when the page changes
                // and updates the headers.
                mcContainer.setCurrentItem(0, false);
                break;
            case R.id.page2:
                mcContainer.setCurrentItem(1, false);
                break;
        }
    }
}
