/*
 * Posts the order XML built by OrederSendInfo to the unified-order address in one asynchronous
 * OkHttp call and hands the reply text to a Listerner. Success is called for a 2xx reply, and
 * Faiulre for a network error or any other status.
 */
package app.garberen.qd.com.newindustry.moudle;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 向微信支付统一下单接口(Config.UNIFIED_ORDER)提交订单，回调在OkHttp线程执行。
 */
public class NetWorkFactory {

    public interface Listerner {
        void Success(String data);

        void Faiulre(String data);
    }

    public static void UnfiedOrder(OrederSendInfo info, Listerner listerner) {
        RequestBody body = RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), info.toXml());
        Request request = new Request.Builder().url(Config.UNIFIED_ORDER).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exception message reaches the listener, and it can be null.
                listerner.Faiulre(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that the failure path also gets the
                // server's text.
                String data = response.body().string();
                if (response.isSuccessful()) {
                    listerner.Success(data);
                } else {
                    listerner.Faiulre(data);
                }
            }
        });
    }
}
