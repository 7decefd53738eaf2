package in.srain.cube.views.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for cube-sdk's LoadMoreListViewContainer (the one served cube-sdk, 1.0.44, has no
 * useDefaultFooter): wraps a ListView; when the user scrolls to its end, or taps the footer, it
 * calls the LoadMoreHandler, and loadMoreFinish says in the footer whether more can be loaded.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
    private ListView listView;
    private TextView footer;
    private LoadMoreHandler handler;
    private boolean loading;
    private boolean hasMore = true;
    private boolean atEnd;

    public LoadMoreListViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) getChildAt(0);
        // This replaces any scroll listener the ListView had, and a listener set on the list later
        // stops loading on scroll, unlike cube-sdk's container, which passes scrolls on to a
        // listener given to it.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && atEnd) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    /** Adds a footer line that shows the load state and loads more when tapped. */
    public void useDefaultFooter() {
        if (footer != null) {
            return;
        }
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setText("点击加载更多");
        footer.setOnClickListener(v -> loadMore());
        listView.addFooterView(footer);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        handler = loadMoreHandler;
    }

    private void loadMore() {
        if (loading || !hasMore || handler == null) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.setText("加载中...");
        }
        handler.onLoadMore(this);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean more) {
        loading = false;
        hasMore = more;
        if (footer != null) {
            footer.setText(emptyResult ? "暂无数据" : more ? "点击加载更多" : "没有更多了");
        }
    }
}
