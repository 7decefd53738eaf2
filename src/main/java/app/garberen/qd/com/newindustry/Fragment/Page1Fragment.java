/*
 * Shows the user's orders in one status, ten per page, with pull-to-refresh and load-more. getData
 * enqueues an OkHttp request. On a successful HTTP status, parsedData checks for the "成功" message
 * and then posts to the UI thread, where the page's items are appended and page advances to
 * LoadPage. ReceiptAdapter draws each order with its title, time and up to three relation tags.
 * Tapping a row or its button calls openDetails, which hands the item and FLAG to OrderDetails.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.OrderDetails;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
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
 * 我的需求，审核中: the user's orders from UserIndentList with status 1, ten per page. A row opens
 * OrderDetails. Page2Fragment shows status 2 the same way.
 */
public class Page1Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Package-private and non-final, so a subclass can change the status sent in the request and
     * the FLAG extra passed to OrderDetails.
     */
    int state = 1;
    String FLAG = "Audit";
    private int page = 1;
    /**
     * The page being requested, while page is the last one that returned items; load-more asks for
     * page + 1, and parsedData promotes LoadPage to page only when items come back.
     */
    private int LoadPage = 1;
    private ReceiptAdapter mAdapter = new ReceiptAdapter();
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private List<ReceptionBean.Data> mObjList = new ArrayList<>();
    private String UserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page3, container, false);
        unbinder = ButterKnife.bind(this, view);
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // Row taps and the row's button both go through openDetails, so both send the same item
        // and FLAG.
        listview.setOnItemClickListener((parent, v, position, id) -> openDetails(position));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The list is emptied before the new data arrives, so it is blank until page 1 is
            // parsed.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshlayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
        getData(page);
        return view;
    }

    private void openDetails(int position) {
        Intent intent = new Intent(getActivity(), OrderDetails.class);
        intent.putExtra("ListDetail", mObjList.get(position));
        intent.putExtra("FLAG", FLAG);
        startActivity(intent);
    }

    /**
     * The parameter hides the page field, so the number passed in is the one requested, not the
     * field's current value.
     */
    private void getData(final int page) {
        // The page size is sent as 10, along with the status from state, a constant "2" and a
        // fixed key string.
        baseGetData.JsongetData(UserId, page, 10, state, "2", "ORDERS_LIST_AUTH_PLACEHOLDER",
                "http://webapi.industry-api.example/api/Orders/UserIndentList"
        ).enqueue(new Callback() {
            // Failures are ignored; the refresh and load-more indicators still stop on their 1500
            // ms timeouts.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are dropped without a message, and the list stays as it was.
                if (response.isSuccessful()) {
                    parsedData(response.body().string());
                }
            }
        });
    }

    private void parsedData(String jsonData) {
        // This still runs on the OkHttp thread, so only the parsing happens here and every list
        // change is posted to the UI thread.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(jsonData, new TryResultObject())) && getActivity() != null) {
            ReceptionBean receptionBean = gson.fromJson(jsonData, ReceptionBean.class);
            getActivity().runOnUiThread(() -> {
                if (listview == null) {
                    return;
                }
                // Items are appended before the size check; an empty page adds nothing and only
                // ends load-more.
                mObjList.addAll(receptionBean.getData());
                if (receptionBean.getData().size() > 0) {
                    if (LoadPage == 1) {
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    page = LoadPage;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }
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
        public Object getItem(int position) {
            return mObjList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.recepit_layout, null);
            }
            TextView Title = convertView.findViewById(R.id.Title1);
            TextView Time = convertView.findViewById(R.id.Time1);
            Button button = convertView.findViewById(R.id.button1);
            // The three tag views are filled in order from RelationInfo. For example, two
            // relations show Tips1 and Tips11 and hide Tips111, and a null list hides all three.
            TextView[] tips = {convertView.findViewById(R.id.Tips1), convertView.findViewById(R.id.Tips11),
                    convertView.findViewById(R.id.Tips111)};
            ReceptionBean.Data data = mObjList.get(position);
            for (int i = 0; i < tips.length; i++) {
                // The check is made for every index, so a recycled row that had more tags loses
                // the extra ones.
                boolean has = data.getRelationInfo() != null && i < data.getRelationInfo().size();
                tips[i].setVisibility(has ? View.VISIBLE : View.GONE);
                if (has) {
                    tips[i].setText(data.getRelationInfo().get(i).getName());
                    tips[i].setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                }
            }
            // The title and time come only from the first OrderInfo entry; further entries are not
            // shown.
            if (data.getOrderInfo() != null && data.getOrderInfo().size() > 0) {
                String addTime = data.getOrderInfo().get(0).getAddTime();
                Title.setText(data.getOrderInfo().get(0).getTitle());
                Time.setText(getStrTime.getStrTime(addTime.substring(6, addTime.length() - 2)));
            }
            button.setText("查看");
            // The position is captured again on every getView call, so a recycled row's button
            // opens the item it is currently showing.
            button.setOnClickListener(v -> openDetails(position));
            return convertView;
        }
    }
}
