/*
 * Shows a paged list of area entries. Each page is fetched by POSTing a JSON query with OkHttp,
 * parsed by Gson into MessageBean.Data items kept in mlist, and drawn by the inner LAdapter.
 * Pull-to-refresh resets the page counters and search title and reloads page 1. Load-more asks for
 * the page after the last one that returned items, and parseJSONWithGSON advances the counter only
 * when the reply is non-empty. Every reset increments requestGen, so replies to earlier requests
 * are dropped on the UI thread. The search and region screens report back through
 * onActivityResult, and the share button shares the first entry.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.garberen.qd.com.newindustry.AllRegion;
import app.garberen.qd.com.newindustry.AreaDetail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.SeekGovernment;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NewGovHot extends Fragment {
    @BindView(R.id.listview)
    TestMyList listview;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.share)
    RelativeLayout share;
    private String Title = "";
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.Location)
    LinearLayout Location;

    /**
     * Shared by the adapter and the parser; it is appended to only inside runOnUiThread and
     * cleared on refresh or search, so every change happens on the main thread.
     */
    private List<MessageBean.Data> mlist = new ArrayList<>();      //用list集合来存数组
    /**
     * Built in initview but attached to the list only when the first non-empty page arrives.
     */
    private LAdapter mLAdapter;
    private OkHttpClient client = new OkHttpClient();        //创建一个OkHttpClient对象
    private Gson gs = new Gson();
    //初始页；下一个要加载的页
    private int page = 1;
    /**
     * LoadPage is the page most recently asked for, while page moves up to it only when that page
     * brings back items; e.g. with page 2 loaded, load-more asks for 3, and if 3 is empty page
     * stays 2.
     */
    private int LoadPage = 1;
    /**
     * Each request captures this value when it is sent; refresh and a new search increment it, so
     * a reply still carrying the old value is ignored instead of being appended to the new list.
     */
    private int requestGen = 0;
    /**
     * Sent as the page size in every request.
     */
    private String number = "10";    //一页显示多少数据
    /**
     * Request code attached to the permission request in showContacts.
     */
    private static final int CODE_READ_PHONE_STATE = 100;
    /**
     * Used by both row click handlers to decide between the detail screen and the login screen.
     */
    private LoginUtil loginUtil = new LoginUtil();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_gov_hot, container, false);
        // Binding must come before refreshAndLoadMore, which registers listeners on the bound
        // refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        // Runs before the listeners exist; the adapter it creates is used later by the refresh
        // listener and by parseJSONWithGSON.
        initview();
        refreshAndLoadMore();
        showContacts();
        return view;
    }

    /**
     * Creates the adapter without attaching it, then starts the page-1 request.
     */
    private void initview() {
        //定义一个新的适配器
        mLAdapter = new LAdapter();
        //获取数据
        getNewData(page);
    }

    private void showContacts() {
        // If any of the three permissions is missing, it shows a toast and requests all three
        // together.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, CODE_READ_PHONE_STATE);
        }
    }

    private void refreshAndLoadMore() {
        // Clears the list and redraws it, invalidates in-flight replies, resets both counters and
        // drops any search title, so a refresh always returns to the unfiltered first page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mlist.clear();
            mLAdapter.notifyDataSetChanged();
            requestGen++;
            page = 1;
            LoadPage = 1;
            Title = "";
            getNewData(page);
            // The spinner stops after a fixed 1.5 seconds, not when the reply arrives.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last one that returned data, and leaves requestGen
            // unchanged so the reply is appended.
            LoadPage = page + 1;
            getNewData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the page field; it is the page being requested.
     */
    private void getNewData(int page) {
        TestJsonToString testJsonToString = new TestJsonToString();
        testJsonToString.setPage(page);
        testJsonToString.setNumber(number);     //传一个常数
        // An empty Title means no search filter; onActivityResult sets it after a search.
        testJsonToString.setTitle(Title);
        testJsonToString.setType("0");
        testJsonToString.setAudit(1);
        testJsonToString.setVerification("LIST_VERIFICATION_PLACEHOLDER");
        String jsonData = gs.toJson(testJsonToString);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        String urldz = "http://api.platform.example/api/IndexArea/AreaList";
        Request request = new Request.Builder().url(urldz).post(requestBody).build();
        // Captured on the calling thread so the callback can compare it with requestGen once it
        // reaches the UI thread.
        final int gen = requestGen;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread; only the parsed result touches
                // views, and it is posted to the main thread.
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    Activity activity = getActivity();
                    // If the fragment is already detached there is no activity to post to, so the
                    // reply is discarded.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // Checked again on the UI thread because things can change between posting
                        // and running: the list may have been reset (generation mismatch), the
                        // view unbound (listview null), or the fragment detached.
                        if (gen != requestGen || listview == null || getActivity() == null) {
                            return;
                        }
                        parseJSONWithGSON(string);
                        // The share button becomes visible once a successful reply has been
                        // applied.
                        share.setVisibility(View.VISIBLE);
                    });
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Appends the page to mlist. On the first page it attaches the adapter and then commits page =
     * LoadPage; an empty page instead marks the end of the data. E.g. refresh sets LoadPage 1,
     * attaches the adapter and leaves page 1; the next load-more sets LoadPage 2 and, if items
     * come back, page becomes 2.
     */
    private void parseJSONWithGSON(String jsonData) {
        MessageBean messageBean = gs.fromJson(jsonData, MessageBean.class);
        mlist.addAll(messageBean.getData());
        if (messageBean.getData().size() > 0) {
            if (LoadPage == 1) {
                listview.setAdapter(mLAdapter);
            }
            mLAdapter.notifyDataSetChanged();
            page = LoadPage;
        } else {
            mLAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views; the null check in getNewData's callback relies on
        // this.
        unbinder.unbind();      //frament记得解绑
    }

    @OnClick({R.id.ed_search, R.id.share, R.id.Location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_search:
                Intent intent = new Intent(getActivity(), SeekGovernment.class);
                // The search screen's result is recognised by resultCode 999 in onActivityResult,
                // not by this request code.
                startActivityForResult(intent, 0);
                break;
            case R.id.share:
                // Opens a share board with three targets; the chosen target is passed to the
                // callback.
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Nothing can be shared until at least one entry has loaded.
                    if (mlist.isEmpty()) {
                        return;
                    }
                    String title = mlist.get(0).getTitle();
                    // Uses only the first "&"-separated name in InfoImg; e.g. "a.jpg&b.jpg"
                    // becomes the prefix plus "a.jpg".
                    String url = "http://api.platform.example/Uploads/Area/" + mlist.get(0).getInfoImg().split("&")[0];
                    // The WEIXIN target goes through ShareListener.shareWx with a page path; every
                    // other target gets a UMWeb and a new ShareAction for that platform.
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        new ShareListener().shareWx("pages/zhaozf/index", title, url, getActivity());
                    } else {
                        UMWeb web = new ShareListener().shareOther(title, url, getActivity());
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setPlatform(share_media)//传入平台
                                .setCallback(new ShareListener().umShareListener)//回调监听器
                                .share();
                    }
                }).open();
                break;
            case R.id.Location:
                Intent intentLocation = new Intent(getActivity(), AllRegion.class);
                // Passes flag "0" and the city currently shown; the picked city comes back under
                // resultCode 8.
                intentLocation.putExtra("flag", "0");
                intentLocation.putExtra("TestCity", cityName.getText().toString().trim());
                startActivityForResult(intentLocation, 9);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone. 999 carries a search title and restarts paging with it,
        // like a refresh that keeps the new title.
        if (resultCode == 999) {
            Title = data.getStringExtra("Title");
            mlist.clear();
            mLAdapter.notifyDataSetChanged();
            // Discards any reply still in flight for the previous query.
            requestGen++;
            page = 1;
            LoadPage = 1;
            getNewData(page);
        }
        // A picked city only updates the label; the list is not reloaded.
        if (resultCode == 8) {
            String result = data.getExtras().getString("result");
            cityName.setText(result);
        }
    }

    /**
     * Reads mlist directly, so callers must call notifyDataSetChanged after changing it; item ids
     * are just positions.
     */
    public class LAdapter extends BaseAdapter {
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
            ViewHolder holder = null;
            // Recycled rows reuse the child views cached in their tag instead of calling
            // findViewById again.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.areareleaselist_layout, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.share = (ImageView) convertView.findViewById(R.id.share);
                holder.content = (TextView) convertView.findViewById(R.id.content);
                holder.image = (MultiImageView) convertView.findViewById(R.id.image);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.Top = (ImageView) convertView.findViewById(R.id.hottop);
                holder.TestImageview1 = (ImageView) convertView.findViewById(R.id.TestImage1);
                holder.TestImageview2 = (ImageView) convertView.findViewById(R.id.TestImage2);
                holder.Visibility = (LinearLayout) convertView.findViewById(R.id.Visibility);
                convertView.setTag(holder);
            }
            MessageBean.Data data = mlist.get(position);
            String title = data.getTitle();
            String info = data.getInfo();
            // Shown as "Province · City".
            String address = data.getProvinceName() + " · " + data.getCityName();
            String Img4 = data.getAdvantageImg();
            // Removes the first 6 and last 2 characters of AddTime; what remains must be a decimal
            // millisecond count, because Long parses it and Date treats it as epoch milliseconds
            // before it is formatted as yyyy-MM-dd.
            String time = data.getAddTime().substring(6, data.getAddTime().length() - 2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Long lTime = new Long(time);
            String addtime = sdf.format(new Date(lTime));
            holder.title.setText(title);
            holder.address.setText(address);
            holder.time.setText(addtime);
            // When Info is "0" the row shows the Advantage text instead.
            if ("0".equals(info)) {
                holder.content.setText(data.getAdvantage());
            } else {
                holder.content.setText(info);
            }
            // Both branches set visibility because a recycled row may still show the badge from an
            // earlier item.
            if ("1".equals(data.getStandbyA())) {
                holder.Top.setVisibility(View.VISIBLE);
            } else {
                holder.Top.setVisibility(View.GONE);
            }
            // Each "&"-separated name in AdvantageImg becomes a full upload URL.
            List<String> datalist = new ArrayList<>(Arrays.asList(Img4.split("&")));
            final List<String> datalistzz = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) {
                datalistzz.add("http://api.platform.example/Uploads/Area/" + datalist.get(i));
            }
            // Exactly two images use the two side-by-side ImageViews; any other count goes to the
            // MultiImageView. E.g. "a&b" uses the pair, while "a" or "a&b&c" uses the grid.
            if (datalistzz.size() == 2) {
                holder.image.setVisibility(View.GONE);
                holder.Visibility.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(datalistzz.get(0), holder.TestImageview1);
                ImageLoader.getInstance().displayImage(datalistzz.get(1), holder.TestImageview2);
            } else {
                holder.Visibility.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setList(datalistzz);
            }
            // Listeners are replaced on every bind so that a recycled row opens the item it now
            // shows, not the one it showed before.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-in user gets the detail screen with every field of the item;
                    // otherwise a toast is shown and the login screen opens.
                    if (loginUtil.LoginUtil(getActivity())) {
                        Intent intent = new Intent(getActivity(), AreaDetail.class);
                        intent.putExtra("Title", data.getTitle());
                        intent.putExtra("ID", "" + data.getId());
                        intent.putExtra("Time", data.getAddTime());
                        intent.putExtra("ProvinceName", data.getProvinceName());
                        intent.putExtra("CityName", data.getCityName());
                        intent.putExtra("DistrictName", data.getDistrictName());
                        intent.putExtra("Address", data.getAddress());
                        intent.putExtra("Img1", data.getAdvantageImg());
                        intent.putExtra("Img2", data.getLetImg());
                        intent.putExtra("Img3", data.getPolicyImg());
                        intent.putExtra("Img4", data.getInfoImg());
                        intent.putExtra("Info1", data.getAdvantage());
                        intent.putExtra("Info2", data.getLet());
                        intent.putExtra("Info3", data.getPolicy());
                        intent.putExtra("Info4", data.getInfo());
                        intent.putExtra("Phone", data.getPhone());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "请登录");
                        startActivity(new Intent(getActivity(), VerificationLogin.class));
                    }
                }
            });
            // Tapping an image does the same as tapping the text.
            holder.image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (loginUtil.LoginUtil(getActivity())) {
                        Intent intent = new Intent(getActivity(), AreaDetail.class);
                        intent.putExtra("Title", data.getTitle());
                        intent.putExtra("ID", "" + data.getId());
                        intent.putExtra("Time", data.getAddTime());
                        intent.putExtra("ProvinceName", data.getProvinceName());
                        intent.putExtra("CityName", data.getCityName());
                        intent.putExtra("DistrictName", data.getDistrictName());
                        intent.putExtra("Address", data.getAddress());
                        intent.putExtra("Img1", data.getAdvantageImg());
                        intent.putExtra("Img2", data.getLetImg());
                        intent.putExtra("Img3", data.getPolicyImg());
                        intent.putExtra("Img4", data.getInfoImg());
                        intent.putExtra("Info1", data.getAdvantage());
                        intent.putExtra("Info2", data.getLet());
                        intent.putExtra("Info3", data.getPolicy());
                        intent.putExtra("Info4", data.getInfo());
                        intent.putExtra("Phone", data.getPhone());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "请登录");
                        startActivity(new Intent(getActivity(), VerificationLogin.class));
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds a row's child views, stored as the row's tag.
         */
        private class ViewHolder {
            private TextView title;
            private ImageView share;
            private TextView content;
            private MultiImageView image;
            private TextView address;
            private TextView time;
            private ImageView Top;
            private ImageView TestImageview1;
            private ImageView TestImageview2;
            private LinearLayout Visibility;
        }
    }
}
