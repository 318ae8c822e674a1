/*
 * Runnable that scrolls the project modules list to its end and then switches scrolling off on its
 * layout manager, so the list stays at the bottom.
 */
package com.telvono.beprojects.viewer.ui.views

import android.graphics.Rect
import com.telvono.beprojects.viewer.ui.ProjectModulesLayoutManager
import com.telvono.beprojects.viewer.ui.viewholders.ProjectCommentsFooterViewHolder

class ScrollToBottomTask(
    private val inputRect: Rect,
    private val viewHolder: ProjectCommentsFooterViewHolder,
    private val displayHeight: Int,
    private val commentIndent: Int,
    private val detailsView: ProjectDetailsView,
    private val keyboardHeight: Int,
): Runnable {

    override fun run() {
        detailsView.scrollToBottom(detailsView.binding.projectModuleRecyclerView)
        // The cast requires the recycler view to use ProjectModulesLayoutManager; any other layout
        // manager throws here.
        val layoutManager = detailsView.binding.projectModuleRecyclerView.layoutManager as ProjectModulesLayoutManager
        layoutManager.setScrollEnabled(false)
    }
}
