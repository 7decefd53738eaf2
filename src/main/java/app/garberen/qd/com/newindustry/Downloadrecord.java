/*
 * Shows one user's records in a list, loaded in the background for the user id passed in the
 * launching intent. onCreate wires the back button, reads the "id" extra and calls init. When the
 * network check passes, init shows a progress dialog and runs run on a new thread; otherwise it
 * attaches the adapter over an empty list. run fetches and parses the data, then posts to the
 * main-thread handler to fill Dlist and attach DAdapter. DAdapter renders each map's "ptitle",
 * "linkpeople" and "time" values into three text views.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Downloadrecord extends Activity {

    /**
     * Created only in init when the network check passes, which is also the only path that starts
     * run, so run always has a dialog to dismiss.
     */
    CustomProgress customProgress;
    ImageView back;
    /**
     * DAdapter reads this list directly for its count and rows, so the list view shows whatever it
     * holds at its next layout.
     */
    List<HashMap<String, String>> Dlist;
    DAdapter madapter;
    ListView listview;
    /**
     * 主线程Handler，子线程通过它更新UI
     */
    Handler handler = new Handler();
    /**
     * Nothing in this class changes page or number, so every load asks for the first page of ten
     * records.
     */
    int page=1;
    int number=10;
    String userId;
    /**
     * Started on a worker thread by init; UI changes are posted through handler.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            final String result = appService.downing(userId,number,page,getApplicationContext(),handler);
            // Dismissed before the result is checked, so the dialog closes even when the request
            // returns null.
            customProgress.dismiss();  //取消进度条
            // A null result or null parse posts nothing, so the list view never gets an adapter
            // and stays blank.
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getdowning(result, getApplicationContext(), handler);
                if (dataList != null) {
                    // Old rows are dropped before new data arrives, so a reload does not duplicate
                    // entries.
                    if (Dlist.size() > 0) {
                        Dlist.clear();
                    }
                    if (dataList.size() != 0) {
                        // The adapter is set only after the rows are added, so the first layout
                        // already shows the data.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Dlist.addAll(dataList);
                                // addAll has already copied the map references into Dlist, so
                                // clearing dataList leaves the shown rows intact.
                                dataList.clear();
                                listview.setAdapter(madapter);
                            }
                        });
                    } else {
                        // An empty result still attaches the adapter, showing zero rows, and tells
                        // the user there are no records.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listview.setAdapter(madapter);
                                Toast.makeText(getApplicationContext(), "暂无记录", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                }
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadrecord);
        listview = (ListView)findViewById(R.id.listview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Read once here; a missing extra leaves userId null, and it is passed unchanged to the
        // service.
        userId = intent.getStringExtra("id");
        init();
    }

    /**
     * 初始化UI数据
     */
    private void init() {
        Dlist = new ArrayList<HashMap<String, String>>();
        listview = (ListView)findViewById(R.id.listview);
        madapter = new DAdapter(getApplicationContext());
        // Offline, no request is made and no progress dialog is created.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            customProgress = CustomProgress.show(this, "加载数据...", true, null);
            new Thread(run).start();
        } else {
            listview.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
    }

    /**
     * Row adapter backed by the activity's Dlist rather than its own copy.
     */
    private class DAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public DAdapter(Context context) {
            Inflater = LayoutInflater.from(context);
            mcontext=context;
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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // New rows are inflated once and their three text views cached in a ViewHolder stored
            // as the view tag; recycled rows reuse that holder instead of calling findViewById
            // again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.djsq_layout, null);
                holder.textView1 = (TextView) convertView.findViewById(R.id.info);
                holder.textView2 = (TextView) convertView.findViewById(R.id.info1);
                holder.textView3 = (TextView) convertView.findViewById(R.id.info2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> info = Dlist.get(position);
            holder.textView1.setText(info.get("ptitle"));
            holder.textView2.setText(info.get("linkpeople"));
            holder.textView3.setText(info.get("time"));
            return convertView;
        }

        private class ViewHolder {
            public TextView textView1;
            public TextView textView2;
            public TextView textView3;
        }

    }

}
