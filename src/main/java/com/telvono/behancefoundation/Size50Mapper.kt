/*
 * Maps a response reader to a Size_50 by delegating all parsing to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Size50Mapper : ResponseFieldMapper<ImageSearchQuery.Size_50> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_50 = ImageSearchQuery.Size_50.invoke(reader)
}
