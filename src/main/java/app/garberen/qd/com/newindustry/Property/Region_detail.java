/*
 * Shows the detail screen for one area record passed in the launching Intent: title, location,
 * level label, image banner and two tabbed pages. It asks the server whether the current user has
 * favorited the record and lets the user toggle that; it can also show a call dialog or open the
 * apply and edit screens. A delete request broadcasts a refresh and closes the screen. The record
 * in mData, the user id and the favorite flag in shouC are shared between onCreate, the click
 * handler and the network callbacks, which answer on OkHttp threads and touch views only through
 * runOnUiThread.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.AreaFragment1;
import app.garberen.qd.com.newindustry.Property.ThisFragment.AreaFragment2;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Region_detail extends BaseAppCompatActivity {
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
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.apply)
    LinearLayout apply;
    @BindView(R.id.appointment)
    ImageView appointment;
    /**
     * Record read from the "list" extra; when it is absent this stays null and setview is skipped.
     */
    private PK_Bean.Data mData;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private AppPush appPush;
    private String Userid;
    /**
     * Passed to every JsonUtil.hasError call in the network callbacks.
     */
    TryResultObject raw = new TryResultObject();
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.edit_)
    LinearLayout edit;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    /**
     * Favorite state, written only on the UI thread by queryC and addc; it stays null until queryC
     * answers, so an early tap on collection takes the add branch because "1".equals(null) is
     * false.
     */
    private String shouC;
    @BindView(R.id.shoucang)
    ImageView shoucang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.defaultColor),true);
        appPush = (AppPush)getApplication();
        // Stored user id, sent with both the favorite query and the favorite insert.
        Userid = SaveGetUserInfo.getUserinfo(this.getApplicationContext(),0).get("userId");

        Intent intent = getIntent();
        // flag 1 swaps the normal action row for the owner row with edit and delete; a missing
        // extra gives 0 and keeps the normal row.
        int flag = intent.getIntExtra("flag",0);
        mData = (PK_Bean.Data) intent.getSerializableExtra("list");
        if(flag==1){
            myrow.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
        }
        if(mData!=null){
            setview();
        }
        // setupWithViewPager below names the tabs from fragTaitles in list order, so the two lists
        // must stay the same length and order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AreaFragment1());
        fragments.add(new AreaFragment2());

        List<String> fragTaitles = new ArrayList<>();
        fragTaitles.add("区域介绍");
        fragTaitles.add("区域招商");


        AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments, fragTaitles);
        mcContainer.setAdapter(adapter);
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(tabCollect.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);




    }

    private void setview() {
        title.setText(mData.getAREANAME());
        // String concatenation turns a null part into the text "null"; names "A", "B", "C" give "A
        // B C".
        areaText.setText(mData.getProvinceName()+" "+mData.getCityName()+" "+mData.getDistrictName());
        // A string switch on a null TYPE throws NullPointerException; values other than "1", "2"
        // and "3" leave Tips unchanged.
        switch (mData.getTYPE()){
            case "1":
                Tips.setText("市级");
                break;
            case "2":
                Tips.setText("区级");
                break;
            case "3":
                Tips.setText("县级");
                break;
        }
        queryC();
        String images = "";
        // images stays empty when the list field is null or empty, and then no banner is set up.
        if(mData.getImageUrlList()!=null&&!"".equals(mData.getImageUrlList())){
            images = mData.getImageUrlList();
        }
        if(!"".equals(images)) {
            // The field is a comma-separated list, so "a.jpg,b.jpg" gives two banner images.
            ArrayList<String> imgList = new ArrayList<>(Arrays.asList(images.split(",")));
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(imgList);
            banner.start();
        }
    }

    /**
     * 查询是否收藏
     */
    private void queryC() {
        // enqueue returns at once; the callback runs later on an OkHttp thread.
        baseGetData.QueryC(mData.getPK_GUID(),Userid,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_RECORDS").enqueue(
                new Callback() {
                    // On a network failure nothing changes, so shouC and the star icon keep their
                    // previous state.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the background thread; only the view updates below
                        // are posted to the UI thread.
                        String Str = response.body().string();
                        // Only a "false" result from hasError is treated as success; any other
                        // result is ignored.
                        if("false".equals(JsonUtil.hasError(Str,raw))){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PK_Bean bean = gson.fromJson(Str,PK_Bean.class);
                                    // Any record means favorited, and shouC takes that record's
                                    // AREAID; an empty list means not favorited and sets "0".
                                    if(bean.getData().size()>0){
                                        shouC = bean.getData().get(0).getAREAID();
                                        shoucang.setImageResource(R.mipmap.evaluate_star);
                                    }else {
                                        shouC = "0";
                                        shoucang.setImageResource(R.mipmap.collection_1);
                                    }
                                }
                            });

                        }
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning result code 1, such as the edit screen started below, also
        // closes this detail screen.
        if(resultCode==1){
            finish();
        }
    }

    /**
     * Gives other code access to the shown record; returns null when no record was passed.
     */
    public PK_Bean.Data getmData() {
        return mData;
    }

    @OnClick({R.id.back, R.id.share, R.id.appointment, R.id.collection, R.id.apply,R.id.edit_,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.appointment:
                // The call dialog opens only when both the login check and ButtonUtil.isFastClick
                // return true.
                boolean canGo = new LoginUtil().LoginUtil(getApplicationContext());
                if (canGo && ButtonUtil.isFastClick()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.logoo)
                            .setTitle("")
                            .setMessage("联系电话：10000000000")
                            .setPositiveButton("拨打", (dialogInterface, i) -> new BaseDoCall().docall(getApplicationContext(), "10000000000"))
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                    builder.create().show();
                }
                break;
            case R.id.collection:
                // Only shouC equal to "1" asks for confirmation before sending "0"; any other
                // value, including null or an AREAID, sends "1" directly.
                if("1".equals(shouC)){
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this)
                            .setIcon(R.mipmap.logoo)
                            .setTitle("")
                            .setMessage("取消收藏")
                            .setPositiveButton("确定", (dialogInterface, i) -> addc("0"))
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                    builder.create().show();

                }else {
                    addc("1");
                }

                break;
            case R.id.apply:
                // PK_GUID and USERID come from mData, so this needs the record to be present.
                Intent intent = new Intent(this.getApplicationContext(), AreaApply.class);
                intent.putExtra("PKID", mData.getPK_GUID());
                intent.putExtra("ListUid", mData.getUSERID());
                intent.putExtra("Type", "0");
                startActivity(intent);
                break;
            case R.id.edit_:
                // Starts the edit screen with request code 0; its result is handled in
                // onActivityResult.
                Intent intent1 = new Intent(this.getApplicationContext(), region_re1.class);
                intent1.putExtra("flag","change");
                intent1.putExtra("list",mData);
                startActivityForResult(intent1,0);
                break;
            case R.id.delete:

                delete();

                break;
        }
    }

    /**
     * Sends s as the desired state in two request fields; on success the icon and shouC mirror s,
     * so "1" shows the filled star and anything else the empty one.
     */
    private void addc(final String s) {
        baseGetData.InsertC(mData.getPK_GUID(),Userid,"","",s,s,"https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_RECORDS").enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String Str = response.body().string();
                        if("false".equals(JsonUtil.hasError(Str,raw))){
                            runOnUiThread(()->{
                                   if("1".equals(s)){
                                       shouC="1";
                                       shoucang.setImageResource(R.mipmap.evaluate_star);
                                   }else {
                                       shouC = "0";
                                       shoucang.setImageResource(R.mipmap.collection_1);
                                   }
                               }
                            );
                        }
                    }
                }
        );
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete request for the
     * record's PK_GUID.
     */
    public void delete(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        //设置内容
        builder.setMessage("如果删除区域，那么所有的关联的信息都将被删除。确定删除?");
        //设置标题
        builder.setTitle("提示");
        //设置确定按钮
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            baseGetData.orderDel(mData.getPK_GUID(),
                    "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_AREALIST")
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String Str = response.body().string();
                            // On success the refresh broadcast goes out before finish, so
                            // listening screens reload their lists after the record is gone.
                            if("false".equals(JsonUtil.hasError(Str,raw))) {
                                sendBorcast();
                                finish();
                            }
                        }
                    });
        });
        //设置取消按钮
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
        });
        //显示
        builder.create().show();
    }

    /**
     * Sends action "SendAction" with extra region_re1_next set to "refresh" through
     * LocalBroadcastManager, so only receivers in this app process get it.
     */
    final void sendBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("region_re1_next", "refresh");
        //send broadcast
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

}
