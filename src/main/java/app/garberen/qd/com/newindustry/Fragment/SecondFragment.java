/*
 * Shows a paged list of items fetched from a remote service, with pull-to-refresh, load-more and
 * taps that open a detail screen. Three runnables do the fetching on background threads: `run`
 * does the first load, `refesh` reloads page 1, and `loadmore` asks for the page after
 * `pagegloable`. Each one calls `AppServiceImp.zhaoshangquan`, parses the result with
 * `JsonTools.showzhaoshangquanList`, and posts the list change back through `handler`. `zsqList`
 * is the shared data behind both the adapter and the row-click handler. The first load only starts
 * when `IsNetWorkAvailable` reports a connection.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.annotation.Nullable;

import app.garberen.qd.com.newindustry.Information;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.SearchingActivity;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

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

public class SecondFragment extends Fragment {
    private static final String TAG = "SecondFragment";
    /**
     * Sent as the keyword on every request; nothing in this class changes it, so all three loaders
     * ask for the same query.
     */
    String keyword = "";
    /**
     * Last page shown so far: `loadmore` requests one past it and moves it forward only after a
     * non-empty result, and `refesh` sets it back to 1.
     */
    int pagegloable=1;
    /**
     * Page size sent with each request; `type` below is a fixed value also passed to the service.
     */
    int number=10;
    int type=1;
    ListView listView;
    ImageView imgtest;
    RelativeLayout search;
    PtrClassicFrameLayout mptrFram;
    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Rows for the adapter and the click handler; each map is read by the keys id, imgurl, title,
     * content and fenlei.
     */
    List<HashMap<String,String>> zsqList;
    LAdapter mLAdapter;
    CustomProgress customProgress;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View SecnodView=inflater.inflate(R.layout.fragment_second, container, false);
        zsqList=new ArrayList<>();
        listView=(ListView)SecnodView.findViewById(R.id.secListview);
        mLAdapter=new LAdapter(getActivity());
        // With a connection, a progress dialog is shown and `run` fetches page 1; without one, the
        // adapter is attached to the still-empty list, so the list shows no rows.
        if (IsNetWorkAvailable.checkNetWork(getActivity())==true){
           customProgress= CustomProgress.show(getActivity(),"加载数据...",true,null);
            new Thread(run).start();
        }else {
            listView.setAdapter(mLAdapter);
            mLAdapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's map is read from `zsqList` at the clicked position, because the
                // adapter draws its rows from that same list.
                HashMap<String,String>hashMap=zsqList.get(i);
                Intent intent=new Intent(getActivity(),Information.class);
                intent.putExtra("id",hashMap.get("id"));
                intent.putExtra("imgurl",hashMap.get("imgurl"));
                intent.putExtra("title",hashMap.get("title"));
                intent.putExtra("content",hashMap.get("content"));
                startActivity(intent);
            }
        });
        imgtest=(ImageView)SecnodView.findViewById(R.id.imgviewtest);


        //search
        search=(RelativeLayout)SecnodView.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),SearchingActivity.class);
                startActivity(intent);
            }
        });

        mptrFram=(PtrClassicFrameLayout)SecnodView.findViewById(R.id.listptrp);
        // Ties the pull header's last-updated time to this fragment.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull-down refresh can only start when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,listView,header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a 1000 ms delay, `refesh` starts on a new thread and the header closes
                // straight away; the list itself changes later, when `refesh` posts its result.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer=(LoadMoreListViewContainer)SecnodView.findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // The arguments mean "not empty, more to load", so the footer is ready to ask for the next
        // page.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //load more
                new Thread(loadmore).start();

            }
        });

        return  SecnodView;
    }
    //loadmore
    private Runnable loadmore=new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "加载..." );
            // The next page number is kept local and committed to `pagegloable` only inside the
            // posted success branch, so an empty or failed fetch asks for the same page next time.
            // Example: `pagegloable` 3 requests page 4 and becomes 4 only when page 4 has rows.
            final int page = pagegloable+1;
            AppServiceImp appServiceImp=new AppServiceImp();
            String data1=appServiceImp.zhaoshangquan(keyword, page,number,type,getActivity(),handler);
            if (data1!=null){
                final List<HashMap<String,String>>mlist= JsonTools.showzhaoshangquanList(data1,getActivity(),handler);
                if (mlist!=null){
                    if (mlist.size()>0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zsqList.addAll(mlist);
                                // `addAll` has already copied the entries into `zsqList`, so
                                // clearing `mlist` leaves the shown rows as they are.
                                mlist.clear();
                                pagegloable=page;
                                mLAdapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false,true);
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // "No more data" state: the footer stops offering to load further
                                // pages.
                                loadMoreListViewContainer.loadMoreFinish(false,false);
                                if (getActivity()!=null)
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity()!=null)
                            Toast.makeText(getActivity(), "没有更多数据!!!", Toast.LENGTH_SHORT).show();
                        }
                    });}

            }else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity()!=null)
                        Toast.makeText(getActivity(), "获取数据错误!!!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    };

    //refresh
    private Runnable refesh=new Runnable() {
        @Override
        public void run() {
            // Refresh always restarts from page 1.
            if (pagegloable!=1){
                pagegloable=1;
            }
            AppServiceImp appServiceImp =new AppServiceImp();
            String data11=appServiceImp.zhaoshangquan(keyword,pagegloable,number,type,getActivity(),handler);
            if (data11!=null){

                final List<HashMap<String,String>>mlist= JsonTools.showzhaoshangquanList(data11,getActivity(),handler);

                if (mlist!=null){
                    if (mlist.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the old rows with page 1 and reattaches the adapter;
                                // the footer is set back to "more to load" so paging can start
                                // again.
                                zsqList.clear();
                                pagegloable=1;
                                zsqList.addAll(mlist);
                                mlist.clear();
                                listView.setAdapter(mLAdapter);
                                mLAdapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false,true);
                            }
                        });

                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page 1 empties the list and leaves `pagegloable` at 1.
                                zsqList.clear();
                                pagegloable=1;
                                listView.setAdapter(mLAdapter);
                                if (getActivity()!=null)
                                Toast.makeText(getActivity(), "没有更多信息", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }


            }
        }
    };

    /**
     * Reads `zsqList` directly rather than keeping its own copy, so every change to that list must
     * be followed by `notifyDataSetChanged` or `setAdapter` on the main thread.
     */
    private class LAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public LAdapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
            mcontext=context;
        }

        @Override
        public int getCount() {
            return zsqList.size();
        }

        @Override
        public Object getItem(int position) {
            return zsqList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Holder pattern: a new row view is inflated only when there is no recycled one, and
            // the found child views are cached in the view's tag.
            ViewHolder holder = null;
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = Inflater.inflate(R.layout.zfzs_layout, null);
                holder.Img = (ImageView) convertView
                        .findViewById(R.id.img);
                holder.title=(TextView)convertView.findViewById(R.id.title);
                holder.Info1=(TextView)convertView.findViewById(R.id.info1);
                holder.Info2=(TextView)convertView.findViewById(R.id.info2);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HashMap<String,String>map=zsqList.get(position);

            String imgurl=map.get("imgurl");
            // The image is loaded asynchronously into the holder's view, so a recycled row gets
            // the image for its current position.
            ImageLoader.getInstance().displayImage(imgurl,holder.Img);
            holder.title.setText(map.get("title"));
            String fenlei=map.get("fenlei");
            // The text "null" is treated as a missing category and a fallback text is shown
            // instead; `Info1` is never filled in.
            if(!fenlei.equals("null")){
                holder.Info2.setText(fenlei);}else {
                holder.Info2.setText("无");
            }

            return convertView;
        }
        private class ViewHolder {

            public ImageView Img;
            public TextView title,Info1,Info2;
        }

    }

    /**
     * Created during field setup, so it posts to the looper of the thread that constructs the
     * fragment; every list and view update from the background runnables goes through it.
     */
    Handler handler =new Handler();
    /**
     * First load: fetches page `pagegloable` (1 at this point), fills the list and shows the first
     * item's image in `imgtest`.
     */
    private  Runnable run=new Runnable() {
        @Override
        public void run() {
            AppServiceImp appServiceImp=new AppServiceImp();
            String data=appServiceImp.zhaoshangquan(keyword,pagegloable,number,type,getActivity(),handler);
            if (data!=null){
                // Closes the progress dialog as soon as the service returns data, before parsing.
                customProgress.dismiss();
                final List<HashMap<String,String>>mlist=JsonTools.showzhaoshangquanList(data,getActivity(),handler);

                if (mlist!=null && mlist.size()!=0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            zsqList.clear();
                            zsqList.addAll(mlist);
                            listView.setAdapter(mLAdapter);
                            // `zsqList` has at least one entry here because this branch requires a
                            // non-empty `mlist`.
                            HashMap<String,String>mmmap= zsqList.get(0);
                            ImageLoader.getInstance().displayImage(mmmap.get("imgurl"),imgtest);
                        }
                    });
                }else {
                    customProgress.dismiss();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // With no rows, the adapter is still attached, so the list shows
                            // empty.
                            listView.setAdapter(mLAdapter);
                            if (getActivity()!=null)
                            Toast.makeText(getActivity(), "暂时没有新闻", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        customProgress.dismiss();
                        if (getActivity()!=null)
                        Toast.makeText(getActivity(), "获取数据错误!!!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    };
}
