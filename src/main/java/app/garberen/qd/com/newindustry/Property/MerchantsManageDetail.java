/*
 * Shows one record passed in the launching Intent. It reads the record's PK_GUID, fetches the full
 * record from the server, and fills the text fields, three image groups and a banner from the
 * first returned item. Network replies arrive on OkHttp's background thread, so parsedData posts
 * the view updates with runOnUiThread. mObjList is the shared state: the fetch appends to it, the
 * display, edit and delete paths read its item 0, and a reload clears it first. The edit button
 * opens an editor that can return result code 1 to refetch, and the delete button confirms,
 * deletes on the server, broadcasts a refresh and closes.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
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

public class MerchantsManageDetail extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.edit_)
    LinearLayout edit;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.details1)
    TextView details1;
    @BindView(R.id.ll_group1)
    LinearLayout llGroup1;
    @BindView(R.id.ll_group2)
    LinearLayout llGroup2;
    @BindView(R.id.ll_group3)
    LinearLayout llGroup3;
    @BindView(R.id.details2)
    TextView details2;
    @BindView(R.id.details3)
    TextView details3;
    @BindView(R.id.Ispass)
    TextView Ispass;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the fetched records, of which only item 0 is shown or acted on. It stays empty until a
     * query returns at least one item, and the edit and delete guards rely on that.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    /**
     * Key of the record to query, taken from the Intent extra; getData sends it unchanged.
     */
    private String pkid;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Passed to JsonUtil.hasError with every response that is checked.
     */
    TryResultObject raw = new TryResultObject();
    private PK_Bean.Data mData;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_manage_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        //flag 为 1 时隐藏 row
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            row.setVisibility(View.GONE);
        }
        initview();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads. The list must be cleared first because parsedData appends,
        // and setD and showbanner read item 0, which would otherwise still be the old record.
        if (resultCode == 1){
            mObjList.clear();
            getData();
            Log.i("Check","pkid=="+pkid);
        }
    }
    private void initview(){
        // If the extra is absent the cast yields null, so no query is made and the screen keeps
        // its layout defaults.
        PK_Bean.Data serializableExtra = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        mData = serializableExtra;
        if (serializableExtra != null){
            pkid =serializableExtra.getPK_GUID();
            getData();
        }
    }
    private void getData(){
        // Asynchronous query keyed by pkid, with callbacks that run off the main thread. A failed
        // request is not retried and leaves the screen as it is.
        baseGetData.QueryPKID(pkid,"https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERA").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is kept in s and handed to
                // parsedData.
                String s = response.body().string();
                parsedData(s);
            }
        });
    }
    private void parsedData(String json){
        // Parsing continues only when the result is the string "false"; any other result drops the
        // response.
        String str = JsonUtil.hasError(json, raw);
        if ("false".equals(str)) {
            PK_Bean bean = gson.fromJson(json, PK_Bean.class);
            // An empty data array leaves mObjList and the views untouched.
            if (bean.getData().size() > 0) {
                mObjList.addAll(bean.getData());
                // Views may only be changed on the main thread, so the display work is posted
                // there.
                runOnUiThread(() -> {
                    setD();
                    showbanner();
                });
            }
        }
    }
    private void setD() {
        PK_Bean.Data data = mObjList.get(0);
        title.setText(data.getAREANAME());
        // Joins province, city and district with single spaces, so A, B and C give "A B C".
        areaText.setText(data.getProvinceName()+" "+data.getCityName()+" "+data.getDistrictName());
        Tips.setText(data.getAREANAME2());
        // A null text field keeps whatever the TextView already shows, so a reload does not blank
        // it.
        if(data.getINDUSTRIAL() != null){
            details1.setText(data.getINDUSTRIAL());
        }
        // Each image field is a comma-separated URL string, so "u1,u2" splits into two ImageViews.
        // The group is emptied first so a reload does not add the images twice. A null or empty
        // string leaves the previous images in place.
        if(data.getImageUrlList2() != null && !"".equals(data.getImageUrlList2())){
            llGroup1.removeAllViews();
            List<String> mlist = new ArrayList<String>(Arrays.asList(data.getImageUrlList2().split(",")));
            loopList(mlist,1);
        }
        if(data.getImageUrlList3() != null && !"".equals(data.getImageUrlList3())){
            llGroup2.removeAllViews();
            List<String> mlist = new ArrayList<String>(Arrays.asList(data.getImageUrlList3().split(",")));
            loopList(mlist,2);
        }
        if(data.getImageUrlList4() != null && !"".equals(data.getImageUrlList4())){
            llGroup3.removeAllViews();
            List<String> mlist = new ArrayList<String>(Arrays.asList(data.getImageUrlList4().split(",")));
            loopList(mlist,3);
        }
        if(data.getPROGRAMME() != null){
            details2.setText(data.getPROGRAMME());
        }
        if(data.getSPACE1() != null){
            details3.setText(data.getSPACE1());
        }
        // Status "1", "2" and "3" each pick a background, a label and a text colour; any other
        // value leaves Ispass as laid out.
        if (data.getVERIFYSTATUS() != null) {
            switch (data.getVERIFYSTATUS()) {
                case "1":
                    Ispass.setBackgroundResource(R.drawable.cash_bg3);
                    Ispass.setText("已通过");
                    Ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case "2":
                    Ispass.setBackgroundResource(R.drawable.cash_bg2);
                    Ispass.setText("未通过");
                    Ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case "3":
                    Ispass.setBackgroundResource(R.drawable.cash_bg1);
                    Ispass.setText("待审核");
                    Ispass.setTextColor(Color.parseColor("#F88E40"));
                    break;
            }
        }
    }
    /**
     * Adds one full-width ImageView per URL to the group chosen by number: 1 and 2 map to the
     * first two groups and every other value to llGroup3. The height wraps content with
     * adjustViewBounds, so each image keeps its aspect ratio, and the loading is left to the
     * ImageLoader singleton.
     */
    private void loopList(List<String> mlist, int group) {
        //循环取图
        for (int i = 0; i < mlist.size(); i++) {
            ImageView imageView = new ImageView(MerchantsManageDetail.this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageLoader.getInstance().displayImage(mlist.get(i), imageView);
            imageView.setAdjustViewBounds(true);
            if (group == 1){
                llGroup1.addView(imageView);
            }else if(group == 2){
                llGroup2.addView(imageView);
            }else{
                llGroup3.addView(imageView);
            }

        }
    }

    private void showbanner() {//组装轮播图
        PK_Bean.Data data = mObjList.get(0);
        String url;
        // The banner starts only when the first image field holds at least one URL, using the same
        // comma split as the image groups.
        if (data.getImageUrlList1() != null&&!"".equals(data.getImageUrlList1())) {
            url =  data.getImageUrlList1();
            List<String> mlist = new ArrayList<String>(Arrays.asList(url.split(",")));
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(mlist);
            banner.start();
        }
    }
    @OnClick({R.id.back,R.id.edit_,R.id.delete,R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_:
                // Does nothing until the record has loaded.
                // The editor returns result code 1 to trigger the reload in onActivityResult.
                if (mObjList.isEmpty()) {
                    break;
                }
                // The editor receives the loaded record under "list", the same key initview reads.
                Intent intent = new Intent(getApplicationContext(), region_center_re1.class);
                intent.putExtra("list", mObjList.get(0));
                startActivityForResult(intent, 1);
                break;
            case R.id.delete:
                delete();
                break;
        }
    }

    /**
     * Shows a confirmation dialog; the delete request is sent only from its positive button.
     */
    public void delete() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("是否删除该信息? ");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Nothing is deleted before the record has loaded.
            if (mObjList.isEmpty()) {
                return;
            }
            baseGetData.orderDel(mObjList.get(0).getPK_GUID(), "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_REGIONALCENTER").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // On a "false" result the refresh broadcast goes out before the screen closes.
                    // Any other result, or a failed request, leaves the screen open.
                    String s = JsonUtil.hasError(response.body().string(), raw);
                    if ("false".equals(s)) {
                        sendBorcast();
                        finish();
                    }
                }
            });
        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * Sends a process-local broadcast with action "SendAction" and a "refresh" extra, so screens
     * registered with LocalBroadcastManager for that action can reload their lists.
     */
    final void sendBorcast() {
        Intent intent = new Intent("SendAction");
        //添加数据
        intent.putExtra("region_center_re1_next", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

    }

}
