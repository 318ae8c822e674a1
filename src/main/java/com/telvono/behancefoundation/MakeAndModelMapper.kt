/*
 * Exposes ImageSearchQuery.MakeAndModel's invoke as a function object, so it can be passed as a
 * reader-to-MakeAndModel lambda.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object MakeAndModelMapper : (ResponseReader) -> ImageSearchQuery.MakeAndModel {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.MakeAndModel = ImageSearchQuery.MakeAndModel.invoke(reader)
}
