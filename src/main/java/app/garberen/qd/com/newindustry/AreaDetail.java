/*
 * Shows the details of one area listing, built entirely from Intent extras: title, date, location,
 * up to four text sections and four image groups, with actions to call, share and, for one
 * account, edit. onCreate calls getData, which reads the extras, fills the views and sets up the
 * share board, then calls modify last. modify relies on share, which getData assigns earlier. A
 * share to WeChat friends goes through shareWx as a mini-program card built on a background
 * thread. The other platforms get a web link sent through Umeng's ShareAction, and umShareListener
 * toasts the result. The call button opens a confirmation dialog that hands the dialing to
 * BaseDoCall.
 */
package app.garberen.qd.com.newindustry;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.bean.BusinessBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.Util;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AreaDetail extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned in getData and used as the context for the CALL_PHONE permission check.
     */
    private Context mContext;
    /**
     * The contact number for the call dialog, set once in getData and replaced with placeholder
     * text when it is missing.
     */
    private String Phone;
    private static final String TAG = "maponclick";
    private PopupWindow popupWindow;
    private RelativeLayout share;
    /**
     * Full image URLs for the four image groups. Each stays null unless its matching extra is
     * longer than 5 characters.
     */
    private List<String> imgs;
    private List<String> imgs2;
    private List<String> imgs3;
    private List<String> imgs4;

    /**
     * Share callback for the non-WeChat-friend path. It toasts on success, on failure (adding the
     * throwable's message) and on cancel, and does nothing on start.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before getData, because getData looks up every view with
        // findViewById.
        setContentView(R.layout.activity_area_detail);

        getData();
    }

    private void getData() {
        mContext = AreaDetail.this;
        Phone = getIntent().getStringExtra("Phone");
        // A null, empty or whitespace-padded "无" value becomes placeholder text, so the dialog
        // always has something to show. For example, " 无 " trims to "无" and is replaced.
        if (Phone == null || Phone.equals("")
                || Phone.trim().equals("无")) {
            Phone = "暂无联系方式";
        }

        Button tel_call = (Button) findViewById(R.id.callphone);
        tel_call.setOnClickListener(this);

        //返回
        ImageView img_back = (ImageView) findViewById(R.id.back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AreaDetail.this.finish();
            }
        });

        // id and title are final so the share-board callback can capture them.
        final String id = getIntent().getStringExtra("ID");
        final String title = getIntent().getStringExtra("Title");
        String time = getIntent().getStringExtra("Time");
        String provice = getIntent().getStringExtra("ProvinceName");
        String city = getIntent().getStringExtra("CityName");

        String area = getIntent().getStringExtra("DistrictName");

        String address = getIntent().getStringExtra("Address");

        final TextView text1 = (TextView) findViewById(R.id.text1);
        final TextView text2 = (TextView) findViewById(R.id.text2);
        final TextView text3 = (TextView) findViewById(R.id.text3);
        final TextView text4 = (TextView) findViewById(R.id.text4);
        final String img1 = getIntent().getStringExtra("Img1");
        final String img2 = getIntent().getStringExtra("Img2");
        final String img3 = getIntent().getStringExtra("Img3");
        final String img4 = getIntent().getStringExtra("Img4");
        final String info1 = getIntent().getStringExtra("Info1");
        final String info2 = getIntent().getStringExtra("Info2");
        final String info3 = getIntent().getStringExtra("Info3");
        final String info4 = getIntent().getStringExtra("Info4");
        TextView qdtitle = (TextView) findViewById(R.id.title);
        TextView qdtime = (TextView) findViewById(R.id.time);
        TextView qdaddress = (TextView) findViewById(R.id.address);
        MultiImageView qd4 = (MultiImageView) findViewById(R.id.image1);
        MultiImageView qd5 = (MultiImageView) findViewById(R.id.image2);
        MultiImageView qd6 = (MultiImageView) findViewById(R.id.image3);
        MultiImageView qd7 = (MultiImageView) findViewById(R.id.image4);
        TextView ar1 = (TextView) findViewById(R.id.areainfo1);
        TextView ar2 = (TextView) findViewById(R.id.areainfo2);
        TextView ar3 = (TextView) findViewById(R.id.areainfo3);
        TextView ar4 = (TextView) findViewById(R.id.areainfo4);

        share = (RelativeLayout) findViewById(R.id.share);
        share.setOnClickListener(v->{
            // The board offers three platforms. Only the platform picked in the callback decides
            // how the content is shared.
            new ShareAction(AreaDetail.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // The mini-program path carries the listing id as a query parameter,
                            // so id "12" gives "pages/area/indexDetail?id=12".
                            String path = "pages/area/indexDetail?id=" + id;
                            String shareTitle = title;
                            // Only the first '&'-separated name in Img1 is used. "a.jpg&b.jpg"
                            // gives "a.jpg", and an empty Img1 splits to a single empty string,
                            // which makes imgUrl "".
                            String firstImg = img1.split("&")[0];
                            String imgUrl = firstImg.isEmpty() ? "" : "http://webapi.industry-app.example/Uploads/Area/" + firstImg;
                            // WEIXIN is sent as a mini-program card. WEIXIN_CIRCLE and QQ fall
                            // into the else branch and share a web link.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                //微信好友分享为小程序
                                shareWx(path, shareTitle, imgUrl);
                            } else {
                                UMWeb web = new UMWeb("https://www.pgyer.com/xxxx");
                                web.setTitle("Demo产业");//标题

                                web.setDescription(shareTitle);//描述
                                // When there is no listing image, the thumbnail falls back to the
                                // bundled logo mipmap.
                                if (!imgUrl.equals("")) {
                                    UMImage image = new UMImage(getApplicationContext(), imgUrl);
                                    web.setThumb(image);
                                } else {
                                    UMImage image = new UMImage(getApplicationContext(), R.mipmap.logoo);
                                    web.setThumb(image);
                                }

                                // A second ShareAction, bound directly to the chosen platform,
                                // sends the web media with umShareListener attached.
                                new ShareAction(AreaDetail.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(umShareListener)
                                        .share();


                            }
                        }
                    }).open();
        });

        // Every '?' character is removed from the title before it is shown.
        qdtitle.setText(title.replace("?", ""));
        // The timestamp is the text between a 6-character prefix and a 2-character suffix, read as
        // epoch milliseconds. For example, "/Date(1500000000000)/" yields "1500000000000", which
        // is then formatted as yyyy-MM-dd in the device's default time zone.
        String time_format = time.substring(6, time.length() - 2);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long lt = new Long(time_format);
        qdtime.setText(simpleDateFormat.format(new Date(lt)));
        // Only province and city are displayed. District and street address are only passed on to
        // modify.
        qdaddress.setText(provice + " · " + city);
        // Each info section shorter than 5 characters hides both its heading (textN) and its body
        // (arN). Longer sections are shown with '?' removed. The same rule repeats for all four
        // sections.
        if (info1.length() < 5) {
            text1.setVisibility(View.GONE);
            ar1.setVisibility(View.GONE);
        } else {
            ar1.setText(info1.replace("?", ""));
        }

        if (info2.length() < 5) {
            text2.setVisibility(View.GONE);
            ar2.setVisibility(View.GONE);
        } else {
            ar2.setText(info2.replace("?", ""));
        }
        if (info3.length() < 5) {
            text3.setVisibility(View.GONE);
            ar3.setVisibility(View.GONE);
        } else {
            ar3.setText(info3.replace("?", ""));
        }

        if (info4.length() < 5) {
            text4.setVisibility(View.GONE);
            ar4.setVisibility(View.GONE);
        } else {
            ar4.setText(info4.replace("?", ""));
        }

        // Image groups need more than 5 characters, so a 5-character value is skipped, while info
        // text needs at least 5. The string is split on '&', copied into a new list and rewritten
        // in place with the upload base URL. For example, "a1.jpg&b2.png" becomes two full URLs
        // for the MultiImageView.
        if (img1.length() > 5) {
            List<String> imgViewList = Arrays.asList(img1.split("&"));
            imgs = new ArrayList<>(imgViewList);
            for (int i = 0; i < imgs.size(); i++) {
                imgs.set(i, "http://webapi.industry-app.example/Uploads/Area/" + imgs.get(i));
            }
            qd4.setList(imgs);
        }

        if (img2.length() > 5) {
            List<String> imgViewList = Arrays.asList(img2.split("&"));
            imgs2 = new ArrayList<>(imgViewList);
            for (int i = 0; i < imgs2.size(); i++) {
                imgs2.set(i, "http://webapi.industry-app.example/Uploads/Area/" + imgs2.get(i));
            }
            qd5.setList(imgs2);
        }

        if (img3.length() > 5) {
            List<String> imgViewList = Arrays.asList(img3.split("&"));
            imgs3 = new ArrayList<>(imgViewList);
            for (int i = 0; i < imgs3.size(); i++) {
                imgs3.set(i, "http://webapi.industry-app.example/Uploads/Area/" + imgs3.get(i));
            }
            qd6.setList(imgs3);
        }

        if (img4.length() > 5) {
            List<String> imgViewList = Arrays.asList(img4.split("&"));
            imgs4 = new ArrayList<>(imgViewList);
            for (int i = 0; i < imgs4.size(); i++) {
                imgs4.set(i, "http://webapi.industry-app.example/Uploads/Area/" + imgs4.get(i));
            }
            qd7.setList(imgs4);
        }
        // The values are copied into finals so modify's click listener can capture them. "people"
        // and lowercase "phone" are separate extras from the "Phone" used by the call button.
        final String detailTitle = title;
        final String provinceName =provice;
        final String cityName = city;
        final String districtName = area;
        final String detailAddress = address;
        final String detailInfo1 = info1;
        final String detailInfo2 = info2;
        final String detailInfo3 = info3;
        final String detailInfo4 = info4;
        final String people =getIntent().getStringExtra("people");
        final String phone = getIntent().getStringExtra("phone");
        modify(detailTitle, provinceName, cityName , districtName,detailAddress, detailInfo1,detailInfo2,detailInfo3,detailInfo4, people, phone);
    }

    // 以小程序形式分享到微信
    // path 为小程序路径
    // imgUrl 图片地址
    final void shareWx(final String path, final String title, final String imgUrl) {
        // The message is built on a new thread so that Util.thumbData does not run on the UI
        // thread. sendReq is called from that same thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID");
                WXMiniProgramObject mini = new WXMiniProgramObject();
                // This fallback page is opened by WeChat versions that cannot show mini programs.
                mini.webpageUrl = "http://www.qq.com"; //不支持小程序的微信版本打开的网页
                mini.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始id
                mini.path = path;   //小程序的页面路径及参数（如有）
                WXMediaMessage msg = new WXMediaMessage(mini);
                msg.title = title;  //小程序的标题或无限制分享的标题
                msg.description = "";  //小程序的描述或无限制分享的描述信息
                // A failure to build the thumbnail is only logged. The request is still sent, just
                // without thumbData.
                try {
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the card to a chat session rather than to the moments
                // timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                api.sendReq(req);
            }
        }.start();
    }


    /**
     * The share button is hidden whenever a "modify" extra is present with any value other than
     * "1"; with no extra it stays visible. The edit entry appears only when the stored userId is
     * "418" and "modify" is exactly "0". For example, modify="0" for that user hides share and
     * shows edit.
     */
    private void modify(final String title, final String provinceName, final String cityName, final String districtName, final String address, final String info1, final String info2, final String info3, final String info4, final String people, final String phone) {
        String update = getIntent().getStringExtra("modify");
        if (update != null && !"1".equals(update)) {
            share.setVisibility(View.GONE);
        }

        // SaveGetUserInfo supplies the saved login info, and a missing userId simply skips the
        // edit branch.
        String users = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        if (users!=null && users.equals("418")){
            if (update!=null && update.equals("0")){
                RelativeLayout modify = findViewById(R.id.modify);
                modify.setVisibility(View.VISIBLE);
                modify.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The edit screen gets a BusinessBean under the key "Business". It carries
                        // the text fields, contact person and phone, but not the id, time or
                        // images.
                        Intent it = new Intent(getApplicationContext(), ActivityAreaRelease.class);
                        BusinessBean detailInfo = new BusinessBean();
                        detailInfo.setTitle(title);
                        detailInfo.setPeople(people);
                        detailInfo.setPhone(phone);
                        detailInfo.setProvinceName(provinceName);
                        detailInfo.setCityName(cityName);
                        detailInfo.setDistrictName(districtName);
                        detailInfo.setAddress(address);
                        detailInfo.setInfo1(info1);
                        detailInfo.setInfo2(info2);
                        detailInfo.setInfo3(info3);
                        detailInfo.setInfo4(info4);
                        it.putExtra("Business", detailInfo);
                        startActivity(it);
                    }
                });
            }
        }

    }

    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }


    public void dismissDialog() {
    }

    public void showDialog() {
    }

    public void getLatlon(final String name) {
        showDialog();
    }

    @Override
    public void onClick(View view) {
        // Only the call button is routed here. The back and share views have their own listeners.
        switch (view.getId()) {
            case R.id.callphone:
                // Nothing is dialed until the user confirms. The positive button passes Phone,
                // with the application context, to BaseDoCall.docall, and the negative button just
                // dismisses the dialog.
                new AlertDialog.Builder(AreaDetail.this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("")
                        .setMessage("联系电话：" + Phone)
                        .setPositiveButton("拨打", (dialogInterface, i) ->
                                new BaseDoCall().docall(getApplicationContext(), Phone))
                        .setNegativeButton("取消", (dialogInterface, i) ->
                                dialogInterface.dismiss())
                        .create().show();
                break;
            default:
                break;
        }
    }


    private void requestPermission() {//申请拨打电话权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    private void callPhone() {
        Intent intent = new Intent();//创建意图对象
        intent.setAction(Intent.ACTION_CALL);//设置Action
        Uri data = Uri.parse("tel:" + Phone);//设置电话号码
        intent.setData(data);//关联
        startActivity(intent);//激活Activity组件
    }

}
