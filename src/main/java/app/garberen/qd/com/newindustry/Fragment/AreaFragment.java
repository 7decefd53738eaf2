/*
 * Shows a list of items fetched page by page from AppServiceImp.gethotzs, with pull-down refresh,
 * a load-more footer, and like and share actions on each row. Three Runnables do the fetching on
 * worker threads: runList on first show, refesh on pull-down and loadmore on the footer. Each
 * passes the response to JsonTools and posts list changes back through handler. mList is the row
 * store that the adapter reads, and page is the last page merged into it. The adapter picks one of
 * two row layouts by counting '&' separators in imgurl, binds text and click handlers, and sends a
 * share either as a WeChat mini program message or as a web link.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
 * Fields here are shared between worker threads and the main thread. The worker Runnables read
 * page and mList, and most writes to them happen in Runnables posted through handler.
 */
public class AreaFragment extends Fragment {


    /**
     * The pull-down frame is marked complete as soon as the refresh thread starts, so the header
     * closes before new rows arrive.
     */
    PtrClassicFrameLayout mptrFram;
    private ListView mListView;

    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Starts at 1. loadmore asks for page + 1 and stores the new value only after rows for it
     * arrive, and refesh sets it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent to gethotzs as a string, so each request asks for up to 10 rows.
     */
    private String number = "10";
    /**
     * Each row is a map read with the keys imgurl, title, laiyuan, fabutime, like, id and content.
     * It is created in onCreateView before any worker thread starts.
     */
    private List<HashMap<String, String>> mList;
    /**
     * Created once per view and rebound to mListView by refresh and by the first load.
     */
    private NewInvestmentCircle adapter;
    //引入分享
    private ShareAction mShareAction;
    //小程序分享参数
    String imgUrl;
    /**
     * title, path and imgUrl are set by the WEIXIN share choice on the main thread just before
     * shareMini starts, and shareMini reads them on its own thread. A later WEIXIN choice
     * overwrites all three.
     */
    String title;
    String path;
    /**
     * Passed to WXAPIFactory.createWXAPI each time shareMini runs.
     */
    String appid = "YOUR_WECHAT_APP_ID";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area, container, false);
        mListView = (ListView) view.findViewById(R.id.ListView);
        // The adapter only reads mList when the ListView queries it, so creating mList on the next
        // line is early enough.
        adapter = new NewInvestmentCircle(getActivity());
        mList = new ArrayList<HashMap<String, String>>();
        // With a network, runList fetches page 1 and binds the adapter once the response is
        // handled. Without one, the adapter is bound to the empty list, so no rows show until a
        // refresh.
        boolean ischeck = IsNetWorkAvailable.checkNetWork(getActivity());
        if (ischeck) {
            new Thread(runList).start();
        } else {
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        //下拉刷新
        mptrFram = (PtrClassicFrameLayout) view.findViewById(R.id.listptrp);
        // Ties the header's last-update time to this fragment instance.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top, as judged by
                // PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a 1000 ms delay the refresh thread starts and the frame is marked complete
                // at once. The list changes later, when refesh posts its result.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        //加载更多
        loadMoreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // The first argument (false) says the list is not empty and the second (true) says more
        // data exists, so the footer accepts the first load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each load-more callback starts a fresh thread running loadmore.
                new Thread(loadmore).start();
            }
        });
        return view;
    }

    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Computed from the current page, which changes only on the main thread after a page
            // of rows is merged. A failed or empty fetch therefore retries the same page. For
            // example, with page at 3 the request is for page 4, and page stays 3 unless rows come
            // back.
            final int pagegloable = page + 1;
            // gethotzs runs on this worker thread and blocks it. A null result is treated as no
            // response.
            final String result = new AppServiceImp().gethotzs(pagegloable, number, getActivity(), handler);
            // Resets the footer to "more data available" so the next scroll to the bottom tries
            // again.
            final Runnable failed = new Runnable() {
                @Override
                public void run() {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
            };
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getZskListList(result, getActivity(), handler);
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The rows are appended after the existing ones. dataList is
                                // cleared only after its contents are copied into mList.
                                mList.addAll(dataList);
                                dataList.clear();
                                // page advances only here, together with the rows for that page.
                                page = pagegloable;
                                adapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page marks the footer as having no more data. A null
                                // response or a null parse result ends the load with more data
                                // still available, so a later load-more asks again.
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    handler.post(failed);
                }
            } else {
                handler.post(failed);
            }
        }
    };
    //下拉刷新返回数据
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // A refresh always asks for page 1, so later load-more calls continue from page 2.
            if (page != 1) {
                page = 1;
            }
            // Called with the same handler as the other fetches.
            final String result = new AppServiceImp().gethotzs(page, number, getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getZskListList(result, getActivity(), handler);
                if (dataList != null) {
                    // mList is emptied on the main thread just before the new rows are added. If
                    // the fetched page is empty, the list stays empty and only the toast appears.
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mList.addAll(dataList);
                                dataList.clear();
                                // Re-setting the adapter makes the ListView rebuild all its rows
                                // from the new contents of mList.
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // The footer is reset so load-more works again after a refresh,
                                // even if an earlier empty page had marked the end.
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty first page still clears mList and rebinds the adapter,
                                // so the list shows no rows.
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
     * Created when the fragment is constructed and bound to that thread's looper. Every UI change
     * from a worker thread is posted through it, and it is also handed to AppServiceImp and
     * JsonTools.
     */
    Handler handler = new Handler();
    //首次加载数据
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            // Uses the current page, which is 1 on first show.
            final String result = new AppServiceImp().gethotzs(page, number, getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getZskListList(result, getActivity(), handler);
                if (dataList != null) {
                    // Old rows are cleared here on the worker thread, before the new ones are
                    // posted.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.addAll(dataList);
                                dataList.clear();
                                // Binding the adapter makes the ListView lay out the rows just
                                // added, so no notifyDataSetChanged call is needed here.
                                mListView.setAdapter(adapter);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(adapter);
                            }
                        });
                    }
                } else {
                    // A null parse result and a null response below both show the same server
                    // error toast.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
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
        }
    };
    //点赞效果
    String id;
    /**
     * Sends one like for the row whose id is in the id field. A status of 200 shows a success
     * toast, any other status shows the server error toast, and a null response shows nothing.
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            // Reads the shared id field, which startLike sets under a lock on this thread.
            final String result = new AppServiceImp().NewsLikecount(id, getActivity(), handler);
            if (result != null) {
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(result, new TryResultObject());
                if (status == 200) {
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
     * Each tap starts its own thread. The id write and the request run together while holding the
     * lock on like, so taps on two rows in quick succession are sent one after the other, each
     * with its own id.
     */
    private void startLike(final String likeId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (like) {
                    id = likeId;
                    like.run();
                }
            }
        }).start();
    }
    //分享的回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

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

    };
    //-----------------------------------------列表适配器-----------------------------------------------
    private class NewInvestmentCircle extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public NewInvestmentCircle(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(mcontext);
        }

        /**
         * The two type values must be 0 and 1, because getViewTypeCount reports 2 and the ListView
         * expects types in that range.
         */
        static final int LAYOUTONE = 0;
        static final int LAYOUTTWO = 1;

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Counts '&' characters in imgurl. Fewer than 3 gives the single-image layout. For
            // example, "a&b&c" has 2 separators and gives LAYOUTTWO, while "a&b&c&d" has 3 and
            // gives LAYOUTONE.
            HashMap<String, String> map = mList.get(position);
            int count = 0;
            String imgurl = map.get("imgurl");
            for (int i = 0; i < imgurl.length(); i++) {
                String a = String.valueOf(imgurl.charAt(i));
                if (a.equals("&")) {
                    count++;
                }
            }
            if (count < 3) {
                return LAYOUTTWO;
            } else {
                return LAYOUTONE;
            }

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
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The ListView hands back a recycled view only for a row of the same type, so each
            // cast of getTag below matches the holder class set when that view was inflated.
            int type = getItemViewType(position);

            ViewHolder holder = null;
            ViewHolder2 holder2 = null;
            final HashMap<String, String> map = mList.get(position);
            if (view == null) {
                switch (type) {
                    case LAYOUTONE:
                        holder = new ViewHolder();
                        // Inflated without a parent, so the root layout parameters from the XML
                        // are not applied at this point.
                        view = Inflater.inflate(R.layout.kopu_list, null);
                        holder.imghead = (ImageView) view.findViewById(R.id.mImage);
                        holder.username = (TextView) view.findViewById(R.id.username);
                        holder.city = (TextView) view.findViewById(R.id.city);
                        holder.time = (TextView) view.findViewById(R.id.time);
                        holder.img1 = (MultiImageView) view.findViewById(R.id.img1);
                        holder.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        holder.comment = (RelativeLayout) view.findViewById(R.id.comment);
                        holder.commentcount = (TextView) view.findViewById(R.id.commentcount);
                        holder.praise = (TextView) view.findViewById(R.id.praise);
                        holder.share = (RelativeLayout) view.findViewById(R.id.share);
                        holder.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                        holder.replyCount = (RelativeLayout) view.findViewById(R.id.replyCount);
                        holder.testclick = (ImageView) view.findViewById(R.id.testclick);
                        holder.personline = (LinearLayout) view.findViewById(R.id.personLine);
                        holder.newlinetest = (LinearLayout) view.findViewById(R.id.newlinetest);
                        holder.changeimgshare = (ImageView) view.findViewById(R.id.text2);
                        view.setTag(holder);
                        break;
                    case LAYOUTTWO:
                        holder2 = new ViewHolder2();
                        view = Inflater.inflate(R.layout.kopu_test_layout, null);
                        holder2.imghead = (ImageView) view.findViewById(R.id.mImage);
                        holder2.username = (TextView) view.findViewById(R.id.username);
                        holder2.city = (TextView) view.findViewById(R.id.city);
                        holder2.time = (TextView) view.findViewById(R.id.time);
                        holder2.img1 = (ImageView) view.findViewById(R.id.img1);
                        holder2.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        holder2.comment = (RelativeLayout) view.findViewById(R.id.comment);
                        holder2.commentcount = (TextView) view.findViewById(R.id.commentcount);
                        holder2.praise = (TextView) view.findViewById(R.id.praise);
                        holder2.share = (RelativeLayout) view.findViewById(R.id.share);
                        holder2.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                        holder2.replyCount = (RelativeLayout) view.findViewById(R.id.replyCount);
                        holder2.testclick = (ImageView) view.findViewById(R.id.testclick);
                        holder2.personline = (LinearLayout) view.findViewById(R.id.personLine);
                        holder2.newlinetest = (LinearLayout) view.findViewById(R.id.newlinetest);
                        holder2.changeimgshare = (ImageView) view.findViewById(R.id.text2);
                        view.setTag(holder2);
                        break;
                }
            } else {
                switch (type) {
                    case LAYOUTONE:
                        holder = (ViewHolder) view.getTag();
                        break;
                    case LAYOUTTWO:
                        holder2 = (ViewHolder2) view.getTag();
                        break;
                }

            }

            switch (type) {
                case LAYOUTONE: {
                    // A final copy so the posted Runnable and the like listener can use the
                    // holder.
                    final ViewHolder finalHolder2 = holder;
                    // The image list and container height are set in a posted Runnable, so they
                    // apply after getView has returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
//修改图片高度
                            String imgurl = map.get("imgurl");
                            // Each '&'-separated segment becomes one entry in the MultiImageView
                            // list. For example, "a&b&c&d" gives four entries.
                            String[] strings = imgurl.split("&");
                            ArrayList<String> myimgurl = new ArrayList<>(Arrays.asList(strings));

                            finalHolder2.img1.setList(myimgurl);
                            int count = 0;
                            for (int i = 0; i < imgurl.length(); i++) {
                                String a = String.valueOf(imgurl.charAt(i));
                                if (a.equals("&")) {
                                    count++;
                                }
                            }

                            // The height is chosen from the separator count of the same imgurl
                            // used by getItemViewType. For example, "a&b&c&d" has 3 separators, so
                            // the container is set to 110 dp.
                            if (count > 2) {
                                LinearLayout.LayoutParams Param = (LinearLayout.LayoutParams) finalHolder2.imgdisstest.getLayoutParams();
                                Param.height = dip2px(getActivity(), 110);
                            } else {
                                LinearLayout.LayoutParams Param = (LinearLayout.LayoutParams) finalHolder2.imgdisstest.getLayoutParams();
                                Param.height = dip2px(getActivity(), 140);
                            }
                        }
                    });
                    holder.changeimgshare.setImageResource(R.drawable.newshare);
                    holder.commentcount.setVisibility(View.GONE);
                    holder.city.setVisibility(View.GONE);
                    holder.share.setVisibility(View.INVISIBLE);
                    holder.personline.setVisibility(View.GONE);
                    // laiyuan goes into pcontent and the trimmed title goes into the view held in
                    // time.
                    holder.pcontent.setText(map.get("laiyuan").trim());
                    //处理时间
                    String result2 = map.get("fabutime");
                    result2 = result2.substring(6, map.get("fabutime").length() - 2);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Long lt = new Long(result2);
                    Date date = new Date(lt);
                    sdf.format(date);
                    holder.time.setText(map.get("title").trim());

                    // The string "null" in like stands for no count and is shown as 0.
                    if (map.get("like").equals("null")) {
                        holder.praise.setText("0");
                    } else {
                        holder.praise.setText(map.get("like"));
                    }

                    //点赞处理
                    holder.replyCount.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // The like is sent in the background, and the count shown is the map's
                            // value plus one. The map itself is not changed, so with like at "5",
                            // every tap shows 6.
                            startLike(map.get("id"));
                            //本地显示点赞数
                            if (map.get("like").equals("null")) {
                                int a = Integer.parseInt("0");
                                int b = a + 1;
                                finalHolder2.praise.setText("" + b);
                            } else {
                                int a = Integer.parseInt(map.get("like"));
                                int b = a + 1;
                                finalHolder2.praise.setText("" + b);
                            }
                        }
                    });
                    //小图分享
                    holder.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share board offers WEIXIN, WEIXIN_CIRCLE and QQ. The chosen
                            // platform comes back through the board click callback.
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            // A WEIXIN choice goes out as a mini program card
                                            // through shareMini. The other platforms on the
                                            // board get a web link.
                                            if (share_media == SHARE_MEDIA.WEIXIN){
                                                // The mini program page path carries the row id as
                                                // its query parameter.
                                                path = "pages/wangye/index?id="+map.get("id");
                                                title = map.get("title").trim();
                                                // The first '&'-separated segment of imgurl is used
                                                // as the cover image. For example, "a&b" gives "a".
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                // The web link gets a fixed title and uses the row's
                                                // laiyuan as its description.
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Kopu产业");
                                                web.setDescription(map.get("laiyuan").trim());
                                                // An empty first segment, as happens when imgurl is
                                                // empty or starts with '&', falls back to the
                                                // bundled logo as the thumbnail.
                                                if (map.get("imgurl").split("&")[0] == null || map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage image = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(image);
                                                } else {
                                                    UMImage image = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(image);
                                                }
                                                // The web share is sent straight to the chosen
                                                // platform, and its outcome is reported to
                                                // umShareListener.
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            // Only shows the board. Nothing is shared until a platform is picked.
                            mShareAction.open();
                        }
                    });
                    // testclick and newlinetest both open Information with the same four extras
                    // taken from the row.
                    holder.testclick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Information.class);
                            intent.putExtra("id", map.get("id"));
                            intent.putExtra("title", map.get("title"));
                            intent.putExtra("imgurl", map.get("imgurl"));
                            intent.putExtra("content", map.get("content"));
                            startActivity(intent);
                        }
                    });
                    holder.newlinetest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Information.class);
                            intent.putExtra("id", map.get("id"));
                            intent.putExtra("title", map.get("title"));
                            intent.putExtra("imgurl", map.get("imgurl"));
                            intent.putExtra("content", map.get("content"));
                            startActivity(intent);
                        }
                    });
                    break;
                }
                case LAYOUTTWO: {
                    // A final copy so the posted image load and the like listener can use this
                    // holder.
                    final ViewHolder2 finalHolder = holder2;
                    // The single-image layout loads only the first '&'-separated URL. For example,
                    // "a&b" loads "a" into img1 through ImageLoader.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String imgrul = map.get("imgurl");

                            String img = imgrul.split("&")[0];

                            ImageLoader.getInstance().displayImage(img, finalHolder.img1);
                        }
                    });

                    holder2.changeimgshare.setImageResource(R.drawable.newshare);
                    holder2.commentcount.setVisibility(View.GONE);
                    holder2.city.setVisibility(View.GONE);
                    holder2.share.setVisibility(View.INVISIBLE);
                    holder2.personline.setVisibility(View.GONE);
                    // The row text is bound as in LAYOUTONE, except that the title set on the view
                    // held in time is not trimmed.
                    holder2.pcontent.setText(map.get("laiyuan").trim());
                    //处理时间
                    String result2 = map.get("fabutime");
                    result2 = result2.substring(6, map.get("fabutime").length() - 2);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Long lt = new Long(result2);
                    Date date = new Date(lt);
                    sdf.format(date);
                    holder2.time.setText(map.get("title"));

                    // The string "null" in like is shown as 0, as in the other layout.
                    if (map.get("like").equals("null")) {
                        holder2.praise.setText("0");
                    } else {
                        holder2.praise.setText(map.get("like"));
                    }

                    //点赞处理
                    holder2.replyCount.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // Same local count update as LAYOUTONE: the map's like value plus one,
                            // with the map itself left as it is.
                            startLike(map.get("id"));
                            //本地显示点赞数
                            if (map.get("like").equals("null")) {
                                int a = Integer.parseInt("0");
                                int b = a + 1;
                                finalHolder.praise.setText("" + b);
                            } else {
                                int a = Integer.parseInt(map.get("like"));
                                int b = a + 1;
                                finalHolder.praise.setText("" + b);
                            }
                        }
                    });
                    //小图分享
                    holder2.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (share_media == SHARE_MEDIA.WEIXIN){
                                                path = "pages/wangye/index?id="+map.get("id");
                                                title = map.get("title").trim();
                                                imgUrl = map.get("imgurl").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Kopu产业");
                                                web.setDescription(map.get("laiyuan").trim());
                                                if (map.get("imgurl").split("&")[0] == null || map.get("imgurl").split("&")[0].equals("")) {
                                                    UMImage image = new UMImage(getActivity(), R.mipmap.logoo);
                                                    web.setThumb(image);
                                                } else {
                                                    UMImage image = new UMImage(getActivity(), map.get("imgurl").split("&")[0]);
                                                    web.setThumb(image);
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
                    // Opens Information with the row's id, title, imgurl and content. newlinetest
                    // below opens it the same way.
                    holder2.testclick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Information.class);
                            intent.putExtra("id", map.get("id"));
                            intent.putExtra("title", map.get("title"));
                            intent.putExtra("imgurl", map.get("imgurl"));
                            intent.putExtra("content", map.get("content"));
                            startActivity(intent);
                        }
                    });
                    holder2.newlinetest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Information.class);
                            intent.putExtra("id", map.get("id"));
                            intent.putExtra("title", map.get("title"));
                            intent.putExtra("imgurl", map.get("imgurl"));
                            intent.putExtra("content", map.get("content"));
                            startActivity(intent);
                        }
                    });
                    break;
                }
            }
            return view;
        }

        //------------------列表项控件 ----------------------
        private class ViewHolder {
            ImageView imghead;
            ImageView changeimgshare;
            TextView username;
            TextView city;
            TextView time;
            MultiImageView img1;
            TextView pcontent;
            RelativeLayout comment;
            TextView commentcount;
            TextView praise;
            RelativeLayout share;
            LinearLayout imgdisstest;
            RelativeLayout replyCount;
            ImageView testclick;
            LinearLayout personline;
            LinearLayout newlinetest;
        }

        private class ViewHolder2 {
            ImageView imghead;
            ImageView changeimgshare;
            TextView username;
            TextView city;
            TextView time;
            ImageView img1;
            TextView pcontent;
            RelativeLayout comment;
            TextView commentcount;
            TextView praise;
            RelativeLayout share;
            LinearLayout imgdisstest;
            RelativeLayout replyCount;
            ImageView testclick;
            LinearLayout personline;
            LinearLayout newlinetest;
        }

        /**
         * Converts dp to pixels with the display density, and the cast truncates any fraction. For
         * example, 110 dp at density 2.0 gives 220 px, and at 1.5 gives 165 px.
         */
        private int dip2px(Context context, float dpValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                    context.getResources().getDisplayMetrics());
        }

        /**
         * Runs on its own thread because Util.thumbData works on the image at imgUrl and can throw
         * IOException. It reads path, title and imgUrl as they were set by the last WEIXIN choice.
         */
        private Runnable shareMini = new Runnable() {
            @Override
            public void run() {
                // A new API object is created for each share, using appid.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                // webpageUrl is the fallback web page for clients that cannot open the mini
                // program.
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = path;            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = "";               // 小程序消息desc
                try {
                    // On an IOException or an undecodable image the message is still sent, only
                    // without a cover image. The full-size bitmap is recycled once the 120x150
                    // copy exists.
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);  // 小程序消息封面图片
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.message = msg;
                // WXSceneSession sends the message to a chat rather than posting it to moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // Hands the request to WeChat. No result from it is handled here.
                api.sendReq(req);
            }
        };

    }
}
