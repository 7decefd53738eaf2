/*
 * Lists service entries fetched from the server in a ListView and opens Investmentservicedetails
 * for a tapped row. init wires the back button and item clicks. When the network is available it
 * runs investmentLoader on a new thread; with no network the list gets its adapter over an empty
 * hotList. investmentLoader fetches page "1" of ten entries, parses them and posts the list update
 * to the main-thread handler. The inner Adapter reads hotList directly, so hotList is the single
 * source for the row count, the row content and the data passed on click.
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
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Talents extends Activity implements View.OnClickListener{

    /**
     * Sent as strings to InvestmentService; these fields are never changed, so only the first page
     * of ten is requested.
     */
    private String page = "1",number = "10";
    private ImageView back;
    private ListView listView;
    /**
     * Shared by the loader thread, which clears it, the UI-thread runnable that fills it, the
     * adapter and the item click listener.
     */
    private List<HashMap<String, String>> hotList;//人才服务列表
    private Adapter adapter;
    /**
     * Created on the main thread during construction, so work posted from the loader thread and
     * from getView runs on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talents);

        init();
    }

    /**
     * 初始化数据
     *
     */
    private void init(){
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        listView = (ListView)findViewById(R.id.Listview);
        hotList = new ArrayList<HashMap<String, String>>();
        adapter = new Adapter(getApplicationContext());

        //加载数据
        if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
            new Thread(investmentLoader).start();
        }else{
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes hotList directly, which matches the rows because the adapter
                // reads the same list. name, img, detai and id are passed as string extras.
                final HashMap<String, String> map = hotList.get(position);
                Intent intent = new Intent(getApplicationContext(),Investmentservicedetails.class);
                intent.putExtra("name",map.get("name"));
                intent.putExtra("img",map.get("img"));
                intent.putExtra("detai",map.get("detai"));
                intent.putExtra("id",map.get("id"));
                startActivity(intent);
            }
        });
    }

    private Runnable investmentLoader = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread; a null result or a null parsed list ends the run without
            // posting anything, so the list view stays without an adapter.
            String result = new AppServiceImp().InvestmentService(page,number,getApplicationContext(),handler);
            if(result != null){
                final List<HashMap<String, String>> dataList = JsonTools.InvestmentService(result,getApplicationContext(),handler);

                if(dataList != null){
                    // Earlier entries are cleared here, before the new ones are added on the UI
                    // thread.
                    if(hotList.size() >0){
                        hotList.clear();
                    }
                    if(dataList.size() != 0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // addAll copies the element references, so emptying dataList
                                // afterward leaves hotList's entries in place.
                                hotList.addAll(dataList);
                                dataList.clear();
                                // The adapter is set after hotList is filled, so the list reads
                                // the new count when it attaches.
                                listView.setAdapter(adapter);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty parse still attaches the adapter over the cleared list
                                // and tells the user there is no data.
                                listView.setAdapter(adapter);
                                Toast.makeText(getApplicationContext(),"暂无数据",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back){
            finish();
        }
    }

    private class Adapter extends BaseAdapter {
        Context mcontext;

        private LayoutInflater Inflater = null;

        public Adapter(Context context) {
            this.mcontext = context;

            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // getCount reads hotList at call time, so the adapter keeps no separate copy of the
            // data.
            return hotList.size();
        }

        @Override
        public Object getItem(int position) {
            return hotList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, not the id value stored in each map.
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            final ViewHolder holder ;
            // A row is inflated only when no recycled view is supplied; its child views are cached
            // in a ViewHolder on the tag and reused later.
            if (v == null) {
                holder = new ViewHolder();
                v = Inflater.inflate(R.layout.government_layout_new, null);
                holder.Img = (ImageView) v.findViewById(R.id.img);
                holder.title = (TextView) v.findViewById(R.id.title);
                holder.pcontent = (TextView) v.findViewById(R.id.laiyuan);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            final HashMap<String, String> map = hotList.get(position);

            // Only the part of img before the first '&' is loaded, e.g. "a.jpg&b.jpg" loads
            // "a.jpg"; the load is posted, so it runs after getView returns.
            if(map.get("img") != null && !map.get("img").equals("")){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(map.get("img").split("&")[0], holder.Img);
                    }
                });

            }else{
                // For an empty or missing img, any pending load into this recycled ImageView is
                // cancelled and its drawable cleared, so a reused row does not keep an earlier
                // row's picture.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().cancelDisplayTask(holder.Img);
                        holder.Img.setImageDrawable(null);
                    }
                });
            }

            holder.title.setText(map.get("name"));
            holder.pcontent.setText(map.get("detai"));

            return v;
        }

        private class ViewHolder{
            public TextView title; // 标题
            public ImageView Img; // 图片
            TextView pcontent;
        }
    }
}
