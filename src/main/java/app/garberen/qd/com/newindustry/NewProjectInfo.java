/*
 * Shows three project-related fragment pages in a ViewPager linked to a TabLayout, and opens on
 * the first page. onCreate binds the views, colours the status bar and calls initview. initview
 * pairs each fragment with a title by index and passes both lists to the shared
 * AppFragmentPageAdapter. The back button closes the activity.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.NewProjectFragment1;
import app.garberen.qd.com.newindustry.Fragment.NewProjectFragment2;
import app.garberen.qd.com.newindustry.Fragment.NewProjectFragment3;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewProjectInfo extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    private List<Fragment> fragmentList;
    private List<String> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project_info);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        initview();
    }

    private void initview() {

        NewProjectFragment1 modelproduct= new NewProjectFragment1();
        NewProjectFragment2 conceptcom = new NewProjectFragment2();
        NewProjectFragment3 recmd = new NewProjectFragment3();
        fragmentList = new ArrayList<>();
        fragmentList.add(modelproduct);
        fragmentList.add(conceptcom);
        fragmentList.add(recmd);


        // Titles are matched to fragmentList by position, so there are three titles for three
        // pages.
        tabs.add("项目管理");
        tabs.add("对接记录");
        tabs.add("申请记录");


        // Here the page list and the titles are handed to the shared adapter from the Fragment
        // package. NewProductInfo uses its own inner adapter instead.
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(),fragmentList,tabs);
        mcContainer.setAdapter(adapter);
        tabCollect.setTabMode(tabCollect.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
        // A limit of 3 covers the other two pages, so all three stay created.
        mcContainer.setOffscreenPageLimit(3);

    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
