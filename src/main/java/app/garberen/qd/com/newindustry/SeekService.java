/*
 * Shows a paged list of service listings fetched over HTTP, filtered by a service type and by a
 * province, city and district chosen from option pickers, with pull-to-refresh, load-more, sharing
 * and detail screens that require login. onCreate builds the list and adapter, then getData sends
 * a page request whose filters come from the orderType, PID, SID and CID fields. The reply is
 * parsed off the UI thread, and only the list and view updates are posted back to it. mlist is the
 * adapter's only backing store: every refresh and every picker choice clears it, resets paging and
 * requests page 1 again. page and LoadPage together track the last page that added rows and the
 * page currently being requested.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDetails;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseSearch;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Activity that holds the bound views, the paging and filter state, and the adapter. Every change
 * to mlist happens on the UI thread, either in a listener or in a posted runnable.
 */
public class SeekService extends BaseActivity {

    private Context mContext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.TvArea)
    TextView TvArea;
    @BindView(R.id.ImgArea)
    ImageView ImgArea;
    @BindView(R.id.Area)
    LinearLayout Area;
    @BindView(R.id.TvType)
    TextView TvType;
    @BindView(R.id.ImgType)
    ImageView ImgType;
    @BindView(R.id.Type)
    LinearLayout Type;
    @BindView(R.id.Listview)
    TestMyList Listview;

    /**
     * Last page whose reply added rows. Load-more requests page + 1, and the field starts at 1 so
     * the first request fetches page 1.
     */
    private int page = 1;
    /**
     * Page currently being requested. parseJSONWithGSON reads it when its UI runnable runs, so it
     * decides whether the adapter gets attached (value 1) and what page becomes once rows arrive.
     */
    private int LoadPage = 1;
    private Gson gson = new Gson();
    /**
     * Handed to JsonUtil for every reply and reused across requests.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Sent as organizationSubtype. "3" is also what type index 0 selects, so the first list
     * matches choosing the first type.
     */
    private String orderType = "3";
    private mBaseAdapter madapter;
    private List<SeekServiceBean.Data> mlist;
    /**
     * Province, city and district IDs from the area picker, sent as ProCode, CityCode and DisCode.
     * They stay empty until an area is picked.
     */
    private String PID = "";
    private String SID = "";
    private String CID = "";
    private LoginUtil loginUtil = new LoginUtil();
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emp)
    ImageView emp;

    //获取类型

    private List<ReleaseTypeBean.Data> organizationTypes = new ArrayList<ReleaseTypeBean.Data>();

    //option选择器
    private List<String> typeList = new ArrayList<>();
    /**
     * Replaced by getArea and indexed in parallel: cityList.get(p) holds the cities of province p,
     * and areaList.get(p).get(c) holds the districts of city c.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();//地区集合


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_service);
        // Binding must come before startAnim, because avi is a bound view.
        ButterKnife.bind(this);
        mContext = this;
        startAnim();
        // initview must run before getData, since the reply's runnable adds to mlist and notifies
        // madapter, which initview creates.
        initview();
        getData(page);
        refreshAndLoadMore();
    }

    /**
     * 加载更多和刷新
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The old rows vanish at once. Resetting both counters to 1 makes the adapter attach
            // again when the first rows return.
            mlist.clear();
            madapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(page);
            // The header closes after a fixed 1500 ms delay, whether or not the reply has arrived
            // yet.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 2 filled the list, LoadPage becomes 3. If that reply keeps no
            // rows, page stays 2, so a further load-more asks for page 3 again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    //start anim
    void startAnim() {
        avi.show();
    }

    //stop anim
    void stopAnim() {
        avi.hide();
    }

    private void initview() {
        mlist = new ArrayList<>();
        madapter = new mBaseAdapter();
        // Fills the type labels that the type picker shows.
        getOptionData();
    }

    /**
     * Each position in typeList is the picker index that showPickerTypeView maps to a subtype
     * code, so the order here must match that switch.
     */
    private void getOptionData() {
        //option选择器
        typeList.add("全部");
        typeList.add("政府对接");
        typeList.add("投融资对接");
        typeList.add("技术对接");
        typeList.add("企业选址");
        typeList.add("工商服务");
        typeList.add("代账税筹");
        typeList.add("人力资源");
        typeList.add("科技服务");
        typeList.add("品牌服务");
        typeList.add("法律服务");
        typeList.add("商贸服务");
        typeList.add("其他");
    }

    /**
     * Fetches the organization type list asynchronously and hands the body to parse on the UI
     * thread. A failure is only printed.
     */
    private void getType() {

        //1.创建OkHTTpClient对象
        OkHttpClient client = new OkHttpClient();
        //2.创建Request
        Request.Builder requestBuilder = new Request.Builder();

        //3.封装url和参数-get
        HttpUrl.Builder httpBuider = HttpUrl.parse("http://webapi.service.example/api/User/GetOrganizationTypeList").newBuilder();
        requestBuilder.url(httpBuider.build());

        //4.创建Call对象
        Call call = client.newCall(requestBuilder.build());

        //5.将Call加入调度队列
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread, since reading it blocks. Only the
                // string is passed to the UI thread.
                final String string = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parse(string);
                    }
                });
            }
        });
    }

    /**
     * Appends without clearing, so each call adds the fetched types after any already held.
     */
    private void parse(String string) {
        Gson gson = new Gson();
        ReleaseTypeBean data = gson.fromJson(string, ReleaseTypeBean.class);
        organizationTypes.addAll(data.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData(int page) {
        // The parameter shadows the field, so callers decide the page: 1 on refresh or a picker
        // choice, LoadPage on load-more.
        SeekServiceThread(page, "http://webapi.service.example/api/User/Organization");
    }


    private void SeekServiceThread(int page, String getUrl) {

        // pageSize is fixed at "10". keyword and organizationType are sent empty. The filter
        // fields are read at call time, so a picker choice made just before getData is included.
        String pageSize = "10";
        String keyword = "";
        String orderby = "1";
        String organizationType = "";
        String organizationSubtype = orderType;
        String ProCode = PID;
        String CityCode = SID;
        String DisCode = CID;

        // The request is enqueued, so both callbacks run off the UI thread.
        new BaseGetData().JsongetData(page, pageSize, orderby, organizationType, organizationSubtype, ProCode, CityCode, DisCode, getUrl, "YOUR_API_KEY").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // On failure the spinner hides, the share button shows and a toast appears. mlist
                // is left as it was.
                runOnUiThread(() -> {
                    stopAnim();
                    share.setVisibility(View.VISIBLE);
                    ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String str = response.body().string();

                // Parsing runs on the OkHttp callback thread. Only the list and view updates
                // inside parseJSONWithGSON are posted to the UI thread.
                parseJSONWithGSON(str);

                // The spinner stops and the share button appears once a response arrives,
                // whether or not it held data (or once the request fails, see onFailure).
                runOnUiThread(() -> stopAnim());
                runOnUiThread(() -> share.setVisibility(View.VISIBLE));
            }
        });
    }

    //获取json数据
    private void parseJSONWithGSON(String JSON) {
        // JsonUtil returns a message for the reply. Only the success text leads to mapping the
        // reply into SeekServiceBean.
        String s = JsonUtil.tryParseJsonToObjectWithMessage(JSON, raw);
        if ("成功".equals(s)) {
            SeekServiceBean seekServiceBean = gson.fromJson(JSON, SeekServiceBean.class);
            List<SeekServiceBean.Data> rows = new ArrayList<>();
            // Entries with an empty order list are dropped, so getView and the share handler can
            // read getOrderListInfo().get(0). Example: 10 entries, 3 with empty order lists, give
            // 7 rows.
            for (int i = 0; i < seekServiceBean.getData().size(); i++) {
                int size = seekServiceBean.getData().get(i).getOrderListInfo().size();
                if (size > 0)
                    rows.add(seekServiceBean.getData().get(i));
            }
            // rows is built off the UI thread, but mlist only changes inside this runnable.
            runOnUiThread(() -> {
                mlist.addAll(rows);
                if (rows.size() > 0) {
                    // The adapter is attached only when a page-1 request brings rows. Later pages
                    // only notify.
                    if (LoadPage == 1 && Listview != null)
                        Listview.setAdapter(madapter);
                    madapter.notifyDataSetChanged();
                    // page advances only after rows really arrived. That is what makes the next
                    // load-more request the following page.
                    page = LoadPage;
                } else {
                    // A reply with no kept rows still adds nothing, but the footer stops offering
                    // more pages.
                    madapter.notifyDataSetChanged();
                    // A page with no kept rows switches the footer to "no more data".
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else
            runOnUiThread(() -> {
                // When the reply's message is not the success text, the empty image becomes the
                // list's empty view and load-more is closed.
                Listview.setEmptyView(emp);
                madapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
    }

    /**
     * Serves mlist rows with one layout in two variants: type 1 loads remote images, type 0 shows
     * the default logo.
     */
    private class mBaseAdapter extends BaseAdapter {
        //进行判断，显示类型1
        @Override
        public int getItemViewType(int position) {
            // The type is 1 when the first organization's business licence string is non-empty,
            // otherwise 0.
            int itemType;
            String str = mlist.get(position).getOrganizationInfo().get(0).getBusinesslicense();
            if (str.length() > 0) itemType = 1;
            else itemType = 0;
            return itemType;
        }

        //获取类型2
        @Override
        public int getViewTypeCount() {
            // Matches the two values getItemViewType returns.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag, so findViewById runs once per
            // inflated row.
            if (convertView != null)
                holder = (ViewHolder) convertView.getTag();
            else {
                holder = new ViewHolder();
                // Inflated with a null parent, so the item layout's root layout params are not
                // applied from the list.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.seek_service_item, null);
                holder.ServicerLogo = convertView.findViewById(R.id.ServicerLogo);
                holder.bitmap = convertView.findViewById(R.id.bitmap);
                holder.ServicerTitle = convertView.findViewById(R.id.ServicerTitle);
                holder.ServicerArea = convertView.findViewById(R.id.ServicerArea);
                holder.ServicerDetails = convertView.findViewById(R.id.ServicerDetails);
                holder.ListTitle = convertView.findViewById(R.id.ListTitle);
                holder.UserType = convertView.findViewById(R.id.userType);
                holder.ListMoney = convertView.findViewById(R.id.ListMoney);
                holder.ListCount = convertView.findViewById(R.id.ListCount);
                holder.Onclick1 = convertView.findViewById(R.id.onclick1);
                holder.Onclick2 = convertView.findViewById(R.id.onclick2);
                convertView.setTag(holder);
            }

            SeekServiceBean.Data bean = mlist.get(position);
            int itemViewType = getItemViewType(position);
            // Text is filled only when both lists are non-null. Otherwise a recycled row keeps its
            // previous text.
            if (bean.getOrganizationInfo() != null && bean.getOrderListInfo() != null) {
                //机构名
                if (!bean.getOrganizationInfo().get(0).getOtherA().equals("") && !bean.getOrganizationInfo().get(0).getOtherA().equals("0"))
                    holder.ServicerTitle.setText(bean.getOrganizationInfo().get(0).getOtherA());
                else holder.ServicerTitle.setText(bean.getOrganizationInfo().get(0).getOrganizationName());
                //地点
                holder.ServicerArea.setText(bean.getOrganizationInfo().get(0).getProName() + "·" + bean.getOrganizationInfo().get(0).getCityName());
                holder.ServicerDetails.setText(bean.getOrganizationInfo().get(0).getInfo());
                //标题
                if (bean.getOrderListInfo().size() > 0) {
                    // A null hit count shows as 0 views.
                    if (bean.getOrderListInfo().get(0).getHitsCount() == null) holder.ListCount.setText("浏览 0");
                    else holder.ListCount.setText("浏览 " + bean.getOrderListInfo().get(0).getHitsCount());
                    holder.ListTitle.setText(bean.getOrderListInfo().get(0).getTitle());
                    // A budget of exactly "0.00" shows the negotiable label. Otherwise it is
                    // prefixed with ¥, e.g. "1500.00" becomes "¥1500.00".
                    if (bean.getOrderListInfo().get(0).getBudget().equals("0.00"))
                        holder.ListMoney.setText("面议");
                    else holder.ListMoney.setText("¥" + bean.getOrderListInfo().get(0).getBudget());
                    switch (itemViewType) {
                        case 0:
                            holder.ServicerLogo.setImageResource(R.mipmap.default_logo);
                            holder.bitmap.setImageResource(R.mipmap.default_logo);
                            break;
                        case 1:
                            // Only the first '&'-separated file name is loaded, e.g. "a.jpg&b.jpg"
                            // gives "a.jpg". The same holds for the licence image below.
                            ImageLoader.getInstance().displayImage("http://webapi.service.example/Upload/Order/" + bean.getOrderListInfo().get(0).getOther1().split("&")[0], holder.bitmap);
                            ImageLoader.getInstance().displayImage("http://webapi.service.example/Uploads/ZhangShang/" + bean.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0], holder.ServicerLogo);
                            break;
                        default:
                            break;
                    }
                }
                // "2".equals also covers a null user type, which falls to the second label.
                if ("2".equals(bean.getOrganizationInfo().get(0).getUserType()))
                    holder.UserType.setText("服务机构");
                else holder.UserType.setText("服务商家");
            }

            // Listeners are set again on every bind, so a recycled row opens the item at its
            // current position. Both actions check login first and send the user to
            // VerificationLogin when not logged in.
            holder.Onclick1.setOnClickListener(view -> {
                if (!loginUtil.LoginUtil(getApplicationContext())) {
                    ToastUtil.show(getApplicationContext(), "请登录");
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                    return;
                }
                // Onclick1 opens SeekService_Details and Onclick2 opens BaseDetails. Both pass the
                // row as "Seek" and Flag "1".
                Intent intent = new Intent(getApplicationContext(), SeekService_Details.class);
                intent.putExtra("Seek", mlist.get(position));
                intent.putExtra("Flag", "1");
                startActivity(intent);
            });
            holder.Onclick2.setOnClickListener(view -> {
                if (!loginUtil.LoginUtil(getApplicationContext())) {
                    ToastUtil.show(getApplicationContext(), "请登录");
                    startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), BaseDetails.class);
                intent.putExtra("Seek", mlist.get(position));
                intent.putExtra("Flag", "1");
                startActivity(intent);
            });

            return convertView;
        }

        private class ViewHolder {
            private ImageView ServicerLogo;
            private RoundImageView bitmap;
            private TextView ServicerTitle;
            private TextView ListTitle;
            private TextView ListMoney;
            private TextView ListCount;
            private TextView UserType;
            private TextView ServicerArea;
            private TextView ServicerDetails;
            private LinearLayout Onclick1;
            private LinearLayout Onclick2;
        }
    }

    /**
     * Handles the toolbar and filter bar. The type picker opens directly, while the area picker
     * first needs the area data.
     */
    @OnClick({R.id.back, R.id.ed_search, R.id.Area, R.id.Type, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ed_search:
                Intent intent = new Intent(getApplicationContext(), BaseSearch.class);
                intent.putExtra("Flag", "SeekService");
                startActivity(intent);
                break;
            case R.id.Area:
                // The area picker opens only when ButtonUtil.isFastClick() returns true. GetArea
                // waits for the reply, so it runs on its own thread.
                if (ButtonUtil.isFastClick())
                    new Thread(this::getArea).start();
                break;
            case R.id.Type:
                showPickerTypeView();
                break;
            case R.id.share:
                // Opens a share board with three platforms. The shared content comes from the
                // first row at the moment a platform is tapped.
                new ShareAction(SeekService.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            // nothing to share while the list is empty
                            if (mlist.isEmpty())
                                return;
                            // Rows kept by parseJSONWithGSON always have at least one order, so
                            // index 0 exists here.
                            String sTitleTxT = mlist.get(0).getOrderListInfo().get(0).getTitle();
                            String s = mlist.get(0).getOrderListInfo().get(0).getOther1();
                            String sImage_Path = "http://webapi.service.example/Upload/Order/" + s.split("&")[0];
                            // WeChat receives a mini-program page path. The other platforms
                            // receive a web link built by ShareListener and sent through a new
                            // ShareAction.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                //分享到微信小程序
                                new ShareListener().shareWx("pages/zhaofw/index", sTitleTxT, sImage_Path, getApplicationContext());
                            } else {
                                //调用第三方库，分享其它
                                UMWeb web = new ShareListener().shareOther(sTitleTxT, sImage_Path, getApplicationContext());
                                new ShareAction((Activity) mContext).withMedia(web).setPlatform(share_media).setCallback(new ShareListener().umShareListener).share();
                            }
                        }).open();
                break;
        }
    }

    /**
     * Called on a worker thread from onViewClicked. It blocks on GetArea and then moves to the UI
     * thread for the picker.
     */
    private void getArea() {
        List<Object> data = GetArea.getArea();
        runOnUiThread(() -> {
        // getArea returns three lists in fixed order: provinces, cities per province, districts
        // per city. The unchecked casts rely on that order. On failure it returns no lists.
        if (data.isEmpty()) {
            ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试");
            return;
        }
        proList = (List<Province>) data.get(0);
        cityList = (List<List<City>>) data.get(1);
        areaList = (List<List<List<area>>>) data.get(2);
        showPickerView();
        });
    }

    //选择器
    private void showPickerView() {// 弹出选择器
        // The picker returns the chosen province, city and district indexes.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                String tx;
                String tx1;
                String tx2 = "";
                // The label is the district name when it is non-empty, otherwise the province
                // name.
                if (proList.size() > 0)
                    tx = proList.get(options1).getPickerViewText();
                else tx = "";
                if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0)
                    tx1 = areaList.get(options1).get(options2).get(
                            options3).getDistrictName();
                else tx1 = "";
                if (tx1.length() > 0)//字数不为0
                    tx2 = tx1;
                else tx2 = tx;
                TvArea.setText(tx2);
                // The IDs are stored as strings for the next request.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(cityList.get(options1).get(options2).getID());
                CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                // page itself is not reset here. It becomes 1 when the first reply with rows
                // lands, because LoadPage is 1. setNoMoreData(false) lets load-more run again
                // after an earlier end-of-data.
                mlist.clear();
                madapter.notifyDataSetChanged();
                LoadPage = 1;
                refreshLayout.setNoMoreData(false);
                getData(1);
            }
        }).setTitleText("城市选择")//标题文字
                .setDividerColor(Color.BLACK) //设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(14)//设置滚轮文字大小
                .build();
        // The three lists must stay index-aligned, as getArea returns them.
        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }

    private void showPickerTypeView() {// 弹出选择器
        // Single-level picker over typeList. A choice sets the subtype filter and reloads from
        // page 1.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = typeList.get(options1);
            TvType.setText(tx);
            // Maps the picker index to the subtype code sent as organizationSubtype. Index 0
            // restores the default "3".
            switch (options1) {
                case 0:
                    orderType = "3";
                    break;
                case 1:
                    orderType = "75";
                    break;
                case 2:
                    orderType = "76";
                    break;
                case 3:
                    orderType = "77";
                    break;
                case 4:
                    orderType = "79";
                    break;
                case 5:
                    orderType = "80";
                    break;
                case 6:
                    orderType = "81";
                    break;
                case 7:
                    orderType = "82";
                    break;
                case 8:
                    orderType = "77";
                    break;
                case 9:
                    orderType = "40";
                    break;
                case 10:
                    orderType = "44";
                    break;
                case 11:
                    orderType = "43";
                    break;
                case 12:
                    orderType = "84";
                    break;
            }
            // The same reset as the area picker: clear rows, request page 1, and re-enable
            // load-more.
            mlist.clear();
            madapter.notifyDataSetChanged();
            LoadPage = 1;
            refreshLayout.setNoMoreData(false);
            getData(1);
        }).setTitleText("类型选择")//标题文字
                .setDividerColor(Color.BLACK) //设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(14)//设置滚轮文字大小
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }
}
