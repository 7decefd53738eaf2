/*
 * Shows a paged, filterable list of videos and opens a player or a detail screen from it. initview
 * builds the adapter over mObjList, loads page 1 and wires the refresh, load-more and item-click
 * listeners. Every fetch goes through getData, whose reply is handed to parsedDataLYT on the UI
 * thread, which appends the rows. Refresh and filter changes clear the list and bump requestGen,
 * so late replies to earlier requests are dropped.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.Adapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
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

public class KopuShow_List extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Passed to the adapter at construction; code here changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();//适配器数据
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private Adapter Radapter;
    /**
     * page is the last page that returned rows; LoadPage is the page being requested, and it
     * becomes page only once its reply is non-empty.
     */
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Filter value sent with every request; it stays an empty string until requestdata sets one.
     */
    private String Type = "";

    private List<TextView> innList = new ArrayList<>();

    /**
     * Generation counter: a reply is applied only if this still equals the value captured when its
     * request was sent.
     */
    private int requestGen = 0;

    private LoginUtil loginUtil = new LoginUtil();

    private boolean sw1 = false;
    private boolean sw2 = false;
    private boolean sw3 = false;
    private boolean sw4 = false;

    /**
     * 执行 Activity 第一个操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kopu_show__list);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        Intent it = getIntent();
        // The "Hotdata" extra is handed to the adapter along with the row list.
        PK_Bean data = (PK_Bean) it.getSerializableExtra("Hotdata");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new Adapter(mObjList, data);//新建并配置Adapter
        recyclerView.setAdapter(Radapter);

        getData(1);
        refreshAndLoadMore();
        forItemDetails();
    }


    //详情
    private void forItemDetails() {
        // The adapter reports three kinds of click: a non-null type selects a filter, pos 999999
        // marks the "more" entry, and anything else is a row index into data.
        Radapter.setOnItemClickListener((view, data, pos, type) -> {
            if (type != null) {
                // Clears an earlier no-more-data state so that loading more works again under the
                // new filter.
                refreshLayout.setNoMoreData(false);
                requestdata(type);
            } else if (pos == 999999) {
                //更多
                startActivity(new Intent(getApplicationContext(), KopuShow_detail.class));
            } else {
                // Playback needs a logged-in user; otherwise only a toast is shown.
                if (loginUtil.LoginUtil(getApplicationContext())) {
                    // These extra keys must match the ones Kopu_Video reads.
                    startActivity(new Intent(getApplicationContext(), Kopu_Video.class)
                            .putExtra("imageView", data.get(pos).getImageUrlList())
                            .putExtra("videoTitle", data.get(pos).getVideoTitle())
                            .putExtra("videoDetail", data.get(pos).getVideoDetails())
                            .putExtra("videoURL", data.get(pos).getMP4UrlList()));
                } else {
                    ToastUtil.show(getApplicationContext(), "请先登录后观看视频");
                }
            }
        });
    }


    /**
     * 刷新和加载的监听
     */
    private void refreshAndLoadMore() {
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Rows are cleared before the refetch so that page 1 is not appended after the old
            // rows.
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            // Bumping the generation discards any reply still in flight for the old list.
            requestGen++;
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshlayout.finishRefresh(1500);
        });
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Requests the page after the last one that returned rows. For example, with page 2
            // loaded, LoadPage becomes 3, and page stays 2 until page 3 comes back non-empty.
            // Load-more does not bump requestGen, so its reply is appended to the current list.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }


    private void getData(int page) {
        // Captured before the call so that the callback can tell whether a refresh or a filter
        // change happened in the meantime.
        final int gen = requestGen;
        baseGetData.videoList(page, "10", "", Type, "1", "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Videomanagement").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread. The parser runs on the UI thread, and only
                // for a response that belongs to the current filter or refresh.
                final String responseText = response.body().string();
                runOnUiThread(() -> {
                    if (gen == requestGen) {
                        parsedDataLYT(responseText);
                    }
                });
            }
        });
    }

    private void parsedDataLYT(String responseText) {
        PK_Bean bean;

        // Rows are parsed only when JsonUtil.hasError returns the string "false"; any other result
        // leaves the list untouched.
        if ("false".equals(JsonUtil.hasError(responseText, raw))) {
            bean = gson.fromJson(responseText, PK_Bean.class);
            //追加到列表末尾
            mObjList.addAll(bean.getData());
            // A non-empty page confirms LoadPage as the current page. An empty page switches the
            // footer to no-more-data, and page keeps its old value for the next attempt.
            if (bean.getData().size() > 0) {
                page = LoadPage;
                Radapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back, R.id.ed_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ed_search:
                // Opens the shared search screen with extra "s" set to 3.
                startActivity(new Intent(getApplicationContext(), Ed_SearchBase.class).putExtra("s", 3));
                break;
        }
    }

    /**
     * index is 1-based: the entry at index-1 in innList turns blue, the others turn grey, and the
     * list reloads with index as the filter.
     */
    private void click(int index) {
        for (TextView t : innList) {
            t.setTextColor(Color.parseColor("#2F2F2F"));
        }
        innList.get(index - 1).setTextColor(Color.parseColor("#4192F2"));
        requestdata(String.valueOf(index));
    }

    /**
     * The steps run in this order: set the filter, invalidate older replies, clear the rows, reset
     * both page counters, then fetch page 1.
     */
    private void requestdata(String Type) {
        this.Type = Type;
        requestGen++;
        mObjList.clear();
        Radapter.notifyDataSetChanged();
        page = 1;
        LoadPage = 1;
        getData(1);
    }


}
