/*
 * Shows a pull-to-refresh, paged list of the stored user's orders, where each row has a title, a
 * time, relation names and a button that shows a per-order count. initview creates the helpers and
 * reads the user id before onCreate's first getData call. getData posts the list request,
 * parsedData parses each reply on the network thread and hands the rows to the UI thread, and
 * ReceiptAdapter renders mObjList. page is the last page that came back with rows and LoadPage is
 * the page being requested, and parsedData uses LoadPage to choose between replacing and
 * appending. Counts are fetched lazily per row by getView and kept in countCache.
 */
package app.garberen.qd.com.newindustry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReceiptList_Wait extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the saved user info in initview and sent with every list request.
     */
    private String UserId;
    /**
     * Used both for the asynchronous list request in getData and for the blocking count request in
     * Count.
     */
    private BaseGetData baseGetData;
    /**
     * Reused to pull the message out of every list reply, while each count thread creates its own
     * TryResultObject.
     */
    private TryResultObject raw;
    private Gson gson;
    /**
     * Rows behind the adapter; they are changed in runOnUiThread blocks, in onResume and in the
     * refresh listener.
     */
    private List<TypeReceptionBean.Data> mObjList;
    private ReceiptAdapter mAdapter;
    /**
     * Each row's count from OrderServerCount, fetched once off the UI thread; "" while it loads.
     */
    private Map<TypeReceptionBean.Data, String> countCache = new HashMap<>();
    /**
     * page moves up to LoadPage only after a non-empty reply, so a failed load-more leaves page as
     * it was and the next attempt asks for the same page again.
     */
    private int page = 1, LoadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_list__wait);
        ButterKnife.bind(this);
        // initview must run first, because it creates baseGetData, the list and the adapter that
        // getData and the listeners use.
        initview();
        // page is 1 here; onResume follows onCreate and asks for page 1 again, and a page-1 reply
        // replaces the list rather than appending to it.
        getData(page);
        refreshAndLoadMore();
        fordetails();

    }

    private void fordetails() {
        // Tapping a row opens OrderDetails with that row's detail and the WAIT flag, the same
        // extras that the row's button sends.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), OrderDetails.class);
            intent.putExtra("ListDetail", mObjList.get(position).detail());
            intent.putExtra("FLAG", "WAIT");
            startActivity(intent);
        });
    }

    /**
     * 刷新加载
     */
    private void refreshAndLoadMore() {
        // Pull-to-refresh empties the list at once and resets both counters, so the reply is
        // handled as page 1, which also clears countCache; the spinner closes after 1500 ms
        // whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });

        // Asks for the page after the last loaded one and records it in LoadPage; for example,
        // with page 2 this requests page 3.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            getData(LoadPage = page + 1);
            refreshLayout12.finishLoadMore(1500);
        });
    }

    private void getData(int L) {
        // Asks for page L with 10, 2 and "0" as the remaining list arguments; the callback runs on
        // an OkHttp worker thread, not on the UI thread.
        baseGetData.JsongetData(UserId, L, 10, 2, "0", "ORDERS_LIST_SIGN_PLACEHOLDER",
                "http://webapi.orders.example/api/Orders/UserIndentList").enqueue(new Callback() {
            // A network failure is dropped, and the list, page and LoadPage stay as they were.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() consumes and closes the body, so only the unsuccessful branch closes
                // the response itself.
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    parsedData(s);
                } else {
                    response.close();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen reloads from page 1; page is not reset here, but a non-empty
        // page-1 reply sets it back to 1.
        mObjList.clear();
        mAdapter.notifyDataSetChanged();
        LoadPage = 1;
        getData(1);

    }

    private void parsedData(String result) {
        // Only a reply whose message equals the 成功 literal is turned into rows; any other message
        // ends load-more with no more data and leaves the list unchanged.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            // Parsing happens on the network thread, so the UI thread only copies the rows in.
            TypeReceptionBean typeReceptionBean = gson.fromJson(result, TypeReceptionBean.class);

            runOnUiThread(() -> {
                // A page-1 reply replaces the list and later pages are appended. Both happen on
                // the UI thread, where the list reads them.
                if (1 == LoadPage) {
                    mObjList.clear();
                    countCache.clear();
                }
                mObjList.addAll(typeReceptionBean.getData());
                // The adapter is attached only here, for a non-empty first page, so until then the
                // list has no adapter.
                if (typeReceptionBean.getData().size() > 0) {
                    if (1 == LoadPage) {
                        listview.setAdapter(mAdapter);
                    }

                    mAdapter.notifyDataSetChanged();
                    // For example, once LoadPage 3 returns rows, page becomes 3 and the next
                    // load-more asks for page 4.
                    page = LoadPage;//增加页数
                } else {
                    // The page came back empty after a successful response, so load-more is closed
                    // for good.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            runOnUiThread(() -> refreshLayout.finishLoadMoreWithNoMoreData());
        }
    }

    /**
     * 基本 实例初始化
     */
    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();

        // The user id is looked up once per activity instance.
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 计数接口
     *
     * @param receptionBean 实体类
     * @return 数量
     */
    private String Count(TypeReceptionBean.Data receptionBean) {
        // Returns the raw count reply for the row's order id directly, so it blocks; getView calls
        // it only from a background thread.
        return baseGetData.JsongetData(Integer.valueOf(receptionBean.getOrderInfo().getId()), "", "ORDERS_COUNT_SIGN_PLACEHOLDER",
                "http://webapi.orders.example/api/Orders/OrderServerCount");
    }

    private class ReceiptAdapter extends BaseAdapter {
        @Override
        public int getViewTypeCount() {
            // With three view types, ListView reuses a row view only for a row with the same
            // relation-count type, so the visibility set for that type carries over correctly.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // One relation maps to type 1, two map to type 2, and none or three or more map to
            // type 0.
            TypeReceptionBean.Data getData = mObjList.get(position);
            if (getData.getRelationInfo().size() == 1) {
                return 1;
            } else if (getData.getRelationInfo().size() == 2) {
                return 2;
            }
            return 0;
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
            return position;
        }

        /**
         * Builds a row from mObjList and countCache; when a count is missing it starts a
         * background fetch, and the row redraws once the count arrives.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // s stays empty until the row's count is cached, so at first the button shows only its
            // suffix.
            String s = "";
            if (null != convertView) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recepit_layout, null);
                holder.Title = convertView.findViewById(R.id.Title1);
                holder.Tips1 = convertView.findViewById(R.id.Tips1);

                holder.Time = convertView.findViewById(R.id.Time1);
                holder.Tips11 = convertView.findViewById(R.id.Tips11);
                holder.Tips111 = convertView.findViewById(R.id.Tips111);

                holder.Button = convertView.findViewById(R.id.button1);
                // The layout's own button background is saved once at inflation, so a reused row
                // that showed the zero-count drawable can be restored.
                holder.ButtonBg = holder.Button.getBackground();
                convertView.setTag(holder);
            }
            TypeReceptionBean.Data getData = mObjList.get(position);
            // Tip views in the order in which relation names fill them.
            List<TextView> T = new ArrayList<>();
            T.add(holder.Tips1);
            T.add(holder.Tips11);
            T.add(holder.Tips111);
            T.add(holder.Tips111);

            int type = getItemViewType(position);

            switch (type) {
                case 0:
                    // A row without relations hides the tips a recycled row may still show.
                    int tipVisibility = getData.getRelationInfo().size() > 0 ? View.VISIBLE : View.INVISIBLE;
                    holder.Tips1.setVisibility(tipVisibility);
                    holder.Tips11.setVisibility(tipVisibility);
                    holder.Tips111.setVisibility(tipVisibility);
                    break;
                case 1:
                    // One relation: only Tips1 is left for the name.
                    holder.Tips11.setVisibility(View.GONE);
                    holder.Tips111.setVisibility(View.GONE);
                    break;
                case 2:
                    // Two relations: Tips1 and Tips11 carry the names.
                    holder.Tips111.setVisibility(View.GONE);
                    break;
            }

            // A row without order info gets no title, time, tip text or count fetch, and its
            // button shows an empty count.
            if (null != getData.getOrderInfo()) {
                if (countCache.containsKey(getData)) {
                    s = countCache.get(getData);//计数
                } else {
                    // The empty placeholder is stored before the thread starts, so redraws that
                    // happen while the fetch runs don't start a second fetch for the same row.
                    countCache.put(getData, "");
                    new Thread(() -> {
                        // Count blocks on the network, so it runs on a plain thread; the parsed
                        // value is written back on the UI thread, where countCache is read.
                        String c = JsonUtil.tryParseJsonToObjectWithdata(Count(getData), new TryResultObject());
                        runOnUiThread(() -> {
                            countCache.put(getData, c);
                            // The redraw lets getView find the cached value; for example, a result
                            // of "3" shows as 3 followed by the button's suffix.
                            mAdapter.notifyDataSetChanged();
                        });
                    }).start();
                }

                holder.Title.setText(getData.getOrderInfo().getTitle());
                // The add-time string loses its first six and last two characters before
                // getStrTime formats what is left, so it must be at least eight characters long or
                // substring throws.
                holder.Time.setText(getStrTime.getStrTime(getData.getOrderInfo().getAddTime().substring(6, getData.getOrderInfo().getAddTime().length() - 2)));
                if (getData.getRelationInfo().size() > 0) {
                    // Fills no more tip views than T holds, so relations beyond that get no view.
                    for (int i = 0; i < getData.getRelationInfo().size() && i < T.size(); i++) {
                        T.get(i).setText(getData.getRelationInfo().get(i).getName());
                        // Gives each filled tip an opaque light grey background.
                        T.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }
            }

            // A count of "0" gets the workbench_button_bg_3 background; any other keeps the layout's.
            if ("0".equals(s)) {
                holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_3);
            } else {
                holder.Button.setBackground(holder.ButtonBg);
            }
            holder.Button.setText(s + "人接单");
            // The listener reads mObjList at click time, so it opens whichever row sits at this
            // position when the button is tapped.
            holder.Button.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), OrderDetails.class);
                intent.putExtra("ListDetail", mObjList.get(position).detail());
                intent.putExtra("FLAG", "WAIT");
                startActivity(intent);
            });

            return convertView;
        }

        /**
         * Holds the views found once at inflation plus the button's original background, and is
         * stored in the row's tag.
         */
        private class ViewHolder {
            private TextView Title, Tips1, Tips11, Tips111, Time;
            private Button Button;
            private Drawable ButtonBg;

        }
    }

}
