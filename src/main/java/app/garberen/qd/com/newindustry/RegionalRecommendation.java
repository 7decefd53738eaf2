/*
 * Runs a regional referral form in which the user picks a province, city and district from a
 * three-level picker, fills in contact fields and submits them as a multipart POST. On creation a
 * background thread fetches all area data, parses it with Gson and groups it into nested lists
 * that use the same indexes as the picker's selection; areaLoaded becomes 1 only after that
 * grouping finishes, and the picker opens only then. Submitting runs validate first, which also
 * copies the demand text and salesman name into fields, then checks the network, then calls
 * Upload. A 200 status from the server starts the sjq runnable, and its own 200 result opens
 * RecommendedBonus.
 */
package app.garberen.qd.com.newindustry;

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

public class RegionalRecommendation extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private LinearLayout quyu;
    private TextView area;
    private Button button;
    private EditText proname, username, phonenumber, xmdemand, salesman;
    private Gson gson;
    private JsonBean jsonBeans;
    private String result;

    /**
     * Set to 1 at the end of getdata, after the nested lists are built; a tap on the region row
     * while it is still 0 does nothing.
     */
    private int areaLoaded;                                        //测试是否加载完所有地区级联数据
    private List<area> areas;                                    //3级全局地区数据集合
    private List<City> cities;
    private List<Province> provinces;
    /**
     * These three lists are parallel: proList index i, cityList.get(i) index j and
     * areaList.get(i).get(j) index k name one province, one of its cities and one of that city's
     * districts, matching the three positions the picker returns.
     */
    private List<Province> proList = new ArrayList<>();         //1级省份集合
    private List<List<City>> cityList = new ArrayList<>();//2级城市集合
    private List<List<List<area>>> areaList = new ArrayList<>();//3级地区集合

    /**
     * userid is read from saved user info in getData; sid, cid and qid are filled only by a valid
     * picker selection in showPickerView.
     */
    private String userid;
    private String sid;
    private String cid;
    private String qid;
    /**
     * Sent as the tuiType form field and passed to getsjq.
     */
    private String otherO = "3";             //用于区分推介
    private Handler handler = new Handler();
    private String pcontent = ""; //项目需求
    /**
     * Either "0" or "1", toggled by the tv1 and tv2 rows; the default "0" matches tv1.
     */
    private String quyuzstype = "0";
    private ImageView imageView1, imageView2;           //技改图标 业态图标
    private String userType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regional_recommendation);
        initview();
    }

    private void initview() {
        // Any non-empty extra is collapsed to "1" and a missing or empty one becomes "0", so only
        // these two values are ever sent.
        userType = getIntent().getStringExtra("userType");
        if (userType == null || "".equals(userType)) {
            userType = "0";
        } else {
            userType = "1";
        }

        gson = new Gson();
        // Pans the window so the focused field stays visible instead of resizing the layout when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        proname = (EditText) findViewById(R.id.proname);
        username = (EditText) findViewById(R.id.username);
        phonenumber = (EditText) findViewById(R.id.phonenumber);
        xmdemand = (EditText) findViewById(R.id.xmdemand);
        quyu = (LinearLayout) findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        area = (TextView) findViewById(R.id.area);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        findViewById(R.id.xieyi).setOnClickListener(this);
        // Starts the area download thread and reads userid, both needed before the picker or an
        // upload can work.
        getData();                             //获取地区信息
        LinearLayout tv1 = (LinearLayout) findViewById(R.id.tv1);
        LinearLayout tv2 = (LinearLayout) findViewById(R.id.tv2);      //获取技改 业态控件
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        imageView1 = (ImageView) findViewById(R.id.img1);
        imageView2 = (ImageView) findViewById(R.id.img2);
        salesman = (EditText) findViewById(R.id.salesman);

    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.quyu:
                if (inputMethodManager != null) {
                    // Hides the keyboard so it does not cover the picker.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (areaLoaded == 1) {            //判断是否加载完成地区数据
                    showPickerView();
                }
                break;
            case R.id.button:
                // validate must run before Upload because it fills pcontent and salesmanName,
                // which Upload sends.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv1:
                // tv1 and tv2 act as a pair of radio options: each click sets the type and swaps
                // the two icons.
                quyuzstype = "0";
                imageView1.setImageResource(R.drawable.tuike_selected);
                imageView2.setImageResource(R.drawable.tuike_notselected);
                break;
            case R.id.tv2:
                quyuzstype = "1";
                imageView1.setImageResource(R.drawable.tuike_notselected);
                imageView2.setImageResource(R.drawable.tuike_selected);
                break;
            case R.id.xieyi:
                Intent intent = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 用户信息上传
     */
    private void Upload() {
        // Fields not taken from the form are sent as fixed strings: type is 4, area, recommendName
        // and salesmanPhone are 0, and dataSource is 1.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody.addFormDataPart("puid", userid)
                .addFormDataPart("title", proname.getText().toString().trim())
                .addFormDataPart("shen", sid)
                .addFormDataPart("city", cid)
                .addFormDataPart("qu", qid)
                .addFormDataPart("quyuzstype", quyuzstype)
                .addFormDataPart("type", "4")
                .addFormDataPart("people", username.getText().toString().trim())
                .addFormDataPart("phone", phonenumber.getText().toString().trim())
                .addFormDataPart("detail", pcontent)
                .addFormDataPart("area", "0")
                .addFormDataPart("salesman", salesmanName)
                .addFormDataPart("recommendName", "0")
                .addFormDataPart("salesmanPhone", "0")
                .addFormDataPart("tuiType", otherO)
                .addFormDataPart("userType", userType)
                .addFormDataPart("dataSource", "1");

        Request request = new Request.Builder().url("http://webapi.example/api/User/DtPusherAddNew")
                .post(requestBody.build()).build();
        // enqueue runs these callbacks on an OkHttp background thread, so every Toast and the next
        // step are moved to the UI thread with runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegionalRecommendation.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs both an HTTP 2xx code and a JSON status of 200; because of the
                // short-circuit, the body is read only when the HTTP code is successful, and the
                // response is then closed.
                final boolean ok = response.isSuccessful()
                        && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            // sjq makes its own network call, so it gets a new thread rather than
                            // running on the UI thread.
                            new Thread(sjq).start();
                        } else {
                            Toast.makeText(RegionalRecommendation.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * 检测是否有需要填写的信息
     */
    private boolean validate() {
        // Checks area, contact name and phone in that order; the first empty one shows its Toast
        // and returns false, while project name, demand and salesman may be left empty.
        String area1 = area.getText().toString().trim();
        pcontent = xmdemand.getText().toString().trim();
        salesmanName = salesman.getText().toString().trim();
        if (area1.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (username.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (phonenumber.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private Runnable upload = new Runnable() {
        @Override
        public void run() {
            String result = new AppServiceImp().RegionalRecommendation(userid, proname.getText().toString().trim(), sid, cid, qid,
                    username.getText().toString().trim(), phonenumber.getText().toString().trim(), pcontent, otherO, quyuzstype, "4", getApplicationContext(), handler);
            Integer object = JsonUtil.tryParseJsonToObjectWithStatus(result, new TryResultObject());
            if (object.intValue() == 200) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * A new picker is built on each open, filled from the three lists that getdata built.
     */
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    // The size guards fall back to an empty string for any level that has no
                    // entries.
                    String tx = proList.size() > 0
                            ? proList.get(options1).getPickerViewText()
                            : "";
                    String tx2 = cityList.size() > 0
                            && cityList.get(options1).size() > 0
                            ? cityList.get(options1).get(option2).getCityName()
                            : "";
                    String tx3 = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(option2).size() > 0
                            ? areaList.get(options1).get(option2).get(options3).getDistrictName()
                            : "";

                    // The three names are joined with no separator to form the displayed region.
                    area.setText(tx + tx2 + tx3);
                    // The IDs are stored as strings because Upload sends them as form fields.
                    sid = String.valueOf(proList.get(options1).getID());    //省份ID
                    cid = String.valueOf(cityList.get(options1).get(option2).getID());
                    qid = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());//地区ID
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        // The nesting of these lists must match the picker's three levels, which getdata
        // guarantees by appending to cityList and areaList once per province.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();

    }


    /**
     * 获取地区信息
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            // If the result is null nothing is built and areaLoaded stays 0, so the picker never
            // opens.
            result = new AppServiceImp().getAllarea(getApplicationContext(), handler);
            if (result != null) {
                parsedData();
                // For each province it collects the cities whose ProvinceID equals that province's
                // ID, and for each such city the districts whose CityID equals the city's ID,
                // keeping the server's order; this is a full scan of cities and districts for
                // every province.
                for (int i = 0; i < provinces.size(); i++) {
                    int proid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> list2 = new ArrayList<>();
                    List<List<area>> list3 = new ArrayList<>();
                    for (int j = 0; j < cities.size(); j++) {
                        int cityProvinceId = cities.get(j).getProvinceID();
                        int cityId = cities.get(j).getID();
                        if (cityProvinceId == proid) {
                            list2.add(cities.get(j));   //添加城市到列表
                            List<area> list4 = new ArrayList<>();
                            for (int k = 0; k < areas.size(); k++) {
                                int aid = areas.get(k).getCityID();
                                if (cityId == aid) {
                                    list4.add(areas.get(k));
                                }
                            }
                            // 该市没有下级地区时放入一个ID为0的占位项
                            if (list4.size() == 0) {
                                area c = new area();
                                c.setDistrictName("");
                                c.setID(0);
                                list4.add(c);
                            }
                            list3.add(list4);
                        }

                    }
                    // Each province gets an entry even when list2 is empty, which keeps the
                    // indexes aligned with proList; that is why the picker callback checks
                    // isEmpty.
                    cityList.add(list2);
                    areaList.add(list3);

                }
                areaLoaded = 1;
            }
        }
    };

    /**
     * 连接网络获取地址数据
     */
    private void getData() {
        // The area download runs asynchronously, while userid is read at once on the calling
        // thread.
        new Thread(getdata).start();
        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");

    }

    private void parsedData() {
        // Fills the areas, cities and provinces fields that the getdata loop then groups.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    private Runnable sjq = new Runnable() {
        @Override
        public void run() {
            // Runs only after a successful upload; the handler was created with the activity on
            // the UI thread, so the posted Runnables run there.
            String s = new AppServiceImp().getsjq(userid, otherO, "4", getApplicationContext(), handler);
            Integer object = JsonUtil.tryParseJsonToObjectWithStatus(s, new TryResultObject());
            if (object.intValue() == 200) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), RecommendedBonus.class);
                        // Passes "4", the same value that Upload sends as the type field.
                        intent.putExtra("testcode", "4");
                        startActivity(intent);
                    }
                });

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
    /**
     * Filled by validate and read by Upload.
     */
    private String salesmanName = "";
}
