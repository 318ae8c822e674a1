/*
 * Animator listener that is attached to the options panel only when it slides out. When that
 * animation ends, it expands the owner's bottom sheet, which animatePanels collapsed before the
 * slide began.
 */
package com.telvono.sdk.ui.fragments;

import android.animation.Animator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class PanelAnimatorListener implements Animator.AnimatorListener {

    public final StyleCallbacksImpl owner;

    public PanelAnimatorListener(StyleCallbacksImpl callbacks) {
        owner = callbacks;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
