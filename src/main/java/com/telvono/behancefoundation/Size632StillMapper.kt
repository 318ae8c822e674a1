/*
 * Builds a Size_632_still from a response reader by handing the reader straight to that type's
 * invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Size632StillMapper : ResponseFieldMapper<ImageSearchQuery.Size_632_still> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_632_still = ImageSearchQuery.Size_632_still.invoke(reader)
}
