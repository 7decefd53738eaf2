/*
 * Collects a registration form with name, contact, phone, type, region and address, plus either an
 * ID number or company details, and sends it as a BusinessBean to ActivitySecOrganization.
 * Creating the activity starts two background loads. The type list comes over OkHttp and is
 * appended to mList on the UI thread. The full region data comes from AppServiceImp on a plain
 * thread, which builds three nested lists for a three-level picker and then raises areaLoaded. The
 * two pickers fill TypeId and PID/SID/CID, the radio group switches userType between 1 and 2 and
 * shows the matching fields, and a result code of 10 from the next screen closes this one as well.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ActivityOrganization extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView type;
    private TextView area;
    private ImageView back;
    private EditText name;
    private EditText username;
    private EditText userphone;
    @BindView(R.id.address)
    EditText address;
    private EditText synopsis;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.idnumber)
    EditText idnumber;
    @BindView(R.id.id_edit)
    LinearLayout idEdit;
    @BindView(R.id.id_edit_company)
    LinearLayout idEditCompany;
    @BindView(R.id.edit_company_code)
    EditText editCompanyCode;
    @BindView(R.id.id_edit_code)
    LinearLayout idEditCode;
    /**
     * Set only by the type picker; it stays null until a type is chosen.
     */
    private String TypeId;
    /**
     * String forms of the province, city and district IDs chosen in the area picker; all three are
     * set together or not at all.
     */
    private String PID;
    private String SID;
    private String CID;
    @BindView(R.id.group1)
    RadioGroup group1;
    private String UserId;
    private String Phone;
    @BindView(R.id.edit_company)
    EditText editCompany;

    /**
     * Flat lists parsed from the region JSON; getArea groups them into proList, cityList and
     * areaList.
     */
    private List<area> areas;
    private List<City> cities;
    private List<Province> provinces;

    private Gson gson;
    private List<ReleaseTypeBean.Data> mList = new ArrayList<>();
    private Handler handler = new Handler();
    private JsonBean jsonBeans;

    /**
     * These three lists share indexes: cityList.get(i) holds the cities of proList.get(i), and
     * areaList.get(i).get(j) holds the districts of cityList.get(i).get(j).
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * Time of the last accepted submit tap, in milliseconds, used for the 5-second throttle in
     * onClick.
     */
    private long lastClickTime = 0;
    /**
     * 0 until getArea has filled the nested lists, then 1; volatile so the UI thread sees the
     * worker thread's write.
     */
    private volatile int areaLoaded;//测试城市信息是否下载完成

    /**
     * 1 for radio1 (personal) and 2 for radio2 (company); onCheckedChanged keeps it in step with
     * the radio group.
     */
    private int userType=1;//用户类型,默认个人


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        // Binding must come before initview, which registers a listener on the bound group1.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        gson = new Gson();
        // May be null if the starting intent has no "id" extra; it is only copied into the bean.
        UserId = getIntent().getStringExtra("id");

        type = (TextView) findViewById(R.id.type);
        area = (TextView) findViewById(R.id.area);

        type.setOnClickListener(this);
        area.setOnClickListener(this);
        findViewById(R.id.button).setOnClickListener(this);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        // Both loads are asynchronous, so the pickers can be opened before their data arrives; the
        // type picker then shows an empty list.
        getType();//获取类型数据
        getArea();//获取城市区域数据

        name = (EditText) findViewById(R.id.name);
        username = (EditText) findViewById(R.id.username);
        userphone = (EditText) findViewById(R.id.userphone);
        synopsis = (EditText) findViewById(R.id.synopsis);

        // Only the stored phone is used, to prefill the contact phone field.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());

        if (userinfo.get("phone") != null) {
            userphone.setText(userinfo.get("phone"));
        }
        group1.setOnCheckedChangeListener(this);
    }

    /**
     * getAllarea returns its result directly, so the call runs on a new thread rather than the UI
     * thread.
     */
    private void getArea() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String allarea = new AppServiceImp().getAllarea(getApplicationContext(), handler);
                // On a null result areaLoaded stays 0, and tapping the area field never opens the
                // picker.
                if (allarea != null) {
                    jsonBeans = gson.fromJson(allarea, JsonBean.class);
                    areas = jsonBeans.getData().getDistrict();
                    cities = jsonBeans.getData().getCity();
                    provinces = jsonBeans.getData().getProvince();

                    // Nested scan over provinces × cities × districts. For example, a province
                    // with ID 5 collects every city whose ProvinceID is 5, and each of those
                    // cities collects every district whose CityID matches it.
                    for (int i = 0; i < provinces.size(); i++) {
                        int proid = provinces.get(i).getID();
                        proList.add(provinces.get(i));//添加省
                        List<City> cs = new ArrayList<>();//添加城市
                        List<List<area>> ars = new ArrayList<>();//添加地区
                        for (int j = 0; j < cities.size(); j++) {
                            int cityProid = cities.get(j).getProvinceID();
                            int cityid = cities.get(j).getID();

                            if (cityProid == proid) {
                                cs.add(cities.get(j));

                                List<area> ar = new ArrayList<>();//某个城市下面的地区
                                for (int k = 0; k < areas.size(); k++) {

                                    if (cityid == areas.get(k).getCityID()) {
                                        ar.add(areas.get(k));
                                    }
                                }

                                // A city with no districts gets one placeholder with ID 0 and an
                                // empty name. The picker's third column is then never empty, and
                                // the selection handler rejects the placeholder by its ID.
                                if (ar.size() == 0) {
                                    area ar1 = new area();
                                    ar1.setDistrictName("");
                                    ar1.setID(0);
                                    ar.add(ar1);
                                }

                                ars.add(ar);
                            }
                        }
                        cityList.add(cs);//添加城市数据
                        areaList.add(ars);//添加地区数据
                    }

                    // Set last, so the UI thread only sees 1 after all three lists are complete.
                    areaLoaded = 1;//表明城市数据已经下载完成
                }

            }
        }.start();
    }


    /**
     * enqueue runs the callback on OkHttp's thread, and parsing is posted back with runOnUiThread
     * so mList is only changed on the UI thread, where the picker reads it.
     */
    private void getType() {
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();

        HttpUrl.Builder urlBuilder = HttpUrl.parse("http://webapi.provider.example/api/User/GetOrganizationTypeList").newBuilder();
        HttpUrl url = urlBuilder.build();

        builder.url(url);

        final Request request = builder.build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful response is closed and ignored, leaving mList empty; a failure
                // is only printed.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                final String responseData = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseJSONWithGSON(responseData);
                    }
                });
            }
        });

    }

    /**
     * Appends to mList rather than replacing it; getType is called once per onCreate.
     */
    private void parseJSONWithGSON(String responseData) {
        Gson gson = new Gson();
        ReleaseTypeBean bean = gson.fromJson(responseData, ReleaseTypeBean.class);
        mList.addAll(bean.getData());
    }

    @Override
    public void onClick(View view) {

        InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.area:

                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                }

                // While region data is still loading, a tap on the area field only hides the
                // keyboard.
                if (areaLoaded == 1) {
                    showPickerView();

                }

                break;
            case R.id.type:
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                }
                showPickerTypeView();

                break;
            // Taps within 5000 ms of the last accepted tap are ignored. For example, with an
            // accepted tap at 10000, a tap at 14000 is dropped (4000 ≤ 5000) and one at 15001
            // passes. lastClickTime is updated before validation, so a tap that fails validation
            // also starts the 5-second wait.
            case R.id.button:

                long c_time = System.currentTimeMillis();
                if (c_time - lastClickTime > 5000) {

                    lastClickTime = c_time;
                    if (Validate()) {

                        Intent intent = new Intent(getApplicationContext(), ActivitySecOrganization.class);

                        // The bean carries every field whatever userType is. ID number and company
                        // fields are sent as typed, except that choosing company clears the ID
                        // number.
                        BusinessBean bean = new BusinessBean();
                        bean.setCloudName(name.getText().toString().trim());
                        bean.setTypeID(TypeId);
                        bean.setUserName(username.getText().toString().trim());
                        bean.setUserPhone(userphone.getText().toString().trim());

                        bean.setPID(PID);
                        bean.setSID(SID);
                        bean.setCID(CID);

                        bean.setAddress(address.getText().toString().trim());
                        bean.setUserType(String.valueOf(userType));
                        bean.setUserid(UserId);
                        bean.setIDCODE(idnumber.getText().toString().trim());
                        bean.setCompanyName(editCompany.getText().toString().trim());
                        bean.setCompanyCode(editCompanyCode.getText().toString().trim());

                        intent.putExtra("Business", bean);

                        // Request code 1; onActivityResult checks only the result code.
                        startActivityForResult(intent, 1);
                    }


                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result of 10 from the next screen closes this form too; any other result leaves it
        // open for edits.
        if (resultCode == 10) {
            finish();
        }
    }

    /**
     * Checks the fields in order and toasts only the first failure. Type and area are checked
     * through their displayed text, which the pickers set together with TypeId and PID/SID/CID. A
     * company name is required only when userType is 2; the ID number and company code are never
     * checked.
     */
    private boolean Validate() {
        if ("".equals(name.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请填写云店名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(username.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请填写联系人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(userphone.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请填写联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(type.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择云店类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(area.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择云店所在区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        //User_type的值为2
        if(userType==2){
            if ("".equals(editCompany.getText().toString().trim())) {
                Toast.makeText(getApplicationContext(), "请填写公司名称", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        return true;
    }

    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ActivityOrganization.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).size() == 0 || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {

                    // The size guards fall back to empty names; the three names are joined with no
                    // separator.
                    String provinceName = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String cityName = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getCityName() : "";
                    String districtName = areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName() : "";

                    area.setText(provinceName + cityName + districtName);

                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // The library uses the shared-index nesting of the three lists to fill the second and
        // third columns for the current selection.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    private void showPickerTypeView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ActivityOrganization.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= mList.size()) {
                    return;
                }
                String tx = mList.get(options1).getPickerViewText();
                TypeId = String.valueOf(mList.get(options1).getId());
                type.setText(tx);

            }
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(mList);
        pvOptions.show();
    }

    /**
     * Switching to company hides and clears the ID number. Switching back to personal only hides
     * the company fields and keeps their text.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId){
            case R.id.radio1:
                idEdit.setVisibility(View.VISIBLE);
                userType=1;
                idEditCompany.setVisibility(View.GONE);
                idEditCode.setVisibility(View.GONE);

                break;
            case R.id.radio2:
                idEdit.setVisibility(View.GONE);
                idnumber.setText("");
                userType=2;
                idEditCompany.setVisibility(View.VISIBLE);
                idEditCode.setVisibility(View.VISIBLE);
                break;
        }
    }
}
