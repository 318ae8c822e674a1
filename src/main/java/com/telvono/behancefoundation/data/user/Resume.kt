/*
 * One résumé entry, a position at an organization, both empty by default.
 */
package com.telvono.behancefoundation.data.user

import com.google.gson.annotations.SerializedName

data class Resume(@SerializedName("position") val position: String = "", @SerializedName("organization") val organization: String = "")
