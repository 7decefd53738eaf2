/*
 * Collects a new carrier record from an empty form, with photos, and posts it as multipart form
 * data. A subject picker fills the region ids and proId, and an image picker fills images.
 * onActivityResult stores both, turning the images straight into multipart parts in requestBody.
 * Submit runs validate, which copies the trimmed field text into the String fields; Upload then
 * merges the image parts with those fields and sends them through OkHttp, reporting on the main
 * thread. Both pickers must be used before submit, since validate rejects a missing subject or an
 * empty fileName.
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

public class Carrierrelease extends Activity implements View.OnClickListener{
    /**
     * userId comes from the "id" extra. proId is filled only by the subject picker and is sent as
     * governmentPId. An empty fileName means no picture has been added yet.
     */
    private  String userId,proId,status="2",fileName="";
    private TextView prosubject;
    private EditText proname,username,phone,acreage,dizhi,demand;
    private Button button;
    private ImageView back,addpic;
    /**
     * Image parts from the latest pick; a fresh copy of them is merged into the form on each
     * submit.
     */
    private MultipartBody.Builder requestBody;
    private File file;
    private String linPeople,linPhone,address,mianji,detail;
    private String provinceId,cityId,districtId,resourceName;
    private List<String> path;
    private GridView lv_grid;
    //界面相关
    private static final int MAX_SELECT_COUNT = 9;
    private ImagePicker imagePicker;
    ArrayList<ImageItem> images = null;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrierrelease);
         imagePicker = ImagePicker.getInstance();
         imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
         getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView textView=(TextView) findViewById(R.id.xieyi);
        textView.setOnClickListener(this);
         init();
    }

    private void init() {
        // Only the user id comes from the intent; every other value is typed in or picked on this
        // screen.
        userId=getIntent().getStringExtra("id");
        proname=(EditText) findViewById(R.id.proname);
        username=(EditText) findViewById(R.id.username);
        phone=(EditText) findViewById(R.id.phonenumber);
        acreage=(EditText) findViewById(R.id.acreage);
        dizhi=(EditText) findViewById(R.id.address);
        demand=(EditText) findViewById(R.id.xmdemand);
        prosubject=(TextView) findViewById(R.id.prosubject);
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
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // Validation runs before the network check, so an incomplete form never reaches
                // the request code.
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
                // The subject picker's answer is matched in onActivityResult by result code 9, not
                // by this request code.
                startActivityForResult(intent, 9);
                break;
            case R.id.addpic:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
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
        // Image parts are copied in first, then the text fields are appended after them.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : requestBody.build().parts()) {
            form.addPart(part);
        }
        form.addFormDataPart("userId", userId)
                .addFormDataPart("governmentPId", proId)
                .addFormDataPart("status", status)
                .addFormDataPart("resourceName", resourceName)
                .addFormDataPart("linPeople", linPeople)
                .addFormDataPart("linPhone", linPhone)
                .addFormDataPart("address", address)
                .addFormDataPart("detail", detail)
                .addFormDataPart("provinceId", provinceId)
                .addFormDataPart("cityId", cityId)
                .addFormDataPart("mianji", mianji)
                .addFormDataPart("districtId", districtId);

        Request request = new Request.Builder()
                .url("https://webapi.industry-portal.example/api/Administration/GovernmentZiyuanAdd")
                .post(form
                        .build()).build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.build();
        Call call = client.newCall(request);
        // enqueue returns at once and the callbacks run on OkHttp's thread, so all UI work is
        // posted back with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Carrierrelease.this, "上传失败", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final boolean ok = response.isSuccessful();
                response.body().close();

                // Only a successful HTTP status is shown as success and leads to MainActivity.
                // The UI work is posted to the main thread because it must run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Carrierrelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Carrierrelease.this, "上传成功", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Copies the trimmed text of each field into the values Upload sends, then stops at the first
     * empty one with a single toast. The order is name, contact, phone, area, address, detail,
     * picture, subject.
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
        if (fileName.equals("")) {

            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // provinceId stays null until the subject picker returns, so it is checked for null as
        // well as for empty.
        if (provinceId == null || provinceId.equals("")) {

            Toast.makeText(getApplicationContext(), "项目主体不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Gives the part after the last slash, for example "/sdcard/b.png" gives "b.png", or null when
     * the path has no slash.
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
     * fileName is reset before the loop, so a pick that returns no images leaves it empty and
     * validate then asks for a picture. Each pick replaces the previous parts entirely.
     */
    private void upload(Intent data) {
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        fileName="";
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
        // Subject answer: sets the label and replaces the province, city and district ids and
        // proId, storing "0" when no district comes back.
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
            proId = data.getExtras().getString("projectid");
        }

        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // The new selection replaces images, refreshes the grid and is immediately rebuilt
                // into upload parts.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                GridViewAdapter adapter = new GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            }else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }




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
            // Cells are a third of the grid's width high, and each image loads at that size
            // squared; for example, a 600 px grid gives 200 × 200.
            int w = lv_grid.getWidth() / 3;
            ImageView image;
            if (convertView == null) {
                image = new ImageView(Carrierrelease.this);
                image.setLayoutParams(new GridView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, w));
                image.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                image = (ImageView) convertView;
            }
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(Carrierrelease.this, getItem(position).path, image, w, w);
            return image;
        }

    }
}
