/*
 * Shows the same kind of paged order list as Page3Fragment, but for the request whose fourth
 * argument is 5, and opens ReceiptEndDetails from a row's button. Here the first page is requested
 * in onCreateView; there is no reload on resume and no row-click listener. Responses are parsed on
 * an OkHttp thread, accepted only when JsonUtil returns the fixed success message, and appended to
 * mObjList on the UI thread. page and LoadPage track the last accepted page and the page in
 * flight, and the adapter chooses among three view types by relation count.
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

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReceiptEndDetails;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Page4Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page that brought rows; load-more requests page + 1.
     */
    private int page = 1;
    /**
     * Page most recently requested; when it is 1 the response attaches the adapter.
     */
    private int LoadPage = 1;
    private ReceiptAdapter mAdapter;
    private BaseGetData baseGetData;
    private Gson gson;
    private List<ReceptionBean.Data> mObjList;
    private String UserId;
    /**
     * Scratch object handed to JsonUtil on each response check.
     */
    private TryResultObject raw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page4, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initview must come first, since getData uses baseGetData and UserId, and the response
        // handler uses mObjList and mAdapter.
        initview();
        getData(page);
        refreshAndLoadMore();
        return view;
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing and notifying first keeps row positions valid while page 1 reloads.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // The indicator closes after 1500 ms whether or not the request has returned.
            refreshlayout.finishRefresh(1500);
        });

        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Trace: with page at 1, load-more asks for 2; page becomes 2 only if that page brings
            // rows, otherwise page 2 is asked for again next time.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    private void getData(final int page) {
        baseGetData.JsongetData(UserId, page, 10, 5, "2", "ORDERS_LIST_AUTH_PLACEHOLDER",
                "http://webapi.industry-api.example/api/Orders/UserIndentList"
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses without a success HTTP code are dropped like failures.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    parsedData(body);
                }
            }
        });
    }

    private void parsedData(String jsonData) {
        // Both the message check and the activity check must pass before Gson parses the body; if
        // the message check fails while an activity is present, load-more is closed instead.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(jsonData, raw)) && getActivity() != null) {
            ReceptionBean receptionBean = gson.fromJson(jsonData, ReceptionBean.class);
            getActivity().runOnUiThread(() -> {
                mObjList.addAll(receptionBean.getData());
                // This tests the page just received: a page that adds nothing ends load-more.
                if (receptionBean.getData().size() > 0) {
                    // The adapter is attached only for the first page; later pages just notify it.
                    if (LoadPage == 1)
                        listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else if (getActivity() != null) {
            // A failed message check also closes load-more, even on the first page.
            getActivity().runOnUiThread(() -> refreshLayout.finishLoadMoreWithNoMoreData());
        }
    }

    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        // Read once per view creation; every list request sends this id.
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound views when the view is destroyed.
        unbinder.unbind();
    }

    private class ReceiptAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            // There are three view types, keyed by relation count: 1 gives type 1, 2 gives type 2,
            // and anything else gives type 0. Rows reuse views only within the same type, so the
            // views hidden below never carry over to another type. Type 0 (no relations, or three
            // and more) empties its names, so a row with none never shows a reused row's names.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // The result must stay within 0 to 2 to match getViewTypeCount: one relation gives 1,
            // two give 2, and none or three give 0; getRelationInfo must not return null.
            ReceptionBean.Data data = mObjList.get(position);
            if (data.getRelationInfo().size() == 1) {
                return 1;
            } else if (data.getRelationInfo().size() == 2) {
                return 2;
            } else {
                return 0;
            }
        }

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
            ViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the root's layout parameters from the XML are
                // not applied.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.recepit_layout, null);
                viewHolder.Title = convertView.findViewById(R.id.Title1);
                viewHolder.Tips1 = convertView.findViewById(R.id.Tips1);
                viewHolder.Tips11 = convertView.findViewById(R.id.Tips11);
                viewHolder.Tips111 = convertView.findViewById(R.id.Tips111);
                viewHolder.Time = convertView.findViewById(R.id.Time1);
                viewHolder.Button = convertView.findViewById(R.id.button1);
                convertView.setTag(viewHolder);
            }

            ReceptionBean.Data data = mObjList.get(position);
            // The list has four entries for up to four relation names; further names are not shown.
            // The third and fourth share Tips111, so a fourth name replaces the third.
            List<TextView> titleList = new ArrayList<>();
            titleList.add(viewHolder.Tips1);
            titleList.add(viewHolder.Tips11);
            titleList.add(viewHolder.Tips111);
            titleList.add(viewHolder.Tips111);

            // Type 1 shows only Tips1, and type 2 shows Tips1 and Tips11; type 0 hides nothing but
            // empties all three, so its names never carry over from a reused row.
            switch (getItemViewType(position)) {
                case 0:
                    for (TextView tips : titleList) {
                        tips.setText("");
                        tips.setBackground(null);
                    }
                    break;
                case 1:
                    viewHolder.Tips11.setVisibility(View.GONE);
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
            }

            // With null order info, Title, Time and the names keep whatever the reused view last
            // showed.
            if (data.getOrderInfo() != null) {
                // Only the first order info entry is shown, so that list must not be empty.
                viewHolder.Title.setText(data.getOrderInfo().get(0).getTitle());
                // AddTime loses its first six and last two characters before getStrTime formats
                // it: a 21-character value keeps indices 6 to 18, and a value shorter than eight
                // characters makes substring throw.
                viewHolder.Time.setText(getStrTime.getStrTime(data.getOrderInfo().get(0).getAddTime().substring(6, data.getOrderInfo().get(0).getAddTime().length() - 2)));

                if (data.getRelationInfo().size() > 0) {
                    for (int i = 0; i < data.getRelationInfo().size() && i < titleList.size(); i++) {
                        titleList.get(i).setText(data.getRelationInfo().get(i).getName());
                        titleList.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }
            }

            viewHolder.Button.setText("查看");
            // The listener is replaced on every bind, so a reused button opens the row now at this
            // position.
            viewHolder.Button.setOnClickListener(v -> {
                Intent rerdDetails = new Intent(getActivity(), ReceiptEndDetails.class);
                // The cast selects putExtra's Serializable overload and fails at run time unless
                // the Data object is Serializable.
                rerdDetails.putExtra("ListDetail", (Serializable) mObjList.get(position));
                startActivity(rerdDetails);
            });

            return convertView;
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
