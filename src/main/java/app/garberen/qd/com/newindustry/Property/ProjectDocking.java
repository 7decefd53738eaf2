/*
 * Lists project records for the signed-in user and identity, ten per page, behind a loading
 * dialog. onCreate shows the dialog, lets initview read the user id and identity and attach
 * proAnddemandAdapter to mObjList, loads page 1, then installs the refresh listeners. getData
 * parses only successful HTTP replies; parsedData decodes on the network thread and posts the list
 * changes, page update and adapter notifications to the UI thread. A pull-down clears the list and
 * reloads page 1; a pull-up requests the page after the last one that returned rows.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.proAnddemandAdapter;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 项目对接方
 */
public class ProjectDocking extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TryResultObject raw = new TryResultObject();
    private BaseGetData baseGetData=new BaseGetData();
       private proAnddemandAdapter Radapter;
    private String  Userid,identity;
    /**
     * page is the last page that returned rows, LoadPage the page last requested. Example: page 1,
     * a pull-up requests 2 and page becomes 2 only if rows come back.
     */
    private int page=1,LoadPage=1;   private Gson gson=new Gson();
    List<PK_Bean.Data> mObjList=new ArrayList<>();
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_docking);
        ButterKnife.bind(this);
        // The dialog cannot be cancelled by the user; each outcome of getData closes it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Must come before getData(1), since initview sets the Userid and identity that the
        // request sends.
        initview();
getData(1);
        refreshAndLoadMore();
    }
    /**
     * 上拉下拉加载
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying at once shows an empty list while page 1 loads.
            mObjList.clear();//重置数据源
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage =1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout ->  {
            // Example: page 2 gives a request for page 3 and LoadPage 3.
            int page1 = page + 1;
            LoadPage = page1;
            getData(page1);
            // The load-more spinner closes after 1.5 s whatever the reply.
            refreshLayout.finishLoadMore(1500);

        });
    }

    private void getData(int pageIn) {
        // Requests ten rows of the given page, sending the stored user id and identity.
        baseGetData.QueryProJectInfo(Userid,"",identity,pageIn,10,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo" ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP success codes are parsed; for other codes the response is closed to
                // release it without reading the body.
                if (response.isSuccessful()){
                    String json = response.body().string();
                    // Parsing posts its UI work before the dismiss below is posted, so the list
                    // update runs first.
                    parsedData(json);
                    runOnUiThread(() -> loadingDialog.dismiss());
            }else {
                    response.close();
                    runOnUiThread(() -> loadingDialog.dismiss());
                }
            }
        });
    }

    private void parsedData(String json) {
        // Only the result "false" goes on; anything else leaves the list and page unchanged.
        String hasError = JsonUtil.hasError(json,raw);
        if ("false".equals(hasError)){
            PK_Bean mbean = gson.fromJson(json, PK_Bean.class);
            List<PK_Bean.Data> data = mbean.getData();
            // Example: page 4 returning 0 rows takes the else branch, marks no more data and
            // leaves page at 3.
            if (data.size() > 0){
               runOnUiThread(() -> {
                    mObjList.addAll(data);
                    // The page counter moves only once the requested page has returned rows.
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    // Tells the layout there is nothing more to load.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }
    private void initview() {
        // Both values are read from stored user info under key 0 and stay fixed for the activity's
        // life.
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new proAnddemandAdapter(mObjList,this);
        recyclerView.setAdapter(Radapter);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
