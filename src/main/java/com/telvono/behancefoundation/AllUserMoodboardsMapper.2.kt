package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so one shared instance serves as a plain function value.
 */
object AllUserMoodboardsMapper : (ResponseReader) -> UserMoodboardsWithItemQuery.AllUserMoodboards {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.AllUserMoodboards =
      UserMoodboardsWithItemQuery.AllUserMoodboards.invoke(reader)
}
