/*
 * Shows a paged list of orders fetched as JSON from an HTTP endpoint, ten rows per request,
 * filtered by an integer Type picked from a two-level menu of text labels. getData builds the
 * request through BaseGetData with the current Type and page and enqueues it with OkHttp. The body
 * returns to the UI thread, where parsedData parses it with Gson into one of two bean shapes and
 * appends the rows to NewList or mObjList. ReceiptAdapter reads the same Type to decide which list
 * it shows, so Type, both lists, page, LoadPage and mRequestGen are shared by the click handler,
 * the refresh listeners, the parser and the adapter. Tapping a row or its button opens a detail
 * screen with that row as an extra.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.TypeReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.BaseSearch;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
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

/**
 * The screen starts with Type 0, where rows come from NewList and open AboutAllOrderList. Every
 * menu case that sets Type uses a nonzero code, so after such a click rows come from mObjList and
 * open OrderDetails.
 */
public class ReceiptListActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.ed_search_Line)
    RelativeLayout edSearchLine;
    /**
     * The five first-level labels line up by position with the five panels whose names end in 1.
     * Find_Menu and Type_Menu keep that pairing by index for aboutType.
     */
    @BindView(R.id.find_hezuo)
    TextView findHezuo;
    @BindView(R.id.hezuo_text_1)
    TextView hezuoText1;
    @BindView(R.id.hezuo_text_2)
    TextView hezuoText2;
    @BindView(R.id.find_hezuo_1)
    LinearLayout findHezuo1;
    @BindView(R.id.find_xuqiu)
    TextView findXuqiu;
    @BindView(R.id.xuqiu_text_1)
    TextView xuqiuText1;
    @BindView(R.id.xuqiu_text_2)
    TextView xuqiuText2;
    @BindView(R.id.xuqiu_text_3)
    TextView xuqiuText3;
    @BindView(R.id.xuqiu_text_4)
    TextView xuqiuText4;
    @BindView(R.id.find_xuqiu_1)
    LinearLayout findXuqiu1;
    @BindView(R.id.find_fuwu)
    TextView findFuwu;
    @BindView(R.id.fuwu_text_1)
    TextView fuwuText1;
    @BindView(R.id.fuwu_text_2)
    TextView fuwuText2;
    @BindView(R.id.fuwu_text_3)
    TextView fuwuText3;
    @BindView(R.id.fuwu_text_4)
    TextView fuwuText4;
    @BindView(R.id.find_fuwu_1)
    LinearLayout findFuwu1;
    @BindView(R.id.find_chanpin)
    TextView findChanpin;
    @BindView(R.id.chanpin_text_1)
    TextView chanpinText1;
    @BindView(R.id.chanpin_text_2)
    TextView chanpinText2;
    @BindView(R.id.chanpin_text_3)
    TextView chanpinText3;
    @BindView(R.id.chanpin_text_4)
    TextView chanpinText4;
    @BindView(R.id.chanpin_text_5)
    TextView chanpinText5;
    @BindView(R.id.chanpin_text_6)
    TextView chanpinText6;
    @BindView(R.id.chanpin_text_7)
    TextView chanpinText7;
    @BindView(R.id.chanpin_text_8)
    TextView chanpinText8;
    @BindView(R.id.find_chanpin_1)
    LinearLayout findChanpin1;
    @BindView(R.id.find_zf)
    TextView findZf;
    @BindView(R.id.find_zf_1)
    LinearLayout findZf1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    /**
     * This is the filter code passed with every request and read again by the parser and the
     * adapter. Only 0 selects TypeReceptionBean and NewList. The click cases set fixed codes such
     * as 1 to 6, 37, 62, 64, 68, 74, 78, 84, 115, 116 and 123 to 130.
     */
    private int Type = 0;
    private BaseGetData baseGetData;
    private Gson gson;
    /**
     * One instance is handed to JsonUtil.tryParseJsonToObjectWithMessage for every reply.
     */
    private TryResultObject raw;
    /**
     * Rows shown while Type is nonzero. Menu clicks and pull-to-refresh clear it, and parsedData
     * appends to it.
     */
    private List<ReceptionBean.Data> mObjList;
    /**
     * Rows shown while Type is 0. Only pull-to-refresh clears it; parsedData appends to it.
     */
    private List<TypeReceptionBean.Data> NewList;
    private ReceiptAdapter mAdapter;
    /**
     * This is the last page whose reply brought at least one row. Load-more asks for the page
     * after it.
     */
    private int page = 1;
    /**
     * This is the page most recently requested, either by load-more or by a reset to 1. parsedData
     * uses it to tell a first page, which installs the adapter, and copies it into page when rows
     * arrive.
     */
    private int LoadPage = 1;
    /**
     * Raised by every page 1 request. Replies from an earlier value are dropped.
     */
    private int mRequestGen = 0;
    /**
     * Clicks in the first three menu groups set this to 1, 2 or 3. getView treats it as an
     * alternative to the first relation name when choosing the button drawable. The product and
     * find_zf clicks leave it as it was.
     */
    private int buttonBackgroundFlag = 0;


    /**
     * These four lists of second-level labels are filled by initview. The index passed to the
     * matching ActiveView method selects an entry by this order.
     */
    private List<TextView> find_hezuo_Textview;
    private List<TextView> find_xuqiu_Textview;
    private List<TextView> find_fuwu_Textview;
    private List<TextView> find_cp_Textview;
    private List<TextView> Find_Menu;
    private List<LinearLayout> Type_Menu;
    /**
     * mBgActive marks the chosen second-level label, and the three colours are reused for text and
     * backgrounds on every reset.
     */
    private int mBgActive = R.drawable.frame_receipt_bg;
    private int mDefaultTextColor = Color.parseColor("#333333");
    private int mActiveTextColor = Color.parseColor("#4192F2");
    private int mBgDefaultColor = Color.parseColor("#FFF8F8F8");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because ButterKnife finds the views in it.
        setContentView(R.layout.activity_receipt_list);
        ButterKnife.bind(this);
        // init runs after bind because initview and fordetails use the bound views.
        init();
    }


    /**
     * The lists and the adapter are created before anything can use them, and then the first
     * request is sent with Type 0 and page 1.
     */
    private void init() {
        baseGetData = new BaseGetData();
        gson = new Gson();
        raw = new TryResultObject();
        mObjList = new ArrayList<>();
        NewList = new ArrayList<>();
        mAdapter = new ReceiptAdapter();
        find_hezuo_Textview = new ArrayList<>();
        find_xuqiu_Textview = new ArrayList<>();
        find_fuwu_Textview = new ArrayList<>();
        find_cp_Textview = new ArrayList<>();
        Find_Menu = new ArrayList<>();
        Type_Menu = new ArrayList<>();

        // This must run before any click can arrive, because aboutType and the ActiveView methods
        // index the lists it fills.
        initview();


        // Since page is 1 here, this is the first page-1 request, and it raises mRequestGen from 0
        // to 1.
        getData(page);
        refreshAndLoadMore();

        fordetails();
    }

    /**
     * The clicked position indexes the same list that getCount reports for the current Type, so
     * the row and the item match while Type is unchanged.
     */
    private void fordetails() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // The destination and extras match the per-row button listener in getView.
            if (Type == 0) {
                Intent intent = new Intent(getApplicationContext(), AboutAllOrderList.class);
                intent.putExtra("ListDetail", NewList.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), OrderDetails.class);
                intent.putExtra("ListDetail", mObjList.get(position));
                intent.putExtra("FLAG", "ZERO");
                startActivity(intent);
            }
        });
    }

    /**
     * Insertion order is the contract. Index 0 to 4 of Find_Menu and Type_Menu are the same menu
     * group, so aboutType(4) shows findZf1 and highlights findZf.
     */
    private void initview() {
        find_hezuo_Textview.add(hezuoText1);
        find_hezuo_Textview.add(hezuoText2);

        find_xuqiu_Textview.add(xuqiuText1);
        find_xuqiu_Textview.add(xuqiuText2);
        find_xuqiu_Textview.add(xuqiuText3);
        find_xuqiu_Textview.add(xuqiuText4);

        find_fuwu_Textview.add(fuwuText1);
        find_fuwu_Textview.add(fuwuText2);
        find_fuwu_Textview.add(fuwuText3);
        find_fuwu_Textview.add(fuwuText4);

        find_cp_Textview.add(chanpinText1);
        find_cp_Textview.add(chanpinText2);
        find_cp_Textview.add(chanpinText3);
        find_cp_Textview.add(chanpinText4);
        find_cp_Textview.add(chanpinText5);
        find_cp_Textview.add(chanpinText6);
        find_cp_Textview.add(chanpinText7);
        find_cp_Textview.add(chanpinText8);

        Find_Menu.add(findHezuo);
        Find_Menu.add(findXuqiu);
        Find_Menu.add(findFuwu);
        Find_Menu.add(findChanpin);
        Find_Menu.add(findZf);

        Type_Menu.add(findHezuo1);
        Type_Menu.add(findXuqiu1);
        Type_Menu.add(findFuwu1);
        Type_Menu.add(findChanpin1);
        Type_Menu.add(findZf1);
    }

    /**
     * Pull-to-refresh restarts from page 1 with both lists emptied. Load-more asks for the page
     * after the last one that returned rows.
     */
    private void refreshAndLoadMore() {

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Clearing and notifying before the request empties the screen at once. parsedData
            // only ever appends, so without this the new page 1 would be added after the old rows.
            mObjList.clear();
            NewList.clear();
            mAdapter.notifyDataSetChanged();
            // Resetting LoadPage to 1 makes parsedData install the adapter again for the reply.
            page = 1;
            LoadPage = 1;
            // Because this is a page-1 request, it raises mRequestGen, and any older reply still
            // in flight is dropped.
            getData(1);
            // The spinner closes 1500 ms later whether or not the reply has arrived. It is not
            // tied to the request.
            refreshLayout1.finishRefresh(1500);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // For example, after page 2 has loaded this asks for 3. If page 3 comes back empty,
            // page stays 2.
            LoadPage = page + 1;
            getData(LoadPage);
            // The load-more footer likewise closes after 1500 ms, independent of the reply.
            refreshLayout12.finishLoadMore(1500);
        });
    }

    /**
     * L is the page number, and 10 is the page size passed with it. The returned call is enqueued,
     * so the method returns before any reply arrives.
     */
    private void getData(int L) {
        // Type is read each time a request is built, so a menu click changes the query for this
        // and every later request. The reply is read off the UI thread and parsed on it.
        if (L == 1) {
            // Only a page-1 request starts a new generation, and a load-more shares the current
            // one. For example, a load-more sent at generation 3 is dropped if a menu click raises
            // it to 4 before the reply arrives.
            mRequestGen++;
        }
        final int gen = mRequestGen;
        baseGetData.JsongetData(L, 10, "", Type, "YOUR_ORDERS_LIST_KEY", "http://webapi.example/api/Orders/IndentList").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only prints the stack trace. The lists, page and the footer
                // state stay as they were.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A reply with a non-success HTTP status is ignored, but the finally block
                    // still closes it.
                    if (response.isSuccessful()) {
                        // The whole body is read into a String here, before close in the finally
                        // block releases it.
                        String s = response.body().string();
                        runOnUiThread(() -> {
                            // mRequestGen is changed only on the UI thread, by clicks, refresh and
                            // onCreate, so this comparison sees the latest value.
                            if (gen == mRequestGen) {
                                parsedData(s);
                            }
                        });
                    }
                } finally {
                    // Closing in finally runs on every path, including a non-success status and an
                    // IOException thrown while reading the body.
                    response.close();
                }
            }
        });
    }

    /**
     * The returned String is compared with the literal "成功". Any other value, null included, takes
     * the last branch and marks the footer as having no more data.
     */
    private void parsedData(String result) {
        if ("成功".equals(JsonUtil.tryParseJsonToObjectWithMessage(result, raw))) {
            // Every Type change in onViewClicked is followed by getData(1), which raises
            // mRequestGen. A reply that got this far was therefore built with the Type read here.
            if (Type == 0) {
                // This runs on the UI thread, posted from the callback, so the list is appended
                // and the views are updated together.
                TypeReceptionBean bean = gson.fromJson(result, TypeReceptionBean.class);
                // Rows are appended. Starting from an empty list on a page-1 reply relies on the
                // caller clearing the list first.
                NewList.addAll(bean.getData());
                runOnUiThread(() -> {
                    if (!bean.getData().isEmpty()) {
                        if (LoadPage == 1) {
                            // Only the first page installs the adapter. Later pages only notify,
                            // so rows already shown stay where they are.
                            listview.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        // page only advances here, when the reply brought at least one row. A
                        // dropped or non-成功 reply therefore leaves the next load-more asking for
                        // the same page. Example: with page 2, load-more requests 3, and a
                        // non-empty parse sets page to 3.
                        page = LoadPage;
                    } else {
                        mAdapter.notifyDataSetChanged();
                        // An empty page, including an empty first page, marks the footer as having
                        // no more data and leaves page unchanged.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            } else {
                // For a nonzero Type the rows are parsed as ReceptionBean. Its OrderInfo is a
                // list, and getView reads only its first element.
                ReceptionBean bean = gson.fromJson(result, ReceptionBean.class);
                mObjList.addAll(bean.getData());
                runOnUiThread(() -> {
                    if (!bean.getData().isEmpty()) {
                        if (LoadPage == 1) {
                            listview.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        // This follows the same rule as the Type 0 branch: page advances only on a
                        // non-empty reply.
                        page = LoadPage;
                    } else {
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
        } else {
            // A reply whose status string is not "成功" is treated like an empty page.
            runOnUiThread(() -> {
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }

    /**
     * IDs listed here with no case below, such as delete_content and the panels, reach only the
     * final notifyDataSetChanged.
     */
    @OnClick({R.id.back, R.id.find_hezuo, R.id.hezuo_text_1, R.id.hezuo_text_2, R.id.find_xuqiu, R.id.xuqiu_text_1, R.id.xuqiu_text_2, R.id.xuqiu_text_3, R.id.xuqiu_text_4, R.id.find_fuwu, R.id.fuwu_text_1, R.id.fuwu_text_2, R.id.fuwu_text_3, R.id.fuwu_text_4, R.id.find_chanpin, R.id.chanpin_text_1, R.id.chanpin_text_2, R.id.chanpin_text_3, R.id.chanpin_text_4, R.id.chanpin_text_5, R.id.chanpin_text_6, R.id.chanpin_text_7, R.id.chanpin_text_8, R.id.find_zf, R.id.ed_search, R.id.delete_content, R.id.ed_search_Line, R.id.find_hezuo_1, R.id.find_xuqiu_1, R.id.find_fuwu_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // aboutType takes the group's index in Find_Menu and Type_Menu, here 0, and resets
            // every second-level highlight.
            case R.id.find_hezuo:
                aboutType(0);
                // Type must be set before getData, which reads it while building the request.
                Type = 1;
                LoadPage = 1;
                // mObjList is emptied so that the page-1 reply lands on an empty list. page itself
                // becomes 1 only when parsedData receives rows.
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 1;
                break;
            // The ActiveView index is the label's position in find_hezuo_Textview, here 0 for
            // hezuoText1.
            case R.id.hezuo_text_1:
                HezuoActiveView(0);
                Type = 4;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 1;
                break;
            case R.id.hezuo_text_2:
                HezuoActiveView(1);
                Type = 5;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 1;
                break;
            case R.id.find_xuqiu:
                aboutType(1);
                Type = 2;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 2;
                break;
            case R.id.xuqiu_text_1:
                XuqiuActiveView(0);
                Type = 64;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 2;
                break;
            case R.id.xuqiu_text_2:
                XuqiuActiveView(1);
                Type = 68;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 2;
                break;
            case R.id.xuqiu_text_3:
                XuqiuActiveView(2);
                Type = 6;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 2;
                break;
            case R.id.xuqiu_text_4:
                XuqiuActiveView(3);
                Type = 62;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 2;
                break;
            case R.id.find_fuwu:
                aboutType(2);
                Type = 3;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 3;
                break;
            case R.id.fuwu_text_1:
                FuwuActiveView(0);
                Type = 74;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 3;
                break;
            case R.id.fuwu_text_2:
                FuwuActiveView(1);
                Type = 78;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 3;
                break;
            case R.id.fuwu_text_3:
                FuwuActiveView(2);
                Type = 37;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 3;
                break;
            case R.id.fuwu_text_4:
                FuwuActiveView(3);
                Type = 84;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                buttonBackgroundFlag = 3;
                break;
            // The product cases and find_zf do not set buttonBackgroundFlag. getView keeps using
            // the value from the last click in the first three groups.
            case R.id.find_chanpin:
                aboutType(3);
                Type = 116;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_1:
                ChanpinActiveView(0);
                Type = 123;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_2:
                ChanpinActiveView(1);
                Type = 124;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_3:
                ChanpinActiveView(2);
                Type = 125;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_4:
                ChanpinActiveView(3);
                Type = 126;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_5:
                ChanpinActiveView(4);
                Type = 127;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_6:
                ChanpinActiveView(5);
                Type = 128;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_7:
                ChanpinActiveView(6);
                Type = 129;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.chanpin_text_8:
                ChanpinActiveView(7);
                Type = 130;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            case R.id.find_zf:
                aboutType(4);
                Type = 115;
                LoadPage = 1;
                mObjList.clear();
                getData(1);
                break;
            // Search only opens BaseSearch with the "ReceiptList" flag. Type and the lists are
            // untouched.
            case R.id.ed_search:

                Intent intent = new Intent(getApplicationContext(), BaseSearch.class);
                intent.putExtra("Flag", "ReceiptList");
                startActivity(intent);
                break;
        }
        // This runs after every click. getCount now reads the new Type and a possibly cleared
        // list, so the old rows disappear while the new page loads, and rows that are bound again
        // pick up the new buttonBackgroundFlag.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * value is an index into Type_Menu and Find_Menu. For example, aboutType(2) shows findFuwu1,
     * colours findFuwu active, and hides the other four panels with default text.
     */
    private void aboutType(int value) {
        edSearchLine.setVisibility(View.GONE);
        for (int i = 0; i < Type_Menu.size(); i++) {
            if (i != value) {
                Type_Menu.get(i).setVisibility(View.GONE);
                Find_Menu.get(i).setTextColor(mDefaultTextColor);
            } else {
                Type_Menu.get(i).setVisibility(View.VISIBLE);
                Find_Menu.get(i).setTextColor(mActiveTextColor);
            }
        }
        // All four groups are reset, not only the one being opened, so no highlight from another
        // group stays visible.
        backHezuoView();
        backXuQiuView();
        backFuWuView();
        backChanpinView();
    }

    //二级菜单恢复原状

    private void backChanpinView() {
        // setBackgroundColor replaces the drawable that ChanpinActiveView set through
        // setBackgroundResource.
        for (int i = 0; i < find_cp_Textview.size(); i++) {
            find_cp_Textview.get(i).setTextColor(mDefaultTextColor);
            find_cp_Textview.get(i).setBackgroundColor(mBgDefaultColor);
        }
    }

    /**
     * This follows the same reset as backChanpinView, for the two cooperation labels.
     */
    private void backHezuoView() {
        for (int i = 0; i < find_hezuo_Textview.size(); i++) {
            find_hezuo_Textview.get(i).setTextColor(mDefaultTextColor);
            find_hezuo_Textview.get(i).setBackgroundColor(mBgDefaultColor);
        }
    }

    private void backFuWuView() {
        for (int i = 0; i < find_fuwu_Textview.size(); i++) {
            find_fuwu_Textview.get(i).setTextColor(mDefaultTextColor);
            find_fuwu_Textview.get(i).setBackgroundColor(mBgDefaultColor);
        }
    }

    private void backXuQiuView() {
        for (int i = 0; i < find_xuqiu_Textview.size(); i++) {
            find_xuqiu_Textview.get(i).setTextColor(mDefaultTextColor);
            find_xuqiu_Textview.get(i).setBackgroundColor(mBgDefaultColor);
        }
    }

    /**
     * The whole product group is reset and then label i is highlighted. i must be 0 to 7, or
     * get(i) throws IndexOutOfBoundsException. Other groups are reset only by aboutType.
     */
    private void ChanpinActiveView(int i) {
        for (TextView mFindChanpinTextview : find_cp_Textview) {
            mFindChanpinTextview.setTextColor(mDefaultTextColor);
            mFindChanpinTextview.setBackgroundColor(mBgDefaultColor);
        }
        find_cp_Textview.get(i).setTextColor(mActiveTextColor);
        find_cp_Textview.get(i).setBackgroundResource(mBgActive);
    }

    /**
     * This works like ChanpinActiveView for the four service labels, so i must be 0 to 3.
     */
    private void FuwuActiveView(int i) {
        for (TextView mFindFuwuTextview : find_fuwu_Textview) {
            mFindFuwuTextview.setTextColor(mDefaultTextColor);
            mFindFuwuTextview.setBackgroundColor(mBgDefaultColor);
        }
        find_fuwu_Textview.get(i).setTextColor(mActiveTextColor);
        find_fuwu_Textview.get(i).setBackgroundResource(mBgActive);
    }

    /**
     * This works like ChanpinActiveView for the four demand labels, so i must be 0 to 3.
     */
    private void XuqiuActiveView(int i) {
        for (TextView mFindXuqiuTextview : find_xuqiu_Textview) {
            mFindXuqiuTextview.setTextColor(mDefaultTextColor);
            mFindXuqiuTextview.setBackgroundColor(mBgDefaultColor);
        }
        find_xuqiu_Textview.get(i).setTextColor(mActiveTextColor);
        find_xuqiu_Textview.get(i).setBackgroundResource(mBgActive);
    }

    /**
     * This works like ChanpinActiveView for the two cooperation labels, so i must be 0 or 1.
     */
    private void HezuoActiveView(int i) {
        for (TextView mFindHezuoTextview : find_hezuo_Textview) {
            mFindHezuoTextview.setTextColor(mDefaultTextColor);
            mFindHezuoTextview.setBackgroundColor(mBgDefaultColor);
        }
        find_hezuo_Textview.get(i).setTextColor(mActiveTextColor);
        find_hezuo_Textview.get(i).setBackgroundResource(mBgActive);
    }

    /**
     * Each method reads Type to pick NewList or mObjList. Type and the list it selects must
     * therefore change together before the next notify.
     */
    private class ReceiptAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            // This matches the three values getItemViewType returns, 0, 1 and 2.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's relation count picks the layout variant: 1 gives 1, 2 gives 2, and 0 or 3
            // and more give 0. ListView reuses a view only for rows of the same type, so labels
            // hidden for types 1 and 2 never need to be made visible again.
            if (Type == 0) {
                TypeReceptionBean.Data data = NewList.get(position);
                if (data.getRelationInfo().size() == 1) {
                    return 1;
                } else if (data.getRelationInfo().size() == 2) {
                    return 2;
                }else {
                    return 0;
                }
            } else {
                ReceptionBean.Data data = mObjList.get(position);
                if (data.getRelationInfo().size() == 1) {
                    return 1;
                } else if (data.getRelationInfo().size() == 2) {
                    return 2;
                }else {
                    return 0;
                }
            }
        }


        /**
         * The count follows Type. Switching Type switches the list the ListView sees at the next
         * notify.
         */
        @Override
        public int getCount() {
            if (Type == 0) {
                return NewList.size();
            } else {
                return mObjList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (Type == 0) {
                return NewList.get(position);
            } else {
                return mObjList.get(position);
            }
        }

        /**
         * The id is just the position, so it is not stable across list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The holder is stored as the view's tag when it is inflated. A recycled view brings
            // its child lookups with it.
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.work_more_layout, null);
                holder.Title = (TextView) convertView.findViewById(R.id.Title1);
                holder.Tips1 = (TextView) convertView.findViewById(R.id.Tips1);
                holder.Tips11 = (TextView) convertView.findViewById(R.id.Tips11);
                holder.Tips111 = (TextView) convertView.findViewById(R.id.Tips111);
                holder.Time = (TextView) convertView.findViewById(R.id.Time1);
                holder.Button = (Button) convertView.findViewById(R.id.button1);
                holder.synopsis1 = (TextView) convertView.findViewById(R.id.synopsis1);
                convertView.setTag(holder);
            }
            // A new list is built on every bind. Its index is the relation index, or that index
            // minus one in the "发服务" branch.
            List<TextView> mTextViews = new ArrayList<>();
            mTextViews.add(holder.Tips1);
            mTextViews.add(holder.Tips11);
            mTextViews.add(holder.Tips111);
            mTextViews.add(holder.Tips111);
            // Type 1 rows show one tip label and type 2 rows show two. Type 0 hides nothing.
            switch (getItemViewType(position)) {
                case 1:
                    holder.Tips11.setVisibility(View.GONE);
                    holder.Tips111.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.Tips111.setVisibility(View.GONE);
                    break;
            }


            if (Type == 0) {
                TypeReceptionBean.Data data = NewList.get(position);
                // A row with null OrderInfo writes nothing, so a recycled view keeps its previous
                // texts.
                if (data.getOrderInfo() != null) {

                    holder.Title.setText(data.getOrderInfo().getTitle());
                    // The first six and last two characters are cut off, and the middle goes to
                    // getStrTime. AddTime must therefore be at least 8 characters long; for
                    // example, a 20-character value yields characters 6 to 17.
                    String substring = data.getOrderInfo().getAddTime().substring(6, data.getOrderInfo().getAddTime().length() - 2);
                    holder.Time.setText(getStrTime.getStrTime(substring));
                    if (data.getRelationInfo().size() > 0) {

                        // When the first relation is "发服务", it is skipped and the others shift
                        // down one label. Otherwise label 0 shows a category taken from Other2,
                        // and labels 1 and up show relation names.
                        if (!"发服务".equals(data.getRelationInfo().get(0).getName())) {
                            // Both bounds hold, so neither the relation list nor the label list is
                            // over-read.
                            for (int i = 0; i < data.getRelationInfo().size() && i < mTextViews.size(); i++) {
                                if (i == 0) {
                                    // Other2 must not be null, since a switch on a null String
                                    // throws NullPointerException. "0" and "1" give the same text,
                                    // and any unlisted value takes the default.
                                    switch (data.getOrderInfo().getOther2()) {
                                        case "0":
                                            mTextViews.get(i).setText("普通会员");
                                            break;
                                        case "1":
                                            mTextViews.get(i).setText("普通会员");
                                            break;
                                        case "2":
                                            mTextViews.get(i).setText("服务商家");
                                            break;
                                        case "3":
                                            mTextViews.get(i).setText("政府和园区");
                                            break;
                                        case "4":
                                            mTextViews.get(i).setText("企业及科研院所");
                                            break;
                                        default:
                                            mTextViews.get(i).setText("普通用户");
                                    }
                                } else {
                                    mTextViews.get(i).setText(data.getRelationInfo().get(i).getName());

                                }
                                mTextViews.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                            }
                        } else {
                            // For example, relations [发服务, A, B] put A in Tips1 and B in Tips11.
                            for (int i = 1; i < data.getRelationInfo().size() && i - 1 < mTextViews.size(); i++) {
                                mTextViews.get(i - 1).setText(data.getRelationInfo().get(i).getName());
                                mTextViews.get(i - 1).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                            }
                        }

                        // The first true test wins, in the order bg_3, bg_2, bg_1. For example,
                        // flag 2 with first name "找合作" still gets bg_3. If no test matches, a
                        // recycled button keeps its old background.
                        if ("找合作".equals(data.getRelationInfo().get(0).getName()) || buttonBackgroundFlag == 1) {
                            holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_3);
                        } else if ("发需求".equals(data.getRelationInfo().get(0).getName()) || buttonBackgroundFlag == 2) {
                            holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_2);
                        } else if ("发服务".equals(data.getRelationInfo().get(0).getName()) || buttonBackgroundFlag == 3) {
                            holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_1);
                        }
                    }

                    // A Detail of two characters or fewer is replaced by the fixed text. getDetail
                    // must not be null.
                    if (data.getOrderInfo().getDetail().length() > 2) {
                        holder.synopsis1.setText(data.getOrderInfo().getDetail());
                    } else {
                        holder.synopsis1.setText("电话联系");
                    }
                }
            } else {
                ReceptionBean.Data data = mObjList.get(position);
                // Only the first OrderInfo entry is used. An empty list writes nothing to the row.
                if (data.getOrderInfo().size() > 0) {
                    holder.Title.setText(data.getOrderInfo().get(0).getTitle());
                    String substring = data.getOrderInfo().get(0).getAddTime().substring(6, data.getOrderInfo().get(0).getAddTime().length() - 2);
                    holder.Time.setText(getStrTime.getStrTime(substring));
                    if (data.getRelationInfo().size() > 0) {

                        if (!"发服务".equals(data.getRelationInfo().get(0).getName())) {
                            for (int i = 0; i < data.getRelationInfo().size(); i++) {

                                // Labels are written only when there are at most four relations,
                                // so i stays within the four entries of mTextViews. With five or
                                // more, none are written.
                                if (data.getRelationInfo().size() <= 4) {
                                    if (i == 0) {
                                        // Inside the i == 0 branch, get(i) is the first OrderInfo
                                        // entry.
                                        switch (data.getOrderInfo().get(i).getOther2()) {
                                            case "0":
                                                mTextViews.get(i).setText("普通会员");
                                                break;
                                            case "1":
                                                mTextViews.get(i).setText("普通会员");
                                                break;
                                            case "2":
                                                mTextViews.get(i).setText("服务商家");
                                                break;
                                            case "3":
                                                mTextViews.get(i).setText("政府和园区");
                                                break;
                                            case "4":
                                                mTextViews.get(i).setText("企业及科研院所");
                                                break;
                                            default:
                                                mTextViews.get(i).setText("普通用户");
                                        }
                                    } else {
                                        mTextViews.get(i).setText(data.getRelationInfo().get(i).getName());

                                    }
                                    mTextViews.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                                }
                            }
                        } else {
                            for (int i = 1; i < data.getRelationInfo().size() && i - 1 < mTextViews.size(); i++) {
                                mTextViews.get(i - 1).setText(data.getRelationInfo().get(i).getName());
                                mTextViews.get(i - 1).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                            }
                        }

                        if ("找合作".equals(data.getRelationInfo().get(0).getName()) || buttonBackgroundFlag == 1) {
                            holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_3);
                        } else if ("发需求".equals(data.getRelationInfo().get(0).getName()) || buttonBackgroundFlag == 2) {
                            holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_2);
                        } else if ("发服务".equals(data.getRelationInfo().get(0).getName()) || buttonBackgroundFlag == 3) {
                            holder.Button.setBackgroundResource(R.drawable.workbench_button_bg_1);
                        }
                    }
                    if (data.getOrderInfo().get(0).getDetail().length() > 2) {
                        holder.synopsis1.setText(data.getOrderInfo().get(0).getDetail());
                    } else {
                        holder.synopsis1.setText("电话联系");
                    }
                }
            }
            // The listener is set on every bind, replacing the one a recycled button carried, so
            // it captures this row's position.
            holder.Button.setOnClickListener(v -> {
                if (Type == 0) {
                    Intent intent = new Intent(getApplicationContext(), AboutAllOrderList.class);
                    intent.putExtra("ListDetail", NewList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), OrderDetails.class);
                    intent.putExtra("ListDetail", mObjList.get(position));
                    intent.putExtra("FLAG", "ZERO");
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * The holder is created once per inflated view, so findViewById runs only at inflation.
         */
        private class ViewHolder {
            private TextView Title;
            private TextView Tips1;
            private TextView Tips11;
            private TextView Tips111;
            private TextView Time;
            private Button Button;
            private TextView synopsis1;
        }


    }


}
