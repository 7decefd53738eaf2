/*
 * Lists the current user's visited orders page by page. onCreate reads the user id, requests page
 * 1 and attaches the adapter. OkHttp delivers each page on its own thread, parsedData appends it
 * to mList on the UI thread, and the adapter draws rows from mList. Pull-to-refresh clears the
 * list and restarts at page 1, while load-more asks for the page after the last one that returned
 * data. Tapping a row opens OrderBrowseInfo with that row's entry, and each drawn row fetches its
 * own order title separately.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OrderBrowseList extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the last page that returned data, and LoadPage is the page last asked for by
     * load-more; page catches up only when that request returns rows.
     */
    private int page = 1;
    private int LoadPage = 1;
    private String UserId;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private mAdapter adapter = new mAdapter();
    private List<MessageBean.Data> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_browse_list);
        ButterKnife.bind(this);
        // The saved user id is sent with every list request, so the list holds only this user's
        // entries.
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        getData(page);
        listview.setAdapter(adapter);
        refreshAndLoadMore();
        fordetails();
    }

    private void fordetails() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), OrderBrowseInfo.class);
            // position indexes mList directly, the same list the adapter draws, so the tapped row
            // and the passed entry match.
            intent.putExtra("Info",mList.get(position));
            startActivity(intent);
        });
    }

    private void getData(int page) {
        String Key = "YOUR_ORDER_LIST_KEY";
        String url = "http://webapi.orders.example/api/Orders/OrderBrowseList";
        // BaseGetData only builds the call here; enqueue returns at once, and the reply comes
        // later on an OkHttp thread.
        Call call = baseGetData.OrderBrowseList(UserId, "", page, "10", "2", Key, url);
        call.enqueue(new Callback() {
            // A failed request is ignored: mList stays as it was, and the refresh or load-more
            // indicator still closes on its own 1500 ms timer.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on OkHttp's thread, which is why parsedData posts its list changes to
                // the UI thread itself.
                String string = response.body().string();
                parsedData(string);
            }
        });

    }

    private void parsedData(String string) {
        MessageBean bean = gson.fromJson(string, MessageBean.class);
        // A non-empty page is appended to mList and never replaces it. An empty page stops further
        // load-more. Both happen on the UI thread, where the list reads mList.
        runOnUiThread(() -> {
            if (bean.getData().size() > 0) {
                mList.addAll(bean.getData());
                // This is the only place page advances. For example, with page 3 loaded, load-more
                // asks for 4; if 4 returns rows, page becomes 4, and if it is empty, page stays 3.
                page = LoadPage;
                adapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The list is emptied and redrawn before page 1 arrives, so old rows vanish while the
            // request is out.
            mList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            adapter.notifyDataSetChanged();
            // The indicator ends after 1500 ms whether or not the response has come back.
            refreshlayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The request always follows the last page that returned data, so after an empty reply
            // the same page number is asked for again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });

    }

    class mAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; rows have no other stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled row brings its ViewHolder in its tag, so the three lookups run only once
            // per inflated row.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.orderbrowselist, null);
                holder.Title = (TextView) convertView.findViewById(R.id.title);
                holder.User = (TextView) convertView.findViewById(R.id.username);
                holder.Time = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            }

            MessageBean.Data item = mList.get(position);
            holder.User.setText("用户："+item.getPeople().trim());
            // This is the same middle-of-string trim used for times on the detail screen.
            holder.Time.setText("访问时间："+getStrTime.getStrTime(item.getAddTime().substring(6,item.getAddTime().length()-2)));

            // Each bound row makes its own detail request, off the UI thread, to get its title; a
            // reply that comes after the row was bound to another order is dropped.
            final ViewHolder row = holder;
            final String orderId = item.getOrderId();
            row.Title.setText("");
            // The tag holds this row's current order id, and the reply is checked against this
            // same String object; a rebind to another item replaces it and makes the older reply
            // miss.
            row.Title.setTag(orderId);
            new Thread(() -> {
                orderDetailBean bean = gson.fromJson(getDetails(orderId), orderDetailBean.class);
                runOnUiThread(() -> {
                    // The reply is also dropped when the detail request failed or returned no
                    // order, which leaves the title blank.
                    if (row.Title.getTag() == orderId && bean != null && bean.getData() != null) {
                        row.Title.setText(bean.getData().getTitle());
                    }
                });
            }).start();

            return convertView;
        }

        private class ViewHolder{
            private TextView Title;
            private TextView User;
            private TextView Time;
        }
    }

    /**
     * This is the same blocking detail request as on the detail screen, called here only from the
     * per-row threads.
     */
    private String getDetails(String getOrderId) {
        String key = "YOUR_ORDER_DETAIL_KEY";
        String url = "http://webapi.orders.example/api/Orders/orderDetail";
        return baseGetData.ServicerJsongetData(getOrderId, key, url);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The back arrow closes the list.
        finish();
    }


}
