/*
 * Shows a paged list of orders whose rows each load their own detail. getData asks BaseGetData for
 * page L with 10 rows per page, and parsedData appends the decoded rows to mObjList. Every time a
 * row is bound, formID requests the detail of that row's first order entry, and parsedDataID fills
 * the row's texts and a three-column image grid. Counters page and LoadPage tie pull-to-refresh
 * and load-more to the results that actually arrived. OkHttp runs its callbacks off the main
 * thread, so each change to the list or views is posted with runOnUiThread.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class IndustryBaseActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by RecyclerAdapter; it is appended to in parsedData and cleared on refresh, and
     * both happen on the UI thread.
     */
    private List<ReceptionBean.Data> mObjList = new ArrayList<>();
    private RecyclerAdapter Radapter;
    /**
     * Last page number that returned at least one row; load-more asks for page + 1, so after pages
     * 1 and 2 have loaded, page is 2 and the next request is for 3.
     */
    private int page = 1;
    /**
     * Page number currently being requested; it is copied into page only when that page parses
     * with rows, so an empty or failed page leaves page unchanged and the next load-more asks for
     * the same number again.
     */
    private int LoadPage = 1;
    /**
     * One Gson instance is shared by both parsers, parsedData and parsedDataID.
     */
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_base);
        ButterKnife.bind(this);
        // The default orientation is vertical, one order per line.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new RecyclerAdapter();
        recyclerView.setAdapter(Radapter);
        // The first page is requested before the refresh and load-more listeners are attached.
        getData(1);
        refreshAndLoadMore();
    }

    /**
     * Builds the list request for page L with a page size of 10; every other argument is fixed.
     * The call is enqueued, so the method returns before any data arrives.
     */
    private void getData(int L) {
        Call call = baseGetData.NewIndentList("", "", "", L, 10, "", "114", "", "", "ORDERS_LIST_SECRET_PLACEHOLDER", "http://webapi.backend.example/api/Orders/NewIndentList", "");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the refresh or load-more indicator still
                // closes on its own delay.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory, which consumes the response, so
                    // parsedData works on a plain string.
                    String s = response.body().string();
                    parsedData(s);
                } else {
                    // The body is never read on this path, so the response is closed here to
                    // release its connection.
                    response.close();
                }
            }
        });
    }

    /**
     * Runs on the network thread. A non-empty data list is appended and advances page, and an
     * empty list marks load-more as finished. Any exception while decoding or reading the list
     * ends in the catch, which also shows a toast.
     */
    private void parsedData(String str) {
        try {
            ReceptionBean bean = gson.fromJson(str, ReceptionBean.class);
            if (bean.getData().size() > 0) {
                runOnUiThread(
                        () -> {
                            mObjList.addAll(bean.getData());
                            // Only here does a requested page become the confirmed page.
                            page = LoadPage;
                            Radapter.notifyDataSetChanged();
                        }
                );
            } else {
                // An empty page means the end of the data, so the footer is switched to its
                // no-more-data state.
                runOnUiThread(
                        () -> {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            Radapter.notifyDataSetChanged();
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure is treated the same as an empty page, plus a toast telling the user
            // there is no more data.
            runOnUiThread(
                    () -> {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                        ToastUtil.show(getApplicationContext(), "没有更多数据");
                    }
            );
        }
    }

    private void refreshAndLoadMore() {
        // Clears the rows and notifies first so stale rows disappear at once, resets both counters
        // to 1, and reloads page 1. finishRefresh(1500) closes the spinner after 1.5 s whether or
        // not the response has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });
        // The lambda parameter shadows the refreshLayout field inside this listener.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with page = 3, LoadPage becomes 4 and page 4 is requested; if it comes back
            // empty, page stays 3.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }


    /**
     * Item count follows mObjList. Binding does not fill the row directly; it starts a detail
     * request for that row.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_project_test, viewGroup, false);
            return new RecyclerHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
            // Every bind, including rebinds after scrolling or notifyDataSetChanged, issues a new
            // detail request.
            formID(recyclerHolder, i);
        }

        @Override
        public int getItemCount() {
            return mObjList.size();
        }

        /**
         * Looks up the row's views once per inflated layout so recycled rows reuse them.
         */
        class RecyclerHolder extends RecyclerView.ViewHolder {
            RecyclerView Rv2, Rv1;
            TextView tit, xq1, xq2, xq3, xq4;

            public RecyclerHolder(View itemView) {
                super(itemView);
                Rv1 = (RecyclerView) itemView.findViewById(R.id.TitleRView);
                Rv2 = (RecyclerView) itemView.findViewById(R.id.recyclerView);
                tit = (TextView) itemView.findViewById(R.id.title);
                xq1 = (TextView) itemView.findViewById(R.id.xq1);
                xq2 = (TextView) itemView.findViewById(R.id.xq2);
                xq3 = (TextView) itemView.findViewById(R.id.xq3);
                xq4 = (TextView) itemView.findViewById(R.id.xq4);
            }
        }
    }

    /**
     * Uses the id of the first order-info entry of the item at position, so that item must have at
     * least one entry or get(0) throws during binding.
     */
    private void formID(RecyclerView.ViewHolder holder, int position) {
        Call call = baseGetData.ThreadServicerD(mObjList.get(position).getOrderInfo().get(0).getId(), "ORDERS_DETAIL_SECRET_PLACEHOLDER", "http://webapi.backend.example/api/Orders/orderDetail");
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                String s = response.body().string();
                runOnUiThread(() -> {
                    // While the request was in flight the holder may have been recycled for
                    // another row. For example, a reply for row 3 that arrives after the holder
                    // was rebound to row 12 is dropped so it does not overwrite row 12.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    try {
                        // Parsing runs on the UI thread because it writes straight into the
                        // holder's views; errors are only logged.
                        parsedDataID(s, holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Collects image names from Other1, ProjectImg, TeamImg, JshuImg and ShicImg, in that order.
     * Each field is '&'-separated and every name gets the upload base prefix. For example,
     * "a.jpg&b.jpg" yields two URLs. All of them then go into one shared grid.
     */
    private void parsedDataID(String str, RecyclerView.ViewHolder holder) {
        orderDetailBean bean = gson.fromJson(str, orderDetailBean.class);
        if (bean != null) {
            List<String> other1 = new ArrayList<>(Arrays.asList(bean.getData().getOther1().split("&")));
            List<String> Listport1 = new ArrayList<>();
            // "".split("&") returns one empty string, so without this check an empty field would
            // add the bare base URL as an image.
            if (!bean.getData().getOther1().equals("")) {
                for (int i = 0; i < other1.size(); i++) {
                    Listport1.add("http://webapi.backend.example/Upload/Order/" + other1.get(i));
                }
            }
            List<String> ProjectImg = new ArrayList<>(Arrays.asList(bean.getData().getProjectImg().split("&")));
            List<String> TeamImg = new ArrayList<>(Arrays.asList(bean.getData().getTeamImg().split("&")));
            List<String> JshuImg = new ArrayList<>(Arrays.asList(bean.getData().getJshuImg().split("&")));
            List<String> ShicImg = new ArrayList<>(Arrays.asList(bean.getData().getShicImg().split("&")));
            if (!bean.getData().getProjectImg().equals("")) {
                for (int i = 0; i < ProjectImg.size(); i++) {
                    Listport1.add("http://webapi.backend.example/Upload/Order/" + ProjectImg.get(i));
                }
            }
            if (!bean.getData().getTeamImg().equals("")) {
                for (int i = 0; i < TeamImg.size(); i++) {
                    Listport1.add("http://webapi.backend.example/Upload/Order/" + TeamImg.get(i));
                }
            }
            if (!bean.getData().getJshuImg().equals("")) {
                for (int i = 0; i < JshuImg.size(); i++) {
                    Listport1.add("http://webapi.backend.example/Upload/Order/" + JshuImg.get(i));
                }
            }
            if (!bean.getData().getShicImg().equals("")) {
                for (int i = 0; i < ShicImg.size(); i++) {
                    Listport1.add("http://webapi.backend.example/Upload/Order/" + ShicImg.get(i));
                }
            }
            // A new PicsAdapter is built on every reply, replacing whatever the recycled holder
            // showed before.
            PicsAdapter picsAdater1 = new PicsAdapter(Listport1, this);
            RecyclerAdapter.RecyclerHolder hold = (RecyclerAdapter.RecyclerHolder) holder;
            // The images are laid out three per row.
            hold.Rv1.setLayoutManager(new GridLayoutManager(this, 3));
            hold.Rv1.setAdapter(picsAdater1);
            // Each text is its label followed by the matching detail field.
            hold.tit.setText("标题 " + bean.getData().getTitle());
            hold.xq1.setText("详情1 " + bean.getData().getProjectDetail());
            hold.xq2.setText("详情2 " + bean.getData().getTeamDetail());
            hold.xq3.setText("详情3 " + bean.getData().getJshuDetail());
            hold.xq4.setText("详情4 " + bean.getData().getShicDetail());
        }
    }
}
