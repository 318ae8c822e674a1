/*
 * Exposes Viewer parsing as a singleton Function1, so it can be passed where a reader function is
 * expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object DataViewerReader : Function1<ResponseReader, UserMoodboardsWithItemQuery.Viewer> {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.Viewer {
    return UserMoodboardsWithItemQuery.Viewer.invoke(reader)
  }
}
