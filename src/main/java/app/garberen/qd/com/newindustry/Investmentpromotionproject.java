/*
 * Shows a list of provinces. When the network is available, a worker thread fetches area JSON
 * through AppServiceImp and parses it with JsonTools into maps. It then posts back to the main
 * thread through handler, which fills Dlist and attaches the adapter. Dlist is shared by the
 * worker, the posted runnables, the adapter and the click listener. Tapping a row opens Recruits
 * with that row's ID, the fixed code and the user id this screen was given.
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
import android.widget.ImageView;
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

public class Investmentpromotionproject extends Activity implements View.OnClickListener {
	private ListView mListView;
	private AdapterProvince adapter;
	/**
	 * Backs the adapter and the click lookup. Each map holds at least "ID" and "ProvinceName".
	 */
	private List<HashMap<String, String>> Dlist;
	private String userid;
	/**
	 * Always passed as "1" to Recruits.
	 */
	private String CODE = "1";
	private ImageView back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investmentpromotionproject);
		init();
	}


	private void init() {
		Intent in = getIntent();
		// Forwarded unchanged to Recruits; it is null when the extra is absent.
		userid = in.getStringExtra("id");
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		Dlist = new ArrayList<HashMap<String, String>>();
		mListView = (ListView) findViewById(R.id.listViewpro);
		adapter = new AdapterProvince(this);
		if (IsNetWorkAvailable.checkNetWork(this.getApplicationContext())) {
			new Thread(run).start();
		} else {
			mListView.setAdapter(adapter);
		}

		/**
		 * 点击省份，打开对应的招商列表
		 */
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// The tapped position indexes Dlist directly, because the adapter reads rows from
				// the same list.
				HashMap<String, String> hashmap = Dlist.get(arg2);
				Intent intent = null;
				intent=new Intent(getApplicationContext(),Recruits.class);
				intent.putExtra("ID",hashmap.get("ID"));
				intent.putExtra("code",CODE);
				intent.putExtra("id",userid);
				startActivity(intent);
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// Back opens MainActivity instead of finishing this activity.
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				break;
		}
	}
	/**
	 *
	 * 加载省份列表的线程
	 */
	Handler handler = new Handler();
	private Runnable run = new Runnable() {
		@Override
		public void run() {
			AppServiceImp service = new AppServiceImp();
			final List<HashMap<String, String>> dataList;
			String jsonstr = service.getAllarea(getApplicationContext(), handler);
			// When the JSON or the parsed list is null, nothing is posted and the adapter is never
			// attached.
			if (jsonstr != null) {

				dataList = JsonTools.getAllquyuListP(jsonstr, getApplicationContext(), handler);
				if (dataList != null) {

					// 有数据的话，先清空
                    if (Dlist.size() > 0) {
                    	Dlist.clear();
                    }
                    if (dataList.size() != 0) {
						handler.post(new Runnable() {
							public void run() {
								Dlist.addAll(dataList);
								// The temporary list is emptied after its rows have been copied
								// into Dlist.
								dataList.clear();
								mListView.setAdapter(adapter);
							};
						});
					} else {
						// An empty result still attaches the adapter and shows a "no records"
						// toast.
						handler.post(new Runnable() {
							public void run() {
								mListView.setAdapter(adapter);
								Toast.makeText(getApplicationContext(), "暂无记录", Toast.LENGTH_SHORT).show();
							};
						});
					}
				}
			}
		}
	};

	/**
	 * Caches the row views in the view's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		public RelativeLayout bg;
		public TextView info;
	}

	private class AdapterProvince extends BaseAdapter {
		private LayoutInflater Inflater;
		Context mcontext;

		public AdapterProvince(Context context) {
			Inflater = LayoutInflater.from(context);
			this.mcontext = context;
		}

		@Override
		public int getCount() {
			return Dlist.size();
		}

		@Override
		public Object getItem(int position) {
			return Dlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply the positions.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final Investmentpromotionproject.ViewHolder hold;
			// A new row is inflated only when there is no recycled view to reuse.
			if (convertView == null) {
				hold = new Investmentpromotionproject.ViewHolder();
				convertView = Inflater.inflate(R.layout.province, null);
				hold.bg = (RelativeLayout) convertView.findViewById(R.id.bg);
				hold.info = (TextView) convertView.findViewById(R.id.radioMale);
				convertView.setTag(hold);
			} else {
				hold = (Investmentpromotionproject.ViewHolder) convertView.getTag();
			}
			HashMap<String, String> hashmap = Dlist.get(position);
			// Each row shows only the province name from its map.
			hold.info.setText(hashmap.get("ProvinceName"));
			return convertView;
		}

	}
}
