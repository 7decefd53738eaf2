package app.garberen.qd.com.newindustry.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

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

    /**
     * The picture at url scaled to width x height, as PNG bytes; null when the download is no
     * picture. The stream is closed, and the full-size bitmap is recycled once the scaled copy
     * exists (createScaledBitmap returns the source itself when the size already matches).
     */
    public static byte[] thumbData(String url, int width, int height) throws IOException {
        Bitmap bmp;
        try (InputStream in = new URL(url).openStream()) {
            bmp = BitmapFactory.decodeStream(in);
        }
        if (bmp == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, width, height, true);
        if (thumb != bmp) {
            bmp.recycle();
        }
        return bmpToByteArray(thumb, true);
    }
}
