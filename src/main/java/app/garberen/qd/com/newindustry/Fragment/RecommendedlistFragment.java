/*
 * Shows a paged list of news-style rows in a fragment. Rows are fetched on worker threads through
 * AppServiceImp and turned into maps by JsonTools, and every change to mList is posted back to the
 * UI thread through handler. The first page loads when the view is created, pull-to-refresh
 * reloads page 1, and scrolling to the end asks for page + 1, moving page forward only when that
 * page brings rows. NewInvestmentCircle reads mList directly, picks one of five layouts per row
 * from its image string and source text, and wires each row's share and like buttons. Likes go
 * through startLike, which runs requests one at a time under a lock on like, and WeChat chat
 * shares pass title, imgUrl and path to shareMini through fields.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Information;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the state shared by the loaders and the adapter: mList is the only copy of the rows the
 * adapter shows, and page is the last page merged into it.
 */
public class RecommendedlistFragment extends Fragment {
    private ListView mListView;
    /**
     * Created once per view in onCreateView. It reads the outer mList rather than a copy, so every
     * change to mList is made on the UI thread and followed by setAdapter or notifyDataSetChanged
     * before the list draws again.
     */
    private NewInvestmentCircle adapter;
    /**
     * Each row is a map of string fields; the code here reads title, imgurl, content, laiyuan,
     * addtime, like and id from it.
     */
    private List<HashMap<String, String>> mList;
    /**
     * 1-based page number of the data in mList. refesh puts it back to 1 and loadmore raises it
     * only after a page with rows arrives, so a failed load asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent as a string with every list request, the same for the first page, refresh and
     * load-more.
     */
    private String number = "10";     //每页加载数量
    /**
     * Pull-to-refresh wrapper around the list. Its handler, set in onCreateView, starts refesh one
     * second after a pull.
     */
    PtrClassicFrameLayout mptrFram; //框架
    /**
     * Footer container that calls onLoadMore when the user scrolls to the end. Each outcome of
     * loadmore calls loadMoreFinish to end the load it started.
     */
    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Share board from the most recent share tap; each tap builds a new one and replaces this.
     */
    private ShareAction mShareAction;
    /**
     * WeChat app id handed to WXAPIFactory each time shareMini builds its API object.
     */
    String appid = "YOUR_WECHAT_APP_ID";

