/*
 * Exposes ImageSearchQuery.ExposureMode's invoke as a function object, so it can be passed as a
 * reader-to-ExposureMode lambda.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object ExposureModeMapper : (ResponseReader) -> ImageSearchQuery.ExposureMode {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.ExposureMode = ImageSearchQuery.ExposureMode.invoke(reader)
}
