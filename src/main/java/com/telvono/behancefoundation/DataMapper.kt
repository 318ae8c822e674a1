/*
 * Adapts the query's top-level Data parsing to Apollo's ResponseFieldMapper, the form a response
 * mapper takes when handed to the library.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to an [UserMoodboardsWithItemQuery.Data].
 */
class DataMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.Data> {
    override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.Data {
        // Forwards the reader unchanged to Data.invoke, which does the field reading.
        return UserMoodboardsWithItemQuery.Data.invoke(responseReader)
    }
}
