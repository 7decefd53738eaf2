/*
 * Shows an invoice request form, pre-fills contact details from stored user info and the budget
 * passed in the intent, and posts the completed form to an orders endpoint. Taps go through
 * onViewClicked. The type field opens a two-entry picker that sets InvoiceType. The region field
 * fetches and parses the area list into three index-aligned lists, which feed a
 * province/city/district picker that sets PID, SID and CID. The submit button runs Vaildate before
 * upload. The radio group switches between an email form and a postal form, filling the hidden
 * fields with placeholder text so validation still passes.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import okhttp3.Response;

/**
 * Registers itself as the radio group's listener in initview, so onCheckedChanged fires whenever
 * the delivery option changes.
 */
public class ActivityInvoice extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.invoice_type)
    TextView invoiceType;
    @BindView(R.id.invoice_company)
    EditText invoiceCompany;
    @BindView(R.id.invoice_user)
    EditText invoiceUser;
    @BindView(R.id.invoice_phone)
    EditText invoicePhone;
    @BindView(R.id.invoice_badget)
    EditText invoiceBadget;
    @BindView(R.id.invoice_mail)
    EditText invoiceMail;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.invoice_region)
    TextView invoiceRegion;
    @BindView(R.id.invoice_address)
    EditText invoiceAddress;
    @BindView(R.id.invoice_ps)
    TextView invoicePs;
    @BindView(R.id.invoice_Remarks)
    EditText invoiceRemarks;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.invoice_Tax)
    EditText invoiceTax;

    /**
     * User ID, contact name and phone come from SaveGetUserInfo in initview; mBudget is the
     * "budget" intent extra and is what upload sends, not the text of invoiceBadget.
     */
    private String UserId;
    private String UserName;
    private String UserPhone;
    private String mBudget;

    private String UserAccount;
    /**
     * InvoiceType is "1" or "2" from the type picker and stays null until one is chosen; TypeList
     * holds the picker labels in matching order.
     */
    private String InvoiceType;
    private int orderId;
    private List<String> TypeList;

    /**
     * Static, so once any parse has finished it stays true for later instances too; it gates the
     * region picker.
     */
    private static boolean isFlag;

    private Gson gson = new Gson();

    /**
     * Province, city and district IDs sent with the invoice; they stay "0" until a region is
     * picked.
     */
    private String PID = "0";
    private String SID = "0";
    private String CID = "0";
    /**
     * Index-aligned: proList[i] is a province, cityList[i] its cities, and areaList[i][j] the
     * districts of cityList[i][j].
     */
    private List<Province> proList;
    private List<List<City>> cityList;
    private List<List<List<area>>> areaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Binding must run before initview, which writes into the bound views.
        ButterKnife.bind(this);
        // Pans the window instead of resizing it, so the focused field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initview();
        // Must follow initview, which creates TypeList; calling it first would throw a
        // NullPointerException.
        getOptionData();

    }

    // 开票类型
    private void getOptionData() {
        // Label order matters: index 0 maps to InvoiceType "1" and index 1 to "2" in
        // showPickTypeView.
        TypeList.add("普通发票");
        TypeList.add("增值税发票");
    }

    /**
     * Reads intent extras and stored user info, pre-fills the form, creates the empty lists and
     * registers the radio listener.
     */
    private void initview() {
        Intent intent = getIntent();
        mBudget = intent.getStringExtra("budget");
        // orderId defaults to 0 when the extra is absent.
        orderId = intent.getIntExtra("orderId", 0);

        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = userinfo.get("userId");
        UserName = userinfo.get("linkpeople");
        UserPhone = userinfo.get("phone");

        UserAccount = userinfo.get("account");
        // The contact name falls back to the account name when linkpeople is null or empty.
        if (UserName == null || "".equals(UserName)) {
            invoiceUser.setText(UserAccount);
        } else {
            invoiceUser.setText(UserName);
        }
        invoicePhone.setText(UserPhone);

        // The budget box stays empty when no budget was passed.
        if (mBudget != null && !"".equals(mBudget)) {
            invoiceBadget.setText(mBudget);
        }
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        TypeList = new ArrayList<>();
        group1.setOnCheckedChangeListener(this);

    }


    /**
     * Dispatches the five bound clickable views; the type and region cases hide the keyboard first
     * so it does not cover the picker.
     */
    @OnClick({R.id.back, R.id.invoice_type, R.id.invoice_region, R.id.xieyi, R.id.button})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invoice_type:
                if (imm != null) {
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                showPickTypeView();
                break;
            case R.id.invoice_region:
                if (imm != null) {
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Fetches and parses the area list on every tap, before isFlag is checked; if the
                // fetch returns null, the lists keep their earlier contents and a toast asks the
                // user to wait.
                getArea();
                if (isFlag && !proList.isEmpty()) {
                    showPickerView();
                } else {

                    ToastUtil.show(getApplicationContext(), "Please waiting until the data is parsed");

                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.button:
                // upload runs only when ButtonUtil.isFastClick() returns true and validation
                // passes; when the first call is false, Vaildate is skipped and no toast shows.
                if (ButtonUtil.isFastClick() && Vaildate()) {
                    upload();
                }
                break;
        }
    }

    /**
     * Posts the form through BaseGetData.Invoice and handles the result asynchronously; the
     * company text fills two arguments and the budget comes from mBudget.
     */
    private void upload() {
        BaseGetData getData = new BaseGetData();
        getData.Invoice(UserId, invoiceCompany.getText().toString(), invoiceUser.getText().toString(), invoicePhone.getText().toString(), PID, SID, CID,
                invoiceCompany.getText().toString(), mBudget, invoiceMail.getText().toString(), invoiceAddress.getText().toString(), InvoiceType, invoiceTax.getText().toString(), "2", "YOUR_API_KEY", "http://webapi.service.example/api/Orders/FPAdd").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure is logged and reported. The form stays open.
                e.printStackTrace();
                // OkHttp callbacks run off the main thread, so the toast is posted through
                // runOnUiThread.
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the background thread; only the UI work is handed
                // to the main thread.
                String data = response.body().string();
                TeamBean bean = gson.fromJson(data, TeamBean.class);
                runOnUiThread(() -> {
                // Code 200 closes the form; any other code leaves it open for another try.
                if (bean.getCode() == 200) {
                    finish();
                    ToastUtil.show(getApplicationContext(), "提交成功");

                } else {
                    ToastUtil.show(getApplicationContext(), "提交失败");
                }
                });

            }
        });

    }


    /**
     * Checks the required fields in order and stops at the first empty one with a toast, so each
     * tap shows at most one message. Hidden fields pass because onCheckedChanged fills them with
     * placeholder text.
     */
    private boolean Vaildate() {

        if ("".equals(invoiceType.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择发票类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoiceCompany.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写发票抬头", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoiceUser.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写联系人", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoicePhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写联系电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(mBudget)) {
            Toast.makeText(getApplicationContext(), "请填写服务费", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoiceMail.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写邮箱地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoiceRegion.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写寄件地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoiceAddress.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写详细地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(invoiceTax.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写税号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fetches the area list through BaseGetData.Urlencoded, which returns the body directly, and
     * parses it only when a non-null body comes back.
     */
    private void getArea() {
        BaseGetData getData = new BaseGetData();

        String area = getData.Urlencoded("http://webapi.service.example/api/House/GetAreaList");
        if (area != null) {
            parsedData(area);
        }
    }

    private void parsedData(String response) {
        JsonBean jsonBean = gson.fromJson(response, JsonBean.class);

        List<area> districtList = jsonBean.getData().getDistrict();//县区;
        // This local cityList shadows the field; this.cityList is the picker list.
        List<City> cityList = jsonBean.getData().getCity();//市;
        List<Province> provinceList = jsonBean.getData().getProvince();//省;
        // 重新加载时先清空旧数据，避免重复
        proList.clear();
        this.cityList.clear();
        areaList.clear();
        //添加省数据
        for (int i = 0; i < provinceList.size(); i++) {

            // This local PID shadows the field of the same name and holds the province's numeric
            // ID.
            int PID = provinceList.get(i).getID();

            proList.add(provinceList.get(i));
            List<City> cId = new ArrayList<>();
            List<List<area>> did = new ArrayList<>();
            //添加市数据
            for (int j = 0; j < cityList.size(); j++) {

                int pid = cityList.get(j).getProvinceID();
                int cid = cityList.get(j).getID();
                // For example, a province with ID 5 collects every city whose ProvinceID is 5, and
                // each of those cities gets its own district list.
                if (pid == PID) {
                    cId.add(cityList.get(j));
                    List<area> cas = new ArrayList<>();
                    for (int k = 0; k < districtList.size(); k++) {

                        if (cid == districtList.get(k).getCityID()) {

                            cas.add(districtList.get(k));
                        }
                    }
                    // A city with no districts gets one placeholder with ID 0 and an empty name,
                    // so the third picker column is never empty; the selection handler rejects ID
                    // 0.
                    if (cas.size() == 0) {
                        area nullbean = new area();
                        nullbean.setDistrictName("");
                        nullbean.setID(0);
                        cas.add(nullbean);
                    }
                    did.add(cas);

                }

            }
            // Added even when empty, which keeps index i aligned with proList; a province with no
            // cities gives an empty list that the picker handler checks.
            this.cityList.add(cId);
            areaList.add(did);

        }
        // Set only after all three lists are rebuilt, so the region picker never opens on a
        // half-built list.
        isFlag = true;
    }

    /**
     * Builds a one-column picker over TypeList; picking index 0 sets InvoiceType "1", index 1 sets
     * "2", and the chosen label is shown.
     */
    private void showPickTypeView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                switch (options1) {
                    case 0:
                        InvoiceType = "1";
                        break;
                    case 1:
                        InvoiceType = "2";
                        break;
                }
                String tx = TypeList.size() > 0 ? TypeList.get(options1) : "";

                invoiceType.setText(tx);
            }
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();
        pvOptions.setPicker(TypeList);
        pvOptions.show();

    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rejects a province with no cities or a district placeholder with ID 0, leaving
                // the earlier region text and IDs unchanged.
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {


                    //返回的分别是三个级别的选中位置
                    String tx = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";

                    String address = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(option2).getCityName() : "";

                    String areaName = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(option2).size() > 0 ?
                            areaList.get(options1).get(option2).get(options3).getDistrictName() : "";
                    // Names are joined with no separator; for example, province A, city B and
                    // district C show as "ABC".
                    invoiceRegion.setText(tx + address + areaName);
                    // IDs are stored as strings for upload; CID holds the district ID.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(option2).getID());
                    CID = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());

                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();

        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Email mode hides the postal fields and fills them with "Region" and "Address" so
            // Vaildate's non-empty checks pass; the mail box is cleared for entry.
            case R.id.radio1:
                invoiceRegion.setVisibility(View.GONE);
                invoiceAddress.setVisibility(View.GONE);
                invoicePs.setVisibility(View.GONE);
                invoiceMail.setVisibility(View.VISIBLE);
                invoiceRegion.setText("Region");
                invoiceAddress.setText("Address");
                invoiceMail.setText("");
                break;
            // Postal mode fills the hidden mail box with "Email" for the same reason and clears
            // region and address for input.
            case R.id.radio2:
                invoiceRegion.setVisibility(View.VISIBLE);
                invoiceAddress.setVisibility(View.VISIBLE);
                invoicePs.setVisibility(View.VISIBLE);
                invoiceMail.setVisibility(View.GONE);
                invoiceMail.setText("Email");
                invoiceRegion.setText("");
                invoiceAddress.setText("");
                break;
        }
    }
}
