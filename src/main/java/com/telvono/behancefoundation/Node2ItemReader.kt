/*
 * Reads one response list element as a nested object, and Node2Reader builds the Node2 from that
 * object's reader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object Node2ItemReader : Function1<ResponseReader.ListItemReader, UserMoodboardsWithItemQuery.Node2> {
  override fun invoke(reader: ResponseReader.ListItemReader): UserMoodboardsWithItemQuery.Node2 =
      reader.readObject(Node2Reader)
}
