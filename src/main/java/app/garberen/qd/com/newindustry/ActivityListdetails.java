/*
 * Shows one property listing's detail screen. Extras from the launching Intent fill the contact,
 * title, area, address and the computed unit and total price at once. A worker thread then fetches
 * the full record by id and posts back through handler to fill the view count, the HTML
 * description, the type label, the time, the phone, the coordinates and the image area. One shared
 * click listener handles navigation, the call popup with its cancel and dial buttons, and booking.
 * Dialing first checks the CALL_PHONE permission, whose answer comes back in
 * onRequestPermissionsResult under request code 100. Phone, coordinates and houseid are only
 * assigned by the fetch, so the clicks that use them depend on it having finished.
 */
package app.garberen.qd.com.newindustry;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.Showpopwindow;
import app.garberen.qd.com.newindustry.util.ADInfo;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.ImageCycleView;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

//房源详情
public class ActivityListdetails extends Activity {
    /**
     * Log tag used by the navigation launcher to report whether the map app is installed.
     */
    private static final String TAG = "ActivityListdetails";
    // 全局公用
    private Context mContext;

    /**
     * 点击事件处理
     */
    PopupWindow popupWindow;
    ImageView imgback; //返回
    Button imgyuyue; //预约按钮

    /**
     * 设置高德 经纬度
     */
    private static final double LATITUDE_B = 28.187519; // 纬度
    private static final double LONGTITUDE_B = 113.029713; // 经度

    private String addressName;
    /**
     * Filled from the detail response's "y" and "x" as strings; a null, empty or "0" latitude
     * makes navigation search by address instead of routing to coordinates.
     */
    private String latitude, longitude; //房源纬度、经度

    /**
     * 控件定义
     */
    String id,linkperople,userid,area,  houseName,MotherMoney,address;
    String creatTime;
    //类型 1:厂房 2:园区 3:土地 4:办公
    String type;
    String phone; //联系电话
    String pcontent;

    TextView lianxiren;  //联系人
    TextView dianhua;// 电话
    TextView leibie;// 类别
    TextView dizhi;// 位置
    TextView mianji;// 面积
    TextView title;
    TextView danjia;
    TextView shijian; // 时间


    WebView web;   // 加载房源描述

    TextView zongjia; //总价
    Button call;

    /**
     * Raw image value from the response; several URLs joined by '&' select the carousel, one URL
     * selects the single image, and null or empty selects the default banner.
     */
    String img;
    /**
     * 房源图片控件
     */
    private ImageView mycompany_details_img;

    //房源 轮播图
    private ArrayList<ADInfo> infos;
    private ImageCycleView mAdView;

    /**
     * Set from the detail response's "id" rather than from the Intent, and handed to the booking
     * screen.
     */
    String houseid;  //接收 房源ID

