/*
 * Drives one photo page: it finds its views under a root view, shows a bitmap scaled to the
 * screen, switches between the photo, content and error views, and forwards photo taps to the
 * host's selection tracker. Call setRootView before initViews, because every lookup goes through
 * rootView. Set displayMetrics before showing an image, and set host before the first tap arrives.
 * Visibility changes go through the inner PageControls object, which calls back into this page's
 * own setContentVisible and showPhotoOnly.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.creativesdk.foundation.internal.utils.photoview.PhotoView;

import app.sdk.callback.res.ResourceIds;
import app.ui.widget.BitmapScaler;
import app.ui.widget.photo.PhotoAttacher;

/**
 * A single photo page: the photo view, a content view, an error view and a progress bar,
 * with related properties and methods.
 */
public class PhotoPage {
    /**
     * Set only by initAttacher, so getAttacher2 returns null until that has run.
     */
    private PhotoAttacher attacher;
    public Context context;
    public DisplayMetrics displayMetrics;
    public View photoView;
    /**
     * When null, every tap goes on to the host's tap handler.
     */
    public TapInterceptor tapInterceptor;
    /**
     * Read on every tap to reach the selection tracker's tap handler.
     */
    public ModelProvider host;
    public View rootView;

    public View contentView;
    public View errorView;
    public ProgressBar progressBar;
    /**
     * Created in initViews; before that, showContentView, showErrorView and showPhotoView throw
     * NullPointerException.
     */
    public PageControls controller;

    /**
     * Set up the slide's image attacher & add a tap listener.
     */
    public void initAttacher() {
        // use the view's own attacher, or create one when it has none
        if (((PhotoView) photoView).getAttacher() != null) {
            // photoView must be a PhotoView here or the cast fails.
            attacher = ((PhotoView) photoView).getAttacher();

        } else {
            attacher = new PhotoAttacher((ImageView) photoView);
        }

        class PhotoTapListener implements PhotoAttacher.OnPhotoTapListener {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Taps are passed on unless an interceptor is set and blocks them
                if ((tapInterceptor == null || !tapInterceptor.intercept(x, y))
                        && host.getSelectionTracker().getPhotoTapHandler() != null) {
                    // The handler is fetched again rather than cached, and a tap is dropped when
                    // the tracker has no handler, even if nothing intercepted it.
                    host.getSelectionTracker().getPhotoTapHandler().handleTap();
                }
            }
        }

        attacher.setOnPhotoTapListener(new PhotoTapListener());

    }

    /**
     * Bitmap wrapper for the content view image.
     */
    public void showBitmap(Bitmap bitmap) {
        RelativeLayout.LayoutParams layoutParams;
        Bitmap thumbnail;
        // WRAP_CONTENT applies only when both sides reach the screen size: on a 1080x1920 screen a
        // 2000x3000 bitmap wraps its content, while a 2000x1000 bitmap fails the height test and
        // fills the parent.
        if (bitmap.getWidth() >= displayMetrics.widthPixels && bitmap.getHeight() >= displayMetrics.heightPixels) {
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        // Centering is added in both branches, so a wrapped image sits in the middle of the page.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoView.setLayoutParams(layoutParams);

        // update bitmap to best fit screen
        thumbnail = BitmapScaler.createThumbnail(bitmap,
                displayMetrics.widthPixels, displayMetrics.heightPixels);

        ((ImageView) photoView).setImageBitmap(thumbnail);
        // Hiding the progress bar marks the load as finished.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the drawable's bitmap, laid out by the drawable's intrinsic size.
     */
    public void showDrawable(BitmapDrawable bd) {
        // The layout choice uses the drawable's intrinsic size, but the scaling below still works
        // on the raw bitmap.
        int bitmapWidth = bd.getIntrinsicWidth();
        int bitmapHeight = bd.getIntrinsicHeight();

        Bitmap bitmap = bd.getBitmap();
        RelativeLayout.LayoutParams layoutParams;
        if (bitmapWidth >= displayMetrics.widthPixels && bitmapHeight >= displayMetrics.heightPixels) {
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoView.setLayoutParams(layoutParams);

        // update bitmap to best fit screen
        Bitmap thumbnail = BitmapScaler.createThumbnail(bitmap,
                displayMetrics.widthPixels, displayMetrics.heightPixels);

        ((ImageView) photoView).setImageBitmap(thumbnail);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Method for finding a View in this PhotoPage.
     */
    public View findView(int id) {
        // Throws NullPointerException if setRootView has not been called.
        return this.rootView.findViewById(id);
    }

    public PhotoAttacher getAttacher2() {
        return attacher;
    }

    /**
     * Return the root View.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Show only the photo view; hide the rest.
     */
    public void showPhotoOnly() {
        photoView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Show only the (non-photo) content view, whichever it is.
     */
    public void showContentView() {
        // Resolves to setContentVisible(true): content shown, photo, error and progress bar
        // hidden.
        this.controller.toggleContent(true);
    }

    /**
     * Show only the error; hide the rest.
     */
    public void showErrorView() {
        this.controller.toggleContent(false);
    }

    /**
     * message is a string resource id; the text goes to the errorText view inside errorView after
     * the error view is made visible.
     */
    public void showErrorMessage(int message) {
        showErrorView();

        TextView errorTextview = (TextView) errorView.findViewById(ResourceIds.Ids.errorText);
        errorTextview.setText(message);
    }

    public void setContentVisible(boolean mode) {
        // The photo is hidden in both modes, and exactly one of the content and error views ends
        // up visible.
        photoView.setVisibility(View.GONE);

        if (mode) {
            contentView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }

        progressBar.setVisibility(View.GONE);
    }

    public void showPhotoView() {
        // Unlike the content and error paths, showPhotoOnly leaves the progress bar's visibility
        // untouched.
        this.controller.showPhoto();
    }

    public void initViews(Context context) {
        // All four views come from rootView, and the progress bar stays visible until an image is
        // shown or the content or error view replaces it.
        this.photoView = findView(ResourceIds.Ids.photoView);
        this.contentView = findView(ResourceIds.Ids.contentView);
        this.errorView = findView(ResourceIds.Ids.errorView);
        this.progressBar = (ProgressBar) findView(ResourceIds.Ids.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Overwrites any context given earlier through setContext; whichever call runs last wins.
        this.context = context;
        this.controller = new PageControls();
    }

    public void setTapInterceptor(TapInterceptor interceptor) {
        this.tapInterceptor = interceptor;
    }

    /**
     * Receives the tap coordinates that the attacher reports to PhotoTapListener.
     */
    public interface TapInterceptor {
        /**
         * Return true to block the tap event.
         */
        boolean intercept(float x, float y);
    }

    /**
     * A non-static inner class, so each PageControls acts on the page that created it.
     */
    public class PageControls {
        public void toggleContent(boolean mode) {
            setContentVisible(mode);
        }

        public void showPhoto() {
            showPhotoOnly();
        }
    }

    public void setContext(Context activityContext) {
        this.context = activityContext;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setHost(ModelProvider modelProvider) {
        this.host = modelProvider;
    }
}
