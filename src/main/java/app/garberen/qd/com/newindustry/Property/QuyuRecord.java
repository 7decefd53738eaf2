/*
 * Shows one application record, passed in the intent as a serialized PK_Bean.Data, after first
 * requesting the applicant's user info to get an avatar. Whatever that request returns,
 * parsedUserInfoData fills every view from mData on the UI thread. The click handler closes the
 * screen, offers a call to a fixed number or to the applicant, or opens a detail screen chosen by
 * the record's CODE. Calling an applicant whose LOOK is not "2" posts a status change. On success
 * it sets result 1 and turns the badge green with "已对接". mData is the shared state, so onCreate
 * must set it before the request or any click uses it.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class QuyuRecord extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    /**
     * Builds the OkHttp calls for both the user info lookup and the status change.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Set once in onCreate from the "mData" extra; the display code and every click branch read
     * from it.
     */
    private PK_Bean.Data mData;
    @BindView(R.id.avatar)
    RoundImageView avatar;
    @BindView(R.id.ispass)
    TextView ispass;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.proname)
    TextView proname;
    @BindView(R.id.demand)
    TextView demand;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.info)
    TextView info;

    @BindView(R.id.intoDetail)
    LinearLayout intoDetail;
    @BindView(R.id.myrow)
    LinearLayout myrow;
    @BindView(R.id.this_bp)
    LinearLayout thisBp;
    @BindView(R.id.lianxi)
    LinearLayout lianxi;
    @BindView(R.id.zixun)
    LinearLayout zixun;
    @BindView(R.id.tips)
    TextView tips;
    private Gson gson = new Gson();
    /**
     * Scratch result object handed to the JsonUtil helpers by both network callbacks.
     */
    private TryResultObject raw = new TryResultObject();
    private AppPush appPush;
    private String USER_VIP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quyu_record);
        ButterKnife.bind(this);
        appPush = (AppPush) getApplication();
        USER_VIP = SaveGetUserInfo.getVIP(getApplicationContext(),0);

        // The launching screen must put a Serializable PK_Bean.Data under the "mData" key, or the
        // calls below have no record to read.
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("mData");

        // The user info request only supplies the avatar. The record fields from mData are
        // filled once that request completes, whether or not it succeeds.
        getUserinfo(mData.getAPPLYID());
    }

    private void getUserinfo(String userid) {
        // Both callbacks run on an OkHttp worker thread. Every outcome ends in parsedUserInfoData,
        // so the record is always shown; only the avatar depends on success.
        baseGetData.GetUserInfo(userid, "https://webapi.industry.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                parsedUserInfoData(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it; the other branch closes the
                    // response itself.
                    String data = response.body().string();
                    parsedUserInfoData(data);
                } else {
                    response.close();
                    parsedUserInfoData(null);
                }
            }
        });

    }

    private void parsedUserInfoData(final String data) {
        // Computed on the worker thread: true only when a body arrived and JsonUtil reports the
        // message "成功". The full Gson parse happens later, inside the UI block.
        final boolean ok = data != null && "成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(data, raw));
            // The caller is an OkHttp thread, so every view change is posted to the main thread.
            runOnUiThread(() -> {
                String headimage = null;
                if (ok) {
                    UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                    headimage = userInfoBean.getData().getHeadImage();
                }
                if (headimage != null && !"".equals(headimage)) {
                    // The head image is a relative path whose first two characters are dropped
                    // before the host is prepended. For example "~/a/b.jpg" becomes host +
                    // "/a/b.jpg".
                    String TempUrl = "http://webapi.industry.example" + headimage.substring(2, headimage.length());
                    ImageLoader.getInstance().displayImage(TempUrl, avatar);
                } else {
                    // The default logo covers a failed request, a non-success message and an empty
                    // HeadImage.
                    avatar.setImageResource(R.mipmap.logoo);
                }
                name.setText(mData.getPERSON());
                String createtime = null;
                // CREATETIME is preferred and APPLYTIME is the fallback; only the first ten
                // characters are shown, the date part of a "yyyy-MM-dd HH:mm:ss" value.
                if (mData.getCREATETIME() != null) {
                    createtime = mData.getCREATETIME();
                } else {
                    createtime = mData.getAPPLYTIME();
                }
                time.setText(createtime.substring(0, 10));

                // Only LOOK "2" restyles the badge; any other value keeps the layout's default
                // look.
                if (mData.getLOOK() != null) {
                    switch (mData.getLOOK()) {
                        case "2":
                            ispass.setBackgroundResource(R.drawable.cash_bg_5);
                            ispass.setText("已对接");
                            ispass.setTextColor(Color.parseColor("#47BA25"));
                            break;
                    }

                }
                person.setText("联系人：" + mData.getPERSON());
                // only the last four digits are masked
                phone.setText("联系电话：" + mData.getPHONENUMBER().substring(
                        0, mData.getPHONENUMBER().length() - 4) + "****");
                proname.setText("项目名称：" + mData.getPROJECTNAME());
                demand.setText(mData.getPROJECTINFO());

                // The image field is a comma-separated list and only its first entry is shown, so
                // "a.jpg,b.jpg" displays a.jpg.
                if (mData.getImageUrlList() != null && !"".equals(mData.getImageUrlList())) {
                    String[] imageUrlList = mData.getImageUrlList().split(",");
                    String tempurl = imageUrlList[0];
                    ImageLoader.getInstance().displayImage(tempurl, bitmap);
                } else {
                    bitmap.setImageResource(R.mipmap.no_message);
                }
                // A non-null CODE marks a carrier record, which shows DETAIL and carrier labels.
                // Without a CODE the record is shown as a region record, with AREAINTRODUCE and
                // level labels.
                if (mData.getCODE() != null) {
                    info.setText(mData.getDETAIL());
                } else {
                    info.setText(mData.getAREAINTRODUCE());
                }
                if (mData.getCODE() != null) {
                    // A TYPE outside "1" to "3" leaves the tips text as the layout set it, in both
                    // branches.
                    switch (mData.getTYPE()) {
                        case "1":
                            tips.setText("科技载体");
                            break;
                        case "2":
                            tips.setText("产业园区");
                            break;
                        case "3":
                            tips.setText("土地");
                            break;

                    }
                } else {
                    switch (mData.getTYPE()) {
                        case "1":
                            tips.setText("市级");
                            break;
                        case "2":
                            tips.setText("区级");
                            break;
                        case "3":
                            tips.setText("县级");
                            break;
                    }
                }
            });
    }

    /**
     * One handler serves five views; myrow is bound but not listed here, so it gets no click.
     */
    @OnClick({R.id.back, R.id.zixun, R.id.intoDetail, R.id.this_bp, R.id.lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zixun:
                // This dialog always offers the same fixed service number, independent of the
                // record.
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("")
                        .setMessage("联系电话：13800000000")
                        .setPositiveButton("拨打", (dialog, which) -> {
                            BaseDoCall baseDoCall = new BaseDoCall();
                            baseDoCall.docall(getApplicationContext(), "13800000000");
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            case R.id.lianxi:
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("")
                        .setMessage("联系电话：" + mData.getPHONENUMBER())
                        .setPositiveButton("拨打", (dialog, which) -> {
                            BaseDoCall baseDoCall = new BaseDoCall();
                            baseDoCall.docall(getApplicationContext(), mData.getPHONENUMBER());
                            // The call is placed first. The server update is sent only while the
                            // record is not yet marked "2", which avoids repeating a status change
                            // the record already shows.
                            if(!"2".equals(mData.getLOOK())){
                                changeIspass();
                            }
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            case R.id.intoDetail:
                // CODE "1" opens HatchManageDetail with Type "6" and CODE "2" opens it with Type
                // "5". Anything else, including null, opens Region_detail. Every branch passes
                // mData as "list" with flag 1.
                if ("1".equals(mData.getCODE())) {
                    Intent intent = new Intent(getApplicationContext(), HatchManageDetail.class);
                    intent.putExtra("list", mData);
                    intent.putExtra("flag", 1);
                    intent.putExtra("Type", "6");
                    startActivity(intent);
                } else if ("2".equals(mData.getCODE())) {
                    Intent intent = new Intent(getApplicationContext(), HatchManageDetail.class);
                    intent.putExtra("list", mData);
                    intent.putExtra("flag", 1);
                    intent.putExtra("Type", "5");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Region_detail.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("list", mData);
                    startActivity(intent);
                }
                break;
        }
    }

    // marks the application as contacted on the server
    private void changeIspass() {
        // Sends the record's ID with the new LOOK value "2".
        baseGetData.ChangeLdInfo(
                mData.getID(), "2", "https://webapi.industry-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_GARDENAPPLY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        String s = JsonUtil.hasError(data, raw);
                        // hasError returning "false" means the server reported no error.
                        // setResult(1) tells the launching screen the status changed, then the
                        // badge is restyled on the UI thread to match the LOOK "2" case in
                        // parsedUserInfoData.
                        if ("false".equals(s)) {
                            setResult(1);
                            runOnUiThread(() -> {
                                ispass.setBackgroundResource(R.drawable.cash_bg_5);
                                ispass.setText("已对接");
                                ispass.setTextColor(Color.parseColor("#47BA25"));
                            });
                        }

                    }
                });
    }
}
