/*
 * Shows the detail page for a service order passed in the intent under "pushS". It fills the
 * header, banner and promotional images from the order, loads the provider's profile through a
 * query whose result is returned directly, and fetches the provider's case list asynchronously
 * into a ListView adapter. onCreate reads Flag and then runs initview, which sets PushId (the
 * order owner's user id), before getDataS, because the case request and the click handlers all
 * send PushId to the server. The action buttons branch on server replies. The call button checks a
 * daily consult count before offering to dial, the sale button chains up to two generalize-status
 * queries to pick a promotion screen, and share opens a board for WeChat mini-program or web-link
 * sharing. OkHttp callbacks run off the main thread, so every view change made in them is posted
 * with runOnUiThread.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsCallCount;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Implements OnBannerListener so that both banner setups can register this activity as the click
 * listener. OnBannerClick has an empty body, so taps on the banner have no effect.
 */
public class PushDetails extends BaseActivity implements OnBannerListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.ServicerArea)
    TextView ServicerArea;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.ServicerDetails)
    TextView ServicerDetails;
    @BindView(R.id.onclick1)
    LinearLayout onclick1;
    @BindView(R.id.button_call)
    ImageView buttonCall;
    @BindView(R.id.button_apple)
    ImageView buttonApple;
    @BindView(R.id.aboutCase)
    LinearLayout aboutCase;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Set to this in initview. The second ShareAction casts it back to Activity.
     */
    private Context mContext;
    /**
     * User id of the order's owner, taken from the first OrderInfo entry. It stays null when the
     * intent carries no "pushS" order.
     */
    private String PushId;
    /**
     * Case list shown by ReceiptAdapter and read by the item-click handler. parsedData appends
     * with addAll, so every successful response adds to the entries already present.
     */
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * Mini-program page path prefix. The share handler appends the order id and "-1" to it.
     */
    private String kopu = "pages/zfwxq/index?id=";
    /**
     * Caller-supplied marker. It is forwarded as "genUsertype" to intoPushServicer and as "choose"
     * to Spread_SaveBitmapToPhoto.
     */
    private String Flag;
    private String appid = "YOUR_WECHAT_APP_ID";
    /**
     * Order contact number that Docall shows and dials.
     */
    private String PHONE;
    /**
     * Built as the upload prefix followed by the whole Other1 value. For Other1 "a.jpg&b.jpg" it
     * is ".../Upload/Order/a.jpg&b.jpg", and the share handler's split("&")[0] then yields
     * ".../Upload/Order/a.jpg".
     */
    private String Img;
    private List<String> mlist;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Order passed in by the caller. When it is null, initview fills nothing and the share button
     * returns early.
     */
    private ReceptionBean.Data data;
    /**
     * Reused holder that JsonUtil fills while extracting the reply message.
     */
    private TryResultObject raw = new TryResultObject();
    private ReceiptAdapter mAdapter;
    /**
     * Result of the first generalize query, stored only when it is "3" or "4". genUserType2 reads
     * it in its "1" branch.
     */
    private String Isseller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_details);
        ButterKnife.bind(this);
        // Read before initview so the value is in place for the later click handlers.
        Flag = getIntent().getStringExtra("Flag");
        // Must precede getDataS, because getData sends the PushId that initview assigns.
        initview();
        getDataS();
    }

    private void getDataS() {
        // The adapter exists before the request completes so that parsedData can attach it.
        // forDetails registers the item listener at once, and it only fires once rows exist.
        mAdapter = new ReceiptAdapter();
        getData();
        forDetails();
    }

    private void getData() {
        // Requests the owner's case list for PushId. A network failure is ignored, which leaves
        // the list empty.
        baseGetData.JsongetData(PushId, 1, 10, 1, "0", "<CASE_LIST_KEY>", "http://api.platform.example/api/Orders/UserCaseList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so the body is read only once.
                    String s = response.body().string();
                    if (s != null) {
                        parsedData(s);
                    }
                } else {
                    // A non-2xx reply is closed without touching the list.
                    response.close();
                }
            }
        });
    }

    private void parsedData(String result) {
        // Continues only when JsonUtil reports the success message "成功". Any other reply is
        // dropped silently.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            MessageBean bean = gson.fromJson(result, MessageBean.class);
            mObjList.addAll(bean.getData());
            runOnUiThread(() -> {
                // The adapter is attached only when at least one case exists. With an empty
                // result, notify is called on an adapter that may not be set on the list.
                if (mObjList.size() > 0) {
                    listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    private void forDetails() {
        // position indexes mObjList directly. The chosen entry travels as the "ListDetail" extra
        // with Flag "1".
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), Record_Service_Major.class);
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("Flag", "1");
            startActivity(intent);
        });
    }

    private void initview() {
        mContext = this;
        Intent intent = getIntent();
        data = (ReceptionBean.Data) intent.getSerializableExtra("pushS");
        if (data != null) {
            List<ReceptionBean.OrderInfoObject> orderInfo = data.getOrderInfo();
            // Every field below comes from the first OrderInfo element. An empty OrderInfo list
            // would throw IndexOutOfBoundsException here.
            PushId = orderInfo.get(0).getUserid();
            // See the Img field for how the first image is later cut from this URL.
            Img = "http://api.platform.example/Upload/Order/" + data.getOrderInfo().get(0).getOther1();
            ListCount.setText("浏览 " + data.getOrderInfo().get(0).getHitsCount());
            if ((data.getRelationInfo() != null) && (data.getRelationInfo().size() > 0)) {
                // Each pass overwrites Tips, so the label ends up with the last relation's name.
                // For names ["A", "B"] it shows "B".
                for (int i = 0; i < data.getRelationInfo().size(); i++) {
                    Tips.setText(data.getRelationInfo().get(i).getName());
                }

            }
            String title = data.getOrderInfo().get(0).getTitle();
            this.title.setText(title);
            // Only the exact text "0.00" shows the negotiable label "面议". Any other budget is
            // prefixed with "¥", so "1500.00" displays as "¥1500.00".
            if (data.getOrderInfo().get(0).getBudget().equals("0.00")) {
                Money.setText("面议");
            } else {
                Money.setText("¥" + data.getOrderInfo().get(0).getBudget());
            }
            // Details of two characters or fewer hide the view entirely rather than showing a
            // near-empty text.
            if (data.getOrderInfo().get(0).getDetail().length() > 2) {
                CaseDetails.setText(data.getOrderInfo().get(0).getDetail());
            } else {
                CaseDetails.setVisibility(View.GONE);
            }
            // A null province leaves areaText at its layout default. The placeholder "暂未选择地址" is
            // replaced by a region placeholder, and anything else is shown as province·city.
            if (data.getOrderInfo().get(0).getShen() != null) {
                if ("暂未选择地址".equals(data.getOrderInfo().get(0).getShen())) {
                    areaText.setText("暂未选择区域");
                } else {
                    areaText.setText(data.getOrderInfo().get(0).getShen() + "·" + data.getOrderInfo().get(0).getShi());
                }
            }

            // A non-empty Other1 feeds the banner with server images. Otherwise the banner shows
            // one bundled drawable, passed as an Integer resource id.
            if ((data.getOrderInfo().get(0).getOther1() != null) && (data.getOrderInfo().get(0).getOther1().length() > 0)) {
                BannerList();
            } else {
                Integer[] integers = {R.mipmap.record_serivce_display};
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(Arrays.asList(integers));
                banner.setOnBannerListener(this);
                //开始调用的方法，启动轮播图。
                banner.start();
            }
            PHONE = data.getOrderInfo().get(0).getPhone();
            // queryInfo returns the provider JSON directly, and the same string is parsed twice:
            // here as UserInfoBean and below as FsnsAndFocusBean.
            String s = queryInfo(this.PushId);
            UserInfoBean bean = gson.fromJson(s, UserInfoBean.class);
            // The license field holds &-separated file names. The first name becomes the provider
            // logo, and only values longer than one character are used.
            if ((bean.getData().getBusinesslicense() != null) && (bean.getData().getBusinesslicense().length() > 1)) {
                String[] split = bean.getData().getBusinesslicense().split("&");
                ImageLoader.getInstance().displayImage("http://api.platform.example/Uploads/ZhangShang/" + split[0], ServicerLogo);
            }
            String s1;
            // Only an exact empty organization name falls back to OtherA.
            if ("".equals(bean.getData().getOrganizationName())) {
                s1 = bean.getData().getOtherA();
            } else {
                s1 = bean.getData().getOrganizationName();
            }
            ServicerTitle.setText(s1);
            ServicerArea.setText(bean.getData().getProName() + "·" + bean.getData().getCityName());
            ServicerDetails.setText(bean.getData().getInfo());

            // Reparses the same JSON to read UserType. "1" selects the merchant label, and every
            // other value, including null, selects the institution label.
            FsnsAndFocusBean bean2 = gson.fromJson(s, FsnsAndFocusBean.class);
            String userTypeStr;
            if ("1".equals(bean2.getData().getUserType())){
                userTypeStr = "服务商家";
            }else {
                userTypeStr = "服务机构";
            }
            userType.setText(userTypeStr);
            // "0" sets notClick to 1, which blocks the sale button, and "1" sets it to 0. Any
            // other value leaves notClick at its default of 0, so the button stays active.
            String isMarket = bean.getData().getIsMarket();
            if ("0".equals(isMarket)) {
                buttonApple.setImageResource(R.mipmap.sale_not_icon);
                notClick = 1;
            } else if ("1".equals(isMarket)) {
                buttonApple.setImageResource(R.mipmap.sale_icon);
                notClick = 0;
            }
            //显示产品宣传图
            if (data.getOrderInfo().get(0).getPublicityImg().length() > 0) {
                String publicityImg = data.getOrderInfo().get(0).getPublicityImg();
                // split("&") on a non-empty string returns at least one element, so the size check
                // below always passes on this path.
                mlist = new ArrayList<>(Arrays.asList(publicityImg.split("&")));
                if (mlist.size() > 0) {
                    // ll_group is the same container as the bound llGroup field. Images are
                    // appended after whatever the layout already holds.
                    LinearLayout layout = findViewById(R.id.ll_group);
                    // Shows the placeholder while loading and on failure, caches in memory and on
                    // disk, and decodes as RGB_565, which uses half the bytes per pixel of
                    // ARGB_8888.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .imageScaleType(ImageScaleType.NONE)
                            .showImageOnLoading(R.mipmap.no_message) // 设置图片下载期间显示的图片
                            .showImageOnFail(R.mipmap.no_message) // 设置图片Uri为空或是错误的时候显示的图片
                            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                            .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();

                    for (int i = 0; i < mlist.size(); i++) {
                        ImageView imageView = new ImageView(this);
                        // Full width with wrap height. Together with setAdjustViewBounds, each
                        // image keeps its aspect ratio at screen width.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(lp);
                        ImageLoader.getInstance().displayImage("http://api.platform.example/Upload/Order/" + mlist.get(i), imageView,options);
                        imageView.setAdjustViewBounds(true);
                        layout.addView(imageView);
                    }
                }
            }

        }
    }

    /**
     * Turns the &-separated Other1 names into full URLs. For example, "a.jpg&b.jpg" becomes two
     * URLs under /Upload/Order/, one per banner page.
     */
    private void BannerList() {
        //获取到的Banner商品
        String other1 = data.getOrderInfo().get(0).getOther1();
        //获取到Banner
        List<String> nameList = new ArrayList<>(Arrays.asList(other1.split("&")));
        List<String> mImglist = new ArrayList<>();
        for (int i = 0; i < nameList.size(); i++) {
            String s = "http://api.platform.example/Upload/Order/" + nameList.get(i);
            mImglist.add(s);
        }
        // The same Glide loader handles String URLs here and the Integer resource id in the
        // fallback branch.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(mImglist);
        banner.setOnBannerListener(this);
        //开始调用的方法，启动轮播图。
        banner.start();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @OnClick({R.id.back, R.id.onclick1, R.id.button_call, R.id.button_apple, R.id.share})
    public void onViewClicked(View view) {
        // The stored user id is read on every click, including back, before the switch chooses an
        // action.
        String userId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_apple:
                // The action runs only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    // The merchant check comes before the login check, so a provider without the
                    // service gets that message even when the user is logged out.
                    if (notClick == 1) {
                        ToastUtil.show(getApplicationContext(), "商家未开通此服务");
                    } else if ("".equals(userId)) {
                        ToastUtil.show(getApplicationContext(), "必须登录才能操作");
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                    } else {
                        genUserType(userId);
                    }
                }
                break;
            case R.id.onclick1:
                // Hands the order, the marker "pushD", the owner id and Flag to the provider
                // screen.
                Intent intent = new Intent(getApplicationContext(), intoPushServicer.class);
                intent.putExtra("pushD", data);
                intent.putExtra("Flag", "pushD");
                intent.putExtra("userID", PushId);
                intent.putExtra("genUsertype", Flag);
                startActivity(intent);
                break;
            case R.id.share:
                // Without order data the share board is never opened.
                if (this.data == null) {
                    break;
                }
                // Despite its name, this holds the mini-program path. Order id 25 gives
                // "pages/zfwxq/index?id=25-1".
                String appId = kopu + this.data.getOrderInfo().get(0).getId() + "-" + 1 + "";
                new ShareAction(PushDetails.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            String title = data.getOrderInfo().get(0).getTitle();
                            String img = Img;
                            String[] split = img.split("&");
                            // WeChat chat shares go through ShareListener.shareWx with the
                            // mini-program path. WeChat moments and QQ get a UMWeb built by
                            // ShareListener and shared through a second ShareAction.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                new ShareListener().shareWx(appId, title, split[0], getApplicationContext());
                            } else {
                                UMWeb otherList = new ShareListener().shareOther(title, split[0], getApplicationContext());
                                new ShareAction((Activity) mContext)
                                        .withMedia(otherList)
                                        .setPlatform(share_media)
                                        .setCallback(new ShareListener().umShareListener)
                                        .share();
                            }
                        }).open();
                break;
            case R.id.button_call:
                // A null id, an empty id and "0" all count as logged out and lead to the login
                // screen.
                if ((userId == null) || ("".equals(userId)) || ("0".equals(userId))) {
                    ToastUtil.show(getApplicationContext(), "请先登录");
                    Intent intent1 = new Intent(getApplicationContext(), VerificationLogin.class);
                    startActivity(intent1);
                } else {
                    // Asks the server whether this user may still call. A data value of "0" opens
                    // the dial dialog, and any other value shows the ten-per-day limit toast.
                    IsCallCount isCallCount = new IsCallCount(userId, "0");
                    Call call = isCallCount.ListenCallCount();
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String string = response.body().string();
                            // The JSON is parsed on the OkHttp thread, and only the dialog or
                            // toast is posted to the UI thread.
                            getDataBean getDataBean = gson.fromJson(string, getDataBean.class);
                            String data = getDataBean.getData();
                            runOnUiThread(() -> {
                                if ("0".equals(data)) {
                                    Docall();
                                } else {
                                    ToastUtil.show(getApplicationContext(), "每天只能咨询10次");
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds a WeChat mini-program message that opens path and sends it to a chat. It runs on its
     * own thread so that the thumbnail step and sendReq stay off the main thread. If
     * Util.thumbData throws, the message is still sent without a thumbnail.
     */
    private void shareWx(final String path, final String title, final String imgUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                miniProgramObj.path = path;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.description = "";
                try {
                    msg.thumbData = Util.thumbData(imgUrl, 320, 256);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                api.sendReq(req);
            }
        }.start();
    }

    /**
     * Queries the generalize status with type "3". A reply of "3" or "4" stores Isseller and
     * chains to genUserType2, "2" opens the save-image promotion screen, and "1" opens
     * Activity_spread with FLAG "1". Any other reply does nothing.
     */
    private void genUserType(String userId) {
        Call call = baseGetData.genUserType("0", PushId, userId, "3",
                "<GENERALIZE_KEY>", "http://api.platform.example/api/Generalize/GeneralizeIsUser");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    getDataBean dataBean = gson.fromJson(s, getDataBean.class);
                    String data = dataBean.getData();
                    if ("3".equals(data) || "4".equals(data)) {
                        Isseller = data;
                        genUserType2(userId);
                    } else if ("2".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                        intent.putExtra("userID", PushId);
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("choose", Flag);
                        startActivity(intent);
                    } else if ("1".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("userID", PushId);
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("FLAG", "1");
                        intent.putExtra("genUsertype", "2");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Second query on the same endpoint with type "2". Replies "3" and "4" open Activity_spread
     * with FLAG "1", and "2" opens it with FLAG "2". Reply "1" opens the FLAG "2" screen only when
     * the first query stored "3" or "4", and otherwise shows the review-pending toast.
     */
    private void genUserType2(String userId) {
        Call call = baseGetData.genUserType("0", PushId, userId, "2",
                "<GENERALIZE_KEY>",
                "http://api.platform.example/api/Generalize/GeneralizeIsUser");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    getDataBean dataBean = gson.fromJson(s, getDataBean.class);
                    String data = dataBean.getData();
                    if ("3".equals(data) || "4".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("userID", PushId);
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("FLAG", "1");
                        intent.putExtra("genUsertype", "2");
                        startActivity(intent);
                    } else if ("2".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("userID", PushId);
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("FLAG", "2");
                        intent.putExtra("genUsertype", "2");
                        startActivity(intent);
                    } else if ("1".equals(data)) {
                        if ("3".equals(Isseller) || "4".equals(Isseller)) {
                            Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                            intent.putExtra("userID", PushId);
                            intent.putExtra("ShareFlag", "NewSer");
                            intent.putExtra("FLAG", "2");
                            intent.putExtra("genUsertype", "2");
                            startActivity(intent);
                        } else {
                            ToastUtil.show(getApplicationContext(), "你的申请正在审核中");
                        }
                    }
                });

            }
        });
    }

    /**
     * Confirms before dialling. The positive button passes PHONE to BaseDoCall, and the negative
     * button only dismisses the dialog.
     */
    private void Docall() {
        AlertDialog alertDialog = new AlertDialog.Builder(PushDetails.this)
                .setIcon(R.mipmap.logoo)
                .setTitle("")
                .setMessage("联系电话：" + PHONE)
                .setPositiveButton("拨打", (dialogInterface, i) -> new BaseDoCall().docall(getApplicationContext(), PHONE))
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        alertDialog.show();
    }

    /**
     * Umeng share callbacks that report success, failure with the exception message, or
     * cancellation as long toasts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * >> GlideImageLoader 封装
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        /**
         * Glide is bound to the application context, so the load follows the application's
         * lifecycle rather than this activity's.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /**
     * Returns the provider detail JSON as a String directly, so initview waits for it before
     * filling the provider fields.
     */
    private String queryInfo(String userId) {
        return baseGetData.ServicerJsongetData(userId, "<SERVICER_DETAIL_KEY>", "http://api.platform.example/api/Orders/SeverDetail");
    }

    /**
     * Adapter over mObjList, using a ViewHolder so that recycled rows skip the findViewById
     * lookups.
     */
    private class ReceiptAdapter extends BaseAdapter {
        /**
         * Shared across calls and reassigned at the start of every getView.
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
            // A recycled row reuses the holder stored in its tag. A new row is inflated, and its
            // four child views are cached in a fresh holder.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the list does not apply the row root's layout
                // params from a parent.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.aboutcase_layout, null);
                viewHolder.Title = convertView.findViewById(R.id.ListTitle);
                viewHolder.Tips = convertView.findViewById(R.id.ListTip);
                viewHolder.Money = convertView.findViewById(R.id.ListMoney);
                viewHolder.bitmap = convertView.findViewById(R.id.bitmap);
                convertView.setTag(viewHolder);
            }
            MessageBean.Data list = mObjList.get(position);
            // The row image is the first of the &-separated names. An empty Img shows the bundled
            // placeholder drawable.
            if (list.getImg().length() > 0) {
                String img = list.getImg();
                String[] split = img.split("&");
                ImageLoader.getInstance().displayImage("http://api.platform.example/Upload/Order/" + split[0], viewHolder.bitmap);
            } else {
                viewHolder.bitmap.setImageResource(R.mipmap.record_serivce_display);
            }
            viewHolder.Title.setText(list.getName());
            viewHolder.Money.setText("¥" + list.getMoney());
            int type = list.getType();
            // Maps category codes 37 and 46 to 49 onto their labels. Any other code shows the
            // literal text "default".
            switch (type) {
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
                    viewHolder.Tips.setText("default");
                    break;
            }

            return convertView;
        }

        /**
         * Caches the title, category, price and image views of one row.
         */
        private class ViewHolder {
            private TextView Title;
            private TextView Tips;
            private TextView Money;
            private RoundImageView bitmap;
        }
    }

    /**
     * Set to 1 in initview when the provider has not enabled the sale service, which makes
     * button_apple show a toast instead of querying. It defaults to 0.
     */
    private int notClick;
}
