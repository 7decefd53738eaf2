/*
 * Shows a pull-to-refresh, load-more list of industry base records fetched page by page from a web
 * service. onCreate binds views with ButterKnife, sets up the RecyclerView and adapter, requests
 * page 1 and then installs the refresh and load-more listeners. getData enqueues an OkHttp call
 * whose response body goes to parsedData off the main thread. parsedData checks it with JsonUtil,
 * parses it with Gson and posts to the UI thread to append rows to mObjList and notify the inner
 * adapter. The adapter reads mObjList directly, so the list is only changed on the UI thread.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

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

public class NewMainA_List extends BaseActivity {

    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inner adapter that renders mObjList; it holds no data of its own.
     */
    private JDAdapter Radapter;
    /**
     * Rows shown so far; refresh clears it and each non-empty response appends to it, so pages
     * build up in the order they arrive.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private String Userid;
    private Gson gson = new Gson();
    /**
     * page is the last page number that returned rows; LoadPage is the page being requested, and
     * it is copied into page only when its response is non-empty.
     */
    private int page = 1;
    private int LoadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main_a__list);
        ButterKnife.bind(this);
        initview();
        getData(1);
        refreshAndLoadMore();
    }

    private void refreshAndLoadMore(){
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing before the request makes the refreshed page 1 replace the old rows rather
            // than join them.
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            // Ends the refresh animation after 1500 ms whether or not the response has arrived.
            refreshlayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Example: after page 1 has loaded, this requests page 2; if page 2 comes back empty,
            // page stays 1 and the layout is marked as having no more data.
            LoadPage = page+1;
            getData(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });
    }

    private void initview() {
        LinearLayoutManager Rlayout = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(Rlayout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new JDAdapter();
        recyclerView.setAdapter(Radapter);
    }

    private void getData(int pagenumber) {
        String url = "https://webapi.industry-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_INDUSTRYBASEByUSERID";
        // Asks for pagenumber with 10 rows per page; the other arguments are passed as fixed
        // values.
        Call call = baseGetData.QueryIndustryBase("", "1", pagenumber, 10, "", "", "", "", url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure callback runs off the main thread, so the toast is posted to it; the
                // list and paging state are left as they were.
                runOnUiThread(() -> Toast.makeText(NewMainA_List.this, "获取数据失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread; the body is read whole into a string and parsed
                // here, and only the UI updates are posted to the main thread.
                String json = response.body().string();
                parsedData(json);
            }
        });
    }

    private void parsedData(String str){
        // Only a "false" result from JsonUtil.hasError leads to parsing; any other value drops the
        // response without feedback.
        String error = JsonUtil.hasError(str, raw);
        if ("false".equals(error)) {
            PK_Bean pk_bean = gson.fromJson(str,PK_Bean.class);
            if ((pk_bean.getData()).size()>0) {
                runOnUiThread(() -> {
                    mObjList.addAll(pk_bean.getData());
                    // Committing LoadPage only after rows arrive keeps page pointing at the last
                    // page that had data.
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    // An empty page marks the layout as having no more data; notify still runs to
                    // redraw the current rows.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    @OnClick({R.id.back, R.id.share, R.id.ed_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                break;
            case R.id.ed_search:
                break;
        }
    }

    /**
     * 遍历这个Adapter集合的对象
     **/
    public class JDAdapter extends RecyclerView.Adapter<JDAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.merchants_twolayout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder( ViewHolder viewHolder, final int position) {

            // These three views belong to the shared row layout and are hidden on every bind, so a
            // recycled holder never keeps them visible.
            viewHolder.addLine.setVisibility(View.GONE);
            viewHolder.division.setVisibility(View.GONE);
            viewHolder.type.setVisibility(View.GONE);
            if (mObjList == null || mObjList.size() <= 0) {
            } else {
                PK_Bean.Data object = mObjList.get(position);
                // ImageUrlList is a comma-separated string and only its first entry is loaded,
                // e.g. "a.jpg,b.jpg" shows a.jpg; an empty string shows the no_message image
                // instead.
                if (!"".equals(object.getImageUrlList())) {
                    String[] strings=object.getImageUrlList().split(",");
                    String strimg;
                    strimg=strings[0];
                    ImageLoader.getInstance().displayImage(strimg, viewHolder.bitmap);
                } else {
                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                }
                viewHolder.info.setText(object.getINDUSTRYBASENAME());
                viewHolder.tips.setText(object.getINDUSTRYBASEDETAIL());
                String times=object.getCREATETIME();
                // Keeps the first ten characters of CREATETIME for the area text; a shorter value
                // would throw StringIndexOutOfBoundsException.
                times=times.substring(0,10);
                viewHolder.area.setText(times);
                // The listener captures this row's object, so a click opens JDbaseDetail with that
                // record as the "list" extra and flag 2.
                viewHolder.intoDetail.setOnClickListener(view -> {
                    Intent intent = new Intent(getApplicationContext(), JDbaseDetail.class);
                    intent.putExtra("list",object);
                    intent.putExtra("flag",2);
                    startActivity(intent);
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count follows mObjList directly, so every change to the list has to be followed
            // by a notify call on the UI thread.
            return mObjList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout addLine;
            LinearLayout intoDetail;
            ImageView division;
            RoundImageView bitmap;
            TextView info;
            TextView tips;
            TextView area;
            TextView ispass;
            TextView type;
            // 一个具有自定义条目的样式
            ViewHolder(View itemView) {
                super(itemView);
                addLine=itemView.findViewById(R.id.addLine);
                intoDetail=itemView.findViewById(R.id.intoDetail);
                division=itemView.findViewById(R.id.division);
                bitmap=itemView.findViewById(R.id.bitmap);
                info=itemView.findViewById(R.id.info);
                tips=itemView.findViewById(R.id.tips);
                area=itemView.findViewById(R.id.area);
                ispass=itemView.findViewById(R.id.Ispass);
                type=itemView.findViewById(R.id.type);

            }
        }
    }

}
