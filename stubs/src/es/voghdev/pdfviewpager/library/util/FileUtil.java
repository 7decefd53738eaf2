package es.voghdev.pdfviewpager.library.util;

/**
 * Stand-in for pdfviewpager's file helpers (not served by Maven Central).
 */
public class FileUtil {
    /** The last path segment of the URL, without query or fragment. */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
