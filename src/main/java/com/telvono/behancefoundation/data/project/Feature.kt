/*
 * A place a project was featured: name, url and featured_on time, defaulting empty or zero.
 */
package com.telvono.behancefoundation.data.project

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("featured_on") val featuredOn: Long = 0
)
