/*
 * Collects four text answers and up to four groups of picked images and submits them as one
 * record. Each gallery button opens the image picker for its group, and onActivityResult stores
 * the returned list in a field and shows it in that group's grid. On submit, firstupload turns
 * each non-empty group into one comma-joined Base64 string. Then upload, tList, thList and fList
 * run in that fixed order: each sends its group to the upload endpoint or skips it, then hands the
 * results so far to the next step. goload posts the texts, the user id and the four results, and
 * any failure dismisses the loading dialog.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Response;

/**
 * The image lists Aimages to Dimages, their encoded strings Aimg to Dimg and the loading dialog
 * are shared by the picker callbacks and the upload chain. Group letters do not follow button
 * numbers: gallery buttons 1, 2, 3 and 4 fill Bimages, Cimages, Dimages and Aimages respectively.
 */
public class region_re2 extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.btn_open_gallery1)
    ImageView btnOpenGallery1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.demand2)
    EditText demand2;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.demand3)
    EditText demand3;
    @BindView(R.id.btn_open_gallery3)
    ImageView btnOpenGallery3;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.demand4)
    EditText demand4;
    @BindView(R.id.btn_open_gallery4)
    ImageView btnOpenGallery4;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Read once in initview from the saved user info under the key "userId" and sent with the
     * final record.
     */
    private String Userid;

    /**
     * Shown when submission starts; each network failure callback and the final response dismiss
     * it.
     */
    private LoadingDialog loadingDialog;
    private BaseGetData baseGetData=new BaseGetData();
    /**
     * Obtained in initview and handed to every ListDragAdapter built in onActivityResult.
     */
    private ImagePicker imagePicker;
    /**
     * Cell size passed to each ListDragAdapter, set once in initview from recyclerView1's width
     * divided by its three columns.
     */
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_re2);
        ButterKnife.bind(this);
        loadingDialog =new LoadingDialog(this, R.style.TransparentDialog);
        // Neither the back key nor an outside touch closes the dialog, so it stays up until a
        // callback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Must follow ButterKnife.bind, because initview configures the bound RecyclerViews.
        initview();
    }
    private void initview(){
        imagePicker = ImagePicker.getInstance();
        // Caps each pick at three images; because the picker is a shared instance, the limit
        // applies to all four groups.
        imagePicker.setSelectLimit(3);
        // Each of the four grids shows three images per row, with a fixed size and nested
        // scrolling turned off.
        recyclerView1.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView3.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView3.setHasFixedSize(true);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView4.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView4.setHasFixedSize(true);
        recyclerView4.setNestedScrollingEnabled(false);
        // Example: a width of 900 px gives cells of 300 px.
        size=recyclerView1.getWidth()/3;
        //得到userid
        Userid=SaveGetUserInfo.getUserinfo(getApplicationContext(),0).get("userId");
    }


    /**
     * One handler serves all seven clickable views and dispatches by view id; the binder attaches
     * it through debouncing listeners.
     */
    @OnClick({R.id.back, R.id.btn_open_gallery1, R.id.btn_open_gallery2, R.id.btn_open_gallery3, R.id.btn_open_gallery4, R.id.button,R.id.xieyi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(),Xieyi.class));
                break;
            // Opens the picker with the group's current list, which is null before the first pick.
            // Request code 1 makes onActivityResult put the result in Bimages and recyclerView1.
            case R.id.btn_open_gallery1:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Bimages);
                startActivityForResult(intent, REQUEST_CODE_MAIN2);
                break;
            case R.id.btn_open_gallery2:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Cimages);
                startActivityForResult(intent, REQUEST_CODE_MAIN3);
                break;
            case R.id.btn_open_gallery3:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Dimages);
                startActivityForResult(intent, REQUEST_CODE_MAIN4);
                break;
            // Request code 4 sends this pick to Aimages, which is the first group the upload chain
            // sends.
            case R.id.btn_open_gallery4:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", Aimages);
                startActivityForResult(intent, REQUEST_CODE_MAIN);
                break;
            case R.id.button:
                // Submission starts only when ButtonUtil.isFastClick returns true; otherwise the
                // tap does nothing.
                if (ButtonUtil.isFastClick()){
                    loadingDialog.show();
                firstupload();
                }
                break;
        }

    }

    /**
     * Filled by request code 4 (gallery button 4). It is null until the first pick, and each later
     * pick replaces the whole list.
     */
    private ArrayList<ImageItem> Aimages = null;
    /**
     * Runs on the main thread and encodes every picked image before any request is sent. A null or
     * empty group yields "", which the chain treats as nothing to upload. Example: two images
     * under gallery button 1 and none elsewhere make Bimg two Base64 strings joined by
     * joinWithCommas, and leave Aimg, Cimg and Dimg empty.
     */
    private void firstupload(){
        if(Aimages != null && Aimages.size() > 0) {
            List<String> base64s=new ArrayList<>();
            for (int i=0;i<Aimages.size();i++){
                base64s.add(imageToBase64.image2Base64(Aimages.get(i).path));
            }
            Aimg=new imageToBase64().joinWithCommas(base64s);
        }else{
            Aimg="";
        };
        if(Bimages != null && Bimages.size() > 0) {
            List<String> base64s=new ArrayList<>();
            for (int i=0;i<Bimages.size();i++){
                base64s.add(imageToBase64.image2Base64(Bimages.get(i).path));
            }
            Bimg=new imageToBase64().joinWithCommas(base64s);
        }else{
            Bimg="";
        };
        if(Cimages != null && Cimages.size() > 0) {
            List<String> base64s=new ArrayList<>();
            for (int i=0;i<Cimages.size();i++){
                base64s.add(imageToBase64.image2Base64(Cimages.get(i).path));
            }
            Cimg=new imageToBase64().joinWithCommas(base64s);
        }else{
            Cimg="";
        };
        if(Dimages != null && Dimages.size() > 0) {
            List<String> base64s=new ArrayList<>();
            for (int i=0;i<Dimages.size();i++){
                base64s.add(imageToBase64.image2Base64(Dimages.get(i).path));
            }
            Dimg=new imageToBase64().joinWithCommas(base64s);
        }else{
            Dimg="";
        };
        upload();
    }
    /**
     * Upload endpoint shared by the four group uploads; goload uses its own local path for the
     * final insert.
     */
    String path="https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile";
    /**
     * First link of the chain, for Aimg. Each link either sends its group and continues from
     * onResponse, or passes "" straight on. So the links run in the order A, B, C, D. Continuing
     * the example above: tList("") is called, the Bimg request is sent, and its result r leads to
     * thList("", r), fList("", r, "") and goload("", r, "", "").
     */
    private void upload(){
        if (Aimg!= null&&!"".equals(Aimg)){
            baseGetData.Sendjson(Aimg,"2",path).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // A failed request ends the chain here. Later groups are not sent and goload
                    // never runs, so only the dialog is closed.
                    runOnUiThread(()->loadingDialog.dismiss());
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Whatever tryParseJsonToObjectWithdata returns becomes this group's entry in
                    // the final record.
                    TryResultObject resultObject=new TryResultObject();
                    String result = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), resultObject);
                    // OkHttp runs this callback on a background thread, so the next link starts
                    // from there rather than from the main thread.
                    tList(result);
                }
            });
        }else {
            tList("");
        }
    }
    private String Aimg;
    /**
     * Second link, for Bimg; aResult carries the outcome of the Aimg step, or "" if it was
     * skipped.
     */
    private void tList(String aResult){
        if (Bimg!= null&&!"".equals(Bimg)){
            baseGetData.Sendjson(Bimg,"2",path).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    runOnUiThread(()->loadingDialog.dismiss());
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    TryResultObject resultObject=new TryResultObject();
                    String result = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), resultObject);
                    thList(aResult,result);
                }
            });
        }else {
            thList(aResult,"");
        }
    }
    private String Bimg;
    /**
     * Third link, for Cimg; it carries the A and B results forward unchanged.
     */
    private void thList(String aResult,String bResult){
        if (Cimg!= null&&!"".equals(Cimg)){
            baseGetData.Sendjson(Cimg,"2",path).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    runOnUiThread(()->loadingDialog.dismiss());
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    TryResultObject resultObject=new TryResultObject();
                    String result = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), resultObject);
                    fList(aResult,bResult,result);

                }
            });
        }else {
            fList(aResult,bResult,"");
        }
    }
    private String Cimg;
    /**
     * Last upload link, for Dimg; after it, goload receives all four results in A to D order.
     */
    private void fList(String aResult,String bResult,String cResult){
        if (Dimg!= null&&!"".equals(Dimg)){
            baseGetData.Sendjson(Dimg,"2",path).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    runOnUiThread(()->loadingDialog.dismiss());
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    TryResultObject resultObject=new TryResultObject();
                    String result = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(), resultObject);
                    goload(aResult,bResult,cResult,result);
                }
            });
        }else {
            goload(aResult,bResult,cResult,"");
        }
    }
    private String Dimg;
    /**
     * Sends the literal "areaID", the user id, the four trimmed texts and the four upload results
     * in A to D order. The "2" argument is the same one every upload passes.
     */
    private void goload(String aResult,String bResult,String cResult,String dResult){
        Log.i("Check","a="+aResult);
        Log.i("Check","b="+bResult);
        Log.i("Check","c="+cResult);
        Log.i("Check","d="+dResult);
        String path="https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKPCY_AREAENVIRONMENT";
        baseGetData.reg_2("areaID",Userid,demand1.getText().toString().trim(),demand2.getText().toString().trim()
                ,demand3.getText().toString().trim(),demand4.getText().toString().trim(),aResult,bResult,cResult,dResult,"2",path).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        runOnUiThread(()->loadingDialog.dismiss());
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        String s1 = response.body().string();
                        TryResultObject resultObject=new TryResultObject();
                        // Only the returned string "false" counts as success; any other value is
                        // appended to the failure toast.
                        String result = JsonUtil.hasError(s1, resultObject);
                        if("false".equals(result)){
                            // On success the dialog is closed, a confirmation toast is shown and
                            // the screen finishes. The UI work is posted because this callback
                            // runs off the main thread.
                            runOnUiThread(()-> runOnUiThread(()-> {
                                loadingDialog.dismiss();
                                ToastUtil.show(getApplicationContext(),"提交成功");
                                finish();
                            }));
                        }else{
                            // A rejected submission keeps the screen and its picked lists. A new
                            // submit re-encodes every group and runs the whole chain again.
                            runOnUiThread(()->{
                                loadingDialog.dismiss();
                                ToastUtil.show(getApplicationContext(),"提交失败:"+result);
                            });
                        }
                    }
                });
    }

    /**
     * Request codes link each picker launch to a group: 1 to Bimages, 2 to Cimages, 3 to Dimages
     * and 4 to Aimages. onActivityResult compares against the literal values 1 to 4, so a changed
     * constant must also be changed there.
     */
    private static final int REQUEST_CODE_MAIN = 4;
    private static final int REQUEST_CODE_MAIN2 = 1;
    private static final int REQUEST_CODE_MAIN3 = 2;
    private static final int REQUEST_CODE_MAIN4 = 3;

    /**
     * Filled by request codes 1, 2 and 3, which gallery buttons 1, 2 and 3 use.
     */
    private ArrayList<ImageItem> Bimages = null;
    private ArrayList<ImageItem> Cimages = null;
    private ArrayList<ImageItem> Dimages = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves every list and grid unchanged; the result code is not checked.
        if (data != null) {
            if (requestCode == 1) {
                // Each pick replaces the whole list for its group and gets a fresh ListDragAdapter
                // that shares the picker and the cell size.
                Bimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Bimages, imagePicker, size);
                recyclerView1.setAdapter(listDragAdapter);
            }
            if (requestCode == 2) {
                Cimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Cimages, imagePicker, size);
                recyclerView2.setAdapter(listDragAdapter);
            }
            if (requestCode == 3) {
                Dimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Dimages, imagePicker, size);
                recyclerView3.setAdapter(listDragAdapter);
            }
            if (requestCode == 4) {
                Aimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ListDragAdapter listDragAdapter = new ListDragAdapter(this, Aimages, imagePicker, size);
                recyclerView4.setAdapter(listDragAdapter);
            }
        }
    }
}
