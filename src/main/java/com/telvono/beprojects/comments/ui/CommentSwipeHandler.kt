/*
 * Turns left and right swipes on comment rows into actions, working through the activity's
 * binding, repository and project id. A left swipe asks the repository to delete the row's comment
 * and passes the result to a DeleteCommentObserver tied to the activity's lifecycle. A right swipe
 * fills the comment box with a mention of the author and opens the keyboard.
 */
package com.telvono.beprojects.comments.ui

import androidx.recyclerview.widget.RecyclerView

class CommentSwipeHandler(val activity: ProjectCommentsActivity) : ProjectCommentSwipeListener {

  // Swiping left deletes the comment
  override fun onSwipedLeft(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    (activity.binding.commentsRecyclerView.adapter as? ProjectCommentsRecyclerAdapter)?.let { commentAdapter ->
      val comment = commentAdapter.getCommentAt(viewHolder.adapterPosition)
      // Without a project id, no delete request is sent.
      activity.projectId?.let { id ->
        activity.repository.deleteComment(id, comment.id).observe(activity,
          DeleteCommentObserver(comment, commentAdapter, this, viewHolder))
      }
    }
  }

  // Swiping right starts a reply mentioning the comment's author
  override fun onSwipedRight(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    (activity.binding.commentsRecyclerView.adapter as? ProjectCommentsRecyclerAdapter)?.let { commentAdapter ->
      val comment = commentAdapter.getCommentAt(viewHolder.adapterPosition)
      activity.binding.commentBox.setText("@${comment.user.username}")
      // Puts the cursor after the mention so the reply follows it.
      activity.binding.commentBox.setSelection(activity.binding.commentBox.text.length)
      activity.binding.commentBox.requestFocus()
      activity.showKeyboard(activity.binding.commentBox)
      // Rebinds every row so the swiped row is drawn back in place.
      commentAdapter.notifyDataSetChanged()
    }
  }

}
