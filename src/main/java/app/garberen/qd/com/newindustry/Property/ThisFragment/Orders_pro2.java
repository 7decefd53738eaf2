/*
 * Shows the user's order entries as a paged list that grows on pull-up and restarts on pull-down.
 * Two counters coordinate the paging: LoadPage is the page last requested, and page is the last
 * page that returned rows. A reply is drawn only if its page still equals LoadPage, so a reply
 * that arrives after a refresh is dropped. The inner adapter shares the fragment's list, so rows
 * reach the screen by appending to mObjList and notifying, and each row's button opens
 * ProJectDetailActivity for that entry.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Orders_pro2  extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private ProJect_applyAdapter Radapter;
    /**
     * Last page whose rows were appended; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page number of the newest request; replies for any other page are ignored.
     */
    private int LoadPage = 1;
    private TryResultObject mTryResultObject = new TryResultObject();
    private String Userid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_pro2, container, false);
        unbinder = ButterKnife.bind(this, view);
        Map<String, String> userInfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = userInfo.get("userId");
        mObjList.clear();
        page = 1;
        LoadPage = 1;
        initview();
        getData(1);
        refreshAndLoadMore();
        return view;
    }
    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not hand its scrolling to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds the same list object as the fragment, so clearing or appending to
        // mObjList changes what it shows once it is notified.
        Radapter = new ProJect_applyAdapter(mObjList);
        recyclerView.setAdapter(Radapter);
    }

    private void getData(int l) {
        // l is the page requested; onFailure does nothing, so a failed request leaves the list,
        // page and LoadPage unchanged.
        baseGetData.VIPTime(Userid, l,10,"https://webapi.orders-api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_ORDERDETAILS").enqueue((new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // Example: after load-more asks for page 3, a pull-down sets LoadPage back to 1;
                // the late page-3 reply then fails this check, and its rows never mix into the
                // refreshed list.
                if (l != LoadPage) return;
                parsedData(body);
            }
        }));
    }

    private void parsedData(String body) {
        if ("false".equals(JsonUtil.hasError(body, mTryResultObject))) {
            PK_Bean p = gson.fromJson(body, PK_Bean.class);
            // A page with rows is appended and page advances to LoadPage; an empty page ends
            // paging, so the refresh layout stops offering load-more.
            if (p.getData().size() > 0) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    mObjList.addAll(p.getData());
                    // page advances only after rows arrive, so after a failed load-more the next
                    // pull asks for the same page number again.
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        Radapter.notifyDataSetChanged();
                    });
            }
        }
    }
    private void refreshAndLoadMore() {
        // A refresh empties the list at once, resets both counters and asks for page 1; the
        // spinner closes after 1500 ms whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshlayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Assigns LoadPage and requests that page in one step; for example, with page 2
            // loaded, this asks for page 3.
            getData(LoadPage = page + 1);
            refreshlayout.finishLoadMore(1500);
        });
    }

    /**
     * Binds each entry to a row layout showing its title, the date part of CREATETIME and a
     * button.
     */
    public class ProJect_applyAdapter  extends RecyclerView.Adapter<ProJect_applyAdapter.ViewHolder> {
        private List<PK_Bean.Data> mObjList;
        public  class ViewHolder extends RecyclerView.ViewHolder  {
            Button button;
            TextView title, time;
            public ViewHolder(View view) {
                super(view);

                title = (TextView) view.findViewById(R.id.Title1);
                time = (TextView) view.findViewById(R.id.Time1);
                button = (Button) view.findViewById(R.id.button1);
            }

        }

        public ProJect_applyAdapter(List<PK_Bean.Data> objList) {
            mObjList = objList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.serviceprovide_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.title.setText(mObjList.get(position).getOthera());
            // CREATETIME must be at least ten characters long, since its first ten characters are
            // shown.
            holder.time.setText(mObjList.get(position).getCREATETIME().substring(0, 10));
            // The listener reads the row at the position captured at bind time and starts the
            // detail activity with the entry's ID under Flag and 3 under ManagePro.
            holder.button.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ProJectDetailActivity.class);
                intent.putExtra("Flag", mObjList.get(position).getID());
                intent.putExtra("ManagePro", 3);
                startActivity(intent);
            });
        }
        @Override
        public int getItemCount() {
            return mObjList.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
