/*
 * Shows a PNG rendition of one cloud asset inside a single pager page. The owner sets the view,
 * asset, cache and options, then calls attach, which builds an ImageRenderer around the view. It
 * then calls load, which shows a cached bitmap or requests a screen-sized rendition whose bytes go
 * to render. render caches and decodes the bytes through the image cache while that cache is still
 * alive, decodes them directly otherwise, and shows an error view on failure. The cache is held
 * weakly, and clearing the view also clears the renderer's context.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import app.assets.sdk.core.ui.photoview.gesture.GestureListener;
import image.loader.cache.ImageWorker;
import e.a.d.b.i.t.oneup.view.OneUpPageState;

import java.lang.ref.WeakReference;

/**
 * Presenter for a single page of the view pager.
 * <p>
 * Each page's presenter fetches a png rendition of its asset and displays
 * it in the page's view.
 * </p>
 */
public class RenditionImagePresenter implements ModelProvider {

    /**
     * Model displayed by this presenter
     **/
    public CloudAsset asset;
    /**
     * Options returned from getRenderOptions().
     **/
    private AssetSelectionTracker options;
    /**
     * View that will display the current rendition
     **/
    public View view;
    /**
     * Renders the rendition into the page's view
     **/
    public ImageRenderer renderer;
    /**
     * Cache used to restore images and to cache them for later use
     **/
    private WeakReference<ImageWorker> cacheRef;
    /**
     * Page state whose listener is notified through notifyHost()
     **/
    public OneUpPageState host;
    /**
     * Rotation to be applied to current rendition
     **/
    private int rotation;
    /**
     * 14dp converted to pixels
     **/
    public float cornerRadius;
    /**
     * Set by attach and cleared by setView(null), which also clears the renderer's context.
     */
    public Context context;
    /**
     * Screen metrics captured in attach; their pixel width and height become the requested
     * rendition size in load, so load must follow attach.
     */
    public DisplayMetrics metrics;
    /**
     * Handed to the renderer's setItemCount only during attach, so a later setTargetSize does not
     * reach a renderer that is already attached.
     */
    public int targetSize;

    /**
     * Set up the renderer for the current view
     */
    public void attach(Context context, OneUpPageState host) {
        // Order matters here: the view must already be set through setView because it becomes the
        // renderer's root view, and metrics must be stored before the renderer receives them.
        // Rotation is read once here, so setRotation after attach does not change the displayed
        // rendition.
        this.context = context;
        this.host = host;
        this.metrics = context.getResources().getDisplayMetrics();
        this.renderer = new ImageRenderer();
        renderer.setRootView(view);
        this.renderer.setDisplayMetrics(metrics);
        renderer.setItemCount(targetSize);
        renderer.initViews(context);
        renderer.setHost(this);
        renderer.setRotation(getRotation());
        renderer.setTapInterceptor(createTouchListener());
        renderer.initAttacher();
        renderer.getAttacher2().setOnGestureListener(new GestureListener() {
            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {

            }

            @Override
            public void onDrag(float dx, float dy) {

            }
        });
        renderer.refresh();
        Resources resources = context.getResources();
        // Converts 14dp using the screen density; a density of 2.0 gives 28 pixels, and 3.0 gives
        // 42.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.getDisplayMetrics());
    }

