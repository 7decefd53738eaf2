/*
 * Form screen for creating or editing a region center record. The user enters a name, policy
 * detail, contact person and phone, picks a binding from a list loaded from the server, and may
 * pick up to nine images before submitting. onCreate binds the views, reads the user id and,
 * through setChangeData, fills the form from a record passed in the intent when the flag is
 * "change". Submitting runs a chain of steps: firstupload encodes the picked images to base64,
 * upload sends them or reuses the stored ones, and tList posts the record to an update or insert
 * action chosen by mData. On success it sets result 1, sends a local refresh broadcast and
 * finishes. Network callbacks run off the main thread and use runOnUiThread for view work.
 */
package app.garberen.qd.com.newindustry.Property;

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
import okhttp3.Callback;
import okhttp3.Response;

public class region_center_re2 extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;

    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    private ListDragAdapter adapter;

    private ImagePicker imagePicker;

    /**
     * Cell width in pixels for picked images: a third of the recycler width, matching the 3-column
     * grid.
     */
    private int size; //图片的宽
    /**
     * Stays null until the picker returns. Null or empty means the submission sends no new images.
     */
    private ArrayList<ImageItem> images = null; //保存图片的list

    /**
     * Non-null only in edit mode. Its presence decides update versus insert and whether the stored
     * images are reused.
     */
    private PK_Bean.Data mData;//用于回显的页面数据
    private String USERID;
    /**
     * Stays empty for a new record; in edit mode it holds the record's key.
     */
    private String PKID = "";
    private LoadingDialog loadingDialog;
    private BaseGetData baseGetData = new BaseGetData();
    String path = "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";
    /**
     * Result holder passed to JsonUtil.hasError when checking the submit response.
     */
    private TryResultObject raw = new TryResultObject();
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;


    /**
     * Created on the main thread, so getTypeList starts from there. Code 123 marks edit mode and
     * 456 new mode; the code is passed on so parsedData knows whether it may auto-fill the
     * binding.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                getTypeList(123);
            } if (msg.what == 456) {
                getTypeList(456);

            }
        }
    };
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    /**
     * Id of the chosen binding. It is null until picked, auto-filled or read from the edited
     * record, and the submit button will not proceed while it is null.
     */
    private String bindingID;
    @BindView(R.id.binding)
    LinearLayout binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_center_re2);
        ButterKnife.bind(this);//控件绑定
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false); // 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false); // 点击加载框以外的区域
        // Reads the userId entry of the stored user info. It is used both for the binding query
        // and in the submitted record.
        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        initview();
        // Must follow initview so the recycler view already has its grid layout manager when
        // setPics installs an adapter.
        setChangeData();
    }

    private void setChangeData() {
        String flag = getIntent().getStringExtra("flag");
        // Any flag other than "change", or none, is treated as a new record. A "change" flag
        // without a record sends neither message, so the binding list is never loaded.
        if ("change".equals(flag)) {
            mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
            if (mData != null) {
                PKID = mData.getPK_GUID();
                setPics();//回显图片
                setinfo();//回显信息
                handler.sendEmptyMessage(123);
            }
        }else handler.sendEmptyMessage(456);
    }

    private void setinfo() {
        // The binding's display name comes from the intent, while its id comes from the record.
        String bindName = getIntent().getStringExtra("bindName");
        inputName.setText(mData.getINVESTMENTNAME());
        chooseAreaText.setText(bindName);
        bindingID = mData.getREGIONBIND();
        demand1.setText(mData.getPOLICYDETAIL());
        inputPerson.setText(mData.getCONTACT());
        inputPhone.setText(mData.getCONTACTNUMBER());
    }

    private void setPics() {
        try {
            /**回显图*/
            String imageUrlList = mData.getImageUrlList4();
            // Splits comma-separated URLs; for example "a.jpg,b.jpg" gives two cells. A null value
            // throws inside the try and is caught below, leaving the grid empty.
            ArrayList<String> images = new ArrayList<>(Arrays.asList(imageUrlList.split(",")));
            final PicsAdapter mAdapter = new PicsAdapter(images);
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initview() {
        imagePicker = ImagePicker.getInstance();
        // Caps one picker session at nine images.
        imagePicker.setSelectLimit(9);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void getTypeList(int msg) {
        // Requests page 1 with up to 1000 bindings for the user. The response arrives on an OkHttp
        // background thread.
        new BaseGetData().QueryQuyu(USERID, "", 1, 1000, "", "", "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERBIND").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取数据失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread; only the UI part of parsedData is
                // posted to the main thread.
                String data = response.body().string();
                parsedData(data,msg);
            }
        });
    }

    private List<TypeBean.Data> Tlist = new ArrayList<>();

    private void parsedData(String data, int msg) {
        TryResultObject ror = new TryResultObject();
        Gson gson = new Gson();
        String hasError = JsonUtil.hasError(data, ror);
        // Only a response that JsonUtil reports as error-free is parsed. Otherwise the list is
        // left unchanged and nothing is shown.
        if ("false".equals(hasError)) {
            TypeBean typeBean = gson.fromJson(data, TypeBean.class);
            runOnUiThread(() -> {
                // Results are appended to Tlist, the same list the picker displays.
                Tlist.addAll(typeBean.getData());
                // Auto-fill happens only for a new record with exactly one binding. In edit mode
                // the record's own binding is kept, and with several bindings the user must pick
                // one.
                if (Tlist.size() == 1) {
                    //单个绑定时直接赋值
                    if (msg == 456) {
                        chooseAreaText.setText(Tlist.get(0).getAREANAME());
                        bindingID = Tlist.get(0).getPK_GUID();
                    }

                }
            });

        }
    }

    /**
     * 显示产业规划的下拉列表
     */
    private void showPickerTypeView() {
        // options1 is the index in Tlist; choosing the third entry, for example, sets bindingID
        // from Tlist.get(2). With an empty list the text is cleared and bindingID keeps its old
        // value.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            if (Tlist.size() > 0) {
                tx = Tlist.get(options1).getPickerViewText();
                bindingID = Tlist.get(options1).getPK_GUID();
            }

            chooseAreaText.setText(tx);

        })
                .setTitleText("\u9009\u62e9\u7ed1\u5b9a\u7684\u4ea7\u4e1a\u89c4\u5212")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(Tlist);
        pvOptions.show();
    }

    /**
     * 输入信息
     * 上传图文
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.button, R.id.btn_open_gallery2, R.id.xieyi,R.id.binding})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.binding:
                if (imm != null) {
                    // Hides any open soft keyboard before the binding picker is shown.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                showPickerTypeView();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.btn_open_gallery2:
                /**添加提示图片*/
                Intent intent = new Intent(region_center_re2.this, ImageGridActivity.class);
                // Passes the current selection so the picker opens with the earlier choices.
                // Request code 1 is matched in onActivityResult.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 1);
                break;
            case R.id.button:
                // Nothing is sent until a binding is chosen (or read from the edited record).
                if (bindingID == null) {
                    ToastUtil.show(getApplicationContext(), "请先绑定产业规划");
                    break;
                }
                // The dialog cannot be cancelled by the user; it is dismissed only in the network
                // callbacks of upload and tList.
                loadingDialog.show();
                /**完成*/
                firstupload();
                break;

        }
    }

    /**
     * 先将图片上传到服务器，返回连接
     */
    private void firstupload() {
        String base64 = "";//没有添加图片赋空串
        if (images != null && images.size() > 0) {
            /**图片转base64*/
            List<String> base = new ArrayList<>();
            // Each picked image path is converted to base64, and joinWithCommas makes one string.
            // Three images, for example, give three base64 parts separated by commas.
            for (int j = 0; j < images.size(); j++) {
                String path = images.get(j).path;
                base.add(imageToBase64.image2Base64(path));
            }
            base64 = new imageToBase64().joinWithCommas(base);
        }


        upload(base64);//上传图片后传
    }

    /**
     * 上传图片后传
     *
     * @param Aimg
     */
    private void upload(String Aimg) {
        // With no new images, an edited record resubmits its stored image value, so editing only
        // the text keeps the images. A new record sends "".
        if (Aimg == null || "".equals(Aimg)) {
            if (mData != null) {
                if (mData.getPOLICYDETAILIMG() != null && !"".equals(mData.getPOLICYDETAILIMG())) {
                    tList(mData.getPOLICYDETAILIMG());
                } else {
                    tList("");
                }
            } else {
                tList("");
            }
        } else {
            // New images are uploaded first, and the value parsed from the response becomes the
            // picture field passed to tList. A failed request only dismisses the dialog, so the
            // form stays open with its values.
            baseGetData.Sendjson(Aimg, "1", path).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() ->
                            loadingDialog.dismiss()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String data = response.body().string();
                    TryResultObject task = new TryResultObject();
                    String base64Images = JsonUtil.tryParseJsonToObjectWithdata(data, task);
                    tList(base64Images);

                }
            });
        }
    }

    /**
     * 传参
     */
    private void tList(String bypicture) {
        String action = "";
        // Edit mode goes to the update action, with PKID as the key. Otherwise the insert action
        // is used with an empty PKID.
        if (mData != null) {
            action = "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_REGIONALCENTER";//修改
        } else {
            action = "https://webapi.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_REGIONALCENTER";//新增
        }
        // Arguments are positional. The form supplies the binding id, name, trimmed policy detail,
        // picture value, phone and person; the other slots are fixed strings.
        baseGetData.InsertQuyuZS(PKID, USERID, "2", "0",
                bindingID, "0", "0", "", "", "", "", ""
                , "2", inputName.getText().toString(), demand1.getText().toString().trim(), bypicture, "0",
                "0","0", "", "0",
                "0", "0", "", inputPhone.getText().toString(),
                inputPerson.getText().toString(), action).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() ->
                        loadingDialog.dismiss()
                );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // The dialog is dismissed whatever the outcome. On an error response the form
                // stays open with its values.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                String hasError = JsonUtil.hasError(data, raw);

                if ("false".equals(hasError)) {
                    // Result code 1 tells the calling activity that a save happened.
                    setResult(1);
                    sendBorcast();
                    finish();

                }
            }
        });
    }

    /**
     * 在刷新指定页面
     */
    private void sendBorcast() {
        // Local broadcast with action SendAction and the extra region_center_re1_next=refresh. It
        // is delivered only within this app.
        Intent intent = new Intent("SendAction");

        intent.putExtra("region_center_re1_next", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with returned data is handled. A picker closed without data leaves
        // the earlier selection in place.
        if (data != null && requestCode == 1) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            if (images != null) {
                // A 900-pixel-wide recycler, for example, gives 300-pixel cells.
                size = recyclerView.getWidth() / 3;
                adapter = new ListDragAdapter(this, images, imagePicker, size);
                // Replacing the adapter means the existing-image grid from setPics is no longer
                // shown once new images are picked.
                recyclerView.setAdapter(adapter);

                initListener();
            }
        }
    }

    /**
     * Set to 1 after the first drag helper is attached, so later picks do not attach another one.
     */
    private int flag;

    /**
     * 添加回调
     */
    private void initListener() {

        // The listener reads the images and adapter fields when called, so the first attached
        // helper keeps reordering whichever selection was picked last.
        ItemDragHelperCallBack callBack = new ItemDragHelperCallBack(new OnItemDragListener() {
            @Override
            public void onItemMove(int starPos, int endPos) {
                //item移动后动调用，返回position
                if (starPos < endPos) {
                    // Moves an item by adjacent swaps. Moving from 0 to 2 swaps (0,1) then (1,2),
                    // so the item lands at 2 and the items between shift up by one; the other loop
                    // does the same in the downward direction. firstupload encodes this reordered
                    // list, so the upload keeps the dragged order.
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

        final ItemTouchHelper helper = new ItemTouchHelper(callBack);

        // Without this check each new pick would attach another helper to the same recycler view.
        if (flag == 0) {
            helper.attachToRecyclerView(recyclerView);
            flag = 1;
        }
    }

}
