/*
 * Shows a paged list of hatch records from a web endpoint, with pull-to-refresh and load-more, and
 * opens HatchManageDetail when a row is tapped. The view is set up in a fixed order: bind the
 * views, build the adapter over mObjList, fetch page 1, then attach the listeners. Responses
 * arrive on an OkHttp thread. parsedData validates and decodes them, then posts the list append,
 * the empty-state toggle and the page update to the UI thread. page records the last page that
 * returned rows and LoadPage the page last asked for, and refreshing sets both back to 1.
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

public class Hatch_policy extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.visText)
    RelativeLayout visText;

    /**
     * Shared with HatchAdapter, which reads this field directly rather than through its
     * constructor argument. All changes happen on the UI thread, so the adapter's count and the
     * list never disagree during a layout.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<PK_Bean.Data>();
    private HatchAdapter Radapter;
    private LocalBroadcastManager broadcastManager;

    private String Userid;

    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Highest page that has returned rows so far. It is the base for the next load-more request.
     */
    private int page = 1;
    /**
     * Page of the latest request. It is copied into page only when that request yields rows.
     */
    private int LoadPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hatch_policy, container,false);
        // Views must be bound before initview and refreshAndLoadMore touch recyclerView and
        // refreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        Userid = SaveGetUserInfo.getUserinfo(getActivity(), 0).get("userId");
        initview();
        // Must follow initview, since the response path calls notifyDataSetChanged on Radapter.
        getData(1);
        refreshAndLoadMore();
        return rootView;
    }

    private void refreshAndLoadMore() {
        // Clears the rows immediately, resets both page counters and reloads page 1. The refresh
        // header closes after a fixed 1500 ms delay rather than when data arrives.
        refreshLayout.setOnRefreshListener(refreshLayout->{
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout->{
            // Example: with page at 1, this sets LoadPage to 2 and requests page 2. If that page
            // is empty, page stays 1.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * The page argument hides the field of the same name and is the page number sent to the
     * server.
     */
    private void getData(int page) {
        String url = "https://webapi.industry-service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_HATCHDETAIL";
        // Enqueued asynchronously, so both callbacks run on an OkHttp background thread.
        baseGetData.QueryFuhua("", "1", page, 10, "", "1", url)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is held in data for both logging
                        // and parsing.
                        String  data = response.body().string();
                        Log.i("Check", "Error=" + JsonUtil.Error(data, raw));
                        parsedData(data);
                    }
                });
    }

    /**
     * Called from the network thread. Nothing here touches views or mObjList except inside
     * runOnUiThread. Decoding happens only when JsonUtil.hasError returns the string "false".
     * Every other outcome leaves the screen unchanged.
     */
    private void parsedData(String data) {
        String er = JsonUtil.hasError(data, raw);
        if ("false".equals(er)) {
            PK_Bean bean = gson.fromJson(data, PK_Bean.class);
            // Appended inside the UI-thread post, right before notifyDataSetChanged.
            if (bean.getData().size() > 0) {  //有刷新，确定当前页数
                // getActivity() returns null after detach. The post is then skipped, and the
                // rows are not appended.
                if (getActivity() != null)
                    getActivity().runOnUiThread(()->{
                        mObjList.addAll(bean.getData());
                        if (visText != null) {
                            visText.setVisibility(View.GONE);
                        }
                        // Confirms the requested page as loaded. On refresh both counters are 1,
                        // and on load-more page moves up to LoadPage.
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
            }else {
                if (getActivity() != null)
                    getActivity().runOnUiThread(()->{
                        // Only an empty first page shows the empty-state view. An empty later page
                        // just ends load-more for the existing rows.
                        if (LoadPage == 1 ){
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
        // Built once. Every later load changes mObjList in place and notifies this same adapter.
        Radapter = new HatchAdapter(mObjList,getActivity());
        recyclerView.setAdapter(Radapter);
    }

    /**
     * As an inner class, it shares the fragment's mObjList and launches activities through the
     * fragment.
     */
    public class HatchAdapter extends RecyclerView.Adapter<HatchAdapter.ViewHolder>{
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
            // Reapplied on every bind because recycled rows keep earlier visibility settings.
            viewHolder.addLine.setVisibility(View.GONE);
            viewHolder.division.setVisibility(View.GONE);
            viewHolder.type.setVisibility(View.VISIBLE);
            if (mObjList != null && mObjList.size() > 0) {
                PK_Bean.Data data = mObjList.get(position);
                if (data.getImageUrlList() != null && !"".equals(data.getImageUrlList())) {
                    // Splits the URL list on commas and displays only the first entry. For
                    // example, "x.png,y.png" shows x.png. Null or empty falls back to no_message.
                    String[] ImageUrl = data.getImageUrlList().split("\\,");
                    ImageLoader.getInstance().displayImage(ImageUrl[0], viewHolder.bitmap);
                } else {
                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                }
                viewHolder.info.setText(data.getHATCNAME());
                // Appends " m²" to Other1. For example, "80" is shown as "80 m²".
                viewHolder.area.setText(data.getOther1() + " m²");
                // Labels exist only for TYPE "1" to "3". Any other value leaves tips empty.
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
                // CODE drives both the label and the detail screen's Type extra: "1" maps to Type
                // "6" and "2" to Type "5". Other non-null values are labelled 无类型, and tapping
                // such a row has no effect.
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
                    // Rebound on every bind with the current position's data, so reused rows never
                    // open a stale record.
                    viewHolder.intoDetail.setOnClickListener(v->{
                        if (data.getCODE() != null) {
                            switch (data.getCODE()) {
                                case "1":
                                    Intent intent = new Intent(getActivity(), HatchManageDetail.class);
                                    // Passing data as an extra requires PK_Bean.Data to be
                                    // Serializable or Parcelable.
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
            // Reads the shared list size, which reflects the last append made just before
            // notifyDataSetChanged.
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
             * Each view is found once when the holder is created and reused for every later bind.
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
        // Unbinding sets the bound view fields to null. The visText null check in parsedData
        // relies on that.
        unbinder.unbind();//解除绑定
    }
}
