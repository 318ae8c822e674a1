/*
 * Serializes a nullable list of owners into a list item writer, passing the marshaller of each
 * element to writeObject.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter

object MoodboardOwnersWriter : Function2<List<BasicMoodboardInfoQuery.Owner?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<BasicMoodboardInfoQuery.Owner?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    writeOwners(value, listItemWriter)
  }

  fun writeOwners(owners: List<BasicMoodboardInfoQuery.Owner?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, while a null owner passes a null marshaller to writeObject.
    owners?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
