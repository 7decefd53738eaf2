/*
 * Lists projects fetched from the service and returns the chosen one to the caller. A worker
 * thread requests page 1 with 10 items of type 3, parses the reply into maps and posts them to the
 * UI thread, which fills mList and attaches the adapter. Tapping a row puts its title and IDs into
 * an intent, sets result code 9 and finishes. With no network, no request is made and the empty
 * list is shown.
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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Prosubject extends Activity {
    private RelativeLayout tv;

    private List<HashMap<String, String>> mList;
    /**
     * page, number and type are the paging and type arguments of zhaoshangku; nothing here changes
     * them.
     */
    private int page=1;
    private int number=10;
    private int type=3;
    private LAdapter mLAdapter;
    private ListView listView;
    /**
     * Created on the UI thread; the worker posts its list updates through it.
     */
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prosubject);
        init();
    }
    private void init() {
        mList=new ArrayList<>();
        listView=findViewById(R.id.Listview);
        mLAdapter=new LAdapter(getApplicationContext());

        tv=findViewById(R.id.cityback);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Offline, the adapter is attached at once with an empty mList.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
            new Thread(run).start();
        }else {
            listView.setAdapter(mLAdapter);
            mLAdapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's map keys (title, id, shenid, shiid, quid) come from JsonTools and are
                // copied into the returned extras.
                HashMap<String,String> m=mList.get(position);
                Intent intent=new Intent();
                intent.putExtra("result",m.get("title"));
                intent.putExtra("projectid",m.get("id"));
                intent.putExtra("ProId",m.get("shenid"));
                intent.putExtra("Cid",m.get("shiid"));
                intent.putExtra("Disid",m.get("quid"));
                setResult(9,intent);
                finish();
            }
        });
    }
    //Thread
    private Runnable run=new Runnable() {
        @Override
        public void run() {
            AppServiceImp mAppServiceImp=new AppServiceImp();
            // The three empty strings are passed as the first three query arguments; a null result
            // means nothing is posted and the list stays unset.
            String result=mAppServiceImp.zhaoshangku("","","",page,number,type,getApplicationContext(),handler);
            if (result!=null){
                final List<HashMap<String,String>> dataList= JsonTools.showzhaoshangkuList(result,getApplicationContext(),handler);
                // Earlier entries are cleared when new data arrives, so the list shows only the
                // latest response.
                if (dataList!=null&&mList.size()>0){
                    mList.clear();
                }
                if (dataList!=null&&dataList.size()!=0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The entries are copied into mList on the UI thread, dataList is then
                            // emptied, and setAdapter redraws the list.
                            mList.addAll(dataList);
                            dataList.clear();
                            listView.setAdapter(mLAdapter);
                        }
                    });
                }else {
                    // An empty or unparseable reply still attaches the adapter, so the list shows
                    // empty, and tells the user to retry.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(mLAdapter);
                            Toast.makeText(getApplicationContext(),"请稍后再试...",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };

    private class LAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        private Context mcontext;

        private LAdapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
            this.mcontext = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                // Rows are inflated without a parent; the holder caches the three views so reused
                // rows skip findViewById.
                convertView = Inflater.inflate(R.layout.government_layout_new, null);
                mViewHolder.Img = convertView.findViewById(R.id.img);
                mViewHolder.title = convertView.findViewById(R.id.title);
                mViewHolder.Info2 = convertView.findViewById(R.id.laiyuan);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> map = mList.get(position);
            final String imgUrls = map.get("imgurl");
            // imgurl may hold several URLs joined by '&', and only the first is shown:
            // "a.jpg&b.jpg" gives "a.jpg". A value with no '&' is used whole.
            String[] m = imgUrls.split("&");
            String BannerImg = m[0];
            ImageLoader.getInstance().displayImage(BannerImg,mViewHolder.Img);
            mViewHolder.title.setText(map.get("title"));
            mViewHolder.Info2.setText(map.get("laiyuan"));
            return convertView;
        }

        private class ViewHolder {
            public ImageView Img;
            public TextView title;
            public TextView Info2;
        }
    }
}
