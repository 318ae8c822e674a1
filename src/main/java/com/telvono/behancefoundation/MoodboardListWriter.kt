/*
 * Serializes a list of Node1 values by writing each element's marshaller through a list item
 * writer.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter

object MoodboardListWriter : Function2<List<UserMoodboardsWithItemQuery.Node1?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<UserMoodboardsWithItemQuery.Node1?>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null element passes a null marshaller to writeObject
        // rather than being skipped.
        list?.forEach { value ->
            writer.writeObject(value?.marshaller())
        }
    }
}
