/*
 * Shows an information item built entirely from intent extras: an image loaded from imgurl, and an
 * HTML page in a WebView made from the title, time, contact and content fields. onCreate stores
 * the extras in fields and starts run only if the network check passes. run posts the page
 * building to the main thread through handler. Without a network, only a toast appears and the
 * WebView stays empty.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.nostra13.universalimageloader.core.ImageLoader;

public class XMinformation extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xminformation);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		address=getIntent().getStringExtra("address");
		proid=getIntent().getStringExtra("proid");
		disid=getIntent().getStringExtra("disid");
		img=(ImageView) findViewById(R.id.inforimg);
		id=getIntent().getStringExtra("id");
		imgurl=getIntent().getStringExtra("imgurl");
		ImageLoader.getInstance().displayImage(imgurl, img);
		// The time shown on the page comes from the guanjianci extra.
		shijian=getIntent().getStringExtra("guanjianci");
		title=getIntent().getStringExtra("title");
		people=getIntent().getStringExtra("linkpeople");
		phone=getIntent().getStringExtra("linkphone");
		content=getIntent().getStringExtra("content");
		web=(WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setSupportZoom(true);
		if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
			new Thread(run).start();
			
		}else{
			Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
		}
	}
	Handler handler=new Handler();
	
 private Runnable run=new Runnable() {
	@Override
	public void run() {
		// The worker thread only posts, so every WebView call happens on the main thread, where
		// the WebView must be used.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				StringBuffer sb=new StringBuffer();
				sb.append("<html>");
				sb.append("<body>");
				sb.append("<h2>");
				// String.valueOf turns a missing extra into the text "null", and htmlEncode
				// escapes markup characters in the header fields.
				sb.append(TextUtils.htmlEncode(String.valueOf(title)));
				sb.append("</h2>");
				sb.append("<span style='color:#545454'>");
				sb.append("发布时间：");
				sb.append(TextUtils.htmlEncode(String.valueOf(shijian)));
				sb.append("</span></br>");
				sb.append("<span style='color:#545454'>");
				sb.append("联系人：");
				sb.append(TextUtils.htmlEncode(String.valueOf(people)));
				sb.append("</span></br>");
				sb.append("<span style='color:#545454'>");
				sb.append("联系电话：");
				sb.append(TextUtils.htmlEncode(String.valueOf(phone)));
				sb.append("</span></br>");
				sb.append("<p>");
				// content is inserted as raw HTML, so its tags format the body instead of
				// appearing as text.
				sb.append(content);
				sb.append("</p>");
				sb.append("</body>");
				sb.append("</html>");
				
				// A null base URL loads the built string directly as UTF-8 text/html.
				web.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8",null);
				
			}
		});
		
	}
};
	WebView web;
	private ImageView img;
	private ImageView back;
	String id;
	String imgurl;
	String shijian;
	String title;
	String people;
	String phone;
	String content;
	String address;
	String proid;
	String disid;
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
