/*
 * An Android form screen where a user applies for a project: project name, contact, phone, needs
 * text, a region picked from a three-level picker, and three yes/no support options. On creation
 * it starts a background thread that loads every region as JSON, parses it into provinces, cities
 * and districts, and builds the three parallel nested lists the picker needs; the picker opens
 * only once that thread sets areaLoaded to 1. Picking a region fills sid, cid and DistrictID, and
 * the toggles set fund, rentFree and landSupply to "1" or "0". The submit button validates, checks
 * network and login state, then posts everything as a multipart form with OkHttp and opens
 * MainActivity once a reply arrives.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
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

public class NewPolicyApplication extends Activity implements View.OnClickListener {

    private LinearLayout select1,select2,select3,select4;
    private TextView Area;
    private EditText ProName,people,phone,xmdemand;
    private ImageView img1,img2,img3,img4;
    /**
     * Province and city IDs as strings, filled only by the picker's select listener and sent as
     * form fields; they stay null until a region is picked.
     */
    private String sid,cid;
    private String DistrictID;//地区编号
    /**
     * Each of the three support options is sent as the string "1" when toggled on and "0"
     * otherwise; content is re-read from the needs field at upload time.
     */
    private String fund="0",rentFree="0",landSupply="0",userID,content="";
    /**
     * flag2, flag3 and flag4 mirror the on/off state of the matching toggle, 0 for off and 1 for
     * on.
     */
    private int flag=0,flag2=0,flag3=0,flag4=0;
    private JsonBean jsonBeans;
    private Gson gson;
    private String result;
    private List<area> areas;
    private List<City> cities;
    private List<Province> provinces;
    /**
     * The three lists are indexed in parallel: cityList.get(i) holds the cities of proList.get(i),
     * and areaList.get(i).get(j) holds the districts of that city.
     */
    private List<Province> proList = new ArrayList<>();//省份名称
    private List<List<City>> cityList = new ArrayList<>();//城市名称
    private List<List<List<area>>> areaList = new ArrayList<>();//地区名称
    /**
     * Stays 0 until the loader thread has finished building all three picker lists.
     */
    int    areaLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_policy_application);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
    }
    private void init() {
         // gson must exist before the loader thread reaches parsedData, so it is created before
         // the thread is started on the next line.
         gson = new Gson();
        //获取所有广域区
        new Thread(getdata).start();
        //获取用户ID
        userID =SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
       //项目名称
        ProName = (EditText)findViewById(R.id.proname);
        //所在地区
        Area = (TextView) findViewById(R.id.area);
        Area.setOnClickListener(this);
        //联系人
        people = (EditText)findViewById(R.id.username);
        //联系电话

        phone = (EditText)findViewById(R.id.phone);
        //项目需求
        xmdemand = (EditText)findViewById(R.id.xmdemand);
        img1 = (ImageView)findViewById(R.id.img1);
        img2 = (ImageView)findViewById(R.id.img2);
        img3 = (ImageView)findViewById(R.id.img3);
        img4 = (ImageView)findViewById(R.id.img4);
        select1= (LinearLayout) findViewById(R.id.select1);
        select2= (LinearLayout) findViewById(R.id.select2);
        select3= (LinearLayout) findViewById(R.id.select3);
        select4= (LinearLayout) findViewById(R.id.select4);
        Button button = (Button)this.findViewById(R.id.button);
        ImageView back = (ImageView)this.findViewById(R.id.back);
        button.setOnClickListener(this);
        back.setOnClickListener(this);
        // Routes taps on the four option rows to onClick.
        select();
    }
    private void select() {
       select1.setOnClickListener(this);
        select2.setOnClickListener(this);
        select3.setOnClickListener(this);
        select4.setOnClickListener(this);
    }
  private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // A province with no cities has an empty entry in areaList, and a city with no
            // districts holds only the placeholder with ID 0, so either case shows the toast and
            // keeps the earlier selection.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(areaList.get(options1).size() == 0
                        || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else {
                    // Each level's name is read only when its list has entries, and the three
                    // names are joined with no separator, for example a province, city and
                    // district name run together.
                    String opt1tx = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";
                    String opt2tx = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(options2).getCityName() : "";
                    String opt3tx = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    String tx = opt1tx + opt2tx + opt3tx;
                    Area.setText(tx);
                    // Converted to strings because they are sent as multipart form values.
                    sid  = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(options2).getID());
                    DistrictID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // The picker takes the same province/city/district nesting that the loader built, so
        // selected indexes map straight back into these lists.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }
    private void Upload() {
        //上传数据
        content = xmdemand.getText().toString();
        // s is the phone, s1 the contact name and s2 the project name.
        final String  s = phone.getText().toString();
        final String  s1 = people.getText().toString();
        final String  s2= ProName.getText().toString();
        MultipartBody.Builder requestBody = new MultipartBody.Builder();//表单请求体
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("usreid", userID)
                .addFormDataPart("phone",s)
                .addFormDataPart("name", s1)
                .addFormDataPart("projectName", s2)
                .addFormDataPart("shengid", sid)
                .addFormDataPart("shiid", cid)
                .addFormDataPart("quid", DistrictID)
                .addFormDataPart("fund", fund)
                .addFormDataPart("rentFree", rentFree)
                .addFormDataPart("landSupply", landSupply)
                .addFormDataPart("content", content);
        Request request = new Request.Builder()
                .url("https://webapi.policyportal.example/api/Government/GovernmentApply")
                .post(requestBody.build())
                .build();
        // A new OkHttpClient is created for every upload.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread and calls back on an OkHttp thread, which
        // is why both callbacks switch to the UI thread before showing toasts or starting
        // activities.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NewPolicyApplication.this,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection; neither the status code nor the body is read,
                // so any reply that arrives leads to the success path below.
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(NewPolicyApplication.this,"提交成功",Toast.LENGTH_SHORT).show();
                        // Opens MainActivity without finishing this screen.
                        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // This row only marks its image selected and opens Regionalpolicy; it does not change
            // any form value.
            case R.id.select1:
                img1.setImageResource(R.drawable.tuike_selected);
                Intent intent = new Intent(getApplicationContext(),Regionalpolicy.class);
                startActivity(intent);
                break;
                case R.id.select2:
                    // Each tap flips the toggle: from 0 it shows the selected image and sets fund
                    // to "1", from 1 it restores the unselected image and sets fund to "0".
                    switch (flag2) {
                        case 0:
                            img2.setImageResource(R.drawable.tuike_selected);
                            flag2 = 1;
                            fund="1";
                            break;
                        case 1:
                            img2.setImageResource(R.drawable.tuike_notselected);
                            flag2 = 0;
                            fund="0";
                            break;
                    }
                    break;
                case R.id.select3:
                    switch (flag3) {
                        case 0:
                            img3.setImageResource(R.drawable.tuike_selected);
                            flag3 = 1;
                            rentFree="1";
                            break;
                        case 1:
                            img3.setImageResource(R.drawable.tuike_notselected);
                            flag3 = 0;
                            rentFree="0";
                            break;
                    }
                    break;
                case R.id.select4:
                    switch (flag4) {
                        case 0:
                            img4.setImageResource(R.drawable.tuike_selected);
                            flag4 = 1;
                            landSupply="1";
                            break;
                        case 1:
                            img4.setImageResource(R.drawable.tuike_notselected);
                            flag4 = 0;
                            landSupply="0";
                            break;
                    }
                    break;
            // Submission runs in order: field checks, network check, then a stored login state of
            // "200" before upload; any other login state sends the user to VerificationLogin
            // instead.
            case R.id.button:
                //提交数据到服务器
                if(validate()) {
                    if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        String loginState=SaveGetUserInfo.getUserinfo(getApplicationContext()).get("loginState");
                        if(loginState.equals("200")) {
                            Upload();
                        }else {
                            Toast.makeText(this,"请登录后提交",Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(),VerificationLogin.class);
                            startActivity(i);
                        }
                    }
                }
                break;
            case R.id.area:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Taps made before the region data is loaded do nothing.
                if(areaLoaded==1) { //地区数据加载完毕
                    showPickerView();
                }
                break;
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first empty one, so only one toast
     * appears; the phone is checked only for being empty, not for format.
     */
    private boolean validate() {
        if(Area.getText().equals("")){
            Toast.makeText(getApplicationContext(),"请选择落地区域",Toast.LENGTH_SHORT).show();
            return false;
        }else if(ProName.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(),"请填写项目名称",Toast.LENGTH_SHORT).show();
            return false;
        }else if(people.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(),"请填写联系人",Toast.LENGTH_SHORT).show();
            return false;
        }else if(phone.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(),"请填写联系电话",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Runs on the thread started in init; if getAllarea returns null nothing is built and
     * areaLoaded stays 0, so the picker never opens.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService appService = new AppServiceImp();//获取所有的区域
            result = appService.getAllarea(getApplicationContext(),handler);
            if(result!=null) {
                // 将json数据变成实体类对象
                parsedData();
                // For each province it scans all cities for a matching ProvinceID, and for each
                // match scans all districts for a matching CityID. For example, province 1 with
                // cities 10 and 11, where only districts a and b have CityID 10, adds cities [10,
                // 11] and districts [[a, b], [placeholder]].
                for (int i = 0; i < provinces.size(); i++) {//遍历省份
                    int pid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> dbMapList = new ArrayList<City>();//城市数据
                    List<List<area>> diList = new ArrayList<List<area>>();//各城市对应的区域数据
                    for (int d = 0; d < cities.size(); d++) {//遍历城市
                        // This local cid holds the city's province ID and shadows the cid field.
                        int cid = cities.get(d).getProvinceID();
                        int pxid = cities.get(d).getID();
                        if (cid == pid) {//如果遍历的城市数据的省份ID与 province的ID一样，
                            dbMapList.add(cities.get(d));
                            List<area> dblist = new ArrayList<area>();
                            for (int e = 0; e < areas.size(); e++) {//遍历区域
                                if (pxid == areas.get(e).getCityID()) {//如果区域所属城市ID与 当前城市ID一样，
                                    dblist.add(areas.get(e));
                                }
                            }
                            // A city with no districts gets one placeholder with empty name and ID
                            // 0 so the picker still has a third-level item; ID 0 is what the
                            // select listener rejects.
                            if(dblist.size()==0) {
                                area  objects = new area();
                                objects.setDistrictName("");
                                objects.setID(0);
                                dblist.add(objects);
                            }
                            diList.add(dblist);
                        }
                    }
                    // A province with no matching cities still gets empty entries here, keeping
                    // indexes aligned with proList.
                    cityList.add(dbMapList);
                    areaList.add(diList);
                }
                // Set only after every list is complete, since it is the signal that lets the
                // picker open.
                areaLoaded=1;
            }
        }
    };
    /**
     * Created when the activity object is built, so it is bound to that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Maps the raw JSON in result onto JsonBean and keeps its District, City and Province lists
     * for the loader loop; result and gson must already be set.
     */
    private void parsedData() {
        //解析json数据
        jsonBeans = gson.fromJson(result,JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();

    }
    /**
     * A second submission path that sends the form through AppServiceImp.submitData and reports
     * the outcome through the handler.
     */
    private Runnable submit = new Runnable() {
        @Override
        public void run() {
            content = xmdemand.getText().toString();
            String  s = people.getText().toString();
            String  s1 = people.getText().toString();
            String  s2= ProName.getText().toString();
            //添加上传内容
            AppServiceImp appServiceImp = new AppServiceImp();
            String jsonData = appServiceImp.submitData(userID,s,s1,s2,sid,cid,DistrictID,fund,rentFree,landSupply,content,getApplicationContext(),handler);
            // Success is decided by the status the JSON helper reads from the reply being 200; any
            // other value shows the retry toast.
            if(JsonUtil.tryParseJsonToObjectWithStatus(jsonData, new TryResultObject()).intValue() == 200) {
                // Posted to the handler so the toast and the activity start run on its thread
                // rather than on the worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"请稍后再试",Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
    };
}