    public void load() {
        // Only AssetFile assets are loaded; any other asset, or no asset, leaves the page
        // untouched.
        if (asset != null && asset instanceof AssetFile) {

            renderer.showPhotoView();
            boolean reRender = true;
            if (cacheRef != null) {
                ImageWorker cache = cacheRef.get();
                if (cache != null) {
                    // The cache key is the asset id followed by the file's cache key suffix;
                    // render and releaseCache build the same key, so all three must stay in step.
                    BitmapDrawable bd = cache.getCachedBitmap(asset.getAssetId() + ((AssetFile) asset).getCacheKeySuffix());
                    if (bd != null) {
                        renderer.showDrawable(bd);
                        // The rendition is a still image, so a mime type such as "video/mp4" gets
                        // an indicator drawn over it.
                        if(((AssetFile) asset).getMimeType().startsWith("video/")) {
                            renderer.showVideoIndicator();
                        }
                        // A cache hit skips the rendition request entirely.
                        reRender = false;
                    }
                }
            }

            // The requested size is the full screen in pixels, so a 1080 by 1920 screen asks for a
            // 1080 by 1920 rendition.
            if (reRender) {
                // Specify the expected width and height to download the appropriate rendition.
                ElementCollection<byte[], AssetError> listener = new ElementCollection<byte[], AssetError>() {
                    @Override
                    public void onCompletion(byte[] responseBytes) {
                        // Downloaded PNG bytes go straight to render, which stores them in the
                        // cache for the next load.
                        RenditionImagePresenter.this.render(responseBytes);
                    }

                    @Override
                    public void onError(AssetError error) {
                        // Errors and cancellation both end in render(null), which shows the error
                        // view.
                        RenditionImagePresenter.this.render(null);
                    }

                    @Override
                    public void onCancellation() {
                        RenditionImagePresenter.this.render(null);
                    }

                    @Override
                    public void onValueChanged(double v) {

                    }
                };

                ((AssetFile)asset).getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG,
                        new FloatPoint(metrics.widthPixels, metrics.heightPixels),
                        0,
                        listener);
            }
        }
    }

    /**
     * Swap rendered image with new bytes
     *
     * @param bytes null sets error state
     */
    private void render(final byte[] bytes) {

        // A null view means the page was detached through setView(null), so results arriving
        // afterwards are dropped.
        if (view == null) {
            return;
        }

        // The weakly held cache may have been collected, in which case it is null and the bytes
        // are decoded directly in the last branch.
        final ImageWorker cache = cacheRef != null ? cacheRef.get() : null;
        if(bytes == null ) {
            renderer.showErrorView();
        } else if(cache != null){
            if (cache != null) {
                // Raw bytes are stored under the same key that load reads, then the cache decodes
                // them into a drawable.
                cache.putByteArray(asset.getAssetId() + ((AssetFile) asset).getCacheKeySuffix(), bytes);
                cache.loadBitmapFromBytes(
                        asset.getAssetId() + ((AssetFile)asset).getCacheKeySuffix(),
                        bytes,
                        new CompletionCallback<BitmapDrawable>() {
                            @Override
                            public void onCompletion(BitmapDrawable bm) {
                                // Checked again because decoding reports back through a callback
                                // that may run after the view was cleared.
                                if (view == null) {
                                    return;
                                }
                                if (bm == null) {
                                    renderer.showErrorView();
                                } else {
                                    renderer.showDrawable(bm);
                                    if(asset != null && ((AssetFile)asset).getMimeType().startsWith("video/")) {
                                        renderer.showVideoIndicator();
                                    }
                                }
                            }
                        },
                        new ErrorCallback<AssetError>() {
                            @Override
                            public void onError(AssetError assetError) {
                                if (view != null) {
                                    renderer.showErrorView();
                                }
                            }
                        });
            }
        } else {
            // BitmapFactory returns null for bytes it cannot decode.
            Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            renderer.showBitmap(bm);
            if(asset !=null && ((AssetFile)asset).getMimeType().startsWith("video/")) {
                renderer.showVideoIndicator();
            }
        }
    }

    @Override
    public AssetSelectionTracker getSelectionTracker() {
        // Returns whatever setOptions stored, or null if it was never called.
        return getOptions();
    }

    /**
     * Cancel any pending rendition request
     */
    public void releaseCache() {
        // Cancels any pending cache task for this asset's key; the key is built by casting to
        // AssetFile, so the asset must be one.
        if (cacheRef != null) {
            ImageWorker cache = cacheRef.get();
            if(cache != null) {
                cache.cancelPendingTask(asset.getAssetId() + ((AssetFile)asset).getCacheKeySuffix());
            }
        }
    }

    private AssetSelectionTracker getOptions() {
        return options;
    }

    /**
     * Asset representation associated with the photo view
     */
    public CloudAsset getAsset() {
        return asset;
    }

    public int getTargetSize() {
        return targetSize;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * This view will display the rendition
     */
    public View getView() {
        return view;
    }

    /**
     * Notify the host's listener of this page's asset
     */
    public void notifyHost() {
        // host comes from attach, so attach must have run first.
        if(host.getPageListener() != null) {
            host.getPageListener().onAssetSelected(asset);
        }
    }

    private PhotoPage.TapInterceptor createTouchListener() {
        return new PhotoPage.TapInterceptor() {

            @Override
            public boolean intercept(float x, float y) {
                return false;
            }
        };
    }

    public void setAsset(CloudAsset asset) {
        this.asset = asset;
    }

    public void setOptions(AssetSelectionTracker options) {
        this.options = options;
    }

    public void setTargetSize(int targetSize) {
        this.targetSize = targetSize;
    }

    public void setView(View view) {
        this.view = view;
        // Dropping the view also drops the stored context and the renderer's context, so neither
        // keeps the Context once the page's view is gone; the renderer is null before attach,
        // hence the check.
        if(view == null) {
            context = null;
            PhotoPage page = renderer;
            if(page != null) {
                page.setContext(null);
            }
        }
    }

    public void setRotation(int rotation) {
        // Takes effect only on the next attach, which passes it to the renderer.
        this.rotation = rotation;
    }

    public void setCache(ImageWorker cache) {
        // A null cache is ignored, keeping any earlier cache reference.
        if(cache == null) {
            return;
        }
        // Held weakly so this presenter does not keep the cache alive; every user calls get() and
        // handles a null result.
        this.cacheRef = new WeakReference<>(cache);
    }
}
