/*
 * Builds a grid or list view on first use and keeps its recycler view, cell factory and
 * empty-state text for later calls. The inner AdapterFactory supplies the recycler view's adapter.
 * It makes a card for each view type, binds each item's name, dates and click listeners, and asks
 * requestThumbnail for a 256-pixel PNG that is shown only if the card still holds the same
 * position. Clicks on a card reach onItemClick, onItemSelected or onItemButtonClick here, which
 * subclasses override. getView must run before refreshItems, which uses the factory that getView
 * creates.
 */
package app.assets.ui.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adobe.photo.error.AssetError;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import asset.browser.model.AssetSelection;

import java.lang.ref.WeakReference;

/**
 * Base of an asset grid or list: builds its view (a recycler view that the subclass lays out),
 * fills it from a cell factory, loads the cells' thumbnails, and passes the cells' clicks to the
 * subclass and on to its listener.
 */
public abstract class FolderAdapterHost {

    /** Thumbnail size asked of the server, in pixels. */
    public static final float THUMBNAIL_SIZE = 256;

    public final Context context;
    /**
     * Held weakly so this host does not keep its listener alive; get returns null until
     * setListener is called.
     */
    public WeakReference<GridListener> listenerRef = new WeakReference<>(null);
    /**
     * Null until getView runs; GridFragmentBase checks it to decide whether its views are built
     * yet.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public AdapterFactory cellSource;
    private View mainView;
    private TextView emptyView;

    public FolderAdapterHost(Context context) {
        this.context = context;
        // BaseCardView receives the application context of the given context, not the given
        // context itself.
        BaseCardView.setAppContext(context.getApplicationContext());
    }

    public abstract View createView(Context context);

    public abstract RecyclerView getRecyclerView(Context context);

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract RecyclerView.ItemDecoration createItemDecoration(RecyclerView recyclerView, Context context);

    public abstract AdapterFactory createCellFactory(Context context);

    public abstract boolean saveToCache(Bitmap bitmap, String renditionKey, RenditionType renditionType, FloatPoint size);

    public abstract Bitmap decodeFromCache(String renditionKey, RenditionType renditionType, FloatPoint size);

    public abstract boolean decodeBytes(byte[] bytes, String renditionKey, RenditionType renditionType, FloatPoint size,
                                        CompletionCallback<Bitmap> completion, ErrorCallback<AssetError> error);

    /** Starts loading the cell's thumbnail; false when the cell has none to load. */
    public abstract boolean requestThumbnail(AssetSelection item, RenditionType renditionType, FloatPoint size,
                                             ElementCollection<Bitmap, ResultException> callback);

    public void onItemClick(int position) {
    }

    public abstract void onItemSelected(int position);

    public void onItemButtonClick(int position, View view) {
    }

    /**
     * By default every item stays enabled; onBindHolder disables the card of any item this returns
     * true for.
     */
    public boolean isHidden(AssetSelection item) {
        return false;
    }

    public abstract void toggleSelection(BaseCardView holder);

    public abstract boolean isSelectable(AssetSelection item);

    public void bindState(BaseCardView holder, boolean selected, boolean selectable, boolean hasHeader) {
    }

    public abstract boolean isSelectionEnabled();

    public abstract void releaseMedia(AssetSelection item);

    /** The view of the grid or list, built on first use. */
    public View getView() {
        // Built only once: later calls return the same frame, so createView and the factory are
        // asked once per host.
        if (mainView == null) {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(createView(context));
            // Added after the content view, so the text lies above it in the frame.
            emptyView = addEmptyText(frame);
            mainView = frame;
            // Asked only after createView has run, so a subclass can return a view found inside
            // what it created.
            recyclerView = getRecyclerView(context);
            layOut(recyclerView, createLayoutManager(context), createItemDecoration(recyclerView, context));
            cellSource = createCellFactory(context);
            // getAdapter makes its adapter once, so this is the same adapter that
            // notifyDataSetChanged later updates.
            recyclerView.setAdapter(cellSource.getAdapter());
        }
        return mainView;
    }

    /** Adds a hidden empty-state text over the frame's content, and returns it. */
    static TextView addEmptyText(FrameLayout frame) {
        TextView emptyText = new TextView(frame.getContext());
        emptyText.setText(app.sdk.callback.res.ResourceIds.StringId.browser_empty);
        emptyText.setVisibility(View.GONE);
        frame.addView(emptyText);
        return emptyText;
    }

