/*
 * Exposes MoodboardsWithItemId.invoke as a stateless function value, handing the given reader
 * straight through, so the parser can be passed as a plain function.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object MoodboardsWithItemIdMapper : (ResponseReader) -> UserMoodboardsWithItemQuery.MoodboardsWithItemId {
  override fun invoke(reader: ResponseReader): UserMoodboardsWithItemQuery.MoodboardsWithItemId =
      UserMoodboardsWithItemQuery.MoodboardsWithItemId.invoke(reader)
}
