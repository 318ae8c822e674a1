/*
 * A ViewPager whose swiping can be turned off with one flag. While the flag is set, both touch
 * handlers return false, so the pager neither takes gestures away from its pages nor scrolls.
 * Callers can change the flag at any time with setLocked or toggleLocked.
 */
package com.adobe.creativesdk.foundation.internal.storage.controllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AssetViewerViewPager extends ViewPager {
    private boolean locked = false;

    public AssetViewerViewPager(Context context) {
        super(context);
    }

    public AssetViewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canDrag = false;
        if (!locked) {
            try {
                canDrag = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return canDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //check the lock before processing, so the horizontal scroll of asset viewer can be locked as per need
        return !locked && super.onTouchEvent(ev);
    }

    public boolean isLocked() {
        return locked;
    }

    public void toggleLocked() {
        locked = !locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
