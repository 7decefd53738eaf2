/*
 * Shows a home screen that builds a two-tab pager and fills preview sections for banner, video,
 * space, database, area, product library and finance entries. It fills them from several HTTP
 * requests that run in parallel. Each request is enqueued on OkHttp, so its reply is parsed on a
 * background thread, and the view work is then posted to the UI thread through runOnUi. Fixed
 * slots show the first one to three items, and the click handler reads the same lists by index to
 * open detail screens or to show dialogs that launch mini programs. From the second resume on,
 * onResume repeats the loads and the user status queries, which save the role and card state
 * through SaveGetUserInfo.
 */
package app.garberen.qd.com.newindustry.Property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Fragment.MainHomePage_1;
import app.garberen.qd.com.newindustry.Fragment.MainHomePage_2;
import app.garberen.qd.com.newindustry.LatesSearch;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.dataBeanList;
import app.garberen.qd.com.newindustry.moudle.BaseDetails;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.Projece_dialog_1;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.ViewPagerForScrollView;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Registers itself as the banner's click listener and as the search dialog's listener, so dialog
 * choices come back to onDialogClick.
 */
public class NewMainF extends Fragment implements OnBannerListener, Projece_dialog_1.OnDialogListener {
    /**
     * Holds the role read from the last-login reply, which is also saved with
     * SaveGetUserInfo.saveStatus. It stays empty until that reply arrives, or when no user id is
     * stored.
     */
    private String Status = "";
    /**
     * Set by the card-balance reply to 已开通 when JsonUtil.hasError returns "false", and to 未开通 for
     * any other result, then saved through SaveGetUserInfo.saveCard.
     */
    private String Card = "";//是否开通
    @BindView(R.id.Basephoto)
    RoundImageView Basephoto;
    @BindView(R.id.Basedetail)
    TextView Basedetail;
    @BindView(R.id.Basetime)
    TextView Basetime;
    @BindView(R.id.Basec)
    TextView Basec;
    @BindView(R.id.LYTphoto)
    RoundImageView LYTphoto;
    @BindView(R.id.LYTdetail)
    TextView LYTdetail;
    @BindView(R.id.LYTtime)
    TextView LYTtime;
    @BindView(R.id.LYTc)
    TextView LYTc;
    /**
     * One Gson instance serves every parser, and those parsers run on OkHttp callback threads,
     * possibly at the same time.
     */
    private Gson gson = new Gson();
    /**
     * Starts false so the first onResume, which follows onCreateView, does not repeat the loads
     * onCreateView has just started. After that it stays true, so each later resume refetches
     * everything.
     */
    private boolean isFirst = false;
    /**
     * Each request method returns an OkHttp Call, which this class only enqueues and never
     * executes synchronously.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Passed to every JsonUtil check in this class, from several callback threads.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * The preview slots and the click handlers read these lists by index 0–2. areaList, libsList and
     * productList are emptied before each reply is added, as getData runs again on later resumes;
     * the others only grow through addAll.
     */
    private List<PK_Bean.Data> spList = new ArrayList<>();//空间
    private List<PK_Bean.Data> areaList = new ArrayList<>();//区域
    private List<ReceptionBean.Data> libsList = new ArrayList<>();//产品库
    private List<SeekServiceBean.Data> productList = new ArrayList<>();//服务
    private List<PK_Bean.Data> BaseList = new ArrayList<>();// 数据库
    /**
     * Keeps the last video reply that had no error flag and at least one item. A later empty reply
     * leaves it unchanged, and it is null until the first such reply; the homapage_2 click passes
     * it on as is.
     */
    private PK_Bean Hotdata;

