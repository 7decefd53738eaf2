/*
 * Shows a withdrawal screen where the user picks an account type and a collection type, types an
 * amount, sees an estimated tax and arrival amount, and submits the request. Several loaders run
 * on background threads or in OkHttp callbacks. They fill shared fields (Total, ID, userName,
 * phone, reward, query, taxIndex, tempList) that the amount watcher and onClick read later on the
 * main thread; until getData has filled Total, no estimate appears and Submit stops with a network
 * toast. AccountType and CollectionType hold the selection state, and the account buttons, the
 * three choose images and the amount watcher each rewrite them along with the matching button
 * images. onClick also serves the buttons of the popups built here, since each popup registers
 * this activity as its listener, and a successful putCash ends in a finish popup whose button
 * saves an image and closes the activity.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.Showpopwindow;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is also the click listener for its own views and for its popup buttons, so all
 * click handling goes through the single onClick switch.
 */
public class ActivityCashWithdrawal extends Activity implements View.OnClickListener {
    private ImageView CollectionTypeExplain, taxexplain;
    private ImageView choose1, choose2, choose3;
    private LinearLayout Agreement, account, explain, bankname, exceed, clickinvoice;
    private Button Submit, alipay, wechat, bankcard;
    private ListView lv_group;
    private PopupWindow popupWindow,popupWindow2;
    /**
     * CollectionType starts at 0, meaning no choose image is selected, and becomes 1, 2 or 3
     * through choose1, choose2, choose3 or the amount watcher. AccountType starts at 1 and is 1, 2
     * or 3 for the alipay, wechat and bankcard buttons; it filters the account list and is sent
     * with putCash.
     */
    private int CollectionType, AccountType = 1;
    private ImageView History,bankLine;
    private EditText inputaccount, inputbankname, inputmoney, ed1, ed2, ed3, ed4;
    /**
     * These are filled asynchronously: userid from the saved user info, reward from the intent or
     * aboutMoney, Total, ID, userName and phone from getData, query from selectToKopu and taxIndex
     * from taxindex. tel, name and bank are resolved only inside Submit, and userName holds "0"
     * until getData replaces it.
     */
    private String ID, userName = "0", tel, name, bank, query, reward, Total,taxIndex,userid,phone;
    /**
     * These show the two-decimal tax and arrival estimates written by the amount watcher and by
     * the choose2 case.
     */
    private TextView tax, arrival;

    /**
     * The handler is created with the activity on the main thread, so work posted to it from
     * background threads runs on the UI thread; an example is the finish popup after a successful
     * putCash. The handler is also passed into each AppServiceImp and JsonTools call.
     */
    private Handler handler = new Handler();
    /**
     * AccountData fills this list on the UI thread, and GroupAdapter and the History item click
     * read it by position. It is only cleared and refilled, never replaced, so the adapter always
     * sees the same list object.
     */
    private List<HashMap<String, String>> tempList;//提现账户列表

