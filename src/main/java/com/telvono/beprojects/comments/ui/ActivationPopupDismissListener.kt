/*
 * Dismisses the given popup, if it is showing, on each global layout pass of the observed view
 * tree.
 */
package com.telvono.beprojects.comments.ui

import android.view.ViewTreeObserver
import com.telvono.beprojects.viewer.ui.views.ActivationPopup

class ActivationPopupDismissListener(private val popup: ActivationPopup) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    if (popup.isShowing) {
      popup.dismiss()
    }
  }

}
