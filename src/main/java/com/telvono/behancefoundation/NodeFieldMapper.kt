/*
 * Lets Apollo build the query's Node value from a response reader by passing the reader to that
 * type's own invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFieldMapper : ResponseFieldMapper<UserMoodboardsWithItemQuery.Node> {
  override fun map(responseReader: ResponseReader): UserMoodboardsWithItemQuery.Node =
      UserMoodboardsWithItemQuery.Node.invoke(responseReader)
}
