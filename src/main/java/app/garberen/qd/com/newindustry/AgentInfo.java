/*
 * Shows the current user's order list one page at a time, above six tiles that each open the
 * release screen. onCreate binds views, reads the user id and head image, requests page 1, and
 * then registers pull-to-refresh and load-more. Replies arrive on OkHttp's callback thread and are
 * parsed with Gson there. The list, counter and adapter are changed only inside runOnUiThread.
 * page, LoadPage and mObjList are shared between the refresh listeners and those callbacks.
 * ReceiptAdapter renders mObjList, picks a row layout from the number of relation entries, and
 * opens the order detail screen when a row is tapped.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.IpushKopuBean;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class AgentInfo extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.inGone)
    LinearLayout inGone;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.push_count)
    TextView pushCount;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.ServicerTime)
    TextView ServicerTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.project_Linearlayout1)
    LinearLayout projectLinearlayout1;
    @BindView(R.id.project_Linearlayout2)
    LinearLayout projectLinearlayout2;
    @BindView(R.id.project_Linearlayout3)
    LinearLayout projectLinearlayout3;
    @BindView(R.id.project_Linearlayout4)
    LinearLayout projectLinearlayout4;
    @BindView(R.id.project_Linearlayout5)
    LinearLayout projectLinearlayout5;
    @BindView(R.id.project_Linearlayout6)
    LinearLayout projectLinearlayout6;
    @BindView(R.id.releaseLinearlayout1)
    LinearLayout releaseLinearlayout1;
    @BindView(R.id.releaseLinearlayout2)
    LinearLayout releaseLinearlayout2;
    /**
     * Read from stored user info in initview. Every page request sends it.
     */
    private String UserId;
    /**
     * Created in initview but attached to the ListView only when a first page with rows arrives.
     */
    private ReceiptAdapter mAdapter;

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Backing list for ReceiptAdapter. It is cleared or extended only on the UI thread, and the
     * adapter is notified afterwards.
     */
    private List<IpushKopuBean.Data> mObjList = new ArrayList<>();

    /**
     * LoadPage is the page being requested. After each response, page becomes LoadPage whenever
     * the accumulated list is non-empty and the response is not an empty later page.
     */
    private int page = 1;
    private int LoadPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_info);
        // The @BindView fields are null until this bind, so it must come before initview and any
        // listener.
        ButterKnife.bind(this);

        initview();
        // initview runs first because getData sends UserId and the reply handler uses mAdapter.
        getData(page);
        refreshAndLoadMore();
    }

    private void refreshAndLoadMore() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(refresh -> {
            // The list is cleared when page 1 arrives so that it replaces the rows instead of
            // appending to them. The spinner stops after 1.5 s whether or not a reply has arrived.
            page = 1;
            LoadPage = page;
            getData(page);
            refresh.finishRefresh(1500);
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(loadMore -> {
            // page advances only after a load-more reply with rows, so a reply with no new rows
            // keeps the same next page number.
            LoadPage = page + 1;
            getData(LoadPage);
            loadMore.finishLoadMore(1500);
        });
    }

    //数据请求
    private void getData(int page) {
        // Arguments are the user id, page number, page size "10", key and URL. The callbacks run
        // off the UI thread. Failures and non-successful HTTP codes leave the list as it was; a
        // failure is also shown in a toast.
        baseGetData.IpushData(UserId, page, "10", "YOUR_API_SECRET",
                "http://webapi.appserver.example/api/Orders/UserGenKopuList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure toasts must be posted to the UI thread, because this callback runs on a
                // background thread.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // ResponseBody.string() reads the whole body and closes it.
                    String s = response.body().string();
                    parsedData(s);
                } else {
                    // The body is closed unread so that a failed reply still releases its
                    // connection.
                    response.close();
                }
            }
        });
    }

    //解析数据
    private void parsedData(String datas) {
        // Parsing happens on the callback thread. The list and view updates are moved to the UI
        // thread.
        IpushKopuBean releaseBean = gson.fromJson(datas, IpushKopuBean.class);
        runOnUiThread(() -> {
            // A LoadPage of 1 means a refresh or the first load, so the old rows are dropped and
            // the new page replaces them.
            if (LoadPage == 1) {
                mObjList.clear();
            }
            mObjList.addAll(releaseBean.getData());
            // This tests the accumulated list, not just this response. "No more data" is shown
            // when nothing has been loaded at all or a later page comes back empty.
            if (mObjList.size() > 0) {
                if (LoadPage == 1) {
                    // The header count and the adapter are set only on the first page; later pages
                    // just notify the adapter. Example: page 1 gives 10 rows (list 10, page=1).
                    // Load-more asks for 2 and gets 4 (list 14, page=2). Load-more asks for 3 and
                    // gets 0: no more data is shown and page stays 2.
                    pushCount.setText(releaseBean.getCount());
                    listview.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();
                if (LoadPage > 1 && releaseBean.getData().isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page = LoadPage;
                }
            } else {
                // An empty accumulated list still notifies the adapter, so any rows already shown
                // are redrawn as empty.
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    private void initview() {
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserId = userinfo.get("userId");
        mAdapter = new ReceiptAdapter();
        // Requires a non-null, non-empty path. Its first two characters are dropped before the
        // host is prepended.
        if (userinfo.get("headImage") != null && !"".equals(userinfo.get("headImage"))) {
            String substring = userinfo.get("headImage").substring(2, userinfo.get("headImage").length());
            String url = "http://webapi.appserver.example" + substring;
            ImageLoader.getInstance().displayImage(url, bitmap);
        }

    }


    /**
     * back closes the screen. Each tile opens ReleaseCooperation with Type1 "1", Type2 "4" and
     * Type3 "15".
     */
    @OnClick({R.id.back, R.id.project_Linearlayout1, R.id.project_Linearlayout2, R.id.project_Linearlayout3, R.id.project_Linearlayout4, R.id.project_Linearlayout5, R.id.project_Linearlayout6})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tiles 1 to 6 differ only in Type4 ("31" to "36") and AboutTitle ("1" to "6"). Tile
            // 3, for example, sends Type4 "33" and AboutTitle "3".
            case R.id.project_Linearlayout1:
                intent = new Intent(getApplicationContext(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "31");
                intent.putExtra("AboutTitle", "1");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout2:
                intent = new Intent(getApplicationContext(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "32");
                intent.putExtra("AboutTitle", "2");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout3:
                intent = new Intent(getApplicationContext(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "33");
                intent.putExtra("AboutTitle", "3");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout4:
                intent = new Intent(getApplicationContext(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "34");
                intent.putExtra("AboutTitle", "4");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout5:
                intent = new Intent(getApplicationContext(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "35");
                intent.putExtra("AboutTitle", "5");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout6:
                intent = new Intent(getApplicationContext(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "36");
                intent.putExtra("AboutTitle", "6");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Binds each mObjList entry to a recepit_layout row, recycling rows through a tagged
     * ViewHolder.
     */
    private class ReceiptAdapter extends BaseAdapter {
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            IpushKopuBean.Data data = mObjList.get(position);
            if (data.getRelationInfo().size() == 1) {
                return 1;
            }
            if (data.getRelationInfo().size() == 2) {
                return 2;
            }
            return 0;
        }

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
            View contentView;
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the view's tag. A new row is inflated once
            // and its child views are looked up once.
            if (convertView != null) {
                contentView = convertView;
                viewHolder = (ViewHolder) contentView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // Inflated with no parent; the ListView sizes the row when it adds it.
                contentView = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.recepit_layout, null);
                viewHolder.Title = contentView.findViewById(R.id.Title1);
                viewHolder.Tips1 = contentView.findViewById(R.id.Tips1);
                viewHolder.Tips11 = contentView.findViewById(R.id.Tips11);
                viewHolder.Tips111 = contentView.findViewById(R.id.Tips111);
                viewHolder.Time = contentView.findViewById(R.id.Time1);
                viewHolder.Button = contentView.findViewById(R.id.button1);
                viewHolder.isMargin =  contentView.findViewById(R.id.isMargin);
                contentView.setTag(viewHolder);
            }

            IpushKopuBean.Data dataBean = mObjList.get(position);

            // Indexed in step with relationInfo, so entry i's name goes to textViews.get(i).
            // Indexes 2 and 3 both refer to Tips111.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.Tips1);
            textViews.add(viewHolder.Tips11);
            textViews.add(viewHolder.Tips111);
            textViews.add(viewHolder.Tips111);

            int i1 = getItemViewType(position);

            // Type 1 shows only Tips1 and type 2 shows Tips1 and Tips11. Type 0 shows all three
            // tips when there are relation entries and hides them all when there are none.
            switch (i1) {
                case 1:
                    viewHolder.Tips11.setVisibility(View.GONE);
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
                case 0:
                    int tipsVisibility = dataBean.getRelationInfo().size() > 0 ? View.VISIBLE : View.GONE;
                    viewHolder.Tips1.setVisibility(tipsVisibility);
                    viewHolder.Tips11.setVisibility(tipsVisibility);
                    viewHolder.Tips111.setVisibility(tipsVisibility);
                    break;
            }
            // Only the first order entry supplies the status, title and time. The time string
            // loses its first six and last two characters before getStrTime formats it. A
            // 21-character value, for example, keeps characters 6 through 18.
            if (dataBean.getOrderInfo() != null) {
                viewHolder.Button.setVisibility(View.VISIBLE);
                List<IpushKopuBean.OrderInfoObject> orderInfo = dataBean.getOrderInfo();
                //审核：1、等待审核
                //已审核：2、审核通过3、审核未通过4、正在服务5、结束服务
                switch (orderInfo.get(0).getIsPass()) {
                    // An IsPass value outside 1–5 leaves the label and color from whichever row
                    // this view showed before.
                    case 1:
                        viewHolder.Button.setBackgroundColor(Color.parseColor("#F88E40"));
                        viewHolder.Button.setText("审核中");
                        break;
                    case 2:
                        viewHolder.Button.setBackgroundColor(Color.parseColor("#4192F2"));
                        viewHolder.Button.setText("已发布");
                        break;
                    case 3:
                        viewHolder.Button.setBackgroundColor(Color.parseColor("#E8364F"));
                        viewHolder.Button.setText("未通过");
                        break;
                    case 4:
                        viewHolder.Button.setBackgroundColor(Color.parseColor("#4192F2"));
                        viewHolder.Button.setText("服务中");
                        break;
                    case 5:
                        viewHolder.Button.setBackgroundColor(Color.parseColor("#E8364F"));
                        viewHolder.Button.setText("已结束");
                        break;
                }
                //标题
                viewHolder.Title.setText(dataBean.getOrderInfo().get(0).getTitle());
                //时间
                viewHolder.Time.setText(getStrTime.getStrTime(dataBean.getOrderInfo().get(0).getAddTime().
                        substring(6, dataBean.getOrderInfo().get(0).getAddTime().length() - 2)));
                //内容
                if (dataBean.getRelationInfo().size() > 0) {
                    // Each tip gets the relation name at the same index plus a fixed light
                    // background.
                    for (int i = 0; i < dataBean.getRelationInfo().size(); i++) {
                        textViews.get(i).setText(dataBean.getRelationInfo().get(i).getName());
                        textViews.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));

                    }
                }
            } else {
                // A recycled view may still hold another row's text, so every field is cleared.
                // The button becomes INVISIBLE rather than GONE, so the row keeps its layout.
                viewHolder.Title.setText("");
                viewHolder.Time.setText("");
                viewHolder.Button.setText("");
                viewHolder.Button.setVisibility(View.INVISIBLE);
                for (TextView textView : textViews) {
                    textView.setText("");
                }
            }

            // The listener is set on every bind, so the captured position matches the row now
            // shown. The tapped Data object is passed to NewOrderDetails as the "ListDetail"
            // extra.
            viewHolder.isMargin.setOnClickListener(v -> {
                Intent intent=new Intent(getApplicationContext(),NewOrderDetails.class);
                intent.putExtra("ListDetail",(Serializable) mObjList.get(position));
                startActivity(intent);
            });
            return contentView;
        }

        /**
         * Caches the row's child views so recycled rows skip repeated findViewById lookups.
         */
        private class ViewHolder {
            private TextView Title;
            private TextView Tips1;
            private TextView Tips11;
            private TextView Tips111;
            private TextView Time;
            private Button Button;
            private LinearLayout isMargin;
        }
    }


}
