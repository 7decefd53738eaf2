/*
 * Shows two order lists, CarrierA and CarrierB, as pages of a ViewPager under fixed tabs. Three
 * public getters expose the stored user id, read through SaveGetUserInfo, and the status and type
 * strings passed in the starting intent.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.CarrierA;
import app.garberen.qd.com.newindustry.Property.ThisFragment.CarrierB;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCarrierOrderList extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_carrier_order_list);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        //定义数据
        List<String> title = new ArrayList<>();
        // Titles and fragments are paired by index: the first title labels CarrierA, the second
        // labels CarrierB.
        List<Fragment> fragments = new ArrayList<>();
        title.add("载体订单");
        title.add("服务订单");
        fragments.add(new CarrierA());
        fragments.add(new CarrierB());
        //定义适配器
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments, title);
        mcContainer.setAdapter(adapter);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // Tabs take their labels from the adapter's page titles and switch the pager's current
        // page when tapped.
        tabCollect.setupWithViewPager(mcContainer);
    }

    /*
     * 接收/userID
     */
    public String userID() {
        // Reads the userId entry of the record SaveGetUserInfo returns for index 0, fresh on each
        // call rather than cached.
        return SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
    }

    /*
     * 接收/用户状态
     */
    public String UserStatus() {
        // Returns null when the starting intent carries no status extra.
        return getIntent().getStringExtra("status");
    }

    /*
     * 接收/订单状态
     */
    public String OrderStatus() {
        // Same as above for the type extra; null when the intent was started without it.
        return getIntent().getStringExtra("type");
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
