/*
 * Loads the signed-in user's application records from the server ten per page and shows them in a
 * list whose adapter reads the fragment's own mObjList. Network replies arrive on OkHttp threads,
 * so parsing happens there, but list changes and adapter updates are posted to the UI thread.
 * Pull-to-refresh reloads from page 1, and load-more asks for the page after the last one that
 * returned rows. Tapping a pending row first sends a status update and then opens QuyuRecord; any
 * other row opens it directly. A result code of 1 coming back reloads the whole list.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.QuyuRecord;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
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

public class Region_Carrier_Record extends Fragment{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Shared with the inner adapter, which reads this field directly, so it must only be changed
     * on the UI thread and followed by a notify.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private String Userid, USER_VIP, identity;
    private BaseGetData baseGetData = new BaseGetData();
    private ProJect_applyAdapter Radapter;
    /**
     * page is the last page that actually returned rows; LoadPage is the page being requested.
     * Example: with page 2, load-more asks for 3; if 3 has rows page becomes 3, and if it is empty
     * page stays 2, so the next load-more asks for 3 again.
     */
    private int page = 1, LoadPage = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View View = inflater.inflate(R.layout.fragment_region__carrier__record, container, false);
        unbinder = ButterKnife.bind(this, View);
        // Userid comes from the stored user info under "userId" and is the only user value sent in
        // the query below; USER_VIP and identity are read here but not used elsewhere in this
        // class.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        USER_VIP = SaveGetUserInfo.getVIP(getActivity(), 0);
        identity = SaveGetUserInfo.getidentity(getActivity(), 0);
        Userid = userinfo.get("userId");
        // initview must run before getData, because the reply handler calls notifyDataSetChanged
        // on Radapter.
        initview();
        getData(1);
        refreshAndLoadMore();//上拉加载，下拉刷新
        return View;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so any activity started from here that returns 1
        // triggers a full reload, whatever its request code.
        if (resultCode == 1) {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            // Both counters go back to 1 so the next load-more asks for page 2.
            LoadPage = page = 1;
            getData(1);
        }

    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //禁止滑动
        Radapter = new ProJect_applyAdapter(mObjList, getActivity());
        recyclerView.setAdapter(Radapter);
    }

    private void getData(int i) {

        // Sends Userid, a fixed "0", the page number i and a page size of 10. If the request
        // fails, the error toast is skipped when the fragment is no longer attached.
        baseGetData.QueryGARDENAPPLY(Userid, "0", i, 10, "https://webapi.industry-park.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_GARDENAPPLY").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as one string on the OkHttp thread before any parsing.
                final String string = response.body().string();
                parsedData(string);
            }
        });

    }

    private void parsedData(String string){
        // Only the string "false" counts as success; any other result from JsonUtil.hasError
        // leaves the list unchanged without a message.
        String hasError = JsonUtil.hasError(string, raw);
            if ("false".equals(hasError)) {
                PK_Bean bean = gson.fromJson(string, PK_Bean.class);
                // An empty page does not advance page; it only shows the no-more-data footer.
                if (bean.getData().size() > 0) {
                    if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mObjList.addAll(bean.getData());
                        // page is set after the rows are appended, so the next load-more builds on
                        // the last page that was actually shown.
                        page = LoadPage;
                        Radapter.notifyDataSetChanged();
                    });
                }} else {
                    if (getActivity() != null) {

                        getActivity().runOnUiThread(() -> {
                            // The view may be gone by the time this runs (its fields are unbound).
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            Radapter.notifyDataSetChanged();
                        });
                    }
                }
            }
        }

    private void refreshAndLoadMore() {
        // The list is emptied and the adapter told at once, so the list view never binds positions
        // that no longer exist while the request is running. The refresh spinner stops after 1500
        // ms whether or not the reply has come.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // LoadPage is derived from page, not from its own last value, so a load-more that came
            // back empty is asked for again instead of being skipped.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    public class ProJect_applyAdapter extends RecyclerView.Adapter<ProJect_applyAdapter.ViewHolder> {

        public ProJect_applyAdapter(List<PK_Bean.Data> mObjList, Activity context) {

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.serviceprovide_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.title.setText(mObjList.get(position).getPERSON());
            // CREATETIME is used when present, otherwise APPLYTIME; only the first ten characters
            // are shown, so the chosen value must be at least ten characters long.
            String beginTime = mObjList.get(position).getCREATETIME() != null ? mObjList.get(position).getCREATETIME() : mObjList.get(position).getAPPLYTIME();
            holder.time.setText(beginTime.substring(0, 10));
            if (mObjList.get(position).getLOOK() != null){
            // LOOK "0", "1" and "2" each set their own color, background and text. Any other value
            // leaves the button as this recycled holder last drew it.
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
            }}
            holder.layout.setOnClickListener(view -> {

                // position is the one captured when the row was bound; a pending row goes through
                // changeIspass, which opens the detail screen only after the server accepts the
                // update.
                if ("0".equals(mObjList.get(position).getLOOK())){
                    changeIspass(position,holder.button);
                }else {
                    Intent intent = new Intent(getActivity(), QuyuRecord.class);
                    intent.putExtra("mData", (Serializable) mObjList.get(position));
                    // Request code 0 is sent, but onActivityResult checks only the result code.
                    startActivityForResult(intent, 0);}
                });}

        @Override
        public int getItemCount() {
            return mObjList.size();
        }

        /**
         * Looks up the four views once per holder, so binding only sets values on them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title, time;
            Button button;
            LinearLayout layout;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.Title1);
                time = itemView.findViewById(R.id.Time1);
                button = itemView.findViewById(R.id.button1);
                layout = itemView.findViewById(R.id.isMargin);
            }
        }
    }

/**
 * Sends "1" with the row's ID. Only after a successful reply does the button get the same style as
 * LOOK "1" and QuyuRecord open, on the UI thread and only while this fragment is still attached.
 * On failure the row keeps its pending look and nothing opens.
 */
