/*
 * Shows a list of records fetched page by page from a remote query, and lets the user refresh,
 * load more, open an item's detail screen or start a new entry. onCreate shows a blocking loading
 * dialog, then initview wires the adapter and requests page 1. A local "SendAction" broadcast with
 * a non-empty "resource" extra clears the list and reloads from page 1. mObjList is shared by the
 * adapter, the item click handler and every fetch, and is changed only on the UI thread. page is
 * the last page that returned rows and LoadPage is the page being requested; the two are synced
 * only when a fetch yields data.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.ScardAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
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

/**
 * 配载管理
 */
public class BearingManager extends BaseActivity {

    private ScardAdapter Radapter;
    /**
     * Holds the last "resource" extra received by broadcast; while it is non-empty, every call to
     * getData also sets result code 2.
     */
    private String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bearing_manager);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled and is dismissed only from getData's network callbacks,
        // so the screen stays blocked until the first request ends, whether it succeeds or fails.
        loadingDialog.show();

        initview();
        receiveAdDownload();
    }

    /**
     * Registered in receiveAdDownload and unregistered in onDestroy; on receipt it resets paging
     * the same way pull-to-refresh does.
     */
    BroadcastReceiver mAdDownLoadReceiver;

    private void receiveAdDownload() {

        mAdDownLoadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //接收广播
                TAG = intent.getStringExtra("resource");
                if (TAG != null && !"".equals(TAG)) {
                    // The list is cleared first because parsedData appends; without this the
                    // reloaded page 1 would be added after the old rows.
                    mObjList.clear();
                    page = 1;
                    LoadPage = 1;
                    getData(1);
                }
            }
        };
        //注册本地广播
        broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, filter);
    }


    /**
     * Set in receiveAdDownload, which onCreate always calls, so onDestroy has it for
     * unregistering.
     */
    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);

    }

    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new ScardAdapter(mObjList, 2);
        recyclerView.setAdapter(Radapter);        //获取数据列表
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
    }

    /**
     * Requests page I (counted from 1) for the current user and passes a successful body to
     * parsedData. A failure or non-success response only dismisses the loading dialog and leaves
     * the list and counters unchanged.
     */
    private void getData(int I) {

        if (TAG != null && !"".equals(TAG)) {
            setResult(2);
        }

        // The user id comes from the stored user info map under "userId"; PID, SID and CID are
        // always empty strings here.
        String Muid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");

        Call call = baseGetData.Scard_List(PID, SID, CID, I, "", 10, "", Muid, "",
                "https://webapi.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTY");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so dialog changes are posted to the UI
                // thread.
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    parsedData(data);
                }
                // Closed on every path, including non-success codes whose body is never read.
                response.close();
                runOnUiThread(() -> loadingDialog.dismiss());
            }
        });
    }

    /**
     * Runs on the network thread and posts list and adapter changes to the UI thread. A page with
     * rows is appended and page becomes LoadPage: for example, page 1, load-more requests 2, rows
     * arrive, page becomes 2. An empty page leaves page unchanged and marks no more data. Any
     * parse error, including a missing data list, ends loading the same way and also shows a "no
     * more data" toast.
     */
    private void parsedData(String data) {
        try {
            PK_Bean obj = gson.fromJson(data, PK_Bean.class);
            if (obj.getData().size() > 0) {
                runOnUiThread(() -> {
                    mObjList.addAll(obj.getData());
                    //让刷新页数和加载页数同步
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
            runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
                ToastUtil.show(getApplicationContext(), "没有更多数据");
            });
        }
    }

    /**
     * item点击监听
     */
    private void forItemDetails() {
        Radapter.setOnItemClickListener((view, data, position) -> {
            //跳转到详情页
            Intent intent = new Intent(getApplicationContext(), Scard_detail.class);
            // Passes the tapped record and a fixed "change" marker; position indexes mObjList
            // directly because the adapter was built on that same list.
            intent.putExtra("data", mObjList.get(position));
            intent.putExtra("change", "xx01");
            startActivity(intent);
        });
    }

    /**
     * 刷新与加载功能
     */
    private void refreshAndLoadMore() {

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);   //下拉刷新数据
            // The refresh indicator closes after 1500 ms whether or not the request has finished.
            refreshLayout.finishRefresh(1500);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last one that returned rows, so a failed or empty page
            // is asked for again rather than skipped.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    @OnClick({R.id.back, R.id.addNew,R.id.ed_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ed_search:
                break;
            case R.id.addNew:
                // The new-entry screen opens only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    startActivity(new Intent(getApplicationContext(), LoadBearing.class));
                }
                break;
        }
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.addNew)
    TextView addNew;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private int page = 1;
    private int LoadPage = 1;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private LoadingDialog loadingDialog;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private String PID = "";
    private String SID = "";
    private String CID = "";
}
