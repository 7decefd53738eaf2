/*
 * Shows a service provider's detail screen, built from a SeekServiceBean.Data passed in the
 * launching Intent, with a two-page ViewPager and actions for sharing, applying and calling.
 * onCreate reads the "Flag" extra first, because it decides the type and genUserType values sent
 * in later requests and some labels. It then binds the pager, fills the header from the first
 * OrganizationInfo entry and fires background requests. OkHttp callbacks arrive off the main
 * thread, so those that touch views or start activities switch back with runOnUiThread. The apply
 * button chains genUserType and then possibly genUserType2, and the first result is kept in
 * Isseller for the second to read.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_data;
import app.garberen.qd.com.newindustry.Fragment.ServiceInfo_page2;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseIsOrderBrowse;
import app.garberen.qd.com.newindustry.moudle.GetAndroidDevice;
import app.garberen.qd.com.newindustry.moudle.IsCallCount;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 *  服务商详情页面
 * */
public class SeekService_Details extends AppCompatActivity {

    /**
     * Holds this activity once initview has run; the share board callback casts it back to
     * Activity to start the second ShareAction.
     */
    private Context mContext;
    /**
     * Default text and underline colour, applied to every tab entry in onPageSelected before the
     * selected one is recoloured with mActiveColor.
     */
    private int mDefaultColor = Color.parseColor("#666666");//静态浅灰色
    private int mActiveColor = Color.parseColor("#4192F2");//选中蓝色

    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;

