package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that shows all its rows inside a ScrollView, and scrolls as a ListView elsewhere.
 */
public class TestMyList extends ListView {

    public TestMyList(Context context) {
        super(context);
    }

    public TestMyList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestMyList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Where the parent leaves the height open (a ScrollView), measures every row, so none is cut off;
     * a height the parent sets or bounds is kept, and the list scrolls within it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
