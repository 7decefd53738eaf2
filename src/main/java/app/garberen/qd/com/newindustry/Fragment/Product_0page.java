/*
 * Lists the current user's promotion applications page by page, with pull-to-refresh and
 * load-more. getIpromote requests a page over OkHttp, and its callback drops responses for a page
 * no longer awaited. parsedSerData checks the server message, parses the JSON with Gson and
 * appends the rows on the UI thread, where page is advanced. ReceiptAdapter renders mObjList
 * directly, maps each state to a label and colour, and opens a follow-up screen for states 1 and
 * 2.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.PushRecord;
import app.garberen.qd.com.newindustry.Push_Record;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Product_0page extends Fragment {



    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Read from saved user info each time the view is created and sent with every page request.
     */
    private String UserId;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private List<MessageBean.Data> mObjList = new ArrayList<>();
    /**
     * page is the last page committed to the list, and LoadPage is the page being requested. page
     * becomes LoadPage only on the UI thread, after a response brings rows.
     */
    private int page =1,LoadPage=1;
    private ReceiptAdapter mAdapter = new ReceiptAdapter();
    /**
     * A single instance reused by every parse.
     */
    private TryResultObject raw=new TryResultObject();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_0page, container, false);
        unbinder = ButterKnife.bind(this, view);
        //参数初始化
        UserId=SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // The fields outlive the view, so a recreated view starts again from an empty list and
        // page 1.
        mObjList.clear();
        page=1;
        LoadPage=1;
        getIpromote(1);
        //加载更多
        refreshAndLoadMore();

        return view;
    }

    /**
     * 下拉刷新，上拉加载
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The old rows are cleared and shown as gone before page 1 is requested again; setting
            // LoadPage to 1 also makes any load-more response still in flight fail the pageindex
            // check.
            mObjList.clear();
            mAdapter.notifyDataSetChanged();
            page=1;
            LoadPage=1;
            getIpromote(1);
            // Ends the refresh animation after 1500 ms whether or not the response has arrived.
            refreshlayout.finishRefresh(1500);

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Asks for the page after the last committed one: with page 2 shown this requests 3,
            // and if page 3 brings no rows, page stays 2.
            LoadPage=page+1;
            getIpromote(LoadPage);
            refreshlayout.finishLoadMore(1500);
        });

    }


    /**
     * 功能描述：获取推广管理
     * 输入参数：@param pageindex 当前页
     * 返回类型：无
     */

    private void getIpromote(int pageindex) {
          // Sends the user id, the type "3", the page number and "10" to the list endpoint; the
          // callback runs on an OkHttp thread, not the UI thread.
          baseGetData.getIpromote(UserId, "3", pageindex, "10", "API_SECRET_PLACEHOLDER", "http://webapi.example/api/Generalize/GeneralizeUserList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the list and both page counters stay as they
                // were.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    // Drops stale pages: if the user loads more (LoadPage 2) and then refreshes
                    // (LoadPage 1), the late page-2 response has pageindex 2 and is ignored.
                    if (json != null && pageindex == LoadPage) {
                        parsedSerData(json);
                    }
                } else {
                    // Only the failed response is closed here; on success, string() reads the body
                    // and closes it.
                    response.close();
                }
            }
        });
    }


    /**
     * 解析
     *
     * @param json
     */
    private void parsedSerData(String json) {
        // Any message other than 成功 ends here, with nothing shown and no error.
        String message = JsonUtil.tryParseJsonToObjectWithMessage(json, raw);
        if ("成功".equals(message)) {
            MessageBean messageBean=gson.fromJson(json,MessageBean.class);
            // After detach, getActivity is null and the screen update is skipped, and the rows
            // are not appended.
            if (getActivity()!=null)
            getActivity().runOnUiThread(()->{
                // After onDestroyView the views are unbound and the response is dropped.
                if (listview==null) return;
                // Rows are appended before the size check; an empty page adds nothing.
                mObjList.addAll(messageBean.getData());
                if (messageBean.getData().size()>0){
                    // The adapter is attached only for the first page; later pages just notify it.
                    if (LoadPage==1){
                        listview.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    page=LoadPage;
                }else {
                    mAdapter.notifyDataSetChanged();
                    // An empty page switches the footer to its no-more-data state, which stops
                    // further load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            });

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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their holder in the view tag; new rows are inflated without a
            // parent and then tagged.
            ViewHolder3 holder = null;

            if (convertView != null) {
                holder = (ViewHolder3) convertView.getTag();
            } else {
                holder = new ViewHolder3();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.intention_docking_layout, null);
                // 初始化控件
                holder.Title = (TextView) convertView.findViewById(R.id.Title);
                holder.Time = (TextView) convertView.findViewById(R.id.Time);
                holder.button = convertView.findViewById(R.id.button);
                holder.avatar = convertView.findViewById(R.id.avatar);
                holder.isMargin=convertView.findViewById(R.id.isMargin);
                convertView.setTag(holder);
            }
            MessageBean.Data data = mObjList.get(position);
            //填充数据
            if (data != null) {
                // The avatar is hidden on every bind, including recycled rows.
                holder.avatar.setVisibility(View.GONE);
                holder.Title.setText("代理商："+data.getPeople());
                // Drops the first six and last two characters of the add time before formatting,
                // e.g. a 21-character value keeps characters 6 to 18; values shorter than eight
                // characters throw.
                holder.Time.setText(getStrTime.getStrTime(data.getAddTime().substring(6, data.getAddTime().length() - 2)));
                final int state = data.getState();
                // States other than 1, 2 and 3 set no text or colour, so a recycled button keeps
                // those of the row it showed before.
                switch (state) {
                    case 1:
                        holder.button.setText("待审核");
                        holder.button.setBackgroundColor(Color.parseColor("#F88E40"));

                        break;
                    case 2:
                        holder.button.setText("已通过");
                        holder.button.setBackgroundColor(Color.parseColor("#4192F2"));

                        break;
                    case 3:
                        holder.button.setText("未通过");
                        holder.button.setBackgroundColor(Color.parseColor("#E8364F"));
                }
                // A new listener replaces the recycled one on every bind. State 2 opens
                // Push_Record and state 1 opens PushRecord, both with the same three extras; other
                // states do nothing.
                holder.isMargin.setOnClickListener(v -> {
                    if (state==2){
                        Intent intent=new Intent(getActivity(),Push_Record.class);
                        intent.putExtra("Flag",data.getGenUserid());
                        intent.putExtra("Time",data.getAddTime());
                        intent.putExtra("ID",data.getId());
                        startActivity(intent);
                    }else if (state==1){
                        Intent intent=new Intent(getActivity(), PushRecord.class);
                        intent.putExtra("Flag",data.getGenUserid());
                        intent.putExtra("Time",data.getAddTime());
                        intent.putExtra("ID",data.getId());
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches a row's child views so recycled rows skip findViewById.
         */
        private class ViewHolder3 {
            private TextView Time;
            private TextView Title;
            LinearLayout isMargin;
            private Button button;
            RoundImageView avatar;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the listview null check in parsedSerData
        // relies on this to drop late responses.
        unbinder.unbind();
    }
}
