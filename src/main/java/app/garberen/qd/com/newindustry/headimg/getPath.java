package app.garberen.qd.com.newindustry.headimg;

import android.content.Context;
import android.net.Uri;

import app.garberen.qd.com.newindustry.util.UriToFile;

/**
 * File path of a picked head image, for the upload.
 */
public class getPath {

    /**
     * The file behind uri (see UriToFile), or null when it cannot be read.
     */
    public String getThisPath(Context context, Uri uri) {
        String path = UriToFile.getPathFromUri(context, uri);
        return path.isEmpty() ? null : path;
    }
}
