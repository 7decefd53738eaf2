/*
 * Builds share content for two routes. shareWx sends a mini-program card to a WeChat chat through
 * the WeChat open SDK, downloading and shrinking a cover image on a background thread, with
 * bmpToByteArray limiting the thumbnail size. shareOther returns a Umeng web link whose thumbnail
 * is either a given image or a bundled logo. umShareListener is a public callback object that can
 * be passed to Umeng share calls.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.garberen.qd.com.newindustry.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShareListener {

    /**
     * All four callbacks are empty, so share start, success, error and cancel are ignored.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public void shareWx(String iViewId, String title, String url, Context context){
        // Android forbids network access on the main thread, so the image fetch and the request
        // are built and sent in a new thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                // iViewId becomes the mini-program page the card opens.
                miniProgramObj.path = iViewId;            //小程序页面路径；
                WXMediaMessage mediaMsg = new WXMediaMessage(miniProgramObj);
                mediaMsg.title = title;                    // 小程序消息title
                mediaMsg.description = "";               // 小程序消息desc
                // If the image cannot be opened or decoded, the card is still sent, just without
                // thumbData.
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    if (bmp != null) {
                        // Scales to 320 by 256 pixels, then recycles the original unless
                        // createScaledBitmap returned that same object, as it can when the size
                        // already matches.
                        Bitmap scaled = Bitmap.createScaledBitmap(bmp, 320, 256, true);
                        if (scaled != bmp) {
                            bmp.recycle();
                        }
                        mediaMsg.thumbData = bmpToByteArray(scaled, 32);  // 小程序消息封面图片
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the card to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = mediaMsg;
                api.sendReq(req);
            }
        }.start();
    }

    /**
     * The title argument becomes the link description while the shown title is fixed; image must
     * not be null, and an empty string selects the bundled logo.
     */
    public UMWeb shareOther(String title,String image,Context context){
        UMWeb web = new UMWeb("https://www.pgyer.com/4bNO");
        web.setTitle("Nova产业");//标题
        web.setDescription(title);//描述
        if(!image.equals("")){
            web.setThumb(new UMImage(context, image));
        }else {
            web.setThumb(new UMImage(context, R.mipmap.logoo));  //本地文件
        }
        return web;
    }

    /**
     * 将图片压缩为字节数组：先以PNG输出，超过上限时依次降低JPEG质量重新压缩
     * @param bmp
     * @param kb
     * @return
     */
    public  byte[] bmpToByteArray(Bitmap bmp, int kb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so this first attempt is lossless and is kept only if
        // it already fits the limit.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // kb is a limit in kilobytes. JPEG qualities run 100, 90, …, 20, and the loop stops before
        // 10. Example: with kb = 32, the PNG is returned if it is at most 32 KB. Otherwise the
        // first JPEG at most 32 KB is returned, or the quality-20 output if none fits.
        while (output.toByteArray().length > kb * 1024  && options != 10) {
            // reset() discards the previous attempt so the stream holds only one encoding at a
            // time.
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }


}
