/*
 * Lists the current user's entries fetched from the server and opens a detail screen for a tapped
 * entry. init reads the userId from stored user info and, when the network is available, starts
 * runList on a new thread. runList calls the service, parses the reply into a list of string maps,
 * and posts UI work back through handler. An empty result sends the user to the release screen and
 * closes this one. KopuAdapter renders mList directly, and mList is filled inside a posted
 * runnable before the adapter is attached.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActivityZS extends BaseActivity {
	private ListView mListView;
	private KopuAdapter mKopu;
	private List<HashMap<String, String>> mList;
	private String userId;
	private String projectId;
	/**
	 * Sent to the service as a string together with page; page stays 1 in this class, so each load
	 * asks for page 1 with number "10".
	 */
	private String number = "10";
	private int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zs);
		init();
		
	}
	private void init(){
		((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		userId= SaveGetUserInfo.getUserinfo(this.getApplicationContext()).get("userId");
		mListView=(ListView) findViewById(R.id.Listview);
		mKopu=new KopuAdapter(this.getApplicationContext());
		mList = new ArrayList<HashMap<String,String>>();
		if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
			 new Thread(runList).start();
		}else{
			mListView.setAdapter(mKopu);
			mKopu.notifyDataSetChanged();
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Positions index straight into mList because the adapter's getCount and getItem
				// read that same list.
				HashMap<String, String> map = mList.get(position);
				Intent intent=new Intent(getApplicationContext(),TypeQuery.class);
				intent.putExtra("img", map.get("image"));
				intent.putExtra("title", map.get("ptitle"));
				intent.putExtra("copName", map.get("gongsi"));
				intent.putExtra("time", map.get("addtime"));
				intent.putExtra("id", map.get("id"));
				intent.putExtra("state", map.get("state"));
				intent.putExtra("remark", map.get("remark"));
				startActivity(intent);
			}
		});

	}



	/**
	 * Sends a delete request for projectId and prints success when the parsed status is 200; no
	 * list or UI update follows.
	 */
	Runnable Delete=new Runnable() {
		@Override
		public void run() {
			String json=new AppServiceImp().ZstkFragmentListD(projectId, ActivityZS.this.getApplicationContext(), handler);
			if(json!=null){
				if(JsonUtil.tryParseJsonToObjectWithStatus(json, new TryResultObject()).intValue()==200){
					System.out.print("success");
				}
			}
		}
	};
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it from
	 * the worker thread run on the main thread.
	 */
	Handler handler=new Handler();
	private Runnable runList =new Runnable() {
		@Override
		public void run() {
			String json = new AppServiceImp().ZstkFragmentList(userId, page, number, "1",ActivityZS.this.getApplicationContext(), handler);
			if(json != null){
				final List<HashMap<String, String>> dataList = JsonTools.ZstkFragmentList(json,ActivityZS.this.getApplicationContext(), handler);
				if(dataList != null){
					// The old rows are cleared here on the worker thread, before the new rows are
					// added inside the posted runnable.
					if(mList.size()>0) {
						mList.clear();
					}
					if (dataList.size() != 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Copies the rows into mList, then empties dataList; attaching the
								// adapter afterwards makes the list draw the new rows.
								mList.addAll(dataList);
								dataList.clear();
								mListView.setAdapter(mKopu);
							}
						});
					}else{
						handler.post(new Runnable() {
							@Override
							public void run() {
								// An empty result opens zstkRelease, shows a toast and finishes
								// this screen, so the user goes straight to publishing.
								Intent intent=new Intent(ActivityZS.this.getApplicationContext(), zstkRelease.class);
								startActivity(intent);
								Toast.makeText(ActivityZS.this.getApplicationContext(), "暂无数据,请发布", Toast.LENGTH_SHORT).show();
								finish();
							}
						});
					}
				}
			}else{
				// A null reply only shows a toast; mList and the list view keep whatever they
				// held.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ActivityZS.this.getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
					}
				});
			}

		}
	};
	/**
	 * Reads mList from the enclosing activity rather than keeping its own copy, so changes to
	 * mList appear once the adapter is set or notified.
	 */
	private class KopuAdapter extends BaseAdapter{
		Context mcontext;
		LayoutInflater Inflater;
		public KopuAdapter(Context context){
			mcontext=context;
			Inflater=LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return mList.size();
		}
		@Override
		public Object getItem( int position) {
			return mList.get(position);
		}
		@Override
		public long getItemId( int position) {
			return position;
		}
		@Override
		public View getView( int position,  View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if(convertView==null){
				holder=new ViewHolder();
				convertView=Inflater.inflate(R.layout.zstk_guests,null);
				holder.img=(ImageView) convertView.findViewById(R.id.mImage);
				holder.time=(TextView) convertView.findViewById(R.id.time);
				holder.title=(TextView) convertView.findViewById(R.id.title);
				holder.projecttype=(TextView) convertView.findViewById(R.id.projecttype);
				holder.query=(TextView) convertView.findViewById(R.id.query);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			final HashMap<String, String> map= mList.get(position);
			if(map.get("image") != null && !map.get("image").equals("")){
				// The image value can hold several entries joined by "&"; only the first is
				// loaded, and a missing or empty value skips loading.
				ImageLoader.getInstance().displayImage(map.get("image").split("&")[0],holder.img);
			}
			if(map.get("ptitle").equals("")){
				holder.title.setText("未填写");
			}else{
				holder.title.setText(map.get("ptitle"));
			}
			// addtime 形如 /Date(毫秒数)/，截取中间的毫秒数
			String date = map.get("addtime");
			// Drops the six characters of the leading "/Date(" and the closing ")/":
			// "/Date(86400000)/" becomes "86400000", which is parsed as epoch milliseconds and
			// formatted as yyyy-MM-dd in the device's default time zone.
			date = date.substring(6,date.length()-2);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Long l = new Long(date);
			String d =sdf.format(new Date(l));
			holder.time.setText(d+"");
			// The gongsi value is shown in the projecttype view; an empty string shows the
			// placeholder instead.
			if(map.get("gongsi").equals("")){
				holder.projecttype.setText("未填写");
			}else{
				holder.projecttype.setText(map.get("gongsi"));
			}
			return convertView;
		}
		private class ViewHolder{
			ImageView img;
			TextView	title,time,projecttype,query;
		}

	}
}
