package com.telvono.beprojects.viewer.data

import com.google.gson.annotations.SerializedName

/** Answer to adding to or removing from a moodboard; the name is filled in by the caller. */
data class MoodboardEditResult(
    @SerializedName("valid") val valid: Int = 0,
    @SerializedName("http_code") val httpCode: Int = 0,
    var name: String = ""
) {
    val isValid: Boolean get() = valid == 1

    fun moodboardName(name: String): MoodboardEditResult = also { it.name = name }

    companion object {
        @JvmStatic
        fun invalidResult() = MoodboardEditResult(valid = 0)
    }
}
