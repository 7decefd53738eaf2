/*
 * Collects up to three photos and a text synopsis for an organization application, uploads each
 * chosen photo in turn, then submits the application. A submit tap starts a chain: uploadB,
 * upImgLogo and upImageP each post one compressed image. Each passes the server's parsed reply, or
 * an empty string when no image was picked, to the next step, ending in upload. Every step after
 * the first runs inside the previous request's OkHttp callback, so the calls are strictly
 * sequential. A network failure at any step stops the chain with a toast. The three image lists
 * are filled by onActivityResult and read by the chain.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Expects a serializable BusinessBean under the "Business" extra; upload reads its fields
 * unconditionally, and they supply most of the submitted application.
 */
public class ActivitySecOrganization extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.addpic)
    ImageView addpic;
    @BindView(R.id.addpic1)
    ImageView addpic1;
    @BindView(R.id.addpic2)
    ImageView addpic2;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.synopsis)
    EditText synopsis;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.id_or_pic)
    TextView idOrPic;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;

    private ImagePicker imagePicker;
    /**
     * Selections returned by the image picker for the three photo slots (request codes 100, 200
     * and 300); each stays null until its picker returns, and only the first item of each is
     * uploaded.
     */
    private ArrayList<ImageItem> images1 = null;
    private ArrayList<ImageItem> images2 = null;
    private ArrayList<ImageItem> images3 = null;
    /**
     * Form builders created in initialization; each upload step replaces its builder with a new
     * one before adding parts.
     */
    private MultipartBody.Builder reqBody1;
    private MultipartBody.Builder reqBody2;
    private MultipartBody.Builder reqBody3;
    private BusinessBean businessBean;

    private Gson gson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_organization);
        ButterKnife.bind(this);
        // Read before initialization; upload dereferences this bean on every submit.
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        initialization();
    }

    private void initialization() {

        imagePicker = ImagePicker.getInstance();
        // Allows up to 9 images per pick, although each slot only ever uses its first image.
        imagePicker.setSelectLimit(9);
        gson = new Gson();
        reqBody1 = new MultipartBody.Builder();
        reqBody2 = new MultipartBody.Builder();
        reqBody3 = new MultipartBody.Builder();

        reqBody1.setType(MultipartBody.FORM);
        reqBody2.setType(MultipartBody.FORM);
        reqBody3.setType(MultipartBody.FORM);
    }

    /**
     * Each add-picture button opens the picker with its own request code and its current
     * selection, so onActivityResult can tell which slot a result belongs to and the picker can
     * start from the earlier choice.
     */
    @OnClick({R.id.back, R.id.addpic, R.id.addpic1, R.id.addpic2, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addpic:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images1);
                startActivityForResult(intent, 100);
                break;
            case R.id.addpic1:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images2);
                startActivityForResult(intent, 200);
                break;
            case R.id.addpic2:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images3);
                startActivityForResult(intent, 300);
                break;
            case R.id.button:
                // The upload chain starts only when ButtonUtil.isFastClick returns true; otherwise
                // the tap is ignored.
                if (ButtonUtil.isFastClick()) {
                    uploadB();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Release_agreement.class));
                break;
        }
    }

    /**
     * First link of the chain: uploads the first image of slot one, compressed by CompressHelper,
     * as part "img1" with state "16", and hands the parsed reply to upImgLogo.
     */
    private void uploadB() {
        //营业执照
        String url1 = "http://webapi.portal.example/api/User/ImgAdd";
        if (images1 != null && images1.size() > 0) {
            File file1 = new File(images1.get(0).path);
            File resultFile = CompressHelper.getDefault(this).compressToFile(file1);
            String name = images1.get(0).name;
            // A fresh builder per request keeps parts added on an earlier submit attempt out of
            // this body.
            reqBody1 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            reqBody1.addFormDataPart("img1", name, RequestBody.create(MediaType.parse("image/jpg"), resultFile));
            reqBody1.addFormDataPart("state", "16");
            Request request1 = new Request.Builder().url(url1).post(reqBody1.build()).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newCall(request1).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showNetworkError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // JsonUtil turns the raw reply into the string later passed along as
                    // businesslicenseImage; this callback runs on an OkHttp thread, so the next
                    // upload is also started from there.
                    String s = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    upImgLogo(s);
                }
            });
        }else {
            // With no image picked, the chain continues with an empty string instead of stopping.
            upImgLogo("");
        }
    }

    /**
     * Second link: the same pattern for slot two, sent as part "img2" with state "13"; it carries
     * the first result forward and passes both results to upImageP.
     */
    private void upImgLogo(String businesslicenseImage) {
        String url2 = "http://webapi.portal.example/api/User/ImgAdd";
        if (images2 != null && images2.size() > 0) {
            File file2 = new File(images2.get(0).path);
            File resultFile2 = CompressHelper.getDefault(this).compressToFile(file2);
            String name2 = images2.get(0).name;
            reqBody2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            reqBody2.addFormDataPart("img2", name2, RequestBody.create(MediaType.parse("image/jpg"), resultFile2));
            reqBody2.addFormDataPart("state", "13");
            Request request1 = new Request.Builder().url(url2).post(reqBody2.build()).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newCall(request1).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showNetworkError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    upImageP(businesslicenseImage, s);
                }
            });
        }else {
            upImageP(businesslicenseImage, "");
        }
    }

    /**
     * Third link: uploads slot three as "img3" with state "16", then calls upload with all three
     * results; a failure here means no application is submitted even though earlier images were
     * already sent.
     */
    private void upImageP(String businesslicenseImage, String logo) {
        String url3 = "http://webapi.portal.example/api/User/ImgAdd";
        if (images3 != null && images3.size() > 0) {
            File file3 = new File(images3.get(0).path);
            File resultFile3 = CompressHelper.getDefault(this).compressToFile(file3);
            String name3 = images3.get(0).name;
            reqBody3 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            reqBody3.addFormDataPart("img3", name3, RequestBody.create(MediaType.parse("image/jpg"), resultFile3));
            reqBody3.addFormDataPart("state", "16");
            Request request1 = new Request.Builder().url(url3).post(reqBody3.build()).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newCall(request1).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showNetworkError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject());
                    upload(businesslicenseImage, logo, s);
                }
            });
        }else {

            upload(businesslicenseImage, logo, "");
        }
    }

    /**
     * Final step: sends the application through BaseGetData.AddOrganization, combining
     * BusinessBean fields, the synopsis text and the three image results. logo goes in the sixth
     * argument, businesslicenseImage in the fourteenth and push in the seventeenth, so this order
     * must match that method's parameters.
     */
    private void upload(String businesslicenseImage, String logo, String push) {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.AddOrganization(businessBean.getUserid(), businessBean.getCompanyName(), businessBean.getUserName(), businessBean.getTypeID(), businessBean.getUserPhone(), logo, synopsis.getText().toString(), businessBean.getPID(), businessBean.getSID(), businessBean.getCID(), businessBean.getAddress(), businessBean.getUserType(), businessBean.getIDCODE(), businesslicenseImage, businessBean.getCloudName(), businessBean.getCompanyCode(), push, "2", "YOUR_API_KEY", "http://webapi.portal.example/api/User/OrganizationAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showNetworkError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a status of 200 counts as success; any other status shows the failure toast
                // and leaves the activity open for another try.
                int data_status = JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject());
                if (data_status == 200) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.show(getApplicationContext(), "申请已提交");
                        }
                    });
                    // Result code 10 tells the launching activity that the application was
                    // submitted.
                    setResult(10);
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.show(getApplicationContext(), "提交失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * OkHttp callbacks run off the main thread, so the toast is posted with runOnUiThread.
     */
    private void showNetworkError() {
        runOnUiThread(new Runnable() {
            public void run() {
                ToastUtil.show(getApplicationContext(), "网络异常，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other code leave the current selections and previews unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                images1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected image is previewed, at 200 by 180, matching the single
                // image uploadB sends for this slot.
                imagePicker.getImageLoader().displayImage(this, images1.get(0).path, image, 200, 180);
            }
            //添加图片返回
            if (data != null && requestCode == 200) {
                images2 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                imagePicker.getImageLoader().displayImage(this, images2.get(0).path, image1, 200, 180);
            }
            if (data != null && requestCode == 300) {
                images3 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                imagePicker.getImageLoader().displayImage(this, images3.get(0).path, image2, 200, 180);
            }
        }
    }
}
