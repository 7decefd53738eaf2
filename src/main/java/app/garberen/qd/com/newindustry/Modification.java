/*
 * Edits an existing resource record that arrives in the starting Intent's extras. onCreate
 * prefills the form from those extras and wires the clicks. onActivityResult takes back a new
 * subject from Prosubject, or picked images from the picker, which upload(Intent) turns into
 * multipart image parts. On submit, validate() copies the trimmed fields into the same strings
 * that Upload() posts. The subject and image results must arrive before the button is tapped,
 * because validate() needs fileName and provinceId and Upload() reads requestBody.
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

public class Modification extends Activity implements View.OnClickListener {

    private String governmentPId;
    private ImageView back,addpic;
    private EditText proname,username,phone,dizhi,demand;
    private GridView lv_grid;
    private String linPeople,linPhone,address,detail;
    /**
     * Fixed form values: status always posts "1" and mianji always posts "0", since no code path
     * changes them.
     */
    private String status = "1";
    private String mianji = "0";
    private String cityName,img;
    private String cityId;
    private String provinceId;
    private String districtId;
    private String userId, resourceName;
    private TextView prosubject;
    /**
     * Built by upload() when images are picked. Upload() then copies its image parts and appends the
     * text fields to the copy, so it stays null until an image result arrives.
     */
    private MultipartBody.Builder requestBody;
    /**
     * path, file and addpic's neighbours below are not read by the upload path; upload(Intent)
     * declares its own local File.
     */
    private List<String> path;
    private File file;
    /**
     * Starts empty so validate() rejects a submit until upload(Intent) has stored a picked image's
     * name.
     */
    private String fileName = "";
    private Button button;
    private ImagePicker imagePicker;
    /**
     * Handed to the picker as the preselection and replaced by each picker result, so reopening
     * the picker shows the current choice.
     */
    ArrayList<ImageItem> images = null;

    private static final int MAX_SELECT_COUNT = 9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification);
        // The picker is a shared singleton; the Glide loader set here is the one GridViewAdapter
        // fetches through getImageLoader() to draw thumbnails.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // ADJUST_PAN shifts the window rather than resizing it, so the form and grid keep their
        // size when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView xieyi = (TextView) findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        init();
    }


    /**
     * A missing extra comes back as null. districtId keeps the record's district unless a new
     * subject is picked.
     */
    private void init() {

        userId = getIntent().getStringExtra("userid");
        resourceName = getIntent().getStringExtra("projectName");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        districtId = getIntent().getStringExtra("districtId");
        detail = getIntent().getStringExtra("detail");
        governmentPId = getIntent().getStringExtra("wenzhangid");
        linPeople = getIntent().getStringExtra("linPeople");
        linPhone = getIntent().getStringExtra("linPhone");
        address = getIntent().getStringExtra("address");
        cityName = getIntent().getStringExtra("shiName");
        img = getIntent().getStringExtra("img");

        prosubject = (TextView) findViewById(R.id.prosubject);
        proname = (EditText) findViewById(R.id.proname);
        username = (EditText) findViewById(R.id.username);
        phone = (EditText) findViewById(R.id.phonenumber);
        dizhi = (EditText) findViewById(R.id.address);
        demand = (EditText) findViewById(R.id.xmdemand);


        proname.setText(resourceName);
        username.setText(linPeople);
        phone.setText(linPhone);
        dizhi.setText(address);
        demand.setText(detail);
        prosubject.setText(cityName);

        prosubject.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        lv_grid = (GridView) findViewById(R.id.lv_grid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xieyi:
                Intent intent_xieyi = new Intent(getApplicationContext(),Xieyi.class);
                startActivity(intent_xieyi);
                break;

            case R.id.prosubject:
                Intent intent = new Intent(getApplicationContext(), Prosubject.class);
                // Request code 9 is not checked later: onActivityResult matches on result code 9,
                // so Prosubject has to finish with result code 9 for the pick to apply.
                startActivityForResult(intent, 9);
                break;

            case R.id.addpic:


                Intent intent_Photo = new Intent(this, ImageGridActivity.class);
                // Passing the last result preselects those images; on the first open images is
                // still null.
                intent_Photo.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                // Request code 100 is paired with ImagePicker.RESULT_CODE_ITEMS in
                // onActivityResult.
                startActivityForResult(intent_Photo, 100);

                break;
            case R.id.back:
                finish();
                break;

            case R.id.button:
                // validate() runs first and also refreshes the strings that Upload() sends, so
                // edits made in the form are what gets posted.
                if (validate()) {
                    // The request is only built when the network check passes; otherwise a toast
                    // is shown and nothing is sent.
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        Upload();
                    } else {
                        Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }

    }


    //上传
    private void Upload() {
        // The text fields are added after a copy of the image parts in the builder. validate() has
        // required a picked image, so the builder exists by now.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Copying the image parts leaves requestBody image-only, so a second tap after a failed
        // upload does not pile up a second set of text fields.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            form.addPart(part);
        }
        form.addFormDataPart("userId", userId)
                .addFormDataPart("resourceId",governmentPId)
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
        Request request = new Request.Builder()
                .url("https://webapi.industry.example/api/Administration/GovernmentZiyuanChange")
                .post(form.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call on OkHttp's worker thread, so both callbacks use runOnUiThread
        // before touching toasts or starting activities.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Modification.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onResponse(Call call,  Response response) throws IOException {
                // The status is read into a final local and the response closed on the worker
                // thread; the UI Runnable only needs the boolean.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Modification.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Modification.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // On success MainActivity is started without finishing this screen.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }



    //信息验证
    private boolean validate() {
        // Trimming means a field holding only spaces counts as empty and is rejected.
        resourceName = proname.getText().toString().trim();
        linPeople = username.getText().toString().trim();
        linPhone = phone.getText().toString().trim();
        address = dizhi.getText().toString().trim();
        detail = demand.getText().toString().trim();

        // Checks run in form order and stop at the first failure, so only one toast appears per
        // tap.
        if (resourceName.equals("")) {
            Toast.makeText(getApplicationContext(), "载体名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (linPeople.equals("")) {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (linPhone.equals("")) {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (address.equals("")) {
            Toast.makeText(getApplicationContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (detail.equals("")) {
            Toast.makeText(getApplicationContext(), "详情不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (fileName.equals("")) {               //判断图片是否为空
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (provinceId.equals("")) {
            Toast.makeText(getApplicationContext(), "项目主体不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }



    /*
    从路径中取出文件名
     */
    public String getFileName(String pathandname) {

        // Takes the text after the last slash; for example "/sdcard/DCIM/a.jpg" has its last slash
        // at index 12, so substring(13) gives "a.jpg".
        int start = pathandname.lastIndexOf("/");

        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            // A path with no slash yields null rather than the whole string.
            return null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subject result replaces the province, city, district and project ids together, so
        // all four always come from one pick.
        if(resultCode == 9 ){
            String result = data.getExtras().getString("result");
            prosubject.setText(result);
            provinceId = data.getExtras().getString("ProId");
            cityId = data.getExtras().getString("Cid");
            // A missing district extra becomes "0", the same default Upload() uses.
            if(data.getExtras().getString("Disid")==null) {
                districtId = "0";
            }else {
                districtId =  data.getExtras().getString("Disid");
            }
            governmentPId =data.getExtras().getString("projectid");
        }


        // Picker results are accepted only for request code 100 with data present; anything else
        // with this result code gets a "no data" toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A new adapter is made for every result, so the grid shows exactly the latest
                // selection.
                GridViewAdapter adapter = new GridViewAdapter(result);
                lv_grid.setAdapter(adapter);
                // images has to be set before upload(data), because upload reads the field rather
                // than the Intent.
                images = result;
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the picked images as square thumbnails in lv_grid, three to a row.
     */
    private class GridViewAdapter extends BaseAdapter {

        private List<ImageItem> items;


        public GridViewAdapter(List<ImageItem> files) {
            items = files;
        }

        public void setData(List<ImageItem> files) {
            items = files;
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

            int mGridWidth = lv_grid.getWidth();                         //获取GridView的宽度
            // Cells are a third of the grid's current width; a 900 px grid gives 300 px cells, and
            // the same value is the requested decode size.
            int imageWidth = mGridWidth / 3;


            ImageView image;
            // Recycled views keep the height set when they were created; only new ImageViews get
            // layout params and the white background.
            if (convertView == null) {
                image = new ImageView(Modification.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageWidth);
                image.setLayoutParams(params);
                image.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                image = (ImageView) convertView;
            }
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //load image
            imagePicker.getImageLoader().displayImage(Modification.this, getItem(position).path, image, imageWidth, imageWidth);
            return image;
        }
    }

    //上传图片
    private void upload(Intent data) {
        // Reset before the loop, so fileName ends up holding the last image's name, or stays empty
        // when data is null or nothing was picked.
        fileName = "";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data != null) {
            for (int i = 0; i < images.size(); i++) {

                File file = new File(images.get(i).path);

                fileName = getFileName(images.get(i).path);
                requestBody.addFormDataPart("img", fileName,
                        RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }
    }

}
