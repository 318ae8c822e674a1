package com.telvono.beprojects.comments.ui

import androidx.recyclerview.widget.RecyclerView

/** Told which way a comment row was swiped. */
interface ProjectCommentSwipeListener {
    fun onSwipedLeft(viewHolder: RecyclerView.ViewHolder, direction: Int)
    fun onSwipedRight(viewHolder: RecyclerView.ViewHolder, direction: Int)
}
