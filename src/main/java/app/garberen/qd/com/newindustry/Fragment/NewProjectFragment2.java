/*
 * Shows a paged list of records for the user whose id is saved on the device. Pages are loaded
 * through BaseGetData, parsed by Gson into mObjList, and drawn by ReceiptAdapter. Refresh and
 * load-more use a page/LoadPage pair, and page advances only when a reply has items. Every row
 * bind starts its own user-info request for the receiving user. The row text is filled only when
 * that reply arrives, and it is skipped if the row has since been rebound to another record.
 * Tapping a row opens SerDetails with the record and a "Record" marker.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.SerDetails;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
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

//对接记录
public class NewProjectFragment2 extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.listview1)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read once when the view is created and sent with every page request.
     */
    private String UserId;
    private BaseGetData baseGetData;
    private Gson gson;
    private TryResultObject raw;
    //初始页；下一个要加载的页
    private int page = 1;
    /**
     * LoadPage is the page last requested; page catches up to it only when that page returns
     * items.
     */
    private int LoadPage = 1;
    private List<MessageBean.Data> mObjList;  //用list集合来存数组
    private ReceiptAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_project_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read from saved user info; the page requests below depend on it.
        UserId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        //适配器
        mAdapter = new ReceiptAdapter();
        getData(page);
        refreshAndLoadMore();
        fordetails();
        return view;
    }

    private void fordetails() {
        // The position indexes mObjList directly. The item travels as an extra, so its type must
        // match one of the Intent's Serializable or Parcelable overloads.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), SerDetails.class);
            intent.putExtra("ListDetail", mObjList.get(position));
            intent.putExtra("judged", "Record");
            startActivity(intent);
        });
    }

    private void refreshAndLoadMore() {
        // Clears the list and resets both counters before asking for page 1 again; the spinner
        // stops after a fixed 1.5 seconds.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(page);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned data, and the reply is appended.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    /**
     * The parameter shadows the LoadPage field; it is the page being requested, and the other
     * arguments are fixed.
     */
    private void getData(int LoadPage) {
        baseGetData.Ser1JsongetData(UserId, LoadPage, "10", "114", "4", "ORDERS_VERIFICATION_PLACEHOLDER",
                "http://api.platform.example/api/Orders/UserConsultList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read on OkHttp's background thread; parsing also runs there, and
                    // only the list and view updates are posted to the UI thread.
                    String myScreen = response.body().string();
                    if (myScreen != null) {
                        parsedSerData(myScreen);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    private void parsedSerData(String myScreen) {
        MessageBean messageBean = gson.fromJson(myScreen, MessageBean.class);
        Activity activity = getActivity();
        // Drops the reply if the fragment has no activity any more.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The view may have been unbound after the post was queued.
            if (listview == null) {
                return;
            }
            mObjList.addAll(messageBean.getData());
            // A non-empty page attaches the adapter on page 1 and commits page = LoadPage; an
            // empty page marks the end of the data.
            if (messageBean.getData().size() > 0) {
                if (LoadPage == 1) {
                    listview.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();
                page = LoadPage;
            } else {
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Draws one record per row; apart from the tag lookup, the row contents are set only in
     * parsedUserInfoData.
     */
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
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.docking_layout, null);
                holder.Title = (TextView) convertView.findViewById(R.id.Title);
                holder.Time = (TextView) convertView.findViewById(R.id.Time);
                holder.message = (TextView) convertView.findViewById(R.id.message);
                holder.type = (TextView) convertView.findViewById(R.id.type);
                holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
                convertView.setTag(holder);
            }
            MessageBean.Data receptionBean = mObjList.get(position);
            final ViewHolder finalViewHolder = holder;
            // Records which item this row now shows, so a late user-info reply can tell whether it
            // still applies.
            holder.boundData = receptionBean;
            if (receptionBean != null) {
                 // Each bind, including each recycle while scrolling, sends a fresh request for
                 // the receiving user's details.
                 baseGetData.GetUserInfo(receptionBean.getReceiveUserId(), "https://api.platform.example/api/Account/UserInfo").enqueue(new Callback() {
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
                        String myScreen = response.body().string();
                        if (myScreen != null) {
                            UserInfoBean userInfoBean = gson.fromJson(myScreen, UserInfoBean.class);
                            // Runs on the background thread; the holder and record captured here
                            // go to the UI-thread check.
                            parsedUserInfoData(finalViewHolder, userInfoBean, receptionBean);
                        }
                    }
                });
            }

            return convertView;
        }

        private void parsedUserInfoData(ViewHolder viewHolder, UserInfoBean userInfoBean, MessageBean.Data data) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // If the row has been rebound to another record while the request was pending,
                // this reply is ignored.
                if (viewHolder.boundData != data) {
                    return;
                }
                // Drops the first two characters of the head image path and appends the rest to
                // the host; e.g. a 10-character path contributes its last 8 characters.
                if ((userInfoBean.getData().getHeadImage()) != null && (userInfoBean.getData().getHeadImage().length() > 2)) {
                    String url = "http://api.platform.example" + userInfoBean.getData().getHeadImage().substring(2, userInfoBean.getData().getHeadImage().length());
                            ImageLoader.getInstance().displayImage(url, viewHolder.avatar);
                }
                viewHolder.message.setText("对接项目：" + data.getTitle());
                // Removes 6 leading and 2 trailing characters of AddTime and hands the rest to
                // getStrTime.
                viewHolder.Time.setText("对接时间：" + getStrTime.getStrTime(data.getAddTime().substring(6, data.getAddTime().length() - 2)));
                // Shows the contact name, falling back to the account when it is null or empty.
                if(userInfoBean.getData().getLinkpeople()==null||"".equals(userInfoBean.getData().getLinkpeople())){
                    viewHolder.Title.setText("对接者：" + userInfoBean.getData().getAccount());
                }else{
                    viewHolder.Title.setText("对接者：" + userInfoBean.getData().getLinkpeople());
                }

                // Other2 "4" and "5" pick the two type labels; any other value leaves the type
                // text as it was.
                if ("4".equals(data.getOther2())) {
                    viewHolder.type.setText("对接类型：" + "落地对接");
                } else if ("5".equals(data.getOther2())) {
                    viewHolder.type.setText("对接类型：" + "融资对接");
                }
            });
        }

        /**
         * Cached child views of one row; boundData is the record the row currently shows.
         */
        private class ViewHolder {
            private TextView Title;
            private TextView Time;
            RoundImageView avatar;
            private TextView message;
            private TextView type;
            MessageBean.Data boundData;
        }
    }
}
