/*
 * Binds an embed module row: the web view gets the module's embed markup with the project's custom
 * CSS, then the caption and divider spacing are set.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import com.telvono.behancefoundation.ProjectStyles
import com.telvono.behancefoundation.data.project.Module
import com.telvono.beprojects.databinding.BeProjectsViewHolderEmbedModuleBinding

/** An embed module: its HTML in a web view, and its caption. */
class ProjectEmbedModuleViewHolder(val binding: BeProjectsViewHolderEmbedModuleBinding) : ProjectModuleViewHolder(binding.root) {

    override fun bind(module: Module, projectStyles: ProjectStyles, itemPosition: Int, imageClickCallback: ImageClickListener) {
        // Styles without data give an empty CSS string rather than null.
        configureWebView(binding.contentWebView, module.embed, projectStyles.data?.getCustomCSS() ?: "")
        configureCaptions(binding.captionSpacer, binding.caption, module, projectStyles)
        addDividerSpacer(binding.spacer, projectStyles)
    }
}
