/*
 * Reads one owner list element: readObject opens the nested object and MoodboardOwnerReader builds
 * the Owner.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object MoodboardOwnerItemReader : Function1<ResponseReader.ListItemReader, BasicMoodboardInfoQuery.Owner> {
  override fun invoke(reader: ResponseReader.ListItemReader): BasicMoodboardInfoQuery.Owner {
    return reader.readObject {
      MoodboardOwnerReader.invoke(it)
    }
  }
}
