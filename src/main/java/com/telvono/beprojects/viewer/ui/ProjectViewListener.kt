/*
 * Callbacks a project page sends to its host for navigation, editing and settings changes.
 */
package com.telvono.beprojects.viewer.ui

import android.net.Uri
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.viewer.data.ProjectToolModel

/** What a project page asks its host to do. */
interface ProjectViewListener {
    fun onViewCommentsSelected(projectId: Int, isProjectOwner: Boolean)
    /**
     * Called from the info row's button with the page's Project.
     */
    fun onViewProjectInfo(project: Project)
    fun onToolClicked(projectToolModel: ProjectToolModel)
    fun openLinkedAsset(url: Uri)
    fun launchEditProjectActivity(projectId: Int)
    fun onUserProjectClicked(projectId: String)
    fun onTagSelected(tag: String)
    /**
     * Called from the button of the blocked mature-content row.
     */
    fun onMatureContentSettingsChanged()
}
