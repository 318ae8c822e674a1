/*
 * Lets Apollo build the query's Node1 value from a response reader by passing the reader to that
 * type's own invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1FieldMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.Node1> {
  override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.Node1 =
      UserMoodboardsWithItemQuery.Node1.invoke(responseReader)
}
