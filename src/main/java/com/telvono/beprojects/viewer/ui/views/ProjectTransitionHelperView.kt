/*
 * Loads the project's best cover into the cover view, and shows the removed overlay when the
 * recommendation controller lists the project's id as removed.
 */
package com.telvono.beprojects.viewer.ui.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.databinding.BeProjectsViewProjectTransitionHelperBinding
import com.telvono.beprojects.utils.RecommendationController

/** The cover shown while a project opens or closes, before its page is ready. */
class ProjectTransitionHelperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated into this layout at construction, so populate can be called as soon as the view
     * exists.
     */
    val binding = BeProjectsViewProjectTransitionHelperBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(project: Project) {
        Glide.with(context).load(Uri.parse(project.covers.bestCoverImage)).into(binding.transitionCover)
        // Otherwise hidden, so a reused view drops an earlier project's overlay.
        binding.removedView.visibility =
            if (RecommendationController.getInstance().removedProjects.contains(project.id)) VISIBLE else GONE
    }
}
