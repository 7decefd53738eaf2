/*
 * Shows a paged, pull-to-refresh list of the user's orders. getData fetches one page of 10 rows,
 * parsedData appends them to alist on the UI thread, and the adapter draws its rows from alist.
 * Each bound row then requests its own detail record through getList, and ForparsedData fills the
 * row and sets a click handler that opens Orders_pro1_details with that record. page holds the
 * last page that returned rows and LoadPage the page being requested, so a load-more that returns
 * nothing leaves page unchanged.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Orders_pro1_details;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class Orders_pro1 extends Fragment {



    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private orderSAdapter Radapter;
    private String Userid;
    private LoadingDialog loadingDialog;
    private TryResultObject raw = new TryResultObject();
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Last page number that returned rows; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page number of the request in flight; copied into page only when that request returns at
     * least one row.
     */
    private int LoadPage = 1;
    /**
     * Rows shown by the adapter; appended by parsedData and cleared by pull-to-refresh, both on
     * the UI thread.
     */
    private List<PK_Bean.Data> alist = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_pro1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shown before the first request and dismissed by getData's callbacks while the fragment
        // still has an activity, on failure, on an error status or after parsing.
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//不允许点击返回键隐藏loadingDialog
        loadingDialog.setCanceledOnTouchOutside(false);//不允许点击外部关闭loadingDialog
        loadingDialog.show();//显示加载页
        // initview must run before getData(1) because the request sends Userid and the reply
        // notifies Radapter.
        initview();
        getData(1);
        refreshAndLoadMore();
        return view;
    }

    private void initview() {

        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new orderSAdapter(alist);
        recyclerView.setAdapter(Radapter);

    }
    private void getData(int L) {
        // Sends Userid, two empty strings, the page number L and a page size of 10.
        baseGetData.QueryProJectInfo(Userid, "", "", L, 10, "https://webapi-cn.provider.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_ORDER").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() != null) getActivity().runOnUiThread(() -> loadingDialog.dismiss());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    // A reply that comes after the screen has closed finds no activity to post to.
                    if (getActivity() == null) return;
                    // parsedData runs on the callback thread and posts its own list changes to the
                    // UI thread.
                    parsedData(s);
                    getActivity().runOnUiThread(() -> loadingDialog.dismiss());
                }else if (getActivity() != null) {
                    getActivity().runOnUiThread(() ->  loadingDialog.dismiss());
                }
            }
        });
    }
    private void parsedData(String result) {
        // hasError returns the string "false" when the reply reports no error; any other value
        // drops the reply without changing the list.
        String type = JsonUtil.hasError(result, raw);
        if ("false".equals(type)) {
            PK_Bean record = gson.fromJson(result, PK_Bean.class);
            // An empty page means nothing lies past the last loaded page, so the footer switches
            // to its no-more-data state and page is not synced.
            if (record.getData().size() > 0) {
                getActivity().runOnUiThread(() -> {
                    // Rows are appended, which is why refresh must clear alist before asking for
                    // page 1 again.
                    alist.addAll(record.getData());
                    page = LoadPage;      //如果返回有数据，就说明该页码可以加载，则同步页码
                    Radapter.notifyDataSetChanged();
                });
            } else {
                //如果没有加载出更多数据则提示没有更多数据
                getActivity().runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //下拉刷新，上拉加载
    private void refreshAndLoadMore() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the list and resets both counters before asking for page 1, so the refreshed
            // list starts from its first page.
            alist.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // Ends the refresh animation after 1500 ms, whether or not the reply has arrived by
            // then.
            refreshLayout.finishRefresh(1500);
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With page at 2, LoadPage becomes 3; if page 3 comes back empty, page stays 2 and the
            // next load-more asks for 3 again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }
    /**
     * Fetches the detail record for one row and hands it, with the holder and id, to
     * ForparsedData; a failed request leaves the row as it was.
     */
    private void getList(String id,orderSAdapter.ViewHolder viewHolder) {
          baseGetData.ThreadServicerD(id, "ORDERS_KEY_PLACEHOLDER","http://webapi.provider.example/api/Orders/orderDetail").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    ForparsedData(s,viewHolder,id);
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    private void  ForparsedData(final String data,orderSAdapter.ViewHolder viewHolder,String id) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The row is filled only when the message field equals "成功" and the holder still
            // shows the row that asked (a recycled holder is rebound with another projectId).
            if (Objects.equals(id, viewHolder.itemView.getTag()) && "成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(data, raw))) {
                    orderDetailBean record = gson.fromJson(data, orderDetailBean.class);
                    viewHolder.title.setText(record.getData().getTitle());
                    // The tips label shows the second related entry, so it is set only when at
                    // least two exist; otherwise it keeps what the holder last showed.
                    if (record.getRelatedList() != null&&record.getRelatedList().size()>1){
                        viewHolder.tips.setText(record.getRelatedList().get(1).getName());
                    }
                    // The three location fields are joined with no separator.
                    viewHolder.companyName.setText(record.getData().getShen()+record.getData().getShi()+record.getData().getQu());
                    viewHolder.count.setText("浏览量 :"+record.getData().getHitsCount());
                    if(record.getData().getOther1()!=null&&!"".equals(record.getData().getOther1())) {
                        // Other1 holds image names joined by "&"; only the first is shown here, so
                        // "a.jpg&b.jpg" shows a.jpg.
                        ImageLoader.getInstance().displayImage("http://webapi.provider.example/Upload/Order/"+record.getData().getOther1().split("&")[0],viewHolder.image);
                      }
                    viewHolder.info.setText(record.getData().getProjectDetail());

                // The click handler is replaced on each matching reply, so a recycled holder opens
                // the record it last displayed; the record travels as the "data" extra.
                viewHolder.GridViewOnClick.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(),Orders_pro1_details.class);
                    intent.putExtra("data",record);
                    startActivity(intent);
                });

            }
        });
    }

    /**
     * Reads its rows from the fragment's alist field for both the count and the bound projectId.
     */
    private class orderSAdapter extends RecyclerView.Adapter<orderSAdapter.ViewHolder> {

        orderSAdapter(List<PK_Bean.Data> mObjList) {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_project_layout, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int pos) {
            // Each bind starts a detail request for that row's projectId. The row's text, image
            // and click handler are set only when that request returns, and only if the holder
            // is still tagged with that projectId.
            viewHolder.itemView.setTag(alist.get(pos).getProjectId());
            getList(alist.get(pos).getProjectId(), viewHolder);

        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Caches the row's child views; the location text goes to the view with id area and the
         * image to the view with id bitmap.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            private LinearLayout GridViewOnClick;
            private TextView tips, companyName,count,info;
            private RoundImageView image;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
                tips = itemView.findViewById(R.id.tips);
                companyName = itemView.findViewById(R.id.area);
                count = itemView.findViewById(R.id.count);
                image = itemView.findViewById(R.id.bitmap);
                info = itemView.findViewById(R.id.info);
            }
        }
    }
}
