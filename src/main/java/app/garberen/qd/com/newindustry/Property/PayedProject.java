/*
 * Shows the current user's paid orders as a paged list with pull-to-refresh and load-more, then
 * fills each row with a second per-project detail request. initview reads the user id, attaches
 * RecyclerAdapter and loads page 1. getData sends the page query, and parsedData appends the rows
 * to PayList on the UI thread and records the page. Each bound row asks for its project's order
 * detail, and parsed2Data fills the holder only if that holder still shows the same project.
 * PayList, page and LoadPage are shared by the listeners and the network callbacks.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class PayedProject extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Read once in initview and sent as the user argument of every page query, so it must be set
     * before the first getData call.
     */
    private String USERID;
    /**
     * page is the last page whose rows were appended; LoadPage is the page a load-more asked for.
     * A load-more that returns no rows leaves page unchanged, so the next pull asks for the same
     * page number again.
     */
    private int page =1, LoadPage=1;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Rows in arrival order, one per PK_Bean.Data, accumulated across pages and emptied only by
     * pull-to-refresh.
     */
    private List<PK_Bean.Data> PayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_project);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new RecyclerAdapter();
        recyclerView.setAdapter(Radapter);

        // The only automatic load; refreshAndLoadMore just registers listeners, so later pages
        // come only from gestures.
        getData(1);
        refreshAndLoadMore();
    }

    private RecyclerAdapter Radapter;

    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_project_layout
                    , viewGroup, false);

            return new RecyclerHolder(view);
        }

        /**
         * Stores the project id on the holder before the request goes out, so a reply can be
         * matched to the row it was meant for. Every bind, including rebinding while scrolling,
         * sends a fresh detail request.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            ((RecyclerHolder) viewHolder).boundId = PayList.get(i).getPROJECTID();
            getmObjList(PayList.get(i).getPROJECTID(), viewHolder);

        }


        @Override
        public int getItemCount() {
            return PayList.size();
        }

        /**
         * Failures are ignored, so the row keeps whatever it showed before. The body is read on
         * the OkHttp thread, and parsing happens in parsed2Data.
         */
        private void getmObjList(String id, final RecyclerView.ViewHolder viewHolder) {
            baseGetData.ThreadServicerD(id, "ORDER_SECRET_PLACEHOLDER",
                    "http://api.industry.example/api/Orders/orderDetail")
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String mStr = response.body().string();
                            parsed2Data(mStr, viewHolder, id);
                        }
                    });

        }

        class RecyclerHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private TextView tips;
            private RoundImageView image;
            private TextView count;
            private TextView companyName;
            private TextView info;
            private LinearLayout GridViewOnClick ; //启动详情
            /**
             * Id of the project this holder currently shows, overwritten on each bind and compared
             * with the id each reply carries.
             */
            private String boundId;

            public RecyclerHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                tips = itemView.findViewById(R.id.tips);
                image = itemView.findViewById(R.id.bitmap);
                count = itemView.findViewById(R.id.count);
                companyName = itemView.findViewById(R.id.area);
                info = itemView.findViewById(R.id.info);
                GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);

            }
        }

        /**
         * Called from the OkHttp callback thread, so the parsing and all view work are posted to
         * the UI thread. The reply is dropped there when the holder has since been bound to
         * another project than id.
         */
        private void parsed2Data(final String jsond, final RecyclerView.ViewHolder viewHolder, final String id) {
            runOnUiThread(() -> {
                if (!id.equals(((RecyclerHolder) viewHolder).boundId)) {
                    return;
                }
                orderDetailBean oB;
                try {
                    oB = gson.fromJson(jsond, orderDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A reply without data leaves the row as it was, including any text from an
                // earlier project.
                if (oB == null || oB.getData() == null) {
                    return;
                }
                RecyclerHolder m = ((RecyclerHolder) viewHolder);
                m.title.setText(oB.getData().getTitle());
                // Takes the second related entry, index 1. With zero or one entries the tips text
                // is cleared rather than left stale.
                if (oB.getRelatedList()!=null&&oB.getRelatedList().size()>1) {
                    m.tips.setText(oB.getRelatedList().get(1).getName());
                } else {
                    m.tips.setText("");
                }
                // getShen, getShi and getQu are joined with no separator between them.
                m.companyName.setText(oB.getData().getShen()
                        + oB.getData().getShi() + oB.getData().getQu());
                m.count.setText("浏览量 :" + oB.getData().getHitsCount());
                // The image tag holds the raw getOther1 string, so a rebind with the same value
                // does not reload the image. Only the part before the first '&' forms the file
                // name: "a.jpg&b.jpg" loads "a.jpg". A null or empty value clears both the image
                // and the tag.
                if (oB.getData().getOther1() != null && ! "".equals(oB.getData().getOther1()) && ! oB.getData().getOther1().equals(m.image.getTag())) {
                    String url = "http://api.industry.example/Upload/Order/" + oB.getData().getOther1().split("&")[0];
                    ImageLoader.getInstance().displayImage(url, m.image);
                    m.image.setTag(oB.getData().getOther1());
                } else if (oB.getData().getOther1() == null || "".equals(oB.getData().getOther1())) {
                    m.image.setImageDrawable(null);
                    m.image.setTag(null);
                }
                m.info.setText(oB.getData().getProjectDetail());

                // Replaced on every successful reply, so a click opens the project last filled
                // into this row, passing its id as a string under "Flag" and 2 under "ManagePro".
                m.GridViewOnClick.setOnClickListener(m1 -> {
                    Intent intent = new Intent(getApplicationContext(),ProJectDetailActivity.class);
                    intent.putExtra("Flag",""+oB.getData().getId());
                    intent.putExtra("ManagePro",2);
                    startActivity(intent);
                });

            });

        }

    }

    /**
     * Refresh empties the list at once, resets both counters to 1 and asks for page 1. The spinner
     * stops after 1500 ms whether or not the reply has arrived.
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> { //下拉刷新
            PayList.clear();
            Radapter.notifyDataSetChanged();
            LoadPage = page = 1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {  //上拉加载更多
            // Asks for the page after the last one committed: with page 2 this requests 3, and
            // page only becomes 3 if rows come back.
            LoadPage =page+1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });

    }

    /**
     * Requests ten rows for the given page. The field LoadPage, not this parameter, is what
     * parsedData later copies into page.
     */
    private void getData(final int LoadPage) {

        baseGetData.QueryPayOrder(USERID, "",
                LoadPage,10,"https://api.industry-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PAYORDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-success status closes the body without parsing, so the list and
                        // both counters stay as they were.
                        if (response.isSuccessful()) {
                            String mStr = response.body().string();
                            parsedData(mStr);
                        } else {
                            response.close();
                        }
                    }});

    }

    /**
     * Parsing runs on the callback thread, and all list and adapter changes are posted to the UI
     * thread. An empty page, a parse error or a missing data list all end load-more with
     * finishLoadMoreWithNoMoreData, which stops further load-more requests.
     */
    private void parsedData(String jsonData) {
        try {
            PK_Bean bean = gson.fromJson(jsonData, PK_Bean.class);
            if (bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    PayList.addAll(bean.getData());
                    // After a refresh LoadPage is 1, so page returns to 1. After a load-more it
                    // becomes the page just received.
                    page = LoadPage; //  刷新成功后 再重新赋值当前页数

                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        } catch (Exception c) {
            c.printStackTrace();
            runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
            });

        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
