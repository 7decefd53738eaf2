package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Plain stand-in for Umeng share board's entry (the share service is not rebuilt).
 */
public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        mKeyword = platform.name().toLowerCase();
        mShowWord = platform.getShowWord();
    }
}
