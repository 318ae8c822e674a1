/*
 * Exposes ImageSearchQuery.Viewer's invoke as a function object, usable wherever a
 * reader-to-Viewer lambda is expected.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

public object ViewerMapper : (ResponseReader) -> ImageSearchQuery.Viewer {
  override fun invoke(reader: ResponseReader):
      ImageSearchQuery.Viewer = ImageSearchQuery.Viewer.invoke(reader)
}
