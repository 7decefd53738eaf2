/*
 * Lets the user edit an existing area record, or create a new one, with three text descriptions
 * and image groups, and then submits it. onCreate fills the screen from a BusinessBean passed in
 * the intent, and picker results arriving in onActivityResult replace the grid contents. On
 * submit, firstupload encodes the selected images and then starts a strict chain: upload, tList,
 * thList, fList, goload. Each step uploads its own group if it has a payload, otherwise falls back
 * to the record's stored URLs or "", and hands all collected URL strings to the next step. After
 * the first upload the chain continues on OkHttp callback threads, and goload sends the final
 * insert or update.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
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
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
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
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class region_re1_next extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.btn_open_gallery1)
    ImageView btnOpenGallery1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.demand2)
    EditText demand2;
    @BindView(R.id.btn_open_gallery3)
    ImageView btnOpenGallery3;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.demand3)
    EditText demand3;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;

    private BaseGetData baseGetData = new BaseGetData();
    private ImagePicker imagePicker;
    private LoadingDialog loadingDialog;
    /**
     * Aimages comes only from the incoming bean. Bimages, Cimages and Dimages are filled by picker
     * request codes 1, 2 and 3, and are shown in recyclerView1, 2 and 3. All stay null until they
     * are set.
     */
    private ArrayList<ImageItem> Aimages = null,
            Bimages = null, Cimages = null;
    private ArrayList<ImageItem> Dimages = null;
    private BusinessBean businessBean;
    /**
     * Cell size for ListDragAdapter, computed as one third of recyclerView1's width once that view
     * has been laid out.
     */
    private int size;
    private String USERID;
    /**
     * Stays empty when creating a record; when editing it holds the record's PK_GUID. It is passed
     * as the first argument to InsertQuyu.
     */
    private String PKID = "";
    /**
     * A non-null value means an existing record is being edited, which makes goload call the
     * update endpoint instead of insert.
     */
    private PK_Bean.Data pubPics;
    /**
     * Comma-joined base64 payloads built by firstupload; a group with no images leaves its field
     * as it was (null at first).
     */
    private String Aimg, Bimg, Cimg, Dimg;
    /**
     * Upload endpoint shared by every image group; each group is sent with the same "1" argument.
     */
    String path = "https://webapi.region.example:81/DFHandler.ashx?action=DynamicForm.Interfaces" +
            ".Kopu_industryInterface.UploadImageFile";
    /**
     * Reused by hasError and Error for every final response.
     */
    private TryResultObject raw = new TryResultObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_re1_next);
        ButterKnife.bind(this);

        // Not cancelable, so the user cannot dismiss it while the chain runs; only a failure
        // callback or the final response dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Runs before the bean is read, so the grids already have layout managers when set3Picss
        // attaches adapters.
        initview();
        businessBean = (BusinessBean) getIntent().getSerializableExtra("data");
        if (businessBean != null) {
            if (businessBean.getImages() != null) {
                // Images carried in from the previous screen are uploaded as group A.
                Aimages = businessBean.getImages();
            }
            if (businessBean.getmData() != null) {
                pubPics = businessBean.getmData();
                // A non-empty PKID here marks the later submit as an update of this record.
                PKID = pubPics.getPK_GUID();
                demand1.setText(pubPics.getAREAINTRODUCE());
                demand2.setText(pubPics.getAREAENVIRONMENT());
                demand3.setText(pubPics.getAREADDESS());
                // These URL grids stay until a picker result replaces the matching adapter.
                set3Picss();
            }
        }

    }

    /**
     * Each stored list is a comma-separated string, e.g. "a.jpg,b.jpg" gives two cells, and ""
     * gives one empty entry. A null list gives an empty grid.
     */
    private void set3Picss() {
        // An exception at any step skips the remaining grids; any grid already set keeps its
        // adapter.
        try {
            String img = pubPics.getImageUrlList1();

            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
            // being given to the adapter.
            ArrayList<String> list = img == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(img.split(",")));

            PicsAdapter picsAdapter = new PicsAdapter(list);
            recyclerView1.setAdapter(picsAdapter);

            String img1 = pubPics.getImageUrlList2();

            ArrayList<String> list1 = img1 == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(img1.split(",")));

            PicsAdapter picsAdapter1 = new PicsAdapter(list1);
            recyclerView2.setAdapter(picsAdapter1);

            String img2 = pubPics.getImageUrlList3();

            ArrayList<String> list2 = img2 == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(img2.split(",")));

            PicsAdapter picsAdapter2 = new PicsAdapter(list2);
            recyclerView3.setAdapter(picsAdapter2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initview() {
        // The user id from stored user info is sent with the record in goload.
        USERID = SaveGetUserInfo.getUserinfo(this.getApplicationContext(), 0).get("userId");
        //相关配置
        imagePicker = ImagePicker.getInstance();
        // The limit is set on the shared picker instance returned by getInstance.
        imagePicker.setSelectLimit(9);//最多九张图片
        // Three columns per grid, which matches the width/3 cell size computed below.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setHasFixedSize(true);
        // With nested scrolling disabled, the grids scroll along with their enclosing container
        // instead of on their own.
        recyclerView1.setNestedScrollingEnabled(false);

        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);

        recyclerView3.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView3.setHasFixedSize(true);
        recyclerView3.setNestedScrollingEnabled(false);

        //计算每个图片的大小
        recyclerView1.post(() -> size = recyclerView1.getWidth() / 3);
    }


    @OnClick({R.id.back, R.id.xieyi, R.id.btn_open_gallery3, R.id.btn_open_gallery1, R.id.btn_open_gallery2, R.id.button})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery1:
                intent = new Intent(this, ImageGridActivity.class);
                // Passes the group's current selection, which is null before the first pick.
                // Request codes 1, 2 and 3 map to groups B, C and D in onActivityResult.
                intent.putExtra("IMAGES", Bimages);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_open_gallery2:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Cimages);
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_open_gallery3:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Dimages);
                startActivityForResult(intent, 3);
                break;
            case R.id.button:
                // Work goes on only when isFastClick returns true. The dialog is shown before
                // encoding starts, so it covers the whole chain.
                if (ButtonUtil.isFastClick()) {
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
     * Encodes each image file to base64, then joins the group into one payload with joinWithCommas. A null or
     * empty group leaves its field unchanged.
     */
    private void firstupload() {

        // Example: two picked images become two base64 strings, joined into one payload string.
        // Every group is fully encoded before any network call is made.
        if (Aimages != null && Aimages.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < Aimages.size(); i++) {
                String s = imageToBase64.image2Base64(Aimages.get(i).path);
                list.add(s);
            }
            Aimg = new imageToBase64().joinWithCommas(list);
        }
        if (Bimages != null && Bimages.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < Bimages.size(); i++) {
                String s = imageToBase64.image2Base64(Bimages.get(i).path);
                list.add(s);
            }
            Bimg = new imageToBase64().joinWithCommas(list);
        }
        if (Cimages != null && Cimages.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < Cimages.size(); i++) {
                String s = imageToBase64.image2Base64(Cimages.get(i).path);
                list.add(s);
            }
            Cimg = new imageToBase64().joinWithCommas(list);
        }

        if (Dimages != null && Dimages.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < Dimages.size(); i++) {
                String s = imageToBase64.image2Base64(Dimages.get(i).path);
                list.add(s);
            }
            Dimg = new imageToBase64().joinWithCommas(list);
        }

        // Called only after all four payload fields are built, because each step of the chain
        // reads them directly.
        upload();

    }


    private void upload() {
        // A null or empty payload skips the network call and uses the stored-URL fallback.
        if (Aimg != null && !"".equals(Aimg)) {
            // enqueue runs the request asynchronously, and its callbacks run on a background
            // thread, so dialog changes go through runOnUiThread.
            baseGetData.Sendjson(Aimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure the dialog is dismissed and the chain stops there; nothing is
                    // submitted, and the user can tap submit again.
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body is parsed into this group's URL string, and the chain
                    // continues on the callback thread.
                    String geturl = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    tList(geturl);
                }
            });
        } else {
            // With no new A images, the record's existing ImageUrlList is kept, or "" when there is
            // none.
            if (businessBean.getmData() != null && pubPics.getImageUrlList() != null && !"".equals(pubPics.getImageUrlList())) {
                String aUrls = pubPics.getImageUrlList();
                tList(aUrls);
            } else {
                String aUrls = "";
                tList(aUrls);
            }
        }
    }


    /*
    提交图片
     */
    private void tList(String aUrls) {
        // Same pattern as upload, but for group B; aUrls is carried forward so that goload
        // receives all four lists.
        if (Bimg != null && !"".equals(Bimg)) {
            baseGetData.Sendjson(Bimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String geturl = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    thList(aUrls, geturl);
                }
            });
        } else {
            // Without new B images, the record's stored AREAINTRODUCEImg is reused, or "" is used
            // when there is none.
            if (businessBean.getmData() != null && pubPics.getAREAINTRODUCEImg() != null && !"".equals
                    (pubPics.getAREAINTRODUCEImg())) {
                String bUrls = pubPics.getAREAINTRODUCEImg();
                thList(aUrls, bUrls);
            } else {
                String bUrls = "";
                thList(aUrls, bUrls);
            }
        }
    }


    private void thList(String aUrls, String bUrls) {
        // Group C step; it forwards both earlier URL strings along with its own.
        if (Cimg != null && !"".equals(Cimg)) {
            baseGetData.Sendjson(Cimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String geturl = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    fList(aUrls, bUrls, geturl);
                }
            });
        } else {
            // The fallback for C is the stored AREAENVIRONMENTImg.
            if (businessBean.getmData() != null && pubPics.getAREAENVIRONMENTImg() != null && !"".equals
                    (pubPics.getAREAENVIRONMENTImg())) {
                String cUrls = pubPics.getAREAENVIRONMENTImg();
                fList(aUrls, bUrls, cUrls);
            } else {
                String cUrls = "";
                fList(aUrls, bUrls, cUrls);
            }
        }
    }

    private void fList(String aUrls, String bUrls, String cUrls) {
        // Last image step; whichever branch runs, it ends by calling goload with all four strings.
        if (Dimg != null && !"".equals(Dimg)) {
            baseGetData.Sendjson(Dimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String geturl = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    goload(aUrls, bUrls, cUrls, geturl);
                }
            });
        } else {
            // The fallback for D is the stored AREADDESSImg.
            if (businessBean.getmData() != null && pubPics.getAREADDESSImg() != null && !"".equals(pubPics
                    .getAREADDESSImg())) {
                String dUrls = pubPics.getAREADDESSImg();
                goload(aUrls, bUrls, cUrls, dUrls);
            } else {
                String dUrls = "";
                goload(aUrls, bUrls, cUrls, dUrls);
            }
        }
    }

    private void goload(String aUrls, String bUrls, String cUrls, String dUrls) {
        Log.i("Check", "a=" + aUrls);
        Log.i("Check", "b=" + bUrls);
        Log.i("Check", "c=" + cUrls);
        Log.i("Check", "d=" + dUrls);
        String url;
        // Editing (pubPics set) uses the update endpoint with the record's PKID; otherwise the
        // insert endpoint is used with an empty PKID.
        if (pubPics != null) {
            url = "https://webapi.region.example:81/DFHandler.ashx?action=DynamicForm.Interfaces" +
                    ".Kopu_industryInterface.UpdateKPCY_AREALIST";
        } else {
            url = "https://webapi.region.example:81/DFHandler.ashx?action=DynamicForm.Interfaces" +
                    ".Kopu_industryInterface.InsertKPCY_AREALIST";

        }

        // Arguments are positional: each URL list comes just before the text of the same section
        // (aUrls with demand1, and so on, with dUrls last). Reordering any two strings sends them
        // to the wrong fields.
        baseGetData.InsertQuyu(PKID, USERID, businessBean.getType(), businessBean.getName(), businessBean.getPID(),
                businessBean.getSID(), businessBean.getCID(), "2", "详细地址", aUrls, demand1.getText().toString(),
                bUrls, demand2.getText().toString(), cUrls, demand3.getText().toString(), dUrls, businessBean
                        .getPeople(), businessBean.getPhone(), "3", url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the dialog is dismissed, so the dialog also stays up
                // while the response downloads.
                String string = response.body().string();
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                String Has = JsonUtil.hasError(string, raw);
                JsonUtil.Error(string, raw);
                // Only the exact string "false" counts as success. Any other value leaves the
                // screen open with the dialog dismissed and no toast from this code.
                if ("false".equals(Has)) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "提交成功");
                    });
                    // The caller sees result code 1 after finish. The broadcast also notifies any
                    // local receiver listening for the action.
                    setResult(1);
                    sendBorcast();
                    finish();
                }
            }
        });
    }

    private void sendBorcast() {
        // Action "SendAction" carries the extra key region_re1_next with the value "refresh".
        // LocalBroadcastManager delivers it only inside this app's process.
        Intent intent = new Intent("SendAction");
        intent.putExtra("region_re1_next", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent leaves all groups and grids unchanged.
        if (data != null) {

            if (requestCode == 1) {
                // The picker result replaces group B wholesale. The new drag adapter replaces
                // whatever was in grid 1, including the stored-URL adapter from set3Picss.
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Bimages, imagePicker, size);
                recyclerView1.setAdapter(listDragAdapter);
            }

            if (requestCode == 2) {
                Cimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Cimages, imagePicker, size);
                recyclerView2.setAdapter(listDragAdapter);
            }


            if (requestCode == 3) {
                Dimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Dimages, imagePicker, size);
                recyclerView3.setAdapter(listDragAdapter);
            }
        }
    }


}
