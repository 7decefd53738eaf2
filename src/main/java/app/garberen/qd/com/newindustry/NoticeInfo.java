/*
 * Shows the details of one order, fetched by id from an order-detail endpoint, and fills the text
 * views on the UI thread. notice() takes the id from the launching Intent, stores it in orderId
 * and enqueues the request. The OkHttp callback hands the body to parsedData, which parses it with
 * Gson and then moves to initview through runOnUiThread. initview also stores the order type, the
 * poster's user id, the title and the saved user id in fields that PickOrder, repeataccept and
 * ReceiveOrder read when the order is taken. onNewIntent repeats the load, so an existing instance
 * shows the newly delivered order.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NoticeInfo extends BaseActivity {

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
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.region)
    TextView region;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * A result holder shared by the JsonUtil parse calls in repeataccept and ReceiveOrder.
     */
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private String IsUserId;
    private String inListOrderType;
    private String inListUserid;
    private String inListOrderTitle;
    private String orderId;
    /**
     * Defaults to "1" and is overwritten by the user-info reply in PickOrder before ReceiveOrder
     * sends it.
     */
    private String IsUserType = "1";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before notice() so that getIntent() returns the new extras rather
        // than those of the Intent that first started the activity.
        setIntent(intent);
        notice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_info);
        ButterKnife.bind(this);
        notice();
    }

    private void notice() {
        getIntent().getStringExtra("title");
        getIntent().getStringExtra("content");
        String id = getIntent().getStringExtra("id");
        String GTpayload = getIntent().getStringExtra("GTpayload");
        // A non-null GTpayload replaces the "id" extra, so the payload value takes precedence.
        if (GTpayload != null) {
            id = GTpayload;
        }
        orderId = id;
        baseGetData.orderDetails(id, "YOUR_ORDERS_API_KEY",
                "http://webapi.example/api/Orders/orderDetail").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                parsedData(string);
            }
        });
    }

    private void parsedData(String string) {
        orderDetailBean orderDetailBean = gson.fromJson(string, orderDetailBean.class);
        // Continues only when both the bean and its data part are non-null; otherwise the views
        // keep their layout defaults.
        if (orderDetailBean != null && orderDetailBean.getData() != null) {
            runOnUiThread(() -> {
                initview(orderDetailBean);
            });
        }
    }

    private void initview(orderDetailBean orderDetailBean) {
        List<TextView> Tips = new ArrayList<TextView>();
        Tips.add(Tips1);
        Tips.add(Tips2);
        Tips.add(Tips3);
        Tips.add(Tips4);
        if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
            // Starts at index 1, so related item n fills Tips[n-1] and at most four are shown. For
            // example, a related list of 6 fills Tips1 to Tips4 with items 1 to 4, while a list of
            // 2 fills only Tips1 with item 1. Index 0 is read separately for the order type.
            for (int n = 1; n < orderDetailBean.getRelatedList().size() && n <= Tips.size(); n++) {
                Tips.get(n - 1).setText(orderDetailBean.getRelatedList().get(n).getName());
                Tips.get(n - 1).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
        }

        title.setText(orderDetailBean.getData().getTitle());
        // Drops the first six and the last two characters of the add time and formats the rest
        // with getStrTime. The string must be at least eight characters long for substring to
        // succeed.
        time.setText("发布时间： " + getStrTime.getStrTime(orderDetailBean.getData().getAddTime().substring(6, orderDetailBean.getData()
                .getAddTime().length() - 2)));
        phone.setText("联系电话： " + orderDetailBean.getData().getPhone());
        username.setText("用户名： " + orderDetailBean.getData().getPeople());

        // Only the exact string "0.00" shows the negotiable label; any other value, including "0",
        // is shown as given.
        if ("0.00".equals(orderDetailBean.getData().getBudget())) {
            budget.setText("预算： 面议");
        } else {
            budget.setText("预算： " + orderDetailBean.getData().getBudget());
        }

        // Details of two characters or fewer are replaced with a not-filled-in message.
        if (orderDetailBean.getData().getDetail().length() > 2) {
            details.setText(orderDetailBean.getData().getDetail());
        } else {
            details.setText("没有填写完整的详情");
        }

        // Unless getShen returns the no-address placeholder, the region joins getShen, getShi and
        // getQu with a middle dot.
        if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
            region.setText("区域： 暂未选择区域");
        } else {
            region.setText("区域： " + orderDetailBean.getData().getShen() + "·" + orderDetailBean.getData()
                    .getShi() + "·" + orderDetailBean.getData().getQu());
        }

        // The order type comes from the first related item, which the tips loop above skips. It
        // stays null when the related list is null or empty.
        if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0)
            inListOrderType = orderDetailBean.getRelatedList().get(0).getOrderTypeId();
        // Read from locally saved user info each time the details load, then compared with the
        // poster's id in PickOrder.
        IsUserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        inListUserid = orderDetailBean.getData().getUserid();
        inListOrderTitle = orderDetailBean.getData().getTitle();
    }

    /**
     * Both the back button and the main button open MainFragment. Neither one finishes this
     * activity.
     */
    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                startActivity(new Intent(getApplicationContext(), MainFragment.class));
                break;
            case R.id.button:
                startActivity(new Intent(getApplicationContext(), MainFragment.class));
                break;
        }
    }

    //接单
    private void PickOrder() {
        // Checks run in this order: a null, empty or "0" id sends the user to login; the user's
        // own order is refused; repeataccept must then return "0" before the user type is fetched.
        // Any other result, including null, shows the already-taken message.
        if (IsUserId == null || "".equals(IsUserId) || "0".equals(IsUserId)) {
            ToastUtil.show(getApplicationContext(), "请登录后再操作");
            startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
        } else if (IsUserId.equals(inListUserid)) {
            ToastUtil.show(getApplicationContext(), "无法接取自己的订单");
        } else if ("0".equals(repeataccept(IsUserId))) {
            //查询用户类型
            baseGetData.GetUserInfo(IsUserId, "https://webapi.example/api/Account/UserInfo").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                        // The fetched user type replaces the default, and ReceiveOrder is called
                        // inside this callback so it sends the updated type.
                        IsUserType = userInfoBean.getData().getUserType();
                        ReceiveOrder();
                    }
                }
            });
        } else {
            ToastUtil.show(getApplicationContext(), "你已经接过此单");
        }
    }

    //接单
    private void ReceiveOrder() {
        // Sends the poster's id, this user's id, the order id, the title, the order type and the
        // user type, and gets the reply as a string. orderId must be numeric, because
        // Integer.parseInt throws NumberFormatException otherwise.
        String str = baseGetData.JsongetData(inListUserid, IsUserId, Integer.parseInt(orderId),
                inListOrderTitle, inListOrderType, IsUserType, "1",
                "YOUR_ORDERS_API_KEY",
                "http://webapi.example/api/Orders/UserOrdersAddNew");
        if (str != null) {
            runOnUiThread(() -> {
                String s = JsonUtil.tryParseJsonToObjectWithMessage(str, raw);
                // Success counts only when the parsed message equals the success string. An empty
                // message falls back to a generic failure toast; any other message is shown as it
                // is.
                if ("成功".equals(s)) {
                    ToastUtil.show(getApplicationContext(), "接单成功");
                    startActivity(new Intent(getApplicationContext(), MainFragment.class));
                } else {
                    ToastUtil.show(getApplicationContext(), "".equals(s) ? "接单失败" : s);
                }
            });
        } else {
            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "接单失败"));
        }
    }

    /**
     * Asks the server whether this user already serves orderId, passing "3" as a fixed argument.
     * Returns the data field parsed by JsonUtil, or null when no reply string comes back;
     * PickOrder treats "0" as not yet taken.
     */
    private String repeataccept(String userId) {
        String str = baseGetData.IsNewCall(userId, orderId, "3",
                "YOUR_ORDER_STATUS_API_KEY",
                "http://webapi.example/api/Orders/IsOrderServering");
        if (str != null) {
            return JsonUtil.tryParseJsonToObjectWithdata(str, raw);
        }
        return null;
    }
}
