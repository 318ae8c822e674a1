package com.telvono.becore.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh layout whose spinner can start below a header, at topOffset pixels. */
class TopOffsetSwipeRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    fun setTopOffset(topOffset: Int) {
        setProgressViewOffset(false, topOffset, topOffset + progressCircleDiameter * 2)
    }
}
