/*
 * Shows a paged list of property listings (offices, factories, parks, land) for rent or sale,
 * filtered by category, deal type, region, area band and price band. Each fetch runs on a new
 * worker thread that calls AppServiceImp.showAllHousing with the current filter fields. The parsed
 * rows are handed back through the handle Handler, and the main thread then changes alllist, the
 * list that backs qiyeAdapter. The filter pop-ups and the region picker only write filter fields;
 * most of them then start filterRunnable, which reloads page 1, while pull-to-refresh restarts at
 * page 1 and load-more appends page pagegloable+1. A separate thread builds the
 * province/city/district tree for the picker and sets areaLoaded once the tree is complete.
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
import android.view.Gravity;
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
import app.garberen.qd.com.newindustry.moudle.GroupAdapter;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps every filter as a mutable field. A request reads these fields when its thread runs, so
 * whatever the fields hold at that moment is what the request sends.
 */
public class EnterprisesLogistics extends Activity {

    /**
     * Raw JSON of the region data from getAllarea. The getdata thread writes it and parsedData
     * reads it.
     */
    String result;
    private Gson gson;
    JsonBean jsonBeans;

    /**
     * Flat lists parsed from that JSON. Cities point to their province through ProvinceID, and
     * districts point to their city through CityID.
     */
    List<Province> provinces;//接收数据
    List<City> cities;
    List<area> areas;

    /**
     * The same data nested in the picker's shape: proList[i] is a province, cityList[i] holds its
     * cities, and areaList[i][j] holds the districts of city j. The three lists must stay
     * index-aligned, because showPickerView indexes all of them with the same positions.
     */
    List<Province> proList = new ArrayList<>();//存放解析的数据
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();

    /**
     * Passed to getAllarea. It is created during field initialisation on the main thread, so
     * anything posted to it runs there.
     */
    Handler handler = new Handler();//获取全国数据
    String bannercity;
    /**
     * Launch extra; when it equals "1", onCreate hides the search button and qiyeLine3.
     */
    String code;

    private View view;
    private PopupWindow popupWindow1,popupWindow2;
    PopupWindow pricewindows,areawindows;

    private ListView lv_group,qiyelistview;
    private RelativeLayout back;
    private LinearLayout leibie,quyu,mianji,jiage;
    PtrClassicFrameLayout mptrFram;
    LinearLayout qiyeLine3;
    /**
     * Filter fields sent with every listing request. housetype stays 0 until a category is picked,
     * and type stays 0 until a deal type (1 to 4) is picked. jd is the district ID, area is the
     * area band index, price is the sale band index and MotherMoney is the rent band index; the
     * last three start at "-1" until a band is chosen.
     */
    String seotitle = "";
    int housetype = 0;
    int type = 0;
    String districtID = "";
    String townid = "";
    String jd = "0";
    String area = "-1";
    String price = "-1";
    String MotherMoney = "-1";
    /**
     * Page size; pagegloable is the last page whose rows are in alllist.
     */
    int number = 10;
    int pagegloable = 1;
    /**
     * Backing store of qiyeAdapter; one map per listing, keyed by field names such as houseName,
     * area, price and MotherMoney. Runnables posted to handle change it on the main thread.
     */
    List<HashMap<String,String>> alllist;

    CustomProgress customProgress;

    /**
     * Labels of whichever option pop-up was filled most recently.
     */
    List<String> tempList = new ArrayList<>();
    TextView title_leibie,title_quyu,title_mianji,title_jiage;
    ImageView title_leibieimg,title_quyuimg,title_mianjiimg,title_jiageimg;
    LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Stays 0 until getdata has built the whole region tree, then becomes 1; the region button
     * ignores taps before that.
     */
    int areaLoaded;
    RelativeLayout search;

