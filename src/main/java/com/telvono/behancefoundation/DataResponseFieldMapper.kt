/*
 * Adapts Apollo's response-reading interface to ImageSearchQuery.Data by handing each
 * ResponseReader directly to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<ImageSearchQuery.Data> {
  override fun map(responseReader: ResponseReader): ImageSearchQuery.Data {
    return ImageSearchQuery.Data.invoke(responseReader)
  }
}
