package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Plain stand-in for Umeng share's image content (the share service is not rebuilt): holds the
 * image the caller gives (URL, bitmap or resource id).
 */
public class UMImage {
    private final Object image;

    public UMImage(Context context, String url) {
        image = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }

    public UMImage(Context context, int resId) {
        image = resId;
    }

    public Object getImage() {
        return image;
    }
}
