package com.hymane.expandtextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for hymane's ExpandTextView (not served by Maven Central): a text shown folded to a few
 * lines, with a hint under it that unfolds it ("展开") and folds it again ("收起").
 */
public class ExpandTextView extends LinearLayout {
    private static final int MIN_VISIBLE_LINES = 4;
    private final TextView content;
    private final TextView hint;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.DKGRAY);
        content.setMaxLines(MIN_VISIBLE_LINES);
        hint = new TextView(context);
        hint.setTextColor(Color.GRAY);
        hint.setText("展开");
        hint.setOnClickListener(v -> {
            expanded = !expanded;
            content.setMaxLines(expanded ? Integer.MAX_VALUE : MIN_VISIBLE_LINES);
            hint.setText(expanded ? "收起" : "展开");
        });
        addView(content);
        addView(hint);
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
