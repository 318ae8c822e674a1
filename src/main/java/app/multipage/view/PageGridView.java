/*
 * Drives a grid of page thumbnails for a multi-page cloud asset. Callers set the root view, the
 * asset, the controller and optionally an image worker, then call initialize, which binds views
 * and installs the adapter, click handling, the page count text and the loading or offline
 * overlay. Binding a page first checks the worker's cache under a rendition key built from the
 * asset, the PNG type, the measured size and the page. On a miss it requests the PNG rendition,
 * and drawPage decodes the returned bytes. The first drawn page flips hasLoaded, which decides how
 * showOffline and showOnline swap the overlays.
 */
package app.multipage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.grid.ImageLoader;
import image.loader.cache.ImageWorker;
import app.photo.request.cache.HashUtils;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import app.sdk.callback.res.ResourceIds;

import java.lang.ref.WeakReference;

public class PageGridView {
    public View root;
    public Context context;
    public CloudAsset asset;
    public RecyclerView recycler;
    public PageAdapter adapter;
    public LinearLayoutManager layoutManager;
    public View retryButton;
    public TextView countText;
    public PageViewController listener;
    /**
     * Starts at 1 and is refreshed from the asset's JSON by countPages and getItemCount.
     */
    public int pageCount = 1;
    /**
     * Held weakly so this grid does not keep the worker alive; once it is collected, getViewer
     * returns null and drawing falls back to direct decoding.
     */
    private WeakReference<ImageWorker> viewerRef;
    public View loadingView;
    public View offlineView;
    public View placeholderView;
    private boolean online = true;
    public boolean hasLoaded;

    public void setAsset(CloudAsset asset) {
        this.asset = asset;
    }

    public void setListener(PageViewController listener) {
        this.listener = listener;
    }

    /**
     * Reads "pages" from the file's JSON, defaulting to 1. With no JSON it returns the previous
     * pageCount, and a non-file asset gives 0 without changing pageCount. Example: {"pages": 4}
     * gives 4, and {} gives 1.
     */
    private int countPages(CloudAsset a) {
        if (a instanceof AssetFile) {
            AssetFile af = (AssetFile) a;

            if (af.getJsonData() != null) {
                pageCount = af.getJsonData().optInt("pages", 1);
            }

            return pageCount;
        }

        return 0;
    }

