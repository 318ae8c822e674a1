/*
 * Reads one list item as a Node1 by handing Node1Reader to the item reader's readObject.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object Node1ConditionalReader : Function1<ResponseReader.ListItemReader, UserMoodboardsWithItemQuery.Node1> {
  override fun invoke(reader: ResponseReader.ListItemReader): UserMoodboardsWithItemQuery.Node1 {
      // readObject supplies the nested object reader that Node1Reader parses.
      return reader.readObject(Node1Reader)
  }
}
