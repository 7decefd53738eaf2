/*
 * Shows the detail screen for one order, taken from the serialized "Seek" extra, in one of two
 * modes chosen by the "Flag" extra: "1" for an organization service and "2" for a merchant
 * product. On create, the publisher section is filled straight from the intent data. The order
 * detail is then fetched on a worker thread; its UI-thread callback fills the banner, price, area
 * and key fields, and in mode 1 it also loads the publisher's case list into ReceiptAdapter. The
 * click handler reads those detail fields, so call and share actions only have data once the
 * detail has arrived. The promotion button runs a two-step GeneralizeIsUser query whose answers
 * decide which promotion screen opens next.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Record_Service_Major;
import app.garberen.qd.com.newindustry.SeekService_Details;
import app.garberen.qd.com.newindustry.Spread_SaveBitmapToPhoto;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.WaitForApply;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Implements OnBannerListener so that banner taps are routed to OnBannerClick.
 */
public class BaseDetails extends BaseActivity implements OnBannerListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.onclick1)
    LinearLayout onclick1;
    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.ServicerArea)
    TextView ServicerArea;
    @BindView(R.id.ServicerDetails)
    TextView ServicerDetails;
    @BindView(R.id.button_call)
    ImageView buttonCall;
    @BindView(R.id.button_apple)
    ImageView buttonApple;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.aboutCase)
    LinearLayout aboutCase;
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.thistitle)
    TextView thistitle;
    /**
     * Holds this activity; the share callback casts it back to Activity to start a second
     * ShareAction.
     */
    private Context mContext;
    /**
     * The order and its publisher as passed in the "Seek" extra; each section reads element 0 of
     * its order and organization lists.
     */
    private SeekServiceBean.Data data;
    /**
     * Assigned on the UI thread once the detail request returns. It stays null before then, and
     * the call button checks it for that reason.
     */
    private orderDetailBean orderDetailBean;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * A result holder passed to every JsonUtil parse helper in this class.
     */
    private TryResultObject raw = new TryResultObject();
    private String Title;
    private String PHONE;
    /**
     * File names of the publicity images, split on '&' in initview.
     */
    private List<String> mlist;
    private ReceiptAdapter mAdapter;
    /**
     * Case list rows shown by ReceiptAdapter and indexed by the item click listener. parsedData
     * appends to it rather than replacing it.
     */
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "Flag" extra, so this initial value is not what the rest of
     * the class sees.
     */
    private String FLAG = "0"; //1 服务机构  2 商家
    /**
     * Publisher user id taken from the order detail. It is compared with the logged-in id to block
     * consulting one's own service.
     */
    private String ListUerid;//对方ID
    private BaseIsOrderBrowse baseIsOrderBrowse = new BaseIsOrderBrowse();
    /**
     * Type code sent with the first GeneralizeIsUser query: "1" in mode 1 and "3" in mode 2.
     */
    private String genUserType;//发布者的类型
    /**
     * Extra value sent to OrderBrowseAdd: "3" in mode 1 and "116" in mode 2.
     */
    private String otherO;
    private String Img;
    /**
     * Result of the first generalize query ("3" or "4"). genUserType2 reads it when the second
     * query answers "1".
     */
    private String Isseller;
    private String Stype;
    /**
     * Set to 1 when the publisher has not enabled promotion or sale. The promotion button then
     * only shows a toast.
     */
    private int notClick;//按钮不可点击
    /**
     * Mini-program page path built for sharing.
     */
    private String mpath;
    /**
     * Publisher user id from the organization info, sent as the promoted party in generalize
     * queries.
     */
    private String PushId;
    /**
     * Order id from the first order list entry; used for the detail request and the share path.
     */
    private String ID;
    /**
     * Copied from ListUerid after the detail loads, so order browse records sent earlier carry
     * null.
     */
    private String ServiceId;
    private String orderId;
    /**
     * Snapshot of the stored user info; the browse recorders read it. It is taken after initview
     * returns.
     */
    private Map<String,String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_details);
        ButterKnife.bind(this);
        // The extra must be present, because equals is called on it directly below.
        FLAG = getIntent().getStringExtra("Flag");
        // Runs before mAdapter exists. That works because getData, which needs the adapter, is
        // only reached from the detail callback, and that callback is posted to the UI thread
        // after onCreate finishes.
        initview();
        // Product mode: it swaps the call icon and title and uses the merchant type codes.
        if (FLAG.equals("2")){
            buttonCall.setImageResource(R.mipmap.product_bitmap);
            genUserType = "3";
            otherO="116";
            thistitle.setText("产品详情");
        }else if("1".equals(FLAG)){
            genUserType = "1";
            otherO="3";
            aboutCase.setVisibility(View.VISIBLE);
            mAdapter = new ReceiptAdapter();
            forDetails();
        }

        // Picks the promotion button's icon from the publisher flags: isPromotion in mode 1 and
        // isMarket in mode 2. "0" disables the action and "1" enables it. Any other value keeps
        // the layout icon and leaves notClick at 0.
        if ("1".equals(FLAG)){//机构
            SeekServiceBean.organizationInfo info = data.getOrganizationInfo().get(0);
            String isPromotion = info.getIsPromotion();
            if ("0".equals(isPromotion)){
                buttonApple.setImageResource(R.mipmap.extension_not_icon);
                notClick  = 1;
            }else if ("1".equals(isPromotion)){
                buttonApple.setImageResource(R.mipmap.extension_icon);
                notClick  = 0;
            }
        }else if ("2".equals(FLAG)){//商家
            SeekServiceBean.organizationInfo info = data.getOrganizationInfo().get(0);
            String isPromotion = info.getIsMarket();
            if ("0".equals(isPromotion)){
                buttonApple.setImageResource(R.mipmap.sale_not_icon);
                notClick  = 1;
            }else if ("1".equals(isPromotion)){
                buttonApple.setImageResource(R.mipmap.sale_icon);
                notClick  = 0;
            }
        }

        // Must run before any addBrowseOrder call, since both overloads read map.
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        orderId = data.getOrderListInfo().get(0).getId();
        state();
    }

    /**
     * Posts the current user id to the IsOrganization endpoint and stores the response's data
     * field in Stype on the OkHttp thread. Failures are ignored.
     */
    private void state() {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        String userId = userinfo.get("userId");
        baseGetData.Urlencoded(userId,"http://webapi.backend.example/api/User/IsOrganization").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Stype = JsonUtil.tryParseJsonToObjectWithdata(string, raw);
            }
        });
    }
    /**
     * Opens Record_Service_Major for the tapped case. Position indexes mObjList directly, matching
     * the adapter's getItem.
     */
    private void forDetails() {
        listview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Intent intent = new Intent(getApplicationContext(), Record_Service_Major.class);
            intent.putExtra("ListDetail",mObjList.get(position));
            intent.putExtra("Flag",FLAG);
            startActivity(intent);
        });
    }
    /**
     * Requests the case list of publisher ListUerid with fixed arguments. A successful body goes
     * to parsedData; an unsuccessful response is closed; transport failures are ignored.
     */
    private void getData() {
        baseGetData.JsongetData(ListUerid,1,10,1,"0","YOUR_CASE_KEY","http://webapi.backend.example/api/Orders/UserCaseList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String string = response.body().string();
                    if (string != null){
                        parsedData(string);
                    }
                }else {
                    response.close();
                }
            }
        });
    }
    /**
     * Continues only when the message field equals the success text. It appends the rows off the
     * UI thread and then attaches the adapter on the UI thread only if rows exist, so an empty
     * result leaves the list without an adapter.
     */
    private void parsedData(String data) {
        String json = JsonUtil.tryParseJsonToObjectWithMessage(data, raw);
        if ("成功".equals(json)){
            MessageBean bean = gson.fromJson(data, MessageBean.class);
            mObjList.addAll(bean.getData());
            runOnUiThread(() -> {
                if (mObjList.size() > 0){
                    listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }else {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

    }
    /**
     * Records a service-level browse for the organization's user, identifying this device as
     * "Android." plus the device id.
     */
    private void ServiceBrowse(SeekServiceBean.Data data) {
        SeekServiceBean.organizationInfo info = data.getOrganizationInfo().get(0);
        String userid = info.getUserid();
        String ID = "Android."+ GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(ID,userid);
    }
    /**
     * Chooses the visitor identity. An empty stored user id, or a viewer who is the service owner,
     * is sent as anonymous (UserId "0", type "1"). Any other viewer sends their id, phone and
     * account with type "2". For example, currentUid "57" with ServiceID "57" is sent as
     * anonymous. A null currentUid fails both equality tests and so reaches the logged-in branch.
     * The response body is read and discarded.
     */
    private void addBrowseOrder(String ID,String ServiceID) {
        String currentUid = map.get("userId");
        String phone;
        String account;
        String UserId;
        String UserType;
        if ("".equals(currentUid)){//未登录状态
            phone = "";
            account = "";
            UserId = "0";
            UserType = "1";
        }else {//登录状态
            if (currentUid != null && currentUid.equals(ServiceID)){
                UserId = "0";
                UserType = "1";
                phone = "";
                account = "";
            }else {
                UserId = map.get("userId");
                phone = map.get("phone");
                account = map.get("account");
                UserType = "2";
            }
        }
        baseIsOrderBrowse.addBrowseOrder("",ID,"",phone,account,UserId,UserType, ServiceID,"2","YOUR_CASE_KEY","https://webapi.backend.example/api/Orders/SeverBrowseAdd").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
            }
        });
    }

    /**
     * Records an order-level browse for this device, using the same device id format as
     * ServiceBrowse.
     */
    private void IsOrderBrowse() {
        String ID = "Android."+GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(ID);
    }
    /**
     * Applies the same identity rules as the two-argument overload, but the owner is taken from
     * the organization info. It sends orderId, otherO and ServiceId to OrderBrowseAdd.
     */
    private void addBrowseOrder(String ID) {
        String phone;
        String account;
        String UserId;
        String UserType;
        String currentUid = map.get("userId");
        if ("".equals(currentUid)){//未登录状态
            phone = "";
            account = "";
            UserId  ="0";
            UserType = "1";
        }else {//登录状态
            if (currentUid != null && currentUid.equals(data.getOrganizationInfo().get(0).getUserid())){
                UserId  ="0";
                UserType = "1";
                phone = "";
                account = "";
            }else {
                UserId = map.get("userId");
                phone = map.get("phone");
                account = map.get("account");
                UserType = "2";
            }

        }
        baseIsOrderBrowse.addBrowseOrder(orderId,ID,otherO,phone,account,UserId,UserType,ServiceId,"2","YOUR_CASE_KEY","https://webapi.backend.example/api/Orders/OrderBrowseAdd").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
            }
        });
    }

    /**
     * Fills the screen in two stages. Intent data is shown at once; the order detail is fetched on
     * a new thread and applied on the UI thread.
     */
    private void initview() {
        mContext = this;
        data =(SeekServiceBean.Data) getIntent().getSerializableExtra("Seek");
        if (data != null){
            // A null hit count shows "浏览 0"; otherwise the server count is appended.
            SeekServiceBean.orderListInfo orderListInfo = data.getOrderListInfo().get(0);
            if (orderListInfo.getHitsCount() == null) {
                ListCount.setText("浏览 0");
            }else {
                ListCount.setText("浏览 "+data.getOrderListInfo().get(0).getHitsCount());
            }

            SeekServiceBean.organizationInfo info = data.getOrganizationInfo().get(0);
            PushId = info.getUserid();
            ID = data.getOrderListInfo().get(0).getId();
            // getDetails blocks until the response arrives, so it runs on its own thread. Its
            // result is handed back with runOnUiThread so that views are only touched on the main
            // thread.
            new Thread(() -> {
            String details = getDetails(Integer.parseInt(ID));
            runOnUiThread(() -> {
            orderDetailBean = gson.fromJson(details, orderDetailBean.class);
            // Gson returns null for a null or empty body, so a failed request ends here with a
            // toast and leaves the detail fields unset.
            if (orderDetailBean == null) {//详情请求失败
                ToastUtil.show(getApplicationContext(),"请求服务器失败，请稍后重试");
                return;
            }
            List<orderDetailBean.relatedList> relatedLists = orderDetailBean.getRelatedList();
            // Each related entry overwrites Tips in turn, so the last entry's name is the one
            // shown. For example, names A then B leave B.
            if (relatedLists != null && relatedLists.size()>0){
                for (int j=0;j<relatedLists.size();j++){
                    Tips.setText(relatedLists.get(j).getName());
                }
            }
            //订单标题
            Title = orderDetailBean.getData().getTitle();
            // PHONE, ListUerid and ServiceId are read later by the call button, getData and the
            // order browse recorder.
            PHONE = orderDetailBean.getData().getPhone();
            ListUerid = orderDetailBean.getData().getUserid();
            ServiceId = ListUerid;
            // The case list is requested only in mode 1, and only here, because it needs ListUerid
            // from the detail.
            if ("1".equals(FLAG)){
                getData();
            }
            title.setText(Title);
            //订单金额
            if (orderDetailBean.getData().getBudget().equals("0.00")) {
                Money.setText("面议");
            }else {
                Money.setText("¥"+orderDetailBean.getData().getBudget());
            }
            //重点详情
            if (orderDetailBean.getData().getDetail().length()>2){
                CaseDetails.setText(orderDetailBean.getData().getDetail());
            }else {
                CaseDetails.setVisibility(View.GONE);
            }
            //服务区域
            if (orderDetailBean.getData().getShen() != null){
                if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
                    areaText.setText("暂未选择区域");
                }else {
                    areaText.setText(orderDetailBean.getData().getShen()+"·"+orderDetailBean.getData().getShi());
                }
            }



            //图片
            if (orderDetailBean.getData().getOther1() !=null && orderDetailBean.getData().getOther1().length()>0){
                BannerList(orderDetailBean);
            }else {
                Integer[] img = {R.mipmap.record_serivce_display};
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(Arrays.asList(img));
                banner.setOnBannerListener(this);
                banner.start();
            }
            });
            }).start();
        }

        //机构图片
        String s = "http://webapi.backend.example/Uploads/ZhangShang/"+data.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0];
        ImageLoader.getInstance().displayImage(s,ServicerLogo);
        // OtherA is shown as the name when it is neither empty nor "0"; otherwise the organization
        // name is used.
        if (!data.getOrganizationInfo().get(0).getOtherA().equals("")){
            if (data.getOrganizationInfo().get(0).getOtherA().equals("0")){
                ServicerTitle.setText(data.getOrganizationInfo().get(0).getOrganizationName());
            }else {
                ServicerTitle.setText(data.getOrganizationInfo().get(0).getOtherA());
            }
        }else{
            ServicerTitle.setText(data.getOrganizationInfo().get(0).getOrganizationName());
        }
        ServicerArea.setText(data.getOrganizationInfo().get(0).getProName()+"·"+data.getOrganizationInfo().get(0).getCityName());
        ServicerDetails.setText(data.getOrganizationInfo().get(0).getInfo());
        // User type "2" is labelled as a service organization; any other value gets the ordinary
        // merchant label.
        if ("2".equals(data.getOrganizationInfo().get(0).getUserType())){
            userType.setText("服务机构");
        }else {
            userType.setText("普通商家");
        }
        String publicityImg = data.getOrderListInfo().get(0).getPublicityImg();
        // Each '&'-separated name becomes a full-width ImageView appended to ll_group, so
        // "a.jpg&b.jpg" adds two views. Splitting a non-empty string yields at least one element,
        // so the inner size check always passes here.
        if (publicityImg.length() >0){
            List<String> img_url = new ArrayList<>(Arrays.asList(publicityImg.split("&")));
            mlist= img_url;
            if (mlist.size() > 0){
                LinearLayout ll_group = (LinearLayout)this.findViewById(R.id.ll_group);
                // RGB_565 uses two bytes per pixel instead of four. The same placeholder shows
                // while loading and on failure, and results are cached in memory and on disc.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .imageScaleType(ImageScaleType.NONE)
                        .showImageOnLoading(R.mipmap.no_message)
                        .showImageOnFail(R.mipmap.no_message)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
                for (int i=0;i<mlist.size();i++){
                    ImageView imgview= new ImageView(this);
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //加载待显示的图片
                    imgview.setLayoutParams(mParams);
                    ImageLoader.getInstance().displayImage("http://webapi.backend.example/Upload/Order/" + mlist.get(i), imgview,options);
                    // adjustViewBounds lets the wrap-content height follow the image's aspect
                    // ratio at full width.
                    imgview.setAdjustViewBounds(true);
                    ll_group.addView(imgview);
                }
            }
        }
    }
    /**
     * Synchronous call that returns the detail JSON as a string. It must not run on the main
     * thread.
     */
    private String getDetails(int id) {

        return baseGetData.ServicerJsongetData(String.valueOf(id), "YOUR_ORDERS_KEY", "http://webapi.backend.example/api/Orders/orderDetail");

    }
    /**
     * Builds one full URL per '&'-separated name for the banner. Img keeps the prefix plus the
     * whole raw list, and sharing later cuts it at the first '&'. For example, other1
     * "x.jpg&y.jpg" gives two banner URLs and a share image ending in "x.jpg".
     */
    private void BannerList(orderDetailBean orderDetailBean) {
        List<String> img_url = new ArrayList<>(Arrays.asList(orderDetailBean.getData().getOther1().split("&")));
        List<String> list = new ArrayList<>();
        Img = "http://webapi.backend.example/Upload/Order/"+orderDetailBean.getData().getOther1();
        for (int i=0;i<img_url.size();i++){
            list.add("http://webapi.backend.example/Upload/Order/"+img_url.get(i));
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setOnBannerListener(this);
        banner.start();
    }
    /**
     * Banner taps deliberately do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }
    /**
     * Re-reads the stored user id and current identity on every tap, so a login made on another
     * screen is picked up.
     */
    @OnClick({R.id.back, R.id.button_apple,R.id.button_call,R.id.onclick1,R.id.share})
    public void onViewClicked(View view){
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        String Userid = userinfo.get("userId");//ID
        Map<String, String> currentidentity = SaveGetUserInfo.getCurrentidentity(getApplicationContext());
        String identity = currentidentity.get("Currentidentity");
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button_apple:
                // Proceeds only when ButtonUtil.isFastClick returns true. A null, empty or "0"
                // user id counts as logged out and redirects to login.
                if (ButtonUtil.isFastClick()){
                    if (notClick != 1){
                        if (Userid != null && !"".equals(Userid) && !"0".equals(Userid)){
                            genUserType(Userid);
                        }else {
                            ToastUtil.show(getApplicationContext(),"必须登录才能操作");
                            startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        }
                    }else {
                        ToastUtil.show(getApplicationContext(),"商家未开通此服务");
                    }


                }
                break;
            case R.id.button_call:
                if (Userid == null || "".equals(Userid) || "0".equals(Userid)){
                    ToastUtil.show(getApplicationContext(),"请先登录");
                    startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                }else {
                    // The publisher cannot consult themselves. The phone must be non-empty and the
                    // detail must carry at least one related entry, whose order id is checked.
                    if (!Userid.equals(ListUerid)){
                        if (!"".equals(PHONE) && orderDetailBean != null && orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0){
                            // repeataccept blocks on the network, so it runs on a new thread.
                            // Every UI work after it is posted back with runOnUiThread.
                            new Thread(() -> {
                            String res = repeataccept(Userid, orderDetailBean.getRelatedList().get(0).getOrderId());
                            // "0" means a new consultation, so the daily call count is checked
                            // first. "1" opens the dial dialog directly. null means the check
                            // failed. Other values do nothing.
                            if ("0".equals(res)){
                                new IsCallCount(Userid,ListUerid).ListenCallCount().enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(),"请求服务器失败，请稍后重试"));
                                    }
                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String string = response.body().string();
                                        getDataBean dataBean = gson.fromJson(string, getDataBean.class);
                                        // A count answer of "0" opens the dialog and records the
                                        // consultation as order type "3" with the current
                                        // identity. Any other answer shows the ten-per-day limit
                                        // toast.
                                        if ("0".equals(dataBean.getData())){
                                            runOnUiThread(() -> Docall());
                                            try {
                                                Call call1 = baseGetData.NewAddUserOrders(ListUerid, Userid, orderDetailBean.getRelatedList().get(0).getOrderId(), orderDetailBean.getData().getTitle(), orderDetailBean.getRelatedList().get(0).getOrderTypeId(), identity, "3", "2", "YOUR_ORDERS_KEY", "http://webapi.backend.example/api/Orders/UserOrdersAddNew");
                                                if (call1 != null){
                                                    call1.enqueue(new Callback() {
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
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }else {
                                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(),"每天只能咨询10次"));
                                        }
                                    }
                                });
                            }else if ("1".equals(res)){
                                runOnUiThread(() -> Docall());
                            }else if (res == null){
                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(),"请求服务器失败，请稍后重试"));
                            }
                            }).start();
                        }else{
                            ToastUtil.show(getApplicationContext(),"暂无联系方式");
                        }
                    }else {
                        ToastUtil.show(getApplicationContext(),"无法咨询自己的服务");
                    }

                }
                break;
            // Opens the publisher's detail screen with the same order data and mode.
            case R.id.onclick1:
                Intent intent1 = new Intent(getApplicationContext(), SeekService_Details.class);
                intent1.putExtra("Seek", data);
                intent1.putExtra("Flag",FLAG);
                startActivity(intent1);
                break;
            case R.id.share:
                // The share path ends in "-0" in mode 1 and "-1" otherwise. For example, ID "123"
                // in mode 2 gives "pages/zfwxq/index?id=123-1".
                if ("1".equals(FLAG)){
                    mpath = "pages/zfwxq/index?id="+ID+"-0";
                }else {
                    mpath = "pages/zfwxq/index?id="+ID+"-1";
                }
                // The board offers three targets. WEIXIN gets a path-based share through shareWx;
                // the others get web media from shareOther. Title, path and Img are read when a
                // target is picked, and the image falls back to "" when no banner images set Img.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)//平台设置
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            String title = Title;
                            String path = mpath;
                            String image = Img;
                            String img = image != null ? image.split("&")[0] : "";

                            if (share_media == SHARE_MEDIA.WEIXIN){
                                    new ShareListener().shareWx(path, title, img,getApplicationContext());
                            }else {
                                UMWeb share = new ShareListener().shareOther(title, img, getApplicationContext());
                                new ShareAction((Activity) mContext).withMedia(share)
                                        .setPlatform(share_media)
                                        .setCallback(new ShareListener().umShareListener).share();
                            }

                        })
                        .open();
                break;
                default:
                    break;
        }
    }
    /**
     * First generalize query, using the mode's type code; the body is parsed on the UI thread. "3"
     * or "4" stores Isseller and runs a second query with type "2". "2" opens the poster screen.
     * "1" opens the waiting-for-review screen. Any other value does nothing.
     */
    private void genUserType(String userId) {
        baseGetData.genUserType("0",PushId,userId,genUserType,"YOUR_GENERALIZE_KEY","http://webapi.backend.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(),"请求服务器失败，请稍后重试"));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                runOnUiThread(() -> {
                    getDataBean dataBean = gson.fromJson(body, getDataBean.class);
                    String data1 = dataBean.getData();
                    if ("3".equals(data1) ||  "4".equals(data1)){
                        Isseller = data1;
                        genUserType2(userId);
                    }else if ("2".equals(data1)){
                        Intent intent = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                        intent.putExtra("data",data);
                        intent.putExtra("ShareFlag","BaseDetail");
                        intent.putExtra("choose",FLAG);
                        startActivity(intent);
                    }else if ("1".equals(data1)) {//审核中
                        Intent intent = new Intent(getApplicationContext(), WaitForApply.class);
                        intent.putExtra("data",data);
                        intent.putExtra("FLAG","1");
                        intent.putExtra("genUsertype",FLAG);
                        intent.putExtra("ShareFlag","BaseDetail");
                        startActivity(intent);
                    }
                });
            }
        });

    }
    /**
     * Second query, with the fixed type "2". "3" or "4" opens the spread screen with FLAG "1", and
     * "2" opens it with FLAG "2". "1" opens it with FLAG "2" only when the first query answered
     * "3" or "4"; otherwise it shows the under-review toast.
     */
    private void genUserType2(String userId) {
        baseGetData.genUserType("0",PushId,userId,"2","YOUR_GENERALIZE_KEY","http://webapi.backend.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(),"请求服务器失败，请稍后重试"));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                runOnUiThread(() -> {
                    getDataBean dataBean = gson.fromJson(body, getDataBean.class);
                    String data1 = dataBean.getData();
                    if ("3".equals(data1) ||  "4".equals(data1)){//商家还去申请商家，服务机构还申请服务机构（显示申请成功）
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("data",data);
                        intent.putExtra("FLAG","1");
                        intent.putExtra("genUsertype",FLAG);
                        intent.putExtra("ShareFlag","BaseDetail");
                        startActivity(intent);
                    }else if ("2".equals(data1)){//已是推广员
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("data",data);
                        intent.putExtra("FLAG","2");
                        intent.putExtra("genUsertype",FLAG);
                        intent.putExtra("ShareFlag","BaseDetail");
                        startActivity(intent);
                    }else if ("1".equals(data1)){//审核中
                        if ("3".equals(Isseller) || "4".equals(Isseller)){//商家还去申请商家，服务机构还申请服务机构（显示申请成功）
                            Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                            intent.putExtra("data",data);
                            intent.putExtra("FLAG","2");
                            intent.putExtra("genUsertype",FLAG);
                            intent.putExtra("ShareFlag","BaseDetail");
                            startActivity(intent);
                        }else {
                            ToastUtil.show(getApplicationContext(),"你的申请正在审核中");
                        }
                    }
                });
            }
        });

    }

    /**
     * Records a docking request after the same login and self checks. repeataccept runs on the
     * calling thread here. "0" adds the order as type "1", and a status of 200 shows a success
     * toast and closes the screen. Any other result reports an earlier submission.
     */
    private void Docking(String userId, String userType) {
        if (userId == null || "".equals(userId) || "0".equals(userId)){
            ToastUtil.show(getApplicationContext(),"请先登录");
            startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
        }else {//调取接口

            if (!userId.equals(ListUerid)){
                String res = repeataccept(userId, orderDetailBean.getRelatedList().get(0).getOrderId());
                if ("0".equals(res)){
                    try {
                        Call call1 = baseGetData.NewAddUserOrders(ListUerid, userId, orderDetailBean.getRelatedList().get(0).getOrderId(), orderDetailBean.getData().getTitle(), orderDetailBean.getRelatedList().get(0).getOrderTypeId(), userType, "1", "2", "YOUR_ORDERS_KEY", "http://webapi.backend.example/api/Orders/UserOrdersAddNew");
                        if (call1 != null){
                            call1.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    e.printStackTrace();
                                }
                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String string = response.body().string();
                                    Integer integer = JsonUtil.tryParseJsonToObjectWithStatus(string, raw);
                                    if (integer == 200 ) {
                                        runOnUiThread(() -> {
                                            ToastUtil.show(getApplicationContext(),"对接成功");
                                            finish();
                                        });
                                    }
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.show(getApplicationContext(),"您已提交过对接意向");
                }
            }else {
                ToastUtil.show(getApplicationContext(),"无法申请自己的服务");
            }

        }
    }
    /**
     * Shows PHONE in a confirm dialog. The positive button dials through BaseDoCall and the
     * negative button dismisses the dialog.
     */
    private void Docall() {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)//设置标题的图片
                .setTitle("")//设置对话框的标题
                .setMessage("联系电话："+PHONE)//设置对话框的内容
                // 设置对话框的按钮
                .setPositiveButton("拨打", (DialogInterface dialog1,int which) -> new BaseDoCall().docall(getApplicationContext(),PHONE) ).
                        setNegativeButton("取消", (DialogInterface dialog12, int which) -> dialog12.dismiss() )
                .create().show();
    }

    /**
     * Blocking query asking whether this user already has a service record for the order. It
     * returns the response's data field, or null when no body string came back.
     */
    private String repeataccept(String userId, String orderId) {
        String s = baseGetData.IsNewCall(userId, orderId, "3", "YOUR_ORDERS_S_KEY", "http://webapi.backend.example/api/Orders/IsOrderServering");
        if (s != null){
            return JsonUtil.tryParseJsonToObjectWithdata(s, raw);
        }
        return null;
    }
    /**
     * Adapts the banner's loader interface to Glide. It uses the application context, so loads are
     * tied to the application lifecycle rather than to this activity.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
    /**
     * Binds mObjList rows to the case list. Count, items and ids all come straight from that list,
     * with the position as the id.
     */
    private class ReceiptAdapter extends BaseAdapter {
        ViewHolder viewHolder;
        @Override
        public int getCount() {
            return mObjList.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row's holder from its tag; new rows are inflated and tagged once.
            if (convertView !=null){
                viewHolder =(ViewHolder)convertView.getTag();
            }else {
                viewHolder =new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.aboutcase_layout,null);
                viewHolder.Title =(TextView) convertView.findViewById(R.id.ListTitle);
                viewHolder.Tips =(TextView) convertView.findViewById(R.id.ListTip);
                viewHolder.Money =(TextView) convertView.findViewById(R.id.ListMoney);
                viewHolder.bitmap = (RoundImageView)convertView.findViewById(R.id.bitmap);
                convertView.setTag(viewHolder);
            }
            MessageBean.Data data = mObjList.get(position);
            // Shows the first '&'-separated image of the row, or the bundled placeholder when the
            // image field is empty.
            if (data.getImg().length()>0){
                String url = "http://webapi.backend.example/Upload/Order/"+data.getImg().split("&")[0];
                ImageLoader.getInstance().displayImage(url,viewHolder.bitmap);
            }else {
                viewHolder.bitmap.setImageResource(R.mipmap.record_serivce_display);
            }


            viewHolder.Title.setText(data.getName());
            viewHolder.Money.setText("¥"+data.getMoney());
            // Maps the row's numeric type to a fixed label. Codes not listed show the literal text
            // "default".
            switch (data.getType()){
                case 46:
                    viewHolder.Tips.setText("投融资");
                    break;
                case 47:
                    viewHolder.Tips.setText("政府对接");
                    break;
                case 48:
                    viewHolder.Tips.setText("技术嫁接");
                    break;
                case 49:
                    viewHolder.Tips.setText("找项目");
                    break;
                case 37:
                    viewHolder.Tips.setText("企业服务");
                    break;
                default:
                    viewHolder.Tips.setText("default");
                    break;
            }


            return convertView;
        }


        /**
         * Caches the row's four views so recycled rows skip findViewById.
         */
        private class ViewHolder{
            private TextView Title;
            private TextView Tips;
            private TextView Money;
            private RoundImageView bitmap;
        }
    }

}
