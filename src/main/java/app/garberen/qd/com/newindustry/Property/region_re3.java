/*
 * An Android screen for submitting a property record. It prefills the contact fields from stored
 * user info, and it lets the user pick two groups of images, which are shown in three-column
 * grids. On submit, firstupload encodes each group to Base64. Then upload sends group A, tList
 * sends group B, and goload posts the form with both upload results. Each step is started only
 * from the previous step's callback, so the requests run one after another and never in parallel.
 * The loading dialog shown before the chain is dismissed on any network failure or when the final
 * response arrives.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class region_re3 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Builds the HTTP requests; each method used here returns an OkHttp Call that is enqueued
     * asynchronously, so its callbacks run off the UI thread.
     */
    private BaseGetData baseGetData = new BaseGetData();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_Area)
    EditText inputArea;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView1;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.button)
    Button button;


    /**
     * The ImagePicker singleton, shared by both image groups; size is the grid cell width handed
     * to each ListDragAdapter.
     */
    private ImagePicker imagePicker;
    private int size;
    private String Aimg;
    private String Bimg;
    /**
     * Both lists stay null until the picker returns a result for that group, and they are replaced
     * wholesale on each return.
     */
    private ArrayList<ImageItem> Aimages = null;
    private ArrayList<ImageItem> Bimages = null;


    private String Userid;//用户id
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_re3);
        // Binding must happen before any bound view is used; group1 and every other @BindView
        // field is null until this call.
        ButterKnife.bind(this);
        group1.setOnCheckedChangeListener(this);
        // The dialog is made non-cancellable so the form cannot be touched mid-chain; only the
        // network callbacks dismiss it.
        loadingDialog = new LoadingDialog(this , R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        initview();
    }

    private void initview() {
        imagePicker = ImagePicker.getInstance();

        // The limit is set on the shared singleton, so each group allows up to three images.
        imagePicker.setSelectLimit(3);
        GridLayoutManager layoutManager = new GridLayoutManager(this ,3);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this ,3);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        // Posting defers the read until after layout, when getWidth is non-zero; for example, a
        // 1080-pixel-wide list gives size 360. Until the posted runnable runs, size stays 0.
        recyclerView1.post(() -> size = recyclerView1.getWidth()/3);

        String account;
        // Reads stored user info; the keys used here are "userId", "account" and "phone".
        Map<String , String> map = SaveGetUserInfo.getUserinfo(getApplicationContext() ,0);
        Userid = map.get("userId");
        account = map.get("account");
        // A blank or whitespace-only account is replaced by a fallback display name; otherwise the
        // stored value is read again unchanged.
        if ("".equals(account.trim())){
            account = "Acme会员";
        }else {
            account = map.get("account");
        }
        String Username = account;

        String Userphone = map.get("phone");
        inputPerson.setText(Username.trim());
        inputPhone.setText(Userphone);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * One handler serves all six clickable views; ButterKnife routes each click here by view id.
     */
    @OnClick({R.id.back, R.id.btn_open_gallery, R.id.btn_open_gallery2, R.id.button, R.id.choose_Area_text ,R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra(ImageGridActivity.EXTRAS_IMAGES,Aimages);
                // Request code 1 makes onActivityResult store the picker's result in Aimages; the
                // current list, which is null on first open, goes in as the EXTRAS_IMAGES extra.
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_open_gallery2:
                Intent intent3 = new Intent(this, ImageGridActivity.class);
                intent3.putExtra(ImageGridActivity.EXTRAS_IMAGES,Bimages);
                // Request code 2 routes the result to Bimages and recyclerView2 in the same way.
                startActivityForResult(intent3, 2);
                break;
            case R.id.button:
                // The dialog and the upload chain start only when ButtonUtil.isFastClick() returns
                // true.
                if (ButtonUtil.isFastClick()){
                    loadingDialog.show();
                    firstupload();
                }
                break;
            case R.id.choose_Area_text:
                if (ButtonUtil.isFastClick()){

                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    /**
     * Both image uploads post to this endpoint; goload posts the form to a different URL.
     */
    String path = "https://webapi.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile";

    /**
     * Each group is encoded image by image and joined by joinWithCommas into one string. An empty group gives
     * "", which makes the next step skip its request.
     */
    private void firstupload() {
        if (Aimages != null && Aimages.size() > 0) {
            List<String> al = new ArrayList<>();//列表，所有图像字符串
            for (int i = 0; i < Aimages.size(); i++) {
                String imageString = imageToBase64.image2Base64(Aimages.get(i).path);
                al.add(imageString);
            }
            Aimg = new imageToBase64().joinWithCommas(al);
        } else {
            Aimg = "";
        }
        if (Bimages != null && Bimages.size() > 0) {
            List<String> al = new ArrayList<>();//列表，所有图像字符串
            for (int i = 0; i < Bimages.size(); i++) {
                String imageString = imageToBase64.image2Base64(Bimages.get(i).path);
                al.add(imageString);
            }
            Bimg = new imageToBase64().joinWithCommas(al);
        } else {
            Bimg = "";
        }
        upload();
    }

    /**
     * Sends Aimg with the argument "1" and parses the reply with tryParseJsonToObjectWithdata; the
     * parsed string is carried into tList. An empty or null Aimg skips the request and calls
     * tList("") directly, so the chain still reaches goload.
     */
    private void upload() {
        if (Aimg!=null&&!"".equals(Aimg)){
            baseGetData.Sendjson(Aimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    // Failure callbacks run on a background thread, so the dialog is dismissed
                    // through runOnUiThread; the chain stops here and the form stays open.
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    TryResultObject d = new TryResultObject();

                    // The response body can be read only once, so its text is taken a single time
                    // and parsed immediately.
                    String result = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), d);
                    tList(result);
                }
            });
        }else {
            tList("");
        }

    }

    /**
     * Mirrors upload for group B; aResult is threaded through so that goload receives both results
     * together, whichever groups were empty.
     */
    private void tList(String aResult) {
        if (Bimg!=null&&!"".equals(Bimg)){
            baseGetData.Sendjson(Bimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    TryResultObject d = new TryResultObject();

                    String result = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), d);
                    goload(aResult,result);
                }
            });
        }else {
            goload(aResult,"");
        }

    }

    /**
     * Posts the trimmed text fields together with the literal values "AREAID", "type" and "price"
     * as given, plus both image results, which may be "" when a group was empty. JsonUtil.hasError
     * returns a string: the exact value "false" counts as success, which dismisses the dialog,
     * shows a toast and closes the screen. Any other value is shown in the failure toast.
     */
    private void goload(String aResult,String bResult) {
        Log.i("Check", "a=" + aResult);
        Log.i("Check", "b=" + bResult);
        baseGetData.reg_3("AREAID", Userid,
                inputName.getText().toString().trim(), "type",
                inputArea.getText().toString().trim(), "price",
                inputPerson.getText().toString().trim(), inputPhone.getText().toString().trim(),
                demand1.getText().toString().trim(), aResult, bResult, "https://webapi.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKPCY_AREAPROPERTY").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TryResultObject d = new TryResultObject();

                String suc = JsonUtil.hasError(response.body().string(), d);
                if ("false".equals(suc)) {
                    runOnUiThread(() -> runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext() , "提交成功");
                        finish();
                    }));
                } else {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext() , "提交失败:" + suc);
                        loadingDialog.dismiss();

                    });
                }
            }
        });
    }

    /**
     * A null data Intent leaves the existing selection and grid untouched; otherwise the group
     * chosen by requestCode gets a new list and a fresh ListDragAdapter built with the current
     * size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data!=null){
            if (requestCode==1){
                Aimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this , Aimages , imagePicker ,size);
                recyclerView1.setAdapter(listDragAdapter);
            }
            if (requestCode==2){
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this , Bimages , imagePicker ,size);
                recyclerView2.setAdapter(listDragAdapter);
            }

        }

    }
}
