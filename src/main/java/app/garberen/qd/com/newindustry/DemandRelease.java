/*
 * Collects a demand form (name, type, region, contact, phone, details) and posts it as a multipart
 * form to a web API. On creation, two background threads start. One fetches the demand types into
 * tempList, which feeds the dropdown popup. The other fetches every region and groups it into the
 * nested province, city and district lists that the three-level picker reads, then sets areaLoaded
 * to 1. Picking a region fills sid, cid and disid. Submitting runs validate, then a network check,
 * then Upload, which opens MainActivity when the server answers with an HTTP success.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DemandRelease extends Activity implements View.OnClickListener {
    private Gson gson;
    private GroupAdapter groupAdapter;
    private PopupWindow popWindow1;
    private ListView lv_group;
    private TextView type;
    /**
     * Id of the type picked in the popup, sent as the "type" form field; it stays null until a row
     * is tapped.
     */
    private String typeID;
    /**
     * Type rows as maps with "id" and "name" keys; typescreen fills it, and GroupAdapter and the
     * popup's click listener read it by position.
     */
    private List<HashMap<String, String>> tempList;
    private TextView area;
    private String xuqiuming;
    private EditText Name, username, phonenumber, xmdemand;
    /**
     * Copied from the inputs by validate and read by Upload, so validate must run before each
     * upload.
     */
    private String lianxiren, dianhua, xiangqing, xuqiutype;
    private String userid;
    /**
     * Region ids as strings, set by the picker or by onActivityResult and sent as shiId, shengId
     * and quId.
     */
    private String cid;
    private String sid;
    private String disid;
    /**
     * Upload replaces this with a fresh builder on every submit, so parts from an earlier tap
     * never carry over.
     */
    private MultipartBody.Builder requestBody;

    JsonBean jsonBeans;
    List<Province> provinces;
    List<City> cities;
    List<area> areas;
    /**
     * proList, cityList and areaList are indexed in parallel: cityList.get(i) holds the cities of
     * proList.get(i), and areaList.get(i).get(j) holds the districts of city j of that province,
     * which is the shape setPicker takes.
     */
    List<Province> proList = new ArrayList<>();
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_release);
        //软键盘不顶起布局
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();

    }

    private void init() {
        gson = new Gson();
        tempList = new ArrayList<>();
        requestBody = new MultipartBody.Builder();
        // User id from the "id" extra, sent as the userId form field; it is null if the caller
        // passed none.
        userid = getIntent().getStringExtra("id");
        Name = (EditText) findViewById(R.id.proname);
        type = (TextView) findViewById(R.id.type);
        type.setOnClickListener(this);
        username = (EditText) findViewById(R.id.username);
        phonenumber = (EditText) findViewById(R.id.phonenumber);
        xmdemand = (EditText) findViewById(R.id.xmdemand);
        area = (TextView) findViewById(R.id.area);
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.quyu);
        linearLayout.setOnClickListener(this);

        // Both loads run on plain threads, so the screen is usable before they finish; the region
        // picker waits for areaLoaded, while the type popup shows whatever tempList holds when it
        // is opened.
        new Thread(getdata).start();
        new Thread(typescreen).start();

    }

    /**
     * Fetches the type list through ScreenType and parses it with JsonTools.TYPEScreen into
     * name/id maps; a null result or a null parse leaves tempList as it was.
     */
    private Runnable typescreen = new Runnable() {
        @Override
        public void run() {
            AppServiceImp s = new AppServiceImp();
            String result = s.ScreenType(getApplicationContext(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.TYPEScreen(result, getApplicationContext(), handler);
                if (dataList != null) {
                    if (tempList.size() > 0) {
                        tempList.clear();
                    }
                    if (dataList.size() != 0) {
                        // The copy into tempList is posted to handler so it runs on the main
                        // thread, where the adapter reads the list.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tempList.addAll(dataList);
                                dataList.clear();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Raw region JSON written by getdata and read by parsedData.
     */
    String result;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     */
    Handler handler = new Handler();

    /**
     * Groups the flat lists by id. For example, province P (id 1), cities A (id 5) and B (id 6)
     * both with provinceID 1, and one district D with cityID 5 give proList [P], cityList [[A, B]]
     * and areaList [[[D], [placeholder]]]. The district scan runs once per matching city.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService s = new AppServiceImp();
            result = s.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                parsedData();
                for (int i = 0; i < provinces.size(); i++) {
                    int pid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> mgroup = new ArrayList<>();
                    List<List<area>> milegroup = new ArrayList<>();
                    for (int j = 0; j < cities.size(); j++) {
                        int tempid = cities.get(j).getProvinceID();
                        int cityid = cities.get(j).getID();
                        if (tempid == pid) {
                            mgroup.add(cities.get(j));
                            List<area> mgrouplist = new ArrayList<>();
                            for (int k = 0; k < areas.size(); k++) {
                                if (cityid == areas.get(k).getCityID()) {
                                    mgrouplist.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one entry with id 0 and an empty name,
                            // so the third picker column is never empty; onOptionsSelect rejects
                            // this id-0 entry.
                            if (mgrouplist.size() == 0) {
                                area temp = new area();
                                temp.setDistrictName("");
                                temp.setID(0);
                                mgrouplist.add(temp);
                            }
                            milegroup.add(mgrouplist);
                        }
                    }
                    cityList.add(mgroup);
                    areaList.add(milegroup);
                }
                // Set only after all three lists are complete; if the fetch returns null, the flag
                // stays 0 and the region row never opens the picker.
                areaLoaded = 1;
            }
        }
    };


    int areaLoaded;

    /**
     * Deserializes result with Gson and takes the district, city and province arrays from its data
     * section; it needs result to be set first.
     */
    private void parsedData() {

        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                // Back starts MainActivity as a new activity instead of finishing this one.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                break;
            case R.id.button:
                // validate runs first so the form strings are fresh and all required fields are
                // filled before the network check and upload.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.type:
                showWindow1(v);
                break;
            case R.id.quyu:
                // Hides the soft keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Taps before the region data has loaded are ignored.
                if (areaLoaded == 1) {
                    showPickerView();
                }
                break;
        }

    }

    /**
     * Half the display width in pixels, used as the popup width; a display 1080 px wide gives 540.
     */
    public int getWidth() {
        Display localDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        localDisplay.getSize(point);
        return point.x / 2;
    }


    /**
     * The popup and its adapter are built on the first call and reused after that; each call
     * re-applies the window flags, shows the popup and re-sets the item listener.
     */
    private void showWindow1(View parent) {
        if (popWindow1 == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.group_list, null);
            TextView groupAll = (TextView) view.findViewById(R.id.groupAll);
            TextView QBall = (TextView) view.findViewById(R.id.all);
            // The extra "all" entry in the shared list layout is hidden, so only real types can be
            // chosen.
            QBall.setVisibility(View.GONE);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            // 创建adapter对象
            groupAdapter = new GroupAdapter(getApplicationContext());
            groupAll.setText("请选择");
            lv_group.setAdapter(groupAdapter);

            popWindow1 = new PopupWindow(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        popWindow1.setFocusable(true);
        popWindow1.setOutsideTouchable(true);
        // The popup is given a background drawable so that touches outside it can dismiss it.
        popWindow1.setBackgroundDrawable(new BitmapDrawable());
        final WindowManager manager = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        // The x offset is half the display width, so the popup opens shifted right of the anchor;
        // on a 1080 px display it moves 540 px.
        int xPos = manager.getDefaultDisplay().getWidth() / 2;
        popWindow1.showAsDropDown(parent, xPos, 0);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tempList directly, because the adapter shows tempList in
                // the same order.
                HashMap<String, String> map = tempList.get(position);
                typeID = map.get("id");
                type.setText(map.get("name"));
                if (popWindow1 != null) {
                    popWindow1.dismiss();
                }
            }
        });
    }

    /**
     * Adapter with one row per tempList map, showing its "name"; the item id is the position.
     */
    private class GroupAdapter extends BaseAdapter {
        Context mcontext;
        private LayoutInflater Inflater = null;

        public GroupAdapter(Context context) {
            super();
            mcontext = context;
            Inflater = LayoutInflater.from(mcontext);
        }


        @Override
        public int getCount() {
            return tempList.size();
        }

        @Override
        public Object getItem(int position) {
            return tempList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their TextView in a ViewHolder tag, so findViewById runs only
            // when a row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.group_item_view, null);
                holder.groupItem = (TextView) convertView.findViewById(R.id.groupItem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> map = tempList.get(position);
            holder.groupItem.setText(map.get("name"));
            return convertView;
        }

        private class ViewHolder {
            TextView groupItem;
        }
    }


    /**
     * Builds a new picker on each call, with the province, city and district columns taken from
     * proList, cityList and areaList.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DemandRelease.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rejects a province with no cities, or a placeholder district with id 0. For
                // example, a city with no districts yields only the id-0 entry, which shows this
                // toast.
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String opt1tx = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String opt2tx = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(option2).getCityName() : "";
                    String opt3tx = areaList.size() > 0 && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(option2).size() > 0 ? areaList.get(options1).get(option2).get(options3).getDistrictName() : "";
                    // The label joins the three names with no separator, and it becomes the region
                    // text that validate checks.
                    String tx = opt1tx + opt2tx + opt3tx;
                    area.setText(tx);
                    // The chosen ids are stored as strings for the upload form.
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1).get(option2).getID());
                    disid = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    /**
     * Sends ten FORM parts built from the fields set by validate, the type popup and the region
     * picker; the request is queued on OkHttp and this method returns at once.
     */
    private void Upload() {
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody
                .addFormDataPart("userId", userid)
                .addFormDataPart("name", xuqiuming)
                .addFormDataPart("type", typeID)
                .addFormDataPart("shengId", sid)
                .addFormDataPart("shiId", cid)
                .addFormDataPart("quId", disid)
                .addFormDataPart("people", lianxiren)
                .addFormDataPart("phone", dianhua)
                .addFormDataPart("content", xiangqing);
        Request request = new Request.Builder()
                .url("http://webapi.demo-portal.example/api/User/DemandRelease")
                .post(requestBody.build())
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // OkHttp calls back on a worker thread, so every toast and activity start is moved to the
        // UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DemandRelease.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DemandRelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the HTTP status is used; the response is closed before the UI work, and its
                // body is never read.
                final boolean ok = response.isSuccessful();
                response.close();
                DemandRelease.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(DemandRelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(DemandRelease.this, "上传成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Reads every input into its field, then checks region, contact, phone, type, name and details
     * in that order; the first empty one shows its toast and returns false. Only the region text
     * is trimmed, so other fields that hold only spaces pass.
     */
    private boolean validate() {
        xuqiuming = Name.getText().toString();
        xuqiutype = type.getText().toString();
        lianxiren = username.getText().toString();
        dianhua = phonenumber.getText().toString();
        xiangqing = xmdemand.getText().toString();
        String mquyu = area.getText().toString();
        if (mquyu.trim().equals("")) {
            Toast.makeText(getApplicationContext(), "需求区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (lianxiren.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dianhua.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (xuqiutype.equals("")) {
            Toast.makeText(getApplicationContext(), "需求类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (xuqiuming.equals("")) {
            Toast.makeText(getApplicationContext(), "需求名称不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (xiangqing.equals("")) {
            Toast.makeText(getApplicationContext(), "详情不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Calls AppServiceImp.DemandRelease with fixed argument values and reads the status code with
     * JsonUtil; on 200 it posts to the main thread to open MainActivity and show a toast.
     */
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            AppServiceImp s = new AppServiceImp();
            String testUserId = "82";
            String testName = "name";
            String testType = "leixing";
            String testProvinceId = "10";
            String testCityId = "78";
            String testDistrictId = "256";
            String testPeople = "ceshi";
            String testPhone = "123456";
            String testContent = "contenttest";
            final String result = s.DemandRelease(testUserId, testName, testType, testProvinceId, testCityId,
                    testDistrictId, testPeople, testPhone, testContent, getApplicationContext(), handler);
            if (result != null) {
                // The status comes back boxed as an Integer and is unboxed on the next line.
                Integer responsestaus = JsonUtil.tryParseJsonToObjectWithStatus(result, new TryResultObject());
                int status = responsestaus.intValue();
                if (status == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };

    /**
     * Another way to set the region: only when resultCode equals 9, the label and the three ids
     * are read from the "result", "Cid", "ProID" and "Did" extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            String tempstr = data.getExtras().getString("result");
            cid = data.getExtras().getString("Cid");
            sid = data.getExtras().getString("ProID");
            disid = data.getExtras().getString("Did");
            area.setText(tempstr);
        }
    }
}
