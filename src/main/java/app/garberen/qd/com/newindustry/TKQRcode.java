/*
 * Shows the logged-in user's referral screen: a QR code built from the "TKcode" intent extra with
 * the app logo included, the code as text, the user's avatar, and a scrolling banner of recent
 * reward entries. onCreate calls initview. initview checks the stored login state and either sends
 * the user to VerificationLogin or continues to getView. getView draws the QR code and then calls
 * getData, which fetches the banner list on a worker thread and hands the formatted lines back
 * through the main-thread handler. The three share icons each open a one-platform share board. The
 * board's callback posts a web link titled with TKcode and reports the outcome through
 * umShareListener.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  用户推客
 */

public class TKQRcode extends BaseActivity implements View.OnClickListener {

    /**
     * Referral code read from the launching intent in getView; reused by the code label, the
     * Explain screen and all three share titles.
     */
    private String TKcode;
    private ImageView contentIvWithLogo; //二维码
    /**
     * Holds the share board most recently opened by onClick; each share icon tap replaces it with
     * a new one.
     */
    private ShareAction mShareAction;
    private TextBannerView textBannerView;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * getData's worker thread run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkqrcode);

        initview();
    }

    /**
     * 加载用户数据
     *
     */
    private void initview() {
        // Reads the saved login fields; loginState "200" is treated as logged in, and headImage
        // holds the avatar path.
        Map<String,String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        //判断是否登陆
        if(userinfo.get("loginState").equals("200")){
            //加载头像
            RoundImageView avatar = (RoundImageView) findViewById(R.id.avatar);
            if(!userinfo.get("headImage").equals("")){
                // The first two characters of headImage are dropped before the path is appended to
                // the server base, e.g. "~/up/a.png" becomes "/up/a.png"; an empty headImage
                // leaves the avatar as the layout defines it.
                ImageLoader.getInstance().displayImage("http://webapi.example" + userinfo.get("headImage").substring(2,userinfo.get("headImage").length()),avatar);
            }
            // Runs before the share icons are wired; even if getView returns early for a missing
            // TKcode, the icons below still get their listeners.
            getView();

            ImageView wechat = (ImageView)findViewById(R.id.wechat);
            ImageView qq = (ImageView)findViewById(R.id.qq);
            ImageView weibo = (ImageView)findViewById(R.id.weibo);

            wechat.setOnClickListener(this);
            qq.setOnClickListener(this);
            weibo.setOnClickListener(this);

        }else{
            Toast.makeText(getApplicationContext(),"请登陆后查看名片...",Toast.LENGTH_LONG).show();
            // Without a login the screen redirects and finishes, so none of the views get
            // listeners and textBannerView stays null.
            startActivity(new Intent(getApplicationContext(),VerificationLogin.class));
            finish();
        }

    }

    /**
     * 加载生成的二维码
     *
     */
    private void getView(){
        TKcode = getIntent().getStringExtra("TKcode");
        contentIvWithLogo = (ImageView) findViewById(R.id.contentIvWithLogo);

        // An empty or missing extra stops here, so the QR image, banner, back button, Explain link
        // and code label are never set up; onResume and onStop check for the null banner this
        // leaves.
        if (TextUtils.isEmpty(TKcode)) {
            Toast.makeText(this, "NEED KEY", Toast.LENGTH_SHORT).show();
            return;
        }

        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logoo);

        // Encodes TKcode into a 400 by 400 pixel bitmap with the logo bitmap included; a null
        // result leaves the ImageView unchanged.
        Bitmap bitmap2 = CodeCreator.createQRCode(TKcode, 400, 400, logoBitmap);
        if (bitmap2 != null) {
            contentIvWithLogo.setImageBitmap(bitmap2);
        }

        // Must be assigned before getData runs, because getData's posted runnable writes into it.
        textBannerView = (TextBannerView)findViewById(R.id.tv_banner);
        getData();

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView Explain = (TextView)findViewById(R.id.Explain);
        Explain.setOnClickListener(this);
        TextView code = (TextView)findViewById(R.id.code);
        code.setText(TKcode);
    }


    /**
     * 加载奖金播报
     *
     */
    private void getData() {
        // The network call and parsing run off the main thread; only building the banner lines and
        // calling setDatas are posted to the handler, so views are touched on the UI thread.
        new Thread() {
            public void run() {
                super.run();
                // Requests page "1" with ten entries; a null result posts nothing and the banner
                // stays empty.
                String result = new AppServiceImp().getTuike("1", "10",getApplicationContext(),handler);
                if(result != null){
                    List<HashMap<String, String>> dataList = JsonTools.getTuikeList(result,getApplicationContext(),handler);

                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                List<String> myListList = new ArrayList<>();
                                for (int i = 0; i < dataList.size(); i++) {
                                    // addtime loses six leading and two trailing characters to
                                    // leave a millisecond count, e.g. "/Date(1500000000000)/"
                                    // yields "1500000000000", which is parsed as a Long and
                                    // formatted as yyyy-MM-dd in the device's default time zone.
                                    String Stringtime = dataList.get(i).get("addtime").substring(6,dataList.get(i).get("addtime").length()-2);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Long time = new Long(Stringtime);
                                    String d = sdf.format(new Date(time));

                                    // Only the first character of plinkpeople is kept, followed by
                                    // "**", so "Abc" shows as "A**", then the date and the reward
                                    // label.
                                    myListList.add(dataList.get(i).get("plinkpeople").substring(0,1) + "**  " + d + "  已领赏");
                                }
                                //调用TextBanner的setDatas方法，参数为List<String>
                                textBannerView.setDatas(myListList);
                            }
                        });
                    }
                }
            }
        }.start();
    }


    /**
     * activity声明周期
     */
    @Override
    public void onResume() {
        super.onResume();
        // textBannerView is null when the user was redirected or getView returned early; the check
        // keeps the animator calls off a missing view.
        if (textBannerView != null) {
            textBannerView.startViewAnimator();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner animation whenever the activity leaves view, pairing with the start in
        // onResume.
        if (textBannerView != null) {
            textBannerView.stopViewAnimator();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's id, and the ids differ, so at most one branch
        // acts per click.
        if(v.getId() == R.id.back){
            finish();
        }
        if(v.getId() == R.id.Explain){
            // Opens UserCode with the same TKcode extra this screen received.
            Intent intent = new Intent(getApplicationContext(),UserCode.class);
            intent.putExtra("TKcode",TKcode);
            startActivity(intent);
        }

        if(v.getId() == R.id.wechat){
            // Builds a share board listing only SHARE_MEDIA.WEIXIN. Choosing that entry runs the
            // callback, which shares a web link whose title carries TKcode and whose thumbnail is
            // the logo resource; results go to umShareListener.
            mShareAction = new ShareAction(this).setDisplayList(
                    SHARE_MEDIA.WEIXIN)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                            web.setTitle("邀请码：" + TKcode);
                            web.setDescription("邀请好友 赚百万奖金");
                            UMImage image = new UMImage(TKQRcode.this, R.mipmap.logoo);//资源文件
                            web.setThumb(image);

                            // A fresh ShareAction performs the actual share to the platform picked
                            // on the board, separate from the board's own action.
                            new ShareAction(TKQRcode.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                        }
                    });
            mShareAction.open();
        }

        if(v.getId() == R.id.qq){
            // Same flow as the wechat branch, with SHARE_MEDIA.QQ as the only board entry.
            mShareAction = new ShareAction(this).setDisplayList(
                    SHARE_MEDIA.QQ)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                            UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                            web.setTitle("邀请码：" + TKcode);
                            web.setDescription("邀请好友 赚百万奖金");
                            UMImage image = new UMImage(TKQRcode.this, R.mipmap.logoo);//资源文件
                            web.setThumb(image);

                            new ShareAction(TKQRcode.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                        }
                    });
            mShareAction.open();
        }

        if(v.getId() == R.id.weibo){
            // The weibo icon opens a board whose only entry is SHARE_MEDIA.WEIXIN_CIRCLE; the
            // link, title and thumbnail match the other two branches.
            mShareAction = new ShareAction(this).setDisplayList(
                    SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                            web.setTitle("邀请码：" + TKcode);
                            web.setDescription("邀请好友 赚百万奖金");
                            UMImage image = new UMImage(TKQRcode.this, R.mipmap.logoo);//资源文件
                            web.setThumb(image);

                            new ShareAction(TKQRcode.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                        }
                    });
            mShareAction.open();
        }
    }

    /**
     *  分享回调
     *
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // The listener is created along with the activity instance, so it exists before any share
        // callback refers to it; onStart does nothing.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        // onResult, onError and onCancel each show a long toast, and onError appends the
        // throwable's message.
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
    };
}
