/*
 * Runs a submission form for a technology transfer project. The user enters title, contact, phone,
 * details and salesman, picks a region from a three-level province/city/district picker and a
 * project type from a one-column picker, marks one of three patent options and may attach up to 9
 * images. getData starts two worker threads at startup: getdata builds the region lists and then
 * sets areaLoaded to 1, and typescreen fills mList. Each image pick is compressed at once into
 * requestBody. On submit, validate copies the field texts, Upload merges the image parts with the
 * text fields and posts them with OkHttp, and a reply with status 200 runs sjq on a new thread,
 * which opens RecommendedBonus if its own call also returns 200.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TechnologyTransfer extends BaseActivity implements View.OnClickListener {

    private ImageView back,addpic;
    private EditText proname,username,phonenumber,xmdemand,salesman;
    private LinearLayout quyu,type,zhuanl1,zhuanl2,zhuanl3;
    private ImageView imgzhuanl1,imgzhuanl2,imgzhuanl3;
    private TextView xmtype,area;
    private Button button;

    /**
     * Read in getData from the saved user info, and sent as "puid" and to getsjq.
     */
    private String userid;
    private String ptitle ="";
    private String plinkpeople;
    private String plinkphone;
    private String pcontent ="";
    private String result;
    private Gson gson;
    /**
     * Set only in the region picker's select callback, the same callback that fills the area text
     * that validate requires.
     */
    private String sid,cid,DistrictID;
    /**
     * Id of the chosen project type, set in showPickerTypeView's callback and sent as
     * "xiangmutype".
     */
    private String hangyeid;
    private String newhangid = "0";
    /**
     * Patent option sent as "zhuanli": "0", "1" or "2" for zhuanl1 to zhuanl3; the default matches
     * the first option.
     */
    private String zhuanl="0";
    private String typeId = "0";
    /**
     * Sent both as "tuiType" in Upload and to getsjq in sjq.
     */
    private String ruleId="3";

    JsonBean jsonBeans;
    List<City> cities;
    List<area> areas;
    List<Province> provinces;
    private List<ReleaseTypeBean.Data> mList;
    /**
     * These three lists run in parallel for the picker: proList[i] is a province, cityList[i]
     * holds its cities, and areaList[i][j] holds the districts of city j in province i.
     */
    List<Province> proList = new ArrayList<>();
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * Stays 0 until getdata has finished all three picker lists. It is written on a worker thread
     * and read on the UI thread in onClick.
     */
    int areaLoaded;
    /**
     * Created during construction on the main thread, so its posts run there; it is also handed to
     * the AppService calls.
     */
    Handler handler = new Handler();
    private ImagePicker imagePicker;
    /**
     * Empty until upload(Intent) adds at least one image part; Upload treats a non-empty value as
     * the sign that requestBody holds images.
     */
    private String fileName="";
    /**
     * Null until the first pick; it is passed back to ImageGridActivity so the picker reopens with
     * the current selection.
     */
    private ArrayList<ImageItem> images = null;
    private GridView lv_grid;
    private String userType = "0";
    private String salesmanName = "";
    /**
     * Holds only the image parts. It is rebuilt on each pick and copied into the real request body
     * by Upload.
     */
    private MultipartBody.Builder requestBody;

    /**
     * Fills mList only when the reply parses with code 200. Otherwise the type picker does not
     * open.
     */
    private Runnable typescreen = new Runnable() {
        @Override
        public void run() {
            // Runs on a worker thread started in getData, so the blocking screentype call stays
            // off the UI thread.
            AppService types = new AppServiceImp();
            String jsontypes = types.screentype(getApplicationContext(), handler);
            if (jsontypes != null) {
                // A malformed reply makes Gson throw here on the worker thread, and no retry
                // follows.
                final ReleaseTypeBean entitys = gson.fromJson(jsontypes,  ReleaseTypeBean.class);
                if (entitys.getCode() == 200) {
                    // The add is posted to the UI thread because showPickerTypeView reads mList
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(entitys.getData());
                        }
                    });
                }
            }
        }
    };
    /**
     * 首次打开过滤地址
     */
    private Runnable getdata = new Runnable() {

        // The result field is shared with parsedData, which parses it.
        @Override
        public void run() {
            // 市区选择
            AppService area = new AppServiceImp();
            /* 子线程网络请求查询省市区 */
             result = area.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                // 使用GSON库 -----区域选择数据源封装--------------
                parsedData();
                // For each province, collect the cities whose ProvinceID matches it, and for each
                // such city collect the districts whose CityID matches. Example: province 5 with
                // cities 51 and 52, where only 51 has districts A and B, adds cityList [51, 52]
                // and areaList [[A, B], [placeholder]].
                int ProvinceID;
                int CityID;
                for (int i = 0; i < provinces.size(); i++) {
                    ProvinceID = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> cityArray = new ArrayList<City>();
                    List<List<area>> districArray = new ArrayList<List<area>>();
                    for (int j = 0; j < cities.size(); j++) {
                        int ProvinceID1 = cities.get(j).getProvinceID();
                        CityID = cities.get(j).getID();
                        if (ProvinceID1 == ProvinceID) {
                            cityArray.add(cities.get(j));
                            List<area> districArrayb = new ArrayList<>();
                            for (int k = 0; k < areas.size(); k++) {
                                int CityID1 = areas.get(k).getCityID();
                                if (CityID == CityID1) {
                                    districArrayb.add(areas.get(k));
                                }
                            }

                            // A city with no districts gets one entry with ID 0 and an empty name,
                            // so the third picker column is never empty. showPickerView rejects ID
                            // 0 when it is chosen.
                            if (districArrayb.size() == 0) {
                                area ab = new area();
                                ab.setDistrictName("");
                                ab.setID(0);
                                districArrayb.add(ab);
                            }


                            districArray.add(districArrayb);
                        }

                    }
                    // Added even when cityArray is empty, so index i still points to the same
                    // province in proList, cityList and areaList.
                    cityList.add(cityArray);
                    areaList.add(districArray);
                }

                // Set only after every list is complete. If the reply was null it stays 0, and the
                // region picker never opens.
                areaLoaded = 1;
            }
        }

    };

    /**
     * Calls getsjq with userid, ruleId and "2" after a successful upload. On status 200 it opens
     * RecommendedBonus with testcode "2"; any other result shows a retry toast. Both outcomes are
     * posted to the main thread through handler.
     */
    private Runnable sjq = new Runnable() {
        @Override
        public void run() {
            AppService tj = new AppServiceImp();
            String data = tj.getsjq(userid,ruleId,"2",getApplicationContext(), handler);
            int resultCode = JsonUtil.tryParseJsonToObjectWithStatus(data, new TryResultObject());

            if (resultCode != 200) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), RecommendedBonus.class);
                        intent.putExtra("testcode","2");
                        startActivity(intent);
                    }
                });
            }

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_transfer);

        initview();
    }

    private void initview() {
        // Any non-empty extra becomes "1" and a missing or empty one becomes "0", so only these
        // two values are ever sent.
        userType = getIntent().getStringExtra("userType");
        if (userType != null && !"".equals(userType)) {
            userType = "1";
        } else {
            userType = "0";
        }

        gson = new Gson();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);
        imagePicker.setImageLoader(new GlideImageLoader());
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        proname = (EditText)findViewById(R.id.proname);
        username = (EditText)findViewById(R.id.username);
        phonenumber = (EditText)findViewById(R.id.phonenumber);
        xmdemand = (EditText)findViewById(R.id.xmdemand);
        quyu = (LinearLayout)findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        type = (LinearLayout)findViewById(R.id.type);
        type.setOnClickListener(this);
        zhuanl1 = (LinearLayout)findViewById(R.id.zhuanl1);
        zhuanl2 = (LinearLayout)findViewById(R.id.zhuanl2);
        zhuanl3 = (LinearLayout)findViewById(R.id.zhuanl3);
        imgzhuanl1 = (ImageView)findViewById(R.id.imgzhuanl1);
        imgzhuanl2 = (ImageView)findViewById(R.id.imgzhuanl2);
        imgzhuanl3 = (ImageView)findViewById(R.id.imgzhuanl3);
        zhuanl1.setOnClickListener(this);
        zhuanl2.setOnClickListener(this);
        zhuanl3.setOnClickListener(this);
        xmtype = (TextView)findViewById(R.id.xmtype);
        area = (TextView)findViewById(R.id.area);
        TextView xieyi = (TextView)findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        button = (Button)findViewById(R.id.button);
        button.setOnClickListener(this);
        // Must be created before getData starts typescreen, which adds to this list.
        mList=new ArrayList<>();
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);

        // salesman is looked up after this call, which is fine because only validate reads it.
        getData();
        salesman = (EditText)findViewById(R.id.salesman);
    }


    private void getData() {
        new Thread(getdata).start();
        // Neither worker thread uses userid; it is read after getdata has already been started.
        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        new Thread(typescreen).start();
    }

    //使用GSON库 -----区域选择数据源封装--------------
    private void parsedData() {
        // Runs on the getdata worker thread and fills the three flat lists that the loop there
        // groups by ID.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.quyu:
                if (imm != null) {imm.hideSoftInputFromWindow(view.getWindowToken(), 0);}
                // A tap is ignored until the region lists are ready.
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
            case R.id.type:
                if (imm != null) {imm.hideSoftInputFromWindow(view.getWindowToken(), 0);}
                // showPickerTypeView returns without opening the picker while mList is empty.
                showPickerTypeView();
                break;
            case R.id.zhuanl1:
                imgzhuanl1.setImageResource(R.drawable.tuike_selected);
                imgzhuanl2.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl3.setImageResource(R.drawable.tuike_notselected);
                // Each patent option marks its own icon selected and the other two unselected, so
                // exactly one shows as chosen.
                zhuanl="0";
                break;
            case R.id.zhuanl2:
                imgzhuanl1.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl2.setImageResource(R.drawable.tuike_selected);
                imgzhuanl3.setImageResource(R.drawable.tuike_notselected);
                zhuanl="1";
                break;
            case R.id.zhuanl3:
                imgzhuanl1.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl2.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl3.setImageResource(R.drawable.tuike_selected);
                zhuanl="2";
                break;

            case R.id.button:
                // validate also copies the texts into the fields that Upload sends, so it must run
                // first.
                if (validate()) {
                    if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        Upload();
                    }else{
                        Toast.makeText(getApplicationContext(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.addpic:
                Intent intent = new Intent(TechnologyTransfer.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                // Request code 100 is the value onActivityResult checks.
                startActivityForResult(intent, 100);
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;

        }
    }


    /**
     * Returns the text after the last '/', for example "/sdcard/DCIM/a.jpg" gives "a.jpg", and
     * returns null when there is no '/'.
     */
    public String getFileName(String pathandname){

        int start=pathandname.lastIndexOf("/");
        if(start!=-1){
            return pathandname.substring(start+1);
        }else{
            return null;
        }

    }
    /**
     * Compresses each picked image and adds it as an "img" part named after the original file,
     * replacing the parts of an earlier pick. This runs on the UI thread, from onActivityResult.
     */
    private void upload(Intent data) {
        // Both are reset so that a new pick replaces, rather than adds to, the parts of an earlier
        // pick.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            // Loops over the images field, which onActivityResult sets just before this call,
            // rather than over data.
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);  // 压缩图片
                File newFile = CompressHelper.getDefault(this).compressToFile(file);
                // Ends up holding the last image's name. Only whether it is empty matters later;
                // an empty pick leaves it "" and Upload sends no images.
                fileName=getFileName(images.get(i).path);  // 获取图片名称
                requestBody.addFormDataPart("img",fileName,RequestBody.create(MediaType.parse("image/jpg"),newFile));  // 添加图片
            }
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this picker result code is handled, so other results, such as a cancel, are ignored
        // without a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  // 判断 1004
            if (data != null && requestCode == 100) {
                // images must be assigned before upload(data), which reads the field.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter apdter = new GridViewAdapter(images);
                lv_grid.setAdapter(apdter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void Upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Parts are copied out of a build of requestBody only when the last pick added at least
        // one image.
        if (!"".equals(fileName)) {
            for (MultipartBody.Part part : requestBody.build().parts()) {
                body.addPart(part);
            }
        }
        // The region IDs and hangyeid come from the picker callbacks; validate only checks that
        // the matching text views are not empty.
        body.addFormDataPart("puid", userid)
                .addFormDataPart("title", ptitle)
                .addFormDataPart("shen",sid)
                .addFormDataPart("city", cid)
                .addFormDataPart("xiangmutype", hangyeid)
                .addFormDataPart("qu",DistrictID)
                .addFormDataPart("people",plinkpeople)
                .addFormDataPart("phone",plinkphone)
                .addFormDataPart("zhuanli",zhuanl)
                .addFormDataPart("detail",pcontent)
                .addFormDataPart("area","0")
                .addFormDataPart("type","2")
                .addFormDataPart("salesman",salesmanName)
                .addFormDataPart("recommendName","0")
                .addFormDataPart("salesmanPhone","0")
                .addFormDataPart("tuiType",ruleId)
                .addFormDataPart("userType",userType)
                .addFormDataPart("dataSource","1");
       String url = "https://webapi.industry.example/api/User/DtPusherAddNew";

        Request request = new Request.Builder()
                .url(url)
                .post(body.build())
                .build();
        // A new client is made for each submit.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on its own background thread, so the UI work goes through
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(TechnologyTransfer.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // ok is true only for an HTTP success whose status field parses to 200. The body
                // is read once, and only when the HTTP status succeeded, before the response is
                // closed.
                final boolean ok = response.isSuccessful()
                        && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(TechnologyTransfer.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // sjq makes a blocking network call, so it gets its own thread instead of
                        // running on the UI thread.
                        new Thread(sjq).start();
                    }
                });

            }

        });

    }
    /**
     * Shows the picked images as square cells in lv_grid.
     */
    private class GridViewAdapter extends BaseAdapter {

        private List<ImageItem> items;


        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;

        }
        /**
         * Replaces the list and redraws the grid.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each cell is a third of the grid width, for example 1080 px gives 360 px squares.
            // The height is set only when a view is created, so reused views keep the height they
            // were made with.
            int itemWidth = lv_grid.getWidth() / 3;
            if (view == null) {
                ImageView imageView = new ImageView(TechnologyTransfer.this);
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, itemWidth);
                imageView.setLayoutParams(param);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view = imageView;
            }
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is loaded through the picker's GlideImageLoader at the cell size.
            ImageItem item = getItem(i);
            imagePicker.getImageLoader().displayImage(TechnologyTransfer.this, item.path, (ImageView) view, itemWidth, itemWidth);
            return view;
        }
    }

    private boolean validate()
    {
        ptitle = proname.getText().toString().trim();
        plinkpeople = username.getText().toString().trim();
        plinkphone = phonenumber.getText().toString().trim();
        pcontent = xmdemand.getText().toString().trim();
        String qy = area.getText().toString().trim();
        String type = xmtype.getText().toString().trim();
        salesmanName = salesman.getText().toString().trim();
        // Checks region, type, contact and phone in that order, and the first empty one shows its
        // toast and returns false. Title, details and salesman may be empty.
        if(qy.equals(""))
        {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(type.equals(""))
        {
            Toast.makeText(getApplicationContext(), "项目类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(plinkpeople.equals(""))
        {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (plinkphone.equals(""))
        {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String sheng = "";
                    if (proList.size() > 0) {
                        sheng = proList.get(options1).getPickerViewText();
                    }
                    String shi = "";
                    if (cityList.size() > 0) {
                        if (cityList.get(options1).size() > 0) {
                            shi = cityList.get(options1).get(options2).getCityName();
                        }
                    }
                    String qu = "";
                    if (areaList.size() > 0) {
                        if (areaList.get(options1).size() > 0) {
                            if (areaList.get(options1).get(options2).size() > 0) {
                                qu = areaList.get(options1).get(options2).get(options3).getDistrictName();
                            }
                        }
                    }
                    // The names are joined with no separator, for example province, city and
                    // district names run together.
                    area.setText(sheng + shi + qu);
                    // Stored as strings because Upload sends them as form fields.
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(options2).getID());
                    DistrictID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        // The three parallel lists built by getdata become the three columns.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();

    }


    private void showPickerTypeView() {// 弹出选择器
        // Returns silently while the type list is still loading or if loading it failed.
        if (mList.isEmpty()) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = mList.get(options1).getPickerViewText();
                // Only options1 is used because this picker has a single column.
                hangyeid = String.valueOf(mList.get(options1).getId());

                xmtype.setText(name);

            }
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(mList);
        pvOptions.show();

    }
}
