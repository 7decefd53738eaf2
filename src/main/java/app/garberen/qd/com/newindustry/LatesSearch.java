/*
 * Runs a keyword search screen for project orders and lists the results ten at a time. A search
 * from the keyboard's search key or the search icon stores the keyword, clears the list and asks
 * for page 1. Pull-down refresh repeats page 1, and pull-up asks for the page after the last one
 * that returned rows. Each response arrives on an OkHttp thread and is checked and parsed there.
 * The rows are then appended on the UI thread to mObjList, the list the adapter reads. Tapping a
 * row opens its detail screen when the login check passes, and the login screen otherwise.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/**
 * 项目的搜索界面
 */
public class LatesSearch extends BaseActivity implements View.OnClickListener {

    /**
     * This field and the two below are filled by ButterKnife.bind in onCreate and stay null before
     * that call.
     */
    @BindView(R.id.Listview)
    TestMyList Listview;
    @BindView(R.id.emp)
    ImageView emp;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //删除搜索框的内容
    private ImageView delete_content;
    //搜索框
    private EditText ed_search;
    private SeekProjectAdapter madapter;
    /**
     * page is the last page that came back with rows, and LoadPage is the page being asked for.
     * For example, with page 2 shown, a pull-up sets LoadPage to 3, and page becomes 3 only if
     * that response holds rows.
     */
    private int page = 1;
    private int LoadPage = 1;
    /**
     * Both the response parser and the adapter use this one list, so changes to it are followed by
     * notifyDataSetChanged.
     */
    private List<ReceptionBean.Data> mObjList = new ArrayList<>();
    private Gson gs = new Gson();
    private BaseGetData baseGetData = new BaseGetData();


    /**
     * The keyword sent with every request, including refresh and load-more; it is empty until the
     * first search.
     */
    private String strkey = "";
    /**
     * Passed to JsonUtil each time a response is checked.
     */
    private TryResultObject raw = new TryResultObject();

