/*
 * Lets the user pick one of three payment options, start a payment for it and, once payment
 * succeeds, record VIP time and update the account. Tapping an option sets the paired money and
 * DayNum fields, and the pay button builds an order number and hands money to kopyPay. The payment
 * outcome arrives as a local broadcast with action "SendAction", registered in onCreateView and
 * unregistered in onDestroy. On success the receiver calls setTiem. On a clean reply, setTiem
 * calls change, which saves the VIP flags, opens MainFragment and finishes the host activity.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.upLv_Offline;
import app.garberen.qd.com.newindustry.Property.vip_xieyi;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.moudle.kopyPay;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class vip1_fragment extends Fragment {


    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.type3)
    LinearLayout type3;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.typeBITMAP)
    LinearLayout typeBITMAP;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.button_1)
    Button button1;
    Unbinder unbinder;
    @BindView(R.id.button2)
    Button button2;

    /**
     * USERID and phone come from saved user info and are sent with the VIP-time request; USERID
     * also goes to the payment and to the account update.
     */
    private String USERID;
    private LocalBroadcastManager broadcastManager;
    /**
     * money and DayNum always change together. The defaults equal the type1 choice, so paying
     * without tapping an option uses that option.
     */
    private String money = "160";
    private String DayNum = "1";
    private TryResultObject raw = new TryResultObject();
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip1_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reading user info here, before any click, sets USERID and phone before payment or
        // setTiem can use them.
        Map<String, String> user = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        USERID = user.get("userId");
        phone = user.get("phone");
        receiveAdDownload();
        return view;
    }

    /**
     * Queries VIP-time records for page 1, with 10 as the next argument. When the first record's
     * Otherd equals "1", it hides type1 and typeBITMAP, highlights type2 and switches to money
     * 10000 with DayNum "2". A failed call, an error reply or a non-2xx response makes the pay
     * button unclickable.
     */
    private void QueryData(){
        Call call = baseGetData.VIPTime(USERID,1,10,"https://webapi.industrysvc.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_VIPTIME");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {//请求失败
                button.setClickable(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {//请求成功
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    if ("false".equals(JsonUtil.hasError(s, raw))) {
                        PK_Bean Bean = gson.fromJson(s, PK_Bean.class);
                        // Both the null check and the size check are needed before element 0 is
                        // read.
                        if (Bean.getData() != null) {
                            if (Bean.getData().size() > 0) {
                                // View changes must happen on the main thread, while this callback
                                // runs on an OkHttp worker.
                                getActivity().runOnUiThread(() -> {
                                    if ((Bean.getData().get(0).getOtherd() != null) && "1".equals(Bean.getData().get(0).getOtherd())) {
                                        type1.setVisibility(View.GONE);
                                        typeBITMAP.setVisibility(View.INVISIBLE);
                                        type2.setBackgroundResource(R.drawable.cash_bg3);
                                        money = "10000";
                                        DayNum = "2";
                                    }
                                });
                            }
                        }
                    }else {
                        button.setClickable(false);
                    }
                }else {
                    button.setClickable(false);
                }
            }
        });
    }

    private void receiveAdDownload() {
        // Local broadcasts stay inside this app process; the receiver registered here is removed
        // in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, filter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 1, which matches no case. An intent without a resource extra therefore
            // leaves the button untouched and depends on the alipay check below.
            int resource = intent.getIntExtra("resource", 1);
            Log.i("Check","Payed======================"+resource);
            switch (resource) {
                // 0 means success here: the button is locked against a second payment and VIP time
                // is recorded.
                case 0://成功时0
                    button.setText("支付成功");
                    button.setClickable(false);
                    setTiem();
                    break;
                case -1:
                    button.setText("支付失败");
                    break;
                case -2:
                    button.setText("支付取消");
                    break;
            }
            String alipay = intent.getStringExtra("alipay");
            Log.i("Check","Alipay======================"+alipay);
            // Independently of the resource code, an alipay extra of "9000" takes the same success
            // path. TextUtils.equals treats a missing extra as a non-match.
            if(TextUtils.equals(alipay,"9000")){
                button.setText("支付成功");
                button.setClickable(false);
                setTiem();
            }
        }
    };

    //添加会员时间
    private void setTiem(){
        // Sends DayNum and phone for USERID. Only an HTTP success whose body makes hasError return
        // "false" leads on to change; on failure nothing else happens.
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.DayTime(USERID,DayNum,phone,"https://webapi.industrysvc.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_VIPTIME");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {//请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {//请求成功
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    String checkResult = JsonUtil.hasError(result, raw);
                    if ("false".equals(checkResult)) {change();}
                }
            }
        });
    }

    //更新vip_state
    private void change(){
        BaseGetData baseGetData = new BaseGetData();
        // Sets companyType to "1" for USERID through the account endpoint; the reply message is
        // extracted with tryParseJsonToObjectWithMessage.
        Call call = baseGetData.ChangeUserInfo(USERID,"1","companyType","http://webapi.industryapi.example/api/Account/ChangeUserInfo");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                String s = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
                // Only the message 成功 saves both VIP flags locally and opens MainFragment. The
                // host activity is finished, so back navigation does not return to this screen.
                if ("成功".equals(s)) {
                    SaveGetUserInfo.SaveViped(getActivity(), "1");
                    SaveGetUserInfo.saveVIP(getActivity(),"1");
                    Intent intent = new Intent(getActivity(), MainFragment.class);
                    startActivity(intent);
                    getActivity().finish();
                    Log.i("Check","haserror========"+s);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler serves all clickable views and dispatches on the view id.
     */
    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.button, R.id.button_1, R.id.xieyi,R.id.button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                // Each option sets its money and DayNum pair, highlights its own tile and clears
                // the other two with background resource 0.
                money = "160";
                DayNum = "1";
                type1.setBackgroundResource(R.drawable.cash_bg3);
                type2.setBackgroundResource(0);
                type3.setBackgroundResource(0);
                break;
            case R.id.type2:
                money = "450";
                DayNum = "2";
                type2.setBackgroundResource(R.drawable.cash_bg3);
                type1.setBackgroundResource(0);
                type3.setBackgroundResource(0);
                break;
            case R.id.type3:
                money = "1500";
                DayNum = "3";
                type3.setBackgroundResource(R.drawable.cash_bg3);
                type2.setBackgroundResource(0);
                type1.setBackgroundResource(0);
                break;
            case R.id.button:
                // v lies in [1, 10), so byPay is a six-digit number from 100000 to 999999. For
                // example, a random value of 0.5 gives v 5.5 and byPay 550000.
                double v = Math.random() * 9 + 1;
                int byPay = (int)(v * 100000);

                // The order number joins a fixed prefix, C2time of the current millisecond time
                // and byPay.
                String orderNumber = "code001_" + getStrTime.C2time(String.valueOf(System.currentTimeMillis())) + byPay;
                // money is parsed to an int here, so every value assigned to it must be a plain
                // integer string.
                new kopyPay().Pay(getActivity(),orderNumber,Integer.parseInt(money),USERID,"orderid_Become_member");
                break;
            case R.id.xieyi:
                Intent intent = new Intent(getActivity(), vip_xieyi.class);
                startActivity(intent);
                break;
            case R.id.button_1:
                // Scrolls the NestedScrollView to its bottom.
                sv.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.button2:
                Intent intent1 = new Intent(getActivity(), upLv_Offline.class);
                startActivity(intent1);
                break;
        }
    }
}
