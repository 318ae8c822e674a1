/*
 * One comment parsed by Gson: its id, text, creation time and author, each with a default value.
 */
package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.user.BehanceUser

data class Comment(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("comment") val comment: String = "",
    @SerializedName("created_on") val createdOn: Long = 0,
    @SerializedName("user") val user: BehanceUser = BehanceUser()
)
