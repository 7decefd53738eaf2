/*
 * Shows a paged list of records for the stored user in a RegionAdapter, with pull-to-refresh and
 * pull-up paging but no item actions. onCreateView binds the views, builds the adapter over
 * mObjList, requests page 1 and installs the refresh listeners. A reply goes to parsedData on the
 * UI thread only if refreshCount has not changed since the request was sent, so a refresh discards
 * replies still in flight.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Jgou_Record_a extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private String USER_VIP;
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private String Userid;
    private String identity;
    /**
     * page is the last page that returned rows, and LoadPage is the page in flight. Pull-up asks
     * for page + 1, and a non-empty reply sets page to LoadPage.
     */
    private int page = 1, LoadPage = 1;
    private RegionAdapter Radapter;
    /**
     * Bumped on each refresh; getData captures it so that replies to requests sent before a
     * refresh are ignored. E.g. a request is sent at 0, a refresh makes it 1, and the reply is
     * then dropped.
     */
    private int refreshCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jgou__record_a, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The user id is read before getData(1) sends it with the request.
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        initview();
        getData(1);
        refreshAndLoadMore();

        return view;
    }

    private void initview() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //滑动效果原生

        // The adapter shares mObjList, so appending and notifying in parsedData is what updates
        // the screen.
        Radapter = new RegionAdapter(mObjList, getActivity(), 2);
        recyclerView.setAdapter(Radapter);
    }

    private void getData(int page) {
        final int gen = refreshCount;

        baseGetData.QueryProJectInfo(Userid, "", "", page, 10,
                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_GARDENAPPLY")
                .enqueue(new Callback() {
                    // A failed request changes nothing and shows nothing.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String str = response.body().string();
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            // Both the refreshCount comparison and parsedData run on the UI
                            // thread, the same thread as the refresh listener, so list changes and
                            // counter updates cannot overlap.
                            if (gen == refreshCount) parsedData(str);
                        });

                    }
                });
    }


    private void parsedData(String str) {

        // Rows are used only when JsonUtil.hasError returns "false".
        String hasError = JsonUtil.hasError(str, raw);
        if ("false".equals(hasError)) {

            PK_Bean model = gson.fromJson(str, PK_Bean.class);
            // Rows are appended before the size check, since an empty page adds nothing; the views
            // are touched directly because this runs on the UI thread.
            mObjList.addAll(model.getData());
            if (model.getData().size() > 0) {
                if (getActivity() == null) return;

                page = LoadPage;
                Radapter.notifyDataSetChanged();
            } else {

                if (getActivity() == null) return;

                // An empty page shows the no-more-data footer and leaves page where it was.
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mObjList.clear(); //数据清空
            Radapter.notifyDataSetChanged();
            // Incremented after clearing and before the page-1 request, so that request captures
            // the new value and older replies fail the check.
            refreshCount++;
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshlayout.finishRefresh(1500);
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
