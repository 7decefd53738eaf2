/*
 * Shows the signed-in user's own posted entries in a list, with pull-to-refresh, paged load-more,
 * delete, a detail screen and sharing. getData posts a JSON request through OkHttp and
 * parseJSONWithGSON replaces mlist with the result, while the loadmore runnable fetches the next
 * page on a background thread through AppServiceImp and appends it through handler. The field page
 * is shared by both paths: load-more asks for page + 1 and advances page only after a non-empty
 * reply, and refresh and delete reset it to 1 before calling getData. The adapter binds each row
 * and attaches the delete, detail and share listeners, and sharing goes either to a WeChat
 * mini-program message (shareWx) or to a Umeng web share.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.Util;

import com.google.gson.Gson;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
        最新投招
* */
public class LatestAttract extends BaseActivity implements View.OnClickListener {


    private ListView mListView;
    private LatestAdapter madapter;
    /**
     * Backing list for LatestAdapter; both loaders change it only on the UI thread, through
     * runOnUiThread or handler.
     */
    private List<MessageBean.Data> mlist;
    private Gson gs;
    private OkHttpClient client;
    /**
     * User info read once in initview; the value under "userId" is sent with every list request.
     */
    private Map<String, String> map;
    /**
     * Last page that has been loaded; load-more requests page + 1.
     */
    private int page = 1;
    /**
     * Page size, sent as a string in both list requests.
     */
    private String number = "10";
    private PtrClassicFrameLayout mptrFram;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Kept so the share code can cast it to Activity for ShareAction.
     */
    private Context mContext;
    private ShareAction mShareAction;
    /**
     * Passed to WXAPIFactory.createWXAPI in shareWx.
     */
    private String appid = "YOUR_WECHAT_APP_ID";
    /**
     * Mini-program page path prefix; the share handler appends the entry id to it.
     */
    private String kopu = "pages/attractinvestmentxq/index?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, because initview and loadMore look up views by
        // id.
        setContentView(R.layout.activity_latest_attract);
        initview();
    }

    /**
     * Sets up the helpers, the header buttons and the list, then starts the first load and
     * installs the refresh and load-more handlers.
     */
    private void initview() {
        mContext = this;
        gs = new Gson();
        client = new OkHttpClient();
        mlist = new ArrayList<>();
        //获取用户信息map集合
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());

        RelativeLayout back = (RelativeLayout) this.findViewById(R.id.back);//返回
        RelativeLayout release = (RelativeLayout) this.findViewById(R.id.release);//发布
        back.setOnClickListener(this);
        release.setOnClickListener(this);
        RelativeLayout record = (RelativeLayout) this.findViewById(R.id.record);//投资记录
        record.setOnClickListener(this);


        mListView = (ListView) this.findViewById(R.id.Listview);
        // The adapter is not attached here; parseJSONWithGSON calls setAdapter when the first
        // response arrives.
        madapter = new LatestAdapter();
        // getData's callbacks reach mptrFram through runOnUiThread, which can only run after this
        // method returns on the UI thread, so loadMore below has already assigned mptrFram by
        // then.
        getData();
        loadMore();
    }

    /**
     * Created during field initialisation on the activity's thread, so the runnables that loadmore
     * posts to it run on the UI thread.
     */
    private Handler handler = new Handler();


    //加载更多和刷新
    private void loadMore() {
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);


        // 下拉刷新
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always reloads from the first page, and getData reads page.
                        page = 1;
                        // The cube-views arguments are (emptyResult, hasMore), so this re-enables
                        // the footer if an earlier load-more had reported no more data.
                        loadMoreListViewContainer.loadMoreFinish(false, true);
                        getData();
                    }
                }, 1000);
            }
        });

        // 上拉加载更多
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter(); // 设置脚部
        // Marks the footer as able to load more before any scroll happens.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        //添加监听
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // loadmore calls AppServiceImp synchronously, so it runs on a new thread and hands
                // its results back through handler.
                new Thread(loadmore).start();
            }
        });

    }

    //上拉加载更多

    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // The next page number is computed here, but page itself changes only on the UI thread
            // after data arrives. For example, with page 2 this requests 3, and an empty or null
            // reply leaves page at 2.
            final int pagegloable = page + 1;
            String resDJson;
            AppServiceImp asi = new AppServiceImp();
            // Returns the response JSON as a string, or null, which is handled in the else branch
            // below.
            resDJson = asi.Latest(map.get("userId"), pagegloable, number, "YOUR_USER_LIST_VERIFICATION", getApplicationContext(), handler);
            if (resDJson != null) {
                final MessageBean messageBean = gs.fromJson(resDJson, MessageBean.class);
                //完善数据
                if (messageBean.getData().size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mlist.addAll(messageBean.getData());
                            page = pagegloable;
                            madapter.notifyDataSetChanged();
                            //加载完后调用此方法
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });

                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //没有更多数据了
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                    });

                }

            } else {
                // On a null response the footer keeps hasMore = true, so scrolling down again
                // retries the same page.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListViewContainer.loadMoreFinish(false, true);
                    }
                });
            }
        }
    };

    /**
     * Loads page `page` and replaces the whole list with it. The request runs asynchronously and
     * its callbacks run on an OkHttp thread.
     */
    private void getData() {
        TestJsonToString tj = new TestJsonToString();
        tj.setUserid(map.get("userId"));
        tj.setPage(page);
        tj.setNumber(number);
        tj.setVerification("YOUR_USER_LIST_VERIFICATION");
        // TestJsonToString is serialised by Gson into the request's JSON body.
        String resString = gs.toJson(tj);
        // FormBody.create resolves to the inherited RequestBody.create, so the body is the raw
        // JSON text with a JSON content type and no form encoding.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), resString);
        Request request = new Request.Builder().url("http://api.example/api/ZSQ/ZSQUserList")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the refresh spinner is stopped and a toast is shown, both
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mptrFram.refreshComplete();
                        Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it.
                    String json = response.body().string();
                    parseJSONWithGSON(json);
                } else {
                    // The body is closed on an unsuccessful status too, because it is not read in
                    // that case.
                    response.body().close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mptrFram.refreshComplete();
                        }
                    });
                }
            }
        });
    }

    private void parseJSONWithGSON(String resString) {
        // Parsing runs on the network thread; only the list and view updates are moved to the UI
        // thread.
        final MessageBean messageBean = gs.fromJson(resString, MessageBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list is replaced rather than appended to, so pages added by load-more are
                // dropped; callers reset page before calling.
                mlist.clear();
                mlist.addAll(messageBean.getData());
                mListView.setAdapter(madapter);
                madapter.notifyDataSetChanged();
                mptrFram.refreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches the three header buttons registered in initview by view id.
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.record://投资记录
                intent = new Intent(getApplicationContext(), BusinessApply.class);
                startActivity(intent);
                break;
            case R.id.release://发布
                intent=new Intent(getApplicationContext(), NewBusinessRelease.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads mlist directly, so each change to it must be followed by notifyDataSetChanged on the
     * UI thread.
     */
    private class LatestAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int i) {
            return mlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The list position serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the view's tag and skip the
            // findViewById calls.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.latest_layout, null);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.tips = (TextView) view.findViewById(R.id.tips);
                holder.share = (ImageView) view.findViewById(R.id.share);
                holder.content = (TextView) view.findViewById(R.id.content);
                holder.image = (MultiImageView) view.findViewById(R.id.image);
                holder.companyName = (TextView) view.findViewById(R.id.companyName);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.delete = (TextView) view.findViewById(R.id.delete);
                holder.state = (TextView) view.findViewById(R.id.state);
                view.setTag(holder);
            }
            // Captured by the listeners below. Every bind attaches new listeners, so a recycled
            // row acts on the entry now shown in it.
            final MessageBean.Data l = mlist.get(i);
            String Title = l.getTitle();
            // The type is turned into a string for the switch below; types other than 1 to 6 match
            // no case and set no label text.
            String Tips = String.valueOf(l.getType());//发布类型
            String Info = l.getInfo();//发布内容
            // The row shows province and city, while the detail screen receives getCompanyName
            // instead.
            String company = l.getProvinceName() + " · " + l.getCityName();//省份 + 城市
            String Img = l.getImg();//图片
            holder.delete.setVisibility(View.VISIBLE);//显示删除按钮
            // Delete posts the entry id with data source "1". On a successful status it resets
            // page to 1 and reloads, and a network failure produces no UI response.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TestJsonToString tj = new TestJsonToString();
                    tj.setId(String.valueOf(l.getId()));
                    tj.setDataSource("1");
                    tj.setVerification("YOUR_DELETE_VERIFICATION");
                    String resString = gs.toJson(tj);
                    RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), resString);
                    Request request = new Request.Builder().url("http://api.example/api/ZSQ/ZSQDel")
                            .post(body)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // The delete response body is not used, so it is closed before the
                            // status is checked.
                            response.body().close();
                            if (response.isSuccessful()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        page = 1;
                                        getData();//刷新列表
                                    }
                                });
                            }
                        }
                    });
                }
            });
            //审核是否通过
            holder.state.setVisibility(View.VISIBLE);
            // Audit 0 and 1 have their own badges, and any other value gets the third style.
            if (l.getAudit() == 0) {//待审核
                holder.state.setBackgroundResource(R.drawable.cash_bg1);
                holder.state.setText("审核中");
                holder.state.setTextColor(Color.parseColor("#F88E40"));
            } else if (l.getAudit() == 1) {//审核通过
                holder.state.setBackgroundResource(R.drawable.cash_bg3);
                holder.state.setText("已发布");
                holder.state.setTextColor(Color.parseColor("#4192F2"));
            } else {
                holder.state.setBackgroundResource(R.drawable.cash_bg2);
                holder.state.setText("未通过");
                holder.state.setTextColor(Color.parseColor("#E8364F"));
            }

            // Drops the first six and the last two characters and keeps the digits between them.
            // For "/Date(1500000000000)/" this leaves 1500000000000, which new Date(long) reads as
            // epoch milliseconds and which is then shown as yyyy-MM-dd.
            String time = l.getAddTime().substring(6, l.getAddTime().length() - 2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Long lt = new Long(time);
            String date = sdf.format(new Date(lt));

            holder.title.setText(Title);
            holder.content.setText(Info);
            holder.companyName.setText(company);
            holder.time.setText(date);
            // Image URLs are joined with "&". An empty Img yields a one-element list holding "".
            holder.image.setList(Arrays.asList(Img.split("&")));
            switch (Tips) {
                case "1":
                    holder.tips.setText("科创人才");
                    break;
                case "2":
                    holder.tips.setText("科技创新");
                    break;
                case "3":
                    holder.tips.setText("文化创意");
                    break;
                case "4":
                    holder.tips.setText("互联网软件");
                    break;
                case "5":
                    holder.tips.setText("生产制造");
                    break;
                case "6":
                    holder.tips.setText("其他");
                    break;
            }
            // Tapping the content opens Latest_Details with the entry's fields as string extras;
            // the id, type and audit state are turned into strings by prefixing "".
            holder.content.setOnClickListener(new View.OnClickListener() {
                //点击查看详情
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), Latest_Details.class);
                    intent.putExtra("Title",l.getTitle());
                    intent.putExtra("Img",l.getImg());
                    intent.putExtra("ID",""+l.getId());
                    intent.putExtra("Time",l.getAddTime());
                    intent.putExtra("Company",l.getCompanyName());
                    intent.putExtra("Tips",""+l.getType());
                    intent.putExtra("Info",l.getInfo());
                    intent.putExtra("UserPhone",l.getPhone());
                    intent.putExtra("advantage",l.getAdvantage());
                    intent.putExtra("finance",l.getFinance());
                    intent.putExtra("production",l.getProduction());
                    intent.putExtra("people",l.getPeople());
                    intent.putExtra("address",l.getAddress());
                    intent.putExtra("modify",""+l.getAudit());
                    startActivity(intent);
                }
            });
            // A tap on any image opens the same detail screen with the same extras as a tap on the
            // content.
            holder.image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getApplicationContext(), Latest_Details.class);
                    intent.putExtra("Title",l.getTitle());
                    intent.putExtra("Img",l.getImg());
                    intent.putExtra("ID",""+l.getId());
                    intent.putExtra("Time",l.getAddTime());
                    intent.putExtra("Company",l.getCompanyName());
                    intent.putExtra("Tips",""+l.getType());
                    intent.putExtra("Info",l.getInfo());
                    intent.putExtra("UserPhone",l.getPhone());
                    intent.putExtra("advantage",l.getAdvantage());
                    intent.putExtra("finance",l.getFinance());
                    intent.putExtra("production",l.getProduction());
                    intent.putExtra("people",l.getPeople());
                    intent.putExtra("address",l.getAddress());
                    intent.putExtra("modify",""+l.getAudit());
                    startActivity(intent);
                }
            });
            // Opens a share board with three platforms. Choosing WeChat friends sends a
            // mini-program message through shareWx, and the other choices share a fixed web link
            // through Umeng.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareAction = new ShareAction((Activity) mContext).setDisplayList(
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {

                            // The mini-program page path; for id 42 it becomes
                            // "pages/attractinvestmentxq/index?id=42".
                            String id = kopu + l.getId();
                            String title = l.getTitle();
                            // The first image URL becomes the thumbnail. When Img is empty the
                            // split yields "" and the logo resource is used instead.
                            String text1 = l.getImg().split("&")[0];
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                shareWx(id, title, text1);
                            } else {
                                UMWeb web = new UMWeb("https://app.example/download");
                                web.setTitle("Demo产业");

                                web.setDescription(title);
                                if (!text1.equals("")) {
                                    web.setThumb(new UMImage(getApplicationContext(), text1));
                                } else {
                                    web.setThumb(new UMImage(getApplicationContext(), R.mipmap.logoo));
                                }
                                new ShareAction((Activity) mContext).withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(umShareListener)
                                        .share();
                            }


                        }
                    });
                    // Shows the board; the platform choice is handled by the callback set above.
                    mShareAction.open();
                }
            });
            return view;
        }

        private class ViewHolder {
            private TextView title, tips, content, time, companyName, state, delete;
            private MultiImageView image;
            private ImageView share;
        }
    }

    /**
     * Reports the outcome of the Umeng web share with a toast; the start of a share is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 以小程序消息分享到微信好友，缩略图通过url获取
     *
     * @param imagePath ：小程序页面路径
     * @param title     ：消息标题
     * @param henpath   ：缩略图URL
     */
    private void shareWx(final String imagePath, final String title, final String henpath) {
        // The work runs on a new thread so that building the thumbnail from henpath happens off
        // the UI thread. imagePath carries the mini-program page path built from kopu.
        new Thread() {//新建线程，防止阻塞
            @Override
            public void run() {
                super.run();

                // A new API instance is created with appid on every share.
                IWXAPI iwxApi = WXAPIFactory.createWXAPI(getApplicationContext(), appid);

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                // The web page link for the message.
                miniProgramObj.webpageUrl = "http://www.qq.com";//兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始ID
                miniProgramObj.path = imagePath;//小程序页面路径
                final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.description = "";// 小程序消息desc

                // If building the thumbnail throws, the message is still sent, without thumbData.
                try {
                    msg.thumbData = Util.thumbData(henpath, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the message to a single chat rather than to the timeline or
                // favorites.
                req.scene = SendMessageToWX.Req.WXSceneSession;//SendMessageToWX.Req.WXSceneSession是分享到微信好友，WXSceneTimeline是分享到朋友圈，SendMessageToWX.Req.WXSceneFavorite是分享到微信收藏
                req.message = msg;
                iwxApi.sendReq(req);
            }
        }.start();

    }

}
