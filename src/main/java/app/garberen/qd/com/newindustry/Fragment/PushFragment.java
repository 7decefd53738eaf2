/*
 * Shows the user's promotion list with pull-to-refresh and load-more. getUserpromote enqueues an
 * OkHttp request for one page. Its callback, on a background thread, keeps entries whose gen user
 * type is not 2 and whose order user id is not "0", then moves to the UI thread to append them to
 * mObjList and refresh the adapter. requestGen tags each request, and a refresh increments it so
 * answers to older requests are dropped. page holds the last page that returned entries, LoadPage
 * the page being requested, and tapping an entry in state 2 opens its push record.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.garberen.qd.com.newindustry.Ipush_Record;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.Adapter_sale_push;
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

/**
 * 我的推广
 */
public class PushFragment extends Fragment {
    /**
     * Last page whose response had entries; load-more asks for the page after it.
     */
    private int page = 1;
    /**
     * Page of the latest request; while it is 1 the adapter still has to be attached when data
     * arrives.
     */
    private int LoadPage = 1;
    private String userid;
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * Volatile because the refresh listener writes it on the UI thread while OkHttp callbacks read
     * it on their own thread.
     */
    private volatile int requestGen;

    private Adapter_sale_push mAdapter;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();

    /**
     * Reused for every response as the holder passed to the message check.
     */
    private TryResultObject raw = new TryResultObject();
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 获取用户id
        userid = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // The callback reaches mAdapter only through runOnUiThread from a background thread, which
        // queues behind this method, so the adapter created below exists by then.
        getUserpromote(page);

        mAdapter = new Adapter_sale_push(getActivity(), mObjList);
        //上下拉刷新
        refreshAndLoadMore();
        forDetails();
        return view;
    }


    private void forDetails() {
        listview.setOnItemClickListener(((parent, view, position, id) -> {
            // Only state 2 entries react; the clicked entry's order user id goes to the record
            // screen as "Flag", with gen user type "1".
            if (mObjList.get(position).getState() == 2) {
                Intent intent = new Intent(getActivity(), Ipush_Record.class);
                intent.putExtra("Flag", mObjList.get(position).getOrderUserId());
                intent.putExtra("genUserType", "1");
                startActivity(intent);

            }
        }));
    }

    /**
     * 获取我的推广列表
     */
    private void getUserpromote(int L) {
        // Captured at send time; the response is used only if no refresh has bumped requestGen in
        // the meantime.
        final int gen = requestGen;
        baseGetData.getUserpromote(userid, "1", L, "10", "YOUR_SIGN_KEY", "http://webapi.sample-host.example/api/Generalize/GeneralizeToOrginList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status or a stale generation closes the response unread; network
                // failures are only printed, so the list stays unchanged either way.
                if (response.isSuccessful() && gen == requestGen) {
                    // string() reads the whole body and closes it.
                    String str = response.body().string();
                    if (str != null) {
                        parsedSerData(str);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * 解析结果并赋值
     *
     * @param str
     */
    private void parsedSerData(String str) {
        // Only a message equal to "成功" counts as success; any other result ends load-more like an
        // empty page.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(str, raw))) {
            MessageBean mMessageBean = gson.fromJson(str, MessageBean.class);
            List<MessageBean.Data> newItems = new ArrayList<>();
            for (int i = 0; i < mMessageBean.getData().size(); i++) {
                //推广类型不为2 且订单用户id不为"0"
                if ((mMessageBean.getData().get(i).getGenUserType() != 2) && !"0".equals(mMessageBean.getData().get(i).getOrderUserId())) {
                    // Collected on the background thread and added to the shared list in the
                    // runOnUiThread block below.
                    newItems.add(mMessageBean.getData().get(i));
                }
            }
            // A detached fragment has no activity, so the parsed entries are dropped.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // getView() is null after onDestroyView, when the bound views are gone.
                if (getView() == null) {
                    return;
                }
                mObjList.addAll(newItems);
                // Checks the entries returned for this page, not the accumulated list.
                if (!mMessageBean.getData().isEmpty()) {
                    // The first page attaches the adapter; later pages only notify it.
                    if (LoadPage == 1) {
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Advances even if every entry was filtered out: with page 2, load-more sets
                    // LoadPage to 3, and a response of 10 entries all of gen user type 2 still
                    // sets page to 3 while adding no rows.
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    // Disables further load-more once a page returns nothing.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });


        } else {//无数据
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (getView() == null) {
                    return;
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }

    /**
     * 上下拉刷新
     */
    private void refreshAndLoadMore() {
        // Refresh empties the list, bumps the generation before asking for page 1 so that request
        // carries the new value, and resets both counters.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            requestGen++;
            page = 1;
            LoadPage = 1;
            getUserpromote(1);
            // Closes the refresh indicator after 1500 ms whether or not the response has arrived.
            refreshLayout1.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            // Asks for the page after the last one that returned entries; page itself moves only
            // when that response arrives with entries.
            LoadPage = page + 1;
            getUserpromote(LoadPage);
            refreshLayout2.finishLoadMore(1500);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; pending callbacks then see getView() as null and skip their UI
        // work.
        unbinder.unbind();
    }
}
