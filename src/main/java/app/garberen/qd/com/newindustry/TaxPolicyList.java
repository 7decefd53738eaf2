/*
 * Shows a list of entries fetched for the user id passed in the starting Intent, and opens a
 * detail screen for the entry the user taps. If the network check passes, RunList fetches and
 * parses the list on a new thread, then posts back through handler to fill workwaitList and attach
 * KopuAdapter. Without a network the adapter is attached at once to the empty list. workwaitList
 * is the shared state: the adapter reads it for counts and rows, and the click listener reads it
 * by position. A null or empty parsed list sends the user to TaxPolicy and closes this screen.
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
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TaxPolicyList extends BaseActivity
{
    private ListView listView;
    private KopuAdapter madapter;
    /**
     * Each row is a key/value map read through keys such as image, ptitle, gongsi, addtime, id,
     * state and remark; the adapter and the click listener index it by the same position.
     */
    private List<HashMap<String, String>> workwaitList;
    /**
     * Taken from the starting Intent's "id" extra and sent with the list request.
     */
    private String userid;
    private String id;

    /**
     * Sends a request for the current id, and on a reply that parses with status 200 it only
     * prints "success" to standard output; the list and the screen are left unchanged.
     */
    private Runnable Delete = new Runnable()
    {
        @Override
        public void run()
        {

            AppServiceImp appServiceImp = new AppServiceImp();
            String strzstkFragmentListD = appServiceImp.ZstkFragmentListD(id, getApplicationContext(), handler);
            if (strzstkFragmentListD != null)
            {
                TryResultObject result = new TryResultObject();
                Integer statusInt = JsonUtil
                        .tryParseJsonToObjectWithStatus(strzstkFragmentListD, result);
                if (statusInt == 200)
                {
                    System.out.print("success");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_policy_list);
        init();
    }

    private void init()
    {
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read before the request thread starts, so RunList sees the value.
        userid = getIntent().getStringExtra("id");
        workwaitList = new ArrayList<>();
        listView = ((ListView)findViewById(R.id.Listview));
        // Created here, but attached to the ListView only after rows arrive, or at once when
        // offline.
        madapter = new KopuAdapter(getApplicationContext());
        if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
            Thread th = new Thread(RunList);
            th.start();
        }else{
            // Offline, the adapter is bound to an empty list, so no rows show and no request is
            // made.
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The click position equals the row index, because the adapter returns rows from
                // workwaitList in list order.
                HashMap<String, String> map = workwaitList.get(position);
                Intent intent = new Intent(getApplicationContext(),TypeQuery.class);
                intent.putExtra("img",map.get("image"));
                intent.putExtra("title",map.get("ptitle"));
                intent.putExtra("copName",map.get("gongsi"));
                // Passes the raw addtime string, not the yyyy-MM-dd text shown in the row.
                intent.putExtra("time",map.get("addtime"));
                intent.putExtra("id",map.get("id"));
                intent.putExtra("state",map.get("state"));
                intent.putExtra("remark",map.get("remark"));
                startActivity(intent);
            }

        });
    };
//征税填空列表read
    Handler handler = new Handler();

    /**
     * Runs on a worker thread; every change to views or activity state is posted to handler, which
     * was created with the activity on the main thread. If the reply is null, nothing is shown and
     * no redirect happens.
     */
    private Runnable RunList = new Runnable() {
        @Override
        public void run()
        {
            String zstkfragmentlist;
            AppServiceImp appServiceImp = new AppServiceImp();
            zstkfragmentlist = appServiceImp.ZstkFragmentList(userid, 1, "10", "6", getApplicationContext(), handler);

            if (zstkfragmentlist != null)
            {
                final List<HashMap<String, String>> dataList = JsonTools
                        .ZstkFragmentList(zstkfragmentlist, getApplicationContext(), handler);
                // Old rows are cleared only when parsing returned a list, so a refresh replaces
                // the rows rather than appending to them.
                if(dataList != null){
                    if(workwaitList.size() > 0){
                        workwaitList.clear();
                    }
                }
                // No rows to show: the user is sent to TaxPolicy with a "no data yet, please
                // publish" toast, and this screen finishes.
                if(dataList == null || dataList.size() == 0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(getApplicationContext(),TaxPolicy.class);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(),"暂无数据,请发布", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }else{
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            // Rows are added and the adapter attached on the UI thread, so the
                            // ListView builds its rows from the full list.
                            workwaitList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
                }
            }
        }
    };

    /**
     * 适配器
     */
    private class KopuAdapter extends BaseAdapter
    {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context)
        {

            this.mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        public int getCount()
        {
            // Reads the live list, so the count follows any rows added after the adapter was
            // created.
            return workwaitList.size();
        }

        public Object getItem(int position)
        {
            return workwaitList.get(position);
        }
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            // A recycled view keeps its ViewHolder in the tag, which saves looking up the child
            // views again.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.zstk_guests, null);
                holder.img = (ImageView) convertView.findViewById(R.id.mImage);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.projecttype = (TextView) convertView.findViewById(R.id.projecttype);
                holder.query = (TextView)convertView.findViewById(R.id.query);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> map = workwaitList.get(position);
            // Only the part before the first "&" is loaded. For example "a.jpg&b.jpg" shows a.jpg.
            // A null or empty value starts no load.
            if(map.get("image") != null && !map.get("image").equals("")){
                ImageLoader.getInstance().displayImage(map.get("image").split("&")[0], holder.img);
            }
            // An empty title shows the placeholder "未填写" ("not filled in").
            if(map.get("ptitle").equals("")){
                holder.title.setText("未填写");
            }else{
                holder.title.setText(map.get("ptitle"));
            }
            // Drops the first 6 and last 2 characters and parses the rest as epoch milliseconds.
            // For example "/Date(1500000000000)/" leaves "1500000000000".
            String temp = map.get("addtime").substring(6,map.get("addtime").length()-2);
            // Uses the device's default time zone, so the same timestamp can show a different day
            // on other devices.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Long date = new Long(temp);
            temp = formatter.format(new Date(date));
            holder.time.setText(temp);
            // The gongsi value goes into the projecttype view, with the same placeholder when it
            // is empty.
            if(map.get("gongsi").equals("")){
                holder.projecttype .setText("未填写");
            }else{
                holder.projecttype.setText(map.get("gongsi"));
            }

            return convertView;
        }

        private class ViewHolder
        {
            ImageView img;
            TextView time;
            TextView title;
            TextView projecttype;
            TextView query;
        }
    }

}
