/*
 * Shows a paged list in a RecyclerView inside the parent NewMainF's NestedScrollView, and opens
 * PjtDetail when an item is tapped. onCreateView requests page 1. Each successful reply is checked
 * with JsonUtil.hasError, parsed with Gson into PK_Bean, and appended to beamList on the UI
 * thread. Becoming visible hooks the parent's scroll view so that reaching its bottom calls
 * LoadMore, which requests page+1 unless loading is set. getData sets that flag, and both
 * callbacks clear it.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.NewMainF;
import app.garberen.qd.com.newindustry.Property.PjtDetail;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.ManageAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainHomePage_2 extends Fragment {

    private ManageAdapter madapter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Shared with ManageAdapter, which reads it directly; items are appended only on the UI
     * thread.
     */
    private List<PK_Bean.Data> beamList=new ArrayList<>();

    private TryResultObject raw = new TryResultObject();
    private Gson gson=new Gson();
    private BaseGetData baseGetData=new BaseGetData();
    private int page=1;
    private int LoadPage=1;
    /**
     * volatile because it is set and read on the UI thread, but onFailure clears it on the OkHttp
     * callback thread.
     */
    private volatile boolean loading=false;

    public MainHomePage_2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_main_home_page_2, container, false);

        unbinder= ButterKnife.bind(this,view);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the parent's NestedScrollView scrolls, and that is where
        // bottom detection is attached.
        recyclerView.setNestedScrollingEnabled(false);
        madapter=new ManageAdapter(getActivity(),beamList,0,false,"Homepage");
        recyclerView.setAdapter(madapter);
        getData(1);
        forItemDetails();

        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户是否可见
        Log.i("Check", "hidden222222222222222========" + isVisibleToUser);
        // The scroll listener is attached only when the visibility hint turns true, not on resume.
        if(isVisibleToUser) {
            getParent();
        }
    }

    private void getParent() {
        Fragment fragment =getParentFragment();
        if(fragment instanceof NewMainF){
            NestedScrollView mNest= ((NewMainF) fragment).getChildView().findViewById(R.id.nestsv);
            // This replaces whatever scroll listener the scroll view held, so the page made
            // visible last drives loading.
            mNest.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                        LoadMore();
                    }
                }
            });
        }
    }
    private void LoadMore() {
        if(loading){
            return;
        }
        // page moves to LoadPage only when a reply has items, so an empty page is asked for again
        // on the next bottom hit.
        LoadPage=page+1;
        getData(LoadPage);
    }

    private void forItemDetails() {
        madapter.setOnItemClickListener((view, data, pos) -> {
            // The listener gets the adapter's data list and the tapped position; the extras carry
            // that item's PK_GUID, mine set to false, and the position.
            startActivity(new Intent(getActivity(),PjtDetail.class)
                    .putExtra("PK_GUID",data.get(pos).getPK_GUID())
                    .putExtra("mine",false)
                    .putExtra("pos",pos));
        });

    }

    private void getData(final int Load){
        loading=true;

        baseGetData.QueryPro("","",Load,10,"","https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_KopuPreate").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loading=false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Non-2xx replies are skipped, but the finally block still closes the response
                    // and clears the flag.
                    if(response.isSuccessful()){
                        String json=response.body().string();
                        parsedData(json);
                    }
                } finally {
                    response.close();
                    // Posting the reset to the main looper queues it after the runOnUiThread post
                    // made in parsedData, so page is updated before another LoadMore can pass the
                    // flag check.
                    new Handler(Looper.getMainLooper()).post(() -> loading=false);
                }

            }
        });

    }

    private void parsedData(String json) {

        String has_error = JsonUtil.hasError(json,raw);
        // Only the string false means no error; otherwise nothing changes.
        if ("false".equals(has_error)) {
            PK_Bean mObj = gson.fromJson(json,PK_Bean.class);
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // An empty page still notifies the adapter but leaves page unchanged.
            if(mObj.getData().size()>0){
                activity.runOnUiThread(() -> {
                    beamList.addAll(mObj.getData());
                    page=LoadPage;
                    madapter.notifyDataSetChanged();
                });
            }else{
                activity.runOnUiThread(() -> madapter.notifyDataSetChanged());
            }

        }
    }

}
