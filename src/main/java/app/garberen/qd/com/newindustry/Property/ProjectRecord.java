/*
 * Shows the current user's project records as a paged list, ten items per request. Pull-to-refresh
 * clears the list and reloads page 1. Load-more asks for the page after the last one that loaded.
 * A local broadcast with action "SendAction" and a non-empty "Sqdetail" extra also restarts the
 * list from page 1. OkHttp delivers responses on a background thread, so parsedData posts every
 * list and adapter change to the UI thread, and page only moves forward when a response brings
 * items.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.ProJect_applyAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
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

public class ProjectRecord extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Given to the adapter in initview; every change here is followed by notifyDataSetChanged on
     * the UI thread.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private String Userid, identity, Ptype;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private ProJect_applyAdapter Radapter;
    /**
     * page is the last page that returned items and LoadPage is the page in flight. For example,
     * with page 2, load-more asks for 3; if page 3 has items page becomes 3, and if it is empty
     * page stays 2.
     */
    private int page = 1, LoadPage = 1;
    private LocalBroadcastManager broadcastManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_record);
        ButterKnife.bind(this);
        // Read before the first getData call because every request sends the user id and identity.
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        Intent intent = getIntent();
        // Passed unchanged into each query; it is null if the caller set no "Ptype" extra.
        Ptype = intent.getStringExtra("Ptype");
        initview();
        // The first page is requested before the refresh listeners and the receiver are set up.
        getData(1);
        refreshAndLoadMore();
        receive();
    }

    private void receive() {
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in receive(); the receiver would outlive the activity
        // without it.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    // 详情 广播接收者
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String isChange = intent.getStringExtra("Sqdetail");
            // Only a non-empty "Sqdetail" extra triggers a reload; any other "SendAction"
            // broadcast is ignored.
            if (isChange != null && !"".equals(isChange)) {
                if (getApplicationContext() == null)
                    return;
                // LoadPage goes back to 1, so a successful reload also sets page back to 1 in
                // parsedData.
                mObjList.clear();
                LoadPage = 1;
                // Re-enables load-more in case an earlier empty page called
                // finishLoadMoreWithNoMoreData.
                refreshLayout.setNoMoreData(false);
                getData(1);
            }
        }
    };

    private void initview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new ProJect_applyAdapter(mObjList, this);
        recyclerView.setAdapter(Radapter);
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Stale rows are removed before the request, and both counters reset to 1.
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = page;
            getData(page);
            // The refresh spinner stops after 1500 ms whether or not the response has arrived.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page 只在加载成功后更新
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the page field. It asks for ten rows per page, and the callback runs
     * on an OkHttp worker thread.
     */
    private void getData(int page) {//获取用记录项目状态
        baseGetData.QueryJGProJectInfo(Userid, "", identity, Ptype, page, 10, "https://webapi.portal-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                parsedData(str);
            }
        });
    }

    private void parsedData(String str) {
        // hasError must return the string "false" for the body to be used; any other result leaves
        // the list and page untouched.
        if ("false".equals(JsonUtil.hasError(str, raw))) {//判断是否请求成功
            PK_Bean bean = gson.fromJson(str, PK_Bean.class);
            // A non-empty page is appended, and an empty one puts the footer into its no-more-data
            // state.
            if (bean.getData().size() > 0) {
                if (getApplicationContext() == null)
                    return;
                runOnUiThread(() -> {
                    mObjList.addAll(bean.getData());
                    // The only place page advances, after the rows are added.
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                if (getApplicationContext() == null)
                    return;
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
