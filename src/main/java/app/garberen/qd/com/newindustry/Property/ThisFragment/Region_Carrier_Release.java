/*
 * Lists the user's region entries ten per page through RegionAdapter and shows a blocking loading
 * dialog until the first reply comes back. Pull-to-refresh and load-more use page and LoadPage so
 * that an empty page does not move the counter forward. A long press asks for confirmation,
 * deletes the entry on the server and then removes that row from the adapter. A local broadcast
 * with action "SendAction" and a non-empty "region_re1_next" extra reloads from page 1. If page 1
 * comes back empty, region_re1 is started.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
import app.garberen.qd.com.newindustry.Property.region_re1;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Region_Carrier_Release extends Fragment  {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private String Userid;
    private BaseGetData baseGetData = new BaseGetData();
    private LoadingDialog loadingDialog;
    private LocalBroadcastManager broadcastManager;
    /**
     * The extra must be non-null and non-empty, and the fragment must be attached. The list is
     * cleared without a notify; the adapter is refreshed when the reloaded page arrives.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("region_re1_next");
            if (action!= null
                    && !"".equals(action)
                    && getActivity() != null) {
                        mObjList.clear();
                        LoadPage = 1;
                        getData(1);
                    }
                }
    };
    RegionAdapter Radapter;
    TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * page is the last page that returned rows and LoadPage is the one being requested; load-more
     * always asks for page + 1.
     */
    private int page = 1, LoadPage = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View View = inflater.inflate(R.layout.fragment_region__carrier__release, container, false);
        unbinder = ButterKnife.bind(this, View);
        // getActivity() is used without a null check, so this needs the fragment to be attached
        // when its view is created.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        Radapter = new RegionAdapter(mObjList,getActivity(),supportFragmentManager,1);
        recyclerView.setAdapter(Radapter);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = userinfo.get("userId");
        // The dialog cannot be cancelled by the user, so it closes only when getData gets a reply
        // or a failure while the fragment is attached.
        loadingDialog = new LoadingDialog(getActivity(),R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The fragment instance and its fields can outlive its view, so the list and counters are
        // reset here before the first load to avoid stacking old rows under new ones.
        mObjList.clear();
        page = 1;
        LoadPage = 1;
        getData(1);
        refreshAndLoadMore();//上拉加载，下拉刷新
        forItemDetails();
        receive();
        return View;
    }

//接收广播
    private void receive() {
        // Registered when the view is created and unregistered in onDestroyView.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    private void forItemDetails() {
        // The adapter passes in its own list and the pressed position; the lambda parameter hides
        // the field mObjList.
        Radapter.setOnitemLongClick((mObjList, postion) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("如果删除区域，那么所有的关联的信息都将被删除。确定删除?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", (dialog, which) -> {
                // Deletes by the row's PK_GUID. On success the row is removed by the position
                // captured at the long press.
                baseGetData.orderDel(mObjList.get(postion).getPK_GUID(), "https://webapi.industry-park.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_AREALIST").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String hasError = JsonUtil.hasError(response.body().string(), raw);
                        if ("false".equals(hasError) && getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                Radapter.del(postion);
                            });
                        }
                    }
                });
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
            });
            builder.create().show();
        });
    }

    private void getData(int i) {
        baseGetData.QueryQuyu(Userid,"",i,10,"","","https://webapi.industry-park.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if(getActivity() != null ){
                    getActivity().runOnUiThread(()->{
                        loadingDialog.dismiss();
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The loading dialog is closed before parsing, whether or not the reply reports an
                // error.
                if(getActivity() != null ){
                    getActivity().runOnUiThread(()->{
                        loadingDialog.dismiss();
                    });
                }
                 // Reads the whole body on the OkHttp thread; parsedData then posts the list
                 // update to the UI thread.
                 final String  string = response.body().string();
                parsedData(string);
            }
        });
    }
    private void refreshAndLoadMore() {
        // Unlike load-more, this clears the list without a notify; notifyDataSetChanged comes with
        // the next page that is parsed.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void parsedData(String string){
        String hasError = JsonUtil.hasError(string, raw);
        if ("false".equals(hasError)) {
            PK_Bean bean = gson.fromJson(string, PK_Bean.class);
            // Rows are appended and page is advanced only on the UI thread, so load-more always
            // sees the last page that was actually shown.
            if (bean.getData().size() > 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mObjList.addAll(bean.getData());
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();

                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                        // An empty reply for page 1 means the user has no entries at all, and only
                        // then is region_re1 opened; an empty later page just shows the
                        // no-more-data footer.
                        if (LoadPage == 1){
                            startActivity(new Intent(getActivity(), region_re1.class));
                        }
                    });
                }
            }
        }
    }



    /**
     * Releases the ButterKnife bindings and unregisters the broadcast receiver.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with receive(), which registers the receiver again every time onCreateView runs.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }
}
