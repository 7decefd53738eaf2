package com.umeng.socialize;

/**
 * Plain stand-in for Umeng share's settings (the share and sign-in service is not rebuilt).
 */
public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
