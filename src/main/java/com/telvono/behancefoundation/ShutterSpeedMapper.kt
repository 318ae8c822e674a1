/*
 * Maps a response reader to a ShutterSpeed by delegating entirely to that type's invoke factory,
 * adding no logic of its own.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShutterSpeedMapper : ResponseFieldMapper<ImageSearchQuery.ShutterSpeed> {
  override fun map(reader: ResponseReader): ImageSearchQuery.ShutterSpeed = ImageSearchQuery.ShutterSpeed.invoke(reader)
}
