package com.telvono.behancefoundation.data.project

import com.google.gson.annotations.SerializedName

/** One picture of a media-collection module (a grid item). */
data class ModuleComponent(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("src") val src: String = "",
    @SerializedName("width") val sourceWidth: Int = 1,
    @SerializedName("height") val sourceHeight: Int = 1
)
