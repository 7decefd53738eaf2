/*
 * Shows a searchable, paged list of government entries fetched through
 * AppServiceImp.showGovernmentList and parsed by JsonTools into maps, and opens Applypolicy with
 * the tapped row's "id". A keyword search, pull-to-refresh and scroll-to-load-more each run their
 * request on a new background thread, then post the list changes back through handler, so
 * searchlist is changed only on the UI thread. The three paths share searchlist, pagegloable (last
 * page merged) and listVersion. Search and refresh bump listVersion before starting, so a
 * load-more answer that arrives after a reload is thrown away instead of being appended.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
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

/**
 * Acts as the click listener for three views: the search icon, the back area and the clear-text
 * icon, told apart by view id in onClick.
 */
public class Areasearch extends Activity implements View.OnClickListener{
    PtrClassicFrameLayout mptrFram;
    /**
     * Rows behind SearchAdapter; each map is read by the keys "id", "imgurl", "title",
     * "fawenzihao" and "fenlei".
     */
    List<HashMap<String,String>> searchlist;
    ListView mListView;
    SearchAdapter adapter;
    private CustomProgress customProgress;//进度对话框

    private RelativeLayout return_top;
    private EditText ed_search;
    private ImageView imageView,delete_content;
    String keyword;
    /**
     * Search and refresh reset it to 1; load-more requests pagegloable+1 and stores that page only
     * after rows from it are appended, e.g. 1 becomes 2 only when page 2 is non-empty and no
     * reload happened meanwhile.
     */
    int pagegloable=1;
    /**
     * Bumped whenever a refresh or search replaces the list; load-more results from an older
     * version are dropped.
     */
    volatile int listVersion = 0;
    private LinearLayout search_layout;

