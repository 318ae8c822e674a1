package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName
import com.telvono.behancefoundation.data.moodboard.Moodboard

/**
 * Answer to creating a moodboard: its validity flag and the new moodboard, read from "collection".
 */
data class CreateMoodboardResult(
    @SerializedName("valid") val valid: Int = 0,
    @SerializedName("collection") val moodboard: Moodboard = Moodboard()
)
