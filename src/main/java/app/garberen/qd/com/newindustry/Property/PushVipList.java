/*
 * Loads the user's records in pages of ten with the usual page/LoadPage refresh scheme. Each
 * record only carries a program id, so the screen fills its rows in two stages. Every row, when
 * bound, sends its own detail request and fills its views when that detail arrives on the UI
 * thread. A loading dialog that the user cannot cancel covers the screen until the first list
 * request finishes, whether it fails or succeeds. Tapping a filled row opens ProJectDetailActivity
 * with the detail's id and ManagePro 0.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class PushVipList extends BaseAppCompatActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    /**
     * orderSAdapter reads alist directly for both item count and binding.
     */
    private orderSAdapter Radapter;
    /**
     * page is the last page that returned items and LoadPage the page being fetched.
     */
    private int page = 1, LoadPage = 1;
    private List<PK_Bean.Data> alist = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private String Userid;
    private Gson gson = new Gson();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_vip_list);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // The dialog cannot be closed by the back key or an outside touch, so only the getData
        // callbacks dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        initview();
    }

    private void initview() {
        // Must be set before getData(1), since QueryRecords sends it.
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new orderSAdapter(alist);
        recyclerView.setAdapter(Radapter);
        getData(1);
        refreshAndLoadMore();
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            alist.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            // Refresh resets both counters to 1 and empties alist, so the adapter reports zero
            // rows until the new page arrives.
            LoadPage = page;
            getData(page);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page 只在加载成功后更新
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void getData(int page) {
        baseGetData.QueryRecords(Userid, page, 10, "https://webapi.portal-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Program").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Dismissal is posted to the UI thread because OkHttp callbacks run on a worker
                // thread.
                runOnUiThread(()->loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before the status check, so an unsuccessful response also closes the
                // dialog.
                runOnUiThread(()->loadingDialog.dismiss());
                if (response.isSuccessful()) {

                    String str = response.body().string();
                    parsedData(str);
                }
            }
        });
    }

    private void parsedData(String str) {
        // A result other than "false" from hasError leaves the list untouched.
        if ("false".equals(JsonUtil.hasError(str, raw))) {//判断是否请求成功
            PK_Bean bean = gson.fromJson(str, PK_Bean.class);
            // Non-empty pages are appended and advance page; an empty page only locks load-more.
            if (bean.getData().size() > 0){
                runOnUiThread(() -> {
                    alist.addAll(bean.getData());
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            }else{
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Binding does not fill views directly; it starts one detail request per row and lets
     * ForparsedData write into the holder.
     */
    private class orderSAdapter extends RecyclerView.Adapter<orderSAdapter.ViewHolder> {
        orderSAdapter(List<PK_Bean.Data> mObjList) {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_project_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The holder is not recycled for another position, so a detail response that arrives
            // late still writes into the row it was requested for.
            holder.setIsRecyclable(false);
            // 每个条目单独请求项目详情
            getList(alist.get(position).getProgramid(), holder);
        }

        @Override
        public int getItemCount() {
            // The count comes from the activity's alist, which parsedData updates on the UI
            // thread.
            return alist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            private RoundImageView image;
            private TextView tips, companyName, count, info;
            private LinearLayout GridViewOnClick;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);//项目标题
                GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);//条目点击区域
                tips = itemView.findViewById(R.id.tips);//项目所属行业
                companyName = itemView.findViewById(R.id.area);//所在地区
                count = itemView.findViewById(R.id.count);//浏览量
                image = itemView.findViewById(R.id.bitmap);//首图
                info = itemView.findViewById(R.id.info);//项目描述
            }
        }
    }

    /**
     * Fetches the detail for one program id and passes the holder through to the callback that
     * fills it.
     */
    private void getList(String id, orderSAdapter.ViewHolder holder) {
        baseGetData.ThreadServicerD(id, "ORDERS_DETAIL_KEY_PLACEHOLDER", "http://webapi.portal.example/api/Orders/orderDetail").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the OkHttp thread; the view updates are moved to the UI thread in
                // ForparsedData.
                String s = response.body().string();
                ForparsedData(s, holder);
            }
        });
    }

    private void ForparsedData(String s, orderSAdapter.ViewHolder holder) {
        // The whole parse runs on the UI thread because it writes straight into the holder's
        // views.
        runOnUiThread(() -> {
            // The row is filled only when the returned message equals "成功"; otherwise it keeps its
            // inflated defaults.
            if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(s, raw))) {//判断是否请求成功
                orderDetailBean bean = gson.fromJson(s, orderDetailBean.class);
                holder.title.setText(bean.getData().getTitle());
                // The industry label is the second related entry, so it needs at least two
                // entries; with one entry, tips is left unchanged.
                if (bean.getRelatedList() != null && bean.getRelatedList().size() > 1) {
                    holder.tips.setText(bean.getRelatedList().get(1).getName());
                }
                // The three region parts are joined with no separator.
                holder.companyName.setText(bean.getData().getShen() + bean.getData().getShi() + bean.getData().getQu());
                holder.count.setText("浏览量" + " :" + bean.getData().getHitsCount());
                // Other1 holds '&'-separated file names; only the first is loaded. For example,
                // "a.jpg&b.jpg" shows a.jpg.
                if (bean.getData().getOther1() != null && !"".equals(bean.getData().getOther1()))
                    ImageLoader.getInstance().displayImage("http://webapi.portal.example/Upload/Order/" + bean.getData().getOther1().split("&")[0], holder.image);
                holder.info.setText(bean.getData().getProjectDetail());
                // The click handler is attached only after the detail loads, so a row whose
                // request failed does not respond to taps.
                holder.GridViewOnClick.setOnClickListener(view -> {
                    Intent intent = new Intent(getApplicationContext(), ProJectDetailActivity.class);
                    // The id is turned into a string by concatenation before it is passed as the
                    // "Flag" extra.
                    intent.putExtra("Flag", "" + bean.getData().getId());//将数据传递到详情页面
                    intent.putExtra("ManagePro", 0);//传递不同的值获取详情的API也不一样
                    startActivity(intent);
                });
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
