/*
 * Lists the current user's application records from a web service, ten per page, in a RecyclerView
 * wrapped by a SmartRefreshLayout. onCreateView reads the stored user id, VIP flag and identity,
 * builds the adapter, requests page 1 and installs the refresh and load-more listeners. getData
 * enqueues an OkHttp call; parsedData runs on OkHttp's background thread, parses with Gson and
 * posts each list change to the UI thread. mObjList, page and LoadPage are shared by the
 * listeners, the callbacks and the adapter. The inner adapter renders each record and, on a click,
 * shows an upgrade dialog, marks a pending record as viewed, or opens QuyuRecord.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**申报记录*/
public class Merchants_Record extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared between the fragment and the adapter, which reads this outer field directly; it is
     * changed only on the UI thread, by the refresh listener and by the blocks parsedData posts.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private ProJect_applyAdapter Radapter;
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();

    private BaseGetData baseGetData = new BaseGetData();
    private String Userid, identity, USER_VIP;
    /**
     * page is the last page whose rows were appended, and LoadPage is the page most recently
     * requested; for example, after page 2 loads, a load-more asks for 3, and page becomes 3 only
     * if that reply has rows.
     */
    private int page = 1, LoadPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants__record, container, false);
        unbinder = ButterKnife.bind(this, view);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        USER_VIP = SaveGetUserInfo.getVIP(getActivity(), 0);
        identity = SaveGetUserInfo.getidentity(getActivity(), 0);
        // Userid is taken from the "userId" entry of the stored user map and is sent with every
        // list request.
        Userid = userinfo.get("userId");
        initview();
        // The first page is requested before the listeners exist; a pull or load-more during that
        // request sends a second, independent call.
        getData(1);
        refreshAndLoadMore();
        return view;
    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new ProJect_applyAdapter(mObjList, getActivity());
        recyclerView.setAdapter(Radapter);
    }

    /**
     * 获取申报记录数据
     * @param L 页
     */
    private void getData(int L) {
        // Arguments are the user id, a fixed "1", the requested page L, the page size 10 and the
        // endpoint URL.
        Call call = baseGetData.QueryGARDENAPPLY(Userid, "1", L,
                10, "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_GARDENAPPLY");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this off the UI thread, so the toast is posted to the activity, and
                // it is skipped when the fragment is already detached.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed here on OkHttp's worker thread; only the list
                // mutation and the adapter notification are posted to the UI thread.
                String string = response.body().string();
                parsedData(string);
            }
        });
    }

    private void parsedData(String str) {
        String s = JsonUtil.hasError(str, raw);
        // Any result from JsonUtil.hasError other than "false" drops the response silently,
        // leaving the list and the page counters unchanged.
        if ("false".equals(s)) {
            PK_Bean bean = gson.fromJson(str, PK_Bean.class);
            // Rows are appended on the UI thread, in the posted block below, just before the
            // adapter is told about them.
            if (bean.getData().size() > 0) {      /*先判断是否还有更多数据，没有就提示没有更多数据*/
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mObjList.addAll(bean.getData());
                        // page advances to the requested page only when rows arrived, so an empty
                        // or failed page is asked for again on the next load-more.
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // An empty page shows the no-more-data footer instead of advancing. The
                        // view may be gone by the time this runs (its fields are unbound).
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        Radapter.notifyDataSetChanged();
                    });
                }
            }

        }
    }

    /**
     * 刷新，加载更多
     */
    private void refreshAndLoadMore() {

        // A refresh clears the list, resets both counters and requests page 1; finishRefresh(1500)
        // ends the spinner after a fixed delay, not when the reply arrives.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The next page is derived from page, not LoadPage, so a load-more after an empty
            // reply requests the same page again; finishLoadMore(1500) likewise stops on a timer.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });


    }

    //adapter
    public class ProJect_applyAdapter extends RecyclerView.Adapter<ProJect_applyAdapter.ViewHolder> {
        /**
         * Holds the title, time, status button and clickable container of one
         * serviceprovide_layout row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title, time;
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

        public ProJect_applyAdapter(List<PK_Bean.Data> mObjList, Activity activity) {

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.serviceprovide_layout, viewGroup, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.title.setText(mObjList.get(i).getPERSON());
            String s;
            // CREATETIME is preferred and APPLYTIME is the fallback; substring(0, 10) keeps the
            // first ten characters, so the chosen value must be non-null and at least ten
            // characters long.
            if (mObjList.get(i).getCREATETIME() != null) {
                s = mObjList.get(i).getCREATETIME();
            } else {
                s = mObjList.get(i).getAPPLYTIME();
            }
            viewHolder.time.setText(s.substring(0, 10));
            if (mObjList.get(i).getLOOK() != null) { //设置按钮样式
                // LOOK "0", "1" and "2" select the 待处理, 已查看 and 已对接 styles; any other value or
                // null leaves the button as a recycled row last styled it.
                switch (mObjList.get(i).getLOOK()) {
                    case "0":
                        viewHolder.button.setTextColor(Color.parseColor("#F88E40"));
                        viewHolder.button.setBackgroundResource(R.drawable.cash_bg1);
                        viewHolder.button.setText("待处理");
                        break;
                    case "1":
                        viewHolder.button.setTextColor(Color.parseColor("#4192F2"));
                        viewHolder.button.setBackgroundResource(R.drawable.cash_bg3);
                        viewHolder.button.setText("已查看");
                        break;
                    case "2":
                        viewHolder.button.setTextColor(Color.parseColor("#47BA25"));
                        viewHolder.button.setBackgroundResource(R.drawable.cash_bg_5);
                        viewHolder.button.setText("已对接");
                        break;
                }
            }

            // The listener captures the bind-time position i. Members, meaning
            // IsEmpty.emp(USER_VIP) is true and USER_VIP is not "0", either mark a LOOK "0" record
            // viewed or open it directly; everyone else gets the upgrade dialog.
            viewHolder.layout.setOnClickListener(v -> {
                if (IsEmpty.emp(USER_VIP)) {
                    if ("0".equals(USER_VIP)) {  //vip账号不是会员
                        showDialog();
                    } else {
                        if ("0".equals(mObjList.get(i).getLOOK())) { //查看状态改为已查看
                            changeIspass(i, viewHolder.button);
                        } else {
                            Intent intent = new Intent(getActivity(), QuyuRecord.class);
                            // The record itself travels as the "mData" extra, and request code 0
                            // is used both here and after changeIspass.
                            intent.putExtra("mData", mObjList.get(i));
                            startActivityForResult(intent, 0);
                        }
                    }
                } else {
                    showDialog();
                }
            });
        }

        /**
         * The dialog cannot be dismissed by back or an outside touch; its sure button opens
         * UpLevel, and both buttons close it.
         */
        private void showDialog() {
            CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setMessage("成为区域会员，查看更多信息");
            customDialog.setBtnS("好的");
            customDialog.setBtnC("暂不考虑");
            customDialog.setOnSureListener(v -> {
                startActivity(new Intent(getActivity(), UpLevel.class));
                customDialog.dismiss();
            });
            customDialog.setOnCanlceListener(v -> customDialog.dismiss());
            customDialog.setCancelable(false);
            customDialog.show();
        }

        /**
         * 更改查看状态
         *
         * @param pos    列表位置
         * @param button 状态按钮
         */
        private void changeIspass(int pos, Button button) {
            // Sends LOOK "1" for this record's ID. The button is restyled to "已查看" only after the
            // server reports no error, so a failed call leaves it pending. The record is kept now:
            // a refresh can empty mObjList before the reply comes.
            PK_Bean.Data record = mObjList.get(pos);
            Call call = baseGetData.ChangeLdInfo(record.getID(), "1", "https://webapi.service-host.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_GARDENAPPLY");
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This runs on OkHttp's worker thread; the body is read here and the restyle
                    // is posted to the UI thread only on a "false" result, while a failed request
                    // does nothing.
                    String s = JsonUtil.hasError(response.body().string(), raw);
                    Activity activity = getActivity();
                    if (activity != null && "false".equals(s)) {
                        activity.runOnUiThread(() -> {
                            button.setTextColor(Color.parseColor("#4192F2"));
                            button.setBackgroundResource(R.drawable.cash_bg3);
                            button.setText("已查看");
                            // Opens the same QuyuRecord screen with the same "mData" extra and
                            // request code 0 as a click on an already-viewed record, unless this
                            // fragment has left its activity since.
                            if (isAdded()) {
                                Intent intent = new Intent(activity, QuyuRecord.class);
                                intent.putExtra("mData", record);
                                startActivityForResult(intent, 0);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count always reflects the shared mObjList, so every change to that list needs a
            // notifyDataSetChanged on the UI thread.
            return mObjList.size();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and refreshLayout, which is why the posted empty-page block
        // checks refreshLayout before using it.
        unbinder.unbind();
    }
}
