/*
 * Receives the WeChat pay result that the WeChat client delivers in an intent, and passes it on.
 * Both onCreate and onNewIntent hand the intent to api.handleIntent, which calls back onReq or
 * onResp on this screen.
 */
package app.garberen.qd.com.newindustry.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.garberen.qd.com.newindustry.moudle.Config;

/**
 * 微信支付结果：微信客户端支付后启动本页，结果以本地广播 "SendAction"（resource = errCode：
 * 0 成功，-1 失败，-2 取消）交给等待它的页面，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent uses it without a null check.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Config.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so that later getIntent calls see the newest launch.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("SendAction").putExtra("resource", resp.errCode));
        }
        // Runs for every reply type, so a non-pay reply closes the screen without a broadcast.
        finish();
    }
}
