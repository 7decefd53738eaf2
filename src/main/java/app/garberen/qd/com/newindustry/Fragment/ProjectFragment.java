/*
 * Shows a list of project entries that can be pulled to refresh and grows as the user scrolls,
 * fetched in pages from AppServiceImp, and lets the user open, share or like each entry.
 * onCreateView wires the views and starts runList for page 1. refesh reloads page 1, and loadmore
 * asks for the next page, advancing page only once rows arrive. Each AppServiceImp request runs on
 * a plain Thread, and rows are added to mList and the ListView is updated through handler.post.
 * The inner adapter picks one of five row layouts per entry, and its share and like buttons fill
 * the path, title, imgUrl and id fields that the shareMini and like runnables read.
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

import app.garberen.qd.com.newindustry.ActivityPurchase;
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

public class ProjectFragment extends Fragment  {
    private ListView mListView;
    /**
     * Rows shared by the adapter, the item click handler and the loading runnables; each row maps
     * JSON field names such as pid, ptitle, pimage, pmiaoshu, paddtime and like to string values.
     */
    private List<HashMap<String, String >> mList;
    /**
     * Created once in onCreateView and attached to mListView only when a load finishes or when
     * there is no network, so the list stays unbound until then.
     */
    private NewInvestmentCircle adapter;
    PtrClassicFrameLayout mptrFram;
    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Number of the last page merged into mList; it starts at 1, refesh sets it back to 1, and
     * loadmore raises it only after a non-empty page has been added.
     */
    private int page=1;
    /**
     * Page size sent as a string with every getHotPjt request, whether for the first load, a
     * refresh or a load-more.
     */
    private String number="10";
    /**
     * pid of the entry being liked; startLike writes it and the like runnable reads it, both while
     * holding the lock on like.
     */
    String id;
    /**
     * Share board from the most recent share tap; each tap on any row's share icon replaces it
     * before opening it.
     */
    private ShareAction mShareAction;
    /**
     * Mini-program page path read by shareMini, made from a fixed page path followed by the tapped
     * item's pid.
     */
    String path;
    String title;
    String imgUrl;
    /**
     * App id handed to WXAPIFactory.createWXAPI each time shareMini runs.
     */
    String appid = "YOUR_WECHAT_APP_ID";
    /**
     * Built when the fragment object is constructed, so posted runnables run on that thread's
     * looper; every toast and list update from a worker thread goes through it.
     */
    Handler handler=new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(
                R.layout.fragment_work_fragment_complete, container, false);

        mListView = (ListView) view
                .findViewById(R.id.openclassList);

          // The adapter reads the fragment's mList field on each call rather than holding its own
          // copy, so rows added later show up after a notify or setAdapter.
          adapter = new NewInvestmentCircle(getActivity());
        mList = new ArrayList<HashMap<String, String>>();
        // With a network, the adapter is bound only when runList posts its result; without one,
        // the empty adapter is bound at once so the list shows nothing but refresh and load-more
        // still work.
        if(IsNetWorkAvailable.checkNetWork(getActivity())){
            new Thread(runList).start();
        }else {
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // 点击某个项目的时候打开详情
        mListView
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int position, long id) {
                        // The clicked position indexes mList directly, so the row it maps to must
                        // still be in the list.
                        HashMap<String,String> mapp= mList.get(position);
                        // paddtime keeps the characters between its first six and its last two,
                        // and they must form a millisecond count that new Long can parse; a
                        // 21-character value keeps the 13 characters at indexes 6 to 18.
                        String timess =mapp.get("paddtime").substring(6,mapp.get("paddtime").length()-2);
                        // The default locale and time zone of the device decide the day shown, so
                        // one millisecond count can give different dates on devices in different
                        // zones.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Long millis= new Long(timess).longValue();
                        String TimeStong = formatter.format(new Date(millis));
                        // Sends the row's raw fields plus the formatted date as string extras; the
                        // click icon on the two multi-image layouts sends exactly the same set.
                        Intent intent=new Intent(getActivity(),ActivityPurchase.class);
                        intent.putExtra("ptitle",mapp.get("ptitle"));
                        // Only the first image goes to the detail screen: a pimage of
                        // "a.jpg&b.jpg" sends "a.jpg", and an empty pimage sends an empty string.
                        intent.putExtra("pimage",mapp.get("pimage").split("&")[0]);
                        intent.putExtra("pid",mapp.get("pid"));
                        intent.putExtra("Time",TimeStong);
                        intent.putExtra("Jieduanid",mapp.get("Jieduanid"));
                        intent.putExtra("renc",mapp.get("renc"));
                        intent.putExtra("gongsi",mapp.get("gongsi"));
                        intent.putExtra("pcontent",mapp.get("pcontent"));
                        intent.putExtra("plinkphone",mapp.get("plinkphone"));
                        startActivity(intent);
                    }

                });
        mptrFram=(PtrClassicFrameLayout)view.findViewById(R.id.listptrp);
        // Keys the refresh header's stored last-update time to this fragment, so the "last
        // updated" text survives between pulls.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts only when mListView is scrolled to its top, because the list, not
                // the content view the library passes in, is checked.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a one-second delay a worker thread runs refesh, and refreshComplete is
                // called right after starting it, so the header closes without waiting for the
                // reload's result.
                frame.postDelayed(new Runnable() {
                    @Override public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }


        });
        loadMoreListViewContainer = (LoadMoreListViewContainer)view.findViewById(R.id.load_more_list_view_containerp);
        // The default footer shows the loading state at the end of the list.
        loadMoreListViewContainer.useDefaultFooter();
        // First argument false means the last result was not empty and second argument true means
        // more pages may exist, which lets the footer call onLoadMore when the user reaches the
        // end.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each load-more request runs loadmore on a fresh thread, which reads page when it
                // starts.
                new Thread(loadmore).start();
            }
        });

        return view;
    }

    /**
     * Binds mList rows to one of five row layouts. getItemViewType picks the layout from the image
     * count and description length, and getView inflates or reuses a row view with its holder. It
     * then fills the text and images and attaches click, share and like listeners that capture
     * that row's map.
     */
    private class NewInvestmentCircle extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;
        /**
         * Row type ids run 0 to 4; ListView needs each type in the range 0 to
         * getViewTypeCount()-1, which COUNTS (5) keeps.
         */
        private static final int LAYOUTND = 0;
        private static final int LAYOUTOP = LAYOUTND + 1;
        private static final int LAYOUTTP = LAYOUTOP + 1;
        private static final int LAYOUTMG = LAYOUTTP + 1;
        private static final int LAYOUTRP = LAYOUTMG + 1;

        // ListView中显示的不同类型的个数
        private static final int COUNTS = LAYOUTRP + 1;
        /**
         * The context is also used to build the LayoutInflater kept for inflating every new row
         * view.
         */
        NewInvestmentCircle(Context mcontext) {
            this.mcontext = mcontext;
            Inflater=LayoutInflater.from(mcontext);
        }

        @Override
        public int getItemViewType(int position) {
            // Picks a layout from pimage, whose entries are joined by '&', and from the length of
            // pmiaoshu; pmiaoshu must be non-null whenever pimage is non-empty, since its length
            // is read.
            int p = position;
            String pimage= mList.get(p).get("pimage");
            String miaosu=mList.get(p).get("pmiaoshu");
            // An empty pimage means no images, so the text-only layout is used.
            if (pimage != null && pimage.equals("")) {
                return LAYOUTND;
            } else if (pimage != null && !pimage.equals("")) {
                // Counts '&' separators, so "a&b&c" gives 2, which for a well-formed string is one
                // less than the number of images.
                int icount=0;
                for(int i=0;i<pimage.length();i++){
                   if(String.valueOf(pimage.charAt(i)).equals("&")){
                       icount++;
                   }
                }
                // Worked cases: 0 separators and a 30-character description give LAYOUTOP; 3
                // separators give LAYOUTTP whatever the length; 7 separators with 60 characters
                // give LAYOUTMG; 1 separator with 50 characters gives LAYOUTRP.
                if (icount < 2 && miaosu.length() < 40) {
                    return LAYOUTOP;
                } else if (icount >= 2 && icount <= 5) {
                    return LAYOUTTP;
                } else if (icount > 5 && miaosu.length() > 40) {
                    return LAYOUTMG;
                } else if (icount <= 2 && miaosu.length() > 40) {
                    return LAYOUTRP;
                }
            }
            // Rows matching no branch above end here, including a null pimage and a description of
            // exactly 40 characters with fewer than 2 separators.
            return LAYOUTMG;
        }

        @Override
        public int getViewTypeCount() {
            // Reporting five types makes ListView keep a separate pool of recycled views per type,
            // so a view handed back to getView was built for the same type.
            return COUNTS;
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

            // The row id is the position itself, so ids shift when rows are added or cleared.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            // The type is found before convertView is checked, because the cast of the reused
            // view's tag below must match the holder class for that type.
            int type = getItemViewType(position);
            final HashMap<String,String> map=mList.get(position);
            // The date is worked out for every row as in the item click handler, though only the
            // click listeners of LAYOUTTP and LAYOUTMG read TimeStong.
            String timess =map.get("paddtime").substring(6,map.get("paddtime").length()-2);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Long millis= new Long(timess).longValue();
            final String TimeStong = formatter.format(new Date(millis));
            // Raw '&'-joined image string, split below differently per layout.
            final String imgss=map.get("pimage");
            // A new view is inflated for the type and its child views are looked up once and
            // stored in a holder set as the view's tag, so later binds skip findViewById.
            if (convertView == null) {
                switch (type){
                    case LAYOUTND:
                        holder=new ViewHolder();
                        convertView=Inflater.inflate(R.layout.homepage_format_nd,null);
                        holder.title=(TextView)convertView.findViewById(R.id.title);
                        holder.pcontent=(TextView)convertView.findViewById(R.id.pcontent);
                        holder.time= convertView.findViewById(R.id.time);
                        holder.share=(ImageView)convertView.findViewById(R.id.share);
                        holder.replyCount=(ImageView)convertView.findViewById(R.id.replyCount);
                        holder.shareandlikeLine=(LinearLayout)convertView.findViewById(R.id.shareandlikeLine);
                        holder.praise=(TextView)convertView.findViewById(R.id.praise);
                        holder.gongsi=(TextView)convertView.findViewById(R.id.gongsi);
                        holder.timeLine=(LinearLayout)convertView.findViewById(R.id.timeLine);
                        convertView.setTag(holder);
                        break;
                    case LAYOUTOP:
                        holder1=new ViewHolder1();
                        convertView=Inflater.inflate(R.layout.homepage_format_op,null);
                        holder1.Img= convertView.findViewById(R.id.img1);
                        holder1.pcontent=(TextView)convertView.findViewById(R.id.pcontent);
                        holder1.time= convertView.findViewById(R.id.time);
                        holder1.share=(ImageView)convertView.findViewById(R.id.share);
                        holder1.replyCount=(ImageView)convertView.findViewById(R.id.replyCount);
                        holder1.shareandlikeLine=(LinearLayout)convertView.findViewById(R.id.shareandlikeLine);
                        holder1.praise=(TextView)convertView.findViewById(R.id.praise);
                        holder1.gongsi=(TextView)convertView.findViewById(R.id.gongsi);
                        holder1.timeLine=(LinearLayout)convertView.findViewById(R.id.timeLine);
                        convertView.setTag(holder1);
                        break;
                    case LAYOUTTP:
                        holder2=new ViewHolder2();
                        convertView=Inflater.inflate(R.layout.homepage_format_tp,null);
                        holder2.Img= convertView.findViewById(R.id.img1);
                        holder2.pcontent=(TextView)convertView.findViewById(R.id.pcontent);
                        // testclick is the extra tap target in the multi-image layouts that opens
                        // the detail screen.
                        holder2.click=(ImageView)convertView.findViewById(R.id.testclick);
                        holder2.time= convertView.findViewById(R.id.time);
                        holder2.share=(ImageView)convertView.findViewById(R.id.share);
                        holder2.replyCount=(ImageView)convertView.findViewById(R.id.replyCount);
                        holder2.shareandlikeLine=(LinearLayout)convertView.findViewById(R.id.shareandlikeLine);
                        holder2.praise=(TextView)convertView.findViewById(R.id.praise);
                        holder2.gongsi=(TextView)convertView.findViewById(R.id.gongsi);
                        holder2.timeLine=(LinearLayout)convertView.findViewById(R.id.timeLine);
                        convertView.setTag(holder2);
                        break;
                    case LAYOUTMG:
                        holder3=new ViewHolder3();
                        convertView=Inflater.inflate(R.layout.homepage_format_mg,null);
                        holder3.Img= convertView.findViewById(R.id.img1);
                        holder3.pcontent=(TextView)convertView.findViewById(R.id.pcontent);
                        holder3.click=(ImageView)convertView.findViewById(R.id.testclick);
                        holder3.time= convertView.findViewById(R.id.time);
                        holder3.share=(ImageView)convertView.findViewById(R.id.share);
                        holder3.replyCount=(ImageView)convertView.findViewById(R.id.replyCount);
                        holder3.shareandlikeLine=(LinearLayout)convertView.findViewById(R.id.shareandlikeLine);
                        holder3.praise=(TextView)convertView.findViewById(R.id.praise);
                        holder3.gongsi=(TextView)convertView.findViewById(R.id.gongsi);
                        holder3.timeLine=(LinearLayout)convertView.findViewById(R.id.timeLine);
                        convertView.setTag(holder3);
                        break;
                    case LAYOUTRP:
                        holder4=new ViewHolder4();
                        convertView=Inflater.inflate(R.layout.homepage_format_rp,null);
                        holder4.Img= convertView.findViewById(R.id.img1);
                        holder4.pcontent=(TextView)convertView.findViewById(R.id.pcontent);
                        holder4.time= convertView.findViewById(R.id.time);
                        holder4.share=(ImageView)convertView.findViewById(R.id.share);
                        holder4.replyCount=(ImageView)convertView.findViewById(R.id.replyCount);
                        holder4.shareandlikeLine=(LinearLayout)convertView.findViewById(R.id.shareandlikeLine);
                        holder4.praise=(TextView)convertView.findViewById(R.id.praise);
                        holder4.gongsi=(TextView)convertView.findViewById(R.id.gongsi);
                        holder4.timeLine=(LinearLayout)convertView.findViewById(R.id.timeLine);
                        convertView.setTag(holder4);
                        break;
                }

            }else{
                // A recycled view already carries its holder; since the pool is per type, the tag
                // is the holder class for this type.
                switch (type){
                    case LAYOUTND:
                        holder=(ViewHolder)convertView.getTag();
                        break;
                    case LAYOUTOP:
                        holder1=(ViewHolder1)convertView.getTag();
                        break;
                    case LAYOUTTP:
                        holder2=(ViewHolder2)convertView.getTag();
                        break;
                    case LAYOUTMG:
                        holder3=(ViewHolder3)convertView.getTag();
                        break;
                    case LAYOUTRP:
                        holder4=(ViewHolder4)convertView.getTag();
                        break;
                }
            }
            // Every field and listener is set again on each bind, because a recycled view still
            // shows the text and carries the listeners of the row it last displayed.
            switch (type) {
                case LAYOUTND:
                    // The time row is hidden in all five layouts, so the time views in the holders
                    // are looked up but never filled.
                    holder.timeLine.setVisibility(View.GONE);
                    // ptitle and pmiaoshu are trimmed, so both must be non-null for text-only
                    // rows.
                    holder.title.setText(mList.get(position).get("ptitle").trim());
                    holder.pcontent.setText(mList.get(position).get("pmiaoshu").trim());
                    holder.gongsi.setVisibility(View.VISIBLE);
                    holder.gongsi.setText(map.get("gongsi"));
                    holder.shareandlikeLine.setVisibility(View.VISIBLE);
                    // A missing like value or the literal text "null" from the server both show as
                    // 0.
                    if(map.get("like")==null||map.get("like").equals("null")){
                        holder.praise.setText("0");
                    }else {
                        holder.praise.setText(map.get("like"));
                    }
                    // The share icon opens a board with three platforms; choosing WEIXIN sends a
                    // mini-program card through shareMini, and either other choice sends a web
                    // link through the share library.
                    holder.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The board is rebuilt on each tap so its callback captures the map of
                            // the row that was tapped.
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (share_media==SHARE_MEDIA.WEIXIN){
                                                // path, title and imgUrl are fields because
                                                // shareMini takes no arguments. They must be
                                                // assigned before the thread starts, and each share
                                                // tap overwrites them with the tapped item.
                                                path="pages/xiangmxq/index?id="+map.get("pid");
                                                title=map.get("pmiaoshu").trim();
                                                imgUrl=map.get("pimage").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                // The link share uses a fixed page, a fixed heading
                                                // and the item's ptitle as its description.
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Nova产业");//标题
                                                web.setDescription(map.get("ptitle").trim());//描述
                                                // Splitting an empty pimage returns one empty
                                                // element, so the first entry is never null; an
                                                // empty entry falls back to the bundled logo as
                                                // thumbnail.
                                                if(map.get("pimage").split("&")[0]!=null&&!map.get("pimage").split("&")[0].equals("")){
                                                    web.setThumb(new UMImage(getActivity(),map.get("pimage").split("&")[0]));
                                                }else {
                                                    web.setThumb(new UMImage(getActivity(),R.mipmap.logoo));
                                                }
                                                // A second ShareAction sends the web card to the
                                                // chosen platform, and umShareListener reports the
                                                // outcome with a toast.
                                                new ShareAction(getActivity()).withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(umShareListener)
                                                        .share();
                                            }
                                        }
                                    });
                            // Opening the board shows the three platforms; nothing is sent until
                            // the user picks one.
                            mShareAction.open();
                        }
                    });
                    // holder is assigned in more than one branch, so it is not effectively final
                    // and the anonymous listener needs this final copy.
                    final ViewHolder finalHolder = holder;
                    holder.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // id is a field that the like runnable reads, so startLike sets it
                            // under a lock on that thread.
                            startLike(map.get("pid"));
                            // The count shown is the stored value plus one: a like of "7" shows 8,
                            // and a missing or "null" value shows 1; the map itself keeps the
                            // stored value.
                            String likeCount=map.get("like");
                            int newLikeCount=(likeCount==null||likeCount.equals("null")?0:Integer.parseInt(likeCount))+1;
                            finalHolder.praise.setText(newLikeCount+"");
                        }
                    });
                    break;
                case LAYOUTOP:
                    holder1.timeLine.setVisibility(View.GONE);
                    // Shows only the first image; ImageLoader.getInstance() must have been
                    // initialised with a configuration before displayImage is called.
                    ImageLoader.getInstance().displayImage(imgss.split("&")[0],holder1.Img);
                    holder1.pcontent.setText(mList.get(position).get("pmiaoshu").trim());
                    holder1.gongsi.setVisibility(View.VISIBLE);
                    holder1.gongsi.setText(map.get("gongsi"));
                    holder1.shareandlikeLine.setVisibility(View.VISIBLE);
                    if(map.get("like")==null||map.get("like").equals("null")){
                        holder1.praise.setText("0");
                    }else {
                        holder1.praise.setText(map.get("like"));
                    }
                    holder1.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (share_media==SHARE_MEDIA.WEIXIN){
                                                path="pages/xiangmxq/index?id="+map.get("pid");
                                                title=map.get("pmiaoshu").trim();
                                                imgUrl=map.get("pimage").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Nova产业");//标题
                                                web.setDescription(map.get("ptitle").trim());//描述
                                                if(map.get("pimage").split("&")[0]!=null&&!map.get("pimage").split("&")[0].equals("")){
                                                    web.setThumb(new UMImage(getActivity(),map.get("pimage").split("&")[0]));
                                                }else {
                                                    web.setThumb(new UMImage(getActivity(),R.mipmap.logoo));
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
                    // Final copy of holder1 so the like listener below can update its praise text.
                    final ViewHolder1 finalHolder1 = holder1;
                    holder1.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startLike(map.get("pid"));
                            String likeCount=map.get("like");
                            int newLikeCount=(likeCount==null||likeCount.equals("null")?0:Integer.parseInt(likeCount))+1;
                            finalHolder1.praise.setText(newLikeCount+"");
                        }
                    });
                    break;
                case LAYOUTTP:
                    holder2.timeLine.setVisibility(View.GONE);
                    // The multi-image view gets every URL: "a&b&c" gives three entries, and
                    // trailing empty entries are dropped by split.
                    String[] aName11 = imgss.split("&");
                    // Copied into an ArrayList because Arrays.asList returns a fixed-size list
                    // backed by the array.
                    List<String> name11 = new ArrayList<String>(Arrays.asList(aName11));
                    holder2.Img.setList(name11);
                    holder2.gongsi.setVisibility(View.VISIBLE);
                    holder2.gongsi.setText(map.get("gongsi"));
                    holder2.pcontent.setText(mList.get(position).get("pmiaoshu").trim());
                    // Opens the detail screen with the same extras as tapping the row itself,
                    // including the formatted date worked out above.
                    holder2.click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getActivity(),ActivityPurchase.class);
                            intent.putExtra("ptitle",map.get("ptitle"));
                            intent.putExtra("pimage",map.get("pimage").split("&")[0]);
                            intent.putExtra("pid",map.get("pid"));
                            intent.putExtra("Time",TimeStong);
                            intent.putExtra("Jieduanid",map.get("Jieduanid"));
                            intent.putExtra("renc",map.get("renc"));
                            intent.putExtra("gongsi",map.get("gongsi"));
                            intent.putExtra("pcontent",map.get("pcontent"));
                            intent.putExtra("plinkphone",map.get("plinkphone"));
                            startActivity(intent);
                        }
                    });
                    holder2.shareandlikeLine.setVisibility(View.VISIBLE);
                    if(map.get("like")==null||map.get("like").equals("null")){
                        holder2.praise.setText("0");
                    }else {
                        holder2.praise.setText(map.get("like"));
                    }
                    holder2.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (share_media==SHARE_MEDIA.WEIXIN){
                                                path="pages/xiangmxq/index?id="+map.get("pid");
                                                title=map.get("pmiaoshu").trim();
                                                imgUrl=map.get("pimage").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Nova产业");//标题
                                                web.setDescription(map.get("ptitle").trim());//描述
                                                if(map.get("pimage").split("&")[0]!=null&&!map.get("pimage").split("&")[0].equals("")){
                                                    web.setThumb(new UMImage(getActivity(),map.get("pimage").split("&")[0]));
                                                }else {
                                                    web.setThumb(new UMImage(getActivity(),R.mipmap.logoo));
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
                    // Final copy of holder2 so the like listener below can update its praise text.
                    final ViewHolder2 finalHolder2 = holder2;
                    holder2.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startLike(map.get("pid"));
                            String likeCount=map.get("like");
                            int newLikeCount=(likeCount==null||likeCount.equals("null")?0:Integer.parseInt(likeCount))+1;
                            finalHolder2.praise.setText(newLikeCount+"");
                        }
                    });
                    break;
                case LAYOUTMG:
                    holder3.timeLine.setVisibility(View.GONE);
                    // Same binding as LAYOUTTP, using the layout meant for many images and long
                    // descriptions.
                    String[] aName = imgss.split("&");
                    List<String> name = new ArrayList<String>(Arrays.asList(aName));
                    holder3.Img.setList(name);
                    holder3.gongsi.setVisibility(View.VISIBLE);
                    holder3.gongsi.setText(map.get("gongsi"));
                    holder3.pcontent.setText(mList.get(position).get("pmiaoshu").trim());
                    holder3.click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getActivity(),ActivityPurchase.class);
                            intent.putExtra("ptitle",map.get("ptitle"));
                            intent.putExtra("pimage",map.get("pimage").split("&")[0]);
                            intent.putExtra("pid",map.get("pid"));
                            intent.putExtra("Time",TimeStong);
                            intent.putExtra("Jieduanid",map.get("Jieduanid"));
                            intent.putExtra("renc",map.get("renc"));
                            intent.putExtra("gongsi",map.get("gongsi"));
                            intent.putExtra("pcontent",map.get("pcontent"));
                            intent.putExtra("plinkphone",map.get("plinkphone"));
                            startActivity(intent);
                        }
                    });
                    holder3.shareandlikeLine.setVisibility(View.VISIBLE);
                    if(map.get("like")==null||map.get("like").equals("null")){
                        holder3.praise.setText("0");
                    }else {
                        holder3.praise.setText(map.get("like"));
                    }
                    holder3.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (share_media==SHARE_MEDIA.WEIXIN){
                                                path="pages/xiangmxq/index?id="+map.get("pid");
                                                title=map.get("pmiaoshu").trim();
                                                imgUrl=map.get("pimage").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Nova产业");//标题
                                                web.setDescription(map.get("ptitle").trim());//描述
                                                if(map.get("pimage").split("&")[0]!=null&&!map.get("pimage").split("&")[0].equals("")){
                                                    web.setThumb(new UMImage(getActivity(),map.get("pimage").split("&")[0]));
                                                }else {
                                                    web.setThumb(new UMImage(getActivity(),R.mipmap.logoo));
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
                    // Final copy of holder3 so the like listener below can update its praise text.
                    final ViewHolder3 finalHolder3 = holder3;
                    holder3.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startLike(map.get("pid"));
                            String likeCount=map.get("like");
                            int newLikeCount=(likeCount==null||likeCount.equals("null")?0:Integer.parseInt(likeCount))+1;
                            finalHolder3.praise.setText(newLikeCount+"");
                        }
                    });
                    break;
                case LAYOUTRP:
                    holder4.timeLine.setVisibility(View.GONE);
                    holder4.gongsi.setVisibility(View.VISIBLE);
                    holder4.gongsi.setText(map.get("gongsi"));
                    // Shows only the first image, as in LAYOUTOP.
                    ImageLoader.getInstance().displayImage(imgss.split("&")[0],holder4.Img);

                    // An empty description falls back to the row's "title" field; pmiaoshu must
                    // still be non-null, since equals is called on it.
                    if(map.get("pmiaoshu").equals("")){
                        holder4.pcontent.setText(map.get("title").trim());
                    }else {
                        holder4.pcontent.setText(map.get("pmiaoshu").trim());
                    }
                    holder4.shareandlikeLine.setVisibility(View.VISIBLE);
                    if(map.get("like")==null||map.get("like").equals("null")){
                        holder4.praise.setText("0");
                    }else {
                        holder4.praise.setText(map.get("like"));
                    }
                    holder4.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mShareAction = new ShareAction(getActivity())
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            if (share_media==SHARE_MEDIA.WEIXIN){
                                                path="pages/xiangmxq/index?id="+map.get("pid");
                                                title=map.get("pmiaoshu").trim();
                                                imgUrl=map.get("pimage").split("&")[0];
                                                new Thread(shareMini).start();
                                            }else {
                                                UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                                web.setTitle("Nova产业");//标题
                                                web.setDescription(map.get("ptitle").trim());//描述
                                                if(map.get("pimage").split("&")[0]!=null&&!map.get("pimage").split("&")[0].equals("")){
                                                    web.setThumb(new UMImage(getActivity(),map.get("pimage").split("&")[0]));
                                                }else {
                                                    web.setThumb(new UMImage(getActivity(),R.mipmap.logoo));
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
                    // Final copy of holder4 so the like listener below can update its praise text.
                    final ViewHolder4 finalHolder4 = holder4;
                    holder4.replyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startLike(map.get("pid"));
                            String likeCount=map.get("like");
                            int newLikeCount=(likeCount==null||likeCount.equals("null")?0:Integer.parseInt(likeCount))+1;
                            finalHolder4.praise.setText(newLikeCount+"");
                        }
                    });
                    break;
            }
            return convertView;
        }
        /**
         * Turns dp into pixels with the display density, e.g. 10 dp at density 2.0 gives 20 px;
         * the result is cut to an int, not rounded.
         */
        private int dip2px(Context context, float dipValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
        }

        /**
         * Views of the text-only layout; only this holder fills title.
         */
        private  class ViewHolder {
            public TextView title;
            TextView pcontent;
            TextView time;
            ImageView share;
            ImageView replyCount;
            LinearLayout shareandlikeLine;
            TextView praise;
            TextView gongsi;
            LinearLayout timeLine;
        }
        /**
         * Views of the single-image layout, with Img as a plain ImageView.
         */
        private  class ViewHolder1 {
            public TextView title;
            public ImageView Img;
            TextView pcontent;
            TextView time;
            ImageView share;
            ImageView replyCount;
            LinearLayout shareandlikeLine;
            TextView praise;
            TextView gongsi;
            LinearLayout timeLine;
        }
        /**
         * Views of the layout with a few images, with Img as a MultiImageView and click as the tap
         * target that opens the detail screen.
         */
        private  class ViewHolder2 {
            public TextView title;
            public MultiImageView Img;
            TextView gongsi;
            ImageView click;
            TextView pcontent;
            TextView time;
            ImageView share;
            ImageView replyCount;
            LinearLayout shareandlikeLine;
            TextView praise;
            LinearLayout timeLine;
        }
        /**
         * Same fields as ViewHolder2, bound to the layout for many images and long descriptions.
         */
        private  class ViewHolder3 {
            public TextView title;
            public MultiImageView Img;
            TextView gongsi;
            ImageView click;
            TextView pcontent;
            TextView time;
            ImageView share;
            ImageView replyCount;
            LinearLayout shareandlikeLine;
            TextView praise;
            LinearLayout timeLine;
        }
        /**
         * Views of the layout with one image and a long description.
         */
        private  class ViewHolder4 {
            public TextView title;
            public ImageView Img;
            TextView gongsi;
            TextView pcontent;
            TextView time;
            ImageView share;
            ImageView replyCount;
            LinearLayout shareandlikeLine;
            TextView praise;
            LinearLayout timeLine;
        }

        /**
         * Sends the current path, title and imgUrl fields to WeChat as a mini-program card; it
         * runs on the thread started by a share tap and reads those fields when it runs.
         */
        private Runnable shareMini = new Runnable() {
            @Override
            public void run() {
                // A new IWXAPI is created on every share with appid; no registration call is made
                // here.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接

                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id

                miniProgramObj.path = path;            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = "";               // 小程序消息desc
                try{
                    // If building the thumbnail throws IOException, the trace is printed and the
                    // message is still sent without thumbData.
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);
                }catch (IOException e){
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // An empty transaction means responses to this request cannot be matched to it by
                // transaction id.
                req.transaction = "";
                req.message = msg;
                // WXSceneSession sends the card to a chat rather than to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // The request is handed to the WeChat app and the result is not checked here.
                api.sendReq(req);
            }
        };
    }

    /**
     * Reports the result of web-link shares with toasts; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The error toast appends the throwable's message to the fixed text.
            Toast.makeText(getActivity(), "失败"+throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * First load for page 1: fetches and parses the page on a worker thread, then posts the rows
     * and binds the adapter on the handler's thread, or posts an error toast when the response or
     * the parse result is null.
     */
    private Runnable runList = new Runnable() {

        @Override
        public void run() {
            // The handler is passed to the service and the parser too, so they can post to the
            // same thread.
            String SpeList = new AppServiceImp().getHotPjt(page,number,getActivity(),handler);
            if (SpeList != null) {
                // This first load parses with getPjtkList, while refesh and loadmore parse with
                // getHotPjtkList.
                final List<HashMap<String, String>> dataList = JsonTools.getPjtkList(
                        SpeList, getActivity(),handler);
                if (dataList != null) {
                    // mList is cleared here on the worker thread, before the add below is posted
                    // to the handler.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    // For a non-empty page the rows are added, the temporary list is emptied
                    // (mList keeps its own references) and the adapter is bound.
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(adapter);
                            }
                        });

                    }else {
                        // An empty page still binds the adapter, so the list is attached and shows
                        // no rows.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                mListView.setAdapter(adapter);
                            }
                        });
                    }
                } else {

                    // A null parse result shows the server error toast and leaves the adapter
                    // unbound.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            Toast.makeText(getActivity(), "服务器异常，请稍后再试",
                                    Toast.LENGTH_SHORT).show();

                        }
                    });
                }
            } else {
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        Toast.makeText(getActivity(), "服务器异常，请稍后再试",
                                Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
    };
    /**
     * Sends one like for the pid in id and toasts the outcome; status 200 counts as success, any
     * other status shows the server error toast, and a null response posts nothing.
     */
    Runnable like=new Runnable() {
        @Override
        public void run() {
            String SpeList = new AppServiceImp().PrjLikecount(id,getActivity(),handler);
            if(SpeList!=null){
                // The JSON status field decides the outcome; the parsed object itself is not read.
                int status = JsonUtil.tryParseJsonToObjectWithStatus(SpeList,
                        new TryResultObject());
                if (status == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "点赞+1", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    });
                }
            }
        }
    };
    /**
     * Each tap starts its own thread, but all of them lock on like, so likes are sent one at a
     * time and id cannot change while a request is running. like.run() is called directly, so the
     * request runs on this tap's thread.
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
    /**
     * Fetches the page after page and appends it; page moves forward only on the handler's thread
     * after rows arrive, so a failed or empty load asks for the same page number next time.
     */
    private Runnable loadmore = new Runnable() {

        @Override
        public void run() {

            // The next page number is fixed once at the start, so the value written back below is
            // the one that was requested.
            final int pagegloable = page+1;
            String hotList = new AppServiceImp().getHotPjt(pagegloable,number,getActivity(),handler);
            if (hotList != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getHotPjtkList(
                        hotList, getActivity(),handler);
                if (dataList != null) {

                    // An empty page turns off further load-more by passing false as the has-more
                    // flag. A null response or a null parse result ends loading and keeps has-more.
                    if (dataList.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.addAll(dataList);
                                dataList.clear();
                                // page is written on the handler's thread together with the rows,
                                // so the page number and the list contents change in the same
                                // step.
                                page = pagegloable;
                                // notifyDataSetChanged keeps the scroll position, whereas
                                // setAdapter would jump back to the top.
                                adapter.notifyDataSetChanged();
                                // Reopens the footer so the next scroll to the end loads another
                                // page.
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });

                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreListViewContainer.loadMoreFinish(false, false);

                                Toast.makeText(getActivity(), "没有更多数据",
                                        Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } else {
                    // Both null cases share loadMoreFailed, which keeps has-more on so the user
                    // can retry by scrolling again.
                    handler.post(loadMoreFailed);
                }
            } else {
                handler.post(loadMoreFailed);
            }
        }

    };

    /**
     * Ends a failed load-more with has-more true, so the footer stays active and the same page is
     * asked for on the next scroll.
     */
    private Runnable loadMoreFailed = new Runnable() {
        @Override
        public void run() {
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    };

    /**
     * Reloads page 1 on a worker thread and, if rows come back, replaces mList with them and
     * re-enables load-more.
     */
    private Runnable refesh = new Runnable() {

        @Override
        public void run() {

            // Going back to page 1 makes the next load-more ask for page 2.
            if (page != 1) {
                page = 1;
            }
            String hotList = new AppServiceImp().getHotPjt(page,number,getActivity(),handler);
            if (hotList != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getHotPjtkList(
                        hotList, getActivity(),handler);
                // A null response or parse result posts nothing, so the current rows stay on
                // screen with no message.
                if (dataList != null) {
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 如果刷新的时候，加载的list中已经有数据，要先清空一下
                                mList.clear();
                                // The rows are copied into mList before the temporary list is
                                // emptied; mList keeps its own references.
                                mList.addAll(dataList);
                                dataList.clear();
                                // The adapter is bound again as well as notified, which also
                                // covers the case where runList never bound it.
                                mListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Has-more is set back to true, which reopens load-more even after
                                // an empty page had turned it off.
                                loadMoreListViewContainer.loadMoreFinish(false, true);

                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page 1 clears every row, rebinds the now-empty list and
                                // shows a toast.
                                mList.clear();
                                mListView.setAdapter(adapter);
                                Toast.makeText(getActivity(), "没有更多信息",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }

        }

    };

}
