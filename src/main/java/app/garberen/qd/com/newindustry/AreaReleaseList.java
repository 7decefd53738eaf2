/*
 * Shows the saved user's list entries, fetched page by page from a web API, with pull-to-refresh,
 * load-more, per-row delete and tap-through to a detail screen. The first page comes from getData,
 * an asynchronous OkHttp POST whose reply parseJSONWithGSON decodes and swaps into mlist. Refresh
 * and a successful delete both reset page to 1 and call getData again. Later pages come from the
 * loadmore runnable on a plain thread, which calls AppServiceImp synchronously and posts the
 * append back through handler. mlist and page are shared across threads but are changed only
 * inside UI-thread runnables, and LatestAdapter renders mlist.
 */
package app.garberen.qd.com.newindustry;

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

import com.google.gson.Gson;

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

/**
 * Listens for the back and release buttons itself; all views, the HTTP client and the user info
 * are set up in initview, so no other method may run before onCreate.
 */
public class AreaReleaseList extends BaseActivity implements View.OnClickListener {

    private ListView mListView;
    private LatestAdapter madapter;
    /**
     * Backing list for LatestAdapter; it is replaced wholesale by a first-page load and appended
     * to by load-more, both on the UI thread, so the adapter never sees it change mid-layout.
     */
    private List<MessageBean.Data> mlist;
    private PtrClassicFrameLayout mptrFram;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Highest page currently shown in mlist, starting at 1; load-more asks for page + 1 and
     * advances this only once those rows are appended.
     */
    private int page = 1;
    /**
     * Created while the activity is constructed on the main thread, so every post from the
     * load-more thread runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Page size, sent as a string to both the first-page request and load-more.
     */
    private String number = "10";
    private Gson gs;
    private Context mContext;
    /**
     * User info read once in initview; only the "userId" entry is used, as the owner id for both
     * list requests.
     */
    private Map<String, String> map;
    private OkHttpClient client;

