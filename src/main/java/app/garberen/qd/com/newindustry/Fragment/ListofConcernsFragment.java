/*
 * Shows a list of posts from followed users, loaded page by page from AppServiceImp.followerList
 * on worker threads and appended to mList through runnables posted to the fragment's Handler. The
 * inner adapter binds each row map to one of two layouts: a single picture when Detail is longer
 * than 50 characters, or a picture grid otherwise. Pull-to-refresh runs refesh, which requests
 * page 1 again and replaces the rows instead of appending them. Each row can send a like through
 * the shared like runnable, open a share board, or open Activitycomment. These actions pass their
 * inputs through fragment fields: dynamincId for likes, and path, title and imgUrl for the WeChat
 * mini-program card that shareMini sends.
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

import app.garberen.qd.com.newindustry.Activitycomment;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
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
 * The fragment owns mList. The adapter reads it directly, and only runnables posted to handler
 * change it, so list changes and notifyDataSetChanged happen on the handler's thread.
 */
public class ListofConcernsFragment extends Fragment {
    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Created once in onCreateView. It is attached to mListView only after data arrives, or at
     * once when there is no network.
     */
    private NewInvestmentCircle adapter;
    private ListView mListView;
    /**
     * Each row is a map keyed by the server's field names. This code reads Detail, Img, HeadImage,
     * UserName, cityName, DateTime, like, Id and UserId, and calls String methods on most of them
     * without a null check.
     */
    private List<HashMap<String, String>> mList;
    /**
     * The logged-in user's id from SaveGetUserInfo. A null or empty id makes runList show a login
     * prompt instead of loading.
     */
    private String id;
    /**
     * Page number sent to followerList. refesh sets it back to 1 before it fetches.
     */
    private int page = 1;
    /**
     * Page size, passed to followerList as a string.
     */
    private String number = "10";
    PtrClassicFrameLayout mptrFram;

