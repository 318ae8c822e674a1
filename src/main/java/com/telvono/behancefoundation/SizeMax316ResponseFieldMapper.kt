/*
 * Lets Apollo build an ImageSearchQuery.Size_max_316 from a ResponseReader, leaving the field
 * reading to that type's own invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeMax316ResponseFieldMapper : ResponseFieldMapper<ImageSearchQuery.Size_max_316> {
  override fun map(responseReader: ResponseReader): ImageSearchQuery.Size_max_316 {
    return ImageSearchQuery.Size_max_316.invoke(responseReader)
  }
}
