/*
 * Shows the signed-in user's name and avatar, read from stored user info, above two tabs, sales
 * and promotion. Each tab is backed by a fragment in a ViewPager. Tab titles and fragments are
 * held in parallel lists, so their order must match.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.PushFragment;
import app.garberen.qd.com.newindustry.Fragment.SaleFragment;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人信息（我的）
 */
public class PersonInfo extends AppCompatActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.mIvPic)
    CircleImageView mIvPic;
    @BindView(R.id.account)
    TextView account;

    private List<String> tabs = new ArrayList<>(); //tab名的列表
    private List<Fragment> fragmentList;//fragment的列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the layout extends under the status bar, which is then made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        SaleFragment saleFragment = new SaleFragment();
        PushFragment pushFragment = new PushFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(saleFragment);
        fragmentList.add(pushFragment);
        tabs.add("我的销售");
        tabs.add("我的推广");
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList, tabs);
        mcContainer.setAdapter(adapter);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
        // A limit of 2 keeps both fragments in memory while the user swipes between the tabs.
        mcContainer.setOffscreenPageLimit(2);
        initview();
    }
    private void initview() {
        Map<String, String> map1 = SaveGetUserInfo.getUserinfo(getApplicationContext());
        String linkpeople = map1.get("linkpeople");
        // linkpeople 为空时显示账号
        String ACname;
        // When linkpeople is an empty string the account key is used; any other value selects the
        // linkpeople key.
        if ("".equals(linkpeople)){
            ACname = "account";
        } else {
            ACname = "linkpeople";
        }
        String userAC = map1.get(ACname);
        String headImage = map1.get("headImage");
        // The first two characters of headImage are dropped and the rest is appended to the image
        // host, e.g. "ab/p.jpg" becomes the host plus "/p.jpg"; a value of two characters or fewer
        // loads no avatar.
        if (headImage != null && headImage.length() > 2) {
            String url = "http://webapi.industry-web.example" + headImage.substring(2, headImage.length());
            ImageLoader.getInstance().displayImage(url, mIvPic);
        }
        // Surrounding whitespace is trimmed from the shown name.
        account.setText(userAC.trim());
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
