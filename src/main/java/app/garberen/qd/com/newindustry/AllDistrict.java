/*
 * Shows the districts of one city and opens a follow-up screen for the tapped district. On start,
 * if the network check passes, a worker thread fetches the area data with AppServiceImp.getAllarea
 * and parses it with JsonTools.getAllquyuListD. It then posts to the main-thread Handler, which
 * keeps only the rows whose "CityID" equals the "Cid" extra and attaches AdapterDistrict. Dlist is
 * shared by the adapter and the click listener, so list positions index it directly.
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

public class AllDistrict extends Activity {

	ListView mListView;
	RelativeLayout tv;
	/**
	 * Rows shown in the list, each with "ID", "CityID" and "DistrictName". They are added only
	 * inside the posted main-thread task, before the adapter is attached.
	 */
	List<HashMap<String, String>> Dlist;
	AdapterDistrict adapter;
	/**
	 * All four are read from the launching intent: Cid drives the filter, and every value except
	 * code is forwarded on click. The "code" extra must be present, because the click handler
	 * calls equals on it.
	 */
	String ProID,Cid,code,userid;

	/**
	 * Created while the activity is constructed on the main thread, so every post from the worker
	 * runs on the UI thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_district);

		ProID = getIntent().getStringExtra("ProID");
		Cid = getIntent().getStringExtra("Cid");
		tv = (RelativeLayout) findViewById(R.id.cityback);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		code=getIntent().getStringExtra("code");
		userid=getIntent().getStringExtra("id");
		init();
	}

	private void init() {
		Dlist = new ArrayList<HashMap<String, String>>();
		mListView = (ListView) findViewById(R.id.listViewdis);
		adapter = new AdapterDistrict(AllDistrict.this);
		// Offline, the adapter is attached over the empty list, so the screen stays blank and
		// shows no toast.
		if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
			new Thread(run).start();
		} else {
			mListView.setAdapter(adapter);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, String> m = Dlist.get(position);
				// The value "1" opens Projectrelease and passes the user id along with "DisName".
				// Any other value opens RecruitsDetails with "Titlename" and no user id.
				if(code.equals("1")){
					Intent intent1 = new Intent(getApplicationContext(),Projectrelease.class);
					intent1.putExtra("DisName",m.get("DistrictName"));
					intent1.putExtra("DistrictID",m.get("ID"));
					intent1.putExtra("Cid",Cid);
					intent1.putExtra("ProID",ProID);
					intent1.putExtra("id",userid);
					startActivity(intent1);
				}else{
					Intent intent1 = new Intent(getApplicationContext(),RecruitsDetails.class);
					intent1.putExtra("Titlename",m.get("DistrictName"));
					intent1.putExtra("DistrictID",m.get("ID"));
					intent1.putExtra("Cid",Cid);
					intent1.putExtra("ProID",ProID);
					startActivity(intent1);
				}


			}
		});
	}

	private Runnable run = new Runnable() {
		@Override
		public void run() {

			String region = new AppServiceImp().getAllarea(getApplicationContext(),handler);
			// If the fetch returns null or the parse returns null, nothing is posted, so the list
			// never gets an adapter.
			if(region!=null) {
				final List<HashMap<String, String>> dataList = JsonTools.getAllquyuListD(region,getApplicationContext(),handler);
				if (dataList != null) {
					if (Dlist.size() > 0) {
						Dlist.clear();
					}
					if (dataList.size() != 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Filtering example: rows with CityID "5", "7" and "5" and a Cid
								// of "5" keep the first and third rows. Every row must carry
								// "CityID", or equals throws.
								for (int i = 0; i < dataList.size(); i++) {

									HashMap<String, String> m = dataList.get(i);
									if (m.get("CityID").equals(Cid)) {
										Dlist.add(dataList.get(i));
									}
								}
								// When no row matches, a toast is shown and the screen closes. The
								// nested post runs this after the current task ends.
								if(Dlist.size()==0){
									handler.post(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(getApplicationContext(), "该区域暂无信息", Toast.LENGTH_SHORT).show();
											finish();
										}
									});
								}else {
									// Only the temporary list is cleared. Dlist holds its own
									// references to the same maps, so its rows survive.
									dataList.clear();
									mListView.setAdapter(adapter);
								}

							}
						});

					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								mListView.setAdapter(adapter);
								Toast.makeText(getApplicationContext(), "暂无记录", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		}
	};

	static class ViewHolder {
		public RelativeLayout bg;
		public TextView info;
	}

	private class AdapterDistrict extends BaseAdapter {
		private LayoutInflater Inflater;
		Context mcontext;

		public AdapterDistrict(Context context) {
			Inflater = LayoutInflater.from(context);
			mcontext = context;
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row view is inflated only when no recycled one is given. Its holder is stored
			// as the tag so later calls skip the findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = Inflater.inflate(R.layout.city, null);
				holder.bg = (RelativeLayout) convertView
						.findViewById(R.id.bgcity);
				holder.info = (TextView) convertView.findViewById(R.id.citytv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HashMap<String, String> map = Dlist.get(position);
			holder.info.setText(map.get("DistrictName"));
			return convertView;
		}
	}
}
