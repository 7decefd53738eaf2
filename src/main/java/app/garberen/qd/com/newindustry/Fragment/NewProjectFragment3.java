/*
 * Shows a paged, pull-to-refresh list of records fetched for the stored user id. onCreateView
 * binds the views, builds the helpers in initview, requests page 1, and then installs the refresh
 * and load-more listeners. getData runs the request on a background thread and hands the JSON to
 * the UI thread. There parsedData appends each batch to mObjList, which ReceiptAdapter reads
 * directly. The page and LoadPage fields track paging; refresh clears the list and resets both to
 * 1.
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

public class NewProjectFragment3 extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.listview3)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseGetData baseGetData;
    /**
     * One result holder, reused by the JSON check on every response.
     */
    private TryResultObject raw;
    /**
     * Backing list shared with ReceiptAdapter. parsedData appends to it and the refresh listener
     * clears it, so each change must be followed by notifyDataSetChanged.
     */
    private List<MessageBean.Data> mObjList;
    private ReceiptAdapter mAdapter;
    private String UserId;
    /**
     * The last page whose response returned rows. Load-more always asks for the page
     * after this one.
     */
    private int page = 1;
    /**
     * Page number of the latest request. parsedData treats 1 as a first page and attaches the
     * adapter only then; the initial load also runs with this value at 1.
     */
    private int LoadPage = 1;
    private Gson gson;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_project_fragment3, container, false);
        // Binding must precede refreshAndLoadMore, which uses refreshLayout. initview must precede
        // getData, which needs baseGetData and UserId.
        unbinder = ButterKnife.bind(this, view);
        initview();
        getData(page);
        refreshAndLoadMore();
        return view;
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Clearing and notifying before the refetch keeps the list from showing stale rows.
            // Resetting both counters makes parsedData treat the reply as a first page.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            LoadPage = 1;
            page = 1;
            getData(1);
            // Ends the spinner after 1500 ms whether or not the request has finished.
            refreshLayout1.finishRefresh(1500);
        });
        /**
         * 加载
         */
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Example: after pages 1–3 returned rows, page is 3 and this asks for 4. If page 4
            // comes back empty, page stays 3, so a later pull asks for 4 again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout12.finishLoadMore(1500);
        });
    }

    /**
     * 请求数据
     *
     * @param tag
     */
    private void getData(int tag) {
        // The network call runs off the UI thread. Its result is only delivered when it is
        // non-null and the fragment still has an activity; a null result is dropped silently.
        new Thread(() -> {
            String jsonResult = baseGetData.AuditJsongetData(UserId, tag, "10", "114", "ORDERS_LIST_KEY_PLACEHOLDER", "http://api.example/api/Orders/UserOrdersList");
            Activity activity = getActivity();
            if (jsonResult != null && activity != null) {
                activity.runOnUiThread(() -> {
                    // Skips parsing once the bound list view has been cleared by unbinding.
                    if (listview != null) {
                        parsedData(jsonResult);
                    }
                });
            }
        }).start();

    }

    /**
     * Called on the UI thread. A reply counts as successful only when the parse helper returns the
     * message "成功". Any other outcome marks load-more as having no more data.
     */
    private void parsedData(String jsonResult) {
        String s = JsonUtil.tryParseJsonToObjectWithMessage(jsonResult, raw);
        if ("成功".equals(s)) {
            MessageBean messageBean = gson.fromJson(jsonResult, MessageBean.class);
            List<MessageBean.Data> batch = messageBean.getData();
            // The batch is appended before the UI runnable. Because this already runs on the UI
            // thread, runOnUiThread executes the block immediately.
            mObjList.addAll(batch);
            getActivity().runOnUiThread(() -> {
                if (batch.size() > 0) {
                    // Only a first page attaches the adapter; later pages reuse it and just
                    // notify.
                    if (LoadPage == 1) {
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Reached only when the new batch is non-empty.
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    // An empty batch leaves page unchanged and stops further load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });

        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        // Reads the id stored under "userId"; it is sent with every page request.
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Renders mObjList directly, so its counts and rows always reflect that shared list.
     */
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
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder in the tag, which avoids repeating the
            // findViewById lookups.
            if (view != null) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.recepit_layout, null);
                viewHolder.Title = view.findViewById(R.id.Title1);
                viewHolder.Tips1 = view.findViewById(R.id.Tips1);
                viewHolder.Tips11 = view.findViewById(R.id.Tips11);
                viewHolder.Tips111 = view.findViewById(R.id.Tips111);
                viewHolder.Time = view.findViewById(R.id.Time1);
                viewHolder.Button = view.findViewById(R.id.button1);
                view.setTag(viewHolder);
            }
            MessageBean.Data dataBean = mObjList.get(i);
            if (dataBean != null) {
                viewHolder.Title.setText(dataBean.getTitle());
                String str = dataBean.getAddTime();
                // Drops the first 6 and last 2 characters of the stored time before formatting.
                // For example, a 20-character value passes characters 6 through 17 to getStrTime.
                String time = getStrTime.getStrTime(str.substring(6, str.length() - 2));
                viewHolder.Time.setText(time);
                // Other2 "4" and "5" select the two docking labels; any other value shows the
                // literal text "default". Tips11 and Tips111 are never filled here.
                switch (dataBean.getOther2()) {
                    case "4":
                        viewHolder.Tips1.setText("对接类型：落地对接");
                        break;
                    case "5":
                        viewHolder.Tips1.setText("对接类型：融资对接");
                        break;
                    default:
                        viewHolder.Tips1.setText("default");
                        break;
                }
            }
            viewHolder.Button.setText("查看");
            // The listener is rebound on every getView, so a recycled row opens its current item.
            // It passes the item's order id as "Flag" and 2 as "ManagePro".
            viewHolder.Button.setOnClickListener(view1 -> {
                Intent intent = new Intent(getActivity(), ProJectDetailActivity.class);
                intent.putExtra("Flag", dataBean.getOrderId());
                intent.putExtra("ManagePro", 2);
                startActivity(intent);
            });
            return view;
        }

        private class ViewHolder {
            private TextView Title;
            private TextView Tips1;
            private TextView Tips11;
            private TextView Tips111;
            private TextView Time;
            private Button Button;
        }

    }

}
