/*
 * Shows a list of provinces under a header that holds the city name passed in as "TestCity", and
 * returns the user's choice to the caller. A worker thread fetches the area data and parses it
 * with getAllquyuListP, then posts to the main thread to fill Dlist and attach AdapterProvince.
 * Tapping a province starts AllCity for a result. onActivityResult then forwards whatever that
 * screen returns back to this screen's caller and finishes. Tapping the header instead looks up
 * the header city's ID and province ID in the city list from getAllquyuListC, and returns them
 * directly with result code 8.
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
import android.widget.LinearLayout;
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
 * 一级城市
 */

public class AllRegion extends Activity {

    ListView mListView;
    RelativeLayout tv;
    /**
     * Province rows, each with "ID" and "ProvinceName". They are filled on the main thread only.
     */
    List<HashMap<String, String>> Dlist;
    AdapterProvince adapter;
    /**
     * Never read here, only passed on to AllCity.
     */
    String flag;
    /**
     * cityName comes from the intent. cityID and proID stay null until a header tap finds a
     * matching city.
     */
    String cityName, cityID, proID;

    /**
     * Bound to the main thread because the activity is constructed there. The worker threads post
     * all view and list changes through it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_region);

        tv = (RelativeLayout) findViewById(R.id.protv1);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flag = getIntent().getStringExtra("flag");
        cityName = getIntent().getStringExtra("TestCity");
        init();
    }

    private void init() {
        Dlist = new ArrayList<HashMap<String, String>>();
        mListView = (ListView) findViewById(R.id.listViewpro);
        // The header is inflated without a parent, so its root layout parameters are not applied.
        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_title, null);
        LinearLayout testcity = (LinearLayout) header.findViewById(R.id.testcity);
        TextView Cityname = (TextView) header.findViewById(R.id.cityname);
        Cityname.setText(cityName);
        testcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header tap starts its own thread and fetches the area data again. If the
                // fetch or parse fails, or yields no cities, nothing is posted and the screen
                // stays open.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String areaJson = new AppServiceImp().getAllarea(getApplicationContext(), handler);
                        if (areaJson != null) {
                            final List<HashMap<String, String>> cities = JsonTools.getAllquyuListC(areaJson,getApplicationContext(), handler);
                            if (cities != null) {
                                if (cities.size() != 0) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The loop does not stop at a match, so the last city
                                            // with the same name wins. If no city matches, null
                                            // IDs are returned, or the values left by an earlier
                                            // tap.
                                            for (int i = 0; i < cities.size(); i++) {
                                                HashMap<String, String> row = cities.get(i);
                                                // Every city row must have "CityName", or equals
                                                // throws. cityName must also be non-null for any row
                                                // to match.
                                                if (row.get("CityName").equals(cityName)) {
                                                    cityID = cities.get(i).get("ID");
                                                    proID = cities.get(i).get("ProvinceID");
                                                }
                                            }
                                            Intent intent = new Intent();
                                            intent.putExtra("result", cityName);
                                            intent.putExtra("ProID", proID);
                                            intent.putExtra("Cid", cityID);
                                            // Result code 8 carries "result", "ProID" and "Cid",
                                            // the same keys that the code-8 branch of
                                            // onActivityResult forwards. A caller therefore sees
                                            // one shape whichever path produced it.
                                            setResult(8, intent);
                                            finish();
                                        }
                                    });

                                }
                            }

                        }
                    }
                }.start();
            }
        });
        // The header is added before setAdapter is called, which older Android versions require.
        // Passing false makes the header unselectable, so clicks on it reach only its own
        // listener.
        mListView.addHeaderView(header, null, false);
        adapter = new AdapterProvince(AllRegion.this);
        // Offline, an empty list is attached and no fetch starts. The header still works, but its
        // tap needs the network to fetch data.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(run).start();
        } else {
            mListView.setAdapter(adapter);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0, so Dlist row n sits at list position n+1. For
                // example, a tap at position 3 reads Dlist index 2.
                HashMap<String, String> info = Dlist.get(position - 1);
                Intent intent = new Intent(getApplicationContext(), AllCity.class);
                intent.putExtra("ID", info.get("ID"));
                intent.putExtra("flag", flag);
                // onActivityResult ignores this request code and branches only on the result code
                // that AllCity sets.
                startActivityForResult(intent, 9);
            }
        });

    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            String region = new AppServiceImp().getAllarea(getApplicationContext(), handler);
            if (region != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getAllquyuListP(region,getApplicationContext(), handler);
                if (dataList != null) {
                    // Emptied on the worker thread. The new rows are added later, inside the
                    // posted task.
                    if (Dlist.size() > 0) {
                        Dlist.clear();
                    }
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // addAll copies the map references, so clearing dataList
                                // afterwards leaves Dlist intact.
                                Dlist.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(adapter);
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(adapter);
                                // Shown when the parse yields an empty list. The list stays empty.
                                Toast.makeText(getApplicationContext(), "暂无...", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 9 carries a district choice, with "Did", from the child screen. If the child is
        // closed with Back, the result is RESULT_CANCELED (0), neither branch runs, and this
        // screen stays open.
        if (resultCode == 9) {
            // A result of 8 or 9 always comes with an Intent here, so data and its extras are
            // assumed non-null.
            String result = data.getExtras().getString("result");
            String cityid = data.getExtras().getString("Cid");
            String proid = data.getExtras().getString("ProID");
            String districtid = data.getExtras().getString("Did");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("Cid", cityid);
            intent.putExtra("ProID", proid);
            intent.putExtra("Did", districtid);
            setResult(9, intent);
            finish();
        } else if (resultCode == 8) {
            String result = data.getExtras().getString("result");
            String cityid = data.getExtras().getString("Cid");
            String proid = data.getExtras().getString("ProID");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("Cid", cityid);
            intent.putExtra("ProID", proid);
            setResult(8, intent);
            finish();
        }

    }

    static class ViewHolder {
        public RelativeLayout bg;
        public TextView info;
    }

    private class AdapterProvince extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public AdapterProvince(Context context) {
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
            if (convertView == null) {
                holder = new ViewHolder();
                // Each row uses the province layout, with the name shown in its radioMale view.
                convertView = Inflater.inflate(R.layout.province, null);
                holder.bg = (RelativeLayout) convertView.findViewById(R.id.bg);
                holder.info = (TextView) convertView.findViewById(R.id.radioMale);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> map = Dlist.get(position);
            holder.info.setText(map.get("ProvinceName"));
            return convertView;
        }
    }
}
