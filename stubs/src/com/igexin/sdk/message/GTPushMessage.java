package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Plain stand-in for Getui's message base (the push service is not rebuilt): who the message is
 * for and which push task sent it.
 */
public class GTPushMessage implements Serializable {
    private String appid;
    private String clientId;
    private String pkgName;

    public GTPushMessage() {
    }

    public GTPushMessage(String appid, String clientId, String pkgName) {
        this.appid = appid;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
