/*
 * Shows one project order in detail and lets the viewer favorite it, contact the publisher, pay
 * for or request access, share it, or edit and delete it when it is their own. onCreate reads the
 * cached user, then getview takes the "ManagePro" mode and the "Flag" order id from the intent,
 * picks which bottom action row is visible and fetches the order detail. The parsed detail fills
 * the banner, title and text rows, and a handler message 123 then builds the two tabs. When the
 * user is logged in, several parallel OkHttp queries set the boolean flags that later click
 * handlers read, and queryC sets the favorite icon. Dialog choices return through onDialogClick
 * into Docking or Docking1, which either send the request record at once or start a payment
 * through kopyPay; the payment result comes back as a local "SendAction" broadcast that replays
 * the remembered tag through SendRequest1.
 */
package app.garberen.qd.com.newindustry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Property.ExchangeProject;
import app.garberen.qd.com.newindustry.Property.IMChatActivity;
import app.garberen.qd.com.newindustry.Property.ReceivingOrders;
import app.garberen.qd.com.newindustry.Property.ReleaseP;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ProNew_1page;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ProNew_2page;
import app.garberen.qd.com.newindustry.Property.UpLevel;
import app.garberen.qd.com.newindustry.Property.explain_ide;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseIsOrderBrowse;
import app.garberen.qd.com.newindustry.moudle.GetAndroidDevice;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.Projece_dialog_1;
import app.garberen.qd.com.newindustry.moudle.Projece_dialog_2;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.moudle.applyProject_dialog;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.moudle.kopyPay;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements both dialog listener interfaces so that Projece_dialog_1 and Projece_dialog_2 report
 * the user's choice as a string tag to onDialogClick, and OnBannerListener so the banner can
 * report clicks here.
 */
