/*
 * Lists promotion records for the stored user, with pull-to-refresh and load-more. Each request is
 * an asynchronous OkHttp call for one page of ten rows; parsedSerData filters the returned rows,
 * then appends them on the UI thread to mObjList, which the adapter shows. page, LoadPage and
 * requestGen are the shared state: refresh clears the list and increments requestGen so replies to
 * earlier requests are dropped, while load-more asks for the page after the last one that returned
 * rows. Tapping a row whose state is 2 opens the record screen for that row's order user.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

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

public class SaleFragment extends Fragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * page is the last page that produced rows and LoadPage is the page being requested. For
     * example, with page 2 shown, load-more requests 3, and page becomes 3 only if that page
     * returns rows.
     */
    private int page = 1, LoadPage = 1;
    private String userid;
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * Each request captures this value, and a refresh increments it, so a reply to a request made
     * before the latest refresh is closed unread. Load-more leaves it unchanged.
     */
    private volatile int requestGen;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private TryResultObject raw = new TryResultObject();
    private Adapter_sale_push mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        userid = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // The first page is requested before the adapter exists; the adapter is attached to the
        // list only when a page-1 reply with rows arrives.
        getUserpromote(page);
        mAdapter = new Adapter_sale_push(getActivity(), mObjList);
        refreshAndLoadMore();
        forDetails();
        return view;
    }

    private void forDetails() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Only rows with state 2 react to a tap; the order user id is passed on as "Flag".
            if(mObjList.get(position).getState() == 2){
                Intent intent = new Intent(getActivity(), Ipush_Record.class);
                intent.putExtra("Flag", mObjList.get(position).getOrderUserId());
                intent.putExtra("genUserType", "2");
                startActivity(intent);
            }
        });
    }


    private void getUserpromote(int L) {
        // Example: page 1 is requested with the generation at 0, and the user refreshes
        // (generation 1) before the reply comes; the old reply then fails the check below and is
        // discarded.
        final int gen = requestGen;
        baseGetData.getUserpromote(userid, "3", L, "10", "YOUR_API_KEY", "http://webapi.app.example/api/Generalize/GeneralizeToOrginList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged; the list and the page counters stay as they
                // were.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && gen == requestGen) {
                    String str = response.body().string();
                    if (str != null) {
                        parsedSerData(str);
                    }
                } else {
                    // Closing releases the connection for unsuccessful or stale replies, whose
                    // bodies are never read.
                    response.close();
                }
            }
        });
    }

    private void parsedSerData(String str) {
        Activity activity = getActivity();
        // A reply that arrives after the fragment has left its activity is dropped.
        if (activity == null) return;
        String result = JsonUtil.tryParseJsonToObjectWithMessage(str, raw);
        // Only this exact parse result counts as success; any other result ends load-more as if no
        // more data existed.
        if ("成功".equals(result)) {
            MessageBean messageBean = gson.fromJson(str, MessageBean.class);
            List<MessageBean.Data> pageList = new ArrayList<>();
            for (int j = 0; j < messageBean.getData().size(); j++) {
                // Keeps rows whose genUserType is not 2 and whose orderUserId is not "0"; for
                // example, three rows with one of genUserType 2 add two rows.
                if (messageBean.getData().get(j).getGenUserType() != 2&&!"0".equals(messageBean.getData().get(j).getOrderUserId())) {
                    pageList.add(messageBean.getData().get(j));
                }
            }
            activity.runOnUiThread(() -> {
                // listview is null once onDestroyView has unbound the views, so a late reply
                // changes nothing.
                if (listview == null) return;
                mObjList.addAll(pageList);
                // This checks the rows returned for this page, not all loaded rows.
                if (!messageBean.getData().isEmpty()) {
                    // The adapter needs attaching only for the first page; later pages just notify
                    // the adapter that is already attached.
                    if (LoadPage == 1)
                        listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    // page advances even when every row of the page was filtered out, because the
                    // check above uses the unfiltered data.
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            activity.runOnUiThread(() -> {
                if (refreshLayout == null) return;
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before the request, so it stays empty while page 1 reloads.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            requestGen++;
            page = 1;
            LoadPage = 1;
            getUserpromote(1);
            // The refresh indicator closes after 1500 ms whether or not the reply has arrived;
            // load-more below does the same.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LoadPage = page + 1;
            getUserpromote(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in parsedSerData rely on.
        unbinder.unbind();
    }
}
