/*
 * Binds a text module by loading its text into the caption WebView with the project's custom CSS,
 * then adding the divider spacer. Only the first item gets the project's top margin.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import android.widget.LinearLayout
import com.telvono.behancefoundation.ProjectStyles
import com.telvono.behancefoundation.data.project.Module
import com.telvono.beprojects.databinding.BeProjectsViewHolderTextModuleBinding

class ProjectTextModuleViewHolder(val binding: BeProjectsViewHolderTextModuleBinding) : ProjectModuleViewHolder(binding.root as LinearLayout) {

    /**
     * The margin from the layout is saved so that holders reused away from position 0 get it back.
     */
    private val defaultTopMargin = (binding.caption.layoutParams as LinearLayout.LayoutParams).topMargin

    override fun bind(module: Module, projectStyles: ProjectStyles, itemPosition: Int, imageClickCallback: ImageClickListener) {
        (binding.caption.layoutParams as LinearLayout.LayoutParams)
            .topMargin = if (itemPosition == 0) projectStyles.data?.getProjectMarginTop() ?: 0 else defaultTopMargin
        configureWebView(binding.caption, module.getText(), projectStyles.data?.getCustomCSS() ?: "")
        addDividerSpacer(binding.spacer, projectStyles)
    }
}
