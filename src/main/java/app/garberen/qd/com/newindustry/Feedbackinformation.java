/*
 * Collects written feedback with up to nine optional images and posts it as a multipart form.
 * onCreate configures the shared image picker, wires the three buttons and loads the stored user
 * id, account and phone. onClick opens the picker with the current selection, or accepts a submit
 * at most once per second and only with non-empty text. onActivityResult stores the picked images
 * and shows them in the grid. upload builds a fresh form from compressed images, user fields and
 * the text, sends it asynchronously, and reports the outcome on the UI thread, opening
 * MainActivity on success.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Feedbackinformation extends BaseActivity implements View.OnClickListener {
    /**
     * getInstance returns a shared picker, so the loader and limit set in onCreate apply to every
     * later pick.
     */
    private ImagePicker imagePicker;
    private EditText feed;
    /**
     * Null until the first successful pick; sent back to the picker as the "IMAGES" extra on each
     * open.
     */
    private ArrayList<ImageItem> images = null;
    private ExpandGridView Lv_Grid;
    private String UserId;
    private String UserName;
    private String UserPhone;
    /**
     * Set up in onCreate but replaced at the start of every upload, so parts from an earlier
     * attempt never carry over.
     */
    private MultipartBody.Builder requestBody;
    /**
     * Time of the last accepted submit click, used to drop repeat taps.
     */
    private long lastClickTime = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackinformation);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());      //设置图片加载器
        imagePicker.setSelectLimit(9);
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        ImageView pic = (ImageView) findViewById(R.id.addpic);
        Lv_Grid = (ExpandGridView) findViewById(R.id.lv_grid);
        pic.setOnClickListener(this);
        feed = (EditText) findViewById(R.id.feed);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        findViewById(R.id.button).setOnClickListener(this);
        Map<String, String> stringStringMap = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = stringStringMap.get("userId");
        UserName = stringStringMap.get("account");
        UserPhone = stringStringMap.get("phone");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addpic:
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
                break;
            case R.id.button:
                long currentTime = System.currentTimeMillis();
                // Compared with the last accepted click, not the last tap: a click at 5000 ms then
                // 5600 ms gives 600, which is ignored, while 6200 ms gives 1200 and is accepted.
                // An accepted click with empty text still resets the timer.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    String s = feed.getText().toString().trim();
                    // Text is trimmed first, so whitespace-only input is rejected.
                    if (!s.equals("")) {
                        upload();
                    }else {
                        Toast.makeText(getApplicationContext(),"必须要填写意见或建议",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the picker's result code, request 100 and non-null data; otherwise the earlier
        // selection and grid are kept.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // Replaces the whole selection and builds a new adapter instead of updating the
                // old one.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter gvAdapter = new GridViewAdapter(images);
                Lv_Grid.setAdapter(gvAdapter);
            }
        }
    }

    private void upload() {
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (images != null) {
            if (images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    File file = new File(images.get(i).path);
                    // Each image is compressed synchronously on the calling thread before its part
                    // is added; upload runs from onClick, so that is the UI thread.
                    File newFile = CompressHelper.getDefault(this).compressToFile(file);
                    String imagename = images.get(i).name;
                    // Every image goes under the same field name "img", using the item's name as
                    // the file name.
                    requestBody.addFormDataPart("img", imagename, RequestBody.create(MediaType.parse("image/jpg"), newFile));
                }
            }
        }
        // Text fields follow the image parts; "title" is always "0" and "detail" is read and
        // trimmed again from the edit box.
        MultipartBody build = requestBody.addFormDataPart("userName", UserName)
                .addFormDataPart("userId", UserId)
                .addFormDataPart("phone", UserPhone)
                .addFormDataPart("detail", feed.getText().toString().trim())
                .addFormDataPart("title", "0")
                .build();
        Request request = new Request.Builder().url("http://service.example/api/User/Feedback").post(build).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and runs the callbacks on an OkHttp background thread, hence
        // runOnUiThread for the toasts.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Feedbackinformation.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is needed, so it is read and the response closed before posting;
                // the body is never read.
                final boolean success = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx status shows the same failure toast as a network error.
                        if (!success) {
                            Toast.makeText(Feedbackinformation.this, "提交失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(Feedbackinformation.this, "已提交", Toast.LENGTH_SHORT).show();
                        // On success MainActivity is started, but this activity is not finished
                        // here.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Shows the picked images as square thumbnails in the expandable grid.
     */
    private class GridViewAdapter extends BaseAdapter {       //添加图片的界面

        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        public void setData(List<ImageItem> list) {
            this.items = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView imageView;
            // Cells are one third of the grid's current width; for a 1080 px grid that gives 360
            // px, and the loader is asked to decode at that size.
            int w = Lv_Grid.getWidth() / 3;
            if (view == null) {
                imageView = new ImageView(Feedbackinformation.this);
                // Height is set only when a view is created; recycled views keep the height they
                // were created with.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w));
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) view;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(Feedbackinformation.this, getItem(i).path, imageView, w, w);
            return imageView;
        }
    }
}
