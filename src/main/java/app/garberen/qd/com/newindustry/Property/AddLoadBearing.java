/*
 * Android form screen that creates a new listing entry or, when opened in edit mode, updates an
 * existing one. The user picks one of three categories, a sub-option by radio button, an address,
 * prices and a capacity, plus up to three pictures. On submit, any picked pictures are
 * base64-encoded, joined with commas and posted to an image endpoint first. The value that call
 * returns is then passed to an insert call (FirstUp, Sendjson, upload) or an update call
 * (ChangeUp, ChangeSendjson, ChangeUpload). Which chain runs depends on the "change" extra read
 * during onCreate, and both chains send thisType and orType joined as "thisType&orType".
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Response;

/**
 * Registered as the listener for both radio groups, so group1 and group2 changes both arrive in
 * onCheckedChanged.
 */
public class AddLoadBearing extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.rl_off)
    RelativeLayout rlOff;
    @BindView(R.id.rl_meet)
    RelativeLayout rlMeet;
    @BindView(R.id.rl_negot)
    RelativeLayout rlNegot;
    @BindView(R.id.typeLine)
    LinearLayout typeLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.personLine)
    LinearLayout personLine;
    @BindView(R.id.countLine)
    LinearLayout countLine;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.input_detail)
    EditText inputDetail;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group2)
    RadioGroup group2;
    @BindView(R.id.original_d)
    LinearLayout originalD;
    @BindView(R.id.original_h)
    LinearLayout originalH;
    @BindView(R.id.pTag)
    TextView pTag;
    @BindView(R.id.cTag)
    TextView cTag;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.input_day_m_new)
    EditText inputDayMNew;
    @BindView(R.id.input_day_m_old)
    EditText inputDayMOld;
    @BindView(R.id.input_hour_m_new)
    EditText inputHourMNew;
    @BindView(R.id.input_hour_m_old)
    EditText inputHourMOld;
    @BindView(R.id.input_Pcount)
    EditText inputPcount;
    @BindView(R.id.input_count)
    EditText inputCount;

    /**
     * thisType is the category (1, 2 or 3) and orType the sub-option (0, 1 or 2); choosing rl_off
     * and then radio2 yields "1&2", the same strings setinfo parses back. The defaults 1 and 1
     * match "1&1".
     */
    private int thisType = 1, orType = 1;
    /**
     * Passed as the last argument of the insert call and not reassigned anywhere in this class.
     */
    private String Token = "";
    private String id ;
    private MultipartBody.Builder requestBody;


    /**
     * Routes every bound click; rl_off, rl_meet and rl_negot map to choose(0), choose(1) and
     * choose(2).
     */
    @OnClick({R.id.back, R.id.rl_negot, R.id.rl_meet, R.id.rl_off, R.id.btn_open_gallery, R.id.xieyi,R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_negot:
                choose(2);
                break;
            case R.id.rl_meet:
                choose(1);
                break;
            case R.id.rl_off:
                choose(0);
                break;
            case R.id.btn_open_gallery:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // Passes the current selection so the picker opens with it; request code 1 is the
                // one onActivityResult checks.
                intent1.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent1, 1);
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.button:
                // Submission goes ahead only when isFastClick returns true and Validate passes.
                if (ButtonUtil.isFastClick()) {
                    if (Validate()) {
                        // The dialog is not cancelable, so it stays up until a network callback
                        // dismisses it.
                        loadingDialog.show();
                        // isC was set from the "change" extra during onCreate; "xx01" selects the
                        // update chain.
                        if("xx01".equals(isC)){
                            ChangeUp();
                        }else {
                            FirstUp();
                        }
                    }
                }
                break;
        }
    }
    /**
     * Null until the picker returns; holds the picked items in display order, which drag
     * reordering changes and which is the order they are encoded in.
     */
    private ArrayList<ImageItem> images = null;
    private ImagePicker imagePicker;
    private ListDragAdapter adapter;
    /**
     * In edit mode, holds the record's IMAGE value, resent unchanged when no new pictures are
     * picked.
     */
    private String imgUrl = "";
    private int size;
    private String isC,changeID,WorkType;
    private PK_Bean.WorkList mObjList;

    /**
     * Reads the edit-mode extras; when "change" is "xx01" the "data" extra must be a
     * PK_Bean.WorkList, whose key and fields fill the form and picture grid.
     */
    private void IsChange() {
        isC = getIntent().getStringExtra("change");
        if("xx01".equals(isC)){
            mObjList = (PK_Bean.WorkList) getIntent().getSerializableExtra("data");
            changeID = mObjList.getPK_GUID();
            WorkType = mObjList.getWORKTYPE();
            setinfo();
            setPics();
        }
    }

    private void setPics() {
        try{
            // IMAGEURL is split on commas for display, so "a.jpg,b.jpg" shows two cells, while the
            // separate IMAGE field is kept for resubmission. Any exception is logged and imgUrl
            // stays "".
            if(mObjList.getIMAGEURL() !=null && !"".equals(mObjList.getIMAGEURL())){
                ArrayList<String> asList = new ArrayList<>(Arrays.asList(mObjList.getIMAGEURL().split(",")));
                PicsAdapter adapter  = new PicsAdapter(asList);
                recyclerView.setAdapter(adapter);
                imgUrl = mObjList.getIMAGE();
                Log.i("Check","sb.toString ="+imgUrl);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps WORKTYPE back to the same highlights, visibility and type values that choose sets,
     * without clearing inputs. An unknown string only shows a toast and leaves the 1 and 1
     * defaults.
     */
    private void setinfo() {
        aboutinfo.setText("修改");
        String worktype = mObjList.getWORKTYPE();
        if(worktype !=null){
            switch (worktype){
                case "1&1":
                    rlOff.setBackgroundResource(R.drawable.cash_bg3);
                    rlMeet.setBackgroundResource(R.drawable.cash_bg4);
                    rlNegot.setBackgroundResource(R.drawable.cash_bg4);
                    typeLine.setVisibility(View.VISIBLE);
                    personLine.setVisibility(View.VISIBLE);
                    thisType = 1;
                    orType = 1;
                    radio1.setChecked(true);
                    break;
                case "1&2":
                    rlOff.setBackgroundResource(R.drawable.cash_bg3);
                    rlMeet.setBackgroundResource(R.drawable.cash_bg4);
                    rlNegot.setBackgroundResource(R.drawable.cash_bg4);
                    typeLine.setVisibility(View.VISIBLE);
                    personLine.setVisibility(View.VISIBLE);
                    thisType = 1;
                    orType = 2;
                    radio2.setChecked(true);
                    break;
                case "2&0":
                    rlOff.setBackgroundResource(R.drawable.cash_bg4);
                    rlMeet.setBackgroundResource(R.drawable.cash_bg3);
                    rlNegot.setBackgroundResource(R.drawable.cash_bg4);
                    typeLine.setVisibility(View.GONE);
                    thisType = 2;
                    orType = 0;
                    break;
                case "3&0":
                    rlOff.setBackgroundResource(R.drawable.cash_bg4);
                    rlMeet.setBackgroundResource(R.drawable.cash_bg4);
                    rlNegot.setBackgroundResource(R.drawable.cash_bg3);
                    typeLine.setVisibility(View.GONE);
                    thisType = 3;
                    orType = 0;
                    break;
                default:
                    ToastUtil.show(getApplicationContext(),"Error:None Type");
                    break;
            }
        }

        // A null address becomes ""; the other fields are passed to setText as returned.
        inputDetail.setText(mObjList.getDETAILEDADDRESS()==null ? "":mObjList.getDETAILEDADDRESS());
        inputPcount.setText(mObjList.getCAPACITY());
        inputDayMNew.setText(mObjList.getDCURRENTPRICE());
        inputDayMOld.setText(mObjList.getDORIGINALPRICE());
        inputHourMNew.setText(mObjList.getHCURRENTPRICE());
        inputHourMOld.setText(mObjList.getHORIGINALPRICE());
    }

    /**
     * Newly picked pictures replace the stored ones; with none picked, the stored imgUrl goes
     * straight to the update call and the image endpoint is skipped.
     */
    private void ChangeUp() {
        if (images != null && images.size() > 0) {
            ImgDataList.clear();
            for (int i = 0; i < images.size(); i++) {
                ImgDataList.add(imageToBase64.image2Base64(images.get(i).path));
            }
            // Each picture becomes one base64 string, and the comma-joined result is the request
            // payload.
            ChangeSendjson(new imageToBase64().joinWithCommas(ImgDataList));
        }else {
            ChangeUpload(imgUrl);
        }
    }

    private void ChangeSendjson(String imgBase) {
        // OkHttp calls back on a background thread, hence runOnUiThread for the dialog and for the
        // update request started from here.
        baseGetData.Sendjson(imgBase, "2","https://webapi.rental-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("Check", "error=" + e);
                runOnUiThread(AddLoadBearing.this.loadingDialog::dismiss);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String Str = response.body().string();
                Log.i("Check", "Str=" + Str);
                // A null parse result ends the chain: the dialog closes, no toast appears and the
                // form stays open for another try.
                final String data = JsonUtil.tryParseJsonToObjectWithdata(Str, new TryResultObject());
                if (data != null) {
                    ChangeUpload(data);
                } else {
                    runOnUiThread(AddLoadBearing.this.loadingDialog::dismiss);
                }
            }
        });
    }
    /**
     * Update call keyed by changeID; its argument order differs from the insert call in upload,
     * where the worktype follows the address.
     */
    private void ChangeUpload(String img) {
        new BaseGetData().changeuploadAddLoadBeaing(changeID,
                Userid,
                thisType + "&" + orType,
                inputDetail.getText().toString(),
                inputDayMNew.getText().toString(),
                inputDayMOld.getText().toString(),
                inputHourMNew.getText().toString(),
                inputHourMOld.getText().toString(),
                inputPcount.getText().toString(),
                "999",
                img,
                 "https://webapi.rental-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UpdateKP_WORK").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(AddLoadBearing.this.loadingDialog::dismiss);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dismissed before parsing, so the dialog closes on both success and error
                // replies.
                runOnUiThread(AddLoadBearing.this.loadingDialog::dismiss);
                String s = JsonUtil.hasError(response.body().string(), new TryResultObject());
                // hasError yields the string "false" on success; any other value is shown as the
                // failure text.
                if ("false".equals(s)) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "提交成功");
                        // Result code 1 and a local broadcast let the opening screen and any
                        // registered receivers refresh before this screen closes.
                        setResult(1);
                        seenBorcast();
                        finish();
                    });
                } else {
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "提交失败:" + s));
                }
            }
        });
    }

    /**
     * In-process broadcast with action "SendAction" and extra resource="Changeed"; receivers must
     * register for that action through LocalBroadcastManager.
     */
    private void seenBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("resource", "Changeed");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    private LoadingDialog loadingDialog;
    private String Userid,People,Phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_load_bearing);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        intiview();
        // Listeners are attached after intiview, so the radio checks setinfo makes while restoring
        // an edit do not reach onCheckedChanged, which would clear the just-restored day price and
        // capacity.
        group1.setOnCheckedChangeListener(this);
        group2.setOnCheckedChangeListener(this);
        imagePicker = ImagePicker.getInstance();
        // Three pictures at most, matching the three-column grid below.
        imagePicker.setSelectLimit(3);
        //设置RecyclerView 布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
         requestBody = new MultipartBody.Builder();
         requestBody.setType(MultipartBody.FORM);
    }

    /**
     * Reads the listing id that the insert call needs and takes the user id from saved user info;
     * IsChange runs last, after the filter setup.
     */
    private void intiview() {
        id = getIntent().getStringExtra("id");
        People =   getIntent().getStringExtra("people");
        Phone  =  getIntent().getStringExtra("phone");
        Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        setEditview();
        IsChange();

    }

    /**
     * Attaches a two-decimal limit to the capacity field. The filter rejects an edit ending three
     * or more characters past the dot: for "12.34" with the dot at index 2, typing at dend 5 gives
     * 5 − 2 = 3 and returns "", while typing into "12.3" gives 2 and is accepted. Edits before the
     * dot give a negative value and pass. Only the existing text is checked, so the first dot
     * typed is always accepted.
     */
    private void setEditview() {
        List<EditText> editLists = new ArrayList<>();
        editLists.add(inputPcount);
        for (int i = 0; i < editLists.size(); i++) {
            editLists.get(i).setFilters(new InputFilter[]{new InputFilter() {
                int decimalNumber = 2;//设置小数位数控制

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    String str = dest.toString();
                    int decLength = decimalNumber + 1;

                    if (str.contains(".")) {
                        int i = dend - str.indexOf(".");
                        if (i >= decLength) {
                            return "";
                        }
                    }
                    return null;
                }
            }});
        }

    }

    /**
     * Only radio1 and radio2 change state: orType becomes 1 or 2, personLine shows, cTag is
     * relabelled, and the day price and capacity are cleared. Any other checked id, including
     * radio3 and radio4, changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                personLine.setVisibility(View.VISIBLE);
                cTag.setText("办公");
                orType = 1;
                inputDayMNew.setText("");
                inputPcount.setText("");
                break;
            case R.id.radio2:
                personLine.setVisibility(View.VISIBLE);
                cTag.setText("研发");
                orType = 2;
                 inputDayMNew.setText("");
                inputPcount.setText("");
                break;
        }
    }


    /**
     * Only the new day price is required; every other field may be submitted empty.
     */
    private boolean Validate() {

        if("".equals(inputDayMNew.getText().toString())){
            Toast.makeText(getApplicationContext(), "请输入价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * Insert path; it needs both the id extra and a stored user id and shows their values in a
     * toast when either is null.
     */
    private void FirstUp() {
        if (id != null && Userid !=null) {
            // After a failed insert, isCatch is true and sendImg holds what the earlier image
            // upload returned. A retry then skips re-encoding and re-uploading the pictures, until
            // a new pick clears isCatch. With no pictures picked, sendImg stays "" and the retry
            // sends "".
            if (isCatch) {
                upload(sendImg);
                return;
            }
            if (images != null && images.size() > 0) {
                ImgDataList.clear();
                for (int i = 0; i < images.size(); i++) {
                    ImgDataList.add(imageToBase64.image2Base64(images.get(i).path));
                }
                Sendjson(new imageToBase64().joinWithCommas(ImgDataList));
            } else {
                upload("");
            }
        } else {
            ToastUtil.show(getApplicationContext(), "Error:add=" + id + "/"+Userid);
        }
    }

    /**
     * Cleared before each encoding pass, so a repeated submit does not send the same picture
     * twice.
     */
    private List<String> ImgDataList = new ArrayList<>();

    private void Sendjson(String imgBase) {
        baseGetData.Sendjson(imgBase, "2", "https://webapi.rental-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(loadingDialog::dismiss);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String Str = response.body().string();
                Log.i("Check", "Str=" + Str);
                final String data = JsonUtil.tryParseJsonToObjectWithdata(Str, new TryResultObject());
                if (data != null) {
                    // Cached so that, after a failed insert, FirstUp can retry without
                    // re-uploading the pictures.
                    sendImg = data;
                    upload(data);
                }else {
                    runOnUiThread(loadingDialog::dismiss);
                }
            }
        });
    }
    private BaseGetData baseGetData = new BaseGetData();
    String sendImg = "";
    boolean isCatch = false;

    /**
     * Insert call; the combined type is sent as "thisType&orType", so choose(1) yields "2&0".
     */
    private void upload(String img) {
        baseGetData.uploadAddLoadBeaing(Userid,id,
                inputDetail.getText().toString(),
                thisType + "&" + orType,
                inputDayMNew.getText().toString(),
                inputDayMOld.getText().toString(),
                inputHourMNew.getText().toString(),
                inputHourMOld.getText().toString(),
                inputPcount.getText().toString(),
                "999",
                img,
                "https://webapi.rental-platform.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_WORK",
                Token).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog; isCatch stays false, so the next
                // submit encodes and uploads the pictures again.
                runOnUiThread(loadingDialog::dismiss);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(loadingDialog::dismiss);
                String s = JsonUtil.hasError(response.body().string(), new TryResultObject());
                // On success the screen closes without setResult or the broadcast that the update
                // path sends.
                if ("false".equals(s)) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "提交成功");
                        finish();
                    });
                } else {
                    runOnUiThread(() -> {
                        // Set on the UI thread, where FirstUp reads it on the next tap to reuse
                        // sendImg.
                        isCatch = true;
                        ToastUtil.show(getApplicationContext(), "提交失败:" + s);
                    });
                }
            }
        });
    }

    /**
     * Applies a category: 0 shows the sub-type row and resets to radio1 with orType 1, while 1 and
     * 2 hide that row and set orType 0. All three clear the new day price, old day price and
     * capacity, and the hour prices are left as typed.
     */
    private void choose(int i) {
        switch (i) {
            case 0:
                rlOff.setBackgroundResource(R.drawable.cash_bg3);
                rlMeet.setBackgroundResource(R.drawable.cash_bg4);
                rlNegot.setBackgroundResource(R.drawable.cash_bg4);
                typeLine.setVisibility(View.VISIBLE);
                thisType = 1;
                // With the listener already attached, this check also runs onCheckedChanged when
                // radio1 was not already checked.
                radio1.setChecked(true);
                orType = 1;

                break;
            case 1:
                rlOff.setBackgroundResource(R.drawable.cash_bg4);
                rlMeet.setBackgroundResource(R.drawable.cash_bg3);
                rlNegot.setBackgroundResource(R.drawable.cash_bg4);
                typeLine.setVisibility(View.GONE);
                personLine.setVisibility(View.VISIBLE);
                thisType = 2;
                orType = 0;
                break;
            case 2:
                rlOff.setBackgroundResource(R.drawable.cash_bg4);
                rlMeet.setBackgroundResource(R.drawable.cash_bg4);
                rlNegot.setBackgroundResource(R.drawable.cash_bg3);
                typeLine.setVisibility(View.GONE);
                personLine.setVisibility(View.VISIBLE);
                thisType = 3;
                orType = 0;
                break;

        }
        inputDayMNew.setText("");
        inputDayMOld.setText("");
        inputPcount.setText("");
    }

    /**
     * Keeps the drag helper attached only once. A later pick builds a new helper that is never
     * attached, but the first one still works because its listener reads the images and adapter
     * fields at move time, so it acts on the newest list and adapter.
     */
    private int flag;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // If the extra is missing, images becomes null and a later update resends the
                // stored imgUrl.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // A new pick replaces any image value cached from an earlier failed insert.
                    isCatch = false;
                    // One cell per third of the grid's width, so a 1080-pixel-wide grid gives
                    // 360-pixel cells.
                    size = recyclerView.getWidth() / 3;
                    adapter = new ListDragAdapter(this, images, imagePicker, size);
                    recyclerView.setAdapter(adapter);
                    ItemTouchHelper.Callback callback = new ItemDragHelperCallBack(new OnItemDragListener() {
                        @Override
                        public void onItemMove(int starPos, int endPos) {
                            // Moves one item by adjacent swaps: from 0 to 2 it swaps (0,1) and
                            // then (1,2), so the first item ends third and the others shift up one
                            // place.
                            if (starPos < endPos) {
                                for (int i = starPos; i < endPos; i++) {
                                    Collections.swap(images, i, i + 1);
                                }
                            } else {
                                for (int i = starPos; i > endPos; i--) {
                                    Collections.swap(images, i, i - 1);
                                }
                            }
                            adapter.notifyItemMoved(starPos, endPos);
                        }
                    });
                    ItemTouchHelper helper = new ItemTouchHelper(callback);
                    if (flag == 0) {
                        helper.attachToRecyclerView(recyclerView);
                        flag = 1;
                    }
                }
            }

        }
    }
}
