/*
 * Lists a project's application records in a RecyclerView when the host's detail bean has
 * dockingway "0", and hides the list when it is "1". initview reads the user id and the "Flag"
 * project id, configures the list and calls getData. getData enqueues an OkHttp request whose body
 * is handed to parsedData on a background thread. parsedData checks the error flag, parses PK_Bean
 * with Gson and posts the list changes to the UI thread. A local "SendAction" broadcast carrying a
 * non-empty "Sqdetail" extra clears the list and fetches again.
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
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ProJectDetailActivity_new;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.ProJect_applyAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProJect_apply extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.apply_us)
    LinearLayout applyUs;
    Unbinder unbinder;
    /**
     * Backing list handed to Radapter; it is appended to or cleared on the main thread, and
     * notifyDataSetChanged follows each append.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    /**
     * Passed to JsonUtil.hasError for every response.
     */
    private TryResultObject raw = new TryResultObject();
    private ProJect_applyAdapter Radapter;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private String UserID;
    private String Id;
    /**
     * page takes the value of LoadPage after each non-empty response; the receiver resets LoadPage
     * to 1.
     */
    private int page = 1;
    private int LoadPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_pro_ject_apply, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initview runs before receive(), so the adapter exists before any broadcast can trigger a
        // fetch.
        initview();
        receive();
        return view;
    }
    private void initview() {
        // Reads the stored user info and takes its "userId" entry, which is sent with every query.
        UserID = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        Intent intent = getActivity().getIntent();//获取数据
         // The "Flag" extra is the project id sent to the query; getDetailBean() supplies the bean, so this
         // fragment needs ProJectDetailActivity_new as its host.
         Id=intent.getStringExtra("Flag");
            ProJectDetailActivity_new Activity=(ProJectDetailActivity_new) getActivity();
            orderDetailBean userinfo = Activity.getDetailBean();//fragment获取依附activity的数据

        // Both branches are skipped when the bean is null or dockingway is null or empty; then no
        // adapter is set, no request is made, and applyUs stays visible.
        if (userinfo!=null && userinfo.getData().getDockingway()!=null && !"".equals(userinfo.getData().getDockingway())){

            if ("0".equals(userinfo.getData().getDockingway())){//公开
                applyUs.setVisibility(View.GONE);

                // Fixed size tells RecyclerView that content changes do not resize it, and turning
                // off nested scrolling leaves scrolling to an enclosing scroll container.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager1);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                Radapter = new ProJect_applyAdapter(mObjList, getActivity());
                recyclerView.setAdapter(Radapter);
                // Radapter is assigned only in this branch; getData is reached only from here or
                // from the receiver after its Radapter != null check, so parsedData always has an
                // adapter to notify.
                getData();
            }else if ("1".equals(userinfo.getData().getDockingway())){//不公开
                // In the "1" mode the list is hidden and no request is sent.
                recyclerView.setVisibility(View.GONE);

            }}
        // Pull-to-refresh is off; reloads come only through the broadcast.
        refreshLayout.setEnableRefresh(false);

}

    /**
     * 广播刷新
     */
    private  LocalBroadcastManager broadcastManager;
    /**
     * broadcastManager is assigned here and then used by onDestroy to unregister, so receive()
     * must have run before the fragment is destroyed.
     */
    private void receive(){
        //为接受者定义一个意图过滤器
        broadcastManager=LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        //应用广播注册
        broadcastManager.registerReceiver(mAdDownLoadReceiver,intentFilter);
    }
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only for a non-empty "Sqdetail" extra, and only while the fragment is
            // attached and the adapter exists.
            String receivedMessage = intent.getStringExtra("Sqdetail");//获取收到的广播
            if (receivedMessage!=null&&!"".equals(receivedMessage)&&getActivity()!=null&&Radapter!=null){
                //清空数组，然后重新获取接口
                mObjList.clear();
                LoadPage=1;
                getData();
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    private void getData() {
        // Every call sends the same fixed arguments (1 and 10 included), so a refresh repeats the
        // first request instead of advancing a page.
        Call call = baseGetData.QueryJGProJectInfo(UserID,Id,"","1",1,10,"https://webapi.industry-app.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread; body().string() reads the whole body, and
                // parsedData must therefore marshal any view or adapter change to the UI thread.
                String s = response.body().string();
                parsedData(s);
            }

        });
    }

    private void parsedData(String s) {
        String s1 = JsonUtil.hasError(s, raw);
        // Only a "false" result from hasError is parsed; any other result drops the response
        // without touching the UI.
        if ("false".equals(s1)) {
            PK_Bean pkProBean = gson.fromJson(s, PK_Bean.class);
            // A non-empty page appends its rows; an empty page marks load-more as finished with no
            // more data.
            if (pkProBean.getData().size() > 0) {
                // The fragment may have been detached by the time the response arrives, so the
                // null check avoids calling runOnUiThread on a missing activity.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // The list is mutated on the UI thread, in the same step as the notify, so
                        // the adapter never sees the list change between notifications.
                        mObjList.addAll(pkProBean.getData());
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });

            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Tells the refresh layout that no further pages exist, so it stops
                        // offering load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                    });
                }

            }

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the broadcast receiver and any pending request can outlive this
        // call.
        unbinder.unbind();
    }
}
