/*
 * Lists areas fetched from the server and opens Recruits for the tapped one. init wires the list
 * and, if a network is available, starts a background thread. That thread requests the area JSON,
 * parses it into maps and posts the result to the main thread, where it fills Dlist and attaches
 * the adapter. Without a network the adapter is attached to the still empty list. Dlist is shared
 * by the loader, the adapter and the item click handler, so row positions index straight into it.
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

//咨询
public class Consultation extends Activity implements View.OnClickListener {
    /**
     * Created while the activity is constructed on the main thread, so Runnables posted to it
     * update the list on that thread.
     */
    Handler handler = new Handler();
    ImageView back;
    AdapterProvince adapter;
    /**
     * One map per area row; the adapter reads "ProvinceName" from it and the click handler reads
     * "ID".
     */
    List<HashMap<String, String>> Dlist;
    ListView mListView;
    RelativeLayout tv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
        init();
    }

    private void init() {

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        Dlist = new ArrayList<HashMap<String, String>>();
        mListView = (ListView) findViewById(R.id.listViewpro);
        adapter = new AdapterProvince(this);
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(run).start();
        } else {
            // With no network no request is made, so the list shows no rows.
            mListView.setAdapter(adapter);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly to Dlist because the adapter builds its rows from that
                // same list in order. "code" is sent as "2" along with the row's ID.
                HashMap<String,String> root=Dlist.get(position);
                        Intent intent=new Intent(getApplicationContext(),Recruits.class);
                intent.putExtra("ID",root.get("ID"));
                intent.putExtra("code","2");
                startActivity(intent);
            }
        });
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            final AppServiceImp service = new AppServiceImp();
            String jsons1 = service.getAllarea(
                    getApplicationContext(), handler);
            // If the request returns null or parsing gives null, nothing is posted and no adapter
            // is ever attached.
            if (jsons1 != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getAllquyuListP(
                        jsons1, getApplicationContext(), handler);
                if (dataList != null) {
                    if (Dlist.size() > 0) {
                        Dlist.clear();
                    }
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Items are copied into Dlist before the parsed list is cleared,
                                // so clearing it does not empty the rows shown.
                                Dlist.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(adapter);
                            }
                        });
                    }else{
                        // An empty result still attaches the adapter and shows a short toast
                        // saying there are no records.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(adapter);
                                Toast.makeText(getApplicationContext(),"暂无记录",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                }
            }
    };

    /**
     * Reads Dlist directly instead of keeping its own copy, so rows reflect whatever the list
     * holds when the ListView asks.
     */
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
                        // Row position doubles as the item id.
                        return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                	 ViewHolder holder = null;
                         // Rows are inflated once and their views are cached in a ViewHolder on
                         // the tag; recycled rows reuse the holder and only get new text.
                         if (convertView == null) {
                                 holder = new ViewHolder();
                                 convertView = Inflater.inflate(R.layout.province, null);
                                 holder.bg = (RelativeLayout) convertView
                                                .findViewById(R.id.bg);
                                 holder.info = (TextView) convertView
                                         .findViewById(R.id.radioMale);
                                 convertView.setTag(holder);
                         } else {
                                 holder = (ViewHolder) convertView.getTag();
                         }
                         HashMap<String, String> roots = Dlist.get(position);
                         holder.info.setText(roots.get("ProvinceName"));
                         return convertView;
                }

 }
     static class ViewHolder {
         public TextView info;
         public RelativeLayout bg;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
