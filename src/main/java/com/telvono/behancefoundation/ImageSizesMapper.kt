/*
 * Exposes ImageSearchQuery.ImageSizes's invoke as a function object, so it can be passed as a
 * reader-to-ImageSizes lambda.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object ImageSizesMapper : (ResponseReader) -> ImageSearchQuery.ImageSizes {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.ImageSizes = ImageSearchQuery.ImageSizes.invoke(reader)
}
