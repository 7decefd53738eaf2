/*
 * Shows a paged list of investment projects that the user narrows by industry type and by a
 * province, city and district picker, and opens a detail screen for a tapped project. Every
 * network call runs on a new background thread, and each change to the lists or views is posted
 * back through the shared handler to the UI thread. The first-page, refresh and load-more
 * runnables all read the same filter fields and the page counter, so changing a filter and
 * restarting the first-page runnable reloads the list. A separate thread loads all regions once
 * and builds the three parallel lists the picker needs; the region button does nothing until that
 * thread sets the loaded flag.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 招商引资
 */
public class Attractinvestment extends Activity {
    /**
     * Assigned nowhere in this class.
     */
    String bannercity;
    // 返回
    private RelativeLayout back;
    // 类型/行业
    private LinearLayout leixing;
    /**
     * Built once, on the first tap of the type button, and reused for later taps.
     */
    private PopupWindow popWindow1;
    private ListView lv_group;
    /**
     * Inflated layout of the type popup; it holds the "all" entry and the industry list.
     */
    private View view;
    /**
     * Renders the project list held in pjtList; every loader sets or refreshes it on the UI thread
     * after changing that list.
     */
    private zsAdapter mzsAdapter;
    // 搜索
    RelativeLayout search;
    // 列表
    private ListView zslistview;
    // 类型标题
    TextView title_leixing;
    // 类型图标
    ImageView title_leixingimg;
    // 区域
    LinearLayout quyu;
    // code
    String code;
    /**
     * Hidden together with the search button when the launching intent passes code "1".
     */
    LinearLayout zhaoshangLine3;
    // 区域标题
    TextView tit_quyu;
    // 区域图标
    ImageView tit_quyuimg;
    // 最新集合
    List<HashMap<String, String>> pjtList;
    // 项目类型集合
    List<HashMap<String, String>> tempList;
    // Gson解析类
    JsonBean jsonBeans;
    private Gson gson;
    /**
     * The next three lists are filled by parsedData from the all-regions reply and are read only
     * while building the picker lists.
     */
    List<area> areas;
    List<City> cities;
    List<Province> provinces;
    // 项目名称
    String ptitle = "";
    // 项目行业id
    String hangyeid = "";
    // 城市id
    String cid = "0";
    // 省份id
    String sid = "0";
    // 区县id
    String DistrictID = "0";
    // 项目阶段id
    String jieduanid = "";
    /**
     * Renders tempList inside the type popup; created in the same first-tap block as that list.
     */
    GroupAdapter groupAdapter;
    /**
     * Set to 1 by the region-loading thread once the picker lists are complete; volatile so the UI
     * thread's click handler sees that write.
     */
    volatile int areaLoaded;
    /**
     * Number of the last page merged into pjtList; reset to 1 by a refresh or a new first-page
     * query and advanced only by a load-more that is still current.
     */
    int pagegloable = 1;
    /**
     * Page size sent with every project request.
     */
    int number = 10;

    /**
     * Footer container that triggers load-more when the user scrolls to the end.
     */
    LoadMoreListViewContainer loadMoreListViewContainer;
    PtrClassicFrameLayout mptrFram;
    /**
     * Shown only when the first load starts with a network present; dismissed on the request
     * thread.
     */
    CustomProgress customProgress;
    // 请求下来的数据
    String result;

