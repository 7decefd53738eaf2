/*
 * Shows a paged list of product providers by organization name. getData asks FindProjectList for
 * one page; its callback runs off the UI thread, drops the reply unless its message is 成功, parses
 * it with Gson, then updates mlist and names together on the UI thread. Pull-to-refresh reloads
 * page 1 and load-more asks for page + 1. page only moves forward once a page comes back
 * non-empty. The search box and the eight category labels only start other screens; they do not
 * filter this list.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.NewSeekProductType;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.SeekService_Details;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseSearch;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 找企业 tab of NewSeekProduct: the product ("116") providers from FindProjectList, ten per page.
 * A row opens SeekService_Details, the search box opens BaseSearch and a category label opens
 * NewSeekProductType.
 */
public class Product_Fragment_1 extends Fragment {

    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.Listview)
    TestMyList Listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Parallel to names: entry i here backs row i of the list, so the two lists are cleared and
     * appended together and never one alone.
     */
    private List<SeekServiceBean.Data> mlist = new ArrayList<>();
    /**
     * The adapter holds this very list, so it is cleared and refilled in place and never replaced,
     * which keeps the adapter bound to it.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> madapter;
    /**
     * Last page number that returned at least one entry; load-more asks for page + 1. It starts at
     * 1 to match the first getData(1).
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product__fragment_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Rows show only the strings in names; the matching bean for a row is looked up in mlist
        // by position.
        madapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names);
        Listview.setAdapter(madapter);
        // position indexes mlist directly, which works only because names and mlist are kept in
        // the same order.
        Listview.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), SeekService_Details.class);
            intent.putExtra("Seek", mlist.get(position));
            intent.putExtra("Flag", "2");
            startActivity(intent);
        });
        // finishRefresh(1500) stops the spinner after a fixed delay, not when the reply lands, so
        // the spinner can stop before or after the list changes.
        refreshLayout.setOnRefreshListener(layout -> {
            getData(1);
            layout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With page = 3 this asks for page 4; if page 4 comes back empty, page stays 3 and the
            // next load-more asks for 4 again.
            getData(page + 1);
            layout.finishLoadMore(1500);
        });
        getData(1);
        return view;
    }

    /**
     * L is the page number to fetch; L == 1 replaces the current rows, any other value appends to
     * them.
     */
    private void getData(final int L) {
        // The arguments are positional to FindProjectList; "116" selects products, as in
        // Product_1page.
        new BaseGetData().FindProjectList(L, "10", "1", "", "0", "", "", "", "116", "http://webapi.industry.example/api/User/FindProjectList", "API_KEY_PLACEHOLDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() consumes the body, so it is read exactly once here, on the
                        // OkHttp callback thread.
                        String str = response.body().string();
                        // A null activity means the fragment is detached, so the reply is dropped.
                        // A message other than 成功 is dropped too, which leaves the current rows
                        // unchanged.
                        if (getActivity() == null || !"成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(str, new TryResultObject()))) {
                            return;
                        }
                        // Parsing happens off the UI thread; the lists themselves are only touched
                        // inside runOnUiThread, so the adapter never sees a half-filled list.
                        List<SeekServiceBean.Data> data = new Gson().fromJson(str, SeekServiceBean.class).getData();
                        getActivity().runOnUiThread(() -> {
                            // A refresh (L == 1) clears both lists first; a later page is appended
                            // after the rows already shown.
                            if (L == 1) {
                                mlist.clear();
                                names.clear();
                            }
                            for (SeekServiceBean.Data d : data) {
                                // Entries with no organization info are skipped. Each row's name
                                // comes from the first organization, and
                                // ServiceInfo_page0.providerId reads get(0) of the "Seek" extra
                                // passed on a tap.
                                if (d.getOrganizationInfo() != null && d.getOrganizationInfo().size() > 0) {
                                    mlist.add(d);
                                    names.add(d.getOrganizationInfo().get(0).getOrganizationName());
                                }
                            }
                            // The test counts entries as returned, not rows kept. A page whose
                            // entries all lacked organization info still advances page and adds no
                            // rows. An empty page ends load-more for good.
                            if (data.size() > 0) {
                                page = L;
                            } else if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            madapter.notifyDataSetChanged();
                        });
                    }
                });
    }

    @OnClick({R.id.ed_search, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the search box is handled apart; every other id in the list is one of the TextView
        // labels, which the cast below relies on.
        if (view.getId() == R.id.ed_search) {
            intent = new Intent(getActivity(), BaseSearch.class);
            intent.putExtra("Flag", "SeekProduct");
        } else {
            intent = new Intent(getActivity(), NewSeekProductType.class);
            // The category is passed as the label's visible text, with the product type as an int.
            intent.putExtra("orderType", 116);
            intent.putExtra("orderName", ((TextView) view).getText().toString());
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null; callbacks still in flight must check for that.
        unbinder.unbind();
    }
}
