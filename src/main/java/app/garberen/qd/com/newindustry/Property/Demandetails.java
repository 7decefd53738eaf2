/*
 * Shows one docking application from the "data" extra and writes status changes for it to the
 * server. Viewed compares the application's USERID and orderStatus with the saved user. From that
 * it decides whether to hide the call button, whether to send status "1", and which badge to show.
 * The call dialog sends status "2". Both updates are asynchronous, so statusLock, viewedPending
 * and dockedWaiting hold back a "2" requested while the "1" is in flight until that request's
 * callback ends. Each update that succeeds broadcasts a refresh and sets RESULT_OK.
 */
package app.garberen.qd.com.newindustry.Property;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 需求申请详情："data"中的一条需求对接申请。发布者打开待处理("0")的申请时标记为已查看("1")，
 * 拨打申请人电话后标记为已对接("2")，并广播 SendAction(Release_Manage_info) 让列表刷新；
 * 申请人(USERID)打开自己的申请只看其状态。
 */
public class Demandetails extends BaseActivity implements View.OnClickListener {

    private TextView ispass;
    private PK_Bean.Data mData;
    /**
     * A single instance is shared by every ChangeSqInfo call from this screen.
     */
    private BaseGetData baseGetData = new BaseGetData();
    private final Object statusLock = new Object();
    /**
     * True from the moment a "1" update is started until its callback ends, whether it succeeds or
     * fails. It is read and written only under statusLock.
     */
    private boolean viewedPending;
    /**
     * Records that a "2" was asked for while a "1" was in flight; viewedFinished consumes it and
     * resets it.
     */
    private boolean dockedWaiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demandetails);
        ((TextView) findViewById(R.id.title)).setText("申请详情");
        findViewById(R.id.back).setOnClickListener(this);
        ispass = (TextView) findViewById(R.id.ispass);
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        findViewById(R.id.GridViewOnClick).setOnClickListener(this);
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("data");
        if (mData != null) {
            ((TextView) findViewById(R.id.name)).setText("申请人：" + text(mData.getOther2()));
            String time = text(mData.getPayTime());
            ((TextView) findViewById(R.id.time)).setText("申请时间：" + (time.length() > 10 ? time.substring(0, 10) : time));
            ((TextView) findViewById(R.id.Tips)).setText("需求类型：" + text(mData.getRequType()));
            ((TextView) findViewById(R.id.proname)).setText("申请项目：" + text(mData.getPROJECTNAME()));
            ((TextView) findViewById(R.id.info)).setText(text(mData.getPROJECTINFO()));
            Viewed();
        }
    }

    /**
     * Maps null to "" so labels never read "null" and the equals calls below never throw.
     */
    private String text(String s) {
        return s == null ? "" : s;
    }

    private void Viewed() {
        // USERID is the applicant: opening their own application neither marks it nor calls them.
        boolean own = text(mData.getUSERID()).equals(SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId"));
        findViewById(R.id.button).setVisibility(own ? View.GONE : View.VISIBLE);
        // The badge below still reads the original orderStatus. So for a non-owner, "0" shows
        // "已查看" at once, without waiting for the update.
        if ("0".equals(mData.getOrderStatus()) && !own) {
            changeIspass("1");
        }
        // "2" shows docked, and "0" seen by its owner shows pending. Everything else, including
        // "1", null, or "0" seen by someone else, shows viewed.
        if ("2".equals(mData.getOrderStatus())) {
            showDocked();
        } else if ("0".equals(mData.getOrderStatus()) && own) {
            ispass.setBackgroundResource(R.drawable.cash_bg1);
            ispass.setText("待处理");
            ispass.setTextColor(Color.parseColor("#F88E40"));
        } else {
            ispass.setBackgroundResource(R.drawable.cash_bg3);
            ispass.setText("已查看");
            ispass.setTextColor(Color.parseColor("#4192F2"));
        }
    }

    private void showDocked() {
        ispass.setBackgroundResource(R.drawable.cash_bg_5);
        ispass.setText("已对接");
        ispass.setTextColor(Color.parseColor("#47BA25"));
    }

    /**
     * Runs on the UI thread after dialing. If a "1" update is still in flight, the "2" is only
     * recorded; otherwise it is sent at once.
     */
    private void markDocked() {
        synchronized (statusLock) {
            if (viewedPending) {
                dockedWaiting = true;
                return;
            }
        }
        changeIspass("2");
    }

    /**
     * Runs on the OkHttp callback thread. It reads and clears the flags under the lock so a
     * deferred "2" is sent once, then sends it outside the lock.
     */
    private void viewedFinished() {
        boolean dock;
        synchronized (statusLock) {
            viewedPending = false;
            dock = dockedWaiting;
            dockedWaiting = false;
        }
        if (dock) {
            changeIspass("2");
        }
    }

    private void changeIspass(String status) {
        // Marking the "1" as pending before enqueueing means a dial tap from this point on is
        // deferred, even if no response has arrived yet.
        if ("1".equals(status)) {
            synchronized (statusLock) {
                viewedPending = true;
            }
        }
        baseGetData.ChangeSqInfo(mData.getPK_GUID(), status,
                "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_Projectinfo")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed "1" still releases a waiting "2", so the docked mark is sent
                        // even when the viewed mark fails.
                        if ("1".equals(status)) {
                            viewedFinished();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Only a hasError of exactly "false" triggers the refresh broadcast
                            // and RESULT_OK.
                            if ("false".equals(JsonUtil.hasError(response.body().string(), new TryResultObject()))) {
                                Intent intent = new Intent("SendAction");
                                intent.putExtra("Release_Manage_info", "refresh");
                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                                setResult(RESULT_OK);
                            }
                        } finally {
                            if ("1".equals(status)) {
                                viewedFinished();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.GridViewOnClick:
                //查看所申请的需求，others(other1)为需求id
                if (mData != null) {
                    startActivity(new Intent(getApplicationContext(), Release_Manage_info.class).putExtra("data", mData));
                }
                break;
            case R.id.button:
                // The dialog opens only when other4, the applicant phone stored by Demand_Docking,
                // is present and the fast-click guard passes.
                if (mData != null && mData.getOther4() != null && ButtonUtil.isFastClick()) {
                    String phone = mData.getOther4();
                    new AlertDialog.Builder(this).setIcon(R.mipmap.logoo)
                            .setTitle("")
                            .setMessage("联系电话：" + phone)
                            .setPositiveButton("拨打", (dialogInterface, i) -> {
                                new BaseDoCall().docall(getApplicationContext(), phone);
                                // mData's orderStatus is not changed locally. Unless it was
                                // already "2" when the screen opened, each confirmed call in this
                                // visit sends or defers another "2".
                                if (!"2".equals(mData.getOrderStatus())) {
                                    markDocked();
                                    showDocked();
                                }
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                            .create().show();
                }
                break;
        }
    }
}
