/*
 * Gson maps the id and display_name JSON fields; an absent field keeps its constructor default.
 */
package com.telvono.behancefoundation.data.activityfeed

import com.google.gson.annotations.SerializedName

data class AdobePublishItemActor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("display_name") val displayName: String = ""
)
