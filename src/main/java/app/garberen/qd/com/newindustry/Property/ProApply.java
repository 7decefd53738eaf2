/*
 * Shows a paged list of records fetched for the signed-in user, ten rows per request, in a
 * RecyclerView inside a SmartRefreshLayout. onCreate reads the user id, attaches RegionAdapter to
 * mObjList, loads page 1 and then installs the pull-down and pull-up listeners. Each reply is
 * checked with JsonUtil.hasError, decoded by Gson into PK_Bean, appended to mObjList, and the
 * adapter is told to redraw. A pull-down empties the list and reloads page 1, while a pull-up asks
 * for the page after the last one that returned rows.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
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

public class ProApply extends BaseActivity {

    /**
     * Rows shown by the list; passed to RegionAdapter at construction, then changed in place and
     * followed by notifyDataSetChanged.
     */
    List<PK_Bean.Data> mObjList = new ArrayList<>();
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Scratch object handed to JsonUtil.hasError for every reply.
     */
    private TryResultObject raw = new TryResultObject();
    private Gson gson=new Gson();
    private BaseGetData baseGetData=new BaseGetData();
    private RegionAdapter Radapter;
    private String  Userid,identity,USER_VIP;
    /**
     * page is the last page that returned rows; LoadPage is the page the latest pull-up asked for.
     * Example: page 2, a pull-up sets LoadPage 3 and requests 3; rows move page to 3, an empty
     * reply leaves it at 2.
     */
    private int page=1,LoadPage=1;
    // Bumped on each pull-down; replies from requests sent before it are ignored.
    private int requestGen=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_apply);
        ButterKnife.bind(this);
        // Read before getData(1) because every request sends this id.
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        initview();
        getData(1);
        refreshAndLoadMore();
    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new RegionAdapter(mObjList, this,2);
        recyclerView.setAdapter(Radapter);
    }
    private void getData(int page) {
        // Captured when the request is sent and compared on the UI thread, where the refresh
        // listener also changes requestGen.
        final int gen = requestGen;
        // The OkHttp callbacks run on a background thread, so every UI change is posted with
        // runOnUiThread.
        baseGetData.QueryProJectInfo(Userid,"","",page,10,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_GARDENAPPLY").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(ProApply.this, "获取数据失败", Toast.LENGTH_SHORT).show());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() does blocking I/O;
                // only the resulting text is posted.
                String message = response.body().string();
                runOnUiThread(() -> {
                    if (gen == requestGen) {
                        parsedData(message);
                    }
                });
            }
        });
    }

    private void parsedData(String message) {
        // Only the result "false" goes on; any other result drops the reply without a message.
        String s = JsonUtil.hasError(message, raw);
        if ("false".equals(s)){
            PK_Bean mbean = gson.fromJson(message,PK_Bean.class);
            // Rows are appended before the size check, so an empty page adds nothing.
            mObjList.addAll(mbean.getData());
            if (mbean.getData().size() > 0){
                if (this.getApplicationContext() != null){
                    runOnUiThread(() -> {
                        // The pull-up page is accepted only now that it has returned rows.
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }
            } else {
                if (this.getApplicationContext() != null){
                    runOnUiThread(() -> {
                        // An empty page tells the layout there is nothing more to load.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                    });
                }
            }
        }
    }

    /**
     * 上拉下拉加载
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();//重置数据源
            Radapter.notifyDataSetChanged();
            // Bumped before getData(1) so the new request captures the new value and its own reply
            // is accepted.
            requestGen++;
            page = 1;
            LoadPage =1;
            getData(1);
            // The spinner closes after 1.5 s whether or not the reply has arrived.
            refreshLayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout ->  {
            // Always one past the last page that returned rows, so an empty or failed page is
            // asked for again on the next pull-up.
            int page1 = page + 1;
            LoadPage = page1;
            getData(page1);
            refreshLayout.finishLoadMore(1500);

        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
