/*
 * Shows every page of a multi-page asset file as a vertical RecyclerView list, with a page
 * indicator and a button back to grid mode. The owner calls setRootView, setAsset and
 * setController, then initialize, which binds the views and installs PageAdapter; setViewer may
 * add an ImageWorker that serves as a bitmap cache. For each bound row the adapter reuses a cached
 * bitmap or requests a PNG rendition sized to 70% of the screen. Every result, failure or
 * cancellation then goes through renderPage and showPage to the row's FixedSizePageView. Tapping a
 * row hands control to the controller's pager mode.
 */
package app.multipage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;

import app.assets.ui.grid.AssetSelectionTracker;
import app.assets.ui.grid.ModelProvider;
import app.photo.request.cache.HashUtils;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.sdk.callback.res.ResourceIds;

import image.loader.cache.ImageWorker;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Shows the pages of a multi-page asset in a vertical list.
 */
public class MultiPageListView {

    /**
     * Static, so the viewport size written through PageAdapter.setSize is shared by every list
     * instance; -1 means no size has been reported yet.
     */
    public static int cachedWidth = -1;
    public static int cachedHeight = -1;
    public Context context;

    public View rootView;
    public PageViewController controller;
    public RecyclerView recyclerView;
    public PageAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TextView pageIndicator;
    public View gridButton;
    public View loadingView;
    public CloudAsset asset;
    @Nullable
    private WeakReference<ImageWorker> viewerRef;
    /**
     * Starts at 1 and is overwritten from the asset's "pages" metadata by countPages and
     * getItemCount; the scroll listener reads it to decide whether the indicator needs updating.
     */
    public int pageCount = 1;

    /**
     * -1 marks a size not yet computed; onBindViewHolder fills both from the display metrics on
     * the first bind and keeps them afterwards.
     */
    private int pageWidth = -1, pageHeight = -1;

    public PageAdapter createAdapter() {
        return new PageAdapter();
    }

    @Nullable
    public AssetSelectionTracker getSelectionTracker() {
        return null;
    }

