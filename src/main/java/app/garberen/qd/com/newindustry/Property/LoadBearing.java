/*
 * Runs a form screen that creates a new property listing or, when the launching intent carries
 * change "xx01", edits the serialized listing passed as "data". On open it builds the date
 * pickers, loads the region tree and the property types, and, for the admin user, loads an owner
 * list. Picker callbacks write the chosen values into shared fields such as sheng, shi, qu,
 * isEntrance and Affiliated. Submitting validates the form, then runs a chain of steps that
 * base64-encodes the picked picture sets, uploads each non-empty set and passes the returned
 * strings along until Upload or ChangeUpload posts the whole listing. The loading dialog shown
 * before the chain stays up until a step fails or the final response arrives.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The activity is its own OnCheckedChangeListener, so onCheckedChanged runs both for user taps on
 * group1 and for the radio1 and radio2 setChecked calls that setinfo makes while prefilling an
 * edit.
 */
public class LoadBearing extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    /**
     * End-date picker built by showEndTime; it accepts a date only once a start date is set.
     */
    private TimePickerView pvCustomTime;
    /**
     * Start-date picker built by showStartTime; each pick also clears the end date.
     */
    private TimePickerView StpvCustomTime;
    @BindView(R.id.input_detail)
    EditText inputDetail;
    @BindView(R.id.input_Address)
    EditText inputAddress;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.input_VRAddress)
    EditText inputVRAddress;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.choose_Startime)
    TextView chooseStartime;
    @BindView(R.id.choose_Endtime)
    TextView chooseEndtime;
    @BindView(R.id.btn_open_gallery1)
    ImageView btnOpenGallery1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.pics)
    LinearLayout pics;
    @BindView(R.id.vrpics)
    LinearLayout vrpics;
    @BindView(R.id.vrLink)
    LinearLayout vrLink;
    private LoadingDialog loadingDialog;
    /**
     * Carries the network calls of this screen; most of them return an OkHttp Call that is
     * enqueued here, so their callbacks run off the main thread and use runOnUiThread for UI work.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Province, city and district IDs as strings, filled by the region picker or, when editing,
     * from the saved listing, and sent unchanged by both submit paths.
     */
    private String sheng = "";
    private String shi = "";
    private String qu = "";
    //1-VR 2-图片
    private String isEntrance = "1";
    /**
     * proList, cityList and areaList are parallel: index i of each belongs to the same province,
     * and cityList.get(i).get(j) matches areaList.get(i).get(j), which is the shape the
     * three-level picker expects.
     */
    private List<Province> proList = new ArrayList<>();
    //地级市列表
    private List<List<City>> cityList = new ArrayList<>();
    //区县
    private List<List<List<area>>> areaList = new ArrayList<>();
    private Gson gson = new Gson();
    private ImagePicker imagePicker;
    private ListDragAdapter adapter;
    /**
     * Pictures picked for the ordinary set (request 1) and the VR set (request 2); null until a
     * pick returns, and set back to null at submit for the set the mode does not use.
     */
    private ArrayList<ImageItem> images = null;
    private ArrayList<ImageItem> images2 = null;
    /**
     * Saved comma-separated URL lists taken from the listing when editing; an edit resends them
     * when no new pictures of that set were picked, and in a new listing they stay empty.
     */
    private String imgUrl = "";
    private String imgUrl2 = "";

    /**
     * Item size handed to each ListDragAdapter, taken in onCreate as a third of recyclerView's
     * width.
     */
    private int size;
    /**
     * Base64 strings of the current pick, one per picture, joined with commas before upload.
     */
    private List<String> ImgDataList = new ArrayList<>();
    private List<String> ImgDataList2 = new ArrayList<>();
    @BindView(R.id.adminshow)
    LinearLayout adminshow;
    @BindView(R.id.adminshow_choose_Type_text)
    TextView adminshowChooseTypeText;
    /**
     * Property types from the server with every entry whose value is "0" removed; backs the type
     * picker.
     */
    private List<PK_Bean.Data> PROtype = new ArrayList<>();
    /**
     * USERID of the owner chosen in the admin picker; while it is empty, Upload uses the current
     * user's ID instead.
     */
    String Affiliated = "";
    /**
     * Owner entries for the admin picker, appended by getList.
     */
    List<PK_Bean.Data> list = new ArrayList<>();
    /**
     * Holds the intent extra "change"; only "xx01" selects the edit path in IsChange, in the
     * submit handler and in Validate.
     */
    private String isC;
    private PK_Bean.Data mObjList;
    /**
     * PK_GUID of the listing being edited, sent as the target of the update.
     */
    private String changeID;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_bearing);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The date pickers are built before any click can show them; the click handler still skips
        // a picker that is null.
        showStartTime();
        showEndTime();
        // getArea gets the area text straight from Urlencoded, so the region lists are filled
        // before onCreate goes on; a null result leaves them empty.
        getArea();
        // The type list loads asynchronously, so the type picker shows whatever has arrived by the
        // time it opens.
        PickerView();
        group1.setOnCheckedChangeListener(this);
        //多图片初始化
        imagePicker = ImagePicker.getInstance();
        // Each gallery pick can hold at most nine pictures.
        imagePicker.setSelectLimit(9);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        size = recyclerView.getWidth() / 3;
        // Stored user info prefills the contact fields, and IsChange runs last so that an edit
        // overwrites them with the listing's own contact.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String account = userinfo.get("account");
        String phone = userinfo.get("phone");
        String userId = userinfo.get("userId");
        AppPush application = (AppPush) getApplication();
        if (userId != null) {
            // Only the user whose ID equals the application's admin ID sees the owner row and
            // starts the owner list load.
            if (userId.equals(application.getAdminId())) {
                adminshow.setVisibility(View.VISIBLE);
                getList();
            }
        }
        inputPerson.setText(account.trim());
        inputPhone.setText(phone);

        IsChange();
    }

    /**
     * Loads the owner list for the admin picker. Entries are appended only when JsonUtil.hasError
     * returns the string "false"; a failed request or an error response leaves the list as it is,
     * and the picker then has no entries.
     */
    private void getList() {
        baseGetData.GetId("https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.GetPropertyUserList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                String res = JsonUtil.hasError(json, new TryResultObject());
                if ("false".equals(res)) {
                    PK_Bean bean = gson.fromJson(json, PK_Bean.class);
                    // addAll appends rather than replaces, and getList runs once per onCreate.
                    list.addAll(bean.getData());
                }
            }
        });
    }

    /**
     * Edit mode is chosen only when the "change" extra equals "xx01"; the serialized "data"
     * listing then fills the form and the previews. Any other value, or none, leaves a blank
     * new-listing form.
     */
    private void IsChange() {
        isC = getIntent().getStringExtra("change");
        if ("xx01".equals(isC)) {
            mObjList = (PK_Bean.Data) getIntent().getSerializableExtra("data");
            changeID = mObjList.getProperty().getPK_GUID();
            setinfo();
            setPics();
        }
    }

    /**
     * Fills the form fields from the saved listing and copies its region IDs into sheng, shi and
     * qu, so a resubmit keeps the region without reopening the picker.
     */
    private void setinfo() {
        aboutinfo.setText("修改");
        inputName.setText(mObjList.getProperty().getNAME());
        String propertytype = mObjList.getProperty().getPROPERTYTYPE();
        // Type codes "0" to "4" are shown as their names and any other value as it is; both submit
        // paths send this displayed text, not the code.
        switch (propertytype) {
            case "0":
                chooseTypeText.setText("其他");
                break;
            case "1":
                chooseTypeText.setText("商务区");
                break;
            case "2":
                chooseTypeText.setText("商业区");
                break;
            case "3":
                chooseTypeText.setText("科教区");
                break;
            case "4":
                chooseTypeText.setText("工业区");
                break;
            default:
                chooseTypeText.setText(propertytype);
                break;
        }
        // The area label is the three saved names joined with no separator, the same way the
        // region picker builds it.
        chooseAreaText.setText(mObjList.getProperty().getProvinceName() + mObjList.getProperty().getCityName() + mObjList.getProperty().getDistrictName());
        sheng = mObjList.getProperty().getPROVINCE();
        shi = mObjList.getProperty().getCITY();
        qu = mObjList.getProperty().getREGION();
        String introduction = mObjList.getProperty().getDETAILEDINTRODUCTION();
        inputDetail.setText(introduction == null ? "" : introduction);
        inputAddress.setText(mObjList.getProperty().getDETAILEDADDRESS());
        inputPerson.setText(mObjList.getProperty().getCONTACT());
        inputPhone.setText(mObjList.getProperty().getCONTACTNUMBER());
        chooseStartime.setText(mObjList.getProperty().getRENTSTARTTIME());
        chooseEndtime.setText(mObjList.getProperty().getRENTENDTIME());
        // Checking a radio button also fires onCheckedChanged, which sets isEntrance and the same
        // visibilities again. A value other than "1" or "2" checks neither button and leaves
        // isEntrance holding that value.
        isEntrance = mObjList.getProperty().getISELEVATORENTRANCE();
        switch (isEntrance) {
            case "1":
                radio1.setChecked(true);
                vrpics.setVisibility(View.VISIBLE);
                vrLink.setVisibility(View.VISIBLE);
                pics.setVisibility(View.GONE);
                break;
            case "2":
                radio2.setChecked(true);
                vrpics.setVisibility(View.GONE);
                vrLink.setVisibility(View.GONE);
                pics.setVisibility(View.VISIBLE);
                break;
        }
        inputVRAddress.setText(mObjList.getProperty().getVRUrl());
    }

    /**
     * Previews are built from the comma-separated URL strings. imgUrl and imgUrl2 keep the saved
     * values so they can be resent when no new images are picked. A listing without ordinary
     * pictures shows none. Any exception is caught, so the form still opens without previews.
     */
    private void setPics() {
        try {
            String sb = mObjList.getProperty().getImageUrlList();
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(sb == null ? new String[0] : sb.split(",")));
            PicsAdapter adapter = new PicsAdapter(arrayList);
            recyclerView.setAdapter(adapter);
            this.imgUrl = mObjList.getProperty().getIMAGE();
            Log.i("Check", "sb.toString =" + this.imgUrl);

            // The ordinary previews and imgUrl are set before this step, so if the VR list is null
            // the split throws, the catch keeps them, and imgUrl2 stays empty.
            String strvr = mObjList.getProperty().getIMAGEURL();
            ArrayList<String> arrayVr = new ArrayList<>(Arrays.asList(strvr.split(",")));
            PicsAdapter adapterVr = new PicsAdapter(arrayVr);
            recyclerView1.setAdapter(adapterVr);
            this.imgUrl2 = mObjList.getProperty().getIMAGEURL();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picker rows hide the soft keyboard first so it does not cover the picker; the area, type,
     * owner and submit actions run only when ButtonUtil.isFastClick() returns true.
     */
    @OnClick({R.id.xieyi, R.id.back, R.id.choose_Startime, R.id.choose_Endtime, R.id.choose_Type_text, R.id.choose_Area_text, R.id.btn_open_gallery, R.id.btn_open_gallery1, R.id.button, R.id.adminshow})
    public void onViewClicked(View view) {
        InputMethodManager i = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.choose_Startime:
                if (i != null) {
                    i.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (StpvCustomTime != null) {
                    StpvCustomTime.show();
                }
                break;
            case R.id.choose_Endtime:
                if (i != null) {
                    i.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.choose_Area_text:    //区域选择
                if (i != null) {
                    i.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (ButtonUtil.isFastClick()) {
                    showPickerView();
                }

                break;
            case R.id.choose_Type_text:    //类型选择
                if (i != null) {
                    i.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (ButtonUtil.isFastClick()) {
                    Picktype();
                }
                break;
            case R.id.btn_open_gallery:    //多选图片
            {
                // The current ordinary selection goes to the grid as the "IMAGES" extra, and
                // request code 1 routes the result to images in onActivityResult.
                Intent intent = new Intent(LoadBearing.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.btn_open_gallery1:    //多选图片
            {
                // Same for the VR set, with request code 2 and images2.
                Intent intent = new Intent(LoadBearing.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images2);
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.button:
                if (ButtonUtil.isFastClick()) {
                    if (Validate()) {
                        // The dialog cannot be cancelled, so each branch of the submit chain below
                        // dismisses it, on failure or on the final response.
                        loadingDialog.show();
                        // A submit after a failed one encodes the picked pictures afresh.
                        ImgDataList.clear();
                        ImgDataList2.clear();
                        // Before uploading, the image set that does not match the mode is dropped.
                        // Mode "1" clears images. Mode "2" clears images2, the VR link and, when
                        // editing, the saved VR pictures. Only the set that matches the selected
                        // radio button is sent.
                        if ("xx01".equals(isC)) {
                            if ("1".equals(isEntrance)) {
                                images = null;
                            } else {
                                images2 = null;
                                imgUrl2 = "";
                                inputVRAddress.setText("");
                            }
                            ChangeUp();
                        } else {
                            if ("1".equals(isEntrance)) {
                                images = null;
                            } else {
                                images2 = null;
                                inputVRAddress.setText("");
                            }
                            FirstUp();
                        }


                    }
                }

                break;
            case R.id.adminshow:
                if (i != null) {
                    i.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (ButtonUtil.isFastClick()) {
                    PickAff();
                }
                break;

        }
    }

    /**
     * Loads the property types. A response that fails to parse is caught and only logged, and a
     * failed request is ignored, so the type picker may open with no entries.
     */
    private void PickerView() {
        baseGetData.GetPROtype("https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTYType").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    final PK_Bean bean = gson.fromJson(json, PK_Bean.class);
                    PROtype.addAll(bean.getData());
                    // Entries are removed through the iterator, which allows removal while looping
                    // without a ConcurrentModificationException.
                    Iterator<PK_Bean.Data> stu = PROtype.iterator();
                    while (stu.hasNext()) {
                        PK_Bean.Data p = stu.next();
                        if ("0".equals(p.getValue())) {
                            stu.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the owner picker over list. A pick shows organization, account and contact on three
     * lines and stores the owner's USERID in Affiliated, which only the new-listing upload sends.
     */
    private void PickAff() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(LoadBearing.this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            if (list.size() > 0) {
                String account = list.get(options1).getPickerViewText();
                String ORGANI = list.get(options1).getORGANIZATIONNAME();
                String contact = list.get(options1).getCONTACT();
                adminshowChooseTypeText.setText(ORGANI + "\n" + account + "\n" + contact);
                Affiliated = list.get(options1).getUSERID();
            }
        })
                .setTitleText("选择所属人")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // A new picker is built on every open, so it shows whatever getList has appended by then.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Type picker over PROtype; the chosen entry's picker text becomes chooseTypeText.
     */
    private void Picktype() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(LoadBearing.this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String a = "";
            // With an empty PROtype the selection writes an empty text, which Validate then
            // rejects.
            if (PROtype.size() > 0)
                a = PROtype.get(options1).getPickerViewText();
            chooseTypeText.setText(a);
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(PROtype);//一级选择器
        pvOptions.show();
    }

    //修改入口
    private void ChangeUp() {
        // First step of the edit chain: newly picked ordinary pictures are encoded and uploaded,
        // and with none the saved imgUrl list passes straight on. The submit handler sets images
        // to null in mode "1", so that mode always keeps the saved ordinary pictures.
        if (null != images && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Encoding runs on the thread that called ChangeUp, which is the main thread when
                // it comes from the click handler.
                ImgDataList.add(imageToBase64.image2Base64(images.get(i).path));
            }
            String joinStrings = new imageToBase64().joinWithCommas(ImgDataList);
            ChangeSendjson(joinStrings, true);
        } else {
            ChangeSendjson(imgUrl, false);
        }
    }

    /**
     * b tells whether s is encoded data to upload (true) or an already saved URL list to pass on
     * (false). A non-null parse result of the upload replaces s for the next step; a null result
     * or a failed request dismisses the dialog and ends the chain with no message.
     */
    private void ChangeSendjson(String s, boolean b) {
        if (b) {
            baseGetData.Sendjson(s, "1", "https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error=" + e);
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    Log.i("Check", "Str=" + str);
                    String ret = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                    if (null != ret) {
                        // Here Change1 runs on OkHttp's callback thread, while in the false branch
                        // it runs on the caller's thread.
                        Change1(ret);
                    } else {
                        runOnUiThread(() -> loadingDialog.dismiss());
                    }
                }
            });
        } else {
            Change1(s);
        }
    }

    /**
     * Second edit step, same pattern for the VR set: new images2 pictures are encoded and
     * uploaded, otherwise imgUrl2 passes on. In mode "2" the submit handler has cleared both
     * images2 and imgUrl2, so an empty VR list goes forward.
     */
    private void Change1(String s) {
        if (null != images2 && images2.size() > 0) {
            for (int i = 0; i < images2.size(); i++) {
                ImgDataList2.add(imageToBase64.image2Base64(images2.get(i).path));
            }
            String joinStrings = new imageToBase64().joinWithCommas(ImgDataList2);
            ChangeSendjson2(s, joinStrings, true);
        } else {
            ChangeSendjson2(s, imgUrl2, false);
        }
    }

    /**
     * The ordinary result s is carried through unchanged; s1 is uploaded only when b is true, and
     * the upload's parse result replaces s1 before ChangeUpload.
     */
    private void ChangeSendjson2(String s, String s1, boolean b) {
        if (b) {
            baseGetData.Sendjson(s1, "1", "https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error=" + e);
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    Log.i("Check", "Str=" + str);
                    String ret = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                    if (null != ret) {
                        ChangeUpload(s, ret);
                    } else {
                        runOnUiThread(() -> loadingDialog.dismiss());
                    }
                }
            });
        } else {
            ChangeUpload(s, s1);
        }
    }

    /**
     * Posts the update. When the VR list is non-empty it is sent as the image list and its first
     * URL fills the second image field; otherwise the ordinary list is sent and that field stays
     * empty. For example, img2 "v1.jpg,v2.jpg" sends "v1.jpg,v2.jpg" and "v1.jpg", while img2 ""
     * with IMG "p.jpg" sends "p.jpg" and "".
     */
    private void ChangeUpload(String IMG, String img2) {
        String string1;
        String str = "";
        if ("".equals(img2)) {
            string1 = IMG;
        } else {
            String[] str1 = img2.split(",");
            str = str1[0];
            string1 = img2;
        }
        // userId is read fresh from stored user info; unlike Upload, no owner ID is sent.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String userId = userinfo.get("userId");
        baseGetData.ChangeuploadLoadBeaing(changeID, userId, inputName.getText().toString(), inputDetail.getText().toString(), chooseTypeText.getText().toString().trim(), inputAddress.getText().toString(), sheng, shi, qu, inputPerson.getText().toString(), inputPhone.getText().toString(), isEntrance, string1, str, inputVRAddress.getText().toString(), chooseStartime.getText().toString(), chooseEndtime.getText().toString(), "https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UpdateKP_PROPERTY").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed as soon as any response arrives, before the body is read
                // and judged.
                runOnUiThread(() -> loadingDialog.dismiss());
                String str = response.body().string();
                String ret = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                // A missing or empty parse result counts as failure. Any other value counts as
                // success.
                if (null == ret || "".equals(ret)) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "修改失败 Error:" + ret);
                    });
                } else {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "修改成功");
                        // Result code 1 and the local broadcast tell the caller and any registered
                        // receivers that a listing changed, before the screen closes.
                        setResult(1);
                        seenBorcast();
                        finish();
                    });
                }
            }
        });
    }

    /**
     * Sends a local broadcast with action "SendAction" and extra resource "Changeed"; only
     * receivers registered with LocalBroadcastManager in this process get it.
     */
    private void seenBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("resource", "Changeed");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    //首次添加上传图片
    private void FirstUp() {
        // First step of the new-listing chain: picked ordinary pictures are encoded and joined, or
        // an empty string marks that there is nothing to upload.
        if (null != images && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                ImgDataList.add(imageToBase64.image2Base64(images.get(i).path));
            }
            String joinStrings = new imageToBase64().joinWithCommas(ImgDataList);
            Sendjson(joinStrings);
        } else
            Sendjson("");
    }

    /**
     * Encodes the VR set the same way before any network call, so both sets are encoded on this
     * thread before the first upload starts; an empty string again means none.
     */
    private void Sendjson(String s) {
        if (null != images2 && images2.size() > 0) {
            for (int i = 0; i < images2.size(); i++) {
                ImgDataList2.add(imageToBase64.image2Base64(images2.get(i).path));
            }
            String joinStrings = new imageToBase64().joinWithCommas(ImgDataList2);
            SendJson2(s, joinStrings);
        } else {
            SendJson2(s, "");
        }
    }

    /**
     * Uploads the ordinary data only when s is non-empty, and the parse result replaces s. An
     * empty s skips the request and goes straight to SendJson3 with an empty ordinary list.
     */
    private void SendJson2(String s, String s1) {
        if (!"".equals(s)) {
            baseGetData.Sendjson(s, "1", "https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile").enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    Log.i("Check", "Str=" + str);
                    String ret = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                    if (null != ret) {
                        SendJson3(ret, s1);
                    } else {
                        runOnUiThread(() -> loadingDialog.dismiss());
                    }
                }
            });
        } else
            SendJson3("", s1);
    }

    /**
     * Same for the VR data: s1 is uploaded only when non-empty and its parse result replaces s1
     * before Upload; a failure or a null result dismisses the dialog and stops with no message.
     */
    private void SendJson3(String s, String s1) {
        if (!"".equals(s1)) {
            baseGetData.Sendjson(s1, "1", "https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile").enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    Log.i("Check", "Str=" + str);
                    String ret = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                    if (null != ret) {
                        Upload(s, ret);
                    } else {
                        runOnUiThread(() -> loadingDialog.dismiss());
                    }
                }
            });
        } else
            Upload(s, "");
    }

    /**
     * Checks the form before submit, showing a toast and returning false at the first problem. In
     * mode "1" the VR pictures and the VR link must both be present or both absent; editing judges
     * the pictures by the saved imgUrl2, a new listing by images2. For example, a new listing in
     * mode "1" with two picked VR pictures and an empty link fails the first new-listing check.
     */
    private boolean Validate() {
        if ("1".equals(isEntrance)) {
            if ("xx01".equals(isC)) {
                if (imgUrl2 != null && imgUrl2.length() > 0 && "".equals(inputVRAddress.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "VR图片与链接必须同时上传", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (!"".equals(inputVRAddress.getText().toString()) && (imgUrl2 == null || imgUrl2.length() == 0)) {
                    Toast.makeText(getApplicationContext(), "VR图片与链接必须同时上传", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                if (null != images2 && images2.size() > 0 && "".equals(inputVRAddress.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "VR图片与链接必须同时上传", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (!"".equals(inputVRAddress.getText().toString()) && (null == images2 || images2.size() == 0)) {
                    Toast.makeText(getApplicationContext(), "VR图片与链接必须同时上传", Toast.LENGTH_SHORT).show();
                    return false;
                }

            }

        }
        // The remaining checks follow form order and reject only text that is exactly empty, so a
        // field holding only spaces passes.
        if ("".equals(inputName.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入载体名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(chooseTypeText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择载体区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(inputAddress.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(inputPerson.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入联系人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(inputPhone.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(chooseStartime.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(chooseEndtime.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Posts a new listing with the same image rule as ChangeUpload: a non-empty VR list is sent
     * together with its first URL, otherwise the ordinary list is sent with an empty first URL.
     * The current user is the submitter and, unless the admin picked someone, also the owner.
     */
    private void Upload(String IMG, String img2) {
        String string1 = img2;
        String str = "";
        if (!"".equals(img2)) {
            String[] str1 = img2.split(",");
            str = str1[0];
        } else {
            string1 = IMG;
        }
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String userId = userinfo.get("userId");
        // Affiliated keeps this value afterwards, so a later submit from this screen reuses the
        // same owner.
        if ("".equals(Affiliated)) {
            Affiliated = userId;
        }
        baseGetData.uploadLoadBeaing(userId, Affiliated, inputName.getText().toString(), inputDetail.getText().toString(), chooseTypeText.getText().toString().trim(), inputAddress.getText().toString(), sheng, shi, qu, inputPerson.getText().toString(), inputPhone.getText().toString(), isEntrance, "2", string1, str, inputVRAddress.getText().toString().trim(), chooseStartime.getText().toString(), chooseEndtime.getText().toString(), "https://webapi.carrier-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_PROPERTY", "", getApplicationContext()).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(() -> loadingDialog.dismiss());
                String str = response.body().string();

                String ret = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                // A null or empty parse result is reported as a failure; any other value is passed
                // on as the "id" extra.
                if (null == ret || "".equals(ret)) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "提交失败 Error:" + ret);
                    });
                } else {
                    runOnUiThread(() -> {
                        // On success the next screen receives that ID plus the contact name and
                        // phone as typed, and result code 2 is set before this screen finishes.
                        Intent intent = new Intent(getApplicationContext(), AddLoadBearing.class);
                        intent.putExtra("id", ret);
                        intent.putExtra("people", inputPerson.getText().toString());
                        intent.putExtra("phone", inputPhone.getText().toString());
                        startActivity(intent);
                        setResult(2);
                        finish();
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker returns nothing, keeps the earlier selection and
        // previews.
        if (data != null) {
            // Request 1 replaces the ordinary set and its previews in recyclerView, request 2 the
            // VR set in recyclerView1; each new pick replaces the whole list, including any saved
            // previews shown when editing.
            if (requestCode == 1) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter = new ListDragAdapter(this, images, imagePicker, size);
                recyclerView.setAdapter(adapter);
            }
            if (requestCode == 2) {
                images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter = new ListDragAdapter(this, images2, imagePicker, size);
                recyclerView1.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds the date-only end picker, which opens on today and is limited from today to a fixed
     * last day. A pick is accepted only after a start date is set and getStrTime.dateTocompare
     * accepts the start and end strings; otherwise a toast is shown and the end stays as it was,
     * or is cleared when there is no start.
     */
    private void showEndTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);

        // set(year, month, day) changes only the date fields, so startDate keeps the current time
        // of day.
        startDate.set(year, month, day);
        // Calendar months are zero-based, so 11 is the twelfth month.
        endDate.set(2030, 11, 31);

        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            if (!"".equals(chooseStartime.getText().toString())) {
                try {
                    if (getStrTime.dateTocompare(chooseStartime.getText().toString(), getStrTime.dateToStrLong(date))) {
                        chooseEndtime.setText(getStrTime.dateToStrLong(date));
                    } else {
                        ToastUtil.show(getApplicationContext(), "结束时间必须大于开始时间");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                chooseEndtime.setText("");
                ToastUtil.show(getApplicationContext(), "选择开始时间");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("结束时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();


    }

    /**
     * Builds the start picker with the same range and wheels. Each pick writes the formatted date
     * and clears the end date, so the end must be picked again and checked against the new start.
     */
    private void showStartTime() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);

        startDate.set(year, month, day);
        endDate.set(2030, 11, 31);

        StpvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            chooseStartime.setText(getStrTime.dateToStrLong(date));
            chooseEndtime.setText("");
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("开始时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();


    }

    /**
     * Three-level region picker. A province with no cities, or a district with ID 0 (the
     * placeholder parsedData adds), is rejected with a toast and leaves the earlier choice in
     * place; a valid pick writes the joined names and the three IDs.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(LoadBearing.this, (options1, options2, options3, v) -> {
            if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                //返回的分别是三个级别的选中位置
                String city = "";
                String cityN = "";
                String area = "";
                if (proList.size() > 0) {
                    city = proList.get(options1).getPickerViewText();
                }
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    cityN = cityList.get(options1).get(options2).getCityName();
                }
                if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    area = areaList.get(options1).get(options2).get(options3).getDistrictName();
                }
                chooseAreaText.setText(city + cityN + area);
                // IDs become strings through String.valueOf, so province ID 37 is stored as "37".
                sheng = String.valueOf(proList.get(options1).getID());
                shi = String.valueOf(cityList.get(options1).get(options2).getID());
                qu = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // The three parallel lists feed the province, city and district wheels, and a new picker
        // is built on every open.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();

    }

    /**
     * Fetches the region data through Urlencoded and, when it returns non-null text, parses it
     * into the three picker lists.
     */
    private void getArea() {
        String url = "http://areaapi.carrier-platform.example/api/House/GetAreaList";
        String a = baseGetData.Urlencoded(url);
        if (a != null) {
            parsedData(a);
        }
    }

    /**
     * Builds the nested lists by matching IDs: each province collects the cities whose ProvinceID
     * equals its ID, and each such city collects the districts whose CityID equals its ID,
     * scanning the whole district list. For example, province 5 with city 51 (districts 511 and
     * 512) and city 52 (none) gives cityList entry [51, 52] and areaList entry [[511, 512],
     * [placeholder]].
     */
    private void parsedData(String a) {
        JsonBean result = gson.fromJson(a, JsonBean.class);
        List<area> areas = result.getData().getDistrict();
        List<City> cities = result.getData().getCity();
        List<Province> provinces = result.getData().getProvince();
        for (int i = 0; i < provinces.size(); i++) {
            int provinceID = provinces.get(i).getID();
            proList.add(provinces.get(i));
            List<City> list1 = new ArrayList<>();
            List<List<area>> list2 = new ArrayList<>();

            for (int j = 0; j < cities.size(); j++) {
                int id = cities.get(j).getProvinceID();
                int cityID = cities.get(j).getID();
                if (id == provinceID) {
                    list1.add(cities.get(j));
                    List<area> list3 = new ArrayList<>();
                    for (int k = 0; k < areas.size(); k++) {
                        if (cityID == areas.get(k).getCityID()) {
                            list3.add(areas.get(k));
                        }
                    }
                    // A city with no districts gets one placeholder district with an empty name
                    // and ID 0, so the third wheel is never empty; showPickerView rejects that ID.
                    if (list3.size() == 0) {
                        area area = new area();
                        area.setDistrictName("");
                        area.setID(0);
                        list3.add(area);
                    }
                    list2.add(list3);
                }
            }
            cityList.add(list1);
            areaList.add(list2);
        }
    }

    /**
     * Switches the mode: "1" shows the VR picture and link rows and hides the ordinary pictures,
     * and "2" does the reverse. The stored value decides which picture set the submit handler
     * keeps and whether Validate runs the VR pairing check.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                isEntrance = "1";
                pics.setVisibility(View.GONE);
                vrpics.setVisibility(View.VISIBLE);
                vrLink.setVisibility(View.VISIBLE);
                break;
            case R.id.radio2:
                isEntrance = "2";
                pics.setVisibility(View.VISIBLE);
                vrpics.setVisibility(View.GONE);
                vrLink.setVisibility(View.GONE);
                break;
        }
    }
}