    // 获取所有地区
    private Runnable getdata = new Runnable() {

        @Override
        public void run() {
            // Runs once on its own thread from init and stores the reply in the shared result
            // field, because parsedData reads that field rather than a parameter.
            AppService as = new AppServiceImp();
            result = as.getAllarea(getApplicationContext(), handler);
            if (result != null) {
                // Fills provinces, cities and areas from the reply before they are grouped below.
                parsedData();
                // Groups by ID so that proList, cityList and areaList line up by index: proList[i]
                // is a province, cityList[i][j] its cities and areaList[i][j][k] that city's
                // districts. For example, province ID 5 with cities 10 and 11, and one district
                // whose city ID is 10, gives cityList[i] = [10, 11] and areaList[i] = [[that
                // district], [placeholder]].
                for (int i = 0; i < provinces.size(); i++) {
                    int cityid = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    // A fresh pair of lists per province, so a province with no cities still adds
                    // one empty entry to both outer lists and keeps the indexes aligned.
                    List<City> ar = new ArrayList<City>();
                    List<List<area>> arr = new ArrayList<List<area>>();
                    for (int j = 0; j < cities.size(); j++) {
                        int pi = cities.get(j).getProvinceID();
                        int dic = cities.get(j).getID();
                        // Matches each city to the current province by its province ID; the scan
                        // repeats over all cities for every province.
                        if (pi == cityid) {
                            ar.add(cities.get(j));
                            List<area> aa = new ArrayList<area>();
                            for (int k = 0; k < areas.size(); k++) {
                                int pic = areas.get(k).getCityID();
                                if (dic == pic) {
                                    aa.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one placeholder with ID 0 and an empty
                            // name, so the picker's third column is never empty; selecting it is
                            // rejected later by the ID 0 check.
                            if (aa.size() == 0) {
                                area a = new area();
                                a.setDistrictName("");
                                a.setID(0);
                                aa.add(a);
                            }
                            arr.add(aa);
                        }
                    }
                    // Added after the inner loops so index i here always matches the province just
                    // added to proList.
                    cityList.add(ar);
                    areaList.add(arr);
                }
                // Set last, after all three lists are complete, so the region picker cannot open
                // on half-built lists.
                areaLoaded = 1;
            }
        }
    };

    /*
     * 下拉刷新消息
     */
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // Pull-to-refresh always restarts from page one with the current filters.
            if (pagegloable != 1)
                pagegloable = 1;
            AppService as = new AppServiceImp();
            // Called on the refresh thread; a null reply leaves the list unchanged.
            String result = as.showAllProject(ptitle, hangyeid, cid, sid,
                    DistrictID, jieduanid, pagegloable, number,
                    getApplicationContext(), handler);
            if (result != null) {
                final List<HashMap<String, String>> list = JsonTools
                        .ShowAllpjt(result, getApplicationContext(), handler);
                // A null parse result also leaves the list unchanged.
                if (list != null) {
                    if (list.size() != 0) {
                        // The list is swapped on the UI thread because the adapter reads pjtList
                        // while drawing.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Replaces rather than appends, so rows from earlier pages
                                // disappear after a refresh.
                                if (pjtList.size() > 0)
                                    pjtList.clear();
                                pjtList.addAll(list);
                                list.clear();
                                // Re-setting the adapter also scrolls the list back to the top.
                                zslistview.setAdapter(mzsAdapter);
                                mzsAdapter.notifyDataSetChanged();
                                // Re-arms the load-more footer in case an earlier empty page had
                                // ended it.
                                loadMoreListViewContainer.loadMoreFinish(false,
                                        true);
                            }
                        });
                    } else {
                        // An empty first page clears the list and shows a toast instead of keeping
                        // stale rows.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                pjtList.clear();
                                zslistview.setAdapter(mzsAdapter);
                                Toast.makeText(getApplicationContext(),
                                        "没有更多信息", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                    }
                }
            }
        }
    };

    // Ends a load-more round that got no usable reply, so a later scroll can try again.
    private Runnable loadMoreFailed = new Runnable() {
        @Override
        public void run() {
            // Marking the load finished with more data still possible keeps the footer active.
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    };

    /*
     * 加载请求消息
     */
    private Runnable loadmore = new Runnable() {

        @Override
        public void run() {
            // Requests the page after the last one merged, without advancing the counter until the
            // reply is applied. For example, with page 2 shown it asks for page 3 and sets the
            // counter to 3 only on success.
            int a = pagegloable + 1;
            AppService as = new AppServiceImp();
            // Uses the filter fields as they stand when the thread runs; a filter changed during
            // the request makes the check below discard the reply.
            String result = as.showAllProject(ptitle, hangyeid, cid, sid,
                    DistrictID, jieduanid, a, number, getApplicationContext(),
                    handler);
            if (result != null) {
                final List<HashMap<String, String>> list = JsonTools
                        .ShowAllpjt(result, getApplicationContext(), handler);
                if (list != null) {
                    // A non-empty page is appended; an empty one ends paging.
                    if (list.size() > 0) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // A refresh or new query since the request has reset the page.
                                if (pagegloable != a - 1) {
                                    loadMoreListViewContainer.loadMoreFinish(false, true);
                                    return;
                                }
                                // Appends after the rows already shown; the adapter does not need
                                // to be re-set, only notified.
                                pjtList.addAll(list);
                                list.clear();
                                // Advanced here, on the UI thread, so a failed or discarded
                                // request leaves the counter where it was and the next scroll asks
                                // for the same page again.
                                pagegloable = a;
                                mzsAdapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false,
                                        true);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Passing false for the second argument tells the container no
                                // more pages exist, which stops further load-more calls until a
                                // refresh or first-page load re-arms it.
                                loadMoreListViewContainer.loadMoreFinish(false,
                                        false);
                                Toast.makeText(getApplicationContext(),
                                        "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // A reply that could not be parsed ends this round without appending anything.
                    handler.post(loadMoreFailed);
                }
            } else {
                // A null reply from the service ends this round the same way.
                handler.post(loadMoreFailed);
            }
        }
    };
    // 请求所有项目信息
    private Runnable loadFirstPage = new Runnable() {

        @Override
        public void run() {

            // Started from init and again after each type, "all" or region selection.
            AppService as = new AppServiceImp();
            // Loads the first page using all current filters: title, industry, city,
            // province, district and stage. Type selection, "all" and region selection all restart
            // this runnable after changing a filter.
            pagegloable = 1;
            // The counter is reset before the request, so any load-more reply still pending finds
            // it changed and is dropped.
            String result = as.showAllProject(ptitle, hangyeid, cid, sid,
                    DistrictID, jieduanid, pagegloable, number,
                    getApplicationContext(), handler);
            // The progress dialog is dismissed once the request returns, before the reply is
            // parsed.
            if (customProgress != null)
                customProgress.dismiss();
            // A null reply or parse result leaves the current rows and footer as they are.
            if (result != null) {
                final List<HashMap<String, String>> list = JsonTools
                        .ShowAllpjt(result, getApplicationContext(), handler);
                if (list != null) {
                    // Non-empty: replace the rows and re-arm load-more. Empty: clear the rows and
                    // show a toast, so a filter with no matches shows an empty list.
                    if (list.size() != 0) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                pjtList.clear();
                                pjtList.addAll(list);
                                list.clear();
                                // Setting the adapter again makes the list redraw from the new
                                // rows without a separate notify call.
                                zslistview.setAdapter(mzsAdapter);
                                loadMoreListViewContainer.loadMoreFinish(false,
                                        true);
                            }
                        });
                    } else {
                        // The footer is not re-armed here, so load-more keeps the state it had
                        // before this query.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                pjtList.clear();
                                zslistview.setAdapter(mzsAdapter);
                                Toast.makeText(getApplicationContext(), "暂无招商项目",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };
    private Runnable typescreen = new Runnable() {

        @Override
        public void run() {
            // 请求类型筛选
            AppService as = new AppServiceImp();
            // Fetches the industry types shown in the type popup; started only on the popup's
            // first build and only when the network check passes.
            String result = as.screentype(getApplicationContext(), handler);
            if (result != null) {
                final List<HashMap<String, String>> list = JsonTools
                        .TypeScreen(result, getApplicationContext(), handler);
                if (list != null) {
                    // tempList is emptied on this thread, before the new entries are added on the
                    // UI thread.
                    if (tempList.size() > 0) {
                        tempList.clear();
                    }
                    if (list.size() != 0) {
                        // An empty type list leaves the popup without entries; no toast is shown.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Each entry is a map whose "id" becomes the industry filter and
                                // whose "name" is the label.
                                tempList.addAll(list);
                                list.clear();
                                lv_group.setAdapter(groupAdapter);
                            }
                        });
                    }
                }
            }
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted here
     * runs on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attractinvestment);
        // A code of "1" hides the search button and the row below it; any other value or none
        // keeps them.
        code = getIntent().getStringExtra("code");
        init();
    }

    /*
     * Json解析
     */

    private void parsedData() {
        // Reads the shared result field, so it must run only after getdata has stored a non-null
        // reply there.
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }

    private void init() {
        // Created before the region thread starts, because that thread's call to parsedData uses
        // it.
        gson = new Gson();
        // 获得province
        Thread th = new Thread(getdata);
        // Region loading starts before any views are found; it touches only data lists and the
        // loaded flag.
        th.start();

        pjtList = new ArrayList<HashMap<String, String>>();

        // Without a network at startup no progress is shown and no first page is requested, so the
        // list stays empty until a pull-to-refresh or a filter change.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext()) == true) {
            customProgress = CustomProgress.show(this, "加载数据...", true, null);
            Thread t2 = new Thread(loadFirstPage);
            t2.start();
        }

        // 列表
        zslistview = (ListView) findViewById(R.id.zhaoshangList);
        // The adapter is attached to the list only by the loaders, once the first reply arrives.
        mzsAdapter = new zsAdapter(getApplicationContext());
        zslistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes pjtList directly, since the list shows exactly those rows
                // in order.
                HashMap<String, String> map = pjtList.get(position);
                Intent it = new Intent(getApplicationContext(),
                        ActivityPurchase.class);
                it.putExtra("ptitle", map.get("ptitle"));
                // Only the part of the image value before the first "&" is passed on, the same
                // value the row shows.
                it.putExtra("pimage", map.get("pimage").split("&")[0]);
                it.putExtra("Jieduanid", map.get("Jieduanid"));
                it.putExtra("renc", map.get("renc"));
                it.putExtra("pid", map.get("pid"));
                it.putExtra("Time", map.get("Time"));
                it.putExtra("gongsi", map.get("gongsi"));
                it.putExtra("plinkphone", map.get("plinkphone"));
                it.putExtra("pcontent", map.get("pcontent"));
                it.putExtra("wendang", map.get("wendang"));
                startActivity(it);
            }
        });
        // 返回
        back = (RelativeLayout) findViewById(R.id.zhaoshangback);
        back.setOnClickListener(onClick);
        // 类型
        leixing = (LinearLayout) findViewById(R.id.zhaoshangleixing);
        leixing.setOnClickListener(onClick);
        // 区域
        quyu = (LinearLayout) findViewById(R.id.zhaoshangquyu);
        quyu.setOnClickListener(onClick);
        // 类型标题
        title_leixing = (TextView) findViewById(R.id.leixingziti);
        // 类型图标
        title_leixingimg = (ImageView) findViewById(R.id.leixingtubiao);
        // 区域标题
        tit_quyu = (TextView) findViewById(R.id.quyuziti);
        // 区域图标
        tit_quyuimg = (ImageView) findViewById(R.id.quyutubiao);
        search = (RelativeLayout) findViewById(R.id.searching);

        search.setOnClickListener(onClick);

        zhaoshangLine3 = (LinearLayout) findViewById(R.id.zhaoshangLine3);
        // Compared with a string literal only after the null check, so a missing extra keeps the
        // search row visible.
        if (code != null && code.equals("1")) {
            search.setVisibility(View.GONE);
            zhaoshangLine3.setVisibility(View.GONE);
        }

        // 获得PtrFrameLayout视图之后
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        // Lets the refresh header keep its last-update time per activity.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Refresh can start only when the project list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        zslistview, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // 延迟1秒后开始刷新列表数据
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The request runs on a new thread one second after the pull begins.
                        Thread t1 = new Thread(refesh);
                        t1.start();
                        // The header closes as soon as the thread starts, before the reply
                        // arrives; the rows change later when the posted update runs.
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        // load more container
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        // Adds the library's standard footer that shows loading and no-more states.
        loadMoreListViewContainer.useDefaultFooter();

        // Arms load-more from the start, before any page has arrived.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // 加载更多处理
                // 当没有更多数据的时候，可以利用loadMoreListViewContainer对象调用loadMoreFinish方法关闭上拉加载更多功能。
                Thread t2 = new Thread(loadmore);
                // Each scroll to the end starts a fresh thread; the page-counter check in loadmore
                // drops any reply made stale by a refresh or a new query.
                t2.start();
            }
        });

    }

    /*
     * 将城市信息传到区域框
     */
    List<Province> proList = new ArrayList<Province>();
    /**
     * Second and third levels of the picker, indexed in parallel with proList; all three are
     * filled only by the region thread.
     */
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();

    /**
     * Opened only after the loaded flag is set, so the three lists are complete and aligned when
     * handed to the picker.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            // The three arguments are the selected indexes in the province, city and district
            // columns. The district ID is read only when the province has cities; otherwise 0 is
            // used, so a province without cities or a placeholder district both give ID 0 and are
            // rejected with a toast.
            @Override
            public void onOptionsSelect(int options1, int options2,int options3, View v) {
                //返回的分别是三个级别的选中位置

                int cityposition = areaList.get(options1).size() > 0
                        ? areaList.get(options1).get(options2).get(options3).getID() : 0;

                // ID 0 comes from the placeholder added for a city that has no districts, or from
                // a province that has no cities.
                if (cityposition == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {

                    String ProName = "";
                    String CityName = "";
                    String AriName = "";

                    // Province and city names are worked out here but only the district name is
                    // shown in the region title.
                    if (proList.size() > 0)
                        ProName = proList.get(options1)
                                .getPickerViewText();
                    // The size checks guard against empty inner lists; a province with no cities
                    // never reaches this point because the ID 0 check rejects it first.
                    if (cityList.size() > 0 && cityList.get(options1).size() > 0)
                        CityName = cityList.get(options1)
                                .get(options2).getCityName();
                    // The district name is the only one written to the title, so the title shows
                    // just the district.
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0)
                        AriName = areaList.get(options1).get(options2)
                                .get(options3).getDistrictName();
                    // 设置区域标题文本
                    tit_quyu.setText(AriName);
                    // 设置标题文字颜色
                    tit_quyu.setTextColor(Color.parseColor("#ff0000"));
                    // 设置标题图标值
                    tit_quyuimg.setImageResource(R.drawable.shangjiantou);
                    // All three IDs are stored as strings because the project request takes them
                    // as strings.
                    sid = String.valueOf(proList.get(options1).getID());
                    cid = String.valueOf(cityList.get(options1)
                            .get(options2).getID());
                    DistrictID = String.valueOf(areaList
                            .get(options1).get(options2).get(options3)
                            .getID());
                    // Reloads from page one with the new region; the type filter is kept.
                    Thread t = new Thread(Attractinvestment.this.loadFirstPage);
                    t.start();
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // The three lists must stay aligned by index, or the picker shows cities or districts
        // under the wrong province.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }

    /**
     * Only result code 9 is handled; any other code is ignored, including a cancelled result with
     * no data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code, so any screen returning 9 sets
        // the region.
        switch (resultCode) {
            case 9:
                // Sets the title, city and province from the returned extras. The district filter
                // keeps its old value and no reload starts here, so the new region applies from
                // the next refresh, load-more or first-page query.
                String source1 = data.getExtras().getString("result");
                cid = data.getExtras().getString("Cid");
                sid = data.getExtras().getString("ProID");
                tit_quyu.setText(source1);
                tit_quyu.setTextColor(Color.parseColor("#ff0000"));
                // 设置标题图标值
                tit_quyuimg.setImageResource(R.drawable.shangjiantou);
                break;

            default:
                break;
        }
    }

    /**
     * Half the screen width in pixels; for example a 1080-pixel-wide display gives 540. Used as
     * the type popup's width.
     */
    public int getWidth() {
        Point point = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(point);
        return point.x / 2;
    }

    /**
     * The second argument picks the popup's horizontal offset: 0 and 1 place it at the anchor's
     * left edge, 2 shifts it right by half the screen width. The only caller here passes 0.
     */
    private void showWindow1(View parent, int relevanceText) {
        // The layout, adapter, tempList and type request are set up only on the first call; later
        // calls reuse the popup and keep the types already loaded.
        if (popWindow1 == null) {
            // 加载弹出界面控件布局
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.group_list, null);

            TextView bannerAll = (TextView) view.findViewById(R.id.groupAll);
            TextView all = (TextView) view.findViewById(R.id.all);
            all.setVisibility(View.VISIBLE);
            all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty industry ID means no industry filter; the other filters are kept.
                    hangyeid = "";
                    Thread t = new Thread(Attractinvestment.this.loadFirstPage);
                    t.start();
                    title_leixing.setText("全部");
                    title_leixing.setTextColor(Color.parseColor("#ff0000"));
                    title_leixingimg.setImageResource(R.drawable.shangjiantou);
                    // Dismissed after the reload thread has started, so the popup closes at once
                    // while the request runs.
                    if (popWindow1 != null
                            ) {
                        popWindow1.dismiss();
                    }
                }
            });

            // Its item click listener is set after each show, below, not during this first build.
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groupAdapter = new GroupAdapter(this.getApplicationContext());
            bannerAll.setText("请选择");
            // Created here and nowhere else, so GroupAdapter and the type runnable can use
            // tempList only after the popup has been opened once.
            tempList = new ArrayList<HashMap<String, String>>();
            // If there is no network on the first open, no type request is made and the popup
            // stays without types on later opens too.
            if (IsNetWorkAvailable.checkNetWork(getApplicationContext()) != false) {
                Thread t1 = new Thread(typescreen);
                t1.start();
            }

            // Wrap-content height lets the popup grow with the number of types.
            popWindow1 = new PopupWindow(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 使其聚集
        popWindow1.setFocusable(true);
        // 设置允许在外点击消失
        popWindow1.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景

        popWindow1.setBackgroundDrawable(new BitmapDrawable());
        // Used only for the half-width offset when the second argument is 2.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int w = 0;
        int h = 0;
        // Any value other than 0, 1 or 2 also leaves both offsets at 0.
        if (relevanceText == 0) {
            w = 0;
            h = 0;
        } else if (relevanceText == 1) {
            w = 0;
            h = 0;
        } else if (relevanceText == 2) {
            w = wm.getDefaultDisplay().getWidth() / 2;
            h = 0;
        }

        // The drop-down is placed below the tapped button, offset by the values chosen above.
        popWindow1.showAsDropDown(parent, w, h);
        // Replaced on every show; it indexes tempList by position, matching the adapter's order.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                HashMap<String, String> map = tempList.get(position);
                // The selected type's "id" becomes the industry filter for the reload started
                // next.
                hangyeid = map.get("id");
                Thread th = new Thread(loadFirstPage);
                th.start();
                if (popWindow1 != null
                        ) {
                    popWindow1.dismiss();
                }
                // 设置项目行业
                title_leixing.setText(map.get("name"));
                // 设置标题文字颜色
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                // 设置标题图标值
                title_leixingimg
                        .setImageResource(R.drawable.shangjiantou);
            }

        });
    }

    /**
     * Handles back, type, region and search taps through one listener, matching on view ID.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The search case has no break and falls through to default, which only breaks.
            switch (v.getId()) {
                case R.id.zhaoshangback:
                    finish();
                    break;
                case R.id.zhaoshangleixing:
                    showWindow1(v, 0);
                    break;
                case R.id.zhaoshangquyu:
                    // 隐藏软键盘后弹出城市选择器
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Until the region thread has finished, a tap on the region button only hides
                    // the keyboard.
                    if (areaLoaded == 1) {
                        showPickerView();
                    }
                    break;
                // Search opens its own screen; results from it are not handled here.
                case R.id.searching:
                    Intent it = new Intent(getApplicationContext(),
                            InvestmentSearch.class);
                    startActivity(it);
                default:
                    break;
            }
        }
    };

    /*
     * 行业信息适配器 lv_group
     */

    private class GroupAdapter extends BaseAdapter {
        /**
         * Stored only to build the inflater once.
         */
        Context mcontext;
        private LayoutInflater Inflater = null;

        public GroupAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(mcontext);
        }

        @Override
        public int getCount() {
            // Reads the activity's tempList directly, so the count follows whatever the type
            // runnable has added.
            return tempList.size();
        }

        @Override
        public Object getItem(int position) {
            return tempList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row view and its holder when one is passed in, inflating a row only when none
         * is available.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.group_item_view, null);
                holder.groupItem = (TextView) convertView
                        .findViewById(R.id.groupItem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each row shows the "name" value of its map.
            HashMap<String, String> map = tempList.get(position);
            holder.groupItem.setText(map.get("name"));
            return convertView;
        }

        private class ViewHolder {
            TextView groupItem;
        }
    }

    /*
     * zsAdapter适配器，招商引资列表
     */
    private class zsAdapter extends BaseAdapter {
        /**
         * The adapter holds no rows of its own; every method reads the activity's pjtList.
         */
        Context mcontext;
        private LayoutInflater Inflater = null;

        public zsAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(mcontext);
        }

        @Override
        public int getCount() {
            // The count follows pjtList, which the loaders change only on the UI thread before
            // notifying or re-setting this adapter.
            return pjtList.size();
        }

        @Override
        public Object getItem(int position) {
            return pjtList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are recycled through the holder stored as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(
                        R.layout.government_layout_new, null);
                holder.Img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView
                        .findViewById(R.id.title);
                holder.pcontent = (TextView) convertView
                        .findViewById(R.id.laiyuan);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> map = pjtList.get(position);
            // The image value can hold several parts joined by "&"; only the first is displayed.
            String pjtimg = map.get("pimage").split("&")[0];
            if (pjtimg != null) {
                final ViewHolder h = holder;
                // The image request is posted to the handler and runs after this row has been
                // returned to the list.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(pjtimg, h.Img);
                    }
                });

            }

            // The title comes from "ptitle" and the second line from "pmiaoshu".
            holder.title.setText(map.get("ptitle"));

            holder.pcontent.setText(map.get("pmiaoshu"));
            return convertView;
        }

        private class ViewHolder {
            public TextView title;

            TextView pcontent;

            public ImageView Img;
        }
    }
}
