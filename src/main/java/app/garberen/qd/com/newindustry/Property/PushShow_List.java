/*
 * Lists orders ten at a time using the same pull-to-refresh and load-more scheme as the other
 * paged screens: page holds the last page that returned items and LoadPage the one being
 * requested. Tapping a row opens ProJectDetailActivity with that row's order id and ManagePro set
 * to 2. If parsing fails, the screen is treated as having no more data, and a toast says so.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.RecyclerAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ToastUtil;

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

public class PushShow_List extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    private List<ReceptionBean.Data> mObjList = new ArrayList<>();
    private int page = 1, LoadPage = 1;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private RecyclerAdapter Radapter;
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    private String Projectlibrary, IsVIP;
    private int flag;
    private List<String> typeList = new ArrayList<>();
    /**
     * Only typeId is sent with each PushShowList request in this screen.
     */
    private String typeId = "114", PID = "0", SID = "0", CID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_show__list);
        ButterKnife.bind(this);
        // initview builds the list and also starts the first load and attaches the listeners.
        initview();
    }

    private void initview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets mObjList; later appends reach it through notifyDataSetChanged.
        Radapter = new RecyclerAdapter(mObjList);
        recyclerView.setAdapter(Radapter);
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = page;
            getData(page);
            // The spinner is stopped after 1500 ms, independent of the network result.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page 只在加载成功后更新
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void forItemDetails() {
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getApplicationContext(), ProJectDetailActivity.class);
            // Indexes mObjList by the clicked position and takes the id of the first order-info
            // entry, so that list must hold at least one element.
            intent.putExtra("Flag",mObjList.get(position).getOrderInfo().get(0).getId());
            intent.putExtra("ManagePro", 2);//传递不同的值获取详情的API也不一样
            startActivity(intent);
        });
    }

    private void getData(int page) {//获取项目列表方法
        // Ten rows per page; the response is handled on an OkHttp background thread.
        baseGetData.PushShowList("", "", "", page, 10, "", typeId, "", "", "ORDERS_LIST_KEY_PLACEHOLDER", "http://webapi.portal.example/api/Orders/NewIndentList", 1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are dropped, leaving the list and page unchanged.
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    parsedData(str);
                }
            }
        });
    }

    private void parsedData(String str) {
        // Any exception while parsing or reading the data (malformed JSON, missing data list) goes
        // to the catch block.
        try {
            ReceptionBean bean = gson.fromJson(str, ReceptionBean.class);
            // An empty data list ends load-more, but the rows already shown are kept.
            if (bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    mObjList.addAll(bean.getData());
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failure is shown to the user the same way as reaching the end: footer locked
            // and a toast.
            runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
                ToastUtil.show(getApplicationContext(), "没有更多数据");
            });
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
