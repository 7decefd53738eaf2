/*
 * Shows a paged, filterable list of records fetched from AppServiceImp.zhaoshangku and lets the
 * user narrow it by province, city and district. Each fetch runs on a new background thread and
 * passes its parsed rows to the main thread through the shared handler, which adds them to zskList
 * for LAdapter to draw in one of two row layouts. The first load (run), pull-to-refresh (refesh)
 * and load-more (loadmore) all send the current keyword, city, district, page, number and type
 * fields, so changing those fields changes what the next fetch returns. A separate background
 * fetch (getdata) builds nested province, city and district lists for a three-level picker, and
 * areaLoaded tells onClick when the picker may open; a selection writes the city and district
 * fields and refreshes.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Governmentinvestment extends Activity implements View.OnClickListener {
    String TAG = "Governmentinvestment";
    PtrClassicFrameLayout mptrFram;
    LoadMoreListViewContainer loadMoreListViewContainer;
    RelativeLayout search,back;
    ListView listView;
    ImageView imgtest;
    TextView title_quyu;
    ImageView title_quyuimg;
    /**
     * Created only when the first load starts with a network connection; run dismisses it.
     */
    CustomProgress customProgress;
    /**
     * Nothing in this class assigns it, so every request passes its default null.
     */
    String keyword;
    LAdapter mLAdapter;
    /**
     * Used only by parsedData to map the area JSON onto JsonBean.
     */
    private Gson gson;
    List<String> tempList = new ArrayList<String>();
    private LinearLayout leixing;
    /**
     * These are area filters sent with every list request. Both start as empty strings and are
     * replaced by a picker selection or by onActivityResult.
     */
    String city = "", district = "", bannercity;
    //页数默认为1
    int page = 1, number = 10, type = 3;
    //列表
    List<HashMap<String, String>> zskList;
    /**
     * result holds the raw area JSON fetched by getdata and read by parsedData. code is the intent
     * extra that hides the search and area controls when it equals "1".
     */
    String code,result;
    /**
     * The getdata thread sets this to 1 only after every nested list is filled. It stays 0 if the
     * area request returned null.
     */
    int areaLoaded;

    //Mode
    List<area> areas;
    /**
     * Flat lists filled by parsedData; getdata groups them by ID into the nested lists below.
     */
    List<City> cities;
    List<Province> provinces;
    JsonBean jsonBeans;
    /**
     * proList, cityList and areaList run in parallel. Index p is the same province in all three,
     * and cityList.get(p).get(c) pairs with areaList.get(p).get(c). This is the shape setPicker
     * expects for the three picker columns.
     */
    List<Province> proList = new ArrayList<Province>();;
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();

    //获取省市区
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            // Runs on the thread started in onCreate, so the blocking service call does not hold
            // up the UI.
            AppService appService = new AppServiceImp();
            result = appService.getAllarea(getApplicationContext(), handler);
            // A null result leaves the nested lists empty and areaLoaded at 0.
            if(result!=null){
                parsedData();
                // Groups the flat lists with nested scans, matching each city's ProvinceID to the
                // province ID and each district's CityID to the city ID. For example, take
                // province 1 with cities 10 and 11, where districts 100 and 101 belong to city 10
                // and none belong to 11. That gives a cityList entry of [10, 11] and an areaList
                // entry of [[100, 101], [placeholder]]. A province with no cities gets empty lists
                // at its index.
                for(int i =0; i<provinces.size(); i++){
                    int proID = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> cit = new ArrayList<City>();
                    List<List<area>> are = new ArrayList<>();
                    for(int j =0; j<cities.size(); j++){
                        int proID2 = cities.get(j).getProvinceID();
                        int cityId = cities.get(j).getID();
                        if(proID2 == proID ){
                            cit.add(cities.get(j));
                            List<area> temp = new ArrayList<>();
                            for(int k = 0; k<areas.size(); k++){
                                if(cityId == areas.get(k).getCityID()){
                                    temp.add(areas.get(k));
                                }
                            }
                            // A city without districts gets a placeholder with ID 0 and an empty
                            // name, so the third picker column still has a row. The picker
                            // listener treats ID 0 as a choice it refuses.
                            if(temp.size()==0){
                                area area = new area();
                                area.setDistrictName("");
                                area.setID(0);
                                temp.add(area);
                            }
                            are.add(temp);
                        }
                    }
                    cityList.add(cit);
                    areaList.add(are);
                }
                areaLoaded = 1;
            }
        }
    };
    //加载更多
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            // The next page number is held locally and written to page only after a non-empty
            // result is posted. A failed or empty load therefore leaves page unchanged, and the
            // next scroll asks for the same page again.
            final int pagegloable = page +1;
            AppServiceImp appService = new AppServiceImp();
            String result = appService.zhaoshangku(keyword, city, district, pagegloable, number, type, getApplicationContext(), handler);
           if(result!=null){
               // A null list here, like a null response, is routed to loadMoreFailed.
               final List<HashMap<String,String>> dataList = JsonTools.showzhaoshangkuList(result,getApplicationContext(),handler);
               if(dataList != null){
                   if(dataList != null && dataList.size()>0){
                       handler.post(new Runnable() {
                           @Override
                           public void run() {
                               // Runs on the main thread, where the adapter reads zskList.
                               // Clearing dataList afterwards does not affect zskList, because
                               // addAll already copied the references.
                               zskList.addAll(dataList);
                               dataList.clear();
                               page = pagegloable;
                               mLAdapter.notifyDataSetChanged();
                               // false reports a non-empty result; true keeps the footer ready to
                               // load another page.
                               loadMoreListViewContainer.loadMoreFinish(false,true);
                           }
                       });
                   }else {
                       handler.post(new Runnable() {
                           @Override
                           public void run() {
                               // An empty page marks the list as having no more data, so the
                               // footer stops triggering loads.
                               loadMoreListViewContainer.loadMoreFinish(false,false);
                               Toast.makeText(getApplicationContext(),"没有更多数据",Toast.LENGTH_SHORT).show();
                           }
                       });
                   }
               } else {
                   handler.post(loadMoreFailed);
               }
           } else {
               handler.post(loadMoreFailed);
           }
        }
    };
    /**
     * Ends the load-more state but still reports more data, so the user can retry by scrolling
     * again.
     */
    private Runnable loadMoreFailed = new Runnable() {
        @Override
        public void run() {
            loadMoreListViewContainer.loadMoreFinish(false,true);
        }
    };
    //刷新
    private Runnable refesh = new Runnable() {
        @Override
        public void run() {
            // A refresh always restarts from the first page; page is written here on the
            // background thread.
            if(page != 1){
                page = 1;
            }
            AppServiceImp appService = new AppServiceImp();
            String result = appService.zhaoshangku(keyword, city, district, page, number, type, getApplicationContext(), handler);
            // If the response or the parsed list is null, nothing is posted and the current rows
            // stay on screen.
            if(result!=null){
                final List<HashMap<String,String>> dataList = JsonTools.showzhaoshangkuList(result,getApplicationContext(),handler);
                if(dataList != null){
                    // The clear and the add are posted to the same handler in this order. On the
                    // main thread the old rows are therefore removed before the new ones are
                    // added.
                    if(zskList.size() > 0 ){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zskList.clear();
                                mLAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // An empty first page leaves the list cleared and shows a toast instead.
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                zskList.addAll(dataList);
                                dataList.clear();
                                listView.setAdapter(mLAdapter);
                                mLAdapter.notifyDataSetChanged();
                                loadMoreListViewContainer.loadMoreFinish(false,true);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.setAdapter(mLAdapter);
                                Toast.makeText(getApplicationContext(),"暂时没有信息",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };
   /**
    * Created on the thread that constructs the activity, which is the main thread. Every Runnable
    * posted to it therefore runs where views and zskList may be touched.
    */
   Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_governmentinvestment);
        gson = new Gson();
        // Province, city and district data loads in the background; until it finishes, areaLoaded
        // stays 0 and tapping the area selector does nothing.
        new Thread(getdata).start();
        // zskList must exist before the adapter and the first load, since both read it.
        zskList = new ArrayList<HashMap<String, String>>();
        search = (RelativeLayout) findViewById(R.id.search);
        search.setOnClickListener(this);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        leixing = (LinearLayout) findViewById(R.id.thdquyu);
        leixing.setOnClickListener(this);
        title_quyu = (TextView) findViewById(R.id.quyuziti);
        title_quyuimg = (ImageView) findViewById(R.id.quyutubiao);
        // When the caller passes code "1", the search button and the area selector are hidden.
        code = getIntent().getStringExtra("code");
        if(code!=null&&code.equals("1")){
            search.setVisibility(View.GONE);
            leixing.setVisibility(View.GONE);
        }
        listView = (ListView) findViewById(R.id.thdListview);
        mLAdapter = new LAdapter(getApplicationContext());
        // Without a network connection no request is made and the list starts empty;
        // pull-to-refresh can still start a fetch later.
        if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
            customProgress = CustomProgress.show(this, "加载数据...", true, null);
            new Thread(run).start();
        }else{
            listView.setAdapter(mLAdapter);
            mLAdapter.notifyDataSetChanged();
        }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked position indexes zskList directly. The detail screen receives
                    // that row's id and its full imgurl string.
                    HashMap<String,String> map = zskList.get(i);
                    Intent intent = new Intent(getApplicationContext(), ZSKInformation.class);
                    intent.putExtra("id",map.get("id"));
                    intent.putExtra("imgurl",map.get("imgurl"));
                    startActivity(intent);
                }
            });

        imgtest = (ImageView) findViewById(R.id.imgtest);
        //下拉刷新
        mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
        mptrFram.setLastUpdateTimeRelateObject(this);
        mptrFram.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when listView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay a refresh thread starts and the header closes at once,
                // before the new data arrives. The rows change later, when refesh posts them.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Thread(refesh).start();
                        mptrFram.refreshComplete();
                    }
                }, 1000);
            }
        });
        //上拉加载
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
        loadMoreListViewContainer.useDefaultFooter();
        // Starts in the non-empty, has-more state so that reaching the bottom of the list triggers
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Each load-more starts its own thread. loadmore reads page when it runs, so it
                // asks for one past the last page that returned rows.
                new Thread(loadmore).start();
            }
        });
    }
    /*
    解析省市区的json文件
    * */
    private void parsedData(){
        // Expects result to hold the area JSON, whose data object carries district, city and
        // province arrays. It is called only from getdata after a non-null response.
        jsonBeans = gson.fromJson(result,JsonBean.class);
        areas = jsonBeans.getData().getDistrict();
        cities = jsonBeans.getData().getCity();
        provinces = jsonBeans.getData().getProvince();
    }
    //联动选择城市
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int areaID = areaList.get(options1).isEmpty() ? 0 : areaList.get(options1).get(option2).get(options3).getID();
                // ID 0 marks either a province without cities or the placeholder district of a
                // city without districts. In both cases a toast is shown and no filter changes.
                if(areaID==0){
                    Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                }else{
                    // The display text joins the province, city and district names, each falling
                    // back to an empty string when its list is empty.
                    String tx = proList.size()>0?proList.get(options1).getPickerViewText():"";
                    String tx1 = cityList.size()>0 && cityList.get(options1).size()>0?cityList.get(options1).get(option2).getCityName():"";
                    String tx2 = areaList.size()>0 && areaList.get(options1).size()>0 && areaList.get(options1).get(option2).size()>0?areaList.get(options1).get(option2).get(options3).getDistrictName():"";
                    title_quyu.setText(tx+tx1+tx2);
                    // The district field receives the province ID and the city field receives the
                    // city ID. These are the values refesh sends as the area filter.
                    district =String.valueOf((proList.get(options1).getID()));
                    city = String.valueOf(cityList.get(options1).get(option2).getID());
                    new Thread(refesh).start();
                }

            }
        } )
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // Gives the picker the three parallel lists; its selected indexes come back as options1,
        // option2 and options3.
        pvOptions.setPicker(proList, cityList, areaList);
            pvOptions.show();
    }

    //加载数据刻度线程
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            // Sends the current filters and page; on the first call from onCreate, page is 1.
            String result = appService.zhaoshangku(keyword, city, district, page, number, type, getApplicationContext(), handler);
          // The progress dialog is dismissed whatever the result.
          customProgress.dismiss();
          if(result!=null){
              final List<HashMap<String,String>> dataList = JsonTools.showzhaoshangkuList(result,getApplicationContext(),handler);
              // Old rows are cleared only when a list was parsed. That clear is posted before the
              // add below, so the main thread clears first and adds second.
              if(dataList!=null&&zskList.size()>0){
                  handler.post(new Runnable() {
                      @Override
                      public void run() {
                          zskList.clear();
                          mLAdapter.notifyDataSetChanged();
                      }
                  });
              }
              if(dataList != null && dataList.size() != 0){
                  handler.post(new Runnable() {
                      @Override
                      public void run() {
                          zskList.addAll(dataList);
                          listView.setAdapter(mLAdapter);
                          // Loads the first row's first image URL, the text before the first '&',
                          // into imgtest. This runs only when at least one row exists.
                          HashMap<String,String> map = zskList.get(0);
                          ImageLoader.getInstance().displayImage(map.get("imgurl").split("&")[0],imgtest);
                      }
                  });
              }else {
                  // An empty or null list still attaches the adapter and then shows a toast.
                  handler.post(new Runnable() {
                      @Override
                      public void run() {
                          listView.setAdapter(mLAdapter);
                          Toast.makeText(getApplicationContext(),"暂时没有项目",Toast.LENGTH_SHORT).show();
                      }
                  });
              }
          }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(getApplicationContext(), Govinsearch.class));
                break;
            case R.id.thdquyu:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if(areaLoaded==1){
                    showPickerView();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9 is handled. The "result" extra becomes the title, "Cid" becomes city
        // and "ProID" becomes district, and then run reloads with whatever page currently holds.
        if (resultCode == 9) {
            String city1 = data.getExtras().getString("result");
            city = data.getExtras().getString("Cid");
            district = data.getExtras().getString("ProID");
            title_quyu.setText(city1);
            title_quyu.setTextColor(Color.parseColor("#ff0000"));
            title_quyuimg.setImageResource(R.drawable.shangjiantou);
            new Thread(run).start();
        }
    }
    //根据手机的分辨率从 dp 的单位 转成为 px
    private int dip2px(Context context, float dpValue) {
        // Scales by the display density. For example, 105 dp at density 2.0 gives 210 px, and the
        // cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
    /**
     * Draws the rows of zskList. A row whose imgurl holds more than two '&' separators uses the
     * multi-image layout; any other row uses the single-image layout.
     */
    private class LAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        /**
         * vh and vh1 hold the holder only for the row being bound in the current getView call.
         */
        private ViewHolder vh;
        private ViewHolder2 vh1;
        Context  mcontext;
        final static  int  LAYOUTONE = 0;
        final static  int  LAYOUTTWO = 1;

        public LAdapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
            this.mcontext = context;
        }
        @Override
        public int getItemViewType(int position) {
            // Counts the '&' characters in the row's imgurl. For example, "a&b&c" has 2 and gives
            // LAYOUTONE, while "a&b&c&d" has 3 and gives LAYOUTTWO. imgurl must be non-null here,
            // because length() is called on it.
            String url = zskList.get(position).get("imgurl");
            int separatorCount=0;
            for (int i =0; i<url.length() ; i++){
                String url1 = String.valueOf(url.charAt(i));
                if(url1.equals("&")){
                    separatorCount++;
                }
            }
            if(separatorCount>2){
                return LAYOUTTWO;
            }else{
                return LAYOUTONE;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two values getItemViewType returns. ListView then hands back only
            // recycled views of the same type, which keeps the tag casts in getView valid.
            return 2;
        }

        @Override
        public int getCount() {
            return zskList.size();
        }

        @Override
        public Object getItem(int i) {
            return zskList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row ID.
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewgroup) {
            int type = getItemViewType(i);
            final HashMap<String, String> map = zskList.get(i);
            // A fresh view is inflated and its holder stored as the view's tag. A recycled view of
            // the same type reuses the holder it already carries.
            if (view == null) {
                switch (type) {
                    case LAYOUTONE:
                        vh = new ViewHolder();
                        view = Inflater.inflate(R.layout.kopu_test_layout, null);
                        vh.newzhengfuzsgone = (LinearLayout) view.findViewById(R.id.newzhengfuzsgone);
                        vh.personLine = (LinearLayout) view.findViewById(R.id.personLine);
                        vh.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        vh.img1 = (ImageView) view.findViewById(R.id.img1);
                        view.setTag(vh);
                        break;
                    case LAYOUTTWO:
                        vh1 = new ViewHolder2();
                        view = Inflater.inflate(R.layout.kopu_list, null);
                        vh1.newzhengfuzsgone = (LinearLayout) view.findViewById(R.id.newzhengfuzsgone);
                        vh1.personLine = (LinearLayout) view.findViewById(R.id.personLine);
                        vh1.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        vh1.img1 = (MultiImageView) view.findViewById(R.id.img1);
                        vh1.testclick = (ImageView) view.findViewById(R.id.testclick);
                        vh1.Testgone = (LinearLayout) view.findViewById(R.id.Testgone);
                        vh1.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                        view.setTag(vh1);
                        break;
                }
            } else {
                switch (type) {
                    case LAYOUTONE:
                        vh = (ViewHolder) view.getTag();
                        break;
                    case LAYOUTTWO:
                        vh1 = (ViewHolder2) view.getTag();
                        break;
                }
            }
            switch (type) {
                case LAYOUTONE:
                    String url;
                    //政府招商
                    if (map.get("imgurl") != null) {
                        // Only the first URL is shown in the single-image layout; a missing imgurl
                        // shows the piczhanwei placeholder instead.
                        String[] imgUrls = map.get("imgurl").split("&");
                     url = imgUrls[0];
                        ImageLoader.getInstance().displayImage(url,vh.img1);
                    } else {
                        vh.img1.setImageResource(R.drawable.piczhanwei);
                    }
                    // The text value "null" gets a fallback description. laiyuan must be present,
                    // because equals is called on it.
                    if (map.get("laiyuan").equals("null")) {
                        vh.pcontent.setText("暂无描述");
                    } else {
                        vh.pcontent.setText(map.get("laiyuan"));
                    }
                    // INVISIBLE keeps that block's space in the layout, while GONE removes
                    // personLine entirely.
                    vh.newzhengfuzsgone.setVisibility(View.INVISIBLE);
                    vh.personLine.setVisibility(View.GONE);
                    break;
                case LAYOUTTWO:
                    ArrayList<String> imgUrlList;
                    if (map.get("imgurl") != null) {
                        String[] imgUrls = map.get("imgurl").split("&");
                        // Every '&'-separated URL goes to MultiImageView, and the image
                        // container's height is set to 105 dp converted to pixels.
                        imgUrlList = new ArrayList<>(Arrays.asList(imgUrls));
                        vh1.img1.setList(imgUrlList);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh1.imgdisstest.getLayoutParams();
                        params.height = dip2px(
                                getApplicationContext(), 105);
                    }
                    // title is checked against "null" the same way laiyuan is in the other layout,
                    // and it must be present too.
                    if (map.get("title").equals("null")) {
                        vh1.pcontent.setText("暂无介绍");
                    } else {
                        vh1.pcontent.setText(map.get("title"));
                    }
                    // The listener is set again on every bind, so a recycled view opens the
                    // details of the row it now shows. It passes the same extras as a list item
                    // click.
                    vh1.testclick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), ZSKInformation.class);
                            intent.putExtra("id",map.get("id"));
                            intent.putExtra("imgurl",map.get("imgurl"));
                            startActivity(intent);
                        }
                    });
                    vh1.Testgone.setVisibility(View.GONE);
                    vh1.personLine.setVisibility(View.GONE);
                    break;
            }
            return view;
        }

        /**
         * Caches the views of a kopu_test_layout row.
         */
        private class ViewHolder {
            LinearLayout newzhengfuzsgone, personLine;
            TextView pcontent;
            ImageView img1;
        }

        /**
         * Caches the views of a kopu_list row, the multi-image layout.
         */
        private class ViewHolder2 {
            LinearLayout newzhengfuzsgone, personLine, Testgone, imgdisstest;
            TextView pcontent;
            MultiImageView img1;
            ImageView testclick;
        }
    }
}
