/*
 * Shows one incubation listing and lets its owner edit, delete, apply for it or call about it. The
 * record passed in the launching Intent supplies the ids for a detail request. The JSON reply is
 * parsed off the main thread into mObjList, and only the view updates are posted to the UI thread.
 * Every display method and the edit and delete actions read index 0 of mObjList, so that list is
 * the shared state the screen depends on. Returning from the editor with result code 1 clears the
 * list and fetches it again. A confirmed delete sends a local refresh broadcast and closes the
 * screen.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HatchManageDetail extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.Ispass)
    TextView Ispass;
    @BindView(R.id.detailName)
    TextView detailName;
    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.edit_)
    LinearLayout edit;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.aboutName)
    TextView aboutName;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.apply)
    LinearLayout apply;
    @BindView(R.id.appointment)
    ImageView appointment;
    /**
     * Record from the launching Intent. It is never replaced on refresh, so apply always uses the
     * original PK_GUID and USERID. It must be non-null before apply is tapped.
     */
    private PK_Bean.Data mData;
    private String pkid;
    private String bindid;
    /**
     * Passed unchanged to AreaApply. It is not used for display.
     */
    private String Type;
    /**
     * Holds the fetched records, and only element 0 is shown. parsedData appends to it, so it must
     * be cleared before any refetch or the old record would stay at index 0.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Scratch object handed to JsonUtil.hasError by both the detail and delete responses.
     */
    TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    private AppPush appPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatch_manage_detail);
        ButterKnife.bind(this);
        appPush = (AppPush) getApplication();
        initview();
    }

    private void initview() {
        // A missing flag reads as 0. Only 1 swaps the bottom bar: myrow is shown and row hidden.
        // Any other value leaves the inflated layout as it is.
        int flag = getIntent().getIntExtra("flag", 0);
        Type = getIntent().getStringExtra("Type");
        if (flag == 1){
            myrow.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
        }
        mData= (PK_Bean.Data) getIntent().getSerializableExtra("list");
        // Without a record no request is made, so the screen stays empty and pkid and bindid stay
        // null.
        if (mData != null) {
            pkid = mData.getPK_GUID();
            bindid = mData.getREGIONBIND();
            getData();
        }
    }

    private void getData() {
        // OkHttp runs the callback on a background thread. A failure is ignored, so the screen
        // keeps whatever it showed before.
        baseGetData.QueryBindID(pkid, bindid, "", "", "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_HATCHDETAILA")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once. Parsing stays on this background thread.
                        String string = response.body().string();
                        parsedData(string);
                    }
                });
    }

    private void parsedData(String data) {
        // hasError returns a String, and only the exact value "false" counts as success. Any other
        // reply is dropped without a message.
        if ("false".equals(JsonUtil.hasError(data, raw))) {
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            // An empty data array leaves both the list and the views untouched.
            if (pk_bean.getData().size() > 0) {
                mObjList.addAll(pk_bean.getData());
                // View changes must happen on the main thread. Both calls get the first record's
                // CODE, but showbanner ignores its argument and rereads mObjList.
                runOnUiThread(() -> {
                    //显示详情数据
                    setD(mObjList.get(0).getCODE());
                    //显示轮播图
                    showbanner(mObjList.get(0).getCODE());
                });
            }
        }
    }

    private void showbanner(String s) {
        PK_Bean.Data data = mObjList.get(0);
        // ImageUrlList is a comma-separated string: "a.jpg,b.jpg" gives two banner pages. A null
        // or empty value leaves the banner unchanged.
        if (data.getImageUrlList() != null && !"".equals(data.getImageUrlList())){
            String[] s1 = data.getImageUrlList().split(",");
            List<String> list1 = new ArrayList<>(Arrays.asList(s1));
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(list1);
            banner.start();
        }
    }

    private void setD(String code) {
        //标题
        title.setText(mObjList.get(0).getHATCNAME());
        //详情
        details1.setText(mObjList.get(0).getDETAIL());
        //申请状态
        switch (mObjList.get(0).getVERIFYSTATUS()) {
            case "3":
                Ispass.setBackgroundResource(R.drawable.cash_bg1);
                Ispass.setText("待审核");
                Ispass.setTextColor(Color.parseColor("#F88E40"));
                break;
            case "2":
                Ispass.setBackgroundResource(R.drawable.cash_bg2);
                Ispass.setText("未通过");
                Ispass.setTextColor(Color.parseColor("#E8364F"));
                break;
            case "1":
                Ispass.setBackgroundResource(R.drawable.cash_bg3);
                Ispass.setText("已通过");
                Ispass.setTextColor(Color.parseColor("#4192F2"));
                break;
        }
        //类型标签
        switch (mObjList.get(0).getTYPE()) {
            case "0":
                Tips.setText("孵化政策");
                break;
            case "1":
                Tips.setText("科技载体");
                break;
            case "2":
                Tips.setText("产业园区");
                break;
            case "3":
                Tips.setText("土地");
                break;
        }
        // Code "1" shows the first 10 characters of CREATETIME, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd". A shorter string throws StringIndexOutOfBoundsException. Code "2" appends
        // a unit: Other1 "120" becomes "120 m²".
        switch (code) {
            case "1":
                areaText.setText(mObjList.get(0).getCREATETIME().substring(0, 10));
                break;
            case "2":
                areaText.setText(mObjList.get(0).getOther1()+" m²");
                break;
        }
        // ImageUrlList1 is also comma-separated. The container is emptied first so a refresh does
        // not duplicate images. Each URL gets a full-width view whose height follows the image
        // through adjustViewBounds. The local img1 shadows the bound field of the same name.
        String img = mObjList.get(0).getImageUrlList1();
        if (img != null && !"".equals(img)){
            llGroup1.removeAllViews();
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(img.split(",")));
            for (int i = 0; i < list.size(); i++) {
                ImageView img1 = new ImageView(this);
                img1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageLoader.getInstance().displayImage(list.get(i),img1);
                img1.setAdjustViewBounds(true);
                llGroup1.addView(img1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. It is the editor's signal that the record changed. Clearing
        // first keeps the refetched record at index 0.
        if (resultCode == 1){
            mObjList.clear();
            getData();
        }
    }

    /**
     * share and collection are bound but do nothing.
     */
    @OnClick({R.id.back, R.id.share, R.id.edit_, R.id.collection, R.id.apply, R.id.delete, R.id.appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                break;
            case R.id.delete:
                delete();
                break;
            case R.id.edit_:
                // CODE "2" opens Hatch_center_re1 and any other value opens Hatch_center_re2, the
                // screens HatchAdapter publishes those codes with. A null CODE does nothing.
                if (!mObjList.isEmpty() && mObjList.get(0).getCODE() != null){
                    Intent intent;
                    if (mObjList.get(0).getCODE().equals("2")){
                        intent = new Intent(getApplicationContext(), Hatch_center_re1.class);
                    }else{
                        intent = new Intent(getApplicationContext(), Hatch_center_re2.class);
                    }
                    intent.putExtra("list",mObjList.get(0));
                    intent.putExtra("flag","change");
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.collection:
                break;
            case R.id.apply:
                Intent intent = new Intent(getApplicationContext(),AreaApply.class);
                // Uses mData, not the refetched record. A null mData throws here.
                intent.putExtra("PKID",mData.getPK_GUID());
                intent.putExtra("ListUid",mData.getUSERID());
                intent.putExtra("Type",Type);
                startActivity(intent);
                break;
            case R.id.appointment:
                // The dialog is shown only when LoginUtil reports true and then
                // ButtonUtil.isFastClick returns true. It is built on the activity, not the
                // application context, because a dialog needs an activity window and theme.
                if (new LoginUtil().LoginUtil(getApplicationContext())){
                    if (ButtonUtil.isFastClick()){
                        new AlertDialog.Builder(this).setIcon(R.mipmap.logoo)
                                .setTitle("").setMessage("联系电话：13800000000")
                                .setPositiveButton("拨打", (dialog, which) -> {
                                    new BaseDoCall().docall(getApplicationContext(),"13800000000");
                                }).setNegativeButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                }).create().show();
                    }
                }
                break;
        }
    }
    /**
     * Asks for confirmation first. Only the positive button sends the delete, keyed by the
     * displayed record's PK_GUID. If nothing has loaded yet, that button just closes the dialog.
     */
    public void delete () {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setMessage("是否删除该信息? ");
        dialog.setTitle("提示");
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            if (mObjList.isEmpty()) {
                return;
            }
            baseGetData.orderDel(mObjList.get(0).getPK_GUID() ,
                    "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_HATCHDETAIL")
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String string = response.body().string();
                            // On success the list screens are told to refresh before this screen
                            // closes. An error reply or a network failure leaves the screen open
                            // without feedback.
                            if ("false".equals(JsonUtil.hasError(string,raw))){
                                sendBorcast();
                                finish();
                            }
                        }
                    });

        });
        dialog.setNegativeButton("取消", (dialog12, which) -> {

        });
        android.app.AlertDialog alertDialog1 = dialog.create();
        alertDialog1.show();
    }
    /**
     * Sends action "SendAction" with extra "Hatch_center_re1"="refresh" through
     * LocalBroadcastManager. Only receivers registered in this process for that action receive it.
     */
    final void sendBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("Hatch_center_re1", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
