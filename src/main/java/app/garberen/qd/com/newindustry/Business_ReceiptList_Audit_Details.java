/*
 * Shows one pending or rejected order from the list screen. The row passed in the ListDetail extra
 * supplies the order id and review state, and the full record is then fetched from the server.
 * initview sets the status badge and button label from isPicketing and starts getDetails, which
 * calls BaseGetData on a background thread. parsedData checks the server message and parses
 * orderDetailBean, then on the UI thread it writes the feedback text and fills the fields through
 * Assignment. If the extra is missing, no request is made and the layout keeps its defaults.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表，审核中 _ 未通过  详情页
 */
public class Business_ReceiptList_Audit_Details extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.feekback)
    TextView feekback;
    @BindView(R.id.feedbackLine)
    LinearLayout feedbackLine;

    /**
     * Created with the activity, so these are ready before initview starts the request.
     */
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private TryResultObject raw = new TryResultObject();
    private MessageBean.Data mData;
    private int isPicketing;  //1是审核中，其余为未通过
    private String orderId;  //订单编号
    private orderDetailBean orderDetailBean; //订单详情返回对象

    @BindView(R.id.examine)
    TextView examine;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__receipt_list__audit__details);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Tag views in display order; Assignment writes the related entries into them by index.
     */
    private List<TextView> mtvList = new ArrayList<>();

    private void initview() {
        mtvList.add(Tips1);
        mtvList.add(Tips2);
        mtvList.add(Tips3);
        mtvList.add(Tips4);
        Intent intent = getIntent();
        // Read as Serializable; the list screen puts a MessageBean.Data here.
        mData = (MessageBean.Data) intent.getSerializableExtra("ListDetail");
        if (mData != null) {
            orderId = mData.getOrderId();
            isPicketing = mData.getIsPicketing();
            // State 1 is shown as under review; every other value is treated as rejected.
            if (isPicketing == 1) {
                examine.setText("审核中");
                examine.setTextColor(Color.parseColor("#F88E40"));
                examine.setBackgroundResource(R.drawable.cash_bg1);
                button.setText("完善信息");
            } else {
                examine.setText("未通过");
                examine.setTextColor(Color.parseColor("#E8364F"));
                examine.setBackgroundResource(R.drawable.cash_bg2);
                button.setText("修改信息");
            }
            getDetails(orderId);
        }

    }


    //详情赋值
    private void Assignment(orderDetailBean orderDetailBean) {
        //判断是否有标签，确定几个标签
        if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
            // Stops at whichever list ends first: with 6 related entries only the 4 tag views are
            // filled, and with 2 entries Tips3 and Tips4 keep their layout text.
            for (int p = 0; p < orderDetailBean.getRelatedList().size() && p < mtvList.size(); p++) {
                mtvList.get(p).setText(orderDetailBean.getRelatedList().get(p).getName());
                mtvList.get(p).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
        }
        //赋值
        title.setText(orderDetailBean.getData().getTitle());
        // Uses the same trimming as the list: 6 leading and 2 trailing characters of AddTime are
        // dropped, and getStrTime formats the rest.
        time.setText("发布时间： " + getStrTime.getStrTime(
                orderDetailBean.getData().getAddTime().substring(6, orderDetailBean.getData().getAddTime().length() - 2)));
        phone.setText("联系电话： " + orderDetailBean.getData().getPhone());
        budget.setText("预算： " + orderDetailBean.getData().getBudget());
        details.setText(orderDetailBean.getData().getDetail());
        // When the province field holds the no-address text, no region was chosen, so a fixed
        // placeholder replaces the province·city·district join.
        if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
            region.setText("区域： 暂未选择区域");
        } else {
            region.setText("区域： " + orderDetailBean.getData().getShen() + "·" + orderDetailBean.getData().getShi() + "·" + orderDetailBean.getData().getQu());
        }

    }

    /**
     * 获取详情
     */
    private void getDetails(String orderId) {

        new Thread(() -> {
            // ServicerJsongetData returns the reply as a String, so it runs on this new thread
            // rather than the main thread; a null result is ignored.
            String result = baseGetData.ServicerJsongetData(orderId, "YOUR_ORDERS_VERIFICATION",
                    "http://webapi.service.example/api/Orders/orderDetail");
            if (result != null) {
                parsedData(result);
            }
        }).start();

    }

    /**
     * 解析
     */
    private void parsedData(String result) {
        // Only a reply whose message reads 成功 is parsed; any other reply leaves the screen showing
        // only the data from the list row.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            orderDetailBean = gson.fromJson(result, orderDetailBean.class);
            if (orderDetailBean != null) {
                runOnUiThread(() -> {
                    // Under review, the hint depends on whether an address was chosen; when
                    // rejected, the server remark is shown, or a default text when the remark is
                    // an empty string.
                    if (isPicketing == 1) {
                        if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
                            feekback.setText("你必须先完善信息，才能通过审核");
                        } else {
                            feekback.setText("正在审核中，请耐心等待");
                        }
                    } else {
                        if (!"".equals(orderDetailBean.getData().getRemark())) {
                            feekback.setText(orderDetailBean.getData().getRemark());
                        } else {
                            feekback.setText("需求描述不清，请重新描述");
                        }
                    }
                    // Runs after the feedback text, still on the UI thread, because it writes to
                    // views.
                    Assignment(orderDetailBean);
                });
            }
        }

    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
