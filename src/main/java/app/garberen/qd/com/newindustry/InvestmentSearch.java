/*
 * Lets the user search projects by keyword, shows the results in a paged list and opens a detail
 * screen for a tapped row. A tap on the search icon starts searchRunnable on a new thread,
 * pull-to-refresh starts refesh, and reaching the end of the list starts loadmore, each on its own
 * thread. All three call AppServiceImp.showAllProject with the same keyword and filter fields and
 * parse the reply with JsonTools.ShowAllpjt. Every change to searchlist and the list view is
 * posted through handler, so the adapter only sees the list change on the main thread. pagegloable
 * holds the last page shown: search and refresh set it back to 1, and only a successful load more
 * advances it.
 */
package app.garberen.qd.com.newindustry;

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
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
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

public class InvestmentSearch extends BaseActivity implements View.OnClickListener {
    ListView mListView;
    private RelativeLayout return_top;
    private LinearLayout search_layout;
    private ImageView imageView;
    private ImageView delete_content;
    private EditText ed_search;
    private CustomProgress customProgress;
    /**
     * Backing list for the adapter, which reads it live in getCount and getView, so it is only
     * cleared or filled inside runnables posted to handler.
     */
    List<HashMap<String, String>> searchlist;
    SearchAdapter adapter;
    /**
     * These filter fields start empty and are not assigned anywhere in this class, so every query
     * sends them unchanged alongside the keyword.
     */
    String hangyeid = "";
    String cid = "";
    String sid = "";
    String Did = "";
    String jieduanid = "";

