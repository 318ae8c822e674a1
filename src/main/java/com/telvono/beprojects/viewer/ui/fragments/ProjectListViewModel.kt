package com.telvono.beprojects.viewer.ui.fragments

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.viewer.data.ProjectToolModel

/**
 * Shared by the host activity and the project viewer: the list the viewer pages through and the
 * host's answers to what a project page asks.
 */
class ProjectListViewModel : ViewModel() {

    interface ProjectFragmentListener {
        fun onViewCommentsSelected(projectId: Int, isProjectOwner: Boolean)
        fun onViewProjectInfo(project: Project)
        fun openLinkedAsset(url: Uri)
        fun launchEditProjectActivity(projectId: Int)
        fun onTagSelected(tag: String)
        fun onUserProjectClicked(projectId: String)
        fun onToolClicked(projectToolModel: ProjectToolModel)
    }

    var pagedProjectList: PagedList<Project>? = null

    var projectFragmentListener: ProjectFragmentListener? = null
}