    /** Lays the recycler view out by the manager, with the decoration if there is one. */
    static void layOut(RecyclerView recyclerView, RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration decoration) {
        recyclerView.setLayoutManager(manager);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public void setListener(GridListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /** Rebuilds the cells from the data. */
    public void refreshItems() {
        // The factory drops its items before the adapter is told, so the rebind reads the new
        // data.
        cellSource.clearItems();
        cellSource.notifyDataSetChanged();
    }

    public void setEmptyState(boolean empty) {
        // Before getView has built the frame there is no text, and the call does nothing.
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        // Throws ClassCastException when the host was made with a context that is not an Activity.
        return (Activity) context;
    }

    /** Lets go of the cells' media. */
    public void release() {
        // Checks cellSource on each round, so before getView nothing is released; positions with
        // no item are skipped.
        for (int i = 0; cellSource != null && i < cellSource.getItemCount(); i++) {
            AssetSelection item = cellSource.getCell(i);
            if (item != null) {
                releaseMedia(item);
            }
        }
    }

    /** A cell of the recycler view: the card it shows. */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public final BaseCardView card;

        public FolderViewHolder(BaseCardView card) {
            // The holder's item view is the card's root view, which the recycler view lays out.
            super(card.getRootView());
            this.card = card;
        }
    }

    /**
     * The adapter of the cells: an item per position, a card per view type; a card shows its
     * item's name and thumbnail, and its clicks go to the host.
     */
    public abstract class AdapterFactory {
        public int invalidViewType = -1;
        /**
         * Made on the first getAdapter call and kept.
         */
        private RecyclerView.Adapter<FolderViewHolder> adapter;

        public AdapterFactory(Context context) {
        }

        public abstract AssetSelection getItem(int position);

        public abstract int getCount();

        public abstract BaseCardView createViewHolder(ViewGroup parent, int viewType);

        public abstract void clearItems();

        public int getItemViewType(int position) {
            return 0;
        }

        public int getItemCount() {
            return getCount();
        }

        public AssetSelection getCell(int position) {
            return getItem(position);
        }

        /**
         * The default of false means every bind reaches bindHolder; returning true keeps the card
         * as it is.
         */
        public boolean isSameContent(BaseCardView holder, AssetSelection item) {
            return false;
        }

        public boolean isRecyclable(AssetSelection item) {
            return true;
        }

        public boolean isSelectableItem(AssetSelection item) {
            return true;
        }

        public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FolderViewHolder(createViewHolder(parent, viewType));
        }

        public void onBindViewHolder(FolderViewHolder holder, int position) {
            AssetSelection item = getCell(position);
            // Set before the null check, so isRecyclable is also asked about a null item; a null
            // item leaves the card with its last content.
            holder.setIsRecyclable(isRecyclable(item));
            if (item != null && !isSameContent(holder.card, item)) {
                bindHolder(holder.card, item, position);
            }
        }

        /** Binds a card to a new item. */
        public void bindHolder(BaseCardView holder, AssetSelection item, int position) {
            onBindHolder(holder, item, position);
        }

        /** Shows the item in the card and asks for its thumbnail. */
        public void onBindHolder(final BaseCardView holder, final AssetSelection item, final int position) {
            // Stored so the thumbnail callback can tell whether the card was bound to another
            // position since.
            holder.setPosition(position);
            holder.setTitle(item.name);
            holder.setDescription(item.assetId);
            holder.setTag(item.contentId);
            // Shows the modified date, or the created date when there is none.
            holder.setDate(item.modifiedDate != null ? item.modifiedDate : item.createdDate);
            holder.setDisabled(isHidden(item));
            // Each listener captures the position at bind time; the card gets new listeners when
            // it is bound again.
            holder.setClickListener(view -> onItemClick(position));
            holder.getRootView().setOnLongClickListener(view -> {
                onItemSelected(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            holder.setActionListener(view -> onItemButtonClick(position, view));
            // The return value is ignored, so a card whose item has no thumbnail keeps what it
            // already shows.
            requestThumbnail(item, RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, new FloatPoint(THUMBNAIL_SIZE, THUMBNAIL_SIZE),
                    new ElementCollection<Bitmap, ResultException>() {
                        @Override
                        public void onCompletion(Bitmap bitmap) {
                            // Cards are reused while thumbnails load. A card bound at position 3
                            // and rebound at 17 before the bitmap comes back has getPosition 17,
                            // so the bitmap for 3 is dropped.
                            if (holder.getPosition() == position) {
                                holder.showBitmap(bitmap, 1.0f, false);
                            }
                        }

                        @Override
                        public void onError(ResultException error) {
                        }
                    });
        }

        /** The adapter the recycler view shows: one that asks this factory. */
        public RecyclerView.Adapter getAdapter() {
            if (adapter == null) {
                // Each call is passed to the factory, so subclasses change the adapter by
                // overriding the factory's methods.
                adapter = new RecyclerView.Adapter<FolderViewHolder>() {
                    @Override
                    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return AdapterFactory.this.onCreateViewHolder(parent, viewType);
                    }

                    @Override
                    public void onBindViewHolder(FolderViewHolder holder, int position) {
                        AdapterFactory.this.onBindViewHolder(holder, position);
                    }

                    @Override
                    public int getItemCount() {
                        return AdapterFactory.this.getItemCount();
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return AdapterFactory.this.getItemViewType(position);
                    }
                };
            }
            return adapter;
        }

        public void notifyDataSetChanged() {
            // Goes through getAdapter, so this also works before the recycler view has been given
            // the adapter.
            getAdapter().notifyDataSetChanged();
        }
    }
}
