/*
 * Shows the signed-in user's profile header and order shortcuts in a fragment, with badge counts
 * fetched from a web service. onCreateView binds the views, fills the name and avatar from locally
 * stored user info, logs the login to the server, stores the user id in uid and starts the first
 * badge request. setUserVisibleHint repeats that request whenever the fragment becomes visible
 * once uid is set. Network replies arrive on a background thread and are applied on the UI thread
 * only if the bound views still exist, since onDestroyView unbinds and nulls them. Taps on the
 * bound shortcuts go through onViewClicked, which opens other screens.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Property.MyCarrierOrderList;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import ezy.ui.view.BadgeButton;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class ScardPer extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.bg)
    RoundImageView bg;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.change_button)
    Button changeButton;
    @BindView(R.id.order_1)
    LinearLayout order1;
    @BindView(R.id.order_2)
    LinearLayout order2;
    @BindView(R.id.order_3)
    LinearLayout order3;
    @BindView(R.id.order_4)
    LinearLayout order4;
    @BindView(R.id.Aftermarket)
    BadgeButton Aftermarket;
    @BindView(R.id.order1_BadgeCount)
    BadgeButton order1BadgeCount;
    @BindView(R.id.order2_BadgeCount)
    BadgeButton order2BadgeCount;
    @BindView(R.id.order3_BadgeCount)
    BadgeButton order3BadgeCount;
    @BindView(R.id.other_3)
    LinearLayout other3;
    @BindView(R.id.other_1)
    LinearLayout other1;
    @BindView(R.id.other_2)
    LinearLayout other2;
    @BindView(R.id.other_4)
    LinearLayout other4;
    /**
     * Shared by every badge reply to parse its JSON into UserInfoBean.
     */
    private Gson gson = new Gson();
    /**
     * Null until onCreateView runs, and setUserVisibleHint uses that to skip requests before the
     * view exists. It is set after LoginStatus starts but before getBadgeCount, which reads it.
     */
    private String uid;
    /**
     * One request builder shared by the login log call and the badge count call.
     */
    BaseGetData baseGetData = new BaseGetData();

    public ScardPer() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scard_per, container, false);
        // Binding must happen before any field below is touched; until then every @BindView field
        // is null.
        unbinder = ButterKnife.bind(this, view);
        // Reads the stored user map. The display name falls back from the linkP entry to account
        // only when linkP is exactly the empty string.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        String userId = userinfo.get("userId");
        String headImage = userinfo.get("headImage");
        String account = userinfo.get("account");
        String truename = userinfo.get("linkP");
        String name = "";
        if (!"".equals(truename)) {
            name = truename;
        } else {
            name = account;
        }
        userName.setText(name.trim());
        // The avatar path is used without its first two characters and appended to a fixed host
        // prefix. For example, a stored value of "ab/head.png" is requested as the prefix followed
        // by "/head.png". A null or blank value leaves the default image.
        if (headImage != null) {
            if (!"".equals(headImage.trim())) {
                ImageLoader.getInstance().displayImage("http://webapi.carrier-portal.example" + headImage.substring(2, headImage.length()), bitmap);
            }
        }
        LoginStatus(userId);
        uid = userId;
        // The first badge load happens here because setUserVisibleHint may have fired before uid
        // was set and skipped it.
        getBadgeCount();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("Check", "hidden========" + isVisibleToUser);

        // The uid check keeps requests from being sent before onCreateView has stored the user id.
        if (isVisibleToUser && uid != null) {
            getBadgeCount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Asks the server for the user's order counts and maps two of them onto badges. Failures and
     * error replies are dropped without touching the UI.
     */
    private void getBadgeCount() {

        baseGetData.UserInfo(uid, "https://webapi.carrier-service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryOrderCount").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, where blocking I/O is allowed; only
                // the view updates are moved to the UI thread.
                final String json = response.body().string();
                String o = JsonUtil.hasError(json, new TryResultObject());
                // The reply is used only when JsonUtil.hasError returns the string "false"; any
                // other value leaves the badges as they are.
                if("false".equals(o)){
                    Activity activity = getActivity();
                    // A detached fragment has no activity to post to, so the reply is discarded.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(()->{
                        // The view may have been destroyed while the request was in flight. unbind
                        // nulls these fields, so null means there is nothing to update.
                        if (order2BadgeCount == null || order3BadgeCount == null) {
                            return;
                        }
                        UserInfoBean bean=gson.fromJson(json,UserInfoBean.class);
                        // A zero count hides the badge and any other value shows it as text. For
                        // example, toBeUsed 3 and toBeEvaluated 0 show "3" on order2BadgeCount and
                        // hide order3BadgeCount.
                        if(bean.getData()!=null){
                            //待评价
                            if(bean.getData().getToBeEvaluated()!=0){
                                order3BadgeCount.setBadgeVisible(true);
                                order3BadgeCount.setText(bean.getData().getToBeEvaluated()+"");
                            }else{
                                order3BadgeCount.setBadgeVisible(false);
                            }
                            //待使用
                           if(bean.getData().getToBeUsed()!=0){
                               order2BadgeCount.setBadgeVisible(true);
                               order2BadgeCount.setText(bean.getData().getToBeUsed()+"");
                           }else{
                               order2BadgeCount.setBadgeVisible(false);
                           }

                        }
                    });
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Records a login entry for uid with the fixed value "2". The outcome is not shown to the
     * user, and network failures are ignored.
     */
    private void LoginStatus(String uid) {
        baseGetData.Qurey(uid, "2", "https://webapi.carrier-service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertUSERLOGINLOG").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {

                    // The body is read and discarded; on a failed status the response is closed
                    // instead, so either path releases the connection.
                    response.body().string();
                    Log.i("Check", "InsertUSERLOGINLOG ==== 用户");
                } else {
                    response.close();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views and detaches their click listeners; callbacks still pending
        // afterwards see null views and return.
        unbinder.unbind();
    }

    /**
     * One handler for every listed id, switching on the clicked view's id; each action runs only
     * when ButtonUtil.isFastClick returns true.
     */
    @OnClick({R.id.message, R.id.change_button, R.id.order_1, R.id.order_2, R.id.order_3, R.id.order_4,
              R.id.other_1, R.id.other_2, R.id.other_3, R.id.other_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message:
                break;
            case R.id.change_button:
                if (ButtonUtil.isFastClick()) {
                    // Opens Service_Card with Status "1" and a TAG naming this fragment, then runs
                    // the host activity's back handling right after starting it.
                    Intent intent = new Intent(getActivity(), Service_Card.class);
                    intent.putExtra("Status", "1");
                    intent.putExtra("TAG", "ScardPer");
                    startActivity(intent);
                    ToastUtil.show(getActivity(), "切换身份为载体用户");
                    getActivity().onBackPressed();
                }
               break;
            case R.id.order_1:
                if (ButtonUtil.isFastClick()) {
                    // Each order shortcut opens MyCarrierOrderList with status "2" and a type that
                    // selects the list: empty here, then "4", "7" and "8" for order_2 to order_4.
                    // The first three use request code 9; order_4 uses a plain start, so no result
                    // comes back to this fragment.
                    Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                    intent.putExtra("status", "2");
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 9);
                }
                break;
            case R.id.order_2:
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                    intent.putExtra("status", "2");
                    intent.putExtra("type", "4");
                    startActivityForResult(intent, 9);
                }
                break;
            case R.id.order_3:
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                    intent.putExtra("status", "2");
                    intent.putExtra("type", "7");
                    startActivityForResult(intent, 9);
                }
                break;
            case R.id.order_4:
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                    intent.putExtra("status", "2");
                    intent.putExtra("type", "8");
                    startActivity(intent);
                }
                break;
            case R.id.other_1:
                break;
            case R.id.other_2:

                break;
            case R.id.other_3:

                break;
            case R.id.other_4:

                break;


        }
    }

}
