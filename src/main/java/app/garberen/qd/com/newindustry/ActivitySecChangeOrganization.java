/*
 * Lets the user change an organization's synopsis and up to three images, starting from the
 * BusinessBean passed in the "Business" extra, and submits the result. Each image slot is filled
 * through the image picker with request code 100, 200 or 300. Submitting runs a chain of
 * callbacks, uploadB, upImgLogo, upImageP and then upload, where each step either uploads a newly
 * picked image and forwards the value the server returns, or forwards the existing value from the
 * bean. The last step posts every field to the organization change endpoint and closes the screen
 * with result 10 when the status is 200.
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
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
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
import com.nostra13.universalimageloader.core.ImageLoader;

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

public class ActivitySecChangeOrganization extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.addpic)
    ImageView addpic;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.addpic1)
    ImageView addpic1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.addpic2)
    ImageView addpic2;
    @BindView(R.id.synopsis)
    EditText synopsis;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.id_or_pic)
    TextView idOrPic;
    /**
     * One picked list per slot: images1 feeds view image and the businesslicenseImage value,
     * images2 feeds image1 and the logo, images3 feeds image2 and the push value. They stay null
     * until the picker returns, and a null or empty list means the old value is kept.
     */
    private ArrayList<ImageItem> images1 = null, images2 = null, images3 = null;
    /**
     * Each upload step replaces its builder with a fresh one before adding parts, so repeated
     * submits never add parts to an old body.
     */
    private MultipartBody.Builder reqBody1, reqBody2, reqBody3;
    private ImagePicker imagePicker;
    /**
     * Image names from the bean are appended to these prefixes; the logo is loaded from a
     * different folder than the other two images.
     */
    private String BASE_PATH = "http://webapi.parkhub.example/Uploads/Organization/";
    private String BASE_PATH_LOGO = "http://webapi.parkhub.example/Uploads/ZhangShang/";
    private BusinessBean businessBean;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_change_organization);
        ButterKnife.bind(this);
        // The "Business" extra has to be present, since oldData and every later step read from
        // businessBean.
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        oldData();
        initialization();
    }

    private void oldData() {
        synopsis.setText(businessBean.getSynopsis());
        // A stored value can hold several names joined by "&" and only the first is shown; an
        // empty value leaves the slot's view as laid out.
        if (!"".equals(businessBean.getLogo())) {
            ImageLoader.getInstance().displayImage(BASE_PATH_LOGO + businessBean.getLogo().split("&")[0], image1);
        }
        if (!"".equals(businessBean.getIdentityCard())) {
            ImageLoader.getInstance().displayImage(BASE_PATH + businessBean.getIdentityCard().split("&")[0], image);
        }
        if (!"".equals(businessBean.getPushbitmap())) {
            ImageLoader.getInstance().displayImage(BASE_PATH + businessBean.getPushbitmap().split("&")[0], image2);
        }
    }

    private void initialization() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Up to nine images may be picked per slot, but only the first of each selection is
        // previewed and uploaded.
        imagePicker.setSelectLimit(9);
        gson = new Gson();

        reqBody1 = new MultipartBody.Builder();
        reqBody2 = new MultipartBody.Builder();
        reqBody3 = new MultipartBody.Builder();
        reqBody1.setType(MultipartBody.FORM);
        reqBody2.setType(MultipartBody.FORM);
        reqBody3.setType(MultipartBody.FORM);
    }

    @OnClick({R.id.back, R.id.addpic, R.id.addpic1, R.id.addpic2, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addpic:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // The slot's current selection is passed under "IMAGES", and the request code
                // tells onActivityResult which slot to fill.
                intent.putExtra("IMAGES", images1);
                startActivityForResult(intent, 100);
                break;
            case R.id.addpic1:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra("IMAGES", images2);
                startActivityForResult(intent1, 200);
                break;
            case R.id.addpic2:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra("IMAGES", images3);
                startActivityForResult(intent2, 300);
                break;
            case R.id.button:
                // The submit chain starts only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    uploadB();
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            default:
                break;
        }
    }

    private void uploadB() {
        // Step one of the chain. A newly picked image is compressed, posted as part "img1" with
        // state "16", and the reply's data field is forwarded; otherwise the stored identity card
        // value is forwarded unchanged. Either way upImgLogo runs next, so after any upload the
        // later steps run on OkHttp's callback thread.
        if (images1 != null && images1.size() > 0) {
            final OkHttpClient okHttpClient = new OkHttpClient();   //创建OkHttpClient对象
            File f = new File(images1.get(0).path);
            File file = CompressHelper.getDefault(this).compressToFile(f);
            String name = images1.get(0).name;
            reqBody1 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            reqBody1.addFormDataPart("img1", name, RequestBody.create(MediaType.parse("image/jpg"), file));
            reqBody1.addFormDataPart("state", "16");
            Request request = new Request.Builder()
                    .url("http://webapi.parkhub.example/api/User/ImgAdd")
                    .post(reqBody1.build())
                    .build();
            Call call = okHttpClient.newCall(request);
            //请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the chain stops here with a toast, and neither later
                    // uploads nor the final submit run.
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常，请重试"));
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The reply's data field takes the place of the stored identity card value for
                    // the rest of the chain.
                    String string = response.body().string();
                    TryResultObject tryResultObject = new TryResultObject();
                    String data = JsonUtil.tryParseJsonToObjectWithdata(string, tryResultObject);
                    upImgLogo(data);
                }
            });
        } else {
            upImgLogo(businessBean.getIdentityCard());
        }
    }

    private void upImgLogo(String businesslicenseImage) {
        //有更改图片时的操作
        if (images2 != null && images2.size() > 0) {
            final OkHttpClient okHttpClient = new OkHttpClient();   //创建OkHttpClient对象
            // Step two, same pattern for the logo slot with part "img2" and state "13";
            // businesslicenseImage from step one is carried through to upImageP.
            File f = new File(images2.get(0).path);
            File file = CompressHelper.getDefault(this).compressToFile(f);
            String name = images2.get(0).name;
            reqBody2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            reqBody2.addFormDataPart("img2", name, RequestBody.create(MediaType.parse("image/jpg"), file));
            reqBody2.addFormDataPart("state", "13");
            Request request = new Request.Builder()
                    .url("http://webapi.parkhub.example/api/User/ImgAdd")
                    .post(reqBody2.build())
                    .build();

            Call call = okHttpClient.newCall(request);
            //请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常，请重试"));
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String string = response.body().string();
                    TryResultObject tryResultObject = new TryResultObject();
                    String data = JsonUtil.tryParseJsonToObjectWithdata(string, tryResultObject);
                    upImageP(businesslicenseImage, data);
                }
            });
        } else {
            // No new logo was picked, so the bean's logo value goes on unchanged.
            upImageP(businesslicenseImage, businessBean.getLogo());
        }
    }

    private void upImageP(String businesslicenseImage, String logo) {
        // Step three, the push image slot with part "img3" and state "16"; both earlier results
        // are passed on to upload together with this one.
        if (images3 != null && images3.size() > 0) {
            final OkHttpClient okHttpClient = new OkHttpClient();   //创建OkHttpClient对象
            File f = new File(images3.get(0).path);
            File file = CompressHelper.getDefault(this).compressToFile(f);
            String name = images3.get(0).name;
            reqBody3 = new MultipartBody.Builder().setType(MultipartBody.FORM);
            reqBody3.addFormDataPart("img3", name, RequestBody.create(MediaType.parse("image/jpg"), file));
            reqBody3.addFormDataPart("state", "16");
            Request request = new Request.Builder()
                    .url("http://webapi.parkhub.example/api/User/ImgAdd")
                    .post(reqBody3.build())
                    .build();

            Call call = okHttpClient.newCall(request);
            //请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常，请重试"));
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String string = response.body().string();
                    TryResultObject tryResultObject = new TryResultObject();
                    String data = JsonUtil.tryParseJsonToObjectWithdata(string, tryResultObject);
                    upload(businesslicenseImage, logo, data);
                }
            });
        } else {
            upload(businesslicenseImage, logo, businessBean.getPushbitmap());
        }
    }

    private void upload(String businesslicenseImage, String logo, String push) {
        BaseGetData baseGetData = new BaseGetData();
        // All other fields are resent from the bean unchanged, so only the logo, synopsis,
        // identity card image and push image can differ. The synopsis is read from the EditText at
        // this point, at the end of the chain.
        baseGetData.ChangeOrganization(businessBean.getDataId(), businessBean.getUserid()
                , businessBean.getCompanyName(), businessBean.getUserName(), businessBean.getTypeID(),
                businessBean.getUserPhone(), logo, synopsis.getText().toString()
                , businessBean.getPID(), businessBean.getSID(), businessBean.getCID(),
                businessBean.getAddress(), businessBean.getUserType(), businessBean.getIDCODE(), businesslicenseImage,
                businessBean.getCloudName(), businessBean.getCompanyCode(), push, "2", "ORGANIZATION_SIGN_KEY","http://webapi.parkhub.example/api/User/OrganizationChange").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "网络异常，请重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(result, new TryResultObject());
                // Only status 200 shows the confirmation, sets result 10 for the caller and
                // closes; any other status leaves the screen open with no message.
                if (status == 200) {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "申请已提交"));
                    setResult(10);
                    finish();
                }
            }
        });
    }

    /**
     * 读取相册图片
     *
     * @param requestCode 区分图片位置
     * @param resultCode  结果码 1004
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than the picker's items code, such as a cancel, leaves earlier selections
        // as they were.
        super.onActivityResult(requestCode, resultCode, data);
        //返回1004表示选择了图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //选中的图片分配给当前声明的集合中
            if (data != null && requestCode == 100) {
                // Each request code replaces that slot's whole selection and previews its first
                // image at 200 by 180 in the matching view; a new logo appears in image1, the view
                // oldData filled from the logo path.
                images1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                imagePicker.getImageLoader().displayImage(this, images1.get(0).path, image, 200, 180);
            }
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
