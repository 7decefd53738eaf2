package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (not served by Maven Central): wraps one content view. Pulling
 * down while the content is at its top starts a refresh, pulling up while it is at its end starts
 * a load-more; each calls its listener and shows a line of text over the content until
 * finishRefresh / finishLoadMore. After finishLoadMoreWithNoMoreData a pull-up only says that
 * there is no more data, until a refresh ends or setNoMoreData(false).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final TextView header;
    private final TextView footer;
    private final int trigger;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private int pull; // 1 = down (refresh), -1 = up (load more)

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        header = indicator(context, "正在刷新...", Gravity.TOP);
        footer = indicator(context, "正在加载...", Gravity.BOTTOM);
    }

    private TextView indicator(Context context, String text, int gravity) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(0xEEF5F5F5);
        t.setTextColor(Color.DKGRAY);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setVisibility(GONE);
        t.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachIndicators();
    }

    private void attachIndicators() {
        if (header.getParent() == null) {
            addView(header);
            addView(footer);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            updatePull(ev);
        }
        return pull != 0;
    }

    /** A pull starts when the content can't scroll further that way. */
    private void updatePull(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        if (pull == 0 && dy > trigger / 4f && canRefresh() && (content == null || !content.canScrollVertically(-1))) {
            pull = 1;
        } else if (pull == 0 && dy < -trigger / 4f && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1))) {
            pull = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                updatePull(ev);
                return true;
            case MotionEvent.ACTION_UP:
                updatePull(ev);
                float dy = ev.getY() - downY;
                if (pull == 1 && dy >= trigger) {
                    autoRefresh();
                } else if (pull == -1 && -dy >= trigger) {
                    autoLoadMore();
                }
                pull = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canRefresh() {
        return enableRefresh && !refreshing && !loading;
    }

    /** Starts a refresh as the pull-down gesture does. */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        refreshing = true;
        // The header text only appears over content that stays still; the library's layout drags
        // the content along with the finger and shows its header in the space this opens above it.
        header.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as the pull-up gesture does; with no more data it only says so for a second. */
    public boolean autoLoadMore() {
        if (refreshing || loading) {
            return false;
        }
        if (noMoreData) {
            footer.setText("没有更多数据了");
            footer.setVisibility(VISIBLE);
            postDelayed(() -> footer.setVisibility(GONE), 1000);
            return false;
        }
        loading = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            header.setVisibility(GONE);
            setNoMoreData(false);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            footer.setVisibility(GONE);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        footer.setVisibility(GONE);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        return this;
    }
}
