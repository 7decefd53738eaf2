/*
 * Shows a paged list of payment log entries for the card id passed in the "cardid" extra, ten rows
 * per request. It supports pull-to-refresh and load-more. page holds the last page known to
 * contain rows and LoadPage the page being fetched. requestGen lets a refresh discard replies to
 * requests sent before it. Replies are appended to mObjList, which the adapter displays directly.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.ConsumptionAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Records_of_consumption extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String Userid;
    private String acc;
    private String cardid;
    /**
     * The last page that returned rows; it moves forward only after a non-empty reply.
     */
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Bumped on every refresh. Each request captures the value it started with and is ignored if
     * the value has changed since.
     */
    private int requestGen = 0;
    private Gson gson = new Gson();
    /**
     * The same list object is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private ConsumptionAdapter consumptionAdapter;
    private BaseGetData baseGetData = new BaseGetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_of_consumption);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        acc = userinfo.get("account");
        // A blank stored account is replaced with "app用户"; trim() means a value of only spaces
        // counts as blank.
        if ("".equals(acc.trim())) {
            acc = "app用户";
        }
        cardid = getIntent().getStringExtra("cardid");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        consumptionAdapter = new ConsumptionAdapter(mObjList);
        recyclerView.setAdapter(consumptionAdapter);
        getdata(page);
        refreshAndLoadMore();
        forItemDetails();
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before page 1 is fetched, so refreshed rows do not append to the
            // old ones.
            mObjList.clear();
            consumptionAdapter.notifyDataSetChanged();
            requestGen++;
            page = 1;
            LoadPage = 1;
            getdata(page);
            // Ends the refresh animation after a fixed 1500 ms, whether or not the reply has
            // arrived.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Always asks for the page after the last confirmed one. For example, with page 3 it
            // requests 4. An empty reply leaves page at 3, so the next load-more asks for 4 again.
            LoadPage = page + 1;
            getdata(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void forItemDetails() {

    }

    private void getdata(int L) {
        // Captured before the call and compared against requestGen when the reply arrives.
        final int gen = requestGen;
        baseGetData.getconsumption(
                L, 10,
                Userid, cardid,
                "https://webapi.industry-cn.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryCardPaymentLog")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // The failure only shows a toast; page and the list are unchanged, so a
                        // later load-more retries the same page.
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取数据失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        runOnUiThread(() -> {
                            // Checked on the UI thread, where the refresh listener also changes
                            // requestGen, so a stale reply is never appended after a refresh.
                            if (gen == requestGen) {
                                parsedData(result);
                            }
                        });
                    }
                });
    }

    private void parsedData(String result) {
        try {
            PK_Bean pk_bean = gson.fromJson(result, PK_Bean.class);
            // Rows are appended before the size check; an empty page adds nothing.
            mObjList.addAll(pk_bean.getData());
            if (pk_bean.getData().size() > 0) {
                page = LoadPage;
                consumptionAdapter.notifyDataSetChanged();
            } else {
                // An empty page tells the refresh layout that the end of the list has been
                // reached.
                refreshLayout.finishLoadMoreWithNoMoreData();
                consumptionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            refreshLayout.finishLoadMoreWithNoMoreData();
            consumptionAdapter.notifyDataSetChanged();
            ToastUtil.show(getApplicationContext(), "没有更多数据");
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
