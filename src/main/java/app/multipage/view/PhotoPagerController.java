/*
 * Shows the asset's pages in a swipeable pager, with a zoomable PhotoPage for each page. Zoom
 * scale and offsets are shared between pages, so neighbouring pages follow the current one.
 * Callers set the root view, data source, model and controller, then call initPager and then
 * showPage. Each page asks for a PNG rendition at 70% of the screen size. It first tries the cache
 * of an ImageWorker, held weakly through setCurrentPager, and otherwise fetches the rendition.
 * decodeAndShow then caches and shows the bytes or shows an error. Pinching to half scale or less
 * returns to the previous grid or list mode.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.adobe.creativesdk.foundation.internal.storage.controllers.AssetViewerViewPager;
import com.adobe.creativesdk.foundation.internal.utils.photoview.PhotoView;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;

import app.assets.ui.grid.AssetSelectionTracker;
import app.assets.ui.grid.ImageLoader;
import app.assets.ui.grid.ModelProvider;
import app.assets.ui.grid.PhotoPage;
import app.photo.request.cache.HashUtils;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.utils.zoom.ZoomScrollListener;
import image.loader.cache.ImageWorker;

import app.sdk.callback.res.ResourceIds;

import java.lang.ref.WeakReference;

public class PhotoPagerController {

    public PageViewController getController() {
        return controller;
    }

    private PageViewController controller;

    /**
     * getCount stores the metadata "pages" value here and returns it. Without metadata it keeps
     * its last value, which is 0 at first.
     */
    private int pageIndex;
    private Context context;
    /**
     * X offset given to newly built pages. Scrolling sets it to the screen width or to 0, and
     * showPage resets it.
     */
    private float lastPositionOffset = 0.0f;
    /**
     * Last zoom focus Y, applied as the Y offset of neighbouring and newly built pages.
     */
    private float scrollOffset = 0.0f;
    /**
     * Last zoom scale. New pages start at it, and both showPage and resetZoom set it back to 1.
     */
    private float zoomScale = 1;
    private AssetSelectionTracker model;
    private AssetViewerViewPager pager;
    private PhotoPagerAdapter adapter;
    private CloudAsset dataSource;
    private View rootView;

    private AssetSelectionTracker getModel() {
        return model;
    }

    /**
     * A weak reference does not keep the ImageWorker alive. Once it is collected, getCurrentPager
     * returns null and callers fall back to plain decoding or fetching.
     */
    private WeakReference<ImageWorker> viewRef;

    private ImageWorker getCurrentPager() {
        return viewRef != null ? viewRef.get() : null;
    }

    public void setCurrentPager(ImageWorker imageWorker) {

        // A null worker is ignored, so any earlier reference stays in place.
        if (imageWorker == null) {
            return;
        }

        viewRef = new WeakReference<>(imageWorker);
    }

    public class PhotoPagerAdapter extends PagerAdapter implements ModelProvider {

        public PhotoPagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        public LayoutInflater inflater;
        public Context context;

        @Override
        public int getCount() {
            if (dataSource instanceof AssetFile) {
                if (((AssetFile) dataSource).getMetadata() != null) {
                    pageIndex = ((AssetFile) dataSource).getMetadata().optInt("pages", 1);
                }
                return pageIndex;
            }
            return -1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so only a
            // RelativeLayout that is the same object matches.
            return (object instanceof RelativeLayout) && view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = inflater.inflate(ResourceIds.Layouts.pagerPage, container, false);

            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            // A 1080x1920 screen gives 756x1344. The same size goes into the cache key and the
            // fetch, so lookup and download agree.
            int width = (int) (displayMetrics.widthPixels * 0.7);
            int height = (int) (displayMetrics.heightPixels * 0.7);

            final FloatPoint size = new FloatPoint(width, height);

            final PhotoPage photoPage = setupPage(view, displayMetrics);

            photoPage.getAttacher2().setZoomScrollListener(new ZoomScrollListener() {
                @Override
                public void onZoom(float scale, float focusX, float focusY) {

                    // Pages are found by a view id equal to their position (set before addView
                    // below). Here position-1 is called right and position+1 left.
                    View rightPager = pager.findViewById((position - 1));
                    View leftPager = pager.findViewById((position + 1));

                    zoomScale = scale;
                    scrollOffset = focusY;

                    // At a scale of 0.5 or less the pager is left for the previous mode. Any other
                    // previous mode does nothing.
                    if (scale <= 0.5f) {

                        if (controller.getPreviousMode() == ViewMode.AdobeMultiPageGridView) {
                            controller.showGridMode();
                        } else if (controller.getPreviousMode() == ViewMode.AdobeMultiPageListView) {
                            controller.showListMode();
                        }

                    } else {

                        // Neighbours get the same scale. The right one is anchored at the screen
                        // width and the left one at 0, both at the last focus Y.
                        if (rightPager != null) {
                            PhotoView rightPhotoView = (PhotoView) ((RelativeLayout) rightPager).getChildAt(0);

                            rightPhotoView.getAttacher().setScale(scale,
                                    PhotoPagerController.this.context.getResources().getDisplayMetrics().widthPixels, scrollOffset, false);
                        }

                        if (leftPager != null) {

                            PhotoView leftPhotoView = (PhotoView) ((RelativeLayout) leftPager).getChildAt(0);

                            leftPhotoView.getAttacher().setScale(scale,
                                    0, scrollOffset, false);

                        }

                    }

                }

                @Override
                public void onScroll(float percentage, float scrollOffset) {

                    View rightView = pager.findViewById((position - 1));
                    View leftView = pager.findViewById((position + 1));

                    // A positive percentage moves the position-1 page to X = screen width, and a
                    // negative one moves position+1 to X = 0. Zero does nothing. The Y applied is
                    // the field holding the last zoom focus, not the scrollOffset parameter, which
                    // shadows it.
                    if (percentage > 0) {

                        lastPositionOffset = PhotoPagerController.this.context.getResources().getDisplayMetrics().widthPixels;

                        if (rightView == null) {
                            return;
                        }

                        ((PhotoView) ((RelativeLayout) rightView).getChildAt(0)).getAttacher().setOffsetX(lastPositionOffset);
                        ((PhotoView) ((RelativeLayout) rightView).getChildAt(0)).getAttacher().setOffsetY(PhotoPagerController.this.scrollOffset);

                    } else if (percentage < 0) {

                        lastPositionOffset = 0;

                        if (leftView == null) {
                            return;
                        }

                        ((PhotoView) ((RelativeLayout) leftView).getChildAt(0)).getAttacher().setOffsetX(lastPositionOffset);
                        ((PhotoView) ((RelativeLayout) leftView).getChildAt(0)).getAttacher().setOffsetY(PhotoPagerController.this.scrollOffset);

                    }

                }
            });


            if (dataSource instanceof AssetFile) {

                // Cancellation and errors pass null data, which makes decodeAndShow show the error
                // view.
                final ElementCollection<byte[], AssetError> callback = new ElementCollection<byte[], AssetError>() {
                    @Override
                    public void onCancellation() {
                        decodeAndShow(null, photoPage, size, position);
                    }

                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onCompletion(byte[] data) {
                        decodeAndShow(data, photoPage, size, position);
                    }

                    @Override
                    public void onError(AssetError assetError) {
                        decodeAndShow(null, photoPage, size, position);
                    }
                };

                if (ImageLoader.isRenditionLoadingEnabled()) {

                    // If the worker already has a drawable under this rendition key, it is shown
                    // and the fetch is skipped.
                    boolean hasCache = false;

                    photoPage.showPhotoView();

                    ImageWorker current = getCurrentPager();
                    if (current != null) {

                        final BitmapDrawable imgDrawable = current.getCachedBitmap(HashUtils.getRenditionKey(dataSource,
                                RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position));

                        if (imgDrawable != null) {
                            photoPage.showDrawable(imgDrawable);
                            hasCache = true;
                        }

                    }

                    if (!hasCache) {
                        ((AssetFile) dataSource).getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position, callback);
                    }

                } else {
                    // With rendition loading off, the page shows its content view and nothing is
                    // requested.
                    photoPage.showContentView();
                }

            }

            // The id lets the zoom and scroll listeners of neighbouring pages find this page.
            view.setId(position);
            container.addView(view);
            return view;

        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast relies on every page root being a RelativeLayout, which isViewFromObject
            // also requires.
            container.removeView((RelativeLayout) object);
        }

        @NonNull
        private PhotoPage setupPage(View view, DisplayMetrics displayMetrics) {
            PhotoPage page = new PhotoPage();
            page.setRootView(view);
            page.setDisplayMetrics(displayMetrics);
            page.initViews(context);
            page.initAttacher();
            page.setHost(this);
            // New pages take on the current zoom and offsets, so a page scrolled into view matches
            // its neighbours.
            page.getAttacher2().setScale(zoomScale);
            page.getAttacher2().setOffsetX(lastPositionOffset);
            page.getAttacher2().setOffsetY(scrollOffset);

            return page;
        }

        @Override
        public AssetSelectionTracker getSelectionTracker() {
            return getModel();
        }
    }

    /**
     * Clears the shared zoom state, then reattaches the adapter so pages are rebuilt with the
     * defaults. initPager must have run first.
     */
    public void showPage(final int position) {

        zoomScale = 1;
        lastPositionOffset = 0.0f;
        scrollOffset = 0.0f;

        pager.setAdapter(adapter);
        pager.setCurrentItem(position);

    }

    private void decodeAndShow(byte[] data,
                               final PhotoPage photoPage,
                               FloatPoint size,
                               int position) {

        // Once rootView is cleared, late results are dropped; the callback checks this again.
        if (rootView == null) {
            return;
        }

        if (data == null) {
            photoPage.showErrorView();
            return;
        }

        // With a worker, the bytes are decoded and cached under the rendition key, then shown, or
        // the error view is shown if no drawable comes back. Without one they are decoded
        // directly, and showBitmap receives null if decoding fails.
        ImageWorker current = getCurrentPager();
        if (current != null) {

            // Load the drawable from the downloaded bytes under the rendition's key
            current.loadBitmapFromBytes(HashUtils.getRenditionKey(dataSource,
                    RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, size, position), data,
                    new CompletionCallback<BitmapDrawable>() {
                        @Override
                        public void onCompletion(BitmapDrawable info) {
                            if (rootView == null) {
                                return;
                            }

                            if (info == null) {
                                photoPage.showErrorView();
                            } else {
                                photoPage.showDrawable(info);
                            }

                        }
                    }, new ErrorCallback<AssetError>() {
                        @Override
                        public void onError(AssetError assetError) {
                            photoPage.showErrorView();
                        }
                    });
        } else {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            photoPage.showBitmap(bitmap);
        }

    }

    /**
     * Sets scale 1 on the pages currently attached to the pager; the offsets are left as they are.
     */
    public void resetZoom() {
        zoomScale = 1;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View view = pager.getChildAt(i);

            if (view == null)
                continue;

            PhotoView rightPhotoView = (PhotoView) ((RelativeLayout) view).getChildAt(0);
            rightPhotoView.getAttacher().setScale(zoomScale);
        }
    }

    /**
     * rootView must be set. The adapter is created here but attached only in showPage.
     */
    public void initPager(Context context) {

        this.context = context;
        pager = (AssetViewerViewPager) rootView.findViewById(ResourceIds.Ids.pageViewPager);
        adapter = new PhotoPagerAdapter(this.context);

        // Keeping one page on each side alive lets the zoom and scroll listeners find neighbours
        // by id; the margin is 15 px.
        pager.setOffscreenPageLimit(1);
        pager.setPageMargin(15);

    }

    public void setDataSource(CloudAsset dataSource) {
        this.dataSource = dataSource;
    }

    public void setModel(AssetSelectionTracker model) {
        this.model = model;
    }

    public void setController(PageViewController controller) {
        this.controller = controller;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

}
