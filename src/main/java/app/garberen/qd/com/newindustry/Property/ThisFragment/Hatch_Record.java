/*
 * Lists one user's project applications in pages of ten, with pull-to-refresh and load-more.
 * getData sends a paged OkHttp request, parsedData parses it with Gson and appends rows to the
 * shared mObjList, and the inner adapter draws each row with a status button from its LOOK value.
 * Tapping a row either marks a pending item as viewed through changeIspass and opens QuyuRecord,
 * or, for users without a qualifying VIP value, offers an upgrade dialog. A result code of 1 from
 * QuyuRecord clears the list and reloads page 1.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.QuyuRecord;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.CustomDialog;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//项目申报列表记录
public class Hatch_Record extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The single list behind the adapter; getItemCount and onBindViewHolder read this field
     * directly.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private ProJect_applyAdapter Radapter;
    /**
     * Last page that returned rows; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page currently being requested; copied into page only when that request returns rows.
     */
    private int LoadPage = 1;
    private String Userid;
    private String USER_VIP ;
    private String identity;

    public Hatch_Record() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hatch__record, container, false);
        unbinder = ButterKnife.bind(this, view);
        Map<String, String> maps = SaveGetUserInfo.getUserinfo(getActivity(),0);
        USER_VIP =  SaveGetUserInfo.getVIP(getActivity(),0);
        identity = SaveGetUserInfo.getidentity(getActivity(),0);
        Userid = maps.get("userId");
        initview();
        // The first page is requested before the refresh listeners exist, so a pull gesture during
        // this first request still starts its own clean reload.
        getData(1);
        refreshAndLoadMore();
        return view;

    }

    /**
     * 初始化数据
     */
    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Fixed size is set because rows are added through notifyDataSetChanged and the list's
        // bounds do not depend on its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new ProJect_applyAdapter(mObjList, getActivity());
        recyclerView.setAdapter(Radapter);

    }

    /**
     * 获取项目申请列表
     */
    private void getData(int L) {
        // Requests page L with 10 rows per page. "2" is the STATUS that the centre's forms
        // (Hatch_center_re1/re2) give every incubation record: the applications to them.
        BaseGetData.form("https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_GARDENAPPLYT",
                "INLISTUSERID", Userid, "STATUS", "2", "PAGEINDEX", L, "PAGESIZE", 10)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // getActivity is read once so the null check and the toast use the same
                        // instance.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Logged before parsing so the raw reply can be seen even when it reports
                        // an error.
                        String data = response.body().string();
                        Log.i("Check","aaaaaaaaaaaaa==="+data);
                        parsedData(data);
                    }
                });
    }

    /**
     * Runs on the OkHttp thread. Rows are queued for appending on the main thread before the attached check, so they are kept
     * even if the fragment has no activity. Only the view updates are skipped.
     */
    private void parsedData(String data) {
        if ("false".equals(JsonUtil.hasError(data, raw))) {
            // Gson maps the reply into PK_Bean; getData() must return a list, since its size is
            // read without a null check.
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            new Handler(Looper.getMainLooper()).post(() -> mObjList.addAll(pk_bean.getData()));
            // An empty page means there is nothing past the last page, so the footer is switched
            // to its no-more-data state instead of advancing page.
            if (pk_bean.getData().size() > 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Example: page is 1, load-more sets LoadPage to 2, and rows from page 2
                        // set page to 2; had page 2 been empty, page would stay 1 and the next
                        // load-more would ask for page 2 again.
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();

                    });
                }

            }
        }
    }

    /**
     * 进行上拉加载和下拉刷新
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the request leaves the list empty on screen until page
            // 1 arrives.
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // SmartRefreshLayout ends the refresh animation after 1500 ms, whether or not the
            // request has finished.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // LoadPage is always derived from page, not incremented, so a failed or empty
            // load-more does not skip a page number.
            LoadPage = (page + 1);
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 适配器
     */

    public class ProJect_applyAdapter extends RecyclerView.Adapter<ProJect_applyAdapter.ViewHolder> {
        /**
         * Holds the four views of one row, found once in the row layout so binding does not search
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView time;
            Button button;
            LinearLayout layout;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.Title1);
                time = itemView.findViewById(R.id.Time1);
                button = itemView.findViewById(R.id.button1);
                layout = itemView.findViewById(R.id.isMargin);
            }
        }

        /**
         * Neither argument is stored; rows come from the enclosing fragment's mObjList.
         */
        public ProJect_applyAdapter(List<PK_Bean.Data> mObjList, Activity activity) {

        }

        @Override
        public Hatch_Record.ProJect_applyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //填充布局
            Hatch_Record.ProJect_applyAdapter.ViewHolder holder = new Hatch_Record.ProJect_applyAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.serviceprovide_layout, parent, false));
            //返回ViewHolder
            return holder;
        }

        @Override
        public void onBindViewHolder(Hatch_Record.ProJect_applyAdapter.ViewHolder holder, final int position) {
            // The row title shows the applicant name from PERSON.
            holder.title.setText(mObjList.get(position).getPERSON());
            String time;
            // CREATETIME is preferred; APPLYTIME is used only when CREATETIME is null.
            if (mObjList.get(position).getCREATETIME() != null) {
                time = mObjList.get(position).getCREATETIME();
            } else {
                time = mObjList.get(position).getAPPLYTIME();
            }
            // Only the first ten characters are shown, the date part of a timestamp laid out as
            // yyyy-MM-dd followed by the time.
            holder.time.setText(time.substring(0,10));
            if (mObjList.get(position).getLOOK() != null) {
                // LOOK "0" is pending (orange), "1" viewed (blue), "2" connected (green); any
                // other value leaves the button as the recycled row last set it.
                switch (mObjList.get(position).getLOOK()) {
                    case "0":
                        holder.button.setTextColor(Color.parseColor("#F88E40"));
                        holder.button.setBackgroundResource(R.drawable.cash_bg1);
                        holder.button.setText("待处理");
                        break;
                    case "1":
                        holder.button.setTextColor(Color.parseColor("#4192F2"));
                        holder.button.setBackgroundResource(R.drawable.cash_bg3);
                        holder.button.setText("已查看");
                        break;
                    case "2":
                        holder.button.setTextColor(Color.parseColor("#47BA25"));
                        holder.button.setBackgroundResource(R.drawable.cash_bg_5);
                        holder.button.setText("已对接");
                        break;
                }
            }
            holder.layout.setOnClickListener(
                    v -> {
                        // Both conditions must hold: USER_VIP accepted by IsEmpty.emp and not "0";
                        // any other user gets the upgrade dialog instead of the detail screen.
                        if (IsEmpty.emp(USER_VIP)&&!"0".equals(USER_VIP)) {
                            if (IsEmpty.emp(mObjList.get(position).getLOOK())) {
                            if (mObjList.get(position).getLOOK().equals("0")) {
                                // A pending row is first marked viewed on the server; the detail
                                // screen opens from changeIspass only after that call succeeds.
                                changeIspass(position, holder.button);
                            } else {
                                Intent intent = new Intent(getActivity(), QuyuRecord.class);
                                intent.putExtra("mData", (Serializable) mObjList.get(position));
                                // Started for a result so onActivityResult can reload the list
                                // when the detail screen returns code 1.
                                startActivityForResult(intent, 0);
                            }

                        }
                        }else {
                            showDialog();
                        }
                    });

        }

        @Override
        public int getItemCount() {
            return mObjList.size();
        }

    }

    /**
     * 修改查看是否申请
     *
     * @param position
     */
    private void changeIspass(int position, Button button) {
        // Sends the row's ID with the new LOOK value "1"; a network failure is ignored, so the row
        // stays pending and the detail screen does not open.
        baseGetData.ChangeLdInfo(mObjList.get(position).getID(), "1", "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_GARDENAPPLY").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String date = response.body().string();
                Activity activity = getActivity();
                // The button is restyled and the detail opened only when the reply reports no
                // error and the fragment is still attached.
                if (activity != null && "false".equals(JsonUtil.hasError(date, raw))) {
                    activity.runOnUiThread(() -> {
                        // Same colours, background and label as the "1" case in onBindViewHolder,
                        // so the row looks viewed without reloading the list.
                        button.setTextColor(Color.parseColor("#4192F2"));
                        button.setBackgroundResource(R.drawable.cash_bg3);
                        button.setText("已查看");
                    });
                    Intent intent = new Intent(activity, QuyuRecord.class);
                    intent.putExtra("mData", (Serializable) mObjList.get(position));
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Confirm opens UpLevel and closes the dialog; cancel only closes it. Back and outside taps
     * cannot dismiss it because cancelable is false.
     */
    private void showDialog() {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setMessage("成为区域会员，查看更多信息");
        customDialog.setBtnS("好的");
        customDialog.setBtnC("暂不考虑");
        customDialog.setOnSureListener(view ->{
            startActivity(new Intent(getActivity(), UpLevel.class));
            customDialog.dismiss();
        });
        customDialog.setOnCanlceListener(view ->{
            customDialog.dismiss();
        });
        customDialog.setCancelable(false);
        customDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a plain back press, keeps the current list as it is.
        if (resultCode == 1) {
                mObjList.clear();
                Radapter.notifyDataSetChanged();
                page = 1;
                LoadPage = 1;
                getData(1);
        }
    }
}
