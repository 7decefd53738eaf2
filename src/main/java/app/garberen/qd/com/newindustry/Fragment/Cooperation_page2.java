/*
 * Lists the user's cooperation consultation records, ten per page, with pull-to-refresh and
 * load-more. getData enqueues an OkHttp request for a page. On a "成功" result it parses the items
 * and, on the UI thread, appends them to two parallel lists: the full items, and the display
 * strings that the ArrayAdapter shows. The page field advances only when a requested page comes
 * back non-empty. A refresh also clears both lists once its first page arrives.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.SerDetails;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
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
 * 合作记录: the consultations on cooperation orders (OneType "1"), ten per page. A row opens
 * SerDetails.
 */
public class Cooperation_page2 extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.listview3)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept index-aligned with rows, so a tapped row's position selects the matching item to send
     * to SerDetails; both lists are only changed together on the UI thread.
     */
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    private List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private String UserId;
    /**
     * The last page that returned items. Load-more asks for page + 1; for example, after pages 1
     * and 2 have loaded, the next swipe requests 3.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_project_fragment3, container, false);
        unbinder = ButterKnife.bind(this, view);
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), SerDetails.class);
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("judged", "Record");
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Reset before the request so that a load-more started during the refresh counts from
            // page 1 again.
            page = 1;
            getData(1);
            // The indicator stops after a fixed 1500 ms whether or not the response has come back.
            layout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            getData(page + 1);
            layout.finishLoadMore(1500);
        });
        getData(1);
        return view;
    }

    private void getData(final int LoadPage) {
        // Arguments are the user, the page number, a page size of "10", OneType "1", a further
        // constant "4" and a fixed key string; the call is enqueued, so the response arrives on an
        // OkHttp thread.
        new BaseGetData().Ser1JsongetData(UserId, LoadPage, "10", "1", "4", "ORDERS_VERIFICATION_PLACEHOLDER",
                "http://api.platform.example/api/Orders/UserConsultList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // The response is dropped if the fragment is detached or the result message is
                // anything but "成功", so a failed page leaves the list and the page counter
                // unchanged.
                if (getActivity() == null || !"成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(body, new TryResultObject()))) {
                    return;
                }
                List<MessageBean.Data> data = new Gson().fromJson(body, MessageBean.class).getData();
                getActivity().runOnUiThread(() -> {
                    // Page 1 means a refresh or the first load, so the old rows are cleared only
                    // now, when the replacement data is ready.
                    if (LoadPage == 1) {
                        mObjList.clear();
                        rows.clear();
                    }
                    for (MessageBean.Data d : data) {
                        mObjList.add(d);
                        // The AddTime string loses its first 6 and last 2 characters before
                        // getStrTime formats it; for a 20-character value, characters 6 to 17 are
                        // passed. A string shorter than 8 characters would make substring throw.
                        rows.add(d.getTitle() + "  " + getStrTime.getStrTime(d.getAddTime().substring(6, d.getAddTime().length() - 2)));
                    }
                    // An empty page leaves page unchanged and tells the layout there is no more
                    // data, so further load-more swipes stop.
                    if (data.size() > 0) {
                        page = LoadPage;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
