/*
 * Shows the details of one service or product listing passed in the "ListDetail" extra, and lets
 * the viewer consult, promote or sell, share, or, when it is their own listing, delete or edit it.
 * onCreate reads the "Flag" extra, fills the static views from the listing in initview, then
 * fetches the listing owner's info on a worker thread and hands it to showInfo. showInfo picks the
 * mode from FLAG: promotion (which also loads a list of related cases), sales, or owner mode,
 * where FLAG is rewritten to "0". The click handlers branch on FLAG, IsUserId, notClick and
 * genUserType, which showInfo sets, so a click before showInfo has run sees a null IsUserId and is
 * treated as logged out.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseIsOrderBrowse;
import app.garberen.qd.com.newindustry.moudle.GetAndroidDevice;
import app.garberen.qd.com.newindustry.moudle.IsCallCount;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * Detail screen for a single listing. It registers itself as the banner's listener, and every
 * network reply comes back on an OkHttp thread and is posted to the UI thread before any view is
 * touched.
 */
public class Business_ReceiptList_Service_details extends BaseActivity implements OnBannerListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.ispass)
    TextView ispass;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.aboutCase)
    LinearLayout aboutCase;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.forList)
    TextView forList;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Helper for the detail, case-list, promotion-status, order and delete requests. Browse
     * records use baseIsOrderBrowse, and consult counts use IsCallCount.
     */
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Passed to every JsonUtil parse call in this class, both from OkHttp threads (parsedData,
     * Sendup) and from the UI thread (delete).
     */
    private TryResultObject raw = new TryResultObject();
    private Context mContext;
    /**
     * Listing taken from the intent. Almost every method reads its first OrderInfo entry, so a
     * listing with an empty OrderInfo throws as soon as initview runs. When the extra is missing,
     * initview leaves the views alone, but the worker thread started in onCreate still reads this
     * field.
     */
    private ReceptionBean.Data data;
    /**
     * ListUerid is the listing owner's user id used for the case list. FLAG is the screen mode
     * from the "Flag" extra, and showInfo resets it to "0" for any value it does not recognise.
     */
    private String ListUerid, FLAG;
    private Gson gson = new Gson();
    /**
     * Related cases for the promotion modes. parsedData appends to this list on an OkHttp thread;
     * the adapter and the item-click handler index into it by position.
     */
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * Created only in the promotion branches of showInfo; in the sales and owner modes it stays
     * null and the case list is never filled.
     */
    private ReceiptAdapter mAdapter;
    @BindView(R.id.button_delete)
    ImageView buttonDelete;
    @BindView(R.id.button_complete)
    ImageView buttonComplete;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    /**
     * Stored user info from SaveGetUserInfo. It is loaded in showInfo and read by the two-argument
     * addBrowseOrder for the phone and account values.
     */
    private Map<String, String> map;
    private List<String> mlist;
    /**
     * Logged-in user id from the stored info. Both bottom buttons treat null, "" or "0" as logged
     * out. The one-argument addBrowseOrder can overwrite it with "0".
     */
    private String IsUserId;
    /**
     * First promotion-status reply ("3" or "4"), kept so that genUserType2 can combine it with the
     * second reply.
     */
    private String Isseller;
    private String orderId;
    private String userType;
    /**
     * Role code sent to the promotion-status request: "1" in the promotion modes and "3" in the
     * sales modes. It is not set in owner mode.
     */
    private String genUserType;
    private BaseIsOrderBrowse baseIsOrderBrowse = new BaseIsOrderBrowse();
    private String Title;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Full URL of the first banner image, used as the share thumbnail. When the listing has no
     * Other1 images the banner shows a local drawable and this stays null.
     */
    private String Img;
    /**
     * 1 means the owner has not enabled promotion or sales, and button_complete then only shows a
     * toast. It starts at 0, so an unknown status, or a tap before showInfo runs, lets the button
     * go on to the login check.
     */
    private int notClick;

    /**
     * Mini-program page path built in the share handler and read later inside the share board
     * callback.
     */
    private String mpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__receipt_list__service_details);
        ButterKnife.bind(this);
        // FLAG has to be read before initview, because initview decides whether the review-status
        // badge is shown from the raw extra.
        FLAG = getIntent().getStringExtra("Flag");
        initview();
        // This depends on initview() having filled data from the "ListDetail" extra and on
        // OrderInfo holding at least one entry. The lookup runs on a worker thread and its JSON for
        // UserInfoBean is applied on the UI thread.
        new Thread(() -> {
            String s = queryInfo(data.getOrderInfo().get(0).getUserid());
            runOnUiThread(() -> showInfo(s));
        }).start();
    }

    /**
     * Applies the owner-info JSON from queryInfo. A null or empty string makes Gson return null,
     * and then nothing is set up, including the stored user info. For "NewSer", the "userType"
     * extra chooses between the promotion layout ("1") and the sales layout ("2").
     */
    private void showInfo(String s) {
        UserInfoBean userInfoBean = gson.fromJson(s, UserInfoBean.class);
        if (userInfoBean != null) {
            // "NewSer" with any userType other than "1" or "2" changes no buttons but still loads
            // the stored user info below.
            if ("NewSer".equals(FLAG)) {
                userType = getIntent().getStringExtra("userType");
                if ("1".equals(userType)) {
                    genUserType = "1";
                    buttonDelete.setImageResource(R.mipmap.service_consultation);
                    String isPromotion = userInfoBean.getData().getIsPromotion();
                    if ("0".equals(isPromotion)) {
                        buttonComplete.setImageResource(R.mipmap.extension_not_icon);
                        // IsPromotion "0" shows the disabled icon and blocks button_complete. "1"
                        // shows the active icon. Any other value keeps the layout's icon and the
                        // current notClick value.
                        notClick = 1;
                    } else if ("1".equals(isPromotion)) {
                        buttonComplete.setImageResource(R.mipmap.extension_icon);
                        notClick = 0;
                    }
                    // 指定场景
                    aboutCase.setVisibility(View.VISIBLE);
                    mAdapter = new ReceiptAdapter();
                    // The case list request and the item-click listener are set up only in the
                    // promotion modes.
                    getData();
                    forDetails();
                } else if ("2".equals(userType)) {
                    genUserType = "3";
                    buttonDelete.setImageResource(R.mipmap.product_bitmap);
                    thistitle.setText("产品详情");
                    String isMarket = userInfoBean.getData().getIsMarket();
                    if ("0".equals(isMarket)) {
                        buttonComplete.setImageResource(R.mipmap.sale_not_icon);
                        notClick = 1;
                    } else if ("1".equals(isMarket)) {
                        buttonComplete.setImageResource(R.mipmap.sale_icon);
                        notClick = 0;
                    }
                }

            } else if ("1".equals(FLAG)) {
                // 代表是推广
                genUserType = "1";
                buttonDelete.setImageResource(R.mipmap.service_consultation);
                String isPromotion = userInfoBean.getData().getIsPromotion();
                if ("0".equals(isPromotion)) {
                    buttonComplete.setImageResource(R.mipmap.extension_not_icon);
                    notClick = 1;
                } else if ("1".equals(isPromotion)) {
                    buttonComplete.setImageResource(R.mipmap.extension_icon);
                    notClick = 0;
                }
                // 指定场景
                aboutCase.setVisibility(View.VISIBLE);
                mAdapter = new ReceiptAdapter();
                getData();
                forDetails();
            } else if ("2".equals(FLAG) || "pushS".equals(FLAG) || "pushD".equals(FLAG)) {
                // 代表是销售
                genUserType = "3";
                buttonDelete.setImageResource(R.mipmap.product_bitmap);
                thistitle.setText("产品详情");
                String isMarket = userInfoBean.getData().getIsMarket();
                if ("0".equals(isMarket)) {
                    buttonComplete.setImageResource(R.mipmap.sale_not_icon);
                    notClick = 1;
                } else if ("1".equals(isMarket)) {
                    buttonComplete.setImageResource(R.mipmap.sale_icon);
                    notClick = 0;
                }
            } else {
                FLAG = "0";
                forList.setVisibility(View.VISIBLE);
            }
            // IsUserId is set only here and only after a successful parse. Until then the consult
            // and promote or sell buttons ask the user to log in.
            map = SaveGetUserInfo.getUserinfo(getApplicationContext());
            IsUserId = map.get("userId");
        }
    }


    /**
     * Synchronous lookup of the owner's details by user id. It returns the raw JSON, and onCreate
     * calls it off the UI thread.
     */
    private String queryInfo(String serviceId) {
        return baseGetData.ServicerJsongetData(serviceId, "YOUR_ORDERS_S_KEY", "http://webapi.example/api/Orders/SeverDetail");
    }

    private void forDetails() {
        // position indexes mObjList directly, matching the adapter's getItem. The current FLAG is
        // passed on to the case detail screen.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), Record_Service_Major.class);
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("Flag", FLAG);
            startActivity(intent);
        });
    }


    private void getData() {
        // Requests the case list for the listing owner (ListUerid). The callback runs on an OkHttp
        // thread, so parsedData must not touch views directly.
        Call call = baseGetData.JsongetData(ListUerid, 1, 10, 1, "0", "YOUR_CASE_KEY", "http://webapi.example/api/Orders/UserCaseList");
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it. Only the unsuccessful branch
                    // needs an explicit close.
                    String s = response.body().string();
                    if (s != null) {
                        parsedData(s);
                    }
                } else {
                    response.close();
                }
            }

        });
    }

    private void parsedData(String s) {
        // Only a message equal to "成功" is turned into list items. Any other reply leaves the list
        // empty and without an adapter.
        String message = JsonUtil.tryParseJsonToObjectWithMessage(s, raw);
        if ("成功".equals(message)) {
            MessageBean jsonBean = gson.fromJson(s, MessageBean.class);
            mObjList.addAll(jsonBean.getData());
            runOnUiThread(() -> {
                if (mObjList.size() > 0) {
                    // The adapter is attached only once there is at least one case. An empty
                    // result only calls notifyDataSetChanged on an adapter the list view does not
                    // use yet.
                    listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void ServiceBrowse() {
        // Records a browse of the owner's service profile for this device, keyed by the listing
        // owner's id. The device id is prefixed with "Android.".
        String DataUserid = data.getOrderInfo().get(0).getUserid();
        String deviceId = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(deviceId, DataUserid);
    }

    private void addBrowseOrder(String DeviceID, String UserId) {
        String userId = map.get("userId");
        String account_type, address, Tel;
        String userId_Bool;
        // A stored id that is empty or the same as the owner's is sent as anonymous: user id "0",
        // account type "1" and blank contact fields. Anyone else is sent with their id, account
        // type "2" and their stored phone and account values.
        if ("".equals(userId) || (userId != null && userId.equals(UserId))) {
            userId_Bool = "0";
            account_type = "1";
            address = "";
            Tel = "";
        } else {
            userId_Bool = userId;
            account_type = "2";
            address = map.get("phone");
            Tel = map.get("account");
        }
        // Order id and order type are sent as "" and "0" here, unlike the order browse in the
        // one-argument overload.
        Call call = baseIsOrderBrowse.addBrowseOrder("", DeviceID, "0", address, Tel,
                userId_Bool, account_type, UserId, "2", "YOUR_CASE_KEY", "https://webapi.example/api/Orders/SeverBrowseAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body fully also closes the response; the reply itself is not used.
                response.body().string();
            }
        });
    }

    private void IsOrderBrowse() {
        String DeviceID = "Android." + GetAndroidDevice.getDeviceId(getApplicationContext());
        addBrowseOrder(DeviceID);
    }

    /**
     * Records a browse of this order, with the order id and the first RelationInfo entry's order
     * type.
     */
    private void addBrowseOrder(String DeviceID) {
        String account_type, address, Tel;
        String userId_Bool;
        String ServiceID = data.getOrderInfo().get(0).getUserid();
        // Both anonymous branches set IsUserId to "0" as a side effect. After that the bottom
        // buttons treat the viewer as logged out, for example when the owner views their own
        // listing.
        if ("0".equals(IsUserId)) {
            account_type = "1";
            IsUserId = "0";
            address = "";
            Tel = "";
        } else if (IsUserId != null && IsUserId.equals(ServiceID)) {
            account_type = "1";
            IsUserId = "0";
            address = "";
            Tel = "";
        } else {
            account_type = "2";
            address = map.get("phone");
            Tel = map.get("account");
        }
        // userId_Bool takes IsUserId after the branches above, so it is "0" for the anonymous
        // cases and the real id otherwise.
        userId_Bool = IsUserId;
        Call call = baseIsOrderBrowse.addBrowseOrder(orderId, DeviceID,
                data.getRelationInfo().get(0).getOrderTypeId(), address, Tel,
                userId_Bool, account_type, ServiceID, "2", "YOUR_CASE_KEY", "https://webapi.example/api/Orders/OrderBrowseAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();
            }
        });
    }

    private void initview() {
        mContext = this;
        // Needs the listing to be Serializable under "ListDetail". Without it every view keeps its
        // layout default.
        data = (ReceptionBean.Data) getIntent().getSerializableExtra("ListDetail");

        if (data != null) {
            // Every OrderInfo lookup below uses index 0, so the listing must carry at least one
            // order entry.
            ListUerid = data.getOrderInfo().get(0).getUserid();

            // A missing hit count shows "浏览 0" rather than the literal "null".
            if (data.getOrderInfo().get(0).getHitsCount() == null) {
                ListCount.setText("浏览 0");
            } else {
                ListCount.setText("浏览 " + data.getOrderInfo().get(0).getHitsCount());
            }

            orderId = data.getOrderInfo().get(0).getId();

            title.setText(data.getOrderInfo().get(0).getTitle());
            Title = data.getOrderInfo().get(0).getTitle();
            // Each pass overwrites the tag, so Tips ends up showing the last RelationInfo name; an
            // empty list leaves the layout text.
            for (int i = 0; i < data.getRelationInfo().size(); i++) {
                String Name = data.getRelationInfo().get(i).getName();
                Tips.setText(Name);
            }
            // The review-status badge is visible only in owner mode, but its text and colours are
            // set below either way.
            if ("0".equals(FLAG)) {
                ispass.setVisibility(View.VISIBLE);
            } else {
                ispass.setVisibility(View.GONE);
            }
            int isPass = data.getOrderInfo().get(0).getIsPass();
            // Review states 1 to 5 each get their own label, text colour and background. Any other
            // value leaves the badge with its layout defaults.
            switch (isPass) {
                case 1:
                    ispass.setText("审核中");
                    ispass.setTextColor(Color.parseColor("#F88E40"));
                    ispass.setBackgroundResource(R.drawable.cash_bg1);
                    break;
                case 2:
                    ispass.setText("已发布");
                    ispass.setBackgroundResource(R.drawable.cash_bg3);
                    ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 3:
                    ispass.setText("未通过");
                    ispass.setBackgroundResource(R.drawable.cash_bg2);
                    ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case 4:
                    ispass.setText("服务中");
                    ispass.setBackgroundResource(R.drawable.cash_bg3);
                    ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 5:
                    ispass.setText("已结束");
                    ispass.setBackgroundResource(R.drawable.cash_bg2);
                    ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
            }


            // The area placeholder text from the server is replaced by a placeholder for the
            // region. Otherwise province and city are joined with "·", for example "A" and "B"
            // give "A·B".
            if ("暂未选择地址".equals(data.getOrderInfo().get(0).getShen())) {
                areaText.setText("暂未选择区域");
            } else {
                areaText.setText(data.getOrderInfo().get(0).getShen() + "·" + data.getOrderInfo().get(0).getShi());
            }
            // A budget of exactly "0.00" shows "面议" instead of a price; "120.50" is shown as
            // "¥120.50".
            if ("0.00".equals(data.getOrderInfo().get(0).getBudget())) {
                Money.setText("面议");
            } else {
                Money.setText("¥" + data.getOrderInfo().get(0).getBudget());
            }
            String detail = data.getOrderInfo().get(0).getDetail();
            // A detail text of two characters or fewer hides the view entirely, so "ab" is hidden
            // and "abc" is shown.
            if (detail.length() > 2) {
                CaseDetails.setText(data.getOrderInfo().get(0).getDetail());
            } else {
                CaseDetails.setVisibility(View.GONE);
            }


            if (data.getOrderInfo().get(0).getOther1() != null && data.getOrderInfo().get(0).getOther1().length() > 0) {
                // Other1 holds image file names joined by "&". For example, "a.jpg&b.jpg" gives
                // two banner URLs, both built with the upload prefix.
                List<String> stringList = new ArrayList<>(Arrays.asList(data.getOrderInfo().get(0).getOther1().split("&")));
                List<String> BannerImg = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    BannerImg.add("http://webapi.example/Upload/Order/" + stringList.get(i));
                }

                // The first image becomes the share thumbnail. split never returns an empty array
                // here, because Other1 is known to be non-empty.
                Img = "http://webapi.example/Upload/Order/" + stringList.get(0);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(BannerImg);
                banner.setOnBannerListener(this);
                banner.start();

            } else {

                // With no uploaded images the banner shows a single local drawable, and
                // GlideImageLoader loads the resource id instead of a URL.
                Integer[] resources = {R.mipmap.record_serivce_display};
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(Arrays.asList(resources));
                banner.setOnBannerListener(this);
                banner.start();

            }
            if ((data.getOrderInfo().get(0).getPublicityImg()).length() > 0) {
                // PublicityImg uses the same "&"-joined format. The length check guards the split,
                // since splitting "" would still give one empty name.
                mlist = new ArrayList<>(Arrays.asList(data.getOrderInfo().get(0).getPublicityImg().split("&")));

                if (mlist.size() > 0) {
                    LinearLayout SHOWgroup = (LinearLayout) findViewById(R.id.ll_group);
                    DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.NONE).showImageOnLoading(R.mipmap.no_message).showImageOnFail(R.mipmap.no_message).cacheInMemory(true).cacheOnDisc(true).
                            bitmapConfig(Bitmap.Config.RGB_565).build();

                    for (int i = 0; i < mlist.size(); i++) {
                        ImageView iv_tag = new ImageView(this);
                        // Each image fills the width. With adjustViewBounds its height follows the
                        // picture's aspect ratio, so the images stack in ll_group one below
                        // another.
                        iv_tag.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ImageLoader.getInstance().displayImage("http://webapi.example/Upload/Order/" + mlist.get(i), iv_tag, options);
                        iv_tag.setAdjustViewBounds(true);
                        SHOWgroup.addView(iv_tag);

                    }
                }
            }
        }
    }


    /**
     * Banner loader. path is either a URL string or an Integer drawable id, and Glide's
     * load(Object) accepts both. Using the application context keeps the requests from following
     * this activity's lifecycle.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Synchronous query for this user and order with type "3". It returns the parsed data field,
     * or null when no response string comes back.
     */
    private String repeataccept(String userId, String orderId) {

        String s = baseGetData.IsNewCall(userId, orderId, "3", "YOUR_ORDERS_S_KEY", "http://webapi.example/api/Orders/IsOrderServering");
        if (s != null) {
            return JsonUtil.tryParseJsonToObjectWithdata(s, raw);
        } else {
            return null;
        }


    }


    /**
     * 适配器
     */
    private class ReceiptAdapter extends BaseAdapter {
        /**
         * One holder field shared across getView calls. It always points to the holder of the row
         * being bound, so it is only valid inside a single getView call.
         */
        ViewHolder viewHolder;

        @Override
        public int getCount() {
            return mObjList.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its holder as its tag; a new row is inflated and its
            // views are looked up once.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the row's root layout parameters from the XML
                // are not applied.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.aboutcase_layout, null);
                viewHolder.Title = convertView.findViewById(R.id.ListTitle);
                viewHolder.Tips = convertView.findViewById(R.id.ListTip);
                viewHolder.Money = convertView.findViewById(R.id.ListMoney);
                viewHolder.bitmap = convertView.findViewById(R.id.bitmap);
                convertView.setTag(viewHolder);
            }
            MessageBean.Data data = mObjList.get(position);
            // Only the first of the "&"-joined image names is shown. For example, "x.png&y.png"
            // loads only x.png.
            if ((data.getImg()).length() > 0) {
                String moreImg = data.getImg();
                String bitmap = moreImg.split("&")[0];
                ImageLoader.getInstance().displayImage("http://webapi.example/Upload/Order/" + bitmap, viewHolder.bitmap);
            }else{
                // Recycled rows would otherwise keep the previous row's picture, so rows without
                // an image are reset to the placeholder.
                viewHolder.bitmap.setImageResource(R.mipmap.record_serivce_display);
            }
            viewHolder.Title.setText(data.getName());
            viewHolder.Money.setText("¥" + data.getMoney());
            // The type codes map to category labels, for example 46 shows "投融资". Unknown codes
            // show the text "default".
            switch (data.getType()) {
                case 37:
                    viewHolder.Tips.setText("企业服务");
                    break;
                case 46:
                    viewHolder.Tips.setText("投融资");
                    break;
                case 47:
                    viewHolder.Tips.setText("政府对接");
                    break;
                case 48:
                    viewHolder.Tips.setText("技术孵接");
                    break;
                case 49:
                    viewHolder.Tips.setText("找项目");
                    break;
                default:
                    viewHolder.Tips.setText("default");
                    break;
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView Title, Money, Tips;
            private RoundImageView bitmap;
        }
    }

    @OnClick({R.id.back, R.id.button_delete, R.id.button_complete, R.id.forList, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_delete:
                // In the promotion and sales modes this button starts a phone consultation; in
                // owner mode it deletes the listing. The consultation needs a logged-in user and a
                // non-empty listing phone, and with an empty phone nothing happens.
                if ("1".equals(FLAG) || "2".equals(FLAG) || "pushS".equals(FLAG) || "pushD".equals(FLAG) || "NewSer".equals(FLAG)) {
                    // 咨询
                    if (IsUserId == null || "".equals(IsUserId) || "0".equals(IsUserId)) {
                        ToastUtil.show(getApplicationContext(), "请先登录");
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        return;
                    }
                    String serviceTel = data.getOrderInfo().get(0).getPhone();
                    if (!("".equals(serviceTel))) {
                        // Asks the server whether this user still has consultations left today
                        // before the phone number is shown.
                        IsCallCount isCallCount = new IsCallCount(IsUserId, "0");
                        Call call = isCallCount.ListenCallCount();
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String string = response.body().string();
                                getDataBean getDataBean = gson.fromJson(string, getDataBean.class);
                                // This local data holds the reply value and hides the listing
                                // field inside the callback. A reply of "0" allows the call
                                // dialog; anything else shows the daily limit toast.
                                String data = getDataBean.getData();
                                runOnUiThread(() -> {
                                    if ("0".equals(data)) {
                                        new AlertDialog.Builder(Business_ReceiptList_Service_details.this).setIcon(R.mipmap.logoo).setTitle("").setMessage("联系电话：" + serviceTel).setPositiveButton("拨打", (dialogInterface, i) -> new BaseDoCall().docall(getApplicationContext(), serviceTel))
                                                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                    } else {
                                        ToastUtil.show(getApplicationContext(), "每天只能咨询10次");
                                    }
                                });

                            }
                        });
                    }

                } else {
                    // 删除
                    delete();
                }
                break;
            case R.id.button_complete:
                // In the viewer modes this button checks promotion or sales rights; in owner mode
                // it opens the matching editor.
                if ("1".equals(FLAG) || "2".equals(FLAG) || "pushS".equals(FLAG) || "pushD".equals(FLAG) || "NewSer".equals(FLAG)) {
                    if (notClick == 1) {
                        ToastUtil.show(getApplicationContext(), "商家未开通此服务");
                    } else {
                        // A null, empty or "0" IsUserId counts as logged out here, as for the
                        // consult button.
                        if (IsUserId != null && !"".equals(IsUserId) && !"0".equals(IsUserId)) {
                            genUserType(IsUserId);

                        } else {
                            ToastUtil.show(getApplicationContext(), "必须登录才能操作");
                            startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        }
                    }

                } else {
                    // 编辑
                    String orderTypeId = data.getRelationInfo().get(1).getOrderTypeId();
                    // The editor is chosen from two RelationInfo entries: "116" in the first opens
                    // the organization editor, and "11"/"12" or "13"/"14" in the second open the
                    // two service editors. The second entry is read before any branch, so owner
                    // mode needs at least two entries.
                    if ("116".equals(data.getRelationInfo().get(0).getOrderTypeId())) {
                        Intent intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                        intent.putExtra("Type", "116");
                        intent.putExtra("AboutTitle", "5");
                        intent.putExtra("mData", data);
                        intent.putExtra("Info", "1");
                        startActivity(intent);
                    } else if ("11".equals(orderTypeId) || "12".equals(orderTypeId)) {
                        Intent intent = new Intent(getApplicationContext(), Service1_Perfect_information.class);
                        intent.putExtra("mData", data);
                        intent.putExtra("Info", "1");
                        startActivity(intent);
                    } else if ("13".equals(orderTypeId) || "14".equals(orderTypeId)) {
                        Intent intent = new Intent(getApplicationContext(), Service2_Perfect_information.class);
                        intent.putExtra("mData", data);
                        intent.putExtra("Info", "1");
                        startActivity(intent);
                    }
                    // The screen closes even when no editor matched.
                    finish();
                }
                break;
            case R.id.forList:
                // Opens the full order view with the listing and the current mode; "WAIT" is a
                // fixed flag for that screen.
                Intent intent = new Intent(getApplicationContext(), OrderDetails.class);
                intent.putExtra("ListDetail", data);
                intent.putExtra("FLAG", "WAIT");
                intent.putExtra("Me", FLAG);
                startActivity(intent);
                break;

            // 分享
            case R.id.share:
                // The shared page id ends in "-1" for the sales modes and "-0" otherwise. For
                // example, order "57" in mode "2" gives "pages/zfwxq/index?id=57-1".
                if ("2".equals(FLAG) || "pushS".equals(FLAG) || "pushD".equals(FLAG)) {
                    mpath = "pages/zfwxq/index?id=" + orderId + "-1";
                } else {
                    mpath = "pages/zfwxq/index?id=" + orderId + "-0";
                }

                // The board offers WeChat, WeChat Moments and QQ. The callback reads mpath, Title
                // and Img when a platform is tapped, not when the board opens.
                new ShareAction(Business_ReceiptList_Service_details.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            String mWebPageImagePath = mpath;
                            String Sharetitl = Title;
                            String bitmap = Img;
                            // WeChat gets the page path through shareWx. Moments and QQ get a web
                            // share built by ShareListener and sent with its result listener.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                new ShareListener().shareWx(mWebPageImagePath, Sharetitl, bitmap, getApplicationContext());
                            } else {
                                UMWeb web = new ShareListener().shareOther(Sharetitl, bitmap, getApplicationContext());
                                new ShareAction((Activity) mContext).withMedia(web).setPlatform(share_media).setCallback(new ShareListener().umShareListener).share();
                            }
                        }).open();

                break;
        }
    }

    /**
     * First promotion-status check for the logged-in user against the listing owner, using the
     * role code set by showInfo. The reply is parsed on the UI thread.
     */
    private void genUserType(String userIds) {
        Call call = baseGetData.genUserType("0", data.getOrderInfo().get(0).getUserid(), userIds, genUserType, "YOUR_GENERALIZE_KEY", "http://webapi.example/api/Generalize/GeneralizeIsUser");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                runOnUiThread(() -> {
                    getDataBean getDataBean = new Gson().fromJson(string, getDataBean.class);
                    String data = getDataBean.getData();
                    // "3" or "4" is kept in Isseller and leads to a second check. "2" opens the
                    // poster screen, "1" opens the waiting-for-approval screen, and any other
                    // reply does nothing.
                    if ("3".equals(data) || "4".equals(data)) {
                        // 记下当前状态，再查询推广员身份
                        Isseller = data;
                        genUserType2(userIds);
                    } else if ("2".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Spread_SaveBitmapToPhoto.class);
                        intent.putExtra("userID", Business_ReceiptList_Service_details.this.data.getOrderInfo().get(0).getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("choose", FLAG);
                        startActivity(intent);
                    } else if ("1".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), WaitForApply.class);
                        intent.putExtra("FLAG", "1");
                        intent.putExtra("userID", Business_ReceiptList_Service_details.this.data.getOrderInfo().get(0).getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("genUsertype", FLAG);
                        startActivity(intent);
                    }
                });

            }
        });
    }


    /**
     * Second status check with the role code fixed to "2". Its reply, combined with Isseller from
     * the first check, decides which mode Activity_spread opens in.
     */
    private void genUserType2(String userIds) {
        Call call = baseGetData.genUserType("0", data.getOrderInfo().get(0).getUserid(), userIds, "2", "YOUR_GENERALIZE_KEY", "http://webapi.example/api/Generalize/GeneralizeIsUser");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();

                runOnUiThread(() -> {
                    getDataBean getDataBean = new Gson().fromJson(string, getDataBean.class);
                    String data = getDataBean.getData();
                    // "3" or "4" opens Activity_spread with FLAG "1". "2" opens it with FLAG "2".
                    // "1" also opens it with FLAG "2" when the first check returned "3" or "4",
                    // and otherwise shows the under-review toast.
                    if ("3".equals(data) || "4".equals(data)) {
                         Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("FLAG", "1");
                        intent.putExtra("userID", Business_ReceiptList_Service_details.this.data.getOrderInfo().get(0).getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("genUsertype", FLAG);
                        startActivity(intent);
                    } else if ("2".equals(data)) {
                        Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                        intent.putExtra("FLAG", "2");
                        intent.putExtra("userID", Business_ReceiptList_Service_details.this.data.getOrderInfo().get(0).getUserid());
                        intent.putExtra("ShareFlag", "NewSer");
                        intent.putExtra("genUsertype", FLAG);
                        startActivity(intent);
                    } else if ("1".equals(data)) {
                        if ("3".equals(Isseller) || "4".equals(Isseller)) {
                            Intent intent = new Intent(getApplicationContext(), Activity_spread.class);
                            intent.putExtra("FLAG", "2");
                            intent.putExtra("userID", Business_ReceiptList_Service_details.this.data.getOrderInfo().get(0).getUserid());
                            intent.putExtra("ShareFlag", "NewSer");
                            intent.putExtra("genUsertype", FLAG);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(getApplicationContext(), "你的申请正在审核中");
                        }
                    }
                });
            }
        });
    }


    /**
     * Creates a docking order between the logged-in user and the listing owner for this listing.
     * It uses the current identity from stored preferences, the first RelationInfo order type and
     * two fixed codes.
     */
    private void Sendup() {
        Map<String, String> map = SaveGetUserInfo.getCurrentidentity(getApplicationContext());
        String Currentidentity = map.get("Currentidentity");
        // BaseGetData can return null here, so the request is only enqueued when a call was built.
        Call call = baseGetData.NewAddUserOrders(data.getOrderInfo().get(0).getUserid(), IsUserId, data.getOrderInfo().get(0).getId(), data.getOrderInfo().get(0).getTitle(),
                data.getRelationInfo().get(0).getOrderTypeId(), Currentidentity, "1", "2", "YOUR_ORDERS_KEY", "http://webapi.example/api/Orders/UserOrdersAddNew");
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    // Only a status of 200 shows the success toast and closes the screen. Any
                    // other status or a failed request leaves the screen open.
                    int status = JsonUtil.tryParseJsonToObjectWithStatus(string, raw);
                    if (status == 200) {
                        runOnUiThread(() -> {
                            ToastUtil.show(getApplicationContext(), "对接成功");
                            finish();
                        });

                    }
                }
            });
        }
    }

    /**
     * Asks for confirmation first; the delete request is sent only from the positive button.
     */
    private void delete() {
        new AlertDialog.Builder(this).setIcon(R.mipmap.logoo).setTitle("提示").setMessage("你正在删除此条信息！").setPositiveButton("确定", (dialogInterface, i) -> {
            // Deletes by the orderId taken from the listing in initview.
            Call call = baseGetData.DelJsongetData(orderId, "YOUR_ORDERS_KEY", "http://webapi.example/api/Orders/OrdersDele");
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "请求服务器失败，请稍后重试"));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is read on the OkHttp thread and parsed on the UI thread. An
                    // IOException while reading is only printed.
                    if (response.isSuccessful()) {
                        try {
                            String string = response.body().string();
                            runOnUiThread(() -> {
                                String message = JsonUtil.tryParseJsonToObjectWithMessage(string, raw);
                                if ("成功".equals(message)) {
                                    ToastUtil.show(getApplicationContext(), "删除成功");
                                    Intent intent = new Intent();
                                    // Result code 100 tells the caller the listing was removed. A
                                    // failed request shows a toast; any other message than "成功"
                                    // leaves this screen open with no feedback.
                                    setResult(100, intent);
                                    finish();
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                    }
                }
            });
        }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }
}
