package com.telvono.beprojects.viewer.ui.fragments

import com.telvono.beprojects.viewer.repositories.CommentMentionsRepository

/**
 * Runs the [CommentMentionsRepository.searchUsers] method using the value in the repo's searchQuery
 */
class SearchUsersRunnable : Runnable {
    companion object {
        val SEARCH_USERS = SearchUsersRunnable()
    }

    override fun run() {
        CommentMentionsRepository.instance.searchQuery.value?.let {
            CommentMentionsRepository.instance.searchUsers(it)
        }
    }
}
