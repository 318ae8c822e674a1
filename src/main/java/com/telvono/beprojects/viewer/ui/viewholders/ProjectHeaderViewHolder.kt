/*
 * Binds the header row from the repository's project on each bind. Owner names are joined with
 * commas, and the feature ribbon shows only when the project has features. The follow button's
 * label shows whether every owner is followed, while its visibility comes from the repository. The
 * menu button hands the tapped view and the project to the header listener.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvono.beprojects.R
import com.telvono.beprojects.utils.ProjectsIntentUtil
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsHeaderBinding
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.fragments.ProjectFragment
import com.telvono.beprojects.viewer.ui.adapters.OnProjectHeaderListener

/**
 * The first row of a project: its title, its owners and the menu button. A tap on several owners
 * asks the project fragment for their list; a tap on one owner opens the owner's profile.
 */
class ProjectHeaderViewHolder(val binding: BeProjectsViewProjectDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(repository: ProjectsRepository, headerListener: OnProjectHeaderListener?) {
        val project = repository.project
        binding.projectTitle.text = project.name
        binding.projectOwners.text = project.owners.joinToString(", ") { it.displayName }
        binding.featureRibbon.visibility = if (project.features.isEmpty()) View.GONE else View.VISIBLE
        // Only the first owner's avatar is loaded, at size 115, even when several owners are
        // listed; with no owners none is loaded.
        project.owners.firstOrNull()?.let {
            Glide.with(binding.root.context).load(Uri.parse(it.images.getImageUrlForSize(115)))
                .apply(RequestOptions.circleCropTransform()).into(binding.ownerAvatarView)
        }
        binding.followButton.visibility = repository.followButtonVisibility
        binding.followButton.setText(if (project.isFollowingAllOwners()) R.string.following else R.string.follow)
        binding.moreOptions.setOnClickListener { headerListener?.onMenuClick(it, project) }
        binding.ownerContainer.setOnClickListener {
            if (project.owners.size > 1) {
                // The broadcast carries the container's y position, keyed by the action's own
                // name, plus the project id.
                it.context.sendBroadcast(Intent(ProjectFragment.INTENT_ACTION_MULTI_OWNER_CLICKED)
                    .putExtra(ProjectFragment.INTENT_ACTION_MULTI_OWNER_CLICKED, it.y)
                    .putExtra(ProjectFragment.INTENT_EXTRA_PROJECT_ID, project.id))
            } else if (project.owners.isNotEmpty()) {
                // With exactly one owner the profile opens; with no owners the tap does nothing.
                ProjectsIntentUtil.sendOpenProfileIntentIfHandlerExists(it.context, project.owners[0].id)
            }
        }
    }
}
