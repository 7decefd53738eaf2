/*
 * Shows a property listing's details and a four-stage progress row, all taken from intent extras.
 * init copies the extras into fields, fills the text views, maps the housetype code to a label,
 * and highlights the stage given by status. Status "0" to "3" marks one stage as current and hides
 * the change view. Status "4" colors every stage red, shows a toast and makes change visible.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

public class ZZTypeQuery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zztype_query);
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// init must run after setContentView, because it looks up every view by id and reads the
		// intent.
		init();
	}

	private void init() {
		projectId = getIntent().getStringExtra("id");
		titlename = getIntent().getStringExtra("houseName");
		strtype = getIntent().getStringExtra("housetype");
		strpeople = getIntent().getStringExtra("linkperople");
		strphone = getIntent().getStringExtra("linkMobile");
		// The extras go to the views unchanged; DayMoney becomes the price text.
		strarea = getIntent().getStringExtra("area");
		strprice = getIntent().getStringExtra("DayMoney");
		strdetail = getIntent().getStringExtra("detail");
		String status = getIntent().getStringExtra("status");
		title=(TextView) findViewById(R.id.title);
		type=(TextView) findViewById(R.id.type);
		people=(TextView) findViewById(R.id.people);
		phone=(TextView) findViewById(R.id.phone);
		area=(TextView) findViewById(R.id.area);
		price=(TextView) findViewById(R.id.price);
		detail=(TextView) findViewById(R.id.detail);
		audit=(TextView) findViewById(R.id.audit);
		pass=(TextView) findViewById(R.id.pass);
		butt=(TextView) findViewById(R.id.butt);
		completion=(TextView) findViewById(R.id.completion);
		detail.setText(strdetail);
		title.setText(titlename);
		// housetype must be present, because a switch on a null String throws
		// NullPointerException. Codes "1" to "4" map to labels; any other code leaves the type
		// view's layout text.
		switch (strtype) {
		case "1":
			type.setText("厂房");
			break;
		case "2":
			type.setText("园区");
			break;
		case "3":
			type.setText("土地");
			break;
		case "4":
			type.setText("办公");
			break;
		default:
			break;
		}
		people.setText(strpeople);
		phone.setText(strphone);
		area.setText(strarea);
		price.setText(strprice);
		// status must be non-null as well. Each of "0" to "3" turns one stage label white on the
		// button background, sets its dot to dot_t and hides change; for example, "2" highlights
		// butt and dot3.
		switch(status){
		case "0":
			audit.setTextColor(Color.parseColor("#FFFFFF"));
			audit.setBackgroundResource(R.drawable.button);
			ImageView dot1=(ImageView) findViewById(R.id.dot1);
			dot1.setImageResource(R.drawable.dot_t);
			TextView change= (TextView) findViewById(R.id.change);
			change.setVisibility(View.GONE);
			break;
		case "1":
			pass.setTextColor(Color.parseColor("#FFFFFF"));
			pass.setBackgroundResource(R.drawable.button);
			ImageView dot2=(ImageView) findViewById(R.id.dot2);
			dot2.setImageResource(R.drawable.dot_t);
			TextView change1= (TextView) findViewById(R.id.change);
			change1.setVisibility(View.GONE);
			break;
		case "2":
			butt.setTextColor(Color.parseColor("#FFFFFF"));
			butt.setBackgroundResource(R.drawable.button);
			ImageView dot3=(ImageView) findViewById(R.id.dot3);
			dot3.setImageResource(R.drawable.dot_t);
			TextView change2= (TextView) findViewById(R.id.change);
			change2.setVisibility(View.GONE);
			break;
		case "3":
			completion.setTextColor(Color.parseColor("#FFFFFF"));
			completion.setBackgroundResource(R.drawable.button);
			ImageView dot4=(ImageView) findViewById(R.id.dot4);
			dot4.setImageResource(R.drawable.dot_t);
			TextView change3= (TextView) findViewById(R.id.change);
			change3.setVisibility(View.GONE);
			break;
		// Failure highlights no single stage: it marks all four labels red, shows a toast and
		// makes change visible.
		case "4":
			audit.setTextColor(Color.parseColor("#FF0000"));
			pass.setTextColor(Color.parseColor("#FF0000"));
			butt.setTextColor(Color.parseColor("#FF0000"));
			completion.setTextColor(Color.parseColor("#FF0000"));
			Toast.makeText(getApplicationContext(), "对接失败", Toast.LENGTH_SHORT).show();
			TextView change4= (TextView) findViewById(R.id.change);
			change4.setVisibility(View.VISIBLE);
			change4.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					
				}
			});
			break;
		// Any other status leaves the progress row as the layout draws it.
		default:
			break;
		}
	}

	private TextView title;
	private TextView type;
	private TextView people;
	private TextView phone;
	private TextView area;
	private TextView price;
	private TextView detail;
	private TextView audit;
	private TextView pass;
	private TextView butt;
	private TextView completion;
	private String strtype;
	private String strpeople;
	private String strphone;
	private String strarea;
	private String strprice;
	private String strdetail;
	private String titlename;
	private String projectId;
	Handler handler = new Handler();
	private Runnable run = new Runnable() {
		@Override
		public void run() {
			AppServiceImp service = new AppServiceImp();
			String orderStatus = service.ZztkType(projectId,
					getApplicationContext(), handler);
			if (orderStatus != null) {
				TryResultObject jsontry = new TryResultObject();
				String data = JsonUtil.tryParseJsonToObjectWithdata(
						orderStatus, jsontry);
				if(data!=null&&!data.equals("")){
					switch (data) {
					
					case "0":
						//待审核
						handler.post(new Runnable() {
							@Override
							public void run() {
								
							}
						});
						break;
					case "1":
						handler.post(new Runnable() {
							@Override
							public void run() {
								pass.setTextColor(getResources().getColor(R.color.Navyblue));
							}
						});
						break;
					case "2"://对接中
						handler.post(new Runnable() {
							@Override
							public void run() {

								butt.setTextColor(getResources().getColor(R.color.Navyblue));
							}
						});
						break;
					case "3" : //成交
						handler.post(new Runnable(){
							@Override
							public void run(){
								
								completion.setTextColor(getResources().getColor(R.color.Navyblue));
							}
						});
						break;
					case "4" : //对接失败
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								audit.setTextColor(Color.parseColor("#FF0000"));
								pass.setTextColor(Color.parseColor("#FF0000"));
								butt.setTextColor(Color.parseColor("#FF0000"));
								completion.setTextColor(Color.parseColor("#FF0000"));
								Toast.makeText(getApplicationContext(), "对接失败", Toast.LENGTH_SHORT).show();

							}
						});
						break;
					default:
						break;
					}
				}
				
			}

		}
	};
}
