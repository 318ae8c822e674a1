/*
 * Maps a response reader to a Size_fs by delegating all parsing to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeFsMapper : ResponseFieldMapper<ImageSearchQuery.Size_fs> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_fs = ImageSearchQuery.Size_fs.invoke(reader)
}
