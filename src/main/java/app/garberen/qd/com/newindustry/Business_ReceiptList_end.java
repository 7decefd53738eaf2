/*
 * Shows the current user's orders as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. onCreate binds views, builds the helpers and fetches page 1.
 * Each fetch runs on a new thread, where parsedData reads the reply; it then posts list changes to
 * the UI thread, which appends them to mObjList, the adapter's only data source. Refresh clears
 * the list and restarts at page 1, load-more asks for page + 1, and page advances only when a
 * reply brings rows. The row button hands that row's data to Business_ReceiptList_end_details
 * under the "ListDetail" extra.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Business_ReceiptList_end extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the last page accepted and LoadPage is the page being requested. page takes
     * LoadPage's value whenever the reply brought rows.
     */
    private int page = 1;
    private int LoadPage = 1;
    private ReceiptAdapter mAdapter;
    private List<MessageBean.Data> mObjList;
    private BaseGetData baseGetData;
    private TryResultObject raw;
    private Gson gson;
    private String UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__receipt_list_end);
        ButterKnife.bind(this);
        // initview must run before getData, because the fetch thread uses the baseGetData, gson,
        // raw and UserId that it creates.
        initview();
        getData(page);
        // The listeners are set after the first fetch starts; that fetch runs with LoadPage still
        // at 1, so its reply attaches the adapter.
        refreshAndLoadMore();
    }

    private void refreshAndLoadMore() {
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before the page-1 request so its reply is not appended after old
            // rows, and notifying at once empties the visible list.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // The spinner stops after 1.5 seconds on a timer, not when the reply arrives.
            refreshLayout.finishRefresh(1500);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Asks for the page after the last accepted one; for example, after page 3 brought
            // rows this requests 4, and after an empty reply it asks the same page again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the page field: the request sends this argument, while parsedData
     * judges the reply by the LoadPage field.
     */
    private void getData(int page) {
        new Thread(() -> {
            String results = baseGetData.AuditJsongetData(UserId, page, "10","4","YOUR_ORDERS_LIST_KEY", "http://webapi.example/api/Orders/UserOrdersList");
            // Only a non-null reply is parsed; otherwise nothing in the list changes and the
            // spinners still stop on their timers.
            if (results != null) {
                parsedData(results);
            }
        }).start();
    }

    private void parsedData(String result) {
        // The returned message text decides the branch, and only "成功" (success) leads to a full
        // parse into MessageBean.
        String message = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        if ("成功".equals(message)) {
            MessageBean bean = gson.fromJson(result, MessageBean.class);
            runOnUiThread(() -> {
                // Rows are appended inside runOnUiThread, so the list the adapter reads is changed
                // here only on the UI thread.
                mObjList.addAll(bean.getData());
                if (bean.getData().size() > 0) {
                    // The adapter is attached only for the first page; later pages just notify it.
                    if (LoadPage == 1) {
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // page moves to the requested page only when rows arrived, so the next
                    // load-more builds on the last page that held data.
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    // An empty page marks the footer as having no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }else{
            // Any message other than success is treated like the end of the list.
            runOnUiThread(() -> refreshLayout.finishLoadMoreWithNoMoreData());
        }
    }

    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        // The id is read once from the stored user info under "userId" and sent with every list
        // request.
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private class ReceiptAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, so the view lookups run
            // only when a row is first inflated.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                view = View.inflate(getApplicationContext(), R.layout.recepit_layout, null);
                holder.Title = view.findViewById(R.id.Title1);
                holder.Tips1 = view.findViewById(R.id.Tips1);
                holder.Tips11 = view.findViewById(R.id.Tips11);
                holder.Tips111 = view.findViewById(R.id.Tips111);
                holder.Time = view.findViewById(R.id.Time1);
                holder.Button = view.findViewById(R.id.button1);
                view.setTag(holder);
            }
            MessageBean.Data data = mObjList.get(i);
            if (data != null) {
                holder.Title.setText(data.getTitle());
                // Keeps the characters after the first six and before the last two of the add
                // time, so a 21-character value yields characters 6 to 18, then formats them with
                // getStrTime.
                holder.Time.setText(getStrTime.getStrTime(data.getAddTime().substring(6, data.getAddTime().length() - 2)));
                int Types = data.getType();
                // Types 1, 2 and 3 get their label (find cooperation, find demand, find service)
                // on the same light grey background; any other value sets nothing here.
                switch (Types) {
                    case 1://找合作
                        holder.Tips1.setText("找合作");
                        holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 2://找需求
                        holder.Tips1.setText("找需求");
                        holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 3://找服务
                        holder.Tips1.setText("找服务");
                        holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                }
            }
            holder.Button.setText("查看");
            // The listener is set again on every bind, so a recycled button opens the row at the
            // current position i.
            holder.Button.setOnClickListener(view1 -> {
                Intent it = new Intent(getApplicationContext(), Business_ReceiptList_end_details.class);
                it.putExtra("ListDetail", (Serializable) mObjList.get(i));
                startActivity(it);
            });
            return view;
        }

        private class ViewHolder {
            private TextView Title, Tips1, Tips11, Tips111, Time;
            private Button Button;
        }
    }
}
