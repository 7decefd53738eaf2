/*
 * Shows one order's details and its user evaluation for the row passed in the "ListDetail" extra.
 * initview reads that row's order id and starts one background thread, which first fetches the
 * evaluation and then the order details. Each reply is read on that thread and its views are
 * filled through runOnUiThread. With no evaluation the star row is hidden and a notice is shown;
 * otherwise the prompt is hidden and stars are lit from the score. The details fill the title,
 * time, phone, name, budget, description and region, plus up to four tag views kept in mtvList.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

public class Business_ReceiptList_end_details extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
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
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.Tips3)
    TextView Tips3;
    @BindView(R.id.Tips4)
    TextView Tips4;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.eva_star1)
    ImageView evaStar1;
    @BindView(R.id.eva_star2)
    ImageView evaStar2;
    @BindView(R.id.eva_star3)
    ImageView evaStar3;
    @BindView(R.id.eva_star4)
    ImageView evaStar4;
    @BindView(R.id.eva_star5)
    ImageView evaStar5;
    @BindView(R.id.evaluate_line)
    LinearLayout evaluateLine;
    @BindView(R.id.go_evaluate)
    TextView goEvaluate;
    @BindView(R.id.Invoice)
    TextView Invoice;

    /**
     * The helpers are built at field initialisation, so they exist before initview starts the
     * request thread.
     */
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private String IsServicerID = "";
    private String orderId;
    private orderDetailBean orderDetailBean;
    /**
     * Holds the four tag views in order, filled by index from the detail reply's related list.
     */
    private List<TextView> mtvList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__receipt_list_end_details);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The order of insertion matches the related list's index: Tips1 gets entry 0 and Tips4
        // gets entry 3.
        mtvList.add(Tips1);
        mtvList.add(Tips2);
        mtvList.add(Tips3);
        mtvList.add(Tips4);
        MessageBean.Data data = (MessageBean.Data) getIntent().getSerializableExtra("ListDetail");
        // A missing extra leaves orderId null and starts no request, so the screen keeps its
        // layout defaults.
        if (data != null) {
            orderId = String.valueOf(data.getOrderId());
            // Off the UI thread; the evaluation is asked first so the details appear with it.
            new Thread(() -> {
                ServiceEvaluate();
                getDetails();
            }).start();
        }
    }

    private void ServiceEvaluate() {
        String results = baseGetData.ServicerJsongetData(String.valueOf(orderId), "YOUR_ORDERS_KEY", "http://webapi.example/api/Orders/orderEvaluateDetail");
        // Only a non-null reply changes the view; its message then picks between the no-evaluation
        // branch and the stars branch.
        if (results != null) {
            String message = JsonUtil.tryParseJsonToObjectWithMessage(results, raw);
            // "暂无数据" (no data yet) means there is no evaluation: the star row is hidden and the
            // prompt says the user has not evaluated yet.
            if (("暂无数据").equals(message)) {
                runOnUiThread(() -> {
                    evaluateLine.setVisibility(View.GONE);
                    goEvaluate.setText("该用户还未作出评价");
                });
            } else {
                // Any other message, including a failure message, hides the prompt and goes on to
                // try the stars.
                runOnUiThread(() -> {
                    goEvaluate.setVisibility(View.GONE);
                    List<ImageView> mList = new ArrayList<>();
                    mList.add(evaStar1);
                    mList.add(evaStar2);
                    mList.add(evaStar3);
                    mList.add(evaStar4);
                    mList.add(evaStar5);
                    // This reply is parsed inside the UI-thread lambda, unlike the details reply,
                    // which is parsed on the background thread.
                    MessageBean serviceEvaluateDetail = new Gson().fromJson(results, MessageBean.class);
                    // A missing or empty data list leaves every star as the layout set it.
                    if (serviceEvaluateDetail == null || serviceEvaluateDetail.getData() == null
                            || serviceEvaluateDetail.getData().isEmpty()) {
                        return;
                    }
                    //评价得分
                    int getoClass = serviceEvaluateDetail.getData().get(0).getoClass();
                    // Stars at index 0 up to the score are lit, so a score of 2 lights the first
                    // three; the loop never goes past the five stars, whatever the score.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i <= getoClass) {
                            mList.get(i).setImageResource(R.mipmap.evaluate_star);
                        }
                    }
                });
            }
        }
    }

    private void getDetails() {
        // This runs after ServiceEvaluate on the same thread, so the details request starts only
        // once the evaluation request has returned.
        String results = baseGetData.ServicerJsongetData(orderId, "YOUR_ORDERS_KEY", "http://webapi.example/api/Orders/orderDetail");
        if (results != null) {
            parsedData(results);
        }
    }

    private void parsedData(String result) {
        // Only a "成功" (success) message leads to parsing; any other reply leaves the detail views
        // as the layout set them.
        String message = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        if ("成功".equals(message)) {
            // The result is kept in a field that the UI-thread lambda reads later.
            orderDetailBean = gson.fromJson(result, orderDetailBean.class);
            if (orderDetailBean != null) {
                runOnUiThread(() -> {
                    if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
                        // only as many tags as there are tag views
                        for (int i = 0; i < orderDetailBean.getRelatedList().size() && i < mtvList.size(); i++) {
                            mtvList.get(i).setText(orderDetailBean.getRelatedList().get(i).getName());
                            // Each filled tag gets the light grey background; tag views beyond the
                            // related list's size keep their layout look.
                            mtvList.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        }
                    }

                    title.setText(orderDetailBean.getData().getTitle());
                    // As in the list screen, six leading and two trailing characters are dropped
                    // before getStrTime formats the time.
                    time.setText("发布时间： " + getStrTime.getStrTime(orderDetailBean.getData()
                            .getAddTime().substring(6, orderDetailBean.getData().getAddTime().length() - 2)));
                    phone.setText("联系电话： " + orderDetailBean.getData().getPhone());
                    username.setText("用户名： " + orderDetailBean.getData().getPeople());
                    budget.setText("预算： " + orderDetailBean.getData().getBudget());
                    details.setText(orderDetailBean.getData().getDetail());
                    // When getShen holds the "暂未选择地址" (no address chosen yet) value, a no-region
                    // text is shown instead of getShen, getShi and getQu joined by "·".
                    if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
                        region.setText("区域： 暂未选择区域");
                    } else {
                        region.setText("区域： " + orderDetailBean.getData().getShen() + "·" + orderDetailBean.getData().getShi() + "·" + orderDetailBean.getData().getQu());
                    }
                });
            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
