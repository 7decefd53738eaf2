package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for yzq zxing's camera scanner screen (the camera scanner is not rebuilt): it
 * scans nothing and returns at once as cancelled.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
