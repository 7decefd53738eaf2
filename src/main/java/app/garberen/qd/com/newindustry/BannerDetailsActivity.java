/*
 * Fetches one banner's details by id on a background thread and renders its name, first image and
 * detail text as an HTML page in a WebView. onCreate works out the screen width in dp for the
 * image tag, then init wires the back button and, only when the network is available, shows a
 * progress dialog and starts loadDetail. loadDetail posts its result to a Handler created on the
 * main thread. The destroyed flag, together with clearing that handler in onDestroy, keeps late
 * results from touching views after the activity is gone.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.HashMap;

public class BannerDetailsActivity extends Activity {
    private RelativeLayout banner_back;
    private WebView web;
    /**
     * The banner id from the "id" extra; it defaults to 0 when the extra is absent.
     */
    int id;
    private CustomProgress customProgress;
    private int width;
    Handler handler = new Handler();
    /**
     * Set in onDestroy and checked by each posted runnable before it touches the progress dialog
     * or the WebView.
     */
    private boolean destroyed;
    private Runnable loadDetail = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            // A null response is treated as a failure and leads to the "no info" toast branch.
            String json = service.getBannerDetail(String.valueOf(id), BannerDetailsActivity.this, handler);
            if (json!=null){
                final HashMap map =JsonTools.getBannerDetail(json, BannerDetailsActivity.this, handler);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String name = (String) map.get("advertisementName");
                        // The name is HTML-encoded, and a null name is shown as the literal text
                        // "null". The detail text is inserted unencoded, so any markup it contains
                        // is rendered.
                        String titleHtml = "<body><h2>"+ (name == null ? "null" : TextUtils.htmlEncode(name))+"</h2>";
                        String imgs = ((String) map.get("img"));
                        // Only the first '&'-separated image is shown. Its width is the dp value
                        // computed in onCreate.
                        String imgHtml = "<img width="+width+" src='"+TextUtils.htmlEncode(imgs.split("&")[0])+"'/></br>";
                        String detailHtml = "<p>"+ (String) map.get("detail") +"</p>";
                        if (destroyed) return;
                        customProgress.dismiss();
                        web.loadDataWithBaseURL(null,"<html>"+titleHtml+imgHtml+detailHtml+"</body>" + "</html>","text/html",  "utf-8", null);
                    }
                });
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) return;
                        customProgress.dismiss();
                        Toast.makeText(BannerDetailsActivity.this,"未获取到信息",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannerdetails);
        id = getIntent().getIntExtra("id",0);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // For a 1080 px wide screen at density 3, px2dip gives 360, so the image width becomes
        // 345.
        width = px2dip(this,screenWidth)-15;
        init();
    }

    private void init() {
        banner_back = (RelativeLayout) findViewById(R.id.banner_back);
        banner_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        web = (WebView) findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);// 设置WebView属性，运行执行js脚本
        web.getSettings().setSupportZoom(true);
        web.setVerticalScrollBarEnabled(false);
        // With no network, nothing is loaded and customProgress stays null, which is why onDestroy
        // checks it before dismissing.
        boolean flag = IsNetWorkAvailable.checkNetWork(this);
        if (flag){
            customProgress = CustomProgress.show(this, "请稍后...", true, null);
            new Thread(loadDetail).start();
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp. For example, 1000 px at density 3
        // is 333.33, which becomes 333.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Removes runnables that are still queued, so a result that arrives after destruction is
        // never applied.
        handler.removeCallbacksAndMessages(null);
        if (customProgress != null) customProgress.dismiss();
    }
}
