/*
 * A synonym's name and url, each defaulting to an empty string.
 */
package com.telvono.behancefoundation.data.live

import com.google.gson.annotations.SerializedName

data class Synonym(@SerializedName("name") val name: String = "", @SerializedName("url") val url: String = "")
