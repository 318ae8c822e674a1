/*
 * Field mapper that parses a single Moodboard object, doing the same delegation to the companion
 * invoke factory as DataMoodboardReader.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MoodboardFieldMapper : ResponseFieldMapper<BasicMoodboardInfoQuery.Moodboard> {
  override fun map(responseReader: ResponseReader): BasicMoodboardInfoQuery.Moodboard {
    return BasicMoodboardInfoQuery.Moodboard.invoke(responseReader)
  }
}
