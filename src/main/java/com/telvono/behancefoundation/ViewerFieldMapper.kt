/*
 * Adapts Viewer.invoke to Apollo's ResponseFieldMapper; map returns the parsed object typed only
 * as Any?, so callers cast it back to Viewer.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ViewerFieldMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      UserMoodboardsWithItemQuery.Viewer.invoke(responseReader)
}
