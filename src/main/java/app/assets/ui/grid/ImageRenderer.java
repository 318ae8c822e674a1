package app.assets.ui.grid;

import android.view.View;

import com.adobe.aero.R;

/**
 * The page of the one-up view: a PhotoPage whose photo is turned by the asset's rotation, and
 * whose video indicator marks the still of a video.
 */
public class ImageRenderer extends PhotoPage {
    private int targetSize;
    private int rotation;

    /** The size, in pixels, the page's rendition is meant for. */
    public void setItemCount(int targetSize) {
        this.targetSize = targetSize;
    }

    public int getTargetSize() {
        return targetSize;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /** Turns the photo by the rotation. */
    public void refresh() {
        photoView.setRotation(rotation);
    }

    public void showVideoIndicator() {
        findView(R.id.video_indicator).setVisibility(View.VISIBLE);
    }
}
