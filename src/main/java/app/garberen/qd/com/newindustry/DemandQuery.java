/*
 * Shows one demand's details, received as Intent extras from the list screen, and highlights its
 * progress. The AddTime extra is trimmed to a millisecond count and formatted as a date. The State
 * extra chooses which progress label and dot are highlighted.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DemandQuery extends Activity {

	/**
	 * 说明：需求详情页面
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demand_query);
		init();
	}
	
	private void init() {
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String name=getIntent().getStringExtra("name");
		String type=getIntent().getStringExtra("type");
		String people=getIntent().getStringExtra("people");
		String phone=getIntent().getStringExtra("phone");
		String content=getIntent().getStringExtra("content");
		String state=getIntent().getStringExtra("State");
		String addtime=getIntent().getStringExtra("AddTime");
		// Drops the first six and last two characters and keeps the rest. For example, a
		// 21-character value keeps characters 6 to 18, thirteen characters in all. Values shorter
		// than eight characters throw.
		addtime=addtime.substring(6, addtime.length()-2);
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		// The remaining text must be a decimal number, or NumberFormatException is thrown; it is
		// read as milliseconds since the epoch and shown as yyyy-MM-dd.
		long lt= new Long(addtime);
		String time = format.format(new Date(lt));
		TextView title=(TextView) findViewById(R.id.title);
		TextView type1=(TextView) findViewById(R.id.type);
		TextView people1=(TextView) findViewById(R.id.people);
		TextView phone1=(TextView) findViewById(R.id.phone);
		TextView detail=(TextView) findViewById(R.id.detail);
		TextView time1=(TextView) findViewById(R.id.time);
		title.setText(name);
		type1.setText(type);
		people1.setText(people);
		phone1.setText(phone);
		detail.setText(content);
		time1.setText(time);
		ImageView dot1=(ImageView) findViewById(R.id.dot1);
		ImageView dot2=(ImageView) findViewById(R.id.dot2);
		TextView change=(TextView) findViewById(R.id.change);
		TextView lv1=(TextView) findViewById(R.id.audit);
		TextView lv2=(TextView) findViewById(R.id.pass);
		// An empty State counts as "0" (waiting). Values other than "0" and "1" match no case, so
		// both labels and dots, and change, keep their layout defaults.
		if (state.equals("")){state="0";}
		switch (state) {
		case "0"://状态处理——等待中
			lv1.setTextColor(Color.parseColor("#FFFFFF"));
			lv1.setBackgroundResource(R.drawable.button);
			dot1.setImageResource(R.drawable.dot_t);
			change.setVisibility(View.GONE);
			break;
		case "1"://状态处理——完成
			lv2.setTextColor(Color.parseColor("#FFFFFF"));
			lv2.setBackgroundResource(R.drawable.button);
			dot2.setImageResource(R.drawable.dot_t);
			change.setVisibility(View.VISIBLE);
			break;
		}
	}
}
