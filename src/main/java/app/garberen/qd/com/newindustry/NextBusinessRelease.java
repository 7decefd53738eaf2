/*
 * Collects the last three text fields of a business-circle item and publishes it in two chained
 * requests. The first is a multipart image upload, and its parsed reply becomes the image value.
 * The second is a form post holding the step-one bean's fields plus these texts. The intent must
 * carry the step-one bean under "Business", and without it the button does nothing. When
 * "newBusiness" is present, its texts pre-fill the fields and its data id is sent. A 200 status
 * returns to LatestAttract.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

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
 * Second step of publishing a business-circle item: advantage, financing and production, pre-filled
 * from "newBusiness" when an item is edited. It uploads the "images" of step one, then sends the
 * item built from the "Business" bean.
 */
public class NextBusinessRelease extends BaseActivity {
    /**
     * These are the fields for advantage, financing and production, in the same order as the info2
     * to info4 values of the edited item.
     */
    private EditText advantage, finance, production;
    private BusinessBean businessBean, newBusiness;
    /**
     * Holds the time of the last accepted publish tap, in epoch milliseconds; starting at 0 lets
     * the first tap always pass.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_business_release);
        advantage = findViewById(R.id.demand1);
        finance = findViewById(R.id.demand2);
        production = findViewById(R.id.demand3);
        businessBean = (BusinessBean) getIntent().getSerializableExtra("Business");
        newBusiness = (BusinessBean) getIntent().getSerializableExtra("newBusiness");
        // Only an edited item pre-fills; a new item starts with empty fields.
        if (newBusiness != null) {
            advantage.setText(newBusiness.getInfo2());
            finance.setText(newBusiness.getInfo3());
            production.setText(newBusiness.getInfo4());
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // A tap is accepted only if more than 5000 ms have passed and the step-one bean
            // exists. After an accepted tap at time T, a tap at T+3000 is ignored and one at
            // T+6000 starts another upload. A rejected tap leaves lastClickTime unchanged.
            if (currentTime - lastClickTime > 5000 && businessBean != null) {
                lastClickTime = currentTime;
                uploadimg();
            }
        });
    }

    private void uploadimg() {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("images");
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every picked image is added under the same part name img1; with no "images" extra the
        // body holds only the state part.
        if (images != null) {
            for (ImageItem item : images) {
                requestBody.addFormDataPart("img1", item.name, RequestBody.create(MediaType.parse("image/jpg"), new File(item.path)));
            }
        }
        requestBody.addFormDataPart("state", "14");
        Request request = new Request.Builder().url("http://webapi.release-service.example/api/User/ImgAdd").post(requestBody.build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On an upload failure the item is not published at all; only a toast is shown.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The publish request starts only from this callback, so it waits for the upload
                // reply, and it runs on OkHttp's worker thread rather than the UI thread.
                Upload(JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), new TryResultObject()));
            }
        });
    }

    private void Upload(String img) {
        FormBody.Builder form = new FormBody.Builder()
                .add("userId", String.valueOf(SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId")))
                .add("title", businessBean.getProjeceName())
                .add("companyName", businessBean.getCompanyName())
                .add("people", businessBean.getUserName())
                .add("phone", businessBean.getUserPhone())
                .add("address", businessBean.getAddress())
                .add("info", businessBean.getSynopsis())
                .add("type", String.valueOf(businessBean.getTypeID()))
                .add("pid", String.valueOf(businessBean.getPID()))
                .add("sid", String.valueOf(businessBean.getSID()))
                .add("cid", String.valueOf(businessBean.getCID()))
                .add("advantage", advantage.getText().toString().trim())
                .add("finance", finance.getText().toString().trim())
                .add("production", production.getText().toString().trim())
                .add("img", img == null ? "" : img)
                .add("imgurl", img == null ? "" : img) // the business-circle list reads imgurl and fenlei
                .add("fenlei", businessBean.getType());
        // The id is sent only when editing an item that has a data id; otherwise the form has no
        // id field.
        if (newBusiness != null && newBusiness.getDataId() != null) {
            form.add("id", newBusiness.getDataId());
        }
        Request request = new Request.Builder().url("http://webapi.service.example/api/ZSQ/ZSQAdd").post(form.build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is null when the reply cannot be parsed, which leads to the failure
                // toast below, as does any status other than 200.
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject());
                runOnUiThread(() -> {
                    if (status != null && status == 200) {
                        Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), LatestAttract.class);
                        // CLEAR_TOP finishes the activities above an existing LatestAttract in the
                        // back stack, this screen among them, so Back does not return to the form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "发布失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
