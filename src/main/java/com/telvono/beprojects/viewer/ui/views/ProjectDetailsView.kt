/*
 * Shows one project as a vertical list of modules and lays appreciate, follow, share,
 * add-to-collections and linked-asset controls over it. The constructor's init wires up scrolling,
 * the options bar and the appreciate button. setProjectRepository then supplies the
 * ProjectsRepository that those handlers read. Until it is called, every repository-driven action
 * does nothing. With a repository set, the view builds the module adapter, loads comments,
 * observes the follow state and sets up the linked-asset button. Scroll callbacks show or hide the
 * close button and the options bar, and handleKeyboardOnScreen hides the overlays and pads the
 * comment footer while the keyboard is up. The listener-interface overrides forward their events
 * to listener or onProjectHeaderListener.
 */
package com.telvono.beprojects.viewer.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adobe.creativesdk.foundation.auth.AdobeUXAuthManager
import com.telvono.becore.utils.UIUtils
import com.telvono.behancefoundation.BehanceFoundation
import com.telvono.behancefoundation.BehanceUserManager
import com.telvono.behancefoundation.data.LinkedAsset
import com.telvono.behancefoundation.data.project.Project
import com.telvono.beprojects.ProjectsRestApi
import com.telvono.beprojects.R
import com.telvono.beprojects.common.ActivationPopupHolder
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsBinding
import com.telvono.beprojects.utils.BeProjectShareContentLauncher
import com.telvono.beprojects.utils.ProjectTransitionController
import com.telvono.beprojects.utils.RecommendationController
import com.telvono.beprojects.viewer.data.CommentsResponse
import com.telvono.beprojects.viewer.data.ProjectToolModel
import com.telvono.beprojects.viewer.repositories.BehanceActivationRepository
import com.telvono.beprojects.viewer.repositories.CommentMentionsRepository
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.ProjectModulesLayoutManager
import com.telvono.beprojects.viewer.ui.ProjectViewListener
import com.telvono.beprojects.viewer.ui.adapters.OnProjectHeaderListener
import com.telvono.beprojects.viewer.ui.adapters.ProjectModulesRecyclerAdapter
import com.telvono.beprojects.viewer.ui.adapters.ProjectMultipleOwnerRecyclerAdapter
import com.telvono.beprojects.viewer.ui.fragments.ImageDisplayDialogFragment
import com.telvono.beprojects.viewer.ui.viewholders.ProjectCommentsFooterViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectHeaderViewHolder
import com.telvono.beprojects.viewer.ui.viewholders.ProjectModuleViewHolder
import eightbitlab.com.blurview.RenderScriptBlur
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context must be a FragmentActivity, because screenSize casts it during construction.
 * communityGallery switches on activation checks before appreciating or following, hides
 * add-to-collections and leaves the navigation bar out of the bottom margins. The view implements
 * the image, project and header listener interfaces so that it can hand itself to
 * ProjectModulesRecyclerAdapter and forward those events.
 */
class ProjectDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val communityGallery: Boolean = false,
    var listener: ProjectViewListener? = null,
    private val overrideAllowMatureContent: Boolean = false,
    var onProjectHeaderListener: OnProjectHeaderListener? = null
): ConstraintLayout(context, attrs, defStyle), ProjectModuleViewHolder.ImageClickListener, ProjectViewListener,
    OnProjectHeaderListener {
    /**
     * Inflated with this view as parent and attached at once, so every child below is reachable
     * from construction onward.
     */
    val binding = BeProjectsViewProjectDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Local appreciation state, which the appreciate toggle reads instead of
     * project.isAppreciated; setProjectRepository seeds it from the project, and the optimistic
     * actions flip it.
     */
    private var isAppreciated = false
    /**
     * Stays null until setProjectRepository runs; each use goes through ?. or ?.let, so taps
     * before then are ignored.
     */
    internal var repository: ProjectsRepository? = null
    /**
     * Written by setProjectRepository for callers; nothing in this class reads it back.
     */
    var position = 0
    /**
     * Gates showMoreOptions and hideMoreOptions so that repeated scroll events do not restart the
     * same animation; it is cleared as soon as a fade-out starts, not when the fade-out ends.
     */
    private var moreOptionsShown = false
    /**
     * Refreshed in onConfigurationChanged; its y value is the screen height that
     * handleKeyboardOnScreen subtracts the keyboard height from.
     */
    var screenSize: Point = UIUtils.getScreenDimension(context as FragmentActivity)
    /**
     * Set from outside; onUserClicked ignores clicks while it is false.
     */
    var onScreen = false


    /**
     * initRecyclerScroll must come first, because it installs ProjectModulesLayoutManager, which
     * initMoreOptions and later scroll logic cast the layout manager to.
     */
    init {
        initRecyclerScroll()
        initMoreOptions()
        initAppreciateFAB()
    }

    /**
     * The Retrofit call is enqueued from an AsyncTask executor thread, and the result arrives
     * through Retrofit's callback. Failures and unsuccessful responses are only logged or ignored,
     * so the footer then stays without comments.
     */
    private fun fetchComments(project: Project) {
        AsyncTask.execute {
            ProjectsRestApi.projectService().getProjectComments(project.id.toString()).enqueue(object : Callback<CommentsResponse> {
                override fun onFailure(call: Call<CommentsResponse>, t: Throwable) {
                    Log.e(TAG, "error: ${t.message}")
                }

                override fun onResponse(call: Call<CommentsResponse>, response: Response<CommentsResponse> ) {
                    if (response.isSuccessful) {
                        response.body()?.let { commentsResponse ->
                            val adapter = binding.projectModuleRecyclerView.adapter as? ProjectModulesRecyclerAdapter
                            adapter?.apply {
                                setComments(commentsResponse.comments)
                                // The last adapter position holds the comments footer, the same
                                // position handleKeyboardOnScreen and onUserClicked look up, so
                                // only that item is rebound.
                                notifyItemChanged(itemCount - 1)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * A new animate() call on the bar cancels this fade-out, and a cancelled withEndAction does
     * not run. If showMoreOptions runs mid-fade, the bar therefore never goes GONE and the blur
     * stays on.
     */
    private fun hideMoreOptions() {
        if (moreOptionsShown) {
            moreOptionsShown = false
            binding.moreOptionsBar.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    binding.moreOptionsBar.visibility = View.GONE
                    binding.projectActionBlur.setBlurEnabled(false)
                }
                .start()
        }
    }

    /**
     * Updates are optimistic: the count and icon change at once, and the repository call receives
     * the opposite action as its undo lambda. For example, with 10 appreciations a tap shows 11
     * and calls appreciateProject; if the repository invokes the lambda, unappreciateAction puts
     * the count back to 10. When the user is not Adobe-authenticated, the container is hidden and
     * no click handler is set.
     */
    private fun initAppreciateFAB() {
        // hide if user is not logged in to Adobe
        if (!BehanceUserManager.getInstance().isUserAuthenticatedWithAdobe) {
            binding.appreciateContainer.visibility = View.GONE
            return
        }

        // Inside repository?.run, project is the repository's project, so the stats change lands
        // on the shared model that the adapter also reads.
        val appreciateAction = {
            repository?.run {
                project.stats.appreciations = project.stats.appreciations + 1
                binding.appreciationCount.text = project.stats.appreciations.toString()
                isAppreciated = true
                showAppreciated(isAppreciated)
            }
        }

        val unappreciateAction = {
            repository?.run {
                project.stats.appreciations = project.stats.appreciations - 1
                binding.appreciationCount.text = project.stats.appreciations.toString()
                isAppreciated = false
                showAppreciated(isAppreciated)
            }
        }

        // Decides from isAppreciated, so two quick taps alternate between appreciate and
        // unappreciate even before either network call returns.
        val appreciateToggle = {
            repository?.run {
                if (isAppreciated) {
                    unappreciateAction()
                    unappreciateProject(context) { appreciateAction() }
                } else {
                    appreciateAction()
                    appreciateProject(context) { unappreciateAction() }
                }
            }
        }

        // control appreciate button container
        binding.appreciateContainer.setOnClickListener {
            // In the community gallery the user's activation data is fetched first. A limited
            // account gets the activation popup, with the toggle as its action, instead of an
            // immediate change.
            if (communityGallery) {
                BehanceActivationRepository.getInstance().getUserActivationData(AdobeUXAuthManager.getSharedAuthManager().userProfile.getAdobeID()) { user ->
                    if (user.isLimitedAccount) {
                        showActivationCardPopupForAppreciate(binding.appreciateContainer, appreciateToggle)
                    } else {
                        appreciateToggle()
                    }
                }
            } else {
                appreciateToggle()
            }
        }
    }

    /**
     * Called at the end of setProjectRepository, so it is a no-op without a repository. A null
     * linkedAssetType is passed to the parser as an empty string. An UNKNOWN result only logs a
     * warning and leaves the button as the layout declares it.
     */
    private fun initLinkedAssetButton() {
        repository?.project?.let { project ->
            val linkedAsset = LinkedAsset.parseStringName(project.linkedAssetType ?: "")

            if (linkedAsset == LinkedAsset.UNKNOWN) {
                Log.w(TAG, "failed to parse LinkedAsset")
            } else {
                binding.linkedAssetButtonContainer.visibility = View.VISIBLE
                binding.linkedAssetIcon.setImageDrawable(resources.getDrawable(linkedAsset.iconDrawableId, null))
                binding.linkedAssetButtonContainer.setCardBackgroundColor(resources.getColor(linkedAsset.colorId, null))
                // useInternalLink picks the internal or external URL, and LinkedAssetClickListener
                // receives this view so that it can route the URL back through openLinkedAsset.
                val url = if (linkedAsset.useInternalLink) { project.linkedAssetInternalUrl } else { project.linkedAssetExternalUrl }
                binding.linkedAssetButtonContainer.setOnClickListener(LinkedAssetClickListener(url, this))
            }
        }
    }

    /**
     * Follow and add-to-collections appear only for Adobe-authenticated users, and
     * add-to-collections never appears in the community gallery. Share is always wired up. The
     * bar's starting visibility depends on the list's scroll position.
     */
    private fun initMoreOptions() {
        // control follow project owner button
        val followButton = binding.followUser
        if (!BehanceUserManager.getInstance().isUserAuthenticatedWithAdobe) {
            followButton.visibility = View.GONE
        } else {
            followButton.visibility = View.VISIBLE
            followButton.setOnClickListener { switchUserProjectFollow() }
        }

        // control share project button
        val shareProjectButton = binding.shareProject
        shareProjectButton.setOnClickListener(ShareProjectClickListener(shareProjectButton, this))

        // control add to collections button
        val addToCollectionsButton = binding.addToCollections

        if (communityGallery || !BehanceUserManager.getInstance().isUserAuthenticatedWithAdobe) {
            addToCollectionsButton.visibility = View.GONE
        } else {
            addToCollectionsButton.visibility = View.VISIBLE
            addToCollectionsButton.setOnClickListener(AddToMoodboardClickListener(addToCollectionsButton, this))
        }

        // At construction the list has no adapter yet, and an empty list can report zero for both
        // range and offset, which isAtBottom counts as the bottom.
        if (binding.projectModuleRecyclerView.isAtBottom()) {
            showMoreOptions(true)
        } else {
            binding.moreOptionsBar.visibility = GONE
            binding.moreOptionsBar.alpha = 0f
        }

        // setup blur effect on project action bar
        binding.projectActionBlur.apply {
            // The blur samples this view's root, so the bar shows the content under it blurred at
            // radius 25 once setBlurEnabled(true) is called.
            setupWith(this@ProjectDetailsView.binding.root as ViewGroup)
                .setBlurAlgorithm(RenderScriptBlur(this@ProjectDetailsView.binding.root.context))
                .setBlurRadius(25f)
        }
    }

    /**
     * Three pieces are set up here: close-button and options-bar reactions to scrolling, drag
     * release handling on touch up, and bottom margins for the floating controls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerScroll() {
        binding.projectModuleRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Position 0 is the project header; while it is the first visible item the close
                // button fades out, and once it scrolls off the button fades back in.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                if (firstVisiblePosition == 0) {
                    // at top
                    binding.closeBtn.animate().alpha(0f).setDuration(200).withEndAction {
                        binding.closeBtn.visibility = View.GONE
                    }.start()
                } else if (binding.closeBtn.visibility != View.VISIBLE) {
                    // just started scrolling
                    binding.closeBtn.visibility = View.VISIBLE
                    binding.closeBtn.animate().alpha(1f).setDuration(200).start()
                }
                // Reaching the end forces the bar to show at elevation 0, even if it is already
                // shown.
                if (recyclerView.isAtBottom()) {
                    showMoreOptions(true)
                }
            }
        })

        // On ACTION_UP the layout manager's drag is reset to 0 and ProjectTransitionController is
        // told the drag ended. Every event is then passed to the RecyclerView's own onTouchEvent,
        // whose return value the listener reports.
        binding.projectModuleRecyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (binding.projectModuleRecyclerView.layoutManager as ProjectModulesLayoutManager).setDrag(0)
                ProjectTransitionController.getInstance().notifyOnDragReleased()
            }
            binding.projectModuleRecyclerView.onTouchEvent(event)
        }
        // For example, a 16 px vertical margin outside the community gallery with a 48 px
        // navigation bar gives a 64 px bottom margin for the appreciate, linked-asset and options
        // containers.
        var bottomMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        if (!communityGallery) {
            bottomMargin += UIUtils.getNavigationBarHeight(context)
        }

        (binding.appreciateContainer.layoutParams as? LayoutParams)?.bottomMargin = bottomMargin
        (binding.linkedAssetButtonContainer.layoutParams as? LayoutParams)?.bottomMargin = bottomMargin
        (binding.moreOptionsBar.layoutParams as? LayoutParams)?.bottomMargin = bottomMargin

        // Scrolling that ends at the bottom forces the bar in flat, scrolling up (dy < 0) shows it
        // raised, and scrolling down hides it.
        binding.projectModuleRecyclerView.layoutManager = ProjectModulesLayoutManager(context, RecyclerView.VERTICAL, false, object :
            ProjectModulesLayoutManager.ScrollCallback {
            override fun onScrolled(dy: Int) {
                if (binding.projectModuleRecyclerView.isAtBottom()) {
                    showMoreOptions(true)
                } else if(dy < 0) {
                    // When the bar was forced in at the bottom it is already marked shown, so
                    // showMoreOptions() below does nothing; this line is what raises it back to 32
                    // when the user scrolls up from the end.
                    if (binding.moreOptionsBar.elevation == 0f) {
                        binding.moreOptionsBar.elevation = 32f
                    }
                    showMoreOptions()
                } else {
                    hideMoreOptions()
                }
            }
        })
    }

    /**
     * Copies the project's own appreciation flag and count into the button, which the optimistic
     * actions then adjust locally.
     */
    private fun populateUserSpecificFields(project: Project) {
        showAppreciated(project.isAppreciated)
        binding.appreciationCount.text = project.stats.appreciations.toString()
    }

    /**
     * True when the visible window's bottom edge reaches the content's scroll range. For example,
     * range 3000, offset 2200 and extent 800 give 3000 >= 3000, so true; offset 2100 gives 2900
     * and false.
     */
    fun RecyclerView.isAtBottom(): Boolean {
        val scrollRange = computeVerticalScrollRange()
        val scrollOffset = computeVerticalScrollOffset() + computeVerticalScrollExtent()
        return scrollOffset >= scrollRange
    }

    /**
     * Does nothing when the RecyclerView has no adapter; otherwise it jumps, without animation, to
     * the last item.
     */
    internal fun scrollToBottom(view: RecyclerView) {
        view.adapter?.let {
            view.scrollToPosition(it.itemCount - 1)
        }
    }

    /**
     * Only turns the removed notice on; nothing in this class turns it back off or shows the
     * appreciate container again for a removed project.
     */
    private fun setRemovedUi() {
        // show removed notice and hide appreciate container
        binding.removedView.visibility = View.VISIBLE
        binding.appreciateContainer.visibility = View.GONE
    }

    /**
     * The popup comes from ActivationPopupHolder on the root view, anchored 10 px above the given
     * view. The appreciate toggle is passed as its action callback together with a source label,
     * and an analytics event records that the popup was shown.
     */
    private fun showActivationCardPopupForAppreciate(view: View, appreciateCallback: () -> Unit?) {
        val activationPopup = ActivationPopupHolder.getActivationPopup(binding.root.rootView as ViewGroup, context)
        activationPopup.setContent(context.resources.getString(R.string.activation_window_content, (context.resources.getString(R.string.activation_window_content_action_appreciate))))
        activationPopup.setActionButtonText(context.resources.getString(R.string.activation_window_action_button_text, (context.resources.getString(R.string.appreciate))))
        activationPopup.setActionCallback("on project appreciate", appreciateCallback)
        activationPopup.showAbove(view, 10)
        BehanceFoundation.getAnalytics().viewedActivateProfile("on project appreciate")
    }

    /**
     * Same as the appreciate popup, but worded for following, anchored 30 px above the view and
     * carrying the follow actions.
     */
    private fun showActivationCardPopupForFollow(view: View, followCallback: () -> Unit?) {
        val activationPopup = ActivationPopupHolder.getActivationPopup(binding.root.rootView as ViewGroup, context)
        activationPopup.setContent(context.resources.getString(R.string.activation_window_content, (context.resources.getString(R.string.activation_window_content_action_follow))))
        activationPopup.setActionButtonText(context.resources.getString(R.string.activation_window_action_button_text, (context.resources.getString(R.string.follow))))
        activationPopup.setActionCallback("on follow", followCallback)
        activationPopup.showAbove(view, 30)
        BehanceFoundation.getAnalytics().viewedActivateProfile("on follow")
    }

    /**
     * Both branches animate over 200 ms, and each animate() call cancels the running animation on
     * the same view, so quick toggles end in the state of the last call.
     */
    private fun showAppreciated(appreciated: Boolean) {
        if (appreciated) {
            // appreciated mode
            val baseIconHeight = resources.getDimensionPixelSize(R.dimen.beproject_appreciate_icn_size)
            // The unary minus binds before the integer division, so a 50 px icon gives -50 / 4 =
            // -12, and -12 * -0.3 = 3.6 px downward.
            val iconAnimOffset = -baseIconHeight / 4 * (-0.3f)
            binding.appreciateContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.beproject_black))
            binding.appreciationIcn.animate()
                .scaleX(0.7f)
                .scaleY(0.8f)
                .translationY(iconAnimOffset)
                .setDuration(100*2)
                .start()

            binding.appreciationCount.visibility = View.VISIBLE

            binding.appreciationCount.animate()
                .alpha(1.0f)
                .setDuration(100*2)
                .start()
        } else {
            // not appreciated mode
            binding.appreciateContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.beproject_behance_blue))
            // If the button is appreciated again during this fade, the new animation cancels it,
            // the GONE end action is skipped and the appreciated branch sets the count VISIBLE
            // anyway.
            binding.appreciationCount.animate()
                .alpha(0.0f)
                .setDuration(100*2)
                .withEndAction {
                    binding.appreciationCount.visibility = View.GONE
                }
                .start()

            binding.appreciationIcn.animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100*2)
                .start()
        }
    }

    /**
     * force lets a call go through even when the bar is already shown; the at-bottom paths use it
     * to flatten the bar to elevation 0, while a normal show uses 32.
     */
    private fun showMoreOptions(force: Boolean = false) {
        if (!moreOptionsShown || force) {
            moreOptionsShown = true
            binding.moreOptionsBar.visibility = VISIBLE
            binding.projectActionBlur.setBlurEnabled(true)
            binding.moreOptionsBar.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
            binding.moreOptionsBar.elevation = if (force) 0f else 32f
        }
    }

    /**
     * Whether to follow or unfollow is decided by the first owner alone, while the repository call
     * covers all owners, so owners must not be empty. The icon is set at once, and the
     * followingAllProjectOwners observer set in setProjectRepository also updates it from the
     * repository.
     */
    private fun switchUserProjectFollow() {
        val doFollowActions = {
            // follow logic
            repository?.run {
                val projectOwner = this.project.owners[0]
                if (!projectOwner.isFollowedByCurrentUser()) {
                    binding.followUser
                        .findViewById<ImageView>(R.id.followUserImage)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.beproject_ic_icon_following))

                    followAllProjectOwners(context)
                } else {
                    binding.followUser
                        .findViewById<ImageView>(R.id.followUserImage)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.beproject_ic_follow_options))
                    unfollowAllProjectOwners(context)
                }
            }
        }

        // The community gallery applies the same activation gate as appreciating: limited accounts
        // see the popup, with doFollowActions as its action.
        if (communityGallery) {
            BehanceActivationRepository.getInstance().getUserActivationData(AdobeUXAuthManager.getSharedAuthManager().userProfile.getAdobeID()) { user ->
                if (user.isLimitedAccount) {
                    showActivationCardPopupForFollow(binding.followUser, doFollowActions)
                } else {
                    doFollowActions.invoke()
                }
            }
        } else {
            doFollowActions.invoke()
        }
    }

    /**
     * Detaching the adapter also makes later comment responses, footer lookups and scrollToBottom
     * calls find no adapter and do nothing.
     */
    fun cleanUp() {
        binding.projectModuleRecyclerView.adapter = null
    }

    /**
     * Falls back to 0 when no repository or project is set.
     */
    val projectId: Int
        get() = repository?.project?.id ?: 0

    /**
     * Closing the keyboard brings the overlays back, re-enables scrolling and resets the comment
     * footer's text and padding. Opening it hides the overlays and, when the footer reaches below
     * the visible area, pads it clear of the keyboard and schedules a scroll 50 ms later.
     */
    fun handleKeyboardOnScreen(keyboardOnScreen: Boolean, keyboardHeight: Int) {
        val defaultMargin = context?.resources?.getDimensionPixelSize(R.dimen.activity_horizontal_margin) ?: 0
        if (!keyboardOnScreen) {
            // reset to non keyboard state

            if (BehanceUserManager.getInstance().isUserAuthenticatedWithAdobe &&
                !RecommendationController.getInstance().removedProjects.contains(projectId)) {
                // The appreciate button comes back only for Adobe-authenticated users, matching
                // initAppreciateFAB, and stays hidden for removed projects.
                binding.appreciateContainer.visibility = View.VISIBLE
            }
            // The bar is made visible directly here, without the alpha animation, so its alpha
            // stays at whatever value it last had.
            binding.moreOptionsBar.visibility = View.VISIBLE
            binding.projectActionBlur.setBlurEnabled(true)
            (binding.projectModuleRecyclerView.layoutManager as ProjectModulesLayoutManager).setScrollEnabled(true)
            // Inside apply the footer view holder is the innermost receiver, so its members are
            // found before this view's. The reset only happens while the footer is bound at the
            // last position.
            binding.projectModuleRecyclerView.adapter?.let {
                (binding.projectModuleRecyclerView.findViewHolderForAdapterPosition(it.itemCount - 1) as? ProjectCommentsFooterViewHolder)?.apply {
                    binding.commentBox.clearComposingText()
                    binding.commentBox.setText("")
                    binding.root.setPaddingRelative(defaultMargin, binding.root.paddingTop, defaultMargin, 0)
                    CommentMentionsRepository.getInstance().mentionsBottomPadding.value = 0
                }
            }
        } else {
            // going into keyboard mode
            binding.appreciateContainer.visibility = View.GONE
            binding.moreOptionsBar.visibility = View.GONE
            binding.projectActionBlur.setBlurEnabled(false)
            // we need to adjust comment containers insets
            (binding.projectModuleRecyclerView.adapter)?.let {
                // For example, a 2400 px screen and a 900 px keyboard leave 1500 px; a footer
                // whose global bottom is 1700 px overlaps by a diff of 200.
                val displayHeight = screenSize.y - keyboardHeight
                (binding.projectModuleRecyclerView.findViewHolderForAdapterPosition(it.itemCount - 1) as? ProjectCommentsFooterViewHolder)?.apply {
                    val input = Rect()
                    this.itemView.getGlobalVisibleRect(input)
                    if (context != null) {
                        val diff = input.bottom - displayHeight
                        if (input.bottom > displayHeight) {
                            val statusBarOffset = UIUtils.getStatusBarHeight(context)
                            // An overlap exactly equal to the status bar height leaves the footer
                            // as it is.
                            if (diff != statusBarOffset) {
                                // For example, a 16 px margin, a 900 px keyboard and a 48 px
                                // navigation bar give commentIndent 964 and lastCommentBottom 980.
                                // The mentions padding is then 980 plus the comment box height,
                                // and the footer's bottom padding is 964.
                                val commentIndent = defaultMargin + keyboardHeight + UIUtils.getNavigationBarHeight(context)
                                val lastCommentBottom = defaultMargin + commentIndent
                                CommentMentionsRepository.getInstance().mentionsBottomPadding.value = lastCommentBottom + binding.commentBox.height
                                binding.root.setPadding(0, binding.root.paddingTop, 0, commentIndent)
                                // Scheduled 50 ms later on this view; note that ScrollToBottomTask
                                // receives defaultMargin as its commentIndent, not the
                                // commentIndent computed above.
                                postDelayed(
                                    ScrollToBottomTask(
                                        inputRect = input,
                                        viewHolder = this,
                                        displayHeight = displayHeight,
                                        commentIndent = defaultMargin,
                                        detailsView = this@ProjectDetailsView,
                                        keyboardHeight = keyboardHeight
                                    ),
                                    50
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The overlay's y comes from the header's owner container when the header is bound at position
     * 0, and from offsetY otherwise. While the overlay is open, module scrolling is disabled;
     * tapping touchDismiss fades it out and re-enables scrolling. Without a repository the
     * container is left VISIBLE at alpha 0 with no dismiss handler.
     */
    fun initMultiUserHeader(offsetY: Float) {
        var offset = offsetY
        (binding.projectModuleRecyclerView.findViewHolderForAdapterPosition(0) as? ProjectHeaderViewHolder)?.let { projectHeader ->
            projectHeader.binding?.let { projectHeaderBinding ->
                projectHeaderBinding.ownerContainer?.let { ownerContainer ->
                    offset = ownerContainer.y
                }
            }
        }
        binding.multiOwnerHeaderContainer.alpha = 0f
        binding.multiOwnerHeaderContainer.visibility = View.VISIBLE
        binding.multiOwnerHeaderContainer.y = offset
        repository?.let {
            val adapter = ProjectMultipleOwnerRecyclerAdapter(context, it)
            binding.multiOwnerRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.multiOwnerRecyclerView.adapter = adapter
            (binding.projectModuleRecyclerView.layoutManager as ProjectModulesLayoutManager).setScrollEnabled(false)

            binding.multiOwnerHeaderContainer.animate()
                .alpha(1f)
                .setDuration(250)
                .start()

            binding.touchDismiss.setOnClickListener {
                binding.multiOwnerHeaderContainer.animate()
                    .alpha(0f)
                    .setDuration(250)
                    .withEndAction {
                        (binding.projectModuleRecyclerView.layoutManager as ProjectModulesLayoutManager).setScrollEnabled(true)
                        binding.multiOwnerHeaderContainer.visibility = View.GONE
                    }
                    .start()
            }
        }
    }

    /**
     * Passed to the external listener; a null listener drops it, as with the other forwarded
     * listener calls below.
     */
    override fun launchEditProjectActivity(projectId: Int) {
        listener?.launchEditProjectActivity(projectId)
    }

    /**
     * Re-reads the screen size after rotation so that later keyboard calculations use the current
     * height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        screenSize = UIUtils.getScreenDimension(context as FragmentActivity)
    }

    /**
     * Opens the full-screen image dialog at the clicked image's index, using 0 when the URL is not
     * in imagePositionMap. Any earlier dialog with the same tag is removed in the same
     * transaction, and the transaction is added to the back stack before show commits it.
     */
    override fun onImageClicked(url: String) {
        repository?.let {
            val i = it.imagePositionMap[url] ?: 0

            val dialog = ImageDisplayDialogFragment.getInstance(it.imageList, it.project, i)

            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val prevImageDisplayDialog = fragmentManager.findFragmentByTag("FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG")
            prevImageDisplayDialog?.let { prev ->
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)
            dialog.show(transaction, "FRAGMENT_TAG_IMAGE_DISPLAY_DIALOG")
        }
    }

    /**
     * The URL is passed twice, and credit goes to the first owner, so owners must not be empty.
     * The final flag is true unless the license string starts with "cc".
     */
    override fun onImageLongClicked(url: String) {
        repository?.let {
            val projectName = it.project.name
            BeProjectShareContentLauncher.launchImageShareContentDialog(
                url, url, projectName,
                context as AppCompatActivity,
                it.project.id.toString(),
                it.project.owners[0].username,
                it.project.owners[0].displayName,
                !it.project.copyright.license.startsWith("cc")
            )
        }
    }

    override fun onMatureContentSettingsChanged() {
        listener?.onMatureContentSettingsChanged()
    }

    /**
     * Unlike the other forwards, header menu clicks go to onProjectHeaderListener, not to
     * listener.
     */
    override fun onMenuClick(view: View, project: Project) {
        onProjectHeaderListener?.onMenuClick(view, project)
    }

    override fun onTagSelected(tag: String) {
        listener?.onTagSelected(tag)
    }

    override fun onToolClicked(projectToolModel: ProjectToolModel) {
        listener?.onToolClicked(projectToolModel)
    }

    /**
     * Acts only while onScreen is set and the comments footer is bound at the last adapter
     * position; otherwise the click is dropped.
     */
    fun onUserClicked(username: String) {
        if (onScreen) {
            binding.projectModuleRecyclerView.adapter?.let {
                (binding.projectModuleRecyclerView.findViewHolderForAdapterPosition(it.itemCount - 1) as? ProjectCommentsFooterViewHolder)?.apply {
                    onUserClicked(username)
                }
            }
        }
    }

    override fun onUserProjectClicked(projectId: String) {
        listener?.onUserProjectClicked(projectId)
    }

    override fun onViewCommentsSelected(projectId: Int, isProjectOwner: Boolean) {
        listener?.onViewCommentsSelected(projectId, isProjectOwner)
    }

    override fun onViewProjectInfo(project: Project) {
        listener?.onViewProjectInfo(project)
    }

    override fun openLinkedAsset(url: Uri) {
        listener?.openLinkedAsset(url)
    }

    /**
     * Order matters here. The repository is stored first, because the adapter, the appreciate and
     * follow handlers and initLinkedAssetButton all read it. The adapter then receives this view
     * in its listener roles. Comments are requested only when allowComments equals 1. forAnim
     * passes through to the adapter and hides the floating controls.
     */
    fun setProjectRepository(repository: ProjectsRepository, position: Int = 0, forAnim: Boolean = false) {
        this.position = position
        repository.let {
            this@ProjectDetailsView.repository = it

            // A project listed in RecommendationController's removed set gets the removed notice
            // and loses the appreciate button.
            if(RecommendationController.getInstance().removedProjects.contains(it.project.id)) {
                setRemovedUi()
            }

            this.repository = it

            val adapter = ProjectModulesRecyclerAdapter(
                context,
                it,
                this,
                forAnim,
                binding.projectModuleRecyclerView,
                communityGallery,
                this,
                overrideAllowMatureContent,
                this
            )
            binding.projectModuleRecyclerView.adapter = adapter

            it.project.projectStyles.data?.bgColor?.let { bgColor ->
                binding.projectModuleRecyclerView.setBackgroundColor(bgColor.toInt())
            }

            // Seeds the local toggle state before populateUserSpecificFields draws the matching
            // button state.
            isAppreciated = it.project.isAppreciated
            if (it.project.allowComments == 1) {
                fetchComments(it.project)
            }

            populateUserSpecificFields(it.project)

            // The observer is bound to the activity's lifecycle, not this view's, and switches the
            // follow icon whenever the repository's all-owners-followed value changes.
            it.followingAllProjectOwners.observe(context as FragmentActivity, Observer {
                if (it) {
                    binding.followUser
                        .findViewById<ImageView>(R.id.followUserImage)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.beproject_ic_icon_following))
                } else {
                    binding.followUser
                        .findViewById<ImageView>(R.id.followUserImage)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.beproject_ic_follow_options))
                }
            })

            binding.shareProject
                .findViewById<ImageView>(R.id.shareProjectImage)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.beproject_ic_share_options))

            // In animation mode the floating controls start hidden, and later scroll or keyboard
            // events may show them again.
            if (forAnim) {
                binding.appreciateContainer.visibility = View.GONE
                binding.moreOptionsBar.visibility = View.GONE
            }
        }
        initLinkedAssetButton()
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, and only affects the
     * follow button.
     */
    fun showFollowButton(visibility: Int) {
        binding.followUser.visibility = visibility
    }

    companion object {
        /**
         * Log tag for the comment-fetch errors and the linked-asset parse warning.
         */
        private const val TAG = "ProjectDetailsView"
    }
}
