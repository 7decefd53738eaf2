/*
 * Shows a user profile screen hosted by a MainFragment activity. When the view is created, it
 * fills the name and avatar from saved user info and registers a local broadcast receiver. That
 * receiver reloads the avatar when a "SendAction" intent carries a non-empty "Setup" extra. Most
 * taps on bound views open other activities; the change button instead shows an identity dialog
 * with this fragment as its listener. A choice of "2" or "3" is sent to the server by change(),
 * and on a success reply the identity is saved, MainFragment is started with Status "1" and the
 * current screen is left through onBackPressed. The receiver and the ButterKnife bindings are
 * created in onCreateView and released together in onDestroyView.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Change_identity_dialog;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Implements OnDialogListener so that Change_identity_dialog can hand the chosen tag back through
 * onDialogClick.
 */
public class NewMainM extends Fragment implements Change_identity_dialog.OnDialogListener {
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
    @BindView(R.id.demand_man)
    LinearLayout demandMan;
    @BindView(R.id.demand_rec)
    LinearLayout demandRec;
    @BindView(R.id.manager)
    LinearLayout manager;
    @BindView(R.id.release)
    LinearLayout release;
    @BindView(R.id.record)
    LinearLayout record;
    @BindView(R.id.concat)
    LinearLayout concat;
    @BindView(R.id.demand_rel)
    LinearLayout demandRel;
    @BindView(R.id.duijie)
    LinearLayout duijie;
    /**
     * Read from saved user info in initview; sent as the "id" extra to ActivityNewsetup and as the
     * user in the identity change request.
     */
    private String Userid;
    /**
     * Copied from the host in onAttach, before onCreateView, and handed to the identity dialog.
     */
    private String IDE;
    private String VIP;

    private LocalBroadcastManager broadcastManager;

    /**
     * LocalBroadcastManager delivers on the main thread, so this receiver can touch the image view
     * directly; only a non-null, non-empty Setup extra triggers a reload, and the extra's value is
     * not otherwise used.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String Setup = intent.getStringExtra("Setup");
            if (Setup != null && !"".equals(Setup)) {
                // Returns when the fragment is detached, because the saved info is read through
                // the activity as context.
                if (getActivity() == null)
                    return;
                Map<String, String> stringStringMap = SaveGetUserInfo.getUserinfo(getActivity(), 0);
                String headImage = stringStringMap.get("headImage");
                Log.i("Check", "NewMainM.Image=" + stringStringMap.get("headImage"));
                if (headImage != null && !"".equals(headImage.trim())) {
                    // The stored value goes to the loader unchanged here, without the "." prefix
                    // rewrite that initview applies.
                    ImageLoader.getInstance().displayImage(headImage, bitmap);
                }
            }
        }
    };

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main_m, container, false);
        // Binding must happen before initview, which writes into the bound name text and avatar
        // view.
        unbinder = ButterKnife.bind(this, view);
        initview();
        // Registered once per created view and unregistered in onDestroyView.
        receive();
        return view;
    }

    //本地广播接收信息
    private void receive() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 动态注册：订阅通知
        IntentFilter intentFilter = new IntentFilter();
        // Only intents with this action reach mAdDownLoadReceiver.
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);

    }

    private void initview() {
        Map<String, String> stringStringMap = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = stringStringMap.get("userId");
        String headImage = stringStringMap.get("headImage");
        String account = stringStringMap.get("account");
        String linkP = stringStringMap.get("linkP");
        // linkP is shown unless it equals the empty string, in which case account is shown;
        // surrounding spaces are trimmed before display.
        String s = !"".equals(linkP) ? linkP : account;
        userName.setText(s.trim());
        if (headImage != null && !"".equals(headImage.trim())) {
            // A value starting with "." is treated as a relative path: its first two characters
            // are dropped and the rest is appended to the API host, so "./img/a.png" loads host +
            // "img/a.png"; any other value is used as a full URL.
            if (".".equals(headImage.substring(0, 1))) {
                ImageLoader.getInstance().displayImage("http://api.portal.example" + headImage.substring(2, headImage.length()), bitmap);
            } else {
                ImageLoader.getInstance().displayImage(headImage, bitmap);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so a recreated view does
        // not register the receiver a second time.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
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

    @OnClick({R.id.change_button, R.id.message, R.id.Collection, R.id.demand_man, R.id.demand_rec, R.id.manager, R.id.release, R.id.record, R.id.concat, R.id.demand_rel, R.id.duijie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_button:
                // The dialog is shown only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    Dialog();
                }
                break;
            case R.id.message:
                Intent intentMessage = new Intent(getActivity(), ActivityNewsetup.class);
                intentMessage.putExtra("id", Userid);
                startActivity(intentMessage);
                break;
            case R.id.Collection:
                startActivity(new Intent(getActivity(), CollectionList.class));
                break;
            case R.id.demand_man:
                startActivity(new Intent(getActivity(), Release_Manage.class));
                break;
            case R.id.demand_rec:
                startActivity(new Intent(getActivity(), ProjectDemandRecord.class));
                break;
            case R.id.manager:
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), Manage_Pro_new.class);
                    // putExtra returns the same Intent, so the "mine" flag is already set when
                    // startActivity runs.
                    startActivity(intent.putExtra("mine", true));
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
            case R.id.concat:
                startActivity(new Intent(getActivity(), ProjectDocking.class));
                break;
            case R.id.duijie:
                startActivity(new Intent(getActivity(), ProApply.class));
                break;
            case R.id.demand_rel:
                startActivity(new Intent(getActivity(), Release_.class));
                break;
        }
    }

    private void Dialog() {
        // Passes this fragment as the listener along with the IDE value; setCancelable(false)
        // stops a back press or outside tap from dismissing it.
        Change_identity_dialog c = new Change_identity_dialog(this, IDE);
        c.setCancelable(false);
        c.show(getActivity().getSupportFragmentManager(), "NewMainM_Qzti");
    }

    @Override
    public void onDialogClick(String Tag) {
        // Only tags "2" and "3" start a change; any other tag is ignored.
        switch (Tag) {
            case "2":
                change("2");
                break;
            case "3":
                change("3");
                break;

        }
    }
    private void change(String status){
        // The application context is taken before the request, so saveidentity still has a context
        // if the fragment detaches before the reply; getActivity() must be non-null when change is
        // called.
        Context context = getActivity().getApplicationContext();
        new BaseGetData().ChangeUserInfo(Userid, status, "standbyO",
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
                        // string() reads the whole body and closes it.
                        String s = response.body().string();
                        String haserror = JsonUtil.tryParseJsonToObjectWithMessage(s, new TryResultObject());
                        // Only the message "成功" from the parser counts as success; any other reply
                        // leaves the identity and screen unchanged and shows nothing.
                        if ("成功".equals(haserror)) {
                            // The identity is saved before the attachment check, so it is stored
                            // even if the fragment has already gone.
                            SaveGetUserInfo.saveidentity(context, status);
                            FragmentActivity activity = getActivity();
                            if (activity == null)
                                return;
                            Log.i("Check", "haserror========" + haserror);
                            // MainFragment is started with Status "1" from the callback thread;
                            // only onBackPressed is posted to the UI thread to leave the current
                            // screen.
                            Intent intent = new Intent(activity,MainFragment.class);
                            intent.putExtra("Status","1");
                            activity.startActivity(intent);
                            activity.runOnUiThread(() -> activity.onBackPressed());
                        }
                    }
                });
    }

}
