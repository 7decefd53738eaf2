/*
 * Creates or edits a record through a form of name, area, contact person, phone and demand text, a
 * three-way type choice and two groups of photos, then submits it over the network. When started
 * with flag "change", it fills every field from a serialized PK_Bean.Data and shows that record's
 * saved picture URLs. Submitting runs a fixed chain: firstupload encodes the picked photos, upload
 * sends group A, tList sends group B, and goload posts the form with both image values, each step
 * started from the previous step's callback. The fields type, Aimg, Bimg, pubPics and PKID are the
 * shared state that chain reads. A successful save sets result 1, sends a local refresh broadcast
 * and closes the screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The activity is its own listener for group1, so the chosen radio button keeps the type field
 * current.
 */
public class Hatch_center_re1 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_Area)
    EditText inputArea;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    /**
     * Record code sent with the form; initview sets it from the "code" extra, and edit mode
     * replaces it with the record's own CODE.
     */
    private String code;
    /**
     * Cell size in pixels for picked-image thumbnails, one third of recyclerView1's width: a 900
     * px wide list gives 300. It stays 0 until the list has been laid out.
     */
    private int size;
    /**
     * Current picker selections for the first and second photo groups; null until the picker
     * returns, and replaced as a whole on each return.
     */
    private ArrayList<ImageItem> Aimages = null;
    private ArrayList<ImageItem> Bimages = null;
    private ImagePicker imagePicker;
    private BaseGetData baseGetData = new BaseGetData();
    private LoadingDialog loadingDialog;
    /**
     * Result holder passed to JsonUtil.hasError and JsonUtil.Error when reading the save reply.
     */
    private TryResultObject raw = new TryResultObject();
    private String USERID;
    /**
     * Comma-joined Base64 strings for each group, built in firstupload. When one is null or empty,
     * that group's upload is skipped and the saved server value or "" is used instead.
     */
    private String Aimg;
    private String Bimg;
    /**
     * Upload endpoint shared by both photo groups.
     */
    String path = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";
    /**
     * Selected type code, "1" to "3"; it stays "1" if no radio button is touched.
     */
    private String type = "1";
    /**
     * Record being edited. A non-null value makes goload use the update endpoint and lets an
     * unchanged photo group fall back to its saved value.
     */
    private PK_Bean.Data pubPics;
    /**
     * Primary key sent with the form; stays "" for a new record.
     */
    private String PKID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatch_center_re1);
        ButterKnife.bind(this);
        // The loading dialog cannot be closed by back or an outside touch, so it stays up until a
        // network callback dismisses it.
        loadingDialog = new LoadingDialog(Hatch_center_re1.this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initview();
        // setChangeData runs after initview so that an edited record's CODE overrides the code
        // extra.
        setChangeData();
        // The listener is attached only after setinfo has checked a radio button, so the prefill's
        // setChecked calls never reach onCheckedChanged; that is why setinfo assigns type itself.
        group1.setOnCheckedChangeListener(this);
    }

    private void setChangeData() {

        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        // Only the "change" flag enters edit mode; any other or missing flag leaves a blank form
        // for a new record.
        if ("change".equals(flag)) {
            pubPics = (PK_Bean.Data) intent.getSerializableExtra("list");
            // A missing serialized record leaves the screen in create mode, with PKID "" and
            // pubPics null.
            if(pubPics!=null){

                PKID=pubPics.getPK_GUID();
                code = pubPics.getCODE();
                setPics();
                setinfo();
            }
        }
    }

    private void setinfo() {
        inputName.setText(pubPics.getHATCNAME());
        inputArea.setText(pubPics.getOther1());
        inputPerson.setText(pubPics.getCONTACT());
        inputPhone.setText(pubPics.getCONTACTNUMBER());
        demand1.setText(pubPics.getDETAIL());
        String type1 = pubPics.getTYPE();
        // A type value other than "1", "2" or "3" leaves type at "1" with no radio button checked.
        switch (type1) {
            case "1":
                type = "1";
                radio1.setChecked(true);
                break;
            case "2":
                type = "2";
                radio2.setChecked(true);
                break;
            case "3":
                type = "3";
                radio3.setChecked(true);
                break;
            default:
                break;
        }


    }

    private void setPics() {
        // Saved URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two entries.
        // These adapters show the saved pictures until the picker replaces them with a
        // ListDragAdapter.
        if(pubPics.getImageUrlList()!=null&&!"".equals(pubPics.getImageUrlList())){
            String imageUrlList = pubPics.getImageUrlList();
            ArrayList<String> backimgpics = new ArrayList<String>(Arrays.asList(imageUrlList.split(",")));
            PicsAdapter picsAdapter = new PicsAdapter(backimgpics);
            recyclerView1.setAdapter(picsAdapter);

        }
        if(pubPics.getImageUrlList1()!=null&&!"".equals(pubPics.getImageUrlList1())){
            String imageUrlList = pubPics.getImageUrlList1();
            ArrayList<String> backimgpics = new ArrayList<String>(Arrays.asList(imageUrlList.split(",")));
            PicsAdapter picsAdapter = new PicsAdapter(backimgpics);
            recyclerView2.setAdapter(picsAdapter);

        }
    }

    private void initview() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        // The user id comes from locally saved user info and is sent with every form submit.
        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        imagePicker = ImagePicker.getInstance();
        // The picker instance is shared and limited to three images per pick, and both groups use
        // that same limit.
        imagePicker.setSelectLimit(3);
        // Both image lists are three-column grids without nested scrolling, so they scroll with
        // the surrounding page.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        // The width is read in a posted task because the view has no width until it has been laid
        // out.
        recyclerView1.post(() -> size = (recyclerView1.getWidth()) / 3);
    }

    @OnClick({R.id.btn_open_gallery, R.id.back, R.id.btn_open_gallery2, R.id.xieyi, R.id.button})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_open_gallery:
                intent = new Intent(Hatch_center_re1.this, ImageGridActivity.class);
                // The current selection goes to the picker under "IMAGES". Request code 1 routes
                // the result to group A in onActivityResult.
                intent.putExtra("IMAGES", Aimages);
                startActivityForResult(intent, 1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery2:
                intent = new Intent(Hatch_center_re1.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Bimages);
                // Request code 2 routes the picker result to group B.
                startActivityForResult(intent, 2);
                break;
            case R.id.xieyi:
                Intent intent1 = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(intent1);
                break;
            case R.id.button:
                // Contact person and phone are the only required fields. The loading dialog is
                // shown before the chain starts and is dismissed only by a failure or by goload's
                // reply.
                if (TextUtils.isEmpty(inputPerson.getText().toString())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系人");
                } else if (TextUtils.isEmpty(inputPhone.getText().toString())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系电话");
                } else {
                    loadingDialog.show();
                    firstupload();
                }
                break;
            default:
                break;
        }
    }

    private void firstupload() {
        // Each picked image is Base64-encoded and the parts are joined by joinWithCommas into one string for
        // a single upload call. Aimg is left unchanged when nothing was picked.
        if (Aimages != null && Aimages.size() > 0) {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < Aimages.size(); i++) {
                imgList.add(imageToBase64.image2Base64(Aimages.get(i).path));

            }
            imageToBase64 imageToBase64 = new imageToBase64();
            Aimg = imageToBase64.joinWithCommas(imgList);

        }
        if (Bimages != null && Bimages.size() > 0) {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < Bimages.size(); i++) {
                imgList.add(imageToBase64.image2Base64(Bimages.get(i).path));

            }
            imageToBase64 imageToBase64 = new imageToBase64();
            Bimg = imageToBase64.joinWithCommas(imgList);

        }
        upload();
    }

    private void upload() {
        // With no newly picked photos, group A falls back to the edited record's saved image
        // value. It uses "" for a new record or for one without saved images, and the chain goes
        // straight on to tList.
        if (Aimg != null && !"".equals(Aimg)) {
            final String base64 = Aimg;
            String user = "1";
            final Call call = baseGetData.Sendjson(base64, user, path);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext(), "请检查网络...");
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The string JsonUtil extracts from the upload reply becomes group A's stored
                    // image value. This runs on OkHttp's background thread, as do the later steps
                    // it starts.
                    String results = response.body().string();
                    String data = JsonUtil.tryParseJsonToObjectWithdata(results, new TryResultObject());
                    tList(data);
                }
            });
        } else {
            if (pubPics != null) {
                if (pubPics.getINDUSTRYFHZTIMAGE()!=null&&!"".equals(pubPics.getINDUSTRYFHZTIMAGE())) {
                    tList(pubPics.getINDUSTRYFHZTIMAGE());
                }else {
                    tList("");
                }

            } else {
                tList("");
            }
        }
    }
    private void tList(String imagesA) {
        // Group B mirrors upload: newly picked photos get a fresh upload; otherwise the saved
        // INDUSTRYFHZTIMAGE1 value or "" is used. goload then receives both values.
        if (Bimg != null && !"".equals(Bimg)) {
            final String base64 = Bimg;
            String user = "1";
            final Call call = baseGetData.Sendjson(base64, user, path);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext(), "请检查网络...");
                    });

                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String results = response.body().string();
                    String data = JsonUtil.tryParseJsonToObjectWithdata(results, new TryResultObject());
                    goload(imagesA, data);

                }
            });
        } else {
            if (pubPics != null) {
                if (pubPics.getINDUSTRYFHZTIMAGE1()!=null && !"".equals(pubPics.getINDUSTRYFHZTIMAGE1())) {
                    goload(imagesA, pubPics.getINDUSTRYFHZTIMAGE1());
                }else {
                    goload(imagesA,"");
                }

            } else {
                goload(imagesA,"");
            }
        }

    }
    /**
     * Takes the stored image values for both groups and posts them together with the current field
     * texts, PKID, USERID, code and type.
     */
    private void goload(String imagesA, String imagesB) {
        String turl=null;
        // The only thing that decides between updating an existing record and inserting a new one
        // is whether pubPics was loaded.
        if(pubPics!=null){
            turl = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_HATCHDETAIL";
        }else {
            turl = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_HATCHDETAIL";
        }
        // The status sent from this screen is always "2".
        String status = "2";
        final Call call = baseGetData.QuyuFuhua(PKID,USERID, code, inputName.getText().toString(), type, imagesA, imagesB, demand1.getText().toString(), status, inputArea.getText().toString()
                , inputPhone.getText().toString(), inputPerson.getText().toString(), turl);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), "请检查网络...");
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // The dialog is dismissed as soon as any reply arrives, before the error flag is
                // read, so after a failure toast the form can be used again.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                String isError = JsonUtil.hasError(s, raw);
                String message = JsonUtil.Error(s, raw);
                Log.i("Check", "Error=" + message);
                // Only an explicit "false" error flag counts as success. The screen then returns
                // result 1, tells listeners to refresh and closes. Any other reply shows 提交失败
                // and leaves the form open.
                if ("false".equals(isError)) {
                    Hatch_center_re1.this.setResult(1);
                    sendBorcast();
                    finish();

                } else {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
                }

            }
        });
    }

    private void sendBorcast() {
        // Receivers registered for "SendAction" get the "Hatch_center_re1" extra set to "refresh".
        // The broadcast goes through LocalBroadcastManager, so it stays inside this app's process.
        Intent intent = new Intent("SendAction");
        intent.putExtra("Hatch_center_re1", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                type = "1";
                break;
            case R.id.radio2:
                type = "2";
                break;
            case R.id.radio3:
                type = "3";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data, as when the picker closes without a result, keeps the previous selection
        // and adapter.
        if (data != null) {

            if (requestCode == 1) {
                // The picker returns its list under "extra_result_items". The ListDragAdapter
                // receives the shared picker and the measured cell size.
                Aimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter = new ListDragAdapter(Hatch_center_re1.this, Aimages, imagePicker, size);
                recyclerView1.setAdapter(listDragAdapter);

            }
            if (requestCode == 2) {
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter = new ListDragAdapter(Hatch_center_re1.this, Bimages, imagePicker, size);
                recyclerView2.setAdapter(listDragAdapter);

            }

        }
    }
}
