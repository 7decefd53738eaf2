/*
 * Edits an existing project entry and posts the changes as a multipart form. init() fills the form
 * and the stored IDs from the launching Intent's extras. A background thread loads every province,
 * city and district into three index-aligned lists, and the cascading picker reads them to replace
 * the region IDs. The images the user picks are turned into file parts in a builder that Upload()
 * later copies into the form it sends. Each request's outcome is shown by a toast on the UI
 * thread, and success opens MainActivity and closes this screen.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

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

//资源修改
public class Resourcemodification extends Activity implements View.OnClickListener{
    private TextView City;
    private ImageView back;
    private ImageView addpic;
    private Button button;
    private EditText proname,username,phone,demand;
    private GridView lv_grid;
    private ImagePicker imagePicker;
    private final static int MAX_SELECT_COUNT = 9;
    /**
     * Holds only the "img" file parts. It is rebuilt by upload() each time images are picked, and
     * Upload() reads it. It stays null until the first pick.
     */
    private MultipartBody.Builder requestBody;
    /**
     * Name of the last picked image, or "" when none is picked. validate() uses it only to check
     * that at least one image is attached.
     */
    private String fileName="";
    private List<String> path;
    private File file;
    /**
     * Sent unchanged as the typeId form field with every submit.
     */
    private String typeId="3";
    /**
     * These three start with the IDs passed in the launching Intent. If the user never confirms a
     * picker choice, the original region is submitted.
     */
    private String Proid;
    private String Cityid;
    private String DistrictID;
    private String projectName;
    private String governmentPId;
    private String detail;
    private String userid;
    private String img;
    String result;//获取的城市名字Json数据
    JsonBean jsonBeans;
    /**
     * The three lists share indexes. proList.get(i) is a province, cityList.get(i) holds that
     * province's cities, and areaList.get(i).get(j) holds the districts of city j of province i.
     * The picker relies on this alignment.
     */
    List<Province> proList=new ArrayList<>();
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();
    List<Province> provinces;
    List<City> cities;
    List<area> areas;
    private Gson gson;
    ArrayList<ImageItem> images = null;
    Handler handler =new Handler();
    /**
     * Written by the loader thread and read on the UI thread. Being volatile, a value of 1 seen in
     * onClick also means the three lists are fully filled. While it is 0, tapping the city field
     * does nothing.
     */
    volatile int areaLoaded;
    /**
     * Runs off the main thread because getAllarea returns the area JSON directly. If that result
     * is null, nothing is filled, areaLoaded stays 0 and the picker never opens.
     */
    private   Runnable  getdata=new Runnable() {
        @Override
        public void run() {
            AppService appService=new AppServiceImp();
            result=appService.getAllarea(getApplicationContext(),handler);
            if (result!=null){
                parsedData();
                int provinceCount=provinces.size();
                // For each province, every city is scanned, and for each matching city every
                // district is scanned. The cost is provinces × cities plus matched cities ×
                // districts comparisons.
                for (int i = 0; i <provinceCount ; i++) {
                    int ProvinceId=provinces.get(i).getID();
                    proList.add(provinces.get(i));//循环添加第一行
                    List<City> cityList2 = new ArrayList<>();
                    List<List<area>> cityList3 = new ArrayList<>();
                    for (int j = 0; j < cities.size(); j++){
                        int ProId=cities.get(j).getProvinceID();
                        int CityID=cities.get(j).getID();
                        if (ProId==ProvinceId){
                            cityList2.add(cities.get(j));//添加第二排
                            List<area>areas1=new ArrayList<area>();
                            for (int k = 0;k<areas.size(); k++) {
                                int CitId=areas.get(k).getCityID();
                                if (CityID==CitId){
                                    areas1.add(areas.get(k));
                                }

                            }
                            // 没有下属区域时放一个ID为0的占位项
                            if (areas1.size()==0){
                                // The picker listener treats ID 0 as "no such area" and rejects
                                // the choice. This keeps every city at one or more entries in its
                                // third column.
                                area area1=new area();
                                area1.setDistrictName("");
                                area1.setID(0);
                                areas1.add(area1);
                            }

                            cityList3.add(areas1);//为第二排添加第三排

                        }
                    }

                    // Appended once per province even when cityList2 is empty, so index i still
                    // lines up with proList.
                    cityList.add(cityList2);
                    areaList.add(cityList3);



                }
                // Set last, only after all three lists are complete.
                areaLoaded=1;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resourcemodification);
        gson=new Gson();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView tv=(TextView)findViewById(R.id.xieyi);
        tv.setOnClickListener(this);
        // init() must run before the loader thread starts, because the click handlers and the
        // stored IDs it sets up are in place before any data arrives.
        init();
        new Thread(getdata).start();
    }
    /**
     * Overwrites areas, cities and provinces from the JSON in result. Called only by the loader
     * thread, after a non-null result.
     */
    private void parsedData() {
        jsonBeans=gson.fromJson(result,JsonBean.class);
        areas=jsonBeans.getData().getDistrict();
        cities=jsonBeans.getData().getCity();
        provinces=jsonBeans.getData().getProvince();
    }
    private void init(){
        // Every extra is read as a String. A missing extra leaves the field null, and that null is
        // later passed into the form.
        userid = getIntent().getStringExtra("userid");//点击更改传来的数据
        projectName = getIntent().getStringExtra("projectName");
        Proid = getIntent().getStringExtra("provinceId");
        Cityid = getIntent().getStringExtra("cityId");
        DistrictID = getIntent().getStringExtra("districtId");
        detail = getIntent().getStringExtra("detail");
        governmentPId = getIntent().getStringExtra("governmentPId");
        img=getIntent().getStringExtra("img");
        City=(TextView)findViewById(R.id.city);
        City.setText("工业园区");
        City.setOnClickListener(this);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        addpic=(ImageView)findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        button=(Button)findViewById(R.id.button);
        button.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
        proname=(EditText)findViewById(R.id.proname);
        username=(EditText)findViewById(R.id.username);
        phone=(EditText)findViewById(R.id.phonenumber);
        demand=(EditText)findViewById(R.id.xmdemand);
        proname.setText(projectName);
        demand.setText(detail);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back://关闭页面
                finish();
                break;
            case R.id.city: //三级级联
                // Hides the keyboard so it does not cover the picker dialog.
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (areaLoaded==1){
                    showPickerView();
                }

                break;

            case R.id.addpic://添加图片
                Intent intent = new Intent(Resourcemodification.this, ImageGridActivity.class);
                // Passing the current selection lets the image grid open with the earlier picks
                // already chosen.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 100);

                break;
            case R.id.button://提交
                // The trimmed text is copied into the fields that validate() and Upload() read, so
                // edits made on screen replace the values from the Intent.
                detail=demand.getText().toString().trim();
                projectName=proname.getText().toString().trim();
                if (validate()){
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        Upload();
                    }else {
                        Toast.makeText(getApplicationContext(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.xieyi:
                Intent intent1=new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent1);
                break;
        }

    }
    /**
     * Builds a fresh three-column picker each time it is opened. It is called only once areaLoaded
     * is 1.
     */
    private void showPickerView() {// 弹出选择器（三级联动）

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0)
                {
                    // A district ID of 0 is the placeholder added by the loader. For example, a
                    // city whose districts list was empty gets one blank entry with ID 0, and
                    // choosing it lands here without changing any ID.
                    Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else {
                    String opt1 = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";

                    String opt2 = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(option2).getCityName() : "";

                    String opt3 =areaList.size()>0&&
                            areaList.get(options1).size()>0&&areaList.get(options1).get(option2).size()>0?
                            areaList.get(options1).get(option2).get(options3).getDistrictName():"";

                    // Names are joined with no separator. For example, a province name, a city
                    // name and a blank placeholder district give only the first two names.
                    String tx = opt1+opt2+opt3;
                    City.setText(tx);


                    // The IDs are read from the same indexes the picker returned, which is valid
                    // only because the three lists are aligned.
                    Proid=String.valueOf(proList.get(options1).getID());
                    Cityid=String.valueOf(cityList.get(options1).get(option2).getID());
                    DistrictID=String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        // The picker's columns come straight from the shared lists, so column positions equal list
        // indexes.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }
    /**
     * Assumes validate() passed, which requires a non-empty fileName. That in turn means upload()
     * has already built requestBody.
     */
    private void  Upload(){
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file parts are copied into a new builder, so the text fields are not added to
        // requestBody. Submitting again sends the images once, not twice.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            form.addPart(part);
        }
        form.addFormDataPart("userId",userid);
        form.addFormDataPart("projectName",projectName);
        form.addFormDataPart("governmentPId",governmentPId);
        form.addFormDataPart("typeId",typeId);
        form.addFormDataPart("provinceId",Proid);
        form.addFormDataPart("cityId",Cityid);
        form.addFormDataPart("districtId",DistrictID);
        form.addFormDataPart("detail",detail);
        final Request request=new Request.Builder().url("http://webapi.industry.example/api/Administration/GovernmentProjectChage").post(form.build()).build();
        OkHttpClient okHttpClient=new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Resourcemodification.this, "上传失败", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is needed. It is read and the response is closed before
                // switching threads, so the body is never read and the connection is released.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Resourcemodification.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Resourcemodification.this, "上传成功", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }
        });
    }
    /**
     * Checks run in order and stop at the first failure with its own toast. For example, an empty
     * project name reports only that, even if the detail is also empty.
     */
    private boolean validate(){
        if (projectName.equals("")){
            Toast.makeText(getApplicationContext(),"项目名不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if (detail.equals("")){
            Toast.makeText(getApplicationContext(),"详情不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if (fileName.equals("")){
            Toast.makeText(getApplicationContext(),"请上传图片",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Returns the text after the last slash. For example, "/sdcard/DCIM/a.jpg" has its last '/' at
     * index 12, so the result is "a.jpg". A path with no slash gives null.
     */
    public  String getFileName(String pathandname){

        int start=pathandname.lastIndexOf("/");

            if(start!=-1){
                return pathandname.substring(start+1);
            }else{
                return null;
            }
        }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's result code is handled, and the request code must also be 100.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                // Replaces the earlier selection entirely, so removing an image in the picker also
                // removes it from the grid and from the upload.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                //显示添加的图片
                GridViewAdapter adapter = new GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                // Rebuilds the file parts right away, so the stored form always matches the images
                // shown.
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void upload(Intent data) {
        // Reset first so an empty selection leaves fileName empty and validate() rejects the
        // submit. Otherwise fileName ends as the last image's name.
        fileName="";
        requestBody = new MultipartBody.Builder();//创建请求体
        requestBody.setType(MultipartBody.FORM);

        if (data != null) {
            for (int i = 0; i < images.size(); i++) {
                String photop =images.get(i).path;
                File file=new File(photop);
                fileName=getFileName(images.get(i).path);
                // Every file is sent under the same field name "img", with type image/jpg whatever
                // its real format.
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));

            }
        }

    }
    /**
     * Shows the picked images as square cells and keeps the list reference it is given.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> images) {
            super();
            items = images;

        }

        public void setData(List<ImageItem> list) {
            items = list;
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
            ImageView imageView;
            // Each cell is a third of the grid's current width. For example, a 900 px grid gives
            // 300 px cells, and the loader scales to 300×300.
            int width = lv_grid.getWidth() / 3;
            if (convertView == null) {
                imageView = new ImageView(Resourcemodification.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imagePicker.getImageLoader().displayImage(Resourcemodification.this, getItem(position).path, imageView, width, width);

            return imageView;
        }
    }

}
