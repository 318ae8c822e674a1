/*
 * Shows one tool's gallery and hosts the project viewer over it. onCreateView builds the listing
 * and an adapter capped at the requested count, and lays the grid out in two columns with the
 * header spanning both. onViewCreated then observes that listing, so it must run after the view is
 * created. Opening a project puts the grid's paged list and this fragment, as listener, into the
 * activity-scoped ProjectListViewModel before the viewer is added as a child fragment; closing it
 * removes the viewer. As listener, the fragment opens comments, project info and linked assets.
 */
package com.telvono.communitygallery.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.telvono.becore.ui.components.EmptyStatesView
import com.telvono.behancefoundation.data.NetworkState
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.comments.ui.ProjectCommentsActivity
import com.telvono.beprojects.viewer.data.ProjectToolModel
import com.telvono.beprojects.viewer.ui.fragments.ProjectDetailsDialogFragment
import com.telvono.beprojects.viewer.ui.fragments.ProjectFragment
import com.telvono.beprojects.viewer.ui.fragments.ProjectListViewModel
import com.telvono.communitygallery.ProjectGalleryDataRepository
import com.telvono.communitygallery.ProjectGalleryListing
import com.telvono.communitygallery.databinding.FragmentCommunityGalleryBinding
import com.telvono.communitygallery.ui.HeaderConfig
import com.telvono.communitygallery.ui.adapters.ProjectGalleryAdapter

/**
 * The community gallery of one tool: a grid of its published projects, paged from the server, with
 * pull to refresh and a retry when the network fails. A tapped project opens in the viewer over
 * the grid, paging through the same list.
 */
class CommunityGalleryFragment : Fragment(), ProjectListViewModel.ProjectFragmentListener {

    lateinit var binding: FragmentCommunityGalleryBinding
        private set
    lateinit var listing: ProjectGalleryListing
        private set
    private lateinit var adapter: ProjectGalleryAdapter

