/*
 * Shows the detail of one investment-promotion item for a region and opens the apply screen from
 * it. The title and region ids come from Intent extras. On start, a background thread asks the
 * server for the region's first page of items, then through handler renders the first entry's
 * title and detail in the WebView and records its id. Tapping addsubmit passes that id and the
 * region ids to RecruitsApply, so a tap before the load finishes sends a null id.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.HashMap;
import java.util.List;

/**
 * 招商引资详情
 */

public class RecruitsDetails extends Activity implements View.OnClickListener{

	// 返回箭头
	private ImageView back;
	private TextView addsubmit;
	private String id;
	private WebView web;
	private int width;
	private String page = "1";
	private String number = "10";
	// 标题
	private TextView xminfortext;
	private String Title;
	private String Proid;
	private String Cityid;
	private String DistrictID;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recruits_details);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen width in dp minus 15: for example, 1080 px at density 3.0 gives 360, then 345.
		width = px2dip(this, metrics.widthPixels) - 15;
		init();
	}
	
	// 单位 px 转换为dp
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 1080 / 3.0 + 0.5 = 360.5, which becomes
		// 360.
		return (int) (pxValue / scale + 0.5f);
	}

	// 初始化控件组件
	private void init() {
		Title = getIntent().getStringExtra("Titlename");
		
		Proid = getIntent().getStringExtra("ProID");
		
		Cityid = getIntent().getStringExtra("Cid");
		
		DistrictID = getIntent().getStringExtra("DistrictID");
		
		// 返回箭头
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		// 标题
		xminfortext = (TextView) findViewById(R.id.xminfortext);
		addsubmit = (TextView) findViewById(R.id.addsubmit);
		addsubmit.setOnClickListener(this);
		xminfortext.setText(Title);
		web = (WebView) findViewById(R.id.web);
		//启用支持javascript的属性
		web.getSettings().setJavaScriptEnabled(true);
		//启用android内置的缩放机制
		web.getSettings().setSupportZoom(true);
		if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
			new Thread(getList).start();
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络...",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	// 招商引资获取ID
	private Runnable getList = new Runnable() {
		@Override
		public void run() {
			// This requests page 1 with 10 items per page, but only the first item returned is
			// shown.
			String d = new AppServiceImp().getzcyzid(Proid, Cityid, DistrictID, page, number, getApplicationContext(), handler);
			if (d != null) {
				final List <HashMap<String, String>> dataList = JsonTools.getzcyzID(d, getApplicationContext(), handler);
				if (dataList != null && dataList.size() != 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// id is written on the UI thread, the same thread on which onClick
							// reads it.
							id = dataList.get(0).get("id");
							String title = dataList.get(0).get("title");
							// The title is HTML-escaped, while detail below is inserted as markup
							// unchanged. The page is loaded with a null base URL.
							String t = "<body><h2>" + (title == null ? "null" : TextUtils.htmlEncode(title)) + "</h2>";
							String l = "<p>" + dataList.get(0).get("detail") + "</p>";
							web.loadDataWithBaseURL(null,"<html>" + t + l + "</body></html>", "text/html", "utf-8", null);
						}
					});
				}
			}
		}
	};

	// 点击事件
	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.back:
			// Back starts MainActivity rather than finishing this screen.
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			break;
		case R.id.addsubmit:
			Intent intent = new Intent(getApplicationContext(), RecruitsApply.class);
			intent.putExtra("zcyzId", this.id);
			intent.putExtra("ProID", Proid);
			intent.putExtra("Cid", Cityid);
			intent.putExtra("DistrictID", DistrictID);
			startActivity(intent);
			break;
		}
	}
	
	// 消息处理机制
	Handler handler = new Handler();
}
