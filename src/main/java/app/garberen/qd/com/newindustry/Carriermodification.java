/*
 * Lets the user edit an existing carrier record and resubmit it, with photos, as a multipart POST.
 * init copies the record's values from the launching intent into the form. A subject picker and an
 * image picker return through onActivityResult, which either replaces the region and parent ids or
 * rebuilds the image parts in requestBody. On submit, validate reads the trimmed field text back
 * into the same String fields, and Upload sends those fields plus the stored image parts with
 * OkHttp, reporting the outcome on the main thread. Images must be picked on this screen before
 * submit, because validate rejects an empty fileName and only upload(Intent) sets it.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Carriermodification extends Activity implements View.OnClickListener{
    /**
     * status is sent unchanged with every submit. fileName starts empty and holds the name of the
     * last image added by upload(Intent); validate treats an empty value as no picture chosen.
     */
    private String userId,status="2",fileName="";
    private TextView prosubject;
    private EditText proname,username,phone,acreage,dizhi,demand;
    private Button button;
    private ImageView back,addpic;
    /**
     * Holds only the picked image parts. upload(Intent) rebuilds it after each pick, and each
     * submit copies it into a fresh form, so repeated submits resend the same images.
     */
    private MultipartBody.Builder requestBody;
    private File file;
    private String linPeople,linPhone,address,mianji,detail,img;
    private String provinceId,cityId,districtId,resourceName,governmentPId,cityName;
    private List<String> path;
    private GridView lv_grid;
    //界面相关
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    private static final int MAX_SELECT_COUNT = 9;
    private ImagePicker imagePicker;
    /**
     * Current picker selection, null until the first pick; it is handed back to the picker and
     * shown by GridViewAdapter.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriermodification);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        // ADJUST_PAN pans the window so the focused field stays visible above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView textView=(TextView) findViewById(R.id.xieyi);
        textView.setOnClickListener(this);
        init();
    }

    /**
     * The record arrives as string extras; the user id is read under "userid" here. provinceId,
     * cityId, districtId and governmentPId keep these intent values unless a new subject is picked.
     */
    private void init() {
        userId=getIntent().getStringExtra("userid");
        resourceName=getIntent().getStringExtra("projectName");
        provinceId=getIntent().getStringExtra("provinceId");
        cityId=getIntent().getStringExtra("cityId");
        districtId=getIntent().getStringExtra("districtId");
        detail=getIntent().getStringExtra("detail");
        governmentPId=getIntent().getStringExtra("governmentPId");
        linPeople=getIntent().getStringExtra("linPeople");
        linPhone=getIntent().getStringExtra("linPhone");
        address=getIntent().getStringExtra("address");
        mianji=getIntent().getStringExtra("mianji");
        cityName=getIntent().getStringExtra("shiName");
        img=getIntent().getStringExtra("img");
        prosubject=(TextView) findViewById(R.id.prosubject);
        proname=(EditText) findViewById(R.id.proname);
        username=(EditText) findViewById(R.id.username);
        phone=(EditText) findViewById(R.id.phonenumber);
        acreage=(EditText) findViewById(R.id.acreage);
        dizhi=(EditText) findViewById(R.id.address);
        demand=(EditText) findViewById(R.id.xmdemand);

        // The edit fields start with the intent values, so an unchanged field is resubmitted as it
        // came in.
        proname.setText(resourceName);
        username.setText(linPeople);
        phone.setText(linPhone);
        acreage.setText(mianji);
        dizhi.setText(address);
        demand.setText(detail);
        // The subject label shows the city name from the intent until a new subject is picked.
        prosubject.setText(cityName);

        prosubject.setOnClickListener(this);
        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        addpic=(ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        button=(Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
    }
    @Override
    public void onClick(View v) {
        // Submit runs validate first and then a connectivity check, so no request is built when a
        // field is empty or the network is down.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button:
                if(validate()){
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                            Upload();
                    }else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.prosubject:
                Intent intent=new Intent(getApplicationContext(),Prosubject.class);
                // Request code 9 is sent here, but onActivityResult recognises the answer by a
                // result code of 9, not by this request code.
                startActivityForResult(intent, 9);
                break;
            case R.id.addpic:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // Passes the current selection, or null before the first pick, under "IMAGES"; the
                // answer comes back with request code 100.
                intent1.putExtra("IMAGES",images);
                startActivityForResult(intent1, 100);
                break;
            case R.id.xieyi:
                Intent intent2=new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent2);
                break;
        }

    }

    private void Upload() {
        // A new builder is made for each submit. The image parts from requestBody are copied in
        // first and the text fields after them, so the images go out first, in pick order.
        MultipartBody.Builder form = new MultipartBody.Builder();
        form.setType(MultipartBody.FORM);
        for (MultipartBody.Part part : requestBody.build().parts()) {
            form.addPart(part);
        }
        form.addFormDataPart("userId", userId)
                .addFormDataPart("governmentPId", governmentPId)
                .addFormDataPart("status", status)
                .addFormDataPart("resourceName", resourceName)
                .addFormDataPart("linPeople", linPeople)
                .addFormDataPart("linPhone", linPhone)
                .addFormDataPart("address", address)
                .addFormDataPart("detail", detail)
                .addFormDataPart("provinceId", provinceId)
                .addFormDataPart("cityId", cityId)
                .addFormDataPart("mianji", mianji)
                .addFormDataPart("districtId", districtId == null ? "0" : districtId);

        // This posts to the change endpoint, while the release screen posts new records to the add
        // endpoint.
        Request request = new Request.Builder()
                .url("http://webapi.industry-portal.example/api/Administration/GovernmentZiyuanChange")
                .post(form
                        .build()).build();
        // A new client is built for each submit. enqueue runs the call off the main thread, which
        // is why both callbacks post their toasts through runOnUiThread.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Carriermodification.this, "上传失败", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {

                // onResponse runs for any HTTP response received, whatever its status code. Only a
                // successful status shows success and opens MainActivity.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Carriermodification.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Carriermodification.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // After success the main screen is opened; this activity is not finished
                        // here.
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Reads every field back from its EditText, trimmed, into the fields that Upload sends, so the
     * user's edits replace the intent values. Checks stop at the first failure and show one toast
     * for it, in this order: name, contact, phone, area, address, detail, picture, subject. For
     * example, a field of three spaces trims to "" and fails.
     */
    private boolean validate() {
        resourceName = proname.getText().toString().trim();
        linPeople = username.getText().toString().trim();
        linPhone = phone.getText().toString().trim();
        address = dizhi.getText().toString().trim();
        mianji = acreage.getText().toString().trim();
        detail = demand.getText().toString().trim();
        if (resourceName.equals("")) {
            Toast.makeText(getApplicationContext(), "载体名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (linPeople.equals("")) {

            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (linPhone.equals("")) {

            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mianji.equals("")) {

            Toast.makeText(getApplicationContext(), "面积不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (address.equals("")) {

            Toast.makeText(getApplicationContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (detail.equals("")) {

            Toast.makeText(getApplicationContext(), "详情不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // fileName is only non-empty after upload(Intent) has added at least one image, and that
        // same call is what creates requestBody for Upload.
        if (fileName.equals("")) {

            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // provinceId comes from the intent, or from the subject picker once a subject has been
        // picked.
        if (provinceId.equals("")) {

            Toast.makeText(getApplicationContext(), "项目主体不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns the text after the last slash, for example "/storage/DCIM/a.jpg" gives "a.jpg"; a
     * path without any slash gives null.
     */
    public String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    /**
     * Rebuilds requestBody from scratch, so each pick replaces the earlier image parts rather than
     * adding to them. Every selected image becomes an "img" part typed image/jpg and named by its
     * file name, and fileName ends as the last image's name. With an empty selection the builder
     * gets no parts and fileName keeps its earlier value.
     */
    private void upload(Intent data) {
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data!=null){
            for (int i = 0; i < images.size(); i++) {
                File file=new File(images.get(i).path);
                fileName=getFileName(images.get(i).path);
                requestBody.addFormDataPart("img",fileName, RequestBody.create(MediaType.parse("image/jpg"),file));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Subject picker answer: updates the label and replaces provinceId, cityId, districtId and
        // governmentPId, with a missing district stored as "0".
        if(resultCode==9) {
            Bundle bookSortBundle = data.getExtras();
            String result = bookSortBundle.getString("result");
            prosubject.setText(result);
            provinceId = data.getExtras().getString("ProId");
            cityId = data.getExtras().getString("Cid");
            if (data.getExtras().getString("Disid") == null) {
                districtId = "0";
            } else {
                districtId = data.getExtras().getString("Disid");
            }
            governmentPId = data.getExtras().getString("projectid");
        }

        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // The returned selection replaces images, is shown in the grid, and is turned into
                // upload parts straight away.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                GridViewAdapter adapter = new GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            }else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }




    /**
     * Shows the selected images as thumbnails, one ImageView per item of the list it was given.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        public void setData(List<ImageItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cell size is a third of the grid's width; for example, a 900 px grid gives 300 px.
            // This value is both the cell height and the size passed to the image loader.
            int w = lv_grid.getWidth() / 3;
            ImageView image;
            // Reuses a recycled ImageView when one is given, and creates and sizes a new one only
            // when none is passed in.
            if (convertView == null) {
                image = new ImageView(Carriermodification.this);
                image.setLayoutParams(new GridView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, w));
                image.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                image = (ImageView) convertView;
            }
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(Carriermodification.this, getItem(position).path, image, w, w);
            return image;
        }

    }
}
