/*
 * Builds a Node from a response reader with that type's invoke factory; NodeItemReader calls it
 * for each list element.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object NodeReader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Node> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Node =
      UserMoodboardsWithItemQuery.Node.invoke(reader)
}
