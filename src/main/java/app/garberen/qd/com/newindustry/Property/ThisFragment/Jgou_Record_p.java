/*
 * Shows a paged list of project records in a proAnddemandAdapter, with a blocking loading dialog,
 * pull-to-refresh and pull-up paging. onCreateView shows the dialog, builds the adapter over
 * mObjList in initview, requests page 1 and installs the refresh listeners. Replies are checked
 * for HTTP success and parsed on the OkHttp thread, and the rows are appended on the UI thread,
 * where page advances to LoadPage. Each outcome of a request (failure, non-2xx status, parse error
 * or success) dismisses the dialog while the fragment is still attached.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.proAnddemandAdapter;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Jgou_Record_p extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String identity, Userid;
    private proAnddemandAdapter Radapter;
    private TryResultObject raw = new TryResultObject();

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * page is the last page that came back with rows, and LoadPage is the page requested. For
     * example, with page 2 loaded, pull-up asks for page 3, and page becomes 3 only if rows
     * return.
     */
    private int page = 1, LoadPage = 1;
    private LoadingDialog loadingDialog;
    private List<PK_Bean.Data> mObjList  = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jgou__record_p, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The dialog cannot be cancelled, so the user waits until the first request ends one way
        // or another.
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        initview();
        getData(1);
        refreshAndLoadMore();
        return view;
    }

    private void refreshAndLoadMore(){
        // Refresh empties the list immediately and resets both counters before requesting page 1;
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
            // Asks for the page after the last non-empty one.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the page field; the field changes only in parsedData.
     */
    private void getData(int page) {

        baseGetData.QueryProJectInfo(Userid, "", "2", page, 10,
                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() != null) getActivity().runOnUiThread(()-> loadingDialog.dismiss());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only 2xx responses are parsed. Others close the response and the dialog.
                        if (response.isSuccessful()) {
                            // Reading the body or parsing it may throw; the exception is printed
                            // and the dialog is still dismissed below.
                            try {
                                String str = response.body().string();
                                parsedData(str);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (getActivity() != null) getActivity().runOnUiThread(()-> loadingDialog.dismiss());
                        }else {
                            // Closing releases the unread response body.
                            response.close();
                            if (getActivity() != null) getActivity().runOnUiThread(()-> loadingDialog.dismiss());
                        }
                    }
                });
    }

    private void parsedData(String str) {

        // Only a reply for which JsonUtil.hasError returns "false" is parsed; otherwise the list
        // stays as it is.
        String hasError = JsonUtil.hasError(str, raw);
        if ("false".equals(hasError)) {

            // Parsing stays on the OkHttp thread; only the list and counter changes are posted to
            // the UI thread, so they happen together with the notify.
            PK_Bean model = gson.fromJson(str, PK_Bean.class);
            if (model.getData().size() > 0) {

                if (getActivity() == null) return;
                getActivity().runOnUiThread(()-> {
                    mObjList.addAll(model.getData());
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                // Returns without posting when the fragment is detached. Otherwise an empty page
                // shows the no-more-data footer, and refreshLayout is null-checked because
                // unbinding clears it.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(()-> {
                    if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    private void initview() {
        // The user id is read here, before getData(1) in onCreateView sends it.
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //滑动效果原生
        // The adapter shares mObjList, so an append followed by notifyDataSetChanged is enough to
        // show new rows.
        Radapter = new proAnddemandAdapter(mObjList,getActivity());
        recyclerView.setAdapter(Radapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
