/*
 * Lets Apollo build the query's Items value from a response reader by passing the reader to that
 * type's own invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ItemsFieldMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.Items> {
  override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.Items =
      UserMoodboardsWithItemQuery.Items.invoke(responseReader)
}
