package com.telvono.behancefoundation.data.user

import com.google.gson.annotations.SerializedName

/** Avatar urls by pixel size. */
data class Images(@SerializedName("sizes") val sizes: Map<String, String> = emptyMap()) {
    /** The url for this size, or else the nearest larger one, or else the largest; "" with none. */
    fun getImageUrlForSize(size: Int): String {
        val bySize = sizes.mapNotNull { (k, v) -> k.toIntOrNull()?.let { it to v } }.sortedBy { it.first }
        return (bySize.firstOrNull { it.first >= size } ?: bySize.lastOrNull())?.second ?: ""
    }
}
