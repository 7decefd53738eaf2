/*
 * Shows one service provider's profile for an order and lets the user call it or select it. init
 * fills the text fields from the UserInfoBean extra "result" and keeps the user, list and order
 * ids of the MessageBean.Data extra "ChoiceInfo". getServiceID then fetches, by order id, a
 * UserInfoBean whose id and standby value are stored for later clicks. When FLAG is 1 the select
 * button runs two requests in order in ChangeSerivcer; otherwise it sends one choose request. On a
 * 200 status the current date is saved and the screen closes.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.DateUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * 服务商信息界面
 */
public class ServiceProvide_Info extends BaseActivity {

    /**
     * Phone number from the passed user info; null or empty makes the call button show a toast
     * instead of dialing.
     */
    private String Phone;
    /**
     * From the FLAG extra, default 0; 1 sends the select button down the switch path, any other
     * value down the direct choose path, and the value is also sent with the choose request.
     */
    private int mode;
    private String Choice_userID;//用户选择的服务商UserID
    /**
     * Id of the chosen list entry, and below it the entry's order id; both go into the choose
     * request, and the order id also drives getServiceID.
     */
    private int Choice_listID;
    private String Choice_orderID;

    private Gson gson = new Gson();
    /**
     * One result holder shared by every JsonUtil status parse on this screen, so each parse
     * overwrites the last.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Id from the getServiceID response; it stays null if that response did not parse or had no
     * data, and then mode-1 selection only shows a failure toast.
     */
    private String ServicerID;
    /**
     * Standby value from the same response, sent as the first argument of the change-state
     * request.
     */
    private String TraID;
    /**
     * From the switchID extra, default 0, and sent with the change-state request.
     */
    private int switchID;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.service_into_time)
    TextView serviceIntoTime;
    @BindView(R.id.service_getorder_time)
    TextView serviceGetorderTime;
    @BindView(R.id.service_region)
    TextView serviceRegion;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.service_button_call)
    ImageView serviceButtonCall;
    @BindView(R.id.service_button_selection)
    ImageView serviceButtonSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provide__info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mode = getIntent().getIntExtra("FLAG", 0);
        switchID = getIntent().getIntExtra("switchID", 0);

        MessageBean.Data ChoiceObj = (MessageBean.Data) getIntent().getSerializableExtra("ChoiceInfo");
        //获取信息
        UserInfoBean bean = (UserInfoBean) getIntent().getSerializableExtra("result");
        // Without the user info extra nothing is filled and getServiceID never runs, so ServicerID
        // stays null.
        if (bean != null) {
            Phone = bean.getData().getPhone();
            String creatTime = bean.getData().getCreatTime();
            String address = bean.getData().getAddress();
            String other = bean.getData().getOtherO();
            String Company = bean.getData().getCompany();
            String linkpeople = bean.getData().getLinkpeople();
            // A company of one character or less counts as missing and the account name is shown;
            // the same length-over-one rule decides linkpeople, address and other.
            if (Company != null && Company.length() > 1) {
                title.setText(Company);
            } else {
                title.setText(bean.getData().getAccount());
            }

            if (linkpeople != null && linkpeople.length() > 1) {
                serviceName.setText("用户名：" + linkpeople);
            } else {
                serviceName.setText("用户名：" + bean.getData().getAccount());
            }
            // The time string keeps only the characters from index 6 up to two before the end
            // before formatting; a 21-character string becomes substring(6, 19), 13 characters.
            if (creatTime != null) {
                serviceIntoTime.setText("入驻时间：" +
                        getStrTime.getStrTime(creatTime.substring(6, (creatTime.length() - 2))));
            } else {
                serviceIntoTime.setText("入驻时间：暂未入驻");
            }

            // The accept time comes from the list entry, not the user info, and is cut the same
            // way.
            serviceGetorderTime.setText("接单时间：" + getStrTime.getStrTime(
                    ChoiceObj.getAddTime().substring(6, ChoiceObj.getAddTime().length() - 2)));
            if (address != null && address.length() > 1) {
                serviceRegion.setText("所属区域：" + address);
            } else {
                serviceRegion.setText("所属区域：暂未填写");
            }

            if (other != null && other.length() > 1) {
                details.setText(other);
            } else {
                details.setText(" 这个人很神秘，什么都没留下 ");
            }
            // The ids must be stored before getServiceID, which reads Choice_orderID.
            Choice_userID = ChoiceObj.getReceiveUserId();
            Choice_listID = ChoiceObj.getId();
            Choice_orderID = ChoiceObj.getOrderId();
            getServiceID();
        }

    }

    /**
     * 根据orderID 获取服务商Id
     */
    private void getServiceID() {
        BaseGetData baseGetData = new BaseGetData();
        // The reply comes back as a string and is parsed with Gson at once.
        String serverUserInfo = baseGetData.ServicerJsongetData(Choice_orderID, "YOUR_ORDERS_S_KEY", "http://webapi.industry.example/api/Orders/OrderServering");
        UserInfoBean userInfoBean = gson.fromJson(serverUserInfo, UserInfoBean.class);
        // Both the bean and its data must exist; otherwise ServicerID and TraID keep their earlier
        // values.
        if(userInfoBean != null && userInfoBean.getData() != null){
            ServicerID = userInfoBean.getData().getId();
            TraID = userInfoBean.getData().getStandbyT();
        }
    }

    @OnClick({R.id.back, R.id.service_button_call, R.id.service_button_selection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.service_button_call:
                BaseDoCall baseDoCall = new BaseDoCall();
                if (Phone != null && !("".equals(Phone))) {
                    baseDoCall.docall(getApplicationContext(), Phone);
                } else {
                    ToastUtil.show(getApplicationContext(), "暂无联系方式");
                }
                break;
            case R.id.service_button_selection:

                // Mode 1 switches providers: a null ServicerID or one equal to the chosen user id
                // shows a toast and sends no request.
                if (mode == 1) {
                    if (ServicerID == null) {
                        ToastUtil.show(getApplicationContext(), "切换失败，请稍后再试");
                    } else if(ServicerID.equals(Choice_userID)){
                        ToastUtil.show(getApplicationContext(),"该服务商正在为你服务");
                    }else {
                        ChangeSerivcer();
                    }
                } else {
                        BaseGetData baseGetData = new BaseGetData();
                    String identity = SaveGetUserInfo.getCurrentidentity(getApplicationContext()).get("Currentidentity");
                    // Sends the chosen user, list entry, order, mode and the saved current
                    // identity, with 2 as a fixed argument.
                    String ChoiceData = baseGetData.JsongetData
                            (Choice_userID, Choice_listID,Choice_orderID, mode, identity, 2, "YOUR_ORDERS_KEY",
                                    "http://webapi.industry.example/api/Orders/ChooseServer");
                    // A null reply ends the click with no toast.
                    if (ChoiceData != null) {
                        // Only status 200 counts as success.
                        int status = JsonUtil.tryParseJsonToObjectWithStatus(ChoiceData, raw);
                        if (status == 200) {
                            runOnUiThread(() -> {
                                // The date is saved via savegetTime before the toast and finish,
                                // all posted through runOnUiThread.
                                String currentDate = DateUtil.getCurDate("yyyy年MM月dd日");
                                SaveGetUserInfo.savegetTime(getApplicationContext(), currentDate);
                                ToastUtil.show(getApplicationContext(), "选择成功");
                                finish();
                            });
                        } else {
                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "选择失败，请稍后再试"));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 切换服务商
     */
    private void ChangeSerivcer() {
        BaseGetData baseGetData = new BaseGetData();
        // First step, with TraID and switchID; only a 200 status goes on to the choose request, so
        // a null or failed reply here ends with no toast.
        String data = baseGetData.JsongetData(TraID, switchID, 2, "YOUR_ORDERS_KEY",
                "http://webapi.industry.example/api/Orders/changeServerState");
        if(data != null){
            int status = JsonUtil.tryParseJsonToObjectWithStatus(data, raw);
            if(status == 200){
                String identity = SaveGetUserInfo.getCurrentidentity(getApplicationContext()).get("Currentidentity");
                // Second step sends the same choose request as the non-switch path, reusing the
                // same BaseGetData.
                String ChoiceData = baseGetData.JsongetData
                        (Choice_userID, Choice_listID,Choice_orderID, mode, identity, 2, "YOUR_ORDERS_KEY",
                                "http://webapi.industry.example/api/Orders/ChooseServer");
                if(ChoiceData != null){
                    // Parsing into the shared raw overwrites the result of the first step.
                    int status_ = JsonUtil.tryParseJsonToObjectWithStatus(ChoiceData, raw);
                    if(status_ == 200){
                        runOnUiThread(() -> {
                            String currentDate = DateUtil.getCurDate("yyyy年MM月dd日");
                            SaveGetUserInfo.savegetTime(getApplicationContext(), currentDate);
                            ToastUtil.show(getApplicationContext(), "切换成功");
                            finish();
                        });
                    }else {
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "切换失败，请稍后再试"));
                    }
                }
            }
        }
    }
}
