package com.umeng.socialize.utils;

import android.app.Dialog;

/**
 * Plain stand-in for Umeng's dialog helpers (the share and sign-in service is not rebuilt):
 * show or close a dialog when there is one.
 */
public class SocializeUtils {
    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
