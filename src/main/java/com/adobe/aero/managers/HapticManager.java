/*
 * Plays haptic feedback through whichever view was set last. Every call is a no-op while no view
 * is attached, so callers need no check after removeView.
 */
package com.adobe.aero.managers;

import android.view.HapticFeedbackConstants;
import android.view.View;

public class HapticManager {

    private View view;

    public void largeBump() {
        if(view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }

    /**
     * Uses the same constant as selectionChanged, so the two feel identical.
     */
    public void mediumBump() {
        if(view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }
    }

    /**
     * Only turns feedback on for the view; nothing is played.
     */
    public void prepare() {
        if(view != null) {
            view.setHapticFeedbackEnabled(true);
        }
    }

    public void removeView() {
        view = null;
    }

    public void selectionChanged() {
        if(view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }
    }

    public void setView(View _view) {
        view = _view;
    }

    public void smallBump() {
        if(view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }
}
