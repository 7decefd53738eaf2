/*
 * Form for publishing an entry with a region, a service type, contact details and a description.
 * onCreate starts two background loads: getdata builds the province, city and district lists for a
 * three-column picker, and DtPusherSerVerType fills mList for a one-column type picker. Picker
 * choices store ids in sid, cid, did and qiyefwtype. The submit button runs validate, which copies
 * the text fields into members. Upload then posts them as a multipart form with OkHttp, and on
 * success the sjq task makes a follow-up request and opens RecommendedBonus. The areaLoaded flag
 * and an empty mList keep each picker from opening before its data has loaded.
 */
package app.garberen.qd.com.newindustry;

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
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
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

public class OtherRelease extends BaseActivity implements View.OnClickListener{
    private LinearLayout quyu;
    private TextView area,DtType;
    private EditText proname, username, phonenumber, xmdemand;
    private EditText salesman;
    private Button button;
    private ImageView back;
    private List<String> path;
    private File file;
    private String fileName = "";
    private GridView lv_grid;
    private static final int MAX_SELECT_COUNT = 9;  //最大选择图片数量
    /**
     * Builder that only uploadImage adds image parts to; Upload builds a separate local form.
     */
    private MultipartBody.Builder requestBody;
    private String id;
    /**
     * Filled from the text fields by validate just before Upload reads them; title and content
     * start as empty strings because they are optional.
     */
    private String ptitle = "", plinkpeople, plinkphone, pcontent = "";
    /**
     * Province, city and district ids as strings, set either by showPickerView or by
     * onActivityResult; sent as the "shen", "city" and "qu" form parts.
     */
    private String sid,cid,did;
    /**
     * proList, cityList and areaList are index-aligned for the picker: proList[i] owns
     * cityList[i], and cityList[i][j] owns the districts in areaList[i][j].
     */
    List<Province> proList = new ArrayList<Province>();
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();
    private Gson gson;
    JsonBean jsonBeans;
    List<area> areas;
    List<City> cities;
    List<Province> provinces;
    private String salesmanName = "";
    /**
     * Set to 1 only after getdata has built all three picker lists; onClick ignores region taps
     * until then.
     */
    int areaLoaded;
    String result;
    private String qiyefwtype= "1";//字符串Y企业服务类型
    private String userType = "0";//字符串Y  0 推送人  1登录用户
    //  类型后台接口
    private List<ReleaseTypeBean.Data> mList;
    private Runnable DtPusherSerVerType=new Runnable() {
        @Override
        public void run() {
            AppServiceImp regist=new AppServiceImp();
            String result=regist.DtPusherSerVerType(getApplicationContext(),handler);
            if (result!=null){
                // Parsed on the worker thread; only a code of 200 adds the returned entries, so a
                // failed load leaves the type picker unable to open.
                final ReleaseTypeBean releaseTypeBean=gson.fromJson(result,ReleaseTypeBean.class);
               if (releaseTypeBean.getCode()==200){
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           mList.addAll(releaseTypeBean.getData());
                       }
                   });
               }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_release);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView xieyi= (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        init();
    }

    private void init() {
        // Any non-empty "userType" extra becomes "1" (for example "abc" gives "1"); a missing or
        // empty extra gives "0", matching the field comment.
        userType = getIntent().getStringExtra("userType");
        if (userType != null && !"".equals(userType)) {
            userType = "1";
        } else {
            userType = "0";
        }
        gson = new Gson();
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // Signed-in user id read from stored user info; sent as "puid" and passed to the follow-up
        // request in sjq.
        id = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        quyu = (LinearLayout) findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        area = (TextView) findViewById(R.id.area);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        proname = (EditText) findViewById(R.id.proname);
        username = (EditText) findViewById(R.id.username);
        phonenumber = (EditText) findViewById(R.id.phonenumber);
        xmdemand = (EditText) findViewById(R.id.xmdemand);
        // Must exist before the type-loading thread starts, because that thread's UI callback adds
        // to it.
        mList = new ArrayList<>();
        new Thread(getdata).start();
        new Thread(DtPusherSerVerType).start();
        DtType= (TextView) findViewById(R.id.DtPusherSerVerType);
        DtType.setOnClickListener(this);
        // Default label shown before any type is picked, paired with the default qiyefwtype "1".
        DtType.setText("项目申报");
        salesman = (EditText) findViewById(R.id.salesman);
    }

    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService regist = new AppServiceImp();
            result = regist.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                // Must run first: it fills provinces, cities and areas from result, which the loop
                // below groups.
                parsedData();
                // Groups the flat lists by parent id, scanning cities per province and districts
                // per city. For example, with province 1, cities 10 and 11 in province 1, and only
                // district 100 in city 10, the result is proList[0]=1, cityList[0]=[10,11] and
                // areaList[0]=[[100],[placeholder]].
                for (int i = 0; i < provinces.size(); i++) {
                    int pid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> childCities = new ArrayList<City>();
                    List<List<area>> listareas = new ArrayList<List<area>>();
                    for (int j = 0; j < cities.size(); j++) {
                        int parid = cities.get(j).getProvinceID();
                        int cityid = cities.get(j).getID();
                        if (parid == pid) {
                            childCities.add(cities.get(j));
                            List<area> areasss = new ArrayList<area>();
                            for (int k = 0; k < areas.size(); k++) {
                                if (cityid == areas.get(k).getCityID()) {
                                    areasss.add(areas.get(k));
                                }
                            }
                            // A city without districts gets one placeholder with an empty name and
                            // ID 0. This keeps the third column non-empty and gives showPickerView
                            // an id to reject.
                            if (areasss.size() == 0) {
                                area area1 = new area();
                                area1.setDistrictName("");
                                area1.setID(0);
                                areasss.add(area1);
                            }
                            listareas.add(areasss);
                        }
                    }
                    // A province with no cities still adds empty lists here, keeping the indexes
                    // aligned with proList; the picker rejects such a province by checking
                    // isEmpty.
                    cityList.add(childCities);
                    areaList.add(listareas);
                }
                // Set last, after every list is complete, so the picker never opens on half-built
                // lists.
                areaLoaded = 1;
            }
        }
    };

    private void parsedData() {
        // Deserializes the full area response; the three lists are flat and linked only by
        // ProvinceID and CityID.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    @Override
    public void onClick(View v) {
        // Both picker taps hide the soft keyboard first so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.quyu:
                if (imm!=null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
            case R.id.DtPusherSerVerType:
                if (imm!=null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                showPickerTypeView();
                break;
            case R.id.button:
                // Submit order is field checks, then a connectivity check, then the upload; a
                // failed check only shows a toast and sends nothing.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                Intent intent=new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    private void showPickerTypeView() {
        // Nothing opens until the type list has loaded and the server has returned at least one
        // entry.
        if (mList.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mList.get(options1).getPickerViewText();
                // options1 indexes mList directly, and the picked entry's numeric id is stored as
                // a string for the "qiyefwtype" part.
                qiyefwtype = String.valueOf(mList.get(options1).getId());
                DtType.setText(tx);
            }
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(mList);
        pvOptions.show();
    }
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rejects a province with no cities and a city whose only district is the ID 0
                // placeholder, leaving area text and ids unchanged.
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String dproName = "";
                    if (proList.size() > 0) {
                        dproName = proList.get(options1).getPickerViewText();
                    }
                    String dcityName = "";
                    if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                        dcityName = cityList.get(options1).get(option2).getCityName();
                    }
                    String dareaName = "";
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0) {
                        dareaName = areaList.get(options1).get(option2).get(options3).getDistrictName();
                    }
                    // Names are joined with no separator; province "A", city "B" and district "C"
                    // give "ABC". A non-empty label is what lets validate pass.
                    String op = dproName + dcityName + dareaName;
                    area.setText(op);
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(option2).getID());
                    did = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    private void Upload() {
        // This local builder hides the requestBody field, so each submit starts an empty form with
        // only the text parts below.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every field goes in as a text part. type "5", area "0", recommendName "0", salesmanPhone
        // "0" and dataSource "1" are fixed, and tuiType comes from newtype.
        requestBody.addFormDataPart("puid", id)
                .addFormDataPart("title", ptitle)
                .addFormDataPart("type", "5")
                .addFormDataPart("shen", sid)
                .addFormDataPart("city", cid)
                .addFormDataPart("qu", did)
                .addFormDataPart("qiyefwtype", qiyefwtype)
                .addFormDataPart("people", plinkpeople)
                .addFormDataPart("phone", plinkphone)
                .addFormDataPart("detail", pcontent)
                .addFormDataPart("area", "0")
                .addFormDataPart("salesman", salesmanName)
                .addFormDataPart("recommendName", "0")
                .addFormDataPart("salesmanPhone", "0")
                .addFormDataPart("tuiType", newtype)
                .addFormDataPart("userType", userType)
                .addFormDataPart("dataSource", "1")
        ;
        Request request = new Request.Builder()
                .url("http://webapi.industry-app.example/api/User/DtPusherAddNew")
                .post(requestBody.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's own thread; both callbacks use runOnUiThread
        // because toasts and starting threads from UI state need the main thread.
        call.enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OtherRelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Counts as success only when the HTTP status is successful and the JSON
                        // status equals 200. Because of the short-circuit, the body is read only
                        // for a successful HTTP status, and the response is closed either way.
                        final boolean ok = response.isSuccessful()
                                && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                        response.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ok) {
                                    // The follow-up request blocks on the network, so it runs on a
                                    // new thread rather than inside this UI callback.
                                    new Thread(sjq).start();
                                } else {
                                    Toast.makeText(OtherRelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }
        );
    }

    private Runnable sjq = new Runnable() {
        @Override
        public void run() {
            AppServiceImp regist = new AppServiceImp();
            // Calls the service with the user id, newtype "3" and the same "5" used as the type
            // part in Upload.
            String result = regist.getsjq(id, newtype, "5", getApplicationContext(), handler);
            Integer foneBack = JsonUtil.tryParseJsonToObjectWithStatus(result,
                    new TryResultObject());
            // Any status other than 200 shows a retry toast and stays on this screen; 200 opens
            // RecommendedBonus. Both outcomes are posted to the main thread through handler.
            if (foneBack.intValue() != 200) {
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
                        Intent intent = new Intent(getApplicationContext(), RecommendedBonus.class);
                        intent.putExtra("testcode", "5");//5  为其他
                        startActivity(intent);
                    }
                });
            }
        }
    };

    /**
     * Created during activity construction on the main thread, so posts to it run on the UI
     * thread; it is also passed to every service call.
     */
    Handler handler = new Handler();

    /**
     * Copies every text field into the members that Upload sends. It then checks region, contact
     * and phone in that order and stops at the first empty one, so only one toast appears. Title,
     * content and salesman may stay empty.
     */
    private boolean validate() {
        ptitle = proname.getText().toString().trim();
        plinkpeople = username.getText().toString().trim();
        plinkphone = phonenumber.getText().toString().trim();
        pcontent = xmdemand.getText().toString().trim();
        String area1 = area.getText().toString().trim();
        salesmanName = salesman.getText().toString().trim();
        if (area1.equals("")) {//选择客户所在区域
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (plinkpeople.equals("")) {//联系人
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (plinkphone.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 9 is taken as a region choice, whatever the requestCode. Its extras
        // replace the picker's ids and the label, so validate then sees a non-empty region.
        if (resultCode == 9) {
            String reslt = data.getExtras().getString("result");
            cid = data.getExtras().getString("Cid");
            sid = data.getExtras().getString("ProID");
            did = data.getExtras().getString("Did");
            area.setText(reslt);
        }
    }

    /**
     * For each selected image path, adds an "img" file part named after the path's last segment,
     * then shows the selected images in lv_grid.
     */
    private void uploadImage(Intent data) {
        if (data != null) {
            path = ImageSelector.getImagePaths(data);
            for (int i = 0; i < path.size(); i++) {
                file = new File(path.get(i));
                fileName = getFileName(path.get(i));
                requestBody.addFormDataPart("img",fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }
        MyAdapter adapter = new MyAdapter(path, this);
        lv_grid.setAdapter(adapter);
    }

    private void showImage(Intent data) {
        // Only records the selected paths; nothing is shown or added to a form here.
        path = ImageSelector.getImagePaths(data);
    }

    /**
     * Returns the text after the last '/', for example "/sdcard/a/b.jpg" gives "b.jpg"; a path
     * with no '/' returns null.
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
     * Grid adapter over image file paths. It reuses item views through a tagged ViewHolder and
     * decodes each file at full size every time a cell is bound.
     */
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
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.grid_item, null);
                holder.img = (ImageView) view.findViewById(R.id.img);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.img.setImageBitmap(BitmapFactory.decodeFile(path.get(position)));
            return convertView;
        }

        class ViewHolder {
            ImageView img;
        }
    }

    /**
     * Sent as "tuiType" in Upload and passed to the follow-up request in sjq.
     */
    private String newtype="3";
}
