/*
 * A user's follower, following, appreciation and view counts as Gson reads them; any count the
 * JSON leaves out stays zero.
 */
package com.telvono.behancefoundation.data.user

import com.google.gson.annotations.SerializedName

data class UserStats(
    @SerializedName("followers") val followers: Int = 0,
    @SerializedName("following") val following: Int = 0,
    @SerializedName("appreciations") val appreciations: Int = 0,
    @SerializedName("views") val views: Int = 0
)
