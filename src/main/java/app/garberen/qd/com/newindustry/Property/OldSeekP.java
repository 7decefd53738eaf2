/*
 * Hosts two tab pages, a product list and a personal center, in a CustomViewPager with swiping
 * turned off, so pages change only through the TabLayout. Each tab gets a custom view with a title
 * and icon. Selecting a tab switches to the highlighted icon and color, unselecting reverts them,
 * and icons are matched by title. Choosing or reselecting the second tab opens the login screen
 * with a toast unless the user info loaded in onCreate has loginState "200". The release button
 * opens the publishing screen with fixed extras.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.OldListFragment;
import app.garberen.qd.com.newindustry.Property.ThisFragment.OldPersonFragment;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReleaseService_Organization;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OldSeekP extends BaseAppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.release_new)
    ImageView releaseNew;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager vpContainer;

    /**
     * Index of the tab selected at start. getTabView highlights this tab, because the selection
     * listener is attached only after the first select().
     */
    private int ItemWhat = 0;
    private List<String> Ltitles = new ArrayList<>();
    /**
     * Unselected icons here and selected icons in Limgn, both indexed like Ltitles. Both arrays
     * must be at least as long as the title list.
     */
    private int[] Limg = {R.mipmap.mainicon_0, R.mipmap.mainicon_5};
    private int[] Limgn = {R.mipmap.mainicon_1, R.mipmap.mainicon_9};

    /**
     * User info read once in onCreate and not reloaded here. The tab checks read its loginState
     * entry.
     */
    private Map<String, String> map;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and above, the content is laid out behind the status bar, and the status bar
        // color is set once the layout is bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }


        setContentView(R.layout.activity_old_seek_p);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Ltitles.add("产品列表");
        Ltitles.add("个人中心");
        List<Fragment> list = new ArrayList<>();
        list.add(new OldListFragment());
        list.add(new OldPersonFragment());
        // Fragment order matches Ltitles, so tab i shows fragment i with title i.
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), list, Ltitles);
        vpContainer.setAdapter(adapter);
        vpContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(vpContainer);
        // Selected before the listener exists, so ItemSelect does not run for it; getTabView
        // styles it instead.
        tabCollect.getTabAt(ItemWhat).select();
        // Custom views are built after setupWithViewPager because the tabs exist only from that
        // call on.
        for (int i = 0; i < tabCollect.getTabCount(); i++) {
            getTabView(i);
        }

        tabCollect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemSelect(tab);
                vpContainer.setCurrentItem(tab.getPosition());
                // The second tab needs login. Without loginState "200" the page still switches,
                // but the login screen opens over it.
                if (tab.getPosition() == 1) {
                    if (!"200".equals(map.get("loginState"))) {
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        ToastUtil.show(getApplicationContext(), "请先登录");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ItemNoSelect(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Repeats the login check, so tapping the already selected second tab prompts
                // again.
                if (tab.getPosition() == 1) {
                    if (!"200".equals(map.get("loginState"))) {
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        ToastUtil.show(getApplicationContext(), "请先登录");
                    }
                }
            }
        });

    }


    @OnClick({R.id.back, R.id.release_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release_new:
                // Opens the publishing screen with fixed Type and AboutTitle extras.
                Intent intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type", "116");
                intent.putExtra("AboutTitle", "5");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the custom view for tab i from Ltitles[i] and Limg[i], and gives the tab at ItemWhat
     * the selected icon and color. It must run after the tabs exist, or getTabAt returns null.
     */
    public void getTabView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_horizontal, null);
        TextView TV = view.findViewById(R.id.item_text);
        TV.setText(Ltitles.get(i));
        ImageView IV = view.findViewById(R.id.item_img);
        IV.setImageResource(Limg[i]);


        if (i == ItemWhat) {
            IV.setImageResource(Limgn[i]);
            TV.setTextColor(ContextCompat.getColor(this, R.color.Navyblue));
        }

        tabCollect.getTabAt(i)
                .setCustomView(view);

    }

    //设置选中按钮样式
    private void ItemSelect(TabLayout.Tab tab) {
        // Finds the icon index by matching the tab's title text against Ltitles, so titles must be
        // unique. For example, the second title matches index 1 and gets Limgn[1].
        View view = tab.getCustomView();
        TextView TV = view.findViewById(R.id.item_text);
        ImageView IV = view.findViewById(R.id.item_img);
        TV.setTextColor(ContextCompat.getColor(this, R.color.Navyblue));

        // 检查Item并与list索引比对选中第几个
        String text = TV.getText().toString();
        for (int i = 0; i < Ltitles.size(); i++) {
            if (Ltitles.get(i).equals(text)) {
                IV.setImageResource(Limgn[i]);
            }
        }

    }

    //设置未选中按钮样式
    private void ItemNoSelect(TabLayout.Tab tab) {
        // Mirror of ItemSelect: it sets gray text and the unselected icon, found by the same title
        // match.
        View view = tab.getCustomView();
        TextView TV = view.findViewById(R.id.item_text);
        ImageView IV = view.findViewById(R.id.item_img);
        TV.setTextColor(ContextCompat.getColor(this, R.color.gary));
        String text = TV.getText().toString();
        for (int i = 0; i < Ltitles.size(); i++) {
            if (Ltitles.get(i).equals(text)) {
                IV.setImageResource(Limg[i]);
            }
        }
    }
}
