/*
 * Builds a personal workbench screen: it shows the user's name, avatar and identity label, scrolls
 * recent orders in a marquee, and routes taps to other screens. On view creation it reads the
 * stored user id and starts asynchronous OkHttp requests for orders, user info and unread
 * messages. Parsing the user info then starts four status requests whose results are kept in
 * fields (type, JoinType, judge and the identity label). Click handlers read those fields later to
 * choose between opening a screen and showing a toast. Identity popups send their clicks back to
 * onClick, which posts the chosen identity and restarts MainActivity on success.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.AboutAllOrderList;
import app.garberen.qd.com.newindustry.ActivityCashWithdrawal;
import app.garberen.qd.com.newindustry.ActivityMessageList;
import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.ActivityOrganization;
import app.garberen.qd.com.newindustry.Activity_Lately;
import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.Activitysetup;
import app.garberen.qd.com.newindustry.AgentInfo;
import app.garberen.qd.com.newindustry.AgentJoinActivity;
import app.garberen.qd.com.newindustry.AreaReleaseList;
import app.garberen.qd.com.newindustry.Institutional_synopsis;
import app.garberen.qd.com.newindustry.MainActivity;
import app.garberen.qd.com.newindustry.Manage_Gov;
import app.garberen.qd.com.newindustry.NewCooperation;
import app.garberen.qd.com.newindustry.NewProductInfo;
import app.garberen.qd.com.newindustry.NewProjectInfo;
import app.garberen.qd.com.newindustry.NewRequirement;
import app.garberen.qd.com.newindustry.NewServiceInfo;
import app.garberen.qd.com.newindustry.Order_Record;
import app.garberen.qd.com.newindustry.PersonInfo;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReceiptListActivity;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.TeamListFragment;
import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserAuthenticationBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.Showpopwindow;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import ezy.ui.view.BadgeButton;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements View.OnClickListener so the fragment can be passed as the listener to identity
 * popups, while its own bound views are routed through onViewClicked instead.
 */
