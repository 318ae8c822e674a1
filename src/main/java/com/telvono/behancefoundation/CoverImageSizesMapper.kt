/*
 * Adapts the AsProjectCoverImageSizes parsing entry point to Apollo's ResponseFieldMapper
 * interface, so a mapper instance can be supplied where the library expects one.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to an [UserMoodboardsWithItemQuery.AsProjectCoverImageSizes].
 */
class CoverImageSizesMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.AsProjectCoverImageSizes> {
    override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.AsProjectCoverImageSizes {
        // Parsing is delegated entirely to AsProjectCoverImageSizes.invoke; this mapper adds no
        // logic.
        return UserMoodboardsWithItemQuery.AsProjectCoverImageSizes.invoke(responseReader)
    }
}
