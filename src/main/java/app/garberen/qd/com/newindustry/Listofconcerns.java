/*
 * Shows the people a user follows, given by the "UserId" intent extra, and lets the viewer
 * unfollow them or open their dynamics. Network work runs on plain background threads (runList on
 * start, refesh on pull-down, cancel on unfollow), while every change to mList and the adapter is
 * posted through handler so it happens on the main thread. Each row is the first entry of a
 * followed person's dynamics response, not the follow-list entry itself. mList, id and handler are
 * shared by all three runnables and by the adapter.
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
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *我关注的人
 */
public class Listofconcerns extends Activity {
    /**
     * Wires the back arrow to close the screen, then hands all list, refresh and click setup to
     * init().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listofconcerns);

        ImageView back=(ImageView)this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Listofconcerns.this.finish();
            }
        });

        // init() needs setContentView to have run first, because it looks up views by id.
        init();
    }

    /**
     * Rows shown by the adapter; only ever changed on the main thread through handler posts.
     */
    private ListView mListView;
    private ListofconcernsAdapter adapter;
    /**
     * User whose follow list is loaded; also the follower id sent when unfollowing.
     */
    private String id;
    private List<HashMap<String, String>> mList;

    private void init(){
        // May be null if the caller sent no "UserId" extra; it is passed to the service as given.
        id=getIntent().getStringExtra("UserId");
        mListView=(ListView)this.findViewById(R.id.ListView);
        adapter=new ListofconcernsAdapter(this.getApplicationContext());
        mList=new ArrayList<HashMap<String,String>>();
        // Without a network the adapter is attached to an empty list, so the screen shows no rows
        // and no request is made.
        if (IsNetWorkAvailable.checkNetWork(this.getApplicationContext())) {
            new Thread(runList).start();//线程启动为了加载网络上的数据
        }else{
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        mptrFram=(PtrClassicFrameLayout)findViewById(R.id.listptrp);
        // Lets the pull-to-refresh header remember its last update time per activity instance.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the ListView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 1000 ms delay the reload starts and the header is closed at once, so the
                // header hides before the new data arrives.
                frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer=(LoadMoreListViewContainer)findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // Reports no empty data and no further pages, so the footer never asks for more; the
        // handler below is left empty and page stays 1.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, matching the adapter's getItem.
                final HashMap<String,String> map = mList.get(position);
                Intent intent = new Intent(getApplicationContext(), UserDynamicsActivity.class);
                intent.putExtra("UserId", map.get("UserId"));
                // Opens the chosen person's dynamics screen, passing a fixed code of "2".
                intent.putExtra("cancelcode","2");
                startActivity(intent);
            }
        });
    }

    /**
     * Always 1; nothing here changes it, so both loaders request only the first page.
     */
    private  int page = 1;
    /**
     * Page size sent as a string, used for both the follow list and each dynamics request.
     */
    private String number = "10";
    /**
     * Created when the activity is constructed, so posted runnables run on the main thread.
     */
    Handler handler=new Handler();
    /**
     * Loads the follow list, then makes one dynamics request per followed person on this
     * background thread. With 3 people that is 4 requests, and up to 3 posted row additions.
     */
    private Runnable runList=new Runnable() {
        @Override
        public void run() {

            String followList = new AppServiceImp().followList(id, page, number, getApplicationContext(), handler);
            if (followList != null) {
                final List<HashMap<String, String>> followListmap = JsonTools.followList(followList, getApplicationContext(), handler);
                if(followListmap!=null){
                    for(int x=0;x<followListmap.size();x++){
                        // "pid" of each follow entry is the person whose dynamics are fetched.
                        String s = followListmap.get(x).get("pid");
                        String dymaics = new AppServiceImp().dynamics(s, page, number, "1", getApplicationContext(), handler);
                        if (dymaics != null) {
                            final List<HashMap<String, String>> zczyList = JsonTools.Dynamics(dymaics, getApplicationContext(), handler);
                            // Only the first dynamics entry becomes a row; a person with no
                            // entries gets a "no data" toast and no row.
                            if (zczyList != null && zczyList.size() != 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mList.add(zczyList.get(0));
                                        zczyList.clear();
                                        // Re-attaching the adapter each time a row is added also
                                        // scrolls the list back to its top.
                                        mListView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "暂无数据...", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(),"数据异常", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                }
            }

        }
    };

    /**
     * Binds each mList map to a row with avatar, name, intro and unfollow label, and reads the
     * outer mList directly.
     */
    private class ListofconcernsAdapter extends BaseAdapter{
        private LayoutInflater Inflater;
        Context mcontext;
        public ListofconcernsAdapter(Context context){
            mcontext=context;
            Inflater=LayoutInflater.from(mcontext);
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

        /**
         * Reuses recycled row views through a ViewHolder kept in the view's tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView==null){
                holder=new ViewHolder();
                convertView=Inflater.inflate(R.layout.list_of_concerns,null);
                holder.Img=(RoundImageView)convertView.findViewById(R.id.img);
                holder.title=(TextView)convertView.findViewById(R.id.title);
                holder.pcontent=(TextView)convertView.findViewById(R.id.laiyuan);
                holder.quxiaoguanzhu=(TextView)convertView.findViewById(R.id.quxiaoguanzhu);
                // Keeps the layout's original label text so a recycled row can be reset after
                // showing "已取消".
                holder.defaultLabel=holder.quxiaoguanzhu.getText();
                convertView.setTag(holder);
            }else {
                holder=(ViewHolder)convertView.getTag();
            }
            final ViewHolder viewHolder=holder;
            final HashMap<String,String> map=mList.get(position);
            // Tagging the image with its map lets the delayed loader below detect that the view
            // was recycled for another row.
            holder.Img.setTag(map);
            if (!map.get("HeadImage").equals("")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the row was rebound to another map before this ran, the stale image
                        // load is skipped.
                        if (viewHolder.Img.getTag() != map) {
                            return;
                        }
                        String stringUrl = map.get("HeadImage");
                        String HttpUrl = "http://webapi.example";
                        // Drops the first two characters of HeadImage before adding the base URL,
                        // e.g. "ab/img/p.png" becomes base + "/img/p.png".
                        String imageurl = HttpUrl + stringUrl.substring(2, stringUrl.length());
                        ImageLoader.getInstance().displayImage(imageurl, viewHolder.Img);
                    }
                });
            } else {
                // Stops any pending load into this recycled view so an old avatar cannot replace
                // the default image.
                ImageLoader.getInstance().cancelDisplayTask(holder.Img);
                holder.Img.setImageResource(R.drawable.userbitmap);
            }
            holder.title.setText(map.get("UserName"));
            // The "Cancelled" key set on click keeps the row marked after scrolling rebinds it.
            holder.quxiaoguanzhu.setText(map.containsKey("Cancelled") ? "已取消" : holder.defaultLabel);
            if (map.get("otherO").equals("")) {
                holder.pcontent.setText("暂无简介");
            }else {
                holder.pcontent.setText(map.get("otherO"));
            }
            // A new listener is attached on every bind, so it always refers to the map currently
            // shown.
            holder.quxiaoguanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is handed to cancel through this field, which is set under a lock
                    // just before cancel runs.
                    final String target=map.get("UserId");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Locking on cancel keeps two quick taps from overwriting userid while
                            // one request is still running.
                            synchronized (cancel) {
                                userid=target;
                                cancel.run();
                            }
                        }
                    }).start();
                    // The row is marked as cancelled right away, whether or not the server later
                    // reports success.
                    map.put("Cancelled", "1");
                    viewHolder.quxiaoguanzhu.setText("已取消");
                }
            });
            return convertView;
        }
        private class ViewHolder{
            public RoundImageView Img;
            public TextView title;
            TextView pcontent,quxiaoguanzhu;
            CharSequence defaultLabel;
        }
    }

    /**
     * Written only under the lock on cancel just before cancel.run(); read by cancel.
     */
    private String userid;
    private Runnable cancel=new Runnable() {
        @Override
        public void run() {
            // Sends the unfollow for follower id and target userid.
            String quxiaoguanzhu = new AppServiceImp().quxiaoguanzhu(id, userid, getApplicationContext(), handler);
            if(quxiaoguanzhu!=null){
                // Only a status of 200 shows the success toast; any other status or a null
                // response shows nothing.
                if(JsonUtil.tryParseJsonToObjectWithStatus(quxiaoguanzhu, new TryResultObject()).intValue()==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    };

    PtrClassicFrameLayout mptrFram;
    /**
     * Same loading steps as runList, except the current rows are cleared first and an empty
     * dynamics result shows "数据异常..." instead.
     */
    private Runnable refesh=new Runnable() {
        @Override
        public void run() {
            String followList = new AppServiceImp().followList(id, page, number, getApplicationContext(), handler);
            if (followList != null) {
                final List<HashMap<String, String>> followListmap = JsonTools.followList(followList, getApplicationContext(), handler);
                if(followListmap!=null){
                    // The clear is posted before any row addition from this pass, and handler runs
                    // posts in order, so new rows are never wiped.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    for(int x=0;x<followListmap.size();x++){
                        String s = followListmap.get(x).get("pid");
                        String dymaics = new AppServiceImp().dynamics(s, page, number, "1", getApplicationContext(), handler);
                        if (dymaics != null) {
                            final List<HashMap<String, String>> zczyList = JsonTools.Dynamics(dymaics, getApplicationContext(), handler);
                            if (zczyList != null && zczyList.size() != 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mList.add(zczyList.get(0));
                                        zczyList.clear();
                                        mListView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "数据异常...", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(),"数据异常", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                }
            }
        }
    };
    /**
     * Set up in init(); with loadMoreFinish(false, false) it never triggers a page load.
     */
    LoadMoreListViewContainer loadMoreListViewContainer;
}
