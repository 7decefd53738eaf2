/*
 * Lists, page by page, the service providers that took one order and opens the info screen for a
 * chosen one. initview reads orderId and switchId, requests page 1 and registers refresh and
 * load-more handlers; each page request is asynchronous and its entries are appended to mObjList
 * on the UI thread. The inner adapter draws each entry and, for its title, fetches that provider's
 * user info through getUserInfo, which waits on a latch until the request ends. Tapping a row's
 * button passes that info, the entry, FLAG 1 and the switch id to ServiceProvide_Info and closes
 * this list.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 选择服务商，并从列表进入服务商信息
 */
public class ServieceProvide_List extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * page is the last page that returned rows; LoadPage, below, is the page just requested,
     * copied into page only when rows come back.
     */
    private int OrderId;
    private int switchId;
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Backing list for the adapter; refresh clears it and each successful page appends to it.
     */
    private List<MessageBean.Data> mObjList;
    private BaseGetData baseGetData;
    private TryResultObject raw;
    private Gson gson;
    private ServiceProvide mAdapter;
    /**
     * Body of the latest getUserInfo reply; reset to empty before each request.
     */
    private String Str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviece_provide__list);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        baseGetData = new BaseGetData();
        raw = new TryResultObject();
        gson = new Gson();
        mObjList = new ArrayList<MessageBean.Data>();
        mAdapter = new ServiceProvide();
        OrderId = getIntent().getIntExtra("orderId", 0);
        switchId = getIntent().getIntExtra("switchId", 0);
        // Both counters are 1 here, so a first page with rows attaches the adapter.
        getProviderList(page);
        refreshAndLoadMore();
    }

    /**
     * 刷新并加载更多
     */
    private void refreshAndLoadMore() {
        // Refresh clears the list, resets both counters and reloads page 1; the spinner closes
        // after 1500 ms, not when data arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getProviderList(1);
            refreshlayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load more asks for the page after the last one with rows, for example page 3 after
            // page 2.
            LoadPage = page + 1;
            getProviderList(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    /**
     * 分页获取该订单的接单服务商
     *
     * @param page 页码
     */
    private void getProviderList(int page) {
        // Asks for 10 rows of the given page for OrderId; network failures are ignored and a
        // non-success response leaves the list as it is.
        baseGetData.JsongetData(page, 10, OrderId,"YOUR_ORDERS_LIST_KEY", "http://webapi.industry.example/api/Orders/UserOrdersIndentList")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // Runs on the OkHttp callback thread; parsedData moves list changes to
                            // the UI thread.
                            String result = response.body().string();
                            parsedData(result);
                        }
                    }
                });
    }

    private void parsedData(String result) {
        // Success is judged by the message text equal to the success word, not by a status code.
        String isSuccessful = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        if ("成功".equals(isSuccessful)) {
            MessageBean bean = gson.fromJson(result, MessageBean.class);
            if (bean != null) {
                runOnUiThread(() -> {
                    mObjList.addAll(bean.getData());
                    if (bean.getData().size() > 0) {
                        // The adapter is attached only when the first page returns rows; later
                        // pages just notify it.
                        if(LoadPage == 1){
                            listview.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        page = LoadPage;
                    } else {
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });

            }
        } else {
            // Any other message also ends load more.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private class ServiceProvide extends BaseAdapter {
        private class ViewHolder {
            private TextView Title;
            private TextView Time;
            private Button Button;
        }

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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder in their tag; new rows inflate the layout and store a
            // new holder.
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
            MessageBean.Data obj = mObjList.get(position);
            if (obj != null) {
                // The accept time keeps the characters from index 6 to two before the end, as on
                // the info screen.
                holder.Time.setText("接单时间：" + getStrTime.getStrTime(
                        obj.getAddTime().substring(6, obj.getAddTime().length() - 2)));
                String UserId = obj.getReceiveUserId();

                //同步操作
                String userInfo = getUserInfo(UserId);
                UserInfoBean bean = gson.fromJson(userInfo, UserInfoBean.class);
                // With no info the title is blanked and the button listener removed, so a recycled
                // row keeps no earlier handler.
                if (bean == null || bean.getData() == null) {
                    holder.Title.setText("");
                    holder.Button.setOnClickListener(null);
                    return convertView;
                }


                String Company = bean.getData().getCompany();
                String Name = bean.getData().getAccount();
                // A company longer than one character wins; otherwise the account name is shown.
                if (Company != null) {
                    if (Company.length() > 1) {
                        holder.Title.setText(Company);
                    } else {
                        holder.Title.setText(Name);
                    }
                } else {
                    holder.Title.setText(Name);
                }
                // The lambda captures this row's bean and position; FLAG 1 makes the info screen
                // take its switch path.
                holder.Button.setOnClickListener(v -> {
                    Intent intent = new Intent(getApplicationContext(), ServiceProvide_Info.class);
                    intent.putExtra("result", bean);
                    intent.putExtra("ChoiceInfo", (Serializable) mObjList.get(position));
                    intent.putExtra("FLAG", 1);
                    intent.putExtra("switchID",switchId);
                    startActivity(intent);
                    finish();
                });
            }
            return convertView;
        }
    }

    //根据ID同步获取用户信息
    private String getUserInfo(String userID) {
        // A latch of one: failure and response both count down, the response in finally, so an
        // error while reading the body still releases the waiting thread.
        final CountDownLatch mCountDown = new CountDownLatch(1);
        Str = "";
        baseGetData.GetUserInfo(userID, "https://webapi.industry.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                mCountDown.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        Str = response.body().string();
                    }
                } finally {
                    mCountDown.countDown();
                }


            }
        });
        try {
            // Waits until the callback counts down; on interruption it falls through and returns
            // whatever Str holds, empty if no body arrived.
            mCountDown.await();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return Str;
    }

    /**
     * 根据ID查询服务商详情
     */
    private String queryInfo(String userId) {
        // Returns the detail reply for a user id as a string.
        return baseGetData.ServicerJsongetData(userId, "YOUR_ORDERS_S_KEY", "http://webapi.industry.example/api/Orders/SeverDetail");
    }
}
