/*
 * Exposes Node1 parsing as a singleton Function1, so readObject calls can take it directly as
 * their reader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object Node1Reader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Node1> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Node1 {
    return UserMoodboardsWithItemQuery.Node1.invoke(reader)
  }
}