    /**
     * Read from the arguments on each access; requireArguments throws when the fragment was made
     * without them, as outside getInstance.
     */
    private val toolId get() = requireArguments().getInt(ARG_TOOL_ID)
    private val maxProjects get() = requireArguments().getInt(ARG_COUNT)
    /**
     * The name stored by getInstance is turned back into the enum; a missing value fails on !! and
     * an unknown name fails in valueOf.
     */
    private val headerConfig get() = HeaderConfig.valueOf(requireArguments().getString(ARG_HEADER_CONFIG)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunityGalleryBinding.inflate(inflater, container, false)
        listing = ProjectGalleryDataRepository(toolId).projectGalleryData()
        adapter = ProjectGalleryAdapter(headerConfig, maxProjects) { openProject(it) }
        binding.galleryProjects.layoutManager = GridLayoutManager(requireContext(), COLUMNS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The header takes a whole row and cards pair up: positions 1 and 2 share a row,
                // then 3 and 4.
                override fun getSpanSize(position: Int) = if (position == 0) COLUMNS else 1
            }
        }
        binding.galleryProjects.adapter = adapter
        binding.communityGallerySwipeRefresh.setOnRefreshListener { listing.refresh() }
        // Both a regained connection and the empty state's action retry the failed load.
        emptyStatesView.setCallback(object : EmptyStatesView.EmptyStateCallback {
            override fun onNetworkConnectionGained() = listing.retry()
            override fun onEmptyStateActionClicked() = listing.retry()
        })
        return binding.root
    }

    private val emptyStatesView get() = binding.communityGalleryEmptyStatesView as EmptyStatesView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing under the view's lifecycle drops these observers when the view is destroyed,
        // so a recreated view does not add duplicates.
        listing.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        listing.refreshState.observe(viewLifecycleOwner) {
            // The spinner stays on only while a refresh is RUNNING; any other status stops it.
            binding.communityGallerySwipeRefresh.isRefreshing = it.status == NetworkState.Status.RUNNING
        }
        listing.networkState.observe(viewLifecycleOwner) { state ->
            when {
                state.status == NetworkState.Status.FAILED -> emptyStatesView.showNoNetworkView()
                state.status == NetworkState.Status.SUCCESS -> emptyStatesView.hideAllViews()
            }
        }
    }

    /** Opens the viewer on the project at this position of the gallery's list. */
    fun openProject(position: Int) {
        // Scoped to the activity, so the viewer fragment gets this same instance; both fields are
        // set before the transaction commits.
        val viewModel = ViewModelProviders.of(requireActivity()).get(ProjectListViewModel::class.java)
        // The viewer pages through the grid's own list object, so the position from the adapter
        // points at the tapped project.
        viewModel.pagedProjectList = adapter.pagedList
        viewModel.projectFragmentListener = this
        val fragment = ProjectFragment.getForProjectInList(position, true)
        fragment.projectFragmentEventCallbacks = object : ProjectFragment.ProjectFragmentEventCallbacks {
            override fun onFragmentAttached() {
                binding.blurView.visibility = View.VISIBLE
            }

            override fun onFragmentDetached() {
                binding.blurView.visibility = View.GONE
            }

            // A close request from the viewer takes the same path as back.
            override fun onFragmentClosed() = closeProject()
        }
        // replace keeps at most one viewer in the container, found later by its tag.
        childFragmentManager.beginTransaction()
            .replace(binding.projectViewContainer.id, fragment, PROJECT_FRAGMENT_TAG)
            .commit()
        // while the viewer is open, back closes it, as its default callbacks expect
        requireActivity().onBackPressedDispatcher.addCallback(fragment, object : OnBackPressedCallback(true) {
            // The callback is tied to the viewer fragment's lifecycle, so it stops handling back
            // once that fragment is destroyed.
            override fun handleOnBackPressed() = closeProject()
        })
    }

    fun closeProject() {
        // With no viewer under the tag nothing is removed, but the blur is still hidden.
        childFragmentManager.findFragmentByTag(PROJECT_FRAGMENT_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.blurView.visibility = View.GONE
    }

    override fun onViewCommentsSelected(projectId: Int, isProjectOwner: Boolean) {
        startActivity(ProjectCommentsActivity.intent(requireContext(), projectId, isProjectOwner))
    }

    override fun onViewProjectInfo(project: Project) {
        // The open viewer is passed to the dialog; the cast fails if no fragment is under the tag.
        ProjectDetailsDialogFragment.launchProjectInfoDialog(project, childFragmentManager,
            ProjectFragment.FRAGMENT_TAG_PROJECT_INFO_DIALOG, childFragmentManager.findFragmentByTag(PROJECT_FRAGMENT_TAG) as ProjectFragment)
    }

    override fun openLinkedAsset(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        // The link opens only when some app can handle it; otherwise the tap is ignored.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /** Editing, tags, tools and other projects are not offered in the community gallery. */
    override fun launchEditProjectActivity(projectId: Int) {}

    override fun onTagSelected(tag: String) {}

    override fun onUserProjectClicked(projectId: String) {}

    override fun onToolClicked(projectToolModel: ProjectToolModel) {}

    companion object {
        private const val ARG_TOOL_ID = "ARG_TOOL_ID"
        private const val ARG_COUNT = "ARG_COUNT"
        private const val ARG_HEADER_CONFIG = "ARG_HEADER_CONFIG"
        private const val PROJECT_FRAGMENT_TAG = "PROJECT_FRAGMENT"
        private const val COLUMNS = 2

        /** The gallery of the tool, showing at most count projects, with the given header. */
        fun getInstance(toolId: Int, count: Int, headerConfig: HeaderConfig) = CommunityGalleryFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOOL_ID, toolId)
                putInt(ARG_COUNT, count)
                putString(ARG_HEADER_CONFIG, headerConfig.name)
            }
        }
    }
}
