package com.telvono.sdk.ui.animations;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class BehanceSDKCustomFadeInBitmapDisplayer implements BitmapDisplayer {

    private final int durationMillis;

    private final boolean animateFromNetwork;
    private final boolean animateFromDisk;
    private final boolean animateFromMemory;

    /**
     * Creates custom bitmap displayer that will animate showing the image whenever the bitmap is loaded from network, disk or memory
     *
     * @param durationMillis
     *            The length of the animation in milliseconds
     */
    public BehanceSDKCustomFadeInBitmapDisplayer(int durationMillis) {
        // Animates the image whichever of the three sources it was loaded from.
        this(durationMillis, true, true, true);
    }

    /**
     * Creates custom bitmap displayer
     *
     * @param durationMillis
     *            The length of the animation in milliseconds
     * @param animateFromNetwork
     *            Whether animation should be played if image is loaded from network
     * @param animateFromDisk
     *            Whether animation should be played if image is loaded from disk cache
     * @param animateFromMemory
     *            Whether animation should be played if image is loaded from memory cache
     */

    public BehanceSDKCustomFadeInBitmapDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisk, boolean animateFromMemory) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisk = animateFromDisk;
        this.animateFromMemory = animateFromMemory;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // && binds tighter than ||, so each flag only applies to its own source. When no pair
        // matches, the bitmap is shown without animation.
        if (animateFromNetwork && loadedFrom == LoadedFrom.NETWORK || animateFromDisk && loadedFrom == LoadedFrom.DISC_CACHE || animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE) {
            // Two layers: the color placeholder first, then the loaded bitmap.
            TransitionDrawable td = new TransitionDrawable(new Drawable[] { new ColorDrawable(0xf0f0f0), new BitmapDrawable(null, bitmap) });
            // Cross-fading fades the placeholder out while the bitmap fades in, instead of drawing
            // the bitmap over a placeholder that stays visible.
            td.setCrossFadeEnabled(true);
            imageAware.setImageDrawable(td);
            // The transition starts only after the drawable has been passed to imageAware.
            td.startTransition(durationMillis);
        } else {
            imageAware.setImageBitmap(bitmap);
        }
    }
}
