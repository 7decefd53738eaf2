/*
 * Shows the same paged record list as the area view, but keeps records whose PROJECTID or
 * INDUSTRYID equals "1". onCreateView binds the views, sets up the RecyclerView and adapter,
 * requests page 1 and installs the refresh and load-more listeners. Those listeners and the OkHttp
 * callback share mObjList, page and LoadPage. page advances only when a response holds records,
 * and load-more always asks for page + 1. A failed request shows a toast when the fragment still
 * has an activity.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.CollectAdapter;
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

import okhttp3.Call;
import okhttp3.Response;

public class cList_proAndneed extends Fragment {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private Gson gson = new Gson();
    private int page = 1;
    private int LoadPage = 1;
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private CollectAdapter Radapter;
    private String Userid;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_list_pro_andneed, container, false);
        // Binding comes before initview and refreshAndLoadMore, since both touch the bound views.
        // initview sets Userid and Radapter, which getData relies on.
        unbinder = ButterKnife.bind(this, view);
        initview();
        getData(1);
        refreshAndLoadMore();
        return view;
    }

    private void initview(){
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new CollectAdapter(mObjList,getActivity());
        recyclerView.setAdapter(Radapter);
    }

    /**
     * Requests pageNum with 10 as the next argument. The callback runs on an OkHttp worker thread,
     * so UI work is posted with runOnUiThread.
     */
    private void getData(int pageNum){
        Call call = baseGetData.QueryRecords(Userid,pageNum, 10,"https://webapi.industrysvc.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_RECORDS");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The activity is captured once and checked, because a detached fragment has none
                // to show a toast on.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "请检查网络...", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // The body is parsed only when hasError returns "false"; any other result leaves
                // the list and page counters unchanged.
                if ("false".equals(JsonUtil.hasError(s, raw))) {
                    getActivity().runOnUiThread(() -> {
                        PK_Bean pk_bean = gson.fromJson(s, PK_Bean.class);
                        if (pk_bean.getData().size() > 0) {
                            for (int i = 0; i < pk_bean.getData().size(); i++) {
                                // A record is kept when either PROJECTID or INDUSTRYID equals "1";
                                // a record matching both is still added only once.
                                if (((pk_bean.getData().get(i).getPROJECTID() != null) && ("1".equals(pk_bean.getData().get(i).getPROJECTID())))
                                    || (((pk_bean.getData().get(i).getINDUSTRYID() != null) && "1".equals(pk_bean.getData().get(i).getINDUSTRYID())))) {
                                    mObjList.add(pk_bean.getData().get(i));
                                }
                            }
                            // For example, with page at 2, load-more sets LoadPage to 3. A
                            // non-empty reply sets page to 3 even if none of its records matched,
                            // while an empty reply leaves page at 2.
                            page = LoadPage;
                            Radapter.notifyDataSetChanged();
                        }else {
                            getActivity().runOnUiThread(() -> {
                                // A page with no records marks the end of data and stops further
                                // load-more from the footer.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                Radapter.notifyDataSetChanged();
                            });
                        }
                    });
                }
            }
        });

    }

    private void refreshAndLoadMore(){
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request stops page 1 from being appended after rows from earlier
            // pages.
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            // The indicator closes after 1500 ms whether or not the reply has come back.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Computed from page, so after an empty reply the next load-more retries the same page
            // number.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, clearing the bound view fields.
        unbinder.unbind();
    }
}
