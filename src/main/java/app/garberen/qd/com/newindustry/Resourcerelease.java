/*
 * Creates a new resource entry and posts it as a multipart form. The project subject comes from
 * the Prosubject screen, together with the province, city, district and project IDs. The picked
 * images become file parts in a builder that Upload() copies into the form it sends. validate()
 * reads the text inputs into fields and checks them, including a subject choice and at least one
 * image. Each request's outcome is reported by a toast on the UI thread, and success opens
 * MainActivity.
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

//资源发布
public class Resourcerelease extends Activity implements View.OnClickListener{
    private TextView prosubject;
    private ImageView back;
    private ImageView addpic;
    private Button button;
    private EditText proname,username,phone,dizhi,demand;
    private GridView lv_grid;
    private ImagePicker imagePicker;
    private final static int MAX_SELECT_COUNT = 9;
    private MultipartBody.Builder requestBody;
    private String fileName="";
    private List<String> path;
    private File file;
    /**
     * Sent unchanged as the status form field with every submit.
     */
    private String status="1";
    /**
     * The text values are filled by validate(). The IDs and proId are filled when the Prosubject
     * screen returns, and they stay null until it does.
     */
    private String proId,resourceName,linPeople,linPhone,address,detail,provinceId,cityId,districtId;
    private String userId;
    ArrayList<ImageItem> images = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resourcerelease);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView tv=(TextView)findViewById(R.id.xieyi);
        tv.setOnClickListener(this);
        init();
    }

    private void init(){
        // This screen reads the user ID from the extra named "id".
        userId = getIntent().getStringExtra("id");
        proname=(EditText)findViewById(R.id.proname);
        username=(EditText)findViewById(R.id.username);
        phone=(EditText)findViewById(R.id.phonenumber);
        dizhi=(EditText)findViewById(R.id.address);
        demand=(EditText)findViewById(R.id.xmdemand);
        prosubject=(TextView)findViewById(R.id.prosubject);
        prosubject.setOnClickListener(this);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        addpic=(ImageView)findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        button=(Button)findViewById(R.id.button);
        button.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back://关闭页面
                finish();
                break;
            case R.id.prosubject://项目主体
                Intent intent=new Intent(getApplicationContext(),Prosubject.class);
                // The result is handled in onActivityResult, keyed on result code 9 rather than on
                // this request code.
                startActivityForResult(intent,9);
                break;
            case R.id.addpic://添加图片
                Intent intent1 = new Intent(Resourcerelease.this, ImageGridActivity.class);
                // Passing the current selection lets the image grid open with the earlier picks
                // already chosen.
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent1, 100);
                break;
            case R.id.button://提交
                // validate() also copies the inputs into the fields Upload() sends, so it must run
                // before Upload().
                if (validate()){
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        Upload();
                    }else {
                        Toast.makeText(getApplicationContext(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.xieyi:
               Intent intent2=new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent2);
                break;
        }

    }
    private void  Upload(){
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file parts are copied into a new builder, so requestBody keeps only images. Each
        // submit then sends each image once.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            form.addPart(part);
        }
        form.addFormDataPart("userId",userId);
        // The project ID chosen on the Prosubject screen is sent as governmentPId.
        form.addFormDataPart("governmentPId",proId);
        form.addFormDataPart("status",status);
        form.addFormDataPart("resourceName",resourceName);
        form.addFormDataPart("linPeople",linPeople);
        form.addFormDataPart("linPhone",linPhone);
        form.addFormDataPart("address",address);
        form.addFormDataPart("detail",detail);
        form.addFormDataPart("provinceId",provinceId);
        form.addFormDataPart("cityId",cityId);
        form.addFormDataPart("districtId",districtId);
        final Request request=new Request.Builder().url("https://webapi.industry.example/api/Administration/GovernmentZiyuanAdd").post(form.build()).build();
        OkHttpClient okHttpClient=new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Resourcerelease.this, "上传失败", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is needed. It is read and the response is closed before
                // switching to the UI thread.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Resourcerelease.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Resourcerelease.this, "上传成功", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }
    private boolean validate(){
         // The trimmed values are stored before any check, so the fields are updated even when
         // validation fails.
         resourceName=proname.getText().toString().trim();
         linPeople=username.getText().toString().trim();
         linPhone=phone.getText().toString().trim();
         address=dizhi.getText().toString().trim();
         detail=demand.getText().toString().trim();
        // Checks run in order and stop at the first failure with its own toast. The subject check
        // comes last, after the image check.
        if (resourceName.equals("")){
            Toast.makeText(getApplicationContext(),"资源名不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if (linPeople.equals("")){
            Toast.makeText(getApplicationContext(),"联系人不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if(linPhone.equals("")){
            Toast.makeText(getApplicationContext(),"联系电话不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if (address.equals("")){
            Toast.makeText(getApplicationContext(),"地址不能为空",Toast.LENGTH_SHORT).show();
            return  false;
        }else if (detail.equals("")){
            Toast.makeText(getApplicationContext(),"详情不能为空",Toast.LENGTH_SHORT).show();
            return  false;
        }else if(fileName.equals("")){
            Toast.makeText(getApplicationContext(),"图片不能为空",Toast.LENGTH_SHORT).show();
            return  false;
        }else if (provinceId == null || provinceId.equals("")){
            Toast.makeText(getApplicationContext(),"项目主体不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Returns the text after the last slash. For example, "/sdcard/DCIM/a.jpg" gives "a.jpg". A
     * path with no slash gives null.
     */
    public  String getFileName(String pathandname){

        int start=pathandname.lastIndexOf("/");

            if(start!=-1){
                return pathandname.substring(start+1);
            }else{
                return null;
            }
        }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 marks a Prosubject result, and data is read without a null check. Its
        // extras carry the display text and the IDs.
        if (resultCode==9){
            String first=data.getExtras().getString("result");
            prosubject.setText(first);
            provinceId=data.getExtras().getString("ProId");//添加的项目主体id号
            cityId=data.getExtras().getString("Cid");//城市id号
            // A missing district becomes "0", so the districtId form field is never null after a
            // subject is chosen.
            if (data.getExtras().getString("Disid")==null){
                districtId="0";//区域id号
            }else {
                districtId=data.getExtras().getString("Disid");
            }
            proId=data.getExtras().getString("projectid");//项目id号

        }
        // Handled separately from the subject result. Only image picks with request code 100
        // replace the grid and the file parts.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //显示添加的图片
                Resourcerelease.GridViewAdapter adapter = new Resourcerelease.GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Rebuilds the file parts from images each time the picker returns.
     */
    private void upload(Intent data) {
        // Reset first so an empty selection leaves fileName empty and validate() rejects the
        // submit.
        fileName="";
        requestBody = new MultipartBody.Builder();//创建请求体
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            for (int i = 0; i < images.size(); i++) {
                String photop =images.get(i).path;
                File file=new File(photop);
                fileName=getFileName(images.get(i).path);
                // Every file is sent under the field name "img" with type image/jpg.
                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }

    }
    /**
     * Shows the picked images as square cells and keeps the list reference it is given.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> images) {
            super();
            items = images;

        }

        public void setData(List<ImageItem> list) {
            items = list;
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
            ImageView imageView;
            // Each cell is a third of the grid's width. For example, a 600 px grid gives 200 px
            // cells, and the images are loaded at 200×200.
            int width = lv_grid.getWidth() / 3;
            if (convertView == null) {
                imageView = new ImageView(Resourcerelease.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imagePicker.getImageLoader().displayImage(Resourcerelease.this, getItem(position).path, imageView, width, width);

            return imageView;
        }
    }


}
