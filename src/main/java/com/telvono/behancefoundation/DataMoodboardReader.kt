/*
 * Builds a Moodboard from a reader positioned on one moodboard object by delegating to the
 * companion invoke factory of Moodboard.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object DataMoodboardReader : Function1<ResponseReader, BasicMoodboardInfoQuery.Moodboard> {
  override fun invoke(reader: ResponseReader): BasicMoodboardInfoQuery.Moodboard {
    return BasicMoodboardInfoQuery.Moodboard.invoke(reader)
  }
}
