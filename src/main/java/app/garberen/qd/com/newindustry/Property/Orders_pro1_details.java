/*
 * Shows one order's details in two tabs, "项目详情" and "服务进度", held in a CustomViewPager linked to a
 * TabLayout. Two buttons open ServiceProgress. The order arrives as a serialized orderDetailBean
 * under the "data" extra, and only its id is used here. That id is passed on with type "1" from
 * the record button and type "2" from addorders.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Orders_pro1_page1;
import app.garberen.qd.com.newindustry.Property.ThisFragment.Orders_pro1_page2;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Orders_pro1_details extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.record)
    LinearLayout record;
    @BindView(R.id.addorders)
    LinearLayout addorders;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    private orderDetailBean mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_pro1_details);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        // Cast directly from the extra. The record and addorders handlers read getData().getId()
        // from it, so the caller must supply it.
        mdata = (orderDetailBean) getIntent().getSerializableExtra("data");

        //创建一个List集合，保存Fragment
        List<Fragment> list = new ArrayList<>();
        // Fragment order must match the title list below, since pager page i gets tab title i.
        list.add(new Orders_pro1_page1());//创建一个fragment直接添加
        list.add(new Orders_pro1_page2());

        //创建存放标签标题的集合
        List<String> title = new ArrayList<>();
        title.add("项目详情");
        title.add("服务进度");

        //创建适配器
        AppFragmentPageAdapter instance = new AppFragmentPageAdapter(getSupportFragmentManager(), list, title);
        //加载适配器
        mcContainer.setAdapter(instance);
        mcContainer.setNoScroll(true);
        //联动关联
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page and keeps tab selection and the
        // pager's current page in step.
        tabCollect.setupWithViewPager(mcContainer);
    }

    /**
     * One handler serves three views and tells them apart by view id.
     */
    @OnClick({R.id.back, R.id.record, R.id.addorders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record:
                Intent intent = new Intent(getApplicationContext(), ServiceProgress.class);
                // Concatenating with "" turns the id into a String whatever its numeric type.
                intent.putExtra("proID",""+mdata.getData().getId());
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.addorders:
                Intent addOrders = new Intent(getApplicationContext(), ServiceProgress.class);
                addOrders.putExtra("proID",""+mdata.getData().getId());
                addOrders.putExtra("type","2");
                startActivity(addOrders);
                break;
        }
    }


}