    private LoginUtil loginUtil = new LoginUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lates_search);
        // Must run before refreshAndLoadMore and fordetails, which use the injected views.
        ButterKnife.bind(this);//视图注解
        RelativeLayout return_top = (RelativeLayout) findViewById(R.id.return_top);
        LinearLayout investment_search = (LinearLayout) findViewById(R.id.activity_investment_search);
        ImageView Im_search = (ImageView) findViewById(R.id.imageView);
        delete_content = (ImageView) findViewById(R.id.delete_content);
        ed_search = (EditText) findViewById(R.id.ed_search);
        return_top.setOnClickListener(this);
        Im_search.setOnClickListener(this);
        delete_content.setOnClickListener(this);
        // The adapter is built here but attached to the list only when a page-1 response has rows.
        madapter = new SeekProjectAdapter();

        investment_search.setOnTouchListener((v, event) -> {
            //收回软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Returning false lets the touch keep going to the layout after the keyboard is
            // hidden.
            return false;
        });
        //绑定监听
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text; INVISIBLE keeps its space in the
                // layout.
                if (s.length() > 0) {
                    delete_content.setVisibility(View.VISIBLE);
                } else {
                    delete_content.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        //绑定软键盘监听
        ed_search.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the system handles them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trim test rejects input made only of spaces, but the untrimmed text is
                // stored. For example, " pump " is sent with its spaces.
                if (ed_search.getText().toString().trim().length() > 0) {
                    strkey = ed_search.getText().toString();
                    //收回软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mObjList.clear();
                    madapter.notifyDataSetChanged();
                    page = 1;
                    LoadPage = 1;
                    // Re-enables load-more, which a response that ends the results turns off with
                    // finishLoadMoreWithNoMoreData.
                    refreshLayout.setNoMoreData(false);
                    getData(1);
                    return true;
                }
            }
            return false;
        });
        refreshAndLoadMore();
        fordetails();
    }

    /**
     * 上拉加载更多,下拉刷新
     */
    private void refreshAndLoadMore() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets to page 1 with the current keyword. getData returns at once, so
            // finishRefresh(1500) closes the indicator after 1.5 s whether or not the response has
            // come.
            mObjList.clear();
            madapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);//网络请求
            refreshLayout.finishRefresh(1500);//完成下拉刷新
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one with rows. If page is 1, this requests page 2.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);//完成上拉加载
        });
    }

    /**
     * 设置查看详情
     */
    private void fordetails() {
        Listview.setOnItemClickListener((parent, view, position, id) -> {
            // Only a true result from the login check opens the details screen.
            if (loginUtil.LoginUtil(getApplicationContext())) {
                Intent ForDetails = new Intent(getApplicationContext(), ProJectDetailActivity.class);
                // position indexes mObjList directly, and the id of the row's first order entry is
                // passed under the key "Flag".
                ForDetails.putExtra("Flag", mObjList.get(position).getOrderInfo().get(0).getId());
                startActivity(ForDetails);
            } else {
                ToastUtil.show(getApplicationContext(), "请登录");
                startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // Unlike the keyboard path, the keyword is stored before the check, and only an
                // exact empty string is rejected, so spaces alone pass.
                strkey = ed_search.getText().toString();
                if (!strkey.equals("")) {
                    // With no network, nothing is cleared or requested, but the keyboard is still
                    // hidden.
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext()) == true) {
                        mObjList.clear();
                        madapter.notifyDataSetChanged();
                        page = 1;
                        LoadPage = 1;
                        refreshLayout.setNoMoreData(false);
                        getData(1);
                    }
                    //收回软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    Toast.makeText(this, "请输入要搜索的关键字...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.delete_content:
                // Clearing the text fires the TextWatcher, which hides this icon again.
                ed_search.setText("");
                break;
            case R.id.return_top:
                finish();
                break;

        }

    }

    /**
     * 获取搜索项目的网络数据
     *
     * @param pageIndex 页码
     */
    private void getData(final int pageIndex) {
        // Asks for page pageIndex with 10 rows and the stored keyword. enqueue runs the call in
        // the background, so both callbacks run off the UI thread.
        baseGetData.NewIndentList("", "", "", pageIndex, 10, strkey, "114", "", "", "ORDERS_LIST_KEY_PLACEHOLDER", "http://webapi.orders-host.example/api/Orders/NewIndentList", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the error is only logged; the list and the refresh state are left as
                // they were.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept as a string and then parsed.
                    String result = response.body().string();
                    parsedData(result);
                } else {
                    response.close();
                }

            }
        });
    }

    /**
     * 解析项目数据
     *
     * @param result 接口返回的json
     */
    private void parsedData(String result) {
        // JsonUtil returns the message from the response, and only the exact message 成功 is treated
        // as success.
        String types = JsonUtil.tryParseJsonToObjectWithMessage(result, raw);
        if ("成功".equals(types)) {
            ReceptionBean ReceptionBean = gs.fromJson(result, ReceptionBean.class);
            // The response is appended, not replaced, so callers clear mObjList before asking for
            // page 1. This runs on the OkHttp callback thread, which is why the list and view
            // updates below go through runOnUiThread.
            runOnUiThread(() -> {
                mObjList.addAll(ReceptionBean.getData());
                if (ReceptionBean.getData().size() > 0) {
                    // The adapter is attached on the first page only; later pages just notify it
                    // of the rows added to the same list.
                    if (LoadPage == 1) {
                        Listview.setAdapter(madapter);
                    }
                    madapter.notifyDataSetChanged();
                    // page moves forward only when the response holds rows. After
                    // an empty page it stays put, so the next pull-up asks for the same page
                    // again.
                    page = LoadPage;
                } else {
                    //设置没有数据提示信息
                    Listview.setEmptyView(emp);
                    madapter.notifyDataSetChanged();
                    // A successful response with no rows means nothing more can be
                    // loaded.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        } else {
            // A response whose message is not 成功 shows the empty view and stops load-more. Any
            // rows already in the list stay.
            runOnUiThread(() -> {
                Listview.setEmptyView(emp);
                madapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }

    //适配器
    private class SeekProjectAdapter extends BaseAdapter {
        /**
         * Creating the adapter empties the shared list.
         */
        SeekProjectAdapter() {
            mObjList.clear();
        }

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
            // The row id is just its position, matching the one the click listener gets.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already holds its ViewHolder in its tag, so only new rows are
            // inflated and looked up.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // The row is inflated with no parent, so it is not added to the list here.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.find_project_layout, null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                viewHolder.tips = (TextView) convertView.findViewById(R.id.tips);
                viewHolder.count = (TextView) convertView.findViewById(R.id.count);
                viewHolder.image = (RoundImageView) convertView.findViewById(R.id.bitmap);
                viewHolder.companyName = (TextView) convertView.findViewById(R.id.area);
                viewHolder.info = (TextView) convertView.findViewById(R.id.info);
                convertView.setTag(viewHolder);
            }
            //绑定数据
            ReceptionBean.Data data = mObjList.get(position);
            if (data != null) {
                // The tag text comes from the second relation entry, so it is filled only when at
                // least two entries exist and cleared otherwise.
                if (data.getRelationInfo().size() > 1) {
                    viewHolder.tips.setText(data.getRelationInfo().get(1).getName());
                } else {
                    viewHolder.tips.setText("");
                }
                // All text fields read the first order entry, so each row needs at least one
                // entry.
                viewHolder.title.setText(data.getOrderInfo().get(0).getTitle());
                viewHolder.count.setText("浏览量 :" + data.getOrderInfo().get(0).getHitsCount());
                viewHolder.companyName.setText(data.getOrderInfo().get(0).getQu());
                viewHolder.info.setText(data.getOrderInfo().get(0).getProjectDetail());
                // The image loads only when Other1 differs from the value last loaded into this
                // view. This stops recycled rows from reloading the same picture. Only the part
                // before the first "&" is used: "a.jpg&b.jpg" loads a.jpg.
                if (!data.getOrderInfo().get(0).getOther1().equals(viewHolder.image.getTag())) {
                    ImageLoader.getInstance().displayImage("http://webapi.orders-host.example/Upload/Order/" + data.getOrderInfo().get(0).getOther1().split("&")[0], viewHolder.image);
                    viewHolder.image.setTag(data.getOrderInfo().get(0).getOther1());
                }
            }
            return convertView;
        }

        /**
         * Holds one row's views, so getView does not look them up again for a recycled row.
         */
        private class ViewHolder {
            //标题
            private TextView title;
            //标签
            private TextView tips;
            //浏览量
            private TextView count;
            //图片
            private RoundImageView image;
            //区域
            private TextView companyName;
            //基本信息
            private TextView info;
        }
    }

}