    public void initialize(Context context) {
        // bindViews needs root to be set already; context must be set before the adapter creates
        // holders, because each holder reads it.
        bindViews();
        this.context = context;

        layoutManager = (LinearLayoutManager)recycler.getLayoutManager();
        adapter = createAdapter();
        recycler.setAdapter(adapter);

        // This button switches the controller back to list mode.
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showListMode();
            }
        });

        recycler.addOnItemTouchListener(new RecyclerTouchListener(context, recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped page sets grid-view mode and opens the pager at that page's position.
                listener.setMode(ViewMode.AdobeMultiPageGridView);
                listener.showPagerMode(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        // The count text uses countPages, which also stores the value in pageCount.
        countText.setText(String.format(context.getResources().getString(ResourceIds.StringId.page_count_format), countPages(this.asset)));

        SpacingDecoration decoration = new SpacingDecoration(context);
        recycler.addItemDecoration(decoration);

        // The overlays are looked up here, so showOffline and showOnline must only be called after
        // initialize.
        loadingView = root.findViewById(ResourceIds.Ids.page_grid_loading);
        offlineView = root.findViewById(ResourceIds.Ids.page_grid_offline);
        placeholderView = root.findViewById(ResourceIds.Ids.page_grid_placeholder);

        // When offline at start, shows the offline overlay and records that; otherwise the loading
        // indicator shows until a page draws.
        if (!ImageLoader.isNetworkAvailable()) {
            offlineView.setVisibility(View.VISIBLE);
            online = false;
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
        hasLoaded = false;
    }

    public PageAdapter createAdapter() {
        return new PageAdapter();
    }

    public View bindViews() {
        recycler = (RecyclerView)root.findViewById(ResourceIds.Ids.page_grid_recycler);
        retryButton = root.findViewById(ResourceIds.Ids.page_grid_list_button);
        countText = (TextView) root.findViewById(ResourceIds.Ids.page_grid_count_text);
        return root;
    }

    public View getRoot() {
        return root;
    }

    public void setRoot(View root) {
        this.root = root;
    }

    private void drawPage(final byte[] bytes, final PageImageHolder holder, FloatPoint size, final int position) {
        // Returns early when root has been cleared.
        if (root == null) {
            return;
        }

        ImageWorker viewer = getViewer();

        // With a worker, the bytes are decoded through it under the same key that onBindViewHolder
        // looks up; without one, BitmapFactory decodes them directly. Null bytes, as sent on start
        // and on error, match neither branch and draw nothing.
        if (bytes != null && viewer != null) {
            String key = HashUtils.getRenditionKey(asset, RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position);
            viewer.loadBitmapFromBytes(key, bytes, new CompletionCallback<BitmapDrawable>() {
                @Override
                public void onCompletion(BitmapDrawable bitmapDrawable) {
                    // Checked again because the decode finishes later, when root may already have
                    // been cleared.
                    if (root == null) {
                        return;
                    }

                    if (bitmapDrawable == null) {
                        return;
                    }
                    holder.showDrawable(bitmapDrawable, position);
                    // Only the first drawn page calls notifyNotOnline, so when the grid is offline
                    // the controls are shown once.
                    if (!hasLoaded) {
                        hasLoaded = true;
                        notifyNotOnline();
                    }
                    hasLoaded = true;
                    loadingView.setVisibility(View.INVISIBLE);

                }
            }, new ErrorCallback<AssetError>() {
                // A decode failure is ignored, leaving the page transparent and the loading
                // indicator unchanged.
                @Override
                public void onError(AssetError assetError) {
                }
            });
        } else if(bytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return;
            }
            holder.showBitmap(bitmap, position);
            if (!hasLoaded) {
                hasLoaded = true;
                notifyNotOnline();
            }
            hasLoaded = true;
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    private ImageWorker getViewer() {
        if (viewerRef != null) {
            return viewerRef.get();
        }
        return null;
    }

    public void setViewer(ImageWorker viewer) {
        // A null worker is ignored, keeping any earlier reference.
        if (viewer == null) return;
        viewerRef = new WeakReference<>(viewer);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void showOffline() {
        online = false;
        // After a page has drawn, going offline shows the placeholder overlay over the pages;
        // before that, the offline overlay replaces the loading indicator.
        if (hasLoaded) {
            placeholderView.setVisibility(View.VISIBLE);
            offlineView.setVisibility(View.GONE);
        } else {
            offlineView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
        }

    }

    private void notifyNotOnline() {
        // Controls are shown only when offline; when online, nothing happens.
        if (!isOnline()) {
            listener.showControls();
        }
    }

    private boolean isOnline() {
        return online;
    }

    public void showOnline() {
        online = true;
        placeholderView.setVisibility(View.INVISIBLE);
        offlineView.setVisibility(View.INVISIBLE);
        // Coming back online before any page has drawn shows loading again and rebinds every page,
        // so renditions are requested again.
        if (!hasLoaded) {
            loadingView.setVisibility(View.VISIBLE);
            refreshAdapter();
        }
    }

    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // Recomputed on every call, so a changed page count in the JSON appears after
            // refreshAdapter.
            if (asset instanceof AssetFile) {
                AssetFile af = (AssetFile) asset;

                if (af.getJsonData() != null) {
                    pageCount = af.getJsonData().optInt("pages", 1);
                }

                return pageCount;
            }
            return 0;
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View pageView = inflater.inflate(ResourceIds.Layouts.page_grid_item, parent, false);
            return new PageViewHolder(pageView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PageViewHolder prthld = (PageViewHolder)holder;
            final PageImageHolder pg = prthld.getPageView();
            // The page number is set before any load so that a late result for the holder's
            // previous position is dropped by PageImageHolder's position check; hideImage keeps
            // the old image from showing in the meantime.
            pg.setPageNumber(position);
            pg.hideImage();

            // measure(0, 0) passes unspecified specs, giving the item's natural size; that size is
            // both the requested rendition size and part of the cache key.
            pg.getRoot().measure(0, 0);
            FloatPoint floatPoint = new FloatPoint(pg.getRoot().getMeasuredWidth(), pg.getRoot().getMeasuredHeight());

            if ((asset instanceof AssetFile)) {
                final FloatPoint size = floatPoint;

                final ElementCollection<byte[], AssetError> observer = new ElementCollection<byte[], AssetError>() {
                    @Override
                    public void onStart() {
                        drawPage(null, pg, size, position);
                    }

                    @Override
                    public void onValueChanged(double progress) {
                    }

                    @Override
                    public void onCompletion(byte[] bytes) {
                        drawPage(bytes, pg, size, position);
                    }

                    @Override
                    public void onError(AssetError assetError) {
                        drawPage(null, pg, size, position);
                    }
                };

                BitmapDrawable bitmap = null;

                ImageWorker viewer = getViewer();
                boolean isMissing = true;
                if (viewer != null) {
                    String key = HashUtils.getRenditionKey(asset, RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position);
                    bitmap = viewer.getCachedBitmap(key);
                    // A cache hit shows the page at once, counts as loaded and skips the rendition
                    // request.
                    if (bitmap != null) {
                        pg.showDrawable(bitmap, position);
                        hasLoaded = true;
                        loadingView.setVisibility(View.INVISIBLE);
                        isMissing = false;
                    }
                }

                if (isMissing) {
                    ((AssetFile) asset).getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position, observer);
                }
            }
        }

        public class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public PageImageHolder pageView;

            public PageViewHolder(View itemView) {
                super(itemView);

                // One image holder is created per view holder and reused each time the item is
                // rebound.
                pageView = new PageImageHolder();
                pageView.setRoot(itemView);
                // Display metrics let the holder choose between natural size and fill-parent
                // layout for each image.
                pageView.setMetrics(context.getResources().getDisplayMetrics());
                pageView.init(context);
            }

            public PageImageHolder getPageView() {
                return pageView;
            }

            @Override
            public void onClick(View v) {
            }

        }
    }
}
