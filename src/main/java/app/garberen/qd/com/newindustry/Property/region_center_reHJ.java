/*
 * Runs a create-or-edit screen for a regional-center record, collecting a name, a type from two
 * radio groups, a bound item picked from a server list, detail text, up to 9 images and contact
 * fields. setChangeData decides the mode from the intent: edit fills the fields from the passed
 * record, and both modes fetch the bind list through the handler. Submitting goes firstupload,
 * then upload, then tList. Any new images are base64-joined and uploaded first, and the server's
 * parsed reply becomes the picture value of an insert or update request. The fields mData, PKID,
 * TYPE, bindingID, images and Tlist are set by the listeners and callbacks and read at submit
 * time.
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

public class region_center_reHJ extends BaseActivity {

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
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    @BindView(R.id.binding)
    LinearLayout binding;
    @BindView(R.id.demand1)
    EditText demand1;
    @BindView(R.id.btn_open_gallery2)
    ImageView btnOpenGallery2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.group2)
    RadioGroup group2;

    /**
     * Read from the saved user info under "userId"; sent with both the bind-list query and the
     * save request.
     */
    private String USERID;
    private LoadingDialog loadingDialog;
    /**
     * Record being edited, or null for a new one; tList picks the update or insert endpoint from
     * it, and upload falls back to its stored image string.
     */
    private PK_Bean.Data mData;


    /**
     * Null until the image picker returns; the drag listener reorders this list in place, so
     * upload order follows the grid order.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Bind options from the server; parsedData appends to it, and the picker and the single-option
     * auto-select read it.
     */
    private List<TypeBean.Data> Tlist = new ArrayList<>();
    private String PKID = "";  //主键(新增传空)
    /**
     * Values "1" to "4" correspond to radio1 to radio4; stays "1" until the user checks another
     * button.
     */
    private String TYPE = "1";

    private ListDragAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_center_re4);
        ButterKnife.bind(this);

        loadingDialog=new LoadingDialog(this,R.style.TransparentDialog);//自定义的style
        loadingDialog.setCancelable(false); //不能被返回键取消
        loadingDialog.setCanceledOnTouchOutside(false); //不能通过其他地方取消

        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");

        // initview runs before setChangeData so that the grid layout manager exists when setPics
        // installs an adapter.
        initview();
        setChangeData();


        group1.setOnCheckedChangeListener(new OnMyOneCheckListen());
        group2.setOnCheckedChangeListener(new OnMyTwoCheckListen());

    }

    /**
     * Together with OnMyTwoCheckListen, makes the two groups act as one four-way choice. Checking
     * a button here clears group2, which fires group2's listener with id -1; that id matches no
     * case, so TYPE is kept.
     */
    private class OnMyOneCheckListen implements RadioGroup.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.radio1:
                    // The guard ignores callbacks for a button that is no longer checked.
                    if (radio1.isChecked()){
                        group2.clearCheck();
                        TYPE = "1";
                    }
                    break;
                case R.id.radio2:
                    if (radio2.isChecked()){
                        group2.clearCheck();
                        TYPE = "2";
                    }
                    break;
            }
        }
    }

    private class OnMyTwoCheckListen implements RadioGroup.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.radio3:
                    if (radio3.isChecked()){
                        group1.clearCheck();
                        TYPE = "3";
                    }
                    break;
                case R.id.radio4:
                    if (radio4.isChecked()){
                        group1.clearCheck();
                        TYPE = "4";
                    }
                    break;
            }
        }
    }


    /**
     * Edit mode needs the extra "flag" equal to "change" plus a serializable record under "list".
     * If the flag is set but the record is missing, no fetch is sent and Tlist stays empty.
     */
    private void setChangeData() {
        String flag = getIntent().getStringExtra("flag");
        if ("change".equals(flag)){
            mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
            if (mData != null){
                PKID = mData.getPK_GUID();
                setPics();
                setinfo();
                handler.sendEmptyMessage(123); //请求list 123 表示要设置List
            }
        }else{
            handler.sendEmptyMessage(456); //请求list 456 表示要判断当前list的长度是否等于1
        }
    }
    /**
     * The record holds only the bind id, so the display name comes from the separate "bindName"
     * extra.
     */
    private void setinfo() {
        String bindName = getIntent().getStringExtra("bindName"); //绑定的名称
        inputName.setText(mData.getRESOURCESNAME());//名称
        chooseAreaText.setText(bindName);  //绑定
        bindingID = mData.getREGIONBIND(); //绑定的id
        demand1.setText(mData.getRESOURCEDETAIL()); //文字详情;

        inputPerson.setText(mData.getCONTACT()); //联系人
        inputPhone.setText(mData.getCONTACTNUMBER()); //联系人电话;

    }

    /**
     * The stored URLs are comma separated, so "a,b" gives two grid cells. A null string throws
     * inside the try, which leaves the grid empty. These URLs are not put into images, so a later
     * submit without a new pick falls back to the record's image field.
     */
    private void setPics() {
        try {
            String imageUrlList5 = mData.getImageUrlList5();
            ArrayList<String> Images = new ArrayList<>(Arrays.asList(imageUrlList5.split(",")));
            PicsAdapter adapter = new PicsAdapter(Images);
            recyclerView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.binding, R.id.btn_open_gallery2, R.id.xieyi, R.id.button})
    public void onViewClicked(View view) {
        //获得输入法,用于拉起键盘的时候,隐藏键盘
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.binding://绑定的产业规划
                if (imm != null) { //如果键盘存在　　否则NPE
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                }
                showPickerTypeView();
                break;
            case R.id.btn_open_gallery2:
                //打开图片选择,传入已选的图片
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Passes the current selection so the picker opens with it preselected; this is
                // null on the first open.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 1);
                break;
            case R.id.button: //提交按钮
                // The dialog shown here is dismissed only in the network callbacks of upload and
                // tList.
                loadingDialog.show();
                firstupload();
                break;
            case R.id.xieyi: //协议
                Intent intent2 = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(intent2);
                break;
        }
    }

    private ImagePicker imagePicker;
    private void initview() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);//选择上限是9

        //设置布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // A three-column grid; onActivityResult sizes each cell as a third of its width.
        recyclerView.setHasFixedSize(true); //设置固定大小，提高效率
        recyclerView.setNestedScrollingEnabled(false);//设置不可以滚动
    }


    /**
     * Base64-encodes each selected image and joins the results with joinWithCommas. With no selection, img
     * stays "" and upload() skips the image request.
     */
    private void firstupload(){
        String img="";
        if (images != null){ //当前选中的图片地址list
            if (images.size() > 0){
                List<String> im= new ArrayList<>();
                for (int j = 0; j < images.size(); j++) {
                    // Encoding runs on the main thread inside the click handler, once per selected
                    // path.
                    im.add(imageToBase64.image2Base64(images.get(j).path)); //一个个转为base64字符串
                }
                //合并成一个字符串进行传递
                imageToBase64 imageStr=new imageToBase64();
                img=imageStr.joinWithCommas(im);
            }
        }
        upload(img);
    }


    private BaseGetData baseGetData = new BaseGetData();
    String path = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UploadImageFile";

    /**
     * An empty string means no new images were picked. The record's stored image string is then
     * reused, or "" when there is none. Otherwise the joined base64 is posted to the image
     * endpoint with "1", and the parsed reply is passed to tList on OkHttp's callback thread.
     */
    private void upload(String Aimg){
        if (Aimg ==null || "".equals(Aimg)){ //这种情况代表所选的本地图片没有变化;改为之前的图片url存入
            if (mData != null && mData.getRESOURCEDETAILIMG() != null && !"".equals(mData.getRESOURCEDETAILIMG())){
                String imgstr = mData.getRESOURCEDETAILIMG();
                tList(imgstr);
                return;
            }else{ //原来的和新选择的都没有图片;不做判断 直接请求
                tList("");
                return;
            }
        }
        Call call = baseGetData.Sendjson(Aimg, "1", path);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the dialog is closed, so the screen stays open and the user can submit
                // again.
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                String json = JsonUtil.tryParseJsonToObjectWithdata(result, new TryResultObject());
                //解析数据
                tList(json);
            }
        });
    }

    /**
     * Stays null until setinfo, the single-option auto-select or the picker sets it; it is sent as
     * it is.
     */
    private String bindingID;
    /**
     * The save call is positional. The values taken from the screen are PKID ("" for a new
     * record), USERID, bindingID, the name, TYPE, the trimmed detail, bypicture, the phone and the
     * person; the rest are constants. This runs on a background thread, so the EditText values are
     * read there.
     */
    private void tList(String bypicture){
        String url; //根据mData判断url
        if (mData != null){ //修改
            url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_REGIONALCENTER";
        }else{ //新增
            url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_REGIONALCENTER";
        }
        Call call = baseGetData.InsertQuyuZS(PKID,USERID,"3","0",bindingID,"0","0","","","","",
                "",
                "2","0","0","",inputName.getText().toString(),TYPE,demand1.getText().toString().trim(),bypicture,"0","0",
                "0","",inputPhone.getText().toString(),inputPerson.getText().toString(),url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> loadingDialog.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // The dismiss is posted before the result is checked, so the dialog closes on both
                // success and error.
                runOnUiThread(() -> loadingDialog.dismiss());
                String s = JsonUtil.hasError(result, raw);
                // Only a "false" error flag completes the save; any other reply leaves the screen
                // open with nothing shown.
                if ("false".equals(s)) {
                    // Result code 1 tells the calling activity a save happened, and the broadcast
                    // lets other listeners refresh.
                    setResult(1);
                    sendBorcast();
                    finish();
                }
            }
        });
    }

    /**
     * Sent through LocalBroadcastManager with action "SendAction" and extra
     * region_center_re1_next=refresh, so it reaches only receivers in this app process.
     */
    private void sendBorcast(){
        LocalBroadcastManager logoutLocalBroad = LocalBroadcastManager.getInstance(getApplicationContext());
        Intent intent = new Intent("SendAction");
        intent.putExtra("region_center_re1_next","refresh");   //发送动作 刷新
        logoutLocalBroad.sendBroadcast(intent);
    }


    private TryResultObject raw = new TryResultObject();
    /**
     * Requests page 1 with size 1000, so one call returns the whole option list up to that size.
     * onFailure does nothing, which leaves Tlist empty and the picker blank.
     */
    private void getTypeList(int msg){ //456判断原list长度 123 设置原list数据
        BaseGetData mBaseGetDate = new BaseGetData();
        Call call = mBaseGetDate.QueryQuyu(USERID,"",1,1000,"","","https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERBIND");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                parsedData(str,msg);
            }
        });
    }

    /**
     * Runs on the OkHttp thread; the Tlist change is posted to the UI thread because the picker
     * reads Tlist there.
     */
    private void parsedData(String str, int msg){
        TryResultObject rawResult = new TryResultObject();
        Gson gson = new Gson();
        String s = JsonUtil.hasError(str, rawResult);
        if ("false".equals(s)) {
            TypeBean bean = gson.fromJson(str, TypeBean.class);
            runOnUiThread(() -> {
                Tlist.addAll(bean.getData());
                // The auto-fill needs exactly one option and message 456. For example, a new
                // record with one bind option gets its name and id set without opening the picker.
                // In edit mode (123) the values from setinfo are kept.
                if (Tlist.size() ==1){
                    if (msg == 456){ //初始
                        chooseAreaText.setText(Tlist.get(0).getAREANAME());
                        bindingID = Tlist.get(0).getPK_GUID();
                    }
                }
            });
        }
    }


    //产业规划过滤(选择产类型)
    private void showPickerTypeView() {//弹出选择器
        // options1 indexes Tlist. When Tlist is empty the label becomes "" and bindingID keeps its
        // previous value.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            if (Tlist.size() > 0) {
                tx = Tlist.get(options1).getPickerViewText();
                bindingID = Tlist.get(options1).getPK_GUID();
            }
            chooseAreaText.setText(tx);
        }).setTitleText("选择绑定的产业规划")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)      //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(Tlist);                 //一级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 matches the gallery launch in onViewClicked. A null data intent leaves the
        // previous selection and grid unchanged.
        if (data != null && requestCode == 1) { //这里的requestCode是返回时传回来的,表明是从哪一个页面返回来的数据
            ArrayList<ImageItem>                 images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            this.images=images;
            if (images != null) {
                 // For example, a 900px-wide grid gives 300px cells.
                 int size = recyclerView.getWidth()/3; //recylerview的宽度 除以3
                 adapter = new ListDragAdapter(this, images, imagePicker, size);
                recyclerView.setAdapter(adapter);

                // Moves one item by adjacent swaps, keeping images in the displayed order. Moving
                // from 0 to 2 on [A,B,C] does swap(0,1) to get [B,A,C], then swap(1,2) to get
                // [B,C,A].
                ItemTouchHelper.Callback callback = new ItemDragHelperCallBack(new OnItemDragListener() {
                    @Override
                    public void onItemMove(int starPos, int endPos) {
                        if (starPos<endPos)
                            for (int i = starPos; i < endPos; i++) {
                                Collections.swap(region_center_reHJ.this.images, i, i + 1);
                            }
                        else {
                            for (int i = starPos; i >endPos; i--) {
                                Collections.swap(region_center_reHJ.this.images, i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(starPos, endPos);
                    }
                });

                ItemTouchHelper helper = new ItemTouchHelper(callback);
                // The helper is attached only once. Its listener reads the adapter and images
                // fields each time it is called, so it keeps working after later picks replace
                // both.
                if (flag == 0){
                    helper.attachToRecyclerView(recyclerView);
                    flag = 1;
                }
            }
        }
    }

    /**
     * 0 until the first drag helper is attached, then 1.
     */
    private int flag;
    /**
     * Created on the main thread, so getTypeList is started from the main thread. The message code
     * is passed through so parsedData knows whether to auto-select.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123){
                getTypeList(123); //设置原来的数据
            }
            if (msg.what == 456){
                getTypeList(456); //判断是否显示原数据
            }
        }
    };

}
