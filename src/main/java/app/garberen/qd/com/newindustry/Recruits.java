/*
 * Lists the cities of one province and opens AllDistrict for the tapped city. onCreate reads the
 * province id and two pass-through values from the Intent. When a network is available, init
 * starts a worker thread that fetches every area. The worker posts to the main-thread handler,
 * which keeps only the entries whose ProvinceID matches and then attaches the adapter. Dlist is
 * shared by the fetch, the adapter and the click handler; the adapter reads it directly, so the
 * list shows whatever Dlist holds.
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

public class Recruits extends Activity {

    AdapterCity adapter;
    ListView mListView;
    /**
     * Created during activity construction on the main thread, so posted runnables run on the UI
     * thread; it is also passed to the service and JSON helpers.
     */
    Handler handler=new Handler();
    /**
     * Rows for the chosen province, one map per city, with keys such as "ID", "ProvinceID" and
     * "CityName".
     */
    List<HashMap<String,String>>Dlist;
    /**
     * ProID filters the fetched data and is forwarded; code and userid are only forwarded to
     * AllDistrict.
     */
    String code,ProID, userid;
    RelativeLayout tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruits);

        // Extra keys are case-sensitive: "ID" gives the province id, while "id" below gives the
        // user id.
        ProID=getIntent().getStringExtra("ID");
        tv= (RelativeLayout) findViewById(R.id.cityback);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        code = getIntent().getStringExtra("code");
        userid = getIntent().getStringExtra("id");
        init();

    }
    private void init(){
        Dlist=new ArrayList<>();
        mListView= (ListView) findViewById(R.id.listViewcity);
        adapter=new AdapterCity(this);
        // Offline, no fetch starts and the adapter is attached to the empty list, so nothing is
        // shown.
        if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){

            new Thread(run).start();
        }else{

            mListView.setAdapter(adapter);
        }
        // Position i indexes Dlist directly, because the adapter maps rows one to one onto it.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HashMap<String,String>map=Dlist.get(i);
                Intent intent=new Intent(getApplicationContext(),AllDistrict.class);
                intent.putExtra("Cid",map.get("ID"));
                intent.putExtra("ProID", ProID);
                intent.putExtra("code",code);
                intent.putExtra("id",userid);
                startActivity(intent);
            }
        });

    }
    /**
     * Runs on the worker thread started in init, keeping the network call off the UI thread.
     */
    private Runnable run=new Runnable(){

        @Override
        public void run() {
            AppServiceImp imp=new AppServiceImp();
            String result = imp.getAllarea(getApplicationContext(), handler);


            // A null result ends the run, leaving the list without an adapter.
            if(result!=null){
                final List<HashMap<String, String>>dataList= JsonTools.getAllquyuListC(result,getApplicationContext(),handler);

                if(dataList!=null){
                    // Dlist is emptied before the new rows are added on the main thread.
                    if(Dlist.size()>0){
                        Dlist.clear();
                    }

                    // An empty fetch shows a "no records" toast over an empty list.
                    if(dataList.size()!=0){
                        //组装市级数据
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Keeps entries whose ProvinceID equals ProID: for ProID "3", only
                                // entries with ProvinceID "3" go into Dlist.
                                for(int i=0;i<dataList.size();i++){
                                    //筛选出ID（code）符合要求的数据
                                    if(dataList.get(i).get("ProvinceID").equals(ProID))
                                        Dlist.add(dataList.get(i));
                                }
                                //如果该省份下尚无市级数据，提示用户并关闭页面
                                if(Dlist.size()==0){
                                    // No matching city: a toast is shown and the screen closes.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getApplicationContext(),"该区域暂无信息",Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    });

                                }
                                else{
                                    // The matches are already in Dlist, so clearing the fetched
                                    // list does not affect what is shown.
                                    dataList.clear();

                                    // The adapter is attached only after Dlist is filled, so the
                                    // first layout already shows the cities.
                                    mListView.setAdapter(adapter);

                                }
                            }
                        });

                    }else{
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
     * Has no data of its own: count, items and rows all come from the outer Dlist.
     */
    private class AdapterCity extends BaseAdapter{
        private LayoutInflater Inflater;
        Context mcontext;

        public AdapterCity(Context context) {
            this.Inflater = LayoutInflater.from(context);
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
            // The row position serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder=null;
            // A row is inflated only when there is no recycled view; its holder is kept in the
            // view's tag and reused.
            if(view==null){
                holder=new ViewHolder();
                view=Inflater.inflate(R.layout.city,null);
                holder.bg= (RelativeLayout) view.findViewById(R.id.bgcity);
                holder.info= (TextView) view.findViewById(R.id.citytv);
                view.setTag(holder);
            }else{
                holder= (ViewHolder) view.getTag();
            }
            HashMap<String,String>map=Dlist.get(i);
            holder.info.setText(map.get("CityName"));
            return view;
        }
    }


    /**
     * Caches a row's child views so getView skips findViewById on recycled rows.
     */
    static class ViewHolder{
        public RelativeLayout bg;
        public TextView info;
    }
}
