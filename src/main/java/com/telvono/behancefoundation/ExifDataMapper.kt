/*
 * Exposes ImageSearchQuery.ExifData's invoke as a function object, usable wherever a
 * reader-to-ExifData lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object ExifDataMapper : (ResponseReader) -> ImageSearchQuery.ExifData {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.ExifData = ImageSearchQuery.ExifData.invoke(reader)
}
