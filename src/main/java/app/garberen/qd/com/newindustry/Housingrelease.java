/*
 * Collects a property listing form and posts it, with its photos, as one multipart request. A
 * worker thread loads region data into three aligned lists, and the region picker opens only after
 * areaLoaded becomes 1. Picking photos fills a multipart builder with the image parts and sets
 * fileName. On submit, validate copies and checks every field, a network check runs, and the
 * address is geocoded asynchronously. Only the geocode callback calls Upload, which merges the
 * image parts with the text fields and enqueues the POST; on success MainActivity is started.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Handles taps on the agreement link, region row, type row, submit button, add-photo icon and the
 * two kind options in onClick. The back arrow is handled by its own listener set in onCreate.
 */
public class Housingrelease extends Activity implements View.OnClickListener {
    private ImageView back;
    private ImagePicker imagePicker;
    /**
     * The quyu and leixing rows open the region and type pickers. weizhi and fyleixing show the
     * chosen text, which validate reads to decide whether a region and a type were picked.
     */
    private LinearLayout quyu, state, leixing;
    private TextView weizhi, fyzhuangtai, fyleixing;
    /**
     * Rebuilt with four entries on every tap of the type row. The picker index into this list
     * decides housetype.
     */
    private List<String> mList;

    private EditText proname, username, phone, price, acreage, dizhi, demand;
    private Button button;

    private Gson gson;
    /**
     * Filled by parsedData on the worker thread from the JSON in result.
     */
    JsonBean jsonBeans;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;

    private String houseName;
    private String userId;
    private String housetype;
    /**
     * Kind code sent as the "type" form field: "1" or "2" when flag is "1", otherwise "3" or "4".
     * The first option's code is the default set in initView.
     */
    private String type;
    private String MotherMoney;
    private String address;
    private String area;
    private String linkMobile;
    private String linkperople;
    /**
     * Province, city and district IDs as strings. They are set only when the region picker accepts
     * a selection.
     */
    private String shengid;
    private String shiId;
    private String quId;
    /**
     * In the shown code this is never reassigned, so the request always carries "0" here.
     */
    private String wuye = "0";
    private String detail;
    /**
     * Longitude and latitude strings written by the geocode callback just before Upload reads
     * them.
     */
    private String x;
    private String y;

    private PopupWindow popupWindow;


    private ImageView addpic;
    private static final int MAX_SELECT_COUNT = 9;
    private File file;
    /**
     * Holds one "img" part per picked image. It is rebuilt by upload(Intent) on each pick and read
     * by Upload.
     */
    MultipartBody.Builder requestBody;
    private GridView lv_grid;
    private List<String> path;

    private ListView lv_group;
    private String city;
    private String proType;
    private String proState;

    /**
     * Stays empty until a pick adds at least one image, then holds the last image's file name.
     * validate treats an empty value as "no photo chosen".
     */
    private String fileName = "";

    private String addressName;

    private ImageView imageView1, imageView2;

    /**
     * Intent extra read in initView. A value of "1" relabels the two kind options and switches
     * type codes from 3/4 to 1/2.
     */
    String flag;

    String result;

    /**
     * Written only by the getdata worker and read by showPickerView on the main thread, once
     * areaLoaded is 1.
     */
    List<Province> proList = new ArrayList<>();
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();

