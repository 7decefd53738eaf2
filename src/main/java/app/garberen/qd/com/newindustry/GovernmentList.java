/*
 * Shows a paged list of area entries that it gets by posting a JSON query to a web API, one
 * ListView row per entry. onCreate binds the views, builds the adapter, requests page 1, wires
 * pull-to-refresh and load-more, and asks for location and phone-state permissions. Responses
 * arrive on an OkHttp thread, and parseJSONWithGSON moves the append to mlist and the adapter
 * refresh onto the UI thread. The fields page, LoadPage and Title are shared state: refresh and a
 * new search reset both counters to 1, load-more asks for page+1, and page only moves forward once
 * a non-empty page arrives. Tapping a row opens a detail screen with the entry's fields as extras.
 */
package app.garberen.qd.com.newindustry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.TestMyList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;

public class GovernmentList extends BaseActivity {
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.Location)
    LinearLayout Location;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.listview)
    TestMyList listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reads mlist directly. It is created in initview, which runs before any listener or result
     * handler can use it.
     */
    private LAdapter mLAdapter;
    /**
     * Search text sent with every request. It is replaced by the launching intent's "Title" extra
     * and later by the search screen's result.
     */
    private String Title="";
    /**
     * Rows gathered across all loaded pages. It is cleared on refresh and on a new search.
     */
    private List<MessageBean.Data> mlist = new ArrayList<>();
    private OkHttpClient client = new OkHttpClient();
    private Gson gs = new Gson();
    /**
     * Last page that returned rows. Load-more builds on it, so an empty page never moves it
     * forward.
     */
    private int page = 1;
    /**
     * Page most recently asked for. parseJSONWithGSON copies it into page on success, and a value
     * of 1 tells it to attach the adapter.
     */
    private int LoadPage = 1;
    /**
     * Page size, sent as a string in the query.
     */
    private String number="10";
    private static final int CODE_READ_PHONE_STATE = 100;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government_list);
        // Must run before initview and refreshAndLoadMore, because both use the bound views such
        // as refreshLayout and listview.
        ButterKnife.bind(this);
        // Runs before refreshAndLoadMore so mLAdapter exists before the refresh listener can call
        // notifyDataSetChanged on it.
        initview();
        refreshAndLoadMore();
        IntoedSearch();
        showContacts();
    }
    private void showContacts() {
        // If any one of the three permissions is missing, a toast is shown and all three are
        // requested together under CODE_READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getApplicationContext(),
                ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getApplicationContext(),
                READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。

            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{ACCESS_COARSE_LOCATION,ACCESS_FINE_LOCATION,READ_PHONE_STATE},
                    CODE_READ_PHONE_STATE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    //创建广播接收者


    BroadcastReceiver mAdDownLoadReceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    private void refreshAndLoadMore(){
        // Empties the list and redraws it before resetting both counters to 1, so old rows vanish
        // at once. finishRefresh(1500) closes the header after a fixed delay, whether or not the
        // response has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mlist.clear();
            mLAdapter.notifyDataSetChanged();
            page=1;
            LoadPage=1;
            getNewData(page);
            refreshLayout.finishRefresh(1500);
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned rows. Example: with page at 2,
            // LoadPage becomes 3, and page becomes 3 only if rows come back.
            LoadPage=page+1;
            getNewData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void initview(){
        Title="";
        // Taken from the launching intent and used as the search text for the first request.
        Title=getIntent().getStringExtra("Title");
        mLAdapter = new LAdapter();
        getNewData(page);
    }

    /**
     * Location opens the region picker with the current city name under request 9. The search
     * field opens the search screen under request 999.
     */
    @OnClick({R.id.Location, R.id.ed_search,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Location:
                Intent intent = new Intent(getApplicationContext(), AllRegion.class);
                intent.putExtra("flag","0");
                intent.putExtra("TestCity",cityName.getText().toString().trim());
                startActivityForResult(intent, 9);
                break;
            case R.id.ed_search:
                startActivityForResult(new Intent(getApplicationContext(),SeekGovernment.class),999);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Branches on resultCode, not requestCode. Code 8 returns the chosen city in the bundle key
       // "result", which is shown in cityName.
       if (resultCode == 8) {
            Bundle bundle = data.getExtras();
           String result = bundle.getString("result");
           cityName.setText(result);
        }
       // Code 999 returns a new Title and restarts paging at page 1. setNoMoreData(false) turns
       // load-more back on after an earlier empty page has switched it off.
       if(resultCode==999){
          Title=data.getStringExtra("Title");
           mlist.clear();
           mLAdapter.notifyDataSetChanged();
           page=1;
           LoadPage=1;
           refreshLayout.setNoMoreData(false);
           getNewData(1);
       }
    }

    private void IntoedSearch() {

    }

    private void receiveAdDownload() {

    }
    
    /**
     * Builds the query from the page index, the page size, Title, type "0", audit 1 and the
     * verification value. Gson turns it into JSON, and the request is sent without blocking.
     */
    private void getNewData(int pageIndex) {
        TestJsonToString Tist = new TestJsonToString();
        Tist.setPage(pageIndex);
        Tist.setNumber(number);
        Tist.setTitle(Title);
        Tist.setType("0");
        Tist.setAudit(1);
        Tist.setVerification("YOUR_VERIFICATION_KEY");
        String json = gs.toJson(Tist);

        // FormBody.create resolves to the static RequestBody.create, so the body is the raw JSON
        // string with a JSON media type, not form fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://webapi.area-service.example/api/IndexArea/AreaList").post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful body is read in full as a string and handed to the parser. Any
                // other status only closes the response.
                if(response.isSuccessful()){
                    String data = response.body().string();
                    parseJSONWithGSON(data);
                } else {
                    response.close();
                }
            }
        });
    }

    private void parseJSONWithGSON(String jsonData) {
        final MessageBean Mb = gs.fromJson(jsonData, MessageBean.class);
        // This runs on the OkHttp callback thread, and mlist is appended inside the UI-thread
        // block. A null data field would throw there.
        runOnUiThread(() -> {
            mlist.addAll(Mb.getData());
            if (Mb.getData().size() > 0) {
                // The adapter is set on the ListView only for the first page after start, refresh
                // or search. Later pages only notify it.
                if (LoadPage == 1) {
                    listview.setAdapter(mLAdapter);
                }
                mLAdapter.notifyDataSetChanged();
                // Commits the page just loaded, so the next load-more asks for the page after it.
                page = LoadPage;
            } else {
                mLAdapter.notifyDataSetChanged();
                // An empty page means the end of the results. Load-more stays off until a new
                // search calls setNoMoreData(false).
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Backs the ListView with mlist and uses the row position as the item id.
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
        public View getView(int position, View view, ViewGroup parent) {

            // Reuses the holder stored in the view's tag when a recycled view is passed in.
            // Otherwise it inflates the row and looks up its child views once.
            ViewHolder holder = null;
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.areareleaselist_layout, null);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.share = (ImageView) view.findViewById(R.id.share);
                holder.content = (TextView) view.findViewById(R.id.content);
                holder.image = (MultiImageView) view.findViewById(R.id.image);
                holder.address = (TextView) view.findViewById(R.id.address);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.Top= view.findViewById(R.id.hottop);
                view.setTag(holder);
            }

            final MessageBean.Data data = mlist.get(position);
            String Title = data.getTitle();
            String info=data.getInfo();
            String address = data.getProvinceName() + " · " + data.getCityName();
            String Img = data.getAdvantageImg();
            // Removes six leading and two trailing characters to leave the millisecond count. For
            // example, "/Date(1500000000000)/" becomes "1500000000000", which is then formatted as
            // yyyy-MM-dd in the device's time zone.
            String timeStamp = data.getAddTime().substring(6, data.getAddTime().length() - 2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(timeStamp);
            Date date = new Date(lt);
            String time = sdf.format(date);
            holder.title.setText(Title);
            holder.address.setText(address);
            holder.time.setText(time);
            // When Info is exactly "0", the row shows the Advantage text instead.
            if("0".equals(info)){
                holder.content.setText(data.getAdvantage());
            } else{
                holder.content.setText(info);
            }
            // Both branches set the visibility, because a recycled view may still carry the state
            // of an earlier row.
            if("1".equals(data.getStandbyA())){
                holder.Top.setVisibility(View.VISIBLE);
            }else{
                holder.Top.setVisibility(View.GONE);
            }
            // AdvantageImg holds file names separated by '&', and each one gets the upload base
            // URL in front. For example, "a.jpg&b.jpg" gives two URLs. An empty string still gives
            // one entry, because split returns one empty element.
            String[] strs = Img.split("&");
            List<String> list = new ArrayList<>(Arrays.asList(strs));
            List<String> list1 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                list1.add("http://webapi.area-service.example/Uploads/Area/" + list.get(i));
            }

            holder.image.setList(list1);
            // Listeners are set again on every bind, so a recycled row opens its current item. The
            // ID is passed as a string.
            holder.content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getApplicationContext(),AreaDetail.class);
                    intent.putExtra("Title",data.getTitle());
                    intent.putExtra("ID",""+data.getId());
                    intent.putExtra("Time",data.getAddTime());
                    intent.putExtra("ProvinceName",data.getProvinceName());
                    intent.putExtra("CityName",data.getCityName());
                    intent.putExtra("DistrictName",data.getDistrictName());
                    intent.putExtra("Address",data.getAddress());
                    intent.putExtra("Img1",data.getAdvantageImg());
                    intent.putExtra("Img2",data.getLetImg());
                    intent.putExtra("Img3",data.getPolicyImg());
                    intent.putExtra("Img4",data.getInfoImg());
                    intent.putExtra("Info1",data.getAdvantage());
                    intent.putExtra("Info2",data.getLet());
                    intent.putExtra("Info3",data.getPolicy());
                    intent.putExtra("Info4",data.getInfo());
                    intent.putExtra("Phone",data.getPhone());
                    startActivity(intent);
                }
            });
            // Opens the same detail screen with the same extras as the text click, whichever image
            // was tapped.
            holder.image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(getApplicationContext(),AreaDetail.class);
                    intent.putExtra("Title",data.getTitle());
                    intent.putExtra("ID",""+data.getId());
                    intent.putExtra("Time",data.getAddTime());
                    intent.putExtra("ProvinceName",data.getProvinceName());
                    intent.putExtra("CityName",data.getCityName());
                    intent.putExtra("DistrictName",data.getDistrictName());
                    intent.putExtra("Address",data.getAddress());
                    intent.putExtra("Img1",data.getAdvantageImg());
                    intent.putExtra("Img2",data.getLetImg());
                    intent.putExtra("Img3",data.getPolicyImg());
                    intent.putExtra("Img4",data.getInfoImg());
                    intent.putExtra("Info1",data.getAdvantage());
                    intent.putExtra("Info2",data.getLet());
                    intent.putExtra("Info3",data.getPolicy());
                    intent.putExtra("Info4",data.getInfo());
                    intent.putExtra("Phone",data.getPhone());
                    startActivity(intent);

                }
            });

            return view;
        }
        /**
         * Holds the row's child views, found once when the row is inflated and reused on each
         * later bind.
         */
        private class ViewHolder {
            private TextView title;
            private ImageView share;
            private TextView content;
            private MultiImageView image;
            private TextView address,time;
            private ImageView Top;
        }

    }


}
