/*
 * Exposes Size_max_158 parsing as a singleton Function1, so it can be passed wherever a reader
 * function for that type is needed.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object ModuleImageSizeMax158Reader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Size_max_158> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Size_max_158 {
    return UserMoodboardsWithItemQuery.Size_max_158.invoke(reader)
  }
}
