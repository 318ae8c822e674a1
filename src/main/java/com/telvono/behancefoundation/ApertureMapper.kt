/*
 * Exposes ImageSearchQuery.Aperture's invoke as a function object, usable wherever a
 * reader-to-Aperture lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object ApertureMapper : (ResponseReader) -> ImageSearchQuery.Aperture {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.Aperture = ImageSearchQuery.Aperture.invoke(reader)
}
