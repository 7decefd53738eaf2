/*
 * Collects a tax-type project submission and posts it as a multipart form. On creation two worker
 * threads load data: one builds a three-level province, city and district list for the region
 * picker, and the other fills the industry-type list. Taps on option rows, pickers and the image
 * chooser store their choices in fields, and the upload parts are rebuilt after each image pick.
 * Submitting runs validate, then Upload; a reply with status 200 starts bonusCheckTask, which
 * opens RecommendedBonus only if its own request also returns 200.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import app.garberen.qd.com.newindustry.moudle.GroupAdapter;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
 * One activity acts as the click listener for every tappable view, so onClick tells them apart by
 * view id.
 */
public class TaxPolicy extends BaseActivity implements View.OnClickListener {
    private Gson gson;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;
    JsonBean jsonBeans;
    private File file;
    private MultipartBody.Builder requestBody;
    private TextView area, xmtype;
    private Button button;
    private ImageView imgchanz1, imgchanz2, imgchanz3, imgshuis1, imgshuis2, imgshuis3, addpic;
    /**
     * Set to "0", "1" or "2" by the chanz1 to chanz3 rows and sent as the "canzhi" form field.
     */
    private String chanz = "0";
    /**
     * Set to "0", "1" or "2" by the shuis1 to shuis3 rows and sent as "shuishou".
     */
    private String shuis = "0";
    /**
     * Stays empty until upload(data) runs; Upload copies image parts only when this is not empty,
     * so a form with no picked images carries no "img" parts.
     */
    private String fileName = "";
    private PopupWindow popupWindow;
    private String typeId = "1";
    private String newhangid = "1";//行业id值
    private String ptitle = "";
    /**
     * Sent as "tuiType" in Upload and passed again to getsjq in bonusCheckTask.
     */
    private String newtype = "3";
    private List<ReleaseTypeBean.Data> mList;
    private ImagePicker imagePicker;

