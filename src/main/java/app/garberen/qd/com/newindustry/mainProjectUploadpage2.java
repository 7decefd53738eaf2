/*
 * Lets a user fill in or edit a project's four text sections, attach pictures to a banner grid and
 * to four section grids, and send everything to the server. The BusinessBean passed in the intent
 * carries the data gathered before this screen. When a "Change" id is also passed, the project's
 * stored texts and image names are loaded into the form, and the request edits the project instead
 * of creating one. Pressing submit starts a fixed chain: upload, NextP, NextT, NextS and NextM
 * each post one picture set and store the reply in a field, then uploadFile posts the optional
 * attached file, and starLoad calls submit or Change with all collected values. Each step runs
 * only from the previous step's onResponse, so a network failure in any step shows a toast, closes
 * the loading dialog and ends the chain.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Activity for the second page of the project form. All of its working state lives in fields, and
 * the request chain reads and writes them one step after another.
 */
public class mainProjectUploadpage2 extends BaseActivity {

    /**
     * Banner grid. It shows either the server images placed by setPics or the draggable selection
     * returned for request code 5.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Heading above the banner grid. Its text switches between two prompts, and only the setPics
     * prompt mentions that a long press deletes a picture.
     */
    @BindView(R.id.picsTitle)
    TextView picsTitle;
    /**
     * demand1 to demand4 hold the four section texts sent to the server. Each pairs with the
     * addpic button and lv_grid of the same number, and with Aimages to Dimages.
     */
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.addpic1)
    ImageView addpic1;
    @BindView(R.id.lv_grid1)
    RecyclerView lvGrid1;
    @BindView(R.id.demand2)
    EditText demand2;
    @BindView(R.id.addpic2)
    ImageView addpic2;
    @BindView(R.id.lv_grid2)
    RecyclerView lvGrid2;
    @BindView(R.id.demand3)
    EditText demand3;
    @BindView(R.id.addpic3)
    ImageView addpic3;
    @BindView(R.id.lv_grid3)
    RecyclerView lvGrid3;
    @BindView(R.id.demand4)
    EditText demand4;
    @BindView(R.id.addpic4)
    ImageView addpic4;
    @BindView(R.id.lv_grid4)
    RecyclerView lvGrid4;
    /**
     * Submit button. onViewClicked decides whether the membership prompt comes before the upload.
     */
    @BindView(R.id.button)
    Button button;
    /**
     * Opens the picker for banner images with request code 5.
     */
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.xieyi)
    TextView xieyi;

    /**
     * Everything gathered before this screen, read from the "Business" extra in onCreate. The
     * submit path reads its type, authentication, file and form fields, so it must be present.
     */
    private BusinessBean businessBean;
    /**
     * Id of the project being edited, taken from the "Change" extra. When it is non-null, onCreate
     * fills the form. When it is also non-empty, starLoad sends Change instead of submit.
     */
    private String changeId;

    /**
     * Parses the final submit or change reply into a TeamBean.
     */
    private Gson gson = new Gson();

    /**
     * Shared picker instance, configured in onCreate and handed to every ListDragAdapter.
     */
    private ImagePicker imagePicker;
    /**
     * Banner selection returned for request 5. While it is null, upload() skips the banner
     * request.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Aimages to Dimages are the picks for sections 1 to 4, filled by request codes 1 to 4. Each
     * new pick replaces the whole list rather than adding to it.
     */
    private ArrayList<ImageItem> Aimages = null;//项目详情图
    private ArrayList<ImageItem> Bimages = null;
    private ArrayList<ImageItem> Cimages = null;
    private ArrayList<ImageItem> Dimages = null;
    /**
     * These five strings are what submit and Change send for the images. In edit mode they start
     * as the server's stored "&"-joined names, and each upload step overwrites only its own string
     * with the parsed reply. A section with no new pick therefore keeps its stored value. Example:
     * editing with teamImg "t1.jpg&t2.jpg" and Bimages null leaves teamImg unchanged through
     * NextT.
     */
    private String bannerImg = "";
    private String ProjectImg = "";
    private String teamImg = "";
    private String skillImg = "";
    private String marketImg = "";
    /**
     * Membership value sent with the project. onCreate overwrites it from businessBean, and either
     * button of the isNeed dialog sets it to "1".
     */
    private String IsVIP = "1";

    /**
     * One form builder per image request. upload() recreates all five before the chain starts, so
     * no parts carry over from an earlier attempt. NextP to NextM must only run after upload().
     */
    private MultipartBody.Builder requestBody;
    private MultipartBody.Builder ArequestBody;
    private MultipartBody.Builder BrequestBody;
    private MultipartBody.Builder CrequestBody;
    private MultipartBody.Builder DrequestBody;

    /**
     * Cell size handed to every ListDragAdapter. initview takes it as a third of the banner grid's
     * width at the moment initview runs.
     */
    private int size;

    private BaseGetData baseGetData = new BaseGetData();

    /**
     * Progress dialog shown at the start of upload(). Every ending of the chain, success or error,
     * dismisses it on the UI thread.
     */
    private LoadingDialog loadingDialog;

    /**
     * Parsed reply from the attached-file upload. It stays empty when no file is attached and is
     * passed as the last argument of submit and Change.
     */
    private String upFile = "";

    /**
     * Becomes 1 once the drag helper is attached to the banner grid, so a later banner pick does
     * not attach another one.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_project_uploadpage2);
        ButterKnife.bind(this);
        // Back presses and outside taps cannot close the loading dialog, so the form stays blocked
        // while the request chain runs.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        imagePicker = ImagePicker.getInstance();
        // Each picker session may return at most nine images.
        imagePicker.setSelectLimit(9);
        // Layout managers must be in place before any adapter is attached, including the ones
        // setPics attaches a few lines below.
        initview();
        // Without a "Business" extra the form stays empty and IsVIP keeps its default of "1".
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        if (businessBean != null) {
            changeId = getIntent().getStringExtra("Change");
            IsVIP = businessBean.getIsvip();
            // Edit mode only. The texts and stored image names are copied into the form, so
            // sections the user does not re-pick are resubmitted unchanged.
            if (changeId != null) {
                demand1.setText(businessBean.getProData().getData().getProjectDetail());
                demand2.setText(businessBean.getProData().getData().getTeamDetail());
                demand3.setText(businessBean.getProData().getData().getJshuDetail());
                demand4.setText(businessBean.getProData().getData().getShicDetail());
                bannerImg = businessBean.getProData().getData().getOther1();
                ProjectImg = businessBean.getProData().getData().getProjectImg();
                teamImg = businessBean.getProData().getData().getTeamImg();
                skillImg = businessBean.getProData().getData().getJshuImg();
                marketImg = businessBean.getProData().getData().getShicImg();
                setPics();
            }
        }
    }

    /**
     * Gives all five grids three columns. Turning off nested scrolling leaves scroll gestures to
     * any enclosing scrolling parent.
     */
    private void initview() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        lvGrid1.setLayoutManager(new GridLayoutManager(this, 3));
        lvGrid1.setHasFixedSize(true);
        lvGrid1.setNestedScrollingEnabled(false);

        lvGrid2.setLayoutManager(new GridLayoutManager(this, 3));
        lvGrid2.setHasFixedSize(true);
        lvGrid2.setNestedScrollingEnabled(false);

        lvGrid3.setLayoutManager(new GridLayoutManager(this, 3));
        lvGrid3.setHasFixedSize(true);
        lvGrid3.setNestedScrollingEnabled(false);

        lvGrid4.setLayoutManager(new GridLayoutManager(this, 3));
        lvGrid4.setHasFixedSize(true);
        lvGrid4.setNestedScrollingEnabled(false);

        size = recyclerView.getWidth() / 3;
    }

    /**
     * Shows the stored images of a project being edited. Each non-empty image field is split on
     * "&" and every name gets the server's upload folder as a prefix. For example, "a.jpg&b.jpg"
     * gives two picture URLs in that field's grid.
     */
    private void setPics() {
        orderDetailBean.Data entity = businessBean.getProData().getData();
        try {
            // Null and empty values are both skipped. An empty string would otherwise split into
            // one blank name and produce a URL with no file name.
            if (entity.getOther1() != null && !"".equals(entity.getOther1())) {
                picsTitle.setText("滚动图片上传(长按图片可删除)");
                List<String> strings = new ArrayList<>(Arrays.asList(businessBean.getProData().getData().getOther1().split("&")));
                List<String> pics = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    pics.add("http://api.projecthub.example/Upload/Order/" + strings.get(i));
                }
                PicsAdapter picsAdapter = new PicsAdapter(pics);
                recyclerView.setAdapter(picsAdapter);
                // A long press asks for confirmation before the adapter removes that picture.
                picsAdapter.setOnitemLongClick(new PicsAdapter.onitemLongClick() {
                    @Override
                    public void itemLongClick(List<String> mObjList, int postion) {
                        ShowDelDialog(picsAdapter, postion);
                    }
                });
            }
            //项目详细图
            if (entity.getProjectImg() != null && !"".equals(entity.getProjectImg())) {
                // The same split-and-prefix steps repeat for each of the four section fields, each
                // into its own grid with its own long-press handler.
                List<String> strings = new ArrayList<>(Arrays.asList(businessBean.getProData().getData().getProjectImg().split("&")));
                List<String> pics = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    pics.add("http://api.projecthub.example/Upload/Order/" + strings.get(i));
                }
                PicsAdapter picsAdapter = new PicsAdapter(pics);
                lvGrid1.setAdapter(picsAdapter);
                picsAdapter.setOnitemLongClick(new PicsAdapter.onitemLongClick() {
                    @Override
                    public void itemLongClick(List<String> mObjList, int postion) {
                        ShowDelDialog(picsAdapter, postion);
                    }
                });
            }

            //团队详细图
            if (entity.getTeamImg() != null && !"".equals(entity.getTeamImg())) {
                List<String> strings = new ArrayList<>(Arrays.asList(businessBean.getProData().getData().getTeamImg().split("&")));
                List<String> pics = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    pics.add("http://api.projecthub.example/Upload/Order/" + strings.get(i));
                }
                PicsAdapter picsAdapter = new PicsAdapter(pics);
                lvGrid2.setAdapter(picsAdapter);
                picsAdapter.setOnitemLongClick(new PicsAdapter.onitemLongClick() {
                    @Override
                    public void itemLongClick(List<String> mObjList, int postion) {
                        ShowDelDialog(picsAdapter, postion);
                    }
                });
            }

            //技术
            if (entity.getJshuImg() != null && !"".equals(entity.getJshuImg())) {
                List<String> strings = new ArrayList<>(Arrays.asList(businessBean.getProData().getData().getJshuImg().split("&")));
                List<String> pics = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    pics.add("http://api.projecthub.example/Upload/Order/" + strings.get(i));
                }
                PicsAdapter picsAdapter = new PicsAdapter(pics);
                lvGrid3.setAdapter(picsAdapter);
                picsAdapter.setOnitemLongClick(new PicsAdapter.onitemLongClick() {
                    @Override
                    public void itemLongClick(List<String> mObjList, int postion) {
                        ShowDelDialog(picsAdapter, postion);
                    }
                });
            }

            //实际应用
            if (entity.getShicImg() != null && !"".equals(entity.getShicImg())) {
                List<String> strings = new ArrayList<>(Arrays.asList(businessBean.getProData().getData().getShicImg().split("&")));
                List<String> pics = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    pics.add("http://api.projecthub.example/Upload/Order/" + strings.get(i));
                }
                PicsAdapter picsAdapter = new PicsAdapter(pics);
                lvGrid4.setAdapter(picsAdapter);
                picsAdapter.setOnitemLongClick(new PicsAdapter.onitemLongClick() {
                    @Override
                    public void itemLongClick(List<String> mObjList, int postion) {
                        ShowDelDialog(picsAdapter, postion);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, such as a null getProData(), stops the remaining grids from being
            // filled. Grids already filled stay as they are.
            e.printStackTrace();
        }
    }

    /**
     * Asks the user to confirm, then tells the given adapter to remove the item at pos. The image
     * name strings such as ProjectImg are not changed here. The cancel button only closes the
     * dialog.
     */
    private void ShowDelDialog(PicsAdapter picsAdapter, int pos) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确定删除该图片?");
        dialog.setTitle("提示");
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picsAdapter.del(pos);
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog.create().show();
    }

    /**
     * One handler for all clickable views. addpic1 to addpic4 and btn_open_gallery open the picker
     * with request codes 1 to 5, passing the current selection under "IMAGES". onActivityResult
     * uses the same codes to route each result to its list and grid.
     */
    @OnClick({R.id.addpic1, R.id.addpic2, R.id.addpic3, R.id.addpic4, R.id.button, R.id.btn_open_gallery, R.id.back, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addpic1:
                Intent Aintent = new Intent(mainProjectUploadpage2.this, ImageGridActivity.class);
                Aintent.putExtra("IMAGES", Aimages);
                startActivityForResult(Aintent, 1);
                break;
            case R.id.addpic2:
                Intent Bintent = new Intent(mainProjectUploadpage2.this, ImageGridActivity.class);
                Bintent.putExtra("IMAGES", Bimages);
                startActivityForResult(Bintent, 2);
                break;
            case R.id.addpic3:
                Intent Cintent = new Intent(mainProjectUploadpage2.this, ImageGridActivity.class);
                Cintent.putExtra("IMAGES", Cimages);
                startActivityForResult(Cintent, 3);
                break;
            case R.id.addpic4:
                Intent Dintent = new Intent(mainProjectUploadpage2.this, ImageGridActivity.class);
                Dintent.putExtra("IMAGES", Dimages);
                startActivityForResult(Dintent, 4);
                break;
            case R.id.button:
                // Nothing happens unless ButtonUtil.isFastClick() returns true. Editing always
                // uploads directly. A new project uploads directly when its type is "1" or its
                // authentication is "2"; otherwise the membership dialog in isNeed comes first.
                if (ButtonUtil.isFastClick()) {
                    if (changeId != null) {
                        upload();
                    } else {
                        if ("1".equals(businessBean.getType())) {
                            upload();
                        } else {
                            if ("2".equals(businessBean.getAuthentication())) {
                                upload();
                            } else {
                                isNeed();
                            }
                        }
                    }
                }
                break;
            case R.id.btn_open_gallery:
                Intent intent = new Intent(mainProjectUploadpage2.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, 5);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
        }
    }

    /**
     * First step of the chain. It shows the loading dialog and builds fresh form builders. If a
     * banner selection exists, each picked file is compressed with CompressHelper and all are
     * posted together as "image" parts plus a "state" field, and NextP runs from the callback.
     * With no banner selection it goes straight to NextP and leaves bannerImg as it was.
     */
    private void upload() {
        loadingDialog.show();
        requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ArequestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        BrequestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        CrequestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        DrequestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                File file1 = CompressHelper.getDefault(this).compressToFile(file);
                String name = images.get(i).name;
                requestBody.addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/jpg"), file1));
            }
            requestBody.addFormDataPart("state", "15");
            Request request = new Request.Builder()
                    .url("http://api.projecthub.example/api/User/ImgAdd")
                    .post(requestBody.build()).build();
            OkHttpClient client = new OkHttpClient();
            // enqueue runs its callbacks on an OkHttp worker thread. The rest of the chain
            // therefore runs off the UI thread, and any UI work is posted with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error = " + e);
                    // Failure ends the chain here, because NextP is never called.
                    showFailure("上传失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultData = response.body().string();
                    TryResultObject result = new TryResultObject();
                    // The parsed reply replaces any stored banner names, so a new pick replaces
                    // the old banner set rather than adding to it. NextP is called whatever the
                    // parse returns.
                    bannerImg = JsonUtil.tryParseJsonToObjectWithdata(resultData, result);
                    NextP();
                }
            });
        } else {
            NextP();
        }
    }

    /**
     * Second step: posts the project detail pictures (Aimages) as one form, stores the reply in
     * ProjectImg and continues with NextT. Unlike the banner and team steps, these files are sent
     * without compression. It fills ArequestBody created in upload(), so it must follow upload().
     */
    private void NextP() {
        //项目详细图

        if (Aimages != null) {
            for (int i = 0; i < Aimages.size(); i++) {
                File file = new File(Aimages.get(i).path);
                String name = Aimages.get(i).name;
                ArequestBody.addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
            ArequestBody.addFormDataPart("state", "15");
            Request Arequest = new Request.Builder()
                    .url("http://api.projecthub.example/api/User/ImgAdd")
                    .post(ArequestBody.build()).build();
            OkHttpClient Aclient = new OkHttpClient();
            Aclient.newCall(Arequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error = " + e);
                    showFailure("上传失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultData = response.body().string();
                    TryResultObject result = new TryResultObject();
                    ProjectImg = JsonUtil.tryParseJsonToObjectWithdata(resultData, result);
                    NextT();
                }
            });
        } else {
            NextT();
        }
    }

    /**
     * Third step: posts the team pictures (Bimages), compressed like the banner, stores the reply
     * in teamImg and continues with NextS. A null or empty list skips the request and keeps the
     * existing teamImg.
     */
    private void NextT() {
        //项目团队资质上传图片
        if (Bimages != null && Bimages.size() > 0) {
            for (int i = 0; i < Bimages.size(); i++) {
                File file = new File(Bimages.get(i).path);
                File file1 = CompressHelper.getDefault(this).compressToFile(file);
                String name = Bimages.get(i).name;
                BrequestBody.addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/jpg"), file1));
            }
            BrequestBody.addFormDataPart("state", "15");
            Request Brequest = new Request.Builder()
                    .url("http://api.projecthub.example/api/User/ImgAdd")
                    .post(BrequestBody.build()).build();
            OkHttpClient Bclient = new OkHttpClient();
            Bclient.newCall(Brequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error = " + e);
                    showFailure("上传失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultData = response.body().string();
                    TryResultObject result = new TryResultObject();
                    teamImg = JsonUtil.tryParseJsonToObjectWithdata(resultData, result);
                    //下一步
                    NextS();
                }
            });
        } else {
            NextS();
        }
    }

    /**
     * Fourth step: posts the technology pictures (Cimages) without compression, stores the reply
     * in skillImg and continues with NextM. A null or empty list skips the request.
     */
    private void NextS() {
        //项目技术优势
        if (Cimages != null && Cimages.size() > 0) {
            for (int i = 0; i < Cimages.size(); i++) {
                File file = new File(Cimages.get(i).path);
                String name = Cimages.get(i).name;
                CrequestBody.addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
            CrequestBody.addFormDataPart("state", "15");
            Request Crequest = new Request.Builder()
                    .url("http://api.projecthub.example/api/User/ImgAdd")
                    .post(CrequestBody.build()).build();
            OkHttpClient Cclient = new OkHttpClient();
            Cclient.newCall(Crequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error = " + e);
                    showFailure("上传失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultData = response.body().string();
                    TryResultObject result = new TryResultObject();
                    skillImg = JsonUtil.tryParseJsonToObjectWithdata(resultData, result);
                    NextM();
                }
            });
        } else {
            NextM();
        }
    }

    /**
     * Last image step: posts the market pictures (Dimages), compressed, stores the reply in
     * marketImg and moves on to uploadFile. A null or empty list skips straight to uploadFile.
     */
    private void NextM() {
        //项目实际应用
        if (Dimages != null && Dimages.size() > 0) {
            for (int i = 0; i < Dimages.size(); i++) {
                File file = new File(Dimages.get(i).path);
                File file1 = CompressHelper.getDefault(this).compressToFile(file);
                String name = Dimages.get(i).name;
                DrequestBody.addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/jpg"), file1));
            }
            DrequestBody.addFormDataPart("state", "15");
            Request Drequest = new Request.Builder()
                    .url("http://api.projecthub.example/api/User/ImgAdd")
                    .post(DrequestBody.build()).build();
            OkHttpClient Dclient = new OkHttpClient();
            Dclient.newCall(Drequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("Check", "error = " + e);
                    showFailure("上传失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultData = response.body().string();
                    TryResultObject result = new TryResultObject();
                    marketImg = JsonUtil.tryParseJsonToObjectWithdata(resultData, result);
                    uploadFile();
                }
            });
        } else {
            uploadFile();
        }
    }

    /**
     * Posts the document file attached to businessBean, if there is one, as the "standbyA" part
     * with a generic MIME type and a "type" field of "1". The parsed reply goes into upFile before
     * starLoad runs. With no file it goes straight to starLoad and upFile stays empty.
     */
    private void uploadFile() {
        if (businessBean.getFile() != null) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder param = new MultipartBody.Builder();
            param.setType(MultipartBody.FORM);
            param.addFormDataPart("type", "1")
                    .addFormDataPart("verification", "ORDER_FILE_VERIFICATION_PLACEHOLDER")
                    .addFormDataPart("standbyA", businessBean.getFile().getName(), RequestBody.create(MediaType.parse("*/*"), businessBean.getFile()));
            Request request = new Request.Builder()
                    .url("http://api.projecthub.example/api/Orders/OrderFileAdd")
                    .post(param.build())
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    Log.i("Check", "onFailure: " + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast names the file upload, so the user can tell this failure
                            // from an image failure. The chain ends here.
                            ToastUtil.show(getApplicationContext(), "上传bp文件出错");
                            loadingDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Unlike the image steps, this reply is checked for an HTTP success status.
                    // Any other status closes the response, shows a server-error toast and ends
                    // the chain without reaching starLoad.
                    if (response.isSuccessful()) {
                        final String resultData = response.body().string();
                        TryResultObject result = new TryResultObject();
                        upFile = JsonUtil.tryParseJsonToObjectWithdata(resultData, result);
                        Log.i("Check", "upFile: " + upFile);
                        starLoad();
                    } else {
                        Log.i("Check", "onResponse: " + response.message());
                        response.close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(getApplicationContext(), "服务器出错");
                                loadingDialog.dismiss();
                            }
                        });
                    }
                }
            });
        } else {
            starLoad();
        }
    }

    /**
     * Shared by the network failure paths. It posts to the UI thread because it is called from
     * OkHttp callbacks, which run on a worker thread.
     */
    private void showFailure(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                ToastUtil.show(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Membership prompt for new projects whose type is not "1" and whose authentication is not
     * "2". Either button sets IsVIP to "1" and starts upload(). Only the confirm button also sets
     * the budget to "500", which submit later sends. The dialog cannot be cancelled, so one of the
     * two buttons must be pressed.
     */
    private void isNeed() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage("是否申请成为会员项目，获得更多\n推荐机会？");
        dialog.setBtnS("好的");
        dialog.setBtnC("暂不考虑");
        dialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsVIP = "1";
                businessBean.setBudget("500");
                upload();
                dialog.dismiss();
            }
        });
        dialog.setOnCanlceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsVIP = "1";
                upload();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    //提交项目
    private void submit() {
        // Creates a new project from the form texts, the five image strings, upFile and the bean's
        // fields. The arguments are positional, so their order must match
        // BaseGetData.uploadProject. A reply code of 200 shows a success toast and opens
        // MainFragment. Any other code shows the server's code and message.
        baseGetData.uploadProject(
                businessBean.getUserid(),
                "114",
                businessBean.getType2(),
                "0",
                "0",
                businessBean.getTitle(),
                "",
                "",
                businessBean.getPeople(),
                businessBean.getPhone(),
                businessBean.getPID(),
                businessBean.getSID(),
                businessBean.getCID(),
                "",
                "",
                bannerImg,//滚动图片
                demand1.getText().toString(),//项目介绍
                ProjectImg,//项目详情图
                demand2.getText().toString(),//团队介绍
                teamImg,//团队详情图
                demand3.getText().toString(),//技术进展
                skillImg,//技术优势详情图
                demand4.getText().toString(),//市场占有情况
                marketImg,//实际应用详情图
                "",
                "2",
                businessBean.getAuthentication(),
                "ORDERS_VERIFICATION_PLACEHOLDER",
                "https://api.projecthub.example/api/Orders/OrdersProjectAdd",
                businessBean.getBudget(),
                businessBean.getDemand1(),
                businessBean.getDemand2(),
                businessBean.getType(),
                IsVIP,
                businessBean.getType(),
                upFile)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showFailure("上传失败");
                        Log.i("Check", "error = " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the worker thread and parsed on the UI thread, where
                        // the loading dialog is dismissed before the code is checked.
                        final String s = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                TeamBean orderBeanXend = gson.fromJson(s, TeamBean.class);
                                if (orderBeanXend.getCode() == 200) {
                                    ToastUtil.show(getApplicationContext(), "提交成功");
                                    startActivity(new Intent(getApplicationContext(), MainFragment.class));
                                } else {
                                    ToastUtil.show(getApplicationContext(), "上传失败 Error:" + orderBeanXend.getCode() + "," + orderBeanXend.getMessage());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Final step of the chain. A non-null, non-empty changeId edits the project; anything else
     * creates one. An empty changeId skips the membership branch in onViewClicked but still ends
     * in submit.
     */
    private void starLoad() {
        if (changeId != null && !"".equals(changeId)) {
            //修改
            Change();
        } else {
            //上传
            submit();
        }
    }

    //修改项目
    private void Change() {
        // Takes the same arguments as submit, with changeId first and the change endpoint in place
        // of the create endpoint. On success it shows a modified toast and also opens
        // MainFragment.
        baseGetData.ChangeProject(
                changeId,
                businessBean.getUserid(),
                "114",
                businessBean.getType2(),
                "0",
                "0",
                businessBean.getTitle(),
                "",
                "",
                businessBean.getPeople(),
                businessBean.getPhone(),
                businessBean.getPID(),
                businessBean.getSID(),
                businessBean.getCID(),
                "",
                "",
                bannerImg,//滚动图片
                demand1.getText().toString(),//项目介绍
                ProjectImg,//项目详情图
                demand2.getText().toString(),//团队介绍
                teamImg,//团队详情图
                demand3.getText().toString(),//技术进展
                skillImg,//技术优势详情图
                demand4.getText().toString(),//市场占有情况
                marketImg,//实际应用详情图
                "",
                "2",
                businessBean.getAuthentication(),
                "ORDERS_VERIFICATION_PLACEHOLDER",
                "https://api.projecthub.example/api/Orders/OrdersProjectChange",
                businessBean.getBudget(),
                businessBean.getDemand1(),
                businessBean.getDemand2(),
                businessBean.getType(),
                IsVIP,
                businessBean.getType(),
                upFile)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("Check", "error = " + e);
                        showFailure("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String s = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                TeamBean orderBeanXend = gson.fromJson(s, TeamBean.class);
                                if (orderBeanXend.getCode() == 200) {
                                    ToastUtil.show(getApplicationContext(), "修改成功");
                                    startActivity(new Intent(getApplicationContext(), MainFragment.class));
                                } else {
                                    ToastUtil.show(getApplicationContext(), "上传失败 Error:" + orderBeanXend.getCode() + "," + orderBeanXend.getMessage());
                                }
                            }
                        });
                    }
                });
    }

    private boolean Validate() {

        //上传滚动图片
        if (images == null && businessBean.getProData().getData().getOther1() == null && "".equals(businessBean.getProData().getData().getOther1())) {
            Toast.makeText(getApplicationContext(), "请上传滚动图片", Toast.LENGTH_SHORT).show();
            return false;
        }

        //上传项目详细图
        if (Aimages == null && businessBean.getProData().getData().getProjectImg() == null && "".equals(businessBean.getProData().getData().getProjectImg())) {
            Toast.makeText(getApplicationContext(), "请上传项目详情图", Toast.LENGTH_SHORT).show();
            return false;
        }

        //项目介绍
        if ("".equals(demand1.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请填写项目介绍", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Routes picker results by request code. A null data intent leaves every selection unchanged.
     * Each result replaces the whole list for its grid and attaches a fresh ListDragAdapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == 5) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // The heading drops the long-press hint, because the grid now holds a
                    // ListDragAdapter instead of the PicsAdapter that had the long-press handler.
                    picsTitle.setText("滚动图片上传");
                    final ListDragAdapter listDragAdapter = new ListDragAdapter(this, images, imagePicker, size);
                    recyclerView.setAdapter(listDragAdapter);
                    ItemTouchHelper.Callback callback = new ItemDragHelperCallBack(new OnItemDragListener() {
                        @Override
                        public void onItemMove(int starPos, int endPos) {
                            if (starPos < endPos) {
                                for (int i = starPos; i < endPos; i++) {
                                    Collections.swap(images, i, i + 1);
                                }
                            } else {
                                for (int i = starPos; i > endPos; i--) {
                                    Collections.swap(images, i, i - 1);
                                }
                            }
                            recyclerView.getAdapter().notifyItemMoved(starPos, endPos);
                        }
                    });
                    ItemTouchHelper helper = new ItemTouchHelper(callback);
                    // Only the first helper is attached. Attaching a new helper on every pick
                    // would put several drag handlers on the same grid.
                    if (flag == 0) {
                        helper.attachToRecyclerView(recyclerView);
                        flag = 1;
                    }
                }
            }
            // Request codes 1 to 4 fill lvGrid1 to lvGrid4 with the matching section list. These
            // grids get no drag helper, so their order is the order the picker returned.
            if (requestCode == 1) {
                Aimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter1 = new ListDragAdapter(this, Aimages, imagePicker, size);
                lvGrid1.setAdapter(listDragAdapter1);
            }

            if (requestCode == 2) {
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter2 = new ListDragAdapter(this, Bimages, imagePicker, size);
                lvGrid2.setAdapter(listDragAdapter2);
            }

            if (requestCode == 3) {
                Cimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter3 = new ListDragAdapter(this, Cimages, imagePicker, size);
                lvGrid3.setAdapter(listDragAdapter3);
            }

            if (requestCode == 4) {
                Dimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter4 = new ListDragAdapter(this, Dimages, imagePicker, size);
                lvGrid4.setAdapter(listDragAdapter4);
            }
        }
    }
}
