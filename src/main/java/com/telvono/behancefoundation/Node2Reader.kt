/*
 * Builds a Node2 from a response reader with that type's invoke factory; Node2ItemReader calls it
 * for each list element.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object Node2Reader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Node2> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Node2 =
      UserMoodboardsWithItemQuery.Node2.invoke(reader)
}
