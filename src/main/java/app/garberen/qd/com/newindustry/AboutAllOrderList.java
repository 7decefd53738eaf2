/*
 * Shows one order passed in as a serialized TypeReceptionBean.Data, reports a browse record for
 * it, and lets a signed-in user apply to take it. onCreate binds the views, then init copies the
 * order fields into instance fields, fills the views through Assignment and asks the server
 * whether this user already serves the order. Only after init are the saved user map and ServiceId
 * set, and IsOrderBrowse then posts the device visit. The button opens a confirmation dialog whose
 * positive choice runs PickOrder, which checks the stored user against the order owner and the
 * earlier repeat result before posting the take request.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseIsOrderBrowse;
import app.garberen.qd.com.newindustry.moudle.GetAndroidDevice;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AboutAllOrderList extends BaseActivity {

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
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Owner user id of the order, set in init only when order info is present; it is compared with
     * the signed-in id both to block taking one's own order and to send a browse as anonymous.
     */
    private String inListUserid;
    /**
     * Parsed with Integer.parseInt from the order's id string, so a non-numeric id throws in init.
     */
    private int orderId;
    private String inListOrderTitle;
    private String inListOrderType;
    private Gson gson = new Gson();
    /**
     * Shared result holder passed to both JsonUtil parsers.
     */
    private TryResultObject raw;
    /**
     * Server answer to the repeat check; it stays null when the stored user id is null or empty,
     * and any value other than "0", null included, makes PickOrder refuse.
     */
    private String repeataccept;
    private BaseGetData baseGetData;
    private BaseIsOrderBrowse baseIsOrderBrowse=new BaseIsOrderBrowse();
    /**
     * Loaded in onCreate after init, so init cannot use it and reads its own copy; the browse
     * methods take userId, phone and account from it.
     */
    private Map<String, String> map;
    /**
     * Copied from inListUserid in onCreate, which only works because init has already run.
     */
    private String ServiceId;
    private String otherO="0";

    /**
     * ButterKnife.bind must come before init, because init writes to the bound views, and map must
     * be loaded before IsOrderBrowse reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_all_order_list);
        ButterKnife.bind(this);
        init();
         map = SaveGetUserInfo.getUserinfo(getApplicationContext());
         ServiceId=inListUserid;
         IsOrderBrowse();
    }

    /**
     * Posts a service-level browse with an empty order id, tagging the device as "Android." plus
     * its device id.
     */
    private void ServiceBrowse(){
     String   GUID = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
     addBrowseOrder(GUID,ServiceId);
    }
    /**
     * An empty user id, or a viewer who is the service owner, is sent as user "0" with identify
     * "1" and blank phone and nickname; otherwise identify "2" with phone and account from map.
     * For example, userId "15" and ServiceID "15" send "0" and "1". A null userId fails both tests
     * and takes the second branch.
     */
    private void addBrowseOrder(String ID,String ServiceID) {
        String userID = map.get("userId");
        String userIdentify = "1";
        String userPhone = "";
        String userNickname = "";


        if ("".equals(userID) || userID != null && userID.equals(ServiceID)) {

            userID = "0";
        } else {

            userPhone = map.get("phone");
            userNickname = map.get("account");
            userIdentify = "2";
        }
        // Sends an empty order id and a fixed order type of "0", unlike the order-level variant
        // below.
        baseIsOrderBrowse.addBrowseOrder(
                "",
                ID,
                 "0",
                userPhone,
                userNickname,
                userID,
                userIdentify,
                ServiceID,
                "2",
                "BROWSE_SECRET_PLACEHOLDER",
                "https://webapi.example/api/Orders/SeverBrowseAdd").enqueue(new Callback() {
            // Failures are ignored and nothing is retried.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read to the end and the text discarded.
                response.body().string();
            }
        });
    }

    private void IsOrderBrowse() {
        //上报设备浏览记录
        String GUID = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(GUID);
    }

    /**
     * Applies the same anonymous-or-identified rule as the two-argument variant, but compares
     * against the order owner and sends the order id and type; inListOrderType is still null when
     * the order had no relation entries.
     */
    private void addBrowseOrder(String ID) {

        String userID = map.get("userId");
        String userIdentify = "1";
        String userPhone = "";
        String userNickname = "";

        if ("".equals(userID) || userID != null && userID.equals(inListUserid)) {

            userID = "0";
        } else {
            userPhone = map.get("phone");
            userNickname = map.get("account");
            userIdentify = "2";
        }
        baseIsOrderBrowse.addBrowseOrder(
                String.valueOf(orderId),
                ID,
                inListOrderType,
                userPhone,
                userNickname,
                userID,
                userIdentify,
                ServiceId,
                "2",
                "BROWSE_SECRET_PLACEHOLDER",
                "https://webapi.example/api/Orders/OrderBrowseAdd").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();
            }
        });
    }
    /**
     * Fills the order fields and views, then runs the repeat check and marks the button when the
     * user already serves this order.
     */
    private void init() {
        raw = new TryResultObject();
        baseGetData = new BaseGetData();
        List<TextView> list = new ArrayList<>();
        list.add(Tips1);
        list.add(Tips2);
        list.add(Tips3);
        list.add(Tips4);
        // The activity expects this extra to be present; the next line calls getOrderInfo on it
        // without a null test.
        TypeReceptionBean.Data ListDetail = (TypeReceptionBean.Data) getIntent().getSerializableExtra("ListDetail");

        if (ListDetail.getOrderInfo()!=null){
            inListUserid = ListDetail.getOrderInfo().getUserid();
            orderId = Integer.parseInt(ListDetail.getOrderInfo().getId());
            inListOrderTitle = ListDetail.getOrderInfo().getTitle();
            // The first relation entry supplies the order type; Assignment shows the later entries
            // as tags.
            if (ListDetail.getRelationInfo().size() > 0){
                inListOrderType = ListDetail.getRelationInfo().get(0).getOrderTypeId();
            }
            Assignment(ListDetail,list);
        }

        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // The repeat check runs only for a non-empty stored user id; IsNewCall returns its answer
        // directly, so init waits for it.
        if (userinfo.get("userId") != null && "".equals(userinfo.get("userId")) == false) {
            repeataccept = repeataccept(userinfo.get("userId"));
            if ("0".equals(repeataccept) == false) {
                button.setText("已接取");
            }
        }
    }

    /**
     * Relation entries from index 1 onward go into the tip labels, entry i into label i-1, and
     * only when there are at most four entries in total, so at most three labels are filled and
     * Tips4 is never written here. With three entries Tips1 and Tips2 get entries 1 and 2; with
     * six entries no label is set.
     */
    private void Assignment(TypeReceptionBean.Data data,List<TextView> mtvList){
        title.setText(data.getOrderInfo().getTitle());
        if (data.getRelationInfo().size() > 0){
             if (data.getRelationInfo().size()>0){
                 for (int i = 1;i<data.getRelationInfo().size();i++){
                     if (data.getRelationInfo().size() <= 4){
                         mtvList.get(i - 1).setText(data.getRelationInfo().get(i).getName());
                         mtvList.get(i - 1).setBackgroundColor(Color.parseColor("#FFF8F8F8"));

                     }
                 }
             }
        }
        // Keeps the add-time string without its first six and last two characters and formats the
        // remainder through getStrTime, so the string must be at least eight characters long.
        time.setText("发布时间： " + getStrTime.getStrTime(data.getOrderInfo().getAddTime().substring(6, data.getOrderInfo().getAddTime().length() - 2)));
        phone.setText("联系电话： " + data.getOrderInfo().getPhone());
        username.setText("用户名： " + data.getOrderInfo().getPeople());
        // A budget of exactly "0.00" is shown as negotiable rather than as a number.
        if ("0.00".equals(data.getOrderInfo().getBudget())) {
            budget.setText("预算： " + "面议");
        } else {
            budget.setText("预算： " + data.getOrderInfo().getBudget());
        }
        // The no-address text replaces the region line; otherwise getShen, getShi and getQu are
        // joined with a middle dot.
        if ("暂未选择地址".equals(data.getOrderInfo().getShen())) {
            region.setText("区域： " + "暂未选择区域");
        } else {
            region.setText("区域： " + data.getOrderInfo().getShen() + "·" + data.getOrderInfo().getShi() + "·" + data.getOrderInfo().getQu());
        }
        // Details of two characters or fewer are replaced with the phone-contact text.
        if (data.getOrderInfo().getDetail().length() > 2) {
            details.setText(data.getOrderInfo().getDetail());
        } else {
            details.setText("电话联系");
        }
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Only the positive button leads to PickOrder; cancel just closes the dialog.
                new AlertDialog.Builder(AboutAllOrderList.this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("接单提示")
                        .setMessage("提交接单申请后由需求方确定是否合作，中途只能需求方中止合作，是否确认接单！")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            PickOrder();
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .create().show();
                break;
        }
    }


    /**
     * The checks run in this order and the take request is sent only when all pass: a valid stored
     * user id, not the order owner, and a repeat result of "0".
     */
    private void PickOrder() {

        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        Map<String, String> currentidentity = SaveGetUserInfo.getCurrentidentity(getApplicationContext());
        String userId = userinfo.get("userId");
        String currentidentity1 = currentidentity.get("Currentidentity");
        // A user id of "0" counts as signed out, like null or empty.
        if (userId == null || "".equals(userId) || "0".equals(userId)) {
            ToastUtil.show(getApplicationContext(), "你的数据异常");
        } else if (userId.equals(inListUserid)) {
            ToastUtil.show(getApplicationContext(), "无法接取自己的订单");
        } else if ("0".equals(repeataccept) == false) {
            ToastUtil.show(getApplicationContext(), "你已经接过此单");
        } else {
            // JsongetData returns the response text directly, or null, which is reported as a
            // failure below.
            String s = baseGetData.JsongetData(
                    inListUserid,
                    userId,
                    orderId,
                    inListOrderTitle,
                    inListOrderType,
                    currentidentity1,
                    "1",
                    "ORDERS_SECRET_PLACEHOLDER",
                    "http://webapi.example/api/Orders/UserOrdersAddNew");
            if (s != null) {
                runOnUiThread(() -> {
                    // The parsed message "成功" means success and closes the screen; an empty
                    // message falls back to the generic failure text, and any other message is
                    // shown as it is.
                    String s1 = JsonUtil.tryParseJsonToObjectWithMessage(s, raw);
                    if ("成功".equals(s1)) {
                        ToastUtil.show(getApplicationContext(), "接单成功");
                        finish();
                    } else {
                        ToastUtil.show(getApplicationContext(), "".equals(s1) ? "接单失败" : s1);
                    }
                });
            } else {
                ToastUtil.show(getApplicationContext(), "接单失败");
            }
        }
    }

    /**
     * Returns the data field of the repeat-check response, or null when the call gives no text;
     * callers treat only "0" as not yet serving.
     */
    private String repeataccept(String isUserId) {
        //判断是否重复接单
        String s = baseGetData.IsNewCall(
                isUserId,
                String.valueOf(orderId),
                "3",
                "ORDERS_CHECK_SECRET_PLACEHOLDER",
                "http://webapi.example/api/Orders/IsOrderServering");
        if (s != null) {
            return JsonUtil.tryParseJsonToObjectWithdata(s, raw);
        } else {
            return null;
        }

    }
}
