/*
 * Lets Apollo build an ImageSearchQuery.Viewer from a ResponseReader by passing the reader
 * unchanged to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ViewerResponseFieldMapper : ResponseFieldMapper<ImageSearchQuery.Viewer> {
  override fun map(responseReader: ResponseReader): ImageSearchQuery.Viewer {
    return ImageSearchQuery.Viewer.invoke(responseReader)
  }
}
