/*
 * Shows a pull-to-refresh, load-more list of park listings fetched from a web API, and lets the
 * user publish, open or share a listing. onCreateView builds the views and queues the first POST
 * for page 1; the OkHttp callback parses the reply with Gson on its worker thread and swaps the
 * rows into the shared mlist on the UI thread, and KopuAdapter reads that list directly.
 * Pull-to-refresh resets page to 1 and repeats that request. Load-more runs a background thread
 * that asks AppServiceImp for page + 1, appends the rows through the handler and only then
 * advances page. Row taps check login and then open either Park_Details with the row's fields or
 * VerificationLogin; the share icons open a board that sends WeChat chats a mini-program card and
 * other platforms a web card.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.Park_Details;
import app.garberen.qd.com.newindustry.Park_Release;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
* 园区
 */
public class ParkFragment extends Fragment implements View.OnClickListener {


    /**
     * WeChat app id passed to WXAPIFactory.createWXAPI in shareWx; every per-row mini-program
     * share goes through it.
     */
    String appid = "YOUR_WX_APP_ID";
    /**
     * Mini-program page path prefix; a row share appends the listing id, so id 42 gives
     * pages/parkdetails/index?id=42 as the mini-program path.
     */
    private String kopu = "pages/parkdetails/index?id=";

