package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Plain stand-in for yzq zxing's scanner settings (the camera scanner is not rebuilt).
 */
public class ZxingConfig implements Serializable {
    private boolean fullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
