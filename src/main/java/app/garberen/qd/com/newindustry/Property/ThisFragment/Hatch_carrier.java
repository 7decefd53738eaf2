/*
 * Shows a paged, pull-to-refresh list of hatch records loaded from a web endpoint, with one
 * RecyclerView row per record that opens HatchManageDetail when tapped. onCreateView binds the
 * views, builds the adapter over mObjList, requests page 1 and then wires the refresh and
 * load-more listeners. Each request runs asynchronously through OkHttp. parsedData checks the
 * JSON, decodes it with Gson and posts the list change and the page bookkeeping to the UI thread.
 * The fields page and LoadPage hold the last page that returned rows and the page most recently
 * requested, and a refresh resets both to 1.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.HatchManageDetail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class Hatch_carrier extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Backing list shared with HatchAdapter, which reads this field directly. It is changed only
     * on the UI thread, by the refresh listener or inside the runOnUiThread posts in parsedData,
     * so adapter notifications stay in step with its contents.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<PK_Bean.Data>();
    private HatchAdapter Radapter;
    private LocalBroadcastManager broadcastManager;
    @BindView(R.id.visText)
    RelativeLayout visText;

    private String Userid;

    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Last page number whose request returned at least one row. Load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page number of the latest request. It is copied into page only after that request returns
     * rows, so an empty page leaves page unchanged.
     */
    private int LoadPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_hatch_carrier, container, false);
        // Binding must come first because initview and the listeners use recyclerView and
        // refreshLayout.
        unbinder = ButterKnife.bind(this, rootview);
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        initview();
        // Issued after initview because the response handler calls Radapter.notifyDataSetChanged.
        getData(1);
        refreshAndLoadMore();
        return rootview;
    }



    private void refreshAndLoadMore() {
        // Refresh empties the list at once, resets both counters and refetches page 1.
        // finishRefresh(1500) closes the header after a fixed 1.5 s, whenever the response
        // actually arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after pages 1 and 2 returned rows, page is 2, so this requests page 3. page
            // becomes 3 only if that response has rows.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the page field and holds the page to fetch, not the last loaded one.
     */
    private void getData(int page) {
        String url = "https://webapi.industry-service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_HATCHDETAIL";
        // The call is enqueued, so both callbacks run on an OkHttp worker thread, not on the UI
        // thread.
        baseGetData.QueryFuhua("", "1", page, 10, "", "2", url)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() consumes the body once. The same text then feeds both the log
                        // line and the parser.
                        String data = response.body().string();
                        Log.i("Check", "Error=" + JsonUtil.Error(data, raw));
                        parsedData(data);
                    }
                });
    }

    /**
     * Runs on the OkHttp worker thread, so every list or view change below is posted to the UI
     * thread. Only a response whose JsonUtil.hasError result is the string "false" is decoded. Any
     * other result is dropped, and the list stays as it was.
     */
    private void parsedData(String data) {
        String er = JsonUtil.hasError(data, raw);
        if ("false".equals(er)) {
            PK_Bean bean = gson.fromJson(data, PK_Bean.class);
            // Rows are appended inside the UI-thread post, just before notifyDataSetChanged.
            if (bean.getData().size() > 0) {  //有刷新，确定当前页数
                // getActivity() is null once the fragment is detached. The post is then skipped,
                // and the rows are not appended.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        mObjList.addAll(bean.getData());
                        // Marks the requested page as loaded. For a refresh both values are 1, and
                        // for load-more this advances page to LoadPage.
                        page = LoadPage;
                        if (visText != null) {
                            visText.setVisibility(View.GONE);
                        }
                        Radapter.notifyDataSetChanged();
                    });
            } else {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // ButterKnife's unbind in onDestroyView nulls the bound views, so a
                        // response that arrives after the view is gone stops here.
                        if (visText == null || refreshLayout == null) {
                            return;
                        }
                        // An empty first page means there are no records at all, so the
                        // empty-state view is shown. An empty later page only ends load-more.
                        if (LoadPage == 1) {
                            visText.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                    });
            }
        }
    }

    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is created once over mObjList. Later loads mutate that list and notify the
        // adapter rather than replacing it.
        Radapter = new HatchAdapter(mObjList, getActivity());
        recyclerView.setAdapter(Radapter);
    }

    /**
     * The adapter is an inner class, so it reads the fragment's mObjList and uses the fragment's
     * getActivity and startActivity.
     */
    public class HatchAdapter extends RecyclerView.Adapter<HatchAdapter.ViewHolder> {
        public HatchAdapter(List<PK_Bean.Data> mObjList, FragmentActivity activity) {

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.merchants_twolayout, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // These visibilities are set on every bind because recycled rows keep whatever state
            // their last bind left.
            viewHolder.addLine.setVisibility(View.GONE);
            viewHolder.division.setVisibility(View.GONE);
            viewHolder.type.setVisibility(View.VISIBLE);
            if (mObjList != null && mObjList.size() > 0) {
                PK_Bean.Data data = mObjList.get(position);
                if (data.getImageUrlList() != null && !"".equals(data.getImageUrlList())) {
                    // Only the first comma-separated URL is shown. For example, "a.jpg,b.jpg"
                    // loads a.jpg. A null or empty value shows the no_message image instead.
                    String[] ImageUrl = data.getImageUrlList().split("\\,");
                    ImageLoader.getInstance().displayImage(ImageUrl[0], viewHolder.bitmap);
                } else {
                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                }
                viewHolder.info.setText(data.getHATCNAME());
                // Other1 is shown with a " m²" suffix. For example, "120" becomes "120 m²".
                viewHolder.area.setText(data.getOther1() + " m²");
                // Only TYPE "1" to "3" set a label. Other values leave tips empty.
                viewHolder.tips.setText("");
                if (data.getTYPE() != null) {
                    switch (data.getTYPE()) {
                        case "1":
                            viewHolder.tips.setText("科技载体");
                            break;
                        case "2":
                            viewHolder.tips.setText("产业园区");
                            break;
                        case "3":
                            viewHolder.tips.setText("土地");
                            break;
                    }
                }
                // CODE picks the category label here and the Type extra in the click handler: "1"
                // gives Type "6" and "2" gives Type "5". Any other non-null CODE shows 无类型, and
                // tapping that row opens nothing.
                if (data.getCODE() != null) {
                    switch (data.getCODE()) {
                        case "1":
                            viewHolder.type.setText("孵化政策");
                            break;
                        case "2":
                            viewHolder.type.setText("孵化载体");
                            break;
                        default:
                            viewHolder.type.setText("无类型");
                            break;
                    }
                }
                    // The lambda captures this position's data and is replaced on each bind, so a
                    // recycled row opens the record it currently shows.
                    viewHolder.intoDetail.setOnClickListener(v->{
                        if (data.getCODE() != null) {
                            switch (data.getCODE()) {
                                case "1":
                                    Intent intent = new Intent(getActivity(), HatchManageDetail.class);
                                    // Putting data into an Intent extra requires PK_Bean.Data to
                                    // be Serializable or Parcelable.
                                    intent.putExtra("list", data);
                                    intent.putExtra("flag", 2);
                                    intent.putExtra("Type", "6");
                                    startActivity(intent);
                                    break;
                                case "2":
                                    Intent intents = new Intent(getActivity(), HatchManageDetail.class);
                                    intents.putExtra("list", data);
                                    intents.putExtra("flag",2);
                                    intents.putExtra("Type", "5");
                                    startActivity(intents);
                                    break;
                            }
                        }
                    });

            }
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so it matches whatever parsedData
            // last appended before notifying.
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

            /**
             * Each view is looked up once per holder and then reused across binds.
             */
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                addLine = itemView.findViewById(R.id.addLine);
                intoDetail = itemView.findViewById(R.id.intoDetail);
                division = itemView.findViewById(R.id.division);
                bitmap = itemView.findViewById(R.id.bitmap);
                info = itemView.findViewById(R.id.info);
                tips = itemView.findViewById(R.id.tips);
                area = itemView.findViewById(R.id.area);
                ispass = itemView.findViewById(R.id.Ispass);
                type = itemView.findViewById(R.id.type);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null. The null checks in parsedData depend on
        // this.
        unbinder.unbind();//解除绑定
    }
}
