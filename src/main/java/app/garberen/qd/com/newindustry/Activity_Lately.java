/*
 * Shows one user's profile page. The page has a header with avatar, bio, company, address, counts
 * of posts, follows and fans, and a follow button. Below it is a paged list of that user's
 * property listings, with pull-to-refresh, load-more, delete, share and detail navigation.
 * initview reads the viewed user's id from the intent and the logged-in user's data from
 * SaveGetUserInfo, then starts the first list request and the profile requests in parallel. Every
 * network result is produced on an OkHttp or plain worker thread and handed to the UI thread
 * through runOnUiThread or the shared Handler before views or mlist are touched. The page counter
 * is shared: refresh and delete reset it to 1, while load-more advances it only after a non-empty
 * page arrives.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.Util;

import com.google.gson.Gson;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Activity_Lately extends BaseActivity implements View.OnClickListener {

    /**
     * One Gson instance is shared by worker-thread parsing (loadmore, OkHttp callbacks) and by
     * UI-thread parsing.
     */
    private Gson gs;
    /**
     * One builder is reused by getInfo and by the delete buttons. Each use sets the URL and builds
     * at once, so a request carries whatever URL was set just before its build call.
     */
    private Request.Builder reqBuild;
    /**
     * Backing list of the adapter. It is only cleared or appended inside UI-thread runnables, so
     * the ListView never sees it change between layout passes.
     */
    private List<MessageBean.Data> mlist;
    private LinearLayout titleView;
    private OkHttpClient client;
    /**
     * 1-based index of the last page merged into mlist. It is sent in the list request body and
     * read by loadmore to ask for the next page.
     */
    private int page = 1;
    /**
     * Page size, kept as a string because TestJsonToString and AppServiceImp.NewLately take it
     * that way.
     */
    private String number = "10";//加载个数
    /**
     * Logged-in user's stored info. This class reads its "userId" and "loginState" keys to decide
     * owner-only views and whether following is allowed.
     */
    private Map<String, String> map;
    private PtrClassicFrameLayout mptrFram;
    /**
     * Set to the size of the data array returned by the follow query. Zero means not following;
     * any other count is shown as already followed.
     */
    private int IFfocus;//判断是否关注
    /**
     * Becomes 1 once the follow query has answered. Until then IFfoucs attaches no click listener
     * to the follow button.
     */
    private int FLAG;//区分是否获取到值
    private ListView listview;
    private LoadMoreListViewContainer loadMoreListViewContainer;//加载更多
    private Adapter mAdapter;
    private Context mContext;
    private ShareAction mShareAction;
    /**
     * Id of the user whose page is shown. It is compared with map's "userId" to show the
     * owner-only delete buttons and to hide the follow button on one's own page.
     */
    private String userId;
    /**
     * Created when the activity object is built on the main thread, so runnables posted here from
     * loadmore and getInfo run on the UI thread.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__lately);
        ImageView back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after setContentView, because initview and the methods it calls look up views
        // in this layout.
        initview();
    }

    private void initview() {
        // Kept as the Activity itself, not the application context, because the share code casts
        // it to Activity for ShareAction.
        mContext=this;
        gs = new Gson();
        client = new OkHttpClient();
        reqBuild = new Request.Builder();
        mlist = new ArrayList<>();
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        Intent intent = getIntent();
        // Read from the "UserId" extra. Every request in this class is scoped to this value.
        userId = intent.getStringExtra("UserId"); //用户ID

        listview = (ListView) findViewById(R.id.lv);
        // The header is inflated without a parent and added as a non-selectable header view. All
        // profile widgets are later found inside titleView, not in the activity layout.
        titleView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lately_item, null);
        listview.addHeaderView(titleView, null, false);
        // Created here but only attached to the ListView in parseJSONWithGSON, once the first page
        // has arrived.
        mAdapter = new Adapter(getApplicationContext());//初始化适配器

        // The list request, the profile requests and the refresh wiring run in this order, but
        // their responses may arrive in any order, because each writes only its own views.
        getListData();
        getInfo();//用户信息
        loadMore();//下拉刷新
        //页面跳转
        LinearLayout focusList = (LinearLayout) findViewById(R.id.focusList);
        LinearLayout fansList = (LinearLayout) findViewById(R.id.fansList);
        focusList.setOnClickListener(this);
        fansList.setOnClickListener(this);
    }

    //判断是否关注
    private void IFfoucs() {
        // Both views live in the list header, so they are looked up through titleView.
        final LinearLayout focus = (LinearLayout) titleView.findViewById(R.id.focus);
        final ImageView iffocus = (ImageView) titleView.findViewById(R.id.iffocus);
        //关注状态
        if (IFfocus != 0) {
            iffocus.setImageResource(R.mipmap.park_alreadyfocus);
        } else {
            iffocus.setImageResource(R.mipmap.park_focus);
        }
        //当前用户与访客ID一致
        if (userId.equals(map.get("userId"))) {
            focus.setVisibility(View.GONE);
        } else if (FLAG == 1) {
            focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A loginState of "200" is treated as logged in. Any other value shows the
                    // login prompt and opens VerificationLogin.
                    if (map.get("loginState").equals("200")) {
                        // When already following, a tap only redraws the followed icon and sends
                        // no request.
                        if (IFfocus != 0) {
                            iffocus.setImageResource(R.mipmap.park_alreadyfocus);
                        } else {
                            iffocus.setImageResource(R.mipmap.park_focus);
                            //添加关注
                            OkHttpClient client = new OkHttpClient();
                            RequestBody body = new FormBody.Builder()
                                    .add("userid", map.get("userId"))
                                    .add("attenUserId", userId).build();
                            Request request = new Request.Builder().url("http://webapi.parkapp.example/api/Garden/GardenAttentUser").post(body).build();
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {

                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    // Only the status code is used, so the response is closed
                                    // right after reading it.
                                    final boolean ok = response.isSuccessful();
                                    response.close();
                                    if (!ok) {
                                        return;
                                    }
                                    // IFfocus and the icon change on the UI thread, and only after
                                    // a successful HTTP status. A network failure leaves the
                                    // unfollowed icon in place.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            IFfocus = 1;
                                            iffocus.setImageResource(R.mipmap.park_alreadyfocus);
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        //跳转到登录界面
                        Toast.makeText(Activity_Lately.this, "登录后才可以关注", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), VerificationLogin.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    //下拉刷新
    private void loadMore() {
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        // The header's "last updated" time is keyed to this activity instance.
        mptrFram.setLastUpdateTimeRelateObject(this);
        //下拉刷新调用
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the ListView is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a 1000 ms delay, page goes back to 1 and the first page is requested
                // again. refreshComplete closes the header right away instead of waiting, and
                // parseJSONWithGSON later replaces the list contents when the response lands.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        // 加载更多
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // Arguments are (empty = false, hasMore = true), which leaves the footer able to trigger
        // the first load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        //添加更多
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each load-more trigger starts a new thread, because AppServiceImp.NewLately is
                // called synchronously inside loadmore.
                new Thread(loadmore).start();
            }
        });
    }

    //加载更多
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Asks for page + 1 but leaves page unchanged until data arrives. For example, with
            // page 1 it requests page 2; if 10 items return, they are appended and page becomes 2.
            int pagegloable = page + 1;
            // Blocking call on this worker thread. The handler is passed along so the service can
            // post back to the UI thread itself.
            String response = new AppServiceImp().NewLately(userId, pagegloable, number, getApplicationContext(), handler);
            // A null response posts nothing, so mlist and page stay unchanged.
            if (response != null) {
                final MessageBean messageBean = gs.fromJson(response, MessageBean.class);
                // A non-empty page is appended and keeps hasMore true. An empty page calls
                // loadMoreFinish(false, false), which tells the footer there is nothing more to
                // load.
                if (messageBean.getData().size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mlist.addAll(messageBean.getData());
                            // Runs on the UI thread together with the append, so page and mlist
                            // always advance together.
                            page = pagegloable;
                            mAdapter.notifyDataSetChanged();
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                    });
                }
            }
        }
    };

    //获取用户信息
    private void getInfo() {
        // Runs on its own thread, because AppServiceImp.userinfo is a blocking call.
        new Thread(){
            @Override
            public void run() {
                super.run();
                String response = new AppServiceImp().userinfo(userId, getApplicationContext(), handler);
                if (response != null) {
                    // JsonTools.userinfo turns the response into a string map. A null map leaves
                    // the header fields as laid out.
                    final HashMap<String, String> userinfo = JsonTools.userinfo(response, getApplicationContext(), handler);
                    if (userinfo != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String headImg = userinfo.get("headImage");
                                String otherO = userinfo.get("otherO");
                                String company = userinfo.get("company");
                                String address = userinfo.get("address");
                                String people = userinfo.get("linkpeople");
                                String account = userinfo.get("account");

                                final RoundImageView mavatar = (RoundImageView) titleView.findViewById(R.id.avatar);
                                TextView msynopsis = (TextView) titleView.findViewById(R.id.synopsis);
                                TextView mcompany = (TextView) titleView.findViewById(R.id.company);
                                TextView maddress = (TextView) titleView.findViewById(R.id.address);
                                TextView mnamePhone = (TextView) titleView.findViewById(R.id.Name);
                                // The value "0" stands for an unset field for bio, company and
                                // address, and each gets its own placeholder text.
                                if (otherO.equals("0")) {
                                    msynopsis.setText("这个人很神秘，什么都没留下");
                                } else {
                                    msynopsis.setText(otherO);
                                }
                                if (company.equals("0")) {
                                    mcompany.setText("暂未填写");
                                } else {
                                    mcompany.setText(company);
                                }
                                if (address.equals("0")) {
                                    maddress.setText("这个人很神秘，什么都没留下");
                                } else {
                                    maddress.setText(address);
                                }
                                //联系人不为空就显示联系人，否则就显示账号
                                if (people != null && !people.equals("") && !people.equals("0")) {
                                    mnamePhone.setText(people);
                                } else if (account != null && !account.equals("")) {
                                    mnamePhone.setText(account);
                                } else {
                                    mnamePhone.setText("未填写");
                                }
                                //头像,判断用户传递过来的是否为头像类型
                                if (!headImg.equals("") && !headImg.equals("0")) {
                                    // The first two characters are dropped before the host prefix
                                    // is added. For example, "~/Upload/a.png" becomes
                                    // "/Upload/a.png" and is appended to the host.
                                    String imgurl = headImg.substring(2, headImg.length());
                                    String url = "http://webapi.parkapp.example" + imgurl;
                                    ImageLoader.getInstance().displayImage(url, mavatar);
                                }
                            }
                        });
                    }

                }
            }
        }.start();

        //累计最新
        HttpUrl.Builder urlBuilder = HttpUrl.parse("http://webapi.parkapp.example/api/Garden/GardenListAccout").newBuilder();
        urlBuilder.addQueryParameter("userId", userId);
        String url = urlBuilder.build().toString();
        // The URL is set and built at once, because the next request reuses reqBuild with a
        // different URL.
        reqBuild.url(url);
        Request request = reqBuild.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String json = response.body().string();
                // parseJSON runs on the OkHttp thread and moves only the final setText onto the UI
                // thread.
                parseJSON(json);

            }
        });
        //累计关注、粉丝
        HttpUrl.Builder urlBuilder3 = HttpUrl.parse("http://webapi.parkapp.example/api/Garden/GardenAttentAccout").newBuilder();
        urlBuilder3.addQueryParameter("userId", userId);
        String url3 = urlBuilder3.build().toString();
        reqBuild.url(url3);
        Request request3 = reqBuild.build();
        client.newCall(request3).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read on the callback thread, and parsing and view updates happen on
                // the UI thread.
                final String jsonn = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseJSONfocusAndfans(jsonn);
                    }
                });
            }
        });

        // The follow state is only queried when the stored current-user id is not an empty string.
        if (!"".equals(map.get("userId"))) {

            OkHttpClient client = new OkHttpClient();
            RequestBody body = new FormBody.Builder()
                    .add("userid", map.get("userId"))//当前用户ID
                    .add("attenUserId", userId)//被查询用户ID
                    .build();
            // POSTs the current user and the viewed user as form fields. The answer's data array
            // is non-empty when a follow relation exists.
            Request request2 = new Request.Builder().
                    url("http://webapi.parkapp.example/api/Garden/GardenAttentSelect").
                    post(body)//调用该方法传递参数
                    .build();
            client.newCall(request2).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json4 = response.body().string();
                    MessageBean mm = gs.fromJson(json4, MessageBean.class);
                    // For example, an empty data array gives IFfocus = 0 (not following) and one
                    // entry gives 1. FLAG = 1 marks that the answer has arrived.
                    IFfocus = mm.getData().size();
                    FLAG = 1;
                    // IFfoucs touches views, so it is run on the UI thread after both fields are
                    // set.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IFfoucs();
                        }
                    });
                }

            });


        }

    }

    //关注、粉丝数
    private void parseJSONfocusAndfans(String json) {
        // Called from a UI-thread runnable, so the inner runOnUiThread runs its body immediately.
        TextView focuscount = (TextView) titleView.findViewById(R.id.focuscount);
        TextView fanscount = (TextView) titleView.findViewById(R.id.fanscount);
        final FsnsAndFocusBean bean = gs.fromJson(json, FsnsAndFocusBean.class);
        runOnUiThread(() -> {
            // A null or empty count from the server is shown as "0".
            if (bean.getData().getFans() != null && !"".equals(bean.getData().getFans())) {
                focuscount.setText(bean.getData().getFans());
            } else {
                focuscount.setText("0");
            }
            if (bean.getData().getAttent() != null && !"".equals(bean.getData().getAttent())) {
                fanscount.setText(bean.getData().getAttent());
            } else {
                fanscount.setText("0");
            }
        });
    }

    //获取列表数据-----用户ID与页码、数据个数
    private void getListData() {
        // The list request is a JSON POST of userid, page and number serialized from
        // TestJsonToString.
        TestJsonToString tstr = new TestJsonToString();
        tstr.setUserid(userId);
        tstr.setPage(page);
        tstr.setNumber(number);
        String ret = gs.toJson(tstr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ret);

        Request request2 = new Request.Builder().
                url("http://webapi.parkapp.example/api/Garden/GardenToUser").
                post(body)//调用该方法传递参数
                .build();
        // A network failure or non-success status leaves the current list untouched, with no
        // message to the user.
        client.newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    String json = response.body().string();
                    //解析服务器返回的JSON数据
                    parseJSONWithGSON(json);
                }
            }
        });
    }

    //累计最新
    private void parseJSON(String json) {
        // JsonUtil extracts the response's data value as a string. An empty result is shown as
        // "0".
        final String Lately = JsonUtil.tryParseJsonToObjectWithdata(json, new TryResultObject());
        final TextView Latelycount = (TextView) titleView.findViewById(R.id.Latelycount);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!"".equals(Lately)) {
                    Latelycount.setText(Lately);
                } else {
                    Latelycount.setText("0");
                }
            }
        });


    }

    //解析JSON
    private void parseJSONWithGSON(String json) {
        // Parsing happens on the OkHttp callback thread; only the list change runs on the UI
        // thread.
        final MessageBean messageBean = gs.fromJson(json, MessageBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces rather than appends. Every caller (first load, refresh, delete)
                // requests page 1, so the list restarts from the top.
                mlist.clear();
                mlist.addAll(messageBean.getData());
                // The adapter is set on every replace. The first call attaches it, and later calls
                // re-bind the ListView.
                listview.setAdapter(mAdapter);//适配器加载
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inner adapter that reads the activity's mlist, userId, map, client and reqBuild directly,
     * with no copies of its own.
     */
    private class Adapter extends BaseAdapter {

        private LayoutInflater Inflater;

        Adapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count excludes the header view, which the ListView adds on its own.
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // Rows are inflated once and their child views cached in a ViewHolder tag, so recycled
            // rows skip findViewById.
            if (convertView == null) {

                viewHolder = new ViewHolder();

                convertView = Inflater.inflate(R.layout.adapter_park_fragment, null);

                viewHolder.onclick = (LinearLayout) convertView.findViewById(R.id.onclick);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);//标题
                viewHolder.tips1 = (TextView) convertView.findViewById(R.id.tips1);//面积
                viewHolder.tips2 = (TextView) convertView.findViewById(R.id.tips2);//出租类型
                viewHolder.tips3 = (TextView) convertView.findViewById(R.id.tips3);//价格
                viewHolder.content = (TextView) convertView.findViewById(R.id.content);//内容
                viewHolder.image = (MultiImageView) convertView.findViewById(R.id.image);//图片
                viewHolder.address = (TextView) convertView.findViewById(R.id.address);//地址
                viewHolder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);//头像
                viewHolder.username = (TextView) convertView.findViewById(R.id.username);//用户名
                viewHolder.time = (TextView) convertView.findViewById(R.id.time);//时间
                viewHolder.share = (ImageView) convertView.findViewById(R.id.share);//分享
                viewHolder.delete = (TextView) convertView.findViewById(R.id.delete);//删除
                viewHolder.state = (TextView) convertView.findViewById(R.id.state);//审核状态

                convertView.setTag(viewHolder);

            } else {

                viewHolder = (ViewHolder) convertView.getTag();

            }

            // Every text and listener below is set again on each bind, so a recycled row always
            // acts on the item at this position.
            final MessageBean.Data l = mlist.get(position);

            //标题
            viewHolder.title.setText(l.getTitle());
            //面积
            viewHolder.tips1.setText(l.getArea() + "m²");
            //出租类型
            if (l.getType() == 1) {
                viewHolder.tips2.setText("厂房出租");
            } else if (l.getType() == 2) {
                viewHolder.tips2.setText("办公出租");
            } else if (l.getType() == 3) {
                viewHolder.tips2.setText("厂房-办公出租");
            }
            //价格
            if (l.getUnitPrice().equals("0.00")) {
                viewHolder.tips3.setText("价格面议");
            } else {
                viewHolder.tips3.setText(l.getUnitPrice() + "/m²");
            }
            //内容
            viewHolder.content.setText(l.getInfo());
            //审核状态
            viewHolder.state.setVisibility(View.VISIBLE);//默认为可见状态
            // Audit 0 is pending review, 1 is published, and any other value is shown as rejected,
            // each with its own background and color.
            if (l.getAudit() == 0) {
                viewHolder.state.setBackgroundResource(R.drawable.cash_bg1);
                viewHolder.state.setText("审核中");
                viewHolder.state.setTextColor(Color.parseColor("#F88E40"));
            } else if (l.getAudit() == 1) {
                viewHolder.state.setBackgroundResource(R.drawable.cash_bg3);
                viewHolder.state.setText("已发布");
                viewHolder.state.setTextColor(Color.parseColor("#4192F2"));
            } else {
                viewHolder.state.setBackgroundResource(R.drawable.cash_bg2);
                viewHolder.state.setText("未通过");
                viewHolder.state.setTextColor(Color.parseColor("#E8364F"));
            }
            //图片

            String array = l.getInfoImg();
            // infoImg holds '&'-separated file names. For example, "a.jpg&b.jpg" becomes two URLs
            // under the upload directory, which are handed to MultiImageView.
            List<String> ImgUrl = new ArrayList<>(Arrays.asList(array.split("&")));
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < ImgUrl.size(); i++) {
                String img = "http://webapi.parkapp.example/Upload/Yuanquhao/" + ImgUrl.get(i);
                urlList.add(img);
            }
            viewHolder.image.setList(urlList);
            //位置
            viewHolder.address.setText(l.getAddress());
            //头像网络加载
            String imgDetail = l.getDetail();
            // Uses the same two-character trim as the header avatar. Otherwise a local placeholder
            // is set, so a recycled row does not keep the previous avatar.
            if (!imgDetail.equals("") && !imgDetail.equals("0")) {
                //去掉字符串开头的两个字符
                String imgurl = imgDetail.substring(2, imgDetail.length());
                String url = "http://webapi.parkapp.example" + imgurl;
                ImageLoader.getInstance().displayImage(url, viewHolder.avatar);
            } else {
                viewHolder.avatar.setImageResource(R.drawable.userbitmap);
            }
            //姓名
            viewHolder.username.setText(l.getPeople());
            String jsontime = l.getAddTime();
            // Strips six leading and two trailing characters to leave the epoch milliseconds. For
            // example, "/Date(1514764800000)/" becomes "1514764800000". Text that is not numeric
            // makes the Long constructor throw NumberFormatException.
            String time = jsontime.substring(6, jsontime.length() - 2);
            //时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // 时间戳转换成时间
            Long longs = new Long(time);
            // Formats only the date part, yyyy-MM-dd, in the device's default time zone.
            String sd = sdf.format(new Date(longs));
            viewHolder.time.setText(sd);
            //删除
            if (userId != null && map.get("userId") != null && userId.equals(map.get("userId"))) {
                viewHolder.delete.setVisibility(View.VISIBLE);
                viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpUrl.Builder urlBuilder = HttpUrl.parse("http://webapi.parkapp.example/api/Garden/GardenToDele").newBuilder();

                        // The item is deleted by its id, sent as a GET query parameter on the
                        // shared reqBuild.
                        urlBuilder.addQueryParameter("id", String.valueOf(l.getId()));
                        String url2 = urlBuilder.build().toString();
                        reqBuild.url(url2);
                        Request request = reqBuild.build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                final boolean ok = response.isSuccessful();
                                response.close();
                                if (!ok) {
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After a successful delete, the first page is reloaded,
                                        // which replaces mlist and drops the deleted row.
                                        page = 1;
                                        getListData();//获取最新列表
                                    }
                                });
                            }
                        });

                    }
                });
            }
            //分享
            viewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share board offers WeChat chat, WeChat Moments and QQ. The callback
                    // below picks how each platform is handled.
                    mShareAction = new ShareAction((Activity) mContext)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                                    //小程序路径
                                    String miniPath = kopu + String.valueOf(l.getId());
                                    //分享标题
                                    String shareTitle = l.getTitle();
                                    String array = l.getInfoImg();
                                    List<String> ImgUrl = new ArrayList<>(Arrays.asList(array.split("&")));
                                    //缩略图,只取第一张图片
                                    String thumbUrl = "http://webapi.parkapp.example/Upload/Yuanquhao/" + ImgUrl.get(0);
                                    // WeChat chat gets a mini-program card through shareWx.
                                    // Moments and QQ get a web link share through Umeng, with the
                                    // item title as its description.
                                    if (share_media == SHARE_MEDIA.WEIXIN) {
                                        shareWx(miniPath, shareTitle, thumbUrl);
                                    } else {
                                        UMWeb web = new UMWeb("https://www.pgyer.com/4bNO");
                                        web.setTitle("Parkly产业");
                                        web.setDescription(shareTitle);
                                        if (!thumbUrl.equals("")) {
                                            UMImage image = new UMImage(getApplicationContext(), thumbUrl);//网络图片
                                            web.setThumb(image);  //缩略图
                                        } else {
                                            UMImage image = new UMImage(getApplicationContext(), R.mipmap.logoo);//本地图片
                                            web.setThumb(image);  //缩略图
                                        }
                                        new ShareAction((Activity) mContext).withMedia(web)
                                                .setPlatform(share_media)
                                                .setCallback(umShareListener).share();
                                    }

                                }
                            });
                    mShareAction.open();
                }
            });
            //跳转发布详情页
            viewHolder.onclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page gets every field of the item as extras. Type and audit are
                    // sent as strings, audit under the key "modify".
                    Intent intents = new Intent(getApplicationContext(), Park_Details.class);
                    intents.putExtra("Title", l.getTitle());//标题
                    intents.putExtra("Area", l.getArea());//面积
                    intents.putExtra("Type", String.valueOf(l.getType()));//出租类型
                    intents.putExtra("Price", l.getUnitPrice());//价格
                    intents.putExtra("Address", l.getAddress());//地址
                    intents.putExtra("City", l.getShi());//市
                    intents.putExtra("Region", l.getQu());//区
                    intents.putExtra("Avatar", l.getDetail());//头像
                    intents.putExtra("UserName", l.getPeople());//联系人
                    intents.putExtra("Time", l.getAddTime());//时间
                    intents.putExtra("InfoImg", l.getInfoImg());//图片
                    intents.putExtra("AdvantageImg", l.getAdvantageImg());//厂房优势图片
                    intents.putExtra("LetImg", l.getLetImg());
                    intents.putExtra("MatingImg", l.getMatingImg());
                    intents.putExtra("Info", l.getInfo());//厂房介绍
                    intents.putExtra("Advantage", l.getAdvantage());//厂房优势
                    intents.putExtra("Let", l.getLet());//出租流程
                    intents.putExtra("Mating", l.getMating());//厂房配套
                    intents.putExtra("UserId", l.getUserid());//用户ID
                    intents.putExtra("modify", l.getAudit() + "");
                    startActivity(intents);
                }
            });
            //图片预览,跳转详情页
            viewHolder.image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on any image opens the same detail page as the row click; the tapped
                    // position is not passed on.
                    Intent intents = new Intent(getApplicationContext(), Park_Details.class);
                    intents.putExtra("Title", l.getTitle());
                    intents.putExtra("Area", l.getArea());
                    intents.putExtra("Type", String.valueOf(l.getType()));
                    intents.putExtra("Price", l.getUnitPrice());
                    intents.putExtra("Address", l.getAddress());
                    intents.putExtra("City", l.getShi());
                    intents.putExtra("Region", l.getQu());
                    intents.putExtra("Avatar", l.getDetail());
                    intents.putExtra("UserName", l.getPeople());
                    intents.putExtra("Time", l.getAddTime());
                    intents.putExtra("InfoImg", l.getInfoImg());
                    intents.putExtra("AdvantageImg", l.getAdvantageImg());//优势图片
                    intents.putExtra("LetImg", l.getLetImg());
                    intents.putExtra("MatingImg", l.getMatingImg());
                    intents.putExtra("Info", l.getInfo());
                    intents.putExtra("Advantage", l.getAdvantage());
                    intents.putExtra("Let", l.getLet());
                    intents.putExtra("Mating", l.getMating());
                    intents.putExtra("UserId", l.getUserid());//用户ID
                    intents.putExtra("modify", l.getAudit() + "");
                    startActivity(intents);
                }
            });


            return convertView;

        }

        /**
         * Holds the child views of one inflated row, stored as the row's tag in getView.
         */
        private class ViewHolder {
            private LinearLayout onclick;
            private TextView title;
            private TextView tips1;
            private TextView tips2;
            private TextView tips3;
            private TextView content;
            private MultiImageView image;
            private TextView address;
            private RoundImageView avatar;
            private TextView username;
            private TextView time;
            private ImageView share;
            private TextView delete;
            private TextView state;
        }
    }

    //分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each Umeng share outcome (success, error with its message, cancel) is shown as a
            // long toast.
            Toast.makeText(getApplicationContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
    //点击事件
    @Override
    public void onClick(View v) {
        // Both the follows and fans areas open FocusAndFansActivity. FLAG "1" marks the follow
        // list and "2" the fans list, and the viewed user id is passed along.
        switch (v.getId()) {
            case R.id.focusList:
            case R.id.fansList:
                Intent intent = new Intent(getApplicationContext(), FocusAndFansActivity.class);
                intent.putExtra("FLAG", v.getId() == R.id.focusList ? "1" : "2");
                intent.putExtra("userId", userId);//用户ID
                startActivity(intent);
                break;
        }
    }

    //微信AppID
    String appid = "YOUR_WX_APP_ID";
    //跳转微信小程序路径
    private String kopu = "pages/parkdetails/index?id=";

    //分享
    private void shareWx(final String miniPath, final String shareTitle, final String thumbUrl) {
        // Runs off the UI thread, because Util.thumbData declares IOException and is given an
        // image URL to turn into bytes.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appid);
                        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                        // Fallback web page for WeChat clients that cannot open mini programs.
                        miniProgram.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id

                        //小程序页面路径
                        miniProgram.path = miniPath;//跳转的路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgram);
                        msg.title = shareTitle;    // 小程序消息title
                        msg.description = "";   // 小程序消息desc
                        try {
                            // Builds the cover thumbnail from the first listing image with size
                            // arguments 120 and 150. On IOException, thumbData stays unset and the
                            // message is still sent.
                            msg.thumbData = Util.thumbData(thumbUrl, 120, 150);  // 小程序消息封面图片
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = msg;
                        // WXSceneSession sends the card to a chat, not to Moments.
                        req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
                        api.sendReq(req);
                    }
                }).start();
    }
}
