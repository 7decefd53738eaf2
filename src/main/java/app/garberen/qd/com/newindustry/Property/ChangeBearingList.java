/*
 * Shows one property record and its rows, fetched by the "id" extra this screen is started with.
 * getdata posts the request with BaseGetData.getBearDetail, and parsedData turns the reply into a
 * PK_Bean with Gson. The rows are appended to RowList, which every office_adapter built here is
 * given, and setView fills the header from the first row. Tapping a row opens AddLoadBearing, and
 * the header button opens LoadBearing. When either returns result code 1, the list is cleared and
 * fetched again. The day and hour tabs rebuild the adapter over the same list, with mode 2 or 1.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.office_adapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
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

public class ChangeBearingList extends AppCompatActivity {

    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.Type)
    TextView Type;
    @BindView(R.id.Scard_info1)
    LinearLayout ScardInfo1;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tipsLine)
    LinearLayout tipsLine;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.OnClick)
    LinearLayout OnClick;
    /**
     * Rows are only added or cleared inside main-thread code, and each change is followed by
     * notifyDataSetChanged on the current adapter.
     */
    private List<PK_Bean.Data> RowList = new ArrayList<>();
    private office_adapter Radapter;
    private LoadingDialog loadingDialog;
    private Gson gson = new Gson();
    /**
     * Kept from the launching intent so a reload after a returning screen asks for the same
     * record.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bearing_list);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Shown before the first request and made non-cancelable. Each callback in getdata
        // dismisses it, so the user waits for success or failure.
        loadingDialog.show();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        // The argument 2 is the same value the day tab passes, so the first list matches the day
        // view.
        Radapter = new office_adapter(RowList, 2, ChangeBearingList.this);
        recycler.setAdapter(Radapter);
        initview();
        // The click listener belongs to one adapter instance, so it is attached here and again
        // each time a tab builds a new adapter.
        forItemDetails();
    }

    private void forItemDetails() {
        // The tapped item's WorkList goes to AddLoadBearing with "change" set to "xx01", under
        // request code 0.
        Radapter.setOnItemClickListener(new office_adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, PK_Bean.WorkList data, int pos) {
                Intent intent = new Intent(getApplicationContext(), AddLoadBearing.class);
                intent.putExtra("data", data);
                intent.putExtra("change", "xx01");
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload, whatever the request code, so a return from either
        // AddLoadBearing (0) or LoadBearing (1) can refresh. The list is cleared first because
        // parsedData appends, and skipping the clear would show every row twice.
        if (resultCode == 1) {
            RowList.clear();
            Radapter.notifyDataSetChanged();
            getdata(id);
        }
    }

    private void initview() {
        id = getIntent().getStringExtra("id");
        getdata(id);
    }

    /**
     * OkHttp runs enqueue callbacks on a background thread, so each view or list change below is
     * wrapped in runOnUiThread.
     */
    private void getdata(String id) {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.getBearDetail(id, "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryAllKP_PROPERTYDetail");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the callback thread. parsedData then posts only
                // the list changes to the main thread, and the dialog is dismissed after that work
                // is queued.
                String str = response.body().string();
                parsedData(str);
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            }
        });
    }

    private void parsedData(String str) {
        try {
            PK_Bean myGetData = gson.fromJson(str, PK_Bean.class);
            // Rows are appended on the main thread, not replaced. A null data array throws at the
            // size check and is handled by the catch below.
            // Only a non-empty result fills the header. An empty one just marks the list as having
            // no more data.
            if (myGetData.getData().size() > 0) {
                runOnUiThread(() -> {
                    RowList.addAll(myGetData.getData());
                    setView();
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

    /**
     * The header always comes from row 0. If getImageUrlList is empty, getImageUrlList1 is used
     * instead. A comma list such as "a.jpg,b.jpg" shows only "a.jpg". A property type of length 1
     * or 0, such as "A", is replaced by the fixed fallback label.
     */
    private void setView() {
        try {
            String photos;
            if ("".equals(RowList.get(0).getProperty().getImageUrlList()))
                photos = RowList.get(0).getProperty().getImageUrlList1();
            else
                photos = RowList.get(0).getProperty().getImageUrlList();

            if (photos != null) {
                String[] photo = photos.split(",");
                String Imageurl = photo[0]; //取得URL
                ImageLoader.getInstance().displayImage(Imageurl, bitmap);
            }
            title.setText(RowList.get(0).getProperty().getNAME());
            info.setText(RowList.get(0).getProperty().getDETAILEDADDRESS());
            Type.setText(RowList.get(0).getProperty().getPROPERTYTYPE().length() > 1 ? (RowList.get(0).getProperty().getPROPERTYTYPE()) : "其他");

        } catch (Exception e) {
            // Any failure while filling the header, such as a missing property, only shows the
            // exception text in a toast. Fields set before the failure keep their new values.
            ToastUtil.show(getApplicationContext(), "Error:" + e);
        }
    }

    @OnClick({R.id.back, R.id.OnClick, R.id.day, R.id.hour})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.OnClick:
                // The fast-click check throttles repeated taps, and the empty check makes sure
                // RowList.get(0) has an element. The whole first row is sent to LoadBearing under
                // request code 1.
                if (ButtonUtil.isFastClick() && !RowList.isEmpty()) {
                    Intent intent = new Intent(getApplicationContext(), LoadBearing.class);
                    intent.putExtra("data", RowList.get(0));
                    intent.putExtra("change", "xx01");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.day:
                // Each tab swaps the highlight styles, then builds a fresh adapter over the same
                // RowList rather than changing the current one. That is why forItemDetails must
                // run again afterward.
                day.setBackgroundResource(R.drawable.frame_receipt_bg);
                day.setTextColor(Color.parseColor("#278CDA"));
                hour.setBackgroundResource(R.drawable.draw_bg);
                hour.setTextColor(Color.parseColor("#999999"));
                Radapter = new office_adapter(RowList, 2, ChangeBearingList.this);
                recycler.setAdapter(Radapter);
                forItemDetails();
                break;
            case R.id.hour:
                hour.setBackgroundResource(R.drawable.frame_receipt_bg);
                hour.setTextColor(Color.parseColor("#278CDA"));
                day.setBackgroundResource(R.drawable.draw_bg);
                day.setTextColor(Color.parseColor("#999999"));
                Radapter = new office_adapter(RowList, 1, ChangeBearingList.this);
                recycler.setAdapter(Radapter);
                forItemDetails();
                break;
        }
    }
}
