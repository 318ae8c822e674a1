/*
 * Click handler that opens the share-content dialog for the details view's current project under a
 * fixed fragment tag.
 */
package com.telvono.beprojects.viewer.ui.views

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.telvono.beprojects.utils.BeProjectShareContentLauncher

class ShareProjectClickListener(
    private val layout: FrameLayout,
    private val projectView: ProjectDetailsView,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Skipped when no repository or project is loaded; the layout's context must be a
        // FragmentActivity for the cast.
        projectView.repository?.project?.let { project ->
            BeProjectShareContentLauncher.launchProjectShareContentDialog(
                project,
                layout.context as FragmentActivity,
                "FRAGMENT_TAG_SHARE_PROJECT_DIALOG"
            )
        }
    }

}
