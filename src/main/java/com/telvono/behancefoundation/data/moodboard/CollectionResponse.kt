/*
 * Gson wrapper of a "collections" moodboard list, empty by default.
 */
package com.telvono.behancefoundation.data.moodboard

import com.google.gson.annotations.SerializedName

data class CollectionResponse(@SerializedName("collections") val collections: List<Moodboard> = emptyList())