    /**
     * Runs on a new thread for each load-more trigger, because AppServiceImp returns the response
     * text directly instead of through a callback.
     */
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // Captured once so the UI-thread check below compares against the page this request
            // asked for; with page 3 it requests 4 and later expects page still to be 3.
            final int pagegloable = page + 1;
            String answer = new AppServiceImp().AreaReleaseList(map.get("userId"),pagegloable,number,"YOUR_LIST_VERIFICATION",getApplicationContext(),handler);
            if (answer != null) {
                final MessageBean messageBean = gs.fromJson(answer, MessageBean.class);
                // A non-empty page is appended; an empty one means the end of the list was
                // reached.
                if (messageBean.getData().size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A refresh since the request has reset the page.
                            if (page != pagegloable - 1) {
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                                return;
                            }
                            mlist.addAll(messageBean.getData());
                            page = pagegloable;
                            madapter.notifyDataSetChanged();
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Passing false as the second argument tells the container no more
                            // pages remain, so it stops offering load-more.
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                    });
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null answer keeps load-more enabled so the user can scroll to retry
                        // the same page, since page was not advanced.
                        loadMoreListViewContainer.loadMoreFinish(false, true);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_release_list);
        initview();
    }

    private void initview() {
        mContext = this;
        gs = new Gson();
        client = new OkHttpClient();
        mlist = new ArrayList<>();

        // Must be read before getData, which takes the user id from this map.
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());

        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        RelativeLayout release = (RelativeLayout) findViewById(R.id.release);
        back.setOnClickListener(this);
        release.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.Listview);
        madapter = new LatestAdapter();
        // getData only queues the request; its reply reaches the UI through runOnUiThread, which
        // cannot run until onCreate returns, so loadMore below has already assigned
        // loadMoreListViewContainer by then.
        getData();
        loadMore();
    }

    private void loadMore() {
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);

        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the list itself, not the frame's content view, is
                // scrolled to its top.
                return true && PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay the first page is requested again; refreshComplete
                // closes the header as soon as the request is queued, not when its answer arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page here also makes any load-more still in flight discard its
                        // rows, through the page check in loadmore.
                        page = 1;
                        getData();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });

        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // Enables load-more before any data arrives, so the footer is ready once the first page
        // fills the list.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // A separate thread per trigger keeps the blocking call off the UI thread.
                new Thread(loadmore).start();
            }
        });
    }

    /**
     * Requests the page currently stored in page; callers that want the first page set page to 1
     * beforehand.
     */
    private void getData() {
        TestJsonToString ts = new TestJsonToString();
        ts.setUserid(map.get("userId"));
        ts.setPage(page);
        ts.setNumber(number);
        ts.setVerification("YOUR_LIST_VERIFICATION");
        String strr = gs.toJson(ts);

        // The body is the Gson JSON of the request object, sent with a JSON media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),strr);

        Request request = new Request.Builder()
                .url("http://webapi.industry.example/api/IndexArea/UserAreaList")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On success the body is read on OkHttp's callback thread and handed to
                // parseJSONWithGSON; on any other status the response is closed and the list is
                // left as it was, with no message.
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    parseJSONWithGSON(str);
                } else {
                    response.close();
                }
            }
        });

    }

    /**
     * Parsing happens on the calling background thread; only the list swap is posted to the UI
     * thread, since the adapter reads mlist there.
     */
    private void parseJSONWithGSON(String str) {
        final MessageBean mb = gs.fromJson(str, MessageBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mlist.clear();
                mlist.addAll(mb.getData());
                // The adapter is first attached here, so the list has no adapter until the first
                // page has arrived.
                mListView.setAdapter(madapter);
                madapter.notifyDataSetChanged();
                // Re-enables load-more after a reload, including after an earlier load-more had
                // reported no more pages.
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                startActivity(new Intent(getApplicationContext(),ActivityAreaRelease.class));
                break;
        }
    }

    /**
     * Renders mlist one row per entry, and wires each row's delete button and its taps to the
     * detail screen.
     */
    private class LatestAdapter extends BaseAdapter {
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
            // Rows have no stable ids, so the position is used.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Recycled rows carry their ViewHolder as a tag, so findViewById runs only when a row
            // is first inflated.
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
                holder.delete = (TextView) view.findViewById(R.id.delete);
                holder.state = (TextView) view.findViewById(R.id.state);
                view.setTag(holder);
            }

            final MessageBean.Data data = mlist.get(position);

            String title = data.getTitle();
            String content = data.getAdvantage();
            String address = data.getProvinceName() + " · " + data.getCityName();
            String imgs = data.getAdvantageImg();
            // AddTime is wrapped like "/Date(millis)/"; keep only the millis
            String addTimes = data.getAddTime().substring(6,data.getAddTime().length()-2);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // For "/Date(123)/" (length 11) the substring from 6 to 9 is "123", which parses to a
            // millisecond timestamp formatted as a calendar date.
            Long timestamp = new Long(addTimes);
            String time = format.format(new Date(timestamp));

            holder.title.setText(title);
            holder.content.setText(content);
            holder.address.setText(address);
            holder.time.setText(time);

            // The image field holds file names joined by "&"; "a.jpg&b.jpg" becomes two full URLs
            // under the upload folder.
            List<String> arrayimg = new ArrayList<>(Arrays.asList(imgs.split("&")));
            List<String> nimgs = new ArrayList<>();
            for (int i = 0; i < arrayimg.size(); i++) {
                nimgs.add("http://webapi.industry.example/Uploads/Area/"+arrayimg.get(i));
            }
            holder.image.setList(nimgs);

            holder.state.setVisibility(View.VISIBLE);

            // Audit status 0 shows "under review" in orange, 1 shows "published" in blue, and any
            // other value shows "not approved" in red.
            if (data.getAudit() == 0) {
                holder.state.setBackgroundResource(R.drawable.cash_bg1);
                holder.state.setText("审核中");
                holder.state.setTextColor(Color.parseColor("#F88E40"));
            } else if (data.getAudit() == 1) {
                holder.state.setBackgroundResource(R.drawable.cash_bg3);
                holder.state.setText("已发布");
                holder.state.setTextColor(Color.parseColor("#4192F2"));
            } else {
                holder.state.setBackgroundResource(R.drawable.cash_bg2);
                holder.state.setText("未通过");
                holder.state.setTextColor(Color.parseColor("#E8364F"));
            }

            // Each bind sets a new listener that captures this row's data, so a recycled row
            // deletes the entry it now shows.
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request carries only the entry id, a fixed data source of "1" and
                    // a verification value.
                    TestJsonToString ts = new TestJsonToString();
                    ts.setId(String.valueOf(data.getId()));
                    ts.setDataSource("1");
                    ts.setVerification("YOUR_DELETE_VERIFICATION");
                    String strr = gs.toJson(ts);

                    RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),strr);

                    Request request = new Request.Builder()
                            .url("http://webapi.industry.example/api/IndexArea/AreaDel")
                            .post(body)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure shows a "delete failed, please try again later"
                            // toast; a non-success status shows nothing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            response.close();
                            // isSuccessful reads only the status code, which stays available after
                            // close.
                            if (response.isSuccessful()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After a successful delete the first page is reloaded,
                                        // and load-more starts again from page 1.
                                        page = 1;
                                        getData();
                                    }
                                });
                            }
                        }
                    });
                }
            });

            // Tapping the text opens AreaDetail with every field of the entry as string extras,
            // including the raw AddTime string and the audit status as "modify".
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), AreaDetail.class);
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
                    intent.putExtra("phone", data.getPhone());
                    intent.putExtra("people", data.getPeople());
                    intent.putExtra("modify", "" + data.getAudit());
                    startActivity(intent);
                }
            });

            // Tapping any image opens the same detail screen with the same extras; the tapped
            // image's position is not passed on.
            holder.image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getApplicationContext(), AreaDetail.class);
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
                    intent.putExtra("phone", data.getPhone());
                    intent.putExtra("people", data.getPeople());
                    intent.putExtra("modify", "" + data.getAudit());
                    startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Caches one row's subviews so recycled rows can be rebound without new lookups.
         */
        private class ViewHolder {
            private TextView title;
            private ImageView share;
            private TextView content;
            private MultiImageView image;
            private TextView address;
            private TextView time;
            private TextView state;
            private TextView delete;
        }
    }
}
