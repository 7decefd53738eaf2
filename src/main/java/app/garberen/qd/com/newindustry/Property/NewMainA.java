/*
 * Shows a banner, a search field, three shortcut links and a paged list of regions. onCreateView
 * wires the list to mObjList through RegionAdapter, requests the first page if nothing is kept,
 * sets up pull-to-refresh and load-more, and requests banner images. Network replies arrive on
 * OkHttp's background thread and are handed to the UI thread, where each is dropped if the view
 * has been destroyed. List replies are also dropped if a refresh happened after the request was
 * sent. page, LoadPage and refreshCount are shared between the listeners and those callbacks.
 */
package app.garberen.qd.com.newindustry.Property;

import android.app.Activity;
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

import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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

public class NewMainA extends Fragment implements OnBannerListener {

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id._text)
    android.widget.TextView Text;
    @BindView(R.id.ed_search)
    android.widget.TextView edSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mainA_1)
    LinearLayout mainA1;
    @BindView(R.id.mainA_2)
    LinearLayout mainA2;
    @BindView(R.id.mainA_3)
    LinearLayout mainA3;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.more)
    android.widget.TextView more;
    Unbinder unbinder;
    /**
     * page is the last page that returned rows; LoadPage is the page most recently asked for,
     * copied into page only when its reply holds rows.
     */
    private int page = 1;
    private int LoadPage = 1;
    // Counts refreshes so that replies to requests made before the latest refresh are ignored.
    private int refreshCount = 0;
    private String Title = "";
    private Gson gson = new Gson();
    /**
     * Survives onDestroyView because it lives on the fragment, so a rebuilt view shows the earlier
     * rows without a new first-page request.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private RegionAdapter Radapter;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main3, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new RegionAdapter(mObjList, getActivity(), 3);
        recyclerView.setAdapter(Radapter);
        // When no rows are kept, the first page is requested before the refresh listeners are wired.
        if (mObjList.isEmpty()) {
            getData(page);
        }
        refreshAndLoadMore();
        getBanner();
        return view;
    }

    private void getBanner() {
        baseGetData.bannerIndex(1, "10", "2",
                "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_INDEX").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the OkHttp callback thread; the body string can be consumed only once.
                String str = response.body().string();
                parsedDataBanner(str);
            }
        });
    }

    private void parsedDataBanner(String str) {
        // Parsed off the UI thread; only the view updates are posted to it.
        PK_Bean p = gson.fromJson(str, PK_Bean.class);
        Activity activity = getActivity();
        if (p.getData().size() > 0 && activity != null) {
            activity.runOnUiThread(() -> {
                // banner is nulled by unbind in onDestroyView, so a reply landing after the view
                // is gone stops here.
                if (banner == null) {
                    return;
                }
                // Only the first item's comma-separated URL list is used: "a.jpg,b.jpg" becomes
                // two banner images.
                List<String> url = new ArrayList<>(Arrays.asList(p.getData().get(0).getImageUrlList().split(",")));
                this.banner.setImageLoader(new GlideImageBanner());
                this.banner.setImages(url);
                this.banner.setOnBannerListener(this);
                this.banner.start();
            });
        }
    }


    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Bumping the count marks every request still in flight as stale, so its reply cannot
            // add rows to the list being rebuilt.
            refreshCount++;
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(page);
            // Ends the refresh animation after 1.5 seconds whether or not the reply has arrived.
            refreshLayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with page 2 loaded this asks for page 3; if that reply is empty or fails,
            // page stays 2 and the next load-more asks for page 3 again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    private void getData(int L) {
        // Snapshot of the refresh count at send time, compared again when the reply is handled.
        final int gen = refreshCount;
        baseGetData.QueryQuyu("", "1", L, 10, "", ""
                , "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // Example: a load-more sent with gen 0 whose reply arrives after one
                        // refresh sees refreshCount 1 and is discarded; the null check covers a
                        // destroyed view, whose bound fields unbind has cleared.
                        if (gen == refreshCount && refreshLayout != null) {
                            parsedData(str);
                        }
                    });
                }
            }
        });
    }

    private void parsedData(String str) {
        // Rows are used only when the error check reports the string "false"; otherwise nothing is
        // added and page does not move.
        if (("false").equals(JsonUtil.hasError(str, raw))) {
            PK_Bean p = gson.fromJson(str, PK_Bean.class);
            mObjList.addAll(p.getData());
            if (p.getData().size() > 0) {
                // parsedData already runs on the UI thread here, so runOnUiThread executes these
                // blocks at once.
                getActivity().runOnUiThread(() -> {
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                getActivity().runOnUiThread(() -> {
                    // An empty page marks the list as finished so the footer stops offering
                    // further loads.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in the network callbacks rely on.
        unbinder.unbind();
    }


    @OnClick({R.id.share, R.id.ed_search, R.id.mainA_1, R.id.mainA_2, R.id.mainA_3
            , R.id.more, R.id._text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_search:
                Intent A = new Intent(getActivity(), Ed_SearchBase.class);
                // The search screen is started with extra s set to 1.
                startActivity(A.putExtra("s", 1));
                break;
            case R.id.mainA_1:
                Intent B = new Intent(getActivity(), BaseIndustryDetail.class);
                startActivity(B);
                break;
            case R.id.mainA_2:
                Intent C = new Intent(getActivity(), Hatch_industry.class);
                startActivity(C);
                break;
            case R.id.mainA_3:
                Intent D = new Intent(getActivity(), Base_industry.class);
                startActivity(D);
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
