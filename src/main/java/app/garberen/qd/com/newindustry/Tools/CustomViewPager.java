package app.garberen.qd.com.newindustry.Tools;

import android.content.Context;
import android.util.AttributeSet;

import app.garberen.qd.com.newindustry.moudle.ViewPagerForScrollView;

/**
 * ViewPager whose swiping can be switched off, so pages change only through the tabs or
 * setCurrentItem; without a fixed height (wrap_content inside a scroll) it is as tall as its
 * tallest page.
 */
public class CustomViewPager extends ViewPagerForScrollView {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
