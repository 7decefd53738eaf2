/*
 * A fragment that shows a paged list of property entries from a remote service, with keyword, type
 * and three-level region filters and an image banner above the list. onCreateView binds the views,
 * shows a loading dialog the user cannot cancel and calls initview; initview attaches the adapter
 * to mObjList, requests page 1 and starts the banner, region and type loads. Network callbacks run
 * off the main thread, so they pass every change to views and to mObjList through runOnUi. Picking
 * a keyword, type or region clears the list, resets page and LoadPage to 1, re-enables load-more
 * and asks for page 1 again. The type list is requested only after the region data has been
 * fetched, because the region thread calls PickerView as its last step.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Scard_detail;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.ScardAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GetArea;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements OnBannerListener so that banner taps arrive at OnBannerClick.
 */
public class ScardA extends Fragment implements OnBannerListener {
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.TvType)
    TextView TvType;
    @BindView(R.id.TvArea)
    TextView TvArea;
    @BindView(R.id.ImgType)
    ImageView ImgType;
    @BindView(R.id.ImgArea)
    ImageView ImgArea;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.Type)
    LinearLayout Type;
    @BindView(R.id.Area)
    LinearLayout Area;
    /**
     * page is the last page whose rows were appended; LoadPage is the page being requested.
     * parsedData copies LoadPage into page only when rows come back. For example, with page 2,
     * load-more sets LoadPage to 3, and page becomes 3 only if page 3 has rows.
     */
    private int page = 1, LoadPage = 1;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * The adapter is built on this same list, so it is changed in place and then followed by
     * notifyDataSetChanged; item clicks read rows from it by position.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    private ScardAdapter Radapter;
    /**
     * Province, city and district IDs as strings; they stay empty until a region is picked in
     * showPickerView.
     */
    private String PID = "", SID = "", CID = "";//搜索地区
    private String search = "";//关键字
    private String SType = "";//类型
    /**
     * Read from the host activity in onAttach and handed on to the detail screen.
     */
    private String UserStatus;
    private LoadingDialog loadingDialog;
    /**
     * proList, cityList and areaList are indexed together: cityList.get(i) and areaList.get(i)
     * belong to proList.get(i). A background thread replaces them, and the area picker reads them.
     */
    private List<Province> proList = new ArrayList<>(); // 省份
    private List<List<City>> cityList = new ArrayList<>(); // 城市
    private List<List<List<area>>> areaList = new ArrayList<>();


    /**
     * Filled by the PickerView callback; it supplies the options of the type picker and the value
     * stored in SType.
     */
    private List<PK_Bean.Data>  PROtype = new ArrayList<>();//类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View views = inflater.inflate(R.layout.fragment_scard,container,false);
        unbinder = ButterKnife.bind(this,views);
        // This dialog is dismissed only from the getData callbacks, so it stays up until the first
        // list request finishes or fails.
        loadingDialog=new LoadingDialog(getActivity(), R.style.TransparentDialog);//圆圈加载
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        initview();
        return views;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a Service_Card; any other activity throws ClassCastException here.
        Service_Card activity = (Service_Card) context;
        UserStatus= activity.UserStatus();
    }

    private void initview() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true); // 设置固定大小
        recyclerView.setNestedScrollingEnabled(false);
        Radapter= new ScardAdapter(mObjList,1);
        recyclerView.setAdapter(Radapter);
        // LoadPage is already 1, so page stays at 1 when this first page arrives.
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
        IntoSearch();
        getthisArea();
        getBanner();
    }

    /**
     * 轮播图
     */
    private void getBanner() {
        // The banner takes only the first returned item and splits its image URL string on commas;
        // a failure is only logged, and an empty result leaves the banner untouched.
        baseGetData.bannerIndex(1,"1","","https://webapi.property-portal.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_Carousel").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    PK_Bean pb = gson.fromJson(str, PK_Bean.class);
                    if (pb.getData().size() > 0) {
                            runOnUi(() -> {
                                // For example, "a.jpg,b.jpg" gives two banner images.
                                List<String> img = new ArrayList<>(Arrays.asList(pb.getData().get(0).getCarouselImageUrlList().split(",")));
                                banner.setImageLoader(new GlideImageBanner());
                                banner.setImages(img);
                                banner.setOnBannerListener(ScardA.this);
                                banner.start();
                            });
                    }
                }
            }
        });
    }

    /**
     * 获取地区
     */
    private void getthisArea() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                //获取地区地址
                List<Object> objectList = GetArea.getArea();
                if (objectList.size()>0){
                    proList = (List<Province>)objectList.get(0);
                    cityList = (List<List<City>>) objectList.get(1);
                    areaList = (List<List<List<area>>>) objectList.get(2);
                }
                // Runs whatever the region result was, so the type list still loads when no
                // regions came back.
                PickerView();
            }
        }.start();
    }

    /**
     * 搜索
     */
    private void IntoSearch() {
        // On focus, the hint is moved into the tag and cleared; on blur, it is put back from the
        // tag, so the hint is hidden while typing.
        edSearch.setOnFocusChangeListener((v, hasFocus) -> {
            EditText textView = (EditText) v;
            if (!hasFocus) {
                textView.setHint(textView.getTag().toString());
                // The search action calls setFocusable(false), which also turns off focus in touch
                // mode; restoring it here lets the next tap focus the field again.
                textView.setFocusableInTouchMode(true);
            } else {
                textView.setTag(textView.getHint().toString());
                textView.setHint("");
            }
        });
        // A search action resets the list and paging, reads the trimmed keyword, requests page 1,
        // hides the keyboard and drops focus. Returning false leaves the event to the default
        // handling.
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mObjList.clear();
                page=1;
                LoadPage=1;
                refreshLayout.setNoMoreData(false);
                search =edSearch.getText().toString().trim();
                getData(1);
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            0);
                }
                edSearch.setFocusable(false);
            }
            return false;
        });
    }

    /**
     * 点击进详情
     */

    private void forItemDetails() {
        // Sends the clicked row from mObjList and the user status to the detail activity.
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent =new Intent(getActivity(), Scard_detail.class);
            intent.putExtra("data",mObjList.get(position));
            intent.putExtra("UserStatus",UserStatus);
            startActivity(intent);
        });
    }

    /**
     *分页加载
     */
    private void refreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(refreshLayout -> { // 下拉刷新
            mObjList.clear();
            // Notifying right after clear empties the screen before the new page arrives.
            Radapter.notifyDataSetChanged();
            page=1;
            LoadPage=1;
            getData(1);
            // Ends the refresh animation after 1500 ms, whether or not the response has come back.
            refreshLayout.finishRefresh(1500);

        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> { // 上拉加载
            // Asks for the page after the last one that returned rows; page itself advances only
            // in parsedData.
            LoadPage = page+1;
            getData(LoadPage);
            refreshLayout.finishLoadMore(1500);
        });
    }
    /**
     * 获取数据
     * @param L 页码
     */
    private void getData(int L) {
        // Sends the region IDs, page L, keyword and type filter with the request.
        baseGetData.Scard_List(PID,SID,CID,L,search,10,SType,"","2",
                "https://webapi.property-portal.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTY").
                enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On failure only the dialog is dismissed; the list and paging stay as
                        // they were.
                        runOnUi(() -> loadingDialog.dismiss());
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String str = response.body().string();
                            parsedData(str);
                            runOnUi(() -> loadingDialog.dismiss());
                        }else {
                            // The body is closed without being read when the status is not
                            // successful.
                            response.close();
                            runOnUi(() -> loadingDialog.dismiss());
                        }
                    }
                });
    }

    /**
     * 解析数据
     * @param str 返回的JSON
     */
    private void parsedData(String str) {
        try {
            PK_Bean pk_bean = gson.fromJson(str, PK_Bean.class);
            // A non-empty result is appended and advances page; an empty result marks the end of
            // the data for load-more.
            if (pk_bean.getData().size() > 0) {
                runOnUi(() -> {
                    mObjList.addAll(pk_bean.getData());
                    page=LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                runOnUi(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUi(() ->{
                refreshLayout.finishLoadMoreWithNoMoreData();
                Radapter.notifyDataSetChanged();
                ToastUtil.show(getActivity(),"没有更多数据");
            } );

        }
    }

    /**
     * getActivity is null once the fragment is detached; the action is then dropped instead of
     * being posted.
     */
    private void runOnUi(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * 获取类型
     */
    private void PickerView() {

        // Each call adds to PROtype. The body is read without a status check, and on failure
        // nothing is done, so the type picker can open empty.
        baseGetData.GetPROtype("https://webapi.property-portal.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTYType").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                try {
                    PK_Bean pb = gson.fromJson(str,PK_Bean.class);
                    PROtype.addAll(pb.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.Area, R.id.Type,R.id.TvType})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.Type://类型
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                }
                // The type picker opens only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {//防多次点击
                    Picktype();
                }
                break;
            case R.id.Area:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                }
                if (ButtonUtil.isFastClick()) {//防多次点击
                    // The region picker opens only after the province list has loaded.
                    if (proList.size()>0)
                        showPickerView();
                }
                break;
        }
    }


    /**
     * 类型选择
     */
    private void Picktype() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            String tx="";
            // With no types loaded, the label and SType become empty, which clears the type filter
            // before reloading.
            if (PROtype.size()>0){
                tx = PROtype.get(options1).getText();
            }
            TvType.setText(tx);
            SType=PROtype.size()>0 ? PROtype.get(options1).getValue() : "";
            mObjList.clear();
            page=1;
            LoadPage=1;
            refreshLayout.setNoMoreData(false);
            getData(1);
        })
                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(PROtype);//一级选择器
        pvOptions.show();
    }

    /**
     * 地区选择
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            // A district with ID 0 is refused with a toast, and the current filter and list are
            // kept.
            if (areaList.get(options1).get(options2).get(options3).getID()==0){
                Toast.makeText(getActivity(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
                return;
            }
            //返回的分别是三个级别的选中位置
            String tx1="",tx2="",tx3="";
            tx1= proList.get(options1).getPickerViewText();//省
            tx2= cityList.get(options1).get(options2).getPickerViewText();//市
            tx3= areaList.get(options1).get(options2).get(options3).getPickerViewText();//区
            // The three selected IDs are stored as strings for the next getData call.
            PID=  String.valueOf(proList.get(options1).getID());
            SID=   String.valueOf(cityList.get(options1).get(options2).getID());
            CID=  String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
            // The label shows the most specific non-empty name, district first, then city, then
            // province.
            if (!"".equals(tx3)){
                TvArea.setText(tx3);
            }else if (!"".equals(tx2)){
                TvArea.setText(tx2);
            }else if (!"".equals(tx1)){
                TvArea.setText(tx1);
            }
            mObjList.clear();
            page=1;
            LoadPage=1;
            refreshLayout.setNoMoreData(false);
            getData(1);
        })
                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        //三级选择器
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();


    }




    /**
     * Banner taps are received but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
