/*
 * Shows the detail screen for one published service or product and lets the viewer contact its
 * publisher or ask to promote it. onCreate reads the ids and Flag from the Intent, then fetches
 * the order detail and the publisher's info together on a worker thread. It renders both on the UI
 * thread, and when Flag is "1" it also loads the publisher's case list. The fields filled there,
 * orderDetailBean, ListUerid, notClick and genUserType, are read later by the click handlers.
 * Those handlers check login, the daily call count and promotion rights through further OkHttp
 * requests before dialing or opening another screen.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsCallCount;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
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
 * Activity that shows the detail and reacts to its buttons; it implements OnBannerListener only so
 * the banners can register this activity as their click listener.
 */
public class NewSer_product extends BaseActivity implements OnBannerListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.ServicerDetails)
    TextView ServicerDetails;
    @BindView(R.id.button_call)
    ImageView buttonCall;
    @BindView(R.id.button_apple)
    ImageView buttonApple;
    @BindView(R.id.ServicerArea)
    TextView ServicerArea;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.onclick1)
    LinearLayout onclick1;
    @BindView(R.id.aboutCase)
    LinearLayout aboutCase;
    /**
     * Request helper shared by every network call here, both the blocking ones that return a
     * String and the ones that return an OkHttp Call to enqueue.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Stays null until the worker thread started in onCreate has fetched the detail and getOrder
     * has parsed it on the UI thread; the call and promotion handlers bail out while it is null.
     */
    private orderDetailBean orderDetailBean;
    private Gson gson = new Gson();
    private String userid;
    /*发布者的用户id*/
    private String ListUerid;
    private ReceiptAdapter mAdapter;
    /*用于存储获取的list对象***/
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * One shared result holder passed to every JsonUtil parse in this class, including parses made
     * on OkHttp callback threads.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Chooses the screen variant: "1" means a service, which shows related cases and is checked
     * against isPromotion, and "2" means a product, which is checked against isMarket.
     */
    private String Flag;
    /**
     * Type sent to the first promotion check; set to "1" for Flag "1" and "3" for Flag "2", and
     * left null for any other Flag.
     */
    private String genUserType;
    /**
     * 1 blocks the promotion button with a toast; any other value, including the default 0 seen
     * before the publisher info arrives, lets the click go on.
     */
    private int notClick;
    /*判断是否是机构***/
    private String Stype;
    /**
     * Holds the answer of the first promotion check when it was "3" or "4", so genUserType2 can
     * consult it after the second check.
     */
    private String Isseller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ser_product);
        ButterKnife.bind(this);

        // The extras read here decide everything below: "id" picks the order, "userid" picks whose
        // service info is loaded and is forwarded to later screens, and "Flag" picks the variant.
        Intent intent = getIntent();
        /*订单id***/
        String mstr = intent.getStringExtra("id");
         userid = getIntent().getStringExtra("userid");
         Flag =getIntent().getStringExtra("Flag");


        // Both fetches return their response text directly, so they run here and not on the main
        // thread; the detail is fetched first, then the service info.
        new Thread(() -> {
        String queryInfo = getDetails(mstr);
        String serviceInfo = queryInfo(userid);
        // Views may only be touched on the main thread. getOrder must run before getData because
        // it sets ListUerid, which getData sends as the case list owner.
        runOnUiThread(() -> {

        /*获取字符串进行赋值操作***/
        getOrder(queryInfo);
        getServiceInfo(serviceInfo);

        // Only the two known Flag values change the layout; with any other value the case section
        // stays hidden and no adapter is created.
        if ("2".equals(Flag)) {
            genUserType = "3";
            thistitle.setText("产品详情");
            buttonCall.setImageResource(R.mipmap.product_bitmap);
        }else if ("1".equals(Flag)) {
            genUserType = "1";
            aboutCase.setVisibility(View.VISIBLE);
            // The adapter must exist before getData starts, because parsedData's callback calls
            // notifyDataSetChanged on it.
            mAdapter= new ReceiptAdapter();
            getData();
            forDetails();
            //判断是否是机构
            state();
        }
        });
        }).start();
    }
    /*
     * 判断是否是机构***/
    private void state() {
        // Looks up the logged-in user id from saved preferences and posts it to the organization
        // check; the parsed data is stored in Stype when the response arrives on an OkHttp thread.
        Map<String, String> userInfoMap = SaveGetUserInfo.getUserinfo(getApplicationContext());
        String UserId = userInfoMap.get("userId");
        baseGetData.Urlencoded(UserId, "http://webapi.example/api/User/IsOrganization").enqueue(new Callback() {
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


/*
 * 展示订单信息***/

    private void getOrder(String mStr) {

        // Parses the whole detail JSON into orderDetailBean; every field shown below comes from
        // this one object.
        orderDetailBean = gson.fromJson(mStr, orderDetailBean.class);

        ListUerid = orderDetailBean.getData().getUserid();

        if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
            // Each related entry overwrites the Tips text, so only the last entry's name stays
            // visible; with one entry that is simply its name.
            for (int i = 0; i < orderDetailBean.getRelatedList().size(); i++) {

              Tips.setText( orderDetailBean.getRelatedList().get(i).getName());
            }
        }
        /*设置标题**/
        String Title = orderDetailBean.getData().getTitle();
        title.setText(Title);
        /*设置Money**/

        if (orderDetailBean.getData().getBudget().equals("0.00")) {
            // A budget of exactly "0.00" shows 面议 instead of a price, so "0.00" shows 面议 while
            // "150.00" becomes "¥150.00".
            Money.setText("面议");
        } else {
            Money.setText("¥" + orderDetailBean.getData().getBudget());
        }

        /*设置详情*/
        if (orderDetailBean.getData().getDetail().length() > 2) {
            // Details of two characters or fewer are treated as empty and the view is hidden
            // instead of showing them.
            CaseDetails.setText(orderDetailBean.getData().getDetail());
        } else {
            CaseDetails.setVisibility(View.GONE);
        }
        /*设置区域**/

        if (orderDetailBean.getData().getShen() != null) {
            // When no province is set, the area text keeps its layout default; the placeholder
            // "暂未选择地址" is swapped for the region placeholder, and otherwise province and city are
            // joined with a middle dot.
            if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
                areaText.setText("暂未选择区域");
            } else {
                areaText.setText(orderDetailBean.getData().getShen() + "·" + orderDetailBean.getData().getShi());
            }
        }

        /*浏览次数**/
        ListCount.setText("浏览 " + orderDetailBean.getData().getHitsCount());
        /*设置轮播图*/
        if (orderDetailBean.getData().getOther1() != null && orderDetailBean.getData().getOther1().length() > 0) {
            // Other1 holds "&"-separated file names, so "a.jpg&b.jpg" yields a banner with two
            // server images.
            BannerList(orderDetailBean);
        }else {
            // Without banner images the banner still runs, showing one bundled drawable passed as
            // a resource id; GlideImageLoader can load either kind of path.
            Integer[] integers = {R.mipmap.record_serivce_display};
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(Arrays.asList(integers));
            banner.setOnBannerListener(this);
            banner.start();
        }

        // Publicity images are stacked under the banner in llGroup, one ImageView per
        // "&"-separated file name.
        if (orderDetailBean.getData().getPublicityImg().length()>0){

            // The size check below matters because splitting a string made only of separators,
            // such as "&&", yields an empty array and so no images.
            List<String> imageList = new ArrayList<>(Arrays.asList(orderDetailBean.getData().getPublicityImg().split("&")));
            /**展示图片**/
            if (imageList.size() > 0 ) {
                // One options object serves all images: shown unscaled, cached in memory and on
                // disk, decoded as RGB_565, with the same placeholder while loading and on
                // failure.
                DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                        .imageScaleType(ImageScaleType.NONE)
                        .showImageOnLoading(R.mipmap.no_message)
                        .showImageOnFail(R.mipmap.no_message)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageView imageView = new ImageView(this);
                    // Full width with wrapped height; together with setAdjustViewBounds the height
                    // follows the bitmap's aspect ratio.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ImageLoader.getInstance().displayImage("http://webapi.example/Upload/Order/" + imageList.get(i), imageView, displayImageOptions);
                    imageView.setAdjustViewBounds(true);
                    llGroup.addView(imageView);
                }
            }
        }


    }
    /*展示轮播图***/
    private void BannerList(orderDetailBean orderDetailBean) {
        // Turns the "&"-separated names into full URLs under the order upload folder before
        // handing them to the banner.
        List<String> stringList = new ArrayList<>(Arrays.asList(orderDetailBean.getData().getOther1().split("&")));
        List<String> stringList1 = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            stringList1.add("http://webapi.example/Upload/Order/" + stringList.get(i));
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(stringList1);
        banner.setOnBannerListener(this);
        banner.start();
    }

    /**
     * 获取商家信息
     */
    private void getServiceInfo(String mInfo) {
        // Fills the publisher card from the service info JSON; if its message is not "成功", the
        // whole card is hidden.
        UserInfoBean userInfoBean = gson.fromJson(mInfo, UserInfoBean.class);
        if ("成功".equals(userInfoBean.getMessage())) {
            if ("1".equals(Flag)) {
                // For a service the promotion button follows isPromotion: "0" shows the disabled
                // icon and sets notClick to 1, "1" shows the enabled icon and sets 0, and any
                // other value leaves both unchanged.
                String isPromotion = userInfoBean.getData().getIsPromotion();
                if ("0".equals(isPromotion)) {
                    buttonApple.setImageResource(R.mipmap.extension_not_icon);
                    //不允许
                    notClick = 1;
                } else if ("1".equals(isPromotion)) {
                    buttonApple.setImageResource(R.mipmap.extension_icon);
                    //允许
                    notClick = 0;
                }
            } else if ("2".equals(Flag)) {
                // For a product the same rule uses isMarket with the sale icons.
                String isMarket = userInfoBean.getData().getIsMarket();
                if ("0".equals(isMarket)) {
                    buttonApple.setImageResource(R.mipmap.sale_not_icon);
                    notClick = 1;
                } else if ("1".equals(isMarket)) {
                    buttonApple.setImageResource(R.mipmap.sale_icon);
                    notClick = 0;
                }
            }
            if (userInfoBean.getData().getBusinesslicense() != null && userInfoBean.getData().getBusinesslicense().length() > 1) {
                // Only the first "&"-separated file of the business license is used as the logo,
                // and only when the value is longer than one character.
                ImageLoader.getInstance().displayImage("http://webapi.example/Uploads/ZhangShang/" + userInfoBean.getData().getBusinesslicense().split("&")[0], ServicerLogo);
            }
            String OrganizationName = "";
            // An empty organization name falls back to OtherA; a null name is not empty here, so
            // it is shown as null text.
            if ("".equals(userInfoBean.getData().getOrganizationName())) {
                OrganizationName = userInfoBean.getData().getOtherA();
            } else {
                OrganizationName = userInfoBean.getData().getOrganizationName();
            }
            ServicerTitle.setText(OrganizationName);
            String address = "未填写地址";
            // Addresses of two characters or fewer are shown as the "未填写地址" placeholder.
            if (userInfoBean.getData().getAddress().length() > 2) {
                address = userInfoBean.getData().getAddress();
            }
            ServicerArea.setText(address);

            // The same JSON is parsed a second time into another bean just to read userType; "1"
            // shows 服务商家 and any other value shows 服务机构.
            FsnsAndFocusBean fsnsAndFocusBean = gson.fromJson(mInfo, FsnsAndFocusBean.class);
            String userType = "1".equals(fsnsAndFocusBean.getData().getUserType()) ? "服务商家" : "服务机构";
            this.userType.setText(userType);
            ServicerDetails.setText(userInfoBean.getData().getInfo());
        } else {
            onclick1.setVisibility(View.GONE);
        }
    }

    /***获取订单信息***/
    private String getDetails(String id) {
        // Blocking request for the order detail by id; onCreate calls it from its worker thread.
        return baseGetData.ServicerJsongetData(id, "<ORDERS_KEY>", "http://webapi.example/api/Orders/orderDetail");
    }

    /**获取商家信息**/
    private String queryInfo(String id) {
        // Blocking request for the publisher's service info by user id, also called from
        // onCreate's worker thread.
        return baseGetData.ServicerJsongetData(id, "<ORDERS_SERVICE_KEY>", "http://webapi.example/api/Orders/SeverDetail");
    }


    /*
     * 获取案例
     * */
    private void getData() {
        // Asks for the case list of ListUerid, which getOrder must already have set; the response
        // arrives on an OkHttp thread and goes to parsedData.
        baseGetData.JsongetData(ListUerid, 1, 10, 1, "0", "<CASE_KEY>", "http://webapi.example/api/Orders/UserCaseList")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {

                        // Failed HTTP responses and network failures are ignored, so the case
                        // section simply stays empty.
                        if (response.isSuccessful()) {
                            String string = response.body().string();
                            if (string != null) {
                                parsedData(string);
                            }
                        }
                    }
                });
    }


    /*
     * 解析
     * */
    private void parsedData(String data) {
        // Reads only the message first; the full MessageBean is parsed only when the message is
        // "成功".
        String message = JsonUtil.tryParseJsonToObjectWithMessage(data, raw);
        if ("成功".equals(message)) {
            MessageBean messageBean = gson.fromJson(data, MessageBean.class);
            // New cases are appended to mObjList on the callback thread, so a second load would
            // add to the list instead of replacing it.
            mObjList.addAll(messageBean.getData());
            // The adapter is attached only when there is at least one case; with none, the list
            // view keeps no adapter.
            runOnUiThread(() -> {
                if (mObjList.size() > 0) {
                    listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /*点击事件**/
    private void forDetails() {
        // The clicked position indexes mObjList directly, matching the adapter, which shows the
        // list in the same order.
        listview.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent= new Intent(getApplicationContext(),Record_Service_Major.class);
            // The case object is put into the Intent whole, so MessageBean.Data must be
            // Serializable or Parcelable for this call to compile.
            intent.putExtra("ListDetail",mObjList.get(position));
            intent.putExtra("Flag",Flag);
            startActivity(intent);
        });
    }
    @OnClick({R.id.back, R.id.button_call, R.id.button_apple, R.id.share,R.id.onclick1})
    public void onViewClicked(View view) {

        // A user counts as logged in when the saved userId is non-null, non-empty and not "0";
        // both handlers below use that test.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        /*用判断是否登陆**/
        String IsUserId = userinfo.get("userId");

        // The current identity is forwarded as the user type when a call is recorded.
        Map<String, String> currentidentity = SaveGetUserInfo.getCurrentidentity(getApplicationContext());
         /*当前身份**/
        String IsUserType = currentidentity.get("Currentidentity");
        switch (view.getId()) {
            case R.id.back:
                /*返回**/
                finish();
                break;
            case R.id.button_call:
                /*拨打电话***/
                // The order loads on a worker thread; until it is shown, call and promotion do nothing.
                if (orderDetailBean == null) break;
                /*先查询是否对接过，再决定是否记录对接*/
                if (IsUserId != null && !"".equals(IsUserId)&&!"0".equals(IsUserId)) {
                    /*判断是不是自己的服务*/
                    if (!IsUserId.equals(ListUerid)){
                        // Calling needs a non-empty phone and at least one related entry, because
                        // the order id and type sent below come from the first related entry.
                        if (!"".equals(orderDetailBean.getData().getPhone()) && orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
                            // repeataccept blocks on the network, so the whole check runs on a new
                            // thread and hops back to the UI thread for the dialog.
                            new Thread(() -> {
                            // The answer decides the path: "0" goes through the daily count check
                            // and records the contact, "1" dials at once, and anything else,
                            // including null, does nothing.
                            String s = repeataccept(IsUserId, orderDetailBean.getRelatedList().get(0).getOrderId());

                            if ("0".equals(s)) {
                                /**1.在对接之前查询是否拨打多少次****/
                                new IsCallCount(IsUserId,ListUerid).ListenCallCount().enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {

                                        String body = response.body().string();
                                        getDataBean getDataBean = gson.fromJson(body, getDataBean.class);

                                        // A count answer of "0" allows the call; any other answer
                                        // shows the daily limit toast.
                                        if ("0".equals(getDataBean.getData())) {

                                            /**拨打电话并记录对接***/
                                            runOnUiThread(() -> {
                                                // The dialog is posted to the UI thread, while the
                                                // record request below is built and enqueued on this
                                                // OkHttp callback thread without waiting for the
                                                // dialog.
                                                Docall(orderDetailBean.getData().getPhone());
                                            });
                                            try {
                                                // Records the contact with the publisher, viewer,
                                                // first related order, title, order type and current
                                                // identity; the response body is read and dropped.
                                                Call call1 = baseGetData.NewAddUserOrders(ListUerid, IsUserId, orderDetailBean.getRelatedList().get(0).getOrderId(),
                                                        orderDetailBean.getData().getTitle(), orderDetailBean.getRelatedList().get(0).getOrderTypeId()
                                                        , IsUserType, "3", "2", "<ORDERS_KEY>", "http://webapi.example/api/Orders/UserOrdersAddNew");
                                                if (call1 != null) {
                                                    call1.enqueue(new Callback() {
                                                        @Override
                                                        public void onFailure(Call call, IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                        @Override
                                                        public void onResponse(Call call, Response response) throws IOException {
                                                            response.body().string();
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {

                                            runOnUiThread(() -> {
                                                ToastUtil.show(getApplicationContext(), "每天只能咨询10次");
                                            });
                                        }
                                    }
                                });

                            } else if ("1".equals(s)) {
                                /*直接拨打电话*/
                                runOnUiThread(() -> Docall(orderDetailBean.getData().getPhone()));
                            }
                            }).start();
                        } else {
                            ToastUtil.show(getApplicationContext(), "暂无联系方式");
                        }
                    }else {
                        ToastUtil.show(getApplicationContext(), "无法咨询自己的服务");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "请先登录");
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                }
                break;
            case R.id.button_apple:
                /*申请推广产品---展示信息海报--分享**/
                if (orderDetailBean == null) break;
                // The promotion flow runs only when ButtonUtil.isFastClick() returns true, which
                // throttles repeated taps.
                if (ButtonUtil.isFastClick()) {
                    // notClick comes from getServiceInfo; 1 means the publisher has not enabled
                    // this service.
                    if (notClick != 1) {
                        if (IsUserId != null && !"".equals(IsUserId) && !"0".equals(IsUserId)) {
                            /*进行判断是否生成推广海报*/
                            genUserType(IsUserId);

                        } else {
                            ToastUtil.show(getApplicationContext(), "必须登录才能操作");
                            startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), "商家未开通此服务");
                    }
                }


                break;
            case R.id.onclick1:
                // Opens the publisher screen with the shown user id, forwarding Flag under the
                // "genUsertype" key.
                Intent intent1 =new Intent(getApplicationContext(),intoPushServicer.class);
                intent1.putExtra("Flag","NewSer");
                intent1.putExtra("userID",userid);
                intent1.putExtra("genUsertype",Flag);
                startActivity(intent1);
                break;
        }
    }
    /*
     *判断推广资格**/
    private void genUserType(String IsUserId) {

        // First promotion check, sent with this screen's genUserType; the body is read on the
        // OkHttp thread and parsed and acted on inside the UI thread.
        baseGetData.genUserType("0", userid, IsUserId, genUserType, "<GENERALIZE_KEY>", "http://webapi.example/api/Generalize/GeneralizeIsUser")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String string = response.body().string();

                        runOnUiThread(() -> {
                            String data = new Gson().fromJson(string, getDataBean.class).getData();
                            // "3" or "4" means a second check is needed; the value is kept in
                            // Isseller before genUserType2 runs.
                            if ("3".equals(data) || "4".equals(data)) {
                                Isseller =data;
                                /*申请推广**/
                                genUserType2(IsUserId);
                            } else if ("2".equals(data)) {
                                // "2" opens the poster screen directly for this publisher and
                                // variant.
                                Intent intents = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                                intents.putExtra("userID", userid);
                                intents.putExtra("ShareFlag", "NewSer");
                                intents.putExtra("choose", Flag);
                                startActivity(intents);
                            } else if ("1".equals(data)) {
                                // "1" opens the spread screen with FLAG "1"; any other answer does
                                // nothing.
                                Intent intents = new Intent(getApplicationContext(), Activity_spread.class);
                                intents.putExtra("FLAG", "1");
                                intents.putExtra("userID", userid);
                                intents.putExtra("ShareFlag", "NewSer");
                                intents.putExtra("genUsertype", Flag);

                                startActivity(intents);
                            }
                        });
                    }
                });
    }
    /*
     *以类型2再次判断推广资格**/
    private void genUserType2(String IsUserId) {

        // Second promotion check, always sent with type "2" whatever the variant.
        baseGetData.genUserType("0", userid, IsUserId, "2", "<GENERALIZE_KEY>", "http://webapi.example/api/Generalize/GeneralizeIsUser")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String string = response.body().string();
                        runOnUiThread(() -> {
                            String data = new Gson().fromJson(string, getDataBean.class).getData();
                            // "3" or "4" opens the spread screen with FLAG "1", while "2" opens it
                            // with FLAG "2".
                            if ("3".equals(data) || "4".equals(data)) {

                                Intent intents = new Intent(getApplicationContext(), Activity_spread.class);
                                intents.putExtra("FLAG", "1");
                                intents.putExtra("userID", userid);
                                intents.putExtra("ShareFlag", "NewSer");
                                intents.putExtra("genUsertype", Flag);

                                startActivity(intents);

                            } else if ("2".equals(data)) {

                                Intent intents = new Intent(getApplicationContext(), Activity_spread.class);
                                intents.putExtra("FLAG", "2");
                                intents.putExtra("userID", userid);
                                intents.putExtra("ShareFlag", "NewSer");
                                intents.putExtra("genUsertype", Flag);
                                startActivity(intents);
                            }else if ("1".equals(data)) {

                                // On "1" the earlier answer in Isseller decides between FLAG "2"
                                // and the under-review toast.
                                if ("3".equals(Isseller)||"4".equals(Isseller)){
                                    Intent intents = new Intent(getApplicationContext(), Activity_spread.class);
                                    intents.putExtra("FLAG", "2");
                                    intents.putExtra("userID", userid);
                                    intents.putExtra("ShareFlag", "NewSer");
                                    intents.putExtra("genUsertype", Flag);
                                    startActivity(intents);
                                }else {
                                    ToastUtil.show(getApplicationContext(), "你的申请正在审核中");
                                }
                            }
                        });
                    }
                });
    }


    /**
     * 对接
     * 1.必须登录
     * 2.不能对接自己的服务
     * 3.记录对接记录
     **/
    private void Docking(String IsUserId, String IsUserType) {
        /*判断是否登录**/
        if (IsUserId != null && !"".equals(IsUserId)&&!"0".equals(IsUserId)) {
            /*不能对接自己的商家*/
            if (!IsUserId.equals(ListUerid)) {
                String s = repeataccept(IsUserId, orderDetailBean.getRelatedList().get(0).getOrderId());

                if ("0".equals(s)) {
                    try {
                        Call call = baseGetData.NewAddUserOrders(ListUerid, IsUserId, orderDetailBean.getRelatedList().get(0).getOrderId(),
                                orderDetailBean.getData().getTitle(), orderDetailBean.getRelatedList().get(0).getOrderTypeId()
                                , IsUserType, "1", "2", "<ORDERS_KEY>", "http://webapi.example/api/Orders/UserOrdersAddNew");
                        if (call != null) {
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String string = response.body().string();
                                    int intValue = JsonUtil.tryParseJsonToObjectWithStatus(string, raw).intValue();
                                    if (intValue == 200) {
                                        runOnUiThread(() -> {
                                            ToastUtil.show(getApplicationContext(), "对接成功");
                                            finish();
                                        });
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "您已提交过对接意向");
                }
            } else {
                ToastUtil.show(getApplicationContext(), "无法申请自己的服务");
            }
        } else {
            /*没有登陆进行提示登陆*/
            ToastUtil.show(getApplicationContext(), "请先登录");
            startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
        }
    }

    private void Docall(String phone) {
        // Shows the number and dials only after the user confirms; cancel just closes the dialog.
        AlertDialog ad = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)
                .setTitle("")
                .setMessage("联系电话：" + phone)
                .setPositiveButton("拨打", (dialog, which) -> {
                    // Dialing itself is delegated to BaseDoCall with the application context.
                    BaseDoCall baseDoCall = new BaseDoCall();
                    baseDoCall.docall(getApplicationContext(), phone);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create();
        ad.show();
    }
        /*判断是否提交过***/
    private String repeataccept(String userid, String id) {
        // Blocking check of whether this user already contacted the given order; callers run it
        // off the main thread.
        String mStr = baseGetData.IsNewCall(userid, id, "3", "<ORDERS_SERVICE_KEY>", "http://webapi.example/api/Orders/IsOrderServering");
        if (mStr != null) {
            return JsonUtil.tryParseJsonToObjectWithdata(mStr, raw);
        }
        // A null response gives null, which matches neither "0" nor "1" in the call handler, so
        // nothing happens.
        return null;
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Adapts the banner's loader to Glide so one loader takes both resource ids and URL strings.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(final Context context, Object path, final ImageView imageView) {
            // Loading through the application context ties the request to the app instead of this
            // activity.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }


    /**
     * Adapter over mObjList for the case list; it reads the list directly, so notifyDataSetChanged
     * is needed after each change.
     */
    private class ReceiptAdapter extends BaseAdapter {

        /**
         * The holder sits in one adapter field that each getView call overwrites; the holder
         * belonging to a row travels with its view as the tag.
         */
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
            // Recycled rows bring their holder in the tag; new rows are inflated once and tagged,
            // so findViewById runs only for new rows.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.aboutcase_layout, null);
                viewHolder.Title = (TextView) convertView.findViewById(R.id.ListTitle);
                viewHolder.Tips = (TextView) convertView.findViewById(R.id.ListTip);
                viewHolder.Money = (TextView) convertView.findViewById(R.id.ListMoney);
                viewHolder.bitmap = (RoundImageView) convertView.findViewById(R.id.bitmap);
                convertView.setTag(viewHolder);
            }
            /*获取每条数据对象**/
            MessageBean.Data data = mObjList.get(position);

            // Only the first "&"-separated image is shown; an empty value falls back to the
            // bundled drawable.
            if (data.getImg().length() > 0) {
                ImageLoader.getInstance().displayImage("http://webapi.example/Upload/Order/" + data.getImg().split("&")[0], viewHolder.bitmap);
            } else {
                viewHolder.bitmap.setImageResource(R.mipmap.record_serivce_display);
            }
            viewHolder.Title.setText(data.getName());
            viewHolder.Money.setText("¥" + data.getMoney());
            // The numeric type picks the tag text, so type 46 shows 投融资.
            switch (data.getType()) {
                //p:46:融资服务//p:47:政府对接//p:48:技术嫁接//p:49:找项目//p:37:企业服务
                case 37:
                    viewHolder.Tips.setText("企业服务");
                    break;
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
                default:
                    // Any unlisted type shows the literal text "default".
                    viewHolder.Tips.setText("default");
                    break;
            }

            return convertView;
        }


        /**
         * Caches one row's views so rows that are reused skip the lookups.
         */
        private class ViewHolder {
            private TextView Title;
            private TextView Tips;
            private TextView Money;
            private RoundImageView bitmap;

        }
    }



}
