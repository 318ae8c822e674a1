/*
 * Click handler that opens the add-to-moodboard bottom sheet for the details view's current
 * project, using the hosting activity's fragment manager.
 */
package com.telvono.beprojects.viewer.ui.views

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.telvono.beprojects.moodboard.ui.AddToMoodboardBottomSheet

class AddToMoodboardClickListener(
    private val layout: FrameLayout,
    private val projectView: ProjectDetailsView,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Does nothing while repository, project or id is null; otherwise the layout's context
        // must be a FragmentActivity.
        projectView.repository?.project?.id?.let { id ->
            val supportFragmentManager = (layout.context as FragmentActivity).supportFragmentManager

            AddToMoodboardBottomSheet.launchAddProjectToMoodboardDialog(id, supportFragmentManager)
        }
    }
}
