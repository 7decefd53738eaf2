/*
 * Collects a release form (region, project type, contact, phone, detail, salesman), posts it as
 * multipart form data, then runs a follow-up check that decides whether to open RecommendedBonus.
 * On create, a background thread fetches all regions and builds three index-aligned lists:
 * provinces, cities per province, and districts per city. The three-level region picker reads
 * these lists once areaLoaded is 1. Tapping tv1 or tv2 sets flag and projectId, which choose the
 * type picker's option list and how its index maps to state. The submit button runs validate(),
 * which copies field text into fields that Upload() sends; the reply's status decides whether the
 * sjq thread runs.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity that is also the click listener for every tappable view, so all taps are routed through
 * one switch in onClick.
 */
public class zztkRelease extends BaseActivity implements View.OnClickListener {

    private EditText price;
    private EditText area;
    private EditText address;
    private TextView xmtype;

    private PopupWindow popupWindow;
    private ListView lv_group;
    private List<String> mList;

    private EditText phonenumber;
    private EditText username;

    private EditText xmdemand;
    private Button button;
    private ImageView back;
    private TextView diqu;
    private LinearLayout quyu;
    private EditText salesman;
    private String salesmanName="";
    private String name;
    private String phone;
    private String detail="";
    private String userId;
    /**
     * Default province, city and district ids sent when no region is picked; showPickerView or
     * onActivityResult replace them with the chosen ids.
     */
    private String sid="10";
    private String cid="78";
    private String disid="263";
    private String mianji="0";
    private String state;
    private String dizhi;
    private String biaoti;
    private String money;
    String result;
    private Gson gson;
    JsonBean jsonBeans;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;
    /**
     * Set to 1 by the getdata thread only after all three lists are filled; region taps are
     * ignored while it is 0.
     */
    int areaLoaded;
    /**
     * Index-aligned lists: proList.get(i) matches cityList.get(i), and areaList.get(i).get(j)
     * holds the districts of cityList.get(i).get(j).
     */
    List<Province> proList = new ArrayList<>();
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();
    private LinearLayout type;
    private ImageView imageView1;
    private ImageView imageView2;

