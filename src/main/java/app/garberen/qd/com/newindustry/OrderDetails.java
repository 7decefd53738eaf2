/*
 * Shows one order passed in the launching intent and adapts the screen to the FLAG extra: "ZERO"
 * offers to take the order, "WAIT" pages through the providers who took it, and "Audit" sends the
 * user to complete or revise an order that is under review or rejected. onCreate binds views,
 * fills the order fields through initview and Assignment, and then picks the mode. The order id,
 * poster id and type ids that initview reads are shared by the later network calls. Provider pages
 * arrive on OkHttp threads and are merged into mObjList on the UI thread, where OrderAdapter
 * renders them and each row fetches its provider's profile on its own.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseIsOrderBrowse;
import app.garberen.qd.com.newindustry.moudle.GetAndroidDevice;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OrderDetails extends BaseActivity {

    @BindView(R.id.button)
    Button button;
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
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.Refresh)
    ImageView Refresh;
    @BindView(R.id.provide_List)
    TextView provideList;
    @BindView(R.id.feedbackLine)
    LinearLayout feedbackLine;
    @BindView(R.id.examine)
    TextView examine;
    @BindView(R.id.feekback)
    TextView feekback;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page whose rows were appended; load-more asks for page + 1, and only a non-empty reply
     * advances it.
     */
    private int page = 1;

    /**
     * Page of the request in flight; 1 means the list is being filled from scratch, which is when
     * parsedData attaches the adapter.
     */
    private int LoadPage = 1;

    /**
     * Order passed as the ListDetail extra; when it is null, every order field and id keeps its
     * default.
     */
    private ReceptionBean.Data mData;

    /**
     * Screen mode from the intent, handled as "WAIT", "ZERO" or "Audit" in onCreate and
     * onViewClicked.
     */
    private String FLAG;

    /**
     * Provider rows for WAIT mode; created in aboutWaitOrder and changed only on the UI thread, so
     * it stays null in other modes.
     */
    private List<MessageBean.Data> mObjList;

    private BaseGetData baseGetData;

    private OrderAdapter mAdapter;

    private Gson gson = new Gson();

    /**
     * Holds the body written by GetTitle's callback thread, which is read back after the latch
     * opens.
     */
    private String Str;

    /**
     * Result of the already-serving check; "0" means the user has not taken this order, and
     * anything else, null included, is treated as taken.
     */
    private String repeataccept;

    /**
     * Relation type ids in their original order; entry 0 is sent as the type by the accept and
     * browse requests and picks the edit screen.
     */
    private List<String> OrderTypeId = new ArrayList<>();

    private TryResultObject raw;

    /**
     * Parsed from the first order record's id; stays 0 when there is no order.
     */
    private int orderId;

    /**
     * Review state copied from isPass: 1 under review, 3 rejected, 0 otherwise, and 0 makes the
     * button do nothing in Audit mode.
     */
    private int Perfectinformation;

    private String inListOrderType;

    private String inListOrderTitle;

    /**
     * Id of the user who posted the order, used to stop users from taking their own order or
     * logging themselves as a member viewer.
     */
    private String inListUserid;

    /**
     * Stored user info, loaded in onCreate after the view setup, so the browse helpers depend on
     * onCreate having finished.
     */
    private Map<String, String> map;

    private String ServiceId;

    private BaseIsOrderBrowse baseIsOrderBrowse = new BaseIsOrderBrowse();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        Str="";
        baseGetData = new BaseGetData();
        raw = new TryResultObject();
        // initview must run before the mode setup because aboutWaitOrder and aboutAllOrderList
        // both use orderId.
        initview();
        FLAG = getIntent().getStringExtra("FLAG");
        // Any other FLAG, such as "Audit", keeps the layout defaults plus whatever initview set
        // for the review state.
        if (FLAG != null && FLAG.equals("WAIT")) {
            aboutWaitOrder();
        } else if (FLAG != null && FLAG.equals("ZERO")) {
            aboutAllOrderList();
        }

        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // Copied only after initview has set inListUserid; before that it would still be null.
        ServiceId = inListUserid;       // 服务ID

    }

    /**
     * Logs a view of the poster's service rather than of this order; the mark is a platform prefix
     * joined to the device id.
     */
    private void ServiceBrowse() {
        String Mark = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(Mark, ServiceId);
    }

    /**
     * Treats the viewer as anonymous when the stored userId is empty or equals the poster, sending
     * an empty phone and name with member "0" and type "1". Otherwise it sends the stored phone,
     * account and user id with type "2". Example: userId "42" viewing poster "7" sends member 42
     * with type "2".
     */
    private void addBrowseOrder(String Mark, String ServiceID) {
        String guid = "";
        String phone;
        String Name;
        String MemberId = "0";
        String FromType = "1";            // 0.匿名 1.已注册 2.会员
        String user = map.get("userId");
        if ("".equals(user) || (user != null && user.equals(ServiceID))) {
            phone = "";
            Name = "";
        } else {
            phone = map.get("phone");
            Name = map.get("account");
            MemberId = user;
            FromType = "2";
        }

        // An empty order id and type "0" mark this as a service view; the reply body is read and
        // dropped, and failures are ignored.
        Call call = baseIsOrderBrowse.addBrowseOrder(guid, Mark, "0", phone, Name, MemberId, FromType, ServiceID, "2", "CASE_SC_KEY_PLACEHOLDER", "https://webapi.sample-orders.example/api/Orders/SeverBrowseAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String a = response.body().string();
            }
        });
    }

    /**
     * Logs a view of this order; the request reads OrderTypeId.get(0), so it needs at least one
     * relation type.
     */
    private void IsOrderBrowse() {
        String Mark = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(Mark);
    }

    private void addBrowseOrder(String Mark) {
        String phone;
        String Name;
        String MemberId = "0";
        String FromType = "1";            // 0.匿名 1.已注册 2.会员
        String userid = map.get("userId");
        // Same viewer rule as the service overload, compared against the poster id taken from the
        // order.
        if ("".equals(userid) || (userid != null && userid.equals(inListUserid))) {
            phone = "";
            Name = "";
        } else {
            phone = map.get("phone");
            Name = map.get("account");
            MemberId = userid;
            FromType = "2";
        }

        // Unlike the service overload, this record carries the order id and its first type id.
        Call call = baseIsOrderBrowse.addBrowseOrder(String.valueOf(orderId), Mark, OrderTypeId.get(0), phone, Name, MemberId, FromType, ServiceId, "2", "CASE_SC_KEY_PLACEHOLDER", "https://webapi.sample-orders.example/api/Orders/OrderBrowseAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String a = response.body().string();
            }
        });
    }

    /**
     * ZERO mode shows only the accept button. The already-taken check runs only with a non-empty
     * stored userId; otherwise repeataccept stays null and PickOrder rejects the user first.
     */
    private void aboutAllOrderList() {
        feedbackLine.setVisibility(View.GONE);
        Refresh.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        provideList.setVisibility(View.GONE);
        listview.setVisibility(View.GONE);
        examine.setVisibility(View.GONE);
        button.setText("我要接单");
        // Reads user info here because the map field is only assigned after this method returns.
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        if (map.get("userId") != null && !"".equals(map.get("userId"))) {
            String userId = map.get("userId");
            // The check returns its result directly, so the button label is settled before
            // onCreate continues.
            repeataccept = repeataccept(userId);
            if (!"0".equals(repeataccept)) {
                button.setText("已接取");
            }
        }
    }

    /**
     * WAIT mode shows the provider list, loads page 1 and wires up pull-to-refresh and load-more.
     */
    private void aboutWaitOrder() {
        feedbackLine.setVisibility(View.GONE);
        Refresh.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        provideList.setVisibility(View.VISIBLE);
        examine.setVisibility(View.GONE);
        mObjList = new ArrayList<>();
        mAdapter = new OrderAdapter();
        getProviderList(page);
        refreshAndLoadMore();
    }

    /**
     * Requests one page of ten providers for this order; only a successful HTTP reply reaches
     * parsedData, and failures leave the list as it is.
     */
    private void getProviderList(int pageIndex) {
        Call call = baseGetData.JsongetData(pageIndex, 10, orderId, "ORDERS_LIST_SC_KEY_PLACEHOLDER", "http://webapi.sample-orders.example/api/Orders/UserOrdersIndentList");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String i = response.body().string();
                    parsedData(i);
                }
            }
        });
    }

    /**
     * Runs on the OkHttp thread: the JSON is decoded there, and only the list update is posted to
     * the UI thread.
     */
    private void parsedData(String result) {
        String a = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        // The helper returns the server message; only the success text 成功 counts as a good reply,
        // and anything else ends paging.
        if ("成功".equals(a)) {
            MessageBean i = gson.fromJson(result, MessageBean.class);
            if (i != null) {
                runOnUiThread(() -> {
                    mObjList.addAll(i.getData());
                    if (i.getData().size() > 0) {
                        // The adapter is attached only for the first page; later pages just notify
                        // it.
                        if (LoadPage == 1) {
                            listview.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Example: with page 2 loaded, load-more asks for 3. Ten rows move page to
                        // 3, while an empty reply leaves page at 2 and shows that there is no more
                        // data.
                        page = LoadPage;
                    } else {
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
        } else {
            runOnUiThread(() -> refreshLayout.finishLoadMoreWithNoMoreData());
        }
    }

    /**
     * Reads the ListDetail order, keeps its ids for the requests, and sets the review badge,
     * button and feedback text from isPass before filling the fields.
     */
    private void initview() {
        List<TextView> list = new ArrayList<>();
        list.add(Tips1);
        list.add(Tips2);
        list.add(Tips3);
        list.add(Tips4);
        mData = (ReceptionBean.Data) getIntent().getSerializableExtra("ListDetail");
        if (mData != null) {
            // The first order record's id must be a decimal integer string for parseInt.
            orderId = Integer.parseInt(mData.getOrderInfo().get(0).getId());
            inListUserid = mData.getOrderInfo().get(0).getUserid();
            inListOrderTitle = mData.getOrderInfo().get(0).getTitle();
            if (mData.getRelationInfo().size() > 0) {
                // Every relation type id is kept, in order.
                for (int i = 0; i < mData.getRelationInfo().size(); i++) {
                    OrderTypeId.add(mData.getRelationInfo().get(i).getOrderTypeId());
                }
            }
            // Under review: the button offers to complete the information, and the feedback tells
            // whether an address is still missing.
            if (mData.getOrderInfo().get(0).getIsPass() == 1) {  // 审核中
                Perfectinformation = 1;
                examine.setText("审核中");
                examine.setTextColor(Color.parseColor("#F88E40"));
                examine.setBackgroundResource(R.drawable.cash_bg1);
                button.setVisibility(View.VISIBLE);
                button.setText("完善信息");
                if ("暂未选择地址".equals(mData.getOrderInfo().get(0).getShen())) {
                    feekback.setText("你必须先完善信息，才能通过审核");
                } else {
                    feekback.setText("正在审核中，请耐心等待");
                }

            } else if (mData.getOrderInfo().get(0).getIsPass() == 3) {
                // Rejected: the button offers revision, and the server remark is shown when it is
                // not empty.
                Perfectinformation = 3;
                examine.setText("未通过");
                examine.setTextColor(Color.parseColor("#E8364F"));
                examine.setBackgroundResource(R.drawable.cash_bg2);
                button.setVisibility(View.VISIBLE);
                button.setText("修改信息");
                if (!"".equals(mData.getOrderInfo().get(0).getRemark())) {
                    feekback.setText(mData.getOrderInfo().get(0).getRemark());
                } else {
                    feekback.setText("需求描述不清，请重新描述");
                }
            }
            Assignment(mData, list);
        }
    }

    /**
     * Fills the order fields. Relation entries 1 to 3 go into Tips1 to Tips3 only when there are
     * at most four entries, and entry 0 is never shown. Example: three entries put names 1 and 2
     * into Tips1 and Tips2; five entries set none.
     */
    private void Assignment(ReceptionBean.Data data, List<TextView> mtvList) {
        title.setText(data.getOrderInfo().get(0).getTitle());
        if (data.getRelationInfo().size() > 0) {
            for (int i = 1; i < data.getRelationInfo().size(); i++) {
                if (data.getRelationInfo().size() <= 4) {
                    mtvList.get(i - 1).setText(data.getRelationInfo().get(i).getName());
                    mtvList.get(i - 1).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                }
            }
            // If Tips1 is still empty, as happens with a single entry or with more than four, it
            // gets the no-type placeholder.
            if ("".equals(mtvList.get(0).getText().toString())) {
                mtvList.get(0).setText("暂无类型");
                mtvList.get(0).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
        }
        // Drops the first six and last two characters of the add time before formatting, so a
        // value shaped like /Date(123)/ passes 123.
        time.setText("发布时间： " + getStrTime.getStrTime(data.getOrderInfo().get(0).getAddTime().substring(6, data.getOrderInfo().get(0).getAddTime().length() - 2)));
        phone.setText("联系电话： " + data.getOrderInfo().get(0).getPhone());
        username.setText("用户名： " + data.getOrderInfo().get(0).getPeople());
        // A budget of exactly "0.00" is shown as negotiable.
        if ("0.00".equals(data.getOrderInfo().get(0).getBudget())) {
            budget.setText("预算： 面议");
        } else {
            budget.setText("预算： " + data.getOrderInfo().get(0).getBudget());
        }
        if ("暂未选择地址".equals(data.getOrderInfo().get(0).getShen())) {
            region.setText("区域： 暂未选择区域");
        } else {
            region.setText("区域： " + data.getOrderInfo().get(0).getShen() + "·" + data.getOrderInfo().get(0).getShi() + "·" + data.getOrderInfo().get(0).getQu());
        }
        // Details of two characters or fewer are replaced by a phone-contact note.
        if (data.getOrderInfo().get(0).getDetail().length() > 2) {
            details.setText(data.getOrderInfo().get(0).getDetail());
        } else {
            details.setText("电话联系");
        }
    }

    /**
     * The button's action depends on FLAG: ZERO asks for confirmation before PickOrder, Audit goes
     * to PerfectInformation, and WAIT hides the button.
     */
    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                switch (FLAG) {
                    case "ZERO":

                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetails.this);
                        builder.setIcon(R.mipmap.logoo);
                        builder.setTitle("接单提示");
                        builder.setMessage("提交接单申请后由需求方确定是否合作，中途只能需求方中止合作，是否确认接单！");
                        // Only the positive button submits; cancelling just closes the dialog.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PickOrder();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;
                    case "Audit":
                        PerfectInformation();
                        break;
                }
                break;
        }
    }

    /**
     * Picks the edit screen by the first type id. "1" and "2" open the matching information forms
     * with the order and finish this screen, while "115" opens the service form with the order id
     * and keeps this screen. Info is "2" for an order under review.
     */
    private void PerfectInformation() {   // 完善信息
        if (Perfectinformation == 1) {
            if (OrderTypeId.size() > 0 && "1".equals(OrderTypeId.get(0))) {
                Intent intent = new Intent(getApplicationContext(), Cooperation_Perfect_information.class);
                intent.putExtra("mData", mData);
                intent.putExtra("Info", "2"); // 1.修改 2.完成
                startActivity(intent);
                finish();
            } else if (OrderTypeId.size() > 0 && "2".equals(OrderTypeId.get(0))) {
                Intent intent = new Intent(getApplicationContext(), Requirement_Perfect_information.class);
                intent.putExtra("mData", mData);
                intent.putExtra("Info", "2"); // 1.修改 2.完成
                startActivity(intent);
                finish();
            } else if (OrderTypeId.size() > 0 && "115".equals(OrderTypeId.get(0))) {
                Intent intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type", "115");
                intent.putExtra("AboutTitle", "3");
                intent.putExtra("Change", mData.getOrderInfo().get(0).getId());
                startActivity(intent);
            } else {
                ToastUtil.show(getApplicationContext(), "Exception Occurred");
            }
        } else if (Perfectinformation == 3) {
            // Same routing for a rejected order, except the forms get Info "1".
            if (OrderTypeId.size() > 0 && "1".equals(OrderTypeId.get(0))) {
                Intent intent = new Intent(getApplicationContext(), Cooperation_Perfect_information.class);
                intent.putExtra("mData", mData);
                intent.putExtra("Info", "1"); // 1.修改 2.完成
                startActivity(intent);
                finish();
            } else if (OrderTypeId.size() > 0 && "2".equals(OrderTypeId.get(0))) {
                Intent intent = new Intent(getApplicationContext(), Requirement_Perfect_information.class);
                intent.putExtra("mData", mData);
                intent.putExtra("Info", "1"); // 1.修改 2.完成
                startActivity(intent);
                finish();
            } else if (OrderTypeId.size() > 0 && "115".equals(OrderTypeId.get(0))) {
                Intent intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type", "115");
                intent.putExtra("AboutTitle", "3");
                intent.putExtra("Change", mData.getOrderInfo().get(0).getId());
                startActivity(intent);
            } else {
                ToastUtil.show(getApplicationContext(), "Exception Occurred -2");
            }
        }
    }

    /**
     * Checks run in order: a missing, empty or "0" user id, then the user taking their own order,
     * then an earlier acceptance. Only past all three is the accept request sent, with poster,
     * taker, order, title, first type id and current identity.
     */
    private void PickOrder() {
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        Map<String, String> info = SaveGetUserInfo.getCurrentidentity(getApplicationContext());
        String userid = map.get("userId");
        String identity = info.get("Currentidentity");
        if (userid == null || "".equals(userid) || "0".equals(userid)) {
            ToastUtil.show(getApplicationContext(), "你的数据异常");
        } else {
            if (userid.equals(inListUserid)) {  // 判断是否是自己
                ToastUtil.show(getApplicationContext(), "无法接取自己的订单");
            } else {
                if (!"0".equals(repeataccept)) {
                    ToastUtil.show(getApplicationContext(), "你已经接过此单");
                } else {
                    // The submit call returns the reply body directly, or null, which is shown as
                    // a failure.
                    String PickOrderStr = baseGetData.JsongetData(inListUserid, userid, orderId, inListOrderTitle, OrderTypeId.size() > 0 ? OrderTypeId.get(0) : null, identity, "1", "ORDERS_SC_KEY_PLACEHOLDER", "http://webapi.sample-orders.example/api/Orders/UserOrdersAddNew");
                    if (PickOrderStr != null) {
                        // Parsing and toasts run on the UI thread; success closes the screen, and
                        // a failure shows the server message, or a generic note if that message is
                        // empty.
                        runOnUiThread(() -> {
                            String ReturnStr = JsonUtil.tryParseJsonToObjectWithMessage(PickOrderStr, raw);
                            if ("成功".equals(ReturnStr)) {
                                ToastUtil.show(getApplicationContext(), "接单成功");
                                finish();
                            } else {
                                ToastUtil.show(getApplicationContext(), "".equals(ReturnStr) ? "接单失败" : ReturnStr);
                            }
                        });
                    } else {
                        ToastUtil.show(getApplicationContext(), "接单失败");
                    }
                }
            }
        }
    }

    /**
     * Asks whether this user is already serving this order and returns the reply's data field, or
     * null when no reply came.
     */
    private String repeataccept(String id) {
        String str = null;
        String a = baseGetData.IsNewCall(id, String.valueOf(orderId), "3", "ORDERS_SERVING_SC_KEY_PLACEHOLDER", "http://webapi.sample-orders.example/api/Orders/IsOrderServering");
        if (a != null) {
            str = JsonUtil.tryParseJsonToObjectWithdata(a, raw);
        }
        return str;
    }

    /**
     * Refresh clears the rows and restarts from page 1, while load-more asks for the page after
     * the last one that returned rows. Both spinners are told to finish after 1500 ms, whether or
     * not the reply has arrived.
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing before the request keeps a refresh from stacking new rows under old ones.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getProviderList(LoadPage);
            refreshlayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            LoadPage = page + 1;
            getProviderList(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });

    }

    /**
     * Adapter over mObjList that reuses row views through a ViewHolder stored as the view tag.
     */
    private class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mObjList.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.serviceprovide_layout, null);
                holder.Title = (TextView) convertView.findViewById(R.id.Title1);
                holder.Time = (TextView) convertView.findViewById(R.id.Time1);
                holder.Button = (Button) convertView.findViewById(R.id.button1);
                convertView.setTag(holder);
            }
            // Shadows the order field; here it is the provider row.
            MessageBean.Data mData = mObjList.get(position);
            if (mData != null) {
                // Same date trimming as the order's add time.
                holder.Time.setText("接单时间：" + getStrTime.getStrTime(mData.getAddTime().substring(6, mData.getAddTime().length() - 2)));
                String id = mData.getReceiveUserId();
                // The provider's user info is fetched off the UI thread and fills the row when it
                // comes, unless the row was bound to another provider meanwhile.
                ViewHolder row = holder;
                // Reset before the request so a recycled row does not show the previous provider's
                // name or open their details.
                row.Title.setText("");
                row.Button.setOnClickListener(null);
                // The row item becomes the tag that the reply checks, to tell whether the row
                // still belongs to this provider.
                row.Title.setTag(mData);
                queryInfo(id).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A failed status yields null, for which Gson returns null, so the guard
                        // below drops it.
                        String result = response.isSuccessful() ? response.body().string() : null;
                        UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                        runOnUiThread(() -> {
                            if (row.Title.getTag() != mData || bean == null || bean.getData() == null) {
                                return;
                            }
                            // The company name is shown when it is longer than one character;
                            // otherwise the account name is used.
                            if (bean.getData().getCompany() != null && bean.getData().getCompany().length() > 1) {
                                row.Title.setText(bean.getData().getCompany());
                            } else {
                                row.Title.setText(bean.getData().getAccount());
                            }
                            // Opens the provider's details with the fetched profile and this row,
                            // then closes the list.
                            row.Button.setOnClickListener(v -> {
                                Intent intent = new Intent(getApplicationContext(), ServiceProvide_Info.class);
                                intent.putExtra("result", bean);
                                intent.putExtra("ChoiceInfo", (Serializable) mObjList.get(position));
                                intent.putExtra("FLAG", 0);
                                intent.putExtra("switchID", 99);
                                startActivity(intent);
                                finish();
                            });
                        });
                    }
                });
            }
            return convertView;
        }

        /**
         * Views of one row, looked up once when the row is inflated.
         */
        private class ViewHolder {
            private TextView Title;
            private TextView Time;
            private Button Button;
        }
    }

    // Blocks until the user info request has finished and returns its body (null when it failed)
    private String GetTitle(String id) {

        // A single count lets the caller wait until either callback has run; the calling thread is
        // blocked meanwhile.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Cleared first so that a failed or unsuccessful reply returns null rather than an older
        // body.
        Str = null;
        Call call = baseGetData.GetUserInfo(id, "https://webapi.sample-orders.example/api/Account/UserInfo");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                countDownLatch.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        Str = response.body().string();
                    }
                } finally {
                    // Counting down in finally opens the latch even if reading the body throws, so
                    // the wait cannot hang on that path.
                    countDownLatch.countDown();
                }
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // On interrupt the wait ends early, and Str may still be null.
            e.printStackTrace();

        }
        return Str;
    }

    /**
     * Builds the user info call without running it; getView enqueues it for each row.
     */
    private Call queryInfo(String id) {
        return baseGetData.GetUserInfo(id, "https://webapi.sample-orders.example/api/Account/UserInfo");
    }

}
