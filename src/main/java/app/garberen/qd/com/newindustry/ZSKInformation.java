/*
 * Shows a detail item made of an image carousel from the imgurl extra and an HTML page whose title
 * and body come from a server lookup by id. onCreate builds ADInfo entries for the carousel and
 * then, if the network check passes, starts run on a new thread. run fetches JSON through
 * AppServiceImp, turns it into a map with JsonTools and posts the WebView rendering to the main
 * thread through handler. A null response or a null map leaves the page blank.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.ADInfo;
import app.garberen.qd.com.newindustry.util.ImageCycleView;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class ZSKInformation extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zskinformation);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		img=(ImageCycleView) findViewById(R.id.inforimg);
		id=getIntent().getStringExtra("id");
		imgurl=getIntent().getStringExtra("imgurl");
		ArrayList<ADInfo> imgListURL=new ArrayList<ADInfo>();
		// imgurl holds URLs joined by "&"; for example, "a.png&b.png" yields two ADInfo entries. A
		// null or empty value skips the carousel setup.
		if(imgurl!=null&&!imgurl.equals("")){
			for(int i=0;i<imgurl.split("&").length;i++){
				ADInfo info=new ADInfo();
				info.setUrl(imgurl.split("&")[i]);
				imgListURL.add(info);
			}
			// The carousel calls back into mAdCycleViewListener to load each URL.
			img.setImageResources(imgListURL, mAdCycleViewListener);
		}
		
		web = (WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setSupportZoom(true);
		if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
			new Thread(run).start();
		}
	}

	ImageCycleView img;

	WebView web;
	ImageView back;
	Handler handler = new Handler();

	String id;
	String imgurl;
	private Runnable run = new Runnable() {
		@Override
		public void run() {
			AppServiceImp service = new AppServiceImp();
			final String zskJson = service.zhaoshangkuDetail(id,
					getApplicationContext(), handler);
			if (zskJson != null) {
				// map is final so the posted Runnable can read it on the main thread.
				final HashMap<String,String> map = JsonTools.getzskDetail(zskJson, getApplicationContext(), handler);
				
				if(map!=null){
					handler.post(new Runnable() {
						@Override
						public void run() {
							StringBuffer sb = new StringBuffer();
							sb.append("<html>");
							sb.append("<body>");
							sb.append("<h2>");
							// The title is HTML-escaped, while content below is inserted as raw
							// HTML.
							sb.append(TextUtils.htmlEncode(String.valueOf(map.get("title"))));
							sb.append("</h2>");
							sb.append("<p>");
							sb.append(map.get("content"));
							sb.append("</p>");
							sb.append("</body>");
							sb.append("</html>");
							web.loadDataWithBaseURL(null, sb.toString(),
									"text/html", "utf-8", null);
						}
					});
				}
				
			}

		}
	};
	ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void onImageClick(ADInfo info, int postion, View imageView) {

		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			ImageLoader.getInstance().displayImage(imageURL, imageView);
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
}
