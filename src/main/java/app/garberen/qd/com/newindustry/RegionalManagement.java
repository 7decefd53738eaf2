/*
 * Lists the current user's published key-recommendation entries and opens a detail screen for the
 * tapped one. On start, a background thread fetches the first page of entries for the stored user
 * id, with "4" as the type argument. Rows are added to DataList on the UI thread and shown by
 * KopuAdapter, which reads DataList directly. An empty result sends the user to
 * RegionalRecommendation to publish an entry and closes this screen.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 重点推介管理页面
 */
public class RegionalManagement extends BaseActivity{

	private ListView listView;
	
	private KopuAdapter madapter;
	/**
	 * Backing list for KopuAdapter, indexed by row position both when drawing and when handling
	 * clicks.
	 */
	private List<HashMap<String, String>> DataList;
	private String userid;
	/**
	 * Record id sent by Delete to the delete request.
	 */
	private String id;
	private Handler handler = new Handler();
	/**
	 * Only the first page is requested, with page and number sent as they are.
	 */
	private int page = 1;
	private String number = "10";
	
	/**
	 * 删除当前 id 对应的记录
	 */
	private Runnable Delete = new Runnable() {
		@Override
		public void run() {
			String d = new AppServiceImp().RegionalManagementD(id, getApplicationContext(), handler);
			// Success needs a non-null reply with status 200, otherwise nothing is posted. The
			// adapter is refreshed, but DataList is not changed here.
			if (d != null && JsonUtil.tryParseJsonToObjectWithStatus(d, new TryResultObject()).intValue() == 200) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						madapter.notifyDataSetChanged();
						Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regional_management);
		initview();
	}

	@SuppressWarnings("unchecked")
	private void initview() {
		// userId from the stored user info decides whose entries are listed.
		userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
		DataList = new ArrayList<HashMap<String, String>>();
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}

		});
		listView = (ListView) findViewById(R.id.Listview);
		madapter = new KopuAdapter(this.getApplicationContext());
		if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
			new Thread(RunList).start();
		} else {
			// When offline, the adapter is attached to the empty list, so the screen shows no rows
			// and no message.
			listView.setAdapter(madapter);
			madapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the clicked row position, which equals the DataList index because the
				// adapter maps positions one to one.
				HashMap<String, String> hs = DataList.get(arg2);
				Intent intent = new Intent(getApplicationContext(),TypeQuery.class);
				intent.putExtra("img", hs.get("image"));
				intent.putExtra("title", hs.get("ptitle"));
				intent.putExtra("copName", hs.get("gongsi"));
				intent.putExtra("time", hs.get("addtime"));
				intent.putExtra("id", hs.get("id"));
				intent.putExtra("state", hs.get("state"));
				intent.putExtra("remark", hs.get("remark"));
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 重点推介管理列表展示
	 */
	private Runnable RunList = new Runnable() {
		@Override
		public void run() {
			String d = new AppServiceImp().ZstkFragmentList(userid,page,number,
					"4", getApplicationContext(), handler);
			if (d != null) {
				final List <HashMap<String, String>> dataList = JsonTools.ZstkFragmentList(d, getApplicationContext(), handler);
				// A non-null parse clears the old rows first, so a refetch replaces them instead
				// of appending; a null parse leaves them in place.
				if (dataList != null) {
					if(DataList.size() > 0){
						DataList.clear();
					}
				}
				if (dataList != null && dataList.size() != 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							DataList.addAll(dataList);
							listView.setAdapter(madapter);
						}
					});
				} else {
					// An empty or null parsed list opens RegionalRecommendation and finishes this
					// screen. A null server reply skips both branches and does nothing.
					handler.post(new Runnable() {
						@Override
						public void run() {
							Intent intent = new Intent(getApplicationContext(),RegionalRecommendation.class);
							startActivity(intent);
							Toast.makeText(getApplicationContext(),"暂无数据,请发布", Toast.LENGTH_SHORT).show();
							finish();
						}
					});
				}
			}
		}
	};

	private class KopuAdapter extends BaseAdapter {
		Context mcontext;
		LayoutInflater Inflater;

		public KopuAdapter(Context context) {
			mcontext = context;
			Inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return DataList.size();
		}

		@Override
		public Object getItem(int position) {
			return DataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position also serves as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Row views are reused through the ViewHolder tag, so findViewById runs only once per
			// inflated row.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = Inflater.inflate(R.layout.zztk_layout, null);
				holder.people = (TextView) convertView.findViewById(R.id.people);
				holder.phone = (TextView) convertView.findViewById(R.id.phone);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.query = (TextView) convertView.findViewById(R.id.query);
				holder.dizhi = (TextView) convertView.findViewById(R.id.dizhi);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HashMap<String, String> Mes = DataList.get(position);
			// An empty ptitle or gongsi shows 未填写. Because equals is called on the map value,
			// every entry must hold both keys.
			if (Mes.get("ptitle").equals("")) {
				holder.title.setText("未填写");
			}else{
				holder.title.setText(Mes.get("ptitle"));
			}
			holder.people.setText(Mes.get("plinkpeople"));
			holder.phone.setText(Mes.get("plinkphone"));
			if (Mes.get("gongsi").equals("")) {
				holder.dizhi.setText("未填写");
			}else{
				holder.dizhi.setText(Mes.get("gongsi"));
			}
			return convertView;
		}

		private class ViewHolder {
			TextView dizhi;
			TextView people;
			TextView phone;
			TextView title;
			TextView query;
		}
	}

}