    /**
     * Stays 0 until the worker has filled all three lists. The region row ignores taps until then.
     */
    int areaLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housingrelease);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Pans the window so the focused EditText stays visible above the keyboard, without
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        // initView already set this activity as the back view's listener. This call replaces it,
        // so back simply finishes, and onClick has no back case.
        ImageView imageView = (ImageView) findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.xieyi);
        textView.setOnClickListener(this);
    }

    /**
     * Created on the main thread as a field initializer and handed to getAllarea.
     */
    Handler handler = new Handler();

    /**
     * Runs on the worker thread started in initView. It builds three index-aligned lists for the
     * region picker: proList[i] is a province, cityList[i] holds that province's cities, and
     * areaList[i][j] holds the districts of city j in province i. If result is null, nothing is
     * built and areaLoaded stays 0.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService appService = new AppServiceImp();
            result = appService.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                parsedData();
                // For each province, every city is scanned for a matching province ID, and each
                // match's districts are gathered. For example, a province with ID 5 whose cities
                // 51 and 52 match gets cityList[i] = [51, 52]; if city 52 has no districts, it
                // gets a one-item placeholder list.
                for (int i = 0; i < provinces.size(); i++) {
                    int shengID = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> cityList1 = new ArrayList<>();
                    List<List<area>> lists1 = new ArrayList<>();
                    for (int j = 0; j < cities.size(); j++) {
                        int shiID = cities.get(j).getProvinceID();
                        int cityID = cities.get(j).getID();
                        if (shiID == shengID) {
                            cityList1.add(cities.get(j));
                            List<area> areaList1 = new ArrayList<>();
                            for (int k1 = 0; k1 < areas.size(); k1++) {
                                if (cityID == areas.get(k1).getCityID()) {
                                    areaList1.add(areas.get(k1));
                                }
                            }
                            // The placeholder has ID 0 and an empty name, so the third picker
                            // column is never empty. showPickerView rejects any pick whose
                            // district ID is 0.
                            if (areaList1.size() == 0) {
                                area area = new area();
                                area.setDistrictName("");
                                area.setID(0);
                                areaList1.add(area);
                            }
                            lists1.add(areaList1);
                        }
                    }
                    cityList.add(cityList1);
                    areaList.add(lists1);
                }
                // Set only after all loops finish, so the picker is opened only on complete lists.
                areaLoaded=1;
            }
        }
    };

    private void parsedData() {
        // Expects the JSON to hold a data object with district, city and province arrays.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    private void initView() {
        gson = new Gson();
        // Started before the views are bound, so the region lists fill while the rest of initView
        // runs.
        new Thread(getdata).start();
        flag = getIntent().getStringExtra("flag");
        TextView textView1 = (TextView) findViewById(R.id.flag1);
        TextView textView2 = (TextView) findViewById(R.id.flag2);
        // Only the exact string "1" switches the labels and default code. A missing or other flag
        // keeps the layout labels and sets type to "3".
        if (flag != null && flag.equals("1")) {
            textView1.setText("出租");
            textView2.setText("出售");
            type = "1";
        } else {
            type = "3";
        }
        userId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        quyu = (LinearLayout) findViewById(R.id.quyu);
        weizhi = (TextView) findViewById(R.id.area);
        leixing = (LinearLayout) findViewById(R.id.type);
        fyleixing = (TextView) findViewById(R.id.xmtype);
        proname = (EditText) findViewById(R.id.proname);
        username = (EditText) findViewById(R.id.username);
        phone = (EditText) findViewById(R.id.phonenumber);
        price = (EditText) findViewById(R.id.price);
        acreage = (EditText) findViewById(R.id.acreage);
        dizhi = (EditText) findViewById(R.id.address);
        demand = (EditText) findViewById(R.id.xmdemand);
        quyu.setOnClickListener(this);
        leixing.setOnClickListener(this);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
        LinearLayout tv1 = (LinearLayout) findViewById(R.id.tv1);
        LinearLayout tv2 = (LinearLayout) findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        imageView1 = (ImageView) findViewById(R.id.img1);
        imageView2 = (ImageView) findViewById(R.id.img2);
    }
    @Override
    public void onClick(View view) {
        // Looked up on every click, but used only by the region and type rows to hide the keyboard
        // before a picker covers the form.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.quyu:
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // A tap made before the region data is loaded does nothing and shows no message.
                if(areaLoaded==1){
                    showPickerView();
                }
                break;
            case R.id.type:
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                mList = new ArrayList<>();
                mList.add("厂房");
                mList.add("商铺");
                mList.add("土地");
                mList.add("办公");
                showPickerTypeView();
                break;
            case R.id.button:
                // Besides checking the form, validate stores the trimmed field values in the
                // members that getLatlon and Upload later use.
                boolean validate = validate();
                if (validate) {
                    boolean b = IsNetWorkAvailable.checkNetWork(getApplicationContext());
                    if (b) {
                        // Nothing is sent here. The geocode callback calls Upload once coordinates
                        // are known or the lookup fails.
                        getLatlon(address);
                    } else {
                        Toast.makeText(getApplicationContext(), "服务器异常...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.addpic:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // Passes the current selection back to the picker so it can be shown preselected.
                // Request code 100 is checked in onActivityResult.
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent1, 100);
                break;
            case R.id.tv1:
                // tv1 and tv2 act as a radio pair. tv1 picks code "1" or "3" and tv2 picks "2" or
                // "4", depending on flag, and the two images show which one is selected.
                if ("1".equals(flag)) {
                    type = "1";
                } else {
                    type = "3";
                }
                imageView1.setImageResource(R.drawable.tuike_selected);
                imageView2.setImageResource(R.drawable.tuike_notselected);
                break;
            case R.id.tv2:
                if ("1".equals(flag)) {
                    type = "2";
                } else {
                    type = "4";
                }
                imageView1.setImageResource(R.drawable.tuike_notselected);
                imageView2.setImageResource(R.drawable.tuike_selected);
                break;
        }
    }

    private void showPickerTypeView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String proType = mList.get(options1);
                fyleixing.setText(proType);
                // Maps picker position to a code one higher, so the third entry at index 2 gives
                // housetype "3". Until a type is picked housetype stays null, but validate still
                // blocks submission, since fyleixing is empty then.
                switch (options1) {
                    case 0:
                        housetype = "1";
                        break;
                    case 1:
                        housetype = "2";
                        break;
                    case 2:
                        housetype = "3";
                        break;
                    case 3:
                        housetype = "4";
                        break;
                }
            }
        }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(mList);
        pvOptions.show();
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A province with no cities gives an empty list, and isEmpty short-circuits before
                // the get calls. A placeholder district with ID 0 is rejected too. In both cases
                // the earlier selection and IDs stay unchanged.
                if(areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID()==0){
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                }else{
                    String opt1tx = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";

                    String opt2tx = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(option2).getCityName() : "";

                    String opt3tx = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(option2).size() > 0 ?
                            areaList.get(options1).get(option2).get(options3).getDistrictName() : "";

                    // Names are joined with no separator, for example province, city and district
                    // names back to back. validate and getLatlon later reuse this text.
                    String tx = opt1tx + opt2tx + opt3tx;
                    weizhi.setText(tx);
                    shengid = String.valueOf(proList.get(options1).getID());
                    shiId = String.valueOf(cityList.get(options1).get(option2).getID());
                    quId = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // The three lists must stay index-aligned so the linked columns show the right cities and
        // districts for each province.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    /**
     * This copies the image parts from the builder created in upload() into a new builder and
     * appends the text fields. That builder exists only after an image pick. validate requires fileName, which
     * is set only there, so passing validate implies requestBody is not null.
     */
    private void Upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // requestBody is kept across submit taps. Copying its parts into a fresh builder lets each
        // tap add the text fields once, instead of piling duplicates onto the shared builder.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            body.addPart(part);
        }
        body.addFormDataPart("userId", userId)
                .addFormDataPart("houseName", houseName)
                .addFormDataPart("housetype", housetype)
                .addFormDataPart("type", type)
                .addFormDataPart("MotherMoney", MotherMoney)
                .addFormDataPart("address", address)
                .addFormDataPart("area", area)
                .addFormDataPart("linkMobile", linkMobile)
                .addFormDataPart("linkperople", linkperople)
                .addFormDataPart("shengid", shengid)
                .addFormDataPart("shiId", shiId)
                .addFormDataPart("quId", quId)
                .addFormDataPart("wuye ", wuye)
                .addFormDataPart("detail", detail)
                .addFormDataPart("x", x)
                .addFormDataPart("y", y);
        Request request = new Request.Builder().url("http://webapi.listing-service.example/api/House/UserHouseAdd").post(body.build()).build();
        // A new client is made per submission, with default settings.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // Both callbacks run on an OkHttp background thread, so toasts and the activity start are
        // posted to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 执行失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Housingrelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // 执行成功
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Housingrelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Housingrelease.this, "发布成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * Trims each field into its member, then checks them in a fixed order and stops at the first
     * empty one, with a matching toast. Region and type are judged by the text shown in weizhi and
     * fyleixing, and photos by fileName.
     */
    private boolean validate() {
        houseName = proname.getText().toString().trim();
        linkperople = username.getText().toString().trim();
        linkMobile = phone.getText().toString().trim();
        area = acreage.getText().toString().trim();
        MotherMoney = price.getText().toString().trim();
        address = dizhi.getText().toString().trim();
        detail = demand.getText().toString().trim();
        city = weizhi.getText().toString().trim();
        proType = fyleixing.getText().toString().trim();
        if (houseName.equals("")) {
            Toast.makeText(getApplicationContext(), "房源名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (linkperople.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (linkMobile.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (area.equals("")) {
            Toast.makeText(getApplicationContext(), "面积不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (MotherMoney.equals("")) {
            Toast.makeText(getApplicationContext(), "价格不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (address.equals("")) {
            Toast.makeText(getApplicationContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (detail.equals("")) {
            Toast.makeText(getApplicationContext(), "描述不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (city.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (proType.equals("")) {
            Toast.makeText(getApplicationContext(), "类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (fileName.equals("")) {
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns half the display width in pixels, from getSize. For example, a 1080-pixel-wide
     * display gives 540.
     */
    public int getWidth() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point.x / 2;//获取屏幕宽度的一半
    }

    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the image picker's item code are handled, so a cancelled pick
        // leaves the earlier selection and parts as they were.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // Replaces the whole earlier selection, which is both shown in the grid and turned
                // into request parts.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter gridViewAdapter = new GridViewAdapter(images);
                lv_grid.setAdapter(gridViewAdapter);
                // Builds the image parts right away, but no network call happens until submit.
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void upload(Intent data) {
        // Reset first, so a new pick replaces the earlier parts instead of adding to them.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            for (int i = 0; i < images.size(); i++) {
                // Each image adds an "img" part typed image/jpg, named after its file. After the
                // loop, fileName holds the last image's name.
                File file = new File(images.get(i).path);
                fileName = getFileName(images.get(i).path);
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }

    }

    /**
     * Returns the text after the last '/', so "/sdcard/DCIM/a.jpg" gives "a.jpg". A path with no
     * slash gives null.
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    /**
     * Shows the picked images in lv_grid as cells one third of the grid's width wide and that
     * tall.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        /**
         * Swaps the backing list and asks the grid to redraw.
         */
        public void setData(List<ImageItem> items) {
            this.items = items;
            notifyDataSetChanged();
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
            // 计算GridView的宽度，从而更加合理的显示照片
            int gridWidth = lv_grid.getWidth();
            // Uses the grid's width at draw time. For example, a 900-pixel grid gives 300-pixel
            // cells, and that value is used as both the cell height and the decode size.
            int cellWidth = gridWidth / 3;
            ImageView imageView;
            // Recycled views already carry the layout params and background. Only new views get
            // them.
            if (convertView == null) {
                imageView = new ImageView(Housingrelease.this);
                imageView.setLayoutParams(new GridView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, cellWidth));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imagePicker.getImageLoader().displayImage(Housingrelease.this, getItem(position).path, imageView, cellWidth, cellWidth);
            return imageView;
        }
    }

    /**
     * Starts an asynchronous forward geocode with the AMap search library. The listener's
     * onGeocodeSearched is the only path to Upload.
     */
    private void getLatlon(String address) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // x/y are the address's longitude/latitude, "0" when the address is not found.
                x = "0";
                y = "0";
                if (rCode == AMapException.CODE_AMAP_SUCCESS && geocodeResult != null
                        && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                    LatLonPoint point = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint();
                    x = String.valueOf(point.getLongitude());
                    y = String.valueOf(point.getLatitude());
                }
                // Called on success and on failure alike, so an address the geocoder cannot find
                // is still submitted, with zero coordinates.
                Upload();
            }
        });
        // The query text is the picker's joined region names followed by the typed address. The
        // second argument fills GeocodeQuery's city parameter.
        geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(city + address, "0086"));
    }
}
