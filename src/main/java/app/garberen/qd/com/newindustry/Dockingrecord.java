/*
 * Lists docking records for the user id passed in the "id" extra. With a network, a progress
 * dialog shows while a background thread fetches one page through AppServiceImp.docking. The
 * result is parsed by JsonTools.getdocking, and on the main thread Dlist is filled and DAdapter
 * attached, or a toast reports no records. Without a network, the empty adapter is attached at
 * once.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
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

public class Dockingrecord extends Activity {
    ImageView back;
    List<HashMap<String, String>> Dlist;
    DAdapter madapter;
    ListView listview;
    CustomProgress customProgress;
    /**
     * Sent with each fetch; nothing here changes them, so only page 1 of 10 records is requested.
     */
    int page = 1;
    int number = 10;
    String userId;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables update the
     * list there.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dockingrecord);
        listview = (ListView) findViewById(R.id.listview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userId = getIntent().getStringExtra("id");
        init();

    }

    private void init() {
        Dlist = new ArrayList<>();
        listview = (ListView) findViewById(R.id.listview);
        madapter = new DAdapter(getApplicationContext());
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            customProgress = CustomProgress.show(Dockingrecord.this, "加载数据...", true, null);
            new Thread(run).start();
        } else {
            listview.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
    }

    /**
     * The progress dialog is dismissed as soon as the fetch returns, before parsing and whether or
     * not the result is null; a null result or a null parse leaves the list without an adapter.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppServiceImp s = new AppServiceImp();
            String result = s.docking(page, number, userId, getApplicationContext(), handler);
            customProgress.dismiss();
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getdocking(result, getApplicationContext(), handler);
                if (dataList != null) {
                    if (Dlist.size() > 0) {
                        Dlist.clear();
                    }
                    if (dataList.size() != 0) {
                        // The adapter is attached only after the rows are added, so the first
                        // layout already sees the full list.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Dlist.addAll(dataList);
                                dataList.clear();
                                listview.setAdapter(madapter);
                            }
                        });
                    } else {
                        // An empty parse still attaches the adapter, so the list shows empty next
                        // to the "no records" toast.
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

    /**
     * Adapter over Dlist that shows each map's "beizhu", "User" and "time" values in the three
     * text views of the djsq_layout row; the item id is the position.
     */
    private class DAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public DAdapter(Context context) {
            Inflater = LayoutInflater.from(context);
            mcontext = context;
        }

        @Override
        public int getCount() {
            return Dlist.size();
        }

        @Override
        public Object getItem(int i) {
            return Dlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            // Recycled rows keep their text views in a ViewHolder tag, so the lookups run only
            // when a row is first inflated.
            ViewHolder holder = null;
            if (convertview == null) {
                holder = new ViewHolder();
                convertview = Inflater.inflate(R.layout.djsq_layout, null);
                holder.textView1 = (TextView) convertview.findViewById(R.id.info);
                holder.textView2 = (TextView) convertview.findViewById(R.id.info1);
                holder.textView3 = (TextView) convertview.findViewById(R.id.info2);
                convertview.setTag(holder);
            } else {
                holder = (ViewHolder) convertview.getTag();
            }
            HashMap<String, String> map = Dlist.get(position);
            holder.textView1.setText(map.get("beizhu"));
            holder.textView2.setText(map.get("User"));
            holder.textView3.setText(map.get("time"));
            return convertview;
        }

        private class ViewHolder {
            public TextView textView1, textView2, textView3;
        }
    }
}
