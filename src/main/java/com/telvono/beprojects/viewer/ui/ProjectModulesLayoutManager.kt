package com.telvono.beprojects.viewer.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out a project's modules; scrolling can be switched off (while the keyboard or the owners
 * overlay is up), and every vertical scroll is reported with its distance.
 */
class ProjectModulesLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val scrollCallback: ScrollCallback
) : LinearLayoutManager(context, orientation, reverseLayout) {

    interface ScrollCallback {
        fun onScrolled(dy: Int)
    }

    private var scrollEnabled = true
    private var drag = 0

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /** The distance dragged past the top; 0 once the finger lifts. */
    fun setDrag(drag: Int) {
        this.drag = drag
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (dy < 0 && scrolled == 0) {
            drag -= dy
        }
        scrollCallback.onScrolled(dy)
        return scrolled
    }
}
