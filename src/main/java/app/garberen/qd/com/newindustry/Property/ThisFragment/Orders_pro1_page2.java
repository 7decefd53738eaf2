/*
 * Shows the service progress of one order as two stacks of rows built in code, one for charges and
 * one for plans. onCreateView takes the order from the host activity's intent and the user id from
 * saved user info, shows a blocking loading dialog, requests the progress list and registers a
 * local broadcast receiver. The OkHttp callback runs off the main thread, so it dismisses the
 * dialog and hands the body to parsedData, which parses with Gson and rebuilds both stacks on the
 * UI thread through setView. A matching broadcast clears and reloads, and onDestroyView
 * unregisters the receiver before releasing the view bindings.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Orders_pro1_page2 extends Fragment {

    @BindView(R.id.sfll)
    LinearLayout sfll;//收费情况的线性布局
    @BindView(R.id.jdll)
    LinearLayout jdll;//进度情况的线性布局
    @BindView(R.id.All)
    LinearLayout All;
    Unbinder unbinder;

    private TryResultObject raw = new TryResultObject();
    private BaseGetData baseGetData = new BaseGetData();
    private orderDetailBean mdata;
    private String orderId, USERID;
    private LocalBroadcastManager broadcastManager;
    /**
     * Rows of the last accepted reply; setView walks it by index, and both row builders read their
     * row back from it.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private Gson gson = new Gson();
    private LoadingDialog loadingDialog;
    /**
     * Lookup table indexed by a decimal digit value from 0 to 9, used by formatInteger to write
     * stage numbers as Chinese numerals.
     */
    static char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七',
            '八', '九'};
    // 收到服务进度更新广播后重新加载
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with action SendAction but without a non-empty ServiceProgress extra is
            // ignored, as is one that arrives while no activity is attached.
            String flag = intent.getStringExtra("ServiceProgress");
            if (flag == null || "".equals(flag)) return;
            if (getActivity() == null) return;
            // Empties the list and both sections before requesting again; the loading dialog is
            // not shown again for these reloads.
            mObjList.clear();
            sfll.removeAllViews();
            jdll.removeAllViews();
            getData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_pro1_page2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The dialog cannot be cancelled by the back key or by a touch outside, so only the
        // dismiss calls in getData's callbacks close it.
        loadingDialog = new LoadingDialog(getActivity(),R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Requires the host activity's intent to carry an orderDetailBean under the key data; its
        // id, turned into a string, is the order id sent with every query.
        mdata = (orderDetailBean) getActivity().getIntent().getSerializableExtra("data");
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        orderId = mdata.getData().getId() + "";
        // The user id is read from the map returned by SaveGetUserInfo under the key userId.
        USERID = map.get("userId");
        mObjList.clear();
        getData();
        // receive runs after orderId and USERID are set, so any broadcast-triggered getData has
        // both values.
        receive();
        return view;
    }

    private void receive(){
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        // Listens on the app-local broadcast manager only; the receiver is removed in onDestroyView.
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    private void getData() {
        // OkHttp calls both callback methods on a background thread, so every dialog or view
        // change inside them goes through runOnUiThread. The getActivity checks skip all work once
        // the fragment is detached.
        baseGetData.QueryOrder(USERID, orderId, 1, 100, "https://webapi.orders-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_SERVICEPROGRESS").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Activity activity = getActivity();
                if (activity == null) return;
                // The dialog is dismissed before parsing, so it closes even when the reply carries
                // an error and nothing is drawn.
                activity.runOnUiThread(() -> loadingDialog.dismiss());
                String requestBack = response.body().string();
                parsedData(requestBack);
            }
        });
    }

    private void parsedData(String body) {
        // Only a reply for which JsonUtil.hasError returns the string false is drawn; any other
        // result leaves both sections as they are.
        if ("false".equals(JsonUtil.hasError(body, raw))) {
            // Gson parsing runs on the callback thread; only the list and view changes below are
            // posted to the UI thread.
            PK_Bean p = gson.fromJson(body, PK_Bean.class);
            final Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // Each reply replaces the sections, so rows of an overlapping reload never show twice.
                mObjList.clear();
                sfll.removeAllViews();
                jdll.removeAllViews();
                mObjList.addAll(p.getData());
                setView();
            });
        }
    }

    /**
     * Routes each row to one section. A non-empty CHARGES sends it to the charges stack; otherwise
     * a non-empty SERVICEPLAN sends it to the plan stack; a row with both empty is skipped. The
     * counters n and k number each stack's stages separately from 1, so for rows [charge, plan,
     * charge] the charge rows become stages 一 and 二 and the plan row becomes stage 一.
     */
    private void setView() {
        int n = 1, k = 1;
        for (int i = 0; i < mObjList.size(); i++) {
            if (!"".equals(mObjList.get(i).getCHARGES())) {
                chargeView(n++, i);
            } else if (!"".equals(mObjList.get(i).getSERVICEPLAN())) {
                planView(k++, i);
            }
        }
    }

    //服务进度视图填充
    private void planView(int k, int i) {
        // Builds one row for the plan stack: a centred label holding the stage numeral and the
        // first ten characters of CREATETIME, then the SERVICEPLAN text filling the rest of the
        // width. CREATETIME must have at least ten characters, or substring throws.
        LinearLayout l1 = new LinearLayout(getActivity());
        l1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams f1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        l1.setLayoutParams(f1);
        LinearLayout.LayoutParams f2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams f3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //左距，上距，右距，下距

        f2.setMargins(35, 10, 0, 10);
        // The margins passed here and to f2 just above are raw pixel values, not dp, so the
        // spacing looks smaller on denser screens.
        f3.setMargins(0, 10, 0, 10);
        TextView t1 = new TextView(getActivity());

        t1.setText(Orders_pro1_page2.formatInteger(k) + "阶段" + "\n" + mObjList.get(i).getCREATETIME().substring(0, 10));
        t1.setGravity(Gravity.CENTER);
        t1.setTextColor(Color.parseColor("#333333"));
        t1.setTextSize(14);
        // Adds 6 pixels of extra space between lines, with a line-height multiplier of 1.
        t1.setLineSpacing(6,1);
        t1.setLayoutParams(f3);

        TextView t2 = new TextView(getActivity());
        t2.setText(mObjList.get(i).getSERVICEPLAN());
        t2.setGravity(Gravity.CENTER_VERTICAL);
        t2.setTextColor(Color.parseColor("#333333"));
        t2.setTextSize(14);
        t2.setLineSpacing(6,1);
        t2.setLayoutParams(f2);

        l1.addView(t1);
        l1.addView(t2);
        jdll.addView(l1);

    }
    /**
     * Converts dp to pixels with the screen density, rounding to the nearest pixel for
     * non-negative values: 10 dp at density 2.0 gives 10 * 2.0 + 0.5 = 20.5, which the cast
     * truncates to 20.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    //费用情况视图填充
    private void chargeView(int k, int i) {
        // Same layout as planView, but the right-hand text is CHARGES and the row goes into the
        // charges stack sfll.
        LinearLayout l1 = new LinearLayout(getActivity());
        l1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams f1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        l1.setLayoutParams(f1);
        LinearLayout.LayoutParams f2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams f3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // 左距，上距，右距，下距
        f2.setMargins(35, 10, 0, 10);
        f3.setMargins(0, 10, 0, 10);
        TextView t1 = new TextView(getActivity());
        t1.setText(Orders_pro1_page2.formatInteger(k) + "阶段" + "\n" + mObjList.get(i).getCREATETIME().substring(0, 10));
        t1.setGravity(Gravity.CENTER);
        t1.setTextColor(Color.parseColor("#333333"));
        t1.setTextSize(14);
        t1.setLineSpacing(6,1);
        t1.setLayoutParams(f3);

        TextView t2 = new TextView(getActivity());
        t2.setText(mObjList.get(i).getCHARGES());
        t2.setGravity(Gravity.CENTER_VERTICAL);
        t2.setTextColor(Color.parseColor("#333333"));
        t2.setTextSize(14);
        t2.setLineSpacing(6,1);
        t2.setLayoutParams(f2);

        l1.addView(t1);
        l1.addView(t2);
        sfll.addView(l1);

    }

    /**
     * Writes each decimal digit of num as its numArray character, with no place-value words, and
     * drops a zero that directly follows another zero. Examples: 12 gives 一二, and 100 gives 一零
     * because the second zero follows a zero.
     */
    public static String formatInteger(int num) {
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            int n = Integer.valueOf(val[i]+"");
            boolean isZero = n == 0;
            if (isZero) {// 如果当前数字是0，不用转成大写
                // A positive num never has 0 as its first digit, so val[i-1] exists here; the
                // stage counters in setView start at 1.
                if ('0' != val[i-1]) {// 连续出现0，值转换一次大写
                    sb.append(numArray[n]);
                }
            } else {
                sb.append(numArray[n]);
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops further broadcasts from reaching the receiver, whose handler
        // touches sfll and jdll, before unbind sets those fields to null.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }
}
