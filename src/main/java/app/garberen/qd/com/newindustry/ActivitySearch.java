/*
 * Searches orders by keyword and shows the matches in a paged list that can be refreshed and
 * extended. A search from the keyboard action or the search icon stores the keyword, clears the
 * list, resets the page counters and fetches page 1. Replies are filtered on OkHttp's background
 * thread, and the list, page counter and footer are then updated on the UI thread. Tapping a
 * result opens a screen chosen by the item's order type, or the login screen when not logged in.
 */
package app.garberen.qd.com.newindustry;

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

import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SearchAdapter;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ActivitySearch extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.return_top)
    RelativeLayout returnTop;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built on mAllList, so every change to that list has to be followed by
     * notifyDataSetChanged for the view to match.
     */
    private SearchAdapter Radapter;
    private List<TypeReceptionBean.Data> mAllList = new ArrayList<>();
    /**
     * Keyword sent with every request, including refresh and load-more; it changes only when a new
     * search starts.
     */
    private String strkey = "";
    /**
     * page is the last page that loaded and parsed; LoadPage is the page being requested and is
     * copied into page only inside parsedData. With page at 1, a load-more asks for 2: on success
     * page becomes 2, on failure it stays 1 and the next load-more asks for 2 again.
     */
    private int page = 1,LoadPage =1;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private LoginUtil loginUtil = new LoginUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initview();
        //获取焦点并开启键盘
        edSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(ActivitySearch.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
        imm.showSoftInput(edSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        Radapter = new SearchAdapter(mAllList);
        recyclerView.setAdapter(Radapter);
        edSearchListening();
        refreshAndLoadMore();
        forItemDetails();
    }

    private void forItemDetails() {

        // mAllList only receives entries from parsedData, which keeps those whose first relation
        // has type 114, 116 or 3, so get(0) has an entry and one case below matches. Types 116 and
        // 3 open the same screen and differ only in the Flag extra.
        Radapter.setOnItemClickListener((view, data, position, orderId, userid) -> {
            if(loginUtil.LoginUtil(getApplicationContext())){
                switch (data.get(position).getRelationInfo().get(0).getOrderTypeId()) {
                    case "116":
                        Intent intent = new Intent(getApplicationContext(), NewSer_product.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("userid", userid);
                        intent.putExtra("Flag", "2");
                        startActivity(intent);
                        break;
                    case "3":
                        Intent intent1 = new Intent(getApplicationContext(), NewSer_product.class);
                        intent1.putExtra("id", orderId);
                        intent1.putExtra("userid", userid);
                        intent1.putExtra("Flag", "1");
                        startActivity(intent1);
                        break;
                    // 增:项目详情
                    case "114":
                        Intent intent2 = new Intent(getApplicationContext(), ProJectDetailActivity.class);
                        intent2.putExtra("Flag", orderId);
                        startActivity(intent2);
                        break;
                }
            }else {
                ToastUtil.show(getApplicationContext(), "请登录");
                startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
            }
        });

    }
    private void refreshAndLoadMore() {
        // Refresh clears the list and both counters before refetching page 1 with the stored
        // keyword; the spinner closes after a fixed 1000 ms, not when the reply arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mAllList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The next page is derived from page rather than incremented, so a load that failed is
            // retried with the same number.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1000);
        });
    }

    private void edSearchListening() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

            // Only the search action with non-blank text starts a search; the trimmed text is only
            // tested, while the untrimmed text is stored in strkey.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edSearch.getText().toString().trim().length() > 0) {
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.hideSoftInputFromWindow(v.getWindowToken(), 0);


                    strkey = edSearch.getText().toString();
                    mAllList.clear();
                    Radapter.notifyDataSetChanged();
                    page = 1;
                    LoadPage = 1;
                    // Re-enables load-more, which an earlier finishLoadMoreWithNoMoreData would
                    // have switched off.
                    refreshLayout.setNoMoreData(false);
                    getData(1);
                    return true;
                }
            }
            return false;
        });
    }

    private void getData(int L) {
        // L is the page number; the other fixed arguments pass straight to BaseGetData.Search. A
        // network failure is only logged, so the list and footer stay as they were.
        baseGetData.Search("0", strkey, "0", "0", L, "ORDERS_LIST_SIGN_KEY", "http://webapi.parkhub.example/api/Backstage/NoTIndentList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    parsedData(string);
                } else {
                    response.close();
                }
            }
        });
    }

    private void parsedData(String str) {
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(str, raw))) {

            TypeReceptionBean typeReception = gson.fromJson(str, TypeReceptionBean.class);

            List<TypeReceptionBean.Data> newList = new ArrayList<>();
            for (int i = 0; i < typeReception.getData().size(); i++) {
                // Entries with no relation info or another order type are dropped, so a page made
                // only of such entries adds nothing.
                if (typeReception.getData().get(i).getRelationInfo().size() > 0) {
                    String orderTypeId = typeReception.getData().get(i).getRelationInfo().get(0).getOrderTypeId();
                    if ("114".equals(orderTypeId) || "116".equals(orderTypeId) || "3".equals(orderTypeId)) {
                        newList.add(typeReception.getData().get(i));
                    }
                }
            }

            runOnUiThread(() -> {
                mAllList.addAll(newList);
                // The no-more-data footer is set only when the whole list is still empty after
                // adding; a later page that adds nothing leaves load-more enabled.
                if (mAllList.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                page = LoadPage;
                Radapter.notifyDataSetChanged();
            });
        }else {
            // Any reply whose message is not the expected success text ends load-more with no more
            // data until a new search calls setNoMoreData(false).
            runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
            });
        }
    }

    @OnClick({R.id.imageView, R.id.return_top, R.id.delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                // Unlike the keyboard action, this checks the untrimmed text, so a keyword of only
                // spaces still starts a search.
                strkey = edSearch.getText().toString();
                if (!"".equals(strkey)) {
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    mAllList.clear();
                    Radapter.notifyDataSetChanged();
                    page = 1;
                    LoadPage = 1;
                    refreshLayout.setNoMoreData(false);
                    getData(1);
                }
                break;
            case R.id.delete_content:
                edSearch.setText("");
                break;
            case R.id.return_top:
                finish();
                break;
            default:
                break;
        }
    }
}
