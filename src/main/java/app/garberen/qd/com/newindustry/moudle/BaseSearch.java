/*
 * Runs a keyword search screen in one of three modes, chosen by the "Flag" intent extra:
 * "ReceiptList", "SeekService" or "SeekProduct". A tap on the search icon, a pull-to-refresh or a
 * load-more sends a paged request on the OkHttp thread. The reply is parsed there, and the rows
 * are handed to the UI thread through runOnUiThread. Receipt rows go into NewList and are shown by
 * ReceiptAdapter. Service and product rows share mlist, mBaseAdapter and parseJSONWithGSON. Every
 * request captures searchId when it is sent, and the UI step drops the reply if a newer search or
 * refresh has since raised that counter.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.AboutAllOrderList;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.SeekService_Details;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class BaseSearch extends BaseActivity {

    /**
     * Flag selects the mode for every request and parse. newF is "1" for SeekService, "2" for
     * SeekProduct and stays null otherwise. It is passed to both detail screens as their "Flag"
     * extra.
     */
    private String Flag,newF;
    private BaseGetData baseGetData;
    private TryResultObject raw;
    private Gson gson;
    /**
     * Rows for ReceiptList mode, read only by ReceiptAdapter.
     */
    private List<TypeReceptionBean.Data> NewList;
    /**
     * Rows for both SeekService and SeekProduct mode, read by mBaseAdapter.
     */
    private List<SeekServiceBean.Data> mlist;
    private ReceiptAdapter mAdapter;
    private mBaseAdapter madapter;
    /**
     * page is the last page that produced rows, and LoadPage is the page of the latest request. A
     * parse that gets rows copies LoadPage into page. LoadPage == 1 is also what makes a parse
     * attach the adapter to the list view.
     */
    private int page = 1;
    private int LoadPage = 1;
    /** Counts searches and refreshes; a reply of an earlier one is dropped. */
    private int searchId;

    @BindView(R.id.return_top)
    RelativeLayout returnTop;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.Listview)
    TestMyList listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search);
        ButterKnife.bind(this);
        // With no matching Flag, no branch below or in the listeners fires, so no request is ever
        // sent.
        Flag = getIntent().getStringExtra("Flag");
        if ("SeekService".equals(Flag)) {
            newF = "1";
        } else if ("SeekProduct".equals(Flag)) {
            newF = "2";
        }
        // The watcher only touches deleteContent, so it can be registered before the fields below
        // are created.
        SearchInfo();
        baseGetData = new BaseGetData();
        raw = new TryResultObject();
        gson = new Gson();
        NewList = new ArrayList<>();
        mlist = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        madapter = new mBaseAdapter();
        // The listeners registered here read the lists and adapters created just above, so those
        // must exist first.
        refreshAndLoadMore();
        forIteminfo();
    }

    private void refreshAndLoadMore() {
        // Clears both lists whatever the mode, resets paging to page 1 and raises searchId, so
        // replies still in flight are ignored. The refresh then searches again with the text
        // currently in the box.
        refreshLayout.setOnRefreshListener(refreshLayout ->{
            NewList.clear();
            mlist.clear();
            mAdapter.notifyDataSetChanged();
            madapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            searchId++;
            if ("ReceiptList".equals(Flag)) {
                GetReceiptList(page);
            } else if ("SeekService".equals(Flag)) {
                getSeekServiceList(page);
            } else if ("SeekProduct".equals(Flag)) {
                SeekProduct(page);
            }
            // Ends the refresh animation after 1500 ms whether or not the reply has arrived.
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last one that produced rows. page itself only advances
            // once the parse step sees a non-empty page. For example, page 2 sends a request for
            // 3, and page becomes 3 after a non-empty parse.
            LoadPage = page + 1;
            if ("ReceiptList".equals(Flag)) {
                GetReceiptList(LoadPage);
            } else if ("SeekService".equals(Flag)) {
                getSeekServiceList(LoadPage);
            } else if ("SeekProduct".equals(Flag)) {
                SeekProduct(LoadPage);
            }
            // As with refresh, the load-more indicator stops on a timer and not when the reply is
            // handled.
            refreshLayout.finishLoadMore(1500);

        });
    }

    private void SearchInfo() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty. INVISIBLE hides the icon but keeps its
                // layout space.
                if (s.toString().trim().length() > 0) {
                    deleteContent.setVisibility(View.VISIBLE);
                } else {
                    deleteContent.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.return_top)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shared by the clear icon and the search icon. The bound click listeners pass the tapped
     * view, so view.getId() tells them apart.
     */
    @OnClick({R.id.delete_content, R.id.imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_content:
                // Setting empty text fires the watcher, which hides the delete icon again.
                edSearch.setText("");
                break;
            case R.id.imageView:
                // Trimmed empty text shows a toast and sends nothing. The keyboard is hidden in
                // both cases.
                if (edSearch.getText().toString().trim().length() > 0) {
                    page = 1;
                    LoadPage = 1;
                    searchId++;
                    // Re-enables load-more after an earlier empty page called
                    // finishLoadMoreWithNoMoreData.
                    refreshLayout.setNoMoreData(false);
                    if ("ReceiptList".equals(Flag)) {
                        // Clearing first makes the response replace the current rows instead of
                        // appending to them.
                        NewList.clear();
                        mAdapter.notifyDataSetChanged();
                        GetReceiptList(page);
                    } else if ("SeekService".equals(Flag)) {
                        mlist.clear();
                        madapter.notifyDataSetChanged();
                        getSeekServiceList(page);
                    } else if ("SeekProduct".equals(Flag)) {
                        mlist.clear();
                        madapter.notifyDataSetChanged();
                        SeekProduct(page);
                    }

                } else {
                    Toast.makeText(BaseSearch.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                }
                InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                }
                break;
        }
    }

    /**
     * Sends a FindProjectList request for the given page with page size "10" and the trimmed
     * search text. The reply goes through the same parser as the service search.
     */
    private void SeekProduct(int page) {
        BaseGetData baseGetData2 = new BaseGetData();
        Call call2 = baseGetData2.FindProjectList(page, "10", "1", edSearch.getText().toString().trim(), "0", "", "", "", "116", "http://webapi.industry.example/api/User/FindProjectList", "YOUR_ORGANIZATION_LIST_KEY");
        // The id at send time. The parse step compares it with the current searchId before
        // touching any rows.
        final int requestSearchId = searchId;
        call2.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged. The list and paging fields stay as they were.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the body on the OkHttp callback thread without checking the HTTP status
                // first.
                String responseData = response.body().string();
                parseJSONWithGSON(responseData, requestSearchId);
            }
        });

    }

    /**
     * Uses a different BaseGetData overload and endpoint from SeekProduct, with the same page size
     * and search text. It fills the same mlist.
     */
    private void getSeekServiceList(int page) {
        BaseGetData baseGetData2 = new BaseGetData();
        Call call2 = baseGetData2.JsongetData(page, "10", "1", edSearch.getText().toString().trim(), "3", "", "", "", "http://webapi.industry.example/api/User/Organization", "YOUR_ORGANIZATION_LIST_KEY");
        final int requestSearchId = searchId;
        call2.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                parseJSONWithGSON(responseData, requestSearchId);
            }
        });
    }

    /**
     * Runs on the network callback thread, so the list, the adapter and the list view are only
     * touched in runOnUiThread.
     */
    private void parseJSONWithGSON(String jsonStringData, int requestSearchId) {
        // The full Gson parse into SeekServiceBean only happens when the message returned by
        // JsonUtil matches the expected string. That work runs off the UI thread, and only the
        // list updates are posted.
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(jsonStringData, raw))) {
            SeekServiceBean seekService = gson.fromJson(jsonStringData, SeekServiceBean.class);
            runOnUiThread(() -> {
                if (requestSearchId != searchId) {
                    return;
                }
                // Keeps only entries with at least one order, because mBaseAdapter reads
                // getOrderListInfo().get(0) for every row. For example, a page of 10 entries with
                // 3 that have no orders adds 7 rows.
                for (int i = 0; i < seekService.getData().size(); i++) {
                    if (seekService.getData().get(i).getOrderListInfo().size() > 0) {
                        mlist.add(seekService.getData().get(i));
                    }
                }
                // The check uses the raw entry count, not the number kept. A page whose entries
                // all lack orders therefore still advances page and does not stop load-more.
                if (seekService.getData().size() > 0) {
                    // The adapter is attached only when the first page returns rows. Later pages
                    // only notify the adapter that is already attached.
                    if (LoadPage == 1) {
                        if (listview != null) {
                            listview.setAdapter(madapter);
                        }
                    }
                    madapter.notifyDataSetChanged();
                    // For example, a load-more sent with LoadPage 3 that gets rows sets page to 3,
                    // so the next load-more asks for 4.
                    page = LoadPage;
                } else {
                    madapter.notifyDataSetChanged();
                    // An empty page disables further load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            // A reply whose message does not match disables load-more, unless a newer search has
            // superseded it.
            runOnUiThread(() -> {
                if (requestSearchId == searchId) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }
    }

    /**
     * Unlike the two search methods, this one reuses the shared baseGetData and calls the overload
     * that takes int page size 10 and an int filter of 0.
     */
    private void GetReceiptList(int page) {
        Call call = baseGetData.JsongetData(page, 10, edSearch.getText().toString().trim(), 0, "YOUR_ORDERS_LIST_KEY", "http://webapi.industry.example/api/Orders/IndentList");
        final int requestSearchId = searchId;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-success HTTP responses are closed without a parse, so the list keeps its
                // rows.
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    // Only a successful HTTP response is read and parsed. The body string is then
                    // handed to parsedData along with the captured id.
                    parsedData(responseData, requestSearchId);
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Follows the same steps as parseJSONWithGSON for TypeReceptionBean: message check, Gson parse
     * off the UI thread, then a stale-reply check, add, attach or notify on the UI thread.
     */
    private void parsedData(String jsonStringData, int requestSearchId) {
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(jsonStringData, raw))) {
            TypeReceptionBean mTypeReception = gson.fromJson(jsonStringData, TypeReceptionBean.class);
            runOnUiThread(() -> {
                if (requestSearchId != searchId) {
                    return;
                }
                // All entries are added without filtering, including those with no order info,
                // which getView then leaves unfilled.
                NewList.addAll(mTypeReception.getData());
                if (mTypeReception.getData().size() > 0) {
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
        } else {
            runOnUiThread(() -> {
                if (requestSearchId == searchId) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }
    }

    /**
     * Uses three view types keyed on how many relation entries a row has: 1, 2, or anything else.
     * getView hides tip views by type and never shows them again. Separate types keep a row that
     * needs a tip view from recycling a view where that tip was hidden.
     */
    private class ReceiptAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return NewList.size();
        }

        @Override
        public Object getItem(int position) {
            return NewList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // A new row view is inflated only when there is no recycled one. Its holder is
                // stored as the tag, so later binds skip the findViewById calls.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recepit_layout, null);
                viewHolder.Title = convertView.findViewById(R.id.Title1);
                viewHolder.Tips1 = convertView.findViewById(R.id.Tips1);
                viewHolder.Time = convertView.findViewById(R.id.Time1);
                viewHolder.Tips11 = convertView.findViewById(R.id.Tips11);
                viewHolder.Tips111 = convertView.findViewById(R.id.Tips111);
                viewHolder.Button = convertView.findViewById(R.id.button1);
                convertView.setTag(viewHolder);
            }
            TypeReceptionBean.Data data = NewList.get(position);
            // Tip views in display order. Relation entry i is written into list.get(i), so row i
            // maps to the i-th tip view.
            List<TextView> list = new ArrayList<>();
            list.add(viewHolder.Tips1);
            list.add(viewHolder.Tips11);
            list.add(viewHolder.Tips111);
            list.add(viewHolder.Tips111);
            // Type 1 shows only the first tip and type 2 shows the first two. Type 0 leaves all
            // three tips as they are.
            int type = getItemViewType(position);
            switch (type) {
                case 1:
                    viewHolder.Tips11.setVisibility(View.GONE);
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.Tips111.setVisibility(View.GONE);
                    break;
            }
            if (data.getOrderInfo() != null) {
                viewHolder.Title.setText(data.getOrderInfo().getTitle());
                // strip the "/Date(" prefix and ")/" suffix around the timestamp
                viewHolder.Time.setText(getStrTime.getStrTime(data.getOrderInfo().getAddTime().substring(6, data.getOrderInfo().getAddTime().length() - 2)));
                if (data.getRelationInfo().size() > 0) {
                    for (int i = 0; i < data.getRelationInfo().size(); i++) {
                        list.get(i).setText(data.getRelationInfo().get(i).getName());
                        list.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                    }
                    // Only the first relation's name chooses the button background, from three
                    // fixed names. Any other name leaves the background unchanged.
                    if ("找合作".equals(data.getRelationInfo().get(0).getName())) {
                        viewHolder.Button.setBackgroundResource(R.drawable.workbench_button_bg_3);
                    } else if ("发需求".equals(data.getRelationInfo().get(0).getName())) {
                        viewHolder.Button.setBackgroundResource(R.drawable.workbench_button_bg_2);
                    } else if ("发服务".equals(data.getRelationInfo().get(0).getName())) {
                        viewHolder.Button.setBackgroundResource(R.drawable.workbench_button_bg_1);
                    }
                }
            }
            // The listener is set again on every bind, so a recycled button opens the row now at
            // this position. It passes the row as the "ListDetail" extra with "FLAG" set to
            // "WAIT".
            viewHolder.Button.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), AboutAllOrderList.class);
                intent.putExtra("ListDetail", NewList.get(position));
                intent.putExtra("FLAG", "WAIT");
                startActivity(intent);
            });
            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            TypeReceptionBean.Data data = NewList.get(position);
            if (data.getRelationInfo().size() == 1) {
                return 1;
            } else if (data.getRelationInfo().size() == 2) {
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        private class ViewHolder {
            private TextView Title, Tips1, Time, Tips11, Tips111;
            private Button Button;

        }
    }

    /**
     * Uses two view types: 1 when the first order's getOther1 text is non-empty, which loads
     * remote images, and 0 otherwise, which shows the default logo in both image views.
     */
    private class mBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            SeekServiceBean.Data data = mlist.get(position);
            if (data.getOrderListInfo().get(0).getOther1().length() > 0) {
                return 1;
            } else {
                return 0;
            }

        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (view != null) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                viewHolder = new ViewHolder();
                // As in ReceiptAdapter, inflation and view lookups happen once per new row view.
                // Recycled views reuse the holder stored in the tag.
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.seek_service_item, null);
                viewHolder.ServicerLogo = view.findViewById(R.id.ServicerLogo);
                viewHolder.bitmap = view.findViewById(R.id.bitmap);
                viewHolder.ServicerTitle = view.findViewById(R.id.ServicerTitle);
                viewHolder.ServicerArea = view.findViewById(R.id.ServicerArea);
                viewHolder.ServicerDetails = view.findViewById(R.id.ServicerDetails);
                viewHolder.ListTitle = view.findViewById(R.id.ListTitle);
                viewHolder.ListTip = view.findViewById(R.id.ListTip);
                viewHolder.ListMoney = view.findViewById(R.id.ListMoney);
                viewHolder.ListCount = view.findViewById(R.id.ListCount);
                viewHolder.Onclick1 = view.findViewById(R.id.onclick1);
                viewHolder.Onclick2 = view.findViewById(R.id.onclick2);
                viewHolder.UserType = view.findViewById(R.id.userType);
                view.setTag(viewHolder);
            }
            SeekServiceBean.Data data = mlist.get(position);
            int type = getItemViewType(position);
            // Text is filled only when both lists are non-null. The organization fields always
            // come from the first organization entry.
            if (data.getOrganizationInfo() != null && data.getOrderListInfo() != null) {
                viewHolder.ServicerTitle.setText(data.getOrganizationInfo().get(0).getOrganizationName());
                viewHolder.ServicerArea.setText(data.getOrganizationInfo().get(0).getProName() + "·" + data.getOrganizationInfo().get(0).getCityName());
                viewHolder.ServicerDetails.setText(data.getOrganizationInfo().get(0).getInfo());
                if (data.getOrderListInfo().size() > 0) {
                    // A null hit count is shown as 0 views.
                    if (data.getOrderListInfo().get(0).getHitsCount() == null) {
                        viewHolder.ListCount.setText("浏览 0");
                    } else {
                        viewHolder.ListCount.setText("浏览 " + data.getOrderListInfo().get(0).getHitsCount());
                    }
                    viewHolder.ListTitle.setText(data.getOrderListInfo().get(0).getTitle());
                    viewHolder.ListMoney.setText("¥" + data.getOrderListInfo().get(0).getBudget());
                    switch (type) {
                        case 0:
                            viewHolder.ServicerLogo.setImageResource(R.mipmap.default_logo);
                            viewHolder.bitmap.setImageResource(R.mipmap.default_logo);
                            break;
                        case 1:
                            // Only the part of getOther1 before the first "&" is appended to the
                            // order upload URL. The logo likewise uses the first "&"-separated
                            // part of the business licence value.
                            ImageLoader.getInstance().displayImage("http://webapi.industry.example/Upload/Order/" + data.getOrderListInfo().get(0).getOther1().split("&")[0], viewHolder.bitmap);
                            ImageLoader.getInstance().displayImage("http://webapi.industry.example/Uploads/ZhangShang/" + data.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0], viewHolder.ServicerLogo);
                            break;
                    }
                }
                // User type "2" gets one label. Any other value, including null, gets the other.
                if ("2".equals(data.getOrganizationInfo().get(0).getUserType())) {
                    viewHolder.UserType.setText("服务机构");
                } else {
                    viewHolder.UserType.setText("服务商家");
                }
            }

            // The two tap areas open different detail screens with the same extras: the row as
            // "Seek" and newF as "Flag".
            viewHolder.Onclick1.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), SeekService_Details.class);
                intent.putExtra("Seek", mlist.get(position));
                intent.putExtra("Flag", newF);
                startActivity(intent);
            });
            viewHolder.Onclick2.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), BaseDetails.class);
                intent.putExtra("Seek", mlist.get(position));
                intent.putExtra("Flag", newF);
                startActivity(intent);
            });
            return view;
        }

        private class ViewHolder {
            private ImageView ServicerLogo;
            private RoundImageView bitmap;
            private TextView ServicerTitle, ServicerArea, ServicerDetails, ListTitle, ListTip, ListMoney, ListCount, UserType;
            private LinearLayout Onclick1, Onclick2;

        }
    }

    private void forIteminfo() {

    }
}
