/*
 * Adapts the AsProjectModuleImageSizes parsing entry point to Apollo's ResponseFieldMapper
 * interface, so a mapper instance can be supplied where the library expects one.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to an [UserMoodboardsWithItemQuery.AsProjectModuleImageSizes].
 */
class ModuleImageSizesMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.AsProjectModuleImageSizes> {
    override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.AsProjectModuleImageSizes {
        // Parsing is delegated entirely to AsProjectModuleImageSizes.invoke; this mapper adds no
        // logic.
        return UserMoodboardsWithItemQuery.AsProjectModuleImageSizes.invoke(responseReader)
    }
}
