/*
 * Shows the current user's records as a paged list with pull-to-refresh, load-more, long-press
 * deletion, and a reload when a local broadcast arrives. onCreateView binds the views, shows a
 * loading dialog the user cannot cancel, and requests page 1. getData sends the query and hands
 * the response body to parsedData on the OkHttp callback thread, which posts list changes to the
 * UI thread. mObjList is the same list object the adapter renders, and every change to it runs on
 * the UI thread. page holds the last page that returned rows; LoadPage holds the page being
 * requested.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.MerchantsAdapter;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Merchants_Release extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    MerchantsAdapter Radapter;
    private String Userid;
    /**
     * Backing list handed to the adapter by reference; clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private LoadingDialog loadingDialog;
    private LocalBroadcastManager  broadcastManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_merchants__release, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Fields outlive the view, so when the view is recreated the existing adapter, still
        // holding mObjList, is reattached instead of building a new one.
        if (Radapter == null) {
            Radapter = new MerchantsAdapter(mObjList, getActivity());
        }
        recyclerView.setAdapter(Radapter);

        // Read on each view creation; getData sends this id with every page query.
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");

        // The user cannot dismiss this dialog; only getData's failure or response callback closes
        // it.
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Clears rows kept from an earlier view and resets both counters, so the first load starts
        // again at page 1 instead of appending after old rows.
        mObjList.clear();
        page = 1;
        LoadPage = 1;
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
        receive();
        return view;
    }

    private void receive() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        // Unregistering first keeps a single registration when onCreateView runs again for the
        // same fragment; LocalBroadcastManager ignores removal of a receiver it does not hold.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        broadcastManager.registerReceiver(mAdDownLoadReceiver,intentFilter);
    }

    /**
     * Reloads from page 1 when a "SendAction" broadcast carries a non-empty
     * "region_center_re1_next" extra; other broadcasts with that action are ignored. The
     * getActivity check skips the reload once the fragment is detached.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String resultID = intent.getStringExtra("region_center_re1_next");
            if (resultID != null && !"".equals(resultID) && getActivity() != null) {
                mObjList.clear();
                LoadPage = 1;
                getData(1);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal happens here rather than in onDestroyView, so the receiver stays registered
        // while the view is torn down and rebuilt.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    private void forItemDetails() {
        // On long press, asks for confirmation and, if accepted, sends a delete request with the
        // pressed row's PK_GUID. The row is removed from the adapter only when JsonUtil.hasError
        // returns "false"; any other result, or a network failure, leaves the list unchanged.
        Radapter.setOnitemLongClick((objects, postion) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            //    设置Content来显示一个信息
            builder.setMessage("是否删除该信息? ");
            //    设置Title的内容
            builder.setTitle("提示");
            //    设置一个PositiveButton
            builder.setPositiveButton("确定", (dialog, which) -> {
                Call call = baseGetData.orderDel(objects.get(postion).getPK_GUID(),
                        "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_REGIONALCENTER");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Runs on OkHttp's background thread, hence the runOnUiThread hop before
                        // touching the adapter; postion is the index captured at long-press time.
                        String result = JsonUtil.hasError(response.body().string(), raw);
                        if ("false".equals(result)) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> Radapter.del(postion));
                            }
                        }
                    }
                });
            });
            //    设置一个NegativeButton
            builder.setNegativeButton("取消", (dialog, which) -> {
            });
            //    显示出该对话框
            builder.create().show();
        });
    }


    private void getData(int loadPage) {
        // loadPage is the page number from the callers: 1 on first load, refresh or broadcast, and
        // page + 1 on load-more.
        Call call = baseGetData.QueryQuyu(Userid, "", loadPage, 10, "", "",
                "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTER");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Both callbacks close the loading dialog, whichever way the request ends; the
                // null check avoids posting to a detached fragment.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> loadingDialog.dismiss());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> loadingDialog.dismiss());
                }
                // The body is read and parsed on the callback thread; only the list and adapter
                // updates inside parsedData move to the UI thread.
                String result = response.body().string();
                parsedData(result);
            }
        });
    }

    private void refreshAndLoadMore() {
        // Refresh discards all loaded rows and restarts from page 1. finishRefresh(1500) closes
        // the header after 1.5 seconds, whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned rows. With pages 1 and 2 loaded,
            // page is 2 and this requests 3; if page 3 comes back empty, page stays 2 and the
            // footer switches to no-more-data.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * Passed to every JsonUtil.hasError call in this class, for both list and delete responses.
     */
    TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * page advances only in parsedData when a request returns rows; LoadPage is the page most
     * recently asked for.
     */
    private int page = 1;
    private int LoadPage = 1;

    /**
     * Rows are appended and the adapter is notified on the UI thread. An
     * empty page switches the footer to its no-more-data state.
     */
    private void parsedData(String result) {
        // Only the string "false" lets parsing continue; any other result drops the response
        // without touching the list.
        String str = JsonUtil.hasError(result, raw);
        if ("false".equals(str)) {
            PK_Bean bean = gson.fromJson(result, PK_Bean.class);
            if (bean.getData().size() > 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mObjList.addAll(bean.getData());
                        // Set inside the UI runnable so page and the appended rows change
                        // together; an empty page never advances it.
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }

            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // After onDestroyView, ButterKnife has cleared the bound views, so a late
                        // response can find refreshLayout null.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        Radapter.notifyDataSetChanged();
                    });
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views stay null from here until the next
        // onCreateView.
        unbinder.unbind();
    }
}
