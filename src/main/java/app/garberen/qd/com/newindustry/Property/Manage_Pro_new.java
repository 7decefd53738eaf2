/*
 * Shows a paged list of project records. When the mine extra is true, the query is filtered to the
 * stored user's id; otherwise the user id is sent empty, and the stored role is always sent. Ten
 * rows per page come from an asynchronous query: the reply is parsed on the OkHttp thread, and
 * list and adapter changes are posted to the UI thread. Pull-to-refresh and EventBus refresh
 * messages reload from page 1, and load-more asks for the next page. EventBus delete messages
 * remove a single row, so the activity registers in onCreate and unregisters in onDestroy.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.ManageAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.MessageWrap;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Manage_Pro_new extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private boolean mine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String userid;
    private String ide;
    private ManageAdapter madapter;
    private List<PK_Bean.Data> beamList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * Last page that returned rows. A failed or empty load-more leaves it unchanged, so the next
     * load-more asks for the same page number again.
     */
    private int page = 1;
    /**
     * Page currently being requested; it becomes page only after that request returns rows.
     */
    private int LoadPage = 1;
    private BaseGetData baseGetData = new BaseGetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage__pro_new);
        ButterKnife.bind(this);
        init();
        getData(1);
        itemclick();
        refreshAndLoadMore();
        EventBus.getDefault().register(this);
    }

    public void init() {
        mine = getIntent().getBooleanExtra("mine", false);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given beamList itself, so rows are added and cleared in place and the
        // adapter is then notified; the list is never reassigned.
        madapter = new ManageAdapter(getApplicationContext(), beamList, 0, mine, "ManagePage");
        recyclerView.setAdapter(madapter);

        if (mine)
            userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        else
            userid = "";
        ide = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
    }

    /**
     * 获取指定用户发布过的项目信息
     *
     * @param L 页码
     */
    private void getData(int L) {
        // Page size is fixed at 10, and L is the 1-based page number.
        baseGetData.QueryPro("", userid, L, 10, ide, "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_KopuPreate").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    parsedData(data);
                } else {
                    // Closing releases the connection when the body is not read; a non-success
                    // status shows no message.
                    response.close();
                }
            }
        });
    }

    private void parsedData(String data) {
        // Only bodies whose error flag reads "false" are used; anything else is dropped without a
        // message.
        if ("false".equals(JsonUtil.hasError(data, raw))) {
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            if(pk_bean.getData().size()>0) {
                // beamList is changed only on the UI thread, together with the adapter
                // notification.
                runOnUiThread(()->{
                    beamList.addAll(pk_bean.getData());
                    // For example, if load-more set LoadPage to 3 and rows came back, page becomes
                    // 3.
                    page=LoadPage;
                    madapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(()->{
                    // An empty page stops the load-more footer from requesting further pages.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    madapter.notifyDataSetChanged();
                });
            }
        }
    }

    private void itemclick() {
        // p indexes d, the adapter's list; the record key, the mine flag and the position go to
        // PjtDetail.
        madapter.setOnItemClickListener((v,d,p) -> startActivity(new Intent(getApplicationContext(), PjtDetail.class).putExtra("PK_GUID", d.get(p).getPK_GUID()).putExtra("mine", mine).putExtra("pos", p)));
    }

    /**
     * 刷新加载操作
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Clears and notifies before requesting, so old rows vanish at once, then resets both
            // counters; finishRefresh(1500) ends the animation after a fixed delay, not when the
            // data arrives.
            beamList.clear();
            madapter.notifyDataSetChanged();
            page=1;
            LoadPage=1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for one page past the last one that returned rows; for example, with page at 2,
            // this requests 3.
            LoadPage=page+1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread with priority 1, ahead of subscribers left at EventBus's
     * default priority of 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.getDelete() != null) {
            // The delete field carries a row position as a decimal string, and parseInt throws on
            // anything else.
            madapter.del(Integer.parseInt(messageWrap.getDelete()));
        }
        if(messageWrap.getRefresh()!=null){
            // Reloads from page 1 the same way pull-to-refresh does; the adapter is notified when
            // the reply is applied.
            beamList.clear();
            page=1;
            LoadPage=1;
            getData(1);
        }
    }
}
