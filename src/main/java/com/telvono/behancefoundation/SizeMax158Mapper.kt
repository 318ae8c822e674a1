/*
 * Builds a Size_max_158 from a response reader by handing the reader straight to that type's
 * invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeMax158Mapper : ResponseFieldMapper<ImageSearchQuery.Size_max_158> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_max_158 = ImageSearchQuery.Size_max_158.invoke(reader)
}