    /**
     * Created during construction on the main thread, so the image tasks posted to it run on the
     * UI thread.
     */
    final Handler han = new Handler();
    //房源 轮播图加载
    ImageCycleView.ImageCycleViewListener mAdCycleViewListener=new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Each carousel slot is loaded asynchronously through the global ImageLoader instance.
            ImageLoader.getInstance().displayImage(imageURL,imageView);
        }
    };



    /**
     * 访问详情  接口添加浏览记录
     */
    private Runnable browse = new Runnable() {

        @Override
        public void run() {
            // Closes the progress dialog, then records a view of listing id by the current userid
            // through the service.
            customProgress.dismiss();
            new AppServiceImp().addbrowse(userid, id, getApplicationContext(), handler);
        }
    };
    /**
     * Built on the main thread, so runnables the fetch thread posts here run on the UI thread; it
     * is also handed to the service and JSON helpers.
     */
    Handler handler = new Handler();

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            //房源详情
            String message = new AppServiceImp().HouseDetail(id, getApplicationContext(), handler);
            if (message != null) {
                //请求成功  关闭提示条
                customProgress.dismiss();

                // Parsed on the worker thread; only the map keys read below are used from it.
                final HashMap<String, String> data = JsonTools.getHouseDetail(message, getApplicationContext(), handler);
                if (data != null) {
                    // View updates must run on the main thread, so the whole binding is posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                           TextView liulan = (TextView) findViewById(R.id.liulan); //浏览量
                            // A missing or empty count shows "0".
                            if (data.get("lookCount") != null && !data.get("lookCount").equals("")) {

                                liulan.setText(data.get("lookCount"));

                            } else {
                                liulan.setText("0");
                            }

                            //房源图片
                            if (data.get("imgUrl") != null) {
                                // A missing imgUrl leaves img at its previous value, null on first
                                // load.
                                img = data.get("imgUrl");
                            }
                                //房源
                            String desc = "<p>" + data.get("describe") + "</p>";

                            // The description is wrapped in minimal HTML and loaded as UTF-8 with
                            // no base URL.
                            web.loadDataWithBaseURL(null, "<html>" + desc + "</body></html>", "text/html", "utf-8", null);
                            phone = data.get("linkMobile");
                            try { //房源经纬度（发布时由地址解析得到）
                                // Coordinates come from the raw response at data → Message; on a
                                // JSON error both fields keep their earlier values.
                                JSONObject house = new JSONObject(message).getJSONObject("data").getJSONObject("Message");
                                // optString returns "" for a missing key, which the navigation
                                // code treats as having no coordinates.
                                latitude = house.optString("y");
                                longitude = house.optString("x");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //房源类型
                            type = data.get("housetype");
                            // Codes other than "1" to "4" leave the type label unchanged.
                            switch (type){
                                case "1": //厂房
                                    leibie.setText("厂房");
                                    break;
                                case "2": //园区
                                    leibie.setText("园区");
                                    break;
                                case "3": //土地
                                    leibie.setText("土地");
                                    break;
                                case "4": //办公
                                    leibie.setText("办公");
                                    break;
                            }
                            houseid = data.get("id");
                            creatTime = data.get("time");
                            shijian.setText(creatTime);
                            // Example: null or "" shows the default banner, "a.jpg&b.jpg" builds a
                            // two-slide carousel, and "a.jpg" loads one network image.
                            if (img == null || img.equals("") || img.contains("&")) {
                                mycompany_details_img.setVisibility(View.GONE); //隐藏 默认图片

                                // Separates the multi-image case from the empty case inside the
                                // outer branch.
                                if(img != null && img.contains("&") && !img.equals("")) {
                                    mAdView.setVisibility(View.VISIBLE);
                                    infos = new ArrayList<ADInfo>();
                                    // String.split drops trailing empty strings, so "a.jpg&b.jpg&"
                                    // still gives two slides.
                                    for (int i = 0; i < img.split("&").length; i++) { //多张图 走轮播图
                                        ADInfo info = new ADInfo();
                                        info.setUrl(img.split("&")[i]);
                                        infos.add(info);
                                    }
                                    mAdView.setImageResources(infos, mAdCycleViewListener);
                                }else{
                                    mAdView.setVisibility(View.GONE); //隐藏 轮播图
                                    mycompany_details_img.setVisibility(View.VISIBLE); //显示默认图片
                                    // Posted through han so the banner is set after the visibility
                                    // changes are applied.
                                    han.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mycompany_details_img.setImageResource(R.drawable.banner2);//没有图片 显示默认图片
                                        }
                                    });

                                }

                            } else { //加载网络图片
                                mAdView.setVisibility(View.GONE); //隐藏 轮播图
                                mycompany_details_img.setVisibility(View.VISIBLE); //只有一张图片
                                // The URL is read from img when the posted task runs, not when it
                                // is queued.
                                han.post(new Runnable() {

                                    @Override
                                    public void run() {
                                       ImageLoader.getInstance().displayImage(img,mycompany_details_img);
                                    }
                                });
                            }

                        }
                    });

                }

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listdetails);
        mContext = this;
        //界面跳转 参数接收
        Intent intent = getIntent();
        // id keys the detail request; the other extras fill the screen before the fetch returns.
        id = intent.getStringExtra("id");
        linkperople = intent.getStringExtra("linkperople");
        area = intent.getStringExtra("area");
        houseName = intent.getStringExtra("houseName");
        MotherMoney = intent.getStringExtra("MotherMoney");
        address = intent.getStringExtra("address");
        // The "type" extra picks the price rule: "1" is a rental priced per unit area, "2" is a
        // sale with a total price.
        style = intent.getStringExtra("type");

        price = intent.getStringExtra("price");

        tel = getIntent().getStringExtra("linkMobile");
        // userid comes from the stored user info and is used when recording a view.
        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");

        // getdata starts the fetch before it binds the views, but the fetch's updates are posted
        // to the main thread and cannot run until onCreate returns, so the views are bound by
        // then.
        getdata();
        init();


        //返回
        imgback = (ImageView) findViewById(R.id.Listdetailback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        // 点击预约
        imgyuyue = (Button) findViewById(R.id.yuyue);
        // Booking shares the listener and passes houseid to the next screen.
        imgyuyue.setOnClickListener(onclick);

    }



    String price;
    String style;
    String tel;

    /**
     * Starts the fetch only when the network is available, showing the progress dialog that run
     * later dismisses, then binds the views and computes prices from the Intent extras.
     */
    private void getdata() {
        //联网请求
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            customProgress = CustomProgress.show(ActivityListdetails.this, "加载数据...", true, null);
            new Thread(run).start();
        }

        lianxiren = (TextView) findViewById(R.id.lianxiren);
        dianhua = (TextView) findViewById(R.id.dianhua);
        lianxiren.setText(linkperople);
        dianhua.setText(tel);

        //高德地图导航
        Navigation = (ImageView) findViewById(R.id.Navigation);
        Navigation.setOnClickListener(onclick);
        //------------------------------------------------

        title = (TextView) findViewById(R.id.title);
        dizhi = (TextView) findViewById(R.id.dizhi);
        shijian = (TextView) findViewById(R.id.shijian);
        danjia = (TextView) findViewById(R.id.danjia);
        zongjia = (TextView) findViewById(R.id.zongjia);
        mianji = (TextView) findViewById(R.id.mianji);
        leibie = (TextView) findViewById(R.id.leibie);


        web = (WebView) findViewById(R.id.web);

        WebSettings webSettings = web.getSettings();
        // JavaScript is enabled for the loaded description content.
        webSettings.setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true); //设置有缩放功能
        // Color 0 is fully transparent, so the page background shows through.
        web.setBackgroundColor(0);
        web.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当WEBVIEW在与可以上下滑动的控件如ScrollView，ListView冲突的时候，强制父类控件不拦截子类控件的事件
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                // Returning false still lets the WebView handle the touch itself.
                return false;
            }
        });

        call = (Button) findViewById(R.id.call);
        call.setOnClickListener(onclick);

        //企业图片控件
        mycompany_details_img = (ImageView) findViewById(R.id.mycompany_details_img);
        //轮播图
        mAdView = (ImageCycleView) findViewById(R.id.ad_view);

        //数据绑定

        title.setText(houseName);

        // Keeps exactly two decimals, e.g. 1234.5 becomes "1234.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        if(MotherMoney!=null && style!=null){
            // Prices show unless MotherMoney is "0.0", or is "-1.0" on a rental, or price is "0.0"
            // on a sale; those cases show "面议" in both fields.
            if(!MotherMoney.equals("0.0")&&!(MotherMoney.equals("-1.0")&&style.equals("1")) &&!(price.equals("0.0")&&style.equals("2"))){

                if(style.equals("1")){  //租房
                    danjia.setText(MotherMoney);

                    // Rental total = unit price × area: 25 × 500 = 12500 shows "12500.0", while 40
                    // × 3000 = 120000 reaches the limit and shows "12.00万".
                    Double motherMoney = Double.parseDouble(MotherMoney);
                    Double area2 = Double.parseDouble(area);
                    Double allMoney = motherMoney*area2;

                    if(allMoney>=100000.00){
                        String out= df.format(allMoney/10000.00)+"万";
                        zongjia.setText(out);
                    }else if (allMoney<100000.00){
                        // Below 100000 the double is shown unformatted, e.g. "12500.0".
                        String out= allMoney+"";
                        zongjia.setText(out);

                    }
                }else if(style.equals("2")){  //售房
                    // For a sale, price is the total: 1200000 / 400 gives unit "3000.00", and
                    // 1200000 / 10000 gives total "120.00万".
                    Double allMoney = Double.parseDouble(price);
                    Double area2 = Double.parseDouble(area);
                    String danjia2=df.format(allMoney/area2)+"";
                    danjia.setText(danjia2);

                    String out= df.format(allMoney/10000.00)+"万";
                    zongjia.setText(out);
                }
            }else{
                danjia.setText("面议");
                zongjia.setText("面议");
            }
        }


        mianji.setText(area);
        dizhi.setText(address);
        TextView testdizhi = (TextView) findViewById(R.id.testdizhi);
        // The address is shown in a second text view as well.
        testdizhi.setText(address);


    }

    ImageView Navigation;
    /**
     * One listener serves the navigation, call and booking buttons, and is also passed to the call
     * popup for its cancel and dial buttons.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Navigation:
                    setUpGaodeAppByMine();
                    break;
                case R.id.call:
                    //点击电话
                    popupWindow = Showpopwindow.showTelPopupWindow(v,
                            ActivityListdetails.this, this, phone);
                    break;
                case R.id.canclTel:
                    // popupWindow is assigned by the call case, the only place the popup holding
                    // these two buttons is shown.
                    popupWindow.dismiss(); //取消拨打电话
                    break;
                case R.id.doCall:
                    popupWindow.dismiss();
                    //拨打电话
                    requestPermission();

                    break;
                case R.id.yuyue:
                    //预约
                    Intent yuyue = new Intent(getApplicationContext(),ActivityShowings.class);
                    yuyue.putExtra("houseid",houseid);
                    startActivity(yuyue);
                    break;
            }
        }
    };

    /**
     * Builds a map-app URI: keyword navigation on the encoded address when there is no latitude,
     * otherwise a route from the current position to latitude and longitude.
     */
    private void setUpGaodeAppByMine() {
        try {
            //没有经纬度时按地址导航
            Intent intent = Intent.getIntent(latitude == null || latitude.isEmpty() || "0".equals(latitude)
                    ? "androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(address) + "&style=2"
                    : "androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + latitude
                            + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=1");
            // Launches only when the map package is installed; otherwise it only logs.
            boolean gaodeMapInstalled = isInstallByread("com.autonavi.minimap");
            if (gaodeMapInstalled) {
                startActivity(intent);
                Log.e(TAG, "高德地图客户端已经安装");
            } else {
                Log.e(TAG, "没有安装高德地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
    private boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which maps
            // to false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //动态权限申请
    public interface RequestPermissionType {
        /**
         * Matches the literal 100 passed to requestPermissions below.
         */
        int REQUEST_CODE_ASK_CALL_PHONE = 100;
    }

    private   void requestPermission(){
        // API 23以上checkSelfPermission才起作用，因此API 23以下直接使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有拨打电话权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives asynchronously in onRequestPermissionsResult, which dials if
                // it was granted.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},100);
            } else {
                callPhone();
            }

        } else {
            callPhone();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE:
               // An empty grantResults, as on a cancelled request, counts as denied and shows the
               // toast.
               if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                   callPhone();
                   return;
               }else {
                   Toast.makeText(getApplicationContext(), "CALL_PHONE Denied", Toast.LENGTH_SHORT)
                           .show();
               }
               break;
            default:
                // Unrecognised request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials immediately and needs CALL_PHONE granted; phone comes from the fetched
        // linkMobile.
        intent1.setData(Uri.parse("tel:" + phone));
        startActivity(intent1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void init() {
    }

    /**
     * Created in getdata and dismissed by run and by browse.
     */
    CustomProgress customProgress;
    public void showDialog() {
    }

    public void dismissDialog() {
    }
}
