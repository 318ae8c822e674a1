/*
 * Backs the comment list with its own mutable copy of the given comments, so addComment and
 * deleteComment change only the adapter's list and notify just the affected row. Rows show the
 * author's display name, the text, a relative time and a circle-cropped avatar.
 */
package com.telvono.beprojects.comments.ui

import android.net.Uri
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvono.beprojects.databinding.BeProjectsCommentItemBinding
import com.telvono.beprojects.viewer.data.Comment

/** The comments screen's list, newest first as the server sends them. */
class ProjectCommentsRecyclerAdapter(comments: List<Comment>) : RecyclerView.Adapter<ProjectCommentsRecyclerAdapter.CommentViewHolder>() {

    /**
     * A copy, so adds and deletes never change the caller's list.
     */
    private val comments = comments.toMutableList()

    class CommentViewHolder(val binding: BeProjectsCommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun getCommentAt(position: Int): Comment = comments[position]

    fun addComment(comment: Comment) {
        comments.add(0, comment)
        notifyItemInserted(0)
    }

    /** Removes the comment with this id; an unknown id changes nothing. */
    fun deleteComment(commentId: Int) {
        // Matches the first comment with this id; with duplicates only that one is removed.
        val index = comments.indexOfFirst { it.id == commentId }
        if (index >= 0) {
            comments.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentViewHolder(BeProjectsCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.binding.commentOwnerName.text = comment.user.displayName
        holder.binding.commentText.text = comment.comment
        // The ×1000 treats createdOn as seconds, since DateUtils expects epoch milliseconds.
        holder.binding.commentTimeStamp.text = DateUtils.getRelativeTimeSpanString(comment.createdOn * 1000)
        // Asks for a 50px avatar; Images picks that size, the next larger one, or else the
        // largest.
        Glide.with(holder.itemView.context).load(Uri.parse(comment.user.images.getImageUrlForSize(50)))
            .apply(RequestOptions.circleCropTransform()).into(holder.binding.commenterAvatar)
    }
}
