/*
 * Second step of publishing an area listing: it takes the listing details and a first image group
 * from the launching intent, lets the user edit three text fields and pick three more image
 * groups, then submits everything. Picked groups are stored in images2 to images4 and shown in the
 * three grids through GridViewAdapter. On submit, every image is compressed into one of four
 * multipart bodies, and the groups are uploaded one after another, each response callback starting
 * the next upload and passing the earlier results along. After the fourth upload, Upload posts one
 * JSON record built from the intent data, the field texts and the four upload results. The
 * progress dialog opened on submit is closed by the failure handlers and by the final response.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NextAreaRelease extends BaseActivity implements View.OnClickListener {
    /**
     * Taken from the ImagePicker singleton, so the selection limit and image loader set on it
     * apply to every group picked here and also to the grid thumbnails.
     */
    private ImagePicker imagePicker;
    private Gson gs;
    // 各组图片的上传请求体
    private MultipartBody.Builder requestBody,requestBody2,requestBody3,requestBody4;
    /**
     * Region ids read from the intent in getData and copied unchanged into the final JSON record.
     */
    private String CID,SID,PID;
    private String advantage;
    private String AreaName,UserName,UserPhone,UserId,Address;
    private CustomProgress customProgress;
    /**
     * Never reassigned, so every record is sent with user type "0".
     */
    private String userType="0";
    private EditText let1;
    private EditText policy1;
    private EditText info1;
    /**
     * images1 comes from the launching intent and is never picked here; images2, images3 and
     * images4 are filled by the picker results for request codes 100, 200 and 300.
     */
    private ArrayList<ImageItem> images1 = null;
    private ArrayList<ImageItem> images2 = null;
    private ArrayList<ImageItem> images3 = null;
    private ArrayList<ImageItem> images4 = null;
    /**
     * Lv_Grid1, Lv_Grid2 and Lv_Grid3 show images2, images3 and images4 in that order.
     */
    private  ExpandGridView Lv_Grid1;
    private  ExpandGridView Lv_Grid2;
    private  ExpandGridView Lv_Grid3;
    /**
     * Optional intent extra whose info2, info3 and info4 texts prefill the let, policy and info
     * fields.
     */
    private BusinessBean businessBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_area_release);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // getData must run before initview because it creates the Gson instance and reads the
        // intent values that Upload needs later.
        getData();
        initview();
    }

    private void initview() {
        // Only the userId entry of the saved user info is used, and it is copied into the record's
        // userid field.
        Map<String, ?> user = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = (String) user.get("userId");
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Each picker session allows at most 3 images, so each of the picked groups holds at most
        // 3 items.
        imagePicker.setSelectLimit(3);
        let1=findViewById(R.id.demand1);
        policy1=findViewById(R.id.demand2);
        info1=findViewById(R.id.demand3);
        ImageView back=findViewById(R.id.back);
        Button button=findViewById(R.id.button);
        back.setOnClickListener(this);
        button.setOnClickListener(this);
        ImageView addpic1=findViewById(R.id.addpic1);
        ImageView addpic2=findViewById(R.id.addpic2);
        ImageView addpic3=findViewById(R.id.addpic3);
        addpic1.setOnClickListener(this);
        addpic2.setOnClickListener(this);
        addpic3.setOnClickListener(this);
        Lv_Grid1=findViewById(R.id.lv_grid1);
        Lv_Grid2=findViewById(R.id.lv_grid2);
        Lv_Grid3=findViewById(R.id.lv_grid3);
       businessBean= (BusinessBean) getIntent().getSerializableExtra("Business");
        if (businessBean!=null){
            String t1=businessBean.getInfo2();
            String t2=businessBean.getInfo3();
            String t3=businessBean.getInfo4();
            // Each field is overwritten only when its text is non-null, so a missing value leaves
            // the layout's default text in place.
            if (t1!=null){
                let1.setText(t1);
            }
            if (t2!=null){
                policy1.setText(t2);
            }
            if (t3!=null){
                info1.setText(t3);
            }
        }
    }

    private void getData() {
     // Created here rather than in Upload, so it already exists before any network callback
     // serializes the request object.
     gs= new Gson();
     AreaName=getIntent().getStringExtra("AreaName");
     UserName=getIntent().getStringExtra("UserName");
     UserPhone=getIntent().getStringExtra("UserPhone");
     advantage=getIntent().getStringExtra("Synopsis");
     PID=getIntent().getStringExtra("PID");
     SID=getIntent().getStringExtra("SID");
     CID=getIntent().getStringExtra("CID");
     Address=getIntent().getStringExtra("Address");
        // This cast yields null when the extra is absent; uploadimg then skips the first group and
        // only the state part is sent for it.
        images1 = (ArrayList<ImageItem>) getIntent().getSerializableExtra("images");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Taps less than 5 s apart are ignored. For example, a tap at 10000 ms followed by
                // one at 13000 ms gives a difference of 3000, which is not more than 5000, so the
                // second tap does nothing. Because lastClickTime is 0 at first, the first tap
                // always passes.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 5000) {
                    // The timestamp is updated before validation, so a tap that fails Validate
                    // still blocks the next 5 s of taps.
                    lastClickTime = currentTime;
                    if (Validate()) {
                        customProgress = CustomProgress.show(this, "正在发布,请稍后...", false, null);
                        uploadimg();
                    }
                }
                break;
            case R.id.addpic1:
                // Hands the group's current list to the picker as its initial selection; the
                // request code tells onActivityResult which group and grid to refresh.
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images2);
                startActivityForResult(intent, 100);
                break;
            case R.id.addpic2:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images3);
                startActivityForResult(intent1, 200);
                break;
            case R.id.addpic3:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra(ImageGridActivity.EXTRAS_IMAGES, images4);
                startActivityForResult(intent2, 300);
                break;
        }
    }
    /**
     * Runs on the UI thread from onClick, so all compression happens before any network call
     * begins. Fresh builders are made on every submit, so parts from an earlier attempt are not
     * carried over.
     */
    private void uploadimg() {
        requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody3 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody4 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Groups 1 to 4 become form parts named img1 to img4, one part per image, using the
        // compressed file and the picker's original file name.
        if (images1 != null && images1.size() > 0) {
            for (int i = 0; i < images1.size(); i++) {
                File file = new File(images1.get(i).path);
                //压缩图片
                File newFile = CompressHelper.getDefault(this).compressToFile(file);
                String filename = images1.get(i).name;
                requestBody.addFormDataPart("img1", filename, RequestBody.create(MediaType.parse("image/jpg"), newFile));
            }
        }
        if (images2 != null && images2.size() > 0) {
            for (int i = 0; i < images2.size(); i++) {
                File file = new File(images2.get(i).path);
                //压缩图片
                File newFile = CompressHelper.getDefault(this).compressToFile(file);
                String filename = images2.get(i).name;
                requestBody2.addFormDataPart("img2", filename, RequestBody.create(MediaType.parse("image/jpg"), newFile));
            }
        }
        if (images3 != null && images3.size() > 0) {
            for (int i = 0; i < images3.size(); i++) {
                File file = new File(images3.get(i).path);
                //压缩图片
                File newFile = CompressHelper.getDefault(this).compressToFile(file);
                String filename = images3.get(i).name;
                requestBody3.addFormDataPart("img3", filename, RequestBody.create(MediaType.parse("image/jpg"), newFile));
            }
        }
        if (images4 != null && images4.size() > 0) {
            for (int i = 0; i < images4.size(); i++) {
                File file = new File(images4.get(i).path);
                //压缩图片
                File newFile = CompressHelper.getDefault(this).compressToFile(file);
                String filename = images4.get(i).name;
                requestBody4.addFormDataPart("img4", filename, RequestBody.create(MediaType.parse("image/jpg"), newFile));
            }
        }
        // Starts the upload chain. Builders for empty groups still hold no parts at this point;
        // each upload method adds a state part before building.
        uploadGetReturn();
    }
    private void uploadGetReturn() {

        // Adding the state part first means the builder always has at least one part, so build()
        // does not throw for a group with no images.
        requestBody.addFormDataPart("state","14");
        Request request1 = new Request.Builder().url("http://webapi.release-service.example/api/User/ImgAdd").post(requestBody.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request1);
        // The callback runs on an OkHttp background thread. A failure ends the chain in
        // onUploadFailed, so none of the later uploads or the final record are sent.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 联网失败时提示用户
                onUploadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as a string; the value passed on is whatever JsonUtil
                // extracts from it using the TryResultObject.
                String  result=response.body().string();
                TryResultObject resultObject= new TryResultObject();
                String  img1 = JsonUtil.tryParseJsonToObjectWithdata(result, resultObject);
                // The next upload is started only from this response, which keeps the four uploads
                // in order and lets each result reach Upload.
                upImg2(img1);
            }
        });
    }
    private void upImg2(final String img1) {

        // Same steps as uploadGetReturn for the second group; img1 is declared final so the
        // anonymous callback can pass it on.
        requestBody2.addFormDataPart("state","14");
        Request request1 = new Request.Builder().url("http://webapi.release-service.example/api/User/ImgAdd").post(requestBody2.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 联网失败时提示用户
                onUploadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String  result=response.body().string();
                TryResultObject resultObject= new TryResultObject();
                String  img2= JsonUtil.tryParseJsonToObjectWithdata(result, resultObject);
                // Carries the first two results forward; the chain grows by one argument at each
                // step.
                upImg3(img1,img2);
            }
        });
    }
    private void upImg3(final String img1, final String img2) {

        requestBody3.addFormDataPart("state","14");
        Request request1 = new Request.Builder().url("http://webapi.release-service.example/api/User/ImgAdd").post(requestBody3.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 联网失败时提示用户
                onUploadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String  result=response.body().string();
                TryResultObject resultObject= new TryResultObject();
                String  img3= JsonUtil.tryParseJsonToObjectWithdata(result, resultObject);
                // Passes all three earlier results so the final step also gets the info-group
                // result.
                upImg4(img1,img2,img3);
            }
        });
    }
    private void upImg4(final String img1, final String img2, final String img3) {

        requestBody4.addFormDataPart("state","14");
        Request request1 = new Request.Builder().url("http://webapi.release-service.example/api/User/ImgAdd").post(requestBody4.build()).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 联网失败时提示用户
                onUploadFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String  result=response.body().string();
                TryResultObject resultObject= new TryResultObject();
                String  img4= JsonUtil.tryParseJsonToObjectWithdata(result, resultObject);
                // All four results are ready only here, so the record is posted from this
                // callback, which still runs off the UI thread.
                Upload(img1,img2,img3,img4);
            }
        });
    }
    /**
     * Builds the listing record from the intent values, the three field texts read at this moment
     * and the four upload results. Gson serializes it into a JSON body posted to the area
     * endpoint.
     */
    private void Upload(String img1, String img2, String img3, String img4) {
        OkHttpClient okHttpClient = new OkHttpClient();
        TestJsonToString requestobj = new TestJsonToString();
        requestobj.setUserid(UserId);
        // Type, project type and the numeric fields are sent as fixed strings, so price, money and
        // area are always "0" from this screen.
        requestobj.setType("1");
        requestobj.setProjectType("0");
        requestobj.setTitle(AreaName);
        requestobj.setPid(PID);
        requestobj.setSid(SID);
        requestobj.setCid(CID);
        requestobj.setAddress(Address);
        requestobj.setPeople(UserName);
        requestobj.setPhone(UserPhone);
        requestobj.setUnitPrice("0");
        requestobj.setMoney("0");
        requestobj.setArea("0");
        requestobj.setUserType(userType);
        requestobj.setCooperationfProject("0");
        requestobj.setInfo(info1.getText().toString());
         requestobj.setAdvantage(advantage);
        requestobj.setLet(let1.getText().toString());
        requestobj.setPolicy(policy1.getText().toString());
        // Upload results are assigned by group: img1 is the advantage image, img2 the let image,
        // img3 the policy image and img4 the info image.
        requestobj.setInfoImg(img4);
        requestobj.setAdvantageImg(img1);
        requestobj.setLetImg(img2);
        requestobj.setPolicyImg(img3);
        requestobj.setDataSource("1");
        requestobj.setDetail("0");
        requestobj.setVerification("YOUR_VERIFICATION_KEY");
        String jsonstrparm= gs.toJson(requestobj);
        // create is the static RequestBody factory inherited by FormBody, so the body is the raw
        // JSON string with a JSON media type, not form-encoded fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstrparm);
        Request request = new Request.Builder()
                .url("http://webapi.release-service.example/api/IndexArea/AreaAdd")
                .post(requestBody)
                .build();
        // Both callbacks switch to the UI thread, because the progress dialog and Toasts may only
        // be touched there.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {

                // A network failure on the final post only closes the dialog and shows no Toast.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        customProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call arg0, Response arg1){
                // Success means only an HTTP 2xx status; the response body is never read.
                final boolean ok = arg1.isSuccessful();
                // Closed immediately because only the status is needed, which frees the connection
                // before the UI work is posted.
                arg1.close();

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        customProgress.dismiss();
                        // On a failed status the user stays on this screen with the fields and
                        // images intact, so the form can be submitted again.
                        if (!ok) {
                            Toast.makeText(NextAreaRelease.this, "发布失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(NextAreaRelease.this, "发布成功", Toast.LENGTH_SHORT).show();
                        // Opens MainActivity without calling finish, so this screen stays in the
                        // back stack.
                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    }

                });

            }

        });

    }
