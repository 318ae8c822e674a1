package com.telvono.beprojects.viewer.ui.adapters

import android.view.View
import com.telvono.behancefoundation.data.project.Project

/** Told when the menu button of a project's header is tapped. */
interface OnProjectHeaderListener {
    fun onMenuClick(view: View, project: Project)
}
