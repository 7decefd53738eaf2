package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's layout interface (not served by Maven Central): what the
 * refresh and load-more listeners get back to end their work.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);
}
