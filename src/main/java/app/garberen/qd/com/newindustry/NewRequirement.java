/*
 * Shows four fragment pages in a ViewPager with a hand-built tab row instead of a TabLayout. Each
 * tab is a label (page1–page4) with an indicator image below it. The label colour and indicator
 * background mark the active page. A page-change listener recolours the row whenever the page
 * changes. Clicking a label jumps to its page, so swiping and tapping both end in the same
 * listener. The three lists of fragments, labels and indicators are aligned by index.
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
import app.garberen.qd.com.newindustry.Fragment.Page1Fragment;
import app.garberen.qd.com.newindustry.Fragment.Page2Fragment;
import app.garberen.qd.com.newindustry.Fragment.Page3Fragment;
import app.garberen.qd.com.newindustry.Fragment.Page4Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class NewRequirement extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.page1)
    TextView page1;
    @BindView(R.id.page1Img)
    ImageView page1Img;
    @BindView(R.id.page2)
    TextView page2;
    @BindView(R.id.page2Img)
    ImageView page2Img;
    @BindView(R.id.page3)
    TextView page3;
    @BindView(R.id.page3Img)
    ImageView page3Img;
    @BindView(R.id.page4)
    TextView page4;
    @BindView(R.id.page4Img)
    ImageView page4Img;
    private Fragment mPage1Fragment;
    private Fragment mPage2Fragment;
    private Fragment mPage3Fragment;
    private Fragment mPage4Fragment;
    private List<Fragment> fragmentList;
    private List<TextView> textViewList;
    private List<ImageView> imageViewList;
    private int mDefaultColor = Color.parseColor("#666666");                            //默认字体颜色
    private int mActiveColor =Color.parseColor("#4192F2");                             //激活字体颜色
    private AppFragmentPageAdapter appFragmentPageAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView, because window features must be set before any
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_requirement);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        initview();
    }

    private void initview() {
        mPage1Fragment = new Page1Fragment();
        mPage2Fragment = new Page2Fragment();
        mPage3Fragment =new Page3Fragment();
        mPage4Fragment=new Page4Fragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(mPage1Fragment);
        fragmentList.add(mPage2Fragment);
        fragmentList.add(mPage3Fragment);
        fragmentList.add(mPage4Fragment);
        // textViewList and imageViewList follow the fragment order, so index i in each list
        // belongs to page i.
        textViewList = new ArrayList<>();
        textViewList.add(page1);
        textViewList.add(page2);
        textViewList.add(page3);
        textViewList.add(page4);
        // The first tab is highlighted by hand because the listener added below only reports later
        // page changes, not the page showing at start.
        textViewList.get(0).setTextColor(mActiveColor);

        imageViewList = new ArrayList<>();
        imageViewList.add(page1Img);
        imageViewList.add(page2Img);
        imageViewList.add(page3Img);
        imageViewList.add(page4Img);
        imageViewList.get(0).setBackgroundColor(mActiveColor);

        // The two-argument constructor is used here, with no title list. The visible labels come
        // from the page1–page4 views.
        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(),fragmentList);
        mcContainer.setAdapter(appFragmentPageAdapter);




        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                // Every label and indicator is reset first, so only the selected tab stays
                // highlighted. A background colour of 0 makes the indicator transparent.
                for (TextView textView : textViewList) {
                    textView.setTextColor(mDefaultColor);
                }
                for (ImageView imageView:imageViewList){
                    imageView.setBackgroundColor(0);
                }

                textViewList.get(position).setTextColor(mActiveColor);
                imageViewList.get(position).setBackgroundColor(mActiveColor);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * One handler serves the back button and the four tab labels, told apart by view id.
     */
    @OnClick({R.id.back, R.id.page1, R.id.page2, R.id.page3, R.id.page4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.page1:
                // This jumps without animation. When the page actually changes, onPageSelected
                // still fires and recolours the tabs.
                mcContainer.setCurrentItem(0,false);
                break;
            case R.id.page2:
                mcContainer.setCurrentItem(1,false);
                break;
            case R.id.page3:
                mcContainer.setCurrentItem(2,false);
                break;
            case R.id.page4:
                mcContainer.setCurrentItem(3,false);
                break;
        }
    }

}
