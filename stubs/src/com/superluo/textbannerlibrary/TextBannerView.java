package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Stand-in for superluo's TextBannerView (not served by Maven Central): shows the given lines one
 * at a time, switching every three seconds between startViewAnimator and stopViewAnimator.
 */
public class TextBannerView extends FrameLayout {
    private final ViewFlipper flipper;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        // XML attributes are passed on to the frame but no banner attribute is read, unlike the
        // library's view, where attributes set the switch interval and text style.
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(3000);
        flipper.setInAnimation(context, android.R.anim.fade_in);
        flipper.setOutAnimation(context, android.R.anim.fade_out);
        addView(flipper);
    }

    public void setDatas(List<String> datas) {
        flipper.removeAllViews();
        for (String line : datas) {
            TextView text = new TextView(getContext());
            text.setText(line);
            text.setSingleLine(true);
            text.setTextColor(Color.DKGRAY);
            text.setGravity(Gravity.CENTER_VERTICAL);
            flipper.addView(text);
        }
    }

    public void startViewAnimator() {
        if (flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        flipper.stopFlipping();
    }
}
