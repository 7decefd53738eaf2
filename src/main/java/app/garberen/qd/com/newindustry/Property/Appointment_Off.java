/*
 * Collects a booking for a property. The user picks hourly or daily mode, then a start and end
 * time bounded by the property's availability window from the launching intent, then a seat from
 * OptionalList, then contact details, and the order is posted to the server. DorH drives both
 * picker builders, so switching mode clears the form and rebuilds the pickers. A new start time
 * clears the end time, and a new end time clears the seat text, so the fields stay consistent from
 * top to bottom. The seat result returns through onActivityResult and fills WorkID, price and
 * CAPACITY, which upload sends after a confirmation dialog and a card check.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Appointment_Off extends BaseActivity {

    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.Ctext)
    TextView Ctext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.choose_Single)
    ImageView chooseSingle;
    @BindView(R.id.choose_Job)
    ImageView chooseJob;
    @BindView(R.id.choose_Startime)
    TextView chooseStartime;
    @BindView(R.id.choose_Endtime)
    TextView chooseEndtime;
    @BindView(R.id.returnText)
    TextView returnText;
    @BindView(R.id.return_line)
    LinearLayout returnLine;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.input_detail)
    EditText inputDetail;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.typeLine)
    LinearLayout typeLine;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Selects the picker layout, the time format written into the fields and how units are
     * counted; only the day and hour buttons change it.
     */
    private int DorH = 0;//0-小时 1-天
    /**
     * End-time picker; it stays null until showEndTime finds a non-empty range, and the click
     * handler checks for null before showing it.
     */
    private TimePickerView pvCustomTime;
    /**
     * thisType and orType always travel together as "thisType&orType" in both the seat request and
     * the order, for example "1&2" after the workstation choice.
     */
    private int thisType = 1;   //1 办公 2住寓
    /**
     * Forced to 0 when the launching type is 2 or 3; otherwise choose sets it to 1 or 2.
     */
    private int orType = 1;     //定价类型
    private String PKID;        //园区id
    private String WorkID;      //工位id
    /**
     * Filled from the NUM extra of the seat result.
     */
    private String Count;
    private String price;       //返回的价格
    /**
     * Recomputed in onActivityResult as whole unit price times the counted hours or days.
     */
    private int reS;          //计算后的价格
    private String CAPACITY;    //面积
    private Gson gson = new Gson();
    /**
     * Made non-cancelable in onCreate so it stays up until the order request finishes or fails.
     */
    private LoadingDialog loadingDialog;
    /**
     * Start-time picker, rebuilt by showStartTime on every mode change.
     */
    private TimePickerView StpvCustomTime;
    /**
     * ProStime and ProEtime are parsed with string2Calendar each time a picker is built, and they
     * bound the selectable range.
     */
    private String ProStime;//房源开始时间
    private String ProEtime;//房源结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment__off);
        // Binding has to come before initview, which writes into the bound views.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // initview must run first because showStartTime reads ProStime and ProEtime.
        initview();
        // Builds the start picker for the default hourly mode.
        showStartTime();
    }

    private void initview() {
        // The property id is forwarded both to OptionalList and to the order request.
        PKID = getIntent().getStringExtra("PROPERTYID");

        // Prefills the contact fields from the stored user; the user may still edit them before
        // submitting.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String account = userinfo.get("account");
        String phone = userinfo.get("phone");
        inputPerson.setText(account.trim());
        inputPhone.setText(phone);

        String type = getIntent().getStringExtra("type");
        ProStime = getIntent().getStringExtra("SPROTIME");
        ProEtime = getIntent().getStringExtra("EPROTIME");

        // Any other type keeps the default office booking (1&1) with the type row visible; types 2
        // and 3 hide the row because no office or workstation choice applies.
        switch (type) {
            case "2":
                thisType = 2;
                orType = 0;
                typeLine.setVisibility(View.GONE);
                break;
            case "3":
                thisType = 3;
                orType = 0;
                typeLine.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned intent with result code 1 is handled; a cancelled seat screen leaves the
        // previous seat and price untouched.
        if (data != null) {
            if (resultCode == 1) {
                returnLine.setVisibility(View.VISIBLE);
                WorkID = data.getStringExtra("PKID");
                String text = data.getStringExtra("Text");
                Count = data.getStringExtra("NUM");
                price = data.getStringExtra("price");
                CAPACITY = data.getStringExtra("CAP");

                // This text also serves as the seat-chosen flag that Validate checks, and it is
                // cleared whenever the times change.
                returnText.setText(text + "     面积: " + CAPACITY);
                Log.i("Check", "onActivityResult=" + text + "Count//" + Count + "price//" + price + "CAPACITY//" + CAPACITY);


                try {
                    // Hourly mode counts from the second comma-separated part of getTimeExpend,
                    // and daily mode from the first part of getDayExpend.
                    if (DorH == 0) {
                        String time = getStrTime.getTimeExpend(chooseStartime.getText().toString().trim(), chooseEndtime.getText().toString().trim());
                        String day = time.split(",")[1];
                        //只要没有时间等于0的
                        if ("0".equals(day)) {
                            day = "1";
                        }
                        // The last three characters of price are dropped before parsing; for
                        // example "120.00" becomes 120, and a 0 count forced to 1 gives reS = 120.
                        reS = Integer.valueOf(Integer.valueOf(price.substring(0, price.length() - 3))) * Integer.valueOf(day);
                    } else if (DorH == 1) {
                        // Daily mode counts whole days between the two date strings, with a 0
                        // difference charged as one day.
                        String time = getStrTime.getDayExpend(chooseStartime.getText().toString().trim(), chooseEndtime.getText().toString().trim());
                        String days = time.split(",")[0];
                        //天数没有相差1天的
                        if ("0".equals(days)) {
                            days = "1";
                        }
                        reS = Integer.valueOf(Integer.valueOf(price.substring(0, price.length() - 3))) * Integer.valueOf(days);
                    }
                } catch (ParseException e) {
                    // On a parse error reS keeps its previous value.
                    e.printStackTrace();
                }
            }
        }
    }

    /*选择结束时间*/
    private void showEndTime() {
        // Uses the same range rules as showStartTime, so the end picker can never offer a time
        // outside the window the start picker offers.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // 当前小时
        int hours = selectedDate.get(Calendar.HOUR_OF_DAY);
        if (DorH == 0) {

            Date nowDate = new Date();
            try {
                // Once the comparison of now with ProStime holds, the range starts at ProStime
                // truncated to the hour; otherwise it starts at the next whole hour.
                if (getStrTime.dateTocompareMin(getStrTime.dateToMin(nowDate), ProStime)) {
                    startDate.set(getStrTime.string2Calendar(ProStime).get(Calendar.YEAR), getStrTime.string2Calendar(ProStime).get(Calendar.MONTH), getStrTime.string2Calendar(ProStime).get(Calendar.DAY_OF_MONTH), getStrTime.string2Calendar(ProStime).get(Calendar.HOUR_OF_DAY), 0);
                } else {
                    // Calendar is lenient, so at 23:40 the hour becomes 24 and rolls over to 00:00
                    // the next day.
                    startDate.set(year, month, day, hours + 1, 00);
                }
                // The upper bound is ProEtime to the minute.
                endDate.set(getStrTime.string2Calendar(ProEtime).get(Calendar.YEAR), getStrTime.string2Calendar(ProEtime).get(Calendar.MONTH), getStrTime.string2Calendar(ProEtime).get(Calendar.DAY_OF_MONTH), getStrTime.string2Calendar(ProEtime).get(Calendar.HOUR_OF_DAY), getStrTime.string2Calendar(ProEtime).get(Calendar.MINUTE));
            } catch (ParseException e) {
                // On a parse error the calendars keep whatever was set before the failure, which
                // decides whether a picker gets built below.
                e.printStackTrace();
            }
            // When the window is empty no new picker is built and pvCustomTime keeps its previous
            // value.
            if (startDate.before(endDate)) {
                pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
                    // An end time is only accepted after a start time exists; otherwise the end
                    // field is reset and the user is told to pick a start.
                    if (!"".equals(chooseStartime.getText().toString())) {
                        try {
                            // Both times are compared at minute precision. The seat text is
                            // cleared after any pick, because the seat and price were chosen for
                            // the old range. The daily branch below clears it too.
                            if (getStrTime.dateTocompareMin(chooseStartime.getText().toString(), getStrTime.dateToMin(date))) {
                                chooseEndtime.setText(getStrTime.dateToMin(date));
                            } else {
                                ToastUtil.show(getApplicationContext(), "结束时间必须大于开始时间");
                            }
                            //清空价格
                            returnText.setText("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        chooseEndtime.setText("");
                        ToastUtil.show(getApplicationContext(), "选择开始时间");
                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{false, true, true, true, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setTitleText("结束时间")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(false)
                        .build();
            }
        } else if (DorH == 1) {
            try {
                if (getStrTime.dateTocompareMin(getStrTime.dateToMin(new Date()), ProStime)) {
                    // Daily mode sets only the date fields, so the time of day in the bounds stays
                    // at the current clock time.
                    startDate.set(getStrTime.string2Calendar(ProStime).get(Calendar.YEAR), getStrTime.string2Calendar(ProStime).get(Calendar.MONTH), getStrTime.string2Calendar(ProStime).get(Calendar.DAY_OF_MONTH));
                } else {
                    // Day overflow rolls into the next month, so on the last day of a month this
                    // gives the first day of the next.
                    startDate.set(year, month, day + 1);
                }

                // The daily upper bound is ProEtime's date.
                endDate.set(getStrTime.string2Calendar(ProEtime).get(Calendar.YEAR), getStrTime.string2Calendar(ProEtime).get(Calendar.MONTH), getStrTime.string2Calendar(ProEtime).get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDate.before(endDate)) {
                pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
                    if (!"".equals(chooseStartime.getText().toString())) {

                        try {
                            // Daily values are compared as dateToStrLong strings, the same format
                            // written into the start field by the daily start picker.
                            if (getStrTime.dateTocompare(chooseStartime.getText().toString(), getStrTime.dateToStrLong(date))) {
                                chooseEndtime.setText(getStrTime.dateToStrLong(date));
                            } else {
                                ToastUtil.show(getApplicationContext(), "结束时间必须大于开始时间");
                            }
                            //清空价格
                            returnText.setText("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        chooseEndtime.setText("");
                        ToastUtil.show(getApplicationContext(), "选择开始时间");
                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setTitleText("结束时间")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(false)
                        .build();
            }
        }
    }

    /*选择开始时间*/
    private void showStartTime() {
        // Re-enabled on every rebuild, so it is only disabled while the current mode has no valid
        // range.
        button.setClickable(true);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // 当前小时
        int hours = selectedDate.get(Calendar.HOUR_OF_DAY);

        if (DorH == 0) {
            Date nowDate = new Date();
            try {
                // Same window rule as showEndTime, so both pickers share one lower bound.
                if (getStrTime.dateTocompareMin(getStrTime.dateToMin(nowDate), ProStime)) {
                    startDate.set(getStrTime.string2Calendar(ProStime).get(Calendar.YEAR), getStrTime.string2Calendar(ProStime).get(Calendar.MONTH), getStrTime.string2Calendar(ProStime).get(Calendar.DAY_OF_MONTH), getStrTime.string2Calendar(ProStime).get(Calendar.HOUR_OF_DAY), 0);
                } else {
                    startDate.set(year, month, day, hours + 1, 00);
                }
                endDate.set(getStrTime.string2Calendar(ProEtime).get(Calendar.YEAR), getStrTime.string2Calendar(ProEtime).get(Calendar.MONTH), getStrTime.string2Calendar(ProEtime).get(Calendar.DAY_OF_MONTH), getStrTime.string2Calendar(ProEtime).get(Calendar.HOUR_OF_DAY), getStrTime.string2Calendar(ProEtime).get(Calendar.MINUTE));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDate.before(endDate)) {
                // nowDate is captured once when the picker is built, and each pick first moves it
                // forward one minute before comparing.
                StpvCustomTime = new TimePickerBuilder(this, (date, v) -> {

                    try {
                        // setMinutes mutates nowDate, so repeated picks push the threshold forward
                        // by one more minute each time.
                        nowDate.setMinutes(nowDate.getMinutes() + 1);
                        if (getStrTime.dateTocompareMin(getStrTime.dateToMin(nowDate), getStrTime.dateToMin(date))) {
                            // A valid start clears the end time, so an end chosen for an earlier
                            // start can never remain.
                            chooseStartime.setText(getStrTime.dateToMin(date));
                            //清空结束时间
                            chooseEndtime.setText("");
                        } else {
                            ToastUtil.show(getApplicationContext(), "该时间段不可选");
                            // A rejected pick empties the start field, which blocks both end
                            // selection and submission.
                            chooseStartime.setText("");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{false, true, true, true, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setTitleText("开始时间")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(false)
                        .build();
            } else {
                ToastUtil.show(getApplicationContext(), "该载体已到期,无法预约");
                // Disables booking when the property's period is over. Switching to a mode with a
                // valid range makes the button clickable again.
                button.setClickable(false);
            }
        } else if (DorH == 1) {

            try {
                if (getStrTime.dateTocompareMin(getStrTime.dateToMin(new Date()), ProStime)) {
                    startDate.set(getStrTime.string2Calendar(ProStime).get(Calendar.YEAR), getStrTime.string2Calendar(ProStime).get(Calendar.MONTH), getStrTime.string2Calendar(ProStime).get(Calendar.DAY_OF_MONTH));
                } else {
                    startDate.set(year, month, day + 1);
                }

                endDate.set(getStrTime.string2Calendar(ProEtime).get(Calendar.YEAR), getStrTime.string2Calendar(ProEtime).get(Calendar.MONTH), getStrTime.string2Calendar(ProEtime).get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDate.before(endDate)) {
                // Daily picks are accepted without comparing to the current time, because the
                // range already begins at ProStime or tomorrow.
                StpvCustomTime = new TimePickerBuilder(this, (date, v) -> {
                    chooseStartime.setText(getStrTime.dateToStrLong(date));
                    //清空结束时间
                    chooseEndtime.setText("");
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setTitleText("开始时间")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(false)
                        .build();
            } else {
                // Same expiry handling as the hourly branch.
                ToastUtil.show(getApplicationContext(), "该载体已到期,无法预约");
                button.setClickable(false);
            }
        }
    }

    @OnClick({R.id.back, R.id.day, R.id.hour, R.id.choose_Single, R.id.choose_Job, R.id.choose_Startime, R.id.choose_Endtime, R.id.returnText, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        // Looked up for the time fields only, to close the keyboard left open by the contact
        // inputs before a picker overlays the screen.
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.day:
                day.setBackgroundResource(R.drawable.frame_receipt_bg);
                day.setTextColor(Color.parseColor("#278CDA"));
                hour.setBackgroundResource(R.drawable.draw_bg);
                hour.setTextColor(Color.parseColor("#999999"));
                // Clears every time-dependent field before rebuilding, because values in the other
                // mode's format would fail the new comparisons.
                DorH = 1;
                returnText.setText("");
                chooseStartime.setText("");
                chooseEndtime.setText("");
                // Rebuilds the start picker first, and with it the button's clickable state, then
                // the end picker for the new mode.
                showStartTime();
                showEndTime();
                break;
            case R.id.hour:
                hour.setBackgroundResource(R.drawable.frame_receipt_bg);
                hour.setTextColor(Color.parseColor("#278CDA"));
                day.setBackgroundResource(R.drawable.draw_bg);
                day.setTextColor(Color.parseColor("#999999"));
                DorH = 0;
                returnText.setText("");
                chooseStartime.setText("");
                chooseEndtime.setText("");
                showStartTime();
                showEndTime();
                break;
            case R.id.choose_Single:
                choose(0);
                break;
            case R.id.choose_Job:
                choose(1);
                break;
            case R.id.choose_Startime:
                //隐藏键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The picker may be null when no valid range was found at build time.
                if (StpvCustomTime != null) {
                    StpvCustomTime.show();
                }
                break;
            case R.id.choose_Endtime:
                // 隐藏键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }

                break;
            case R.id.returnText:
                //选择座位
                String startTime = chooseStartime.getText().toString().trim();
                String endTime = chooseEndtime.getText().toString().trim();
                // Seat lookup needs a complete time range, since OptionalList receives both times
                // and the mode.
                if ("".equals(startTime) || "".equals(endTime)) {
                    ToastUtil.show(getApplicationContext(), "必须选择时间");
                } else {
                    Intent intent = new Intent(getApplicationContext(), OptionalList.class);
                    intent.putExtra("starTime", startTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("DorH", DorH + "");//小时还是天
                    intent.putExtra("PKID", PKID);//园区id
                    intent.putExtra("workType", thisType + "&" + orType); //选择的类型
                    // Request code 1; the reply is handled in onActivityResult.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.button:
                // The request proceeds only when isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    if (Validate()) {

                        // The user must confirm that one card use will be deducted before anything
                        // is sent.
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setMessage(Html.fromHtml("需扣除招商服务卡：<font color='#63B8FF'>1次</font>", Html.FROM_HTML_MODE_LEGACY));

                        customDialog.setBtnS("好的");
                        customDialog.setBtnC("取消");
                        customDialog.setOnSureListener(v1 -> {
                            //上传数据
                            if ("已开通".equals(SaveGetUserInfo.getCard(getApplicationContext(), 0))) {
                                upload();
                            } else {
                                ToastUtil.show(getApplicationContext(), "空间卡未开通");
                            }
                            // The dialog closes whether or not the upload started.
                            customDialog.dismiss();
                        });
                        customDialog.setOnCanlceListener(v -> customDialog.dismiss());
                        customDialog.setCancelable(false);
                        customDialog.show();
                    }
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    private void upload() {
        // Every exit path below dismisses this dialog, including the early return on an empty user
        // id.
        loadingDialog.show();
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String account = userinfo.get("account");
        String userid = userinfo.get("userId");
        // The request needs the stored user id, so an empty one stops here with a message.
        if ("".equals(userid)) {
            loadingDialog.dismiss();
            ToastUtil.show(getApplicationContext(), "数据异常Userid=" + userid);
            return;
        }
        // Falls back to this fixed label when the stored account name is blank.
        String company = "kopu会员";
        if (!"".equals(account.trim())) {
            company = account;
        }
        BaseGetData data = new BaseGetData();
        // Sends the current field values together with the seat's WorkID, CAPACITY and price taken
        // from the seat result.
        Call call = data.InsertKP_ORDER(userid, "", thisType + "&" + orType, WorkID,
                PKID, chooseStartime.getText().toString().trim(),
                chooseEndtime.getText().toString().trim(), String.valueOf(DorH), inputPerson.getText().toString().trim(),
                inputPhone.getText().toString().trim(), "付款方式", "账号类型",
                String.valueOf(1), CAPACITY, "1", price, company,
                inputDetail.getText().toString(),
                "https://webapi.booking.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_ORDER");
        // OkHttp runs these callbacks off the main thread, so every UI change is posted with
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure the loading dialog closes and the user is told.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), "提交失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it closes no matter which branch
                // follows.
                runOnUiThread(() -> loadingDialog.dismiss());
                String json = response.body().string();
                // Parsed before the error check; the success path reads PK_GUID from this object.
                UserInfoBean arr = gson.fromJson(json, UserInfoBean.class);
                TryResultObject resultObject = new TryResultObject();
                String hasError = JsonUtil.hasError(json, resultObject);

                // Success is taken only when hasError returns the string "false"; any other value
                // goes to the error branch.
                if ("false".equals(hasError)) {
                    // A success reply without an order id is still treated as a failure.
                    if (arr.getData().getPK_GUID() == null || "".equals(arr.getData().getPK_GUID())) {

                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败 Error:" + arr.getData().getPK_GUID()));
                    } else {
                        runOnUiThread(() -> {
                            if (arr.getData().getPK_GUID() != null) {
                                // The new order id is passed to PreviewOrder, and this screen
                                // finishes so back navigation skips the filled form.
                                Intent intent = new Intent(getApplicationContext(), PreviewOrder.class);
                                intent.putExtra("orderid", arr.getData().getPK_GUID());
                                Log.i("Check", "Ap+PKID =" + arr.getData().getPK_GUID());
                                startActivity(intent);
                            }
                            finish();
                        });
                    }
                } else {
                    // A server-reported error is logged and shown to the user.
                    String error = "" + JsonUtil.Error(json, resultObject);
                    Log.i("Check", "Error =" + error);
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败 Error:" + error));
                }
            }
        });
    }

    /**
     * Stops at the first empty field in the order start time, end time, seat, contact, phone.
     * The text is not trimmed, so a value of only spaces passes.
     */
    private boolean Validate() {

        // Compares the raw text against the empty string.
        if ("".equals(chooseStartime.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(chooseEndtime.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(returnText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择座位", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(inputPerson.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入联系人", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(inputPhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * @param type 1-点击的是工位  0-点击的是独立办公室
     */
    private void choose(int type) {
        // Both choices keep thisType at 1 and differ only in orType, 1 for a single office and 2
        // for a workstation; any other argument changes nothing.
        switch (type) {
            case 0:
                chooseSingle.setImageResource(R.mipmap.c_this_1);
                chooseJob.setImageResource(R.mipmap.not_c_2);
                thisType = 1;
                orType = 1;
                break;
            case 1:
                chooseSingle.setImageResource(R.mipmap.not_c_1);
                chooseJob.setImageResource(R.mipmap.c_this_2);
                thisType = 1;
                orType = 2;
                break;

        }
        // The icons and types change even when the times are missing; the seat list only opens
        // once both times are set, with the same extras as the seat text click.
        String startTime = chooseStartime.getText().toString().trim();
        String endTime = chooseEndtime.getText().toString().trim();
        if ("".equals(startTime) || "".equals(endTime)) {
            ToastUtil.show(getApplicationContext(), "必须选择时间");
        } else {
            Intent intent = new Intent(getApplicationContext(), OptionalList.class);
            intent.putExtra("starTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("DorH", DorH + "");//小时还是天
            intent.putExtra("PKID", PKID);//园区id
            intent.putExtra("workType", thisType + "&" + orType); //选择的类型
            startActivityForResult(intent, 1);
        }
    }

}
