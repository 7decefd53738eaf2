/*
 * Runs the screen where a user fills in and submits a service listing: a service area picked from
 * a three-level province/city/district picker, a detail text, a budget and two groups of picked
 * images. onCreate binds the views and calls inti, which seeds the listing fields from intent
 * extras and starts the state() request whose answer lands in whetherType. The submit button
 * validates, then chains three asynchronous OkHttp calls. The first group of images goes up with
 * state 15, the second with state 17, and the two returned strings go into a final form post. FLAG
 * picks the final call: "0" sends to the change endpoint with orderid, otherwise to the add
 * endpoint. Picker data is rebuilt by getArea/parsedData on each area tap and gated by isFlag,
 * while each image group keeps its own list, drag adapter and one-time ItemTouchHelper attachment.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter2;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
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
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//发布服务项目
public class Service2_Perfect_information extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.AreaTitle)
    TextView AreaTitle;
    @BindView(R.id.DetailsTitle)
    TextView DetailsTitle;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;

    @BindView(R.id.input_Content)
    EditText inputContent;
    @BindView(R.id.button)
    Button button;


    @BindView(R.id.gridview)
    ExpandGridView gridview;

    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;

    @BindView(R.id.gridview1)
    ExpandGridView gridview1;

    @BindView(R.id.addpic1)
    ImageView addpic1;


    @BindView(R.id.edit_budget)
    EditText editBudget;

    @BindView(R.id.skip)
    LinearLayout skip;

    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.back)
    ImageView back;


    /**
     * Three parallel lists indexed by picker position: proList[p], cityList[p][c] and
     * areaList[p][c][d] describe the same province, city and district, so their outer sizes must
     * stay in step.
     */
    private List<Province> proList;
    private List<List<City>> cityList;
    private List<List<List<area>>> areaList;
    /**
     * Static, so it is shared by every instance of this screen; getArea sets it false before
     * parsing and parsedData sets it true only after all three lists are filled.
     */
    private static boolean isFlag;
    /**
     * Stay "0" until a district with a non-zero ID is picked; they are sent as shengId, sheId and
     * quId in the final form post.
     */
    private String PID = "0";
    private String SID = "0";//市 id
    private String CID = "0";//区 id
    /**
     * Shared by the submit button and the skip view, so a click on either starts the same 5000 ms
     * window that blocks both.
     */
    private long lastClickTime = 0;

    private String UserId;
    private String Phone;
    /**
     * Defaults sent as OneType to FourType; inti may overwrite them from the Business or mData
     * extras.
     */
    private String Type1 = "3";
    private String Type2 = "0";
    private String Type3 = "0";
    private String Type4 = "0";
    private String ProjecetTitle;
    private String Remuneration = "0";//服务费用
    private String address = "0";//地址详情
    private String UserName;

    private Gson gson = new Gson();
    /**
     * Stays "0" unless the Business extra carries FLAG "ReleaseSer", so it only ever holds "0" or
     * "ReleaseSer"; "0" selects the change path on submit.
     */
    private String FLAG = "0";

    private ImagePicker imagePicker;
    private LoadingDialog loadingDialog;

    @BindView(R.id.image)
    MultiImageView image;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * First image group, null until the picker returns for REQUEST_CODE_SELECT; it must be
     * non-empty for either submit path to send anything.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Filled by GetListTask with files downloaded from addBasePath, in the same order; only
     * upload() reads it.
     */
    private List<File> oldFileList = new ArrayList<>();
    /**
     * Full URLs of images already attached to the order being edited, built from the "&"-separated
     * other1 value in inti.
     */
    private List<String> addBasePath = new ArrayList<>();
    private String orderId;
    private String Authentication = "0";
    /**
     * Second image group, chosen with REQUEST_CODE_SELECT2; optional, since the second upload is
     * sent even when it is null.
     */
    private ArrayList<ImageItem> reqImages = null;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Created once in inti; requestBody carries the first image group with state 15 and reqBody
     * carries the second group with state 17.
     */
    private MultipartBody.Builder reqBody, requestBody;
    private TryResultObject raw = new TryResultObject();
    /**
     * Written on the OkHttp callback thread by state() and read in Newupload; the value "2" makes
     * Newupload show the CustomDialog instead of a plain success toast.
     */
    private String whetherType = "0";

    private ListDragAdapter adapter;
    /**
     * Cell size passed to both drag adapters, taken as one third of recyclerView's width in
     * onCreate.
     */
    private int size;
    /**
     * 限制 ItemTouchHelper 只绑定到 RecyclerView 一次
     */
    private int flag = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife.bind, and bind must run before inti, because inti
        // writes into editBudget, inputContent, image and aboutinfo.
        setContentView(R.layout.activity_service2__perfect_information);
        ButterKnife.bind(this);
        // ADJUST_PAN pans the window over the keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        imagePicker = ImagePicker.getInstance();
        // Selection limit applies to the shared ImagePicker singleton, so both image groups are
        // capped at 9 items each.
        imagePicker.setSelectLimit(9);

        inti();
        // Not cancellable by back key or outside touch, so once shown it stays up until a response
        // callback dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);

        // Both image lists use a three-column grid with nested scrolling off, so they grow inside
        // the outer scroll instead of scrolling on their own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);//固定列表的滑动
        // Reads the width during onCreate, before layout has run, and hands the result to both
        // adapters as their cell size.
        size = recyclerView.getWidth() / 3;

        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);//固定列表的滑动

    }

    /**
     * Seeds listing fields from two optional intent extras, with mData applied after Business so
     * its values win; it ends by starting the state() request.
     */
    private void inti() {

        requestBody = new MultipartBody.Builder();
        // FORM type makes each builder produce a multipart/form-data body.
        requestBody.setType(MultipartBody.FORM);

        reqBody = new MultipartBody.Builder();
        reqBody.setType(MultipartBody.FORM);

        BusinessBean bus = (BusinessBean) getIntent().getSerializableExtra("Business");
        // The Business extra is used only when its FLAG is "ReleaseSer"; any other value leaves
        // UserId, Phone, title and FLAG at their defaults.
        if (bus != null && "ReleaseSer".equals(bus.getFLAG())) {
            UserId = bus.getUserid();
            Phone = bus.getPhone();
            ProjecetTitle = bus.getTitle();
            FLAG = bus.getFLAG();
            Type1 = bus.getOneType();
            Type2 = bus.getTwoType();
            // Type2 "13" gives Type3/Type4 "75"/"78", "14" gives "78"/"79", and any other value
            // keeps both at "0".
            if ("13".equals(Type2)) {
                Type3 = "75";
                Type4 = "78";
            } else if ("14".equals(Type2)) {
                Type3 = "78";
                Type4 = "79";
            }
        }
        ReceptionBean.Data data = (ReceptionBean.Data) getIntent().getSerializableExtra("mData");
        // The poster name comes from the saved account, not from either extra, and is sent as
        // "people".
        UserName = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("account");


        String info = getIntent().getStringExtra("Info");
        // A non-empty Info dereferences data directly, so callers passing Info must also pass
        // mData with at least one OrderInfo entry.
        if (info != null && !"".equals(info)) {
            String other1 = data.getOrderInfo().get(0).getOther1();
            if (other1.length() > 0) {
                // Splits the stored names on "&": "a.jpg&b.jpg" becomes two entries, each prefixed
                // with the order-upload base URL.
                List<String> list = new ArrayList<>(Arrays.asList(other1.split("&")));
                for (int i = 0; i < list.size(); i++) {
                    addBasePath.add("http://service.example/Upload/Order/" + list.get(i));
                }
                // Shows the existing remote images in the MultiImageView while GetListTask
                // downloads them in the background.
                image.setList(addBasePath);

                //基础图片转入文件 用做文件上传
                new GetListTask().execute();
            }
        }

        // Info "1" only changes the heading text; the other extras still decide which endpoint is
        // used.
        if ("1".equals(info)) {
            aboutinfo.setText("修改信息");
        }

        // When mData is present its first OrderInfo entry replaces the user, order, phone, title
        // and budget values, including any set from Business.
        if (data != null) {
            UserId = data.getOrderInfo().get(0).getUserid();
            orderId = data.getOrderInfo().get(0).getId();
            Phone = data.getOrderInfo().get(0).getPhone();
            ProjecetTitle = data.getOrderInfo().get(0).getTitle();
            budget = data.getOrderInfo().get(0).getBudget();
            editBudget.setText(budget);

            // Only the first two relation entries matter: index 0 sets Type1 and index 1 sets
            // Type2; Type3 and Type4 are left as Business set them or "0".
            for (int i = 0; i < data.getRelationInfo().size(); i++) {
                if (i == 0) {
                    Type1 = data.getRelationInfo().get(i).getOrderTypeId();
                }
                if (i == 1) {
                    Type2 = data.getRelationInfo().get(i).getOrderTypeId();
                }
            }

            if (data.getOrderInfo().get(0).getDetail().length() > 0) {
                inputContent.setText(data.getOrderInfo().get(0).getDetail());
            }

        }
        // Created empty here and filled later by parsedData when the user taps the area row.
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        state();
    }

    /**
     * Asks the server about UserId; an empty onFailure leaves whetherType at "0", so Newupload
     * then takes the plain success branch.
     */
    private void state() {
        baseGetData.Urlencoded(UserId, "http://service.example/api/User/IsOrganization").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                // The data part parsed from the response is stored for Newupload to read after
                // publishing.
                whetherType = JsonUtil.tryParseJsonToObjectWithdata(json, raw);
            }
        });
    }

    private String budget = "0";//预算

    @OnClick({R.id.back, R.id.choose_Area, R.id.addpic1, R.id.button, R.id.xieyi, R.id.skip, R.id.btn_open_gallery})
    public void onViewClicked(View view) {
        // Looked up from the clicked view's context so the area case can hide the keyboard before
        // the picker opens.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent;
        long currentTimes = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.choose_Area:
                if (imm != null) {
                    //强制隐藏Android输入法窗口
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                //打开城市Dialog;
                getArea();
                if (isFlag) {
                    showPickerView();
                } else {
                    ToastUtil.show(getApplicationContext(), "Please waiting until the data is parsed");
                }
                break;
            case R.id.button:
                // Throttle of 5000 ms: lastClickTime starts at 0, so the first tap passes; a tap 3
                // s later is ignored. The window starts before validation, so a failed validation
                // also blocks the next tap for 5 s.
                if (currentTimes - lastClickTime > 5000) {
                    lastClickTime = currentTimes;

                    if (Validate()) {
                        loadingDialog.show();

                        // FLAG "0" means no Business extra with "ReleaseSer", so the listing is
                        // treated as an edit and sent with orderId.
                        if ("0".equals(FLAG)) {
                            //修改
                            newloadChange();
                        } else {
                            //发布
                            newLoad();
                        }
                        break;
                    }
                    break;
                }
                break;

            case R.id.xieyi:
                intent = new Intent(getApplicationContext(), Release_agreement.class);
                startActivity(intent);
                break;

            case R.id.back:
                finish();
                break;

            case R.id.btn_open_gallery:
                //选择图片初步选择
                intent = new Intent(this, ImageGridActivity.class);
                // Passes the current first-group list into the picker intent; the result replaces
                // images in onActivityResult.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;


            case R.id.addpic1:
                //第二组图片选择
                intent = new Intent(this, ImageGridActivity.class);
                // Same as the gallery case but for the second group, told apart in
                // onActivityResult by REQUEST_CODE_SELECT2.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, reqImages);
                startActivityForResult(intent, REQUEST_CODE_SELECT2);
                break;


            case R.id.skip:
                // Shares the submit button's 5 s window; it only resets the budget field to "0"
                // and sends nothing.
                if (currentTimes - lastClickTime > 5000) {
                    lastClickTime = currentTimes;
                    editBudget.setText("0");
                }
                break;
        }
    }

    /**
     * 修改服务项目
     */
    private void newloadChange() {
        /**
         * 两个列表分两次上传  第一次上传 images  第二次上传 reqImages
         */
        if (images != null && images.size() > 0) {
            // Each picked file is compressed by CompressHelper and added under the "image" field
            // with its original name and an image/jpg type.
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                File desFile = CompressHelper.getDefault(this).compressToFile(file);
                String fileName = images.get(i).name;
                requestBody.addFormDataPart("image", fileName, RequestBody.create(MediaType.parse("image/jpg"), desFile));
            }

            // The second group is only staged into reqBody here; it is posted by newloadChangeImg
            // after the first upload answers.
            if (reqImages != null && reqImages.size() > 0) {
                for (int i = 0; i < reqImages.size(); i++) {
                    File file = new File(reqImages.get(i).path);
                    File desFile = CompressHelper.getDefault(this).compressToFile(file);
                    String fileName = reqImages.get(i).name;
                    reqBody.addFormDataPart("other1", fileName, RequestBody.create(MediaType.parse("image/jpg"), desFile));
                }
            }

            // State 15 tags this multipart upload as the first group; the second upload uses 17.
            requestBody.addFormDataPart("state", "15");

            Request request = new Request.Builder().url("http://service.example/api/User/ImgAdd").post(requestBody.build()).build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String json = response.body().string();
                    TryResultObject tryResultObject = new TryResultObject();
                    // The parsed data string from the upload response is passed on and finally
                    // sent as other1.
                    String businesslicenseImage = JsonUtil.tryParseJsonToObjectWithdata(json, tryResultObject);
                    newloadChangeImg(businesslicenseImage);
                }
            });
        } else {
            // Without first-group images nothing is sent, even if the second group has images; the
            // dialog is closed and "Failed" shown.
            loadingDialog.dismiss();
            ToastUtil.show(this.getApplicationContext(), "Failed");
        }
    }

    /**
     * 第二次加载
     *
     * @param businesslicenseImage
     */
    private void newloadChangeImg(String businesslicenseImage) {
        // Sent even when reqImages is null, in which case the body holds only this state part.
        reqBody.addFormDataPart("state", "17");

        Request request = new Request.Builder().url("http://service.example/api/User/ImgAdd").post(reqBody.build()).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                TryResultObject tryResultObject = new TryResultObject();
                String publicityImg = JsonUtil.tryParseJsonToObjectWithdata(json, tryResultObject);
                // Both upload results are carried forward as arguments, not fields, so the final
                // post always pairs them from the same submit.
                NewChangeload(businesslicenseImage, publicityImg);
            }
        });
    }


    /**
     * 修改逻辑
     */
    private void NewChangeload(String businesslicenseImage, final String publicityImg) {
        // Edit form post: the same fields as Newupload plus orderid, with budget and detail read
        // from the inputs at send time.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("userid", UserId)
                .add("orderid", orderId)
                .add("OneType", Type1)
                .add("TwoType", Type2)
                .add("ThreeType", Type3)
                .add("FourType", Type4)
                .add("title", ProjecetTitle)
                .add("budget", editBudget.getText().toString())
                .add("Remuneration", Remuneration)
                .add("people", UserName)
                .add("phone", Phone)
                .add("shengId", PID)
                .add("sheId", SID)
                .add("quId", CID)
                .add("address", address)
                .add("detail", inputContent.getText().toString())
                .add("other1", businesslicenseImage)
                .add("publicityImg", publicityImg)
                .add("dataSource", "2")
                .add("verification", "VERIFICATION_PLACEHOLDER")
                .add("other2", Authentication)
                .build();
        // Change endpoint; the response body is not parsed, so any HTTP response counts as success
        // here.
        Request request = new Request.Builder().url("https://service.example/api/Orders/OrdersChangeNew").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dialog and toast must be touched on the main thread, hence runOnUiThread from
                // the OkHttp callback.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), "已修改");
                });
                // Called from the OkHttp callback thread, outside the runOnUiThread block.
                finish();
            }
        });
    }

    /**
     * 发布服务项目 ADD
     */
    private void newLoad() {
        /**
         * 两个列表分两次上传  第一次上传 images  第二次上传 reqImages
         */
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                File desFile = CompressHelper.getDefault(this).compressToFile(file);
                String fileName = images.get(i).name;
                requestBody.addFormDataPart("image", fileName, RequestBody.create(MediaType.parse("image/jpg"), desFile));
            }
            if (reqImages != null && reqImages.size() > 0) {
                for (int i = 0; i < reqImages.size(); i++) {
                    File file = new File(reqImages.get(i).path);
                    File desFile = CompressHelper.getDefault(this).compressToFile(file);
                    String fileName = reqImages.get(i).name;
                    reqBody.addFormDataPart("other1", fileName, RequestBody.create(MediaType.parse("image/jpg"), desFile));
                }
            }
            // Same state 15 tag as the edit path; the server answer becomes other1 in the final
            // post.
            requestBody.addFormDataPart("state", "15");

            Request request = new Request.Builder().url("http://service.example/api/User/ImgAdd").post(requestBody.build()).build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String json = response.body().string();
                    TryResultObject tryResultObject = new TryResultObject();
                    String businesslicenseImage = JsonUtil.tryParseJsonToObjectWithdata(json, tryResultObject);
                    upImgLogo(businesslicenseImage);
                }
            });
        } else {
            loadingDialog.dismiss();
            // Same empty-images guard as the edit path, with a message asking the user to upload
            // pictures.
            ToastUtil.show(this.getApplicationContext(), "Failed.请上传图片");
        }

    }

    /**
     * 第二次加载
     *
     * @param businesslicenseImage
     */
    private void upImgLogo(String businesslicenseImage) {
        // Second upload for the publish path, tagged state 17; its parsed result becomes
        // publicityImg.
        reqBody.addFormDataPart("state", "17");

        Request request = new Request.Builder().url("http://service.example/api/User/ImgAdd").post(reqBody.build()).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                TryResultObject tryResultObject = new TryResultObject();
                String publicityImg = JsonUtil.tryParseJsonToObjectWithdata(json, tryResultObject);
                Newupload(businesslicenseImage, publicityImg);
            }
        });
    }

    /**
     * 最后一次提交
     *
     * @param businesslicenseImage
     * @param publicityImg
     */
    private void Newupload(String businesslicenseImage, final String publicityImg) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("userid", UserId)
                .add("OneType", Type1)
                .add("TwoType", Type2)
                .add("ThreeType", Type3)
                .add("FourType", Type4)
                .add("title", ProjecetTitle)
                .add("budget", editBudget.getText().toString())
                .add("Remuneration", Remuneration)
                .add("people", UserName)
                .add("phone", Phone)
                .add("shengId", PID)
                .add("sheId", SID)
                .add("quId", CID)
                .add("address", address)
                .add("detail", inputContent.getText().toString())
                .add("other1", businesslicenseImage)
                .add("publicityImg", publicityImg)
                .add("dataSource", "2")
                .add("verification", "VERIFICATION_PLACEHOLDER")
                .add("other2", Authentication)
                .build();
        // Add endpoint; as with the change call, the response body is ignored and only the
        // callback reaching onResponse matters.
        Request request = new Request.Builder().url("https://service.example/api/Orders/OrdersAddNew").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    // whetherType "2", from state(), asks via CustomDialog whether to continue to
                    // ActivityOrganization with this UserId; both buttons finish this screen.
                    if ("2".equals(whetherType)) {
                        CustomDialog dialog = new CustomDialog(Service2_Perfect_information.this);
                        dialog.setOnSureListener(view -> {
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), ActivityOrganization.class);
                            intent.putExtra("id", UserId);
                            startActivity(intent);
                            finish();
                        });
                        dialog.setOnCanlceListener(view -> {
                            dialog.dismiss();
                            finish();
                        });
                        // Not cancellable, so the dialog can only be closed through its confirm or
                        // cancel listener.
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        ToastUtil.show(getApplicationContext(), "发布成功");
                        finish();
                    }

                });
            }
        });
    }


    /**
     * Request codes that tell the two picker launches apart in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT = 1;
    private static final int REQUEST_CODE_SELECT2 = 2;


    /**
     * Older single-request submit: sends OneType "3", Remuneration and address "0", the first
     * image group and the downloaded oldFileList through BaseGetData, and treats code 200 in the
     * TeamBean reply as success.
     */
    private void upload() {
        new BaseGetData().ChangeUpImages(UserId, orderId, "3", Type2, Type3, Type4, ProjecetTitle, editBudget.getText().toString(), "0", UserName, Phone,
                PID, SID, CID, "0", inputContent.getText().toString(), "2", "VERIFICATION_PLACEHOLDER", "https://service.example/api/Orders/OrdersChange",
                images, getApplicationContext(), oldFileList).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();
                runOnUiThread(() -> {
                    // Parsed inside runOnUiThread so the toasts and finish run on the main thread.
                    TeamBean teamBean = gson.fromJson(json, TeamBean.class);
                    int code = teamBean.getCode();
                    if (code == 200) {
                        finish();
                        Toast.makeText(Service2_Perfect_information.this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Service2_Perfect_information.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * Downloads each addBasePath URL to a local jpg file via URLtoFile in the background and
     * appends it to oldFileList in URL order; it has no onPostExecute, so nothing is notified when
     * it ends.
     */
    private class GetListTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            URLtoFile urLtoFile = new URLtoFile();
            for (int i = 0; i < addBasePath.size(); i++) {
                File filebyUrl = urLtoFile.getFilebyUrl(addBasePath.get(i), "jpg");
                oldFileList.add(filebyUrl);
            }
            // The Boolean result is null and unused.
            return null;
        }
    }

    //表单验证
    private boolean Validate() {
        // 地点选择
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择服务区域", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(inputContent.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写服务详情", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // ID 0 marks a placeholder: either the province has no cities, so its area list is
                // empty, or the city had no districts and got the empty entry from parsedData.
                // Both cases show a reselect toast and leave PID, SID and CID unchanged.
                int districtId = areaList.get(options1).isEmpty() ? 0 : areaList.get(options1).get(options2).get(options3).getID();
                if (districtId == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    //返回的分别是三个级别的选中位置
                    String proName = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    // Each name falls back to "" when its level is empty, so the label is the
                    // three names joined without separators.
                    String cityName = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getCityName() : "";
                    String districtName = areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0 ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";

                    String tx = proName + cityName + districtName;
                    chooseAreaText.setText(tx);

                    // IDs are stored as strings because they are posted as form fields.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // setPicker receives the three linked lists so the city and district wheels follow the
        // chosen province and city.
        pvNoLinkOptions.setPicker(proList, cityList, areaList);
        pvNoLinkOptions.show();
    }

    /**
     * 获取地区列表
     */
    private void getArea() {
        isFlag = false;
        String result = new BaseGetData().Urlencoded("http://service.example/api/House/GetAreaList");
        if (result != null) {
            parsedData(result);
        }
    }

    /**
     * Builds the linked picker lists by matching IDs: each province collects the cities whose
     * ProvinceID equals its ID, and each such city collects the districts whose CityID equals its
     * ID. This takes provinces times cities times districts comparisons.
     */
    private void parsedData(String result) {
        JsonBean jsonBean = gson.fromJson(result, JsonBean.class);
        List<area> district = jsonBean.getData().getDistrict();
        List<City> city = jsonBean.getData().getCity();
        List<Province> province = jsonBean.getData().getProvince();
        // Cleared first because getArea runs on every area tap; without this the lists would grow
        // with duplicates.
        proList.clear();
        cityList.clear();
        areaList.clear();

        for (int i = 0; i < province.size(); i++) {
            int ProvinceID = province.get(i).getID();
            proList.add(province.get(i));

            List<City> listCity = new ArrayList<>();
            List<List<area>> listarea = new ArrayList<>();
            for (int j = 0; j < city.size(); j++) {
                int cityProvinceId = city.get(j).getProvinceID();
                int cityId = city.get(j).getID();
                if (cityProvinceId == ProvinceID) {
                    listCity.add(city.get(j));

                    List<area> listQu = new ArrayList<>();
                    for (int k = 0; k < district.size(); k++) {
                        int ci = district.get(k).getCityID();
                        if (cityId == ci) {
                            listQu.add(district.get(k));
                        }
                    }

                    // A city with no districts gets one entry with ID 0 and empty name, so
                    // areaList[p][c] always has index 0 for the picker; showPickerView treats ID 0
                    // as "no such area".
                    if (listQu.size() == 0) {
                        //为防止空指针异常
                        area quNull = new area();
                        quNull.setDistrictName("");
                        quNull.setID(0);

                        listQu.add(quNull);
                    }
                    listarea.add(listQu);
                }
            }
            // Added even when empty, keeping cityList and areaList aligned with proList by
            // province index.
            cityList.add(listCity);
            areaList.add(listarea);
        }
        isFlag = true;
    }


    //接收图片选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks: data must be non-null and the result code must be the picker's
        // items code.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_SELECT) {
                //获取图片列表
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {

                    // A new adapter is made on every pick, so the grid always shows the latest
                    // list.
                    adapter = new ListDragAdapter(this, images, imagePicker, size);
                    recyclerView.setAdapter(adapter);
                    // Drag reordering moves one item by adjacent swaps: moving 0 to 2 in [A,B,C]
                    // swaps (0,1) then (1,2), giving [B,C,A]; moving 2 to 0 swaps downward to
                    // [C,A,B].
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                        @Override
                        public void onItemMove(int starPos, int endPos) {
                            if (starPos < endPos) {
                                int i = starPos;
                                while (i < endPos) {
                                    Collections.swap(images, i, i + 1);
                                    i++;
                                }
                            } else {
                                int i = starPos;
                                while (i > endPos) {
                                    Collections.swap(images, i, i - 1);
                                    i--;
                                }
                            }
                            // Tells the adapter the item moved so the grid animates instead of
                            // redrawing.
                            adapter.notifyItemMoved(starPos, endPos);
                        }
                    }));

                    // Attaches only on the first pick; later helpers are built but not attached.
                    // The attached listener reads the images and adapter fields when it runs, so
                    // it still acts on the newest list and adapter.
                    if (flag == 0) {
                        itemTouchHelper.attachToRecyclerView(recyclerView);
                        flag = 1;
                    }
                }
            }

            // Second group mirrors the first with reqImages, adapter2, recyclerView2 and flag2, so
            // the two groups reorder independently.
            if (requestCode == REQUEST_CODE_SELECT2) {
                //获取图片列表

                reqImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (reqImages != null) {

                    adapter2 = new ListDragAdapter2(this, reqImages, imagePicker, size);
                    recyclerView2.setAdapter(adapter2);
                    ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                        @Override
                        public void onItemMove(int starPos, int endPos) {
                            if (starPos < endPos) {
                                int i = starPos;
                                while (i < endPos) {
                                    Collections.swap(reqImages, i, i + 1);
                                    i++;
                                }
                            } else {
                                int i = starPos;
                                while (i > endPos) {
                                    Collections.swap(reqImages, i, i - 1);
                                    i--;
                                }
                            }
                            adapter2.notifyItemMoved(starPos, endPos);
                        }
                    }));

                    // flag2 limits recyclerView2 to one attached helper, as flag does for
                    // recyclerView.
                    if (flag2 == 0) {
                        itemTouchHelper2.attachToRecyclerView(recyclerView2);
                        flag2 = 1;
                    }
                }
            }
        }
    }

    /**
     * Set to 1 after the second group's drag helper is attached.
     */
    private int flag2 = 0;

    private ListDragAdapter2 adapter2;

    /**
     * Plain grid adapter for picked images: square cells a third of gridview's width, loaded
     * through the ImagePicker's image loader.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items = new ArrayList<>();

        public GridViewAdapter(List<ImageItem> images) {
            // Keeps the given list itself rather than copying it, so outside changes show after
            // the next notify.
            items = images;
        }

        public void setData(List<ImageItem> images) {
            items = images;
            // Swaps the list and refreshes the grid in one call.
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
            // Width is one third of the grid, and both layout height and loader size use it, so
            // cells are square.
            int width = gridview.getWidth() / 3;
            // Reuses a recycled ImageView when the grid offers one; only new views get layout
            // params and a white background.
            if (convertView == null) {
                imageView = new ImageView(Service2_Perfect_information.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the item's local path into the cell at width by width pixels using the shared
            // picker's loader.
            imagePicker.getImageLoader().displayImage(Service2_Perfect_information.this, getItem(position).path, imageView, width, width);
            return imageView;
        }
    }


}