    /**
     * These four fields carry data from a row's click handler to a worker thread. title, imgUrl
     * and path are written on the UI thread just before shareMini starts, and the thread reads
     * them when it runs. startLike sets id under a lock on the like thread.
     */
    String title;
    String imgUrl;
    String path;
    String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_work_fragment_wait, container, false);
        mListView = (ListView) v.findViewById(R.id.ListView);
        // The adapter and mList are created before any loader starts, since runList posts work
        // that touches both.
        adapter = new NewInvestmentCircle(getActivity());
        mList = new ArrayList<HashMap<String, String>>();
        // With a network the first page loads off the UI thread. Without one the empty list is
        // bound at once so the ListView has an adapter, and rows only come from a later refresh or
        // load-more.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position maps straight to mList. The detail screen gets the row's title, its
                // whole image string with the '&' separators left in, and its content.
                HashMap<String, String> hashmap = mList.get(position);
                Intent intent = new Intent(getActivity(), Information.class);
                intent.putExtra("title", hashmap.get("title"));
                intent.putExtra("imgurl", hashmap.get("imgurl"));
                intent.putExtra("content", hashmap.get("content"));
                startActivity(intent);
            }
        });

        mptrFram = (PtrClassicFrameLayout) v.findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull is tested on mListView rather than the content view passed in, so a
                // refresh can start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 1000 ms after the pull, and refreshComplete follows right
                // after the thread starts, so the header closes without waiting for the reply.
                // Rows appear whenever refesh posts them.
                frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //刷新数据
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });

        loadMoreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.load_more_list_view_containerp);
        // 使用默认的loadMoreView
        loadMoreListViewContainer.useDefaultFooter();

        // 是否有额外的数据
        loadMoreListViewContainer.loadMoreFinish(false, true);

        //加载更多回调接口
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            // Called on the UI thread, so the request goes to a new thread. loadmore itself calls
            // loadMoreFinish on each outcome it handles.
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //加载更多数据
                new Thread(loadmore).start();
            }

        });
        return v;
    }

    //加载ListView数据
    Handler handler = new Handler();
    /**
     * Fetches page `page`, which is 1 when this runs from onCreateView, on a worker thread. Every
     * UI change goes through handler, which was built with the no-argument constructor and so
     * binds to the looper of the thread that constructed the fragment.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            String result = new AppServiceImp().recommendList("", page, number, "1", getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.recommendList(result, getActivity(), handler);
                if (dataList != null) {
                    // A null dataList leaves the current rows in place and shows the server error
                    // toast instead.
                    // An empty page still sets the adapter, so the list is bound and shows no
                    // rows.
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing before adding makes this load replace rather than
                                // append, so running runList again leaves no duplicate rows.
                                mList.clear();
                                mList.addAll(dataList);
                                // dataList is emptied only after its rows have been copied into
                                // mList, and it is not read again.
                                dataList.clear();
                                // setAdapter rather than notifyDataSetChanged, because on the
                                // first load the adapter may not be attached to the list yet.
                                mListView.setAdapter(adapter);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mListView.setAdapter(adapter);
                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                // A null reply gets the same server error toast as a reply JsonTools could not
                // turn into rows.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * Sends one like for the row whose id startLike stored under the lock. Only status
     * 200 shows the "+1" toast. Any other status shows the server error toast, and a null response
     * shows nothing.
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            // id is read while startLike still holds the lock on like, so it is the value set just
            // before this run and not one from another tap.
            String result = new AppServiceImp().NewsLikecount(id, getActivity(), handler);
            if (result != null) {
                TryResultObject resultObject = new TryResultObject();
                Integer back = JsonUtil.tryParseJsonToObjectWithStatus(result, resultObject);
                if (back == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "点赞+1", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };
    /**
     * Starts one thread per tap. Each thread waits for the lock on the like object, then sets id
     * and runs like inline, so two quick taps send two requests one after the other and neither
     * can change id while the other's request is reading it.
     */
    private void startLike(final String likeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (like) {
                    id = likeId;
                    // run is called directly rather than on a new thread, so the whole request
                    // happens while the lock is held.
                    like.run();
                }
            }
        }).start();
    }

    //加载更多
    private Runnable loadmore = new Runnable() {
        // Asks for the page after page. Example: with page 2 showing, it requests 3, and page
        // becomes 3 only when page 3 has rows; an empty page stops further loads, while a failed
        // one leaves page at 2 so the next scroll asks for 3 again.
        @Override
        public void run() {
            final int pagegloable = page + 1;
            String result = new AppServiceImp().recommendList("", pagegloable, number, "1", getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.recommendList(result, getActivity(), handler);
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Appends, unlike runList and refesh. page is raised in the same
                                // posted block, so mList and page change together on the UI
                                // thread.
                                mList.addAll(dataList);
                                dataList.clear();
                                page = pagegloable;
                                adapter.notifyDataSetChanged();
                                // Ends this load with more data expected, so the next scroll to
                                // the end calls onLoadMore again.
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page switches the footer to "no more data", so
                                // scrolling stops calling onLoadMore until a refresh brings rows.
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // A reply that can't be read ends this load too, so the next scroll asks again.
                    handler.post(() -> loadMoreListViewContainer.loadMoreFinish(false, true));
                }
            } else {
                // So does no reply at all.
                handler.post(() -> loadMoreListViewContainer.loadMoreFinish(false, true));
            }
        }
    };

    //刷新
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // Resets to page 1 even when loadmore has moved it on; this write happens on the
            // worker thread before the request, so a later loadmore continues from page 2.
            if (page != 1) {
                page = 1;
            }
            String result = new AppServiceImp().recommendList("", page, number, "1", getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.recommendList(result, getActivity(), handler);
                if (dataList != null) {
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mList.addAll(dataList);
                                dataList.clear();
                                // setAdapter followed by notifyDataSetChanged redraws the list
                                // from its first row with the new data.
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Rows again: load-more runs again, after an earlier "no more
                                // data" too.
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        // An empty first page clears the old rows and shows the
                        // no-more-information toast. A null reply, or one JsonTools can't read,
                        // leaves the list and footer as they were with no message.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mListView.setAdapter(adapter);
                                Toast.makeText(getActivity(), "没有更多信息", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Receives the outcome of the web shares to WeChat Moments and QQ. onStart does nothing, and
     * onError appends the throwable's message, which shows as "null" when the message is null.
     * Mini program shares go straight to IWXAPI in shareMini and never reach this listener.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };


    //设置列表
    private class NewInvestmentCircle extends BaseAdapter {
        /**
         * Used only to build Inflater. Rows come from the outer mList, so getCount always follows
         * its current size.
         */
        Context mcontext;
        LayoutInflater Inflater;

        /**
         * Builds the inflater once from the given context, here the fragment's activity.
         */
        public NewInvestmentCircle(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(mcontext);
        }

        /**
         * View type ids 0 to 4, one per row layout. ListView needs every id below
         * getViewTypeCount, and recycling relies on the id to choose the holder class to cast the
         * tag to.
         */
        private static final int LAYOUTND = 0;
        private static final int LAYOUTOP = 1;
        private static final int LAYOUTTP = 2;
        private static final int LAYOUTMG = 3;
        private static final int LAYOUTRP = 4;

        /**
         * Chooses the layout from the count of '&' characters in imgurl and the length of laiyuan,
         * tested in order. Examples: "" gives LAYOUTND; "a.jpg" with a 10-character laiyuan gives
         * num 0 and LAYOUTOP; "a&b&c" gives num 2 and LAYOUTTP whatever laiyuan is; num 7 with 50
         * characters gives LAYOUTMG; num 1 with 50 characters gives LAYOUTRP. Cases no branch
         * matches, such as num 0 with exactly 40 characters or num 7 with 30, and a null imgurl,
         * fall through to LAYOUTMG.
         */
        @Override
        public int getItemViewType(int position) {
            String imgurl = mList.get(position).get("imgurl");
            String laiyuan = mList.get(position).get("laiyuan");
            if (imgurl != null && imgurl.equals("")) {
                return LAYOUTND;
            } else if (imgurl != null && !imgurl.equals("")) {
                int num = 0;
                // Counts separators one character at a time; "a&b&c" gives num 2.
                for (int i = 0; i < imgurl.length(); i++) {
                    String img = String.valueOf(imgurl.charAt(i));
                    if (img.equals("&")) {
                        num = num + 1;
                    }
                }
                if (num < 2 && laiyuan.length() < 40) {
                    return LAYOUTOP;
                } else if (num >= 2 && num <= 5) {
                    return LAYOUTTP;
                } else if (num > 5 && laiyuan.length() > 40) {
                    return LAYOUTMG;
                } else if (num <= 2 && laiyuan.length() > 40) {
                    return LAYOUTRP;
                }
            }
            return LAYOUTMG;
        }


        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType returns, 0 to 4, or a recycled row could come
            // back holding a tag of another holder class.
            return 5;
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
            // The position doubles as the id, so an id moves to a different row whenever mList
            // changes.
            return position;
        }

        /**
         * Binds one row: formats its date, inflates or reuses the view for its type, then fills
         * the holder and sets new click listeners that capture this row's map. Because listeners
         * are replaced on every bind, a recycled view never acts for the row it showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            final HashMap<String, String> map = mList.get(position);
            String date = map.get("addtime");
            // Keeps the text between the first 6 and the last 2 characters of addtime and reads it
            // as epoch milliseconds. A value shorter than 8 characters makes substring throw, and
            // any non-digit makes new Long throw NumberFormatException.
            String ddate = date.substring(6, date.length() - 2);

            // Formats in the device's default time zone, so the same addtime can show as a
            // different day on devices set to different zones.
            SimpleDateFormat simpleDateFormatlike = new SimpleDateFormat("yyyy-MM-dd");

            long lt = new Long(ddate);
            Date datee = new Date(lt);
            final String res = simpleDateFormatlike.format(datee);

            final String imgurl = map.get("imgurl");
            // Only the holder that matches type gets set; the other four stay null and are not
            // read in this call.
            ViewHolder1 holderOp = null;
            ViewHolder2 holdertp = null;
            ViewHolder3 holderMg = null;
            ViewHolder4 holderRp = null;
            ViewHolder holderNd = null;
            View view = convertView;
            // convertView comes only from rows of the same type, since getItemViewType and
            // getViewTypeCount tell ListView how to pool views; that is why each tag can be cast
            // straight to its holder class below.
            if (convertView == null) {
                switch (type) {
                    case LAYOUTND: {
                        holderNd = new ViewHolder();
                        // Inflating with a null parent drops the root's layout parameters from the
                        // XML, and the list applies its own defaults instead.
                        view = Inflater.inflate(R.layout.homepage_format_nd, null);
                        holderNd.title = (TextView) view.findViewById(R.id.title);
                        holderNd.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        holderNd.time = (TextView) view.findViewById(R.id.time);
                        holderNd.share = (ImageView) view.findViewById(R.id.share);
                        holderNd.replyCount = (ImageView) view.findViewById(R.id.replyCount);
                        holderNd.shareandlikeLine = (LinearLayout) view.findViewById(R.id.shareandlikeLine);
                        holderNd.praise = (TextView) view.findViewById(R.id.praise);
                        holderNd.timeLine = (LinearLayout) view.findViewById(R.id.timeLine);
                        // The holder rides on the view as its tag, so a recycled row skips the
                        // findViewById calls.
                        view.setTag(holderNd);
                        break;
                    }
                    case LAYOUTOP: {
                        holderOp = new ViewHolder1();
                        view = Inflater.inflate(R.layout.homepage_format_op, null);
                        holderOp.Img = (ImageView) view.findViewById(R.id.img1);
                        holderOp.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        holderOp.time = (TextView) view.findViewById(R.id.time);
                        holderOp.share = (ImageView) view.findViewById(R.id.share);
                        holderOp.replyCount = (ImageView) view.findViewById(R.id.replyCount);
                        holderOp.shareandlikeLine = (LinearLayout) view.findViewById(R.id.shareandlikeLine);
                        holderOp.praise = (TextView) view.findViewById(R.id.praise);
                        holderOp.timeLine = (LinearLayout) view.findViewById(R.id.timeLine);
                        view.setTag(holderOp);
                        break;
                    }
                    case LAYOUTTP: {
                        holdertp = new ViewHolder2();
                        view = Inflater.inflate(R.layout.homepage_format_tp, null);
                        // The several-image layouts use MultiImageView, which gets the full list
                        // of URLs in the bind step.
                        holdertp.Img = (MultiImageView) view.findViewById(R.id.img1);
                        holdertp.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        // testclick is a separate view that opens the detail screen for the
                        // multi-image rows.
                        holdertp.click = (ImageView) view.findViewById(R.id.testclick);
                        holdertp.time = (TextView) view.findViewById(R.id.time);
                        holdertp.share = (ImageView) view.findViewById(R.id.share);
                        holdertp.replyCount = (ImageView) view.findViewById(R.id.replyCount);
                        holdertp.shareandlikeLine = (LinearLayout) view.findViewById(R.id.shareandlikeLine);
                        holdertp.praise = (TextView) view.findViewById(R.id.praise);
                        holdertp.timeLine = (LinearLayout) view.findViewById(R.id.timeLine);
                        view.setTag(holdertp);
                        break;
                    }
                    case LAYOUTMG: {
                        holderMg = new ViewHolder3();
                        view = Inflater.inflate(R.layout.homepage_format_mg, null);
                        holderMg.Img = (MultiImageView) view.findViewById(R.id.img1);
                        holderMg.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        holderMg.click = (ImageView) view.findViewById(R.id.testclick);
                        holderMg.time = (TextView) view.findViewById(R.id.time);
                        holderMg.share = (ImageView) view.findViewById(R.id.share);
                        holderMg.replyCount = (ImageView) view.findViewById(R.id.replyCount);
                        holderMg.shareandlikeLine = (LinearLayout) view.findViewById(R.id.shareandlikeLine);
                        holderMg.praise = (TextView) view.findViewById(R.id.praise);
                        holderMg.timeLine = (LinearLayout) view.findViewById(R.id.timeLine);
                        view.setTag(holderMg);
                        break;
                    }
                    case LAYOUTRP: {
                        holderRp = new ViewHolder4();
                        view = Inflater.inflate(R.layout.homepage_format_rp, null);
                        holderRp.Img = (ImageView) view.findViewById(R.id.img1);
                        holderRp.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        holderRp.time = (TextView) view.findViewById(R.id.time);
                        holderRp.share = (ImageView) view.findViewById(R.id.share);
                        holderRp.replyCount = (ImageView) view.findViewById(R.id.replyCount);
                        holderRp.shareandlikeLine = (LinearLayout) view.findViewById(R.id.shareandlikeLine);
                        holderRp.praise = (TextView) view.findViewById(R.id.praise);
                        holderRp.timeLine = (LinearLayout) view.findViewById(R.id.timeLine);
                        view.setTag(holderRp);
                        break;

                    }

                }
            } else {
                // Reused row: takes back the holder that was stored as the tag when the view was
                // inflated.
                switch (type) {
                    case LAYOUTND: {
                        holderNd = (ViewHolder) view.getTag();
                        break;
                    }
                    case LAYOUTOP: {
                        holderOp = (ViewHolder1) view.getTag();
                        break;
                    }
                    case LAYOUTTP: {
                        holdertp = (ViewHolder2) view.getTag();
                        break;
                    }
                    case LAYOUTMG: {
                        holderMg = (ViewHolder3) view.getTag();
                        break;
                    }
                    case LAYOUTRP: {
                        holderRp = (ViewHolder4) view.getTag();
                        break;

                    }
                }
            }
            switch (type) {
                case LAYOUTND: {     //只有标题没有图片
                    // Each layout hides its timeLine and shows its share-and-like strip on every
                    // bind, so a recycled row looks the same as a fresh one.
                    holderNd.timeLine.setVisibility(View.GONE);
                    holderNd.title.setText(map.get("title").trim());
                    holderNd.pcontent.setText(map.get("laiyuan").trim());
                    holderNd.time.setText(res);
                    holderNd.shareandlikeLine.setVisibility(View.VISIBLE);
                    // A missing like value, or the text "null", shows as 0.
                    if (map.get("like") == null || map.get("like").equals("null")) {
                        holderNd.praise.setText("0");
                    } else {
                        holderNd.praise.setText(map.get("like"));
                    }
                    // Final copy so the like listener below can write to this row's praise view.
                    final ViewHolder finalHolderNd = holderNd;
                    finalHolderNd.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a share board for WeChat chat, WeChat Moments and QQ. The
                            // chosen platform comes back through onclick, and the fields set there
                            // are read later by shareMini on its own thread.
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform,
                                                            SHARE_MEDIA share_media) {
                                            // Only WeChat chat goes out as a mini program card, on
                                            // a worker thread because shareMini downloads the
                                            // thumbnail. WeChat Moments and QQ go through the
                                            // UMWeb share in the else branch.
                                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                                // The mini program path carries the row's id as a
                                                // query value. These writes happen before
                                                // Thread.start, so shareMini sees them when it runs.
                                                path = "pages/tjxq/index?id=" + map.get("id");
                                                title = map.get("title").trim();
                                                // Only the first image is shared. For a text-only
                                                // row imgurl is "", and split gives [""], so imgUrl
                                                // is empty.
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            } else {
                                                String text = "https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry";
                                                // WeChat Moments and QQ share a web link instead,
                                                // with the row title as its description.
                                                UMWeb web = new UMWeb(text);
                                                web.setTitle("示例资讯");
                                                web.setDescription(map.get("title").trim());
                                                // The thumbnail is the first piece before '&':
                                                // "a.jpg&b.jpg" uses "a.jpg", while "" or "&b.jpg"
                                                // give an empty piece and the app logo is used.
                                                if (map.get("imgurl").split("&")[0] != null && !map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage thumb = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(thumb);
                                                } else {
                                                    UMImage thumb = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(thumb);
                                                }
                                                // The result of this share goes to umShareListener.
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            // Shows the board; nothing is sent until a platform is picked.
                            mShareAction.open();
                        }
                    });
                    holderNd.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request runs in the background while the count goes up on screen
                            // at once, whatever the server answers. The map's like value isn't
                            // changed, so repeated taps keep showing the stored count plus one,
                            // and a value that isn't a number makes parseInt throw.
                            startLike(map.get("id"));
                            String likecount = map.get("like");
                            if (likecount == null || likecount.equals("null")) {
                                likecount = "0";
                            }
                            finalHolderNd.praise.setText("" + (Integer.parseInt(likecount) + 1));
                        }
                    });

                }
                break;
                case LAYOUTOP: {     //一张图
                    holderOp.timeLine.setVisibility(View.GONE);
                    // ImageLoader loads the first URL before '&' into the single ImageView; this
                    // layout shows laiyuan but no title.
                    ImageLoader.getInstance().displayImage(imgurl.split("&")[0], holderOp.Img);
                    holderOp.pcontent.setText(map.get("laiyuan").trim());
                    holderOp.time.setText(res);
                    holderOp.shareandlikeLine.setVisibility(View.VISIBLE);
                    if (map.get("like") == null || map.get("like").equals("null")) {
                        holderOp.praise.setText("0");
                    } else {
                        holderOp.praise.setText(map.get("like"));
                    }
                    final ViewHolder1 finalHolderOp = holderOp;
                    // Same share flow as the text-only row: WeChat chat as a mini program card,
                    // the other platforms as a web link.
                    finalHolderOp.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform,
                                                            SHARE_MEDIA share_media) {
                                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                                path = "pages/tjxq/index?id=" + map.get("id");
                                                title = map.get("title").trim();
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            } else {
                                                String text = "https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry";
                                                UMWeb web = new UMWeb(text);
                                                web.setTitle("示例资讯");
                                                web.setDescription(map.get("title").trim());
                                                if (map.get("imgurl").split("&")[0] != null && !map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage thumb = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(thumb);
                                                } else {
                                                    UMImage thumb = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(thumb);
                                                }
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            mShareAction.open();
                        }
                    });
                    // Same like flow as the text-only row: the request runs in the background and
                    // the count goes up by one on screen.
                    holderOp.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startLike(map.get("id"));
                            String likecount = map.get("like");
                            if (likecount == null || likecount.equals("null")) {
                                likecount = "0";
                            }
                            finalHolderOp.praise.setText("" + (Integer.parseInt(likecount) + 1));
                        }
                    });
                }
                break;
                case LAYOUTTP: {     //多张图
                    holdertp.timeLine.setVisibility(View.GONE);
                    // Every '&'-separated piece becomes one entry; "a&b&c" gives three URLs for
                    // the image grid.
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(imgurl.split("&")));

                    holdertp.Img.setList(list);
                    holdertp.time.setText(res);
                    holdertp.pcontent.setText(map.get("laiyuan").trim());
                    // The click view opens the detail screen with the same extras as a tap on the
                    // row in onItemClick.
                    holdertp.click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Information.class);
                            intent.putExtra("title", map.get("title"));
                            intent.putExtra("imgurl", map.get("imgurl"));
                            intent.putExtra("content", map.get("content"));
                            startActivity(intent);
                        }
                    });
                    holdertp.shareandlikeLine.setVisibility(View.VISIBLE);
                    if (map.get("like") == null || map.get("like").equals("null")) {
                        holdertp.praise.setText("0");
                    } else {
                        holdertp.praise.setText(map.get("like"));
                    }
                    final ViewHolder2 finalHolderTp = holdertp;
                    // Same share flow as the other layouts, with the first image as thumbnail.
                    finalHolderTp.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform,
                                                            SHARE_MEDIA share_media) {
                                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                                path = "pages/tjxq/index?id=" + map.get("id");
                                                title = map.get("title").trim();
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            } else {
                                                String text = "https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry";
                                                UMWeb web = new UMWeb(text);
                                                web.setTitle("示例资讯");
                                                web.setDescription(map.get("title").trim());
                                                if (map.get("imgurl").split("&")[0] != null && !map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage thumb = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(thumb);
                                                } else {
                                                    UMImage thumb = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(thumb);
                                                }
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            mShareAction.open();
                        }
                    });
                    // Same like flow as the other layouts.
                    holdertp.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startLike(map.get("id"));
                            String likecount = map.get("like");
                            if (likecount == null || likecount.equals("null")) {
                                likecount = "0";
                            }
                            finalHolderTp.praise.setText("" + (Integer.parseInt(likecount) + 1));
                        }
                    });
                }
                break;
                case LAYOUTMG: {     //多张图（默认布局）
                    holderMg.timeLine.setVisibility(View.GONE);
                    // The many-image layout also gets every URL. This type is also the fallback of
                    // getItemViewType, so rows that match no other rule end up here.
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(imgurl.split("&")));
                    holderMg.Img.setList(list);
                    holderMg.time.setText(res);
                    holderMg.pcontent.setText(map.get("laiyuan").trim());
                    // Opens the detail screen for this row, as in the several-image layout.
                    holderMg.click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Information.class);
                            intent.putExtra("title", map.get("title"));
                            intent.putExtra("imgurl", map.get("imgurl"));
                            intent.putExtra("content", map.get("content"));
                            startActivity(intent);
                        }
                    });
                    holderMg.shareandlikeLine.setVisibility(View.VISIBLE);
                    if (map.get("like") == null || map.get("like").equals("null")) {
                        holderMg.praise.setText("0");
                    } else {
                        holderMg.praise.setText(map.get("like"));
                    }

                    final ViewHolder3 finalHolderMg = holderMg;
                    // Same share flow as the other layouts.
                    finalHolderMg.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform,
                                                            SHARE_MEDIA share_media) {
                                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                                path = "pages/tjxq/index?id=" + map.get("id");
                                                title = map.get("title").trim();
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            } else {
                                                String text = "https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry";
                                                UMWeb web = new UMWeb(text);
                                                web.setTitle("示例资讯");
                                                web.setDescription(map.get("title").trim());
                                                if (map.get("imgurl").split("&")[0] != null && !map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage thumb = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(thumb);
                                                } else {
                                                    UMImage thumb = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(thumb);
                                                }
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            mShareAction.open();
                        }
                    });

                    // Same like flow as the other layouts.
                    holderMg.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startLike(map.get("id"));
                            String likecount = map.get("like");
                            if (likecount == null || likecount.equals("null")) {
                                likecount = "0";
                            }
                            finalHolderMg.praise.setText("" + (Integer.parseInt(likecount) + 1));
                        }
                    });
                }
                break;
                case LAYOUTRP: {     //左文右图
                    holderRp.timeLine.setVisibility(View.GONE);
                    holderRp.time.setText(res);
                    // The first URL goes into the layout's single image view.
                    ImageLoader.getInstance().displayImage(imgurl.split("&")[0], holderRp.Img);
                    // An empty laiyuan falls back to the title, so the text area is never left
                    // blank by an empty source.
                    if (map.get("laiyuan").equals("")) {
                        holderRp.pcontent.setText(map.get("title").trim());
                    } else {
                        holderRp.pcontent.setText(map.get("laiyuan").trim());
                    }
                    holderRp.shareandlikeLine.setVisibility(View.VISIBLE);
                    if (map.get("like") == null || map.get("like").equals("null")) {
                        holderRp.praise.setText("0");
                    } else {
                        holderRp.praise.setText(map.get("like"));
                    }

                    final ViewHolder4 finalHolderRp = holderRp;
                    // Same share flow as the other layouts.
                    finalHolderRp.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform,
                                                            SHARE_MEDIA share_media) {
                                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                                path = "pages/tjxq/index?id=" + map.get("id");
                                                title = map.get("title").trim();
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            } else {
                                                String text = "https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry";
                                                UMWeb web = new UMWeb(text);
                                                web.setTitle("示例资讯");
                                                web.setDescription(map.get("title").trim());
                                                if (map.get("imgurl").split("&")[0] != null && !map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage thumb = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(thumb);
                                                } else {
                                                    UMImage thumb = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(thumb);
                                                }
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            mShareAction.open();
                        }
                    });

                    // Same like flow as the other layouts.
                    holderRp.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startLike(map.get("id"));
                            String likecount = map.get("like");
                            if (likecount == null || likecount.equals("null")) {
                                likecount = "0";
                            }
                            finalHolderRp.praise.setText("" + (Integer.parseInt(likecount) + 1));
                        }
                    });
                }
                break;
            }
            return view;
        }

        /**
         * Converts dp to pixels with the context's display density and truncates the result: 3 dp
         * at density 1.5 is 4.5, returned as 4.
         */
        private int dip2px(Context context, float dip) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dip, context.getResources().getDisplayMetrics());
        }


        /**
         * Sends the mini program card for the latest WeChat chat share, reading path, title and
         * imgUrl from the fragment's fields. It runs on its own thread because of the thumbnail
         * download, and it hands the request to WeChat through IWXAPI, so no toast reports the
         * outcome.
         */
        private Runnable shareMini = new Runnable() {
            @Override
            public void run() {
                // A new API object is built for each share from the fragment's app id.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = "http://www.qq.com";
                miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
                miniProgram.path = path;
                WXMediaMessage mmsg = new WXMediaMessage(miniProgram);
                mmsg.title = title;
                mmsg.description = "";
                try {
                    // The image is downloaded in full before scaling. On an IOException the stack
                    // trace is printed and the message is still sent, without thumbData.
                    // The thumbnail is forced to 120 x 150 px whatever the source's aspect ratio.
                    mmsg.thumbData = Util.thumbData(imgUrl, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends to a chat, which matches the WEIXIN choice on the share
                // board; the mini program card is never sent to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = mmsg;
                api.sendReq(req);
            }
        };

    }

    /**
     * Views of the text-only row (LAYOUTND), found once when homepage_format_nd is inflated and
     * kept as the view's tag.
     */
    private class ViewHolder {

        public TextView title;
        TextView pcontent;
        TextView time;
        ImageView share;
        ImageView replyCount;
        LinearLayout shareandlikeLine;
        TextView praise;
        LinearLayout timeLine;
    }

    /**
     * Views of the one-image row (LAYOUTOP); Img gets the first URL through ImageLoader.
     */
    private class ViewHolder1 {

        public TextView title;

        public ImageView Img;
        TextView pcontent;
        TextView time;
        ImageView share;
        ImageView replyCount;
        LinearLayout shareandlikeLine;
        TextView praise;
        LinearLayout timeLine;
    }

    /**
     * Views of the several-image row (LAYOUTTP); Img takes the whole URL list and click opens the
     * detail screen.
     */
    private class ViewHolder2 {

        public TextView title;
        public MultiImageView Img;
        TextView pcontent;
        TextView time;
        ImageView share;
        ImageView click;
        ImageView replyCount;
        LinearLayout shareandlikeLine;
        TextView praise;
        LinearLayout timeLine;
    }

    /**
     * Views of the many-image row (LAYOUTMG), laid out like ViewHolder2 but bound to
     * homepage_format_mg.
     */
    private class ViewHolder3 {

        public TextView title;
        public MultiImageView Img;
        TextView pcontent;
        TextView time;
        ImageView share;
        ImageView click;
        ImageView replyCount;
        LinearLayout shareandlikeLine;
        TextView praise;
        LinearLayout timeLine;
    }

    /**
     * Views of the text-beside-image row (LAYOUTRP), bound to homepage_format_rp; Img shows the
     * first URL.
     */
    private class ViewHolder4 {

        public TextView title;
        public ImageView Img;
        TextView pcontent;
        TextView time;
        ImageView share;
        ImageView replyCount;
        LinearLayout shareandlikeLine;
        TextView praise;
        LinearLayout timeLine;
    }


}
