// Stand-in of the BlurView library (not served): a plain FrameLayout that keeps the blur settings
// and draws its children unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private float radius;
    private boolean enabled = true;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the view whose content would be blurred behind this one. */
    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
