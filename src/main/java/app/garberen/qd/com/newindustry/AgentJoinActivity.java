/*
 * Runs the agent application form. A background thread loads a province/city/district list and
 * shapes it into three aligned nested lists for a three-level picker. The picker opens only after
 * loading has set areaLoaded. A selection fills the area text and the PID/SID/CID codes. The
 * submit button is throttled to one attempt per five seconds, runs Validate, and then posts the
 * form with OkHttp. Results come back on the UI thread, and a successful submission closes the
 * screen.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AgentJoinActivity extends BaseActivity implements View.OnClickListener {

    private TextView area;
    private Handler handler = new Handler();
    private JsonBean jsonBeans;
    private List<area> areas;
    private List<City> cities;
    private List<Province> provinces;
    private Gson gson;
    /**
     * proList, cityList and areaList are kept in step by index. For example, cityList.get(i) holds
     * the cities of proList.get(i), and areaList.get(i).get(j) holds the districts of
     * cityList.get(i).get(j). The picker and the selection callback depend on this alignment.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<app.garberen.qd.com.newindustry.moudle.area>>> areaList = new ArrayList<>();
    /**
     * Written by the loader thread and read on the UI thread. The value 1 means all three lists
     * are complete. The volatile write publishes the list contents along with the flag.
     */
    private volatile int areaLoaded;
    /**
     * Set only when a valid picker selection is made, and sent as pid, sid and cid in the form.
     */
    private String PID, SID, CID;
    private EditText username;
    private EditText userphone;
    private EditText synopsis;
    private EditText address;
    private EditText usercard;
    private EditText email;
    private Map<String, String> map;
    /**
     * Time of the last accepted submit press. Its starting value of 0 lets the first press always
     * pass the five-second check.
     */
    private long lastClickTime=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_join);
        initview();
    }

    private void initview() {
        gson = new Gson();
        // upload reads the "userId" entry from this map.
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // Loading starts before the views are looked up; it only fills lists and the flag, so it
        // does not depend on them.
        getArea();
        area = (TextView) findViewById(R.id.area);
        area.setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        username = (EditText) findViewById(R.id.username);
        userphone = (EditText) findViewById(R.id.userphone);
        synopsis = (EditText) findViewById(R.id.synopsis);
        address = (EditText) findViewById(R.id.address);
        usercard = (EditText) findViewById(R.id.usercard);
        email = (EditText) findViewById(R.id.Email);
        ((Button) findViewById(R.id.button)).setOnClickListener(this);
    }

    private void getArea() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                AppServiceImp asi = new AppServiceImp();
                // When the result is null nothing is parsed and areaLoaded stays 0, so taps on the
                // area view never open the picker.
                String json = asi.getAllarea(getApplicationContext(), handler);

                if (json != null) {
                    jsonBeans = gson.fromJson(json, JsonBean.class);
                    areas = jsonBeans.getData().getDistrict();
                    cities = jsonBeans.getData().getCity();
                    provinces = jsonBeans.getData().getProvince();
                    // For each province, scans every city, and for each matching city scans every
                    // district. Example: province 5 has cities 51 and 52, city 51 has districts A
                    // and B, and city 52 has none. The result is cityList entry [51, 52] and
                    // areaList entry [[A, B], [entry with ID 0]].
                    for (int i = 0; i < provinces.size(); i++) {

                        int pid = provinces.get(i).getID();
                        proList.add(provinces.get(i));
                        List<City> actualCity = new ArrayList<>();
                        List<List<area>> actualArea = new ArrayList<>();
                        //对应的所有市放进1个集合里
                        for (int j = 0; j < cities.size(); j++) {
                            // Despite the names, cid holds the city's province ID and sid holds
                            // the city's own ID.
                            int cid = cities.get(j).getProvinceID();
                            int sid = cities.get(j).getID();
                            if (cid == pid) {
                                actualCity.add(cities.get(j));

                                //把对应的县放进一个集合里
                                List<area> counties = new ArrayList<>();

                                for (int k = 0; k < areas.size(); k++) {
                                    int countyid = areas.get(k).getCityID();
                                    if (sid == countyid) {
                                        counties.add(areas.get(k));
                                    }
                                }
                                //排除没有县的情况，并排除不选县的选项
                                if (counties.size() == 0) {
                                    // A city with no districts gets one entry with an empty name
                                    // and ID 0. This keeps the third picker column non-empty. The
                                    // selection callback rejects ID 0.
                                    area n =new area();
                                    n.setDistrictName("");
                                    n.setID(0);
                                    counties.add(n);

                                }
                                //把县的小集合放进一个大的集合
                                actualArea.add(counties);
                            }
                        }
                        //把市的小集合放进一个大的集合
                        cityList.add(actualCity);
                        //把省的小集合放进一个大的集合
                        areaList.add(actualArea);
                    }
                    // Set only after every province has been processed, so the picker never sees
                    // half-built lists.
                    areaLoaded = 1;
                }
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        // The input method manager is fetched on every click but used only for the area view.
        InputMethodManager  imm = (InputMethodManager) (view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.area:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
                }
                // A tap before loading finishes does nothing, with no message.
                if(areaLoaded==1) {
                    showPickerView();
                }
                break;
            case R.id.button:

                // Example: a press at 1000 ms is accepted; a press at 4000 ms (gap 3000) is
                // ignored; a press at 7000 ms (gap 6000) is accepted. lastClickTime is updated
                // before validation, so a press that fails validation also blocks presses for the
                // next five seconds.
                long cut=System.currentTimeMillis();
                if(cut-lastClickTime>5000) {
                    lastClickTime = cut;
                    if (Validate()) {
                        upload();
                    }
                }
                break;
        }
    }

    //提交代理商申请
    private void upload() {
        OkHttpClient httpClient=new OkHttpClient();
        // Text fields are sent exactly as typed; only the area is checked beforehand. pid, sid and
        // cid come from the last picker selection.
        FormBody form = new FormBody.Builder()
                .add("userid",map.get("userId"))
                .add("name",username.getText().toString())
                .add("phone",userphone.getText().toString())
                .add("info",synopsis.getText().toString())
                .add("pid",PID)
                .add("sid",SID)
                .add("cid",CID)
                .add("address",address.getText().toString())
                .add("sfz",usercard.getText().toString())
                .add("email",email.getText().toString())
                .add("verification","VERIFICATION_KEY_PLACEHOLDER")
                .build();
        Request request = new Request.Builder()
                .url("https://webapi.service.example/api/User/BrokerAdd")
                .post(form).build();
        // enqueue returns immediately and runs the callbacks on an OkHttp worker thread. Toasts
        // and finish are therefore posted to the UI thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AgentJoinActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is needed, so the result is read and the response closed on the
                // worker thread. This releases the connection without reading the body.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx status shows the same message as a network failure and keeps
                        // the screen open; only a successful status closes it.
                        if (!ok) {
                            Toast.makeText(AgentJoinActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(AgentJoinActivity.this, "已提交", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The area text becomes non-empty only through a valid picker selection, so passing this check
     * means PID, SID and CID have been set.
     */
    private boolean Validate(){
        if("".equals(area.getText().toString())){
            Toast.makeText(getApplicationContext(), "请选择所在区域",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1 to options3 index into the aligned lists. The isEmpty test comes first
            // because a province without cities has no list for get(options2) to read. The ID 0
            // test rejects cities that only have the filler district.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID()==0){
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择",
                            Toast.LENGTH_SHORT).show();
                }else {
                    // The size checks fall back to empty strings. The three names are joined with
                    // no separator, for example province "P", city "C" and district "D" give
                    // "PCD".
                    String tx = proList.size()>0?
                            proList.get(options1).getPickerViewText():"";

                    String tx2 = cityList.size() > 0
                            ? cityList.get(options1).size() > 0
                            ?  cityList.get(options1).get(options2).getCityName() : ""
                            : "";

                    String C = areaList.size() > 0
                            ? areaList.get(options1).size() > 0
                            ? areaList.get(options1).get(options2).size() > 0
                            ? areaList.get(options1).get(options2).get(options3).getDistrictName() : ""
                            : "" : "";

                    String tx4 = tx + tx2 + C;
                    area.setText(tx4);

                    // IDs are turned into strings because the form builder takes string values.
                    PID=String.valueOf(proList.get(options1).getID());
                    SID=String.valueOf(cityList.get(options1).get(options2).getID());
                    CID=String.valueOf(areaList.get(options1).get(options2).get(options3).getID());


                }


            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // Passes the three aligned lists as the picker's columns; the second and third columns
        // follow the current selection in the column before them.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();

    }

}
