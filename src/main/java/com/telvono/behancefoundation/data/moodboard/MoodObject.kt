package com.telvono.behancefoundation.data.moodboard

import com.google.gson.annotations.SerializedName

/** One item of a moodboard: a project, module or grid item. */
data class MoodObject(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("src") val src: String = ""
)
