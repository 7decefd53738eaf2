/*
 * Shows a paged feed of posts in a ListView with pull-to-refresh and scroll-to-load-more, plus
 * likes, comment screens and sharing for each row. Network work runs in Runnables started on new
 * threads: runList for the first page, refesh for a pull-down, loadmore for the next page and like
 * for a tap. Each of them posts its view changes back through the shared handler. All of them feed
 * the one list mlist that KopuAdapter reads, and page holds the last page merged into it.
 * onCreateView must build mlist and the adapter before the first load starts. Rows pick one of two
 * layouts from their image separators and text length, and the share board sends a mini-program
 * card to WeChat chats or a web link to the other targets.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Activitycomment;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.Park_Release;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.UserDynamicsActivity;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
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
import com.umeng.socialize.UMShareAPI;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnClickListener only for the add button; row views get their own anonymous listeners
 * inside KopuAdapter.
 */
public class ThirdFragment extends Fragment implements View.OnClickListener {
    RelativeLayout list_add;
    PopupWindow listaddpop;
    ListView kopulist;
    KopuAdapter mKopu;
    /**
     * Backing rows for KopuAdapter, one map per post keyed by names such as Img, Detail, like and
     * HeadImage. It is assigned once in onCreateView and afterwards only changed in place with
     * clear and addAll, so the adapter always reads the current rows.
     */
    List<HashMap<String, String>> mlist;
    /**
     * Last page number merged into mlist, starting at 1. loadmore asks for page + 1 and commits
     * the new value only after rows arrive; refesh resets it to 1.
     */
    int page = 1;
    /**
     * Page size, sent to kopuList as a string.
     */
    String number = "10";
    int flag;
    PtrClassicFrameLayout mptrFram;
    LoadMoreListViewContainer loadMoreListViewContainer;
    ImageView surepop1;
    ImageView surepop2;
    /**
     * Holds the share board most recently opened from a row; each share tap replaces it.
     */
    private ShareAction mShareAction;
    /**
     * Shared scratch fields. dynamincId and count belong to the like flow, path, title and imgUrl
     * to the mini-program share, and userimg to the comment screen extras. Each is written by one
     * piece of code and read by another, so the write must happen before the reader starts.
     */
    String userid, title, UserName, imgUrl,
            dynamincId, count, userimg, path;
    /**
     * Passed to WXAPIFactory.createWXAPI in shareMini to obtain the WeChat API handle.
     */
    String appid = "YOUR_WECHAT_APP_ID";
    /**
     * The no-argument constructor binds it to the looper of the thread that builds the fragment.
     * The worker runnables post every view change through it because views may only be touched on
     * that thread.
     */
    Handler handler = new Handler();
    /**
     * Sends a like for dynamincId and reports the outcome with a toast. It runs on the thread
     * opened by startLike, because Likecount is a blocking network call. A null response ends the
     * run with no toast; otherwise a parsed status of 200 shows the success toast and any other
     * status the error toast.
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appServiceImp = new AppServiceImp();
            String likecount = appServiceImp.Likecount(dynamincId, getActivity(), handler);
            if (likecount != null) {
                TryResultObject result = new TryResultObject();
                final int status = JsonUtil.tryParseJsonToObjectWithStatus(likecount, result);
                count = JsonUtil.tryParseJsonToObjectWithdata(likecount, result);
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
     * Loads the first page when the fragment's view is created. Only the list swap and setAdapter
     * are posted to the main thread. A null response posts an error toast, and a null parsed list
     * changes nothing.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appServiceImp = new AppServiceImp();
            // The first argument "1" is passed unchanged on every list request in this file.
            String Kopulist = appServiceImp.kopuList("1", page, number, getActivity(), handler);
            if (Kopulist != null) {
                final List<HashMap<String, String>> list = JsonTools.kopuList(Kopulist, getActivity(), handler);
                if (list != null) {
                    {
                        // Old rows are dropped before the new ones are posted, so after the post
                        // mlist holds exactly this response's rows.
                        if (mlist.size() > 0) {
                            mlist.clear();
                        }
                        // Both branches end by attaching mKopu, so an empty first page still
                        // leaves the ListView with its adapter, just showing no rows.
                        if (list.size() != 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The temporary list is cleared after its rows are copied;
                                    // mlist keeps its own references to the maps, so only the
                                    // temporary list is emptied.
                                    mlist.addAll(list);
                                    list.clear();
                                    kopulist.setAdapter(mKopu);
                                }
                            });

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    kopulist.setAdapter(mKopu);

                                }
                            });

                        }
                    }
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

    /**
     * Appends the next page below the current rows. A null response or null parsed list leaves the
     * list and page as they were and ends the load with more pages still available.
     */
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // The next page number is kept local. page itself changes only on the main thread once
            // rows were appended, so a failed or empty fetch leaves it on the last good page.
            // Example: with page 2 this asks for page 3 and sets page to 3 only if page 3 returned
            // rows.
            final int pagegloable = page + 1;
            AppServiceImp appServiceImp = new AppServiceImp();
            String Kopulist = appServiceImp.kopuList("1", pagegloable, number, getActivity(), handler);
            if (Kopulist != null) {
                final List<HashMap<String, String>> list = JsonTools.kopuList(Kopulist, getActivity(), handler);
                if (list != null) {
                    if (list.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Appending keeps earlier rows, and notifyDataSetChanged redraws
                                // with the same adapter instead of reattaching it, so the scroll
                                // position is kept.
                                mlist.addAll(list);
                                list.clear();
                                page = pagegloable;
                                mKopu.notifyDataSetChanged();
                                // hasMore stays true, so reaching the end again triggers the next
                                // page.
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page ends paging: hasMore false stops further load-more
                                // calls until refesh switches it back on.
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } else {
                    handler.post(loadMoreFailed);
                }
            } else {
                handler.post(loadMoreFailed);
            }
        }
    };

    /**
     * Shared failure ending for loadmore. It keeps hasMore true and leaves page alone, so the next
     * scroll to the bottom asks for the same page number again.
     */
    private Runnable loadMoreFailed = new Runnable() {
        @Override
        public void run() {
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    };
    /**
     * Reloads page 1 for a pull-down. On rows it replaces mlist and also switches load-more back
     * on, which an earlier empty page may have turned off. A null response or null list leaves the
     * rows as they were and shows nothing, though page is already back at 1.
     */
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // The reset happens on the worker thread before the request, so the fetch below always
            // asks for page 1 and a later loadmore continues from page 2.
            if (page != 1) {
                page = 1;
            }
            AppServiceImp appServiceImp = new AppServiceImp();
            String Kopulist = appServiceImp.kopuList("1", page, number, getActivity(), handler);
            if (Kopulist != null) {
                final List<HashMap<String, String>> list = JsonTools.kopuList(Kopulist, getActivity(), handler);
                if (list != null) {
                    if (list.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Clear and add run in one posted block, so the adapter is never
                                // drawn between the two with a half-filled list.
                                mlist.clear();
                                mlist.addAll(list);
                                list.clear();
                                // Reattaching the adapter returns the list to its top after a
                                // refresh.
                                kopulist.setAdapter(mKopu);
                                mKopu.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty first page empties the list and shows a toast; the
                                // load-more state is not touched here.
                                mlist.clear();
                                kopulist.setAdapter(mKopu);
                                Toast.makeText(getActivity(), "没有更多信息", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);
        list_add = (RelativeLayout) view.findViewById(R.id.listadd);
        list_add.setOnClickListener(this);
        kopulist = (ListView) view.findViewById(R.id.kopulist);
        // The adapter and mlist must exist before runList starts, because the worker reads
        // mlist.size() straight away.
        mKopu = new KopuAdapter(getActivity());
        mlist = new ArrayList<>();
        // Without a network the empty adapter is attached so the list is valid, and no request is
        // made until a pull to refresh or a load-more.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            kopulist.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();

        }
        mptrFram = (PtrClassicFrameLayout) view.findViewById(R.id.listptrp);
        // Uses this fragment as the key under which the refresh header stores its last update
        // time.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when kopulist is scrolled to its top, so a pull in
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, kopulist, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a one-second delay the reload thread is started and the header is closed
                // at once. The header does not wait for refesh, whose own posts update the rows
                // later.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_containerp);
        // The default footer shows the loading state at the end of the list.
        loadMoreListViewContainer.useDefaultFooter();
        // Marks the container as having more pages before the first load, so reaching the bottom
        // calls onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each call starts a new thread. Every outcome of loadmore posts a loadMoreFinish,
                // which ends the footer's loading state.
                new Thread(loadmore).start();

            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.listadd:
                // Posting needs a logged-in user: the stored user info must hold loginState "200".
                // Otherwise a toast is shown and the login screen opens instead.
                if (SaveGetUserInfo.getUserinfo(getActivity()).get("loginState").equals("200")) {
                    startActivity(new Intent(getActivity(), Park_Release.class));
                } else {
                    Toast.makeText(getActivity(), "您还没登录，请先登录....", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getActivity(), VerificationLogin.class));
                }
                break;
        }
    }

    /**
     * Binds mlist rows into one of two row layouts and attaches per-row handlers for the avatar,
     * like, comment and share views. It reads the fragment's mlist, handler and shared fields
     * directly.
     */
    private class KopuAdapter extends BaseAdapter {
        LayoutInflater Inflater;
        Context mcontext;
        /**
         * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount()
         * - 1.
         */
        static final int LAYOUTONE = 0;
        static final int LAYOUTTWO = 1;

        /**
         * Each tap runs on its own thread. Holding the lock on like across both the assignment and
         * the call means a second tap's id cannot replace dynamincId while the first request still
         * uses it, so taps are sent one after another.
         */
        private void startLike(final String likeId) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (like) {
                        dynamincId = likeId;
                        like.run();
                    }
                }
            }).start();
        }

        public KopuAdapter(Context mcontext) {
            this.mcontext = mcontext;
            this.Inflater = LayoutInflater.from(mcontext);

        }

        /**
         * Chooses the row layout from the number of '&' separators in Img and the length of
         * Detail. A row with fewer than three separators and more than 50 characters of Detail
         * gets LAYOUTONE; every other row, including one of exactly 50 characters, gets LAYOUTTWO.
         * Example: Img "a&b" (one separator) with 60 characters gives LAYOUTONE, while "a&b&c&d"
         * (three separators) gives LAYOUTTWO whatever the text length.
         */
        @Override
        public int getItemViewType(int position) {
            int index;
            // number of '&' separators in the image list
            int count = 0;
            for (index = 0; index < mlist.get(position).get("Img").length(); index++) {
                if (String.valueOf(mlist.get(position).get("Img").charAt(index)).equals("&")) {
                    count++;
                }
            }
            if (count < 3 && mlist.get(position).get("Detail").length() > 50) {
                return LAYOUTONE;
            } else if (count < 3 && mlist.get(position).get("Detail").length() < 50) {
                return LAYOUTTWO;
            } else {
                return LAYOUTTWO;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of type ids above. ListView then keeps a separate recycle pool
            // per layout and only hands back a convertView of the same type.
            return 2;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change when rows are cleared or refreshed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = null;
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            final int type = getItemViewType(position);
            final HashMap<String, String> map = mlist.get(position);
            int index;
            // The separator count is recomputed here for LAYOUTTWO, which fixes the image area's
            // height when there are more than two separators.
            int count = 0;
            for (index = 0; index < map.get("Img").length(); index++) {
                if (String.valueOf(map.get("Img").charAt(index)).equals("&")) {
                    count++;
                }
            }
            // A new row view is inflated with the layout for its type, and its child views are
            // cached in a holder stored as the tag; a recycled view just reads the holder back.
            // Because recycling is per type, the tag cast matches the type.
            if (convertView == null) {
                switch (type) {
                    case LAYOUTONE:
                        holder1 = new ViewHolder1();
                        // With a null parent the XML root's own layout attributes are not applied.
                        convertView = Inflater.inflate(R.layout.kopu_test_layout, null);
                        v = convertView;
                        holder1.imghead = (ImageView) convertView.findViewById(R.id.mImage);
                        holder1.username = (TextView) convertView.findViewById(R.id.username);
                        holder1.city = (TextView) convertView.findViewById(R.id.city);
                        holder1.time = (TextView) convertView.findViewById(R.id.time);
                        holder1.img1 = (ImageView) convertView.findViewById(R.id.img1);
                        holder1.pcontent = (TextView) convertView.findViewById(R.id.pcontent);
                        holder1.comment = (RelativeLayout) convertView.findViewById(R.id.comment);
                        holder1.praise = (TextView) convertView.findViewById(R.id.praise);
                        holder1.commentcount = (TextView) convertView.findViewById(R.id.commentcount);
                        holder1.share = (RelativeLayout) convertView.findViewById(R.id.share);
                        holder1.imgdisstest = (LinearLayout) convertView.findViewById(R.id.imgdisstest);
                        holder1.replyCount = (RelativeLayout) convertView.findViewById(R.id.replyCount);
                        holder1.testclick = (ImageView) convertView.findViewById(R.id.testclick);
                        holder1.newlinetest = (LinearLayout) convertView.findViewById(R.id.newlinetest);
                        convertView.setTag(holder1);
                        break;
                    case LAYOUTTWO:
                        holder2 = new ViewHolder2();
                        convertView = Inflater.inflate(R.layout.kopu_list, null);
                        v = convertView;
                        holder2.imghead2 = (ImageView) convertView.findViewById(R.id.mImage);
                        holder2.username2 = (TextView) convertView.findViewById(R.id.username);
                        holder2.city2 = (TextView) convertView.findViewById(R.id.city);
                        holder2.time2 = (TextView) convertView.findViewById(R.id.time);
                        holder2.img12 = (MultiImageView) convertView.findViewById(R.id.img1);
                        holder2.pcontent2 = (TextView) convertView.findViewById(R.id.pcontent);
                        holder2.comment2 = (RelativeLayout) convertView.findViewById(R.id.comment);
                        holder2.praise2 = (TextView) convertView.findViewById(R.id.praise);
                        holder2.commentcount2 = (TextView) convertView.findViewById(R.id.commentcount);
                        holder2.share2 = (RelativeLayout) convertView.findViewById(R.id.share);
                        holder2.imgdisstest2 = (LinearLayout) convertView.findViewById(R.id.imgdisstest);
                        holder2.replyCount2 = (RelativeLayout) convertView.findViewById(R.id.replyCount);
                        holder2.testclick2 = (ImageView) convertView.findViewById(R.id.testclick);
                        holder2.newlinetest2 = (LinearLayout) convertView.findViewById(R.id.newlinetest);
                        convertView.setTag(holder2);
                        break;
                }
            } else {
                switch (type) {
                    case LAYOUTONE:
                        holder1 = (ViewHolder1) convertView.getTag();
                        v = convertView;
                        break;
                    case LAYOUTTWO:
                        holder2 = (ViewHolder2) convertView.getTag();
                        v = convertView;
                        break;

                }
            }
            // Binding runs on every call, for new and recycled views alike, so every field and
            // listener of a reused row is overwritten with this position's data.
            switch (type) {
                case LAYOUTONE:
                    final ViewHolder1 finalHolder1 = holder1;
                    // Avatar URL: the host prefix plus HeadImage with its first two characters
                    // removed, so "xx/a.jpg" becomes the host followed by "/a.jpg". An empty
                    // HeadImage falls back to the bundled drawable, which also replaces an avatar
                    // left over from a recycled row.
                    if (!map.get("HeadImage").equals("")) {
                        // The load is posted, so it runs on the main thread after getView returns,
                        // using the holder captured as final.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String imgdata = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                ImageLoader.getInstance().displayImage(imgdata, finalHolder1.imghead);
                            }
                        });

                    } else {
                        holder1.imghead.setImageResource(R.drawable.userbitmap);
                    }
                    holder1.imghead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), UserDynamicsActivity.class);
                            intent.putExtra("UserId", map.get("UserId"));
                            intent.putExtra("headImage", map.get("HeadImage"));
                            startActivity(intent);
                        }
                    });
                    // LAYOUTONE shows only the first image, the text before the first '&'. The
                    // height in imgdisstest's layout params is set to wrap content in place.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String[] res = map.get("Img").split("&");
                            String imgdata = res[0];
                            ImageLoader.getInstance().displayImage(imgdata, finalHolder1.img1);
                            LinearLayout.LayoutParams ce = (LinearLayout.LayoutParams) finalHolder1.imgdisstest.getLayoutParams();
                            ce.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                    });
                    // Detail is trimmed and every '?' removed before display.
                    holder1.pcontent.setText(map.get("Detail").trim().replace("?", ""));
                    holder1.username.setText(map.get("UserName").trim());
                    holder1.city.setText(map.get("cityName"));
                    holder1.time.setText(map.get("Time"));
                    // The text "null" in the like field is shown as 0.
                    if (map.get("like").equals("null")) {
                        holder1.praise.setText("0");
                    } else {
                        holder1.praise.setText(map.get("like"));
                    }
                    holder1.commentcount.setText(map.get("ReplyCount"));
                    holder1.replyCount.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // dynamincId is a shared field read by the like runnable.
                            // startLike assigns it under a lock on its own thread.
                            startLike(map.get("Id"));
                            // The displayed count is the stored like value plus one, with "null"
                            // read as 0; for example like "7" shows 8. Only the TextView changes,
                            // not the row map.
                            int num = ((map.get("like").equals("null") ? 0 : Integer.parseInt(map.get("like"))) + 1);
                            finalHolder1.praise.setText(num + "");
                        }
                    });
                    // The comment, testclick and newlinetest handlers all open Activitycomment
                    // with the same extras built from this row. userimg is added only when
                    // HeadImage is non-empty, with the same two-character trim as the avatar.
                    holder1.comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Activitycomment.class);
                            if (!map.get("HeadImage").equals("")) {
                                userimg = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                intent.putExtra("userimg", userimg);
                            }
                            intent.putExtra("Img", map.get("Img"));
                            intent.putExtra("dynamincId", map.get("Id"));
                            intent.putExtra("userid", map.get("UserId"));
                            intent.putExtra("userName", map.get("UserName"));
                            intent.putExtra("city", map.get("cityName"));
                            intent.putExtra("Detail", map.get("Detail"));
                            startActivity(intent);
                        }
                    });
                    // Same target and extras as the comment handler above.
                    holder1.testclick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Activitycomment.class);
                            if (!map.get("HeadImage").equals("")) {
                                userimg = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                intent.putExtra("userimg", userimg);
                            }
                            intent.putExtra("Img", map.get("Img"));
                            intent.putExtra("dynamincId", map.get("Id"));
                            intent.putExtra("userid", map.get("UserId"));
                            intent.putExtra("userName", map.get("UserName"));
                            intent.putExtra("city", map.get("cityName"));
                            intent.putExtra("Detail", map.get("Detail"));
                            startActivity(intent);
                        }
                    });
                    holder1.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A fresh share board lists three targets; its callback decides what
                            // is sent for the one picked.
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ
                            ).setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // The WeChat chat target gets a mini-program card built on a
                                    // worker thread, because shareMini downloads the thumbnail
                                    // and Android rejects network access on the main thread. The
                                    // other two targets share a web link.
                                    if (share_media == SHARE_MEDIA.WEIXIN) {
                                        // path, title and imgUrl are fields read by shareMini,
                                        // so they must be set before it starts.
                                        path = "pages/dongtaixq/index?id=" + map.get("Id");
                                        title = map.get("Detail").trim();
                                        imgUrl = map.get("Img").split("&")[0];
                                        new Thread(shareMini).start();
                                    } else {
                                        // Targets other than chats share a fixed web page titled
                                        // with the app name and described by the post text. The
                                        // first image is the thumbnail, or the app logo when that
                                        // first part of Img is empty.
                                        UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                        web.setTitle("Kopu产业");
                                        web.setDescription(map.get("Detail").trim());
                                        // split always returns at least one element, so index 0
                                        // exists; for an empty Img it is "" and the logo is used.
                                        if (map.get("Img").split("&")[0] != null && !map.get("Img").split("&")[0].equals("")) {
                                            web.setThumb(new UMImage(getActivity(), map.get("Img").split("&")[0]));
                                        } else {
                                            web.setThumb(new UMImage(getActivity(), R.mipmap.logoo));
                                        }
                                        // umShareListener reports success, error or cancel with a
                                        // toast.
                                        new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
                                    }
                                }
                            });
                            // Opening the board happens now; the share itself runs in the callback
                            // after the user picks a target.
                            mShareAction.open();


                        }
                    });
                    holder1.newlinetest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Activitycomment.class);
                            if (!map.get("HeadImage").equals("")) {
                                userimg = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                intent.putExtra("userimg", userimg);
                            }
                            intent.putExtra("Img", map.get("Img"));
                            intent.putExtra("dynamincId", map.get("Id"));
                            intent.putExtra("userid", map.get("UserId"));
                            intent.putExtra("userName", map.get("UserName"));
                            intent.putExtra("city", map.get("cityName"));
                            intent.putExtra("Detail", map.get("Detail"));
                            startActivity(intent);
                        }
                    });
                    break;
                case LAYOUTTWO:
                    // count is copied into a final local so the posted runnable can read it.
                    final ViewHolder2 finalHolder2 = holder2;
                    final int finalCount = count;
                    if (!map.get("HeadImage").equals("")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String imgdata = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                ImageLoader.getInstance().displayImage(imgdata, finalHolder2.imghead2);
                            }
                        });
                    } else {
                        holder2.imghead2.setImageResource(R.drawable.userbitmap);
                    }
                    holder2.imghead2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), UserDynamicsActivity.class);
                            intent.putExtra("UserId", map.get("UserId"));
                            intent.putExtra("headImage", map.get("HeadImage"));
                            startActivity(intent);

                        }
                    });

                    // Each '&'-separated part of Img becomes one entry in the MultiImageView. With
                    // more than two separators, which means at least four entries, the area is
                    // fixed at 110 dp; otherwise it wraps its content.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<String> list = new ArrayList<>(Arrays.asList(map.get("Img").split("&")));
                            finalHolder2.img12.setList(list);

                            if (finalCount > 2) {
                                LinearLayout.LayoutParams ce = (LinearLayout.LayoutParams) finalHolder2.imgdisstest2.getLayoutParams();
                                // dip2px turns 110 dp into pixels for this screen; at a density of
                                // 3.0 that is 330 px.
                                ce.height = dip2px(getActivity(), 110);
                            } else {
                                LinearLayout.LayoutParams ce = (LinearLayout.LayoutParams) finalHolder2.imgdisstest2.getLayoutParams();
                                ce.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            }

                        }
                    });
                    // Text fields, the like count and the "null" rule are bound exactly as for
                    // LAYOUTONE.
                    holder2.pcontent2.setText(map.get("Detail").trim().replace("?", ""));
                    holder2.username2.setText(map.get("UserName").trim());
                    holder2.city2.setText(map.get("cityName"));
                    holder2.time2.setText(map.get("Time"));
                    if (map.get("like").equals("null")) {
                        holder2.praise2.setText("0");
                    } else {
                        holder2.praise2.setText(map.get("like"));
                    }
                    holder2.commentcount2.setText(map.get("ReplyCount"));
                    holder2.replyCount2.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // Same like flow as LAYOUTONE: a locked background request and a local
                            // +1 on the displayed count.
                            startLike(map.get("Id"));
                            int num = ((map.get("like").equals("null") ? 0 : Integer.parseInt(map.get("like"))) + 1);
                            finalHolder2.praise2.setText(num + "");

                        }
                    });
                    // The comment, testclick and newlinetest handlers here send the same
                    // Activitycomment extras as in LAYOUTONE.
                    holder2.comment2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Activitycomment.class);
                            if (!map.get("HeadImage").equals("")) {
                                userimg = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                intent.putExtra("userimg", userimg);
                            }
                            intent.putExtra("Img", map.get("Img"));
                            intent.putExtra("dynamincId", map.get("Id"));
                            intent.putExtra("userid", map.get("UserId"));
                            intent.putExtra("userName", map.get("UserName"));
                            intent.putExtra("city", map.get("cityName"));
                            intent.putExtra("Detail", map.get("Detail"));
                            startActivity(intent);
                        }
                    });
                    holder2.testclick2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Activitycomment.class);
                            if (!map.get("HeadImage").equals("")) {
                                userimg = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                intent.putExtra("userimg", userimg);
                            }
                            intent.putExtra("Img", map.get("Img"));
                            intent.putExtra("dynamincId", map.get("Id"));
                            intent.putExtra("userid", map.get("UserId"));
                            intent.putExtra("userName", map.get("UserName"));
                            intent.putExtra("city", map.get("cityName"));
                            intent.putExtra("Detail", map.get("Detail"));
                            startActivity(intent);
                        }
                    });
                    holder2.share2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Share board and targets match LAYOUTONE's, and the WeChat branch
                            // again writes path, title and imgUrl before starting shareMini.
                            mShareAction = new ShareAction(getActivity()).setDisplayList(
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ
                            ).setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    if (share_media == SHARE_MEDIA.WEIXIN) {
                                        path = "pages/dongtaixq/index?id=" + map.get("Id");
                                        title = map.get("Detail").trim();
                                        imgUrl = map.get("Img").split("&")[0];
                                        new Thread(shareMini).start();
                                    } else {
                                        UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                        web.setTitle("Kopu产业");
                                        web.setDescription(map.get("Detail").trim());
                                        if (map.get("Img").split("&")[0] != null && !map.get("Img").split("&")[0].equals("")) {
                                            web.setThumb(new UMImage(getActivity(), map.get("Img").split("&")[0]));
                                        } else {
                                            web.setThumb(new UMImage(getActivity(), R.mipmap.logoo));
                                        }
                                        new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
                                    }
                                }
                            });
                            mShareAction.open();
                        }
                    });
                    holder2.newlinetest2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Activitycomment.class);
                            if (!map.get("HeadImage").equals("")) {
                                userimg = "http://webapi.feedhost.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                intent.putExtra("userimg", userimg);
                            }
                            intent.putExtra("Img", map.get("Img"));
                            intent.putExtra("dynamincId", map.get("Id"));
                            intent.putExtra("userid", map.get("UserId"));
                            intent.putExtra("userName", map.get("UserName"));
                            intent.putExtra("city", map.get("cityName"));
                            intent.putExtra("Detail", map.get("Detail"));
                            startActivity(intent);
                        }
                    });
                    break;
            }
            // v is set in every branch for both type ids, so it holds the inflated or recycled
            // row.
            return v;

        }

        /**
         * Cached child views of a kopu_test_layout row, filled once when the row is inflated.
         */
        private class ViewHolder1 {
            ImageView imghead, img1;
            TextView username, city, time, pcontent, praise, commentcount;
            RelativeLayout comment, share, replyCount;
            LinearLayout imgdisstest;
            LinearLayout newlinetest;
            ImageView testclick;


        }

        /**
         * Cached child views of a kopu_list row; img12 holds the multi-image view.
         */
        private class ViewHolder2 {
            ImageView imghead2;
            MultiImageView img12;
            TextView username2, city2, time2, pcontent2, praise2, commentcount2;
            RelativeLayout comment2, share2, replyCount2;
            LinearLayout imgdisstest2;
            LinearLayout newlinetest2;
            ImageView testclick2;


        }

        /**
         * Converts dp to pixels with the current display density through TypedValue; the cast
         * truncates, so 110 dp at a density of 1.5 gives 165.
         */
        private int dip2px(Context context, float dipValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
        }

        /**
         * Builds and sends a mini-program card on a worker thread, using the path, title and
         * imgUrl fields set just before it starts.
         */
        private Runnable shareMini = new Runnable() {
            @Override
            public void run() {
                // A new API handle is created with appid on each share.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
                miniProgram.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                miniProgram.path = path;//小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                msg.title = title;
                msg.description = ""; // 小程序消息desc
                try {
                    // The first image is fetched and scaled into thumbnail bytes with the
                    // arguments 120 and 150; on IOException the card is still sent without
                    // thumbData.
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // The session scene sends the card to a chat rather than to moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                api.sendReq(req);
            }
        };


    }

    /**
     * Result callbacks for the web-link share. Each outcome shows a long toast, and onError
     * appends the Throwable's message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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


    /**
     * Forwards results to UMShareAPI, which the share SDK uses to finish shares that return
     * through an activity result and then call umShareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }
}
