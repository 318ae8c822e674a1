/*
 * Shows a project's details in a dialog. launchProjectInfoDialog serializes the Project to JSON
 * with Gson into the fragment arguments, and onCreateView parses it back, so the dialog can be
 * built again from its arguments. The listener is kept only in a field, not in the arguments, so a
 * recreated dialog has none.
 */
package com.telvono.beprojects.viewer.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.databinding.BeProjectsDialogFragmentProjectInfoBinding
import com.telvono.beprojects.viewer.ui.ProjectViewListener

/** A project's details: cover, counts, description, owners and when it was published. */
class ProjectDetailsDialogFragment : DialogFragment() {

    private var listener: ProjectViewListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BeProjectsDialogFragmentProjectInfoBinding.inflate(inflater, container, false)
        // The project is rebuilt from JSON on each view creation, so it is a copy, and changes
        // made to it do not reach the caller's Project.
        val project = Gson().fromJson(requireArguments().getString(ARG_PROJECT), Project::class.java)
        Glide.with(this).load(Uri.parse(project.covers.bestCoverImage)).into(binding.projectInfoHeaderCover)
        binding.projectInfoHeaderTitle.text = project.name
        binding.projectInfoAppreciations.text = project.stats.appreciations.toString()
        binding.projectInfoComments.text = project.stats.comments.toString()
        binding.projectInfoViews.text = project.stats.views.toString()
        binding.projectInfoAbout.text = project.description
        binding.descriptionContainer.visibility = if (project.description.isEmpty()) View.GONE else View.VISIBLE
        // The owners' display names are joined with ", "; two owners give "A, B".
        binding.ownersTitle.text = project.owners.joinToString(", ") { it.displayName }
        // Multiplied by 1000, so publishedOn is treated as seconds, since DateUtils takes
        // milliseconds.
        binding.projectInfoPublished.text = DateUtils.formatDateTime(requireContext(), project.publishedOn * 1000, DateUtils.FORMAT_SHOW_DATE)
        return binding.root
    }

    companion object {
        private const val ARG_PROJECT = "ARG_PROJECT"

        /**
         * Serializes the whole project into the arguments and shows the dialog under the given tag
         * in fragmentManager.
         */
        fun launchProjectInfoDialog(project: Project, fragmentManager: FragmentManager, tag: String, listener: ProjectViewListener) {
            ProjectDetailsDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_PROJECT, Gson().toJson(project)) }
                // Set before show, so the listener is in place when the dialog creates its view.
                this.listener = listener
            }.show(fragmentManager, tag)
        }
    }
}
