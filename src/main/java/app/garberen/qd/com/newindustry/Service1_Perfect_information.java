/*
 * Collects a service or product listing and submits it either as a new listing or as a change to
 * an existing order; the listing has pictures in two groups, a type, a region, a budget and
 * details. Intent extras decide the mode: a Business extra flagged "ReleaseSer" sets FLAG so the
 * submit button takes the release chain, while an mData order fills the form and, with an Info
 * extra, shows its stored pictures and downloads them as files. Both chains are nested OkHttp
 * callbacks. The first picture group is posted, its parsed reply is handed to the post of the
 * second group, and both replies go into the final form post. The region picker is fed by a
 * background download that nests flat province, city and district lists by id, and a separate call
 * records whether the user is an organization so a new release can offer to open
 * ActivityOrganization.
 */
package app.garberen.qd.com.newindustry;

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
import app.garberen.qd.com.newindustry.moudle.NewBaseShowPickTypeService1;
import app.garberen.qd.com.newindustry.moudle.NewBaseShowPickTypeService2;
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

/**
 * Form state lives in fields that the UI thread, OkHttp callback threads and worker threads all
 * read or write, so the order in which the callbacks chain matters more than the order of the
 * methods.
 */
public class Service1_Perfect_information extends BaseActivity {


    @BindView(R.id.choose_Type_text)
    TextView chooseTypeText;
    @BindView(R.id.choose_Type)
    LinearLayout chooseType;


    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.choose_Area)
    LinearLayout chooseArea;
    @BindView(R.id.gridview)
    ExpandGridView gridview;
    @BindView(R.id.input_Content)
    EditText inputContent;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.edit_budget)
    EditText editBudget;
    @BindView(R.id.skip)
    LinearLayout skip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.gridview1)
    ExpandGridView gridview1;
    @BindView(R.id.image)
    MultiImageView image;
    @BindView(R.id.image1)
    MultiImageView image1;
    /**
     * Ids of the picked province, city and district; they stay "0" until showPickerView accepts a
     * choice and are sent as shengId, sheId and quId.
     */
    private String PID = "0", SID = "0", CID = "0";//省市区ID
    /**
     * Time of the last accepted submit or skip click; both buttons share it, so a click on either
     * opens a five-second window in which clicks on both are ignored.
     */
    private long lastClickTime = 0;
    private LoadingDialog loadingDialog;//loading
    /**
     * Four type levels sent as OneType to FourType; inti overwrites them from the Business extra
     * or from the first four relation entries of an edited order, and onActivityResult replaces
     * the lower levels after a type pick.
     */
    private String Type1 = "3", Type2 = "0", Type3 = "0", Type4 = "0";
    /**
     * Filled from the edited order and shown in editBudget; both forms send the current text of
     * editBudget, not this field.
     */
    private String budget = "0"; //预算范围
    /**
     * Remuneration and address are not reassigned in this class, so both forms send "0" for them.
     */
    private String Remuneration = "0"; //酬劳
    private String address = "0";
    private String ProjecetTitle;//标题
    private String Phone;//手机号
    private String UserName;//用户名称
    private String UserId;//用户id
    private Gson gson = new Gson();
    /**
     * Stays "0" unless the Business extra carries "ReleaseSer"; "0" routes the submit button to
     * the change chain (newloadChange), anything else to the release chain (newLoad).
     */
    private String FLAG = "0";
    /**
     * Id of the edited order, sent as orderid by NewChangeload; it is only set when an mData order
     * is passed.
     */
    private String orderId; //订单Id
    /**
     * Side length handed to both drag adapters, one third of recyclerView's width as read in
     * onCreate; a 900-pixel-wide view gives 300.
     */
    private int size; //recyclerView中一个Item的宽高
    /**
     * First picture group, replaced wholesale by each pick with request code 1 and reordered in
     * place by drags; uploaded under the part name "image".
     */
    private ArrayList<ImageItem> images = null; //已选择的图片
    /**
     * Files downloaded by GetListTask from addBasePath (and from addBasePath2 into oldFileList2),
     * in the same order; the change chain uploads them when no new pictures were picked.
     */
    private List<File> oldFileList = new ArrayList<>();  //老的图片列表 提供给改版上传图片
    private List<File> oldFileList2 = new ArrayList<>();  //老的图片列表 提供给改版上传图片

    /**
     * Full picture URLs built in inti from the '&'-separated names in the order's other1 (first
     * list) and publicityImg (second list).
     */
    private List<String> addBasePath = new ArrayList<>(); //网络加载老数据
    private List<String> addBasePath2 = new ArrayList<>(); //网络加载老数据
    /**
     * Not reassigned in this class, so both forms send "0" as other2.
     */
    private String Authentication = "0"; //审核
    /**
     * Second picture group, set by picks with request code 2 and uploaded under the part name
     * "other1".
     */
    private ArrayList<ImageItem> reqImages = null;//已选择的图片

    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Parse target passed to JsonUtil by the organization check only; the upload callbacks each
     * parse into a fresh TryResultObject.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Multipart forms for the first and second picture uploads; the upload methods add parts to
     * them and post them, so each chain needs fresh builders before it starts.
     */
    private MultipartBody.Builder requestBody; //图片
    private MultipartBody.Builder reqBody; //图片2
    /**
     * Nested lists aligned by index for the three-level picker: cityList.get(p) holds the cities
     * of proList.get(p), and areaList.get(p).get(c) holds the districts of that city.
     */
    private List<Province> proList;
    private List<List<City>> cityList;
    private List<List<List<area>>> areaList;
    private List<String> TypeList;
    /**
     * Static readiness mark for the area data: getArea clears it and parsedData sets it once the
     * nested lists are complete; the picker only opens when it is true.
     */
    private static boolean isFlag;
    private ListDragAdapter adapter;
    private ListDragAdapter2 adapter2;
    /**
     * Marks that an ItemTouchHelper is already attached to recyclerView (flag2 does the same for
     * recyclerView2), so repeated picks do not stack drag handlers.
     */
    private int flag = 0;
    private int flag2 = 0;
    private ImagePicker imagePicker;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.chang_pr)
    TextView changPr;
    @BindView(R.id.xieyi)
    TextView xieyi;

    @BindView(R.id.DetailsTitle)
    TextView DetailsTitle;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    /**
     * Parsed reply of the organization check in state(); it stays "0" if that call fails, and "2"
     * makes Newupload show the organization dialog instead of finishing at once.
     */
    private String whetherType = "0";
    @BindView(R.id.addpic1)
    ImageView addpic1;

    @BindView(R.id.AreaTitle)
    TextView AreaTitle;

    /**
     * inti must run before the "116" check because it may replace Type1 from the intent extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service1__perfect_information);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //点击选择图片按钮
        imagePicker = ImagePicker.getInstance();
        // Caps each gallery pick at nine pictures; the same ImagePicker instance is later passed
        // to both drag adapters.
        imagePicker.setSelectLimit(9); //设置可选图片张数

        //初始化数据
        inti();
        // A first-level type of "116" switches the labels to product wording; onViewClicked checks
        // the same value to open the second type picker.
        if ("116".equals(Type1)) {
            changPr.setText("产品类型");
            AreaTitle.setText("产品区域");
            DetailsTitle.setText("产品详情");

        }
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//dialog加载过程不能点击后退按键
        loadingDialog.setCanceledOnTouchOutside(false);//点击空白处loading不消失


        //实例化recyclerView  图片显示（修改）
        recyclerView.setLayoutManager(new GridLayoutManager(Service1_Perfect_information.this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //      计算item 的宽度
        size = (recyclerView.getWidth() / 3);

        recyclerView2.setLayoutManager(new GridLayoutManager(Service1_Perfect_information.this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);

    }

    private void inti() {

        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);

        reqBody = new MultipartBody.Builder();
        reqBody.setType(MultipartBody.FORM);

        // The Business extra is read first and the edited order second, so where both exist the
        // order's values win for UserId, Phone, the title and the types.
        BusinessBean businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        //从传入的Business数据中取用户Id等信息
        if (businessBean != null && "ReleaseSer".equals(businessBean.getFLAG())) {
            UserId = businessBean.getUserid();
            Phone = businessBean.getPhone();
            ProjecetTitle = businessBean.getTitle();
            FLAG = businessBean.getFLAG();

            Type1 = businessBean.getOneType();
            Type2 = businessBean.getTwoType();
            Type3 = businessBean.getThreeType();
            Type4 = businessBean.getFourType();
        }
        ReceptionBean.Data bean = (ReceptionBean.Data) getIntent().getSerializableExtra("mData");
        UserName = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("account");

        //修改已有信息时加载原有图片
        String Info = getIntent().getStringExtra("Info");
        // With Info set, each '&'-separated name becomes one URL; for example "a.jpg&b.jpg" gives
        // two entries, each the upload folder prefix followed by one name.
        if (Info != null && !"".equals(Info)) {
            String other1 = bean.getOrderInfo().get(0).getOther1();

            if (other1.length() > 0) {
                List<String> list = new ArrayList<>(Arrays.asList(other1.split("&")));
                for (int i = 0; i < list.size(); i++) {
                    addBasePath.add("http://webapi.industry.example/Upload/Order/" + list.get(i));
                }
                // The network pictures are only previews in MultiImageView; the copies that can be
                // uploaded come from GetListTask as files.
                image.setList(addBasePath);
                image.setVisibility(View.VISIBLE);
            }
            String publicityImg = bean.getOrderInfo().get(0).getPublicityImg();

            if (publicityImg.length() > 0) {
                List<String> list2 = new ArrayList<>(Arrays.asList(publicityImg.split("&")));
                for (int i = 0; i < list2.size(); i++) {
                    addBasePath2.add("http://webapi.industry.example/Upload/Order/" + list2.get(i));
                }

                image1.setList(addBasePath2);
                image1.setVisibility(View.VISIBLE);

            }
            //启动子线程请求网络数据
            new GetListTask().execute(); //启动 GetListTask
        }
        // Info "1" only changes the heading; any other non-empty Info still loads the stored
        // pictures.
        if ("1".equals(Info)) {
            aboutinfo.setText("修改信息");

        }


        // Editing mode: the order's own fields replace any taken from the Business extra.
        if (bean != null) {
            UserId = bean.getOrderInfo().get(0).getUserid();
            orderId = bean.getOrderInfo().get(0).getId();
            Phone = bean.getOrderInfo().get(0).getPhone();
            ProjecetTitle = getIntent().getStringExtra("Ptitle");
            if (ProjecetTitle == null) ProjecetTitle = bean.getOrderInfo().get(0).getTitle(); //编辑 from the details sends no new title


            budget = bean.getOrderInfo().get(0).getBudget();
            editBudget.setText(budget);
            // Relation entries map by position to the four type levels; entries past the fourth
            // are ignored, and missing ones leave the value set earlier.
            for (int i = 0; i < bean.getRelationInfo().size(); i++) {
                if (i == 0) Type1 = bean.getRelationInfo().get(i).getOrderTypeId();
                if (i == 1) Type2 = bean.getRelationInfo().get(i).getOrderTypeId();
                if (i == 2) Type3 = bean.getRelationInfo().get(i).getOrderTypeId();
                if (i == 3) Type4 = bean.getRelationInfo().get(i).getOrderTypeId();
            }
            //最后一条信息就是它的类型名称
            chooseTypeText.setText(bean.getRelationInfo().get(bean.getRelationInfo().size() - 1).getName());
            if (bean.getOrderInfo().get(0).getDetail().length() > 0)
                inputContent.setText(bean.getOrderInfo().get(0).getDetail());

        }


        // The picker lists start empty and are filled by parsedData each time the area chooser is
        // opened.
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        TypeList = new ArrayList<>();
        getOptionData();

        // The organization check runs last because it needs UserId, which either extra may have
        // set.
        state();
    }


    /**
     * 判断用户是否有认证，给出相应类别
     */
    private void state() {
        // The check runs asynchronously and nothing waits for it; its reply is only read after a
        // release succeeds.
        Call call = baseGetData.Urlencoded(UserId, "http://webapi.industry.example/api/User/IsOrganization");
        call.enqueue(new Callback() {
            // A failed check is ignored, leaving whetherType as it was.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                //解析数据
                whetherType = JsonUtil.tryParseJsonToObjectWithdata(body, raw);
            }


        });
    }

    private void getOptionData() {
        TypeList.add("企业服务");
        TypeList.add("投融资");
        TypeList.add("政府对接");
        TypeList.add("技术孵接");
        TypeList.add("找项目");


    }

    //    点击事件
    @OnClick({R.id.back, R.id.choose_Type, R.id.choose_Area, R.id.button, R.id.skip, R.id.xieyi, R.id.btn_open_gallery, R.id.addpic1})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(view.getContext().INPUT_METHOD_SERVICE);
        // Read once per click; the submit and skip branches compare it with lastClickTime.
        long secondClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_Type:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                // Type picks use request codes 200 and 90, but onActivityResult tells them apart
                // by the result code the picker screens return.
                if ("116".equals(Type1)) {
                    startActivityForResult(new Intent(getApplicationContext(), NewBaseShowPickTypeService2.class), 200);
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), NewBaseShowPickTypeService1.class), 90);
                }

                break;
            case R.id.choose_Area:

                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                //先解析区域数据（子线程），解析完成后再弹出选择器
                new Thread(() -> {
                // getArea blocks on the network, so it runs on a new thread, and the picker is
                // shown back on the UI thread once parsing has finished or failed.
                getArea();
                runOnUiThread(() -> {
                // isFlag stays false when the download returned null, so the user gets the waiting
                // message and can tap again.
                if (isFlag) {
                    showPickerView();
                } else {
                    ToastUtil.show(getApplicationContext(), "Please waiting until the data is parsed");

                }
                });
                }).start();
                break;

            case R.id.button:
                // 防止两次提交
                if (secondClickTime - lastClickTime > 5000) {
                    // The five-second window starts before validation, so a rejected form also
                    // blocks a new submit for five seconds.
                    lastClickTime = secondClickTime;
                    if (Validate()) {
                        loadingDialog.show();
                        // New picture forms, so that sending again after a failure sends each picture once.
                        requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        reqBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        // FLAG "0" (no ReleaseSer extra) changes the order through newloadChange;
                        // otherwise a new listing is released through newLoad.
                        if ("0".equals(FLAG)) {
                            newloadChange();
                        } else {
                            newLoad();
                        }

                    }
                }
                break;
            case R.id.skip:
                if (secondClickTime - lastClickTime > 5000) {
                    lastClickTime = secondClickTime;
                    // Skip only resets the budget text, and it uses the same click window as the
                    // submit button.
                    editBudget.setText("0");
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Release_agreement.class));
                break;
            //            图片选择
            case R.id.btn_open_gallery:
                Intent intent1 = new Intent(this, ImageGridActivity.class);

                // The current picks are passed in so the gallery opens with them already selected;
                // request code 1 routes the result to the first group.
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent1, 1);
                break;
            case R.id.addpic1:
                Intent intent2 = new Intent(this, ImageGridActivity.class);

                intent2.putExtra(ImageGridActivity.EXTRAS_IMAGES, reqImages);
                // Request code 2 routes this pick to the second group and reqImages.
                startActivityForResult(intent2, 2);
                break;
        }
    }

    // An upload or submit that failed on the network lets go of the loading dialog and says so.
    private void submitFailed() {
        // Callbacks run on an OkHttp thread, so the dialog and the toast are moved to the UI
        // thread.
        runOnUiThread(() -> { loadingDialog.dismiss(); ToastUtil.show(getApplicationContext(), "提交失败"); });
    }

    /**
     * --------------------修改信息时上传图片-------------------------------------------------
     */
    private void newloadChange(){


        // New picks win over the downloaded originals: each picked file is compressed and added as
        // an "image" part named by its picker name, and the files from GetListTask are sent, named
        // by their path string, only when there are no picks.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                //进行一次压缩调用
                File file2 = CompressHelper.getDefault(this).compressToFile(file);

                String photo = images.get(i).name;
                requestBody.addFormDataPart("image", photo, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
    }else {
            if (oldFileList != null && oldFileList.size() > 0) {
                for (int i = 0; i < oldFileList.size(); i++) {
                    String fileName = "" + String.valueOf(oldFileList.get(i));
                    requestBody.addFormDataPart("image", fileName, RequestBody.create(MediaType.parse("image/jpg"), oldFileList.get(i)));
                }
            }else {
            // With neither picks nor downloaded files, the second upload step is started with an
            // empty first-group name.
            newloadChangeImg("");

        }



}

        // Every picture upload also carries a "state" field: "15" for the first group and "17" for
        // the second.
        requestBody.addFormDataPart("state", "15"); //接口所需表单
        //2 构造Request
        Request request = new Request.Builder().url("http://webapi.industry.example/api/User/ImgAdd").post(requestBody.build()).build();
        //3 将Request封装为Call
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        //4 执行Call
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The parsed reply is what NewChangeload later sends as other1, so the second
                // upload starts only from here, after the first has finished.
                String body = response.body().string();
//                上传图片已完成
                String s = JsonUtil.tryParseJsonToObjectWithdata(body, new TryResultObject());
                //透传到下一个上传图片的请求
                newloadChangeImg(s);

            }


        });

    }
    /**
     * --------------------修改信息时上传图片2-------------------------------------------------
     */
    private void newloadChangeImg(String uploadChange){
    // Makes the same choice as the first group, with reqImages over oldFileList2 and the part name
    // "other1"; the first group's result travels through as uploadChange.
    if (reqImages != null && reqImages.size() > 0) {
            for (int i = 0; i < reqImages.size(); i++) {
                File file = new File(reqImages.get(i).path);
                //进行一次压缩调用
                File file2 = CompressHelper.getDefault(this).compressToFile(file);

                String photo = reqImages.get(i).name;
                reqBody.addFormDataPart("other1", photo, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
    }else {
            if (oldFileList2 != null && oldFileList2.size() > 0) {
                for (int i = 0; i < oldFileList2.size(); i++) {
                    String fileName = "" + String.valueOf(oldFileList2.get(i));
                    reqBody.addFormDataPart("other1", fileName, RequestBody.create(MediaType.parse("image/jpg"), oldFileList2.get(i)));
                }
            }else {
            // Without any second-group pictures no upload is made, and the order is sent with an
            // empty publicityImg.
            NewChangeload(uploadChange,"");
            return;
        }


}
        reqBody.addFormDataPart("state", "17"); //接口所需表单
        Request request = new Request.Builder().url("http://webapi.industry.example/api/User/ImgAdd").post(reqBody.build()).build();
        //3 将Request封装为Call
        OkHttpClient client = new OkHttpClient();
       Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                //解析数据
             String s = JsonUtil.tryParseJsonToObjectWithdata(body, new TryResultObject());
             // Both upload results reach the final form: uploadChange as other1 and this reply as
             // publicityImg.
             NewChangeload(uploadChange,s);

            }


        });
    }
    /**
     * ---------------------------------------------------------------
     * 3. 修改信息时提交其他数据
     */
    private void NewChangeload(String uploadChange ,String uploadRequirement ) {
        // Sends every form field plus the two picture results; orderid selects the order to
        // change, and budget and detail are read from the views at this moment.
        OkHttpClient client = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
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
                .add("other1", uploadChange)
                .add("publicityImg", uploadRequirement)
                .add("dataSource", "2")
                .add("verification", "VERIFICATION_KEY_PLACEHOLDER")
                .add("other2", Authentication)
                .build();
        Request request = new Request.Builder()
                .url("https://webapi.industry.example/api/Orders/OrdersChangeNew")
                .post(formBody)
                .build();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitFailed();
            }

            // Any HTTP reply ends the chain here: the status and body are not inspected before the
            // dismissal, the toast and finish.
            @Override
            public void onResponse(Call call, Response response) {
                Service1_Perfect_information.this.runOnUiThread(
                        () -> {
                            loadingDialog.dismiss();
                            ToastUtil.show(getApplicationContext(), "已修改");
                        }
                );
                finish();
            }
        });
    }

    private void newLoad() {
        // A new listing needs at least one newly picked first-group picture; without one, the
        // dialog is closed and nothing is sent.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                //进行一次压缩调用
                File file2 = CompressHelper.getDefault(this).compressToFile(file);

                String photo = images.get(i).name;
                requestBody.addFormDataPart("image", photo, RequestBody.create(MediaType.parse("image/jpg"), file2));
            }
            // Second-group picks are compressed into reqBody here as well, so upImgLogo only has
            // to add the state field and post it.
            if (reqImages != null && reqImages.size() > 0) {
                for (int i = 0; i < reqImages.size(); i++) {
                    File file = new File(reqImages.get(i).path);
                    //进行一次压缩调用
                    File file2 = CompressHelper.getDefault(this).compressToFile(file);

                    String photo = reqImages.get(i).name;
                    reqBody.addFormDataPart("other1", photo, RequestBody.create(MediaType.parse("image/jpg"), file2));
                }
            }

            requestBody.addFormDataPart("state", "15"); //接口所需表单

        } else {
            loadingDialog.dismiss();
            ToastUtil.show(getApplicationContext(), "Failed.请上传图片");
            return;
        }
        //        需要返回一个图片地址 进行再次请求

        Request request = new Request.Builder().url("http://webapi.industry.example/api/User/ImgAdd").post(requestBody.build()).build();

        OkHttpClient client = new OkHttpClient();


        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitFailed();
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String body = response.body().string();


                String s = JsonUtil.tryParseJsonToObjectWithdata(body, new TryResultObject());


                // Chaining from this callback keeps the order: first group, then second group,
                // then the listing form.
                upImgLogo(s);


            }
        });

    }

    private void upImgLogo(String img) {

        // reqBody already holds any second-group pictures from newLoad; with none, only the state
        // field is posted.
        reqBody.addFormDataPart("state", "17"); //接口所需表单
        Request request = new Request.Builder().url("http://webapi.industry.example/api/User/ImgAdd").post(reqBody.build()).build();
        //3 将Request封装为Call
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        //4 执行Call
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
//                上传图片已完成
                String s = JsonUtil.tryParseJsonToObjectWithdata(body, new TryResultObject());
                // img is the first group's result carried through; s becomes publicityImg.
                Newupload(img, s);


            }


        });


    }


    /**
     * --------------------提交发布信息-------------------------------------------------
     */
    private void Newupload(String img, String publicityImg) {
        OkHttpClient client = new OkHttpClient();
        // Same fields as NewChangeload without orderid, posted to the OrdersAddNew endpoint, so a
        // new order is created instead of changing one.
        RequestBody formBody = new FormBody.Builder()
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
                .add("other1",img)
                .add("publicityImg",publicityImg)
                .add("dataSource", "2")
                .add("verification", "VERIFICATION_KEY_PLACEHOLDER")
                .add("other2", Authentication)
                .build();
        Request request = new Request.Builder()
                .url("https://webapi.industry.example/api/Orders/OrdersAddNew")
                .post(formBody)
                .build();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                Service1_Perfect_information.this.runOnUiThread(
                        () -> {
                            loadingDialog.dismiss();
                            // whetherType "2" brings up a non-cancelable dialog: confirm opens
                            // ActivityOrganization for this user and cancel only closes it, and
                            // both then finish this screen.
                            if ("2".equals(whetherType)) {
                                CustomDialog customDialog = new CustomDialog(Service1_Perfect_information.this);
                                customDialog.setOnSureListener((View v) -> {
                                    customDialog.dismiss();
                                    //点击确认按钮进入个人信息
                                    Intent intent = new Intent(getApplicationContext(), ActivityOrganization.class);
                                    intent.putExtra("id", UserId);
                                    startActivity(intent);
                                    finish();
                                });
                                customDialog.setOnCanlceListener((View v) -> {
                                    customDialog.dismiss();
                                    finish();
                                });
                                //点击外部不可取消
                                customDialog.setCancelable(false);
                                customDialog.show();
                            } else {
                                ToastUtil.show(getApplicationContext(), "发布成功");
                                finish();
                            }
                        }
                );

            }
        });


    }


    /**
     * 改变上传图片（每次上传图片）
     */
    private void upload() {
        new BaseGetData().ChangeUpImages(
                UserId, orderId, "3", Type2, Type3, "0",
                ProjecetTitle, editBudget.getText().toString(), "0",
                UserName, Phone, PID, SID, CID,
                "0", inputContent.getText().toString(), "2", "VERIFICATION_KEY_PLACEHOLDER",
                "https://webapi.industry.example/api/Orders/OrdersChange", images, getApplicationContext(), oldFileList).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Service1_Perfect_information.this.runOnUiThread(
                        () -> {
                            TeamBean teamBean = gson.fromJson(body, TeamBean.class);
                            if (teamBean.getCode() == 200) {
                                finish();
                                Toast.makeText(Service1_Perfect_information.this, "提交成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Service1_Perfect_information.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                );
            }
        });
    }

//    发布信息检验


    private boolean Validate() {
        // Pictures count when either new picks or downloaded originals exist, so an edited order
        // can be saved without new picks once GetListTask has produced files.
        if (images == null || images.size() < 1) {
            if (oldFileList == null || oldFileList.size() < 1) {
                ToastUtil.show(getApplicationContext(), "请上传图片");
                return false;
            }
        }

        // Area and type are judged by their label text, so a type label prefilled from an edited
        // order passes without a new pick.
        if ("".equals(chooseAreaText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择服务区域", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(chooseTypeText.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请选择服务类型", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(inputContent.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写服务详情", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void showPickerView() {// 弹出选择器

        // options1 to options3 are the province, city and district positions; the selection is
        // refused when the province has no cities or the district is the id-0 filler that
        // parsedData puts into cities without districts.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
//返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
//                    请重新选择
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    // The label is the three names joined without separators, each guarded against
                    // an empty level; picking province 2, city 0 and district 1 joins the names of
                    // proList.get(2), cityList.get(2).get(0) and areaList.get(2).get(0).get(1) in
                    // that order.
                    String tx = (proList.size() > 0 ? proList.get(options1).getPickerViewText() : "")
                            + (cityList.size() > 0 && cityList.get(options1).size() > 0 ?
                            cityList.get(options1).get(options2).getCityName() : "")
                            + (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0 ?
                            areaList.get(options1).get(options2).get(options3).getDistrictName() : "");

                    chooseAreaText.setText(tx);
                    // Ids are stored as strings because the forms send text; they are written only
                    // after a valid pick.
                    PID = String.valueOf(proList.get(options1).getID());
                    SID = String.valueOf(cityList.get(options1).get(options2).getID());
                    CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());

                }

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    /**
     * Runs on a worker thread and is synchronized, so two quick taps download and parse one after
     * another instead of clearing the shared lists together.
     */
    private synchronized void getArea() {//子线程调用，两次点击依次解析
        // Cleared first, so a download that returns null leaves the picker closed.
        isFlag = false;
        String result = new BaseGetData().Urlencoded("http://webapi.industry.example/api/House/GetAreaList");
        if (result != null) {
            parsedData(result);
        }


    }

    private void parsedData(final String result) {
        JsonBean jsonBean = gson.fromJson(result, JsonBean.class);
        List<area> areaListData = jsonBean.getData().getDistrict();
        List<City> cityListData = jsonBean.getData().getCity();
        List<Province> proListData = jsonBean.getData().getProvince();
        // Clearing in place lets a later tap replace the earlier data without duplicating
        // provinces.
        proList.clear();
        cityList.clear();
        areaList.clear();

        // Each province collects the cities with its ProvinceID, and each such city the districts
        // with its CityID, scanning the full lists each time; province 5 with cities 51 and 52,
        // where only 51 has districts d1 and d2, yields cities [51, 52] and districts [[d1, d2],
        // [filler]].
        for (int i = 0; i < proListData.size(); i++) {
            int proID = proListData.get(i).getID();
            proList.add(proListData.get(i));

            List<City> cities = new ArrayList<>();
            List<List<area>> areaT = new ArrayList<>();

            for (int j = 0; j < cityListData.size(); j++) {
                int cityProID = cityListData.get(j).getProvinceID();
                int cityID = cityListData.get(j).getID();
                if (cityProID == proID) {

                    cities.add(cityListData.get(j));
                    List<area> a = new ArrayList<>();

                    for (int k = 0; k < areaListData.size(); k++) {
                        if (cityID == areaListData.get(k).getCityID()) {
                            a.add(areaListData.get(k));
                        }
                    }
                    // A city without districts gets one filler with id 0 and an empty name, so the
                    // third picker column always has an entry at each city position;
                    // showPickerView rejects that filler.
                    if (a.size() == 0) {
                        area area = new area();
                        area.setDistrictName("");
                        area.setID(0);
                        a.add(area);
                    }
                    areaT.add(a);
                }
            }
            // Lists are added even when empty, keeping cityList and areaList index-aligned with
            // proList.
            cityList.add(cities);
            areaList.add(areaT);

        }

        // Set only after every level has been built.
        isFlag = true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Type pickers are told apart by the result code they return (200 fills levels two to
        // four, 90 only three and four); picture picks are told apart by the request code together
        // with the picker's RESULT_CODE_ITEMS.
        if (data != null) {
            if (resultCode == 200) {
                Type2 = data.getExtras().getString("Type2");
                Type3 = data.getExtras().getString("Type3");
                Type4 = data.getExtras().getString("Type4");
                chooseTypeText.setText(data.getExtras().getString("Text"));
            }

            if (resultCode == 90) {
                Type3 = data.getExtras().getString("Type3");
                Type4 = data.getExtras().getString("Type4");
                chooseTypeText.setText(data.getExtras().getString("Text"));
            }

            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (requestCode == 1) {
                    // The returned list replaces the first group, and a new adapter is set for it
                    // on each pick.
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    if (images != null) {
                        //再次选择调用该函数
                        adapter = new ListDragAdapter(this, images, imagePicker, size);
                        recyclerView.setAdapter(adapter);

                        //排序重新选择
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                            @Override
                            public void onItemMove(int fromPosition, int toPosition) {
                                // A moved item is swapped with each neighbour on the way, shifting
                                // the rest by one; dragging from 0 to 3 swaps (0,1), (1,2) and
                                // (2,3), so the item at 0 ends at 3 and the old items 1 to 3 move
                                // to 0 to 2.
                                if (fromPosition < toPosition) {
                                    //分别把中间所有的item的位置重新交换
                                    for (int i = fromPosition; i < toPosition; i++) {
                                        Collections.swap(images, i, i + 1);
                                    }
                                } else {
                                    for (int i = fromPosition; i > toPosition; i--) {
                                        Collections.swap(images, i, i - 1);
                                    }
                                }
                                //notifyItemMoved 本地刷新
                                adapter.notifyItemMoved(fromPosition, toPosition);
                            }
                        }));
                        // ItemTouchHelper只绑定一次
                        if (flag == 0) {
                            // Only the first helper is attached; its listener reads the images and
                            // adapter fields rather than captured copies, so after later picks it
                            // still acts on the newest list and adapter.
                            itemTouchHelper.attachToRecyclerView(recyclerView);
                            flag = 1;
                        }
                        // Once new pictures are picked the network preview is hidden, and
                        // newloadChange uploads the new picks instead of the downloaded originals.
                        image.setVisibility(View.GONE);
                    }
                }
                if (requestCode == 2) {
                    // The second group is handled the same way, with its own adapter, its own
                    // helper mark and its own preview.
                    reqImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    if (reqImages != null) {
                        //再次选择调用该函数
                        adapter2 = new ListDragAdapter2(this, reqImages, imagePicker, size);
                        recyclerView2.setAdapter(adapter2);

                        //排序重新选择
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                            @Override
                            public void onItemMove(int fromPosition, int toPosition) {
                                if (fromPosition < toPosition) {
                                    //分别把中间所有的item的位置重新交换
                                    for (int i = fromPosition; i < toPosition; i++) {
                                        Collections.swap(reqImages, i, i + 1);
                                    }
                                } else {
                                    for (int i = fromPosition; i > toPosition; i--) {
                                        Collections.swap(reqImages, i, i - 1);
                                    }
                                }
                                //notifyItemMoved 本地刷新
                                adapter2.notifyItemMoved(fromPosition, toPosition);
                            }
                        }));
                        // ItemTouchHelper只绑定一次
                        if (flag2 == 0) {
                            itemTouchHelper.attachToRecyclerView(recyclerView2);
                            flag2= 1;
                        }
                        image1.setVisibility(View.GONE);

                    }
                }

            }

        }
    }

    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> addBasePath) {
            items = addBasePath;
        }

        public void setData(List<ImageItem> imageList) {
            items = imageList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ImageItem getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView imageView;
            int gridviewItemWH = gridview.getWidth() / 3;
            if (view == null) {
                imageView = new ImageView(Service1_Perfect_information.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gridviewItemWH));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) view;
            }
            //显示图片的配置
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(Service1_Perfect_information.this, getItem(i).path, imageView, gridviewItemWH, gridviewItemWH);
            return imageView;
        }

    }


    /**
     * Downloads the stored pictures off the UI thread, so the change chain can re-upload them as
     * files when the user picks no new ones.
     */
    private class GetListTask extends AsyncTask<String, Integer, Boolean> {


        @Override
        protected Boolean doInBackground(String... params) {
            //在子线程中把网络图片下载为File
            URLtoFile urlToFile = new URLtoFile();
            File file;
            // Each URL is fetched as a jpg file and appended, keeping the order of addBasePath;
            // the second list fills oldFileList2 the same way.
            if (addBasePath.size() > 0) {
                for (int j = 0; j < addBasePath.size(); j++) {
                    file = urlToFile.getFilebyUrl(addBasePath.get(j), "jpg");
                    oldFileList.add(file);
                }
            }
            if (addBasePath2.size() > 0) {
                for (int j = 0; j < addBasePath2.size(); j++) {
                    file = urlToFile.getFilebyUrl(addBasePath2.get(j), "jpg");
                    oldFileList2.add(file);
                }
            }


            // The Boolean result is not read anywhere in this class.
            return null;
        }
    }
}