    @BindView(R.id.ServicerArea)
    TextView ServicerArea;//地址
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.page0)
    LinearLayout page0;//第一个按钮
    @BindView(R.id.page1)
    LinearLayout page1;//第二个按钮
    @BindView(R.id.page2)
    LinearLayout page2;//第三个按钮

    @BindView(R.id.page2Img)
    ImageView page2Img;
    @BindView(R.id.page1Img)
    ImageView page1Img;
    @BindView(R.id.page0Img)
    ImageView page0Img;//按钮下划线

    @BindView(R.id.vp_container)
    ViewPager mcContainer;//viewPager

    @BindView(R.id.service_bitmap)
    ImageView serviceBitmap;//服务数据与横向柱状图切换
    @BindView(R.id.button_apple)
    ImageView buttonApple;//申请和推广按钮

    @BindView(R.id.button_call)
    ImageView buttonCall;//联系方式

    /**
     * Pager page 0; mPage2Fragment below is page 1, so the pager has two pages even though the
     * layout has three tab buttons.
     */
    private Fragment mPage0Fragment;
    private Fragment mPage2Fragment;
    /**
     * imageViewList, textViewList and Count are parallel lists indexed by page position; each must
     * hold one entry per fragment, because onPageSelected indexes all three with the page number.
     */
    private List<ImageView> imageViewList;
    private List<TextView> textViewList;
    private List<TextView> Count;
    private List<Fragment> fragmentList;
    private AppFragmentPageAdapter appFragmentPageAdapter = null;

    @BindView(R.id.row)
    LinearLayout row;//广告
    @BindView(R.id.ServiceCount)
    TextView ServiceCount;//服务数量
    @BindView(R.id.CaseCount)
    TextView CaseCount;//案例数量
    @BindView(R.id.GoneCount)
    TextView GoneCount;//暂无
    @BindView(R.id.tv0)
    TextView tv0;//上标题
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.back)
    ImageView back;


    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    /**
     * Bean taken from the "Seek" extra; null when the extra is absent, and forwarded as the "data"
     * extra to the spread screens.
     */
    private SeekServiceBean.Data data;

    private Gson gson = new Gson();

    /**
     * Full prefixed URL of the business licence field, which may hold several names joined by '&';
     * share splits it and uses the first part.
     */
    private String Img;//图片地址
    private String Title;//名字
    private String ID;//ID
    private String PHONE;//电话
    /**
     * Written from the OkHttp callback thread by state(), so it may still be null for a while
     * after onCreate returns.
     */
    private String Stype;//用户类型  3.4为营运中心
    /**
     * Set by genUserType when its check returns "3" or "4", just before genUserType2 runs;
     * genUserType2 reads it in its "1" branch.
     */
    private String Isseller;//用户类型  3.4为营运中心

    @BindView(R.id.share)
    RelativeLayout share;//分享

    /**
     * "1" selects the promotion mode and "2" the sales mode; getData, the share path and the
     * follow-up intents all branch on it.
     */
    private String Flag;
    private String type;
    /**
     * 1 blocks the apply action with a toast; it starts at 0, so it only becomes 1 when getData
     * sees a "0" status for the current Flag.
     */
    private int notClick;
    /**
     * User info map reloaded in several click paths; addBrowseOrder reads it, so ServiceBrowse
     * must fill it before that call.
     */
    private Map<String, String> map;

    private BaseIsOrderBrowse baseIsOrderBrowse = new BaseIsOrderBrowse();
    /**
     * Built in the share click before the board opens; the board callback reads the field when a
     * platform is tapped.
     */
    private String mpath;//分享路径
    /**
     * "3" in Flag "2" mode and "1" otherwise; sent as the fourth argument of the first
     * GeneralizeIsUser check.
     */
    private String genUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android rejects the request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_seek_service__details);
        // Binding must come before initview and getData, since both use the bound view fields.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(SeekService_Details.this, getResources().getColor(R.color.defaultColor), true);
        Flag = getIntent().getStringExtra("Flag");
        // Example: Flag "2" gives genUserType "3", type "116" and a different tv0 label; any other
        // value, null included, gives type "3" and genUserType "1". type is read later by
        // getCount.
        if ("2".equals(Flag)) {
            genUserType = "3";
            tv0.setText("产品");
            type = "116";
        } else {
            type = "3";
            genUserType = "1";
        }
        // initview sets up the pager and tab colours, getData fills the header and starts the
        // count request, and state starts the user-type request; the two requests run
        // independently.
        initview();
        getData();
        state();//用户状态

    }

    //获取类型
    private void state() {
        // Queries the user type with the saved userId; a failure is ignored, which leaves Stype
        // unchanged.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        String userId = userinfo.get("userId");
        baseGetData.Urlencoded(userId, "http://webapi.service.example/api/User/IsOrganization").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so it is read into a string
                // before parsing.
                String body = response.body().string();
                Stype = JsonUtil.tryParseJsonToObjectWithdata(body, raw);

            }
        });
    }

    //获取数据
    private void getData() {

        // With a null extra nothing is filled, and ID and PHONE stay null; otherwise every access
        // uses get(0), so the list needs at least one entry.
        data = (SeekServiceBean.Data) getIntent().getSerializableExtra("Seek");

        if (data != null) {
            PHONE = data.getOrganizationInfo().get(0).getPhone();//电话号码
            // An empty licence field shows the default logo and leaves Img null. Example:
            // "a.jpg&b.jpg" loads the logo from the prefix plus "a.jpg", while Img keeps the
            // prefix plus the whole "a.jpg&b.jpg".
            if (data.getOrganizationInfo().get(0).getBusinesslicense().length() > 0) {

                Img = data.getOrganizationInfo().get(0).getBusinesslicense();
                Img = "http://webapi.service.example/Uploads/ZhangShang/" + Img;

                String businesslicense = data.getOrganizationInfo().get(0).getBusinesslicense();

                ImageLoader.getInstance().displayImage("http://webapi.service.example/Uploads/ZhangShang/" + businesslicense.split("&")[0], ServicerLogo);
            } else {
                ServicerLogo.setImageResource(R.mipmap.default_logo);
            }
            // A name shorter than two characters, including an empty one, falls back to OtherA;
            // the chosen text is also kept in Title for sharing.
            if (data.getOrganizationInfo().get(0).getOrganizationName().length() < 2) {
                ServicerTitle.setText(data.getOrganizationInfo().get(0).getOtherA());
                Title = data.getOrganizationInfo().get(0).getOtherA();
            } else {
                ServicerTitle.setText(data.getOrganizationInfo().get(0).getOrganizationName());
                Title = data.getOrganizationInfo().get(0).getOrganizationName();
            }
            // Province and city names joined with a middle dot.
            ServicerArea.setText(data.getOrganizationInfo().get(0).getProName() + "·" + data.getOrganizationInfo().get(0).getCityName());
            String id = data.getOrganizationInfo().get(0).getUserid();
            // The count request uses the type chosen in onCreate, so onCreate must set type before
            // calling getData.
            getCount(id);//获取服务数量
            String userType = data.getOrganizationInfo().get(0).getUserType();
            // Only "2" gets the first label; any other value, null included, gets the second.
            if ("2".equals(userType)) {
                this.userType.setText("服务机构");
            } else {
                this.userType.setText("服务商家");
            }
            ID = id;
            //  0  未开
            //  1  已开
            //0.无标记(或者不在推广中) 1.推广中
            if ("1".equals(Flag)) {
                String isPromotion = data.getOrganizationInfo().get(0).getIsPromotion();
                if ("0".equals(isPromotion)) {
                    buttonApple.setImageResource(R.mipmap.extension_not_icon);
                    notClick = 1;
                } else if ("1".equals(isPromotion)) {
                    buttonApple.setImageResource(R.mipmap.extension_icon);
                    notClick = 0;
                }
            } else if ("2".equals(Flag)) {
                String isMarket = data.getOrganizationInfo().get(0).getIsMarket();
                if ("0".equals(isMarket)) {
                    buttonApple.setImageResource(R.mipmap.sale_not_icon);
                    notClick = 1;
                } else if ("1".equals(isMarket)) {
                    buttonApple.setImageResource(R.mipmap.sale_icon);
                    notClick = 0;
                }
            }

        }
    }

    //添加服务商与列表的浏览记录
    private void ServiceBrowse(SeekServiceBean.Data data) {
        // Records a browse of this provider with a device id prefixed "Android."; map is loaded
        // here because addBrowseOrder reads it.
        String UserId = data.getOrganizationInfo().get(0).getUserid();//服务商ID
        String devieceID = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());//用户信息
        addBrowseOrder(devieceID, UserId);

    }

    //  添加浏览系列
    private void addBrowseOrder(String device_id, String Id) {
        // An empty userId, or one equal to the provider's own id, is recorded as "0" with empty
        // phone and nickname and status "1". Example: user "15" viewing provider "15" becomes "0";
        // user "8" viewing provider "15" keeps "8" and sends its phone, account and status "2".
        String userId = map.get("userId");//如果userid存在就活动id否则就是0
        String phone = "";
        String nickName = "";
        String OnlineStatus = "1";
        if ("".equals(userId) || ((userId != null) && userId.equals(Id))) {
            userId = "0";
        } else {
            phone = map.get("phone");
            nickName = map.get("account");
            OnlineStatus = "2";
        }

        baseIsOrderBrowse
                .addBrowseOrder("", device_id, "", phone, nickName, userId, OnlineStatus, Id, "2", "CASE_API_KEY_PLACEHOLDER", "https://webapi.service.example/api/Orders/SeverBrowseAdd")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read and dropped; the browse record causes no UI change and
                        // failures are ignored.
                        String body = response.body().string();
                    }
                });
    }


    //获取案例服务数量
    private void getCount(String Id) {
        // Uses a fresh BaseGetData for this call instead of the field.
        BaseGetData baseGetData = new BaseGetData();
        baseGetData
                .CaseAndSeverCountNew(Id, type, "http://webapi.service.example/api/Orders/CaseAndSeverCountNew", "CASE_API_KEY_PLACEHOLDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String body = response.body().string();
                        // Parsing and view updates both run on the UI thread. The first data
                        // entry's OrderListInfo goes to ServiceCount and its OrganizationInfo to
                        // CaseCount; null or empty data shows "0" for both, and a failed request
                        // leaves the layout text.
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            MessageBean messageBean = gson.fromJson(body, MessageBean.class);

                            if (messageBean.getData() != null && messageBean.getData().size() > 0) {
                                ServiceCount.setText(messageBean.getData().get(0).getOrderListInfo());
                                CaseCount.setText(messageBean.getData().get(0).getOrganizationInfo());
                            } else {
                                ServiceCount.setText("0");
                                CaseCount.setText("0");
                            }
                        });

                    }
                });

    }

    /**
     * Pairs each page position with its tab label, underline and count view, and marks position 0
     * as selected to match the pager's first page.
     */
    private void initview() {
        mContext = SeekService_Details.this;
        mPage0Fragment = new ServiceInfo_page2();
        mPage2Fragment = new ServiceInfo_data();
        fragmentList = new ArrayList<>();

        fragmentList.add(mPage0Fragment);
        fragmentList.add(mPage2Fragment);

        textViewList = new ArrayList<>();
        textViewList.add(tv0);
        textViewList.add(tv2);
        textViewList.get(0).setTextColor(mActiveColor);


        Count = new ArrayList<>();
        Count.add(ServiceCount);
        Count.add(GoneCount);
        Count.get(0).setTextColor(mActiveColor);


        imageViewList = new ArrayList<>();
        imageViewList.add(page0Img);
        imageViewList.add(page2Img);
        imageViewList.get(0).setBackgroundColor(mActiveColor);

        // The adapter gets fragmentList, so the pager's page order follows that list.
        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mcContainer.setAdapter(appFragmentPageAdapter);

        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Resets every tab entry to the default look, then marks index i. Example: i = 1 turns
            // tv2, page2Img and GoneCount blue and switches serviceBitmap to the bitmap image.
            @Override
            public void onPageSelected(int i) {
                for (TextView textView : textViewList) {
                    textView.setTextColor(mDefaultColor);
                }
                for (ImageView imageView : imageViewList) {
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                for (TextView textView : Count) {
                    textView.setTextColor(mDefaultColor);
                }

                textViewList.get(i).setTextColor(mActiveColor);
                imageViewList.get(i).setBackgroundColor(mActiveColor);
                Count.get(i).setTextColor(mActiveColor);

                // Page 1 shows the bar-chart image and any other page the data image.
                if (i == 1) {
                    serviceBitmap.setImageResource(R.mipmap.servicer_data_bitmap);
                } else {
                    serviceBitmap.setImageResource(R.mipmap.servicer_data);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }


    @OnClick({R.id.back, R.id.share, R.id.page0, R.id.page1, R.id.page2, R.id.button_apple,R.id.button_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //分享的
            case R.id.share:

                //小程序(微信好友)分享
                if ("1".equals(Flag)) {
                    //广告推广
                    mpath = "pages/fwsxq/index?id=" + ID + "-0";

                } else {
                    //服务销售
                    mpath = "pages/fwsxq/index?id=" + ID + "-1";
                }
                // Example: ID "27" with Flag "1" gives "pages/fwsxq/index?id=27-0"; any other Flag
                // gives "-1". The board lists three platforms, and the callback runs only when one
                // is tapped.
                new ShareAction(SeekService_Details.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)//展示平台
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            String path = mpath;
                            String title = Title;
                            // Img is null when the licence field was empty, so an empty image URL
                            // is used; otherwise only the first '&' part is used.
                            String imgUrl = Img != null ? Img.split("&")[0] : "";
                            SHARE_MEDIA platform = share_media;

                            //分享到微信好友
                            if (platform == SHARE_MEDIA.WEIXIN) {
                                // The WEIXIN entry shares through ShareListener.shareWx with the
                                // page path; the other two entries share a UMWeb built from title
                                // and image instead.
                                new ShareListener().shareWx(path, title, imgUrl, getApplicationContext());

                            }
                            //朋友圈或QQ
                            else {
                                // A second ShareAction sends the UMWeb to the tapped platform and
                                // reports the result to ShareListener's umShareListener.
                                UMWeb umWebOther = new ShareListener().shareOther(title, imgUrl, getApplicationContext());
                                new ShareAction((Activity) mContext)
                                        .withMedia(umWebOther)
                                        .setPlatform(platform)//传入平台
                                        .setCallback(new ShareListener().umShareListener)//回调监听器
                                        .share();
                            }
                        })
                        .open();

                break;

            //左侧数据
            case R.id.page0:
                // Jumps without animation; onPageSelected then updates the highlights.
                mcContainer.setCurrentItem(0, false);
                break;
            //服务数据
            case R.id.page2:
                mcContainer.setCurrentItem(1, false);
                break;
            //服务申请与推广
            case R.id.button_apple:
                // Proceeds only when isFastClick returns true. After that, notClick 1 shows a
                // toast, an empty userId opens the login screen, and otherwise genUserType starts
                // the application check.
                if (ButtonUtil.isFastClick()) {
                    if (notClick == 1) {
                        ToastUtil.show(getApplicationContext(), "商家未开通此服务");
                    } else {
                        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
                        String userId = map.get("userId");
                        // Only an empty string counts as logged out here.
                        if (!"".equals(userId)) {
                            //查询用户是否申请
                            genUserType(userId);
                        } else {
                            ToastUtil.show(getApplicationContext(), "必须登录才能操作");
                            startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        }
                    }
                }
                break;
            //联系电话
            case R.id.button_call:
                // Calling needs a non-empty userId and a non-empty PHONE. The IsCallCount request
                // then decides: data "0" opens the call dialog, and any other value shows the
                // daily-limit toast.
                map = SaveGetUserInfo.getUserinfo(getApplicationContext());
                String userId = this.map.get("userId");
                if(!"".equals(userId)){
                    if(PHONE != null && !"".equals(PHONE)){
                        new IsCallCount(userId,"0").ListenCallCount().enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
                            }
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String s = response.body().string();

                                // Parsing runs on the OkHttp thread; only the dialog or toast is
                                // switched to the UI thread.
                                getDataBean getDataBean = gson.fromJson(s, app.garberen.qd.com.newindustry.bean.getDataBean.class);
                                String data = getDataBean.getData();

                                runOnUiThread(()->{
                                    if("0".equals(data)){
                                        Docall();
                                    }else{
                                        ToastUtil.show(getApplicationContext(),"每天只能咨询10次");
                                    }
                                });

                            }
                        });

                    }else{
                        ToastUtil.show(getApplicationContext(),"暂无联系方式");
                    }

                }else{
                    ToastUtil.show(getApplicationContext(),"必须登录才能操作");
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                }
                break;
        }
    }

    /**
     * First check, with the provider ID, the user ID and the genUserType field. Data "3" or "4"
     * stores Isseller and runs the second check; "2" opens Spread_SaveBitmapToPhoto; "1" opens
     * Activity_spread with FLAG "1"; other values do nothing.
     */
    private void genUserType(String userId) {
        BaseGetData baseGetData = new BaseGetData();
        baseGetData
                .genUserType("0", ID, userId, genUserType, "GENERALIZE_API_KEY_PLACEHOLDER", "http://webapi.service.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();

                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    getDataBean getDataBean = gson.fromJson(body, app.garberen.qd.com.newindustry.bean.getDataBean.class);
                    String data = getDataBean.getData();
                    if ("4".equals(data) || "3".equals(data)) {
                        Isseller = data;
                        //判断(最后一个参数用户区分)
                        genUserType2(userId);
                    }
                    //未申请过(申请)
                    else if ("2".equals(data)) {
                        //跳转生成带二维码的图片
                        Intent intent = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                        // Every branch passes the bean under "data" and the mode under
                        // "ShareFlag"; the Flag value goes as "choose" here and as "genUsertype"
                        // for Activity_spread.
                        intent.putExtra("data", SeekService_Details.this.data);
                        intent.putExtra("ShareFlag", "SeekService");
                        intent.putExtra("choose", Flag);
                        startActivity(intent);
                    }
                    //已申请过(分享)
                    else if ("1".equals(data)) {
                        Intent intent2 = new Intent(getApplicationContext(), Activity_spread.class);
                        intent2.putExtra("data", SeekService_Details.this.data);
                        intent2.putExtra("FLAG", "1");
                        intent2.putExtra("ShareFlag", "SeekService");
                        intent2.putExtra("genUsertype",Flag);
                        startActivity(intent2);
                    }
                });
            }
        });

    }

    /**
     * Second check on the same endpoint, with "2" as the fourth argument. Data "3" or "4" opens
     * Activity_spread with FLAG "1", "2" opens it with FLAG "2", and "1" opens it with FLAG "2"
     * only when Isseller is "3" or "4", else shows a toast.
     */
    private void genUserType2(String userId) {
        BaseGetData baseGetData = new BaseGetData();
        baseGetData
                .genUserType("0", ID, userId, "2", "GENERALIZE_API_KEY_PLACEHOLDER", "http://webapi.service.example/api/Generalize/GeneralizeIsUser").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();

                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    getDataBean getDataBean = gson.fromJson(body, app.garberen.qd.com.newindustry.bean.getDataBean.class);
                    String data = getDataBean.getData();
                    if ("4".equals(data) || "3".equals(data)) {
                        //空白跳转
                        Intent intent1 = new Intent(getApplicationContext(), Activity_spread.class);
                        intent1.putExtra("data", SeekService_Details.this.data);
                        intent1.putExtra("FLAG", "1");
                        intent1.putExtra("ShareFlag", "SeekService");
                        intent1.putExtra("genUsertype",Flag);
                        startActivity(intent1);
                    }
                    //未申请过(申请)
                    else if ("2".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("data", SeekService_Details.this.data);
                        intent.putExtra("FLAG", "2");
                        intent.putExtra("ShareFlag", "SeekService");
                        intent.putExtra("genUsertype",Flag);
                        startActivity(intent);
                    }
                    //已申请过(分享)
                    else if ("1".equals(data)) {
                         if("3".equals(Isseller) || "4".equals(Isseller)){
                             Intent intent2 = new Intent(getApplicationContext(), Activity_spread.class);
                             intent2.putExtra("data", SeekService_Details.this.data);
                             intent2.putExtra("FLAG", "2");
                             intent2.putExtra("ShareFlag", "SeekService");
                             intent2.putExtra("genUsertype",Flag);
                             startActivity(intent2);
                         }
                         else{
                             ToastUtil.show(getApplicationContext(),"你的申请正在审核中");
                         }
                    }
                });
            }
        });

    }

    /**
     * Confirms before dialling: the dialog shows PHONE, the positive button passes it to
     * BaseDoCall.docall, and the negative button only dismisses.
     */
    private void Docall() {

        new AlertDialog.Builder(SeekService_Details.this)
                .setIcon(R.mipmap.logoo)
                .setTitle("")
                .setMessage("联系电话：" + PHONE)
                .setPositiveButton("拨打", (dialogInterface, i) -> {
                    BaseDoCall baseDoCall = new BaseDoCall();
                    baseDoCall.docall(getApplicationContext(), PHONE);
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).create().show();

    }


}
