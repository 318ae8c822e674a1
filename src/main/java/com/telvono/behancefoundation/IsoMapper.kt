/*
 * Exposes ImageSearchQuery.Iso's invoke as a function object, usable wherever a reader-to-Iso
 * lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object IsoMapper : (ResponseReader) -> ImageSearchQuery.Iso {
  override fun invoke(reader: ResponseReader): ImageSearchQuery.Iso
      = ImageSearchQuery.Iso.invoke(reader)
}
