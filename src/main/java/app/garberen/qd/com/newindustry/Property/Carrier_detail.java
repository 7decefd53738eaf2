/*
 * Shows one booking order, received as a serialized PK_Bean.Data extra, and lets the viewer act on
 * it according to its status and their role, with every action going to a remote handler over
 * OkHttp. onCreate fills the header views, calls Status() to decide which buttons appear, and
 * builds the end-time picker through showEndTime; when the order carries a delay request, DELAY(1)
 * loads and shows it. Picking a later end time runs Qurey and then parsedData, which prices the
 * extension and turns the main button into a pay button. Paying calls upload, which inserts an
 * order and then calls DELAY(2) to hand the amount to kopyPay. The payment outcome comes back as a
 * local "SendAction" broadcast, and on failure or cancel the receiver deletes the inserted order
 * and updates the original one. Fields such as Status, SHOW, TotlePrice, DelayPK_GUID, Delay_PKID
 * and PK_GUID carry state between these asynchronous callbacks.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.moudle.kopyPay;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Each network callback runs on an OkHttp worker thread, so every view change in these callbacks
 * is posted through runOnUiThread.
 */
public class Carrier_detail extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.cancel_text)
    TextView cancelText;
    @BindView(R.id.Time)
    TextView Time;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.DELAY)
    TextView DELAY;
    @BindView(R.id.moreTime)
    LinearLayout moreTime;
    @BindView(R.id.moreMoney)
    LinearLayout moreMoney;
    @BindView(R.id.IsshowEndtime)
    LinearLayout IsshowEndtime;
    @BindView(R.id.OrderTitleStime)
    TextView OrderTitleStime;
    @BindView(R.id.OrderStime)
    TextView OrderStime;
    @BindView(R.id.OrderTitleEtime)
    TextView OrderTitleEtime;
    @BindView(R.id.choose_Endtime)
    TextView chooseEndtime;
    @BindView(R.id.Ordername)
    TextView Ordername;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.Rbitmap)
    RoundImageView Rbitmap;
    @BindView(R.id.OrderNO)
    TextView OrderNO;
    @BindView(R.id.Type)
    TextView Type;
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.nowMoney)
    TextView nowMoney;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.GridViewOnClick)
    LinearLayout GridViewOnClick;
    @BindView(R.id.OrderMoney)
    TextView OrderMoney;
    @BindView(R.id.OrderTitleMoney)
    TextView OrderTitleMoney;
    @BindView(R.id.Scard_info1)
    LinearLayout ScardInfo1;
    @BindView(R.id.Cancel_order)
    LinearLayout CancelOrder;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.moreBtn)
    LinearLayout moreBtn;
    @BindView(R.id.OrderAtime)
    TextView OrderAtime;
    @BindView(R.id.OrderEtime)
    TextView OrderEtime;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.OrderTitleAtime)
    TextView OrderTitleAtime;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.button_call)
    ImageView buttonCall;
    @BindView(R.id.doCall)
    LinearLayout doCall;
    @BindView(R.id.evaluate)
    EditText evaluate;
    @BindView(R.id.reply)
    TextView reply;
    /**
     * Echoed back under "pos" in each result intent set with code 8, so the calling screen can
     * tell which of its rows changed.
     */
    private int pos;
    /**
     * Read once in onCreate. The requests below take this order's PK_GUID, WORKTYPE, PRICE and
     * CHARGEMODE from it.
     */
    private PK_Bean.Data mObjList;
    private Gson gson = new Gson();
    private TimePickerView pvCustomTime;
    /**
     * The viewer role from the "status" extra. "1" gets the accept and refuse actions and the
     * reply button, and "2" can submit an evaluation when the order is in status 7.
     */
    private String Status;
    /**
     * Id of the user comment found by QureyEvaluate. Evaluate(2) sends it as the parent id of a
     * reply, and it stays empty until a comment is loaded.
     */
    private String PK_GUID = "";
    /**
     * Id of the delay order, set by DelayParseData. refuse sends it when the delay is accepted or
     * refused.
     */
    private String DelayPK_GUID = "";
    private String Phone;
    private LoadingDialog loadingDialog;
    /**
     * PK_GUID returned by the insert in upload. It goes to kopyPay.Pay and is deleted by DelDelay_
     * when payment fails or is cancelled; while it is null, DelDelay_ sends nothing.
     */
    private String Delay_PKID;
    /**
     * Whole-yuan amount for the extension, computed by parsedData or DelayParseData and raised to
     * at least 1. upload and the payment call both read it.
     */
    private int TotlePrice;
    /**
     * Reply text held between the bottom sheet in rep() and Evaluate(2), which reads it.
     */
    private String ZTREPLYDETAIL;
    /**
     * Set true only when the order is in status 7 and Status is "2". DelayParseData checks it so
     * that it leaves the submit-evaluation button visible.
     */
    private boolean SHOW = false;
    private String SendOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrier_detail);
        ButterKnife.bind(this);
        // The dialog cannot be dismissed by the user, so it stays up until a network callback
        // calls dismiss.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Registers before the extra is checked, so the unregister in onDestroy always has a
        // matching registration.
        receiveAdDownload();
        mObjList = (PK_Bean.Data) getIntent().getSerializableExtra("data");
        if (mObjList != null) {
            // Defaults to 0 when the caller passes no position.
            pos = getIntent().getIntExtra("pos", 0);
            Status = getIntent().getStringExtra("status");
            OrderStime.setText(mObjList.getAPPOINTSTARTTIME());
            text.setText(mObjList.getVERIFIER());
            orderTime.setText("下单时间: " + mObjList.getCREATETIME());
            name.setText(mObjList.getNAME());
            if (mObjList.getIMAGEURL() != null) {
                // IMAGEURL may hold several comma-separated URLs; only the first is shown, so
                // "a.jpg,b.jpg" displays a.jpg.
                String imgUrl = mObjList.getIMAGEURL().split(",")[0];
                ImageLoader.getInstance().displayImage(imgUrl, Rbitmap);
            }
            OrderNO.setText(mObjList.getCODE());
            // WORKTYPE picks the icon and the space label. A null GOODNUM or an unlisted code
            // leaves the layout defaults, and only a null WORKTYPE shows the placeholder.
            if (mObjList.getWORKTYPE() != null) {
                if (mObjList.getGOODNUM() != null) {
                    switch (mObjList.getWORKTYPE()) {
                        // "1&1" and "1&2" render the same way.
                        case "1&1":
                            bitmap.setImageResource(R.mipmap.icon_yq);
                            count.setText("办公空间: " + mObjList.getSPACE() + "m\u00B2");
                            nowMoney.setText("￥ " + mObjList.getPRICE());
                            break;
                        case "1&2":
                            bitmap.setImageResource(R.mipmap.icon_yq);
                            count.setText("办公空间: " + mObjList.getSPACE() + "m\u00B2");
                            nowMoney.setText("￥ " + mObjList.getPRICE());
                            break;
                        case "2&0":
                            bitmap.setImageResource(R.mipmap.icon_cf);
                            count.setText("生产空间: " + mObjList.getSPACE() + "m\u00B2");
                            nowMoney.setText("￥ " + mObjList.getPRICE());
                            break;
                        case "3&0":
                            bitmap.setImageResource(R.mipmap.icon_bangong);
                            count.setText("研发空间: " + mObjList.getSPACE() + "m\u00B2");
                            nowMoney.setText("￥ " + mObjList.getPRICE());
                            break;
                    }
                }
            } else {
                bitmap.setImageResource(R.mipmap.no_message);
                count.setText("无数据");
            }
            OrderMoney.setText(mObjList.getORDERPRICE());
            // Runs after Status is read from the intent, because the button choices depend on the
            // viewer role.
            Status();
            // CHARGEMODE "1" builds the day picker (mode 1). Any other value, including null,
            // builds the hourly picker (mode 0).
            showEndTime("1".equals(mObjList.getCHARGEMODE()) ? 1 : 0);
        }


    }

    private void Status() {//用户状态  0：待支付，3：待载体确认，4：待使用，5：使用中，6：已完成，7：待评价，8：取消中，9：取消成功，10：未通过
        // With a null status, the header label and buttons keep their layout defaults and the
        // delay check below is skipped too.
        if (mObjList.getORDERSTATUS1() != null) {
            switch (mObjList.getORDERSTATUS1()) {
                case "0"://待支付
                    moreBtn.setVisibility(View.GONE);
                    Type.setText("待支付");
                    Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "3"://待载体确认
                    // onViewClicked dispatches on the button texts, so these labels are what route
                    // the next tap to approve or refuse the reservation.
                    if ("1".equals(Status)) {
                        moreBtn.setVisibility(View.VISIBLE);
                        button.setText("同意预约");
                        cancelText.setText("拒绝预约");
                    } else {
                        moreBtn.setVisibility(View.GONE);
                    }
                    Type.setText("待载体确认");
                    Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "4"://待使用
                    if ("1".equals(Status)) {
                        moreBtn.setVisibility(View.GONE);
                    }
                    Type.setText("待使用");
                    Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "5"://使用中
                    if ("1".equals(Status)) {
                        moreBtn.setVisibility(View.GONE);
                    }
                    Type.setText("使用中");
                    Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "6"://已完成
                    // A finished order shows the comment field and fills it from the server
                    // through QureyEvaluate.
                    evaluate.setVisibility(View.VISIBLE);
                    moreBtn.setVisibility(View.GONE);
                    QureyEvaluate();
                    CancelOrder.setClickable(false);
                    Type.setText("已完成");
                    Type.setTextColor(Color.parseColor("#63B8FF"));
                    break;
                case "7"://待评价
                    // Only the evaluating role gets the submit button; SHOW makes sure a later
                    // delay lookup does not hide it again.
                    if ("2".equals(Status)) {
                        SHOW = true;
                        moreBtn.setVisibility(View.VISIBLE);
                        button.setText("提交评价");
                        evaluate.setVisibility(View.VISIBLE);
                    } else {
                        moreBtn.setVisibility(View.GONE);
                    }
                    CancelOrder.setClickable(false);
                    Type.setText("待评价");
                    Type.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case "8"://取消中
                    CancelOrder.setClickable(false);
                    moreBtn.setVisibility(View.GONE);
                    Type.setText("取消中");
                    Type.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case "9"://取消成功
                    CancelOrder.setClickable(false);
                    moreBtn.setVisibility(View.GONE);
                    Type.setText("取消成功");
                    Type.setTextColor(Color.parseColor("#63B8FF"));
                    break;
                case "10"://未通过
                    CancelOrder.setClickable(false);
                    moreBtn.setVisibility(View.GONE);
                    Type.setText("未通过");
                    Type.setTextColor(Color.parseColor("#E8364F"));
                    break;
                default:
                    moreBtn.setVisibility(View.GONE);
                    Type.setText("未知状态");
                    Type.setTextColor(Color.parseColor("#E8364F"));
            }
            // Runs after the switch, so it overrides the moreBtn visibility set there. The carrier
            // role always gets the delay accept and refuse buttons, and role "2" loses the button
            // unless the order is in status 7.
            if ("1".equals(mObjList.getDELAYSTATUS())) {
                if ("1".equals(Status)) {
                    moreBtn.setVisibility(View.VISIBLE);
                    button.setText("同意延时");
                    cancelText.setText("拒绝延时");
                } else if ("2".equals(Status)) {
                    if (!"7".equals(mObjList.getORDERSTATUS1())) {
                        moreBtn.setVisibility(View.GONE);
                    }

                }

                IsshowEndtime.setVisibility(View.VISIBLE);
                moreTime.setVisibility(View.VISIBLE);
                moreMoney.setVisibility(View.VISIBLE);
                // The end time now comes from the delay order, so the picker is disabled and its
                // arrow hidden.
                chooseEndtime.setClickable(false);
                arrow.setVisibility(View.GONE);
                DELAY.setVisibility(View.VISIBLE);
                // Shown before the query. Both the success and failure callbacks of DELAY dismiss
                // it.
                loadingDialog.show();
                DELAY(1);

            }
        }
    }

    /**
     * Loads the comment thread for this order and shows the user comment, followed by any carrier
     * reply, in the evaluate field. A network failure leaves the field unchanged.
     */
    private void QureyEvaluate() {
        String URl = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_COMMENT";
        BaseGetData baseGetData = new BaseGetData();
        baseGetData.QureyEvaluate("", mObjList.getPK_GUID(), URl).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread; only the view updates are posted.
                String S = response.body().string();
                TryResultObject tryResultObject1 = new TryResultObject();
                final String error = JsonUtil.hasError(S, tryResultObject1);
                runOnUiThread(() -> {
                    // Only the string "false" from JsonUtil.hasError counts as a usable answer
                    // here.
                    if ("false".equals(error)) {
                        try {
                            PK_Bean pk_bean = gson.fromJson(S, PK_Bean.class);
                            // In the first data element, Kp_c holds the user comment and Kp_r the
                            // carrier reply. The reply button appears for role "1" only when a
                            // comment exists, and it is hidden again once a reply exists.
                            if (!(pk_bean.getData().get(0).getKp_c() == null)) {//用户评论
                                if (!(pk_bean.getData().get(0).getKp_c().getDETAIL() == null)) {//用户评论
                                    if ("1".equals(Status)) {
                                        reply.setVisibility(View.VISIBLE);
                                        PK_GUID = pk_bean.getData().get(0).getKp_c().getPK_GUID();//载体回复ID
                                    }
                                    evaluate.setText("用户评价： " + pk_bean.getData().get(0).getKp_c().getDETAIL());
                                    if (!(pk_bean.getData().get(0).getKp_r() == null)) {//载体回复
                                        if (!(pk_bean.getData().get(0).getKp_r().getDETAIL() == null)) {//载体回复
                                            if ("1".equals(Status)) {
                                                reply.setVisibility(View.GONE);
                                            }
                                            evaluate.setText("用户评价： " + pk_bean.getData().get(0).getKp_c().getDETAIL() + "\n\n" + "载体回复： " + pk_bean.getData().get(0).getKp_r().getDETAIL() + "\n");
                                        }
                                    }
                                    // The shown text is read-only, so the field is disabled and
                                    // drawn in black.
                                    evaluate.setTextColor(Color.parseColor("#000000"));
                                    evaluate.setEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        });
    }

    /**
     * Mode 1 only displays the delay order. Mode 2 displays it and then starts payment, see
     * DelayParseData.
     */
    private void DELAY(int changeDKR) {//查询延时
        String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryDelayKP_ORDER";
        BaseGetData baseGetData = new BaseGetData();
        baseGetData.QueryDelay(mObjList.getPK_GUID(), URL).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String S = response.body().string();
                runOnUiThread(() -> loadingDialog.dismiss());
                // Called on the worker thread; DelayParseData posts its own view updates.
                DelayParseData(S, changeDKR);
            }
        });
    }


    /**
     * Does nothing when the data list is empty. A JSON syntax error is logged and also leaves the
     * screen unchanged.
     */
    private void DelayParseData(String s, int changeDKR) {
        try {
            PK_Bean pk_bean = gson.fromJson(s, PK_Bean.class);
            if (pk_bean.getData().size() > 0) {
                PK_Bean.Data data = pk_bean.getData().get(0);
                // Set on the worker thread before the post, so it is already filled in when the
                // accept or refuse buttons become usable.
                DelayPK_GUID = data.getPK_GUID();//延时订单PK_GUID，拒绝用的
                runOnUiThread(() -> {
                    // Drops the last three characters of PRICE: "120.00" becomes "120", which
                    // parses to 120.
                    int money = Integer.parseInt(data.getPRICE().substring(0, data.getPRICE().length() - 3));
                    String chargemode = data.getCHARGEMODE();//0 按小时，1 日
                    try {
                        // The result is split as "day,hour". A zero in either part is raised to 1,
                        // so the smallest charge is one unit.
                        String TOTLeTIME = getStrTime.getTimeExpend(data.getAPPOINTSTARTTIME(), data.getAPPOINTENDTIME());
                        String DAY = TOTLeTIME.split(",")[0];
                        String HOUR = TOTLeTIME.split(",")[1];
                        if ("0".equals(DAY)) {
                            DAY = "1";
                        }
                        if ("0".equals(HOUR)) {
                            HOUR = "1";
                        }

                        // Hourly example: money 50 and HOUR "3" give 150. Daily example: money 50
                        // and DAY "2" give 100. Any other mode keeps the previous TotlePrice.
                        if ("0".equals(chargemode)) {
                            TotlePrice = money * 1 * Integer.valueOf(HOUR);
                            Time.setText(HOUR + "小时");
                            chooseEndtime.setText(data.getAPPOINTENDTIME());
                        } else if ("1".equals(chargemode)) {
                            TotlePrice = money * 1 * Integer.valueOf(DAY);
                            Time.setText(DAY + "天");
                            // Only the first ten characters of the end time are shown in day mode.
                            chooseEndtime.setText(data.getAPPOINTENDTIME().substring(0, 10));
                        }
                        if (TotlePrice < 1) {
                            TotlePrice = 1;
                        }
                        Money.setText(TotlePrice + "元");


                        // Labels the delay order's own status. When SHOW is true the
                        // submit-evaluation button is left alone.
                        if (data.getORDERSTATUS1() != null) {
                            switch (data.getORDERSTATUS1()) {
                                case "0"://待支付
                                    IsshowEndtime.setVisibility(View.GONE);
                                    if (!SHOW) {
                                        moreBtn.setVisibility(View.GONE);
                                    }
                                    DELAY.setText("待支付");
                                    DELAY.setTextColor(Color.parseColor("#F88E40"));
                                    break;
                                case "3"://待载体确认
                                    DELAY.setText("待载体确认");
                                    DELAY.setTextColor(Color.parseColor("#F88E40"));
                                    break;
                                case "4"://审核通过
                                    if (!SHOW) {
                                        moreBtn.setVisibility(View.GONE);
                                    }
                                    CancelOrder.setClickable(false);
                                    DELAY.setText("审核通过");
                                    DELAY.setTextColor(Color.parseColor("#F88E40"));
                                    break;
                                case "5"://使用中
                                    if (!SHOW) {
                                        moreBtn.setVisibility(View.GONE);
                                    }
                                    CancelOrder.setClickable(false);
                                    DELAY.setText("使用中");
                                    DELAY.setTextColor(Color.parseColor("#F88E40"));
                                    break;
                                case "10"://未通过
                                    if (!SHOW) {
                                        moreBtn.setVisibility(View.GONE);
                                    }
                                    DELAY.setText("未通过");
                                    DELAY.setTextColor(Color.parseColor("#E8364F"));
                                    break;
                                default:
                                    if (!SHOW) {
                                        moreBtn.setVisibility(View.GONE);
                                    }
                                    CancelOrder.setClickable(false);
                                    DELAY.setText("已完成");
                                    DELAY.setTextColor(Color.parseColor("#63B8FF"));
                                    break;
                            }
                        }


                        if (changeDKR == 2) {
                            // Math.random() * 9 + 1 lies in [1, 10), so multiplying by 100000 and
                            // truncating gives 100000 to 999999.
                            int number = (int) ((Math.random() * 9 + 1) * 100000);//6位随机数
                            String time = String.valueOf(System.currentTimeMillis());
                            String StrTime = getStrTime.C2time(time);//时间戳转String
                            // Built as CODE, underscore, formatted time, then the six digits; for
                            // example CODE "A1" with digits 345678 ends in "...345678".
                            String orderNo = data.getCODE() + "_" + StrTime + number;
                            Log.i("Check", "OrderNO = " + orderNo);
                            String newResults = data.getPK_GUID();

                            Map<String, String> stringMap = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
                            String userId = stringMap.get("userId");
                            kopyPay kopyPay = new kopyPay();
                            // Pays for the order inserted by upload (Delay_PKID) under the main
                            // order id, and gets the three extension rows so that it can change
                            // them.
                            kopyPay.Pay(Carrier_detail.this, orderNo, TotlePrice, Delay_PKID, mObjList.getPK_GUID(), IsshowEndtime, moreTime, moreMoney);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                });
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler for every tappable view; the main button and the cancel row choose their action
     * from their current text.
     */
    @OnClick({R.id.back, R.id.doCall, R.id.choose_Endtime, R.id.Cancel_order, R.id.reply, R.id.button, R.id.button_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_call:
            // Both call views open the same confirm dialog before dialling.
            case R.id.doCall://拨打电话
                AlertDialog callbuilder = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("")
                        .setMessage("联系电话：" + "10000000000")
                        .setPositiveButton("拨打", (dialog, which) -> {
                            BaseDoCall baseDoCall = new BaseDoCall();
                            baseDoCall.docall(getApplicationContext(), "10000000000");
                        })   // 通过 which 可以判断点击的二个按钮中的哪一个
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).create();
                callbuilder.show();
                break;
            case R.id.choose_Endtime://结束时间
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Without a "data" extra no picker is built, and the tap does nothing.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.Cancel_order://取消订单 拒绝
                // For the carrier, the cancel row acts as refuse. A delay refusal sends
                // DelayPK_GUID without "yy", so it sets no result; a reservation refusal sends the
                // order id with "yy".
                if ("1".equals(Status)) {
                    String toString1 = cancelText.getText().toString().trim();
                    switch (toString1) {
                        case "拒绝延时":
                            refuse("3", DelayPK_GUID, "");
                            break;
                        case "拒绝预约":
                            refuse("3", mObjList.getPK_GUID(), "yy");
                            break;
                        default:
                            ToastUtil.show(getApplicationContext(), "此状态下无法操作");
                    }
                } else {
                    // For other roles this is a user cancel, allowed only when the span from now
                    // to the start passes the hour check below.
                    Date date = new Date();
                    try {
                        String compareTime = getStrTime.dateToMin(date);
                        String compareOrderTime = OrderStime.getText().toString().trim();
                        // A ten-character start time is date only and is measured with
                        // getDayExpend; longer ones go through getTimeExpend. In both cases the
                        // second field of the "day,hour" result must be greater than 12 for the
                        // confirm dialog to open.
                        if (compareOrderTime.length() == 10) {
                            String tOverDAy = getStrTime.getDayExpend(compareTime, compareOrderTime);
                            String HOUR = tOverDAy.split(",")[1];
                            if (Integer.valueOf(HOUR) > 12) {
                                AlertDialog cancleBuilder = new AlertDialog.Builder(this)
                                        .setIcon(R.mipmap.logoo)
                                        .setTitle("确定取消订单？")
                                        .setMessage("预定时间24小时前退订，无需支付补偿金，24小时内需支付20%的补偿金。取消订单后，消费金额会在3-5个工作日内返还。")
                                        .setPositiveButton("确定", (dialog, which) -> {
                                            Cancel();
                                        })   // 通过 which 可以判断点击的二个按钮中的哪一个
                                        .setNegativeButton("取消", (dialog, which) -> {
                                            dialog.dismiss();
                                        }).create();
                                cancleBuilder.show();
                            } else {
                                ToastUtil.show(getApplicationContext(), "距预约时间小于12小时，不允许取消订单");
                            }

                        } else {
                            String TOTleHour = getStrTime.getTimeExpend(compareTime, compareOrderTime);
                            String HOUR = TOTleHour.split(",")[1];
                            if (Integer.valueOf(HOUR) > 12) {
                                AlertDialog cancleBuilder = new AlertDialog.Builder(this)
                                        .setIcon(R.mipmap.logoo)
                                        .setTitle("确定取消订单？")
                                        .setMessage("预定时间24小时前退订，无需支付补偿金，24小时内需支付20%的补偿金。取消订单后，消费金额会在3-5个工作日内返还。")
                                        .setPositiveButton("确定", (dialog, which) -> {
                                            Cancel();
                                        })   // 通过 which 可以判断点击的二个按钮中的哪一个
                                        .setNegativeButton("取消", (dialog, which) -> {
                                            dialog.dismiss();
                                        }).create();
                                cancleBuilder.show();
                            } else {
                                ToastUtil.show(getApplicationContext(), "距预约时间小于12小时，不允许取消订单");
                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.button://同意载体
                // The action runs only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    String toString = button.getText().toString().trim();
                    // The labels here are the ones set by Status() and Status's delay block; the
                    // pay label from parsedData falls to the default branch.
                    switch (toString) {
                        case "同意预约":
                            refuse("2", mObjList.getPK_GUID(), "yy");
                            break;
                        case "同意延时":
                            refuse("2", DelayPK_GUID, "");
                            break;
                        case "提交评价":
                            if ("".equals(evaluate.getText().toString().trim())) {
                                ToastUtil.show(getApplicationContext(), "请输入评价");
                            } else {
                                Evaluate(1);
                            }
                            break;
                        default:
                            // The default branch starts the insert and payment, but only after an
                            // end time has been chosen.
                            if (!"".equals(chooseEndtime.getText().toString())) {
                                loadingDialog.show();
                                upload();
                            }
                            break;
                    }

                }
                break;
            case R.id.reply://回复
                rep();
                break;

        }
    }

    /**
     * workType "2" approves and "3" refuses, as the callers pass them. status "yy" marks a
     * reservation, which reports workType "4" or "10" to the caller with code 8.
     */
    private void refuse(String workType, String id, String status) {
        String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.CheckKP_ORDER";

        BaseGetData baseGetData = new BaseGetData();
        baseGetData.CheckKP_ORDER(id, workType, URL).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求超时，请联系客服"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String S = response.body().string();
                TryResultObject tryResultObject1 = new TryResultObject();

                final String error = JsonUtil.hasError(S, tryResultObject1);
                runOnUiThread(() -> {

                    // Delay actions reach the toast without setting a result.
                    if ("false".equals(error)) {
                        if ("yy".equals(status)) {
                            Intent intent = new Intent();
                            intent.putExtra("pos", pos);

                            if ("2".equals(workType)) {
                                intent.putExtra("workType", "4");
                            } else {
                                intent.putExtra("workType", "10");
                            }
                            setResult(8, intent);
                        }
                        ToastUtil.show(getApplicationContext(), "操作成功");
                    } else {
                        ToastUtil.show(getApplicationContext(), "请求超时，请联系客服");
                    }
                    // The screen closes on any server answer. A network failure leaves it open
                    // with a toast.
                    finish();

                });
            }
        });
    }

    /**
     * Asks the server to cancel the main order. A null or "null" parse result means the server
     * refused the cancel.
     */
    private void Cancel() {//取消订单
        String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.CancelKP_ORDER";
        BaseGetData baseGetData = new BaseGetData();
        baseGetData.CancelKP_ORDER(mObjList.getPK_GUID(), URL).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求超时，请联系客服"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                TryResultObject tryResultObject1 = new TryResultObject();
                String tryParseJson = JsonUtil.tryParseJsonToObjectWithdata(s, tryResultObject1);
                runOnUiThread(() -> {
                    if (tryParseJson == null || "null".equals(tryParseJson)) {
                        ToastUtil.show(getApplicationContext(), "订单提交已超过时限，不允许取消");
                    } else {
                        // On success the caller gets code 8 with workType "8" and the screen stays
                        // open with both actions disabled.
                        Intent intent = new Intent();
                        intent.putExtra("pos", pos);
                        intent.putExtra("workType", "8");
                        setResult(8, intent);
                        Type.setText("取消中");
                        button.setClickable(false);
                        CancelOrder.setClickable(false);
                        ToastUtil.show(getApplicationContext(), "取消成功");
                    }

                });
            }
        });
    }

    /**
     * Opens a bottom sheet in which the carrier writes a reply to the user comment.
     */
    private void rep() {//回复
        BottomSheetDialog dialog = new BottomSheetDialog(Carrier_detail.this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(Carrier_detail.this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        bt_comment.setText("回 复");
        dialog.setContentView(commentView);
        /**解决bsd显示不全的情况*/
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0,0 (unspecified in both dimensions) gives the layout's natural height,
        // and using that as the peek height opens the sheet with the button in view.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        // Empty input shows a toast and keeps the sheet open. Otherwise the text is stored in
        // ZTREPLYDETAIL before Evaluate(2) reads it.
        bt_comment.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(commentText.getText().toString().trim())) {
                //获取评论框内容
                dialog.dismiss();
                ZTREPLYDETAIL = commentText.getText().toString().trim();
                Evaluate(2);
            } else {
                ToastUtil.show(getApplicationContext(), "请输入回复");
            }


        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only recolours the button as a hint; the click listener still does its own empty
                // check.
                if (!TextUtils.isEmpty(charSequence)&&charSequence.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#63B8FF"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialog.show();
    }

    /**
     * changeData 1 submits the user's evaluation with an empty parent id. 2 submits ZTREPLYDETAIL
     * under parent PK_GUID. Any other value sends empty text and an empty parent.
     */
    private void Evaluate(int changeData) {

        String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_COMMENT";
        BaseGetData baseGetData = new BaseGetData();

        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
        // The timestamp uses the device's default date-time format and locale.
        String format = dateTimeInstance.format(new Date());
        Log.i("Check", "当前时间为：" + format);
        Map<String, String> stringMap = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String userId = stringMap.get("userId");
        String view = "";
        String parentid = "";
        if (changeData == 1) {
            view = evaluate.getText().toString().trim();
        } else if (changeData == 2) {
            parentid = PK_GUID;//回复的父Id
            view = ZTREPLYDETAIL;
        }
        baseGetData.SubmitCOMMENT(parentid, mObjList.getPK_GUID(), userId, view, "5", format, URL).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String S = response.body().string();
                TryResultObject tryResultObject1 = new TryResultObject();

                final String error = JsonUtil.hasError(S, tryResultObject1);
                runOnUiThread(() -> {
                    // Success reports workType "6" with code 8. Any server answer then closes the
                    // screen, and a network failure only shows a toast.
                    if ("false".equals(error)) {
                        Intent intent = new Intent();
                        intent.putExtra("pos", pos);
                        intent.putExtra("workType", "6");
                        setResult(8, intent);
                        Type.setText("已完成");
                        ToastUtil.show(getApplicationContext(), "提交成功");
                    } else {
                        ToastUtil.show(getApplicationContext(), "提交失败");
                    }
                    finish();
                });
            }
        });
    }

    /**
     * Inserts the extension order, whose end time comes from chooseEndtime and whose amount is
     * TotlePrice. On success it moves on to payment.
     */
    private void upload() {//提交预定
        Map<String, String> stringMap = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String Account = stringMap.get("account");
        String userId = stringMap.get("userId");
        // Only an empty userId stops here.
        if ("".equals(userId)) {
            ToastUtil.show(getApplicationContext(), "数据异常Userid=" + userId);
            return;
        }
        String FACCOUNT;
        // A blank account is replaced by a fixed member label before it is sent.
        if ("".equals(Account.trim())) {
            FACCOUNT = "kopu会员";
        } else {
            FACCOUNT = Account;
        }

        String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_ORDER";
        BaseGetData baseGetData = new BaseGetData();
        baseGetData.InsertKP_ORDER(userId, mObjList.getPK_GUID(),
                mObjList.getWORKTYPE(), mObjList.getGOODID(), mObjList.getPROPERTYID(),
                "", chooseEndtime.getText().toString().trim(), mObjList.getCHARGEMODE(),
                mObjList.getCONTACT(), mObjList.getCONTACTNUMBER(),
                "付款方式", "账号类型", "" + TotlePrice, mObjList.getSPACE(),
                mObjList.getGOODNUM(), mObjList.getPRICE(), FACCOUNT, "", URL).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), "提交失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before parsing, so the dialog closes whatever the body holds.
                runOnUiThread(() -> loadingDialog.dismiss());
                String S = response.body().string();
                UserInfoBean userInfoBean = gson.fromJson(S, UserInfoBean.class);
                // An empty PK_GUID in the answer counts as a failed insert.
                if ("".equals(userInfoBean.getData().getPK_GUID())) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "提交失败 Error:" + userInfoBean.getData().getPK_GUID());
                    });

                } else {
                    runOnUiThread(() -> {
                        // The new id is stored before DELAY(2), because DelayParseData passes
                        // Delay_PKID on to the payment.
                        Delay_PKID = userInfoBean.getData().getPK_GUID();
                        DELAY(2);
                    });
                }

            }
        });

    }

    /**
     * Mode 0 builds an hourly picker (month, day, hour) that starts at the next full hour. Mode 1
     * builds a day picker (year, month, day) that starts today. Other values leave pvCustomTime
     * null.
     */
    private void showEndTime(int day_hour_minute) {//结束时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);


        if (day_hour_minute == 0) {
            // Calendar is lenient, so at 23:xx the hour value 24 rolls over to 00:00 the next day.
            startDate.set(year, month, day, hour + 1, 0);
            // Calendar months start at zero, so 11 is December.
            endDate.set(2030, 11, 31, 23, 59);
            pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
                // Without a current end time the choice is cleared and the user gets an error
                // toast.
                if (!"".equals(mObjList.getAPPOINTENDTIME())) {
                    try {
                        // The picked minute must pass dateTocompareMin against the current end
                        // time. Only then is it shown and priced from the old end to the new one.
                        boolean dateTocompareMin = getStrTime.dateTocompareMin(mObjList.getAPPOINTENDTIME(), getStrTime.dateToMin(date));
                        if (dateTocompareMin) {
                            chooseEndtime.setText(getStrTime.dateToMin(date));
                            loadingDialog.show();
                            Qurey(mObjList.getAPPOINTENDTIME(), getStrTime.dateToMin(date), mObjList.getWORKTYPE(), mObjList.getPROPERTYID(), mObjList.getGOODID());
                        } else {
                            ToastUtil.show(getApplicationContext(), "结束时间必须大于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    chooseEndtime.setText("");
                    ToastUtil.show(getApplicationContext(), "数据出错");

                }

            }).setType(new boolean[]{false, true, true, true, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("结束时间")//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                    .setCancelColor(Color.BLUE)//取消按钮文字颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
        } else if (day_hour_minute == 1) {
            // Day mode starts at midnight today.
            startDate.set(year, month, day, 0, 0);
            endDate.set(2030, 11, 31, 0, 0);
            pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
                if (!"".equals(mObjList.getAPPOINTENDTIME())) {
                    try {
                        boolean dateTocompare = getStrTime.dateTocompare(mObjList.getAPPOINTENDTIME(), getStrTime.dateToMin(date));
                        if (dateTocompare) {
                            // The text shows the long format, but Qurey gets the minute format of
                            // the same date.
                            chooseEndtime.setText(getStrTime.dateToStrLong(date));
                            loadingDialog.show();
                            Qurey(mObjList.getAPPOINTENDTIME(), getStrTime.dateToMin(date), mObjList.getWORKTYPE(), mObjList.getPROPERTYID(), mObjList.getGOODID());
                        } else {
                            ToastUtil.show(getApplicationContext(), "结束时间必须大于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    chooseEndtime.setText("");
                    ToastUtil.show(getApplicationContext(), "数据出错");

                }

            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("结束时间")//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                    .setCancelColor(Color.BLUE)//取消按钮文字颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
        }

    }

    /**
     * Asks for free slots between the two times with one fixed page of 10. Whatever it returns,
     * parsedData prices the span.
     */
    private void Qurey(String startTime, String endTime, String worktype, String areaId, String goodId) {//查询时间段内的空闲
        String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryFreeKP_WORK";
        BaseGetData baseGetData = new BaseGetData();

        int pageIndex = 1;
        int pageSize = 10;
        baseGetData.QueryWork(pageIndex, pageSize, startTime, endTime, worktype, areaId, goodId, URL).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String Results = response.body().string();
                runOnUiThread(() -> loadingDialog.dismiss());
                // Called on the worker thread. parsedData parses there and posts its view updates.
                parsedData(Results, startTime, endTime);
            }
        });
    }

    /**
     * Prices the span from indata to outdata with the same unit rule as DelayParseData, then turns
     * the main button into the pay button.
     */
    private void parsedData(String results, String indata, String outdata) {
        PK_Bean pk_bean = gson.fromJson(results, PK_Bean.class);
        runOnUiThread(() -> {
            moreTime.setVisibility(View.VISIBLE);
            moreMoney.setVisibility(View.VISIBLE);
            // Example: PRICE "80.00" gives 80, and in hourly mode a "0,3" span gives 240.
            int money = Integer.parseInt(mObjList.getPRICE().substring(0, mObjList.getPRICE().length() - 3));
            String chargemode = mObjList.getCHARGEMODE();//0 按小时，1 日
            try {
                String TOTLeTIME = getStrTime.getTimeExpend(indata, outdata);
                String DAY = TOTLeTIME.split(",")[0];
                String HOUR = TOTLeTIME.split(",")[1];
                if ("0".equals(DAY)) {
                    DAY = "1";
                }
                if ("0".equals(HOUR)) {
                    HOUR = "1";
                }

                if ("0".equals(chargemode)) {
                    TotlePrice = money * 1 * Integer.valueOf(HOUR);
                    Time.setText(HOUR + "小时");
                } else if ("1".equals(chargemode)) {
                    TotlePrice = money * 1 * Integer.valueOf(DAY);
                    Time.setText(DAY + "天");
                }
                if (TotlePrice < 1) {
                    TotlePrice = 1;
                }
                Money.setText(TotlePrice + "元");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The new label falls to onViewClicked's default branch, which runs upload.
            button.setClickable(true);
            button.setText("立即支付");
            button.setBackgroundColor(Color.parseColor("#63B8FF"));
            button.setTextColor(Color.parseColor("#FFFFFF"));

        });

    }

    /**
     * Listens on the app-local bus for "SendAction", which the payment flow uses to report its
     * outcome.
     */
    private void receiveAdDownload() {
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intent = new IntentFilter();
        intent.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intent);
    }

    /**
     * A resource value other than 1 is a coded outcome: 0 succeeds, while -1 and -2 delete the
     * inserted order, update the main order and hide the extension rows. A missing extra reads as
     * 1 and falls through to the "alipay" string.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int resourceType = intent.getIntExtra("resource", 1);
            Log.i("Check", "======================" + resourceType);
            if (resourceType != 1) {    //表示支付完毕以后  无论成功失败都不能点 立即支付
                button.setClickable(false);

                switch (resourceType) {
                    case 0://成功
                        button.setText("支付成功");
                        break;
                    case -1://失败   修改状态为取消
                        DelDelay_();

                        ChangeDelayStatus();
                        IsshowEndtime.setVisibility(View.GONE);
                        moreTime.setVisibility(View.GONE);
                        moreMoney.setVisibility(View.GONE);
                        button.setText("支付失败");
                        break;
                    case -2://点击的是取消
                        DelDelay_();
                        ChangeDelayStatus();
                        IsshowEndtime.setVisibility(View.GONE);
                        moreTime.setVisibility(View.GONE);
                        moreMoney.setVisibility(View.GONE);
                        button.setText("支付取消");
                        break;

                }
            } else {
                String resourceResult = intent.getStringExtra("alipay");
                // Only "9000" is taken as success on this path. Any other value, null included,
                // gets the same cleanup as a failure.
                if (TextUtils.equals(resourceResult, "9000")) {
                    button.setText("支付成功");
                    button.setClickable(false);
                } else {

                    DelDelay_();
                    ChangeDelayStatus();
                    IsshowEndtime.setVisibility(View.GONE);
                    moreTime.setVisibility(View.GONE);
                    moreMoney.setVisibility(View.GONE);
                    button.setText("支付失败");
                }

            }
        }
    };

    /**
     * Sends an update for the main order. Both outcomes are ignored, and the response is closed to
     * release the connection.
     */
    private void ChangeDelayStatus() {
        if (mObjList.getPK_GUID() != null) {
            BaseGetData getData = new BaseGetData();
            String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UpdateKP_ORDER";
            getData.orderC(mObjList.getPK_GUID(), URL).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            });
        }
    }

    /**
     * Deletes the order inserted by upload.
     */
    private void DelDelay_() {
        if (Delay_PKID != null) {
            BaseGetData getData = new BaseGetData();
            String URL = "https://api.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.DeleteKP_ORDER";
            getData.orderDel(Delay_PKID, URL).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            });
        }

    }

    /**
     * Set in receiveAdDownload, which onCreate calls before anything else that could fail.
     */
    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the receiver so that payment broadcasts stop reaching a destroyed screen.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }
}
