/*
 * Describes one tool entry, a subtype of Tool, which Gson fills from snake_case JSON keys.
 */
package com.telvono.behancefoundation.data.live

import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and starts as null, zero or false, so any key absent from the JSON keeps
 * that value; authenticated and type stay raw integers with no meaning given here.
 */
data class AdobeLiveTool(
        @SerializedName("synonym") var synonym: Synonym? = null,
        @SerializedName("download_url") var downloadUrl: String? = null,
        @SerializedName("gallery_url") var galleryUrl: String? = null,
        @SerializedName("authenticated") var authenticated: Int = 0,
        @SerializedName("type") var type: Int = 0,
        @SerializedName("icon_url") var iconUrl: String? = null,
        @SerializedName("search_term") var searchTerm: String? = null,
        @SerializedName("is_web_app") var isWebApp: Boolean = false
) : Tool()
