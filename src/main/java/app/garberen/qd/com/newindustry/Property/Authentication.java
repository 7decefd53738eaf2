/*
 * Activity where a user submits or edits an organization (or, for role type 1, broker)
 * certification with a name, region, introduction, service-scope checkboxes, contact details and
 * photos. On start it queries the user's existing record and loads the province/city/district tree
 * in parallel; the record decides whether the form stays blank, is pre-filled for editing (when
 * the "change" extra is present), or is replaced by a status screen. Submitting validates the
 * form, uploads any picked images as Base64, then inserts or updates the record with the returned
 * image reference. Shared fields (Bean, PID/SID/CID, PK_GUID, images, type) carry state between
 * the network callbacks, the picker and the submit chain.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Authentication extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.chk1)
    CheckBox chk1;
    @BindView(R.id.chk2)
    CheckBox chk2;
    @BindView(R.id.chk3)
    CheckBox chk3;
    @BindView(R.id.chk4)
    CheckBox chk4;
    @BindView(R.id.chk5)
    CheckBox chk5;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.SerVname)
    TextView SerVname;
    @BindView(R.id.SerVintroduce)
    TextView SerVintroduce;
    @BindView(R.id.SerVide)
    TextView SerVide;
    @BindView(R.id.xieyi)
    TextView xieyi;

    /**
     * Views of whichever status layout checkView or setCheeckPassView installed; onClick reads
     * mbutton's text to decide between closing and re-editing.
     */
    ImageView mback;
    TextView mtext;
    Button mbutton;
    ImageView img;
    /**
     * Comma-joined labels of the checked scope boxes, rebuilt by var() on each submit before it is
     * sent with the record.
     */
    private String type = "";
    private String Userid;
    /**
     * Stay null on a new form until a region is picked; setview presets them from the stored
     * record so an edit keeps the old region if the picker is not used.
     */
    private String PID, SID, CID;//省，市，区id
    /**
     * One third of the grid's width, passed to ListDragAdapter when picked images are shown.
     */
    private int size;
    /**
     * These three lists are parallel by index: cityList.get(p) holds the cities of proList.get(p),
     * and areaList.get(p).get(c) holds the districts of that city.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    //图片选择器
    private ImagePicker imagePicker;
    /**
     * Latest picker result; null until the gallery returns, and passed back to the gallery so the
     * previous selection is shown.
     */
    private ArrayList<ImageItem> images = null;
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * Empty for a new record; setview copies the stored key here so the update request targets
     * that record.
     */
    String PK_GUID = "";

    private LoadingDialog loadingDialog;

    /**
     * Non-null means edit mode: it picks setview over checkView, the update URL over insert, and
     * reuse of the stored image reference.
     */
    String changeExtra;

    /**
     * 1 switches the form labels to the broker wording; any other value, including the default 0
     * when the extra is absent, keeps the layout's own labels.
     */
    int roleType;
    /**
     * Response of the existing-record query; only its first data entry is ever read.
     */
    PK_Bean Bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        // The dialog cannot be dismissed by the user, so every submit path must dismiss it itself
        // once the request ends.
        loadingDialog = new LoadingDialog(Authentication.this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        changeExtra = getIntent().getStringExtra("change");
        roleType = getIntent().getIntExtra("Authentication", 0);
        if (roleType == 1) { // 如果是经纪人类型改文本值
            aboutinfo.setText("经纪人");
            SerVname.setText("经纪人姓名");
            SerVintroduce.setText("工作经验介绍");
            SerVide.setText("身份证上传");
        }
        // The record query and the region load below run at the same time; neither waits for the
        // other.
        Istrue();
        initview();
    }


    /**
     * 判断是否有此用户和用户是不是已经认证过
     */
    private void Istrue() {
        BaseGetData baseGetData = new BaseGetData();
        // A failed request is ignored, so the blank form simply stays on screen.
        Call RequestCall = baseGetData.QueryProjectV(Userid, "", "https://webapi.portal-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_ORGANIZATION");
        RequestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                // Parsing runs on the UI thread because it may fill views or call setContentView.
                runOnUiThread(() -> parsedData(json));
            }
        });
    }

    /**
     * Acts only when JsonUtil.hasError returns "false" and at least one record exists; with no
     * record the blank form stays for a first submission.
     */
    private void parsedData(String json) {
        String rv = JsonUtil.hasError(json, raw);
        if ("false".equals(rv)) {
            Bean = gson.fromJson(json, PK_Bean.class);
            if (Bean.getData().size() > 0) {
                if (changeExtra != null) {
                    setview();
                } else {
                    checkView();
                }
            }
        }
    }

    /**
     * 审核状态显示
     */
    private void checkView() {
        // Inflated up front and used by both the rejected and pending cases; the passed case
        // inflates its own layout.
        View layout = LayoutInflater.from(this).inflate(R.layout.check_layout, null);
        if (Bean.getData().get(0).getVERIFYSTATUS() != null) {
            // A null status skips the switch, leaving the editable form in place.
            switch (Bean.getData().get(0).getVERIFYSTATUS()) {
                case "1":     //通过
                    setCheeckPassView(LayoutInflater.from(this).inflate(R.layout.check_layout_pass, null));
                    break;
                case "2":     //审核不通过
                    mback = layout.findViewById(R.id.back);
                    img = layout.findViewById(R.id.img);
                    mtext = layout.findViewById(R.id.text);
                    mbutton = layout.findViewById(R.id.button);
                    img.setImageResource(R.mipmap.error_icon);
                    mtext.setText("审核未通过");
                    mbutton.setText("编辑");
                    // Replacing the content view discards the form, so the ButterKnife-bound
                    // fields are no longer on screen; the new buttons are routed to onClick
                    // instead.
                    setContentView(layout);
                    mbutton.setOnClickListener(this);
                    mback.setOnClickListener(this);
                    break;
                // Pending keeps the layout's own icon, text and button label, so onClick's
                // handling of mbutton depends on that label.
                case "3":     //待审核
                    mback = layout.findViewById(R.id.back);
                    img = layout.findViewById(R.id.img);
                    mtext = layout.findViewById(R.id.text);
                    mbutton = layout.findViewById(R.id.button);
                    setContentView(layout);
                    mbutton.setOnClickListener(this);
                    mback.setOnClickListener(this);
                    break;
                default:
                    ToastUtil.show(getApplicationContext(), "状态出错");
            }
        }

    }

    /**
     * 通过审核的
     */
    private void setCheeckPassView(View layout) {
        TextView name = layout.findViewById(R.id.input_Name);
        TextView area = layout.findViewById(R.id.choose_Area_text);
        TextView fw = layout.findViewById(R.id.text);
        TextView introduce = layout.findViewById(R.id.demand1);
        RecyclerView reVname = layout.findViewById(R.id.recyclerView);
        EditText contact = layout.findViewById(R.id.input_Person);
        EditText phone = layout.findViewById(R.id.input_Phone);
        mback = layout.findViewById(R.id.back);
        mbutton = layout.findViewById(R.id.button);
        mbutton.setText("编辑");
        PK_Bean.Data data = Bean.getData().get(0);
        name.setText(data.getPROJECTNAME());
        area.setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getDistrictName());
        introduce.setText(data.getINTRODUCE());
        contact.setText(data.getCONTACT());
        phone.setText(data.getCONTACTNUMBER());
        fw.setText(data.getSCOPESERVICES());
        mback.setOnClickListener(this);
        mbutton.setOnClickListener(this);
        // Both an empty string and the literal text "null" count as no images; otherwise URLs are
        // split on "&", for example "a.jpg&b.jpg" gives a two-cell, three-column grid.
        if (data.getImageUrlList() != null && !"".equals(data.getImageUrlList()) && !"null".equals(data.getImageUrlList())) {
            reVname.setLayoutManager(new GridLayoutManager(this, 3));
            reVname.setHasFixedSize(true);
            reVname.setNestedScrollingEnabled(false);
            PicsAdapter mAdapter = new PicsAdapter(new ArrayList<String>(Arrays.asList(data.getImageUrlList().split("&"))));
            reVname.setAdapter(mAdapter);
        }
        // The read-only pass layout replaces the form, so its edit button goes through onClick.
        setContentView(layout);
    }

    /**
     * 编辑的信息填入
     */
    private void setview() {
        PK_Bean.Data data = Bean.getData().get(0);
        PK_GUID = data.getPK_GUID();
        inputName.setText(data.getPROJECTNAME());
        chooseAreaText.setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getDistrictName());
        PID = data.getPROVINCE();
        SID = data.getCITY();
        CID = data.getDISTRICT();
        demand1.setText(data.getINTRODUCE());
        inputPerson.setText(data.getCONTACT());  //联系人
        inputPhone.setText(data.getCONTACTNUMBER());//联系电话
        String str = data.getSCOPESERVICES();
        List<CheckBox> list = new ArrayList<>();
        list.add(chk1);
        list.add(chk2);
        list.add(chk3);
        list.add(chk4);
        list.add(chk5);
        for (int i = 0; i < list.size(); i++) {
            // A box is checked when its label appears anywhere in the stored scope string; for a
            // stored "X,Y" a box labelled "Y" becomes checked.
            if (str.contains(list.get(i).getText().toString())) {
                list.get(i).setChecked(true);
            }
        }
        // Stored images are shown as URLs with PicsAdapter; images stays null, so a resubmit
        // without new picks reuses the stored reference.
        if (data.getImageUrlList() != null && !"".equals(data.getImageUrlList()) && !"null".equals(data.getImageUrlList())) {
            PicsAdapter mAdapter = new PicsAdapter(new ArrayList<String>(Arrays.asList(data.getImageUrlList().split("&"))));
            recyclerView.setAdapter(mAdapter);
        }
    }

    /*
     *初始化
     */
    private void initview() {
        //获取实例
        imagePicker = ImagePicker.getInstance();
        // Caps the gallery at 9 images.
        imagePicker.setSelectLimit(9);// 设置最多选择的图片数量
        //设置数据
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //默认不滚动
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //按三列计算每项宽度
        size = recyclerView.getWidth() / 3;
        // Must finish before the region picker is opened, or the picker gets empty lists.
        getArea();

    }

    /**
     * 获取省市区
     */
    private void getArea() {
        // Failures are ignored, leaving the region lists empty.
        Call getA = baseGetData.getA("http://webapi.portal-com.example/api/House/GetAreaList");
        getA.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                // GetArea.SparsedData returns provinces, cities and districts at indices 0, 1 and
                // 2. The fields are assigned here on the network thread.
                List<Object> areaList = GetArea.SparsedData(json);
                proList = (List<Province>) areaList.get(0);
                cityList = (List<List<City>>) areaList.get(1);
                Authentication.this.areaList = (List<List<List<area>>>) areaList.get(2);
            }
        });
    }


    @OnClick({R.id.back, R.id.btn_open_gallery, R.id.choose_Area_text, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery:
                Intent intent = new Intent(Authentication.this, ImageGridActivity.class);
                // Passing the current selection makes the gallery open with those images already
                // selected.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.choose_Area_text:
                // ButtonUtil.isFastClick gates the picker so that the keyboard is hidden and the
                // picker shown only when it allows.
                if (ButtonUtil.isFastClick()) {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  //强制隐藏键盘
                    }
                    showPickerView();
                }
                break;
            case R.id.button:
                // The dialog is shown only after validation passes, and it is dismissed by the
                // callbacks of the final request.
                if (var()) {
                    loadingDialog.show();
                    upload();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    /*
     *上传图片
     */
    private void upload() {
        // Stays empty when nothing was picked, which makes ToUpload skip the image request.
        String imgstr = "";
        if (images != null && images.size() > 0) {
            List<String> imagesBase64 = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                imagesBase64.add(imageToBase64.image2Base64(images.get(i).path));
            }
            // Each image is Base64-encoded, then the list is combined by joinWithCommas into one request
            // string.
            imgstr = new imageToBase64().joinWithCommas(imagesBase64);
        }
        ToUpload(imgstr);
    }

    private void ToUpload(String imgstr) {
        // With images, the upload response is reduced by tryParseJsonToObjectWithdata, and that
        // value becomes the image reference saved with the record.
        if (imgstr != null && !"".equals(imgstr)) {
            Call RequestCall = baseGetData.Sendjson(imgstr, "1", "https://webapi.portal-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile");
            RequestCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Authentication.this.runOnUiThread(() -> Authentication.this.loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String rawV = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    tList(rawV);
                }
            });
        } else {
            // With no new images, an edit resends the stored BUSINESSLICENSE value and a new
            // record sends an empty reference.
            if (changeExtra != null) {   //说明编辑的即没有修改图片
                if (Bean.getData().size() > 0) {
                    // Runs only when the earlier query found a record.
                    tList(Bean.getData().get(0).getBUSINESSLICENSE());
                }
            } else {
                tList("");
            }
        }
    }

    /**
     * rawV is the image reference; PK_GUID is empty for an insert and holds the stored key for an
     * update.
     */
    private void tList(String rawV) {
        String url = "https://webapi.portal-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_ORGANIZATION";
        if (changeExtra != null) {
            url = "https://webapi.portal-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_ORGANIZATION";
        }
        Call RequestCall = baseGetData.InsertJG(PK_GUID, Userid, type, rawV, inputName.getText().toString().trim(), demand1.getText().toString(), PID, SID, CID, inputPhone.getText().toString(), inputPerson.getText().toString(), url);
        RequestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Authentication.this.runOnUiThread(() -> Authentication.this.loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                // The dialog closes on any response, but the screen closes only on success.
                runOnUiThread(() -> loadingDialog.dismiss());
                String rawV = JsonUtil.hasError(json, new TryResultObject());
                if ("false".equals(rawV)) {
                    // Result code 1 is set on success so the caller can tell that the record was
                    // saved.
                    setResult(1);
                    finish();
                }
            }
        });
    }

    /**
     * Checks contact, phone, introduction and at least one scope box, in that order, stopping at
     * the first gap with a toast.
     */
    private boolean var() {
        if ("".equals(inputPerson.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请填写联系人");
            return false;
        }
        if ("".equals(inputPhone.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请填写联系电话");
            return false;
        }
        if ("".equals(demand1.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请介绍服务机构");
            return false;
        }
        if (!chk1.isChecked() && !chk2.isChecked() && !chk3.isChecked() && !chk4.isChecked() && !chk5.isChecked()) {
            ToastUtil.show(getApplicationContext(), "请选择服务范围");
            return false;
        }

        // Reset first so a repeated submit does not append to the previous value.
        type = "";
        if (chk1.isChecked()) {
            type += chk1.getText() + ",";
        }
        if (chk2.isChecked()) {
            type += chk2.getText() + ",";
        }
        if (chk3.isChecked()) {
            type += chk3.getText() + ",";
        }
        if (chk4.isChecked()) {
            type += chk4.getText() + ",";
        }
        if (chk5.isChecked()) {
            type += chk5.getText() + ",";
        }
        // Drops the trailing comma; with boxes 2 and 4 checked, "L2,L4," becomes "L2,L4". The
        // checkbox test above guarantees at least one label, so the string is never empty here.
        type = type.substring(0, type.length() - 1);

        return true;
    }

    /**
     * 区域选择
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(Authentication.this, (options1, option2, options3, v) -> {
            // A province with no city entries, or a district whose ID is 0, is rejected with a
            // toast and keeps the previous choice.
            if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                String province = "";
                String city = "";
                String area = "";
                if (proList.size() > 0) {
                    province = proList.get(options1).getPickerViewText();
                }
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    city = cityList.get(options1).get(option2).getCityName();
                }
                if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0) {
                    area = areaList.get(options1).get(option2).get(options3).getDistrictName();
                }
                // Names are joined with no separator here, while setview joins them with spaces.
                chooseAreaText.setText(province + city + area);
                // The IDs are stored as strings for the insert/update request.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(cityList.get(options1).get(option2).getID());
                CID = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());

            }

        }).setTitleText("区域选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        // Reads the lists loaded by getArea at the moment the picker opens.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery gives null data and keeps the earlier images.
        if (data != null && requestCode == 1) {
            //获取已选择的图片数据
            ArrayList<ImageItem> Tlist = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // images is replaced even when the extra is null, but the grid adapter is changed only
            // for a non-null list.
            images = Tlist;
            if (Tlist != null) {
                final ListDragAdapter mAdapter = new ListDragAdapter(Authentication.this, images, imagePicker, size);
                recyclerView.setAdapter(mAdapter);  //适配器
            }
        }
    }

    /**
     * Handles the status screens' back and action buttons, which were wired by hand after
     * setContentView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // A button labelled "确定" just closes the screen; any other label opens a new
                // instance in edit mode.
                if (mbutton.getText().toString().equals("确定")) {
                    finish();
                } else {
                    //再次编辑
                    Intent intent = new Intent(getApplicationContext(), Authentication.class);
                    // Any non-null "change" value puts the new instance in edit mode, so it
                    // pre-fills the form and sends an update.
                    intent.putExtra("change", "c");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
