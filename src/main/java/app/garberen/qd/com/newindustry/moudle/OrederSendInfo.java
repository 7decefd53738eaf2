/*
 * Collects the unified-order fields into a sorted map, signs them once at construction and renders
 * the map as the XML body that NetWorkFactory posts.
 */
package app.garberen.qd.com.newindustry.moudle;

import java.util.TreeMap;

/**
 * 统一下单的请求参数。sign按微信支付规则由其余参数和Config.API_KEY算出。
 */
public class OrederSendInfo {
    /**
     * A TreeMap keeps keys in sorted order, so toXml writes them alphabetically: appid, body,
     * mch_id, nonce_str, notify_url, out_trade_no, sign, spbill_create_ip, total_fee, trade_type.
     */
    private final TreeMap<String, String> params = new TreeMap<>();

    public OrederSendInfo(String appid, String mch_id, String nonce_str, String body, String out_trade_no,
                          String total_fee, String spbill_create_ip, String notify_url, String trade_type) {
        params.put("appid", appid);
        params.put("mch_id", mch_id);
        params.put("nonce_str", nonce_str);
        params.put("body", body);
        params.put("out_trade_no", out_trade_no);
        params.put("total_fee", total_fee);
        params.put("spbill_create_ip", spbill_create_ip);
        params.put("notify_url", notify_url);
        params.put("trade_type", trade_type);
        // Put last so the signature covers only the nine fields: the sign key is not yet in the
        // map when it is passed to WXPayUtils.sign.
        params.put("sign", WXPayUtils.sign(params));
    }

    /**
     * 请求体: <xml><appid>..</appid>...<sign>..</sign></xml>
     */
    public String toXml() {
        StringBuilder sb = new StringBuilder("<xml>");
        for (String key : params.keySet()) {
            // A null field is written as an empty element. CDATA lets values holding < or & pass
            // without escaping.
            String value = params.get(key) == null ? "" : params.get(key);
            sb.append("<").append(key).append("><![CDATA[").append(value).append("]]></").append(key).append(">");
        }
        return sb.append("</xml>").toString();
    }
}
