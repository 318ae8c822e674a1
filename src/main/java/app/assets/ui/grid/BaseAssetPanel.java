package app.assets.ui.grid;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;

/**
 * Base of a browser panel that shows a recycler view: builds its view once (the subclass's view,
 * laid out and filled by the subclass's layout manager, decoration and adapter, with an empty-state
 * text over it), and passes its cells' clicks to the subclass, which tells the host.
 */
public abstract class BaseAssetPanel {

    private final Context hostContext;
    public WeakReference<PagerHost> hostReference = new WeakReference<>(null);
    public SwipeRefreshLayout swipeRefreshLayout;
    public ClickAreaListener clickAreaListener;
    private View mainView;
    private TextView emptyView;

    public BaseAssetPanel(Context context) {
        this.hostContext = context;
    }

    public abstract View createView(Context context);

    public abstract RecyclerView getRecyclerView(Context context);

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract RecyclerView.ItemDecoration createItemDecoration(RecyclerView recyclerView, Context context);

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context, RecyclerView recyclerView);

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract void onItemClick(View view, int position);

    public void onItemLongClick(View view, int position) {
    }

    public void onItemSelected(View view, int position) {
    }

    /** The cell's menu area was pressed. */
    public void onItemMenuClick(int position, View view) {
    }

    /** The items of the data changed. */
    public void onContentChanged() {
    }

    /** The data was read anew. */
    public void onContentReset() {
    }

    public Context getHostContext() {
        return hostContext;
    }

    public void setHost(PagerHost host) {
        hostReference = new WeakReference<>(host);
    }

    /** The panel's view, built on first use; pulling it down reads the items anew. */
    public View getView() {
        if (mainView == null) {
            FrameLayout frame = new FrameLayout(hostContext);
            frame.addView(createView(hostContext));
            emptyView = FolderAdapterHost.addEmptyText(frame);
            mainView = frame;
            RecyclerView recyclerView = getRecyclerView(hostContext);
            FolderAdapterHost.layOut(recyclerView, createLayoutManager(hostContext), createItemDecoration(recyclerView, hostContext));
            recyclerView.setAdapter(createAdapter(hostContext, recyclerView));
            final SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(() -> {
                    onContentReset();
                    refreshLayout.setRefreshing(false);
                });
            }
        }
        return mainView;
    }

    public void showEmptyState(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /** Tells the panel of a tap on the cell at a position. */
    public class ItemClickListener implements View.OnClickListener {
        private final int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            onItemClick(view, position);
        }
    }

    /** Tells the panel of a tap on the menu area of the cell at a position. */
    public class ClickAreaListener implements View.OnClickListener {
        private final int position;

        public ClickAreaListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            onItemMenuClick(position, view);
        }
    }
}
