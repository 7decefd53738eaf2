/*
 * Shows one order passed in the launching intent under the key ListDetail. The first order entry
 * fills the title, time, contact, budget, region and detail views, and the relation entries fill
 * up to four tip labels. Views are bound in onCreate before initview reads them, and the extra
 * must be present, since initview uses it with no null check.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.IpushKopuBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 里面有 发布时间  电话  用户名  预算  区域 详情
 */


public class NewOrderDetails extends BaseActivity {
    /**
     * Set once in initview from the intent's ListDetail extra.
     */
    private IpushKopuBean.Data data;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.Tips3)
    TextView Tips3;
    @BindView(R.id.Tips4)
    TextView Tips4;
    @BindView(R.id.feekback)
    TextView feekback;
    @BindView(R.id.examine)
    TextView examine;
    @BindView(R.id.feedbackLine)
    LinearLayout feedbackLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_details);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        data = (IpushKopuBean.Data) this.getIntent().getSerializableExtra("ListDetail");
        List<TextView> Tips = new ArrayList<>();
        Tips.add(Tips1);
        Tips.add(Tips2);
        Tips.add(Tips3);
        Tips.add(Tips4);


        // Entry 0 is skipped, and entry i fills tip i-1 and gives it a light grey background; with
        // three entries, tips 1 and 2 are filled and tips 3 and 4 keep their layout text.
        if (data.getRelationInfo().size()>0) {
            for (int i = 1; i < data.getRelationInfo().size(); i++) {
                Tips.get(i - 1).setText(data.getRelationInfo().get(i).getName());
                Tips.get(i - 1).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
        }
        title.setText(data.getOrderInfo().get(0).getTitle());
        // Drops the first six and the last two characters of the add time and hands the rest to
        // getStrTime; for a 20-character value that is characters 6 through 17.
        time.setText("发布时间： " + getStrTime.getStrTime(data.getOrderInfo().get(0).getAddTime().substring(6, data.getOrderInfo().get(0).getAddTime().length() - 2)));
        phone.setText("联系电话： " + data.getOrderInfo().get(0).getPhone() + "");
        username.setText("用户名： " + data.getOrderInfo().get(0).getPeople() + "");
        // Only a budget of exactly "0.00" shows the negotiable label; any other string, "0"
        // included, is shown as it is.
        if ("0.00".equals(data.getOrderInfo().get(0).getBudget())) {
            budget.setText("预算： 面议");
        } else {
            budget.setText("预算： " + data.getOrderInfo().get(0).getBudget());
        }
        // That marker string in the province field means no address was chosen; otherwise
        // province, city and district are joined with a middle dot.
        if ("暂未选择地址".equals(data.getOrderInfo().get(0).getShen())) {
            region.setText("区域： 暂未选择区域");
        } else {
            region.setText("区域： " + data.getOrderInfo().get(0).getShen() + "·" + data.getOrderInfo().get(0).getShi() + "·" + data.getOrderInfo().get(0).getQu());
        }
        // Details of two characters or fewer are replaced by the phone-contact label.
        if (data.getOrderInfo().get(0).getDetail().length() > 2) {
            details.setText(data.getOrderInfo().get(0).getDetail() + "");
        } else {
            details.setText("电话联系");
        }

    }


    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        // Only back acts, and it closes this screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