    /**
     * Holds the head-image URL of the row bound most recently. Every bound row overwrites it.
     */
    String userimg;
    String Fimg;
    /**
     * Post id used by the like runnable. startLike sets it just before it runs like.
     */
    String dynamincId;
    /**
     * Inputs for shareMini, which reads them on its own thread when it runs.
     */
    String path, title, imgUrl;
    /**
     * Application id passed to WXAPIFactory.createWXAPI in shareMini.
     */
    String appid = "YOUR_WX_APP_ID";
    /**
     * The share board opened from a row. Each tap on a row's share area replaces it with a new
     * one.
     */
    private ShareAction mShareAction;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_fragment_follow, container, false);
        HashMap<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        id = userinfo.get("userId");
        mListView = (ListView) view.findViewById(R.id.ListView);
        adapter = new NewInvestmentCircle(getActivity());
        mList = new ArrayList<>();
        // With a network, the first page loads on a worker thread and runList attaches the adapter
        // when rows arrive. Offline, the adapter is attached over the empty mList, so the list
        // shows no rows.
        boolean b = IsNetWorkAvailable.checkNetWork(getActivity());
        if (b) {
            new Thread(runList).start();
        }else {
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        mptrFram = (PtrClassicFrameLayout) view.findViewById(R.id.listptrp);
        // Ties the header's "last updated" time to this fragment instance.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The refresh starts after a one-second delay. refreshComplete is called right
                // after the thread starts, so the header closes before the data returns, and the
                // rows change later when refesh posts its result.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top, as
                // PtrDefaultHandler decides from mListView.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });


        loadMoreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_containerp);

        loadMoreListViewContainer.useDefaultFooter();

        // Marks loading as finished with a non-empty result and no more data. The handler below
        // does nothing, so reaching the bottom requests no further pages.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
            }
        });
        return view;
    }

    /**
     * Runs off the main thread. It fetches the current page for id, parses it with
     * JsonTools.followerList, and posts the result or an error toast to handler. A null result
     * from either the request or the parser counts as a data error.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            if (id!=null && !id.equals("")){
                AppServiceImp appService = new AppServiceImp();
                // A blocking network call. It gets the activity and handler along with the paging
                // values.
                String result = appService.followerList(id,page,number,getActivity(),handler);
                if (result!=null){
                    final List<HashMap<String, String>> List= JsonTools.followerList(result,getActivity(),handler);
                    if (List!=null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Appends the new rows. After copying, the parsed list is cleared,
                                // and mList keeps the row maps themselves. setAdapter is called
                                // again on every load.
                                mList.addAll(List);
                                List.clear();
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // getActivity() can be null by the time this posted runnable runs,
                                // if the fragment was detached while the request was in flight.
                                if (getActivity()!=null) Toast.makeText(getActivity(),"数据异常...",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity()!=null) Toast.makeText(getActivity(),"数据异常...",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                // With no user id, the user is told to log in and sent to VerificationLogin. The
                // guard skips both steps if the fragment is already detached.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity()==null) return;
                        Toast.makeText(getActivity(),"请登录后查看...",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), VerificationLogin.class));
                    }
                });
            }

        }
    };


    /**
     * Created with the looper of the thread that builds the fragment. Every posted runnable here
     * that touches views relies on that being the main thread.
     */
    Handler handler = new Handler();

    /**
     * Adapter over the fragment's mList, with no copy of its own. Row count and positions always
     * match mList at the moment the list view asks.
     */
    private class NewInvestmentCircle extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public NewInvestmentCircle(Context context) {
            this.mcontext = context;
            this.Inflater = LayoutInflater.from(context);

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
         * Two view types, so the ListView only hands back a recycled convertView of the same
         * layout. getView relies on that when it casts the tag to ViewHolder1 or ViewHolder2.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Layout choice by text length. For example, a 60-character Detail gives LAYOUTONE
            // (kopu_test_layout, one picture), and a 20-character one gives LAYOUTTWO (kopu_list,
            // a MultiImageView grid). A row without Detail would throw here.
            HashMap<String, String> stringStringHashMap = mList.get(position);
            String contents = stringStringHashMap.get("Detail");
            if (contents.length() > 50) {
                return LAYOUTONE;
            } else {
                return LAYOUTTWO;
            }
        }

        /**
         * Both values must stay within 0 to getViewTypeCount() - 1, as ListView requires of
         * getItemViewType.
         */
        static final int LAYOUTONE = 0;
        static final int LAYOUTTWO = 1;

        /**
         * Each like runs on its own thread. Locking on the like runnable makes a second tap wait
         * until the first request finishes, so the write to dynamincId and the call that reads it
         * stay paired.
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

        @Override
        public View getView(int position,View convertView, ViewGroup parent){
            View view = convertView;
            int items = getItemViewType(position);
            final ViewHolder1 finalHolder1;
            final ViewHolder2 finalHolder;
            final HashMap<String, String> map = mList.get(position);
            if (map.get("Img")!=null){
                String current=map.get("Img");
                int count=0;
                // 统计 Img 中 '&' 分隔符的个数
                for(int i=0;i<current.length();i++){
                    String res=current.charAt(i)+"";
                    if(res.equals("&")){
                        count=count+1;
                    }
                }
                // A fresh view is inflated for the row's layout, and its holder is stored as the
                // tag so recycled views skip the findViewById lookups.
                if (view == null) {

                    switch (items) {
                        case LAYOUTONE:
                            finalHolder1 = new ViewHolder1();
                            finalHolder = null;
                            view = Inflater.inflate(R.layout.kopu_test_layout, null);
                            finalHolder1.imghead = (ImageView) view.findViewById(R.id.mImage);
                            finalHolder1.username = (TextView) view.findViewById(R.id.username);
                            finalHolder1.city = (TextView) view.findViewById(R.id.city);
                            finalHolder1.time = (TextView) view.findViewById(R.id.time);
                            finalHolder1.img1 = (ImageView) view.findViewById(R.id.img1);
                            finalHolder1.pcontent = (TextView) view.findViewById(R.id.pcontent);
                            finalHolder1.comment = (RelativeLayout) view.findViewById(R.id.comment);
                            finalHolder1.commentcount = (TextView) view.findViewById(R.id.commentcount);
                            finalHolder1.praise = (TextView) view.findViewById(R.id.praise);
                            finalHolder1.share = (RelativeLayout) view.findViewById(R.id.share);
                            finalHolder1.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                            finalHolder1.replyCount = (RelativeLayout) view.findViewById(R.id.replyCount);
                            finalHolder1.testclick = (ImageView) view.findViewById(R.id.testclick);
                            finalHolder1.personline = (LinearLayout) view.findViewById(R.id.personLine);
                            finalHolder1.newlinetest = (LinearLayout) view.findViewById(R.id.newlinetest);
                            finalHolder1.changeimgshare = (ImageView) view.findViewById(R.id.text2);
                            view.setTag(finalHolder1);
                            break;
                        case LAYOUTTWO:
                            finalHolder = new ViewHolder2();
                            finalHolder1 = null;
                            view = Inflater.inflate(R.layout.kopu_list, null);
                            finalHolder.imghead = (ImageView) view.findViewById(R.id.mImage);
                            finalHolder.username = (TextView) view.findViewById(R.id.username);
                            finalHolder.city = (TextView) view.findViewById(R.id.city);
                            finalHolder.time = (TextView) view.findViewById(R.id.time);
                            finalHolder.img1 = (MultiImageView) view.findViewById(R.id.img1);
                            finalHolder.pcontent = (TextView) view.findViewById(R.id.pcontent);
                            finalHolder.comment = (RelativeLayout) view.findViewById(R.id.comment);
                            finalHolder.commentcount = (TextView) view.findViewById(R.id.commentcount);
                            finalHolder.praise = (TextView) view.findViewById(R.id.praise);
                            finalHolder.share = (RelativeLayout) view.findViewById(R.id.share);
                            finalHolder.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                            finalHolder.replyCount = (RelativeLayout) view.findViewById(R.id.replyCount);
                            finalHolder.testclick = (ImageView) view.findViewById(R.id.testclick);
                            finalHolder.personline = (LinearLayout) view.findViewById(R.id.personLine);
                            finalHolder.newlinetest = (LinearLayout) view.findViewById(R.id.newlinetest);
                            finalHolder.changeimgshare = (ImageView) view.findViewById(R.id.text2);
                            view.setTag(finalHolder);
                            break;
                        default:
                            finalHolder1 = null;
                            finalHolder = null;
                            break;
                    }


                } else {
                    // A recycled view comes from the same view type, so its tag is the matching
                    // holder class.
                    switch (items) {
                        case LAYOUTONE:
                            finalHolder1 = (ViewHolder1) view.getTag();
                            finalHolder = null;
                            break;
                        case LAYOUTTWO:
                            finalHolder = (ViewHolder2) view.getTag();
                            finalHolder1 = null;
                            break;
                        default:
                            finalHolder = null;
                            finalHolder1 = null;
                            break;
                    }
                }

                // Copied into a final local so the posted runnable below can read it.
                final int finalCount = count;
                switch (items) {
                    case LAYOUTONE:
                        // Set here with the raw HeadImage, then overwritten in the posted
                        // runnable, which drops the first two characters of HeadImage before
                        // adding the host prefix. For example, HeadImage "xx/h/1.png" loads from
                        // the prefix plus "/h/1.png".
                        userimg = "http://api.example" + map.get("HeadImage");
                        final ViewHolder1 finalHolder10 = finalHolder1;
                        if (!map.get("HeadImage").equals("")) {
                            // Image loading is posted to handler, so it runs after getView
                            // returns, against the holder captured here.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    userimg = "http://api.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                    ImageLoader.getInstance().displayImage(userimg, finalHolder10.imghead);
                                }
                            });
                        } else {
                            // An empty HeadImage shows the bundled default avatar instead of a
                            // network image.
                            finalHolder10.imghead.setImageResource(R.drawable.userbitmap);
                        }
                        final ViewHolder1 finalHolder2 = finalHolder1;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Img is expected to end with one trailing separator, which is cut
                                // off before each '&' is turned into ",<upload prefix>" so that a
                                // split on ',' yields full URLs. For example, "a.jpg&b.jpg&"
                                // becomes "a.jpg&b.jpg", then
                                // "…/ZhaoShang/a.jpg,…/ZhaoShang/b.jpg". An empty Img has no
                                // pictures, so the picture is cleared.
                                String substring1 = "http://api.example/UploadZ/ZhaoShang/" + map.get("Img").substring(0, Math.max(0, map.get("Img").length() - 1));
                                String replace = substring1.replace("&", ",http://api.example/UploadZ/ZhaoShang/");
                                String split[] = replace.split(",");
                                String one = map.get("Img").length() == 0 ? null : split[0];
                                ImageLoader.getInstance().displayImage(one, finalHolder2.img1);
                                // The cast needs imgdisstest's parent to be a LinearLayout. The
                                // height is set to wrap content for the single-picture layout.
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) finalHolder2.imgdisstest.getLayoutParams(); //取控件当前的布局参数
                                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            }
                        });
                        ViewHolder1 finalHolder3 = finalHolder1;
                        // Both layouts hide the comment count and person line. share becomes
                        // INVISIBLE, not GONE, so it keeps its space in the row.
                        finalHolder3.changeimgshare.setImageResource(R.drawable.newshare);
                        finalHolder3.commentcount.setVisibility(View.GONE);
                        finalHolder3.personline.setVisibility(View.GONE);
                        finalHolder3.share.setVisibility(View.INVISIBLE);
                        finalHolder3.pcontent.setText(map.get("Detail").trim());
                        finalHolder3.username.setText(map.get("UserName").trim());
                        finalHolder3.city.setText(map.get("cityName"));
                        // DateTime carries epoch milliseconds between six leading and two trailing
                        // characters. For example, "/Date(1500000000000)/" leaves "1500000000000".
                        // new Long throws if what remains is not a decimal integer.
                        String substring = map.get("DateTime").substring(6, map.get("DateTime").length() - 2);
                        // Formats the date in the device's default time zone as year-month-day
                        // only.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Long times = new Long(substring);
                        String d = sdf.format(new Date(times));
                        finalHolder3.time.setText(d);
                        // A missing like count comes through as the text "null" and is shown as 0.
                        if (map.get("like").equals("null")) {
                            finalHolder3.praise.setText("0");
                        } else {
                            finalHolder3.praise.setText(map.get("like"));
                        }
                        // Tapping sends the like in the background and updates the shown count at
                        // once, without waiting for the server.
                        finalHolder3.replyCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SuppressLint("SetTextI18n")
                            public void onClick(View view) {
                                // dynamincId is a single shared field read by the like runnable.
                                // startLike assigns it under a lock on its own thread.
                                startLike(map.get("Id"));
                                // The shown count is the stored value plus one. For example, "4"
                                // shows 5 and "null" shows 1. The map itself is not updated, so
                                // further taps keep showing the same number.
                                int plike = (map.get("like").equals("null") ? 0 : Integer.parseInt(map.get("like")))+1;
                                finalHolder1.praise.setText(plike+"");
                            }
                        });
                        // Opens a share board with three targets: WeChat, WeChat Moments and QQ.
                        // WeChat sends a mini-program card, and the other two share a web link
                        // with a thumbnail.
                        finalHolder3.comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShareAction = new ShareAction(getActivity())
                                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                if (share_media ==SHARE_MEDIA.WEIXIN){
                                                    String substring1 = "http://api.example/UploadZ/ZhaoShang/" + map.get("Img").substring(0, Math.max(0, map.get("Img").length() - 1));
                                                    String replace = substring1.replace("&", ",http://api.example/UploadZ/ZhaoShang/");
                                                    // path, title and imgUrl are shared fields that
                                                    // shareMini reads on its worker thread, so all
                                                    // three are set before that thread is started.
                                                    path = "pages/dongtaixq/index?id="+map.get("Id");
                                                    // Card title is the post text with surrounding
                                                    // whitespace trimmed.
                                                    title = map.get("Detail").trim();
                                                    // First full picture URL, built the same way as in
                                                    // the single-picture binding, or null when Img is
                                                    // empty.
                                                    imgUrl = map.get("Img").length() == 0 ? null : replace.split(",")[0];
                                                    // shareMini runs on its own thread. It calls
                                                    // Util.thumbData, which can throw IOException.
                                                    new Thread(shareMini).start();
                                                }else {
                                                    // Moments and QQ share the same fixed page and
                                                    // title, with the post text as the description.
                                                    UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                    web.setTitle("Kopu产业");
                                                    web.setDescription(map.get("Detail").trim());
                                                    String loadurl;
                                                    // String.split never returns null elements, so only
                                                    // the empty check matters. It is true when Img
                                                    // starts with '&' or is empty. Like the WeChat
                                                    // branch, this thumbnail adds the upload prefix
                                                    // to the first segment.
                                                    if (map.get("Img").split("&")[0] != null && !map.get("Img").split("&")[0].equals("")) {
                                                        // Example: Img "a.jpg&b.jpg&" gives segment "a.jpg",
                                                        // so the thumbnail URL is the upload prefix plus
                                                        // "a.jpg".
                                                        loadurl = "http://api.example/UploadZ/ZhaoShang/" + map.get("Img").split("&")[0];
                                                        web.setThumb(new UMImage(getActivity(), loadurl));
                                                    } else {
                                                        // With no usable first picture, the app logo
                                                        // resource is used as the thumbnail.
                                                        web.setThumb(new UMImage(getActivity(), R.mipmap.logoo));
                                                    }
                                                    // A separate ShareAction sends to the chosen
                                                    // platform, and umShareListener reports the outcome
                                                    // with a toast.
                                                    new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
                                                }
                                            }
                                        });
                                // Nothing is sent until the user picks a platform on the board.
                                mShareAction.open();
                            }
                        });
                        // Opens Activitycomment for this post. The userimg extra is added only
                        // when HeadImage is non-empty, using the same two-character trim as the
                        // avatar. The block below for newlinetest sends the same extras.
                        finalHolder3.testclick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), Activitycomment.class);
                                if (!map.get("HeadImage").equals("")) {
                                    intent.putExtra("userimg", "http://api.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length()));
                                }
                                intent.putExtra("Img", map.get("Img"));
                                intent.putExtra("dynamincId", map.get("Id"));
                                intent.putExtra("userid", map.get("UserId"));
                                intent.putExtra("userName", map.get("UserName"));
                                intent.putExtra("city", map.get("cityName"));
                                intent.putExtra("Detail", map.get("Detail"));
                                intent.putExtra("cancelcode", "2");
                                startActivity(intent);
                            }
                        });
                        // A second tap target in the row with the same effect as testclick.
                        finalHolder3.newlinetest.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), Activitycomment.class);
                                if (!map.get("HeadImage").equals("")) {
                                    intent.putExtra("userimg", "http://api.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length()));
                                }
                                intent.putExtra("Img", map.get("Img"));
                                intent.putExtra("dynamincId", map.get("Id"));
                                intent.putExtra("userid", map.get("UserId"));
                                intent.putExtra("userName", map.get("UserName"));
                                intent.putExtra("city", map.get("cityName"));
                                intent.putExtra("Detail", map.get("Detail"));
                                intent.putExtra("cancelcode", "2");
                                startActivity(intent);
                            }
                        });
                        break;
                    case LAYOUTTWO:
                        // The grid branch mirrors LAYOUTONE, except for how pictures are bound and
                        // how the picture area is sized.
                        userimg = "http://api.example" + map.get("HeadImage");
                        final ViewHolder2 finalHolder30 = finalHolder;
                        if (!map.get("HeadImage").equals("")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    userimg = "http://api.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length());
                                    ImageLoader.getInstance().displayImage(userimg, finalHolder30.imghead);
                                }
                            });
                        } else {
                            finalHolder30.imghead.setImageResource(R.drawable.userbitmap);
                        }
                        final ViewHolder2 finalHolder5 = finalHolder;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Builds full URLs the same way as the single-picture branch. For
                                // example, "a.jpg&b.jpg&c.jpg&" gives three prefixed URLs.
                                String substring1 = "http://api.example/UploadZ/ZhaoShang/" + map.get("Img").substring(0, Math.max(0, map.get("Img").length() - 1));
                                String replace = substring1.replace("&", ",http://api.example/UploadZ/ZhaoShang/");
                                // An empty Img gives an empty list, so the grid shows no pictures
                                // instead of one bare prefix URL.
                                String split[] = map.get("Img").length() == 0 ? new String[0] : replace.split(",");
                                // Copied into an ArrayList because Arrays.asList returns a
                                // fixed-size list.
                                List<String> userPhotoList = new ArrayList<>(Arrays.asList(split));
                                finalHolder5.img1.setList(userPhotoList);
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) finalHolder5.imgdisstest.getLayoutParams(); //取控件当前的布局参数
                                // More than two '&' separators (three or more pictures in the
                                // expected form) fixes the area at 110 dp. Fewer let it wrap its
                                // content.
                                if (finalCount > 2) {
                                    linearParams.height = dip2px(getActivity(), 110);
                                } else {
                                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                }
                            }
                        });
                        ViewHolder2 finalHolder4 = finalHolder;
                        finalHolder4.changeimgshare.setImageResource(R.drawable.newshare);
                        finalHolder4.commentcount.setVisibility(View.GONE);
                        finalHolder4.personline.setVisibility(View.GONE);
                        finalHolder4.share.setVisibility(View.INVISIBLE);
                        finalHolder4.pcontent.setText(map.get("Detail").trim());
                        finalHolder4.username.setText(map.get("UserName").trim());
                        finalHolder4.city.setText(map.get("cityName"));
                        // Same DateTime parsing as LAYOUTONE. The middle part must be a decimal
                        // integer of epoch milliseconds.
                        String substring2 = map.get("DateTime").substring(6, map.get("DateTime").length() - 2);
                        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM-dd");
                        Long timestamp = new Long(substring2);
                        String date = sdfm.format(new Date(timestamp));
                        finalHolder4.time.setText(date);
                        if (map.get("like").equals("null")) {
                            finalHolder4.praise.setText("0");
                        } else {
                            finalHolder4.praise.setText(map.get("like"));
                        }
                        // Same like flow as LAYOUTONE, updating this holder's praise text.
                        finalHolder4.replyCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SuppressLint("SetTextI18n")
                            public void onClick(View view) {
                                startLike(map.get("Id"));
                                int plike = (map.get("like").equals("null") ? 0 : Integer.parseInt(map.get("like")))+1;
                                finalHolder.praise.setText(plike+"");
                            }
                        });
                        // Same share board and branches as the LAYOUTONE row.
                        finalHolder4.comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShareAction = new ShareAction(getActivity())
                                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                if (share_media ==SHARE_MEDIA.WEIXIN){
                                                    String substring1 = "http://api.example/UploadZ/ZhaoShang/" + map.get("Img").substring(0, Math.max(0, map.get("Img").length() - 1));
                                                    String replace = substring1.replace("&", ",http://api.example/UploadZ/ZhaoShang/");
                                                    path = "pages/dongtaixq/index?id="+map.get("Id");
                                                    title = map.get("Detail").trim();
                                                    imgUrl = map.get("Img").length() == 0 ? null : replace.split(",")[0];
                                                    new Thread(shareMini).start();
                                                }else {
                                                    UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                    web.setTitle("Kopu产业");
                                                    web.setDescription(map.get("Detail").trim());
                                                    String loadurl;
                                                    if (map.get("Img").split("&")[0] != null && !map.get("Img").split("&")[0].equals("")) {
                                                        loadurl = "http://api.example/UploadZ/ZhaoShang/" + map.get("Img").split("&")[0];
                                                        web.setThumb(new UMImage(getActivity(), loadurl));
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
                        // Same Activitycomment launch as LAYOUTONE, with identical extras.
                        finalHolder4.testclick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), Activitycomment.class);
                                if (!map.get("HeadImage").equals("")) {
                                    intent.putExtra("userimg", "http://api.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length()));
                                }
                                intent.putExtra("Img", map.get("Img"));
                                intent.putExtra("dynamincId", map.get("Id"));
                                intent.putExtra("userid", map.get("UserId"));
                                intent.putExtra("userName", map.get("UserName"));
                                intent.putExtra("city", map.get("cityName"));
                                intent.putExtra("Detail", map.get("Detail"));
                                intent.putExtra("cancelcode", "2");
                                startActivity(intent);
                            }
                        });
                        finalHolder4.newlinetest.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), Activitycomment.class);
                                if (!map.get("HeadImage").equals("")) {
                                    intent.putExtra("userimg", "http://api.example" + map.get("HeadImage").substring(2, map.get("HeadImage").length()));
                                }
                                intent.putExtra("Img", map.get("Img"));
                                intent.putExtra("dynamincId", map.get("Id"));
                                intent.putExtra("userid", map.get("UserId"));
                                intent.putExtra("userName", map.get("UserName"));
                                intent.putExtra("city", map.get("cityName"));
                                intent.putExtra("Detail", map.get("Detail"));
                                intent.putExtra("cancelcode", "2");
                                startActivity(intent);
                            }
                        });
                        break;
                }

            }
            return view;
        }
        /**
         * Runs under the lock taken in startLike. It sends Likecount for dynamincId and shows a
         * toast on the handler's thread. A null response shows nothing.
         */
        Runnable like = new Runnable() {
            @Override
            public void run() {
                AppServiceImp appService=new AppServiceImp();
                final String text = appService.Likecount(dynamincId,getActivity(),handler);
                if (text!=null){
                    TryResultObject tryResultObject=new TryResultObject();
                    // The return value is the status parsed from the JSON text. Only 200 counts as
                    // a successful like, and any other status shows the server-error toast.
                    Integer result= JsonUtil.tryParseJsonToObjectWithStatus(text,tryResultObject);
                    if (result==200){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity()!=null) Toast.makeText(getActivity(),"点赞+1",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity()!=null) Toast.makeText(getActivity(),"服务器异常，请稍后再试",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }
        };


        /**
         * Cached views for kopu_test_layout, where img1 is a plain ImageView holding the first
         * picture.
         */
        private class ViewHolder1 {
            ImageView imghead;
            TextView username;
            TextView time;
            TextView city;
            ImageView img1;
            TextView pcontent;
            RelativeLayout comment;
            RelativeLayout share;
            TextView commentcount;
            TextView praise;
            LinearLayout personline;
            RelativeLayout replyCount;
            LinearLayout imgdisstest;
            ImageView testclick;
            LinearLayout newlinetest;
            ImageView changeimgshare;
        }

        /**
         * Cached views for kopu_list. Its fields match ViewHolder1, except that img1 is a
         * MultiImageView that takes a list of URLs.
         */
        private class ViewHolder2 {
            ImageView imghead;
            TextView username;
            TextView time;
            TextView city;
            MultiImageView img1;
            TextView pcontent;
            RelativeLayout comment;
            RelativeLayout share;
            TextView commentcount;
            TextView praise;
            LinearLayout personline;
            RelativeLayout replyCount;
            LinearLayout imgdisstest;
            ImageView testclick;
            LinearLayout newlinetest;
            ImageView changeimgshare;
        }

        /**
         * Converts dp to pixels with the display density, truncating toward zero. For example, 110
         * dp at density 2.0 gives 220 px, and at 1.5 gives 165.
         */
        private int dip2px(Context context, float dpValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        }

    }
    /**
     * The pull-to-refresh worker. It always requests page 1 and, on success, replaces the whole
     * list. Unlike runList, it does not check id before calling followerList.
     */
    private Runnable refesh=new Runnable() {
        @Override
        public void run() {
            if (page!=1){
                page=1;
            }
            AppServiceImp appService = new AppServiceImp();
            String result = appService.followerList(id,page,number,getActivity(),handler);
            if (result!=null){
                final List<HashMap<String, String>> list= JsonTools.followerList(result,getActivity(),handler);
                if (list!=null){
                    // mList is emptied and the fresh rows are added on the handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing first makes the result a replacement. Ten rows on screen
                            // and eight fetched leaves eight, not eighteen.
                            mList.clear();
                            mList.addAll(list);
                            list.clear();
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity()!=null) Toast.makeText(getActivity(),"数据异常...",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity()!=null) Toast.makeText(getActivity(),"数据异常...",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    };
    /**
     * Reports the web-link share result as a long toast on success, error (with the exception
     * message) and cancel. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(),"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Builds and sends a WeChat mini-program card from the path, title and imgUrl fields set by
     * the share board just before this thread starts.
     */
    private Runnable shareMini = new Runnable() {
        @Override
        public void run() {
            // A new API instance is created for each share with the appid field.
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl="http://www.qq.com"; // 兼容低版本的网页链接
            object.userName="YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            // Page path inside the mini program, carrying the post id as a query parameter.
            object.path= path;            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title =title;                   // 小程序消息title
            msg.description = "";               // 小程序消息desc
            try {
                // If thumbData throws, the stack trace is printed and the message is still sent,
                // without a thumbnail.
                msg.thumbData = Util.thumbData(imgUrl, 120, 150);  // 小程序消息封面图片
            } catch (IOException e) {
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.message = msg;
            // The session scene sends the mini-program card to a chat, not to Moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // Hands the request to the WeChat client. This code ignores the returned boolean.
            api.sendReq(req);
        }
    };
}
