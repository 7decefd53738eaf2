/*
 * Lists the signed-in user's demand records, ten per page, behind a loading dialog that stays up
 * until the first reply or failure. onCreate sets up DemandAdapter over mObjList, reads the user
 * id and identity, loads page 1, then installs the item click and refresh listeners. Tapping a row
 * opens Demandetails with that row as an extra. A pull-down clears the list and reloads page 1; a
 * pull-up asks for the page after the last one that returned rows.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.DemandAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 *查看需求记录
 */
public class ProjectDemandRecord extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DemandAdapter Radapter;
    /**
     * Rows shown by DemandAdapter; rows are appended on the UI thread in parsedData.
     */
    List<PK_Bean.Data> mObjList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private Gson gson=new Gson();
    private BaseGetData baseGetData=new BaseGetData();
    /**
     * Userid and identity are sent with every page request.
     */
    private String  Userid,identity,Ptype;
    /**
     * Example: with page 3, a pull-up sets LoadPage 4; page becomes 4 only if that reply has rows.
     */
    private int page=1,LoadPage=1;
    private LocalBroadcastManager broadcastManager;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_demand_record);
        ButterKnife.bind(this);
        // The dialog cannot be dismissed by the user; it is closed by both network callbacks.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new DemandAdapter(mObjList);
        recyclerView.setAdapter(Radapter);
        // Read before getData(1) because the request sends both values.
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        getData(1);
        forItemDetails();
        refreshAndLoadMore();
    }

    private void forItemDetails() {
        // The listener receives the adapter's list and the tapped position.
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getApplicationContext(), Demandetails.class);
            // The cast requires the row object to implement Serializable, or it throws
            // ClassCastException.
            intent.putExtra("data",(Serializable) data.get(position));
            // Started for a result with request code 0.
            startActivityForResult(intent,0);
        });
    }

    /**
     * 上拉下拉加载
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();//重置数据源
            // Both counters go back to 1 so later pull-ups continue from page 2.
            page = 1;
            LoadPage =1;
            getData(1);
            // The spinner closes after 1.5 s whatever the reply.
            refreshLayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout ->  {
            // Always one past the last page that returned rows, so a page that came back empty is
            // requested again.
            int page1 = page + 1;
            LoadPage = page1;
            getData(page1);
            refreshLayout.finishLoadMore(1500);

        });
    }

    /**
     * 按用户和身份标识分页请求需求记录
     */
    private void getData(int page) {
        // Ten rows per page. The reply is parsed off the UI thread, and only the rows, the counter
        // update and list notification are posted back.
        baseGetData.QueryJGProJectInfo(Userid,"",identity,"2",page,10,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only closes the dialog; the list is left as it was and no message is
                // shown.
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dismiss is posted first, and the body is read here on the background thread.
                runOnUiThread(() -> loadingDialog.dismiss());
                String message = response.body().string();
                parsedData(message);
            }
        });
    }

    private void parsedData(String message) {
        // Only the result "false" goes on; any other result leaves the list unchanged.
        String s = JsonUtil.hasError(message, raw);
        if ("false".equals(s)){
            PK_Bean mbean = gson.fromJson(message,PK_Bean.class);
            // Example: page 3 returning 0 rows takes the else branch and marks no more data, and
            // page stays 2.
            if (mbean.getData().size() > 0){
                if (this.getApplicationContext() != null){
                    runOnUiThread(() -> {
                        // Rows are appended on the UI thread, the same thread that draws from this
                        // list.
                        mObjList.addAll(mbean.getData());
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }
            } else {
                if (this.getApplicationContext() != null){
                    runOnUiThread(() -> {
                        // Tells the layout that no further page exists.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                    });
                }
            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
     finish();
    }
}
