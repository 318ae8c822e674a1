package com.telvono.beprojects.viewer.ui.views

import android.graphics.Rect
import com.telvono.beprojects.viewer.ui.ProjectModulesLayoutManager
import com.telvono.beprojects.viewer.ui.viewholders.ProjectCommentsFooterViewHolder

class ScrollToBottomTask(
    private val rect: Rect,
    private val holder: ProjectCommentsFooterViewHolder,
    private val value1: Int,
    private val value2: Int,
    private val view: ProjectDetailsView,
    private val value3: Int,
): Runnable {

    override fun run() {
        view.scrollToBottom(view.binding.projectModuleRecyclerView)
        val layoutManager = view.binding.projectModuleRecyclerView.layoutManager as ProjectModulesLayoutManager
        // Scrolls to the bottom first, then locks scrolling. The cast throws if the list uses a
        // different layout manager.
        layoutManager.setScrollEnabled(false)
    }
}