    //基本数据
    int pagegloable = 1;
    /**
     * Page size sent with every request. With pagegloable at 2, load more asks for page 3 of 10
     * rows.
     */
    int number = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_search);
        searchlist = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.search_list);
        return_top = (RelativeLayout) findViewById(R.id.return_top);
        search_layout = (LinearLayout) findViewById(R.id.activity_investment_search);
        imageView = (ImageView) findViewById(R.id.imageView);
        delete_content = (ImageView) findViewById(R.id.delete_content);
        ed_search = (EditText) findViewById(R.id.ed_search);
        return_top.setOnClickListener(this);
        imageView.setOnClickListener(this);
        delete_content.setOnClickListener(this);
        // The adapter is created here but attached to the list only when a search or refresh
        // result arrives and setAdapter is called.
        adapter = new SearchAdapter(this.getApplicationContext());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into searchlist.
                HashMap<String, String> map = searchlist.get(position);
                Intent intent = new Intent(InvestmentSearch.this.getApplicationContext(), ActivityPurchase.class);
                intent.putExtra("ptitle", map.get("ptitle"));
                String pimages = map.get("pimage");
                // Only the first entry of the '&'-separated pimage value is forwarded, so
                // "a.jpg&b.jpg" passes "a.jpg".
                String[] imgs = pimages.split("&");
                intent.putExtra("pimage", imgs[0]);
                intent.putExtra("Jieduanid", map.get("Jieduanid"));
                intent.putExtra("renc", map.get("renc"));
                intent.putExtra("pid", map.get("pid"));
                intent.putExtra("Time", map.get("Time"));
                intent.putExtra("gongsi", map.get("gongsi"));
                intent.putExtra("plinkphone", map.get("plinkphone"));
                intent.putExtra("pcontent",map.get("pcontent"));
                InvestmentSearch.this.startActivity(intent);
            }
        });
        //点击任意操作软键盘消失
        search_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  //强制隐藏键盘
                // Returning false leaves the touch unconsumed, so child views still receive it
                // after the keyboard is hidden.
                return false;
            }
        });

        //有输入内容时显示清除按钮
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // INVISIBLE rather than GONE keeps the button's space, so the text field does
                    // not shift as the button appears and disappears.
                    delete_content.setVisibility(View.VISIBLE);
                } else {
                    delete_content.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        //刷新和加载更多
        inti();
    }

    /**
     * 刷新和加载更多初始化
     */
    private void inti() {
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mListView rather than the content view passed in, so a pull only starts a
                // refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 1000 ms delay the refresh thread is started and the header is
                        // closed at once, without waiting for refesh. The rows change later, when
                        // refesh posts its result.
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // loadMoreFinish(false, true) marks the list as not empty with more to load, which enables
        // the load-more footer from the start.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each load-more trigger starts a new worker thread that runs loadmore.
                new Thread(loadmore).start();
            }


        });


    }

    LoadMoreListViewContainer loadMoreListViewContainer;
    PtrClassicFrameLayout mptrFram;
    String ptitle;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_top:
                finish();
                break;
            case R.id.imageView:
                // The keyword is captured into ptitle, the only place it is assigned, so refesh
                // and loadmore repeat the last submitted keyword.
                ptitle = ed_search.getText().toString();
                if (pagegloable !=1){
                    // A new search always starts again from page 1, whatever page load more had
                    // reached.
                    pagegloable = 1;
                }
                if (!ptitle.equals("")) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                        customProgress = CustomProgress.show(InvestmentSearch.this, "正在查询，请稍候...", false, null);
                        // Re-enables load more, which an earlier search may have ended with
                        // loadMoreFinish(false, false).
                        loadMoreListViewContainer.loadMoreFinish(false, true);
                        new Thread(searchRunnable).start();
                    }
                    // The keyboard is hidden whether or not the network check passed.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  //强制隐藏键盘
                } else {
                    Toast.makeText(this, "请输入要搜索的关键字...", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.delete_content:
                // Clearing the text fires onTextChanged with length 0, which hides this clear
                // button again.
                ed_search.setText("");
                break;
        }

    }

    /*
   listview加载数据适配器
    */
    private class SearchAdapter extends BaseAdapter {
        Context mcontext;
        private LayoutInflater mInflater;

        public SearchAdapter(Context context) {
            this.mcontext = context;
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            // The count is read live from searchlist, which is why every list change is made on
            // the main thread.
            return searchlist.size();
        }

        @Override
        public Object getItem(int position) {
            return searchlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SearchAdapter.ViewHolder holder;
            // A row is inflated once and its child views are cached in a ViewHolder tag, so
            // recycled rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new SearchAdapter.ViewHolder();
                convertView = mInflater.inflate(R.layout.personlist, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.info);
                holder.info1 = (TextView) convertView.findViewById(R.id.info1);
                holder.info2 = (TextView) convertView.findViewById(R.id.info2);
                holder.info3 = (TextView) convertView.findViewById(R.id.info3);
                holder.info4 = (TextView) convertView.findViewById(R.id.info4);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> map = searchlist.get(position);
            String pimages = map.get("pimage");
            String[] imgs = pimages.split("&");
            ImageLoader.getInstance().displayImage( imgs[0], holder.img);
            holder.title.setText(map.get("ptitle"));
            holder.info1.setText(map.get("Jieduanid"));
            holder.info2.setText(map.get("renc"));
            holder.info3.setText(map.get("Time"));
            // A gongsi value of the literal text "null" is shown as a placeholder string; any
            // other value is shown as is.
            if (map.get("gongsi").equals("null")) {
                holder.info4.setText("未填写");
            } else {
                holder.info4.setText(map.get("gongsi"));
            }

            return convertView;
        }

        private class ViewHolder {
            public ImageView img;
            public TextView title;
            public TextView info1;
            public TextView info2;
            public TextView info3;
            public TextView info4;
        }
    }

    //获取搜索结果的数据
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
           // Runs on a worker thread and asks for page 1, because onClick has already reset
           // pagegloable.
           String results = new AppServiceImp().showAllProject(ptitle, hangyeid, cid, sid, Did,
                    jieduanid,  pagegloable, number, getApplicationContext(), handler);
            // The progress dialog is dismissed whatever the result.
            customProgress.dismiss();
            if (results != null) {
                final List<HashMap<String, String>> dataList = JsonTools.ShowAllpjt(results, getApplicationContext(), handler);
                if (dataList != null) {
                    // Posted runnables run in order on the main thread, so this clear is applied
                    // before the addAll posted below.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchlist.clear();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
                if (dataList != null && dataList.size() != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            searchlist.addAll(dataList);
                            // setAdapter attaches the adapter on the first result and redraws the
                            // list with the added rows.
                            mListView.setAdapter(adapter);
                        }
                    });
                } else {
                    // Reached when parsing gives null or an empty list: the list is redrawn and a
                    // toast is shown. When results itself is null, nothing is posted and the old
                    // rows stay.
                    customProgress.dismiss();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListView.setAdapter(adapter);
                            Toast.makeText(getApplicationContext(), "没有相关信息", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so every post runs on the main
     * looper. The runnables above use it only when they run, after construction, so its place
     * after searchRunnable does no harm.
     */
    Handler handler = new Handler();

    /*
    刷新
     */

    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            if (pagegloable !=1){
                // A refresh reloads from page 1. For example, after two load-mores pagegloable is
                // 3 and becomes 1 here.
                pagegloable = 1;
            }
            String results = new AppServiceImp().showAllProject(ptitle, hangyeid, cid, sid, Did,
                    jieduanid,  pagegloable, number, getApplicationContext(), handler);
            if (results != null) {

                final List<HashMap<String, String>> dataList = JsonTools.ShowAllpjt(results, getApplicationContext(), handler);
                if (dataList != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The list is cleared on the main thread before the new page is added
                            // by the next posted runnable.
                            if (searchlist.size()>0){
                            searchlist.clear();}
                            adapter.notifyDataSetChanged();
                        }
                    });

                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                searchlist.addAll(dataList);
                                // addAll copies the row references into searchlist, so clearing
                                // dataList afterwards leaves the shown rows in place.
                                dataList.clear();
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Re-enables load more in case an earlier empty page had switched
                                // it off.
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The list was cleared by the runnable posted above, so an empty
                                // first page shows an empty list along with the toast.
                                mListView.setAdapter(adapter);
                                Toast.makeText(getApplicationContext(), "没有更多信息", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            }
        }
    };
    /*
    加载更多Runnable
     */
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // The next page is computed but not stored yet. With pagegloable at 2 this requests
            // page 3, and pagegloable becomes 3 only in the posted success runnable, so a failed
            // load retries page 3.
            final int page = pagegloable + 1;
            String results = new AppServiceImp().showAllProject(ptitle, hangyeid, cid, sid, Did,
                    jieduanid, page, number, getApplicationContext(), handler);
            if (results != null) {
                final List<HashMap<String, String>> dataList = JsonTools.ShowAllpjt(results, getApplicationContext(), handler);
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // New rows are appended after the existing ones, growing the list
                                // by up to number rows per page.
                                searchlist.addAll(dataList);
                                dataList.clear();
                                pagegloable = page;
                                adapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });

                    } else {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //finish load
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                                Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        });


                    }
                } else {
                    // A null parse result, like a null reply below, leaves pagegloable unchanged
                    // and re-enables the footer, so the user can retry the same page.
                    handler.post(resetLoadMore);
                }
            } else {
                handler.post(resetLoadMore);
            }
        }
    };

    /**
     * Shared by both failure paths of loadmore; it only re-arms the footer and leaves the rows and
     * page unchanged.
     */
    private Runnable resetLoadMore = new Runnable() {
        @Override
        public void run() {
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    };

}
