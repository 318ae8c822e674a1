/*
 * Shows an asset collection's files as a scrolling grid of thumbnail cells inside a panel that
 * BaseAssetPanel assembles from the factory overrides here. createView inflates the layout and
 * keeps the swipe-refresh and grid views, createLayoutManager and createItemDecoration size the
 * grid from the host's column count, and createAdapter builds the AssetAdapter. The adapter reads
 * the current collection's files on every count and lookup. It fills each cell from the thumbnail
 * cache or fetches a PNG rendition and decodes it into that cache. setAssetCollection and
 * setThumbnailCache must be called before cells bind, since binding reads both. Clicks are
 * forwarded to the host as an AssetClickEvent.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adobe.creativesdk.foundation.internal.storage.controllers.utils.AdobeWaterFallLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.TwoWayLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.widget.GridLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.widget.TwoWayView;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import image.loader.cache.ImageWorker;
import app.library.grid.SpacingDecoration;
import app.assets.sdk.core.internal.ui.grid.events.AssetClickEvent;
import app.photo.request.cache.SizeUtils;
import app.ui.widget.AssetFormatter;
import app.ui.widget.ColumnCounter;
import adobe.photo.error.Asset;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import app.sdk.callback.res.R;

import java.util.ArrayList;
import java.util.Date;

/**
 *
 * The body of the AssetGridView is a TwoWayView, which is a RecyclerView.
 *
 * *Adapter and ViewHolders*
 * RecyclerView relies on the existence of an Adapter to supply the data for it
 * and also render the individual elements that make up the grid.
 *
 * The Adapter implementation in this class gets data from the Asset List
 * and produces ViewHolders to represent each item in the list.
 *
 */
public class AssetGridView extends BaseAssetPanel {
    /**
     * Bitmaps are keyed by the file id followed by its content id; the adapter both reads and
     * fills this cache.
     */
    public ImageWorker thumbnailCache;
    private TwoWayView recyclerView;
    /**
     * Source of every file the grid shows; the adapter reaches it through assetCollectionOf on
     * each call instead of keeping its own list.
     */
    private Asset assetCollection;
    private AssetAdapter adapter;
    private AdobeWaterFallLayoutManager layoutManager;
    /**
     * Written by both createItemDecoration and createLayoutManager from ColumnCounter, so it holds
     * the value read by whichever ran last.
     */
    private int columnCount;
    private SpacingDecoration itemDecoration;

    public AssetGridView(Context context) {
        super(context);
    }

    /**
     * Static accessor the inner adapter uses to reach the outer view's collection.
     */
    public static Asset assetCollectionOf(AssetGridView view) {
        return view.assetCollection;
    }

