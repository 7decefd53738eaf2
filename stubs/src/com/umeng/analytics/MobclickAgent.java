package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics (an outside statistics service, not rebuilt): page
 * start/stop calls are accepted and nothing is sent.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
