/*
 * Collects a park listing from a form, uploads its pictures in four groups and then posts the
 * listing itself. At startup it fills text fields from intent extras, fetches the rental type
 * options over HTTP, and builds province, city and district lists on a background thread for two
 * option pickers, which set the type and region ids. Picked images go into four lists, one per
 * group, and are shown through GridViewAdapter. Submitting validates the form and compresses each
 * group into its own multipart body. It sends the bodies one after another to the image endpoint,
 * and the last response triggers the form post that carries every parsed image result. A progress
 * dialog stays up from submit until the final response or the first failure.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Park_Release extends BaseActivity implements View.OnClickListener{
    private EditText parkname,parkarea,phonenumber,price,regionDetail;
    private EditText demand1,demand2,demand3,demand4;
    /**
     * TYPEID is set by the type picker, and PID, SID and CID by the province, city and district
     * levels of the region picker. All four are sent as form values in Upload. The FileName fields
     * are overwritten for every attached image, so each keeps only the last name used in its
     * group.
     */
    private String CID,TYPEID,PID,SID,FileName,FileName2,FileName3,FileName4;
    private TextView tvregion, tvtype;
    private LinearLayout Interview, inputprice;
    private ImageView addpic1, addpic2, addpic3, addpic4,priceImg1,priceImg2;
    private Button button;
    /**
     * areaLoaded becomes 1 on the main thread only after parsedData has filled the three region
     * lists. oneself is recomputed in every Upload call from UserId.
     */
    private int areaLoaded,oneself;
    private String unitPrice;
    /**
     * proList, cityList and areaList are parallel and indexed by picker position: proList[i] is a
     * province, cityList[i] holds its cities, and areaList[i][j] holds the districts of city j in
     * that province.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * The four picked-image groups each stay null until their first pick returns. Request codes
     * 100, 200, 300 and 400 route picker results to images, advantageImg, letImg and matingImg in
     * that order.
     */
    private java.util.ArrayList<ImageItem> images = null,advantageImg = null,letImg = null,matingImg = null;
    /**
     * Img to Img4 start as "0" and are replaced by the parsed ImgAdd responses before Upload sends
     * them. people, avatar and UserId come from the saved user info in getData.
     */
    private String Img="0",Img2="0",Img3="0",Img4="0",people,avatar,UserId;

    private ExpandGridView Lv_Grid1,Lv_Grid2,Lv_Grid3,Lv_Grid4;
    /**
     * There is one multipart builder per image group. uploadImages recreates all four on every
     * submit.
     */
    private MultipartBody.Builder requestBody,requestBody2,requestBody3,requestBody4;
    private ImagePicker imagePicker;
    private CustomProgress customProgress;

    private Gson gson;

    /**
     * mList holds the rental type options. It is filled on the UI thread by tempData's callback
     * and read by showPickerTypeView.
     */
    private List<ReleaseTypeBean.Data> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park__release);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移界面
        initview();
    }

    /**
     * Binds views and click listeners, then pre-fills fields from any extras the caller passed.
     * Fields whose extra is absent keep their layout text. getData runs last, after every view it
     * depends on has been found.
     */
    private void initview() {
        ImageView Back = (ImageView) findViewById(R.id.back);
        button = (Button) findViewById(R.id.button);
        Back.setOnClickListener(this);
        button.setOnClickListener(this);
        parkname = (EditText) findViewById(R.id.parkname);
        parkarea = (EditText) findViewById(R.id.parkarea);
        phonenumber = (EditText) findViewById(R.id.phonenumber);
        price = (EditText) findViewById(R.id.price);
        regionDetail = (EditText) findViewById(R.id.regionDetail);

        demand1 = (EditText) findViewById(R.id.demand1);
        demand2 = (EditText) findViewById(R.id.demand2);
        demand3 = (EditText) findViewById(R.id.demand3);
        demand4 = (EditText) findViewById(R.id.demand4);
        //接收传递的码值
        String detail1 = getIntent().getStringExtra("detail1");
        String detail2 = getIntent().getStringExtra("detail2");
        String detail3 = getIntent().getStringExtra("detail3");
        String detail4 = getIntent().getStringExtra("detail4");
        String address = getIntent().getStringExtra("address");
        String phone = getIntent().getStringExtra("phone");
        String title = getIntent().getStringExtra("title");
        String area = getIntent().getStringExtra("area");
        if (detail1!=null){
            demand1.setText(detail1);
        }
        if (detail2!=null){
            demand2.setText(detail2);
        }
        if (detail3!=null){
            demand3.setText(detail3);
        }
        if (detail4!=null){
            demand4.setText(detail4);
        }
        if (address!=null){
            regionDetail.setText(address);
        }
        // The phone extra is used only when it has exactly 11 characters. Any other length, or no
        // extra at all, leaves the field empty.
        if (phone!=null && phone.length()==11){
            phonenumber.setText(phone);
        }else {
            phonenumber.setText("");
        }
        if (area!=null){
            parkarea.setText(area);
        }
        if (title!=null){
            parkname.setText(title);
        }
        tvtype = (TextView) findViewById(R.id.type);
        tvregion = findViewById(R.id.region);

        tvtype.setOnClickListener(this);
        tvregion.setOnClickListener(this);

        Interview = (LinearLayout) findViewById(R.id.Interview);
        Interview.setOnClickListener(this);
        inputprice = (LinearLayout) findViewById(R.id.inputprice);
        inputprice.setOnClickListener(this);
        priceImg1 = (ImageView) findViewById(R.id.priceImg1);
        priceImg2 = (ImageView) findViewById(R.id.priceImg2);

        addpic1 = (ImageView) findViewById(R.id.addpic1);
        addpic2 = (ImageView) findViewById(R.id.addpic2);
        addpic3 = (ImageView) findViewById(R.id.addpic3);
        addpic4 = (ImageView) findViewById(R.id.addpic4);
        addpic1.setOnClickListener(this);
        addpic2.setOnClickListener(this);
        addpic3.setOnClickListener(this);
        addpic4.setOnClickListener(this);
        Lv_Grid1 = (ExpandGridView) findViewById(R.id.lv_grid1);
        Lv_Grid2 = (ExpandGridView) findViewById(R.id.lv_grid2);
        Lv_Grid3 = (ExpandGridView) findViewById(R.id.lv_grid3);
        Lv_Grid4 = (ExpandGridView) findViewById(R.id.lv_grid4);
        getData();
    }

    /**
     * Reads the saved user's id, contact name and head image for the final form. It then prepares
     * the multipart builders and the image picker, and starts loading both picker data sources.
     */
    private void getData() {

        Map<String, String> userinfos = SaveGetUserInfo.getUserinfo(this.getApplicationContext());
        UserId = userinfos.get("userId");
        avatar = userinfos.get("headImage");
        people = userinfos.get("linkpeople");

        // gson is created before the parsing thread and the type request start, because both use
        // it to parse their responses.
        gson = new Gson();

        //初始化网络请求方法
        requestBody = new MultipartBody.Builder();
        // uploadImages makes new builders before any upload uses them, so the builders created
        // here are replaced on submit.
        requestBody.setType(MultipartBody.FORM);

        requestBody2 = new MultipartBody.Builder();
        requestBody2.setType(MultipartBody.FORM);

        requestBody3 = new MultipartBody.Builder();
        requestBody3.setType(MultipartBody.FORM);

        requestBody4 = new MultipartBody.Builder();
        requestBody4.setType(MultipartBody.FORM);

        //初始化Imagepicker
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());

        // ImagePicker is a shared instance, so this limit of three images per pick applies to all
        // four image groups.
        imagePicker.setSelectLimit(3);

        mList = new ArrayList<>();

        //城市选择数据
        new Thread(parsedData).start();

        // tempData only enqueues its request here, so region parsing and the type download run in
        // parallel.
        tempData();

    }

    /**
     * Fetches the rental type options with a GET and appends them to mList. Until the request
     * succeeds, showPickerTypeView returns without opening, because mList is still empty.
     */
    private void tempData() {
        final OkHttpClient okHttpClient = new OkHttpClient();

        Request.Builder requestBuilder = new Request.Builder();

        HttpUrl httpUrl = HttpUrl.parse("http://webapi.industry.example/api/Garden/GardenTypeList").newBuilder().build();

        requestBuilder.url(httpUrl);

        Request request = requestBuilder.build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // OkHttp runs these callbacks on a background thread, so the toast is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Park_Release.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();

                final ReleaseTypeBean releaseTypeBean = gson.fromJson(s, ReleaseTypeBean.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mList is appended on the UI thread, the same thread that reads it when
                        // the type picker opens.
                        mList.addAll(releaseTypeBean.getData());
                    }
                });
            }
        });
    }

    /**
     * These are the raw district, city and province lists from the region JSON. parsedData groups
     * them into the nested picker lists.
     */
    private List<area> areas;
    private List<City> cities;
    private List<Province> provinces;
    private JsonBean jsonBeans;
    /**
     * The handler is created along with the activity, so runnables posted to it run on the main
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Runs on its own thread. It fetches the region JSON and groups districts under cities and
     * cities under provinces by matching ids, then flags completion through the handler.
     */
    private Runnable parsedData = new Runnable() {
        @Override
        public void run() {
            // If no JSON comes back, nothing is built and areaLoaded stays 0, so clicks on the
            // region field do nothing.
            String areajson = new AppServiceImp().getAllarea(getApplicationContext(), handler);
            if (areajson!=null){
                jsonBeans = gson.fromJson(areajson, JsonBean.class);
                areas = jsonBeans.getData().getDistrict();
                cities = jsonBeans.getData().getCity();
                provinces = jsonBeans.getData().getProvince();

                //封装数据

                for (int i = 0; i < provinces.size(); i++) {
                    int ProvinceId = provinces.get(i).getID();
                    proList.add(provinces.get(i));

                    // One CityList and one AreaList are added per province even when no city
                    // matches. This keeps all three outer lists the same length and sharing index
                    // i.
                    List<City> CityList = new ArrayList<>();
                    List<List<area>> AreaList = new ArrayList<>();

                    //获取当前选择的省份所对应的市区
                    for (int j = 0; j < cities.size(); j++) {
                        int CityProvinceId = cities.get(j).getProvinceID();
                        int CityId = cities.get(j).getID();
                        if (CityProvinceId == ProvinceId) {
                            CityList.add(cities.get(j));

                            List<area> Areas = new ArrayList<>();
                            for (int k = 0; k < areas.size(); k++) {
                                int areaCityId = areas.get(k).getCityID();
                                if (CityId == areaCityId) {
                                    Areas.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one entry with ID 0 and an empty name,
                            // so the third picker column still has a row. showPickerView rejects
                            // that ID 0 entry on selection.
                            if (Areas.size() == 0) {
                                area Area = new area();
                                Area.setDistrictName("");
                                Area.setID(0);
                                Areas.add(Area);
                            }
                            AreaList.add(Areas);
                        }
                    }
                    cityList.add(CityList);
                    areaList.add(AreaList);
                }
                // The flag is set on the main thread, after every list is complete, so the picker
                // never opens on half-built lists.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        areaLoaded=1;
                    }
                });
            }

        }
    };

    /**
     * lastClickTime is in milliseconds and starts at 0, so the first submit click always passes
     * the five-second check.
     */
    private long lastClickTime = 0;//记录上次执行点击事件的时间

    @Override
    public void onClick(View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type:
                if (inputMethodManager!=null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                showPickerTypeView();
                break;
            case R.id.region:
                if (inputMethodManager!=null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Before the region data is ready, a click on the region field is ignored without
                // any message.
                if (areaLoaded==1){
                    showPickerView();
                }
                break;
            case R.id.Interview:
                // Choosing the interview option marks the first price image and locks and clears
                // the price field. Upload then sends a unit price of "0".
                priceImg1.setImageResource(R.drawable.tuike_selected);
                priceImg2.setImageResource(R.drawable.tuike_notselected);
                price.setFocusable(false);
                price.setFocusableInTouchMode(false);
                price.setText("");
                break;
            case R.id.inputprice:
                // Choosing the input price option marks the second image and makes the price field
                // editable and focused again.
                priceImg1.setImageResource(R.drawable.tuike_notselected);
                priceImg2.setImageResource(R.drawable.tuike_selected);
                price.setFocusableInTouchMode(true);
                price.setFocusable(true);
                price.requestFocus();
                break;
            case R.id.addpic1:
                // The group's current list is passed as the preselection, and request code 100
                // routes the result back to images in onActivityResult.
                Intent intent = new Intent(Park_Release.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 100);
                break;
            case R.id.addpic2:
                Intent intent2 = new Intent(Park_Release.this, ImageGridActivity.class);
                intent2.putExtra(ImageGridActivity.EXTRAS_IMAGES, advantageImg);
                startActivityForResult(intent2, 200);
                break;
            case R.id.addpic3:
                Intent intent3 = new Intent(Park_Release.this, ImageGridActivity.class);
                intent3.putExtra(ImageGridActivity.EXTRAS_IMAGES, letImg);
                startActivityForResult(intent3, 300);
                break;
            case R.id.addpic4:
                Intent intent4 = new Intent(Park_Release.this, ImageGridActivity.class);
                intent4.putExtra(ImageGridActivity.EXTRAS_IMAGES, matingImg);
                startActivityForResult(intent4, 400);
                break;
            case R.id.button:
                // lastClickTime is updated before validation, so even a click that fails
                // validation blocks the next one for five seconds. For example, with a click at
                // 10000 ms, a click at 13000 ms is ignored and one at 15001 ms proceeds.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 5 * 1000) {
                    lastClickTime = currentTime;
                    if (Validate()) {
                        // Images are compressed into fresh bodies first. The progress dialog is
                        // then shown before the chain starts, so customProgress exists when any
                        // callback dismisses it.
                        uploadImages();
                        customProgress = CustomProgress.show(this, "正在发布,请稍后...", false, null);
                        uploadMethod();
                    }
                }
                break;
            default:
                break;
        }

    }

    //上传图片（逐条添加给接口）
    private void uploadMethod() {
        // Group one is tagged with state 9. This part also guarantees at least one part in the
        // body, which MultipartBody.Builder.build requires even when a group has no images.
        requestBody.addFormDataPart("state","9");
        final Request request = new Request.Builder()
                .url("http://webapi.industry.example/api/User/ImgAdd")
                .post(requestBody.build())
                .build();
        final OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publishFailed("发布失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                TryResultObject trr = new TryResultObject();
                // The parsed data of the response becomes Img. The next upload starts from inside
                // this callback, so the four image requests run strictly in sequence.
                Img = JsonUtil.tryParseJsonToObjectWithdata(s, trr);
                upImg2();
            }
        });

    }

    /**
     * This is the second link of the chain. It tags group two with state 10, stores the parsed
     * result in Img2, then calls upImg3. A network failure at any link calls publishFailed and
     * stops the chain, so neither later groups nor Upload are sent.
     */
    private void upImg2() {
        requestBody2.addFormDataPart("state","10");
        final Request request = new Request.Builder()
                .url("http://webapi.industry.example/api/User/ImgAdd")
                .post(requestBody2.build())
                .build();
        final OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publishFailed("发布失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                TryResultObject trr = new TryResultObject();
                Img2 = JsonUtil.tryParseJsonToObjectWithdata(s, trr);
                upImg3();
            }
        });
    }

    /**
     * This is the third link. It tags group three with state 11, stores the parsed result in Img3,
     * then calls upImg4.
     */
    private void upImg3() {
        requestBody3.addFormDataPart("state","11");
        final Request request = new Request.Builder()
                .url("http://webapi.industry.example/api/User/ImgAdd")
                .post(requestBody3.build())
                .build();
        final OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publishFailed("发布失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                TryResultObject trr = new TryResultObject();
                Img3 = JsonUtil.tryParseJsonToObjectWithdata(s, trr);
                upImg4();
            }
        });

    }

    /**
     * This is the last image link. It tags group four with state 12 and stores the parsed result
     * in Img4.
     */
    private void upImg4() {
        requestBody4.addFormDataPart("state","12");
        final Request request = new Request.Builder()
                .url("http://webapi.industry.example/api/User/ImgAdd")
                .post(requestBody4.build())
                .build();
        final OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publishFailed("发布失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                TryResultObject trr = new TryResultObject();
                Img4 = JsonUtil.tryParseJsonToObjectWithdata(s, trr);
                // Upload begins only after all four ImgAdd responses have arrived, so Img to Img4
                // hold their parsed results.
                Upload();
            }
        });

    }

    //压缩所选图片并加入各自的上传请求
    private void uploadImages() {
        // New builders on every submit keep parts from an earlier attempt, such as one stopped by
        // a failed upload, out of the new request.
        requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody3 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody4 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Each picked file is compressed to a new file, and the compressed file is
                // attached. The part uses the group's field name and the filename from the
                // original path.
                File file = new File(images.get(i).path);
                File file2 = CompressHelper.getDefault(Park_Release.this).compressToFile(file);
                FileName = getFileName(images.get(i).path);
                requestBody.addFormDataPart("infoImg", FileName, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
        }
        if (advantageImg != null && advantageImg.size() > 0) {
            for (int i = 0; i < advantageImg.size(); i++) {
                File file = new File(advantageImg.get(i).path);
                File file2 = CompressHelper.getDefault(Park_Release.this).compressToFile(file);
                FileName2 = getFileName(advantageImg.get(i).path);
                requestBody2.addFormDataPart("advantageImg", FileName2, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
        }
        if (letImg != null && letImg.size() > 0) {
            for (int i = 0; i < letImg.size(); i++) {
                File file = new File(letImg.get(i).path);
                File file2 = CompressHelper.getDefault(Park_Release.this).compressToFile(file);
                FileName3 = getFileName(letImg.get(i).path);
                requestBody3.addFormDataPart("letImg", FileName3, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
        }
        if (matingImg != null && matingImg.size() > 0) {
            for (int i = 0; i < matingImg.size(); i++) {
                File file = new File(matingImg.get(i).path);
                File file2 = CompressHelper.getDefault(Park_Release.this).compressToFile(file);
                FileName4 = getFileName(matingImg.get(i).path);
                requestBody4.addFormDataPart("matingImg", FileName4, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
        }

    }

    /**
     * Callers are OkHttp background threads, so the dismiss and toast are posted to the UI thread.
     * The dialog was created in onClick before the first request was sent.
     */
    private void publishFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customProgress.dismiss();
                Toast.makeText(Park_Release.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first missing item is reported with a toast. Only
     * the first image group must have a picture; the other three may be empty.
     */
    private boolean Validate() {

        if (images == null || images.size() < 1) {
            Toast.makeText(getApplicationContext(), "请添加园区简介图片", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvregion.getText().toString().equals("") || regionDetail.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写园区地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (parkname.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写园区名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (parkarea.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写园区面积", Toast.LENGTH_SHORT).show();
            return false;
        } else if (phonenumber.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写联系电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvtype.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请选择招租类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if (demand1.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写园区简介", Toast.LENGTH_SHORT).show();
            return false;
        } else if (demand2.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写园区优势", Toast.LENGTH_SHORT).show();
            return false;
        } else if (demand3.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写招租房源", Toast.LENGTH_SHORT).show();
            return false;
        } else if (demand4.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "请填写配套设施", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * Posts the complete listing as a URL-encoded form once all image uploads have returned.
     * Success dismisses the dialog, shows a toast and closes the activity.
     */
    private void Upload() {
        //检验类型
        if (UserId.equals("418")) {
            oneself = 1;
        } else {
            oneself = 2;
        }

        // An empty price, as after choosing the interview option, is sent as "0". Otherwise the
        // trimmed text is sent.
        if (price.getText().toString().trim().equals("")) {
            unitPrice = "0";
        } else {
            unitPrice = price.getText().toString().trim();
        }
        final OkHttpClient okHttpClient = new OkHttpClient();
        //组建封装请求信息
        RequestBody requestBodys = new FormBody.Builder()
                .add("userid", UserId)
                .add("type", TYPEID)
                .add("projectType", "0")
                .add("title", parkname.getText().toString())
                .add("pid", PID)
                .add("sid", SID)
                .add("cid", CID)
                .add("address", regionDetail.getText().toString())
                .add("people", people)
                .add("phone", phonenumber.getText().toString())
                .add("unitPrice", unitPrice)
                .add("money", "0")
                .add("area", parkarea.getText().toString())
                .add("oneselfProject", String.valueOf(oneself))
                .add("cooperationfProject", "0")
                .add("info", demand1.getText().toString())
                .add("advantage", demand2.getText().toString())
                .add("let", demand3.getText().toString())
                .add("mating", demand4.getText().toString())
                .add("infoImg", Img)
                .add("advantageImg", Img2)
                .add("letImg", Img3)
                .add("matingImg", Img4)
                .add("dataSource", "1")
                .add("detail", avatar)
                .build();
        final Request request = new Request.Builder()
                .url("https://webapi.industry.example/api/Garden/GardenAdd")
                .post(requestBodys)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure here only dismisses the dialog and shows no message, unlike
                // failures in the image chain.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a parsed status of exactly 200 counts as success. Anything else is reported
                // through publishFailed and leaves the activity open.
                final boolean ok = JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                if (!ok) {
                    publishFailed("发布失败");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgress.dismiss();
                        Toast.makeText(Park_Release.this, "已提交", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Shows one group's picked images as cells in a grid. Each activity result gets its own
     * adapter instance.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        /**
         * setData swaps in a new list and notifies the grid so it redraws with the new items.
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
        public ImageItem getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cell size is one third of the first grid's width for every group's grid. For
            // example, a 900 px wide grid gives 300 px cells.
            int imgWH = Lv_Grid1.getWidth() / 3;
            ImageView imageView;
            // Recycled cells are reused as they are, and only new cells get layout params and a
            // white background.
            if (convertView == null) {
                convertView = imageView = new ImageView(Park_Release.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imgWH));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            //设置图片充满
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageItem item = getItem(position);

            imagePicker.getImageLoader().displayImage(Park_Release.this, item.path, imageView, imgWH, imgWH);
            return imageView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (java.util.ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter adapter = new GridViewAdapter(images);
                Lv_Grid1.setAdapter(adapter);
            }
            if (data != null && requestCode == 200) {
                advantageImg = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter adapter = new GridViewAdapter(advantageImg);
                Lv_Grid2.setAdapter(adapter);
            }
            if (data != null && requestCode == 300) {
                letImg = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter adapter = new GridViewAdapter(letImg);
                Lv_Grid3.setAdapter(adapter);
            }
            if (data != null && requestCode == 400) {
                matingImg = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter adapter = new GridViewAdapter(matingImg);
                Lv_Grid4.setAdapter(adapter);
            }
        }
    }

    /**
     * Returns the text after the last slash, such as "a.jpg" for "/sdcard/DCIM/a.jpg", or null
     * when the path contains no slash.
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
     * Opens a single-column picker over mList. It returns at once while the type list is empty.
     */
    private void showPickerTypeView() {
        if (mList.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(Park_Release.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = mList.get(options1).getPickerViewText();
                // The chosen option's id is kept as text in TYPEID for the form post, and its
                // display text is shown in tvtype.
                TYPEID = String.valueOf(mList.get(options1).getId());
                tvtype.setText(tx);
            }
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(mList);//添加数据
        pvOptions.show();

    }

    /**
     * Opens a three-column province, city and district picker over the parallel lists built by
     * parsedData.
     */
    private void showPickerView() {

        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A province with no cities has an empty areaList entry, and the isEmpty check
                // short-circuits before any index into it. A city without districts yields the ID
                // 0 entry. Both cases show a toast and leave the region unchanged.
                if(areaList.get(options1).isEmpty() || ((area) ((List) ((List) areaList.get(options1)).get(options2)).get(options3)).getID() == 0){
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                }else {
                    //返回的分别是三个级别的选中位置
                    String pickerViewText = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    // Every guard here checks that the outer list or row exists before indexing,
                    // and an empty result becomes "" in the concatenated region text.
                    String pickerViewText1 = (cityList.size() > 0 && cityList.get(options1).size() > 0) ? cityList.get(options1).get(options2).getCityName() : "";
                    String pickerViewText2 = (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    tvregion.setText(pickerViewText + pickerViewText1 + pickerViewText2);
                    //获取选择的Id
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        // Passing all three lists makes the picker link its columns, so each province row shows
        // its own cities and each city row shows its own districts.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }


}
