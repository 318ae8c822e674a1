/*
 * Builds one ProjectDetailsView per pager page from a paged list of projects, adding it to the
 * container on creation and cleaning it up on removal. Each page gets this adapter as both its
 * view listener and its header listener, and the adapter forwards every callback to the optional
 * listeners given at construction, so callbacks are dropped when those are null. The
 * mature-content override is read only when a page is created, so existing pages keep the value
 * they were built with.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.viewer.data.ProjectToolModel
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.ProjectViewListener
import com.telvono.beprojects.viewer.ui.fragments.ProjectFragment
import com.telvono.beprojects.viewer.ui.views.ProjectDetailsView

internal class ProjectsPagerAdapter(
    var projectFragmentEventCallbacks: ProjectFragment.ProjectFragmentEventCallbacks?,
    private val communityGallery: Boolean = false,
    private val listener: ProjectViewListener? = null,
    private val onProjectHeaderListener: OnProjectHeaderListener? = null
) : AbstractPagedListPagerAdapter<Project>(), ProjectViewListener,
    OnProjectHeaderListener {

    /**
     * Read only in createItem; once set to true, nothing in this class resets it.
     */
    private var overrideAllowMatureContent = false

    override fun createItem(container: ViewGroup, position: Int): Any {
        val pagedList: PagedList<Project>? = pagedList
        var project: Project? = null
        if (pagedList != null) {
            project = pagedList.get(position)
        }
        val context: Context = container.context
        val projectDetailsView = ProjectDetailsView(
            context,
            communityGallery = communityGallery,
            listener = this,
            overrideAllowMatureContent = overrideAllowMatureContent,
            onProjectHeaderListener = this
        )
        // With no list or no item at this position, the page is still added and returned, just
        // without a repository.
        if (project != null) {
            // Each page gets its own repository built from its project and tagged with the same
            // position.
            val projectRepository = ProjectsRepository(project)
            projectRepository.setItemPosition(position)
            projectDetailsView.setProjectRepository(projectRepository, position)
        }
        projectDetailsView.binding.closeBtn.setOnClickListener {
            projectFragmentEventCallbacks?.onFragmentClosed()
        }
        container.addView(projectDetailsView)
        return projectDetailsView
    }

    override fun removeItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are the views returned by createItem, so the object is cast back to run cleanup
        // before it is detached.
        val projectDetailsView: ProjectDetailsView? = obj as? ProjectDetailsView
        projectDetailsView?.cleanUp()
        container.removeView(projectDetailsView)
    }

    fun enableMatureContent() {
        // Set before notifying so that pages created after the notify see the override.
        overrideAllowMatureContent = true
        notifyDataSetChanged()
    }

    fun getProjectId(index: Int): Int {
        val pagedList: PagedList<Project>? = pagedList
        // Yields 0 when the list is missing or the item at index is null.
        return pagedList?.get(index)?.id ?: 0
    }

    /**
     * These overrides only relay page events to the external listener.
     */
    override fun onViewCommentsSelected(projectId: Int, isProjectOwner: Boolean) {
        listener?.onViewCommentsSelected(projectId, isProjectOwner)
    }

    override fun onViewProjectInfo(project: Project) {
        listener?.onViewProjectInfo(project)
    }

    override fun onToolClicked(projectToolModel: ProjectToolModel) {
        listener?.onToolClicked(projectToolModel)
    }

    override fun openLinkedAsset(url: Uri) {
        listener?.openLinkedAsset(url)
    }

    override fun launchEditProjectActivity(projectId: Int) {
        listener?.launchEditProjectActivity(projectId)
    }

    override fun onUserProjectClicked(projectId: String) {
        listener?.onUserProjectClicked(projectId)
    }

    override fun onTagSelected(tag: String) {
        listener?.onTagSelected(tag)
    }

    override fun onMatureContentSettingsChanged() {
        listener?.onMatureContentSettingsChanged()
    }

    override fun onMenuClick(view: View, project: Project) {
        // Header menu clicks go to the separate header listener, not to listener.
        onProjectHeaderListener?.onMenuClick(view, project)
    }
}
