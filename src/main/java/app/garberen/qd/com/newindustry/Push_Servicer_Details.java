/*
 * Shows one service provider's profile, taken from the serializable intent extra "pushS", and lets
 * the user switch between three tabs, share the provider, call it or open a promotion screen.
 * onCreate binds the views, then builds the tab pager and fills the header from the extra, which
 * also starts a background request for the order and case counts. The share, call and promotion
 * actions read state set while the header was filled: the share fields, PHONE, notClick and data.
 * The promotion button starts two server checks in a row, genUserType then genUserType2, and
 * Isseller carries the first result into the second.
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
import app.garberen.qd.com.newindustry.Fragment.Push_ServiceInfo_data;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page0;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page2;
import app.garberen.qd.com.newindustry.bean.MessageBean;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Push_Servicer_Details extends AppCompatActivity {
    /**
     * Tab underline images; index i of this list, textViewList, Count and the pager's fragment
     * list all refer to the same tab, so onPageSelected can highlight by one position.
     */
    private List<ImageView> imageViewList;
    private List<TextView> textViewList;
    private List<LinearLayout> LineList;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.button_apple)
    ImageView buttonApple;
    @BindView(R.id.button_call)
    ImageView buttonCall;
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.ServiceCount)
    TextView ServiceCount;
    @BindView(R.id.CaseCount)
    TextView CaseCount;
    @BindView(R.id.GoneCount)
    TextView GoneCount;
    @BindView(R.id.ServicerArea)
    TextView ServicerArea;
    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.vp_container)
    ViewPager mcContainer;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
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
    @BindView(R.id.service_bitmap)
    ImageView serviceBitmap;
    /**
     * Count numbers shown in each tab header, coloured together with the tab title and underline
     * of the same index.
     */
    private List<TextView> Count;
    private Fragment mPage0Fragment;
    private Fragment mPage1Fragment;
    private Fragment mPage2Fragment;
    /**
     * Colour of inactive tab text; mActiveColor marks the selected tab's text, count and
     * underline.
     */
    private int mDefaultColor=Color.parseColor("#666666");
    private int mActiveColor=Color.parseColor("#4192F2");
    private List<Fragment> fragmentList;
    private AppFragmentPageAdapter appFragmentPageAdapter=null;
    /**
     * Provider record from the launching intent; null if the extra is missing, in which case
     * getData fills nothing. genUserType and genUserType2 read its user id.
     */
    private MessageBean.Data data;
    private Context mContext;
    /**
     * Set at the end of getData and read later by the share board callback to build the
     * mini-program path, title and thumbnail.
     */
    private String ShareUserId, ShareTitle, ShareImg;
    /**
     * Application id passed to WXAPIFactory.createWXAPI in shareWx.
     */
    private String appid = "YOUR_WECHAT_APP_ID";
    /**
     * Mini-program page path prefix; the share handler appends ShareUserId, so user id "42" gives
     * "pages/fwsxq/index?id=42".
     */
    private String kopu = "pages/fwsxq/index?id=";
    /**
     * 1 when the provider's isMarket is "0", 0 when it is "1", and left at its default 0 for any
     * other value; the promotion button shows a refusal toast only when it is 1.
     */
    private int notClick;
    /**
     * Stored user info loaded in initview; the click handlers treat an empty "userId" entry as not
     * logged in.
     */
    private Map<String, String> map;
    /**
     * PHONE holds the provider's phone, or a placeholder text when the phone is empty. Isseller is
     * set by genUserType when the first check returns "3" or "4", then read by genUserType2.
     */
    private String PHONE, Isseller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push__servicer__details);
        // Must run before initview and getData, which both use the @BindView fields; before
        // binding those fields are still null.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(Push_Servicer_Details.this, getResources().getColor(R.color.defaultColor), true);
        initview();
        getData();
    }

    private void initview() {
        map= SaveGetUserInfo.getUserinfo(getApplicationContext());
        mContext=this;

        // Pager order is index 0 ServiceInfo_page2, index 1 ServiceInfo_page0, index 2
        // Push_ServiceInfo_data, and the three view lists below are filled in the same order.
        mPage0Fragment=new ServiceInfo_page2();
        mPage1Fragment=new ServiceInfo_page0();
        mPage2Fragment=new Push_ServiceInfo_data();
        fragmentList=new ArrayList<>();
        fragmentList.add(mPage0Fragment);
        fragmentList.add(mPage1Fragment);
        fragmentList.add(mPage2Fragment);

        textViewList=new ArrayList<>();
        textViewList.add(tv0);
        textViewList.add(tv1);
        textViewList.add(tv2);
        // Only index 0 starts highlighted because the ViewPager opens on page 0 and onPageSelected
        // does not fire for that first page.
        textViewList.get(0).setTextColor(mActiveColor);

        Count=new ArrayList<>();
        Count.add(ServiceCount);
        Count.add(CaseCount);
        Count.add(GoneCount);
        Count.get(0).setTextColor(mActiveColor);

        imageViewList=new ArrayList<>();
        imageViewList.add(page0Img);
        imageViewList.add(page1Img);
        imageViewList.add(page2Img);
        imageViewList.get(0).setBackgroundColor(mActiveColor);

        LineList = new ArrayList<>();
        LineList.add(page0);
        LineList.add(page1);
        LineList.add(page2);

        // The adapter gets the fragment list by reference, so the list must be complete before
        // this line.
        appFragmentPageAdapter=new AppFragmentPageAdapter(getSupportFragmentManager(),fragmentList);
        mcContainer.setAdapter(appFragmentPageAdapter);
        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Called on each page change, whether from a swipe or from setCurrentItem in the click
            // handler.
            @Override
            public void onPageSelected(int position) {
                // First resets all three tabs to the inactive look, then highlights only the
                // selected index, so exactly one tab stays active.
                for (TextView textView:textViewList){
                    textView.setTextColor(mDefaultColor);
                }
                for (ImageView imageView:imageViewList){
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                for (TextView TextView:Count){
                    TextView.setTextColor(mDefaultColor);
                }

                textViewList.get(position).setTextColor(mActiveColor);
                imageViewList.get(position).setBackgroundColor(mActiveColor);
                Count.get(position).setTextColor(mActiveColor);
                // The third tab uses a different image in serviceBitmap; every other position
                // restores the default image.
                if (position==2){
                    serviceBitmap.setImageResource(R.mipmap.servicer_data_bitmap);
                }else {
                    serviceBitmap.setImageResource(R.mipmap.servicer_data);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    private void getData() {
        data= (MessageBean.Data) getIntent().getSerializableExtra("pushS");
            if (data!=null){
                // A business licence value shorter than 3 characters gets the bundled default
                // logo. Otherwise only the first '&'-separated part is appended to the uploads
                // URL, so "a.jpg&b.jpg" loads ".../ZhangShang/a.jpg".
                if (data.getBusinesslicense().length()<3){
                    ServicerLogo.setImageResource(R.mipmap.default_logo);
                }else {
                    ImageLoader.getInstance().displayImage("http://webapi.industry.example/Uploads/ZhangShang/" + data.getBusinesslicense().split("&")[0],ServicerLogo);
                }
                String UserType;
                // A user type of "1" shows the merchant label; any other value, null included,
                // shows the institution label.
                if ("1".equals(data.getUserType())) {
                    UserType = "服务商家";
                } else {
                    UserType = "服务机构";
                }
                // Falls back to getOtherA only when the organisation name is exactly the empty
                // string.
                String title = ("".equals(data.getOrganizationName())) ? data.getOtherA() : data.getOrganizationName();
                ServicerTitle.setText(title);
                userType.setText(UserType);
                PHONE = ("".equals(data.getPhone())) ? "暂无联系人" : data.getPhone();
                // Decides whether the promotion button is enabled (see notClick).
                String isMarket= data.getIsMarket();
                if ("0".equals(isMarket)){
                    buttonApple.setImageResource(R.mipmap.sale_not_icon);
                    notClick=1;
                } else if ("1".equals(isMarket)){
                    buttonApple.setImageResource(R.mipmap.sale_icon);
                    notClick=0;
                }

                // An address of "0" is shown as blank.
                String area= ("0".equals(data.getAddress())) ? "" : data.getAddress();
                ServicerArea.setText(area);
                // Starts the count request; its result fills ServiceCount and CaseCount later, on
                // the UI thread.
                getCount(data.getUserid());
                ShareUserId = data.getUserid();
                ShareTitle = title;
                // Built the same way as the logo URL but without the length check, so it is always
                // a non-empty string once data exists; the share handler's bundled-logo fallback
                // then applies only when ShareImg was never set.
                ShareImg = "http://webapi.industry.example/Uploads/ZhangShang/" + data.getBusinesslicense().split("&")[0];
            }
    }

    /**
     * Posts the provider's user id with type "3" to the count endpoint. Only the first entry of
     * the returned data list is read: its order-list value fills ServiceCount and its organisation
     * value fills CaseCount, and an empty or null list shows "0" in both.
     */
    private void getCount(final String User_ID) {
        BaseGetData baseGetData = new BaseGetData();
        okhttp3.Call call = baseGetData.CaseAndSeverCountNew(
                User_ID,
                "3",
                "http://webapi.industry.example/api/Orders/CaseAndSeverCountNew",
                "YOUR_CASE_API_KEY");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call,final Response response) throws IOException {
                // The body is read on OkHttp's background thread. Only the view updates are posted
                // to the main thread, because views may only be changed there.
                final String result = response.body().string();
                runOnUiThread(() -> {
                    MessageBean bean;
                    Gson gson = new Gson();
                    bean = gson.fromJson(result, MessageBean.class);
                    if (bean.getData() == null || bean.getData().size() <= 0) {
                        ServiceCount.setText("0");
                        CaseCount.setText("0");
                    } else {
                        ServiceCount.setText(bean.getData().get(0).getOrderListInfo());
                        CaseCount.setText(bean.getData().get(0).getOrganizationInfo());
                    }
                });
            }
        });
    }

    /**
     * Dispatches all bound clicks by view id; the page ids switch tabs and the other ids start the
     * actions described above.
     */
    @OnClick({R.id.back,R.id.button_apple,R.id.page0,R.id.page1,R.id.page2,R.id.button_call,R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.page0:
                // Passing false jumps to the page without the scroll animation; onPageSelected
                // still runs and updates the highlights.
                mcContainer.setCurrentItem(0,false);
                break;
            case R.id.page1:
                mcContainer.setCurrentItem(1,false);
                break;
            case R.id.page2:
                mcContainer.setCurrentItem(3,false);
                break;
            case R.id.share:
                // Opens a share board with three targets. WeChat chat sends a mini-program card
                // through shareWx, while WeChat Moments and QQ share a web download link through
                // the Umeng share action.
                new ShareAction(Push_Servicer_Details.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            String path = kopu + ShareUserId;
                            String title = ShareTitle;
                            String imgUrl = ShareImg;
                            if (share_media==SHARE_MEDIA.WEIXIN){
                                shareWx(path, title, imgUrl);
                            } else {
                                // Web share: the fixed app title, the provider title as
                                // description and the provider image as thumbnail, with the
                                // bundled logo used only when the image URL is null or empty.
                                UMWeb web = new UMWeb("https://app.industry.example/download");
                                web.setTitle("Demo产业");//标题
                                web.setDescription(title);//描述
                                UMImage thumb;
                                if (imgUrl != null && !imgUrl.equals("")) {
                                    thumb = new UMImage(getApplicationContext(), imgUrl);
                                } else {
                                    thumb = new UMImage(getApplicationContext(), R.mipmap.logoo);
                                }
                                web.setThumb(thumb);  //缩略图
                                // mContext was set to this activity in initview, so the cast
                                // holds; umShareListener reports the outcome as a toast.
                                new ShareAction((Activity) mContext).withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(umShareListener)
                                        .share();
                            }
                        })
                        .open();
                break;
            case R.id.button_apple:
                // The promotion button does anything only when ButtonUtil.isFastClick() returns
                // true.
                if (ButtonUtil.isFastClick()){
                    if (notClick==1){
                        ToastUtil.show(getApplicationContext(),"商家未开通此服务");
                    }else {
                    // An empty user id means not logged in and sends the user to
                    // VerificationLogin; any other value starts the two-step check in genUserType.
                    String userId=map.get("userId");
                        if (!"".equals(userId)){
                            genUserType(userId);
                        }else {
                            ToastUtil.show(getApplicationContext(),"必须登录才能操作");
                            startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                        }
                    }
                }
                break;
            case R.id.button_call:
                    String userId=map.get("userId");
                if (!"".equals(userId)){
                    if (!"".equals(PHONE)){
                        // Asks the server, with type "0", whether this user may still call. A data
                        // value of "0" opens the call dialog, and any other value shows the
                        // daily-limit toast.
                        IsCallCount isCallCount=new IsCallCount(userId,"0");
                        Call call =isCallCount.ListenCallCount();
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
                            }

                            @Override
                            public void onResponse(Call call,final Response response) throws IOException {
                                // The body is parsed on the background thread; only the dialog or
                                // the toast is posted to the UI thread.
                                String json=response.body().string();
                                Gson gson=new Gson();
                                getDataBean getDataBean=gson.fromJson(json,getDataBean.class);
                                String result=getDataBean.getData();
                                runOnUiThread(() -> {
                                    if ("0".equals(result)){
                                        Docall();
                                    }else {
                                        ToastUtil.show(getApplicationContext(),"每天只能咨询10次");
                                    }
                                });
                            }
                        });
                    }else {
                        ToastUtil.show(getApplicationContext(),"暂无联系方式");
                    }
                }else {
                    ToastUtil.show(getApplicationContext(),"必须登录才能操作");
                    startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                }

                break;
        }
    }


    /**
     * Builds a mini-program card for a WeChat chat on a new thread, so producing the thumbnail
     * with Util.thumbData at 320 by 256 stays off the main thread. If that throws IOException the
     * card is still sent, just without thumbData. No result callback is attached here, unlike the
     * web share.
     */
    private void shareWx(final String path,final String title, final String imgUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                IWXAPI mWxapi = WXAPIFactory.createWXAPI(Push_Servicer_Details.this.getApplicationContext(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 备用网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = path;            //小程序页面路径;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = "";               // 小程序消息desc
                try {
                    msg.thumbData = Util.thumbData(imgUrl, 320, 256);  // 小程序消息封面图片
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.message = msg;
                // WXSceneSession sends the card to a single chat rather than to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
                mWxapi.sendReq(req);
            }
        }.start();
    }


    /**
     * First step of the promotion check: queries GeneralizeIsUser with type "3" for this provider
     * and the logged-in user. A result of "3" or "4" is saved in Isseller and leads to
     * genUserType2. "2" opens Spread_SaveBitmapToPhoto, "1" opens Activity_spread with FLAG "1",
     * and any other value does nothing.
     */
    private void genUserType(final String isUserIds) {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.genUserType(
                "0",
                data.getUserid(),
                isUserIds,
                "3",
                "YOUR_GENERALIZE_API_KEY",
                "http://webapi.industry.example/api/Generalize/GeneralizeIsUser");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call,final Response response) throws IOException {
                final String result=response.body().string();
                runOnUiThread(() -> {
                    String genUserType2;
                    Gson gson = new Gson();
                    getDataBean getDataBean = gson.fromJson(result, getDataBean.class);
                    genUserType2 = getDataBean.getData();
                    if ("3".equals(genUserType2) || "4".equals(genUserType2)) {
                        Isseller = genUserType2;
                        genUserType2(isUserIds);
                    } else if ("2".equals(genUserType2)) {
                        Intent intent = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                        intent.putExtra("userID", data.getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("choose", "2");
                        intent.putExtra("intoPushServicer", "intoPushServicer");
                        startActivity(intent);
                    } else if ("1".equals(genUserType2)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("userID", data.getUserid());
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
     * Second step, the same endpoint with type "2". A result of "3" or "4" opens Activity_spread
     * with FLAG "1" and "2" opens it with FLAG "2". "1" opens it with FLAG "2" only when Isseller
     * is "3" or "4", otherwise it shows the under-review toast. Any other value does nothing.
     */
    private void genUserType2(final String isUserIds) {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.genUserType("0", data.getUserid(), isUserIds, "2", "YOUR_GENERALIZE_API_KEY",
                "http://webapi.industry.example/api/Generalize/GeneralizeIsUser");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(() -> {
                    String genUserType2;
                    Gson gson = new Gson();
                    getDataBean getDataBean = gson.fromJson(result, getDataBean.class);
                    genUserType2 = getDataBean.getData();

                    if ("3".equals(genUserType2) || "4".equals(genUserType2)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("userID", data.getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("FLAG", "1");
                        intent.putExtra("genUsertype", "2");
                        startActivity(intent);
                    } else if ("2".equals(genUserType2)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("userID", data.getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("FLAG", "2");
                        intent.putExtra("genUsertype", "2");
                        startActivity(intent);
                    } else if ("1".equals(genUserType2)) {
                        // Isseller comes from the first step; when this method is reached from
                        // genUserType it already holds "3" or "4".
                        if (!"3".equals(Isseller) && !"4".equals(Isseller)) {
                            ToastUtil.show(getApplicationContext(), "你的申请正在审核中");
                        } else {
                            Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                            intent.putExtra("userID", data.getUserid());
                            intent.putExtra("ShareFlag", "NewSer");
                            intent.putExtra("FLAG", "2");
                            intent.putExtra("genUsertype", "2");
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a confirm dialog with PHONE. The dial button hands the same PHONE to
     * BaseDoCall.docall, and cancel only dismisses the dialog.
     */
    private void Docall() {
            AlertDialog dialog = new AlertDialog.Builder(Push_Servicer_Details.this)
                    .setIcon(R.mipmap.logoo)
                    .setTitle("")
                    .setMessage("联系电话：" + PHONE)
                    .setPositiveButton("拨打", (dialogInterface, i) -> {
                        BaseDoCall baseDoCall = new BaseDoCall();
                        baseDoCall.docall(getApplicationContext(), PHONE);
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .create();
            dialog.show();
    }

    /**
     * Result listener attached only to the Umeng web shares; it shows a toast on success, on error
     * (with the throwable's message) and on cancel, and does nothing on start.
     */
    private UMShareListener umShareListener =new UMShareListener() {
        /**
         * @描述 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @描述 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(),"分享成功",Toast.LENGTH_LONG).show();
        }
        /**
         * @描述 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(),"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @描述 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(),"取消了",Toast.LENGTH_LONG).show();
        }
    };
}
