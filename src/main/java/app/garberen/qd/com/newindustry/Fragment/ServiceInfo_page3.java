/*
 * Shows a paged, pull-to-refresh list of order details: each page request returns order ids, then
 * every order's detail is fetched one by one on the OkHttp callback thread, and the raw detail
 * strings are parsed into mObjList on the main thread. ReceiptAdapter draws mObjList and opens a
 * detail screen for a tapped row. page holds the last page number that added rows and LoadPage the
 * page just requested; refresh resets both to 1, load-more asks for page + 1. initview must run
 * before the first getData, since the request and its callback use the objects it creates.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Business_ReceiptList_end_details;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ServiceInfo_page3 extends Fragment {


    @BindView(R.id.listview3)
    ListView listview;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ReceiptAdapter mAdapter;
    private String UserId;
    private BaseGetData baseGetData;
    /**
     * page is the last page that added rows; LoadPage is the one most recently requested, and the
     * callback checks it against 1 to decide whether to attach the adapter.
     */
    private int page = 1, LoadPage = 1;
    /**
     * Reused as the parse target for every detail in parsedData; only the returned message is read
     * here.
     */
    private TryResultObject raw;
    private List<orderDetailBean> mObjList;
    private Gson gson;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_info_page1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fallback lookup in case the binding left the list view unset, so the callback can still
        // attach the adapter.
        if (listview == null) {
            listview = view.findViewById(R.id.listview3);
        }

        // Must come before getData: the request and its callback use baseGetData, gson, mObjList
        // and mAdapter created there.
        initview();

        getData(page);

        refreshAndLoadMore();

        return view;
    }

    /*
     * 刷新数据与加载更多
     * */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing first keeps old rows from mixing with the reloaded page 1; resetting
            // LoadPage to 1 makes the callback attach the adapter again.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // The refresh animation closes after 1500 ms whatever happens to the request.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned rows. page only advances once
            // rows arrive; an empty page ends load-more, and a failed one is requested again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });


    }

    /*
     * 从网络获取数据信息
     * */
    private void getData(int Flag) {
        // Flag is the page number to fetch; the other arguments are fixed. The call runs
        // asynchronously and its result arrives in the callback below.
        baseGetData.EndJsongetData(UserId, Flag, "10", "0", "YOUR_ORDERS_LIST_KEY",
                "http://webapi.service.example/api/Orders/Severing")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String s = response.body().string();
                        MessageBean messageBean = gson.fromJson(s, MessageBean.class);
                        // Each order id from the list reply triggers a separate detail request
                        // here on the callback thread, before anything reaches the UI; null
                        // replies are skipped, so 4 ids with 1 null reply yield 3 strings.
                        List<String> details = new ArrayList<>();
                        for (int i = 0; i < messageBean.getData().size(); i++) {
                            String messageData = baseGetData.ServicerJsongetData(String.valueOf(messageBean.getData().get(i).getOrderid()), "YOUR_ORDER_DETAIL_KEY", "http://webapi.service.example/api/Orders/orderDetail");
                            if (messageData != null) {
                                details.add(messageData);
                            }
                        }
                        // If the fragment is no longer attached, the fetched details are dropped.
                        if (getActivity() != null) {
                            //更新UI需要放在主线程运行
                            getActivity().runOnUiThread(() -> {
                                // before lets the code tell whether this page added any rows to
                                // the shared list.
                                int before = mObjList.size();
                                for (String detail : details) {
                                    parsedData(detail);
                                }
                                if (mObjList.size() > before) {
                                    // The adapter is attached only for a first-page result; later
                                    // pages reuse it and only notify.
                                    if (LoadPage == 1) {
                                        if (listview != null) {
                                            listview.setAdapter(mAdapter);
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // The page number is committed only when this page added rows.
                                    page = LoadPage;
                                } else {
                                    // No new rows: the list is redrawn and load-more is marked as
                                    // having no more data.
                                    mAdapter.notifyDataSetChanged();
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /*
     * 解析数据是否存在
     * */
    private void parsedData(String data) {
        // The detail counts only when the returned message equals the fixed string; the same text
        // is then parsed again as orderDetailBean and appended. Any other message marks load-more
        // finished, even if other details of the same page were added.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(data, raw))) {
            orderDetailBean orderDetailBean = gson.fromJson(data, orderDetailBean.class);
            mObjList.add(orderDetailBean);
        } else if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        // UserId comes from the saved user info and is sent with every list request.
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
    }

    private class ReceiptAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // mObjList backs the adapter directly; changes show only after notifyDataSetChanged.
            return mObjList.size();
        }

        @Override
        public Object getItem(int i) {
            return mObjList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final int position = i;
            ViewHolder viewHolder;
            if (view != null) {
                // A recycled row carries its holder in the tag set when it was first inflated.
                viewHolder = (ViewHolder) view.getTag();
            } else {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.recepit_layout, null);
                viewHolder.Title = view.findViewById(R.id.Title1);
                viewHolder.Tips1 = view.findViewById(R.id.Tips1);
                viewHolder.Tips11 = view.findViewById(R.id.Tips11);
                viewHolder.Tips111 = view.findViewById(R.id.Tips111);
                viewHolder.Time = view.findViewById(R.id.Time1);
                viewHolder.Button = view.findViewById(R.id.button1);
                view.setTag(viewHolder);
            }
            orderDetailBean orderDetailBean = mObjList.get(i);
            if (orderDetailBean != null) {
                viewHolder.Title.setText(orderDetailBean.getData().getTitle());
                // The slice drops the first six and last two characters, so a value shaped like
                // /Date(123456789)/ passes 123456789 to getStrTime.
                String strTime = getStrTime.getStrTime(orderDetailBean.getData().getAddTime().substring(6, orderDetailBean.getData().getAddTime().length() - 2));
                viewHolder.Time.setText(strTime);

                if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
                    List<TextView> lists = new ArrayList<>();
                    lists.add(viewHolder.Tips1);
                    lists.add(viewHolder.Tips11);
                    lists.add(viewHolder.Tips111);

                    // At most three related names are shown: with 5 related entries the loop stops
                    // at j = 3, with 1 only Tips1 is set.
                    for (int j = 0; j < orderDetailBean.getRelatedList().size() && j < lists.size(); j++) {
                        lists.get(j).setText(orderDetailBean.getRelatedList().get(j).getName());
                        lists.get(j).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }
            }
            viewHolder.Button.setText("查看");
            // position is captured per bind, so a recycled row's listener is replaced with one for
            // its current item.
            viewHolder.Button.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), Business_ReceiptList_end_details.class);
                // The cast succeeds only if orderDetailBean is Serializable; the whole bean is
                // passed under the key ListDetail.
                intent.putExtra("ListDetail", (Serializable) mObjList.get(position));
                startActivity(intent);
            });


            return view;
        }

        private class ViewHolder {
            private TextView Title, Tips1, Tips11, Tips111, Time;
            private Button Button;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
