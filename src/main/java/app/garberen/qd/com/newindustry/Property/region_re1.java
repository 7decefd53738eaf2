/*
 * Collects a region entry (a three-level area choice, a name, a contact, a phone, a type and
 * pictures) and passes it in a BusinessBean to region_re1_next. On creation it requests the area
 * list and builds three index-aligned nested lists that the picker reads by position. When started
 * with the change flag, it fills the form from a PK_Bean.Data and shows its stored picture URLs in
 * the grid. A gallery return swaps in a draggable adapter whose moves reorder the images field in
 * place. A result code of 1 from any started screen is passed back and closes this one.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class region_re1 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xieyi)
    TextView xieyi;

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * These three lists are aligned by index: cityList.get(p) holds the cities of proList.get(p),
     * and areaList.get(p).get(c) holds the districts of that city, which is the shape setPicker
     * needs.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * IDs of the chosen province, city and district as strings; they stay empty until a picker
     * choice or the edit data sets them.
     */
    private String PID = "", SID = "", CID = "";
    /**
     * Type code mirrored from the radio group; it defaults to "1" when nothing changes it.
     */
    private String type = "1";
    /**
     * Stays null until the gallery returns; drag moves reorder this list in place, so the order
     * sent onward follows the grid.
     */
    private ArrayList<ImageItem> images = null;
    private ImagePicker imagePicker;
    /**
     * One third of the grid width in pixels, given to ListDragAdapter as the cell size; it is zero
     * until the posted measurement runs.
     */
    private int size;
    private ListDragAdapter adapter;
    /**
     * Lets the ItemTouchHelper attach only on the first gallery return; later returns build a
     * helper but do not attach it.
     */
    private int flag;
    /**
     * Stays null outside edit mode, and the submit check and the next screen rely on that.
     */
    private PK_Bean.Data mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_re1);
        ButterKnife.bind(this);
        // The form is filled before the radio listener is registered, so setChecked in edit mode
        // does not fire onCheckedChanged, which is why setChangeData assigns type itself.
        initview();
        group1.setOnCheckedChangeListener(this);
    }

    private void initview() {
        getArea();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);    // 如果Item高度固定，增加此代码，可提高RecyclerView效率
        recyclerView.setNestedScrollingEnabled(false);
        // Before layout the width reads as 0, so the measurement is posted to run once the view
        // has been laid out.
        recyclerView.post(() -> size = recyclerView.getWidth() / 3);
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String account = map.get("account");
        // A blank stored account falls back to a fixed member label for the contact field.
        if ("".equals(account.trim())) {
            account = "acme会员";
        }
        String phone = map.get("phone");
        inputPerson.setText(account.trim());
        inputPhone.setText(phone);
        String flag = getIntent().getStringExtra("flag");
        // Edit mode is chosen only when the launching intent's flag extra equals "change".
        if ("change".equals(flag)) {
            setChangeData();

        }

    }

    private void setChangeData() {
        aboutinfo.setText("修改");
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        // Joins the three stored names with spaces, e.g. province, city and district shown as "P C
        // D".
        chooseAreaText.setText(mData.getProvinceName() + " " + mData.getCityName() + " " + mData.getDistrictName());
        PID = mData.getPROVINCE();
        SID = mData.getCITY();
        CID = mData.getDISTRICT();
        inputName.setText(mData.getAREANAME());
        inputPerson.setText(mData.getCONTACT());
        inputPhone.setText(mData.getCONTACTNUMBER());
        PID = mData.getPROVINCE();
        SID = mData.getCITY();
        CID = mData.getDISTRICT();
        // A type outside "1" to "3" matches no case and leaves the radio buttons and type at their
        // defaults.
        String type = mData.getTYPE();
        switch (type) {
            case "1":
                radio1.setChecked(true);
                this.type = "1";
                break;
            case "2":
                radio2.setChecked(true);
                this.type = "2";
                break;
            case "3":
                radio3.setChecked(true);
                this.type = "3";
                break;

        }
        setPics();


    }

    private void setPics() {
        try {
            String picls = mData.getImageUrlList();
            // The stored URLs form one comma-separated string, so "a.jpg,b.jpg" gives two grid
            // items; any exception, such as a null string, is caught and leaves the grid without
            // an adapter.
            List<String> list = new ArrayList<>(Arrays.asList(picls.split(",")));
            PicsAdapter adapter = new PicsAdapter(list);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void getArea() {
        // OkHttp calls back on a background thread, so the failure toast is posted to the UI
        // thread, while parsing and filling the lists happen on the background thread.
        baseGetData.getA("http://webapi.acme-space.example/api/House/GetAreaList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "加载失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String result = response.body().string();
                parsedData(result);
            }
        });
    }

    private void parsedData(String result) {
        // For each province it scans all cities for that province ID, and for each matching city
        // it scans all districts for that city ID. Example: province 1 has cities 10 and 11, and
        // only city 10 has districts, 100 and 101; the province's city row becomes [10, 11] and
        // its area row becomes [[100, 101], [placeholder]].
        JsonBean bean = gson.fromJson(result, JsonBean.class);
        List<area> area = bean.getData().getDistrict();
        List<City> city = bean.getData().getCity();
        List<Province> province = bean.getData().getProvince();
        for (int i = 0; i < province.size(); i++) {
            int proid = province.get(i).getID();
            proList.add(province.get(i));
            List<City> cityList2 = new ArrayList<>();
            List<List<area>> proAreaList = new ArrayList<>();
            for (int j = 0; j < city.size(); j++) {
                int cityProid = city.get(j).getProvinceID();
                int citid = city.get(j).getID();
                if (cityProid == proid) {
                    //省id与市id所属省id匹配
                    cityList2.add(city.get(j));
                    List<area> al = new ArrayList<>();
                    //匹配市所属的区
                    for (int k = 0; k < area.size(); k++) {
                        if (citid == area.get(k).getCityID()) {
                            al.add(area.get(k));
                        }
                    }
                    // The placeholder, with ID 0 and an empty name, keeps the third picker column
                    // from being empty; the selection handler rejects ID 0.
                    if (al.size() == 0) {
                        //某些市不分区，特殊处理
                        area a = new area();
                        a.setDistrictName("");
                        a.setID(0);
                        al.add(a);

                    }
                    proAreaList.add(al);
                }


            }
            cityList.add(cityList2);
            areaList.add(proAreaList);


        }

    }

    @OnClick({R.id.back, R.id.btn_open_gallery, R.id.button, R.id.choose_Area_text, R.id.xieyi})
    public void onViewClicked(View view) {
        // Used only to hide the keyboard before the area picker opens, so the keyboard does not
        // cover it.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                // 跳转到园区协议
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.choose_Area_text:
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The picker opens only when ButtonUtil.isFastClick returns true, which gates
                // repeated taps.
                if (ButtonUtil.isFastClick()) {
                    showPickerView();

                }

                break;

            case R.id.btn_open_gallery:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Passing the current selection back in keeps those images checked in the gallery.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);  //传入已选图片，使其保持选中状态
                // Request code 1 marks a gallery return in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.button:
                // Submission needs the area text to pass IsEmpty.emp; otherwise the user is told
                // to choose a region.
                if (IsEmpty.emp(chooseAreaText.getText().toString().trim())) {
                    // && binds tighter than ||. Pictures count if new images were picked, or, in
                    // edit mode, if the stored URL string is there and non-empty.
                    if (images != null && images.size() > 0 || mData != null && mData.getImageUrlList() != null && mData.getImageUrlList().length() > 0) {
                        Intent intent2 = new Intent(getApplicationContext(), region_re1_next.class);
                        BusinessBean bean = new BusinessBean();
                        bean.setPID(PID);
                        bean.setSID(SID);
                        bean.setCID(CID);
                        bean.setText(chooseAreaText.getText().toString().trim());
                        // This may be null in edit mode when only stored URLs satisfy the picture
                        // check; the next screen also gets mData for that case.
                        bean.setImages(images);
                        bean.setPeople(inputPerson.getText().toString().trim());
                        bean.setPhone(inputPhone.getText().toString().trim());
                        bean.setName(inputName.getText().toString().trim());
                        bean.setType(type);
                        bean.setmData(mData);
                        intent2.putExtra("data", bean);
                        // Request code 0; if the next screen answers with result 1,
                        // onActivityResult closes this screen as well.
                        startActivityForResult(intent2, 0);
                    } else {
                        ToastUtil.show(getApplicationContext(), "请上传滚动图片");
                    }

                } else
                    ToastUtil.show(getApplicationContext(), "请选择所属地区");

                break;
        }
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // areaList is empty when the area request failed or has not finished yet.
                if (areaList.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "加载失败，请检查网络");
                } else if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    //返回的分别是三个级别的选中位置
                    String tx = "";
                    if (proList.size() > 0)
                        tx = proList.get(options1).getPickerViewText();
                    if (cityList.size() > 0 && cityList.get(options1).size() > 0)
                        tx += cityList.get(options1).get(options2).getCityName();
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0)
                        tx += areaList.get(options1).get(options2).get(options3).getDistrictName();
                    chooseAreaText.setText(tx);

                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }

            }
        })

                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        // The picker reads the lists when it is shown, so opening it before the background parse
        // ends shows partial or empty columns.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from either started screen is passed up; the checks below still run
        // after finish is called.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
        // requestCode 1 is the gallery; a null intent, such as a cancelled pick, leaves the
        // previous images untouched.
        if (data != null && requestCode == 1) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            this.images = images;
            if (images != null) {
                adapter = new ListDragAdapter(this, images, imagePicker, size);
                recyclerView.setAdapter(adapter);
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                    @Override
                    public void onItemMove(int startPosition, int endPosition) {   //开始位置  结束位置
                        // A move across several slots is done by adjacent swaps. From 0 to 2 it
                        // swaps (0,1) and then (1,2), turning [A,B,C] into [B,C,A], which matches
                        // what the adapter shows after notifyItemMoved.
                        if (startPosition < endPosition) {
                            for (int i = startPosition; i < endPosition; i++) {
                                Collections.swap(region_re1.this.images, i, i + 1);
                            }
                        } else {
                            for (int i = startPosition; i > endPosition; i--) {
                                Collections.swap(region_re1.this.images, i, i - 1);
                            }
                        }
                        // Swaps region_re1.this.images, the list the adapter was built with, so
                        // the grid and the list stay in the same order.
                        adapter.notifyItemMoved(startPosition, endPosition);
                    }
                }));
                if (flag == 0) {
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                    flag = 1;
                }
            }

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Keeps type in step with the user's radio choice; IDs outside the three buttons leave it
        // unchanged.
        switch (i) {
            case R.id.radio1:
                type = "1";
                break;
            case R.id.radio2:
                type = "2";
                break;
            case R.id.radio3:
                type = "3";
                break;
        }
    }
}
