/*
 * Adapts Node2.invoke to Apollo's ResponseFieldMapper, returning the parsed object typed as Any?,
 * so callers must cast it back to Node2.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node2FieldMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      UserMoodboardsWithItemQuery.Node2.invoke(responseReader)
}
