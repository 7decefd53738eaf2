/*
 * Shows a service provider's profile page: it fills the header from the provider's user-info JSON,
 * loads case and service counts asynchronously, and hosts three fragments in a ViewPager whose tab
 * labels, underline images and count texts are kept in sync. It also handles clicks for going
 * back, switching tabs, sharing, phone consultation and promotion entry. onCreate reads the mode
 * from the intent, initview builds the lists and adapter, and getData sets ShareUserId,
 * ShareTitle, ShareImg, PHONE and notClick, which the click handlers read later. OkHttp callbacks
 * post all view work through runOnUiThread, and the promotion flow chains genUserType into
 * genUserType2, with Isseller carrying the first answer.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page0;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page2;
import app.garberen.qd.com.newindustry.Fragment.intoPushServicer_Fragment;
import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsCallCount;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class intoPushServicer extends AppCompatActivity {
    private Context mContext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button_apple)
    ImageView buttonApple;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Holds the three tab labels in pager order; onPageSelected indexes this list by page number,
     * so it must hold exactly one entry per page.
     */
    private List<TextView> textViewList;
    @BindView(R.id.button_call)
    ImageView buttonCall;
    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.service_bitmap)
    ImageView serviceBitmap;
    private List<LinearLayout> LineList;
    @BindView(R.id.page0)
    LinearLayout page0;
    @BindView(R.id.page1)
    LinearLayout page1;
    @BindView(R.id.page2)
    LinearLayout page2;
    @BindView(R.id.page0Img)
    ImageView page0Img;
    @BindView(R.id.page1Img)
    ImageView page1Img;
    @BindView(R.id.page2Img)
    ImageView page2Img;
    /**
     * Holds the underline images in pager order; each image gets the active colour as its
     * background when its page is selected, and 0 otherwise.
     */
    private List<ImageView> imageViewList;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.CaseCount)
    TextView CaseCount;
    @BindView(R.id.ServiceCount)
    TextView ServiceCount;
    @BindView(R.id.GoneCount)
    TextView GoneCount;
    /**
     * Holds the count texts in pager order (ServiceCount, CaseCount, GoneCount), recoloured
     * together with the matching tab.
     */
    private List<TextView> Count;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.ServicerArea)
    TextView ServicerArea;
    private Fragment mPage0Fragment;
    private Fragment mPage1Fragment;
    private Fragment mPage2Fragment;
    private List<Fragment> fragmentList;
    /**
     * Colour for inactive tab labels and counts; onPageSelected resets every entry to this before
     * highlighting one.
     */
    private int mDefaultColor = Color.parseColor("#666666");
    //导航栏选中的颜色
    private int mActiveColor = Color.parseColor("#4192F2");
    private AppFragmentPageAdapter appFragmentPageAdapter = null;
    /**
     * Category sent with the count request: "116" when the screen opens with genUsertype "2",
     * otherwise "3".
     */
    private String type;
    /**
     * Value passed as the fourth argument of the first promotion check: "3" in product mode, "1"
     * otherwise.
     */
    private String genUsertype;
    private String UserType;
    /**
     * Set to 1 when the provider's isMarket is "0" and to 0 when it is "1"; for any other value it
     * keeps its default 0, so the sale button stays usable.
     */
    private int notClick;
    private String PHONE;
    private Map<String, String> map;
    private String ShareUserId;
    private String ShareTitle;
    private String ShareImg;
    /**
     * Mini-program page prefix; the share handler appends ShareUserId, so provider id "57" gives
     * the path "pages/fwsxq/index?id=57".
     */
    private String kopu="pages/fwsxq/index?id=";
    /**
     * App id passed to WXAPIFactory in shareWx to create the messaging API for each mini-program
     * share.
     */
    private String appid="YOUR_WX_APP_ID";
    private ReceptionBean.Data data;
    private BaseGetData baseGetData=new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Keeps the first promotion answer ("3" or "4") so the callback in genUserType2 can read it;
     * it stays null until that answer arrives.
     */
    private String Isseller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_push_servicer);
        // Binding must come before initview and getData, because both write into the bound views.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        UserType = getIntent().getStringExtra("genUsertype");
        // Only the exact extra "2" selects product mode; a missing extra (null) or any other value
        // takes the else branch.
        if ("2".equals(UserType)){
            genUsertype="3";
            tv0.setText("产品");
            type="116";
        }else {
          type="3";
            genUsertype="1";
        }
        initview();
        getData();
    }

    private void getData() {
        // pushD is read in both branches but is only dereferenced when Flag is not "NewSer".
        data = (ReceptionBean.Data) getIntent().getSerializableExtra("pushD");
        String jsongetData;
        // With Flag "NewSer" the provider id comes straight from the userID extra. Otherwise it is
        // taken from the first order of pushD, which then must hold at least one order.
        if ("NewSer".equals(getIntent().getStringExtra("Flag"))) {
            String userID = getIntent().getStringExtra("userID");
            jsongetData=queryInfo(userID);
            getCount(userID);
            ShareUserId = userID;
        }else {
            jsongetData=queryInfo(data.getOrderInfo().get(0).getUserid());
            getCount(data.getOrderInfo().get(0).getUserid());
            ShareUserId = data.getOrderInfo().get(0).getUserid();
        }
        // The same JSON text is parsed twice: once here as UserInfoBean and again at the user-type
        // line as FsnsAndFocusBean.
        UserInfoBean userInfoBean = gson.fromJson(jsongetData, UserInfoBean.class);
        // The license field may hold several file names joined by "&", and only the first is
        // loaded. For example, "a.jpg&b.jpg" loads "a.jpg"; a value of length 0 or 1 leaves the
        // logo unchanged.
        if ((userInfoBean.getData().getBusinesslicense()!=null)&&(userInfoBean.getData().getBusinesslicense().length()>1)){
            ImageLoader.getInstance().displayImage("http://webapi.industry.example/Uploads/ZhangShang/" + userInfoBean.getData().getBusinesslicense().split("&")[0], ServicerLogo);
        }
        // Only an exactly empty organization name falls back to OtherA; a null name is shown as
        // is.
        String title = "".equals(userInfoBean.getData().getOrganizationName()) ? userInfoBean.getData().getOtherA() : userInfoBean.getData().getOrganizationName();
        ServicerTitle.setText( title);
        ServicerArea.setText(userInfoBean.getData().getProName() + "·" + userInfoBean.getData().getCityName());
        // A user type of "1" selects the first label; any other value, including null, selects the
        // second.
        String userTypeResult="1".equals(gson.fromJson(jsongetData, FsnsAndFocusBean.class).getData().getUserType())?"服务商家":"服务机构";
        userType.setText(userTypeResult);
        String isMarket = userInfoBean.getData().getIsMarket();
        if ("0".equals(isMarket)) {
            buttonApple.setImageResource(R.mipmap.sale_not_icon);
            notClick = 1;
        } else if ("1".equals(isMarket)) {
            buttonApple.setImageResource(R.mipmap.sale_icon);
            notClick = 0;
        }
        // Stored for the call button, which compares it to "" to decide whether a number exists.
        PHONE = userInfoBean.getData().getPhone();
        ShareTitle = title;
        // 无营业执照图片时分享使用默认图标
        String license = userInfoBean.getData().getBusinesslicense();
        // An empty ShareImg makes the non-WeChat share fall back to R.mipmap.logoo. Any non-null
        // license gives a URL here, even one too short to pass the header check above.
        ShareImg = license != null ? "http://webapi.industry.example/Uploads/ZhangShang/" + license.split("&")[0] : "";
    }

    private void getCount(String userID) {
        // Sends the provider id and the type chosen in onCreate; on failure the callback does
        // nothing, so the count texts keep their layout values.
        new BaseGetData().CaseAndSeverCountNew(userID, type,"http://webapi.industry.example/api/Orders/CaseAndSeverCountNew","YOUR_CASE_KEY").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread; parsing and setText are posted to the UI
                // thread.
                final String result = response.body().string();
                runOnUiThread(() -> {
                    MessageBean messageBean = new Gson().fromJson(result, MessageBean.class);
                    // A null or empty data list shows "0" for both counts. Otherwise the first
                    // element supplies OrderListInfo for ServiceCount and OrganizationInfo for
                    // CaseCount. GoneCount is not set here.
                    if ((messageBean.getData() == null) || (messageBean.getData().size() <= 0)) {
                        ServiceCount.setText("0");
                        CaseCount.setText("0");
                    } else {
                        ServiceCount.setText(messageBean.getData().get(0).getOrderListInfo());
                        CaseCount.setText(messageBean.getData().get(0).getOrganizationInfo());
                    }
                });
            }
        });
    }
    private String queryInfo(String userID) {
        // Returns the server's JSON text directly to the caller; getData parses it right away, so
        // the result is needed before the method returns.
        return baseGetData.ServicerJsongetData(userID,"YOUR_ORDERS_KEY","http://webapi.industry.example/api/Orders/SeverDetail");
    }
    private void initview() {
        // Saved login data; the click handlers read "userId" from it and treat an empty string as
        // not logged in.
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        mContext = this;
        // Page 0 shows ServiceInfo_page2 and page 1 shows ServiceInfo_page0, so fragment class
        // names do not match pager positions.
        mPage0Fragment = new ServiceInfo_page2();
        mPage1Fragment = new ServiceInfo_page0();
        mPage2Fragment = new intoPushServicer_Fragment();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(mPage0Fragment);
        fragmentList.add(mPage1Fragment);
        fragmentList.add(mPage2Fragment);
        textViewList = new ArrayList<TextView>();
        textViewList.add(tv0);
        textViewList.add(tv1);
        textViewList.add(tv2);
        // Highlights index 0 at start to match the pager's initial page, since onPageSelected does
        // not fire for the first page.
        textViewList.get(0).setTextColor(mActiveColor);

        Count = new ArrayList<TextView>();
        Count.add(ServiceCount);
        Count.add(CaseCount);
        Count.add(GoneCount);
        Count.get(0).setTextColor(mActiveColor);

        imageViewList = new ArrayList<>();
        imageViewList.add(page0Img);
        imageViewList.add(page1Img);
        imageViewList.add(page2Img);
        imageViewList.get(0).setBackgroundColor(mActiveColor);

        LineList = new ArrayList<LinearLayout>();
        LineList.add(page0);
        LineList.add(page1);
        LineList.add(page2);

        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mcContainer.setAdapter(appFragmentPageAdapter);
        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int index) {
                for (TextView textView : textViewList) {
                    textView.setTextColor(mDefaultColor);
                }
                for (ImageView imageView : imageViewList) {
                    imageView.setBackgroundColor(0);
                }
                for (TextView textView : Count) {
                    textView.setTextColor(mDefaultColor);
                }
                textViewList.get(index).setTextColor(mActiveColor);
                imageViewList.get(index).setBackgroundColor(mActiveColor);
                Count.get(index).setTextColor(mActiveColor);
                // Only the third page swaps the service image to the bitmap variant; pages 0 and 1
                // restore the default.
                if (index == 2) {
                    serviceBitmap.setImageResource(R.mipmap.servicer_data_bitmap);
                } else {
                    serviceBitmap.setImageResource(R.mipmap.servicer_data);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.page0, R.id.page1, R.id.page2, R.id.share, R.id.button_apple, R.id.button_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // 商家服务
            case R.id.button_apple:
                // When isFastClick returns false the click does nothing; otherwise the sale state
                // is checked before login.
                if (!ButtonUtil.isFastClick()) {
                } else if (notClick == 1) {
                    ToastUtil.show(getApplicationContext(), "商家未开通此服务");
                } else {
                    // Only an empty string sends the user to VerificationLogin; any other value,
                    // including a missing key, goes on to the promotion check.
                    String userId = map.get("userId");
                    if ("".equals(userId)) {
                        ToastUtil.show(getApplicationContext(), "必须登录才能操作");
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                    } else {
                        genUserType(userId);
                    }
                }
                break;
            // 咨询电话
            case R.id.button_call:
                String userId = map.get("userId");
                // The same login test as the sale button: an empty userId opens VerificationLogin
                // instead of calling.
                if ("".equals(userId)) {
                    ToastUtil.show(getApplicationContext(), "必须登录才能操作");
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                } else {
                    // Only an empty PHONE shows the no-contact toast; any other value goes on to
                    // the server count check.
                    if ("".equals(PHONE)) {
                        ToastUtil.show(getApplicationContext(), "暂无联系方式");
                    } else {
                        // The server answers "0" when another call is allowed; any other answer
                        // shows the daily-limit toast.
                        new IsCallCount(userId, "0").ListenCallCount().enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String result = response.body().string();
                                // The answer is parsed on the OkHttp thread, but Docall builds a
                                // dialog, so it runs inside runOnUiThread.
                                final String data = gson.fromJson(result, getDataBean.class).getData();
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
                }
                break;
            case R.id.page0:
                // Tab taps switch pages without animation; onPageSelected then updates the
                // highlight.
                mcContainer.setCurrentItem(0, false);
                break;
            case R.id.page1:
                mcContainer.setCurrentItem(1, false);
                break;
            case R.id.page2:
                mcContainer.setCurrentItem(3, false);
                break;
            // 分享
            case R.id.share:
                // The share board offers three platforms. WeChat friends get a mini-program card
                // through shareWx; the other two get a web link with the provider title as its
                // description.
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Built at tap time, so it uses whatever ShareUserId, ShareTitle
                                // and ShareImg getData has set by then.
                                String path=kopu+ShareUserId;
                                String title=ShareTitle;
                                String imgUrl=ShareImg;
                                if (share_media==SHARE_MEDIA.WEIXIN){
                                    shareWx(path,title,imgUrl);
                                }else {
                                    UMWeb web = new UMWeb("https://www.pgyer.com/4bNO");
                                    web.setTitle("Nova平台");
                                    web.setDescription(title);
                                    if (!imgUrl.equals("")){
                                        web.setThumb(new UMImage(getApplicationContext(),imgUrl));
                                    }else {
                                        web.setThumb(new UMImage(getApplicationContext(),R.mipmap.logoo));
                                    }
                                    // mContext was set to this in initview, so the cast yields
                                    // this activity; results are reported through umShareListener.
                                    new ShareAction((Activity) mContext).withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(umShareListener)
                                            .share();
                                }
                            }
                        })
                        .open();

                break;
            default:
                break;
        }
    }

    /**
     * First promotion check, sent with the viewer id, the provider id and genUsertype. Answer
     * "3"/"4" is kept in Isseller and triggers a second check; "2" opens Spread_SaveBitmapToPhoto;
     * "1" opens WaitForApply; any other answer does nothing.
     */
    private void genUserType(String userId) {
        // Arguments are "0", the provider id, the viewer id, genUsertype, a key and the endpoint;
        // a network failure shows a retry toast.
        new BaseGetData().genUserType("0", ShareUserId, userId, genUsertype,"YOUR_GENERALIZE_KEY","http://webapi.industry.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result=response.body().string();
                runOnUiThread(()->{
                    // Parsing happens on the UI thread here. A null data value matches no branch,
                    // so nothing happens.
                    String data = new Gson().fromJson(result, getDataBean.class).getData();
                    if ("3".equals(data) || "4".equals(data)) {
                        // Isseller must be stored before genUserType2 runs, because its "1" branch
                        // reads it.
                        Isseller=data;
                        genUserType2(userId);
                    } else if ("2".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                        intent.putExtra("userID", ShareUserId);
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("choose",UserType);
                        intent.putExtra("intoPushServicer","intoPushServicer");
                        startActivity(intent);
                    }else if ("1".equals(data)){
                        Intent intent= new Intent(getApplicationContext(), WaitForApply.class);
                        intent.putExtra("userID", ShareUserId);
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("FLAG", "1");
                        intent.putExtra("genUsertype",UserType);
                        startActivity(intent);

                    }
                });
            }
        });
    }

    /**
     * Second promotion check with the fixed value "2" in place of genUsertype. Answer "3" or "4"
     * opens Activity_spread with FLAG "1", and "2" opens it with FLAG "2". Answer "1" opens it
     * with FLAG "2" when Isseller is "3" or "4", and otherwise shows a pending-review toast; any
     * other answer does nothing.
     */
    private void genUserType2(String userId) {
        new BaseGetData().genUserType("0", ShareUserId, userId,"2","YOUR_GENERALIZE_KEY","http://webapi.industry.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read off the UI thread; parsing and navigation happen inside
                // runOnUiThread.
                final String result=response.body().string();
               runOnUiThread(()->{
                   String data = new Gson().fromJson(result, getDataBean.class).getData();
                   if ("3".equals(data) || "4".equals(data)) {
                       Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                       intent.putExtra("userID", ShareUserId);
                       intent.putExtra("ShareFlag", "NewSer");
                       intent.putExtra("FLAG", "1");
                       intent.putExtra("genUsertype",UserType);
                       startActivity(intent);
                   } else if ("2".equals(data)) {
                       Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                       intent.putExtra("userID", ShareUserId);
                       intent.putExtra("ShareFlag", "NewSer");
                       intent.putExtra("FLAG", "2");
                       intent.putExtra("genUsertype",UserType);
                       startActivity(intent);
                   }else if ("1".equals(data)){
                       if ("3".equals(Isseller) || "4".equals(Isseller)) {
                           Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                           intent.putExtra("userID", ShareUserId);
                           intent.putExtra("ShareFlag", "NewSer");
                           intent.putExtra("FLAG", "2");
                           intent.putExtra("genUsertype",UserType);
                           startActivity(intent);
                       } else {
                           ToastUtil.show(getApplicationContext(), "你的申请正在审核中");
                       }
                   }
               });
            }
        });
    }

    //分享
    private UMShareListener umShareListener = new UMShareListener() {


        // Receives results only for the non-WeChat shares; start does nothing, while result, error
        // and cancel each show a long toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The toast appends the throwable's message to the failure text, so a null message
            // shows as "null".
            Toast.makeText(getApplicationContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };
    //咨询电话
    private void Docall() {
        // Reached only after the server returns "0" for the call count. The positive button hands
        // PHONE to BaseDoCall, and the negative button just dismisses.
        AlertDialog.Builder bHP = new AlertDialog.Builder(this);
        bHP.setIcon(R.mipmap.logoo);
        bHP.setTitle("");
        bHP.setMessage("联系电话：" + PHONE);
        bHP.setPositiveButton("拨打", (dialogInterface, i) -> new BaseDoCall().docall(getApplicationContext(), PHONE));
        bHP.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        bHP.create().show();
    }
    /*
     *************************************************微信小程序分享************************************************
     */
    private void shareWx(String path,String title,String imgUrl) {
        // Runs on a new thread so that building the cover bytes from imgUrl stays off the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A new API instance is created for each share, using the app id field.
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appid);

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容旧版本
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                // The path is the prefix plus provider id built by the share handler.
                miniProgramObj.path = path;           //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = "";             // 小程序消息desc
                try {
                    // If thumbData throws IOException, the stack trace is printed and the message
                    // is still sent without a cover image.
                    msg.thumbData = Util.thumbData(imgUrl, 320, 256);  // 小程序消息封面图片
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";        // 用于唯一标识本次请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;//发送到会话
                api.sendReq(req);
            }
        }.start();
    }
}
