package app.garberen.qd.com.newindustry.util;

/**
 * One image of an ImageCycleView: its address.
 */
public class ADInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
