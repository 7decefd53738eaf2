/*
 * Shows one industrial-park listing from the Intent extras and offers the actions around it:
 * locating the address on an AMap view, showing grouped image grids, following the poster, sending
 * an interest request, calling and sharing. onCreate must call GodeMap before initview, because
 * initview starts the geocode query and needs the map, the geocoder and the progress dialog that
 * GodeMap creates. Network work runs on OkHttp callback threads, and each result is applied
 * through runOnUiThread. The fields lastClickTime, IFfocus and FLAG are shared between those
 * callbacks and the click handlers, and they decide which actions are live.
 */
package app.garberen.qd.com.newindustry;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.AMapUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.hymane.expandtextview.ExpandTextView;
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
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Park_Details extends BaseActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private Context mContext;
    private AMap aMap;
    private MapView mapView;
    /**
     * Full image URLs for the introduction grid, built in the same order as the names in the
     * InfoImg extra, so a grid click position indexes straight into this list; imgs2 to imgs4 do
     * the same for the other three grids.
     */
    private List<String> imgs;
    private List<String> imgs2;
    private List<String> imgs3;
    private List<String> imgs4;
    private GeocodeSearch geocoderSearch;
    private Marker geoMarker;
    /**
     * User info loaded once in initview; the code reads the keys userId, loginState, account and
     * phone from it.
     */
    private Map<String,String> map;
    private PopupWindow popupWindow;
    private String UserId;
    private Gson gs;
    /**
     * Number of follow records the server returned for this viewer and poster; zero means not yet
     * followed, and any other count means followed.
     */
    private int IFfocus;
    /**
     * Stays 0 until queryFocus gets a response and sets it to 1; IFfoucs only installs the follow
     * click handler once this is 1.
     */
    private int FLAG;
    private String projectID,PID,CID,DID,Title,InfoImg,Phone;
    private static final String TAG="maponclick";
    /**
     * Time of the last accepted send-interest click, in milliseconds; the network failure paths
     * reset it to 0 so the user can retry at once.
     */
    private long lastClickTime=0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park__details);
        // The MapView must receive each lifecycle call (create, resume, pause, save, destroy) that
        // this activity receives, which the overrides below forward.
        mapView = (MapView)findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // Must come before initview, which calls getLatlon (this needs geocoderSearch and
        // progDialog) and sets a listener on aMap.
        GodeMap();
        initview();
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        // The map view is torn down before super.onDestroy runs, while the activity is still
        // intact.
        mapView.onDestroy();
        super.onDestroy();
    }
    /**
     * The edit entry stays hidden unless the stored userId is "418" and the launching Intent
     * passed modify equal to "0"; only then does it forward the listing's texts, address, area,
     * phone and title to Park_Release.
     */
    private void modify(final String info,final String advantage,final String let,final String mating,final String address, final String area){
        String modify=getIntent().getStringExtra("modify");
        String userId=map.get("userId");
        if (userId!=null&&userId.equals("418")&&modify!=null&&modify.equals("0")){
            RelativeLayout modify_ly=(RelativeLayout)findViewById(R.id.modify);
            modify_ly.setVisibility(View.VISIBLE);
            modify_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getApplicationContext(),Park_Release.class);
                    intent.putExtra("detail1",info);
                    intent.putExtra("detail2",advantage);
                    intent.putExtra("detail3",let);
                    intent.putExtra("detail4",mating);
                    intent.putExtra("address",address);
                    intent.putExtra("area",area);
                    intent.putExtra("phone",Phone);
                    intent.putExtra("title",Title);
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * Creates the map controller and a single blue marker anchored at its centre, then the
     * geocoder that reports back to this activity; onGeocodeSearched later moves the marker.
     */
    private void GodeMap(){
        /**
         * 获取地图控制引用
         */
        if (aMap == null) {
            aMap = mapView.getMap();
            //添加锚点到map中
            geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));

        }
        // Registering this activity as listener routes results to onGeocodeSearched and
        // onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Created here and not where the field is declared, so that showDialog has a dialog when
        // getLatlon runs from initview.
        progDialog = new ProgressDialog(this);
    }
    /**
     * Reads every listing value from the Intent extras, fills the views, starts the geocode and
     * follow lookups, and wires all click handlers; a missing extra that is dereferenced below
     * (Title, Info, Advantage, Let, Mating, avatar, Time, type, price) would throw here.
     */
    private void initview(){
        mContext=this;
        gs=new Gson();
        map= SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId=getIntent().getStringExtra("UserId");
        PID=getIntent().getStringExtra("PID");
        CID=getIntent().getStringExtra("CID");
        DID=getIntent().getStringExtra("DID");
        projectID=getIntent().getStringExtra("proID");
        Title=getIntent().getStringExtra("Title");
        String area=getIntent().getStringExtra("Area");
        String type=getIntent().getStringExtra("Type");
        String price=getIntent().getStringExtra("Price");
        String Address=getIntent().getStringExtra("Address");
        String Region=getIntent().getStringExtra("Region");
        String avatar=getIntent().getStringExtra("Avatar");
        String UserName=getIntent().getStringExtra("UserName");
        String Time=getIntent().getStringExtra("Time");
        String City=getIntent().getStringExtra("City");
        Phone=getIntent().getStringExtra("Phone");
        // A null, empty or whitespace-padded "无" phone becomes the placeholder text, so the call
        // dialog and the edit screen always get a non-null string.
        if (Phone==null||Phone.equals("")||Phone.trim().equals("无")){
           Phone="暂无联系方式";
        }
        // Starts an asynchronous geocode of city, region and address joined with no separator; the
        // map recentres when onGeocodeSearched fires.
        getLatlon(City+Region+Address);
        InfoImg=getIntent().getStringExtra("InfoImg");
        String AdvantageImg=getIntent().getStringExtra("AdvantageImg");
        String LetImg=getIntent().getStringExtra("LetImg");
        String MatingImg=getIntent().getStringExtra("MatingImg");
        String Info=getIntent().getStringExtra("Info");
        String Advantage=getIntent().getStringExtra("Advantage");
        String Let=getIntent().getStringExtra("Let");
        String Mating=getIntent().getStringExtra("Mating");

        TextView TextTitle=(TextView)findViewById(R.id.title);
        TextView TextArea=(TextView)findViewById(R.id.area);
        TextView TextType=(TextView)findViewById(R.id.type);
        TextView TextPrice=(TextView)findViewById(R.id.price);
        TextView TextAddress=(TextView)findViewById(R.id.address);
        RoundImageView Avatar=(RoundImageView)findViewById(R.id.avatar);
        TextView TextUserName=(TextView)findViewById(R.id.username);
        TextView TextTime=(TextView)findViewById(R.id.time);
        ExpandTextView TextInfo=(ExpandTextView) findViewById(R.id.Folding);
        TextView TextAdvantage=(TextView)findViewById(R.id.parkDetail);
        TextView TextLet=(TextView)findViewById(R.id.parkLet);
        TextView TextMating=(TextView)findViewById(R.id.parkMatching);
        MultiImageView Imginfo=(MultiImageView)findViewById(R.id.image1);
        MultiImageView Imgadvantage=(MultiImageView)findViewById(R.id.image2);
        MultiImageView Imglet=(MultiImageView)findViewById(R.id.image3);
        MultiImageView Imgmating=(MultiImageView)findViewById(R.id.image4);

        // Question marks are stripped from the title, and the same is done for the four
        // description texts below.
        TextTitle.setText(Title.replace("?",""));
        if (area!=null&&!area.equals("")&&!area.equals("0")){
        // Drops the last three characters before adding the unit, so an area of "120.00" shows as
        // "120m²"; null, empty and "0" show "暂无" instead.
        String area2=area.substring(0, area.length()-3);
        TextArea.setText(area2 + "m²");
        }else {
            TextArea.setText("暂无");
        }
        TextAddress.setText(City+Region+Address);
        TextUserName.setText(UserName);
        // A description of zero or one character is shown as empty text; longer text is shown with
        // question marks removed.
        if(Info.length()>1){
            TextInfo.setContent(Info.replace("?", ""));
        }else{
            TextInfo.setContent("");
        }
        if (Advantage.length()>1){
        TextAdvantage.setText(Advantage.replace("?",""));}
        else TextAdvantage.setText("");
        if (Let.length()>1){
        TextLet.setText(Let.replace("?",""));
        }else {TextLet.setText("");}
        if (Mating.length()>1){
        TextMating.setText(Mating.replace("?",""));}
        else TextMating.setText("");

        if(!avatar.equals("")&&!avatar.equals("0")){
            // Drops the first two characters of the avatar path and appends the rest to the image
            // host, so "ab/x.png" loads from host + "/x.png"; an empty or "0" avatar leaves the
            // default image.
            String url="http://webapi.parkhub.example"+avatar.substring(2,avatar.length());
            ImageLoader.getInstance().displayImage(url,Avatar);
        }

        // Keeps the text between the first six and the last two characters, which must be a
        // decimal count of epoch milliseconds, or new Long throws NumberFormatException; the value
        // is then formatted as yyyy-MM-dd in the device time zone.
        String time=Time.substring(6,Time.length()-2);
        SimpleDateFormat inputFormat=new SimpleDateFormat("yyyy-MM-dd");
        Long a=new Long(time);
        Date c =new Date(a);
        TextTime.setText(inputFormat.format(c));

        // Types "1", "2" and "3" map to their labels; any other value leaves the type view with
        // its layout text.
        switch (type){
            case "1":
                TextType.setText("厂房出租");
                break;
            case "2":
                TextType.setText("办公出租");
                break;
            case "3":
                TextType.setText("厂房-办公出租");
                break;
        }

        // Only the exact string "0.00" means the price is negotiable; any other value is shown
        // with a per-square-metre suffix, e.g. "35.00" shows as "35.00/m²".
        if(price.equals("0.00")){
            TextPrice.setText("价格面议");
        }else{
            TextPrice.setText(price +"/m²");
        }

        //设置九宫格图片————园区介绍
        if (InfoImg!=null&&!InfoImg.equals("")&&!InfoImg.equals("0")) {
            // The extra holds image file names joined by '&', so "a.jpg&b.jpg" becomes two URLs
            // under the upload folder; unlike the three sections below, this one neither rejects
            // "{}" nor hides the grid when there are no images.
            List<String> L = new ArrayList<String>(Arrays.asList(InfoImg.split("&")));
            imgs=new ArrayList<String>();
            for (int k = 0; k < L.size(); k++) {
                imgs.add("http://webapi.parkhub.example/Upload/Yuanquhao/" + L.get(k));
            }
            Imginfo.setList(imgs);
        }
        //设置九宫格图片————园区优势
        if(AdvantageImg!=null&&!AdvantageImg.equals("")&&!AdvantageImg.equals("0")&&!AdvantageImg.equals("{}")) {
            // Null, empty, "0" or "{}" means the section has no images, and its grid is hidden;
            // the let and matching sections below follow the same rule.
            List<String> L = new ArrayList<String>(Arrays.asList(AdvantageImg.split("&")));
            imgs2=new ArrayList<String>();
            for (int k = 0; k < L.size(); k++) {
                imgs2.add("http://webapi.parkhub.example/Upload/Yuanquhao/" + L.get(k));
            }
            Imgadvantage.setList(imgs2);
        }else {Imgadvantage.setVisibility(View.GONE);}
        //设置九宫格图片————入住条件
        if(LetImg!=null&&!LetImg.equals("")&&!LetImg.equals("0")&&!LetImg.equals("{}")) {
            List<String> L = new ArrayList<String>(Arrays.asList(LetImg.split("&")));
            imgs3=new ArrayList<String>();
            for (int k = 0; k < L.size(); k++) {
                imgs3.add("http://webapi.parkhub.example/Upload/Yuanquhao/" + L.get(k));
            }
            Imglet.setList(imgs3);
        }else {Imglet.setVisibility(View.GONE);}
        //设置九宫格图片————可配套设施
        if(MatingImg!=null&&!MatingImg.equals("")&&!MatingImg.equals("0")&&!MatingImg.equals("{}")) {
            List<String> L = new ArrayList<String>(Arrays.asList(MatingImg.split("&")));
            imgs4=new ArrayList<String>();
            for (int k = 0; k < L.size(); k++) {
                imgs4.add("http://webapi.parkhub.example/Upload/Yuanquhao/" + L.get(k));
            }
            Imgmating.setList(imgs4);
        }else {Imgmating.setVisibility(View.GONE);}

        // The follow state is only queried when the stored userId is not the empty string.
        if(!"".equals(map.get("userId"))){
            queryFocus();//查询有没有关注
        }
        LinearLayout dynamic=(LinearLayout)findViewById(R.id.dynamic);
        dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),Activity_Lately.class);
                intent.putExtra("UserId",UserId);
                startActivity(intent);
            }
        });
        ((ImageView)findViewById(R.id.sendMessage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only loginState "200" counts as logged in; any other value sends the user to the
                // login screen instead.
                if(map.get("loginState").equals("200")){
                    long time=System.currentTimeMillis();
                    // Accepts a click only if more than 500000 ms (8 min 20 s) have passed since
                    // the last accepted one; the window restarts at once on acceptance, before the
                    // server has answered.
                    if (time-lastClickTime>500000L){
                        lastClickTime=time;
                        tuikeSelect();//判断该意向在以前有没有存在
                    }
                }else{
                    Toast.makeText(Park_Details.this,"登录后才能发送意向",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                }

            }
        });

        ((ImageView)findViewById(R.id.callphone)).setOnClickListener(this);
        ((RelativeLayout)findViewById(R.id.share)).setOnClickListener(this);

        // Each grid opens ShowPicture with the URL at the tapped position, relying on the matching
        // imgs list having been built in grid order.
        Imginfo.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getApplicationContext(),ShowPicture.class);
                intent.putExtra("img",imgs.get(position));
                startActivity(intent);
            }
        });
        Imgadvantage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getApplicationContext(),ShowPicture.class);
                intent.putExtra("img",imgs2.get(position));
                startActivity(intent);
            }
        });
        Imglet.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getApplicationContext(),ShowPicture.class);
                intent.putExtra("img",imgs3.get(position));
                startActivity(intent);
            }
        });
        Imgmating.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getApplicationContext(),ShowPicture.class);
                intent.putExtra("img",imgs4.get(position));
                startActivity(intent);
            }
        });

        // Any tap on the map tries to open external route planning to the listing address,
        // URI-encoded as the destination name with no destination coordinates.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //启动高德地图导航-高德地图坐标系
                try {
                    // Intent.getIntent parses the URI string and throws URISyntaxException if it
                    // is malformed, hence the catch below.
                    Intent intent=Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=&dname="+Uri.encode(City+Region+Address)+"&dev=0&m=0&t=1");
                    // The intent is started only when the map app's package is installed;
                    // otherwise the tap is only logged and the user sees nothing.
                    boolean isInstalled=isInstallByread("com.autonavi.minimap");
                    if(isInstalled){
                        startActivity(intent);     //启动导航
                        Log.e(TAG, "高德地图客户端已经安装");
                    }else {
                        Log.e(TAG, "没有安装高德地图客户端");
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        modify(Info,Advantage,Let,Mating,Address,area);
    }
    //判断地图是安装
    private boolean isInstallByread(String packageName) {
        // The lookup throws NameNotFoundException when the package is absent, and this method
        // turns that into false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Asks the server with a GET whether this user already sent interest in this project; only a
     * state of "0" goes on to upload, so the check-then-submit order keeps the same request from
     * being sent twice.
     */
    private void tuikeSelect(){
        OkHttpClient client = new OkHttpClient();
        Request.Builder RequestBuilder = new Request.Builder();
        HttpUrl.Builder httpBuilder = HttpUrl.parse("http://webapi.parkhub.example/api/User/tuikeSelect").newBuilder();
        httpBuilder.addQueryParameter("userid",map.get("userId"));
        httpBuilder.addQueryParameter("projectId",projectID);
        RequestBuilder.url(httpBuilder.build());
        Call call = client.newCall(RequestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure clears the debounce time so the user can tap again at
                        // once.
                        lastClickTime=0L;
                        Toast.makeText(Park_Details.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // Runs on the OkHttp thread; the state string is pulled out here, and the UI
                // decision is posted to the main thread.
                final String state = JsonUtil.tryParseJsonToObjectWithdata(s, new TryResultObject());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state.equals("0")){
                        upload();
                        }else {Toast.makeText(Park_Details.this, "您已提交过意向", Toast.LENGTH_SHORT).show();}
                    }
                });
            }
        });
    }
    /**
     * Posts the interest record as a form, combining the logged-in user's id, account and phone
     * with the province, city, district and project ids from the Intent; the other fields are
     * fixed values.
     */
    private void upload(){
        OkHttpClient client = new OkHttpClient();
        FormBody formbody = new FormBody.Builder()
                .add("puid",map.get("userId"))
                .add("shen",PID)
                .add("city",CID)
                .add("qu",DID)
                .add("projectId",projectID)
                .add("xiangmutype","0")
                .add("type","3")
                .add("people",map.get("account"))
                .add("phone",map.get("phone"))
                .add("detail","TestsendMessage")
                .add("area","0")
                .add("salesman","0")
                .add("recommendName","0")
                .add("salesmanPhone","0")
                .add("tuiType","3")
                .build();
        // Sent asynchronously; the callbacks below are the only place the result is seen.
        Request request = new Request.Builder().url("http://webapi.parkhub.example/api/User/DtPusherAdd").post(formbody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lastClickTime=0L;
                        Toast.makeText(Park_Details.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(final Call call, final Response response) {
                final boolean ok=response.isSuccessful();
                // The body is never read, so the response is closed here to release the connection
                // before switching to the UI thread.
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            // A non-2xx reply is treated like a network failure: the debounce
                            // clears and a failure toast is shown.
                            lastClickTime=0L;
                            Toast.makeText(Park_Details.this,"提交失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Park_Details.this,"意向发送",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    //查询是否关注该用户
    private void queryFocus(){
        // Posts the viewer's id and the poster's id, and the number of records returned in data
        // becomes the follow state; a network failure is ignored, so FLAG stays 0 and the follow
        // button never gets a click handler.
        OkHttpClient client = new OkHttpClient();
        FormBody formbody = new FormBody.Builder()
                .add("userid", map.get("userId"))
                .add("attenUserId",UserId)
                .build();
        Request request = new Request.Builder().url("http://webapi.parkhub.example/api/Garden/GardenAttentSelect").post(formbody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                MessageBean messageBean = gs.fromJson(res, MessageBean.class);
                // IFfocus and FLAG are written on the OkHttp thread and read by IFfoucs only after
                // the runOnUiThread post below.
                IFfocus = messageBean.getData().size();
                FLAG = 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IFfoucs();
                    }
                });
            }
        });
    }
    /**
     * Sets the follow icon from IFfocus, hides the follow controls when viewers look at their own
     * listing, and otherwise (once FLAG is 1) lets a logged-in viewer follow the poster.
     */
    private void IFfoucs(){
        final ImageView focus=(ImageView)findViewById(R.id.focus);
        if (IFfocus!=0){
            focus.setImageResource(R.mipmap.park_alreadyfocus);
        }else{focus.setImageResource(R.mipmap.park_focus);}
        // Uses the UserId extra, which must not be null here, compared with the stored userId.
        if (UserId.equals(map.get("userId"))){
            focus.setVisibility(View.GONE);
            findViewById(R.id.focus_word).setVisibility(View.GONE);
        }else if(FLAG==1){
            focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(map.get("loginState").equals("200")){
                        // A second tap after following only resets the icon; there is no unfollow
                        // request.
                        if (IFfocus != 0) {
                            focus.setImageResource(R.mipmap.park_alreadyfocus);
                        } else {
                            focus.setImageResource(R.mipmap.park_focus);
                            // Sends the follow request only when IFfocus is 0, reusing the same
                            // userid and attenUserId form that queryFocus sends.
                            OkHttpClient client = new OkHttpClient();
                            FormBody formbody = new FormBody.Builder()
                                    .add("userid", map.get("userId"))
                                    .add("attenUserId", UserId)
                                    .build();
                            Request request = new Request.Builder().url("http://webapi.parkhub.example/api/Garden/GardenAttentUser").post(formbody).build();
                            Call call = client.newCall(request);
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(final Call call, IOException e) {
                                }

                                @Override
                                public void onResponse(final Call call, final Response response) {
                                    // Any HTTP response, whatever its status, counts as success:
                                    // the body is closed and the state flips to followed.
                                    response.close();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Setting IFfocus to 1 makes later taps take the
                                            // already-followed branch, so no second follow request
                                            // is sent.
                                            IFfocus = 1;
                                            focus.setImageResource(R.mipmap.park_alreadyfocus);
                                        }
                                    });
                                }
                            });
                        }
                    }
                    else{
                        Toast.makeText(Park_Details.this,"登录后才可以关注",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two views registered with this activity as listener in initview: the call
        // button and the share entry.
        switch (v.getId()){
            case R.id.callphone:
                // Shows the normalised Phone; the positive button hands it to BaseDoCall, and the
                // negative one just closes the dialog.
                AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logoo)//设置标题的图片
                        .setTitle("")//设置对话框的标题
                        .setMessage("联系电话："+Phone)//设置对话框的内容
                        .setPositiveButton("拨打", (dialog, i) -> new BaseDoCall().docall(getApplicationContext(),Phone))
                        .setNegativeButton("取消", (dialog, i) -> dialog.dismiss()).create();
                alertDialog1.show();
                break;
            case R.id.share:
                 // Opens a share board listing WeChat, WeChat Moments and QQ; the board callback
                 // decides how the chosen platform is served.
                 mShareAction = new ShareAction(Park_Details.this)
                         .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                         .setShareboardclickCallback(new ShareBoardlistener() {
                             @Override
                             public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                 // Builds the mini-program page path by appending the project id,
                                 // e.g. "57" gives "pages/parkdetails/index?id=57".
                                 String path=kopu+String.valueOf(projectID);
                                 String title=Title;
                                 // The thumbnail is the first '&'-separated InfoImg name under the
                                 // upload folder, or an empty string when there is none.
                                 String url=(InfoImg!=null&&!InfoImg.equals("")&&!InfoImg.equals("0"))?"http://webapi.parkhub.example/Upload/Yuanquhao/"+InfoImg.split("&")[0]:"";
                                 // WeChat chat is sent as a mini-program card through the WeChat
                                 // SDK; Moments and QQ fall through to a plain web link share.
                                 if(share_media==SHARE_MEDIA.WEIXIN){
                                     shareWx(path,title,url);
                                     return;
                                 }
                                 UMWeb web=new UMWeb("https://www.pgyer.com/4bNO");
                                 web.setTitle("Parkhub产业");
                                 web.setDescription(title);
                                 if(!url.equals("")){
                                     web.setThumb(new UMImage(Park_Details.this.getApplicationContext(),url));
                                 }else {
                                     web.setThumb(new UMImage(Park_Details.this.getApplicationContext(),R.mipmap.logoo));
                                 }
                                 // The fixed link uses the listing title as description, with the
                                 // first image as thumbnail or the app logo when there is no
                                 // image, and reports to umShareListener.
                                 new ShareAction((Activity) mContext).withMedia(web)
                                         .setPlatform(share_media)
                                         .setCallback(umShareListener)
                                         .share();
                             }
                         });
                 // Only opens the board; the share itself happens in the callback above after a
                 // platform is picked.
                 mShareAction.open();
                break;
        }
    }

    /**
     * Runs on a new thread so building the thumbnail does not block the UI thread; the request
     * goes to a chat session (WXSceneSession) with the given page path and title.
     */
    private void shareWx(final String path, final String title, final String imgUrl) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(Park_Details.this.getApplicationContext(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                miniProgramObj.path = path;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.description = "";
                try {
                    // Asks for a thumbnail scaled to 120 by 150; if this throws IOException, the
                    // message is still sent without thumbData.
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                iwxapi.sendReq(req);
            }
        }.start();
    }
    /**
     * From API 23 on, CALL_PHONE must be granted at runtime, so the code requests it with request
     * code 100 when missing and otherwise dials at once; on older versions the manifest grant is
     * enough.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }
    /**
     * ACTION_CALL dials Phone directly without a confirm step, which is why it needs the
     * CALL_PHONE permission.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Phone));
        startActivity(intent);
    }
    /**
     * Spinner shown while the geocode runs; GodeMap creates it and onGeocodeSearched dismisses it.
     */
    private ProgressDialog progDialog = null;

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        dismissDialog();
        // On a non-success code the dialog is closed and nothing else happens; the error toast
        // below only covers a success code with no addresses.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first match is used, even when several addresses come back.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                // Zoom level 15 is applied together with the move, and the marker is placed on the
                // same point.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));
                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));

            } else {
                ToastUtil.showerror(this, rCode);
            }

        }
    }
    /**
     * The query is asynchronous; its result arrives in onGeocodeSearched, which also closes the
     * dialog opened here.
     */
    public void getLatlon(final String name) {
        showDialog();
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(name, "0086");
        // Relies on geocoderSearch from GodeMap, so this must not run before it.
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    }
    /**
     * 显示进度条对话框
     */
    public void showDialog() {
        // Cancelable, so the user can close the spinner with back while the geocode keeps running.
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在获取地址");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissDialog() {
        // The null check keeps this from throwing if a result arrives before GodeMap has set the
        // dialog.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
    /**
     * WeChat app id passed to WXAPIFactory in shareWx.
     */
    String appid="YOUR_WECHAT_APP_ID";
    /**
     * Mini-program page prefix; the project id is appended to it in the share callback.
     */
    private String kopu="pages/parkdetails/index?id=";
    //友盟分享
    private UMShareListener umShareListener = new UMShareListener() {
        // Only the end of a share gets feedback: result, error (with the throwable's message) and
        // cancel each show a long toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }

    };
    /**
     * Holds the most recent share board; each tap on share replaces it with a new one.
     */
    private ShareAction mShareAction;
}
