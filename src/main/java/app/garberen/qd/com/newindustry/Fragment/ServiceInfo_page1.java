/*
 * Shows three lists for the stored user id in one ListView, switched by tabs: orders from
 * UserSendOrdersList (Flag 0), consulted orders from UserConsultList (Flag 1) and promotion
 * entries from GeneralizeUserList (Flag 2). A tab click or pull-to-refresh clears mObjList and
 * requests page 1 for the current Flag, while load-more requests page+1. Each OkHttp callback
 * parses the JSON into MessageBean and, on the UI thread, appends rows and advances page.
 * ReceiptAdapter picks the row layout from Flag and fills each row, fetching extra details per row
 * and using a view tag to drop late results. Order rows can accept an order, which PickOrder
 * checks against the server before submitting, or refuse one, which removes it from the list.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.garberen.qd.com.newindustry.Business_ReceiptList_Wait_details;
import app.garberen.qd.com.newindustry.PushRecord;
import app.garberen.qd.com.newindustry.Push_Record;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.SerDetails;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//我的接单fragment
public class ServiceInfo_page1 extends Fragment {
    /**
     * Request helper. Methods used with enqueue return an OkHttp Call, while ServicerJsongetData,
     * JsongetData, JsongetData2 and IsNewCall return the response text directly.
     */
    private BaseGetData baseGetData;
    /**
     * Rows of the current tab. Cleared on tab switch and refresh, appended one page at a time, and
     * indexed by position in both the adapter and the item click handler.
     */
    private List<MessageBean.Data> mObjList;
    /**
     * Current tab. It is 0 by default and set to 0, 1 or 2 only in onViewClicked. It selects which
     * request runs, the row layout through getItemViewType, and the activity opened on item click.
     */
    private int Flag;
    private ReceiptAdapter mAdapter;
    /**
     * One TryResultObject shared by every JsonUtil parse call, including those made from worker
     * threads.
     */
    private TryResultObject raw;
    private Gson gson;
    /**
     * inListUserid and inListOrderTitle are written by the accept worker thread from the order
     * details just before PickOrder reads them.
     */
    private String UserId,inListOrderTitle, inListUserid;
    /**
     * Order being accepted. Besides PickOrder, repeataccept also reads it, so it must be assigned
     * before PickOrder is called.
     */
    private int orderId;
    private int ID;
    /**
     * Type id of the first related entry of the order being accepted, or null when the details
     * have no related entries.
     */
    private String OrderTypeId;
    /**
     * Last page that returned rows. Load-more asks for page+1.
     */
    private int page=1;
    /**
     * Page currently requested. A response while it is 1 re-attaches the adapter, and a non-empty
     * response copies it into page. Example: page=1, load-more sets LoadPage=2; ten rows come
     * back, so page becomes 2. If no rows come back, page stays 1.
     */
    private int LoadPage=1;
    /**
     * Extra parameter for the consulted list. Tab 2 sets it to "3" in the same branch that sets
     * Flag to 1, so every getSer1 call sends "3".
     */
    private String other2="0";

    /**
     * Released in onDestroyView. ButterKnife then nulls the bound views, which is why the UI
     * callbacks check refreshLayout for null.
     */
    Unbinder unbinder;
    @BindView(R.id.service_info_1)
    TextView serviceInfo1;
    @BindView(R.id.service_info_2)
    TextView serviceInfo2;
    @BindView(R.id.service_info_3)
    TextView serviceInfo3;
    @BindView(R.id.listview1)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page layout must contain the three tab texts, listview1 and refreshLayout bound
        // below.
        View view = inflater.inflate(R.layout.fragment_service_info_page3, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to a manual lookup if binding left the list unset.
        if (listview==null){
            listview= view.findViewById(R.id.listview1);
        }
        // initview must run first, because getData, refreshAndLoadMore and fordetails use
        // baseGetData, UserId, mObjList and mAdapter.
        initview();
        // First load is tab 0. Flag is 0 and page and LoadPage are 1, so the first non-empty
        // response attaches the adapter.
        getData(page);
        refreshAndLoadMore();
        fordetails();
        return view;
    }
    private void initview(){
        baseGetData =new BaseGetData();
        gson=new Gson();
        raw=new TryResultObject();
        mObjList=new ArrayList<>();
        mAdapter=new ReceiptAdapter();
        // May be null if nothing is stored; refuseOrder and PickOrder check for null, empty and
        // "0" before acting.
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
    }
 //默认第一个进来的数据
    private void getData(final int page){
        // Asks for 10 rows per page. The callback runs on an OkHttp thread, so parsing happens
        // there and list changes are posted to the UI thread. A failure is ignored and the list
        // stays as it was.
        baseGetData.ServiceJsongetData(UserId,page,"10","ORDERS_LIST_KEY_PLACEHOLDER","http://api.service.example/api/Orders/UserSendOrdersList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read only for 2xx responses; others are dropped silently.
                if (response.isSuccessful()){
                    String result=response.body().string();
                    if (result!=null){
                        parsedData(result);
                    }
                }
            }
        });
    }
    private void parsedData(String result){

        // Proceeds only when the message JsonUtil extracts is "成功", then parses the whole text
        // again with Gson into MessageBean.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result,raw))){
            MessageBean receptionBean=gson.fromJson(result,MessageBean.class);
            // getActivity() is null once the fragment is detached, so a late response updates
            // nothing.
            if (getActivity()!=null){
                getActivity().runOnUiThread(() -> {
                    // After onDestroyView the bound views are null, so a response arriving later
                    // is discarded here.
                    if (refreshLayout==null) return;
                    // Appended before the size check, so an empty page adds nothing but still
                    // refreshes the adapter.
                    mObjList.addAll(receptionBean.getData());
                    if (receptionBean.getData().size()>0){
                        // Page 1 comes after a tab switch or refresh; setting the adapter again
                        // makes the ListView rebuild its rows for the new row type.
                        if (LoadPage==1){
                            if (listview!=null){
                                listview.setAdapter(mAdapter);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Only a non-empty page advances page. After an empty one, the next
                        // load-more asks for the same page number again.
                        page=LoadPage;
                    }else {
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
        }else {
            // A response whose message is not "成功" marks the footer as having no more data.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
  //item点击事件
    private void fordetails(){
        // position indexes mObjList directly. Flag 2 has no case, so clicking a promotion row does
        // nothing here; those rows navigate through their own isMargin listener.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            switch (Flag) {
                case 0:
                    Intent intent=new Intent(getActivity(),Business_ReceiptList_Wait_details.class);
                    // The whole MessageBean.Data row is passed as the "ListDetail" extra.
                    intent.putExtra("ListDetail",mObjList.get(position));
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent1=new Intent(getActivity(),SerDetails.class);
                    intent1.putExtra("ListDetail",mObjList.get(position));
                    // Tells SerDetails the row came from the consulted tab.
                    intent1.putExtra("judged","Consultation");
                    startActivity(intent1);
                    break;
            }
        });
    }

    //刷新和上拉刷新的监听事件
    private void refreshAndLoadMore(){
        // Clears and notifies before reloading so old rows disappear at once. Resetting page and
        // LoadPage to 1 makes the response re-attach the adapter.
        refreshLayout.setOnRefreshListener(refreshlayout -> {

            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page=1;
            LoadPage=1;
            switch (Flag){
                case 0:
                    getData(1);
                    break;
                case 1:
                    getSer1(1);
                    break;
                case 2:
                    getIpromote(1);
                    break;
            }
            // Ends the refresh animation after a 1500 ms delay, whether or not the request has
            // answered.
            refreshlayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Requests the page after the last one that returned rows; page itself only moves when
            // that request brings rows.
            LoadPage=page+1;
            switch (Flag){
                case 0:
                    getData(LoadPage);
                    break;
                case 1:
                    getSer1(LoadPage);
                    break;
                case 2:
                    getIpromote(LoadPage);
                    break;

            }
            // Like finishRefresh above, this ends the load-more animation after 1500 ms,
            // independent of the response.
            refreshlayout.finishLoadMore(1500);
        });
    }

    /**
     * Each branch follows the same pattern: set Flag, empty the list and reset paging, request
     * page 1, then highlight the chosen tab in #4192F2 on frame_receipt_bg and reset the other two
     * to black on #FFF8F8F8.
     */
    @OnClick({R.id.service_info_1, R.id.service_info_2,R.id.service_info_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_info_1:
                // Resetting before the request lets its page-1 response attach the adapter with
                // the new row type.
                Flag=0;mObjList.clear();page=1;LoadPage=1;mAdapter.notifyDataSetChanged();
                getData(1);
                serviceInfo1.setTextColor(Color.parseColor("#4192F2"));
                serviceInfo1.setBackgroundResource(R.drawable.frame_receipt_bg);

                serviceInfo2.setTextColor(Color.parseColor("#000000"));
                serviceInfo2.setBackgroundColor(Color.parseColor("#FFF8F8F8"));

                serviceInfo3.setTextColor(Color.parseColor("#000000"));
                serviceInfo3.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                break;
            case R.id.service_info_2:
                Flag=1;
                // Set here so the consulted-list request sends "3" as other2.
                other2="3";
                mObjList.clear();page=1;LoadPage=1;mAdapter.notifyDataSetChanged();
                getSer1(1);
                serviceInfo2.setTextColor(Color.parseColor("#4192F2"));
                serviceInfo2.setBackgroundResource(R.drawable.frame_receipt_bg);

                serviceInfo1.setTextColor(Color.parseColor("#000000"));
                serviceInfo1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));

                serviceInfo3.setTextColor(Color.parseColor("#000000"));
                serviceInfo3.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                break;

            case R.id.service_info_3:
                Flag=2;mObjList.clear();page=1;LoadPage=1;mAdapter.notifyDataSetChanged();
                getIpromote(1);
                serviceInfo3.setTextColor(Color.parseColor("#4192F2"));
                serviceInfo3.setBackgroundResource(R.drawable.frame_receipt_bg);

                serviceInfo2.setTextColor(Color.parseColor("#000000"));
                serviceInfo2.setBackgroundColor(Color.parseColor("#FFF8F8F8"));

                serviceInfo1.setTextColor(Color.parseColor("#000000"));
                serviceInfo1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                break;
        }
    }
 //获取推广的数据
    private void getIpromote(int page){
        // Sends "1" and 10 rows per page. The response goes through parsedSerData, shared with the
        // consulted tab.
        baseGetData.getIpromote(UserId,"1",page,"10","GENERALIZE_KEY_PLACEHOLDER","http://api.service.example/api/Generalize/GeneralizeUserList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String result=response.body().string();
                    if (result!=null){
                        parsedSerData(result);
                    }
                }
            }
        });
    }
    //已联系获取的数据
    private void getSer1(final int page){
        // Sends the fixed "3" plus other2 with 10 rows per page.
        baseGetData.Ser1JsongetData(UserId,page,"10","3",other2, "ORDERS_LIST_KEY_PLACEHOLDER","http://api.service.example/api/Orders/UserConsultList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String result=response.body().string();
                    if (result!=null){
                        parsedSerData(result);
                    }
                }
            }
        });
    }
    /**
     * Same flow as parsedData. The differences: a message other than "成功" leaves the footer
     * untouched, and the list is not null-checked before setAdapter.
     */
    private void parsedSerData(String result){
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result,raw))){
            MessageBean receptionBean=gson.fromJson(result,MessageBean.class);
            if (getActivity()!=null){
                getActivity().runOnUiThread(() -> {
                    if (refreshLayout==null) return;
                    mObjList.addAll(receptionBean.getData());
                    if (receptionBean.getData().size()>0){
                        if (LoadPage==1){
                            listview.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        page=LoadPage;
                    }else {
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                });
            }

        }
    }
//已联系列表项设置头像和title
    private void parsedUserInfoData(ReceiptAdapter.ViewHolder2 holder2, UserInfoBean userInfoBean, MessageBean.Data receptionBean){

        // Called from the OkHttp thread of a type 1 row's user-info request, so all view changes
        // are posted to the UI thread.
        if (getActivity()!=null){
            getActivity().runOnUiThread(() -> {
                // The row's tag is compared by identity with the item this request was made for.
                // If the row was recycled for another item meanwhile, the result is dropped.
                if (holder2.Title.getTag()!=receptionBean){
                    return;
                }
                if (userInfoBean.getData().getHeadImage()!=null&&userInfoBean.getData().getHeadImage().length()>2){
                    String image="http://api.service.example"+userInfoBean.getData().getHeadImage().substring(2,userInfoBean.getData().getHeadImage().length());
                    ImageLoader.getInstance().displayImage(image,holder2.avatar);
                }
                // Removes the first 6 and last 2 characters of AddTime before formatting. For a
                // value shaped like /Date(1500000000000)/ this keeps 1500000000000.
                holder2.Time.setText(getStrTime.getStrTime(receptionBean.getAddTime().substring(6,receptionBean.getAddTime().length()-2)));
                // Shows Linkpeople when it is non-empty, otherwise the account name.
                if (userInfoBean.getData().getLinkpeople()!=null&&!"".equals(userInfoBean.getData().getLinkpeople())){
                    holder2.Title.setText(userInfoBean.getData().getLinkpeople());
                }else {
                    holder2.Title.setText(userInfoBean.getData().getAccount());
                }
                // IsPicketing 0 shows "待服务" on orange. Any other value shows "服务中" on blue.
                if (receptionBean.getIsPicketing()==0){
                    holder2.button.setText("待服务");
                    holder2.button.setBackgroundColor(Color.parseColor("#F88E40"));
                }else {
                    holder2.button.setText("服务中");
                    holder2.button.setBackgroundColor(Color.parseColor("#4192F2"));
                }
            });
        }
    }
    /**
     * Adapter over mObjList. The row type comes from the current tab, so all rows share one type
     * at a time.
     */
    private class ReceiptAdapter extends BaseAdapter {
        @Override
        public int getItemViewType(int position) {
            // Depends only on Flag, not on position. Any Flag other than 0, 1 or 2 maps to type 3.
            if (Flag == 0) {
                return 0;

            } else if (Flag == 1) {
                return 1;

            } else if (Flag == 2) {//推广列表
                return 2;

            }
            return 3;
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
            // Positions double as ids because the rows carry no stable id here.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType returns (0 to 3), since ListView keeps a
            // separate recycle pool for each type.
            return 4;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder holder = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            // A new row inflates the layout for its type and caches the looked-up views in a
            // holder stored as the view's tag.
            if (convertView == null) {
                switch (type) {
                    case 0:
                        holder = new ViewHolder();
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.business_recepit_layout, null);
                        holder.Title = (TextView) convertView.findViewById(R.id.Title1);
                        holder.Tips1 = (TextView) convertView.findViewById(R.id.Tips1);
                        holder.Tips11 = (TextView) convertView.findViewById(R.id.Tips11);
                        holder.Tips111 = (TextView) convertView.findViewById(R.id.Tips111);

                        holder.Time = (TextView) convertView.findViewById(R.id.Time1);
                        holder.Button = (Button) convertView.findViewById(R.id.button1);
                        holder.button2=(TextView)convertView.findViewById(R.id.button2);
                        convertView.setTag(holder);
                        break;
                    case 1:
                        holder2 = new ViewHolder2();
                        // Types 1, 2 and 3 share intention_docking_layout. Types 2 and 3 also keep
                        // the isMargin container for click handling.
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.intention_docking_layout, null);
                        holder2.Title = (TextView) convertView.findViewById(R.id.Title);
                        holder2.Time = (TextView) convertView.findViewById(R.id.Time);
                        holder2.button = (Button) convertView.findViewById(R.id.button);
                        holder2.avatar = convertView.findViewById(R.id.avatar);
                        convertView.setTag(holder2);
                        break;
                    case 2:
                        holder3 = new ViewHolder3();
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.intention_docking_layout, null);
                        holder3.Title = (TextView) convertView.findViewById(R.id.Title);
                        holder3.Time = (TextView) convertView.findViewById(R.id.Time);
                        holder3.button = (Button) convertView.findViewById(R.id.button);
                        holder3.avatar = convertView.findViewById(R.id.avatar);
                        holder3.isMargin=convertView.findViewById(R.id.isMargin);
                        convertView.setTag(holder3);
                        break;
                    case 3:
                        holder4 = new ViewHolder4();
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.intention_docking_layout, null);
                        holder4.Title = (TextView) convertView.findViewById(R.id.Title);
                        holder4.Time = (TextView) convertView.findViewById(R.id.Time);
                        holder4.button = (Button) convertView.findViewById(R.id.button);
                        holder4.avatar = convertView.findViewById(R.id.avatar);
                        holder4.isMargin=convertView.findViewById(R.id.isMargin);
                        convertView.setTag(holder4);
                        break;
                }
            } else {
                // ListView only hands back a convertView of the same type, so the tag can be cast
                // to that type's holder.
                switch (type) {
                    case 0:
                        holder = (ViewHolder) convertView.getTag();
                        break;
                    case 1:
                        holder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 2:
                        holder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 3:
                        holder4 = (ViewHolder4) convertView.getTag();
                        break;
                }
            }
            MessageBean.Data receptionBean = mObjList.get(position);

            switch (type){
                case 0:
                    if (receptionBean!=null){
                        // Parsed on the UI thread; a non-numeric order id throws
                        // NumberFormatException here.
                        final int rowOrderId=Integer.parseInt(receptionBean.getOrderId());
                        final ViewHolder rowHolder=holder;
                        // Marks which item this row now shows, so the worker's result can be
                        // checked against it later.
                        rowHolder.Title.setTag(receptionBean);
                        // A new thread per bind, because getDetails returns the response text
                        // directly rather than through a callback.
                        new Thread(() -> {
                        String details=getDetails(rowOrderId);
                        orderDetailBean orderDetailBean=gson.fromJson(details, app.garberen.qd.com.newindustry.bean.orderDetailBean.class);
                        if (getActivity()!=null){
                        getActivity().runOnUiThread(() -> {
                        // Drops the result if the row has been rebound to another item since the
                        // request started.
                        if (rowHolder.Title.getTag()!=receptionBean){
                            return;
                        }

                        rowHolder.Title.setText(orderDetailBean.getData().getTitle());
                        rowHolder.Time.setText(getStrTime.getStrTime(receptionBean.getAddTime().substring(6,receptionBean.getAddTime().length()-2)));
                        // Fills at most three tip views, one per related entry. Example: five
                        // entries fill Tips1, Tips11 and Tips111 with the first three names.
                        if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size()>0){
                            List<TextView> list = new ArrayList<>();
                            list.add(rowHolder.Tips1);
                            list.add(rowHolder.Tips11);
                            list.add(rowHolder.Tips111);
                            for (int i = 0; i < orderDetailBean.getRelatedList().size() && i < 3; i++) {
                                list.get(i).setText(orderDetailBean.getRelatedList().get(i).getName());
                                list.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                            }
                        }
                        });
                        }
                        }).start();

                    }
                    // Listeners are replaced on every bind, so they always refer to the item the
                    // row currently shows.
                    holder.Button.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setIcon(R.mipmap.logoo).setTitle("接单提示").setMessage("提交接单申请后由需求方确定是否合作，中途只能需求方中止合作，是否确认接单！")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                new Thread(() -> {
                                    // Sets the shared accept fields on this worker thread.
                                    // orderId, inListUserid, inListOrderTitle and OrderTypeId must
                                    // all be set before PickOrder reads them.
                                    orderId=Integer.parseInt(receptionBean.getOrderId());
                                    app.garberen.qd.com.newindustry.bean.orderDetailBean rowDetail=gson.fromJson(getDetails(orderId), app.garberen.qd.com.newindustry.bean.orderDetailBean.class);
                                    // Missing details stop the accept flow with a toast. showOnUi
                                    // is used because this runs off the UI thread.
                                    if (rowDetail==null||rowDetail.getData()==null){showOnUi("你的数据异常");return;}
                                    inListUserid=rowDetail.getData().getUserid();
                                    inListOrderTitle =rowDetail.getData().getTitle();
                                    OrderTypeId = rowDetail.getRelatedList() != null && rowDetail.getRelatedList().size()>0 ? rowDetail.getRelatedList().get(0).getOrderTypeId() : null;
                                    // Runs on this worker thread, which is why PickOrder reports
                                    // through showOnUi.
                                    PickOrder();
                                }).start();
                            }).setNegativeButton("取消", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }).create().show()

                    );
                    holder.button2.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setIcon(R.mipmap.logoo).setTitle("拒单提示").setMessage("拒单后此订单将会消失，是否拒单?")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // Refuses by the row's Id, not by its order id.
                                refuseOrder(receptionBean.getId());
                            }).setNegativeButton("取消", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }).create().show());
                    break;
                case 1:
                    if (receptionBean!=null){
                        // Copied to a final local so the callback keeps this row's holder.
                        ViewHolder2 finalHolder2 = holder2;
                        finalHolder2.Title.setTag(receptionBean);
                        // User info for the receiving user. The body is parsed without checking
                        // isSuccessful.
                        baseGetData.GetUserInfo(receptionBean.getReceiveUserId(),"https://api.service.example/api/Account/UserInfo").enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                            }
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String details=response.body().string();
                                if (details!=null){
                                    UserInfoBean userInfoBean=gson.fromJson(details,UserInfoBean.class);
                                    parsedUserInfoData(finalHolder2,userInfoBean,receptionBean);

                                }
                            }
                        });
                    }
                    break;
                case 2:
                    if (receptionBean!=null){
                        // Promotion rows show no avatar, just the promoter name, time and state.
                        holder3.avatar.setVisibility(View.GONE);
                        holder3.Title.setText("推广员："+receptionBean.getPeople());
                        holder3.Time.setText(getStrTime.getStrTime(receptionBean.getAddTime().substring(6,receptionBean.getAddTime().length()-2)));
                        // States 1, 2 and 3 map to 待审核, 已通过 and 未通过. Any other state leaves the
                        // button as the recycled row had it.
                        int status_databa = receptionBean.getState();
                        switch (status_databa) {

                            case 1:
                                holder3.button.setText("待审核");
                                holder3.button.setBackgroundColor(Color.parseColor("#F88E40"));
                                break;
                            case 2:
                                holder3.button.setText("已通过");
                                holder3.button.setBackgroundColor(Color.parseColor("#4192F2"));
                                break;
                            case 3:
                                holder3.button.setText("未通过");
                                holder3.button.setBackgroundColor(Color.parseColor("#E8364F"));
                                break;
                        }
                        // Only states 2 (Push_Record) and 1 (PushRecord) open a screen, each given
                        // GenUserid, AddTime and Id. Other states ignore the click.
                        holder3.isMargin.setOnClickListener(v -> {
                                if (status_databa==2){
                                    Intent intent2=new Intent(getActivity(), Push_Record.class);
                                    intent2.putExtra("Flag",receptionBean.getGenUserid());
                                    intent2.putExtra("Time",receptionBean.getAddTime());
                                    intent2.putExtra("ID",receptionBean.getId());
                                    startActivity(intent2);
                                }else  if (status_databa==1){
                                    Intent intent=new Intent(getActivity(),PushRecord.class);
                                    intent.putExtra("Flag",receptionBean.getGenUserid());
                                    intent.putExtra("Time",receptionBean.getAddTime());
                                    intent.putExtra("ID",receptionBean.getId());
                                    startActivity(intent);
                                }
                        });
                    }
                    break;
                case 3:
                    // Only rows whose GenUserType is 1 are filled.
                    if (receptionBean!=null&&receptionBean.getGenUserType()==1){
                        // Unlike type 0, this details call runs directly inside getView on the UI
                        // thread.
                        String userInfo= queryInfo(receptionBean.getOrderUserId());
                        UserInfoBean userInfoBean=gson.fromJson(userInfo,UserInfoBean.class);
                        if (userInfoBean.getData().getBusinesslicense()!=null&&userInfoBean.getData().getBusinesslicense().length()>0){
                            String header=userInfoBean.getData().getBusinesslicense();
                            // Keeps the part before the first "&". Example: "a.jpg&b.jpg" loads
                            // .../Uploads/ZhangShang/a.jpg.
                            header=header.split("&")[0];
                            ImageLoader.getInstance().displayImage("http://api.service.example/Uploads/ZhangShang/" + header,holder4.avatar);
                        }
                        // Title is OtherA and the time line shows the fixed text "认证机构".
                        holder4.Title.setText(userInfoBean.getData().getOtherA());
                        holder4.Time.setText("认证机构");
                        int status_databa = receptionBean.getState();
                        switch (status_databa) {

                            case 1:
                                holder4.button.setText("待审核");
                                holder4.button.setBackgroundColor(Color.parseColor("#F88E40"));
                                break;
                            case 2:
                                holder4.button.setText("推广中");
                                holder4.button.setBackgroundColor(Color.parseColor("#4192F2"));
                                break;
                            case 3:
                                holder4.button.setText("未通过");
                                holder4.button.setBackgroundColor(Color.parseColor("#E8364F"));
                                break;
                        }
                        holder4.isMargin.setOnClickListener(v -> {

                        });
                    }
                    break;
            }
            return convertView;
        }
        private String queryInfo(String serviceProvide_userid){//获取商家信息
            // Looks up details for the given user id against SeverDetail and returns the raw
            // response text.
            return  baseGetData.ServicerJsongetData(serviceProvide_userid,"ORDERS_S_KEY_PLACEHOLDER","http://api.service.example/api/Orders/SeverDetail");
        }

        private void refuseOrder(final int ID){
            // Refuses only for a user id that is non-null, non-empty and not "0"; otherwise it
            // only shows a toast.
            if (UserId!=null&&!"".equals(UserId)&&!"0".equals(UserId)){
                new Thread(() -> {
                final String details=  baseGetData.JsongetData2(ID,"ORDERS_KEY_PLACEHOLDER","http://api.service.example/api/Orders/UserOrdersRefuse");

                if (details!=null&&getActivity()!=null){

                    getActivity().runOnUiThread(() -> {
                        // On "成功", removes the refused row locally instead of reloading the page.
                        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(details,raw))){
                            ToastUtil.show(getActivity(),"拒单成功");
                            // Removes only the first row whose Id matches. The break stops the
                            // loop right after removal, while indices are shifting.
                            for (int j = 0; j < mObjList.size(); j++) {
                                if (mObjList.get(j).getId() == ID) {
                                    mObjList.remove(j);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
                }).start();
            }else {
                ToastUtil.show(getActivity(),"你的数据异常");
            }
        }
        //校验后提交接单申请
        private void PickOrder(){
            // Runs on the accept worker thread. Every message goes through showOnUi, and only the
            // success path posts directly.
            final String currentIdentity = SaveGetUserInfo.getCurrentidentity(getActivity()).get("Currentidentity");
            // The server check runs before the user id is validated, using the orderId set by the
            // accept thread.
            final String TypeId=repeataccept(UserId);
            if (UserId!=null&&!"".equals(UserId)&&!"0".equals(UserId)){
                // Checks run in order: own order, then no answer from the check, then already
                // accepted (any value other than "0"), and only then submit.
                if (UserId.equals(inListUserid)){
                    showOnUi("无法接取自己的订单");
                }else if (TypeId==null){
                    showOnUi("你的数据异常");
                }else if (!"0".equals(TypeId)){
                    showOnUi("你已经接过此单");
                }else{
                    // Submits the order with the fields gathered from its details, the stored
                    // current identity and a fixed "2".
                    final String details=  baseGetData.JsongetData(inListUserid,UserId,orderId, inListOrderTitle,OrderTypeId,currentIdentity,"2", "ORDERS_KEY_PLACEHOLDER","http://api.service.example/api/Orders/UserOrdersAddNew");
                    if (details!=null&&getActivity()!=null){
                        getActivity().runOnUiThread(() -> {
                            if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(details,raw))){
                                ToastUtil.show(getActivity(),"接单成功");
                                // Success only refreshes the adapter; the accepted row stays in
                                // the list.
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }else {
                showOnUi("你的数据异常");
            }
        }
        /**
         * Toast helper for worker threads. It does nothing once the fragment is detached.
         */
        private void showOnUi(String msg){
            FragmentActivity activity=getActivity();
            if (activity!=null){
                activity.runOnUiThread(() -> ToastUtil.show(activity,msg));
            }
        }
        //判断用户是否可以接单
        private String repeataccept(String UserId){
            // Asks the server whether this user is already serving the order held in the orderId
            // field, sending "3".
            String repeataccept=  baseGetData.IsNewCall(UserId,String.valueOf(orderId),"3","ORDERS_S_KEY_PLACEHOLDER","http://api.service.example/api/Orders/IsOrderServering");
            if (repeataccept!=null) {
                // Returns the data field of the response. PickOrder treats "0" as not yet
                // accepted.
                return  JsonUtil.tryParseJsonToObjectWithdata(repeataccept,raw);
            }
            return null;
        }
        /**
         * ViewHolder4 and ViewHolder3 hold the same views. Each holder caches one row type's views
         * so recycled rows skip the lookups.
         */
        private class ViewHolder4 {
            private TextView Title, Time;
            private Button button;
            RoundImageView avatar;
            LinearLayout isMargin;
        }
        private class ViewHolder3 {
            private TextView Title, Time;
            private Button button;
            RoundImageView avatar;
            LinearLayout isMargin;
        }

        /**
         * Type 1 rows attach no click to the container, so isMargin is not kept.
         */
        private class ViewHolder2 {
            private TextView Title, Time;
            private Button button;
            RoundImageView avatar;
        }

        /**
         * Type 0 holder: the title, three tip texts, the time, the accept Button and the refuse
         * text button2.
         */
        private class ViewHolder {
            private TextView Title, Time, Tips1,Tips11, Tips111;
            private Button Button;
            private TextView button2;
        }
    }
    /**
     * Fetches one order's details by id and returns the raw text. Row type 0 and the accept flow
     * call it from a new Thread.
     */
    private String getDetails(int orderId){
      return   baseGetData.ServicerJsongetData(String.valueOf(orderId),"ORDERS_KEY_PLACEHOLDER","http://api.service.example/api/Orders/orderDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Callbacks still in flight rely on the refreshLayout null checks
        // above.
        unbinder.unbind();
    }
}
