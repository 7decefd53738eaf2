/*
 * Holds the WeChat Pay settings as constants: app id, API key, merchant number and the
 * unified-order endpoint address.
 */
package app.garberen.qd.com.newindustry.moudle;

/**
 * 微信支付配置类
 */
public class Config {

    public final static String APP_ID = "YOUR_APP_ID";//开放平台的Appid
    public final static String API_KEY = "YOUR_API_KEY";//支付的密钥
    public final static String MCH_ID = "YOUR_MCH_ID";//支付号码  商户号
    public final static String UNIFIED_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";//统一下单的接口


}
