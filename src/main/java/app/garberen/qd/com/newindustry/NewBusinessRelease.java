/*
 * Collects the first page of a business-release form (project, company, contact, phone, address,
 * synopsis, a project type, a province/city/district area and up to three images) and passes it to
 * NextBusinessRelease. onCreate wires the views, then starts two background loads: getType fills
 * mList from a POST request, and getArea builds three index-aligned picker lists and then sets
 * areaLoaded to 1. The type and area pickers read those lists, and their selections set typeID and
 * PID/SID/CID, which the submit button copies into a BusinessBean. A BusinessBean passed in under
 * "NewBusiness" prefills the text fields and is forwarded unchanged. Picked images come back
 * through onActivityResult and are drawn by GridViewAdapter.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NewBusinessRelease extends BaseActivity implements View.OnClickListener {
    /**
     * Time in ms of the last accepted submit press; starting at 0 lets the first press through the
     * one-second check in onClick.
     */
    private long lastClickTime = 0;
    private ImagePicker imagePicker;
    private EditText EprojectName, EcompanyName, Eusername, Euserphone, Eaddress, Esynopsis;
    private TextView type, area;
    /**
     * Stays 0 until getArea's thread has filled proList, cityList and areaList, then becomes 1;
     * the area click opens the picker only at 1.
     */
    private int areaLoaded;//判断地址是否加载
    private ExpandGridView Lv_Grid;
    private JsonBean jsonBeans;
    private Handler handler = new Handler();
    /**
     * Flat lists parsed from the area JSON; getArea groups them into the three nested lists below.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<area> areas;
    /**
     * The three lists are aligned by index: proList.get(i) owns the cities in cityList.get(i), and
     * cityList.get(i).get(j) owns the districts in areaList.get(i).get(j), which is the shape the
     * three-column picker expects.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * IDs of the chosen province, city and district as strings; null until a real district is
     * picked in showPickerView.
     */
    private String PID, SID, CID;
    /**
     * Images returned by the picker; null until the first pick, and handed back to the picker on
     * the next add-image click.
     */
    private ArrayList<ImageItem> images = null;
    private Gson gson;
    private OkHttpClient client;
    /**
     * Type options for the single-column picker; created in initview before getType runs, because
     * the network callback appends to it.
     */
    private List<ReleaseTypeBean.Data> mList;
    /**
     * ID of the chosen type as a string, set together with the type label in showPickerTypeView.
     */
    private String typeID;
    /**
     * Bean received under "NewBusiness"; forwarded to the next screen under "newBusiness".
     */
    private BusinessBean newbusinessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_business_release);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移布局
        // initview must come first: it creates gson, client and mList, which getType and getArea
        // use straight away.
        initview();
        getType();
        getArea();
    }

    /**
     * 需求分类列表展示
     */
    private void getType() {
        // The request body is the JSON form of a TestJsonToString that carries only the
        // verification value.
        TestJsonToString testJsonToString = new TestJsonToString();
        String verification = "YOUR_VERIFICATION_KEY";
        testJsonToString.setVerification(verification);
        String json = gson.toJson(testJsonToString);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://api.example/api/ZSQ/ZSQTypeList").post(body).build();
        // The callback runs on an OkHttp worker thread. mList fills in later; until then, or after a
        // failed request, the type picker does not open.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status is ignored like a failure, so mList stays empty and the
                // type click does nothing.
                if (response.isSuccessful()) {
                    // The response body can be read once; the string is parsed straight into
                    // ReleaseTypeBean.
                    String responseDataString = response.body().string();
                    ReleaseTypeBean releaseTypeBean = gson.fromJson(responseDataString, ReleaseTypeBean.class);
                    // Appends the parsed items in server order, which becomes the row order of the
                    // type picker.
                    mList.addAll(releaseTypeBean.getData());
                }
            }
        });
    }

    private void initview() {
        gson = new Gson();
        client = new OkHttpClient();
        // Allows at most three images per selection in this picker.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setSelectLimit(3);    //选中数量限制
        Lv_Grid = (ExpandGridView) findViewById(R.id.lv_grid);
        ImageView addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        EprojectName = (EditText) findViewById(R.id.projectname);
        EcompanyName = (EditText) findViewById(R.id.companyName);
        Eusername = (EditText) findViewById(R.id.username);
        Euserphone = (EditText) findViewById(R.id.userphone);
        Eaddress = (EditText) findViewById(R.id.address);
        Esynopsis = (EditText) findViewById(R.id.synopsis);
        type = (TextView) findViewById(R.id.type);
        area = (TextView) findViewById(R.id.area);
        type.setOnClickListener(this);
        area.setOnClickListener(this);
        // Created here, before getType is called in onCreate, so the callback always has a list to
        // add to.
        mList = new ArrayList<>();

        // Prefill from a previous entry: each text field is set only when its getter is non-null,
        // otherwise the EditText keeps its layout default.
        newbusinessBean = (BusinessBean) getIntent().getSerializableExtra("NewBusiness");
        if (null != newbusinessBean) {
            if (null != newbusinessBean.getTitle()) {
                EprojectName.setText(newbusinessBean.getTitle());
            }
            if (null != newbusinessBean.getCompanyName()) {
                EcompanyName.setText(newbusinessBean.getCompanyName());
            }
            if (null != newbusinessBean.getPeople()) {
                Eusername.setText(newbusinessBean.getPeople());
            }
            if (null != newbusinessBean.getPhone()) {
                Euserphone.setText(newbusinessBean.getPhone());
            }
            if (null != newbusinessBean.getAddress()) {
                Eaddress.setText(newbusinessBean.getAddress());
            }
            if (null != newbusinessBean.getInfo1()) {
                Esynopsis.setText(newbusinessBean.getInfo1());
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Looked up on every click but used only by the area and type cases, to hide the keyboard
        // before a picker covers the screen.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addpic://添加图片
                Intent intent = new Intent(NewBusinessRelease.this, ImageGridActivity.class);
                // The current selection (null on first use) goes to the picker with the request.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
                break;
            case R.id.button:
                long currentTime = System.currentTimeMillis();//防止快速点击
                // Debounce: with lastClickTime at 4500, a press at 5000 gives 500 and is ignored,
                // while one at 5600 gives 1100 and is accepted. An accepted press resets the timer
                // even when Validate then fails.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    if (Validate()) {
                        // Only reached once every required field and at least one image are
                        // present; the new bean takes the trimmed text plus the picker IDs.
                        Intent intent_statr = new Intent(getApplicationContext(), NextBusinessRelease.class);
                        BusinessBean businessBean = new BusinessBean();
                        businessBean.setProjeceName(EprojectName.getText().toString().trim());
                        businessBean.setCompanyName(EcompanyName.getText().toString().trim());
                        businessBean.setUserName(Eusername.getText().toString().trim());
                        businessBean.setUserPhone(Euserphone.getText().toString().trim());
                        businessBean.setAddress(Eaddress.getText().toString().trim());
                        businessBean.setSynopsis(Esynopsis.getText().toString().trim());
                        businessBean.setPID(PID);
                        businessBean.setSID(SID);
                        businessBean.setCID(CID);
                        businessBean.setTypeID(typeID);
                        businessBean.setType(type.getText().toString().trim());
                        // Extras go out as "Business", "images" and "newBusiness"; the last one
                        // differs in case from the "NewBusiness" key read in initview.
                        intent_statr.putExtra("Business", businessBean);
                        intent_statr.putExtra("images", images);
                        intent_statr.putExtra("newBusiness", newbusinessBean);
                        startActivity(intent_statr);
                    }
                }
                break;
            case R.id.area:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                // Taps made before getArea finishes do nothing.
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
            case R.id.type:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                // showPickerTypeView returns at once while mList is still empty.
                showPickerTypeView();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the image picker's result code for request 100; a cancelled pick keeps the
        // old images and grid.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            // Replaces the whole list, and a new adapter is set each time, so the grid shows
            // exactly the latest selection.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            GridViewAdapter adapter = new GridViewAdapter(images);
            Lv_Grid.setAdapter(adapter);
        }
    }

    /**
     * Grid adapter that draws each picked image as a cropped cell whose height is a third of the
     * grid's width.
     */
    private class GridViewAdapter extends BaseAdapter {
        /**
         * Starts empty but is replaced by the list passed to the constructor.
         */
        private List<ImageItem> items = new ArrayList<>();

        public GridViewAdapter(List<ImageItem> images) {
            items = images;
        }

        public void setData(List<ImageItem> images) {
            items = images;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ImageItem getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView imageView;
            // Recomputed for each cell: a 900 px wide grid gives 300 px cells.
            int mImageSize = Lv_Grid.getWidth() / 3;
            // Layout params are set only on new views, so a recycled cell keeps the height it was
            // given when it was created.
            if (view == null) {
                imageView = new ImageView(NewBusinessRelease.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        mImageSize);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) view;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the image at its file path, sized mImageSize by mImageSize.
            imagePicker.getImageLoader().displayImage(NewBusinessRelease.this, getItem(i).path, imageView, mImageSize, mImageSize);
            return imageView;
        }
    }

    /**
     * 非空验证判断
     */
    private boolean Validate() {
        // Checks run in order and stop at the first gap, so only one toast is shown per press.
        // Type and area are TextViews filled only by the pickers.
        String title = EprojectName.getText().toString().trim();
        if ("".equals(title)) {
            Toast.makeText(getApplicationContext(), "请填写项目名", Toast.LENGTH_SHORT).show();
            return false;
        }
        String info1 = Esynopsis.getText().toString().trim();
        if ("".equals(info1)) {
            Toast.makeText(getApplicationContext(), "请填写基本信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        String projectType = type.getText().toString().trim();
        if ("".equals(projectType)) {
            Toast.makeText(getApplicationContext(), "请选择项目类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        String projectArea = area.getText().toString().trim();
        if ("".equals(projectArea)) {
            Toast.makeText(getApplicationContext(), "请选择项目区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        /**
         * 添加图片至少为一张
         */
        if (null != images && images.size() >= 1) {
            return true;
        } else {
            Toast.makeText(getApplicationContext(), "请添加至少一张图片", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 获取城市、区域数据
     */
    private void getArea() {
        // Runs off the main thread. If getAllarea returns null, areaLoaded stays 0 and the area
        // picker never opens.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Blocking call made on this background thread; a null result skips all parsing.
                String json = new AppServiceImp().getAllarea(getApplicationContext(), handler);
                if (json != null) {
                    jsonBeans = gson.fromJson(json, JsonBean.class);
                    areas = jsonBeans.getData().getDistrict();
                    cities = jsonBeans.getData().getCity();
                    provinces = jsonBeans.getData().getProvince();
                    // For each province, gathers the cities whose ProvinceID matches, and for each
                    // of those cities the districts whose CityID matches. The cost is provinces
                    // times cities plus matched cities times districts.
                    for (int i = 0; i < provinces.size(); i++) {//遍历省
                        int provinceId = provinces.get(i).getID();
                        proList.add(provinces.get(i));
                        List<City> citie_list = new ArrayList<City>();//保存当前省所包含的全部市
                        List<List<area>> area_list = new ArrayList<List<area>>();//保存当前省所包含的全部县、区的集合
                        for (int j = 0; j < cities.size(); j++) {//遍历市
                            int ProvinceId = cities.get(j).getProvinceID();
                            int id = cities.get(j).getID();
                            if (ProvinceId == provinceId) {
                                citie_list.add(cities.get(j));
                                List<area> aList = new ArrayList<>();//保存当前市所包含的全部县、区的集合
                                for (int k = 0; k < areas.size(); k++) {
                                    if (id == areas.get(k).getCityID()) {
                                        aList.add(areas.get(k));
                                    }
                                }
                                // A city with no districts gets a placeholder district with an
                                // empty name and ID 0, so the third picker column always has an
                                // entry; showPickerView refuses ID 0.
                                if (aList.size() == 0) {
                                    area area = new area();
                                    area.setDistrictName("");
                                    area.setID(0);
                                    aList.add(area);
                                }
                                area_list.add(aList);
                            }
                        }
                        // Added even when empty, so a province with no cities keeps index i
                        // aligned across all three lists.
                        cityList.add(citie_list);
                        areaList.add(area_list);
                    }
                    // Set only after every list is complete, so the picker never opens on partial
                    // data.
                    areaLoaded = 1;
                }
            }
        }.start();

    }

    //城市选择器
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A province with no cities gives null. Both null and the placeholder ID 0 show a
                // toast and keep the previous area and IDs.
                area area = areaList.get(options1).isEmpty() ? null : areaList.get(options1).get(options2).get(options3);
                if (area == null || area.getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    // Names are joined with no separator: province "P", city "C" and district "D"
                    // show as "PCD".
                    String ProvinceBean = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String city = cityList.size() > 0
                            && cityList.get(options1).size() > 0
                            ? cityList.get(options1).get(options2).getCityName() : "";
                    String areaName = areaList.size() > 0 && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0
                            ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    NewBusinessRelease.this.area.setText(ProvinceBean + city + areaName);
                    // The IDs are read from the same three indexes as the label, so the stored IDs
                    // always match the shown text.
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
        // The three aligned lists drive the linked columns: choosing a province changes the cities
        // offered, and choosing a city changes the districts.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    //项目类型选择器
    private void showPickerTypeView() {
        // Stays closed while the type request is pending, has failed or returned no items.
        if (mList.isEmpty()) {
            return;
        }
        OptionsPickerView pikv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Single-column picker, so only options1 is used; label and ID come from the same
                // row.
                String text = mList.get(options1).getPickerViewText();
                typeID = String.valueOf(mList.get(options1).getId());
                type.setText(text);
            }
        }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pikv.setPicker(mList);
        pikv.show();
    }

}
