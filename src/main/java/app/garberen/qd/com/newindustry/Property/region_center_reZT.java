/*
 * Runs a form screen for creating or editing one regional centre record: a name, a type from four
 * radio buttons, a bound planning area, a description, contact details and up to nine photos. On
 * start, setChangeData decides between edit mode (a PK_Bean.Data passed in the intent) and create
 * mode, and then posts a message to the handler that loads the list of bindable areas. Submitting
 * calls firstupload, which Base64-encodes the picked images. upload then sends them, or reuses the
 * existing image value, and passes the result to tList. tList inserts or updates the record, and
 * on success broadcasts a refresh and finishes.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.TypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.imageToBase64;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Several fields are shared between the UI thread and OkHttp callbacks: bindingID, Tlist, TYPE,
 * images and mData. UI writes to them are wrapped in runOnUiThread.
 */
public class region_center_reZT extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.group2)
    RadioGroup group2;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.binding)
    LinearLayout binding;  //产业规划绑定
    @BindView(R.id.demand1)
    EditText demand1; //需求，产业规划，
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2; //添加
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView;
    /**
     * Built only after images are picked. Until then the grid shows either nothing or a
     * PicsAdapter with the record's existing URLs.
     */
    private ListDragAdapter adapter;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    private ImagePicker imagePicker;
    /**
     * Set to 1 once an ItemTouchHelper has been attached, so later picks do not attach a second
     * one.
     */
    private int flag;
    /**
     * Cell size in pixels for ListDragAdapter: one third of the grid width, to match the 3-column
     * layout.
     */
    private int size;
    /**
     * The last picker result. It stays null until the user picks images, and its order is
     * rearranged in place by drag moves.
     */
    private ArrayList<ImageItem> images = null;
    private String USERID;
    /**
     * GUID of the chosen planning area. It is filled from mData, from the picker, or by
     * auto-selection when exactly one area exists.
     */
    private String bindingID;
    /**
     * Areas returned by the bind query. They feed both the picker and the single-entry
     * auto-selection.
     */
    private List<TypeBean.Data> Tlist = new ArrayList<>();
    /**
     * Empty for a new record; in edit mode it is the record's PK_GUID, which is passed to the
     * insert or update request.
     */
    private String PKID = "";
    /**
     * Record type "1" to "4", mirroring the checked radio button; it stays "1" until another
     * button is checked.
     */
    private String TYPE = "1";
    private BaseGetData baseGetData = new BaseGetData();
    String postUrl = "https://webapi.server.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";
    //UploadImageFile
    private TryResultObject raw = new TryResultObject();
    private LoadingDialog loadingDialog;
    /**
     * Non-null only in edit mode. Its presence selects the update endpoint and supplies the
     * fallback image value when no new photos are picked.
     */
    private PK_Bean.Data mData;

    /**
     * Message 123 marks edit mode and 456 marks create mode. Each runs getTypeList with its own
     * code, and that code later decides whether a lone area is auto-selected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                getTypeList(123);
            }
            int change = 456;
            if (msg.what == 456) {
                getTypeList(change);
            }
        }
    };

    /**
     * The user id is read before setChangeData, because the area query triggered from there needs
     * USERID. The radio listeners are attached last, so prefilled data cannot fire them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_center_re3);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        initview();
        setChangeData();
        group1.setOnCheckedChangeListener(new OnMyOneCheckListen());
        group2.setOnCheckedChangeListener(new OnMyTwoCheckListen());

    }

    /**
     * The mode comes from the "flag" string extra. If the flag is "change" but the serialized data
     * is missing, no message is posted, so the area list is never loaded.
     */
    private void setChangeData() {
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        if ("change".equals(flag)) {
            mData = (PK_Bean.Data) intent.getSerializableExtra("list");
            if (mData != null) {
                PKID = mData.getPK_GUID();
                setPics();
                setinfo();
                handler.sendEmptyMessage(123);
            }
        } else {
            handler.sendEmptyMessage(456); //如果是新建的
        }
    }

    /**
     * The area name is shown from the separate "bindName" extra, while its id comes from
     * mData.REGIONBIND. The two extras must agree for the label to match what gets saved.
     */
    private void setinfo() {
        String bindName = getIntent().getStringExtra("bindName");
        inputName.setText(mData.getRESOURCEZNAME());

        chooseAreaText.setText(bindName);
        bindingID = mData.getREGIONBIND();

        demand1.setText(mData.getRESOURCEDEZTAIL());
        inputPerson.setText(mData.getCONTACT());
        inputPhone.setText(mData.getCONTACTNUMBER());
    }

    /**
     * Shows the existing photos by splitting the comma-separated URL string, e.g. "a.jpg,b.jpg"
     * gives two cells. Any exception, such as a null string, is printed and leaves the grid
     * without an adapter.
     */
    private void setPics() {
        try {
            String imageUrlList = mData.getImageUrlList6();
            String[] split = imageUrlList.split(",");
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(split));
            PicsAdapter picsAdapter = new PicsAdapter(arrayList);
            recyclerView.setAdapter(picsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the picker at nine images; ImagePicker is a shared instance, so this limit applies
     * wherever it is used next.
     */
    private void initview() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Asks for up to 1000 bind entries (page 1) for the current user. The msg code is forwarded
     * unchanged so parsedData knows which mode started the query.
     */
    private void getTypeList(int msg) {
        BaseGetData typeQu = new BaseGetData();
        Call call = typeQu.QueryQuyu(USERID, "", 1, 1000, "", "", "https://webapi.server.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERBIND");
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取数据失败"));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                parsedData(result, msg);
            }
        });
    }

    /**
     * Only a body for which JsonUtil.hasError returns "false" is parsed. Any other body is dropped
     * silently, leaving Tlist empty and the picker showing no choices.
     */
    private void parsedData(String str, int msg) {
        TryResultObject tryResultObject = new TryResultObject();
        Gson gson = new Gson();
        String s = JsonUtil.hasError(str, tryResultObject);
        if ("false".equals(s)) {
            TypeBean list = gson.fromJson(str, TypeBean.class);
            // Tlist is changed on the UI thread because the picker and the label read it there.
            runOnUiThread(()->{
                Tlist.addAll(list.getData());
                // In create mode, if there is exactly one area, it is chosen automatically so the
                // user need not open the picker. In edit mode the stored binding is kept even when
                // only one area exists.
                if (Tlist.size()==1){
                    if (msg==456){
                        chooseAreaText.setText(Tlist.get(0).getAREANAME());
                        bindingID = Tlist.get(0).getPK_GUID();
                    }
                }
            });
        }
    }

    /**
     * The picker callback reports only the first-level index, because setPicker is given a single
     * flat list.
     */
    private void showPickerTypeView() { //选择绑定
        OptionsPickerView opv = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = "";
            //返回的分别是三个级别的选中位置
            if (Tlist.size() > 0) {
                // Both the label and bindingID come from the same Tlist entry, so the saved id
                // always matches the text shown.
                tx = Tlist.get(options1).getPickerViewText();
                bindingID = Tlist.get(options1).getPK_GUID();
            }
            chooseAreaText.setText(tx);
        })
                .setTitleText("选择绑定的产业规划")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        // When Tlist is empty the picker opens with no items, and confirming it sets the label to
        // an empty string.
        opv.setPicker(Tlist);
        opv.show();
    }

    @OnClick({R.id.back, R.id.binding, R.id.btn_open_gallery2, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        // The keyboard is hidden only before the picker opens, so it does not cover the wheel.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.binding:
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                showPickerTypeView();
                break;
            case R.id.btn_open_gallery2:
                //添加照片
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Hands the current selection to the picker, so reopening it starts from the
                // earlier picks rather than from an empty selection.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 1);
                break;
            case R.id.button:
                //发布,跳转
                loadingDialog.show();
                // The dialog is not cancelable, so it stays up until one of the network callbacks
                // in upload or tList dismisses it.
                firstupload();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;

        }
    }

    /**
     * Each picked path is converted to Base64 in list order. The results are joined with commas,
     * so two photos give "b64a,b64b". With no picks the string stays empty.
     */
    private void firstupload() {
        String Aimg ="";
        if (images!=null&& images.size()>0) {
            List<String> imags = new ArrayList<String>();
            for (int i = 0; i < images.size(); i++) {
                String path = images.get(i).path;
                imags.add(imageToBase64.image2Base64(path));
            }
            Aimg = new imageToBase64().joinWithCommas(imags);
        }
        upload(Aimg);
    }

    /**
     * A non-empty string means new photos that must be uploaded first. Otherwise the record is
     * saved at once, with either its existing image value (edit mode) or an empty one.
     */
    private void upload(String Aimg) {
        //不等于空，那么就是要传图片
        if (Aimg!=null&& !"".equals(Aimg)){
            // The value parsed from the upload response is what gets stored as the record's image
            // field. On failure only the dialog is closed, and nothing is saved.
            baseGetData.Sendjson(Aimg, "1", postUrl).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(()->{
                        loadingDialog.dismiss();
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    TryResultObject tryResultObject = new TryResultObject();
                    String s = JsonUtil.tryParseJsonToObjectWithdata(json, tryResultObject);
                    tList(s);
                }
            });
        }else {
            if (mData!=null){
                if (mData.getRESOURCEDEZTAILIMG()!=null&&!"".equals(mData.getRESOURCEDEZTAILIMG())){
                    tList(mData.getRESOURCEDEZTAILIMG());
                }else {
                    tList("");
                }
            }else {
                tList("");
            }
        }
    }

    /**
     * mData decides the endpoint: null means insert, and a value means update with PKID
     * identifying the record.
     */
    private void tList(String bypicture) {
        String updata = "https://webapi.server.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_REGIONALCENTER";
        if (mData!=null){
            updata = "https://webapi.server.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_REGIONALCENTER";
        }
        // The parameters are positional, so their order must match InsertQuyuZS exactly. The form
        // supplies name, TYPE, trimmed description, image value, phone and person, plus bindingID
        // and PKID.
        Call call = baseGetData.InsertQuyuZS(PKID, USERID, "4",
                "0", bindingID, "0", "0", "", "", "", "", "",
                "2", "0","0", "", "0", "0", "0", "", inputName.getText().toString(), TYPE,
                demand1.getText().toString().trim(), bypicture, inputPhone.getText().toString(), inputPerson.getText().toString(), updata);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(()->{
                    loadingDialog.dismiss();
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                runOnUiThread(()->{
                    loadingDialog.dismiss();
                });
                // The dialog is dismissed whatever the outcome. Only a body that JsonUtil.hasError
                // reports as "false" sets result 1, sends the refresh broadcast and closes the
                // screen; otherwise the user stays on the form.
                String has = JsonUtil.hasError(string, raw);
                if ("false".equals(has)) {
                    setResult(1);
                    sendBorcast();
                    finish();
                }
            }
        });
    }

    /**
     * Sends a local "SendAction" broadcast whose extra asks listeners to refresh.
     */
    private void sendBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("region_center_re1_next", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Only request code 1, the gallery, is handled. Each pick replaces the whole grid adapter,
     * including any PicsAdapter showing existing URLs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // Example: a grid 1080 px wide gives 360 px cells. The width is read after layout,
                // because this runs on return from the picker.
                size = recyclerView.getWidth() / 3;
                adapter = new ListDragAdapter(this, images, imagePicker, size);
                recyclerView.setAdapter(adapter);
                //拖拽效果
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                    @Override
                    public void onItemMove(int startPos, int endPos) {
                        // A move is applied as a chain of adjacent swaps. Moving from 1 to 3 swaps
                        // (1,2) then (2,3), so the item lands at 3 and the items between shift
                        // back one. This keeps images in the order shown, which is the order
                        // firstupload encodes.
                        int i = 0;
                        if (startPos < endPos) {
                            for (i = startPos; i < endPos; i++) {
                                Collections.swap(images, i, i + 1);
                            }
                        } else {
                            for (i = startPos; i > endPos; i--) {
                                Collections.swap(images, i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(startPos, endPos);
                    }
                }));
                // The listener reads the images and adapter fields when each move happens, so the
                // helper attached on the first pick still works after later picks replace them.
                if (flag == 0) {
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                    flag = 1;
                }

            }
        }
    }
    /**
     * Checking a button in group1 clears group2, so across the two groups only one type is ever
     * selected. The clear fires group2's listener with -1, which matches no case and leaves TYPE
     * untouched.
     */
    private class OnMyOneCheckListen implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio1:
                    if (radio1.isChecked()) {
                        group2.clearCheck();
                        TYPE = "1";
                    }
                    break;
                case R.id.radio2:
                    if (radio2.isChecked()) {
                        group2.clearCheck();
                        TYPE = "2";
                    }
                    break;
            }
        }
    }

    /**
     * Mirror of the group1 listener: checking radio3 or radio4 clears group1 and sets TYPE to "3"
     * or "4".
     */
    private class OnMyTwoCheckListen implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio3:
                    if (radio3.isChecked()) {
                        group1.clearCheck();
                        TYPE = "3";
                    }
                    break;
                case R.id.radio4:
                    if (radio4.isChecked()) {
                        group1.clearCheck();
                        TYPE = "4";
                    }
                    break;
            }
        }
    }
}