    /**
     * This holds the tax band code (1, 2 or 3) set just before taxtype() uploads it; the band
     * between 4000.01 and 20000.01 sets none.
     */
    private int taxtype;
    /**
     * This is the time of the last accepted Submit tap, used by the five-second guard.
     */
    private long lastClickTime = 0;
    /**
     * The adapter stays null until showWindow first opens the history popup, which is why
     * AccountData checks it before notifying.
     */
    private GroupAdapter groupAdapter;
    private BaseGetData baseGetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        }
        // Pans the window instead of resizing the layout when the keyboard opens, so the focused
        // input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initview();
    }

    private void initview() {
        // The list must exist before AccountData starts below, because its UI-thread callback
        // clears and refills it.
        tempList = new ArrayList<>();

        // userid is read before any request starts, because every loader and putCash send it.
        HashMap<String, String> hashMap = SaveGetUserInfo.getUserinfo(getApplicationContext());
        userid = hashMap.get("userId");
        // reward may be null when the caller passes no extra; parsedUserInfoData then falls back
        // to the balance it displays.
        reward = getIntent().getStringExtra("reward");
        ((TextView) findViewById(R.id.accountmanage)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        alipay = (Button) findViewById(R.id.alipay);
        alipay.setOnClickListener(this);
        wechat = (Button) findViewById(R.id.wechat);
        wechat.setOnClickListener(this);
        bankcard = (Button) findViewById(R.id.bankcard);
        bankcard.setOnClickListener(this);
        bankname = (LinearLayout) findViewById(R.id.bankname);
        bankLine=(ImageView)findViewById(R.id.bankLine);

        // Attaches the amount watcher now. The watcher touches choose1, tax, arrival and the other
        // views only when the text changes, which happens after initview has assigned them.
        inputdata();
        choose1 = (ImageView) findViewById(R.id.choose1);
        choose2 = (ImageView) findViewById(R.id.choose2);
        choose3 = (ImageView) findViewById(R.id.choose3);
        choose1.setOnClickListener(this);
        choose2.setOnClickListener(this);
        choose3.setOnClickListener(this);
        clickinvoice = (LinearLayout) findViewById(R.id.clickinvoice);
        explain = (LinearLayout) findViewById(R.id.explain);

        tax = (TextView) findViewById(R.id.tax);
        arrival = (TextView) findViewById(R.id.arrival);
        taxexplain = (ImageView) findViewById(R.id.taxexplain);
        taxexplain.setOnClickListener(this);

        account = (LinearLayout) findViewById(R.id.account);

        CollectionTypeExplain = (ImageView) findViewById(R.id.CollectionTypeExplain);
        CollectionTypeExplain.setOnClickListener(this);
        Agreement = (LinearLayout) findViewById(R.id.Agreement);
        Agreement.setOnClickListener(this);

        // Starts the first getData load; onResume starts another right after onCreate, and
        // whichever thread finishes last sets Total, ID, userName and phone.
        getData();
        Submit = (Button) findViewById(R.id.Submit);
        Submit.setOnClickListener(this);
        History = (ImageView) findViewById(R.id.History);
        History.setOnClickListener(this);

        inputaccount = (EditText) findViewById(R.id.inputaccount);
        inputbankname = (EditText) findViewById(R.id.inputbankname);
        ed1 = (EditText) findViewById(R.id.ed1);
        ed2 = (EditText) findViewById(R.id.ed2);
        ed3 = (EditText) findViewById(R.id.ed3);
        ed4 = (EditText) findViewById(R.id.ed4);


        // The four loaders run concurrently with no ordering and nothing waits for them, so any
        // field they fill may still be null when the user first types or taps.
        AccountData();
        taxindex();
        selectToKopu();
        aboutMoney();

        ((LinearLayout) findViewById(R.id.userbonusdetail)).setOnClickListener(this);
    }

    /**
     * Loads the balance figures through the Call returned by BaseGetData and passes the body to
     * parsedUserInfoData. A failed request only prints the stack trace, leaving the money views as
     * laid out and reward unchanged.
     */
    private void aboutMoney() {
        baseGetData = new BaseGetData();
        baseGetData.GetUserInfo(userid, "https://webapi.withdraw.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so it can be consumed only
                    // once; non-2xx responses are skipped entirely.
                    String data = response.body().string();
                    parsedUserInfoData(data);
                }
            }
        });
    }

    /**
     * Runs on the OkHttp callback thread: parsing happens there, and only the view updates move to
     * the UI thread. Null or empty values are shown as "0.00" for money and "0.0" for the other
     * two figures.
     */
    private void parsedUserInfoData(String data) {
        TextView moeny = (TextView) findViewById(R.id.money);
        TextView shenhe = (TextView) findViewById(R.id.shenhe);
        TextView ticheng = (TextView) findViewById(R.id.ticheng);
        UserInfoBean userInfoBean = new Gson().fromJson(data, UserInfoBean.class);
        final String shangjing = userInfoBean.getData().getShangJing();
        final String shangjingqu = userInfoBean.getData().getShangjingqu();
        final String otherT = userInfoBean.getData().getOtherT();
        // Views may only be changed on the UI thread, and this method is called from the OkHttp
        // thread.
        runOnUiThread(() -> {
            if (shangjing!=null&&!shangjing.equals("")){
                moeny.setText(shangjing);
            }else {
                moeny.setText("0.00");
            }
            if (reward == null) {//打开时未带余额: 用本页查询的余额
                // Example: with no reward extra and an empty ShangJing value, reward becomes
                // "0.00", so Submit's over-balance check rejects any positive amount.
                reward = moeny.getText().toString();
            }
            if (shangjingqu!=null&&!shangjingqu.equals("")){
                shenhe.setText(shangjingqu);
            }else {
                shenhe.setText("0.0");
            }
            if (otherT!=null&&!otherT.equals("")){
                ticheng.setText(otherT);
            }else {
                ticheng.setText("0.0");
            }
        });
    }

    /**
     * Posts the user id as form field id and stores the data part of the reply in query, which
     * Submit checks before allowing CollectionType 1. It is called from initview and again from
     * onResume, so on first start two requests overlap and the later reply sets query.
     */
    private void selectToKopu() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("id", userid)
                .build();
        Request request = new Request.Builder()
                .url("https://webapi.withdraw.example/api/User/selectToKopu")
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast has to be shown on the UI thread because OkHttp calls back on its own
                // thread.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked here: whatever body arrives is parsed, and query
                // is written from the callback thread.
                final String selectUserInfo = response.body().string();

                TryResultObject result = new TryResultObject();
                query = JsonUtil.tryParseJsonToObjectWithdata(selectUserInfo, result);
            }
        });
    }

    /**
     * 个税类型
     */
    private void taxindex() {
        // Fetches the tax index off the main thread. If the service returns null, taxIndex stays
        // null, every "1"/"2"/"3".equals(taxIndex) test in the estimate is false, and the formulas
        // with deductions apply.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String result = new AppServiceImp().taxindex(userid, getApplicationContext(), handler);
                if (result != null) {
                    TryResultObject resultObject = new TryResultObject();
                    taxIndex = JsonUtil.tryParseJsonToObjectWithdata(result, resultObject);
                }
            }
        }.start();
    }

    /**
     * 账户数据列表
     */
    private void AccountData() {
        // Fetches accounts for the AccountType value that run() reads when it executes, then swaps
        // them into tempList on the UI thread. A null reply leaves tempList as it was, so the
        // history popup keeps the previous type's entries; a null or empty parsed list clears it.
        new Thread() {

            @Override
            public void run() {
                super.run();
                String string = new AppServiceImp().addaccountList(userid, 1, 10, String.valueOf(AccountType), getApplicationContext(), handler);
                if (string != null) {
                    final List<HashMap<String, String>> list = JsonTools.addAccountList(string, getApplicationContext(), handler);
                    runOnUiThread(() -> {
                        // Clearing and refilling on the UI thread keeps the list consistent with
                        // what the adapter reads during layout, and notifyDataSetChanged makes an
                        // already built popup redraw.
                        tempList.clear();
                        if (list != null && list.size() != 0) {
                            tempList.addAll(list);
                        }
                        if (groupAdapter != null) {
                            groupAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 获取个人信息
     */
    private void getData() {
        // Fetches personal info and fills Total, ID, userName and phone. They are written from
        // this worker thread and read later on the UI thread by the watcher, choose2 and Submit.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String userinfo = new AppServiceImp().userinfo(userid, getApplicationContext(), handler);

                HashMap<String, String> userinfo2 = JsonTools.userinfo(userinfo, getApplicationContext(), handler);
                Total = userinfo2.get("tixianZmoney");
                ID = userinfo2.get("shenfenz");
                userName = userinfo2.get("linkpeople");
                phone=userinfo2.get("phone");
            }
        }.start();
    }


    /**
     * Reloads getData and selectToKopu each time the activity returns to the front, including
     * after Perfectinformation or Part_time_job opened by Submit, so ID and query are fetched
     * again after those screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        selectToKopu();
    }

    /**
     * 监听输入框输入判断是否需要填写税务信息
     */
    private void inputdata() {
        // Only afterTextChanged does any work: the estimate and the collection-type decision run
        // again on every edit of the amount.
        inputmoney = (EditText) findViewById(R.id.inputmoney);
        exceed = (LinearLayout) findViewById(R.id.exceed);
        inputmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the previous tax, arrival and selection state untouched.
                if (!s.toString().equals("")) {
                    double money;
                    try {
                        // Text that is not a number, such as a lone ".", is ignored until it
                        // parses.
                        money = Double.valueOf(s.toString().trim());//输入数据
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Without Total from getData nothing can be decided, so the edit is ignored.
                    if (Total == null || Total.equals("")) {
                        return;
                    }
                    double total = Double.valueOf(Total);
                    double taxprice;//个税缴纳额度
                    double arival;//到账
                    // The tax estimate is recomputed only while CollectionType is 2; the block
                    // after it then decides the final selection from the totals.
                    if (CollectionType == 2) {
                        double price = Double.valueOf(inputmoney.getText().toString().trim());
                        taxprice = 0;
                        arival = 0;
                        DecimalFormat df = new DecimalFormat("#0.00");
                        if (!Total.equals("")) {
                            double tol = Double.valueOf(Total);
                            // When Total is at most 800, the band depends on the typed amount
                            // alone. Example: price 1000 gives (1000 - 800) * 0.2 = 40 tax and 960
                            // arrival, price 5000 gives 800 and 4200, and price 30000 gives 30000
                            // * 0.24 - 2000 = 5200 and 24800. A price up to 800 shows 0.00 for
                            // both.
                            if (!(tol > 800)) {
                                if (price > 800 && price < 4000.01) {
                                    taxprice = ((price - 800) * 0.2);
                                    arival = price - taxprice;
                                } else if (price > 4000.01 && price < 20000.01) {
                                    taxprice = (price * 0.16 - 0);
                                    arival = price - taxprice;
                                } else if (price > 20000.01 && price < 50000.01) {
                                    taxprice = (price * 0.24 - 2000);
                                    arival = price - taxprice;
                                } else if (price > 50000.01) {
                                    taxprice = (price * 0.36 - 7000);
                                    arival = price - taxprice;
                                } else {
                                    taxprice = 0;
                                    arival = 0;
                                }
                            } else {
                                // When Total already exceeds 800, the band is chosen by p = Total
                                // + price, but tax is taken on price alone. Example: Total 1000
                                // and price 500 give p = 1500, band 1, tax 500 * 0.2 = 100 and
                                // arrival 400.
                                double p = tol + price;
                                if (p > 800) {
                                    double taxBase;
                                    if ("1".equals(taxIndex)) {
                                        taxBase = p;
                                    } else {
                                        taxBase = p - 800;
                                    }
                                    // Bands 1, 2 and 3 also store taxtype and call taxtype(),
                                    // which starts a new upload thread, so every keystroke that
                                    // lands in those bands sends another upload.
                                    if (p > 800 && p < 4000.01) {
                                        taxtype = 1;
                                        taxtype();
                                        taxprice = (price * 0.2);
                                        arival = price - taxprice;
                                    } else if (p > 4000.01 && p < 20000.01) {
                                        taxprice = (price * 0.16 - 0);
                                        arival = price - taxprice;
                                    } else if (p > 20000.01 && p < 50000.01) {
                                        taxtype = 2;
                                        taxtype();
                                        // A taxIndex equal to the band number drops the 2000
                                        // deduction. Example: Total 25000 and price 10000 give p =
                                        // 35000, so tax is 2400 and arrival 7600 with taxIndex
                                        // "2", otherwise 400 and 9600.
                                        if ("2".equals(taxIndex)) {
                                            taxprice = (price * 0.24);
                                        } else {
                                            taxprice = (price * 0.24 - 2000);
                                        }
                                        arival = price - taxprice;
                                    } else if (p > 50000.01) {
                                        taxtype = 3;
                                        taxtype();
                                        // Example for band 3: Total 60000 and price 30000 give p =
                                        // 90000, so tax is 10800 with taxIndex "3", otherwise
                                        // 10800 - 7000 = 3800.
                                        if ("3".equals(taxIndex)) {
                                            taxprice = (price * 0.36);
                                        } else {
                                            taxprice = (price * 0.36 - 7000);
                                        }
                                        arival = price - taxprice;
                                    } else {
                                        taxprice = 0;
                                        arival = 0;
                                    }

                                }
                            }

                            // The "#0.00" pattern always prints two decimals and at least one
                            // integer digit, so 40 becomes "40.00" and 0.5 becomes "0.50".
                            String a = df.format(taxprice);
                            String b = df.format(arival);
                            tax.setText(a);
                            arrival.setText(b);
                            CollectionType = 2;
                        }
                    }
                    // This runs after the estimate on every edit. If Total, the typed amount or
                    // their sum exceeds 800, CollectionType is forced to 1, choose1 shows its
                    // selected image, the exceed row appears and the account buttons are redrawn
                    // for the current AccountType. Example: Total 600 and amount 300 reach the
                    // third test (900 > 800), while Total 600 and amount 100 fall to the final
                    // else.
                    if (total > 800) {
                        CollectionType = 1;
                        choose1.setImageResource(R.mipmap.cw_tuike);
                        choose2.setImageResource(R.mipmap.cw_laowu);
                        choose3.setImageResource(R.mipmap.cw_fapiao);
                        exceed.setVisibility(View.VISIBLE);

                        // The images for AccountType 1 and 2 match the alipay and wechat onClick
                        // cases; for AccountType 3 the final else draws the bank-card look and
                        // leaves the bank-name row as it was.
                        if (AccountType == 1) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 2) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit2);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 3&&CollectionType==3) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit3);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit3);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                        } else {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                        }
                    } else if (money > 800) {
                        CollectionType = 1;
                        choose1.setImageResource(R.mipmap.cw_tuike);
                        choose2.setImageResource(R.mipmap.cw_laowu);
                        choose3.setImageResource(R.mipmap.cw_fapiao);
                        exceed.setVisibility(View.VISIBLE);

                        if (AccountType == 1) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 2) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit2);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 3&&CollectionType==3) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit3);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit3);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                        } else {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                        }

                    } else if (money + total > 800) {
                        CollectionType = 1;
                        choose1.setImageResource(R.mipmap.cw_tuike);
                        choose2.setImageResource(R.mipmap.cw_laowu);
                        choose3.setImageResource(R.mipmap.cw_fapiao);
                        exceed.setVisibility(View.VISIBLE);

                        if (AccountType == 1) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 2) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit2);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 3&&CollectionType==3) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit3);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit3);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                        } else {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                        }
                    } else {
                        // At or under 800 no collection type is selected (CollectionType 0). All
                        // three account buttons are re-enabled in case choose3 disabled them, and
                        // the rows tied to taxes and invoices are hidden.
                        CollectionType = 0;
                        alipay.setClickable(true);
                        wechat.setClickable(true);
                        bankcard.setClickable(true);
                        choose1.setImageResource(R.mipmap.cw_tuike2);
                        choose2.setImageResource(R.mipmap.cw_laowu);
                        choose3.setImageResource(R.mipmap.cw_fapiao);

                        if (AccountType == 1) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            account.setVisibility(View.VISIBLE);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 2) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit2);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit);
                            account.setVisibility(View.VISIBLE);
                            bankname.setVisibility(View.GONE);
                            bankLine.setVisibility(View.GONE);
                        } else if (AccountType == 3) {
                            alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                            wechat.setBackgroundResource(R.mipmap.wechat_bit);
                            bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                            account.setVisibility(View.VISIBLE);
                            bankname.setVisibility(View.VISIBLE);
                            bankLine.setVisibility(View.VISIBLE);
                        }

                        exceed.setVisibility(View.GONE);
                        taxexplain.setVisibility(View.GONE);
                        explain.setVisibility(View.GONE);
                        clickinvoice.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    /**
     * One dispatcher for the page's views and for the popup buttons (but, but1, but3, cancel,
     * confirm) built by Showpop, Showpop2 and Showpop3, which all pass this activity as their
     * listener.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.alipay:
                // Each account button sets AccountType before calling AccountData, because the
                // loader reads it to filter the list; the button images then mark which one is
                // selected.
                AccountType = 1;
                AccountData();
                alipay.setBackgroundResource(R.mipmap.alipay_bit);
                wechat.setBackgroundResource(R.mipmap.wechat_bit);
                bankcard.setBackgroundResource(R.mipmap.bank_bit);
                bankname.setVisibility(View.GONE);
                bankLine.setVisibility(View.GONE);
                break;
            case R.id.wechat:
                AccountType = 2;
                AccountData();
                alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                wechat.setBackgroundResource(R.mipmap.wechat_bit2);
                bankcard.setBackgroundResource(R.mipmap.bank_bit);
                bankname.setVisibility(View.GONE);
                bankLine.setVisibility(View.GONE);
                break;
            case R.id.bankcard:
                AccountType = 3;
                AccountData();
                alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                wechat.setBackgroundResource(R.mipmap.wechat_bit);
                bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                // Only bank cards need the bank-name field, which Submit requires when AccountType
                // is 3.
                bankname.setVisibility(View.VISIBLE);
                bankLine.setVisibility(View.VISIBLE);
                break;
            case R.id.choose1:
                // choose3 forces AccountType 3 and draws the dimmed look, so picking choose1 with
                // a bank account restores the normal bank-card images and the bank-name row.
                if (AccountType == 3) {
                    alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                    wechat.setBackgroundResource(R.mipmap.wechat_bit);
                    bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                    bankname.setVisibility(View.VISIBLE);
                    bankLine.setVisibility(View.VISIBLE);
                }
                CollectionType = 1;
                choose1.setImageResource(R.mipmap.cw_tuike);
                choose2.setImageResource(R.mipmap.cw_laowu);
                choose3.setImageResource(R.mipmap.cw_fapiao);
                account.setVisibility(View.VISIBLE);
                // These calls undo the disabling done by choose3.
                alipay.setClickable(true);
                wechat.setClickable(true);
                bankcard.setClickable(true);
                explain.setVisibility(View.GONE);
                taxexplain.setVisibility(View.GONE);
                clickinvoice.setVisibility(View.GONE);
                break;
            case R.id.choose2:
                if (AccountType == 3) {
                    alipay.setBackgroundResource(R.mipmap.alipay_bit2);
                    wechat.setBackgroundResource(R.mipmap.wechat_bit);
                    bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                    bankname.setVisibility(View.VISIBLE);
                    bankLine.setVisibility(View.VISIBLE);
                }
                CollectionType = 2;
                account.setVisibility(View.VISIBLE);
                taxexplain.setVisibility(View.VISIBLE);

                // choose1 gets the image it shows when not selected, and choose2 gets its selected
                // image.
                choose1.setImageResource(R.mipmap.cw_tuike2);
                choose2.setImageResource(R.mipmap.cw_laowu2);
                choose3.setImageResource(R.mipmap.cw_fapiao);
                double arival;
                double taxprice;
                // Repeats the watcher's estimate for the current amount, with three differences: a
                // non-number counts as 0 and shows 0.00 for both, an empty field shows the
                // "FAILED" toast, and the 800 check that resets CollectionType is not run again.
                // If Total is not loaded, no estimate is shown.
                if (!inputmoney.getText().toString().trim().equals("")) {
                    double price;
                    try {
                        price = Double.valueOf(inputmoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        price = 0;
                    }
                    taxprice = 0;
                    arival = 0;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    if (Total != null && !Total.equals("")) {
                        double tol = Double.valueOf(Total);
                        if (!(tol > 800)) {
                            if (price > 800 && price < 4000.01) {
                                taxprice = ((price - 800) * 0.2);
                                arival = price - taxprice;
                            } else if (price > 4000.01 && price < 20000.01) {
                                taxprice = (price * 0.16 - 0);
                                arival = price - taxprice;
                            } else if (price > 20000.01 && price < 50000.01) {
                                taxprice = (price * 0.24 - 2000);
                                arival = price - taxprice;
                            } else if (price > 50000.01) {
                                taxprice = (price * 0.36 - 7000);
                                arival = price - taxprice;
                            } else {
                                taxprice = 0;
                                arival = 0;
                            }
                        } else {
                            // Same rule as in the watcher: the band comes from Total + price, tax
                            // is taken on price, and bands 1 to 3 upload taxtype again.
                            double p = tol + price;
                            if (p > 800) {
                                double taxBase;
                                if ("1".equals(taxIndex)) {
                                    taxBase = p;
                                } else {
                                    taxBase = p - 800;
                                }
                                if (p > 800 && p < 4000.01) {
                                    taxtype = 1;
                                    taxtype();
                                    taxprice = (price * 0.2);
                                    arival = price - taxprice;
                                } else if (p > 4000.01 && p < 20000.01) {
                                    taxprice = (price * 0.16 - 0);
                                    arival = price - taxprice;
                                } else if (p > 20000.01 && p < 50000.01) {
                                    taxtype = 2;
                                    taxtype();
                                    if ("2".equals(taxIndex)) {
                                        taxprice = (price * 0.24);
                                    } else {
                                        taxprice = (price * 0.24 - 2000);
                                    }
                                    arival = price - taxprice;
                                } else if (p > 50000.01) {
                                    taxtype = 3;
                                    taxtype();
                                    if ("3".equals(taxIndex)) {
                                        taxprice = (price * 0.36);
                                    } else {
                                        taxprice = (price * 0.36 - 7000);
                                    }
                                    arival = price - taxprice;
                                } else {
                                    taxprice = 0;
                                    arival = 0;
                                }

                            }
                        }

                        String a = df.format(taxprice);
                        String b = df.format(arival);
                        tax.setText(a);
                        arrival.setText(b);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "FAILED", Toast.LENGTH_SHORT).show();
                }

                alipay.setClickable(true);
                wechat.setClickable(true);
                bankcard.setClickable(true);
                clickinvoice.setVisibility(View.GONE);

                break;
            case R.id.choose3:
                // Setting AccountType to 3 here does not call AccountData, so tempList still holds
                // the accounts of the previously chosen type. The account buttons become
                // unclickable, the account and bank-name rows are hidden, and the invoice row is
                // shown instead.
                CollectionType = 3;
                AccountType = 3;
                clickinvoice.setVisibility(View.VISIBLE);
                choose1.setImageResource(R.mipmap.cw_tuike2);
                choose2.setImageResource(R.mipmap.cw_laowu);
                choose3.setImageResource(R.mipmap.cw_fapiao2);
                alipay.setClickable(false);
                wechat.setClickable(false);
                bankcard.setClickable(false);
                alipay.setBackgroundResource(R.mipmap.alipay_bit3);
                wechat.setBackgroundResource(R.mipmap.wechat_bit3);
                bankcard.setBackgroundResource(R.mipmap.bank_bit2);
                account.setVisibility(View.GONE);
                bankname.setVisibility(View.GONE);
                bankLine.setVisibility(View.GONE);
                explain.setVisibility(View.GONE);
                taxexplain.setVisibility(View.GONE);
                break;
            case R.id.Agreement:
                // The returned window replaces popupWindow, which is the field the but, but3,
                // cancel and confirm cases dismiss.
                popupWindow = Showpopwindow.showPopupWindow4(v, this, this);
                break;
            case R.id.CollectionTypeExplain:
                Intent intent = new Intent(ActivityCashWithdrawal.this.getApplicationContext(), WithdrawalExplain.class);
                startActivity(intent);
                break;
            case R.id.Submit:
                // Taps less than five seconds after the last accepted one are dropped.
                // lastClickTime is updated before validation, so after a tap at 0 ms that fails a
                // check, a tap at 3000 ms does nothing, and only a tap after 5000 ms is handled.
                long time = System.currentTimeMillis();
                if (time - lastClickTime > 5000) {
                    lastClickTime = time;
                    // Either the ed3 text or the inputaccount text is enough; when both are empty,
                    // submission stops here.
                    if (ed3.getText().toString().trim().equals("") && inputaccount.getText().toString().trim().equals("")) {
                        Toast.makeText(getApplicationContext(), "请输入提现账号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!inputmoney.getText().toString().trim().equals("")) {
                        // reward and Total come from the loaders, and while either is missing the
                        // amount cannot be checked.
                        if (reward == null || Total == null || Total.equals("")) {
                            Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        double r = Double.valueOf(reward);
                        double p;
                        try {
                            p = Double.valueOf(inputmoney.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The checks run in order: over 5000 first, then over the balance.
                        // Example: with reward "3000", 6000 fails the first check, 3500 fails the
                        // second, and 2000 passes both.
                        if (p > 5000) {
                            Toast.makeText(getApplicationContext(), "单次提现不得超过5000", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (p > r) {
                            Toast.makeText(getApplicationContext(), "提现金额不得超过余额", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        /*
                        银行卡提现时需要填写开户行
                         */
                        if (AccountType == 3 && inputbankname.getText().toString().equals("") && ed4.getText().toString().equals("")) {
                            // This toast is reached only for bank-card submits where both
                            // inputbankname and ed4 are empty.
                            Toast.makeText(getApplicationContext(), "请填写正确的开户行", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // When Total plus this amount passes 800 and ID is still "0", the user is
                        // sent to Perfectinformation instead. Example: Total 600 and amount 300
                        // give 900, so with ID "0" no request is made.
                        double tic = Double.valueOf(Total);
                        if ((tic + p) > 800) {
                            if (ID.equals("0")) {
                                Intent intent1 = new Intent(ActivityCashWithdrawal.this.getApplicationContext(), Perfectinformation.class);
                                startActivity(intent1);
                                break;
                            }
                        }
                        // Filled ed2, ed3 and ed4 values take precedence over phone, inputaccount
                        // and inputbankname. The resulting tel, name and bank are read by the
                        // putCash thread below.
                        if (!ed2.getText().toString().equals("")) {
                            tel = ed2.getText().toString();
                        } else {
                            tel = phone;
                        }
                        if (!ed3.getText().toString().equals("")) {
                            name = ed3.getText().toString();
                        } else {
                            name = inputaccount.getText().toString();
                        }
                        if (!ed4.getText().toString().equals("")) {
                            bank = ed4.getText().toString().trim();
                        } else {
                            bank = inputbankname.getText().toString().trim();
                        }

                        // CollectionType 1 is submitted only when query is neither "0" nor "2".
                        // Otherwise Part_time_job opens with the user id, phone and name, and
                        // onResume fetches query again when the user comes back.
                        if (CollectionType == 1 && ("0".equals(query) || "2".equals(query))) {
                            Intent intent1 = new Intent(ActivityCashWithdrawal.this.getApplicationContext(), Part_time_job.class);
                            intent1.putExtra("userId", userid);
                            intent1.putExtra("phone", phone);
                            intent1.putExtra("userName", userName);
                            startActivity(intent1);
                            break;
                        }
                        // putCash runs on a new thread and reads the amount and ed1 text when it
                        // runs. A status of 200 posts the finish popup to the main thread through
                        // handler; any other status shows nothing.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String putCash = new AppServiceImp().putCash(userid, AccountType, CollectionType, userName, bank, ID, tel, inputmoney.getText().toString().trim(), ed1.getText().toString().trim(), name, getApplicationContext(), handler);
                                TryResultObject trr = new TryResultObject();
                                int s = JsonUtil.tryParseJsonToObjectWithStatus(putCash, trr);
                                if (s == 200) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The finish popup replaces popupWindow, so its but3
                                            // button later dismisses this window.
                                            popupWindow = Showpop3(v, ActivityCashWithdrawal.this, ActivityCashWithdrawal.this);

                                        }
                                    });
                                }

                            }
                        }.start();

                    } else {
                        Toast.makeText(getApplicationContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.but:

                // Dismisses whichever popup popupWindow holds at the time of the tap.
                popupWindow.dismiss();
                break;
            case R.id.but1:

                callPhone();
                break;
            case R.id.but3:
                // Saves the testcode drawable to the gallery, then closes the popup and the
                // activity.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.testcode);
                saveImageToGallery(getApplicationContext(), bmp);
                popupWindow.dismiss();
                finish();
                break;
            case R.id.taxexplain:
                // The confirm button of the tax explanation popup is routed back to the confirm
                // case below.
                popupWindow = Showpop(v, this, this);
                break;
            case R.id.cancel:
                popupWindow.dismiss();
                break;
            case R.id.confirm:
                popupWindow.dismiss();
                break;
            case R.id.History:
                // Opens the account-history drop-down under the History icon.
                showWindow(v);
                break;
            case R.id.userbonusdetail:
                Intent intent1 = new Intent(ActivityCashWithdrawal.this.getApplicationContext(), CashDetailed.class);
                startActivity(intent1);
                break;
            case R.id.accountmanage:
                Intent intent3 = new Intent(getApplicationContext(), ActivityZHGL.class);

                // The account-management screen gets a zero-based code, so AccountType 3 is sent
                // as "2".
                intent3.putExtra("chooseCode", String.valueOf(AccountType - 1));
                startActivity(intent3);
                break;

            default:
                break;
        }
    }

    /**
     * Writes bmp as kopu.jpg in a kopu folder on external storage and registers it with the
     * gallery, but only once: if the file already exists, nothing is written, inserted or
     * broadcast. mkdir creates just that one folder level. A failed write is only printed, and the
     * MediaStore insert and the scan broadcast still run.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {

        File appDir = new File(Environment.getExternalStorageDirectory(), "kopu");
        if (!appDir.exists()) {

            appDir.mkdir();
        }

        String fileName = "kopu.jpg";

        File file = new File(appDir, fileName);
        if (!file.exists()) {

            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest setting Bitmap.compress accepts for JPEG.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // insertImage adds a gallery entry from the file's path, and the broadcast below
                // asks the media scanner to index the file itself.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }


    /**
     * 上传个税类型
     */
    private void taxtype() {
        // Uploads taxtype on a new thread. The field is read when run() executes, so rapid edits
        // can send a later band than the one that started the thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                new AppServiceImp().taxtype(userid, String.valueOf(taxtype), getApplicationContext(), handler);
            }
        }.start();
    }


    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which the platform
     * allows only when the CALL_PHONE permission is granted.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:12345678900"));

        startActivity(intent);
    }


    /**
     * 账户显示界面
     */
    private void showWindow(View v) {
        // The popup, its ListView and groupAdapter are built only on the first call and reused
        // afterwards; later tempList changes reach the list through notifyDataSetChanged in
        // AccountData.
        if (popupWindow2 == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popwindow_cash, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groupAdapter = new GroupAdapter(getApplicationContext());
            lv_group.setAdapter(groupAdapter);
            popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        popupWindow2.setFocusable(true);
        popupWindow2.setOutsideTouchable(true);
        // A background drawable is needed on some platform versions for outside taps and the back
        // key to dismiss a PopupWindow.
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        popupWindow2.showAsDropDown(v, 0, 0);

       // The item listener is set again on every call. Picking a row copies that entry's "name"
       // into inputaccount, which Submit then accepts as the withdrawal account.
       lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> hashMap = tempList.get(position);

                inputaccount.setText(hashMap.get("name"));
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }

            }
        });
    }

    /**
     * Shows a full-screen popup centered on the root view, with its confirm button sent to
     * itemsOnClick, and dims the activity window to alpha 0.7 until it is dismissed.
     */
    private PopupWindow Showpop(final View view, final Activity context,
                                View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.kopurelease_popwindow, null);
        Button but = (Button) v.findViewById(R.id.confirm);
        but.setOnClickListener(itemsOnClick);
        // The fourth argument makes the popup focusable, so it receives key events such as back.
        final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        window.setBackgroundDrawable(new BitmapDrawable(null, ""));

        //设置关闭时显示屏幕正常
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //判断popwindow是否还在显示中
                if (!window.isShowing()) {
                    //关闭屏幕背景遮罩
                    WindowManager.LayoutParams params = context.getWindow().getAttributes();
                    params.alpha = 1f;
                    context.getWindow().setAttributes(params);
                }
            }
        });
        //显示的位置
        window.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        //动画
        window.setAnimationStyle(R.style.popwin_anim_bottom);
        //屏幕背景变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        window.update();

        return window;
    }

    /**
     * 拨打电话弹出框
     */
    private PopupWindow Showpop2(final View view, final Activity context,
                                 View.OnClickListener itemsOnClick) {
        // Same popup pattern with the popwindow_timejob layout: its but button dismisses through
        // onClick, and but1 calls callPhone.
        LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.popwindow_timejob, null);
        Button but = (Button) v.findViewById(R.id.but);
        Button but1 = (Button) v.findViewById(R.id.but1);
        but.setOnClickListener(itemsOnClick);
        but1.setOnClickListener(itemsOnClick);

        final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        window.setBackgroundDrawable(new BitmapDrawable(null, ""));

        //设置关闭时显示屏幕正常
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //判断popwindow是否还在显示中
                if (!window.isShowing()) {
                    //关闭屏幕背景遮罩
                    WindowManager.LayoutParams params = context.getWindow().getAttributes();
                    params.alpha = 1f;
                    context.getWindow().setAttributes(params);
                }
            }
        });
        //显示的位置
        window.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        //动画
        window.setAnimationStyle(R.style.popwin_anim_bottom);
        //屏幕背景变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        window.update();

        return window;
    }


    /**
     * 完成提现
     */
    private PopupWindow Showpop3(final View view, final Activity context,
                                 View.OnClickListener itemsOnClick) {
        // Same popup pattern with the popwindow_finish layout; its but3 button drives the
        // save-and-finish case in onClick.
        LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.popwindow_finish, null);
        Button but = (Button) v.findViewById(R.id.but3);
        but.setOnClickListener(itemsOnClick);

        final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        window.setBackgroundDrawable(new BitmapDrawable(null, ""));

        //设置关闭时显示屏幕正常
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //判断popwindow是否还在显示中
                if (!window.isShowing()) {
                    //关闭屏幕背景遮罩
                    WindowManager.LayoutParams params = context.getWindow().getAttributes();
                    params.alpha = 1f;
                    context.getWindow().setAttributes(params);
                }
            }
        });
        //显示的位置
        window.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        //动画
        window.setAnimationStyle(R.style.popwin_anim_bottom);
        //屏幕背景变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        window.update();

        return window;
    }


    /**
     * 账号显示适配器
     */
    private class GroupAdapter extends BaseAdapter {
        /**
         * The adapter reads tempList directly, so its count and rows follow the activity's current
         * list, and each row shows the entry's "name" value. The stored context is used only to
         * inflate rows.
         */
        private Context context;

        public GroupAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return tempList.size();
        }

        @Override
        public Object getItem(int position) {
            return tempList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the positions themselves.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses convertView and its tagged ViewHolder when one is given, so findViewById runs
            // only when a row view is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);

                viewHolder.groupItem = (TextView) convertView.findViewById(R.id.groupItem);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> hashMap = tempList.get(position);
            viewHolder.groupItem.setText(hashMap.get("name"));
            return convertView;
        }

        /**
         * Holds the row's TextView on the view's tag so recycled rows skip the lookup.
         */
        private class ViewHolder {
            TextView groupItem;
        }
    }
}
