/*
 * Detail screen for the record in the "data" extra. It fills the time, title and address text and
 * stacks that record's comma-separated images. It then requests page 1 of related records from the
 * server and shows them in a RecyclerView, leaving out the current record by matching PK_GUID. The
 * OkHttp callback parses on a background thread and posts adapter updates with runOnUiThread.
 * Tapping a listed item opens a new KopuShow_ for that item.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.Ks_Adapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class KopuShow_ extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private Ks_Adapter Radapter;
    /**
     * The adapter is constructed with this same list, so rows added by parsedDataLYT appear once
     * notifyDataSetChanged runs.
     */
    private List<app.garberen.qd.com.newindustry.bean.PK_Bean.Data> mObjList = new ArrayList<>();
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * Must be non-null: onCreate and parsedDataLYT dereference it without a check.
     */
    private app.garberen.qd.com.newindustry.bean.PK_Bean.Data mData;
    private int page = 1;
    private int LoadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kopu_show_);
        ButterKnife.bind(this);
        mData = (app.garberen.qd.com.newindustry.bean.PK_Bean.Data)getIntent().getSerializableExtra("data");

        // Keeps the first ten characters of the creation time, which requires that string to be at
        // least ten characters long.
        time.setText(mData.getCREATETIME().substring(0,10));
        title.setText(mData.getDETAIL());
        address.setText(mData.getREMARK());
        String str = mData.getImageUrlList();
        // Each comma-separated URL becomes one full-width, aspect-fitted ImageView appended to
        // llGroup.
        List<String> list = new ArrayList<>(Arrays.asList(str.split(",")));
        // The same placeholder image shows while loading and on failure. Images are cached in
        // memory and on disk. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnLoading(R.mipmap.no_message) //加载中图片
                .showImageOnFail(R.mipmap.no_message) //失败图片
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        for (int i = 0; i < list.size(); i++) {
            ImageView imgview = new ImageView(getApplicationContext());
            imgview.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final String imgurl = list.get(i);
            ImageLoader.getInstance().displayImage(imgurl, imgview, options);
            imgview.setAdjustViewBounds(true);
            llGroup.addView(imgview);
        }

        initview();
    }

    private void initview() {
        LinearLayoutManager Manger = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(Manger);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with its enclosing scroll
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new Ks_Adapter(mObjList);
        recyclerView.setAdapter(Radapter);
        // Loads page 1 before the click listener is attached. Results reach the adapter
        // asynchronously.
        getData(1);
        refreshAndLoadMore();
        forItemDetails();
    }

    private void forItemDetails() {
        // The position indexes mObjList, and the item goes in the same "data" extra that onCreate
        // reads.
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent = new Intent(getApplicationContext(),KopuShow_.class);
            intent.putExtra("data", mObjList.get(position));
            startActivity(intent);
        });
    }

    /**
     * L is passed as the page argument to querylyt. The response is handled on OkHttp's background
     * thread.
     */
    private void getData(int L) {
        String url = "https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_LYT";
        Call call = baseGetData.querylyt(L,"10","2",url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole response body, which can only be consumed once.
                final String  str = response.body().string();
                parsedDataLYT(str);
            }
        });
    }

    private void parsedDataLYT(String str) {
        // Parsing continues only when JsonUtil.hasError returns "false". Any other result leaves
        // the list unchanged.
        boolean b = "false".equals(JsonUtil.hasError(str, raw));///判断是否成功
        if(b){
            app.garberen.qd.com.newindustry.bean.PK_Bean data1 = gson.fromJson(str, app.garberen.qd.com.newindustry.bean.PK_Bean.class);
            for(int i=0;i<data1.getData().size();i++){
                // Appends every item except the one already shown, so 10 results that include the
                // current record add 9. The list is never cleared, so later calls accumulate.
                if(!mData.getPK_GUID().equals(data1.getData().get(i).getPK_GUID())) {
                    mObjList.add(data1.getData().get(i));
                }
            }
            // Views must be touched on the main thread, so both branches post there. An empty list
            // also marks loading as finished with no more data.
            if(mObjList.size()>0) {//如果有数据
                runOnUiThread(() -> {
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            }else {//无数据
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();//结束加载更多
                    Radapter.notifyDataSetChanged();
                });
            }
        }
    }

    private void refreshAndLoadMore() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
