/*
 * Shows a profile screen as a Fragment. onCreateView binds the views, fills the name, head image
 * and a two-image banner from saved user info, registers a local broadcast receiver and asks the
 * server whether the user has a business card. That reply arrives on an OkHttp thread and is moved
 * to the UI thread to set makeButton and the card image, which decide what the card tile opens.
 * Clicks go through onViewClicked, whose membership check uses the VIP value copied from the host
 * in onAttach. An identity picked in Change_identity_dialog returns through onDialogClick to
 * change(), which saves it and restarts MainFragment.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Change_identity_dialog;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * The fragment implements both listeners itself: Change_identity_dialog reports the chosen
 * identity to onDialogClick, and the banner reports taps to OnBannerClick.
 */
public class NewMainM_Qzti extends Fragment implements Change_identity_dialog.OnDialogListener, OnBannerListener {


    @BindView(R.id.bg)
    RoundImageView bg;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.Collection)
    ImageView Collection;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.uplv)
    ImageView uplv;
    @BindView(R.id.change_button)
    Button changeButton;
    @BindView(R.id.concat)
    LinearLayout concat;
    @BindView(R.id.weituo)
    LinearLayout weituo;
    @BindView(R.id.manager)
    LinearLayout manager;
    @BindView(R.id.manager2)
    LinearLayout manager2;
    @BindView(R.id.manager3)
    LinearLayout manager3;
    @BindView(R.id.cardShow_make)
    ImageView cardShowMake;
    Unbinder unbinder;
    @BindView(R.id.duijie)
    LinearLayout duijie;
    /**
     * IDE and VIP are copied from the host in onAttach. IDE is handed to the identity dialog, and
     * VIP gates Merchants_center.
     */
    private String IDE;
    private String VIP;
    private BaseGetData baseGetData = new BaseGetData();
    @BindView(R.id.banner)
    Banner banner;
    private Gson gson = new Gson();
    /**
     * Userid is set from saved user info in initview. The card query, the mini program path, the
     * message screen and change() all depend on initview having run first.
     */
    private String Userid;
    /**
     * This object is passed to JsonUtil.hasError when checking the card query response; change()
     * uses a fresh TryResultObject instead.
     */
    private TryResultObject raw = new TryResultObject();
    private LocalBroadcastManager broadcastManager;
    /**
     * broadcastManager is only assigned in receive(), so this relies on onCreateView having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    /**
     * Stays false until a card query returns a non-empty data list. While it is true, a
     * cardShow_make click opens the card details page instead of the prompt dialog.
     */
    boolean makeButton = false;
    /**
     * A no-argument Handler posts to the Looper of the thread that builds the fragment, so message
     * 123 sent from the OkHttp thread is handled there. The null check covers a view that was
     * already unbound by then.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    if (cardShowMake != null) {
                        cardShowMake.setClickable(true);
                    }
                    break;
            }
        }
    };
    /**
     * The order matters. bind must come before initview, which writes into the bound views, and
     * initview sets Userid before QueryBusinessCard sends it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main_m__qzti, container, false);
        unbinder = ButterKnife.bind(this, view);
        initview();
        receive();
        QueryBusinessCard();
        return view;
    };

    /**
     * Sends Userid with the values 1 and 10 through BaseGetData.VIPTime and enqueues the call. The
     * callback therefore runs on an OkHttp worker thread, not on the UI thread.
     */
    private void QueryBusinessCard() {
        baseGetData.VIPTime(Userid, 1, 10, "https://webapi.industry-app.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_BusinessCard").enqueue(new Callback() {
            // A failed request is ignored: makeButton keeps its previous value and no message 123
            // is sent.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful HTTP status leads to reading and parsing the body; other
                // responses are dropped silently.
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    parsedData(data);
                }
            }
        });
    }

    /**
     * The data is deserialised into PK_Bean only when JsonUtil.hasError returns the string
     * "false". For example, a data list of two entries sets makeButton and shows the card-show
     * image, while an empty list shows the card-make image and leaves makeButton unchanged.
     */
    private void parsedData(String data) {
        String s = JsonUtil.hasError(data, raw);
        if ("false".equals(s)){
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Views may only be touched on the UI thread. By the time this runs the view may
                // be gone, hence the null check on cardShowMake.
                activity.runOnUiThread(() -> {
                    if (cardShowMake == null) return;
                    if (pk_bean.getData().size() > 0){
                        makeButton = true;
                        cardShowMake.setImageResource(R.mipmap.kopu_card_show);
                    }else{
                        cardShowMake.setImageResource(R.mipmap.kopu_card_make);
                    }
                });
            }

        }
        // This message is sent whatever hasError returned, so the card tile is made clickable
        // again even when the response reported an error.
        handler.sendEmptyMessage(123);
    }

    /**
     * Registers the receiver for the local "SendAction" broadcast on the activity's
     * LocalBroadcastManager.
     */
    private void receive() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }
    /**
     * Reacts only to broadcasts with a non-empty "Setup" extra. It reloads the head image from
     * saved user info slot 0 into bitmap, following the same steps as initview.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String setup = intent.getStringExtra("Setup");
            if (setup != null&&!"".equals(setup)) {
                if (getActivity() != null) {
                    Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
                    String headImage = userinfo.get("headImage");
                    if (headImage != null && !"".equals(headImage.trim())) {
                        // A path starting with "." is treated as relative: its first two
                        // characters are dropped and the site prefix is put in front. For example,
                        // "../a.jpg" becomes the prefix followed by "/a.jpg".
                        if (".".equals(headImage.substring(0, 1))) {
                            headImage = "http://webapi.industry-app.example" + headImage.substring(2, headImage.length());
                        }
                        ImageLoader.getInstance().displayImage(headImage, bitmap);
                    }
                }
            }

        }
    };

    /**
     * Reads saved user info slot 0. getActivity() must already be non-null here, which holds when
     * this is called from onCreateView.
     */
    private void initview() {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = userinfo.get("userId");
        String headImage = userinfo.get("headImage");
        String account = userinfo.get("account");
        String linkP = userinfo.get("linkP");
        if (!"".equals(linkP)) {
            account = linkP;
        }
        userName.setText(account.trim());
        if (headImage != null && !"".equals(headImage.trim())) {
            if (".".equals(headImage.substring(0, 1))) {
                headImage = "http://webapi.industry-app.example" + headImage.substring(2, headImage.length());
                ImageLoader.getInstance().displayImage(headImage, bitmap);
            } else {
                ImageLoader.getInstance().displayImage(headImage, bitmap);
            }
        }

        // The order of these two images fixes the positions OnBannerClick receives: 0 for the
        // first image and 1 for the second.
        Integer[] images = {R.mipmap.area_person_banner1, R.mipmap.area_person_banner2};
        banner.setImageLoader(new GlideImageBanner());
        banner.setImages(Arrays.asList(images));
        banner.setOnBannerListener(this);
        banner.start();
    }

    /**
     * The host context must be a MainFragment, otherwise the cast throws ClassCastException. VIP
     * and IDE are read only here, so later changes in the host are not seen until the fragment is
     * attached again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainFragment mainFragment = (MainFragment) context;
        VIP = mainFragment.getVIP();
        IDE = mainFragment.getIDE();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }

    /**
     * One handler serves all eleven IDs listed here and branches on the clicked view's ID.
     */
    @OnClick({R.id.Collection, R.id.uplv, R.id.change_button, R.id.concat, R.id.weituo, R.id.manager, R.id.manager2, R.id.manager3, R.id.cardShow_make, R.id.message,R.id.duijie})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.Collection:
                startActivity(new Intent(getActivity(), app.garberen.qd.com.newindustry.Property.CollectionList.class));
                break;
            case R.id.uplv:
                startActivity(new Intent(getActivity(), app.garberen.qd.com.newindustry.Property.UpLevel.class));
                break;
            case R.id.change_button:
                // The identity dialog opens only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    Dialog();
                }
                break;
            case R.id.concat:
                startActivity(new Intent(getActivity(), IMChatActivity.class));

                break;
            case R.id.weituo:
                startActivity(new Intent(getActivity(), Entrust.class));
                break;
            case R.id.duijie:
                startActivity(new Intent(getActivity(), ProjectDocking.class));
                break;
            case R.id.manager:
                startActivity(new Intent(getActivity(), Region_Carrier.class));
                break;
            case R.id.manager2:
                // Merchants_center opens only when IsEmpty.emp(VIP) returns true and VIP is not
                // "0". Both other cases show the membership prompt.
                if (IsEmpty.emp(VIP)) {
                    if ("0".equals(VIP)) {//等于0说明未开通vip
                        showDialog("<font color='#63B8FF'>招商中心</font>");
                    }else {//不为0说明开通了vip
                        startActivity(new Intent(getActivity(), Merchants_center.class));
                    }
                } else {
                    showDialog("<font color='#63B8FF'>招商中心</font>");
                }
                break;
            //孵化中心
            case R.id.manager3:
                startActivity(new Intent(getActivity(), Hatch_center.class));
                break;
            case R.id.cardShow_make:
                // With a card on record, the WeChat SDK opens the card details page of the mini
                // program. Without one, a confirm dialog first explains the jump and then opens
                // the mini program's start page.
                if (makeButton){
                    final IWXAPI api;
                    api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    // The query carries Userid, so for a Userid of 42 the path becomes
                    // "/workbench/visitingCardDetails/index?userid=42".
                    req.path = "/workbench/visitingCardDetails/index"+"?userid="+Userid;                  //拉起小程序页面的可带参路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                    api.sendReq(req);
                }else{

                    CustomDialog customDialog = new CustomDialog(getActivity());
                    customDialog.setMessage("招商名片制作需要跳转至KOPU小程序，登录后继续执行");
                    customDialog.setBtnS("确定");
                    customDialog.setBtnC("取消");
                    customDialog.setOnSureListener(view1 -> {
                        final IWXAPI api;
                        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "pages/index/index";                  //拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                        api.sendReq(req);
                        customDialog.dismiss();
                    });
                    customDialog.setOnCanlceListener(v -> {
                        customDialog.dismiss();
                    });
                    // The dialog is not cancelable, so it only closes through one of its two
                    // buttons.
                    customDialog.setCancelable(false);
                    customDialog.show();
                }

                break;
            //信息
            case R.id.message:
                Intent intent = new Intent(getActivity(), ActivityNewsetup.class);
                intent.putExtra("id", Userid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passes the current IDE to Change_identity_dialog, and the choice comes back through
     * onDialogClick. getActivity() must be non-null when this runs.
     */
    private void Dialog() {
        Change_identity_dialog change_identity_dialog = new Change_identity_dialog(this, IDE);
        change_identity_dialog.setCancelable(false);
        change_identity_dialog.show(getActivity().getSupportFragmentManager(), "NewMainM_Qzti");
    }
    /**
     * data is an HTML fragment naming the feature, and it is prepended to the fixed membership
     * sentence. The confirm button opens UpLevel, the same screen as the uplv tile.
     */
    private void showDialog(String data) {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setMessage(Html.fromHtml(data + "功能需要成为<font color='#63B8FF'>KOPU会员</font>方可使用。", Html.FROM_HTML_MODE_LEGACY));
        customDialog.setBtnS("查看会员");
        customDialog.setBtnC("下次再说");
        customDialog.setOnSureListener(v -> {
            startActivity(new Intent(getActivity(), app.garberen.qd.com.newindustry.Property.UpLevel.class));
            customDialog.dismiss();
        });
        customDialog.setOnCanlceListener(v -> {
            customDialog.dismiss();
        });
        customDialog.setCancelable(false);
        customDialog.show();
    }
    /**
     * Only "1" and "2" call change(); "cancel", "3" and any other value leave everything as it is.
     */
    @Override
    public void onDialogClick(String position) {
        switch (position) {
            case "cancel":
                break;
            case "1":
                change("1");
                break;
            case "2":
                change("2");
                break;
            case "3":

                break;
        }

    }

    /**
     * Captures the application context before the request, so the identity can still be saved if
     * the fragment is detached when the reply comes. getActivity() itself must be non-null at call
     * time.
     */
    private void change(String newIdentity) {
        Context context = getActivity().getApplicationContext();
        BaseGetData baseGetData = new BaseGetData();
        baseGetData.ChangeUserInfo(Userid, newIdentity, "standbyO", "https://webapi.industry-app.example/api/Account/ChangeUserInfo1").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "切换失败,请稍后再试", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and parsed with a new TryResultObject. Any message other
                // than "成功" ends the callback without saving anything or showing a toast.
                String s1 = JsonUtil.tryParseJsonToObjectWithMessage(response.body().string(), new TryResultObject());
                if ("成功".equals(s1)) {
                    // The new identity is saved before the activity is checked, so it persists
                    // even if the fragment has already been detached.
                    SaveGetUserInfo.saveidentity(context, newIdentity);
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    Log.i("Check", "haserror========" + s1);
                    // Starts MainFragment with Status "3" and then calls onBackPressed on the UI
                    // thread, which goes back from the current activity.
                    Intent intent = new Intent(activity, MainFragment.class);
                    intent.putExtra("Status", "3");
                    activity.startActivity(intent);
                    activity.runOnUiThread(() -> {
                        activity.onBackPressed();
                    });

                }

            }
        });
    }

    /**
     * Position 0 opens Area_show with show "4" and position 1 opens it with show "5"; any other
     * position is ignored.
     */
    @Override
    public void OnBannerClick(int position) {
        if (position == 0) {
            startActivity(new Intent(getActivity(), Area_show.class).putExtra("show", "4"));
        } else if (position == 1) {
            startActivity(new Intent(getActivity(), Area_show.class).putExtra("show", "5"));
        }
    }
}
