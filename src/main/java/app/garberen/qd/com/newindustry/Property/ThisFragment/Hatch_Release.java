/*
 * Shows the current user's incubation entries in pages of ten, with pull-to-refresh, load-more and
 * delete on long press. getData queries the server through BaseGetData.QueryFuhua, and parsedData
 * appends any returned rows to mObjList on the UI thread, where HatchAdapter reads them. A long
 * press asks for confirmation, deletes the entry on the server and then removes it from the
 * adapter. A local broadcast with action "SendAction" carrying a non-empty "Hatch_center_re1"
 * extra clears the list and reloads page 1; the receiver is registered when the view is created
 * and unregistered when it is destroyed.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.HatchAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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

public class Hatch_Release extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private HatchAdapter Radapter;
    private int page = 1;
    private int LoadPage = 1;
    private String Userid;
    /**
     * Kept in a field so onDestroyView unregisters from the same manager instance that receive
     * registered with.
     */
    private LocalBroadcastManager broadcastManager;

    public Hatch_Release() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hatch__release, container, false);
        unbinder = ButterKnife.bind(this, view);
        Map<String, String> maps = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = maps.get("userId");
        initview();
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
        // Registered once per view creation and unregistered in onDestroyView.
        receive();
        return view;
    }

    private void receive() {
        // LocalBroadcastManager delivers only within this app process, and onReceive runs on the
        // main thread.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, filter);
    }

    private void forItemDetails() {
        // The listener hands back the list and position; the dialog's callbacks capture both until
        // the delete reply arrives.
        Radapter.setOnitemLongClick((mObjList, postion) -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("是否删除该信息? ");
            dialog.setTitle("提示");
            dialog.setPositiveButton("确定", (dialog1, which) -> {
                // Deletion is keyed by the entry's PK_GUID; a failed request leaves the list
                // unchanged and shows nothing.
                baseGetData.orderDel(mObjList.get(postion).getPK_GUID(), "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_HATCHDETAIL")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String data = response.body().string();
                                if ("false".equals(JsonUtil.hasError(data, raw))) {
                                    FragmentActivity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(() -> {
                                        // The row is removed locally only after the server reports
                                        // no error, so the list matches the server.
                                        Radapter.del(postion);
                                    });

                                }
                            }
                        });
            });
            dialog.setNegativeButton("取消", (dialog12, which) -> {});
            dialog.create().show();
        });
    }

    /**
     * 进行上拉加载和下拉刷新
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The old rows stay on screen until the new page arrives, because parsedData calls
            // notifyDataSetChanged only when it runs.
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned rows; page advances only in
            // parsedData, so an empty reply does not skip a page.
            LoadPage = (page + 1);
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * 获取信息
     */
    private void getData(int l) {
        // Passes the user id, the page number l and a page size of 10; the three empty strings are
        // sent as given.
        baseGetData.QueryFuhua(Userid, "", l, 10, "", "", "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_HATCHDETAIL").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // Logs what JsonUtil.Error extracts from the reply before parsing, whether or not
                // parsing then adds rows.
                Log.i("Check","Error="+JsonUtil.Error(data,raw));
                parsedData(data);
            }
        });
    }


    private void parsedData(String data) {
        // A reply with an error is dropped silently; the list and page stay as they were.
        if ("false".equals(JsonUtil.hasError(data, raw))) {
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            if (pk_bean.getData().size() > 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Rows are appended on the UI thread, the thread the adapter reads
                        // mObjList from.
                        mObjList.addAll(pk_bean.getData());
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // An empty page puts the footer into its no-more-data state, and page
                        // keeps its old value.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();

                    });
                }

            }
        }
    }


    /**
     * 初始化数据
     */
    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shares mObjList with this fragment, so additions here appear after
        // notifyDataSetChanged.
        Radapter = new HatchAdapter(mObjList, getActivity(),1);
        recyclerView.setAdapter(Radapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no broadcast can trigger a reload after the views are
        // released.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }

    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty extra, or a detached fragment, leaves the list untouched.
            String SendAction = intent.getStringExtra("Hatch_center_re1");
            if (SendAction != null && !"".equals(SendAction) && getActivity() != null) {
                mObjList.clear();
                LoadPage = 1;
                getData(1);

            }
        }
    };
}
