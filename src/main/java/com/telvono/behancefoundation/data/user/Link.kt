/*
 * A titled url as Gson reads it; both default to empty strings.
 */
package com.telvono.behancefoundation.data.user

import com.google.gson.annotations.SerializedName

data class Link(@SerializedName("title") val title: String = "", @SerializedName("url") val url: String = "")
