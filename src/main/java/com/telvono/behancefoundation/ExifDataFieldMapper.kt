/*
 * Adapts ImageSearchQuery.ExifData's invoke to Apollo's ResponseFieldMapper; the map call passes
 * the reader unchanged and returns the built ExifData.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ExifDataFieldMapper : ResponseFieldMapper<ImageSearchQuery.ExifData?> {
  override fun map(responseReader: ResponseReader):
      ImageSearchQuery.ExifData = ImageSearchQuery.ExifData.invoke(responseReader)
}
