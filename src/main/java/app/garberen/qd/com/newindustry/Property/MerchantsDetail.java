/*
 * Shows one regional centre record. The record passed in the launching Intent supplies the ids for
 * a network query, and the first result fills the title, address text and image banner and is
 * broadcast locally. Two fixed tabs sit under the header. Editing opens another screen for a
 * result; when it returns result code 1, the list is cleared and queried again. Deleting asks for
 * confirmation, calls a delete endpoint, broadcasts "refresh" and closes. Network callbacks run
 * off the UI thread and go back through runOnUiThread before touching views.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.MerchantsDetailF1;
import app.garberen.qd.com.newindustry.Property.ThisFragment.MerchantsDetailF2;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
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

public class MerchantsDetail extends AppCompatActivity {

    @BindView(R.id.myrow)
    LinearLayout myrow;
    /**
     * Record from the Intent extra "list". Only its ids and user id are read here; the visible
     * fields come from mObjList instead.
     */
    private PK_Bean.Data mData;
    private BaseGetData baseGetData = new BaseGetData();
    private String pkid;
    private String bindid;
    /**
     * Results of the latest query; only index 0 is shown, edited, broadcast or deleted. It is
     * filled on the OkHttp callback thread and read on the UI thread.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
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
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.edit_)
    LinearLayout edit;
    private AppPush appPush;
    /**
     * Scratch object handed to JsonUtil.hasError by both the query response and the delete
     * response.
     */
    TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        appPush = ((AppPush) getApplication());
        // The flag defaults to 0 when absent; only the value 1 shows myrow and hides row.
        int flag = getIntent().getIntExtra("flag", 0);
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("list");
        if (flag == 1) {
            myrow.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
        }
        // Without a record there are no ids, so no query runs and the header stays empty.
        if (mData != null) {
            pkid = mData.getPK_GUID();
            bindid = mData.getREGIONBIND();
            getData();
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MerchantsDetailF1());
        fragmentList.add(new MerchantsDetailF2());
        // Titles are added in the same order as fragmentList, pairing each title with the page at
        // the same index.
        List<String> list_title = new ArrayList<>();
        list_title.add("区域产业规划");
        list_title.add("区域招商中心");
        AppFragmentPageAdapter pagerAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList, list_title);
        mcContainer.setAdapter(pagerAdapter);
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
    }

    /**
     * Splits a comma-separated list of image URLs into the banner. For a null or empty string it
     * returns at once and leaves the banner as it was.
     */
    private void setbanner(String ImageUrl) {
        if (ImageUrl == null || "".equals(ImageUrl)) {
            return;
        }
        // For example, "a.jpg,b.jpg" gives two images, and a string without commas gives one.
        List<String> imageUrls = new ArrayList<>(Arrays.asList(ImageUrl.split(",")));
        //设置图片加载器
        banner.setImageLoader(new GlideImageBanner());
        //设置图片集合
        banner.setImages(imageUrls);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Sends the first loaded record to local "SendAction" receivers under the key
     * "MerchantsDetail". It needs a non-empty mObjList; parsedData calls it only after adding at
     * least one record.
     */
    public void newData() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("MerchantsDetail", mObjList.get(0));
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks the result code, not the request code, so any child screen that returns 1
        // triggers a reload. The list is cleared first because parsedData appends.
        if (resultCode == 1) {
            mObjList.clear();
            getData();
        }
    }

    /**
     * Queries with pkid, bindid and two empty strings. A failure shows a network toast; a response
     * body is passed to parsedData on the OkHttp thread.
     */
    private void getData() {
        baseGetData.QueryBindID(pkid, bindid, "", "", "https://api.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_REGIONALCENTERA")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body in one go, and it can be read only once.
                        String body = response.body().string();
                        parsedData(body);
                    }
                });

    }

    /**
     * Acts only when JsonUtil.hasError returns the string "false". An empty data array changes
     * nothing on screen and sends no broadcast.
     */
    private void parsedData(String data) {
        String isHas = JsonUtil.hasError(data, raw);
        if ("false".equals(isHas)) {
            PK_Bean jsonObject = gson.fromJson(data, PK_Bean.class);
            if (jsonObject.getData().size() > 0) {
                // addAll appends, so index 0 holds the new record only if the list was empty
                // beforehand. That is the case on first load and after onActivityResult clears it.
                mObjList.addAll(jsonObject.getData());
                // The banner, the text views and the broadcast are updated on the UI thread, in
                // that order.
                runOnUiThread(() -> {
                    setbanner(mObjList.get(0).getImageUrlList1());
                    setview(mObjList.get(0));
                    newData();
                });
            }
        }

    }

    private void setview(PK_Bean.Data l) {
        title.setText(l.getAREANAME());
        // The province, city and district names are joined with single spaces. A null part shows
        // as the text "null" because of Java string concatenation.
        String address = l.getProvinceName()+" " + l.getCityName()+" " + l.getDistrictName();
        areaText.setText(address);
        Tips.setText(l.getAREANAME2());
    }


    /**
     * All six bound views send clicks here and are told apart by id; the collection case does
     * nothing.
     */
    @OnClick({R.id.back, R.id.collection, R.id.apply, R.id.appointment, R.id.delete, R.id.edit_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.collection:


                break;
            case R.id.apply: {
                Intent intent = new Intent(getApplicationContext(), AreaApply.class);
                intent.putExtra("PKID", bindid);
                // Passes bindid under the key "PKID", the user id from the launching record, and
                // the Type "1".
                intent.putExtra("ListUid", mData.getUSERID());
                intent.putExtra("Type", "1");
                startActivity(intent);

                break;
            }
            case R.id.appointment:
                // The dialog appears only when LoginUtil returns true. Because of &&, isFastClick
                // is evaluated only after that check passes.
                if (new LoginUtil().LoginUtil(getApplicationContext()) && ButtonUtil.isFastClick()) {
                    new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.logoo)
                            .setTitle("")
                            .setMessage("联系电话：13800000000")
                            .setPositiveButton("拨打", (dialog, which) -> {
                                new BaseDoCall().docall(getApplicationContext(), "13800000000");
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                }


                break;
            case R.id.delete:
                delete();
                break;
            case R.id.edit_: {
                // Editing is skipped until a query has loaded at least one record.
                if (mObjList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(getApplicationContext(), region_center_re1.class);
                intent.putExtra("list", mObjList.get(0));
                // Request code 1. On return, onActivityResult reloads only when the result code is
                // 1.
                startActivityForResult(intent, 1);

                break;
            }
        }
    }

    /**
     * Shows a confirmation dialog. Only the positive button starts the delete request for the
     * first loaded record.
     */
    public void delete() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("是否删除该信息? ");
        builder.setTitle("提示");
        //点击确认操作
        builder.setPositiveButton("确定", (dialog, which) -> {
            // The emptiness check runs when the user confirms, not when the dialog opens.
            if (mObjList.isEmpty()) {
                return;
            }
            baseGetData.orderDel(mObjList.get(0).getPK_GUID(), "https://api.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_REGIONALCENTER").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String jsonData = response.body().string();
                    String isHas = JsonUtil.hasError(jsonData, raw);
                    // The broadcast and finish happen only on a "false" error flag. Any other
                    // response leaves the screen open with no message.
                    if ("false".equals(isHas)) {
                        sendBorcast();
                        finish();
                    }
                }
            });

        });

        //点击取消操作
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        android.app.AlertDialog alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Uses the same action and extra key as newData but with a String value. "SendAction"
     * receivers therefore get either a PK_Bean.Data or the string "refresh" under
     * "MerchantsDetail".
     */
    final void sendBorcast() {
        Intent intent = new Intent("SendAction");
        intent.putExtra("MerchantsDetail", "refresh");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
