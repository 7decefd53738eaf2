/*
 * Loads the current organization of the logged-in user, lets the user edit its names, contact,
 * type, area, identity number and user type, and passes the result to the second step. One
 * background thread fetches the detail and then the area list. It builds the picker lists and
 * afterwards posts fill; both go through the same main-thread handler, so the lists are complete
 * before the form is filled. The type list loads on a second thread. The lists and form fields
 * change only on the UI thread, where the pickers also read them.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of changing the organization (编辑企业信息): the form of ActivityOrganization,
 * filled from the current organization (SeverDetail). The edited fields and the stored images go
 * in a BusinessBean to ActivitySecChangeOrganization, which sends OrganizationChange and returns
 * result code 10.
 */
public class ChangeOrganization extends BaseActivity implements View.OnClickListener {

    private TextView type, area;
    private EditText name, username, userphone, address, idnumber, editCompany, editCompanyCode;
    private RadioButton radio1, radio2;
    /**
     * The loaded organization; it is null until fill runs, and the next-step button refuses to
     * continue while it is null.
     */
    private UserInfoBean.Data old;
    /**
     * TypeId and the three area ids start from the loaded record and are replaced only by a
     * confirmed pick.
     */
    private String UserId, TypeId, PID, SID, CID;
    private final Gson gson = new Gson();
    private final Handler handler = new Handler();
    private final List<ReleaseTypeBean.Data> mList = new ArrayList<>();
    private final List<Province> proList = new ArrayList<>();
    private final List<List<City>> cityList = new ArrayList<>();
    private final List<List<List<area>>> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        type = findViewById(R.id.type);
        area = findViewById(R.id.area);
        name = findViewById(R.id.name);
        username = findViewById(R.id.username);
        userphone = findViewById(R.id.userphone);
        address = findViewById(R.id.address);
        idnumber = findViewById(R.id.idnumber);
        editCompany = findViewById(R.id.edit_company);
        editCompanyCode = findViewById(R.id.edit_company_code);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        // The synopsis is not edited here; bean() carries the stored one forward.
        findViewById(R.id.synopsis).setVisibility(View.GONE);
        type.setOnClickListener(this);
        area.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.button).setOnClickListener(this);
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        new Thread(() -> {
            String result = new BaseGetData().ServicerJsongetData(UserId, "YOUR_SERVICE_KEY", "http://webapi.industry-app.example/api/Orders/SeverDetail");
            // Both calls return their replies directly on this thread, one after the other.
            String allarea = new AppServiceImp().getAllarea(getApplicationContext(), handler);
            if (allarea != null) {
                buildArea(gson.fromJson(allarea, JsonBean.class));
            }
            // With no detail reply, old stays null, the form stays empty, and the button only
            // shows 未获取到机构信息.
            if (result != null) {
                UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                // This is posted after buildArea's posts, so the handler runs every province
                // addition before this fill.
                handler.post(() -> fill(bean.getData()));
            }
        }).start();
        getType();
    }

    private void fill(UserInfoBean.Data data) {
        if (data == null) {
            return;
        }
        old = data;
        // The name field is filled from otherA and the company code from otherB; bean() sends them
        // as CloudName and CompanyCode.
        name.setText(data.getOtherA());
        username.setText(data.getName());
        userphone.setText(data.getPhone());
        address.setText(data.getAddress());
        idnumber.setText(data.getSfzId());
        editCompany.setText(data.getOrganizationName());
        editCompanyCode.setText(data.getOtherB());
        type.setText(data.getType());
        // orEmpty keeps a missing part out of the text: province "A" with a null city and district
        // shows "A", not "Anullnull".
        area.setText(orEmpty(data.getProName()) + orEmpty(data.getCityName()) + orEmpty(data.getDistrictName()));
        TypeId = data.getTypeid();
        PID = data.getPid();
        SID = data.getSid();
        CID = data.getCid();
        // Only userType "2" checks radio2; null or any other value checks radio1, which bean()
        // sends back as "1".
        if ("2".equals(data.getUserType())) {
            radio2.setChecked(true);
        } else {
            radio1.setChecked(true);
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private void getType() {
        new Thread(() -> {
            String result = new BaseGetData().Urlencoded("http://webapi.provider.example/api/User/GetOrganizationTypeList");
            if (result != null) {
                ReleaseTypeBean bean = gson.fromJson(result, ReleaseTypeBean.class);
                // The types are added on the UI thread; until then the type click does nothing.
                handler.post(() -> mList.addAll(bean.getData()));
            }
        }).start();
    }

    /**
     * Index-aligned province, city and district lists for the picker, as in ActivityOrganization.
     */
    private void buildArea(JsonBean bean) {
        // For each province, its cities are those with a matching ProvinceID, and each city's
        // districts are those with a matching CityID. A province without cities gets empty lists;
        // a city without districts gets one district with ID 0 and an empty name.
        for (Province p : bean.getData().getProvince()) {
            List<City> cs = new ArrayList<>();
            List<List<area>> ars = new ArrayList<>();
            for (City c : bean.getData().getCity()) {
                if (c.getProvinceID() == p.getID()) {
                    cs.add(c);
                    List<area> ar = new ArrayList<>();
                    for (area a : bean.getData().getDistrict()) {
                        if (a.getCityID() == c.getID()) {
                            ar.add(a);
                        }
                    }
                    if (ar.isEmpty()) {
                        area a = new area();
                        a.setDistrictName("");
                        a.setID(0);
                        ar.add(a);
                    }
                    ars.add(ar);
                }
            }
            // The three adds for a province go in one post, so the lists never differ in length
            // when a picker reads them.
            handler.post(() -> {
                proList.add(p);
                cityList.add(cs);
                areaList.add(ars);
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type:
                // The click is ignored while the type list is not loaded or failed to load.
                if (mList.isEmpty()) {
                    break;
                }
                OptionsPickerView typePicker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
                    // Only the first column is used; the type's id goes to TypeId and its text to
                    // the view.
                    TypeId = String.valueOf(mList.get(o1).getId());
                    type.setText(mList.get(o1).getPickerViewText());
                }).setTitleText("类型选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
                typePicker.setPicker(mList);
                typePicker.show();
                break;
            case R.id.area:
                if (proList.isEmpty()) {
                    break;
                }
                OptionsPickerView areaPicker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
                    area a = areaList.get(o1).get(o2).get(o3);
                    // ID 0 is the placeholder for a city without districts; after the toast, the
                    // earlier area and ids are kept.
                    if (a.getID() == 0) {
                        Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                    } else {
                        City c = cityList.get(o1).get(o2);
                        area.setText(proList.get(o1).getPickerViewText() + c.getCityName() + a.getDistrictName());
                        PID = String.valueOf(proList.get(o1).getID());
                        SID = String.valueOf(c.getID());
                        CID = String.valueOf(a.getID());
                    }
                }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
                areaPicker.setPicker(proList, cityList, areaList);
                areaPicker.show();
                break;
            case R.id.button:
                // Checks run in order: no loaded record, then any empty trimmed name, contact or
                // phone, each with its own toast.
                if (old == null) {
                    Toast.makeText(getApplicationContext(), "未获取到机构信息", Toast.LENGTH_SHORT).show();
                } else if ("".equals(name.getText().toString().trim()) || "".equals(username.getText().toString().trim())
                        || "".equals(userphone.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请填写云店名称、联系人和联系电话", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), ActivitySecChangeOrganization.class);
                    intent.putExtra("Business", bean());
                    // Request code 1 is not checked on return; only the result code matters.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    private BusinessBean bean() {
        BusinessBean bean = new BusinessBean();
        // The record id from the loaded detail tells the next step which organization to change.
        bean.setDataId(old.getId());
        bean.setUserid(UserId);
        bean.setCloudName(name.getText().toString().trim());
        bean.setTypeID(TypeId);
        bean.setUserName(username.getText().toString().trim());
        bean.setUserPhone(userphone.getText().toString().trim());
        bean.setPID(PID);
        bean.setSID(SID);
        bean.setCID(CID);
        bean.setAddress(address.getText().toString().trim());
        bean.setUserType(radio2.isChecked() ? "2" : "1");
        bean.setIDCODE(idnumber.getText().toString().trim());
        bean.setCompanyName(editCompany.getText().toString().trim());
        bean.setCompanyCode(editCompanyCode.getText().toString().trim());
        // The next step shows and keeps these images unless new ones are picked: IdentityCard is
        // sent back as businesslicense, Logo as img and Pushbitmap as push (stored as wxCode).
        bean.setSynopsis(orEmpty(old.getInfo()));
        bean.setLogo(orEmpty(old.getImg()));
        bean.setIdentityCard(orEmpty(old.getBusinesslicense()));
        bean.setPushbitmap(orEmpty(old.getWxCode()));
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ActivitySecChangeOrganization returns 10, so this step closes too; any other result code
        // keeps the form as edited.
        if (resultCode == 10) {
            finish();
        }
    }
}
