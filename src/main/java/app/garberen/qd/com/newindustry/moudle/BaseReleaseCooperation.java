/*
 * Form screen for publishing a cooperation entry. The user fills in title, name, phone and
 * content, picks a province, city and district from a three-level picker, and submits. Tapping the
 * area text fetches the area list, rebuilds three parallel nested lists and opens the picker; a
 * valid pick writes the area text and the PID, SID and CID strings. Submission is throttled to
 * once every five seconds and needs a non-empty area text. Blank fields are replaced with
 * defaults, the form is posted through BaseGetData.ReleaseUrlencoded, and the screen closes when
 * the reply code is 200.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;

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

public class BaseReleaseCooperation extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input_Title)
    EditText inputTitle;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.input_Content)
    EditText inputContent;
    @BindView(R.id.button)
    Button button;


    /**
     * Set to "0" in init and then overwritten by intent extras. A missing extra leaves the field
     * null.
     */
    private String Type1;
    private String Type2;
    private String Type3;
    private String Type4;
    private Gson gson = new Gson();
    private String budget;
    private String Remuneration;
    private String address;
    /* 省，市，区*/
    private String PID, SID, CID;
    private String UserId;
    private String UserName;
    private String Phone;
    /**
     * proList.get(i), cityList.get(i) and areaList.get(i) describe the same province, and
     * areaList.get(i).get(j) holds the districts of cityList.get(i).get(j). The picker relies on
     * this matching shape.
     */
    private List<Province> proList;
    private List<List<City>> cityList;
    private List<List<List<area>>> areaList;
    /**
     * Static, so once any parse sets it to true it stays true for later instances in the same
     * process; only parsedData sets it.
     */
    private static boolean isFlag;
    String Authentication;
    /**
     * Time of the last accepted submit click. Starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_release_cooperation);
        ButterKnife.bind(this);
        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
    }

    private void init() {
        Type1 = "0";
        Type2 = "0";
        Type3 = "0";
        Type4 = "0";
        // Nothing else in this class changes these four values, so they are posted as "0".
        Remuneration = "0";
        address = "0";
        Authentication = "0";
        budget = "0";
        // Missing keys in the stored user info give null here, and later fill-ins can then write
        // null into the name or phone field.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = userinfo.get("userId");
        UserName = userinfo.get("account");
        Phone = userinfo.get("phone");
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        Type1 = getIntent().getStringExtra("Type1");
        Type2 = getIntent().getStringExtra("Type2");
        Type3 = getIntent().getStringExtra("Type3");
        Type4 = getIntent().getStringExtra("Type4");
    }

    @OnClick({R.id.back, R.id.choose_Area_text, R.id.button, R.id.xieyi})
    public void onViewClicked(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.choose_Area_text:
                // Hides the keyboard so the picker is not covered by it.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Runs on every tap and uses the string result directly, so the request completes
                // before the lists are checked. A null result leaves the lists as they were.
                getArea();
                // Shows the picker only after a parse has set the flag and produced at least one
                // province; otherwise it shows a toast.
                if (isFlag && !proList.isEmpty()) {
                    showPickerView();
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.button:
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a click accepted at 10000 ms blocks one at 14000 (gap 4000) but allows
                // one at 15001 (gap 5001). The time is recorded before Validate, so a failed
                // validation also starts the five-second wait.
                if (currentTimeMillis - lastClickTime > 5000) {
                    lastClickTime = currentTimeMillis;
                    if (Validate()) {
                        upload();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void upload() {


        // Defaults are written into the input fields themselves, so the user sees them afterwards.
        // Name falls back to the stored account and phone to the stored phone.
        if ("".equals(inputTitle.getText().toString())) {
            inputTitle.setText("暂无合作方名称");
        }
        if ("".equals(inputName.getText().toString())) {
            inputName.setText(UserName);
        }
        if ("".equals(inputPhone.getText().toString())) {
            inputPhone.setText(Phone);
        }
        if ("".equals(inputContent.getText().toString())) {
            inputContent.setText("暂无具体的合作信息");
        }

        // Sends the fields by position, with "2" and the verification string as fixed values. The
        // string result is used straight away, so the call is synchronous; null means no response
        // body was obtained.
        String responsedata = new BaseGetData().ReleaseUrlencoded(UserId, Type1, Type2, Type3, Type4, inputTitle.getText().toString(), inputName.getText().toString(), inputPhone.getText().toString(), inputContent.getText().toString(), "2", "YOUR_VERIFICATION_KEY", PID, SID, CID, budget, Remuneration, address, Authentication,"https://webapi.example/api/Orders/OrdersAddNew");
        if (responsedata != null) {
            TeamBean addresponse = gson.fromJson(responsedata, TeamBean.class);
            // Only code 200 closes the screen; any other code, or a null response, leaves the form
            // open with a toast.
            if (addresponse.getCode() == 200) {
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
     * Only the area text is checked. The other fields get defaults in upload instead of blocking
     * submission.
     */
    private boolean Validate() {
        String strArea = chooseAreaText.getText().toString();
        if ("".equals(strArea)) {
            Toast.makeText(getApplicationContext(), "请选择项目区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /*获取区域信息*/
    private void getArea() {
        String responseData = new BaseGetData().Urlencoded("http://webapi.example/api/House/GetAreaList");
        if (responseData != null) {
            parsedData(responseData);
        }
    }

    private void parsedData(String responseData) {
        // Reads the flat district, city and province lists from one response and regroups them by
        // parent ID.
        JsonBean arearesponse = gson.fromJson(responseData, JsonBean.class);
        List<area> arealist = arearesponse.getData().getDistrict();
        List<City> citylist = arearesponse.getData().getCity();
        List<Province> provincelist = arearesponse.getData().getProvince();
        // Clearing first keeps repeated taps from appending a second copy of the same provinces.
        proList.clear();
        cityList.clear();
        areaList.clear();
        // 省级数据
        for (int i = 0; i < provincelist.size(); i++) {
            int id = provincelist.get(i).getID();
            proList.add(provincelist.get(i));
            List<City> city = new ArrayList<>();
            List<List<area>> district = new ArrayList<>();
            // 城市列表数据

            for (int j = 0; j < citylist.size(); j++) {
                int ProvinceID = citylist.get(j).getProvinceID();
                int ID = citylist.get(j).getID();

                if (ProvinceID == id) {
                    city.add(citylist.get(j));


                    List<area> distric = new ArrayList<>();
                    for (int k = 0; k < arealist.size(); k++) {
                        if (ID == arealist.get(k).getCityID()) {
                            distric.add(arealist.get(k));
                        }
                    }
                    // A city with no districts gets a placeholder with ID 0 and an empty name, so
                    // the picker still has a third column to show. Selecting it leads to the "no
                    // such area" toast.
                    if (distric.size() == 0) {
                        area area = new area();
                        area.setDistrictName("");
                        area.setID(0);
                        distric.add(area);
                    }
                    district.add(distric);
                }

            }

            // A province with no cities adds empty lists here; onOptionsSelect checks for this and
            // treats it as ID 0.
            cityList.add(city);
            areaList.add(district);
        }
        isFlag = true;
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BaseReleaseCooperation.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int ID = areaList.get(options1).isEmpty() ? 0 : areaList.get(options1).get(options2).get(options3).getID();
                if (ID == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    // Province, city and district names are joined with no separator to form the
                    // displayed area text.
                    String opt1tx = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String opt2tx = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getCityName() : "";
                    String opt3tx = areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0 ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    chooseAreaText.setText(opt1tx + opt2tx + opt3tx);

                    // IDs are kept as strings because upload passes them straight to
                    // ReleaseUrlencoded.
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

        // Needs the three lists in the matching nested shape that parsedData builds.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

}
