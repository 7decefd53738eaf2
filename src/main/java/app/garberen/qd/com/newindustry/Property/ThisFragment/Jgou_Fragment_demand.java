/*
 * Lists project needs page by page and lets the user open one in Release_Manage_info, or delete it
 * with a long press and a confirmation dialog. onCreateView binds the views and calls initivew,
 * which builds the adapter over mObjList, loads page 1 and installs the click and refresh
 * listeners. Replies go to parsedData on the UI thread, but only if no refresh has happened since
 * the request was sent, as tracked by generation. Deletion asks the server first and removes the
 * row locally only after an error-free reply, finding the row again by PK_GUID.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Release_Manage_info;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.ReleaseAdapter;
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

public class Jgou_Fragment_demand extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for ReleaseAdapter: rows are appended in parsedData, cleared on refresh and
     * searched by indexOfGuid.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();

   /**
    * page is the last page that returned rows, and LoadPage is the page being requested. For
    * example, after page 3 has loaded, pull-up requests page 4, and page becomes 4 only if rows
    * come back.
    */
   private int page = 1, LoadPage = 1;
    private String identity, Userid;

    private ReleaseAdapter Radapter;

    // Counts refreshes, so that replies to requests sent before one can be told apart.
    private int generation = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_jgou__fragment_demand, container, false);
        unbinder = ButterKnife.bind(this, view);
        initivew();

        return view;
    }

    private void getData(int page) {
        // Captures the generation at send time so the reply can compare it with the current value.
        // Example: a page-2 request sent at generation 0 whose reply lands after a refresh
        // (generation 1) is discarded, so no stale rows are added to the cleared list.
        final int gen = generation;

        baseGetData.QueryNeed(Userid, "", page, 10, identity,
                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PROJECTNEED")
                .enqueue(new Callback() {
                    // Failures are ignored: no message is shown, and the list and counters keep
                    // their values.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp thread before the detached check, so the
                        // response is consumed even when it is then dropped.
                        String str = response.body().string();

                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        // Replies to requests sent before the last refresh are dropped.
                        activity.runOnUiThread(() -> {
                            // The comparison runs on the UI thread, the same thread that
                            // increments generation in the refresh listener, so the check and a
                            // refresh cannot interleave.
                            if (gen == generation) parsedData(str);
                        });
                    }
                });
    }

    private void parsedData(String str) {

        // Only a reply for which JsonUtil.hasError returns "false" is used; otherwise nothing
        // changes.
        String hasError = JsonUtil.hasError(str, raw);
        if ("false".equals(hasError)) {
            PK_Bean model = gson.fromJson(str, PK_Bean.class);
            // Rows are appended directly because getData calls this method on the UI thread; an
            // empty page adds nothing.
            mObjList.addAll(model.getData());
            if (getActivity() == null) return;
            // A non-empty page advances page to LoadPage; an empty one shows the no-more-data
            // footer instead and leaves page as it was.
            if (model.getData().size() > 0) {
                getActivity().runOnUiThread(()->{
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {

                getActivity().runOnUiThread(()->{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    private void initivew() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //滑动效果原生
        // ReleaseAdapter gets the same list instance, so appending to mObjList and notifying is
        // enough to show new rows.
        Radapter = new ReleaseAdapter(mObjList);
        recyclerView.setAdapter(Radapter);

        // The user id and identity are read before getData(1), which sends them; the listeners are
        // installed after the first request has been queued.
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        identity = SaveGetUserInfo.getidentity(getActivity(),0);

        getData(1);
        forItemDetails();
        refreshAndLoadMore();
    }

    private  void forItemDetails(){

        Radapter.setOnItemClickListener((view, data, postion)-> {
                Intent intent = new Intent(getActivity(), Release_Manage_info.class);
                // The row is taken from the fragment's own list at the tapped position and sent
                // under "data", with "flag" set to "1".
                intent.putExtra("data", mObjList.get(postion));

                intent.putExtra("flag", "1");
                startActivityForResult(intent, 0x00);
        });

        // The lambda's mObjList parameter is the list supplied by the adapter and shadows the
        // field; postion indexes into that list.
        Radapter.setOnitemLongClick((mObjList,postion) ->{

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定删除该需求?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", (DialogInterface dialog, int which)-> {

                            // The GUID is read when the user confirms, not when the dialog opens,
                            // and is kept so the row can be found again once the reply arrives.
                            final String guid = mObjList.get(postion).getPK_GUID();
                            baseGetData.orderDel(guid,
                                    "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_PROJECTNEED")
                                    .enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            FragmentActivity activity = getActivity();
                                            if (activity == null) return;
                                            // A network failure only shows a toast, and the row
                                            // stays in the list.
                                            activity.runOnUiThread(() -> Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show());
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            String str = response.body().string();
                                            String hasError = JsonUtil.hasError(str,raw);
                                            // Any hasError result other than "false" leaves the
                                            // row in place and shows no message.
                                            if("false".equals(hasError)){

                                                // The row is removed locally only after the server
                                                // reply has no error. It is found again by its
                                                // PK_GUID, since positions may have moved.
                                                FragmentActivity activity = getActivity();
                                                if (activity == null) return;
                                                activity.runOnUiThread(()-> {
                                                    // Example: if a refresh has reloaded the list before
                                                    // the reply arrives, indexOfGuid either finds the
                                                    // row at its new index or returns -1, and then
                                                    // nothing is removed.
                                                    int i = indexOfGuid(guid);
                                                    if (i >= 0) Radapter.del(i);
                                                });
                                            }
                                        }
                                    });
                }
        );
        // Cancel only closes the dialog.
        builder.setNegativeButton("取消", (DialogInterface dialog, int which)->{

                } );
        builder.create().show();

        });
    }

    /**
     * A linear scan that returns the first index whose PK_GUID equals guid, or -1 when no row
     * matches, e.g. on an empty list.
     */
    private int indexOfGuid(String guid) {
        for (int i = 0; i < mObjList.size(); i++) {
            if (guid.equals(mObjList.get(i).getPK_GUID())) return i;
        }
        return -1;
    }

    private void refreshAndLoadMore(){
        // Refresh clears the rows and bumps generation before requesting page 1, so replies still
        // in flight from earlier requests are dropped. finishRefresh(1500) stops the spinner after
        // 1.5 s whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mObjList.clear(); //数据清空
            Radapter.notifyDataSetChanged();
            generation++;
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshlayout.finishRefresh(1500);
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            // Pull-up requests the page after the last non-empty one and leaves generation alone,
            // so its reply is kept unless a refresh happens first.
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
