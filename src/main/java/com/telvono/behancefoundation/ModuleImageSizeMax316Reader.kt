/*
 * Exposes Size_max_316 parsing as a singleton Function1, so it can be passed wherever a reader
 * function for that type is needed.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object ModuleImageSizeMax316Reader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Size_max_316> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Size_max_316 {
    return UserMoodboardsWithItemQuery.Size_max_316.invoke(reader)
  }
}
