/*
 * Lets the user fill in or edit a record with a name, a detail text, two groups of up to three
 * picked images, a contact person and a phone number, then submits it. Submitting runs a chain of
 * callbacks: firstupload Base64-encodes both groups, upload sends the first group and hands its
 * parsed result to tList, tList does the same for the second group, and goload then sends both
 * results with the form fields. When opened with flag "change" and a record, the form is
 * prefilled, and the update service is called instead of insert. On a successful save it
 * broadcasts a refresh and finishes with result 1.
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Hatch_center_re2 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.recyclerView)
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
     * Taken from the launching intent's "code" extra and, in edit mode, replaced by the record's
     * own code; it is sent unchanged with the form.
     */
    private String code;

    private ImagePicker imagePicker;
    /**
     * Cell width in pixels for the picked-image grids, one third of the first grid's width, e.g. a
     * 900 px wide grid gives 300; it stays 0 until the posted measurement runs.
     */
    private int size;
    /**
     * Latest picks for the first group, null until the picker returns; each return replaces the
     * whole list, and Bimages works the same way for the second group.
     */
    private ArrayList<ImageItem> Aimages = null;
    private ArrayList<ImageItem> Bimages = null;
    private LoadingDialog loadingDialog;
    private String USERID;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    /**
     * Comma-joined Base64 strings built in firstupload; a group with no picks leaves its string
     * null, so the chain falls back to the stored image field.
     */
    private String Aimg, Bimg;
    String path = "https://webapi.portal.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";
    /**
     * The record being edited; non-null only in edit mode, where it selects the update service and
     * supplies the images for groups that were not re-picked.
     */
    private PK_Bean.Data pubPics;
    /**
     * Stays empty for a new record and becomes the record's GUID in edit mode; it is the first
     * argument of the save call.
     */
    private String PKID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatch_center_re2);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initview();
        setChangeData();
    }

    private void initview() {
        code = getIntent().getStringExtra("code");
        // The stored user info from slot 0 provides USERID, which goes with every save.
        Map<?, ?> map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        USERID = (String) map.get("userId");
        imagePicker = ImagePicker.getInstance();
        // One picker instance serves both groups, so each group is capped at three selections.
        imagePicker.setSelectLimit(3);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        // The width is read in a posted runnable because the view reports 0 before layout;
        // dividing by 3 matches the three-column grid span.
        recyclerView1.post(() -> size = recyclerView1.getWidth() / 3);
    }

    /**
     * Both gallery buttons open the same picker and are told apart only by request code 1 or 2,
     * which onActivityResult uses to pick the list and grid to refresh.
     */
    @OnClick({R.id.back, R.id.btn_open_gallery, R.id.btn_open_gallery2, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // The current picks go along under "IMAGES"; the value is null on the first open.
                intent.putExtra("IMAGES", Aimages);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_open_gallery2:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra("IMAGES", Bimages);
                startActivityForResult(intent2, 2);
                break;
            case R.id.button:
                // Only the contact person and phone are required; each empty one shows its own
                // toast and nothing is sent, while the name and detail may be empty.
                if (TextUtils.isEmpty(inputPerson.getText().toString())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系人");
                } else if (TextUtils.isEmpty(inputPhone.getText().toString())) {
                    ToastUtil.show(getApplicationContext(), "请填写联系电话");
                } else {
                    // The dialog cannot be cancelled by the user and is dismissed only when a step
                    // of the upload chain fails or the final save answers.
                    loadingDialog.show();
                    firstupload();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    /**
     * Encodes each picked image file to Base64 and joins each group with commas, e.g. two images
     * become "b64a,b64b", then starts the upload chain; the encoding runs on the main thread.
     */
    private void firstupload() {
        if (Aimages != null &&
                Aimages.size() > 0) {
            List<String> imageStrings = new ArrayList<>();
            for (int i = 0; i < Aimages.size(); i++) {
                String imageString = imageToBase64.image2Base64(Aimages.get(i).path);
                imageStrings.add(imageString);
            }
            imageToBase64 itb = new imageToBase64();
            Aimg = itb.joinWithCommas(imageStrings);
        }
        if (Bimages != null &&
                Bimages.size() > 0) {
            List<String> imageStrings = new ArrayList<>();
            for (int i = 0; i < Bimages.size(); i++) {
                String imageString = imageToBase64.image2Base64(Bimages.get(i).path);
                imageStrings.add(imageString);
            }
            imageToBase64 itb = new imageToBase64();
            Bimg = itb.joinWithCommas(imageStrings);
        }
        upload();
    }

    private void upload() {
        // First step of the chain: when nothing was picked, the record's stored first-group image
        // is passed on, or an empty string so the record is saved without it.
        if (Aimg != null && !"".equals(Aimg)) {
            Call call1 = baseGetData.Sendjson(Aimg, "1", path);
            call1.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext(), "请检查网络...");
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    // The reply is parsed by JsonUtil into the first group's stored image
                    // reference; tList is called from this network callback, so the second upload
                    // starts only after the first one answers.
                    String aResult = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                    tList(aResult);
                }
            });
        } else {
            // A null and an empty stored image both lead to "".
            if (pubPics != null && pubPics.getINDUSTRYFHZTIMAGE() != null &&
                    !"".equals(pubPics.getINDUSTRYFHZTIMAGE())) {
                tList(pubPics.getINDUSTRYFHZTIMAGE());
            } else {
                tList("");
            }
        }
    }

    /**
     * Second step: aImg carries the first group's result through unchanged while the second group
     * is uploaded or taken from the record exactly as in upload, and both then reach goload.
     */
    private void tList(final String aImg) {
        if (Bimg != null && !"".equals(Bimg)) {
            Call call1 = baseGetData.Sendjson(Bimg, "1", path);
            call1.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext(), "请检查网络...");
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    String aResult = JsonUtil.tryParseJsonToObjectWithdata(str, new TryResultObject());
                    goload(aImg, aResult);
                }
            });
        } else {
            if (pubPics != null && pubPics.getINDUSTRYFHZTIMAGE1() != null &&
                    !"".equals(pubPics.getINDUSTRYFHZTIMAGE1())) {
                goload(aImg, pubPics.getINDUSTRYFHZTIMAGE1());
            } else {
                goload(aImg, "");
            }
        }
    }

    /**
     * Sends every form field plus both image results to the insert or update service; PKID is
     * empty for an insert.
     */
    private void goload(String aImg, String bImg) {
        String URL = "https://webapi.portal.example:81/DFHandler.ashx?action=";
        String service = "DynamicForm.Interfaces.Kopu_industryInterface.";
        // Existing record is updated, otherwise a new one is inserted
        if (pubPics != null) {
            service = service + "UpdateKPCY_HATCHDETAIL";
        } else {
            service = service + "InsertKPCY_HATCHDETAIL";
        }

        Call call = baseGetData.QuyuFuhua(PKID, USERID, code, inputName.getText().toString(), "0", aImg,
                bImg, demand1.getText().toString(), "2", "0", inputPhone.getText().toString(),
                inputPerson.getText().toString(), URL + service);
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
                String str = response.body().string();
                // This callback runs on an OkHttp thread, so the dialog is dismissed through
                // runOnUiThread for both success and error replies.
                runOnUiThread(() -> loadingDialog.dismiss());
                // hasError returns the reply's error flag as text; only the exact string "false"
                // counts as success, and any other value shows the failure toast.
                String aError = JsonUtil.hasError(str, raw);
                Log.i("Check", "Error=" + JsonUtil.Error(str, raw));
                if ("false".equals(aError)) {
                    // The refresh is broadcast before finishing so that the listening screen
                    // reloads; result 1 makes the detail that opened an edit reload too.
                    Hatch_center_re2.this.setResult(1);
                    sendBorcast();
                    finish();
                } else {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败"));
                }
            }
        });
    }

    /**
     * A null intent leaves both groups as they were. Each result replaces the group's list and
     * installs a new ListDragAdapter built with size, which also replaces a PicsAdapter set in
     * edit mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // The picker's chosen items are read from the "extra_result_items" extra.
                Aimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter1 = new ListDragAdapter(this, Aimages, imagePicker, size);
                recyclerView1.setAdapter(adapter1);
            }
            if (requestCode == 2) {
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter2 = new ListDragAdapter(this, Bimages, imagePicker, size);
                recyclerView2.setAdapter(adapter2);
            }
        }
    }

    /**
     * Sends action "SendAction" with extra Hatch_center_re1 = "refresh" through
     * LocalBroadcastManager, so only receivers registered with it in this process get it.
     */
    private void sendBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("Hatch_center_re1", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Runs after initview, so in edit mode the record's code overrides the intent's "code" extra;
     * without the "change" flag or without a record, pubPics stays null and a new record is
     * inserted.
     */
    private void setChangeData() {
        if ("change".equals(getIntent().getStringExtra("flag"))) {
            pubPics = (PK_Bean.Data) getIntent().getSerializableExtra("list");
            if (pubPics != null) {
                PKID = pubPics.getPK_GUID();
                code = pubPics.getCODE();
                inputName.setText(pubPics.getHATCNAME());
                demand1.setText(pubPics.getDETAIL());
                inputPerson.setText(pubPics.getCONTACT());
                inputPhone.setText(pubPics.getCONTACTNUMBER());
                // The stored lists only fill the grids; they do not fill Aimages or Bimages, so a
                // group that is not re-picked is sent from the record's stored image fields
                // instead.
                setPics(recyclerView1, pubPics.getImageUrlList());
                setPics(recyclerView2, pubPics.getImageUrlList1());
            }
        }
    }

    /**
     * Shows the stored comma-separated images; picking new ones replaces them in onActivityResult.
     */
    private void setPics(RecyclerView recyclerView, String urls) {
        if (urls != null && !"".equals(urls)) {
            // Splitting "a.jpg,b.jpg" gives two entries; they are copied into an ArrayList because
            // Arrays.asList returns a fixed-size list.
            recyclerView.setAdapter(new PicsAdapter(new ArrayList<>(Arrays.asList(urls.split(",")))));
        }
    }
}
