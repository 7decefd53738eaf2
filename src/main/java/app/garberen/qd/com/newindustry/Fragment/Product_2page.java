/*
 * Shows a paged list of the current user's consultation orders in a pull-to-refresh ListView and
 * opens a detail screen when a row is tapped. onCreateView resets the paging state and requests
 * page 1, and the refresh and load-more listeners request further pages through getSer1. Its
 * OkHttp callback hands the body to parsedSerData, which appends rows on the UI thread. Each row's
 * getView starts its own user-info request, and parsedUserInfoData fills the row when that answer
 * arrives, but only if the row still shows the same item. mObjList is shared by the adapter, the
 * click handler and the parse step.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.SerDetails;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class Product_2page extends Fragment {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Rows in display order. A ListView position is an index into this list, because the adapter,
     * the click handler and the parse step all read this one list.
     */
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    private String UserId;
    /**
     * page is the last page whose response has been applied. LoadPage is the page most recently
     * requested. The parse step moves page up to LoadPage only when the page brings rows.
     */
    private int page = 1;
    private int LoadPage = 1;
    private ReceiptAdapter mAdapter = new ReceiptAdapter();
    /**
     * Handed to JsonUtil on every parse, so one instance is reused across all responses.
     */
    private TryResultObject raw = new TryResultObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_2page, container, false);
        // Binding must come before getSer1 and the listener setup, because both use the bound
        // listview and refreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        //获取用户id
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // Clearing the list and resetting both counters makes a recreated view start again from
        // page 1, even when the fragment instance and its list survive.
        mObjList.clear();
        page = 1;
        LoadPage = 1;
        //进行接口加载对象
        getSer1(1);
        //刷新加载
        refreshAndLoadMore();
        //跳转详情
        fordetails();
        return rootView;
    }
    private void fordetails() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), SerDetails.class);
            // The adapter's rows map one to one onto mObjList, so the clicked position indexes it
            // directly. SerDetails receives the row under "ListDetail".
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("judged", "Consultation");
            startActivity(intent);
        });
    }
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The old rows are emptied and the adapter notified before page 1 returns. Setting
            // LoadPage back to 1 also makes any later-page response still in flight fail the
            // indexPage check in getSer1, so it is dropped.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getSer1(1);
            // The spinner stops after 1500 ms whatever the network does; it does not wait for the
            // response.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Derived from page, not LoadPage, so a page that failed or came back empty is
            // requested again. Example: with page 2 applied the next pull asks for 3; if 3 fails,
            // page stays 2 and the following pull asks for 3 again.
            LoadPage = page + 1;
            getSer1(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }
    /**
     * 获取我的服务接口
     */
    private void getSer1(int indexPage) {
        // The callbacks run on an OkHttp background thread, so nothing here touches views
        // directly. A failure is only printed and leaves page unchanged.
        baseGetData.Ser1JsongetData(UserId, indexPage, "10",  "116", "3", "ORDERS_LIST_KEY_PLACEHOLDER", "http://api.example/api/Orders/UserConsultList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonData = response.body().string();
                    // Drops stale answers. If a load-more for page 3 is in flight and the user
                    // refreshes, LoadPage becomes 1; when page 3 returns, 3 != 1 and it is
                    // ignored.
                    if (jsonData != null && indexPage == LoadPage) {
                        parsedSerData(jsonData);
                    }
                } else {
                    // An unsuccessful response is closed without reading its body, and both page
                    // counters keep their values.
                    response.close();
                }
            }
        });
    }
    /**
     * 解析服务数据
     */
    private void parsedSerData(String jsonData) {
        //获取提示信息
        String trO =  JsonUtil.tryParseJsonToObjectWithMessage(jsonData, raw);
        //进行提示信息对比判断是否成功
        if ("成功".equals(trO)) {
            // Parsing happens on the background thread; only the list and view changes are posted
            // to the UI thread.
            MessageBean messageBean = gson.fromJson(jsonData, MessageBean.class);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // After onDestroyView the unbinder sets the bound views to null, so a late
                    // response stops here instead of touching a discarded view.
                    if (listview == null) return;
                    mObjList.addAll(messageBean.getData());
                    // This checks the page just received, so an empty later page ends load-more.
                    if (messageBean.getData().size() > 0) {
                        //第一页的请求数据
                        if (LoadPage == 1)
                            listview.setAdapter(mAdapter);
                        //进行数据更新
                        mAdapter.notifyDataSetChanged();
                        // Only here does page catch up with LoadPage, and the next load-more reads
                        // page.
                        page = LoadPage;
                    } else {
                        //数据没有更新了
                        mAdapter.notifyDataSetChanged();
                        // Tells the layout that load-more has reached the end; refreshing is the
                        // way back to page 1.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
        }
    }
    /**
     * 解析个人信息
     */
    private void parsedUserInfoData(ReceiptAdapter.ViewHolder2 holder, UserInfoBean bean, MessageBean.Data mData) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Row views are recycled, so when this answer arrives the holder may already show
                // another item. The identity check against boundData discards the stale result.
                if (holder.boundData != mData) return;
                if (bean.getData().getHeadImage() != null && bean.getData().getHeadImage().length() > 2) {
                    // Drops the first two characters of the stored path before appending it to the
                    // host; for example "~/a.png" becomes "/a.png".
                    String imgurl = "http://api.example" + bean.getData().getHeadImage().substring(2, bean.getData().getHeadImage().length());
                    ImageLoader.getInstance().displayImage(imgurl, holder.avatar);
                }
                // Keeps the characters from index 6 up to two before the end, which getStrTime
                // then formats. For "/Date(123)/" (length 11), substring(6, 9) gives "123". A
                // value shorter than 8 characters makes substring throw.
                holder.Time.setText(getStrTime.getStrTime(mData.getAddTime().substring(6, mData.getAddTime().length() - 2)));
                if (bean.getData().getLinkpeople() != null && !"".equals(bean.getData().getLinkpeople())) {
                    //优先显示联系人
                    holder.Title.setText(bean.getData().getLinkpeople());
                } else {
                    //联系人为空，显示用户名
                    holder.Title.setText(bean.getData().getAccount());
                }
                //是否在服务中
                if (mData.getIsPicketing() == 0) {
                    // A getIsPicketing of 0 gets this orange label; any other value gets the blue
                    // one below.
                    holder.button.setText("待服务");
                    holder.button.setBackgroundColor(Color.parseColor("#F88E40"));
                } else {
                    holder.button.setText("服务中");
                    holder.button.setBackgroundColor(Color.parseColor("#4192F2"));
                }
            });
        }
    }
    //适配器
    private class ReceiptAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count reads mObjList directly, so each change to the list must be followed by
            // notifyDataSetChanged on the UI thread.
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
            ViewHolder2 holder = null;
            // A recycled row already carries its ViewHolder2 as its tag, so the findViewById
            // lookups run only once per inflated row.
            if (convertView != null) {
                holder = (ViewHolder2) convertView.getTag();
            } else {
                holder = new ViewHolder2();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.intention_docking_layout, null);
                holder.Title = (TextView) convertView.findViewById(R.id.Title);
                holder.Time = (TextView) convertView.findViewById(R.id.Time);
                holder.button = (Button) convertView.findViewById(R.id.button);
                holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
                convertView.setTag(holder);
            }
            final MessageBean.Data data = mObjList.get(position);
            if (data != null) {
                ViewHolder2 mHolder = holder;
                // Recorded before the request is sent, so the callback can check whether this
                // holder still shows the same item.
                mHolder.boundData = data;
                // A user-info request goes out on every getView call, including when a row scrolls
                // back into view. Until the answer arrives, the row's title, time, avatar and
                // button keep whatever they showed before.
                baseGetData.GetUserInfo(data.getReceiveUserId(), "https://api.example/api/Account/UserInfo").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            return;
                        }
                        String jsonData = response.body().string();
                        if (jsonData != null) {
                            UserInfoBean userInfoBean = gson.fromJson(jsonData, UserInfoBean.class);
                            // A row whose user info is missing or unparsable is left unchanged.
                            if (userInfoBean != null && userInfoBean.getData() != null)
                                parsedUserInfoData(mHolder, userInfoBean, data);
                        }
                    }
                });
            }
            return convertView;
        }

        private class ViewHolder2 {
            MessageBean.Data boundData;
            RoundImageView avatar;
            private TextView Title;
            private Button button;
            private TextView Time;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the listview null check in parsedSerData relies on this.
        unbinder.unbind();
    }
}
