package lrq.com.addpopmenu;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for lrq's add-pop-menu item (not served by Maven Central): a title and an icon.
 */
public class PopMenuItem {
    String title;
    Drawable drawable;

    public PopMenuItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }
}
