/*
 * The first step of creating or editing a bound region entry: the user enters a name, picks up to
 * nine images and chooses a bindable area. Everything is then packed into a BusinessBean and
 * passed to region_center_re1_next. onCreate binds the views and sets up a three-column grid.
 * setChangeData then picks the mode from the "list" extra: with existing data it fills the form
 * and posts message 123, otherwise it posts 456. Both messages fetch the bindable areas into
 * Tlist, and onActivityResult handles the image picker result as well as the next screen
 * finishing.
 */
package app.garberen.qd.com.newindustry.Property;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
import app.garberen.qd.com.newindustry.Xieyi;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.TypeBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.ListDragAdapter;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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

//业务中心--区域中心
public class region_center_re1 extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.binding)
    LinearLayout binding;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.choose_Area_text)
    TextView chooseAreaText;
    /**
     * The shared ImagePicker instance, configured in initview and also handed to each
     * ListDragAdapter.
     */
    private ImagePicker imagePicker;
    /**
     * Stays null until the image picker returns. Submitting is refused while it is null or empty,
     * even in edit mode where the existing pictures are already shown.
     */
    private ArrayList<ImageItem> images = null;
    private ListDragAdapter adapter;
    private String USERID;
    /**
     * Starts at 0 and becomes 1 once the drag helper is attached, so later picks do not attach
     * another ItemTouchHelper.
     */
    private int flag;
    /**
     * parsedData fills this with addAll and nothing clears it, so each successful fetch appends to
     * what is already there.
     */
    private List<TypeBean.Data> Tlist = new ArrayList<>();
    /**
     * Null means no area has been chosen yet. It is set from existing data, from the single-result
     * auto-select, or from the picker.
     */
    private String bindingID;//绑定区域id
    /**
     * Non-null only in edit mode, and forwarded to the next screen inside the BusinessBean.
     */
    private PK_Bean.Data mData;

    /**
     * Both message codes call getTypeList with that same code. parsedData later reads the code to
     * decide whether to auto-select.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //123：修改已有数据时加载可绑定的区域
            if (msg.what == 123) {
                getTypeList(123);
            }
            //456：新建时加载可绑定的区域，只有一个时直接选中
            if (msg.what == 456) {
                getTypeList(456);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_center_re1);
        ButterKnife.bind(this);

        USERID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        initview();
        // Runs after initview, so the recycler already has its layout manager when setPics sets an
        // adapter.
        setChangeData();
    }

    //若是修改进行的对应的数据赋值和改动的初始界面的需求
    private void setChangeData() {
        //重新赋值
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        if (mData != null) {
            setPics();
            setinfo();
            handler.sendEmptyMessage(123);
        } else {
            handler.sendEmptyMessage(456);
        }
    }

    private void setinfo() {
        inputName.setText(mData.getAREANAME());
        chooseAreaText.setText(mData.getAREANAME2());
        bindingID = mData.getREGIONBIND();
    }

    private void setPics() {
        try {
            // ImageUrlList1 is a comma-separated list, so "a.jpg,b.jpg" becomes two grid items. A
            // null value throws inside the try, leaving the grid empty with only a printed stack
            // trace.
            String imageUrlList1 = mData.getImageUrlList1();
            ArrayList<String> myList = new ArrayList<String>(Arrays.asList(imageUrlList1.split(",")));
            PicsAdapter picsAdapter = new PicsAdapter(myList);
            recyclerView.setAdapter(picsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initview() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);//最多选9张图片
        //recyclerview
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    //获取区域可绑定的信息
    private void getTypeList(int flag) {
        // The response body is read and parsed on the OkHttp callback thread. Only the list update
        // is posted to the main thread, by parsedData.
        new BaseGetData().QueryQuyu(USERID, "", 1, 1000, "", "", "https://webapi.backend.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALISTBIND").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取数据失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                parsedData(str, flag);
            }
        });
    }

    //解析区域信息
    private void parsedData(String jsonData, int flag) {
        TryResultObject tryResultObject = new TryResultObject();
        Gson gson = new Gson();
        // The data is used only when hasError returns the string "false". Otherwise the result is
        // dropped without a message.
        if ("false".equals(JsonUtil.hasError(jsonData, tryResultObject))) {
            TypeBean getData = gson.fromJson(jsonData, TypeBean.class);
            runOnUiThread(() -> {
                // Tlist is changed only inside runOnUiThread, the same thread where the click
                // checks and the picker read it.
                Tlist.addAll(getData.getData());
                //更改区域绑定的数据与界面
                if (Tlist.size() == 1) {
                    if (flag == 456) {
                        chooseAreaText.setText(Tlist.get(0).getAREANAME());
                        bindingID = Tlist.get(0).getPK_GUID();
                    }
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.btn_open_gallery, R.id.binding, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        // The input manager is fetched on every click but is used only by the binding branch.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra("IMAGES", images);
                startActivityForResult(intent1, 1);
                break;
            case R.id.binding:
                if (imm != null) {
                    // Hides the keyboard so it does not cover the picker.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Tlist stays empty until a fetch succeeds, so a tap before the response arrives
                // also shows this toast.
                if (Tlist != null && Tlist.size() > 0) {
                    showPickerTypeView();
                } else {
                    ToastUtil.show(getApplicationContext(), "你还未发布区域，无法绑定");
                }
                break;
            case R.id.button:
                // This checks that areas are available and that one has been chosen.
                if (Tlist == null || Tlist.size() == 0 || bindingID == null) {
                    ToastUtil.show(getApplicationContext(), "请先绑定区域");
                } else if (images == null || images.size() == 0) {
                    ToastUtil.show(getApplicationContext(), "请上传图片");
                } else {
                    Intent intent = new Intent(getApplicationContext(), region_center_re1_next.class);
                    BusinessBean bean = new BusinessBean();
                    bean.setBindingID(bindingID);
                    bean.setImages(images);
                    bean.setName(inputName.getText().toString().trim());
                    bean.setmData(mData);
                    intent.putExtra("data", bean);
                    // Request code 0 keeps this launch apart from the picker's request code 1. The
                    // next screen returning result code 1 also closes this one.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.xieyi:
                Intent intent2 = new Intent(getApplicationContext(), Xieyi.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    //区域绑定选择器
    private void showPickerTypeView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            // options1 indexes straight into Tlist, because setPicker was given Tlist itself.
            if (Tlist.size() > 0)
                tx = Tlist.get(options1).getPickerViewText();
            chooseAreaText.setText(tx);
            bindingID = Tlist.get(options1).getPK_GUID();
        })
                .setTitleText("选择绑定的区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        // Each Tlist item supplies its label through getPickerViewText.
        pvOptions.setPicker(Tlist);
        pvOptions.show();
    }


    //若点击后直接成功回退到第一页就结束
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing result 1 up before finishing means a completed submission unwinds both steps
        // back to the caller.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
        // Request code 1 is the image picker. Its selection, stored under the extra_result_items
        // key, replaces the previous images list entirely.
        if ((data != null) && (requestCode == 1)) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            this.images = images;
            if (images != null) {
                //按三列计算图片宽度
                int size = recyclerView.getWidth() / 3;//每列图片的宽度
                // Replaces any PicsAdapter set for existing data, so the grid now shows only the
                // newly picked images.
                adapter = new ListDragAdapter(this, images, imagePicker, size);
                recyclerView.setAdapter(adapter);

                //进行拖拽排序
                ItemTouchHelper.Callback callback = new ItemDragHelperCallBack(new OnItemDragListener() {
                    public void onItemMove(int fromPosition, int targetPosition) {
                        //向后移动时逐个与后一项交换，向前移动时逐个与前一项交换
                        if (fromPosition < targetPosition) {
                            // For example, moving index 1 to 3 in [A,B,C,D] swaps (1,2) and then
                            // (2,3), giving [A,C,D,B]: B lands at 3 and C and D each shift down
                            // one place.
                            for (int i = fromPosition; i < targetPosition; i++) {
                                Collections.swap(region_center_re1.this.images, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > targetPosition; i--) {
                                Collections.swap(region_center_re1.this.images, i, i - 1);
                            }
                        }
                        // Called after the swaps, so the adapter is told about the move once the
                        // list already has its new order.
                        adapter.notifyItemMoved(fromPosition, targetPosition);
                    }
                });
                ItemTouchHelper helper = new ItemTouchHelper(callback);
                // Later picks build a new callback and helper, but only the helper from the first
                // pick is attached. Its callback reads the adapter and images fields at move time,
                // so it acts on the current ones.
                if (flag == 0) {
                    helper.attachToRecyclerView(recyclerView);
                    flag = 1;
                }
            }
        }
    }
}
