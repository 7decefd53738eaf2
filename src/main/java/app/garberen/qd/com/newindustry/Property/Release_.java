/*
 * A form for posting or editing a project need. The user enters a name, contact, phone and detail,
 * ticks one or more need types and picks an area, and the data is sent to an insert or update
 * endpoint. onCreate reads the saved user id and identity and starts loading the province, city
 * and district tree in the background. When a "change" extra is present, it also fills the form
 * from the PK_Bean.Data held in the "list" extra. The area picker reads the three lists that the
 * load callback fills, var() builds the type string just before upload(), and a successful upload
 * sets result code 1 and closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Release_ extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.chk1)
    CheckBox chk1;
    @BindView(R.id.chk2)
    CheckBox chk2;
    @BindView(R.id.chk3)
    CheckBox chk3;
    @BindView(R.id.chk4)
    CheckBox chk4;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;

    private String Userid;
    private String identity;
    /**
     * Holds the key of the edited record after setChange; a new entry is sent with this initial
     * value.
     */
    private String PK_GUID = "";
    /**
     * Holds the comma-separated labels of the checked need-type boxes and is rebuilt by var() on
     * every submit.
     */
    private String type = "";
    /**
     * PID, SID and CID are the province, city and district ids sent to the server. They are
     * strings, set either from the edited record or from the picker's selection.
     */
    private String PID;
    private String SID;
    private String CID;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * These three lists run in parallel: cityList.get(p) holds the cities of province p, and
     * areaList.get(p).get(c) holds the districts of city c in that province; all three are
     * replaced together when the area list loads.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * Non-null only when the launching intent carries a "change" extra; it selects edit mode both
     * here and in upload().
     */
    private String changeMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_);
        ButterKnife.bind(this);
        // User info is read before initview, so Userid and identity are set for every later
        // request.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(),0);
        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        Userid = userinfo.get("userId");
        changeMode = getIntent().getStringExtra("change");
        initview();
        if (changeMode!=null){
            setChange();
        }
    }

    private void setChange() {
        // Expects the "list" extra to hold a PK_Bean.Data. The form fields and the three area ids
        // are copied from it, so submitting without changes sends the same values back.
        PK_Bean.Data data = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        PK_GUID = data.getPK_GUID();
        inputName.setText(data.getPROJECTNAME());
        inputPerson.setText(data.getCONTACT());
        inputPhone.setText(data.getCONTACTNUMBER());
        demand1.setText(data.getDETAIL());
        // Shown as province, city and district joined by commas, whereas the picker joins the
        // three names with no separator.
        chooseAreaText.setText(data.getProvinceName() + "," + data.getCityName() + "," + data.getDistrictName());
        PID = data.getPROVINCE();
        SID = data.getCITY();
        CID = data.getDISTRICT();
        List<View> views = new ArrayList<>();
        views.add(chk1);
        views.add(chk2);
        views.add(chk3);
        views.add(chk4);
        String type = data.getRequType();
        // A box is checked when its label appears anywhere in the stored type string; for example,
        // a stored "A,C" checks the boxes labelled A and C.
        for (int i = 0; i < views.size(); i++) {
            if (type.contains(((CheckBox) views.get(i)).getText().toString())) {
                ((CheckBox) views.get(i)).setChecked(true);
            }
        }
    }

    private void initview() {
        getArea();
    }

    private void getArea() {
        // The callbacks run on OkHttp's thread; a picker opened before the reply arrives gets the
        // empty initial lists.
        baseGetData.getA("http://api.industry-platform.example/api/House/GetAreaList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "加载失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // SparsedData returns the three levels in order: provinces at index 0, cities at 1
                // and districts at 2.
                List<Object> lists = GetArea.SparsedData(response.body().string());
                proList = (List<Province>) lists.get(0);
                cityList = (List<List<City>>) lists.get(1);
                areaList = (List<List<List<area>>>) lists.get(2);
            }
        });
    }

    @OnClick({R.id.back, R.id.choose_Area_text, R.id.xieyi, R.id.button})
    public void onViewClicked(View view) {
        // The service is fetched on every click, although only the area case uses it.
        InputMethodManager Imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_Area_text:
                if (ButtonUtil.isFastClick()) {
                    if (Imm != null) {
                        // Hides the keyboard so that it does not cover the picker.
                        Imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                    }
                    showPickerView();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(),Xieyi.class));
                break;
            case R.id.button:
                if (ButtonUtil.isFastClick()) {
                    if (var()) {
                        //校验
                        upload();
                    }
                }
                break;
        }
    }

    private void showPickerView() {
        // options1, options2 and options3 are the chosen positions in proList, in
        // cityList.get(options1) and in areaList.get(options1).get(options2).
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (areaList.isEmpty()) {
                // An empty areaList means the load has not succeeded yet, so the user is told and
                // the tree is requested again.
                ToastUtil.show(getApplicationContext(), "加载失败，请检查网络");
                getArea();
            } else if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                // Reached when the chosen province has no entries or the chosen district has id 0;
                // the selection is rejected and PID, SID and CID keep their previous values.
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                // The names only build the visible text; the ids set below are what upload()
                // sends.
                String Pid = "", Sid = "", Cid = "";
                if (proList.size() > 0) {
                    Pid = proList.get(options1).getPickerViewText();
                }

                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    Sid = cityList.get(options1).get(options2).getCityName();
                }

                if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    Cid = areaList.get(options1).get(options2).get(options3).getDistrictName();
                }

                chooseAreaText.setText(Pid + Sid + Cid);

                // Ids are stored as decimal strings, so a district id of 42 becomes "42".
                PID = String.valueOf(proList.get(options1).getID());
               SID = String.valueOf(cityList.get(options1).get(options2).getID());
                CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());

            }
        }).setTitleText("区域选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    private boolean var() {
        // At least one box must be ticked; otherwise the user is told and no upload happens.
        if (!chk1.isChecked() && !chk2.isChecked() && !chk3.isChecked() && !chk4.isChecked()) {
            ToastUtil.show(getApplicationContext(), "请选择需求类型");
            return false;
        } else {
            type = "";
            if (chk1.isChecked())
                type=type+chk1.getText()+",";
            if (chk2.isChecked())
                type = type + chk2.getText()+",";
            if (chk3.isChecked())
                type = type + chk3.getText()+",";
            if (chk4.isChecked())
                type = type + chk4.getText()+",";
            // Drops the trailing comma: with the boxes labelled A and C ticked, type grows to "A,"
            // and then "A,C," and ends as "A,C". At least one box is ticked at this point, so the
            // string is never empty here.
            type = type.substring(0,type.length()-1);
        }
        return true;
    }

    private void upload() {
        String url = "";
        // Edit mode posts to the update action and otherwise to the insert action; the parameters
        // are the same in both cases.
        if (changeMode!=null){
            url ="https://service.industry-platform.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_PROJECTNEED";
        }else{
            url="https://service.industry-platform.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_PROJECTNEED";
        }
        // Only the project name is trimmed; the detail, phone and contact are sent as typed.
        baseGetData.InsertRd(PK_GUID,
                Userid,
                type,
                inputName.getText().toString().trim(),
                demand1.getText().toString(),
                PID,
                SID,
                CID,
                inputPhone.getText().toString(),
                inputPerson.getText().toString(),
                identity,
                url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // t is handed to JsonUtil.hasError together with the body text.
                TryResultObject t = new TryResultObject();
                String s = response.body().string();
                // JsonUtil.hasError returns the string "false" when the response carries no error.
                // Any other reply leaves the user on the form with no message.
                if ("false".equals(JsonUtil.hasError(s, t))) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "提交成功");
                    });
                    // setResult and finish run on the callback thread. Result code 1 is the code
                    // that Release_Manage.onActivityResult treats as a signal to reload.
                    setResult(1);
                    finish();
                }
            }
        });
    }
}
