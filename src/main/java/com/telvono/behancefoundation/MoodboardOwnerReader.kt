/*
 * Builds an Owner from a reader on one owner object by delegating to the companion invoke factory
 * of Owner.
 */
package com.telvono.behancefoundation

import com.apollographql.apollo.api.internal.ResponseReader

object MoodboardOwnerReader : Function1<ResponseReader, BasicMoodboardInfoQuery.Owner> {
  override fun invoke(reader: ResponseReader): BasicMoodboardInfoQuery.Owner {
    return BasicMoodboardInfoQuery.Owner.invoke(reader)
  }
}