    /**
     * Sent as tuiType in the upload and passed to getsjq in the follow-up check.
     */
    private String newtype="3";
    /**
     * "0" or "1", set by tv1/tv2; it is sent as xiangmutype and chooses the branch in the type
     * picker's listener.
     */
    private String projectId="0";
    /**
     * 0 makes the type picker show six options and 1 makes it show three; set together with
     * projectId.
     */
    private int flag=0;
    private String userType="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zztk_release);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((TextView) findViewById(R.id.xieyi)).setOnClickListener(this);
        init();
    }
    /**
     * Runs on a worker thread started in init, fetches every region and groups them into the
     * nested picker lists.
     */
    private Runnable getdata=new Runnable() {
        @Override
        public void run() {
            AppService appService=new AppServiceImp();
            result=appService.getAllarea(getApplicationContext(),handler);
            // If the region fetch returns null, nothing is built and areaLoaded stays 0, so the
            // region picker never opens.
            if(result!=null){
                parsedData();
                // For each province, collects its cities by ProvinceID and, for each such city,
                // its districts by CityID. Example: province 10 with cities 78 and 79 adds [78,
                // 79] to cityList and [[districts of 78], [districts of 79]] to areaList.
                for(int i=0;i<provinces.size();i++){
                    int provienceId=provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> citiesS=new ArrayList<City>();
                    List<List<area>> areasS=new ArrayList<List<area>>();
                    for(int j=0;j<cities.size();j++){
                        int provinceid=cities.get(j).getProvinceID();
                        int cityId=cities.get(j).getID();
                        if(provinceid==provienceId){
                            citiesS.add(cities.get(j));
                            List<area> areasSS=new ArrayList<area>();
                            for(int k=0;k<areas.size();k++){
                                int cityId2=areas.get(k).getCityID();
                                if(cityId==cityId2){
                                    areasSS.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one placeholder area with ID 0 and an
                            // empty name, so the third wheel is never empty; showPickerView
                            // rejects any pick whose ID is 0.
                            if(areasSS.size()==0){
                                area areaSSS=new area();
                                areaSSS.setDistrictName("");
                                areaSSS.setID(0);
                                areasSS.add(areaSSS);
                            }
                            areasS.add(areasSS);
                        }
                    }
                    // Added even when empty, so list positions stay aligned with proList.
                    cityList.add(citiesS);
                    areaList.add(areasS);
                }
                // Set last so the picker only opens on fully built lists.
                areaLoaded=1;
            }
        }
    };
    Handler handler=new Handler();
    /**
     * Parses result into JsonBean and pulls out the district, city and province lists; the
     * grouping loops depend on all three being set here first.
     */
    private void parsedData(){
        jsonBeans=gson.fromJson(result,JsonBean.class);
        areas=jsonBeans.getData().getDistrict();
        cities=jsonBeans.getData().getCity();
        provinces=jsonBeans.getData().getProvince();
    }

    private void init(){
        Intent intent=getIntent();
        // Any non-empty userType extra becomes "1"; a missing or empty one becomes "0". The result
        // is sent as the userType form field.
        userType=intent.getStringExtra("userType");
        if(userType!=null&&!"".equals(userType)){
            userType="1";
        }else{
            userType="0";
        }

        gson=new Gson();
        mList = new ArrayList<>();
        // Initial options for flag 0; the list is cleared and rebuilt on each type tap.
        mList.add("沙湖天地");
        mList.add("东环大厦");
        mList.add("中启慧谷春辉路");
        mList.add("启迪时尚科技城");
        mList.add("昆山人才科创园");
        mList.add("新海宜科技园");

        // Starts the region fetch while the views are being looked up.
        Thread thread=new Thread(getdata);
        thread.start();
        userId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        username = findViewById(R.id.username);
        phonenumber = findViewById(R.id.phonenumber);
        xmdemand = findViewById(R.id.xmdemand);
        button = findViewById(R.id.button);
        button.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        quyu = findViewById(R.id.quyu);
        quyu.setOnClickListener(this);

        type = findViewById(R.id.type);
        type.setOnClickListener(this);
        xmtype = findViewById(R.id.xmtype);
        diqu = (TextView) findViewById(R.id.area);
        // Initial region text; validate only checks that it is non-empty, so this default passes
        // without a pick.
        diqu.setText("苏州市");
        LinearLayout tv1 = (LinearLayout) findViewById(R.id.tv1);
        LinearLayout tv2 = (LinearLayout) findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        imageView1 = (ImageView) findViewById(R.id.img1);
        imageView2 = (ImageView) findViewById(R.id.img2);
        salesman=(EditText) findViewById(R.id.salesman);

    }
    @Override
    public void onClick(View v) {
        // Used to hide the soft keyboard before a picker opens, so the keyboard does not cover the
        // wheels.
        InputMethodManager imm= (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // validate runs first because it refreshes the name, phone, detail and salesman
                // fields that Upload reads.
                if (validate()){
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            case R.id.type:
                if(imm!=null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Rebuilt on every tap so the picker always matches the category chosen through
                // tv1/tv2.
                mList.clear();
                if(flag==0){
                    mList.add("沙湖天地");
                    mList.add("东环大厦");
                    mList.add("中启慧谷春辉路");
                    mList.add("启迪时尚科技城");
                    mList.add("昆山人才科创园");
                    mList.add("新海宜科技园");
                }else if (flag==1){
                    mList.add("厂房");
                    mList.add("办公");
                    mList.add("园区");
                }
                showPickerTypeView();

                break;
            case R.id.quyu:
                if(imm!=null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Taps before the region lists are built do nothing.
                if(areaLoaded==1){
                    showPickerView();
                }
                break;
            case R.id.tv1:
                // Switching category clears the shown type, so validate requires a new type pick
                // for the new list.
                xmtype.setText("");
                projectId="0";
                flag=0;
                imageView1.setImageResource(R.drawable.tuike_selected);
                imageView2.setImageResource(R.drawable.tuike_notselected);
                break;
            case R.id.tv2:
                xmtype.setText("");
                projectId="1";
                flag=1;
                imageView1.setImageResource(R.drawable.tuike_notselected);
                imageView2.setImageResource(R.drawable.tuike_selected);
                break;
            case R.id.xieyi:
                Intent intent=new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Single-wheel picker over mList; a selection writes the option text to xmtype and the chosen
     * index, as a string, to state.
     */
    private void showPickerTypeView(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mList.get(options1);
                xmtype.setText(tx);
                // Both branches map index n to the string "n"; for example, picking index 2 under
                // projectId "1" sets state to "2". Indices without a case leave state unchanged.
                if(projectId.equals("0")){
                    switch (options1){
                        case 0:
                            state="0";
                            break;
                        case 1:
                            state="1";
                            break;
                        case 2:
                            state="2";
                            break;
                        case 3:
                            state="3";
                            break;
                        case 4:
                            state="4";
                            break;
                        case 5:
                            state="5";
                            break;
                    }
                }else if (projectId.equals("1")){
                    switch (options1){
                        case 0:
                            state="0";
                            break;
                        case 1:
                            state="1";
                            break;
                        case 2:
                            state="2";
                            break;
                    }

                }
            }
        })
                .setTitleText("类型选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(16)//设置滚轮文字大小
                .build();
        pvOptions.setPicker(mList);
        pvOptions.show();
    }
    /**
     * Three-level province/city/district picker over the aligned lists; a valid pick updates the
     * display text and the three ids sent by Upload.
     */
    private void showPickerView(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String ptx="";
                String ctx="";
                String dtx="";
                // Rejects a pick when the province has no cities or the district is the ID 0
                // placeholder. Example: choosing a city that had no districts lands on the
                // placeholder and shows the toast, leaving the ids unchanged.
                if(areaList.get(options1).isEmpty()||areaList.get(options1).get(option2).get(options3).getID()==0){
                    Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else{
                    if(proList.size()>0){
                        ptx=proList.get(options1).getPickerViewText();
                    }
                    if(cityList.size()>0&&cityList.get(options1).size()>0){
                        ctx=cityList.get(options1).get(option2).getCityName();
                    }
                    if(areaList.size()>0&&areaList.get(options1).size()>0&&areaList.get(options1).get(option2).size()>0){
                        dtx=areaList.get(options1).get(option2).get(options3).getDistrictName();
                    }
                    // The names are joined with no separator, and empty parts drop out.
                    diqu.setText(ptx+ctx+dtx);
                    // Ids are stored as strings because they are sent as form fields.
                    sid=String.valueOf(proList.get(options1).getID());
                    cid=String.valueOf(cityList.get(options1).get(option2).getID());
                    disid=String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }


            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(16)//设置滚轮文字大小
                .build();
        pvOptions.setPicker(proList,cityList,areaList);
        pvOptions.show();
    }
    private void Upload(){
        // Parts go to a new builder on each call; name, phone, detail and salesmanName come from
        // the last validate() call.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // state is sent as projectId and projectId as xiangmutype; type, area, recommendName,
        // salesmanPhone and dataSource are fixed values.
        requestBody
                .addFormDataPart("puid",userId)
                .addFormDataPart("shen",sid)
                .addFormDataPart("city",cid)
                .addFormDataPart("qu",disid)
                .addFormDataPart("projectId",state)
                .addFormDataPart("xiangmutype",projectId)
                .addFormDataPart("type","3")
                .addFormDataPart("people",name)
                .addFormDataPart("phone",phone)
                .addFormDataPart("detail",detail)
                .addFormDataPart("area","0")
                .addFormDataPart("salesman",salesmanName)
                .addFormDataPart("recommendName","0")
                .addFormDataPart("salesmanPhone","0")
                .addFormDataPart("tuiType",newtype)
                .addFormDataPart("userType",userType)
                .addFormDataPart("dataSource","1");
        final Request request=new okhttp3.Request.Builder()
                .url("https://webapi.release-service.example/api/User/DtPusherAddNew")
                .post(requestBody.build())
                .build();
        // A new client per submit; OkHttp runs the callbacks on a background thread, so each UI
        // change goes through runOnUiThread.
        OkHttpClient client=new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(zztkRelease.this,"上传失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status or reply shows 上传失败; otherwise the follow-up check in sjq
                // decides what the user sees.
                final boolean ok = response.isSuccessful()
                        && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                // Closed after the body has been read into the status check, releasing the
                // connection.
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(zztkRelease.this,"上传失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // sjq runs on its own thread, not on the UI thread.
                        Thread thread=new Thread(sjq);
                        thread.start();
                    }
                });
            }
        });
    }
    /**
     * Calls getsjq with userId, newtype and "3", then parses the status code. A code of 200 opens
     * RecommendedBonus with testcode "3"; any other code shows a retry toast. Both outcomes go
     * through handler, which was created on the main thread.
     */
    private Runnable sjq=new Runnable() {
        @Override
        public void run() {
            //检查跳转
            AppService appService=new AppServiceImp();
            String status=appService.getsjq(userId,newtype,"3",getApplicationContext(),handler);
            int code=JsonUtil.tryParseJsonToObjectWithStatus(status,new TryResultObject()).intValue();
            if(code!=200){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });

            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(getApplicationContext(), RecommendedBonus.class);
                        intent.putExtra("testcode","3");
                        startActivity(intent);
                    }
                });
            }
        }
    };
    /**
     * Trims every input into fields, then checks region, type, contact and phone in that order;
     * the first empty one shows its toast and returns false. Salesman and detail may be empty.
     */
    private boolean validate() {
        salesmanName=salesman.getText().toString().trim();
        name = username.getText().toString().trim();
        phone = phonenumber.getText().toString().trim();
        detail=xmdemand.getText().toString().trim();
        String quyu=diqu.getText().toString().trim();
        String leixing=xmtype.getText().toString().trim();
        if(quyu.equals("")){
            Toast.makeText(getApplicationContext(),"区域不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(leixing.equals("")){
            Toast.makeText(getApplicationContext(),"项目类型不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (name.equals("")) {
            Toast.makeText(getApplicationContext(),"联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phone.equals("")) {
            Toast.makeText(getApplicationContext(),"联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Result code 9 carries the display text and the city, province and district ids as extras,
     * which replace the current selection just as the picker does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==9){
            String t = data.getExtras().getString("result");
            String Cid=data.getExtras().getString("Cid");
            String Pid=data.getExtras().getString("ProID");
            String Did=data.getExtras().getString("Did");
            cid=Cid;
            sid=Pid;
            disid=Did;
            diqu.setText(t);
        }
    }
    /**
     * Half the screen width in pixels, from the default display size; for a 1080-pixel-wide
     * display it returns 540.
     */
    public int getWidth() {
        Point outSize = new Point();
        // 通过Display对象获取屏幕信息
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // 返回屏幕宽度的一半
        return outSize.x / 2;
    }
}
