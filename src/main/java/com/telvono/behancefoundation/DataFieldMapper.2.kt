package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Narrows the interface's nullable Data? return type; this override never returns null.
 */
public object DataFieldMapper : ResponseFieldMapper<ImageSearchQuery.Data?> {
  override fun map(responseReader: ResponseReader):
      ImageSearchQuery.Data = ImageSearchQuery.Data.invoke(responseReader)
}
