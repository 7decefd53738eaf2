/*
 * Shows a profile screen for a MainFragment host, loading account amounts and a business card
 * state from two server queries in addition to the name and avatar. onCreateView binds views and
 * runs initview, which reads saved user info, sets Userid and starts the money query. It then
 * registers a local receiver that reloads the avatar on a "SendAction" intent with a non-empty
 * "Setup" extra, and starts the card query. Both replies arrive on OkHttp threads and post view
 * updates to the UI thread, skipping them once ButterKnife has cleared the views. The card reply
 * sets makeButton, which decides whether tapping the card image opens the card detail in the
 * WeChat mini program or first asks for confirmation. One onDialogClick serves the identity dialog
 * and Projece_dialog_1: tags "1" and "3" send an identity change, and the Authentication tags open
 * explain_ide.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Change_identity_dialog;
import app.garberen.qd.com.newindustry.moudle.Projece_dialog_1;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Both dialog listener interfaces are served by the single onDialogClick, so their tags must stay
 * distinct.
 */
public class NewMainM_Jgou extends Fragment implements Change_identity_dialog.OnDialogListener, Projece_dialog_1.OnDialogListener {

    Unbinder unbinder;
    @BindView(R.id.change_button)
    Button changeButton;
    @BindView(R.id.bg)
    RoundImageView bg;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.Collection)
    ImageView Collection;
    @BindView(R.id.record)
    LinearLayout record;
    @BindView(R.id.release)
    LinearLayout release;
    @BindView(R.id.manager)
    LinearLayout manager;
    @BindView(R.id.demand_rec)
    LinearLayout demandRec;
    @BindView(R.id.demand_man)
    LinearLayout demandMan;
    @BindView(R.id.cooperation)
    LinearLayout cooperation;
    @BindView(R.id.demand_rel)
    LinearLayout demandRel;
    @BindView(R.id.moneyA)
    TextView moneyA;
    @BindView(R.id.moneyB)
    TextView moneyB;
    @BindView(R.id.moneyC)
    TextView moneyC;
    @BindView(R.id.money_extract)
    TextView moneyExtract;
    @BindView(R.id.money_record)
    TextView moneyRecord;
    @BindView(R.id.library)
    LinearLayout library;
    private String Userid;
    private String IDE;
    private String VIP;
    /**
     * Shared by both query replies: raw is passed to JsonUtil.hasError, and gson parses the same
     * replies into beans.
     */
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();

    private LocalBroadcastManager broadcastManager;

    /**
     * Also unregisters the receiver when the fragment is destroyed, in addition to onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    /**
     * Applies the same rule as initview: a non-null, non-empty Setup extra makes it re-read the
     * saved head image and apply the "." relative-path rewrite before loading it into bitmap.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String Setup = intent.getStringExtra("Setup");
            if (Setup != null && !"".equals(Setup)) {
                // Returns when detached, since the saved info is read through the activity.
                if (getActivity() == null)
                    return;
                Map<String, String> stringStringMap = SaveGetUserInfo.getUserinfo(getActivity(), 0);
                String headImage = stringStringMap.get("headImage");
                if (headImage != null && !"".equals(headImage.trim())) {
                    if (".".equals(headImage.substring(0, 1))) {
                        ImageLoader.getInstance().displayImage("http://api.portal.example" + headImage.substring(2, headImage.length()), bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage(headImage, bitmap);
                    }
                }
            }
        }
    };
    @BindView(R.id.cardShow_make)
    ImageView cardShowMake;
    @BindView(R.id.serviceRecord)
    LinearLayout serviceRecord;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Stays false until a card reply lists at least one card; it selects the branch taken when
     * cardShow_make is tapped.
     */
    boolean makeButton = false;
    /**
     * The no-argument Handler is bound to the looper of the thread creating the fragment; message
     * 123 makes the card image clickable again, and the null check skips this once the view is
     * unbound.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 123 && cardShowMake != null) {
                cardShowMake.setClickable(true);
            }
        }
    };
    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main_m__jgou, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initview must run before QueryBusinessCard because it sets Userid, which the card query
        // sends.
        initview();
        receive();
        QueryBusinessCard();
        return view;
    }
    //查询名片
    private void QueryBusinessCard () {
        baseGetData.VIPTime(Userid,1,10,
                "https://api2.portal.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_BusinessCard").enqueue(new Callback() {
            // Failures are ignored: the card image keeps its layout state and no 123 message is
            // sent.
            @Override
            public void onFailure(Call call, IOException e){
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful HTTP status is parsed; otherwise the response is closed
                // without reading the body.
                if(response.isSuccessful()){
                    String data = response.body().string();
                    parsedDataCard(data);
                } else {
                    response.close();
                }
            }
        });
    }
    private void parsedDataCard(String data) {
        // A hasError result of "false" lets the reply be parsed into PK_Bean; any other value
        // skips the image update but still reaches the message below.
        String hasError= JsonUtil.hasError(data,raw);
        if("false".equals(hasError)){
            PK_Bean userInfoBean = gson.fromJson(data, PK_Bean.class);
            FragmentActivity activity = getActivity();
            if (activity != null) activity.runOnUiThread(() -> {
                if (cardShowMake == null) return;
                // Runs on the UI thread: a non-empty data list switches to the show icon and sets
                // makeButton so taps open the card detail, while an empty list shows the make
                // icon.
                if(userInfoBean.getData().size()>0) {
                    makeButton = true;
                    cardShowMake.setImageResource(R.mipmap.kopu_card_show);
                }else {
                    cardShowMake.setImageResource(R.mipmap.kopu_card_make);
                }
            });

        }
        // Sent on every call to this method, whatever hasError returned, so the card image becomes
        // clickable after the first successful HTTP reply.
        handler.sendEmptyMessage(123);
    }

    //本地广播接收信息
    private void receive() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 动态注册：订阅通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);

    }

    private void initview() {
        Map<String, String> stringStringMap = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = stringStringMap.get("userId");
        String headImage = stringStringMap.get("headImage");
        String account = stringStringMap.get("account");
        String linkP = stringStringMap.get("linkP");
        // linkP is shown unless it equals the empty string, in which case account is shown.
        String s = !"".equals(linkP) ? linkP : account;
        userName.setText(s.trim());
        if (headImage != null && !"".equals(headImage.trim())) {
            // A leading "." marks a relative path: the first two characters are dropped and the
            // rest appended to the API host, so "./img/a.png" becomes host + "img/a.png".
            if (".".equals(headImage.substring(0, 1))) {
                ImageLoader.getInstance().displayImage("http://api.portal.example" + headImage.substring(2, headImage.length()), bitmap);
            } else {
                ImageLoader.getInstance().displayImage(headImage, bitmap);
            }
        }

        // Started only after Userid is set above, because the money query sends it.
        getMoney();
    }

    private void getMoney() {
        baseGetData.QueryRecords(Userid, 1, 10,
                "https://api2.portal.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_MONEYT").enqueue(new Callback() {
            // Failures are ignored, so the amount views keep the text from the layout.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read without checking the HTTP status; the JSON check in parsedData
                // decides whether the reply is used.
                String s = response.body().string();
                parsedData(s);
            }
        });
    }

    private void parsedData(String data) {
        String hasError = JsonUtil.hasError(data, raw);
        if ("false".equals(hasError)) {
            UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
            // A null data object leaves the amounts untouched.
            if (userInfoBean.getData() != null) {
                FragmentActivity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> {
                    // moneyA stands for all three amount views: they are bound and cleared
                    // together, so one null check covers them.
                    if (moneyA == null) return;
                    moneyA.setText(userInfoBean.getData().getZMONEY());
                    moneyB.setText(userInfoBean.getData().getWJMONEY());
                    moneyC.setText(userInfoBean.getData().getYJMONEY());
                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a MainFragment; for any other host this cast throws
        // ClassCastException.
        MainFragment m = (MainFragment) context;
        VIP = m.getVIP();
        IDE = m.getIDE();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, late network callbacks find null views and return without touching
        // them.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }


    /**
     * money_extract and money_record are bound here but have no case below, so their taps take no
     * action.
     */
    @OnClick({R.id.change_button, R.id.message, R.id.Collection, R.id.demand_man, R.id.demand_rec, R.id.manager, R.id.release, R.id.record, R.id.cooperation, R.id.demand_rel, R.id.library,R.id.cardShow_make,R.id.serviceRecord, R.id.money_extract, R.id.money_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_button:
                if (ButtonUtil.isFastClick()) {
                    Dialog();
                }
                break;
            case R.id.message:
                Intent intent = new Intent(getActivity(), ActivityNewsetup.class);
                intent.putExtra("id", Userid);
                startActivity(intent);
                break;
            case R.id.Collection:
                startActivity(new Intent(getActivity(), CollectionList.class));
                break;
            case R.id.demand_man:
                startActivity(new Intent(getActivity(), Jgou_Man_demand.class));
                break;
            case R.id.demand_rec:
                startActivity(new Intent(getActivity(), Jgou_Record.class));
                break;
            case R.id.manager:
                if (ButtonUtil.isFastClick()) {
                    Intent intentS = new Intent(getActivity(), Manage_Pro_new.class);
                    startActivity(intentS.putExtra("mine", true));
                }
                break;
            case R.id.release:
                if (ButtonUtil.isFastClick())
                    startActivity(new Intent(getActivity(), ReleaseP_new.class));
                break;
            case R.id.record:
                Intent intentS = new Intent(getActivity(), ProjectRecord.class);
                intentS.putExtra("Ptype","1");
                startActivity(intentS);
                break;
            case R.id.cooperation:
                // This fragment is passed as the Projece_dialog_1 listener, so the user's choice
                // returns through onDialogClick.
                new Projece_dialog_1(NewMainM_Jgou.this, "Authentication").show(getActivity().getSupportFragmentManager(), "android");
                break;
            case R.id.demand_rel:
                startActivity(new Intent(getActivity(), Release_.class));
                break;
            case R.id.library:
                Intent intentLibrary = new Intent(getActivity(), NewMainP_List.class);
                intentLibrary.putExtra("library","1");
                intentLibrary.putExtra("flag",3);
                startActivity(intentLibrary);
                break;
            case R.id.cardShow_make:
                // When makeButton is true, the card detail page of the mini program opens with
                // Userid in its path; when false, a confirm dialog appears first and then opens
                // the mini program's index page.
                if(makeButton){
                    // createWXAPI builds the WeChat Open SDK client, and sendReq hands the launch
                    // request to the WeChat app.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(),
                            "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "/workbench/visitingCardDetails/index?userid="+Userid;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setMessage("招商名片制作需要跳转至DEMO小程序，登录后继续执行");
                    dialog.setBtnS("确定");
                    dialog.setBtnC("取消");
                    // The launch to the index page runs only when the user confirms; either button
                    // dismisses the dialog, and setCancelable(false) blocks any other way of
                    // closing it.
                    dialog.setOnSureListener(v1 -> {
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(),
                                "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        dialog.dismiss();
                    });
                    dialog.setOnCanlceListener(v -> dialog.dismiss());
                    dialog.setCancelable(false);
                    dialog.show();
                }

                break;
            case R.id.serviceRecord:
                startActivity(new Intent(getActivity(), ProJectDetailActivityOrders.class));
                break;
        }
    }

    private void Dialog() {
        Change_identity_dialog c = new Change_identity_dialog(this, IDE);
        c.setCancelable(false);
        c.show(getActivity().getSupportFragmentManager(), "NewMainM_Qzti");
    }


    @Override
    public void onDialogClick(String Tag) {
        // Tags "1" and "3" call change; Authentication_1 and Authentication_2 start explain_ide
        // for a result with request code 1 and an Authentication extra of 0 or 1; any other tag is
        // ignored.
        switch (Tag) {
            case "1":
                change("1");
                break;
            case "3":
                change("3");
                break;
            case "Authentication_1":
                startActivityForResult(new Intent(getActivity(), explain_ide.class).putExtra("Authentication", 0), 1);
                break;
            case "Authentication_2":
                startActivityForResult(new Intent(getActivity(), explain_ide.class).putExtra("Authentication", 1), 1);
                break;
            default:
                break;
        }
    }

    private void change(String status) {
        // The application context is captured before the request so saveidentity can run after a
        // detach; getActivity() must be non-null when change is called.
        Context context = getActivity().getApplicationContext();
        baseGetData.ChangeUserInfo(Userid, status, "standbyO",
                "https://api.portal.example/api/Account/ChangeUserInfo1")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> Toast.makeText(activity, "切换失败,请稍后再试", Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String s = response.body().string();
                        String haserror = JsonUtil.tryParseJsonToObjectWithMessage(s, new TryResultObject());
                        // Only the parser message "成功" counts as success; any other reply changes
                        // nothing and shows no message.
                        if ("成功".equals(haserror)) {
                            // Saved before the attachment check, so the new identity is stored
                            // even if the fragment has gone.
                            SaveGetUserInfo.saveidentity(context, status);
                            FragmentActivity activity = getActivity();
                            if (activity == null) return;
                            Log.i("Check", "haserror========" + haserror);
                            Intent intent = new Intent(activity, MainFragment.class);
                            // This screen sends Status "2", where NewMainM sends "1".
                            intent.putExtra("Status", "2");
                            activity.startActivity(intent);
                            // startActivity runs on the callback thread; only onBackPressed is
                            // posted to the UI thread, closing this screen after MainFragment is
                            // launched.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.onBackPressed();
                                }
                            });
                        }
                    }
                });
    }
}