    //查询参数
    String zhengcetype;//政策类型
    String jd;//阶段
    String cid;
    String rank;
    String sid;
    /**
     * Page size sent with every request, whether search, refresh or load-more.
     */
    int number = 10;//每页显示条数
    int type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areasearch);

        searchlist = new ArrayList<HashMap<String,String>>();

        mListView = (ListView) findViewById(R.id.search_list);

        return_top = (RelativeLayout) findViewById(R.id.return_top);
        search_layout = (LinearLayout) findViewById(R.id.activity_areasearch);
        imageView = (ImageView) findViewById(R.id.imageView);
        delete_content = (ImageView) findViewById(R.id.delete_content);
        ed_search = (EditText) findViewById(R.id.ed_search);

        return_top.setOnClickListener(this);
        imageView.setOnClickListener(this);
        delete_content.setOnClickListener(this);

        // The adapter is attached to the ListView only inside the refresh and search result
        // handlers, so the list shows nothing until one of them returns.
        adapter = new SearchAdapter(getApplicationContext());

        //item点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes searchlist directly, which matches the adapter because no
                // header views are added to the list.
                HashMap<String, String> listitem = searchlist.get(position);
                Intent intent = new Intent(getApplicationContext(),Applypolicy.class);
                intent.putExtra("id",listitem.get("id"));
                startActivity(intent);
            }
        });

        //点击view隐藏输入法
        search_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),0);
                // Returning false leaves the touch unconsumed, so the layout still gets normal
                // touch handling after the keyboard is hidden.
                return false;
            }
        });

        //对输入框进行监听
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text; INVISIBLE keeps its layout
                // space when empty.
                if(s.length()>0){
                    delete_content.setVisibility(View.VISIBLE);
                }else {
                    delete_content.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        init();
    }

    private void init() {
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The version is bumped on the UI thread before the worker starts, so any
                        // load-more already in flight sees a mismatch and drops its page.
                        listVersion++;
                        new Thread(refesh).start();
                        // The header is collapsed right after the thread starts, not when the data
                        // arrives; the new rows appear later via handler.
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });

        // 加载更多
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // With the cube library's (emptyResult, hasMore) arguments, this marks the list as
        // non-empty with more to load, so scrolling to the end can trigger load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                new Thread(loadmore).start();
            }
        });
    }
    /**
     * Used on the load-more failure paths (no response or unparseable JSON) so the footer goes
     * back to its ready state and the user can try again.
     */
    private void finishLoadMoreOnUi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        });
    }
    //加载更多
    LoadMoreListViewContainer loadMoreListViewContainer;
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Page and version are captured once at the start, so the check on the UI thread
            // compares against the listVersion that was current when this request began.
            final int page = pagegloable+1;
            final int version = listVersion;
            String result = new AppServiceImp().showGovernmentList(keyword,
                    zhengcetype,rank, jd, sid, cid, page, number, type, getApplicationContext(), handler);
            if(result!=null){
                final List<HashMap<String, String>> list = JsonTools.showGovernmentList(result, getApplicationContext(), handler);
                if(list!=null){
                    if(list.size()>0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A refresh or search ran after this request started; its rows
                                // replace the list, so this page is dropped and only the footer is
                                // reset.
                                if(version!=listVersion){
                                    loadMoreListViewContainer.loadMoreFinish(false, true);
                                    return;
                                }
                                searchlist.addAll(list);
                                // Clearing the parsed list after addAll is harmless because
                                // searchlist already holds the same map references.
                                list.clear();
                                pagegloable = page;
                                adapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });

                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(version!=listVersion){
                                    loadMoreListViewContainer.loadMoreFinish(false, true);
                                    return;
                                }
                                // An empty page tells the footer there is nothing more, which
                                // stops further load-more calls until a refresh or search resets
                                // it with hasMore true.
                                loadMoreListViewContainer.loadMoreFinish(false,false);
                                Toast.makeText(getApplicationContext(),"没有更多数据",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }else {
                    finishLoadMoreOnUi();
                }
            }else {
                finishLoadMoreOnUi();
            }
        }
    };
    //下拉刷新
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // Refresh always fetches page 1 with the current keyword and filters, so later
            // load-more continues from page 2.
            if(pagegloable!=1){
                pagegloable=1;
            }
            String result = new AppServiceImp().showGovernmentList(keyword,
                    zhengcetype,rank, jd, sid, cid, pagegloable, number, type, getApplicationContext(), handler);
            // If there is no response or it can't be parsed, nothing is posted and the rows on
            // screen stay as they were.
            if(result!=null){
                final List<HashMap<String, String>> list = JsonTools.showGovernmentList(result, getApplicationContext(), handler);
                if(list!=null){
                    if(list.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(searchlist.size()>0){
                                    searchlist.clear();
                                }
                                searchlist.addAll(list);
                                list.clear();
                                // setAdapter is called on every refresh so the list is attached
                                // even when refresh comes before any search.
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty first page clears the rows; the load-more footer is not
                                // reset on this path.
                                searchlist.clear();
                                mListView.setAdapter(adapter);
                                Toast.makeText(getApplicationContext(),"没有更多信息",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };
    /*
      * 用于回到主线程更新界面
      * */
    Handler handler = new Handler();

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView:
                // The keyword is stored in a field, so later refresh and load-more requests reuse
                // the last searched text, not whatever is typed now.
                keyword = ed_search.getText().toString();
                if(pagegloable!=1){
                    pagegloable=1;
                }
                // Only an exactly empty string is rejected; text of only spaces is still sent as a
                // search.
                if(!keyword.equals("")){
                    // When this check fails, no progress dialog is shown and no request starts;
                    // the keyboard is still hidden.
                    if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        customProgress = CustomProgress.show(this, "正在查询，请稍候...", false, null);
                        // Invalidates any load-more in flight, as in refresh, before the search
                        // thread starts.
                        listVersion++;
                        new Thread(searchRunnable).start();
                    }
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),0);
                }else {
                    Toast.makeText(this,"请输入要搜索的关键字...",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.return_top:
                finish();
                break;
            case R.id.delete_content:
                ed_search.setText("");
                break;
        }
    }

    /*开启线程，搜索数据*/
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs with pagegloable already set to 1 by onClick, so a search always fetches the
            // first page.
            String result = new AppServiceImp().showGovernmentList(keyword,
                    zhengcetype,rank, jd, sid, cid, pagegloable, number, type, getApplicationContext(), handler);
            if(result!=null){
                // The progress dialog is dismissed from this worker thread on each outcome: rows,
                // no rows, or no response.
                customProgress.dismiss();
                final List<HashMap<String, String>> list = JsonTools.showGovernmentList(result,getApplicationContext(),handler);
                // A non-empty result replaces all rows and re-enables load-more; a null or empty
                // result goes to the branch below.
                if(list!=null&&list.size()!=0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchlist.clear();
                            searchlist.addAll(list);
                            mListView.setAdapter(adapter);
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                }else {
                    customProgress.dismiss();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null list (parse failure) keeps the old rows while an empty list
                            // clears them; in both cases the "no results" toast is shown.
                            if(list!=null){
                                searchlist.clear();
                            }
                            mListView.setAdapter(adapter);
                            Toast.makeText(getApplicationContext(),"没有相关信息",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                customProgress.dismiss();
            }
        }
    };

    //adapter
    private class SearchAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        Context mcontext;

        public SearchAdapter(Context context) {
            mcontext = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * The count and items are read live from searchlist, so callers must call
         * notifyDataSetChanged or setAdapter after changing it.
         */
        @Override
        public int getCount() {
            return searchlist.size();
        }

        @Override
        public Object getItem(int position) {
            return searchlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; the entry's "id" value is read from the map only when a
            // row is clicked.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row view is inflated only when the ListView has none to recycle; a recycled
            // view gets its ViewHolder back from its tag.
            if(view==null){
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.zfzs_layout,null);
                holder.Img = (ImageView) view.findViewById(R.id.img);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.Info1 = (TextView) view.findViewById(R.id.info1);
                holder.Info2 = (TextView) view.findViewById(R.id.info2);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
            }

            HashMap<String, String> listitem = searchlist.get(position);
            String imgurl = listitem.get("imgurl");
            // Universal Image Loader loads the "imgurl" image asynchronously into the recycled
            // ImageView, so a reused row gets the image for its new position.
            ImageLoader.getInstance().displayImage(imgurl, holder.Img);
            holder.title.setText(listitem.get("title"));
            holder.Info1.setText(listitem.get("fawenzihao"));
            holder.Info2.setText(listitem.get("fenlei"));
            return view;
        }
        /**
         * Caches the four child views once per inflated row so getView skips findViewById on
         * recycled views.
         */
        private class ViewHolder{
            public ImageView Img;
            public TextView title;
            public TextView Info1;
            public TextView Info2;
        }
    }
}
