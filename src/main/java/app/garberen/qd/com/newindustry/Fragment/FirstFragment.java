/*
 * Builds a home screen from four independent HTTP requests made through BaseGetData: a banner
 * carousel, two promoted-order slots, a pager of service organizations with their orders, and a
 * pull-to-refresh feed. Each OkHttp callback parses JSON with the shared Gson on a background
 * thread and passes view work to the UI thread through runOnUiThread. Those callbacks return early
 * when the activity or the bound views are gone. ButterKnife binds the views in onCreateView, and
 * onActivityCreated then fills the ad-slot lists, starts the requests and installs the listeners,
 * so the bound fields exist before any of that work reads them. Clicks open the detail, login,
 * search, region and scan screens, and order details require a logged-in user.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.ActivitySearch;
import app.garberen.qd.com.newindustry.AllRegion;
import app.garberen.qd.com.newindustry.BannerDetailsActivity;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.NewSer_product;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.PushDetails;
import app.garberen.qd.com.newindustry.Push_Servicer_Details;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.SeekProduct;
import app.garberen.qd.com.newindustry.SeekProject;
import app.garberen.qd.com.newindustry.SeekService;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.RecyclerViewAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * The fragment is itself the click listener for the city, scan and search views and the banner's
 * click listener, while ButterKnife sends the other clicks to onViewClicked.
 */
public class FirstFragment extends Fragment implements View.OnClickListener, OnBannerListener {

    private RelativeLayout city;
    /**
     * One Gson instance is shared by every reply callback in this class.
     */
    private Gson gs = new Gson();
    /**
     * Holds orders gathered from every per-organization detail request; each pager page picks out
     * the ones whose first order's userid matches its organization.
     */
    private List<ReceptionBean.Data> mDetailslist = new ArrayList<ReceptionBean.Data>();
    /**
     * Promoted orders for the two ad slots: index 0 feeds ad1 and index 1 feeds ad2.
     */
    private List<ReceptionBean.Data> mlist = new ArrayList<ReceptionBean.Data>();
    /**
     * Organizations shown as pager pages, one page per entry, appended from the reply in
     * getViewData.
     */
    private List<MessageBean.Data> mViewlist = new ArrayList<MessageBean.Data>();
    /**
     * Backing list of the feed adapter; refresh clears it, and each page reply appends only items
     * of type 1 or 2.
     */
    private List<MessageBean.Data> mAllList = new ArrayList<MessageBean.Data>();
    private RecyclerViewAdapter Radapter;
    /**
     * Bound to the looper of the thread that constructs the fragment, and passed to AppServiceImp
     * and JsonTools in the user-info runnable.
     */
    private Handler handler = new Handler();
    /**
     * The pager adapter is created in onActivityCreated but attached to the pager only by the
     * first detail reply that succeeds.
     */
    private MyPagerAdapter adapter;
     private String TestCityName;
    private TextView bannercity;
    /**
     * Request code for showContacts; the request is made through the host activity, so the
     * permission result is delivered to the activity rather than to this fragment.
     */
    private static final int CODE_READ_PHONE_STATE = 100;//手机信息权限
    /**
     * Set from the city picker result, together with the Location text.
     */
    private String cityName = "";
    /**
     * onActivityResult matches this code to tell a scan result from CaptureActivity apart from
     * other results.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Builds each network call; every call here is enqueued, so replies arrive on OkHttp
     * background threads.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Checked before any order detail opens; a false result sends the user to the login screen.
     */
    private LoginUtil loginUtil = new LoginUtil();

