/*
 * On click, parses the stored link to a Uri and passes it to the details view's listener, if set.
 */
package com.telvono.beprojects.viewer.ui.views

import android.net.Uri
import android.view.View

class LinkedAssetClickListener(
    private val link: String,
    private val projectView: ProjectDetailsView
): View.OnClickListener {

    override fun onClick(view: View?) {
        projectView.listener?.openLinkedAsset(Uri.parse(link))
    }
}
