/*
 * Adapts ImageSearchQuery.AsImageModule's invoke to Apollo's ResponseFieldMapper, passing the
 * reader unchanged so that invoke builds the AsImageModule.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AsImageModuleFieldMapper : ResponseFieldMapper<ImageSearchQuery.AsImageModule?> {
  override fun map(responseReader: ResponseReader):
      ImageSearchQuery.AsImageModule = ImageSearchQuery.AsImageModule.invoke(responseReader)
}
