/*
 * Exposes ImageSearchQuery.Search's invoke as a function object, usable wherever a
 * reader-to-Search lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object SearchMapper : (ResponseReader) -> ImageSearchQuery.Search {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.Search = ImageSearchQuery.Search.invoke(reader)
}
