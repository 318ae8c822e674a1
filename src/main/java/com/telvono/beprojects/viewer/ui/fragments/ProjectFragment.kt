/*
 * Shows projects either as a single project fetched by id over REST or as a swipeable pager over a
 * paged list held in an activity-scoped ProjectListViewModel; whether that list exists decides the
 * mode. In list mode, onActivityCreated first shows a transition helper view and a details view
 * for the selected project, then fades both out and builds the pager. Page changes, the keyboard
 * and multi-owner header events reach the visible ProjectDetailsView pages through app-wide
 * broadcasts, which are registered only between onResume and onPause. A comment-mention search
 * runs from the shared CommentMentionsRepository, debounced on the root view, and a popup menu
 * offers owner, share, report and collection actions. Most navigation requests are forwarded to
 * the view model's projectFragmentListener.
 */
package com.telvono.beprojects.viewer.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.view.children
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.telvono.becore.ui.fragments.BehanceKeyboardStateFragment
import com.telvono.becore.utils.UIUtils
import com.telvono.behancefoundation.BehanceFoundation
import com.telvono.behancefoundation.BehanceUserManager
import com.telvono.behancefoundation.analytics.AnalyticsPageViewId
import com.telvono.behancefoundation.data.BaseApiResponse
import com.telvono.behancefoundation.data.project.Project
import com.telvono.behancefoundation.respositories.SettingsRepository
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.beprojects.R
import com.telvono.beprojects.common.ActivationPopupHolder
import com.telvono.beprojects.databinding.BeProjectsFragmentProjectBinding
import com.telvono.beprojects.moodboard.ui.AddToMoodboardBottomSheet
import com.telvono.beprojects.utils.BeProjectShareContentLauncher
import com.telvono.beprojects.utils.ReportUtility
import com.telvono.beprojects.viewer.data.ProjectResponse
import com.telvono.beprojects.viewer.data.ProjectToolModel
import com.telvono.beprojects.viewer.repositories.CommentMentionsRepository
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.ProjectViewListener
import com.telvono.beprojects.viewer.ui.adapters.OnProjectHeaderListener
import com.telvono.beprojects.viewer.ui.adapters.ProjectsPagerAdapter
import com.telvono.beprojects.viewer.ui.adapters.SearchUsersRecyclerAdapter
import com.telvono.beprojects.viewer.ui.views.ProjectDetailsView
import com.telvono.sdk.logger.ILogger
import com.telvono.sdk.logger.LoggerFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the ProjectViewListener and OnProjectHeaderListener for both its single
 * ProjectDetailsView and every page the pager adapter creates, so page callbacks arrive here.
 */
