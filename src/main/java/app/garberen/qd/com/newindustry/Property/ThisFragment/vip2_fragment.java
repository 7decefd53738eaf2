/*
 * Shows a two-option membership purchase screen whose pay button shows only a toast saying that
 * payment is not available yet. When the view is created, it binds the views, reads the stored
 * user id and registers a local receiver for "SendAction". That receiver turns a payment result
 * code into status text on the button, and onDestroyView unregisters it and unbinds the views.
 * Tapping type1 or type2 highlights the tapped option and clears the other. The private change()
 * posts a user-info update; on a "成功" reply it saves VIP level "2", opens MainFragment and
 * finishes the activity.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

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

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class vip2_fragment extends Fragment {


    @BindView(R.id.button)
    Button button;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.type2)
    LinearLayout type2;
    private String money="1500";// 支付的金额
    private LocalBroadcastManager broadcastManager;
    Unbinder unbinder;
    /**
     * Read once in onCreateView from stored user info and sent as the account key in change().
     */
    private String USERID;
    private TryResultObject raw=new TryResultObject();

    public vip2_fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_vip2_fragment, container, false);
        unbinder= ButterKnife.bind(this,view);
        USERID= SaveGetUserInfo.getUserinfo(getActivity(),0).get("userId");
        receiveAdDownload();
        return view;
    }
    /**
     * Runs only while registered, from onCreateView to onDestroyView, so the button it writes to
     * is bound whenever it fires.
     */
    BroadcastReceiver mAdDownLoadReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "resource" extra defaults to 1, which counts as no result and leaves the
            // button unchanged.
            int notifyId=intent.getIntExtra("resource",1);
            Log.i("Check","======================"+notifyId);
            if (notifyId!=1)
            {
                // Any code other than 1 makes the button unclickable. -2, -1 and 0 set the texts
                // for cancelled, failed and succeeded; any other code keeps the old text. Example:
                // resource = -1 leaves the button unclickable and reading 支付失败.
                button.setClickable(false);
                switch (notifyId) {
                    case -2:
                        button.setText("支付取消");
                        break;
                    case -1:
                        button.setText("支付失败");
                        break;
                    case 0:
                        button.setText("支付成功");
                        break;
                }
            }

        }
    };
    private void receiveAdDownload()
    {
        //注册啦
        broadcastManager=LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver,intentFilter);
    }
    private void change()//保存信息
    {
        BaseGetData baseGetData=new BaseGetData();
        // Requests that the field "companyType" be set to "2" for this user.
        Call VIP=baseGetData.ChangeUserInfo(USERID,"2","companyType","http://webapi.vendor-one.example/api/Account/ChangeUserInfo");
        VIP.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body=response.body().string();
                String hasError=JsonUtil.tryParseJsonToObjectWithMessage(body,raw);
                // Only the exact message "成功" (success) counts. Any other message, or a call that
                // fails, leaves the stored level as it was.
                if ("成功".equals(hasError)){
                    // The new level is saved before the restart, so the MainFragment screen
                    // started next reads "2".
                    SaveGetUserInfo.saveVIP(getActivity(),"2");
                    startActivity(new Intent(getActivity(), MainFragment.class));
                    getActivity().finish();
                    Log.i("Check","haserror========"+hasError);
                }


            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView; a recreated view registers the receiver again.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        unbinder.unbind();
    }

    @OnClick({R.id.type1, R.id.type2, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                // The chosen option gets the cash_bg3 background and the other gets resource 0,
                // which removes its background, so after a tap only the tapped option is
                // highlighted.
                type1.setBackgroundResource(R.drawable.cash_bg3);
                type2.setBackgroundResource(0);
                break;
            case R.id.type2:
                type2.setBackgroundResource(R.drawable.cash_bg3);
                type1.setBackgroundResource(0);
                break;
            case R.id.button:
                // The pay button gives feedback only and starts no request.
                ToastUtil.show(getActivity(),"暂未开通支付");
                break;
        }
    }

}
