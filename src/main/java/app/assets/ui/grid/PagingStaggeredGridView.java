/*
 * Turns a staggered grid into a paging grid that reports to a LoadMoreListener, registering itself
 * as its own scroll listener so every scroll callback runs the paging check. When few unseen items
 * remain and no load is flagged, it sets the loading flag and asks the listener for more. Whenever
 * the last item is visible, it reports that the end was reached.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.adobe.creativesdk.foundation.internal.grid.StaggeredGridView;

public class PagingStaggeredGridView extends StaggeredGridView implements AbsListView.OnScrollListener {
    private static final int DEFAULT_VISIBLE_THRESHOLD = 5;
    private LoadMoreListener listener;
    private int visibleThreshold = DEFAULT_VISIBLE_THRESHOLD;
    /**
     * Starts true, so no load request fires until the caller calls setLoading(false), which it
     * must also do after each page arrives.
     */
    private boolean loading = true;

    public PagingStaggeredGridView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PagingStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PagingStaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public LoadMoreListener getListener() {
        return listener;
    }

    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener != null) {
            // Request more items once the remaining items fall within the visible threshold
            if (!isLoading() && totalItemCount > 0 && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                setLoading(true);
                listener.onLoadMore();
            }
            // Runs on every scroll callback while the last item shows, so onEndReached can fire
            // many times.
            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                listener.onEndReached();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setListener(LoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setVisibleThreshold(int threshold) {
        // Zero or negative values are ignored and the previous threshold stays.
        if (threshold > 0) {
            visibleThreshold = threshold;
        }
    }

    @Override
    protected void fillGap(boolean down) {
        throw new AbstractMethodError();
    }

    @Override
    protected int findMotionRow(int y) {
        throw new AbstractMethodError();
    }

    @Override
    protected void setSelectionInt(int position) {
        throw new AbstractMethodError();
    }
}
