/*
 * Binds a RecyclerView header row whose layout is tailored by a HeaderConfig fixed at
 * construction. bind first runs adjustUI, which may hide the title, change padding and margins, or
 * rewire constraints depending on the config. It then sets the fonts on the title and the text
 * view through UIFontStyle.
 */
package com.telvono.communitygallery.ui.viewholders

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.telvono.becore.spectrum.UIFontStyle
import com.telvono.becore.utils.UIUtils
import com.telvono.beprojects.BeProjects
import com.telvono.communitygallery.R
import com.telvono.communitygallery.databinding.ComGalleryHeaderItemBinding
import com.telvono.communitygallery.ui.HeaderConfig

class HeaderVH(
        val binding: ComGalleryHeaderItemBinding,
        val headerConfig: HeaderConfig) : RecyclerView.ViewHolder(binding.root) {


    fun bind() {
        adjustUI()
        setSpectrumUIIfRequired()
    }



    fun adjustUI() {
        when (headerConfig) {
            // On a tablet this case changes nothing. On other devices it hides the title, pads the
            // top of headerFrame by label_free_top_padding, and sets equal top and bottom margins
            // on behanceLogo while keeping its left and right margins.
            HeaderConfig.GALLERY_LABEL_ON_TABLET -> {
                if (!BeProjects.isTablet()) {
                    binding.galleryTitle.visibility = View.GONE
                    itemView.context.resources.getDimensionPixelSize(R.dimen.label_free_top_padding).let {
                        binding.headerFrame.setPadding(0, it, 0, 0)
                    }
                    (binding.behanceLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // 2 dp is scaled to pixels for the screen density and truncated by toInt,
                        // so a density of 2.0 gives 4 px.
                        UIUtils.convertDpToPx(itemView.context, 2).toInt().let { paddingVertical ->
                            setMargins(leftMargin, paddingVertical, rightMargin, paddingVertical)
                        }
                    }
                }
            }
            HeaderConfig.HIDE_GALLERY_LABEL_LEFT_BRAND_MARK -> {
                binding.galleryTitle.visibility = View.GONE
                // Clones the current constraints of headerFrame and moves both views from
                // right-anchored to left-anchored, with the text chained to the right of
                // behanceLogo. The set is then applied back. The RIGHT side is cleared first so
                // the old and new horizontal constraints do not both apply.
                ConstraintSet().also{headerCs ->
                    headerCs.clone(binding.headerFrame)
                    headerCs.clear(R.id.behanceLogo, ConstraintSet.RIGHT)
                    headerCs.connect(R.id.behanceLogo, ConstraintSet.LEFT, R.id.headerFrame, ConstraintSet.LEFT)
                    headerCs.clear(R.id.powered_behance_text, ConstraintSet.RIGHT)
                    headerCs.connect(R.id.powered_behance_text, ConstraintSet.LEFT, R.id.behanceLogo, ConstraintSet.RIGHT)
                    headerCs.applyTo(binding.headerFrame)
                }
            }
            else -> {}
        }
    }


    fun setSpectrumUIIfRequired () {
        // Runs on every bind whatever the config, even when galleryTitle has been hidden.
        binding.poweredBehanceText.typeface = UIFontStyle.getFontStyle(itemView.context)
        binding.galleryTitle.typeface = UIFontStyle.getFontStyle(itemView.context)
    }
}
