/*
 * Maps a response reader to a Size_disp by delegating all parsing to that type's invoke factory.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SizeDispMapper : ResponseFieldMapper<ImageSearchQuery.Size_disp> {
  override fun map(reader: ResponseReader): ImageSearchQuery.Size_disp = ImageSearchQuery.Size_disp.invoke(reader)
}
