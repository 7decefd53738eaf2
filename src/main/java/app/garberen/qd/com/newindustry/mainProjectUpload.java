/*
 * First step of a project upload form: the user picks a province, city and district and a project
 * type, fills two demand texts, then either continues to mainProjectUploadpage2 or first picks a
 * document file. onCreate binds the views. When a "Change" extra is present, it pre-fills the form
 * from the BusinessBean passed as "Business". It then fetches the area list and parses it into
 * three index-aligned nested lists that feed a three-level picker. Picker and type-screen results
 * land in PID, SID, CID and Type2. These are copied into the BusinessBean and forwarded with the
 * Change extra.
 */
package app.garberen.qd.com.newindustry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.moudle.mainProjectType;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.UriToFile;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class mainProjectUpload extends BaseActivity {

    /**
     * MIME types offered to the document chooser in selectFile.
     */
    static final String PDF = "application/pdf";//pdf
    static final String PPT = "application/vnd.ms-powerpoint";//ppt
    static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";//pptx
    static final String XLS = "application/vnd.ms-excel";//xls
    static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";//xlsx
    static final String DOC = "application/msword";//doc
    static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";//docx
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    /**
     * proList, cityList and areaList are index-aligned for the picker: cityList.get(i) holds the
     * cities of proList.get(i), and areaList.get(i).get(j) holds the districts of
     * cityList.get(i).get(j).
     */
    private List<Province> proList = new ArrayList<>();//省份
    private List<List<City>> cityList = new ArrayList<>();//城市
    private List<List<List<area>>> areaList = new ArrayList<>();//地区
    private BusinessBean businessBean;
    private ListDragAdapter adapter;
    private int size;
    private Gson gson = new Gson();

    private int flag = 0;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.demand2)
    EditText demand2;
    @BindView(R.id.chang_pr)
    TextView changPr;
    @BindView(R.id.go_wechat)
    ImageView goWechat;
    @BindView(R.id.skip)
    LinearLayout skip;
    @BindView(R.id.AreaTitle)
    TextView AreaTitle;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.choose_Type)
    LinearLayout chooseType;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.button)
    ImageView button;
    /**
     * Non-null when an existing project is being edited; it is forwarded unchanged to the next
     * screen.
     */
    private String changeExtra;
    @BindView(R.id.xieyi)
    TextView xieyi;
    // 地区id
    private String PID;
    private String CID;
    private String SID;

    /**
     * Second-level project type id, taken from the type screen's result or, when editing, from the
     * bean's related list.
     */
    private String Type2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_project_upload);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        changeExtra = getIntent().getStringExtra("Change");

        // When editing, entry 1 of the related list supplies the type name and id, so that list
        // needs at least two entries; the area text is the province, city and district names
        // joined with no separator.
        if (changeExtra != null) {
            demand1.setText(businessBean.getProData().getData().getFinancialterms());
            demand2.setText(businessBean.getProData().getData().getGroundcondition());
            chooseTypeText.setText(businessBean.getProData().getRelatedList().get(1).getName());
            Type2 = businessBean.getProData().getRelatedList().get(1).getOrderTypeId();
            chooseAreaText.setText(businessBean.getProData().getData().getShen() + businessBean.getProData().getData().getShi() + businessBean.getProData().getData().getQu());

            PID = businessBean.getProData().getData().getShengId();
            SID = businessBean.getProData().getData().getSheId();
            CID = businessBean.getProData().getData().getQuId();

        }
        // Runs after the pre-fill; the lists it builds must be filled before the area picker has
        // anything to show.
        getArea();
    }


    private void selectFile() {
        String[] mimeTypes =
                {DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");  //设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // If no app can handle the intent, the user gets a toast asking them to install a file
            // manager, and the screen keeps running.
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), 345);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.show(getApplicationContext(), "请安装一个文件管理器");
        }
    }


    /**
     * The go_wechat and button paths both require Validate to pass first; button also proceeds
     * only when ButtonUtil.isFastClick returns true.
     */
    @OnClick({R.id.back, R.id.button, R.id.choose_Area, R.id.choose_Type, R.id.go_wechat,R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                Intent intent = new Intent(getApplicationContext(), Release_agreement.class);
                startActivity(intent);
                break;
            case R.id.go_wechat:
                if(Validate()){
                    selectFile();
                }
                break;
            case R.id.button:
                if (Validate()) {
                    if (ButtonUtil.isFastClick()) {
                        Intent intent1 = new Intent(getApplicationContext(), mainProjectUploadpage2.class);
                        // The bean is filled with the current form state just before sending, so
                        // changes made after returning from page 2 are included on the next press.
                        businessBean.setType2(Type2);
                        businessBean.setPID(PID);
                        businessBean.setSID(SID);
                        businessBean.setCID(CID);
                        businessBean.setDemand1(demand1.getText().toString());
                        businessBean.setDemand2(demand2.getText().toString());
                        intent1.putExtra("Business", businessBean);
                        intent1.putExtra("Change", changeExtra);

                        startActivity(intent1);
                    }
                }
                break;
            case R.id.choose_Area:
                showPickerView();
                break;
            case R.id.choose_Type:
                Intent intent1 = new Intent(getApplicationContext(), mainProjectType.class);
                // The chosen type comes back through onActivityResult, which reads its Type2 and
                // Text extras.
                startActivityForResult(intent1, 90);
                break;
        }
    }

    private void gowechat() {
        String path = "pages/wanshanxx4/index?phone=" + businessBean.getPhone() + "&people=" + businessBean.getPeople().trim() + "&title=" + businessBean.getTitle() + "&oneType=114&twoType=" + Type2 +
                "&threeType=0&fourType=0&userid=" + businessBean.getUserid() + "&projectlibrary=" + businessBean.getType() + "&messageCost=" + businessBean.getBudget() + "&membershipProgram=" +
                businessBean.getIsvip() + "&financialterms=" + demand1.getText().toString() + "&groundcondition=" + demand2.getText().toString() + "&shengId=" + PID + "&sheId=" + SID + "&quId=" + CID;
        Log.i("Check", path);
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版、体验版和正式版
        msgApi.sendReq(req);
    }

    /**
     * Checks the shown texts rather than the ids. The area check runs before the type check, so at
     * most one toast appears; the two demand fields are not checked.
     */
    private boolean Validate() {
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择项目区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(chooseTypeText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选项目类型", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser or type screen delivers null data, and nothing changes.
        if (data != null) {
            // Updates the stored type id and the shown type name together.
            if (resultCode == 90) {
                Type2 = data.getExtras().getString("Type2");
                chooseTypeText.setText(data.getExtras().getString("Text"));
            }

            if (requestCode == 345) {
                // An empty path from UriToFile means the chosen file can't be used; a toast says
                // so and the user stays on this screen.
                String path = UriToFile.getPathFromUri(this, data.getData());
                Log.i("Check", "BPpath===" + path);
                if("".equals(path)){
                    ToastUtil.show(getApplicationContext(),"不支持上传该BP");
                    return;
                }
                // The same hand-off as the continue button, with the picked file also stored in
                // the bean.
                File file = new File(path);
                Intent intent1 = new Intent(getApplicationContext(), mainProjectUploadpage2.class);
                businessBean.setType2(Type2);
                businessBean.setPID(PID);
                businessBean.setSID(SID);
                businessBean.setCID(CID);
                businessBean.setDemand1(demand1.getText().toString());
                businessBean.setDemand2(demand2.getText().toString());
                businessBean.setFile(file);
                intent1.putExtra("Business", businessBean);
                intent1.putExtra("Change", changeExtra);
                startActivity(intent1);
            }

        }
    }

    private void setpics() {
    }

    /**
     * When the request yields null, parsing is skipped and all three area lists stay empty.
     */
    private void getArea() {
        BaseGetData baseGetData = new BaseGetData();
        String data = baseGetData.Urlencoded("http://webapi.areaservice.example/api/House/GetAreaList");
        if (data != null) {
            parsedData(data);
        }

    }

    /**
     * Groups the flat JSON lists by id. For each province it scans every city whose ProvinceID
     * matches, and for each matching city it scans every district whose CityID matches. Example:
     * province 1 with cities 10 and 11, where only city 10 has district 100, gives cityList[0] =
     * [10, 11] and areaList[0] = [[100], [placeholder]].
     */
    private void parsedData(String resourse) {

        JsonBean jsonBean = gson.fromJson(resourse, JsonBean.class);
        List<area> area = jsonBean.getData().getDistrict();
        List<City> city = jsonBean.getData().getCity();
        List<Province> province = jsonBean.getData().getProvince();


        // Every province is added, even one with no cities, so indexes stay aligned; such a
        // province gets empty city and district lists.
        for (int x = 0; x < province.size(); x++) {


            int proId = province.get(x).getID();
            proList.add(province.get(x));
            List<City> citys = new ArrayList<>();
            List<List<area>> areas = new ArrayList<>();

            for (int y = 0; y < city.size(); y++) {

                int proID = city.get(y).getProvinceID();
                int cID = city.get(y).getID();
                if (proID == proId) {


                    citys.add(city.get(y));


                    List<area> as = new ArrayList<>();
                    for (int z = 0; z < area.size(); z++) {

                        if (cID == area.get(z).getCityID()) {

                            as.add(area.get(z));
                        }
                    }

                    // 无下级区域时放入一个 ID 为 0 的占位项
                    if (as.size() == 0) {
                        // On selection the picker refuses this ID 0 entry, so a city without
                        // districts can't be chosen.
                        area a = new area();
                        a.setDistrictName("");
                        a.setID(0);
                        as.add(a);
                    }
                    areas.add(as);

                }

            }

            // Appended once per province after its city loop, so both lists grow in step with
            // proList.
            cityList.add(citys);
            areaList.add(areas);


        }


    }

    private void showPickerView() {//弹出选择器
        // On confirm, a province with no cities or a placeholder district (ID 0) is refused with a
        // toast, and the previous selection is kept. Otherwise the three names are joined into the
        // shown text and the three ids are stored.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {

                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {

                    // The size guards fall back to "" for a missing level, although the check
                    // above already required a real district.
                    String s1 = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String s2 = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getCityName() : "";
                    String s3 = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0
                            ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";

                    String tx = s1 + s2 + s3;

                    chooseAreaText.setText(tx);

                    // Ids are stored as strings to match the bean setters and the edit pre-fill.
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
        // The picker uses the selected index of the first list to pick the sublists shown for the
        // second and third levels.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }
}
