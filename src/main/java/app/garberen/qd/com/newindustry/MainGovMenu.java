/*
 * Lets the user pick a province, city and district and then submits a project that was started on
 * an earlier screen, either as a new entry or as an edit of an existing one. At startup it takes
 * the project data from the "Business" extra and the edit id from the "Change" extra, then loads
 * the full area list and splits it into three index-aligned nested lists for a three-level picker.
 * A valid pick stores the chosen IDs in PID, SID and CID, which both submit methods send along
 * with the project data. A response code of 200 opens MainActivity; any other code, or a network
 * failure, shows a toast.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainGovMenu extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.skip)
    LinearLayout skip;
    @BindView(R.id.AreaTitle)
    TextView AreaTitle;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.demand2)
    EditText demand2;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * These three lists are index-aligned: cityList.get(i) holds the cities of proList.get(i), and
     * areaList.get(i).get(j) holds the districts of cityList.get(i).get(j), which is the shape the
     * three-level picker expects.
     */
    private List<Province> proList = new ArrayList<>();//省份集合
    private List<List<City>> cityList = new ArrayList<>();//城市集合
    private List<List<List<area>>> areaList = new ArrayList<>();//区域集合
    /**
     * PID, SID and CID hold the chosen province, city and district IDs as decimal strings and are
     * written only by the picker listener; a non-empty changeId makes the submit button edit a
     * project instead of adding one.
     */
    private String PID, SID, CID,changeId;
    private BusinessBean businessBean;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_gov_menu);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Every upload field except the area IDs and the two demand texts is read from this bean,
        // so it must be present in the intent.
        businessBean = (BusinessBean) intent.getSerializableExtra("Business");
        changeId = intent.getStringExtra("Change");
        // The area lists are filled here, before any click, so the picker has data when it is
        // first opened.
        getArea();
    }


    private void getArea() {
        // Urlencoded returns the response text directly; if it returns null, all three lists stay
        // empty and the picker has nothing to show.
        BaseGetData BG = new BaseGetData();
        String json = BG.Urlencoded("http://api.example/api/House/GetAreaList");
        if (json != null) {
            parsedData(json);
        }
    }

    /**
     * Matches cities to provinces by ProvinceID and districts to cities by CityID with nested
     * scans. For example, if province 1 has cities 10 and 11, and only city 10 has districts (100
     * and 101), this gives cityList[0] = [10, 11] and areaList[0] = [[100, 101], [stub]]. A
     * province with no cities gets an empty city list and an empty district list.
     */
    private void parsedData(String jsonData) {

        JsonBean jb = gson.fromJson(jsonData, JsonBean.class);
        List<area> areaS = jb.getData().getDistrict();
        List<City> Citys = jb.getData().getCity();
        List<Province> Pro = jb.getData().getProvince();
        for (int i = 0; i < Pro.size(); i++) {
            int ProID = Pro.get(i).getID();
            proList.add(Pro.get(i));//加入省级信息

            List<City> cityList_S = new ArrayList<>();//存放城市
            List<List<area>> areaList_S = new ArrayList<>();//市级包含的所有区县

            for (int j = 0; j < Citys.size(); j++) {
                int ProID_1 = Citys.get(j).getProvinceID();
                int City_ID = Citys.get(j).getID();
                if (ProID_1 == ProID) {
                    cityList_S.add(Citys.get(j));

                    List<area> areaS_S = new ArrayList<>();
                    for (int k = 0; k < areaS.size(); k++) {
                        if (City_ID == areaS.get(k).getCityID()) {
                            areaS_S.add(areaS.get(k));//取出对应的区县
                        }
                    }
                    // A city with no districts gets one stub entry with ID 0 and an empty name, so
                    // the third picker column is never empty; the picker listener treats ID 0 as
                    // "no such area".
                    if (areaS_S.size() == 0) {
                        area tem = new area();
                        tem.setDistrictName("");
                        tem.setID(0);
                        areaS_S.add(tem);
                    }
                    areaList_S.add(areaS_S);
                }
            }
            cityList.add(cityList_S);
            areaList.add(areaList_S);
        }
    }

    private boolean Validate() {
        // In this class only the picker listener writes to this text view, so a non-empty value
        // means PID, SID and CID were set by an accepted selection.
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择意向区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick({R.id.back, R.id.choose_Area, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_Area:
                showPickerView();
                break;
            case R.id.button:
                // Because of short-circuit evaluation, isFastClick is not called when validation
                // fails.
                if (Validate() && ButtonUtil.isFastClick()) {
                    // Whether a "Change" id came in decides between editing an existing project
                    // and adding a new one.
                    if(changeId!=null&&!"".equals(changeId)){
                        Change();
                    }else {
                        starLoad();
                    }
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(),Release_agreement.class));
                break;
        }
    }

    /**
     * Sends the same argument list as starLoad, but with changeId placed first and the change
     * endpoint instead of the add endpoint. The meaning of each position, including the fixed "0"
     * and "2" values, is set by the BaseGetData signature.
     */
    private void Change() {
        /**
         * 修改项目,传入相应参数即可
         */
        baseGetData.ChangeProject(changeId,
                businessBean.getUserid(),
                businessBean.getOneType(),
                "0",
                "0",
                "0",
                businessBean.getTitle(),
                "",
                "",
                businessBean.getPeople(),
                businessBean.getPhone(),
                PID, SID, CID, "", "", "",
                demand1.getText().toString(), "", demand2.getText().toString(),
                "", "", "", "", "", "", "2",
                businessBean.getAuthentication(),
                "ORDERS_KEY_PLACEHOLDER",
                "https://api.example/api/Orders/OrdersProjectChange",
                "", "", "", "", "", "", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on a background thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread before anything is posted, because
                // string() does I/O and can consume the body only once.
                final String PostData = response.body().string();
                runOnUiThread(() -> {
                    TeamBean tb = gson.fromJson(PostData, TeamBean.class);
                    // Only a code of 200 counts as success; any other code shows the server's code
                    // and message.
                    if (tb.getCode() == 200) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    } else {
                        ToastUtil.show(getApplicationContext(), "上传失败 Error:" + tb.getCode() + "," + tb.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Adds a new project with the same argument list as Change, but without a leading id and with
     * the add endpoint; its callbacks handle success and failure the same way.
     */
    private void starLoad() {

        baseGetData.uploadProject(businessBean.getUserid(),
                businessBean.getOneType(),
                "0",
                "0",
                "0",
                businessBean.getTitle(),
                "",
                "",
                businessBean.getPeople(),
                businessBean.getPhone(),
                PID, SID, CID, "", "", "",
                demand1.getText().toString(), "", demand2.getText().toString(),
                "", "", "", "", "", "", "2",
                businessBean.getAuthentication(),
                "ORDERS_KEY_PLACEHOLDER",
                "https://api.example/api/Orders/OrdersProjectAdd",
                "", "", "", "", "", "", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String PostData = response.body().string();
                runOnUiThread(() -> {
                    TeamBean tb = gson.fromJson(PostData, TeamBean.class);
                    if (tb.getCode() == 200) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    } else {
                        ToastUtil.show(getApplicationContext(), "上传失败 Error:" + tb.getCode() + "," + tb.getMessage());
                    }
                });

            }

        });

    }

    private void showPickerView() {// 弹出选择器

        // A new picker is built on every click, and it reads the lists as they are at that moment.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MainGovMenu.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String opt1tx = proList.size() > 0 ?
                            proList.get(options1).getPickerViewText()
                            : "";

                    String opt2tx = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ? cityList.get(options1).get(option2).getCityName() : "";

                    String opt3tx = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(option2).size() > 0 ?
                            areaList.get(options1).get(option2).get(options3).getDistrictName()
                            : "";
                    // The names are joined with no separator, so a pick of province A, city B and
                    // district C shows "ABC".
                    chooseAreaText.setText(opt1tx + opt2tx + opt3tx);
                    // The IDs are stored as strings because the upload methods take every field as
                    // a string.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(option2).getID());
                    CID = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // Passing the three lists links the columns, so the city and district columns follow the
        // current province and city index.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }
}
