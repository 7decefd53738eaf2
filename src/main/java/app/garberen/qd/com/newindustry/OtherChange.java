/*
 * Lets the user edit and resubmit an existing entry. The form is prefilled from intent extras, a
 * region is chosen in a three-level province/city/district picker, and images are picked from the
 * gallery. At start a background thread downloads all regions, groups them into proList, cityList
 * and areaList, and then sets areaLoaded. Picking images rebuilds requestBody and fileName,
 * picking a region sets sid, cid and did, and validate copies the text fields into members. Upload
 * merges the image parts with those fields into one multipart post and reports the HTTP status
 * with a toast.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scrat.app.selectorlibrary.ImageSelector;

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

public class OtherChange extends Activity implements View.OnClickListener{
    private Button button;
    private ImageView back,addpic;
    private EditText proname,copname,username,phonenumber,xmdemand;
    /**
     * Values sent by Upload: validate fills the text fields, the region picker or a result with
     * code 9 fills sid, cid and did, and Pid comes from the launching intent.
     */
    private String ptitle,gongsi,plinkpeople,plinkphone,pcontent="",sid,cid,did,Pid;
    /**
     * Name of the last selected image; validate treats an empty or null value as no image chosen.
     */
    private String fileName = "";
    private LinearLayout quyu;
    private TextView area;
    List<area> areas;
    List<Province> provinces;
    List<City> cities;
    private String newtype,userid,typeId;
    private GridView lv_grid;
    //图片选择开始
    private MultipartBody.Builder requestBody;
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Upper limit on how many images one pick may return, passed to the selector.
     */
    private static final int MAX_SELECT_COUNT = 9;
    private List<String> path;
    private File file;
    //选择器开始
    List<Province> proList = new ArrayList<>();
    /**
     * Indexed in step with proList: cityList.get(i) holds the cities of proList.get(i), and
     * areaList.get(i).get(j) holds the districts of that province's j-th city, matching the three
     * picker columns.
     */
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();
    String result;
    private Gson gson;
    JsonBean jsonBeans;
    Handler handler = new Handler();
    /**
     * Set to 1 once the region lists are fully built; it stays 0 if the download returned null,
     * and then tapping the region row does nothing.
     */
    int areaLoaded;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_other_change);
        ((TextView) findViewById(R.id.xieyi)).setOnClickListener(this);
        gson = new Gson();
        init();
    }
    //初始化
    private void init() {
        // The extras prefill the form; typeId, Pid, userid and otherO are kept only so Upload can
        // send them back.
        newtype = getIntent().getStringExtra("otherO");
        typeId = getIntent().getStringExtra("typeId");
        Pid = getIntent().getStringExtra("PId");
        userid = getIntent().getStringExtra("userid");
        String ProjectName = getIntent().getStringExtra("projectName");
        String phone = getIntent().getStringExtra("phone");
        String people = getIntent().getStringExtra("people");
        String detail = getIntent().getStringExtra("detail");
        String gongsi = getIntent().getStringExtra("gongsi");
        proname = (EditText) findViewById(R.id.proname);
        copname = (EditText) findViewById(R.id.copname);
        username = (EditText) findViewById(R.id.username);
        phonenumber = (EditText) findViewById(R.id.phonenumber);
        xmdemand = (EditText) findViewById(R.id.xmdemand);
        proname.setText(ProjectName);
        copname.setText(gongsi);
        username.setText(people);
        phonenumber.setText(phone);
        xmdemand.setText(detail);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        quyu = (LinearLayout) findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        area = (TextView) findViewById(R.id.area);
        // Region data is fetched off the main thread, and the shared handler is passed to
        // getAllarea.
        new Thread(getdata).start();
    }
    //城市和地区开始
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            result = service.getAllarea(getApplicationContext(), handler);
            if(result!=null){
                parsedData();
                // Grouping walks every city for each province and every district for each matched
                // city, linking them by parent ID.
                for (int i = 0; i < provinces.size(); i++) {
                    int proid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> cityGroup = new ArrayList<>();
                    List<List<area>> areaGroup = new ArrayList<>();
                    for (int j = 0; j < cities.size(); j++) {
                        int cityFatherId = cities.get(j).getProvinceID();
                        int cityid = cities.get(j).getID();
                        if (cityFatherId == proid) {
                            cityGroup.add(cities.get(j));
                            List<area> areas1 = new ArrayList<>();
                            for (int k = 0; k < areas.size(); k++) {
                                int areaFatherId = areas.get(k).getCityID();
                                if (cityid == areaFatherId) {
                                    areas1.add(areas.get(k));
                                }
                            }
                            // Example: province 5 with cities 51 and 52, where 52 has no
                            // districts, gives cityList entry [51, 52] and areaList entry
                            // [[districts of 51], [placeholder]]. The placeholder, with ID 0 and
                            // an empty name, keeps the third column from being empty, and
                            // onOptionsSelect rejects ID 0.
                            if (areas1.size()==0){
                                area area = new area();
                                area.setDistrictName("");
                                area.setID(0);
                                areas1.add(area);
                            }
                            areaGroup.add(areas1);
                        }
                    }
                    cityList.add(cityGroup);
                    areaList.add(areaGroup);
                }
                // Written only after all three lists are complete, so the picker never opens on
                // half-built lists.
                areaLoaded = 1;
            }
        }
    };
    private void parsedData() {
        // Fills the three flat lists from one JSON reply; the grouping loop in getdata reads them
        // afterwards.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }
    //城市和地区结束
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // validate runs first because it copies the form text into the fields Upload sends
                // and confirms an image was picked, which is also what makes requestBody non-null.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.addpic:
                ImageSelector.show(this, REQUEST_CODE_SELECT_IMG, MAX_SELECT_COUNT);
                break;
            case R.id.quyu:
                // The keyboard is hidden first so it does not cover the picker; while regions are
                // still loading, the tap is ignored.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (areaLoaded==1){
                    showPickerView();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }
    //选择器
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // isEmpty is checked first, so a province with no cities is rejected before
                // get(options2) can run; a placeholder district with ID 0 is rejected too.
                if(areaList.get(options1).isEmpty()||areaList.get(options1).get(options2).get(options3).getID()==0){
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                }else {
                    // The shown text joins the province, city and district names with no
                    // separator, while the three IDs are stored as strings for Upload.
                    String tx = "";
                    if (proList.size() > 0) {
                        tx = proList.get(options1).getPickerViewText();
                    }
                    if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                        tx += cityList.get(options1).get(options2).getCityName();
                    }
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                        tx += areaList.get(options1).get(options2).get(options3).getDistrictName();
                    }
                    area.setText(tx);
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(options2).getID());
                    did = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        //三级选择器
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }
    //上传数据
    private void Upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Image parts are copied into a fresh builder, so the stored requestBody keeps only the
        // images and can be reused if the user submits again.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            body.addPart(part);
        }
        // The district ID is sent under the name qid, and id carries the entry identifier from the
        // launching intent.
        body.addFormDataPart("puid",userid)
                .addFormDataPart("id",Pid)
                .addFormDataPart("ptitle",ptitle)
                .addFormDataPart("gongsi",gongsi)
                .addFormDataPart("sid",sid)
                .addFormDataPart("cid",cid)
                .addFormDataPart("qid",did)
                .addFormDataPart("typeId",typeId)
                .addFormDataPart("plinkpeople",plinkpeople)
                .addFormDataPart("plinkphone",plinkphone)
                .addFormDataPart("pcontent",pcontent)
                .addFormDataPart("otherO",newtype);

        Request request = new Request.Builder()
                .url("http://webapi.service.example/api/User/ZSTOtherChange")//地址
                .post(body.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run off the main thread, so toasts and navigation are posted back with
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OtherChange.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OtherChange.this,"上传失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) {
                // Only the HTTP status decides success; the body is closed unread before switching
                // threads.
                final boolean ok = response.isSuccessful();
                response.body().close();
                OtherChange.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(OtherChange.this,"上传失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(OtherChange.this,"上传成功",Toast.LENGTH_SHORT).show();
                        // On success MainActivity is started; this activity is not finished here.
                        Intent intent  = new Intent(getApplicationContext(),MainActivity.class);                      //要跳转到的页面
                        startActivity(intent);
                    }
                });
            }
        });
    }
    //获取上传的字段
    private boolean validate() {
        // These assignments are the values Upload later sends, so validate must run before every
        // upload.
        ptitle = proname.getText().toString().trim();
        gongsi = copname.getText().toString().trim();
        plinkpeople = username.getText().toString().trim();
        plinkphone = phonenumber.getText().toString().trim();
        pcontent = xmdemand.getText().toString().trim();
        String quyu = area.getText().toString().trim();
        // Checks stop at the first empty field and name it in a toast, in this order: image,
        // region, title, company, contact, phone; the content text may be empty.
        if (fileName == null || fileName.equals("")) {
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(quyu.equals("")){
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ptitle.equals("")){
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(gongsi.equals("")){
            Toast.makeText(getApplicationContext(), "公司名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(plinkpeople.equals("")){
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(plinkphone.equals("")){
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            return true;
        }
    }
    //图片选择器开始
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image results return without calling super, and a null intent, as when selection is
        // cancelled, keeps the previous images.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data == null) {
                return;
            }
            showImage(data);
            uploadImage(data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Other results with code 9 carry the region name and IDs as extras and overwrite what the
        // picker set.
        switch (resultCode){
            case 9:
                String city = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                cid = data.getExtras().getString("Cid");//得到新Activity 关闭后返回的数据
                sid = data.getExtras().getString("ProID");//得到新Activity 关闭后返回的数据
                did = data.getExtras().getString("Did");//得到新Activity 关闭后返回的数据
                area.setText(city);
                break;
        }
    }
    //送图开始
    private void uploadImage(Intent data) {
        // Resetting both fields means each new pick replaces the previous images instead of adding
        // to them.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            path = ImageSelector.getImagePaths(data);
            for (int i = 0; i < path.size(); i++) {
                file = new File(path.get(i));
                fileName = getFileName(path.get(i));
                // Every image uses the same part name img and type image/jpg; fileName ends up
                // holding the last image's name.
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }

        // Shows previews of the current pick, built from the path list read just above.
        MyAdapter adapter = new MyAdapter(path, this);
        lv_grid.setAdapter(adapter);
    }
    //送图结束
    //展示图片开始
    private void showImage(Intent data) {
        // Get multiple checked images
        path = ImageSelector.getImagePaths(data);
    }
    //展示图片结束
    public String getFileName(String pathandname) {
        String filename = null;
        // Example: /sdcard/Pictures/a.jpg gives a.jpg, while a path with no slash gives null,
        // which validate treats as no image.
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            filename = pathandname.substring(start + 1);
            return filename;
        } else {
            return null;
        }
    }
    private class MyAdapter extends BaseAdapter {
        private List<String> path;
        private Context context;
        public MyAdapter(List<String> path, Context context) {
            this.path = path;
            this.context = context;
        }
        @Override
        public int getCount() {
            return path.size();
        }
        @Override
        public Object getItem(int position) {
            return path.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each bind decodes the file from disk into a bitmap at full size.
            holder.img.setImageBitmap(BitmapFactory.decodeFile(path.get(position)));
            return convertView;
        }

        class ViewHolder {
            ImageView img;
        }
    }
}