    //行业对应的
    private String hangyeid;
    /**
     * sid, cid and districtId are set together in the region picker's callback, and only when a
     * real district with a non-zero id is picked.
     */
    private String sid;
    private String cid;
    private String districtId;
    private String plinkpeople;
    private String plinkphone;
    private String pcontent;
    /**
     * These three lists run in parallel: proList[p] is a province, cityList[p] holds its cities,
     * and areaList[p][c] holds the districts of city c. This is the shape setPicker needs for its
     * three columns.
     */
    List<Province> proList = new ArrayList<Province>();
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();
    /**
     * Null until the first pick, and handed back to the picker so earlier choices show as
     * selected.
     */
    ArrayList<ImageItem> images = null;
    List<String> path;
    String result;
    private static final int MAX_SELECT_COUNT = 9;
    private GridView lv_grid;
    private ListView lv_group;
    /**
     * Stays 0 until getdata has built every list. The region row opens the picker only when this
     * is 1, so a failed load leaves that row doing nothing.
     */
    int areaLoaded;
    private String salesmanName = "";
    private String userid;
    private EditText salesman;
    /**
     * "1" when the launching intent carries a non-empty "userType" extra, otherwise "0"; sent as
     * the "userType" form field.
     */
    private String userType = "0";
    //获取区域数据
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            result = service.getAllarea(getApplicationContext(), handler);
            // A null result leaves areaLoaded at 0 and all lists empty.
            if (result != null) {
                parsedData();
                for (int i = 0; i < provinces.size(); i++) {//生成一级数据
                    int proId = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> mContent = new ArrayList<City>();
                    List<List<area>> Allarea = new ArrayList<List<area>>();//所有市级下的地区
                    for (int p = 0; p < cities.size(); p++) {//生成二级数据
                        int cityProvinceId = cities.get(p).getProvinceID();
                        int cityId = cities.get(p).getID();
                        if (cityProvinceId == proId) {
                            mContent.add(cities.get(p));
                            List<area> ar = new ArrayList<area>();
                            for (int q = 0; q < areas.size(); q++) {
                                int areaId = areas.get(q).getCityID();
                                if (cityId == areaId) {
                                    ar.add(areas.get(q));
                                }
                            }
                            // The placeholder keeps the third picker column from being empty, and
                            // its id of 0 makes the picker callback show the reselect toast
                            // instead of storing it.
                            if (ar.size() == 0) {//如果没有子区域
                                area newarea = new area();
                                newarea.setDistrictName("");
                                newarea.setID(0);//如果是0提示重新选择
                                ar.add(newarea);
                            }
                            Allarea.add(ar);

                        }
                    }


                    cityList.add(mContent);
                    areaList.add(Allarea);
                }
                // Set only after the loops end, so the picker never sees half-built lists.
                areaLoaded = 1;

            }
        }
    };
    //获取行业数据
    private Runnable typescreen = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            String resultScreen = service.screentype(getApplicationContext(), handler);
            if (resultScreen != null) {
                final ReleaseTypeBean typeBean = gson.fromJson(resultScreen, ReleaseTypeBean.class);
                if (typeBean.getCode() == 200) {
                    // The data is added on the UI thread because showPickerTypeView reads mList
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(typeBean.getData());
                        }
                    });
                }
            }

        }
    };
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the worker threads run on the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_policy);
        // The picker is a shared instance, so the limit of 9 and the loader set here apply to
        // every pick started from this screen.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(MAX_SELECT_COUNT);
        imagePicker.setImageLoader(new GlideImageLoader());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The user id comes from stored user info and is sent as "puid" and to getsjq.
        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        init();
    }

    /**
     * Reads the shared result string; getdata calls this only after checking that the string is
     * not null.
     */
    private void parsedData() {
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    private void init() {
        // Any non-empty "userType" extra counts as "1", whatever its value.
        String userTag =  getIntent().getStringExtra("userType");
        if (userTag != null && !"".equals(userTag)){
           userType = "1";
        }else{
            userType ="0";
        }
        // gson and mList must be created before the two threads start, because both runnables use
        // them right away.
        gson = new Gson();
        mList = new ArrayList<ReleaseTypeBean.Data>();
        new Thread(getdata).start();
        new Thread(typescreen).start();
        area = (TextView) findViewById(R.id.area);
        xmtype = (TextView) findViewById(R.id.xmtype);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        TextView chanz1 = (TextView) findViewById(R.id.chanz1);
        TextView chanz2 = (TextView) findViewById(R.id.chanz2);
        TextView chanz3 = (TextView) findViewById(R.id.chanz3);
        imgchanz1 = (ImageView) findViewById(R.id.imgchanz1);
        imgchanz2 = (ImageView) findViewById(R.id.imgchanz2);
        imgchanz3 = (ImageView) findViewById(R.id.imgchanz3);
        //是否税收
        TextView shuis1 = (TextView) findViewById(R.id.shuis1);
        TextView shuis2 = (TextView) findViewById(R.id.shuis2);
        TextView shuis3 = (TextView) findViewById(R.id.shuis3);
        imgshuis1 = (ImageView) findViewById(R.id.imgss1);
        imgshuis2 = (ImageView) findViewById(R.id.imgss2);
        imgshuis3 = (ImageView) findViewById(R.id.imgss3);
        chanz1.setOnClickListener(this);
        chanz2.setOnClickListener(this);
        chanz3.setOnClickListener(this);
        //税收
        shuis1.setOnClickListener(this);
        shuis2.setOnClickListener(this);
        shuis3.setOnClickListener(this);
        LinearLayout layoutquyu = (LinearLayout) findViewById(R.id.quyu);
        LinearLayout layoutType = (LinearLayout) findViewById(R.id.type);//类型
        layoutType.setOnClickListener(this);
        layoutquyu.setOnClickListener(this);
        //图片
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
        TextView xieyi = (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);  //点击查看协议
        //返回
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        salesman = (EditText) findViewById(R.id.salesman);
    }

    @Override
    public void onClick(View v) {
        // The keyboard manager is fetched on every click but is used only by the region and type
        // rows.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.button://提交
                // Order matters: validate also copies the text fields into the members Upload
                // sends, so it must run first, and the network check happens only after the input
                // is valid.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The chanz and shuis cases work like two radio groups: each shows one selected icon,
            // clears the other two, and stores its index as a string.
            case R.id.chanz1:
                imgchanz1.setImageResource(R.drawable.tuike_selected);
                imgchanz2.setImageResource(R.drawable.tuike_notselected);
                imgchanz3.setImageResource(R.drawable.tuike_notselected);
                chanz = "0";
                break;
            case R.id.chanz2:
                imgchanz1.setImageResource(R.drawable.tuike_notselected);
                imgchanz2.setImageResource(R.drawable.tuike_selected);
                imgchanz3.setImageResource(R.drawable.tuike_notselected);
                chanz = "1";
                break;
            case R.id.chanz3:
                imgchanz1.setImageResource(R.drawable.tuike_notselected);
                imgchanz2.setImageResource(R.drawable.tuike_notselected);
                imgchanz3.setImageResource(R.drawable.tuike_selected);
                chanz = "2";
                break;
            case R.id.shuis1:
                imgshuis1.setImageResource(R.drawable.tuike_selected);
                imgshuis2.setImageResource(R.drawable.tuike_notselected);
                imgshuis3.setImageResource(R.drawable.tuike_notselected);
                shuis = "0";
                break;
            case R.id.shuis2:
                imgshuis1.setImageResource(R.drawable.tuike_notselected);
                imgshuis2.setImageResource(R.drawable.tuike_selected);
                imgshuis3.setImageResource(R.drawable.tuike_notselected);
                shuis = "1";
                break;
            case R.id.shuis3:
                imgshuis1.setImageResource(R.drawable.tuike_notselected);
                imgshuis2.setImageResource(R.drawable.tuike_notselected);
                imgshuis3.setImageResource(R.drawable.tuike_selected);
                shuis = "2";
                break;
            case R.id.quyu:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                // Until the region data has loaded, a tap only hides the keyboard.
                if (areaLoaded == 1) {
                    showPickerView();
                }

                break;
            case R.id.type:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                showPickerTypeView();
                break;
            case R.id.addpic:
                Intent intent = new Intent(TaxPolicy.this, ImageGridActivity.class);
                // Request code 100 is the one onActivityResult checks for.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 100);
                break;
            case R.id.xieyi:
                Intent xieyi = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(xieyi);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
    //选择行业信息

    private void showPickerTypeView() {
        if (mList.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into mList, so the text shown and the id stored always come
                // from the same entry.
                String tx = mList.get(options1).getPickerViewText();
                hangyeid = String.valueOf(mList.get(options1).getId());
                xmtype.setText(tx);
            }
        }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(mList);
        pvOptions.show();

    }

    /**
     * Opens a three-column picker over the parallel region lists. On a valid pick it shows the
     * joined names, such as province, city and district names with no separator, and stores the
     * three ids.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(TaxPolicy.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int getid = areaList.get(options1).isEmpty() ? 0 : areaList.get(options1).get(options2).get(options3).getID();//区域id


                if (getid == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String content;
                    // The size checks return an empty name for any level that has no entries
                    // instead of indexing into an empty list.
                    String tx = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText() : "";
                    String tx2 = cityList.size() > 0 && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(options2).getCityName() : "";
                    String tx3 = areaList.size() > 0 && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    content = tx + tx2 + tx3;
                    area.setText(content);
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(options2).getID());//市
                    districtId = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());//区
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    //数据
    private void Upload() {
        // A new form is built on each submission, so tapping submit again does not carry over
        // fields from an earlier request.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!"".equals(fileName)) {
            // requestBody already holds the compressed "img" parts from the last pick; building it
            // here only reads those parts, which are then copied into this form.
            for (MultipartBody.Part part : requestBody.build().parts()) {
                body.addPart(part);
            }
        }
        // Fields taken from user choices are mixed with fixed ones: area "0", type "6",
        // recommendName "0", salesmanPhone "0" and dataSource "1".
        body.addFormDataPart("puid", userid)
                .addFormDataPart("title", ptitle)
                .addFormDataPart("shen", sid)
                .addFormDataPart("city", cid)
                .addFormDataPart("qu", districtId)
                .addFormDataPart("xiangmutype", hangyeid)
                .addFormDataPart("people", plinkpeople)
                .addFormDataPart("phone", plinkphone)
                .addFormDataPart("detail", pcontent)
                .addFormDataPart("area", "0")
                .addFormDataPart("type", "6")//如果type==6表示的是税收类产品
                .addFormDataPart("canzhi", chanz)
                .addFormDataPart("tuiType", newtype)//是奖金池还是税收的标识
                .addFormDataPart("salesman", salesmanName)//推客姓名
                .addFormDataPart("recommendName", "0")//介绍人
                .addFormDataPart("salesmanPhone", "0")//推客电话
                .addFormDataPart("shuishou",shuis)
                .addFormDataPart("userType",userType)
                .addFormDataPart("dataSource", "1");


        Request requesta = new Request.Builder()
                .url("https://api.example/api/User/DtPusherAddNew")
                .post(body.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(requesta);
        // OkHttp calls these callbacks off the main thread, so any UI work goes through
        // runOnUiThread. An error status or reply shows 上传失败; otherwise the follow-up task runs.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TaxPolicy.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before close, and the upload counts as successful only
                // when both the HTTP status and the JSON status say so.
                final boolean ok = response.isSuccessful()
                        && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(TaxPolicy.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // bonusCheckTask makes a blocking service call, so it gets its own thread
                        // instead of running on the UI thread.
                        new Thread(bonusCheckTask).start(); //进行优惠券任务

                    }
                });
            }
        });
    }

	//验证内容
    private boolean validate() {
        EditText projectname = (EditText) findViewById(R.id.proname);
        EditText linkname = (EditText) findViewById(R.id.username);
        EditText phone = (EditText) findViewById(R.id.phonenumber);
        EditText content = (EditText) findViewById(R.id.xmdemand);
        ptitle = projectname.getText().toString().trim();
        plinkpeople = linkname.getText().toString().trim();
        plinkphone = phone.getText().toString().trim();
        pcontent = content.getText().toString().trim();
        String areaText = area.getText().toString().trim();
        String xm = xmtype.getText().toString().trim();
        salesmanName = salesman.getText().toString().trim();
        if (areaText.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (xm.equals("")) {
            Toast.makeText(getApplicationContext(), "项目类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (plinkpeople.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (plinkphone.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's item result code are handled; any other result, such
        // as a cancelled pick, is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // The new selection replaces the old one outright, so the grid and the upload
                // parts are both rebuilt from this list.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                TaxPolicy.GridViewAdapter adapter = new TaxPolicy.GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            } else {
                Toast.makeText(TaxPolicy.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Each selected image is compressed and added as an "img" part named after the last segment
     * of its path, to a form made anew on each pick (the picker hands the earlier ones back).
     */
    private void upload(Intent data) {
        // fileName ends up as the last image's name. It is reset first so an empty selection
        // leaves Upload skipping the image parts.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            for (int i = 0; i < images.size(); i++) {

                File picfile = new File(images.get(i).path);
                // Each image is compressed to a new file before it is attached, and the original
                // file is left in place.
                File newFile = CompressHelper.getDefault(TaxPolicy.this).compressToFile(picfile);
                fileName = getFileName(images.get(i).path);
                requestBody.addFormDataPart("img", fileName,
                        RequestBody.create(MediaType.parse("image/jpg"), newFile));
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a "graph" folder on external storage, naming
     * it by the current time in milliseconds, then adds it to requestBody as another "img" part.
     * requestBody must already exist, which it does once upload has run.
     */
    private void saveBitmapFile(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "graph");
        if (!dir.exists()) {
            dir.mkdir();
        }
        String imageName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, imageName);// 将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        requestBody.addFormDataPart("img", imageName,
                RequestBody.create(MediaType.parse("image/jpg"), file));
    }

    /**
     * inSampleSize shrinks the decode: with 2, each side is halved, so a 4000x3000 image decodes
     * at 2000x1500, a quarter of the pixels.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Returns the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg"; a path with no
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
     * Builds the popup only once, at half the screen width, with four fixed types. Positions 0 to
     * 3 map to hangyeid "1" to "4", and the item listener is set again each time the popup opens.
     */
    private void showWindow(View v) {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.group_list, null);  //根视图
            TextView serviceQD = (TextView) layout.findViewById(R.id.groupAll);
            serviceQD.setText("请选择类型");
            List<String> data = new ArrayList<>();
            data.add("现代服务");
            data.add("科技类");
            data.add("人才类");
            data.add("互联网平台");

            lv_group = (ListView) layout.findViewById(R.id.lvGroup);
            GroupAdapter adapter = new GroupAdapter(TaxPolicy.this, data);
            lv_group.setAdapter(adapter);
            //3.加载窗口布局
            popupWindow = new PopupWindow(layout, this.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true); //设置可获取焦点
        popupWindow.setOutsideTouchable(true);//设置是否可以点击蒙版
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//背景透明
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //设置窗口位置，靠右显示
        popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    hangyeid = "1";
                    xmtype.setText("现代服务");
                } else if (i == 1) {
                    hangyeid = "2";
                    xmtype.setText("科技类");
                } else if (i == 2) {
                    hangyeid = "3";
                    xmtype.setText("人才类");
                } else if (i == 3) {
                    hangyeid = "4";
                    xmtype.setText("互联网平台");
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Half the display width in pixels, so a 1080-pixel-wide screen gives 540.
     */
    public int getWidth() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point); //点(宽，高)
        return point.x / 2;
    }

    /**
     * Shows the picked images in the grid, with each cell a third of the grid width tall, so a
     * 900-pixel grid gives 300-pixel cells.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        /**
         * Swaps the backing list and asks the grid to redraw.
         */
        public void setData(List<ImageItem> dataList) {
            items = dataList;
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
            int cellWidth = lv_grid.getWidth() / 3;
            // Recycled views keep the layout params set when they were created, so only new views
            // get the cell height.
            if (convertView == null) {
                imageView = new ImageView(TaxPolicy.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellWidth);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageItem item = getItem(position);
            imagePicker.getImageLoader().displayImage(TaxPolicy.this, item.path, imageView, cellWidth, cellWidth);
            return imageView;
        }
    }
    /**
     * Runs on a worker thread after a successful upload. It asks getsjq, with the user id, tuiType
     * and type "6", and posts the result to the main thread: any status other than 200 shows a
     * retry toast, and 200 opens RecommendedBonus with testcode "6".
     */
    private Runnable bonusCheckTask = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            String resultw = service.getsjq(userid, newtype ,"6", getApplicationContext(), handler);
            if (JsonUtil.tryParseJsonToObjectWithStatus(resultw, new TryResultObject()).intValue() != 200) {
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                handler.post(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), RecommendedBonus.class); //跳转到优惠券页面
                        intent.putExtra("testcode","6");
                        startActivity(intent);

                    }
                });

            }
        }
    };
}
