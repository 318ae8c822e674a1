/*
 * Adapts ImageSearchQuery.Aperture's invoke to Apollo's ResponseFieldMapper, so response parsing
 * builds an Aperture by handing the reader straight through.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ApertureFieldMapper : ResponseFieldMapper<ImageSearchQuery.Aperture?> {
  override fun map(responseReader: ResponseReader):
      ImageSearchQuery.Aperture = ImageSearchQuery.Aperture.invoke(responseReader)
}
