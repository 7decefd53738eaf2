/*
 * Loads one order's detail by the orderId of the passed "ListDetail" message. It fills the title,
 * time, phone, budget, details, region and up to four related-type labels. The request runs on a
 * plain thread because ServicerJsongetData returns the reply directly. Parsing happens on that
 * thread, and the views are set on the UI thread.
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
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的接单，待接单 详情页: shows the order of the "ListDetail" row; accepting or refusing stays in the list.
 */
public class Business_ReceiptList_Wait_details extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.Tips3)
    TextView Tips3;
    @BindView(R.id.Tips4)
    TextView Tips4;

    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    /**
     * The four tip labels in display order; related item i goes to label i.
     */
    private List<TextView> mtvList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__receipt_list__wait__details);
        ButterKnife.bind(this);
        mtvList.add(Tips1);
        mtvList.add(Tips2);
        mtvList.add(Tips3);
        mtvList.add(Tips4);
        // Without the extra no request is made and the screen keeps its layout texts.
        MessageBean.Data data = (MessageBean.Data) getIntent().getSerializableExtra("ListDetail");
        if (data != null) {
            new Thread(() -> getDetails(String.valueOf(data.getOrderId()))).start();
        }
    }

    private void getDetails(String orderId) {
        String result = baseGetData.ServicerJsongetData(orderId, "ORDERS_KEY_PLACEHOLDER",
                "http://api.service.example/api/Orders/orderDetail");
        // A null reply or a message other than "成功" leaves the screen unchanged, with no toast.
        if (result != null && "成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            orderDetailBean bean = new Gson().fromJson(result, orderDetailBean.class);
            runOnUiThread(() -> {
                if (bean.getRelatedList() != null) {
                    // Stops at the shorter of the related list and the four labels: six items fill
                    // all four, while two items leave Tips3 and Tips4 untouched.
                    for (int i = 0; i < bean.getRelatedList().size() && i < mtvList.size(); i++) {
                        mtvList.get(i).setText(bean.getRelatedList().get(i).getName());
                        mtvList.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }
                title.setText(bean.getData().getTitle());
                // addTime is taken as "/Date(N)/": substring(6, length - 2) drops the
                // six-character prefix and the two-character suffix, so "/Date(123)/" (length 11)
                // gives "123" to getStrTime.
                time.setText("发布时间： " + getStrTime.getStrTime(
                        bean.getData().getAddTime().substring(6, bean.getData().getAddTime().length() - 2)));
                phone.setText("联系电话： " + bean.getData().getPhone());
                budget.setText("预算： " + bean.getData().getBudget());
                details.setText(bean.getData().getDetail());
                // The server's "暂未选择地址" province marks an order without an address, which is shown
                // as one phrase instead of three joined parts.
                if ("暂未选择地址".equals(bean.getData().getShen())) {
                    region.setText("区域： 暂未选择区域");
                } else {
                    region.setText("区域： " + bean.getData().getShen() + "·" + bean.getData().getShi() + "·" + bean.getData().getQu());
                }
            });
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
