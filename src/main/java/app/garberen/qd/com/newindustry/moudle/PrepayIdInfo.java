/*
 * Holds the unified-order reply. Only prepay_id is read back, through its getter.
 */
package app.garberen.qd.com.newindustry.moudle;

/**
 * 统一下单返回的xml(根节点xml)，由kopyPay用XStream读入。字段名与返回的节点名一致。
 */
public class PrepayIdInfo {
    private String return_code;
    private String return_msg;
    private String appid;
    private String mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String trade_type;
    private String prepay_id;
    private String code_url;

    public String getPrepay_id() {
        return prepay_id;
    }

    @Override
    public String toString() {
        // The log text keeps the status, error code, trade type and prepay id, and leaves out
        // appid, mch_id, device_info, nonce_str, sign, err_code_des and code_url.
        return "PrepayIdInfo{return_code=" + return_code + ", return_msg=" + return_msg
                + ", result_code=" + result_code + ", err_code=" + err_code
                + ", trade_type=" + trade_type + ", prepay_id=" + prepay_id + "}";
    }
}