class ProjectFragment : BehanceKeyboardStateFragment(),
    ProjectViewListener, OnProjectHeaderListener {

    // region Property Fields
    private val settingsRepository: SettingsRepository = SettingsRepository()
    /**
     * The id of the project now shown, as a string; in list mode it is rewritten on each page
     * change so a saved state keeps the current project.
     */
    private var singleProject: String? = null
    /**
     * The index into the paged list; it is updated on page selection and is read by the keyboard
     * receiver and by onSaveInstanceState.
     */
    private var position = 0
    private var projectInitialized = false
    private var projectsPagerAdapter: ProjectsPagerAdapter? = null
    private lateinit var binding: BeProjectsFragmentProjectBinding
    /**
     * By default, closing presses back on the host activity, and attach and detach do nothing.
     */
    var projectFragmentEventCallbacks: ProjectFragmentEventCallbacks? = object : ProjectFragmentEventCallbacks {
        override fun onFragmentAttached() {
        }

        override fun onFragmentDetached() {
        }

        override fun onFragmentClosed() {
            activity?.onBackPressed()
        }
    }
        set(callback) {
            // The new callback is also pushed into an existing pager adapter, so pages already
            // created use it; an adapter built later gets it through its constructor.
            field = callback
            projectsPagerAdapter?.projectFragmentEventCallbacks = callback
        }
    private var communityGalleryMode = false // for community gallery mode
    /**
     * Posted on the root view with a delay and removed on each new query, so only the last query
     * typed within 250 ms triggers a search.
     */
    private val searchUsersRunnable = Runnable { CommentMentionsRepository.getInstance().searchUsers() }
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // endregion

    private fun getBackingViewModel(): ProjectListViewModel? {
        // The view model is scoped to the activity, so it is shared with the host and its other
        // fragments; the result is null while the fragment is detached.
        return activity?.let { ViewModelProviders.of(it).get(ProjectListViewModel::class.java) }
    }

    fun closeFragmentCallback() {
        projectFragmentEventCallbacks?.onFragmentClosed()
    }

    interface ProjectFragmentEventCallbacks {
        fun onFragmentAttached()
        fun onFragmentDetached()
        fun onFragmentClosed()
    }

    // region Init

    private fun handlePopupMenuItemVisibility(menu: PopupMenu, project: Project) {
        val manager = BehanceUserManager.getInstance()
        // Owner actions show only outside community gallery mode, for a logged-in user whose id
        // equals the first owner's id; for example, user 42 on a project whose owners[0].id is 42
        // sees edit, clone, unpublish and delete.
        if(!communityGalleryMode &&
            manager.isUserLoggedIn && !project.owners.isNullOrEmpty() && project.owners[0].id == manager.userDTO?.id ) {
            menu.menu.findItem(R.id.editBtn).isVisible = true
            menu.menu.findItem(R.id.cloneBtn).isVisible = true
            menu.menu.findItem(R.id.unpublishBtn).isVisible = true
            menu.menu.findItem(R.id.deleteBtn).isVisible = true
        } else {
            menu.menu.findItem(R.id.editBtn).isVisible = false
            menu.menu.findItem(R.id.cloneBtn).isVisible = false
            menu.menu.findItem(R.id.unpublishBtn).isVisible = false
            menu.menu.findItem(R.id.deleteBtn).isVisible = false
        }

        val owners = project.owners
        // Report is hidden only when a user is known and is the first owner; with no user, or with
        // a null or empty owner list, it stays visible.
        menu.menu.findItem(R.id.reportBtn).isVisible = manager.userDTO == null || owners == null ||
                owners.isEmpty() || manager.userDTO?.id != owners[0].id

        // Adding to a collection is hidden in community gallery mode regardless of login.
        menu.menu.findItem(R.id.addToCollectionBtn).isVisible = !communityGalleryMode
    }

    private fun initMentionsRecycler() {
        val adapter = SearchUsersRecyclerAdapter(emptyList())
        binding.mentionsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mentionsRecyclerView.adapter = adapter

        val commentMentionsRepository = CommentMentionsRepository.getInstance()

        // The bottom padding comes from the repository; the top padding keeps the list below the
        // status bar.
        commentMentionsRepository.mentionsBottomPadding.observe(viewLifecycleOwner,
            { height ->
                binding.mentionsRecyclerView.setPadding(
                    0, UIUtils.getStatusBarHeight(requireContext()), 0, height
                )
            })

        commentMentionsRepository.searchQuery.observe(viewLifecycleOwner) { query ->
            binding.root.removeCallbacks(searchUsersRunnable)
            binding.mentionsRecyclerView.visibility = View.VISIBLE
            // For example, "ab" hides the list and clears the results, while "abc" schedules a
            // search 250 ms later.
            if (query.length >= 3) {
                binding.root.postDelayed(searchUsersRunnable, 250)
            } else {
                binding.mentionsRecyclerView.visibility = View.GONE
                // Setting an empty list fires the users observer below, which swaps in an empty
                // adapter.
                commentMentionsRepository.users.value = emptyList()
            }
        }

        commentMentionsRepository.users.observe(viewLifecycleOwner) {
            // A fresh adapter is built for every result list rather than updating the current one.
            val newAdapter = SearchUsersRecyclerAdapter(it,
                object : CommentMentionsRepository.UserSearchMentionClickListener {
                    override fun onUserClicked(username: String) {
                        binding.root.removeCallbacks(searchUsersRunnable)
                        // Clearing the query runs the query observer with length 0, which hides
                        // the list and empties the results.
                        commentMentionsRepository.searchQuery.value = ""
                        notifyProjectDetailsOnUserClicked(username)
                    }
                })

            // With true, RecyclerView recycles the old adapter's views instead of reusing them.
            binding.mentionsRecyclerView.swapAdapter(newAdapter, true)
        }
    }

    private fun initPagerAdapter() {
        projectInitialized = true

        projectsPagerAdapter = ProjectsPagerAdapter(
                projectFragmentEventCallbacks, communityGalleryMode, this, this)

        val backingViewModel = getBackingViewModel()
        val projectList = backingViewModel?.pagedProjectList
        // Without the shared list there is nothing to page through, so the screen is closed.
        if (backingViewModel == null || projectList == null) {
            activity?.onBackPressed()
            return
        }

        projectsPagerAdapter?.submitList(projectList)

        binding.projectsViewPager.adapter = projectsPagerAdapter
        // ViewPager treats limits below 1 as 1, so one page on each side of the current one stays
        // attached.
        binding.projectsViewPager.offscreenPageLimit = 0
        // The page is set before the listener is added, so onPageSelected does not fire for it;
        // the loop at the end of this method marks the initial page instead.
        binding.projectsViewPager.setCurrentItem(position, false)
        binding.projectsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                closeKeyboard()
                this@ProjectFragment.position = position
                // Broadcasts the new position so other components can follow the pager.
                updateProjectPosition()
                val project = getBackingViewModel()?.pagedProjectList?.get(position)
                if (project != null) {
                    singleProject = project.id.toString()
                    binding.projectTransitionHelperView.populate(project)
                }
                for (child in binding.projectsViewPager.children) {
                    if (child is ProjectDetailsView) {
                        val detailsView = child
                        // Only the attached page whose position matches the selected index is
                        // marked on screen; the neighbouring pages are marked off.
                        detailsView.onScreen = detailsView.position == position
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        for (child in binding.projectsViewPager.children) {
            if (child is ProjectDetailsView) {
                val detailsView = child
                detailsView.onScreen = detailsView.position == binding.projectsViewPager.currentItem
            }
        }
    }

    private fun initSingleProject() {
        val service = ProjectsRestApi.projectService()
        // The id must have been set from the arguments, the saved state or the list; a null value
        // throws here.
        val call = service.getProjectsForFeed(singleProject!!)
        call.enqueue(object : Callback<ProjectResponse> {
            override fun onFailure(call: Call<ProjectResponse>, t: Throwable) {
                activity?.onBackPressed()
            }

            override fun onResponse(call: Call<ProjectResponse>, response: Response<ProjectResponse>) {
                // On a non-success HTTP status, the screen is left as it is rather than closed.
                if (!response.isSuccessful) {
                    return
                }
                // A missing body, like a network failure or an empty project list, closes the
                // screen.
                val resp: ProjectResponse = response.body() ?: run {
                    activity?.onBackPressed()
                    return
                }
                val projects = resp.projects
                if (projects.isNullOrEmpty()) {
                    activity?.onBackPressed()
                    return
                }
                // Only the first project in the response is shown.
                val projectRepository = ProjectsRepository(projects[0])
                // The transition helper is hidden once real data is bound to the details view.
                binding.projectTransitionHelperView.visibility = View.GONE
                binding.projectDetailsView.showFollowButton(projectRepository.followButtonVisibility)
                binding.projectDetailsView.setProjectRepository(projectRepository)
                binding.projectDetailsView.listener = this@ProjectFragment
                binding.projectDetailsView.onProjectHeaderListener = this@ProjectFragment
                binding.projectDetailsView.binding.closeBtn.setOnClickListener {
                    projectFragmentEventCallbacks?.onFragmentClosed()
                }
                binding.projectDetailsView.onScreen = true
            }
        })
    }

    /**
     * The listener is attached before the menu is inflated; item ids are only compared when a
     * click happens. Handled ids return true, and any other item returns false so default handling
     * can run.
     */
    private fun onMenuClickListener(menu: PopupMenu, b: Project) {
        menu.setOnMenuItemClickListener { item ->
            val projectsRepository = ProjectsRepository(b)
            if (item.itemId == R.id.projectInfoBtn) {
                // The cast assumes the host context is a FragmentActivity, and it throws
                // otherwise.
                val fragmentManager = (this@ProjectFragment.context as FragmentActivity).supportFragmentManager
                ProjectDetailsDialogFragment.launchProjectInfoDialog(b, fragmentManager,
                        FRAGMENT_TAG_PROJECT_INFO_DIALOG, this@ProjectFragment)
            } else if (item.itemId == R.id.shareBtn) {
                BeProjectShareContentLauncher.launchProjectShareContentDialog(
                        b, this@ProjectFragment.context as FragmentActivity,
                        FRAGMENT_TAG_SHARE_PROJECT_DIALOG)
            } else if (item.itemId == R.id.addToCollectionBtn) {
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                AddToMoodboardBottomSheet.launchAddProjectToMoodboardDialog(b.id, fragmentManager)
            } else if (item.itemId == R.id.reportBtn) {
                // The report dialog is opened with the type "project", the project's id and its
                // URL.
                ReportUtility(activity, "project", b.id, b.url).showReportDialog()
            } else if (item.itemId == R.id.unpublishBtn) {
                // Both outcomes finish the activity. RESULT_OK with the "projectId" extra is set
                // only on a successful HTTP response.
                projectsRepository.setUnpublishCallBack(object : Callback<BaseApiResponse?> {
                    override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                        Log.e("TAG", "failed to unpublish project: ${t.message}")
                        activity?.setResult(Activity.RESULT_CANCELED, null)
                        activity?.finish()
                    }
                    override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                        if (!response.isSuccessful) {
                            activity?.setResult(Activity.RESULT_CANCELED, null)
                            activity?.finish()
                            return
                        }
                        Log.e("TAG", "unpublished project:" + b.id)
                        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("projectId", b.id))
                        activity?.finish()
                    }
                })
                projectsRepository.unpublishProject()
            } else if (item.itemId == R.id.cloneBtn) {
                // Cloning only shows a toast, whether it succeeds or fails; the screen stays open.
                projectsRepository.cloneProject(object : Callback<BaseApiResponse?> {
                    override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                        this@ProjectFragment.context?.let { Toast.makeText(it, R.string.clone_project_failure, Toast.LENGTH_SHORT).show() }
                    }
                    override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                        if (response.isSuccessful) {
                            this@ProjectFragment.context?.let { Toast.makeText(it, R.string.clone_project_success, Toast.LENGTH_SHORT).show() }
                        } else {
                            this@ProjectFragment.context?.let { Toast.makeText(it, R.string.clone_project_failure, Toast.LENGTH_SHORT).show() }
                        }
                    }
                })
            } else if (item.itemId == R.id.editBtn) {
                launchEditProjectActivity(b.id)
            } else if (item.itemId == R.id.deleteBtn) {
                // Deletion shows a toast and then finishes the activity in every outcome,
                // including network failure.
                projectsRepository.deleteProject(object : Callback<BaseApiResponse?> {
                    override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                        this@ProjectFragment.context?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.delete_project_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        activity?.finish()
                    }

                    override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                        if (response.isSuccessful) {
                            this@ProjectFragment.context?.let {
                                Toast.makeText(
                                    it,
                                    getString(R.string.delete_project_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            this@ProjectFragment.context?.let {
                                Toast.makeText(
                                    it,
                                    getString(R.string.delete_project_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        activity?.finish()
                    }
                })
            } else return@setOnMenuItemClickListener false
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * List mode is detected purely by the shared view model holding a paged list, not by which
     * arguments were passed.
     */
    private fun isMultiProjectViewer(): Boolean {
        return getBackingViewModel()?.pagedProjectList != null
    }

    private fun loadArgs() {
        val args = arguments
        // Missing keys fall back to null id, position 0 and gallery mode off.
        if (null != args) {
            singleProject = args.getString(SINGLE_PROJECT_KEY, null)
            position = args.getInt(PROJECT_POSITION_KEY, 0)
            communityGalleryMode = args.getBoolean(COMMUNITY_GALLERY_KEY, false)
        }
    }

    private fun notifyProjectDetailsOnUserClicked(username: String) {
        if (!isMultiProjectViewer()) {
            binding.projectDetailsView.onUserClicked(username)
        } else {
            for (child in binding.projectsViewPager.children) {
                if (child is ProjectDetailsView) {
                    child.onUserClicked(username)
                }
            }
        }
    }

    private fun registerKeyboardReceiver() {
        val keyboardIntentFiler = IntentFilter(INTENT_ACTION_KEYBOARD_CHANGED)
        // Registered from onResume, so this fragment's own keyboard broadcasts are only received
        // while it is resumed.
        context?.registerReceiver(keyboardReceiver, keyboardIntentFiler)
    }

    private fun registerMultiOwnerReceiver() {
        val multiOwnerClickedFilter = IntentFilter(INTENT_ACTION_MULTI_OWNER_CLICKED)
        context?.registerReceiver(multiOwnerReceiver, multiOwnerClickedFilter)
    }

    private fun restoreState(state: Bundle) {
        // Reads the same keys that onSaveInstanceState writes.
        singleProject = state.getString(SINGLE_PROJECT_KEY, null)
        position = state.getInt(PROJECT_POSITION_KEY, 0)
        communityGalleryMode = state.getBoolean(COMMUNITY_GALLERY_KEY, false)
    }

    private fun unregisterKeyboardReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is logged and otherwise ignored.
        try {
            context?.unregisterReceiver(keyboardReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun unregisterMultiOwnerReceiver() {
        try {
            context?.unregisterReceiver(multiOwnerReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun updateProjectPosition() {
        val intent = Intent(INTENT_ACTION_PROJECT_POSITION_UPDATED)
        intent.putExtra(INTENT_EXTRA_POSITION, position)
        // Sent as a global broadcast; any receiver registered for the action gets the new index
        // under INTENT_EXTRA_POSITION.
        activity?.sendBroadcast(intent)
    }

    private val keyboardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // The open flag is stored under the action string itself as the extra key; a
                // dismissal broadcast carries no height, so it reads as 0.
                val keyboardOpen = intent.getBooleanExtra(INTENT_ACTION_KEYBOARD_CHANGED, false)
                val keyboardHeight = intent.getIntExtra(INTENT_EXTRA_KEYBOARD_HEIGHT, 0)

                // Child views in the pager mean list mode, where only the page showing the current
                // position's project id is told about the keyboard; with no pages, the single
                // details view gets it.
                if (requireView().findViewById<ViewPager>(R.id.projectsViewPager).childCount > 0) {
                    val projectId: Int? = projectsPagerAdapter?.getProjectId(position)
                    for (child in requireView().findViewById<ViewPager>(R.id.projectsViewPager).children) {
                        if (child is ProjectDetailsView) {
                            if(projectId != null && child.projectId == projectId) {
                                child.handleKeyboardOnScreen(keyboardOpen, keyboardHeight)
                            }
                        }
                    }

                } else {
                    requireView().findViewById<ProjectDetailsView>(R.id.projectDetailsView)
                    .handleKeyboardOnScreen(keyboardOpen, keyboardHeight) }
            }
        }
    }

    private val multiOwnerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // The offset is read under the action string as its extra key, so senders must use
                // that key for it.
                val offset = intent.getFloatExtra(INTENT_ACTION_MULTI_OWNER_CLICKED, 0f)
                // With no id extra the value is 0, and then only a page whose projectId is 0 would
                // match.
                val projectId = intent.getIntExtra(INTENT_EXTRA_PROJECT_ID, 0)

                if (requireView().findViewById<ViewPager>(R.id.projectsViewPager).childCount > 0) {
                    for (child in requireView().findViewById<ViewPager>(R.id.projectsViewPager).children) {
                        if (child is ProjectDetailsView) {
                            // Every attached page showing that project gets the header, not only
                            // the current page.
                            if(child.projectId == projectId) { child.initMultiUserHeader(offset) }
                        }
                    }

                } else {
                    requireView().findViewById<ProjectDetailsView>(R.id.projectDetailsView)
                    .initMultiUserHeader(offset) }
            }
        }
    }

    private fun configureSettingsRepositoryObservers() {
        // After a successful mature-content change, browse settings are fetched again, and the
        // observer below then reacts to them.
        settingsRepository.setBlockMatureContentSucceeded.observe(viewLifecycleOwner) { success ->
            if (success) {
                settingsRepository.getBrowseSettingFromServer()
            }
        }

        settingsRepository.browsingSettings.observe(viewLifecycleOwner) { browseSetting ->
            if (browseSetting.matureContentBlocked == 0) {
                if (projectsPagerAdapter == null) {
                    initSingleProject()
                }
                projectsPagerAdapter?.enableMatureContent()
            }
        }
    }
    // endregion
    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A project page view is logged each time the view is created, including after recreation.
        BehanceFoundation.getAnalytics().pageViewed(AnalyticsPageViewId.PROJECT)
        binding = BeProjectsFragmentProjectBinding.inflate(inflater,
                container, false)

        return binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Only the project reference, position and mode are restored from the saved state;
        // the project data itself is loaded again.
        if (null == savedInstanceState) {
            loadArgs()
        } else {
            restoreState(savedInstanceState)
        }

        // Status-bar padding is skipped in community gallery mode.
        if (!communityGalleryMode) {
            binding.projectDetailsView.setPadding(0, UIUtils.getStatusBarHeight(requireContext()), 0, 0)
            binding.projectsViewPager.setPadding(0, UIUtils.getStatusBarHeight(requireContext()), 0, 0)
        }

        if (isMultiProjectViewer()) {
            binding.projectTransitionHelperView.visibility = View.VISIBLE
            // Showing the selected project at once in the helper and details views hides the delay
            // before the pager is ready.
            val p = getBackingViewModel()?.pagedProjectList?.get(position)
            if(p != null) {
                singleProject = p.id.toString()
                binding.projectTransitionHelperView.populate(p)
                binding.projectDetailsView.setProjectRepository(ProjectsRepository(p), 0, true)
            }
        } else {
            initSingleProject()
        }

        // The helper fades out over 350 ms; at its end, the details view fades out over 200 ms
        // while the pager is built and shown at the same moment, so the pager appears under the
        // fading details view.
        if (isMultiProjectViewer()) {
            binding.projectTransitionHelperView.animate()
                .alpha(0f)
                .setDuration(350)
                .withEndAction {
                    binding.projectTransitionHelperView.visibility = View.GONE
                    binding.projectDetailsView.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            binding.projectDetailsView.visibility = View.GONE
                        }.start()
                    initPagerAdapter()
                    binding.projectsViewPager.visibility = View.VISIBLE
                }.start()
        }

        // These observers use viewLifecycleOwner, so they stop with the view and are registered
        // again if the view is recreated.
        initMentionsRecycler()

        configureSettingsRepositoryObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        projectFragmentEventCallbacks?.onFragmentAttached()
    }

    override fun onDetach() {
        super.onDetach()
        projectFragmentEventCallbacks?.onFragmentDetached()
    }

    fun onCloseAnimationStart() {
        // The helper starts fully transparent and fades in over 300 ms, so it covers the content
        // while the close animation runs.
        binding.projectTransitionHelperView.alpha = 0f
        binding.projectTransitionHelperView.visibility = View.VISIBLE
        binding.projectTransitionHelperView.animate().alpha(1f).setDuration(300).start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SINGLE_PROJECT_KEY, singleProject)
        outState.putInt(PROJECT_POSITION_KEY, position)
        outState.putBoolean(COMMUNITY_GALLERY_KEY, communityGalleryMode)
    }

    override fun onKeyboardDisplayed(heightDiff: Int) {
        // Visibility flags are refreshed first, so receivers of the broadcast below see the
        // current page as on screen.
        for (child in binding.projectsViewPager.children) {
            if (child is ProjectDetailsView) {
                val detailsView = child
                detailsView.onScreen = detailsView.position == binding.projectsViewPager.currentItem
            }
        }

        val intent = Intent(INTENT_ACTION_KEYBOARD_CHANGED)
        intent.putExtra(INTENT_EXTRA_KEYBOARD_HEIGHT, heightDiff)
        // Open state and height go out as a broadcast that keyboardReceiver picks up and routes to
        // the right details view.
        intent.putExtra(INTENT_ACTION_KEYBOARD_CHANGED, true)
        activity?.sendBroadcast(intent)
    }

    fun closeKeyboard() {
        val view = activity?.currentFocus
        if (view != null) {
            // Only runs when some view has focus, because hiding needs that view's window token.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onKeyboardDismissed() {
        // The mention list is hidden and a closed-keyboard broadcast is sent without a height.
        binding.mentionsRecyclerView.visibility = View.GONE
        val intent = Intent(INTENT_ACTION_KEYBOARD_CHANGED)
        intent.putExtra(INTENT_ACTION_KEYBOARD_CHANGED, false)
        activity?.sendBroadcast(intent)
    }

    override fun onPause() {
        // Receivers are removed before super.onPause and added after super.onResume, so they are
        // active only while the fragment is resumed.
        unregisterKeyboardReceiver()
        unregisterMultiOwnerReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerKeyboardReceiver()
        registerMultiOwnerReceiver()
    }

    override fun onViewCommentsSelected(projectId: Int, isProjectOwner: Boolean) {
        // Like the other forwarding methods here, this call does nothing when there is no view
        // model or listener.
        getBackingViewModel()?.projectFragmentListener?.onViewCommentsSelected(projectId, isProjectOwner)
    }

    override fun onViewProjectInfo(project: Project) {
        getBackingViewModel()?.projectFragmentListener?.onViewProjectInfo(project)
    }

    override fun openLinkedAsset(url: Uri) {
        getBackingViewModel()?.projectFragmentListener?.openLinkedAsset(url)
    }

    override fun launchEditProjectActivity(projectId: Int) {
        getBackingViewModel()?.projectFragmentListener?.launchEditProjectActivity(projectId)
    }

    override fun onMatureContentSettingsChanged() {
        // Tells the settings repository to post an update with false; its result comes back
        // through the observers set in configureSettingsRepositoryObservers.
        settingsRepository.postSettingsUpdate(false)
    }

    override fun onMenuClick(view: View, project: Project) {
        // A new menu is built on every tap, with this project bound into its click handler.
        val menu = PopupMenu(context, view)
        onMenuClickListener(menu, project)
        menu.inflate(R.menu.menu_project_detail)
        menu.show()
        // Item visibility is set after show, on the items of the menu already displayed.
        handlePopupMenuItemVisibility(menu, project)
    }

    override fun onTagSelected(tag: String) {
        getBackingViewModel()?.projectFragmentListener?.onTagSelected(tag)
    }

    override fun onUserProjectClicked(projectId: String) {
        getBackingViewModel()?.projectFragmentListener?.onUserProjectClicked(projectId)
    }

    fun initializeActivationPopupWindow() {
        // The listener is created once and kept, so onStop removes the same instance that onStart
        // adds.
        if (globalLayoutListener == null) {
            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                @SuppressLint("NewApi")
                override fun onGlobalLayout() {
                    val activationPopup = ActivationPopupHolder.getActivationPopup()
                    // On each layout pass, a showing activation popup is dismissed while the root
                    // view is not focusable.
                    if (activationPopup != null && activationPopup.isShowing && !binding.root.isFocusable) {
                        activationPopup.dismiss()
                    }
                }
            }
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStart() {
        super.onStart()
        initializeActivationPopupWindow()
    }

    override fun onStop() {
        super.onStop()
        // Removes the listener added in onStart, so listeners do not pile up across start and stop
        // cycles.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onToolClicked(projectToolModel: ProjectToolModel) {
        logger.debug("onToolClicked " + projectToolModel.title)
        getBackingViewModel()?.projectFragmentListener?.onToolClicked(projectToolModel)
    }

    // endregion
    // region Companion Object / Factory Methods
    companion object {
        const val FRAGMENT_TAG_PROJECT_INFO_DIALOG = "FRAGMENT_TAG_PROJECT_INFO_DIALOG"
        const val FRAGMENT_TAG_SHARE_PROJECT_DIALOG = "FRAGMENT_TAG_SHARE_PROJECT_DIALOG"
        const val FRAGMENT_TAG_ADD_TO_COLLECTION_DIALOG = "FRAGMENT_TAG_ADD_TO_COLLECTION_DIALOG"
        /**
         * The tag value differs from the constant's name; dialogs must be looked up by the value.
         */
        const val FRAGMENT_TAG_ADD_TO_MOODBOARD_DIALOG = "FRAGMENT_TAG_ADD_TO_COLLECTION_DIALOG_TWO"
        const val FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG = "FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG"
        private val logger: ILogger = LoggerFactory.getLogger(ProjectFragment::class.java)
        const val SINGLE_PROJECT_KEY = "SINGLE_PROJECT_KEY"
        const val PROJECT_POSITION_KEY = "PROJECT_POSITION_KEY"
        const val COMMUNITY_GALLERY_KEY = "COMMUNITY_GALLERY_KEY"
        const val ARG_PROJECT_ID = "ARG_PROJECT_ID"
        /**
         * These action and extra strings are shared by the broadcasts this fragment sends and
         * receives; senders elsewhere must use the same values.
         */
        const val INTENT_ACTION_KEYBOARD_CHANGED = "Intent.action_KEYBOARD_CHANGED"
        const val INTENT_ACTION_MULTI_OWNER_CLICKED = "Intent.action_MULTI_OWNER_CLICKED"
        const val INTENT_EXTRA_KEYBOARD_HEIGHT = "Intent.extra_KEYBOARD_HEIGHT"
        const val INTENT_ACTION_PROJECT_POSITION_UPDATED = "Intent.action.PROJECT_POSITION_UPDATED"
        const val INTENT_EXTRA_PROJECT_ID = "Intent.extra_PROJECT_ID"
        const val INTENT_EXTRA_POSITION = "Intent.extra.PROJECT_POSITION"
        const val INTENT_EXTRA_MULTI_OWNER_OFFSET_Y = "Intent.extra_MULTI_OWNER_OFFSET_Y"

        /**
         * Only the id and mode are stored; loadArgs then gives position 0. The project is fetched
         * over REST unless the shared view model holds a list.
         */
        fun getForSingleProject(singleProject: String, communityGallery: Boolean): ProjectFragment {
            val fragment = ProjectFragment()
            val args = Bundle()
            args.putString(SINGLE_PROJECT_KEY, singleProject)
            args.putBoolean(COMMUNITY_GALLERY_KEY, communityGallery)
            fragment.arguments = args
            return fragment
        }

        /**
         * The position indexes the pagedProjectList of the activity's ProjectListViewModel; no
         * project id is stored, and it is taken from the list item once the fragment's activity is
         * created.
         */
        fun getForProjectInList(position: Int, communityGallery: Boolean): ProjectFragment {
            val fragment = ProjectFragment()
            val args = Bundle()
            args.putInt(PROJECT_POSITION_KEY, position)
            args.putBoolean(COMMUNITY_GALLERY_KEY, communityGallery)
            fragment.arguments = args
            return fragment
        }
    }
    // endregion
}
