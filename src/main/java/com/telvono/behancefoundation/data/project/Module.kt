package com.telvono.behancefoundation.data.project

import com.google.gson.annotations.SerializedName

/**
 * One block of a project: "text" carries HTML in text, "image" one picture, "media_collection" a
 * grid of components, "embed" third-party HTML.
 */
data class Module(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("text") private val text: String? = null,
    @SerializedName("caption") private val caption: String? = null,
    @SerializedName("src") val src: String = "",
    @SerializedName("embed") val embed: String = "",
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("full_bleed") val fullBleed: Int = 0,
    @SerializedName("components") private val components: List<ModuleComponent>? = null
) {
    fun getText(): String = text ?: ""

    fun getCaption(): String = caption ?: ""

    /** The caption as a paragraph for the caption web view. */
    fun getCaptionFormattedText(): String = "<p class=\"caption\">${getCaption()}</p>"

    fun getComponents(): List<ModuleComponent> = components ?: emptyList()

    fun isFullBleed(): Boolean = fullBleed == 1

    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_MEDIA_COLLECTION = "media_collection"
        const val TYPE_EMBED = "embed"
    }
}
