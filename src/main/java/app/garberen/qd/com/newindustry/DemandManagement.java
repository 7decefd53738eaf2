/*
 * Shows a user's demand list loaded on a background thread, opens a detail screen when an entry is
 * tapped, and deletes an entry after a long press and confirmation. init reads the user id from
 * the launching Intent and builds the adapter over the shared workwaitList. It starts RunList only
 * when the network check passes. RunList and Delete run off the main thread and post their UI work
 * through handler. A long press stores the chosen demand's id in the id field, which Delete reads
 * when it sends the delete request.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DemandManagement extends Activity {

	private ListView listView;
private List<HashMap<String,String>>workwaitList;// 需求列表
private	KopuAdapter madapter;
private String userid;//用户id
/**
 * Set by the long-press handler just before Delete starts, so it always holds the id of the last
 * entry confirmed for deletion.
 */
private String id;//需求id
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demand_management);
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
		userid=getIntent().getStringExtra("id");
		workwaitList=new ArrayList<HashMap<String,String>>();
		listView=(ListView) findViewById(R.id.Listview);
		madapter=new KopuAdapter(getApplicationContext());
		// Without a network the empty adapter is attached and no rows appear; otherwise RunList
		// attaches the adapter itself once data arrives.
		if (!IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
    		listView.setAdapter(madapter);
			madapter.notifyDataSetChanged();
    	}else{
    		new Thread(RunList).start();
    	}
		//点击listView跳转查看需求详情页面
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
											int position, long id) {
						// Rows map one-to-one to workwaitList, so position indexes it directly;
						// each field is copied under the same key that DemandQuery reads.
						HashMap<String, String> demand=workwaitList.get(position);
						Intent it = new Intent(getApplicationContext(),DemandQuery.class);
						it.putExtra("State", demand.get("State"));
						it.putExtra("AddTime", demand.get("AddTime"));
						it.putExtra("name", demand.get("name"));
						it.putExtra("type", demand.get("type"));
						it.putExtra("people", demand.get("people"));
						it.putExtra("phone", demand.get("phone"));
						it.putExtra("content", demand.get("content"));
						startActivity(it);
					}
				});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				HashMap<String, String> demand=workwaitList.get(position);
				// Kept in a field because the Delete Runnable takes no arguments.
				DemandManagement.this.id=demand.get("id");
				AlertDialog.Builder builder = new AlertDialog.Builder(DemandManagement.this);
				builder.setMessage("确定删除?");
				builder.setTitle("提示");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The row is removed locally before the server answers; if the request
						// fails, Delete reloads the whole list so the screen matches the server
						// again.
						Object removed = workwaitList.remove(position);
						if (removed != null)
						{
							new Thread(Delete).start();
						}
						else
						{
							Toast.makeText(getApplicationContext(),"failed",Toast.LENGTH_SHORT).show();
						}
						madapter.notifyDataSetChanged();
						Toast.makeText(getApplicationContext(),"已删除",Toast.LENGTH_SHORT).show();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.create().show();
				// Returning true consumes the long press, so the ordinary item click does not also
				// fire.
				return true;
			}
		});
	}
	/**
	 * Sends the delete request for the stored id on a worker thread. A null response, or any
	 * status other than 200, posts a failure toast and restarts RunList.
	 */
	Runnable Delete = new Runnable() {

		@Override
		public void run() {
			AppServiceImp asi = new AppServiceImp();
			String json = asi.DemandD(DemandManagement.this.id,getApplicationContext(), handler);
			if (json!=null){
				// 解析json串
				int  status=JsonUtil.tryParseJsonToObjectWithStatus(json, new TryResultObject());
				// A status of 200 is only printed. Otherwise the list is reloaded from the server.
				if(status==200){
					System.out.print("success");
					return;
				}
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show();
					new Thread(RunList).start();
				}
			});
		}

	};
/**
 * Built in a field initializer while the Activity is constructed on the main thread, so Runnables
 * posted to it run on the UI thread.
 */
Handler handler = new Handler();
	/**
	 * 说明：请求需求列表
	 */
	private Runnable RunList = new Runnable() {
		@Override
		public void run() {
			AppServiceImp asi = new AppServiceImp();
			// The user id comes from the launching Intent, and 1 and "10" are fixed arguments, so
			// every reload repeats the same request.
			String json = asi.DemandManagementList(DemandManagement.this.userid,1,"10",getApplicationContext(), handler);
			if (json!=null) {
				final List<HashMap<String, String>> dataList = JsonTools.DemandManagement(json, getApplicationContext(), handler);
				// Old entries are cleared only when parsing returned a list. On null, the previous
				// rows stay and are shown again. An empty list clears the rows and shows the
				// "暂无记录" toast.
				if (null != dataList&&workwaitList.size()>0) {
					workwaitList.clear();
				}
				if (dataList == null || dataList.size() == 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							listView.setAdapter(madapter);
							Toast.makeText(getApplicationContext(), "暂无记录", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The list the adapter reads grows only inside this posted Runnable,
							// on the UI thread; setAdapter then redraws every row.
							workwaitList.addAll(dataList);
							listView.setAdapter(madapter);
						}
					});
				}
			}
		}
	};

	/***
	 * 显示需求列表的适配器
	 */

	private class KopuAdapter extends BaseAdapter {

		LayoutInflater Inflater;
		Context mcontext;

		public KopuAdapter(Context context) {
			mcontext = context;
			this.Inflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return workwaitList.size();
		}

		@Override
		public Object getItem(int position) {
			return workwaitList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so ids shift after an entry is removed.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final ViewHolder holder;
			// A row is inflated once and its views are cached in a ViewHolder tag; recycled rows
			// reuse the holder and skip the findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = Inflater.inflate(R.layout.zztk_layout, null);
				holder.people = (TextView) convertView.findViewById(R.id.people);
				holder.phone = (TextView) convertView.findViewById(R.id.phone);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.query = (TextView) convertView.findViewById(R.id.query);
				holder.dizhi = (TextView) convertView.findViewById(R.id.dizhi);
				holder.changetype = (TextView) convertView.findViewById(R.id.changetype);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HashMap<String, String> demand = workwaitList.get(position);
			holder.changetype.setText("类型：");
			holder.title.setText(demand.get("name"));
			holder.people.setText(demand.get("people"));
			holder.phone.setText(demand.get("phone"));
			// The type value goes into the dizhi view next to the fixed "类型：" label in changetype;
			// query is looked up but given no text here.
			holder.dizhi.setText(demand.get("type"));
			return convertView;
		}

		private class ViewHolder {
			TextView title, people, phone,query ,dizhi,changetype;
		}
	}
}
