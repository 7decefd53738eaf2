/*
 * Lists the user's orders that are still under review or were rejected, fetched page by page from
 * the server, with pull-to-refresh and pull-to-load-more. getData sends one page request through
 * BaseGetData. parsedData checks the server message and appends rows on the UI thread, and
 * ReceiptAdapter renders mObjList. The fields page and LoadPage track the last page loaded and the
 * page being requested, so a request that returns nothing does not advance paging. Tapping a row
 * opens Business_ReceiptList_Audit_Details with that row's data, and coming back to this screen
 * reloads from page 1.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 订单列表，审核中 _ 未通过
 */
public class Business_ReceiptList_Audit extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by ReceiptAdapter; each page is appended, and the list is cleared only by refresh
     * and onResume.
     */
    private List<MessageBean.Data> mObjList;

    /**
     * The last page that returned rows; load-more asks for the page after it.
     */
    private int page = 1;
    /**
     * The page of the request in flight; parsedData copies it into page only when rows come back,
     * and the value 1 marks a first-page load that needs the adapter attached.
     */
    private int LoadPage = 1;
    private BaseGetData baseGetData;
    private Gson gson;
    private TryResultObject raw;
    private String UserId;
    private boolean isFirstLoading=true;  //判断在第一次加载页面时，走自己的逻辑，不重载 请求数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__receipt_list__audit);
        ButterKnife.bind(this);
        initview();
        // onCreate loads page 1 itself; isFirstLoading stops the onResume that follows from
        // loading it a second time.
        getData(page);
        refreshAndLoadMore();
        fordetails();
    }

    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
    }

    private void fordetails() {
        // position indexes mObjList directly, which matches the row order because the adapter
        // reads the same list.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), Business_ReceiptList_Audit_Details.class);
            // The row object is sent as a Serializable extra, which the details screen reads back
            // under the key ListDetail.
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("FLAG", "Audit");
            startActivity(intent);
        });
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {//下拉刷新
            // Rows are cleared before the request so stale items vanish at once; the response then
            // fills the empty list.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // The refresh indicator closes after a fixed 1500 ms, not when the response arrives.
            refreshLayout.finishRefresh(1500);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {//上拉加载
            // Example: after pages 1 and 2 have loaded, page is 2 and this requests page 3; if
            // page 3 is empty, page stays 2 and the next pull asks for page 3 again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);

        });

    }

    /**
     * L is the page to fetch; the call is asynchronous and its callback runs on an OkHttp thread,
     * so results go through parsedData, which posts all UI work.
     */
    private void getData(int L) {
        //fenye fanhui shuju

        baseGetData.AuditJsongetData2(UserId, L, "10", "1", "1", "YOUR_ORDERS_LIST_VERIFICATION",
                "http://webapi.service.example/api/Orders/UserOrdersList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    parsedData(result);
                } else {
                    // Non-2xx replies are closed and dropped, and the list and paging state stay
                    // as they were.
                    response.close();
                }
            }
        });

    }

    private void parsedData(String result) {
        // The message must read 成功 before the body is parsed into MessageBean; any other reply
        // marks load-more as finished with no more data.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            MessageBean bean = gson.fromJson(result, MessageBean.class);
            runOnUiThread(() -> {
                // Appending happens on the UI thread because the adapter reads mObjList there.
                mObjList.addAll(bean.getData());
                if (bean.getData().size() > 0) {
                    // The adapter is attached only on a first-page load; later pages just notify
                    // it.
                    if (LoadPage==1){
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();

                    // Paging advances only after a non-empty page.
                    page = LoadPage;

                } else {
                    mAdapter.notifyDataSetChanged();
                    // An empty page tells the layout there is nothing more to load.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            runOnUiThread(() -> refreshLayout.finishLoadMoreWithNoMoreData());
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume right after onCreate; on later resumes, such as returning
        // from the details screen, the list is rebuilt from page 1.
        if (!isFirstLoading){
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
        }
        isFirstLoading=false;
    }

    //list适配器
    private ReceiptAdapter mAdapter;

    /**
     * Renders mObjList rows; it is created in initview but attached to the list only when the
     * first page arrives.
     */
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
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in their tag.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recepit_layout, null);
                holder.Title = convertView.findViewById(R.id.Title1);
                holder.Tips1 = convertView.findViewById(R.id.Tips1);
                holder.Tips11 = convertView.findViewById(R.id.Tips11);
                holder.Tips111 = convertView.findViewById(R.id.Tips111);
                holder.Time = convertView.findViewById(R.id.Time1);
                holder.Button = convertView.findViewById(R.id.button1);
                convertView.setTag(holder);
            }
            MessageBean.Data data = mObjList.get(position);
            if (data != null) {
                switch (data.getIsPicketing()) { //1是审核中   3是未通过
                    case 1:
                        holder.Button.setBackgroundColor(Color.parseColor("#F88E40"));
                        holder.Button.setText("审核中");
                        break;
                    case 3:
                        holder.Button.setBackgroundColor(Color.parseColor("#E8364F"));
                        holder.Button.setText("未通过");
                        break;
                }
                holder.Title.setText(data.getTitle());
                // Removes 6 leading and 2 trailing characters of AddTime before getStrTime formats
                // the rest; for "/Date(1500000000000)/" it passes "1500000000000".
                holder.Time.setText(getStrTime.getStrTime(data.getAddTime().substring(6, data.getAddTime().length() - 2)));
                switch (data.getType()) { //1是找合作2是找需求3是找服务
                    case 1:
                        holder.Tips1.setText("找合作");
                        holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 2:
                        holder.Tips1.setText("找需求");
                        holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                    case 3:
                        holder.Tips1.setText("找服务");
                        holder.Tips1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                        break;
                }
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView Title;
            private TextView Tips1;
            private TextView Tips11;
            private TextView Tips111;
            private TextView Time;
            private Button Button;
        }
    }

}
