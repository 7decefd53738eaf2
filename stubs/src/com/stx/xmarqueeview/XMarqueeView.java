package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * Stand-in for XMarqueeView (not served by Maven Central): a ViewFlipper holding one item view per
 * adapter entry, switching every three seconds while flipping.
 */
public class XMarqueeView extends ViewFlipper {
    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View item = adapter.onCreateView(this);
            adapter.onBindView(this, item, i);
            addView(item);
        }
    }
}
