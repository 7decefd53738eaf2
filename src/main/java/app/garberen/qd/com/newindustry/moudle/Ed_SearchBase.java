/*
 * Runs a keyword search over one of three server lists, chosen by the int extra "s". Each of 1, 2
 * and 3 picks an endpoint, an adapter, a backing list, a request method and a tap action. A search
 * or pull-to-refresh resets paging, bumps searchId, clears the list and asks for page 1. Load-more
 * asks for the page after the last one that brought rows. Replies are read on an OkHttp thread,
 * then parsed and appended on the UI thread unless a newer search has started, and an empty page
 * ends load-more until the next search.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Kopu_Video;
import app.garberen.qd.com.newindustry.Property.Release_Manage_info;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.Adapter;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.ReleaseAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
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

public class Ed_SearchBase extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.return_top)
    RelativeLayout returnTop;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Endpoint of the chosen list; stays null when s is not 1, 2 or 3, and then no adapter is
     * built and refresh, load-more and search do nothing.
     */
    private String path;
    private int s;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * Last page that came back with rows, while LoadPage is the page being asked for. Example:
     * after page 1, load-more sets LoadPage to 2 and a reply with rows moves page to 2, so the
     * next load-more asks for 3; a failed reply leaves page at 1, so the next asks for 2 again.
     */
    private int page = 1;
    private int LoadPage = 1;
    /** Counts searches and refreshes; a reply of an earlier one is dropped. */
    private int searchId;

    private RegionAdapter quyuada;
    private List<PK_Bean.Data> quyu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ed__search_base);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing, which matches no case below.
        s = getIntent().getIntExtra("s", 0);
        switch (s) {
            case 1:
                path = "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST";
                break;
            case 2:
                path = "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PROJECTNEED";
                break;
            case 3:
                path = "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Videomanagement";
                break;
        }
        // initview must run before forItemDetails, which sets click listeners on the adapters that
        // initview creates.
        initview();
        setEs();
        refreshAndLoadMore();
        forItemDetails();
    }

    private ReleaseAdapter xuqiuada;

    private List<PK_Bean.Data> xuqiu = new ArrayList<>();

    private void forItemDetails() {

        switch (s) {
            case 1:
                break;
            case 2:
                // Opens Release_Manage_info with the tapped row and flag "2", using request code
                // 0.
                xuqiuada.setOnItemClickListener((view, data1, position) -> {
                    Intent intent = new Intent(getApplicationContext(), Release_Manage_info.class);
                    intent.putExtra("data", xuqiu.get(position));
                    intent.putExtra("flag","2");
                    startActivityForResult(intent, 0);
                });
                break;
            case 3:
                // Starts Kopu_Video with the tapped row's image list, title, details and MP4 list.
                lytada.setOnItemClickListener((view, data, position, id) -> {
                    startActivity(new Intent(getApplicationContext(), Kopu_Video.class)
                            .putExtra("imageView", data.get(position).getImageUrlList())
                            .putExtra("videoTitle", data.get(position).getVideoTitle())
                            .putExtra("videoDetail", data.get(position).getVideoDetails())
                            .putExtra("videoURL", data.get(position).getMP4UrlList())
                    );
                });
                break;
        }
    }

    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            LoadPage = 1;
            // Bumping searchId makes replies to requests sent before this refresh be ignored,
            // pending load-more pages included.
            searchId++;
            switch (s) {
                case 1:
                    // The list is cleared and redrawn before the request, so old rows never mix
                    // with the new page 1.
                    quyu.clear();
                    quyuada.notifyDataSetChanged();
                    quyuDeta(page);
                    break;
                case 2:
                    xuqiu.clear();
                    xuqiuada.notifyDataSetChanged();
                    xuqiuData(page);
                    break;
                case 3:
                    lyt.clear();
                    lytada.notifyDataSetChanged();
                    lytData(page);
                    break;

            }
            // The indicator closes 1500 ms later whatever the reply, since onFailure does nothing.
            refreshLayout1.finishRefresh(1500);
        });
        // Load-more keeps searchId, so its reply counts unless a search or refresh starts in the
        // meantime.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Always one past the last page that brought rows, so a load-more repeated after a
            // failure asks for the same page.
            LoadPage = page + 1;
            switch (s) {
                case 1:
                    quyuDeta(LoadPage);
                    break;
                case 2:
                    xuqiuData(LoadPage);
                    break;
                case 3:
                    lytData(LoadPage);
                    break;
            }
            refreshLayout.finishLoadMore(1500);
        });
    }

    private Adapter lytada;

    private List<PK_Bean.Data> lyt = new ArrayList<>();

    private void lytData(int page) {
        // Captured when the request is sent and compared with searchId when the reply arrives.
        final int requestSearchId = searchId;
        // Asks for 10 rows of the given page, filtered by the trimmed keyword; an empty box sends
        // an empty keyword.
        baseGetData.videoList(page, "10", edSearch.getText().toString().trim(), "", "1", path).enqueue(new Callback() {
            // A failed request is dropped, leaving the list and page as they were.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs on an OkHttp worker thread; the reply is handled on the UI
                // thread, and only if no newer search or refresh has started.
                String data = response.body().string();
                runOnUiThread(() -> {
                    if (requestSearchId == searchId) {
                        lytData(data);
                    }
                });

            }
        });
    }

    private void lytData(String data) {
        // Only a reply for which JsonUtil.hasError returns "false" is parsed; any other result
        // leaves the list unchanged.
        String this_data = JsonUtil.hasError(data, raw);
        if ("false".equals(this_data)) {
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            // Rows are appended to those already shown, so page 1 relies on the list having been
            // cleared first.
            lyt.addAll(pk_bean.getData());
            if (pk_bean.getData().size() > 0) {
                // This is already on the UI thread, so runOnUiThread runs the block at once; page
                // moves to LoadPage only when rows came back.
                runOnUiThread(() -> {
                    page = LoadPage;//只有数据加载成功是才+1
                    lytada.notifyDataSetChanged();
                });
            } else {
                // An empty page stops load-more with no more data, whether or not earlier rows
                // exist.
                runOnUiThread(() -> {
                    if (lyt.size() > 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        lytada.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        lytada.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private void xuqiuData(int pags) {
        final int requestSearchId = searchId;
        // Same paging as lytData for the s = 2 list, with the page size 10 passed as an int.
        baseGetData.Sxuqiu("", "1", pags, 10, edSearch.getText().toString().trim(), path).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on the OkHttp thread, then handed to the UI thread only if searchId
                // has not moved on.
                String data = response.body().string();
                runOnUiThread(() -> {
                    if (requestSearchId == searchId) {
                        xuqiuData(data);
                    }
                });

            }
        });
    }

    /**
     * Same parse and page rules as lytData(String), filling xuqiu.
     */
    private void xuqiuData(String data) {
        String this_data = JsonUtil.hasError(data, raw);
        if ("false".equals(this_data)) {
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            xuqiu.addAll(pk_bean.getData());
            if (pk_bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    page = LoadPage;//只有数据加载成功是才+1
                    xuqiuada.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    if (xuqiu.size() > 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        xuqiuada.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        xuqiuada.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private void quyuDeta(int page) {
        final int requestSearchId = searchId;
        // Same request shape as xuqiuData, for the s = 1 list.
        baseGetData.SQuyu("", "1", page, 10, edSearch.getText().toString().trim(), path).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                runOnUiThread(() -> {
                    if (requestSearchId == searchId) {
                        quyuData(data);
                    }
                });
            }
        });
    }

    /**
     * Same parse and page rules as lytData(String), filling quyu.
     */
    private void quyuData(String data) {
        String this_data = JsonUtil.hasError(data, raw);
        if ("false".equals(this_data)) {
            PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
            quyu.addAll(pk_bean.getData());

            if (pk_bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    page = LoadPage;//只有数据加载成功是才+1
                    quyuada.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    if (quyu.size() > 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        quyuada.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        quyuada.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private void setEs() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows for any text and becomes INVISIBLE, keeping its space, when
                // the box is empty.
                if (s.length() > 0) {
                    deleteContent.setVisibility(View.VISIBLE);
                } else {
                    deleteContent.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action with non-blank text hides the keyboard and
            // searches; returning true consumes it, and false leaves every other action to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edSearch.getText().toString().trim().length() > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    search();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Searching clears the list and loads page 1 with the current keyword, with load-more on again.
     */
    private void search() {
        page = 1;
        LoadPage = 1;
        searchId++;
        // Turns load-more back on after an earlier empty page switched it off.
        refreshLayout.setNoMoreData(false);
        switch (s) {
            case 1:
                quyu.clear();
                quyuada.notifyDataSetChanged();
                quyuDeta(1);
                break;
            case 2:
                xuqiu.clear();
                xuqiuada.notifyDataSetChanged();
                xuqiuData(1);
                break;
            case 3:
                lyt.clear();
                lytada.notifyDataSetChanged();
                lytData(1);
                break;
        }
    }

    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        switch (s) {
            case 1:
                // Only the adapter for the chosen list is created; the other two adapter fields
                // stay null.
                quyuada = new RegionAdapter(quyu, this, 2);
                recyclerView.setAdapter(quyuada);
                break;
            case 2:
                xuqiuada = new ReleaseAdapter(xuqiu);
                recyclerView.setAdapter(xuqiuada);
                break;
            case 3:
                lytada = new Adapter(lyt);
                recyclerView.setAdapter(lytada);
                break;
        }
    }

    @OnClick({R.id.return_top, R.id.imageView, R.id.delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_top:
                finish();
                break;
            case R.id.imageView:
                // A blank box shows a prompt toast instead of searching, unlike the keyboard
                // action, which just ignores it.
                if (!"".equals(edSearch.getText().toString().trim())) {
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    ToastUtil.show(getApplicationContext(), "请输入要搜索的关键字");
                }
                break;
            case R.id.delete_content:
                // Clearing the text hides the clear icon through the watcher but does not reload
                // the list.
                edSearch.setText("");
                break;
        }
    }
}
