/*
 * Shows one order passed in by the previous screen, loads the servicer working on it, and lets the
 * user either ask for another servicer or mark the service done and rate it. init reads the order
 * from the intent, fills the header views and sets orderId, which the servicer lookup, the state
 * change, the hand-off to ServieceProvide_List and the rating request all reuse. Both popups are
 * kept in the one mEvaluate field and send their clicks to onClick. Reason and star taps only set
 * switchId or mPoint, and those values are read when that popup's submit button is pressed. The
 * rating popup opens only after the completion request returns status 200.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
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

import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReceiptDetails extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.service_people)
    TextView servicePeople;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.Tips3)
    TextView Tips3;
    @BindView(R.id.Tips4)
    TextView Tips4;
    @BindView(R.id.service_button_change)
    ImageView serviceButtonChange;
    @BindView(R.id.service_button_finish)
    ImageView serviceButtonFinish;
    /**
     * Holds whichever popup was opened last. The back, button, cancel and submit cases in onClick
     * dismiss it, and those views exist only inside a popup, so it is set before they can be
     * clicked.
     */
    private PopupWindow mEvaluate;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * One result holder shared by both status checks passed to
     * JsonUtil.tryParseJsonToObjectWithStatus.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * orderId stays 0 when no order arrives in the intent. mPoint starts at 4, the same value the
     * fifth-star case sets, so submitting without tapping a star sends 4.
     */
    private int orderId,mPoint = 4;
    private ImageView select1, select2, select3;
    private ImageView star1, star2, star3, star4, star5;
    /**
     * Stays empty unless ServiceInfo parsed a servicer, and getEvaluate sends it as it is.
     */
    private String IsServicerID = "";
    /**
     * Defaults to the first reason and is forwarded to ServieceProvide_List when the reason popup
     * is submitted.
     */
    private int switchId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_details);
        // Binding must come before init, because init writes into the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        List<TextView> tips = new ArrayList<>();
        tips.add(Tips1);
        tips.add(Tips2);
        tips.add(Tips3);
        tips.add(Tips4);
        Intent intent = getIntent();
        // If this extra is missing, none of the views are filled and ServiceInfo is not called.
        ReceptionBean.Data data = (ReceptionBean.Data) intent.getSerializableExtra("ListDetail");
        if (data != null) {
            // Only the first order-info entry is used. A non-numeric id makes parseInt throw
            // NumberFormatException.
            orderId = Integer.parseInt(data.getOrderInfo().get(0).getId());
            title.setText(data.getOrderInfo().get(0).getTitle());
            if (data.getRelationInfo().size() > 0) {
                // Bounded by both list sizes. With six relation entries only four labels are
                // filled; with two entries, Tips3 and Tips4 keep their layout text and background.
                for (int i = 0; i < data.getRelationInfo().size() && i < tips.size(); i++) {
                    tips.get(i).setText(data.getRelationInfo().get(i).getName());
                    String color = "#FFF8F8F8";
                    tips.get(i).setBackgroundColor(Color.parseColor(color));
                }
            }
            // Cuts 6 characters from the front and 2 from the end before formatting. For example,
            // "/Date(1500000000000)/" becomes "1500000000000", which getStrTime then formats. A
            // value shorter than 8 characters throws StringIndexOutOfBoundsException.
            time.setText("发布时间： " + getStrTime.getStrTime(data.getOrderInfo().get(0).getAddTime().substring(6, data.getOrderInfo().get(0).getAddTime().length() - 2)));
            phone.setText("联系电话： " + data.getOrderInfo().get(0).getPhone());
            username.setText("用户名： " + data.getOrderInfo().get(0).getPeople());
            budget.setText("预算： " + data.getOrderInfo().get(0).getBudget());

            // This province value marks an order with no address. City and district are then left
            // out, and a fixed "no region" text is shown instead.
            if ("暂未选择地址".equals(data.getOrderInfo().get(0).getShen())) {
                region.setText("区域： 暂未选择区域");
            } else {
                region.setText("区域： " + data.getOrderInfo().get(0).getShen() + "·" + data.getOrderInfo().get(0).getShi() + "·" + data.getOrderInfo().get(0).getQu());
            }
            details.setText(data.getOrderInfo().get(0).getDetail());

            ServiceInfo();
        }

    }

    /**
     * Requests the servicer for orderId in a blocking call on the calling thread, parses the reply
     * with Gson into UserInfoBean, and fills the servicer views. It also records the servicer id
     * that the rating later needs.
     */
    private void ServiceInfo() {
        Gson gson = new Gson();
        Map<String, String> gettime = SaveGetUserInfo.GetsavegetTime(getApplicationContext());
        String data = baseGetData.ServicerJsongetData(String.valueOf(orderId), "SERVICER_API_KEY_PLACEHOLDER", "http://webapi.example/api/Orders/OrderServering");
        // A null reply leaves the servicer views as the layout defines them and IsServicerID
        // empty.
        if (data != null) {
            UserInfoBean servicerInfo = gson.fromJson(data, UserInfoBean.class);
            if (servicerInfo != null) {
                IsServicerID = servicerInfo.getData().getId();
                String servicerLabel = "服务商：";
                String userNameLabel = "用户名：";
                String Atime = "服务时间：";
                String Aphone = "联系电话：";
                String company = servicerInfo.getData().getCompany();
                String linkpeople = servicerInfo.getData().getLinkpeople();
                String phone = servicerInfo.getData().getPhone();
                // Names of length 0 or 1 count as missing, so the account name is shown instead. A
                // null company or contact name throws here.
                if (company.length() > 1) {
                    serviceName.setText(servicerLabel + company);
                } else {
                    serviceName.setText(servicerLabel + servicerInfo.getData().getAccount());
                }
                if (linkpeople.length() > 1) {
                    servicePeople.setText(userNameLabel + linkpeople);
                } else {
                    servicePeople.setText(userNameLabel + servicerInfo.getData().getAccount());
                }

                // The service time comes from the value stored under "getTime" by SaveGetUserInfo,
                // not from this reply.
                serviceTime.setText(Atime + " " + gettime.get("getTime"));
                servicePhone.setText(Aphone + " " + phone);

            }
        }


    }

    /**
     * Handles only views in the activity layout, which ButterKnife wires. Views inside the popups
     * send their clicks to onClick instead.
     */
    @OnClick({R.id.back, R.id.service_button_change, R.id.service_button_finish})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.service_button_change:
                changeServicer(view);
                break;
            case R.id.service_button_finish:
                // Asks for confirmation first. Only the positive button calls Servicecomplete,
                // passing the clicked view, whose root view later anchors the rating popup.
                AlertDialog builder11 = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("提示")
                        .setMessage("你确定本次服务已经完成")
                        .setPositiveButton("确定", (dialog1, which) ->
                                Servicecomplete(view))
                        .setNegativeButton("取消", (dialog12, which) -> {
                            dialog12.dismiss();
                        }).create();//创建对话框
                builder11.show();//显示对话框
                break;
        }
    }

    /**
     * Inflates the reason popup and wires its back button, submit button, reason rows and tick
     * images to onClick. It then shows the popup full screen over the clicked view's root and dims
     * the activity window to 0.7 alpha until the popup is dismissed.
     */
    private void changeServicer(View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.change_servicer_layout, null);

        ImageView ivBack = (ImageView) mView.findViewById(R.id.back);
        // This id matches the activity's own back button, but since this listener is onClick,
        // pressing it only dismisses the popup and the activity stays open.
        ivBack.setOnClickListener(this);

        Button btnSubmit = (Button) mView.findViewById(R.id.button);
        btnSubmit.setOnClickListener(this);

        LinearLayout llReason1 = (LinearLayout) mView.findViewById(R.id.Reason_1);
        LinearLayout llReason2 = (LinearLayout) mView.findViewById(R.id.Reason_2);
        LinearLayout llReason3 = (LinearLayout) mView.findViewById(R.id.Reason_3);

        llReason1.setOnClickListener(this);
        llReason2.setOnClickListener(this);
        llReason3.setOnClickListener(this);

        // Kept in fields so the reason cases can toggle them. Their own ids have no case in
        // onClick, so tapping a tick falls to default and only the rows change the choice.
        select1 = (ImageView) mView.findViewById(R.id.select1);
        select2 = (ImageView) mView.findViewById(R.id.select2);
        select3 = (ImageView) mView.findViewById(R.id.select3);
        select1.setOnClickListener(this);
        select2.setOnClickListener(this);
        select3.setOnClickListener(this);

        // The last argument makes the popup focusable, so it receives key and touch input while
        // showing.
        mEvaluate = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mEvaluate.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // Restores full window opacity, undoing the 0.7 dimming applied after showing.
        mEvaluate.setOnDismissListener(() -> {
            if (!mEvaluate.isShowing()) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        mEvaluate.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        // The animation style is set after showAtLocation, and update() then applies the popup's
        // current state to the window already showing.
        mEvaluate.setAnimationStyle(R.style.popwin_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        mEvaluate.update();
    }

    //服务完成
    private void Servicecomplete(View view) {
        // Replaces the shared instance; getEvaluate later uses this new one.
        baseGetData = new BaseGetData();
        // Sends state "2" for orderId and goes on only for a non-null reply whose parsed status is
        // 200. Otherwise nothing visible happens.
        String data = baseGetData.JsongetData(orderId, "2", "ORDERS_API_KEY_PLACEHOLDER", "http://webapi.example/api/Orders/OrdersStateChange");
        if (data != null) {
            if (JsonUtil.tryParseJsonToObjectWithStatus(data, raw) == 200) {
                // Stores today's date in a year-month-day pattern as the service end time before
                // opening the rating popup.
                String TimeNow = DateUtil.getCurDate("yyyy年MM月dd日");
                SaveGetUserInfo.saveEndTime(getApplicationContext(), TimeNow);
                CompleteEvaluate(view);
            }
        }
    }

    //服务完成评价
    private void CompleteEvaluate(View view) {
        // Works like changeServicer but with the rating layout, and overwrites mEvaluate with the
        // new popup. The cancel and submit cases then act on this popup.
        LayoutInflater mLayoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.complete_evaluate_layout, null);

        ImageView ivCancel = (ImageView) mView.findViewById(R.id.cancel);
        ivCancel.setOnClickListener(this);

        Button btnSubmit = (Button) mView.findViewById(R.id.submit);
        btnSubmit.setOnClickListener(this);

        star1 = (ImageView) mView.findViewById(R.id.eva_star1);
        star2 = (ImageView) mView.findViewById(R.id.eva_star2);
        star3 = (ImageView) mView.findViewById(R.id.eva_star3);
        star4 = (ImageView) mView.findViewById(R.id.eva_star4);
        star5 = (ImageView) mView.findViewById(R.id.eva_star5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        mEvaluate = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mEvaluate.setBackgroundDrawable(new BitmapDrawable(null, ""));
        mEvaluate.setOnDismissListener(() -> {
            if (!mEvaluate.isShowing()) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        mEvaluate.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        mEvaluate.setAnimationStyle(R.style.popwin_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        mEvaluate.update();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // Shared listener for both popups, told apart by view id: reason rows and stars update
        // state, and back, button, cancel and submit close or submit the current popup.
        switch (v.getId()) {
            // Each reason row sets switchId to its number and shows only its own tick, hiding the
            // other two.
            case R.id.Reason_1:
                switchId = 1;
                select1.setVisibility(v.VISIBLE);
                select1.setImageResource(R.mipmap.select_true);
                select2.setVisibility(v.INVISIBLE);
                select3.setVisibility(v.INVISIBLE);
                break;
            case R.id.Reason_2:
                switchId = 2;
                select2.setVisibility(v.VISIBLE);
                select2.setImageResource(R.mipmap.select_true);
                select1.setVisibility(v.INVISIBLE);
                select3.setVisibility(v.INVISIBLE);
                break;
            case R.id.Reason_3:
                switchId = 3;
                select3.setVisibility(v.VISIBLE);
                select3.setImageResource(R.mipmap.select_true);
                select1.setVisibility(v.INVISIBLE);
                select2.setVisibility(v.INVISIBLE);
                break;
            case R.id.back:
                mEvaluate.dismiss();
                break;
            // Dismisses the popup and opens ServieceProvide_List with orderId and switchId. This
            // screen then finishes, so going back does not return to it.
            case R.id.button:

                mEvaluate.dismiss();
                intent = new Intent(getApplicationContext(), ServieceProvide_List.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("switchId", switchId);
                startActivity(intent);
                finish();

                break;
            case R.id.cancel:
                mEvaluate.dismiss();
                break;
            case R.id.submit:

                // getEvaluate sends the rating inline. Only status 200 shows the toast and closes
                // both popup and screen; any other result leaves the popup open with no message.
                if (JsonUtil.tryParseJsonToObjectWithStatus(getEvaluate(), raw) == 200) {
                    ToastUtil.show(getApplicationContext(), "评价完成");
                    mEvaluate.dismiss();
                    finish();
                }
                break;
            // Star N sets mPoint to N-1 and lights stars 1 through N, graying the rest. For
            // example, the third star gives mPoint 2 with three stars lit.
            case R.id.eva_star1:
                mPoint = 0;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star_gray);
                star3.setImageResource(R.mipmap.evaluate_star_gray);
                star4.setImageResource(R.mipmap.evaluate_star_gray);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star2:
                mPoint = 1;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star_gray);
                star4.setImageResource(R.mipmap.evaluate_star_gray);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star3:
                mPoint = 2;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star);
                star4.setImageResource(R.mipmap.evaluate_star_gray);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star4:
                mPoint = 3;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star);
                star4.setImageResource(R.mipmap.evaluate_star);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star5:
                mPoint = 4;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star);
                star4.setImageResource(R.mipmap.evaluate_star);
                star5.setImageResource(R.mipmap.evaluate_star);
                break;
            default:
                break;
        }
    }

    /**
     * Reads userId from the saved user info and sends mPoint twice, orderId, userId, IsServicerID
     * and two constant 2 values to the evaluation endpoint. It returns the raw reply string from
     * BaseGetData.
     */
    private String getEvaluate() {
        Map<String, String> uinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        String userId = uinfo.get("userId");

        return baseGetData.JsongetData(mPoint,mPoint
                ,orderId, userId,IsServicerID, 2,2,"ORDERS_API_KEY_PLACEHOLDER", "http://webapi.example/api/Orders/OrdersEvaluate");
    }
}
