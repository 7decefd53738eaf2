/*
 * Shows a paged feed of carrier entries loaded from AppServiceImp.gethothouse, with
 * pull-to-refresh, load-more paging, likes and sharing. Network work runs on plain background
 * threads: runList on creation, refesh on pull, loadmore at the list end, like on a tap, and
 * shareMini on a WeChat pick. Each thread posts its view and toast work back through the shared
 * handler. mList is the one data source KopuAdapter reads; refresh replaces its rows and load-more
 * appends to them, both inside posted runnables. The fields path, title, imgUrl and id carry the
 * tapped row's data from a click listener to the thread it starts.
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

//载体动态
public class CarrierFragment extends Fragment {
    ListView answerList;
    /**
     * Adapter over the fragment's own mList; it is created before mList, which works because it
     * only reads the list when the ListView asks for rows.
     */
    KopuAdapter mKopu;
    List<HashMap<String, String>> mList;

    /**
     * Last page number merged into mList. refesh resets it to 1, and loadmore advances it only
     * after a non-empty page arrives.
     */
    int page = 1;
    /**
     * Page size, sent as a string with every gethothouse call.
     */
    String number = "10";


    LoadMoreListViewContainer loadMoreListViewContainer;
    PtrClassicFrameLayout mptrFram;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_answer, container, false);
        answerList = (ListView) v.findViewById(R.id.answerList);
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<HashMap<String,String>>();
        //有网络线程查询数据
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            answerList.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        mptrFram = (PtrClassicFrameLayout) v.findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the list is scrolled to its top, so ordinary upward
                // scrolling doesn't start a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, answerList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay the refresh thread starts and the header closes at
                // once, so the header hides before new data arrives; the list updates later from
                // the posted result.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        loadMoreListViewContainer = (LoadMoreListViewContainer) v
                .findViewById(R.id.load_more_list_view_containerp);
        // 使用默认的脚布局
        loadMoreListViewContainer.useDefaultFooter();
        // Arguments are (emptyResult, hasMore); false, true enables the load-more footer before
        // any page has been added.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                new Thread(loadmore).start();
            }
        });

        return v;
    }
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
           // The next page is computed here, but page itself changes only in the success post, so
           // a failed or empty fetch makes the next trigger ask for the same page again. For
           // example, with page 3 the request is for page 4, and page becomes 4 only if rows come
           // back.
           final int pagegloable = page + 1;
            AppServiceImp mAppServiceImp = new AppServiceImp();
            String res = mAppServiceImp.gethothouse( pagegloable, number, getActivity(), handler);
            // Shared failure action for a null response or an unparsable list: it keeps hasMore
            // true so the user can trigger load-more again to retry.
            final Runnable failed = new Runnable() {
                @Override
                public void run() {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
            };
            if (res != null) {
            final List<HashMap<String, String>> list = JsonTools.gethothouseList(res, getActivity(), handler);
                if (list != null) {
                    if (list.size() > 0) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                                // Rows are appended on the UI thread together with
                                // notifyDataSetChanged, so the adapter's count matches the data it
                                // has just been told about.
                                mList.addAll(list);
                                // The parsed list is emptied only after its rows have been copied
                                // into mList.
                                list.clear();
                                page = pagegloable;
                                mKopu.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                    }else{
                        // An empty page is treated as the end: hasMore false stops further
                        // load-more triggers, and a toast tells the user.
                        handler.post(new Runnable() {
                             @Override
                               public void run() {
                                 loadMoreListViewContainer.loadMoreFinish(false, false);
                                 Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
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
    /**
     * 刷新数据
     */
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // Refresh always restarts at page 1, so a later load-more continues from page 2.
            if (page != 1) {
                page = 1;
            }
            AppServiceImp mAppServiceImp = new AppServiceImp();
            String res = mAppServiceImp.gethothouse(page, number, getActivity(), handler);
            if (res != null) {
                final List<HashMap<String, String>> list = JsonTools.gethothouseList(res, getActivity(), handler);
                            // A null parse result posts nothing, so the list keeps its old rows
                            // and the footer state is unchanged.
                            if (list != null) {
                                // The list is emptied in the posted update, so an empty result
                                // leaves the view with no rows.
                                if (list.size() != 0) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Old rows are replaced, not merged, and the footer is
                                            // re-enabled, because a load-more may have disabled it
                                            // at the end of the old data.
                                            mList.clear();
                                            mList.addAll(list);
                                            list.clear();
                                            answerList.setAdapter(mKopu);
                                            mKopu.notifyDataSetChanged();
                                            loadMoreListViewContainer.loadMoreFinish(false, true);
                                        }
                                    });

                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mList.clear();
                                            answerList.setAdapter(mKopu);
                                            Toast.makeText(getActivity(), "没有更多信息", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            }


                        }
        }
    };
    /**
     * Created when the fragment object is constructed, so its posts run on that thread's looper.
     * Every background runnable here routes view and toast work through it, and AppServiceImp and
     * JsonTools also receive it.
     */
    Handler handler = new Handler();
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp mAppServiceImp = new AppServiceImp();
            // Uses the current page, which is 1 on first creation.
            String res = mAppServiceImp.gethothouse(page, number, getActivity(), handler);
                if (res != null) {
                    final List<HashMap<String, String>> list = JsonTools.gethothouseList(res, getActivity(), handler);
                    if (list != null) {
                        // Earlier rows are dropped before the post, so the posted update shows
                        // only this fetch.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        if (list.size() != 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mList.addAll(list);
                                    list.clear();
                                    // Attaching the adapter makes the ListView read mList, so no
                                    // separate notify call is made on this path.
                                    answerList.setAdapter(mKopu);
                                }
                            });

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    answerList.setAdapter(mKopu);
                                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } else {
                        // A null parse result and a null response both end in the same
                        // server-error toast; the adapter is not attached on either path.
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

    /**
     * 列表数据适配器
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;
        KopuAdapter(Context context) {
            this.mcontext = context;
            Inflater = LayoutInflater.from(mcontext);
        }
        @Override
        public int getCount() {
            // Reads the fragment's mList directly, so the count follows every change made to that
            // list.
            return mList.size();
        }
        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }
        @Override
        public long getItemId(int i) {
            // The row position doubles as the id, so ids follow positions rather than entries.
            return i;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // View-holder reuse: children are looked up once when a row is inflated, then taken
            // from the tag whenever that view is recycled.
            if (view == null) {
                holder =new ViewHolder();
                view = Inflater.inflate(R.layout.kopu_list, null);
                holder.imghead = (ImageView) view.findViewById(R.id.mImage);
                holder.username = (TextView) view.findViewById(R.id.username);
                holder.city = (TextView) view.findViewById(R.id.city);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.img1= (MultiImageView) view.findViewById(R.id.img1);
                holder.pcontent = (TextView) view.findViewById(R.id.pcontent);
                holder.comment = (RelativeLayout) view.findViewById(R.id.comment);
                holder.commentcount = (TextView) view.findViewById(R.id.commentcount);
                holder.praise = (TextView) view.findViewById(R.id.praise);
                holder.share = (RelativeLayout) view.findViewById(R.id.share);
                holder.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                holder.replyCount = (RelativeLayout) view.findViewById(R.id.replyCount);
                holder.testclick = (ImageView) view.findViewById(R.id.testclick);
                holder.personline = (LinearLayout) view.findViewById(R.id.personLine);
                holder.changeimgshare = (ImageView) view.findViewById(R.id.text2);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
           // 数据源
            final HashMap<String, String> map = mList.get(i);
           final ViewHolder finalHolder = holder;
            // The image list and the container height are applied in a runnable that runs after
            // getView returns, using the captured map and holder.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String image = map.get("imgUrl");
                    // imgUrl holds URLs joined by '&'; splitting it gives one list entry per URL
                    // for MultiImageView.
                    final ArrayList<String> ListImgurl = (new ArrayList<String>(Arrays.asList(image.split("&"))));
                    finalHolder.img1.setList(ListImgurl);
                    int imgCount = 0;
                    // Counts '&' separators, which is one less than the URL count. For example,
                    // "a&b&c&d" gives 3, which is over 2, so the image area gets a fixed 110dp
                    // height; "a&b" gives 1, so it wraps its content.
                    for (int temp = 0; temp < image.length(); temp++) {
                        String value = String.valueOf(image.charAt(temp));
                        if (value.equals("&")) {
                            imgCount ++;
                        }
                    }
                    if (imgCount>2) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) finalHolder.imgdisstest.getLayoutParams();
                        lp.height = dip2px(getActivity(), 110);
                    } else {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) finalHolder.imgdisstest.getLayoutParams();
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            });
            // These settings are applied on every bind, so a recycled row is reset the same way as
            // a new one.
            holder.changeimgshare.setImageResource(R.drawable.newshare);
            holder.commentcount.setVisibility(View.GONE);
            holder.city.setVisibility(View.GONE);
            holder.share.setVisibility(View.INVISIBLE);
            holder.personline.setVisibility(View.GONE);
            holder.pcontent.setText(map.get("houseName").trim());
            // Drops the first six and last two characters and parses the rest as epoch
            // milliseconds. For example, "/Date(1500000000000)/" leaves "1500000000000", which is
            // then formatted as yyyy-MM-dd in the device time zone.
            String creatTime = map.get("creatTime").substring(6, (map.get("creatTime").length() - 2));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            Long aLong = new Long(creatTime);
            String mtime = simpleDateFormat2.format(new Date(aLong));
            holder.time.setText(mtime);
            // A like value equal to the text "null" is shown as 0.
            if (map.get("like").equals("null")) {
                holder.praise.setText("0");
            } else {
                holder.praise.setText(map.get("like"));
            }

            holder.replyCount.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {
                    // id is a fragment field that the like thread reads, so it is set before that
                    // thread starts; a later tap overwrites it.
                    id =map.get("id");
                    String zan = map.get("like");
                    if (map.get("like") == null || map.get("like").equals("null")) {
                        zan = "0";
                    }

                    new Thread(like).start();
                    // The shown count rises by one at once, before the server answers. It starts
                    // from the map's value, not the current text, and the map is not updated, so a
                    // stored "4" shows 5 on every tap.
                    int zanx = Integer.parseInt(zan);
                    zanx++;
                    finalHolder.praise.setText(zanx + "");
                }
            });

            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The board offers WeChat chat, WeChat moments and QQ. The platform chosen
                    // decides between a mini-program message and a web-link share.
                    mShareAction = new ShareAction(getActivity())
                            .setDisplayList(  SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ)

                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    if (share_media==SHARE_MEDIA.WEIXIN) {
                                        // path, title and imgUrl are fragment fields that
                                        // shareMini reads on its own thread, so they are assigned
                                        // before that thread starts.
                                        path = "pages/zaitixq/index?id="+map.get("id");
                                        title = map.get("houseName").trim();
                                     // The first URL of the '&'-joined list becomes the cover
                                     // image.
                                     imgUrl = map.get("imgUrl").split("&")[0];
                                        new Thread(shareMini).start();
                                    }else{
                                        UMWeb web = new UMWeb("https://sj.qq.com/myapp/detail.htm?apkName=app.garberen.qd.com.newindustry");
                                        web.setTitle("Kopu产业");//标题
                                        web.setDescription(map.get("Detail").trim());//描述
                                        // An empty imgUrl splits into a single empty string, so
                                        // this check falls back to the app logo as the thumbnail.
                                        if (map.get("imgUrl").split("&")[0] != null && !map.get("imgUrl").split("&")[0].equals("")) {
                                            web.setThumb(new UMImage(getActivity(),map.get("imgUrl").split("&")[0]));
                                        } else {
                                            UMImage imageurl = new UMImage(getActivity(), R.mipmap.logoo);
                                            web.setThumb(imageurl);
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
            holder.testclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the name, the raw '&'-joined image string and the
                    // describe field as extras.
                    Intent newIntent = new Intent(getActivity(), Information.class);
                    newIntent.putExtra("title",map.get("houseName"));
                    newIntent.putExtra("imgurl",map.get("imgUrl"));
                    newIntent.putExtra("content",map.get("describe"));
                  CarrierFragment.this.  startActivity(newIntent);
                }
            });
            return view;
        }
        /**
         * Converts dp to pixels with the display density, truncating the result; for example,
         * 110dp at density 2.0 gives 220px.
         */
        private int dip2px(Context context, float dpValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        }
        private Runnable shareMini = new Runnable() {
            @Override
            public void run() {
                // A new API object is created on each share, using the appid field.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";    // 小程序原始id
                miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = "";               // 小程序消息desc

                try {
                    // The cover is built from imgUrl at 120 by 150; if that throws IOException,
                    // the message is still sent without thumbData.
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);   // 小程序消息封面图片，小于128k
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";  // transaction字段用于唯一标识一个请求（必填）
                // The scene is fixed to a chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession;   // 目前支持会话、朋友圈、收藏
                req.message = msg;
                api.sendReq(req);
            }
        };
            /**
             * Caches the child views of one kopu_list row, stored in the row's tag.
             */
            private class ViewHolder{
            TextView username;
            TextView city;
            ImageView imghead;
            TextView time;
                LinearLayout i3mgdissmiss,imgdisstest;
            MultiImageView img1;
            TextView pcontent;
            TextView praise,commentcount;
                LinearLayout personline;
                RelativeLayout replyCount,comment,share;
                ImageView testclick,changeimgshare;
        }
    }

    /**
     * Share board for the last tapped row; each tap replaces it.
     */
    private ShareAction mShareAction;
    /**
     * path, title and imgUrl pass the tapped row's share data to shareMini, and id passes its key
     * to like. Each is written on the UI thread just before the thread that reads it starts.
     */
    String path;
    String title;
    String imgUrl;
    String id;
    String appid = "YOUR_WX_APP_ID";
    /**
     * Sends the like for the current id. A status of 200 shows a +1 toast, any other status shows
     * a server-error toast, and a null response shows nothing. The click handler has already
     * raised the displayed count in every case.
     */
    Runnable like = new Runnable() {
        @Override
        public void run() {
            AppServiceImp mAppServiceImp = new AppServiceImp();
            String res = mAppServiceImp.ZaiTiLikecount(id, getActivity(), handler);
            if (res != null) {
                if (JsonUtil.tryParseJsonToObjectWithStatus(res, new TryResultObject()).intValue() == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "点赞+1",Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override public void run() {
                            Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show(); } }); } } } };
    /**
     * Receives results only for web-link shares; the mini-program path sends through IWXAPI and
     * never reaches this listener.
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
        // Nothing is shown when a share starts; only the outcome gets a toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
}
