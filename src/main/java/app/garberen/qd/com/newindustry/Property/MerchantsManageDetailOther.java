/*
 * Shows a record passed in the launching Intent together with the record it is bound to, loaded by
 * two chained queries. The first query, keyed by the record's PK_GUID, fills mObjList. Its reply
 * starts a query on that item's REGIONBIND key, whose reply fills getCyList and triggers the
 * display. The flag field limits the chain to one extra step, and setD and showbanner need both
 * lists to be non-empty. The record's CODE decides which fields, image list and editor screen are
 * used. Edit returns result code 1 to rerun the chain, and delete confirms, deletes on the server,
 * broadcasts a refresh and closes.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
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

public class MerchantsManageDetailOther extends AppCompatActivity {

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
    @BindView(R.id.Ispass)
    TextView Ispass;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    @BindView(R.id.appointment)
    ImageView appointment;
    @BindView(R.id.apply)
    LinearLayout apply;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.detailName)
    TextView detailName;
    @BindView(R.id.aboutName)
    TextView aboutName;
    private AppPush appPush;
    /**
     * First-step results, the record itself; item 0 supplies CODE, REGIONBIND and the text fields.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    /**
     * Second-step results, the bound record, whose AREANAME, ID and image list are shown or passed
     * on.
     */
    private List<PK_Bean.Data> getCyList = new ArrayList<>();
    /**
     * Current query key. getData overwrites it with the bound key before the second step, so
     * afterwards it no longer holds the record's own PK_GUID.
     */
    private String pkid;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    /**
     * The record from the Intent, kept to restore pkid on reload and to supply USERID to the apply
     * screen.
     */
    private PK_Bean.Data mData;
    private Gson gson = new Gson();
    /**
     * Stays 1 until the second-step query has been started, then becomes 2, which stops the chain
     * after one extra query.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_manage_detail_other);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        appPush = (AppPush) getApplication();
        initview();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is reset to 1 so the two-step chain runs again. pkid is restored from mData
        // because the bound query overwrote it with REGIONBIND. getCyList is cleared too, so its
        // item 0 becomes the newly bound record.
        if (resultCode == 1){
            mObjList.clear();
            getCyList.clear();
            flag = 1;
            pkid =mData.getPK_GUID();
            getData("");
            Log.i("Check","pkid=="+pkid);
        }
    }
    private void initview() {
        //flag 为 1 时显示 myrow 并隐藏 row
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            myrow.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
        }
        PK_Bean.Data serializableExtra = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        mData = serializableExtra;
        // With no extra, no query is made and both lists stay empty, and the button guards rely on
        // that.
        if (serializableExtra != null) {
            pkid = serializableExtra.getPK_GUID();
            getData("");
        }
    }

    /**
     * An empty newPkid means a first-step query with the current pkid. A non-empty one switches
     * pkid to it and marks the reply as the bound record.
     */
    private void getData(String newPkid) {
        //有产业id时 为产业
        if(!"".equals(newPkid)){
            pkid = newPkid;
        }
        baseGetData.QueryPKID(pkid, "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERB").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The Toast must be shown on the main thread, since the callback runs off it.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // newPkid is passed through so that parsedData knows which list the reply belongs
                // to.
                parsedData(s,newPkid);
            }
        });
    }

    private void parsedData(String json,String newPkid) {
        // Parsing continues only when JsonUtil.hasError returns the string "false", and an empty
        // data array also stops the chain.
        String str = JsonUtil.hasError(json, raw);
        if ("false".equals(str)) {
            PK_Bean bean = gson.fromJson(json, PK_Bean.class);
            if (bean.getData().size() > 0) {
                // Uses the same test as getData to sort the reply: the bound record goes into
                // getCyList, otherwise into mObjList.
                if(!"".equals(newPkid)){
                    getCyList.addAll(bean.getData());
                }else{
                    mObjList.addAll(bean.getData());
                }
                runOnUiThread(() -> {
                    // Display waits for the bound reply, because setD and showbanner read item 0
                    // of both lists.
                    if(!"".equals(newPkid)){
                        setD(mObjList.get(0).getCODE());
                        showbanner(mObjList.get(0).getCODE());
                    }
                    // After the first reply flag is 1, so the bound query starts with item 0's
                    // REGIONBIND and flag becomes 2. The second reply's block runs later on this
                    // thread, sees 2 and stops. If REGIONBIND is empty, the second query counts as
                    // first-step: it repeats the same key, appends again to mObjList, and nothing
                    // is displayed.
                    if(flag == 1){
                        getData(mObjList.get(0).getREGIONBIND());
                        flag = 2;
                    }
                });
            }
        }
    }
    /**
     * CODE "2", "3" and "4" each pick the title, detail text and image field of the record, while
     * Tips always shows the bound record's AREANAME. Any other CODE leaves those views unchanged
     * but still sets the status label.
     */
    private void setD(String CODE) {
        PK_Bean.Data data = mObjList.get(0);
        PK_Bean.Data data1 = getCyList.get(0);

        switch (CODE) {
            case "2":
                detailName.setText("招商政策详情");
                title.setText(data.getINVESTMENTNAME());
                Tips.setText(data1.getAREANAME());
                details1.setText(data.getPOLICYDETAIL());
                // Image fields are comma-separated URLs, so "u1,u2,u3" gives three images. A null
                // or empty field leaves the group as it was.
                if (data.getImageUrlList4() != null && !"".equals(data.getImageUrlList4())) {
                    List<String> mlist = new ArrayList<String>(Arrays.asList(data.getImageUrlList4().split(",")));
                    loopList(mlist, 1);
                }
                break;
            case "3":
                detailName.setText("土地资源详情");
                title.setText(data.getRESOURCESNAME());
                Tips.setText(data1.getAREANAME());
                details1.setText(data.getRESOURCEDETAIL());
                if (data.getImageUrlList5() != null && !"".equals(data.getImageUrlList5())) {
                    List<String> mlist = new ArrayList<String>(Arrays.asList(data.getImageUrlList5().split(",")));
                    loopList(mlist, 2);
                }
                break;
            case "4":
                detailName.setText("招商资源详情");
                title.setText(data.getRESOURCEZNAME());
                Tips.setText(data1.getAREANAME());
                details1.setText(data.getRESOURCEDEZTAIL());
                //招商资源
                if (data.getImageUrlList6() != null && !"".equals(data.getImageUrlList6())) {
                    List<String> mlist = new ArrayList<String>(Arrays.asList(data.getImageUrlList6().split(",")));
                    loopList(mlist, 3);
                }
                break;
        }
        // Status "1", "2" and "3" each set a background, a label and a text colour; other values
        // leave Ispass unchanged.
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
     * Images always go into llGroup1, which is cleared first so that a reload replaces the images
     * instead of adding to them. Each one is a full-width ImageView that keeps its aspect ratio.
     */
    private void loopList(List<String> mlist, int group) {
        //循环取图
        llGroup1.removeAllViews();
        for (int i = 0; i < mlist.size(); i++) {
            ImageView imageView = new ImageView(MerchantsManageDetailOther.this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageLoader.getInstance().displayImage(mlist.get(i), imageView);
            imageView.setAdjustViewBounds(true);
            llGroup1.addView(imageView);
        }
    }

    private void showbanner(String CODE) {//组装轮播图
        // The banner uses the bound record's image list, not the record's own, and is not started
        // when there are no URLs.
        PK_Bean.Data data = getCyList.get(0);
        String url = "";
        if (data.getImageUrlList() != null && !"".equals(data.getImageUrlList())) {
            url =  data.getImageUrlList();
        }
        if (!"".equals(url)) {
            List<String> mlist = new ArrayList<String>(Arrays.asList(url.split(",")));
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(mlist);
            banner.start();
        }
    }

    @OnClick({R.id.back, R.id.edit_, R.id.delete, R.id.share,R.id.apply,R.id.collection,R.id.appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply:
                // Apply needs both records loaded. It passes the bound record's ID, the owner
                // USERID from the Intent record, and the CODE as the type.
                if (mObjList.isEmpty() || getCyList.isEmpty()) {
                    break;
                }
                Intent intent1 = new Intent(getApplicationContext(), AreaApply.class);
                intent1.putExtra("PKID",getCyList.get(0).getID());
                intent1.putExtra("ListUid",mData.getUSERID());
                intent1.putExtra("Type",mObjList.get(0).getCODE());
                startActivity(intent1);
                break;
            case R.id.collection:
                break;
            case R.id.appointment:
                // The contact dialog opens only when both the login check and
                // ButtonUtil.isFastClick return true; its positive button hands the number to
                // BaseDoCall.
                if (new LoginUtil().LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    AlertDialog alertDialog2 = new AlertDialog.Builder(MerchantsManageDetailOther.this)
                            .setIcon(R.mipmap.logoo)
                            .setTitle("")
                            .setMessage("联系电话："+"10000000000")
                            .setPositiveButton("拨打", (dialog, which) -> {
                                new BaseDoCall().docall(getApplicationContext(), "10000000000");
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    alertDialog2.show();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.edit_:
                // Edit also needs both records, because the editor receives the bound area name.
                if (mObjList.isEmpty() || getCyList.isEmpty()) {
                    break;
                }
                // CODE picks one of three editor screens. Each gets "flag" = "change", the record
                // under "list" and the bound AREANAME under "bindName", and is started with
                // request code 1 so that its result code 1 reruns the load. Other CODE values open
                // nothing.
                switch (mObjList.get(0).getCODE()) {
                    case "2":
                        Intent intent = new Intent(getApplicationContext(), region_center_re2.class);
                        intent.putExtra("flag", "change");
                        intent.putExtra("list", mObjList.get(0));
                        intent.putExtra("bindName", getCyList.get(0).getAREANAME());
                        startActivityForResult(intent, 1);
                        break;
                    case "3":
                        Intent intent2 = new Intent(getApplicationContext(), region_center_reHJ.class);
                        intent2.putExtra("flag", "change");
                        intent2.putExtra("list", mObjList.get(0));
                        intent2.putExtra("bindName", getCyList.get(0).getAREANAME());
                        startActivityForResult(intent2, 1);
                        break;
                    case "4":
                        Intent intent3 = new Intent(getApplicationContext(), region_center_reZT.class);
                        intent3.putExtra("flag", "change");
                        intent3.putExtra("list", mObjList.get(0));
                        intent3.putExtra("bindName", getCyList.get(0).getAREANAME());
                        startActivityForResult(intent3, 1);

                        break;
                }
                break;
            case R.id.delete:
                delete();
                break;
        }
    }

    /**
     * Shows a confirmation dialog whose positive button deletes by mObjList item 0's PK_GUID, the
     * record itself rather than the bound one.
     */
    public void delete() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("是否删除该信息? ");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Nothing is sent before the first query has returned.
            if (mObjList.isEmpty()) {
                return;
            }
            baseGetData.orderDel(mObjList.get(0).getPK_GUID(), "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_REGIONALCENTER").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only a "false" result broadcasts the refresh and closes the screen; other
                    // results and failed requests leave it open.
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
     * Sends a process-local broadcast with action "SendAction" and a "refresh" extra to any
     * LocalBroadcastManager receiver registered for that action.
     */
    private void sendBorcast() {
        Intent intent = new Intent("SendAction");
        //添加数据
        intent.putExtra("region_center_re1_next", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

    }

}
