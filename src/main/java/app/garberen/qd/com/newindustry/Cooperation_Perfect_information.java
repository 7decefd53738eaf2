/*
 * Collects the area, budget and details of a cooperation order and submits it, either as a new
 * order or as a change to an existing one. onCreate takes the user, title, phone and up to four
 * type ids from whichever extras are present. The area picker lists are built on the first area
 * click. The submit button debounces, validates, and then picks the request by FLAG. Each request
 * returns its reply directly, and a TeamBean code of 200 is the only success.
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
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Last step of releasing a cooperation: area, budget and details. The types come with the
 * "Business" bean from ReleaseCooperation (new order, OrdersAddNew) or with "mData" from
 * OrderDetails (change of that order, OrdersChange; "Info" "1" = 修改, "2" = 完成).
 */
public class Cooperation_Perfect_information extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.DetailsTitle)
    TextView DetailsTitle;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.input_Content)
    EditText inputContent;
    @BindView(R.id.edit_budget)
    EditText editBudget;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.choose_Type)
    LinearLayout chooseType;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;

    /**
     * Index-aligned picker lists, empty until the first area click loads them; a failed load
     * leaves them empty, so the next click tries again.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * The three area ids stay "0" until a real district is picked.
     */
    private String PID = "0";
    private String SID = "0";
    private String CID = "0";
    /**
     * UserName always comes from the stored account; the other four come from the bean or from
     * mData.
     */
    private String UserId, UserName, Phone, ProjecetTitle, orderId;
    /**
     * A type not given by the extras is sent as "0".
     */
    private String Type1 = "0";
    private String Type2 = "0";
    private String Type3 = "0";
    private String Type4 = "0";
    /**
     * "ReleaseCoo" (from ReleaseCooperation) creates a new order; "0" changes orderId.
     */
    private String FLAG = "0";
    /**
     * Time of the last accepted submit tap; it starts at 0, so the first tap always passes.
     */
    private long lastClickTime = 0;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement__perfect_information);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        DetailsTitle.setText("合作详情");
        // The cooperation type was chosen before this step.
        chooseType.setVisibility(View.GONE);
        Map<String, String> user = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserName = user.get("account");
        BusinessBean bean = (BusinessBean) getIntent().getSerializableExtra("Business");
        // The bean is used only when its FLAG is "ReleaseCoo"; any other bean is ignored and FLAG
        // stays "0".
        if (bean != null && "ReleaseCoo".equals(bean.getFLAG())) {
            UserId = bean.getUserid();
            Phone = bean.getPhone();
            ProjecetTitle = bean.getTitle();
            FLAG = bean.getFLAG();
            Type1 = bean.getOneType();
            Type2 = bean.getTwoType();
            Type3 = bean.getThreeType();
            Type4 = bean.getFourType();
        }
        if ("1".equals(getIntent().getStringExtra("Info"))) {
            aboutinfo.setText("修改信息");
        }
        // mData is read after the bean, so when both are present its user, order, phone, title and
        // types win, while FLAG keeps the bean's value.
        ReceptionBean.Data mData = (ReceptionBean.Data) getIntent().getSerializableExtra("mData");
        if (mData != null) {
            // Only the first order entry is read; orderId is needed by the change request.
            UserId = mData.getOrderInfo().get(0).getUserid();
            orderId = mData.getOrderInfo().get(0).getId();
            Phone = mData.getOrderInfo().get(0).getPhone();
            ProjecetTitle = mData.getOrderInfo().get(0).getTitle();
            // Relation types fill Type1 to Type4 in order; with two relations, Type3 and Type4
            // keep their earlier values.
            if (mData.getRelationInfo().size() > 0) {
                Type1 = mData.getRelationInfo().get(0).getOrderTypeId();
            }
            if (mData.getRelationInfo().size() > 1) {
                Type2 = mData.getRelationInfo().get(1).getOrderTypeId();
            }
            if (mData.getRelationInfo().size() > 2) {
                Type3 = mData.getRelationInfo().get(2).getOrderTypeId();
            }
            if (mData.getRelationInfo().size() > 3) {
                Type4 = mData.getRelationInfo().get(3).getOrderTypeId();
            }
        }
    }

    @OnClick({R.id.back, R.id.choose_Area, R.id.xieyi, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                long currentTime = System.currentTimeMillis();
                // Taps within 5000 ms of the last accepted one are dropped: with taps at t, t+3000
                // and t+6000, only the first and last go on. The time is recorded before
                // validation, so a tap that fails validation also starts the wait.
                if (currentTime - lastClickTime > 5000) {
                    lastClickTime = currentTime;
                    if (Validate()) {
                        // "0" sends OrdersChange for orderId through upload; "ReleaseCoo" sends
                        // OrdersAddNew through uploadCoo.
                        if ("0".equals(FLAG)) {
                            upload();
                        } else {
                            uploadCoo();
                        }
                    }
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Release_agreement.class));
                break;
            case R.id.choose_Area:
                // The keyboard is hidden first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The area list is fetched on first use; if the fetch gives nothing, the picker is
                // not shown and nothing is reported.
                if (proList.isEmpty()) {
                    getArea();
                }
                if (!proList.isEmpty()) {
                    showPickerView();
                }
                break;
        }
    }

    private void uploadCoo() {
        String result = new BaseGetData().ReleaseUrlencoded(UserId, Type1, Type2, Type3, Type4, ProjecetTitle, UserName, Phone,
                inputContent.getText().toString(), "2", "YOUR_API_KEY", PID, SID, CID, editBudget.getText().toString(), "0", "0", "0",
                "https://webapi.industry.example/api/Orders/OrdersAddNew");
        // A null reply or any code other than 200 shows 提交失败 and leaves the screen open for
        // another try.
        if (result != null && gson.fromJson(result, TeamBean.class).getCode() == 200) {
            Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
            // A new order returns to MainActivity, while a change only closes this screen.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void upload() {
        // The same fields as a new order plus orderId, passed in this method's own argument order.
        String result = new BaseGetData().Urlencoded(UserId, orderId, Type1, Type2, Type3, Type4, ProjecetTitle, editBudget.getText().toString(),
                "0", UserName, Phone, PID, SID, CID, "0", inputContent.getText().toString(), "2", "YOUR_API_KEY",
                "https://webapi.industry.example/api/Orders/OrdersChange");
        if (result != null && gson.fromJson(result, TeamBean.class).getCode() == 200) {
            Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks area, budget and details in that order and reports the first missing one; the text is
     * not trimmed, so a single space passes.
     */
    private boolean Validate() {
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择合作区域", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(editBudget.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写你的预算", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(inputContent.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写合作详情", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the index-aligned province/city/district lists for the picker, as in
     * Requirement_Perfect_information. A city without districts gets one ID-0 placeholder.
     */
    private void getArea() {
        String areaJson = new BaseGetData().Urlencoded("http://webapi.industry.example/api/House/GetAreaList");
        if (areaJson == null) {
            return;
        }
        JsonBean bean = gson.fromJson(areaJson, JsonBean.class);
        // The lists are appended directly on the calling thread, one province at a time, which
        // keeps the three lists the same length.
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
                    // The placeholder district keeps the third picker column non-empty; picking it
                    // is rejected in showPickerView.
                    if (ar.isEmpty()) {
                        area a = new area();
                        a.setDistrictName("");
                        a.setID(0);
                        ar.add(a);
                    }
                    ars.add(ar);
                }
            }
            proList.add(p);
            cityList.add(cs);
            areaList.add(ars);
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // A province without cities has an empty district list, so the pick is treated like
            // the placeholder instead of indexing into that list.
            area a = areaList.get(options1).isEmpty() ? null : areaList.get(options1).get(options2).get(options3);
            if (a == null || a.getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                City c = cityList.get(options1).get(options2);
                chooseAreaText.setText(proList.get(options1).getPickerViewText() + c.getCityName() + a.getDistrictName());
                // All three ids are set together and only on a valid pick, so they always describe
                // one district.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(c.getID());
                CID = String.valueOf(a.getID());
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
