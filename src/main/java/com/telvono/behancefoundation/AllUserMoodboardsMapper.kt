/*
 * Adapts the AllUserMoodboards parsing entry point to Apollo's ResponseFieldMapper interface, so a
 * mapper instance can be handed to code that expects one.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to an [UserMoodboardsWithItemQuery.AllUserMoodboards].
 */
class AllUserMoodboardsMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.AllUserMoodboards> {
    override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.AllUserMoodboards {
        // All field reading happens inside AllUserMoodboards.invoke; this method only forwards the
        // reader.
        return UserMoodboardsWithItemQuery.AllUserMoodboards.invoke(responseReader)
    }
}
