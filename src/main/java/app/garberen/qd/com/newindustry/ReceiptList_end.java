/*
 * Shows a pull-to-refresh, paged list of the stored user's orders in the same row layout, where
 * each row has a title, a time, up to three relation names and a button that opens
 * ReceiptEndDetails. initview sets up the helpers and the user id before onCreate's first getData
 * call. getData posts the list request, parsedData parses each reply on the network thread and
 * appends the rows on the UI thread, and ReceiptAdapter renders mObjList. page is the last page
 * that came back with rows and LoadPage is the page being requested. Only pull-to-refresh empties
 * the list, and every reply appends to it.
 */
package app.garberen.qd.com.newindustry;

import android.annotation.SuppressLint;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReceiptList_end extends BaseActivity {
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
    private BaseGetData baseGetData;
    private TryResultObject raw;
    private Gson gson;
    /**
     * Rows behind the adapter; only pull-to-refresh empties them, and each successful non-empty
     * reply appends to them.
     */
    private List<TypeReceptionBean.Data> mObjList;
    private ReceiptAdapter mAdapter;
    /**
     * page moves up to LoadPage only after a non-empty reply, so a failed load-more leaves page as
     * it was and the next attempt asks for the same page again.
     */
    private int page = 1, LoadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_list_end);
        ButterKnife.bind(this);
        // initview must run first, because it creates baseGetData, the list and the adapter that
        // getData and the listeners use.
        initview();
        getData(page);
        refreshAndLoadMore();

    }

    /**
     * 刷新加载
     */
    private void refreshAndLoadMore() {
        // The list is emptied before page 1 is requested because parsedData here only appends; the
        // spinner closes after 1500 ms whether or not the reply has arrived.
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
        // The same list request as ReceiptList_Wait but with 5 as its fourth argument; the
        // callback runs on an OkHttp worker thread.
        baseGetData.JsongetData(UserId, L, 10, 5, "0", "ORDERS_LIST_SIGN_PLACEHOLDER",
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


    private void parsedData(String result) {
        // Only a reply whose message equals the 成功 literal is turned into rows.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            // Parsing happens on the network thread, so the UI thread only copies the rows in.
            TypeReceptionBean typeReceptionBean = gson.fromJson(result, TypeReceptionBean.class);

            // Pages accumulate, so page-1 requests must come after mObjList is cleared. They are
            // appended on the UI thread, where the list reads them.
            runOnUiThread(() -> {
                mObjList.addAll(typeReceptionBean.getData());
                if (typeReceptionBean.getData().size() > 0) {
                    // The adapter is attached only for a non-empty first page, so until then the
                    // list has no adapter.
                    if (1 == LoadPage) {
                        listview.setAdapter(mAdapter);
                    }

                    mAdapter.notifyDataSetChanged();
                    // For example, once LoadPage 3 returns rows, page becomes 3 and the next
                    // load-more asks for page 4.
                    page = LoadPage;//增加页数
                } else {
                    // An empty page after a successful response marks that there is no more data.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            // A reply with any other message also ends load-more with no more data and leaves the
            // list unchanged.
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
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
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
         * Builds a row by hiding tips according to the relation count, filling in the title, time
         * and names, and giving the button a fixed label.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null != convertView) {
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
            TypeReceptionBean.Data getData = mObjList.get(position);
            // Three tip views, so at most three relation names are shown.
            List<TextView> T = new ArrayList<>();
            T.add(holder.Tips1);
            T.add(holder.Tips11);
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

            // A row without order info gets no title, time or tip text, but it still gets the
            // button.
            if (null != getData.getOrderInfo()) {
                holder.Title.setText(getData.getOrderInfo().getTitle());
                // The add-time string loses its first six and last two characters before
                // getStrTime formats what is left, so it must be at least eight characters long or
                // substring throws.
                holder.Time.setText(getStrTime.getStrTime(getData.getOrderInfo().getAddTime().substring(6, getData.getOrderInfo().getAddTime().length() - 2)));
                if (getData.getRelationInfo().size() > 0) {
                    // For example, with five relations only the first three names are shown, one
                    // per tip view.
                    for (int i = 0; i < getData.getRelationInfo().size() && i < T.size(); i++) {
                        T.get(i).setText(getData.getRelationInfo().get(i).getName());
                        // Gives each filled tip an opaque light grey background.
                        T.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }
            }

            // The label is fixed, and this list fetches no per-row count.
            holder.Button.setText("查看");
            // Opens ReceiptEndDetails with the row's detail and no FLAG extra; the position is
            // read from mObjList at click time.
            holder.Button.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), ReceiptEndDetails.class);
                intent.putExtra("ListDetail", mObjList.get(position).detail());
                startActivity(intent);
            });

            return convertView;
        }

        /**
         * Holds the views found once at inflation and is stored in the row's tag.
         */
        private class ViewHolder {
            private TextView Title, Tips1, Tips11, Tips111, Time;
            private Button Button;

        }
    }

}
