/*
 * Lists project orders in a paged, pull-to-refresh RecyclerView, filtered by province, city,
 * district and project type picked from dialogs. getData asks NewIndentList for one page of ten
 * with the current filters, and parsedData decodes the reply on the OkHttp thread and posts list
 * changes to the UI thread. A refresh or any filter change bumps generation, clears mObjList and
 * reloads page one, so replies to older requests are dropped. page holds the last page that
 * returned rows and LoadPage the page being requested, so load-more asks for page + 1 and page
 * only moves forward when rows arrive.
 */
package app.garberen.qd.com.newindustry.Property;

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

import app.garberen.qd.com.newindustry.LatesSearch;
import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.RecyclerAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;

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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewMainP_List extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.TvArea)
    TextView TvArea;
    @BindView(R.id.ImgArea)
    ImageView ImgArea;
    @BindView(R.id.TvType)
    TextView TvType;
    @BindView(R.id.ImgType)
    ImageView ImgType;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.Area)
    LinearLayout Area;
    @BindView(R.id.Type)
    LinearLayout Type;
    @BindView(R.id.ed_search)
    TextView edSearch;



    /**
     * Backing list shared with the adapter. It is changed only on the UI thread, and it is cleared
     * before each fresh first-page load.
     */
    private List<ReceptionBean.Data> mObjList = new ArrayList<>();
    private RecyclerAdapter Radapter;
    /**
     * Request epoch. Each getData call captures it, and a reply is parsed only if the value still
     * matches, so bumping it invalidates every request in flight. It is volatile because
     * onResponse reads it on the OkHttp callback thread.
     */
    private volatile int generation = 0;
    /**
     * Highest page that returned rows, while LoadPage is the page last requested. Example: after
     * page 2 loads, load-more requests 3. page becomes 3 only if that reply holds data, so an
     * empty or failed reply leaves page at 2.
     */
    private int page = 1;
    private int LoadPage = 1;

    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private String Projectlibrary;

    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    private String IsVIP;
    private int flag;
    /**
     * Picker labels. Their index order must match the switch in showPickerTypeView that maps a
     * chosen index to typeId.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Type filter sent with every request. It starts at the value the picker assigns to index 0,
     * the first label.
     */
    private String typeId = "114";

    /**
     * Area filters sent with every request. Each stays "0" until the user picks a valid district
     * in showPickerView.
     */
    private String PID = "0";      //省ID
    private String SID = "0";      //市ID
    private String CID = "0";      //区县ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main_p__list);

        ButterKnife.bind(this);
        // Missing extras fall back to the defaults below, so requests never carry a null library
        // or VIP value. flag defaults to 0 and is passed on to the detail screen as "ManagePro".
        Projectlibrary = getIntent().getStringExtra("library");
        IsVIP = getIntent().getStringExtra("IsVip");
        flag = getIntent().getIntExtra("flag", 0);

        if (Projectlibrary == null) {
            Projectlibrary = "0";
        }

        if (IsVIP == null) {
            IsVIP = "1";
        }

        initview();
    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter wraps mObjList itself, so the screen updates by changing that list and then
        // calling notifyDataSetChanged.
        Radapter = new RecyclerAdapter(mObjList);
        recyclerView.setAdapter(Radapter);
        // The first page is requested before the listeners are attached. Its reply arrives
        // asynchronously and is appended like any other page.
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
        addType();

    }

    private void addType() {
        typeList.add("全部");
        typeList.add("人才项目");
        typeList.add("科创项目");
        typeList.add("文化创意项目");
        typeList.add("平台类项目");
        typeList.add("产业项目");
    }

    /**
     * Sends an asynchronous request for one page of ten with the current filters. The generation
     * captured here is compared in onResponse: unsuccessful or stale responses are closed unread,
     * and network failures are only logged, which leaves page unchanged.
     */
    private void getData(int page) {
        final int gen = generation;

        baseGetData.NewIndentList(PID, SID, CID, page, 10, "", typeId, Projectlibrary, IsVIP, "YOUR_APP_KEY", "http://webapi.example/api/Orders/NewIndentList", "")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful() && gen == generation) {
                            // The body is read on the OkHttp thread; parsedData itself hands the
                            // list changes to the UI thread.
                            String str = response.body().string();
                            parsedData(str);
                        } else {
                            response.close();
                        }
                    }
                });
    }

    /**
     * Decodes a reply, appends its rows on the UI thread, then records LoadPage as the last loaded
     * page. An empty data list ends load-more with no more data. A decoding error, including a
     * reply with no data list, does the same and also shows a no-more-data toast.
     */
    private void parsedData(String str) {

        try {
            ReceptionBean receptionBean = gson.fromJson(str, ReceptionBean.class);
            if (receptionBean.getData().size() > 0) {
                runOnUiThread(() -> {
                    mObjList.addAll(receptionBean.getData());
                    // Set only once rows have arrived, so the next load-more requests the page
                    // after this one.
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
                ToastUtil.show(getApplicationContext(), "没有更多数据");
            });
        }
    }

    private void refreshAndLoadMore() {

        // Pull-to-refresh bumps generation first, so any page still in flight is discarded, then
        // resets both counters and reloads page one. The indicator closes after 1.5 s whether or
        // not the reply has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            generation++;
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1);
            refreshLayout.finishRefresh(1500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // Requests the page after the last one that returned rows. The indicator closes after
            // 1.5 s, independent of the reply.
            LoadPage = page + 1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);

        });
    }

    private void forItemDetails() {

        // Opens the detail screen for the tapped row. It passes the id of that row's first
        // order-info entry as "Flag" and this screen's flag as "ManagePro".
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getApplicationContext(), ProJectDetailActivity.class);
            intent.putExtra("Flag", mObjList.get(position).getOrderInfo().get(0).getId());
            intent.putExtra("ManagePro", flag);
            startActivity(intent);
        });

    }

    @OnClick({R.id.back, R.id.ed_search, R.id.Area, R.id.Type,R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Area:

                // Runs only when ButtonUtil.isFastClick() returns true. The three area lists are
                // emptied before getArea replaces them.
                if (ButtonUtil.isFastClick()) {
                    proList.clear();
                    cityList.clear();
                    areaList.clear();
                    getArea();
                }

                break;
            case R.id.Type:
                if (ButtonUtil.isFastClick()) {
                    showPickerTypeView();
                }
                break;
            case R.id.ed_search:
                startActivity(new Intent(getApplicationContext(), LatesSearch.class));
                break;
            default:

                break;
        }
    }

    /**
     * GetArea.getArea returns a list whose entries 0, 1 and 2 are the provinces, the cities per
     * province and the districts per city. The unchecked casts rely on that order.
     */
    private void getArea(){
        List<Object> list = GetArea.getArea();

        proList = (List<Province>) list.get(0);
        cityList = (List<List<City>>) list.get(1);
        areaList = (List<List<List<area>>>) list.get(2);

        showPickerView();
    }

    //项目类型选择
    private void showPickerTypeView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

            String tx = typeList.get(options1);
            TvType.setText(tx);
            // Maps the picker index to typeId, following typeList order. For example, choosing
            // index 3 sets typeId to "119".
            switch (options1) {
                case 0:
                    typeId = "114";
                    break;
                case 1:
                    typeId = "117";
                    break;
                case 2:
                    typeId = "118";
                    break;
                case 3:
                    typeId = "119";
                    break;
                case 4:
                    typeId = "120";
                    break;
                case 5:
                    typeId = "121";
                    break;
            }

            // Re-enables load-more, invalidates any reply still in flight, empties the list and
            // requests page one with the new type.
            refreshLayout.setNoMoreData(false);
            generation++;
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            LoadPage = 1;
            getData(LoadPage);


        }).setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(typeList);
        pvOptions.show();

    }

    /**
     * 省市区三级选择
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

            //返回的分别是三个级别的选中位置
            if (areaList.get(options1).get(options2).get(options3).getID() == 0) {
                Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                String tx1 = "";
                String tx2 = "";
                String tx = "";

                if (proList.size() > 0) {
                    tx1 = proList.get(options1).getPickerViewText();
                }
                if (areaList.size() > 0) {
                    if (areaList.get(options1).size() > 0) {
                        if (areaList.get(options1).get(options2).size() > 0) {
                            tx2 = areaList.get(options1).get(options2).get(options3).getDistrictName();
                        }
                    }
                }

                // The label shows the district name when there is one, otherwise the province
                // name.
                if (tx2.length() > 0) {
                    tx = tx2;
                } else {
                    tx = tx1;
                }

                TvArea.setText(tx);

                // All three IDs come from the chosen entries. After that, the same reset as a type
                // change reloads page one with them.
                PID = String.valueOf(proList.get(options1).getID());
                SID = String.valueOf(cityList.get(options1).get(options2).getID());
                CID = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                refreshLayout.setNoMoreData(false);
                generation++;
                mObjList.clear();
                Radapter.notifyDataSetChanged();
                LoadPage = 1;
                getData(LoadPage);
            }

        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // Three-level linked picker: cityList and areaList are indexed by the province index, and
        // areaList is also indexed by the city index.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

}