    /**
     * Returns the bound scroll view, so it is null before onCreateView has bound the views and
     * after onDestroyView has unbound them.
     */
    public View getChildView() {
        return nestsv;
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.AFimg_1)
    ImageView AFimg1;
    @BindView(R.id.AFimg_2)
    ImageView AFimg2;
    @BindView(R.id.AFimg_3)
    ImageView AFimg3;
    @BindView(R.id.AFtext_t1)
    TextView AFtextT1;
    @BindView(R.id.AFtext_t2)
    TextView AFtextT2;
    @BindView(R.id.AFtext_t3)
    TextView AFtextT3;
    @BindView(R.id.AFtext_1)
    TextView AFtext1;
    @BindView(R.id.AFtext_2)
    TextView AFtext2;
    @BindView(R.id.AFtext_3)
    TextView AFtext3;
    @BindView(R.id.AFtext_time1)
    TextView AFtextTime1;
    @BindView(R.id.AFtext_time2)
    TextView AFtextTime2;
    @BindView(R.id.AFtext_time3)
    TextView AFtextTime3;
    @BindView(R.id.OnClick_area)
    LinearLayout OnClickArea;
    @BindView(R.id.OnClick_area1)
    LinearLayout OnClickArea1;
    @BindView(R.id.OnClick_area2)
    LinearLayout OnClickArea2;
    @BindView(R.id.OnClick_area3)
    LinearLayout OnClickArea3;
    @BindView(R.id.area_more)
    LinearLayout areaMore;
    @BindView(R.id.OnClick_base)
    LinearLayout OnClickBase;
    @BindView(R.id.OnClick_show)
    LinearLayout OnClickShow;
    @BindView(R.id.Lib_info1)
    TextView LibInfo1;
    @BindView(R.id.Libimg_1)
    ImageView Libimg1;
    @BindView(R.id.Libimg_2)
    ImageView Libimg2;
    @BindView(R.id.Libimg_3)
    ImageView Libimg3;
    @BindView(R.id.Lib_1_tit)
    TextView Lib1Tit;
    @BindView(R.id.Lib_1_det)
    TextView Lib1Det;
    @BindView(R.id.Lib_2_tit)
    TextView Lib2Tit;
    @BindView(R.id.Lib_2_det)
    TextView Lib2Det;
    @BindView(R.id.Lib_3_tit)
    TextView Lib3Tit;
    @BindView(R.id.Lib_3_det)
    TextView Lib3Det;
    @BindView(R.id.Lib_info2)
    TextView LibInfo2;
    @BindView(R.id.Lib_info3)
    TextView LibInfo3;
    @BindView(R.id.go_Scard)//电子名片
            ImageView goScard;
    @BindView(R.id.go_online)//融资空间
            ImageView goOnline;
    @BindView(R.id.OnClick_Lib_1)
    LinearLayout OnClickLib1;
    @BindView(R.id.OnClick_Lib_2)
    LinearLayout OnClickLib2;
    @BindView(R.id.OnClick_Lib_3)
    LinearLayout OnClickLib3;
    @BindView(R.id.Scard_info1)
    LinearLayout ScardInfo1;
    @BindView(R.id.Scard_info2)
    LinearLayout ScardInfo2;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.i1)
    TextView i1;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.i2)
    TextView i2;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.img1)
    RoundImageView img1;
    @BindView(R.id.img2)
    RoundImageView img2;
    @BindView(R.id.imgF_1)
    RoundImageView imgF1;
    @BindView(R.id.TF_1)
    TextView TF1;
    @BindView(R.id.TipF_1)
    TextView TipF1;
    @BindView(R.id.IF_1)
    TextView IF1;
    @BindView(R.id.imgF_2)
    RoundImageView imgF2;
    @BindView(R.id.TF_2)
    TextView TF2;
    @BindView(R.id.TipF_2)
    TextView TipF2;
    @BindView(R.id.IF_2)
    TextView IF2;
    @BindView(R.id.nestsv)
    NestedScrollView nestsv;//滑动
    @BindView(R.id.online_info1)
    LinearLayout onlineInfo1;
    @BindView(R.id.online_info2)
    LinearLayout onlineInfo2;
    @BindView(R.id.vp_container)
    ViewPagerForScrollView mcContainer;
    @BindView(R.id.industry_more)
    LinearLayout industryMore;
    @BindView(R.id.show_more)
    LinearLayout showMore;//视频点击更多
    @BindView(R.id.base_more)
    LinearLayout baseMore;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.homapage_1)
    LinearLayout homapage1;
    @BindView(R.id.homapage_2)
    LinearLayout homapage2;
    @BindView(R.id.homapage_3)
    LinearLayout homapage3;
    @BindView(R.id.ed_search)
    TextView edSearch;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_new_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The two child fragments and the two titles are paired by position, so page 0 gets the
        // first title and page 1 the second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainHomePage_1());
        fragments.add(new MainHomePage_2());
        List<String> stringList = new ArrayList<>();
        stringList.add("区域");
        stringList.add("项目");
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // hosting activity.
        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getChildFragmentManager(), fragments, stringList);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab for each page of the pager. Selecting a tab moves the pager, and moving
        // the pager selects the tab.
        tabCollect.setupWithViewPager(mcContainer);
        // Adds the listener before the first load, so every later page change is seen.
        addOnPageChangeListener();
        // Both calls only enqueue requests and return at once. Their replies arrive later, in any
        // order, on background threads.
        getData();
        getUserStatus();
        return view;
    }

    private void addOnPageChangeListener() {
        mcContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the pager to lay out again when a page is selected, so it is remeasured for
                // the newly shown page inside the scroll view.
                mcContainer.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 测试地址
     */
    private void test() {
        String vaule = "phone=0&people=1&title=2&oneType=3&twoType=4&threeType=0&fourType=0&userid=5&projectlibrary=6&messageCost=7&membershipProgram=8&financialterms=9&groundcondition=10&shengId=11&sheId=12&quId=13";
        String[] values = vaule.split("&");
        Map<String, String> maps = new HashMap<>();
        for (String value : values) {
            String[] strings = value.split("=");
            maps.put(strings[0], strings[1]);
        }
        Log.i("Check", "pages/pptupload/index?" + new Gson().toJson(maps));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume; see isFirst. The user status is queried before the data,
        // but since both only enqueue requests, the replies can arrive in any order.
        if (isFirst) {
            getUserStatus();
            getData();
        }
        isFirst = true;
    }

    /**
     * Fires seven independent requests with no ordering between them. Each one fills only its own
     * section, so a failed or slow request leaves the other sections untouched.
     */
    private void getData() {
        getLYTData();//视频
        getBanner();
        SpaceData();//空间数据
        getBase();//数据库
        getAreaData();//创新区域
        getLibData();//产品库
        getOldData();//金融空间
    }

    /**
     * OkHttp callbacks run off the UI thread, so every view update is posted here. Nothing is
     * posted while the fragment has no activity, and the task is dropped when the fragment has
     * lost its view by the time the post runs.
     */
    private void runOnUi(Runnable task) {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(() -> {
                // getView is null after onDestroyView, and by then the unbinder has released the
                // bound fields, so running the task would touch views that are no longer bound.
                if (getView() != null) task.run();
            });
    }

    /**
     * 数据库
     */
    private void getBase() {
        // A network failure is ignored. Any reply body is passed to parsedDataBase, which does its
        // own error check.
        baseGetData.QueryIndustryBase("", "1", 1, 1, "", "", "", "", "https://webapi.industry-hub.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_INDUSTRYBASEByUSERID")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        parsedDataBase(result);
                    }
                });
    }

    /**
     * 数据解析
     */
    private void parsedDataBase(String result) {
        // JsonUtil.hasError returns a string, and only the exact value "false" lets the reply be
        // parsed and shown.
        String errorResult = JsonUtil.hasError(result, raw);
        if ("false".equals(errorResult)) {
            PK_Bean bean = gson.fromJson(result, PK_Bean.class);
            BaseList.addAll(bean.getData());
            // Only the first item is shown. The check keeps the posted block from reading index 0
            // of an empty list.
            if (bean.getData().size() > 0)
                runOnUi(() -> {
                    // The image field is a comma-separated list and the first entry is used, so
                    // "a.jpg,b.jpg" gives "a.jpg".
                    String photo = bean.getData().get(0).getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(photo, Basephoto);
                    Basedetail.setText(bean.getData().get(0).getINDUSTRYBASENAME());
                    // Keeps the first ten characters of the creation time, so "yyyy-MM-dd
                    // HH:mm:ss" becomes "yyyy-MM-dd". The string must be at least ten characters
                    // long.
                    Basetime.setText(bean.getData().get(0).getCREATETIME().substring(0, 10));
                    Basec.setText(bean.getData().get(0).getCONTACT());
                });
        }
    }

    private void getBanner() {
        baseGetData.bannerIndex(1, "10", "1", "https://webapi.industry-hub.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_INDEX")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        parsedDataBanner(result);
                    }
                });
    }

    /**
     * 数据解析
     */
    private void parsedDataBanner(String result) {
        PK_Bean bean = gson.fromJson(result, PK_Bean.class);
        // No hasError check is made here. Every comma-separated entry of the first item becomes
        // one slide, so "a,b,c" gives three slides.
        if (bean.getData().size() > 0)
            runOnUi(() -> {
                // 设置图片集合
                ArrayList<String> imgList = new ArrayList<>(Arrays.asList(bean.getData().get(0).getImageUrlList().split(",")));
                // 设置图片自定义的ImageLoader
                banner.setImageLoader(new GlideImageBanner());
                // 设置轮播图片
                banner.setImages(imgList);
                // 添加banner点击事件，set完后setOnBannerListener,开始轮播start,三者缺一不可
                banner.setOnBannerListener(this);
                // Starts the carousel with the images, the loader and the listener set just above.
                // On later resumes it runs again with the images from the new reply.
                banner.start();
            });
    }

    /**
     * 视频
     */
    private void getLYTData() {
        baseGetData.querylyt(1, "1", "2", "https://webapi.industry-hub.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_LYT")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        parsedDataLYT(result);
                    }
                });
    }

    /**
     * 数据解析
     */
    private void parsedDataLYT(String result) {
        // The reply is deserialized before the error check, but it is used only when hasError
        // returns "false" and the data list is non-empty.
        PK_Bean bean = gson.fromJson(result, PK_Bean.class);
        String errorResult = JsonUtil.hasError(result, raw);
        if ("false".equals(errorResult))
            if (bean.getData().size() > 0) {
                // Hotdata is set on the callback thread before the UI update is posted, so the
                // homapage_2 click can pass it even while the text is still being set.
                Hotdata = bean;
                runOnUi(() -> {
                    LYTdetail.setText(bean.getData().get(0).getTITLE());
                    LYTtime.setText(bean.getData().get(0).getCREATETIME().substring(0, 10));
                    LYTc.setText(bean.getData().get(0).getREMARK());
                    String photo = bean.getData().get(0).getImageUrlList().split(",")[0];
                    // Loads the first comma-separated image with Glide. Since runOnUi only runs
                    // the block while the view exists, the activity is attached at this point.
                    Glide.with(getActivity()).load(photo).into(LYTphoto);
                });
            }
    }

    /**
     * 产品库
     */
    private void getLibData() {
        // A network failure only prints the stack trace and leaves the library slots as they are.
        baseGetData.NewIndentList("0", "0", "0", 1, 3, "", "114", "1", "", "YOUR_ORDERS_LIST_KEY", "http://webapi.legacy-hub.example/api/Orders/NewIndentList", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    parsedData2(result);
                } else {
                    // A response that is not successful is closed without being read, which
                    // releases its body and connection. A body that is read with string() is
                    // closed by that call.
                    response.close();
                }
            }
        });
    }

    /**
     * 对产品库的数据进行解析
     */
    private void parsedData2(String json) {
        // The status is the message text from the reply, and only the exact value "成功" goes on to
        // parsing.
        String status = JsonUtil.tryParseJsonToObjectWithMessage(json, raw);
        if ("成功".equals(status)) {
            try {
                ReceptionBean bean = gson.fromJson(json, ReceptionBean.class);
                // The list is cleared and refilled on the UI thread, the same thread the click
                // handler reads it on, so a click never sees a half-filled list.
                runOnUi(() -> {
                    libsList.clear();
                    libsList.addAll(bean.getData());
                    // The slots expect each item to have at least one order entry and at least two
                    // relation entries. A missing entry throws here and stops the remaining slots
                    // from filling, while slots already filled keep their new values.
                    try {
                        if (libsList.size() > 0) {
                            // Other1 holds '&'-separated file names and the first is joined to the
                            // upload folder, so "p1.jpg&p2.jpg" loads ".../Upload/Order/p1.jpg".
                            // An empty first name skips the image load and leaves the previous
                            // image in place.
                            String photo = libsList.get(0).getOrderInfo().get(0).getOther1().split("&")[0];
                            if (!"".equals(photo))
                                ImageLoader.getInstance().displayImage("http://webapi.legacy-hub.example/Upload/Order/" + photo, Libimg1);
                            Lib1Tit.setText(libsList.get(0).getOrderInfo().get(0).getTitle());
                            Lib1Det.setText(libsList.get(0).getOrderInfo().get(0).getProjectDetail());
                            // The info line shows the name of the second relation entry, index 1,
                            // and not the first.
                            LibInfo1.setText(libsList.get(0).getRelationInfo().get(1).getName());
                        }
                        // The second and third slots repeat the pattern of the first slot. Each
                        // needs the list to be longer than its index, so a two-item reply leaves
                        // the third slot as it was.
                        if (libsList.size() > 1) {
                            String photo = libsList.get(1).getOrderInfo().get(0).getOther1().split("&")[0];
                            if (!"".equals(photo))
                                ImageLoader.getInstance().displayImage("http://webapi.legacy-hub.example/Upload/Order/" + photo, Libimg2);
                            Lib2Tit.setText(libsList.get(1).getOrderInfo().get(0).getTitle());
                            Lib2Det.setText(libsList.get(1).getOrderInfo().get(0).getProjectDetail());
                            LibInfo2.setText(libsList.get(1).getRelationInfo().get(1).getName());
                        }
                        if (libsList.size() > 2) {
                            String photo = libsList.get(2).getOrderInfo().get(0).getOther1().split("&")[0];
                            if (!"".equals(photo))
                                ImageLoader.getInstance().displayImage("http://webapi.legacy-hub.example/Upload/Order/" + photo, Libimg3);
                            Lib3Tit.setText(libsList.get(2).getOrderInfo().get(0).getTitle());
                            Lib3Det.setText(libsList.get(2).getOrderInfo().get(0).getProjectDetail());
                            LibInfo3.setText(libsList.get(2).getRelationInfo().get(1).getName());
                        }
                    } catch (Exception e) {
                        // Catches failures inside the posted block, which runs later on the UI
                        // thread, outside the outer try.
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                // The outer catch only covers Gson parsing, because the posted block runs after
                // this method has returned.
                e.printStackTrace();
            }
        }
    }


    /**
     * 融资空间
     */
    private void getSpaceData() {
        baseGetData.Scard_List("", "", "", 1, "",
                2, "", "", "2",
                "https://webapi.industry-hub.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            parsedData(result);
                        } else {
                            response.close();
                        }
                    }
                });
    }

    /**
     * 已访数据
     */
    private void SpaceData() {
        // A network failure is ignored. Only a successful response is read and parsed.
        baseGetData.scardList(1, 2, "http://203.0.113.10:9991/api/PropertyManager/GetPropertyList").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    parsedDataSpace(result);
                    // The raw reply is logged after it has been parsed and the UI update posted.
                    Log.i("Check", "onResponse========" + result);
                } else {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void parsedDataSpace(String result) {
        // Uses a different bean type, dataBeanList with rows, from the other parsers. The reply is
        // not checked with JsonUtil before use.
        dataBeanList detaBeanList = gson.fromJson(result, dataBeanList.class);
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Fills two fixed slots from rows 0 and 1. With a single row, the first slot is
                // filled, get(1) throws and is caught, and the second slot keeps its earlier
                // content.
                try {
                    t1.setText(detaBeanList.getRows().get(0).getName());
                    i1.setText(detaBeanList.getRows().get(0).getDetailAddress());
                    tip1.setText(detaBeanList.getRows().get(0).getPropertyTypeName());
                    // The image list here is a List, not a comma string. Adding "" turns the first
                    // entry into a String, and a null entry becomes the text "null".
                    ImageLoader.getInstance().displayImage(detaBeanList.getRows().get(0).getImageUrlList().get(0) + "", img1);

                    t2.setText(detaBeanList.getRows().get(1).getName());
                    i2.setText(detaBeanList.getRows().get(1).getDetailAddress());
                    tip2.setText(detaBeanList.getRows().get(1).getPropertyTypeName());
                    ImageLoader.getInstance().displayImage(detaBeanList.getRows().get(1).getImageUrlList().get(0) + "", img2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 对修改之后的服务下行数据进行解析
     */
    private void parsedData(String json) {
        try {
            PK_Bean bean = gson.fromJson(json, PK_Bean.class);
            spList.addAll(bean.getData());
            if (bean.getData().size() > 0)
                runOnUi(() -> {
                    t1.setText(spList.get(0).getNAME());
                    i1.setText(spList.get(0).getDETAILEDADDRESS());
                    //物业类型
                    switch (spList.get(0).getPROPERTYTYPE()) {
                        case "1":
                            tip1.setText("商务区");
                            break;
                        case "2":
                            tip1.setText("商业区");
                            break;
                        case "3":
                            tip1.setText("科教区");
                            break;
                        case "4":
                            tip1.setText("工业区");
                            break;
                        default:
                            tip1.setText("其他");
                            break;
                    }
                    String photo = "".equals(spList.get(0).getImageUrlList().split(",")[0]) ? spList.get(0).getImageUrlList1().split(",")[0] : spList.get(0).getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(photo, img1);
                });
            if (bean.getData().size() > 1)
                runOnUi(() -> {
                    t2.setText(spList.get(1).getNAME());
                    i2.setText(spList.get(1).getDETAILEDADDRESS());
                    //物业类型，未知类型直接显示原值
                    String propertytype = spList.get(1).getPROPERTYTYPE();
                    switch (propertytype) {
                        case "0":
                            tip2.setText("其他");
                            break;
                        case "1":
                            tip2.setText("商务区");
                            break;
                        case "2":
                            tip2.setText("商业区");
                            break;
                        case "3":
                            tip2.setText("科教区");
                            break;
                        case "4":
                            tip2.setText("工业区");
                            break;
                        default:
                            tip2.setText(propertytype);
                            break;
                    }
                    String photo = "".equals(spList.get(1).getImageUrlList().split(",")[0]) ? spList.get(1).getImageUrlList1().split(",")[0] : spList.get(1).getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(photo, img2);
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 老服务
     */
    private void getOldData() {
        baseGetData.FindProjectList(1, "2", "1", "", "0", "",
                "", "", "116", "http://webapi.legacy-hub.example/api/User/FindProjectList", "YOUR_ORGANIZATION_LIST_KEY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // No status or error check is made on the response. The body is handed
                        // straight to parseJSONWithGSON, which checks the message itself.
                        String result = response.body().string();
                        parseJSONWithGSON(result);
                    }
                });
    }

    /**
     * 对服务的数据进行解析
     */
    private void parseJSONWithGSON(String json) {
        // Proceeds only when the message text equals "成功". Any other message leaves productList
        // and the finance slots unchanged.
        String status = JsonUtil.tryParseJsonToObjectWithMessage(json, raw);
        if ("成功".equals(status)) {
            SeekServiceBean bean = gson.fromJson(json, SeekServiceBean.class);
            runOnUi(() -> {
                // Rebuilt on the UI thread, where the online_info click cases read it, so those
                // clicks see either the old list or the complete new one.
                productList.clear();
                // Keeps only entries that have at least one order entry, so the index-0 reads
                // below cannot fail on that list. For entries with 0, 2 and 1 orders, the second
                // and third entries fill slots 1 and 2.
                for (int i = 0; i < bean.getData().size(); i++)
                    if (bean.getData().get(i).getOrderListInfo().size() > 0)
                        productList.add(bean.getData().get(i));
                if (productList.size() > 0) {
                    TF1.setText(productList.get(0).getOrderListInfo().get(0).getTitle());
                    // The budget is shown after the prefix 价格： and the hit count after 浏览：, so a
                    // budget of 500 shows as 价格：500.
                    IF1.setText("价格：" + productList.get(0).getOrderListInfo().get(0).getBudget());
                    TipF1.setText("浏览：" + productList.get(0).getOrderListInfo().get(0).getHitsCount());
                    // The image URL is the upload folder plus the first '&'-separated name in
                    // Other1, built the same way as in the product library. No check for an empty
                    // name is made here.
                    ImageLoader.getInstance().displayImage("http://webapi.legacy-hub.example/Upload/Order/"
                            + productList.get(0).getOrderListInfo().get(0).getOther1().split("&")[0], imgF1);
                }
                // The second slot is filled only when at least two entries survived the filter
                // above.
                if (productList.size() > 1) {
                    TF2.setText(productList.get(1).getOrderListInfo().get(0).getTitle());
                    IF2.setText("价格：" + productList.get(1).getOrderListInfo().get(0).getBudget());
                    TipF2.setText("浏览：" + productList.get(1).getOrderListInfo().get(0).getHitsCount());
                    ImageLoader.getInstance().displayImage("http://webapi.legacy-hub.example/Upload/Order/" +
                            productList.get(1).getOrderListInfo().get(0).getOther1().split("&")[0], imgF2);
                }
            });
        }
    }

    /**
     * 创新区域
     */
    private void getAreaData() {
        // Fetches the area list. Failures only print, and only successful responses are parsed.
        baseGetData.QueryQuyu("", "1", 1, 3, "", "", "https://webapi.industry-hub.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws
                            IOException {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            parsedData1(result);
                        } else {
                            // Closing the unread response releases its connection.
                            response.close();
                        }
                    }
                });
    }

    /**
     * 对区域的数据进行解析
     */
    private void parsedData1(String json) {
        try {
            // A parse failure is caught below, and no UI update is posted for it.
            PK_Bean bean = gson.fromJson(json, PK_Bean.class);
            // The block is posted even for an empty response. The size checks inside decide which
            // of the three slots get filled, so an empty response changes no slot.
            runOnUi(() -> {
                // areaList is replaced on the UI thread, so the OnClick_area cases always see the
                // same items the slots show.
                areaList.clear();
                areaList.addAll(bean.getData());
                if (bean.getData().size() > 0) {
                    AFtextT1.setText(areaList.get(0).getAREANAME());
                    AFtext1.setText(areaList.get(0).getAREAINTRODUCE());
                    // Keeps the first ten characters of the apply time, the date part of a
                    // "yyyy-MM-dd HH:mm:ss" value. The string must be at least ten characters
                    // long.
                    AFtextTime1.setText(areaList.get(0).getAPPLYTIME().substring(0, 10));
                    // The first comma-separated URL of each area becomes its slot image.
                    String photo = areaList.get(0).getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(photo, AFimg1);
                }
                if (bean.getData().size() > 1) {
                    AFtextT2.setText(areaList.get(1).getAREANAME());
                    AFtext2.setText(areaList.get(1).getAREAINTRODUCE());
                    AFtextTime2.setText(areaList.get(1).getAPPLYTIME().substring(0, 10));
                    String photo = areaList.get(1).getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(photo, AFimg2);
                }
                if (bean.getData().size() > 2) {
                    AFtextT3.setText(areaList.get(2).getAREANAME());
                    AFtext3.setText(areaList.get(2).getAREAINTRODUCE());
                    AFtextTime3.setText(areaList.get(2).getAPPLYTIME().substring(0, 10));
                    String photo = areaList.get(2).getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(photo, AFimg3);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getActivity must be non-null here. It is called only from onCreateView and onResume, while
     * the fragment is attached.
     */
    private void getUserStatus() {
        // The application context is captured for the callbacks, which save their results after
        // this method has returned.
        Context context = getActivity().getApplicationContext();
        // Reads the stored user id from SaveGetUserInfo. When it is null or empty, the method
        // returns at once and neither status request is sent.
        String Userid = SaveGetUserInfo.getUserinfo(context, 0).get("userId");
        //用户角色
        if (Userid == null || "".equals(Userid)) return;
        // The last-login query runs in parallel with the card query below. The role is saved only
        // for a successful response that passes hasError and has a usable data field.
        baseGetData.Qurey(Userid, "https://webapi.industry-hub.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryLastUSERLOGIN").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    // Only the exact result "false" means the reply carries no error flag.
                    String errorResult = JsonUtil.hasError(result, raw);
                    if ("false".equals(errorResult)) {
                        // tryParseJsonToObjectWithdata returns the data part as text. Both a null
                        // result and the literal text "null" count as missing data.
                        String errordata = JsonUtil.tryParseJsonToObjectWithdata(result, raw);
                        // Returns unless errordata is non-null and not the text "null", so a reply
                        // with empty data leaves the stored role as it was.
                        if (!(errordata != null && !"null".equals(errordata))) return;
                        UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                        // Status is written on the callback thread, and the same value is saved
                        // right after.
                        Status = bean.getData().getUSERROLE();
                        SaveGetUserInfo.saveStatus(context, Status);
                    }
                } else {
                    // A failed status code releases the response without reading it, so Status
                    // keeps its previous value.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
        //电子名片是否开通
        baseGetData.UserInfo(Userid, "https://webapi.industry-hub.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_CARDBALANCE").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The card query was enqueued alongside the last-login query, so either reply may
                // arrive first. The body is read without a status-code check.
                String result = response.body().string();
                if ("false".equals(JsonUtil.hasError(result, raw))) {
                    Card = "已开通";
                } else {
                    Card = "未开通";
                }
                // Any reply that is read saves one of the two labels. A network failure skips this
                // line and leaves both Card and the stored value unchanged.
                SaveGetUserInfo.saveCard(context, Card);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView. Bound fields must not be used after this, which is
        // why runOnUi checks getView.
        unbinder.unbind();
    }

    /**
     * Every listed view id is routed to this one method, and the switch below tells them apart by
     * id.
     */
    @OnClick({R.id.message, R.id.area_more, R.id.show_more, R.id.base_more, R.id.online_info1, R.id.online_info2,
            R.id.industry_more, R.id.OnClick_base, R.id.OnClick_area1, R.id.OnClick_area2, R.id.OnClick_area3, R.id.Scard_info1,
            R.id.Scard_info2, R.id.OnClick_Lib_1, R.id.OnClick_Lib_2, R.id.OnClick_Lib_3, R.id.go_Scard, R.id.go_online,
            R.id.OnClick_show, R.id.homapage_1, R.id.homapage_2, R.id.homapage_3, R.id.OnClick_area, R.id.ed_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message:
                // Only a login check that returns true opens the chat screen. Otherwise a toast
                // asks the user to log in first.
                if (new LoginUtil().LoginUtil(getActivity())) {
                    startActivity(new Intent(getActivity(), IMChatActivity.class));
                } else {
                    ToastUtil.show(getActivity(), "请先登录");
                }
                break;
            case R.id.online_info1:
                // Does nothing until the finance reply has filled productList. Each slot is
                // guarded by the list length, so tapping an empty slot is ignored.
                if (productList.size() > 0) {
                    Intent intent = new Intent(getActivity(), BaseDetails.class);
                    // The entry is passed as an extra object, with Flag "2", to BaseDetails.
                    intent.putExtra("Seek", productList.get(0));
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                }
                break;
            case R.id.online_info2:
                if (productList.size() > 1) {
                    Intent intent = new Intent(getActivity(), BaseDetails.class);
                    intent.putExtra("Seek", productList.get(1));
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                }
                break;
            case R.id.area_more://创新区域 更多
                startActivity(new Intent(getActivity(), Base_industry.class));
                break;
            case R.id.industry_more://更多
                // Opens the list screen with the extras library "1" and flag 3.
                Intent intent = new Intent(getActivity(), NewMainP_List.class);
                intent.putExtra("library", "1");
                intent.putExtra("flag", 3);
                startActivity(intent);
                break;
            case R.id.OnClick_base://进入数据库详情
                startActivity(new Intent(getActivity(), BaseIndustryDetail.class));
                break;
            case R.id.OnClick_area1:
                // Each area slot opens Region_detail with flag 2 and the matching areaList item,
                // only when that index exists.
                if (areaList.size() > 0) {
                    Intent AREA = new Intent(getActivity(), Region_detail.class);
                    AREA.putExtra("flag", 2);
                    AREA.putExtra("list", areaList.get(0));
                    startActivity(AREA);
                }
                break;
            case R.id.OnClick_area2:
                if (areaList.size() > 1) {
                    Intent AREA = new Intent(getActivity(), Region_detail.class);
                    AREA.putExtra("flag", 2);
                    AREA.putExtra("list", areaList.get(1));
                    startActivity(AREA);
                }
                break;
            case R.id.OnClick_area3:
                if (areaList.size() > 2) {
                    Intent AREA = new Intent(getActivity(), Region_detail.class);
                    AREA.putExtra("flag", 2);
                    AREA.putExtra("list", areaList.get(2));
                    startActivity(AREA);
                }
                break;
            case R.id.OnClick_Lib_1:
                if (libsList.size() > 0) {
                    // Opens the project detail screen for the slot's first order entry. Flag
                    // carries that entry's id, and ManagePro is 3.
                    Intent intent_lib = new Intent(getActivity(), ProJectDetailActivity.class);
                    intent_lib.putExtra("Flag", libsList.get(0).getOrderInfo().get(0).getId());
                    intent_lib.putExtra("ManagePro", 3);
                    startActivity(intent_lib);
                }
                break;
            case R.id.OnClick_Lib_2:
                if (libsList.size() > 1) {
                    Intent intent_lib = new Intent(getActivity(), ProJectDetailActivity.class);
                    intent_lib.putExtra("Flag", libsList.get(1).getOrderInfo().get(0).getId());
                    intent_lib.putExtra("ManagePro", 3);
                    startActivity(intent_lib);
                }
                break;
            case R.id.OnClick_Lib_3:
                if (libsList.size() > 2) {
                    Intent intent_lib = new Intent(getActivity(), ProJectDetailActivity.class);
                    intent_lib.putExtra("Flag", libsList.get(2).getOrderInfo().get(0).getId());
                    intent_lib.putExtra("ManagePro", 3);
                    startActivity(intent_lib);
                }
                break;
            case R.id.go_Scard://进入空间小程序
                // The dialog is built only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    // The dialog is non-cancelable, and both buttons dismiss it, with the confirm
                    // button first sending the launch request.
                    CustomDialog customDialog = new CustomDialog(getActivity());
                    customDialog.setMessage("示例空间需要跳转至示例空间小程序，登录后继续查看");
                    customDialog.setBtnS("确定");
                    customDialog.setBtnC("取消");
                    customDialog.setOnSureListener(v -> {
                        // Creates the WeChat API with the app id and requests the release build of
                        // the mini program named by userName. No page path is set here, unlike the
                        // two homepage entries below.
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_1";  // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        customDialog.dismiss();
                    });
                    customDialog.setOnCanlceListener(v -> customDialog.dismiss());
                    customDialog.setCancelable(false);
                    customDialog.show();
                }
                break;
            case R.id.go_online://金融空间 入融资空间
                startActivity(new Intent(getActivity(), OldSeekP.class));
                break;

            case R.id.ed_search:

                // Opens the search dialog with this fragment as listener and the tag "search". The
                // choice comes back through onDialogClick, and the dialog is shown on the
                // activity's support fragment manager.
                new Projece_dialog_1(this, "search").show(getActivity().

                        getSupportFragmentManager(), "android");

                break;
            case R.id.homapage_1:
                // Same confirm flow as go_Scard, but with a different mini program id and an
                // explicit index page path, and without the isFastClick check.
                CustomDialog c1 = new CustomDialog(getActivity());
                c1.setMessage("招商名片需要跳转至DEMO小程序，登录后继续查看");
                c1.setBtnS("确定");
                c1.setBtnC("取消");
                c1.setOnSureListener(v -> {
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_2";  // 填小程序原始id
                    req.path = "pages/index/index";////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    c1.dismiss();
                });
                c1.setOnCanlceListener(v -> c1.dismiss());
                c1.setCancelable(false);
                c1.show();
                break;
            case R.id.homapage_2:
                // Hotdata is null until a video reply with items has arrived, and it is passed as
                // is either way.
                startActivity(new Intent(getActivity(), KopuShow_List.class).putExtra("Hotdata", Hotdata));
                break;
            case R.id.homapage_3:
                CustomDialog c2 = new CustomDialog(getActivity());
                c2.setMessage("区域创新需要跳转至示例创新小程序，登录后继续查看");
                c2.setBtnS("确定");
                c2.setBtnC("取消");
                c2.setOnSureListener(v -> {
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID_3";  // 填小程序原始id
                    req.path = "pages/index/index";////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    c2.dismiss();
                });
                c2.setOnCanlceListener(v -> c2.dismiss());
                c2.setCancelable(false);
                c2.show();
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * 搜索数据库 添加最新搜索
     */
    @Override
    public void onDialogClick(String msg) {
        // "1" opens Ed_SearchBase with the extra s=1, and "2" opens LatesSearch. Any other message
        // is ignored.
        switch (msg) {
            case "1":
                startActivity(new Intent(getActivity(), Ed_SearchBase.class).putExtra("s", 1));
                break;
            case "2":
                startActivity(new Intent(getActivity(), LatesSearch.class));
                break;
        }
    }
}
