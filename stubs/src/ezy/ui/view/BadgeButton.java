package ezy.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for ezy's BadgeButton (not served by Maven Central): a small red round badge whose text
 * is the count; setBadgeVisible shows or hides it.
 */
public class BadgeButton extends Button {
    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(100);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinWidth(0);
        setMinHeight(0);
        setMinimumWidth(0);
        setMinimumHeight(0);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    public void setBadgeVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
