/*
 * Lets the user post a project through a form and upload it. The form takes a name, a detail text,
 * one or more images and a province/city/district region. A background thread fetches the area
 * data and groups it into three parallel lists for a three-level picker. Returning from the image
 * picker stores the images as multipart parts in requestBody. Submitting runs validate(), then
 * Upload(), which adds the text fields and posts everything with OkHttp. Images must be picked
 * before submitting, because validate() treats an empty fileName as "no image".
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
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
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
import java.util.HashMap;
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
 * 机会发布
 */
public class Projectrelease extends Activity implements View.OnClickListener{
    private static final int MAX_SELECT_COUNT = 9;

    private EditText proname;
    private EditText username;
    private EditText phone;
    private EditText demand;
    /**
     * Sent as the typeId form field on every upload; nothing in this class changes it.
     */
    private String typeId="3";
    private Gson mGSON;

    private TextView City;
    private ImageView addpic;
    private ImageView back;
    private Button button;
    private File file;
    /**
     * Stays empty until upload(Intent) processes at least one picked image; validate() uses it as
     * the flag that an image exists.
     */
    private String fileName="";
    private String userid;
    private GridView lv_grid;

    /**
     * Rebuilt from scratch each time images come back from the picker; it holds only the image
     * parts, never the text fields.
     */
    private MultipartBody.Builder requestBody;
    private String resourceName;
    private String detail;
    private List<String>path;
    /**
     * Proid, Cityid and DistrictID are filled either by the picker or by a result with code 9, and
     * are sent as string form fields.
     */
    private String Cityid;
    private String Proid;
    private String DisName;
    private String DistrictID;

    /**
     * 城市插件
     */
    List<Province> provinces;
    List<City> cities;
    List<area> areas;
    /**
     * Parallel lists indexed together: cityList.get(i) holds the cities of proList.get(i), and
     * areaList.get(i).get(j) holds the districts of cityList.get(i).get(j). This nesting is the
     * shape setPicker needs.
     */
    List<Province> proList=new ArrayList<>();
    List<List<City>> cityList=new ArrayList<>();
    List<List<List<area>>> areaList=new ArrayList<>();
    String result;
    JsonBean jsonBeans;
    /**
     * Set to 1 by the loader thread only after all three lists are complete; volatile makes that
     * write visible to onClick on the UI thread.
     */
    volatile int areaLoaded;

    /**
     * 添加图片
     */
    private ImagePicker imagePicker;
    /**
     * The last selection from the picker, handed back to ImageGridActivity the next time it opens.
     */
    ArrayList<ImageItem> images = null;//旧图片集合

