/*
 * Shows a form for creating an industry base record, or editing one when the starting intent
 * carries the "change" flag, and submits it to a web service. onCreate binds the views, prepares
 * the grids, pre-fills the form in edit mode and starts loading the province/city/district tree
 * for the region picker. Submitting runs a chain: firstupload encodes both photo groups, then
 * upload sends group A and hands its result to tList, which sends group B and hands both results
 * to goload. goload posts the form fields to either the insert endpoint or the update endpoint.
 * OkHttp callbacks run off the UI thread, so view changes are posted back with runOnUiThread.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Insert_industryBase extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.binding)
    LinearLayout binding;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.btn_open_gallery1)
    ImageView btnOpenGallery1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Width in pixels of one grid column, set in initview once recyclerView1 has been laid out,
     * and passed to each ListDragAdapter.
     */
    private int size;
    /**
     * Group A photos picked through request code 1; null until the picker first returns data.
     */
    private ArrayList<ImageItem> Aimages = null;//定义全局当前选中照片集合
    private ArrayList<ImageItem> Bimages = null;//定义全局当前选中照片集合
    /**
     * Shared picker singleton used for both groups, so the limit of 9 set in initview applies to
     * each group.
     */
    private ImagePicker imagePicker;//照片选择
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    /**
     * Comma-joined Base64 payload of group A, built by firstupload and sent by upload; stays null
     * when no group A photos were picked.
     */
    private String Aimg;
    private String Bimg;
    /**
     * Upload endpoint used for both photo groups.
     */
    String path = "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";
    private String PID = "";//省代码
    private String SID = "";//市代码
    private String CID = "";//区代码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_industry_base);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initview();
        setChangeData();
        getArea();
    }

    /**
     * Current user's id, read from saved user info in initview and sent with every insert or
     * update.
     */
    private String USERID;

    private void getArea() {
        // The response fills the three picker lists; until it arrives they stay empty, and a
        // failure is ignored, so the picker's guard shows the "no such region" toast for any
        // choice.
        baseGetData.getA("http://areaapi.example/api/House/GetAreaList").enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                List<Object> Objects = GetArea.SparsedData(response.body().string());
                // The lists are replaced on the UI thread so that showPickerView never reads them
                // while they are being swapped.
                runOnUiThread(() -> {
                    proList = (List<Province>) Objects.get(0);
                    cityList = (List<List<City>>) Objects.get(1);
                    areaList = (List<List<List<area>>>) Objects.get(2);
                });
            }
        });
    }

    /**
     * Non-null only in edit mode; goload uses it to pick the update endpoint, and upload and tList
     * use it as the fallback source of image values.
     */
    private PK_Bean.Data mData;
    /**
     * Empty for a new record, otherwise the edited record's GUID, sent as the first field of the
     * form.
     */
    private String PKID = "";

    private void setChangeData() {
        if ("change".equals(getIntent().getStringExtra("flag"))) {
            // Edit mode needs a serializable "list" extra; without it mData stays null and the
            // getPK_GUID call throws.
            mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
            PKID = mData.getPK_GUID();
            setPics();
            setinfo();
        }
    }

    private void setinfo() {
        inputName.setText(mData.getINDUSTRYBASENAME());
        inputPerson.setText(mData.getCONTACT());
        inputPhone.setText(mData.getCONTACTNUMBER());
        demand1.setText(mData.getINDUSTRYBASEDETAIL());
        // Area text here is separated by spaces, while a choice made in the picker is joined
        // without separators.
        chooseAreaText.setText(mData.getProvinceName() + " " + mData.getCityName() + " " + mData.getDistrictName());
        PID = mData.getPROVINCE();
        SID = mData.getCITY();
        CID = mData.getDISTRICT();
    }

    /**
     * Shows the record's existing image URLs, so "a.jpg,b.jpg" becomes a grid of two. Each group
     * has its own try, so a missing list in one group still lets the other group show.
     */
    private void setPics() {
        try {
            String img = mData.getImageUrlList();
            List<String> images = new ArrayList<>(Arrays.asList(img.split(",")));
            PicsAdapter pics = new PicsAdapter(images);
            recyclerView1.setAdapter(pics);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String img1 = mData.getImageUrlList1();
            List<String> images1 = new ArrayList<>(Arrays.asList(img1.split(",")));
            PicsAdapter pics1 = new PicsAdapter(images1);
            recyclerView2.setAdapter(pics1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    private void initview() {
        // Must run before any submit, because goload reads USERID.
        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);    //选中数量
        // Both grids use 3 columns, which matches the width/3 division below.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);//解决嵌套滑动冲突
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);//解决嵌套滑动冲突
        // Posting delays the read until after layout; read directly in onCreate, getWidth would
        // still be 0.
        recyclerView1.post(() -> size = recyclerView1.getWidth() / 3);
    }

    private LoadingDialog loadingDialog;

    /**
     * Handles every click bound by the view binding; the clicks are already debounced there.
     */
    @OnClick({R.id.back, R.id.btn_open_gallery1, R.id.btn_open_gallery2, R.id.choose_Area_text, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_open_gallery1: {
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Passes the current selection back to the picker so it opens with those photos
                // still marked.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, Aimages);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.btn_open_gallery2: {
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, Bimages);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.button:
                // The dialog is not cancelable, so only the network callbacks in upload, tList and
                // goload can close it.
                loadingDialog.show();
                // Base64 encoding in firstupload runs here on the UI thread before any request is
                // queued.
                firstupload();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.choose_Area_text:
                // Hides the keyboard first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }
                if (ButtonUtil.isFastClick()) {
                    showPickerView();
                }
                break;
        }
    }

    /**
     * 三级区域联动
     */
    private List<Province> proList = new ArrayList<>();
    /**
     * Index-aligned with proList: cityList.get(i) holds the cities of province i, and
     * areaList.get(i).get(j) holds the districts of city j in province i.
     */
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();


    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Rejects positions with no entry behind them, e.g. options (2,0,5) when that city has
            // 3 districts, and also rejects any district whose ID is 0.
            if (areaList.size() <= options1 || areaList.get(options1).size() <= options2
                    || areaList.get(options1).get(options2).size() <= options3
                    || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                //返回的分别是三个级别的选中位置
                String pro = "";
                // The size checks keep the text empty for a level that has no data, but after the
                // guard above all three levels exist.
                if (proList.size() > 0) {
                    pro = proList.get(options1).getPickerViewText();
                }
                String city = "";
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    city = cityList.get(options1).get(options2).getCityName();
                }
                String area = "";
                if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    area = areaList.get(options1).get(options2).get(options3).getDistrictName();
                }
                chooseAreaText.setText(pro + city + area);
                // IDs are stored as strings because goload sends them that way; they replace any
                // codes pre-filled by setinfo.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(cityList.get(options1).get(options2).getID());
                CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        //三级选择器
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }


    /**
     * Encodes each selected image path to Base64 and combines each group with joinWithCommas. A group with no
     * selection keeps its earlier payload.
     */
    private void firstupload() {
        if (null != Aimages && Aimages.size() > 0) {
            List<String> list_img = new ArrayList<>();
            String ritems;
            for (int i = 0; i < Aimages.size(); i++) {
                ritems = imageToBase64.image2Base64(Aimages.get(i).path);
                list_img.add(ritems);
            }
            Aimg = new imageToBase64().joinWithCommas(list_img);
        }
        if (null != Bimages && Bimages.size() > 0) {
            List<String> list_img = new ArrayList<>();
            String ritems;
            for (int i = 0; i < Bimages.size(); i++) {
                ritems = imageToBase64.image2Base64(Bimages.get(i).path);
                list_img.add(ritems);
            }
            Bimg = new imageToBase64().joinWithCommas(list_img);
        }
        // Runs even when nothing was picked; the later stages then decide which earlier values to
        // reuse.
        upload();
    }

    /**
     * First stage of the submit chain; it always ends by calling tList with the value for group A.
     */
    private void upload() {
        if (Aimg != null && !"".equals(Aimg)) {
            baseGetData.Sendjson(Aimg, "1", path).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    // Parsed on OkHttp's worker thread; the value returned by
                    // tryParseJsonToObjectWithdata is taken as the group A image value, and the
                    // next request is queued straight from this thread.
                    String AlbumId = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    tList(AlbumId);
                }
            });
        } else {
            // With no new group A photos, edit mode keeps the record's stored INDUSTRYBASEIMAGE,
            // and a new record sends an empty string.
            if (mData != null) {
                if (mData.getINDUSTRYBASEIMAGE() != null && !"".equals(mData.getINDUSTRYBASEIMAGE())) {
                    tList(mData.getINDUSTRYBASEIMAGE());
                } else {
                    tList("");
                }
            } else {
                tList("");
            }
        }
    }

    /**
     * Second stage: aImage is carried through unchanged, and goload receives it along with the
     * value for group B.
     */
    private void tList(String aImage) {
        if (Bimg != null && !"".equals(Bimg)) {
            baseGetData.Sendjson(Bimg, "1", path).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    String BlumId = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    goload(aImage, BlumId);
                }
            });
        } else {
            if (mData != null) {
                // Edit mode with no new group B photos reuses the stored VIEWS value, or an empty
                // string if there is none.
                if (mData.getVIEWS() != null && !"".equals(mData.getVIEWS())) {
                    goload(aImage, mData.getVIEWS());
                } else {
                    goload(aImage, "");
                }
            } else {
                goload(aImage, "");
            }
        }
    }

    /**
     * Final stage; mData decides the endpoint, so a new record is inserted and an edited one is
     * updated.
     */
    private void goload(String aImage, String bImage) {
        String url = mData != null ? "https://webapi.example:81/DFHandler.ashx?action=" +
                "DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_INDUSTRYBASE" :
                "https://webapi.example:81/DFHandler.ashx?action=" +
                        "DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_INDUSTRYBASE";

        // Field text is read here, at request time, so edits made during the uploads are still
        // included.
        baseGetData.InsertIndustryBase(PKID, USERID, inputName.getText().toString(), "0",
                aImage, bImage, demand1.getText().toString(), inputPhone.getText().toString(),
                inputPerson.getText().toString(), PID, SID, CID, url).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The dialog is closed whatever the result; on an error the activity stays open so
                // the user can submit again.
                runOnUiThread(() -> loadingDialog.dismiss());
                String result = JsonUtil.hasError(response.body().string(), raw);
                // Only the exact string "false" from hasError counts as success.
                if ("false".equals(result)) {  //没有错误
                    // Result code 1 tells the caller that a record was saved.
                    setResult(1);
                    finish();
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, the earlier selection and adapter stay in place.
        if (data != null) {
            if (requestCode == 1) {
                Aimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Aimages, imagePicker, size);
                // Replacing the adapter also replaces the grid of existing URLs that setPics
                // showed in edit mode.
                recyclerView1.setAdapter(listDragAdapter);
            }
            if (requestCode == 2) {
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Bimages, imagePicker, size);
                recyclerView2.setAdapter(listDragAdapter);
            }
        }
    }
}
