/*
 * Lists the push records that join a promoter and a provider, under a header that describes the
 * provider. onCreate binds the views, reads the user type, the Flag extra and the stored user id,
 * starts the header lookup on a worker thread, requests page 1, and then installs the
 * pull-to-refresh and load-more handlers. Pages arrive in OkHttp callbacks and are appended to
 * mObjList on the UI thread, while page and LoadPage track which page was last requested and which
 * was last accepted. Each row runs its own user and order lookups on a worker thread. GetTitle
 * lets only one lookup run at a time because every lookup writes the shared Str field.
 */
package app.garberen.qd.com.newindustry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.PushRecordBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class Ipush_Record extends BaseActivity {

    @BindView(R.id.notUser)
    LinearLayout notUser;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.ServicerTime)
    TextView ServicerTime;
    @BindView(R.id.push_count)
    TextView pushCount;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv)
    TextView tv;
    private ReceiptAdapter mAdapter;
    private String userType;
    private String Userid;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * page is the last page whose rows were accepted; LoadPage is the page most recently
     * requested, and a refresh resets it to 1.
     */
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Holds the rows of every page loaded so far, in arrival order; only pull-to-refresh empties
     * it.
     */
    private List<PushRecordBean.mList> mObjList = new ArrayList<>();
    private String ListUserid;
    /**
     * Holds the latest GetTitle reply; it is null while a lookup is in flight or after one has
     * failed.
     */
    private String Str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipush__record);
        ButterKnife.bind(this);
        initview();
        refreshAndLoadMore();
    }

    private void refreshAndLoadMore() {

        //下拉刷新的监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is emptied and redrawn before page 1 is fetched, so the old rows are not
            // doubled; both counters return to 1, so parsedData attaches the adapter again.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(page);
            // The spinner stops after 1500 ms whether or not the request has answered.
            refreshLayout.finishRefresh(1500);
        });
        //上拉加载更多的监听
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last accepted one. If page 2 was accepted, this asks for
            // 3; a load that brings no rows leaves page unchanged, so the next pull asks for the
            // same page.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void initview() {
        userType = getIntent().getStringExtra("genUserType");
        // Only the exact value "1" selects 我的推广; null or any other value selects 我的销售.
        if ("1".equals(userType)) {
            tv.setText("我的推广");
        } else {
            tv.setText("我的销售");
        }
        ListUserid = getIntent().getStringExtra("Flag");
        Map<?, ?> user = SaveGetUserInfo.getUserinfo(getApplicationContext());
        Userid = (String) user.get("userId");
        // The adapter is created here but is attached to listview only when parsedData accepts
        // rows while LoadPage is 1.
        mAdapter = new ReceiptAdapter();
        getUserinfo();
        getData(page);
    }


    /**
     * Requests page pageIndex with 10 rows per page. Failures and non-success responses are dropped
     * without any UI change.
     */
    private void getData(int pageIndex) {
        String[] ids = pushIds(Userid, ListUserid);
        // Rows per page go as the string "10", while the page index goes as an int.
        Call call = baseGetData.getPush_Record(ids[0], ids[1], pageIndex, "10", "GENERALIZE_KEY_PLACEHOLDER",
                "http://api.example/api/Generalize/GeneralizeList");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // This callback runs on an OkHttp thread, so parsedData must move its view
                    // updates to the UI thread itself.
                    String data = response.body().string();
                    if (data != null) {
                        parsedData(data);
                    }
                }
            }
        });
    }

    /** The promoter (genUserid) and the provider (orderUserId, shown in the header) whose records are listed: here the signed-in user and Flag. */
    protected String[] pushIds(String userid, String flag) {
        // Both getData and getUserinfo read the ids through this method, so a subclass that
        // overrides it changes the list and the header together.
        return new String[] {userid, flag};
    }

    private void getUserinfo() {
        new Thread(() -> {
            String info = queryInfo(pushIds(Userid, ListUserid)[1]); // the provider's servicer info
            // With no reply the header keeps its layout defaults.
            if (info == null) {
                return;
            }
            runOnUiThread(() -> {
                UserInfoBean userInfoBean = gson.fromJson(info, UserInfoBean.class);
                // So does a reply without the provider's data (the server keeps none for it).
                if (userInfoBean == null || userInfoBean.getData() == null) {
                    return;
                }
                String imgUrl = userInfoBean.getData().getBusinesslicense();
                // The image name must be longer than one character; its first &-separated part is
                // appended to the upload path.
                if (imgUrl != null && imgUrl.length() > 1) {
                    ImageLoader.getInstance().displayImage("http://api.example/Uploads/ZhangShang/" + userInfoBean.getData()
                            .getBusinesslicense().split("&")[0], bitmap);
                }
                // The organization name is used unless it is exactly the empty string, in which
                // case OtherA is shown; a null name is passed on as null.
                String organizationName = "".equals(userInfoBean.getData().getOrganizationName()) ? userInfoBean.getData().getOtherA() : userInfoBean.getData().getOrganizationName();
                ServicerTitle.setText(organizationName);
                // The same reply is parsed again as FsnsAndFocusBean to read userType: "1" labels
                // the header 服务商家 and any other value 服务机构.
                FsnsAndFocusBean fsnsAndFocusBean = gson.fromJson(info, FsnsAndFocusBean.class);
                String Title = "";
                if ("1".equals(fsnsAndFocusBean.getData().getUserType())) {
                    Title = "服务商家";
                } else {
                    Title = "服务机构";
                }
                ServicerTime.setText(Title);
            });
        }).start();
    }

    private String queryInfo(String userid) {
        return baseGetData.ServicerJsongetData(userid, "SERVICER_KEY_PLACEHOLDER", "http://api.example/api/Orders/SeverDetail");
    }

    private void parsedData(String string) {
        PushRecordBean pushRecordBean = gson.fromJson(string, PushRecordBean.class);
        // A reply whose list is null or empty changes nothing, so page stays where it was; the log
        // line below runs after every reply.
        if ((pushRecordBean.getData().getList() != null) && pushRecordBean.getData().getList().size() > 0) {
            runOnUiThread(() -> {
                mObjList.addAll(pushRecordBean.getData().getList());
                // The total comes from the reply's count and is set as text without conversion.
                pushCount.setText(pushRecordBean.getData().getCount());
                if (mObjList.size() > 0) {
                    // The adapter is attached only for page 1; later pages just notify the adapter
                    // that is already attached.
                    if (LoadPage == 1) {
                        if (listview != null) {
                            listview.setAdapter(mAdapter);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Marks LoadPage as accepted: once page 3 arrives, page becomes 3 and the next
                    // load-more asks for 4.
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }
        Log.i("Check", "data==null");
    }

    @OnClick({R.id.back, R.id.button_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_add:
                // Passes the user type under genUsertype, with a lowercase t, unlike the
                // genUserType key this screen reads.
                Intent intent = new Intent(getApplicationContext(), intoPushServicer.class);
                intent.putExtra("Flag", "NewSer");
                intent.putExtra("userID", ListUserid);
                intent.putExtra("genUsertype", userType);
                startActivity(intent);
                break;
        }
    }

    private class ReceiptAdapter extends BaseAdapter {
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

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.push_record_layout_item, null);
                vh.Name = convertView.findViewById(R.id.ServicerDetails);
                vh.Time = convertView.findViewById(R.id.ServicerTime);
                vh.bitmap = convertView.findViewById(R.id.bitmap);
                vh.info = convertView.findViewById(R.id.ListTitle);
                vh.tip = convertView.findViewById(R.id.ListTip);
                vh.money = convertView.findViewById(R.id.ListMoney);
                vh.onclick = convertView.findViewById(R.id.onclick);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            PushRecordBean.mList bean = mObjList.get(position);
            // Marks which record this holder shows now; the UI step below compares against it to
            // drop results meant for a different record.
            vh.bean = bean;
            if (bean != null) {
                // Drops the first six and last two characters of AddTime and passes the rest to
                // getStrTime; for a 20-character value, characters 6 through 17 are kept.
                String strTime = getStrTime.getStrTime(bean.getAddTime().substring(6,
                        bean.getAddTime().length() - 2));
                vh.Time.setText("申请时间:" + strTime);
                // Each time a row is bound, the user lookup and the order lookup both run again.
                // They run on a worker thread, and the row is filled on the UI thread when both
                // have answered, unless it has been reused for another record by then.
                new Thread(() -> {
                    // GetTitle blocks until its reply arrives, and getTarget is called only after
                    // it, so the two lookups run one after the other on this thread.
                    String userinfo = GetTitle(bean.getUserid());
                    String target = getTarget(bean.getOrderId());
                    runOnUiThread(() -> {
                        if (vh.bean != bean) {
                            return;
                        }
                        UserInfoBean userInfoBean = gson.fromJson(userinfo, UserInfoBean.class);
                        // Falls back to the account name only when linkpeople is exactly an empty
                        // string. No name shows when the lookup failed or found no such user.
                        String userName = userInfoBean == null || userInfoBean.getData() == null ? ""
                                : "".equals(userInfoBean.getData().getLinkpeople()) ? userInfoBean.getData().getAccount() : userInfoBean.getData().getLinkpeople();
                        vh.Name.setText("用户 ：" + userName);
                        orderDetailBean orderDetailBean = gson.fromJson(target, orderDetailBean.class);
                        if (orderDetailBean != null && orderDetailBean.getData() != null) {
                            if (orderDetailBean.getData().getOther1() != null && !"".equals(orderDetailBean.getData().getOther1())) {
                                ImageLoader.getInstance().displayImage("http://api.example/Upload/Order/"
                                        + orderDetailBean.getData().getOther1().split("&")[0], vh.bitmap);
                            } else {
                                // With no image name the row shows default_logo, which also
                                // replaces any picture left from the row's earlier use.
                                vh.bitmap.setImageResource(R.mipmap.default_logo);
                            }
                            vh.info.setText(orderDetailBean.getData().getTitle());

                            // A budget of exactly "0.00" shows 面议. Any other value is shown after a
                            // ¥ sign.
                            if(orderDetailBean.getData().getBudget().equals("0.00")){
                                vh.money.setText("面议");
                            }else{
                                vh.money.setText("¥" + orderDetailBean.getData().getBudget());
                            }
                            // Only the first related entry's name goes into tip; when there is
                            // none, tip keeps its current text.
                            if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
                                vh.tip.setText((orderDetailBean.getRelatedList().get(0).getName()));
                            }
                            vh.onclick.setOnClickListener(v -> {
                                Intent intent = new Intent(getApplicationContext(), SerProJectDetail.class);
                                // The whole bean travels as the Detail extra, which putExtra
                                // accepts only for a Serializable or Parcelable type.
                                intent.putExtra("Detail", orderDetailBean);
                                startActivity(intent);
                            });
                        }
                    });
                }).start();
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView Name;
            private TextView Time;
            private RoundImageView bitmap;
            private TextView info;
            private TextView tip;
            private TextView money;
            private LinearLayout onclick;
            private PushRecordBean.mList bean;
        }
    }

    // blocks the calling thread until the user info request has finished; one lookup at a time,
    // as they share Str
    private synchronized String GetTitle(String serviceProvide_userid) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        Str = null;
        Call call = baseGetData.GetUserInfo(serviceProvide_userid, "https://api.example/api/Account/UserInfo");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Counting down on failure as well keeps await from blocking forever.
                countDownLatch.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Str is a shared field, emptied (null) before each call, so a failure or a
                        // non-success response returns null, not the previous call's value.
                        Str = response.body().string();
                    }
                } finally {
                    // Counting down in finally releases the waiting thread even when reading the
                    // body throws.
                    countDownLatch.countDown();
                }
            }
        });
        try {
            // await returns once either callback has counted down; if the thread is interrupted,
            // it returns whatever Str holds at that moment, which may be null.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return Str;
    }

    private String getTarget(String orderId) {
        // Called on the row's worker thread; its string reply is parsed later on the UI thread as
        // an orderDetailBean.
        return baseGetData.ServicerJsongetData(orderId, "ORDERS_KEY_PLACEHOLDER", "http://api.example/api/Orders/orderDetail");
    }
}
