/*
 * Lists the cards shared from one main card and lets the user cancel a share or invite others
 * through a WeChat mini program. onCreate fills the list from the intent's serialized "data"
 * extra, then attaches a row click handler. A row with status "1" asks for confirmation and posts
 * that row's PK_GUID to the cancel endpoint; on success the row is removed from the adapter. The
 * share button opens the mini program with the user id, account name and the "MAINCARDID" extra in
 * its path.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.ThisAdapter.ShareAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ShareCard_List extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows come from the intent; CancelShare reads the GUID from here using the adapter position.
     */
    private List<PK_Bean.Data> mData;
    private ShareAdapter Radapter;
    private String Userid,acc,MAINCARDID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card__list);
        ButterKnife.bind(this);
        // initview must run first because it creates Radapter, which onItemClick then uses;
        // swapping the two calls would hit a null adapter.
        initview();
        onItemClick();
    }

    private void onItemClick(){
        Radapter.setOnItemClickListener((view, status,position) -> {
            // Only status "1" can be cancelled; any other status just shows a toast and sends no
            // request.
            if("1".equals(status)){
                new AlertDialog.Builder(ShareCard_List.this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("取消分享")
                        .setMessage("取消分享之后无法继续使用主卡的空间卡")
                        .setPositiveButton("确定", (dialogInterface, i) -> CancelShare(position))
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).create().show();
            }else{
                ToastUtil.show(getApplicationContext(),"该状态下无法取消分享");
            }
        });
    }

    /**
     * position is fixed when the dialog is confirmed. The reply arrives on OkHttp's callback
     * thread, so every UI change is posted through runOnUiThread.
     */
    private void CancelShare(int position){
        new BaseGetData().orderDel(mData.get(position).getPK_GUID(),
                "https://webapi.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.CancelSharedCard")
                .enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(()->
                        ToastUtil.show(getApplicationContext(),"请求服务器失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text on the callback thread before success is decided.
                String api = response.body().string();
                TryResultObject res = new TryResultObject();
                String ss = JsonUtil.hasError(api,res);
                // JsonUtil.hasError returns the string "false" when the reply carries no error;
                // only then is the row removed.
                if("false".equals(ss)){
                   runOnUiThread(()->{
                       Radapter.del(position);
                   });
                }else{
                    // The error text is taken from the same reply and shown as a toast, leaving
                    // the list untouched.
                    String s = JsonUtil.Error(api,res);
                    runOnUiThread(()->
                            ToastUtil.show(getApplicationContext(),s));
                }
            }
        });
    }

    private void initview(){
        // The cast from the serialized extra is unchecked. mData stays null if the extra is
        // absent, and the adapter is still attached in that case.
        mData = (List<PK_Bean.Data>) getIntent().getSerializableExtra("data");
        MAINCARDID = getIntent().getStringExtra("MAINCARDID");
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext(),0);
        Userid = userinfo.get("userId");
        acc = userinfo.get("account");
        // A blank account is replaced by a fallback display name, which also goes into the share
        // path.
        if("".equals(acc.trim())){
            acc = "acme用户";
        }
        LinearLayoutManager mManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new ShareAdapter(mData);
        recyclerView.setAdapter(Radapter);
        if(mData != null){
            Radapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // goWechat runs only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    goWechat();
                }
                break;
        }
    }

    private void goWechat() {
        // Example: user id 12, account "a" and card "C1" give
        // Spacecard/readyShare/index?shareuserid=12&name=a&kjid=C1.
        String path = "Spacecard/readyShare/index?shareuserid=" + Userid+
                "&name="+acc+"&kjid="+MAINCARDID;
        String appId = "WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(),appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID";
        req.path = path;
        // Asks WeChat to open the released version of the mini program named by req.userName.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
