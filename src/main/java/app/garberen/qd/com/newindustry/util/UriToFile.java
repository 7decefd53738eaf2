package app.garberen.qd.com.newindustry.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri of a picked document (the BP file) into a file path that can be uploaded.
 */
public class UriToFile {

    /**
     * A file Uri gives its path; a content Uri gives the file behind it when the provider names
     * one, else a copy in the cache folder under the document's name. An empty string means the
     * Uri could not be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return "";
        }
        ContentResolver resolver = context.getContentResolver();
        String name = "upload";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }
}
