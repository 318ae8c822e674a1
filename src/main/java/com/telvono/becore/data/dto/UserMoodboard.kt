package com.telvono.becore.data.dto

/** One of the user's moodboards in the add-to-moodboard sheet; selected when it holds the item. */
data class UserMoodboard(
    val id: Int,
    val title: String,
    val thumbnailUrl: String? = null,
    var isMoodboardSelected: Boolean = false
)
