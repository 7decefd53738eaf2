/*
 * Shows a paged list in a RecyclerView nested inside the parent NewMainF's NestedScrollView.
 * onCreateView shows a blocking loading dialog and requests page 1. Each reply is checked with
 * JsonUtil.hasError, parsed with Gson into PK_Bean, and its items are appended to mObjList on the
 * UI thread. When the page becomes visible, getParent hooks the parent's scroll view so that
 * reaching its bottom calls LoadMore, which asks for page+1 unless a request is in flight. getData
 * sets isLoading, and only loadEnded clears it; both network callbacks reach loadEnded.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.NewMainF;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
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

public class MainHomePage_1 extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private RegionAdapter Radapter;
    private LoadingDialog loadingDialog;

    /**
     * Shared with RegionAdapter, which reads it directly; it is changed only on the UI thread.
     */
    private List<PK_Bean.Data> mObjList=new ArrayList<>();
    private BaseGetData baseGetData=new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson=new Gson();
    /**
     * page is the last page that returned items; LoadPage is the page most recently requested.
     */
    private int page=1;
    private int LoadPage=1;
    /**
     * volatile because it is set on the UI thread and may be cleared on the OkHttp callback thread
     * when no activity is attached.
     */
    private volatile boolean isLoading=false;

    public MainHomePage_1() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.fragment_main_home_page_1, container, false);

        unbinder= ButterKnife.bind(this,view);

        loadingDialog=new LoadingDialog(getActivity(),R.style.TransparentDialog);
        // The user cannot dismiss the dialog, so it stays until loadEnded closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // the bottom check is attached to that view.
        recyclerView.setNestedScrollingEnabled(false);
        Radapter=new RegionAdapter(mObjList,getActivity(),2);
        recyclerView.setAdapter(Radapter);
        getData(1);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the scroll listener on resume only when this page is the one marked visible.
        if(getUserVisibleHint()){
            Log.i("Check", "hiddenonResume1========" + getUserVisibleHint());
            getParent();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户是否可见
        Log.i("Check", "hidden1111111111111========" + isVisibleToUser);
        if(isVisibleToUser) {
            getParent();
        }
    }

    private void getParent() {
        Fragment fragment =getParentFragment();
        if(fragment instanceof NewMainF){
            NestedScrollView mNest= ((NewMainF) fragment).getChildView().findViewById(R.id.nestsv);
            // A NestedScrollView holds one scroll-change listener, so this replaces any listener a
            // sibling page set; the page made visible last drives loading.
            mNest.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY equals the child height minus the
                    // viewport height; with a 2400px child in a 1600px view it fires only at
                    // exactly 800.
                    if(scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                        LoadMore();
                    }
                }
            });
        }
    }
    private void LoadMore() {
        if(isLoading){
            return;
        }
        // Example: with page at 1, LoadPage becomes 2; page moves to 2 only if that reply has
        // items, otherwise the next bottom hit asks for 2 again.
        LoadPage=page+1;
        getData(LoadPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData(final int Load){
        isLoading=true;

        baseGetData.QueryQuyu("","1",Load,10,"","","https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadEnded();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                try {
                    json=response.body().string();
                } catch (IOException e) {
                    // A failed body read goes through onFailure, so the flag and the dialog are
                    // still cleared.
                    onFailure(call, e);
                    return;
                }
                parsedData(json);
                loadEnded();
            }
        });

    }

    /**
     * Both callbacks end here: the loading dialog closes and the next bottom scroll may load again.
     */
    private void loadEnded(){
        final FragmentActivity activity=getActivity();
        // Without an activity the flag is still cleared so later scrolls can load.
        if(activity==null){
            isLoading=false;
            return;
        }
        activity.runOnUiThread(() -> {
            loadingDialog.dismiss();
            isLoading=false;
        });
    }

    private void parsedData(String json) {

        String has_error = JsonUtil.hasError(json,raw);
        // Only the string false means no error; any other result, null included, leaves the list
        // as it was.
        if ("false".equals(has_error)) {
            PK_Bean mObj = gson.fromJson(json,PK_Bean.class);
            final FragmentActivity activity=getActivity();
            if(activity==null){
                return;
            }
            if(mObj.getData().size() >0){
                activity.runOnUiThread(() -> {
                    // The list change and the page update happen together on the UI thread, the
                    // thread RegionAdapter reads on.
                    mObjList.addAll(mObj.getData());
                    page=LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            }else{
                activity.runOnUiThread(() -> Radapter.notifyDataSetChanged());
            }

        }
    }
}
