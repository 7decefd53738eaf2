package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Comment list with replies that shows all its rows inside the detail page's scroll view.
 */
public class CommentExpandableListView extends ExpandableListView {

    public CommentExpandableListView(Context context) {
        super(context);
    }

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures with the largest height the spec allows, so no row is cut off or scrolled.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
