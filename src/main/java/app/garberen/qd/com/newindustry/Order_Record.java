/*
 * Shows the current user's orders as a paged ListView with pull-to-refresh and load-more. onCreate
 * binds the views, builds the helpers and fetches page 1, then wires the refresh layout. Each
 * fetch goes from getData to parsedData, which appends the parsed items to the shared mObjList
 * that ReceiptAdapter renders. The fields page and LoadPage track the last page that returned rows
 * and the page being requested, so load-more asks for one page past the last good one. Each row's
 * button opens a detail screen and passes that row's item as a Serializable extra.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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

public class Order_Record extends BaseActivity {
    /**
     * Highest page that returned at least one row; only parsedData advances it, and only refresh
     * resets it.
     */
    private int page =1;
    /**
     * Page number of the current request; parsedData compares it with 1 to decide whether to
     * attach the adapter.
     */
    private int LoadPage =1;
    private BaseGetData baseGetData;
    private TryResultObject raw;
    /**
     * Rows gathered across pages; refresh empties it, each successful page appends to it, and
     * ReceiptAdapter reads it directly.
     */
    private List<MessageBean.Data> mObjList;
    private ReceiptAdapter mAdapter;
    private Gson gson;

    private String UserId;
    @BindView(R.id.listview3)
    ListView listview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__record);
        ButterKnife.bind(this);
        // initview must run before getData, because getData and parsedData use the baseGetData,
        // UserId, raw, gson, mObjList and mAdapter it creates.
        initview();
        getData(page);
        refreshAndLoadMore();
    }
    private void refreshAndLoadMore() {
        /*
        设置监听
        刷新相当于 page=1，LoadPage = 1
        加载更多相当于LoadPage = page +1
        还原page=LoadPage,即page值为最新成功加载的最大页码
         */
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing before the fetch keeps refreshed rows from being appended after the old
            // ones, and notifying at once empties the visible list in the meantime.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page=1;LoadPage=1;
            getData(LoadPage);
            // The spinner is closed after a fixed 1500 ms delay, whether or not getData produced
            // rows.
            refreshlayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout ->  {
            // Example: after pages 1 and 2 have loaded, page is 2 and this requests 3; if page 3
            // comes back empty, page stays 2, so the next load-more asks for 3 again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });

    }
    private void getData(int PageNum) {
        String url = "http://webapi.service.example/api/Orders/UserOrdersList";
        // A null result skips parsing, so page, the list and the no-more-data state are left
        // unchanged.
        String json = baseGetData.AuditJsongetData(UserId, PageNum, "10", "0", "YOUR_ORDERS_LIST_KEY", url);
        if (json != null) {
            parsedData(json);
        }
    }
    private void parsedData(String result) {
        // A response is decoded only if the message parsed into raw equals the fixed success text;
        // any other message marks the list as having no more data.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            MessageBean bean = gson.fromJson(result, MessageBean.class);
            // Rows are added before the UI-thread block runs, so getCount already includes them
            // when notifyDataSetChanged fires.
            mObjList.addAll(bean.getData()
            );
            Order_Record.this.runOnUiThread(() -> {
                if (bean.getData().size() > 0) {
                    // The adapter is attached to the ListView only when page 1 yields rows; later
                    // pages just notify the adapter that is already attached.
                    if (LoadPage==1){
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // page moves forward only on a non-empty page, which keeps load-more from
                    // skipping a page.
                    page = LoadPage;
                }else {
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
    }
    private class ReceiptAdapter extends BaseAdapter {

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
            Order_Record.ReceiptAdapter.ViewHolder Holder;
            if (convertView != null) {
                Holder = (Order_Record.ReceiptAdapter.ViewHolder) convertView.getTag();
            } else {
                Holder = new Order_Record.ReceiptAdapter.ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recepit_layout, null);
                Holder.Title = (TextView) convertView.findViewById(R.id.Title1);
                Holder.Tips1 = (TextView) convertView.findViewById(R.id.Tips1);
                Holder.Tips11 = (TextView) convertView.findViewById(R.id.Tips11);
                Holder.Tips111 = (TextView) convertView.findViewById(R.id.Tips111);
                Holder.Time = (TextView) convertView.findViewById(R.id.Time1);
                Holder.Button = (Button) convertView.findViewById(R.id.button1);
                convertView.setTag(Holder);
            }

            MessageBean.Data bean = mObjList.get(position);
            // A null item leaves the recycled row's earlier text in place; the button below is
            // still rebound.
            if (bean != null) {
                Holder.Title.setText(bean.getTitle());
                // Drops the first 6 and last 2 characters of the add time before formatting; a
                // 21-character value keeps characters 6 through 18. A value shorter than 8
                // characters makes substring throw.
                Holder.Time.setText(getStrTime.getStrTime((bean.getAddTime()).substring(6,bean.getAddTime().length()-2)));
                // Each known type code sets its own fixed label with the same background colour;
                // any other code shows the literal text default.
                switch (bean.getType()){
                    case 1:
                        Holder.Tips1.setText("找合作");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 2:
                        Holder.Tips1.setText("找需求");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 3:
                        Holder.Tips1.setText("找服务");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 114:
                        Holder.Tips1.setText("找项目");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 115:
                        Holder.Tips1.setText("找政府");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 116:
                        Holder.Tips1.setText("找产品");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    default:
                        Holder.Tips1.setText("default");
                        Holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                }
            }
            Holder.Button.setText("查看");
            // The listener is set again on every bind, so a recycled row opens the item at its
            // current position, not the one it was first created for.
            Holder.Button.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(),Business_ReceiptList_end_details.class);//跳转
                // The item must be Serializable for this cast to succeed.
                intent.putExtra("ListDetail", (Serializable) mObjList.get(position));//序列化
                startActivity(intent);
            });
            return convertView;
        }

        private class ViewHolder {
            private Button Button;
            private TextView Title;
            private TextView Tips1;
            private TextView Tips11;
            private TextView Tips111;
            private TextView Time;
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
