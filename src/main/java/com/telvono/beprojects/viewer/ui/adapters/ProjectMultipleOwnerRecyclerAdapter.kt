/*
 * Shows one row per entry in the repository's project owners. Each holder receives the shared
 * ProjectsRepository and its own index, and binds from those.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvono.beprojects.databinding.BeProjectsViewHolderProjectMultipleOwnerItemBinding
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.viewholders.ProjectMultipleOwnerItemViewHolder

/** One row per owner of the project, each with its follow button. */
class ProjectMultipleOwnerRecyclerAdapter(
    private val context: Context,
    private val repository: ProjectsRepository
) : RecyclerView.Adapter<ProjectMultipleOwnerItemViewHolder>() {

    /**
     * Read live from the project on each call, so the count follows the owners list as it is at
     * that moment.
     */
    override fun getItemCount() = repository.project.owners.size

    /**
     * Inflates with the adapter's context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProjectMultipleOwnerItemViewHolder(
        BeProjectsViewHolderProjectMultipleOwnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun onBindViewHolder(holder: ProjectMultipleOwnerItemViewHolder, position: Int) = holder.bind(repository, position)
}
