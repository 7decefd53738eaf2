/*
 * Lets the user fill three text fields and attach pictures to three groups for a regional-center
 * record, then saves the record. onCreate binds the views and sets up three 3-column grids. When
 * the launching Intent carries a BusinessBean with existing data, it prefills the text fields and
 * shows the stored image URLs. Picked images return through onActivityResult into Bimages, Cimages
 * and Dimages, while Aimages comes only from the bean. On submit, each group is Base64-encoded and
 * uploaded in turn through the callback chain upload, tList, thList and fList, each step passing
 * on the URL strings gathered so far, and goload then sends the insert or update request.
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
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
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

public class region_center_re1_next extends BaseActivity {

    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.btn_open_gallery1)
    ImageView btnOpenGallery1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.demand2)
    EditText demand2;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.demand3)
    EditText demand3;
    @BindView(R.id.btn_open_gallery3)
    ImageView btnOpenGallery3;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Pixel width of one cell in a three-column grid. It is set once recyclerView1 has been laid
     * out and is handed to every ListDragAdapter; until then it is 0.
     */
    private int size;
    private ImagePicker imagePicker;
    private String USERID;
    private BaseGetData baseGetData = new BaseGetData();
    private BusinessBean businessBean;
    /**
     * Data of the existing record from the incoming bean. When it is non-null, goload uses the
     * update action, and the upload chain can fall back to the URLs this record already stores.
     */
    private PK_Bean.Data pubPics;
    /**
     * The first group's pictures come only from the incoming bean, since no picker fills this
     * list. Bimages, Cimages and Dimages hold the picks for grids 1, 2 and 3, which use request
     * codes 1, 2 and 3.
     */
    private ArrayList<ImageItem> Aimages = null;
    private ArrayList<ImageItem> Bimages = null;
    private ArrayList<ImageItem> Cimages = null;
    private ArrayList<ImageItem> Dimages = null;
    /**
     * Primary key sent with the save; it stays empty unless an existing record supplies one.
     */
    private String PKID = "";
    private LoadingDialog loadingDialog;
    /**
     * Comma-joined Base64 strings that firstupload builds for each group; each stays null until
     * its group has had at least one picture.
     */
    private String Aimg, Bimg, Cimg, Dimg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_center_re1_next);
        // Must run before initview and the prefill below, because both use the bound views.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initview();
        // A missing "data" extra leaves businessBean null and the text fields and grids empty.
        businessBean = (BusinessBean) getIntent().getSerializableExtra("data");
        if (businessBean != null) {
            if (businessBean.getImages() != null) {
                Aimages = businessBean.getImages();
            }
            if (businessBean.getmData() != null) {
                pubPics = businessBean.getmData();
                PKID = pubPics.getPK_GUID();
                demand1.setText(pubPics.getINDUSTRIAL());
                demand2.setText(pubPics.getPROGRAMME());
                demand3.setText(pubPics.getSPACE1());
                // Runs after initview, so each grid already has its layout manager when its
                // adapter is set.
                set3Picss();
            }
        }
    }

    private void set3Picss() {
        try {
            // Stored URL lists fill the grids in order: list 2 goes to recyclerView1, list 3 to
            // recyclerView2 and list 4 to recyclerView3.
            String imageUrlList2 = pubPics.getImageUrlList2();
            // Comma split: "a.jpg,b.jpg" gives two entries, and "" gives one empty entry. A null
            // list gives an empty grid, so the remaining grids still get their adapters.
            ArrayList<String> list2 = imageUrlList2 == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(imageUrlList2.split(",")));
            PicsAdapter picsAdapter2 = new PicsAdapter(list2);
            recyclerView1.setAdapter(picsAdapter2);

            String imageUrlList3 = pubPics.getImageUrlList3();
            ArrayList<String> list3 = imageUrlList3 == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(imageUrlList3.split(",")));
            PicsAdapter picsAdapter3 = new PicsAdapter(list3);
            recyclerView2.setAdapter(picsAdapter3);

            String imageUrlList4 = pubPics.getImageUrlList4();
            ArrayList<String> list4 = new ArrayList<>(Arrays.asList(imageUrlList4.split(",")));
            PicsAdapter picsAdapter4 = new PicsAdapter(list4);
            recyclerView3.setAdapter(picsAdapter4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initview() {
        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        imagePicker = ImagePicker.getInstance();
        // Caps each picker launch at 9 images.
        imagePicker.setSelectLimit(9);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));// 让RecyclerView设置为网格布局
        recyclerView1.setHasFixedSize(true);// 让RecyclerView避免重新计算大小
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));// 让RecyclerView设置为网格布局
        recyclerView2.setHasFixedSize(true);// 让RecyclerView避免重新计算大小
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 3));// 让RecyclerView设置为网格布局
        recyclerView3.setHasFixedSize(true);// 让RecyclerView避免重新计算大小
        recyclerView3.setNestedScrollingEnabled(false);
        // Posting defers the width read until after layout; for example, a width of 1080 px gives
        // a size of 360. The same value is used for all three grids.
        recyclerView1.post(() -> size = recyclerView1.getWidth() / 3);//控制图片大小
    }

    @OnClick({R.id.back, R.id.btn_open_gallery1, R.id.btn_open_gallery2, R.id.btn_open_gallery3, R.id.button,
            R.id.xieyi})
    public void onViewClicked(View view) {
        // Each gallery button starts the picker with its own request code, which onActivityResult
        // uses to choose the list and grid to replace. The group's current picks are passed along
        // under "IMAGES".
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery1:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra("IMAGES", Bimages);
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_open_gallery2:
                Intent intent3 = new Intent(this, ImageGridActivity.class);
                intent3.putExtra("IMAGES", Cimages);
                startActivityForResult(intent3, 2);
                break;
            case R.id.btn_open_gallery3:
                Intent intent4 = new Intent(this, ImageGridActivity.class);
                intent4.putExtra("IMAGES", Dimages);
                startActivityForResult(intent4, 3);
                break;
            case R.id.button:
                // Shown before encoding starts. firstupload then encodes every picked file on this
                // thread before the first request is sent.
                loadingDialog.show();
                firstupload();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    private void firstupload() {
        // Each picture is Base64-encoded in turn and the results are joined with commas, so two
        // pictures give "<first>,<second>". A null or empty list leaves the group's string as it
        // was, so a group that was never picked stays null and the chain skips its upload.
        if (Aimages != null && Aimages.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < Aimages.size(); i++) {
                String image2Base64 = imageToBase64.image2Base64(Aimages.get(i).path);
                strings.add(image2Base64);
            }
            imageToBase64 imageToBase64 = new imageToBase64();
            Aimg = imageToBase64.joinWithCommas(strings);
        }
        if (Bimages != null && Bimages.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < Bimages.size(); i++) {
                String image2Base64 = imageToBase64.image2Base64(Bimages.get(i).path);
                strings.add(image2Base64);
            }
            imageToBase64 imageToBase64 = new imageToBase64();
            Bimg = imageToBase64.joinWithCommas(strings);
        }
        if (Cimages != null && Cimages.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < Cimages.size(); i++) {
                String image2Base64 = imageToBase64.image2Base64(Cimages.get(i).path);
                strings.add(image2Base64);
            }
            imageToBase64 imageToBase64 = new imageToBase64();
            Cimg = imageToBase64.joinWithCommas(strings);
        }
        if (Dimages != null && Dimages.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < Dimages.size(); i++) {
                String image2Base64 = imageToBase64.image2Base64(Dimages.get(i).path);
                strings.add(image2Base64);
            }
            imageToBase64 imageToBase64 = new imageToBase64();
            Dimg = imageToBase64.joinWithCommas(strings);
        }
        // The chain starts only after all four group strings have been built.
        upload();
    }

    /**
     * One upload endpoint is used for all four groups.
     */
    String path = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";

    private void upload() {
        // Each step in the chain does one of two things. It uploads its group and continues from
        // the response callback, or, when there is nothing new, it reuses the URLs the existing
        // record stores for that group (PICTURE here) or passes "". Either way it hands the URL
        // strings gathered so far to the next step.
        if (Aimg != null && !"".equals(Aimg)) {
            baseGetData.Sendjson(Aimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    //图片上传失败
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body is parsed into this group's URL string, and the chain
                    // continues on this callback's thread.
                    String aUrls = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    tList(aUrls);
                }
            });
        } else {
            // getmData is non-null exactly when onCreate set pubPics, so pubPics has a value
            // whenever this branch reads it.
            if (businessBean.getmData() != null) {
                if (pubPics.getPICTURE() != null && !"".equals(pubPics.getPICTURE())) {
                    String aUrls = pubPics.getPICTURE();
                    tList(aUrls);
                } else {
                    tList("");
                }
            } else {
                tList("");
            }
        }
    }

    private void tList(String aUrls) {
        // Second group, the picks from grid 1; its fallback is the stored INDUSTRIAL2 value.
        if (Bimg != null && !"".equals(Bimg)) {
            baseGetData.Sendjson(Bimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    //图片上传失败
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String bUrls = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    thList(aUrls, bUrls);
                }
            });
        } else {
            if (businessBean.getmData() != null) {
                if (pubPics.getINDUSTRIAL2() != null && !"".equals(pubPics.getINDUSTRIAL2())) {
                    String bUrls = pubPics.getINDUSTRIAL2();
                    thList(aUrls, bUrls);
                } else {
                    thList(aUrls, "");
                }
            } else {
                thList(aUrls, "");
            }
        }
    }

    private void thList(String aUrls, String bUrls) {
        // Third group, the picks from grid 2; its fallback is PROGRAMME2.
        if (Cimg != null && !"".equals(Cimg)) {
            baseGetData.Sendjson(Cimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    //图片上传失败
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String cUrls = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    fList(aUrls, bUrls, cUrls);
                }
            });
        } else {
            if (businessBean.getmData() != null) {
                if (pubPics.getPROGRAMME2() != null && !"".equals(pubPics.getPROGRAMME2())) {
                    String cUrls = pubPics.getPROGRAMME2();
                    fList(aUrls, bUrls, cUrls);
                } else {
                    fList(aUrls, bUrls, "");
                }
            } else {
                fList(aUrls, bUrls, "");
            }
        }
    }

    private void fList(String aUrls, String bUrls, String cUrls) {
        // Fourth group, the picks from grid 3; its fallback is SPACE2. Whether it uploads or falls
        // back, this step passes all four URL strings to goload.
        if (Dimg != null && !"".equals(Dimg)) {
            baseGetData.Sendjson(Dimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    //图片上传失败
                    runOnUiThread(() -> loadingDialog.dismiss());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String dUrls = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    goload(aUrls, bUrls, cUrls, dUrls);
                }
            });
        } else {
            if (businessBean.getmData() != null) {
                if (pubPics.getSPACE2() != null && !"".equals(pubPics.getSPACE2())) {
                    String dUrls = pubPics.getSPACE2();
                    goload(aUrls, bUrls, cUrls, dUrls);
                } else {
                    goload(aUrls, bUrls, cUrls, "");
                }
            } else {
                goload(aUrls, bUrls, cUrls, "");
            }
        }
    }

    private void goload(String aUrls, String bUrls, String cUrls, String dUrls) {
        Log.i("Check", "a=" + aUrls);
        Log.i("Check", "b=" + bUrls);
        Log.i("Check", "c=" + cUrls);
        Log.i("Check", "d=" + dUrls);
        String url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface" +
                ".InsertKPCY_REGIONALCENTER";
        // With an existing record, the same request goes to the update action instead of the
        // insert action.
        if (pubPics != null) {
            url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface" +
                    ".UpdateKPCY_REGIONALCENTER";
        }
        // URL strings and text fields alternate in the arguments: aUrls, demand1, bUrls, demand2,
        // cUrls, demand3, dUrls. The literals after them are the same on every save.
        baseGetData.InsertQuyuZS(PKID, USERID, "1", businessBean.getName(), businessBean.getBindingID(), aUrls, demand1.getText().toString().trim(),
                bUrls, demand2.getText().toString().trim(), cUrls, demand3.getText().toString().trim(), dUrls, "2",
                "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "", "", url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // Dismissed before the body is checked, so the dialog closes whether or not the
                // save succeeded.
                runOnUiThread(() -> loadingDialog.dismiss());
                String hasError = JsonUtil.hasError(string, raw);
                JsonUtil.Error(string, raw);
                // Only a hasError of "false" closes the screen. Any other value keeps the user
                // here with their input, after JsonUtil.Error has been given the same body and
                // raw.
                if ("false".equals(hasError)) {
                    // Result code 1 tells the caller that a save happened, and the broadcast lets
                    // other listeners refresh.
                    setResult(1);
                    sendBorcast();
                    finish();
                }
            }
        });
    }

    private void sendBorcast() {
        // Receivers registered for "SendAction" can read the "region_center_re1_next" extra to see
        // which screen sent it.
        Intent intent = new Intent("SendAction");//发送广播
        intent.putExtra("region_center_re1_next", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the lists and grids unchanged. Otherwise the returned list fully
        // replaces the group's earlier picks, and the grid switches from its stored-URL
        // PicsAdapter to a ListDragAdapter over the new picks.
        if (data != null) {
            //添加图片返回
            if (requestCode == 1) {
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter = new ListDragAdapter(this, Bimages, imagePicker, size);
                recyclerView1.setAdapter(adapter);
            }
            //添加图片返回
            if (requestCode == 2) {
                Cimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter = new ListDragAdapter(this, Cimages, imagePicker, size);
                recyclerView2.setAdapter(adapter);
            }
            //添加图片返回
            if (requestCode == 3) {
                Dimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter adapter = new ListDragAdapter(this, Dimages, imagePicker, size);
                recyclerView3.setAdapter(adapter);
            }
        }
    }
    /**
     * Passed to JsonUtil.hasError and JsonUtil.Error in goload. As an instance field it is set
     * when the activity is constructed, so it exists before any response can arrive.
     */
    private TryResultObject raw = new TryResultObject();


}
