package app.assets.ui.grid;

/**
 * Told by a paging grid when its last items come into view.
 */
public interface LoadMoreListener {
    /** The remaining items fell within the visible threshold: the next page is to be loaded. */
    void onLoadMore();

    /** The last item is in view. */
    void onEndReached();
}
