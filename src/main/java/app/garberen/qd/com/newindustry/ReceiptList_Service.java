/*
 * Shows the current user's service orders as a paged, pull-to-refresh list in which every row has
 * a "查看" (view) button. getData fetches a page in the background, and parsedData appends it to
 * mObjList on the UI thread for ReceiptAdapter to draw. page holds the last page that returned
 * rows, and LoadPage holds the page being requested. Both a row tap and its button open
 * ReceiptDetails with that row's detail, and each onResume after the first reloads page one.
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
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReceiptList_Service extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseGetData baseGetData;
    private Gson gson;
    private TryResultObject raw;
    private List<TypeReceptionBean.Data> mObjList;
    private ReceiptAdapter mAdapter;
    private String UserId;
    private int page = 1, LoadPage = 1;
    /**
     * The first onResume sets this flag and skips the reload, because onCreate has already
     * requested page one by then.
     */
    private boolean resumedOnce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_list__service);
        ButterKnife.bind(this);
        initview();
        // initview must come first because it builds the fetcher, the list and the adapter and
        // reads the UserId that getData sends.
        getData(page);
        refreshAndLoadMore();
        fordetails();

    }

    /*
    跳转到订单详情
    */
    private void fordetails() {
                 // position indexes mObjList, so it must match what the adapter is showing.
                 listview.setOnItemClickListener((parent, view, position, id) -> {
                     Intent intent = new Intent(ReceiptList_Service.this.getApplicationContext(), ReceiptDetails.class);
                     intent.putExtra("ListDetail",mObjList.get(position).detail());
                     startActivity(intent);
                 });

    }

/*
刷新和加载更多
 */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refresh -> {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = page;
            getData(page);
            // The refresh animation ends 1500 ms later whether or not the response is in.
            refresh.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            // This requests the page after the last filled one. From page 3, LoadPage becomes 4,
            // and page becomes 4 only if that response has rows.
            LoadPage = page + 1;
            getData(LoadPage);
            refresh.finishLoadMore(1500);

        });
    }



    private void getData(int pageNo) {
        // The callback runs on OkHttp's worker thread, so parsedData posts its view work to the UI
        // thread. A failure leaves the list unchanged.
        baseGetData.JsongetData(UserId,pageNo,10,4,"0", "YOUR_ORDERS_LIST_KEY","http://api.example/api/Orders/UserIndentList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() consumes and closes the body, so only the else branch closes the
                    // response itself.
                    final String result = response.body().string();
                    parsedData(result);
                } else {
                    response.close();
                }
            }

        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // This clears and re-fetches page one on every resume after the first, for example on
        // return from ReceiptDetails. It leaves page alone, and parsedData sets page to 1 only if
        // the reload brings rows.
        if (resumedOnce) {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            LoadPage = 1;
            getData(1);
        }
        resumedOnce = true;
    }

    private void parsedData(String result) {
        String msg = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        // Only the message "成功" (success) is parsed further with Gson. Anything else stops
        // load-more.
        if ("成功".equals(msg)) {
            final TypeReceptionBean bean = gson.fromJson(result, TypeReceptionBean.class);
            runOnUiThread(() -> {
                // Rows are appended without clearing, so each page-one load relies on the caller
                // having emptied mObjList first, as the refresh listener and onResume do.
                mObjList.addAll(bean.getData());
                if (bean.getData().size() > 0) {
                    if (LoadPage == 1) {
                        // The adapter is attached only when a first page with rows arrives.
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    page = LoadPage;
                } else {
                    mAdapter.notifyDataSetChanged();
                    // An empty page still redraws the view and turns off load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            });

        } else {
            runOnUiThread(() -> refreshLayout.finishLoadMoreWithNoMoreData());
        }
    }

    private void initview() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList=new ArrayList<>();
        mAdapter=new ReceiptAdapter();
        UserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    private class ReceiptAdapter extends BaseAdapter {
        @Override
    public int getViewTypeCount() {
        // This matches the three values getItemViewType returns, so ListView only recycles rows
        // between positions of the same type and the hidden Tips views stay consistent.
        return 3;
    }
        @Override
        public int getItemViewType(int position) {
            TypeReceptionBean.Data mObj=mObjList.get(position);
            // One relation gives type 1 and two give type 2. Zero, or three or more, give type 0,
            // which hides nothing.
            if (mObj.getRelationInfo().size()==1){
                return 1;
            }else if (mObj.getRelationInfo().size()==2){
                return 2;
            }else {
                return 0;
            }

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
            ViewHolder viewHolder =null ;
            // A reused row carries its ViewHolder as its tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recepit_layout, null);
                viewHolder.Title = convertView.findViewById(R.id.Title1);
                viewHolder.Tips1 = convertView.findViewById(R.id.Tips1);
                viewHolder.Tips11 = convertView.findViewById(R.id.Tips11);
                viewHolder.Tips111 = convertView.findViewById(R.id.Tips111);
                viewHolder.Time = convertView.findViewById(R.id.Time1);
                viewHolder.Button = convertView.findViewById(R.id.button1);
                convertView.setTag(viewHolder);
            }

            final TypeReceptionBean.Data mObj=mObjList.get(position);
            List<TextView> listTips=new ArrayList<>();
            listTips.add(viewHolder.Tips1);
            listTips.add(viewHolder.Tips11);
            listTips.add(viewHolder.Tips111);
            listTips.add(viewHolder.Tips111);

            int type= getItemViewType(position);
            switch (type){
                case 0:
                    break;
                case 1:
                    viewHolder.Tips11.setVisibility(View.GONE);
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
            }
            if (mObj.getOrderInfo() != null) {
                viewHolder.Title.setText(mObj.getOrderInfo().getTitle());
                // strip the wrapper characters around the timestamp in AddTime
                viewHolder.Time.setText(getStrTime.getStrTime(mObj.getOrderInfo().getAddTime().substring(6, mObj.getOrderInfo().getAddTime().length() - 2)));

                if (mObj.getRelationInfo().size()>0){
                    // The loop stops at whichever runs out first, relations or tip views.
                    for (int i=0;i<mObj.getRelationInfo().size() && i<listTips.size();i++){
                        listTips.get(i).setText(mObj.getRelationInfo().get(i).getName());
                        listTips.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                }

            }
                // Every row gets the same view button. Setting the listener on each bind replaces
                // the one left from the row's previous position, so a tap opens the detail of the
                // position now shown.
                viewHolder.Button.setText("查看");
                viewHolder.Button.setOnClickListener(v -> {
                    Intent intent=new Intent(ReceiptList_Service.this.getApplicationContext(),ReceiptDetails.class);
                    intent.putExtra("ListDetail", mObjList.get(position).detail());
                    startActivity(intent);
                    });

            return convertView;
            }
        /**
         * Holds a row's child views and is kept as the row's tag so getView can reuse them.
         */
        class ViewHolder {
            private TextView Title;
            private TextView Tips1;
            private TextView Tips11;
            private TextView Tips111;
            private TextView Time;
            private Button Button;

        }
    }
}
