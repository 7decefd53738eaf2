/*
 * Lists the current user's project needs page by page, with pull-to-refresh, load-more, item
 * details and long-press delete. initview attaches the adapter to mObjList, reads the user id and
 * identity, loads page 1 and sets up the listeners. Every reload path clears mObjList, resets both
 * page counters and fetches page 1 again. Replies arrive on OkHttp threads, and parsedData
 * switches to the UI thread before touching the list or the adapter. Detail screens report back
 * through result code 1 or the "SendAction" broadcast, and both lead to a reload.
 */
package app.garberen.qd.com.newindustry.Property;

import android.app.AlertDialog;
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

import app.garberen.qd.com.newindustry.Property.ThisAdapter.ReleaseAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Release_Manage extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.delete_content)
    ImageView deleteContent;

    private String Userid;
    private String identity;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Shares mObjList with this activity, so the recycler shows whatever the list holds after
     * notifyDataSetChanged.
     */
    ReleaseAdapter Radapter;
    /**
     * Passed to every JsonUtil.hasError call in this class.
     */
    TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * page is the last page that returned data, and LoadPage is the page being requested; they
     * differ only while a load-more is in flight or after one came back empty.
     */
    private int page = 1;
    private int LoadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release__manage);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(Radapter = new ReleaseAdapter(mObjList));
        Map<String, String> stringStringMap = SaveGetUserInfo.getUserinfo(getApplicationContext(),0);
        Userid = stringStringMap.get("userId");
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        // The first page is requested right after the user info is read, because the request needs
        // Userid and identity.
        getData(1);
        forItemDetails();
        refreshAndLoadMore();
        // A need deleted on its detail screen, opened from this list or from its search, is
        // announced by a local "SendAction" broadcast; the receiver lives until onDestroy.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(deleted, new IntentFilter("SendAction"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(deleted);
    }

    // Refreshes the list as a pull-down does (from page 1, load-more open again) when the
    // broadcast carries Release_Manage_info.
    private final BroadcastReceiver deleted = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("Release_Manage_info") != null) {
                refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child started from here that returns result code 1 triggers the same reset as a
        // pull-down refresh.
        if (resultCode == 1) {
            //刷新
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
        }
    }

    private void forItemDetails() {
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getApplicationContext(), Release_Manage_info.class);
            // The record is passed as a serializable extra together with flag "1"; request code 0
            // routes its result back to onActivityResult.
            intent.putExtra("data", mObjList.get(position));
            intent.putExtra("flag", "1");
            startActivityForResult(intent, 0);
        });
        // The lambda's list parameter shadows the field; the item's PK_GUID is read from that list
        // at the long-pressed position.
        Radapter.setOnitemLongClick((mObjList, postion) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(Release_Manage.this);
            builder.setMessage("确定删除该需求?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", (dialog, which) -> {
                baseGetData.orderDel(mObjList.get(postion).getPK_GUID(), "https://service.industry-platform.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_PROJECTNEED").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The row is removed through Radapter.del on the UI thread only when the
                        // server reports no error; a failed request or an error reply leaves the
                        // list unchanged.
                        if ("false".equals(JsonUtil.hasError(response.body().string(), raw)))
                            runOnUiThread(() -> Radapter.del(postion));
                    }
                });
            });
            builder.setNegativeButton("取消", (dialog, which) -> {

            });
            builder.create().show();
        });
    }

    private void getData(int L) {
        // Requests page L with 10 rows for this user and identity, passing an empty string as the
        // second argument.
        baseGetData.QueryNeed(Userid, "", L, 10, identity, "https://service.industry-platform.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PROJECTNEED").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                parsedData(s);
            }
        });
    }

    private void parsedData(String str) {
        // Error replies are ignored, so the list keeps what it already had.
        if ("false".equals(JsonUtil.hasError(str, raw))) {
            PK_Bean pk_bean = gson.fromJson(str, PK_Bean.class);
            if (pk_bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    mObjList.addAll(pk_bean.getData());
                    // page advances only when a page has data. For example, with page 2 loaded,
                    // load-more asks for page 3; if page 3 comes back empty, page stays at 2 and
                    // load-more is closed with no more data.
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // Closes the refresh animation after 1500 ms, whether or not the data has arrived.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(rfl -> {
            // Always asks for the page after the last one that returned data, so a load-more that
            // got no data retries the same page next time.
            LoadPage = page + 1;
            getData(LoadPage);
            rfl.finishLoadMore(1500);
        });
    }

    @OnClick({R.id.back, R.id.ed_search, R.id.delete_content})
    public void onViewClicked(View view) {
        // delete_content is bound to this method but has no case here, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ed_search:
                // Opens the search screen with "s" set to 2.
                startActivity(new Intent(getApplicationContext(), Ed_SearchBase.class).putExtra("s", 2));
                break;
        }
    }
}