    /**
     * rootView must already be set through setRootView, otherwise these lookups have nothing to
     * search.
     */
    public View bindViews() {
        recyclerView = rootView.findViewById(ResourceIds.Ids.pageList);
        loadingView = rootView.findViewById(ResourceIds.Ids.pageListLoading);
        gridButton = rootView.findViewById(ResourceIds.Ids.pageListGridButton);
        pageIndicator = rootView.findViewById(ResourceIds.Ids.pageListIndicator);

        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * setAsset must come first, because the indicator text below counts pages from asset; a null
     * or non-file asset shows a total of 0.
     */
    public void initialize(Context context) {
        bindViews();
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Fixed size lets RecyclerView skip re-measuring the list itself when item contents
        // change.
        recyclerView.setHasFixedSize(true);
        gridButton.setVisibility(View.VISIBLE);
        // The indicator starts at page 1 of the asset's page count.
        pageIndicator.setText(String.format(context.getResources().getString(ResourceIds.StringId.pageIndicatorFormat), 1, countPages(asset)));

        gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.showGridMode();
            }
        });
        recyclerView.addItemDecoration(new SpacingDecoration(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled (@NonNull RecyclerView recyclerView, int dx, int dy) {

                // With a single page the indicator text set in initialize is never changed.
                if (pageCount > 1) {
                    // Get first visible view
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    // Get last visible view
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    // Set the page number to the first one
                    int index = firstVisible;
                    // NO_POSITION is returned when nothing is laid out; the indicator then shows
                    // firstVisible + 1.
                    if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                        // Get view for first
                        View firstView = layoutManager.findViewByPosition(firstVisible);
                        // Get view for the page after the first
                        View lastView = layoutManager.findViewByPosition(firstVisible + 1);

                        // The following view is null when the first visible row is the last page,
                        // so the first page number is kept.
                        if (firstView != null && lastView != null) {

                            // Negative edges are clamped to 0, so a page scrolled partly above the
                            // top counts only its on-screen part; the bottom of the screen is not
                            // clamped, so the next page counts its full laid-out height.
                            int firstViewTop = firstView.getTop() <0 ? 0 : firstView.getTop();
                            int firstViewBottom = firstView.getBottom() <0 ? 0 : firstView.getBottom();
                            int lastViewTop = lastView.getTop() <0 ? 0 : lastView.getTop();
                            int lastViewBottom = lastView.getBottom() <0 ? 0 : lastView.getBottom();

                            // Measure visible portion of both views
                            int firstVisibleLength = firstViewTop > firstViewBottom ? firstViewTop - firstViewBottom : firstViewBottom - firstViewTop;
                            // Example: first page top -300, bottom 500 gives 500; next page top
                            // 500, bottom 1300 gives 800, so the indicator moves to the next page.
                            int lastVisibleLength = lastViewTop > lastViewBottom ? lastViewTop - lastViewBottom : lastViewBottom - lastViewTop;
                            // Use the next page if more of it is visible
                            if (lastVisibleLength > firstVisibleLength) {
                                index = firstVisible + 1;
                            }

                        }

                    }

                    // index is zero-based, so 1 is added for display.
                    pageIndicator.setText(String.format(MultiPageListView.this.context.getResources().getString(ResourceIds.StringId.pageIndicatorFormat), index + 1, pageCount));
                }
            }

            @Override
            public void onScrollStateChanged (@NonNull RecyclerView recyclerView, int newState) {};

        });

    }

    /**
     * Full refresh, so getItemCount rereads the page count from the asset's metadata.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setAsset(CloudAsset asset) {
        this.asset = asset;
    }

    public void setController(PageViewController controller) {
        this.controller = controller;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * A null worker is ignored and any earlier worker stays in place. Only a weak reference is
     * held, so getViewer returns null once the worker has been collected.
     */
    public void setViewer(ImageWorker viewer) {
        if (viewer == null) {
            return;
        }
        viewerRef = new WeakReference<>(viewer);
    }

    /**
     * Serves one row per page and also acts as the size provider and model provider for every
     * FixedSizePageView it creates.
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewportSize, ModelProvider {

        @Nullable
        @Override
        public AssetSelectionTracker getSelectionTracker() {
            return MultiPageListView.this.getSelectionTracker();
        }

        /**
         * Returns the static width shared by all lists, or -1 before setSize has been called.
         */
        @Override
        public int getWidth() {
            return MultiPageListView.cachedWidth;
        }

        @Override
        public int getHeight() {
            return MultiPageListView.cachedHeight;
        }

        /**
         * Note the parameter order is height, then width. Both static fields are written while
         * holding the class lock, so they change together.
         */
        @Override
        public void setSize(int height, int width) {
            synchronized (PageAdapter.class) {
                MultiPageListView.cachedHeight = height;
                MultiPageListView.cachedWidth = width;
            }

        }

        /**
         * Page count is the "pages" metadata value, defaulting to 1 when the key is missing;
         * missing metadata keeps the previous pageCount, and a non-file asset gives an empty list.
         * pageCount is updated as a side effect.
         */
        @Override
        public int getItemCount() {
            if (asset instanceof AssetFile) {
                JSONObject metadata = ((AssetFile) asset).getMetadata();
                if (metadata != null) {
                    pageCount = metadata.optInt("pages", 1);
                }
                return pageCount;

            } else {
                return 0;
            }

        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, as RecyclerView
            // requires.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.Layouts.pageListItem, parent, false);
            final PageViewHolder holder = new PageViewHolder(itemView, this);
            // A tap records list mode before switching, so showPagerMode saves list as
            // previousMode and the pager can tell where it came from.
            itemView.setOnTouchListener(new ZoomTouchListener(context, new ZoomTouchListener.TapListener() {
                @Override
                public void onTap() {
                    // When a tap is detected on a page, switch to the viewpager with the location of the tapped item
                    controller.setMode(ViewMode.AdobeMultiPageListView);
                    controller.showPagerMode(holder.getAdapterPosition());
                }
            } ));
            // Page views read and report their size through this adapter, which stores it in the
            // shared static fields.
            holder.getPageView().setSizeProvider(this);
            return holder;
        }

        /**
         * Each bind first shows a placeholder, then fills the row either at once from the cache or
         * later from the rendition callback.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            final FixedSizePageView pageView = pageViewHolder.getPageView();
            final int index = position;
            pageView.setPageIndex(position);
            pageView.showPlaceholder();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Computed only once per list. Example: a 1080 x 1920 screen gives 756 x 1344 after
            // truncation to int.
            if (getPageWidth(MultiPageListView.this) == -1 || getPageHeight(MultiPageListView.this) == -1) {
                setPageWidth(MultiPageListView.this, (int) (metrics.widthPixels * 0.7));
                setPageHeight(MultiPageListView.this, (int) (metrics.heightPixels * 0.7));
            }
            // Use 70% width and height of screen to request smaller size.
            final FloatPoint size = new FloatPoint(getPageWidth(MultiPageListView.this), getPageHeight(MultiPageListView.this));
            if (asset instanceof AssetFile) {
                // Cancellation and error both pass null bytes, which showPage turns into the error
                // view; progress updates are ignored.
                ElementCollection<byte[], AssetError> callback = new ElementCollection<byte[], AssetError>() {
                    @Override
                    public void onCancellation() {
                        MultiPageListView.renderPage(MultiPageListView.this, null, pageView, size, index);
                    }

                    @Override
                    public void onValueChanged(double progress) {

                    }

                    @Override
                    public void onCompletion(byte[] imageBytes) {
                        MultiPageListView.renderPage(MultiPageListView.this, imageBytes, pageView, size, index);
                    }

                    @Override
                    public void onError(AssetError error) {
                        MultiPageListView.renderPage(MultiPageListView.this, null, pageView, size, index);
                    }
                };
                // Request page preview for given size
                boolean requestNeeded = true;
                // The cache key is built from the asset, PNG type, size and page index, exactly as
                // showPage builds it when storing, so a page decoded earlier is found again here.
                ImageWorker viewer = MultiPageListView.getViewer(MultiPageListView.this);
                if (viewer != null) {
                    // If cached version is available, use it first
                    String paramsForHash = HashUtils.getRenditionKey(asset, RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, index);
                    BitmapDrawable bitmapDrawable = viewer.getCachedBitmap(paramsForHash);
                    if (bitmapDrawable != null) {
                        pageView.showDrawable(bitmapDrawable, index);
                        requestNeeded = false;
                    }
                }
                // The network request is made only on a cache miss or when no worker is set.
                if (requestNeeded) {
                    ((AssetFile) asset).getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, index, callback);
                }

            }

        }

        public class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public FixedSizePageView pageView;

            /**
             * Each holder builds its own FixedSizePageView on the inflated row; the display
             * metrics are set before initViews.
             */
            public PageViewHolder(View v, ModelProvider modelProvider) {
                super(v);
                pageView = new FixedSizePageView();
                pageView.setRootView(v);
                pageView.setDisplayMetrics(context.getResources().getDisplayMetrics());
                pageView.initViews(context);
                pageView.setHost(modelProvider);
            }

            public FixedSizePageView getPageView() {
                return pageView;
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

    /**
     * Uses the same rule as getItemCount and likewise updates pageCount.
     */
    private int countPages(CloudAsset asset) {
        if (asset instanceof AssetFile) {
            JSONObject metadata = ((AssetFile) asset).getMetadata();
            if (metadata != null) {
                pageCount = metadata.optInt("pages", 1);
            }
            return pageCount;

        } else {
            return 0;
        }

    }

    /**
     * Returns null when no worker was set or the weak reference has been cleared.
     */
    private ImageWorker getViewer() {
        if (viewerRef != null) {
            return viewerRef.get();
        }
        return null;
    }

    /**
     * Returns without action once rootView is null. With a worker, the bytes are decoded and
     * cached under the rendition key; without one, they are decoded directly and not cached.
     */
    private void showPage(@Nullable byte[] imageBytes, final FixedSizePageView pageView, FloatPoint size, final int position) {
        if (rootView == null) {
            return;
        }
        if (imageBytes == null) {
            // No image data, show error state
            pageView.showErrorView();
        } else {
            ImageWorker viewer = getViewer();
            if (viewer != null) {
                // Image worker is used to cache and show images
                String paramsForHash = HashUtils.getRenditionKey(asset, RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position);
                viewer.loadBitmapFromBytes(paramsForHash, imageBytes, new CompletionCallback<BitmapDrawable>() {
                    @Override
                    public void onCompletion(@Nullable BitmapDrawable bitmapDrawable) {
                        // The decode callback can arrive later, so rootView is checked again
                        // before touching the page view.
                        if (rootView == null) {
                            return;
                        }
                        if (bitmapDrawable == null) {
                            pageView.showErrorView();
                        } else {
                            pageView.showDrawable(bitmapDrawable, position);
                        }

                    }
                }, new ErrorCallback<AssetError>() {
                    @Override
                    public void onError(AssetError error) {
                        pageView.showErrorView();
                    }
                });
            } else {
                // decodeByteArray returns null for data it cannot decode, which shows the error
                // view.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (bitmap == null) {
                    pageView.showErrorView();
                } else {
                    pageView.showBitmap(bitmap, position);
                }
            }
        }
    }

    /**
     * Static bridge that lets the adapter's callbacks reach the private showPage.
     */
    public static void renderPage(MultiPageListView view, @Nullable byte[] imageBytes, FixedSizePageView pageView, FloatPoint size, int index) {
        view.showPage(imageBytes, pageView, size, index);
    }

    public static int getPageWidth(MultiPageListView pageView) {
        return pageView.pageWidth;
    }

    /**
     * Returns the value just stored; the height setter below does the same.
     */
    public static int setPageWidth(MultiPageListView pageView, int width) {
        pageView.pageWidth = width;
        return pageView.pageWidth;
    }

    public static int getPageHeight(MultiPageListView pageView) {
        return pageView.pageHeight;
    }

    public static int setPageHeight(MultiPageListView pageView, int height) {
        pageView.pageHeight = height;
        return pageView.pageHeight;
    }

    /**
     * Static bridge to the private getViewer, used by the adapter.
     */
    public static ImageWorker getViewer(MultiPageListView multiPageListView) {
        return multiPageListView.getViewer();
    }

    public void showLoading() {
        // loadingView is null until bindViews runs, so calling this early does nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

}
