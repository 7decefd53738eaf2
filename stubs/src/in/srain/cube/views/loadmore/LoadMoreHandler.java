package in.srain.cube.views.loadmore;

/**
 * Stand-in for cube-sdk's load-more callback (see LoadMoreContainer for why it is not the served one).
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