public class Personal_Workbench extends Fragment implements View.OnClickListener {
    @BindView(R.id.XMview)
    XMarqueeView XMview;
    @BindView(R.id.choose_identity)
    TextView chooseIdentity;
    @BindView(R.id.mImage)
    RoundImageView mImage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userposition)
    TextView userposition;
    @BindView(R.id.usersetup)
    ImageView usersetup;
    @BindView(R.id.badge)
    BadgeButton badge;
    @BindView(R.id.workbench1)
    LinearLayout workbench1;
    @BindView(R.id.workbench2)
    LinearLayout workbench2;
    @BindView(R.id.workbench3)
    LinearLayout workbench3;
    @BindView(R.id.workbench4)
    LinearLayout workbench4;
    @BindView(R.id.workbenchLine)
    LinearLayout workbenchLine;
    @BindView(R.id.currency_1)
    LinearLayout currency1;
    @BindView(R.id.currency_2)
    LinearLayout currency2;
    @BindView(R.id.currency_3)
    LinearLayout currency3;
    @BindView(R.id.currency_4)
    LinearLayout currency4;
    @BindView(R.id.currency_5)
    LinearLayout currency5;
    @BindView(R.id.workbenchLine2)
    LinearLayout workbenchLine2;
    @BindView(R.id.product)
    LinearLayout product;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.requirement)
    LinearLayout requirement;
    @BindView(R.id.projectM)
    LinearLayout projectM;
    @BindView(R.id.cooperation)
    LinearLayout cooperation;
    @BindView(R.id.areaM)
    LinearLayout areaM;
    @BindView(R.id.Division)
    ImageView Division;
    @BindView(R.id.servicestaff)
    ImageView servicestaff;
    @BindView(R.id.more)
    TextView more;
    /**
     * Filled only by showPopupWindow6; they point at the views of the most recently shown identity
     * popup.
     */
    private TextView textView1, textView2, textView3, textView4;
    /**
     * Shared parser for the order, user-info and authentication responses; each call is
     * independent, so sharing the instance carries no state between calls.
     */
    Gson gson = new Gson();
    Unbinder unbinder;
    /**
     * Holds the most recently shown popup from either showPopupWindow6 or
     * Showpopwindow.showPopupWindow5; onClick, NewIdentity and ChangeIdentity dismiss it, so they
     * assume a popup was shown first.
     */
    PopupWindow popupWindow;
    /**
     * Scratch object passed into every JsonUtil helper from several callback threads; its contents
     * after a call are not read here.
     */
    TryResultObject raw;
    /**
     * Set by onClick to "1".."4" when a switch row is tapped and passed to showPopupWindow6 as its
     * type; while it is still null, no label in that popup is made visible.
     */
    String Authentication;
    /**
     * Value sent as the authentication form field by NewIdentity; onClick sets it just before the
     * call.
     */
    private String Identity;
    private String userid;
    private BaseGetData baseGetData;
    /**
     * Organization status from state(); it starts as "0", so currency_5 and switch_release2 show
     * the pending-review toast until the first response replaces it.
     */
    private String type = "0";
    /**
     * Orders that have at least one relation tag; MarqueeViewAdapter reads this field by position
     * rather than its own copy, so it must be replaced before the adapter is built.
     */
    private List<TypeReceptionBean.Data> orderList = new ArrayList<>();
    /**
     * Invitation code taken from the user-info response or from the code-creation request; passed
     * to the team screen, and stays null if neither has arrived.
     */
    String code;
    /**
     * Target user type ("0", "1" or "2") that onClick sets before calling ChangeIdentity.
     */
    private String standbyO;
    /**
     * Lets onResume skip its refresh on the first resume, because onCreateView has just issued the
     * same requests.
     */
    private boolean isFirstLoading = true;
    private String UserType;
    private String serverType;
    /**
     * Generalize status from click2(); it starts as "0", which matches no branch in currency_4, so
     * tapping it does nothing until a response arrives.
     */
    private String judge = "0";

    /**
     * Broker status from JoinState(); it starts as "0", so switch_release1 shows the
     * pending-review toast until the first response replaces it.
     */
    private String JoinType = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initview and getData, because their callbacks write into the
        // bound views; the Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_personal__workbench, container, false);
        unbinder = ButterKnife.bind(this, view);
        initview();
        getData();
        return view;
    }

    private void initview() {
        // The stored user id is read once here and reused by every request; if nothing is stored,
        // the map lookup yields null and the requests carry a null id.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        userid = userinfo.get("userId");
        baseGetData = new BaseGetData();
        raw = new TryResultObject();
    }

    /**
     * Starts three independent asynchronous requests; their callbacks arrive on OkHttp threads in
     * any order, so each one switches to the UI thread itself before touching views.
     */
    private void getData() {
        //订单数据
        baseGetData.JsongetData(1, 10, "", 0, "ORDERS_LIST_VERIFICATION", "http://webapi.workbench-api.example/api/Orders/IndentList")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only a successful response is parsed; otherwise the response is closed
                        // to release its connection, and the marquee keeps whatever adapter it
                        // already had.
                        if (response.isSuccessful()) {
                            String date = response.body().string();
                            parsedData(date);
                        } else {
                            response.close();
                        }
                    }
                });
        //用户信息
        baseGetData.GetUserInfo(userid, "https://webapi.workbench-api.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The getActivity() check skips parsing once the fragment is detached, because
                // parsedUserInfoData calls runOnUiThread on the activity.
                if (response.isSuccessful() && null != getActivity()) {
                    String date = response.body().string();
                    parsedUserInfoData(date);
                } else {
                    response.close();
                }
            }
        });

        // Unlike the two requests above, the message request runs in its own method so onResume
        // can repeat it on its own.
        getMessageData();

    }

    private void getMessageData() {
        baseGetData.JsongetData(userid, 1, 10, 0, "http://webapi.workbench-api.example/api/User/InformationList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The count drives a badge owned by the host; the cast below requires the fragment
                // to be hosted by MainActivity.
                if (response.isSuccessful() && null != getActivity()) {
                    String date = response.body().string();
                    // The helper reads the response's total count into result.Result; a null or
                    // zero count hides the badge, so "no messages" and "parse failure" look the
                    // same to the user.
                    TryResultObject result = JsonUtil.tryParseJsonToObjectWithTotalNum(date);
                    if (result.IsSuccess) {
                        MainActivity activity1 = (MainActivity) getActivity();
                        Integer tag = (Integer) result.Result;
                        // For example, a total of 3 calls OnShowMessageCount(true, 3), while 0 or
                        // a missing value calls OnShowMessageCount(false, 0).
                        if ((null != tag) && (tag > 0)) {
                            activity1.OnShowMessageCount(true, tag);
                        } else {
                            activity1.OnShowMessageCount(false, 0);
                        }
                    } else {
                        MainActivity activity1 = (MainActivity) getActivity();
                        activity1.OnShowMessageCount(false, 0);
                    }

                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Runs on the OkHttp callback thread: it extracts plain strings here, and only the lambda
     * below touches views. Whether or not the bean parsed, it then starts the four status requests
     * that the click handlers depend on.
     */
    private void parsedUserInfoData(String date) {
        UserInfoBean userInfoBean = gson.fromJson(date, UserInfoBean.class);
        if (userInfoBean != null) {
            // serverType feeds businessOrmechanism and UserType is forwarded to the team screen;
            // both stay null if the response had no data.
            serverType = userInfoBean.getData().getServerType();
            UserType = userInfoBean.getData().getUserType();
            String standby = userInfoBean.getData().getRememberPwd();
            String headimage = userInfoBean.getData().getHeadImage();
            String linkpeople = userInfoBean.getData().getLinkpeople();
            String account = userInfoBean.getData().getAccount();
            // username is null once onDestroyView has unbound the views, so the lambda returns
            // early when the view is gone before the response arrives.
            getActivity().runOnUiThread(() -> {
                if (username == null) {
                    return;
                }
                // The display name falls back from linkpeople to account and then to a fixed
                // greeting, with empty strings treated the same as null.
                if (null != linkpeople && !"".equals(linkpeople)) {
                    username.setText(linkpeople);

                } else if (null != account && !"".equals(account)) {
                    username.setText(account);
                } else {
                    username.setText("Hello,Lumo");
                }


                if (null != headimage && !"".equals(headimage)) {
                    // The first two characters of the stored path are dropped and the remainder is
                    // appended to the host; for example, "~/Upload/a.jpg" becomes "/Upload/a.jpg"
                    // after the host.
                    String imageView = "http://webapi.workbench-api.example" + headimage.substring(2, headimage.length());
                    ImageLoader.getInstance().displayImage(imageView, mImage);
                }
                // If the response already carries a code, it is trimmed and used directly;
                // otherwise a second request asks the server to create one, and TryObjectAsync
                // stores its result.
                if (null != standby && !"".equals(standby)) {
                    code = standby.trim();
                } else {
                    baseGetData.GetRequest(userid, "http://webapi.workbench-api.example/api/Account/InvitationCodeAdd").enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                String body = response.body().string();
                                TryObjectAsync(body);
                            } else {
                                response.close();
                            }
                        }
                    });
                }

            });


        }
        // These four calls run even if the user-info bean failed to parse, so the status fields
        // are refreshed on every user-info response.
        getAuthentication();
        state();
        JoinState();
        click2();
    }

    private void click2() {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        // Uses a fresh BaseGetData and re-reads the stored user id, rather than using the shared
        // instance and the userid field.
        new BaseGetData().genUserType("0","0",userinfo.get("userId"),"2","GENERALIZE_VERIFICATION","http://webapi.workbench-api.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a failed status the field keeps its previous value, so currency_4 behaves as
                // it did before.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                String data = response.body().string();
                Gson gson = new Gson();
                getDataBean getDataBean = gson.fromJson(data, getDataBean.class);
                if (null != getDataBean) {
                    // Written on the callback thread and read later by onViewClicked; "1" means
                    // pending, "2" opens AgentInfo, and "3" or "4" opens the spread screen.
                    judge= getDataBean.getData();
                }
            }
        });

    }

    private void JoinState() {
        baseGetData.Urlencoded(userid, "IS_BROKER_VERIFICATION", "http://webapi.workbench-api.example/api/User/IsBroker").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // The data field of the response becomes the broker status that switch_release1
                // switches on; a null result is treated there like an unknown status.
                JoinType = JsonUtil.tryParseJsonToObjectWithdata(string, raw);
            }
        });
    }

    private void state() {
        baseGetData.Urlencoded(userid, "http://webapi.workbench-api.example/api/User/IsOrganization").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // The data field becomes the organization status shared by currency_5 and
                // switch_release2: "0" is pending, "1" is approved, and anything else leads to the
                // application screen.
                type = JsonUtil.tryParseJsonToObjectWithdata(string, raw);
            }
        });
    }

    private void getAuthentication() {
        baseGetData.Urlencoded(userid, "AUTHENTICATION_VERIFICATION", "https://webapi.workbench-api.example/api/Account/UserAuthentication").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // The body is read before the detach check, so the response is always consumed
                // even when the result is thrown away.
                if (null == getActivity()) {
                    return;
                }
                getActivity().runOnUiThread(() -> TryObjectAuthentication(string));
            }
        });
    }

    /**
     * Runs on the UI thread. The label is set only when the message equals the fixed success
     * string; audit statuses "1" to "6" each map to one fixed label, and any other value leaves
     * the current text unchanged.
     */
    private void TryObjectAuthentication(String string) {
        UserAuthenticationBean userAuthenticationBean = gson.fromJson(string, UserAuthenticationBean.class);
        if (null != userAuthenticationBean && "成功".equals(userAuthenticationBean.getMessage())) {
            if ("1".equals(userAuthenticationBean.getData().getAuditStatus())) {
                chooseIdentity.setText("人员审核中");
            } else if ("2".equals(userAuthenticationBean.getData().getAuditStatus())) {
                chooseIdentity.setText("未认证用户");
            } else if ("3".equals(userAuthenticationBean.getData().getAuditStatus())) {
                chooseIdentity.setText("普通用户");
            } else if ("4".equals(userAuthenticationBean.getData().getAuditStatus())) {
                chooseIdentity.setText("服务商家");
            } else if ("5".equals(userAuthenticationBean.getData().getAuditStatus())) {
                chooseIdentity.setText("园区联络员");
            } else if ("6".equals(userAuthenticationBean.getData().getAuditStatus())) {
                chooseIdentity.setText("企业科研");
            }

        }
    }

    /**
     * Stores the code from the creation request only if it is non-empty, so a failed or empty
     * reply never clears an existing code.
     */
    private void TryObjectAsync(String body) {
        String result1 = JsonUtil.tryParseJsonToObjectWithdata(body, raw);
        if (null != result1 && !"".equals(result1)) {
            code = result1.trim();
        }
    }

    /**
     * Only a response whose message equals the fixed success string is deserialized; any other
     * message leaves the marquee untouched.
     */
    private void parsedData(String date) {
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(date, raw))) {
            TypeReceptionBean typeReceptionBean = gson.fromJson(date, TypeReceptionBean.class);
            // Orders without relation tags are filtered out because the adapter needs at least one
            // tag to style its buttons and wire their clicks.
            List<TypeReceptionBean.Data> newList = new ArrayList<>();
            for (int i = 0; i < typeReceptionBean.getData().size(); i++) {
                if (typeReceptionBean.getData().get(i).getRelationInfo().size() > 0) {
                    newList.add(typeReceptionBean.getData().get(i));
                }
            }
            // The check uses the unfiltered size, so if every order lacks tags an adapter with an
            // empty list is still set.
            if (typeReceptionBean.getData().size() > 0 && null != getActivity()) {
                getActivity().runOnUiThread(() -> {
                    // The field is assigned on the UI thread right before the adapter is built, so
                    // onBindView never sees the list change between binds on that thread.
                    orderList = newList;
                    XMview.setAdapter(new MarqueeViewAdapter(orderList, getActivity()));
                });
            }
        }
    }


    /**
     * Each marquee item shows two orders side by side: the one at position and the one after it.
     * The adapter takes its data from the outer orderList field, not from the list it passes to
     * super.
     */
    public class MarqueeViewAdapter extends XMarqueeViewAdapter {
        private Context mContext;

        public MarqueeViewAdapter(List<TypeReceptionBean.Data> entities, Context context) {
            super(entities);
            mContext = context;
        }

        @Override
        public View onCreateView(XMarqueeView parent) {
            // The item is inflated without a parent, so root layout parameters from the XML are
            // not applied.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.xmarqueeview_layout, null);
        }

        @Override
        public void onBindView(View parent, View itemView, int position) {
            TextView title1 = (TextView) itemView.findViewById(R.id.Title1);
            TextView tips1 = (TextView) itemView.findViewById(R.id.Tips1);
            TextView time1 = (TextView) itemView.findViewById(R.id.Time1);
            TextView tips11 = (TextView) itemView.findViewById(R.id.Tips11);
            TextView tips111 = (TextView) itemView.findViewById(R.id.Tips111);
            TextView title2 = (TextView) itemView.findViewById(R.id.Title2);
            TextView tips2 = (TextView) itemView.findViewById(R.id.Tips2);
            TextView time2 = (TextView) itemView.findViewById(R.id.Time2);
            TextView tips22 = (TextView) itemView.findViewById(R.id.Tips22);
            TextView tips222 = (TextView) itemView.findViewById(R.id.Tips222);
            Button button1 = (Button) itemView.findViewById(R.id.button1);
            Button button2 = (Button) itemView.findViewById(R.id.button2);
            TextView sysnopsis1 = (TextView) itemView.findViewById(R.id.synopsis1);
            TextView sysnopsis2 = (TextView) itemView.findViewById(R.id.synopsis2);
            // The last view is added twice, so index 3 writes into the same view as index 2; a
            // fourth tag overwrites the third tag's text.
            List<TextView> tips = new ArrayList<>();
            tips.add(tips1);
            tips.add(tips11);
            tips.add(tips111);
            tips.add(tips111);
            List<TextView> tips_2 = new ArrayList<>();
            tips_2.add(tips2);
            tips_2.add(tips22);
            tips_2.add(tips222);
            tips_2.add(tips222);
            TypeReceptionBean.OrderInfoObject orderInfo = orderList.get(position).getOrderInfo();
            title1.setText(orderInfo.getTitle());
            // The timestamp text is cut from index 6 to two characters before its end; for
            // example, "/Date(123)/" (length 11) yields "123", which getStrTime then formats.
            time1.setText(getStrTime.getStrTime(orderInfo.getAddTime().substring(6, orderInfo.getAddTime().length() - 2)));
            if (orderList.get(position).getRelationInfo().size() > 0) {
                for (int i = 0; i < orderList.get(position).getRelationInfo().size(); i++) {
                    // The size check sits inside the loop, so an order with five or more tags
                    // writes none of them, and an order with up to four fills the slots in order.
                    if (orderList.get(position).getRelationInfo().size() <= 4) {
                        tips.get(i).setText(orderList.get(position).getRelationInfo().get(i).getName());
                        tips.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }
                // The first tag's name picks the button background from three fixed labels; any
                // other name keeps the layout's default background.
                if ("找合作".equals(orderList.get(position).getRelationInfo().get(0).getName())) {
                    button1.setBackgroundResource(R.drawable.workbench_button_bg_3);
                } else if ("发需求".equals(orderList.get(position).getRelationInfo().get(0).getName())) {
                    button1.setBackgroundResource(R.drawable.workbench_button_bg_2);
                } else if ("发服务".equals(orderList.get(position).getRelationInfo().get(0).getName())) {
                    button1.setBackgroundResource(R.drawable.workbench_button_bg_1);
                }
                // A detail of two characters or fewer is replaced by a fixed fallback text.
                if (orderInfo.getDetail().length() > 2) {
                    sysnopsis1.setText(orderInfo.getDetail());
                } else {
                    sysnopsis1.setText("电话联系");
                }

                // The second half is filled only when a next order exists; for the last position
                // it keeps the layout's default contents.
                if ((position + 1) < orderList.size()) {
                    title2.setText(orderList.get((position + 1)).getOrderInfo().getTitle());
                    time2.setText(getStrTime.getStrTime(orderList.get((position + 1)).getOrderInfo().getAddTime().substring(6, orderList.get((position + 1)).getOrderInfo().getAddTime().length() - 2)));
                    if (orderList.get((position + 1)).getRelationInfo().size() > 0) {
                        for (int j = 0; j < orderList.get((position + 1)).getRelationInfo().size(); j++) {
                            if (orderList.get((position + 1)).getRelationInfo().size() <= 4) {
                                tips_2.get(j).setText(orderList.get((position + 1)).getRelationInfo().get(j).getName());
                                tips_2.get(j).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                            }
                        }
                        if ("找合作".equals(orderList.get((position + 1)).getRelationInfo().get(0).getName())) {
                            button2.setBackgroundResource(R.drawable.workbench_button_bg_3);
                        } else if ("发需求".equals(orderList.get((position + 1)).getRelationInfo().get(0).getName())) {
                            button2.setBackgroundResource(R.drawable.workbench_button_bg_2);
                        } else if ("发服务".equals(orderList.get((position + 1)).getRelationInfo().get(0).getName())) {
                            button2.setBackgroundResource(R.drawable.workbench_button_bg_1);
                        }
                        // Each lambda captures position, so a button opens the order it was bound
                        // to, passed as the Serializable "ListDetail" extra.
                        button2.setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), AboutAllOrderList.class);
                            intent.putExtra("ListDetail", (Serializable) orderList.get((position + 1)));
                            startActivity(intent);
                        });
                    }
                    if (orderList.get((position + 1)).getOrderInfo().getDetail().length() > 2) {
                        sysnopsis2.setText(orderList.get((position + 1)).getOrderInfo().getDetail());
                    } else {
                        sysnopsis2.setText("电话联系");
                    }

                }
                button1.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), AboutAllOrderList.class);
                    intent.putExtra("ListDetail", (Serializable) orderList.get((position)));
                    startActivity(intent);
                });
            }
            itemView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Shows a full-screen, focusable identity popup whose close and switch rows all report to l,
     * which onViewClicked passes as this fragment. type selects the one label to reveal: "0" and
     * "1" both reveal the first, "2" to "4" reveal the matching one, and null or other values
     * reveal none.
     */
    public PopupWindow showPopupWindow6(View v, Activity context, View.OnClickListener l, String type) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_identity, null);

        ImageView skip = (ImageView) view.findViewById(R.id.Skip);
        skip.setOnClickListener(l);

        LinearLayout switchLine1 = (LinearLayout) view.findViewById(R.id.switch_Line1);
        LinearLayout switchLine2 = (LinearLayout) view.findViewById(R.id.switch_Line2);
        LinearLayout switchLine3 = (LinearLayout) view.findViewById(R.id.switch_Line3);
        LinearLayout switchLine4 = (LinearLayout) view.findViewById(R.id.switch_Line4);
        switchLine1.setOnClickListener(l);
        switchLine2.setOnClickListener(l);
        switchLine3.setOnClickListener(l);
        switchLine4.setOnClickListener(l);
        textView1 = (TextView) view.findViewById(R.id.textview1);
        textView2 = (TextView) view.findViewById(R.id.textview2);
        textView3 = (TextView) view.findViewById(R.id.textview3);
        textView4 = (TextView) view.findViewById(R.id.textview4);
        if (type != null) {
            switch (type) {
                case "0":
                    textView1.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    textView1.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    textView2.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    textView3.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    textView4.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // The local popupWindow shadows the field; the caller stores the returned instance so
        // onClick can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 弹窗关闭后恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!popupWindow.isShowing()) {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);

                }
            }
        });
        popupWindow.showAtLocation(v.getRootView(), Gravity.CENTER, 0, 0);
        // The animation style is set after showAtLocation, so update() below is what applies it to
        // the popup already on screen.
        popupWindow.setAnimationStyle(R.style.popwin_anim_bottom);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        popupWindow.update();
        return popupWindow;
    }

    /**
     * Every listed id is bound by ButterKnife to this one handler; popup rows are handled
     * separately in onClick.
     */
    @OnClick({R.id.mImage, R.id.usersetup, R.id.userposition, R.id.more, R.id.workbench1, R.id.workbench2, R.id.workbench3,
            R.id.workbench4, R.id.currency_1, R.id.currency_2, R.id.currency_3, R.id.currency_4, R.id.currency_5,
            R.id.product, R.id.service, R.id.requirement, R.id.projectM,
            R.id.cooperation, R.id.areaM,R.id.choose_identity, R.id.servicestaff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImage:
                Intent mintent = new Intent(getActivity(), Activitysetup.class);
                mintent.putExtra("id", userid);
                startActivity(mintent);
                break;
            case R.id.userposition:
                // Authentication reflects the last identity chosen during this fragment's life, so
                // the popup highlights that choice; it starts null, which highlights nothing.
                popupWindow = showPopupWindow6(view, getActivity(), this, Authentication);
                break;
            case R.id.usersetup:
                Intent intent = new Intent(getActivity(), ActivityNewsetup.class);
                intent.putExtra("id", userid);
                startActivity(intent);
                break;
            case R.id.more:
                startActivity(new Intent(getActivity(), ReceiptListActivity.class));
                break;
            case R.id.workbench1://订单记录
                startActivity(new Intent(getActivity(), Order_Record.class));
                break;
            case R.id.workbench2://消息中心
                startActivity(new Intent(getActivity(), ActivityMessageList.class));
                break;
            case R.id.workbench3://我的团队
                // The team screen gets UserType and the invitation code; both are null if the
                // user-info response has not arrived or lacked them.
                Intent intent1 = new Intent(getActivity(), TeamListFragment.class);
                intent1.putExtra("UserType", UserType);
                intent1.putExtra("CODE", code);
                startActivity(intent1);
                break;
            case R.id.workbench4://资金提现
                startActivity(new Intent(getActivity(), ActivityCashWithdrawal.class));
                break;

            case R.id.currency_1://浏览记录
                Intent llately = new Intent(getActivity(), Activity_Lately.class);
                llately.putExtra("UserId", userid);
                startActivity(llately);
                break;
            case R.id.currency_2://发布记录
                startActivity(new Intent(getActivity(), AreaReleaseList.class));
                break;
            case R.id.currency_3://个人资料
                startActivity(new Intent(getActivity(), PersonInfo.class));
                break;
            case R.id.currency_4:
                // judge comes from click2's generalize status: "3" or "4" opens the spread screen
                // with FLAG "3", "1" shows a pending notice, "2" opens agent info, and any other
                // value does nothing.
                if ("3".equals(judge)||"4".equals(judge)){
                    Intent intent3 = new Intent(getActivity(), Activity_spread.class);
                    intent3.putExtra("FLAG", "3");
                    startActivity(intent3);
                }else {
                    if ("1".equals(judge)) {
                        ToastUtil.show(getActivity(), "你的申请正在审核中,请耐心等待");

                    } else if("2".equals(judge)){

                        startActivity(new Intent(getActivity(), AgentInfo.class));
                    }
                }

                break;
            case R.id.currency_5:
                // A null type is mapped to "" so it reaches the default branch and opens the
                // organization application screen instead of throwing in the string switch.
                switch (null == type ? "" : type) {
                    case "0":
                        Toast.makeText(getActivity(), "你已提交过申请,请等待审核", Toast.LENGTH_SHORT).show();
                        break;
                    case "1":
                        Intent intent2 = new Intent(getActivity(), Institutional_synopsis.class);
                        startActivity(intent2);
                        break;
                    default:
                        Intent intent4 = new Intent(getActivity(), ActivityOrganization.class);
                        intent4.putExtra("id", userid);
                        startActivity(intent4);
                }
                break;
            case R.id.product://找产品
                Intent productintent = new Intent(getActivity(), NewProductInfo.class);
                productintent.putExtra("Flag", "116");
                startActivity(productintent);
                break;
            case R.id.service://找服务
                Intent serviceIntent = new Intent(getActivity(), NewServiceInfo.class);
                serviceIntent.putExtra("Flag", "3");
                startActivity(serviceIntent);
                break;
            case R.id.requirement:
                startActivity(new Intent(getActivity(), NewRequirement.class));

                break;
            case R.id.projectM://找项目
                startActivity(new Intent(getActivity(), NewProjectInfo.class));
                break;
            case R.id.cooperation://合作发布页
                startActivity(new Intent(getActivity(), NewCooperation.class));
                break;
            case R.id.areaM:
                startActivity(new Intent(getActivity(), Manage_Gov.class));
                break;
            case R.id.choose_identity:
                // The stored current identity and the server type are reduced to small ints so the
                // popup helper can decide what to show; its clicks come back to onClick with this
                // fragment as the listener.
                int identity = getIdentity();
                int businessOrmechanism = businessOrmechanism();
                popupWindow = Showpopwindow.showPopupWindow5(view, getActivity(), this, identity, businessOrmechanism);
                break;
        }
    }

    /**
     * Maps serverType "1", "2" and "3" to the same ints, and null or any other value to 0.
     */
    private int businessOrmechanism() {
        int i;
        switch (null == serverType ? "" : serverType) {
            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
            case "3":
                i = 3;
                break;
            default:
                i = 0;
                break;
        }
        return i;
    }

    private int getIdentity() {
        int currentidentity;
        // Reads the locally saved identity rather than anything from the server; "0", "1" and "2"
        // keep their value, and a missing or unknown value becomes 0.
        Map<String, String> currentidentity1 = SaveGetUserInfo.getCurrentidentity(getActivity());
        String identity1 = currentidentity1.get("Currentidentity");
        if ("0".equals(identity1)) {
            currentidentity = 0;
        } else if ("1".equals(identity1)) {
            currentidentity = 1;

        } else if ("2".equals(identity1)) {
            currentidentity = 2;
        } else {
            currentidentity = 0;
        }
        return currentidentity;
    }

    /**
     * Receives clicks from both identity popups. Switch rows post a new identity, the release rows
     * check the broker or organization status first, and close buttons dismiss the current popup.
     */
    @Override
    public void onClick(View v) {
        int ChangeNo;
        switch (v.getId()) {
            case R.id.switch_Line1://切换为普通用户
                // Identity and Authentication must be set before NewIdentity, which reads Identity
                // when it builds its form; the label changes at once, even if the server later
                // rejects the change.
                Identity = "1";
                Authentication = "1";
                userposition.setText("普通用户");
                NewIdentity();
                break;
            case R.id.switch_Line2://切换为服务商家
                Identity = "2";
                Authentication = "2";
                userposition.setText("服务商家");
                NewIdentity();
                break;
            case R.id.switch_Line3://切换为政府和园区
                Identity = "3";
                Authentication = "3";
                userposition.setText("政府和园区");
                NewIdentity();
                break;
            case R.id.switch_Line4://切换为企业科研
                Identity = "4";
                Authentication = "4";
                userposition.setText("企业及科研院所");
                NewIdentity();
                break;
            case R.id.cancel:
                popupWindow.dismiss();
                break;
            case R.id.Skip:
                popupWindow.dismiss();
                break;
            case R.id.switch_person2:
                standbyO = "0";
                ChangeIdentity();
                break;
            case R.id.switch_allow1:
                standbyO = "1";
                ChangeIdentity();
                break;
            case R.id.switch_allow2:
                standbyO = "2";
                ChangeIdentity();
                break;
            case R.id.switch_release1:
                // -1 marks an unknown status: a null JoinType or any value other than "0" or "1"
                // falls to the default branch, which opens the join screen.
                ChangeNo = -1;
                switch (null == JoinType ? "" : JoinType) {
                    case "0":
                        ChangeNo = 0;
                        break;
                    case "1":
                        ChangeNo = 1;
                        break;
                }
                switch (ChangeNo) {

                    case 0:
                        Toast.makeText(getActivity(), "你已提交过申请,请等待审核", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "你已经拥有该身份,可直接切换", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Intent intent = new Intent(getActivity(), AgentJoinActivity.class);
                        startActivity(intent);
                        popupWindow.dismiss();
                        break;
                }

                break;
            case R.id.switch_release2:
                ChangeNo = -1;
                // The same three-way choice as above, but driven by the organization status from
                // state(); an unknown status opens the organization application with the user id.
                switch (null == type ? "" : type) {
                    case "0":
                        ChangeNo = 0;//审核中
                        break;
                    case "1":
                        ChangeNo = 1;//相当于通过审核
                        break;
                }
                switch (ChangeNo) {

                    case 0:
                        Toast.makeText(getActivity(), "你已提交过申请,请等待审核", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "你已经拥有该身份,可直接切换", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Intent intent2 = new Intent(getActivity(), ActivityOrganization.class);
                        intent2.putExtra("id", userid);
                        startActivity(intent2);
                        popupWindow.dismiss();
                        break;
                }
                break;


        }
    }

    /**
     * Posts the chosen identity with a new client instance. On status 200 it dismisses the popup,
     * reloads all workbench data and restarts MainActivity; on any other status it shows a failure
     * toast, and a failed HTTP response is only closed.
     */
    private void NewIdentity() {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userid", userid)
                .add("authentication", Identity)
                .add("dataSource", "1")
                .add("verification", "ACCOUNT_VERIFICATION")
                .build();
        Request build = new Request.Builder().url("https://webapi.workbench-api.example/api/Account/ChangeAuthentication")
                .post(formBody).build();
        httpClient.newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && null != getActivity()) {
                    String string = response.body().string();
                    // The status code is parsed from the response body, so an HTTP 200 whose body
                    // reports another status still counts as a failure.
                    int result = JsonUtil.tryParseJsonToObjectWithStatus(string, raw);
                    if (result == 200) {
                        getActivity().runOnUiThread(() -> {
                            popupWindow.dismiss();
                            // getData runs inside the UI-thread lambda; its requests are
                            // asynchronous, so the screen refreshes as their responses arrive.
                            getData();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        });
                    } else {
                        getActivity().runOnUiThread(() -> {
                            Toast.makeText(getActivity(), "切换失败,请稍后再试", Toast.LENGTH_LONG).show();
                        });
                    }
                } else {
                    response.close();
                }

            }
        });
    }

    /**
     * Unlike NewIdentity, the call returns the body directly as a string; a null result does
     * nothing, while a parsed status of 200 dismisses the popup and restarts MainActivity.
     */
    private void ChangeIdentity() {
        String post = baseGetData.JsongetData(userid, standbyO, "IS_BROKER_VERIFICATION", "http://webapi.workbench-api.example/api/User/changeUserType");
        if (null != post) {
            int result = JsonUtil.tryParseJsonToObjectWithStatus(post, raw);
            if (result == 200) {
                getActivity().runOnUiThread(() -> {
                    popupWindow.dismiss();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                });
            } else {
                getActivity().runOnUiThread(() -> {
                    Toast.makeText(getActivity(), "切换失败,请稍后再试", Toast.LENGTH_LONG).show();
                });
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the user-info lambda checks username
        // before using it.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flipping stops while the fragment is not visible and restarts in onStart; the view is
        // bound in onCreateView, which runs before both.
        XMview.stopFlipping();
    }

    @Override
    public void onStart() {
        super.onStart();
        XMview.startFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes repeat the badge and status requests so values changed on other screens
        // show up here; orders and user info are not reloaded.
        if (!isFirstLoading) {
            getMessageData();
            getAuthentication();
            state();
            JoinState();
            click2();
        }
        isFirstLoading = false;
    }
}
