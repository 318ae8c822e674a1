/*
 * Reads one response list element as a nested object, and NodeReader builds the Node from that
 * object's reader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object NodeItemReader : Function1<ResponseReader.ListItemReader, UserMoodboardsWithItemQuery.Node> {
  override fun invoke(reader: ResponseReader.ListItemReader): UserMoodboardsWithItemQuery.Node =
      reader.readObject(NodeReader)
}
