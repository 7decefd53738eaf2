package app.garberen.qd.com.newindustry.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an already uploaded image into a temporary file, so it can be sent again with the new
 * ones when a form is changed. Runs on a worker thread (callers use an AsyncTask).
 */
public class URLtoFile {

    /**
     * Returns a temporary file with suffix "." + type holding the content at url, or null when the
     * download fails.
     */
    public File getFilebyUrl(String url, String type) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            File file = File.createTempFile("url", "." + type);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
