/*
 * Runs a keyword search screen. Tapping the search icon starts a worker thread that calls
 * AppServiceImp.zhaoshangku with the keyword, city, district, page, page size and type. JsonTools
 * turns the response into a list of string maps, which is handed back to the main thread through
 * the shared handler and shown by the inner adapter. Pull-to-refresh reloads page 1 and replaces
 * the rows, and reaching the list footer fetches the next page and appends it. Tapping a row opens
 * ZSKInformation with that row's id and imgurl.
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

public class Govinsearch extends Activity implements View.OnClickListener{

    /**
     * Single list behind the adapter. The worker runnables change it only inside runnables posted
     * to handler, so every change happens on the main thread.
     */
    List<HashMap<String,String>> searchlist;
    ListView mListView;
    LoadMoreListViewContainer loadMoreListViewContainer;
    PtrClassicFrameLayout mptrFram;
    Govinsearch.SearchAdapter adapter;
    int type = 3;
    String keyword,city,district;
    /**
     * Number of the last page shown. A new search or refresh resets it to 1, and load-more asks
     * for the page after it.
     */
    int pagegloable = 1;
    /**
     * Page size sent with every request.
     */
    int number = 10;
    private ImageView imageView,delete_content;
    private RelativeLayout return_top;
    private EditText ed_search;
    private LinearLayout search_layout;
    private CustomProgress customProgress;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_govinsearch);
        searchlist = new ArrayList<>();
        mListView = (ListView)findViewById(R.id.search_list);
        return_top = (RelativeLayout)findViewById(R.id.return_top);
        search_layout = (LinearLayout)findViewById(R.id.activity_govinsearch);
        imageView = (ImageView) findViewById(R.id.imageView);
        delete_content = (ImageView) findViewById(R.id.delete_content);
        ed_search = (EditText) findViewById(R.id.ed_search);

        return_top.setOnClickListener(this);
        imageView.setOnClickListener(this);
        delete_content.setOnClickListener(this);

        // The adapter is created here but only attached to the list by setAdapter once a search or
        // refresh result comes back.
        adapter = new SearchAdapter(getApplicationContext());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String,String> map = searchlist.get(position);
                Intent intent = new Intent(getApplicationContext(),ZSKInformation.class);
                intent.putExtra("id",map.get("id"));
                intent.putExtra("imgurl",map.get("imgurl"));
                startActivity(intent);
            }
        });
        // Any touch on the root layout hides the keyboard. Returning false leaves the touch
        // unconsumed, so child views still get it.
        search_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        //当搜索框被输入文字，显示删除图标
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                if(s.length()>0){
                    delete_content.setVisibility(View.VISIBLE);
                }else{
                    delete_content.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mptrFram = (PtrClassicFrameLayout)findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // After one second the refresh thread starts and refreshComplete is called at
                // once. The header therefore closes before the network result arrives, and the
                // rows change later when refesh posts them.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer = (LoadMoreListViewContainer)findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // No empty result and more pages possible, so the footer can trigger the first load-more.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                new Thread(loadmore).start();
            }
        });

    }

    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // The next page is kept in a local value. pagegloable is updated only after a
            // non-empty page arrives, so a failed or empty load asks for the same page again next
            // time. For example, after page 1 this requests 2 and commits 2 only on success.
            final int page = pagegloable + 1;
            // Blocking network call on this worker thread. The handler is passed in so the service
            // can reach the main thread.
            String data = new AppServiceImp().zhaoshangku(keyword, city, district, page, number, type, getApplicationContext(), handler);
            if (data != null) {

                final List<HashMap<String, String>> list = JsonTools.showzhaoshangkuList(data, getApplicationContext(), handler);
                if (list != null) {
                    if (list.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                searchlist.addAll(list);
                                // addAll has already copied the references into searchlist, so
                                // clearing the parsed list does not remove the new rows.
                                list.clear();
                                pagegloable = page;
                                adapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        // An empty page sets hasMore to false so the footer stops loading, and a
                        // "no more data" toast is shown.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                                Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } else {
                    // A null response or parse result keeps hasMore true, so the user can scroll
                    // again to retry.
                    handler.post(loadMoreFailed);
                }
            } else {
                handler.post(loadMoreFailed);
            }
        }
    };
    private Runnable loadMoreFailed = new Runnable() {
        @Override
        public void run() {
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    };
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // A refresh always starts again from page 1, which later load-more calls count from.
            if (pagegloable != 1) {
                pagegloable = 1;
            }
            String refesh = new AppServiceImp().zhaoshangku(keyword, city, district, pagegloable, number, type, getApplicationContext(), handler);
            if (refesh != null) {
                final List<HashMap<String, String>> list = JsonTools.showzhaoshangkuList(refesh, getApplicationContext(), handler);
                // If the response or parsed list is null, nothing is posted and the current rows
                // stay.
                if (list != null) {
                    if (list.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                searchlist.clear();
                                searchlist.addAll(list);
                                list.clear();
                                // Re-attaching the adapter makes the list read the replaced rows
                                // from the start.
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        // An empty first page clears the old rows and shows a toast. The footer
                        // state is left as it was.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                searchlist.clear();
                                mListView.setAdapter(adapter);

                                Toast.makeText(getApplicationContext(), "没有更多信息", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }
            }

        }
    };
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     * This is where every UI update in this class is made.
     */
    Handler handler = new Handler();
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_top:
                this.finish();
                break;
            case R.id.delete_content:
                ed_search.setText("");
                break;
            case R.id.imageView:
                // Stored keyword used by search, refresh and load-more. Refresh and load-more use
                // the last submitted keyword, not the text now in the box.
                keyword = ed_search.getText().toString();

                if (pagegloable != 1) {
                    pagegloable = 1;
                }
                // An empty keyword only shows a toast. No request is sent and the keyboard stays
                // open.
                if(!keyword.equals(""))
                {
                    // Without a network, no progress dialog or request is started, but the
                    // keyboard is still hidden.
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        customProgress = CustomProgress.show(this, "正在查询，请稍候...", false, null);
                        new Thread(searchRunnable).start();
                    }

                    // 隐藏键盘
                    InputMethodManager imm;
                    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }else{
                    Toast.makeText(this,"请输入要搜索的关键字...",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            String refesh = new AppServiceImp().zhaoshangku(keyword, city, district, pagegloable, number, type, getApplicationContext(), handler);
            // On a null response only the progress dialog is dismissed and the list is unchanged.
            if(refesh!=null)
            {
                customProgress.dismiss();
                final List<HashMap<String, String>> list = JsonTools.showzhaoshangkuList(refesh, getApplicationContext(), handler);
                // A non-empty result replaces the rows, and setAdapter makes the list re-read
                // them. The footer is reset to allow further pages.
                if (list != null && list.size() != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchlist.clear();
                            searchlist.addAll(list);
                            mListView.setAdapter(adapter);
                            loadMoreListViewContainer.loadMoreFinish(false, true);

                        }
                    });
                } else {
                    customProgress.dismiss();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null parse keeps the old rows, while an empty list clears them.
                            // Both cases re-attach the adapter and show the "no related info"
                            // toast.
                            if (list != null) {
                                searchlist.clear();
                            }
                            mListView.setAdapter(adapter);
                            Toast.makeText(getApplicationContext(),"没有相关信息",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } else {
                customProgress.dismiss();
            }
        }
    };
    /**
     * Reads the outer searchlist directly, so getCount and getView always match the rows last
     * posted on the main thread.
     */
    private class SearchAdapter extends BaseAdapter{

        Context mcontext;
        private LayoutInflater mInflater;
        public SearchAdapter(Context context) {
            mcontext = context;
            mInflater = LayoutInflater.from(context);
        }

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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the views cached in their tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.zfzs_layout, null);
                holder.Img = (ImageView) convertView.findViewById(R.id.img);
                holder.title= (TextView)convertView.findViewById(R.id.title);
                holder.Info1 = (TextView) convertView.findViewById(R.id.info1);
                holder.Info2 = (TextView) convertView.findViewById(R.id.info2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HashMap<String,String> map = searchlist.get(position);
            String url = map.get("imgurl");
            // The image for imgurl is loaded asynchronously into the recycled ImageView.
            ImageLoader.getInstance().displayImage(url, holder.Img);
            holder.title.setText(map.get("title"));
            // Info2 shows the row's Time value.
            holder.Info2.setText(map.get("Time"));
            return convertView;
        }
        /**
         * Holds the looked-up child views of one row layout so recycled rows skip the lookups.
         */
        private class ViewHolder {
            public TextView title,Info1,Info2;
            public ImageView Img;

        }

    }
}
