package app.garberen.qd.com.newindustry.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Turns a share thumbnail into the bytes a WeChat message carries.
 */
public class Util {

    /**
     * PNG bytes of bmp. With needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
