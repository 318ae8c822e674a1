/*
 * Builds touch listeners that give visual press feedback: a slight shrink, a slight enlarge, or a
 * vignette background that fades in. Each effect is undone on ACTION_UP or ACTION_CANCEL. Every
 * listener returns false, so the view's own touch handling still runs after the effect starts.
 */
package com.telvono.beprojects.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.telvono.beprojects.R;

public class BackgroundEffectsUtil {
    /**
     * This is the top of a Drawable's 0–255 alpha range, so an animated fraction from 0 to 1
     * scales linearly onto it.
     */
    public static final int MAX_ALPHA = 255;

    @SuppressLint({"ClickableViewAccessibility"})
    public static View.OnTouchListener scaleDownTouchListener() {
        return (view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The press shrinks the view to 95% over 100 ms and the release restores it
                    // over a slower 300 ms. The new animate() call takes over the scale properties
                    // from wherever the press animation reached.
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                    break;
            }
            // Because the event is not consumed, the view's onTouchEvent still runs. Later UP or
            // CANCEL events reach this listener only if that handling claims the DOWN, as
            // clickable views do.
            return false;
        };
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public static View.OnTouchListener scaleUpTouchListener() {
        return (view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
            }
            return false;
        };
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public static View.OnTouchListener vignetteTouchListener(Context context) {
        return (view, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // The drawable is looked up again on every press and replaces the view's
                    // current background. After release the background ends as null, not as
                    // whatever was there before.
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.vignette_effect);
                    view.setBackground(drawable);
                    // getDrawable can yield null, and in that case no fade is started.
                    if (view.getBackground() == null) return false;
                    // The alpha starts at 0 so that the fade begins fully transparent.
                    view.getBackground().setAlpha(0);
                    view.animate().setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (view.getBackground() != null) {
                                // The fraction maps straight to alpha; at 0.5 the alpha is
                                // (int)(0.5*255) = 127.
                                view.getBackground().setAlpha((int) (animation.getAnimatedFraction() * MAX_ALPHA));
                            }
                        }
                    }).start();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // setUpdateListener replaces the fade-in listener on the view's shared
                    // animator. The alpha runs the other way, so at fraction 0.25 it is
                    // (int)(0.75*255) = 191.
                    view.animate().setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (view.getBackground() != null) {
                                view.getBackground().setAlpha((int) ((1 - animation.getAnimatedFraction()) * MAX_ALPHA));
                            }
                        }
                    }).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The background is cleared only after the fade-out ends, so the
                            // drawable stays visible while its alpha drops to 0.
                            view.setBackground(null);
                        }
                    }).start();
                    break;
            }
            return false;
        };
    }
}
