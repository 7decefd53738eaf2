/*
 * Shows a paged, filterable list of project needs fetched from a web endpoint. It supports
 * pull-to-refresh, load-more, a type picker and a province/city/district picker. Every filter
 * change or refresh clears mObjList and requests page 1. A page-1 request bumps mGeneration, so
 * replies to earlier requests are discarded. Load-more asks for the page after the last non-empty
 * one. Replies are parsed on the UI thread and appended to mObjList, which the adapter shares by
 * reference, so list changes and notifyDataSetChanged must stay on that thread.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Release_Manage_info;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.ReleaseAdapter;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Ed_SearchBase;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class P_demandList extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ImgType)
    ImageView ImgType;
    @BindView(R.id.ImgArea)
    ImageView ImgArea;
    @BindView(R.id.TvArea)
    TextView TvArea;
    @BindView(R.id.TvType)
    TextView TvType;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.Area)
    LinearLayout Area;
    @BindView(R.id.Type)
    LinearLayout Type;
    /**
     * Backing list handed to ReleaseAdapter by reference; it is cleared and appended to in place
     * and never reassigned, so the adapter always sees the current rows.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private ReleaseAdapter Radapter;
    private String Userid;//用户ID
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * Last page number whose reply held at least one row; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Page most recently requested; it is copied into page only when that request returns rows.
     * Example: with page at 1, load-more sets LoadPage to 2; if rows arrive page becomes 2, if
     * zero rows arrive page stays 1 and the footer shows no more data.
     */
    private int LoadPage = 1;
    /**
     * Incremented on every page-1 request; each request captures the value it started with so
     * stale replies can be recognized.
     */
    private int mGeneration = 0;
    /**
     * Province, city and district IDs chosen in the area picker and sent as filters; they stay
     * empty until a district is picked.
     */
    private String PID = "";
    private String SID = "";
    private String CID = "";
    /**
     * Type filter sent with every request: null until the type picker is used, empty for the first
     * option, otherwise the option's label.
     */
    private String type;
    private List<String> typeList = new ArrayList<>();
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    private LoadingDialog loadingDialog;//正在加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_demand_list);
        ButterKnife.bind(this);
        // The dialog stays up until the first reply or failure dismisses it; both callbacks in
        // getData dismiss it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//返回键不可取消
        loadingDialog.setCanceledOnTouchOutside(false);//加载进度条以外的地方点击无效
        loadingDialog.show();
        initview();
    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new ReleaseAdapter(mObjList);
        recyclerView.setAdapter(Radapter);
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        Userid = map.get("userId");//用户id
        getData(1);
        forItemDetails();
        refreshAndLoadMore();
        addType();
    }

    /**
     * Picker options; their order matters because showPickerTypeView treats index 0 as no type
     * filter and sends any other label as it is.
     */
    private void addType() {
        typeList.add("全部");
        typeList.add("融资需求");
        typeList.add("落地需求");
        typeList.add("落地支持");
        typeList.add("其他需求");
    }

    /**
     * Sends the query for pageNum with the current type and area filters, and OkHttp runs it on a
     * background thread. A page-1 request starts a new generation, and the callback keeps the
     * generation it started with.
     */
    private void getData(int pageNum) {
        if (pageNum == 1) {
            mGeneration++;
        }
        final int gen = mGeneration;
        String Url = "https://webapi.industry-app.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PROJECTNEED";
        // The filter fields are read at call time, so a picker must set them before it calls
        // getData(1).
        baseGetData.screenQuyu("", "1", pageNum, 10, type, PID, SID, CID, Url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure the list is left as it is and only a toast is shown; the UI
                // work is posted because OkHttp calls back on a worker thread.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
                // The body is read on the worker thread. Parsing and list updates run on the UI
                // thread, and a response from before the last reload from page 1 is dropped.
                String Json = response.body().string();
                runOnUiThread(() -> {
                    // Example: a type is picked while page 2 is loading, so mGeneration goes from
                    // 1 to 2; the page-2 reply, tagged 1, is thrown away instead of being appended
                    // to the new list.
                    if (gen == mGeneration) {
                        parsedData(Json);
                    }
                });
            }
        });
    }

    /**
     * The body is turned into a PK_Bean and its rows appended only when JsonUtil.hasError returns
     * "false"; any other result leaves the list unchanged. A non-empty page commits LoadPage as
     * the current page, and an empty one tells the refresh layout that loading more has ended.
     */
    private void parsedData(String json) {
        String state = JsonUtil.hasError(json, raw);
        if ("false".equals(state)) {
            PK_Bean bean = gson.fromJson(json, PK_Bean.class);
            // Rows are appended, not replaced, so every path that restarts from page 1 clears
            // mObjList first, as the refresh and picker handlers do.
            mObjList.addAll(bean.getData());
            if (bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    private void forItemDetails() {
        // The position indexes mObjList directly, which matches the adapter because both share the
        // same list. The row goes out under "data", so PK_Bean.Data must be Serializable or
        // Parcelable for this putExtra call.
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getApplicationContext(), Release_Manage_info.class);
            intent.putExtra("data", mObjList.get(position));
            intent.putExtra("flag", "2");
            startActivityForResult(intent, 0);
        });
    }

    private void refreshAndLoadMore() {
        // Pull-to-refresh resets both counters and clears the rows before asking for page 1; the
        // header closes after 1500 ms whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mObjList.clear();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout1.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The next page is derived from the last page that returned rows, so after a failed or
            // empty load-more the same page is asked for again.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    @OnClick({R.id.Area,R.id.Type,R.id.back, R.id.ed_search, R.id.delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Type:
                // The picker opens only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()){
                    showPickerTypeView();
                }
                break;
            case R.id.Area:
                if (ButtonUtil.isFastClick()) {
                    // The lists are emptied before getArea, which then points these fields at the
                    // lists GetArea returns.
                    proList.clear();
                    cityList.clear();
                    areaList.clear();
                    getArea();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ed_search:
                Intent intent = new Intent(getApplicationContext(), Ed_SearchBase.class);
                intent.putExtra("s", 2);
                startActivity(intent);
                break;
            case R.id.delete_content:
                break;
        }
    }

    //类型
    private void showPickerTypeView() {
        // Index 0 ("全部") clears the type filter by setting an empty string; any other index sends
        // its label, e.g. index 2 sends "落地需求". The list is then cleared and page 1 requested.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String opt1tx = typeList.get(options1);
            if (options1 != 0) {
                type = opt1tx;
            } else {
                type = "";
            }
            TvType.setText(opt1tx);
            mObjList.clear();
            LoadPage = 1;
            getData(1);
        }).setTitleText("类型选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }
    //地区列表
    private void getArea() {
        // GetArea returns three lists in a fixed order: provinces, cities per province and
        // districts per city; the unchecked casts depend on that order.
        List<Object> areas = GetArea.getArea();
        proList = (List<Province>) areas.get(0);
        cityList = (List<List<City>>) areas.get(1);
        areaList = (List<List<List<area>>>) areas.get(2);
        showPickerView();
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // A district whose ID is 0 is rejected with a toast, and the filters and the list stay
            // as they were.
            if (areaList.get(options1).get(options2).get(options3).getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                String province = "";
                String district = "";
                String address;
                if (proList.size() > 0) {
                    province = proList.get(options1).getPickerViewText();
                }
                // The label prefers the district name and falls back to the province name when the
                // district name is empty.
                if (areaList.size() > 0 && areaList.get(options1).size() > 0 &&
                        areaList.get(options1).get(options2).size() > 0) {
                    district = areaList.get(options1).get(options2).get(options3).getDistrictName();
                }
                if (district.length() > 0) {
                    address = district;
                } else {
                    address = province;
                }
                TvArea.setText(address);
                // The three IDs are stored as strings for getData to send, and the list is then
                // rebuilt from page 1 under the new filter.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(cityList.get(options1).get(options2).getID());
                CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                mObjList.clear();
                LoadPage = 1;
                getData(1);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16).build();

        // The three columns are linked: the second column lists cityList entry options1, and the
        // third lists areaList entry options1, options2.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }
}
