/*
 * Lists the orders the user published for one typeId, ten per page, with pull-to-refresh and
 * load-more. getData fetches a page on a new worker thread through a call that returns the JSON as
 * a String. On "成功" it appends the parsed items on the UI thread and advances page to LoadPage.
 * ReceiptAdapter renders each item, and its button opens ProJectDetailActivity only for project
 * orders. Subclasses reuse all of this by assigning typeId in their constructors.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理: the orders the user published under typeId ("114" projects), ten per page. A project
 * row opens ProJectDetailActivity. Product_1page and Cooperation_page1 list other typeIds.
 */
public class NewProjectFragment1 extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.listview3)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Package-private and non-final so that subclasses in this package can set it in their
     * constructors, which run before onCreateView issues the first request.
     */
    String typeId = "114";
    private BaseGetData baseGetData = new BaseGetData();
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    private ReceiptAdapter mAdapter = new ReceiptAdapter();
    private String UserId;
    /**
     * The last page that returned items; LoadPage is the page currently being requested. The UI
     * callback copies LoadPage into page only when that page comes back non-empty.
     */
    private int page = 1;
    private int LoadPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_project_fragment3, container, false);
        unbinder = ButterKnife.bind(this, view);
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // The list is emptied right away and refilled when page 1 arrives, so it shows as
            // blank while the refresh is in flight.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            LoadPage = 1;
            page = 1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // For example, with page 2 loaded, LoadPage becomes 3; if page 3 is empty, page stays
            // 2 and the footer shows that there is no more data.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout12.finishLoadMore(1500);
        });
        getData(page);
        return view;
    }

    private void getData(int tag) {
        // The network call returns its result directly, so it runs on a separate thread and its
        // result is posted back with runOnUiThread.
        new Thread(() -> {
            String jsonResult = baseGetData.AuditJsongetData(UserId, tag, "10", typeId, "ORDERS_LIST_KEY_PLACEHOLDER", "http://api.example/api/Orders/UserIndentList");
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // A null result or any message other than "成功" is treated the same as an empty page,
            // which ends load-more.
            if (jsonResult != null && "成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(jsonResult, new TryResultObject()))) {
                List<MessageBean.Data> pageList = new Gson().fromJson(jsonResult, MessageBean.class).getData();
                activity.runOnUiThread(() -> {
                    // listview is nulled by unbind, so this stops the update if the view was
                    // destroyed before the response arrived.
                    if (listview == null) {
                        return;
                    }
                    if (pageList.size() > 0) {
                        mObjList.addAll(pageList);
                        // The adapter is attached only when page 1 arrives; later pages only
                        // notify it.
                        if (LoadPage == 1) {
                            listview.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        page = LoadPage;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            } else {
                activity.runOnUiThread(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class ReceiptAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mObjList.size();
        }

        @Override
        public Object getItem(int i) {
            return mObjList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, so the title, time and click listener are set again every time to
            // match the current item.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.recepit_layout, null);
            }
            MessageBean.Data dataBean = mObjList.get(i);
            ((TextView) view.findViewById(R.id.Title1)).setText(dataBean.getTitle());
            String str = dataBean.getAddTime();
            ((TextView) view.findViewById(R.id.Time1)).setText(getStrTime.getStrTime(str.substring(6, str.length() - 2)));
            Button button = view.findViewById(R.id.button1);
            // The view button is shown only for typeId "114"; the other order types list their
            // rows without it.
            button.setVisibility("114".equals(typeId) ? View.VISIBLE : View.GONE);
            button.setText("查看");
            button.setOnClickListener(view1 -> {
                Intent intent = new Intent(getActivity(), ProJectDetailActivity.class);
                // The order id is sent as a string under "Flag", and "ManagePro" is set to the int
                // 2.
                intent.putExtra("Flag", String.valueOf(dataBean.getId()));
                intent.putExtra("ManagePro", 2);
                startActivity(intent);
            });
            return view;
        }
    }
}
