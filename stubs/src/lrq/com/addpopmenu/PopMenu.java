package lrq.com.addpopmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for lrq's add-pop-menu (not served by Maven Central): a full-screen layer over the
 * activity showing the items in a three-column grid; a tap on an item reports its position to the
 * listener and closes the menu, a tap beside the items closes it; closing tells the close listener.
 */
public class PopMenu {
    private static final int COLUMNS = 3;
    private final Activity activity;
    private final List<PopMenuItem> items;
    private final PopMenuItemListener listener;
    private final int verticalPadding;
    private int backgroundColor = Color.WHITE;
    private OnMenuCloseListener closeListener;
    private FrameLayout layer;

    public interface OnMenuCloseListener {
        void onClose(View myView);
    }

    private PopMenu(Builder b) {
        activity = b.activity;
        items = b.items;
        listener = b.listener;
        verticalPadding = b.verticalPadding;
    }

    public void setmBackGroundColor(int color) {
        backgroundColor = color;
    }

    public void setOnMenuCloseListener(OnMenuCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Items show at once and hide() removes them at once, without the animation lrq's menu opens
     * and closes with.
     */
    public void show() {
        if (layer != null) {
            return;
        }
        Context c = activity;
        float dp = c.getResources().getDisplayMetrics().density;
        layer = new FrameLayout(c);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        layer.setOnClickListener(v -> hide());
        GridLayout grid = new GridLayout(c);
        grid.setColumnCount(COLUMNS);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout cell = new LinearLayout(c);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) (verticalPadding * dp);
            cell.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(c);
            icon.setImageDrawable(items.get(i).drawable);
            TextView title = new TextView(c);
            title.setText(items.get(i).title);
            title.setTextColor(Color.DKGRAY);
            cell.addView(icon, (int) (48 * dp), (int) (48 * dp));
            cell.addView(title);
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this, position);
                }
                hide();
            });
            grid.addView(cell);
        }
        layer.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void hide() {
        if (layer == null) {
            return;
        }
        View closed = layer;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (closeListener != null) {
            closeListener.onClose(closed);
        }
    }

    public static class Builder {
        private Activity activity;
        private final List<PopMenuItem> items = new ArrayList<>();
        private PopMenuItemListener listener;
        private int verticalPadding = 15;

        public Builder attachToActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addMenuItem(PopMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(PopMenuItemListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder verticalPadding(int padding) {
            verticalPadding = padding;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(this);
        }
    }
}
