/*
 * Lets the user create a new service case or edit an existing one, with a form, a category picker,
 * a province/city/district picker and two separately picked image sets. The category comes back
 * from another activity, and the region picker is built from an area list fetched and nested by
 * parsedData. Submitting runs three chained asynchronous HTTP calls: the first image set is posted
 * to ImgAdd, then the second, then the form goes to CaseAddNew or, when FLAG is "CHANGE", to
 * CaseChangeNew, carrying the two strings the image uploads returned. In edit mode the form is
 * prefilled from a serialized MessageBean.Data, and its existing images are downloaded in the
 * background into oldFileList.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseshowPickType;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.URLtoFile;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds form state that the click handler, the activity-result handler and the OkHttp callbacks
 * all share: region ids, category ids, the two picked image lists and the two multipart builders
 * that carry them to the server.
 */
public class Service_Case extends BaseActivity {
    @BindView(R.id.Maintitle)
    TextView Maintitle;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Set to false at the start of getArea and to true at the end of parsedData, and read by the
     * choose_area click right after getArea returns. Because it is static, every instance of this
     * activity shares it.
     */
    private static boolean isFlag = false;

    @BindView(R.id.image)
    MultiImageView image;

    @BindView(R.id.gridview)
    ExpandGridView gridview;

    @BindView(R.id.gridview1)
    ExpandGridView gridview1;

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.choose_area)
    TextView chooseArea;
    /**
     * Province, city and district ids kept as strings so they can go straight into the form as
     * shengId, sheId and quId. Each is "0" until the picker or edit mode sets it.
     */
    private String PID = "0";
    private String SID = "0";
    private String CID = "0";
    @BindView(R.id.edit_detail)
    EditText editDetail;
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    @BindView(R.id.edit_servicePrice)
    EditText editServicePrice;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.edit_serviceName)
    EditText editServiceName;
    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.addpic1)
    ImageView addpic1;
    /**
     * Category ids sent as type and typeO, both "0" until chosen. Type2 is set by both picker
     * result codes, and Type3 only by result code 99.
     */
    private String Type2 = "0";
    private String Type3 = "0";
    /**
     * Read once in initview from the SaveGetUserInfo map and sent as userid, people and phone in
     * every submission.
     */
    private String UserId;
    private String UserName;
    private String UserPhone;
    private Gson gson = new Gson();
    /**
     * First image set, from picker request code 1. It stays null until the first pick, and
     * submitting needs at least one item in it. Each item is uploaded as an "img" part.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * proList, cityList and areaList are kept index-aligned for the three-column picker.
     * cityList.get(p) holds the cities of proList.get(p), and areaList.get(p).get(c) holds the
     * districts of that city.
     */
    private List<Province> proList;
    private List<List<City>> cityList;
    private List<List<List<area>>> areaList;
    /**
     * Filled by GetListTask with local copies of the images already on the edited case, and passed
     * to ChangeuploadCae in changeupLoad.
     */
    private List<File> oldFileList = new ArrayList<>();
    /**
     * Full download URLs of the edited case's existing images, built in initview from the
     * '&'-separated img field.
     */
    private List<String> addBasePath = new ArrayList<>();
    /**
     * Comes from the "FLAG" intent extra. Only "CHANGE" switches to edit mode, and because the
     * checks call "CHANGE".equals, a missing extra simply means create mode.
     */
    private String FLAG = "0";
    /**
     * Id of the case being edited, sent as the "id" form field to CaseChangeNew.
     */
    private int CaseId;
    /**
     * Both builders are created with FORM type in onCreate and live as long as the activity.
     * requestBody receives the "img" parts and reqBody receives the "other2" parts, and every
     * addFormDataPart call appends to what is already there.
     */
    private MultipartBody.Builder requestBody;
    private MultipartBody.Builder reqBody;
    private ImagePicker imagePicker;
    /**
     * Second image set, from picker request code 2, uploaded under the "other2" part name. It may
     * be empty.
     */
    private ArrayList<ImageItem> reqImages = null;
    /**
     * Holds the five category labels that getOptionData adds.
     */
    private List<String> TypeList;


    /**
     * Views are bound before initview runs because initview writes into them, and both builders
     * exist before any submit click can reach them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service__case);
        ButterKnife.bind(this);
        // With ADJUST_PAN the window slides up to keep the focused field visible instead of
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imagePicker = ImagePicker.getInstance();
        // The limit is set on the shared ImagePicker singleton, so it applies to both image-picker
        // launches in this screen.
        imagePicker.setSelectLimit(9);
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        TypeList = new ArrayList<>();
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        reqBody = new MultipartBody.Builder();
        reqBody.setType(MultipartBody.FORM);
        initview();
    }

    /**
     * Loads the user fields first. In edit mode it then copies the case into the form and starts
     * the background download of its images; otherwise the form stays at its layout defaults.
     */
    private void initview() {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = userinfo.get("userId");
        UserName = userinfo.get("account");
        UserPhone = userinfo.get("phone");
        getOptionData();
        Intent intent = getIntent();
        FLAG = intent.getStringExtra("FLAG");
        if ("CHANGE".equals(FLAG)) {
            Maintitle.setText("完善信息");

            // Edit mode needs the caller to pass a MessageBean.Data under "ChangeService" along
            // with FLAG "CHANGE".
            MessageBean.Data data = (MessageBean.Data) getIntent().getSerializableExtra("ChangeService");
            editServiceName.setText(data.getName());
            editServicePrice.setText(data.getMoney());
            // The three names are joined without separators, which is the same format the region
            // picker writes, so a prefilled label and a picked label look alike.
            chooseArea.setText(data.getShen() + data.getShi() + data.getQu());
            PID = data.getShengId();
            SID = data.getSheId();
            CID = data.getQuId();
            // Maps the stored type id to the label the type picker would show. 46 to 49 match the
            // result-code-80 ids in onActivityResult, 37 shows the enterprise-service group label,
            // and any other id shows the literal text "default".
            switch (data.getType()) {
                case 46:
                    chooseType.setText("投融资");
                    break;
                case 47:
                    chooseType.setText("政府对接");
                    break;

                case 48:
                    chooseType.setText("技术嫁接");
                    break;

                case 49:
                    chooseType.setText("找项目");
                    break;
                case 37:
                    chooseType.setText("企业服务");
                    break;
                default:
                    chooseType.setText("default");
            }
            editIntroduce.setText(data.getCommpanyInfo());
            editDetail.setText(data.getDetail());
            // The img field is a list of file names separated by '&'. For example, "a.jpg&b.jpg"
            // becomes two URLs, each with the upload path prefix in front of its file name.
            if (data.getImg().length() > 0) {
                String img = data.getImg();
                List<String> OriginList = new ArrayList<>(Arrays.asList(img.split("&")));
                for (int k = 0; k < OriginList.size(); k++) {
                    addBasePath.add("http://api.service-platform.example/Upload/Order/" + OriginList.get(k));
                }
                // The URLs are shown right away, while GetListTask downloads the same list into
                // oldFileList off the UI thread.
                image.setList(addBasePath);
                GetListTask getListTask = new GetListTask();
                getListTask.execute();
            }
            CaseId = data.getId();
            // The original categories are kept so that an edit which never reopens the type picker
            // still sends them. Appending "" turns the int ids into strings.
            Type2 = data.getType() + "";
            Type3 = data.getTypeO() + "";
        }

    }

    /**
     * Adds the five category labels in a fixed order.
     */
    private void getOptionData() {
        TypeList.add("企业服务");
        TypeList.add("投融资");
        TypeList.add("政府对接");
        TypeList.add("技术嫁接");
        TypeList.add("找项目");
    }


    /**
     * One handler serves all seven views. The InputMethodManager is looked up every time, but only
     * the two picker cases use it to close the keyboard.
     */
    @OnClick({R.id.back, R.id.xieyi, R.id.btn_open_gallery, R.id.button, R.id.choose_area, R.id.choose_type, R.id.addpic1})
    public void onViewClicked(View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.button:
                // Submission goes ahead only when ButtonUtil.isFastClick returns true, and FLAG
                // decides which three-step chain runs.
                if (ButtonUtil.isFastClick()) {
                    // The region label must be non-empty. It is filled by a valid picker selection
                    // or by the edit-mode prefill.
                    if (!chooseArea.getText().toString().equals("")) {
                        if ("CHANGE".equals(FLAG)) {
                            newChangeUpload();
                        } else {
                            newUpLoad();
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), "区域必须填写");
                    }
                }
                break;

            case R.id.xieyi:
                Intent intentxieyi = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(intentxieyi);
                break;
            case R.id.addpic1:
                // The current second set is passed as the preselection under request code 2. The
                // gallery button below does the same for the first set with code 1, and
                // onActivityResult uses these codes to tell the two apart.
                Intent repIntent = new Intent(this, ImageGridActivity.class);
                repIntent.putExtra(ImageGridActivity.EXTRAS_IMAGES, reqImages);
                startActivityForResult(repIntent, 2);
                break;
            case R.id.btn_open_gallery:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent1, 1);
                break;
            case R.id.choose_area:
                // 隐藏键盘
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // getArea finishes its fetch and parse before returning, so the isFlag check that
                // follows sees the outcome of this call. If the fetch returned null, isFlag stays
                // false and the toast is shown instead of the picker.
                getArea();
                if (isFlag) {
                    showPickerView();
                } else {
                    ToastUtil.show(getApplicationContext(), "Please waiting until the data is parsed");
                }
                break;

            case R.id.choose_type:
                // 隐藏键盘
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The type picker is given "Flag"="Case". Its choice comes back as result code 80
                // or 99, not as a request-code match.
                Intent type = new Intent(getApplicationContext(), BaseshowPickType.class);
                type.putExtra("Flag", "Case");
                startActivityForResult(type, 80);

                break;
        }
    }

    /**
     * First step of the edit chain. It compresses each image in the first set into an "img" part
     * and queues the second set into reqBody for step two. It then posts requestBody with state
     * 17, and the parsed response string goes on to upChangeImgLogo. With no first-set images it
     * only shows a toast.
     */
    private void newChangeUpload() {
        if (images != null && images.size() > 0) {
            File mfile;
            for (int i = 0; i < images.size(); i++) {
                String image = images.get(i).path;
                mfile = new File(image);
                // Each picked file is compressed to a new file before upload, while the part keeps
                // the picked item's original name.
                File file = CompressHelper.getDefault(this).compressToFile(mfile);
                String fileName = images.get(i).name;
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
            if (reqImages != null && reqImages.size() > 0) {
                File mfile1;
                for (int j = 0; j < reqImages.size(); j++) {
                    String image = reqImages.get(j).path;
                    mfile1 = new File(image);
                    File file = CompressHelper.getDefault(this).compressToFile(mfile1);
                    String fileName = reqImages.get(j).name;
                    // These parts are only queued here; upChangeImgLogo posts them. If the second
                    // set is empty, reqBody carries nothing but the state field.
                    reqBody.addFormDataPart("other2", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
                }
            }
            requestBody.addFormDataPart("state", "17");
            Request request1 = new Request.Builder().url("http://api.service-platform.example/api/User/ImgAdd").post(requestBody.build()).build();
            OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
            Call call = okHttpClient.newCall(request1);
            // The callback runs on an OkHttp thread. An I/O failure ends the chain with no further
            // calls and no message.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseStr1 = response.body().string();
                    TryResultObject resultObject = new TryResultObject();
                    // The string taken from the response's data becomes the "img" field of the
                    // final form.
                    String businesslicenseImage = JsonUtil.tryParseJsonToObjectWithdata(responseStr1, resultObject);
                    upChangeImgLogo(businesslicenseImage);
                }
            });
        } else {
            ToastUtil.show(getApplicationContext(), "Failed.请上传图片");
        }
    }

    //文件全部上传;
    private void upChangeImgLogo(String businesslicenseImage) {
        reqBody.addFormDataPart("state", "17");
        Request request1 = new Request.Builder().url("http://api.service-platform.example/api/User/ImgAdd").post(reqBody.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr1 = response.body().string();
                TryResultObject resultObject = new TryResultObject();
                String logo = JsonUtil.tryParseJsonToObjectWithdata(responseStr1, resultObject);
                NewChangeupload(businesslicenseImage, logo);
            }
        });
    }

    /**
     * Final step of the edit chain, run from the step-two callback thread. The form mixes live
     * EditText text, the stored ids and fixed literals: typeT, orderId and severId are "0",
     * commpanyName and address are constant strings, and dataSource is "2".
     */
    private void NewChangeupload(String businesslicenseImage, String logo) {
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(CaseId))
                .add("userid", UserId)
                .add("type", Type2)
                .add("typeO", Type3)
                .add("typeT", "0")
                .add("name", editServiceName.getText().toString())
                .add("detail", editDetail.getText().toString())
                .add("commpanyName", "companyName")
                .add("commpanyInfo", editIntroduce.getText().toString())
                .add("money", editServicePrice.getText().toString())
                .add("orderId", "0")
                .add("severId", "0")
                .add("people", UserName)
                .add("phone", UserPhone)
                .add("shengId", PID)
                .add("sheId", SID)
                .add("quId", CID)
                .add("address", "address")
                .add("img", businesslicenseImage)
                .add("other2", logo)
                .add("dataSource", "2")
                .add("verification", "YOUR_VERIFICATION_KEY")
                .build();
        // The edit chain posts to CaseChangeNew, while the create chain posts the same fields to
        // CaseAddNew, minus "id".
        Request request = new Request.Builder()
                .url("http://api.service-platform.example/api/Orders/CaseChangeNew")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The toast is posted to the UI thread, and the activity then closes from the
                // callback thread. Any HTTP response, whatever its status, is treated as
                // submitted.
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "已提交修改"));
                finish();
            }
        });
    }

    /**
     * First step of the create chain. It is identical to newChangeUpload except that it continues
     * to upImgLogo and finally to Newupload.
     */
    private void newUpLoad() {
        if (images != null && images.size() > 0) {
            File mfile;
            for (int i = 0; i < images.size(); i++) {
                String image = images.get(i).path;
                mfile = new File(image);
                File file = CompressHelper.getDefault(this).compressToFile(mfile);
                String fileName = images.get(i).name;
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
            if (reqImages != null && reqImages.size() > 0) {
                File mfile1;
                for (int j = 0; j < reqImages.size(); j++) {
                    String image = reqImages.get(j).path;
                    mfile1 = new File(image);
                    File file = CompressHelper.getDefault(this).compressToFile(mfile1);
                    String fileName = reqImages.get(j).name;
                    reqBody.addFormDataPart("other2", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
                }
            }
            requestBody.addFormDataPart("state", "17");
            Request request1 = new Request.Builder().url("http://api.service-platform.example/api/User/ImgAdd").post(requestBody.build()).build();
            OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
            Call call = okHttpClient.newCall(request1);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseStr1 = response.body().string();
                    TryResultObject resultObject = new TryResultObject();
                    String businesslicenseImage = JsonUtil.tryParseJsonToObjectWithdata(responseStr1, resultObject);
                    upImgLogo(businesslicenseImage);
                }
            });
        } else {
            ToastUtil.show(getApplicationContext(), "Failed.请上传图片");
        }
    }

    //文件全部上传;
    private void upImgLogo(String businesslicenseImage) {
        reqBody.addFormDataPart("state", "17");
        Request request1 = new Request.Builder().url("http://api.service-platform.example/api/User/ImgAdd").post(reqBody.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr1 = response.body().string();
                TryResultObject resultObject = new TryResultObject();
                String logo = JsonUtil.tryParseJsonToObjectWithdata(responseStr1, resultObject);
                Newupload(businesslicenseImage, logo);
            }
        });
    }

    /**
     * Final step of the create chain. It sends the same fields as NewChangeupload except "id", so
     * the server gets no case to update.
     */
    private void Newupload(String businesslicenseImage, String logo) {
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userid", UserId)
                .add("type", Type2)
                .add("typeO", Type3)
                .add("typeT", "0")
                .add("name", editServiceName.getText().toString())
                .add("detail", editDetail.getText().toString())
                .add("commpanyName", "companyName")
                .add("commpanyInfo", editIntroduce.getText().toString())
                .add("money", editServicePrice.getText().toString())
                .add("orderId", "0")
                .add("severId", "0")
                .add("people", UserName)
                .add("phone", UserPhone)
                .add("shengId", PID)
                .add("sheId", SID)
                .add("quId", CID)
                .add("address", "address")
                .add("img", businesslicenseImage)
                .add("other2", logo)
                .add("dataSource", "2")
                .add("verification", "YOUR_VERIFICATION_KEY")
                .build();
        Request request = new Request.Builder()
                .url("http://api.service-platform.example/api/Orders/CaseAddNew")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "已提交"));
                finish();
            }
        });
    }

    //更改提交;
    private void changeupLoad() {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.ChangeuploadCae(CaseId, UserId, Type2, Type3, "0", editServiceName.getText().toString(),
                editDetail.getText().toString(), "companyName",
                editIntroduce.getText().toString(), editServicePrice.getText().toString(), "0",
                "0", UserName, UserPhone, PID, SID, CID, "address", "2", "YOUR_VERIFICATION_KEY",
                "http://api.service-platform.example/api/Orders/CaseChange", images, getApplicationContext(), oldFileList);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                runOnUiThread(() -> {
                    TeamBean bean;
                    bean = gson.fromJson(responseStr, TeamBean.class);
                    if (bean.getCode() == 200) {
                        finish();
                        Toast.makeText(Service_Case.this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Service_Case.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    //普通提交;
    private void upload() {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.uploadCae(UserId, Type2, Type3, "0", editServiceName.getText().toString(),
                editDetail.getText().toString(), "companyName",
                editIntroduce.getText().toString(), editServicePrice.getText().toString(), "0",
                "0", UserName, UserPhone, PID, SID, CID, "address", "2", "YOUR_VERIFICATION_KEY",
                "http://api.service-platform.example/api/Orders/CaseAdd", images, getApplicationContext());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                runOnUiThread(() -> {
                    TeamBean bean;
                    bean = gson.fromJson(responseStr, TeamBean.class);
                    if (bean.getCode() == 200) {
                        finish();
                        Toast.makeText(Service_Case.this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Service_Case.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }


    /**
     * Clears isFlag before fetching, so the flag is true only after this fetch has been parsed. A
     * null result leaves the previous lists as they were and isFlag false.
     */
    private void getArea() {
        isFlag = false;
        BaseGetData baseGetData = new BaseGetData();
        String ResponceResult = baseGetData.Urlencoded("http://api.service-platform.example/api/House/GetAreaList");
        if (ResponceResult != null) {
            parsedData(ResponceResult);
        }
    }

    /**
     * Nests the flat province, city and district lists by parent id, scanning every city for each
     * province and every district for each matching city. For example, province 1 with cities 10
     * and 11, where two districts name city 10 and none names city 11, gives cityList[0]=[10, 11]
     * and areaList[0]=[[d1, d2], [placeholder]].
     */
    private void parsedData(String result) {
        JsonBean bean;
        bean = gson.fromJson(result, JsonBean.class);
        List<area> district = bean.getData().getDistrict();
        List<City> city = bean.getData().getCity();
        List<Province> province = bean.getData().getProvince();
        // 每次重新加载前清空，避免选择器中出现重复项
        proList.clear();
        cityList.clear();
        areaList.clear();
        // A province with no cities still gets an empty city list and an empty district list at
        // its index, so all three lists stay aligned.
        for (int i = 0; i < province.size(); i++) {
            int p_id = province.get(i).getID();
            proList.add(province.get(i));
            List<City> cityChildren = new ArrayList<>();
            List<List<area>> areaChildren = new ArrayList<>();
            for (int q = 0; q < city.size(); q++) {
                int c_pid = city.get(q).getProvinceID();
                int c_id = city.get(q).getID();
                if (c_pid == p_id) {
                    cityChildren.add(city.get(q));
                    List<area> area = new ArrayList<>();
                    for (int a = 0; a < district.size(); a++) {
                        int a_pid = district.get(a).getCityID();
                        if (c_id == a_pid) {
                            area.add(district.get(a));
                        }
                    }
                    // A city with no districts gets a placeholder with id 0 and an empty name, so
                    // the third column always has an entry. The picker listener treats id 0 as "no
                    // district" and rejects that choice.
                    if (area.size() == 0) {
                        area district_obj = new area();
                        district_obj.setDistrictName("");
                        district_obj.setID(0);
                        area.add(district_obj);
                    }
                    areaChildren.add(area);
                }
            }
            cityList.add(cityChildren);
            areaList.add(areaChildren);
        }
        // Set only after all three lists are rebuilt. If parsing throws before this line, the flag
        // stays false.
        isFlag = true;
    }


    /**
     * Builds a linked three-column picker over the aligned lists. The three indices it returns
     * select province, city and district in those same lists.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options11, int option2, int options3, View v) {

                        // A placeholder district is refused with a toast, which leaves the earlier
                        // label and ids in place.
                        if (areaList.get(options11).get(option2).get(options3).getID() == 0) {
                            Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                        } else {
                            String tx;
                            String tx1;
                            String tx2;
                            // Each name falls back to "" when its level is empty, so the label is
                            // built from whatever levels exist.
                            if (proList.size() > 0) {
                                tx = proList.get(options11).getPickerViewText();
                            } else {
                                tx = "";
                            }
                            if (cityList.size() > 0 && cityList.get(options11).size() > 0) {
                                tx1 = cityList.get(options11).get(option2).getCityName();
                            } else {
                                tx1 = "";
                            }

                            if (areaList.size() > 0 && areaList.get(options11).size() > 0 && areaList.get(options11).get(option2).size() > 0) {
                                tx2 = areaList.get(options11).get(option2).get(options3).getDistrictName();
                            } else {
                                tx2 = "";
                            }
                            // For example, names "A", "B" and "C" give the label "ABC". The three
                            // ids are stored as strings for the form fields.
                            chooseArea.setText(tx + tx1 + tx2);
                            PID = String.valueOf(proList.get(options11).getID());
                            SID = String.valueOf(cityList.get(options11).get(option2).getID());
                            CID = String.valueOf(areaList.get(options11).get(option2).get(options3).getID());
                        }

                    }
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // The picker pairs the three lists by index, which relies on the alignment that parsedData
        // maintains.
        optionsPickerView.setPicker(proList, cityList, areaList);
        optionsPickerView.show();
    }

    /**
     * Downloads each URL in addBasePath as a jpg file through URLtoFile and appends it to
     * oldFileList, in URL order, on a background thread. The task returns null and has no UI step.
     */
    private class GetListTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            URLtoFile urLtoFile = new URLtoFile();
            File oldfile;
            for (int i = 0; i < addBasePath.size(); i++) {
                oldfile = urLtoFile.getFilebyUrl(addBasePath.get(i), "jpg");
                oldFileList.add(oldfile);
            }
            return null;
        }
    }

    /**
     * Type results are told apart by resultCode: 80 means a single-level type (Type2 only) and 99
     * means an enterprise-service subtype (Type2 and Type3). Image results are told apart by
     * ImagePicker.RESULT_CODE_ITEMS together with the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 80) {
                Type2 = data.getExtras().getString("Type2");
                if (Type2 != null) {
                    // For result code 80, ids outside 46 to 49 still change Type2 but leave the
                    // label as it was, and Type3 keeps whatever value it had before.
                    switch (Type2) {
                        case "49":
                            chooseType.setText("找项目");
                            break;
                        case "47":
                            chooseType.setText("政府对接");
                            break;
                        case "46":
                            chooseType.setText("投融资");
                            break;
                        case "48":
                            chooseType.setText("技术嫁接");
                            break;
                        default:
                            break;
                    }
                }
            } else if (resultCode == 99) {
                Type2 = data.getExtras().getString("Type2");
                Type3 = data.getExtras().getString("Type3");
                if (Type2 != null && Type3 != null) {
                    // For result code 99 the label depends only on Type3. Ids 40 to 45 are the
                    // subtypes shown under the enterprise-service label.
                    switch (Type3) {
                        case "40":
                            chooseType.setText("企业服务 - 品牌服务");
                            break;
                        case "41":
                            chooseType.setText("企业服务 - IT服务");
                            break;
                        case "42":
                            chooseType.setText("企业服务 - 人力资源");
                            break;
                        case "43":
                            chooseType.setText("企业服务 - 商贸服务");
                            break;
                        case "44":
                            chooseType.setText("企业服务 - 法律服务");
                            break;
                        case "45":
                            chooseType.setText("企业服务 - 财税服务");
                            break;
                        default:
                            break;
                    }
                }
            }
            // A new pick replaces the stored list completely and gets a fresh adapter, so earlier
            // selections are dropped unless they were preselected in the picker.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (requestCode == 1) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    app.garberen.qd.com.newindustry.Service_Case.GridViewAdapter adapter1 = new app.garberen.qd.com.newindustry.Service_Case.GridViewAdapter(images);
                    gridview.setAdapter(adapter1);
                }
                if (requestCode == 2) {
                    reqImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    GridViewAdapter adapter1 = new GridViewAdapter(reqImages);
                    gridview1.setAdapter(adapter1);
                }

            }
        }
    }

    /**
     * Shows picked images as thumbnails in an ExpandGridView. Each cell is as tall as a third of
     * the first grid's width.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        /**
         * Replaces the list and notifies the grid so it redraws with the new items.
         */
        public void setData(List<ImageItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The cell count equals the number of picked images.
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
            // The size is taken from the first grid even when this adapter serves the second one.
            // For example, a 900px-wide grid gives 300px rows and 300×300 loads.
            int wh = gridview.getWidth() / 3;
            // A recycled view already has its layout params and background, so only new views get
            // them.
            if (convertView == null) {
                imageView = new ImageView(app.garberen.qd.com.newindustry.Service_Case.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, wh);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The ImagePicker's configured loader draws the item's file path into the cell at wh
            // by wh.
            imagePicker.getImageLoader().displayImage(app.garberen.qd.com.newindustry.Service_Case.this, getItem(position).path, imageView, wh, wh);
            return imageView;
        }
    }
}