    /**
     * Banner image URLs, rebuilt in full on each banner reply; index i lines up with IntentId[i].
     */
    private List<String> images = new ArrayList<>();
    /**
     * Banner ids, sized to the reply, so a click on banner position n opens the id of the nth
     * image.
     */
    private int[] IntentId;
    /**
     * page is the last feed page that returned data, and LoadPage is the page being requested;
     * load-more asks for page + 1, and page only advances when that reply holds items.
     */
    private int page = 1, LoadPage = 1;
    /**
     * Dot indicators, one per organization page, added in the same order as mViewlist.
     */
    private List<View> dotViewList = new ArrayList<>();
    /**
     * Holder passed to JsonUtil each time an order-list reply is checked; this class never reads
     * its contents.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Together with the three lists below, holds the views of ad slots 1 and 2 in order, filled by
     * AlladView, so getData can address slot i by index.
     */
    private List<RoundImageView> adbitmapList = new ArrayList<>();
    private List<TextView> adTitletvList = new ArrayList<>();
    private List<TextView> adTiptvList = new ArrayList<>();
    private List<TextView> adMoneytvList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Prefix for order images; only the part of a stored path before the first '&' is appended to
     * it.
     */
    private String BASE_PATH = "http://webapi.industry.example/Upload/Order/";
    /**
     * Prefix for organization logos, which are built from the business-license path.
     */
    String BASE_PATH_LGOO = "http://webapi.industry.example/Uploads/ZhangShang/";
    /**
     * Saved user id; null or empty means no user is signed in, and that decides how a scan result
     * is handled.
     */
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, asks for location and phone permissions on Android 6.0 and above,
        // starts the banner request, and wires the city, scan and search clicks.
        View view = inflater.inflate(R.layout.firstment, container, false);
        // 运行时权限仅在Android 6.0及以上检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        }
        // The banner request starts before ButterKnife.bind, but its reply reaches the UI thread
        // later and rechecks banner for null before using it.
        BannerList();
        bannercity = (TextView) view.findViewById(R.id.Location);

        ((RelativeLayout) view.findViewById(R.id.scanning)).setOnClickListener(this);


        city = (RelativeLayout) view.findViewById(R.id.city);
        city.setOnClickListener(this);

