package com.telvono.beprojects.viewer.ui.viewholders

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvono.beprojects.R
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsHeaderBinding
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.adapters.OnProjectHeaderListener

/** The first row of a project: its title, its owners and the menu button. */
class ProjectHeaderViewHolder(val binding: BeProjectsViewProjectDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(repository: ProjectsRepository, headerListener: OnProjectHeaderListener?) {
        val project = repository.project
        binding.projectTitle.text = project.name
        binding.projectOwners.text = project.owners.joinToString(", ") { it.displayName }
        binding.featureRibbon.visibility = if (project.features.isEmpty()) View.GONE else View.VISIBLE
        project.owners.firstOrNull()?.let {
            Glide.with(binding.root.context).load(Uri.parse(it.images.getImageUrlForSize(115)))
                .apply(RequestOptions.circleCropTransform()).into(binding.ownerAvatarView)
        }
        binding.followButton.visibility = repository.followButtonVisibility
        binding.followButton.setText(if (project.isFollowingAllOwners()) R.string.following else R.string.follow)
        binding.moreOptions.setOnClickListener { headerListener?.onMenuClick(it, project) }
    }
}
