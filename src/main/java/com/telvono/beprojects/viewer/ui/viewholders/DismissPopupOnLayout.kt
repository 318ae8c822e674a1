/*
 * Dismisses an ActivationPopup on each global layout pass of the view tree this listener is
 * registered with.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import android.view.ViewTreeObserver
import com.telvono.beprojects.viewer.ui.views.ActivationPopup

class DismissPopupOnLayout(private val popup: ActivationPopup) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Only a showing popup is dismissed; later layout passes do nothing.
        if (popup.isShowing) {
            popup.dismiss()
        }
    }
}
