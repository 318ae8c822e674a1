/*
 * Shows one project's comments: onCreate reads the project id and owner flag from the intent,
 * wires the list, swipes, pull-to-refresh and post button, then loads. Each load or post observes
 * a new single-shot LiveData from the repository; a load replaces the adapter while a post
 * prepends to the current one. With no project id, neither happens.
 */
package com.telvono.beprojects.comments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvono.becore.data.ResultState
import com.telvono.beprojects.R
import com.telvono.beprojects.comments.ProjectCommentsRepository
import com.telvono.beprojects.databinding.BeProjectsActivityProjectCommentsBinding

/**
 * A project's comments: the list (swipe left to delete, right to reply), pull to reload, and the
 * box to post a new one.
 */
class ProjectCommentsActivity : AppCompatActivity() {

    lateinit var binding: BeProjectsActivityProjectCommentsBinding
    val repository = ProjectCommentsRepository()
    var projectId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BeProjectsActivityProjectCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An id of 0, or no extra at all, becomes null, which makes loadComments and postComment
        // return early.
        projectId = intent.getIntExtra(EXTRA_PROJECT_ID, 0).takeIf { it != 0 }
        val isOwner = intent.getBooleanExtra(EXTRA_IS_PROJECT_OWNER, false)

        binding.commentsToolbar.setTitle(R.string.beproject_comments_title)
        binding.commentsToolbar.setNavigationOnClickListener { finish() }
        binding.commentsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.commentsRecyclerView.adapter = ProjectCommentsRecyclerAdapter(emptyList())
        ItemTouchHelper(ProjectCommentSwipeController(this, isOwner, CommentSwipeHandler(this)))
            .attachToRecyclerView(binding.commentsRecyclerView)
        binding.swipeRefreshLayout.setOnRefreshListener { loadComments() }
        binding.postBtn.setOnClickListener { postComment() }
        loadComments()
    }

    private fun loadComments() {
        val id = projectId ?: return
        // Each refresh observes a new LiveData that fires once; the refresh spinner is cleared for
        // success and failure alike.
        repository.getComments(id).observe(this) { state ->
            binding.swipeRefreshLayout.isRefreshing = false
            // A successful load swaps in a new adapter, so the list resets to what the server
            // returned.
            when (state) {
                is ResultState.Success -> binding.commentsRecyclerView.adapter = ProjectCommentsRecyclerAdapter(state.data)
                else -> Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun postComment() {
        val id = projectId ?: return
        val text = binding.commentBox.text.toString().trim()
        // Input is trimmed first, so blank or whitespace-only text never reaches the server.
        if (text.isEmpty()) return
        repository.postComment(id, text).observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // The box is cleared only after the server accepts the comment, so a failed
                    // post keeps the text for another try.
                    binding.commentBox.setText("")
                    (binding.commentsRecyclerView.adapter as? ProjectCommentsRecyclerAdapter)?.addComment(state.data)
                    // The new comment sits at index 0, so scrolling there brings it into view.
                    binding.commentsRecyclerView.scrollToPosition(0)
                }
                else -> Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showKeyboard(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID"
        const val EXTRA_IS_PROJECT_OWNER = "EXTRA_IS_PROJECT_OWNER"

        /**
         * Builds the launch intent with the two extras onCreate reads; a projectId of 0 is treated
         * there as absent.
         */
        fun intent(context: Context, projectId: Int, isProjectOwner: Boolean): Intent =
            Intent(context, ProjectCommentsActivity::class.java)
                .putExtra(EXTRA_PROJECT_ID, projectId)
                .putExtra(EXTRA_IS_PROJECT_OWNER, isProjectOwner)
    }
}
