/*
 * Shows a paged, pull-to-refresh list of order browse records for the logged-in user and opens
 * OrderBrowseInfo when a row is tapped. onCreateView reads the user id and the activity's Flag
 * extra, requests page 1, then sets up the refresh, load-more and item-click listeners. Requests
 * go through OkHttp's enqueue, so parsing runs on a background thread and list changes are posted
 * to the UI thread. The fields page and LoadPage track paging, and mList is shared by the adapter,
 * the click listener and the parser. Each bound row also fetches its order's title with its own
 * detail request on a new thread.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.OrderBrowseInfo;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OrderBrowseFragment extends Fragment {

    @BindView(R.id.listview)
    ListView listview;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page whose response brought rows; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page most recently requested; when it is 1 the response attaches the adapter, and it is
     * copied into page once that page brings rows.
     */
    private int LoadPage = 1;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();

    private mAdapter adapter = new mAdapter();
    /**
     * Backing list for the adapter and the click handler; each page's rows are appended, and the
     * list is cleared only on refresh or view creation.
     */
    private List<MessageBean.Data> mList = new ArrayList<>();

    private String UserId;
    /**
     * Flag extra from the hosting activity's intent, sent as the second argument of the list
     * request; it is null when the intent has no such extra.
     */
    private String otherT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_browse, container, false);
        unbinder = ButterKnife.bind(this, view);
        otherT = getActivity().getIntent().getStringExtra("Flag");
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // The fields outlive the view, so a recreated view starts from an empty list at page 1
        // instead of appending to the old rows.
        mList.clear();
        page = 1;
        LoadPage = 1;
        getData(page);
        refreshAndLoadMore();
        fordetails();
        return view;
    }

    private void fordetails() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent infoDetails = new Intent(getActivity(), OrderBrowseInfo.class);
            // position indexes mList directly, and the tapped row's Data object travels in the
            // Info extra.
            infoDetails.putExtra("Info", mList.get(position));
            startActivity(infoDetails);
        });
    }

    private void getData(final int page) {
        baseGetData.OrderBrowseList(UserId, otherT, page, "10", "2", "ORDER_BROWSE_AUTH_PLACEHOLDER",
                "http://webapi.industry-api.example/api/Orders/OrderBrowseList").enqueue(new Callback() {
            // A failed request changes nothing; the refresh or load-more indicator still closes
            // through its 1500 ms finish delay.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked here, so any response body is handed to the
                // parser.
                String body = response.body().string();
                parsedData(body);
            }
        });
    }

    private void parsedData(String jsonData) {
        // Gson parses on the OkHttp callback thread; only the list and adapter updates are posted
        // to the UI thread.
        MessageBean messageBean = gson.fromJson(jsonData, MessageBean.class);
        Activity activity = getActivity();
        // A null activity means the fragment is detached, so the parsed result is dropped.
        if (activity == null) {
            return;
        }
        // Trace: page is 1, so load-more sets LoadPage to 2; if page 2 has rows, page becomes 2,
        // otherwise page stays 1 and load-more is closed with no more data.
        if (messageBean.getData().size() > 0){
            page = LoadPage;
            activity.runOnUiThread(() -> {
                // ButterKnife's unbind in onDestroyView clears the bound views, so a response that
                // arrives after the view is gone is ignored.
                if (listview == null) {
                    return;
                }
                mList.addAll(messageBean.getData());
                // The adapter is attached only for the first page; later pages just notify it.
                if (LoadPage == 1){
                    listview.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
            });
        }else {
            activity.runOnUiThread(() -> {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }
    }

    private void refreshAndLoadMore() {
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing and notifying before the request empties the shown list at once, so row
            // positions stay valid while page 1 reloads.
            mList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // The indicator closes after 1500 ms whether or not the request has returned.
            refreshlayout.finishRefresh(1500);
        });

        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Asks for one past the last page that brought rows, so a page that came back empty is
            // requested again on the next pull.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.orderbrowselist, null);
                viewHolder.Title = convertView.findViewById(R.id.title);
                viewHolder.User = convertView.findViewById(R.id.username);
                viewHolder.Time = convertView.findViewById(R.id.time);
                convertView.setTag(viewHolder);
            }

            //获取数据
            MessageBean.Data data = mList.get(position);
            viewHolder.User.setText("用户：" + data.getPeople().trim());
            // AddTime loses its first six and last two characters before getStrTime formats it: a
            // 21-character value keeps the 13 characters at indices 6 to 18, and a value shorter
            // than eight characters makes substring throw.
            viewHolder.Time.setText("访问时间：" + getStrTime.getStrTime(data.getAddTime().substring(6, data.getAddTime().length() - 2)));

            final ViewHolder holder = viewHolder;
            final String orderId = data.getOrderId();
            // Clearing the title and tagging it with this row's order id means a reused row shows
            // no stale title, and lets the check below tell which bind a result belongs to.
            holder.Title.setText("");
            holder.Title.setTag(orderId);
            // Each bind, including rebinding a row scrolled back into view, starts a new thread
            // and a detail request; getDetails returns its result directly, so it stays off the UI
            // thread.
            new Thread(() -> {
                String detailsJson = getDetails(orderId);
                orderDetailBean detailBean = gson.fromJson(detailsJson, orderDetailBean.class);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // == compares references: the title is set only while the tag still holds the
                    // same String object captured for this bind, that is, the view was not rebound
                    // in the meantime.
                    if (holder.Title.getTag() == orderId) {
                        holder.Title.setText(detailBean.getData().getTitle());
                    }
                });
            }).start();

            return convertView;
        }

        private class ViewHolder {
            private TextView Title;
            private TextView User;
            private TextView Time;
        }
    }

    /**
     * Returns one order's detail JSON for the given id as a direct return value; it is called only
     * from the worker thread started in getView.
     */
    private String getDetails(String adressId) {
        return baseGetData.ServicerJsongetData(adressId, "ORDER_DETAIL_AUTH_PLACEHOLDER",
                "http://webapi.industry-api.example/api/Orders/orderDetail");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
