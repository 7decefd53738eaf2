/*
 * Shows one information article: its title, a rotating image strip built from the image URLs
 * passed in, and its text rendered inside a WebView. All content arrives as the Intent extras
 * "title", "imgurl" and "content". Nothing else is fetched here apart from the images, which
 * ImageLoader loads through the carousel listener.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.util.ADInfo;
import app.garberen.qd.com.newindustry.util.ImageCycleView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Information extends BaseActivity implements  View.OnClickListener{
    WebView web;
    ImageView back;
    String title;
    String laiyuan;
    TextView tvTitle;
    String imgurl;
    ImageCycleView img;

    /**
     * Carousel callback. Each image view is filled asynchronously by the shared ImageLoader, and
     * taps on images do nothing.
     */
    ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);// 使用imageLoader来装载图片
        }

        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.setVerticalScrollBarEnabled(false);
        web.getSettings().setSupportZoom(true);
        //挑动下面的数字可以设置字体的大小 百分比形式
        web.getSettings().setTextZoom(110);
        px2dip(this, dm.widthPixels);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        tvTitle = findViewById(R.id.title);

        title = getIntent().getStringExtra("title");
        imgurl = getIntent().getStringExtra("imgurl");
        laiyuan = getIntent().getStringExtra("content");
        img= findViewById(R.id.inforimg);
        //轮播图
        ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
        // imgurl holds URLs joined by "&"; for example "a.jpg&b.jpg" yields two ADInfo entries.
        // With a null or empty string the carousel is never given any images.
        if(imgurl!=null&&!imgurl.equals("")){
            for(int i=0;i<imgurl.split("&").length;i++){
                ADInfo info = new ADInfo();
                info.setUrl(imgurl.split("&")[i]);
                infos.add(info);
            }
            img.setImageResources(infos, mAdCycleViewListener);
        }
        tvTitle.setText(title);
        // The content extra is inserted into the HTML unescaped, so any markup it contains is
        // rendered by the WebView. A null content appears as the text "null".
        String source = "<html><body>" +
                "<h2></h2>" +
                "<p>" + laiyuan+"</p>" +  //content文本内容
                "</body></html>";
        web.loadDataWithBaseURL(null, source, "text/html",    "utf-8", null);
    }
    /**
     * Converts pixels to density-independent pixels by dividing by the screen density and adding
     * 0.5 before truncating. For example, 1080 px at density 3.0 gives 360.5, which truncates to
     * 360.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }
}
