/*
 * Binds an image module row. The image loads from the module's source URL, which also serves as
 * its content description. Tap and long press both report that URL to the callback, and then the
 * caption and spacing are set.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import android.net.Uri
import com.bumptech.glide.Glide
import com.telvono.behancefoundation.ProjectStyles
import com.telvono.behancefoundation.data.project.Module
import com.telvono.beprojects.databinding.BeProjectsViewHolderImageModuleBinding

/** An image module: the picture, tapped to open the lightbox, and its caption. */
class ProjectImageModuleViewHolder(val binding: BeProjectsViewHolderImageModuleBinding) : ProjectModuleViewHolder(binding.root) {

    override fun bind(module: Module, projectStyles: ProjectStyles, itemPosition: Int, imageClickCallback: ImageClickListener) {
        binding.imageView.contentDescription = module.src
        Glide.with(binding.root.context).load(Uri.parse(module.src)).into(binding.imageView)
        binding.imageView.setOnClickListener { imageClickCallback.onImageClicked(module.src) }
        binding.imageView.setOnLongClickListener {
            imageClickCallback.onImageLongClicked(module.src)
            // Returning true consumes the long press, so no tap follows it.
            true
        }
        configureCaptions(binding.captionSpacer, binding.caption, module, projectStyles)
        addDividerSpacer(binding.spacer, projectStyles)
    }
}
