package in.srain.cube.views.loadmore;

/**
 * Stand-in for cube-sdk's load-more container interface (the one served cube-sdk, 1.0.44, names
 * its footer method useDefaultHeader, not the useDefaultFooter the app calls): ends a load.
 */
public interface LoadMoreContainer {
    void setLoadMoreHandler(LoadMoreHandler handler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
