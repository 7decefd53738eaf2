/*
 * Collects an organisation's name, description, contact person and phone, plus up to nine picked
 * images, and submits them. onCreate fills the contact and phone fields from the stored user info.
 * Picker results are kept in images and shown in a three-column grid that can be reordered by
 * dragging. On submit, Validate runs first, then FirstUp encodes the images to base64 and Sendjson
 * uploads them. The returned image ids go to Upload, which posts the form; Upload gets an empty
 * string when there are no images. A reply without an error sets result code 1 and closes the
 * screen.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.ItemDragHelperCallBack;
import app.garberen.qd.com.newindustry.Tools.OnItemDragListener;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChangeUserStatus extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.input_Name)
    EditText inputName;
    @BindView(R.id.input_de)
    EditText inputDe;
    @BindView(R.id.input_Person)
    EditText inputPerson;
    @BindView(R.id.input_Phone)
    EditText inputPhone;
    @BindView(R.id.btn_open_gallery)
    ImageView btnOpenGallery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.xieyi)
    TextView xieyi;
    private ImagePicker imagePicker;
    /**
     * Stays null until the picker returns. It is passed back to ImageGridActivity on the next
     * open, and drag moves keep its order the same as the grid's.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Starts at 0 and becomes 1 once an ItemTouchHelper is attached. Later picker results build a
     * new adapter but attach no further helper.
     */
    private int flag;
    private ListDragAdapter adapter;
    /**
     * Cell size for ListDragAdapter, set to one third of the grid's width after layout. It stays 0
     * until the posted task runs.
     */
    private int size;
    private LoadingDialog loadingDialog;
    /**
     * Holds the base64 strings for one submission, in the same order as images.
     */
    private List<String> ImgDataList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_status);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        imagePicker = ImagePicker.getInstance();
        // Nine is the most images the picker will let the user select.
        imagePicker.setSelectLimit(9);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // This is read once the list has been laid out and passed to every ListDragAdapter created later.
        recyclerView.post(() -> size = (recyclerView.getWidth()/3));
        // Contact name and phone come from the stored user info (profile 0). The account value is
        // trimmed before it is shown.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String account = userinfo.get("account");
        String phone = userinfo.get("phone");
        inputPerson.setText(account.trim());
        inputPhone.setText(phone);
    }

    @OnClick({R.id.back, R.id.btn_open_gallery, R.id.button, R.id.xieyi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_open_gallery:
                intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 1);
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.button:
                // Both checks must pass. Validate shows a toast for the first empty field it
                // finds, so a rejected tap sends nothing.
                if (ButtonUtil.isFastClick() && Validate()) {
                    // Every failure and response path in Sendjson and Upload dismisses this
                    // dialog.
                    loadingDialog.show();
                    FirstUp();
                }
                break;
        }
    }

    /**
     * Images are encoded on the main thread, in the grid's current order.
     */
    private void FirstUp() {
        // Start each submission with a fresh list of encoded images
        ImgDataList.clear();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                ImgDataList.add(imageToBase64.image2Base64(images.get(i).path));
            }
            // The encoded images are joined by joinWithCommas into one payload and sent in a single request.
            Sendjson( new imageToBase64().joinWithCommas(ImgDataList));
        }else {
            Upload("");
        }
    }

    private void Sendjson(String data) {
        // The joined image data is posted with the fixed second argument "3".
        Call call = baseGetData.Sendjson(data, "3", "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UploadImageFile");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Log.i("Check","Str="+str);
                TryResultObject tryResultObject = new TryResultObject();
                // A null result ends the chain. The dialog closes with no message and the form is
                // not sent. Otherwise Upload is called directly on this callback thread with the
                // returned id string.
                String imageIds = JsonUtil.tryParseJsonToObjectWithdata(str, tryResultObject);
                if (imageIds != null){
                    Upload(imageIds);
                }else {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a data intent is handled. Backing out of the picker with no
        // data keeps the earlier selection.
        if (data != null && requestCode == 1) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            this.images = images;
            // If the picker returned no item list, images is now null, so the next submit sends
            // the form without images.
            if (images==null)return;
            // Each new selection gets a new adapter, sized by the cell width measured in onCreate.
            adapter = new ListDragAdapter(this, images, imagePicker, size);
            recyclerView.setAdapter(adapter);
            ItemTouchHelper helper = new ItemTouchHelper(new ItemDragHelperCallBack(new OnItemDragListener() {
                @Override
                public void onItemMove(int fromPos, int toPos) {
                    // Moves one item by swapping neighbours one step at a time. For example,
                    // moving from 0 to 2 swaps positions (0,1) and then (1,2), so the dragged item
                    // ends at 2 and the other two move up one place. This keeps images in the same
                    // order as the grid, which is the order FirstUp encodes.
                    if (fromPos < toPos) {
                        for (int i = fromPos; i < toPos; i++) {
                            Collections.swap(ChangeUserStatus.this.images, i, i + 1);
                        }
                    } else {
                        for (int i = fromPos; i > toPos; i--) {
                            Collections.swap(ChangeUserStatus.this.images, i, i - 1);
                        }
                    }
                    adapter.notifyItemMoved(fromPos, toPos);
                }
            }));
            // The flag stops a second helper from being attached on a later pick.
            if (flag == 0) {
                helper.attachToRecyclerView(recyclerView);
                flag = 1;
            }
        }
    }

    /**
     * Posts the stored userId, the four trimmed form fields and the image id string (empty when no
     * images were chosen) in one request.
     */
    private void Upload(String IMG) {
        Map<String, String> ida = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        String userId = ida.get("userId");
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.InsertKP_PROPERTYUSER(userId,
                inputName.getText().toString().trim(),
                inputDe.getText().toString().trim(),
                inputPerson.getText().toString().trim(),
                inputPhone.getText().toString().trim(),
                IMG,
                "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertKP_PROPERTYUSER");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed as soon as any response arrives, before the result is
                // checked.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    // Only when hasError returns the string "false" does the screen show the
                    // toast, set result 1 and finish. Any other value is just logged. An
                    // unsuccessful HTTP status closes the response without any message.
                    if("false".equals(JsonUtil.hasError(str, new TryResultObject()))){
                        runOnUiThread(() -> {
                            ToastUtil.show(getApplicationContext(),"已提交认证");
                        });
                        setResult(1);
                        finish();
                    }
                    Log.i("Check", "InsertKP_PROPERTYUSER ==== " + str);
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Checks name, description, contact person and phone in that order, and stops at the first
     * field that is empty after trimming, so only one toast appears. For example, with a name
     * filled in and a description of "  ", the user sees the description toast and the method
     * returns false.
     */
    private boolean Validate() {
        boolean valid = true;

        if ("".equals(inputName.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(),"请输入机构名称",Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            if ("".equals(inputDe.getText().toString().trim())){
                Toast.makeText(getApplicationContext(),"请输入机构介绍",Toast.LENGTH_SHORT).show();
                valid = false;
            }else {
                if ("".equals(inputPerson.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(),"请输入联系人",Toast.LENGTH_SHORT).show();
                    valid = false;
                }else {
                    if ("".equals(inputPhone.getText().toString().trim())){
                        Toast.makeText(getApplicationContext(),"请输入联系电话",Toast.LENGTH_SHORT).show();
                        valid = false;
                    }
                }
            }
        }
        return valid;
    }

}