    /**
     * Created on the UI thread as the activity is built, so work posted to it runs there; it is
     * passed to the service call.
     */
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectrelease);

        // The same loader is later used by GridViewAdapter to draw thumbnails.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        TextView xieyi= (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        init();
    }

    private void init(){
        mGSON=new Gson();
        // The stored user id is sent as the userId form field.
        HashMap<String, String> map= SaveGetUserInfo.getUserinfo(getApplicationContext());
        userid=map.get("userId");
        proname=findViewById(R.id.proname);
        username=findViewById(R.id.username);
        phone=findViewById(R.id.phonenumber);
        demand=findViewById(R.id.xmdemand);
        City=findViewById(R.id.city);
        City.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        addpic=findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        button=findViewById(R.id.button);
        button.setOnClickListener(this);
        lv_grid=findViewById(R.id.lv_grid);
        // Area data is fetched and indexed off the main thread. The city picker waits for areaLoaded
        // before it reads the lists.
        new Thread(getdata).start();
    }

    /**
     * Groups the flat lists by nested scans: for each province it collects the cities with a
     * matching ProvinceID, and for each such city the districts with a matching CityID. Example:
     * provinces 1 and 2, cities 10 and 11 (province 1) and 20 (province 2), districts for cities
     * 10 and 20 only; this gives cityList [[10,11],[20]] and areaList
     * [[[d10],[placeholder]],[[d20]]].
     */
    private Runnable getdata=new Runnable() {
        @Override
        public void run() {
            AppService mAppService=new AppServiceImp();
            result=mAppService.getAllarea(getApplicationContext(),handler);
            // A null result leaves areaLoaded at 0, so the region picker never opens.
            if (result!=null){
                parsedData();
                int a;
                for (int i=0;i<provinces.size();i++){
                    a=provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> mclist=new ArrayList<>();
                    List<List<area>> mAreaList=new ArrayList<>();
                    for (int j=0;j<cities.size();j++){
                        int b=cities.get(j).getProvinceID();
                        int ID=cities.get(j).getID();
                        if (b==a){
                            mclist.add(cities.get(j));
                            List<area> area=new ArrayList<>();
                            for (int k=0;k<areas.size();k++){
                                int c=areas.get(k).getCityID();
                                if (ID==c){
                                    area.add(areas.get(k));
                                }
                            }
                            if (area.size()==0){
                                // placeholder so every city has at least one district entry
                                area emptyArea=new area();
                                emptyArea.setDistrictName("");
                                // ID 0 marks the placeholder; showPickerView rejects any selection
                                // whose district ID is 0.
                                emptyArea.setID(0);
                                area.add(emptyArea);
                            }
                            mAreaList.add(area);
                        }
                    }
                    cityList.add(mclist);
                    areaList.add(mAreaList);
                }
                // Assigned last, so the UI thread never reads half-built lists.
                areaLoaded=1;
            }
        }
    };

    /**
     * Gson maps the response onto JsonBean, whose data holds three flat lists. Requires result to
     * be non-null, which getdata checks first.
     */
    private void parsedData(){
        jsonBeans=mGSON.fromJson(result,JsonBean.class);
        areas=jsonBeans.getData().getDistrict();//区
        cities=jsonBeans.getData().getCity();//市
        provinces=jsonBeans.getData().getProvince();//省
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addpic://选择图片
                intent = new Intent(Projectrelease.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES,images);
                // Request code 100 is matched in onActivityResult to accept the returned images.
                startActivityForResult(intent, 100);
                break;
            case R.id.city:
                // Hides the keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Taps made before loading finishes do nothing and show no message.
                if (areaLoaded==1){
                    showPickerView();
                }
                break;
            case R.id.button:
                // Validation runs before the network check, so field errors are shown even when
                // offline; Upload only runs when both pass.
                if (validate()){
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        Upload();
                    }else {
                        Toast.makeText(getApplicationContext(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.xieyi:
                intent=new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent);
                break;
        }
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置(options1、options2、options3与源数据格式相对应)
                if (areaList.get(options1).size()==0 || areaList.get(options1).get(options2).get(options3).getID()==0){
                    Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else {
                    // Joins the province, city and district names with no separator, such as "P1"
                    // + "C10" + "d10".
                    String  tx = (proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "")
                            + (cityList.size() > 0 && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(options2).getCityName() : "")
                            + (areaList.size() > 0 && areaList.get(options1).size() > 0 &&
                            areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName() : "");
                    City.setText(tx);
                    // IDs are stored as strings because they go straight into form fields.
                    Proid=String.valueOf(proList.get(options1).getID());
                    Cityid=String.valueOf(cityList.get(options1).get(options2).getID());
                    DistrictID=String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(proList,cityList,areaList);//三级选择器
        pvOptions.show();
    }

    /**
     * Appends the text fields to a copy of the builder that upload(Intent) created with the images.
     * validate() only passes once fileName is set, and fileName is only set inside upload(Intent),
     * so requestBody exists here. resourceName and detail come from the validate() call just
     * before.
     */
    private void Upload(){
        // Copying the parts into a fresh builder leaves requestBody holding only images, so
        // repeated taps on submit do not pile up duplicate text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : requestBody.build().parts()) {
            builder.addPart(part);
        }
        builder
                .addFormDataPart("userId",userid)
                .addFormDataPart("projectName",resourceName)
                .addFormDataPart("typeId",typeId)
                .addFormDataPart("provinceId",Proid)
                .addFormDataPart("cityId",Cityid)
                .addFormDataPart("districtId",DistrictID)
                .addFormDataPart("detail",detail);
          Request request = new Request.Builder().url("https://webapi.industry.example/api/Administration/GovernmentProjectAdd").post(builder.build()).build();
          OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue runs the request on OkHttp's own thread, so both callbacks wrap their toasts in
        // runOnUiThread.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Projectrelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the status is needed, so it is read first and the response is closed right
                // away to release the connection.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Projectrelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Projectrelease.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // On success MainActivity is opened; this activity is not finished here.
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Besides checking, this stores the trimmed name and detail in resourceName and detail, which
     * Upload() sends. Checks run in order (name, detail, image, region) and stop at the first
     * failure with a toast. The region check looks only at the City label's text.
     */
    private boolean validate() {
        resourceName=proname.getText().toString().trim();
        detail=demand.getText().toString().trim();
        if (resourceName.equals("")) {
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (detail.equals("")) {
            Toast.makeText(getApplicationContext(), "详情不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (fileName.equals("")){
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (City.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //图片上传
    public String getFileName(String pathandname) {
        // Returns the text after the last '/', such as "/sdcard/DCIM/a.jpg" giving "a.jpg"; a path
        // with no '/' gives null.
        int start = pathandname.lastIndexOf("/");
        if (start != -1)
            return pathandname.substring(start+1);
        else
            return null;
    }
    private void upload(Intent data) {
        // Resets both fields so an earlier selection never leaks into the new one.
        fileName="";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // Adds one "img" part per image, each typed image/jpg; fileName ends up as the last
        // image's name. A null intent leaves fileName empty, so validate() blocks the upload.
        if (data!=null){
            for (int i=0;i<images.size();i++){
                File file=new File(images.get(i).path);
                fileName=getFileName(images.get(i).path);
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 carries a region label and three IDs, which replace whatever the picker
        // had set.
        if (resultCode==9){
            Bundle mBundle = data.getExtras();
            String result = mBundle.getString("result");
            Cityid=data.getExtras().getString("Cid");
            Proid=data.getExtras().getString("ProID");
            DistrictID=data.getExtras().getString("Disid");
            City.setText(result);
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only request code 100, the image launch, is accepted; any other code with this
            // result shows the "no data" toast.
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A new adapter is built for each selection instead of calling setData.
                GridViewAdapter adapter=new GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the selected images in the grid; each cell is as wide as its column and one third of
     * the grid's width tall.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;
        public GridViewAdapter(List<ImageItem> items){
            this.items=items;
        }
        public void setData(List<ImageItem> items){
            this.items=items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(Projectrelease.this);
                // Row height is a third of the grid width: a 900px grid gives 300px rows.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lv_grid.getWidth() / 3);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int widthPix = lv_grid.getWidth() / 3;
            // Images are decoded at the same one-third width on both sides, through the
            // ImagePicker's loader.
            imagePicker.getImageLoader().displayImage(Projectrelease.this, getItem(position).path, imageView, widthPix, widthPix);
            return imageView;
        }
    }
}