        ((RelativeLayout) view.findViewById(R.id.search)).setOnClickListener(this);
        // Binding has to happen here, before onActivityCreated, because AlladView and the request
        // setup there read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Fetches banner entries and builds the image URLs and ids off the UI thread, then configures
     * and starts the Banner on the UI thread; an empty reply leaves images empty and IntentId with
     * length zero.
     */
    private void BannerList() {
        baseGetData.getBanner("http://webapi.industry.example/api/House/Banner")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String str = response.body().string();
                        final MessageBean bean = gs.fromJson(str, MessageBean.class);
                        images.clear();
                        // Reallocated for each reply so its length always matches the number of
                        // images added below.
                        IntentId = new int[bean.getData().size()];
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Only the part before the first "&" is used, e.g. "/a.jpg&/b.jpg"
                            // gives "/a.jpg" after the host. images is cleared before each
                            // reply is added.
                            images.add("http://webapi.industry.example" + bean.getData().get(i).getImg().split("&")[0]);
                            IntentId[i] = bean.getData().get(i).getId();
                        }
                        // The reply can arrive after the fragment has left its activity, and then
                        // there is nothing to update.
                        Activity activity = FirstFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            // onDestroyView unbinds the views and sets banner to null, so a reply
                            // that arrives late stops here.
                            if (banner == null) {
                                return;
                            }
                            //设置图片加载器
                            banner.setImageLoader(new GlideImageBanner());
                            //设置图片集合
                            banner.setImages(images);
                            //banner设置方法全部调用完毕时最后调用
                            banner.setOnBannerListener(FirstFragment.this);
                            banner.start();
                        });
                    }
                });
    }

    @BindView(R.id.ListMoney1)
    TextView ListMoney1;
    @BindView(R.id.ListMoney2)
    TextView ListMoney2;
    @BindView(R.id.Title1)
    TextView Title1;
    @BindView(R.id.Title2)
    TextView Title2;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bitmap1)
    RoundImageView bitmap1;
    @BindView(R.id.bitmap2)
    RoundImageView bitmap2;
    @BindView(R.id.seek_product)
    ImageView seekProduct;
    @BindView(R.id.seek_project)
    ImageView seekProject;
    @BindView(R.id.seek_service)
    ImageView seekService;
    @BindView(R.id.ad1)
    LinearLayout ad1;
    @BindView(R.id.ad2)
    LinearLayout ad2;


    @Override
    public void OnBannerClick(int position) {
        // position indexes IntentId, which is filled in the same loop as images, so the clicked
        // image and the opened id belong to the same entry.
        Intent intent = new Intent(getActivity(), BannerDetailsActivity.class);
        intent.putExtra("id", IntentId[position]);
        startActivity(intent);
    }


    @OnClick({R.id.ad1, R.id.ad2, R.id.seek_product, R.id.seek_project, R.id.seek_service,})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ad1:
                if (loginUtil.LoginUtil(getActivity())) {
                    intent = new Intent(getActivity(), PushDetails.class);
                    // If the ad reply has not filled mlist yet, the click does nothing.
                    if (mlist.isEmpty()) {
                        break;
                    }
                    intent.putExtra("pushS", mlist.get(0));
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), "请登录");
                    startActivity(new Intent(getActivity(), VerificationLogin.class));
                }
                break;
            case R.id.ad2:
                if (loginUtil.LoginUtil(getActivity())) {
                    intent = new Intent(getActivity(), PushDetails.class);
                    // Slot 2 needs a second promoted order; with fewer than two, the click is
                    // ignored.
                    if (mlist.size() < 2) {
                        break;
                    }
                    intent.putExtra("pushS", mlist.get(1));
                    intent.putExtra("Flag", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), "请登录");
                    startActivity(new Intent(getActivity(), VerificationLogin.class));
                }
                break;
            case R.id.seek_product:
                startActivity(new Intent(getActivity(), SeekProduct.class));
                break;
            case R.id.seek_project:
                startActivity(new Intent(getActivity(), SeekProject.class));
                break;
            case R.id.seek_service:
                startActivity(new Intent(getActivity(), SeekService.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 is taken as the city picker's reply whatever the request code is; onClick
        // starts the picker with request code 9.
        if (resultCode == 8) {
            //选择城市结果
            String scanResult = data.getExtras().getString("result");
            bannercity.setText(scanResult);
            cityName = scanResult;
        }
        // A scan result only leads somewhere when no user id is saved: the scanned text goes to
        // the login screen as TKcode. Otherwise a toast says the user is already registered.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (id == null || id.equals("")) {
                    Intent intent = new Intent(getActivity(), VerificationLogin.class);
                    intent.putExtra("TKcode", content);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "你已注册", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started, and onStop pauses it; banner is
        // already bound here because onCreateView runs before onStart.
        banner.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
    /**
     * 检测定位和手机信息权限，没有的话进行申请
     */
    private void showContacts() {
        // Check location and phone state permissions
        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) ) {
            // If any one of the three permissions is missing, all three are requested together
            // after a toast.
            Toast.makeText(getActivity(),
                    "没有权限,请手动开启定位权限",
                    Toast.LENGTH_SHORT).show();
            //进入到这里代表没有权限.
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    CODE_READ_PHONE_STATE);
        }
    }

    /**
     * Runs on a worker thread started from onActivityCreated. It fetches the profile for id and,
     * when the parsed code is "200", stores the returned fields through SaveGetUserInfo; a null
     * response or a null parsed map skips the save.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            //获取用户信息
            String responce = new AppServiceImp().userinfo(id, getActivity(), handler);
            if (responce != null) {
                HashMap<String, String> meaage = JsonTools.userinfo(responce, getActivity(), handler);
                if (meaage != null) {
                    String code = meaage.get("code");
                    if (code.equals("200")) {
                        SaveGetUserInfo.saveUserInfo1(getActivity(), meaage.get("code"),
                                meaage.get("phone"), meaage.get("linkpeople"), meaage.get("headImage"),
                                meaage.get("address"), meaage.get("id"), meaage.get("nickName"),
                                meaage.get("company"), meaage.get("gender"), meaage.get("user_type"),
                                meaage.get("account")
                        );

                    }
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取保存的用户信息
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getActivity());
        // A non-empty saved userId marks a signed-in user: it is kept in id and the profile is
        // refreshed in the background. Otherwise a welcome toast shows.
        if (map.get("userId") != null && !map.get("userId").equals("")) {
            id = map.get("userId");
            // 获取用户信息
            new Thread(run).start();
        } else {
            Toast.makeText(getActivity(), "Welcome to Brightway", Toast.LENGTH_LONG).show();
        }
        // Runs before any request starts, even without a network, so the ad-slot view lists are
        // filled by the time getData's reply indexes them.
        AlladView();
        // Without a network, no request is made and the feed, the pager, the dots and the refresh
        // listeners are not set up.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            getAllData(page);
            AllDataView();
            // The adapter is created here but is attached to the pager only once a detail reply
            // succeeds.
            adapter = new MyPagerAdapter();
            getData();
            getViewData();
            SetViewpage();
            refreshAndLoadMore();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                // Opens the region picker with flag "0" and the current TestCityName, and
                // onActivityResult treats result code 8 as its reply.
                Intent intent = new Intent(getActivity(), AllRegion.class);
                intent.putExtra("flag", "0");
                intent.putExtra("TestCity", TestCityName);
                startActivityForResult(intent, 9);

                break;
            case R.id.scanning:
                // Camera and storage access are asked for at click time. If granted, the scanner
                // opens in non-fullscreen mode and returns under REQUEST_CODE_SCAN; if denied, the
                // app's system settings page opens.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setFullScreenScan(false);
                            intent1.putExtra("zxingConfig", config);
                            startActivityForResult(intent1, REQUEST_CODE_SCAN);
                        }).onDenied(permissions -> {
                    Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                    Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    Toast.makeText(getActivity(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                }).start();
                break;
            case R.id.search:
                // The search screen opens only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    Intent intent1 = new Intent(getActivity(), ActivitySearch.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    /*
       * PagerAdapter:ViewPager的适配器，用于对其中的View进行管理，进行界面切换
       * */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * Builds page position from mViewlist: the organization header, logo and type label, then
         * a row of that organization's orders picked from mDetailslist. The inflated view itself
         * is the page key, as isViewFromObject expects.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 对ViewPager管理的View进行创建和初始化

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.viewpage_layout_home, null);
            TextView ServicerTitle = (TextView) view.findViewById(R.id.ServicerTitle);

            TextView ServicerArea = (TextView) view.findViewById(R.id.ServicerArea);
            //店铺log图
            final ImageView ServicerLogo = (ImageView) view.findViewById(R.id.ServicerLogo);
            //优势
            TextView ServicerDetails = (TextView) view.findViewById(R.id.ServicerDetails);
            //店铺性质
            TextView user_type = (TextView) view.findViewById(R.id.userType);
             LinearLayout onclick = (LinearLayout) view.findViewById(R.id.onclick);
            onclick.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), Push_Servicer_Details.class);
                intent.putExtra("pushS", mViewlist.get(position));
                intent.putExtra("Flag", "pushS");
                startActivity(intent);
            });
            String Type;
            // A user type of "1" gets one label; any other value, including null, gets the other.
            if ("1".equals(mViewlist.get(position).getUserType())) {
                Type = "服务商家";
            } else {
                Type = "服务机构";
            }

            // An empty organization name falls back to getOtherA.
            ServicerTitle.setText("".equals(mViewlist.get(position).getOrganizationName()) ? mViewlist.get(position).getOtherA() :
                    mViewlist.get(position).getOrganizationName());
            ServicerArea.setText(mViewlist.get(position).getName());
            ServicerDetails.setText(mViewlist.get(position).getInfo());
            user_type.setText(Type);

            //图片库
            if (mViewlist.get(position).getBusinesslicense().length() < 3) {
                ServicerLogo.setImageResource(R.mipmap.default_logo);
            } else {
                ImageLoader.getInstance().displayImage(
                        BASE_PATH_LGOO
                                + mViewlist.get(position).getBusinesslicense().split("&")[0], ServicerLogo);
            }


            //这里是需求的商家图片
            String consumerId = mViewlist.get(position).getUserid();
            final LinearLayout thisView = (LinearLayout) view.findViewById(R.id.thisView);
            // Each detail whose first order belongs to this organization's userid adds one cell,
            // and other details are skipped; a page built before any matching detail arrives has
            // an empty row.
            for (int i = 0; i < mDetailslist.size(); i++) {
                if (mDetailslist.get(i).getOrderInfo().get(0).getUserid().equals(consumerId)) { //判断是否是同一个人

                    View views = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_view, null);

                    //等分宽度的布局参数
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    views.setLayoutParams(params);

                    RoundImageView newthisbitmap = (RoundImageView) views.findViewById(R.id.newthisbitmap);
                    TextView newthistitle = (TextView) views.findViewById(R.id.newthistitle);
                    TextView newthisMoney = (TextView) views.findViewById(R.id.newthisMoney);
                    newthistitle.setText(mDetailslist.get(i).getOrderInfo().get(0).getTitle());
                    // A budget of exactly "0.00" is replaced by a fixed text, and any other value
                    // is shown as sent.
                    newthisMoney.setText("0.00".equals(mDetailslist.get(i).getOrderInfo().get(0).getBudget()) ?
                            "面议" : mDetailslist.get(i).getOrderInfo().get(0).getBudget());
                    ImageLoader.getInstance().displayImage(
                            BASE_PATH +
                                    mDetailslist.get(i).getOrderInfo().get(0).getOther1().split("&")[0], newthisbitmap);
                    thisView.addView(views);
                    // Copied into an effectively final local so the click lambda can capture the
                    // index.
                    int finalI = i;
                    views.setOnClickListener(view1 -> {
                        Intent intent1 = new Intent(getActivity(), PushDetails.class);
                        intent1.putExtra("pushS", mDetailslist.get(finalI));
                        intent1.putExtra("Flag", "2");
                        startActivity(intent1);
                    });
                }
            }

            // The page has to be added to the container before it is returned, and destroyItem
            // removes the same view.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // 返回ViewPager管理的页数
            return mViewlist.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is built anew on notifyDataSetChanged, so a page made before its
            // organization's needs arrived shows them once they have.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 从ViewPager中移除指定位置的视图
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // 判断视图是否与该页对象对应
            return arg0 == arg1;
        }
    }

    /*
     * 监听页面的滑动事件
     *
     * */
    private void SetViewpage() {
        // 设置ViewPager页面滑动监听
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {//当页面选中后调用该方法
                // 将该位置的ImageView选中

                for (int i = 0; i < dotViewList.size(); i++) {
                    if (i == position) {

                        dotViewList.get(position).setBackgroundResource(R.drawable.dot_t);

                    } else {
                        dotViewList.get(i).setBackgroundResource(R.drawable.dot_f);

                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Views for the pager, the dots, the feed and the refresh layout; they are null after
     * onDestroyView.
     */
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.dot_view)
    LinearLayout dotView;

    /**
     * Sets up the feed RecyclerView and an adapter over mAllList; the adapter is attached in
     * parseJSONWithGSON once page 1 returns data.
     */
    private void AllDataView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new RecyclerViewAdapter(mAllList);
        forItemDetails();
    }

    private void forItemDetails() {
        // Item clicks need a login. Types 1 and 2 open NewSer_product with the item's id and user
        // id, using the type as Flag; type 6 opens ProJectDetailActivity with the id as Flag; any
        // other type does nothing.
        Radapter.setOnItemClickListener((view, data, i, finalId, finalUserId) -> {
            if (loginUtil.LoginUtil(getActivity())) {
                Intent intent = null;
                switch (data.get(i).getType()) {
                    case 1:
                        intent = new Intent(getActivity(), NewSer_product.class);
                        intent.putExtra("id", finalId);
                        intent.putExtra("userid", finalUserId);
                        intent.putExtra("Flag", "1");
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), NewSer_product.class);
                        intent.putExtra("id", finalId);
                        intent.putExtra("userid", finalUserId);
                        intent.putExtra("Flag", "2");
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), ProJectDetailActivity.class);
                        intent.putExtra("Flag", finalId);
                        startActivity(intent);
                        break;
                }
            } else {
                ToastUtil.show(getActivity(), "请登录");
                startActivity(new Intent(getActivity(), VerificationLogin.class));
            }
        });
    }

    private void getAllData(int L) {
        // Requests feed page L and hands the reply to parseJSONWithGSON; a failure is ignored and
        // leaves the feed as it was.
        baseGetData.getHomeAlldata(L, "10", "", "0",
                "http://webapi.industry.example/api/Orders/PushList",
                "PUSH_LIST_SIGN_KEY")
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, final IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String str = response.body().string();
                        parseJSONWithGSON(str);
                    }
                });

    }

    /*所有需求数据
     *
     * */
    private void parseJSONWithGSON(final String str) {
        // Parses on the calling OkHttp thread, then changes mAllList and the adapter only on the
        // UI thread, where the RecyclerView reads them.
        final MessageBean bean = gs.fromJson(str, MessageBean.class);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (recyclerView == null) {
                return;
            }
            if (bean.getData().size() > 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Only items of type 1 or 2 are kept, yet a page made up of other types still
                    // counts as non-empty and advances page.
                    if (bean.getData().get(i).getType() == 1 || bean.getData().get(i).getType() == 2) {
                        mAllList.add(bean.getData().get(i));
                    }
                }
                // The adapter is attached on the first page only; later pages just notify it.
                if (LoadPage == 1) {
                    recyclerView.setAdapter(Radapter);
                }
                // For example, with page at 1, load-more sets LoadPage to 2. If that reply holds
                // items, page becomes 2 and the next load-more asks for 3; if it is empty, page
                // stays 1 and the next load-more asks for 2 again.
                page = LoadPage;
                Radapter.notifyDataSetChanged();
            } else {
                Radapter.notifyDataSetChanged();
                // An empty page marks the list as having no more data to load.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void refreshAndLoadMore() {
        // Refresh clears mAllList and resets both counters before asking for page 1, while
        // load-more asks for the page after the last one that held data. Both spinners close after
        // a 1500 ms delay, however long the reply takes.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mAllList.clear();
            page = 1;
            LoadPage = 1;
            getAllData(page);
            refreshLayout1.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            LoadPage = page + 1;
            getAllData(LoadPage);
            refreshLayout1.finishLoadMore(1500);
        });
    }

    private void getViewData() {
        // Fetches the organizations shown as pager pages and appends them to mViewlist on the
        // OkHttp thread. For each one it then starts that organization's order-detail request and
        // posts one new dot to the UI thread.
        baseGetData.getHomePageView(1, "3", 2, "1", "ORGANIZATION_LIST_SIGN_KEY",
                "http://webapi.industry.example/api/User/PushOrganizationList")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String Viewstr = response.body().string();
                        MessageBean bean = gs.fromJson(Viewstr, MessageBean.class);
                        mViewlist.addAll(bean.getData());
                        Activity activity = FirstFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Each posted runnable adds one 15x15 pixel dot with 5 pixel side margins,
                        // and the runnables run in the order they were posted.
                        for (int i = 0; i < mViewlist.size(); i++) {
                            //获取对应对象的所有消息
                            getViewListDetail(mViewlist.get(i).getUserid(), i);
                            //设置小圈
                            activity.runOnUiThread(() -> {
                                if (dotView == null) {
                                    return;
                                }
                                ImageView imageView = new ImageView(getActivity());
                                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(15, 15);
                                margin.setMargins(5, 0, 5, 0);
                                imageView.setLayoutParams(margin);
                                dotView.addView(imageView);
                                dotViewList.add(imageView);
                            });
                        }
                        // Posted after every dot runnable from this thread, so it runs once the
                        // dots exist; it marks the first dot active and the rest inactive.
                        activity.runOnUiThread(() -> {
                            if (dotViewList != null && dotViewList.size() > 0) {
                                for (int i = 0; i < dotViewList.size(); i++) {
                                    if (i == 0) {
                                        dotViewList.get(i).setBackgroundResource(R.drawable.dot_t);
                                    } else {
                                        dotViewList.get(i).setBackgroundResource(R.drawable.dot_f);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    private void getViewListDetail(String userid, final int i) {
        // Fetches the orders tied to one organization's userid; only a reply whose parsed message
        // equals the expected text is used, and other replies and failures are dropped.
        baseGetData.getHomePagead(1, "3", 0, userid, "116", "2",
                "http://webapi.industry.example/api/Orders/IndentBannerList",
                "ORDERS_LIST_SIGN_KEY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String str = response.body().string();
                        String message = JsonUtil.tryParseJsonToObjectWithMessage(str, raw);
                        if ("成功".equals(message)) {
                            ReceptionBean bean = gs.fromJson(str, ReceptionBean.class);
                            Activity activity = FirstFragment.this.getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                if (pager == null) {
                                    return;
                                }
                                // Detail replies can arrive in any order and are appended to
                                // mDetailslist as they come, on the UI thread, where the pager's
                                // pages read it. The pager gets its adapter with the first
                                // detail reply that succeeds, and every reply
                                // after that refreshes all pages.
                                mDetailslist.addAll(bean.getData());
                                if (pager.getAdapter() == null) {
                                    pager.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                            });
                        }
                    }
                });
    }

    private void AlladView() {
        // Puts the slot-1 view and then the slot-2 view into each list, so index i in every list
        // belongs to ad slot i + 1, as getData expects.
        adbitmapList.add(bitmap1);
        adbitmapList.add(bitmap2);

        adTitletvList.add(Title1);
        adTitletvList.add(Title2);

        adTiptvList.add(Tips1);
        adTiptvList.add(Tips2);

        adMoneytvList.add(ListMoney1);
        adMoneytvList.add(ListMoney2);

    }

    private void getData() {
        // Fetches the promoted orders for the two ad slots, and fills slot i from mlist entry i:
        // the first image of its first order, its title, its raw budget, and the name from its
        // second relation entry.
        baseGetData.getHomePagead(1, "2", 1, "0", "116", "2",
                "http://webapi.industry.example/api/Orders/IndentBannerList",
                "ORDERS_LIST_SIGN_KEY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String str = response.body().string();
                        String message = JsonUtil.tryParseJsonToObjectWithMessage(str, raw);
                        if ("成功".equals(message)) {
                            ReceptionBean bean = gs.fromJson(str, ReceptionBean.class);
                            // Appended on the OkHttp thread, while the ad click handlers read
                            // mlist on the UI thread to decide whether a slot can open.
                            mlist.addAll(bean.getData());
                            Activity activity = FirstFragment.this.getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                // Each entry writes into the view lists filled by AlladView, which
                                // hold exactly two slots.
                                for (int i = 0; i < mlist.size(); i++) {
                                    //图片库
                                    ImageLoader.getInstance().displayImage(
                                            BASE_PATH
                                                    + mlist.get(i).getOrderInfo().get(0).getOther1().split("&")[0],
                                            adbitmapList.get(i)
                                    );
                                    adTitletvList.get(i).setText(mlist.get(i).getOrderInfo().get(0).getTitle());
                                    adMoneytvList.get(i).setText(mlist.get(i).getOrderInfo().get(0).getBudget());
                                    adTiptvList.get(i).setText(mlist.get(i).getRelationInfo().get(1).getName());

                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the async callbacks check banner,
        // recyclerView, pager and dotView before touching them.
        unbinder.unbind();
    }

}
