/*
 * Builds the project tab. onCreateView binds views with ButterKnife and attaches a RecyclerAdapter
 * over mObjList. It then starts the first page request and wires refresh, load-more, item clicks
 * and the banner request. Both network replies arrive on OkHttp worker threads and reach the views
 * through runOnUiThread, after checking that the fragment still has an activity. Paging state is
 * shared by page, LoadPage and generation. A refresh bumps generation so replies to older requests
 * are dropped, and page advances only when a reply brings rows.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.LatesSearch;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.RecyclerAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 项目 tab：轮播图、三个入口(项目库、会员项目、项目对接)、发布项目，以及可刷新/加载更多的最新项目列表
 * (/api/Orders/NewIndentList)，列表首行的"更多"进入完整的项目列表 NewMainP_List。
 */
public class NewMainP extends Fragment implements OnBannerListener {

    @BindView(R.id._text)
    TextView Text;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mainP_1)
    LinearLayout mainP1;
    @BindView(R.id.mainP_2)
    LinearLayout mainP2;
    @BindView(R.id.mainP_3)
    LinearLayout mainP3;
    @BindView(R.id.main_p_release)
    ImageView mainPRelease;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * page is the last page that returned rows, and LoadPage is the page being requested.
     */
    private int page = 1;
    /**
     * Set by load-more to page + 1 and copied into page in parsedData once that page returns rows.
     * For example, with page 2 loaded, load-more asks for 3; an empty reply leaves page at 2 and
     * marks the list as having no more data.
     */
    private int LoadPage = 1;
    private Gson gson = new Gson();
    private List<ReceptionBean.Data> mObjList = new ArrayList<>();
    private RecyclerAdapter Radapter;
    /**
     * Counts refreshes. Each request captures the value when it is sent, and its reply is parsed
     * only if no refresh happened since. It is volatile because the comparison runs on the OkHttp
     * callback thread.
     */
    private volatile int generation = 0;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main_p, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // count 1: the first row carries the "more" header that opens NewMainP_List.
        Radapter = new RecyclerAdapter(mObjList, 1, getActivity());
        recyclerView.setAdapter(Radapter);
        // Page 1 is requested before the listeners exist, and its reply is appended by parsedData
        // like any other page.
        getData(page);
        refreshAndLoadMore();
        forItemDetails();
        getBanner();
        return view;
    }

    private void getBanner() {
        baseGetData.bannerIndex(1, "10", "3",
                "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_INDEX").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                // Only a reply for which JsonUtil.hasError returns "false" is used; any other
                // result leaves the banner unset.
                if (!"false".equals(JsonUtil.hasError(str, raw))) {
                    return;
                }
                PK_Bean p = gson.fromJson(str, PK_Bean.class);
                // Only the first record's ImageUrlList is used: a comma-separated string split
                // into one slide per entry, so "a.jpg,b.jpg" gives two slides.
                if (p.getData().size() > 0 && p.getData().get(0).getImageUrlList() != null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The view may already have been unbound when this runs, because
                        // ButterKnife's unbind nulls bound fields; returning here avoids touching
                        // it.
                        if (banner == null) {
                            return;
                        }
                        List<String> url = new ArrayList<>(Arrays.asList(p.getData().get(0).getImageUrlList().split(",")));
                        banner.setImageLoader(new GlideImageBanner());
                        banner.setImages(url);
                        banner.setOnBannerListener(NewMainP.this);
                        banner.start();
                    });
                }
            }
        });
    }

    private void getData(int L) {
        // Captured before enqueue so the callback can tell whether a refresh has reset the list
        // since this request went out.
        final int gen = generation;
        baseGetData.NewIndentList("0", "0", "0", L, 10, "", "114", "", "", "YOUR_ORDERS_LIST_KEY",
                "http://webapi.legacy-hub.example/api/Orders/NewIndentList", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && gen == generation) {
                    parsedData(response.body().string());
                } else {
                    // Stale or unsuccessful replies are closed without reading, which releases the
                    // OkHttp connection.
                    response.close();
                }
            }
        });
    }

    private void parsedData(String str) {
        List<ReceptionBean.Data> rows;
        try {
            // A body that does not parse as ReceptionBean is treated as no rows, which ends
            // load-more in the branch below.
            rows = gson.fromJson(str, ReceptionBean.class).getData();
        } catch (Exception e) {
            e.printStackTrace();
            rows = null;
        }
        if (getActivity() == null) {
            return;
        }
        List<ReceptionBean.Data> got = rows;
        getActivity().runOnUiThread(() -> {
            // Rows are appended, never replaced, so a refresh must clear mObjList first. page
            // moves to LoadPage only here, when rows actually came back.
            if (got != null && got.size() > 0) {
                mObjList.addAll(got);
                page = LoadPage;
            } else if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Runs even on an empty reply, so a list just cleared by refresh is redrawn empty.
            Radapter.notifyDataSetChanged();
        });
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // generation is bumped before clearing so that a page still in flight from before the
            // refresh cannot be appended to the new list.
            generation++;
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            // finishRefresh(1500) stops the spinner after a fixed delay, not when the reply
            // arrives; the same holds for finishLoadMore below.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void forItemDetails() {
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getActivity(), ProJectDetailActivity.class);
            // Sends the id of the tapped row's first OrderInfo entry as the "Flag" extra.
            intent.putExtra("Flag", data.get(position).getOrderInfo().get(0).getId());
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Network callbacks may still fire after this, which is why the UI-thread blocks check
        // getActivity and the bound views for null.
        unbinder.unbind();
    }

    @OnClick({R.id.share, R.id.ed_search, R.id.mainP_1, R.id.mainP_2, R.id.mainP_3, R.id.main_p_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_search:
                startActivity(new Intent(getActivity(), LatesSearch.class));
                break;
            case R.id.mainP_1://项目库
                Intent library = new Intent(getActivity(), NewMainP_List.class);
                // The library entry passes "library" "1" and flag 3, while the member entry below
                // passes only "IsVip" "2" to the same list screen.
                library.putExtra("library", "1");
                library.putExtra("flag", 3);
                startActivity(library);
                break;
            case R.id.mainP_2://会员项目
                startActivity(new Intent(getActivity(), NewMainP_List.class).putExtra("IsVip", "2"));
                break;
            case R.id.mainP_3://项目对接
                startActivity(new Intent(getActivity(), ProjectDocking.class));
                break;
            case R.id.main_p_release://发布项目
                // Publishing needs a logged-in user, and the release screen opens only when
                // ButtonUtil.isFastClick returns true, which filters repeat taps.
                if (new LoginUtil().LoginUtil(getActivity())) {
                    if (ButtonUtil.isFastClick()) {
                        startActivity(new Intent(getActivity(), ReleaseP_new.class));
                    }
                } else {
                    ToastUtil.show(getActivity(), "请先登录");
                }
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
