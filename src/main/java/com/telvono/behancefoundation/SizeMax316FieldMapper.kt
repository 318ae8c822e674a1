/*
 * Adapts Size_max_316.invoke to Apollo's ResponseFieldMapper; map returns the parsed object typed
 * only as Any?, so callers cast it back to Size_max_316.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeMax316FieldMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      UserMoodboardsWithItemQuery.Size_max_316.invoke(responseReader)
}
