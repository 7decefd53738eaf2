/*
 * Shows a detail page. onCreate reads an id, an image URL and the "guanjianci" extra from the
 * launching Intent, shows the image and sets up a WebView. If the network check passes, it starts
 * a background thread that fetches and parses details for the id, then posts to the main-thread
 * Handler to build an HTML page and load it into the WebView.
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
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class ZsztDetails extends Activity implements View.OnClickListener {
	WebView web;
	ImageView img,back;
	String id,imgurl,shijian;
    Handler handler = new Handler();
    private int width;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zszt_details);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// For example, 1080 px at density 3.0 gives 360 dp, so width is 345.
		width = px2dip(this, metrics.widthPixels)- 15;
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		img = (ImageView) findViewById(R.id.inforimg);
		id=this.getIntent().getStringExtra("id");
		imgurl=this.getIntent().getStringExtra("imgurl");
		ImageLoader.getInstance().displayImage(imgurl,img);
		web = (WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setSupportZoom(true);
		shijian=this.getIntent().getStringExtra("guanjianci");
		
		// Without a network only a toast appears and the WebView stays empty.
		if(IsNetWorkAvailable.checkNetWork(ZsztDetails.this.getApplicationContext())){// 检查网络
			new Thread(run).start();
		}else{
			Toast.makeText(ZsztDetails.this.getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
		}
		
	}


	private Runnable run = new Runnable() {
		
		@Override
		public void run() {
			// 获取网络数据
			AppServiceImp service = new AppServiceImp();
			// A null result or a null parsed map ends the thread without touching the UI.
			String res = service.zsztDetail(id, ZsztDetails.this.getApplicationContext(), handler);
			if(res!=null){
				final HashMap<String,String> map = JsonTools.getzsztDetail(res, ZsztDetails.this.getApplicationContext(), handler);
				if (map!= null) {
					// The WebView must be updated on the UI thread, so the page is built inside a
					// Runnable posted to the handler created with the activity.
					handler.post(new Runnable() {

						@Override
						public void run() {
							String data="<body>";
							String title="<h2>"+htmlText(map.get("title"))+"</h2>";
							String sj="<span style='color:#545454'>发布时间："+htmlText(shijian)+"</span></br>";
							String lr="<span style='color:#545454'>联系人："+htmlText(map.get("linkpeople"))+"</span></br>";
							String lp="<span style='color:#545454'>联系电话："+htmlText(map.get("linkphone"))+"</span></br>";
							// Content is inserted without encoding so its own markup renders,
							// while the other fields are escaped by htmlText.
							String content="<p>"+map.get("content")+"</p>";
							String d="</body>";
							String mainString="<html>"+data+title+sj+lr+lp+content+d+"</html>";
							web.loadDataWithBaseURL(null, mainString,
									"text/html", "utf-8", null);
						}
					});
				
				}
			}
			

		}
	};
	private static String htmlText(String value) {
		// String.valueOf turns a null value into the text "null" instead of throwing.
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest dp: 1000 px / 3.0 = 333.33 becomes
		// 333.
		return (int) (pxValue / scale + 0.5f);
	}

	@Override
	public void onClick(View v) {
		// This local id hides the id field holding the Intent extra.
		int id = v.getId();
		switch (id) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
}
