/*
 * Shows one project's detail record, found by the PK_GUID passed in the launching intent, and lets
 * the viewer contact, collect, call about, edit or delete it. onCreate reads cached user info,
 * starts the detail load, and registers for local broadcasts and EventBus. For someone else's
 * project it also starts the collection and prior-contact queries. OkHttp callbacks run off the
 * main thread and hand view changes to runOnUiThread. Contact goes through Projece_dialog_2, whose
 * choice comes back to onDialogClick and then Docking1. A "SendAction" local broadcast (for
 * example after kopyPay) makes SendRequest1 record the contact. Deletion posts a MessageWrap
 * carrying the list position over EventBus and closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.Projece_dialog_2;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.applyProject_dialog;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.moudle.kopyPay;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.MessageWrap;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PjtDetail extends AppCompatActivity implements Projece_dialog_2.OnDialogListener{

    /**
     * Records from getData are appended here on the network thread; the edit button forwards
     * element 0, so editing does nothing until the detail has loaded.
     */
    private List<PK_Bean.Data> beamList = new ArrayList<>();
    /**
     * Shared result holder handed to JsonUtil.hasError by several callbacks, which may run on
     * different OkHttp threads.
     */
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private int page = 1;
    private int LoadPage = 1;
    /**
     * List position from the launching intent, 999 when absent; it is echoed back in the edit
     * intent and in the delete message.
     */
    private int pos;

    @BindView(R.id.contact_pjt)
    LinearLayout contactPjt;
    @BindView(R.id.not_mine)
    LinearLayout notMine;
    @BindView(R.id.mine)
    LinearLayout mine;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Collect)
    ImageView Collect;
    @BindView(R.id.meeting)
    ImageView meeting;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.edit_address)
    TextView editAddress;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.details2)
    TextView details2;
    @BindView(R.id.details3)
    TextView details3;
    @BindView(R.id.detailsbg)
    TextView detailsbg;
    @BindView(R.id.det1name)
    TextView det1name;
    @BindView(R.id.det2name)
    LinearLayout det2name;
    @BindView(R.id.det3name)
    LinearLayout det3name;
    @BindView(R.id.detbgname)
    LinearLayout detbgname;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.feekback)
    TextView feekback;
    @BindView(R.id.feedbackLine)
    LinearLayout feedbackLine;
    @BindView(R.id.edit_)
    ImageView edit;
    @BindView(R.id.delete_)
    LinearLayout delete;
    @BindView(R.id.count)
    TextView count;

    private LocalBroadcastManager broadcastManager;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Project id from the intent; every request on this screen is keyed by it.
     */
    private String PK_GUID;
    /**
     * Publisher's user id, taken from the first detail record; compared with Userid to block
     * contacting, collecting or calling about one's own project, and null until getData has
     * answered.
     */
    private String inListUserid;
    private String inListUseride;
    private String Userid;
    private String ide;
    /**
     * Collection state: queryC stores the first record's PROJECTID or "0", addc stores "1" or "0";
     * Collection asks for removal only when this equals "1".
     */
    private String shouC;
    private String USER_VIP;
    private String Name;
    private String Phone;
    /**
     * Becomes true once a contact record exists, either from IsPro_info finding rows or from a
     * successful SendRequest1, and then blocks a second contact attempt.
     */
    private boolean ispRecord = false;
    /**
     * Amount sent by SendRequest1: "" for the exchange and resume routes, "500" or "350" after the
     * paid route in Docking1.
     */
    private String money = "";
    /**
     * tips value re-sent when a payment broadcast arrives; only the paid branch of Docking1 sets
     * it to "1", so it is null before that.
     */
    private String overallStr;
    /**
     * Checks three extras independently, so one intent can fire more than one request: "resource"
     * defaults to 1, meaning only an explicit 0 re-sends; "alipay" equal to "9000" re-sends;
     * "InsertKPCY_ModeExchange" equal to "1" sends tips "3" for the exchange route.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {//new抽象类
        @Override
        public void onReceive(Context context, Intent intent) {
            int resource = intent.getIntExtra("resource", 1);
            Log.i("Check", "Payed======================" + resource);
            switch (resource) {
                case 1:
                    break;
                case 0:
                    SendRequest1(overallStr);
                    break;
            }

            String alipay = intent.getStringExtra("alipay");
            Log.i("Check", "Alipay======================" + alipay);
            if (TextUtils.equals(alipay, "9000")) {
                SendRequest1(overallStr);
            }
            String InsertKPCY_ModeExchange = intent.getStringExtra("InsertKPCY_ModeExchange");
            if(TextUtils.equals(InsertKPCY_ModeExchange, "1")){
                Log.i("Check", "InsertKPCY_ModeExchange :" + InsertKPCY_ModeExchange);
                SendRequest1("3");
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjt_detail);
        ButterKnife.bind(this);
        // Tints the status bar with the app's default colour, the final true asking for dark
        // status-bar icons.
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.defaultColor), true);
        /**获取永久信息*/
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        Phone = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("phone");
        Map<String, String> m1 = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        // Picks the display-name key: "account" when the stored "linkP" value is the empty string,
        // otherwise "linkP".
        String t = "".equals(m1.get("linkP")) ? "account" : "linkP";
        Name = m1.get(t);
        ide = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        USER_VIP = SaveGetUserInfo.getVIP(getApplicationContext(), 0);
        PK_GUID = getIntent().getStringExtra("PK_GUID");
        // 999 is the fallback position when the caller passed none.
        pos = getIntent().getIntExtra("pos",999);
        // Owner view only shows the owner controls; the collection and contact queries run only
        // for other viewers, so shouC and ispRecord stay at their defaults here.
        if (getIntent().getBooleanExtra("mine", false)) {
            mine.setVisibility(View.VISIBLE);
        } else {
            queryC();
            IsPro_info();
            notMine.setVisibility(View.VISIBLE);
        }
        getData();
        // Registered before any payment can start, so the result broadcast is not missed.
        receiveAdDownload();

        /**注册EventBus*/
        EventBus.getDefault().register(this);
    }

    /**
     * Asks for this user's contact records on this project (page 1, size 10); any returned row
     * sets ispRecord. No views are touched, so it stays on the callback thread.
     */
    private void IsPro_info() {
        baseGetData.QueryProJectInfo(Userid, PK_GUID, "", 1, 10, "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Projectinfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    PK_Bean bean = gson.fromJson(string, PK_Bean.class);
                    if (bean.getData().size() > 0) {
                        ispRecord = true;
                    }
                } else {
                    // Closes the body of a failed response; the successful path frees it by
                    // reading string().
                    response.close();
                }
            }
        });
    }

    /**
     * Loads whether this user has collected the project and sets the star icon to match; failures
     * are ignored, leaving shouC null.
     */
    private void queryC() {
        baseGetData.QueryC(PK_GUID, Userid, "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_RECORDS").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                // hasError returns text; only the string "false" counts as success.
                if ("false".equals(JsonUtil.hasError(str, raw))) {
                    runOnUiThread(() -> {
                        PK_Bean bean = gson.fromJson(str, PK_Bean.class);
                        if (bean.getData().size() > 0) {
                            shouC = bean.getData().get(0).getPROJECTID();
                            Collect.setImageResource(R.mipmap.evaluate_star);
                        }else {
                            shouC = "0";
                            Collect.setImageResource(R.mipmap.collection_1);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Loads the project detail (page 1, size 10) and passes the body to parsedData; HTTP errors
     * and failures leave the screen blank.
     */
    private void getData() {
        baseGetData.QueryPro(PK_GUID, "", 1, 10, "", "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_KopuPreate").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    parsedData(string);
                } else {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Runs on the OkHttp thread: the list is filled there, while every view update and the
     * publisher fields move to the main thread. An empty data array leaves all fields unset.
     */
    private void parsedData(String string) {
        if ("false".equals(JsonUtil.hasError(string, raw))) {
            PK_Bean bean = gson.fromJson(string, PK_Bean.class);
            if (bean.getData().size() > 0) {
                beamList.addAll(bean.getData());
                runOnUiThread(() -> {
                    inListUserid = bean.getData().get(0).getUserId();
                    inListUseride = bean.getData().get(0).getUserIdentity();
                    title.setText(bean.getData().get(0).getProjectName());
                    String ide = bean.getData().get(0).getUserIdentity();
                    // Publisher identity "1" is shown as a project label, "2" as an institution
                    // label, anything else as unknown.
                    switch (ide) {
                        case "1":
                            tips.setText("项目");
                            break;
                        case "2":
                            tips.setText("机构");
                            break;
                        default:
                            tips.setText("未知");
                            break;
                    }
                    editAddress.setText(bean.getData().get(0).getPROVINCE());
                    details.setText(bean.getData().get(0).getUserPhone());
                    String type = bean.getData().get(0).getProjectType();
                    // Project type codes "0" to "5" map to fixed category labels; any other code
                    // gets a generic other-type label.
                    switch (type) {
                        case "0":
                            details1.setText("人才项目");
                            break;
                        case "1":
                            details1.setText("科创项目");
                            break;
                        case "2":
                            details1.setText("文化创意项目");
                            break;
                        case "3":
                            details1.setText("平台类项目");
                            break;
                        case "4":
                            details1.setText("产业项目");
                            break;
                        case "5":
                            details1.setText("其他");
                            break;
                        default:
                            details1.setText("其他类型");
                            break;
                    }
                    detailsbg.setText(bean.getData().get(0).getOtherc());
                    details2.setText(bean.getData().get(0).getInvestmentProfile());
                    details3.setText(bean.getData().get(0).getProjectIntroduction());
                    // Shows the browse count with a prefix label.
                    count.setText("浏览量: "+bean.getData().get(0).getBrowsee());
                });
            }
        }
    }

    /**
     * One handler for all buttons; contact, collect and meeting act only when IsEmpty.emp(Userid)
     * passes, and most actions also need ButtonUtil.isFastClick() to return true.
     */
    @OnClick({R.id.back, R.id.contact_pjt, R.id.edit_, R.id.delete_,R.id.collection,R.id.meeting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Checks run in order: own project, then an existing contact record, and only then the
            // docking dialog.
            case R.id.contact_pjt:
                if(IsEmpty.emp(Userid)) {
                    if(Userid.equals(inListUserid)){
                        ToastUtil.show(getApplicationContext(),"无法联系自己发布的项目");
                        return;
                    }
                    if (ispRecord){
                        ToastUtil.show(getApplicationContext(),"请勿重复联系项目方");
                        return;
                    }
                    if (ButtonUtil.isFastClick()) {
                        /**项目对接*/
                        Dialog();
                    }
                }
                break;
            case R.id.edit_:
                if (beamList!=null&&beamList.size()>0) {
                    if (ButtonUtil.isFastClick()) {
                        // Opens the editor with mode "c" = "1", the list position and the first
                        // loaded record.
                        startActivity(new Intent(getApplicationContext(), ReleaseP_new.class).putExtra("c", "1").putExtra("pos",pos).putExtra("data", beamList.get(0)));
                    }
                }
                break;
            case R.id.delete_:
                if (ButtonUtil.isFastClick()) {
                    del();
                }
                break;
            case R.id.collection:
                if(IsEmpty.emp(Userid)) {
                    if(Userid.equals(inListUserid)){
                        ToastUtil.show(getApplicationContext(),"无法收藏自己发布的项目");
                        return;
                    }
                if (ButtonUtil.isFastClick()) {
                    Collection();
                }
                }
                break;
            case R.id.meeting:
                /**项目对接*/
                if(IsEmpty.emp(Userid)) {
                    if(Userid.equals(inListUserid)){
                        ToastUtil.show(getApplicationContext(),"无法对接自己发布的项目");
                        return;
                    }
                    if (ButtonUtil.isFastClick()) {
                        doCall();
                    }
                }
                break;
        }
    }

    /**
     * Offers the contact options for a fixed "500" fee along with the user's identity and VIP
     * flag; the chosen option returns through onDialogClick because this activity is the dialog's
     * listener.
     */
    private void Dialog() {
        Projece_dialog_2 p2 = new Projece_dialog_2(this, "500",ide,USER_VIP);
        p2.show(getSupportFragmentManager(), "android");
    }

    /**
     * Confirms before dialing the fixed contact number shown in the message.
     */
    private void doCall() {
        new AlertDialog.Builder(PjtDetail.this).setIcon(R.mipmap.logoo).setTitle("").setMessage("联系电话："+"12300000000").setPositiveButton("拨打", (dialog, which) -> {
            BaseDoCall baseDoCall = new BaseDoCall();
            baseDoCall.docall(getApplicationContext(), "12300000000");
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * Removing a collection needs confirmation and sends flag "0"; adding sends flag "1" straight
     * away.
     */
    private void Collection(){
        if("1".equals(shouC)){
            new AlertDialog.Builder(PjtDetail.this).setIcon(R.mipmap.logoo).setTitle("").setMessage("取消收藏").setPositiveButton("确定", (dialog, which) -> {
                addc("0");
            }).setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            }).create().show();
        }else {
            addc("1");
        }
    }

    /**
     * Sends the collection flag in two argument positions; only a success reply changes shouC and
     * the icon, and network failures are silent.
     */
    private void addc(String flag) {
        baseGetData.InsertC(PK_GUID,Userid,flag,"","",flag,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_RECORDS").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                if ("false".equals(JsonUtil.hasError(str, raw))) {
                    runOnUiThread(() -> {
                        if("1".equals(flag)){
                            shouC = "1";
                            Collect.setImageResource(R.mipmap.evaluate_star);
                        }else {
                            shouC = "0";
                            Collect.setImageResource(R.mipmap.collection_1);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Uses the platform AlertDialog; deletion runs only after the positive button.
     */
    private void del() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("确定删除该内容?");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", (dialog, which) -> {
            confirm();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();

    }

    /**
     * On success, posts a MessageWrap whose delete field is the position as text (pos 3 gives "3")
     * so the list can drop that row, then closes; a network failure shows a toast on the main
     * thread.
     */
    private void confirm() {
        baseGetData.Del(PK_GUID, "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_KopuPreate").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                // A local holder, separate from the shared field.
                TryResultObject raw = new TryResultObject();
                if ("false".equals(JsonUtil.hasError(responseData, raw))) {
                    MessageWrap m = new MessageWrap();
                    m.setDelete(pos+"");
                    EventBus.getDefault().post(m);
                    Log.i("check", "PjtDetail  setValue"+pos);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "删除失败"));
            }
        });
    }

    /**Projece_dialog_2 选项回调*/
    @Override
    public void onDialogClick(String str) {
        // Maps dialog choices: "p2_0" to the exchange route "3", "p2_1" to a payment confirmation
        // that leads to route "1", "become" to the upgrade screen, "p2_2" to the resume route "2";
        // other strings do nothing.
        switch (str) {
            case "p2_0":
                Docking1("3");
                break;
            case "p2_1":
                CustomDialog dialog2 = new CustomDialog(PjtDetail.this);
                dialog2.setTitle("提示");
                dialog2.setMessage(Html.fromHtml("此项目需支付项目信息费："+"<font color='#63B8FF'>"+"500"+"元</font>",Html.FROM_HTML_MODE_LEGACY));
                dialog2.setBtnS("支付");
                dialog2.setBtnC("暂不考虑");
                dialog2.setOnSureListener(v -> {
                    Docking1("1");
                    dialog2.dismiss();
                });
                dialog2.setOnCanlceListener(v -> {
                    dialog2.dismiss();
                });
                dialog2.setCancelable(false);
                dialog2.show();
                break;
            case "become":
                startActivity(new Intent(getApplicationContext(),UpLevel.class));
                break;
            case "p2_2":
                Docking1("2");
                break;
        }
    }
    /**
     * 1,false是需要支付的
     * 2,true投递简历
     * 3,验证码投递
     */
    private void Docking1(String tps){
        // "3" opens ExchangeProject with the project id and title; that route is recorded later
        // when the InsertKPCY_ModeExchange broadcast arrives.
        if ("3".equals(tps)){
            money = "";
            startActivity(new Intent(getApplicationContext(),ExchangeProject.class).putExtra("ProjectID",PK_GUID).putExtra("Title",title.getText().toString()));
        }else  if("2".equals(tps)){
            //投递简历
            SendRequest1(tps);
            money = "";
        }else {
            overallStr = "1";
            //支付
            int m = 500;
            // Price is 500 by default and 350 when USER_VIP is "1".
            if ("1".equals(USER_VIP)) {
                m = 350;
            }
            money = String.valueOf(m);
            // Math.random() lies in [0,1), so d lies in [100000, 999999], always six digits; the
            // order number is "code001_" plus the formatted current time plus d.
            int d = (int)((Math.random()*9+1)*100000);
            String orderNo = "code001_" + getStrTime.C2time(String.valueOf(System.currentTimeMillis()))+d;
            kopyPay pay = new kopyPay();
            // Starts payment for m as an int amount; recording waits for the "SendAction"
            // broadcast handled above.
            pay.Pay(this,orderNo,m,"","");

        }
    }
    /**
     * Records the contact with the current money, the user's details and the publisher fields from
     * getData; a success marks ispRecord, and for tips "2" it also shows the resume-sent dialog on
     * the main thread.
     */
    private void SendRequest1(String tips) {
        baseGetData.GetProJectInfo(PK_GUID,money,Userid,tips,Name,ide,USER_VIP,Phone,"1",inListUserid,inListUseride,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_Projectinfo").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                if ("false".equals(JsonUtil.hasError(responseData, raw))) {
                    if("1".equals(tips)){
                        //没用到的
                    }
                    if ("2".equals(tips)){
                        //投递简历成功弹窗
                        runOnUiThread(()->{
                            applyProject_dialog ap2 = new applyProject_dialog();
                            ap2.show(getSupportFragmentManager(), "android");
                        });
                    }
                    ispRecord = true;
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Listens for local "SendAction" broadcasts, which drive mAdDownLoadReceiver.
     */
    private void receiveAdDownload() {
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in onCreate so the receiver is not left attached after the
        // activity is gone.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        /**取消注册*/
        EventBus.getDefault().unregister(this);
    }

    /**注解接收EventBus消息*/
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Any message with a non-null refresh field closes this screen, whatever its value.
        if (messageWrap.getRefresh() != null) {
            finish();
        }
    }

}