    private Asset getAssetCollection() {
        return assetCollection;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public void setThumbnailCache(ImageWorker imageWorker) {
        this.thumbnailCache = imageWorker;
    }

    public void setAssetCollection(Asset asset) {
        this.assetCollection = asset;
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context, RecyclerView recyclerView) {
        adapter = new AssetAdapter(context);
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView(Context context) {
        return recyclerView;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration(RecyclerView recyclerView, Context context) {
        // A pixel size from a dimension resource, passed as both arguments of the decoration.
        int spacing = getHostContext().getResources().getDimensionPixelSize(R.dimen.asset_grid_spacing);
        itemDecoration = new SpacingDecoration(spacing,spacing);
        columnCount = ColumnCounter.getColumnCount(getHostContext());
        itemDecoration.highlightFirst(columnCount);
        return itemDecoration;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        columnCount = ColumnCounter.getColumnCount(getHostContext());
        // The grid scrolls vertically with columnCount lanes, so its width follows the host's
        // current column count.
        return new GridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, columnCount, 1);
    }

    @Override
    public View createView(Context context) {
        // Passing this FrameLayout as the root makes inflate attach the layout to it and return
        // the FrameLayout, so the ids below are searched inside it.
        ViewGroup rootViewGroup = new FrameLayout(context);

        View view = ((LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.asset_grid_view, rootViewGroup);

        // Both views are captured here, so getRecyclerView and getSwipeRefreshLayout return null
        // until createView has run.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.asset_grid_swipe_refresh);
        recyclerView = (TwoWayView) view.findViewById(R.id.asset_grid);

        return view;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAsset returns null for an out-of-range position, and such a click is ignored.
        AssetFile asset = adapter.getAsset(position);
        if (asset == null) return;

        final AssetClickEvent event = new AssetClickEvent();
        event.collection = assetCollection;
        event.position = position;
        // The event carries the whole file list plus the clicked position rather than the single
        // file, so the receiver can page through neighbours.
        event.assets = assetCollection.getFiles();

        // If the reference no longer yields a host, the click is dropped.
        PagerHost listener = hostReference.get();
        if (listener != null)
            listener.onItemClicked(event);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemSelected(View v, int position) {

    }

    /**
     * The AssetAdapter provides data (AssetFiles) to be displayed by the AssetGridView.
     * This is not the View itself but a data interface  between the data itself and the
     * View.
     *
     */
    public class AssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The context is kept only to inflate cell layouts in onCreateViewHolder.
         */
        public AssetAdapter(Context context) {
            this.context = context;
        }

        /**
         * A null file list counts as zero items, so the grid shows nothing.
         */
        public int getAssetCount() {
            return getAssets() != null ? getAssets().size() : 0;
        }

        @Override
        public int getItemCount() {
            return getAssetCount();
        }

        /**
         * Any index outside 0 to size-1 yields null; with 5 files, index 5 or -1 returns null.
         */
        public AssetFile getAsset(int i) {
            ArrayList <AssetFile> assets = getAssets();
            if (assets != null && i >= 0 && i < assets.size())
                return assets.get(i);
            else
                return null;
        }

        public ArrayList <AssetFile> getAssets() {
            // Reading through the outer view each time means a newly set collection is used on the
            // next count or bind.
            return AssetGridView.assetCollectionOf(AssetGridView.this).getFiles();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates AssetViewHolder
            // instances.
            final AssetViewHolder assetHolder = (AssetViewHolder) viewHolder;
            final AssetFile asset = getAsset(position);
            // The file is recorded on the holder before any fetch starts, so a callback that
            // finishes later can tell whether the cell has since been reused; a null file is
            // recorded too, so stale callbacks mismatch.
            assetHolder.bindAsset(asset);
            assetHolder.bindDate(asset != null ? asset.getCreatedDate() : null);
            // A fresh listener captures this bind's position, replacing the one from the cell's
            // previous use.
            assetHolder.setOnClickListener(new ItemClickListener(position));

            // For a null file no thumbnail work starts and the cell keeps whatever image it last
            // had.
            if (asset == null) return;

            // The key joins the two ids as strings, so id "a1" with content id "c9" looks up
            // "a1c9"; the same key is used when storing below.
            BitmapDrawable cachedBitmap =
                    thumbnailCache.getCachedBitmap(asset.getId() + asset.getContentId());
            // On a cache hit the bitmap is shown at once; on a miss a rendition is requested and
            // the image is set later, if at all.
            if (cachedBitmap == null) {
                // Target rendition size scaled from SizeUtils.THRESHOLD.
                FloatPoint px = SizeUtils.scaleSize(SizeUtils.THRESHOLD);
                // Only completion acts; rendition errors, cancellation and progress are ignored,
                // leaving the cell unchanged.
                ElementCollection<byte[], AssetError> bytesCallback = new ElementCollection<byte[], AssetError>() {
                    @Override
                    public void onError(AssetError assetError) {}

                    @Override
                    public void onCancellation() {}

                    @Override
                    public void onProgress(double v) {}

                    @Override
                    public void onCompletion(byte[] bytes) {
                        // Decoding under the lookup key stores the bitmap so the next bind of this
                        // file takes the cache branch.
                        thumbnailCache.loadBitmapFromBytes(asset.getId() + asset.getContentId(),
                                bytes,
                                new CompletionCallback<BitmapDrawable>() {
                                    @Override
                                    public void onCompletion(BitmapDrawable drawable) {
                                            /*
                                              * This ViewHolder was asked to bind a different asset before
                                              * this Asset was able to load its thumbnail.
                                              * In this case, we don't want to bind this thumbnail and
                                              * will let the thumbnail load for the appropriate Asset
                                              * to the assetHolder
                                              * */
                                        boolean alreadyBound = asset.equals(assetHolder.getAsset());
                                        // On a mismatch the image is left as it was.
                                        if (alreadyBound) AssetViewHolder.setThumbnail(assetHolder, drawable);
                                    }
                                },
                                new ErrorCallback<AssetError>() {
                                    @Override
                                    public void onError(AssetError error) {
                                        // A decode failure clears the cell's image while it
                                        // still shows this file.
                                        if (asset.equals(assetHolder.getAsset())) AssetViewHolder.setThumbnail(assetHolder, null);
                                    }
                                });
                    }
                };
                // The request runs asynchronously, and the callback above may fire after this
                // holder has been rebound.
                asset.getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, px,
                        bytesCallback);
            } else AssetViewHolder.setThumbnail(assetHolder, cachedBitmap);
        }

        private final Context context;

        /**
         * The cell is inflated with attachToRoot false because the RecyclerView adds item views
         * itself.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            /*
            Inflates the cell layout for an item and wraps it in a ViewHolder.
             */
            View root = LayoutInflater.from(context)
                    .inflate(R.layout.asset_grid_cell, parent, false);

            return new AssetAdapter.AssetViewHolder(root);
        }

        /**
         * Its asset field marks which file the cell currently shows, and the async thumbnail
         * callbacks compare against it.
         */
        public class AssetViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView thumbnail;
            public TextView dateLabel;
            public AssetFile asset;

            public AssetViewHolder(View root) {
                super(root);
                rootView = root;
                thumbnail = (ImageView) root.findViewById(R.id.asset_cell_thumbnail);
                dateLabel = (TextView) root.findViewById(R.id.asset_cell_date);
            }

            /**
             * Passing null clears the image but still leaves the view visible.
             */
            public static void setThumbnail(AssetViewHolder holder, BitmapDrawable thumbnail) {
                holder.showThumbnail(thumbnail);
            }

            private void showThumbnail(BitmapDrawable thumbnail) {
                this.thumbnail.setVisibility(View.VISIBLE);
                this.thumbnail.setImageDrawable(thumbnail);
            }

            public AssetFile getAsset() {
                return asset;
            }

            public void setOnClickListener(View.OnClickListener listener) {
                this.rootView.setOnClickListener(listener);
            }

            public void bindDate(Date date) {
                // With a null date the label keeps the text it already had.
                if (date != null) {
                    String prettyDate = AssetFormatter.relativeDate(itemView.getContext(), date);
                    this.dateLabel.setText(prettyDate);
                }
            }

            public void bindAsset(AssetFile asset) {
                // Each bind overwrites the previous file, which invalidates thumbnail callbacks
                // still pending for it.
                this.asset = asset;
            }
        }


    }
}
