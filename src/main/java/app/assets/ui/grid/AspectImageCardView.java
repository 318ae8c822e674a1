package app.assets.ui.grid;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import app.sdk.callback.res.ResourceIds.Ids;
import com.adobe.creativesdk.foundation.internal.grid.utils.DynamicHeightImageView;

/**
 * Card view that allows changing the aspect ratio of its image view.
 */
public abstract class AspectImageCardView extends BaseCardView {
    private float baseScale = 0f;

    public AspectImageCardView() {
    }

    /**
     * A call with the current scale returns early. A nonzero base scale overrides the requested
     * value. The ratio applied is this.scale, which super has just set.
     */
    @Override
    public void setScale(float scale) {
        if (scale == this.scale) {
            return;
        }

        super.setScale(baseScale != 0f ? baseScale : scale);
        ((DynamicHeightImageView)imageView).setHeightRatio(this.scale);
    }

    @Override
    public void updateBackground() {
        // Do nothing.
    }

    /**
     * Matches the height ratio of the image view to the bitmap unless a base scale is set.
     * @param bitmap The bitmap to set to the image view.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {

        // The ratio is height over width: a 300x200 bitmap gives 0.667. It is replaced only when
        // it differs from the current ratio by more than 0.01. A null bitmap or a set base scale
        // gives a ratio of 1.
        if (bitmap != null && baseScale == 0f) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float ratio = (float)height / width;
            boolean changed = Math.abs(((DynamicHeightImageView)imageView).getHeightRatio() - ratio) > 0.01;
            if (changed) {
                ((DynamicHeightImageView)imageView).setHeightRatio(ratio);
            }
        } else {
            ((DynamicHeightImageView)imageView).setHeightRatio(1);
        }

        super.setBitmap(bitmap);
    }

    /**
     * Once this is nonzero, later setScale calls use it instead of their argument, and setBitmap
     * stops matching the bitmap's shape.
     */
    public void setBaseScale(float scale) {
        baseScale = scale;
        setScale(baseScale);
    }

    public void hideLabels() {
        TextView view = (TextView)findView(Ids.aspect_label);
        findView(Ids.aspect_label_bar).setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    public void hideBadge() {
        findView(Ids.aspect_badge).setVisibility(View.GONE);
    }

    @Override
    public void applyLayout() {
        // imageView is null until findViews has run.
        if (imageView != null) {
            ((DynamicHeightImageView)imageView).setHeightRatio(scale);
        }
        super.applyLayout();
    }
}
