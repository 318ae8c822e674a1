/*
 * Exposes ImageSearchQuery.Lens's invoke as a function object, usable wherever a reader-to-Lens
 * lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object LensMapper : (ResponseReader) -> ImageSearchQuery.Lens {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.Lens = ImageSearchQuery.Lens.invoke(reader)
}
