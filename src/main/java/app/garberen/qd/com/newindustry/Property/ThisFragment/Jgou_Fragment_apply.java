/*
 * Shows a paged list of PK_Bean.Data rows fetched over OkHttp, with pull-to-refresh, pull-up
 * paging, taps that open Demandetails, and a local broadcast that reloads from page 1.
 * onCreateView binds the views, shows a blocking loading dialog and wires the adapter to the
 * shared mObjList. It then requests page 1 and installs the listeners. Each reply is parsed on the
 * OkHttp thread, and the rows are appended on the UI thread, where page advances to LoadPage.
 * Refresh and the broadcast both clear mObjList, reset both counters to 1 and request page 1
 * again.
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

import app.garberen.qd.com.newindustry.Property.Demandetails;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.DemandAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Jgou_Fragment_apply extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter; each change to it in this class is followed by
     * notifyDataSetChanged.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();

    private String Ptype;
    private String identity, Userid;

    private BaseGetData baseGetData = new BaseGetData();
    /**
     * page is the last page that came back with rows, and LoadPage is the page being asked for.
     * Pull-up sets LoadPage = page + 1 and a non-empty reply copies it back, e.g. page 1, then
     * page 2 is requested, rows arrive and page becomes 2; an empty reply leaves page unchanged.
     */
    private int page = 1, LoadPage = 1;

    private DemandAdapter Radapter;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jgou__fragment_apply, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The dialog cannot be cancelled, so it stays up until the first request fails or gets a
        // reply; both callbacks dismiss it on the UI thread.
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //滑动效果原生
        Radapter = new DemandAdapter(mObjList);
        recyclerView.setAdapter(Radapter);

        // User id and identity are read before getData(1), which sends them with the request.
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        identity = SaveGetUserInfo.getidentity(getActivity(), 0);
        getData(1);
        forItemDetails();
        refreshAndLoadMore();
        receive();
        return view;
    }

    //收到广播后重新加载第一页数据
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast carrying a non-empty Release_Manage_info extra triggers a reload;
            // other broadcasts are ignored, as is any that arrives while the fragment is detached.
            String state = intent.getStringExtra("Release_Manage_info");

            if (state == null || "".equals(state)) return;
            if(getActivity() == null) return;

            // Same reset as pull-to-refresh: the list and the adapter view are emptied first, then
            // both counters go back to 1 before page 1 is fetched.
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);

        }
    };

    //注册广播
    private void receive(){
        //获取LocalBroadcastManager实例
        LocalBroadcastManager locall = LocalBroadcastManager.getInstance(getActivity());
        //intentfilter对象
        IntentFilter intentf = new IntentFilter();
        //添加单个action参数（定义了广播的名字）
        intentf.addAction("SendAction");
        //注册广播 ，接收器
        locall.registerReceiver(mAdDownLoadReceiver, intentf);
    }

    private void forItemDetails(){
        // Passes the tapped row itself, cast to Serializable, to Demandetails under the "data"
        // extra, and starts it with request code 0x00.
        Radapter.setOnItemClickListener((view, data, postion) -> {
            Intent intent = new Intent(getActivity(), Demandetails.class);
            intent.putExtra("data", (Serializable) data.get(postion));
            startActivityForResult(intent, 0x00);
        });
    }

    private void refreshAndLoadMore(){
        // Refresh clears the list at once, so the old rows vanish before page 1 comes back;
        // finishRefresh(1500) ends the spinner after 1.5 s whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mObjList.clear(); //数据清空
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshlayout.finishRefresh(1500);
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            // Asks for the page after the last non-empty one; if this request fails, page stays
            // put and the next pull-up asks for the same page again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the page field. Only this value goes into the request, and the field
     * is updated later from LoadPage in parsedData.
     */
    private void getData(int page) {

        baseGetData.QueryJGProJectInfo(Userid, "", identity, "2", page, 10,
                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On failure the dialog is closed but the list and counters are left
                        // unchanged.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(()-> loadingDialog.dismiss());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (getActivity() != null) getActivity().runOnUiThread(()-> loadingDialog.dismiss());
                        // The body is read and parsed on the OkHttp callback thread; only the list
                        // update is posted to the UI thread.
                        String str = response.body().string();

                        parsedData(str);
                    }
                });

    }

    private void parsedData(String str) {
        // Nothing is parsed unless JsonUtil.hasError returns the string "false"; any other result
        // leaves the list and counters untouched.
        String hasError = JsonUtil.hasError(str, raw);
        if ("false".equals(hasError)) {

            PK_Bean model = gson.fromJson(str, PK_Bean.class);
            // Rows are appended on the UI thread, together with the adapter notification.
            if (model.getData().size() > 0) {
                // If the fragment is detached, the page is dropped without touching the list.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(()->{
                    mObjList.addAll(model.getData());
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });

            } else {
                if (getActivity() == null) return;
                // An empty page shows the no-more-data footer and keeps page as it was;
                // refreshLayout is null-checked because unbinding the view clears it.
                getActivity().runOnUiThread(()->{
                    if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with receive() from onCreateView, so each view lifetime registers the receiver
        // once and unregisters it once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }
}
