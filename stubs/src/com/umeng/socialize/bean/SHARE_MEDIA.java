package com.umeng.socialize.bean;

/**
 * Plain stand-in for Umeng share's platform names (the share service is not rebuilt).
 */
public enum SHARE_MEDIA {
    QQ("QQ"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
