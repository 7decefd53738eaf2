/*
 * Shows a daily sign-in screen with a seven-cell reward strip and a money total, and sends a
 * sign-in for the stored user. On start, one request loads the user's sign-in records. The first
 * record fills lasttime, continuity and signMoney, and decides whether today is already signed and
 * which state value to send later. Those fields are written on the network callback thread, then
 * read on the UI thread by the click handler, which posts the sign-in and redraws the strip. The
 * flag field gates the button: clicks do nothing until a load has succeeded, and again after a
 * successful sign-in.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Activity_Signin extends Activity implements View.OnClickListener {
    /**
     * One instance is reused for every response this screen parses.
     */
    private Gson gson;
    /**
     * Holds the last parsed sign-in list; only its record at index 0 is ever read.
     */
    private MessageBean messageBean;
    /**
     * Image that acts as the sign-in button; it is switched to signin_2 once today counts as
     * signed.
     */
    private ImageView sginin;
    /**
     * reward1 to reward7 are the seven cells of the current week, showing the per-day amount; tv1
     * to tv7 are their day labels, such as 8天 to 14天 for the second week.
     */
    private TextView money, reward1, reward2, reward3, reward4, reward5, reward6, reward7, tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * Date of the last sign-in as yyyy-MM-dd, or today when the user has no record; it is sent to
     * the server as lastTime.
     */
    private String lasttime;
    /**
     * Streak count as the server sent it, kept as a string and parsed with Integer.parseInt
     * wherever it is used; it is not updated after a local sign-in.
     */
    private String continuity;
    /**
     * Money total as a decimal string from the server, or "0" when there is no record.
     */
    private String signMoney;
    private String userid;
    /**
     * Whole days between today and lasttime; 0 means already signed today and makes the button
     * return early.
     */
    private int daysSinceLastSignin;
    /**
     * Sent to the server: 0 when the last sign-in was yesterday or there is no record, 1 when the
     * gap is two days or more; it stays at its last value when the gap is 0.
     */
    private int state;
    /**
     * 1 once a load has set up the sign-in fields, 0 before that and again after a successful
     * sign-in; the button is ignored while it is not 1.
     */
    private int flag;
    /**
     * Time of the last accepted button press in epoch milliseconds; starting at 0 lets the first
     * press pass the 5000 ms throttle.
     */
    private long lastClickTime = 0;
    /**
     * 1 or 0, chosen in initview from creatTime and sent with the sign-in; it stays 0 if the
     * cutoff parse fails.
     */
    private int newUser;
    /**
     * Raw account creation value from the saved user info; it is read with the same substring rule
     * as the record time.
     */
    private String creatTime;
    private String accumulate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the layout is drawn behind the status bar, and the bar is then
        // given a transparent colour below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity__signin);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        gson = new Gson();
        // Values come from the user info saved on the device; either key may map to null, and
        // initview handles a null creatTime.
        Map<String, String> usrinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        userid = usrinfo.get("userId");
        creatTime = usrinfo.get("creatTime");
        // initview runs before getinfo so every view field is set before a callback can post UI
        // work that touches them; it also sets newUser.
        initview();
        getinfo();


    }

    private void getinfo() {
        OkHttpClient client = new OkHttpClient();
        // Asks for page 1 with 10 records, but only the first record returned is used.
        RequestBody requestBody = new FormBody.Builder()
                .add("userid",userid)
                .add("page","1")
                .add("number","10")
                .build();
        Request request = new Request.Builder()
                .url("http://webapi.example/api/User/SelectSign")
                .post(requestBody)
                .build();
        // enqueue returns at once; OkHttp calls back on a background thread, which is why every
        // view change below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Toast and view calls must run on the main thread, so the message is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Activity_Signin.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = null;
                // On a non-2xx status nothing is parsed and flag stays 0, so the sign-in button
                // keeps ignoring presses until the screen is opened again.
                if (response.isSuccessful()) {
                    responseText = response.body().string();
                    // Parsing runs here on the callback thread; only the view updates inside it
                    // are posted to the UI thread.
                    parseJSONWithGSON(responseText);
                }
                // string() has already read the body; close() releases the connection in every
                // case, including the unsuccessful one.
                response.close();

            }
        });
    }


    /**
     * Turns the record list into field values and, when records exist, into the week strip; with
     * no records it only seeds defaults and leaves the strip as the layout draws it.
     */
    private void parseJSONWithGSON(String responseText) {
        messageBean = gson.fromJson(responseText, MessageBean.class);
        // An empty list means the user has never signed in, which goes to the else branch below.
        if (messageBean.getData().size() != 0) {//有签到记录

            // Only the record at index 0 supplies the last sign-in time, the streak and the money.
            String last = messageBean.getData().get(0).getAddTime();

            // Drops the first six and last two characters and keeps the rest as a millisecond
            // timestamp; if what remains is not a plain number, new Long throws
            // NumberFormatException.
            String add = last.substring(6, last.length() - 2);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(add);
            Date date = new Date(lt);
            // Formatting in the default time zone cuts the timestamp to a local calendar day, so
            // getState compares whole days only.
            lasttime  = simpleDateFormat.format(date);
            accumulate =  messageBean.getData().get(0).getSignAccount();
            continuity = messageBean.getData().get(0).getContinuouAccount();
            signMoney =  messageBean.getData().get(0).getSignMoney();
                // Must follow the assignment of lasttime, since getState measures the gap from it;
                // getState also sets flag to 1, before the strip below is drawn.
                getState();
            // Everything that touches views is posted to the main thread; the field values above
            // are already set when this runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    money.setText(signMoney);
                    // Throws NumberFormatException if the server streak is not an integer, and the
                    // runnable then fails on the main thread.
                    int con = Integer.parseInt(continuity);
                    //周期
                    if(con<7){
                        reward1.setText("+0.2");
                        reward2.setText("+0.2");
                        reward3.setText("+0.2");
                        reward4.setText("+0.2");
                        reward5.setText("+0.2");
                        reward6.setText("+0.2");
                        reward7.setText("+0.2");

                        tv1.setText("1天");
                        tv2.setText("2天");
                        tv3.setText("3天");
                        tv4.setText("4天");
                        tv5.setText("5天");
                        tv6.setText("6天");
                        tv7.setText("7天");
                    }else if(con<14){
                        reward1.setText("+0.4");
                        reward2.setText("+0.4");
                        reward3.setText("+0.4");
                        reward4.setText("+0.4");
                        reward5.setText("+0.4");
                        reward6.setText("+0.4");
                        reward7.setText("+0.4");

                        tv1.setText("8天");
                        tv2.setText("9天");
                        tv3.setText("10天");
                        tv4.setText("11天");
                        tv5.setText("12天");
                        tv6.setText("13天");
                        tv7.setText("14天");
                    }else if(con<21){
                        reward1.setText("+0.6");
                        reward2.setText("+0.6");
                        reward3.setText("+0.6");
                        reward4.setText("+0.6");
                        reward5.setText("+0.6");
                        reward6.setText("+0.6");
                        reward7.setText("+0.6");

                        tv1.setText("15天");
                        tv2.setText("16天");
                        tv3.setText("17天");
                        tv4.setText("18天");
                        tv5.setText("19天");
                        tv6.setText("20天");
                        tv7.setText("21天");
                    }else if(con<28){
                        reward1.setText("+0.8");
                        reward2.setText("+0.8");
                        reward3.setText("+0.8");
                        reward4.setText("+0.8");
                        reward5.setText("+0.8");
                        reward6.setText("+0.8");
                        reward7.setText("+0.8");

                        tv1.setText("22天");
                        tv2.setText("23天");
                        tv3.setText("24天");
                        tv4.setText("25天");
                        tv5.setText("26天");
                        tv6.setText("27天");
                        tv7.setText("28天");
                    }
                    // Days already done in the current week are marked with signin_4 and blue
                    // text, and the next cell gets signin_3. For example 10 % 7 = 3 marks reward1
                    // to reward3 and puts signin_3 on reward4.
                    switch (con % 7) {
                        // A remainder of 0 marks only reward7, puts signin_3 on reward1 and clears
                        // the backgrounds of reward2 to reward6; this is also the case for a
                        // streak of 0.
                        case 0:
                            reward7.setTextColor(Color.parseColor("#0083FF"));
                            reward7.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setBackgroundResource(R.mipmap.signin_3);
                            reward2.setBackgroundResource(0);
                            reward3.setBackgroundResource(0);
                            reward4.setBackgroundResource(0);
                            reward5.setBackgroundResource(0);
                            reward6.setBackgroundResource(0);
                            break;
                        case 1:
                            reward1.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setTextColor(Color.parseColor("#0083FF"));
                            reward2.setBackgroundResource(R.mipmap.signin_3);
                            break;
                        case 2:
                            reward1.setBackgroundResource(R.mipmap.signin_4);
                            reward2.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setTextColor(Color.parseColor("#0083FF"));
                            reward2.setTextColor(Color.parseColor("#0083FF"));
                            reward3.setBackgroundResource(R.mipmap.signin_3);
                            break;
                        case 3:
                            reward1.setBackgroundResource(R.mipmap.signin_4);
                            reward2.setBackgroundResource(R.mipmap.signin_4);
                            reward3.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setTextColor(Color.parseColor("#0083FF"));
                            reward2.setTextColor(Color.parseColor("#0083FF"));
                            reward3.setTextColor(Color.parseColor("#0083FF"));
                            reward4.setBackgroundResource(R.mipmap.signin_3);
                            break;
                        case 4:
                            reward1.setBackgroundResource(R.mipmap.signin_4);
                            reward2.setBackgroundResource(R.mipmap.signin_4);
                            reward3.setBackgroundResource(R.mipmap.signin_4);
                            reward4.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setTextColor(Color.parseColor("#0083FF"));
                            reward2.setTextColor(Color.parseColor("#0083FF"));
                            reward3.setTextColor(Color.parseColor("#0083FF"));
                            reward4.setTextColor(Color.parseColor("#0083FF"));
                            reward5.setBackgroundResource(R.mipmap.signin_3);
                            break;
                        case 5:
                            reward1.setBackgroundResource(R.mipmap.signin_4);
                            reward2.setBackgroundResource(R.mipmap.signin_4);
                            reward3.setBackgroundResource(R.mipmap.signin_4);
                            reward4.setBackgroundResource(R.mipmap.signin_4);
                            reward5.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setTextColor(Color.parseColor("#0083FF"));
                            reward2.setTextColor(Color.parseColor("#0083FF"));
                            reward3.setTextColor(Color.parseColor("#0083FF"));
                            reward4.setTextColor(Color.parseColor("#0083FF"));
                            reward5.setTextColor(Color.parseColor("#0083FF"));
                            reward6.setBackgroundResource(R.mipmap.signin_3);
                            break;
                        case 6:
                            reward1.setBackgroundResource(R.mipmap.signin_4);
                            reward2.setBackgroundResource(R.mipmap.signin_4);
                            reward3.setBackgroundResource(R.mipmap.signin_4);
                            reward4.setBackgroundResource(R.mipmap.signin_4);
                            reward5.setBackgroundResource(R.mipmap.signin_4);
                            reward6.setBackgroundResource(R.mipmap.signin_4);
                            reward1.setTextColor(Color.parseColor("#0083FF"));
                            reward2.setTextColor(Color.parseColor("#0083FF"));
                            reward3.setTextColor(Color.parseColor("#0083FF"));
                            reward4.setTextColor(Color.parseColor("#0083FF"));
                            reward5.setTextColor(Color.parseColor("#0083FF"));
                            reward6.setTextColor(Color.parseColor("#0083FF"));
                            reward7.setBackgroundResource(R.mipmap.signin_3);
                            break;
                    }

                }
            });
        } else {//无签到记录
            // With no record, lasttime is today, so the value sent with the first sign-in is the
            // current date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            lasttime = sdf.format(new Date(System.currentTimeMillis()));
            state = 0;//正常
            // 1 is used so the click handler does not take this user as already signed today.
            daysSinceLastSignin = 1;
            continuity = "0";
            signMoney = "0";
            // Unlike the records branch, flag is set here without calling getState, and no UI
            // update is posted.
            flag = 1;

        }

    }

    /**
     * Sets daysSinceLastSignin from today and lasttime, chooses state from that gap, and opens the
     * button by setting flag to 1; it runs on the callback thread.
     */
    private void getState() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(new Date(System.currentTimeMillis()));
        try {
            // Both arguments are yyyy-MM-dd strings, so the gap is counted in calendar days and
            // the time of day is ignored.
            daysSinceLastSignin = subDay(now, lasttime);
        } catch (ParseException e) {
            // On a parse failure daysSinceLastSignin keeps its old value, 0 on a first load, and
            // the state choice below uses that value.
            e.printStackTrace();
        }
        // A gap of 0 means today is already signed: only the button image changes, state is left
        // as it was, and onClick returns early.
        if (daysSinceLastSignin == 0) { //已签到
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sginin.setImageResource(R.mipmap.signin_2);
                }
            });
        } else if (daysSinceLastSignin == 1) {
            // A one-day gap continues the streak.
            state = 0;//正常
        }else{
            // A gap of two days or more sends state 1 with the sign-in.
            state = 1;
        }
        // Set whatever the gap, so a parse failure above still opens the button.
        flag = 1;
    }

    /**
     * Both strings must match yyyy-MM-dd, or parse throws ParseException to the caller; each is
     * read as local midnight.
     */
    private int subDay(String nowTime, String buyTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = sdf.parse(nowTime);
        Date buy = sdf.parse(buyTime);
        return subtract(now, buy);
    }

    /**
     * Returns the gap between two dates as whole days, always zero or more.
     */
    private int subtract(Date now, Date buy) {
        long nowm = now.getTime();

        long buym = buy.getTime();

        // The millisecond gap is first cut down to whole hours: two dates two days apart give
        // 172800000 ms, which is 48 hours.
        int between = (int) ((nowm - buym) / (1000 * 3600));
        // Integer division keeps only whole 24-hour spans, so 48 hours gives 2 and 47 hours gives
        // 1.
        int day = between / 24;
        // abs makes the order of the arguments irrelevant, so a lasttime after today gives the
        // same count as one before it.
        return Math.abs(day);
    }

    /**
     * Binds all views, registers this activity as click listener for the back image and the
     * sign-in button, and sets newUser from creatTime.
     */
    private void initview() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(this);
        money = (TextView) findViewById(R.id.money);
        reward1 = (TextView) findViewById(R.id.reward1);
        reward2 = (TextView) findViewById(R.id.reward2);
        reward3 = (TextView) findViewById(R.id.reward3);
        reward4 = (TextView) findViewById(R.id.reward4);
        reward5 = (TextView) findViewById(R.id.reward5);
        reward6 = (TextView) findViewById(R.id.reward6);
        reward7 = (TextView) findViewById(R.id.reward7);
        // The sign-in button has the id button, which onClick matches to send the sign-in.
        sginin = (ImageView) findViewById(R.id.button);
        sginin.setOnClickListener(this);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        // No usable creation time, whether null, the text "null" or an empty string, counts as
        // newUser 1.
        if (creatTime == null || creatTime.equals("null") || creatTime.equals("")) {
            newUser = 1;
        } else {
            // Same rule as the record time: the first six and last two characters are dropped and
            // the rest is read as epoch milliseconds, so a value shorter than eight characters
            // throws StringIndexOutOfBoundsException.
            String add = creatTime.substring(6, creatTime.length() - 2);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(add);
            Date date = new Date(lt);
        String bt = simpleDateFormat.format(date);
            try {
                // The account day is compared with a fixed cutoff day from this literal, both in
                // yyyy-MM-dd form.
                Date d = simpleDateFormat.parse("2019-06-01");
                // Accounts created strictly before the cutoff day get 1; on or after it they get
                // 0.
                if (simpleDateFormat.parse(bt).before(d)) {
                    newUser = 1;//新用户
                } else {
                    newUser = 0;
                }
            } catch (ParseException e) {
                // If parsing fails newUser keeps its default 0.
                e.printStackTrace();
            }
        }
    }

    /**
     * back closes the screen; button sends today's sign-in, guarded in order by flag, a 5000 ms
     * throttle and the already-signed check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Presses before a successful load, or after a sign-in in this session, are
                // dropped here.
                if (flag != 1) {
                    return;
                }else{
                    long currentTime = System.currentTimeMillis();
                    // At most one press per 5000 ms gets through; lastClickTime is updated even
                    // when the already-signed check below then returns.
                    if(currentTime - lastClickTime>5000){
                        lastClickTime = currentTime;
                    }else{
                        return;
                    }
                }
                // Already signed today, from the load or from an earlier success in this session.
                if (daysSinceLastSignin == 0) {//已签到
                    return;
                }
                OkHttpClient client = new OkHttpClient();
                // lasttime, state and newUser are the values worked out during loading and in
                // initview.
                RequestBody requestBody = new FormBody.Builder()
                        .add("userid", userid)
                        .add("newUser", String.valueOf(newUser))
                        .add("lastTime", lasttime)
                        .add("state", String.valueOf(state))
                        .build();
                Request request = new Request.Builder()
                        .url("http://webapi.example/api/User/SignAdd")
                        .post(requestBody)
                        .build();
                // The callbacks run on an OkHttp background thread, like those of the load
                // request.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Activity_Signin.this, "签到失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Closing first is harmless because isSuccessful only reads the status
                        // code, and the body is never read.
                        response.close();
                        // A non-2xx reply shows nothing and leaves flag at 1, so the button can be
                        // pressed again after the throttle.
                        if (response.isSuccessful()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The new total and strip are worked out on the device from
                                    // the values loaded before; no reload is made.
                                    sginin.setImageResource(R.mipmap.signin_2);
                                    int con = Integer.parseInt(continuity);
                                    // Throws NumberFormatException if the money string is not a
                                    // decimal number.
                                    double m = Double.parseDouble(signMoney);
                                    DecimalFormat df = new DecimalFormat("0.0");
                                    // The amount added follows the streak before this sign-in: for
                                    // example signMoney 3.4 with continuity 9 gives 3.4 + 0.4,
                                    // shown as 3.8 by the "0.0" pattern; a streak of 21 or more
                                    // always adds 0.8.
                                    if (con < 7) {
                                        String red = df.format(m + 0.2);
                                        money.setText(red);
                                    }else if(con<14){
                                        String red = df.format(m + 0.4);
                                        money.setText(red);
                                    }else if(con<21){
                                        String red = df.format(m + 0.6);
                                        money.setText(red);
                                    }else{
                                        String red = df.format(m + 0.8);
                                        money.setText(red);
                                    }
                                    // The labels use the same bands as when loading; as there, a
                                    // streak of 28 or more leaves the texts unchanged, and the day
                                    // labels tv1 to tv7 are not set here.
                                    int s = Integer.parseInt(continuity);
                                    if (s < 7) {
                                        reward1.setText("+0.2");
                                        reward2.setText("+0.2");
                                        reward3.setText("+0.2");
                                        reward4.setText("+0.2");
                                        reward5.setText("+0.2");
                                        reward6.setText("+0.2");
                                        reward7.setText("+0.2");
                                    } else if (s < 14) {
                                        reward1.setText("+0.4");
                                        reward2.setText("+0.4");
                                        reward3.setText("+0.4");
                                        reward4.setText("+0.4");
                                        reward5.setText("+0.4");
                                        reward6.setText("+0.4");
                                        reward7.setText("+0.4");
                                    } else if (s < 21) {
                                        reward1.setText("+0.6");
                                        reward2.setText("+0.6");
                                        reward3.setText("+0.6");
                                        reward4.setText("+0.6");
                                        reward5.setText("+0.6");
                                        reward6.setText("+0.6");
                                        reward7.setText("+0.6");
                                    }else if (s < 28) {
                                        reward1.setText("+0.8");
                                        reward2.setText("+0.8");
                                        reward3.setText("+0.8");
                                        reward4.setText("+0.8");
                                        reward5.setText("+0.8");
                                        reward6.setText("+0.8");
                                        reward7.setText("+0.8");
                                    }
                                    // s is increased first, so the cell for the day just signed is
                                    // marked: continuity 3 gives 4, marking reward1 to reward4 and
                                    // putting signin_3 on reward5.
                                    switch (++s % 7) {
                                        // Continuity 6 lands here as 7 % 7 = 0: reward7 is marked,
                                        // reward1 gets signin_3 and reward2 to reward6 lose their
                                        // backgrounds.
                                        case 0:
                                            reward7.setBackgroundResource(R.mipmap.signin_4);
                                            reward7.setTextColor(Color.parseColor("#0083FF"));
                                            reward1.setBackgroundResource(R.mipmap.signin_3);
                                            reward2.setBackgroundResource(0);
                                            reward3.setBackgroundResource(0);
                                            reward4.setBackgroundResource(0);
                                            reward5.setBackgroundResource(0);
                                            reward6.setBackgroundResource(0);
                                            break;
                                        case 1:
                                            reward1.setBackgroundResource(R.mipmap.signin_4);
                                            reward1.setTextColor(Color.parseColor("#0083FF"));
                                            reward2.setBackgroundResource(R.mipmap.signin_3);
                                            break;
                                        case 2:
                                            reward1.setBackgroundResource(R.mipmap.signin_4);
                                            reward2.setBackgroundResource(R.mipmap.signin_4);
                                            reward1.setTextColor(Color.parseColor("#0083FF"));
                                            reward2.setTextColor(Color.parseColor("#0083FF"));
                                            reward3.setBackgroundResource(R.mipmap.signin_3);
                                            break;
                                        case 3:
                                            reward1.setBackgroundResource(R.mipmap.signin_4);
                                            reward2.setBackgroundResource(R.mipmap.signin_4);
                                            reward3.setBackgroundResource(R.mipmap.signin_4);
                                            reward1.setTextColor(Color.parseColor("#0083FF"));
                                            reward2.setTextColor(Color.parseColor("#0083FF"));
                                            reward3.setTextColor(Color.parseColor("#0083FF"));
                                            reward4.setBackgroundResource(R.mipmap.signin_3);
                                            break;
                                        case 4:
                                            reward1.setBackgroundResource(R.mipmap.signin_4);
                                            reward2.setBackgroundResource(R.mipmap.signin_4);
                                            reward3.setBackgroundResource(R.mipmap.signin_4);
                                            reward4.setBackgroundResource(R.mipmap.signin_4);
                                            reward1.setTextColor(Color.parseColor("#0083FF"));
                                            reward2.setTextColor(Color.parseColor("#0083FF"));
                                            reward3.setTextColor(Color.parseColor("#0083FF"));
                                            reward4.setTextColor(Color.parseColor("#0083FF"));
                                            reward5.setBackgroundResource(R.mipmap.signin_3);
                                            break;
                                        case 5:
                                            reward1.setBackgroundResource(R.mipmap.signin_4);
                                            reward2.setBackgroundResource(R.mipmap.signin_4);
                                            reward3.setBackgroundResource(R.mipmap.signin_4);
                                            reward4.setBackgroundResource(R.mipmap.signin_4);
                                            reward5.setBackgroundResource(R.mipmap.signin_4);
                                            reward1.setTextColor(Color.parseColor("#0083FF"));
                                            reward2.setTextColor(Color.parseColor("#0083FF"));
                                            reward3.setTextColor(Color.parseColor("#0083FF"));
                                            reward4.setTextColor(Color.parseColor("#0083FF"));
                                            reward5.setTextColor(Color.parseColor("#0083FF"));
                                            reward6.setBackgroundResource(R.mipmap.signin_3);

                                            break;
                                        case 6:
                                            reward1.setBackgroundResource(R.mipmap.signin_4);
                                            reward2.setBackgroundResource(R.mipmap.signin_4);
                                            reward3.setBackgroundResource(R.mipmap.signin_4);
                                            reward4.setBackgroundResource(R.mipmap.signin_4);
                                            reward5.setBackgroundResource(R.mipmap.signin_4);
                                            reward6.setBackgroundResource(R.mipmap.signin_4);
                                            reward1.setTextColor(Color.parseColor("#0083FF"));
                                            reward2.setTextColor(Color.parseColor("#0083FF"));
                                            reward3.setTextColor(Color.parseColor("#0083FF"));
                                            reward4.setTextColor(Color.parseColor("#0083FF"));
                                            reward5.setTextColor(Color.parseColor("#0083FF"));
                                            reward6.setTextColor(Color.parseColor("#0083FF"));
                                            reward7.setBackgroundResource(R.mipmap.signin_3);
                                            break;
                                    }
                                    // Setting flag back to 0 makes every later press return at the
                                    // first check, until the screen is loaded again.
                                    flag = 0;
                                    // Also marks today as signed, so the already-signed check
                                    // would stop a press even if flag were 1.
                                    daysSinceLastSignin = 0;
                                }
                            });
                        }

                    }
                });
                break;
        }
    }
}
