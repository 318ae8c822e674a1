/*
 * Binds one project card in a RecyclerView. bind stores the position in the root tag, tints the
 * card with the project's first colour, shows the name or hides the gradient, and loads the cover
 * with Glide. A scale-down touch effect is installed once per holder in init.
 * getViewRelativeLocation reports the image's offset inside the RecyclerView.
 */
package com.telvono.communitygallery.ui.viewholders

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telvono.becore.spectrum.UIFontStyle
import com.telvono.behancefoundation.data.project.Project
import com.telvono.behancefoundation.data.project.ProjectColor
import com.telvono.beprojects.utils.BackgroundEffectsUtil
import com.telvono.communitygallery.R
import com.telvono.communitygallery.databinding.BrowseProjectItemBinding

import com.bumptech.glide.Glide

class ProjectVH(var binding : BrowseProjectItemBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * getViewRelativeLocation reuses this array, so an array kept by a caller is overwritten on
     * the next call.
     */
    val relativeLocation = IntArray(2)

    init {
        binding.galleryCard.setOnTouchListener(BackgroundEffectsUtil.scaleDownTouchListener())
    }


    fun bind(project : Project, position : Int, showTitles : Boolean = true) {
        binding.root.tag = position
        // With no colours the card background is not touched. Alpha is forced to 255, so r=10,
        // g=20, b=30 gives opaque 0xFF0A141E.
        if (project.projectColors.isNotEmpty()) {
            val projectColor: ProjectColor = project.projectColors.get(0)
            binding.galleryCard.setCardBackgroundColor(Color.argb(255, projectColor.r, projectColor.g, projectColor.b))
        }

        // When titles are off, the label text is not set and the gradient behind it is hidden.
        if (showTitles) {
            binding.galleryLabel.text = project.name
        } else {
            binding.galleryCard.findViewById<View>(R.id.backgroundGradient).visibility = View.GONE
        }
        var bestSizeURL = project.covers.bestCoverImage
        Glide.with(binding.root.context).load(Uri.parse(bestSizeURL)).into(binding.galleryImage)
        setSpectrumUIIfRequired()
    }


    fun getViewRelativeLocation(): IntArray {
        // Adds the item's offset in its parent to the image's offset in the item. For example, an
        // item left of 100 and an image left of 8 give 108.
        relativeLocation[0] = itemView.left + itemView.findViewById<ImageView>(R.id.gallery_image).left
        relativeLocation[1] = itemView.top + itemView.findViewById<ImageView>(R.id.gallery_image).top
        return relativeLocation
    }


    fun setSpectrumUIIfRequired () {
        binding.galleryLabel.typeface = UIFontStyle.getBoldFontStyle(itemView.context)
    }

}