private void changeIspass(int pos,Button button){
    // The row is kept now: a refresh can empty mObjList before the reply comes.
    PK_Bean.Data row = mObjList.get(pos);
    // Sends the row's ID with the value "1". The reply is handled on an OkHttp thread, so the
    // button is changed only inside runOnUiThread.
    baseGetData.ChangeLdInfo(row.getID(), "1", "https://webapi.industry-park.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_GARDENAPPLY").enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String res = JsonUtil.hasError(response.body().string(), raw);
            Activity activity = getActivity();
            if (activity != null && "false".equals(res)) {
                activity.runOnUiThread(() -> {
                button.setTextColor(Color.parseColor("#4192F2"));
                button.setBackgroundResource(R.drawable.cash_bg3);
                button.setText("已查看");
                // The reply can arrive after the fragment is detached, and startActivityForResult
                // on a fragment that is not added throws IllegalStateException.
                if (isAdded()) {
                    Intent intent = new Intent(activity, QuyuRecord.class);
                    intent.putExtra("mData", (Serializable) row);
                    startActivityForResult(intent, 0);
                }
            });
            }
        }
    });
}
    /**
     * Shows a dialog that cannot be dismissed with the back button; the confirm button opens
     * UpLevel and then closes the dialog, and the cancel button only closes it.
     */
    private void showDialog() {
        CustomDialog dia = new CustomDialog(getActivity());
        dia.setMessage("成为区域会员，查看更多信息");
        dia.setBtnS("好的");
        dia.setBtnC("暂不考虑");
        dia.setOnSureListener(view -> {
            startActivity(new Intent(getActivity(), UpLevel.class));
            dia.dismiss();
        });
        dia.setOnCanlceListener(view -> {
            dia.dismiss();
        });
        dia.setCancelable(false);
        dia.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, recyclerView and refreshLayout are null until onCreateView binds a new
        // view.
        unbinder.unbind();
    }
}
