/*
 * Exposes ImageSearchQuery.FocalLength's invoke as a function object, so it can be passed as a
 * reader-to-FocalLength lambda.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object FocalLengthMapper : (ResponseReader) -> ImageSearchQuery.FocalLength {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.FocalLength = ImageSearchQuery.FocalLength.invoke(reader)
}
