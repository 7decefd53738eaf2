/*
 * Lists the businesses linked to the park record held by the host Region_detail activity, and
 * opens MerchantsDetail for them. Each time the page becomes visible, it clears the list, rebuilds
 * the adapter, requests the linked records for the park's key and installs the item-click handler,
 * in that order. Replies arrive on the OkHttp thread and are applied to the list on the UI thread,
 * and a non-empty reply also opens the first record at once. A local broadcast with action
 * SendAction, registered in onCreateView and unregistered in onDestroyView, reloads the list.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.MerchantsDetail;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.IndustryAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 园区详情的第二个fragment 界面
 */
public class AreaFragment2 extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Taken from the launching intent's flag extra; it decides ispass and is forwarded to
     * MerchantsDetail.
     */
    private int flag;
    private PK_Bean.Data mData;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Sent as the fourth query argument: empty when flag is 1, "1" otherwise.
     */
    private String ispass = "";
    private IndustryAdapter Radapter;
    private LocalBroadcastManager broadcastManager;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initview and forItemDetails use the bound views and the adapter, so this path relies on
        // onCreateView having run. forItemDetails must come after initview because it attaches the
        // listener to the adapter that initview creates.
        if (isVisibleToUser) {
            mObjList.clear();
            initview();
            getData();
            forItemDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A missing flag extra defaults to 0, which gives ispass "1"; only flag 1 gives the empty
        // value.
        flag = getActivity().getIntent().getIntExtra("flag", 0);

        if (flag == 1) {
            ispass = "";
        } else {
            ispass = "1";
        }
        receive();
        return view;
    }

    private void forItemDetails() {

        // position indexes mObjList, the same list the adapter was built on, so the clicked row's
        // record is sent along with the flag.
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent1 = new Intent(getActivity(), MerchantsDetail.class);
            intent1.putExtra("flag", flag);
            intent1.putExtra("list", mObjList.get(position));
            startActivity(intent1);
        });
    }

    private void initview() {
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        Radapter = new IndustryAdapter(mObjList, getActivity(), 1);
        recyclerView.setAdapter(Radapter);
    }

    //刷新

    private void receive() {
        //实例化本地广播
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The receiver is registered once per view creation and onDestroyView removes it, so each
        // registration is paired with one view.
        IntentFilter intent = new IntentFilter();
        intent.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intent);
    }

    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a non-empty MerchantsDetail extra triggers a reload, and only while the
            // fragment still has an activity. The list is emptied and shown empty before the new
            // request is sent.
            String str = intent.getStringExtra("MerchantsDetail");
            if (str != null && !"".equals(str) && getActivity() != null) {
                mObjList.clear();
                Radapter.notifyDataSetChanged();
                LoadPage = 1;
                getData();
            }


        }
    };

    private void getData() {
        // Queries by the park's PK_GUID with the ispass filter; the other two key arguments are
        // sent empty.
        Call call = baseGetData.QueryBindID("", mData.getPK_GUID(), "", ispass,
                "https://webapi"
                        + ".industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces" +
                        ".Kopu_industryInterface.QueryKPCY_REGIONALCENTERA");

        // The request runs asynchronously, and a failed request leaves the list unchanged.
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read here and passed on as a string;
                // parsedData then runs on this background thread.
                String jsonData = response.body().string();
                parsedData(jsonData);

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Only a hasError result of "false" is parsed; any other result drops the response. Items are
     * added to mObjList on the UI thread.
     */
    private void parsedData(String jsonData) {
        String s = JsonUtil.hasError(jsonData, raw);
        String false_value = "false";
        if (false_value.equals(s)) {
            PK_Bean pk_bean = gson.fromJson(jsonData, PK_Bean.class);
            if (pk_bean.getData().size() > 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mObjList.addAll(pk_bean.getData());
                        // Any non-empty result immediately opens MerchantsDetail with the first item,
                        // unless the fragment has left its activity since the reply came.
                        if (isAdded()) {
                            ToMerchantsDetail();
                        }
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The view may have been unbound by the time the reply is posted, and
                        // unbinding nulls refreshLayout.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        Radapter.notifyDataSetChanged();
                    });
                }
            }
        }
    }

    /**
     * Reads index 0, so it must only run after a non-empty addAll, as it does in parsedData.
     */
    private void ToMerchantsDetail() {
        Intent intent = new Intent(getActivity(), MerchantsDetail.class);
        intent.putExtra("flag", flag);
        intent.putExtra("list", mObjList.get(0));
        startActivity(intent);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a Region_detail or the cast throws; mData supplies the PK_GUID used in
        // getData.
        mData = ((Region_detail) context).getmData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }
}