public class ProJectDetailActivity extends BaseAppCompatActivity implements OnBannerListener, Projece_dialog_1.OnDialogListener, Projece_dialog_2.OnDialogListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.libraryrow)
    LinearLayout libraryrow;
    @BindView(R.id.library_orders)
    LinearLayout libraryOrders;
    @BindView(R.id.lib_shoucang)
    ImageView libShoucang;
    @BindView(R.id.lib_tip)
    TextView libTip;
    @BindView(R.id.lib_collection)
    LinearLayout libCollection;
    @BindView(R.id.library_zixun)
    LinearLayout libraryZixun;
    @BindView(R.id.appointment)
    ImageView appointment;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.apply)
    LinearLayout apply;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.edit_)
    LinearLayout edit;
    @BindView(R.id.Ispass)
    TextView Ispass;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.R_de_row)
    LinearLayout RDeRow;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.rongzi)
    TextView rongzi;

    @BindView(R.id.rongziText)
    LinearLayout rongziText;
    @BindView(R.id.luodi)
    TextView luodi;
    @BindView(R.id.luodiText)
    LinearLayout luodiText;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.R_de_shoucang)
    ImageView RDeShoucang;
    @BindView(R.id.R_de_collection)
    LinearLayout RDeCollection;
    @BindView(R.id.R_de_zixun)
    LinearLayout RDeZixun;
    @BindView(R.id.R_de_zixunAll)
    LinearLayout RDeZixunAll;

    /**
     * Used only by addBrowseOrder to build the browse-record request.
     */
    private BaseIsOrderBrowse baseIsOrderBrowse = new BaseIsOrderBrowse();
    /**
     * Shared request builder for every form-API call in this class except Istrue, which creates
     * its own instance; each method returns an OkHttp Call that is enqueued here.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Tab titles, kept index-aligned with fragmentList; initview appends "项目简介" for the first
     * fragment and "会员BP预览" for the second.
     */
    private List<String> tabs = new ArrayList<>();

    private Gson gson = new Gson();
    /**
     * orderId comes from the "Flag" intent extra and keys every request; Img and Title are filled
     * by parsedData and stay null until the detail arrives, which matters for sharing and
     * InsertRecord.
     */
    private String flag, orderId, Img, Title;
    private List<Fragment> fragmentList;
    /**
     * Relative share path; the share URL is this prefix plus orderId, so order id "42" gives
     * "attract/attractinvestmentxq/index?id=42".
     */
    private String kopu = "attract/attractinvestmentxq/index?id=";
    /**
     * View mode from the "ManagePro" extra, 0 when absent; getview maps 1, 2 and 3 to action rows,
     * while queryC and addc only update icons for modes 0, 2 and 3.
     */
    private int pro;
    /**
     * USERID is the signed-in user from cached info; inListUserid is the publisher, set only by
     * parsedData, so before the detail loads the own-project checks compare against null and do
     * not match.
     */
    private String USERID, inListUserid;
    /**
     * shouC holds the favorite state: "1" or "0" after addc succeeds, and after queryC either "0"
     * or the PROJECTID of the first record. isVip is set by chatwithAll from the detail's
     * membership value, falling back to "1", and is read again in SendRequest.
     */
    private String shouC, isVip = "";
    /**
     * Scratch object handed to every JsonUtil helper call in this class.
     */
    private TryResultObject raw = new TryResultObject();
    private LoginUtil loginUtil = new LoginUtil();
    /**
     * Each flag starts false and is set by an asynchronous response. Click handlers read whatever
     * value is present, so a tap made before a query returns sees false. These flags are written
     * from OkHttp callback threads.
     */
    private boolean ok = false, ispay = false, isServicer = false, ispRecord = false, isRD = false;
    /**
     * money holds the detail's message cost as a string; an empty value makes Docking skip
     * payment, and a non-empty one must parse as an int for Docking and addMoney.
     */
    private String Name, Phone, money = "";
    /**
     * overallStr remembers the request tag chosen before a payment starts, so the broadcast
     * receiver can replay it through SendRequest1 once payment succeeds; UserinfoID is copied from
     * the detail's Other2 value.
     */
    private String overallStr, identity, UserinfoID, other2, USER_VIP;
    /**
     * Set to 1 when the organization check returns status "3"; it is never reset, so it stays 1
     * for the life of the screen.
     */
    int isServicering;
    private AppPush appPush;
    private orderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup must run before setContentView, and ButterKnife.bind must follow it so the
        // @BindView fields resolve against the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_ject_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        // Casts the application object, so the app must run with an AppPush application class or
        // this line throws ClassCastException.
        appPush = (AppPush) getApplication();
        Map<String, String> info = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        USER_VIP = SaveGetUserInfo.getVIP(getApplicationContext(), 0);
        USERID = info.get("userId");
        // Uses the contact name "linkP" unless it is exactly the empty string, in which case the
        // account name is used; a null linkP is kept as null.
        Name = "".equals(info.get("linkP")) ? info.get("account") : info.get("linkP");
        Phone = info.get("phone");
        // Starts the detail request and, for logged-in users, the status queries, so it must run
        // after USERID is read above.
        getview();
        // Registers the payment-result receiver; onDestroy unregisters it through the same
        // broadcastManager.
        receiveAdDownload();
    }

    /**
     * Builds a device key by prefixing the device id, for example "abc123" becomes
     * "Android.abc123", and records a browse with it.
     */
    private void IsOrderBrowse() {
        String deviceId = GetAndroidDevice.getDeviceId(getApplicationContext());
        String DeviceId = "Android." + deviceId;
        addBrowseOrder(DeviceId);
    }


    //        Add Browse Order
    private String IsUserId;

    /**
     * Sends one browse record for this order; logged-out viewers and publishers viewing their own
     * project are recorded anonymously.
     */
    private void addBrowseOrder(String ID) {
        String AppKey = "CASE_APP_KEY";
        String url = "https://orders-api.example/api/Orders/OrderBrowseAdd";
        String AppName = "1";
        String userAccount;
        Map<String, String> info = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // Written to the IsUserId field rather than a local, so docking later reads the value
        // chosen here.
        IsUserId = info.get("userId");
        String UserPhone;
        // An empty userId means logged out: the browse is sent with user id "0", blank phone and
        // account, and AppName stays "1".
        if ("".equals(IsUserId)) {
            IsUserId = "0";
            UserPhone = "";
            userAccount = "";
        } else if (IsUserId != null && IsUserId.equals(inListUserid)) {     //  浏览自己发布的项目
            IsUserId = "0";
            UserPhone = "";
            userAccount = "";
        } else {
            UserPhone = info.get("phone");
            userAccount = info.get("account");
            AppName = "2";
        }
        baseIsOrderBrowse.addBrowseOrder(orderId, ID, "114", UserPhone, userAccount, IsUserId, AppName, inListUserid, "2", AppKey, url)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read so the response is consumed; its content is not used,
                        // and failures are ignored.
                        String string = response.body().string();
                    }
                });
    }

    //    Get Area Data
    private void getData() {
        String Api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST";
        // Requests page 1 with page size 10 of the area list for the current user; parsedDataok
        // receives the body on the OkHttp thread.
        baseGetData.QueryQuyu(USERID, "", 1, 10, "", "", Api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String Str = response.body().string();
                        parsedDataok(Str);
                    }
                });


    }

    //    Get Area Data
    private void parsedDataok(String str) {
        // JsonUtil.hasError returns a string, and every parser here treats only the exact value
        // "false" as success, so any other result leaves the flags untouched.
        String error = JsonUtil.hasError(str, raw);
        if ("false".equals(error)) {
            PK_Bean pk_bean = gson.fromJson(str, PK_Bean.class);
            // ok becomes true when at least one area row comes back; it is never reset to false.
            if (pk_bean.getData().size() > 0) {
                ok = true;
            }
        }
    }

    private void getview() {
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        // Mode 0, the default, changes no visibility, so the layout's own defaults decide which
        // row shows.
        pro = getIntent().getIntExtra("ManagePro", 0);
        orderId = getIntent().getStringExtra("Flag");

        // Mode 1 shows myrow, which holds the publisher's delete and edit actions together with
        // the review-status label that parsedData styles.
        if (pro == 1) {
            myrow.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
            libraryrow.setVisibility(View.GONE);
            RDeRow.setVisibility(View.GONE);
        } else if (pro == 2) {
            myrow.setVisibility(View.GONE);
            row.setVisibility(View.GONE);
            libraryrow.setVisibility(View.GONE);
            RDeRow.setVisibility(View.VISIBLE);
        } else if (pro == 3) {
            libTip.setVisibility(View.VISIBLE);
            libraryrow.setVisibility(View.VISIBLE);
            myrow.setVisibility(View.GONE);
            row.setVisibility(View.GONE);
            RDeRow.setVisibility(View.GONE);
        }

        // The detail is fetched whether or not the user is logged in; everything visible on the
        // page depends on it.
        getDetails(orderId);

        // These four queries are started together and finish in no fixed order; each only sets a
        // flag, so none depends on another.
        if (loginUtil.LoginUtil(getApplicationContext())) {
            Ispay();
            Istrue();
            IsPro_info();
            IsRd();
        }

    }

    /**
     * Sets isRD when the first returned detail-record row has the same ID as this order;
     * library_zixun uses it to avoid inserting a second record.
     */
    private void IsRd() {
        String api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_ORDERDETAILS";
        baseGetData.IsRd(USERID, orderId, api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        String erro = JsonUtil.hasError(string, raw);
                        if ("false".equals(erro)) {
                            PK_Bean pk_bean = gson.fromJson(string, PK_Bean.class);
                            if (pk_bean.getData().size() > 0) {
                                // Only the first row is compared, so a matching row at any later
                                // position leaves isRD false.
                                if (orderId.equals(pk_bean.getData().get(0).getID())) {
                                    isRD = true;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 检查是否对这个项目发起过请求
     */

    private void IsPro_info() {
        String api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo";
        // Requests page 1 with page size 10 of this user's request records for the order; any row
        // means the user has already contacted the publisher.
        baseGetData.QueryProJectInfo(USERID, orderId, "", 1, 10, api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Unlike the other parsers, this one checks only the HTTP status and not
                        // hasError, so any successful body with data rows sets ispRecord.
                        if (response.isSuccessful()) {
                            String Str = response.body().string();
                            PK_Bean pk_bean = gson.fromJson(Str, PK_Bean.class);
                            if (pk_bean.getData().size() > 0) {
                                ispRecord = true;
                            }
                        } else {
                            // Closes the unread body of a failed response so its connection is
                            // released.
                            response.close();
                        }
                    }
                });
    }

    /**
     * 检查用户是否已经认证解密
     */

    private void Istrue() {
        String api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_ORGANIZATION";
        // Builds its own BaseGetData instead of the shared field; the call is otherwise the same
        // kind of enqueued request.
        BaseGetData baseGetData = new BaseGetData();
        baseGetData.QueryProjectV(USERID, "", api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String info = response.body().string();
                        String Error = JsonUtil.hasError(info, raw);
                        if ("false".equals(Error)) {
                            PK_Bean check = gson.fromJson(info, PK_Bean.class);
                            if (check.getData().size() > 0) {
                                // Maps the first row's VERIFYSTATUS: "1" grants servicer rights,
                                // "2" clears them, "3" marks the application as under review while
                                // leaving isServicer as it was, and any other value changes
                                // nothing.
                                if (check.getData().get(0).getVERIFYSTATUS().equals("1")) {
                                    isServicer = true;
                                } else if (check.getData().get(0).getVERIFYSTATUS().equals("2")) {
                                    isServicer = false;
                                } else if (check.getData().get(0).getVERIFYSTATUS().equals("3")) {
                                    isServicering = 1;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // explain_ide is started with request code 1; any result code of 1 re-runs the
        // organization check so library_orders sees the new status. The request code itself is not
        // checked.
        if (resultCode == 1) {
            Istrue();
        }
    }

    //  IsPay
    private void Ispay() {
        String api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PAYORDER";
        // Asks for page 1 with one row of this user's pay orders for the project, since a single
        // row is enough to prove payment.
        baseGetData.QueryPayOrder(USERID, orderId, 1, 1, api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String Str = response.body().string();
                            parsedDataA(Str);
                        }
                    }
                });
    }


    private void parsedDataA(String Str) {
        String error = JsonUtil.hasError(Str, raw);
        if ("false".equals(error)) {
            PK_Bean pk_bean = gson.fromJson(Str, PK_Bean.class);
            // ispay is only ever set to true here and in addPayRecord; it is never cleared.
            if (pk_bean.getData().size() > 0) {
                ispay = true;
            }
        }
    }

    //  Get Details
    private void getDetails(String i) {
        // The order-detail request goes to the orders API with its own app key rather than to the
        // form API.
        String AppKey = "ORDERS_APP_KEY";
        String url = "http://orders-api.example/api/Orders/orderDetail";
        baseGetData.ThreadServicerD(i, AppKey, url)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failure toasts must run on the UI thread because OkHttp calls back on a
                        // background thread.
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), getString(R.string.Ego)));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String Str = response.body().string();
                        // Parsing runs on the UI thread because parsedData writes to views; the
                        // message is sent afterwards so initview builds the tabs only once
                        // detailBean has been assigned. The message is sent even when parsing
                        // found no data.
                        runOnUiThread(() -> {
                            parsedData(Str);
                            handler.sendEmptyMessage(123);
                        });
                    }
                });
    }

    private void parsedData(String Str) {
        // Parsed before the message check, so detailBean is assigned even for a failed query.
        detailBean = gson.fromJson(Str, orderDetailBean.class);
        String message = JsonUtil.tryParseJsonToObjectWithMessage(Str, raw);
        // A response whose message equals the query-failure literal leaves the page empty apart
        // from the tabs.
        if (!"查询失败".equals(message)) {
            if (detailBean != null) {
                if (detailBean.getData().getOther1() != null) {
                    // Other1 holds image file names joined by "&"; "a.jpg&b.jpg" becomes two
                    // banner URLs under the upload path, and Img takes the first, which is also
                    // used as the share image.
                    List<String> strings = new ArrayList<>(Arrays.asList(detailBean.getData().getOther1().split("&")));
                    List<String> banyer = new ArrayList<>();
                    for (int i = 0; i < strings.size(); i++) {
                        banyer.add("http://orders-api.example/Upload/Order/" + strings.get(i));
                    }
                    Img = "http://orders-api.example/Upload/Order/" + strings.get(0);
                    banner.setImageLoader(new GlideImageBanner());
                    banner.setImages(banyer);
                    banner.setOnBannerListener(this);
                    banner.start();
                }
                title.setText(detailBean.getData().getTitle());
                Title = detailBean.getData().getTitle();
                // The Tips text uses the name of the second related entry, so it stays unchanged
                // unless at least two entries exist.
                if (detailBean.getRelatedList().size() > 1) {
                    Tips.setText(detailBean.getRelatedList().get(1).getName());
                }
                ListCount.setText("浏览量 :" + detailBean.getData().getHitsCount());
                areaText.setText(detailBean.getData().getQu());
                // The publisher id is only known from here on; newDialog, chatwithAll and the
                // browse and request calls compare or send it.
                inListUserid = detailBean.getData().getUserid();
                UserinfoID = detailBean.getData().getOther2();
                // The financing and landing rows stay hidden unless their text is non-null and
                // non-empty.
                if (detailBean.getData().getFinancialterms() != null && !"".equals(detailBean.getData().getFinancialterms())) {
                    rongziText.setVisibility(View.VISIBLE);
                    rongzi.setText(detailBean.getData().getFinancialterms());
                }
                if (detailBean.getData().getGroundcondition() != null && !"".equals(detailBean.getData().getGroundcondition())) {
                    luodiText.setVisibility(View.VISIBLE);
                    luodi.setText(detailBean.getData().getGroundcondition());
                }
                // Only mode 1 shows the review status: 1, 2 and 3 get their own background, text
                // and colour; any other IsPass value leaves the label as laid out, and other modes
                // hide it.
                if (pro == 1) {
                    switch (detailBean.getData().getIsPass()) {
                        case 1:
                            Ispass.setBackgroundResource(R.drawable.cash_bg1);
                            Ispass.setText("待审核");
                            //字体颜色
                            Ispass.setTextColor(Color.parseColor("#F88E40"));
                            break;
                        case 2:
                            Ispass.setBackgroundResource(R.drawable.cash_bg3);
                            Ispass.setText("已通过");
                            //字体颜色
                            Ispass.setTextColor(Color.parseColor("#4192F2"));
                            break;
                        case 3:
                            Ispass.setBackgroundResource(R.drawable.cash_bg2);
                            Ispass.setText("未通过");
                            //字体颜色
                            Ispass.setTextColor(Color.parseColor("#E8364F"));
                            break;
                    }
                } else {
                    Ispass.setVisibility(View.GONE);
                }
                // The favorite state is fetched only after the detail has parsed, and only for
                // logged-in users.
                if (loginUtil.LoginUtil(getApplicationContext())) {
                    queryC();
                }
            }
        }
    }

    private void queryC() {
        // Looks up this user's favorite record for the order; the result drives shouC and the star
        // icon.
        baseGetData.QueryC(orderId, USERID, "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_RECORDS")
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String Str = response.body().string();
                        String error = JsonUtil.hasError(Str, raw);
                        if ("false".equals(error)) {
                            // Parsing moves to the UI thread because the branches set image
                            // resources.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PK_Bean c_bean = gson.fromJson(Str, PK_Bean.class);
                                    if (c_bean.getData().size() > 0) {
                                        // Stores the record's PROJECTID value as shouC, so
                                        // Collection only treats the project as favorited if that
                                        // value is "1".
                                        shouC = c_bean.getData().get(0).getPROJECTID();

                                        // Each mode has its own favorite icon; mode 1 has no case,
                                        // so nothing changes there.
                                        switch (pro) {
                                            case 0:
                                                shoucang.setImageResource(R.mipmap.evaluate_star);
                                                break;
                                            case 3:
                                                libShoucang.setImageResource(R.mipmap.evaluate_star);
                                                break;
                                            case 2:
                                                RDeShoucang.setImageResource(R.mipmap.evaluate_star);
                                                break;
                                        }
                                    } else {
                                        // No record means not favorited: shouC becomes "0" and the
                                        // empty icon is shown.
                                        shouC = "0";
                                        switch (pro) {
                                            case 0:
                                                shoucang.setImageResource(R.mipmap.collection_1);
                                                break;
                                            case 3:
                                                libShoucang.setImageResource(R.mipmap.collection_1);
                                                break;
                                            case 2:
                                                RDeShoucang.setImageResource(R.mipmap.collection_1);
                                                break;
                                        }
                                    }

                                }
                            });
                        }
                    }
                });
    }

    private void initview() {
        // Builds the two tab pages; fragments and titles are appended in the same order so that
        // index 0 pairs with the first title.
        ProNew_1page p1 = new ProNew_1page();
        ProNew_2page p2 = new ProNew_2page();
        fragmentList = new ArrayList<>();
        fragmentList.add(p1);
        fragmentList.add(p2);
        tabs.add("项目简介");
        tabs.add("会员BP预览");
        AppFragmentPageAdapter appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager());
        mcContainer.setAdapter(appFragmentPageAdapter);
        // Fixed mode gives the tabs equal width, and setupWithViewPager takes each tab label from
        // getPageTitle.
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
    }

    /**
     * Serves pages straight from fragmentList and titles from tabs, which must stay the same
     * length.
     */
    public class AppFragmentPageAdapter extends FragmentPagerAdapter {
        public AppFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list has not been built; getCount reports 0 then, so the
            // pager asks for no items before initview runs.
            return fragmentList == null ? null : fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }
    }


    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that receiveAdDownload registered in onCreate, so payment
        // broadcasts no longer reach a destroyed screen.
        super.onDestroy();
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    @Override
    public void onDialogClick(String tag) {
        switch (tag) {
            case "1":
                Docking("1");
                break;
            case "2":
                Docking("2");
                break;
            case "Authentication_1":
                // Request code 1 with Authentication 0 or 1; a returned result code of 1 triggers
                // Istrue again in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), explain_ide.class).putExtra("Authentication", 0), 1);
                break;
            case "Authentication_2":
                startActivityForResult(new Intent(getApplicationContext(), explain_ide.class).putExtra("Authentication", 1), 1);
                break;
            case "p2_0":
                Docking1("3");
                break;
            case "p2_2":
                Docking1("2");
                break;
            case "become":
                startActivity(new Intent(getApplicationContext(), UpLevel.class));
                break;
            // The paid option first asks for confirmation; only the confirm button reaches
            // Docking1("1"), which starts the payment.
            case "p2_1":
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle("提示");
                String msg2 = "此项目需支付项目信息费：" + "<font color='#63B8FF'>" + "500" + "元</font>";
                dialog.setMessage(Html.fromHtml(msg2, Html.FROM_HTML_MODE_LEGACY));
                dialog.setBtnS("支付");
                dialog.setBtnC("暂不考虑");
                dialog.setOnSureListener(v -> {
                    Docking1("1");
                    dialog.dismiss();
                });
                dialog.setOnCanlceListener(v -> dialog.dismiss());
                // Not cancelable, so the user must choose one of the two buttons.
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }

    @OnClick({R.id.share, R.id.back, R.id.apply, R.id.appointment, R.id.collection, R.id.delete, R.id.edit_
            , R.id.library_orders, R.id.lib_collection, R.id.library_zixun,
            R.id.R_de_collection, R.id.R_de_zixun, R.id.R_de_zixunAll
    })
    public void onViewClicked(View view) {
        // Most actions need both a logged-in user and ButtonUtil.isFastClick to pass; share, back,
        // delete and edit skip these checks.
        switch (view.getId()) {
            case R.id.appointment:
                // Offers the fixed contact number and dials it through BaseDoCall on confirmation.
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.logoo)
                            .setTitle("")
                            .setMessage("联系电话：" + "10000000000")
                            .setPositiveButton("拨打", (dialogInterface, i) -> {
                                new BaseDoCall().docall(getApplicationContext(), "10000000000");
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                            .create().show();
                }
                break;
            // The three favorite buttons belong to the three action rows and share one toggle,
            // Collection.
            case R.id.collection:
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    Collection();
                }
                break;
            case R.id.lib_collection:
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    Collection();
                }
                break;
            case R.id.R_de_collection:
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    Collection();
                }
                break;
            case R.id.R_de_zixun://在线客服
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    C2C();
                }
                break;
            case R.id.R_de_zixunAll:
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    newDialog();
                }
                break;
            // Inserts a detail record only when IsRd has not already found one; if IsRd has not
            // returned yet, the record may be inserted anyway. The phone dialog is shown either
            // way.
            case R.id.library_zixun:
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    if (!isRD) {
                        InsertRecord();
                    }
                    C2C();
                }
                break;
            case R.id.apply:
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    newDialog();
                }
                break;
            case R.id.share:
                ShareAction shareAction = new ShareAction(this) //传入context
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            // Title and Img are null until parsedData runs, so a share started
                            // earlier sends no title or image.
                            String url = kopu + orderId;
                            String title = Title;
                            String imgurl = Img;
                            // The SHARE_MEDIA.WEIXIN target is handled by ShareListener.shareWx;
                            // the other targets get a UMWeb built from title and image and a
                            // second ShareAction carrying the shared callback.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                new ShareListener().shareWx(url, title, imgurl, getApplicationContext());
                            } else {
                                UMWeb web = new ShareListener().shareOther(title, imgurl, getApplicationContext());
                                new ShareAction(ProJectDetailActivity.this).withMedia(web).setPlatform(share_media)
                                        .setCallback(new ShareListener().umShareListener).share();
                            }
                        });
                shareAction.open();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                deletethis();
                break;
            case R.id.edit_:
                // Opens the editor with the order id under "Change" and the parsed detail under
                // "data"; detailBean is null if the detail has not loaded.
                Intent intent = new Intent(getApplicationContext(), ReleaseP.class);
                intent.putExtra("Change", orderId);
                intent.putExtra("data", detailBean);
                startActivity(intent);
                break;
            case R.id.library_orders:
//                解密
                if (loginUtil.LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    // Verified servicers go straight to ReceivingOrders with the order id; users
                    // under review only get a toast, and everyone else gets the authentication
                    // dialog tagged "Authentication".
                    if (isServicer) {
                        Intent intent1 = new Intent(getApplicationContext(), ReceivingOrders.class);
                        intent1.putExtra("orders", orderId);
                        startActivity(intent1);
                    } else {
                        if (isServicering == 1) {
                            ToastUtil.show(getApplicationContext(), "你的机构/经理人申请正在审核中");
                        } else {
                            new Projece_dialog_1(ProJectDetailActivity.this, "Authentication").show(getSupportFragmentManager(), "android");
                        }
                    }
                }
                break;
        }
    }

    private void deletethis() {
        // Asks for confirmation before calling the delete API; cancelling only dismisses the
        // dialog.
        new android.app.AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)
                .setTitle("提示")
                .setMessage("你正在删除此条信息！")
                .setPositiveButton("确定", (dialogInterface, i1) -> {
                    baseGetData.DelJsongetData(orderId, "ORDERS_APP_KEY", "http://orders-api.example/api/Orders/OrdersDele")
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), getString(R.string.Ego)));
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String Sting = response.body().string();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String ErEgo = getString(R.string.Ego);
                                            // Codes "0" and "10" show the server message and post
                                            // messages 26 and 27 to the handler; "11" and "-1"
                                            // only show the server message; any other code, or a
                                            // body that is not JSON, shows the generic error
                                            // string.
                                            try {
                                                JSONObject object = new JSONObject(Sting);
                                                String code = object.getString("code");
                                                String msg = object.getString("msg");
                                                if ("0".equals(code)) {
                                                    ToastUtil.show(getApplicationContext(), msg);
                                                    handler.sendEmptyMessage(26);
                                                } else if ("10".equals(code)) {
                                                    ToastUtil.show(getApplicationContext(), msg);
                                                    handler.sendEmptyMessage(27);
                                                } else if ("11".equals(code)) {
                                                    ToastUtil.show(getApplicationContext(), msg);
                                                } else if ("-1".equals(code)) {
                                                    ToastUtil.show(getApplicationContext(), msg);
                                                } else {
                                                    ToastUtil.show(getApplicationContext(), ErEgo);
                                                }
                                            } catch (JSONException e) {
                                                ToastUtil.show(getApplicationContext(), ErEgo);
                                                e.printStackTrace();
                                            }
                                        }
                                    });


                                }
                            });

                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create().show();


    }

    //    添加浏览记录
    private void InsertRecord() {
        String Api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ORDERDETAILS";
        // Records that this user opened the detail; success sets isRD so later taps do not insert
        // again.
        baseGetData.InsertRd(USERID, orderId, Title, Api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        String erro = JsonUtil.hasError(string, raw);
                        if ("false".equals(erro)) {
                            Log.i("Check", "" + erro);
                            isRD = true;
                        }
                    }
                });
    }

    private void newDialog() {
        // Blocks the publisher from contacting their own project, then blocks a second request
        // once ispRecord is set.
        if (USERID.equals(inListUserid)) {
            ToastUtil.show(getApplicationContext(), "无法联系自己发布的项目");
            return;
        }

        if (ispRecord) {
            ToastUtil.show(getApplicationContext(), "请勿重复联系项目方");
            return;
        }
        // Projece_dialog_2 needs the cached identity and is given a fixed fee of "500" along with
        // the VIP flag; a missing identity only shows a toast.
        if (identity != null && !"".equals(identity)) {
            new Projece_dialog_2(ProJectDetailActivity.this, "500", identity, USER_VIP).show(getSupportFragmentManager(), "android");
        } else {
            ToastUtil.show(getApplicationContext(), "身份查询失败");
        }

    }

    private void chatwithAll() {
        if (USERID.equals(inListUserid)) {
            ToastUtil.show(getApplicationContext(), "无法联系自己发布的项目");
            return;
        }
        // A user who has already paid goes straight to the chat screen.
        if (ispay) {
            startActivity(new Intent(getApplicationContext(), IMChatActivity.class));
            return;
        } else {
            // An empty or missing membership value counts as "1", and only that case is blocked
            // from a repeat request.
            if (detailBean.getData().getMembershipProgram() != null && !"".equals(detailBean.getData().getMembershipProgram())) {
                isVip = detailBean.getData().getMembershipProgram();
            } else {
                isVip = "1";
            }

            if ("1".equals(isVip)) {
                if (ispRecord) {
                    ToastUtil.show(getApplicationContext(), "请勿重复联系项目方");
                    return;
                }
            }

            // money takes the detail's message cost, or "" when there is none, and Dialog is then
            // chosen by membership.
            if (detailBean.getData().getMessageCost() != null) {
                money = detailBean.getData().getMessageCost();
            } else {
                money = "";
            }
            Dialog(isVip, money);
        }
    }

    /**
     * Offers the fixed contact number and dials it through BaseDoCall on confirmation.
     */
    private void C2C() {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)
                .setTitle("")
                .setMessage("联系电话：" + "10000000000")
                .setPositiveButton("拨打", (dialogInterface, i) -> {
                    new BaseDoCall().docall(getApplicationContext(), "10000000000");
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();


    }

    private void Collection() {
        // Only a shouC of exactly "1" asks to remove the favorite; any other value, including null
        // before queryC returns, adds one directly.
        if ("1".equals(shouC)) {
            //取消收藏
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.logoo)
                    .setTitle("")
                    .setMessage("取消收藏")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        addc("0");
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .create().show();
        } else {
            addc("1");
        }
    }

    private void addc(String s) {
        String api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_RECORDS";
        // The same flag s is passed in two positions of the insert call, "1" to add the favorite
        // and "0" to remove it.
        baseGetData.InsertC(orderId, USERID, s, "", "", s, api)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String Response = response.body().string();
                        String erro = JsonUtil.hasError(Response, raw);
                        // shouC and the icon change only after the server confirms; a failed call
                        // leaves both as they were.
                        if ("false".equals(erro)) {
                            runOnUiThread(() -> {
                                if ("1".equals(s)) {

                                    // Mode 1 has no case, so there neither shouC nor any icon
                                    // changes.
                                    switch (pro) {
                                        case 0:
                                            shouC = "1";
                                            shoucang.setImageResource(R.mipmap.evaluate_star);
                                            break;
                                        case 3:
                                            shouC = "1";
                                            libShoucang.setImageResource(R.mipmap.evaluate_star);
                                            break;
                                        case 2:
                                            shouC = "1";
                                            RDeShoucang.setImageResource(R.mipmap.evaluate_star);
                                            break;
                                    }
                                } else {
                                    switch (pro) {
                                        case 0:
                                            shouC = "0";
                                            shoucang.setImageResource(R.mipmap.collection_1);
                                            break;
                                        case 3:
                                            shouC = "0";
                                            libShoucang.setImageResource(R.mipmap.collection_1);
                                            break;
                                        case 2:
                                            shouC = "0";
                                            RDeShoucang.setImageResource(R.mipmap.collection_1);
                                            break;
                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Created during field initialisation on the main thread, so messages run there; only what
     * 123, sent after parsing the detail, is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                initview();
            }
        }
    };

    private void docall() {
        String phone = pro == 3 ? "10000000000" : detailBean.getData().getPhone();
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)
                .setTitle("")
                .setMessage("联系电话：" + phone)
                .setPositiveButton("拨打", (dialogInterface, i) -> {
                    new BaseDoCall().docall(getApplicationContext(), detailBean.getData().getPhone());
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    /**
     * Membership "2" opens Projece_dialog_2 with fee b when identity is known; every other value
     * opens Projece_dialog_1 with no tag.
     */
    private void Dialog(String a, String b) {
        if ("2".equals(a)) {
//            vip
            if (identity != null && !"".equals(identity)) {
                new Projece_dialog_2(ProJectDetailActivity.this, b, identity, USER_VIP).show(getSupportFragmentManager(), "android");
            } else {
                ToastUtil.show(getApplicationContext(), "身份查询失败");
            }

        } else {
            new Projece_dialog_1(ProJectDetailActivity.this).show(getSupportFragmentManager(), "android");
        }
    }


    private String repeataccept(String userid) {
        String url = "http://orders-api.example/api/Orders/IsOrderServering";
        String key = "ORDERS_S_APP_KEY";
        String orderId = this.orderId;
        String other2 = this.other2;
        String s = baseGetData.IsNewCall(userid, String.valueOf(orderId), other2, key, url);
        // Returns null when IsNewCall gives null, otherwise the data part extracted by JsonUtil.
        return s != null ? JsonUtil.tryParseJsonToObjectWithdata(s, raw) : null;
    }

    private void docking() {
        String key = "ORDERS_APP_KEY";
        String url = "http://orders-api.example/api/Orders/UserOrdersAddNew";
        String currentidentity = SaveGetUserInfo.getCurrentidentity(getApplicationContext()).get("Currentidentity");
        // Needs detailBean loaded and a non-empty related list, since the order type id is read
        // from its first entry; the response is read and ignored.
        baseGetData.NewAddUserOrders(inListUserid, IsUserId, orderId, detailBean.getData().getTitle(), detailBean.getRelatedList().get(0).getOrderTypeId(), currentidentity, other2, "2", key, url).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
            }
        });

    }

    public orderDetailBean getDetailBean() {
        // Returns null until parsedData has assigned the detail.
        Log.i("Check", "act");
        return detailBean;
    }

    /*
     * 发起请求
     * */
    private void Docking1(String InIf) {
        // "3" opens the exchange screen with the project id and the title currently shown; "2"
        // sends a free request at once; any other tag starts a payment.
        if ("3".equals(InIf)) {
            startActivity(new Intent(getApplicationContext(), ExchangeProject.class).putExtra("ProjectID", orderId).putExtra("Title", title.getText().toString()));
        } else if ("2".equals(InIf)) {   //免费
            SendRequest1("2");
        } else {   //付费
            // overallStr must be set before Pay, because the receiver replays this tag through
            // SendRequest1 once the payment broadcast arrives.
            overallStr = "1";
            // Members whose VIP flag is "1" pay 350 and everyone else pays 500.
            int money = "1".equals(USER_VIP) ? 350 : 500;
            // Gives a six-digit number from 100000 to 999999; for example Math.random() of 0.5
            // gives (4.5 + 1) * 100000 = 550000, which is appended to the time-based order code.
            int random = (int) ((Math.random() * 9 + 1) * 100000);
            String code = "code001_" + getStrTime.C2time(String.valueOf(System.currentTimeMillis())) + random;
            new kopyPay().Pay(ProJectDetailActivity.this, code, money, USERID, orderId);
        }


    }

    private void SendRequest1(String st) {
        // Records the request with the current money, user, identity, VIP flag, publisher and
        // UserinfoID; st "1" marks paid, "2" free and "3" exchange.
        baseGetData.GetProJectInfo(orderId, money, USERID, st, Name, identity, USER_VIP, Phone, "1", inListUserid, UserinfoID, "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_Projectinfo")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String error = JsonUtil.hasError(response.body().string(), raw);
                        if ("false".equals(error)) {
                            // After a paid request, the publisher's share is credited and the
                            // payment is recorded.
                            if ("1".equals(st)) {
                                addMoney();
                                addPayRecord();
                            }
                            if ("2".equals(st)) {
                                runOnUiThread(() -> new applyProject_dialog().show(getSupportFragmentManager(), "android"));
                            }
                            // Any successful request, whatever st is, marks the project as already
                            // contacted.
                            ispRecord = true;
                        }
                    }
                });
    }

    private void Docking(String s1) {
//        判断是否需要支付洽谈费
        if (!"".equals(money)) {
            int i = 0;
            if ("1".equals(USER_VIP)) {
                // VIP "1" pays 70 percent rounded to a whole number, so "500" becomes 350.0,
                // formatted "350", parsed 350; money that is not an integer string throws
                // NumberFormatException.
                double newMoney = Integer.parseInt(money) * 0.7;
                DecimalFormat df = new DecimalFormat("0");
                String f = df.format(newMoney);
                i = Integer.parseInt(f);
            } else {
                i = Integer.parseInt(money);
            }
            // Remembers the tag so the payment broadcast can replay it through SendRequest1.
            overallStr = s1;
            int random = (int) ((Math.random() * 9 + 1) * 100000);
            String code = "code001_" + getStrTime.C2time(String.valueOf(System.currentTimeMillis())) + random;
            new kopyPay().Pay(ProJectDetailActivity.this, code, i, USERID, orderId);

        } else {
            SendRequest(s1);
        }

    }

    //    未收费添加记录
    private void SendRequest(String st) {
        // Sends the request record through the same insert API as SendRequest1, then branches on
        // whether a fee applies.
        baseGetData.GetProJectInfo(orderId, money, USERID, st, Name, identity, USER_VIP, Phone, "1", inListUserid, UserinfoID, "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_Projectinfo")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String error = JsonUtil.hasError(response.body().string(), raw);
                        if ("false".equals(error)) {
                            // With a fee, the publisher is credited, the payment is recorded and
                            // the contact dialog opens; this branch does not set ispRecord.
                            if (!TextUtils.isEmpty(money)) {
                                addMoney();
                                addPayRecord();
                                GroupChat();
                            } else {
                                // Without a fee, both membership values behave the same: tag "2"
                                // shows the apply dialog and "1" the contact dialog; a membership
                                // value other than "1" or "2" shows nothing.
                                if ("1".equals(isVip)) {  //   普通
                                    runOnUiThread(() -> {
                                        if ("2".equals(st)) {
                                            new applyProject_dialog().show(getSupportFragmentManager(), "android");
                                        } else if ("1".equals(st)) {
                                            GroupChat();
                                        }
                                    });
                                } else if ("2".equals(isVip)) { //   vip
                                    runOnUiThread(() -> {
                                        if ("2".equals(st)) {
                                            new applyProject_dialog().show(getSupportFragmentManager(), "android");
                                        } else if ("1".equals(st)) {
                                            GroupChat();
                                        }
                                    });
                                }

                                ispRecord = true;
                            }
                        }
                    }
                });
    }


    /*  PayRecord Add */
    private void addPayRecord() {
        String Api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_PAYORDER";
        // Stores the payment for this user and order with the current money value; success sets
        // ispay so chatwithAll skips the fee next time.
        baseGetData.setPayRecord(USERID, orderId, money, Api)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        String error = JsonUtil.hasError(string, raw);
                        Log.i("Check", "addPayRecordError===========" + JsonUtil.Error(string, raw));
                        if ("false".equals(error)) {
                            ispay = true;
                        }
                    }
                });
    }

    //    AddMoney
    private void addMoney() {
// 字符串保留整数
        double newMoney = Integer.parseInt(money) * 0.7;
        // Credits the publisher 70 percent of money rounded to an integer, so "500" gives 350;
        // money must be an integer string or parseInt throws on the OkHttp thread.
        DecimalFormat df = new DecimalFormat("0");
        String f = df.format(newMoney);
        int i = Integer.parseInt(f);
        String Api = "https://forms-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_MONEY";
        // The response is only logged; a failed credit does not change any state here.
        baseGetData.setMoney(inListUserid, i + "", "收", Api).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();

                Log.i("Check", "Error" + "=" + JsonUtil.Error(string, raw));
            }
        });
    }

    private void GroupChat() {
        // Offers the fixed contact number and dials it through BaseDoCall on confirmation.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)
                .setTitle("")
                .setMessage("联系电话：" + "10000000000")
                .setPositiveButton("拨打", (dialogInterface, i) -> {
                    new BaseDoCall().docall(getApplicationContext(), "10000000000");
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }


    /**
     * Handles payment and exchange results from the "SendAction" local broadcast. The "resource"
     * extra defaults to 1 and only 0 counts as success, an "alipay" value of "9000" also counts,
     * and either one replays overallStr through SendRequest1. An "InsertKPCY_ModeExchange" value
     * of "1" sends the exchange tag "3". One intent carrying several of these extras triggers
     * several requests.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
//            微信广播
            int resource = intent.getIntExtra("resource", 1);
            Log.i("Check", "Payed======================" + resource);
            if (resource != 1) {
                if (resource == 0) {
                    SendRequest1(overallStr);
                }
            }
//                    支付宝广播
            String action = intent.getStringExtra("alipay");
            Log.i("Check", "Alipay======================" + action);
            if (TextUtils.equals(action, "9000")) {
                SendRequest1(overallStr);
            }
            String InsertKPCY_ModeExchange = intent.getStringExtra("InsertKPCY_ModeExchange");
            if (TextUtils.equals(InsertKPCY_ModeExchange, "1")) {
                Log.i("Check", "InsertKPCY_ModeExchange :" + InsertKPCY_ModeExchange);
                SendRequest1("3");
            }
        }
    };
    /**
     * Assigned in receiveAdDownload during onCreate; onDestroy relies on it being set there.
     */
    private LocalBroadcastManager broadcastManager;

    private void receiveAdDownload() {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process, so the
        // payment screens must send "SendAction" through the same manager.
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }
}
