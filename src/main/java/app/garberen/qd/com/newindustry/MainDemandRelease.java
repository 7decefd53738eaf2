/*
 * Collects a demand posting from a form and sends it over HTTP. onCreate binds the views, and init
 * loads the stored user id, account and phone, then fills the two-level type lists. The area lists
 * start empty and are rebuilt by getArea and parsedData each time the area field is tapped. The
 * two pickers write their choices into Type2/Type3 and PID/SID/CID, and upload sends these with
 * the text fields once Validate finds both choice labels non-empty. A submit tap is ignored if it
 * comes within five seconds of the last accepted one.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainDemandRelease extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.input_Title)
    EditText inputTitle;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.input_Budget)
    EditText inputBudget;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.input_Content)
    EditText inputContent;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Read from stored user info in init; in upload, UserName and Phone fill the name and phone
     * fields when the user left them empty.
     */
    private String UserId, UserName, Phone;
    /**
     * proList, cityList and areaList are index-aligned: proList[i] is a province, cityList[i]
     * holds its cities, and areaList[i][j] holds the districts of city j in province i. The
     * three-wheel picker and its listener rely on this alignment.
     */
    private List<Province> proList;
    private List<List<City>> cityList;
    private List<List<List<area>>> areaList;
    /**
     * IDs of the picked province, city and district as strings. The area picker sets all three
     * together, along with chooseAreaText, and upload sends them.
     */
    private String PID, SID, CID;
    /**
     * Static, so it outlives this activity. It turns true only after parsedData has rebuilt the
     * area lists from a non-null result, and init() resets it for each new screen.
     */
    private static boolean isFlag = false;

    private Gson gson = new Gson();
    /**
     * TypeList holds the first-wheel labels, and stage_Enterprise[i] holds the second-wheel labels
     * for TypeList[i]. Both are filled by getOptionData.
     */
    private List<String> TypeList;
    private List<List<String>> stage_Enterprise;
    /**
     * Time of the last accepted submit tap in milliseconds. Starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;
    /**
     * These codes are sent unchanged by upload. The type picker overwrites Type2 and Type3, and
     * the others keep these values.
     */
    private String Type1 = "2";
    private String Type2 = "0";
    private String Type3 = "0";
    private String Type4 = "0";
    private String Remuneration = "0";
    private String address = "0";
    String Authentication = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_demand_release);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Map<String, String> map = SaveGetUserInfo.getUserinfo(this.getApplicationContext());
        UserId = map.get("userId");
        UserName = map.get("account");
        Phone = map.get("phone");
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        TypeList = new ArrayList<>();
        stage_Enterprise = new ArrayList<>();
        // Reset because the static flag may still be true from an earlier screen while this
        // instance's area lists are empty.
        isFlag = false;
        getOptionData();
    }

    /**
     * Only the first type has real sub-items. The other four entries share one list holding a
     * single empty string, so the second wheel shows one blank row and index 0 is valid for them.
     */
    private void getOptionData() {
        TypeList.add("企业服务");
        TypeList.add("投融资");
        TypeList.add("政府对接");
        TypeList.add("技术嫁接");
        TypeList.add("找项目");
        List<String> items1 = new ArrayList<>();
        items1.add("品牌服务");
        items1.add("IT服务");
        items1.add("人力资源");
        items1.add("商贸服务");
        items1.add("法律服务");
        items1.add("财税服务");
        List<String> items2 = new ArrayList<>();
        items2.add("");
        stage_Enterprise.add(items1);
        stage_Enterprise.add(items2);
        stage_Enterprise.add(items2);
        stage_Enterprise.add(items2);
        stage_Enterprise.add(items2);
    }


    /**
     * Every bound view routes here, including the input fields, which have no case and pass
     * through the switch with no effect.
     */
    @OnClick({R.id.back, R.id.button, R.id.choose_Type_text, R.id.choose_Area_text, R.id.input_Content, R.id.input_Budget, R.id.input_Phone, R.id.input_Name, R.id.input_Title, R.id.xieyi})
    public void onViewClicked(View view) {
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Example: an accepted tap at 10000 ms blocks a tap at 14000 (difference 4000) and
                // allows one at 15001. lastClickTime is updated before Validate, so a tap that
                // fails validation still starts the window.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 5000) {
                    lastClickTime = currentTime;
                    boolean flag = Validate();
                    //判断可马上提交数据的条件
                    if (flag) {
                        upload();
                    }
                }
                break;
            case R.id.choose_Type_text:
                if(null != im)
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPickTypeView();
                break;
            case R.id.choose_Area_text:
                if(null != im)
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Fetches and parses synchronously before checking isFlag. If the request returns
                // null, isFlag keeps its previous value and the previously parsed lists are shown.
                getArea();
                if (isFlag) {
                    showPickerView();
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this.getApplicationContext(), Xieyi.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Empty fields are replaced with defaults written back into the EditTexts, so the values sent
     * are the values on screen. A code of 200 closes the screen, any other code shows a failure
     * toast, and a null result shows a generic failure toast.
     */
    private void upload() {
        if ("".equals(inputTitle.getText().toString())) {
            inputTitle.setText("暂无需求名称");
        }
        if ("".equals(inputName.getText().toString())) {
            inputName.setText(UserName);
        }
        if ("".equals(inputPhone.getText().toString())) {
            inputPhone.setText(Phone);
        }
        if ("".equals(inputContent.getText().toString())) {
            inputContent.setText("暂无具体的需求信息");
        }
        if ("".equals(inputBudget.getText().toString())) {
            inputBudget.setText("0");
        }
        BaseGetData baseGetData = new BaseGetData();
        String result = baseGetData.ReleaseUrlencoded(UserId, Type1, Type2, Type3, Type4, inputTitle.getText().toString(), inputName.getText().toString(),
                inputPhone.getText().toString(), inputContent.getText().toString(), "2", "ORDERS_API_KEY_PLACEHOLDER", PID, SID, CID,
                inputBudget.getText().toString(), Remuneration, address, Authentication, "https://webapi.example/api/Orders/OrdersAddNew");
        if (null != result) {
            TeamBean bean = gson.fromJson(result, TeamBean.class);
            if (bean.getCode() == 200) {
                finish();
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the area first, so at most one toast appears per tap. Only the label texts are
     * checked, not the IDs behind them.
     */
    private boolean Validate() {
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(this.getApplicationContext(), "请选择需求区域", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(chooseTypeText.getText().toString())) {
            Toast.makeText(this.getApplicationContext(), "请选择需求类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void  getArea(){
        BaseGetData baseGetData = new BaseGetData();
        String url = "http://webapi.example/api/House/GetAreaList";
        String result = baseGetData.Urlencoded(url);
        parsedData(result);
    }

    /**
     * Groups the flat lists by matching each city's province ID and each district's city ID.
     * Example: province 5 with cities 51 and 52, where only 51 has districts a and b, gives
     * cityList[i] = [51, 52] and areaList[i] = [[a, b], [placeholder]]. A province with no cities
     * gets empty inner lists. The three nested loops scan every city for every province, and every
     * district for every matched city.
     */
    private void parsedData(String result) {
        if (null != result) {
            JsonBean bean = gson.fromJson(result, JsonBean.class);
            List<area> district = bean.getData().getDistrict();
            List<City> city = bean.getData().getCity();
            List<Province> province = bean.getData().getProvince();
            // Start from empty lists so repeated loads don't duplicate entries
            proList.clear();
            cityList.clear();
            areaList.clear();
            for (int i = 0; i < province.size(); i++) {
                int ID = province.get(i).getID();
                proList.add(province.get(i));
                List<City> c_list = new ArrayList<City>();
                List<List<area>> dcList = new ArrayList<>();
                for (int j = 0; j < city.size(); j++) {
                    int cityID = city.get(j).getProvinceID();
                    int districtId = city.get(j).getID();
                    if (cityID == ID) {
                        c_list.add(city.get(j));
                        List<area> d_list = new ArrayList<>();
                        for (int k = 0; k < district.size(); k++) {
                            if (districtId == district.get(k).getCityID()) {
                                d_list.add(district.get(k));
                            }
                        }
                        // A city with no districts gets one entry with ID 0 so the third wheel is
                        // never empty. The area listener rejects ID 0 as a choice.
                        if (d_list.size() == 0) {
                            area area = new area();
                            area.setDistrictName("");
                            area.setID(0);
                            d_list.add(area);
                        }
                        dcList.add(d_list);
                    }
                }
                cityList.add(c_list);
                areaList.add(dcList);
            }
            // Set only when the result was non-null and parsed.
            isFlag = true;
        }
    }

    /**
     * Maps wheel positions to codes. Positions 0 to 4 of the first wheel give Type2 "6" to "10".
     * For the first type only, positions 0 to 5 of the second wheel give Type3 "25" to "30"; every
     * other type sets Type3 to "0". Example: options1 = 0 and options2 = 1 give Type2 "6" and
     * Type3 "26".
     */
    private void showPickTypeView(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MainDemandRelease.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                switch (options1) {
                    case 0:
                        Type2 = "6";
                        break;
                    case 1:
                        Type2 = "7";
                        break;
                    case 2:
                        Type2 = "8";
                        break;
                    case 3:
                        Type2 = "9";
                        break;
                    case 4:
                        Type2 = "10";
                        break;
                }
                if (options1 == 0) {
                    switch (options2) {
                        case 0:
                            Type3 = "25";
                            break;
                        case 1:
                            Type3 = "26";
                            break;
                        case 2:
                            Type3 = "27";
                            break;
                        case 3:
                            Type3 = "28";
                            break;
                        case 4:
                            Type3 = "29";
                            break;
                        case 5:
                            Type3 = "30";
                            break;
                    }
                } else
                    Type3 = "0";
                String tx1 = TypeList.size() > 0 ?
                        TypeList.get(options1) : "";
                String tx2 = stage_Enterprise.size() > 0 && stage_Enterprise.get(options1).size() > 0
                        ? stage_Enterprise.get(options1).get(options2) : "";
                // The two labels are joined with three spaces. For the types with a blank
                // sub-item, the text ends in those spaces.
                chooseTypeText.setText(tx1 + "   " + tx2);
            }
        }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(TypeList, stage_Enterprise);
        pvOptions.show();
    }

    /**
     * Shows the three aligned area lists. The listener accepts only a real district and then sets
     * the label and all three IDs together.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MainDemandRelease.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The empty-province check comes first so that the get(options2) call after the ||
                // runs only when that province has cities. A district ID of 0 marks the
                // placeholder added in parsedData.
                if (areaList.get(options1).size() == 0 || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(MainDemandRelease.this.getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String tx1 = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";

                    String tx2 = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(options2).getCityName() : "";

                    String tx3 = areaList.size() > 0
                            && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName() : "";

                    chooseAreaText.setText(tx1 + tx2 + tx3);
                    // IDs are stored as strings because upload sends them as request fields.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

}
