/*
 * Lists the cities of one province, whose ID arrives as the "ID" extra. A background thread loads
 * all areas, and a UI-thread task keeps only rows whose ProvinceID equals that ID. When the "flag"
 * extra is "0", picking a city returns it at once with result code 8. Otherwise the pick opens
 * Allarea with request code 9, and a result code 9 from it is passed back to this screen's caller.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllCity extends Activity {
	RelativeLayout tv;
	AdapterCity adapter;
	Handler handler = new Handler();
	/**
	 * Backs the adapter; each row is a map with at least the CityName, ID and ProvinceID keys used
	 * here.
	 */
	List<HashMap<String, String>> Dlist;
	ListView mListView;
	String ProID;
	String flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_city);
		ProID = getIntent().getStringExtra("ID");
		tv = (RelativeLayout) findViewById(R.id.cityback);
		tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		flag = getIntent().getStringExtra("flag");

		init();
	}

	private void init() {
		Dlist = new ArrayList<HashMap<String, String>>();
		mListView = (ListView) findViewById(R.id.listViewcity);
		adapter = new AdapterCity(this);
		// Without a network connection the adapter is attached to the still-empty Dlist, so the
		// list shows no rows.
		if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
			Thread thread = new Thread(run);
			thread.start();
		} else {
			mListView.setAdapter(adapter);
		}
		mListView.setOnItemClickListener(new ItemClickListener());

	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int index,
								long id) {
			// 从表中取得完整的一条数据
			HashMap<String, String> map = Dlist.get(index);
			// A row without a CityName shows a prompt and leaves the screen open.
			if (map.get("CityName") == null) {
				Toast.makeText(getApplicationContext(), "请选择地区",
						Toast.LENGTH_SHORT).show();
			} else if (flag != null && flag.equals("0")) {
				// 点击返回并显示内容，不需要二级页面
				Intent intent = new Intent();
				// Result code 8 marks a direct city choice; code 9 is used when a district choice
				// is passed back.
				intent.putExtra("result", map.get("CityName"));
				intent.putExtra("ProID", ProID);
				intent.putExtra("Cid", map.get("ID"));
				AllCity.this.setResult(8, intent);
				finish();
			} else {
				// 跳转二级页面
				Intent NextIntent = new Intent(
						getApplicationContext(), Allarea.class);
				// Request code 9 is passed, but onActivityResult tests only the result code.
				NextIntent.putExtra("Cid", map.get("ID"));
				NextIntent.putExtra("ProID", ProID);
				startActivityForResult(NextIntent, 9);
			}
		}
	}

	private Runnable run = new Runnable() {
		public void run() {
			// 因为从url取的数据，需要放在线程中
			String allarea =new AppServiceImp().getAllarea(AllCity.this
					.getApplicationContext(), handler);
			if (allarea != null) {
				final List<HashMap<String, String>> dataList = JsonTools
						.getAllquyuListC(allarea, getApplicationContext(), handler);
				if (dataList != null) {
					// Drops rows from any earlier load so they are not shown twice.
					if (Dlist.size() > 0) {
						Dlist.clear();
					}
					if (dataList.size() == 0) {
						handler.post(new Runnable() {
							public void run() {
								mListView.setAdapter(adapter);
								Toast.makeText(getApplicationContext(), "暂无记录",
										Toast.LENGTH_SHORT).show();
							}
						});

					} else {
						handler.post(new Runnable() {
							public void run() {
								// Filtering runs inside the posted task, so Dlist changes on the
								// UI thread that the adapter reads from. Example: with ProID "3",
								// only rows whose ProvinceID is "3" are kept.
								for (int i = 0; i < dataList.size(); i++) {
									if (dataList.get(i).get("ProvinceID")
											.equals(ProID))
										Dlist.add(dataList.get(i));
								}
								// The full list is no longer needed once the matching rows have
								// been copied.
								dataList.clear();
								mListView.setAdapter(adapter);
							}
						});

					}

				}

			}

		}
	};

	// 返回结果自动关闭
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 9 is passed on. Any other result, such as the user backing out of
		// Allarea, leaves this list open for another choice.
		if (resultCode == 9) {
			String result = data.getExtras().getString("result");
			String Cid = data.getExtras().getString("Cid");
			String ProID = data.getExtras().getString("ProID");
			String Did = data.getExtras().getString("Did");

			Intent intent = new Intent();
			intent.putExtra("result", result);
			intent.putExtra("Cid", Cid);
			intent.putExtra("ProID", ProID);
			intent.putExtra("Did", Did);
			AllCity.this.setResult(9, intent);
			finish();
		}

	}

	static class ViewHolder {
		public RelativeLayout bg;
		public TextView info;
	}

	private class AdapterCity extends BaseAdapter {
		Context mcontext;
		private LayoutInflater Inflater;

		public AdapterCity(Context context) {
			this.Inflater = LayoutInflater.from(context);
			mcontext = context;
		}

		/**
		 * The count follows Dlist. The adapter is attached only after filtering, so the first
		 * layout pass already sees the filtered rows.
		 */
		public int getCount() {
			return Dlist.size();
		}

		public Object getItem(int position) {
			return Dlist.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = Inflater.inflate(R.layout.city, null);
				// 查找id
				holder.bg = (RelativeLayout) convertView
						.findViewById(R.id.bgcity);
				holder.info = (TextView) convertView.findViewById(R.id.citytv);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HashMap<String, String> map = Dlist.get(position);

			// Recycled rows always get their text overwritten, so no stale city name carries over.
			holder.info.setText(map.get("CityName"));

			return convertView;
		}

	}

}
