/*
 * Shows the signed-in user's published items as a list. Once created, it starts the background
 * RunList task, which fetches the items for the user id passed in the intent and parses them into
 * maps. It then posts back to the main thread through handler to fill workwaitList and attach
 * KopuAdapter. If nothing comes back, it opens OtherRelease and closes this screen. workwaitList
 * is the single shared store read by the adapter, the row click listener and RunList. Tapping a
 * row forwards that row's map fields as extras to TypeQuery.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherManagement extends BaseActivity {
    private ListView listView;
    /**
     * One map per item, keyed by the server field names read in getView and the click listener;
     * the adapter has no copy of its own, so every change here changes what the list shows.
     */
    private List<HashMap<String, String>> workwaitList;
    private KopuAdapter madapter;
    /**
     * User id taken from the launching intent's "id" extra; RunList sends it with the list
     * request.
     */
    private String userid;   
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_management);
        init();
    }

    private void init() {
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userid=getIntent().getStringExtra("id");
        workwaitList=new ArrayList<>();
        listView= (ListView) findViewById(R.id.Listview);
        madapter=new KopuAdapter(getApplicationContext());
        // With a connection, the adapter is attached only after data arrives. Without one, it is
        // attached to the still-empty list, so the screen shows no rows.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(RunList).start();
        }else {
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }     
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // position indexes workwaitList directly, which lines up with the rows because
                  // getCount and getItem read the same list.
                  HashMap<String ,String> hashMap=workwaitList.get(position);
                  Intent intent=new Intent(getApplicationContext(),TypeQuery.class);  
                  intent.putExtra("img",hashMap.get("image"));
                  intent.putExtra("title",hashMap.get("ptitle"));
                  intent.putExtra("copName",hashMap.get("gongsi"));
                  intent.putExtra("time",hashMap.get("addtime"));
                  intent.putExtra("id",hashMap.get("id"));
                  intent.putExtra("state",hashMap.get("state"));
                  intent.putExtra("remark",hashMap.get("remark"));
                  startActivity(intent);
              }
          });
    }
    /**
     * Binds each map in workwaitList to a row of zztk_layout. It reuses inflated rows through the
     * ViewHolder stored as the view's tag, so findViewById runs only when a row is first created.
     */
    private class KopuAdapter extends BaseAdapter {
        LayoutInflater Inflater;
        Context mcontext;
       public KopuAdapter(Context context) {
               mcontext=context;
               Inflater=LayoutInflater.from(context);           
      }
        @Override
        public int getCount() {
            return workwaitList.size();
        }

        @Override
        public Object getItem(int position) {
            return workwaitList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.zztk_layout, null);
                holder.people = (TextView) convertView.findViewById(R.id.people);
                holder.phone = (TextView) convertView.findViewById(R.id.phone);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.query = (TextView) convertView.findViewById(R.id.query);
                holder.dizhi= (TextView) convertView.findViewById(R.id.dizhi);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String ,String> hashMap=workwaitList.get(position);
            // Empty title and company values show a fixed placeholder text instead of a blank
            // line; contact name and phone are shown as received.
            if (hashMap.get("ptitle").equals("")){
                holder.title.setText("未填写");
            }else {
                holder.title.setText(hashMap.get("ptitle"));
            }
            holder.people.setText(hashMap.get("plinkpeople"));
            holder.phone.setText(hashMap.get("plinkphone"));
            if (hashMap.get("gongsi").equals("")){
                holder.dizhi.setText("未填写");
            }else {
                holder.dizhi.setText(hashMap.get("gongsi"));
            }
            return convertView;
        }

       private class  ViewHolder{
            TextView people,phone,title,query,dizhi;
        }
    }
    //根据id删除
    private Runnable Delete=new Runnable() {
        @Override
        public void run() {
            AppServiceImp regist=new AppServiceImp();
            String  result=regist.ZstkFragmentListD(id,getApplicationContext(),handler);
            // Sends a delete for the id field and only prints a message when the JSON status is
            // 200; any other status produces no output.
            if (result!=null){
                Integer jsonResult=JsonUtil.tryParseJsonToObjectWithStatus(result,
                        new TryResultObject());
                if (jsonResult.intValue()==200){
                    System.out.print("success");
                }
            }
        }
    };
    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the UI thread; the service calls also receive it.
     */
    Handler handler=new Handler();
    private Runnable RunList=new Runnable() {
        @Override
        public void run() {
            AppServiceImp regist=new AppServiceImp();
            // Requests the list for userid with the fixed arguments 1, "10" and "5". This runs on
            // a worker thread because the call blocks on the network.
            String result=regist.ZstkFragmentList(userid,1,"10","5",
                    getApplicationContext(),handler);
            if (result!=null) {
                final List<HashMap<String, String>> dataList=JsonTools.ZstkFragmentList(result,getApplicationContext(),handler);
                // A non-null parse result replaces earlier rows, so loading again does not append
                // duplicates.
                if (dataList!=null && workwaitList.size()>0){
                    workwaitList.clear();
                }

                // A null or empty result sends the user to OtherRelease to publish something and
                // finishes this activity, so a successful but empty request never leaves an empty
                // list on screen.
                if (dataList ==null  || dataList.size()==0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(getApplicationContext(),OtherRelease.class);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(),"暂无数据,请发布",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rows are added and the adapter is set on the main thread, so the
                            // ListView reads the new data there.
                            workwaitList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
                }
            }
        }
    };
}
