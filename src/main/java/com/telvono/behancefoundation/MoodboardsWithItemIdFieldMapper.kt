/*
 * Lets Apollo build a MoodboardsWithItemId value from a response reader, as a ResponseFieldMapper
 * that passes the reader to that type's own invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MoodboardsWithItemIdFieldMapper :
    ResponseFieldMapper<UserMoodboardsWithItemQuery.MoodboardsWithItemId> {
  override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.MoodboardsWithItemId =
      UserMoodboardsWithItemQuery.MoodboardsWithItemId.invoke(responseReader)
}
