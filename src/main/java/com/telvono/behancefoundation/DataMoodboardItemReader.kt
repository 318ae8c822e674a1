/*
 * Reads one moodboard list element: readObject opens the nested object and DataMoodboardReader
 * builds the Moodboard from its reader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object DataMoodboardItemReader : Function1<ResponseReader.ListItemReader, BasicMoodboardInfoQuery.Moodboard> {
  override fun invoke(reader: ResponseReader.ListItemReader): BasicMoodboardInfoQuery.Moodboard {
    return reader.readObject {
      DataMoodboardReader.invoke(it)
    }
  }
}
