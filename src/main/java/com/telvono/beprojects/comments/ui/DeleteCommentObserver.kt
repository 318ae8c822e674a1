/*
 * Handles the outcome of one comment deletion. On success, the comment is removed from the adapter
 * by its id. Any other state shows its message in a toast on the swipe handler's activity, then
 * rebinds the list.
 */
package com.telvono.beprojects.comments.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvono.becore.data.ResultState
import com.telvono.beprojects.viewer.data.Comment

class DeleteCommentObserver(
  private val comment: Comment,
  private val adapter: ProjectCommentsRecyclerAdapter,
  private val handler: CommentSwipeHandler,
  private val holder: RecyclerView.ViewHolder)
  : Observer<ResultState<String>> {

  override fun onChanged(state: ResultState<String>) {
    when (state) {
      is ResultState.Success -> adapter.deleteComment(comment.id)
      else -> {
        // Deletion failed: report it and restore the swiped row
        Toast.makeText(handler.activity, state.message, Toast.LENGTH_SHORT).show()
        adapter.notifyDataSetChanged()
      }
    }
  }

}
