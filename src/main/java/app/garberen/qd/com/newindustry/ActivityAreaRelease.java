/*
 * Runs the first step of publishing a park. It fills the text fields from an optional "Business"
 * extra. It loads every region on a background thread into three index-aligned lists: provinces,
 * cities per province and districts per city. Once loading finishes, tapping the area field opens
 * a three-column picker that stores the chosen names and IDs. Up to three images can be picked.
 * The next button is throttled and validated, then forwards all values to NextAreaRelease.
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
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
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

import java.util.ArrayList;
import java.util.List;

public class ActivityAreaRelease extends BaseActivity implements View.OnClickListener {
    /**
     * Created while the activity is constructed and handed to the area request made on the worker
     * thread.
     */
    private Handler handler = new Handler();
    private List<area> areas;
    private List<City> cities;
    private List<Province> provinces;
    private JsonBean jsonBeans;
    private Gson gson;
    /**
     * The three lists share indexes: cityList.get(i) holds the cities of proList.get(i), and
     * areaList.get(i).get(j) holds the districts of cityList.get(i).get(j); the picker relies on
     * this alignment.
     */
    private List<Province> proList = new ArrayList<Province>();//省
    private List<List<City>> cityList = new ArrayList<List<City>>();//市
    private List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();//县
    /**
     * Written as 1 by the loader thread only after all three lists are built; volatile so the main
     * thread sees the change. It stays 0 if the request returns null, and then the picker never
     * opens.
     */
    private volatile int areaLoaded;    //网络获取数据的标志
    private EditText AreaName;   //园区名称输入框
    private EditText UserName;  //联系人姓名输入框
    private EditText UserPhone;    //联系电话输入框
    private TextView Area;
    private EditText Address;  //详细地址输入框
    private EditText Synopsis;  //简介输入框
    /**
     * PID, SID and CID are set together only when a district with a non-zero ID is picked, and
     * stay null until then.
     */
    private String PID;   //省级ID
    private String SID;  //市级ID
    private String CID;  //县级ID
    private ImagePicker imagePicker;
    /**
     * Stays null until the image picker returns; Validate needs at least one entry.
     */
    private ArrayList<ImageItem> images = null;
    private ExpandGridView Lv_Grid;
    /**
     * Time in milliseconds of the last accepted tap on the next button; rejected taps do not
     * update it.
     */
    private long lastClickTime = 0;
    private  BusinessBean businessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_release);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initview();
        // Must come after initview, because the worker thread uses the gson created there.
        getArea();
    }

    private void initview() {
        gson = new Gson();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setSelectLimit(3);
        Lv_Grid = (ExpandGridView) findViewById(R.id.lv_grid);
        ImageView addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        ImageView btn = (ImageView) findViewById(R.id.back);
        btn.setOnClickListener(this);
        AreaName = (EditText) findViewById(R.id.name);
        UserName = (EditText) findViewById(R.id.username);
        UserPhone = (EditText) findViewById(R.id.userphone);
        Area = (TextView) findViewById(R.id.area);
        Area.setOnClickListener(this);
        Address = (EditText) findViewById(R.id.address);
        Synopsis = (EditText) findViewById(R.id.synopsis);
        // In edit mode only the text fields are refilled; the area text and IDs are not, so the
        // region must be picked again before Validate passes.
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        //为了实现获取回显的数据
        if (businessBean != null) {
            String  title=businessBean.getTitle();
            String  people=businessBean.getPeople();
            String  phone=businessBean.getPhone();
            String  address=businessBean.getAddress();
            String  info1=businessBean.getInfo1();
            if (title != null) {
                AreaName.setText(title);
            }
            if (people != null) {
                UserName.setText(people);
            }
            if (phone != null) {
                UserPhone.setText(phone);
            }
            if (address != null) {
                Address.setText(address);
            }
            if (info1 != null) {
                Synopsis.setText(info1);
            }
        }
    }

    private void getArea() {
        // The network call runs off the main thread. The lists are filled here, and the main
        // thread reads them only after areaLoaded becomes 1.
        new Thread() {
            @Override
            public void run() {
                super.run();
                //请求接口获取全部地区数据，并按省、市、县分级整理
                String json = new AppServiceImp().getAllarea(getApplicationContext(), handler);
                if (json != null) {
                    jsonBeans = gson.fromJson(json, JsonBean.class);
                    areas = jsonBeans.getData().getDistrict();
                    cities = jsonBeans.getData().getCity();
                    provinces = jsonBeans.getData().getProvince();
                    // For each province, every city is scanned, and for each matching city every
                    // district is scanned. For example, a province with ID 5 and cities 51 and 52
                    // gets cityList entry [51, 52], and districts with CityID 51 go into the first
                    // inner list. A province with no cities gets empty inner lists.
                    for (int i = 0; i < provinces.size(); i++) {
                        int id = provinces.get(i).getID();
                        proList.add(provinces.get(i));
                        List<City> cities1 = new ArrayList<>();
                        List<List<area>> afterAreas = new ArrayList<>();
                        for (int x = 0; x < cities.size(); x++) {
                            int pid = cities.get(x).getProvinceID();
                            int cid = cities.get(x).getID();
                            if (pid == id) {
                                cities1.add(cities.get(x));
                                List<area> areas1 = new ArrayList<>();
                                for (int j = 0; j < areas.size(); j++) {
                                    int did = areas.get(j).getCityID();
                                    if (cid == did) {
                                        areas1.add(areas.get(j));
                                    }
                                }
                                // A city with no districts gets one placeholder with ID 0 and an
                                // empty name, so its third column is never empty; picking it
                                // triggers the "no such area" toast.
                                if (areas1.size() == 0) {
                                    area a = new area();
                                    a.setDistrictName("");
                                    a.setID(0);
                                    areas1.add(a);
                                }
                                afterAreas.add(areas1);

                            }
                        }
                        cityList.add(cities1);
                        areaList.add(afterAreas);
                    }
                    // Set last, so the picker never sees half-built lists.
                    areaLoaded = 1;
                }
            }
        }.start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            //点击的时候根据数据是否加载完毕来显示地址选择器
            case R.id.area:
                // The area field is a TextView, so an open keyboard from a previous EditText is
                // hidden before the picker appears.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Taps before loading finishes, or after a failed load, do nothing.
                if (areaLoaded == 1) {
                    showPickerView();
                }

                break;
            case R.id.addpic:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // The current selection is passed in, and the result comes back under request code
                // 100.
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent1, 100);
                break;
            case R.id.button:
                //为了防止重复点击
                long currentTimeMillis = System.currentTimeMillis();
                // Example: with taps at 10000, 10600 and 11200 ms, the second is ignored (600 ≤
                // 1000) and the third is accepted (1200 > 1000 from the last accepted tap).
                if (currentTimeMillis - lastClickTime > 1000) {
                    lastClickTime = currentTimeMillis;
                    boolean state = Validate();
                    if (state == true) {
                        // Text values are sent trimmed. IDs, images and the optional business bean
                        // are forwarded unchanged.
                        Intent intent = new Intent(getApplicationContext(), NextAreaRelease.class);
                        intent.putExtra("AreaName", AreaName.getText().toString().trim());
                        intent.putExtra("UserName", UserName.getText().toString().trim());
                        intent.putExtra("UserPhone", UserPhone.getText().toString().trim());
                        intent.putExtra("PID", PID);
                        intent.putExtra("SID", SID);
                        intent.putExtra("CID", CID);
                        intent.putExtra("Synopsis", Synopsis.getText().toString().trim());
                        intent.putExtra("Address", Address.getText().toString().trim());
                        intent.putExtra("images", images);
                        intent.putExtra("Business",businessBean);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. Contact name,
     * phone, address and synopsis are not checked.
     */
    private boolean Validate() {  //必填项进行判空条件验证
        boolean state = true;
        String areaname = AreaName.getText().toString().trim();
        String areavalue = Area.getText().toString().trim();
        if ("".equals(areaname)) {
            Toast.makeText(getApplicationContext(), "请填写园区名称", Toast.LENGTH_SHORT).show();
            state = false;
        } else if ("".equals(areavalue)) {
            Toast.makeText(getApplicationContext(), "请选择区域范围", Toast.LENGTH_SHORT).show();
            state = false;
        } else if (images == null || images.size() < 1) {
            Toast.makeText(getApplicationContext(), "请添加至少一张图片", Toast.LENGTH_SHORT).show();
            state = false;
        }
        return state;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result carrying items is handled. Each return replaces the whole image
        // list and installs a fresh adapter.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter gridViewAdapter = new GridViewAdapter(images);
                Lv_Grid.setAdapter(gridViewAdapter);
            }
        }
    }

    private class GridViewAdapter extends BaseAdapter{
        //图片数据源
        private List<ImageItem> items;
        public void setData(List<ImageItem> items){
            this.items=items;
            notifyDataSetChanged();
        }

        public  GridViewAdapter(List<ImageItem> items){
            this.items=items;
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are square, with each side a third of the grid width; for example, a 900 px
            // grid gives 300 px cells.
            int ivSize=Lv_Grid.getWidth()/3;
            ImageView imageView;
            // New views are created only when no recycled view is offered. Scale type and image
            // are set on both paths, so reused cells show the current item.
            if(convertView == null){
                imageView = new ImageView(ActivityAreaRelease.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ivSize));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else{
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(ActivityAreaRelease.this, getItem(position).path, imageView, ivSize, ivSize);
            return imageView;
        }

    }

    //地址选择器
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If the chosen province has no cities, the ID is 0 without indexing further. A
                // placeholder district also gives 0. In both cases the previous text and IDs are
                // kept.
                int did = areaList.get(options1).size() > 0 ? areaList.get(options1).get(options2).get(options3).getID() : 0;
                if (did == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    //返回的分别是三个级别的选中位置
                    String address1 = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String address2 = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getCityName() : "";
                    String address3 = areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0 ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    String area = address1 + address2 + address3;
                    Area.setText(area);
                    // The IDs are stored as strings for the intent extras of the next screen.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }

            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();
        //三级联动效果
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

}
