/*
 * Shows a paged list of records from a remote area-list query, with pull-to-refresh, load-more, a
 * region picker that filters the list and a link to a search screen. mObjList is shared with
 * RegionAdapter, so each reply appends rows to it and then tells the adapter to redraw. Paging
 * uses two counters: LoadPage is the page being requested, and page is the last page that actually
 * returned rows. Picking a region stores province, city and district ids in PID, SID and CID,
 * clears the list and reloads page one with those ids.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.RegionAdapter;
import app.garberen.qd.com.newindustry.R;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Base_industry extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.delete_content)
    ImageView deleteContent;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.Location)
    LinearLayout Location;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list object the adapter displays. The callbacks below change it on the UI thread
     * and follow each change with notifyDataSetChanged.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Reused for every response that parsedData checks.
     */
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * The last page that returned at least one row; load-more asks for the page after it.
     */
    private int page=1;
    /**
     * The page number of the latest request. It is copied into page when that request brings back
     * rows.
     */
    private int LoadPage = 1;
    private RegionAdapter Radapter;
    private LocalBroadcastManager broadcastManager;
    /**
     * Region filter ids passed to every query. They stay empty until the user picks a region.
     */
    private String PID = "";
    private String SID = "";
    private String CID = "";
    /**
     * Picker data: provinces, then the cities for each province, then the districts for each city.
     * They are indexed the same way the picker reports its three selections.
     */
    private List<Province> proList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<area>>> areaList = new ArrayList<>();
    private String Userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_industry);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * The loading dialog cannot be cancelled, so it stays up until the first request answers or
     * fails.
     */
    private void initview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new RegionAdapter(mObjList, this, 2);
        recyclerView.setAdapter(Radapter);
        Userid=SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The first load asks for page 1 with empty region ids.
        getData(1);
        refreshAndLoadMore();
    }

    /**
     * Sends the query asynchronously with the given page number, the fixed arguments shown and the
     * current region ids. Either outcome dismisses the loading dialog.
     */
    private void getData(int page) {
        baseGetData.QueryQuyuPush("", "1",
                page, 10, "", "", "",
                PID, SID, CID,
                "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_AREALIST")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> { loadingDialog.dismiss();});
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        runOnUiThread(() -> { loadingDialog.dismiss();});
                        // Parsing runs on the OkHttp callback thread. parsedData posts its list
                        // and view changes back to the UI thread itself.
                        String body = response.body().string();
                        parsedData(body);
                    }
                });
    }

    /**
     * A reply whose error flag is not exactly "false" is ignored, and the list and counters stay
     * unchanged.
     */
    private void parsedData(String body) {
        String haserr = JsonUtil.hasError(body, raw);
        if ("false".equals(haserr)){
            PK_Bean bean = gson.fromJson(body, PK_Bean.class);
            // The append is posted before the notify in the branches below, and posted tasks run
            // in order, so the adapter already has the new rows when it redraws.
            runOnUiThread(() -> mObjList.addAll(bean.getData()));
            // Example: with page at 1, load-more sets LoadPage to 2. If page 2 returns five rows,
            // page becomes 2 and the next load-more asks for 3. If it returns none, page stays 1
            // and the footer switches to no more data.
            if (bean.getData().size()>0){
                runOnUiThread(()->{
                    page=LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            }else{
                runOnUiThread(()->{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Both handlers end their animation after a fixed 1500 ms delay, not when the request
     * finishes.
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh drops all rows and resets both counters, so paging restarts from 1 with the
            // current region ids.
            mObjList.clear();
            page = 1;
            LoadPage=1;
            // 加载数据
            getData(1);
            refreshLayout.finishRefresh(1500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LoadPage = page+1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }

    @OnClick({R.id.back, R.id.Location, R.id.ed_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.Location:
                // The area picker opens only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()){
                    proList.clear();
                    cityList.clear();
                    areaList.clear();
                    getArea();
                }
                break;
            case R.id.ed_search://搜索内容
                // Opens the search screen with the extra "s" set to 1.
                startActivity(new Intent(getApplicationContext(), Ed_SearchBase.class).putExtra("s",1));
                break;
        }
    }
    /**
     * GetArea.getArea returns a three-element list holding the province, city and district lists
     * in that order. The casts rely on that order.
     */
    private void getArea(){
        List<Object> objectList = GetArea.getArea();
        proList =(List<Province>)objectList.get(0);
        cityList =(List<List<City>>)objectList.get(1);
        areaList =(List<List<List<area>>>)objectList.get(2);
        showPickerView();
    }
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(Base_industry.this,
                (options1, options2, options3, v) -> {
                    // A district whose id is 0 is rejected with a toast asking the user to choose
                    // again, and the current filter stays as it was.
                    if (areaList.get(options1).get(options2).get(options3).getID()==0){
                        Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String tx = "";
                    String pickerViewText="";
                    if (proList.size() > 0) {
                        pickerViewText = proList.get(options1).getPickerViewText();
                    }
                    String cityNam="";
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                        cityNam= areaList.get(options1).get(options2).get(options3).getDistrictName();//区县名
                    }
                    // The label shows the district name when it is non-empty and falls back to the
                    // province name otherwise.
                    if (cityNam.length()>0){
                        tx=cityNam;
                    }else{
                        tx = pickerViewText;//省份名字
                    }
                    cityName.setText(tx);
                    PID= String.valueOf(proList.get(options1).getID());
                    SID= String.valueOf(cityList.get(options1).get(options2).getID());
                    CID= String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                    // Changing the region clears the list and requests page 1 with the new ids.
                    // page itself changes only when that reply has rows.
                    mObjList.clear();
                    LoadPage=1;
                    getData(1);
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }
}
