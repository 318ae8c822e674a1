package com.telvono.beprojects.viewer.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view that asks its parent for a new layout whenever its content grows taller. */
class NotifyOnHeightIncreaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        if (h > oh) {
            parent?.requestLayout()
        }
    }
}