    /**
     * One client reused for every list request made by getData; it is created in initview, so
     * getData must not run before that.
     */
    private OkHttpClient client;
    /**
     * Last page merged into mlist. Refresh sets it back to 1; load-more requests page + 1 and
     * writes the new value only after that page returned rows, so a failed or empty load leaves it
     * unchanged.
     */
    private int page = 1;
    /**
     * Page size, kept as text because it is sent both inside the JSON body and as a string
     * argument to AppServiceImp.NewPark.
     */
    private String number = "10";
    private Gson gs;
    private ListView kopulist;
    private View view;
    private PtrClassicFrameLayout mptrFram;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Rows shown by KopuAdapter, which reads this list directly; it is only changed inside
     * runnables that run on the UI thread, each followed by notifyDataSetChanged.
     */
    private List<MessageBean.Data> mlist;
    private KopuAdapter mKopu;
    /**
     * Bound to the looper of the thread that creates the fragment; the load-more thread posts its
     * list changes through it and also passes it to NewPark.
     */
    private Handler handler = new Handler();
    private ShareAction mShareAction;//分享面板
    /**
     * Queried on every row tap to choose between the details page and the login page.
     */
    private LoginUtil loginUtil = new LoginUtil();
    Unbinder unbinder;
    /**
     * Injected by ButterKnife.bind in onCreateView after initview has already queued the first
     * request, and cleared again by unbind, which is why the response code checks it for null.
     */
    @BindView(R.id.share)
    RelativeLayout share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_park, container, false);
        initview();
        // The Unbinder is kept so onDestroyView can release the injected views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Creates the parser, client, list and adapter before the first getData call, because the
     * callback and the adapter use them, then wires the add button, the pull-to-refresh header and
     * the load-more footer.
     */
    private void initview() {
        gs = new Gson();
        client = new OkHttpClient();
        mlist = new ArrayList<>();
        mKopu = new KopuAdapter(getActivity());
        kopulist = view.findViewById(R.id.kopulist);
        RelativeLayout add = view.findViewById(R.id.listadd);
        add.setOnClickListener(this);
        // Only queues the page-1 request; rows arrive later on the UI thread, after the header and
        // footer below are set up.
        getData();
        setUpRefreshHead();
        initLoadMoreListViewContainer();
    }


    /**
     * Requests the page held in page with oneselfProject 0 and audit 1, sending the Gson form of
     * TestJsonToString. A successful reply replaces the whole list, so this suits the first load
     * and refresh but not paging.
     */
    private void getData() {
        TestJsonToString testJsonToString = new TestJsonToString();
        testJsonToString.setPage(page);
        testJsonToString.setNumber(number);
        testJsonToString.setOneselfProject(0);
        testJsonToString.setAudit(1);
        String newPark = gs.toJson(testJsonToString);
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // FormBody.create here is RequestBody's static create, so the body is the raw JSON text
        // with the JSON media type, not form-encoded fields.
        RequestBody body = FormBody.create(json, newPark);
        Request request = new Request.Builder()
                .url("http://webapi.parkservice.example/api/Garden/GardenList")
                .post(body)
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread, so neither callback may touch
        // views directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is closed without parsing and without any message, so the list
                // keeps whatever rows it had.
                if (response.isSuccessful()) {
                    // 说明请求成功
                    String responseData = response.body().string();
                    // Parsing runs here on the worker thread; parseJSONWithGSON moves the list
                    // change to the UI thread itself.
                    parseJSONWithGSON(responseData);
                    Activity activity = getActivity();
                    // getActivity returns null once the fragment is detached, so the share entry
                    // is only shown while attached; the inner null check covers a view already
                    // unbound in onDestroyView.
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            // The whole-list share entry becomes visible only after a successful
                            // reply has come in.
                            if (share != null) share.setVisibility(View.VISIBLE);
                        });
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Parses the reply into MessageBean on the calling thread, then replaces mlist with its data
     * on the UI thread; nothing is posted once the fragment is detached. The adapter is attached
     * to kopulist here, on the first reply, rather than in initview.
     */
    final void parseJSONWithGSON(String jsonData) {
        MessageBean messageBean = gs.fromJson(jsonData, MessageBean.class);
        List<MessageBean.Data> data = messageBean.getData();
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clear then addAll replaces instead of appending, so a refresh after paging shows
                // page 1 only.
                mlist.clear();
                mlist.addAll(data);
                kopulist.setAdapter(mKopu);
                mKopu.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // User info is read on each click, so a login completed on another screen is seen without
        // reloading this fragment.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        if (v.getId() == R.id.listadd) {
            // Login is judged by the stored loginState being exactly "200"; any other value shows
            // a short notice and opens the login screen.
            if (userinfo.get("loginState").equals("200")) {
                // 跳转发布信息页面
                Intent intent = new Intent(getActivity(), Park_Release.class);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "登录后才能发布信息", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), VerificationLogin.class);
                startActivity(intent);
            }
        }
    }

    private void setUpRefreshHead() {

        mptrFram = view.findViewById(R.id.listptrp);
        // Ties the header's last-update time to this fragment instance.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when kopulist itself is scrolled to the top, so
                // pulling mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, kopulist, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay the page counter is reset, the footer is reopened and
                // page 1 is requested. refreshComplete runs right after the request is queued, so
                // the header closes before the rows arrive.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Reopening the footer matters after load-more has reported no more data;
                        // without it paging would stay stopped after a refresh.
                        loadMoreListViewContainer.loadMoreFinish(false, true);
                        getData();
                        mptrFram.refreshComplete();
                    }

                }, 1000);
            }
        });

    }

    /**
     * Sets up the footer below the list; each load-more trigger starts a new thread running
     * loadmore.
     */
    private void initLoadMoreListViewContainer() {
        loadMoreListViewContainer = view.findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter(); // 使用默认的加载更多的 View
        loadMoreListViewContainer.loadMoreFinish(false, true); // 第一个参数表示在点击了“加载更多”此次加载数据是否为空， 第二个参数表示是否还有更多条目可加载
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // NewPark returns the reply text directly, so the call is made on its own thread
                // rather than the UI thread.
                new Thread(loadmore).start();
            }
        });
    }

    //加载更多的线程
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Works on a local copy: with page 3 it asks for page 4 and sets page to 4 only after
            // the rows are appended on the UI thread.
            int page1 = page + 1;
            AppServiceImp appservice = new AppServiceImp();
            // Called on this worker thread with the next page number and the page size; the result
            // is the reply text, or null for a failed load.
            String newPark = appservice.NewPark("1", page1, number, "0", getActivity(), handler);
            // A null response resets the footer without advancing the page, so a later load-more
            // asks for the same page again.
            if (newPark != null) {
                // Parsing stays on the worker thread; only the list change and footer update are
                // posted.
                MessageBean messageBean = gs.fromJson(newPark, MessageBean.class);
                // An empty page marks the end: the footer is told nothing more remains, and
                // load-more stays off until a refresh reopens it.
                if (messageBean.getData().size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Appends instead of replacing, so rows from earlier pages stay above
                            // the new ones.
                            mlist.addAll(messageBean.getData());
                            page = page1;
                            mKopu.notifyDataSetChanged();
                            // Reports a non-empty load with more possibly remaining, so the next
                            // scroll to the bottom triggers again.
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreListViewContainer.loadMoreFinish(false, false); //没有数据了
                        }
                    });
                }
            } else {
                handler.post(() -> loadMoreListViewContainer.loadMoreFinish(false, true));
            }
        }
    };

    /**
     * Binds each MessageBean.Data in mlist to a row of adapter_park_fragment; count and items come
     * straight from the shared list, and the item id is the position.
     */
    private class KopuAdapter extends BaseAdapter {

        private LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            Inflater = LayoutInflater.from(context);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Row views are inflated once and their children cached in a ViewHolder kept as the
            // tag; recycled rows reuse it, so every field, visibility and listener below is set
            // again on each bind.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.adapter_park_fragment, null);
                viewHolder.onclick = convertView.findViewById(R.id.onclick);
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.tips1 = convertView.findViewById(R.id.tips1);
                viewHolder.tips2 = convertView.findViewById(R.id.tips2);
                viewHolder.tips3 = convertView.findViewById(R.id.tips3);
                viewHolder.content = convertView.findViewById(R.id.content);
                viewHolder.image = convertView.findViewById(R.id.image);
                viewHolder.address = convertView.findViewById(R.id.address);
                viewHolder.avatar = convertView.findViewById(R.id.avatar);
                viewHolder.username = convertView.findViewById(R.id.username);
                viewHolder.time = convertView.findViewById(R.id.time);
                viewHolder.share = convertView.findViewById(R.id.share);
                viewHolder.TestImageview1 = convertView.findViewById(R.id.TestImage1);
                viewHolder.TestImageview2 = convertView.findViewById(R.id.TestImage2);
                viewHolder.Visibility = convertView.findViewById(R.id.Visibility);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The listeners below capture this data object, so a tap acts on the row currently
            // bound, even after recycling.
            final MessageBean.Data data = mlist.get(position);
            viewHolder.title.setText(data.getTitle());
            viewHolder.tips1.setText(data.getArea() + "m²");
            // Type codes 1, 2 and 3 select the factory, office and factory-office rental labels.
            if (data.getType() == 1) {
                viewHolder.tips2.setText("厂房出租");
            } else if (data.getType() == 2) {
                viewHolder.tips2.setText("办公出租");
            } else if (data.getType() == 3) {
                viewHolder.tips2.setText("厂房-办公出租");
            }
            // Only the exact text "0.00" shows the negotiable-price label; any other value, such
            // as "12.5", is shown as 12.5/m².
            if (data.getUnitPrice().equals("0.00")) {
                viewHolder.tips3.setText("价格面议");
            } else {
                viewHolder.tips3.setText(data.getUnitPrice() + "/m²");
            }
            viewHolder.content.setText(data.getInfo());
            // InfoImg holds file names joined by "&", each turned into a URL under the upload
            // folder. For "a.jpg&b.jpg" urlList has two entries and the two-image layout is used;
            // one, three or more names go to the MultiImageView.
            List<String> list = new ArrayList<>(Arrays.asList(data.getInfoImg().split("&")));
            List<String> urlList = new ArrayList<>();
            int pos = 0;
            while (pos < list.size()) {
                urlList.add("http://webapi.parkservice.example/Upload/Yuanquhao/" + list.get(pos));
                pos++;
            }
            if (urlList.size() == 2) {
                //隐藏原来的标签
                viewHolder.image.setVisibility(View.GONE);
                //开启新的标签
                viewHolder.Visibility.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(urlList.get(0), viewHolder.TestImageview1);
                ImageLoader.getInstance().displayImage(urlList.get(1), viewHolder.TestImageview2);
            } else {
                //隐藏新的标签
                viewHolder.Visibility.setVisibility(View.GONE);
                //开启原来的标签
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.image.setList(urlList);
            }
            // The address line joins Shi, Qu and Address with no separators.
            viewHolder.address.setText(data.getShi() + data.getQu() + data.getAddress());
            // An empty or "0" Detail shows the bundled default avatar; any other value is used as
            // the avatar path.
            if (data.getDetail().equals("")||data.getDetail().equals("0")) {
                viewHolder.avatar.setImageResource(R.drawable.userbitmap);
            } else {
                // The first two characters of Detail are dropped and the rest is appended to the
                // host, so "xx/u/p.png" becomes the host followed by /u/p.png.
                String avatar = "http://webapi.parkservice.example" + data.getDetail().substring(2, data.getDetail().length());
                ImageLoader.getInstance().displayImage(avatar, viewHolder.avatar);
            }
            viewHolder.username.setText(data.getPeople());

            // AddTime is cut to the characters from index 6 up to the last two, which must parse
            // as epoch milliseconds; a middle part of 1500000000000 is shown as 2017-07-14 in UTC.
            // The date uses the device's default time zone.
            String newTime = data.getAddTime().substring(6, data.getAddTime().length() - 2);
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
            long l = new Long(newTime);
            String times = sdr.format(new Date(l));
            viewHolder.time.setText(times);
            // Each tap builds a new share board limited to WeChat, WeChat moments and QQ.
            viewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareAction = new ShareAction(getActivity())
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // Path, title and cover are computed when a platform is
                                    // picked; the cover is the first InfoImg name under the upload
                                    // folder.
                                    String path = kopu + String.valueOf(data.getId());
                                    String title = data.getTitle();
                                    String imgUrl = "http://webapi.parkservice.example/Upload/Yuanquhao/"+data.getInfoImg().split("&")[0];
                                    // A WeChat chat gets a mini-program card through shareWx;
                                    // moments and QQ get a web card with a fixed title and the
                                    // listing title as description.
                                    if (share_media == SHARE_MEDIA.WEIXIN) {
                                        shareWx(path, title, imgUrl);
                                    } else {
                                        UMWeb web = new UMWeb("https://www.pgyer.com/4bNO");
                                        web.setTitle("Kopu产业");//标题
                                        web.setDescription(title);//描述
                                        // When the first InfoImg name is empty the bundled logo
                                        // becomes the thumbnail, because the built URL would end
                                        // at the folder itself.
                                        if(!data.getInfoImg().split("&")[0].equals("")){
                                        web.setThumb(new UMImage(getActivity(), imgUrl));}
                                        else{ web.setThumb(new UMImage(getActivity(), R.mipmap.logoo));}
                                        // The outcome of this direct share is reported by
                                        // umShareListener as toasts.
                                        new ShareAction(getActivity()).withMedia(web)
                                                .setPlatform(share_media)
                                                .setCallback(umShareListener).share();

                                    }

                                }
                            });
                    mShareAction.open();
                }
            });

            // The two-image block, the whole row and any image in the MultiImageView open the same
            // details page behind the same login check.
            viewHolder.Visibility.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // loginUtil.LoginUtil answers whether the user counts as logged in; false
                    // shows a toast and opens the login screen.
                    boolean aBoolean = loginUtil.LoginUtil(getActivity());
                    if (aBoolean) {
                        // Passes the listing as 24 extras whose keys must match what Park_Details
                        // reads; CID carries getSid() and DID carries getCid(), while Type and
                        // proID are sent as strings.
                        Intent intent = new Intent(getActivity(), Park_Details.class);
                        intent.putExtra("Title", data.getTitle());
                        intent.putExtra("Area", data.getArea());
                        intent.putExtra("Type", String.valueOf(data.getType()));
                        intent.putExtra("Price", data.getUnitPrice());
                        intent.putExtra("Address", data.getAddress());
                        intent.putExtra("City", data.getShi());
                        intent.putExtra("Region", data.getQu());
                        intent.putExtra("Avatar", data.getDetail());
                        intent.putExtra("UserName", data.getPeople());
                        intent.putExtra("Time", data.getAddTime());
                        intent.putExtra("InfoImg", data.getInfoImg());
                        intent.putExtra("AdvantageImg", data.getAdvantageImg());
                        intent.putExtra("LetImg", data.getLetImg());
                        intent.putExtra("MatingImg", data.getMatingImg());
                        intent.putExtra("Info", data.getInfo());
                        intent.putExtra("Advantage", data.getAdvantage());
                        intent.putExtra("Let", data.getLet());
                        intent.putExtra("Mating", data.getMating());
                        intent.putExtra("UserId", data.getUserid());
                        intent.putExtra("proID", ""+data.getId());
                        intent.putExtra("PID", data.getPid());
                        intent.putExtra("CID", data.getSid());
                        intent.putExtra("DID", data.getCid());
                        intent.putExtra("Phone", data.getPhone());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "请登录");
                        Intent intent = new Intent(getActivity(), VerificationLogin.class);
                        startActivity(intent);
                    }
                }
            });
            // Same extras and login check as the block above; a change to one of the three blocks
            // must be copied to the other two.
            viewHolder.onclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean b = loginUtil.LoginUtil(getActivity());
                    if (b) {
                        Intent intent = new Intent(getActivity(), Park_Details.class);
                        intent.putExtra("Title", data.getTitle());
                        intent.putExtra("Area", data.getArea());
                        intent.putExtra("Type", String.valueOf(data.getType()));
                        intent.putExtra("Price", data.getUnitPrice());
                        intent.putExtra("Address", data.getAddress());
                        intent.putExtra("City", data.getShi());
                        intent.putExtra("Region", data.getQu());
                        intent.putExtra("Avatar", data.getDetail());
                        intent.putExtra("UserName", data.getPeople());
                        intent.putExtra("Time", data.getAddTime());
                        intent.putExtra("InfoImg", data.getInfoImg());
                        intent.putExtra("AdvantageImg", data.getAdvantageImg());
                        intent.putExtra("LetImg", data.getLetImg());
                        intent.putExtra("MatingImg", data.getMatingImg());
                        intent.putExtra("Info", data.getInfo());
                        intent.putExtra("Advantage", data.getAdvantage());
                        intent.putExtra("Let", data.getLet());
                        intent.putExtra("Mating", data.getMating());
                        intent.putExtra("UserId", data.getUserid());
                        intent.putExtra("proID", ""+data.getId());
                        intent.putExtra("PID", data.getPid());
                        intent.putExtra("CID", data.getSid());
                        intent.putExtra("DID", data.getCid());
                        intent.putExtra("Phone", data.getPhone());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "请登录");
                        Intent intent = new Intent(getActivity(), VerificationLogin.class);
                        startActivity(intent);
                    }
                }
            });
            // The index i is not used; any image opens the listing rather than the tapped picture.
            viewHolder.image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    boolean c = loginUtil.LoginUtil(getActivity());
                    if (c) {
                        Intent intent = new Intent(getActivity(), Park_Details.class);
                        intent.putExtra("Title", data.getTitle());
                        intent.putExtra("Area", data.getArea());
                        intent.putExtra("Type", String.valueOf(data.getType()));
                        intent.putExtra("Price", data.getUnitPrice());
                        intent.putExtra("Address", data.getAddress());
                        intent.putExtra("City", data.getShi());
                        intent.putExtra("Region", data.getQu());
                        intent.putExtra("Avatar", data.getDetail());
                        intent.putExtra("UserName", data.getPeople());
                        intent.putExtra("Time", data.getAddTime());
                        intent.putExtra("InfoImg", data.getInfoImg());
                        intent.putExtra("AdvantageImg", data.getAdvantageImg());
                        intent.putExtra("LetImg", data.getLetImg());
                        intent.putExtra("MatingImg", data.getMatingImg());
                        intent.putExtra("Info", data.getInfo());
                        intent.putExtra("Advantage", data.getAdvantage());
                        intent.putExtra("Let", data.getLet());
                        intent.putExtra("Mating", data.getMating());
                        intent.putExtra("UserId", data.getUserid());
                        intent.putExtra("proID", ""+data.getId());
                        intent.putExtra("PID", data.getPid());
                        intent.putExtra("CID", data.getSid());
                        intent.putExtra("DID", data.getCid());
                        intent.putExtra("Phone", data.getPhone());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "请登录");
                        Intent intent = new Intent(getActivity(), VerificationLogin.class);
                        startActivity(intent);
                    }
                }


            });


            return convertView;
        }

        /**
         * Cached child views of one row, filled once per inflated view.
         */
        private class ViewHolder {
            private LinearLayout onclick;
            private TextView title, tips1, tips2, tips3, content;
            private MultiImageView image;
            private TextView address;
            private RoundImageView avatar;
            private TextView username;
            private TextView time;
            private ImageView share;
            private LinearLayout Visibility;
            private ImageView TestImageview1, TestImageview2;
        }
    }

    /**
     * 自定义分享面板监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Toasts report success, failure with the error message, or cancellation of the
            // web-card share; a share start shows nothing.
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the injected share field back to null, which the getData callback's null
        // check relies on.
        unbinder.unbind();
    }

    /**
     * Shares the list as a whole, using the first row's title and first image as the card; with no
     * rows loaded the tap does nothing. WeChat chats get the fixed pages/kopuhao/index
     * mini-program page through ShareListener, other platforms the web card ShareListener builds,
     * with its own result listener.
     */
    @OnClick(R.id.share)
    public void onViewClicked() {
        if (mlist.isEmpty()) return;
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    String title = mlist.get(0).getTitle();
                    String imgUrl = "http://webapi.parkservice.example/Upload/Yuanquhao/"+mlist.get(0).getInfoImg().split("&")[0];
                    if (share_media==SHARE_MEDIA.WEIXIN) {
                        new ShareListener().shareWx("pages/kopuhao/index", title, imgUrl,getActivity());
                    } else {
                        UMWeb web = new ShareListener().shareOther(title, imgUrl,getActivity());
                        new ShareAction(getActivity()).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(new ShareListener().umShareListener)
                                .share();
                    }
                }).open();
    }

    /**
     * Sends a mini-program card to a WeChat chat on a new thread, because the cover bytes come
     * from Util.thumbData on the image URL with 120 and 150 passed as given. If that throws
     * IOException the trace is printed and the card is sent without a cover.
     */
    private void shareWx(String path, String title, String imgUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appid);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                miniProgramObj.path = path;//小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;// 小程序消息title
                msg.description = "";// 小程序消息desc
                try {
                    // 设置小程序封面图，这里要求是图片的byte数组
                    msg.thumbData = Util.thumbData(imgUrl, 120, 150);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;//发送到会话
                // sendReq hands the request to the WeChat app; its return value is not checked
                // here.
                api.sendReq(req);
            }
        }.start();

    }

}
