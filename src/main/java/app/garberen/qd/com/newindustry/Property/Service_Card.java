/*
 * Hosts four pages behind a tab bar whose custom tab views show an icon and a title, with the
 * selected tab drawn in a highlight colour. The fragment used for the second page depends on the
 * saved card status, and the one for the fourth page depends on the "Status" intent extra. A
 * non-empty "TAG" extra opens the screen on the last tab. Custom tab views are made after the tabs
 * are linked to the pager, and the select and unselect handlers find them again to swap icons by
 * matching each tab's title against Ltitles.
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
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardA;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardP;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardPer;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardS;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ScardSop;
import app.garberen.qd.com.newindustry.R;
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

public class Service_Card extends BaseAppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;

    @BindView(R.id.vp_container)
    CustomViewPager vpContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    /**
     * Titles, fragments, Limg and Limgn all share the same index order, and the titles also
     * identify a tab in ItemSelect and ItemNoSelect, so they must stay distinct.
     */
    private List<String> Ltitles = new ArrayList<>();
    /**
     * Limg holds the icons for unselected tabs and Limgn the icons for selected tabs, one per tab
     * index; both have four entries to match the four pages.
     */
    private int[] Limg = {R.mipmap.mainicon_0, R.mipmap.mainicon_s0,R.mipmap.mainicon_s0,R.mipmap.mainicon_5};
    private int[] Limgn = {R.mipmap.mainicon_1 , R.mipmap.mainicon_s1,R.mipmap.mainicon_s1,R.mipmap.mainicon_9};

    /**
     * Index of the tab shown first: 0 by default, or 3 when the "TAG" extra is non-empty.
     */
    private int ItemWhat =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets the layout extend under the status bar on API 21 and above, while the flags
            // keep insets stable.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_service__card);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Ltitles.add("载体空间");
        Ltitles.add("招商服务");
        Ltitles.add("招商名片");
        Ltitles.add("个人中心");
        /*
         * 携带额外的参数
         * */
        String TAGs = UserStatus();//当前的状态
        // Only whether "TAG" is empty matters; its value is never used.
        String TAG =getIntent().getStringExtra("TAG");
        if (TAG!=null&&!"".equals(TAG)){
            ItemWhat = 3;
        }
        String card =SaveGetUserInfo.getCard(getApplicationContext(),0);//名片开通状态

        List<Fragment> list = new ArrayList<>();
        list.add(new ScardA());
        // The saved card status must equal "已开通" exactly for ScardSop to be used; any other value,
        // including a missing one, gives ScardS.
        if ("已开通".equals(card)){
            list.add(new ScardSop());//根据你的权限调用fragment
        }else {
            list.add(new ScardS());//根据你的权限调用fragment
        }
        // NewMainV sits at index 2, the page the tab listener guards with the login check.
        list.add(new NewMainV());

        // A missing "Status" extra yields null, which "1".equals treats as not matching, so
        // ScardPer is used.
        if ("1".equals(TAGs)){
            list.add(new ScardP());
        }else{
            list.add(new ScardPer());
        }
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), list, Ltitles);
        vpContainer.setAdapter(adapter);
        //是否可滑动属性
        vpContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);//适应宽度
        tabCollect.setupWithViewPager(vpContainer);
        // The tab is selected before any custom view exists and before the listener below is
        // attached, so ItemSelect does not run for it; getTabView gives this tab its highlighted
        // look instead.
        tabCollect.getTabAt(ItemWhat).select();
        // Tab count comes from the adapter's four fragments, which matches the four entries in
        // Ltitles, Limg and Limgn; a different count would index past the arrays.
        for (int i = 0; i < tabCollect.getTabCount(); i++) {
            getTabView(i);

        }
        tabCollect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //这里来改变fragment吧
                ItemSelect(tab);
                vpContainer.setCurrentItem(tab.getPosition());
                // The page switches first; then a user whose loginState is not "200" is sent to
                // login. Reselecting the tab repeats the same check. User info is read at each
                // check, so a later login is seen.
                Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
                if (tab.getPosition() == 2 && !"200".equals(map.get("loginState"))) {
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                    ToastUtil.show(getApplicationContext(), "请先登录");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ItemNoSelect(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
                if (tab.getPosition() == 2 && !"200".equals(map.get("loginState"))) {
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                    ToastUtil.show(getApplicationContext(), "请先登录");
                }
            }
        });
    }

    public String UserStatus() {
        return getIntent().getStringExtra("Status");
    }

    /**
     * Relies on each tab having a custom view, which the loop in onCreate sets before the listener
     * is attached.
     */
    private void ItemSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView textView = (TextView) view.findViewById(R.id.item_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_img);
        textView.setTextColor(ContextCompat.getColor(this, R.color.Navyblue));
        String title = textView.getText().toString();
        // Finds the icon by title: for a selected tab titled "招商名片" the match is index 2, so
        // Limgn[2] is shown.
        for (int i = 0; i < Ltitles.size(); i++) {
            if (Ltitles.get(i).equals(title)) {
                imageView.setImageResource(Limgn[i]);
            }
        }
    }

    private void ItemNoSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView textView = (TextView) view.findViewById(R.id.item_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_img);
        // Unselected tabs get the gray colour only here; tabs that were never selected keep the
        // text colour from item_horizontal.
        textView.setTextColor(ContextCompat.getColor(this, R.color.gary));
        String title = textView.getText().toString();
        for (int i = 0; i < Ltitles.size(); i++) {
            if (Ltitles.get(i).equals(title)) {
                imageView.setImageResource(Limg[i]);
            }
        }
    }

    public void getTabView(int i) {
        // Inflated with no parent; the tab then takes the view as its custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_horizontal, null);
        TextView textView = (TextView) view.findViewById(R.id.item_text);
        textView.setText(Ltitles.get(i));
        ImageView imageView = (ImageView) view.findViewById(R.id.item_img);
        imageView.setImageResource(Limg[i]);
        // Only the starting tab gets the selected icon and the highlight colour here, and the
        // other tabs keep the Limg icon set just above.
        if (i == ItemWhat) {
            imageView.setImageResource(Limgn[i]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.Navyblue));
        }
        tabCollect.getTabAt(i).setCustomView(view);
    }

    /**
     * Back closes the activity; nothing is saved from the pages.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


}
