package app.garberen.qd.com.newindustry.RoundImageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Picture grid of a post: one picture is shown wide, more are laid out three to a row. Each
 * picture is loaded from its address; a tap reports the picture and its index.
 */
public class MultiImageView extends LinearLayout {
    private static final int PER_ROW = 3;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the shown pictures; an empty or null list shows none.
     */
    public void setList(List<String> list) {
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        int height = dp(list.size() == 1 ? 180 : 100);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, height, 1);
            params.setMargins(dp(2), dp(2), dp(2), dp(2));
            row.addView(image, params);
            final int index = i;
            image.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index);
                }
            });
            ImageLoader.getInstance().displayImage(list.get(i), image);
        }
        if (list.size() > 1) {
            // Fill the last row so every picture keeps a third of the width.
            for (int i = list.size() % PER_ROW; i > 0 && i < PER_ROW; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, height, 1));
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
