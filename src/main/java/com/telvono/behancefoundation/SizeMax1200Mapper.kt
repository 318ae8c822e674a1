/*
 * Builds a Size_max_1200 from a response reader by handing the reader straight to that type's
 * invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeMax1200Mapper : ResponseFieldMapper<ImageSearchQuery.Size_max_1200> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_max_1200 = ImageSearchQuery.Size_max_1200.invoke(reader)
}