/**
 * Shared failure path for the four image uploads. It is called from background callbacks, so the
 * dialog and Toast work is posted to the UI thread.
 */
private void onUploadFailed() {
    runOnUiThread(new Runnable() {
        @Override
        public void run() {
            customProgress.dismiss();
            Toast.makeText(NextAreaRelease.this, "发布失败", Toast.LENGTH_SHORT).show();
        }
    });
}

private boolean Validate() {
    // Only the group picked through addpic1 is required; the other groups and the text fields may
    // be empty.
    if (images2==null||images2.size()<1){
        Toast.makeText(getApplicationContext(),"请添加招商资源图片",Toast.LENGTH_SHORT).show();
        return false;
    }
    return true;
}

/**
 * Time of the last accepted submit tap, in milliseconds, used by the 5 s guard in onClick.
 */
private  long lastClickTime=0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Handled only when the picker returned items; if the picker is cancelled, the group
            // keeps its previous selection and grid.
            if (data != null && requestCode == 100) {
                images2 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A new adapter replaces the grid's previous one, so the grid always shows exactly
                // the latest selection for that group.
                GridViewAdapter gridViewAdapter;
                gridViewAdapter=new  GridViewAdapter(images2);
                Lv_Grid1.setAdapter(gridViewAdapter);


            }
            if (data != null && requestCode == 200) {
                images3 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter gridViewAdapter;
                gridViewAdapter=new  GridViewAdapter(images3);
                Lv_Grid2.setAdapter(gridViewAdapter);


            }
            if (data != null && requestCode == 300) {
                images4 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter gridViewAdapter;
                gridViewAdapter=new  GridViewAdapter(images4);
                Lv_Grid3.setAdapter(gridViewAdapter);


            }
        }
    }

    /**
     * Shows a group's ImageItem list as square thumbnails; one instance is created for each picker
     * result.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        /**
         * Swaps the list in place and notifies the grid, as an alternative to creating a new
         * adapter.
         */
        public void setData(List<ImageItem> mItems) {
            this.items = mItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes straight from the list, so the list passed in must not be null.
            return items.size();
        }

        @Override
        public ImageItem getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // All three grids size their cells from Lv_Grid1's width with 3 columns. For example,
            // a width of 900 px gives cells of 300 px; before layout the width is 0, which gives
            // 0-height cells.
            int gridviewWidth =Lv_Grid1.getWidth();
            int numColumns = 3;
            int TVWidth = gridviewWidth / numColumns;
            if (convertView == null) {
                imageView = new ImageView(NextAreaRelease.this);
                // Layout parameters and background are set only on newly created views; recycled
                // views keep them and only get a new image.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TVWidth));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the thumbnail through the picker's configured loader at the same square size
            // used for the cell height.
            imagePicker.getImageLoader().displayImage(NextAreaRelease.this, getItem(position).path, imageView, TVWidth, TVWidth);
            return imageView;
        }
    }

}
