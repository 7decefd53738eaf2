/*
 * Shows the detail page for one property: its title, address, type, VR flag, an image banner, the
 * filtered list of work entries and the user evaluations. The screen first fills itself from the
 * Serializable "data" extra, then fetches the full detail through getOffice on a background
 * thread. The OkHttp callback runs parsedData, which posts message 123 to the handler so that
 * getEvaluate runs, and which sorts the work entries into setListoff for the adapter on the UI
 * thread. A local "SendAction" broadcast carrying a non-empty "resource" extra sets TAG. From then
 * on every branch that checks TAG reads the single server-returned property in mList instead of
 * mObjList. Clicks and dialog callbacks open appointment, navigation, call, add and change flows.
 */
package app.garberen.qd.com.newindustry.Property;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.newOff_adapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.MapDialog;
import app.garberen.qd.com.newindustry.moudle.MyDialog;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The class implements both dialog listeners and the banner listener, so MyDialog and MapDialog
 * send their choices to onDialogClick and banner taps reach OnBannerClick.
 */
@SuppressLint("NonConstantResourceId")
public class Scard_detail extends BaseAppCompatActivity implements MyDialog.OnDialogListener, MapDialog.OnDialogListener, OnBannerListener {
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.row)
    LinearLayout row;
    @BindView(R.id.recycler_off)
    RecyclerView recyclerOff;
    @BindView(R.id.evaluate_line)
    LinearLayout evaluateLine;
    @BindView(R.id.appointment)
    ImageView appointment;
    @BindView(R.id.Evaluate)
    LinearLayout Evaluate;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button_call)
    LinearLayout buttonCall;
    @BindView(R.id.Navigation)
    LinearLayout Navigation;
    @BindView(R.id.Type)
    TextView Type;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.Access)
    TextView Access;
    @BindView(R.id.talk_S)
    LinearLayout talkS;
    @BindView(R.id.addNew)
    TextView addNew;
    @BindView(R.id.changeNew)
    TextView changeNew;
    private String PID = "";
    private String SID = "";
    private String CID = "";
    /**
     * One Gson instance parses both the detail response in parsedData and the evaluation response
     * in getEvaluate.
     */
    private Gson gson = new Gson();
    /**
     * Set only from the "data" intent extra in initview. Its PK_GUID is the id for every detail
     * fetch. It also supplies the extras for appointments, navigation, add and change, even after
     * TAG is set.
     */
    private PK_Bean.Data mObjList;
    private int page = 1;
    private int LoadPage = 1;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * The adapter holds this same list object, so entries are added here and followed by
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<PK_Bean.WorkList> setListoff = new ArrayList<>();
    /**
     * Holds at most one property, the one from the latest detail response, and is filled only
     * while TAG is non-empty.
     */
    private List<PK_Bean.Property> mList = new ArrayList<>();
    /**
     * Stays null until showBanner succeeds. The banner, the adapter built in recyclerView and
     * OnBannerClick all read it.
     */
    private List<String> PicsList;
    private newOff_adapter Radapter;
    private AppPush appPush;
    /**
     * Acts as the mode flag for initview, showBanner, getEvaluate and parsedData. Null or empty
     * means the data comes from the intent, and any other value means it comes from the refreshed
     * server property.
     */
    private String TAG;
    private LocalBroadcastManager broadcastManager;


    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initview runs before recyclerView, so its background detail request may already be in
        // flight when the adapter is created. The receiver is registered last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scard_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.defaultColor), true);
        appPush = (AppPush) getApplication();
        initview();
        recyclerView();
        receiveAdDownload();
    }

    /**
     * 注册广播(接收)
     */
    private void receiveAdDownload() {
        broadcastManager = LocalBroadcastManager.getInstance(Scard_detail.this.getApplicationContext());
        //注册本地广播监听，接收消息
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts whose action string matches this exactly reach mAdDownLoadReceiver.
        intentFilter.addAction("SendAction");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);

    }

    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TAG = intent.getStringExtra("resource");//拿到传进来的信息
            // A missing or empty "resource" extra is ignored, so it neither switches the mode nor
            // triggers a refetch.
            if (TAG != null && !(("").equals(TAG))) {
                // The list is cleared first because parsedData only appends. Without this, the
                // refetched entries would be added after the old ones.
                setListoff.clear();
                new Thread(() -> getOffice(mObjList.getPK_GUID())).start();
            }
        }
    };

    /**
     * 注销广播(接收)
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager comes from the application context and outlives this activity, so the
        // receiver must be removed here or it would keep receiving after destroy.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);

    }

    private void recyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerOff.setLayoutManager(layoutManager);
        recyclerOff.setHasFixedSize(true);
        recyclerOff.setNestedScrollingEnabled(false);
        // The initial mode argument is 2, the same value the "day" tab passes, and it matches that
        // tab's default styling.
        Radapter = new newOff_adapter(setListoff, 2, Scard_detail.this, PicsList);
        recyclerOff.setAdapter(Radapter);
    }

    private void initview() {
        // This branch runs on first creation, when TAG is still null. A later call through
        // parsedData with TAG set takes the else branch.
        if ("".equals(TAG) || TAG == null) {
            mObjList = (PK_Bean.Data) getIntent().getSerializableExtra("data");
            if (mObjList != null) {
                // The network call is made from a new thread, and its result arrives on an OkHttp
                // callback thread, not the UI thread.
                new Thread(() -> getOffice(mObjList.getPK_GUID())).start();
                showBanner();
                title.setText(mObjList.getNAME());
                address.setText(mObjList.getCityName() + "," + mObjList.getDistrictName() + "," + mObjList.getDETAILEDADDRESS());
                String entrance = mObjList.getISELEVATORENTRANCE();
                if (entrance != null) {
                    switch (entrance) {
                        case "1":
                            Access.setText("是否有VR示例：有");
                            break;
                        case "2":
                            Access.setText("是否有VR示例：无");
                            break;
                    }
                }
                // A type string of zero or one character shows the fallback label. For example,
                // "A" has length 1, so it shows "其他", while "写字楼" is shown as is.
                if (mObjList.getPROPERTYTYPE().length() > 1) {
                    Type.setText(mObjList.getPROPERTYTYPE());
                } else {
                    Type.setText("其他");
                }
                // Only the intent-driven path consults the "change" extra. The refreshed path
                // below shows the add and change buttons unconditionally.
                IsChange();
            }
        } else {
            // Result code 2 is recorded so that whoever started this screen receives 2 when it
            // finishes after a broadcast refresh.
            setResult(2);
            if (mList != null){
                title.setText(mList.get(0).getNAME());
                address.setText(mList.get(0).getCityName()+","+mList.get(0).getDistrictName()+","+mList.get(0).getDETAILEDADDRESS());
                String entrance = mList.get(0).getISELEVATORENTRANCE();
                if (entrance != null) {
                    switch (entrance) {
                        case "1":
                            Access.setText("是否有VR示例：有");
                            break;
                        case "2":
                            Access.setText("是否有VR示例：无");
                            break;
                    }
                }
                showBanner();
                addNew.setVisibility(View.VISIBLE);
                changeNew.setVisibility(View.VISIBLE);
                row.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Created as a field initializer, so it binds to the looper of the thread constructing the
     * activity. Message 123 makes getEvaluate start from that thread instead of the OkHttp thread
     * that sent it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                Scard_detail.this.getEvaluate();
            }
        }
    };

    /**
     * 获取评价
     */
    private void getEvaluate() {
        BaseGetData baseGetData = new BaseGetData();
        // The property id comes from mList when TAG is set and from mObjList otherwise. This
        // mirrors the mode check used in showBanner.
        baseGetData.QureyEvaluate(TAG != null && !"".equals(TAG) ? mList.get(0).getPK_GUID() : mObjList.getPK_GUID(), "", "https://webapi.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_COMMENT").enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String result = response.body().string();
                // Rows are built only when hasError returns exactly the string "false". Any other
                // value leaves the evaluation area untouched.
                String succ = JsonUtil.hasError(result, new TryResultObject());
                runOnUiThread(() -> {
                    if ("false".equals(succ)) {
                        PK_Bean array;
                        try {
                            array = gson.fromJson(result, PK_Bean.class);
                            // The container is cleared before rebuilding because getEvaluate runs
                            // after every detail load, including refetches triggered by the
                            // broadcast.
                            Evaluate.removeAllViews();
                            if (array.getData().size() > 0) {
                                for (int i = 0; i < array.getData().size(); i++) {
                                    LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                                    LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    linearLayout.setLayoutParams(lpp);
                                    // An entry without a comment object is skipped. One whose
                                    // comment detail is null still adds an empty row, and a reply
                                    // is shown only under a comment that has text.
                                    if (array.getData().get(i).getKp_c() != null) {
                                        if (array.getData().get(i).getKp_c().getDETAIL() != null) {
                                            TextView textView = new TextView(getApplicationContext());
                                            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            textView.setLineSpacing(6, 1);
                                            textView.setTextColor(Color.parseColor("#333333"));
                                            textView.setText("KOPU用户评价： " + array.getData().get(i).getKp_c().getDETAIL());
                                            linearLayout.addView(textView);
                                            if (array.getData().get(i).getKp_r() != null) {
                                                if (array.getData().get(i).getKp_r().getDETAIL() != null) {
                                                    TextView textView1 = new TextView(getApplicationContext());
                                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    // Margins are raw pixel values: 8 above and 12 below
                                                    // each reply line.
                                                    params.setMargins(0, 8, 0, 12);
                                                    textView1.setLayoutParams(params);
                                                    textView1.setLineSpacing(6, 1);
                                                    textView1.setTextColor(Color.parseColor("#333333"));
                                                    textView1.setText("载体回复： " + array.getData().get(i).getKp_r().getDETAIL());
                                                    linearLayout.addView(textView1);
                                                }
                                            }
                                        }
                                        Evaluate.addView(linearLayout);
                                    }
                                }
                            } else {
                                // An empty evaluation array hides the whole evaluation section
                                // rather than leaving an empty header.
                                evaluateLine.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 判断是否有进入载体更换按钮
     */
    private void IsChange() {
        Intent intent = getIntent();
        String ChangeState = intent.getStringExtra("change");
        // The add and change buttons appear and the row hides only when the "change" extra equals
        // "xx01" exactly.
        if ("xx01".equals(ChangeState)) {
            addNew.setVisibility(View.VISIBLE);
            changeNew.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
        }
    }

    /**
     * 获取载体详情
     *
     * @param id id
     */
    private void getOffice(String id) {
        // The shared baseGetData field builds the request, and enqueue returns at once, so the
        // result is handled only in the callbacks.
        baseGetData.getBearDetail(id, "https://webapi.service.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryAllKP_PROPERTYDetail").enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on the OkHttp thread, and parsing continues on that thread
                // inside parsedData.
                String result = response.body().string();
                parsedData(result);
            }
        });
    }


    /**
     * 解析数据源
     *
     * @param result 结果集
     */
    private void parsedData(String result) {
        try {
            PK_Bean array = gson.fromJson(result, PK_Bean.class);
            // In refreshed mode the first data element's property replaces mList, and initview is
            // re-run on the UI thread so the header shows the new values.
            if (TAG != null && !(("").equals(TAG))) {
                mList.clear();
                mList.add(array.getData().get(0).getProperty());
                // Evaluations are requested in both branches, so a successful parse always causes
                // exactly one evaluation fetch.
                handler.sendEmptyMessage(123);
                runOnUiThread(this::initview);
            } else {
                handler.sendEmptyMessage(123);
            }
            // The entries are gathered in four passes by WORKTYPE substring: "1&2", then "1&1",
            // then "2&0", then "3&0". For types ["2&0","1&1","1&2","4&0"] the result order is 1&2,
            // 1&1, 2&0. The "4&0" entry is dropped, and an entry matching several patterns would
            // be added once per match.
            if (array.getData().get(0).getWorkList().size() > 0) {
                List<PK_Bean.WorkList> found = new ArrayList<>();
                for (int i = 0; i < array.getData().get(0).getWorkList().size(); i++) {
                    if (array.getData().get(0).getWorkList().get(i).getWORKTYPE().contains("1&2")) {
                        found.add(array.getData().get(0).getWorkList().get(i));
                    }
                }
                for (int i = 0; i < array.getData().get(0).getWorkList().size(); i++) {
                    if (array.getData().get(0).getWorkList().get(i).getWORKTYPE().contains("1&1")) {
                        found.add(array.getData().get(0).getWorkList().get(i));
                    }
                }
                for (int i = 0; i < array.getData().get(0).getWorkList().size(); i++) {
                    if (array.getData().get(0).getWorkList().get(i).getWORKTYPE().contains("2&0")) {
                        found.add(array.getData().get(0).getWorkList().get(i));
                    }
                }
                for (int i = 0; i < array.getData().get(0).getWorkList().size(); i++) {
                    if (array.getData().get(0).getWorkList().get(i).getWORKTYPE().contains("3&0")) {
                        found.add(array.getData().get(0).getWorkList().get(i));
                    }
                }
                // The entries go into setListoff, the same list the adapter holds, followed by a
                // refresh. Both run on the UI thread because this callback does not.
                runOnUiThread(() -> {
                    setListoff.addAll(found);
                    Radapter.notifyDataSetChanged();
                });
            } else {
                // With no work entries, the adapter is still refreshed so that it reflects a list
                // cleared by the broadcast.
                runOnUiThread(() -> Radapter.notifyDataSetChanged());
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                Radapter.notifyDataSetChanged();
                ToastUtil.show(getApplicationContext(), "没有更多数据");
            });
        }
    }

    /**
     * Assigned only when the image URL is non-empty, and never reset. A later property with no
     * images keeps the previous link.
     */
    String vrLink;


    /**
     * 显示轮播图
     */
    private void showBanner() {
        if ("".equals(TAG) || TAG == null) {
            try {
                String Pics = "";
                // The picture source is chosen in three ways. A non-empty IMAGEURL containing
                // "https" is used directly. A non-empty IMAGEURL without it uses getImageUrlList1.
                // An empty IMAGEURL uses getImageUrlList.
                if (!"".equals(mObjList.getIMAGEURL())) {
                    vrLink = mObjList.getVRUrl();
                    if (mObjList.getIMAGEURL().contains("https")) {
                        Pics = mObjList.getIMAGEURL();
                    } else {
                        Pics = mObjList.getImageUrlList1();
                    }
                } else {
                    Pics = mObjList.getImageUrlList();
                }
                // The string is split on commas, so "a.jpg,b.jpg" gives two banner items and a
                // string without commas gives one. It is copied into an ArrayList so it can later
                // be passed as a Serializable extra.
                PicsList = new ArrayList<>(Arrays.asList(Pics.split(",")));
                banner.setImageLoader(new GlideImageBanner());
                banner.setImages(PicsList);
                banner.setOnBannerListener(this);
                banner.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String Pics = "";
                if (!"".equals(mList.get(0).getIMAGEURL())) {
                    vrLink = mList.get(0).getVRUrl();
                    if (mList.get(0).getIMAGEURL().contains("https")) {
                        Pics = mList.get(0).getIMAGEURL();
                    } else {
                        Pics = mList.get(0).getImageUrlList1();
                    }
                } else {
                    Pics = mList.get(0).getImageUrlList();
                }
                PicsList = new ArrayList<>(Arrays.asList(Pics.split(",")));
                banner.setImageLoader(new GlideImageBanner());
                banner.setImages(PicsList);
                banner.setOnBannerListener(this);
                banner.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({R.id.Navigation, R.id.back, R.id.appointment, R.id.day, R.id.hour, R.id.button_call, R.id.talk_S, R.id.addNew, R.id.changeNew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Navigation:
                // The map dialog opens only when ButtonUtil.isFastClick() returns true. Otherwise
                // the tap does nothing.
                if (ButtonUtil.isFastClick()) {
                    MapDialog myDialog = new MapDialog(Scard_detail.this);
                    myDialog.show(getSupportFragmentManager(), "Map");
                }
                break;
            case R.id.appointment:
                // Booking needs two checks in order: the login check must pass, and the
                // "UserStatus" extra must not be "1". Only then does the appointment dialog open.
                if (new LoginUtil().LoginUtil(getApplicationContext())) {
                    String UserStatus = getIntent().getStringExtra("UserStatus");
                    if ("1".equals(UserStatus)) {
                        ToastUtil.show(getApplicationContext(), "载体用户无法预约，请切换身份");
                    } else {
                        MyDialog myDialog = new MyDialog(Scard_detail.this);
                        myDialog.show(getSupportFragmentManager(), "android");
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "登录后才能预约");
                }
                break;
            case R.id.day:
                day.setBackgroundResource(R.drawable.frame_receipt_bg);
                day.setTextColor(Color.parseColor("#278CDA"));
                hour.setBackgroundResource(R.drawable.draw_bg);
                hour.setTextColor(Color.parseColor("#999999"));
                // The day and hour tabs swap their styling and each builds a new adapter over the
                // same setListoff, with mode 2 for day and 1 for hour. They pass null where
                // recyclerView passed PicsList.
                Radapter = new newOff_adapter(setListoff, 2, Scard_detail.this, null);
                recyclerOff.setAdapter(Radapter);
                break;
            case R.id.hour:
                hour.setBackgroundResource(R.drawable.frame_receipt_bg);
                hour.setTextColor(Color.parseColor("#278CDA"));
                day.setBackgroundResource(R.drawable.draw_bg);
                day.setTextColor(Color.parseColor("#999999"));
                Radapter = new newOff_adapter(setListoff, 1, Scard_detail.this, null);
                recyclerOff.setAdapter(Radapter);
                break;
            case R.id.button_call:
            case R.id.talk_S:
                // Both call buttons open the same confirmation dialog. Only the positive button
                // dials, through BaseDoCall, and the negative one just dismisses.
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("")
                        .setMessage("联系电话：12345678901")
                        .setPositiveButton("拨打", (dialog, which) -> new BaseDoCall().docall(getApplicationContext(), "12345678901"))
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;
            case R.id.addNew:
                // The contact name and number for the add screen come from mObjList, the
                // intent-supplied property.
                Intent intent = new Intent(getApplicationContext(), AddLoadBearing.class);
                intent.putExtra("id", mObjList.getPK_GUID());
                intent.putExtra("people", mObjList.getCONTACT());
                intent.putExtra("phone", mObjList.getCONTACTNUMBER());
                startActivity(intent);
                break;
            case R.id.changeNew:
                Intent intentNew = new Intent(getApplicationContext(), ChangeBearingList.class);
                intentNew.putExtra("id", mObjList.getPK_GUID());
                startActivity(intentNew);
                break;
        }
    }

    /**
     * 监听dialog弹窗
     *
     * @param msg 弹窗结果
     */
    @Override
    public void onDialogClick(String msg) {
        // The codes "1" to "3" come from MyDialog and open the same appointment screen, differing
        // only in the "type" extra, which equals the code. The other two codes come from
        // MapDialog.
        switch (msg) {
            case "1":
                Intent intent1 = new Intent(getApplicationContext(), Appointment_Off.class);
                intent1.putExtra("PROPERTYID", mObjList.getPK_GUID());
                intent1.putExtra("SPROTIME", mObjList.getRENTSTARTTIME());
                intent1.putExtra("EPROTIME", mObjList.getRENTENDTIME());
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case "2":
                Intent intent2 = new Intent(getApplicationContext(), Appointment_Off.class);
                intent2.putExtra("PROPERTYID", mObjList.getPK_GUID());
                intent2.putExtra("SPROTIME", mObjList.getRENTSTARTTIME());
                intent2.putExtra("EPROTIME", mObjList.getRENTENDTIME());
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(getApplicationContext(), Appointment_Off.class);
                intent3.putExtra("PROPERTYID", mObjList.getPK_GUID());
                intent3.putExtra("SPROTIME", mObjList.getRENTSTARTTIME());
                intent3.putExtra("EPROTIME", mObjList.getRENTENDTIME());
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case "baidu":
                ToastUtil.show(getApplicationContext(), "暂未接入百度地图");
                break;
            case "gode":
                try {
                    // The route URI sets the destination name to city, district and detailed
                    // address joined without separators and URL-encoded. The destination latitude
                    // is left empty.
                    Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" + "&sname=我的位置&dlat=&dname="
                            + Uri.encode(mObjList.getCityName() + mObjList.getDistrictName() + mObjList.getDETAILEDADDRESS()) + "&dev=0&t=0");
                    Log.i("Check", address.getText().toString().trim());
                    // The route intent starts only if the map app's package is installed.
                    // Otherwise a toast is shown and nothing else happens.
                    boolean isInstall = isInstallByread("com.autonavi.minimap");
                    if (isInstall) {
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getApplicationContext(), "没有安装高德地图");
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 判断应用是否安装
     *
     * @param packageName 包名
     * @return 是否安装应用
     */
    private boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That exception is the only way this method returns false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A non-empty VR link opens the VR page whatever picture was tapped. Without one, the
        // picture list opens only when the banner has more than one image, so a single image tap
        // does nothing.
        if (vrLink != null && vrLink.length() > 0) {
            startActivity(new Intent(getApplicationContext(), VRweb.class).putExtra("vrLink", vrLink));
        } else {
            if (PicsList.size() > 1) {
                startActivity(new Intent(getApplicationContext(), ScardPicsList.class).putExtra("PICS", (Serializable) PicsList));
            }
        }
    }
}
