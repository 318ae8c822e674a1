/*
 * Page view for a multi-page viewer that shows one page's image, a placeholder or an error state.
 * The page index set by the caller filters image deliveries, so results for another position are
 * dropped. The error view is sized from the viewport size provider or, when a drawable arrives
 * first, from the drawable's intrinsic size, which also seeds the provider if it reports no size
 * yet. cachedWidth and cachedHeight use -1 to mean not yet sized.
 */
package app.multipage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.assets.ui.grid.PhotoPage;

public class FixedSizePageView extends PhotoPage {
    private ViewportSize sizeProvider;

    public int pageIndex;
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    public FixedSizePageView() {
    }

    @Override
    public void setContentVisible(final boolean visible) {
        // Hiding content swaps in the error view and hides the progress bar; the error view is
        // resized only while a cached dimension is still -1.
        if (!visible) {
            photoView.setVisibility(View.GONE);
            if (cachedHeight == -1 || cachedWidth == -1) {
                cachedHeight = sizeProvider.getHeight();
                cachedWidth = sizeProvider.getWidth();
                applyErrorViewSize(cachedHeight, cachedWidth);
            }
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        super.setContentVisible(visible);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Both views start hidden after the base class builds them; a later show call or
        // setContentVisible reveals one of them.
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showBitmap(Bitmap bitmap, int position) {
        // Skips bitmaps for another position, for example a late result for page 2 that arrives
        // after this view was set to page 5.
        if (pageIndex != position) return;

        super.showBitmap(bitmap);
        photoView.setAlpha(1.0f);
    }

    // Fills the parent when the page is at least screen-sized, otherwise uses the page's own size.
    private void applyErrorViewSize(int width, int height) {
        RelativeLayout.LayoutParams lp;
        // Example: on a 1080x1920 display a 600x800 size gets exact 600x800 params, while
        // 1080x1920 or larger fills the parent.
        if (width >= this.displayMetrics.widthPixels && height >= this.displayMetrics.heightPixels) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp =  new RelativeLayout.LayoutParams(width, height);
        }
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        errorView.setLayoutParams(lp);
    }

    public void showDrawable(BitmapDrawable drawable, int position) {
        // Sizing runs before the position check, so even a drawable for another page can size the
        // error view and seed the provider.
        if (cachedHeight == -1 || cachedWidth == -1) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (sizeProvider.getHeight() == -1 || sizeProvider.getWidth() == -1) {
                sizeProvider.setSize(w, h);
            }
            applyErrorViewSize(w, h);
        }

        if (pageIndex != position) return;

        super.showDrawable(drawable);
        photoView.setAlpha(1.0f);
    }

    @Override
    public void showPhotoOnly() {
        super.showPhotoOnly();
    }

    public void showPlaceholder() {
        photoView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        photoView.setLayoutParams(lp);
        // Visible but transparent, so the photo keeps its full-size slot while the progress bar
        // shows; showBitmap and showDrawable restore alpha to 1.
        photoView.setAlpha(0.0f);

        progressBar.setVisibility(View.VISIBLE);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSizeProvider(ViewportSize sizeProvider) {
        this.sizeProvider = sizeProvider;
    }
}