    private qiyeAdapter mqiyeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before the extras are checked because it looks up title_quyu; calling setText
        // before init would use a null view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprises_logistics);
        bannercity = getIntent().getStringExtra("cityName");
        districtID = getIntent().getStringExtra("cityID");
        townid = getIntent().getStringExtra("proID");
        init();
        // The launch region is used only when province ID, city ID and city name are all
        // non-empty. Otherwise both IDs are reset to "", so a missing extra never leaves null in a
        // filter field.
        if (townid != null && !townid.equals("") && districtID != null
                && !districtID.equals("") && bannercity != null && !bannercity.equals("")){
            title_quyu.setText(bannercity);
            districtID = getIntent().getStringExtra("cityID");
            townid = getIntent().getStringExtra("proID");
        }else {
            title_quyu.setText("区域");
            districtID = "";
            townid = "";
        }
        search = (RelativeLayout) findViewById(R.id.search);
        search.setOnClickListener(click);
        qiyeLine3 = (LinearLayout) findViewById(R.id.qiyeLine3);
        code = getIntent().getStringExtra("code");
        if (code!= null) {
            if (code.equals("1")){
                search.setVisibility(View.GONE);
                qiyeLine3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run after result is set and after gson exists. init creates gson before starting the
     * getdata thread, which is the only caller.
     */
    private void parsedData() {// 解析数据
        jsonBeans = gson.fromJson(result, JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities =jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }
    /**
     * Starts the region download, wires every view and listener, and starts the first listing
     * fetch when the network is available.
     */
    private void init() {
        gson = new Gson();
        // Region data loads in the background, in parallel with the first listing fetch.
        new Thread(getdata).start();
        qiyelistview = (ListView) findViewById(R.id.qiyelistview);//listview
        alllist = new ArrayList<>();
        mqiyeAdapter = new qiyeAdapter(getApplicationContext());
        // With a network, a progress dialog is shown and showRun loads page 1. Without one, the
        // adapter is attached to the empty alllist and no request is made.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            customProgress = CustomProgress.show(EnterprisesLogistics.this, "加载数据...", true, null);
            new Thread(showRun).start();
        }else {
            qiyelistview.setAdapter(mqiyeAdapter);
            mqiyeAdapter.notifyDataSetChanged();
        }
        qiyelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//listview点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes alllist directly, because the list has no header rows.
                HashMap<String,String> h = alllist.get(position);
                // Copies the row's string fields into extras for the detail screen, under the same
                // keys the row map uses.
                Intent i = new Intent(getApplicationContext(),ActivityListdetails.class);
                i.putExtra("houseName",h.get("houseName"));//标题
                i.putExtra("linkperople",h.get("linkperople"));//联系人
                i.putExtra("area",h.get("area"));//面积
                i.putExtra("MotherMoney",h.get("MotherMoney"));//租金
                i.putExtra("address",h.get("address"));//地址
                i.putExtra("id",h.get("id"));//编号
                i.putExtra("type",h.get("type"));//类型
                i.putExtra("price",h.get("price"));//售价
                i.putExtra("linkMobile",h.get("linkMobile"));
                startActivity(i);
            }
        });
        back = (RelativeLayout) findViewById(R.id.qiyeback);
        leibie = (LinearLayout) findViewById(R.id.qiyeleixing);
        quyu = (LinearLayout) findViewById(R.id.qiyequyu);
        mianji = (LinearLayout) findViewById(R.id.qiyemianji);
        jiage = (LinearLayout) findViewById(R.id.qiyejiage);

        back.setOnClickListener(click);
        leibie.setOnClickListener(click);
        quyu.setOnClickListener(click);
        mianji.setOnClickListener(click);
        jiage.setOnClickListener(click);

