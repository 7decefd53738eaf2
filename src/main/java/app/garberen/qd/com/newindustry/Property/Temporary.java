/*
 * Shows a paged list of records of four kinds, loaded ten per page from a regional query, with
 * pull-to-refresh and load-more. mObjList is the adapter's backing list. Every response is parsed
 * on the UI thread, where it appends to that list and notifies the adapter. page holds the last
 * page that returned rows and LoadPage the page being asked for. requestGen is raised on each
 * refresh so that responses started earlier are dropped. The adapter picks the fields, image list
 * and detail screen from each record's CODE.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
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

public class Temporary extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Only touched on the main thread: parsedData runs from runOnUiThread, and refresh clears the
     * list from the refresh listener.
     */
    private List<PK_Bean.Data> mObjList;
    private BaseGetData baseGetData;
    private TryResultObject raw;
    private Gson gson;
    private JDAdapter Radapter;
    private LocalBroadcastManager broadcastManager;
    private LoadingDialog loadingDialog;
    private String Userid;
    /**
     * page advances to LoadPage only after a non-empty reply. For example, with page 2 a load-more
     * asks for 3, and if page 3 is empty page stays 2, so the next load-more asks for 3 again.
     */
    private int page = 1,LoadPage=1;
    /**
     * Each getData call captures this value, and its reply is parsed only if no refresh has
     * changed it since.
     */
    private int requestGen;

    /**
     * Created before onCreate, so the list exists before the adapter first asks for its count.
     */
    public Temporary() {
        mObjList = new ArrayList<>();
        baseGetData = new BaseGetData();
        raw = new TryResultObject();
        gson = new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary);
        ButterKnife.bind(this);
        initview();
        // The first page is fetched while the loading dialog from initview is showing; both the
        // success and failure callbacks dismiss it.
        getData(1);
        refreshAndLoadMore();
    }

    private void initview() {
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // The dialog cannot be cancelled by the user, so it stays until the first request
        // finishes.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new JDAdapter();
        recyclerView.setAdapter(Radapter);
    }

    private void refreshAndLoadMore() {
        // The generation is raised before the list is cleared, so a load-more reply still in
        // flight cannot append old rows to the new list. finishRefresh(1500) ends the spinner
        // after that delay whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestGen++;
            mObjList.clear();
            this.page = 1;
            LoadPage=1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned rows; page itself changes only in
            // parsedData.
            LoadPage=page+1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * The argument shadows the page field. Each call asks for ten rows of the given page with
     * fixed filter values.
     */
    private void getData(int page) {
        final int gen = requestGen;
        baseGetData.QueryQuyu(
                "",
                "1",
                page,
                10,
                "",
                "4",
                "https://webapi.sample-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTER"
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only closes the dialog; the list and page counters are left as
                // they were.
                runOnUiThread(()->loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissal is posted before parsing. parsedData is posted to the UI thread and
                // skipped if a refresh started after this request.
                runOnUiThread(()->loadingDialog.dismiss());
                String str = response.body().string();
                runOnUiThread(() -> {
                    // If a load-more starts at generation 0 and a refresh then raises it to 1, the
                    // old reply sees 0 != 1 and is dropped.
                    if (gen == requestGen) {
                        parsedData(str);
                    }
                });
            }
        });
    }

    private void parsedData(String raw) {
        // hasError returns "false" when the reply has no error; any other reply leaves the list
        // unchanged.
        String msg = JsonUtil.hasError(raw, this.raw);
        if ("false".equals(msg)) {
            PK_Bean pkBean = gson.fromJson(raw, PK_Bean.class);
            // Rows are appended, so page 1 after a refresh fills the cleared list and later pages
            // extend it.
            mObjList.addAll(pkBean.getData());

            // A non-empty page commits LoadPage as the current page. An empty page tells the
            // layout there is no more data and still notifies the adapter so a cleared list shows
            // as empty.
            if (pkBean.getData().size() > 0) {
                runOnUiThread(() -> {
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(()->{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });

            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds rows from the outer mObjList. The shared row layout hides its divider and add line and
     * always shows the type label.
     */
    public class JDAdapter extends RecyclerView.Adapter<JDAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.merchants_twolayout, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.addLine.setVisibility(View.GONE);
            viewHolder.division.setVisibility(View.GONE);
            viewHolder.type.setVisibility(View.VISIBLE);
            if (mObjList != null && mObjList.size() > 0) {
                PK_Bean.Data dt = mObjList.get(i);
                // A non-blank CODE picks which fields, image list and type label fill the row. A
                // non-blank code other than "1" to "4" matches no case here, and its click does
                // nothing.
                if (dt.getCODE() != null && !"".equals(dt.getCODE().trim())) {
                    viewHolder.tips.setMaxLines(2);
                    switch (dt.getCODE()) {
                        case "1":
                            /*区域产业*/
                            if (dt.getImageUrlList() != null && !"".equals(dt.getImageUrlList())) {
                                // Only the first URL of the comma-separated list is shown. The
                                // view's tag holds the URL it last loaded: a holder tagged "a.jpg"
                                // bound to "a.jpg,b.jpg" matches and reloads without the
                                // placeholder. A different URL shows the placeholder first, loads,
                                // and stores the new tag.
                                String url = dt.getImageUrlList().split(",")[0];
                                String tag = (String) viewHolder.bitmap.getTag();
                                if (tag != null && tag.equals(url)) {
                                    ImageLoader.getInstance().displayImage(tag, viewHolder.bitmap);
                                } else {
                                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                                    viewHolder.bitmap.setTag(url);
                                }
                            } else {
                                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            viewHolder.info.setText(dt.getAREANAME1());
                            viewHolder.tips.setText(dt.getINDUSTRIAL());
                            // Shows only the first ten characters of the apply time.
                            viewHolder.area.setText(dt.getAPPLYTIME().substring(0, 10));
                            viewHolder.type.setText("区域产业");
                            break;
                        case "2":
                            /*招商政策*/
                            if (dt.getImageUrlList4() != null && !"".equals(dt.getImageUrlList4())) {
                                String url = dt.getImageUrlList4().split(",")[0];
                                String tag = (String) viewHolder.bitmap.getTag();
                                if (tag != null && tag.equals(url)) {
                                    ImageLoader.getInstance().displayImage(tag, viewHolder.bitmap);
                                } else {
                                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                                    viewHolder.bitmap.setTag(url);
                                }
                            } else {
                                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            viewHolder.info.setText(dt.getINVESTMENTNAME());
                            viewHolder.tips.setText(dt.getPOLICYDETAIL());
                            viewHolder.area.setText(dt.getAPPLYTIME().substring(0, 10));
                            viewHolder.type.setText("招商政策");
                            break;
                        case "3":
                            /*土地资源*/
                            if (dt.getImageUrlList5() != null && !"".equals(dt.getImageUrlList5())) {
                                String url = dt.getImageUrlList5().split(",")[0];
                                String tag = (String) viewHolder.bitmap.getTag();
                                if (tag != null && tag.equals(url)) {
                                    ImageLoader.getInstance().displayImage(tag, viewHolder.bitmap);
                                } else {
                                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                                    viewHolder.bitmap.setTag(url);
                                }
                            } else {
                                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            viewHolder.info.setText(dt.getRESOURCESNAME());
                            viewHolder.tips.setText(dt.getRESOURCEDETAIL());
                            viewHolder.area.setText(dt.getAPPLYTIME().substring(0, 10));
                            viewHolder.type.setText("土地资源");
                            break;
                        case "4":
                            /*招商资源*/
                            if (dt.getImageUrlList6() != null && !"".equals(dt.getImageUrlList6())) {
                                String url = dt.getImageUrlList6().split(",")[0];
                                String tag = (String) viewHolder.bitmap.getTag();
                                if (tag != null && tag.equals(url)) {
                                    ImageLoader.getInstance().displayImage(tag, viewHolder.bitmap);
                                } else {
                                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                                    viewHolder.bitmap.setTag(url);
                                }
                            } else {
                                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            viewHolder.info.setText(dt.getRESOURCEZNAME());
                            viewHolder.tips.setText(dt.getRESOURCEDEZTAIL());
                            viewHolder.area.setText(dt.getAPPLYTIME().substring(0, 10));
                            viewHolder.type.setText("招商资源");
                            break;
                    }
                    // The code is read again when the row is tapped. Code "1" opens the first
                    // detail screen with flag 1, and codes "2" to "4" share the other screen; both
                    // receive the record under "list".
                    viewHolder.intoDetail.setOnClickListener(view -> {
                        switch (dt.getCODE()) {
                            case "1":
                                /*区域产业*/
                                Intent intent = new Intent(getApplicationContext(), MerchantsManageDetail.class);
                                intent.putExtra("list", dt);
                                intent.putExtra("flag", 1);
                                startActivity(intent);
                                break;
                            case "2":
                            case "3":
                            case "4":
                                Intent intent1 = new Intent(getApplicationContext(), MerchantsManageDetailOther.class);
                                intent1.putExtra("list", dt);
                                startActivity(intent1);
                                break;
                        }
                    });
                } else {
                    // A null or blank code gets a placeholder row. The click listener is cleared
                    // because this holder may be reused from a row that had one.
                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                    viewHolder.info.setText("");
                    viewHolder.tips.setText("");
                    viewHolder.area.setText("");
                    viewHolder.type.setText("无类型");
                    viewHolder.intoDetail.setOnClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mObjList.size();
        }

        /**
         * Looks up each row view once per holder, so binding does not search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            RoundImageView bitmap;
            TextView info;
            TextView tips;
            TextView area;
            TextView ispass;
            ImageView division;
            LinearLayout addLine;
            LinearLayout intoDetail;
            TextView type;

            ViewHolder(View view) {
                super(view);
                addLine = view.findViewById(R.id.addLine);
                intoDetail = view.findViewById(R.id.intoDetail);
                division = view.findViewById(R.id.division);
                bitmap = view.findViewById(R.id.bitmap);
                info = view.findViewById(R.id.info);
                tips = view.findViewById(R.id.tips);
                area = view.findViewById(R.id.area);
                ispass = view.findViewById(R.id.Ispass);
                type = view.findViewById(R.id.type);
            }
        }
    }

}
