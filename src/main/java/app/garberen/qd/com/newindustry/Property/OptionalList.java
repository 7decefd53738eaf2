/*
 * Lists selectable resources fetched from a remote query and returns the one the user picks to the
 * calling activity. onCreate reads the filters from the launching intent, shows a blocking loading
 * dialog and calls Query. Query's OkHttp callback passes the body to parsedData on a background
 * thread and then dismisses the dialog. parsedData parses with Gson, appends to mData, and on the
 * UI thread inflates one card per item into create; each card's button finishes the screen with
 * result code 1. DorH "0" selects the H price getters and "1" the D getters, for both what is
 * shown and what is returned.
 */
package app.garberen.qd.com.newindustry.Property;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OptionalList extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;

    /**
     * Accumulates all parsed items. The card button lambdas look items up by index, so entries
     * must not be removed or reordered while cards are shown.
     */
    private List<PK_Bean.Data> mData = new ArrayList<>();
    private Gson gson = new Gson();
    @BindView(R.id.create)
    LinearLayout create;
    private LoadingDialog loadingDialog;
    private String DorH,workType,StartTime,EndTime,PKID;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent by Query. It is set from LoadPage only after a response brings at least one
     * item.
     */
    private int page = 1;
    private int LoadPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optional_list);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        // The extra keys must match the caller exactly, including "starTime".
        DorH = getIntent().getStringExtra("DorH");
        workType = getIntent().getStringExtra("workType");
        StartTime = getIntent().getStringExtra("starTime");
        EndTime  =getIntent().getStringExtra("endTime");
        PKID =getIntent().getStringExtra("PKID");


        // Neither back nor an outside tap closes the dialog, so the screen stays blocked until a
        // Query callback dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        Query(1);

    }

    private void Query(int L) {
        // Asks for the current page with a page size of 100 and the date, work type and PKID
        // filters. The callbacks run off the main thread, which is why each one wraps its view
        // work in runOnUiThread.
        new BaseGetData().QueryWork(page,100,StartTime,EndTime,workType,PKID,"","https://webapi.rentals.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryFreeKP_WORK").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The finally block dismisses the dialog even if reading the body throws.
                try {
                    String s = response.body().string();
                    parsedData(s);
                } finally {
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                    });
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void parsedData(String str) {
        try {
            // An empty body makes fromJson return null, and a missing data array makes getData()
            // null. Either NullPointerException falls to the catch and its generic toast.
            PK_Bean bean = gson.fromJson(str, PK_Bean.class);
            mData.addAll(bean.getData());
            // Only this response's count is tested. Zero new items marks load-more as having no
            // more data and shows a no-resource toast.
            if (bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    page = LoadPage;
                    for (int i = 0; i < mData.size(); i++) {
                        final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.choose_work_layout, null);
                        ImageView bitmap = view.findViewById(R.id.bitmap);
                        TextView nowMoney = view.findViewById(R.id.nowMoney);
                        TextView oldMoney = view.findViewById(R.id.oldMoney);
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        Button button = view.findViewById(R.id.button);

                        // The original price is shown only when it is non-null and not "0.00";
                        // otherwise it is hidden and the current price stands alone with a
                        // currency sign. For example, with DorH "0", original "120.00" and current
                        // "99.00" give two lines ending in /小时. An original of "0.00" leaves just
                        // "￥ 99.00/小时". Any other DorH skips both branches.
                        if ("0".equals(DorH)) {
                            if(!"0.00".equals(mData.get(i).getHORIGINALPRICE()) && mData.get(i).getHORIGINALPRICE() != null){
                                nowMoney.setText("优惠价： " + mData.get(i).getHCURRENTPRICE() + "/小时");
                                oldMoney.setText("原件： " + mData.get(i).getHORIGINALPRICE() + "/小时");
                            }else {
                                oldMoney.setVisibility(View.GONE);
                                nowMoney.setText("￥ " + mData.get(i).getHCURRENTPRICE() + "/小时");
                            }

                        } else if ("1".equals(DorH)) {
                            if(!"0.00".equals(mData.get(i).getDORIGINALPRICE()) && mData.get(i).getDORIGINALPRICE() != null){
                                nowMoney.setText("优惠价： " + mData.get(i).getDCURRENTPRICE() + "/天");
                                oldMoney.setText("原价： " + mData.get(i).getDORIGINALPRICE() + "/天");
                            }else {
                                oldMoney.setVisibility(View.GONE);
                                nowMoney.setText("￥ " + mData.get(i).getDCURRENTPRICE() + "/天");
                            }

                        }
                        oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // Falls back to IMAGE only when IMAGEURL is exactly ""; a null IMAGEURL is
                        // kept as is.
                        String url = "";
                        if ("".equals(mData.get(i).getIMAGEURL())) {
                            url = mData.get(i).getIMAGE();
                        } else {
                            url = mData.get(i).getIMAGEURL();
                        }
                        // Each comma-separated part becomes one picture in a three-column grid.
                        // For example, "a.jpg,b.jpg,c.jpg,d.jpg" gives a full row of three and one
                        // picture on a second row.
                        List<String> valueList = new ArrayList<>(Arrays.asList(url.split(",")));
                        if(valueList.size() > 0){
                            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setAdapter(new PicsAdapter(valueList, this));
                        }

                        // "1&1" and "1&2" share an icon; any unlisted workType keeps the layout's
                        // default image.
                        switch (workType) {
                            case "1&1":
                                bitmap.setImageResource(R.mipmap.icon_yq);
                                break;
                            case "1&2":
                                bitmap.setImageResource(R.mipmap.icon_yq);
                                break;
                            case "2&0":
                                bitmap.setImageResource(R.mipmap.icon_cf);
                                break;
                            case "3&0":
                                bitmap.setImageResource(R.mipmap.icon_bangong);
                                break;
                        }
                        create.addView(view);
                        // Effectively final copy of the loop index, so the click lambda can
                        // capture it.
                        int finalI = i;
                        // Returns this item with NUM fixed at "1". CAP falls back to "0" when the
                        // capacity is null or empty.
                        button.setOnClickListener(v -> {
                            String HText = "已选择￥ " + mData.get(finalI).getHCURRENTPRICE() + "/小时 ";
                            String DText = "已选择￥ " + mData.get(finalI).getDCURRENTPRICE() + "/  天 ";
                            Intent intent = new Intent();
                            intent.putExtra("PKID", mData.get(finalI).getPK_GUID());
                            intent.putExtra("NUM", "1");
                            if (mData.get(finalI).getCAPACITY() == null || "".equals(mData.get(finalI).getCAPACITY())) {
                                intent.putExtra("CAP", "0");
                            } else {
                                intent.putExtra("CAP", mData.get(finalI).getCAPACITY());
                            }

                            // When DorH is neither "1" nor "0", Text and price are left out of the
                            // result.
                            if ("1".equals(DorH)) {
                                intent.putExtra("Text", DText);
                                intent.putExtra("price", mData.get(finalI).getDCURRENTPRICE());
                            } else if ("0".equals(DorH)) {
                                intent.putExtra("Text", HText);
                                intent.putExtra("price", mData.get(finalI).getHCURRENTPRICE());
                            }
                            // Result code 1 is set before finish so the caller receives this
                            // intent.
                            setResult(1, intent);
                            finish();

                        });
                    }
                });
            } else {
                runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtil.show(getApplicationContext(),"该载体无对应资源");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();
                ToastUtil.show(getApplicationContext(), "SomeError data_for android");
            });
        }
    }

    /**
     * Picker variant of the card button. It returns the same result keys, but NUM comes from the
     * item's GOODNUM.
     */
    private void showPickerView(int finalI, List<String> num) {
        // 条件选择器对象
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is the selected row's index in num; the other two indexes are not read.
            String optionsTx = num.get(options1);
            String HText = "已选择￥ " + mData.get(finalI).getHCURRENTPRICE() + "/小时 ";
            String DText = "已选择￥ " + mData.get(finalI).getDCURRENTPRICE() + "/  天 ";
            Intent intent = new Intent();
            intent.putExtra("PKID", mData.get(finalI).getPK_GUID());
            intent.putExtra("NUM", mData.get(finalI).getGOODNUM());
            if (mData.get(finalI).getCAPACITY() == null || "".equals(mData.get(finalI).getCAPACITY())) {
                intent.putExtra("CAP", "0");
            } else {
                intent.putExtra("CAP", mData.get(finalI).getCAPACITY());
            }
            if ("1".equals(DorH)) {
                intent.putExtra("Text", DText);
                intent.putExtra("price", mData.get(finalI).getDCURRENTPRICE());
            } else if ("0".equals(DorH)) {
                intent.putExtra("Text", HText);
                intent.putExtra("price", mData.get(finalI).getHCURRENTPRICE());
            }
            setResult(1, intent);
            finish();
        }).setTitleText("选择需要的数量")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(14)//主题内容条目的字体大小
                .build();

        pvOptions.setPicker(num);//添加数据
        pvOptions.show();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
