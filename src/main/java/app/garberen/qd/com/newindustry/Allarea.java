/*
 * Shows the districts of the city given by the "Cid" extra and returns the tapped one to the
 * caller with result code 9. A worker thread fetches the area data with AppServiceImp.getAllarea
 * and parses it with JsonTools.getAllquyuListQ. It then posts to the main-thread Handler, which
 * keeps only the rows whose "CityID" equals Cid and attaches AdapterArea. The returned extras
 * "result", "Did", "ProID" and "Cid" use the same keys that AllRegion reads for result code 9.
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

/**
 * 三级城市
 */

public class Allarea extends Activity {

    ListView mListView;
    RelativeLayout tv;
    /**
     * Filtered district rows. The adapter and the click listener both index this list directly,
     * because no header is added.
     */
    List<HashMap<String, String>> Dlist;
    AdapterArea adapter;
    /**
     * Both come from the launching intent. Cid is used for filtering and is sent back; ProID is
     * only sent back.
     */
    String Cid,ProID;

    /**
     * Created on the main thread when the activity is built, so the worker's posts touch views
     * safely from the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allarea);

        Cid=getIntent().getStringExtra("Cid");
        ProID=getIntent().getStringExtra("ProID");
        tv = (RelativeLayout) findViewById(R.id.cityback);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
    }

    private void init() {
        Dlist = new ArrayList<HashMap<String, String>>();
        mListView = (ListView) findViewById(R.id.listViewcity);
        adapter = new AdapterArea(Allarea.this);
        // Offline, the empty list is shown with no toast, and the screen stays open.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(run).start();
        } else {
            mListView.setAdapter(adapter);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> m = Dlist.get(position);
                // A row without "DistrictName" is not returned. The user gets a prompt and stays
                // on this screen.
                if(m.get("DistrictName")==null){
                    Toast.makeText(getApplicationContext(), "请选择地区", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("result",m.get("DistrictName"));
                    intent.putExtra("Did",m.get("ID"));
                    intent.putExtra("ProID",ProID);
                    intent.putExtra("Cid",Cid);

                    // Result code 9 tells the previous screen that a district was chosen. The
                    // screen then closes.
                    setResult(9,intent);
                    finish();
                }

            }
        });
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {

            String city = new AppServiceImp().getAllarea(getApplicationContext(), handler);
            // A null fetch or parse result ends the work silently, and the list never gets an
            // adapter.
            if (city != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getAllquyuListQ(city, getApplicationContext(), handler);
                if (dataList != null) {
                    // The list is emptied off the main thread. The filtered rows are added later,
                    // in the posted task.
                    if (Dlist.size() > 0) {
                        Dlist.clear();
                    }
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Filtering example: rows with CityID "3", "3" and "8" and a Cid
                                // of "3" keep the first two rows. A row without "CityID" makes
                                // equals throw.
                                for (int i = 0; i < dataList.size(); i++) {
                                    HashMap<String, String> m = dataList.get(i);
                                    if(m.get("CityID").equals(Cid)){
                                        Dlist.add(dataList.get(i));
                                    }
                                }
                                // If the city has no districts, a toast is shown and the screen
                                // finishes without setResult. The caller therefore receives
                                // RESULT_CANCELED.
                                if(Dlist.size()==0){
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "该区域暂无信息", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });
                                }else {
                                    // Dlist already holds the kept maps, so clearing the parsed
                                    // list does not affect the rows shown.
                                    dataList.clear();
                                    mListView.setAdapter(adapter);
                                }

                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty parse result still attaches the adapter, over an empty
                                // list, and shows a toast.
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

    private class AdapterArea extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public AdapterArea(Context context) {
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
            // A row view is inflated only when there is nothing to recycle. A reused view gets its
            // holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.city, null);
                holder.bg = (RelativeLayout) convertView.findViewById(R.id.bgcity);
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
