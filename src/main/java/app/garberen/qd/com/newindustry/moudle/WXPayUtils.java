/*
 * Builds a payment request for the WeChat client from a prepay id. Pay fills a PayReq with the app
 * and merchant ids from Config, a fresh nonce and a timestamp in seconds. It then signs those six
 * fields with sign and hands the request to the SDK. The result of sendReq is only logged and is
 * not returned to the caller.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 微信支付: 随机串、签名，以及用预支付id调起微信客户端。支付结果由微信客户端回调，
 * 本类只发送请求。
 */
public class WXPayUtils {

    public String genNonceStr() {
        Random random = new Random();
        // Hashes a random number below 10000 followed by the current milliseconds, so the nonce is
        // always 32 lowercase hex characters.
        return md5(String.valueOf(random.nextInt(10000)) + System.currentTimeMillis());
    }

    /**
     * 参数按键名排序后拼成 k=v&...&key=API_KEY，取MD5大写。空值和sign本身不参与签名。
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts the keys, so the order the caller used does not change the signature;
        // for example, appid comes before noncestr.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && !"".equals(e.getValue()) && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
            }
        }
        // The key goes last, right after the final field's ampersand.
        sb.append("key=").append(Config.API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    public void Pay(String prepayId) {
        PayReq req = new PayReq();
        req.appId = Config.APP_ID;
        req.partnerId = Config.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        // Seconds since 1970, not milliseconds.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The map uses the lowercase wire names, which differ from the PayReq field names, and
        // these six entries are all that sign sees.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), Config.APP_ID);
        api.registerApp(Config.APP_ID);
        boolean sent = api.sendReq(req);
        Log.i("Check", "微信支付请求 sendReq = " + sent);
    }

    private static String md5(String s) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns a negative byte into 0..255, so each byte gives exactly two
                // digits; for example, -1 gives ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
