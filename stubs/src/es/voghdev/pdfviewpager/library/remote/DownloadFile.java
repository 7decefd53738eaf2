package es.voghdev.pdfviewpager.library.remote;

/**
 * Stand-in for pdfviewpager's download contract (not served by Maven Central): how a download
 * reports its progress and its end.
 */
public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
