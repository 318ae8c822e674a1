/*
 * Maps a response reader to a Size_hd by delegating all parsing to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeHdMapper : ResponseFieldMapper<ImageSearchQuery.Size_hd> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_hd = ImageSearchQuery.Size_hd.invoke(reader)
}
