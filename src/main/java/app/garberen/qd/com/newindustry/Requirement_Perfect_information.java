/*
 * Gathers the area, type, budget and description of a demand order and submits them either as a
 * new order or as a change to an existing one. initview takes identity and type codes from a
 * "Business" bean or an "mData" order in the intent. The area picker is fed by getArea, whose
 * download parsedData splits into index-aligned province, city and district lists; a valid pick
 * sets PID, SID and CID. Type2 and Type3 come back from NewBaseshowPickType through
 * onActivityResult. FLAG picks the submit path: "0" edits through upload, and any other value
 * creates through uploadCoo.
 */
package app.garberen.qd.com.newindustry;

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

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.NewBaseshowPickType;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ToastUtil;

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

public class Requirement_Perfect_information extends BaseActivity {

    //地区数据是否已解析完成
    private static boolean isFlag;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.DetailsTitle)
    TextView DetailsTitle;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.skip)
    LinearLayout skip;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Content)
    EditText inputContent;
    @BindView(R.id.edit_budget)
    EditText editBudget;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.choose_Type)
    LinearLayout chooseType;
    @BindView(R.id.AreaTitle)
    TextView AreaTitle;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;

    private List<String> TypeList;
    private List<List<String>> stage_Enterprise;
    private List<Province> proList;//接收一级数据
    private List<List<City>> cityList;//接收二级数据
    private List<List<List<area>>> areaList;//接收三级数据
    /**
     * Province, city and district IDs sent with each submit; they stay "0" until the picker
     * accepts a selection.
     */
    private String PID = "0";
    private String SID = "0";
    private String CID = "0";

    private String UserId;
    private String UserName;
    private String Phone;
    private String ProjecetTitle;
    private long lastClickTime = 0;
    /**
     * Type codes start at "0"; the bean or mData may replace them, and the type screen later sets
     * Type2 and Type3.
     */
    private String Type1 = "0";
    private String Type2 = "0";
    private String Type3 = "0";
    private String Type4 = "0";
    /**
     * Set only from mData; upload sends it to name the order being changed.
     */
    private String orderId;
    private String Remuneration = "0";
    private String address = "0";
    private Gson gson = new Gson();
    /**
     * "0" sends the submit button to upload; a "ReleaseDem" bean sets it to that flag, which sends
     * the button to uploadCoo instead.
     */
    private String FLAG = "0";
    String Authentication = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement__perfect_information);
        ButterKnife.bind(this);
        // Pan mode shifts the window so the focused field stays visible while the keyboard is
        // open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initview();
    }


    private void initview() {
        //发布机构需求
        BusinessBean bean = (BusinessBean) getIntent().getSerializableExtra("Business");
        // Only a bean flagged "ReleaseDem" is used, and it also reveals the skip option.
        if (bean != null && "ReleaseDem".equals(bean.getFLAG())) {
            UserId = bean.getUserid();
            Phone = bean.getPhone();
            ProjecetTitle = bean.getTitle();
            FLAG = bean.getFLAG();
            Type1 = bean.getOneType();
            Type2 = bean.getTwoType();
            Type3 = bean.getThreeType();
            Type4 = bean.getFourType();
            skip.setVisibility(View.VISIBLE);
        }

        //服务机构获取用户id
        ReceptionBean.Data mData = (ReceptionBean.Data) getIntent().getSerializableExtra("mData");
        // UserName always comes from saved user info, whichever source supplies the other fields.
        Map<String, String> user = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserName = user.get("account");
        //Info为1时表示修改已提交过的信息
        if ("1".equals(getIntent().getStringExtra("Info"))) {
            aboutinfo.setText("修改信息");
        }
        //获取id一直用到最后提交
        if (mData != null) {
            // mData is read after the bean, so when both are present its user, order id, phone and
            // title win; it must hold at least one order entry.
            UserId = mData.getOrderInfo().get(0).getUserid();
            orderId = mData.getOrderInfo().get(0).getId();
            //获取电话号码一直用到最后提交
            Phone = mData.getOrderInfo().get(0).getPhone();
            ProjecetTitle = mData.getOrderInfo().get(0).getTitle();

            //获取id一直用到最后提交
            for (int i = 0; i < mData.getRelationInfo().size(); i++) {
                // Only index 0 is used, so Type1 becomes the first relation's type id, and an
                // empty relation list leaves Type1 as it was.
                if (i == 0) {
                    Type1 = mData.getRelationInfo().get(i).getOrderTypeId();
                }
            }
        }
        // Created empty here and refilled by parsedData on every area tap.
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        //三级列表的匹配数据
        TypeList = new ArrayList<>();
        stage_Enterprise = new ArrayList<>();
        getOptionData();

    }

    private void getOptionData() {
        // The first of the five top-level types gets six subtypes; the other four share one list
        // holding a single empty string.
        TypeList.add("企业服务");
        TypeList.add("投融资");
        TypeList.add("政府对接");
        TypeList.add("技术孵接");
        TypeList.add("找项目");

        //进行第一个Type的匹配
        List<String> TypeList1 = new ArrayList<>();
        TypeList1.add("品牌服务");
        TypeList1.add("IT服务");
        TypeList1.add("人力资源");
        TypeList1.add("商贸服务");
        TypeList1.add("法律服务");
        TypeList1.add("财税服务");

        //其余Type的匹配
        List<String> TypeList2 = new ArrayList<>();
        TypeList2.add("");

        stage_Enterprise.add(TypeList1);
        stage_Enterprise.add(TypeList2);
        stage_Enterprise.add(TypeList2);
        stage_Enterprise.add(TypeList2);
        stage_Enterprise.add(TypeList2);
    }


    @OnClick({R.id.back, R.id.choose_Area, R.id.choose_Type, R.id.skip, R.id.xieyi, R.id.button})
    public void onViewClicked(View view) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Compared with lastClickTime by both the submit and the skip branches.
        long currentTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Five-second throttle; lastClickTime is updated before validation, so a rejected
                // tap also blocks the next 5 s.
                if (currentTime - lastClickTime > 5000) {
                    lastClickTime = currentTime;
                    if (Validate()) {
                        if ("0".equals(FLAG)) {
                            upload();
                        } else {
                            uploadCoo();
                        }
                    }
                }
                break;
            case R.id.xieyi:
                //转到协议
                Intent intent = new Intent(getApplicationContext(), Release_agreement.class);
                startActivity(intent);
                break;
            case R.id.choose_Area:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                // getArea fetches and parses before returning, and isFlag then tells whether the
                // lists are ready; a null response leaves it false, so the toast shows instead of
                // the picker.
                getArea();
                if (isFlag == true) {
                    showPickerView();//弹出选择器
                } else {
                    ToastUtil.show(getApplicationContext(), "Please waiting until the data is parsed");
                }
                break;
            case R.id.choose_Type:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                // The result arrives in onActivityResult, which matches on result code 100 rather
                // than on this request code.
                Intent intent1 = new Intent(getApplicationContext(), NewBaseshowPickType.class);
                intent1.putExtra("Flag", "Requirement");
                startActivityForResult(intent1, 100);
                break;
            case R.id.skip:
                // Skip shares lastClickTime with the submit button, so either one blocks both for
                // 5 s; it calls uploadCoo without Validate, so blank fields are sent as they are.
                if (currentTime - lastClickTime > 5000) {
                    lastClickTime = currentTime;
                    uploadCoo();
                }
                break;
        }

    }

    /**
     * Creates a new order with the budget text box as typed. Remuneration and address are sent as
     * their field values ("0" unless set elsewhere). On code 200 it opens MainActivity without
     * finishing this screen.
     */
    private void uploadCoo() {
        BaseGetData getData = new BaseGetData();
        // A null reply shows the generic "failed" toast; a parsed reply whose code is not 200
        // shows the submit-failed toast.
        String urlencoded = getData.ReleaseUrlencoded(UserId, Type1, Type2, Type3, Type4, ProjecetTitle, UserName, Phone,
                inputContent.getText().toString(), "2", "YOUR_API_KEY", PID, SID, CID, editBudget.getText().toString(), Remuneration, address, Authentication, "https://webapi.industry.example/api/Orders/OrdersAddNew");
        if (urlencoded != null) {
            TeamBean bean = gson.fromJson(urlencoded, TeamBean.class);
            if (bean.getCode() == 200) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_SHORT).show();
        }
    }


    private void upload() {
        BaseGetData getData = new BaseGetData();
        // Changes the order named by orderId, using the budget and description fields; the two
        // fixed "0" arguments are always sent as is, and on code 200 the screen closes.
        String urlencoded = getData.Urlencoded(UserId, orderId, Type1, Type2, Type3, Type4, ProjecetTitle, editBudget.getText().toString()
                , "0", UserName, Phone, PID, SID, CID, "0", inputContent.getText().toString(), "2", "YOUR_API_KEY", "https://webapi.industry.example/api/Orders/OrdersChange");
        if (urlencoded != null) {
            TeamBean bean = gson.fromJson(urlencoded, TeamBean.class);
            if (bean.getCode() == 200) {
                finish();
                Toast.makeText(Requirement_Perfect_information.this, "提交成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Requirement_Perfect_information.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Requirement_Perfect_information.this, "failed", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean Validate() {
        // Checks area, type, budget and description in that order and reports only the first blank
        // one; the area text stays empty until the picker accepts a valid selection.
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择合作区域", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(chooseTypeText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择需求类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(editBudget.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写你的预算", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(inputContent.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写需求详情", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

    //获取城市信息
    private void getArea() {
        // Cleared before the fetch so a failed download disables the picker even when an earlier
        // parse succeeded.
        isFlag = false;
        BaseGetData getData = new BaseGetData();
        String areaJson = getData.Urlencoded("http://webapi.industry.example/api/House/GetAreaList");
        if (areaJson != null) {
            parsedData(areaJson);
        }
    }

    /**
     * Builds three index-aligned lists for the picker. cityList[i] holds the cities of proList[i],
     * and areaList[i][j] holds the districts of cityList[i][j]. Each call replaces the earlier
     * contents of the lists.
     */
    private void parsedData(String areaJson) {
        JsonBean gsonObj = gson.fromJson(areaJson, JsonBean.class);
        //获取总数据
        List<area> DistrictList = gsonObj.getData().getDistrict();
        List<City> CityList = gsonObj.getData().getCity();
        List<Province> ProvinceList = gsonObj.getData().getProvince();
        proList.clear();
        cityList.clear();
        areaList.clear();
        //遍历
        for (int i = 0; i < ProvinceList.size(); i++) {
            //提取ID
            int MenuId = ProvinceList.get(i).getID();
            // Every province is added, even one without cities; its cityList and areaList entries
            // are then empty lists, and showPickerView rejects that province.
            proList.add(ProvinceList.get(i));
            List<City> nCityList = new ArrayList<>();
            List<List<area>> nAreaList = new ArrayList<>();
            //遍历二级列表
            for (int j = 0; j < CityList.size(); j++) {
                //所属省份ID
                int ProvinceID = CityList.get(j).getProvinceID();
                //城市ID
                int MenuId2 = CityList.get(j).getID();
                // For each matching city the whole district list is scanned, so the cost grows
                // with provinces times cities times districts.
                if (ProvinceID == MenuId) {
                    nCityList.add(CityList.get(j));
                    //遍历三级列表
                    List<area> kAreaList = new ArrayList<>();
                    for (int k = 0; k < DistrictList.size(); k++) {
                        //市ID
                        int CityId = DistrictList.get(k).getCityID();
                        if (MenuId2 == CityId) {
                            kAreaList.add(DistrictList.get(k));
                        }
                    }
                    // A city with no districts gets one placeholder with ID 0 and an empty name so
                    // the third column has a row. For example, province 1 with cities 10 and 11,
                    // where only city 10 has districts 100 and 101, gives cityList[0] = [10, 11]
                    // and areaList[0] = [[100, 101], [placeholder]].
                    if (kAreaList.size() == 0) {
                        area area = new area();
                        area.setDistrictName("");
                        area.setID(0);
                        kAreaList.add(area);
                    }
                    nAreaList.add(kAreaList);
                }
            }
            cityList.add(nCityList);
            areaList.add(nAreaList);

        }
        // Set only after all three lists have been rebuilt.
        isFlag = true;
    }

    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = null;
                String tx1 = null;
                String tx2 = null;

                // isEmpty is tested first, so get(option2) never runs for a province without
                // cities; both this case and a placeholder pick show a toast and keep the earlier
                // selection.
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    tx = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    tx1 = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ? cityList.get(options1).get(option2).getCityName() : "";
                    tx2 = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(option2).size() > 0 ? areaList.get(options1).get(option2).get(options3).getDistrictName() : "";

                    // The shown text is the province, city and district names joined without
                    // separators.
                    String details = tx + tx1 + tx2;
                    chooseAreaText.setText(details);
                    // The IDs are stored as strings because both submit calls send them that way.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(option2).getID());
                    CID = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();


        //三级联动的地址数据集合
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回的类型
        if (data != null) {
            // Matches on resultCode, so the type screen must return 100 as its result code; Type1
            // and Type4 keep their earlier values, and a null data intent changes nothing.
            switch (resultCode) {
                case 100:
                    Type2 = data.getExtras().getString("Type2");
                    Type3 = data.getExtras().getString("Type3");
                    chooseTypeText.setText(data.getExtras().getString("Text"));
                    break;
            }
        }
    }

}
