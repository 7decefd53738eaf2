/*
 * Shows one image for a service provider or order, lets the user save that image to the phone
 * gallery, and shares a link to it through WeChat, WeChat Moments or QQ. onCreate fills the shared
 * fields IMAGEURL, ShareImage, Title, ID and kopu, either from the JSON that queryInfo returns for
 * a user id or from a serialized SeekServiceBean.Data extra. The click handler only reads those
 * fields, so every save or share depends on what onCreate managed to fill in. Saving downloads
 * IMAGEURL with Glide, writes it as a JPEG to external storage and registers it with MediaStore.
 * The mini program share is built and sent on a separate thread.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.raphets.roundimageview.RoundImageView;

public class Spread_SaveBitmapToPhoto extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.Savebutton)
    Button Savebutton;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.wechatShare)
    ImageView wechatShare;
    @BindView(R.id.wxcircleShare)
    ImageView wxcircleShare;
    @BindView(R.id.qqShare)
    ImageView qqShare;
    private String IMAGEURL;//展示并保存的图片地址
    private String ShareImage;
    private String ID;
    private String Title;
    private ShareAction mShareAction;
    private Context mContext;
    /**
     * Mini program page path. It stays empty when onCreate takes no branch that sets it, for
     * example with an unknown ShareFlag or an empty licence string.
     */
    private String kopu="";
    private String appid = "YOUR_WX_APP_ID";
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private String orderId;
    /**
     * Appended to the page path in the WeChat share, so the link carries the id of the user who
     * shared it.
     */
    private String currentUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread__save_bitmap_to_photo);
        ButterKnife.bind(this);
        String ShareFlag=getIntent().getStringExtra("ShareFlag");//判断是否从相应详情页进来
        String userID =getIntent().getStringExtra("userID");//获取id
        String choose=getIntent().getStringExtra("choose");
        String intoPushServicer=getIntent().getStringExtra("intoPushServicer");//从推广中服务商页面进来
        // Read once here from the saved user info map under the key userId.
        currentUserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        if ("NewSer".equals(ShareFlag)){
            String json = queryInfo(userID);
            UserInfoBean userInfoBean = gson.fromJson(json, UserInfoBean.class);
                // wxCode may hold several '&'-separated names, and only the first is used. A code
                // of length 0 or 1 skips this block, which leaves IMAGEURL null and the image view
                // empty.
                if(userInfoBean.getData().getWxCode()!=null&&userInfoBean.getData().getWxCode().length()>1){
                    IMAGEURL = "http://webapi.app-server.example/Uploads/ZhangShang/"+userInfoBean.getData().getWxCode().split("&")[0];//展示的图片地址
                    //使用ImageLoader在ImageView上显示图片
                    ImageLoader.getInstance().displayImage(IMAGEURL, bitmap);
                }
                Title=userInfoBean.getData().getOtherA();
                // The share cover always comes from the first business licence name, not from
                // wxCode. For example "a.jpg&b.jpg" gives ".../Uploads/ZhangShang/a.jpg".
                ShareImage="http://webapi.app-server.example/Uploads/ZhangShang/"+userInfoBean.getData().getBusinesslicense().split("&")[0];
                ID=userInfoBean.getData().getId();
                // Coming from the promotion provider page selects the fwsxq page, otherwise zfwxq.
                // choose "2" adds suffix -1 and any other value, null included, adds -0. For
                // example ID 15 with choose "2" gives "pages/fwsxq/index?id=15-1".
                if ("intoPushServicer".equals(intoPushServicer)){
                    if ("2".equals(choose)){
                        kopu="pages/fwsxq/index?id="+ID+"-1";
                    }else {
                        kopu="pages/fwsxq/index?id="+ID+"-0";
                    }
                }else {
                    if ("2".equals(choose)){
                        kopu="pages/zfwxq/index?id="+ID+"-1";
                    }else {
                        kopu="pages/zfwxq/index?id="+ID+"-0";
                    }
                }
        }else {
            // Any ShareFlag other than NewSer, null included, lands here and needs the data extra.
            // Only the first organization entry is read.
            SeekServiceBean.Data extra = (SeekServiceBean.Data) getIntent().getSerializableExtra("data");
            if(extra.getOrganizationInfo().get(0).getBusinesslicense().length()>1){
                IMAGEURL = "http://webapi.app-server.example/Uploads/ZhangShang/"+extra.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0];//展示的图片地址
                //使用ImageLoader在ImageView上显示图片
                ImageLoader.getInstance().displayImage(IMAGEURL, bitmap);
            }
            // This test is looser than the display test above. A one-character licence sets the
            // title and share fields but shows no image.
            if(extra.getOrganizationInfo().get(0).getBusinesslicense().length()>0){
                Title=extra.getOrganizationInfo().get(0).getOtherA();
                ShareImage="http://webapi.app-server.example/Uploads/ZhangShang/"+extra.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0];
                // BaseDetail links the zfwxq page with the first order id. SeekService links the
                // fwsxq page with the organization's user id. Any other flag leaves ID null and
                // kopu empty.
                if ("BaseDetail".equals(ShareFlag)){
                    ID = extra.getOrderListInfo().get(0).getId();
                    if ("2".equals(choose)){
                        kopu="pages/zfwxq/index?id="+ID+"-1";
                    }else {
                        kopu="pages/zfwxq/index?id="+ID+"-0";
                    }
                }else if ("SeekService".equals(ShareFlag)){
                    ID = extra.getOrganizationInfo().get(0).getUserid();
                    if ("2".equals(choose)){
                        kopu="pages/fwsxq/index?id="+ID+"-1";
                    }else {
                        kopu="pages/fwsxq/index?id="+ID+"-0";
                    }
                }
            }
        }

        // Only the WeChat branch of the click handler uses this shared action. The Moments and QQ
        // branches build their own.
        mShareAction = new ShareAction(this);
        mContext = this;
    }

    /**
     * Sends the user id to the fixed SeverDetail endpoint. onCreate parses the returned string at
     * once as a UserInfoBean.
     */
    private String queryInfo(String userID) {
        return baseGetData.ServicerJsongetData(userID, "YOUR_API_KEY", "http://webapi.app-server.example/api/Orders/SeverDetail");
    }

    @OnClick({R.id.back, R.id.Savebutton,R.id.wechatShare,R.id.wxcircleShare,R.id.qqShare,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Savebutton:
                //实现按钮点击延迟以防多次点击
                if (ButtonUtil.isFastClick()){
                    savephoto();
                }
                break;
            case R.id.wechatShare:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                // Example: kopu "pages/zfwxq/index?id=15-0" and user id 42 give
                // "pages/zfwxq/index?id=15-0-42".
                String msg=kopu+"-"+currentUserId;
                Log.i("Check","msg==="+msg);
                shareWx(msg,Title,ShareImage);
                // After the mini program request is started on its own thread, the same tap also
                // opens the share panel set to WeChat.
                mShareAction.open();
                break;
            case R.id.wxcircleShare:
                //创建网页分享对像
                UMWeb web=new UMWeb("https://www.pgyer.com/4bNO");
                //设置缩略图标题
                web.setTitle("Demo产业");
                //设置缩略图描述
                web.setDescription(Title);
                //设置缩略图
                if(ShareImage!=null&&!ShareImage.equals("")){
                    web.setThumb(new UMImage(getApplicationContext(), ShareImage));
                }else {
                    web.setThumb(new UMImage(getApplicationContext(), R.mipmap.logoo));
                }
                // mContext is this activity, set in onCreate. The listener below reports the
                // result.
                new ShareAction((Activity) mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).share();
            break;
            case R.id.qqShare:
                //创建网页分享对像
                UMWeb web1=new UMWeb("https://www.pgyer.com/4bNO");
                //设置缩略图标题
                web1.setTitle("Demo产业");
                //设置缩略图描述
                web1.setDescription(Title);
                //设置缩略图
                if(ShareImage!=null&&!ShareImage.equals("")){
                    web1.setThumb(new UMImage(getApplicationContext(), ShareImage));
                }else {
                    web1.setThumb(new UMImage(getApplicationContext(), R.mipmap.logoo));
                }
                new ShareAction((Activity) mContext).withMedia(web1).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).share();
                break;
                default:break;
        }
    }

    /**
     * Serves only the Moments and QQ shares. onStart does nothing, and the other callbacks show a
     * long toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
      //分享微信小程序
    private void shareWx(final String msg, final String Title, final String ShareImage) {
        // The request is built and sent on a new thread, so the Util.thumbData call, which takes
        // the image URL and can throw IOException, stays off the UI thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appid);
                WXMiniProgramObject mini = new WXMiniProgramObject();
                mini.webpageUrl="http://www.qq.com";//兼容低版本的网页链接
                mini.userName="YOUR_MINI_PROGRAM_ID";// 小程序原始ID
                mini.path=msg;// 小程序页面路径
                WXMediaMessage msgs = new WXMediaMessage(mini);
                msgs.title = Title;// 小程序消息title
                msgs.description="";// 小程序消息desc
                try {
                    // Scales to exactly 320x256 whatever the source aspect ratio; no cover when
                    // the download is not an image.
                    msgs.thumbData = Util.thumbData(ShareImage, 320, 256);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req=new SendMessageToWX.Req();
                req.transaction="";
                // Session scene sends the card to a chat, not to Moments.
                req.scene=SendMessageToWX.Req.WXSceneSession;
                req.message=msgs;
                api.sendReq(req);
            }
        }.start();
    }
    /**
     * Loads IMAGEURL as a Bitmap with the application context. Success hands the bitmap to
     * saveBitmapToGallery and failure shows a toast. IMAGEURL is null when onCreate displayed no
     * image.
     */
    private void savephoto() {
        //获取网落图片
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(IMAGEURL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveBitmapToGallery(getApplicationContext(),resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtil.show(getApplicationContext(),"保存失败");
                    }
                });
    }
    //保存图片
    private void saveBitmapToGallery(Context context, Bitmap bmp)
    {
        //生成路径
        String dirName = "demo";
        // The folder sits at the root of external storage. mkdir creates only this one level, and
        // its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!file.exists())
        {
            file.mkdir();
        }

        //文件名为时间
        String timeStamp = System.currentTimeMillis()+".jpg";
        String fileName = timeStamp ;
        //获取文件
        File targetFile = new File(file, fileName);
        //文件输出流
        try
        {
            FileOutputStream outStream = new FileOutputStream(targetFile);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e)
        {
            // A failed write shows the failure toast and returns before anything is added to the
            // gallery.
            e.printStackTrace();
            ToastUtil.show(context,"保存失败");
            return;
        }

        //保存到相册
        try
        {
            // Copies the file into MediaStore with the file name as its title. A
            // FileNotFoundException is only printed, and the scan and success toast below still
            // run.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), targetFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        //更新相册
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
        ToastUtil.show(context,"已保存到手机相册");
    }
}
