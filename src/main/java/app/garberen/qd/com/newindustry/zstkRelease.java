/*
 * Collects a project submission form (title, contact, phone, details, salesman, region, type, two
 * three-way choices and optional images) and posts it as one multipart request. init starts two
 * worker threads: one builds nested province, city and district lists for the region picker, and
 * the other loads the type list into mList. Neither picker opens until its data exists. Picking
 * images compresses them into requestBody, which Upload copies into the form it posts. After a
 * status-200 reply, recommendedBonusCheck calls getsjq and, on another 200, opens
 * RecommendedBonus.
 */
package app.garberen.qd.com.newindustry;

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
import android.widget.AbsListView;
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

public class zstkRelease extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private LinearLayout type, quyu;
    private ImagePicker imagePicker;
    /**
     * ptitle is refilled from the title box on every validate call before it is sent.
     */
    private String ptitle = "", newhangid = "0";
    /**
     * Each holds "0", "1" or "2" from the matching three-way choice group; the default "0" stands
     * for the first option when the user taps nothing.
     */
    private String renc = "0", zhuanl = "0";
    private File file;
    private Button button;
    private ImageView addpic;
    private EditText proname, username, phonenumber, xmdemand;
    private LinearLayout tv1, tv2, tv3, zhuanl1, zhuanl2, zhuanl3;
    private ImageView img1, img2, img3, imgzhuanl1, imgzhuanl2, imgzhuanl3;
    /**
     * id comes from stored user info; sid and cid come from the region picker or a result-code-9
     * return; the contact and content fields are filled by validate.
     */
    private String id, cid, sid, plinkpeople, plinkphone, pcontent = "", rencid = "0", zhuanlid = "0";
    private GridView lv_grid;
    /**
     * fileName is reset to "" on each image pick and ends up as the base name of the last image;
     * Upload copies image parts only when it is non-empty.
     */
    private String fileName = "", gongsi;
    private TextView xmtype, area;
    /**
     * newtype "3" is sent as tuiType and also passed to getsjq; hangyeid is set only by the type
     * picker and DistrictID only by the region picker.
     */
    private String newtype = "3", hangyeid, DistrictID;
    /**
     * Holds only the "img" parts, rebuilt on every pick; it stays null until the first image
     * result arrives.
     */
    private MultipartBody.Builder requestBody;
    private static final int MAX_SELECT_COUNT = 9;
    private EditText salesman;
    private String salesmanName = "";
    private String userType = "0";

    /**
     * The shared picker is configured before init, so any later ImageGridActivity launch uses the
     * 9-image limit and the Glide loader.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zstk_release);

        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(MAX_SELECT_COUNT);
        imagePicker.setImageLoader(new GlideImageLoader());

        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so the form
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView xieyi = (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);


        init();
    }

    JsonBean jsonBeans;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;

    /**
     * Needs result to be non-null and gson to be set; init creates gson before it starts the
     * thread that calls this.
     */
    private void parsedData() {
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    /**
     * Raw region JSON written by the getdata thread; it stays null if the service returns nothing.
     */
    String result;

    private Gson gson;
    private List<ReleaseTypeBean.Data> mList;
    private ListView lv_group;
    private PopupWindow popupWindow;
    /**
     * These three lists are parallel: index i is a province, cityList.get(i) holds its cities, and
     * areaList.get(i).get(j) holds the districts of city j of that province, which is the shape
     * the three-column picker expects.
     */
    List<Province> proList = new ArrayList<Province>();
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();

    /**
     * Stays 0 until getdata has built all the lists, then becomes 1; the region click checks it
     * before opening the picker.
     */
    int areaLoaded;

    /**
     * For each province, this scans every city, and for each matching city it scans every
     * district. For example, province 5 with cities 51 and 52, where 52 has no districts, gives
     * cityList [51, 52] and areaList [[districts of 51], [placeholder]].
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService app = new AppServiceImp();
            result = app.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                parsedData();
                for (int i = 0; i < provinces.size(); i++) {
                    int pid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    // These locals shadow the fields; the qualified references further down add
                    // them to the real fields.
                    List<City> cityList = new ArrayList<City>();
                    List<List<area>> areaList = new ArrayList<List<area>>();
                    for (int j = 0; j < cities.size(); j++) {
                        int proid = cities.get(j).getProvinceID();
                        int cid = cities.get(j).getID();
                        if (proid == pid) {
                            cityList.add(cities.get(j));
                            List<area> areaList2 = new ArrayList<area>();
                            for (int k = 0; k < areas.size(); k++) {
                                if (cid == areas.get(k).getCityID()) {
                                    areaList2.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one placeholder with ID 0 and an empty
                            // name, so the third column is never empty; showPickerView rejects
                            // that ID.
                            if (areaList2.size() == 0) {
                                area ar = new area();
                                ar.setDistrictName("");
                                ar.setID(0);
                                areaList2.add(ar);
                            }
                            areaList.add(areaList2);
                        }
                    }
                    zstkRelease.this.cityList.add(cityList);
                    zstkRelease.this.areaList.add(areaList);
                }
                // Set only after every province is processed; if result was null it stays 0, and
                // the region picker never opens.
                areaLoaded = 1;
            }
        }
    };

    private void init() {
        Intent intent = getIntent();
        // Any non-empty extra becomes "1", and a missing or empty one becomes "0". For example,
        // "abc" gives "1".
        userType = intent.getStringExtra("userType");
        if (userType != null && !"".equals(userType)) {
            userType = "1";
        } else {
            userType = "0";
        }
        gson = new Gson();
        mList = new ArrayList<>();
        // Both loaders start before the views are found; their results are read only later through
        // clicks, so start order does not matter.
        new Thread(getdata).start();
        new Thread(typescreen).start();
        // The "userId" entry from saved user info becomes puid in the upload and the first
        // argument to getsjq.
        id = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        lv_grid = (GridView) findViewById(R.id.lv_grid);
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        quyu = (LinearLayout) findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        area = (TextView) findViewById(R.id.area);
        type = (LinearLayout) findViewById(R.id.type);
        type.setOnClickListener(this);
        xmtype = (TextView) findViewById(R.id.xmtype);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        proname = (EditText) findViewById(R.id.proname);
        username = (EditText) findViewById(R.id.username);
        phonenumber = (EditText) findViewById(R.id.phonenumber);
        xmdemand = (EditText) findViewById(R.id.xmdemand);
        tv1 = (LinearLayout) findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv2 = (LinearLayout) findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        tv3 = (LinearLayout) findViewById(R.id.tv3);
        tv3.setOnClickListener(this);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);

        zhuanl1 = (LinearLayout) findViewById(R.id.zhuanl1);
        zhuanl2 = (LinearLayout) findViewById(R.id.zhuanl2);
        zhuanl3 = (LinearLayout) findViewById(R.id.zhuanl3);
        imgzhuanl1 = (ImageView) findViewById(R.id.imgzhuanl1);
        imgzhuanl2 = (ImageView) findViewById(R.id.imgzhuanl2);
        imgzhuanl3 = (ImageView) findViewById(R.id.imgzhuanl3);
        zhuanl1.setOnClickListener(this);
        zhuanl2.setOnClickListener(this);
        zhuanl3.setOnClickListener(this);
        salesman = (EditText) findViewById(R.id.salesman);

    }

    /**
     * Fills mList only when the response code is 200. Otherwise the type picker does not open.
     */
    private Runnable typescreen = new Runnable() {
        @Override
        public void run() {
            // The network call runs on this worker thread, and the handler is passed along to the
            // service.
            AppServiceImp app = new AppServiceImp();
            String type = app.screentype(getApplicationContext(), handler);
            if (type != null) {
                final ReleaseTypeBean typebean = gson.fromJson(type, ReleaseTypeBean.class);
                if (typebean.getCode() == 200) {
                    // The list is filled on the UI thread, the same thread on which
                    // showPickerTypeView reads it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(typebean.getData());
                        }
                    });
                }
            }

        }
    };

    /**
     * 开始上传图片，数据
     */
    private void Upload() {
        // These text parts follow a copy of the "img" parts added in upload(Intent), in a new
        // builder on each call. The fixed "0" fields are sent as literal values. sid, cid,
        // hangyeid and DistrictID come only from the pickers; validate() checks just the visible
        // area and type text.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // requestBody is null until the first image pick, and fileName is then still "", so this
        // check keeps build() away from it when no images were chosen.
        if (!"".equals(fileName)) {
            for (MultipartBody.Part part : requestBody.build().parts()) {
                body.addPart(part);
            }
        }
        body.addFormDataPart("puid", id).addFormDataPart("title", ptitle)
                .addFormDataPart("shen", sid).addFormDataPart("city", cid)
                .addFormDataPart("xiangmutype", hangyeid).addFormDataPart("qu", DistrictID)
                .addFormDataPart("people", plinkpeople).addFormDataPart("phone", plinkphone)
                .addFormDataPart("rencai", renc).addFormDataPart("canzhi", "0")
                .addFormDataPart("zhuanli", zhuanl).addFormDataPart("detail", pcontent)
                .addFormDataPart("area", "0").addFormDataPart("tuiType", newtype).addFormDataPart("type", "1")
                .addFormDataPart("qiyefwtype", "0").addFormDataPart("projectId", "0").addFormDataPart("quyuzstype", "0")
                .addFormDataPart("salesman", salesmanName).addFormDataPart("recommendName", "0")
                .addFormDataPart("salesmanPhone", "0").addFormDataPart("shuishou", "0")
                .addFormDataPart("userType", userType).addFormDataPart("dataSource", "1");
        Request request = new Request.Builder()
                .url("https://webapi.example/api/User/DtPusherAddNew")
                .post(body.build())
                .build();
        // A new client is created for each submission.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; OkHttp calls back on a background thread, which is why both
        // branches switch to the UI thread before touching views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(zstkRelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs both an HTTP 2xx code and a JSON status of 200; string() consumes
                // the body, so it is read once here, before close.
                final boolean ok = response.isSuccessful()
                        && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(zstkRelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // No toast is shown on success; the flow continues with the bonus check on
                        // a new thread.
                        new Thread(recommendedBonusCheck).start();
                    }
                });
            }
        });
    }




    /**
     * Returns the text after the last slash, for example "/sdcard/DCIM/a.jpg" gives "a.jpg"; a
     * path with no slash gives null.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Fetched on every click but used only by the region and type cases, which hide the
        // keyboard before a dialog covers the form.
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            // tv1 to tv3 act as one radio group: one icon is marked selected, the other two are
            // cleared, and renc takes the option's index.
            case R.id.tv1:
                img1.setImageResource(R.drawable.tuike_selected);
                img2.setImageResource(R.drawable.tuike_notselected);
                img3.setImageResource(R.drawable.tuike_notselected);
                renc = "0";
                break;
            case R.id.tv2:
                img1.setImageResource(R.drawable.tuike_notselected);
                img2.setImageResource(R.drawable.tuike_selected);
                img3.setImageResource(R.drawable.tuike_notselected);
                renc = "1";
                break;
            case R.id.tv3:
                img1.setImageResource(R.drawable.tuike_notselected);
                img2.setImageResource(R.drawable.tuike_notselected);
                img3.setImageResource(R.drawable.tuike_selected);
                renc = "2";
                break;
            // Same radio pattern for the second group, which writes zhuanl.
            case R.id.zhuanl1:
                imgzhuanl1.setImageResource(R.drawable.tuike_selected);
                imgzhuanl2.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl3.setImageResource(R.drawable.tuike_notselected);
                zhuanl = "0";
                break;
            case R.id.zhuanl2:
                imgzhuanl1.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl2.setImageResource(R.drawable.tuike_selected);
                imgzhuanl3.setImageResource(R.drawable.tuike_notselected);
                zhuanl = "1";
                break;
            case R.id.zhuanl3:
                imgzhuanl1.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl2.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl3.setImageResource(R.drawable.tuike_selected);
                zhuanl = "2";
                break;

            case R.id.button:
                // validate must run first because it copies the text boxes into the fields Upload
                // sends; the network check then decides between uploading and a toast.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.quyu:
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Taps before the region data has loaded do nothing.
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.addpic:
                intent = new Intent(this, ImageGridActivity.class);
                // Passing the current list lets the picker show earlier choices as selected; it is
                // null before the first pick.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                // Request code 100 is the only one onActivityResult accepts for image results.
                startActivityForResult(intent, 100);
                break;
            case R.id.type:
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                showPickerTypeView();
                break;
            case R.id.xieyi:
                Intent xieyiIntent = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(xieyiIntent);
                break;
            default:
                break;
        }
    }

    private void showPickerTypeView() {
        // The list is empty while the types are still loading or when the server did not return
        // code 200; the tap is then ignored.
        if (mList.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(zstkRelease.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes mList directly because the picker was given the same
                        // list.
                        String tx = mList.get(options1).getPickerViewText();
                        hangyeid = String.valueOf(mList.get(options1).getId());
                        xmtype.setText(tx);
                    }
                }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();
        pvOptions.setPicker(mList);
        pvOptions.show();
    }

    /**
     * Shows the three linked columns built by getdata; only a real district choice updates the
     * area text and the three IDs.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(zstkRelease.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                            Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                        } else {
                            String tx = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                            String tx2 = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(option2).getCityName() : "";
                            String tx3 = areaList.size() > 0 && areaList.get(options1).size() > 0 &&
                                    areaList.get(options1).get(option2).size() > 0 ?
                                    areaList.get(options1).get(option2).get(options3).getDistrictName() : "";
                            // The names are joined with no separator, so province, city and
                            // district read as one string.
                            area.setText(tx + tx2 + tx3);
                            // The IDs are stored as decimal strings because the multipart fields
                            // take text values.
                            sid = String.valueOf(proList.get(options1).getID());
                            cid = String.valueOf(cityList.get(options1).get(option2).getID());
                            DistrictID = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                        }
                    }
                }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    /**
     * Returns half the display width in pixels, for example 540 on a 1080-wide screen.
     */
    public int getWidth() {
        WindowManager wm = this.getWindowManager();
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);

        return outSize.x / 2;
    }

    /**
     * Compresses each selected image and adds it as an "img" part named after the file's original
     * base name, to a new builder on each pick. If data is null, nothing is added.
     */
    private void upload(Intent data) {
        // Resetting first means a result with null data leaves fileName "" and an empty builder,
        // so Upload sends no images.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            // The loop walks the images field, which onActivityResult sets just before calling
            // this.
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                // The compressed copy returned here, not the original file, becomes the request
                // body.
                file = CompressHelper.getDefault(this).compressToFile(file);
                fileName = getFileName(images.get(i).path);
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }
    }

    /**
     * Holds the last picker result; it is replaced, not merged, on each pick.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选完区域之后返回的
        if (resultCode == 9) {
            String str = data.getExtras().getString("result");
            cid = data.getExtras().getString("Cid");
            sid = data.getExtras().getString("ProID");
            area.setText(str);
        }
        // Image results are used only for request code 100 with data present; each time, the grid
        // gets a new adapter and the image parts are rebuilt.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter gridViewAdapter = new GridViewAdapter(images);
                lv_grid.setAdapter(gridViewAdapter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads every text box into the fields Upload sends, then checks in order: area, type,
     * contact, phone. The first empty one shows a toast and stops. Title, details and salesman may
     * be empty.
     */
    private boolean validate() {
        ptitle = proname.getText().toString().trim();
        plinkpeople = username.getText().toString().trim();
        plinkphone = phonenumber.getText().toString().trim();
        pcontent = xmdemand.getText().toString().trim();
        String areaText = area.getText().toString().trim();
        String texttype = xmtype.getText().toString().trim();
        salesmanName = salesman.getText().toString().trim();
        if (areaText.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (texttype.equals("")) {
            Toast.makeText(getApplicationContext(), "项目类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (plinkpeople.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (plinkphone.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Shows the chosen images as square-ish thumbnails; it keeps the caller's list rather than
     * copying it.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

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
            // The cell height is a third of the grid width, for example 300 px on a 900-px grid,
            // and the same value is passed to the loader as the target size.
            int width = lv_grid.getWidth() / 3;
            ImageView imageView;
            // Recycled views already have their layout params and background, so only new ones are
            // set up.
            if (convertView == null) {
                imageView = new ImageView(zstkRelease.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses the loader set on the shared picker in onCreate.
            imagePicker.getImageLoader().displayImage(zstkRelease.this, getItem(position).path, imageView, width, width);
            return imageView;
        }
    }

    /**
     * Created as a field on the main thread, so posted runnables run on the UI thread; it is also
     * passed to the service calls.
     */
    Handler handler = new Handler();
    /**
     * 上传完成后调用 getsjq，状态为 200 时进入 RecommendedBonus
     */
    private Runnable recommendedBonusCheck = new Runnable() {
        @Override
        public void run() {
            AppServiceImp app = new AppServiceImp();
            // Called with the user id, newtype and "1"; it runs on this worker thread after a
            // successful upload.
            final String checkStr = app.getsjq(id, newtype, "1", getApplicationContext(), handler);
            // Any status other than 200 shows a retry toast; 200 opens RecommendedBonus with
            // testcode "1", and this activity is left open.
            if (JsonUtil.tryParseJsonToObjectWithStatus(checkStr, new TryResultObject()).intValue() != 200) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent success;
                        success = new Intent(getApplicationContext(), RecommendedBonus.class);
                        success.putExtra("testcode", "1");
                        startActivity(success);
                    }
                });
            }
        }
    };
}
