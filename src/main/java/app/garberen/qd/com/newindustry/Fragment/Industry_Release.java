/*
 * Lists the current user's industry-base records in a RecyclerView, fetched ten at a time through
 * BaseGetData.QueryIndustryBase. getData enqueues an OkHttp call whose callback runs on a worker
 * thread. parsedData checks the reply with JsonUtil.hasError, parses it with Gson into PK_Bean,
 * and switches to the UI thread to append records and advance page. page holds the last page that
 * returned data and LoadPage the page being requested, so pull-to-refresh resets both to 1 and
 * load-more asks for page + 1. Row 0 also carries a button that opens the insert screen.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Insert_industryBase;
import app.garberen.qd.com.newindustry.Property.JDbaseDetail;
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

public class Industry_Release extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * The adapter reads this list directly. It is changed only in the refresh listener and inside
     * the runOnUiThread block of parsedData, so all changes happen on the UI thread.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private JDAdapter Radapter;
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * page is committed from LoadPage only when a reply has records. For example, with page 2
     * loaded, load-more sets LoadPage to 3; if page 3 comes back empty, page stays 2.
     */
    private int page = 1;
    private int LoadPage = 1;

    private String Userid;
    private LocalBroadcastManager broadcastManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industry__release, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The id is read once here and passed to every getData request, so it must be set before
        // the first getData(1) below.
        Userid=SaveGetUserInfo.getUserinfo(getActivity(),0).get("userId");

        // initview creates Radapter, which both parsedData and the refresh listener notify, so it
        // runs before any request is sent or listener is set.
        initview();
        getData(1);
        refreshAndLoadMore();
        return view;
    }

    private void refreshAndLoadMore() {
        // The list is cleared and the adapter notified before the request, so only the single
        // placeholder row from getItemCount shows until page 1 arrives. finishRefresh(1500) closes
        // the spinner after a fixed delay in milliseconds, not when the reply comes.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // LoadPage is recorded here so that parsedData can copy it into page only if the
            // requested page actually returns records.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * 初始化
     */
    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new JDAdapter();
        recyclerView.setAdapter(Radapter);


    }

    private void getData(int pageIndex) {
        // Requests page pageIndex for Userid with ten records per page; the remaining arguments
        // are passed as empty strings.
        baseGetData.QueryIndustryBase(Userid, "", pageIndex, 10, "",
                "", "", "", "https://webapi.appserver.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_INDUSTRYBASE")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp worker thread; parsedData does its own
                        // switch to the UI thread before touching views.
                        String json = response.body().string().toString();
                        parsedData(json);
                    }
                });
    }

    private void parsedData(String json) {
        // hasError returns the string "false" when the reply carries no error. Any other value
        // drops the reply without changing the list or the refresh layout.
        String error = JsonUtil.hasError(json, raw);


        if ("false".equals(error)) {
            PK_Bean ph = gson.fromJson(json, PK_Bean.class);
            Activity activity = getActivity();
            // The fragment may be detached by the time the reply arrives; there is then no
            // activity to post to, and the parsed data is discarded.
            if (activity == null) {
                return;
            }
            // A non-empty page is appended and committed. For example, on first load LoadPage is
            // 1; ten records arrive, mObjList grows to 10 and page becomes 1. An empty page
            // instead marks the layout as having no more data, which stops further load-more.
            if (ph.getData().size() > 0) {
                activity.runOnUiThread(() -> {
                    mObjList.addAll(ph.getData());
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                activity.runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }


    /**
     * Holds no copy of the data: it binds straight from mObjList. Any change to that list must
     * therefore be followed by a notify call on the UI thread.
     */
    public class JDAdapter extends RecyclerView.Adapter<JDAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.merchants_twolayout, viewGroup, false));

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // The badge is made visible on each bind because a recycled holder may have had it
            // hidden for a record with a null status.
            viewHolder.ispass.setVisibility(View.VISIBLE);
            // Only row 0 shows the add line, divider and add-new button. Other rows hide them
            // explicitly because holders move between positions.
            if (i == 0) {
                viewHolder.addLine.setVisibility(View.VISIBLE);
                viewHolder.division.setVisibility(View.VISIBLE);
                viewHolder.addNew.setVisibility(View.VISIBLE);
                viewHolder.addNew.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(),Insert_industryBase.class);
                    startActivity(intent);
                });
            } else {
                viewHolder.addLine.setVisibility(View.GONE);
                viewHolder.division.setVisibility(View.GONE);
                viewHolder.addNew.setVisibility(View.GONE);
            }

            // With an empty list getItemCount still returns 1, so row 0 is bound only for its
            // add-new button and no record fields are set.
            if (mObjList != null && mObjList.size() > 0) {
                final PK_Bean.Data list = mObjList.get(i);
                // The image field is a comma-separated list and only its first entry is shown; for
                // example, "a.jpg,b.jpg" shows a.jpg. An empty string shows the placeholder
                // resource instead.
                if (!"".equals(list.getImageUrlList())) {
                    String[] s = list.getImageUrlList().split(",");
                    String url = s[0];
                    ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                } else {
                    viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                }
                viewHolder.info.setText(list.getINDUSTRYBASENAME());
                viewHolder.tips.setText(list.getINDUSTRYBASEDETAIL());
                // substring(0, 10) keeps only the first ten characters of the creation time.
                viewHolder.area.setText(list.getCREATETIME().substring(0, 10));
                viewHolder.intoDetail.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), JDbaseDetail.class);
                    // The whole record travels as an extra, so PK_Bean.Data must be Serializable
                    // or Parcelable for putExtra to accept it. Flag 1 is sent alongside it.
                    intent.putExtra("list", list);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                });

                // Codes "3", "1" and "2" each get their own background, label and colour. Any
                // other non-null code takes the default branch, and a null status hides the badge
                // entirely.
                if (list.getVERIFYSTATUS() != null) {
                    switch (list.getVERIFYSTATUS()) {
                        case "3"://待审核
                            viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg1);
                            viewHolder.ispass.setText("待审核");
                            viewHolder.ispass.setTextColor(Color.parseColor("#F88E40"));
                            break;
                        case "1"://已通过
                            viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg3);
                            viewHolder.ispass.setText("已通过");
                            viewHolder.ispass.setTextColor(Color.parseColor("#4192F2"));
                            break;
                        case "2"://未通过
                            viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg2);
                            viewHolder.ispass.setText("未通过");
                            viewHolder.ispass.setTextColor(Color.parseColor("#E8364F"));
                            break;
                        default:// 无效
                            viewHolder.ispass.setBackgroundResource(R.drawable.cash_bg2);
                            viewHolder.ispass.setText("无效");
                            viewHolder.ispass.setTextColor(Color.parseColor("#E8364F"));
                            break;
                    }
                } else {
                    viewHolder.ispass.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // At least one row, so that an empty list still shows row 0's "add new" button; a row
            // binds its record only when the list has one.
            return Math.max(1, mObjList.size());
        }

        /**
         * Looks each row view up once by id, so binding does no findViewById calls.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout addLine, intoDetail;
            ImageView division;
            TextView ispass;
            RoundImageView bitmap;
            TextView info, tips, area, type,addNew;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                addLine=itemView.findViewById(R.id.addLine);
                intoDetail = itemView.findViewById(R.id.intoDetail);
                division = itemView.findViewById(R.id.division);
                bitmap = itemView.findViewById(R.id.bitmap);
                info = itemView.findViewById(R.id.info);
                tips = itemView.findViewById(R.id.tips);
                area = itemView.findViewById(R.id.area);
                ispass = itemView.findViewById(R.id.Ispass);
                type = itemView.findViewById(R.id.type);
                addNew=itemView.findViewById(R.id.addNew);

            }
        }
    }
}
