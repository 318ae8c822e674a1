package com.telvono.beprojects.viewer.repositories

import androidx.lifecycle.MutableLiveData
import com.telvono.behancefoundation.data.user.BehanceUser

/**
 * The @mention search of the comment box: the query typed after "@", the users it finds among the
 * people seen in the open projects and comments, and the padding that keeps the list above the
 * keyboard.
 */
class CommentMentionsRepository {

    interface UserSearchMentionClickListener {
        fun onUserClicked(username: String)
    }

    val searchQuery = MutableLiveData<String>()
    val users = MutableLiveData<List<BehanceUser>>()
    val mentionsBottomPadding = MutableLiveData<Int>()

    private val knownUsers = LinkedHashMap<Int, BehanceUser>()

    fun addKnownUsers(newUsers: List<BehanceUser>) {
        newUsers.forEach { knownUsers[it.id] = it }
    }

    fun searchUsers() {
        searchQuery.value?.let { searchUsers(it) }
    }

    /** Users whose user name or display name contains the query, ignoring case. */
    fun searchUsers(query: String) {
        users.value = knownUsers.values.filter {
            it.username.contains(query, true) || it.displayName.contains(query, true)
        }
    }

    companion object {
        @JvmField
        val instance = CommentMentionsRepository()

        fun getInstance() = instance
    }
}
