/*
 * Fills the footer on each bind and posts new comments from it. bind clears the rows of an earlier
 * bind and adds a row for each shown comment. It shows the comment box and post button only when
 * the project allows comments, and wires the all-comments link and the post button to the current
 * project. A post trims the box's text and observes the repository's result under the context's
 * lifecycle. A failure shows its message in a toast.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvono.becore.data.ResultState
import com.telvono.behancefoundation.BehanceUserManager
import com.telvono.beprojects.comments.ProjectCommentsRepository
import com.telvono.beprojects.databinding.BeProjectFooterCommentItemBinding
import com.telvono.beprojects.databinding.BeProjectsViewProjectDetailsCommentsBinding
import com.telvono.beprojects.viewer.data.Comment
import com.telvono.beprojects.viewer.repositories.ProjectsRepository
import com.telvono.beprojects.viewer.ui.ProjectViewListener

/**
 * The last row of a project: its latest comments, the link to all of them, and a box to post one.
 * A posted comment is handed to onCommentPosted.
 */
class ProjectCommentsFooterViewHolder(
    val binding: BeProjectsViewProjectDetailsCommentsBinding,
    private val onCommentPosted: (Comment) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val commentsRepository = ProjectCommentsRepository()

    fun bind(repository: ProjectsRepository, comments: List<Comment>, listener: ProjectViewListener?) {
        val project = repository.project
        // Only the value 1 opens comments; any other value hides both the box and the post button.
        val open = project.allowComments == 1
        binding.commentBox.visibility = if (open) View.VISIBLE else View.GONE
        binding.postBtn.visibility = if (open) View.VISIBLE else View.GONE
        // Recycled holders keep the rows of their last project; without this clear, rows would
        // pile up across binds.
        binding.commentsContainer.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        // At most three rows show: with five comments, the first three appear and the link leads
        // to the rest.
        comments.take(MAX_SHOWN).forEach { comment ->
            val row = BeProjectFooterCommentItemBinding.inflate(inflater, binding.commentsContainer, true)
            row.userComment.text = "${comment.user.displayName}: ${comment.comment}"
            Glide.with(itemView.context).load(Uri.parse(comment.user.images.getImageUrlForSize(50)))
                .apply(RequestOptions.circleCropTransform()).into(row.userImage)
        }
        binding.commentsAction.visibility = if (comments.isEmpty()) View.GONE else View.VISIBLE
        binding.commentsAction.setOnClickListener {
            // The owner flag is true when the signed-in user's id matches any owner's; with no
            // signed-in user nothing matches.
            val userId = BehanceUserManager.getInstance().userDTO?.id
            listener?.onViewCommentsSelected(project.id, project.owners.any { it.id == userId })
        }
        binding.postBtn.setOnClickListener { post(project.id) }
    }

    private fun post(projectId: Int) {
        val text = binding.commentBox.text.toString().trim()
        // Without a lifecycle-owning context, or with a blank box, the tap does nothing.
        val owner = itemView.context as? LifecycleOwner ?: return
        if (text.isEmpty()) return
        commentsRepository.postComment(projectId, text).observe(owner) { state ->
            when (state) {
                is ResultState.Success -> {
                    // The box is cleared only on success, so the text of a failed post stays for
                    // another try.
                    binding.commentBox.setText("")
                    onCommentPosted(state.data)
                }
                else -> Toast.makeText(itemView.context, state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A user picked from the mention list is written into the comment box. */
    fun onUserClicked(username: String) {
        val text = binding.commentBox.text.toString()
        // Text from the last '@' on is replaced: "nice @jo" with alice becomes "nice @alice ";
        // with no '@' the mention is appended.
        val at = text.lastIndexOf('@')
        binding.commentBox.setText((if (at >= 0) text.substring(0, at) else text) + "@$username ")
        binding.commentBox.setSelection(binding.commentBox.text.length)
    }

    companion object {
        private const val MAX_SHOWN = 3
    }
}
