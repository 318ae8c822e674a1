/*
 * Serializes a nullable list of moodboards into a list item writer, writing each element through
 * its own marshaller.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseWriter

object DataMoodboardListWriter : Function2<List<BasicMoodboardInfoQuery.Moodboard?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<BasicMoodboardInfoQuery.Moodboard?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    writeMoodboards(value, listItemWriter)
  }

  fun writeMoodboards(moodboards: List<BasicMoodboardInfoQuery.Moodboard?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, while a null element passes a null marshaller to writeObject.
    moodboards?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
