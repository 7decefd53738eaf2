/*
 * Shows one visited order in full. The list screen passes the visit entry as the "Info" extra, and
 * its contact name, phone and visit time fill the service fields at once. The order itself is then
 * fetched by id through getDetails on a plain background thread. The response is parsed with Gson
 * back on the UI thread and written into the title, tag, publish-time, contact, budget, region and
 * detail views.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderBrowseInfo extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.Tips3)
    TextView Tips3;
    @BindView(R.id.Tips4)
    TextView Tips4;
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
    @BindView(R.id.service_people)
    TextView servicePeople;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.service_time)
    TextView serviceTime;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_browse_info);
        ButterKnife.bind(this);
        // The cast requires a serializable MessageBean.Data under the key "Info", which is how
        // OrderBrowseList puts each row's entry.
        MessageBean.Data info = (MessageBean.Data) getIntent().getSerializableExtra("Info");
        servicePeople.setText("联系人：" + info.getPeople());
        servicePhone.setText("联系电话：" + info.getPhone());
        // Strip the 6-char prefix and 2-char suffix around the timestamp in the date string
        serviceTime.setText("访问时间：" + getStrTime.getStrTime(info.getAddTime().substring(6,info.getAddTime().length()-2)));

        new Thread(() -> {
        String details = getDetails(info.getOrderId());
        runOnUiThread(() -> {
        // Gson gives null for a null string, so a failed request reaches the check below as a null
        // bean rather than an exception.
        orderDetailBean bean = gson.fromJson(details, orderDetailBean.class);
        // A failed request, or an order deleted since the visit, leaves the order's fields as laid out.
        if (bean == null || bean.getData() == null) {
            return;
        }
        title.setText(bean.getData().getTitle());

        // The four tag views are kept in display order, so the i-th related entry fills the i-th
        // view; views past the entry count keep their laid-out text and colour.
        List<TextView> list = new ArrayList<>();
        list.add(Tips1);
        list.add(Tips2);
        list.add(Tips3);
        list.add(Tips4);

        if (bean.getRelatedList().size() > 0){
            for(int i = 0;i < bean.getRelatedList().size();i++){
                list.get(i).setText(bean.getRelatedList().get(i).getName());
                list.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
        }

        // The publish time is trimmed the same way as the visit time: substring(6, length-2) keeps
        // the middle, so a 20-character value keeps characters 6 to 17.
        time.setText("发布时间："+getStrTime.getStrTime(bean.getData().getAddTime().substring(6,bean.getData().getAddTime().length()-2)));

        phone.setText("联系电话：" + bean.getData().getPhone());

        username.setText("用户名：" + bean.getData().getPeople());

        // Only the exact string "0.00" is replaced by the fixed negotiable text; "0" or "0.0"
        // would be shown as a number.
        if ("0.00".equals(bean.getData().getBudget())) {
            budget.setText("预算： 面议");
        } else {
            budget.setText("预算： " + bean.getData().getBudget());
        }

        // When the province holds the placeholder string, city and district are not shown;
        // otherwise the three parts are joined with "·".
        if ("暂未选择地址".equals(bean.getData().getShen())){
            region.setText("区域： 暂未选择区域");
        }else {
            region.setText("区域： "+bean.getData().getShen()+"·"+bean.getData().getShi()+"·"+bean.getData().getQu());
        }

        // "this." is needed because the lambda's local details, the raw response, hides the view
        // field of the same name.
        this.details.setText(bean.getData().getDetail());
        });
        }).start();

    }
    /**
     * Returns the raw detail response, or null when the request failed. It waits for the server,
     * so onCreate calls it on a worker thread and fills the page on the UI thread.
     */
    private String getDetails(String getOrderId) {
        String key = "YOUR_ORDER_DETAIL_KEY";
        String url = "http://webapi.orders.example/api/Orders/orderDetail";
        return baseGetData.ServicerJsongetData(getOrderId, key, url);
    }

    /**
     * The back arrow closes only this screen and returns to the list.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
