/*
 * Exposes Size_202 parsing as a singleton Function1, so it can be passed wherever a reader
 * function for that type is needed.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object CoverImageSize202Reader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Size_202> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Size_202 {
    return UserMoodboardsWithItemQuery.Size_202.invoke(reader)
  }
}
