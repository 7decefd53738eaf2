/*
 * Shows the current user's docking records in a paged list with pull-to-refresh and load-more.
 * getData requests one page through OkHttp. parsedSerData parses the reply with Gson off the UI
 * thread, then appends the rows to mObjList on the UI thread; the adapter and the item-click
 * handler both read that list. page holds the last page that returned rows and LoadPage the page
 * just requested. Each row's getView starts a further user-info request and fills the row when the
 * reply returns.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Manage_Pro_record extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.Title)
    TextView Title;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.listview1)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page that returned at least one row; load-more asks for the page after it.
     */
    private int page = 1; //内容页码
    /**
     * Page of the most recent request; parsedSerData reads it to decide whether to attach the
     * adapter and whether page moves forward.
     */
    private int LoadPage = 1;//下拉加载页码

    private BaseGetData baseGetData;
    private ReceiptAdapter mAdapter;
    private Gson gson;
    private String UserId;

    private TryResultObject raw;
    /**
     * Backing list for the adapter and the detail click; it is changed only on the UI thread.
     */
    private List<MessageBean.Data> mObjList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage__pro_record);
        ButterKnife.bind(this);
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        // The first page is fetched before the listeners are set; the adapter is attached only
        // when that page returns rows.
        getData(1);
        refreshAndLoadMore();

        fordetails();

    }

    /**
     * 跳转到详情页
     */
    private void fordetails(){
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), SerDetails.class);
            // The position indexes mObjList directly, matching the adapter, whose getItem reads
            // the same list.
            intent.putExtra("ListDetail",mObjList.get(position));
            intent.putExtra("judged","Record");
            startActivity(intent);
        });
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and both counters reset before page 1 is fetched again; the
            // indicator closes after 1500 ms whether or not the reply has come.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;

            getData(1);
            refreshLayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after pages 1 and 2 have loaded, page is 2, so this requests page 3. If
            // page 3 is empty, page stays 2 and the no-more-data state is shown.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * 获取对接记录列表
     * @param pageIndex
     */
    private void getData( int pageIndex) {
        baseGetData.Ser1JsongetData(UserId,pageIndex,"10","114","4","YOUR_ORDERS_API_KEY","http://api.example/api/Orders/UserConsultList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful reply's body is read, and string() also closes it; other
                // replies are closed here. Network failures are only logged, so the list stays as
                // it was.
                if (response.isSuccessful()){
                    String s = response.body().string();
                    if (s!=null){
                        parsedSerData(s);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * 解析数据
     * @param s
     */
    private void parsedSerData(String s) {
        // Parsing runs on OkHttp's callback thread; only the list update and view changes are
        // posted to the UI thread.
        MessageBean messageBean = gson.fromJson(s,MessageBean.class);
        List<MessageBean.Data> data = messageBean.getData();

        runOnUiThread(()->{
            mObjList.addAll(data);
            // This tests the page just fetched, so an empty page reaches the no-more-data state.
            if (data.size()>0){
                // LoadPage 1 means the first load or a refresh, the only time the adapter is
                // attached.
                if (LoadPage==1){
                    listview.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();
                page = LoadPage;
            }else {
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row carries its ViewHolder in its tag; a new row is inflated and tagged
            // with a fresh holder.
            if (convertView!=null){
                holder=(ViewHolder) convertView.getTag();
            }else{
                      holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.docking_layout,null);

                holder.Title = convertView.findViewById(R.id.Title);
                holder.Time = convertView.findViewById(R.id.Time);
                holder.message = convertView.findViewById(R.id.message);
                holder.type = convertView.findViewById(R.id.type);

                holder.avatar = convertView.findViewById(R.id.avatar);
                //为View设置标签
                convertView.setTag(holder);
            }

            final MessageBean.Data receptionBean = mObjList.get(position);
            // The user-info reply compares against this field because the row may be recycled for
            // another record before the reply arrives.
            holder.bound = receptionBean;
            if (receptionBean!=null){
                ViewHolder finalHolder = holder;
                // Each getView call sends a new request for the receiving user, so rows scrolled
                // back into view are requested again.
                baseGetData.GetUserInfo(receptionBean.getReceiveUserId(),"https://api.example/api/Account/UserInfo").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String s = response.body().string();
                        if (s !=null){
                            UserInfoBean  userInfoBean = gson.fromJson(s, UserInfoBean.class);
                            parsedUserInfoData(finalHolder,userInfoBean,receptionBean);
                        }
                    }
                });
            }


            return convertView;
        }
        private void parsedUserInfoData(ViewHolder holder, UserInfoBean userInfoBean,MessageBean.Data message) {
            runOnUiThread(()->{
                if (holder.bound != message) return;

                if (userInfoBean.getData().getHeadImage()!=null && userInfoBean.getData().getHeadImage().length()>2){
                    String strIcon = userInfoBean.getData().getHeadImage();
                    String strCutting = strIcon.substring(2, strIcon.length());
                    String strUrl ="http://api.example" + strCutting;
                    ImageLoader.getInstance().displayImage(strUrl,holder.avatar);
                }

                holder.message.setText("对接项目："+ message.getTitle());
                // The add time has its first six and last two characters removed, and the
                // remainder is passed to getStrTime for display.
                holder.Time.setText("对接时间："+ getStrTime.getStrTime(message.getAddTime().substring(6, message.getAddTime().length() - 2)));
                // Shows the contact name when it is present and non-empty; otherwise it shows the
                // account name.
                if (userInfoBean.getData().getLinkpeople()!=null && !"".equals(userInfoBean.getData().getLinkpeople())){
                    holder.Title.setText("对接者："+userInfoBean.getData().getLinkpeople());
                }else {
                    holder.Title.setText("对接者："+userInfoBean.getData().getAccount());
                }
                // Other2 "4" is shown as landing docking and "5" as financing docking; any other
                // value sets no type text here.
                if ("4".equals(message.getOther2())){
                    holder.type.setText("对接类型：落地对接");
                }else if ("5".equals(message.getOther2())){
                    holder.type.setText("对接类型：融资对接");
                }
            });
        }

        /**
         * Cached row views plus the record currently bound to the row.
         */
        private class ViewHolder{
            private  TextView Title;
            private  TextView Time;
            private  TextView message;
            private TextView type;
            RoundImageView avatar;
            MessageBean.Data bound;
        }
    }

}