        title_quyu = (TextView) findViewById(R.id.quyuziti);
        title_quyuimg = (ImageView) findViewById(R.id.quyutubiao);
        title_leibie = (TextView) findViewById(R.id.leixingziti);
        title_leibieimg = (ImageView) findViewById(R.id.leixingtubiao);
        title_mianji = (TextView) findViewById(R.id.mianjiziti);
        title_mianjiimg = (ImageView) findViewById(R.id.mianjitubiao);
        title_jiage = (TextView) findViewById(R.id.jiageziti);
        title_jiageimg = (ImageView) findViewById(R.id.jiagetubiao);

        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        // Pull-to-refresh: the handler below decides whether a pull may start and what it
        // triggers.
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) { //判断listView能否下拉刷新
                // A pull is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, qiyelistview, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 1 s delay the refresh thread starts, and the header is closed
                // immediately instead of waiting for the response.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });

        // 使用默认的footer
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        // loadMoreFinish(false, true) marks the list as non-empty with more to load, which arms
        // the footer for the first upward pull.
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.loadMoreFinish(false, true);

        // 上拉加载
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                // Each load-more runs loadmore on its own thread.
                new Thread(loadmore).start();
            }
        });

    }


    /**
     * Builds the picker tree. For each province it scans every city, and for each matching city it
     * scans every district. For example, a city with ID 50 and ProvinceID 5 goes under province 5,
     * and every district with CityID 50 goes under that city. The cost grows with provinces ×
     * cities plus matched cities × districts.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            AppService appService = new AppServiceImp();
           // Runs on the worker thread; the handler is passed so the service can report back on
           // the main thread.
           result = appService.getAllarea(getApplicationContext(),handler);
           // If no data comes back, nothing is built and areaLoaded stays 0, so the region button
           // does nothing.
           if (result != null){
               parsedData();
               for (int i=0;i<provinces.size();i++) {
                   int proID = provinces.get(i).getID();////接收省的每个数据ID
                   proList.add(provinces.get(i));
                   List<City> cityItem = new ArrayList<>();//接收市数据
                   List<List<area>> areaItem = new ArrayList<>();
                   for (int j = 0; j < cities.size(); j++) {
                       int cityProID = cities.get(j).getProvinceID();
                       int cityID = cities.get(j).getID();
                       if (cityProID == proID) {//接收单个省下面的所有市声明
                           cityItem.add(cities.get(j));
                           List<area> areaitem = new ArrayList<>();
                           for (int k = 0; k < areas.size(); k++) {
                               int areaCityID = areas.get(k).getCityID();
                               if (cityID == areaCityID) {//接收单个市下所有的区
                                   areaitem.add(areas.get(k));
                               }
                           }
                           // A city with no districts gets a placeholder with ID 0 and an empty
                           // name, which keeps the picker's third column non-empty. The picker
                           // callback treats ID 0 as "no district" and shows a toast.
                           if (areaitem.size() == 0) {//当前市下没有区时
                               area a = new area();
                               a.setDistrictName("");
                               a.setID(0);
                               areaitem.add(a);
                           }
                           areaItem.add(areaitem);
                       }
                   }
                   // Added even when a province has no cities, so cityList and areaList stay
                   // aligned with proList. The resulting empty areaList entry is checked in
                   // showPickerView.
                   cityList.add(cityItem);
                   areaList.add(areaItem);
               }
               // Set only after every list is filled, so the picker never opens on a half-built
               // tree.
               areaLoaded = 1;

           }
        }
    };

    //加载更多
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            final int page = pagegloable+1;
            final String result = new AppServiceImp().showAllHousing(seotitle,housetype,type,districtID,townid,jd,
            area,MotherMoney,price,page,number,getApplicationContext(),handle);
            if (result != null){
                final List<HashMap<String,String>> dataList = JsonTools.ShowAllHouse(result,getApplicationContext(),handle);
                if (dataList != null){
                    if (dataList.size()!=0){
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                alllist.addAll(dataList);
                                // addAll has already copied the references into alllist, so
                                // clearing dataList does not affect what the list shows.
                                dataList.clear();
                                pagegloable = page;
                                mqiyeAdapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });

                    }else {
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                // hasMore=false stops the footer from loading again. Only a
                                // non-empty refresh or filter result turns it back on.
                                loadMoreListViewContainer.loadMoreFinish(false, false);
                                Toast.makeText(EnterprisesLogistics.this.getApplicationContext(),"没有更多数据",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } else {
                    handle.post(loadMoreFailed);
                }
            } else {
                handle.post(loadMoreFailed);
            }
        }
    };
    /**
     * Re-arms the footer after a failed request or a failed parse, so the user can pull again to
     * retry.
     */
    private Runnable loadMoreFailed = new Runnable() {
        @Override
        public void run() {
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
    };

    //刷新
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // The page is reset before the request so that the request asks for the first page.
            if (pagegloable != 1){
                pagegloable = 1;
            }
            final String result = new AppServiceImp().showAllHousing(seotitle,housetype,type,districtID,townid,jd,
            area,MotherMoney,price,pagegloable,number, getApplicationContext(),handle);
            if (result != null){
                final List<HashMap<String,String>> dataList = JsonTools.ShowAllHouse(result,getApplicationContext(),handle);
                if (dataList != null){
                    if (dataList.size()!=0) {
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                alllist.clear();
                                alllist.addAll(dataList);
                                dataList.clear();
                                qiyelistview.setAdapter(mqiyeAdapter);
                                mqiyeAdapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    }else {
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                alllist.clear();
                                qiyelistview.setAdapter(mqiyeAdapter);
                                Toast.makeText(EnterprisesLogistics.this.getApplicationContext(),"暂时没有房源",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    //主线程回调
    Handler handle = new Handler();
    /**
     * First fetch, using the default filters on page 1. The progress dialog is dismissed when the
     * request ends, with or without a response.
     */
    private Runnable showRun = new Runnable() {
        @Override
        public void run() {
            // pagegloable is still 1 here, because nothing has loaded before this first fetch.
            String result = new AppServiceImp().showAllHousing(seotitle,housetype,type,districtID,townid,jd,
                    area,MotherMoney,price,pagegloable,number, getApplicationContext(),handle);
            customProgress.dismiss();
            if (result != null){
                final List<HashMap<String,String>> dataList = JsonTools.ShowAllHouse(result,getApplicationContext(),handle);
                if (dataList != null){
                    if (alllist.size()>0){
                        alllist.clear();
                    }
                    if (dataList.size()!=0){
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                alllist.addAll(dataList);
                                dataList.clear();
                                qiyelistview.setAdapter(mqiyeAdapter);
                            }
                        });
                    }else {
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                qiyelistview.setAdapter(mqiyeAdapter);
                                Toast.makeText(EnterprisesLogistics.this.getApplicationContext(),"暂时没有房源",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Routes clicks on the back button, the four filter tabs and the search button by view ID.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.qiyeback:{
                    finish();
                    break;
                }
                case R.id.qiyeleixing:{
                    showWindow1(v);
                    break;
                }
                case R.id.qiyequyu:{
                    // The keyboard is hidden before the picker opens so it does not cover the
                    // picker.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Until the region tree is complete the tap is silently ignored.
                    if (areaLoaded == 1){
                        showPickerView();
                    }
                    break;
                }
                case R.id.qiyemianji:{
                    showWindow2(v,0);
                    break;
                }
                case R.id.qiyejiage:{
                    // Price bands exist only for rent (type 1) and sale (type 2); with no deal
                    // type, or with types 3 and 4, a toast asks the user to choose rent or sale
                    // first.
                    if (type == 1||type == 2){
                        showPrice(v,2);
                    }else {
                        Toast.makeText(EnterprisesLogistics.this.getApplicationContext(),"请选择类型(出租，出售)",Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                case R.id.search:{
                    // Opens the search screen without passing any filter.
                    Intent intent = new Intent(getApplicationContext(),EnLogistics.class);
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    //请求
    private Runnable filterRunnable = new Runnable() {
        @Override
        public void run() {
            final String result = new AppServiceImp().showAllHousing(seotitle,housetype,type,districtID,townid,jd,
                    area,MotherMoney,price,1,number, getApplicationContext(),handle);
            if (result != null){
                final List<HashMap<String,String>> dataList = JsonTools.ShowAllHouse(result,EnterprisesLogistics.this.getApplicationContext(),handle);
                if (dataList != null){
                    // alllist is cleared on the main thread, where the shown list reads it.
                    if (dataList.size()!=0){
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                alllist.clear();
                                alllist.addAll(dataList);
                                dataList.clear();
                                pagegloable = 1;
                                qiyelistview.setAdapter(mqiyeAdapter);
                                loadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    }else {
                        handle.post(new Runnable() {
                            @Override
                            public void run() {
                                alllist.clear();
                                qiyelistview.setAdapter(mqiyeAdapter);
                                Toast.makeText(EnterprisesLogistics.this.getApplicationContext(),"暂时没有房源",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Builds a new three-column picker on each call. Choosing a region only writes townid,
     * districtID and jd and relabels the tab. No request starts here, so the new region takes
     * effect on the next refresh, filter or load-more.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EnterprisesLogistics.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (areaList.get(options1).isEmpty() || areaList.get(options1).get(option2).get(options3).getID() == 0) {
                    Toast.makeText(EnterprisesLogistics.this.getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else {
                    String province = "";
                    String city = "";
                    String dis = "";
                    // The size guards leave a name as "" when its level is missing, instead of
                    // indexing an empty list.
                    if (proList.size() > 0) {
                        province = proList.get(options1).getPickerViewText();
                    }
                    if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                        city = cityList.get(options1).get(option2).getCityName();
                    }
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0) {
                        dis = areaList.get(options1).get(option2).get(options3).getDistrictName();
                    }
                    title_quyu.setText(dis);
                    // The province ID goes to townid, the city ID to districtID and the district
                    // ID to jd.
                    townid = String.valueOf(proList.get(options1).getID());
                    districtID = String.valueOf(cityList.get(options1).get(option2).getID());
                    jd = String.valueOf(areaList.get(options1).get(option2).get(options3).getID());
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        // The three lists go in with matching indexes, which the callback above relies on.
        pvOptions.setPicker(proList,cityList,areaList);
        pvOptions.show();
    }



    /**
     * The pop-up window is built once and reused, while its labels are rebuilt on every call from
     * the current type. Switching between rent and sale therefore switches between rent bands and
     * sale bands.
     */
    private void showPrice(View v,int mode) {
        if (pricewindows == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.group_list, null);

            TextView textView = (TextView) view.findViewById(R.id.groupAll);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            textView.setText("请选择价格");
            tempList = new ArrayList<>();
            if (type == 1){
                tempList.add("20元以下");
                tempList.add("20-50元");
                tempList.add("50-80元");
                tempList.add("80-100元");
                tempList.add("100-120元");
                tempList.add("120-150元");
                tempList.add("150元以上");
            }else if (type == 2){
                tempList.add("100万以下");
                tempList.add("100-300万");
                tempList.add("300-500万");
                tempList.add("500-800万");
                tempList.add("800-1200万");
                tempList.add("1200万以上");
            }
            // Half the screen wide (getWidth already halves) and as tall as its content.
            pricewindows = new PopupWindow(view, getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        lv_group = (ListView) pricewindows.getContentView().findViewById(R.id.lvGroup);
        tempList = new ArrayList<>();
        // A new adapter over a new label list is created on every call, so labels left from an
        // earlier type are not reused.
        GroupAdapter adapter = new GroupAdapter(EnterprisesLogistics.this, tempList);
        lv_group.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Seven rent bands for type 1 and six sale bands for type 2. The list position of the
        // chosen band becomes the filter value.
        if (type == 1){
            tempList.add("20元以下");
            tempList.add("20-50元");
            tempList.add("50-80元");
            tempList.add("80-100元");
            tempList.add("100-120元");
            tempList.add("120-150元");
            tempList.add("150元以上");
        }else if (type == 2){
            tempList.add("100万以下");
            tempList.add("100-300万");
            tempList.add("300-500万");
            tempList.add("500-800万");
            tempList.add("800-1200万");
            tempList.add("1200万以上");
        }

        pricewindows.setFocusable(true);
        pricewindows.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so a tap outside closes
        // the pop-up.
        pricewindows.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm= (WindowManager) getSystemService(WINDOW_SERVICE);
        int xpos = 0;
        int xPOs= 0;
        // Mode 2 shifts the drop-down right by half the display width so it sits under the right
        // half of the screen. For example, a 1080 px display gives xpos 540. "=+" is a plain
        // assignment of a positive value, and mode 0 leaves the offset at 0.
        if (mode == 0) {
            xpos = 0;
        } else if (mode == 2) {
            xPOs=+wm.getDefaultDisplay().getWidth()/2;
            xpos=xPOs;
        }
        pricewindows.showAsDropDown(v, xpos, 0);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //售价
                if (type == 2){
                    if (position == 0){
                        price = "0";
                        MotherMoney = "";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 1){
                        price = "1";
                        MotherMoney = "";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 2){
                        price = "2";
                        MotherMoney = "";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 3){
                        price = "3";
                        MotherMoney = "";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 4){
                        price = "4";
                        MotherMoney = "";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 5){
                        price = "5";
                        MotherMoney = "";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }
                    //租金
                }else if (type == 1){
                    if (position == 0){
                        price = "";
                        MotherMoney = "0";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 1){
                        price = "";
                        MotherMoney = "1";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 2){
                        price = "";
                        MotherMoney = "2";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 3){
                        price = "";
                        MotherMoney = "3";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 4){
                        price = "";
                        MotherMoney = "4";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 5){
                        price = "";
                        MotherMoney = "5";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }else if (position == 6){
                        price = "";
                        MotherMoney = "6";
                        title_jiage.setTextColor(Color.parseColor("#ff0000"));
                    }
                }
                // The reload starts before the pop-up closes; it reads the values that were just
                // written.
                new Thread(filterRunnable).start();
                if (pricewindows!=null){
                    pricewindows.dismiss();
                }
            }
        });
    }

    /**
     * Area band pop-up; its six fixed labels are built only once, when the window is first
     * created. Choosing one stores the position as area ("0" to "5"), highlights the tab and
     * reloads page 1.
     */
    private void showWindow2(View v,int mode) {
        if (areawindows == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.group_list, null);
            TextView textView = (TextView) view.findViewById(R.id.groupAll);
            textView.setText("请选择面积");
            tempList = new ArrayList<>();
            tempList.add("100平米以下");
            tempList.add("100-300平米");
            tempList.add("300-500平米");
            tempList.add("500-800平米");
            tempList.add("800-1000平米");
            tempList.add("1000平米以上");

            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter adapter = new GroupAdapter(getApplicationContext(), tempList);
            lv_group.setAdapter(adapter);
            areawindows = new PopupWindow(view, getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

        }
        areawindows.setFocusable(true);
        areawindows.setOutsideTouchable(true);
        areawindows.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm= (WindowManager) getSystemService(WINDOW_SERVICE);
        int xpos = 0;
        int xPOs= 0;
        if (mode == 0) {
            xpos = 0;
        } else if (mode == 2) {
            xPOs=+wm.getDefaultDisplay().getWidth()/2;
            xpos=xPOs;
        }
        // Called with mode 0, so the drop-down opens directly below the tab.
        areawindows.showAsDropDown(v, xpos, 0);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    title_mianji.setTextColor(Color.parseColor("#ff0000"));
                    title_mianjiimg.setImageResource(R.drawable.shangjiantou);
                    area = "0";
                } else if (position == 1){
                    title_mianji.setTextColor(Color.parseColor("#ff0000"));
                    title_mianjiimg.setImageResource(R.drawable.shangjiantou);
                    area = "1";
                } else if (position == 2){
                    title_mianji.setTextColor(Color.parseColor("#ff0000"));
                    title_mianjiimg.setImageResource(R.drawable.shangjiantou);
                    area = "2";
                } else if (position == 3){
                    title_mianji.setTextColor(Color.parseColor("#ff0000"));
                    title_mianjiimg.setImageResource(R.drawable.shangjiantou);
                    area = "3";
                } else if (position == 4){
                    title_mianji.setTextColor(Color.parseColor("#ff0000"));
                    title_mianjiimg.setImageResource(R.drawable.shangjiantou);
                    area = "4";
                } else if (position == 5){
                    title_mianji.setTextColor(Color.parseColor("#ff0000"));
                    title_mianjiimg.setImageResource(R.drawable.shangjiantou);
                    area = "5";
                }
                new Thread(filterRunnable).start();
                if (areawindows!=null){
                    areawindows.dismiss();
                }
            }
        });
    }

    /**
     * A result with code 9 carries a chosen region. Its name sets the tab label, and the IDs under
     * the keys Cid, ProID and Did become districtID, townid and jd, followed by a page-1 reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            String result = data.getExtras().getString("result");
            districtID = data.getExtras().getString("Cid");
            townid = data.getExtras().getString("ProID");
            jd = data.getExtras().getString("Did");
            title_quyu.setText(result);
            title_quyu.setTextColor(Color.parseColor("#ff0000"));
            title_quyuimg.setImageResource(R.drawable.shangjiantou);
            new Thread(filterRunnable).start();
        }
    }

    /**
     * Half the display width in pixels; for example, 1080 gives 540. All option pop-ups use it as
     * their width.
     */
    public  int getWidth()
    {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point.x/2;
    }
    /**
     * One fifth of the display height in pixels.
     */
    public  int getHight()
    {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point.y/5;
    }

    /**
     * Category pop-up, placed at the top end of the screen 350 px down. The list order does not
     * match the codes: office maps to housetype 4, factory to 1, park to 2 and land to 3. Picking
     * one does not fetch; it opens the deal-type pop-up, and that pop-up triggers the reload.
     */
    private void showWindow1(View v) {
        if (popupWindow1 == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.group_list, null);
            TextView textView = (TextView) view.findViewById(R.id.groupAll);
            textView.setText("请选择类型");
            tempList = new ArrayList<>();
            tempList.add("办公");
            tempList.add("厂房");
            tempList.add("园区");
            tempList.add("土地");
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter adapter= new GroupAdapter(EnterprisesLogistics.this, tempList);
            lv_group.setAdapter(adapter);
            popupWindow1 = new PopupWindow(view, getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.showAtLocation(view, Gravity.END|Gravity.TOP, getWidth(), 350);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    title_leibie.setText("办公");
                    housetype = 4;
                    show1();
                } else if (position == 1){
                    title_leibie.setText("厂房");
                    housetype = 1;
                    show1();
                } else if (position == 2){
                    title_leibie.setText("园区");
                    housetype = 2;
                    show1();
                } else if (position == 3){
                    title_leibie.setText("土地");
                    housetype = 3;
                    show1();
                }
            }
        });

    }

    /**
     * Deal-type pop-up, opened only from the category list. Choosing rent, sale, wanted-to-rent or
     * wanted-to-buy sets type to 1, 2, 3 or 4 and replaces the category label on the tab with the
     * deal label.
     */
    private void show1() {
        if (popupWindow2 == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.group_list, null);
            TextView textView = (TextView) view.findViewById(R.id.groupAll);
            textView.setText("请选择");
            tempList = new ArrayList<>();
            tempList.add("出租");
            tempList.add("出售");
            tempList.add("求租");
            tempList.add("求售");
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter adapter = new GroupAdapter(EnterprisesLogistics.this, tempList);
            lv_group.setAdapter(adapter);
            popupWindow2 = new PopupWindow(view, getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗口的位置
        popupWindow2.showAtLocation(view, Gravity.START|Gravity.TOP, getWidth(), 350);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    title_leibie.setText("出租");
                    title_leibie.setTextColor(Color.parseColor("#ff0000"));
                    title_leibieimg.setImageResource(R.drawable.shangjiantou);
                    type = 1;
                    // Both price filters are cleared because a band chosen under one deal type has
                    // a different meaning under another.
                    price = "";
                    MotherMoney = "";
                } else if (position == 1){
                    title_leibie.setText("出售");
                    title_leibie.setTextColor(Color.parseColor("#ff0000"));
                    title_leibieimg.setImageResource(R.drawable.shangjiantou);
                    type = 2;
                    price = "";
                    MotherMoney = "";
                } else if (position == 2){
                    title_leibie.setText("求租");
                    title_leibie.setTextColor(Color.parseColor("#ff0000"));
                    title_leibieimg.setImageResource(R.drawable.shangjiantou);
                    type = 3;
                    price = "";
                    MotherMoney = "";
                } else if (position == 3){
                    title_leibie.setText("求售");
                    title_leibie.setTextColor(Color.parseColor("#ff0000"));
                    title_leibieimg.setImageResource(R.drawable.shangjiantou);
                    type = 4;
                    price = "";
                    MotherMoney = "";
                }
                // Reloads page 1 with the new category and deal type.
                new Thread(filterRunnable).start();
                if (popupWindow2!=null){
                    // Closes both pop-ups. popupWindow1 is always set here, because this list is
                    // reachable only from a click inside it.
                    popupWindow1.dismiss();
                    popupWindow2.dismiss();
                }
            }
        });

    }

    /**
     * Reads alllist directly, so the row count always matches the live list. Each change to
     * alllist is followed by notifyDataSetChanged or setAdapter so the list redraws.
     */
    private class qiyeAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;
        public qiyeAdapter(Context context){
            this.Inflater = LayoutInflater.from(context);
            this.mcontext = context;
        }
        @Override
        public int getCount() {
            return alllist.size();
        }

        @Override
        public Object getItem(int position) {
            return alllist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row ID is just the position; rows have no stable ID.
            return position;
        }

        /**
         * Reuses recycled row views through the ViewHolder stored as the view's tag, and fills
         * each row from its map in alllist.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.qiyexuanzhi_layout, null);
                holder.Img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.Info1 = (TextView) convertView.findViewById(R.id.info1);
                holder.Info2 = (TextView) convertView.findViewById(R.id.info2);
                holder.Info3 = (TextView) convertView.findViewById(R.id.info3);
                holder.Info4 = (TextView) convertView.findViewById(R.id.info4);
                holder.Info5 = (TextView) convertView.findViewById(R.id.info5);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String,String> h = alllist.get(position);
            final String qiyeimg = h.get("imgUrl");
            String type = h.get("type");
            // The image load is posted to the main-thread handler, so it runs after getView
            // returns. Rows without imgUrl skip the load.
            handle.post(new Runnable() {
                @Override
                public void run() {
                    if (qiyeimg != null) {
                        ImageLoader.getInstance().displayImage(qiyeimg,holder.Img);
                    }
                }
            });
            holder.title.setText(h.get("houseName"));
            holder.Info1.setText(h.get("linkperople"));//联系人
            holder.Info2.setText(h.get("area"));//出租面积
            // MotherMoney and area must parse as numbers. A missing price, or the literal text
            // "null", counts as 0.0.
            Double mothermoney = Double.parseDouble(h.get("MotherMoney"));//租金
            Double pricedouble;
            if (h.get("price") != null && !h.get("price").equals("null")) {
                pricedouble = Double.parseDouble(h.get("price"));//售价
            }else {
                pricedouble = 0.0;
            }

            Double hmianjidouble = Double.parseDouble(h.get("area"));//预计面积

            // Numbers are shown only when the rent is non-zero, when a rental (type "1") does not
            // have rent -1, and when a sale (type "2") does not have price 0. Any other case shows
            // "面议" (price by negotiation). For example, a rental with MotherMoney -1 shows "面议" in
            // both fields.
            if (mothermoney != 0&&!(mothermoney == -1&&type.equals("1"))&&!(pricedouble == 0&&type.equals("2"))){
                // Going through Double.toString makes 2.5 become exactly 2.5, instead of the
                // binary expansion that new BigDecimal(double) would produce.
                BigDecimal mothermoneyDecimal = new BigDecimal(Double.toString(mothermoney));//租金
                BigDecimal pricedecimal = new BigDecimal(Double.toString(pricedouble));//售价
                BigDecimal hmianjidecimal = new BigDecimal(Double.toString(hmianjidouble));//预计面积
                // Divisor that turns a sale price into units of ten thousand (万).
                BigDecimal W =  new BigDecimal(Double.toString(10000));
                BigDecimal nowforhmianji = mothermoneyDecimal.multiply(hmianjidecimal);//出租执行费用
                // Rounding is half-down, and the result has scale 2. For example,
                // 1000000.0 / 300.0 gives 3333.33. This runs for rentals too, and an area of 0
                // gives 0.
                BigDecimal nowforsingleprice = hmianjidecimal.signum() == 0 ? BigDecimal.ZERO : pricedecimal.divide(hmianjidecimal, 2, BigDecimal.ROUND_HALF_DOWN);
                // Keeps at least one integer digit and always shows two decimals; for example,
                // 3333.33 or 100.00.
                DecimalFormat df = new DecimalFormat("######0.00");
                if (type.equals("1")){
                    // The rent is shown as BigDecimal text; for example, 2.5.
                    String mothermoneystr = ""+mothermoneyDecimal;
                    holder.Info3.setText(mothermoneystr);
                    // For example, rent 2.5 × area 100.0 gives 250.00. Dropping the decimal
                    // places shows 250.
                    String mothermonthstr = nowforhmianji.setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
                    holder.Info4.setText(mothermonthstr);
                }else if (type.equals("2")){
                    // Price per unit of area, from the rounded division above.
                    String sellstr = df.format(nowforsingleprice)+"";
                    holder.Info3.setText(sellstr);
                    // Dividing by 10000 without a scale cannot fail, because division by a power
                    // of ten always terminates. For example, 1000000.0 / 10000 gives 100, which is
                    // shown as "100.00万".
                    String allsell = df.format(pricedecimal.divide(W))+"万";
                    holder.Info4.setText(allsell);
                }

            }else {
                holder.Info3.setText("面议");
                holder.Info4.setText("面议");
            }
            // The address is set in every branch, so recycled rows always get the current
            // listing's address.
            holder.Info5.setText(h.get("address"));
            return convertView;
        }

        /**
         * Caches the row's child views so getView does not look them up again when a row is
         * recycled.
         */
        private class ViewHolder {
            public TextView title, Info1,Info2,Info3,Info4,Info5;
            public ImageView Img;
        }
    }
}
