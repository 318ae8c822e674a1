/*
 * A LinearLayout that paints a shadow drawable on top of its children after normal drawing,
 * spanning the full width from a top offset down to the bottom. XML attributes choose whether the
 * shadow starts enabled, which drawable it uses, and whether it begins at the view's height.
 * onSizeChanged and setShadowTopOffset keep the drawable's bounds current, while setShadowEnabled
 * can fade the shadow by animating an alpha that draw applies only to nine-patch drawables.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.auth2.AppResources;

public class ShadowLinearLayout extends LinearLayout {
    private int width;
    private int height;

    private Drawable shadowDrawable;
    private NinePatchDrawable ninePatchShadow;
    private int shadowTop;
    private float shadowAlpha = 1.0f;
    private boolean shadowEnabled;
    private final boolean matchHeightShadow;
    private ObjectAnimator shadowAnimator;

    /**
     * Animator property for shadowAlpha. Each set requests a redraw on the next animation frame so
     * the fade becomes visible.
     */
    private static Property<ShadowLinearLayout, Float> SHADOW_ALPHA = new Property<ShadowLinearLayout, Float>(Float.class, "shadowAlpha") {
        @Override
        public Float get(ShadowLinearLayout object) {
            return object.shadowAlpha;
        }

        @Override
        public void set(ShadowLinearLayout object, Float value) {
            object.shadowAlpha = value;
            ViewCompat.postInvalidateOnAnimation(object);
        }
    };

    public ShadowLinearLayout(Context context) {
        this(context, null, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray thumbnailRoot = context.obtainStyledAttributes(attrs, AppResources.StyleableRes.ShadowLinearLayout, 0, 0);

        shadowEnabled = thumbnailRoot.getBoolean(AppResources.StyleableRes.ShadowLinearLayout_shadowEnabled, true);
        matchHeightShadow = thumbnailRoot.getBoolean(AppResources.StyleableRes.ShadowLinearLayout_matchHeightShadow, false);
        shadowDrawable = thumbnailRoot.getDrawable(AppResources.StyleableRes.ShadowLinearLayout_shadowDrawable);
        // A default drawable is loaded only when the shadow starts enabled. Otherwise
        // shadowDrawable stays null and draw paints nothing, even after setShadowEnabled(true).
        if (shadowDrawable == null && shadowEnabled) {
            shadowDrawable = context.getResources().getDrawable(AppResources.DrawableRes.default_shadow);
        }

        if (shadowDrawable != null) {
            // The callback lets the drawable ask this view to invalidate.
            shadowDrawable.setCallback(this);

            // Only a nine-patch exposes the paint whose alpha draw changes, so the fade alpha
            // reaches this drawable type alone.
            if (shadowDrawable instanceof NinePatchDrawable) {
                ninePatchShadow = (NinePatchDrawable) shadowDrawable;
            }
        }

        // A ViewGroup flagged willNotDraw skips draw and goes straight to dispatching children, so
        // the flag must be cleared for the shadow code in draw to run.
        setWillNotDraw(!shadowEnabled);
        thumbnailRoot.recycle();
    }

    private void updateShadowBounds() {
        if (shadowDrawable != null) {
            // Bounds run from shadowTop to the bottom edge. For example, a 400x100 view with
            // offset 20 gets (0, 20, 400, 100).
            shadowDrawable.setBounds(0, shadowTop, width, height);
        }
    }

    public void setShadowEnabled(boolean enable, boolean animate) {
        // Cancelling a running fade-out still fires its onAnimationEnd, which switches the shadow
        // off. The assignments below run afterwards and overwrite that.
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
            shadowAnimator = null;
        }
        // During an animated disable the flag stays true until the fade ends, so draw keeps
        // painting while alpha falls to 0.
        shadowEnabled = enable || (animate && shadowDrawable != null);

        if (animate && shadowDrawable != null) {
            // Enabling fades from 0 to 1 and disabling from 1 to 0, over 1000 ms.
            shadowAnimator = ObjectAnimator.ofFloat(this, SHADOW_ALPHA, enable ? 0f : 1f, enable ? 1f : 0f);
            shadowAnimator.setDuration(1000);
            if (!enable) {
                shadowAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        shadowEnabled = false;
                        setWillNotDraw(true);
                        ViewCompat.postInvalidateOnAnimation(ShadowLinearLayout.this);
                    }
                });
            }
            shadowAnimator.start();
        } else {
            // Without animation the change is immediate: full opacity when enabling, nothing drawn
            // when disabling.
            shadowAlpha = 1.0f;
        }
        ViewCompat.postInvalidateOnAnimation(this);
        setWillNotDraw(!shadowEnabled);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (shadowDrawable != null && shadowEnabled) {
            if (ninePatchShadow != null) {
                // An alpha of 0.5 becomes paint alpha 127, because the cast truncates.
                ninePatchShadow.getPaint().setAlpha((int) (255 * shadowAlpha));
            }
            shadowDrawable.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        if (matchHeightShadow) {
            // With matchHeightShadow, each size change moves shadowTop to the new height,
            // overriding any earlier setShadowTopOffset value.
            shadowTop = h;
        }
        updateShadowBounds();
    }

    public void setShadowTopOffset(int value) {
        shadowTop = value;
        updateShadowBounds();
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
